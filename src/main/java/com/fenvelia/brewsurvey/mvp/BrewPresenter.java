/*
 * Holds only the View contract: a Context plus an RxLifecycle transformer for binding streams.
 */
package com.fenvelia.brewsurvey.mvp;

import android.content.Context;

import com.trello.rxlifecycle2.LifecycleTransformer;

public class BrewPresenter {
    public interface View {
        Context getContext();

        <T> LifecycleTransformer<T> getLifecycleTransformer();
    }
}
