/*
 * Shows the signed-in account in a dialog with a logout button, or, when there is no session,
 * passes the user to the login dialog instead. The constructor builds and shows the dialog at
 * once. initView then reads UserSession, and the logout button clears that session and notifies
 * MainPresenter through EventBus before closing.
 */
package com.fenmetra.ui.dialog;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cloudinjecu.R;

import androidx.appcompat.app.AlertDialog2;
import unnamed.AppNavigator;
import unnamed.EventBus;
import unnamed.MainPresenter;
import unnamed.ToastUtils;
import unnamed.UserSession;

public class AccountDialog extends AlertDialog2 {
    @BindView(R.id.txt_account)
    public TextView mTxtAccount;
    public Activity activity;
    public View contentView;

    public AccountDialog(Activity activity) {
        super(activity);
        this.activity = activity;
        initView();
    }

    public final void initView() {
        contentView = LayoutInflater.from(activity).inflate(R.layout.dialog_userinfo, null);
        setView(contentView);
        ButterKnife.bind(this, contentView);
        // The positive button is registered here with no listener; its click handler is attached
        // further down through getButton, after the dialog has been shown.
        setButton(BUTTON_POSITIVE, "退出登录", null, null);
        show();

        // The dialog is already on screen at this point, so the no-session path must dismiss it as
        // well as opening the login dialog.
        if (!UserSession.isLoggedIn()) {
            AppNavigator.showLoginDialog(activity);
            dismiss();

            ToastUtils.showError("登录状态失效，请重新登录!");
            return;
        }

        mTxtAccount.setText(UserSession.getCurrentUser().getAccount());

        // The handler is set on the button view itself, so it calls dismiss on its own.
        getButton(BUTTON_POSITIVE).setOnClickListener(v -> {
            UserSession.setCurrentUser(null);
            // tell the main screen the user has logged out
            EventBus.post(MainPresenter.class, 65542);
            dismiss();
        });
    }

}
