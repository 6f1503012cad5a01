/*
 * Mutable pair of ints held in the public fields first and second.
 */
package app.insets;

public final class IntPair {
    public int first;
    public int second;
}
