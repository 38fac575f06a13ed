package com.fenmetra.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.RequestBuilder;
import com.cloudinjecu.R;

import unnamed.AppInfo;
import unnamed.BaseRecyclerAdapter;
import unnamed.DensityUtils;
import unnamed.ImageLoader;
import unnamed.RoundedImageOptions;

/**
 * Lists AppInfo entries with icon, name, size, version and remarks. tid is passed through to the
 * base adapter.
 */
public class HotAppAdapter extends BaseRecyclerAdapter<AppInfo> {
    public HotAppAdapter(Context context, int tid) {
        super(context, tid);
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return new HotItemView(LayoutInflater.from(context).inflate(R.layout.item_hot_app, parent, false));
    }

    @Override
    public void bindItemViewHolder(RecyclerView.ViewHolder vh, int position, AppInfo data) {
        if (vh instanceof HotItemView) {
            ((HotItemView) vh).bind(data);
        }
    }

    public class HotItemView extends StaticViewHolder {
        @BindView(R.id.img_icon)
        public ImageView mImgIcon;
        @BindView(R.id.text_title)
        public TextView mTextTitle;
        @BindView(R.id.text_desc)
        public TextView mTextDesc;
        @BindView(R.id.tv_remarks)
        public TextView mTvRemarks;
        @BindView(R.id.ll_content)
        public LinearLayout mLlContent;
        @BindView(R.id.root)
        public RelativeLayout mRoot;

        public void bind(AppInfo appInfo) {
            RequestBuilder<Drawable> requestBuilder = ImageLoader.with(HotAppAdapter.this.context)
                    .load(appInfo.getAppIcon());
            // A fresh options object is built on each bind, with a 4 dp radius
            // and center crop, instead of the shared default rounding.
            RoundedImageOptions options = RoundedImageOptions.create();
            options.withRadius(DensityUtils.dp(HotAppAdapter.this.context.getResources(), 4));
            options.centerCrop();
            requestBuilder.apply(options.build());
            requestBuilder.into(mImgIcon);

            mTextTitle.setText(appInfo.getAppName());
            // Joined with a middle dot: size "12 MB" and version "1.0" show as "12 MB·1.0". A null
            // part prints as "null".
            mTextDesc.setText(appInfo.getAppSize() + "·" + appInfo.getAppVersion());
            mTvRemarks.setText(appInfo.getAppMemo());
        }

        public HotItemView(View convertView) {
            super(convertView);
        }
    }
}
