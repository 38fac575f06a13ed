package unnamed;

import android.database.DatabaseUtils;

/**
 * SELECT COUNT(*) FROM a model's table WHERE a condition group: answers whether any row matches.
 */
public class CountQuery {

    public Class<?> table;
    public ConditionGroup condition = new ConditionGroup();

    /**
     * Starts a count query.
     */
    public static CountQuery selectCount() {
        return new CountQuery();
    }

    /**
     * The model class whose table is counted.
     */
    public CountQuery from(Class<?> table) {
        this.table = table;
        return this;
    }

    public CountQuery where(ConditionGroup condition) {
        this.condition = condition;
        return this;
    }

    /**
     * True when at least one row of the table matches.
     */
    public boolean hasData(DatabaseWrapper wrapper) {
        String tableName = wrapper.definition.getEntity(table).getTableName();
        return DatabaseUtils.queryNumEntries(wrapper.database, tableName, condition.getSelection(),
                condition.getSelectionArgs()) > 0;
    }
}
