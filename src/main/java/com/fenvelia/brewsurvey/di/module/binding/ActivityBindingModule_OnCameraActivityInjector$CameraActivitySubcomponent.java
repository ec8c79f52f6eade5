package com.fenvelia.brewsurvey.di.module.binding;

import com.fenvelia.brewsurvey.ui.widget.camera.CameraActivity;

import dagger.android.AndroidInjector;

/**
 * Subcomponent of {@link CameraActivity}
 */
public interface ActivityBindingModule_OnCameraActivityInjector$CameraActivitySubcomponent
        extends AndroidInjector<CameraActivity> {

    /**
     * Dagger uses this factory to create a fresh injector for each CameraActivity it injects.
     */
    interface Factory extends AndroidInjector.Factory<CameraActivity> {

    }

}
