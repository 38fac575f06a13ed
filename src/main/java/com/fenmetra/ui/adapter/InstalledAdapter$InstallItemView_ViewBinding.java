package com.fenmetra.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cloudinjecu.R;

/**
 * Binds eight views of InstallItemView. Each lookup throws with the field name when its id is
 * missing or of another type, so a layout mismatch shows up on the first bind.
 */
public class InstalledAdapter$InstallItemView_ViewBinding implements Unbinder {
    public InstalledAdapter.InstallItemView target;

    public InstalledAdapter$InstallItemView_ViewBinding(InstalledAdapter.InstallItemView target, View source) {
        this.target = target;

        target.mItemIcon = Utils.findRequiredViewAsType(source, R.id.item_icon, "field 'mItemIcon'", ImageView.class);
        target.mItemTitle = Utils.findRequiredViewAsType(source, R.id.item_title, "field 'mItemTitle'", TextView.class);
        target.mItemDesc = Utils.findRequiredViewAsType(source, R.id.item_desc, "field 'mItemDesc'", TextView.class);
        target.mTxtAppPackagename = Utils.findRequiredViewAsType(source, R.id.txt_app_packagename, "field 'mTxtAppPackagename'", TextView.class);
        target.mTxtAppVersionCode = Utils.findRequiredViewAsType(source, R.id.txt_app_version_code, "field 'mTxtAppVersionCode'", TextView.class);
        target.mTxtAppSize = Utils.findRequiredViewAsType(source, R.id.txt_app_size, "field 'mTxtAppSize'", TextView.class);
        target.mTxtAppProtect = Utils.findRequiredViewAsType(source, R.id.txt_app_protect, "field 'mTxtAppProtect'", TextView.class);
        target.mItemRoot = Utils.findRequiredViewAsType(source, R.id.item_root, "field 'mItemRoot'", CardView.class);
    }

    @Override
    public void unbind() {
        InstalledAdapter.InstallItemView target = this.target;
        // A second unbind throws. Target is nulled before the fields, so only the first call
        // clears them.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mItemIcon = null;
        target.mItemTitle = null;
        target.mItemDesc = null;
        target.mTxtAppPackagename = null;
        target.mTxtAppVersionCode = null;
        target.mTxtAppSize = null;
        target.mTxtAppProtect = null;
        target.mItemRoot = null;
    }
}
