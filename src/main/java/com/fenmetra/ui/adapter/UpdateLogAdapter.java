/*
 * Shows DataItem entries as update log rows, each with a formatted update time and a message. The
 * base class holds the items. createItemViewHolder inflates item_update_log rows, and
 * bindItemViewHolder passes each item to UpdateView.bind.
 */
package com.fenmetra.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.cloudinjecu.R;

import unnamed.BaseRecyclerAdapter;
import unnamed.DataItem;
import unnamed.DateFormatter;

/**
 * 更新日志列表
 */
public class UpdateLogAdapter extends BaseRecyclerAdapter<DataItem> {

    public UpdateLogAdapter(Context context, int tid) {
        super(context, tid);
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return new UpdateView(LayoutInflater.from(context).inflate(R.layout.item_update_log, parent, false));
    }

    @Override
    public void bindItemViewHolder(RecyclerView.ViewHolder holder, int position, DataItem item) {
        // Holders of other types are ignored and keep their current views.
        if (holder instanceof UpdateView) {
            ((UpdateView) holder).bind(item);
        }
    }

    public class UpdateView extends StaticViewHolder {

        @BindView(R.id.tv_message)
        public TextView mTvMessage;

        @BindView(R.id.tv_time)
        public TextView mTvTime;

        public UpdateView(View itemView) {
            super(itemView);
        }

        public void bind(DataItem item) {
            // Only the time goes through DateFormatter; the message is shown as stored.
            mTvTime.setText(DateFormatter.formatDateTime(item.getUpdateTime()));
            mTvMessage.setText(item.getMessage());
        }
    }
}
