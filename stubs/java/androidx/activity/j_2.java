// Stand-in: an internal executor class of androidx.activity. The first commit's copy of library code uses it and no served package offers
// it under this name; only the members that code uses, enough to compile and run.
package androidx.activity;

public class j_2 {
    public Runnable g;
}
