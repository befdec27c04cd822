/*
 * Injects the custom scene screen's title, save button and edit box into the activity and wires
 * their events. Clicks on the save button and the back arrow go to onClick, and each finished text
 * change goes to afterTextChanged. unbind may run once; it clears the three injected fields,
 * detaches both click listeners and removes the text watcher.
 */
package com.renrorex.ims.activity.addproject.scene;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrorex.ims.R;
import com.renrorex.ims.widget.ClearEditText;

public class CustomSceneActivity_ViewBinding implements Unbinder {
    private CustomSceneActivity target;

    /**
     * Holds the save-button view (tvMenu) despite the generic name, so unbind can clear its click
     * listener.
     */
    private View view;
    /**
     * Kept so unbind can remove this exact watcher; removeTextChangedListener only drops the
     * instance that was added.
     */
    private TextWatcher textWatcher;
    private View editSceneView;
    private View backView;

    public CustomSceneActivity_ViewBinding(final CustomSceneActivity target, View source) {
        this.target = target;

        target.textTitle = Utils.findRequiredViewAsType(source, R.id.textTitle, "field 'textTitle'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tvMenu, "field 'tvMenu' and method 'onClick'");
        target.tvMenu = Utils.castView(view, R.id.tvMenu, "field 'tvMenu'", TextView.class);
        this.view = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.editScene, "field 'editScene' and method 'afterTextChanged'");
        target.editScene = Utils.castView(view, R.id.editScene, "field 'editScene'", ClearEditText.class);
        this.editSceneView = view;
        // Only the after-change callback forwards to the activity; the other two stay empty
        // because the activity reacts only once the text is final.
        this.textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                target.afterTextChanged(editable);
            }
        };
        ((TextView) view).addTextChangedListener(textWatcher);
        view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
        this.backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        CustomSceneActivity target = this.target;
        // A second unbind throws, since the listeners and references are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textTitle = null;
        target.tvMenu = null;
        target.editScene = null;


        // Each listener is detached before its reference is dropped; the edit box watcher is
        // removed with the same instance that was added.
        view.setOnClickListener(null);
        view = null;
        ((TextView) editSceneView).removeTextChangedListener(textWatcher);
        textWatcher = null;
        editSceneView = null;
        backView.setOnClickListener(null);
        backView = null;

    }
}
