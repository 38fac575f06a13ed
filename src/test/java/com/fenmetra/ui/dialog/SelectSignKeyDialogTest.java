package com.fenmetra.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Environment;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog2;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.cloudinjecu.R;
import com.fenmetra.App;
import com.fenmetra.ui.activity.FileManagerActivity;
import com.fenmetra.ui.activity.MainActivity;
import com.fenmetra.ui.adapter.FileAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import unnamed.FileItem;
import unnamed.KeyStoreEntry;
import unnamed.KeyStoreManager;

@RunWith(RobolectricTestRunner.class)
public class SelectSignKeyDialogTest {
    MainActivity main;

    @Before
    public void openMainScreen() {
        KeyStoreManager.adapter = null; // the database of this test's application
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    KeyStoreEntry save(String name, boolean create) throws Exception {
        File file = new File(App.getInstance().getKeyDir(), name + ".jks");
        if (create) {
            file.createNewFile();
        }
        KeyStoreEntry entry = new KeyStoreEntry();
        entry.setPath(file.getAbsolutePath());
        entry.setStorePassword(name + "-store");
        entry.setAlias(name);
        entry.setKeyPassword(name + "-key");
        KeyStoreManager.save(entry);
        return entry;
    }

    AlertDialog2 openDialog() {
        main.findViewById(R.id.btn_sign_key).performClick();
        ShadowLooper.idleMainLooper();
        return (AlertDialog2) ShadowDialog.getLatestDialog();
    }

    RecyclerView.ViewHolder row(RecyclerView list, int position) {
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull(holder);
        return holder;
    }

    List<String> rows(RecyclerView list) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            TextView text = row(list, i).itemView.findViewById(list.getAdapter() instanceof FileAdapter
                    ? R.id.item_title : R.id.tv_alias);
            texts.add(text.getText().toString());
        }
        return texts;
    }

    int colour(RecyclerView list, int position) {
        return ((ColorDrawable) row(list, position).itemView.getBackground()).getColor();
    }

    @Test
    public void listsKeysWithFilesAndSelectHandsTheTappedOne() throws Exception {
        save("first", true);
        save("gone", false);
        save("second", true);
        AlertDialog2 dialog = openDialog();
        RecyclerView list = dialog.findViewById(R.id.recycler_view);
        int selected = ContextCompat.getColor(main, R.color.select_key_color);
        int other = ContextCompat.getColor(main, R.color.not_select_key_color);

        assertEquals(List.of("first", "second"), rows(list));
        assertEquals(2, KeyStoreManager.getAll().size());
        assertEquals(selected, colour(list, 0));
        assertEquals(other, colour(list, 1));

        row(list, 1).itemView.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(other, colour(list, 0));
        assertEquals(selected, colour(list, 1));

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("已选择签名：second", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withNoKeysTheDefaultKeyIsSavedAndListed() {
        RecyclerView list = openDialog().findViewById(R.id.recycler_view);
        assertEquals(List.of("inject"), rows(list));
        KeyStoreEntry saved = KeyStoreManager.getAll().get(0);
        assertEquals(new File(App.getInstance().getKeyDir(), "inject.keystore").getAbsolutePath(), saved.getPath());
        assertEquals("inject", saved.getStorePassword());
    }

    @Test
    public void savingAStoredPathAgainKeepsOneRowAndAllColumns() throws Exception {
        save("first", true);
        KeyStoreEntry entry = save("first", true);
        entry.setAlias("renamed");
        KeyStoreManager.save(entry);
        List<KeyStoreEntry> all = KeyStoreManager.getAll();
        assertEquals(1, all.size());
        assertEquals(List.of(entry.getPath(), "first-store", "renamed", "first-key"), List.of(all.get(0).getPath(),
                all.get(0).getStorePassword(), all.get(0).getAlias(), all.get(0).getKeyPassword()));
        KeyStoreManager.remove(entry);
        assertEquals(0, KeyStoreManager.getAll().size());
    }

    @Test
    public void addSignSavesThePickedKeyFileWithItsValuesAndListsIt() throws Exception {
        File file = new File(Environment.getExternalStorageDirectory(), "mykeys/basalt.keystore");
        file.getParentFile().mkdirs();
        file.createNewFile();
        save("first", true);
        openDialog().getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        FileManagerActivity screen = Robolectric.buildActivity(FileManagerActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        row(screen.mRecyclerView, 0).itemView.performClick();
        ShadowLooper.idleMainLooper();

        row(screen.mRecyclerView, 1).itemView.performClick();
        ((AlertDialog2) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(1, KeyStoreManager.getAll().size());
        assertFalse(screen.isFinishing());

        row(screen.mRecyclerView, 1).itemView.performClick();
        AlertDialog2 values = (AlertDialog2) ShadowDialog.getLatestDialog();
        ((EditText) values.findViewById(R.id.edit_store_password)).setText("store-pw");
        ((EditText) values.findViewById(R.id.edit_alias)).setText("basalt");
        ((EditText) values.findViewById(R.id.edit_key_password)).setText("key-pw");
        values.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(screen.isFinishing());
        assertEquals(file.getAbsolutePath(), shadowOf(screen).getResultIntent().getStringExtra(FileManagerActivity.EXTRA_PATH));
        KeyStoreEntry saved = KeyStoreManager.getAll().get(1);
        assertEquals(List.of(file.getAbsolutePath(), "store-pw", "basalt", "key-pw"), List.of(saved.getPath(),
                saved.getStorePassword(), saved.getAlias(), saved.getKeyPassword()));

        AlertDialog2 dialog = openDialog();
        RecyclerView list = dialog.findViewById(R.id.recycler_view);
        assertEquals(List.of("first", "basalt"), rows(list));
        row(list, 1).itemView.performClick();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("已选择签名：basalt", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void addSignOpensFileScreenWithFoldersAndKeyFilesOnly() throws Exception {
        File root = Environment.getExternalStorageDirectory();
        new File(root, "keys").mkdirs();
        new File(root, "keys/b.keystore").createNewFile();
        new File(root, "a.jks").createNewFile();
        new File(root, "c.apk").createNewFile();
        new File(root, "d.txt").createNewFile();

        openDialog().getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        ShadowLooper.idleMainLooper();
        Intent intent = shadowOf(main).getNextStartedActivity();
        FileManagerActivity screen = Robolectric.buildActivity(FileManagerActivity.class, intent).setup().get();
        RecyclerView list = screen.mRecyclerView;
        assertEquals(List.of("keys", "a.jks"), rows(list));
        assertEquals("1 个文件夹，1 个文件", screen.mTvSummary.getText().toString());
        assertNotNull(((FileAdapter.FileItemView) row(list, 0)).mIcon.getDrawable());
        // a row that showed a.jks's size, bound again to a file whose size is not known
        FileAdapter.FileItemView keyRow = (FileAdapter.FileItemView) row(list, 1);
        FileItem plain = new FileItem();
        plain.setType(3);
        keyRow.bind(plain);
        assertEquals("", keyRow.mSize.getText().toString());

        row(list, 0).itemView.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("..", "b.keystore"), rows(list));
        row(list, 0).itemView.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("keys", "a.jks"), rows(list));
    }
}
