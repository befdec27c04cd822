package dialog;

/** Told when a {@link PopupDialog} has gone. */
public interface DialogDismissListener {
    void onDismiss(PopupDialog dialog);
}
