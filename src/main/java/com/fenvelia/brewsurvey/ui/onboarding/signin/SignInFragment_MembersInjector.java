/*
 * Assigns the given presenter to the fragment's public presenter field, which SignInFragment uses
 * once validation succeeds.
 */
package com.fenvelia.brewsurvey.ui.onboarding.signin;

/**
 * Injects presenter into SignInFragment.
 */
public final class SignInFragment_MembersInjector {

    public static void injectPresenter(SignInFragment instance, SignInPresenter presenter) {
        instance.presenter = presenter;
    }
}
