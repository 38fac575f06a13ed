package com.fenmetra.ui.activity;

import android.content.Intent;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cloudinjecu.R;
import com.fenmetra.ui.adapter.FileAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import unnamed.AppNavigator;
import unnamed.BaseToolbarActivity;
import unnamed.DateFormatter;
import unnamed.EmptyUtils;
import unnamed.FileItem;
import unnamed.FileSizeFormatter;
import unnamed.FileStatistics;
import unnamed.KeyStoreEntry;
import unnamed.KeyStoreManager;

/**
 * The file screen, from external storage down: lists one folder (folders, and only files with the
 * extensions of the Intent extra "extensions" when one is given). A folder row opens the folder,
 * the way-up row goes back to the parent, and a file row returns the file's path as the result
 * (extra "path"). A key file (jks, keystore) first asks for its store password, alias and key
 * password and saves the key; cancelling that saves nothing and keeps the screen open.
 */
public class FileManagerActivity extends BaseToolbarActivity {
    public static final String EXTRA_PATH = "path";

    public RecyclerView mRecyclerView;
    public TextView mTvSummary;
    public FileAdapter adapter;

    /**
     * Lower-case extensions without dot; empty shows every file.
     */
    public List<String> extensions = new ArrayList<>();
    /**
     * The start folder; the way-up row is offered only below it.
     */
    public File rootFolder;
    public File currentFolder;

    @Override
    public int getLayoutId() {
        return R.layout.activity_file_manager;
    }

    @Override
    public void initEvents() {
        String csv = getIntent().getStringExtra(AppNavigator.EXTRA_EXTENSIONS);
        if (EmptyUtils.isNotEmpty(csv)) {
            extensions.addAll(Arrays.asList(csv.toLowerCase(Locale.US).split(",")));
        }
        rootFolder = Environment.getExternalStorageDirectory();

        mRecyclerView = findViewById(R.id.recycler_view);
        mTvSummary = findViewById(R.id.tv_summary);
        adapter = new FileAdapter(this, null, 0);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((view, position, item) -> {
            if (item.getType() == -1) {
                openFolder(currentFolder.getParentFile());
            } else if (item.getType() == 0) {
                openFolder(new File(item.getFilePath()));
            } else if (item.getType() == 6 || item.getType() == 7) {
                addKey(item.getFilePath());
            } else {
                returnPath(item.getFilePath());
            }
        });
        openFolder(rootFolder);
    }

    public void returnPath(String path) {
        setResult(RESULT_OK, new Intent().putExtra(EXTRA_PATH, path));
        finish();
    }

    /**
     * Asks for the key file's store password, alias and key password; 确定 saves the key and
     * returns the path.
     */
    public void addKey(String path) {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_key_values, null);
        new AlertDialog2.Builder(this)
                .setTitle(R.string.add_sign)
                .setView(view)
                .setPositiveButton(R.string.title_true, (dialog, which) -> {
                    KeyStoreEntry entry = new KeyStoreEntry();
                    entry.setPath(path);
                    entry.setStorePassword(((EditText) view.findViewById(R.id.edit_store_password)).getText().toString());
                    entry.setAlias(((EditText) view.findViewById(R.id.edit_alias)).getText().toString());
                    entry.setKeyPassword(((EditText) view.findViewById(R.id.edit_key_password)).getText().toString());
                    KeyStoreManager.save(entry);
                    returnPath(path);
                })
                .setNegativeButton(R.string.cancel, null)
                .show();
    }

    public void openFolder(File folder) {
        currentFolder = folder;
        setToolbarTitle(folder.getName());
        FileStatistics statistics = scan(folder);
        List<FileItem> rows = new ArrayList<>();
        if (!folder.equals(rootFolder)) {
            FileItem up = new FileItem();
            up.setFileName("..");
            up.setFilePath(folder.getParent());
            up.setType(-1);
            rows.add(up);
        }
        rows.addAll(statistics.getFiles());
        adapter.addItems(rows, true);
        mTvSummary.setText(getString(R.string.file_summary, statistics.getFolderNum(), statistics.getFileNum()));
    }

    /**
     * The folder's subfolders, then its files that pass the extension list, each sorted by name.
     */
    public FileStatistics scan(File folder) {
        FileStatistics statistics = new FileStatistics();
        File[] children = folder.listFiles();
        if (children == null) {
            return statistics;
        }
        Arrays.sort(children);
        List<FileItem> files = new ArrayList<>();
        for (File child : children) {
            FileItem item = new FileItem();
            item.setFileName(child.getName());
            item.setFilePath(child.getAbsolutePath());
            item.setFileDesc(DateFormatter.formatDateTime(child.lastModified()));
            if (child.isDirectory()) {
                item.setType(0);
                statistics.getFiles().add(item);
                statistics.setFolderNum(statistics.getFolderNum() + 1);
                continue;
            }
            String name = child.getName();
            String ext = name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.US);
            if (!extensions.isEmpty() && (name.indexOf('.') < 0 || !extensions.contains(ext))) {
                continue;
            }
            item.setType(typeOf(ext));
            item.setFileSize(FileSizeFormatter.format(child.length()));
            files.add(item);
        }
        statistics.getFiles().addAll(files);
        statistics.setFileNum(files.size());
        return statistics;
    }

    /**
     * 1 APK, 4 image, 6 jks, 7 keystore, 3 any other file.
     */
    public static int typeOf(String ext) {
        switch (ext) {
            case "apk":
                return 1;
            case "png":
            case "jpg":
            case "jpeg":
            case "gif":
            case "webp":
                return 4;
            case "jks":
                return 6;
            case "keystore":
                return 7;
            default:
                return 3;
        }
    }
}
