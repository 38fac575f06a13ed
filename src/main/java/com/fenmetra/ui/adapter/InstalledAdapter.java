package com.fenmetra.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.fenmetra.App;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.cloudinjecu.R;

import java.util.List;

import unnamed.InstalledAppInfo;
import unnamed.BaseRecyclerAdapter;
import unnamed.DensityUtils;
import unnamed.EmptyUtils;
import unnamed.IconLoader;
import unnamed.ImageLoader;
import unnamed.RoundedImageOptions;

/**
 * Rows for installed apps built from InstalledAppInfo.
 */
public class InstalledAdapter extends BaseRecyclerAdapter<InstalledAppInfo> {
    public InstalledAdapter(Context context, List<InstalledAppInfo> items, int tid) {
        super(context, items, tid);
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return new InstallItemView(LayoutInflater.from(this.context).inflate(R.layout.item_installed, parent, false));
    }

    @Override
    public void bindItemViewHolder(RecyclerView.ViewHolder vh, int position, InstalledAppInfo data) {
        if (vh instanceof InstallItemView) {
            ((InstallItemView) vh).bind(data);
        }
    }

    public class InstallItemView extends StaticViewHolder {
        @BindView(R.id.item_root)
        public CardView mItemRoot;
        @BindView(R.id.item_icon)
        public ImageView mItemIcon;
        @BindView(R.id.item_title)
        public TextView mItemTitle;
        @BindView(R.id.item_desc)
        public TextView mItemDesc;
        @BindView(R.id.txt_app_packagename)
        public TextView mTxtAppPackagename;
        @BindView(R.id.txt_app_version_code)
        public TextView mTxtAppVersionCode;
        @BindView(R.id.txt_app_size)
        public TextView mTxtAppSize;
        @BindView(R.id.txt_app_protect)
        public TextView mTxtAppProtect;

        public void bind(InstalledAppInfo appInfo) {
            RoundedImageOptions options = RoundedImageOptions.create();
            // Resources come from App.getInstance() rather than the adapter context.
            options.withRadius(DensityUtils.dp(App.getInstance().getResources(), 4.0F));
            options.centerCrop();

            // skipMemoryCache(false) keeps memory caching on for these icons.
            RequestOptions opts = options.build().skipMemoryCache(false);

            // IconLoader turns the app's path into an icon, which is then passed to ImageLoader.
            RequestBuilder<Drawable> builder = ImageLoader.with(InstalledAdapter.this.context)
                    .load(IconLoader.getInstance().loadIcon(appInfo.getAppPath()));

            builder.apply(opts);
            builder.into(mItemIcon);

            mTxtAppSize.setText(appInfo.getAppSize());
            mTxtAppProtect.setText(appInfo.getAppProtect());
            mItemTitle.setText(appInfo.getAppName());
            mTxtAppPackagename.setText(appInfo.getAppPackageName());
            // A missing version name gives just "v"; "2.1" shows as "v2.1".
            mItemDesc.setText("v".concat(EmptyUtils.isEmpty(appInfo.getAppVersionName()) ? "" : appInfo.getAppVersionName()));
            // String.valueOf is needed because an int passed to setText would be taken as a string
            // resource id.
            mTxtAppVersionCode.setText(String.valueOf(appInfo.getAppVersionCode()));
        }

        public InstallItemView(View convertView) {
            super(convertView);
        }
    }
}
