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
        String keyPath = entry.f();
        if (keyPath != null) {
            deleteStatementWrapper.a(i + 1, keyPath);
        } else {
            // A null field is bound through e instead of a, so the column gets no string value.
            deleteStatementWrapper.e(i + 1);
        }
        String password = entry.g();
        if (password != null) {
            deleteStatementWrapper.a(i + 2, password);
        } else {
            deleteStatementWrapper.e(i + 2);
        }
        String alias = entry.d();
        if (alias != null) {
            deleteStatementWrapper.a(i + 3, alias);
        } else {
            deleteStatementWrapper.e(i + 3);
        }
        String aliasPassword = entry.e();
        if (aliasPassword != null) {
            deleteStatementWrapper.a(4 + i, aliasPassword);
        } else {
            deleteStatementWrapper.e(i + 4);
        }
    }

    @Override
    public final void bindContentValues(ContentValues contentValues, KeyStoreEntry entry) {
        String keyPath = entry.f();
        // Keys are backquoted here, unlike the plain names read back in readCursor.
        contentValues.put("`keyPath`", keyPath == null ? null : keyPath);
        String g = entry.g();
        contentValues.put("`password`", g == null ? null : g);
        String d = entry.d();
        contentValues.put("`alias`", d == null ? null : d);
        String e = entry.e();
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
        clause.s(keyPathProperty.a(entry.f()));
        return clause;
    }

    @Override
    public final void readCursor(Cursor cursor, KeyStoreEntry entry) {
        // A column missing from the cursor (-1) and an SQL NULL both leave the field null.
        int columnIndex = cursor.getColumnIndex("keyPath");
        if (columnIndex != -1 && !cursor.isNull(columnIndex)) {
            entry.j(cursor.getString(columnIndex));
        } else {
            entry.j(null);
        }
        int columnIndex2 = cursor.getColumnIndex("password");
        if (columnIndex2 != -1 && !cursor.isNull(columnIndex2)) {
            entry.k(cursor.getString(columnIndex2));
        } else {
            entry.k(null);
        }
        int columnIndex3 = cursor.getColumnIndex("alias");
        if (columnIndex3 != -1 && !cursor.isNull(columnIndex3)) {
            entry.h(cursor.getString(columnIndex3));
        } else {
            entry.h(null);
        }
        int columnIndex4 = cursor.getColumnIndex("aliasPassword");
        if (columnIndex4 != -1 && !cursor.isNull(columnIndex4)) {
            entry.i(cursor.getString(columnIndex4));
        } else {
            entry.i(null);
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
