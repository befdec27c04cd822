/*
 * Finds the activity's back button, title and pager in the layout and routes back-button clicks to
 * onClick through a debouncing listener that ignores rapid repeat clicks. unbind sets the three
 * fields to null, removes the click listener and clears the stored target, so a second unbind
 * throws IllegalStateException.
 */
package com.renrorex.ims.activity.networkexamination;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrorex.ims.R;
import com.renrorex.ims.widget.NoSmothViewPager;

public class NetworkExaminationActivity_ViewBinding implements Unbinder {
  private NetworkExaminationActivity target;

  /**
   * Keeps the button view so unbind can still remove the listener after the typed field has been
   * set to null.
   */
  private View btnBackView;

  @UiThread
  public NetworkExaminationActivity_ViewBinding(final NetworkExaminationActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is missing; castView then checks that the view is an
    // ImageButton.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClick'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageButton.class);
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    target.viewContent = Utils.findRequiredViewAsType(source, R.id.view_content, "field 'viewContent'", NoSmothViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NetworkExaminationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.textTitle = null;
    target.viewContent = null;

    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
