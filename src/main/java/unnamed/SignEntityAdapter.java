package unnamed;

import android.content.ContentValues;
import android.database.Cursor;

/**
 * Maps KeyStoreEntry to the `TbSign` table, whose primary key is keyPath, so at most one row is
 * stored per key path.
 */
public final class SignEntityAdapter extends EntityInfo<KeyStoreEntry> {
    /**
     * The property names must match the column names used in the SQL below and in readCursor.
     */
    public static final hb0<String> keyPathProperty = new hb0<>(KeyStoreEntry.class, "keyPath");
    public static final hb0<String> keyStorePasswordProperty = new hb0<>(KeyStoreEntry.class, "password");
    public static final hb0<String> keyAliasProperty = new hb0<>(KeyStoreEntry.class, "alias");
    public static final hb0<String> aliasPasswordProperty = new hb0<>(KeyStoreEntry.class, "aliasPassword");

    public SignEntityAdapter(w90 config, v90 databaseHolder) {
        super(databaseHolder);
    }

    @Override
    public final void bindStatement(SqlStatement deleteStatementWrapper, KeyStoreEntry entry, int i) {
        String keyPath = entry.getPath();
        if (keyPath != null) {
            deleteStatementWrapper.a(i + 1, keyPath);
        } else {
            // A null field is bound through e instead of a, so the column gets no string value.
            deleteStatementWrapper.e(i + 1);
        }
        String password = entry.getStorePassword();
        if (password != null) {
            deleteStatementWrapper.a(i + 2, password);
        } else {
            deleteStatementWrapper.e(i + 2);
        }
        String alias = entry.getAlias();
        if (alias != null) {
            deleteStatementWrapper.a(i + 3, alias);
        } else {
            deleteStatementWrapper.e(i + 3);
        }
        String aliasPassword = entry.getKeyPassword();
        if (aliasPassword != null) {
            deleteStatementWrapper.a(4 + i, aliasPassword);
        } else {
            deleteStatementWrapper.e(i + 4);
        }
    }

    @Override
    public final void bindContentValues(ContentValues contentValues, KeyStoreEntry entry) {
        String keyPath = entry.getPath();
        // Keys are backquoted here, unlike the plain names read back in readCursor.
        contentValues.put("`keyPath`", keyPath == null ? null : keyPath);
        String g = entry.getStorePassword();
        contentValues.put("`password`", g == null ? null : g);
        String d = entry.getAlias();
        contentValues.put("`alias`", d == null ? null : d);
        String e = entry.getKeyPassword();
        contentValues.put("`aliasPassword`", e == null ? null : e);
    }

    @Override
    public final boolean exists(KeyStoreEntry entry, ac0 wrapper) {
        // The row lookup uses only primaryKeyQuery, so two entries with equal keyPath count as the
        // same row.
        return cb0.c().a(KeyStoreEntry.class).l(primaryKeyQuery(entry)).b(wrapper);
    }

    @Override
    public final ab0 primaryKeyQuery(KeyStoreEntry entry) {
        // The clause matches on keyPath alone, which is the table's primary key.
        ab0 clause = ab0.u();
        clause.s(keyPathProperty.a(entry.getPath()));
        return clause;
    }

    @Override
    public final void readCursor(Cursor cursor, KeyStoreEntry entry) {
        // A column missing from the cursor (-1) and an SQL NULL both leave the field null.
        int columnIndex = cursor.getColumnIndex("keyPath");
        if (columnIndex != -1 && !cursor.isNull(columnIndex)) {
            entry.setPath(cursor.getString(columnIndex));
        } else {
            entry.setPath(null);
        }
        int columnIndex2 = cursor.getColumnIndex("password");
        if (columnIndex2 != -1 && !cursor.isNull(columnIndex2)) {
            entry.setStorePassword(cursor.getString(columnIndex2));
        } else {
            entry.setStorePassword(null);
        }
        int columnIndex3 = cursor.getColumnIndex("alias");
        if (columnIndex3 != -1 && !cursor.isNull(columnIndex3)) {
            entry.setAlias(cursor.getString(columnIndex3));
        } else {
            entry.setAlias(null);
        }
        int columnIndex4 = cursor.getColumnIndex("aliasPassword");
        if (columnIndex4 != -1 && !cursor.isNull(columnIndex4)) {
            entry.setKeyPassword(cursor.getString(columnIndex4));
        } else {
            entry.setKeyPassword(null);
        }
    }

    @Override
    public final KeyStoreEntry createEntity() {
        return new KeyStoreEntry();
    }

    @Override
    public final Class<KeyStoreEntry> getEntityClass() {
        return KeyStoreEntry.class;
    }

    @Override
    public final String getTableName() {
        return "`TbSign`";
    }

    @Override
    public final String getInsertStatement() {
        return "INSERT INTO `TbSign`(`keyPath`,`password`,`alias`,`aliasPassword`) VALUES (?,?,?,?)";
    }

    @Override
    public final String getCreateTableStatement() {
        // IF NOT EXISTS leaves an existing table and its rows unchanged.
        return "CREATE TABLE IF NOT EXISTS `TbSign`(`keyPath` TEXT,`password` TEXT,`alias` TEXT,`aliasPassword` TEXT, PRIMARY KEY(`keyPath`));";
    }
}
