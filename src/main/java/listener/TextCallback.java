package listener;

import android.view.View;

/** Told which options were picked (the second and third are 0 in a one-column picker). */
public interface TextCallback {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
