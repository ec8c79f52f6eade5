/*
 * A WebView that passes each change of scroll position to a single optional listener after the
 * framework has handled it.
 */
package com.fenvelia.brewsurvey.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class ObservableWebView extends WebView {
    /**
     * Only one listener is held: setting a new one replaces the old one, and setting null turns
     * forwarding off.
     */
    public OnScrollChangedCallback scrollChangedCallback;

    public ObservableWebView(Context context) {
        super(context);
    }

    public ObservableWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ObservableWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);

        if(scrollChangedCallback != null)
            scrollChangedCallback.onScrolled(l, t);
    }

    public interface OnScrollChangedCallback{
        void onScrolled(int l, int t);
    }

    public OnScrollChangedCallback getOnScrollChangedCallback() {
        return scrollChangedCallback;
    }

    public void setOnScrollChangedCallback(OnScrollChangedCallback scrollChangedCallback) {
        this.scrollChangedCallback = scrollChangedCallback;
    }
}
