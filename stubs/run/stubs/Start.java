// The start program: Robolectric stands in for the device and host that the app runs on. It starts
// the content server stand-in, opens MainActivity, prints the texts that the screen shows and saves
// a picture of it (target/screen-N.png), then taps the items named in -Dtaps (comma-separated, in
// order), waiting after each until the main looper and the network are idle, and prints each new
// screen. -Dvocabulary.data names another data folder for the server.
package stubs;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.mileria.vocabulary.MainActivity;
import com.mileria.vocabulary.activities.PdfActivity;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Path;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

public final class Start {
    public static void main(String[] args) throws Exception {
        String data = System.getProperty("vocabulary.data", "");
        ContentServer server = ContentServer.start(data.isEmpty() ? ContentServer.defaultData() : Path.of(data));
        Result result = new JUnitCore().run(Host.class);
        result.getFailures().forEach(failure -> System.out.println(failure.getTrace()));
        server.stop();
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public static final class Host {
        private int screens;

        @Test
        public void run() throws Exception {
            // A device with internet: the active network has the validated internet capability.
            ConnectivityManager cm = org.robolectric.RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
            NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
            shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
            shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
            shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), capabilities);

            Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            activity = settle(activity);
            for (String tap : System.getProperty("taps", "").split(",")) {
                if (tap.isBlank()) continue;
                View target = find(activity.getWindow().getDecorView(), tap.trim());
                if (target == null) throw new AssertionError("nothing on the screen reads \"" + tap.trim() + "\"");
                while (!target.hasOnClickListeners() && target.getParent() instanceof View) target = (View) target.getParent();
                System.out.println("\n> tap \"" + tap.trim() + "\"");
                target.performClick();
                Intent next = shadowOf(activity).getNextStartedActivity();
                if (next != null && next.getComponent() != null) {
                    activity = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
                } else if (next != null) {
                    System.out.println("intent: " + next + (next.getExtras() != null ? " " + next.getExtras() : ""));
                }
                activity = settle(activity);
            }
        }

        /** Waits until the screen stops changing with nothing loading, then prints and draws it. */
        private Activity settle(Activity activity) throws Exception {
            String last = null;
            for (int stable = 0, i = 0; stable < 5 && i < 300; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                Thread.sleep(50);
                if (activity.isDestroyed() && MainActivity.class.isInstance(activity)) {
                    activity = Robolectric.buildActivity(MainActivity.class).setup().get();
                }
                String text = texts(activity);
                stable = text.equals(last) && !loading(activity.getWindow().getDecorView()) ? stable + 1 : 0;
                last = text;
            }
            System.out.println("== " + activity.getClass().getSimpleName() + (activity.isFinishing() ? " (closed)" : ""));
            System.out.print(last);
            if (activity instanceof PdfActivity) {
                PdfActivity pdf = (PdfActivity) activity;
                File file = pdf.getFileStreamPath(pdf.pdfName);
                System.out.println("saved: " + file.getName() + " (" + file.length() + " bytes); PDF view "
                        + (pdf.pdfView.getVisibility() == View.VISIBLE ? "shown" : "hidden"));
            }
            if (ShadowToast.getTextOfLatestToast() != null) System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
            ShadowToast.reset();
            View decor = activity.getWindow().getDecorView();
            Bitmap bitmap = Bitmap.createBitmap(Math.max(decor.getWidth(), 1), Math.max(decor.getHeight(), 1), Bitmap.Config.ARGB_8888);
            decor.draw(new Canvas(bitmap));
            String file = "target/screen-" + screens++ + ".png";
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("picture: " + file);
            return activity;
        }

        private static String texts(Activity activity) {
            StringBuilder out = new StringBuilder();
            List<View> roots = new ArrayList<>();
            roots.add(activity.getWindow().getDecorView());
            android.app.Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing() && dialog.getOwnerActivity() == activity) {
                roots.add(dialog.getWindow().getDecorView());
            }
            for (View root : roots) collect(root, out);
            return out.toString();
        }

        private static void collect(View view, StringBuilder out) {
            if (view.getVisibility() != View.VISIBLE) return;
            if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
                out.append("  ").append(((TextView) view).getText()).append('\n');
            }
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
            }
        }

        private static boolean loading(View view) {
            if (view.getVisibility() != View.VISIBLE) return false;
            if (view instanceof ProgressBar && ((ProgressBar) view).isIndeterminate()) return true;
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) if (loading(((ViewGroup) view).getChildAt(i))) return true;
            }
            return false;
        }

        private static View find(View view, String text) {
            if (view.getVisibility() != View.VISIBLE) return null;
            if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    View found = find(((ViewGroup) view).getChildAt(i), text);
                    if (found != null) return found;
                }
            }
            return null;
        }
    }
}
