/*
 * Wraps one inflated layout whose root is a LinearLayoutCompat and exposes each required
 * descendant view as a typed public final field, so callers reach views without their own
 * findViewById calls. Callers either hand a LayoutInflater to inflate, which inflates the layout,
 * optionally attaches it to a parent and then passes the root to bind, or call bind directly on a
 * root they already hold. bind looks up every child id in a fixed order, stops at the first one
 * that is absent and throws with that id's resource name. Only when all lookups succeed does it
 * call the private constructor, which just stores the references; the object holds no other state
 * and does no work after that.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.renrorex.ims.widget.CommonLabelSelectionView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot. Instances come only
 * from bind, directly or through the two inflate overloads, because the constructor is private;
 * every field is therefore non-null once an instance exists, and none of them can be reassigned.
 */
public final class ImsLayoutBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; it is the same object passed to bind, narrowed to
   * LinearLayoutCompat, and is the view a caller adds to a window or parent.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * btnAdd, btnClear and btnHistory are typed AppCompatImageButton; bind assigns a generic lookup
   * result to this type, so a view of another class under the same id fails with
   * ClassCastException inside bind rather than later in caller code.
   */
  @NonNull
  public final AppCompatImageButton btnAdd;

  @NonNull
  public final AppCompatImageButton btnClear;

  /**
   * Although named like buttons, btnConfirm, btnEmergency, btnEmergencyCenter, btnStopCount and
   * btnStopCount1 are typed AppCompatTextView, so only TextView and View members are reachable
   * through them without a cast.
   */
  @NonNull
  public final AppCompatTextView btnConfirm;

  @NonNull
  public final AppCompatTextView btnEmergency;

  @NonNull
  public final AppCompatTextView btnEmergencyCenter;

  @NonNull
  public final AppCompatImageButton btnHistory;

  @NonNull
  public final AppCompatTextView btnStopCount;

  @NonNull
  public final AppCompatTextView btnStopCount1;

  /**
   * Group is a ConstraintLayout helper that draws nothing itself; changing its visibility changes
   * the views it references inside its enclosing ConstraintLayout. clCenter1 is a separate Group
   * with its own id and its own set of referenced views.
   */
  @NonNull
  public final Group clCenter;

  @NonNull
  public final Group clCenter1;

  /**
   * imageView4 and img are plain AppCompatImageView references; bind sets no image on either, so
   * what they show comes from layout attributes or caller code.
   */
  @NonNull
  public final AppCompatImageView imageView4;

  @NonNull
  public final AppCompatImageView img;

  /**
   * Typed with a custom view class imported from outside this package; bind accepts the view at
   * this id only if it is that class or a subclass of it.
   */
  @NonNull
  public final CommonLabelSelectionView labelSelectionView;

  /**
   * layoutTop, lnTasksView and lnToolBar are LinearLayoutCompat while lnBtnVehicle, lnMiddle and
   * lnRoot are ConstraintLayout; a shared name prefix does not tell the type, and children of each
   * container carry that container's own LayoutParams class, so check the field type before
   * casting a child's layout params.
   */
  @NonNull
  public final LinearLayoutCompat layoutTop;

  @NonNull
  public final ConstraintLayout lnBtnVehicle;

  @NonNull
  public final ConstraintLayout lnMiddle;

  /**
   * lnRoot is a descendant found by id, not the binding's root; getRoot returns the outer
   * LinearLayoutCompat instead.
   */
  @NonNull
  public final ConstraintLayout lnRoot;

  @NonNull
  public final LinearLayoutCompat lnTasksView;

  @NonNull
  public final LinearLayoutCompat lnToolBar;

  /**
   * map is a bare FrameLayout; this class puts nothing inside it, so any content it shows must be
   * added by other code.
   */
  @NonNull
  public final FrameLayout map;

  /**
   * Typed LinearLayoutCompat despite its name; toolbar is the only RelativeLayout field in this
   * class.
   */
  @NonNull
  public final LinearLayoutCompat relativeLayout0;

  /**
   * spacing, spacing1 and spacing1Center are typed as plain View, so their lookups accept any view
   * class at those ids and callers get only View members without a cast.
   */
  @NonNull
  public final View spacing;

  @NonNull
  public final View spacing1;

  @NonNull
  public final View spacing1Center;

  /**
   * A ConstraintLayout container distinct from lnMiddle and lnRoot; each is found by its own id
   * and none is assumed to contain another.
   */
  @NonNull
  public final ConstraintLayout taskShowContainer;

  /**
   * bind only stores this LottieAnimationView and calls nothing on it; whether an animation plays
   * is decided by its layout attributes or by calls from caller code.
   */
  @NonNull
  public final LottieAnimationView taskWaitingAnim;

  @NonNull
  public final View titleCenter;

  /**
   * Another LinearLayoutCompat container, found by its own id like the rest.
   */
  @NonNull
  public final LinearLayoutCompat tk2Layout;

  /**
   * tkRecyclerview and tkRecyclerview1 are two independent lists; bind sets no adapter or layout
   * manager on either, so callers configure both before items can appear.
   */
  @NonNull
  public final RecyclerView tkRecyclerview;

  @NonNull
  public final RecyclerView tkRecyclerview1;

  /**
   * bind registers no refresh listener on this SmartRefreshLayout; pull-to-refresh callbacks must
   * be attached to this field by caller code.
   */
  @NonNull
  public final SmartRefreshLayout tkSwipeToRefresh;

  /**
   * toolbar is a RelativeLayout and toolbarCenter below is a LinearLayoutCompat; they are separate
   * views with separate ids.
   */
  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final LinearLayoutCompat toolbarCenter;

  /**
   * Most remaining fields are AppCompatTextView. Each name with a 1 or Center suffix is a separate
   * view with its own id, looked up independently in bind, so setting text on tvBatteryValue does
   * not touch tvBatteryValue1.
   */
  @NonNull
  public final AppCompatTextView tvBatteryValue;

  @NonNull
  public final AppCompatTextView tvBatteryValue1;

  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final AppCompatTextView tvCancel1;

  @NonNull
  public final AppCompatTextView tvContinue;

  @NonNull
  public final AppCompatTextView tvContinue1;

  @NonNull
  public final AppCompatTextView tvEarningTitle;

  @NonNull
  public final AppCompatTextView tvFirstName;

  @NonNull
  public final AppCompatTextView tvFirstName1;

  @NonNull
  public final AppCompatTextView tvFirstName1Center;

  @NonNull
  public final AppCompatTextView tvHide;

  @NonNull
  public final AppCompatTextView tvHide1;

  @NonNull
  public final AppCompatTextView tvKochRight;

  @NonNull
  public final AppCompatTextView tvKochRight1;

  @NonNull
  public final AppCompatTextView tvLicenseNum;

  @NonNull
  public final AppCompatTextView tvLicenseNum1;

  @NonNull
  public final AppCompatTextView tvMiddleSOS;

  @NonNull
  public final AppCompatTextView tvNacify;

  @NonNull
  public final AppCompatTextView tvNacify1;

  @NonNull
  public final AppCompatTextView tvOTPcancel;

  @NonNull
  public final AppCompatTextView tvOtpDigest;

  @NonNull
  public final AppCompatTextView tvOtpDigest1;

  @NonNull
  public final AppCompatTextView tvOtpDigest1Center;

  @NonNull
  public final AppCompatTextView tvPayInfo;

  @NonNull
  public final AppCompatTextView tvPayInfo1;

  @NonNull
  public final AppCompatTextView tvPayMethod;

  @NonNull
  public final AppCompatTextView tvPayMethod1;

  @NonNull
  public final AppCompatTextView tvPickName;

  @NonNull
  public final AppCompatTextView tvRand;

  @NonNull
  public final AppCompatTextView tvRand1;

  @NonNull
  public final AppCompatTextView tvReject;

  @NonNull
  public final AppCompatTextView tvReject1;

  @NonNull
  public final AppCompatTextView tvSOSCounter;

  @NonNull
  public final AppCompatTextView tvSOSSou;

  @NonNull
  public final AppCompatTextView tvSyncBalance;

  @NonNull
  public final AppCompatTextView tvSyncBalance1;

  @NonNull
  public final AppCompatTextView tvSyncBonus;

  @NonNull
  public final AppCompatTextView tvSyncBonus1;

  @NonNull
  public final AppCompatTextView tvSyncBtn;

  @NonNull
  public final AppCompatTextView tvSyncBtn1;

  @NonNull
  public final AppCompatTextView tvSyncCancel;

  @NonNull
  public final AppCompatTextView tvSyncCancel1;

  @NonNull
  public final AppCompatTextView tvSyncTaskId;

  @NonNull
  public final AppCompatTextView tvSyncTitle;

  @NonNull
  public final AppCompatTextView tvSyncTitle1;

  @NonNull
  public final AppCompatTextView tvSyncTitle1Center;

  @NonNull
  public final AppCompatTextView tvUDid;

  @NonNull
  public final AppCompatTextView tvUDid1;

  @NonNull
  public final AppCompatTextView tvUDid1Center;

  @NonNull
  public final AppCompatTextView tvVersion;

  @NonNull
  public final AppCompatTextView tvVersion1;

  /**
   * textView through textView3 carry no descriptive name, yet bind still requires each one and
   * throws if any is absent.
   */
  @NonNull
  public final AppCompatTextView textView;

  @NonNull
  public final AppCompatTextView textView1;

  @NonNull
  public final AppCompatTextView textView2;

  @NonNull
  public final AppCompatTextView textView3;

  /**
   * view is typed as plain View, so its lookup cannot fail on class, only on absence.
   */
  @NonNull
  public final View view;

  /**
   * Like view, a plain View; only View members are available through it without a cast.
   */
  @NonNull
  public final View viewRedStateCenter;

  /**
   * Takes every view already resolved; it performs no lookups or checks of its own, so the
   * non-null guarantee rests entirely on bind having tested each value. Many parameters share the
   * type AppCompatTextView, so a swap between this list and the argument list in bind would still
   * compile but wire the wrong views to the wrong fields.
   */
  private ImsLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageButton btnAdd, @NonNull AppCompatImageButton btnClear,
      @NonNull AppCompatTextView btnConfirm, @NonNull AppCompatTextView btnEmergency,
      @NonNull AppCompatTextView btnEmergencyCenter, @NonNull AppCompatImageButton btnHistory,
      @NonNull AppCompatTextView btnStopCount, @NonNull AppCompatTextView btnStopCount1,
      @NonNull Group clCenter, @NonNull Group clCenter1, @NonNull AppCompatImageView imageView4,
      @NonNull AppCompatImageView img, @NonNull CommonLabelSelectionView labelSelectionView,
      @NonNull LinearLayoutCompat layoutTop, @NonNull ConstraintLayout lnBtnVehicle,
      @NonNull ConstraintLayout lnMiddle, @NonNull ConstraintLayout lnRoot,
      @NonNull LinearLayoutCompat lnTasksView, @NonNull LinearLayoutCompat lnToolBar,
      @NonNull FrameLayout map, @NonNull LinearLayoutCompat relativeLayout0,
      @NonNull View spacing, @NonNull View spacing1, @NonNull View spacing1Center,
      @NonNull ConstraintLayout taskShowContainer, @NonNull LottieAnimationView taskWaitingAnim,
      @NonNull View titleCenter, @NonNull LinearLayoutCompat tk2Layout,
      @NonNull RecyclerView tkRecyclerview, @NonNull RecyclerView tkRecyclerview1,
      @NonNull SmartRefreshLayout tkSwipeToRefresh, @NonNull RelativeLayout toolbar,
      @NonNull LinearLayoutCompat toolbarCenter, @NonNull AppCompatTextView tvBatteryValue,
      @NonNull AppCompatTextView tvBatteryValue1, @NonNull AppCompatTextView tvCancel,
      @NonNull AppCompatTextView tvCancel1, @NonNull AppCompatTextView tvContinue,
      @NonNull AppCompatTextView tvContinue1, @NonNull AppCompatTextView tvEarningTitle,
      @NonNull AppCompatTextView tvFirstName, @NonNull AppCompatTextView tvFirstName1,
      @NonNull AppCompatTextView tvFirstName1Center, @NonNull AppCompatTextView tvHide,
      @NonNull AppCompatTextView tvHide1, @NonNull AppCompatTextView tvKochRight,
      @NonNull AppCompatTextView tvKochRight1, @NonNull AppCompatTextView tvLicenseNum,
      @NonNull AppCompatTextView tvLicenseNum1, @NonNull AppCompatTextView tvMiddleSOS,
      @NonNull AppCompatTextView tvNacify, @NonNull AppCompatTextView tvNacify1,
      @NonNull AppCompatTextView tvOTPcancel, @NonNull AppCompatTextView tvOtpDigest,
      @NonNull AppCompatTextView tvOtpDigest1, @NonNull AppCompatTextView tvOtpDigest1Center,
      @NonNull AppCompatTextView tvPayInfo, @NonNull AppCompatTextView tvPayInfo1,
      @NonNull AppCompatTextView tvPayMethod, @NonNull AppCompatTextView tvPayMethod1,
      @NonNull AppCompatTextView tvPickName, @NonNull AppCompatTextView tvRand,
      @NonNull AppCompatTextView tvRand1, @NonNull AppCompatTextView tvReject,
      @NonNull AppCompatTextView tvReject1, @NonNull AppCompatTextView tvSOSCounter,
      @NonNull AppCompatTextView tvSOSSou, @NonNull AppCompatTextView tvSyncBalance,
      @NonNull AppCompatTextView tvSyncBalance1, @NonNull AppCompatTextView tvSyncBonus,
      @NonNull AppCompatTextView tvSyncBonus1, @NonNull AppCompatTextView tvSyncBtn,
      @NonNull AppCompatTextView tvSyncBtn1, @NonNull AppCompatTextView tvSyncCancel,
      @NonNull AppCompatTextView tvSyncCancel1, @NonNull AppCompatTextView tvSyncTaskId,
      @NonNull AppCompatTextView tvSyncTitle, @NonNull AppCompatTextView tvSyncTitle1,
      @NonNull AppCompatTextView tvSyncTitle1Center, @NonNull AppCompatTextView tvUDid,
      @NonNull AppCompatTextView tvUDid1, @NonNull AppCompatTextView tvUDid1Center,
      @NonNull AppCompatTextView tvVersion, @NonNull AppCompatTextView tvVersion1,
      @NonNull AppCompatTextView textView, @NonNull AppCompatTextView textView1,
      @NonNull AppCompatTextView textView2, @NonNull AppCompatTextView textView3,
      @NonNull View view, @NonNull View viewRedStateCenter) {
    // Plain assignments only; because the fields are final they stay fixed for this object's
    // lifetime, so inflating the layout again needs a new binding instance.
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.btnClear = btnClear;
    this.btnConfirm = btnConfirm;
    this.btnEmergency = btnEmergency;
    this.btnEmergencyCenter = btnEmergencyCenter;
    this.btnHistory = btnHistory;
    this.btnStopCount = btnStopCount;
    this.btnStopCount1 = btnStopCount1;
    this.clCenter = clCenter;
    this.clCenter1 = clCenter1;
    this.imageView4 = imageView4;
    this.img = img;
    this.labelSelectionView = labelSelectionView;
    this.layoutTop = layoutTop;
    this.lnBtnVehicle = lnBtnVehicle;
    this.lnMiddle = lnMiddle;
    this.lnRoot = lnRoot;
    this.lnTasksView = lnTasksView;
    this.lnToolBar = lnToolBar;
    this.map = map;
    this.relativeLayout0 = relativeLayout0;
    this.spacing = spacing;
    this.spacing1 = spacing1;
    this.spacing1Center = spacing1Center;
    this.taskShowContainer = taskShowContainer;
    this.taskWaitingAnim = taskWaitingAnim;
    this.titleCenter = titleCenter;
    this.tk2Layout = tk2Layout;
    this.tkRecyclerview = tkRecyclerview;
    this.tkRecyclerview1 = tkRecyclerview1;
    this.tkSwipeToRefresh = tkSwipeToRefresh;
    this.toolbar = toolbar;
    this.toolbarCenter = toolbarCenter;
    this.tvBatteryValue = tvBatteryValue;
    this.tvBatteryValue1 = tvBatteryValue1;
    this.tvCancel = tvCancel;
    this.tvCancel1 = tvCancel1;
    this.tvContinue = tvContinue;
    this.tvContinue1 = tvContinue1;
    this.tvEarningTitle = tvEarningTitle;
    this.tvFirstName = tvFirstName;
    this.tvFirstName1 = tvFirstName1;
    this.tvFirstName1Center = tvFirstName1Center;
    this.tvHide = tvHide;
    this.tvHide1 = tvHide1;
    this.tvKochRight = tvKochRight;
    this.tvKochRight1 = tvKochRight1;
    this.tvLicenseNum = tvLicenseNum;
    this.tvLicenseNum1 = tvLicenseNum1;
    this.tvMiddleSOS = tvMiddleSOS;
    this.tvNacify = tvNacify;
    this.tvNacify1 = tvNacify1;
    this.tvOTPcancel = tvOTPcancel;
    this.tvOtpDigest = tvOtpDigest;
    this.tvOtpDigest1 = tvOtpDigest1;
    this.tvOtpDigest1Center = tvOtpDigest1Center;
    this.tvPayInfo = tvPayInfo;
    this.tvPayInfo1 = tvPayInfo1;
    this.tvPayMethod = tvPayMethod;
    this.tvPayMethod1 = tvPayMethod1;
    this.tvPickName = tvPickName;
    this.tvRand = tvRand;
    this.tvRand1 = tvRand1;
    this.tvReject = tvReject;
    this.tvReject1 = tvReject1;
    this.tvSOSCounter = tvSOSCounter;
    this.tvSOSSou = tvSOSSou;
    this.tvSyncBalance = tvSyncBalance;
    this.tvSyncBalance1 = tvSyncBalance1;
    this.tvSyncBonus = tvSyncBonus;
    this.tvSyncBonus1 = tvSyncBonus1;
    this.tvSyncBtn = tvSyncBtn;
    this.tvSyncBtn1 = tvSyncBtn1;
    this.tvSyncCancel = tvSyncCancel;
    this.tvSyncCancel1 = tvSyncCancel1;
    this.tvSyncTaskId = tvSyncTaskId;
    this.tvSyncTitle = tvSyncTitle;
    this.tvSyncTitle1 = tvSyncTitle1;
    this.tvSyncTitle1Center = tvSyncTitle1Center;
    this.tvUDid = tvUDid;
    this.tvUDid1 = tvUDid1;
    this.tvUDid1Center = tvUDid1Center;
    this.tvVersion = tvVersion;
    this.tvVersion1 = tvVersion1;
    this.textView = textView;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.view = view;
    this.viewRedStateCenter = viewRedStateCenter;
  }

  /**
   * Narrows the View return type of ViewBinding.getRoot to the concrete root type, a covariant
   * override, so callers get LinearLayoutCompat members without casting.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    // Returns the same reference every call; no copy or new lookup is made.
    return rootView;
  }

  /**
   * Convenience form with no parent, so the root's layout_ attributes have no parent to build
   * LayoutParams from and are not applied until the view is added somewhere with its own params.
   */
  @NonNull
  public static ImsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes attachToParent false, which keeps the three-argument overload's addView branch from
    // running with a null parent.
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with attachToParent true, addView is
   * called on parent directly.
   */
  @NonNull
  public static ImsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed with attachToRoot false so the inflater can build LayoutParams for the root
    // from the parent's type without adding it yet. The layout id is a literal resource value, and
    // an id unknown to the inflater's resources makes it throw Resources.NotFoundException.
    View root = inflater.inflate(2131493014, parent, false);
    // Attaching happens here, before bind runs, so if bind then throws for a missing child, the
    // root has already been added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // All view lookups happen in bind, so both inflate overloads fail in the same way and with the
    // same message as a direct bind call.
    return bind(root);
  }

  /**
   * Works on any hierarchy that is already inflated, whether from inflate or from elsewhere. The
   * result is all or nothing: it returns a binding with every field filled, or it throws, and
   * never yields a partial binding.
   */
  @NonNull
  public static ImsLayoutBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing one is reported by its resource name.
    int id;
    // The labeled block lets every failed check jump to one shared error path with break; id is
    // declared outside the block so the value last assigned survives the jump. Example: if btnAdd
    // is found but btnClear is not, id still holds the literal assigned just before the btnClear
    // lookup, so the message names btnClear's resource and no later lookup runs.
    missingId: {
      // Each step writes id before its lookup; dropping one of these assignments would make a
      // failure report the previous view's name instead of the missing one.
      id = 2131296463;
      // findChildViewById searches the views beneath rootView and returns null when none carries
      // the id. The generic result is cast to the declared local type, so a view of the wrong
      // class throws ClassCastException here instead of reaching the error path.
      AppCompatImageButton btnAdd = ViewBindings.findChildViewById(rootView, id);
      // A null result is the only condition that leaves the block early; after this check btnAdd
      // is known non-null for the constructor call.
      if (btnAdd == null) {
        break missingId;
      }

      // Ids are matched as plain ints against each view's getId; a view is found only if its id
      // equals this exact value, and when two descendants share an id the search returns the first
      // one it reaches.
      id = 2131296503;
      AppCompatImageButton btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = 2131296553;
      AppCompatTextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = 2131296554;
      AppCompatTextView btnEmergency = ViewBindings.findChildViewById(rootView, id);
      if (btnEmergency == null) {
        break missingId;
      }

      id = 2131296562;
      AppCompatTextView btnEmergencyCenter = ViewBindings.findChildViewById(rootView, id);
      if (btnEmergencyCenter == null) {
        break missingId;
      }

      id = 2131296565;
      AppCompatImageButton btnHistory = ViewBindings.findChildViewById(rootView, id);
      if (btnHistory == null) {
        break missingId;
      }

      id = 2131296600;
      AppCompatTextView btnStopCount = ViewBindings.findChildViewById(rootView, id);
      if (btnStopCount == null) {
        break missingId;
      }

      id = 2131296607;
      AppCompatTextView btnStopCount1 = ViewBindings.findChildViewById(rootView, id);
      if (btnStopCount1 == null) {
        break missingId;
      }

      // A Group is a View subclass that carries an id, so it is found the same way as drawn views
      // even though it renders nothing.
      id = 2131297251;
      Group clCenter = ViewBindings.findChildViewById(rootView, id);
      if (clCenter == null) {
        break missingId;
      }

      id = 2131297252;
      Group clCenter1 = ViewBindings.findChildViewById(rootView, id);
      if (clCenter1 == null) {
        break missingId;
      }

      id = 2131297431;
      AppCompatImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = 2131297476;
      AppCompatImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = 2131297834;
      // A subclass of the declared custom type at this id also passes the cast; any other class
      // throws ClassCastException at this assignment.
      CommonLabelSelectionView labelSelectionView = ViewBindings.findChildViewById(rootView, id);
      if (labelSelectionView == null) {
        break missingId;
      }

      id = 2131297932;
      LinearLayoutCompat layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = 2131297938;
      ConstraintLayout lnBtnVehicle = ViewBindings.findChildViewById(rootView, id);
      if (lnBtnVehicle == null) {
        break missingId;
      }

      id = 2131297939;
      ConstraintLayout lnMiddle = ViewBindings.findChildViewById(rootView, id);
      if (lnMiddle == null) {
        break missingId;
      }

      id = 2131297963;
      ConstraintLayout lnRoot = ViewBindings.findChildViewById(rootView, id);
      if (lnRoot == null) {
        break missingId;
      }

      id = 2131297965;
      LinearLayoutCompat lnTasksView = ViewBindings.findChildViewById(rootView, id);
      if (lnTasksView == null) {
        break missingId;
      }

      id = 2131297967;
      LinearLayoutCompat lnToolBar = ViewBindings.findChildViewById(rootView, id);
      if (lnToolBar == null) {
        break missingId;
      }

      id = 2131297986;
      // Only the container is looked up; whatever is placed inside map later is not part of this
      // binding.
      FrameLayout map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      id = 2131298019;
      LinearLayoutCompat relativeLayout0 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout0 == null) {
        break missingId;
      }

      id = 2131298042;
      // Declared as View, so this lookup accepts whatever class carries the id and can fail only
      // by returning null.
      View spacing = ViewBindings.findChildViewById(rootView, id);
      if (spacing == null) {
        break missingId;
      }

      id = 2131298043;
      View spacing1 = ViewBindings.findChildViewById(rootView, id);
      if (spacing1 == null) {
        break missingId;
      }

      id = 2131298046;
      View spacing1Center = ViewBindings.findChildViewById(rootView, id);
      if (spacing1Center == null) {
        break missingId;
      }

      id = 2131298141;
      ConstraintLayout taskShowContainer = ViewBindings.findChildViewById(rootView, id);
      if (taskShowContainer == null) {
        break missingId;
      }

      id = 2131298261;
      // The animation view is bound like any other; a missing one stops bind here before any list
      // or refresh container is checked.
      LottieAnimationView taskWaitingAnim = ViewBindings.findChildViewById(rootView, id);
      if (taskWaitingAnim == null) {
        break missingId;
      }

      id = 2131298265;
      View titleCenter = ViewBindings.findChildViewById(rootView, id);
      if (titleCenter == null) {
        break missingId;
      }

      id = 2131298449;
      LinearLayoutCompat tk2Layout = ViewBindings.findChildViewById(rootView, id);
      if (tk2Layout == null) {
        break missingId;
      }

      id = 2131298462;
      // Both list lookups are required; a layout that drops either list makes bind throw with that
      // list's resource name.
      RecyclerView tkRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (tkRecyclerview == null) {
        break missingId;
      }

      id = 2131298534;
      RecyclerView tkRecyclerview1 = ViewBindings.findChildViewById(rootView, id);
      if (tkRecyclerview1 == null) {
        break missingId;
      }

      id = 2131298545;
      // The refresh container must be exactly the declared third-party class or a subclass of it,
      // or this assignment throws ClassCastException.
      SmartRefreshLayout tkSwipeToRefresh = ViewBindings.findChildViewById(rootView, id);
      if (tkSwipeToRefresh == null) {
        break missingId;
      }

      id = 2131298573;
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = 2131298618;
      LinearLayoutCompat toolbarCenter = ViewBindings.findChildViewById(rootView, id);
      if (toolbarCenter == null) {
        break missingId;
      }

      id = 2131298994;
      // From here on the text view lookups follow the same pattern; their relative order only
      // decides which name is reported when several are missing at once.
      AppCompatTextView tvBatteryValue = ViewBindings.findChildViewById(rootView, id);
      if (tvBatteryValue == null) {
        break missingId;
      }

      id = 2131298999;
      AppCompatTextView tvBatteryValue1 = ViewBindings.findChildViewById(rootView, id);
      if (tvBatteryValue1 == null) {
        break missingId;
      }

      id = 2131299000;
      AppCompatTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = 2131299003;
      AppCompatTextView tvCancel1 = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel1 == null) {
        break missingId;
      }

      id = 2131299005;
      AppCompatTextView tvContinue = ViewBindings.findChildViewById(rootView, id);
      if (tvContinue == null) {
        break missingId;
      }

      id = 2131299044;
      AppCompatTextView tvContinue1 = ViewBindings.findChildViewById(rootView, id);
      if (tvContinue1 == null) {
        break missingId;
      }

      id = 2131299061;
      AppCompatTextView tvEarningTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEarningTitle == null) {
        break missingId;
      }

      id = 2131299081;
      AppCompatTextView tvFirstName = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstName == null) {
        break missingId;
      }

      id = 2131299135;
      AppCompatTextView tvFirstName1 = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstName1 == null) {
        break missingId;
      }

      id = 2131299153;
      AppCompatTextView tvFirstName1Center = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstName1Center == null) {
        break missingId;
      }

      id = 2131299172;
      AppCompatTextView tvHide = ViewBindings.findChildViewById(rootView, id);
      if (tvHide == null) {
        break missingId;
      }

      id = 2131299255;
      AppCompatTextView tvHide1 = ViewBindings.findChildViewById(rootView, id);
      if (tvHide1 == null) {
        break missingId;
      }

      id = 2131299261;
      AppCompatTextView tvKochRight = ViewBindings.findChildViewById(rootView, id);
      if (tvKochRight == null) {
        break missingId;
      }

      id = 2131299264;
      AppCompatTextView tvKochRight1 = ViewBindings.findChildViewById(rootView, id);
      if (tvKochRight1 == null) {
        break missingId;
      }

      id = 2131299316;
      AppCompatTextView tvLicenseNum = ViewBindings.findChildViewById(rootView, id);
      if (tvLicenseNum == null) {
        break missingId;
      }

      id = 2131299346;
      AppCompatTextView tvLicenseNum1 = ViewBindings.findChildViewById(rootView, id);
      if (tvLicenseNum1 == null) {
        break missingId;
      }

      id = 2131299351;
      AppCompatTextView tvMiddleSOS = ViewBindings.findChildViewById(rootView, id);
      if (tvMiddleSOS == null) {
        break missingId;
      }

      id = 2131299354;
      AppCompatTextView tvNacify = ViewBindings.findChildViewById(rootView, id);
      if (tvNacify == null) {
        break missingId;
      }

      id = 2131299370;
      AppCompatTextView tvNacify1 = ViewBindings.findChildViewById(rootView, id);
      if (tvNacify1 == null) {
        break missingId;
      }

      id = 2131299381;
      AppCompatTextView tvOTPcancel = ViewBindings.findChildViewById(rootView, id);
      if (tvOTPcancel == null) {
        break missingId;
      }

      id = 2131299604;
      AppCompatTextView tvOtpDigest = ViewBindings.findChildViewById(rootView, id);
      if (tvOtpDigest == null) {
        break missingId;
      }

      id = 2131299661;
      AppCompatTextView tvOtpDigest1 = ViewBindings.findChildViewById(rootView, id);
      if (tvOtpDigest1 == null) {
        break missingId;
      }

      id = 2131299667;
      AppCompatTextView tvOtpDigest1Center = ViewBindings.findChildViewById(rootView, id);
      if (tvOtpDigest1Center == null) {
        break missingId;
      }

      id = 2131299790;
      AppCompatTextView tvPayInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvPayInfo == null) {
        break missingId;
      }

      id = 2131299803;
      AppCompatTextView tvPayInfo1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPayInfo1 == null) {
        break missingId;
      }

      id = 2131299806;
      AppCompatTextView tvPayMethod = ViewBindings.findChildViewById(rootView, id);
      if (tvPayMethod == null) {
        break missingId;
      }

      id = 2131299814;
      AppCompatTextView tvPayMethod1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPayMethod1 == null) {
        break missingId;
      }

      id = 2131299816;
      AppCompatTextView tvPickName = ViewBindings.findChildViewById(rootView, id);
      if (tvPickName == null) {
        break missingId;
      }

      id = 2131299817;
      AppCompatTextView tvRand = ViewBindings.findChildViewById(rootView, id);
      if (tvRand == null) {
        break missingId;
      }

      id = 2131299818;
      AppCompatTextView tvRand1 = ViewBindings.findChildViewById(rootView, id);
      if (tvRand1 == null) {
        break missingId;
      }

      id = 2131299841;
      AppCompatTextView tvReject = ViewBindings.findChildViewById(rootView, id);
      if (tvReject == null) {
        break missingId;
      }

      id = 2131299881;
      AppCompatTextView tvReject1 = ViewBindings.findChildViewById(rootView, id);
      if (tvReject1 == null) {
        break missingId;
      }

      id = 2131299893;
      AppCompatTextView tvSOSCounter = ViewBindings.findChildViewById(rootView, id);
      if (tvSOSCounter == null) {
        break missingId;
      }

      id = 2131299940;
      AppCompatTextView tvSOSSou = ViewBindings.findChildViewById(rootView, id);
      if (tvSOSSou == null) {
        break missingId;
      }

      id = 2131299977;
      AppCompatTextView tvSyncBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvSyncBalance == null) {
        break missingId;
      }

      id = 2131299978;
      AppCompatTextView tvSyncBalance1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSyncBalance1 == null) {
        break missingId;
      }

      id = 2131299980;
      AppCompatTextView tvSyncBonus = ViewBindings.findChildViewById(rootView, id);
      if (tvSyncBonus == null) {
        break missingId;
      }

      id = 2131299982;
      AppCompatTextView tvSyncBonus1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSyncBonus1 == null) {
        break missingId;
      }

      id = 2131299992;
      AppCompatTextView tvSyncBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvSyncBtn == null) {
        break missingId;
      }

      id = 2131299993;
      AppCompatTextView tvSyncBtn1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSyncBtn1 == null) {
        break missingId;
      }

      id = 2131300004;
      AppCompatTextView tvSyncCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvSyncCancel == null) {
        break missingId;
      }

      id = 2131300007;
      AppCompatTextView tvSyncCancel1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSyncCancel1 == null) {
        break missingId;
      }

      id = 2131300090;
      AppCompatTextView tvSyncTaskId = ViewBindings.findChildViewById(rootView, id);
      if (tvSyncTaskId == null) {
        break missingId;
      }

      id = 2131300123;
      AppCompatTextView tvSyncTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSyncTitle == null) {
        break missingId;
      }

      id = 2131300172;
      AppCompatTextView tvSyncTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSyncTitle1 == null) {
        break missingId;
      }

      // A Center-suffixed view is looked up by its own id; finding tvSyncTitle1 earlier says
      // nothing about whether this one is present.
      id = 2131300246;
      AppCompatTextView tvSyncTitle1Center = ViewBindings.findChildViewById(rootView, id);
      if (tvSyncTitle1Center == null) {
        break missingId;
      }

      id = 2131300278;
      AppCompatTextView tvUDid = ViewBindings.findChildViewById(rootView, id);
      if (tvUDid == null) {
        break missingId;
      }

      id = 2131300280;
      AppCompatTextView tvUDid1 = ViewBindings.findChildViewById(rootView, id);
      if (tvUDid1 == null) {
        break missingId;
      }

      id = 2131300326;
      AppCompatTextView tvUDid1Center = ViewBindings.findChildViewById(rootView, id);
      if (tvUDid1Center == null) {
        break missingId;
      }

      id = 2131300331;
      AppCompatTextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      id = 2131300339;
      AppCompatTextView tvVersion1 = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion1 == null) {
        break missingId;
      }

      id = 2131300340;
      AppCompatTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = 2131300341;
      AppCompatTextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = 2131300342;
      AppCompatTextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = 2131300363;
      AppCompatTextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = 2131300467;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Last lookup; if it succeeds, control falls past every break and reaches the return below.
      id = 2131300478;
      View viewRedStateCenter = ViewBindings.findChildViewById(rootView, id);
      if (viewRedStateCenter == null) {
        break missingId;
      }

      // rootView is cast only here, after all lookups succeed, so a missing child is reported
      // before a root of the wrong type, which throws ClassCastException at this point. The
      // argument list must stay in the constructor's parameter order.
      return new ImsLayoutBinding((LinearLayoutCompat) rootView, btnAdd, btnClear, btnConfirm,
          btnEmergency, btnEmergencyCenter, btnHistory, btnStopCount, btnStopCount1, clCenter,
          clCenter1, imageView4, img, labelSelectionView, layoutTop, lnBtnVehicle, lnMiddle, lnRoot,
          lnTasksView, lnToolBar, map, relativeLayout0, spacing, spacing1, spacing1Center,
          taskShowContainer, taskWaitingAnim, titleCenter, tk2Layout, tkRecyclerview, tkRecyclerview1,
          tkSwipeToRefresh, toolbar, toolbarCenter, tvBatteryValue, tvBatteryValue1, tvCancel,
          tvCancel1, tvContinue, tvContinue1, tvEarningTitle, tvFirstName, tvFirstName1,
          tvFirstName1Center, tvHide, tvHide1, tvKochRight, tvKochRight1, tvLicenseNum,
          tvLicenseNum1, tvMiddleSOS, tvNacify, tvNacify1, tvOTPcancel, tvOtpDigest, tvOtpDigest1,
          tvOtpDigest1Center, tvPayInfo, tvPayInfo1, tvPayMethod, tvPayMethod1, tvPickName, tvRand,
          tvRand1, tvReject, tvReject1, tvSOSCounter, tvSOSSou, tvSyncBalance, tvSyncBalance1,
          tvSyncBonus, tvSyncBonus1, tvSyncBtn, tvSyncBtn1, tvSyncCancel, tvSyncCancel1, tvSyncTaskId,
          tvSyncTitle, tvSyncTitle1, tvSyncTitle1Center, tvUDid, tvUDid1, tvUDid1Center, tvVersion,
          tvVersion1, textView, textView1, textView2, textView3, view, viewRedStateCenter);
    }
    // Reached only through a break. getResourceName turns the saved int into a package:type/entry
    // string; if these Resources do not know the id it throws Resources.NotFoundException, and
    // that exception then replaces the one below.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the non-null return contract; a caller that wants
    // to tolerate a missing view has to catch this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
