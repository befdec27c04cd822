/*
 * Connects AddControlActivity's fields and handlers to its layout and later undoes that wiring.
 * The constructor fills the title, menu, search and list fields by id, routes back and menu clicks
 * to the activity's onClick, and installs a TextWatcher on the search view that forwards each text
 * change to the activity's afterTextChanged. unbind clears the activity fields, detaches both
 * click listeners and removes the watcher, using the view and watcher references kept here.
 */
package com.renrorex.ims.activity.netcontrol;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrorex.ims.R;
import com.renrorex.ims.widget.MoveChoiceRecyclerView;
import com.renrorex.ims.widget.ProjectSearchView;

public class AddControlActivity_ViewBinding implements Unbinder {
  private AddControlActivity target;

  private View tvMenuView;

  private View editSearchView;

  /**
   * Kept so unbind can remove exactly this watcher from the search view.
   */
  private TextWatcher editSearchTextWatcher;

  private View backView;

  public AddControlActivity_ViewBinding(final AddControlActivity target, View source) {
    this.target = target;

    View view;
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_menu, "field 'tvMenu' and method 'onClick'");
    target.tvMenu = Utils.castView(view, R.id.tv_menu, "field 'tvMenu'", TextView.class);
    tvMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_search, "field 'editSearch' and method 'afterTextChanged'");
    target.editSearch = Utils.castView(view, R.id.edit_search, "field 'editSearch'", ProjectSearchView.class);
    editSearchView = view;
    editSearchTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        // The changed text arrives as a CharSequence and is cast to Editable for the handler;
        // castParam throws, naming both methods, if it is some other type.
        target.afterTextChanged(Utils.castParam(p0, "onTextChanged", 0, "afterTextChanged", 0, Editable.class));
      }

      // Only onTextChanged is forwarded; the other two callbacks do nothing.
      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(editSearchTextWatcher);
    // The list gets no listener here, so unbind only has to null this field.
    target.addDevList = Utils.findRequiredViewAsType(source, R.id.add_dev_list, "field 'addDevList'", MoveChoiceRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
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
    AddControlActivity target = this.target;
    // Calling unbind twice fails here, since the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textTitle = null;
    target.tvMenu = null;
    target.editSearch = null;
    target.addDevList = null;

    // Each listener and the watcher are detached before their references are dropped, so the views
    // stop calling into the activity.
    tvMenuView.setOnClickListener(null);
    tvMenuView = null;
    ((TextView) editSearchView).removeTextChangedListener(editSearchTextWatcher);
    editSearchTextWatcher = null;
    editSearchView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
