package com.fenmetra.ui.adapter;

import android.content.Context;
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

import java.util.List;

import unnamed.BaseRecyclerAdapter;
import unnamed.EmptyUtils;
import unnamed.FileItem;
import unnamed.ImageLoader;
import unnamed.PackageUtils;
import unnamed.RoundedImageOptions;

/**
 * Rows of files and folders. FileItem.getType() picks the icon and which of description and size
 * are shown.
 */
public class FileAdapter extends BaseRecyclerAdapter<FileItem> {

    public FileAdapter(Context context, List<FileItem> items, int tid) {
        super(context, items, tid);
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return new FileItemView(LayoutInflater.from(this.context).inflate(R.layout.item_file, parent, false));
    }

    @Override
    public void bindItemViewHolder(RecyclerView.ViewHolder holder, int position, FileItem item) {
        if (holder instanceof FileItemView) {
            ((FileItemView) holder).bind(item);
        }
    }

    public class FileItemView extends StaticViewHolder {
        @BindView(R.id.item_icon)
        public ImageView mIcon;
        @BindView(R.id.item_title)
        public TextView mTitle;
        @BindView(R.id.item_desc)
        public TextView mDesc;
        @BindView(R.id.item_size)
        public TextView mSize;

        public void bind(FileItem file) {
            mTitle.setText(file.getFileName());
            mDesc.setText(file.getFileDesc());
            mDesc.setVisibility(View.VISIBLE);
            // Size text and visibility are set here before the switch. Cases that do not touch
            // mSize keep this result, so an empty size stays hidden.
            mSize.setText(file.getFileSize());
            if (EmptyUtils.isEmpty(file.getFileSize())) {
                mSize.setVisibility(View.GONE);
            } else {
                mSize.setVisibility(View.VISIBLE);
            }
            // Every branch applies the same default rounding; only the icon source differs by
            // type.
            switch (file.getType()) {
                // folder entry shown without description and size
                case -1:
                    // No source is loaded here; the request names only a placeholder.
                    RequestBuilder<Drawable> builder = ImageLoader.with(FileAdapter.this.context)
                            .placeholder(R.mipmap.ic_folder);
                    builder.apply(RoundedImageOptions.defaultRounded());
                    builder.into(mIcon);

                    mDesc.setVisibility(View.GONE);
                    mSize.setVisibility(View.GONE);
                    mTitle.setText(file.getFileName());
                    break;
                // folder
                case 0:
                    RequestBuilder<Drawable> requestBuilder = ImageLoader.with(FileAdapter.this.context)
                            .placeholder(R.mipmap.ic_folder);
                    requestBuilder.apply(RoundedImageOptions.defaultRounded());
                    requestBuilder.into(mIcon);

                    // Shows the description but leaves size as set above, so a folder with an
                    // empty size keeps it hidden.
                    mDesc.setVisibility(View.VISIBLE);
                    break;
                // file with the generic file icon
                case 3:
                    RequestBuilder<Drawable> fileRequestBuilder = ImageLoader.with(FileAdapter.this.context)
                            .placeholder(R.mipmap.ic_file);
                    fileRequestBuilder.apply(RoundedImageOptions.defaultRounded());
                    fileRequestBuilder.into(mIcon);

                    mDesc.setVisibility(View.VISIBLE);
                    mSize.setVisibility(View.VISIBLE);
                    break;
                // APK: the archive's own icon when it can be read
                case 1:
                    // A null icon from the archive falls back to the ic_apk placeholder.
                    Drawable apkIcon = PackageUtils.getArchiveIcon(FileAdapter.this.context, file.getFilePath());
                    if (apkIcon == null) {
                        RequestBuilder<Drawable> apkBuilder = ImageLoader.with(FileAdapter.this.context)
                                .placeholder(R.mipmap.ic_apk);
                        apkBuilder.apply(RoundedImageOptions.defaultRounded());
                        apkBuilder.into(mIcon);
                    } else {
                        RequestBuilder<Drawable> apkBuilder = ImageLoader.with(FileAdapter.this.context)
                                .load(apkIcon);
                        apkBuilder.apply(RoundedImageOptions.defaultRounded());
                        apkBuilder.into(mIcon);
                    }

                    mDesc.setVisibility(View.VISIBLE);
                    mSize.setVisibility(View.VISIBLE);
                    break;
                // previewed from the file's own path
                case 4:
                    // The file's own path is the load source, so the file itself is the preview.
                    RequestBuilder<Drawable> imageBuilder = ImageLoader.with(FileAdapter.this.context)
                            .load(file.getFilePath());
                    imageBuilder.apply(RoundedImageOptions.defaultRounded());
                    imageBuilder.into(mIcon);

                    mDesc.setVisibility(View.VISIBLE);
                    mSize.setVisibility(View.VISIBLE);
                    break;
                // shown with the key icon
                case 6:
                    RequestBuilder<Drawable> keyBuilder = ImageLoader.with(FileAdapter.this.context)
                            .placeholder(R.mipmap.ic_key);
                    keyBuilder.apply(RoundedImageOptions.defaultRounded());
                    keyBuilder.into(mIcon);
                    break;
                // shown with the key icon
                case 7:
                    RequestBuilder<Drawable> lockBuilder = ImageLoader.with(FileAdapter.this.context)
                            .placeholder(R.mipmap.ic_key);
                    lockBuilder.apply(RoundedImageOptions.defaultRounded());
                    lockBuilder.into(mIcon);
                    break;
                // Any unlisted type, such as 2 or 5, gets the generic file icon.
                default:
                    RequestBuilder<Drawable> defaultsBuilder = ImageLoader.with(FileAdapter.this.context)
                            .placeholder(R.mipmap.ic_file);
                    defaultsBuilder.apply(RoundedImageOptions.defaultRounded());
                    defaultsBuilder.into(mIcon);
                    break;
            }
        }

        public FileItemView(View convertView) {
            super(convertView);
        }
    }
}
