// Stand-in: an internal class of androidx.activity. The first commit's copy of library code uses it and no served package offers
// it under this name; only the members that code uses, enough to compile and run.
package androidx.activity;

public class o_2 {
    public static void b(o_2 target) {
    }
}
