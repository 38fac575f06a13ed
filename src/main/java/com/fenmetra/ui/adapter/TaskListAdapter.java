/*
 * Lists TaskInfo tasks as cards with an icon, name, package, status line and animated background
 * progress, on top of MultiSelectAdapter. Each bind looks up an icon in IconCache, keyed by the
 * path of the task's APK file in the app's APK dir, and falls back to the task's own icon. It then
 * maps the task status to a progress target, an error flag, a status icon and whether the status
 * strip shows.
 */
package com.fenmetra.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.fenmetra.App;
import com.fenmetra.widget.progress.BackgroundProgressView;
import com.bumptech.glide.RequestBuilder;
import com.cloudinjecu.R;

import java.io.File;
import java.util.List;

import unnamed.IconCache;
import unnamed.ImageLoader;
import unnamed.MultiSelectAdapter;
import unnamed.RoundedImageOptions;
import unnamed.TaskInfo;

/**
 * 任务列表
 */
public class TaskListAdapter extends MultiSelectAdapter<TaskInfo> {

    public TaskListAdapter(Activity context, List<TaskInfo> items, int tid) {
        super(context, items, tid);
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return new TaskItemView(LayoutInflater.from(context).inflate(R.layout.item_apk_list, parent, false));
    }

    @Override
    public void bindItemViewHolder(RecyclerView.ViewHolder holder, int position, TaskInfo item) {
        if (holder instanceof TaskItemView) {
            ((TaskItemView) holder).bind(item);
        }
    }

    public class TaskItemView extends MultiSelectAdapter<TaskInfo>.MultiSelectViewHolder {

        @BindView(R.id.root)
        public CardView mRoot;

        @BindView(R.id.text_desc)
        public TextView mTextDesc;

        @BindView(R.id.text_title)
        public TextView mTextTitle;

        @BindView(R.id.img_icon)
        public ImageView mImgIcon;

        @BindView(R.id.ll_status)
        public LinearLayout mStatus;

        @BindView(R.id.progress_view)
        public BackgroundProgressView mProgressView;

        @BindView(R.id.tv_status)
        public TextView mTvStatus;

        @BindView(R.id.iv_status)
        public ImageView mIvStatus;

        public TaskItemView(View view) {
            super(view);
        }

        public void bind(TaskInfo item) {

            // The file only builds the cache key, and its existence is not checked. For a client
            // task number T1, the key is the absolute path of T1.apk under the APK dir.
            File file = new File(App.getInstance().getApkDir(), item.getClientTaskNo() + ".apk");
            Object icon = IconCache.getInstance().get(file.getAbsolutePath());
            // On a cache miss the task's own icon is used; either one is handed to load as a plain
            // Object.
            if (icon == null) icon = item.getIcon();
            RequestBuilder<Drawable> builder = ImageLoader.with(context).load(icon);
            builder.apply(RoundedImageOptions.defaultRounded());
            builder.into(mImgIcon);
            mTextTitle.setText(item.getName());
            mTextDesc.setText(item.getPkg());
            // The APK URL becomes the icon's transition name, so a shared-element transition can
            // match it to a view carrying the same name.
            ViewCompat.setTransitionName(mImgIcon, item.getApkUrl());
            mTvStatus.setText(item.getDescr());
            // Set before the status branch so each animate call below runs with this time.
            mProgressView.setAnimatorTime(6000);
            // Status 0 waits (bar to 50), 1 runs (90), 2 succeeded (100, no error), and -1 failed
            // (100 with error, strip shown). Any other code leaves the bar, strip and status icon
            // as the recycled holder last had them.
            switch (item.getStatus()) {
                case 0: {//等待执行
                    // The long id is narrowed to int, so values above Integer.MAX_VALUE wrap; for
                    // example, 2147483648 becomes -2147483648.
                    mProgressView.animateProgress((int) item.getId(), 50);
                    mStatus.setVisibility(View.GONE);
                    mIvStatus.setImageResource(R.mipmap.ic_wait);
                    break;
                }
                case 1: {//执行中
                    mProgressView.animateProgress((int) item.getId(), 90);
                    mStatus.setVisibility(View.GONE);
                    mIvStatus.setImageResource(R.mipmap.ic_wait);
                    break;
                }
                case 2: { //成功
                    mProgressView.animateProgressWithError((int) item.getId(), 100, false);
                    mStatus.setVisibility(View.GONE);
                    mIvStatus.setImageResource(R.mipmap.ic_success);
                    break;
                }
                case -1: { //失败
                    mProgressView.animateProgressWithError((int) item.getId(), 100, true);
                    // Only the failed state shows the status strip; each other handled state hides
                    // it.
                    mStatus.setVisibility(View.VISIBLE);
                    mIvStatus.setImageResource(R.mipmap.ic_warning);
                    break;
                }
            }
        }
    }
}
