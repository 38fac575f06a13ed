package com.fenmetra.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.cloudinjecu.R;

import unnamed.BaseRecyclerAdapter;
import unnamed.ClipboardUtils;
import unnamed.EmptyUtils;
import unnamed.Feedback;
import unnamed.ToastUtils;

/**
 * Lists Feedback entries. tid is passed through to BaseRecyclerAdapter unchanged.
 */
public class ExchangeAdapter extends BaseRecyclerAdapter<Feedback> {

    public ExchangeAdapter(Context context, int tid) {
        super(context, tid);
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; parent is still
        // passed so the layout params apply.
        return new ExchangeItemView(LayoutInflater.from(this.context).inflate(R.layout.item_exchange, parent, false));
    }

    @Override
    public void bindItemViewHolder(RecyclerView.ViewHolder holder, int position, Feedback item) {
        // Holders of any other type are skipped without binding.
        if (holder instanceof ExchangeItemView) {
            ((ExchangeItemView) holder).bind(item, position);
        }
    }

    public class ExchangeItemView extends StaticViewHolder {
        @BindView(R.id.item_root)
        public CardView mItemRoot;
        @BindView(R.id.tv_title)
        public TextView mTvTitle;
        @BindView(R.id.tv_message)
        public TextView mTvMessage;
        @BindView(R.id.tv_daily)
        public TextView mTvDaily;
        @BindView(R.id.tv_target_demand)
        public TextView mTvTargetDemand;
        @BindView(R.id.ll_contact)
        public LinearLayout mLlContact;

        public void bind(final Feedback feedback, final int position) {
            mTvTitle.setText(feedback.getTitle());
            mTvMessage.setText(feedback.getMessage());
            // String.valueOf keeps a numeric value from being taken as a string resource id by
            // setText(int).
            mTvDaily.setText(String.valueOf(feedback.getDaily()));

            // An empty target demand gets fixed text, so a recycled row never keeps the previous
            // item's value.
            if (EmptyUtils.isNotEmpty(feedback.getTargetDemand())) {
                mTvTargetDemand.setText(feedback.getTargetDemand());
            } else {
                mTvTargetDemand.setText("暂未设定");
            }
            // The listener is replaced on every bind, so a recycled row copies the contact of the
            // item it now shows.
            mLlContact.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ClipboardUtils.copyToClipboard(feedback.getContact());
                    ToastUtils.show(R.string.copy_contact_success);
                }
            });
        }

        public ExchangeItemView(View convertView) {
            super(convertView);
        }
    }
}
