package unnamed;

import android.database.DatabaseUtils;

/**
 * SELECT COUNT(*) FROM a model's table WHERE a condition group: answers whether any row matches.
 */
public class cb0 {

    public Class<?> from;
    public ab0 where = new ab0();

    /**
     * Starts a count query.
     */
    public static cb0 c() {
        return new cb0();
    }

    /**
     * The model class whose table is counted.
     */
    public cb0 a(Class<?> table) {
        from = table;
        return this;
    }

    public cb0 l(ab0 condition) {
        where = condition;
        return this;
    }

    /**
     * True when at least one row of the table matches.
     */
    public boolean b(ac0 wrapper) {
        String table = wrapper.definition.getEntity(from).getTableName();
        return DatabaseUtils.queryNumEntries(wrapper.database, table, where.getSelection(),
                where.getSelectionArgs()) > 0;
    }
}
