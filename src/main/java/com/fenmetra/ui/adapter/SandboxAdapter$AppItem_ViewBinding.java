/*
 * Wires the icon and name fields of a SandboxAdapter.AppItem to the iv_icon and tv_name views
 * inside its row view, and clears them again on unbind.
 */
package com.fenmetra.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cloudinjecu.R;

public class SandboxAdapter$AppItem_ViewBinding implements Unbinder {
  public SandboxAdapter.AppItem target;

  public SandboxAdapter$AppItem_ViewBinding(SandboxAdapter.AppItem target, View source) {
    this.target = target;

    target.mImageView = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mImageView'", ImageView.class);
    target.mTextView = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    SandboxAdapter.AppItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The holder reference is cleared before the fields, so any later unbind call fails at the
    // check above.
    this.target = null;

    target.mImageView = null;
    target.mTextView = null;
  }
}
