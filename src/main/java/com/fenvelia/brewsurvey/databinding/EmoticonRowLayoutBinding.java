/*
 * Declares the binding for one emoticon answer row: a root layout holding a single radio button,
 * plus the adapter, answer and binding-adapter variables that the concrete subclass reads when it
 * binds the row.
 */
package com.fenvelia.brewsurvey.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.databinding.ViewDataBinding;

import com.fenvelia.brewsurvey.binder.emoticon.EmoticonBindingAdapter;
import com.fenvelia.brewsurvey.database.entity.AcceptableAnswer;

import me.drakeet.multitype.MultiTypeAdapter;

public abstract class EmoticonRowLayoutBinding extends ViewDataBinding {
  public final RelativeLayout rowLayout;

  public final AppCompatRadioButton radioButton;

  /**
   * Assigned through the subclass setters, which also mark the row for rebinding.
   */
  public MultiTypeAdapter mAdapter;

  public AcceptableAnswer mAnswer;

  public EmoticonBindingAdapter mBindingAdapter;

  /**
   * The two views are passed in already resolved from the inflated layout and stay fixed, since
   * both fields are final.
   */
  public EmoticonRowLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rowLayout, AppCompatRadioButton radioButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rowLayout = rowLayout;
    this.radioButton = radioButton;
  }
}
