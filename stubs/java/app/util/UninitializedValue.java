// Stand-in: Kotlin's UNINITIALIZED_VALUE marker. The first commit's copy of library code uses it and no served package offers
// it under this name; only the members that code uses, enough to compile and run.
package app.util;

public final class UninitializedValue {
    public static final UninitializedValue INSTANCE = new UninitializedValue();
}
