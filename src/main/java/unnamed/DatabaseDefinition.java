package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * A database file and the tables in it: each EntityInfo built on it adds its table, which is
 * created when the database is first opened.
 */
public class DatabaseDefinition extends SQLiteOpenHelper {

    public final List<EntityInfo<?>> entities = new ArrayList<>();

    public DatabaseDefinition(Context context, String name, int version) {
        super(context, name, null, version);
    }

    public EntityInfo<?> getEntity(Class<?> modelClass) {
        for (EntityInfo<?> entity : entities) {
            if (entity.getEntityClass() == modelClass) {
                return entity;
            }
        }
        throw new IllegalArgumentException("No table for " + modelClass.getName());
    }

    public DatabaseWrapper getWrapper() {
        return new DatabaseWrapper(getWritableDatabase(), this);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        for (EntityInfo<?> entity : entities) {
            db.execSQL(entity.getCreateTableStatement());
        }
    }

    /**
     * The create statements keep existing tables, so an upgrade only adds missing ones.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        onCreate(db);
    }
}
