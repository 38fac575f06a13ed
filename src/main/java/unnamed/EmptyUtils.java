/*
 * Emptiness checks for strings, collections and arrays in which null counts as empty, plus a size
 * that reads null as zero.
 */
package unnamed;

import java.util.Collection;

public class EmptyUtils {

    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }

    public static boolean isEmpty(Collection l) {
        return l == null || l.isEmpty();
    }

    public static <T> boolean isEmpty(T[] a) {
        return a == null || a.length == 0;
    }

    public static boolean isNotEmpty(CharSequence s) {
        return !isEmpty(s);
    }

    public static boolean isNotEmpty(Collection l) {
        return !isEmpty(l);
    }

    public static <T> boolean isNotEmpty(T[] a) {
        return !isEmpty(a);
    }

    /**
     * A null collection yields 0 instead of throwing.
     */
    public static int size(Collection collection){
        return collection == null ? 0 : collection.size();
    }

}
