/*
 * Tests bulk customer import. The help screen copies the template link to the clipboard and
 * confirms with a toast. The sheet helper builds .xlsx files in memory with Apache POI.
 * ExcelUtils.readExcel turns a sheet into ExcelInfo.Info entries, which are handed to the preview
 * screen as a Serializable list. The import test checks the count shown, submits, waits for the
 * stored customer and the success ratio, and reads the reason listed for the refused row. The last
 * test checks that a missing row and empty earlier cells neither drop nor shift later data.
 */
package com.ellavik.neiquan.personalins.customers;

import static com.ellavik.neiquan.personalins.Screens.forgetClicks;
import static com.ellavik.neiquan.personalins.Screens.click;
import static com.ellavik.neiquan.personalins.Screens.lastToast;
import static com.ellavik.neiquan.personalins.Screens.open;
import static com.ellavik.neiquan.personalins.Screens.signedIn;
import static com.ellavik.neiquan.personalins.Screens.waitFor;
import static org.junit.Assert.assertEquals;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ellavik.neiquan.personalins.R;
import com.ellavik.neiquan.personalins.activity.BulkImportCustomersActivity;
import com.ellavik.neiquan.personalins.activity.OpenExeclActivity;
import com.ellavik.neiquan.personalins.info.ExcelInfo;
import com.ellavik.neiquan.personalins.util.ExcelUtils;

import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.io.Serializable;
import java.util.List;

import backend.Backend;

/** Bulk import of customers from a spreadsheet. */
@RunWith(RobolectricTestRunner.class)
public class BulkImportTest {
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        // Started before every test, so the import assertions read customers stored in this run.
        backend = Backend.start();
        signedIn("u1001", "TSR");
        forgetClicks();
    }

    @Test
    public void theHelpScreenCopiesTheTemplateLink() {
        BulkImportCustomersActivity help = open(BulkImportCustomersActivity.class, new Intent());
        // tv_copy places the template link on the clipboard.
        click(help, R.id.tv_copy);
        ClipboardManager clipboard = (ClipboardManager) help.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clipboard's first item must hold the exact template address, and the toast confirms
        // the copy.
        assertEquals("http://downloads.example/defaultimage/2022092614493179421837496.xlsx",
                clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功", lastToast());
    }

    /** A sheet of these rows, as a user fills it; a null row or cell is left empty. */
    private static File sheet(String[][] rows) throws Exception {
        // Every call creates a new temporary .xlsx file. The try block writes the workbook into it
        // and closes both the workbook and the stream.
        File file = File.createTempFile("customers", ".xlsx");
        try (XSSFWorkbook workbook = new XSSFWorkbook(); FileOutputStream out = new FileOutputStream(file)) {
            XSSFSheet sheet = workbook.createSheet();
            for (int r = 0; r < rows.length; r++) {
                // A null entry leaves row r uncreated, so the sheet has a truly missing row rather
                // than a row of empty cells.
                Row row = rows[r] == null ? null : sheet.createRow(r);
                // The row != null guard skips the cell loop for a missing row.
                for (int c = 0; row != null && c < rows[r].length; c++) {
                    // A null cell is never created, while later cells keep their column index c,
                    // so gaps stay in place.
                    if (rows[r][c] != null) {
                        row.createCell(c).setCellValue(rows[r][c]);
                    }
                }
            }
            // Writes the sheet once every row is built; the file is only complete after the try
            // block closes the stream.
            workbook.write(out);
        }
        return file;
    }

    @Test
    public void theRowsOfASheetAreImportedAndTheRefusedOnesListed() throws Exception {
        // The first row holds headers, followed by one customer with a full phone number and one
        // whose phone is only "123".
        List<ExcelInfo.Info> read = ExcelUtils.readExcel(sheet(new String[][]{{"姓名", "性别", "电话", "生日"},
                {"王五", "男", "13900000021", "1990-01-01"}, {"赵六", "女", "123", ""}}));
        // The read entries travel as a Serializable extra under "url", with the file name under
        // "name".
        OpenExeclActivity preview = open(OpenExeclActivity.class,
                new Intent().putExtra("url", (Serializable) read).putExtra("name", "客户.xlsx"));
        // The total is 2, so the header row is not counted among the customers.
        assertEquals("总计：2条", ((TextView) preview.findViewById(R.id.tv_exSize)).getText().toString());
        // btn_subment starts the import of every previewed row.
        click(preview, R.id.btn_subment);
        // The valid customer is stored asynchronously, and it is owned by the signed-in user
        // u1001.
        waitFor("the import", () -> backend.find("customers", "name", "王五") != null);
        assertEquals("u1001", backend.find("customers", "name", "王五").get("userId").getAsString());
        // One of the two rows was imported; the screen shows the ratio once the whole import has
        // answered.
        waitFor("the result", () -> "成功导入1/2条".equals(((TextView) preview.findViewById(R.id.tv_content)).getText().toString()));
        RecyclerView failed = preview.findViewById(R.id.recyclerView);
        // The refused row is the only failure, and its reason in the first list row is the phone
        // format message.
        assertEquals("手机号格式不正确", ((TextView) failed.getChildAt(0).findViewById(R.id.tv_content)).getText().toString());
    }

    @Test
    public void aBlankRowOrEmptyEarlierCellsLoseNothingAfterThem() throws Exception {
        // Row index 1 is missing. The second customer has only a name and a seventh cell, at
        // column index 6, with five empty cells before it.
        List<ExcelInfo.Info> read = ExcelUtils.readExcel(sheet(new String[][]{{"王五"}, null,
                {"赵六", null, null, null, null, null, "老客户"}}));
        // Two entries for the two filled rows; the missing row gives none.
        assertEquals(2, read.size());
        assertEquals("赵六", read.get(1).name);
        // The value in the seventh cell is read as the remark, despite the empty cells before it.
        assertEquals("老客户", read.get(1).remark);
    }
}
