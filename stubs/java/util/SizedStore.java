// Stand-in: the sized store that RequestFactory builds. The first commit's copy of library code uses it and no served package offers
// it under this name; only the members that code uses, enough to compile and run.
package util;

public class SizedStore {
    public SizedStore(int size) {
    }
}
