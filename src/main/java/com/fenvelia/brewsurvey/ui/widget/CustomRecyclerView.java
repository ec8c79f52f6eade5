/*
 * A RecyclerView whose horizontal scrolling can be turned off through scrollEnabled, and which
 * blocks touch on its host activity from each press until shortly after release. While scrolling
 * is off, it reports no horizontal scrolling, returns a scroll range of zero and never intercepts
 * touches, so child views still receive taps.
 */
package com.fenvelia.brewsurvey.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvelia.brewsurvey.utils.Ui;

public class CustomRecyclerView extends RecyclerView{
    /**
     * This is read on every touch and scroll query, so changing it takes effect on the next event
     * without a new layout.
     */
    public boolean scrollEnabled = true;
    public CustomRecyclerView(Context context) {
        super(context);
    }

    public CustomRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * The view's context must be an Activity, or this cast and the one in dispatchTouchEvent
     * throw.
     */
    private void restoreUi(){
        Ui.enableTouchEvents((Activity)getContext());
    }

    public boolean isScrollEnabled() {
        return scrollEnabled;
    }

    @Override
    public boolean canScrollHorizontally(int direction) {
        return scrollEnabled;
    }

    @Override
    public int computeHorizontalScrollRange() {
        if(isScrollEnabled())
            return super.computeHorizontalScrollRange();
        return 0;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if(isScrollEnabled())
            return super.onInterceptTouchEvent(event);
        return false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        final int action = event.getAction();

        switch (action) {
            // Touch on the whole activity is blocked from the first touch until 500 ms after the
            // finger lifts or the gesture is cancelled.
            case MotionEvent.ACTION_DOWN:
                Ui.disableTouchEvents((Activity)getContext());
                break;
            case MotionEvent.ACTION_MOVE:
                // move events are consumed without dispatching while scrolling is disabled
                return isScrollEnabled() && !super.dispatchTouchEvent(event) ? false : true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                postDelayed(() -> restoreUi(),500);
                break;
        }
        return super.dispatchTouchEvent(event);
    }
}
