// Stand-in: an internal class of material's time picker. The first commit's copy of library code uses it and no served package offers
// it under this name; only the members that code uses, enough to compile and run.
package com.google.android.material.timepicker;

public class e_2 {
    public void g() {
    }
}
