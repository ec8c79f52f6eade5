/*
 * Binds a sample survey, its theme and a selection state to one list row card. The setters for the
 * survey (bit 0x2), theme (0x4) and selection (0x8) each record a bit and request a rebind.
 * invalidateAll sets 0x10, and a change reported on local field 0 sets 0x1. executeBindings clears
 * the flags under the lock and tests masks that combine each input's bit with 0x10, so a full
 * refresh runs every step. The survey drives the card click, subtitle text, title and logo, the
 * theme drives the logo and both images, and the selection only controls subtitle visibility.
 */
package com.fenvelia.brewsurvey.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.fenvelia.brewsurvey.database.entity.Survey;
import com.fenvelia.brewsurvey.database.entity.Theme;
import com.fenvelia.brewsurvey.database.nonentity.CompositeSurvey;
import com.fenvelia.brewsurvey.ui.surveylist.SurveyListBindingAdapter;

/** Binding implementation for one item in the sample-survey list. */
public class SampleSurveyListItemBindingImpl extends SampleSurveyListItemBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
    public long mDirtyFlags = -1L;

    public SampleSurveyListItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Maps six views by index: 0 card, 1 accent image, 2 background image, 3 logo, 4 title and
        // 5 subtitle.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public SampleSurveyListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 reserves slot 0, which onFieldChange treats as the list
        // adapter.
        super(bindingComponent, root, 1
            , (androidx.cardview.widget.CardView) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            );
        this.cardView.setTag(null);
        this.subtitleText.setTag(null);
        this.logoImage.setTag(null);
        this.titleText.setTag(null);
        this.backgroundImage.setTag(null);
        this.accentImage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (3 == variableId) {
            setCompositeSurvey((com.fenvelia.brewsurvey.database.nonentity.CompositeSurvey) variable);
        }
        else if (18 == variableId) {
            setTheme((com.fenvelia.brewsurvey.database.entity.Theme) variable);
        }
        else if (19 == variableId) {
            setSelected((Boolean) variable);
        }
        else if (16 == variableId) {
            setSurveyListBindingAdapter((com.fenvelia.brewsurvey.ui.surveylist.SurveyListBindingAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCompositeSurvey(com.fenvelia.brewsurvey.database.nonentity.CompositeSurvey CompositeSurvey) {
        this.compositeSurvey = CompositeSurvey;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public void setSurveyListBindingAdapter(com.fenvelia.brewsurvey.ui.surveylist.SurveyListBindingAdapter SurveyListBindingAdapter) {
        // Unlike the other setters, this one sets no dirty bit and requests no rebind.
        // executeBindings never reads the field, so storing a new adapter by itself changes no
        // view.
        this.surveyListBindingAdapter = SurveyListBindingAdapter;
    }
    public void setTheme(com.fenvelia.brewsurvey.database.entity.Theme Theme) {
        this.theme = Theme;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    public void setSelected(Boolean Selected) {
        this.selected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CompositeSurvey compositeSurvey = this.compositeSurvey;
        Theme theme = this.theme;
        Boolean selected = this.selected;
        Survey compositeSurveySurvey = null;
        String compositeSurveySurveyStartScreenTitle = null;
        int subtitleVisibility = 0;

        // The 0x16 mask covers the survey, theme and full-refresh bits, because the logo step
        // needs the survey even when only the theme changed. A null compositeSurvey leaves the
        // survey null.
        if ((dirtyFlags & 0x16L) != 0) {

                if (compositeSurvey != null) {
                    // read compositeSurvey.survey
                    compositeSurveySurvey = compositeSurvey.getSurvey();
                }
            
            // The title is read only on a survey change or a full refresh (0x12). After a
            // theme-only change it stays null, but the title step shares the 0x12 test, so that
            // null is never applied.
            if ((dirtyFlags & 0x12L) != 0 && compositeSurveySurvey != null) {

                    // read compositeSurvey.survey.startScreenTitle
                    compositeSurveySurveyStartScreenTitle = compositeSurveySurvey.getStartScreenTitle();
            }
        }
        if ((dirtyFlags & 0x18L) != 0) {
                // safeUnbox turns a null Boolean into false, so an unset selection hides the
                // subtitle. For example, a null selection gives false and GONE, while true keeps
                // the visibility at 0, which is View.VISIBLE.
                boolean selectedValue = ViewDataBinding.safeUnbox(selected);
                dirtyFlags |= selectedValue ? 0x40L : 0x20L;
                // the subtitle is hidden unless the row is selected
                if (!selectedValue) {
                    subtitleVisibility = View.GONE;
                }
        }

        if ((dirtyFlags & 0x12L) != 0) {
                // The card click, subtitle text and title all come from the survey, so they are
                // refreshed together; with no survey, each receives null.
                SurveyListBindingAdapter.bindCardClick(this.cardView, compositeSurvey);
                SurveyListBindingAdapter.setLastUsedText(this.subtitleText, compositeSurveySurvey);
                TextViewBindingAdapter.setText(this.titleText, compositeSurveySurveyStartScreenTitle);
        }
        if ((dirtyFlags & 0x18L) != 0) {
                this.subtitleText.setVisibility(subtitleVisibility);
        }
        if ((dirtyFlags & 0x16L) != 0) {
                // The logo needs both the survey and the theme, which is why this step uses the
                // combined 0x16 mask.
                SurveyListBindingAdapter.loadLogo(this.logoImage, compositeSurveySurvey, theme);
        }
        // This step depends only on the theme: applyTextOverlay styles backgroundImage and
        // applyBackground styles accentImage.
        if ((dirtyFlags & 0x14L) != 0) {
                SurveyListBindingAdapter.applyTextOverlay(this.backgroundImage, theme);
                SurveyListBindingAdapter.applyBackground(this.accentImage, theme);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is observed; any other id is ignored and returns false.
        switch (localFieldId) {
            case 0 :
                return onAdapterChanged((com.fenvelia.brewsurvey.ui.surveylist.SurveyListBindingAdapter) object, fieldId);
        }
        return false;
    }
    public final boolean onAdapterChanged(com.fenvelia.brewsurvey.ui.surveylist.SurveyListBindingAdapter object, int fieldId) {
        // Field id 0 sets bit 0x1 and returns true to report the binding as dirty; any other field
        // id returns false.
        switch (fieldId) {
            case 0 : {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
}
