/*
 * Shows a list of PackageInfo rows, each as a rounded app icon and a label. The base class holds
 * the items. createItemViewHolder inflates an item_sandbox_app row, and bindItemViewHolder passes
 * each position's item to AppItem.bind. AppItem then reads the label and icon through the adapter
 * context's package manager.
 */
package com.fenmetra.ui.adapter;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.RequestBuilder;
import com.cloudinjecu.R;

import unnamed.BaseRecyclerAdapter;
import unnamed.ImageLoader;
import unnamed.RoundedImageOptions;

/**
 * 沙盒应用列表
 */
public class SandboxAdapter extends BaseRecyclerAdapter<PackageInfo> {

    /**
     * Rows are the package infos of APK files handed to the base class; this adapter only
     * creates and fills the row views.
     */
    public SandboxAdapter(final Context context, final int tid) {
        super(context, tid);
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(final ViewGroup parent, final int viewType) {
        // attachToRoot is false, so the RecyclerView, not the inflater, adds the row. The parent
        // is still passed so the row XML's layout params apply.
        return new AppItem(LayoutInflater.from(context).inflate(R.layout.item_sandbox_app, parent, false));
    }

    @Override
    public void bindItemViewHolder(final RecyclerView.ViewHolder holder, final int position, final PackageInfo item) {
        // Holders of any other type are left as they are.
        if (holder instanceof AppItem) {
            ((AppItem) holder).bind(item);
        }
    }

    public class AppItem extends BaseRecyclerAdapter.StaticViewHolder<PackageInfo> {

        @BindView(R.id.iv_icon)
        public ImageView mImageView;
        @BindView(R.id.tv_name)
        public TextView mTextView;

        public AppItem(View itemView) {
            super(itemView);
        }

        public void bind(PackageInfo item) {
            // item.applicationInfo must be non-null, or this line throws.
            mTextView.setText(item.applicationInfo.loadLabel(context.getPackageManager()));
            // The icon Drawable is loaded on the calling thread before the image loader gets it.
            // The loader then rounds it and sets it into mImageView.
            RequestBuilder<Drawable> request = ImageLoader.with(context).load(item.applicationInfo.loadIcon(context.getPackageManager()));
            request.apply(RoundedImageOptions.defaultRounded());
            request.into(mImageView);
        }
    }

}
