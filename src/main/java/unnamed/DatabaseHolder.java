package unnamed;

/**
 * Holds the app's database definition, one per process.
 */
public class DatabaseHolder {

    public final DatabaseDefinition definition;

    public DatabaseHolder(DatabaseDefinition definition) {
        this.definition = definition;
    }
}
