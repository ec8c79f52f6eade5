/*
 * Turns connectivity broadcasts into an RxJava stream. Each subscription gets its own receiver,
 * registered on subscribe and unregistered on dispose. Each event is a new NetworkChangeEvent
 * built from Utils.isNetworkConnected.
 */
package com.fenvelia.brewsurvey.connectivity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import com.fenvelia.brewsurvey.utils.Utils;

import io.reactivex.Observable;

/**
 * Reports the device's connectivity: the current state on subscribe, then the state after every
 * connectivity broadcast, for as long as the subscription lasts.
 */
public class ConnectivityObserver {

    public final Context context;

    public ConnectivityObserver(Context context) {
        this.context = context;
    }

    public Observable<NetworkChangeEvent> observe() {
        return Observable.create(emitter -> {
            BroadcastReceiver receiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    emitter.onNext(currentEvent());
                }
            };
            // Emitted before the receiver is registered, so a subscriber gets a value at once even
            // if no broadcast ever arrives.
            emitter.onNext(currentEvent());
            context.registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
            // Disposing the subscription unregisters the receiver; without this, the receiver
            // would stay registered with the context.
            emitter.setCancellable(() -> context.unregisterReceiver(receiver));
        });
    }

    public final NetworkChangeEvent currentEvent() {
        return new NetworkChangeEvent(Utils.isNetworkConnected(context));
    }
}
