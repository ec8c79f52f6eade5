/*
 * Binds one emoticon answer row. Each setter stores its variable, raises a dirty bit and asks for
 * a rebind; executeBindings later reads and clears the bits to pick which radio button updates to
 * run. A new answer, or a full rebind, updates the tag, text and checked state, while the adapter
 * and the answer together drive the click listener. Setters and the binding pass share the flag
 * word, so every read or write of it happens under the instance lock.
 */
package com.fenvelia.brewsurvey.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenvelia.brewsurvey.binder.emoticon.EmoticonBindingAdapter;
import com.fenvelia.brewsurvey.database.entity.AcceptableAnswer;

import me.drakeet.multitype.MultiTypeAdapter;

public class EmoticonRowLayoutBindingImpl extends EmoticonRowLayoutBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Collects the two tagged views of the inflated row into an array, index 0 the root layout and
     * index 1 the radio button, then passes it to the array constructor.
     */
    public EmoticonRowLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    /**
     * Passes zero observed fields because no variable is watched for changes; updates arrive only
     * through the setters.
     */
    public EmoticonRowLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[0]
            , (AppCompatRadioButton) bindings[1]
            );
        // Clears the tags that were used to locate the views.
        this.rowLayout.setTag(null);
        this.radioButton.setTag(null);
        setRootTag(root);
        // Schedules the first pass so the row is bound even if no setter is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the word with only the full-rebind bit 0x8, which falls inside both
                // masks tested in executeBindings, so every view update runs on the next pass.
                mDirtyFlags = 0x8L;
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

    /**
     * Routes a variable by id to its setter; an unmatched id returns false and leaves state
     * unchanged.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (6 == variableId) {
            setBindingAdapter((EmoticonBindingAdapter) variable);
        }
        else if (2 == variableId) {
            setAdapter((MultiTypeAdapter) variable);
        }
        else if (1 == variableId) {
            setAnswer((AcceptableAnswer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x4 lies in both masks 0xc and 0xe, so a new answer reruns the tag, text, checked state
     * and click listener binding.
     */
    public void setAnswer(AcceptableAnswer Answer) {
        this.mAnswer = Answer;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    /**
     * Bit 0x2 lies only in mask 0xe, so a new adapter reruns just the click listener; for example,
     * flags 0x2 give 0x2 & 0xc = 0 and the tag and text block is skipped.
     */
    public void setAdapter(MultiTypeAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public void setBindingAdapter(EmoticonBindingAdapter BindingAdapter) {
        this.mBindingAdapter = BindingAdapter;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the flags in one locked step, so a setter that runs during this pass
        // keeps its bit for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        final MultiTypeAdapter adapter = mAdapter;
        final AcceptableAnswer answer = mAnswer;
        // Stays 0 when the answer is null, so the tag then holds 0.
        long answerId = 0L;

        // The id is read only when the answer bit or the full-rebind bit is set, which is the same
        // case in which the tag is written below.
        if ((dirtyFlags & 0xeL) != 0 && (dirtyFlags & 0xcL) != 0 && answer != null) {
            answerId = answer.getId();
        }
        if ((dirtyFlags & 0xcL) != 0) {
                this.radioButton.setTag(answerId);
                EmoticonBindingAdapter.bindEmoticonText(this.radioButton, answer);
                EmoticonBindingAdapter.updateCheckedState(this.radioButton, answer);
        }
        // Mask 0xe covers the adapter, answer and full-rebind bits.
        if ((dirtyFlags & 0xeL) != 0) {
                EmoticonBindingAdapter.bindClickListener(this.radioButton, answer, adapter);
        }
    }
    // dirty flag bits: 0x2 adapter, 0x4 answer, 0x8 full rebind
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
