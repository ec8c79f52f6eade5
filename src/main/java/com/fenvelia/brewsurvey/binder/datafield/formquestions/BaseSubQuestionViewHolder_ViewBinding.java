/*
 * Fills and clears BaseSubQuestionViewHolder's header view. The constructor looks the header up by
 * id in the source view and assigns it. unbind drops both the target reference and the field, so
 * the holder no longer keeps the view.
 */
package com.fenvelia.brewsurvey.binder.datafield.formquestions;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvelia.brewsurvey.R;
import com.fenvelia.brewsurvey.ui.widget.SubQuestionHeaderView;

public class BaseSubQuestionViewHolder_ViewBinding implements Unbinder {
    public BaseSubQuestionViewHolder target;

    public BaseSubQuestionViewHolder_ViewBinding(BaseSubQuestionViewHolder target, View source) {
        this.target = target;

        target.questionHeaderView = Utils.findRequiredViewAsType(source, R.id.sub_question_header_view, "field 'questionHeaderView'", SubQuestionHeaderView.class);
    }

    @Override
    public void unbind() {
        BaseSubQuestionViewHolder target = this.target;
        // A second unbind throws, because target was set to null by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.questionHeaderView = null;
    }
}
