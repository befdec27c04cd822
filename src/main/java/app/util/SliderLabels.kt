package app.util

import android.view.View
import android.widget.TextView

/**
 * A slider's own end label where the screen shows the bounds in labels of its own: the label is
 * taken out of the layout.
 */
fun TextView.configureTextView() {
    visibility = View.GONE
}
