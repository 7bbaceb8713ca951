/*
 * Draws a ring whose colour follows the checked flag at once, plus a fill disc and a white tick
 * that grow and fade in with progress. setChecked stores the flag and then either sets progress to
 * 0 or 1 directly or animates it there over 200 ms, redrawing each frame. A released tap calls it
 * with animation.
 */
package com.valsavia.specialword.customview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Round check box: checked it is filled with the fill colour and shows a white tick, unchecked it
 * is a ring in the stroke colour. A tap toggles it unless touch is turned off.
 */
public class SmoothCheckBox extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path tick = new Path();
    private boolean checked;
    private boolean touchEnabled = true;
    private int checkedFillColor = Color.parseColor("#FB4846");
    private int uncheckedStrokeColor = Color.parseColor("#BDBDBD");
    /** 0 unchecked .. 1 checked; animated between the two. */
    private float progress;
    private ValueAnimator animator;

    public SmoothCheckBox(Context context) {
        this(context, null);
    }

    public SmoothCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setChecked(boolean checked) {
        setChecked(checked, false);
    }

    public void setChecked(boolean checked, boolean animate) {
        this.checked = checked;
        // A running animation is cancelled first so two animators never write progress. The new
        // one starts from the current progress, so reversing halfway carries on smoothly.
        if (animator != null) {
            animator.cancel();
        }
        float target = checked ? 1f : 0f;
        if (animate) {
            animator = ValueAnimator.ofFloat(progress, target).setDuration(200);
            animator.addUpdateListener(a -> {
                progress = (float) a.getAnimatedValue();
                invalidate();
            });
            animator.start();
        } else {
            progress = target;
            invalidate();
        }
    }

    public void setTouchEnabled(boolean touchEnabled) {
        this.touchEnabled = touchEnabled;
    }

    public void setCheckedFillColor(int color) {
        checkedFillColor = color;
        invalidate();
    }

    public void setUncheckedStrokeColor(int color) {
        uncheckedStrokeColor = color;
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled) {
            // With touch off, the event is not consumed and goes on to the parent.
            return false;
        }
        // Returning true for every event keeps the gesture here so that ACTION_UP arrives. The
        // toggle happens on release, wherever the finger ends up.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            setChecked(!checked, true);
            performClick();
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = Math.min(getWidth(), getHeight());
        // The stroke is a tenth of the smaller side, at least 2 px. Example: a 100 px view gives a
        // stroke of 10 and r of 45, so the ring's outer edge meets the view's edge.
        float stroke = Math.max(2f, size / 10f);
        float cx = getWidth() / 2f, cy = getHeight() / 2f, r = size / 2f - stroke / 2f;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        paint.setColor(checked ? checkedFillColor : uncheckedStrokeColor);
        canvas.drawCircle(cx, cy, r, paint);
        if (progress > 0f) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(checkedFillColor);
            // The disc grows from the centre as progress runs from 0 to 1.
            canvas.drawCircle(cx, cy, r * progress, paint);
            tick.reset();
            // The tick's points are fractions of r, so it scales with the view.
            tick.moveTo(cx - r * 0.45f, cy);
            tick.lineTo(cx - r * 0.1f, cy + r * 0.35f);
            tick.lineTo(cx + r * 0.5f, cy - r * 0.3f);
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(Color.WHITE);
            paint.setAlpha((int) (255 * progress));
            canvas.drawPath(tick, paint);
            // The paint is reused on every draw, so its alpha goes back to opaque.
            paint.setAlpha(255);
        }
    }
}
