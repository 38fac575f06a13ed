package com.fenmetra.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cloudinjecu.R;
import com.fenmetra.ui.adapter.InstalledAdapter;
import com.fenmetra.widget.ActivityTrackerFloatView;

import unnamed.AppListDiffCallback;
import unnamed.AppListViewModel;
import unnamed.BaseToolbarActivity;
import unnamed.PackageUtils;

/**
 * The installed user apps, newest first, with the protection each one uses. The toolbar's search
 * image shows a field that filters by name or package; tapping an app makes it the activity
 * tracker's target and launches it.
 */
public class InstalledAppsActivity extends BaseToolbarActivity {
    public RecyclerView mRecyclerView;
    public EditText mEtSearch;

    public InstalledAdapter adapter;
    public AppListViewModel viewModel;

    @Override
    public int getLayoutId() {
        return R.layout.activity_installed_apps;
    }

    @Override
    public void initEvents() {
        setToolbarTitle(getString(R.string.entry_installed));
        mRecyclerView = findViewById(R.id.recycler_view);
        mEtSearch = findViewById(R.id.et_search);
        adapter = new InstalledAdapter(this, null, 0);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((view, position, app) -> {
            ActivityTrackerFloatView.getInstance().setTargetPackage(app.getAppPackageName());
            ActivityTrackerFloatView.getInstance().show(this);
            PackageUtils.launchApp(this, app.getAppPackageName());
        });

        viewModel = new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory())
                .get(AppListViewModel.class);
        viewModel.resultLiveData.observe(this, apps -> {
            // The diff is worked out against the rows still shown, before they are replaced.
            DiffUtil.DiffResult diff = DiffUtil.calculateDiff(new AppListDiffCallback(adapter.getItems(), apps));
            adapter.getItems().clear();
            adapter.getItems().addAll(apps);
            diff.dispatchUpdatesTo(adapter);
        });

        setSearchImageVisible(true);
        setSearchImageClickListener(v -> mEtSearch.setVisibility(
                mEtSearch.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE));
        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                viewModel.filterApps(s.toString());
            }
        });

        viewModel.loadApps();
    }
}
