/*
 * Collects an account and password, checks them locally and sends them to the login endpoint
 * through ApiClient. A valid submit hides the keyboard, shows the shared loading dialog and calls
 * login. The response callback closes that loading dialog; on success it stores the user in
 * UserSession, notifies MainPresenter and closes this dialog. The register link replaces this
 * dialog with the register dialog, and the forgot-password link only opens an information alert.
 */
package com.fenmetra.ui.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cloudinjecu.R;

import java.util.Hashtable;
import java.util.Map;

import unnamed.ApiClient;
import unnamed.ApiResponse;
import androidx.appcompat.app.AlertDialog2;
import unnamed.AppNavigator;
import unnamed.EmptyUtils;
import unnamed.EventBus;
import unnamed.KeyboardUtils;
import unnamed.LoadingDialogHolder;
import unnamed.MainPresenter;
import unnamed.ResponseSubscriber;
import unnamed.ToastUtils;
import unnamed.UserInfo;
import unnamed.UserSession;

public class LoginDialog extends AlertDialog2 {
    @BindView(R.id.edit_phone)
    public EditText mEditPhone;
    @BindView(R.id.edit_password)
    public EditText mEditPassword;
    @BindView(R.id.btn_submit)
    public Button mBtnSubmit;
    @BindView(R.id.btn_register)
    public TextView mBtnRegister;
    @BindView(R.id.btn_forget)
    public TextView mBtnForget;
    public Context context;
    public View contentView;

    public LoginDialog(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public final void initView() {
        contentView = LayoutInflater.from(context).inflate(R.layout.dialog_login, null);
        // Binding reads views straight from contentView, so it does not depend on setView having
        // run first.
        ButterKnife.bind(this, contentView);
        setView(contentView);

        mBtnSubmit.setOnClickListener(v -> {
            String account = mEditPhone.getText().toString();
            String password = mEditPassword.getText().toString();
            // Both fields must have at least 6 characters. For example, account "12345" with any
            // password is rejected with account_verify_error, and nothing is sent.
            if (EmptyUtils.isEmpty(account) || EmptyUtils.isEmpty(password) || account.length() < 6 || password.length() < 6) {
                ToastUtils.showWarning(R.string.account_verify_error);
                return;
            }

            KeyboardUtils.hideKeyboard(context, mEditPhone);
            KeyboardUtils.hideKeyboard(context, mEditPassword);
            // Only the callbacks in login close the loading dialog opened here, so every response
            // path must dismiss it.
            LoadingDialogHolder.getInstance().attach(context).showMessage("正在登陆...");

            login(account, password);
        });

        mBtnRegister.setOnClickListener(v -> {
            dismiss();
            AppNavigator.showRegisterDialog(context);
        });
        mBtnForget.setOnClickListener(v -> {
            Builder builder = new Builder(context);
            builder.setTitle(R.string.forget_password);
            builder.setMessage(R.string.forget_password_tip);
            builder.setPositiveButton(R.string.title_true, null);
            builder.show();
        });
    }

    public final void login(String account, String password) {
        // Hashtable rejects null keys and values; both strings come from toString on the edit
        // texts, so neither is null.
        Map<String, String> data = new Hashtable<>();
        data.put("account", account);
        data.put("password", password);

        ApiClient.getInstance().execute(ApiClient.getInstance().getService().login(data),
                new ResponseSubscriber<UserInfo>() {
                    @Override
                    public void handleSuccess(ApiResponse<UserInfo> result) {
                        LoadingDialogHolder.getInstance().dismiss();

                        // When the server reports a failure, the dialog stays open with the
                        // server's message, so the user can correct the input and try again.
                        if (result.success()) {
                            UserSession.setCurrentUser(result.getResult());
                            // tell the main screen the user has logged in
                            EventBus.post(MainPresenter.class, 65541, result.getResult());
                            ToastUtils.showSuccess(R.string.login_success);

                            LoginDialog.this.dismiss();
                        } else {
                            ToastUtils.showError(result.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // Errors raised by the request itself arrive here rather than in
                        // handleSuccess. They get a fixed warning instead of a server message.
                        LoadingDialogHolder.getInstance().dismiss();
                        ToastUtils.showWarning(R.string.login_error);
                    }
                });
    }

}
