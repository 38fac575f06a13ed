package com.fenmetra.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cloudinjecu.R;

/**
 * Binds four row views. A missing or mistyped id throws at bind time with the field name in the
 * message.
 */
public class FileAdapter$FileItemView_ViewBinding implements Unbinder {
    public FileAdapter.FileItemView target;

    public FileAdapter$FileItemView_ViewBinding(FileAdapter.FileItemView target, View source) {
        this.target = target;

        target.mIcon = Utils.findRequiredViewAsType(source, R.id.item_icon, "field 'mIcon'", ImageView.class);
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.item_title, "field 'mTitle'", TextView.class);
        target.mDesc = Utils.findRequiredViewAsType(source, R.id.item_desc, "field 'mDesc'", TextView.class);
        target.mSize = Utils.findRequiredViewAsType(source, R.id.item_size, "field 'mSize'", TextView.class);
    }

    @Override
    public void unbind() {
        FileAdapter.FileItemView target = this.target;
        // Unbinding twice throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIcon = null;
        target.mTitle = null;
        target.mDesc = null;
        target.mSize = null;
    }
}
