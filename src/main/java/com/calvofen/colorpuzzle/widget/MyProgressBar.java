package com.calvofen.colorpuzzle.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import app.util.AppUtils;

public class MyProgressBar extends ProgressBar {
    public int remain;
    public String text;
    public Paint textPaint;

    public MyProgressBar(Context context,AttributeSet attributeSet){
        super(context,attributeSet);
        textPaint = new Paint();
        textPaint.setColor(Color.WHITE);
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(34);
    }

    private void setText(int progress) {
        // Integer percent of max, e.g. progress 37 of max 200 gives "18%"; a max of 0 throws
        // ArithmeticException.
        text = String.valueOf((progress * 100) / getMax()) + "%";
    }

    public int getRemain() {
        return remain;
    }

    public void setRemain(int remain) {
        this.remain = remain;
    }

    @Override
    public synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Rect rect = new Rect();
        // text is only set in setProgress; bounds are measured at the size the text is drawn at.
        this.textPaint.setTextSize(AppUtils.dipToPxWindow(getContext(), 8));
        textPaint.getTextBounds(text, 0, text.length(), rect);
        // The text's right edge sits at the progress point on the bar's 0–max scale: width 500 at
        // progress 40 of max 100 puts it at x 200.
        int x = (int) (getWidth() * getProgress() / (float) getMax() - rect.width());
        // Subtracting centerY centres the text vertically in the bar.
        int y = getHeight() / 2 - rect.centerY();
        canvas.drawText(text, x, y, textPaint);
    }

    @Override
    public synchronized void setProgress(int progress) {
        setText(progress);
        super.setProgress(progress);
    }
}
