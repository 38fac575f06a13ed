/*
 * Lists KeyStoreEntry rows by alias and highlights one chosen row, tracked by its path in
 * selectedPath. setSelectedPath changes the choice and redraws all rows. bind compares each row's
 * path with it to pick the select or not-select background colour. While no path is set, the row
 * at position 0 claims the selection as it binds.
 */
package com.fenmetra.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.cloudinjecu.R;

import java.util.List;

import unnamed.BaseRecyclerAdapter;
import unnamed.EmptyUtils;
import unnamed.KeyStoreEntry;

/**
 * 选择密钥列表
 */
public class SelectKeyAdapter extends BaseRecyclerAdapter<KeyStoreEntry> {

    /**
     * Starts empty, which bind treats as nothing chosen yet.
     */
    public String selectedPath = "";

    public SelectKeyAdapter(Context context, List<KeyStoreEntry> items, int tid) {
        super(context, items, tid);
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return new SelectKeyItemView(LayoutInflater.from(context).inflate(R.layout.item_select_key, parent, false));
    }

    @Override
    public void bindItemViewHolder(RecyclerView.ViewHolder holder, int position, KeyStoreEntry item) {
        if (holder instanceof SelectKeyItemView) {
            ((SelectKeyItemView) holder).bind(position, item);
        }
    }

    /**
     * Redraws all rows so that only the row whose key path matches is highlighted.
     */
    public void setSelectedPath(String path) {
        selectedPath = path;
        // Every row is rebound, so the previously highlighted row loses its colour and the new one
        // gains it.
        notifyDataSetChanged();
    }

    public class SelectKeyItemView extends StaticViewHolder {

        @BindView(R.id.root)
        public LinearLayout mRoot;

        @BindView(R.id.tv_alias)
        public TextView mTvAlias;

        public SelectKeyItemView(View itemView) {
            super(itemView);
        }

        public void bind(int position, KeyStoreEntry item) {
            // nothing selected yet: the first item becomes the selection
            if (EmptyUtils.isEmpty(selectedPath) && position == 0) {
                // Only the row at position 0 can fill it. Until that row binds or setSelectedPath
                // is called, no row is highlighted.
                selectedPath = item.getPath();
            }

            // Plain string equality, so two entries with the same path are both highlighted.
            if (selectedPath.equals(item.getPath())) {
                mRoot.setBackgroundColor(ContextCompat.getColor(context, R.color.select_key_color));
            } else {
                mRoot.setBackgroundColor(ContextCompat.getColor(context, R.color.not_select_key_color));
            }

            mTvAlias.setText(item.getAlias());
        }
    }
}
