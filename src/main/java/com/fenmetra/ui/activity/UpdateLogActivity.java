package com.fenmetra.ui.activity;

import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cloudinjecu.R;
import com.fenmetra.common.widget.EmptyView;
import com.fenmetra.ui.adapter.UpdateLogAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

import butterknife.BindView;
import unnamed.BaseToolbarActivity;
import unnamed.DataItem;
import unnamed.RemoteLoaderViewModel;
import unnamed.ToastUtils;

/**
 * The update log: the app's release notes from the cloud API, loaded again on a pull.
 */
public class UpdateLogActivity extends BaseToolbarActivity {
    @BindView(R.id.recycler_view)
    public RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.empty)
    public EmptyView mEmpty;

    public UpdateLogAdapter adapter;
    public RemoteLoaderViewModel viewModel;

    @Override
    public int getLayoutId() {
        return R.layout.activity_update_log;
    }

    @Override
    public void initEvents() {
        setToolbarTitle(getString(R.string.entry_update_log));
        adapter = new UpdateLogAdapter(this, 0);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(adapter);
        viewModel = new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory())
                .get(RemoteLoaderViewModel.class);
        // A null answer is a failed request; it and an answer that is not a success show their
        // error, and both show the empty view, as an empty page does.
        viewModel.liveData.observe(this, response -> {
            mRefreshLayout.finishRefresh();
            if (response == null || !response.success()) {
                ToastUtils.showLoadError(response);
            }
            List<DataItem> items = response != null && response.success() && response.getResult() != null
                    ? response.getResult().getData() : null;
            boolean empty = items == null || items.isEmpty();
            if (!empty) {
                adapter.addItems(items, true);
            }
            mRecyclerView.setVisibility(empty ? View.GONE : View.VISIBLE);
            mEmpty.setVisibility(empty ? View.VISIBLE : View.GONE);
        });
        mRefreshLayout.setOnRefreshListener(layout -> load());
        mRefreshLayout.autoRefresh();
    }

    public void load() {
        viewModel.loadItem(getPackageName());
    }
}
