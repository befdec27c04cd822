package com.renrorex.ims.activity.product;

import static com.renrorex.ims.CloudSignIn.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renrorex.ims.CloudSignIn;
import com.renrorex.ims.R;
import com.renrorex.ims.activity.homepage.HomePageActivity;
import com.renrorex.ims.activity.product.contrast.ProductContrastActivity;
import com.renrorex.ims.activity.product.pdtsearch.ProductSearchActivity;
import com.renrorex.ims.activity.product.privacy.PrivacyCreateActivity;
import com.renrorex.ims.activity.product.programme.CreateProgrammeActivity;
import com.renrorex.ims.activity.product.programme.ProgrammeListActivity;
import com.renrorex.ims.activity.product.programme.choice.ProductChoiceActivity;
import com.renrorex.ims.activity.product.programme.detail.EditDevsActivity;
import com.renrorex.ims.activity.product.programme.detail.ProgrammeDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.db.PrefsStore;
import server.CloudStandIn;

/** The home "products" tab and the screens it opens, against the cloud stand-in's catalogue. */
@RunWith(RobolectricTestRunner.class)
public class ProductLibraryTest {
    private static final String ACCOUNT = "shop@example.com";
    private CloudStandIn cloud;

    @Before
    public void startCloud() throws Exception {
        CloudSignIn.freshTaps();
        cloud = CloudSignIn.start();
        CloudSignIn.signIn(cloud, ACCOUNT);
        PrefsStore.setLoggedIn(true);
        // Two Router products priced 120 and 200 and one AP priced 60; the totals asserted below
        // are built from these prices.
        cloud.addProduct("c-router", "Router", "p-r1", "R100", "Office router", 120.0, "Dual WAN");
        cloud.addProduct("c-router", "Router", "p-r2", "R200", "Branch router", 200.0, "Four WAN");
        cloud.addProduct("c-ap", "AP", "p-ap1", "AP50", "Ceiling AP", 60.0, "Wi-Fi 6");
    }

    /**
     * open() inserts at index 0, so screens are torn down newest first; controllers added directly
     * with add() go to the end and are closed last.
     */
    private final List<org.robolectric.android.controller.ActivityController<?>> opened = new ArrayList<>();

    /** Starts the screen with the intent, as the system does; it is closed after the test. */
    private <T extends android.app.Activity> T open(Class<T> type, Intent intent) {
        // setup() runs the screen through create, start and resume, as a launch would.
        org.robolectric.android.controller.ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        opened.add(0, c);
        return c.get();
    }

    @After
    public void closeScreens() {
        for (org.robolectric.android.controller.ActivityController<?> c : opened) {
            // Each controller is paused, stopped and destroyed in that order, the same path a
            // closing screen takes.
            c.pause().stop().destroy();
        }
    }

    @After
    public void stopCloud() {
        cloud.stop();
    }

    /** The texts of the views under the root, in order. */
    static List<String> texts(View v) {
        // Walks the tree depth first, a view before its children, so the list follows the view
        // order; only shown text views with non-empty text count.
        List<String> out = new ArrayList<>();
        // isShown needs the view and all its ancestors visible, so texts on hidden pages or
        // collapsed sections are left out.
        if (v instanceof TextView && v.isShown() && ((TextView) v).getText().length() > 0) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) v).getChildAt(i)));
            }
        }
        return out;
    }

    /** The row of the list that shows the text, scrolled to as the user would. */
    static View row(RecyclerView list, String text) {
        // Scrolls one position at a time until the text appears among the laid-out children,
        // idling 50 ms each step so layout runs; it gives up at the adapter's last position.
        for (int i = 0; i < list.getAdapter().getItemCount() && !texts(list).contains(text); i++) {
            list.scrollToPosition(i);
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
        }
        // Then returns the first laid-out child whose texts contain the text; the error lists
        // everything shown so a failure says what was there instead.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError(text + " not in " + texts(list));
    }

    @Test
    public void catalogueQuantitiesMakeAProgrammeThatIsExportedToExcel() throws Exception {
        // homePagePosition 0 opens the home screen on the products tab.
        HomePageActivity home = open(HomePageActivity.class, new Intent().putExtra("homePagePosition", 0));
        RecyclerView list = home.findViewById(R.id.list_view);
        await(() -> list.getChildCount() >= 2);
        List<String> shown = texts(list);
        assertTrue(shown.toString(), shown.containsAll(java.util.Arrays.asList("R100", "Office router", "R200")));

        // two of R100, one of R200, with the rows' plus buttons
        row(list, "R100").findViewById(R.id.close_image_view).performClick();
        // The badge counts every unit added, so it reads 1, 2, 3 across the three taps.
        TextView badge = home.findViewById(R.id.textView3);
        await(() -> "1".contentEquals(badge.getText()));
        row(list, "R100").findViewById(R.id.close_image_view).performClick();
        await(() -> "2".contentEquals(badge.getText()));
        row(list, "R200").findViewById(R.id.close_image_view).performClick();
        await(() -> "3".contentEquals(badge.getText()));
        assertEquals(Integer.valueOf(2), cloud.getInventory(ACCOUNT).get("p-r1"));

        // the inventory lists both; its programme button opens the programme form
        home.findViewById(R.id.indicatorLayout).performClick();
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        View sheet = dialog.getWindow().getDecorView();
        RecyclerView rows = sheet.findViewById(R.id.list_products);
        // Two rows for two products, although three units were added.
        await(() -> rows.getChildCount() == 2);
        sheet.findViewById(R.id.btn_programme).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(CreateProgrammeActivity.class.getName(), next.getComponent().getClassName());

        CreateProgrammeActivity form = open(CreateProgrammeActivity.class, next);
        ((com.renrorex.ims.widget.LabelEditText) form.findViewById(R.id.label_edit_text)).setText("Office plan");
        form.findViewById(R.id.submit_button).performClick();
        // Submitting finishes the form and starts the programme detail with the new programme's
        // uuid.
        await(form::isFinishing);
        Intent created = shadowOf(form).getNextStartedActivity();
        com.google.gson.JsonObject saved = cloud.getProgramme(created.getStringExtra("uuid"));
        assertEquals("Office plan", saved.get("name").getAsString());
        assertEquals(2, saved.getAsJsonArray("products").size());

        ProgrammeDetailActivity detail = open(ProgrammeDetailActivity.class, created);
        // the programme's products with their quantities, once the placeholder is taken down
        await(() -> detail.findViewById(R.id.rv_devs) instanceof RecyclerView
                && ((RecyclerView) detail.findViewById(R.id.rv_devs)).getChildCount() == 2);
        List<String> lines = texts(detail.findViewById(R.id.rv_devs));
        assertTrue(lines.toString(), lines.containsAll(java.util.Arrays.asList("R100", "2", "R200", "1")));
        // 440.00 is 2 x 120 for R100 plus 1 x 200 for R200, shown after the rmb string.
        assertEquals(detail.getString(R.string.rmb) + "440.00", ((TextView) detail.findViewById(R.id.tv_total_price)).getText().toString());

        // shared as a file, saved: an Excel workbook of the programme
        detail.findViewById(R.id.btn_share).performClick();
        // The share sheet is found in the detail's own window after idling.
        View share = popup(detail);
        share.findViewById(R.id.img_btn_file).performClick();
        share.findViewById(R.id.btn_save).performClick();
        java.io.File dir = new java.io.File(app.config.AppConfig.EXPORT_DIR);
        // Only files named after the programme with a ".xlsx" end count as the export.
        java.io.FileFilter exported = f -> f.getName().startsWith("Office plan_") && f.getName().endsWith(".xlsx");
        // An array, so the lambda below can hand the read cells back out.
        String[] cells = new String[3];
        // Retries until a workbook exists and opens: an empty or null listing, or a workbook still
        // being written, throws inside, and the catch turns that into another try.
        await(() -> {
            java.io.File[] files = dir.listFiles(exported);
            try (org.apache.poi.xssf.usermodel.XSSFWorkbook book = new org.apache.poi.xssf.usermodel.XSSFWorkbook(files[0])) {
                cells[0] = book.getSheetAt(0).getRow(0).getCell(0).getStringCellValue();
                // Row 3, cell 2 of the first sheet holds the first product's model.
                cells[1] = book.getSheetAt(0).getRow(3).getCell(2).getStringCellValue();
                // Counts the drawing's shapes anchored at row 3 or lower, where the product rows
                // begin.
                cells[2] = String.valueOf(book.getSheetAt(0).getDrawingPatriarch().getShapes().stream()
                        .filter(s -> ((org.apache.poi.xssf.usermodel.XSSFClientAnchor) s.getAnchor()).getRow1() >= 3).count());
                return true;
            } catch (Exception | AssertionError stillWriting) {
                return false;
            }
        });
        assertEquals("Office plan", cells[0]);
        assertEquals("R100", cells[1]);
        // each product's picture in its row
        assertEquals("2", cells[2]);
    }

    /**
     * Waits for at least two rows, so the catalogue has loaded before a test acts on it.
     */
    private HomePageActivity openProductsTab() {
        HomePageActivity home = open(HomePageActivity.class, new Intent().putExtra("homePagePosition", 0));
        RecyclerView list = home.findViewById(R.id.list_view);
        await(() -> list.getChildCount() >= 2);
        return home;
    }

    /** The products tab turned to the private products, once it lists the given model. */
    private HomePageActivity openPrivateProducts(String model) {
        HomePageActivity home = openProductsTab();
        // textView5 turns the tab to the private products page.
        home.findViewById(R.id.textView5).performClick();
        await(() -> texts(home.getWindow().getDecorView()).contains(model));
        return home;
    }

    @Test
    public void searchFindsProductsAndKeepsTheKeyword() {
        HomePageActivity home = openProductsTab();
        home.findViewById(R.id.firstTitle).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        ProductSearchActivity search = open(ProductSearchActivity.class, next);
        android.widget.EditText input = search.findViewById(R.id.et_search);
        // Spaces around the keyword; the two routers are still expected.
        input.setText(" router ");
        // The keyboard's search action starts the first search.
        input.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        RecyclerView results = search.findViewById(R.id.rv_result);
        await(() -> results.getChildCount() == 2);
        assertTrue(texts(results).containsAll(java.util.Arrays.asList("R100", "R200")));

        // nothing matches: the empty note; the keywords are kept for next time
        input.setText("switch");
        // The tv_search button starts the second search.
        search.findViewById(R.id.tv_search).performClick();
        await(() -> search.findViewById(R.id.tv_empty).getVisibility() == View.VISIBLE);
        // The same intent starts the screen again so its history can be read.
        ProductSearchActivity again = open(ProductSearchActivity.class, next);
        RecyclerView history = again.findViewById(R.id.rv_history);
        await(() -> history.getChildCount() == 2);
        // Newest keyword first, and the earlier one is kept without its spaces.
        assertEquals(java.util.Arrays.asList("switch", "router"), texts(history));
    }

    @Test
    public void productRowOpensItsDetailAndPicture() {
        HomePageActivity home = openProductsTab();
        // A tap on the model text opens the product's detail.
        row(home.findViewById(R.id.list_view), "R200").findViewById(R.id.tvModel).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        ProductDetailActivity detail = open(ProductDetailActivity.class, next);
        TextView point = detail.findViewById(R.id.tv_selling_point);
        await(() -> "Four WAN".contentEquals(point.getText()));
        assertEquals("R200", ((TextView) detail.findViewById(R.id.tv_model)).getText().toString());
        // The price is shown with two decimals after the rmb string.
        assertEquals(detail.getString(R.string.rmb) + "200.00", ((TextView) detail.findViewById(R.id.tv_price)).getText().toString());
        // its picture opens full screen
        detail.findViewById(R.id.iv_product).performClick();
        Intent pic = shadowOf(detail).getNextStartedActivity();
        assertEquals(ShowPicActivity.class.getName(), pic.getComponent().getClassName());
        // Building the picture screen from the captured intent checks that it starts.
        open(ShowPicActivity.class, pic);
    }

    @Test
    public void twoProductsOfACategoryAreCompared() {
        HomePageActivity home = openProductsTab();
        RecyclerView types = home.findViewById(R.id.grid_view);
        // The Router category in the types grid limits the list to the two routers.
        row(types, "Router").performClick();
        // shadowContainer appears once a category is picked, and a click on it turns on compare
        // mode.
        View compare = home.findViewById(R.id.shadowContainer);
        await(() -> compare.getVisibility() == View.VISIBLE);
        compare.performClick();
        RecyclerView list = home.findViewById(R.id.list_view);
        // In compare mode a tap on a model selects that product instead of opening its detail.
        row(list, "R100").findViewById(R.id.tvModel).performClick();
        row(list, "R200").findViewById(R.id.tvModel).performClick();
        TextView start = home.findViewById(R.id.secondary_button);
        assertTrue(start.isEnabled());
        start.performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        // The uuids are sent in the order the products were tapped.
        assertEquals(java.util.Arrays.asList("p-r1", "p-r2"), next.getStringArrayListExtra("contrast_uuid"));
        ProductContrastActivity contrast = open(ProductContrastActivity.class, next);
        await(() -> texts(contrast.getWindow().getDecorView())
                .containsAll(java.util.Arrays.asList("R100", "Office router", "R200", "Branch router")));
    }

    @Test
    public void programmesLinkListsTheAccountsProgrammes() {
        // Four AP50 at 60 each make the 240.00 the list row should end with.
        cloud.addProgramme(ACCOUNT, "Branch plan", java.util.Collections.singletonMap("p-ap1", 4));
        HomePageActivity home = openProductsTab();
        home.findViewById(R.id.secondTitle).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        ProgrammeListActivity programmes = open(ProgrammeListActivity.class, next);
        await(() -> texts(programmes.getWindow().getDecorView()).contains("Branch plan"));
        assertTrue(texts(programmes.getWindow().getDecorView()).stream().anyMatch(t -> t.endsWith("240.00")));
    }

    @Test
    public void aTapOnAProgrammesRowOpensTheProgramme() {
        String uuid = cloud.addProgramme(ACCOUNT, "Branch plan", java.util.Collections.singletonMap("p-ap1", 4));
        // Started with an empty intent, as the programmes link would.
        ProgrammeListActivity programmes = open(ProgrammeListActivity.class, new Intent());
        RecyclerView list = programmes.findViewById(R.id.second_recycler_view);
        await(() -> list.isShown() && texts(list).contains("Branch plan"));
        // a finger on the programme's name lands on the nearest view of the row that takes taps
        View row = row(list, "Branch plan");
        View tapped = row.findViewById(R.id.title);
        // Climbs from the title to the nearest ancestor that has a click listener, stopping at the
        // row itself.
        while (tapped != row && !tapped.hasOnClickListeners()) {
            tapped = (View) tapped.getParent();
        }
        tapped.performClick();
        Intent next = shadowOf(programmes).getNextStartedActivity();
        // A plain message, so a row that started nothing fails here and not with a
        // NullPointerException on the next line.
        assertTrue("the row opened nothing", next != null);
        assertEquals(ProgrammeDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(uuid, next.getStringExtra("uuid"));
    }

    @Test
    public void programmeQuantitiesAreEditedAndSaved() {
        String uuid = cloud.addProgramme(ACCOUNT, "Branch plan", java.util.Collections.singletonMap("p-ap1", 4));
        // A private category and product let the chooser's private tab offer CAM-1.
        cloud.addPrivateCategory(ACCOUNT, "pc-cam", "Cameras");
        cloud.addDiyProduct(ACCOUNT, "pc-cam", "d-1", "CAM-1", "Dome camera", 80.0);
        ProgrammeDetailActivity detail = open(ProgrammeDetailActivity.class, new Intent().putExtra("uuid", uuid));
        await(() -> texts(detail.getWindow().getDecorView()).contains("AP50"));
        detail.findViewById(R.id.tv_edit_devs).performClick();
        Intent next = shadowOf(detail).getNextStartedActivity();
        EditDevsActivity edit = open(EditDevsActivity.class, next);
        RecyclerView rows = edit.findViewById(R.id.recycler_view);
        await(() -> rows.getChildCount() == 1);
        // The plus raises AP50 from the seeded 4 to 5.
        row(rows, "AP50").findViewById(R.id.img_add).performClick();
        assertEquals("5", ((TextView) row(rows, "AP50").findViewById(R.id.text_num)).getText().toString());
        // "add products" opens the chooser on the catalogue, category by category
        edit.findViewById(R.id.text3).performClick();
        Intent choose = shadowOf(edit).getNextStartedActivity();
        // Parcelled, so the chooser gets its extras as the system would deliver them.
        ProductChoiceActivity chooser = open(ProductChoiceActivity.class, parcelled(choose));
        View screen = chooser.getWindow().getDecorView();
        await(() -> texts(screen).contains("Router"));
        // The chooser lists categories first; a tap on Router shows its products.
        itemOf(screen, "Router").performClick();
        await(() -> texts(screen).containsAll(java.util.Arrays.asList("R100", "R200")));
        // one R100 chosen, then on the private tab one CAM-1, and confirmed: the editor lists them with the AP50
        itemOf(screen, "R100").findViewById(R.id.close_image_view).performClick();
        // subtitle_text_7 switches the chooser to the private products tab.
        chooser.findViewById(R.id.subtitle_text_7).performClick();
        await(() -> texts(screen).contains("CAM-1"));
        itemOf(screen, "CAM-1").findViewById(R.id.close_image_view).performClick();
        // The footer's action button confirms the choice and finishes the chooser with a result.
        chooser.findViewById(R.id.layout_footer).findViewById(R.id.action_button).performClick();
        assertTrue(chooser.isFinishing());
        // Robolectric does not pass results back between hand-built screens, so the chooser's
        // result is parcelled and handed to the editor here.
        shadowOf(edit).receiveResult(choose, shadowOf(chooser).getResultCode(), parcelled(shadowOf(chooser).getResultIntent()));
        // Three rows: AP50 kept at 5 plus one R100 and one CAM-1.
        await(() -> rows.getAdapter().getItemCount() == 3);
        assertEquals("1", ((TextView) row(rows, "R100").findViewById(R.id.text_num)).getText().toString());
        assertEquals("80.00", ((TextView) row(rows, "CAM-1").findViewById(R.id.text_price)).getText().toString());
        assertEquals("5", ((TextView) row(rows, "AP50").findViewById(R.id.text_num)).getText().toString());

        edit.findViewById(R.id.button).performClick();
        await(() -> cloud.getProgramme(uuid).getAsJsonArray("products").size() == 3);
        StringBuilder saved = new StringBuilder();
        for (com.google.gson.JsonElement p : cloud.getProgramme(uuid).getAsJsonArray("products")) {
            saved.append(p.getAsJsonObject().get("product_uuid").getAsString()).append(' ').append(p.getAsJsonObject().get("count").getAsInt()).append(' ');
        }
        // The saved order is the new private product, then the new catalogue product, then the one
        // already in the programme.
        assertEquals("d-1 1 p-r1 1 p-ap1 5", saved.toString().trim());
    }

    @Test
    public void programmeTotalFollowsTheEditedQuantities() {
        // A LinkedHashMap keeps p-r1 first, so products index 0 in the wait below is the R100.
        java.util.Map<String, Integer> counts = new java.util.LinkedHashMap<>();
        counts.put("p-r1", 2);
        counts.put("p-ap1", 3);
        String uuid = cloud.addProgramme(ACCOUNT, "Branch plan", counts);
        ProgrammeDetailActivity detail = open(ProgrammeDetailActivity.class, new Intent().putExtra("uuid", uuid));
        await(() -> texts(detail.getWindow().getDecorView()).contains("AP50"));
        detail.findViewById(R.id.tv_edit_devs).performClick();
        EditDevsActivity edit = open(EditDevsActivity.class, shadowOf(detail).getNextStartedActivity());
        RecyclerView rows = edit.findViewById(R.id.recycler_view);
        await(() -> rows.getChildCount() == 2);
        // one AP50 more, one R100 fewer: 1 x 120 + 4 x 60
        row(rows, "AP50").findViewById(R.id.img_add).performClick();
        row(rows, "R100").findViewById(R.id.img_remove).performClick();
        edit.findViewById(R.id.button).performClick();
        await(() -> cloud.getProgramme(uuid).getAsJsonArray("products").get(0).getAsJsonObject().get("count").getAsInt() == 1);

        // A new detail loads the programme again, so the total comes from the saved counts.
        ProgrammeDetailActivity again = open(ProgrammeDetailActivity.class, new Intent().putExtra("uuid", uuid));
        await(() -> texts(again.getWindow().getDecorView()).contains("AP50"));
        assertEquals(again.getString(R.string.rmb) + "360.00", ((TextView) again.findViewById(R.id.tv_total_price)).getText().toString());
    }

    @Test
    public void privateProductsShowByCategoryAndANewOneNeedsModelAndCategory() {
        cloud.addPrivateCategory(ACCOUNT, "pc-cam", "Cameras");
        cloud.addDiyProduct(ACCOUNT, "pc-cam", "d-1", "CAM-1", "Dome camera", 80.0);
        HomePageActivity home = openProductsTab();
        home.findViewById(R.id.textView5).performClick();
        await(() -> texts(home.getWindow().getDecorView()).containsAll(java.util.Arrays.asList("Cameras", "CAM-1", "Dome camera")));

        // a new private product saved without its model (and without a category): both refused, nothing sent
        PrivacyCreateActivity form = open(PrivacyCreateActivity.class, new Intent().putExtra("key_add", true));
        // Saving with no model and no category fills both labels with their prompts.
        form.findViewById(R.id.btn_right).performClick();
        assertEquals(form.getString(R.string.pri_input_name),
                ((TextView) form.findViewById(R.id.label_name).findViewById(R.id.text1)).getText().toString());
        assertEquals(form.getString(R.string.pri_select_type),
                ((TextView) form.findViewById(R.id.label_brand).findViewById(R.id.text1)).getText().toString());
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // Still only the seeded product, so nothing was sent for the empty form.
        assertEquals(1, cloud.getDiyProducts(ACCOUNT).size());

        // with its category picked and a model it is saved under that category
        form.findViewById(R.id.label_brand).performClick();
        View picker = org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView();
        await(() -> texts(picker).contains("Cameras"));
        itemOf(picker, "Cameras").performClick();
        ((com.renrorex.ims.widget.CommonLabelSelectionView) form.findViewById(R.id.label_name)).setEtText("CAM-2");
        form.findViewById(R.id.btn_right).performClick();
        await(() -> cloud.getDiyProducts(ACCOUNT).size() == 2);
        assertEquals("pc-cam", cloud.getDiyProducts(ACCOUNT).get(1).get("category_uuid").getAsString());
        assertEquals("CAM-2", cloud.getDiyProducts(ACCOUNT).get(1).get("model").getAsString());
    }

    @Test
    public void privateProductsAreImportedFromTheFilledInExcelTemplate() throws Exception {
        cloud.addPrivateCategory(ACCOUNT, "pc-cam", "Cameras");
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_MEDIA_IMAGES);
        HomePageActivity home = openProductsTab();
        home.findViewById(R.id.textView5).performClick();
        View more = home.findViewById(R.id.backButton);
        // backButton is the private page's "more" button, and it shows only once the page is up.
        await(more::isShown);
        // the private page's "more" menu, its "import": the sheet of import actions
        java.util.function.Supplier<View> sheet = () -> {
            more.performClick();
            shadowOf(home.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.subtitle_text2).performClick();
            return org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView();
        };

        // the template's link is copied; saved, it is the workbook with the column heads
        // (the link is asked for as the page opens: until it is in, the copy says there is none)
        android.content.ClipboardManager clip = (android.content.ClipboardManager) home.getSystemService(android.content.Context.CLIPBOARD_SERVICE);
        await(() -> {
            sheet.get().findViewById(R.id.dialogSecondLabel).performClick();
            return clip.getText() != null;
        });
        // The copied text ends with the template's path on the server.
        assertTrue(clip.getText().toString().endsWith("/repository/app/diy/template.xlsx"));
        sheet.get().findViewById(R.id.dialogThirdLabel).performClick();
        java.io.File[] saved = new java.io.File[1];
        // Waits for both the newest "product_" file in the export folder and the save-success
        // toast.
        await(() -> (saved[0] = newest(new java.io.File(app.config.AppConfig.EXPORT_DIR), "product_")) != null
                && org.robolectric.shadows.ShadowToast.showedToast(home.getString(R.string.common_save_success)));
        // The filled copy goes to the cache folder, and the import later picks it from there.
        java.io.File filled = new java.io.File(home.getCacheDir(), "my products.xlsx");
        try (org.apache.poi.xssf.usermodel.XSSFWorkbook book = new org.apache.poi.xssf.usermodel.XSSFWorkbook(new java.io.FileInputStream(saved[0]))) {
            org.apache.poi.ss.usermodel.Sheet rows = book.getSheetAt(0);
            // Column 1 of the head row reads "Model", so the saved file is the template.
            assertEquals("Model", rows.getRow(0).getCell(1).getStringCellValue());
            // Each row gives category, model, name and price; Switches is not one of the account's
            // categories.
            String[][] products = {{"Cameras", "CAM-9", "Bullet camera", "75"}, {"Switches", "SW-8", "Eight-port switch", "40"}};
            for (int i = 0; i < products.length; i++) {
                org.apache.poi.ss.usermodel.Row row = rows.createRow(i + 1);
                // Writes the four cells of each product into rows 1 and 2, under the head row.
                for (int c = 0; c < 4; c++) row.createCell(c).setCellValue(products[i][c]);
            }
            try (java.io.FileOutputStream out = new java.io.FileOutputStream(filled)) {
                book.write(out);
            }
        }

        // a picked file that is no Excel file is refused on the phone, nothing sent
        sheet.get().findViewById(R.id.dialogFirstLabel).performClick();
        // The import entry asks for a file with ACTION_GET_CONTENT, and the result is fed back by
        // hand.
        Intent pick = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // The returned file has a ".csv" name and is never created; it is refused by its format
        // alone.
        shadowOf(home).receiveResult(pick, android.app.Activity.RESULT_OK,
                new Intent().setData(android.net.Uri.fromFile(new java.io.File(home.getCacheDir(), "products.csv"))));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(home.getString(R.string.privacy_import_format_error), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertTrue(cloud.getDiyProducts(ACCOUNT).isEmpty());
        // the filled-in template is imported: its products are listed under their categories
        sheet.get().findViewById(R.id.dialogFirstLabel).performClick();
        shadowOf(home).receiveResult(shadowOf(home).getNextStartedActivityForResult().intent, android.app.Activity.RESULT_OK,
                new Intent().setData(android.net.Uri.fromFile(filled)));
        await(() -> cloud.getDiyProducts(ACCOUNT).size() == 2);
        // The Cameras row is stored under the existing pc-cam category.
        assertEquals("pc-cam", cloud.getDiyProducts(ACCOUNT).get(0).get("category_uuid").getAsString());
        // Both categories show after the import, the new Switches one included.
        await(() -> texts(home.getWindow().getDecorView()).containsAll(java.util.Arrays.asList("Cameras", "Switches", "CAM-9", "Bullet camera")));
    }

    @Test
    public void anEmptyCategoryListsNothingAndAProductAddedToItIsListedThere() {
        cloud.addPrivateCategory(ACCOUNT, "pc-cam", "Cameras");
        cloud.addDiyProduct(ACCOUNT, "pc-cam", "d-1", "CAM-1", "Dome camera", 80.0);
        cloud.addPrivateCategory(ACCOUNT, "pc-rack", "Racks");
        org.robolectric.android.controller.ActivityController<HomePageActivity> page =
                Robolectric.buildActivity(HomePageActivity.class, new Intent().putExtra("homePagePosition", 0)).setup();
        opened.add(page);
        HomePageActivity home = page.get();
        home.findViewById(R.id.textView5).performClick();
        await(() -> texts(home.getWindow().getDecorView()).contains("CAM-1"));
        // itemOf returns the outermost RecyclerView child holding the text, here the whole private
        // page, which then scopes the lookups below.
        View privatePage = itemOf(home.getWindow().getDecorView(), "CAM-1");
        // the empty category lists nothing
        row(privatePage.findViewById(R.id.grid_view), "Racks").performClick();
        // Picking Racks, which has no products, takes CAM-1 off the page.
        await(() -> !texts(privatePage).contains("CAM-1"));

        // a rack added to it from the page's "more" menu is listed there on coming back
        home.findViewById(R.id.backButton).performClick();
        // The more menu's empty_text entry opens the new product form.
        shadowOf(home.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.empty_text).performClick();
        PrivacyCreateActivity form = open(PrivacyCreateActivity.class, shadowOf(home).getNextStartedActivity());
        form.findViewById(R.id.label_brand).performClick();
        View picker = org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView();
        await(() -> texts(picker).contains("Racks"));
        itemOf(picker, "Racks").performClick();
        ((com.renrorex.ims.widget.CommonLabelSelectionView) form.findViewById(R.id.label_name)).setEtText("RK-42U");
        // The binding's etName is the price field.
        app.ui.binding.ScrollFormBinding.bind(((ViewGroup) form.findViewById(android.R.id.content)).getChildAt(0)).etName.setText("189.50");
        form.findViewById(R.id.btn_right).performClick();
        await(() -> cloud.getDiyProducts(ACCOUNT).size() == 2);
        // Pausing and resuming the home screen makes the page load its products again.
        page.pause().resume();
        await(() -> texts(privatePage).containsAll(java.util.Arrays.asList("RK-42U", home.getString(R.string.rmb) + "189.50")));

        // a long press on its row marks it and shows its edit, which opens the form with the rack
        View rack = itemOf(privatePage, "RK-42U");
        // A long press on productCl marks the row and shows its edit icon.
        rack.findViewById(R.id.productCl).performLongClick();
        await(() -> itemOf(privatePage, "RK-42U").findViewById(R.id.imgEdit).isShown());
        itemOf(privatePage, "RK-42U").findViewById(R.id.imgEdit).performClick();
        Intent edit = shadowOf(home).getNextStartedActivity();
        assertEquals(PrivacyCreateActivity.class.getName(), edit.getComponent().getClassName());
        // The edit intent carries the product itself as a serializable under key_product.
        assertEquals("RK-42U", ((com.renrorex.ims.network.bean.ProductInfo) edit.getSerializableExtra("key_product")).getModel());
    }

    @Test
    public void aPrivateProductsEditOpensWithItsCategoryAndSavesTheNewPrice() {
        cloud.addPrivateCategory(ACCOUNT, "pc-cab", "Cabinets");
        // The product is seeded with price 96.40 under its Cabinets category.
        cloud.addDiyProduct(ACCOUNT, "pc-cab", "d-cab", "CB-12U", "Wall cabinet", 96.40);
        org.robolectric.android.controller.ActivityController<HomePageActivity> page =
                Robolectric.buildActivity(HomePageActivity.class, new Intent().putExtra("homePagePosition", 0)).setup();
        opened.add(page);
        HomePageActivity home = page.get();
        home.findViewById(R.id.textView5).performClick();
        await(() -> texts(home.getWindow().getDecorView()).contains("CB-12U"));
        View privatePage = itemOf(home.getWindow().getDecorView(), "CB-12U");
        itemOf(privatePage, "CB-12U").findViewById(R.id.productCl).performLongClick();
        await(() -> itemOf(privatePage, "CB-12U").findViewById(R.id.imgEdit).isShown());
        itemOf(privatePage, "CB-12U").findViewById(R.id.imgEdit).performClick();

        // the form shows the product's category; its new price is saved and listed
        PrivacyCreateActivity form = open(PrivacyCreateActivity.class, shadowOf(home).getNextStartedActivity());
        com.renrorex.ims.widget.CommonLabelSelectionView category = form.findViewById(R.id.label_brand);
        // The form fills in the product's category once it has loaded.
        await(() -> "Cabinets".contentEquals(category.getValueText()));
        app.ui.binding.ScrollFormBinding.bind(((ViewGroup) form.findViewById(android.R.id.content)).getChildAt(0)).etName.setText("104.75");
        form.findViewById(R.id.btn_right).performClick();
        await(() -> org.robolectric.shadows.ShadowToast.showedToast(form.getString(R.string.pri_save_success)));
        // Compared with a 0.001 tolerance, since the price is read back as a double.
        assertEquals(104.75, cloud.getDiyProducts(ACCOUNT).get(0).get("price").getAsDouble(), 0.001);
        page.pause().resume();
        await(() -> texts(privatePage).contains(home.getString(R.string.rmb) + "104.75"));
    }

    /** A private product's form reads what each field and button is for; its "Delete" deletes the product. */
    @Test
    public void aPrivateProductIsDeletedWithTheDeleteOfItsForm() {
        cloud.addPrivateCategory(ACCOUNT, "pc-ups", "Power");
        cloud.addDiyProduct(ACCOUNT, "pc-ups", "d-9", "UPS-1K", "Rack UPS", 310.0);
        HomePageActivity home = openPrivateProducts("UPS-1K");
        View privatePage = itemOf(home.getWindow().getDecorView(), "UPS-1K");
        itemOf(privatePage, "UPS-1K").findViewById(R.id.productCl).performLongClick();
        await(() -> itemOf(privatePage, "UPS-1K").findViewById(R.id.imgEdit).isShown());
        itemOf(privatePage, "UPS-1K").findViewById(R.id.imgEdit).performClick();
        // Parcelled, so key_product arrives as a copy, as it would between screens.
        PrivacyCreateActivity form = open(PrivacyCreateActivity.class, parcelled(shadowOf(home).getNextStartedActivity()));
        View page = form.getWindow().getDecorView();
        assertTrue(texts(page).toString(), texts(page).containsAll(java.util.Arrays.asList("Category", "Brand", "Model", "Name", "Save")));
        // et_name's hint reads Price and its text is the price with two decimals.
        assertEquals("Price", ((TextView) form.findViewById(R.id.et_name)).getHint().toString());
        assertEquals("310.00", ((TextView) form.findViewById(R.id.et_name)).getText().toString());
        withText(page, "Delete").performClick();
        await(() -> cloud.getDiyProducts(ACCOUNT).isEmpty());
    }

    /** The private page's one way to add a product reads what it does, and so does its menu's entry that opens the new product's form. */
    @Test
    public void thePrivatePagesAddReadsWhatItDoesAndOpensTheNewProductForm() {
        cloud.addPrivateCategory(ACCOUNT, "pc-sw", "Switches");
        HomePageActivity home = openProductsTab();
        home.findViewById(R.id.textView5).performClick();
        View tab = home.getWindow().getDecorView();
        // Waits until the add entry is shown before tapping it by its text.
        await(() -> com.renrorex.ims.Finger.find(tab, "Add or import products") != null);
        com.renrorex.ims.Finger.tap(tab, "Add or import products");
        View menu = shadowOf(home.getApplication()).getLatestPopupWindow().getContentView();
        withText(menu, "Add a product").performClick();
        Intent form = shadowOf(home).getNextStartedActivity();
        assertEquals(PrivacyCreateActivity.class.getName(), form.getComponent().getClassName());
        // The form is started for a new product, with key_add set.
        assertTrue(form.getBooleanExtra("key_add", false));
    }

    /** A private product's row is marked for edit by a long press on its name, as on its picture. */
    @Test
    public void aPrivateProductIsMarkedForEditByPressingItsName() {
        cloud.addPrivateCategory(ACCOUNT, "pc-poe", "PoE");
        cloud.addDiyProduct(ACCOUNT, "pc-poe", "d-7", "INJ-30", "PoE injector", 22.0);
        HomePageActivity home = openPrivateProducts("INJ-30");
        View row = itemOf(home.getWindow().getDecorView(), "INJ-30");
        // The press goes to the model text itself rather than to productCl.
        com.renrorex.ims.Finger.press(withText(row, "INJ-30"));
        await(() -> itemOf(home.getWindow().getDecorView(), "INJ-30").findViewById(R.id.imgEdit).isShown());
    }

    /** The add of a private product's row flies a dot to the inventory, as a catalogue row's add does; its minus flies none. */
    @Test
    public void aPrivateProductsAddFliesToTheInventory() {
        cloud.addPrivateCategory(ACCOUNT, "pc-cam", "Cameras");
        cloud.addDiyProduct(ACCOUNT, "pc-cam", "d-1", "CAM-1", "Dome camera", 80.0);
        HomePageActivity home = openPrivateProducts("CAM-1");
        View screen = home.getWindow().getDecorView();
        // The listener is installed before any tap, so each view added to the inventory fragment's
        // view from here on is collected.
        List<View> dots = flyingDots(home.getSupportFragmentManager(), new ArrayList<>());
        com.renrorex.ims.Finger.tap(itemOf(screen, "CAM-1"), "One more");
        // One dot after the add.
        assertEquals(1, dots.size());
        com.renrorex.ims.Finger.tap(itemOf(screen, "CAM-1"), "One less");
        // Still one after the minus, which adds no dot.
        assertEquals(1, dots.size());
    }

    /** The private page's import sheet: each entry reads what it does, so importing can be told from the template's entries. */
    @Test
    public void theImportSheetsEntriesReadWhatTheyDo() {
        cloud.addPrivateCategory(ACCOUNT, "pc-net", "Cabling");
        HomePageActivity home = openProductsTab();
        home.findViewById(R.id.textView5).performClick();
        View more = home.findViewById(R.id.backButton);
        await(more::isShown);
        more.performClick();
        // subtitle_text2 in the more menu opens the import sheet.
        shadowOf(home.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.subtitle_text2).performClick();
        android.app.Dialog sheet = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        View entries = sheet.getWindow().getDecorView();
        assertTrue(texts(entries).toString(), texts(entries).containsAll(java.util.Arrays.asList(
                "Copy the template's link", "Save the template to the phone", "Send the template by WeChat")));
        withText(entries, "Import from an Excel file").performClick();
        // The import entry asks for a file with ACTION_GET_CONTENT.
        assertEquals(Intent.ACTION_GET_CONTENT, shadowOf(home).getNextStartedActivityForResult().intent.getAction());
        withText(entries, "Cancel").performClick();
        // Cancel closes the sheet.
        assertTrue(!sheet.isShowing());
    }

    /** The dots that will fly to the inventory: the views laid over the products tab from now on. */
    private static List<View> flyingDots(androidx.fragment.app.FragmentManager fm, List<View> added) {
        // Walks the fragment tree: the inventory fragment's root view gets the hierarchy listener,
        // and other fragments are searched in turn through their child managers.
        for (androidx.fragment.app.Fragment f : fm.getFragments()) {
            if (f instanceof app.privacy.ProductInventoryFragment) {
                ((ViewGroup) f.getView()).setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
                    @Override
                    public void onChildViewAdded(View parent, View child) {
                        added.add(child);
                    }

                    @Override
                    public void onChildViewRemoved(View parent, View child) {
                    }
                });
            } else if (f.isAdded()) {
                // Only added fragments are walked into, since a fragment that is not attached has
                // no usable child manager.
                flyingDots(f.getChildFragmentManager(), added);
            }
        }
        return added;
    }

    /** The shown text that reads the word, as a person finds it. */
    private static View withText(View root, String word) {
        // Fails with everything shown under the root, so the test output lists the texts that were
        // on screen instead.
        View found = textOf(root, word);
        if (found == null) {
            throw new AssertionError(word + " not in " + texts(root));
        }
        return found;
    }

    private static View textOf(View root, String word) {
        // Matches the whole text exactly and only on a shown view, returning the first match depth
        // first.
        if (root instanceof TextView && root.isShown() && word.equals(((TextView) root).getText().toString())) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = textOf(((ViewGroup) root).getChildAt(i), word);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The newest file in the folder whose name starts so. */
    private static java.io.File newest(java.io.File dir, String prefix) {
        // null when the folder is missing or holds no matching file; otherwise the file with the
        // latest lastModified.
        java.io.File[] files = dir.listFiles(f -> f.getName().startsWith(prefix));
        return files == null || files.length == 0 ? null
                : java.util.Collections.max(java.util.Arrays.asList(files), java.util.Comparator.comparingLong(java.io.File::lastModified));
    }

    /** The intent as the other screen gets it from the system: its extras copied through a parcel. */
    private static Intent parcelled(Intent intent) {
        android.os.Parcel parcel = android.os.Parcel.obtain();
        intent.writeToParcel(parcel, 0);
        // The parcel is read from the start, so its position goes back to 0 before the intent is
        // created from it.
        parcel.setDataPosition(0);
        Intent copy = Intent.CREATOR.createFromParcel(parcel);
        // The parcel is recycled once the copy is made.
        parcel.recycle();
        return copy;
    }

    /** The list row (a RecyclerView's child) that shows the text. */
    private static View itemOf(View root, String text) {
        // The check runs before the children, so the outermost RecyclerView child holding the text
        // wins over any nested row.
        if (root.getParent() instanceof RecyclerView && texts(root).contains(text)) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = itemOf(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The sheet laid over the screen (DialogPlus adds it to the screen's window). */
    private static View popup(android.app.Activity activity) {
        // Idles so the sheet is attached, then returns the whole window, in which the sheet's
        // views are found.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return activity.getWindow().getDecorView();
    }
}
