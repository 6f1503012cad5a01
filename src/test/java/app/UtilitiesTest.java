/*
 * Checks three small helpers under Robolectric: Pair's equality, hash and text; LazyValue's
 * compute-once behaviour and its retry after a thrown exception; and OrientationHelper's edge and
 * space arithmetic for one laid-out view in both orientations.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;

import android.view.View;

import app.recyclerview.LayoutManager;
import app.recyclerview.LayoutParams;
import app.recyclerview.OrientationHelper;
import app.util.LazyValue;
import app.util.Pair;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The rules of the app's small utilities. */
@RunWith(RobolectricTestRunner.class)
public class UtilitiesTest {
    @Test
    public void pairEqualityHashAndText() {
        assertEquals(new Pair("a", null), new Pair("a", null));
        assertNotEquals(new Pair("a", "b"), new Pair("a", "c"));
        assertNotEquals(new Pair("a", "b"), new Pair("x", "b"));
        assertNotEquals(new Pair(null, "b"), new Pair("a", "b"));
        // A pair never equals a string, even one matching its text.
        assertNotEquals(new Pair("a", "b"), "(a, b)");
        // The hash is 31 times the first element's hash plus the second's, a null side counting as
        // 0: (null, "b") gives "b".hashCode() and ("a", null) gives 31 * "a".hashCode().
        assertEquals(31 * "a".hashCode() + "b".hashCode(), new Pair("a", "b").hashCode());
        assertEquals("b".hashCode(), new Pair(null, "b").hashCode());
        assertEquals(31 * "a".hashCode(), new Pair("a", null).hashCode());
        assertEquals("(a, null)", new Pair("a", null).toString());
    }

    /** Counts its calls; fails the first one when asked to. */
    static final class Counter extends Lambda<Object> implements Function0<Object> {
        /**
         * calls counts every invoke, the failed one included, so after a failing first call the
         * next value is "value 2".
         */
        int calls;
        boolean failFirst;

        Counter() {
            // Arity 0 matches Function0, which takes no arguments.
            super(0);
        }

        @Override
        public Object invoke() {
            if (++calls == 1 && failFirst) throw new IllegalStateException("first call");
            return "value " + calls;
        }
    }

    @Test
    public void lazyValueComputesOnceAndRetriesAfterAFailure() {
        Counter counter = new Counter();
        LazyValue lazy = new LazyValue(counter);
        // Before the first getValue, toString reports the value as not yet initialized and the
        // function has not run.
        assertEquals("Lazy value not initialized yet.", lazy.toString());
        assertEquals(0, counter.calls);
        assertEquals("value 1", lazy.getValue());
        assertEquals("value 1", lazy.getValue());
        assertEquals("value 1", lazy.toString());
        assertEquals(1, counter.calls);

        Counter failing = new Counter();
        failing.failFirst = true;
        LazyValue retried = new LazyValue(failing);
        // The exception passes straight out of getValue and leaves the value uninitialized, so the
        // next call runs the function again.
        assertThrows(IllegalStateException.class, retried::getValue);
        assertEquals("Lazy value not initialized yet.", retried.toString());
        assertEquals("value 2", retried.getValue());
    }

    @Test
    public void orientationHelperEdgesPaddingAndSpace() {
        LayoutManager manager = new LayoutManager() {
            @Override public int getPaddingLeft() { return 10; }
            @Override public int getPaddingTop() { return 11; }
            @Override public int getPaddingRight() { return 16; }
            @Override public int getPaddingBottom() { return 24; }
        };
        manager.width = 1080;
        manager.height = 1920;
        View view = new View(RuntimeEnvironment.getApplication());
        LayoutParams params = new LayoutParams(80, 100);
        params.setMargins(8, 6, 8, 6);
        params.decorInsets.set(4, 3, 4, 3);
        view.setLayoutParams(params);
        view.layout(20, 30, 100, 130);

        OrientationHelper horizontal = new OrientationHelper(manager, 0);
        // The horizontal start is left minus margin minus decor inset, 20 - 8 - 4 = 8; the end is
        // 100 + 8 + 4 = 112; the start after padding is paddingLeft, 10.
        assertEquals(8, horizontal.getDecoratedStart(view));
        assertEquals(112, horizontal.getDecoratedEnd(view));
        assertEquals(10, horizontal.getStartAfterPadding());
        assertEquals(1064, horizontal.getTotalSpace());

        OrientationHelper vertical = new OrientationHelper(manager, 1);
        // Vertically the same rules use top and bottom: 30 - 6 - 3 = 21 and 130 + 6 + 3 = 139,
        // with paddingTop 11 as the start after padding.
        assertEquals(21, vertical.getDecoratedStart(view));
        assertEquals(139, vertical.getDecoratedEnd(view));
        assertEquals(11, vertical.getStartAfterPadding());
        assertEquals(1896, vertical.getTotalSpace());
    }
}
