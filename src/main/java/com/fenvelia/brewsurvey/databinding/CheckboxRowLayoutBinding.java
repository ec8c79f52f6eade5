/*
 * Declares the handles of one checkbox answer row: the row container, its check box and a text
 * input. It also holds the three variables the subclass binds: a MaterialEditText reference, an
 * input listener and the acceptable answer. These variable fields stay null until the subclass
 * setters fill them.
 */
package com.fenvelia.brewsurvey.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.ViewDataBinding;

import com.fenvelia.brewsurvey.database.entity.AcceptableAnswer;
import com.fenvelia.brewsurvey.ui.survey.UserInputListener;
import com.rengwuxian.materialedittext.MaterialEditText;

public abstract class CheckboxRowLayoutBinding extends
    ViewDataBinding {
  public final RelativeLayout rowLayout;

  public final MaterialEditText answerInput;

  public final AppCompatCheckBox checkBox;

  public MaterialEditText mInputText;

  public UserInputListener mInputListener;

  public AcceptableAnswer mAcceptableAnswer;

  public CheckboxRowLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rowLayout, MaterialEditText answerInput, AppCompatCheckBox checkBox) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rowLayout = rowLayout;
    this.answerInput = answerInput;
    this.checkBox = checkBox;
  }
}
