package com.fenmetra.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cloudinjecu.R;

/**
 * Binds the ExchangeItemView row views. mItemRoot is looked up last though declared first; order
 * does not matter because each lookup is independent.
 */
public class ExchangeAdapter$ExchangeItemView_ViewBinding implements Unbinder {
    public ExchangeAdapter.ExchangeItemView target;

    public ExchangeAdapter$ExchangeItemView_ViewBinding(ExchangeAdapter.ExchangeItemView target, View source) {
        this.target = target;

        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'mTvMessage'", TextView.class);
        target.mTvDaily = Utils.findRequiredViewAsType(source, R.id.tv_daily, "field 'mTvDaily'", TextView.class);
        target.mTvTargetDemand = Utils.findRequiredViewAsType(source, R.id.tv_target_demand, "field 'mTvTargetDemand'", TextView.class);
        target.mLlContact = Utils.findRequiredViewAsType(source, R.id.ll_contact, "field 'mLlContact'", LinearLayout.class);
        target.mItemRoot = Utils.findRequiredViewAsType(source, R.id.item_root, "field 'mItemRoot'", CardView.class);
    }

    @Override
    public void unbind() {
        ExchangeAdapter.ExchangeItemView target = this.target;
        // Unbinding twice throws. Target is nulled first, so every later call reaches this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTitle = null;
        target.mTvMessage = null;
        target.mTvDaily = null;
        target.mTvTargetDemand = null;
        target.mLlContact = null;
        target.mItemRoot = null;
    }
}
