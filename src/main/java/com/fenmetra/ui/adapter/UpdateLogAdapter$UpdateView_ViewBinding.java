/*
 * Connects the time and message fields of an UpdateLogAdapter.UpdateView to the tv_time and
 * tv_message views of its row, and releases them and the holder reference on unbind.
 */
package com.fenmetra.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cloudinjecu.R;

public class UpdateLogAdapter$UpdateView_ViewBinding implements Unbinder {
  public UpdateLogAdapter.UpdateView target;

  public UpdateLogAdapter$UpdateView_ViewBinding(UpdateLogAdapter.UpdateView target, View source) {
    this.target = target;

    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'mTvMessage'", TextView.class);
  }

  @Override
  public void unbind() {
    UpdateLogAdapter.UpdateView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Once cleared, a second unbind throws at the check above.
    this.target = null;

    target.mTvTime = null;
    target.mTvMessage = null;
  }
}
