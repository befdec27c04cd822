/*
 * Butter Knife binding for ModifyDevNameActivity. It finds the title, menu and name views in the
 * inflated layout and assigns them to the activity's fields. Clicks on the menu and back button
 * reach onClick through debouncing listeners, and the name field's after-text-changed event
 * reaches afterTextChanged. unbind clears the activity's fields and detaches each listener added
 * here. A second call throws IllegalStateException.
 */
package com.renrorex.ims.activity.onlineuserlist;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrorex.ims.R;
import com.renrorex.ims.widget.ClearEditText;

public class ModifyDevNameActivity_ViewBinding implements Unbinder {
    private ModifyDevNameActivity target;

    /**
     * These view and watcher references are kept only so unbind can detach the listeners it
     * attached.
     */
    private View view2131299871;
    private View view2131297143;
    private TextWatcher view2131297143TextWatcher;
    private View view2131296463;

    public ModifyDevNameActivity_ViewBinding(final ModifyDevNameActivity target, View source) {
        this.target = target;

        View view;
        target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
        // findRequiredView throws if the id is missing from the layout, and the description string
        // names the field and method in that error.
        view = Utils.findRequiredView(source, R.id.tv_menu, "field 'tvMenu' and method 'onClick'");
        target.tvMenu = Utils.castView(view, R.id.tv_menu, "field 'tvMenu'", TextView.class);
        view2131299871 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.edit_name, "field 'editName' and method 'afterTextChanged'");
        target.editName = Utils.castView(view, R.id.edit_name, "field 'editName'", ClearEditText.class);
        view2131297143 = view;
        // Only the after-change callback is forwarded, so the activity sees the final text once
        // per edit; the other two callbacks do nothing.
        view2131297143TextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {

            }

            @Override
            public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {

            }

            @Override
            public void afterTextChanged(Editable p0) {
                target.afterTextChanged(p0);
            }
        };
        ((TextView) view).addTextChangedListener(view2131297143TextWatcher);
        view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
        view2131296463 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ModifyDevNameActivity target = this.target;
        // A null target means unbind has already run, so the second call fails instead of clearing
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textTitle = null;
        target.tvMenu = null;
        target.editName = null;

        view2131299871.setOnClickListener(null);
        view2131299871 = null;
        ((TextView) view2131297143).removeTextChangedListener(view2131297143TextWatcher);
        view2131297143TextWatcher = null;
        view2131297143 = null;

        view2131296463.setOnClickListener(null);
        view2131296463 = null;
    }
}
