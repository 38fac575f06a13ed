/*
 * Binds the alias text and root layout of a SelectKeyAdapter.SelectKeyItemView to the tv_alias and
 * root views of its row. On unbind it clears both fields and the holder reference.
 */
package com.fenmetra.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cloudinjecu.R;

public class SelectKeyAdapter$SelectKeyItemView_ViewBinding implements Unbinder {
  public SelectKeyAdapter.SelectKeyItemView target;

  public SelectKeyAdapter$SelectKeyItemView_ViewBinding(SelectKeyAdapter.SelectKeyItemView target,
      View source) {
    this.target = target;

    target.mTvAlias = Utils.findRequiredViewAsType(source, R.id.tv_alias, "field 'mTvAlias'", TextView.class);
    target.mRoot = Utils.findRequiredViewAsType(source, R.id.root, "field 'mRoot'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SelectKeyAdapter.SelectKeyItemView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields so that a repeated unbind is rejected by the check above.
    this.target = null;

    target.mTvAlias = null;
    target.mRoot = null;
  }
}
