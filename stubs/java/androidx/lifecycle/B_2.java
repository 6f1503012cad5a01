// Stand-in: lifecycle's internal process lifecycle owner. The first commit's copy of library code uses it and no served package offers
// it under this name; only the members that code uses, enough to compile and run.
package androidx.lifecycle;

public class B_2 implements LifecycleOwner {
    public final LifecycleRegistry k = new LifecycleRegistry(this);
    public int f;
    public int g;
    public boolean h;
    public boolean i;

    @Override
    public Lifecycle getLifecycle() {
        return k;
    }
}
