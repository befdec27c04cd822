/*
 * Drives the home page that lists the user's projects on two pager pages, created projects and
 * invited projects, with a search bar, a filter panel, a batch-delete mode, a per-project popup
 * menu, a rotating alarm ticker and an ad banner. Presenter callbacks and the Realm change
 * listener update the fields here. refreshProjectList then filters the project results by
 * ownership, filter type and search keyword, and pushes the outcome into whichever child page is
 * current. Much of the state is shared across handlers: currentFragment, currentType,
 * searchKeyword, batchMode and the panel flags isFlinging, isAnimating and panelAtTop. Order
 * matters: onCreateView creates the presenter and binding, and loadData then runs
 * onLoginStateChanged, setupViews, bindListeners and setupState in that order.
 */
package com.renrorex.ims.activity.homepage.project;

import util.CommonUtilsKt;
import app.util.DialogFactory;
import app.util.HighlightTextBuilder;
import app.util.LengthInputFilter;
import app.util.RegexInputFilter;
import app.util.RxUtils;
import app.util.ScreenshotUtil;
import app.util.ViewUtils;

import dialog.DialogClickListener;
import dialog.DialogCustomView;
import dialog.PopupDialog;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renrorex.ims.R;
import com.renrorex.ims.activity.CommonWebViewActivity;
import com.renrorex.ims.activity.account.about.AboutActivity;
import com.renrorex.ims.activity.account.appversion.APPVersionActivity;
import com.renrorex.ims.activity.account.feedback.FeedbackActivity;
import com.renrorex.ims.activity.account.login.LoginActivity;
import com.renrorex.ims.activity.account.warning.WarningInfoActivity;
import com.renrorex.ims.activity.adddevice.SupportDevActivity;
import com.renrorex.ims.activity.addproject.AddProjectActivity;
import com.renrorex.ims.activity.ralvorio.DebouncedClickListener;
import com.renrorex.ims.activity.ralvorio.RemoteScanActivity;
import com.renrorex.ims.activity.homepage.HomePageActivity;
import com.renrorex.ims.activity.homepage.account.GridMenuAdapter;
import com.renrorex.ims.activity.homepage.account.WebLoginActivity;
import com.renrorex.ims.activity.homepage.project.share.SharesProjectActivity;
import com.renrorex.ims.activity.messagecenter.MessageCenterActivity;
import com.renrorex.ims.activity.tool.bridge.BridgeChooseActivity;
import com.renrorex.ims.activity.tool.poe.PoeChooseActivity;
import com.renrorex.ims.base.BasePresenterFragment;
import com.renrorex.ims.constant.ErrorCode;
import com.renrorex.ims.network.bean.AlarmLogsNum;
import com.renrorex.ims.network.bean.account.AdvertiseBean;
import com.renrorex.ims.network.bean.project.ProjectAllRule;
import com.renrorex.ims.network.bean.project.ProjectBean;
import com.renrorex.ims.network.bean.project.ProjectList;
import com.renrorex.ims.network.bean.project.ProjectListBean;
import com.renrorex.ims.network.bean.project.ProjectSortData;
import com.renrorex.ims.network.bean.project.ProjectTopBody;
import com.renrorex.ims.network.bean.project.ProjectWarningBean;
import com.renrorex.ims.network.bean.project.ShareProjectBody;
import com.renrorex.ims.network.retrofit.NetworkHelper;
import com.renrorex.ims.react.ReactExperActivity;
import com.renrorex.ims.service.wxcustomer.FloatingWindowService;
import com.renrorex.ims.widget.InputDialog;
import com.renrorex.ims.widget.ToastUtils;
import com.renrorex.ims.widget.ShareDialog;

import io.reactivex.Observable;
import io.realm.RealmChangeListener;
import io.realm.RealmResults;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.db.LocalDbManager;
import app.db.PrefsStore;

import app.ui.binding.CheckableItemBinding;
import app.ui.binding.CheckboxPanelBinding;
import app.ui.binding.HomeFragmentBinding;
import app.ui.binding.InfoCardBinding;

import app.config.AppConfig;
import connectivity.NetworkListener;
import app.lifecycle.ServiceLocator;
import log.Logger;
import receiver.NetworkChangeReceiver;
import android.transition.TransitionManager;

/**
 * Acts as the presenter's view, as the network receiver's listener, and as the Realm listener
 * passed to queryProjectsSorted, so the three callback groups below all land on this one instance.
 */
@SuppressLint({"NonConstantResourceId", "ClickableViewAccessibility"})
public class ProjectManageFragment extends BasePresenterFragment<ProjectPresenter> implements ProjectManageView, NetworkListener, RealmChangeListener<RealmResults<ProjectBean>> {

    // Inflated in onCreateView and nulled in onDestroyView; movePanel checks it for null before
    // touching the panel.
    private HomeFragmentBinding binding;
    // Index 0 always holds ProjectCreateFragment and index 1 ProjectInvitedFragment;
    // refreshFragments and onProjectsReceived cast by index, so this order must not change.
    private List<Fragment> fragments;
    // Realm results registered with this fragment as change listener; replaced in onChange, and
    // set to null on logout so the next refreshProjectList queries again.
    private List<ProjectBean> projects;
    // The batch bar, the popup menu and the filter panel are overlays that get added to and
    // removed from a container three parents above the root view.
    private CheckableItemBinding batchBinding;
    private InfoCardBinding popupMenuBinding;
    private CheckboxPanelBinding tabBinding;
    private InputDialog renameDialog;
    private PopupDialog guideDialog;
    private PopupDialog optionsDialog;
    // Overlay parameters built in setupViews: -1 is MATCH_PARENT and -2 is WRAP_CONTENT, and every
    // overlay is anchored at the top-left and placed by setX/setY.
    private WindowManager.LayoutParams bottomParams;
    private WindowManager.LayoutParams popupParams;
    private WindowManager.LayoutParams tabParams;
    private Dialog addProjectDialog;
    // Together with previouslyLoggedIn, lets onLoginStateChanged tell a fresh login or logout
    // apart from a repeat of the same state.
    private boolean loggedIn;
    private boolean userVisible = false;
    private boolean previouslyLoggedIn = false;
    // Set by onShow and onHide and returned by isShown; showNetworkTip and isOnlineMode read it.
    private boolean shown;
    private boolean listLoaded;
    private ArrayList<Object> bannerUrls;
    private Fragment currentFragment;
    private boolean resumed;
    // True while the search keyword is non-empty; passed to the child pages with each filtered
    // list.
    private boolean searching;
    private String searchKeyword = "";
    // Set when a login is detected; setUserVisibleHint consumes it to rebuild the views the next
    // time the fragment becomes visible, and onChange clears it.
    private boolean needsReload = false;
    // Filter type of the invited page: 0 shows all, 1 and 2 select the device-state filters in
    // refreshProjectList.
    private int invitedFilterType = 0;
    private WaringMessageViewPagerAdapter warningAdapter;
    // Filter type of the page currently shown, copied from createFilterType or invitedFilterType
    // whenever the page or the filter changes.
    private int currentType = 0;
    // Five-second poll of fetchCloudCode; started by startPolling and disposed in onShow, onPause,
    // onDestroyView and when the fragment becomes invisible.
    private io.reactivex.disposables.Disposable pollSubscription;
    private int createFilterType = 0;
    private NetworkChangeReceiver networkReceiver;
    private AdvertiseBean advertise;
    // Carries the delayed restoreBanner post of updateFloatWindow; recreated in onCreateView and
    // nulled in onDestroyView.
    private Handler popupHandler = new Handler(msg -> false);
    private boolean batchMode = false;
    private String dateFormat = "yyyy-MM-dd HH:mm:ss";
    // While false, movePanel ignores every delta, so the panel stays where the last slide left it.
    private boolean panelDraggable = true;
    // Set when movePanel clamps the panel to its top stop and cleared at the bottom stop;
    // onLoginStateChanged uses it to slide the panel back down on logout.
    private boolean panelAtTop = false;
    // Gates startWarningLoop, so a false value stops the ticker after the current slide.
    private boolean warningLoopEnabled = true;
    // Records whether "select all" was checked when a batch delete was confirmed; the delete
    // callbacks use it to leave batch mode.
    private boolean selectAllPending = false;
    // When batch mode is on and this is false, updateFloatWindow hides the floating views without
    // scheduling their return.
    private boolean inBatchTransition = false;
    private boolean allowTabSwitch = true;
    // Debounce flag for pull-to-refresh, reopened 500 ms after each accepted refresh.
    private boolean refreshAllowed = true;
    // Set when a drag ends (panel events 2 and 3) and cleared when settleUp or settleDown
    // finishes; while true, showTabPanel and showTopMenu do nothing.
    protected boolean isAnimating = false;
    private ProjectWarningBean warningBean;
    private List<ProjectAllRule> internalProjects;
    private final DisplayMetrics screenMetrics = new DisplayMetrics();
    // Last position reported by the ticker pager's onPageScrolled; advanceWarnings compares it
    // with the loop's end.
    private int warningIndex = 0;
    private Handler warningHandler = new Handler(msg -> false);
    // Pinned project ids from the sort data, owner list and invited list, in the order
    // sortProjects puts them at the head.
    private List<Integer> topOwnerIds;
    private List<Integer> topInvitedIds;
    // The distinct ticker messages; loopMessages is the adapter copy that repeats the first
    // message at the end so the ticker can wrap without a visible jump.
    private List<String> warningMessages = new ArrayList<>();
    private List<String> loopMessages = new ArrayList<>();
    private float popupWidth = 0;
    private float popupHeight = 0;
    // Panel direction chosen by panel events 2 (0, up) and 3 (1, down), used by event 7 when it
    // calls reloadPanel.
    private int scrollTarget = 1;
    private final int scrollDuration = 2;
    // Blocks a second screenshot share until one second after the chooser has opened.
    private boolean shareInProgress = false;
    // Running state of smoothOffset, kept between calls so successive fling steps blend into each
    // other.
    private float smoothedOffset = 0;

    // True while a slide or settle thread is running; movePanel then clamps and smooths deltas,
    // and onPanelEvent ignores finger drags.
    public boolean isFlinging = false;
    // True only while setupState runs, so that showSearchBar skips its slide animation and
    // keyboard focus on the initial setup.
    private boolean inRefresh = true;

    private Dialog shareDialog;
    // Sorts newest create_time first; see compareByCreateTime.
    Comparator<ProjectBean> projectComparator = this::compareByCreateTime;

    // Runs 300 ms after resetPanel to close the search layout; it returns early once the activity
    // is gone or finishing, because the view calls would then act on a dead screen.
    private void resetSearch(Handler handler) {
        if ((this.getActivity() == null) || (this.getActivity().isFinishing())) {
            return;
        }
        searchKeyword = "";
        // Setting the text fires SearchWatcher, so onSearchTextChanged runs once more with the
        // empty text and refilters the list.
        binding.searchInput.setText("");
        binding.layoutBanner.setVisibility(View.GONE);
        binding.layoutGrid.setVisibility(View.VISIBLE);
        // Drops any other posts still queued on the handler that resetPanel created for this
        // delay.
        handler.removeCallbacksAndMessages(null);
    }

    private void onLoginClick(View view) {
        navigateTo(LoginActivity.class);
    }

    // Clears pending ticker posts first, so overlapping requests from advanceWarnings result in a
    // single new slide.
    private void resetWarningLoop() {
        warningHandler.removeCallbacksAndMessages(null);
        startWarningLoop(binding.pagerSecondary);
    }

    private void clearShareInProgress() {
        shareInProgress = false;
    }

    // Forwarding wrapper used as the UI-thread step of slideUp; the other movePanelStep variants
    // play the same role for slideDown, settleUp and settleDown.
    private void movePanelStep(float offset) {
        movePanel(offset);
    }

    private void onGuideClick(View view) {
        showGuideDialog();
    }


    // Runs on a worker thread started by animatePanel and posts about i/0.05 positive deltas to
    // movePanel, which moves the panel up because it subtracts the delta from y. Example: i = 5
    // gives about 100 steps of 2 ms each, and the first step of 5 px becomes 6 px after
    // movePanel's fling smoothing (0.6 × 5 × 2) when the smoothed state starts at 0.
    private void slideUp(boolean drag, int i) {
        isFlinging = true;
        // With drag true the panel is unlocked before stepping; with drag false the steps only
        // move it if it is already draggable, and it is locked at the end.
        if (drag) {
            setPanelDraggable(true);
        }
        for (float f = i; f > 0; f -= 0.05) {
            try {
                Thread.sleep(2);
                float finalF = f;
                requireActivity().runOnUiThread(() -> movePanelStep(finalF));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Locks the panel where it stopped, so showSearchBar and entering batch mode keep it up
        // until resetPanel, showPanelIfHidden or leaving batch mode unlock it.
        if (!drag) {
            setPanelDraggable(false);
        }
        isFlinging = false;
    }

    // Confirm handler of the single-project delete dialog: shared projects (is_share 1) go through
    // deleteProject, and owned ones through deleteProjectByMode with their net_mode.
    private void onProjectOptionClick(ProjectBean projectBean, PopupDialog appDialog, View v) {
        switch (v.getId()) {
            case R.id.button_submit:
                if (projectBean.getIs_share() == 1) {
                    presenter.deleteProject(projectBean.getId());
                } else {
                    presenter.deleteProjectByMode(projectBean.getId(), projectBean.getNet_mode());
                }
                appDialog.dismiss();
                break;
            case R.id.button_cancel:
                appDialog.dismiss();
                break;
        }
    }

    private void movePanelStepAlt(float offset) {
        movePanel(offset);
    }

    // An empty name shows an error and leaves the dialog open; otherwise the project id is set on
    // NetworkHelper before the rename request is sent, and the keyboard and dialog are closed.
    private void onRenameConfirm(ProjectBean projectBean, String str) {
        if (TextUtils.isEmpty(str)) {
            ToastUtils.showError(R.string.projectNameError);
            renameDialog.setErrorState();
            return;
        }
        NetworkHelper networkHelper = NetworkHelper.getInstance();
        networkHelper.setProjectId(projectBean.getId());
        presenter.renameProject(projectBean.getId(), str);
        ViewUtils.hideKeyboard(requireActivity());
        renameDialog.dismiss();
    }

    // Mirror of slideUp: it steps f from -i up toward 0, so every delta is negative and the panel
    // moves down.
    private void slideDown(boolean drag, int i) {
        isFlinging = true;
        if (drag) {
            setPanelDraggable(true);
        }
        for (float f = -i; f < 0; f += 0.05) {
            try {
                Thread.sleep(2);
                float finalF = f;
                requireActivity().runOnUiThread(() -> {
                    movePanelStepAlt(finalF);
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (!drag) {
            setPanelDraggable(false);
        }
        isFlinging = false;
    }

    private void dismissRenameDialog() {
        ViewUtils.hideKeyboard(requireActivity());
        renameDialog.dismiss();
    }

    private void movePanelStepB(float offset) {
        movePanel(offset);
    }

    // Calls ViewUtils.focusInput on the search field; showSearchBar posts it 200 ms after opening
    // the search layout.
    private void hideSearchKeyboard() {
        ViewUtils.focusInput(binding.searchInput);

    }

    // Like slideUp but without touching panelDraggable; it clears isAnimating at the end, which
    // re-enables the filter panel and the popup menu.
    private void settleUp(int i) {
        isFlinging = true;
        for (float f = i; f > 0; f -= 0.05) {
            try {
                Thread.sleep(2);
                float finalF = f;
                requireActivity().runOnUiThread(() -> movePanelStepB(finalF));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        isFlinging = false;
        isAnimating = false;
    }

    // Drags the ticker by one fiftieth of its height; autoScrollWarnings calls it 50 times, so one
    // run moves exactly one page.
    private void scrollPagerStep(ViewPager2 pager) {
        if (activity != null) {
            activity.runOnUiThread(() -> {
                pager.fakeDragBy(-pager.getHeight() / 50.0f);
            });

        }
    }

    private void movePanelStepC(float offset) {
        movePanel(offset);
    }

    // Runs on a worker thread from startWarningLoop: it begins a fake drag, posts 50 steps about 3
    // ms apart, then ends the drag, so one message slides in over roughly 150 ms.
    private void autoScrollWarnings(ViewPager2 pager) {
        activity.runOnUiThread(() -> pager.beginFakeDrag());
        for (int pos = 0; pos < 50; pos++) {
            try {
                Thread.sleep(3);
                new Handler(Looper.getMainLooper()).post(() -> scrollPagerStep(pager));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        activity.runOnUiThread(() -> pager.endFakeDrag());
    }

    // Mirror of settleUp with negative deltas, settling the panel downward and clearing
    // isAnimating at the end.
    private void settleDown(int i) {
        isFlinging = true;
        for (float f = -i; f < 0; f += 0.05) {
            try {
                Thread.sleep(2);
                float finalF = f;
                requireActivity().runOnUiThread(() -> {
                    movePanelStepC(finalF);
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        isFlinging = false;
        isAnimating = false;
    }

    // Logs the ad tap under the "my_advertisements" event, then opens its target.
    private void onBannerClick(int position) {
        presenter.trackEvent("my_advertisements");
        handleAdvertiseClick(position);
    }

    // Posted from onDataRefresh so that both pages rebuild their lists on their next update,
    // whichever page is showing.
    private void refreshFragments() {
        ((ProjectCreateFragment) fragments.get(0)).markForceRefresh();
        ((ProjectInvitedFragment) fragments.get(1)).markRefresh();
    }

    // Runs on the UI thread through the post in onProjectListLoaded: it passes the new project
    // list to LocalDbManager.deleteProjects, marks both pages for refresh and refilters.
    private void onProjectsReceived(ProjectListBean bean) {
        LocalDbManager.getInstance().deleteProjects(bean.getProject_list());
        ((ProjectCreateFragment) fragments.get(0)).markForceRefresh();
        ((ProjectInvitedFragment) fragments.get(1)).markRefresh();
        refreshProjects();
    }

    private void onRefreshPanel(View view) {
        resetPanel();
    }

    // Registers at most one receiver while networkReceiver is null. On API 33 and above it uses
    // the overload with RECEIVER_NOT_EXPORTED; below that it uses the overload without flags.
    private void registerNetworkReceiver() {
        Logger.debug("registerReceiver" + networkReceiver);
        if ((networkReceiver == null) && (getActivity() != null)) {
            networkReceiver = new NetworkChangeReceiver(this);
            IntentFilter filter = new IntentFilter();
            filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
            if (Build.VERSION.SDK_INT >= 33) {
                getActivity().registerReceiver(networkReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
                return;
            }
            getActivity().registerReceiver(networkReceiver, filter);
        }
    }


    // Hands back the instances held in the list instead of building new ones, so the objects in
    // the fragments field are the pages the pager shows.
    private static class ProjectPagerAdapter extends FragmentStateAdapter {
        private final List<Fragment> fragmentList;

        public ProjectPagerAdapter(Fragment fragment, List<Fragment> list) {
            super(fragment);
            fragmentList = list;
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            return fragmentList.get(position);
        }

        @Override
        public int getItemCount() {
            return fragmentList.size();
        }
    }

    // Binds each ticker message into the banner_title view of the item layout.
    public static class WaringMessageViewPagerAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public WaringMessageViewPagerAdapter(int layoutResId, @Nullable List<String> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            helper.setText(R.id.banner_title, item);
        }
    }

    // Called on each poll tick; the presenter can be null, so the call is skipped then.
    private void onPollTick(Long aLong) throws Exception {
        if (presenter != null) {
            presenter.fetchCloudCode();
        }
    }

    // Posted 100 ms after leaving batch mode; it unlocks panel dragging only while the search
    // layout (layoutBanner) is hidden.
    private void showPanelIfHidden() {
        if (binding.layoutBanner.getVisibility() == View.GONE) {
            setPanelDraggable(true);
        }
    }

    // Confirm handler of the batch delete: it notes whether "select all" was checked, deletes
    // through the call that matches the current page, and refilters right away, before the server
    // answers.
    private void onBatchActionClick(List list, PopupDialog appDialog, View v) {
        switch (v.getId()) {
            case R.id.button_submit:
                List<ProjectBean> projectList = list;
                selectAllPending = batchBinding.checkBox.isChecked();
                if (currentFragment instanceof ProjectCreateFragment) {
                    presenter.deleteProjects(projectList);
                } else if (currentFragment instanceof ProjectInvitedFragment) {
                    presenter.deleteShareProjects(projectList);
                }
                refreshProjects();
                appDialog.dismiss();
                break;
            case R.id.button_cancel:
                appDialog.dismiss();
                break;
        }
    }

    // Mode 0 is the main search box: it watches for the two fixed commands and otherwise forwards
    // the text as the search keyword. Mode 1 truncates the text at the index that
    // ViewUtils.truncateIndex returns for a limit of 64. bindListeners only uses mode 0.
    private class SearchWatcher implements TextWatcher {
        private final ImageButton clearButton;
        private final int mode;

        SearchWatcher(ImageButton refreshLayout, int i) {
            clearButton = refreshLayout;
            mode = i;
        }

        @Override
        public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence sequence, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // The clear button is shown only while there is text to clear.
            if (clearButton != null) {
                clearButton.setVisibility(editable.toString().length() > 0 ? View.VISIBLE : View.GONE);
            }
            int m = mode;
            String openWormHole = "open wormhole";
            String closeWormHole = "close wormhole";
            switch (m) {
                case 0:
                    // Typing these commands into the search box switches the wormhole mode
                    if (editable.toString().equals(openWormHole)) {
                        ToastUtils.showToast("已开启");
                        NetworkHelper networkHelper = NetworkHelper.getInstance();
                        networkHelper.setWormholeEnabled(true);
                    } else if (editable.toString().equals(closeWormHole)) {
                        ToastUtils.showToast("已关闭");
                        NetworkHelper networkHelper = NetworkHelper.getInstance();
                        networkHelper.setWormholeEnabled(false);
                    } else {
                        // Any other text, including the empty string, becomes the search keyword.
                        onSearchTextChanged(editable);
                    }
                    break;
                case 1:
                    editable.delete(ViewUtils.truncateIndex(64, editable.toString()), editable.length());
                    break;
            }

        }
    }

    // Positions follow the order of the names in onLoginStateChanged: 0 upgrade, 1 feedback, 2
    // about, 3 website, 4 share.
    private void onGridItemClick(AdapterView parent, View view, int position, long id) {
        switch (position) {
            case 0:
                presenter.trackEvent("my_push_update");
                navigateTo(APPVersionActivity.class);
                break;
            case 1:
                presenter.trackEvent("my_feedback");
                navigateTo(FeedbackActivity.class);
                break;
            case 2:
                presenter.trackEvent("my_about_us");
                navigateTo(AboutActivity.class);
                break;
            case 3:
                Bundle bundle = new Bundle();
                // Opens the help page in the in-app web view, with its title bar turned off
                // through showTitleExtra.
                bundle.putString("webViewUrl", AppConfig.baseUrl + "/help-app/#/main?region=en-US");
                bundle.putBoolean(CommonWebViewActivity.showTitleExtra, false);
                Intent intent = new Intent(this.getContext(), CommonWebViewActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case 4:
                // Screenshots cardPanel once per share; shareInProgress holds later taps off until
                // clearShareInProgress runs.
                if (!shareInProgress) {
                    shareInProgress = true;
                    Bitmap capturedImage = ScreenshotUtil.captureViewCompressed(binding.cardPanel);
                    shareBitmap(capturedImage);
                }
                break;
        }
    }

    private void shareBitmap(Bitmap image) {
        String title = "shareapp_en";

        File imgFilePath = ViewUtils.saveBitmapToFile(image);
        if (imgFilePath != null) {
            if (imgFilePath.exists()) {
                Intent share = new Intent();
                share.setAction(android.content.Intent.ACTION_SEND);
                share.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                share.setType("image/*");

                // Add the URI to the Intent.
                share.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(
                        context,
                        context.getPackageName() + ".fileprovider",
                        imgFilePath));

                activity.startActivity(Intent.createChooser(share, title));
                // Clears the share guard one second after the chooser is started.
                new Handler(msg -> false).postDelayed(this::clearShareInProgress, 1000);
            }
        }
    }

    // The row and its label both route through performClick on the checkbox, so every tap toggles
    // the box and runs onSelectAllToggle.
    private void onSelectAllButtonClick(View view) {
        batchBinding.checkBox.performClick();
    }

    private void onSelectAllLabelClick(View view) {
        batchBinding.checkBox.performClick();
    }

    private void onSelectAllToggle(View view) {
        syncSelectAll();
    }

    // Builds a "label: name" message and colours everything after the first colon. Example: for
    // "Project: Home" the colon is at index 7, so indexes 8 to 13 are coloured, which is the space
    // and the name.
    private void showDeleteDialog(ProjectBean bean) {
        ViewUtils.hideKeyboard(this.getActivity());

        View inflate = LayoutInflater.from(this.getContext()).inflate(R.layout.dialog_content_view, null);
        ((TextView) inflate.findViewById(R.id.dialog_title)).setText(getString(R.string.deleteProjectConfirm));

        TextView name = inflate.findViewById(R.id.dialog_message);
        name.setGravity(Gravity.CENTER);
        String projectName= getString(R.string.projectNameTwo) + ": " + bean.getProject_name();
        SpannableString spannableString = new SpannableString(projectName);
        int startIndex = projectName.indexOf(':');
        int endIndex = projectName.length();
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorTwo)),
                startIndex + 1, endIndex, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        name.setText(spannableString);

        Button button_submit = inflate.findViewById(R.id.button_submit);
        button_submit.setText(R.string.delete);

        Button button_cancel = inflate.findViewById(R.id.button_cancel);
        button_cancel.setText(R.string.cancel);

        // Kept in optionsDialog so dismissDialogs can close it.
        DialogClickListener dialogClickListener = (appDialog, v) -> onProjectOptionClick(bean, appDialog, v);
        optionsDialog = PopupDialog.newDialog(requireContext()).setContentHolder(new DialogCustomView(inflate)).setCancelable(true).setGravity(Gravity.CENTER)
                .setMargin(0, 0, 0, 0)
                .setContentBackgroundResource(R.drawable.bg_full_white_16)
                .setOnClickListener(dialogClickListener)
                .create();
        optionsDialog.show();
    }

    private void onBatchCancelClick(View view) {
        toggleBatchMode();
    }

    // Does nothing while a rename dialog is already open; otherwise it builds a new one, prefilled
    // with the current name and limited to 64 characters and the shared name filter.
    private void showRenameDialog(ProjectBean bean) {
        if (renameDialog != null) {
            if (renameDialog.isShowing()) {
                return;
            }
        }
        renameDialog = new InputDialog(requireContext());
        renameDialog.setTitle(R.string.rename);
        String title = bean.getProject_name();
        String representationText = getString(R.string.rename_label);

        renameDialog.setInputTextAndFilters(representationText, title, new InputFilter[]{
                new LengthInputFilter(64),
                ViewUtils.createNameFilter()
        });

        renameDialog.setYesClickListener(name -> onRenameConfirm(bean, name));
        renameDialog.setNoClickListener(() -> dismissRenameDialog());
        renameDialog.show();
    }


    private void onBatchDeleteClick(View view) {
        showBatchDialog();
    }

    // Opens the filter panel for the current page. It is skipped in batch mode and during panel
    // animation. The boxes map first to type 0, third to type 1 and second to type 2, preloaded
    // from that page's saved type, and the page's arrow turns blue until resetTabPanel restores
    // it.
    private void showTabPanel() {

        if (batchMode || isAnimating) {
            return;
        }
        if (currentFragment instanceof ProjectCreateFragment) {
            tabBinding.firstCheckBox.setChecked(createFilterType == 0);
            tabBinding.thirdCheckBox.setChecked(createFilterType == 1);
            tabBinding.secondCheckBox.setChecked(createFilterType == 2);
            binding.iconTenth.setImageResource(R.drawable.ic_arrow_down_blue_24dp);
        } else if (currentFragment instanceof ProjectInvitedFragment) {
            tabBinding.firstCheckBox.setChecked(invitedFilterType == 0);
            tabBinding.thirdCheckBox.setChecked(invitedFilterType == 1);
            tabBinding.secondCheckBox.setChecked(invitedFilterType == 2);
            binding.iconEleventh.setImageResource(R.drawable.ic_arrow_down_blue_24dp);
        }

        tabBinding.firstText.setTextColor(getResources().getColor(tabBinding.firstCheckBox.isChecked() ? R.color.colorTwo : R.color.colorFour));
        tabBinding.thirdText.setTextColor(getResources().getColor(tabBinding.thirdCheckBox.isChecked() ? R.color.colorTwo : R.color.colorFour));
        tabBinding.secondText.setTextColor(getResources().getColor(tabBinding.secondCheckBox.isChecked() ? R.color.colorTwo : R.color.colorFour));

        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) tabBinding.firstLayout.getLayoutParams();
        // Reaches three parents up from the root for the container that holds every overlay;
        // nothing is attached if that parent is missing.
        ViewGroup group = (ViewGroup) binding.getRoot().getParent().getParent().getParent();
        if (group != null) {
            // Puts the panel's top at the event panel's y plus the search bar height plus 88 dp,
            // which is just under the tab titles.
            layoutParams.setMargins(0,
                    (int) binding.eventLayout.getY() + binding.layoutSearch.getMeasuredHeight() + ViewUtils.dpToPx(requireContext(), 88),
                    0,
                    0);
            tabBinding.firstLayout.setLayoutParams(layoutParams);
            // Removes the panel from the container before re-adding it, so repeated opens don't
            // attach it twice.
            if (((ViewGroup) tabBinding.getRoot().getParent()) != null) {
                group.removeView(tabBinding.getRoot());
            }
            group.addView(tabBinding.getRoot(), tabParams);
        }
        // Refilters with the stored filter type so the list matches the ticked box.
        refreshProjects();
    }

    // Raises the batch bar above sibling overlays when it is tapped.
    private void onPanelClick(View view) {
        batchBinding.getRoot().bringToFront();
    }

    private void onWarningClick(View view) {
        presenter.trackEvent("msg_alarm");
        navigateTo(WarningInfoActivity.class);
    }

    // Tapping the scrim closes the popup menu.
    private void onScrimClick(View view) {
        hideTopMenu();
    }

    // Builds the add-project bottom sheet. Three highlighted text blocks lead to the
    // device-support, add-project and remote-scan screens, and a debounced button opens the web
    // login. The sheet is kept in addProjectDialog so dismissDialogs can close it.
    private void showAddMenu() {
        addProjectDialog = CommonUtilsKt.createBottomDialog(requireContext(), new Function1<Dialog, View>() {
            @Override
            public View invoke(Dialog appDialog) {
                View inflate = LayoutInflater.from(ProjectManageFragment.this.requireContext()).inflate(R.layout.layout_add_project_view, null, false);

                HighlightTextBuilder highlightTextBuilder = new HighlightTextBuilder(ProjectManageFragment.this.requireContext(), false, R.color.colorMisc);
                // The second line, scanTitle3 followed by ">", is also the clickable target in the
                // remote_desc block below.
                String replyText = getString(R.string.replyLabe) + "\n" + getString(R.string.scanTitle3) + ">";
                highlightTextBuilder.clickTargets(getString(R.string.remote_query_desc), getString(R.string.replyLabe2))
                        .applyTo(inflate.findViewById(R.id.remote_query_desc), false);

                HighlightTextBuilder highlightTextBuilder2 = new HighlightTextBuilder(ProjectManageFragment.this.requireContext(), false, R.color.colorSix);
                String other = getString(R.string.scanTitle3) + ">";
                highlightTextBuilder2.clickTargets(replyText, other)
                        .applyTo(inflate.findViewById(R.id.remote_desc), true).setListener(new HighlightTextBuilder.TextClickListener() {
                    @Override
                    public void onClickText(int index) {
                        Bundle bundle = new Bundle();
                        // Opens the device-support list with lightManager 1 and into set to true.
                        bundle.putInt("lightManager", 1);
                        bundle.putBoolean("into", true);
                        ProjectManageFragment.this.navigateTo(SupportDevActivity.class, bundle);
                    }
                });

                HighlightTextBuilder highlightTextBuilder3 = new HighlightTextBuilder(ProjectManageFragment.this.requireContext(), false, R.color.colorSix);
                highlightTextBuilder3.clickTargets(getString(R.string.createProjectDescription), getString(R.string.createProject) + ">")
                        .applyTo(inflate.findViewById(R.id.create_desc), true).setListener(new HighlightTextBuilder.TextClickListener() {
                    @Override
                    public void onClickText(int index) {
                        ProjectManageFragment.this.navigateTo(AddProjectActivity.class);
                    }
                });

                inflate.findViewById(R.id.cloud_scan_close).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("into", true);
                        ProjectManageFragment.this.navigateTo(RemoteScanActivity.class, bundle);
                        appDialog.dismiss();
                    }
                });

                inflate.findViewById(R.id.to_add_project).setOnClickListener(new DebouncedClickListener() {
                    @Override
                    public void onSafeClick(View view) {
                        ProjectManageFragment.this.navigateTo(WebLoginActivity.class);
                        appDialog.dismiss();
                    }
                });
                return inflate;
            }
        });
        addProjectDialog.show();
    }

    private void onAddClick(View view) {
        showAddMenu();
    }

    private void onAddProjectClick(View view) {
        navigateTo(AddProjectActivity.class);
    }

    private void onBatchButtonClick(View view) {
        toggleBatchMode();
    }

    // Opens the search layout unless batch mode is on. It first clears any selection on the
    // current page, then animates layoutMenu to 12 dp from the parent's start, which is the
    // constraint resetPanel later clears.
    private void showSearchBar() {
        if (batchMode) {
            return;
        }
        if (currentFragment instanceof ProjectCreateFragment) {
            ((ProjectCreateFragment) currentFragment).clearSelected();
        } else if (currentFragment instanceof ProjectInvitedFragment) {
            ((ProjectInvitedFragment) currentFragment).clearSelection();
        }
        binding.layoutBanner.setVisibility(View.VISIBLE);
        // With layoutBanner just made visible, layoutGrid ends up INVISIBLE, so it keeps its space
        // in the layout.
        binding.layoutGrid.setVisibility(binding.layoutBanner.getVisibility() == View.GONE ? View.VISIBLE : View.INVISIBLE);

        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(binding.layoutBanner);
        constraintSet.connect(binding.layoutMenu.getId(), ConstraintSet.START,
                ConstraintSet.PARENT_ID, ConstraintSet.START, ViewUtils.dpToPx(requireContext(), 12));

        TransitionManager.beginDelayedTransition(binding.layoutBanner);
        constraintSet.applyTo(binding.layoutBanner);

        // Skipped during setupState (inRefresh true): the panel slide up and the delayed keyboard
        // focus only run for user-opened searches.
        if (!inRefresh) {
            animatePanel(0, false);
        }
        if (!inRefresh) {
            new Handler(msg -> false).postDelayed(this::hideSearchKeyboard, 200);
        }
    }

    // Takes the current page's selected projects at the moment the dialog opens, and passes that
    // list to the confirm handler.
    private void showBatchDialog() {
        List<ProjectBean> projectList = new ArrayList<>();
        if (currentFragment instanceof ProjectCreateFragment) {
            projectList = ((ProjectCreateFragment) currentFragment).getSelectedProjects();
        } else if (currentFragment instanceof ProjectInvitedFragment) {
            projectList = ((ProjectInvitedFragment) currentFragment).getSelectedProjects();
        }

        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.dialog_content_view, null);
        ((TextView) inflate.findViewById(R.id.dialog_title)).setText(getString(R.string.deleteProjectConfirm));

        TextView name = inflate.findViewById(R.id.dialog_message);
        name.setGravity(Gravity.CENTER);
        name.setText(getString(R.string.tool_trap_reset_confirm));

        Button button_submit = inflate.findViewById(R.id.button_submit);
        button_submit.setText(R.string.delete);

        Button button_cancel = inflate.findViewById(R.id.button_cancel);
        button_cancel.setText(R.string.cancel);

        List<ProjectBean> finalProjectList = projectList;
        PopupDialog.newDialog(requireContext()).setContentHolder(new DialogCustomView(inflate)).setCancelable(true).setGravity(Gravity.CENTER)
                .setMargin(0, 0, 0, 0)
                .setContentBackgroundResource(R.drawable.bg_full_white_16)
                .setOnClickListener((appDialog, v) -> onBatchActionClick(finalProjectList, appDialog, v))
                .create()
                .show();
    }

    // Returning true consumes the touch, so the scrim's click listener never fires; both paths
    // close the popup.
    private boolean onScrimTouch(View view, MotionEvent motionEvent) {
        hideTopMenu();
        return true;
    }

    // Starts one slide thread, unless a fake drag is already in progress, so two threads never
    // drive the ticker at once; warningLoopEnabled false stops the loop.
    private void startWarningLoop(ViewPager2 pager) {
        if (!pager.isFakeDragging()) {
            if (warningLoopEnabled) {
                new Thread(() -> {
                    autoScrollWarnings(pager);

                }).start();
            }
        }
    }

    private void allowRefresh() {
        refreshAllowed = true;
    }

    // Accepts at most one pull every 500 ms: it reloads through presenter.onResume, refilters the
    // current page, and closes the refresh header after 2000 ms. Example: a second pull 300 ms
    // after the first is ignored.
    private void onRefresh(RefreshLayout refreshLayout) {
        if (refreshAllowed) {
            refreshAllowed = false;
            presenter.onResume();
            updateTabStyle(currentFragment instanceof ProjectCreateFragment ? 0 : 1);
            binding.refreshLayout.finishRefresh(2000);
            new Handler(msg -> false).postDelayed(this::allowRefresh, 500);
        }
    }

    // Unregisters only when a receiver is held, and clears the field so registerNetworkReceiver
    // can register again.
    private void unregisterNetworkReceiver() {
        Logger.debug("unregisterReceiver");
        if ((networkReceiver != null) && (getActivity() != null)) {
            getActivity().unregisterReceiver(networkReceiver);
            networkReceiver = null;
        }
    }

    private void onExperienceClick(View view) {
        navigateTo(ReactExperActivity.class);
    }

    // Gesture callback of the event panel. State 1 moves the panel by the negated velocity unless
    // a slide thread is running. States 2 and 3 mark the drag end and choose up (0) or down (1).
    // State 7 settles toward that choice. Other states are ignored, and null stands for the Kotlin
    // Unit result.
    private Unit onPanelEvent(Integer state, Float translationY, Float velocityY, Boolean fling) {
        switch (state) {
            case 1:
                if (!isFlinging) {
                    movePanel(-velocityY);
                }
                break;
            case 2:
                isAnimating = true;
                scrollTarget = 0;
                break;
            case 3:
                isAnimating = true;
                scrollTarget = 1;
                break;
            case 7:
                if (!isFlinging) {
                    reloadPanel(scrollTarget);
                }
                break;
        }
        return null;
    }

    // The ticker list holds the messages plus a copy of the first, for example A,B,C,A. On
    // reaching the last real message (index 2 here), the list is rebuilt from warningMessages,
    // which takes in new alarms. On reaching the copy (index 3), it jumps to item 0 without
    // animation. Either way the next slide is queued for 2 s later.
    private void advanceWarnings() {
        if (warningIndex == loopMessages.size() - 2) {
            if (!binding.pagerSecondary.isFakeDragging()) {
                loopMessages.clear();
                loopMessages.addAll(warningMessages);
                if (warningMessages.size() >= 2) {
                    loopMessages.add(warningMessages.get(0));
                }
                warningAdapter.setNewData(loopMessages);
            }
        }
        if (warningIndex == loopMessages.size() - 1) {
            if (!binding.pagerSecondary.isFakeDragging()) {
                binding.pagerSecondary.setCurrentItem(0, false);
            }
        }
        if (warningHandler != null) {
            // The pager's onPageScrolled queues this for every scroll frame; the first
            // resetWarningLoop to run clears the others, so one slide follows about 2 s after the
            // earliest request.
            warningHandler.postDelayed(this::resetWarningLoop, 2000);
        }
    }

    private void onHelpClick(View view) {
        Bundle bundle = new Bundle();
        bundle.putString("webViewUrl", AppConfig.baseUrl + "/help-app/#/main?region=en-US");
        bundle.putBoolean(CommonWebViewActivity.showTitleExtra, false);
        Intent intent = new Intent(this.getContext(), CommonWebViewActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    // Tapping the invited tab title while already on that page acts as its dropdown arrow (if tab
    // switching is allowed); on the created page it switches to the invited page unless batch mode
    // is on.
    private void onNextTabClick(View view) {
        if (currentFragment instanceof ProjectInvitedFragment) {
            if (allowTabSwitch) {
                binding.iconEleventh.performClick();
            }
        } else if (!batchMode) {
            binding.pagerMain.setCurrentItem(1);
        }
    }

    // The count (size) covers every project of the given ownership, ignoring the filter and the
    // search. The list applies both: type 1 keeps projects with devices, none offline and warnNum
    // 0; type 2 drops projects with devices, none offline and warnNum 0 or less; any other type
    // keeps all. Matching is a case-insensitive substring of the name. Example: 3 devices, 0
    // offline, 2 warnings fall under type 2 only.
    private void refreshProjectList(int type, String query, int ownership) {
        List<ProjectBean> filteredProjects = new ArrayList<>();
        // Queries lazily after a logout nulled the list, and registers this fragment as the change
        // listener again.
        if (projects == null) {
            projects = LocalDbManager.getInstance().queryProjectsSorted(this);
        }
        int size = 0;
        // Projects 500000 and 600000 are left out of both the list and the count
        if (projects.size() > 0) {
            switch (type) {
                default:
                    for (ProjectBean project : projects) {
                        if (project.getIs_share() == ownership) {
                            int id = project.getId();
                            if ((id != 500000) && (id != 600000)) {
                                size++;
                            }
                            if (TextUtils.isEmpty(query)) {
                                id = project.getId();
                                if ((id != 500000) && (id != 600000)) {
                                    filteredProjects.add(project);
                                }
                            } else if (project.getProject_name().toLowerCase().contains(query.toLowerCase())) {
                                id = project.getId();
                                if ((id != 500000) && (id != 600000)) {
                                    filteredProjects.add(project);
                                }
                            }
                        }
                    }
                    break;
                case 1:
                    for (ProjectBean project : projects) {
                        if (project.getIs_share() == ownership) {
                            int id = project.getId();
                            if ((id != 500000) && (id != 600000)) {
                                size++;
                            }
                            if ((project.getTotal_dev() != 0) && (project.getOffline_dev() == 0) && (project.getWarnNum() == 0)) {
                                if (TextUtils.isEmpty(query)) {
                                    id = project.getId();
                                    if ((id != 500000) && (id != 600000)) {
                                        filteredProjects.add(project);
                                    }
                                } else if (project.getProject_name().toLowerCase().contains(query.toLowerCase())) {
                                    id = project.getId();
                                    if ((id != 500000) && (id != 600000)) {
                                        filteredProjects.add(project);
                                    }
                                }
                            }
                        }
                    }
                    break;
                case 2:
                    for (ProjectBean project : projects) {
                        if (project.getIs_share() == ownership) {
                            int id = project.getId();
                            if ((id != 500000) && (id != 600000)) {
                                size++;
                            }
                            if ((project.getTotal_dev() != 0) && (project.getOffline_dev() == 0) && (project.getWarnNum() <= 0)) {
                                continue;
                            }
                            if (TextUtils.isEmpty(query)) {
                                id = project.getId();
                                if ((id != 500000) && (id != 600000)) {
                                    filteredProjects.add(project);
                                }
                            } else if (project.getProject_name().toLowerCase().contains(query.toLowerCase())) {
                                id = project.getId();
                                if ((id != 500000) && (id != 600000)) {
                                    filteredProjects.add(project);
                                }
                            }
                        }
                    }
                    break;
            }

        }
        // Callers derive ownership from currentFragment, so the cast always matches the page that
        // is showing.
        if (ownership == 0) {
            ProjectCreateFragment projectCreateFragment = (ProjectCreateFragment) currentFragment;
            if (projectCreateFragment != null) {
                projectCreateFragment.updateProjects(searching, size, filteredProjects);
            }
        } else if (ownership == 1) {
            ProjectInvitedFragment projectInvitedFragment = (ProjectInvitedFragment) currentFragment;
            if (projectInvitedFragment != null) {
                projectInvitedFragment.updateList(searching, size, filteredProjects);
            }
        }
    }

    private void onPrevTabClick(View view) {
        if (currentFragment instanceof ProjectCreateFragment) {
            if (allowTabSwitch) {
                binding.iconTenth.performClick();
            }
        } else if (!batchMode) {
            binding.pagerMain.setCurrentItem(0);
        }
    }

    // Exponential smoothing of the drag offset
    private float smoothOffset(float offset, float factor) {
        // Example: factor 0.6, previous 10 and offset 20 give 0.6 × 20 + 0.4 × 10 = 16.
        smoothedOffset = factor * offset + (1.0f - factor) * smoothedOffset;
        return smoothedOffset;
    }

    private void onMessageClick(View view) {
        navigateTo(MessageCenterActivity.class);
    }

    // Opens customer service through the floating window service, if the ServiceLocator has one
    // registered.
    private void onServiceClick(View view) {
        presenter.trackEvent("customer_service");
        FloatingWindowService floatingWindowService = (FloatingWindowService) ServiceLocator.Companion.getService(FloatingWindowService.class.getName());
        if (floatingWindowService != null) {
            floatingWindowService.openCustomerService();
        }
    }

    private void onSearchClick(View view) {
        showSearchBar();
    }

    // Settles the panel down, but only on the created page.
    private void reopenPanel() {
        if (currentFragment instanceof ProjectCreateFragment) {
            reloadPanel(1);
        }
    }

    // Settles down now and again 200 ms later, once setupState has had its 400 ms delay; only on
    // the created page.
    private void reopenPanelDelayed() {
        if (currentFragment instanceof ProjectCreateFragment) {
            reloadPanel(1);
            new Handler(msg -> false).postDelayed(this::reopenPanel, 200);
        }
    }

    // Reads tabBinding and batchBinding, so it must run after setupViews.
    private void bindListeners() {
        binding.backButton.setOnClickListener(this::onAddProjectClick);
        binding.layoutItemFive.setOnClickListener(this::onAddClick);
        binding.layoutItemTwo.setOnClickListener(this::onHelpClick);
        binding.textFifth.setOnClickListener(this::onNextTabClick);
        binding.textSecond.setOnClickListener(this::onPrevTabClick);
        binding.layoutItemFour.setOnClickListener(this::onMessageClick);
        binding.iconSecond.setVisibility(View.GONE);
        // The icon is hidden, but it still gets its handler.
        binding.iconSecond.setOnClickListener(this::onServiceClick);
        binding.iconEighth.setOnClickListener(this::onSearchClick);
        binding.iconNinth.setOnClickListener(this::onRefreshPanel);

        // Mode 0 adds the command check and the live search; the regex name filter is added on top
        // of the field.
        binding.searchInput.addTextChangedListener(new SearchWatcher(binding.actionButton, 0));
        binding.actionButton.setOnClickListener(this::clearSearchText);
        RegexInputFilter.addFilters(binding.searchInput, ViewUtils.createNameFilter());
        binding.layoutItemSix.setOnClickListener(this::onSignInClick);

        binding.pagerMain.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            // A page switch restyles the titles, which also sets currentFragment and refilters,
            // brings the floating window back and hides the keyboard.
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                updateTabStyle(position);
                FloatingWindowService floatingWindowService = (FloatingWindowService) ServiceLocator.Companion.getService(FloatingWindowService.class.getName());
                if (floatingWindowService != null) {
                    floatingWindowService.showFloatWindow();
                }
                ViewUtils.hideKeyboard(ProjectManageFragment.this.getActivity());
            }
        });

        binding.pagerSecondary.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Records the ticker position and posts advanceWarnings, which decides whether the
                // loop wraps.
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                warningIndex = position;
                new Handler(msg -> false).post(this::advance);
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
            }

            private void advance() {
                advanceWarnings();
            }
        });
        binding.iconTenth.setOnClickListener(this::onCreateTabClick);
        binding.iconEleventh.setOnClickListener(this::onInvitedTabClick);

        tabBinding.thirdLayout.setOnClickListener(this::onTabPanelTopClick);
        tabBinding.secondLayout.setOnClickListener(this::onTabPanelBottomClick);
        tabBinding.fourthLayout.setOnClickListener(this::onTabAllClick);
        tabBinding.fifthLayout.setOnClickListener(this::onTabMineClick);
        tabBinding.sixthLayout.setOnClickListener(this::onTabThirdClick);

        binding.textSeventh.setOnClickListener(this::onBatchButtonClick);
        batchBinding.constraintLayout.setOnClickListener(this::onSelectAllButtonClick);
        batchBinding.textView.setOnClickListener(this::onSelectAllLabelClick);
        batchBinding.checkBox.setOnClickListener(this::onSelectAllToggle);
        batchBinding.button.setOnClickListener(this::onBatchCancelClick);
        batchBinding.button2.setOnClickListener(this::onBatchDeleteClick);
        batchBinding.getRoot().setOnClickListener(this::onPanelClick);

        // An empty listener makes the panel clickable, so taps on its bare area are consumed there
        // instead of reaching views behind it.
        binding.eventLayout.setOnClickListener(view -> {
        });

        binding.layoutEmpty.setOnClickListener(this::onWarningClick);
        binding.layoutHeader.setOnClickListener(this::onScrimClick);
        binding.layoutHeader.setOnTouchListener(this::onScrimTouch);
        binding.refreshLayout.setEnableLoadMore(false);
        binding.refreshLayout.setOnRefreshListener(this::onRefresh);
        binding.layoutItemOne.setOnClickListener(this::onExperienceClick);

        binding.eventLayout.setHandledVertical(false);
        binding.eventLayout.setOnHandleEventListener(this::onPanelEvent);

    }

    // Sorts newer create_time first: it returns 1 when the first time is earlier. If either time
    // is empty, or both parse to the same instant, it returns 0, and the stable sort keeps those
    // items in their existing order.
    private int compareByCreateTime(ProjectBean o, ProjectBean o2) {
        if (!TextUtils.isEmpty(o.getCreate_time()) && !TextUtils.isEmpty(o2.getCreate_time())) {
            long time1 = ViewUtils.parseDate(o.getCreate_time(), dateFormat).getTime();
            long time2 = ViewUtils.parseDate(o2.getCreate_time(), dateFormat).getTime();
            if (time1 != time2) {
                return time1 < time2 ? 1 : -1;
            }
        }
        return 0;
    }

    // During loadData, onLoginStateChanged has already set previouslyLoggedIn to loggedIn, so the
    // branch runs exactly when the user is logged in. It opens the search layout without
    // animation, schedules the double settle-down, then resetPanel runs.
    private void setupState() {
        inRefresh = true;
        if (loggedIn && previouslyLoggedIn) {
            showSearchBar();
            new Handler(msg -> false).postDelayed(this::reopenPanelDelayed, 400);
        }
        inRefresh = false;
        resetPanel();
    }

    // Posted 200 ms by updateFloatWindow to bring back the floating window and the back button.
    private void restoreBanner(FloatingWindowService floatingWindowService) {
        if (floatingWindowService != null) {
            floatingWindowService.showFloatWindow();
        }
        binding.backButton.setVisibility(View.VISIBLE);
    }

    // Rebuilds both child pages and resets every filter type to 0, so it restarts the page state.
    // It also seeds the ticker with the no-alarm message and inflates the three overlays with
    // their layout parameters.
    private void setupViews() {
        binding.textSecond.setText(getString(R.string.allProject));
        binding.textFifth.setText(getString(R.string.myProject));
        currentType = createFilterType = invitedFilterType = 0;

        fragments = new ArrayList<>();
        fragments.add(new ProjectCreateFragment());
        fragments.add(new ProjectInvitedFragment());
        binding.pagerMain.setAdapter(new ProjectPagerAdapter(this, fragments));
        // A limit equal to the page count keeps both pages alive, so their instances stay usable
        // for the casts elsewhere.
        binding.pagerMain.setOffscreenPageLimit(fragments.size());

        currentFragment = fragments.get(0);
        updateTabStyle(0);

        warningMessages = new ArrayList<>();
        warningMessages.add(getString(R.string.no_alarm));
        loopMessages = new ArrayList<>();
        warningAdapter = new WaringMessageViewPagerAdapter(R.layout.item_top_bar_warning, warningMessages);
        binding.pagerSecondary.setAdapter(warningAdapter);
        binding.pagerSecondary.setOffscreenPageLimit(5);

        batchBinding = CheckableItemBinding.inflate(requireActivity().getLayoutInflater());

        bottomParams = new WindowManager.LayoutParams();
        bottomParams.gravity = Gravity.START | Gravity.TOP;
        bottomParams.width = -1;
        bottomParams.height = -2;

        // Integer.MAX_VALUE / 2 = 1073741823 = 2^30 − 1, the largest size a MeasureSpec holds;
        // only the measured heights are used afterwards.
        int widthLimitedSpec = View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE / 2, View.MeasureSpec.EXACTLY);
        int heightLimitedSpec = View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE / 2, View.MeasureSpec.AT_MOST);
        requireActivity().getWindowManager().getDefaultDisplay().getRealMetrics(screenMetrics);
        batchBinding.getRoot().measure(widthLimitedSpec, heightLimitedSpec);
        batchBinding.getRoot().setX(0);
        // Parks the batch bar at the bottom of the full screen; toggleBatchMode recomputes y from
        // the visible content area before attaching it.
        batchBinding.getRoot().setY((float) (screenMetrics.heightPixels - batchBinding.getRoot().getMeasuredHeight()));

        popupMenuBinding = InfoCardBinding.inflate(requireActivity().getLayoutInflater());

        popupParams = new WindowManager.LayoutParams();
        popupParams.gravity = Gravity.START | Gravity.TOP;
        popupParams.width = -2;
        popupParams.height = -2;

        popupMenuBinding.getRoot().measure(widthLimitedSpec, heightLimitedSpec);
        popupMenuBinding.getRoot().setX(0);
        popupMenuBinding.getRoot().setY(0);
        // Measures the search bar now, because showTabPanel reads its measured height to place the
        // filter panel.
        binding.layoutSearch.measure(widthLimitedSpec, heightLimitedSpec);

        tabBinding = CheckboxPanelBinding.inflate(requireActivity().getLayoutInflater());

        tabParams = new WindowManager.LayoutParams();
        tabParams.gravity = Gravity.START | Gravity.TOP;
        tabParams.width = -1;
        tabParams.height = -1;
        tabBinding.getRoot().setX(0);
        tabBinding.getRoot().setY(0);
        binding.layoutGrid.bringToFront();
        binding.backButton.bringToFront();
        binding.layoutBanner.bringToFront();
        binding.textNinth.setText("");
    }

    // Refilters the current page and stops the poll; onHide starts the poll again, so the poll
    // runs only while the shown flag is false.
    @Override
    public void onShow() {
        shown = true;
        refreshProjectList(currentType, searchKeyword, currentFragment instanceof ProjectCreateFragment ? 0 : 1);
        RxUtils.dispose(pollSubscription);
    }

    // Sums every value of the resp map, with null or empty counting as 0, and hands the total to
    // the home activity's badge.
    @Override
    public void showAlarmOverview(AlarmLogsNum alarmLogsNum) {
        HomePageActivity homePageActivity = (HomePageActivity) getActivity();
        if (homePageActivity != null) {
            int onlineCount = 0;
            if (alarmLogsNum.getResp() != null) {
                if (!alarmLogsNum.getResp().isEmpty()) {
                    ArrayList<Integer> onLine_dev = new ArrayList<>(alarmLogsNum.getResp().values());
                    for (int onLine : onLine_dev) {
                        onlineCount += onLine;
                    }
                }
            }
            homePageActivity.setAlarmCount(onlineCount);
            homePageActivity.refreshBadge();
        }
    }

    @Override
    public void onProjectListLoaded(ProjectListBean projectListBean) {
        dismissLoadingDialog2();
        // Posted to the root view, so the database update and refilter run on the UI thread after
        // the current frame.
        binding.getRoot().post(() -> onProjectsReceived(projectListBean));
    }

    // Stores the project rules and the pinned lists on the app object, and keeps the pinned ids
    // for sortProjects.
    @Override
    public void onSortDataLoaded(ProjectSortData data) {
        internalProjects = data.getProjectInternal();
        app.setProjectRules(internalProjects);
        ProjectList topProjects = data.getProjectTop();
        app.projectList = topProjects;
        topOwnerIds = topProjects.getOwner();
        topInvitedIds = topProjects.getInvited();
    }

    @Override
    public void onDataRefresh() {
        // Posted to the root view so the page casts run on the UI thread; the cloud code check
        // follows right away.
        binding.getRoot().post(this::refreshFragments);
        if (presenter != null) {
            presenter.fetchCloudCode();
        }
    }


    private void onSignInClick(View view) {
        navigateTo(LoginActivity.class);
    }

    // The arrow on the created tab only opens the filter panel while that page is current.
    private void onCreateTabClick(View view) {
        if (currentFragment instanceof ProjectCreateFragment) {
            showTabPanel();
        }
    }

    // Both outer areas of the filter panel close it without changing the filter.
    private void onTabPanelTopClick(View view) {
        resetTabPanel();
    }

    private void onTabPanelBottomClick(View view) {
        resetTabPanel();
    }

    private void onTabAllClick(View view) {
        onFilterSelected(0);
    }

    private void onTabMineClick(View view) {
        onFilterSelected(1);
    }

    private void onTabThirdClick(View view) {
        onFilterSelected(2);
    }

    // Applies the chosen filter to the current page, records it through onTabStatusChanged, ticks
    // the matching box (first 0, third 1, second 2), recolours the labels and closes the panel.
    private void onFilterSelected(int type) {
        if (currentFragment instanceof ProjectCreateFragment) {
            ProjectCreateFragment createFragment = (ProjectCreateFragment) currentFragment;
            createFragment.setFilterType(type);
            createFragment.setFilterActive(type != 0);
            createFragment.markForceRefresh();
            onTabStatusChanged(type);
        } else if (currentFragment instanceof ProjectInvitedFragment) {
            ProjectInvitedFragment invitedFragment = (ProjectInvitedFragment) currentFragment;
            invitedFragment.setEmptyMode(type);
            invitedFragment.setFiltering(type != 0);
            invitedFragment.markRefresh();
            onTabStatusChanged(type);
        }
        tabBinding.firstCheckBox.setChecked(type == 0);
        tabBinding.thirdCheckBox.setChecked(type == 1);
        tabBinding.secondCheckBox.setChecked(type == 2);
        tabBinding.firstText.setTextColor(getResources().getColor(tabBinding.firstCheckBox.isChecked() ? R.color.colorTwo : R.color.colorFour));
        tabBinding.thirdText.setTextColor(getResources().getColor(tabBinding.thirdCheckBox.isChecked() ? R.color.colorTwo : R.color.colorFour));
        tabBinding.secondText.setTextColor(getResources().getColor(tabBinding.secondCheckBox.isChecked() ? R.color.colorTwo : R.color.colorFour));
        resetTabPanel();
    }

    // Selects all only while the box is checked and batch mode is on, so calling this after
    // leaving batch mode clears the selection.
    private void syncSelectAll() {
        if (currentFragment instanceof ProjectCreateFragment) {
            ((ProjectCreateFragment) currentFragment).selectAll(batchBinding.checkBox.isChecked() && batchMode);
        } else if (currentFragment instanceof ProjectInvitedFragment) {
            ((ProjectInvitedFragment) currentFragment).selectAll(batchBinding.checkBox.isChecked() && batchMode);
        }
        batchBinding.textView.setTextColor(getResources().getColor(batchBinding.checkBox.isChecked() ? R.color.colorTwo : R.color.colorFive));
        batchBinding.textView.setText(getString(batchBinding.checkBox.isChecked() ? R.string.all_selected : R.string.select_all));
    }

    // Flips the current page's edit or select mode and makes batchMode mirror the page. It then
    // locks or unlocks the pager swipe, search, tab arrows and the activity's bottom bar, and
    // attaches or detaches the batch bar. The delete button starts disabled until
    // setBatchEnabled(true).
    private void toggleBatchMode() {
        batchMode = false;
        boolean noSelectable;
        if (currentFragment instanceof ProjectCreateFragment) {
            ProjectCreateFragment createFragment = (ProjectCreateFragment) currentFragment;
            createFragment.setEditMode(!createFragment.isEditMode());
            batchMode = createFragment.isEditMode();
            // Only the created page can report that it has nothing selectable; the invited branch
            // always treats its items as selectable.
            noSelectable = createFragment.hasNoNormalProjects();
            if (!batchMode) {
                createFragment.clearSelected();
            }
        } else {
            if (currentFragment instanceof ProjectInvitedFragment) {
                ProjectInvitedFragment invitedFragment = (ProjectInvitedFragment) currentFragment;
                invitedFragment.setSelectMode(!invitedFragment.isSelectMode());
                batchMode = invitedFragment.isSelectMode();
                if (!batchMode) {
                    invitedFragment.clearSelection();
                }
            }
            noSelectable = false;
        }
        binding.pagerMain.setUserInputEnabled(!batchMode);
        binding.textSeventh.setText(getString(batchMode ? R.string.finish : R.string.batch_select));
        binding.textSeventh.setTextColor(getResources().getColor(batchMode ? R.color.colorTwo : R.color.colorFour));
        setSearchEnabled(!batchMode);
        setTabSwitchAllowed(!batchMode);
        batchBinding.constraintLayout.setEnabled(!noSelectable);
        batchBinding.checkBox.setEnabled(!noSelectable);
        batchBinding.textView.setEnabled(!noSelectable);
        batchBinding.textView.setAlpha(noSelectable ? 0.4f : 1f);
        batchBinding.checkBox.setAlpha(noSelectable ? 0.4f : 1f);
        // Entering batch mode sets this to false, so the updateFloatWindow below hides the
        // floating views without bringing them back; leaving sets it to true, so they return after
        // 200 ms.
        inBatchTransition = !batchMode;
        updateFloatWindow();
        ((HomePageActivity) requireActivity()).setBottomBarEnabled(!batchMode);
        setBatchEnabled(false);
        syncSelectAll();
        refreshProjects();
        if (batchMode) {
            animatePanel(0, false);
        } else if (binding.layoutBanner.getVisibility() == View.GONE) {
            setPanelDraggable(true);
        }
        if (!batchMode) {
            new Handler(msg -> false).postDelayed(this::showPanelIfHidden, 100);
        }
        if (batchMode) {
            hideCounters();
            View contentView = requireActivity().findViewById(android.R.id.content);
            Rect visibleRect = new Rect();
            contentView.getGlobalVisibleRect(visibleRect);
            // Puts the bar's bottom at the visible content's bottom edge. Example: bottom 2000 px
            // and bar height 150 px give y 1850.
            batchBinding.getRoot().setY(visibleRect.bottom - batchBinding.getRoot().getMeasuredHeight());
            ViewGroup group = (ViewGroup) binding.getRoot().getParent().getParent().getParent();
            if (group != null && batchBinding.getRoot().getParent() == null) {
                group.addView(batchBinding.getRoot(), bottomParams);
            }
        } else {
            ViewGroup group = (ViewGroup) batchBinding.getRoot().getParent();
            if (group != null) {
                group.removeView(batchBinding.getRoot());
            }
        }
    }

    // Makes the title at the given position active (16 sp, bold) and the other inactive (14 sp,
    // regular). Any position other than 0 counts as the invited page. It also switches
    // currentFragment and currentType to that page's saved filter and refilters. The arrows are
    // repainted only while tab switching is allowed.
    private void updateTabStyle(int position) {
        binding.textSecond.setTextColor(getResources().getColor(position == 0 ? R.color.colorOne : R.color.colorThree));
        binding.textSecond.setTextSize(TypedValue.COMPLEX_UNIT_PX, ViewUtils.spToPx(context, position == 0 ? 16.0f : 14.0f));
        binding.textSecond.setTypeface(position == 0 ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        binding.textFifth.setTextColor(getResources().getColor(position != 0 ? R.color.colorOne : R.color.colorThree));
        binding.textFifth.setTextSize(TypedValue.COMPLEX_UNIT_PX, ViewUtils.spToPx(context, position != 0 ? 16.0f : 14.0f));
        binding.textFifth.setTypeface(position == 0 ? Typeface.DEFAULT : Typeface.DEFAULT_BOLD);
        binding.iconFourth.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
        binding.iconThird.setVisibility(position != 0 ? View.GONE : View.VISIBLE);
        if (allowTabSwitch) {
            binding.iconTenth.setImageResource(position == 0 ? R.drawable.ic_arrow_down_black_24dp : R.drawable.ic_arrow_down_gray_24dp);
        }
        if (allowTabSwitch) {
            binding.iconEleventh.setImageResource(position != 0 ? R.drawable.ic_arrow_down_black_24dp : R.drawable.ic_arrow_down_gray_24dp);
        }
        Fragment fragment = fragments.get(position);
        currentFragment = fragment;
        int type;
        if (fragment instanceof ProjectCreateFragment) {
            type = createFilterType;
        } else {
            type = invitedFilterType;
        }
        currentType = type;
        refreshProjectList(type, searchKeyword, !(fragment instanceof ProjectCreateFragment) ? 1 : 0);
        if (position == 0) {
            hideCounters();
        }
    }

    // Position 1 and 2 read the first and second skip URLs; any other position reads the third.
    // The values "poe" and "bridge" open in-app tools, and anything else is opened as a URI with
    // ACTION_VIEW.
    private void handleAdvertiseClick(int position) {
        String skipUrl;
        if (position == 1) {
            skipUrl = advertise.app_advertise.getFirst_skip_url();
        } else if (position == 2) {
            skipUrl = advertise.app_advertise.getSecond_skip_url();
        } else {
            skipUrl = advertise.app_advertise.getThird_skip_url();
        }
        if (skipUrl.equals("poe")) {
            navigateTo(PoeChooseActivity.class);
            return;
        }
        if (skipUrl.equals("bridge")) {
            navigateTo(BridgeChooseActivity.class);
            return;
        }
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(skipUrl));
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Ignored when the view is gone or the fragment is not visible to the user; setUserVisibleHint
    // and onShow refilter later in those cases.
    @Override
    public void onChange(@NonNull RealmResults<ProjectBean> element) {
        if (this.getView() == null) {
            return;
        }
        if (!userVisible) {
            return;
        }
        this.projects = element;
        refreshProjectList(currentType, searchKeyword, currentFragment instanceof ProjectCreateFragment ? 0 : 1);
        onListChanged();
        needsReload = false;
    }

    // Hides the back button and the floating window, and cancels any pending restore. Because
    // movePanel calls this on every step, the views come back 200 ms after the last move. In batch
    // mode they stay hidden unless inBatchTransition is set.
    public void updateFloatWindow() {
        if (binding.backButton.getVisibility() == View.VISIBLE) {
            binding.backButton.setVisibility(View.GONE);
        }
        FloatingWindowService floatingWindowService = (FloatingWindowService) ServiceLocator.Companion.getService(FloatingWindowService.class.getName());
        if (floatingWindowService != null) {
            floatingWindowService.dismissFloat(false);
        }

        popupHandler.removeCallbacksAndMessages(null);
        if (batchMode && !inBatchTransition) {
            return;
        }

        popupHandler.postDelayed(() -> restoreBanner(floatingWindowService), 200);
    }

    @Override
    public void onLoadFailed(int i) {
        dismissLoadingDialog2();
        ToastUtils.showFailure(R.string.loadDataFail);
    }

    // Changes the box and its label without a click, so syncSelectAll does not run and the pages'
    // selections are left as they are.
    public void setSelectAllChecked(boolean value) {
        batchBinding.checkBox.setChecked(value);
        batchBinding.textView.setTextColor(getResources().getColor(batchBinding.checkBox.isChecked() ? R.color.colorTwo : R.color.colorFive));
        batchBinding.textView.setText(getString(batchBinding.checkBox.isChecked() ? R.string.all_selected : R.string.select_all));
    }

    // Enables the batch delete button and dims it to 0.4 alpha while it is disabled.
    public void setBatchEnabled(boolean value) {
        batchBinding.button2.setEnabled(value);
        batchBinding.button2.setAlpha(!value ? 0.4f : 1f);
    }

    // Restarts the poll only when the fragment is resumed; onResume starts it anyway.
    @Override
    public void onHide() {
        shown = false;
        refreshProjectList(currentType, searchKeyword, currentFragment instanceof ProjectCreateFragment ? 0 : 1);
        if (resumed) {
            startPolling();
        }
    }

    public void setInBatchTransition(boolean value) {
        inBatchTransition = value;
    }

    // Disabling greys both arrows; enabling leaves the icons as they are until updateTabStyle or
    // resetTabPanel repaints them.
    public void setTabSwitchAllowed(boolean value) {
        allowTabSwitch = value;
        binding.iconTenth.setEnabled(value);
        binding.iconEleventh.setEnabled(value);
        if (!value) {
            binding.iconTenth.setImageResource(R.drawable.ic_arrow_down_gray_24dp);
            binding.iconEleventh.setImageResource(R.drawable.ic_arrow_down_gray_24dp);
        }
    }

    // Codes 22, 28 and 61 to 63 map to their own messages. Other codes show the generic failure
    // unless ErrorCode.isCloudError says they are cloud errors, which show nothing here.
    @Override
    public void onErrorCode(int i) {
        switch (i) {
            case 22:
                ToastUtils.showWarning(R.string.projectCreateMaxError);
                break;
            case 28:
                ToastUtils.showWarning(R.string.short_interval);
                break;
            case 61:
                ToastUtils.showWarning(R.string.alreadyInTheProject);
                break;
            case 62:
                ToastUtils.showWarning(R.string.shareUserOverMax);
                break;
            case 63:
                ToastUtils.showToast(R.string.projectIsExpiredE);
                break;
            default:
                if (!ErrorCode.isCloudError(i)) {
                    ToastUtils.showWarning(R.string.projectRequestFail);
                }
                break;
        }
    }

    public void setPanelDraggable(boolean value) {
        panelDraggable = value;
    }


    @Override
    public void onProjectsFailed(int i) {
        dismissLoadingDialog2();
        ToastUtils.showFailure(R.string.loadDataFail);
    }

    // Ignored in batch mode, so the button keeps its "finish" label and colour.
    public void setSelectEnabled(boolean value) {
        if (!batchMode) {
            binding.textSeventh.setEnabled(value);
            binding.textSeventh.setTextColor(getResources().getColor(value ? R.color.colorFour : R.color.colorSixth));
        }
    }

    public void setSearchEnabled(boolean value) {
        binding.searchInput.setEnabled(value);
        binding.iconEighth.setEnabled(value);
        binding.iconEighth.setAlpha(value ? 1f : 0.4f);
        binding.actionButton.setEnabled(value);
    }

    // Rebuilds the settings grid on every call and switches between the logged-out footer and the
    // logged-in area. A login marks the page for rebuilding and calls onResume directly. A logout
    // stops the ticker, settles the panel, closes search, hides the hints and drops the cached
    // projects. previouslyLoggedIn is updated last so each change is seen once.
    public void onLoginStateChanged(boolean isLoggedIn) {
        loggedIn = isLoggedIn;
        bannerUrls = new ArrayList<>();
        List<String> names = Arrays.asList(getString(R.string.upgrade), getString(R.string.feedBack), getString(R.string.about), getString(R.string.website), getString(R.string.share));
        ArrayList<String> nameList = new ArrayList<>(names);
        List<Integer> icons = Arrays.asList(R.drawable.ic_upgrade_24dp, R.drawable.ic_feedback_24dp, R.drawable.ic_info_24dp, R.drawable.ic_language_24dp, R.drawable.ic_share_24dp);
        ArrayList<Integer> iconList = new ArrayList<>(icons);
        binding.gridView.setAdapter(new GridMenuAdapter(getContext(), nameList, iconList));
        binding.gridView.setOnItemClickListener(this::onGridItemClick);
        binding.layoutItemSix.setOnClickListener(this::onLoginClick);
        binding.layoutFooter.setVisibility(isLoggedIn ? View.GONE : View.VISIBLE);
        binding.layoutBottom.setVisibility(isLoggedIn ? View.VISIBLE : View.GONE);

        if (isLoggedIn && !previouslyLoggedIn) {
            needsReload = true;
            // Calling the lifecycle method directly starts polling, the ticker and presenter
            // loading without waiting for a real resume.
            onResume();
        }
        if (!isLoggedIn && previouslyLoggedIn) {
            warningLoopEnabled = false;
            if (panelAtTop) {
                // Slides the panel back down if it was left at the top.
                reloadPanel(1);
            }
            if (searching) {
                resetPanel();
            }
            hideCounters();
            // Nulling the list makes the next refreshProjectList query the database again.
            projects = null;
        }
        previouslyLoggedIn = isLoggedIn;
    }

    @Override
    public void onActionSuccess() {
        // Refilters before the toast, so the list reflects the change when the message appears.
        refreshProjects();
        dismissLoadingDialog2();
        ToastUtils.showToast(R.string.operate_success);
    }

    @Override
    public void onAdvertiseFailed(int i) {
        // Clears the banner data, hides the banner and ends any pull-to-refresh.
        bannerUrls.clear();
        binding.bannerPager.setVisibility(View.GONE);
        binding.refreshLayout.finishRefresh();
        Logger.error("get Advertise Failed: " + i);
    }

    // Sets the empty-list texts for the current page; only the invited page also links the guide
    // dialog and makes both texts visible.
    public void updateEmptyHint() {
        if (currentFragment instanceof ProjectCreateFragment) {
            binding.textFourth.setText(getString(R.string.project_empty_message));
            binding.textThird.setText(getString(R.string.bt_add_project));
        } else if (currentFragment instanceof ProjectInvitedFragment) {
            binding.textFourth.setText(getString(R.string.project_invite_empty_label));
            binding.textThird.setText(getString(R.string.project_invite_empty_link));
            binding.textThird.setOnClickListener(this::onGuideClick);
            binding.textFourth.setVisibility(View.VISIBLE);
            binding.textThird.setVisibility(View.VISIBLE);
        }
    }

    // After a delete, marks the current page for refresh, clears its selection, refilters, and
    // then restores the floating views.
    @Override
    public void deleteSuccess() {
        if (currentFragment instanceof ProjectCreateFragment) {
            ProjectCreateFragment createFragment = (ProjectCreateFragment) currentFragment;
            createFragment.markForceRefresh();
            createFragment.clearSelected();
            refreshProjects();
        } else if (currentFragment instanceof ProjectInvitedFragment) {
            ProjectInvitedFragment invitedFragment = (ProjectInvitedFragment) currentFragment;
            invitedFragment.markRefresh();
            invitedFragment.clearSelection();
            refreshProjects();
        }
        updateFloatWindow();
    }

    // Stores the keyword, sets searching when it is non-empty, switches the current page to its
    // tab or filter 1, and refilters.
    public void onSearchTextChanged(Editable editable) {
        searchKeyword = editable.toString();
        searching = !TextUtils.isEmpty(searchKeyword);
        if (currentFragment instanceof ProjectCreateFragment) {
            ProjectCreateFragment createFragment = (ProjectCreateFragment) currentFragment;
            createFragment.selectTab(1);
            createFragment.markForceRefresh();
        } else if (currentFragment instanceof ProjectInvitedFragment) {
            ProjectInvitedFragment invitedFragment = (ProjectInvitedFragment) currentFragment;
            invitedFragment.selectFilter(1);
            invitedFragment.markRefresh();
        }
        refreshProjectList(currentType, searchKeyword, currentFragment instanceof ProjectCreateFragment ? 0 : 1);
    }

    // Opens the bottom guide sheet, with its cancel button as the only handled click.
    public void showGuideDialog() {
        View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_task_guide_view, null, false);

        TextView guideText = inflate.findViewById(R.id.guide_title_text);
        TextView checkText = inflate.findViewById(R.id.check_old_data);
        SpannableString badgeText = new SpannableString(getString(R.string.guide_label));
        // The badge image replaces the single character at index 33 of guide_label, so that string
        // must be at least 34 characters long or setSpan throws.
        int guideIndex = 33;
        badgeText.setSpan(new ImageSpan(requireContext(), R.drawable.ic_badge_beta_24dp), guideIndex, guideIndex + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        guideText.setText(badgeText);
        guideText.getPaint().setFakeBoldText(true);
        checkText.getPaint().setFakeBoldText(true);

        guideDialog = PopupDialog.newDialog(context).setContentHolder(new DialogCustomView(inflate)).setCancelable(true).setGravity(Gravity.BOTTOM)
                .setContentBackgroundResource(R.drawable.bg_bottom_white_16)
                .setOnClickListener((appDialog, v) -> {
                    switch (v.getId()) {
                        case R.id.button_cancel:
                            appDialog.dismiss();
                            break;
                    }
                })
                .create();
        guideDialog.show();
    }

    @Override
    public ProjectPresenter createPresenter() {
        return new ProjectPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_project_manage;
    }

    // Ignores missing views, zero deltas, a locked panel, and any delta larger than 250 px in
    // either direction. While a slide thread runs, the delta is clamped to ±20, smoothed and
    // doubled. The new y is y minus delta, clamped between 10 dp and 144 dp. Example at density 3:
    // y 100 with delta 80 gives 20, which is clamped to 30 px, and panelAtTop is set.
    public void movePanel(float delta) {
        if (binding == null) {
            return;
        }
        if (delta == 0) {
            return;
        }
        if (!panelDraggable) {
            return;
        }
        float maxDelta = 250;
        float flingThreshold = 20.0f;
        if (delta > maxDelta) {
            return;
        }
        if (delta < -maxDelta) {
            return;
        }
        if (isFlinging) {
            if (delta > flingThreshold) {
                delta = flingThreshold;
            } else if (delta < -flingThreshold) {
                delta = -flingThreshold;
            }
            // Example: a fling step of 50 clamps to 20; with a smoothed state of 0 it becomes 12,
            // doubled to 24.
            delta = smoothOffset(delta, 0.6f) * 2;
        }
        float newY = binding.eventLayout.getY() - delta;
        float minY = panelAtTop ? ViewUtils.dpToPx(requireContext(), 10) : ViewUtils.dpToPx(requireContext(), 10);
        if (newY <= minY) {
            newY = ViewUtils.dpToPx(requireContext(), 10);
            panelAtTop = true;
        }

        float maxY = panelAtTop ? ViewUtils.dpToPx(requireContext(), 144) : ViewUtils.dpToPx(requireContext(), 144);
        if (newY >= maxY) {
            newY = ViewUtils.dpToPx(requireContext(), 144);
            panelAtTop = false;
        }
        binding.eventLayout.setY(newY);

        View contentView = requireActivity().findViewById(android.R.id.content);
        Rect visibleRect = new Rect();
        contentView.getGlobalVisibleRect(visibleRect);
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.eventLayout.getLayoutParams();
        int panelHeightOffset = 170;
        // Resizes the panel to reach 170 dp above the visible bottom edge on every move.
        layoutParams.height = visibleRect.bottom - ViewUtils.dpToPx(requireContext(), panelHeightOffset);
        binding.eventLayout.setLayoutParams(layoutParams);
        // Each move hides the floating views, and updateFloatWindow brings them back 200 ms after
        // the last one.
        updateFloatWindow();
    }

    // Opens the per-project menu near the touch point unless a panel animation is running. The
    // handlers are rebuilt on each call, so they act on the bean given here. The previous menu is
    // removed before the new one is added together with the scrim and the activity mask.
    public void showTopMenu(float x, float y, ProjectBean bean) {
        if (!isAnimating) {
            popupWidth = ViewUtils.dpToPx(requireContext(), 132);
            popupHeight = ViewUtils.dpToPx(requireContext(), 132);
            // Example at density 3: 132 dp is 396 px, so a touch at x 900 puts the menu's left
            // edge at 900 − 297 = 603.
            popupMenuBinding.getRoot().setX((float) (x - popupWidth * 0.75));
            // In the upper 60% of the screen the menu opens 0.35 of its height below the touch;
            // lower down it opens 0.8 of its height above. Example: screen 2400 px with touch y
            // 500 (under 1440) gives 500 + 138.6 = 638.6.
            popupMenuBinding.getRoot().setY((float) (y < (screenMetrics.heightPixels * 0.6) ? (y + popupHeight * 0.35) : (y - popupHeight * 0.8)));
            popupMenuBinding.statusText.setText(bean.getTopStatus() == 0 ? R.string.top : R.string.clear_top);
            popupMenuBinding.blockThree.setOnClickListener(new DebouncedClickListener() {
                @Override
                public void onSafeClick(View v) {
                    ProjectTopBody projectTopBody = new ProjectTopBody();
                    projectTopBody.setProjectId(bean.getId());
                    // Sends the current top status as opt, and type 0 for the created page or 1
                    // for the invited page.
                    projectTopBody.setOpt(bean.getTopStatus());
                    projectTopBody.setType(currentFragment instanceof ProjectCreateFragment ? 0 : 1);

                    presenter.setProjectTop(projectTopBody);
                    hideTopMenu();
                }
            });

            popupMenuBinding.blockFour.setOnClickListener(new DebouncedClickListener() {
                @Override
                public void onSafeClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("projectId", bean.getId());
                    bundle.putString("projectName", bean.getProject_name());
                    // Saves the project id and time zone to PrefsStore before opening the share
                    // management screen.
                    PrefsStore.setCurManageProjectId(bean.getId());
                    PrefsStore.setTimezone(bean.getTime_zone());
                    bundle.putBoolean("hasOffline", bean.getOffline_dev() > 0);
                    navigateTo(SharesProjectActivity.class, bundle);
                    hideTopMenu();
                }
            });

            popupMenuBinding.blockFive.setOnClickListener(new DebouncedClickListener() {
                @Override
                public void onSafeClick(View v) {
                    if ((shareDialog != null) && (shareDialog.isShowing())) {
                        return;
                    }
                    shareDialog = new ShareDialog(context, bean.getOffline_dev() > 0).setListener(new ShareDialog.OnShareSubmitListener() {
                        @Override
                        public void onTextSubmitted(String phone) {
                            // A deleted or closed Realm object reports isValid false; the share is
                            // then refused with a dialog instead of a request.
                            if (bean.isValid()) {
                                NetworkHelper networkHelper = NetworkHelper.getInstance();
                                networkHelper.setProjectId(bean.getId());
                                PrefsStore.setTimezone(bean.getTime_zone());
                                ShareProjectBody shareProjectBody = new ShareProjectBody();
                                shareProjectBody.setProject(bean.getId());
                                shareProjectBody.setHuman(phone);
                                // Shares with period -1, read-write permission and empty remarks.
                                shareProjectBody.setPeriod(-1);
                                shareProjectBody.setPermission("rw");
                                shareProjectBody.setRemarks("");
                                presenter.shareProject(shareProjectBody);
                            } else {
                                View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_result_view, null);
                                ((TextView) inflate.findViewById(R.id.dialog_message)).setText(R.string.project_is_invalid);
                                DialogFactory.createCustomDialog(context, inflate).setOnClickListener(new DialogClickListener() {
                                    @Override
                                    public void onClick(PopupDialog appDialog, View v) {
                                        switch (v.getId()) {
                                            case R.id.button_confirm:
                                                appDialog.dismiss();
                                                break;
                                        }
                                    }
                                }).setHeight(ViewUtils.dpToPx(context, 178)).create().show();
                            }
                        }
                    });
                    shareDialog.show();
                    // Closes the menu 100 ms after the share dialog has opened.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    hideTopMenu();
                                }
                            });
                        }
                    }, 100);
                }
            });
            popupMenuBinding.blockTwo.setOnClickListener(new DebouncedClickListener() {
                @Override
                public void onSafeClick(View v) {
                    showRenameDialog(bean);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    hideTopMenu();
                                }
                            });
                        }
                    }, 100);
                }
            });
            popupMenuBinding.blockOne.setOnClickListener(new DebouncedClickListener() {
                @Override
                public void onSafeClick(View v) {
                    if (bean.isValid()) {
                        // The two fixed project ids cannot be deleted from this menu; they get a
                        // toast instead.
                        if ((bean.getId() != 500000) && (bean.getId() != 600000)) {
                            showDeleteDialog(bean);
                        } else {
                            ToastUtils.showToast(getString(R.string.rooterDeleteError));
                        }
                    }
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    hideTopMenu();
                                }
                            });
                        }
                    }, 100);
                }
            });

            // Share management and sharing are only offered on the created page.
            popupMenuBinding.blockFour.setVisibility(currentFragment instanceof ProjectCreateFragment ? View.VISIBLE : View.GONE);
            popupMenuBinding.blockFive.setVisibility(currentFragment instanceof ProjectCreateFragment ? View.VISIBLE : View.GONE);
            // Rename is hidden for projects whose right is "r".
            popupMenuBinding.blockTwo.setVisibility(bean.getRight().equals("r") ? View.GONE : View.VISIBLE);
            hideTopMenu();

            ViewGroup group = (ViewGroup) binding.getRoot().getParent().getParent().getParent();
            if (group != null) {
                binding.layoutHeader.setVisibility(View.VISIBLE);
                ((HomePageActivity) requireActivity()).setMaskVisible(true);
                group.addView(popupMenuBinding.getRoot(), popupParams);
            }
        }
    }

    // After an invited-page change, refreshes and clears that page. If the change followed an
    // all-selected batch delete, it flips batch mode off before the loading dialog and the success
    // toast.
    @Override
    public void onListRefreshDone() {
        if (currentFragment instanceof ProjectInvitedFragment) {
            ProjectInvitedFragment invitedFragment = (ProjectInvitedFragment) currentFragment;
            invitedFragment.markRefresh();
            invitedFragment.clearSelection();
            refreshProjects();
        }
        if (selectAllPending) {
            toggleBatchMode();
        }
        dismissLoadingDialog2();
        ToastUtils.showToast(R.string.request_success);
    }


    // Detaches the filter panel if it is attached, refilters, and resets the current page's arrow
    // to black.
    public void resetTabPanel() {
        ViewGroup group = (ViewGroup) tabBinding.getRoot().getParent();
        if (group != null) {
            group.removeView(tabBinding.getRoot());
        }
        refreshProjects();
        if (currentFragment instanceof ProjectCreateFragment) {
            binding.iconTenth.setImageResource(R.drawable.ic_arrow_down_black_24dp);
        } else if (currentFragment instanceof ProjectInvitedFragment) {
            binding.iconEleventh.setImageResource(R.drawable.ic_arrow_down_black_24dp);
        }
    }

    @Override
    public void onNetworkError() {
        ToastUtils.showToast(R.string.network_error);
    }

    // Registers the network receiver, loads the cached projects, applies the login state, then
    // builds views, listeners and state; the loading dialog is only shown when logged in.
    @Override
    public void loadData() {
        registerNetworkReceiver();
        loggedIn = (PrefsStore.isLoggedIn());
        projects = LocalDbManager.getInstance().queryProjectsSorted(this);
        onLoginStateChanged(loggedIn);
        setupViews();
        bindListeners();
        setupState();
        if (loggedIn) {
            showLoadingDialog();
        }
    }

    // Closes the popup menu and every dialog this fragment has created; dialogs that were never
    // created are skipped.
    public void dismissDialogs() {
        hideTopMenu();
        if (guideDialog != null) {
            guideDialog.dismiss();
        }
        if (shareDialog != null) {
            shareDialog.dismiss();
        }
        if (optionsDialog != null) {
            optionsDialog.dismiss();
        }
        if (renameDialog != null) {
            renameDialog.dismiss();
        }
        if (addProjectDialog != null) {
            addProjectDialog.dismiss();
        }
    }

    // Values 1 to 99 are shown as digits, values above 99 use the more99 text, and 0 hides the
    // badge.
    public void setUnreadBadge(int value) {
        if ((value > 0) && (value <= 99)) {
            binding.textFirst.setText(String.valueOf(value));
        } else if (value > 99) {
            binding.textFirst.setText(getString(R.string.more99));
        }
        binding.textFirst.setVisibility(value == 0 ? View.GONE : View.VISIBLE);
    }

    // Starts a poll only when none is active. The interval fires at once and then every 5 s;
    // RxJava runs interval on its computation scheduler, so onPollTick runs off the main thread.
    private void startPolling() {
        if ((pollSubscription == null) || (pollSubscription.isDisposed())) {
            pollSubscription = Observable.interval(0, 5, TimeUnit.SECONDS)
                    .subscribe(this::onPollTick);
        }
    }

    // The arrow on the invited tab only opens the filter panel while that page is current.
    private void onInvitedTabClick(View view) {
        if (currentFragment instanceof ProjectInvitedFragment) {
            showTabPanel();
        }
    }

    // After a created-page change, refreshes and clears that page; it also flips batch mode off
    // after an all-selected batch delete, before the toast.
    @Override
    public void onCreateRemoved() {
        if (currentFragment instanceof ProjectCreateFragment) {
            ProjectCreateFragment fragment = (ProjectCreateFragment) currentFragment;
            fragment.markForceRefresh();
            fragment.clearSelected();
            refreshProjects();
        }

        if (selectAllPending) {
            toggleBatchMode();
        }

        dismissLoadingDialog2();
        ToastUtils.showToast(R.string.request_success);
    }

    @Override
    public void onWarningFailed(int i) {
        // Logs the failure and clears the warning count text.
        Logger.error("getWarningMessagesFailed:" + i);
        binding.textNinth.setText("");
    }


    // Works whether or not the menu is attached: it always hides the scrim and the activity mask,
    // and removes the menu only when it has a parent.
    public void hideTopMenu() {
        binding.layoutHeader.setVisibility(View.GONE);
        ((HomePageActivity) requireActivity()).setMaskVisible(false);
        ViewGroup group = (ViewGroup) popupMenuBinding.getRoot().getParent();
        if (group != null) {
            group.removeView(popupMenuBinding.getRoot());
        }
    }

    // Setting empty text fires SearchWatcher, which clears the keyword and refilters.
    private void clearSearchText(View view) {
        binding.searchInput.setText("");
    }

    // Does nothing when logged out. It undoes showSearchBar's start constraint with an animation,
    // and schedules resetSearch 300 ms later to hide the search layout and clear the keyword.
    // Outside batch mode it unlocks dragging and tab switching.
    protected void resetPanel() {
        if (!loggedIn) {
            return;
        }
        ViewUtils.hideKeyboard(getActivity());

        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(binding.layoutBanner);
        constraintSet.clear(binding.layoutMenu.getId(), ConstraintSet.START);
        TransitionManager.beginDelayedTransition(binding.layoutBanner);
        constraintSet.applyTo(binding.layoutBanner);

        Handler handler = new Handler();
        handler.postDelayed( () -> resetSearch(handler), 300);

        if (!batchMode) {
            setPanelDraggable(true);
            setTabSwitchAllowed(true);
        }

        // Refilters now with the current keyword; the clear in resetSearch triggers another
        // refilter later.
        refreshProjectList(currentType, searchKeyword, currentFragment instanceof ProjectCreateFragment ? 0 : 1);
    }

    protected void refreshProjects() {
        refreshProjectList(currentType, searchKeyword, currentFragment instanceof ProjectCreateFragment ? 0 : 1);
    }

    // Stores the filter type for the current page, switches that page to its tab or filter 0 for
    // any non-default type, and renames the page title. Type 0 restores the page's default title,
    // 1 uses block_offline_project and 2 uses block_warning_project. It then refilters with the
    // new type.
    public void onTabStatusChanged(int state) {
        int labelResId = state == 0 ? (currentFragment instanceof ProjectCreateFragment ? R.string.allProject : R.string.myProject) :
                state == 1 ? R.string.block_offline_project : R.string.block_warning_project;
        if (currentFragment instanceof ProjectCreateFragment) {
            ProjectCreateFragment createFragment = (ProjectCreateFragment) currentFragment;
            createFilterType = state;
            if (state != 0) {
                createFragment.selectTab(0);
            }
            binding.textSecond.setText(getString(labelResId));
        } else if (currentFragment instanceof ProjectInvitedFragment) {
            ProjectInvitedFragment invitedFragment = (ProjectInvitedFragment) currentFragment;
            invitedFilterType = state;
            if (state != 0) {
                invitedFragment.selectFilter(0);
            }
            binding.textFifth.setText(getString(labelResId));
        }
        currentType = state;
        refreshProjectList(state, searchKeyword, currentFragment instanceof ProjectCreateFragment ? 0 : 1);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The presenter is created here, before loadData, because later setup calls go through it.
        presenter = createPresenter();
        popupHandler = new Handler(msg -> false);
        binding = HomeFragmentBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // Stops polling and the receiver before the bindings are nulled. It then clears and nulls
        // both handlers so no delayed post runs against the destroyed view.
        RxUtils.dispose(pollSubscription);
        unregisterNetworkReceiver();
        binding = null;
        batchBinding = null;
        popupMenuBinding = null;
        popupHandler.removeCallbacksAndMessages(null);
        popupHandler = null;
        warningHandler.removeCallbacksAndMessages(null);
        warningHandler = null;
        super.onDestroyView();
    }


    // Stops polling and the ticker, marks the fragment not resumed, pauses the presenter and
    // brings the floating window back.
    @Override
    public void onPause() {
        dismissLoadingDialog2();
        RxUtils.dispose(pollSubscription);
        warningLoopEnabled = false;
        resumed = false;
        if (presenter != null) {
            presenter.onPause();
        }

        FloatingWindowService floatingWindowService = (FloatingWindowService) ServiceLocator.Companion.getService(FloatingWindowService.class.getName());
        if (floatingWindowService != null) {
            floatingWindowService.showFloatWindow();
        }

        super.onPause();
    }

    // Restarts polling and the ticker; advanceWarnings queues the next slide in 2 s. It then
    // refreshes the floating views and reloads through the presenter.
    @Override
    public void onResume() {
        super.onResume();
        startPolling();
        warningLoopEnabled = true;
        advanceWarnings();
        updateFloatWindow();
        presenter.onResume();
        resumed = true;
    }

    // Keeps only the alarms whose log status is the string "false", and falls back to the no-alarm
    // message. Example: statuses false, true, false give messages A and C, so the loop becomes A,
    // C, A.
    @Override
    public void onWarningLoaded(ProjectWarningBean bean) {
        warningBean = bean;
        List<ProjectWarningBean.MessageLogBean> alarms = warningBean.getAlarm_list();
        if (alarms.size() <= 0) {
            warningMessages.clear();
            warningMessages.add(getString(R.string.no_alarm));
        } else {
            warningMessages.clear();
            for (ProjectWarningBean.MessageLogBean alarm : alarms) {
                if (alarm.getLog().getStatus().equals("false")) {
                    warningMessages.add(alarm.getLog().getEventstr());
                }
            }
            if (warningMessages.size() <= 0) {
                warningMessages.add(getString(R.string.no_alarm));
            }
        }
        // Starts the loop only when it was idle (one item or none) and there are now two or more
        // messages; a running loop picks up new messages when it wraps.
        if ((loopMessages.size() <= 1) && (warningMessages.size() >= 2)) {
            loopMessages.clear();
            loopMessages.addAll(warningMessages);
            loopMessages.add(warningMessages.get(0));
            warningAdapter.setNewData(loopMessages);
            warningLoopEnabled = true;
            advanceWarnings();
        }
        // With one message there is nothing to rotate, so the loop stops on that single item.
        if (warningMessages.size() <= 1) {
            loopMessages.clear();
            loopMessages.addAll(warningMessages);
            warningLoopEnabled = false;
            warningAdapter.setNewData(loopMessages);
        }
        // Counts above 99 use the more99 text, and a zero count clears the text.
        if (warningBean.getTotal() > 99) {
            binding.textNinth.setText(getString(R.string.more99));
        } else if (warningBean.getTotal() > 0) {
            binding.textNinth.setText(String.valueOf(warningBean.getTotal()));
        } else {
            binding.textNinth.setText("");
        }
    }

    // Network callback: re-checks the cloud only while the fragment is visible to the user.
    @Override
    public void pingNetwork() {
        if (userVisible && (presenter != null)) {
            presenter.fetchCloudCode();
        }
    }

    // Collects the non-empty ad URLs in order (first, second, third) and hides the banner when
    // none remain; otherwise it rotates them every 6000 ms.
    @Override
    public void onAdvertiseLoaded(AdvertiseBean bean) {
        advertise = bean;
        bannerUrls = new ArrayList<>();
        if (!TextUtils.isEmpty(bean.app_advertise.getFirst_ad_url())) {
            bannerUrls.add(bean.app_advertise.getFirst_ad_url());
        }
        if (!TextUtils.isEmpty(bean.app_advertise.getSecond_ad_url())) {
            bannerUrls.add(bean.app_advertise.getSecond_ad_url());
        }
        if (!TextUtils.isEmpty(bean.app_advertise.getThird_ad_url())) {
            bannerUrls.add(bean.app_advertise.getThird_ad_url());
        }
        if (bannerUrls.size() <= 0) {
            binding.bannerPager.setVisibility(View.GONE);
        } else {
            binding.bannerPager.setBannerTime(6000);
            binding.bannerPager.setVisibility(View.VISIBLE);
            binding.bannerPager.setData(bannerUrls);
            binding.bannerPager.setOnPicClickedListener(idx -> onBannerClick(idx));
        }
        binding.refreshLayout.finishRefresh();

    }

    @Override
    public void onLoadError() {
        dismissLoadingDialog2();
        ToastUtils.showFailure(R.string.github_error);
    }

    // Starts a worker thread that settles the panel up (0) or down (1); other values do nothing.
    // The step size is 10 while a slide runs and 5 otherwise, which gives about 200 or 100 steps
    // of about 2 ms each.
    public void reloadPanel(int direction) {
        int duration = isFlinging ? 10 : 5;
        int resetDuration = duration;

        switch (direction) {
            case 0:
                new Thread(() -> {
                    settleUp(resetDuration);
                }).start();
                break;
            case 1:
                new Thread(() -> {
                    settleDown(resetDuration);
                }).start();
                break;
        }
    }

    // Like reloadPanel but through slideUp and slideDown, which also lock or unlock dragging
    // depending on immediate.
    public void animatePanel(int direction, boolean immediate) {
        int duration = isFlinging ? 10 : 5;
        int resetDuration = duration;

        switch (direction) {
            case 0:
                new Thread(() -> {
                    slideUp(immediate, resetDuration);
                }).start();
                break;
            case 1:
                new Thread(() -> {
                    slideDown(immediate, resetDuration);
                }).start();
                break;
        }
    }

    // When the fragment becomes visible after a login, it rebuilds views, listeners and state,
    // reloads, and jumps to the created page. When it becomes hidden, it closes the popup, pauses
    // the presenter and stops the ticker and the poll. When it becomes visible otherwise, it runs
    // onResume. userVisible is only updated at the end.
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (needsReload) {
            if (getView() != null && isVisibleToUser) {
                needsReload = false;
                showLoadingDialog();
                setupViews();
                bindListeners();
                setupState();
                presenter.onResume();
                binding.pagerMain.setCurrentItem(0, false);
            }
        }
        if (getView() != null && !isVisibleToUser) {
            hideTopMenu();
            FloatingWindowService floatingWindowService = (FloatingWindowService) ServiceLocator.Companion.getService(FloatingWindowService.class.getName());
            if (floatingWindowService != null) {
                floatingWindowService.showFloatWindow();
            }
            presenter.onPause();
            presenter.resumed = false;
            warningLoopEnabled = false;
            RxUtils.dispose(pollSubscription);
        } else if (getView() != null && isVisibleToUser) {
            onResume();
        }
        userVisible = isVisibleToUser;
    }

    // Sorts the given list in place, newest first. Pinned projects then move to the head in the
    // order of the id list. Example: ids [7, 3] and projects [3, 5, 7, 9] give unpinned [5, 9],
    // then 3 is inserted first, then 7, for [7, 3, 5, 9]. Pinned ids with no matching project are
    // skipped.
    protected List<ProjectBean> sortProjects(int type, List<ProjectBean> projects) {
        List<ProjectBean> sortedList = new ArrayList<>();
        List<Integer> topIds = type == 0 ? topOwnerIds : topInvitedIds;
        Collections.sort(projects, projectComparator);
        if (ViewUtils.isEmpty(topIds)) {
            // Without pinned ids the same list object that was passed in is returned, already
            // sorted.
            return projects;
        }
        for (ProjectBean project : projects) {
            boolean isPinned = false;
            for (int i = 0; i < topIds.size(); i++) {
                int id = project.getId();
                // The Integer is unboxed here, so ids are compared by value.
                if (topIds.get(i) == id) {
                    isPinned = true;
                    break;
                }
            }
            if (!isPinned) {
                sortedList.add(project);
            }
        }
        // Walking the pinned ids from last to first and inserting at index 0 leaves the first
        // pinned id at the top.
        for (int i = topIds.size() - 1; i >= 0; i--) {
            for (ProjectBean project : projects) {
                int id = project.getId();
                if (topIds.get(i) == id) {
                    sortedList.add(0, project);
                    break;
                }
            }
        }
        return sortedList;
    }

    // Closes the loading dialog unless the current page reports it is navigating.
    @Override
    public void onListChanged() {
        if (currentFragment instanceof ProjectCreateFragment) {
            listLoaded = ((ProjectCreateFragment) currentFragment).isNavigating();
        } else if (currentFragment instanceof ProjectInvitedFragment) {
            listLoaded = ((ProjectInvitedFragment) currentFragment).isNavigating();
        }
        if (!listLoaded) {
            dismissLoadingDialog2();
        }
    }


    // Hides both empty-list hint texts.
    public void hideCounters() {
        binding.textFourth.setVisibility(View.GONE);
        binding.textThird.setVisibility(View.GONE);
    }

    // The child pages' names for the parent's state and actions.
    public void clearFilter() {
        // Same as picking the first filter row: resets the current page to type 0 and closes the
        // panel.
        onFilterSelected(0);
    }

    public void closeFilterMenu() {
        resetTabPanel();
    }

    // The network tip shows only while the cloud check has failed (see onShow).
    public void showNetworkTip() {
        // The toast is only shown while the shown flag is set.
        if (isShown()) onNetworkError();
    }

    public void hideNetworkTip() {
        ToastUtils.dismiss();
    }

    // Returns the inverse of the shown flag.
    public boolean isOnlineMode() {
        return !isShown();
    }

    // Restyles the titles for the current page, which also refilters its list.
    public void refreshTitleBar() {
        updateTabStyle(currentFragment instanceof ProjectCreateFragment ? 0 : 1);
    }

    // Showing only unlocks dragging when the search layout is hidden; hiding does nothing.
    public void setScrollTipVisible(boolean visible) {
        if (visible) showPanelIfHidden();
    }

    protected boolean isShown() {
        return shown;
    }


}
