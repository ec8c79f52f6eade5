/*
 * Base class for the app's activities. It forwards each lifecycle callback into a BehaviorSubject
 * so that RxJava streams can be tied to the activity through getLifecycleTransformer. It also
 * starts location updates on resume and removes them on pause. CREATE is emitted from
 * onContentViewReady after ButterKnife binding, not from onCreate. Start and resume events are
 * emitted after the superclass call, while pause, stop and destroy events are emitted before it.
 * Tablet checks decide whether the orientation lock and the onboarding and navigation state
 * helpers apply.
 */
package com.fenvelia.brewsurvey.ui;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.fenvelia.brewsurvey.mvp.BrewAppCompatActivity;
import com.fenvelia.brewsurvey.utils.LocationHelper;
import com.fenvelia.brewsurvey.utils.PermissionsUtil;
import com.fenvelia.brewsurvey.utils.PrefsHelper;
import com.fenvelia.brewsurvey.utils.Ui;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.android.RxLifecycleAndroid;

import io.reactivex.subjects.BehaviorSubject;

import timber.log.Timber;

public abstract class BrewBaseActivity extends BrewAppCompatActivity {

    /**
     * A BehaviorSubject replays the latest event to each new subscriber, so a stream bound late
     * still learns the activity's current lifecycle state.
     */
    public final BehaviorSubject<ActivityEvent> lifecycleSubject = BehaviorSubject.create();

    /**
     * RxLifecycle ends the stream at the event that pairs with the latest one seen. For example, a
     * stream composed while the last event is RESUME completes at PAUSE, and one composed after
     * CREATE completes at DESTROY.
     */
    public final <T> LifecycleTransformer<T> getLifecycleTransformer() {
        return RxLifecycleAndroid.bindActivity(lifecycleSubject);
    }

    public void startLocationUpdates() {
        // Updates are requested only with location permission granted and GPS enabled; in every
        // other case the stored current location is cleared through PrefsHelper instead.
        if (PermissionsUtil.hasLocationPermission(this) && !LocationHelper.isGpsDisabled(this)) {
            Timber.d("Debug - Location updates " + this.getClass().getSimpleName());
            final FusedLocationProviderClient providerClient = LocationServices.getFusedLocationProviderClient(this);
            // Updates are delivered to a PendingIntent rather than a callback, so nothing in this
            // activity receives them directly.
            providerClient.requestLocationUpdates(LocationHelper.createLocationRequest(), LocationHelper.createLocationPendingIntent(this));
        } else {
            PrefsHelper.clearCurrentLocation();
            Timber.d("Debug - Location Reset location updates");
        }
    }

    public final boolean isTablet() {
        return Ui.isTablet(this);
    }

    /**
     * Called from every onPause, even when startLocationUpdates skipped the request. Removal only
     * matches a registration if createLocationPendingIntent yields a PendingIntent equal to the
     * one passed to requestLocationUpdates.
     */
    public void stopLocationUpdates() {
        Timber.d("Debug - Location Removing updates " + this.getClass().getSimpleName());
        final FusedLocationProviderClient providerClient = LocationServices.getFusedLocationProviderClient(this);
        providerClient.removeLocationUpdates(LocationHelper.createLocationPendingIntent(this));
    }

    public void lockTabletPortrait() {
        // On phones the requested orientation is left untouched.
        if (isTablet()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    public void lockTabletPortraitAgain() {
        if (isTablet()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    public void onBoardingDone() {
        // Applies the onboarding-done state only on phones; tablets skip it.
        if (!isTablet()) {
            Ui.applyBoardingDoneState(this);
        }
    }

    public void onNavigationReset() {
        // Like onBoardingDone, this is phone-only.
        if (!isTablet()) {
            Ui.applyNavigationResetState(this);
        }
    }

    @Override
    public void onDestroy() {
        // Emitting before super lets bound streams finish while the activity is still intact.
        lifecycleSubject.onNext(ActivityEvent.DESTROY);
        super.onDestroy();
    }

    @Override
    public void onPause() {
        lifecycleSubject.onNext(ActivityEvent.PAUSE);
        // Updates are removed before the superclass pause, so no request outlives the visible
        // phase of this activity.
        stopLocationUpdates();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Location updates are requested before RESUME is published, so subscribers reacting to
        // RESUME run after the request has been made.
        startLocationUpdates();
        lifecycleSubject.onNext(ActivityEvent.RESUME);
    }

    @Override
    public void onStart() {
        super.onStart();
        lifecycleSubject.onNext(ActivityEvent.START);
    }

    @Override
    public void onStop() {
        lifecycleSubject.onNext(ActivityEvent.STOP);
        super.onStop();
    }

    @Override
    public void onContentViewReady(Bundle savedInstanceState) {
        super.onContentViewReady(savedInstanceState);
        // Views are bound before CREATE is emitted, so streams started on CREATE can use the
        // @BindView fields.
        ButterKnife.bind(this);
        lifecycleSubject.onNext(ActivityEvent.CREATE);
    }


    public void hideKeyboard() {
        View view = getCurrentFocus();
        // Does nothing when no view has focus or the focused view is not an EditText.
        if (view instanceof EditText) {
            EditText editText = (EditText) view;
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
            }
        }
    }
}
