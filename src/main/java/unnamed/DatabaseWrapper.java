package unnamed;

import android.database.sqlite.SQLiteDatabase;

/**
 * An open database together with the definition that knows its tables.
 */
public class DatabaseWrapper {

    public final SQLiteDatabase database;
    public final DatabaseDefinition definition;

    public DatabaseWrapper(SQLiteDatabase database, DatabaseDefinition definition) {
        this.database = database;
        this.definition = definition;
    }
}
