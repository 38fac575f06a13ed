/*
 * Collects an account, a password, its confirmation and an email, checks them in order and submits
 * a registration through ApiClient. A successful registration counts as a login. The returned user
 * goes into UserSession, MainPresenter gets the same logged-in notification the login dialog
 * sends, and the dialog closes. Whichever callback answers closes the shared loading dialog opened
 * on submit.
 */
package com.fenmetra.ui.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cloudinjecu.R;

import java.util.Hashtable;
import java.util.Map;

import unnamed.ApiClient;
import unnamed.ApiResponse;
import androidx.appcompat.app.AlertDialog2;
import unnamed.EmptyUtils;
import unnamed.EventBus;
import unnamed.KeyboardUtils;
import unnamed.LoadingDialogHolder;
import unnamed.MainPresenter;
import unnamed.ResponseSubscriber;
import unnamed.ToastUtils;
import unnamed.UserInfo;
import unnamed.UserSession;

public class RegisterDialog extends AlertDialog2 {
    @BindView(R.id.edit_phone)
    public EditText mEditPhone;
    @BindView(R.id.edit_password)
    public EditText mEditPassword;
    @BindView(R.id.btn_submit)
    public Button mBtnSubmit;
    @BindView(R.id.edit_eq_password)
    public EditText mEditEqPassword;
    @BindView(R.id.edit_email)
    public EditText mEditEmail;
    public Context context;
    public View contentView;

    public RegisterDialog(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public final void initView() {
        contentView = LayoutInflater.from(context).inflate(R.layout.dialog_register, null);
        ButterKnife.bind(this, contentView);
        setView(contentView);

        mBtnSubmit.setOnClickListener(v -> {
            String account = mEditPhone.getText().toString();
            String password = mEditPassword.getText().toString();
            String confirmPassword = mEditEqPassword.getText().toString();
            String email = mEditEmail.getText().toString();

            // The rules are checked in sequence and only the first failure is reported. For
            // example, account "user01", password "abcdef", confirmation "abcdeg" and a non-empty
            // email pass the first two checks and stop at password_verify_error.
            if (EmptyUtils.isEmpty(account) || EmptyUtils.isEmpty(password) || account.length() < 6 || password.length() < 6) {
                ToastUtils.showWarning(R.string.account_verify_error);
                return;
            } else if (EmptyUtils.isEmpty(email)) {
                ToastUtils.showWarning(R.string.email_verify_error);
                return;
            } else if (!password.equals(confirmPassword)) {
                ToastUtils.showWarning(R.string.password_verify_error);
                return;
            }

            KeyboardUtils.hideKeyboard(context, mEditPhone);
            KeyboardUtils.hideKeyboard(context, mEditEqPassword);
            KeyboardUtils.hideKeyboard(context, mEditPassword);
            KeyboardUtils.hideKeyboard(context, mEditEmail);
            // Every keyboard is hidden before the loading dialog appears; the handlers in register
            // are responsible for closing it.
            LoadingDialogHolder.getInstance().attach(context).showMessage("正在注册...");

            register(account, password, email);
        });
    }

    public final void register(String account, String password, String email) {
        // All three values are non-null strings read from the edit texts, which Hashtable
        // requires.
        Map<String, String> data = new Hashtable<>();
        data.put("account", account);
        data.put("password", password);
        data.put("email", email);

        ApiClient.getInstance().execute(ApiClient.getInstance().getService().register(data),
                new ResponseSubscriber<UserInfo>() {
                    @Override
                    public void handleSuccess(ApiResponse<UserInfo> result) {
                        LoadingDialogHolder.getInstance().dismiss();

                        // Success reuses the login toast because the registered user ends up
                        // signed in.
                        if (result.success()) {
                            UserSession.setCurrentUser(result.getResult());
                            // tell the main screen the user has logged in
                            EventBus.post(MainPresenter.class, 65541, result.getResult());
                            ToastUtils.showSuccess(R.string.login_success);

                            RegisterDialog.this.dismiss();
                        } else {
                            // A rejected registration keeps the dialog open and shows the server's
                            // message.
                            ToastUtils.showError(result.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // Errors from the request itself close the loading dialog and show
                        // register_error. The form stays filled for another try.
                        LoadingDialogHolder.getInstance().dismiss();
                        ToastUtils.showWarning(R.string.register_error);
                    }
                });
    }

}
