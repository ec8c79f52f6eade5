/*
 * Binds one survey list card: title and last-used text from the survey, logo from the survey and
 * theme, theme icon and badge from the theme, and the visibility of the info text from the visible
 * flag. Each setter stores its variable, ORs one bit into mDirtyFlags and requests a rebind.
 * executeBindings takes and clears the flags under the lock and runs only the blocks whose masks
 * match. Bits are 0x2 survey, 0x4 theme, 0x8 visible and 0x10 full rebind, and every mask includes
 * 0x10, so invalidateAll refreshes everything.
 */
package com.fenvelia.brewsurvey.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public class UserSurveyListItemBindingImpl extends UserSurveyListItemBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no plain view ids registered, every view is found by its layout tag, which fills
        // slots 0 to 5 of a six-slot array.
        sViewsWithIds = null;
    }

    public UserSurveyListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public UserSurveyListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 reserves slot 0 for the adapter, the only object whose
        // changes onFieldChange handles.
        super(bindingComponent, root, 1
            , (androidx.cardview.widget.CardView) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            );
        // Clears the layout tags that mapBindings used, now that the views are held in the fields.
        this.card.setTag(null);
        this.surveyInfo.setTag(null);
        this.thumbnail.setTag(null);
        this.title.setTag(null);
        this.themeIcon.setTag(null);
        this.themeBadge.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is part of every mask in executeBindings, so this one bit forces a complete
                // refresh on the next pass.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Variable ids: 3 survey, 18 theme, 19 visible, 16 adapter. Any other id returns false,
        // and a value of the wrong type fails its cast.
        if (3 == variableId) {
            setSurvey((com.fenvelia.brewsurvey.database.nonentity.CompositeSurvey) variable);
        }
        else if (18 == variableId) {
            setTheme((com.fenvelia.brewsurvey.database.entity.Theme) variable);
        }
        else if (19 == variableId) {
            setVisible((java.lang.Boolean) variable);
        }
        else if (16 == variableId) {
            setAdapter((com.fenvelia.brewsurvey.ui.surveylist.SurveyListBindingAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSurvey(com.fenvelia.brewsurvey.database.nonentity.CompositeSurvey Survey) {
        this.mSurvey = Survey;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public void setAdapter(com.fenvelia.brewsurvey.ui.surveylist.SurveyListBindingAdapter Adapter) {
        // Only stores the reference; unlike the other setters it sets no dirty bit and schedules
        // no rebind.
        this.mAdapter = Adapter;
    }
    public void setTheme(com.fenvelia.brewsurvey.database.entity.Theme Theme) {
        this.mTheme = Theme;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    public void setVisible(java.lang.Boolean Visible) {
        this.mVisible = Visible;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the adapter, is handled; any other id returns false.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeAdapter((com.fenvelia.brewsurvey.ui.surveylist.SurveyListBindingAdapter) object, fieldId);
    }
    public final boolean onChangeAdapter(com.fenvelia.brewsurvey.ui.surveylist.SurveyListBindingAdapter Adapter, int fieldId) {
        // fieldId 0 means the whole object changed; that sets bit 0x1 and returns true, while a
        // change to one property returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                    return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes a copy of the flags and clears them under the lock, so a setter that runs
            // during this pass leaves its bit for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.fenvelia.brewsurvey.database.nonentity.CompositeSurvey survey = mSurvey;
        com.fenvelia.brewsurvey.database.entity.Theme theme = mTheme;
        java.lang.String surveySurveyStartScreenTitle = null;
        java.lang.Boolean visible = mVisible;
        com.fenvelia.brewsurvey.database.entity.Survey surveySurvey = null;

        // 0x16 covers survey, theme or full rebind. The inner survey is read here even on a
        // theme-only change, because loadLogo needs it.
        if ((dirtyFlags & 0x16L) != 0) {



            if (survey != null) {
                // read survey.survey
                surveySurvey = survey.getSurvey();
            }
        // 0x12 narrows the title read to survey changes and full rebinds.
        if ((dirtyFlags & 0x12L) != 0) {

                if (surveySurvey != null) {
                    // read survey.survey.startScreenTitle
                    surveySurveyStartScreenTitle = surveySurvey.getStartScreenTitle();
                }
        }
        }
        boolean visibleBoolean = false;
        int visibleViewGONEViewVISIBLE = 0;

        // safeUnbox turns a null Boolean into false, so an unset visible flag hides the info text
        // with GONE rather than throwing.
        if ((dirtyFlags & 0x18L) != 0) {

                // read visible
                visibleBoolean = safeUnbox(visible);
            if((dirtyFlags & 0x18L) != 0) {
                if(visibleBoolean) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read visible ? View.VISIBLE : View.GONE
                visibleViewGONEViewVISIBLE = ((visibleBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Example: setTheme alone leaves flags at 0x4. This block is skipped, so the card click,
        // title and last-used text keep their old bindings, while the 0x16 logo block and the 0x14
        // theme block both run.
        if ((dirtyFlags & 0x12L) != 0) {

            com.fenvelia.brewsurvey.ui.surveylist.SurveyListBindingAdapter.bindCardClick(this.card, survey);
            com.fenvelia.brewsurvey.ui.surveylist.SurveyListBindingAdapter.setLastUsedText(this.surveyInfo, surveySurvey);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, surveySurveyStartScreenTitle);
        }
        // setVisible(false) gives 0x8, which passes only this mask and the visibility read above,
        // so surveyInfo becomes GONE and nothing else is rebound.
        if ((dirtyFlags & 0x18L) != 0) {

            this.surveyInfo.setVisibility(visibleViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x16L) != 0) {

            com.fenvelia.brewsurvey.ui.surveylist.SurveyListBindingAdapter.loadLogo(this.thumbnail, surveySurvey, theme);
        }
        // Runs on theme changes and full rebinds; a null theme is passed through to
        // applyTextOverlay and applyBackground unchanged.
        if ((dirtyFlags & 0x14L) != 0) {

            com.fenvelia.brewsurvey.ui.surveylist.SurveyListBindingAdapter.applyTextOverlay(this.themeIcon, theme);
            com.fenvelia.brewsurvey.ui.surveylist.SurveyListBindingAdapter.applyBackground(this.themeBadge, theme);
        }
    }
    // dirty flags: 0x1 adapter, 0x2 survey, 0x4 theme, 0x8 visible, 0x10 full rebind
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
