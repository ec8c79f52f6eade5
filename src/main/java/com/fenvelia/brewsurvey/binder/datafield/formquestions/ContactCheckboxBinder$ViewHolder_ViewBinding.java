/*
 * Looks up the contact checkbox by id in the row view and assigns it to the holder's
 * contactCheckbox field. unbind clears that field and the target reference, so the holder no
 * longer keeps the view.
 */
package com.fenvelia.brewsurvey.binder.datafield.formquestions;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvelia.brewsurvey.R;

public class ContactCheckboxBinder$ViewHolder_ViewBinding implements Unbinder {
    public ContactCheckboxBinder.ViewHolder target;

    public ContactCheckboxBinder$ViewHolder_ViewBinding(ContactCheckboxBinder.ViewHolder target, View source) {
        this.target = target;

        target.contactCheckbox = Utils.findRequiredViewAsType(source, R.id.contact_checkbox, "field 'contactCheckbox'", AppCompatCheckBox.class);
    }

    @Override
    public void unbind() {
        ContactCheckboxBinder.ViewHolder target = this.target;
        // Calling unbind twice throws, since target is set to null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.contactCheckbox = null;
    }
}
