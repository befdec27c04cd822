/*
 * Holds direct references to the child views of one inflated layout whose root is a
 * ConstraintLayout, so callers reach each widget through a final field instead of repeated
 * lookups. inflate builds the view tree, optionally attaches it to a parent, and hands it to bind.
 * bind finds every required child by its integer id and passes the results to the private
 * constructor, which only stores them. If any child is absent, binding stops with a
 * NullPointerException naming that id, so an instance exists only when all 47 child views were
 * found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.renrorex.ims.widget.BannerViewPager;
import com.renrorex.ims.widget.CircleImageView;
import com.renrorex.ims.widget.EventConstraintLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class HomeFragmentBinding implements ViewBinding {
   /**
    * The top of the bound tree, kept private and exposed only through getRoot; bind casts it to
    * ConstraintLayout only after every child lookup has succeeded.
    */
   @NonNull
   private final ConstraintLayout rootView;

   /**
    * Each public field is assigned once in the constructor and never reassigned, so it keeps
    * pointing at the view bind found for the whole life of this object.
    */
   @NonNull
   public final ImageButton backButton;

   @NonNull
   public final BannerViewPager bannerPager;

   @NonNull
   public final CardView cardPanel;

   @NonNull
   public final EventConstraintLayout eventLayout;

   @NonNull
   public final ImageButton actionButton;

   @NonNull
   public final CircleImageView avatarImage;

   /**
    * pagerMain and pagerSecondary are distinct ViewPager2 fields found under different ids; both
    * must be present for binding to succeed.
    */
   @NonNull
   public final ViewPager2 pagerMain;

   @NonNull
   public final ViewPager2 pagerSecondary;

   @NonNull
   public final View divider;

   @NonNull
   public final EditText searchInput;

   @NonNull
   public final GridView gridView;

   @NonNull
   public final ConstraintLayout layoutBanner;

   @NonNull
   public final ConstraintLayout layoutBottom;

   @NonNull
   public final ConstraintLayout layoutEmpty;

   @NonNull
   public final ConstraintLayout layoutFooter;

   @NonNull
   public final ConstraintLayout layoutGrid;

   @NonNull
   public final ConstraintLayout layoutHeader;

   /**
    * The six layoutItem fields are looked up separately, and bind fails if any one of them is
    * missing.
    */
   @NonNull
   public final ConstraintLayout layoutItemOne;

   @NonNull
   public final ConstraintLayout layoutItemTwo;

   @NonNull
   public final ConstraintLayout layoutItemThree;

   @NonNull
   public final ConstraintLayout layoutItemFour;

   @NonNull
   public final ConstraintLayout layoutItemFive;

   @NonNull
   public final ConstraintLayout layoutItemSix;

   @NonNull
   public final ConstraintLayout layoutMenu;

   @NonNull
   public final ConstraintLayout layoutSearch;

   /**
    * Twelve ImageView fields, each found by its own id; removing any one of them from the layout
    * makes bind throw for the whole screen, not just for that icon.
    */
   @NonNull
   public final ImageView iconFirst;

   @NonNull
   public final ImageView iconSecond;

   @NonNull
   public final ImageView iconThird;

   @NonNull
   public final ImageView iconFourth;

   @NonNull
   public final ImageView iconFifth;

   @NonNull
   public final ImageView iconSixth;

   @NonNull
   public final ImageView iconSeventh;

   @NonNull
   public final ImageView iconEighth;

   @NonNull
   public final ImageView iconNinth;

   @NonNull
   public final ImageView iconTenth;

   @NonNull
   public final ImageView iconEleventh;

   @NonNull
   public final ImageView iconTwelfth;

   /**
    * The only field of this type. Like every lookup, its class is checked when bind assigns the
    * result, so a view of another class under this id fails there with ClassCastException.
    */
   @NonNull
   public final SmartRefreshLayout refreshLayout;

   /**
    * Nine TextView fields, each required in the same way as the icons above.
    */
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

   @NonNull
   public final TextView textEighth;

   @NonNull
   public final TextView textNinth;

   /**
    * Only stores what bind found and does no checking of its own; it is private, so every argument
    * has already been tested for null in bind. The parameter order must match the argument order
    * of the call in bind, because many parameters share a type and a swapped pair would still
    * compile.
    */
   private HomeFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton backButton,
         @NonNull BannerViewPager bannerPager, @NonNull CardView cardPanel,
         @NonNull EventConstraintLayout eventLayout, @NonNull ImageButton actionButton,
         @NonNull CircleImageView avatarImage, @NonNull ViewPager2 pagerMain,
         @NonNull ViewPager2 pagerSecondary, @NonNull View divider, @NonNull EditText searchInput,
         @NonNull GridView gridView, @NonNull ConstraintLayout layoutBanner, @NonNull ConstraintLayout layoutBottom,
         @NonNull ConstraintLayout layoutEmpty, @NonNull ConstraintLayout layoutFooter,
         @NonNull ConstraintLayout layoutGrid, @NonNull ConstraintLayout layoutHeader,
         @NonNull ConstraintLayout layoutItemOne, @NonNull ConstraintLayout layoutItemTwo,
         @NonNull ConstraintLayout layoutItemThree, @NonNull ConstraintLayout layoutItemFour,
         @NonNull ConstraintLayout layoutItemFive, @NonNull ConstraintLayout layoutItemSix,
         @NonNull ConstraintLayout layoutMenu, @NonNull ConstraintLayout layoutSearch,
         @NonNull ImageView iconFirst, @NonNull ImageView iconSecond, @NonNull ImageView iconThird,
         @NonNull ImageView iconFourth, @NonNull ImageView iconFifth, @NonNull ImageView iconSixth,
         @NonNull ImageView iconSeventh, @NonNull ImageView iconEighth, @NonNull ImageView iconNinth,
         @NonNull ImageView iconTenth, @NonNull ImageView iconEleventh, @NonNull ImageView iconTwelfth,
         @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView textFirst, @NonNull TextView textSecond,
         @NonNull TextView textThird, @NonNull TextView textFourth, @NonNull TextView textFifth,
         @NonNull TextView textSixth, @NonNull TextView textSeventh, @NonNull TextView textEighth,
         @NonNull TextView textNinth) {
      this.rootView = rootView;
      this.backButton = backButton;
      this.bannerPager = bannerPager;
      this.cardPanel = cardPanel;
      this.eventLayout = eventLayout;
      this.actionButton = actionButton;
      this.avatarImage = avatarImage;
      this.pagerMain = pagerMain;
      this.pagerSecondary = pagerSecondary;
      this.divider = divider;
      this.searchInput = searchInput;
      this.gridView = gridView;
      this.layoutBanner = layoutBanner;
      this.layoutBottom = layoutBottom;
      this.layoutEmpty = layoutEmpty;
      this.layoutFooter = layoutFooter;
      this.layoutGrid = layoutGrid;
      this.layoutHeader = layoutHeader;
      this.layoutItemOne = layoutItemOne;
      this.layoutItemTwo = layoutItemTwo;
      this.layoutItemThree = layoutItemThree;
      this.layoutItemFour = layoutItemFour;
      this.layoutItemFive = layoutItemFive;
      this.layoutItemSix = layoutItemSix;
      this.layoutMenu = layoutMenu;
      this.layoutSearch = layoutSearch;
      this.iconFirst = iconFirst;
      this.iconSecond = iconSecond;
      this.iconThird = iconThird;
      this.iconFourth = iconFourth;
      this.iconFifth = iconFifth;
      this.iconSixth = iconSixth;
      this.iconSeventh = iconSeventh;
      this.iconEighth = iconEighth;
      this.iconNinth = iconNinth;
      this.iconTenth = iconTenth;
      this.iconEleventh = iconEleventh;
      this.iconTwelfth = iconTwelfth;
      this.refreshLayout = refreshLayout;
      this.textFirst = textFirst;
      this.textSecond = textSecond;
      this.textThird = textThird;
      this.textFourth = textFourth;
      this.textFifth = textFifth;
      this.textSixth = textSixth;
      this.textSeventh = textSeventh;
      this.textEighth = textEighth;
      this.textNinth = textNinth;
   }

   @Override
   @NonNull
   public ConstraintLayout getRoot() {
      // Returns the exact view that was passed to bind, the top of the tree that all the public
      // fields point into.
      return rootView;
   }

   /**
    * Inflates the layout named by the integer resource id, optionally attaches it, then binds it.
    */
   @NonNull
   public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
         @Nullable ViewGroup parent, boolean attachToParent) {
      // Passing parent while asking the inflater not to attach lets the root receive layout
      // parameters suited to that parent; attaching is then done by hand below.
      View root = inflater.inflate(2131493339, parent, false);
      // When attachToParent is true, parent must be non-null, because addView is called on it
      // directly.
      if (attachToParent) {
        parent.addView(root);
      }
      // Binding runs after attachment, so a missing child still throws even though the root has
      // already been added to parent.
      return bind(root);
    }

  /**
   * Looks up each required child of rootView in ascending id order and stops at the first one that
   * is absent. Only when all are present does it cast rootView and build the binding.
   */
  @NonNull
   public static HomeFragmentBinding bind(@NonNull View rootView) {
      // Each lookup records its id first, so a missing view can be reported by its resource name.
      int id;
      // Breaking out of this labeled block skips the return at its end, so control falls through
      // to the error path with id still holding the id just tried. Example: if the ids for
      // backButton and gridView are both absent, the first check fails, id keeps the first value,
      // the exception names that resource, and gridView is never looked up.
      missingId: {
        id = 2131296488;
        // findChildViewById returns null when no view with this id is found under rootView. Its
        // result is cast to the variable's type on assignment, so a view of a different class
        // under this id fails here with ClassCastException rather than with the missing-view
        // message.
        ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
        if (backButton == null) {
          break missingId;
        }

        id = 2131296622;
        BannerViewPager bannerPager = ViewBindings.findChildViewById(rootView, id);
        if (bannerPager == null) {
          break missingId;
        }

        id = 2131296711;
        ConstraintLayout layoutBanner = ViewBindings.findChildViewById(rootView, id);
        if (layoutBanner == null) {
          break missingId;
        }

        id = 2131296768;
        ConstraintLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
        if (layoutBottom == null) {
          break missingId;
        }

        id = 2131296769;
        EventConstraintLayout eventLayout = ViewBindings.findChildViewById(rootView, id);
        if (eventLayout == null) {
          break missingId;
        }

        id = 2131296781;
        ConstraintLayout layoutEmpty = ViewBindings.findChildViewById(rootView, id);
        if (layoutEmpty == null) {
          break missingId;
        }

        id = 2131296782;
        ConstraintLayout layoutFooter = ViewBindings.findChildViewById(rootView, id);
        if (layoutFooter == null) {
          break missingId;
        }

        id = 2131296789;
        ConstraintLayout layoutGrid = ViewBindings.findChildViewById(rootView, id);
        if (layoutGrid == null) {
          break missingId;
        }

        id = 2131296795;
        ConstraintLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
        if (layoutHeader == null) {
          break missingId;
        }

        id = 2131296925;
        CardView cardPanel = ViewBindings.findChildViewById(rootView, id);
        if (cardPanel == null) {
          break missingId;
        }

        id = 2131297014;
        View divider = ViewBindings.findChildViewById(rootView, id);
        if (divider == null) {
          break missingId;
        }

        id = 2131297162;
        EditText searchInput = ViewBindings.findChildViewById(rootView, id);
        if (searchInput == null) {
          break missingId;
        }

        id = 2131297187;
        ConstraintLayout layoutSearch = ViewBindings.findChildViewById(rootView, id);
        if (layoutSearch == null) {
          break missingId;
        }

        id = 2131297273;
        GridView gridView = ViewBindings.findChildViewById(rootView, id);
        if (gridView == null) {
          break missingId;
        }

        id = 2131297298;
        ImageView iconFirst = ViewBindings.findChildViewById(rootView, id);
        if (iconFirst == null) {
          break missingId;
        }

        id = 2131297427;
        ImageView iconSecond = ViewBindings.findChildViewById(rootView, id);
        if (iconSecond == null) {
          break missingId;
        }

        id = 2131297464;
        ImageView iconThird = ViewBindings.findChildViewById(rootView, id);
        if (iconThird == null) {
          break missingId;
        }

        id = 2131297495;
        ImageView iconFourth = ViewBindings.findChildViewById(rootView, id);
        if (iconFourth == null) {
          break missingId;
        }

        id = 2131297501;
        // An ImageButton checked among the ImageView lookups, because checks run by ascending id,
        // not grouped by field type.
        ImageButton actionButton = ViewBindings.findChildViewById(rootView, id);
        if (actionButton == null) {
          break missingId;
        }

        id = 2131297673;
        ImageView iconFifth = ViewBindings.findChildViewById(rootView, id);
        if (iconFifth == null) {
          break missingId;
        }

        id = 2131297674;
        ImageView iconSixth = ViewBindings.findChildViewById(rootView, id);
        if (iconSixth == null) {
          break missingId;
        }

        id = 2131297715;
        // Typed as CircleImageView, so the view under this id must be that class or a subclass, or
        // the assignment throws.
        CircleImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
        if (avatarImage == null) {
          break missingId;
        }

        id = 2131297752;
        ImageView iconSeventh = ViewBindings.findChildViewById(rootView, id);
        if (iconSeventh == null) {
          break missingId;
        }

        id = 2131297754;
        ImageView iconEighth = ViewBindings.findChildViewById(rootView, id);
        if (iconEighth == null) {
          break missingId;
        }

        id = 2131297756;
        ImageView iconNinth = ViewBindings.findChildViewById(rootView, id);
        if (iconNinth == null) {
          break missingId;
        }

        id = 2131297791;
        ImageView iconTenth = ViewBindings.findChildViewById(rootView, id);
        if (iconTenth == null) {
          break missingId;
        }

        id = 2131297792;
        ImageView iconEleventh = ViewBindings.findChildViewById(rootView, id);
        if (iconEleventh == null) {
          break missingId;
        }

        id = 2131297816;
        ImageView iconTwelfth = ViewBindings.findChildViewById(rootView, id);
        if (iconTwelfth == null) {
          break missingId;
        }

        id = 2131297926;
        ConstraintLayout layoutItemOne = ViewBindings.findChildViewById(rootView, id);
        if (layoutItemOne == null) {
          break missingId;
        }

        id = 2131297935;
        ConstraintLayout layoutItemTwo = ViewBindings.findChildViewById(rootView, id);
        if (layoutItemTwo == null) {
          break missingId;
        }

        id = 2131297993;
        ConstraintLayout layoutItemThree = ViewBindings.findChildViewById(rootView, id);
        if (layoutItemThree == null) {
          break missingId;
        }

        id = 2131298258;
        ConstraintLayout layoutItemFour = ViewBindings.findChildViewById(rootView, id);
        if (layoutItemFour == null) {
          break missingId;
        }

        id = 2131298385;
        ConstraintLayout layoutItemFive = ViewBindings.findChildViewById(rootView, id);
        if (layoutItemFive == null) {
          break missingId;
        }

        id = 2131298488;
        ConstraintLayout layoutItemSix = ViewBindings.findChildViewById(rootView, id);
        if (layoutItemSix == null) {
          break missingId;
        }

        id = 2131298860;
        // Refresh container lookup; a null here reports this id even if later ids are also absent.
        SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
        if (refreshLayout == null) {
          break missingId;
        }

        id = 2131299181;
        TextView textFirst = ViewBindings.findChildViewById(rootView, id);
        if (textFirst == null) {
          break missingId;
        }

        id = 2131299599;
        TextView textSecond = ViewBindings.findChildViewById(rootView, id);
        if (textSecond == null) {
          break missingId;
        }

        id = 2131299762;
        TextView textThird = ViewBindings.findChildViewById(rootView, id);
        if (textThird == null) {
          break missingId;
        }

        id = 2131299764;
        TextView textFourth = ViewBindings.findChildViewById(rootView, id);
        if (textFourth == null) {
          break missingId;
        }

        id = 2131299788;
        TextView textFifth = ViewBindings.findChildViewById(rootView, id);
        if (textFifth == null) {
          break missingId;
        }

        id = 2131299833;
        TextView textSixth = ViewBindings.findChildViewById(rootView, id);
        if (textSixth == null) {
          break missingId;
        }

        id = 2131300031;
        TextView textSeventh = ViewBindings.findChildViewById(rootView, id);
        if (textSeventh == null) {
          break missingId;
        }

        id = 2131300137;
        TextView textEighth = ViewBindings.findChildViewById(rootView, id);
        if (textEighth == null) {
          break missingId;
        }

        id = 2131300395;
        TextView textNinth = ViewBindings.findChildViewById(rootView, id);
        if (textNinth == null) {
          break missingId;
        }

        id = 2131300429;
        ConstraintLayout layoutMenu = ViewBindings.findChildViewById(rootView, id);
        if (layoutMenu == null) {
          break missingId;
        }

        id = 2131300552;
        // The last two lookups; once both succeed, every required child has been found.
        ViewPager2 pagerMain = ViewBindings.findChildViewById(rootView, id);
        if (pagerMain == null) {
          break missingId;
        }

        id = 2131300554;
        ViewPager2 pagerSecondary = ViewBindings.findChildViewById(rootView, id);
        if (pagerSecondary == null) {
          break missingId;
        }

        // The root is cast only here, after all children were found, so a root that is not a
        // ConstraintLayout fails with ClassCastException rather than with the missing-view
        // message.
        return new HomeFragmentBinding((ConstraintLayout) rootView, backButton, bannerPager, cardPanel, eventLayout, actionButton, avatarImage, pagerMain, pagerSecondary, divider, searchInput, gridView, layoutBanner, layoutBottom, layoutEmpty, layoutFooter, layoutGrid, layoutHeader, layoutItemOne, layoutItemTwo, layoutItemThree, layoutItemFour, layoutItemFive, layoutItemSix, layoutMenu, layoutSearch, iconFirst, iconSecond, iconThird, iconFourth, iconFifth, iconSixth, iconSeventh, iconEighth, iconNinth, iconTenth, iconEleventh, iconTwelfth, refreshLayout, textFirst, textSecond, textThird, textFourth, textFifth, textSixth, textSeventh, textEighth, textNinth);
      }
      // getResourceName turns id into its package:type/name form; if id has no resource entry, it
      // throws Resources.NotFoundException instead of the exception below.
      String missingId = rootView.getResources().getResourceName(id);
      // Throwing instead of returning null means callers never receive a partly bound object.
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
