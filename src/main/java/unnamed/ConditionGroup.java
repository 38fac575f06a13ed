package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A group of where-conditions joined with AND; values are kept apart as SQL parameters.
 */
public class ConditionGroup {

    public final List<String> clauses = new ArrayList<>();
    public final List<String> args = new ArrayList<>();

    /**
     * A new, empty group.
     */
    public static ConditionGroup clause() {
        return new ConditionGroup();
    }

    /**
     * Adds the conditions of another group, ANDed to these.
     */
    public ConditionGroup and(ConditionGroup condition) {
        clauses.addAll(condition.clauses);
        args.addAll(condition.args);
        return this;
    }

    /**
     * The where-clause without "WHERE", or null when the group is empty (every row).
     */
    public String getSelection() {
        if (clauses.isEmpty()) {
            return null;
        }
        StringBuilder selection = new StringBuilder();
        for (String clause : clauses) {
            if (selection.length() > 0) {
                selection.append(" AND ");
            }
            selection.append('(').append(clause).append(')');
        }
        return selection.toString();
    }

    public String[] getSelectionArgs() {
        return args.toArray(new String[0]);
    }
}
