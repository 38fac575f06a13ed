package unnamed;

import android.database.sqlite.SQLiteDatabase;

/**
 * An open database together with the definition that knows its tables.
 */
public class ac0 {

    public final SQLiteDatabase database;
    public final v90 definition;

    public ac0(SQLiteDatabase database, v90 definition) {
        this.database = database;
        this.definition = definition;
    }
}
