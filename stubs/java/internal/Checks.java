// Stand-in: Kotlin's Intrinsics (its null and equality checks). The first commit's copy of library code uses it and no served package offers
// it under this name; only the members that code uses, enough to compile and run.
package internal;

public class Checks {
    public static void checkNotNull(Object value) {
        if (value == null) throw new NullPointerException();
    }

    public static boolean areEqual(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }
}
