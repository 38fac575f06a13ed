package unnamed;

/**
 * A column of a model's table, used to build where-conditions on it.
 */
public class hb0<T> {

    public final Class<?> table;
    public final String column;

    public hb0(Class<?> table, String column) {
        this.table = table;
        this.column = column;
    }

    /**
     * The condition "column equals value" (IS NULL for a null value), the value as a parameter.
     */
    public ab0 a(T value) {
        ab0 condition = new ab0();
        if (value == null) {
            condition.clauses.add("`" + column + "` IS NULL");
        } else {
            condition.clauses.add("`" + column + "` = ?");
            condition.args.add(String.valueOf(value));
        }
        return condition;
    }
}
