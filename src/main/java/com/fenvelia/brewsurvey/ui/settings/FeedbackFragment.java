/*
 * Runs the feedback ("contact us") screen inside SettingsActivity: it pre-fills the user's name,
 * checks the typed feedback and posts it through RestApi, showing a progress dialog and blocking
 * interaction until the reply or error comes back. The host reference set by SettingsActivity is
 * what updateTitle uses for the toolbar title. The single progressDialog field is shared by the
 * show and dismiss helpers.
 */
package com.fenvelia.brewsurvey.ui.settings;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.fenvelia.brewsurvey.R;
import com.fenvelia.brewsurvey.rest.RestApi;
import com.fenvelia.brewsurvey.rest.request.ContactUsRequestModel;
import com.fenvelia.brewsurvey.rest.response.ContactUsResponseModel;
import com.fenvelia.brewsurvey.ui.BrewBaseFragment;
import com.fenvelia.brewsurvey.ui.settings.listeners.SettingActivityHost;
import com.fenvelia.brewsurvey.utils.Ui;
import com.fenvelia.brewsurvey.utils.Utils;

import javax.inject.Inject;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class FeedbackFragment extends BrewBaseFragment implements SettingsActivity.SettingHost {
	@Inject
	public RestApi restApi;
	@BindView(R.id.name)
	public AppCompatEditText name;
	@BindView(R.id.feedback)
	public AppCompatEditText feedbackTextView;
	@BindView(R.id.root_layout)
	public LinearLayout rootLayout;

	public SettingActivityHost host;
	public MaterialDialog progressDialog;

	public FeedbackFragment() {
		// Required empty public constructor
	}

	public static FeedbackFragment create() {
		return new FeedbackFragment();
	}

	@Override
	public int getLayoutResId() {
		return R.layout.fragment_feedback;
	}

	@Override
	public void setHost(SettingActivityHost host) {
		this.host = host;
	}

	public final ContactUsRequestModel buildRequest(final String feedback) {
		return new ContactUsRequestModel(feedback);
	}

	/**
	 * Reuses the dialog already on screen by swapping its text, so repeated calls never stack a
	 * second dialog; a new one is made only when none is showing.
	 */
	public final void showProgressMessage(final String message) {
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.setContent(message);
		} else {
			progressDialog = Ui.showProgressDialog(getContext(), message);
		}
	}

	/**
	 * Does nothing when no dialog was ever created or it is already gone.
	 */
	public final void dismissProgress() {
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
	}

	@OnClick(R.id.send)
	public void onFeedbackClick() {

		// Trimming means input of only spaces, such as "   ", counts as empty and is rejected
		// below without any network call.
		final String feedback = feedbackTextView.getText().toString().trim();
		if (TextUtils.isEmpty(feedback)) {
			Ui.showMessage(getView(), getString(R.string.feedback_required));
			return;
		}

		// The request runs on the io scheduler and results are delivered on the main thread,
		// because every callback below touches views and dialogs.
		restApi.sendContactUsFeedback(buildRequest(feedback))
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.compose(getLifecycleTransformer())
				.subscribe(new Observer<ContactUsResponseModel>() {
					@Override
					public void onSubscribe(Disposable d) {
						// Progress is shown and interaction blocked once the subscription starts,
						// so the user cannot send again while the request is pending.
						showProgress(FeedbackFragment.this, getString(R.string.sending_feedback));
						Ui.disableInteraction(getActivity());
					}

					@Override
					public void onNext(ContactUsResponseModel model) {
						// On success the feedback box is cleared but the name is kept, and the
						// server's own message is shown.
						hideProgress(FeedbackFragment.this);
						feedbackTextView.setText("");
						Ui.enableInteraction(getActivity());
						Ui.showMessage(getView(), model.getMessage());
					}

					@Override
					public void onError(Throwable e) {
						// On failure the text is left in place so it can be resent, and
						// interaction is restored the same way as on success.
						hideProgress(FeedbackFragment.this);
						Ui.enableInteraction(getActivity());
						Ui.showMessage(getView(), e.getMessage());
					}

					@Override
					public void onComplete() {

					}
				});
	}

	/**
	 * Static bridges that let the anonymous observer reach the fragment's dialog helpers through
	 * FeedbackFragment.this.
	 */
	public static void showProgress(FeedbackFragment baseFragment, String message) {
		baseFragment.showProgressMessage(message);
	}

	public static void hideProgress(FeedbackFragment baseFragment) {
		baseFragment.dismissProgress();
	}

	@Override
	public void onPrepareFragment(View view) {
		super.onPrepareFragment(view);
		// Fills the name box from the stored user details each time the view is prepared.
		name.setText(Utils.getUserDetails().getName());
	}

	@Override
	public void updateTitle() {
		// Needs setHost to have run first, since host is dereferenced here.
		host.setTitle(getString(R.string.contact_us));
	}
}
