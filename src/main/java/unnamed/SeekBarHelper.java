/*
 * Adds tick-mark support to a SeekBar on top of the progress-bar attribute handling it extends.
 * loadFromAttributes reads the thumb, tick mark and tick-mark tint from the AppCompatSeekBar
 * styleable, and applies the tint once all values are in. setTickMark moves the drawable callback
 * to the seek bar, matches its layout direction and state, re-tints and invalidates.
 * drawTickMarks, refreshTickMarkState and jumpDrawablesToCurrentState take effect only when the
 * owning view calls them from its drawing and state hooks.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.SeekBar;

import androidx.appcompat.R;
import androidx.appcompat.widget.DrawableUtils;
import androidx.appcompat.widget.TintTypedArray;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.view.ViewCompat;

public class SeekBarHelper extends ProgressBarHelper {

    public final SeekBar seekBar;
    public ColorStateList tickMarkTintList = null;
    public PorterDuff.Mode tickMarkTintMode = null;
    public boolean hasTickMarkTint = false;
    public boolean hasTickMarkTintMode = false;
    public Drawable tickMark;

    public SeekBarHelper(SeekBar seekBar) {
        super(seekBar);
        this.seekBar = seekBar;
    }

    @Override
    public void loadFromAttributes(AttributeSet attrs, int defStyleAttr) {
        // The base class handles the progress-bar attributes before the seek-bar ones are read.
        super.loadFromAttributes(attrs, defStyleAttr);

        TintTypedArray a =
                TintTypedArray.obtainStyledAttributes(
                        seekBar.getContext(),
                        attrs,
                        R.styleable.AppCompatSeekBar,
                        defStyleAttr,
                        0);
        // Stores the resolved attribute data on the view for attribute inspection.
        ViewCompat.saveAttributeDataForStyleable(
                seekBar,
                seekBar.getContext(),
                R.styleable.AppCompatSeekBar,
                attrs,
                a.getWrappedTypeArray(),
                defStyleAttr,
                0);

        final Drawable drawableThumb = a.getDrawableIfKnown(R.styleable.AppCompatSeekBar_android_thumb);
        // A null result leaves the seek bar's current thumb in place.
        if (drawableThumb != null) {
            seekBar.setThumb(drawableThumb);
        }

        // setTickMark runs before the tint values are read, so its own tint call sees none; the
        // call after recycle applies them.
        setTickMark(a.getDrawable(R.styleable.AppCompatSeekBar_tickMark));

        if (a.hasValue(R.styleable.AppCompatSeekBar_tickMarkTintMode)) {
            // The current mode is the fallback, so an unrecognized value keeps it unchanged, which
            // is null unless set before.
            tickMarkTintMode =
                    DrawableUtils.parseTintMode(
                            a.getInt(R.styleable.AppCompatSeekBar_tickMarkTintMode, -1),
                            tickMarkTintMode);
            hasTickMarkTintMode = true;
        }

        if (a.hasValue(R.styleable.AppCompatSeekBar_tickMarkTint)) {
            tickMarkTintList = a.getColorStateList(R.styleable.AppCompatSeekBar_tickMarkTint);
            hasTickMarkTint = true;
        }
        // All needed values have been copied into fields, so the array can be recycled before the
        // tint is applied.
        a.recycle();

        applyTickMarkTint();
    }

    public final void applyTickMarkTint() {
        if (tickMark != null && (hasTickMarkTint || hasTickMarkTintMode)) {
            // Mutating before wrapping keeps the tint off other drawables that share the same
            // constant state.
            tickMark = DrawableCompat.wrap(tickMark.mutate());

            if (hasTickMarkTint) {
                DrawableCompat.setTintList(tickMark, tickMarkTintList);
            }

            if (hasTickMarkTintMode) {
                DrawableCompat.setTintMode(tickMark, tickMarkTintMode);
            }

            // The wrapped drawable gets the seek bar's current state, so a state-dependent tint
            // shows right away.
            if (tickMark.isStateful()) {
                tickMark.setState(seekBar.getDrawableState());
            }
        }
    }

    public void drawTickMarks(Canvas canvas) {
        if (tickMark != null) {
            final int count = seekBar.getMax();
            // Ticks are drawn only when max is above 1; max + 1 marks are drawn, one at each step
            // from 0 to max.
            if (count > 1) {
                final int w = tickMark.getIntrinsicWidth();
                final int h = tickMark.getIntrinsicHeight();
                // A negative intrinsic size means the drawable has none, so a 2 by 2 px box is
                // used; e.g. a 9 px wide mark gives halfW 4.
                final int halfW = w >= 0 ? w / 2 : 1;
                final int halfH = h >= 0 ? h / 2 : 1;

                // Bounds are centred on the origin, so each translate positions a mark's centre.
                tickMark.setBounds(-halfW, -halfH, halfW, halfH);

                // e.g. a width of 500 with 25 px padding on each side and max 10 gives 45 px
                // between marks.
                final float spacing =
                        ((float)
                                (seekBar.getWidth()
                                        - seekBar.getPaddingLeft()
                                        - seekBar.getPaddingRight()))
                                / count;
                final int saveCount = canvas.save();
                // Moves the origin to the left padding edge at the vertical centre, where the mark
                // for progress 0 sits.
                canvas.translate(seekBar.getPaddingLeft(), seekBar.getHeight() / 2);
                for (int i = 0; i <= count; i++) {
                    tickMark.draw(canvas);
                    canvas.translate(spacing, 0);
                }
                // Restores the canvas so the translations from the loop do not affect later
                // drawing.
                canvas.restoreToCount(saveCount);
            }
        }
    }

    /**
     * Updates the tick mark's state from the seek bar's drawable state.
     */
    public void refreshTickMarkState() {
        final Drawable tickMark = this.tickMark;
        if (tickMark != null && tickMark.isStateful()) {
            // Invalidates only when setState reports a change, which avoids needless redraws.
            if (tickMark.setState(seekBar.getDrawableState())) {
                seekBar.invalidateDrawable(tickMark);
            }
        }
    }

    /**
     * Jumps the tick mark to its current state.
     */
    public void jumpDrawablesToCurrentState() {
        if (tickMark != null) {
            tickMark.jumpToCurrentState();
        }
    }

    public void setTickMark(Drawable tickMark) {
        if (this.tickMark != null) {
            // Detaches the old drawable so it no longer invalidates the seek bar.
            this.tickMark.setCallback(null);
        }

        this.tickMark = tickMark;
        if (tickMark != null) {
            // With the seek bar as callback, the drawable's own invalidations redraw it.
            tickMark.setCallback(seekBar);
            DrawableCompat.setLayoutDirection(
                    tickMark,
                    ViewCompat.getLayoutDirection(seekBar));
            if (tickMark.isStateful()) {
                tickMark.setState(seekBar.getDrawableState());
            }
            applyTickMarkTint();
        }

        // Redraw with the new tick mark
        seekBar.invalidate();
    }
}
