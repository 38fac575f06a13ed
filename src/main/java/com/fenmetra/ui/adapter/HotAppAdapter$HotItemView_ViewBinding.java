package com.fenmetra.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cloudinjecu.R;

public class HotAppAdapter$HotItemView_ViewBinding implements Unbinder {
    public HotAppAdapter.HotItemView target;

    public HotAppAdapter$HotItemView_ViewBinding(HotAppAdapter.HotItemView target, View source) {
        this.target = target;

        target.mImgIcon = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'mImgIcon'", ImageView.class);
        target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'mTextTitle'", TextView.class);
        target.mTextDesc = Utils.findRequiredViewAsType(source, R.id.text_desc, "field 'mTextDesc'", TextView.class);
        target.mTvRemarks = Utils.findRequiredViewAsType(source, R.id.tv_remarks, "field 'mTvRemarks'", TextView.class);
        target.mLlContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'mLlContent'", LinearLayout.class);
        target.mRoot = Utils.findRequiredViewAsType(source, R.id.root, "field 'mRoot'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        HotAppAdapter.HotItemView target = this.target;
        // Throws on a second unbind. Target is cleared before the fields, so the holder keeps no
        // view references.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mImgIcon = null;
        target.mTextTitle = null;
        target.mTextDesc = null;
        target.mTvRemarks = null;
        target.mLlContent = null;
        target.mRoot = null;
    }
}
