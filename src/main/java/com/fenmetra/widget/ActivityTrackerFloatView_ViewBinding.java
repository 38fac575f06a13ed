package com.fenmetra.widget;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cloudinjecu.R;

public class ActivityTrackerFloatView_ViewBinding implements Unbinder {
  public ActivityTrackerFloatView target;

  public ActivityTrackerFloatView_ViewBinding(ActivityTrackerFloatView target, View source) {
    this.target = target;

    // Throws if a view id is absent from the layout or has a different type.
    target.mTvPackageName = Utils.findRequiredViewAsType(source, R.id.tv_package_name, "field 'mTvPackageName'", TextView.class);
    target.mTvActivityName = Utils.findRequiredViewAsType(source, R.id.tv_activity_name, "field 'mTvActivityName'", TextView.class);
    target.mBtnInject = Utils.findRequiredViewAsType(source, R.id.btn_inject, "field 'mBtnInject'", Button.class);
  }

  @Override
  public void unbind() {
    ActivityTrackerFloatView target = this.target;
    // unbind() is valid once per binding. A second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvPackageName = null;
    target.mTvActivityName = null;
    target.mBtnInject = null;
  }
}
