package com.fenmetra.ui.activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cloudinjecu.R;
import com.fenmetra.ui.adapter.ExchangeAdapter;

import unnamed.ApiClient;
import unnamed.ApiResponse;
import unnamed.BaseToolbarActivity;
import unnamed.ItemsResponse;
import unnamed.ResponseSubscriber;
import unnamed.ToastUtils;

/**
 * The feedback exchange from the cloud API; a failed load shows its error and leaves the list
 * empty.
 */
public class ExchangeActivity extends BaseToolbarActivity {
    public RecyclerView mRecyclerView;
    public ExchangeAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_recycler;
    }

    @Override
    public void initEvents() {
        setToolbarTitle(getString(R.string.entry_feedback));
        mRecyclerView = findViewById(R.id.recycler_view);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ExchangeAdapter(this, 0);
        mRecyclerView.setAdapter(adapter);
        ApiClient.getInstance().execute(ApiClient.getInstance().getService().listFeedback(), new ResponseSubscriber<ItemsResponse>() {
            @Override
            public void handleSuccess(ApiResponse<ItemsResponse> response) {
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
