package com.fenmetra.ui.activity;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cloudinjecu.R;
import com.fenmetra.ui.adapter.TaskListAdapter;

import unnamed.ApiClient;
import unnamed.ApiResponse;
import unnamed.BaseToolbarActivity;
import unnamed.ResponseSubscriber;
import unnamed.ToastUtils;
import unnamed.TaskListResponse;

/**
 * The user's packet tasks. A long press on a row or the toolbar's right image switches
 * multi-select on and off; outside it a tap opens the task's packet screen.
 */
public class TaskListActivity extends BaseToolbarActivity {
    public RecyclerView mRecyclerView;
    public TaskListAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_recycler;
    }

    @Override
    public void initEvents() {
        setToolbarTitle(getString(R.string.entry_tasks));
        setRightImageResource(R.mipmap.ic_multi_select);
        setRightImageVisible(true);
        setRightImageClickListener(v -> toggleMultiSelect());
        mRecyclerView = findViewById(R.id.recycler_view);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new TaskListAdapter(this, null, 0);
        adapter.setOnItemClickListener((view, position, task) -> startActivity(new Intent(this, PacketDetailActivity.class)
                .putExtra(PacketDetailActivity.EXTRA_TASK_ID, String.valueOf(task.getId()))));
        mRecyclerView.setAdapter(adapter);
        // The adapter's rows take only taps, so the long press is set on each row as it appears.
        mRecyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
                view.setOnLongClickListener(v -> {
                    toggleMultiSelect();
                    return true;
                });
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
            }
        });
        ApiClient.getInstance().execute(ApiClient.getInstance().getService().listTasks(), new ResponseSubscriber<TaskListResponse>() {
            @Override
            public void handleSuccess(ApiResponse<TaskListResponse> response) {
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

    public void toggleMultiSelect() {
        adapter.setMultiSelect(!adapter.isMultiSelect());
    }
}
