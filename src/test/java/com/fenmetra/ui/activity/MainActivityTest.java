/*
 * Checks the launcher screen's initial texts and that its user label follows sign-in and sign-out.
 * For each change the test stores the session through UserSession, posts an event to
 * MainPresenter, and idles the main looper so the update runs before the label is read.
 */
package com.fenmetra.ui.activity;

import static org.junit.Assert.assertEquals;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import unnamed.EventBus;
import unnamed.MainPresenter;
import unnamed.UserInfo;
import unnamed.UserSession;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void launcherShowsEntriesAndFollowsSignInAndOut() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("云注入", activity.toolbarTitle.getText().toString());
        assertEquals("未登录", activity.mTxtUser.getText().toString());
        assertEquals(View.VISIBLE, activity.mBtnAccount.getVisibility());
        assertEquals("更新日志", activity.mBtnUpdateLog.getText().toString());

        UserInfo user = new UserInfo();
        user.setAccount("alice01");
        UserSession.setCurrentUser(user);
        EventBus.post(MainPresenter.class, 65541, user);
        // The screen's label changes only once the looper is drained. Without this idle the
        // assertion would still see the old text.
        ShadowLooper.idleMainLooper();
        assertEquals("当前账号：alice01", activity.mTxtUser.getText().toString());

        UserSession.setCurrentUser(null);
        EventBus.post(MainPresenter.class, 65542);
        ShadowLooper.idleMainLooper();
        assertEquals("未登录", activity.mTxtUser.getText().toString());
    }
}
