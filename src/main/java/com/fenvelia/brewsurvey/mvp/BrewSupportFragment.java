/*
 * Base fragment that inflates the layout given by getLayoutResId and offers two no-op hooks. One
 * runs right after onCreate, the other on the newly inflated view before it is returned.
 * Fragment's own getContext satisfies that part of the View contract, and subclasses must still
 * supply getLifecycleTransformer.
 */
package com.fenvelia.brewsurvey.mvp;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import dagger.android.support.DaggerFragment;

public abstract class BrewSupportFragment extends DaggerFragment implements BrewPresenter.View {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onFragmentCreated();
    }

    public void onFragmentCreated() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View currentView = inflater.inflate(getLayoutResId(), container, false);
        onPrepareFragment(currentView);
        return currentView;
    }

    public abstract int getLayoutResId();

    public void onPrepareFragment(View currentView) {
    }
}
