// Stand-in: emoji2's internal font loader. The first commit's copy of library code uses it and no served package offers
// it under this name; only the members that code uses, enough to compile and run.
package androidx.emoji2.text;

import android.content.Context;

import core.FontResult;

public class u_2 {
    public final Object i = new Object();
    public com.bumptech.glide.c m;
    public Context f;

    public FontResult c() {
        return new FontResult();
    }

    public void a() {
    }
}
