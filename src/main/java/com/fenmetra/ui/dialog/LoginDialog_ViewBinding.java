/*
 * Fills LoginDialog's five view fields from the ids in a given layout and clears them again on
 * unbind. Each lookup is required and typed, so the constructor fails if the layout lacks one of
 * these ids or holds the wrong widget type there. unbind nulls the same five fields and works only
 * once: the target reference is cleared first, so a second call throws IllegalStateException.
 */
package com.fenmetra.ui.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cloudinjecu.R;

public class LoginDialog_ViewBinding implements Unbinder {
    public LoginDialog target;

    public LoginDialog_ViewBinding(LoginDialog target, View view) {
        this.target = target;

        target.mEditPhone = Utils.findRequiredViewAsType(view, R.id.edit_phone, "field 'mEditPhone'", EditText.class);
        target.mEditPassword = Utils.findRequiredViewAsType(view, R.id.edit_password, "field 'mEditPassword'",
                EditText.class);
        target.mBtnSubmit = Utils.findRequiredViewAsType(view, R.id.btn_submit, "field 'mBtnSubmit'", Button.class);
        target.mBtnRegister = Utils.findRequiredViewAsType(view, R.id.btn_register, "field 'mBtnRegister'",
                TextView.class);
        target.mBtnForget = Utils.findRequiredViewAsType(view, R.id.btn_forget, "field 'mBtnForget'", TextView.class);
    }

    @Override
    public void unbind() {
        LoginDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEditPhone = null;
        target.mEditPassword = null;
        target.mBtnSubmit = null;
        target.mBtnRegister = null;
        target.mBtnForget = null;
    }
}
