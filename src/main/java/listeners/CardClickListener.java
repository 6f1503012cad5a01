/*
 * Starts the given activity class from the tapped view's own context when the type is 0; any other
 * type makes the tap do nothing.
 */
package listeners;

import android.content.Intent;
import android.view.View;

/**
 * Type 0 opens the given activity from the tapped card.
 */
public final class CardClickListener implements View.OnClickListener {
    public final int type;
    public final Class activityClass;

    public CardClickListener(int type, Class activityClass) {
        this.type = type;
        this.activityClass = activityClass;
    }

    @Override
    public void onClick(View view) {
        if (type == 0) {
            view.getContext().startActivity(new Intent(view.getContext(), activityClass));
        }
    }
}
