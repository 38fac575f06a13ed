package unnamed;

/**
 * Exposes an array together with a separately reported entry count.
 */
public abstract class ObjectArrayHolder {
    /**
     * Returns the held array.
     *
     * @return array
     */
    public abstract Object[] getArray();

    public abstract int getCount();
}
