package com.fenmetra.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmetra.common.widget.EmptyView;
import com.cloudinjecu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds three views of UpdateLogActivity from source. Each lookup throws, naming the field, when
 * its id is missing or has another type.
 */
public class UpdateLogActivity_ViewBinding implements Unbinder {
    public UpdateLogActivity target;

    public UpdateLogActivity_ViewBinding(UpdateLogActivity target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.mEmpty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'mEmpty'", EmptyView.class);
    }

    @Override
    public void unbind() {
        UpdateLogActivity target = this.target;
        // A second unbind throws rather than doing nothing, because target is cleared just below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mRefreshLayout = null;
        target.mEmpty = null;
    }
}
