/*
 * Connects FeedbackActivity to its inflated layout. The constructor looks up each required view
 * under source, stores it in the activity's fields, and routes clicks on the submit button and the
 * back image to the activity's onClick. unbind reverses all of this. The two view fields keep the
 * clicked views so that unbind can detach their listeners later.
 */
package com.renrorex.ims.activity.account.feedback;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renrorex.ims.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FeedbackActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a null target marks the binding as already cleared.
   */
  private FeedbackActivity target;

  private View view2131296595;

  private View view2131296463;

  public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etFeedbackContent = Utils.findRequiredViewAsType(source, R.id.et_feedback_content, "field 'etFeedbackContent'", EditText.class);
    target.etFeedbackWay = Utils.findRequiredViewAsType(source, R.id.et_feedback_way, "field 'etFeedbackWay'", EditText.class);
    target.tvLeftNum = Utils.findRequiredViewAsType(source, R.id.tv_leftNum, "field 'tvLeftNum'", TextView.class);
    target.pictureLayout = Utils.findRequiredViewAsType(source, R.id.picture_layout, "field 'pictureLayout'", LinearLayout.class);
    // The submit button is both stored in a field and wired to onClick, so it is looked up once
    // and then cast separately. A missing or wrongly typed view fails here with the quoted
    // description.
    view = Utils.findRequiredView(source, R.id.bu_submit, "field 'buSubmit' and method 'onClick'");
    target.buSubmit = Utils.castView(view, R.id.bu_submit, "field 'buSubmit'", Button.class);
    view2131296595 = view;
    // The debouncing listener drops a click that arrives while an earlier one is still being
    // handled, so a double tap submits only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back image only gets a click listener and is kept in no activity field.
    view = Utils.findRequiredView(source, R.id.backImageView, "method 'onClick'");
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
    FeedbackActivity target = this.target;
    // Calling unbind a second time throws here instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.etFeedbackContent = null;
    target.etFeedbackWay = null;
    target.tvLeftNum = null;
    target.pictureLayout = null;
    target.buSubmit = null;

    // Removing the listeners releases the anonymous listener classes, which still hold the
    // activity.
    view2131296595.setOnClickListener(null);
    view2131296595 = null;
    view2131296463.setOnClickListener(null);
    view2131296463 = null;
  }
}
