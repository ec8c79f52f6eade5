/*
 * Shows the about screen and sets the toolbar title to "about us" through the host that
 * SettingsActivity supplies.
 */
package com.fenvelia.brewsurvey.ui.settings.about;

import android.text.method.LinkMovementMethod;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;

import com.fenvelia.brewsurvey.R;
import com.fenvelia.brewsurvey.ui.BrewBaseFragment;
import com.fenvelia.brewsurvey.ui.settings.SettingsActivity;
import com.fenvelia.brewsurvey.ui.settings.listeners.SettingActivityHost;

public class AboutFragment extends BrewBaseFragment implements SettingsActivity.SettingHost {

	@BindView(R.id.term_condition)
	public AppCompatTextView termsConditionsTextview;

	public SettingActivityHost host;

	public static AboutFragment create() {
		return new AboutFragment();
	}

	public AboutFragment() {
	}

	@Override
	public int getLayoutResId() {
		return R.layout.fragment_about;
	}

	@Override
	public void setHost(SettingActivityHost host) {
		this.host = host;
	}

	@Override
	public void onPrepareFragment(View view) {
		super.onPrepareFragment(view);
		// A LinkMovementMethod is what makes the links in the terms text respond to taps; without
		// it they show but cannot be tapped.
		termsConditionsTextview.setMovementMethod(LinkMovementMethod.getInstance());
	}

	@Override
	public void updateTitle() {
		// Depends on setHost having been called, as the host field starts as null.
		host.setTitle(getString(R.string.about_us));
	}
}
