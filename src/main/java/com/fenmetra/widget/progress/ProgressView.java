package com.fenmetra.widget.progress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.RegionIterator;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.cloudinjecu.R;

/**
 * Desc: progress view，圆角边框，水平填充
 */
public class ProgressView extends AppCompatTextView {
    public Paint fillPaint;
    public Paint borderPaint;
    public Paint innerPaint;
    public RectF rect;

    public int width;
    public int height;
    public int top;
    public int left;

    public Paint whitePaint;

    public boolean rectInitialized = false;

    public float strokeWidth = 4;
    /**
     * A radius larger than half the bar's height gives fully rounded ends.
     */
    public float cornerRadius = 200;

    public float progress = 0;

    public Context context;

    public Region region;

    public ProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initTextColor();
        initPaints();
    }

    public final void initTextColor() {
        setTextColor(Color.WHITE);
    }


    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // With a padding of 20 and a measured size of 300x80, the bar rectangle becomes (5, 20,
        // 280, 60).
        int padding = 20;
        this.width = getMeasuredWidth() - padding;
        this.height = getMeasuredHeight() - padding;
        this.top = padding;
        this.left = padding / 4;
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (!rectInitialized) {
            this.rect = new RectF(left, top, width, height);
            rectInitialized = false;
        }
        // The border is drawn first, then the inner fill inset by the stroke width, then the
        // progress fill.
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, borderPaint);
        canvas.drawRoundRect(rect, cornerRadius - strokeWidth, cornerRadius - strokeWidth, innerPaint);
        drawProgress(canvas);
        // The text is drawn last, so it stays visible on top of the fill.
        super.onDraw(canvas);
    }

    public final void drawProgress(Canvas canvas) {
        Path path = new Path();
        path.addRoundRect(this.rect, cornerRadius, cornerRadius, Path.Direction.CW);
        // The fill width is a percentage of the measured width, e.g. 50 of 280 gives 140.
        int endWidth = (int) ((progress / 100f) * width);
        // Clipping the rounded path keeps the fill inside the rounded border.
        region.setPath(path, new Region(left, top, endWidth, height));
        drawRegion(canvas, region, fillPaint);
    }

    public final void drawRegion(Canvas canvas, Region rgn, Paint paint) {
        RegionIterator iterator = new RegionIterator(rgn);
        Rect r = new Rect();

        while (iterator.next(r)) {
            canvas.drawRect(r, paint);
        }
    }

    public final void initPaints() {
        borderPaint = new Paint();
        borderPaint.setColor(ContextCompat.getColor(context, R.color.colorPrimary));
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(strokeWidth);
        borderPaint.setAntiAlias(true);

        fillPaint = new Paint();
        fillPaint.setColor(ContextCompat.getColor(context, R.color.colorPrimary));
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setAntiAlias(true);

        innerPaint = new Paint();
        innerPaint.setColor(ContextCompat.getColor(context, R.color.white));
        innerPaint.setStyle(Paint.Style.FILL);
        innerPaint.setAntiAlias(true);

        whitePaint = new Paint();
        whitePaint.setColor(Color.WHITE);
        whitePaint.setStyle(Paint.Style.FILL);
        whitePaint.setAntiAlias(true);

        region = new Region();
    }

    /**
     * The value is accepted and ignored.
     */
    public void setAnimatorTime(int animatorTime) {
    }
}
