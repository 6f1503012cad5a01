// Stand-in: emoji2's metadata repository. The first commit's copy of library code uses it and no served package offers
// it under this name; only the members that code uses, enough to compile and run.
package metadata;

import android.graphics.Typeface;

import java.nio.ByteBuffer;

public class FontMetadata {
    public FontMetadata(Typeface typeface, ByteBuffer metadata) {
    }
}
