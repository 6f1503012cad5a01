/*
 * Shared click listener whose type picks both the behaviour and how source and target are cast.
 * With type 0, source is a ContentAdapter hosted by a ChaptersActivity and target is a
 * ChapterModel, and the click opens PdfActivity for that chapter. Any other type treats source as
 * a MessageBar and target as a click listener: the click is forwarded to it, then the bar is
 * dismissed. A source or target that does not match the type fails with a ClassCastException.
 */
package app.ui.adapters;

import android.content.Intent;
import android.view.View;

import com.mileria.vocabulary.activities.ChaptersActivity;
import com.mileria.vocabulary.activities.PdfActivity;
import com.mileria.vocabulary.models.ChapterModel;

import bars.MessageBar;

public final class ActionClickListener implements View.OnClickListener {
    public final int type;
    public final Object source;
    public final Object target;

    public ActionClickListener(Object source, Object target, int type) {
        this.type = type;
        this.source = source;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                ContentAdapter adapter = (ContentAdapter) this.source;
                ChapterModel model = (ChapterModel) this.target;
                ChaptersActivity activity = (ChaptersActivity) adapter.activity;
                Intent intent = new Intent(activity, PdfActivity.class);
                // PdfActivity receives the chapter title under "pdfName" and the model's PDF value
                // under "pdfUrl".
                intent.putExtra("pdfName", model.getChap());
                intent.putExtra("pdfUrl", model.getPdf());
                activity.startActivity(intent);
                break;
            default:
                MessageBar bar = (MessageBar) this.source;
                View.OnClickListener listener = (View.OnClickListener) this.target;
                listener.onClick(view);
                // The bar is dismissed with argument 1, and only after the forwarded listener has
                // returned.
                bar.dispatchDismiss(1);
                break;
        }
    }
}
