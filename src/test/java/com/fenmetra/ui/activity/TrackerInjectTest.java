package com.fenmetra.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;

import androidx.lifecycle.MutableLiveData;

import com.fenmetra.service.ActivityTrackerService;
import com.fenmetra.widget.ActivityTrackerFloatView;
import com.fenmetra.widget.progress.ProgressDialog;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.concurrent.TimeUnit;

import cloudstub.TestServer;
import unnamed.ProgressMessage;

@RunWith(RobolectricTestRunner.class)
public class TrackerInjectTest {
    @Rule
    public TestServer server = new TestServer();

    static void windowChanged(ActivityTrackerService service, String pkg, String activity) {
        AccessibilityEvent event = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED);
        event.setPackageName(pkg);
        event.setClassName(activity);
        service.onAccessibilityEvent(event);
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void overlayFollowsTheTargetAndInjectSubmitsAWaitingTask() throws Exception {
        File apk = SandboxActivityTest.apk(File.createTempFile("target", ".apk"), "org.demo.target", "Target");
        PackageInfo info = new PackageInfo();
        info.packageName = "org.demo.target";
        info.applicationInfo = new android.content.pm.ApplicationInfo();
        info.applicationInfo.packageName = "org.demo.target";
        info.applicationInfo.sourceDir = apk.getAbsolutePath();
        info.applicationInfo.nonLocalizedLabel = "Target";
        ActivityInfo activity = new ActivityInfo();
        activity.name = "org.demo.target.Main";
        info.activities = new ActivityInfo[]{activity};
        ActivityTrackerFloatView.instance = null;
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(main.getPackageManager()).installPackage(info);

        ActivityTrackerFloatView tracker = ActivityTrackerFloatView.getInstance();
        tracker.setTargetPackage("org.demo.target");
        tracker.show(main);
        ShadowLooper.idleMainLooper();
        ActivityTrackerService service = Robolectric.setupService(ActivityTrackerService.class);

        windowChanged(service, "org.demo.target", "org.demo.target.Main");
        assertEquals("包名：org.demo.target", tracker.mTvPackageName.getText().toString());
        assertEquals("界面：org.demo.target.Main", tracker.mTvActivityName.getText().toString());
        assertEquals(View.VISIBLE, tracker.mBtnInject.getVisibility());

        windowChanged(service, "com.android.systemui", "android.widget.FrameLayout");
        assertEquals("包名：org.demo.target", tracker.mTvPackageName.getText().toString());
        assertEquals(View.VISIBLE, tracker.mBtnInject.getVisibility());

        windowChanged(service, "org.other", "org.other.Home");
        assertEquals(View.GONE, tracker.mBtnInject.getVisibility());
        windowChanged(service, "org.demo.target", "android.widget.PopupWindow");
        assertEquals(View.GONE, tracker.mBtnInject.getVisibility());

        windowChanged(service, "org.demo.target", "org.demo.target.Main");
        tracker.mBtnInject.performClick();
        ProgressDialog dialog = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(300, dialog.mProgressView.getMax());
        TestServer.await(() -> !dialog.isShowing());
        assertEquals("任务已提交", ShadowToast.getTextOfLatestToast());

        String tasks = server.server.withCreatedTasks(null);
        assertTrue(tasks, tasks.contains("\"pkg\":\"org.demo.target\"") && tasks.contains("\"descr\":\"org.demo.target.Main\"")
                && tasks.contains("\"status\":0") && tasks.contains("\"name\":\"Target\""));
    }

    @Test
    public void failedSubmitClosesTheProgressWithTheError() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.onInject("org.not.installed", "org.not.installed.Main");
        ProgressDialog dialog = (ProgressDialog) ShadowDialog.getLatestDialog();
        TestServer.await(() -> !dialog.isShowing());
        assertFalse(server.server.createdTasks.size() > 0);
    }

    @Test
    public void aNextStepMessageMovesTheBarOneStepOn() {
        ProgressDialog dialog = new ProgressDialog(Robolectric.buildActivity(MainActivity.class).setup().get(), "t", 5);
        MutableLiveData<ProgressMessage> progress = dialog.showProgress();
        progress.setValue(new ProgressMessage("a", 2));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        progress.setValue(new ProgressMessage("b"));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(300, dialog.mProgressView.getProgress());
    }
}
