/*
 * Abstract holder for a rank-row layout. It has five views supplied by the subclass constructor
 * and two variables, an acceptable answer and its selection state. Both setters are abstract, so
 * the subclass decides how a change reaches the views.
 */
package com.fenvelia.brewsurvey.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.fenvelia.brewsurvey.database.entity.AcceptableAnswer;

public abstract class LayoutRankRowBinding extends ViewDataBinding {

    // bound views
    @NonNull
    public final AppCompatTextView labelView;
    @NonNull
    public final AppCompatTextView valueView;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final RelativeLayout contentLayout;
    @NonNull
    public final ImageView checkIcon;

    // variables
    public AcceptableAnswer mAnswer;
    /**
     * A boxed Boolean, so it can be null as well as true or false.
     */
    @Nullable
    public Boolean mSelected;

    public LayoutRankRowBinding(
            @Nullable Object bindingComponent,
            @NonNull View view,
            int bindingViewsCount,
            @NonNull AppCompatTextView labelView,
            @NonNull AppCompatTextView valueView,
            @NonNull ConstraintLayout container,
            @NonNull RelativeLayout contentLayout,
            @NonNull ImageView checkIcon
    ) {
        super(bindingComponent, view, bindingViewsCount);

        // set bound views
        this.labelView = labelView;
        this.valueView = valueView;
        this.container = container;
        this.contentLayout = contentLayout;
        this.checkIcon = checkIcon;
    }

    /**
     * Abstract, so whether a new answer marks anything dirty or triggers a rebind depends on the
     * subclass.
     */
    public abstract void setAnswer(@Nullable AcceptableAnswer answer);

    public abstract void setSelected(@Nullable Boolean selected);
}
