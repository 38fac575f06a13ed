/*
 * Fills RegisterDialog's five view fields from the ids in a given layout and clears them again on
 * unbind. Each lookup is required and typed, so the constructor fails if the layout lacks
 * edit_eq_password, edit_email or any other listed id, or holds the wrong widget type there.
 * unbind nulls the same fields and can run only once.
 */
package com.fenmetra.ui.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cloudinjecu.R;

public class RegisterDialog_ViewBinding implements Unbinder {
    public RegisterDialog target;

    public RegisterDialog_ViewBinding(RegisterDialog target, View view) {
        this.target = target;

        target.mEditPhone = Utils.findRequiredViewAsType(view, R.id.edit_phone, "field 'mEditPhone'", EditText.class);
        target.mEditPassword = Utils.findRequiredViewAsType(view, R.id.edit_password, "field 'mEditPassword'",
                EditText.class);
        target.mBtnSubmit = Utils.findRequiredViewAsType(view, R.id.btn_submit, "field 'mBtnSubmit'", Button.class);
        target.mEditEqPassword = Utils.findRequiredViewAsType(view, R.id.edit_eq_password, "field 'mEditEqPassword'",
                EditText.class);
        target.mEditEmail = Utils.findRequiredViewAsType(view, R.id.edit_email, "field 'mEditEmail'", EditText.class);
    }

    @Override
    public void unbind() {
        RegisterDialog target = this.target;
        // The target is cleared before the fields, so a second unbind throws
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEditPhone = null;
        target.mEditPassword = null;
        target.mBtnSubmit = null;
        target.mEditEqPassword = null;
        target.mEditEmail = null;
    }
}
