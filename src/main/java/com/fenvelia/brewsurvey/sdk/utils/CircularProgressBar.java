/*
 * Draws a ProgressBar as a ring: a full background circle, a full circle with a glow shadow, then
 * an arc from the top sweeping clockwise in proportion to progress over max, with an optional
 * subtitle centered inside. Colors, widths, the shadow flag and the subtitle are read once from
 * styled attributes in applyAttributes, which every constructor calls. onMeasure makes the view
 * square and sets progressBounds, so onDraw uses the bounds from the last measure. Setters that
 * change drawn state call invalidate to redraw, except setProgressColor.
 */
package com.fenvelia.brewsurvey.sdk.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ProgressBar;

import com.fenvelia.brewsurvey.R;
import com.fenvelia.brewsurvey.utils.Ui;

public class CircularProgressBar extends android.widget.ProgressBar {
    // bounds of the progress arcs
    public final RectF progressBounds = new RectF();
    /**
     * Paint of the progress portion.
     */
    public final Paint progressPaint = new Paint();
    // paint of the background color of the progress bar
    public final Paint backgroundPaint = new Paint();
    // paint of the shadow bar.
    public final Paint shadowPaint = new Paint();
    // paint to draw the label inside the progress bar
    public final Paint subTitlePaint = new Paint();
    // string to hold the progress bar label
    public String subTitle = "";
    // width of the progressbar's line ( not the background one )
    public int strokeWidth = 40;
    public int borderWidth = 5;

    // describes whether the progress bar should have shadow. Can be defined in xml
    public boolean hasShadow = true;
    // shadow's color
    public int shadowColor = Color.BLACK;
    /**
     * Used as the color of shadowPaint's shadow layer, not as a stroke color.
     */
    public int borderColor;
    public Context context;

    /**
     * Creates a new progress bar without xml attributes.
     */
    public CircularProgressBar(Context context) {
        super(context);
        this.context = context;
        applyAttributes(null, 0);
    }

    public CircularProgressBar(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        applyAttributes(attrs, defStyle);
    }

    public CircularProgressBar(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        applyAttributes(attrs, 0);
    }

    // initializes the paints and variables
    // only called by the constructors.
    public void applyAttributes(final AttributeSet attrs, final int defStyle) {
        // Shadow layers on shapes, as set on shadowPaint below, need software rendering, so the
        // view uses a software layer.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        // Attributes are read by index into this styleable array, so the indices below must follow
        // its order; when an attribute is not set, getString returns null and the color resource
        // default applies.
        final TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.attrIdsBigH, defStyle, 0);

        getResources();

        this.hasShadow = typedArray.getBoolean(3, true);

        String progress_bar_progress_color_string = typedArray.getString(4);
        if ( progress_bar_progress_color_string == null){
            progressPaint.setColor(Ui.getColor(context, R.color.circular_progress_default_progress));
        }else{
            progressPaint.setColor(Ui.parseColor(progress_bar_progress_color_string));
        }

        String progress_bar_background_color_string = typedArray.getString(0);
        if ( progress_bar_background_color_string == null){
            backgroundPaint.setColor(Ui.getColor(context, R.color.circular_progress_default_background));
            // The shadow circle takes the same color as the background, while its glow color comes
            // from borderColor.
            shadowPaint.setColor(Ui.getColor(context, R.color.circular_progress_default_background));
        }else{
            backgroundPaint.setColor(Ui.parseColor(progress_bar_background_color_string));
            shadowPaint.setColor(Ui.parseColor(progress_bar_background_color_string));
        }

        String border_color_string = typedArray.getString(1);
        if ( border_color_string == null){
            this.borderColor = Ui.getColor(context, R.color.circular_progress_default_border);
        }else{
            this.borderColor = Ui.parseColor(border_color_string);
        }

        String sub_title_color_string = typedArray.getString(7);
        if ( sub_title_color_string == null){
            subTitlePaint.setColor(Ui.getColor(context, R.color.circular_progress_default_title));
        }else{
            subTitlePaint.setColor(Ui.parseColor(sub_title_color_string));
        }

        String sub_title_string = typedArray.getString(6);
        if ( sub_title_string != null) {
            this.subTitle = sub_title_string;
        }

        // These are read as raw pixel counts with no density scaling, and the defaults match the
        // field initializers.
        this.strokeWidth = typedArray.getInt(5, 40);
        this.borderWidth = typedArray.getInt(2, 5);

        // The array must not be read after recycle, so every value is copied out before this call.
        typedArray.recycle();

        progressPaint.setAntiAlias(true);
        progressPaint.setDither(true);
        progressPaint.setFilterBitmap(true);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(strokeWidth);

        backgroundPaint.setAntiAlias(true);
        backgroundPaint.setDither(true);
        backgroundPaint.setFilterBitmap(true);
        backgroundPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        // Fixed at 60 pixels, independent of the strokeWidth attribute.
        backgroundPaint.setStrokeWidth(60.0f);

        shadowPaint.setAntiAlias(true);
        shadowPaint.setDither(true);
        shadowPaint.setFilterBitmap(true);
        shadowPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        // Blur 10 with zero offsets gives an even glow in borderColor all around the circle.
        shadowPaint.setShadowLayer(10.0f, 0.0f, 0.0f, this.borderColor);

        // setting paint of subTitle
        subTitlePaint.setTextSize(80);
        subTitlePaint.setStyle(Paint.Style.FILL);
        subTitlePaint.setAntiAlias(true);
        subTitlePaint.setDither(true);
        subTitlePaint.setFilterBitmap(true);
    }

    public boolean getHasShadow() {
        return hasShadow;
    }

    @Override
    public synchronized void onDraw(final Canvas canvas) {

        canvas.drawArc(progressBounds, 0, 360, false, backgroundPaint);
        canvas.drawArc(progressBounds, 0, 360, false, shadowPaint);

        // Degrees of arc: progress 25 of max 100 gives 25 / 100 * 360 = 90, and a max of 0 gives 0
        // instead of a division by zero.
        float progressAngle = getMax() > 0 ? (float) getProgress() / (float) getMax() * 360 : 0f;
        if (hasShadow) {
            // shadow is hidden here
            progressPaint.setShadowLayer(0, 0, 1, shadowColor);
        }
        // Android angles run clockwise from three o'clock, so a start of 270 puts the arc's start
        // at the top.
        canvas.drawArc(progressBounds, 270, progressAngle, false, progressPaint);

        if (!TextUtils.isEmpty(subTitle)) {
            // ascent is negative and descent positive, so this is the ascent's height less the
            // descent, and adding half of it to the center puts the text's visual middle on the
            // center; ascent -74 and descent 20 give 54 and a baseline 27 below center.
            float descent = Math.abs(subTitlePaint.descent() + subTitlePaint.ascent());

            // Centered on the measured size, whose center matches the ring's because the bounds
            // are inset 40 on a square of size + 80.
            int xPos = (int) ((this.getMeasuredWidth() / 2) - (subTitlePaint.measureText(subTitle) / 2));
            int yPos = (int) ((this.getMeasuredHeight() / 2) + (descent / 2));

            canvas.drawText(subTitle, xPos, yPos, subTitlePaint);
        }
        // ProgressBar's own drawing comes last, on top of the ring.
        super.onDraw(canvas);
    }


    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = CircularProgressBar.getDefaultSize(this.getSuggestedMinimumWidth(),
                widthMeasureSpec);
        int height = CircularProgressBar.getDefaultSize(this.getSuggestedMinimumHeight(),
                heightMeasureSpec);
        int size = Math.min(width, height);
        // This leaves a 40-pixel margin on each side: width 300 and height 400 give size 300, a
        // 380 by 380 view and bounds from 40 to 340. The 40 covers half of the 60-pixel background
        // stroke plus the 10-pixel shadow blur.
        setMeasuredDimension(size + 80, size + 80);
        progressBounds.set(40, 40, size + 40, size + 40);
    }


    public synchronized void setHasShadow(boolean flag) {
        hasShadow = flag;
        invalidate();
    }

    @Override
    public synchronized void setProgress(int progress) {
        super.setProgress(progress);
        invalidate();
    }

    /**
     * No invalidate here, so the new color shows only on the next redraw.
     */
    public void setProgressColor(int color) {
        progressPaint.setColor(color);
    }

    public synchronized void setShadow(int newShadowColor) {
        // Takes effect in onDraw only while hasShadow is true.
        this.shadowColor = newShadowColor;
        invalidate();
    }

    public synchronized void setSubTitle(String subtitle) {
        this.subTitle = subtitle;
        invalidate();
    }

    public synchronized void setSubTitleColor(int newColor) {
        subTitlePaint.setColor(newColor);
        invalidate();
    }
}
