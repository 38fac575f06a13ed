package com.fenmetra.ui.activity;

import android.content.Intent;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.cloudinjecu.R;
import com.fenmetra.ui.dialog.AccountDialog;
import com.fenmetra.ui.dialog.SelectSignKeyDialog;
import com.fenmetra.widget.ActivityTrackerFloatView;

import unnamed.AppNavigator;
import unnamed.BaseToolbarActivity;
import unnamed.MainPresenter;
import unnamed.ToastUtils;
import unnamed.UserInfo;
import unnamed.UserSession;

/**
 * The launcher screen: who is signed in, and one entry for each of the app's jobs.
 */
public class MainActivity extends BaseToolbarActivity implements ActivityTrackerFloatView.InjectListener {
    public TextView mTxtUser;
    public Button mBtnAccount;
    public Button mBtnUpdateLog;

    public MainPresenter presenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initEvents() {
        setToolbarTitle(getString(R.string.app_name));
        mTxtUser = findViewById(R.id.txt_user);
        mBtnAccount = findViewById(R.id.btn_account);
        mBtnUpdateLog = findViewById(R.id.btn_update_log);
        presenter = new MainPresenter(this);
        ActivityTrackerFloatView.getInstance().setCallback(this);
        showUser(UserSession.getCurrentUser());
        // The shown account decides: AccountDialog itself handles a session lost since then.
        mBtnAccount.setOnClickListener(v -> {
            if (!getString(R.string.not_logged_in).contentEquals(mTxtUser.getText())) {
                new AccountDialog(this);
            } else {
                AppNavigator.showLoginDialog(this);
            }
        });
        mBtnUpdateLog.setOnClickListener(v -> startActivity(new Intent(this, UpdateLogActivity.class)));
        findViewById(R.id.btn_hot_apps).setOnClickListener(v -> startActivity(new Intent(this, HotAppActivity.class)));
        findViewById(R.id.btn_feedback).setOnClickListener(v -> startActivity(new Intent(this, ExchangeActivity.class)));
        findViewById(R.id.btn_tasks).setOnClickListener(v -> startActivity(new Intent(this, TaskListActivity.class)));
        findViewById(R.id.btn_sign_key).setOnClickListener(v -> new SelectSignKeyDialog(this,
                key -> ToastUtils.showText(getString(R.string.sign_key_selected, key.getAlias()), Toast.LENGTH_SHORT)).show());
        findViewById(R.id.btn_installed).setOnClickListener(v -> startActivity(new Intent(this, InstalledAppsActivity.class)));
        findViewById(R.id.btn_sandbox).setOnClickListener(v -> startActivity(new Intent(this, SandboxActivity.class)));
    }

    /**
     * The tracker overlay's inject button: submits an inject task for that app and activity.
     */
    @Override
    public void onInject(String packageName, String activityName) {
        presenter.inject(packageName, activityName);
    }

    /**
     * Shows the signed-in account, or that nobody is signed in when user is null.
     */
    public void showUser(UserInfo user) {
        mTxtUser.setText(user == null ? getString(R.string.not_logged_in)
                : getString(R.string.logged_in_as, user.getAccount()));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.release();
        }
    }
}
