/*
 * Extends the base view binding so that the super constructor binds the header view first; this
 * constructor then looks up the date field. unbind clears the date field before calling
 * super.unbind, which clears the header and the base target.
 */
package com.fenvelia.brewsurvey.binder.datafield.formquestions;

import android.view.View;

import butterknife.internal.Utils;

import com.fenvelia.brewsurvey.R;
import com.rengwuxian.materialedittext.MaterialEditText;

public class ContactDateBinder$ViewHolder_ViewBinding extends BaseSubQuestionViewHolder_ViewBinding {
    public ContactDateBinder.ViewHolder target;

    public ContactDateBinder$ViewHolder_ViewBinding(ContactDateBinder.ViewHolder target, View source) {
        super(target, source);

        this.target = target;

        target.dateEditText = Utils.findRequiredViewAsType(source, R.id.contact_date, "field 'dateEditText'", MaterialEditText.class);
    }

    @Override
    public void unbind() {
        ContactDateBinder.ViewHolder target = this.target;
        // A repeat unbind throws here, before reaching the base class.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.dateEditText = null;

        super.unbind();
    }
}
