// Stand-in: material's dropdown end-icon delegate. The first commit's copy of library code uses it and no served package offers
// it under this name; only the members that code uses, enough to compile and run.
package endicons;

import android.widget.AutoCompleteTextView;

public class DropdownDelegate {
    public AutoCompleteTextView autoCompleteTextView;
    public boolean popupShowing;

    public void updatePopupState(boolean showing) {
    }
}
