package unnamed;

/**
 * A column of a model's table, used to build where-conditions on it.
 */
public class Property<T> {

    public final Class<?> table;
    public final String column;

    public Property(Class<?> table, String column) {
        this.table = table;
        this.column = column;
    }

    /**
     * The condition "column equals value" (IS NULL for a null value), the value as a parameter.
     */
    public ConditionGroup eq(T value) {
        ConditionGroup condition = new ConditionGroup();
        if (value == null) {
            condition.clauses.add("`" + column + "` IS NULL");
        } else {
            condition.clauses.add("`" + column + "` = ?");
            condition.args.add(String.valueOf(value));
        }
        return condition;
    }
}
