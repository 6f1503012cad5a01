// Stand-in: lifecycle's internal lifecycle registry. The first commit's copy of library code uses it and no served package offers
// it under this name; only the members that code uses, enough to compile and run.
package androidx.lifecycle;

public class t_2 {
    public l_2 state;

    public void d(l_2 event) {
        state = event;
    }
}
