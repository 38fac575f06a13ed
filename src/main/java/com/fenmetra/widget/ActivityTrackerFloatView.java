package com.fenmetra.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.fenmetra.utils.notification.CallbackHandler;
import com.cloudinjecu.R;

import unnamed.EmptyUtils;
import unnamed.EventBus;
import unnamed.MainPresenter;

/**
 * Desc: activity追踪悬浮窗口
 */
public class ActivityTrackerFloatView {
    /**
     * Single shared overlay. getInstance() creates it on first use, and show() reuses it.
     */
    public static ActivityTrackerFloatView instance;
    public WindowManager windowManager;

    public String targetPackage;

    public String packageName;
    public String activityName;

    public int screenWidth;
    public int screenHeight;
    public Unbinder unbinder;
    public WindowManager.LayoutParams layoutParams;

    @BindView(R.id.tv_package_name)
    public TextView mTvPackageName;
    @BindView(R.id.tv_activity_name)
    public TextView mTvActivityName;

    @BindView(R.id.btn_inject)
    public Button mBtnInject;

    public View rootView;

    /**
     * Receives the last package and activity names that were accepted for display when the inject
     * button is tapped.
     */
    public InjectListener callback;

    public static synchronized ActivityTrackerFloatView getInstance() {
        if (instance == null) {
            instance = new ActivityTrackerFloatView();
        }
        return instance;
    }

    /**
     * Call only while isShowing() is true, because both windowManager and rootView are
     * dereferenced or removed here.
     */
    public void removeFloatView() {
        windowManager.removeView(rootView);
        rootView = null;
        windowManager = null;
        layoutParams = null;
    }

    public boolean isShowing() {
        return windowManager != null && rootView != null;
    }

    /**
     * Calling show() again first removes the existing overlay, so only one tracker window is ever
     * attached.
     */
    public void show(Activity context) {
        if (isShowing()) {
            removeFloatView();
        }

        DisplayMetrics metrics = new DisplayMetrics();
        // Real metrics include the system bars. These sizes later bound how far the overlay can be
        // dragged.
        context.getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;

        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        layoutParams = new WindowManager.LayoutParams();
        layoutParams.format = PixelFormat.RGBA_8888;
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // With LEFT|TOP gravity, layoutParams.x and y are offsets from the top-left corner of the
        // screen.
        layoutParams.gravity = Gravity.LEFT | Gravity.TOP;
        // From Android O, apps must use TYPE_APPLICATION_OVERLAY. The older system window types
        // are used only below O. Each type needs the overlay permission.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            layoutParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ERROR;
        } else {
            layoutParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        }

        rootView = LayoutInflater.from(context).inflate(R.layout.float_activity_tracker, null, false);
        // This rebinds the views on every show(). The detach listener below unbinds them again.
        unbinder = ButterKnife.bind(this, rootView);
        mBtnInject.setOnClickListener(v -> {
            if (callback != null) {
                callback.onInject(packageName, activityName);
            }
        });
        rootView.setOnTouchListener(new DragTouchListener());
        // Events are received only while the view is attached. After detach, the event handler is
        // unregistered and the bound view fields become null.
        rootView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                EventBus.register(MainPresenter.class, trackerCallback);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                EventBus.unregister(trackerCallback);
                if (unbinder != null) {
                    unbinder.unbind();
                }
            }
        });
        layoutParams.x = 0;
        layoutParams.y = 0;
        // NOT_FOCUSABLE keeps key focus with the app underneath. NOT_TOUCH_MODAL lets touches
        // outside the overlay reach windows behind it.
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        windowManager.addView(rootView, layoutParams);
    }

    public void setCallback(InjectListener callback) {
        this.callback = callback;
    }

    public interface InjectListener {
        void onInject(String packageName, String activityName);
    }

    public void setTargetPackage(String targetPackage) {
        this.targetPackage = targetPackage;
    }

    /**
     * Handles activity-change events while the overlay is attached.
     */
    public CallbackHandler trackerCallback = new CallbackHandler() {
        @EventBus.Receiver(message = 65543)
        public void onActivityTracker(String packageName, String activityName) {
            // If either name is empty, the button is hidden but the previously shown names and
            // stored values are kept.
            if (EmptyUtils.isEmpty(packageName) || EmptyUtils.isEmpty(activityName)) {
                mBtnInject.setVisibility(View.GONE);
                return;
            }

            // System UI changes, such as pulling down the status bar, are ignored so the last app
            // stays on display.
            if (packageName.equals("com.android.systemui")) {
                return;
            }

            // The names are stored only while the views are bound. This keeps the stored values
            // equal to what is shown.
            if (mTvPackageName != null) {
                mTvPackageName.setText("包名：" + packageName);
                ActivityTrackerFloatView.this.packageName = packageName;
            }

            if (mTvActivityName != null) {
                mTvActivityName.setText("界面：" + activityName);
                ActivityTrackerFloatView.this.activityName = activityName;
            }

            // The button appears only for the chosen target package, and never for activity names
            // starting with "android.widget".
            if (EmptyUtils.isNotEmpty(targetPackage) && packageName.equals(targetPackage) && !activityName.startsWith("android.widget")) {
                mBtnInject.setVisibility(View.VISIBLE);
            } else {
                mBtnInject.setVisibility(View.GONE);
            }
        }
    };

    /**
     * Moves the overlay by the finger's movement between successive events.
     */
    public class DragTouchListener implements View.OnTouchListener {

        public Point lastPoint;
        public Point currentPoint;

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN: {
                    // Raw coordinates are relative to the screen, so moving the window does not
                    // shift the reference point.
                    lastPoint = new Point((int) event.getRawX(), (int) event.getRawY());
                    break;
                }
                case MotionEvent.ACTION_MOVE: {
                    currentPoint = new Point((int) event.getRawX(), (int) event.getRawY());
                    int dx = currentPoint.x - lastPoint.x;
                    int dy = currentPoint.y - lastPoint.y;
                    layoutParams.x += dx;
                    layoutParams.y += dy;
                    // The window's top-left corner is clamped to the screen, e.g. x 1000 + dx 200
                    // with screenWidth 1080 gives 1080. The view itself can still extend past the
                    // right or bottom edge.
                    if (layoutParams.x < 0) {
                        layoutParams.x = 0;
                    }
                    if (layoutParams.x > screenWidth) {
                        layoutParams.x = screenWidth;
                    }
                    if (layoutParams.y < 0) {
                        layoutParams.y = 0;
                    }
                    if (layoutParams.y > screenHeight) {
                        layoutParams.y = screenHeight;
                    }
                    windowManager.updateViewLayout(v, layoutParams);
                    // Resetting the reference point keeps each delta incremental rather than
                    // cumulative from ACTION_DOWN.
                    lastPoint = currentPoint;
                    break;
                }
            }
            return false; // 此处必须返回false，否则OnClickListener获取不到监听
        }
    }
}
