// Stands in for com.dinuscxj.progressbar.CircleProgressBar (library com.dinuscxj:circleprogressbar, which no
// registry serves). A small local replacement with only what this app uses.
package com.dinuscxj.progressbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ring showing progress / max as an arc from twelve o'clock, shaded from the start to the end
 * colour over the progress background ring, with the formatter's text in the centre.
 */
public class CircleProgressBar extends View {

    /** Gives the text shown in the centre for the current progress. */
    public interface ProgressFormatter {
        CharSequence format(int progress, int max);
    }

    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private final float strokeWidth;
    private int max = 100;
    private int progress;
    private int progressBackgroundColor = Color.LTGRAY;
    private int progressTextColor = Color.DKGRAY;
    private int progressStartColor = Color.DKGRAY;
    private int progressEndColor = Color.DKGRAY;
    private ProgressFormatter progressFormatter = (progress, max) -> (max > 0 ? progress * 100 / max : 0) + "%";

    public CircleProgressBar(Context context) {
        this(context, null);
    }

    public CircleProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * attrs and defStyleAttr only reach View here. The library's bar also reads its own styling
     * attributes from them, so colours and stroke settings given in XML are ignored in this stub.
     */
    public CircleProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        strokeWidth = 4 * getResources().getDisplayMetrics().density;
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(strokeWidth);
        ringPaint.setStrokeCap(Paint.Cap.ROUND);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setMax(int max) {
        this.max = max;
        invalidate();
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    public void setProgressFormatter(ProgressFormatter progressFormatter) {
        this.progressFormatter = progressFormatter;
        invalidate();
    }

    public void setProgressBackgroundColor(int color) {
        progressBackgroundColor = color;
        invalidate();
    }

    public void setProgressTextColor(int color) {
        progressTextColor = color;
        invalidate();
    }

    public void setProgressStartColor(int color) {
        progressStartColor = color;
        invalidate();
    }

    public void setProgressEndColor(int color) {
        progressEndColor = color;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        float radius = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom()) / 2f - strokeWidth / 2f;
        if (radius <= 0) return;
        bounds.set(cx - radius, cy - radius, cx + radius, cy + radius);

        ringPaint.setShader(null);
        ringPaint.setColor(progressBackgroundColor);
        canvas.drawCircle(cx, cy, radius, ringPaint);

        float sweep = max > 0 ? 360f * Math.max(0, Math.min(progress, max)) / max : 0;
        if (sweep > 0) {
            SweepGradient gradient = new SweepGradient(cx, cy, progressStartColor, progressEndColor);
            Matrix rotate = new Matrix();
            rotate.setRotate(-90, cx, cy);
            gradient.setLocalMatrix(rotate);
            ringPaint.setShader(gradient);
            canvas.drawArc(bounds, -90, sweep, false, ringPaint);
        }

        CharSequence text = progressFormatter != null ? progressFormatter.format(progress, max) : null;
        if (text != null && text.length() > 0) {
            textPaint.setColor(progressTextColor);
            textPaint.setTextSize(radius * 0.7f);
            float baseline = cy - (textPaint.descent() + textPaint.ascent()) / 2f;
            canvas.drawText(text, 0, text.length(), cx, baseline, textPaint);
        }
    }
}
