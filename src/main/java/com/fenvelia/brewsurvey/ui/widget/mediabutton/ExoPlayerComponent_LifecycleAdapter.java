/*
 * Routes lifecycle events to ExoPlayerComponent: ON_START calls onStart and ON_STOP calls
 * stopPlaying, and other events are ignored.
 */
package com.fenvelia.brewsurvey.ui.widget.mediabutton;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class ExoPlayerComponent_LifecycleAdapter implements GeneratedAdapter {

    public final ExoPlayerComponent mReceiver;

    public ExoPlayerComponent_LifecycleAdapter(ExoPlayerComponent receiver) {
        this.mReceiver = receiver;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        // Calls for any event are ignored, since the component has no handler for them.
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_START) {
            // With a logger, the method runs only if the logger approves it, which keeps one
            // method from running twice in the same dispatch.
            if (!hasLogger || logger.approveCall("onStart", 1)) {
                mReceiver.onStart();
            }
            return;
        }
        if (event == Lifecycle.Event.ON_STOP) {
            if (!hasLogger || logger.approveCall("stopPlaying", 1)) {
                mReceiver.stopPlaying();
            }
            return;
        }
    }
}
