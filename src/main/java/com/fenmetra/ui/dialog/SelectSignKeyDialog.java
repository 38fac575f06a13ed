/*
 * Builds a dialog that lists stored signing keys and reports the chosen one to a
 * KeySelectListener. The constructor must call initView before loadKeys, because loadKeys uses the
 * RecyclerView that initView binds. loadKeys removes entries whose files are gone from
 * KeyStoreManager and saves a default entry if none remain. It also wires row clicks to
 * selectedKey, and the Select button passes selectedKey to the listener.
 */
package com.fenmetra.ui.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenmetra.App;
import com.fenmetra.ui.adapter.SelectKeyAdapter;
import com.cloudinjecu.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import androidx.appcompat.app.AlertDialog2;
import unnamed.AppNavigator;
import unnamed.KeyStoreEntry;
import unnamed.KeyStoreManager;
import unnamed.ToastUtils;

public class SelectSignKeyDialog extends AlertDialog2.Builder {
    @BindView(R.id.recycler_view)
    public RecyclerView mRecyclerView;
    /**
     * loadKeys refills this list from KeyStoreManager and hands it to SelectKeyAdapter.
     */
    public List<KeyStoreEntry> keys = new ArrayList<>();
    public KeyStoreEntry selectedKey = null;

    public KeySelectListener listener;
    public SelectKeyAdapter keyAdapter;
    public Context context;

    public SelectSignKeyDialog(Context context, KeySelectListener listener) {
        super(context);
        this.context = context;
        this.listener = listener;
        initView();
        loadKeys();
    }

    public final void loadKeys() {
        keys.clear();
        keys.addAll(KeyStoreManager.getAll());
        // drop stored keys whose keystore file no longer exists
        for (KeyStoreEntry entry : keys) {
            // Removal goes to KeyStoreManager, not to the keys list being iterated, which is why
            // the list is rebuilt from the manager afterwards.
            if (!new File(entry.getPath()).exists()) {
                KeyStoreManager.remove(entry);
            }
        }

        keys.clear();
        keys.addAll(KeyStoreManager.getAll());

        // With any key left, the first one is preselected. This matches the adapter, which
        // highlights row 0 while no path is set.
        if (keys.size() >= 1) {
            selectedKey = keys.get(0);
        } else {
            // With no stored keys, a default entry pointing at inject.keystore in the app key
            // directory is saved and selected, so the list is never empty after loading.
            File file = new File(App.getInstance().getKeyDir(), "inject.keystore");
            KeyStoreEntry entry = new KeyStoreEntry();
            entry.setPath(file.getAbsolutePath());
            entry.setStorePassword("inject");
            entry.setAlias("inject");
            entry.setKeyPassword("inject");

            KeyStoreManager.save(entry);
            keys.add(entry);
            selectedKey = entry;
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        keyAdapter = new SelectKeyAdapter(context, keys, 0);

        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(keyAdapter);
        // A row click updates both the field that the Select button reads and the adapter's
        // highlight, which the adapter tracks by path.
        keyAdapter.setOnItemClickListener((view, position, entry) -> {
            selectedKey = entry;
            keyAdapter.setSelectedPath(selectedKey.getPath());
        });

    }

    public final void initView() {
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_select_keys, null);
        ButterKnife.bind(this, contentView);
        setTitle(R.string.select_sign);
        setView(contentView);

        setNeutralButton(R.string.add_sign, (dialog, which) -> {
            // Only opens the file picker with a comma-separated extension filter; the key list is
            // not reloaded here.
            AppNavigator.openFileManager(context, "jks,keystore");
        });
        setPositiveButton(R.string.select, (dialog, which) -> {
            if (selectedKey == null) {
                ToastUtils.showWarning(R.string.please_select_sign);
                return;
            }
            // A null listener is allowed; the choice is then simply not reported.
            if (SelectSignKeyDialog.this.listener != null) {
                SelectSignKeyDialog.this.listener.onKeySelected(selectedKey);
            }
        });
    }

    public interface KeySelectListener {
        public void onKeySelected(KeyStoreEntry keyStoreEntry);
    }
}
