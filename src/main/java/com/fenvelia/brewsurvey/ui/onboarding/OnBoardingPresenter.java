/*
 * Presenter for the onboarding screen that checks for a forced app update and preloads the country
 * list. Update results are fetched off the main thread, delivered on it and bound to the view's
 * lifecycle. Loaded countries are stored through App.setCountries.
 */
package com.fenvelia.brewsurvey.ui.onboarding;

import com.fenvelia.brewsurvey.App;
import com.fenvelia.brewsurvey.accounts.AccountManager;
import com.fenvelia.brewsurvey.database.entity.AppUpdate;
import com.fenvelia.brewsurvey.database.repository.UpdateDataSource;
import com.fenvelia.brewsurvey.mvp.BrewPresenter;
import com.fenvelia.brewsurvey.ui.countrycode.Country;

import io.reactivex.MaybeObserver;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class OnBoardingPresenter extends BrewPresenter
    implements OnBoardingContract.Presenter {

  public final OnBoardingContract.View view;
  public final AccountManager accountManager;
  public final UpdateDataSource updateDataSource;

  public OnBoardingPresenter(final OnBoardingContract.View view,
                             final AccountManager accountManager,
                             final UpdateDataSource updateDataSource) {
    this.view = view;
    this.accountManager = accountManager;
    this.updateDataSource = updateDataSource;
  }

  @Override
  public void checkForUpdate(final boolean silent) {
    // Only a non-null update flagged as forced reaches onSuccess, or the stream completes empty.
    // The fetch runs on the IO scheduler and the result comes back on the main thread, where
    // showUpdate builds its dialog.
    updateDataSource.getAppUpdate(silent)
        .filter(appUpdate -> (appUpdate != null && appUpdate.isForceUpdate()))
        .compose(view.getLifecycleTransformer())
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new MaybeObserver<AppUpdate>() {
          @Override
          public void onSubscribe(Disposable d) {

          }

          @Override
          public void onSuccess(AppUpdate appUpdate) {
            view.showUpdate(appUpdate);
          }

          // Errors are dropped, so a failed check shows nothing.
          @Override
          public void onError(Throwable e) {

          }

          @Override
          public void onComplete() {

          }
        });

  }

  @Override
  public void loadCountries() {
    // No schedulers are set, so the work runs on whatever thread the account manager's Single
    // uses, and a failure is only printed.
    accountManager.loadCountries().subscribeWith(new SingleObserver<ArrayList<Country>>() {
      @Override
      public void onSubscribe(Disposable d) {

      }

      @Override
      public void onSuccess(ArrayList<Country> countries) {
        App.setCountries(countries);
      }

      @Override
      public void onError(Throwable e) {
        e.printStackTrace();
      }
    });
  }

}
