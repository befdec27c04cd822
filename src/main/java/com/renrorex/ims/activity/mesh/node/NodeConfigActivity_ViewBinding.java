/*
 * Connects NodeConfigActivity's view fields to the views in its layout and sends clicks on four
 * views to the activity's single onClick. The constructor finds each view by id, stores it in the
 * activity's field, and keeps its own reference to each clickable view. unbind uses those
 * references to detach the listeners after clearing the activity's fields, and it may run only
 * once.
 */
package com.renrorex.ims.activity.mesh.node;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrorex.ims.R;

public class NodeConfigActivity_ViewBinding implements Unbinder {
  private NodeConfigActivity target;

  /**
   * Clickable views are held here as well, because unbind must remove their listeners; back_layout
   * and name_set_layout have no field on the activity at all.
   */
  private View viewRadioConfigLayout;

  private View viewWirelessListLayout;

  private View viewBack;

  private View viewNameSet;

  public NodeConfigActivity_ViewBinding(final NodeConfigActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from the layout or the view has another
    // type, so a layout mismatch surfaces as soon as the activity binds.
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    target.textDevNick = Utils.findRequiredViewAsType(source, R.id.text_dev_nick, "field 'textDevNick'", TextView.class);
    target.textDevMode = Utils.findRequiredViewAsType(source, R.id.text_dev_mode, "field 'textDevMode'", TextView.class);
    target.textDevStatus = Utils.findRequiredViewAsType(source, R.id.text_dev_status, "field 'textDevStatus'", TextView.class);
    target.textOnlineTime = Utils.findRequiredViewAsType(source, R.id.text_online_time, "field 'textOnlineTime'", TextView.class);
    target.imageDevIcon = Utils.findRequiredViewAsType(source, R.id.image_dev_icon, "field 'imageDevIcon'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.radio_config_layout, "field 'radioConfigLayout' and method 'onClick'");
    target.radioConfigLayout = Utils.castView(view, R.id.radio_config_layout, "field 'radioConfigLayout'", TextView.class);
    viewRadioConfigLayout = view;
    // Every click goes to the one onClick, which switches on the view id; the debouncing listener
    // drops a click that arrives before its shared enabled flag is reset on the main thread, even
    // when the click is on another of these views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.wireless_list_layout, "field 'wirelessListLayout' and method 'onClick'");
    target.wirelessListLayout = Utils.castView(view, R.id.wireless_list_layout, "field 'wirelessListLayout'", TextView.class);
    viewWirelessListLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The back area is bound for clicks only, so a missing back_layout still throws, naming the
    // method.
    view = Utils.findRequiredView(source, R.id.back_layout, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.name_set_layout, "method 'onClick'");
    viewNameSet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    NodeConfigActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textTitle = null;
    target.textDevNick = null;
    target.textDevMode = null;
    target.textDevStatus = null;
    target.textOnlineTime = null;
    target.imageDevIcon = null;
    target.tvName = null;
    target.radioConfigLayout = null;
    target.wirelessListLayout = null;

    // Removing the listeners stops these views from keeping a reference to the activity through
    // the captured target.
    viewRadioConfigLayout.setOnClickListener(null);
    viewRadioConfigLayout = null;
    viewWirelessListLayout.setOnClickListener(null);
    viewWirelessListLayout = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewNameSet.setOnClickListener(null);
    viewNameSet = null;
  }
}
