/*
 * A NestedScrollView that keeps focus out of its children: getFocusables always returns an empty
 * list, and onRequestFocusInDescendants reports success without passing focus to any child.
 */
package com.fenvelia.brewsurvey.utils;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.widget.NestedScrollView;

import java.util.ArrayList;

public class CustomScrollView extends NestedScrollView {
    public CustomScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public ArrayList<View> getFocusables(int direction) {
        // A new empty list on each call, so focus search finds nothing to focus inside this view.
        return new ArrayList<>();
    }

    @Override
    public boolean onRequestFocusInDescendants(int direction, Rect previouslyFocusedRect) {
        // Returning true tells the caller that focus was taken, so no child is asked to take it.
        return true;
    }

    public CustomScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomScrollView(Context context) {
        super(context);
    }
}
