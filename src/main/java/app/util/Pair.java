package app.util;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

/**
 * Utility for Two objects
 */
public final class Pair implements Serializable {

    public final Object first;
    public final Object second;


    /**
     * Either element may be null.
     */
    public Pair(Object first, Object second) {
        this.first = first;
        this.second = second;
    }


    /**
     * Returns a string representation of the pair in the form
     * {@code (first, second)}.
     */
    @Override
    public final String toString() {
        return "(" + this.first + ", " + this.second + ')';
    }


    /**
     * Returns a hash code value combined from both elements.
     *
     * @return  a hash code value for this object.
     * @see     Object#equals(Object)
     */
    @Override
    public final int hashCode() {
        // Null elements hash as 0, so the result is 31 * hash(first) + hash(second); for example
        // (null, null) gives 0.
        Object firstValue = this.first;
        byte secondHash = 0;
        int firstHash = firstValue == null ? 0 : firstValue.hashCode();
        int result = 31 * firstHash;
        Object secondValue = this.second;
        if (secondValue != null)
            return result + secondValue.hashCode();
        return result + secondHash;
    }


    /**
     * Two pairs are equal when both of their elements are equal.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof Pair)) {
            return false;
        } else {
            Pair other2 = (Pair) other;
            // Compares elements with a null-tolerant check, matching hashCode's handling of null.
            if (!Intrinsics.areEqual(this.first, other2.first)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.second, other2.second);
            }
        }
    }
}
