/*
 * Predicate that tests a value against options typed as an empty marker interface.
 */
package unnamed;

public interface Matcher<R> {
    interface Options {

    }

    boolean matches(R targetImageInfo, Options templateImageInfo);
}
