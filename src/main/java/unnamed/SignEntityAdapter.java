/*
 * Maps KeyStoreEntry objects to the TbSign table, which has four TEXT columns keyed by keyPath.
 * Writes go through bindStatement or bindContentValues in the column order of the insert
 * statement. readCursor fills an entry back from a query row by column name. exists and
 * primaryKeyQuery identify a row by keyPath alone.
 */
package unnamed;

import android.content.ContentValues;
import android.database.Cursor;

public final class SignEntityAdapter extends EntityInfo<KeyStoreEntry> {
    /**
     * Each Property name equals its column name, so conditions built from it, such as
     * primaryKeyQuery, target that column.
     */
    public static final Property<String> keyPathProperty = new Property<>(KeyStoreEntry.class, "keyPath");
    public static final Property<String> keyStorePasswordProperty = new Property<>(KeyStoreEntry.class, "password");
    public static final Property<String> keyAliasProperty = new Property<>(KeyStoreEntry.class, "alias");
    public static final Property<String> aliasPasswordProperty = new Property<>(KeyStoreEntry.class, "aliasPassword");

    public SignEntityAdapter(DatabaseHolder holder, DatabaseDefinition definition) {
        super(definition);
    }

    @Override
    public final void bindStatement(SqlStatement statement, KeyStoreEntry entry, int i) {
        String keyPath = entry.getPath();
        if (keyPath != null) {
            statement.bindString(i + 1, keyPath);
        } else {
            // A null field is bound with bindNull instead of bindString, so the column gets no
            // string value.
            statement.bindNull(i + 1);
        }
        String password = entry.getStorePassword();
        if (password != null) {
            statement.bindString(i + 2, password);
        } else {
            statement.bindNull(i + 2);
        }
        String alias = entry.getAlias();
        if (alias != null) {
            statement.bindString(i + 3, alias);
        } else {
            statement.bindNull(i + 3);
        }
        String aliasPassword = entry.getKeyPassword();
        if (aliasPassword != null) {
            statement.bindString(i + 4, aliasPassword);
        } else {
            statement.bindNull(i + 4);
        }
    }

    @Override
    public final void bindContentValues(ContentValues contentValues, KeyStoreEntry entry) {
        // The keys keep the backtick quoting used in the SQL strings. A null getter result is put
        // as a null value for that column.
        contentValues.put("`keyPath`", entry.getPath());
        contentValues.put("`password`", entry.getStorePassword());
        contentValues.put("`alias`", entry.getAlias());
        contentValues.put("`aliasPassword`", entry.getKeyPassword());
    }

    @Override
    public final boolean exists(KeyStoreEntry entry, DatabaseWrapper wrapper) {
        // A row counts as existing when its keyPath matches; the other three columns are not
        // compared.
        return CountQuery.selectCount().from(KeyStoreEntry.class).where(primaryKeyQuery(entry)).hasData(wrapper);
    }

    @Override
    public final ConditionGroup primaryKeyQuery(KeyStoreEntry entry) {
        ConditionGroup clause = ConditionGroup.clause();
        clause.and(keyPathProperty.eq(entry.getPath()));
        return clause;
    }

    @Override
    public final void readCursor(Cursor cursor, KeyStoreEntry entry) {
        // getColumnIndex returns -1 when the cursor lacks the column. Both that case and a SQL
        // NULL set the field to null, overwriting any value the entry already had.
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
        // Backtick-quoted to match the name used in the insert and create statements.
        return "`TbSign`";
    }

    @Override
    public final String getInsertStatement() {
        return "INSERT INTO `TbSign`(`keyPath`,`password`,`alias`,`aliasPassword`) VALUES (?,?,?,?)";
    }

    @Override
    public final String getCreateTableStatement() {
        // IF NOT EXISTS makes repeated creation a no-op. A second insert with the same keyPath
        // breaks the primary key constraint.
        return "CREATE TABLE IF NOT EXISTS `TbSign`(`keyPath` TEXT,`password` TEXT,`alias` TEXT,`aliasPassword` TEXT, PRIMARY KEY(`keyPath`));";
    }
}
