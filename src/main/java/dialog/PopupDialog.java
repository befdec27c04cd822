package dialog;

import android.content.Context;
import android.view.View;

import com.orhanobut.dialogplus.DialogPlus;

/**
 * A dialog laid over the current activity's window, built by {@link DialogBuilder}; clicks on its
 * content go to the {@link DialogClickListener} with the clicked view.
 */
public class PopupDialog {
    DialogPlus dialog;

    PopupDialog() {
    }

    public static DialogBuilder newDialog(Context context) {
        return new DialogBuilder(context);
    }

    public void show() {
        dialog.show();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T findViewById(int id) {
        return (T) dialog.findViewById(id);
    }

    public View getHolderView() {
        return dialog.getHolderView();
    }
}
