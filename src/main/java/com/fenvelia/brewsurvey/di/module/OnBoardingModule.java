/*
 * Builds the presenters for the onboarding screens: the main onboarding flow, sign-in and sign-up.
 * Each provider creates a presenter from the view and AccountManager found in the graph. The
 * onboarding presenter also takes an UpdateDataSource.
 */
package com.fenvelia.brewsurvey.di.module;

import com.fenvelia.brewsurvey.accounts.AccountManager;
import com.fenvelia.brewsurvey.database.repository.UpdateDataSource;
import com.fenvelia.brewsurvey.ui.onboarding.OnBoardingContract;
import com.fenvelia.brewsurvey.ui.onboarding.OnBoardingPresenter;
import com.fenvelia.brewsurvey.ui.onboarding.signin.SignInPresenter;
import com.fenvelia.brewsurvey.ui.onboarding.signup.SignUpPresenter;

import dagger.Module;
import dagger.Provides;

@Module
public abstract class OnBoardingModule {

    /**
     * None of the three providers has a scope annotation, so each request creates a new presenter
     * rather than sharing one.
     */
    @Provides
    public static OnBoardingContract.Presenter provideOnBoardingPresenter(OnBoardingContract.View view,
    AccountManager accountManager, UpdateDataSource updateDataSource){
return  new OnBoardingPresenter(view,accountManager,updateDataSource);
    }

    @Provides
    public static SignInPresenter provideSignInPresenter(SignInPresenter.View view, AccountManager accountManager){
  return new SignInPresenter(view,accountManager);
    }

    @Provides
    public static SignUpPresenter provideSignUpPresenter(SignUpPresenter.View view,AccountManager accountManager){
        return new SignUpPresenter(view,accountManager);
    }

}
