// Stand-in: a font-fetch result of core's font provider. The first commit's copy of library code uses it and no served package offers
// it under this name; only the members that code uses, enough to compile and run.
package core;

import android.net.Uri;

public class FontResult {
    public int resultCode;
    public Uri uri;
}
