/*
 * Sends the sign-up form to the account manager and reports progress to the view. register builds
 * the request model and runs the sign-up on an io thread, then switches back to the main thread.
 * Subscription, completion and failure map to showLoading, onSignUpSuccess and onError.
 */
package com.fenvelia.brewsurvey.ui.onboarding.signup;

import android.provider.Settings;

import com.fenvelia.brewsurvey.accounts.AccountManager;
import com.fenvelia.brewsurvey.mvp.BrewPresenter;
import com.fenvelia.brewsurvey.rest.request.UserAuthModel;

import io.reactivex.CompletableObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class SignUpPresenter extends BrewPresenter {

    public final View view;
    public final AccountManager accountManager;

    public SignUpPresenter(View view, AccountManager accountManager) {
        this.view = view;
        this.accountManager = accountManager;
    }

    public void register(String name, String email, String pwd, String contactNumber) {
        // The call is composed with the view's lifecycle transformer before the scheduler
        // operators, which lets the view's lifecycle govern the subscription.
        accountManager
                .signUp(buildUserAuthModel(name, email, pwd, contactNumber))
                .compose(view.getLifecycleTransformer())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CompletableObserver() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Called when subscribing, before any result arrives, so the loading state
                        // appears first.
                        view.showLoading();
                    }

                    @Override
                    public void onComplete() {
                        view.onSignUpSuccess();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.onError(e);
                    }
                });
    }

    public final UserAuthModel buildUserAuthModel(String name, String email, String pwd, String contactNumber) {
        UserAuthModel userAuthModel = new UserAuthModel();
        userAuthModel.setName(name);
        userAuthModel.setEmail(email);
        userAuthModel.setPassword(pwd);
        userAuthModel.setContactNumber(contactNumber);
        // ANDROID_ID is read through the view's context and sent as the installation id, so the
        // view must still supply a context when register is called.
        userAuthModel.setUniqueInstallationId(
                Settings.Secure.getString(
                        view.getContext().getContentResolver(), Settings.Secure.ANDROID_ID));
        return userAuthModel;
    }

    public interface View extends BrewPresenter.View {
        void showLoading();

        void onError(Throwable error);

        void onSignUpSuccess();
    }
}
