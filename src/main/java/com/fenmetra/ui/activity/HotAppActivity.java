package com.fenmetra.ui.activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cloudinjecu.R;
import com.fenmetra.ui.adapter.HotAppAdapter;

import unnamed.ApiClient;
import unnamed.ApiResponse;
import unnamed.BaseToolbarActivity;
import unnamed.HotAppsResponse;
import unnamed.ResponseSubscriber;
import unnamed.ToastUtils;

/**
 * The hot apps from the cloud API; a failed load shows its error and leaves the list empty.
 */
public class HotAppActivity extends BaseToolbarActivity {
    public RecyclerView mRecyclerView;
    public HotAppAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_recycler;
    }

    @Override
    public void initEvents() {
        setToolbarTitle(getString(R.string.entry_hot_apps));
        mRecyclerView = findViewById(R.id.recycler_view);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new HotAppAdapter(this, 0);
        mRecyclerView.setAdapter(adapter);
        ApiClient.getInstance().execute(ApiClient.getInstance().getService().listHotApps(), new ResponseSubscriber<HotAppsResponse>() {
            @Override
            public void handleSuccess(ApiResponse<HotAppsResponse> response) {
                if (response.success() && response.getResult() != null) {
                    adapter.addItems(response.getResult().getData(), true);
                } else if (!response.success()) {
                    ToastUtils.showLoadError(response);
                }
            }

            @Override
            public void onError(Throwable throwable) {
                throwable.printStackTrace();
                ToastUtils.showLoadError(null);
            }
        });
    }
}
