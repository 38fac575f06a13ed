package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * A stand-in for SmartRefreshLayout of the SmartRefreshLayout library, which no registry serves.
 * It holds one content view (the list); dragging down while the content is scrolled to its top
 * pulls the content along, and letting go past the threshold reports a refresh to the listener.
 * The refresh lasts until finishRefresh() is called.
 */
public class SmartRefreshLayout extends FrameLayout {

    public interface OnRefreshListener {
        void onRefresh(SmartRefreshLayout refreshLayout);
    }

    public OnRefreshListener refreshListener;
    public boolean refreshing = false;
    public int touchSlop;
    /**
     * Pull distance (px) past which letting go starts a refresh.
     */
    public int triggerDistance;
    public float downY;
    public boolean dragging = false;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        triggerDistance = (int) (64 * context.getResources().getDisplayMetrics().density);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.refreshListener = listener;
    }

    /**
     * Starts a refresh without a pull, as if the user had pulled: the listener is told.
     */
    public void autoRefresh() {
        if (refreshing) {
            return;
        }
        refreshing = true;
        if (refreshListener != null) {
            refreshListener.onRefresh(this);
        }
    }

    /**
     * Ends the current refresh and moves the content back into place.
     */
    public void finishRefresh() {
        refreshing = false;
        View content = getContent();
        if (content != null) {
            content.animate().translationY(0).setDuration(200).start();
        }
    }

    public View getContent() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    public boolean contentAtTop() {
        View content = getContent();
        return content == null || !content.canScrollVertically(-1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!isEnabled() || refreshing) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && ev.getY() - downY > touchSlop && contentAtTop()) {
                    dragging = true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!isEnabled() || refreshing) {
            return super.onTouchEvent(ev);
        }
        // Reached directly when no child took the touch (for example an empty area).
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            dragging = false;
            return true;
        }
        if (!dragging) {
            dragging = ev.getActionMasked() == MotionEvent.ACTION_MOVE
                    && ev.getY() - downY > touchSlop && contentAtTop();
            return true;
        }
        View content = getContent();
        float pulled = Math.max(0, ev.getY() - downY - touchSlop) / 2;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                if (content != null) {
                    content.setTranslationY(pulled);
                }
                return true;
            case MotionEvent.ACTION_UP:
                dragging = false;
                if (pulled >= triggerDistance) {
                    if (content != null) {
                        content.animate().translationY(triggerDistance).setDuration(150).start();
                    }
                    autoRefresh();
                } else if (content != null) {
                    content.animate().translationY(0).setDuration(200).start();
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                if (content != null) {
                    content.animate().translationY(0).setDuration(200).start();
                }
                return true;
        }
        return true;
    }
}
