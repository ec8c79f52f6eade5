/*
 * Hosts the dashboard and sign-in fragments in one container and serves as the view for the
 * onboarding presenter. Fragments ask for a screen by FragmentProvider ordinal through
 * openFragment, and report sign-in progress through the other host callbacks. On creation it loads
 * countries and locks tablets to portrait, then checks silently for a forced update and shows the
 * dashboard. Each resume checks again with silent false, and each pause dismisses an open update
 * dialog.
 */
package com.fenvelia.brewsurvey.ui.onboarding;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.fenvelia.brewsurvey.R;
import com.fenvelia.brewsurvey.database.entity.AppUpdate;
import com.fenvelia.brewsurvey.ui.BrewBaseActivity;
import com.fenvelia.brewsurvey.ui.onboarding.signin.SignInFragment;
import com.fenvelia.brewsurvey.ui.userguide.UserGuideSplashActivity;
import com.fenvelia.brewsurvey.utils.Ui;

public class OnBoardActivity extends BrewBaseActivity implements OnBoardingFragmentHost,
    OnBoardingContract.View {

  public static void start(Context context) {
    Intent starter = new Intent(context, OnBoardActivity.class);
    context.startActivity(starter);
  }

  /**
   * Set by OnBoardActivity_MembersInjector; it must be present before onAfterSuperCreate uses it.
   */
  public OnBoardingContract.Presenter presenter;

  public MaterialDialog updateDialog;

  public final void replaceFragment(Fragment fragment) {
    if (fragment instanceof DashboardFragment) {
      // Popping first keeps the dashboard as the single bottom back-stack entry; on first show
      // nothing is popped and the count becomes 1.
      getSupportFragmentManager().popBackStackImmediate();
      getSupportFragmentManager().beginTransaction()
          .replace(R.id.container, fragment, DashboardFragment.class.getName())
          .addToBackStack(OnBoardActivity.class.getName())
          .commitAllowingStateLoss();
    } else if (fragment instanceof SignInFragment) {
      // Sign-in is pushed on top of the dashboard, so the count becomes 2 and back returns to the
      // dashboard.
      getSupportFragmentManager().beginTransaction()
          .setCustomAnimations(R.animator.slide_in_left, R.animator.slide_out_left, R.animator.slide_out_right,
              R.animator.slide_in_right)
          .replace(R.id.container, fragment, SignInFragment.class.getName())
          .addToBackStack(SignInFragment.class.getName())
          .commitAllowingStateLoss();
    }
  }

  @Override
  public void openFragment(int fragmentNumber) {
    showFragment(fragmentNumber);
  }

  public final void showFragment(int fragmentNumber) {
    // The lookup uses the SignInFragment tag whatever number is passed: an existing sign-in
    // fragment is reused and given the host, and no new fragment is created.
    Fragment fragment = getSupportFragmentManager().findFragmentByTag(SignInFragment.class.getName());
    if (fragment == null) {
      // Ordinal 0 is DASHBOARD_FRAGMENT and 1 is SIGN_IN_FRAGMENT; any other number throws
      // ArrayIndexOutOfBoundsException, and reordering the enum changes which screen a number
      // opens.
      FragmentProvider provider = FragmentProvider.values()[fragmentNumber];
      fragment = provider.createFragment();
      replaceFragment(fragment);
    }
    OnBoardingScreen receiver = (OnBoardingScreen) fragment;
    receiver.setHost(this);
  }

  @Override
  public int getLayoutResId() {
    return R.layout.onboarding_activity;
  }

  @Override
  public void onAfterSuperCreate(Bundle savedInstanceState) {
    super.onAfterSuperCreate(savedInstanceState);
    presenter.loadCountries();
    lockTabletPortrait();
  }

  @Override
  public void onContentViewReady(Bundle savedInstanceState) {
    super.onContentViewReady(savedInstanceState);
    presenter.checkForUpdate(true);
    showFragment(FragmentProvider.DASHBOARD_FRAGMENT.ordinal());
  }

  public final void openPlayStore() {
    String playStoreUrl = getString(R.string.playstore_link, getPackageName());
    Intent playstore = new Intent(Intent.ACTION_VIEW, Uri.parse(playStoreUrl));
    // Falls back to the web link when no installed app handles the store link; both links are
    // formatted with this package name.
    if (playstore.resolveActivity(getPackageManager()) == null) {
      final String httpLink = getString(R.string.http_link, getPackageName());
      playstore = new Intent(Intent.ACTION_VIEW, Uri.parse(httpLink));
    }

    startActivity(playstore);
  }

  @Override
  public void onSignInFinished() {
    super.onBoardingDone();
  }

  @Override
  public void showUpdate(AppUpdate update) {
    updateDialog = new MaterialDialog.Builder(this)
        .title(R.string.update_available)
        .content(update.sanitizedMessage())
        .positiveText(R.string.update_now)
        .onPositive((dialog, action) -> onUpdateDialogAction(dialog, action))
        .cancelable(false)
        .canceledOnTouchOutside(false)
        .build();

    updateDialog.show();
  }

  @Override
  public void onSignInSucceeded() {
    UserGuideSplashActivity.start(this);
    finish();
  }

  @Override
  public void onSignInStarted() {
    super.onNavigationReset();
  }

  @Override
  public Context getContext() {
    return this;
  }

  @Override
  public void onBackPressed() {
    // With only the dashboard entry (count 1), back finishes the activity rather than popping to
    // an empty container; from sign-in (count 2) it pops back and hides the keyboard.
    if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
      getSupportFragmentManager().popBackStack();
      Ui.hideKeyboard(this);
    } else {
      finish();
    }
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      case android.R.id.home:
        onBackPressed();
        return true;
    }

    return super.onOptionsItemSelected(item);
  }

  @Override
  public void onPause() {
    super.onPause();
    // The user cannot cancel the dialog, so it is closed here; onResume then asks the presenter to
    // check again.
    if (updateDialog != null && updateDialog.isShowing()) {
      updateDialog.dismiss();
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    presenter.checkForUpdate(false);
  }

  private void onUpdateDialogAction(MaterialDialog dialog,
                                    DialogAction action) {
    openPlayStore();
  }

  public interface OnBoardingScreen {
    void setHost(OnBoardingFragmentHost host);
  }

  public enum FragmentProvider {
    DASHBOARD_FRAGMENT {
      @Override
      public Fragment createFragment() {
        return DashboardFragment.newInstance();
      }
    },
    SIGN_IN_FRAGMENT {
      @Override
      public Fragment createFragment() {
        return SignInFragment.newInstance();
      }
    };

    public abstract Fragment createFragment();
  }
}
