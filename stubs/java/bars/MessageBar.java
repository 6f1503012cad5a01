// Stand-in: material's snackbar base (its dismiss dispatch). The first commit's copy of library code uses it and no served package offers
// it under this name; only the members that code uses, enough to compile and run.
package bars;

public class MessageBar {
    /**
     * Empty, while material's hands the dismiss to the snackbar manager.
     */
    public void dispatchDismiss(int event) {
    }
}
