/*
 * Finds the result fragment's heading, list and two buttons in the layout and wires both buttons
 * to the fragment's onClick through debouncing listeners. unbind sets the four fields to null,
 * removes both listeners and clears the stored target, so a second unbind throws
 * IllegalStateException.
 */
package com.renrorex.ims.activity.networkexamination;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrorex.ims.R;

public class NetworkResultFragment_ViewBinding implements Unbinder {
  private NetworkResultFragment target;

  /**
   * The button views are kept apart from the typed fields so unbind can still detach the listeners
   * after it has set those fields to null.
   */
  private View btnRecheckView;

  private View btnReturnView;

  @UiThread
  public NetworkResultFragment_ViewBinding(final NetworkResultFragment target, View source) {
    this.target = target;

    View view;
    target.textResultTitle = Utils.findRequiredViewAsType(source, R.id.text_result_title, "field 'textResultTitle'", TextView.class);
    target.resultList = Utils.findRequiredViewAsType(source, R.id.result_list, "field 'resultList'", RecyclerView.class);
    // findRequiredView fails when the id is missing; castView then checks that the view is a
    // Button.
    view = Utils.findRequiredView(source, R.id.btn_recheck, "field 'btnRecheck' and method 'onClick'");
    target.btnRecheck = Utils.castView(view, R.id.btn_recheck, "field 'btnRecheck'", Button.class);
    btnRecheckView = view;
    // Both listeners call the same onClick, which tells the buttons apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_return, "field 'btnReturn' and method 'onClick'");
    target.btnReturn = Utils.castView(view, R.id.btn_return, "field 'btnReturn'", Button.class);
    btnReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NetworkResultFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textResultTitle = null;
    target.resultList = null;
    target.btnRecheck = null;
    target.btnReturn = null;

    // Listeners are removed so the detached buttons no longer call back into the fragment.
    btnRecheckView.setOnClickListener(null);
    btnRecheckView = null;
    btnReturnView.setOnClickListener(null);
    btnReturnView = null;
  }
}
