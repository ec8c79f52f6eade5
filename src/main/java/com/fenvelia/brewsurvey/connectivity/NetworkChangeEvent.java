/*
 * Carries one connected flag, fixed at construction and readable either as the field or through
 * isConnected.
 */
package com.fenvelia.brewsurvey.connectivity;

/**
 * The device's connectivity at one moment.
 */
public class NetworkChangeEvent {

    public final boolean connected;

    public NetworkChangeEvent(boolean connected) {
        this.connected = connected;
    }

    public boolean isConnected() {
        return connected;
    }
}
