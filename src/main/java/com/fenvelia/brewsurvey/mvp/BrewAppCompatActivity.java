/*
 * Base activity that fixes the creation order for subclasses. The window is made full-screen with
 * no title before super.onCreate, then the first hook runs, then the layout from getLayoutResId is
 * set, then the second hook runs with the views in place.
 */
package com.fenvelia.brewsurvey.mvp;

import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import dagger.android.support.DaggerAppCompatActivity;

public abstract class BrewAppCompatActivity extends DaggerAppCompatActivity {
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Android throws if requestWindowFeature is called after content is set, so the window is
        // configured first.
        configureWindow();
        super.onCreate(savedInstanceState);

        // DaggerAppCompatActivity injects inside super.onCreate, so injected fields can be used
        // from this hook onward.
        onAfterSuperCreate(savedInstanceState);

        setContentView(getLayoutResId());


        onContentViewReady(savedInstanceState);
    }

    public final void configureWindow() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    public void onAfterSuperCreate(@Nullable Bundle savedInstanceState) {

    }

    public abstract int getLayoutResId();

    public void onContentViewReady(@Nullable Bundle savedInstanceState) {

    }
}
