/*
 * Fills the eight view fields of TaskListAdapter.TaskItemView from its row: status strip, icon,
 * title, description, card root, status icon, status text and the background progress view. unbind
 * releases all of them along with the holder reference, and throws on a second call.
 */
package com.fenmetra.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmetra.widget.progress.BackgroundProgressView;
import com.cloudinjecu.R;

public class TaskListAdapter$TaskItemView_ViewBinding implements Unbinder {
  public TaskListAdapter.TaskItemView target;

  public TaskListAdapter$TaskItemView_ViewBinding(TaskListAdapter.TaskItemView target, View source) {
    this.target = target;

    // Each id must exist in the row with the matching view type. For example, progress_view must
    // be a BackgroundProgressView, or construction fails at that line.
    target.mStatus = Utils.findRequiredViewAsType(source, R.id.ll_status, "field 'mStatus'", LinearLayout.class);
    target.mImgIcon = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'mImgIcon'", ImageView.class);
    target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'mTextTitle'", TextView.class);
    target.mTextDesc = Utils.findRequiredViewAsType(source, R.id.text_desc, "field 'mTextDesc'", TextView.class);
    target.mRoot = Utils.findRequiredViewAsType(source, R.id.root, "field 'mRoot'", CardView.class);
    target.mIvStatus = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'mIvStatus'", ImageView.class);
    target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatus'", TextView.class);
    target.mProgressView = Utils.findRequiredViewAsType(source, R.id.progress_view, "field 'mProgressView'", BackgroundProgressView.class);
  }

  @Override
  public void unbind() {
    TaskListAdapter.TaskItemView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes the null check above reject any repeated unbind.
    this.target = null;

    target.mStatus = null;
    target.mImgIcon = null;
    target.mTextTitle = null;
    target.mTextDesc = null;
    target.mRoot = null;
    target.mIvStatus = null;
    target.mTvStatus = null;
    target.mProgressView = null;
  }
}
