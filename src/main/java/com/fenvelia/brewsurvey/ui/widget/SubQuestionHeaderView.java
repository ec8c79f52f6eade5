/*
 * A header for a sub-question. It inflates its title layout into itself, binds and styles the
 * title view, and hands the sub-question to the data binding to fill the layout. The alignment of
 * the title text can be set separately through setTitleGravity.
 */
package com.fenvelia.brewsurvey.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenvelia.brewsurvey.R;
import com.fenvelia.brewsurvey.database.entity.SubQuestion;
import com.fenvelia.brewsurvey.databinding.LayoutSubQuestionTitleBinding;
import com.fenvelia.brewsurvey.sdk.utils.CommonSurveyHelper;

public class SubQuestionHeaderView extends RelativeLayout {

    @BindView(R.id.sub_question_header_title)
    public AppCompatTextView questionTitle;

    public final LayoutSubQuestionTitleBinding binding;
    public SubQuestion subQuestion;

    public SubQuestionHeaderView(Context context) {
        this(context, null);
    }

    public SubQuestionHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater mInflater = LayoutInflater.from(context);
        binding = DataBindingUtil.inflate(mInflater, R.layout.layout_sub_question_title, this,
                true);
        // Binding runs right after inflation, so questionTitle is non-null when the style is
        // applied.
        ButterKnife.bind(this, binding.getRoot());

        CommonSurveyHelper.getInstance().styleTextView(questionTitle);
    }

    public void setSubQuestion(SubQuestion subQuestion) {
        this.subQuestion = subQuestion;
        // The field keeps the sub-question for later reads, while passing it to the binding drives
        // the layout's bound expressions.
        binding.setSubQuestion(subQuestion);
    }

    public void setTitleGravity(int gravity){
        questionTitle.setGravity(gravity);
    }
}
