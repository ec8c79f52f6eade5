package com.fenvelia.brewsurvey.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.dinuscxj.progressbar.CircleProgressBar;
import com.fenvelia.brewsurvey.database.nonentity.CompositeSurvey;

/** Bindings for the survey thank-you screen. */
public abstract class ThankYouLayoutBinding extends ViewDataBinding {

    /** The layout with the bottom_parent id. */
    public final LinearLayout container;
    /** The brand logo. */
    public final ImageView brandLogo;
    /** The dismiss progress indicator. */
    public final CircleProgressBar dismissProgress;
    /** The button showing the end-screen button label. */
    public final AppCompatButton endSurveyButton;
    /** The explore-surveys button. */
    public final AppCompatButton exploreSurveysButton;
    /** The end-screen description. */
    public final AppCompatTextView descriptionText;
    /** The root layout of the screen. */
    public final RelativeLayout bottomParent;
    /** The register-or-login button. */
    public final AppCompatButton registerOrLoginButton;
    /** The layout with the thank_you_bottom id. */
    public final LinearLayout thankYouBottom;
    /** Absent from this layout; passed as null. */
    public final ScrollView scrollView;
    /** The end-screen title. */
    public final AppCompatTextView titleText;

    /** The survey whose end-screen labels are shown. */
    public CompositeSurvey compositeSurvey;

    /**
     * Arguments are positional and several share a type: three buttons, two LinearLayouts and two
     * text views. A swapped pair still compiles but binds the wrong view.
     */
    public ThankYouLayoutBinding(Object bindingComponent, View root, int localFieldCount
        , LinearLayout container
        , ImageView brandLogo
        , CircleProgressBar dismissProgress
        , AppCompatButton endSurveyButton
        , AppCompatButton exploreSurveysButton
        , AppCompatTextView descriptionText
        , RelativeLayout bottomParent
        , AppCompatButton registerOrLoginButton
        , LinearLayout thankYouBottom
        , ScrollView scrollView
        , AppCompatTextView titleText
        ) {
        // localFieldCount is passed straight to ViewDataBinding; the shown subclass passes zero
        // because it observes no fields.
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.brandLogo = brandLogo;
        this.dismissProgress = dismissProgress;
        this.endSurveyButton = endSurveyButton;
        this.exploreSurveysButton = exploreSurveysButton;
        this.descriptionText = descriptionText;
        this.bottomParent = bottomParent;
        this.registerOrLoginButton = registerOrLoginButton;
        this.thankYouBottom = thankYouBottom;
        // scrollView may be null, as the shown subclass passes null, so check it before use.
        this.scrollView = scrollView;
        this.titleText = titleText;
    }
}
