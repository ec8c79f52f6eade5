/*
 * Connects a contact-phone layout, a LinearLayout root around two MaterialEditText fields, to five
 * survey variables. Each setter stores its value, ORs one bit into dirtyFlags, announces the
 * variable id and asks for a rebind. executeBindings later takes and clears the flags under the
 * object lock. It then calls ContactPhoneBindingAdapter only for the fields whose inputs changed:
 * the phone field depends on all five variables, and the feedback text field on every one except
 * the country.
 */
package com.fenvelia.brewsurvey.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenvelia.brewsurvey.binder.datafield.formquestions.ContactPhoneBindingAdapter;
import com.fenvelia.brewsurvey.database.entity.FeedbackAnswer;
import com.fenvelia.brewsurvey.database.entity.SubQuestion;
import com.fenvelia.brewsurvey.ui.countrycode.Country;
import com.fenvelia.brewsurvey.ui.survey.UserInputListener;
import com.rengwuxian.materialedittext.MaterialEditText;

import java.util.LinkedHashMap;
import java.util.List;

public class LayoutContactPhoneBindingImpl extends LayoutContactPhoneBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray viewsWithIds;

    static {
        includedLayouts = null;
        viewsWithIds = null;
    }

    // views
    @NonNull
    public final LinearLayout rootLayout;

    /**
     * Bits for variables changed since the last pass: 0x1 feedbackAnswers, 0x2 subQuestion, 0x4
     * listener, 0x8 country, 0x10 labels and 0x20 a full invalidation. It starts at -1 with every
     * bit set, and the constructor's invalidateAll replaces that with 0x20. The setters,
     * executeBindings, hasPendingBindings and invalidateAll touch it only inside synchronized
     * (this).
     */
    public long dirtyFlags = -1L;

    public LayoutContactPhoneBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 is the number of slots mapBindings fills. Slot 0 is the root layout, and slots 1
        // and 2 are the two edit texts the other constructor casts.
        this(
                bindingComponent,
                root,
                mapBindings(bindingComponent, root, 3, includedLayouts, viewsWithIds)
        );
    }

    public LayoutContactPhoneBindingImpl(
            @Nullable DataBindingComponent bindingComponent,
            @NonNull View root,
            @Nullable Object[] bindings
    ) {
        super(
                bindingComponent,
                root,
                0,
                (MaterialEditText) bindings[1],
                (MaterialEditText) bindings[2]
        );

        // setup initial values
        this.phoneEdit.setTag(null);
        this.textEdit.setTag(null);

        // root layout
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);

        // The root view is tagged with this binding first, and then invalidateAll marks everything
        // dirty, so the first pass runs both adapter calls.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Dispatches on the numeric variable id: 7 feedbackAnswers, 14 subQuestion, 9 listener, 5
        // country and 4 labels. Any other id returns false and stores nothing. A value of the
        // wrong class throws ClassCastException at the cast.
        if (7 == variableId) {
            setFeedbackAnswers((LinkedHashMap<Long, List<FeedbackAnswer>>) variable);
        } else if (14 == variableId) {
            setSubQuestion((SubQuestion) variable);
        } else if (9 == variableId) {
            setListener((UserInputListener) variable);
        } else if (5 == variableId) {
            setCountry((Country) variable);
        } else if (4 == variableId) {
            setLabels((LinkedHashMap<Long, String>) variable);
        } else {
            return false;
        }

        return true;
    }

    public void setLabels(@Nullable LinkedHashMap<Long, String> labels) {
        this.labels = labels;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(4);

        super.requestRebind();
    }

    /**
     * Country owns bit 0x8, which only the phone field's mask contains. Changing the country alone
     * therefore never rebinds the feedback text field.
     */
    public void setCountry(@Nullable Country country) {
        this.country = country;
        synchronized (this) {
            dirtyFlags |= 8L;
        }
        notifyPropertyChanged(5);

        super.requestRebind();
    }

    public void setFeedbackAnswers(@Nullable LinkedHashMap<Long, List<FeedbackAnswer>> feedbackAnswers) {
        this.feedbackAnswers = feedbackAnswers;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);

        super.requestRebind();
    }

    public void setListener(@Nullable UserInputListener listener) {
        this.listener = listener;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(9);

        super.requestRebind();
    }

    public void setSubQuestion(@Nullable SubQuestion subQuestion) {
        this.subQuestion = subQuestion;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);

        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        // The flags are copied and zeroed in one locked step. A setter that runs while the
        // adapters work then sets its bit for the next pass instead of having it wiped.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        ///////////////////////////////////
        // region Reading variable values
        ///////////////////////////////////

        final LinkedHashMap<Long, List<FeedbackAnswer>> feedbackAnswers = this.feedbackAnswers;
        final SubQuestion subQuestion = this.subQuestion;
        final UserInputListener listener = this.listener;
        final Country country = this.country;
        final LinkedHashMap<Long, String> labels = this.labels;

        // endregion

        if ((dirtyFlags & 0x3fL) != 0L) {
            // 0x3f covers all six bits. After setCountry alone the flags are 0x8, and 0x8 & 0x3f
            // is nonzero, so the phone field is bound again with all five current values.
            ContactPhoneBindingAdapter.bindPhoneInput(phoneEdit, subQuestion, labels, country, feedbackAnswers, listener);
        }
        // 0x37 is 0x3f without 0x8. With flags 0x8 the result is 0 and this call is skipped, while
        // flags 0x10 from setLabels pass both tests.
        if ((dirtyFlags & 0x37L) != 0L) {
            ContactPhoneBindingAdapter.bindPhoneFeedback(textEdit, subQuestion, labels, feedbackAnswers, listener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment, not OR: the single 0x20 bit lies inside both masks, so the next
            // pass runs both adapter calls whatever was pending.
            dirtyFlags = 0x20L;
        }

        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }
}
