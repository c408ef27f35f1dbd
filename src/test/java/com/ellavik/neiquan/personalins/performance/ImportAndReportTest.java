/*
 * Robolectric tests cover the performance import and the pushed report, with setUp signing in team
 * leader u1002 for both. The import test writes a workbook with a header and two data rows, one
 * carrying an unknown work number. It checks that the manifest resolves its ACTION_VIEW intent to
 * WelcomeActivity, follows on to the import screen and submits. It then checks the totals, the
 * pie, the failure reason and the bankKpi row kept for the good line. The report test seeds one
 * bankKpi row for today, opens the report with a message id and reads the seller's cells.
 */
package com.ellavik.neiquan.personalins.performance;

import static com.ellavik.neiquan.personalins.Screens.click;
import static com.ellavik.neiquan.personalins.Screens.next;
import static com.ellavik.neiquan.personalins.Screens.open;
import static com.ellavik.neiquan.personalins.Screens.signedIn;
import static com.ellavik.neiquan.personalins.Screens.waitFor;
import static com.ellavik.neiquan.personalins.performance.MonthTrackingTest.row;
import static com.ellavik.neiquan.personalins.performance.MonthTrackingTest.text;
import static com.ellavik.neiquan.personalins.performance.TargetsTest.put;
import static com.ellavik.neiquan.personalins.performance.TargetsTest.root;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.ViewGroup;

import com.ellavik.neiquan.personalins.R;
import com.ellavik.neiquan.personalins.activity.OpenPerformanceExeclActivity;
import com.ellavik.neiquan.personalins.activity.PerformanceReportActivity;
import com.ellavik.neiquan.personalins.activity.WelcomeActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;

import java.io.File;
import java.io.FileOutputStream;
import java.time.LocalDate;

import lecho.lib.hellocharts.view.PieChartView;

import backend.Backend;

/** Performance import and reports. */
@RunWith(RobolectricTestRunner.class)
public class ImportAndReportTest {
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start();
        signedIn("u1002", "TL");
    }

    /** An Excel file opened from outside: WelcomeActivity's ACTION_VIEW reads it and opens the import. */
    @Test
    public void importedRowsBecomeDailyFiguresAndFailuresSayWhy() throws Exception {
        File file = File.createTempFile("perf", ".xlsx");
        // Both resources close before the intent is built, so the file on disk is complete; every
        // cell, the numbers and the date included, is written as a string cell.
        try (XSSFWorkbook book = new XSSFWorkbook(); FileOutputStream out = new FileOutputStream(file)) {
            String[][] rows = {{"工号", "姓名", "触客", "有效沟通", "邀约", "面谈", "成交", "日期"},
                    {"u1001", "王销售", "30", "12", "5", "3", "1", "2030/01/02"},
                    {"u9999", "赵某", "10", "1", "0", "0", "0", "2030/01/02"}};
            Sheet sheet = book.createSheet();
            for (int r = 0; r < rows.length; r++) {
                Row row = sheet.createRow(r);
                for (int c = 0; c < rows[r].length; c++) {
                    row.createCell(c).setCellValue(rows[r][c]);
                }
            }
            book.write(out);
        }
        Intent view = new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(file),
                "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet");
        // Resolving through the package manager tests the manifest's intent filter for this MIME
        // type, not just that the activity class exists.
        ResolveInfo opener = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(view, 0);
        assertEquals(WelcomeActivity.class.getName(), opener.activityInfo.name);
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class, view).setup().get();
        OpenPerformanceExeclActivity open = next(welcome, OpenPerformanceExeclActivity.class);
        // The total counts the two data lines, not the header line.
        assertEquals("总计：2条", text(root(open), R.id.tv_exSize));
        click(open, R.id.btn_subment);
        // After submitting, the same tv_exSize field changes from the total to the failure count;
        // 1 of 2 lines imported gives the 50% centre text and two slices.
        waitFor("the import", () -> "失败：1条".equals(text(root(open), R.id.tv_exSize)));
        // the failed rows below have a tv_content of their own, so the progress line is read from its field
        java.lang.reflect.Field progress = OpenPerformanceExeclActivity.class.getDeclaredField("tvContnet");
        progress.setAccessible(true);
        assertEquals("成功导入1/2条", ((android.widget.TextView) progress.get(open)).getText().toString());
        assertEquals("50%", ((PieChartView) open.findViewById(R.id.mPieChart)).getPieChartData().getCenterText1());
        assertEquals(2, ((PieChartView) open.findViewById(R.id.mPieChart)).getPieChartData().getValues().size());
        waitFor("the failed rows", () -> row(root(open), R.id.recyclerView, 0) != null);
        assertEquals("工号不存在", text(row(root(open), R.id.recyclerView, 0), R.id.tv_content));
        // Only u1001's line is kept: its 触客 column lands in kpi2, its 成交 column in kpi5, and the
        // slash-separated date is stored as kpiTime with dashes.
        JsonObject kept = backend.table("bankKpi").get(0);
        assertEquals("u1001", kept.get("userId").getAsString());
        assertEquals("2030-01-02", kept.get("kpiTime").getAsString());
        assertEquals("30", kept.get("kpi2").getAsString());
        assertEquals("1", kept.get("kpi5").getAsString());
    }

    /** As a report message in the chat opens it: with the message's id. */
    @Test
    public void aPushedReportShowsTheTeamsFiguresOfTheDay() {
        put(backend, "bankKpi", "userId", "u1001", "kpiTime", LocalDate.now().toString(), "kpi2", "30");
        PerformanceReportActivity report = open(PerformanceReportActivity.class, new Intent().putExtra("id", "m1"));
        waitFor("the table", () -> row(root(report), R.id.recyclerView_yeji, 1) != null);
        // Each cell in a seller's row is a child of the inner recyclerView with its own tv_name,
        // so cell 0 holds the name and cell 1 holds the seeded kpi2 of 30.
        ViewGroup seller = (ViewGroup) row(root(report), R.id.recyclerView_yeji, 1).findViewById(R.id.recyclerView);
        assertEquals("王销售", text(seller.getChildAt(0), R.id.tv_name));
        assertEquals("30", text(seller.getChildAt(1), R.id.tv_name));
    }
}
