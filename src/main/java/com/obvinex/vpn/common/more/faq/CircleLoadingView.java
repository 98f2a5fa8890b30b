/*
 * Draws a loading spinner of eight dots on a ring, with dot sizes that pulse as a travelling wave.
 * A ValueAnimator sweeps from 0 to maxRadius each second, and startAnimation reposts itself to
 * restart the sweep. While the sweep runs, onDraw copies the animated value into phase and
 * invalidates. Each dot's size is pulseRadius of phase plus that dot's own offset, so neighbouring
 * dots sit at different points of the wave.
 */
package com.obvinex.vpn.common.more.faq;

import com.obvinex.fast.vpn.R;


import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

public class CircleLoadingView extends View {
    private ValueAnimator animator;
    private float angleStep;
    private Paint paint;
    /**
     * Starts at 10, so the first frame, which is drawn before any animated value is read, already
     * shows mixed sizes.
     */
    private float phase;
    private float radius;
    private int centerX = 0;
    private int centerY = 0;
    /**
     * Sets the top of the animator sweep and the base of the wave in pulseRadius. Dots peak at
     * half of it, 11, and the ring sits this far inside the half width.
     */
    private int maxRadius = 22;
    private boolean initialized = false;

    public CircleLoadingView(Context context) {
        super(context);
        this.phase = 10.0f;
        init(context);
    }

    public CircleLoadingView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.phase = 10.0f;
        init(context);
    }

    private void startAnimation() {
        ValueAnimator valueAnimator = this.animator;
        if (valueAnimator == null) {
            this.animator = ValueAnimator.ofFloat(0.0f, (float) this.maxRadius);
            this.animator.setInterpolator(new LinearInterpolator());
            this.animator.setDuration(1000);
            this.animator.start();
        } else {
            valueAnimator.start();
        }
        // Reposts after one duration so the sweep repeats: each run restarts the animator and
        // schedules the next run. The invalidate brings back onDraw, which stops redrawing by
        // itself once the sweep is over.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                CircleLoadingView.this.startAnimation();
                CircleLoadingView.this.invalidate();
            }
        }, this.animator.getDuration());
        invalidate();
    }

    private void init(Context context) {
        this.paint = new Paint();
        this.paint.setColor(context.getResources().getColor(R.color.color_00D981));
    }

    // Triangle wave of the phase value, rising and falling between 0 and maxRadius / 2.
    private float pulseRadius(float f) {
        int i = this.maxRadius;
        if (f <= ((float) (i / 2))) {
            return f;
        }
        // With maxRadius 22, f 15 gives 22 - 15 = 7, f 25 gives 25 - 22 = 3 and f 36 gives 44 - 36
        // = 8. Phase up to 22 plus offsets up to 14 keeps f between 0 and 36.
        return (f < ((float) i)) ? ((float) i) - f : f < ((float) ((i * 3) / 2)) ? f - ((float) i) : ((float) (i * 2)) - f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Width and height are read on the first draw, after layout. The ring radius is half the
        // width less maxRadius, so a dot at its largest size of 11 stays 11 pixels inside the side
        // edges.
        if (!this.initialized) {
            this.initialized = true;
            startAnimation();
            this.centerX = getWidth() / 2;
            this.centerY = getHeight() / 2;
            this.angleStep = 6.2831855f;
            this.radius = (float) (this.centerX - this.maxRadius);
        }
        // Dot k sits at angle k/8 of a full turn, with x from sine and y from cosine, so dot 0 is
        // straight below the center and dot 2 straight to its right. Its size uses phase plus 2k.
        canvas.drawCircle((float) (this.centerX + (((double) this.radius) * Math.sin(0.0d))), (float) (this.centerY + (((double) this.radius) * Math.cos(0.0d))), pulseRadius(0.0f + this.phase), this.paint);
        canvas.drawCircle((float) (this.centerX + (((double) this.radius) * Math.sin((double) (this.angleStep / 8.0f)))), (float) (this.centerY + (((double) this.radius) * Math.cos((double) (this.angleStep / 8.0f)))), pulseRadius(2.0f + this.phase), this.paint);
        canvas.drawCircle((float) (this.centerX + (((double) this.radius) * Math.sin((double) ((this.angleStep / 8.0f) * 2.0f)))), (float) (this.centerY + (((double) this.radius) * Math.cos((double) ((this.angleStep / 8.0f) * 2.0f)))), pulseRadius(4.0f + this.phase), this.paint);
        canvas.drawCircle((float) (this.centerX + (((double) this.radius) * Math.sin((double) ((this.angleStep / 8.0f) * 3.0f)))), (float) (this.centerY + (((double) this.radius) * Math.cos((double) ((this.angleStep / 8.0f) * 3.0f)))), pulseRadius(6.0f + this.phase), this.paint);
        canvas.drawCircle((float) (this.centerX + (((double) this.radius) * Math.sin((double) ((this.angleStep / 8.0f) * 4.0f)))), (float) (this.centerY + (((double) this.radius) * Math.cos((double) ((this.angleStep / 8.0f) * 4.0f)))), pulseRadius(8.0f + this.phase), this.paint);
        canvas.drawCircle((float) (this.centerX + (((double) this.radius) * Math.sin((double) ((this.angleStep / 8.0f) * 5.0f)))), (float) (this.centerY + (((double) this.radius) * Math.cos((double) ((this.angleStep / 8.0f) * 5.0f)))), pulseRadius(10.0f + this.phase), this.paint);
        canvas.drawCircle((float) (this.centerX + (((double) this.radius) * Math.sin((double) ((this.angleStep / 8.0f) * 6.0f)))), (float) (this.centerY + (((double) this.radius) * Math.cos((double) ((this.angleStep / 8.0f) * 6.0f)))), pulseRadius(12.0f + this.phase), this.paint);
        canvas.drawCircle((float) (this.centerX + (((double) this.radius) * Math.sin((double) ((this.angleStep / 8.0f) * 7.0f)))), (float) (this.centerY + (((double) this.radius) * Math.cos((double) ((this.angleStep / 8.0f) * 7.0f)))), pulseRadius(14.0f + this.phase), this.paint);
        // Each frame of the sweep reads the current value and asks for the next frame; after the
        // sweep ends, drawing waits for the delayed restart.
        if (this.animator.isRunning()) {
            this.phase = ((Float) this.animator.getAnimatedValue()).floatValue();
            invalidate();
        }
    }
}
