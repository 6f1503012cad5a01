/*
 * Opens the link of one AppsModel in the adapter with an ACTION_VIEW intent, started from the
 * adapter's activity, which must be an AppsActivity.
 */
package app.ui.adapters;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.mileria.vocabulary.activities.AppsActivity;
import com.mileria.vocabulary.models.AppsModel;

public final class AppLinkListener implements View.OnClickListener {
    public final int position;
    public final ContentAdapter adapter;

    public AppLinkListener(ContentAdapter adapter, int position) {
        this.position = position;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        // The item is looked up by the position captured at bind time, so it is read from the list
        // as it stands when clicked.
        Uri uri = Uri.parse(((AppsModel) this.adapter.items.get(this.position)).getLink());
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        ((AppsActivity) this.adapter.activity).startActivity(intent);
    }
}
