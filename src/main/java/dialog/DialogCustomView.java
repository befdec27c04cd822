package dialog;

import android.view.View;

import com.orhanobut.dialogplus.ViewHolder;

/** Holds the content view that a {@link PopupDialog} shows. */
public class DialogCustomView extends ViewHolder {

    public DialogCustomView(View contentView) {
        super(contentView);
    }

    public DialogCustomView(int layoutId) {
        super(layoutId);
    }
}
