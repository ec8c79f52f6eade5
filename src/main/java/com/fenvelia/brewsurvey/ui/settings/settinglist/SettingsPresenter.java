/*
 * Loads the account's user details and turns them into the six rows of the settings screen.
 * loadSettings fetches from the AccountManager, ties the stream to the view's lifecycle and maps
 * the result with buildSettings. It then reports to the view: showLoading on subscribe,
 * showSettings for each emitted list and onError on failure. buildSettings reads strings through
 * the view's Context, so the view must still be attached when a result arrives.
 */
package com.fenvelia.brewsurvey.ui.settings.settinglist;

import android.content.Context;

import com.fenvelia.brewsurvey.R;
import com.fenvelia.brewsurvey.accounts.AccountManager;
import com.fenvelia.brewsurvey.mvp.BrewPresenter;
import com.fenvelia.brewsurvey.rest.response.UserDetails;
import com.fenvelia.brewsurvey.ui.settings.SettingDataModel;
import com.fenvelia.brewsurvey.ui.settings.listeners.SettingsContract;
import com.fenvelia.brewsurvey.utils.StringUtils;
import com.fenvelia.brewsurvey.utils.Ui;
import com.fenvelia.brewsurvey.utils.Utils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Presenter that builds the settings list from the user details.
 */

public class SettingsPresenter extends BrewPresenter implements SettingsContract.Presenter {

    public final SettingsContract.View view;
    public final AccountManager accountManager;

    public SettingsPresenter(SettingsContract.View view, AccountManager accountManager) {
        this.view = view;
        this.accountManager = accountManager;
    }

    @Override
    public void loadSettings() {
        // subscribeOn puts the fetch on the io scheduler, and observeOn moves map and the
        // callbacks to the main thread, so buildSettings and every view call run there.
        accountManager.fetchUserDetails()
                .compose(view.getLifecycleTransformer())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(this::buildSettings)
                .subscribe(new Observer<List<SettingDataModel>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Called synchronously during subscribe, on the thread that called
                        // loadSettings, so the loading dialog appears before any result.
                        view.showLoading();
                    }

                    @Override
                    public void onNext(List<SettingDataModel> settings) {
                        view.showSettings(settings);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An exception thrown by buildSettings inside map also arrives here.
                        view.onError(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public final List<SettingDataModel> buildSettings(UserDetails userDetails) {
        List<SettingDataModel> settings = new ArrayList<>();
        Context context = view.getContext();
        // The order of additions is the display order: account, device, last sync, contact, about,
        // app version.
        settings.add(SettingDataModel.createSimple(userDetails.getName(), userDetails.getEmail(), R.drawable.ic_account));
        settings.add(SettingDataModel.createSimple(getString(context, R.string.device_name), resolveDeviceName(userDetails), R.drawable.ic_phone));
        settings.add(SettingDataModel.createSimple(getString(context, R.string.last_synced_with_server), Ui.getLastSyncTime(context), R.drawable.ic_sync_normal));
        settings.add(SettingDataModel.createContact(getString(context, R.string.contact_us), getString(context, R.string.contact_us_desc), R.drawable.ic_mail));
        // The empty label makes this row hide its description line.
        settings.add(SettingDataModel.createAbout(getString(context, R.string.about_us), "", R.drawable.ic_info));
        settings.add(SettingDataModel.createSimple(getString(context, R.string.app_version), Utils.getAppVersionName(context), R.drawable.ic_app_version));
        return settings;
    }

    public final String resolveDeviceName(UserDetails userDetails) {
        String name = userDetails.getDeviceName();
        // When StringUtils.isNotEmpty rejects the stored name, the default_device_name string is
        // shown instead.
        if(!StringUtils.isNotEmpty(name)) {
            return getString(view.getContext(), R.string.default_device_name);
        }

        return name;
    }

    public final String getString(Context context, int stringResId) {
        return context.getString(stringResId);
    }

}
