/*
 * Hosts the settings screens in one fragment container and lets each screen set the toolbar title
 * through the SettingActivityHost callbacks. Launch extras choose the first screen: the settings
 * list, or the feedback form when "open_contact" is true. Each screen is added to the back stack
 * under one shared tag. The back stack count then decides whether Back pops a screen or closes the
 * activity.
 */
package com.fenvelia.brewsurvey.ui.settings;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;

import com.fenvelia.brewsurvey.R;
import com.fenvelia.brewsurvey.ui.BrewBaseActivity;
import com.fenvelia.brewsurvey.ui.settings.about.AboutFragment;
import com.fenvelia.brewsurvey.ui.settings.listeners.SettingActivityHost;
import com.fenvelia.brewsurvey.ui.settings.settinglist.SettingsFragment;
import com.fenvelia.brewsurvey.utils.Ui;

public class SettingsActivity extends BrewBaseActivity implements SettingActivityHost, FragmentManager.OnBackStackChangedListener{

	@BindView(R.id.toolbar)
	public Toolbar toolbar;

	/**
	 * Starts with no extras, so createFragment receives null and shows the settings list.
	 */
	public static void start(Context context) {
		Intent intent = new Intent(context, SettingsActivity.class);
		context.startActivity(intent);
	}

	public static void openContactUs(Context context) {
		Intent intent = new Intent(context, SettingsActivity.class);
		Bundle bundle = new Bundle();
		bundle.putBoolean("open_contact", true);
		intent.putExtras(bundle);
		context.startActivity(intent);
	}

	public final Fragment createFragment(Bundle bundle){

		// All three checks must pass, so a missing bundle, a missing key or a false value each
		// fall through to the settings list.
		if(bundle != null && bundle.containsKey("open_contact") && bundle.getBoolean("open_contact")){
			return FeedbackFragment.create();
		}else{
			return SettingsFragment.newInstance();
		}
	}

	public final void setupToolbar() {
		setSupportActionBar(toolbar);
		// setSupportActionBar must come first, otherwise getSupportActionBar has no toolbar to
		// return.
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setDisplayShowHomeEnabled(true);
	}

	/**
	 * The fragment must implement SettingHost or the cast throws; host is set before the
	 * transaction so updateTitle can use it once the screen shows.
	 */
	public final void showFragment(final Fragment fragment) {
		((SettingHost) fragment).setHost(this);
		getSupportFragmentManager().beginTransaction().setCustomAnimations(R.animator.slide_in_left, R.animator.slide_out_left, R.animator.slide_out_right, R.animator.slide_in_right)
				.add(R.id.fragment_container, fragment, SettingsActivity.class.getSimpleName())
				.addToBackStack(fragment.getClass().getName())
				.commit();
	}

	// Lets the visible fragment update the toolbar title.
	@Override
	public void onBackStackChanged() {
		// Every screen is added under this same tag, so the lookup finds one of them, and the
		// title changes only when that fragment is visible.
		final Fragment fragment = getSupportFragmentManager().findFragmentByTag(SettingsActivity.class.getSimpleName());
		if ((fragment instanceof SettingHost) && fragment.isVisible()) {
			((SettingHost) fragment).updateTitle();
		}
	}

	@Override
	public void openContact() {
		showFragment(FeedbackFragment.create());
	}


	@Override
	public void onBackPressed() {
		// Each showFragment call adds one back stack entry, so after opening contact from the list
		// the count is 2 and Back pops to the list; at 1 Back finishes rather than popping and
		// leaving an empty container.
		int stackEntryCount = getSupportFragmentManager().getBackStackEntryCount();
		if(stackEntryCount == 1){
			finish();
		}else if (stackEntryCount > 1) {
            getSupportFragmentManager().popBackStack();
		}else{
			super.onBackPressed();
			Ui.applyExitTransition(this);
		}
	}

	@Override
	public void setTitle(String title) {
		toolbar.setTitle(title);
	}

	@Override
	public boolean onSupportNavigateUp() {
		onBackPressed();
		return true;
	}

	@Override
	public void openAbout() {
		showFragment(AboutFragment.create());
	}

	@Override
	public void onContentViewReady(Bundle savedInstance) {
		super.onContentViewReady(savedInstance);
		setupToolbar();
		getSupportFragmentManager().addOnBackStackChangedListener(this);
		// The launching intent's extras pick the first screen, so openContactUs opens
		// straight on the feedback form.
		if (savedInstance == null) {
			showFragment(createFragment(getIntent().getExtras()));
		} else {
			// Restored fragments come back without the host set by showFragment, so it is set
			// again here; otherwise updateTitle would meet a null host.
			for (Fragment restored : getSupportFragmentManager().getFragments()) {
				if (restored instanceof SettingHost) {
					((SettingHost) restored).setHost(this);
				}
			}
		}
	}

	@Override
	public int getLayoutResId() {
		return R.layout.activity_settings;
	}

	/**
	 * Contract for every screen this activity shows: setHost is always called before updateTitle.
	 */
	public interface SettingHost {
		void setHost(SettingActivityHost host);

		void updateTitle();
	}
}
