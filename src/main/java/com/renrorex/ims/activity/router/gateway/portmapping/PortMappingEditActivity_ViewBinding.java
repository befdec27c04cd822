/*
 * Connects PortMappingEditActivity's views to its fields and handlers. The constructor looks up
 * each required view by id in the given root, casts it to its field's type and assigns it to the
 * activity. The name, protocol and WAN views and the save and back buttons forward clicks to
 * onClick. Each of the six form views gets a TextWatcher whose onTextChanged calls the activity's
 * afterTextChanged. Views and watchers are kept in fields so unbind can detach every listener and
 * clear the activity's fields, and unbind can run only once per binding.
 */
package com.renrorex.ims.activity.router.gateway.portmapping;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrorex.ims.R;
import com.renrorex.ims.widget.ClearEditText;

public class PortMappingEditActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value marks the binding as cleared.
   */
  private PortMappingEditActivity target;

  /**
   * Views kept only so unbind can remove the listeners attached to them.
   */
  private View tvMenuView;
  private View textPloyView;
  /**
   * Each watcher instance is kept because removeTextChangedListener needs the same object that was
   * added.
   */
  private TextWatcher textPloyWatcher;
  private View editInipView;
  private TextWatcher editInipWatcher;
  private View editInportView;
  private TextWatcher editInportWatcher;
  private View editOutportView;
  private TextWatcher editOutportWatcher;
  private View textProtocolView;
  private TextWatcher textProtocolWatcher;
  private View textWanView;
  private TextWatcher textWanWatcher;
  private View imageBackView;

  /**
   * Each required lookup throws when its id is missing from source; the description strings name
   * the field and methods in that error.
   */
  public PortMappingEditActivity_ViewBinding(final PortMappingEditActivity target, View source) {
    this.target = target;

    View view;
    // The title and the label views are only assigned to fields, with no listeners.
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'textTitle'", TextView.class);
    // tv_menu is both a field and a click target, so it is found as a plain View first and then
    // cast into the field.
    view = Utils.findRequiredView(source, R.id.tv_menu, "field 'tvMenu' and method 'onClick'");
    target.tvMenu = Utils.castView(view, R.id.tv_menu, "field 'tvMenu'", TextView.class);
    tvMenuView = view;
    // Butterknife's debouncing listener suppresses rapid repeat clicks before calling onClick, and
    // onClick adds its own one-second guard for saving.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.textPloyLabel = Utils.findRequiredViewAsType(source, R.id.text_ploy_label, "field 'textPloyLabel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.text_ploy, "field 'textPloy', method 'onClick', and method 'afterTextChanged'");
    target.textPloy = Utils.castView(view, R.id.text_ploy, "field 'textPloy'", TextView.class);
    textPloyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Only onTextChanged forwards, matching the TEXT_CHANGED callback; castParam casts the
    // CharSequence to Editable and names both methods in its error if that fails.
    textPloyWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.afterTextChanged(Utils.castParam(s, "onTextChanged", 0, "afterTextChanged", 0, Editable.class));
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(textPloyWatcher);
    target.textInipLabel = Utils.findRequiredViewAsType(source, R.id.text_inip_label, "field 'textInipLabel'", TextView.class);
    // The IP box gets only a watcher, no click listener, as do the two port boxes below.
    view = Utils.findRequiredView(source, R.id.edit_inip, "field 'editInip' and method 'afterTextChanged'");
    target.editInip = Utils.castView(view, R.id.edit_inip, "field 'editInip'", ClearEditText.class);
    editInipView = view;
    // Every keystroke in the IP box re-runs afterTextChanged, which updates inIp and the save
    // button.
    editInipWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.afterTextChanged(Utils.castParam(s, "onTextChanged", 0, "afterTextChanged", 0, Editable.class));
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(editInipWatcher);
    target.textInportLabel = Utils.findRequiredViewAsType(source, R.id.text_inport_label, "field 'textInportLabel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.edit_inport, "field 'editInport' and method 'afterTextChanged'");
    target.editInport = Utils.castView(view, R.id.edit_inport, "field 'editInport'", ClearEditText.class);
    editInportView = view;
    // Same forwarding for the inner port box, keeping inPort current.
    editInportWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.afterTextChanged(Utils.castParam(s, "onTextChanged", 0, "afterTextChanged", 0, Editable.class));
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(editInportWatcher);
    target.textOutportLabel = Utils.findRequiredViewAsType(source, R.id.text_outport_label, "field 'textOutportLabel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.edit_outport, "field 'editOutport' and method 'afterTextChanged'");
    target.editOutport = Utils.castView(view, R.id.edit_outport, "field 'editOutport'", ClearEditText.class);
    editOutportView = view;
    // Same forwarding for the outer port box, keeping outPort current.
    editOutportWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.afterTextChanged(Utils.castParam(s, "onTextChanged", 0, "afterTextChanged", 0, Editable.class));
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(editOutportWatcher);
    target.textProtocolLabel = Utils.findRequiredViewAsType(source, R.id.text_protocol_label, "field 'textProtocolLabel'", TextView.class);
    // The protocol view is both clickable and watched, so text set after a picker choice also
    // re-checks the save button.
    view = Utils.findRequiredView(source, R.id.text_protocol, "field 'textProtocol', method 'onClick', and method 'afterTextChanged'");
    target.textProtocol = Utils.castView(view, R.id.text_protocol, "field 'textProtocol'", TextView.class);
    textProtocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    textProtocolWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.afterTextChanged(Utils.castParam(s, "onTextChanged", 0, "afterTextChanged", 0, Editable.class));
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(textProtocolWatcher);
    target.textWanLabel = Utils.findRequiredViewAsType(source, R.id.text_wan_label, "field 'textWanLabel'", TextView.class);
    // The WAN view is watched too, so the label set from the WAN picker's result runs
    // afterTextChanged.
    view = Utils.findRequiredView(source, R.id.text_wan, "field 'textWan', method 'onClick', and method 'afterTextChanged'");
    target.textWan = Utils.castView(view, R.id.text_wan, "field 'textWan'", TextView.class);
    textWanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    textWanWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.afterTextChanged(Utils.castParam(s, "onTextChanged", 0, "afterTextChanged", 0, Editable.class));
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(textWanWatcher);
    // The back image gets only a click listener and is not stored on the activity.
    view = Utils.findRequiredView(source, R.id.image_back, "method 'onClick'");
    imageBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // Clearing target before anything else makes a second unbind throw IllegalStateException.
    PortMappingEditActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's view fields are nulled so it holds no views after unbinding.
    target.textTitle = null;
    target.tvMenu = null;
    target.textPloyLabel = null;
    target.textPloy = null;
    target.textInipLabel = null;
    target.editInip = null;
    target.textInportLabel = null;
    target.editInport = null;
    target.textOutportLabel = null;
    target.editOutport = null;
    target.textProtocolLabel = null;
    target.textProtocol = null;
    target.textWanLabel = null;
    target.textWan = null;

    // Listeners are removed through the stored references; the edit boxes had no click listener,
    // so only their watchers are removed.
    tvMenuView.setOnClickListener(null);
    tvMenuView = null;
    textPloyView.setOnClickListener(null);
    ((TextView) textPloyView).removeTextChangedListener(textPloyWatcher);
    textPloyWatcher = null;
    textPloyView = null;
    ((TextView) editInipView).removeTextChangedListener(editInipWatcher);
    editInipWatcher = null;
    editInipView = null;
    ((TextView) editInportView).removeTextChangedListener(editInportWatcher);
    editInportWatcher = null;
    editInportView = null;
    ((TextView) editOutportView).removeTextChangedListener(editOutportWatcher);
    editOutportWatcher = null;
    editOutportView = null;
    // Protocol and WAN views lose both their click listener and their watcher.
    textProtocolView.setOnClickListener(null);
    ((TextView) textProtocolView).removeTextChangedListener(textProtocolWatcher);
    textProtocolWatcher = null;
    textProtocolView = null;
    textWanView.setOnClickListener(null);
    ((TextView) textWanView).removeTextChangedListener(textWanWatcher);
    textWanWatcher = null;
    textWanView = null;
    // The back image had only a click listener to remove.
    imageBackView.setOnClickListener(null);
    imageBackView = null;
  }
}
