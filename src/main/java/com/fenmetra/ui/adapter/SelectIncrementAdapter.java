/*
 * Lists IncrementItem rows with a title, description and check box, and tracks the ticked rows by
 * increment key in selectedKeys. select and deselect change the set, then refresh re-adds the
 * current items and redraws every row. bind then reads the set to set each check box.
 */
package com.fenmetra.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.cloudinjecu.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import unnamed.BaseRecyclerAdapter;
import unnamed.IncrementItem;

/**
 * 可选增量项列表
 */
public class SelectIncrementAdapter extends BaseRecyclerAdapter<IncrementItem> {

    /**
     * Being a set, selecting the same key twice leaves a single entry.
     */
    public Set<String> selectedKeys = new HashSet<>();

    public SelectIncrementAdapter(Context context, List<IncrementItem> items, int tid) {
        super(context, items, tid);
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return new TaskIncrementItemView(LayoutInflater.from(context).inflate(R.layout.item_increment, parent, false));
    }

    public boolean isSelected(String incrementKey) {
        return selectedKeys.contains(incrementKey);
    }

    @Override
    public void bindItemViewHolder(RecyclerView.ViewHolder holder, int position, IncrementItem item) {
        if (holder instanceof TaskIncrementItemView) {
            ((TaskIncrementItemView) holder).bind(position, item);
        }
    }

    public void refresh() {
        // The items are passed back as a new list, so addItems never receives the very list that
        // getItems returned.
        addItems(new ArrayList<>(getItems()), true);
        notifyDataSetChanged();
    }

    public void deselect(String incrementKey) {
        // Removing a key that is not present changes nothing, but the list is still rebuilt and
        // redrawn.
        selectedKeys.remove(incrementKey);
        refresh();
    }

    public void select(String incrementKey) {
        selectedKeys.add(incrementKey);
        refresh();
    }

    public class TaskIncrementItemView extends StaticViewHolder {

        @BindView(R.id.cb_select)
        public CheckBox mCbSelect;

        @BindView(R.id.tv_descr)
        public TextView mTvDescr;

        @BindView(R.id.tv_title)
        public TextView mTvTitle;

        public TaskIncrementItemView(View itemView) {
            super(itemView);
        }

        public void bind(int position, IncrementItem item) {
            mTvTitle.setText(item.getTitle());
            mTvDescr.setText(item.getDescr());
            // Only the checked state comes from selectedKeys. For example, with selectedKeys
            // {"a"}, an item keyed "a" is ticked and one keyed "b" is cleared, which also resets a
            // recycled holder.
            mCbSelect.setChecked(isSelected(item.getIncrementKey()));
        }
    }
}
