// Stand-in: core's typeface compat helper. The first commit's copy of library code uses it and no served package offers
// it under this name; only the members that code uses, enough to compile and run.
package graphics;

import android.content.Context;
import android.graphics.Typeface;

import core.FontResult;

public class TypefaceHelper {
    public static final TypefaceHelper impl = new TypefaceHelper();

    /**
     * Always DEFAULT, while core's builds the typeface from the fonts given.
     */
    public Typeface createTypeface(Context context, FontResult[] fonts, int style) {
        return Typeface.DEFAULT;
    }
}
