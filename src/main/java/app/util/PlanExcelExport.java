/*
 * Builds an .xlsx quotation sheet for one plan with Apache POI and saves it to a given path, and
 * can copy a finished file into the shared Downloads collection. exportPlanDetail lays out rows
 * from top to bottom: a merged title row with the logo, a note row, a header row, one row per
 * product, then a product sum, a price note, a small labor and material table with its subtotal, a
 * grand total and a contact footer. It calls createCellStyles before any cell is written, because
 * every cell takes its style from the static fonts and styles that method fills for the current
 * workbook. buildProductParamText and countOccurrences turn each product's parameters into
 * multi-line text and size the product row from its line count. saveToDownloads stands apart and
 * copies the file that exportPlanDetail wrote.
 */
package app.util;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.renrorex.ims.R;
import com.renrorex.ims.network.bean.OptionItem;
import com.renrorex.ims.network.bean.PlanDetailResponse;
import com.renrorex.ims.network.bean.ProductParam;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.apache.commons.io.IOUtils;
import org.apache.poi.ss.usermodel.BorderStyle;
import org.apache.poi.ss.usermodel.ClientAnchor;
import org.apache.poi.ss.usermodel.DataFormat;
import org.apache.poi.ss.usermodel.Drawing;
import org.apache.poi.ss.usermodel.FillPatternType;
import org.apache.poi.ss.usermodel.HorizontalAlignment;
import org.apache.poi.ss.usermodel.IndexedColors;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.VerticalAlignment;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.util.CellRangeAddress;
import org.apache.poi.ss.util.RegionUtil;
import org.apache.poi.xssf.usermodel.XSSFCell;
import org.apache.poi.xssf.usermodel.XSSFCellStyle;
import org.apache.poi.xssf.usermodel.DefaultIndexedColorMap;
import org.apache.poi.xssf.usermodel.XSSFClientAnchor;
import org.apache.poi.xssf.usermodel.XSSFColor;
import org.apache.poi.xssf.usermodel.XSSFFont;
import org.apache.poi.xssf.usermodel.XSSFRow;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.json.JSONArray;
import org.json.JSONException;

import app.config.AppConfig;

/**
 * All members are static. The font and style fields below are shared state that createCellStyles
 * overwrites on each export, so they are only valid for the workbook most recently passed to it.
 */
public class PlanExcelExport {

    private static XSSFFont titleFont;   //标题样式
    private static XSSFFont bodyFont;    //表格内容样式
    private static XSSFFont boldFont;    //粗体
    /**
     * Bold white font, used only by totalStyle for the grand total row.
     */
    private static XSSFFont headerFont;

    // 样式
    private static XSSFCellStyle titleStyle;
    private static XSSFCellStyle leftStyle;
    private static XSSFCellStyle centerStyle;
    /**
     * Right-aligned with a 0.00 data format. The format only affects numeric values, so the price
     * strings that exportPlanDetail writes show exactly as typed, while formula results show two
     * decimals.
     */
    private static XSSFCellStyle numberStyle;
    private static XSSFCellStyle boldLeftStyle;
    private static XSSFCellStyle boldCenterStyle;
    private static XSSFCellStyle boldNumberStyle;
    /**
     * Fills the grand total row: a solid fill built from the rgbBlue bytes, the white headerFont
     * and a 0.00 number format.
     */
    private static XSSFCellStyle totalStyle;
    private static XSSFCellStyle highlightStyle;       //浅蓝背景
    private static XSSFCellStyle highlightNumberStyle; //数字模式


    /**
     * Finds each match by searching again from one past the previous hit, so overlapping matches
     * count: "aaa" with "aa" hits at 0 and 1 and gives 2. exportPlanDetail uses it with "\n" to
     * count parameter lines.
     */
    public static int countOccurrences(String str, String sub) {
        int count = 0;
        int idx = str.indexOf(sub);
        while (idx >= 0) {
            count++;
            idx = str.indexOf(sub, idx + 1);
        }
        return count;
    }

    public static void exportPlanDetail(Context context, String filePath, boolean showBrand,
                                        PlanDetailResponse.PlanDetail planDetail) {

        if (null == planDetail) return;
        // Only this directory is created here; the workbook itself goes to filePath.
        File file = new File(AppConfig.EXPORT_DIR);
        if (!file.exists()) {
            file.mkdirs();
        }

        // A new workbook is made on every call, and the static styles must be rebuilt for it
        // before any cell is styled.
        XSSFWorkbook workbook = new XSSFWorkbook();
        Sheet sheet = workbook.createSheet("Sheet1");

        // 初始化样式
        createCellStyles(workbook);

        //table title
        String[] titles;
        // The two header lists differ only by the brand entry at index 1. titles.length (12 or 11)
        // sets the width of every merged region, and it places the total and remark cells at
        // titles.length - 2 and titles.length - 1 further down.
        if (showBrand) {
            titles = new String[]{context.getString(R.string.plan_b_index),
                    context.getString(R.string.plan_c_brand),
                    context.getString(R.string.plan_title_category),
                    context.getString(R.string.plan_b_model),
                    context.getString(R.string.plan_image),
                    context.getString(R.string.plan_b_desc),
                    context.getString(R.string.plan_l_product_param),
                    context.getString(R.string.plan_number),
                    context.getString(R.string.plan_unit),
                    context.getString(R.string.plan_price),
                    context.getString(R.string.plan_b_total_price),
                    context.getString(R.string.www1_f1_l_remark)
            };
        } else {
            titles = new String[]{context.getString(R.string.plan_b_index),
                    context.getString(R.string.plan_title_category),
                    context.getString(R.string.plan_b_model),
                    context.getString(R.string.plan_image),
                    context.getString(R.string.plan_b_desc),
                    context.getString(R.string.plan_l_product_param),
                    context.getString(R.string.plan_number),
                    context.getString(R.string.plan_unit),
                    context.getString(R.string.plan_price),
                    context.getString(R.string.plan_b_total_price),
                    context.getString(R.string.www1_f1_l_remark)
            };
        }

        // 前三行为标题、说明和表头，商品从第四行开始
        int modelRowIndex = 2;

        //Title
        XSSFRow row = (XSSFRow) sheet.createRow(0);

        XSSFCell cell = null;
        // Row heights are in twentieths of a point, so 150 * 10 = 1500 gives a 75-point title row.
        row.setHeight((short) (150 * 10));
        // The title spans every header column. Borders on a merged range are set through
        // RegionUtil because the style on the first cell only borders that one cell.
        CellRangeAddress empty = new CellRangeAddress(0, 0, 0, titles.length - 1);
        sheet.addMergedRegion(empty);
        RegionUtil.setBorderBottom(BorderStyle.THIN, empty, sheet);
        RegionUtil.setBorderLeft(BorderStyle.THIN, empty, sheet);
        RegionUtil.setBorderRight(BorderStyle.THIN, empty, sheet);
        RegionUtil.setBorderTop(BorderStyle.THIN, empty, sheet);
        cell = row.createCell(0);
        cell.setCellStyle(titleStyle);
        cell.setCellValue(planDetail.getName());

        //Logo
        Drawing drawing;
        // The logo comes from a raw resource and is anchored from cell (0,0) to cell (1,1), with a
        // negative vertical end offset that ends it inside the title row. Any failure is printed
        // and the export goes on without the logo.
        try {
            InputStream inputStream = context.getResources().openRawResource(R.raw.logo);
            byte[] bytes = IOUtils.toByteArray(inputStream);
            drawing = sheet.createDrawingPatriarch();  //创建画布
            //图片位置 前四位为偏移，后四位为左上角（列，行）右下角（列，行）
            XSSFClientAnchor anchor = new XSSFClientAnchor(0, 0, 0,
                    -762000, 0, 0, 1, 1);  //第一个和第三个是单元格左上角和右下角的坐标
            // MOVE_DONT_RESIZE keeps the picture's size when rows or columns are resized later in
            // a spreadsheet program.
            anchor.setAnchorType(ClientAnchor.AnchorType.MOVE_DONT_RESIZE);
            drawing.createPicture(anchor, workbook.addPicture(bytes, Workbook.PICTURE_TYPE_PNG));
        } catch (Exception ee) {
            ee.printStackTrace();
        }

        //方案说明
        row = (XSSFRow) sheet.createRow(1);
        cell = null;
        // 34 * 10 = 340 twentieths gives a 17-point note row; the same 340 is the per-line height
        // used for product rows.
        row.setHeight((short) (34 * 10));
        CellRangeAddress empty2 = new CellRangeAddress(1, 1, 0, titles.length - 1);
        sheet.addMergedRegion(empty2);
        cell = row.createCell(0);
        cell.setCellStyle(highlightStyle);
        cell.setCellValue(context.getString(R.string.plan_describe));
        RegionUtil.setBorderBottom(BorderStyle.THIN, empty2, sheet);
        RegionUtil.setBorderLeft(BorderStyle.THIN, empty2, sheet);
        RegionUtil.setBorderRight(BorderStyle.THIN, empty2, sheet);
        RegionUtil.setBorderTop(BorderStyle.THIN, empty2, sheet);

        //Field
        row = (XSSFRow) sheet.createRow(2);
        // Header styles are picked by comparing each title with the localized string again. The
        // image column is centered, the two price columns are right-aligned with the 0.00 format,
        // and every other column is bold and left-aligned.
        for (int j = 0; j < titles.length; j++) {
            cell = row.createCell(j);
            cell.setCellValue(titles[j]);
            if (titles[j].equals(context.getString(R.string.plan_image))) {
                cell.setCellStyle(boldCenterStyle);
            } else if (titles[j].equals(context.getString(R.string.plan_price)) ||
                    titles[j].equals(context.getString(R.string.plan_b_total_price))) {
                cell.setCellStyle(boldNumberStyle);
            } else {
                cell.setCellStyle(boldLeftStyle);
            }
        }

        //Cell Width
        sheet.setColumnWidth(0, 1800);  //序号

        // propIndex is the category column: 2 with the brand column, 1 without. The indexes below
        // are offsets from it and must stay in step with the order of the titles array.
        int propIndex = 0;
        if (showBrand) {
            sheet.setColumnWidth(1, 3500); //设备品牌
            propIndex = 2; //品牌类
        } else {
            propIndex = 1; //不带品牌
        }

        int imageIndex = propIndex + 2; //图片
        int descIndex = propIndex + 3; //描述
        int paramIndex = propIndex + 4; //配置
        int countIndex = propIndex + 5;

        sheet.setColumnWidth(propIndex, 3500);   //产品类型
        sheet.setColumnWidth(propIndex+1, 3500); //型号
        sheet.setColumnWidth(imageIndex, 5000);    //图片
        sheet.setColumnWidth(descIndex, 15000);    //描述
        sheet.setColumnWidth(paramIndex, 10000);    //配置
        sheet.setColumnWidth(countIndex, 3500);    //数量
        sheet.setColumnWidth(countIndex + 1, 3500);    //单位
        sheet.setColumnWidth(countIndex + 2, 3500);    //价格
        sheet.setColumnWidth(countIndex + 3, 3500);    //合价
        sheet.setColumnWidth(countIndex + 4, 3500);    //备注

        //Content
        double totalPrice = 0;
        // A null product list skips straight to the summary rows, which then sit directly under
        // the header.
        if (planDetail.getProducts() != null) {
            for (int i = 0; i < planDetail.getProducts().size(); i++) {
                // modelRowIndex is advanced before each row is created, so it always holds the
                // 0-based index of the row just made. Products occupy rows 3 onward, which are
                // rows 4 onward in spreadsheet numbering.
                modelRowIndex = modelRowIndex + 1;
                XSSFRow modelRow = (XSSFRow) sheet.createRow(modelRowIndex);

                PlanDetailResponse.ProductInfo modelInfo = planDetail.getProducts().get(i);

                StringBuilder modelParamBuilder = new StringBuilder();
                List<ProductParam> productParams = modelInfo.getProduct_param();
                modelParamBuilder.append(buildProductParamText(productParams, context));
                // The row height follows the parameter text: (newlines + 1) * 340 + 800, with a
                // floor of 1600. Three parameters give two newlines and 3 * 340 + 800 = 1820; one
                // parameter gives 1140, which is raised to 1600. The result must fit the short
                // cast, which holds at most 32767.
                int rowCount = countOccurrences(modelParamBuilder.toString(), "\n");
                int rowHeight = (rowCount + 1) * 34 * 10;
                rowHeight += 80 * 10;
                if (rowHeight <= 1600) {
                    rowHeight = 1600;
                }
                modelRow.setHeight((short) rowHeight);
                cell = modelRow.createCell(0);
                // The index column counts from 1 and is written as text.
                cell.setCellValue(i + 1 + "");
                cell.setCellStyle(leftStyle);
                int cellIndex = 1;

                if (showBrand) {
                    cellIndex = 2;
                    cell = modelRow.createCell(1);
                    // TextUtils.isEmpty also covers null, so a missing brand shows as "/".
                    cell.setCellValue(TextUtils.isEmpty(modelInfo.getBrand_name()) ? "/" : modelInfo.getBrand_name());
                    cell.setCellStyle(leftStyle);
                }

                cell = modelRow.createCell(cellIndex);
                cell.setCellValue(modelInfo.getCategory_name());
                cell.setCellStyle(leftStyle);

                cell = modelRow.createCell(cellIndex + 1);
                cell.setCellValue(modelInfo.getModel());
                cell.setCellStyle(leftStyle);


                // The picture is downloaded synchronously from the img URL on the calling thread.
                // On Android's main thread that network call throws, and the catch below turns it
                // into an empty image cell.
                if (!TextUtils.isEmpty(modelInfo.getImg())) {
                    try {
                        URL imgUrl = new URL(modelInfo.getImg());
                        InputStream inputStream = imgUrl.openConnection().getInputStream();
                        byte[] bytes = IOUtils.toByteArray(inputStream);
                        Drawing draw = sheet.createDrawingPatriarch();  //创建画布
                        // The anchor covers only the image cell, because cellIndex + 3 equals
                        // imageIndex + 1. It is inset by fixed horizontal offsets and by vertical
                        // offsets that grow with row height: for rowHeight 1600, dy1 = (1600 -
                        // 880) * 9525 / 30 = 228600 and dy2 = -228600, so the insets are equal at
                        // top and bottom. All of this arithmetic is on ints.
                        XSSFClientAnchor anchor = new XSSFClientAnchor(333375, (rowHeight - 880) * 9525 / 30,
                                -333375, (880 - rowHeight) * 9525 / 30, imageIndex, modelRowIndex,
                                cellIndex + 3, modelRowIndex + 1);
                        anchor.setAnchorType(ClientAnchor.AnchorType.MOVE_DONT_RESIZE);
                        draw.createPicture(anchor, workbook.addPicture(bytes, Workbook.PICTURE_TYPE_PNG));
                    } catch (Exception e) {
                        // On any failure the image cell is still created with a bordered style, so
                        // the grid stays unbroken.
                        e.printStackTrace();
                        cell = modelRow.createCell(imageIndex);
                        cell.setCellStyle(centerStyle);
                    }
                } else {
                    cell = modelRow.createCell(imageIndex);
                    cell.setCellStyle(centerStyle);
                }

                cell = modelRow.createCell(descIndex);
                // An empty or null description shows as "/".
                cell.setCellValue(TextUtils.isEmpty(modelInfo.getDesc()) ? "/" : modelInfo.getDesc());
                cell.setCellStyle(leftStyle);

                cell = modelRow.createCell(paramIndex);
                cell.setCellValue(modelParamBuilder.toString());
                cell.setCellStyle(leftStyle);

                cell = modelRow.createCell(countIndex);
                // The count is written as text, and so is the unit price below.
                cell.setCellValue(modelInfo.getCount() + "");
                cell.setCellStyle(leftStyle);

                cell = modelRow.createCell(countIndex + 1);
                cell.setCellValue(context.getString(R.string.plan_title_entity));
                cell.setCellStyle(leftStyle);

                //单价
                cell = modelRow.createCell(countIndex + 2);
                // Negative unit prices show as "0.00". Locale.ROOT keeps a period as the decimal
                // separator whatever the device locale.
                cell.setCellValue(modelInfo.getUnit_price() >= 0 ? String.format(Locale.ROOT, "%.2f", modelInfo.getUnit_price()) : "0.00");
                cell.setCellStyle(numberStyle);

                //总价计算公式
                cell = modelRow.createCell(countIndex + 3);

                // Spreadsheet rows are 1-based, hence modelRowIndex + 1: the first product (index
                // 3) with brand gives (H4*J4).
                StringBuffer formula = new StringBuffer();
                if (showBrand) {
                    formula.append("(H");
                    formula.append(modelRowIndex + 1);
                    formula.append("*J");
                    formula.append(modelRowIndex + 1);
                    formula.append(")");
                } else {
                    formula.append("(G");
                    formula.append(modelRowIndex + 1);
                    formula.append("*I");
                    formula.append(modelRowIndex + 1);
                    formula.append(")");
                }
                cell.setCellFormula(formula.toString());
                // The string set after the formula is held as the cell's shown result until
                // evaluateAll at the end recomputes it. A count of 2 at price 15.5 gives "31.00".
                cell.setCellValue(modelInfo.getUnit_price() > 0 ?
                        String.format("%.2f", modelInfo.getCount() * modelInfo.getUnit_price()) : "0.00");
                cell.setCellStyle(numberStyle);

                //备注
                cell = modelRow.createCell(countIndex + 4);
                cell.setCellValue("");
                cell.setCellStyle(leftStyle);

                // Only positive prices add to totalPrice, matching the "0.00" shown for the
                // others. totalPrice becomes the shown value of the product sum cell.
                if (modelInfo.getUnit_price() > 0) {
                    totalPrice = totalPrice + (modelInfo.getCount() * modelInfo.getUnit_price());
                }

            }
        }

        //商品合价
        modelRowIndex = modelRowIndex + 1;
        XSSFRow modelAmountRow = (XSSFRow) sheet.createRow(modelRowIndex);
        //合并单元格
        CellRangeAddress amountR1 = new CellRangeAddress(modelRowIndex, modelRowIndex, 0, titles.length - 3);
        // The label spans columns 0 to titles.length - 3, which leaves the total column and the
        // remark column free.
        sheet.addMergedRegion(amountR1);

        cell = modelAmountRow.createCell(0);
        cell.setCellStyle(highlightNumberStyle);
        cell.setCellValue(context.getString(R.string.plan_total_pro));
        RegionUtil.setBorderBottom(BorderStyle.THIN, amountR1, sheet);
        RegionUtil.setBorderLeft(BorderStyle.THIN, amountR1, sheet);
        RegionUtil.setBorderRight(BorderStyle.THIN, amountR1, sheet);
        RegionUtil.setBorderTop(BorderStyle.THIN, amountR1, sheet);

        cell = modelAmountRow.createCell(titles.length - 2);
        cell.setCellStyle(highlightNumberStyle);
        cell.setCellValue(String.format("%.2f", totalPrice));

        StringBuffer totalFormula = new StringBuffer();

        // modelRowIndex is now this row's 0-based index, which equals the 1-based number of the
        // last product row. With two products in rows 3 and 4, this row is 5 and the formula is
        // SUM(K4:K5).
        if (showBrand) {
            totalFormula.append("SUM(K4:K");
            totalFormula.append(modelRowIndex);
            totalFormula.append(")");
        } else {
            totalFormula.append("SUM(J4:J");
            totalFormula.append(modelRowIndex);
            totalFormula.append(")");
        }

        cell.setCellFormula(totalFormula.toString());

        cell = modelAmountRow.createCell(titles.length - 1);
        cell.setCellStyle(highlightStyle);
        cell.setCellValue("");

        //商品价格备注说明
        modelRowIndex = modelRowIndex + 1;
        XSSFRow modelTip = (XSSFRow) sheet.createRow(modelRowIndex);
        //合并单元格
        CellRangeAddress amountR2 = new CellRangeAddress(modelRowIndex, modelRowIndex, 0, titles.length - 1);
        sheet.addMergedRegion(amountR2);

        cell = modelTip.createCell(0);
        cell.setCellStyle(highlightStyle);
        cell.setCellValue(context.getString(R.string.plan_pro_tip));
        RegionUtil.setBorderBottom(BorderStyle.THIN, amountR2, sheet);
        RegionUtil.setBorderLeft(BorderStyle.THIN, amountR2, sheet);
        RegionUtil.setBorderRight(BorderStyle.THIN, amountR2, sheet);
        RegionUtil.setBorderTop(BorderStyle.THIN, amountR2, sheet);

        // This header row opens the fee table: the index in column 0, an item column merged across
        // the middle, then the total and remark columns.
        modelRowIndex = modelRowIndex + 1;
        XSSFRow modelTitle = (XSSFRow) sheet.createRow(modelRowIndex);
        cell = modelTitle.createCell(0);
        cell.setCellStyle(boldLeftStyle);
        cell.setCellValue(context.getString(R.string.plan_b_index));

        CellRangeAddress project = new CellRangeAddress(modelRowIndex, modelRowIndex, 1, titles.length - 3);
        sheet.addMergedRegion(project);
        cell = modelTitle.createCell(1);
        cell.setCellStyle(boldCenterStyle);
        cell.setCellValue(context.getString(R.string.plan_pro_and));
        RegionUtil.setBorderBottom(BorderStyle.THIN, project, sheet);
        RegionUtil.setBorderLeft(BorderStyle.THIN, project, sheet);
        RegionUtil.setBorderRight(BorderStyle.THIN, project, sheet);
        RegionUtil.setBorderTop(BorderStyle.THIN, project, sheet);

        cell = modelTitle.createCell(titles.length - 2);
        cell.setCellStyle(boldNumberStyle);
        cell.setCellValue(context.getString(R.string.plan_b_total_price));

        cell = modelTitle.createCell(titles.length - 1);
        cell.setCellStyle(boldLeftStyle);
        cell.setCellValue(context.getString(R.string.www1_f1_l_remark));

        //人工费
        modelRowIndex = modelRowIndex + 1;
        XSSFRow laborRow = (XSSFRow) sheet.createRow(modelRowIndex);
        cell = laborRow.createCell(0);
        cell.setCellStyle(leftStyle);
        // The labor and material rows are numbered "1" and "2" by hand.
        cell.setCellValue("1");
        CellRangeAddress project2 = new CellRangeAddress(modelRowIndex, modelRowIndex, 1, titles.length - 3);
        sheet.addMergedRegion(project2);
        cell = laborRow.createCell(1);
        cell.setCellStyle(centerStyle);
        cell.setCellValue(context.getString(R.string.plan_labor_price));
        RegionUtil.setBorderBottom(BorderStyle.THIN, project2, sheet);
        RegionUtil.setBorderLeft(BorderStyle.THIN, project2, sheet);
        RegionUtil.setBorderRight(BorderStyle.THIN, project2, sheet);
        RegionUtil.setBorderTop(BorderStyle.THIN, project2, sheet);

        cell = laborRow.createCell(titles.length - 2);
        cell.setCellStyle(numberStyle);
        // Labor and material prices are written as text under the 0.00 style; the subtotal formula
        // below adds these two cells.
        cell.setCellValue(String.format(Locale.ROOT, "%.2f", planDetail.getLabor_price()));

        cell = laborRow.createCell(titles.length - 1);
        cell.setCellStyle(leftStyle);
        cell.setCellValue("");

        //材料费
        modelRowIndex = modelRowIndex + 1;
        XSSFRow scoringRow = (XSSFRow) sheet.createRow(modelRowIndex);
        cell = scoringRow.createCell(0);
        cell.setCellStyle(leftStyle);
        cell.setCellValue("2");
        CellRangeAddress project3 = new CellRangeAddress(modelRowIndex, modelRowIndex, 1, titles.length - 3);
        sheet.addMergedRegion(project3);
        cell = scoringRow.createCell(1);
        cell.setCellStyle(centerStyle);
        cell.setCellValue(context.getString(R.string.plan_pro_price));
        RegionUtil.setBorderBottom(BorderStyle.THIN, project3, sheet);
        RegionUtil.setBorderLeft(BorderStyle.THIN, project3, sheet);
        RegionUtil.setBorderRight(BorderStyle.THIN, project3, sheet);
        RegionUtil.setBorderTop(BorderStyle.THIN, project3, sheet);

        cell = scoringRow.createCell(titles.length - 2);
        cell.setCellStyle(numberStyle);
        cell.setCellValue(String.format(Locale.ROOT, "%.2f", planDetail.getMaterial_price()));

        cell = scoringRow.createCell(titles.length - 1);
        cell.setCellStyle(leftStyle);
        cell.setCellValue("");

        //小计
        modelRowIndex = modelRowIndex + 1;
        XSSFRow subTotalRow = (XSSFRow) sheet.createRow(modelRowIndex);
        //合并单元格
        CellRangeAddress subTotalR = new CellRangeAddress(modelRowIndex, modelRowIndex, 0, titles.length - 3);
        sheet.addMergedRegion(subTotalR);

        cell = subTotalRow.createCell(0);
        cell.setCellStyle(highlightNumberStyle);
        cell.setCellValue(context.getString(R.string.plan_pro_total));
        RegionUtil.setBorderBottom(BorderStyle.THIN, subTotalR, sheet);
        RegionUtil.setBorderLeft(BorderStyle.THIN, subTotalR, sheet);
        RegionUtil.setBorderRight(BorderStyle.THIN, subTotalR, sheet);
        RegionUtil.setBorderTop(BorderStyle.THIN, subTotalR, sheet);

        cell = subTotalRow.createCell(titles.length - 2);
        cell.setCellStyle(highlightNumberStyle);
        // The shown value is labor plus material. In the formula, modelRowIndex (this row's
        // 0-based index) is the 1-based number of the material row, and modelRowIndex - 1 is that
        // of the labor row. With two products the subtotal is row 10 and the formula reads
        // (K10+K9).
        cell.setCellValue(String.format("%.2f", (planDetail.getLabor_price() + planDetail.getMaterial_price())));

        StringBuffer subTotalFormula = new StringBuffer();

        if (showBrand) {
            subTotalFormula.append("(K");
            subTotalFormula.append(modelRowIndex);
            subTotalFormula.append("+K");
            subTotalFormula.append(modelRowIndex - 1);
            subTotalFormula.append(")");
        } else {
            subTotalFormula.append("(J");
            subTotalFormula.append(modelRowIndex);
            subTotalFormula.append("+J");
            subTotalFormula.append(modelRowIndex - 1);
            subTotalFormula.append(")");
        }
        cell.setCellFormula(subTotalFormula.toString());

        cell = subTotalRow.createCell(titles.length - 1);
        cell.setCellStyle(highlightStyle);
        cell.setCellValue("");

        //总计
        modelRowIndex = modelRowIndex + 1;
        XSSFRow totalRow = (XSSFRow) sheet.createRow(modelRowIndex);
        //合并单元格
        CellRangeAddress totalAmountR = new CellRangeAddress(modelRowIndex, modelRowIndex, 0, titles.length - 3);
        sheet.addMergedRegion(totalAmountR);
        cell = totalRow.createCell(0);
        cell.setCellStyle(totalStyle);
        cell.setCellValue(context.getString(R.string.plan_total_price));
        RegionUtil.setBorderBottom(BorderStyle.THIN, totalAmountR, sheet);
        RegionUtil.setBorderLeft(BorderStyle.THIN, totalAmountR, sheet);
        RegionUtil.setBorderRight(BorderStyle.THIN, totalAmountR, sheet);
        RegionUtil.setBorderTop(BorderStyle.THIN, totalAmountR, sheet);

        cell = totalRow.createCell(titles.length - 2);
        cell.setCellStyle(totalStyle);
        // The shown value comes from planDetail.getTotal_price(); it is not a sum computed here.
        cell.setCellValue(String.format("%.2f", planDetail.getTotal_price()));

        StringBuffer allTotalFormula = new StringBuffer();

        // Adds the subtotal row just above (K at modelRowIndex, 1-based) and the product sum row
        // six rows up (modelRowIndex - 5, 1-based). Continuing the two-product case, this row is
        // 11 and the formula is (K11+K6). Adding or removing any row between those two changes the
        // required offset.
        if (showBrand) {
            allTotalFormula.append("(K");
            allTotalFormula.append(modelRowIndex);
            allTotalFormula.append("+K");
            allTotalFormula.append(modelRowIndex - 5);
            allTotalFormula.append(")");
        } else {
            allTotalFormula.append("(J");
            allTotalFormula.append(modelRowIndex);
            allTotalFormula.append("+J");
            allTotalFormula.append(modelRowIndex - 5);
            allTotalFormula.append(")");
        }
        cell.setCellFormula(allTotalFormula.toString());

        cell = totalRow.createCell(titles.length - 1);
        cell.setCellStyle(totalStyle);
        cell.setCellValue("");

        modelRowIndex = modelRowIndex + 1;
        XSSFRow footerRow = (XSSFRow) sheet.createRow(modelRowIndex);
        //合并单元格
        CellRangeAddress footerRegion = new CellRangeAddress(modelRowIndex, modelRowIndex, 0, titles.length - 1);
        sheet.addMergedRegion(footerRegion);
        cell = footerRow.createCell(0);
        cell.setCellStyle(centerStyle);
        // String concatenation writes "null" for any missing company or contact field.
        cell.setCellValue(context.getString(R.string.plan_contact_info) + "：" + planDetail.getCompany() + " " +
                planDetail.getContact_person() + " " + planDetail.getContact_info());
        RegionUtil.setBorderBottom(BorderStyle.THIN, footerRegion, sheet);
        RegionUtil.setBorderLeft(BorderStyle.THIN, footerRegion, sheet);
        RegionUtil.setBorderRight(BorderStyle.THIN, footerRegion, sheet);
        RegionUtil.setBorderTop(BorderStyle.THIN, footerRegion, sheet);

        // Evaluating every formula now stores computed results in place of the strings set above,
        // so viewers that do not recalculate still show the sums.
        sheet.setForceFormulaRecalculation(true);
        workbook.setForceFormulaRecalculation(true);
        workbook.getCreationHelper().createFormulaEvaluator().evaluateAll();

        //write
        File fileDir = new File(filePath);
        // A failure to create the file is only logged; the FileOutputStream below then tries to
        // open the path itself and reports its own error.
        if (!fileDir.exists()) {
            try {
                fileDir.createNewFile();
            } catch (IOException e) {
                Log.e("ExcelExport", "Create Fail IOException" + e);
                e.printStackTrace();
            }
        }

        FileOutputStream fileOut = null;
        // Errors from opening or writing the file are printed and not rethrown.
        try {
            fileOut = new FileOutputStream(filePath);
            workbook.write(fileOut);
            fileOut.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Puts each parameter on its own line as "name：value", with lines separated by "\n"; a null or
     * empty list gives "/". The values "true" and "false" become the localized yes and no strings,
     * and panelColor values are translated through their options. Every other value is copied as
     * it is.
     */
    private static String buildProductParamText(List<ProductParam> productParams, Context context) {

        StringBuilder modelParamBuilder = new StringBuilder();
        if (productParams != null && productParams.size() > 0) {

            for (ProductParam param : productParams) {
                // The separator goes before every entry but the first. After the first entry the
                // builder is never empty, because the name and colon are always appended.
                if (!modelParamBuilder.toString().equals("")) {
                    modelParamBuilder.append("\n");
                }

                modelParamBuilder.append(param.getName()).append("：");
                if (param.getValue().equals("true")) {
                    modelParamBuilder.append(context.getString(R.string.general_yes));
                } else if (param.getValue().equals("false")) {
                    modelParamBuilder.append(context.getString(R.string.general_no));

                } else {
                    // For panelColor, option holds a JSON array whose elements Gson parses one by
                    // one into OptionItem. If parsing fails partway, options keeps the items read
                    // so far.
                    if (param.getType().equals("panelColor")) {
                        List<OptionItem> options = new ArrayList<>();
                        String colors = "";

                        try {
                            JSONArray jsonArray = new JSONArray(param.getOption());
                            for (int j = 0; j < jsonArray.length(); j++) {
                                options.add(new Gson().fromJson(jsonArray.getString(j), OptionItem.class));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        // The value is a ";"-separated list of option values. Each one adds the
                        // label of every option with an equal value, and the labels are joined
                        // with "、" in the value's order. For "1;3" with options 1 → Red and 3 →
                        // Blue the text is "Red、Blue". A value with no matching option is dropped,
                        // so an entry can end right after the colon.
                        String[] splitValueArr = param.getValue().split(";");

                        for (String paramValue : splitValueArr) {
                            for (OptionItem o : options) {
                                if (paramValue.equals(o.getValue())) {
                                    if (!colors.equals("")) {
                                        colors = colors + "、";
                                    }
                                    colors += o.getLabel();
                                }
                            }
                        }

                        modelParamBuilder.append(colors);

                    } else {
                        modelParamBuilder.append(param.getValue());
                    }
                }
            }
        } else {
            modelParamBuilder.append("/");
        }

        return modelParamBuilder.toString();
    }

    /**
     * Creates the fonts and styles for one workbook and stores them in the static fields. POI
     * styles belong to the workbook that made them, so this must run for each new workbook before
     * its cells are styled. Every style has thin borders on all four sides, centered vertical
     * alignment and wrapped text; they differ in font, horizontal alignment, fill and number
     * format.
     */
    private static void createCellStyles(XSSFWorkbook workbook) {
        // All four fonts use the same family at 11 points, except the 26-point title font.
        titleFont = workbook.createFont();
        titleFont.setFontName("微软雅黑");
        titleFont.setBold(false);
        titleFont.setFontHeightInPoints((short) 26);
        titleFont.setColor(XSSFFont.COLOR_NORMAL);

        bodyFont = workbook.createFont();
        bodyFont.setFontName("微软雅黑");
        bodyFont.setBold(false);
        bodyFont.setFontHeightInPoints((short) 11);
        bodyFont.setColor(XSSFFont.COLOR_NORMAL);

        boldFont = workbook.createFont();
        boldFont.setFontName("微软雅黑");
        boldFont.setBold(true);
        boldFont.setFontHeightInPoints((short) 11);
        boldFont.setColor(XSSFFont.COLOR_NORMAL);

        headerFont = workbook.createFont();
        headerFont.setFontName("微软雅黑");
        headerFont.setBold(true);
        headerFont.setFontHeightInPoints((short) 11);
        headerFont.setColor(IndexedColors.WHITE.getIndex());

        titleStyle = workbook.createCellStyle();
        titleStyle.setFont(titleFont);
        titleStyle.setAlignment(HorizontalAlignment.CENTER);
        titleStyle.setVerticalAlignment(VerticalAlignment.CENTER);
        titleStyle.setBorderBottom(BorderStyle.THIN);
        titleStyle.setBorderLeft(BorderStyle.THIN);
        titleStyle.setBorderRight(BorderStyle.THIN);
        titleStyle.setBorderTop(BorderStyle.THIN);
        titleStyle.setWrapText(true);

        leftStyle = workbook.createCellStyle();
        leftStyle.setFont(bodyFont);
        leftStyle.setAlignment(HorizontalAlignment.LEFT);
        leftStyle.setVerticalAlignment(VerticalAlignment.CENTER);
        leftStyle.setBorderBottom(BorderStyle.THIN);
        leftStyle.setBorderLeft(BorderStyle.THIN);
        leftStyle.setBorderRight(BorderStyle.THIN);
        leftStyle.setBorderTop(BorderStyle.THIN);
        leftStyle.setWrapText(true);

        centerStyle = workbook.createCellStyle();
        centerStyle.setFont(bodyFont);
        centerStyle.setAlignment(HorizontalAlignment.CENTER);
        centerStyle.setVerticalAlignment(VerticalAlignment.CENTER);
        centerStyle.setBorderBottom(BorderStyle.THIN);
        centerStyle.setBorderLeft(BorderStyle.THIN);
        centerStyle.setBorderRight(BorderStyle.THIN);
        centerStyle.setBorderTop(BorderStyle.THIN);
        centerStyle.setWrapText(true);

        numberStyle = workbook.createCellStyle();
        numberStyle.setFont(bodyFont);
        numberStyle.setAlignment(HorizontalAlignment.RIGHT);
        numberStyle.setVerticalAlignment(VerticalAlignment.CENTER);
        numberStyle.setBorderBottom(BorderStyle.THIN);
        numberStyle.setBorderLeft(BorderStyle.THIN);
        numberStyle.setBorderRight(BorderStyle.THIN);
        numberStyle.setBorderTop(BorderStyle.THIN);
        numberStyle.setWrapText(true);

        DataFormat formatDouble = workbook.createDataFormat();
        numberStyle.setDataFormat(formatDouble.getFormat("0.00"));

        boldLeftStyle = workbook.createCellStyle();
        boldLeftStyle.setFont(boldFont);
        boldLeftStyle.setAlignment(HorizontalAlignment.LEFT);
        boldLeftStyle.setVerticalAlignment(VerticalAlignment.CENTER);
        boldLeftStyle.setBorderBottom(BorderStyle.THIN);
        boldLeftStyle.setBorderLeft(BorderStyle.THIN);
        boldLeftStyle.setBorderRight(BorderStyle.THIN);
        boldLeftStyle.setBorderTop(BorderStyle.THIN);
        boldLeftStyle.setWrapText(true);

        boldCenterStyle = workbook.createCellStyle();
        boldCenterStyle.setFont(boldFont);
        boldCenterStyle.setAlignment(HorizontalAlignment.CENTER);
        boldCenterStyle.setVerticalAlignment(VerticalAlignment.CENTER);
        boldCenterStyle.setBorderBottom(BorderStyle.THIN);
        boldCenterStyle.setBorderLeft(BorderStyle.THIN);
        boldCenterStyle.setBorderRight(BorderStyle.THIN);
        boldCenterStyle.setBorderTop(BorderStyle.THIN);
        boldCenterStyle.setWrapText(true);

        boldNumberStyle = workbook.createCellStyle();
        boldNumberStyle.setFont(boldFont);
        boldNumberStyle.setAlignment(HorizontalAlignment.RIGHT);
        boldNumberStyle.setVerticalAlignment(VerticalAlignment.CENTER);
        boldNumberStyle.setBorderBottom(BorderStyle.THIN);
        boldNumberStyle.setBorderLeft(BorderStyle.THIN);
        boldNumberStyle.setBorderRight(BorderStyle.THIN);
        boldNumberStyle.setBorderTop(BorderStyle.THIN);
        boldNumberStyle.setWrapText(true);

        DataFormat boldFormatDouble = workbook.createDataFormat();
        boldNumberStyle.setDataFormat(boldFormatDouble.getFormat("0.00"));

        // One color object, built from the rgbOrange bytes, supplies the solid fill of both
        // highlightStyle and highlightNumberStyle.
        XSSFColor orangeColor = new XSSFColor(new DefaultIndexedColorMap());
        byte[] rgbOrange = new byte[]{(byte) 217, (byte) 225, (byte) 244};
        orangeColor.setRGB(rgbOrange);
        highlightStyle = workbook.createCellStyle();
        highlightStyle.setFillPattern(FillPatternType.SOLID_FOREGROUND);
        highlightStyle.setFillForegroundColor(orangeColor);
        highlightStyle.setFont(boldFont);
        highlightStyle.setAlignment(HorizontalAlignment.LEFT);
        highlightStyle.setVerticalAlignment(VerticalAlignment.CENTER);
        highlightStyle.setBorderBottom(BorderStyle.THIN);
        highlightStyle.setBorderLeft(BorderStyle.THIN);
        highlightStyle.setBorderRight(BorderStyle.THIN);
        highlightStyle.setBorderTop(BorderStyle.THIN);
        highlightStyle.setWrapText(true);

        highlightNumberStyle = workbook.createCellStyle();
        highlightNumberStyle.setFillPattern(FillPatternType.SOLID_FOREGROUND);
        highlightNumberStyle.setFont(boldFont);
        highlightNumberStyle.setAlignment(HorizontalAlignment.RIGHT);
        highlightNumberStyle.setVerticalAlignment(VerticalAlignment.CENTER);
        highlightNumberStyle.setBorderBottom(BorderStyle.THIN);
        highlightNumberStyle.setFillForegroundColor(orangeColor);
        highlightNumberStyle.setBorderLeft(BorderStyle.THIN);
        highlightNumberStyle.setBorderRight(BorderStyle.THIN);
        highlightNumberStyle.setBorderTop(BorderStyle.THIN);
        highlightNumberStyle.setWrapText(true);

        DataFormat orangeFormatDouble = workbook.createDataFormat();
        highlightNumberStyle.setDataFormat(orangeFormatDouble.getFormat("0.00"));

        XSSFColor blueColor = new XSSFColor(new DefaultIndexedColorMap());
        byte[] rgbBlue = new byte[]{(byte) 72, (byte) 116, (byte) 203};
        blueColor.setRGB(rgbBlue);
        totalStyle = workbook.createCellStyle();
        totalStyle.setFillPattern(FillPatternType.SOLID_FOREGROUND);
        totalStyle.setFillForegroundColor(blueColor);
        totalStyle.setFont(headerFont);
        totalStyle.setAlignment(HorizontalAlignment.RIGHT);
        totalStyle.setVerticalAlignment(VerticalAlignment.CENTER);
        totalStyle.setBorderBottom(BorderStyle.THIN);
        totalStyle.setBorderLeft(BorderStyle.THIN);
        totalStyle.setBorderRight(BorderStyle.THIN);
        totalStyle.setBorderTop(BorderStyle.THIN);
        totalStyle.setWrapText(true);

        DataFormat formatDoubleTotal = workbook.createDataFormat();
        totalStyle.setDataFormat(formatDoubleTotal.getFormat("0.00"));
    }

    /**
     * Copies the finished file at path file into the shared Downloads collection under name; a
     * missing source returns silently. Below Android Q it writes name plus ".xlsx" straight into
     * the public Downloads folder, and from Q on it inserts a MediaStore.Downloads entry and
     * streams into that. Both branches copy in 1024-byte chunks, call DimenUtil.notifyFileSaved
     * with the new path and only print errors.
     */
    public static void saveToDownloads(String file, String name, Context context) {
        File fileDir = new File(file);
        if (!fileDir.exists()) return;

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            // When DimenUtil.hasStoragePermission returns false, nothing is written and nothing is
            // reported.
            if (DimenUtil.hasStoragePermission(context)) {
                File downFile2 = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                        name + ".xlsx");
                // The copy runs only when FileUtils.INSTANCE.createFile returns true for the
                // target file.
                if (FileUtils.INSTANCE.createFile(downFile2, true)) {
                    FileOutputStream os = null;
                    try {
                        FileInputStream is = new FileInputStream(fileDir);
                        os = new FileOutputStream(downFile2);
                        byte buffer[] = new byte[1024];
                        int length = 0;
                        // read returns -1 at the end of the stream, and each write uses only the
                        // length actually read, so a final partial buffer is not padded.
                        while (-1 != (length = is.read(buffer))) {
                            os.write(buffer, 0, length);
                        }
                        is.close();
                        os.flush();
                        os.close();
                        DimenUtil.notifyFileSaved(downFile2.getAbsolutePath(), context);
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        // This close covers an exception in the middle of the copy; closing a
                        // FileOutputStream a second time after a full copy has no effect.
                        if (os != null) {
                            try {
                                os.close();
                            } catch (IOException e) {
                            }
                        }
                    }
                }
            }

        } else {
            // Uses the external Downloads collection when shared storage is mounted, and the
            // internal one otherwise.
            Uri uri = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED) ? MediaStore.Downloads.EXTERNAL_CONTENT_URI : MediaStore.Downloads.INTERNAL_CONTENT_URI;
            ContentValues value = new ContentValues();
            value.put(MediaStore.Downloads.MIME_TYPE, "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet");
            value.put(MediaStore.Downloads.DATE_TAKEN, System.currentTimeMillis());
            // DISPLAY_NAME here is name with no ".xlsx" added, unlike the file name used below Q.
            value.put(MediaStore.Downloads.DISPLAY_NAME, name);
            // insert returns null when no entry could be created, and then nothing is written.
            Uri newFileUri = context.getContentResolver().insert(uri, value);
            if (newFileUri != null) {
                // try-with-resources closes the output stream when the block exits, including on
                // an exception.
                try (OutputStream outputStream = context.getContentResolver().openOutputStream(newFileUri)) {
                    if (outputStream != null) {
                        FileInputStream inputStream = new FileInputStream(fileDir);
                        byte[] buffer = new byte[1024];
                        int length = 0;
                        while (-1 != (length = inputStream.read(buffer))) {
                            outputStream.write(buffer, 0, length);
                        }
                        inputStream.close();
                        outputStream.flush();
                        outputStream.close();
                        // The path passed on comes from ScreenshotUtil.getPathFromUri for the new
                        // content URI.
                        DimenUtil.notifyFileSaved(ScreenshotUtil.getPathFromUri(context, newFileUri), context);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
