/*
 * Image view that clips its drawing to a rounded rectangle with a separate radius per corner.
 * Radii come from XML at construction or from setRadius. onLayout records the size, and onDraw
 * builds a path from the four radii and clips the canvas to it before the image is drawn, but only
 * when the view is big enough for the corners.
 */
package com.calvofen.colorpuzzle.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.calvofen.colorpuzzle.R;

public class RadiuImageView extends AppCompatImageView {

    public int topLeftRadius; // 左上角 圆角半径
    public int topRightRadius;//右上角 圆角半径
    public int bottomLeftRadius;//左下角 圆角半径
    public int bottomRightRadius;//右下角 圆角半径
    public int radius;  // 当5个属性值相同时，直接为统一设置radius
    /**
     * Width and height are copied in onLayout and stay 0 before the first layout, which keeps
     * onDraw from clipping.
     */
    public float viewWidth;
    public float viewHeight;

    public RadiuImageView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        initAttributes(context, attrs);
        initAttributes(context, attrs);
    }

    public final void initAttributes(Context cxt, AttributeSet attr) {
        TypedArray a = cxt.obtainStyledAttributes(attr, R.styleable.RadiuImageView);
        // Every attribute defaults to 0, and any corner left at 0 takes the shared radius: radius
        // 8 with only left_top_radius 12 gives 12 at the top left and 8 on the other three
        // corners.
        radius = a.getDimensionPixelOffset(R.styleable.RadiuImageView_radius, 0);
        topLeftRadius = a.getDimensionPixelOffset(R.styleable.RadiuImageView_left_top_radius, 0);
        topRightRadius = a.getDimensionPixelOffset(R.styleable.RadiuImageView_right_top_radius, 0);
        bottomRightRadius = a.getDimensionPixelOffset(R.styleable.RadiuImageView_right_bottom_radius, 0);
        bottomLeftRadius = a.getDimensionPixelOffset(R.styleable.RadiuImageView_left_bottom_radius, 0);

        // left default
        if (topLeftRadius == 0) {
            topLeftRadius = radius;
        }
        // right default
        if (topRightRadius == 0) {
            topRightRadius = radius;
        }
        // bottom default
        if (bottomRightRadius == 0) {
            bottomRightRadius = radius;
        }
        if (bottomLeftRadius == 0) {
            bottomLeftRadius = radius;
        }
        a.recycle();
    }

    @Override
    public void onDraw(Canvas canvas) {

        // Each side needs room for the larger of its two corners, so corners of 20 and 20 on top
        // and 10 and 10 at the bottom give left 20, right 20, top 20 and bottom 10.
        int needLeftRadius = Math.max(topLeftRadius, bottomLeftRadius);
        int needRightRadius = Math.max(topRightRadius, bottomRightRadius);
        int needTopRadius = Math.max(topLeftRadius, topRightRadius);
        int needBottomRadius = Math.max(bottomLeftRadius, bottomRightRadius);

        // Those sums are 40 wide and 30 high in that example, so a 100 by 100 view is clipped and
        // a 35-wide view is drawn unclipped.
        int tmpWidth = needLeftRadius + needRightRadius;
        int tmpHeight = needTopRadius + needBottomRadius;

        // 只有当ImageView的宽高>left+right的radius，bottom+top的radius
        // 才有必要去修剪图片的形状
        if (viewWidth >= tmpWidth && viewHeight > tmpHeight) {
            // The path runs clockwise from the end of the top-left corner, and each corner is a
            // quadratic curve whose control point is the corner itself.
            Path path = new Path();

            //起始点坐标为（topLeftRadius，0）
            path.moveTo(topLeftRadius, 0);
            // 绘制顶部横线（要预留出topRight的角度）
            path.lineTo(viewWidth - topRightRadius, 0);
            // 绘制右上角弧形
            path.quadTo(viewWidth, 0, viewWidth, topRightRadius);
            // 绘制右侧竖线（要预留出radiusBottomRight的角度）
            path.lineTo(viewWidth, viewHeight - bottomRightRadius);
            // 绘制右下角弧形
            path.quadTo(viewWidth, viewHeight, viewWidth - bottomRightRadius, viewHeight);
            // 绘制底部横线（要预留出radiusBottomLeft的角度）
            path.lineTo(bottomLeftRadius, viewHeight);
            // 绘制左下角弧形
            path.quadTo(0, viewHeight, 0, viewHeight - bottomLeftRadius);
            // 绘制左侧竖线（要预留出topLeftRadius的角度）
            path.lineTo(0, topLeftRadius);
            // 绘制左上角弧形
            path.quadTo(0, 0, topLeftRadius, 0);

            // Clipping must come before super.onDraw so the image pixels land inside the rounded
            // shape.
            canvas.clipPath(path);
        }
        super.onDraw(canvas);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        //onLayout 才是真正设置View大小的地方
        viewWidth = getWidth();
        viewHeight = getHeight();
    }

    /**
     * 送统一角度
     */
    public void setRadius(int rad) {
        // Setting one radius overwrites all four corner radii, including any that were set
        // separately in XML.
        this.radius = rad;
        topLeftRadius = rad;
        topRightRadius = rad;
        bottomRightRadius = rad;
        bottomLeftRadius = rad;

        // left default
        if (radius == 0) {
            topLeftRadius = rad;
        }
        // right default
        if (radius == 0) {
            topRightRadius = rad;
        }
        // bottom default
        if (radius == 0) {
            bottomRightRadius = rad;
        }
        if (radius == 0) {
            bottomLeftRadius = rad;
        }
        // Redraws so onDraw rebuilds the clip path with the new radii.
        invalidate();
    }
}
