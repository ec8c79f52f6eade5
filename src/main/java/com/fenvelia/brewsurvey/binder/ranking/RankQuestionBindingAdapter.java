/*
 * Data-binding adapters that style one row of a ranking list. Each reads its AcceptableAnswer's
 * ranked flag and an optional rankReset flag. Ranked rows get the brand's navigation styling,
 * unranked rows get default or active styling, and rankReset replaces the choice text with a fixed
 * message and changes which parts are shown.
 */
package com.fenvelia.brewsurvey.binder.ranking;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.BindingAdapter;

import com.fenvelia.brewsurvey.R;
import com.fenvelia.brewsurvey.database.entity.AcceptableAnswer;
import com.fenvelia.brewsurvey.sdk.managers.BrandManager;
import com.fenvelia.brewsurvey.sdk.utils.CommonSurveyHelper;

public class RankQuestionBindingAdapter {
    @BindingAdapter("setRankedBackground")
    public static void setRankedBackground(RelativeLayout v, AcceptableAnswer answer) {
        if (answer.isRanked())
            BrandManager.getInstance().setNavigationBackgroundParameters(v, true);
        else
            v.setBackgroundColor(0);
    }

    /**
     * With requireAll false, a layout may leave out rankReset; data binding then passes false, so
     * the choice text is shown.
     */
    @BindingAdapter(value = {"bindRankText", "rankReset"}, requireAll = false)
    public static void bindRankText(AppCompatTextView v,
                                    AcceptableAnswer answer,
                                    boolean isReset) {
        if (answer.isRanked())
            BrandManager.getInstance().setNavigationActiveTextParameters(v);
        else
            CommonSurveyHelper.getInstance().styleTextView(v);

        v.setText(isReset ? v.getContext().getString(R.string.rank_swap_message) : answer.getChoice());
    }

    @BindingAdapter(value = {"bindRankNumber", "rankReset"}, requireAll = false)
    public static void bindRankNumber(AppCompatTextView v,
                                      AcceptableAnswer answer,
                                      boolean isReset) {
        // The rank number appears only on a ranked row that is not in reset; for example, rank
        // order 2 is formatted through rank_number.
        if (answer.isRanked() && !isReset) {
            v.setVisibility(View.VISIBLE);
            BrandManager.getInstance().setNavigationActiveTextParameters(v);
            v.setText(v.getContext().getString(R.string.rank_number, answer.getRankOrder()));
        } else {
            v.setVisibility(View.GONE);
        }
    }

    @BindingAdapter(value = {"bindRankImage", "rankReset"}, requireAll = false)
    public static void bindRankImage(ImageView v,
                                    AcceptableAnswer answer,
                                    boolean isReset) {
        // There are three cases: ranked and reset shows the navigation-styled image, unranked
        // shows the active-styled image, and ranked without reset hides the image.
        if (answer.isRanked() && isReset) {
            v.setVisibility(View.VISIBLE);
            BrandManager.getInstance().setNavigationActiveImageViewParameters(v);
        } else if (!answer.isRanked()) {
            v.setVisibility(View.VISIBLE);
            BrandManager.getInstance().setActiveImageViewParameters(v);
        } else {
            v.setVisibility(View.GONE);
        }
    }
}
