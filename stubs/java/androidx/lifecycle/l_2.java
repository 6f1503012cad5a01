// Stand-in: lifecycle's internal event type. The first commit's copy of library code uses it and no served package offers
// it under this name; only the members that code uses, enough to compile and run.
package androidx.lifecycle;

public enum l_2 {
    ON_PAUSE, ON_STOP
}
