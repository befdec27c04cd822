package dialog;

import android.content.Context;
import android.view.View;

import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.DialogPlusBuilder;

/** Collects a {@link PopupDialog}'s content, place, look and listeners. */
public class DialogBuilder {
    private final DialogPlusBuilder builder;
    private DialogClickListener clickListener;
    private DialogDismissListener dismissListener;

    DialogBuilder(Context context) {
        builder = DialogPlus.newDialog(context);
    }

    public DialogBuilder setContentHolder(DialogCustomView holder) {
        builder.setContentHolder(holder);
        return this;
    }

    public DialogBuilder setCustomView(View contentView) {
        return setContentHolder(new DialogCustomView(contentView));
    }

    public DialogBuilder setGravity(int gravity) {
        builder.setGravity(gravity);
        return this;
    }

    /** Whether back and a touch outside the content close the dialog. */
    public DialogBuilder setCancelable(boolean cancelable) {
        builder.setCancelable(cancelable);
        return this;
    }

    public DialogBuilder setMargin(int left, int top, int right, int bottom) {
        builder.setMargin(left, top, right, bottom);
        return this;
    }

    public DialogBuilder setPadding(int left, int top, int right, int bottom) {
        builder.setPadding(left, top, right, bottom);
        return this;
    }

    public DialogBuilder setContentBackgroundResource(int resId) {
        builder.setContentBackgroundResource(resId);
        return this;
    }

    public DialogBuilder setOverlayBackgroundResource(int resId) {
        builder.setOverlayBackgroundResource(resId);
        return this;
    }

    public DialogBuilder setInAnimation(int animResId) {
        builder.setInAnimation(animResId);
        return this;
    }

    public DialogBuilder setOutAnimation(int animResId) {
        builder.setOutAnimation(animResId);
        return this;
    }

    public DialogBuilder setExpanded(boolean expanded) {
        builder.setExpanded(expanded);
        return this;
    }

    public DialogBuilder setWidth(int width) {
        builder.setContentWidth(width);
        return this;
    }

    public DialogBuilder setHeight(int height) {
        builder.setContentHeight(height);
        return this;
    }

    /** The listener gets every click on a view of the content that has an id. */
    public DialogBuilder setOnClickListener(DialogClickListener listener) {
        clickListener = listener;
        return this;
    }

    public DialogBuilder setOnDismissListener(DialogDismissListener listener) {
        dismissListener = listener;
        return this;
    }

    public PopupDialog create() {
        final PopupDialog popup = new PopupDialog();
        if (clickListener != null) {
            final DialogClickListener listener = clickListener;
            builder.setOnClickListener((dialog, view) -> listener.onClick(popup, view));
        }
        if (dismissListener != null) {
            final DialogDismissListener listener = dismissListener;
            builder.setOnDismissListener(dialog -> listener.onDismiss(popup));
        }
        popup.dialog = builder.create();
        return popup;
    }



    /** Uses {@code resId} to show and hide the content when it is an animation; any other resource keeps the default. */
    public DialogBuilder setAnimStyle(int resId) {
        if ("anim".equals(builder.getContext().getResources().getResourceTypeName(resId))) {
            setInAnimation(resId);
            setOutAnimation(resId);
        }
        return this;
    }


    /**
     * LocationPicker's window animation: DialogPlus draws the dialog inside the activity's own
     * window, so there is no window animation style to apply, and the dialog keeps its slide.
     */
    public DialogBuilder setAnimationStyle(int styleRes) {
        return this;
    }



}
