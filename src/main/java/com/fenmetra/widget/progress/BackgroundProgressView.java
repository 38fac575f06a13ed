package com.fenmetra.widget.progress;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.RegionIterator;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.cloudinjecu.R;

import unnamed.ProgressCache;

/**
 * Desc: progress view，水平方向，填充
 */
public class BackgroundProgressView extends RelativeLayout {
    public Paint fillPaint;
    public Paint errorPaint;
    public RectF rect;

    public int width;
    public int height;

    public int backgroundColor;
    public int fillColor;
    public int errorColor;

    public Region region;

    public ValueAnimator animator;

    public int animatorTime = 300;

    public float progress = 0;

    public boolean isError = false;

    public BackgroundProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BackgroundProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Each colour falls back to a color resource when unset.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.BackgroundProgressView, defStyleAttr, 0);
        fillColor = typedArray.getColor(R.styleable.BackgroundProgressView_fillColor, getResources().getColor(R.color.task_progress_fill));
        errorColor = typedArray.getColor(R.styleable.BackgroundProgressView_errorColor, getResources().getColor(R.color.task_progress_error_fill));
        backgroundColor = typedArray.getColor(R.styleable.BackgroundProgressView_trackColor, getResources().getColor(R.color.white));
        initPaints();
        // A ViewGroup skips onDraw by default, and this call enables it.
        setWillNotDraw(false);
        setBackgroundColor(backgroundColor);
    }

    /**
     * Fills the view from the left up to the current percentage.
     */
    public final void drawProgress(Canvas canvas) {
        if (rect == null) {
            return;
        }
        Path path = new Path();
        path.addRoundRect(rect, 0, 0, Path.Direction.CW);
        // For example, progress 40 on a 500 px wide view fills 200 px.
        int endWidth = (int) ((progress / 100f) * width);
        // Clipping the path to the rectangle 0..endWidth yields only the filled part.
        region.setPath(path, new Region(0, 0, endWidth, height));
        drawRegion(canvas, region, isError ? errorPaint : fillPaint);
    }

    /**
     * Draws a region as the rectangles that make it up.
     */
    public final void drawRegion(Canvas canvas, Region rgn, Paint paint) {
        RegionIterator iterator = new RegionIterator(rgn);
        Rect r = new Rect();

        while (iterator.next(r)) {
            canvas.drawRect(r, paint);
        }
    }

    public final void initPaints() {
        fillPaint = new Paint();
        fillPaint.setColor(fillColor);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setAntiAlias(true);

        errorPaint = new Paint();
        errorPaint.setColor(errorColor);
        errorPaint.setStyle(Paint.Style.FILL);
        errorPaint.setAntiAlias(true);

        region = new Region();
    }

    /**
     * Starts from the value cached for taskId, so a rebound view resumes where that task last
     * stood.
     */
    public void animateProgressWithError(int taskId, int progress, boolean isError) {
        // A running animation may belong to the task this recycled row showed before.
        cancelAnimation();
        this.isError = isError;
        // When the value is unchanged, the view is drawn directly without an animation.
        if (ProgressCache.get(taskId) == progress) {
            this.progress = progress;
            ProgressCache.put(taskId, progress);
            invalidate();
            return;
        }
        animator = ValueAnimator.ofInt(ProgressCache.get(taskId), progress);
        animator.setDuration(animatorTime);
        animator.addUpdateListener(animation -> {
            int value = (int) animation.getAnimatedValue();
            this.progress = value;
            ProgressCache.put(taskId, value);
            invalidate();
        });
        animator.start();
    }

    /**
     * Always clears the error state before animating.
     */
    public void animateProgress(int taskId, int progress) {
        cancelAnimation();
        this.isError = false;
        animator = ValueAnimator.ofInt(ProgressCache.get(taskId), progress);
        animator.setDuration(animatorTime);
        animator.addUpdateListener(animation -> {
            // Once a task's cache reaches 100, the remaining animation frames are ignored and the
            // bar stays full.
            if (ProgressCache.get(taskId) == 100) {
                return;
            }
            int value = (int) animation.getAnimatedValue();
            this.progress = value;
            ProgressCache.put(taskId, value);
            invalidate();
        });
        animator.start();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The size is read on every draw, so no rectangle exists until the view has been laid out
        // with a non-zero size.
        width = getWidth();
        height = getHeight();
        if (width > 0 && height > 0) {
            this.rect = new RectF(0, 0, width, height);
        }

        drawProgress(canvas);
    }

    public void cancelAnimation() {
        if (animator != null) {
            animator.cancel();
        }
    }

    public void setAnimatorTime(int animatorTime) {
        this.animatorTime = animatorTime;
    }
}
