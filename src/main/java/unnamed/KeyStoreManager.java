package unnamed;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.fenmetra.App;

import java.util.ArrayList;
import java.util.List;

/**
 * The stored signing keys: table TbSign of the app database, one row per keystore path.
 */
public class KeyStoreManager {

    public static DatabaseHolder holder;
    public static SignEntityAdapter adapter;

    public static synchronized SignEntityAdapter getAdapter() {
        if (adapter == null) {
            DatabaseDefinition definition = new DatabaseDefinition(App.getContext(), "AppDatabase.db", 1);
            holder = new DatabaseHolder(definition);
            adapter = new SignEntityAdapter(holder, definition);
        }
        return adapter;
    }

    public static SQLiteDatabase getDatabase() {
        return getAdapter().database.getWritableDatabase();
    }

    /**
     * Every stored key, in insertion order.
     */
    public static synchronized List<KeyStoreEntry> getAll() {
        SignEntityAdapter adapter = getAdapter();
        List<KeyStoreEntry> entries = new ArrayList<>();
        Cursor cursor = getDatabase().query(adapter.getTableName(), null, null, null, null, null, "rowid");
        try {
            while (cursor.moveToNext()) {
                KeyStoreEntry entry = adapter.createEntity();
                adapter.readCursor(cursor, entry);
                entries.add(entry);
            }
        } finally {
            cursor.close();
        }
        return entries;
    }

    /**
     * Inserts the key, or updates the stored row with the same path.
     */
    public static synchronized void save(KeyStoreEntry entry) {
        SignEntityAdapter adapter = getAdapter();
        if (adapter.exists(entry, adapter.database.getWrapper())) {
            ContentValues values = new ContentValues();
            adapter.bindContentValues(values, entry);
            ConditionGroup where = adapter.primaryKeyQuery(entry);
            getDatabase().update(adapter.getTableName(), values, where.getSelection(), where.getSelectionArgs());
        } else {
            SqlStatement statement = new SqlStatement(getDatabase().compileStatement(adapter.getInsertStatement()));
            try {
                adapter.bindStatement(statement, entry, 0);
                statement.executeInsert();
            } finally {
                statement.close();
            }
        }
    }

    /**
     * Deletes the row with the key's path.
     */
    public static synchronized void remove(KeyStoreEntry entry) {
        SignEntityAdapter adapter = getAdapter();
        ConditionGroup where = adapter.primaryKeyQuery(entry);
        getDatabase().delete(adapter.getTableName(), where.getSelection(), where.getSelectionArgs());
    }
}
