package unnamed;

/**
 * Holds the app's database definition, one per process.
 */
public class w90 {

    public final v90 definition;

    public w90(v90 definition) {
        this.definition = definition;
    }
}
