package app.ui.adapters;

import android.content.Intent;
import android.view.View;

import com.mileria.vocabulary.activities.ChaptersActivity;
import com.mileria.vocabulary.models.SubjectModel;

/**
 * Click listener for subject items in the {@link SubjectsAdapter}.
 */
public final class SubjectClickListener implements View.OnClickListener {
    /**
     * The subject is captured at bind time; it is not looked up again on click.
     */
    public final SubjectModel subject;
    public final SubjectsAdapter adapter;

    /**
     * Constructs a new SubjectClickListener.
     *
     * @param adapter The adapter instance that created this listener.
     * @param subject The subject model that was clicked.
     */
    public SubjectClickListener(SubjectsAdapter adapter, SubjectModel subject) {
        this.subject = subject;
        this.adapter = adapter;
    }


    /**
     * Called when a view has been clicked.
     *
     * @param view The view that was clicked.
     */
    @Override
    public final void onClick(View view) {
        // ChaptersActivity receives the subject id, name and icon through these extras.
        Intent intent = new Intent(this.adapter.activity, ChaptersActivity.class);
        intent.putExtra("id", subject.getId());
        intent.putExtra("topic", subject.getSubName());
        intent.putExtra("icon", subject.getSubIcon());
        this.adapter.activity.startActivity(intent);
    }
}
