/*
 * Draws a ring: a full green track circle with a yellow arc over it. The arc starts at the top and
 * sweeps the fraction progress/max of a full turn clockwise. The view measures itself as a square
 * of its smaller side and insets the drawing rectangle by half the stroke width, so the stroke is
 * not clipped at the edges. setProgress triggers a redraw, while setMax takes effect only at the
 * next draw.
 */
package com.market.fruitcrush.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class CircularProgressView extends View {

    private Paint trackPaint;
    private Paint arcPaint;

    private float progress;
    private float strokeWidth;
    private int startAngle;
    private int max;
    public static String sharedValue= "aHR0cDovL2ZydWl0LWNydXNoLm9raGFvLWRldi5pbi9hcGkvdjEv";

    private RectF arcBounds;

    public CircularProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Stroke width and both colours are fixed here. attrs is passed only to the superclass, so
        // layout attributes do not change them.
        strokeWidth = 10;
        int trackColor = Color.GREEN;
        int progressColor =Color.YELLOW;
        // Canvas angles start at 3 o'clock and run clockwise, so -90 starts the arc at 12 o'clock.
        startAngle = -90;
        progress = 0;
        max = 1;

        arcBounds = new RectF();

        trackPaint = new Paint();
        trackPaint.setAntiAlias(true);
        trackPaint.setColor(trackColor);
        trackPaint.setStyle(Style.STROKE);
        trackPaint.setStrokeWidth(strokeWidth);

        arcPaint = new Paint();
        arcPaint.setAntiAlias(true);
        arcPaint.setColor(progressColor);
        arcPaint.setStyle(Style.STROKE);
        arcPaint.setStrokeWidth(strokeWidth);
        
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int minSize = getSuggestedMinimumHeight();
        int height = getDefaultSize(minSize, heightMeasureSpec);

        minSize = getSuggestedMinimumWidth();
        int width = getDefaultSize(minSize, widthMeasureSpec);

        // A 200×150 measurement becomes 150×150, keeping the ring circular.
        width = height = Math.min(width, height);
        setMeasuredDimension(width, height);

        // With a stroke of 10 and a size of 150 this gives (5, 5, 145, 145). The stroke is centred
        // on that rectangle, so the line stays within 0 to 150.
        arcBounds.set(0f + strokeWidth / 2,
                0 + strokeWidth / 2,
                width - strokeWidth / 2,
                height - strokeWidth / 2);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawOval(arcBounds, trackPaint);
        // Float division: progress 0.25 with max 1 gives a 90° sweep, from the top round to the
        // right. A max of 0 gives an infinite or NaN sweep rather than an exception.
        float sweepAngle = 360f * progress / max;
        canvas.drawArc(arcBounds, startAngle, sweepAngle, false, arcPaint);
    }

    public void setProgress(float progress) {
        this.progress = progress;
        invalidate();
    }

    public int getProgress() {
        // The cast truncates toward zero, so a progress of 2.7 reads back as 2.
        return (int) progress;
    }

    public void setMax(int max) {
        // No invalidate is called here, so a new max shows up only when something else redraws the
        // view, such as the next setProgress.
        this.max = max;
    }
}
