/*
 * Extends the base view binding so that the super constructor binds the header view; this
 * constructor then looks up the email field by id. unbind clears the email field first, then lets
 * super.unbind clear the header and its own target.
 */
package com.fenvelia.brewsurvey.binder.datafield.formquestions;

import android.view.View;

import butterknife.internal.Utils;

import com.fenvelia.brewsurvey.R;
import com.rengwuxian.materialedittext.MaterialEditText;

public class ContactEmailBinder$ViewHolder_ViewBinding extends BaseSubQuestionViewHolder_ViewBinding {
    public ContactEmailBinder.ViewHolder target;

    public ContactEmailBinder$ViewHolder_ViewBinding(ContactEmailBinder.ViewHolder target, View source) {
        super(target, source);

        this.target = target;

        target.emailEditText = Utils.findRequiredViewAsType(source, R.id.contact_email_edittext, "field 'emailEditText'", MaterialEditText.class);
    }

    @Override
    public void unbind() {
        ContactEmailBinder.ViewHolder target = this.target;
        // Unbinding twice throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.emailEditText = null;

        super.unbind();
    }
}
