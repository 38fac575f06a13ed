package com.fenmetra.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cloudinjecu.R;

import unnamed.PackageUtils;

public class HeaderView extends RelativeLayout {

    public HeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public HeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    /**
     * Inflating with this as the root adds the layout's content as children of this
     * RelativeLayout.
     */
    public final void initView(Context context) {
        View.inflate(context, R.layout.view_dialog_header, this);
        TextView version = findViewById(R.id.txt_version);
        // The version label is filled once, at construction.
        version.setText(PackageUtils.getVersionNameAndCode(context));
    }
}
