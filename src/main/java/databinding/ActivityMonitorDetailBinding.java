/*
 * Gives typed access to the 67 views of the activity_monitor_detail layout, whose root is a
 * ConstraintLayout. The two inflate methods create that view tree and hand its root to bind, and
 * bind can also be called alone on a root inflated some other way. bind looks each id up in one
 * fixed order, returns a new binding only when every lookup gave a view, and otherwise throws with
 * the name of the first id that gave null. The binding holds only those final references, so it
 * reflects one view tree for its whole life.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import app.ui.binding.BindingHelpers.ViewBinding;
import app.ui.binding.BindingHelpers.ViewBindings;
import com.airbnb.lottie.LottieAnimationView;
import com.renrorex.ims.R;
import com.renrorex.ims.widget.CommonLabelSelectionView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binds the views of one inflated layout. Each public field is a non-null view found under the
 * root by id.
 */
public final class ActivityMonitorDetailBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; bind stores the same object it was given, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnRefresh;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ConstraintLayout layoutInfoTop;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final ImageView ivDevice;

  @NonNull
  public final ImageView btnEdit;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvStatusTip;

  @NonNull
  public final TextView tvMode;

  @NonNull
  public final TextView tvIp;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvMac;

  @NonNull
  public final TextView tvCpuMemory;

  @NonNull
  public final TextView tvSoftVer;

  @NonNull
  public final TextView tvLocalSn;

  @NonNull
  public final TextView tvUuid;

  @NonNull
  public final TextView tvMore;

  /**
   * A ConstraintLayout Group is a helper view with no drawing of its own; setting its visibility
   * changes the views it lists in the layout. bind treats it like any other id, so a layout
   * without groupMore still fails.
   */
  @NonNull
  public final Group groupMore;

  @NonNull
  public final TextView tvUpgrade;

  /**
   * btnUpgrade, btnReboot and btnToken are TextViews while btnBack, btnRefresh and btnEdit are
   * ImageViews; the declared type, not the prefix, is what each field holds.
   */
  @NonNull
  public final TextView btnUpgrade;

  @NonNull
  public final TextView tvUpgradeStatus;

  @NonNull
  public final TextView tvToolReboot;

  @NonNull
  public final TextView tvRebootStatus;

  @NonNull
  public final TextView tvToolDelete;

  @NonNull
  public final TextView btnReboot;

  @NonNull
  public final TextView textRebootRule;

  @NonNull
  public final TextView btnToken;

  /**
   * Typed as the app's own CommonLabelSelectionView; bind only locates it and makes no call to
   * configure it.
   */
  @NonNull
  public final CommonLabelSelectionView labelLanIp;

  @NonNull
  public final LinearLayout layoutInputBand;

  @NonNull
  public final TextView tvInUsed;

  @NonNull
  public final TextView tvInLeft;

  @NonNull
  public final LinearLayout layoutOutBand;

  @NonNull
  public final TextView tvOutUsed;

  @NonNull
  public final TextView tvOutLeft;

  @NonNull
  public final LinearLayout poePowerLayout;

  @NonNull
  public final TextView tvPoeUsed;

  @NonNull
  public final TextView tvPoeLeft;

  @NonNull
  public final LinearLayout layoutPort;

  @NonNull
  public final TextView tvPortCount;

  @NonNull
  public final TextView tvDiagram;

  /**
   * rvPort and rvDisk are bound without adapters or layout managers; the owner of the binding must
   * set both before either list shows rows.
   */
  @NonNull
  public final RecyclerView rvPort;

  @NonNull
  public final TextView tvPortTip;

  @NonNull
  public final LinearLayout rlPortLanSet;

  @NonNull
  public final TextView tvSelectedPort;

  @NonNull
  public final Group groupMark;

  @NonNull
  public final TextView textPortMark;

  @NonNull
  public final TextView tvPortRate;

  @NonNull
  public final TextView tvPoePower;

  @NonNull
  public final LinearLayout layoutPoeStatus;

  /**
   * bind neither loads an animation into lottieReboot nor starts it, so its starting state is
   * whatever the layout declares.
   */
  @NonNull
  public final LottieAnimationView lottieReboot;

  @NonNull
  public final ImageView imageRebootSuccess;

  @NonNull
  public final TextView tvPoeStatus;

  @NonNull
  public final ConstraintLayout layoutPortSet;

  @NonNull
  public final TextView btnPortSet;

  /**
   * Typed as plain View, so any widget under lineCenter satisfies this field.
   */
  @NonNull
  public final View lineCenter;

  @NonNull
  public final TextView btnPortReboot;

  @NonNull
  public final RecyclerView rvDisk;

  @NonNull
  public final TextView textDiskCapacity;

  @NonNull
  public final TextView textFormat;

  @NonNull
  public final TextView textRecordDays;

  @NonNull
  public final TextView textVideo;

  @NonNull
  public final TextView textCameraTotal;

  @NonNull
  public final TextView textCameraManaged;

  @NonNull
  public final TextView textOfflineCount;

  @NonNull
  public final TextView textTotalStream;

  @NonNull
  public final TextView textRoadDetail;

  /**
   * Private, with parameters in the same order as the fields and as the lookups in bind. Many
   * neighbours share the TextView type, so swapping two arguments would still compile and silently
   * put views in the wrong fields.
   */
  private ActivityMonitorDetailBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnBack, @NonNull ImageView btnRefresh, @NonNull SmartRefreshLayout refreshLayout, @NonNull ConstraintLayout layoutInfoTop, @NonNull TextView tvName, @NonNull ImageView ivDevice, @NonNull ImageView btnEdit, @NonNull TextView tvStatus, @NonNull TextView tvStatusTip, @NonNull TextView tvMode, @NonNull TextView tvIp, @NonNull TextView tvDuration, @NonNull TextView tvMac, @NonNull TextView tvCpuMemory, @NonNull TextView tvSoftVer, @NonNull TextView tvLocalSn, @NonNull TextView tvUuid, @NonNull TextView tvMore, @NonNull Group groupMore, @NonNull TextView tvUpgrade, @NonNull TextView btnUpgrade, @NonNull TextView tvUpgradeStatus, @NonNull TextView tvToolReboot, @NonNull TextView tvRebootStatus, @NonNull TextView tvToolDelete, @NonNull TextView btnReboot, @NonNull TextView textRebootRule, @NonNull TextView btnToken, @NonNull CommonLabelSelectionView labelLanIp, @NonNull LinearLayout layoutInputBand, @NonNull TextView tvInUsed, @NonNull TextView tvInLeft, @NonNull LinearLayout layoutOutBand, @NonNull TextView tvOutUsed, @NonNull TextView tvOutLeft, @NonNull LinearLayout poePowerLayout, @NonNull TextView tvPoeUsed, @NonNull TextView tvPoeLeft, @NonNull LinearLayout layoutPort, @NonNull TextView tvPortCount, @NonNull TextView tvDiagram, @NonNull RecyclerView rvPort, @NonNull TextView tvPortTip, @NonNull LinearLayout rlPortLanSet, @NonNull TextView tvSelectedPort, @NonNull Group groupMark, @NonNull TextView textPortMark, @NonNull TextView tvPortRate, @NonNull TextView tvPoePower, @NonNull LinearLayout layoutPoeStatus, @NonNull LottieAnimationView lottieReboot, @NonNull ImageView imageRebootSuccess, @NonNull TextView tvPoeStatus, @NonNull ConstraintLayout layoutPortSet, @NonNull TextView btnPortSet, @NonNull View lineCenter, @NonNull TextView btnPortReboot, @NonNull RecyclerView rvDisk, @NonNull TextView textDiskCapacity, @NonNull TextView textFormat, @NonNull TextView textRecordDays, @NonNull TextView textVideo, @NonNull TextView textCameraTotal, @NonNull TextView textCameraManaged, @NonNull TextView textOfflineCount, @NonNull TextView textTotalStream, @NonNull TextView textRoadDetail) {
    // Only assignments; nothing here checks for null.
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnRefresh = btnRefresh;
    this.refreshLayout = refreshLayout;
    this.layoutInfoTop = layoutInfoTop;
    this.tvName = tvName;
    this.ivDevice = ivDevice;
    this.btnEdit = btnEdit;
    this.tvStatus = tvStatus;
    this.tvStatusTip = tvStatusTip;
    this.tvMode = tvMode;
    this.tvIp = tvIp;
    this.tvDuration = tvDuration;
    this.tvMac = tvMac;
    this.tvCpuMemory = tvCpuMemory;
    this.tvSoftVer = tvSoftVer;
    this.tvLocalSn = tvLocalSn;
    this.tvUuid = tvUuid;
    this.tvMore = tvMore;
    this.groupMore = groupMore;
    this.tvUpgrade = tvUpgrade;
    this.btnUpgrade = btnUpgrade;
    this.tvUpgradeStatus = tvUpgradeStatus;
    this.tvToolReboot = tvToolReboot;
    this.tvRebootStatus = tvRebootStatus;
    this.tvToolDelete = tvToolDelete;
    this.btnReboot = btnReboot;
    this.textRebootRule = textRebootRule;
    this.btnToken = btnToken;
    this.labelLanIp = labelLanIp;
    this.layoutInputBand = layoutInputBand;
    this.tvInUsed = tvInUsed;
    this.tvInLeft = tvInLeft;
    this.layoutOutBand = layoutOutBand;
    this.tvOutUsed = tvOutUsed;
    this.tvOutLeft = tvOutLeft;
    this.poePowerLayout = poePowerLayout;
    this.tvPoeUsed = tvPoeUsed;
    this.tvPoeLeft = tvPoeLeft;
    this.layoutPort = layoutPort;
    this.tvPortCount = tvPortCount;
    this.tvDiagram = tvDiagram;
    this.rvPort = rvPort;
    this.tvPortTip = tvPortTip;
    this.rlPortLanSet = rlPortLanSet;
    this.tvSelectedPort = tvSelectedPort;
    this.groupMark = groupMark;
    this.textPortMark = textPortMark;
    this.tvPortRate = tvPortRate;
    this.tvPoePower = tvPoePower;
    this.layoutPoeStatus = layoutPoeStatus;
    this.lottieReboot = lottieReboot;
    this.imageRebootSuccess = imageRebootSuccess;
    this.tvPoeStatus = tvPoeStatus;
    this.layoutPortSet = layoutPortSet;
    this.btnPortSet = btnPortSet;
    this.lineCenter = lineCenter;
    this.btnPortReboot = btnPortReboot;
    this.rvDisk = rvDisk;
    this.textDiskCapacity = textDiskCapacity;
    this.textFormat = textFormat;
    this.textRecordDays = textRecordDays;
    this.textVideo = textVideo;
    this.textCameraTotal = textCameraTotal;
    this.textCameraManaged = textCameraManaged;
    this.textOfflineCount = textOfflineCount;
    this.textTotalStream = textTotalStream;
    this.textRoadDetail = textRoadDetail;
  }

  /**
   * Returns the stored root typed as ConstraintLayout, so callers need no cast to use
   * constraint-specific methods.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument form with no parent and no attaching; without a parent the
   * inflater builds no layout params for the root element, so its layout_ attributes from the XML
   * are not applied.
   */
  @NonNull
  public static ActivityMonitorDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMonitorDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // activity_monitor_detail is the only layout this class inflates, though bind itself accepts
    // any root that yields all 67 ids.
    View root = inflater.inflate(R.layout.activity_monitor_detail, parent, false);
    if (attachToParent) {
      // Added only after inflation, carrying the layout params the inflater built from parent.
      parent.addView(root);
    }
    // bind sees the new root whether or not it was added to parent.
    return bind(root);
  }

  /**
   * Runs the 67 lookups in field order inside the block labelled missingId. The lookup helper here
   * comes from the app's own BindingHelpers, and bind treats any null it returns as a missing
   * view. For example, if btnBack is found and btnRefresh is not, the break leaves id set to
   * R.id.btnRefresh, none of the 65 later lookups run, and the exception names btnRefresh.
   */
  @NonNull
  public static ActivityMonitorDetailBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so the throw after it can still read which id failed.
    int id;
    // Breaking out of this label skips the constructor call; the String named missingId below is a
    // separate variable, as labels have their own namespace.
    missingId: {
      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnRefresh;
      ImageView btnRefresh = ViewBindings.findChildViewById(rootView, id);
      if (btnRefresh == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.layoutInfoTop;
      ConstraintLayout layoutInfoTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutInfoTop == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.ivDevice;
      ImageView ivDevice = ViewBindings.findChildViewById(rootView, id);
      if (ivDevice == null) {
        break missingId;
      }

      id = R.id.btnEdit;
      ImageView btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvStatusTip;
      TextView tvStatusTip = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusTip == null) {
        break missingId;
      }

      id = R.id.tvMode;
      TextView tvMode = ViewBindings.findChildViewById(rootView, id);
      if (tvMode == null) {
        break missingId;
      }

      id = R.id.tvIp;
      TextView tvIp = ViewBindings.findChildViewById(rootView, id);
      if (tvIp == null) {
        break missingId;
      }

      id = R.id.tvDuration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tvMac;
      TextView tvMac = ViewBindings.findChildViewById(rootView, id);
      if (tvMac == null) {
        break missingId;
      }

      id = R.id.tvCpuMemory;
      TextView tvCpuMemory = ViewBindings.findChildViewById(rootView, id);
      if (tvCpuMemory == null) {
        break missingId;
      }

      id = R.id.tvSoftVer;
      TextView tvSoftVer = ViewBindings.findChildViewById(rootView, id);
      if (tvSoftVer == null) {
        break missingId;
      }

      id = R.id.tvLocalSn;
      TextView tvLocalSn = ViewBindings.findChildViewById(rootView, id);
      if (tvLocalSn == null) {
        break missingId;
      }

      id = R.id.tvUuid;
      TextView tvUuid = ViewBindings.findChildViewById(rootView, id);
      if (tvUuid == null) {
        break missingId;
      }

      id = R.id.tvMore;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      // Looked up the same way as ordinary views; bind does not check which views the Group
      // references.
      id = R.id.groupMore;
      Group groupMore = ViewBindings.findChildViewById(rootView, id);
      if (groupMore == null) {
        break missingId;
      }

      id = R.id.tvUpgrade;
      TextView tvUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (tvUpgrade == null) {
        break missingId;
      }

      id = R.id.btnUpgrade;
      TextView btnUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (btnUpgrade == null) {
        break missingId;
      }

      id = R.id.tvUpgradeStatus;
      TextView tvUpgradeStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvUpgradeStatus == null) {
        break missingId;
      }

      id = R.id.tvToolReboot;
      TextView tvToolReboot = ViewBindings.findChildViewById(rootView, id);
      if (tvToolReboot == null) {
        break missingId;
      }

      id = R.id.tvRebootStatus;
      TextView tvRebootStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvRebootStatus == null) {
        break missingId;
      }

      id = R.id.tvToolDelete;
      TextView tvToolDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvToolDelete == null) {
        break missingId;
      }

      id = R.id.btnReboot;
      TextView btnReboot = ViewBindings.findChildViewById(rootView, id);
      if (btnReboot == null) {
        break missingId;
      }

      id = R.id.textRebootRule;
      TextView textRebootRule = ViewBindings.findChildViewById(rootView, id);
      if (textRebootRule == null) {
        break missingId;
      }

      id = R.id.btnToken;
      TextView btnToken = ViewBindings.findChildViewById(rootView, id);
      if (btnToken == null) {
        break missingId;
      }

      id = R.id.labelLanIp;
      CommonLabelSelectionView labelLanIp = ViewBindings.findChildViewById(rootView, id);
      if (labelLanIp == null) {
        break missingId;
      }

      id = R.id.layoutInputBand;
      LinearLayout layoutInputBand = ViewBindings.findChildViewById(rootView, id);
      if (layoutInputBand == null) {
        break missingId;
      }

      id = R.id.tvInUsed;
      TextView tvInUsed = ViewBindings.findChildViewById(rootView, id);
      if (tvInUsed == null) {
        break missingId;
      }

      id = R.id.tvInLeft;
      TextView tvInLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvInLeft == null) {
        break missingId;
      }

      id = R.id.layoutOutBand;
      LinearLayout layoutOutBand = ViewBindings.findChildViewById(rootView, id);
      if (layoutOutBand == null) {
        break missingId;
      }

      id = R.id.tvOutUsed;
      TextView tvOutUsed = ViewBindings.findChildViewById(rootView, id);
      if (tvOutUsed == null) {
        break missingId;
      }

      id = R.id.tvOutLeft;
      TextView tvOutLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvOutLeft == null) {
        break missingId;
      }

      id = R.id.poePowerLayout;
      LinearLayout poePowerLayout = ViewBindings.findChildViewById(rootView, id);
      if (poePowerLayout == null) {
        break missingId;
      }

      id = R.id.tvPoeUsed;
      TextView tvPoeUsed = ViewBindings.findChildViewById(rootView, id);
      if (tvPoeUsed == null) {
        break missingId;
      }

      id = R.id.tvPoeLeft;
      TextView tvPoeLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvPoeLeft == null) {
        break missingId;
      }

      id = R.id.layoutPort;
      LinearLayout layoutPort = ViewBindings.findChildViewById(rootView, id);
      if (layoutPort == null) {
        break missingId;
      }

      id = R.id.tvPortCount;
      TextView tvPortCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPortCount == null) {
        break missingId;
      }

      id = R.id.tvDiagram;
      TextView tvDiagram = ViewBindings.findChildViewById(rootView, id);
      if (tvDiagram == null) {
        break missingId;
      }

      id = R.id.rvPort;
      RecyclerView rvPort = ViewBindings.findChildViewById(rootView, id);
      if (rvPort == null) {
        break missingId;
      }

      id = R.id.tvPortTip;
      TextView tvPortTip = ViewBindings.findChildViewById(rootView, id);
      if (tvPortTip == null) {
        break missingId;
      }

      id = R.id.rlPortLanSet;
      LinearLayout rlPortLanSet = ViewBindings.findChildViewById(rootView, id);
      if (rlPortLanSet == null) {
        break missingId;
      }

      id = R.id.tvSelectedPort;
      TextView tvSelectedPort = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedPort == null) {
        break missingId;
      }

      // The second Group; bind does not read or change its visibility, so the views it references
      // start as the XML leaves them.
      id = R.id.groupMark;
      Group groupMark = ViewBindings.findChildViewById(rootView, id);
      if (groupMark == null) {
        break missingId;
      }

      id = R.id.textPortMark;
      TextView textPortMark = ViewBindings.findChildViewById(rootView, id);
      if (textPortMark == null) {
        break missingId;
      }

      id = R.id.tvPortRate;
      TextView tvPortRate = ViewBindings.findChildViewById(rootView, id);
      if (tvPortRate == null) {
        break missingId;
      }

      id = R.id.tvPoePower;
      TextView tvPoePower = ViewBindings.findChildViewById(rootView, id);
      if (tvPoePower == null) {
        break missingId;
      }

      id = R.id.layoutPoeStatus;
      LinearLayout layoutPoeStatus = ViewBindings.findChildViewById(rootView, id);
      if (layoutPoeStatus == null) {
        break missingId;
      }

      id = R.id.lottieReboot;
      LottieAnimationView lottieReboot = ViewBindings.findChildViewById(rootView, id);
      if (lottieReboot == null) {
        break missingId;
      }

      id = R.id.imageRebootSuccess;
      ImageView imageRebootSuccess = ViewBindings.findChildViewById(rootView, id);
      if (imageRebootSuccess == null) {
        break missingId;
      }

      id = R.id.tvPoeStatus;
      TextView tvPoeStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvPoeStatus == null) {
        break missingId;
      }

      id = R.id.layoutPortSet;
      ConstraintLayout layoutPortSet = ViewBindings.findChildViewById(rootView, id);
      if (layoutPortSet == null) {
        break missingId;
      }

      id = R.id.btnPortSet;
      TextView btnPortSet = ViewBindings.findChildViewById(rootView, id);
      if (btnPortSet == null) {
        break missingId;
      }

      id = R.id.lineCenter;
      View lineCenter = ViewBindings.findChildViewById(rootView, id);
      if (lineCenter == null) {
        break missingId;
      }

      id = R.id.btnPortReboot;
      TextView btnPortReboot = ViewBindings.findChildViewById(rootView, id);
      if (btnPortReboot == null) {
        break missingId;
      }

      // Each lookup starts from the same rootView, so the order of lookups in bind need not follow
      // the order of views in the XML.
      id = R.id.rvDisk;
      RecyclerView rvDisk = ViewBindings.findChildViewById(rootView, id);
      if (rvDisk == null) {
        break missingId;
      }

      id = R.id.textDiskCapacity;
      TextView textDiskCapacity = ViewBindings.findChildViewById(rootView, id);
      if (textDiskCapacity == null) {
        break missingId;
      }

      id = R.id.textFormat;
      TextView textFormat = ViewBindings.findChildViewById(rootView, id);
      if (textFormat == null) {
        break missingId;
      }

      id = R.id.textRecordDays;
      TextView textRecordDays = ViewBindings.findChildViewById(rootView, id);
      if (textRecordDays == null) {
        break missingId;
      }

      id = R.id.textVideo;
      TextView textVideo = ViewBindings.findChildViewById(rootView, id);
      if (textVideo == null) {
        break missingId;
      }

      id = R.id.textCameraTotal;
      TextView textCameraTotal = ViewBindings.findChildViewById(rootView, id);
      if (textCameraTotal == null) {
        break missingId;
      }

      id = R.id.textCameraManaged;
      TextView textCameraManaged = ViewBindings.findChildViewById(rootView, id);
      if (textCameraManaged == null) {
        break missingId;
      }

      id = R.id.textOfflineCount;
      TextView textOfflineCount = ViewBindings.findChildViewById(rootView, id);
      if (textOfflineCount == null) {
        break missingId;
      }

      id = R.id.textTotalStream;
      TextView textTotalStream = ViewBindings.findChildViewById(rootView, id);
      if (textTotalStream == null) {
        break missingId;
      }

      // The last lookup; past this check all 67 views exist and the constructor gets no null
      // argument.
      id = R.id.textRoadDetail;
      TextView textRoadDetail = ViewBindings.findChildViewById(rootView, id);
      if (textRoadDetail == null) {
        break missingId;
      }

      // The cast happens only after every id was found, so a layout that has all the ids but a
      // root other than ConstraintLayout fails here with a ClassCastException rather than the
      // missing-view message.
      return new ActivityMonitorDetailBinding((ConstraintLayout) rootView, btnBack, btnRefresh, refreshLayout, layoutInfoTop, tvName, ivDevice, btnEdit, tvStatus, tvStatusTip, tvMode, tvIp, tvDuration, tvMac, tvCpuMemory, tvSoftVer, tvLocalSn, tvUuid, tvMore, groupMore, tvUpgrade, btnUpgrade, tvUpgradeStatus, tvToolReboot, tvRebootStatus, tvToolDelete, btnReboot, textRebootRule, btnToken, labelLanIp, layoutInputBand, tvInUsed, tvInLeft, layoutOutBand, tvOutUsed, tvOutLeft, poePowerLayout, tvPoeUsed, tvPoeLeft, layoutPort, tvPortCount, tvDiagram, rvPort, tvPortTip, rlPortLanSet, tvSelectedPort, groupMark, textPortMark, tvPortRate, tvPoePower, layoutPoeStatus, lottieReboot, imageRebootSuccess, tvPoeStatus, layoutPortSet, btnPortSet, lineCenter, btnPortReboot, rvDisk, textDiskCapacity, textFormat, textRecordDays, textVideo, textCameraTotal, textCameraManaged, textOfflineCount, textTotalStream, textRoadDetail);
    }
    // getResourceName gives the id's full resource name in package:type/entry form, so a missing
    // tvUuid is reported ending in id/tvUuid instead of as a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown whichever view is missing, so no caller ever gets a partly
    // filled binding back.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
