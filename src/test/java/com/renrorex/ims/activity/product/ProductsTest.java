/*
 * Checks, under Robolectric, the Excel export of a plan detail and the version-string rule. The
 * export tests build a plan in memory, call PlanExcelExport, then reopen the written file with
 * Apache POI and read back fixed cell positions. The version test calls VersionUtils directly.
 * Robolectric supplies the application Context, so expected labels come from the same string
 * resources as the export instead of being hard-coded.
 */
package com.renrorex.ims.activity.product;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import com.renrorex.ims.R;
import com.renrorex.ims.network.bean.PlanDetailResponse;
import com.renrorex.ims.network.bean.ProductParam;

import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.List;

import app.config.AppConfig;
import app.privacy.VersionUtils;
import app.util.PlanExcelExport;

/** The programme's Excel export and the product rules it rests on. */
@RunWith(RobolectricTestRunner.class)
public class ProductsTest {

    /**
     * Only model, brand, count and price vary; the other positional arguments are fixed fillers,
     * and the id is "uuid-" plus the model.
     */
    private static PlanDetailResponse.ProductInfo product(String model, String brand, int count, double price) {
        PlanDetailResponse.ProductInfo p = new PlanDetailResponse.ProductInfo("uuid-" + model, model, "", count, price,
                "", "Router", "", "", "", "", "", brand, model, "", false, "", null);
        return p;
    }

    @Test
    public void exportWritesTheProgrammeAsAnXlsxWorkbook() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        List<PlanDetailResponse.ProductInfo> products = new ArrayList<>();
        // Becomes the first product row, row 3, where the serial is written as the text "1" beside
        // brand "Acme".
        products.add(product("R1", "Acme", 2, 100.0));
        // An empty brand and two parameters test the "/" filler and the parameter cell on the
        // second product row, row 4.
        PlanDetailResponse.ProductInfo ap = product("AP5", "", 3, 50.0);
        ap.setProduct_param(java.util.Arrays.asList(new ProductParam("bool", "PoE", "true", "bool", ""),
                new ProductParam("text", "Ports", "5", "text", "")));
        products.add(ap);
        PlanDetailResponse.PlanDetail plan = new PlanDetailResponse.PlanDetail("Office", "Co", "Ann", "555",
                "", "", 10.0, 5.0, "", 365.0, products);
        // Written under AppConfig.EXPORT_DIR; the null-plan test uses another name there, so this
        // file cannot make it pass or fail.
        String path = AppConfig.EXPORT_DIR + "/Office.xlsx";

        // As ProgrammeDetailActivity exports it, with the brand column shown.
        PlanExcelExport.exportPlanDetail(context, path, true, plan);

        File file = new File(path);
        // A missing file has length 0, so this also fails when nothing was written, before POI
        // tries to parse it.
        assertTrue(file.length() > 0);
        try (XSSFWorkbook book = new XSSFWorkbook(new FileInputStream(file))) {
            Sheet sheet = book.getSheetAt(0);
            // Row 0 holds the plan title, row 2 the column headers, and products follow from row 3
            // in list order.
            assertEquals("Office", sheet.getRow(0).getCell(0).getStringCellValue());
            assertEquals(context.getString(R.string.plan_c_brand), sheet.getRow(2).getCell(1).getStringCellValue());
            assertEquals("1", sheet.getRow(3).getCell(0).getStringCellValue());
            assertEquals("Acme", sheet.getRow(3).getCell(1).getStringCellValue());
            assertEquals("R1", sheet.getRow(3).getCell(3).getStringCellValue());
            // An empty brand is written as "/".
            assertEquals("/", sheet.getRow(4).getCell(1).getStringCellValue());
            assertEquals("AP5", sheet.getRow(4).getCell(3).getStringCellValue());
            // One parameter a line, "true" in the user's words.
            assertEquals("PoE：" + context.getString(R.string.general_yes) + "\nPorts：5",
                    sheet.getRow(4).getCell(6).getStringCellValue());
        }
    }

    @Test
    public void exportWithoutAPlanWritesNothing() {
        Context context = RuntimeEnvironment.getApplication();
        String path = AppConfig.EXPORT_DIR + "/none.xlsx";
        // A null plan with the brand column off must create no file at this path.
        PlanExcelExport.exportPlanDetail(context, path, false, null);
        assertFalse(new File(path).exists());
    }

    @Test
    public void privateProductVersionRule() {
        assertTrue(VersionUtils.INSTANCE.isValidVersion("V10.2"));
        // "v1.2": the pattern matches but its major part is one digit.
        assertFalse(VersionUtils.INSTANCE.isValidVersion("v1.2"));
        // An empty string is rejected, while "1.0" with no leading V passes.
        assertFalse(VersionUtils.INSTANCE.isValidVersion(""));
        assertTrue(VersionUtils.INSTANCE.isValidVersion("1.0"));
    }
}
