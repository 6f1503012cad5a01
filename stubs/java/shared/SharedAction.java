// Stand-in: the shared action that RequestFactory holds. The first commit's copy of library code uses it and no served package offers
// it under this name; only the members that code uses, enough to compile and run.
package shared;

public class SharedAction {
    public SharedAction(int type) {
    }
}
