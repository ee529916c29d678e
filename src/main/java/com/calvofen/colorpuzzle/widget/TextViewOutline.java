/*
 * Text view that draws its text twice per frame to get an outline. The first pass draws a stroke
 * in the outline color with no shadow, and the second draws a fill in the text color with the
 * configured shadow. The real text color is kept in a field because the outline pass replaces the
 * color on the view.
 */
package com.calvofen.colorpuzzle.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.calvofen.colorpuzzle.R;

public class TextViewOutline extends AppCompatTextView {

    public int outlineSize;
    public int outlineColor;
    public int textColor;
    public int shadowColor;
    public float shadowRadius;
    public float shadowDx;
    public float shadowDy;


    public TextViewOutline(Context context, AttributeSet attrs) {
        super(context, attrs);
        setAttributes(attrs);
    }

    private void setAttributes(AttributeSet attrs) {
        outlineSize = 0;
        outlineColor = Color.TRANSPARENT;
        // Captures the color already applied from XML or style before the outline pass ever
        // replaces it.
        textColor = getCurrentTextColor();
        if (attrs != null) {
            TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.TextViewOutline);
            if (ta.hasValue(R.styleable.TextViewOutline_outlineSize)) {
                // The dimension is truncated to whole pixels, so 2.7 becomes 2.
                outlineSize = (int) ta.getDimension(R.styleable.TextViewOutline_outlineSize, 0);
            }
            if (ta.hasValue(R.styleable.TextViewOutline_outlineColor)) {
                outlineColor = ta.getColor(R.styleable.TextViewOutline_outlineColor, 0);
            }
            // If any one shadow attribute is present, all four are read, with 0 for the ones
            // missing. With none present the fields keep 0, and the fill pass gets a transparent
            // shadow.
            if (ta.hasValue(R.styleable.TextViewOutline_android_shadowRadius)
                    || ta.hasValue(R.styleable.TextViewOutline_android_shadowDx)
                    || ta.hasValue(R.styleable.TextViewOutline_android_shadowDy)
                    || ta.hasValue(R.styleable.TextViewOutline_android_shadowColor)) {
                shadowRadius = ta.getFloat(R.styleable.TextViewOutline_android_shadowRadius, 0.0f);
                shadowDx = ta.getFloat(R.styleable.TextViewOutline_android_shadowDx, 0.0f);
                shadowDy = ta.getFloat(R.styleable.TextViewOutline_android_shadowDy, 0.0f);
                shadowColor = ta.getColor(R.styleable.TextViewOutline_android_shadowColor, Color.TRANSPARENT);
            }
            ta.recycle();
        }
    }

    public final void applyOutline() {
        Paint paint = getPaint();
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(outlineSize);
        // Calls the superclass setter so the outline color does not overwrite the saved textColor
        // field.
        super.setTextColor(outlineColor);
        // The stroke pass gets no shadow, so only the fill pass casts one.
        super.setShadowLayer(0.0f, 0.0f, 0.0f, Color.TRANSPARENT);
    }

    @Override
    public void onDraw(Canvas canvas) {
        applyOutline();
        // Drawing the stroke first lets the fill drawn next cover its inner half, leaving the
        // outline showing around the glyph edges.
        super.onDraw(canvas);

        Paint paint = getPaint();
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(0);
        super.setTextColor(textColor);
        super.setShadowLayer(shadowRadius, shadowDx, shadowDy, shadowColor);
        super.onDraw(canvas);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        applyOutline();
        // Measures with the outline paint state, the same state the first draw pass uses.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Neither setter invalidates, so the new value shows on the next draw.
     */
    public void setOutlineSize(int outlineSize) {
        this.outlineSize = outlineSize;
    }

    public void setOutlineColor(int outlineColor) {
        this.outlineColor = outlineColor;
    }

    @Override
    public void setTextColor(int textColor) {
        super.setTextColor(textColor);
        // Keeps the field in step so the fill pass uses the new color rather than the old one.
        this.textColor = textColor;
    }
}
