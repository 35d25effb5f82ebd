/*
 * Draws a circular arc whose length shows progress out of max, starting at the top and running
 * clockwise. configure must be called before max is set above 0, because it creates the paint and
 * arc bounds that onDraw uses. setMax and setProgress only store a value and request a redraw, and
 * onDraw reads both values when it draws.
 */
package cn.telvebex.gamecommunity.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import cn.telvebex.gamecommunity.util.ResourceUtil;

/**
 * 圆圈进度条
 */

public class CircularProgressBar extends View {

    /**
     * 最大进度
     */
    private int max = 0;
    /**
     * 当前进度
     */
    private int progress = 0;
    /**
     * 起始角度
     */
    private float startAngle;
    /**
     * 扫过角度
     */
    private float sweepAngle;
    /**
     * 画笔
     */
    private Paint paint;
    /**
     * 圆圈边界
     */
    private RectF arcBounds;
    /**
     * 画笔宽度
     */
    private int strokeWidth = 5;
    /**
     * 上下文
     */
    private Context context;

    public CircularProgressBar(Context context) {
        super(context);
        this.context = context;
    }

    public CircularProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    /**
     * 获取最大进度
     *
     * @return
     */
    public int getMax() {
        return max;
    }

    /**
     * 进度圈配置
     *
     * @param width  进度圈宽度
     * @param height 进度圈高度
     */
    public void configure(int width, int height) {
        paint = new Paint();
        // 画笔宽度
        strokeWidth = context.getResources().getDimensionPixelSize(ResourceUtil.getDimenId("gc_user_level_paint_stroke"));
        // 开启抗锯齿（增加智能边缘处理）
        paint.setAntiAlias(true);
        // 绘制空心圆
        paint.setStyle(Paint.Style.STROKE);
        // The stroke width comes from a dimension resource read in configure; the field's initial
        // 5 is replaced before the paint uses it.
        paint.setStrokeWidth(strokeWidth);
        paint.setColor(Color.rgb(255, 144, 0));
        // 圆圈与控件边缘的间距
        float padding = context.getResources().getDimensionPixelSize(ResourceUtil.getDimenId("gc_user_level_top"));
        // The arc rectangle is inset by the padding on every side; for example, a 100 by 100 view
        // with padding 10 gives bounds from 10,10 to 90,90. Angle 270 is the top, because Android
        // angles run clockwise from three o'clock.
        arcBounds = new RectF(padding, padding, width - padding, height - padding);
        // 起始位置为顶部
        startAngle = 270;
    }

    /**
     * 获取当前进度
     *
     * @return
     */
    public int getProgress() {
        return progress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // 当前值超过最大值或最大值不大于0时，直接返回
        if (max < progress || max <= 0) {
            // Nothing is drawn while max is 0, its initial value, or when progress exceeds max, so
            // the sweep never goes past 360 degrees.
            return;
        }
        // 扫过角度
        sweepAngle = (float) progress / max * 360;
        // The float cast keeps the division from truncating: progress 30 of max 120 gives 0.25 *
        // 360 = 90 degrees, a quarter circle from the top.
        canvas.drawArc(arcBounds, startAngle, sweepAngle, false, paint);
    }

    /**
     * 设置最大值，并重绘
     *
     * @param max
     */
    public void setMax(int max) {
        this.max = max;
        // setMax and setProgress can be called in either order, because each one invalidates and
        // onDraw reads both values only when it draws.
        invalidate();
    }

    /**
     * 设置当前值，并重绘
     *
     * @param progress
     */
    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }
}
