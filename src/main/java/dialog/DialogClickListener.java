package dialog;

import android.view.View;

/** Told which view of a {@link PopupDialog}'s content was clicked. */
public interface DialogClickListener {
    void onClick(PopupDialog dialog, View view);
}
