package app.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.mileria.vocabulary.R;
import com.mileria.vocabulary.activities.AppsActivity;
import com.mileria.vocabulary.activities.ChaptersActivity;
import com.mileria.vocabulary.models.AppsModel;
import com.mileria.vocabulary.models.ChapterModel;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Adapter for displaying lists of apps and chapters.
 */
public final class ContentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Selects the layout and binding: 0 means app items, any other value means chapter items.
     */
    public final int viewType;

    /**
     * List of items to be displayed in the RecyclerView. It can hold
     * either {@link AppsModel} or {@link ChapterModel} objects.
     */
    public List items;

    /**
     * The host activity, which can be {@link AppsActivity} for app
     * listings or {@link ChaptersActivity} for chapter listings.
     */
    public AppCompatActivity activity;


    /**
     * Constructs a new ContentAdapter.
     *
     * @param viewType The type of view to create in {@link #onCreateViewHolder}.
     */
    public ContentAdapter(final int viewType){
        super();
        this.viewType = viewType;
    }


    /**
     * Returns the total number of items in the data set held by the adapter.
     *
     * @return The total number of items in this adapter.
     */
    @Override
    public final int getItemCount() {
        // Both branches return the same count; the value of viewType does not change the size.
        switch (this.viewType){
            case 0:
                return items.size();
            default:
                return items.size();
        }
    }


    /**
     * Called by RecyclerView to display the data at the specified position.
     *
     * @param holder The ViewHolder which should be updated to represent the
     *               contents of the item at the given position.
     * @param position The position of the item within the adapter's data set.
     */
    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        switch (this.viewType){
            case 0:

                // The holder and items must match viewType 0, or these casts throw
                // ClassCastException.
                AppViewHolder apps = (AppViewHolder) holder;
                apps.title.setText(((AppsModel) items.get(position)).getName());

                // The activity must be an AppsActivity whenever viewType is 0, or this cast
                // throws.
                RequestManager app = Glide.with((AppsActivity) activity);
                String appIcon = ((AppsModel) items.get(position)).getIcon();
                app.load(appIcon)
                        .into(apps.icon);

                // A new listener is set on every bind, replacing the one left by a recycled row.
                apps.itemView.setOnClickListener(new AppLinkListener(this, position));
                break;


            default:

                // Any viewType other than 0 expects ChapterViewHolder and ChapterModel items.
                ChapterViewHolder chaptered = (ChapterViewHolder) holder;
                ChapterModel model = (ChapterModel) items.get(position);

                chaptered.title.setText(model.getChap());

                RequestManager chap = Glide.with((ChaptersActivity) activity);
                // Every chapter row shows the same static icon taken from ChaptersActivity, not a
                // per-item icon.
                String chapterIcon = ChaptersActivity.currentIcon;
                chap.load(chapterIcon)
                        .into(chaptered.icon);

                // Type 0 tells ActionClickListener to open the chapter's PDF.
                chaptered.itemView.setOnClickListener(new ActionClickListener(this, model, 0));
                break;
        }
    }


    /**
     * Called when RecyclerView needs a new ViewHolder of the given type to
     * represent an item.
     *
     * @param parent The ViewGroup into which the new View will be added after
     *               it is bound to an adapter position.
     * @param viewType The view type of the new View.
     * @return A new ViewHolder instance that holds the View for items.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        switch (this.viewType){
            case 0:
                // Both view types inflate item_app, so both holders rely on item_icon and
                // item_title in that layout.
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_app, parent, false);

                AppViewHolder app = new AppViewHolder(view);
                app.icon = view.findViewById(R.id.item_icon);
                app.title = view.findViewById(R.id.item_title);
                return app;


            default:

                // This branch inflates from the activity, which must be a ChaptersActivity.
                View chap = LayoutInflater.from((ChaptersActivity) activity).inflate(R.layout.item_app, parent, false);

                ChapterViewHolder chapter = new ChapterViewHolder(chap);
                chapter.title = chap.findViewById(R.id.item_title);
                chapter.icon = chap.findViewById(R.id.item_icon);
                return chapter;
        }
    }
}
