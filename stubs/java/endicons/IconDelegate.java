// Stand-in: an end-icon delegate of material's text field. The first commit's copy of library code uses it and no served package offers
// it under this name; only the members that code uses, enough to compile and run.
package endicons;

public class IconDelegate {
    public void refresh(boolean tintNeeded) {
    }
}
