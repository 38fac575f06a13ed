/*
 * Connects AccountDialog's account label to the txt_account view in a given layout and releases it
 * on unbind.
 */
package com.fenmetra.ui.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cloudinjecu.R;

public class AccountDialog_ViewBinding implements Unbinder {
    public AccountDialog target;

    public AccountDialog_ViewBinding(AccountDialog target, View view) {
        this.target = target;

        target.mTxtAccount = Utils.findRequiredViewAsType(view, R.id.txt_account, "field 'mTxtAccount'",
                TextView.class);
    }

    @Override
    public void unbind() {
        AccountDialog target = this.target;
        // A cleared target marks this binding as used up, so a repeated unbind fails instead of
        // passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTxtAccount = null;
    }
}
