// Stands in for lib.kingja.switchbutton.SwitchMultiButton (library com.kingja.switchbutton:switchbutton, which
// no registry serves). A small local replacement with only what this app uses.
package lib.kingja.switchbutton;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * A row of equal-width tabs in a rounded outline. The selected tab (none after clearSelection) is
 * filled; tapping a tab selects it and calls the OnSwitchListener with its index and text.
 */
public class SwitchMultiButton extends View {

    public interface OnSwitchListener {
        void onSwitch(int position, String tabText);
    }

    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final float density;
    private final int selectedColor;
    private String[] texts = new String[0];
    private int selectedTab = -1;
    private OnSwitchListener onSwitchListener;

    public SwitchMultiButton(Context context) {
        this(context, null);
    }

    public SwitchMultiButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwitchMultiButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        density = getResources().getDisplayMetrics().density;
        // The attrs passed in are never read, so XML settings are ignored and the colour always
        // comes from the theme's colorAccent; the library reads its own layout attributes, such as
        // the tab texts, selected colour and stroke size, from attrs.
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.colorAccent});
        selectedColor = a.getColor(0, Color.DKGRAY);
        a.recycle();
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(density);
        strokePaint.setColor(selectedColor);
        fillPaint.setColor(selectedColor);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics()));
    }

    public SwitchMultiButton setText(String... texts) {
        this.texts = texts != null ? texts : new String[0];
        if (selectedTab >= this.texts.length) selectedTab = -1;
        requestLayout();
        invalidate();
        return this;
    }

    public SwitchMultiButton setSelectedTab(int selectedTab) {
        this.selectedTab = selectedTab;
        invalidate();
        return this;
    }

    public void clearSelection() {
        selectedTab = -1;
        invalidate();
    }

    public SwitchMultiButton setOnSwitchListener(OnSwitchListener onSwitchListener) {
        this.onSwitchListener = onSwitchListener;
        return this;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float tabWidth = 0;
        for (String text : texts) tabWidth = Math.max(tabWidth, textPaint.measureText(text));
        tabWidth += 24 * density;
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        int width = (int) Math.ceil(tabWidth * texts.length) + getPaddingLeft() + getPaddingRight();
        int height = (int) Math.ceil(fm.descent - fm.ascent + 16 * density) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float inset = strokePaint.getStrokeWidth() / 2f;
        float left = getPaddingLeft() + inset, top = getPaddingTop() + inset;
        float right = getWidth() - getPaddingRight() - inset, bottom = getHeight() - getPaddingBottom() - inset;
        float corner = 4 * density;
        rect.set(left, top, right, bottom);
        canvas.drawRoundRect(rect, corner, corner, strokePaint);
        if (texts.length == 0) return;
        float tabWidth = (right - left) / texts.length;
        float baseline = (top + bottom) / 2f - (textPaint.descent() + textPaint.ascent()) / 2f;
        for (int i = 0; i < texts.length; i++) {
            float tabLeft = left + i * tabWidth;
            if (i == selectedTab) {
                rect.set(tabLeft, top, tabLeft + tabWidth, bottom);
                canvas.drawRoundRect(rect, corner, corner, fillPaint);
            } else if (i > 0 && i - 1 != selectedTab) {
                canvas.drawLine(tabLeft, top, tabLeft, bottom, strokePaint);
            }
            textPaint.setColor(i == selectedTab ? Color.WHITE : selectedColor);
            canvas.drawText(texts[i], tabLeft + tabWidth / 2f, baseline, textPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || texts.length == 0) return false;
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            float tabWidth = (float) (getWidth() - getPaddingLeft() - getPaddingRight()) / texts.length;
            int index = (int) ((event.getX() - getPaddingLeft()) / tabWidth);
            if (event.getX() >= getPaddingLeft() && index < texts.length && event.getY() >= 0 && event.getY() <= getHeight()) {
                selectedTab = index;
                invalidate();
                if (onSwitchListener != null) onSwitchListener.onSwitch(index, texts[index]);
            }
        }
        return true;
    }
}
