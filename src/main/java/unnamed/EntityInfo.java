package unnamed;

import android.content.ContentValues;
import android.database.Cursor;

/**
 * Maps one model class to its SQLite table: the SQL to create and fill the table, and how a
 * model is written to a statement or ContentValues and read back from a cursor. Registers itself
 * with its database definition, which creates the table.
 */
public abstract class EntityInfo<T> {

    public final DatabaseDefinition database;

    public EntityInfo(DatabaseDefinition database) {
        this.database = database;
        database.entities.add(this);
    }

    /**
     * Binds the model's columns, in insert-statement order, starting after index i.
     */
    public abstract void bindStatement(SqlStatement statement, T model, int i);

    public abstract void bindContentValues(ContentValues contentValues, T model);

    public abstract boolean exists(T model, DatabaseWrapper wrapper);

    /**
     * The where-clause that picks the model's row by primary key.
     */
    public abstract ConditionGroup primaryKeyQuery(T model);

    public abstract void readCursor(Cursor cursor, T model);

    public abstract T createEntity();

    public abstract Class<T> getEntityClass();

    public abstract String getTableName();

    public abstract String getInsertStatement();

    public abstract String getCreateTableStatement();
}
