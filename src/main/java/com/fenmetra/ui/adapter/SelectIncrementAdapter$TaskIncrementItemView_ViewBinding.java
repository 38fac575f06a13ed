/*
 * Looks up the title, description and check box views in a row and stores them in the holder's
 * fields. unbind nulls those fields and drops the holder reference. findRequiredViewAsType throws
 * if a view id is missing or has a different type.
 */
package com.fenmetra.ui.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cloudinjecu.R;

public class SelectIncrementAdapter$TaskIncrementItemView_ViewBinding implements Unbinder {
  public SelectIncrementAdapter.TaskIncrementItemView target;

  public SelectIncrementAdapter$TaskIncrementItemView_ViewBinding(
      SelectIncrementAdapter.TaskIncrementItemView target, View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvDescr = Utils.findRequiredViewAsType(source, R.id.tv_descr, "field 'mTvDescr'", TextView.class);
    target.mCbSelect = Utils.findRequiredViewAsType(source, R.id.cb_select, "field 'mCbSelect'", CheckBox.class);
  }

  @Override
  public void unbind() {
    SelectIncrementAdapter.TaskIncrementItemView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw at the check above instead of silently
    // nulling again.
    this.target = null;

    target.mTvTitle = null;
    target.mTvDescr = null;
    target.mCbSelect = null;
  }
}
