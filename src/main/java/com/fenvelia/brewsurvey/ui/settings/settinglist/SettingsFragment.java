/*
 * Shows the settings list and acts as the view half of the settings presenter. onFragmentCreated
 * builds the MultiType adapter and registers the row binder, with this fragment as its click
 * listener. onPrepareFragment then attaches a divider and the adapter to the RecyclerView and asks
 * the presenter to load, so by then the presenter must be injected and the adapter created. The
 * presenter drives showLoading, showSettings and onError, which open, update or close one shared
 * progress dialog. Row taps are passed on to the host supplied through setHost.
 */
package com.fenvelia.brewsurvey.ui.settings.settinglist;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.fenvelia.brewsurvey.R;
import com.fenvelia.brewsurvey.adapter.DividerItemDecoration;
import com.fenvelia.brewsurvey.ui.BrewBaseFragment;
import com.fenvelia.brewsurvey.ui.settings.SettingDataModel;
import com.fenvelia.brewsurvey.ui.settings.SettingsActivity;
import com.fenvelia.brewsurvey.ui.settings.listeners.SettingActivityHost;
import com.fenvelia.brewsurvey.ui.settings.listeners.SettingsContract;
import com.fenvelia.brewsurvey.utils.Ui;

import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

/**
 * Fragment used to show the list of settings,
 * Note: Fragments are dumb they make no decision these are mere presenters for the data
 * use presenter if you want to process any data.
 */
public class SettingsFragment extends BrewBaseFragment implements SettingsActivity.SettingHost, SettingsContract.View, SettingItemBinder.SettingItemClickListener {

    public SettingsContract.Presenter presenter;

    @BindView(R.id.setting_recyclerview)
    public RecyclerView settingRecyclerView;

    public MaterialDialog progressDialog;
    public SettingActivityHost host;

    public static SettingsFragment newInstance() {
        return new SettingsFragment();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_settings;
    }
    @Override
    public void onFragmentCreated() {
        super.onFragmentCreated();
        adapter = new MultiTypeAdapter();

        // Every SettingDataModel item renders through SettingItemBinder, which calls openAbout or
        // openContact back on this fragment.
        adapter.register(SettingDataModel.class, new SettingItemBinder(this));

    }

    @Override
    public void onPrepareFragment(View view) {
        super.onPrepareFragment(view);
        // 1 = vertical orientation
        settingRecyclerView.addItemDecoration(new DividerItemDecoration(getContext(), 1));
        settingRecyclerView.setAdapter(adapter);
        presenter.loadSettings();
    }

    @Override
    public void updateTitle() {
        // The host may not be set yet, and in that case the title update is skipped.
        if(host != null) {
            host.setTitle(getString(R.string.settings));
        }
    }

    @Override
    public void openContact() {
        host.openContact();
    }

    @Override
    public void openAbout() {
        host.openAbout();
    }

    @Override
    public void setHost(SettingActivityHost host) {
        this.host = host;
    }

    @Override
    public void showLoading() {
        showProgress(getString(R.string.loading));
    }

    @Override
    public void showSettings(List<SettingDataModel> settings) {
        hideProgress();
        setItems(settings);
    }

    @Override
    public void onError(Throwable e) {
        hideProgress();
        Ui.showMessage(settingRecyclerView, e.getMessage());
    }

    public final void showProgress(String message) {
        // A dialog still on screen is reused by changing its text, so repeated loading calls don't
        // stack up several dialogs.
        if(progressDialog != null && progressDialog.isShowing()) {
            progressDialog.setContent(message);
        } else {
            progressDialog = Ui.showProgressDialog(getContext(), message);
        }
    }

    public final void hideProgress() {
        if(progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public final void setItems(List<SettingDataModel> dataModels) {
        adapter.setItems(dataModels);
        // Full refresh: the whole list is redrawn after its items are replaced.
        adapter.notifyDataSetChanged();
    }

    public MultiTypeAdapter adapter;

}
