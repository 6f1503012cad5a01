/*
 * Runs one of several unrelated actions, chosen by the int type given at construction, on a target
 * object that each case casts to the class it expects. Type 0 downloads a PDF into app-private
 * storage and reports progress and the outcome through runOnUiThread. Types 1 to 10 act on UI,
 * lifecycle and font-loading objects, and every other type, including 6 and 8, recreates an
 * Activity. The cast throws ClassCastException when the target does not match, so each type must
 * be paired with the right object.
 */
package app.ui;

import tasks.ActivityTask;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.os.Trace;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.activity.j_2;
import androidx.core.content.ContextCompat;
import androidx.emoji2.text.u_2;
import androidx.lifecycle.B_2;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;

import com.mileria.vocabulary.activities.PdfActivity;

import core.FontResult;
import core.PostedTask;
import endicons.DropdownDelegate;
import endicons.IconDelegate;
import graphics.TypefaceHelper;
import metadata.FontMetadata;
import readers.BufferReader;
import recreation.RecreateCallbacks;
import recreation.Recreator;

import java.io.BufferedInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLConnection;
import java.nio.MappedByteBuffer;

/**
 * Runs one of several small actions on its target, selected by {@link #type}.
 */
public final class DispatchTask implements Runnable {
    /**
     * Selects the branch in run; it is fixed at construction, so one instance always performs the
     * same action.
     */
    public final int type;

    public DispatchTask(int type, Object obj) {
        this.type = type;
        this.target = obj;
    }

    @Override
    public final void run() {
        int type = this.type;
        // Starts as 1, meaning relaunch through the reflective method; the default branch sets it
        // to 0 on releases other than 26 and 27 so that recreate is used instead.
        int relaunch = 1;
        switch (type) {
            case 0:
                PdfActivity activity = (PdfActivity) this.target;
                long totalBytesRead = 0L;
                String fileName = activity.pdfName;
                activity.loadingLayout.setVisibility(View.VISIBLE);
                activity.pdfView.setVisibility(View.GONE);
                FileOutputStream fileOutputStream = null;
                InputStream inputStream = null;
                try {
                    // MODE_PRIVATE replaces any earlier file of this name. Because the file is
                    // opened before connecting, a failed connection also leaves a file, which the
                    // catch block deletes.
                    fileOutputStream = activity.openFileOutput(fileName, Context.MODE_PRIVATE);
                    URL url = new URL(activity.pdfUrl);
                    URLConnection connection = url.openConnection();
                    // getContentLength gives -1 when the server sends no length, and the progress
                    // line below turns that into 0 percent.
                    int fileLength = connection.getContentLength(); //file total bytes
                    // The body is read from the same connection, so closing the stream releases it.
                    inputStream = new BufferedInputStream(connection.getInputStream());
                    byte[] buffer = new byte[8192];
                    int bytesRead = 0;
                    while ((bytesRead = inputStream.read(buffer)) != -1) {
                        totalBytesRead += bytesRead; // running total of bytes read
                        // The long total is multiplied first to keep precision: 4096 of 16384
                        // bytes gives 409600 / 16384 = 25.
                        int progress = fileLength > 0 ? (int) ((totalBytesRead * 100) / fileLength) : 0; // percent progress
                        // update progress bar
                        activity.runOnUiThread(new ProgressUpdater(activity, progress, totalBytesRead, fileLength));
                        fileOutputStream.write(buffer, 0, bytesRead);
                    }
                    fileOutputStream.flush();
                    fileOutputStream.close();
                    inputStream.close();
                    // This is posted only after both streams are closed, so the success task sees
                    // a complete file.
                    activity.runOnUiThread(new ActivityTask(activity, fileName, 1));
                } catch (Exception e) {
                    e.printStackTrace();
                    // Any failure, at any point in the download, closes both streams, deletes the
                    // partial file (it would count as a cached copy) and posts the error task instead.
                    try { if (inputStream != null) inputStream.close(); } catch (Exception ignored) { }
                    try { if (fileOutputStream != null) fileOutputStream.close(); } catch (Exception ignored) { }
                    activity.deleteFile(fileName);
                    activity.runOnUiThread(new ActivityTask(activity, e, 2));
                }
                return;
            // Runs the target's pending runnable at most once. g is cleared after the runnable
            // returns, so a second dispatch finds null and does nothing; if the runnable throws, g
            // stays set.
            case 1:
                j_2 executor = (j_2) this.target;
                Runnable runnable = executor.g;
                if (runnable != null) {
                    runnable.run();
                    executor.g = null;
                    return;
                }
                return;
            case 2:
                androidx.activity.o_2.b((androidx.activity.o_2) this.target);
                return;
            // m is checked under lock i first; when it is null the load is skipped entirely and
            // a() is not called.
            case 3:
                u_2 loader = (u_2) this.target;
                synchronized (loader.i) {
                    if (loader.m == null) {
                        return;
                    }
                }
                try {
                    FontResult fontResult = loader.c();
                    int resultCode = fontResult.resultCode;
                    if (resultCode == 2) {
                        synchronized (loader.i) {
                        }
                    }
                    // Only code 0 builds the typeface; any other code is thrown below and reaches
                    // the catch, which reports it through onFailed.
                    if (resultCode == 0) {
                        FontMetadata metadata;
                        try {
                            Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                            Context context = loader.f;
                            Typeface createFromFontInfo = TypefaceHelper.impl.createTypeface(context, new FontResult[]{fontResult}, 0);
                            MappedByteBuffer mappedBuffer = com.bumptech.glide.d_2.mmap(loader.f, fontResult.uri);
                            // The metadata needs both the typeface and the memory-mapped font
                            // file, so if either is missing the load is turned into a failure.
                            if (mappedBuffer == null || createFromFontInfo == null) {
                                throw new RuntimeException("Unable to open file.");
                            }
                            try {
                                Trace.beginSection("EmojiCompat.MetadataRepo.create");
                                metadata = new FontMetadata(createFromFontInfo, BufferReader.read(mappedBuffer));
                            } finally {
                                Trace.endSection();
                            }
                        } finally {
                            Trace.endSection();
                        }
                        // m is read again under lock i rather than reused from the early check,
                        // and onLoaded is skipped if it is null by now.
                        synchronized (loader.i) {
                            com.bumptech.glide.c callback = loader.m;
                            if (callback != null) {
                                callback.onLoaded(metadata);
                            }
                        }
                        // a() runs after both success and failure, but not on the early return
                        // taken when m was null.
                        loader.a();
                        return;
                    } else {
                        throw new RuntimeException("fetchFonts result is not OK. (" + resultCode + ")");
                    }
                } catch (Throwable error) {
                    synchronized (loader.i) {
                        com.bumptech.glide.c callback = loader.m;
                        if (callback != null) {
                            callback.onFailed(error);
                        }
                    }
                    loader.a();
                    return;
                }
            // When g is 0, h is set and ON_PAUSE is sent. ON_STOP follows only if f is also 0 and
            // h is set, from this run or an earlier one, and then i is set to true.
            case 4:
                B_2 owner = (B_2) this.target;
                LifecycleRegistry registry = owner.k;
                if (owner.g == 0) {
                    owner.h = true;
                    registry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
                }
                if (owner.f == 0 && owner.h) {
                    registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
                    owner.i = true;
                    return;
                }
                return;
            case 5:
                ((com.google.android.material.timepicker.e_2) this.target).g();
                return;
            // Asks the input method to show the keyboard for the target view; SHOW_IMPLICIT marks
            // the request as not explicitly made by the user.
            case 7:
                View view = (View) this.target;
                ContextCompat.getSystemService(view.getContext(), InputMethodManager.class).showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
                return;
            case 9:
                ((IconDelegate) this.target).refresh(true);
                return;
            // updatePopupState runs while popupShowing still holds the previous state, and only
            // after that is the field updated.
            case 10:
                DropdownDelegate delegate = (DropdownDelegate) this.target;
                boolean isPopupShowing = delegate.autoCompleteTextView.isPopupShowing();
                delegate.updatePopupState(isPopupShowing);
                delegate.popupShowing = isPopupShowing;
                return;
            // Reached by every type without its own case; it does nothing for an Activity that is
            // finishing.
            default:
                Activity activity2 = (Activity) this.target;
                if (!activity2.isFinishing()) {
                    Handler handler = Recreator.mainHandler;
                    Method method = Recreator.relaunchMethod;
                    int sdkInt = Build.VERSION.SDK_INT;
                    // From API 28 on, plain recreate is used. Below that the reflective path is
                    // tried, and on 26 and 27 only when the relaunch method was found.
                    if (sdkInt < 28) {
                        if ((sdkInt != 26 && sdkInt != 27) || method != null) {
                            // The reflective path needs one of the two stop methods plus non-null
                            // token and thread values. Any failed check, or any error thrown,
                            // falls through to the recreate call below.
                            if (Recreator.stopMethod != null || Recreator.legacyStopMethod != null) {
                                try {
                                    Object token = Recreator.tokenField.get(activity2);
                                    if (token != null) {
                                        Object thread = Recreator.threadField.get(activity2);
                                        if (thread != null) {
                                            Application application = activity2.getApplication();
                                            RecreateCallbacks callbacks = new RecreateCallbacks(activity2);
                                            // The callbacks are registered before the relaunch,
                                            // and the finally block posts a second task with the
                                            // application and the callbacks whether or not the
                                            // relaunch throws.
                                            application.registerActivityLifecycleCallbacks(callbacks);
                                            handler.post(new PostedTask(callbacks, token, 9));
                                            // Only 26 and 27 keep relaunch at 1 and invoke the
                                            // method reflectively; other releases below 28 call
                                            // recreate while the callbacks are registered.
                                            if (sdkInt != 26) {
                                                if (sdkInt != 27) {
                                                    relaunch = 0;
                                                }
                                            }
                                            try {
                                                if (relaunch != 0) {
                                                    method.invoke(thread, token, null, null, 0, Boolean.FALSE, null, null, Boolean.FALSE, Boolean.FALSE);
                                                } else {
                                                    activity2.recreate();
                                                }
                                            } finally {
                                                handler.post(new PostedTask(application, callbacks, 10));
                                            }
                                            return;
                                        }
                                    }
                                } catch (Throwable ignored) {
                                }
                            }
                        }
                        // Fallback used when the reflective path was not possible, or threw before
                        // returning.
                        activity2.recreate();
                    } else {
                        activity2.recreate();
                        return;
                    }
                }
                return;
        }
    }

    /**
     * The object the chosen case acts on; the class it must have depends on type.
     */
    public final Object target;
}
