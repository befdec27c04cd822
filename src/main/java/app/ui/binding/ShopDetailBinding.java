/*
 * Binds a shop detail screen whose RelativeLayout root holds thirty-seven required children: image
 * views, linear layouts, two RecyclerViews, a table layout and row, twenty text views, three plain
 * divider views, a PictureViewPager and a ShopNumberView. inflate and inflateWithParent produce
 * the view tree and hand it to bind, which is the only caller of the private constructor. bind
 * resolves the children one by one in ascending id order and builds the binding only after every
 * lookup succeeds, so a partly bound instance cannot exist. The first child that is not found
 * stops binding with a NullPointerException carrying that child's resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.renrorex.ims.widget.PictureViewPager;
import com.renrorex.ims.widget.ShopNumberView;

import bindinghelpers.BindingViews;
import bindinghelpers.RootBinding;

public final class ShopDetailBinding implements RootBinding {
  /**
   * rootView is the inflated top element itself. The public relativeLayout field is a different,
   * nested RelativeLayout found by id.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final LinearLayout layout1;

  @NonNull
  public final LinearLayout layout2;

  @NonNull
  public final LinearLayout layout3;

  @NonNull
  public final LinearLayout layout4;

  @NonNull
  public final RecyclerView recyclerView1;

  @NonNull
  public final RecyclerView recyclerView2;

  /**
   * This is found by id inside the root and is not the same object as rootView.
   */
  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final TableLayout tableLayout;

  @NonNull
  public final TableRow tableRow;

  /**
   * textView1 is the only text view typed as AppCompatTextView; the others are plain TextView.
   * bind casts each one to its declared type.
   */
  @NonNull
  public final AppCompatTextView textView1;

  /**
   * Text view fields are declared in string order, so textView10 comes before textView2. bind and
   * the constructor handle them in numeric order from 1 to 20.
   */
  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView textView13;

  @NonNull
  public final TextView textView14;

  @NonNull
  public final TextView textView15;

  @NonNull
  public final TextView textView16;

  @NonNull
  public final TextView textView17;

  @NonNull
  public final TextView textView18;

  @NonNull
  public final TextView textView19;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView20;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView textView9;

  /**
   * The dividers are typed as plain View, so bind accepts any view class under their ids without a
   * cast.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  /**
   * ShopNumberView is looked up last, so its absence is reported only when all thirty-six earlier
   * children exist.
   */
  @NonNull
  public final ShopNumberView shopNumberView;

  /**
   * viewPager is looked up seventh, right after imageView3, even though it is declared last among
   * the fields.
   */
  @NonNull
  public final PictureViewPager viewPager;

  /**
   * The parameter order follows the lookup order in bind, not the field order: imageView3,
   * viewPager and relativeLayout come between layout3 and layout4. Twenty TextView parameters in a
   * row mean a swapped argument still compiles, so change bind and this list together.
   */
  private ShopDetailBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imageView1,
      @NonNull ImageView imageView2, @NonNull LinearLayout layout1, @NonNull LinearLayout layout2,
      @NonNull LinearLayout layout3, @NonNull ImageView imageView3,
      @NonNull PictureViewPager viewPager, @NonNull RelativeLayout relativeLayout,
      @NonNull LinearLayout layout4, @NonNull RecyclerView recyclerView1,
      @NonNull RecyclerView recyclerView2, @NonNull TableLayout tableLayout,
      @NonNull TableRow tableRow, @NonNull AppCompatTextView textView1,
      @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView4,
      @NonNull TextView textView5, @NonNull TextView textView6, @NonNull TextView textView7,
      @NonNull TextView textView8, @NonNull TextView textView9, @NonNull TextView textView10,
      @NonNull TextView textView11, @NonNull TextView textView12, @NonNull TextView textView13,
      @NonNull TextView textView14, @NonNull TextView textView15, @NonNull TextView textView16,
      @NonNull TextView textView17, @NonNull TextView textView18, @NonNull TextView textView19,
      @NonNull TextView textView20, @NonNull View divider1, @NonNull View divider2,
      @NonNull View divider3, @NonNull ShopNumberView shopNumberView) {
    // Every assignment stores the reference handed in; the binding holds no other state and never
    // reassigns these fields.
    this.rootView = rootView;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.layout1 = layout1;
    this.layout2 = layout2;
    this.layout3 = layout3;
    this.imageView3 = imageView3;
    this.viewPager = viewPager;
    this.relativeLayout = relativeLayout;
    this.layout4 = layout4;
    this.recyclerView1 = recyclerView1;
    this.recyclerView2 = recyclerView2;
    this.tableLayout = tableLayout;
    this.tableRow = tableRow;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.textView9 = textView9;
    this.textView10 = textView10;
    this.textView11 = textView11;
    this.textView12 = textView12;
    this.textView13 = textView13;
    this.textView14 = textView14;
    this.textView15 = textView15;
    this.textView16 = textView16;
    this.textView17 = textView17;
    this.textView18 = textView18;
    this.textView19 = textView19;
    this.textView20 = textView20;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.shopNumberView = shopNumberView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShopDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the returned root is detached and has no
    // parent layout params.
    return inflateWithParent(inflater, null, false);
  }

  @NonNull
  public static ShopDetailBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean isRoot) {
    // When a parent is given, it supplies layout params only. Attaching by hand afterward keeps
    // root pointing at the inflated view rather than the parent. Attaching requires a non-null
    // parent.
    View root = inflater.inflate(2131493061, parent, false);
    if (isRoot) {
      parent.addView(root);
    }
    // bind receives the same root whether or not it was attached.
    return bind(root);
  }

  @NonNull
  public static ShopDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // The labelled block gives one exit for every failed lookup. id is always set just before its
    // lookup, so after a break it names the failure. For example, if the tableRow lookup returns
    // null, id holds the tableRow id and the twelve views found before it are dropped.
    missingId: {
      id = 2131297602;
      ImageView imageView1 = (ImageView) BindingViews.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = 2131297755;
      ImageView imageView2 = (ImageView) BindingViews.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = 2131298100;
      LinearLayout layout1 = (LinearLayout) BindingViews.findChildViewById(rootView, id);
      if (layout1 == null) {
        break missingId;
      }

      id = 2131298102;
      LinearLayout layout2 = (LinearLayout) BindingViews.findChildViewById(rootView, id);
      if (layout2 == null) {
        break missingId;
      }

      id = 2131298202;
      LinearLayout layout3 = (LinearLayout) BindingViews.findChildViewById(rootView, id);
      if (layout3 == null) {
        break missingId;
      }

      id = 2131298434;
      ImageView imageView3 = (ImageView) BindingViews.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      // The view under this id must be a PictureViewPager or a subclass, or the cast throws
      // ClassCastException, which bind does not catch.
      id = 2131298435;
      PictureViewPager viewPager = (PictureViewPager) BindingViews.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = 2131298600;
      RelativeLayout relativeLayout = (RelativeLayout) BindingViews.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = 2131298603;
      LinearLayout layout4 = (LinearLayout) BindingViews.findChildViewById(rootView, id);
      if (layout4 == null) {
        break missingId;
      }

      // The two RecyclerViews are only located here; bind configures neither of them.
      id = 2131298706;
      RecyclerView recyclerView1 = (RecyclerView) BindingViews.findChildViewById(rootView, id);
      if (recyclerView1 == null) {
        break missingId;
      }

      id = 2131298725;
      RecyclerView recyclerView2 = (RecyclerView) BindingViews.findChildViewById(rootView, id);
      if (recyclerView2 == null) {
        break missingId;
      }

      // TableLayout and TableRow are looked up separately by id; bind does not check whether one
      // is nested in the other.
      id = 2131298914;
      TableLayout tableLayout = (TableLayout) BindingViews.findChildViewById(rootView, id);
      if (tableLayout == null) {
        break missingId;
      }

      id = 2131298939;
      TableRow tableRow = (TableRow) BindingViews.findChildViewById(rootView, id);
      if (tableRow == null) {
        break missingId;
      }

      // This is the one text view cast to AppCompatTextView, so a plain TextView under this id
      // would fail the cast rather than the null check.
      id = 2131299026;
      AppCompatTextView textView1 = (AppCompatTextView) BindingViews.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = 2131299168;
      TextView textView2 = (TextView) BindingViews.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = 2131299240;
      TextView textView3 = (TextView) BindingViews.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = 2131299504;
      TextView textView4 = (TextView) BindingViews.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = 2131299566;
      TextView textView5 = (TextView) BindingViews.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = 2131299624;
      TextView textView6 = (TextView) BindingViews.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = 2131299687;
      TextView textView7 = (TextView) BindingViews.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = 2131299688;
      TextView textView8 = (TextView) BindingViews.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = 2131299773;
      TextView textView9 = (TextView) BindingViews.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      id = 2131299778;
      TextView textView10 = (TextView) BindingViews.findChildViewById(rootView, id);
      if (textView10 == null) {
        break missingId;
      }

      id = 2131299881;
      TextView textView11 = (TextView) BindingViews.findChildViewById(rootView, id);
      if (textView11 == null) {
        break missingId;
      }

      id = 2131299899;
      TextView textView12 = (TextView) BindingViews.findChildViewById(rootView, id);
      if (textView12 == null) {
        break missingId;
      }

      id = 2131299917;
      TextView textView13 = (TextView) BindingViews.findChildViewById(rootView, id);
      if (textView13 == null) {
        break missingId;
      }

      id = 2131299959;
      TextView textView14 = (TextView) BindingViews.findChildViewById(rootView, id);
      if (textView14 == null) {
        break missingId;
      }

      id = 2131300021;
      TextView textView15 = (TextView) BindingViews.findChildViewById(rootView, id);
      if (textView15 == null) {
        break missingId;
      }

      id = 2131300022;
      TextView textView16 = (TextView) BindingViews.findChildViewById(rootView, id);
      if (textView16 == null) {
        break missingId;
      }

      // This id is also looked up by other bindings in this package. Here the lookup is given this
      // binding's rootView.
      id = 2131300255;
      TextView textView17 = (TextView) BindingViews.findChildViewById(rootView, id);
      if (textView17 == null) {
        break missingId;
      }

      id = 2131300363;
      TextView textView18 = (TextView) BindingViews.findChildViewById(rootView, id);
      if (textView18 == null) {
        break missingId;
      }

      id = 2131300364;
      TextView textView19 = (TextView) BindingViews.findChildViewById(rootView, id);
      if (textView19 == null) {
        break missingId;
      }

      id = 2131300401;
      TextView textView20 = (TextView) BindingViews.findChildViewById(rootView, id);
      if (textView20 == null) {
        break missingId;
      }

      id = 2131300459;
      // There is no cast here, so any view type under this id is accepted as a divider. Only its
      // absence stops binding.
      View divider1 = BindingViews.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = 2131300469;
      View divider2 = BindingViews.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = 2131300480;
      View divider3 = BindingViews.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      // This is the final lookup; reaching the return below means every one of the thirty-seven
      // children was found.
      id = 2131300523;
      ShopNumberView shopNumberView = (ShopNumberView) BindingViews.findChildViewById(rootView, id);
      if (shopNumberView == null) {
        break missingId;
      }

      // The RelativeLayout cast on rootView runs only after all lookups succeed. A wrong root type
      // therefore shows up as ClassCastException, and only for a layout that has every child
      // present.
      return new ShopDetailBinding((RelativeLayout) rootView, imageView1, imageView2, layout1,
          layout2, layout3, imageView3, viewPager, relativeLayout, layout4, recyclerView1,
          recyclerView2, tableLayout, tableRow, textView1, textView2, textView3, textView4,
          textView5, textView6, textView7, textView8, textView9, textView10, textView11, textView12,
          textView13, textView14, textView15, textView16, textView17, textView18, textView19,
          textView20, divider1, divider2, divider3, shopNumberView);
    }
    // Only breaks reach this point. getResourceName throws Resources.NotFoundException if id is
    // not a known resource, and that exception would then replace the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
