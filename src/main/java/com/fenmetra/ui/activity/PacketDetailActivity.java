package com.fenmetra.ui.activity;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cloudinjecu.R;
import com.fenmetra.ui.adapter.SelectIncrementAdapter;

import unnamed.BaseToolbarActivity;
import unnamed.PacketLoadViewModel;
import unnamed.ToastUtils;

/**
 * The packet of one task: its increments from PacketLoadViewModel.loadDetail, each selected or
 * deselected by a tap. Without a task id in the intent the screen closes at once.
 */
public class PacketDetailActivity extends BaseToolbarActivity {
    public static final String EXTRA_TASK_ID = "taskId";

    public RecyclerView mRecyclerView;
    public SelectIncrementAdapter adapter;
    public PacketLoadViewModel viewModel;

    @Override
    public int getLayoutId() {
        return R.layout.activity_recycler;
    }

    @Override
    public boolean checkIntentExtras(Bundle extras) {
        return extras != null && extras.getString(EXTRA_TASK_ID) != null;
    }

    @Override
    public void initEvents() {
        setToolbarTitle(getString(R.string.title_packet));
        mRecyclerView = findViewById(R.id.recycler_view);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SelectIncrementAdapter(this, null, 0);
        adapter.setOnItemClickListener((view, position, item) -> {
            if (adapter.isSelected(item.getIncrementKey())) {
                adapter.deselect(item.getIncrementKey());
            } else {
                adapter.select(item.getIncrementKey());
            }
        });
        mRecyclerView.setAdapter(adapter);
        viewModel = new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory())
                .get(PacketLoadViewModel.class);
        // A null answer is a failed request; it and an answer that is not a success show their
        // error and leave the list empty.
        viewModel.resultLiveData.observe(this, response -> {
            if (response != null && response.success() && response.getResult() != null) {
                adapter.addItems(response.getResult().getIncrements(), true);
            } else if (response == null || !response.success()) {
                ToastUtils.showLoadError(response);
            }
        });
        viewModel.loadDetail(getIntent().getStringExtra(EXTRA_TASK_ID));
    }
}
