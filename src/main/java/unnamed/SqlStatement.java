package unnamed;

import android.database.sqlite.SQLiteStatement;

/**
 * A compiled SQLite statement whose ? parameters are bound by 1-based index.
 */
public class SqlStatement {

    public final SQLiteStatement statement;

    public SqlStatement(SQLiteStatement statement) {
        this.statement = statement;
    }

    /**
     * Binds a string value (bindString).
     */
    public void bindString(int index, String value) {
        statement.bindString(index, value);
    }

    /**
     * Binds SQL NULL (bindNull).
     */
    public void bindNull(int index) {
        statement.bindNull(index);
    }

    /**
     * Runs an INSERT and returns the new row id, or -1 on failure.
     */
    public long executeInsert() {
        return statement.executeInsert();
    }

    public void close() {
        statement.close();
    }
}
