/*
 * Shows a survey's start screen with its title, optional description, brand logo and start button,
 * and passes the start click to a listener. newInstance stores the survey and listener in static
 * fields, so the latest call applies to every instance. onAttach then replaces the listener with
 * the host activity, which must implement OnStartSurveyClick. If no survey is set when the view is
 * prepared, the host activity is finished instead.
 */
package com.fenvelia.brewsurvey.ui.survey;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenvelia.brewsurvey.R;
import com.fenvelia.brewsurvey.database.entity.Survey;
import com.fenvelia.brewsurvey.sdk.managers.BrandManager;
import com.fenvelia.brewsurvey.sdk.utils.AnalyticsUtils;
import com.fenvelia.brewsurvey.utils.StringUtils;
import com.fenvelia.brewsurvey.ui.BrewBaseFragment;

import timber.log.Timber;

public class SurveyWelcomeFragment extends BrewBaseFragment {

    /**
     * Static, so it outlives the fragment and is shared by every instance; null makes
     * onPrepareFragment finish the activity.
     */
    public static Survey survey;
    /**
     * Set by newInstance, overwritten by onAttach with the host, and cleared in onDetach only
     * while it is still that host.
     */
    public static OnStartSurveyClick startClickListener;

    @BindView(R.id.survey_description)
    public AppCompatTextView surveyDescription;

    @BindView(R.id.survey_name)
    public AppCompatTextView surveyName;

    @BindView(R.id.start_button_text)
    public AppCompatButton startButton;

    @BindView(R.id.brand_logo)
    public ImageView logo;

    public static SurveyWelcomeFragment newInstance(Survey surveyArg, OnStartSurveyClick listener) {
        survey = surveyArg;
        startClickListener = listener;
        SurveyWelcomeFragment fragment = new SurveyWelcomeFragment();
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.welcome_fragment_layout;
    }

    @Override
    public void onFragmentCreated() {
        super.onFragmentCreated();
        Timber.d("Debug - SurveyWelcomeFragment$onPrepareData");
    }

    @Override
    public void onPrepareFragment(View rootView) {
        super.onPrepareFragment(rootView);

        Timber.d("Debug - SurveyWelcomeFragment$onPrepareFragment");

        // Returning here keeps the code below from reading a null survey.
        if (survey == null) {
            if (getActivity() != null)
                getActivity().finish();
            return;
        }

        String name = survey.getStartScreenTitle();
        surveyName.setText(name);

        String description = survey.getStartScreenDescription();
        // A null description leaves the layout's own text in place.
        if (description != null) {
            surveyDescription.setText(description);
        }

        String startString = getStartButtonText();
        startButton.setText(startString);

        Activity activity = getActivity();
        // Branding is skipped when there is no activity or it is finishing.
        if (activity != null && !activity.isFinishing()) {
            applyBrandLogo();
            applyBrandStyles();
        }
    }

    public final String getStartButtonText() {
        // Uses the start-screen button label when labels exist and StringUtils.isNotEmpty accepts
        // the label, else the localized R.string.start text.
        if (survey.getLabels() != null
                    && StringUtils.isNotEmpty(survey.getLabels().getStartScreen().getButton())) {
            return survey.getLabels().getStartScreen().getButton();
        } else {
            return getString(R.string.start);
        }
    }

    public final void applyBrandLogo() {
        BrandManager.getInstance().setBrandLogo(logo, getContext());
    }

    public final void applyBrandStyles() {
        BrandManager.getInstance().setTextViewParameters(surveyName);
        BrandManager.getInstance().setTextViewParameters(surveyDescription);

        BrandManager.getInstance().setNavigationActiveTextParameters(startButton);
        BrandManager.getInstance().setNavigationBackgroundParameters(startButton, true);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Timber.d("Debug - SurveyWelcomeFragment$onAttach");
        try {
            // The host activity must implement OnStartSurveyClick, or attaching fails with a
            // ClassCastException naming the host.
            startClickListener = (OnStartSurveyClick) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement MyInterface ");
        }
    }

    @Override
    public void onDestroy() {
        Timber.d("Debug - SurveyWelcomeFragment$onDestroy");
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        // Reference check so that a listener belonging to another context is kept when this
        // fragment detaches.
        if (startClickListener == getContext()) {
            startClickListener = null;
        }
        super.onDetach();
    }

    @Override
    public void onStart() {
        Timber.d("Debug - SurveyWelcomeFragment$onStart");

        // Tracking uses the survey name and this class's name and is skipped when no survey is
        // set.
        if (SurveyWelcomeFragment.survey != null) {
            AnalyticsUtils.trackScreen(getActivity(), survey.getName(), SurveyWelcomeFragment.class.getName());
        }
        super.onStart();
    }

    @OnClick(R.id.start_button_text)
    public void startSurvey() {
        // Calls whatever listener the static field holds at click time.
        startClickListener.onStartSurvey();
    }

    /**
     * Implemented by the host activity, as onAttach requires.
     */
    public interface OnStartSurveyClick {
        void onStartSurvey();
    }
}
