/*
 * Connects ModifyProjectNameActivity to its layout. The constructor finds each required view in
 * source and stores it in the activity's fields. It routes save and back clicks to onClick and
 * edits of the name field to afterTextChanged. The views and the watcher are also kept here
 * because unbind needs them to detach the listeners. unbind clears the activity's fields and every
 * listener; a second call throws IllegalStateException.
 */
package com.renrorex.ims.activity.homepage.project.modify;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrorex.ims.R;
import com.renrorex.ims.widget.ClearEditText;

public class ModifyProjectNameActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a repeated unbind is detected.
     */
    private ModifyProjectNameActivity target;
    private View saveView;
    private View projectNameView;
    private TextWatcher projectNameWatcher;
    private View backView;

    public ModifyProjectNameActivity_ViewBinding(final ModifyProjectNameActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // findRequiredView throws if the layout lacks this id, so a missing view fails at binding
        // time rather than later in onClick.
        view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onClick'");
        target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
        saveView = view;
        // DebouncingOnClickListener suppresses rapid repeat clicks before calling onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.et_project_name, "field 'etProjectName' and method 'afterTextChanged'");
        target.etProjectName = Utils.castView(view, R.id.et_project_name, "field 'etProjectName'", ClearEditText.class);
        projectNameView = view;
        // Only the after-change callback is forwarded, matching the AFTER_TEXT_CHANGED callback
        // declared on the activity method.
        projectNameWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
            }

            @Override
            public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
            }

            @Override
            public void afterTextChanged(Editable p0) {
                target.afterTextChanged(p0);
            }
        };
        ((TextView) view).addTextChangedListener(projectNameWatcher);
        view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ModifyProjectNameActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvSave = null;
        target.etProjectName = null;

        // Listeners are removed before the references are dropped, so the views stop calling into
        // the unbound activity.
        saveView.setOnClickListener(null);
        saveView = null;
        ((TextView) projectNameView).removeTextChangedListener(projectNameWatcher);
        projectNameWatcher = null;
        projectNameView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
