package com.fenvelia.brewsurvey.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.databinding.ViewDataBinding;

import com.fenvelia.brewsurvey.binder.singlechoice.SingleChoiceBindingAdapter;
import com.fenvelia.brewsurvey.database.entity.AcceptableAnswer;
import com.fenvelia.brewsurvey.database.nonentity.QuestionWithAnswers;
import com.rengwuxian.materialedittext.MaterialEditText;

import me.drakeet.multitype.MultiTypeAdapter;

/** Bindings for one single-choice answer row. */
public abstract class SinglechoiceRowLayoutBinding extends ViewDataBinding {

    /** The root layout of the row. */
    public final RelativeLayout rowLayout;
    /** The text field attached to this answer. */
    public final MaterialEditText editText;
    /** The radio button for this answer. */
    public final AppCompatRadioButton radioButton;

    /** The question and available answers. */
    public QuestionWithAnswers questionWithAnswers;

    /** The single-choice binding adapter. */
    public SingleChoiceBindingAdapter singleChoiceBindingAdapter;

    /** The list adapter passed to the option binding. */
    public MultiTypeAdapter multiTypeAdapter;

    /** The acceptable answer represented by this row. */
    public AcceptableAnswer acceptableAnswer;

    /**
     * Views arrive in this fixed order from the subclass and are kept final; the shown subclass
     * passes zero for localFieldCount because it observes no fields.
     */
    public SinglechoiceRowLayoutBinding(Object bindingComponent, View root, int localFieldCount
        , RelativeLayout rowLayout
        , MaterialEditText editText
        , AppCompatRadioButton radioButton
        ) {
        // The super call must come first, so the view fields are assigned only after
        // ViewDataBinding is set up.
        super(bindingComponent, root, localFieldCount);
        this.rowLayout = rowLayout;
        this.editText = editText;
        this.radioButton = radioButton;
    }
}
