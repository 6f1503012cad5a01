package core;

/**
 * The rate dialog's options, made by RateManager with its size.
 */
public final class Pool {
    /**
     * Fixed at construction, and nothing here checks its range.
     */
    public final int size;

    public Pool(int size) {
        this.size = size;
    }
}
