/*
 * Routes a retry tap back to the screen that built the listener: the type picks which activity
 * class the target is cast to and which reload it starts. Every type other than 1, 2 or 3 falls to
 * the subjects screen.
 */
package handlers;

import android.view.View;

import com.mileria.vocabulary.activities.AppsActivity;
import com.mileria.vocabulary.activities.ChaptersActivity;
import com.mileria.vocabulary.activities.PdfActivity;
import com.mileria.vocabulary.activities.SubjectsActivity;

/**
 * The retry buttons: 1 loads the apps again, 2 the chapters, 3 downloads the PDF again and 4
 * loads the subjects again.
 */
public final class ClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    public ClickListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        // A target of the wrong class for its type fails the cast with ClassCastException when the
        // button is tapped, not when the listener is built.
        switch (type) {
            case 1:
                ((AppsActivity) target).loadApps();
                break;
            case 2:
                ChaptersActivity chapters = (ChaptersActivity) target;
                chapters.loadChapters(chapters.topicId);
                break;
            case 3:
                ((PdfActivity) target).startDownload();
                break;
            default:
                ((SubjectsActivity) target).loadSubjects();
                break;
        }
    }
}
