package com.renrorex.ims.activity.tool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.widget.EditText;
import android.widget.GridView;

import androidx.recyclerview.widget.RecyclerView;

import com.renrorex.ims.activity.tool.bridge.BridgeChooseActivity;
import com.renrorex.ims.activity.tool.bridge.BridgeHistoryActivity;
import com.renrorex.ims.activity.tool.bridge.ptp.PtpMatchActivity;
import com.renrorex.ims.activity.tool.bridge.ptp.PtpStepActivity;
import com.renrorex.ims.activity.tool.bridge.ptps.PtpsCoverActivity;
import com.renrorex.ims.activity.tool.bridge.ptps.PtpsMatchActivity;
import com.renrorex.ims.activity.tool.bridge.ptps.PtpsStepActivity;
import com.renrorex.ims.activity.tool.poe.PoeChooseActivity;
import com.renrorex.ims.activity.tool.poe.PoeHistoryActivity;
import com.renrorex.ims.activity.tool.poe.PoeMatchActivity;
import com.renrorex.ims.activity.tool.poe.PoeStepActivity;
import com.renrorex.ims.activity.tool.querypackage.PackageInfoActivity;
import com.renrorex.ims.activity.tool.querypackage.QueryPackageActivity;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import app.db.PrefsStore;
import com.renrorex.ims.CloudSignIn;
import com.renrorex.ims.Finger;
import server.CloudStandIn;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.renrorex.ims.R;
import com.renrorex.ims.activity.tool.bridge.ChoiceAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.HashMap;

/** From the tool tab: the PoE-switch and bridge planners and the package query through the cloud stand-in; the product catalogue; the planners' choice list. */
@RunWith(RobolectricTestRunner.class)
public class PlannerToolsTest {
    private CloudStandIn cloud;

    @Before
    public void startCloud() throws Exception {
        cloud = CloudSignIn.start();
        ToolGrid.freshTaps();
    }

    @After
    public void stopCloud() {
        cloud.stop();
    }

    /**
     * The cell view is built fresh from the adapter, and the position is passed as both the
     * position and the id, which fires the grid's item listener as a tap would.
     */
    private static void pick(GridView grid, int position) {
        grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, position);
    }

    /**
     * This expects adapter items to be maps with a "title" key. If the key is missing,
     * String.valueOf yields "null" instead of throwing, so an await condition keeps waiting rather
     * than failing.
     */
    private static String title(GridView grid, int position) {
        return String.valueOf(((Map<?, ?>) grid.getAdapter().getItem(position)).get("title"));
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * This answers the two PoE questions by picking cell 1 on each and advancing with the grid's
     * back button. It returns once the match screen has filled in a model.
     */
    private static PoeMatchActivity poeMatch(PoeChooseActivity choose) {
        choose.findViewById(R.id.btn_confirm).performClick();
        PoeStepActivity step = ToolGrid.next(choose, PoeStepActivity.class);
        GridView grid = step.findViewById(R.id.m_center_layout);
        com.renrorex.ims.CloudSignIn.await(() -> grid.getAdapter().getCount() == 3);
        pick(grid, 1);
        step.findViewById(R.id.m_grid_back_button).performClick();
        // Waiting until "1080P" is the first title confirms that the grid now holds the resolution
        // question, so the second pick does not land on the previous question's cells.
        com.renrorex.ims.CloudSignIn.await(() -> grid.getAdapter().getCount() == 3 && "1080P".equals(title(grid, 0)));
        pick(grid, 1);
        step.findViewById(R.id.m_grid_back_button).performClick();

        // 8 cameras at 4MP: 8 ports, 48 Mbps
        PoeMatchActivity match = ToolGrid.next(step, PoeMatchActivity.class);
        com.renrorex.ims.CloudSignIn.await(() -> text(match, R.id.tv_model).length() > 0);
        return match;
    }

    @Test
    public void poePlannerFromTheToolGridPicksSwitchesForTheCamerasAndKeepsTheResult() {
        PoeChooseActivity choose = ToolGrid.start(PoeChooseActivity.class, new ToolGrid().tap(R.id.tool_three, 1));
        PoeMatchActivity match = poeMatch(choose);
        assertEquals("PS-1008", text(match, R.id.tv_model));
        assertEquals("8", text(match, R.id.tv_camera_num));
        assertEquals("4MP", text(match, R.id.tv_resolution));
        // Tapping the medium option picks a different model for the same cameras, so the model
        // text changes to the larger switch.
        match.findViewById(R.id.tv_medium).performClick();
        assertEquals("PS-1016G", text(match, R.id.tv_model));

        // History is opened from the choose screen, which is still alive, and finding the title
        // with "8" shows that the match was saved.
        choose.findViewById(R.id.tv_menu).performClick();
        PoeHistoryActivity history = ToolGrid.next(choose, PoeHistoryActivity.class);
        assertTrue(ToolGrid.texts(history.getWindow().getDecorView())
                .contains(history.getString(R.string.port_match_result_title, "8")));
    }

    /** Every kept PoE result checked and deleted leaves neither rows nor a count behind. */
    @Test
    public void poeHistoryWithEveryRowDeletedListsNone() {
        PoeChooseActivity choose = ToolGrid.start(PoeChooseActivity.class, new ToolGrid().tap(R.id.tool_three, 1));
        poeMatch(choose);
        choose.findViewById(R.id.tv_menu).performClick();
        PoeHistoryActivity history = ToolGrid.next(choose, PoeHistoryActivity.class);
        RecyclerView rows = history.findViewById(R.id.list);
        // The kept count is read before selecting anything, because the delete label checked below
        // carries it.
        int kept = ((BaseQuickAdapter<?, ?>) rows.getAdapter()).getData().size();
        Finger.tap(history.findViewById(R.id.tv_menu));
        // Rows 1 through kept are tapped, one for each kept result, and index 0 is not tapped.
        for (int i = 1; i <= kept; i++) {
            com.renrorex.ims.CloudSignIn.tap(ToolGrid.row(rows, i));
        }
        // The button is found by its full text, the delete word followed by the count in
        // parentheses, for example "(3)" for three rows. It therefore has to show exactly the
        // number selected.
        Finger.tap(history.getWindow().getDecorView(), history.getString(R.string.poe_delete) + "(" + kept + ")");
        // After the delete the list holds a single child, and it shows the count text with 0.
        com.renrorex.ims.CloudSignIn.await(() -> rows.getChildCount() == 1
                && com.renrorex.ims.CloudSignIn.shows(rows, history.getString(R.string.style_counts, 0)));
    }

    /** The view of the sheet a person sees with this word. */
    private static View shown(View v, String word) {
        // Only a view that is shown and laid out with a non-zero width can match, so hidden or
        // unmeasured copies of the same word are skipped. The search is depth first and the first
        // match in child order wins. It returns null if nothing matches.
        if (v.isShown() && v.getWidth() > 0 && v instanceof TextView && word.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                View found = shown(((android.view.ViewGroup) v).getChildAt(i), word);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void poePlannerSharesTheResultAsAPictureSavedToTheGallery() {
        // The image permission is granted up front so that saving is not held up by a permission
        // request in the test.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_MEDIA_IMAGES);
        // the gallery's answer to where a saved picture lies
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).setCursor(new org.robolectric.fakes.BaseCursor() {
            // Every column resolves to index 0 and moveToFirst succeeds, so any query returns one
            // row whose string is a path under the cache directory.
            @Override public int getColumnIndexOrThrow(String column) { return 0; }
            @Override public boolean moveToFirst() { return true; }
            @Override public String getString(int column) { return RuntimeEnvironment.getApplication().getCacheDir() + "/saved.jpg"; }
            @Override public void close() { }
        });
        PoeMatchActivity match = poeMatch(ToolGrid.start(PoeChooseActivity.class, new ToolGrid().tap(R.id.tool_three, 1)));
        match.findViewById(R.id.menu_btn).performClick();
        // The main looper is idled so that the share dialog is showing before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        View save = shown(ShadowDialog.getLatestDialog().getWindow().getDecorView(), match.getString(R.string.common_save_to_local));
        save.performClick();
        // Success is seen only through the toast naming the saved picture, so the wait is on that
        // toast.
        com.renrorex.ims.CloudSignIn.await(() -> ShadowToast.showedToast(match.getString(R.string.cloud_beyong_app_save_pic_hint2)));
    }

    @Test
    public void bridgePlannerFromTheToolGridMatchesAPointToPointKit() {
        // Tile index 0 of this row opens the bridge planner, index 1 the PoE planner and index 2
        // the package query.
        BridgeChooseActivity choose = ToolGrid.start(BridgeChooseActivity.class, new ToolGrid().tap(R.id.tool_three, 0));
        choose.findViewById(R.id.btn_next).performClick();
        PtpStepActivity step = ToolGrid.next(choose, PtpStepActivity.class);
        GridView grid = step.findViewById(R.id.gridView);
        // 5 km, 8 cameras, 1080P, H.265: 16 Mbps over 5 km
        String[] firstOfStep = {"1 km", "4", "1080P", "H.264"};
        int[] choice = {2, 1, 0, 1};
        for (int i = 0; i < 4; i++) {
            String first = firstOfStep[i];
            com.renrorex.ims.CloudSignIn.await(() -> grid.getAdapter().getCount() > 0 && first.equals(title(grid, 0)));
            pick(grid, choice[i]);
            step.findViewById(R.id.confirmButton).performClick();
        }
        PtpMatchActivity match = ToolGrid.next(step, PtpMatchActivity.class);
        com.renrorex.ims.CloudSignIn.await(() -> text(match, R.id.result_model_text).length() > 0);
        assertEquals("BR-5", text(match, R.id.result_model_text));
        // The distance text is the bare number of kilometres, without its unit.
        assertEquals("5", text(match, R.id.distance_text));

        choose.findViewById(R.id.tv_menu).performClick();
        BridgeHistoryActivity history = ToolGrid.next(choose, BridgeHistoryActivity.class);
        // The history entry is the link word followed by "-" and the distance, here "-5".
        assertTrue(ToolGrid.texts(history.getWindow().getDecorView()).contains(history.getString(R.string.ptp_link) + "-5"));
    }

    @Test
    public void bridgePlannerMatchesAMultipointKitForTheStations() {
        BridgeChooseActivity choose = ToolGrid.start(BridgeChooseActivity.class, new ToolGrid().tap(R.id.tool_three, 0));
        // Selecting the multipoint layout before next sends the flow to the cover screen instead
        // of the point-to-point steps.
        choose.findViewById(R.id.layout_ptps).performClick();
        choose.findViewById(R.id.btn_next).performClick();
        PtpsCoverActivity cover = ToolGrid.next(choose, PtpsCoverActivity.class);
        cover.findViewById(R.id.btn_next).performClick();
        PtpsStepActivity step = ToolGrid.next(cover, PtpsStepActivity.class);
        GridView grid = step.findViewById(R.id.frm_child);
        // omnidirectional: the first distance (1 km), then 5-8 stations, 8 cameras, 4MP: 48 Mbps
        String[] firstOfStep = {"2-4", "4", "1080P"};
        // The loop answers the station, camera and resolution questions by picking index 1 and
        // advancing with btn_left. No distance is picked in this loop.
        for (String first : firstOfStep) {
            com.renrorex.ims.CloudSignIn.await(() -> grid.getAdapter().getCount() > 0 && first.equals(title(grid, 0)));
            pick(grid, 1);
            step.findViewById(R.id.btn_left).performClick();
        }
        PtpsMatchActivity match = ToolGrid.next(step, PtpsMatchActivity.class);
        com.renrorex.ims.CloudSignIn.await(() -> text(match, R.id.tv_station_model).length() > 0);
        assertEquals("BR-2", text(match, R.id.tv_station_model));
        assertEquals("BR-2", text(match, R.id.tv_bridge_model));
    }

    /** The package query opened from its tile, the typed model searched and its one match opened. */
    private static PackageInfoActivity openPackage(String typed) {
        // The tile's label is checked first, so that a change in which tile opens the query fails
        // here with a clear message.
        ToolGrid tools = new ToolGrid();
        // the tile that opens the query is the one labelled so
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.tools_query_package), tools.label(R.id.tool_three, 2));
        QueryPackageActivity query = ToolGrid.start(QueryPackageActivity.class, tools.tap(R.id.tool_three, 2));
        EditText search = query.findViewById(R.id.input_text);
        RecyclerView found = query.findViewById(R.id.second_recycler_view);
        // The text is set again each time await evaluates the condition, so the search is repeated
        // until the cloud's answer leaves exactly one match.
        com.renrorex.ims.CloudSignIn.await(() -> {
            search.setText(typed);
            return ((BaseQuickAdapter<?, ?>) found.getAdapter()).getData().size() == 1;
        });
        ToolGrid.row(found, 0).performClick();
        return ToolGrid.next(query, PackageInfoActivity.class);
    }

    @Test
    public void packageQueryFindsTheModelAndShowsItsPackaging() {
        // Only the first model contains "ax3", so the search below finds one match. The second
        // package has an empty UPC.
        cloud.addPackage("AX3000", "router", "6901234567892", "012345678905", "850", "30*20*8");
        cloud.addPackage("SW1008", "switch", "6901234567809", "", "400", "25*15*5");
        PackageInfoActivity info = openPackage("ax3");
        assertEquals("AX3000", text(info, R.id.text7));
        assertEquals("012345678905", text(info, R.id.tv_upc_value));
        // The EAN code is shown as one of the tags rather than in a field of its own.
        assertTrue(ToolGrid.texts(info.findViewById(R.id.tags_layout)).contains("6901234567892"));
        // the model is kept in the search history
        assertEquals("AX3000", PrefsStore.getPackageInfoHistory());

        // feedback on the packaging: an empty text is refused and the dialog stays open
        info.findViewById(R.id.text13).performClick();
        Dialog feedback = ShadowDialog.getLatestDialog();
        feedback.findViewById(R.id.cancelButton).performClick();
        // The main looper is idled so that the toast posted by the refusal has been shown.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(info.getString(R.string.feedback_confirm_content_hint), ShadowToast.getTextOfLatestToast());
        assertTrue(feedback.isShowing());
    }

    /** A searched model the cloud no longer lists, tapped in the history: no empty package page, and it moves to the front. */
    @Test
    public void packageHistoryModelNoLongerListedOpensNoEmptyPage() {
        cloud.addPackage("AX3000", "router", "6901234567892", "012345678905", "850", "30*20*8");
        // History is a comma-separated list with the newest entry first, and OLD100 is not known
        // to the cloud.
        PrefsStore.setPackageInfoHistory("AX3000,OLD100");
        QueryPackageActivity query = ToolGrid.start(QueryPackageActivity.class, new ToolGrid().tap(R.id.tool_three, 2));
        Finger.tap(query.getWindow().getDecorView(), "OLD100");
        // Tapping the unlisted model starts no activity, yet the history still moves OLD100 ahead
        // of AX3000.
        assertNull(shadowOf(query).getNextStartedActivity());
        assertEquals("OLD100,AX3000", PrefsStore.getPackageInfoHistory());
    }

    @Test
    public void feedbackOnAPackageIsSentFromItsFeedbackWord() {
        cloud.addPackage("SW2400", "switch", "6909876543210", "", "1200", "40*30*6");
        PackageInfoActivity info = openPackage("sw24");
        Finger.tap(info.getWindow().getDecorView(), info.getString(R.string.feedback_title));
        Dialog feedback = ShadowDialog.getLatestDialog();
        ((EditText) feedback.findViewById(R.id.inputField)).setText("The carton is 41 cm long");
        Finger.tap(feedback.getWindow().getDecorView(), info.getString(R.string.confirm));
        com.renrorex.ims.CloudSignIn.await(() -> cloud.getFeedback().size() == 1);
        assertEquals("The carton is 41 cm long", cloud.getFeedback().get(0).get("content").getAsString());
    }

    @Test
    public void productCatalogueShowsTheProductsOfTheChosenType() {
        cloud.addProduct("router", "AX3000", "Wi-Fi 6 router", "Wi-Fi", "3000 Mbps");
        cloud.addProduct("switch", "SW1008", "8-port switch", "Ports", "8");
        // The catalogue is built directly rather than through the grid, and setup takes it through
        // its lifecycle to the resumed state.
        ProductActivity catalogue = Robolectric.buildActivity(ProductActivity.class).setup().get();
        RecyclerView routers = catalogue.findViewById(R.id.product_list);
        // Of the two products added, only one appears in this list, and the assertions show that
        // it is the router.
        com.renrorex.ims.CloudSignIn.await(() -> ((BaseQuickAdapter<?, ?>) routers.getAdapter()).getData().size() == 1);
        View row = ToolGrid.row(routers, 0);
        assertEquals("AX3000", ((TextView) row.findViewById(R.id.item_product_name)).getText().toString());
        assertEquals("Wi-Fi 6 router", ((TextView) row.findViewById(R.id.tv_desc)).getText().toString());
    }


    /**
     * This builds an item in the map shape that the choice adapter reads, with "title" and "tip"
     * keys.
     */
    private static HashMap<String, String> row(String title, String tip) {
        HashMap<String, String> map = new HashMap<>();
        map.put("title", title);
        map.put("tip", tip);
        return map;
    }

    @Test
    public void choiceListMarksOnlyTheChosenRowAndHidesTipsWhenAsked() {
        ChoiceAdapter adapter = new ChoiceAdapter(RuntimeEnvironment.getApplication());
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        // The assertions below show that the second argument is the chosen position and the third
        // decides whether tips are shown.
        adapter.setDataNew(Arrays.asList(row("100 m", "short link"), row("1 km", "long link")), 1, true);

        View first = adapter.getView(0, null, parent);
        View second = adapter.getView(1, null, parent);
        assertEquals("1 km", ((TextView) second.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("long link", ((TextView) second.findViewById(R.id.tv_tip)).getText().toString());
        assertTrue(second.findViewById(R.id.rl_item).isSelected());
        assertEquals(View.VISIBLE, second.findViewById(R.id.iv_choose).getVisibility());
        assertFalse(first.findViewById(R.id.rl_item).isSelected());
        assertEquals(View.GONE, first.findViewById(R.id.iv_choose).getVisibility());

        // a recycled row is reset; a position outside the list selects none; no tips
        adapter.setDataNew(Arrays.asList(row("100 m", "short link"), row("1 km", "long link")), 5, false);
        // Passing the earlier view back as the convert view tests recycling. The selection and the
        // tick it carried must be cleared, because position 5 is outside the two-item list.
        View recycled = adapter.getView(1, second, parent);
        assertFalse(recycled.findViewById(R.id.rl_item).isSelected());
        assertEquals(View.GONE, recycled.findViewById(R.id.iv_choose).getVisibility());
        assertEquals(View.GONE, recycled.findViewById(R.id.tv_tip).getVisibility());
    }
}
