package com.fenmetra.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cloudinjecu.R;

import cloudstub.TestServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.HashSet;
import java.util.List;

import unnamed.TaskInfo;

@RunWith(RobolectricTestRunner.class)
public class TaskAndExchangeScreensTest {
    /**
     * The rule runs around each test, so every test gets a fresh server and an API client rebuilt
     * for it.
     */
    @Rule
    public TestServer stub = new TestServer();

    /** Opens the screen behind a main-screen button, as a user's tap does. */
    static <T extends Activity> T open(int button, Class<T> screen) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(button).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // The screen is built from the intent the click produced, so it receives exactly the
        // extras the button passes.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Waits for n rows and lays them out; returns the row at position. */
    static View row(RecyclerView list, int n, int position) {
        // findViewHolderForAdapterPosition returns null for rows not yet bound, so the count is
        // awaited and the list laid out first. 1920 px must fit every row these tests read.
        TestServer.await(() -> list.getAdapter().getItemCount() == n);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void hotAppsShowNameSizeVersionAndMemo() {
        stub.server.put("app/hot", "{\"data\":[{\"appName\":\"微信\",\"appSize\":\"12 MB\","
                + "\"appVersion\":\"8.0\",\"appMemo\":\"常用\"}]}");
        HotAppActivity screen = open(R.id.btn_hot_apps, HotAppActivity.class);
        View row = row(screen.mRecyclerView, 1, 0);
        assertEquals("微信", text(row, R.id.text_title));
        // Size and version are expected joined by a middle dot, so "12 MB" and "8.0" give "12
        // MB·8.0".
        assertEquals("12 MB·8.0", text(row, R.id.text_desc));
        assertEquals("常用", text(row, R.id.tv_remarks));
    }

    @Test
    public void feedbackShowsRowsAndCopiesTappedContact() {
        stub.server.put("feedback/list", "{\"data\":[{\"title\":\"求注入\",\"message\":\"加速\",\"daily\":30,"
                + "\"contact\":\"qq 1001\"},{\"title\":\"B\",\"targetDemand\":\"去广告\",\"contact\":\"wx b2\"}]}");
        ExchangeActivity screen = open(R.id.btn_feedback, ExchangeActivity.class);
        View first = row(screen.mRecyclerView, 2, 0);
        // Needs no wait, since row() already waited for both items and laid them out.
        View second = screen.mRecyclerView.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("求注入", text(first, R.id.tv_title));
        assertEquals("30", text(first, R.id.tv_daily));
        // The first item has no targetDemand, so its placeholder text is expected. Its daily value
        // 30 shows as "30".
        assertEquals("暂未设定", text(first, R.id.tv_target_demand));
        assertEquals("去广告", text(second, R.id.tv_target_demand));

        second.findViewById(R.id.ll_contact).performClick();
        ClipboardManager clipboard = (ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE);
        // The tap copies that row's contact, so the clip holds "wx b2" and a confirmation toast
        // follows.
        assertEquals("wx b2", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("联系方式已复制", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void tasksShowStatusOpenPacketAndMultiSelectReturnsTappedTasks() {
        stub.server.put("task/list", "{\"data\":[{\"id\":7,\"clientTaskNo\":\"c7\",\"name\":\"A\",\"pkg\":\"com.a\",\"status\":0},"
                + "{\"id\":8,\"clientTaskNo\":\"c8\",\"name\":\"B\",\"pkg\":\"com.b\",\"status\":2},"
                + "{\"id\":9,\"clientTaskNo\":\"c9\",\"name\":\"C\",\"pkg\":\"com.c\",\"status\":-1,\"descr\":\"签名失败\"}]}");
        TaskListActivity screen = open(R.id.btn_tasks, TaskListActivity.class);
        RecyclerView list = screen.mRecyclerView;
        // Expected icons by row are status 0 wait, 2 success and -1 warning.
        int[] icons = {R.mipmap.ic_wait, R.mipmap.ic_success, R.mipmap.ic_warning};
        for (int i = 0; i < 3; i++) {
            View row = row(list, 3, i);
            assertEquals(icons[i], shadowOf(((ImageView) row.findViewById(R.id.iv_status)).getDrawable()).getCreatedFromResId());
            assertEquals(i == 2 ? View.VISIBLE : View.GONE, row.findViewById(R.id.ll_status).getVisibility());
        }
        assertEquals("签名失败", text(row(list, 3, 2), R.id.tv_status));

        // Outside selection mode a tap opens the packet screen with the task id as a string, so 8
        // becomes "8".
        row(list, 3, 1).performClick();
        Intent packet = shadowOf(screen).getNextStartedActivity();
        assertEquals(PacketDetailActivity.class.getName(), packet.getComponent().getClassName());
        assertEquals("8", packet.getStringExtra(PacketDetailActivity.EXTRA_TASK_ID));

        // The long press enters multi-select and selects nothing itself, and idling lets its
        // posted update run. The taps then toggle rows 0 (A on), 2 (C on) and 1 twice (B on, then
        // off), which leaves A and C selected.
        row(list, 3, 0).performLongClick();
        ShadowLooper.idleMainLooper();
        row(list, 3, 0).performClick();
        row(list, 3, 2).performClick();
        row(list, 3, 1).performClick();
        row(list, 3, 1).performClick();
        assertEquals(View.VISIBLE, row(list, 3, 0).findViewById(R.id.ck_multiple).getVisibility());
        assertTrue(((CheckBox) row(list, 3, 2).findViewById(R.id.ck_multiple)).isChecked());
        HashSet<String> names = new HashSet<>();
        List<TaskInfo> selected = screen.adapter.getSelectedItems();
        for (TaskInfo task : selected) {
            names.add(task.getName());
        }
        assertEquals(2, selected.size());
        assertEquals(new HashSet<>(List.of("A", "C")), names);
        // In selection mode taps only toggle, so no activity was started.
        assertEquals(null, shadowOf(screen).getNextStartedActivity());

        // The toolbar's right image leaves multi-select, which clears the selection and hides the
        // checkboxes again.
        screen.toolbarRightImage.performClick();
        assertEquals(0, screen.adapter.getSelectedItems().size());
        assertEquals(View.GONE, row(list, 3, 0).findViewById(R.id.ck_multiple).getVisibility());
    }

    @Test
    public void eachTaskOpensTheIncrementsGivenForIt() {
        stub.server.put("task/list", "{\"data\":[{\"id\":7302,\"name\":\"A\",\"status\":0},{\"id\":7304,\"name\":\"B\",\"status\":0}]}");
        // Each task id has its own answer, so a row that opened the wrong id would show the other
        // title.
        stub.server.put("packet/detail?taskId=7302", "{\"increments\":[{\"title\":\"去广告\",\"incrementKey\":\"ad\"}]}");
        stub.server.put("packet/detail?taskId=7304", "{\"increments\":[{\"title\":\"加速\",\"incrementKey\":\"speed\"}]}");
        TaskListActivity tasks = open(R.id.btn_tasks, TaskListActivity.class);
        for (int i = 0; i < 2; i++) {
            row(tasks.mRecyclerView, 2, i).performClick();
            PacketDetailActivity packet = Robolectric.buildActivity(PacketDetailActivity.class,
                    shadowOf(tasks).getNextStartedActivity()).setup().get();
            // Row 0 (id 7302) should show 去广告 and row 1 (id 7304) should show 加速.
            assertEquals(i == 0 ? "去广告" : "加速", text(row(packet.mRecyclerView, 1, 0), R.id.tv_title));
        }
    }

    @Test
    public void eachListScreenShowsAFailedLoad() {
        int[] buttons = {R.id.btn_update_log, R.id.btn_hot_apps, R.id.btn_feedback, R.id.btn_tasks};
        Class<?>[] screens = {UpdateLogActivity.class, HotAppActivity.class, ExchangeActivity.class, TaskListActivity.class};
        // Every path now answers HTTP 200 with code 103. Each screen is expected to toast 未登录！
        // instead of the msg "token expired".
        stub.answerAll(103, "token expired");
        for (int i = 0; i < buttons.length; i++) {
            // Resetting before each screen makes the wait see that screen's toast, not one left
            // over from the previous screen.
            ShadowToast.reset();
            open(buttons[i], screens[i].asSubclass(Activity.class));
            TestServer.await(() -> "未登录！".equals(ShadowToast.getTextOfLatestToast()));
        }
        ShadowToast.reset();
        // The packet screen is built directly from an intent carrying a task id, as the task list
        // starts it.
        Robolectric.buildActivity(PacketDetailActivity.class, new Intent().putExtra(PacketDetailActivity.EXTRA_TASK_ID, "8")).setup();
        TestServer.await(() -> "未登录！".equals(ShadowToast.getTextOfLatestToast()));
        // With the server stopped, requests fail outright and each screen is expected to show the
        // network load-error text instead.
        stub.server.stop();
        for (int i = 0; i < buttons.length; i++) {
            ShadowToast.reset();
            open(buttons[i], screens[i].asSubclass(Activity.class));
            TestServer.await(() -> "加载失败，请检查网络".equals(ShadowToast.getTextOfLatestToast()));
        }
    }

    @Test
    public void packetIncrementsToggleOnTap() {
        stub.server.put("packet/detail", "{\"packet\":{\"name\":\"B\"},\"increments\":[{\"title\":\"去广告\","
                + "\"descr\":\"移除广告\",\"incrementKey\":\"ad\"},{\"title\":\"加速\",\"incrementKey\":\"speed\"}]}");
        PacketDetailActivity screen = Robolectric.buildActivity(PacketDetailActivity.class,
                new Intent().putExtra(PacketDetailActivity.EXTRA_TASK_ID, "8")).setup().get();
        assertEquals("去广告", text(row(screen.mRecyclerView, 2, 0), R.id.tv_title));
        // Taps toggle each row on its own. Row 1 going on leaves row 0 off, and a second tap on
        // row 1 clears it.
        row(screen.mRecyclerView, 2, 1).performClick();
        assertTrue(((CheckBox) row(screen.mRecyclerView, 2, 1).findViewById(R.id.cb_select)).isChecked());
        assertEquals(false, ((CheckBox) row(screen.mRecyclerView, 2, 0).findViewById(R.id.cb_select)).isChecked());
        row(screen.mRecyclerView, 2, 1).performClick();
        assertEquals(false, ((CheckBox) row(screen.mRecyclerView, 2, 1).findViewById(R.id.cb_select)).isChecked());
    }

    @Test
    public void packetScreenClosesWithoutTaskAndStaysEmptyWhenDetailFails() {
        // Without the task id extra, the screen finishes itself during setup.
        assertTrue(Robolectric.buildActivity(PacketDetailActivity.class).setup().get().isFinishing());

        PacketDetailActivity screen = Robolectric.buildActivity(PacketDetailActivity.class,
                new Intent().putExtra(PacketDetailActivity.EXTRA_TASK_ID, "404")).setup().get();
        // A one-element array lets the lambda set a flag, because captured locals must be
        // effectively final. observeForever needs no lifecycle owner.
        boolean[] answered = {false};
        screen.viewModel.resultLiveData.observeForever(response -> answered[0] = true);
        TestServer.await(() -> answered[0]);
        // No detail answer is registered here. The observer still fires with a null value, and the
        // list is expected to stay empty while the load-error toast shows.
        assertEquals(null, screen.viewModel.resultLiveData.getValue());
        assertEquals(0, screen.adapter.getItemCount());
        assertEquals("加载失败，请检查网络", ShadowToast.getTextOfLatestToast());
    }
}
