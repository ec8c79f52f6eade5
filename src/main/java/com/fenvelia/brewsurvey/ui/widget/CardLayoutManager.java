/*
 * A linear RecyclerView layout manager that refuses scrolling on both axes, so the list stays
 * where the layout places it.
 */
package com.fenvelia.brewsurvey.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;

public class CardLayoutManager extends LinearLayoutManager {
    /**
     * layout and largest go to LinearLayoutManager as its orientation and reverse-layout flag.
     */
    public CardLayoutManager(Context context, int layout, boolean largest) {
        super(context, layout, largest);
    }

    public CardLayoutManager(Context context, AttributeSet attributeSet, int layout, int style){
        super(context, attributeSet, layout, style);
    }

    @Override
    public boolean canScrollHorizontally() {
        return false;
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
