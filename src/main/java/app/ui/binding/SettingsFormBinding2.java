/*
 * Holds final references to the child views of one inflated layout whose root is a LinearLayout.
 * inflate builds the view tree, optionally attaches it, and passes it to bind. bind finds each
 * required child by integer id in ascending order and hands them to the private constructor. One
 * field is the root itself, and one holds a nested ImageButtonBarBinding built from a found view.
 * The first child that cannot be found ends binding with a NullPointerException naming its id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrorex.ims.widget.IndicatorConstraintLayout;
import com.renrorex.ims.widget.LabelEditText;

public final class SettingsFormBinding2 implements ViewBinding {
   @NonNull
   private final LinearLayout rootView;

   @NonNull
   public final Button confirmButton;

   @NonNull
   public final ToggleButton toggleButton;

   @NonNull
   public final LabelEditText labeledInputFirst;

   @NonNull
   public final LabelEditText labeledInputSecond;

   @NonNull
   public final IndicatorConstraintLayout indicatorLayout;

   @NonNull
   public final LinearLayout layoutTop;

   @NonNull
   public final LinearLayout layoutMiddle;

   /**
    * Not looked up by id; bind assigns it the root itself.
    */
   @NonNull
   public final LinearLayout layoutBottom;

   @NonNull
   public final LinearLayoutCompat tabsFirst;

   @NonNull
   public final LinearLayoutCompat tabsSecond;

   @NonNull
   public final NestedScrollView scrollContent;

   @NonNull
   public final RecyclerView listFirst;

   @NonNull
   public final RecyclerView listSecond;

   @NonNull
   public final RecyclerView listThird;

   @NonNull
   public final RelativeLayout layoutFooter;

   @NonNull
   public final TextView textFirst;

   @NonNull
   public final TextView textSecond;

   @NonNull
   public final TextView textThird;

   @NonNull
   public final TextView textFourth;

   @NonNull
   public final TextView textFifth;

   @NonNull
   public final TextView textSixth;

   @NonNull
   public final TextView textSeventh;

   /**
    * Holds a binding rather than a View; it is built by passing the view found under its id to
    * ImageButtonBarBinding.bind.
    */
   @NonNull
   public final ImageButtonBarBinding includedPanel;

   /**
    * The parameter order differs from the order in which the fields are declared and must match
    * the argument order of the call in bind. Because many parameters share a type, a reordering
    * would compile and silently swap views.
    */
   private SettingsFormBinding2(@NonNull LinearLayout rootView, @NonNull Button confirmButton,
         @NonNull ToggleButton toggleButton, @NonNull LabelEditText labeledInputFirst,
         @NonNull LabelEditText labeledInputSecond, @NonNull IndicatorConstraintLayout indicatorLayout,
         @NonNull LinearLayout layoutTop, @NonNull LinearLayout layoutMiddle,
         @NonNull LinearLayoutCompat tabsFirst, @NonNull LinearLayoutCompat tabsSecond,
         @NonNull LinearLayout layoutBottom, @NonNull RecyclerView listFirst, @NonNull RecyclerView listSecond,
         @NonNull RecyclerView listThird, @NonNull NestedScrollView scrollContent, @NonNull TextView textFirst,
         @NonNull TextView textSecond, @NonNull ImageButtonBarBinding includedPanel, @NonNull TextView textThird,
         @NonNull TextView textFourth, @NonNull TextView textFifth, @NonNull TextView textSixth,
         @NonNull TextView textSeventh, @NonNull RelativeLayout layoutFooter) {
      this.rootView = rootView;
      this.confirmButton = confirmButton;
      this.toggleButton = toggleButton;
      this.labeledInputFirst = labeledInputFirst;
      this.labeledInputSecond = labeledInputSecond;
      this.indicatorLayout = indicatorLayout;
      this.layoutTop = layoutTop;
      this.layoutMiddle = layoutMiddle;
      this.tabsFirst = tabsFirst;
      this.tabsSecond = tabsSecond;
      this.layoutBottom = layoutBottom;
      this.listFirst = listFirst;
      this.listSecond = listSecond;
      this.listThird = listThird;
      this.scrollContent = scrollContent;
      this.textFirst = textFirst;
      this.textSecond = textSecond;
      this.includedPanel = includedPanel;
      this.textThird = textThird;
      this.textFourth = textFourth;
      this.textFifth = textFifth;
      this.textSixth = textSixth;
      this.textSeventh = textSeventh;
      this.layoutFooter = layoutFooter;
   }

   @Override
   @NonNull
   public LinearLayout getRoot() {
      return rootView;
   }

   @NonNull
   public static SettingsFormBinding2 inflate(@NonNull LayoutInflater inflater) {
      // Shorthand that inflates with no parent and no attaching, so the root gets no layout
      // parameters from a parent.
      return inflate(inflater, null, false);
    }

  @NonNull
   public static SettingsFormBinding2 inflate(@NonNull LayoutInflater inflater,
         @Nullable ViewGroup parent, boolean attachToParent) {
      // Inflates without attaching so the attach step below stays under this method's control.
      View root = inflater.inflate(2131492912, parent, false);
      // When attachToParent is true, parent must be non-null, because addView is called on it
      // directly; bind then runs even if it will throw.
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

  @NonNull
   public static SettingsFormBinding2 bind(@NonNull View rootView) {
      // Each lookup records its id first, so a missing view can be reported by its resource name.
      int id;
      // A failed check breaks out of this block and leaves id set to the id that was missing,
      // which the code after the block reports.
      missingId: {
        id = 2131296573;
        Button confirmButton = ViewBindings.findChildViewById(rootView, id);
        if (confirmButton == null) {
          break missingId;
        }

        id = 2131296610;
        ToggleButton toggleButton = ViewBindings.findChildViewById(rootView, id);
        if (toggleButton == null) {
          break missingId;
        }

        id = 2131297157;
        LabelEditText labeledInputFirst = ViewBindings.findChildViewById(rootView, id);
        if (labeledInputFirst == null) {
          break missingId;
        }

        id = 2131297177;
        LabelEditText labeledInputSecond = ViewBindings.findChildViewById(rootView, id);
        if (labeledInputSecond == null) {
          break missingId;
        }

        id = 2131297315;
        IndicatorConstraintLayout indicatorLayout = ViewBindings.findChildViewById(rootView, id);
        if (indicatorLayout == null) {
          break missingId;
        }

        id = 2131298100;
        LinearLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
        if (layoutTop == null) {
          break missingId;
        }

        id = 2131298226;
        LinearLayout layoutMiddle = ViewBindings.findChildViewById(rootView, id);
        if (layoutMiddle == null) {
          break missingId;
        }

        id = 2131298247;
        LinearLayoutCompat tabsFirst = ViewBindings.findChildViewById(rootView, id);
        if (tabsFirst == null) {
          break missingId;
        }

        id = 2131298248;
        LinearLayoutCompat tabsSecond = ViewBindings.findChildViewById(rootView, id);
        if (tabsSecond == null) {
          break missingId;
        }

        // The root itself serves as layoutBottom, so id is not updated here. The cast throws
        // ClassCastException if the root is not a LinearLayout, before any of the remaining
        // lookups run.
        LinearLayout layoutBottom = (LinearLayout) rootView;

        id = 2131298719;
        RecyclerView listFirst = ViewBindings.findChildViewById(rootView, id);
        if (listFirst == null) {
          break missingId;
        }

        id = 2131298735;
        RecyclerView listSecond = ViewBindings.findChildViewById(rootView, id);
        if (listSecond == null) {
          break missingId;
        }

        id = 2131298745;
        RecyclerView listThird = ViewBindings.findChildViewById(rootView, id);
        if (listThird == null) {
          break missingId;
        }

        id = 2131298890;
        NestedScrollView scrollContent = ViewBindings.findChildViewById(rootView, id);
        if (scrollContent == null) {
          break missingId;
        }

        id = 2131299127;
        TextView textFirst = ViewBindings.findChildViewById(rootView, id);
        if (textFirst == null) {
          break missingId;
        }

        id = 2131299177;
        TextView textSecond = ViewBindings.findChildViewById(rootView, id);
        if (textSecond == null) {
          break missingId;
        }

        id = 2131299422;
        // Found as a plain View because it is only passed on to ImageButtonBarBinding.bind, not
        // stored directly.
        View includedPanel = ViewBindings.findChildViewById(rootView, id);
        if (includedPanel == null) {
          break missingId;
        }
        // Any exception from this nested bind propagates out of this method as it is and is not
        // turned into the missing-view message below.
        ImageButtonBarBinding binding_includedPanel = ImageButtonBarBinding.bind(includedPanel);

        id = 2131300084;
        TextView textThird = ViewBindings.findChildViewById(rootView, id);
        if (textThird == null) {
          break missingId;
        }

        id = 2131300246;
        TextView textFourth = ViewBindings.findChildViewById(rootView, id);
        if (textFourth == null) {
          break missingId;
        }

        id = 2131300294;
        TextView textFifth = ViewBindings.findChildViewById(rootView, id);
        if (textFifth == null) {
          break missingId;
        }

        id = 2131300423;
        TextView textSixth = ViewBindings.findChildViewById(rootView, id);
        if (textSixth == null) {
          break missingId;
        }

        id = 2131300424;
        TextView textSeventh = ViewBindings.findChildViewById(rootView, id);
        if (textSeventh == null) {
          break missingId;
        }

        id = 2131300547;
        RelativeLayout layoutFooter = ViewBindings.findChildViewById(rootView, id);
        if (layoutFooter == null) {
          break missingId;
        }

        // Reached only when every lookup succeeded. rootView was already cast once for
        // layoutBottom, so this second cast of the same object cannot fail.
        return new SettingsFormBinding2((LinearLayout) rootView, confirmButton, toggleButton, labeledInputFirst, labeledInputSecond, indicatorLayout, layoutTop, layoutMiddle, tabsFirst, tabsSecond, layoutBottom, listFirst, listSecond, listThird, scrollContent, textFirst, textSecond, binding_includedPanel, textThird, textFourth, textFifth, textSixth, textSeventh, layoutFooter);
      }
      // id holds the last id tried, whose lookup returned null. The root's own resource never
      // appears here, because it is not looked up.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

}
