/*
 * Wraps an inflated table form layout, holding the LinearLayout root and thirty child views: four
 * buttons, two LabelEditText inputs, two inner linear layouts, a nested scroll view, a table
 * layout, one table row and nineteen label text views. inflate builds the tree from the table_form
 * layout and hands it to bind. bind searches the root for each child by id in declaration order
 * and calls the private constructor only after all thirty lookups succeed. The first absent id
 * stops binding and raises NullPointerException carrying that id's resource name, so no returned
 * binding holds a null view. Callers reach the form's views through the public final fields and
 * the root through getRoot.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.renrorex.ims.R;
import com.renrorex.ims.widget.LabelEditText;

public final class TableFormBinding implements BindingHelpers.RootBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonOne;

  @NonNull
  public final Button buttonTwo;

  @NonNull
  public final Button buttonThree;

  @NonNull
  public final Button buttonFour;

  @NonNull
  public final LabelEditText inputOne;

  @NonNull
  public final LabelEditText inputTwo;

  @NonNull
  public final LinearLayout layoutOne;

  @NonNull
  public final LinearLayout layoutTwo;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TableLayout tableLayout;

  /**
   * Only one row of the table is held here; any other rows are reached through tableLayout.
   */
  @NonNull
  public final TableRow tableRow;

  /**
   * The nineteen labels are numbered to match the label_text_1 through label_text_19 ids that bind
   * looks up in that order.
   */
  @NonNull
  public final TextView labelText1;

  @NonNull
  public final TextView labelText2;

  @NonNull
  public final TextView labelText3;

  @NonNull
  public final TextView labelText4;

  @NonNull
  public final TextView labelText5;

  @NonNull
  public final TextView labelText6;

  @NonNull
  public final TextView labelText7;

  @NonNull
  public final TextView labelText8;

  @NonNull
  public final TextView labelText9;

  @NonNull
  public final TextView labelText10;

  @NonNull
  public final TextView labelText11;

  @NonNull
  public final TextView labelText12;

  @NonNull
  public final TextView labelText13;

  @NonNull
  public final TextView labelText14;

  @NonNull
  public final TextView labelText15;

  @NonNull
  public final TextView labelText16;

  @NonNull
  public final TextView labelText17;

  @NonNull
  public final TextView labelText18;

  @NonNull
  public final TextView labelText19;

  private TableFormBinding(@NonNull LinearLayout rootView, @NonNull Button buttonOne,
      @NonNull Button buttonTwo, @NonNull Button buttonThree, @NonNull Button buttonFour,
      @NonNull LabelEditText inputOne, @NonNull LabelEditText inputTwo,
      @NonNull LinearLayout layoutOne, @NonNull LinearLayout layoutTwo,
      @NonNull NestedScrollView scrollView, @NonNull TableLayout tableLayout,
      @NonNull TableRow tableRow, @NonNull TextView labelText1, @NonNull TextView labelText2,
      @NonNull TextView labelText3, @NonNull TextView labelText4, @NonNull TextView labelText5,
      @NonNull TextView labelText6, @NonNull TextView labelText7, @NonNull TextView labelText8,
      @NonNull TextView labelText9, @NonNull TextView labelText10, @NonNull TextView labelText11,
      @NonNull TextView labelText12, @NonNull TextView labelText13, @NonNull TextView labelText14,
      @NonNull TextView labelText15, @NonNull TextView labelText16, @NonNull TextView labelText17,
      @NonNull TextView labelText18, @NonNull TextView labelText19) {
    this.rootView = rootView;
    this.buttonOne = buttonOne;
    this.buttonTwo = buttonTwo;
    this.buttonThree = buttonThree;
    this.buttonFour = buttonFour;
    this.inputOne = inputOne;
    this.inputTwo = inputTwo;
    this.layoutOne = layoutOne;
    this.layoutTwo = layoutTwo;
    this.scrollView = scrollView;
    this.tableLayout = tableLayout;
    this.tableRow = tableRow;
    this.labelText1 = labelText1;
    this.labelText2 = labelText2;
    this.labelText3 = labelText3;
    this.labelText4 = labelText4;
    this.labelText5 = labelText5;
    this.labelText6 = labelText6;
    this.labelText7 = labelText7;
    this.labelText8 = labelText8;
    this.labelText9 = labelText9;
    this.labelText10 = labelText10;
    this.labelText11 = labelText11;
    this.labelText12 = labelText12;
    this.labelText13 = labelText13;
    this.labelText14 = labelText14;
    this.labelText15 = labelText15;
    this.labelText16 = labelText16;
    this.labelText17 = labelText17;
    this.labelText18 = labelText18;
    this.labelText19 = labelText19;
  }

  /**
   * Returns the same object bind received, cast there to LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TableFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view, while a non-null parent still
    // supplies layout params for the root.
    View root = inflater.inflate(R.layout.table_form, parent, false);
    // If attachToParent is true, parent must not be null, since addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional attach, so a missing child throws even though the root has
    // already been added to parent.
    return bind(root);
  }

  @NonNull
  public static TableFormBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    // Labeled block: a null lookup breaks to the throw below, skipping the return, and id still
    // names the lookup that failed. Example: with button_one through button_four present but
    // input_one absent, id is R.id.input_one at the break and none of the later twenty-five
    // lookups run.
    missingId: {
      id = R.id.button_one;
      Button buttonOne = BindingHelpers.ViewLookup.findChild(rootView, id);
      if (buttonOne == null) {
        break missingId;
      }

      id = R.id.button_two;
      Button buttonTwo = BindingHelpers.ViewLookup.findChild(rootView, id);
      if (buttonTwo == null) {
        break missingId;
      }

      id = R.id.button_three;
      Button buttonThree = BindingHelpers.ViewLookup.findChild(rootView, id);
      if (buttonThree == null) {
        break missingId;
      }

      id = R.id.button_four;
      Button buttonFour = BindingHelpers.ViewLookup.findChild(rootView, id);
      if (buttonFour == null) {
        break missingId;
      }

      id = R.id.input_one;
      LabelEditText inputOne = BindingHelpers.ViewLookup.findChild(rootView, id);
      if (inputOne == null) {
        break missingId;
      }

      id = R.id.input_two;
      LabelEditText inputTwo = BindingHelpers.ViewLookup.findChild(rootView, id);
      if (inputTwo == null) {
        break missingId;
      }

      id = R.id.layout_one;
      LinearLayout layoutOne = BindingHelpers.ViewLookup.findChild(rootView, id);
      if (layoutOne == null) {
        break missingId;
      }

      id = R.id.layout_two;
      LinearLayout layoutTwo = BindingHelpers.ViewLookup.findChild(rootView, id);
      if (layoutTwo == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = BindingHelpers.ViewLookup.findChild(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.table_layout;
      TableLayout tableLayout = BindingHelpers.ViewLookup.findChild(rootView, id);
      if (tableLayout == null) {
        break missingId;
      }

      id = R.id.table_row;
      TableRow tableRow = BindingHelpers.ViewLookup.findChild(rootView, id);
      if (tableRow == null) {
        break missingId;
      }

      // The label lookups run in numeric order, so if several labels are missing, the
      // lowest-numbered one is the one reported.
      id = R.id.label_text_1;
      TextView labelText1 = BindingHelpers.ViewLookup.findChild(rootView, id);
      if (labelText1 == null) {
        break missingId;
      }

      id = R.id.label_text_2;
      TextView labelText2 = BindingHelpers.ViewLookup.findChild(rootView, id);
      if (labelText2 == null) {
        break missingId;
      }

      id = R.id.label_text_3;
      TextView labelText3 = BindingHelpers.ViewLookup.findChild(rootView, id);
      if (labelText3 == null) {
        break missingId;
      }

      id = R.id.label_text_4;
      TextView labelText4 = BindingHelpers.ViewLookup.findChild(rootView, id);
      if (labelText4 == null) {
        break missingId;
      }

      id = R.id.label_text_5;
      TextView labelText5 = BindingHelpers.ViewLookup.findChild(rootView, id);
      if (labelText5 == null) {
        break missingId;
      }

      id = R.id.label_text_6;
      TextView labelText6 = BindingHelpers.ViewLookup.findChild(rootView, id);
      if (labelText6 == null) {
        break missingId;
      }

      id = R.id.label_text_7;
      TextView labelText7 = BindingHelpers.ViewLookup.findChild(rootView, id);
      if (labelText7 == null) {
        break missingId;
      }

      id = R.id.label_text_8;
      TextView labelText8 = BindingHelpers.ViewLookup.findChild(rootView, id);
      if (labelText8 == null) {
        break missingId;
      }

      id = R.id.label_text_9;
      TextView labelText9 = BindingHelpers.ViewLookup.findChild(rootView, id);
      if (labelText9 == null) {
        break missingId;
      }

      id = R.id.label_text_10;
      TextView labelText10 = BindingHelpers.ViewLookup.findChild(rootView, id);
      if (labelText10 == null) {
        break missingId;
      }

      id = R.id.label_text_11;
      TextView labelText11 = BindingHelpers.ViewLookup.findChild(rootView, id);
      if (labelText11 == null) {
        break missingId;
      }

      id = R.id.label_text_12;
      TextView labelText12 = BindingHelpers.ViewLookup.findChild(rootView, id);
      if (labelText12 == null) {
        break missingId;
      }

      id = R.id.label_text_13;
      TextView labelText13 = BindingHelpers.ViewLookup.findChild(rootView, id);
      if (labelText13 == null) {
        break missingId;
      }

      id = R.id.label_text_14;
      TextView labelText14 = BindingHelpers.ViewLookup.findChild(rootView, id);
      if (labelText14 == null) {
        break missingId;
      }

      id = R.id.label_text_15;
      TextView labelText15 = BindingHelpers.ViewLookup.findChild(rootView, id);
      if (labelText15 == null) {
        break missingId;
      }

      id = R.id.label_text_16;
      TextView labelText16 = BindingHelpers.ViewLookup.findChild(rootView, id);
      if (labelText16 == null) {
        break missingId;
      }

      id = R.id.label_text_17;
      TextView labelText17 = BindingHelpers.ViewLookup.findChild(rootView, id);
      if (labelText17 == null) {
        break missingId;
      }

      id = R.id.label_text_18;
      TextView labelText18 = BindingHelpers.ViewLookup.findChild(rootView, id);
      if (labelText18 == null) {
        break missingId;
      }

      // Last lookup; control reaches the constructor call only when label_text_19 is also found.
      id = R.id.label_text_19;
      TextView labelText19 = BindingHelpers.ViewLookup.findChild(rootView, id);
      if (labelText19 == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if rootView is some other type, and it
      // runs only after all thirty children were found.
      return new TableFormBinding((LinearLayout) rootView, buttonOne, buttonTwo, buttonThree,
          buttonFour, inputOne, inputTwo, layoutOne, layoutTwo, scrollView, tableLayout, tableRow,
          labelText1, labelText2, labelText3, labelText4, labelText5, labelText6, labelText7,
          labelText8, labelText9, labelText10, labelText11, labelText12, labelText13, labelText14,
          labelText15, labelText16, labelText17, labelText18, labelText19);
    }
    // Reached only through a break; getResourceName converts the failed id into its
    // package:type/entry form for the message, so a missing table_row is reported by its full
    // resource name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Binding is all-or-nothing: when any view is missing, no partial TableFormBinding is created
    // or returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
