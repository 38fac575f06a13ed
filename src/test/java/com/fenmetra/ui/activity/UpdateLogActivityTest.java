package com.fenmetra.ui.activity;

import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cloudstub.TestServer;
import unnamed.DateFormatter;

@RunWith(RobolectricTestRunner.class)
public class UpdateLogActivityTest {
    @Rule
    public TestServer server = new TestServer();

    static String logs(String... messages) {
        StringBuilder sb = new StringBuilder("{\"data\":[");
        for (int i = 0; i < messages.length; i++) {
            sb.append(i > 0 ? "," : "").append("{\"updateTime\":").append(1700000000000L + i * 86400000L)
                    .append(",\"message\":\"").append(messages[i]).append("\"}");
        }
        return sb.append("]}").toString();
    }

    @Test
    public void showsLogRowsAndPullReloads() {
        server.server.put("update/logs", logs("first", "second", "third"));
        UpdateLogActivity activity = Robolectric.buildActivity(UpdateLogActivity.class).setup().get();
        TestServer.await(() -> activity.mRecyclerView.getChildCount() == 3);
        assertEquals(View.GONE, activity.mEmpty.getVisibility());
        assertEquals("second", InstalledAppsActivityTest.rows(activity.mRecyclerView, com.cloudinjecu.R.id.tv_message).get(1));
        assertEquals(DateFormatter.formatDateTime(1700000000000L + 86400000L).toString(),
                InstalledAppsActivityTest.rows(activity.mRecyclerView, com.cloudinjecu.R.id.tv_time).get(1));

        server.server.put("update/logs", logs("only"));
        pull(activity.mRefreshLayout);
        TestServer.await(() -> activity.mRecyclerView.getChildCount() == 1);
        assertEquals("only", InstalledAppsActivityTest.rows(activity.mRecyclerView, com.cloudinjecu.R.id.tv_message).get(0));
    }

    @Test
    public void emptyOrFailedAnswerShowsEmptyView() {
        server.server.put("update/logs", logs());
        UpdateLogActivity activity = Robolectric.buildActivity(UpdateLogActivity.class).setup().get();
        TestServer.await(() -> activity.mEmpty.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activity.mRecyclerView.getVisibility());

        server.server.put("update/logs", logs("back"));
        pull(activity.mRefreshLayout);
        TestServer.await(() -> activity.mEmpty.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, activity.mRecyclerView.getVisibility());

        server.server.stop();
        pull(activity.mRefreshLayout);
        TestServer.await(() -> activity.mEmpty.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activity.mRecyclerView.getVisibility());
    }

    /**
     * Drags down across the layout and lets go, as a finger pulling the list does.
     */
    static void pull(View layout) {
        long t = SystemClock.uptimeMillis();
        float step = 40 * layout.getResources().getDisplayMetrics().density;
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
        for (int i = 1; i <= 8; i++) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 100, 10 + i * step, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100, 10 + 8 * step, 0));
    }
}
