package com.fenmetra.ui.activity;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cloudinjecu.R;
import com.fenmetra.App;
import com.fenmetra.ui.adapter.SandboxAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import unnamed.BaseToolbarActivity;

/**
 * The sandbox: the APK files kept in the app's APK folder, each shown with its label and icon.
 */
public class SandboxActivity extends BaseToolbarActivity {
    public RecyclerView mRecyclerView;
    public SandboxAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_recycler;
    }

    @Override
    public void initEvents() {
        setToolbarTitle(getString(R.string.entry_sandbox));
        mRecyclerView = findViewById(R.id.recycler_view);
        adapter = new SandboxAdapter(this, 0);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(adapter);
        adapter.addItems(loadArchives(), true);
    }

    /**
     * Files the package manager cannot parse are left out.
     */
    public List<PackageInfo> loadArchives() {
        List<PackageInfo> list = new ArrayList<>();
        File[] files = App.getInstance().getApkDir().listFiles();
        if (files == null) {
            return list;
        }
        PackageManager pm = getPackageManager();
        for (File file : files) {
            String path = file.getAbsolutePath();
            PackageInfo info = pm.getPackageArchiveInfo(path, 0);
            if (info != null) {
                // The label and icon are read from the file through these paths.
                info.applicationInfo.sourceDir = path;
                info.applicationInfo.publicSourceDir = path;
                list.add(info);
            }
        }
        return list;
    }
}
