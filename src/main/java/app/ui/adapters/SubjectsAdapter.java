package app.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.mileria.vocabulary.R;
import com.mileria.vocabulary.activities.SubjectsActivity;
import com.mileria.vocabulary.models.SubjectModel;

import java.util.List;

/**
 * Adapter for displaying a list of subjects in a GridView or ListView.
 */
public final class SubjectsAdapter extends BaseAdapter {
    /**
     * Must be set before the adapter is attached, or getCount throws a NullPointerException.
     */
    public List subjects;
    public SubjectsActivity activity;

    /**
     * Returns the number of items in the data set.
     *
     * @return The number of items.
     */
    @Override
    public final int getCount() {
        return subjects.size();
    }


    /**
     * Item lookup is not supported.
     *
     * @param i The position of the item.
     * @return Always {@code null}.
     */
    @Override
    public final Object getItem(int i) {
        // Returns null for any position, so callers cannot fetch items through the adapter.
        return null;
    }


    /**
     * Item ids are not supported.
     *
     * @param i The position of the item.
     * @return Always {@code 0}.
     */
    @Override
    public final long getItemId(int i) {
        // Every item reports id 0, so ids cannot tell rows apart.
        return 0;
    }


    /**
     * Returns a view for each object in the data set.
     *
     * @param position The position of the item within the adapter's data set.
     * @param view The old view to reuse, if possible.
     * @param parent The parent that this view will eventually be attached to.
     * @return A view corresponding to the data at the specified position.
     */
    @Override
    public final View getView(int position, View view, ViewGroup parent) {
        SubjectsActivity activity = this.activity;
        // A recycled view is reused as is; only the image, text and listener are rebound below.
        if (view == null) {
            view = LayoutInflater.from(activity).inflate(R.layout.item_subject_, parent, false);
        }
        ImageView picture = view.findViewById(R.id.click_me);
        TextView title = view.findViewById(R.id.textView2);
        SubjectModel model = (SubjectModel) this.subjects.get(position);
        title.setText(model.getSubName());
        // Glide is tied to the activity so that loads stop with its lifecycle.
        RequestManager subject = Glide.with(activity);
        String subIcon = model.getSubIcon();
        subject.load(subIcon)
                .into(picture);

        // Set click listener
        view.setOnClickListener(new SubjectClickListener(this, model));

        return view;
    }
}
