/*
 * Turns email/password or key input from the sign-in view into a UserAuthModel tagged with the
 * device's ANDROID_ID, and sends it to AccountManager.signIn. The resulting Completable runs on
 * the IO scheduler, is tied to the view's lifecycle, and reports back on the main thread through
 * onLoginStarted, then onLoginSuccess or onError.
 */
package com.fenvelia.brewsurvey.ui.onboarding.signin;

import android.provider.Settings;

import com.fenvelia.brewsurvey.accounts.AccountManager;
import com.fenvelia.brewsurvey.mvp.BrewPresenter;
import com.fenvelia.brewsurvey.rest.request.UserAuthModel;

import io.reactivex.CompletableObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Performs login using AccountManager.
 */
public class SignInPresenter extends BrewPresenter {

    public final AccountManager accountManager;

    public final SignInPresenter.View view;

    public SignInPresenter(SignInPresenter.View view, AccountManager accountManager) {
        this.view = view;
        this.accountManager = accountManager;
    }

    public final UserAuthModel buildKeyAuthModel(String key) {
        UserAuthModel model = new UserAuthModel();
        model.setSubscriptionKey(key);
        // ANDROID_ID from Settings.Secure is sent as the unique installation id; the view's
        // Context supplies the ContentResolver.
        String uniqueID = Settings.Secure.getString(view.getContext().getContentResolver(),
            Settings.Secure.ANDROID_ID);
        model.setUniqueInstallationId(uniqueID);
        return model;
    }

    public final UserAuthModel buildEmailAuthModel(String email, String password) {
        UserAuthModel model = new UserAuthModel();
        model.setEmail(email);
        model.setPassword(password);

        String uniqueID = Settings.Secure.getString(view.getContext().getContentResolver(),
            Settings.Secure.ANDROID_ID);

        model.setUniqueInstallationId(uniqueID);
        return model;
    }

    public final void login(UserAuthModel model) {
        // The view's lifecycle transformer is applied first so the request is tied to the screen's
        // lifecycle; work then runs on Schedulers.io and callbacks are delivered on the main
        // thread.
        accountManager.signIn(model)
            .compose(view.getLifecycleTransformer())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new CompletableObserver() {
                @Override
                public void onSubscribe(Disposable d) {
                    // Fires when the chain is subscribed, before the sign-in result arrives, so
                    // the view can show progress and lock inputs.
                    view.onLoginStarted();
                }

                @Override
                public void onComplete() {
                    view.onLoginSuccess();
                }

                @Override
                public void onError(Throwable e) {
                    view.onError(e);
                }
            });
    }

    /**
     * Login with key credentials
     */
    public void loginWithKey(String key) {
        UserAuthModel model = buildKeyAuthModel(key);
        login(model);
    }

    /**
     * Login with email credentials
     */
    public void loginWithEmail(String email, String password) {
        UserAuthModel model = buildEmailAuthModel(email, password);
        login(model);
    }

    /**
     * View for SignInPresenter
     */
    public interface View extends BrewPresenter.View {

        /**
         * Called on the main thread once sign-in completes; onError receives the failure instead.
         */
        void onLoginSuccess();

        void onLoginStarted();

        void onError(Throwable error);
    }
}
