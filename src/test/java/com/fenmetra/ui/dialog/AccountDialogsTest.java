package com.fenmetra.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;

import com.cloudinjecu.R;
import com.fenmetra.ui.activity.HotAppActivity;
import com.fenmetra.ui.activity.MainActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import cloudstub.TestServer;
import unnamed.LoadingDialogHolder;
import unnamed.UserInfo;
import unnamed.UserSession;

@RunWith(RobolectricTestRunner.class)
public class AccountDialogsTest {
    @Rule
    public TestServer server = new TestServer();

    public MainActivity main;

    @Before
    public void openMainScreen() {
        UserSession.setCurrentUser(null);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    public LoginDialog openLogin(String account, String password) {
        main.mBtnAccount.performClick();
        LoginDialog dialog = (LoginDialog) ShadowDialog.getLatestDialog();
        dialog.mEditPhone.setText(account);
        dialog.mEditPassword.setText(password);
        return dialog;
    }

    @Test
    public void tooShortAccountIsRefusedBeforeAnyRequest() {
        LoginDialog dialog = openLogin("abc", "secret1");
        dialog.mBtnSubmit.performClick();
        assertEquals("账号和密码都至少需要6位", ShadowToast.getTextOfLatestToast());
        assertNull(LoadingDialogHolder.getInstance().dialog);
        assertTrue(dialog.isShowing());
    }

    @Test
    public void registerSignsTheNewAccountIn() {
        openLogin("", "").mBtnRegister.performClick();
        RegisterDialog dialog = (RegisterDialog) ShadowDialog.getLatestDialog();
        dialog.mEditPhone.setText("alice01");
        dialog.mEditPassword.setText("secret1");
        dialog.mEditEqPassword.setText("secret1");
        dialog.mEditEmail.setText("alice@example.com");
        dialog.mBtnSubmit.performClick();
        TestServer.await(() -> main.mTxtUser.getText().toString().equals("当前账号：alice01"));
        assertEquals("alice@example.com", server.server.accounts.get("alice01")[1]);
        assertEquals("alice01", UserSession.getCurrentUser().getAccount());
        assertFalse(dialog.isShowing());
    }

    /** Signs alice01 in and opens the main screen, which shows the account. */
    public void openMainScreenSignedIn() {
        UserInfo user = new UserInfo();
        user.setAccount("alice01");
        UserSession.setCurrentUser(user);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void accountDialogShowsTheAccountAndLogsOut() {
        openMainScreenSignedIn();
        main.mBtnAccount.performClick();
        AccountDialog dialog = (AccountDialog) ShadowDialog.getLatestDialog();
        assertEquals("alice01", dialog.mTxtAccount.getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(UserSession.isLoggedIn());
        assertEquals("未登录", main.mTxtUser.getText().toString());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void sessionLostToANotLoggedInAnswerSendsTheShownAccountToLogin() {
        openMainScreenSignedIn();
        server.answerAll(103, "token expired");
        main.findViewById(R.id.btn_hot_apps).performClick();
        Robolectric.buildActivity(HotAppActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        TestServer.await(() -> !UserSession.isLoggedIn());
        assertEquals("当前账号：alice01", main.mTxtUser.getText().toString());

        main.mBtnAccount.performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof LoginDialog);
        assertEquals("登录状态失效，请重新登录!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void wrongPasswordShowsTheServersMessageAndKeepsTheDialog() {
        server.server.accounts.put("alice01", new String[]{"secret1", null});
        LoginDialog dialog = openLogin("alice01", "secret2");
        dialog.mBtnSubmit.performClick();
        TestServer.await(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(dialog.isShowing());
        assertFalse(UserSession.isLoggedIn());
    }

    @Test
    public void loginWithTheServerDownWarnsAndDropsTheLoadingDialog() {
        server.server.stop();
        LoginDialog dialog = openLogin("alice01", "secret1");
        dialog.mBtnSubmit.performClick();
        Dialog loading = LoadingDialogHolder.getInstance().dialog;
        assertTrue(loading.isShowing());
        TestServer.await(() -> "登录失败，请检查网络".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(loading.isShowing());
    }
}
