package com.ellavik.neiquan.personalins.performance;

import static com.ellavik.neiquan.personalins.Screens.click;
import static com.ellavik.neiquan.personalins.Screens.open;
import static com.ellavik.neiquan.personalins.Screens.signedIn;
import static com.ellavik.neiquan.personalins.Screens.waitFor;
import static com.ellavik.neiquan.personalins.performance.MonthTrackingTest.row;
import static com.ellavik.neiquan.personalins.performance.MonthTrackingTest.text;
import static com.ellavik.neiquan.personalins.performance.TargetsTest.put;
import static com.ellavik.neiquan.personalins.performance.TargetsTest.root;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.ViewGroup;

import com.ellavik.neiquan.personalins.R;
import com.ellavik.neiquan.personalins.activity.OpenPerformanceExeclActivity;
import com.ellavik.neiquan.personalins.activity.PerformanceReportActivity;
import com.ellavik.neiquan.personalins.info.ExcelInfo;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.Serializable;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import lecho.lib.hellocharts.view.PieChartView;

import backend.Backend;

/** Performance import and reports (issue 5, job 6). */
@RunWith(RobolectricTestRunner.class)
public class ImportAndReportTest {
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start();
        signedIn("u1002", "TL");
    }

    static ExcelInfo.Info line(String account, String name, String date, String... kpis) {
        ExcelInfo.Info info = new ExcelInfo.Info();
        info.account = account;
        info.name = name;
        info.content5 = kpis[0];
        info.content6 = kpis[1];
        info.content7 = kpis[2];
        info.content8 = kpis[3];
        info.content9 = kpis[4];
        info.dtCreat = date;
        return info;
    }

    /** As WelcomeActivity opens an Excel file: the sheet's rows (header first) and the file name. */
    @Test
    public void importedRowsBecomeDailyFiguresAndFailuresSayWhy() throws Exception {
        List<ExcelInfo.Info> sheet = new ArrayList<>();
        sheet.add(line("工号", "姓名", "日期", "触客", "有效沟通", "邀约", "面谈", "成交"));
        sheet.add(line("u1001", "王销售", "2030/01/02", "30", "12", "5", "3", "1"));
        sheet.add(line("u9999", "赵某", "2030/01/02", "10", "1", "0", "0", "0"));
        OpenPerformanceExeclActivity open = open(OpenPerformanceExeclActivity.class,
                new Intent().putExtra("url", (Serializable) sheet).putExtra("name", "业绩.xlsx"));
        assertEquals("总计：2条", text(root(open), R.id.tv_exSize));
        click(open, R.id.btn_subment);
        waitFor("the import", () -> "失败：1条".equals(text(root(open), R.id.tv_exSize)));
        // the failed rows below have a tv_content of their own, so the progress line is read from its field
        java.lang.reflect.Field progress = OpenPerformanceExeclActivity.class.getDeclaredField("tvContnet");
        progress.setAccessible(true);
        assertEquals("成功导入1/2条", ((android.widget.TextView) progress.get(open)).getText().toString());
        assertEquals("50%", ((PieChartView) open.findViewById(R.id.mPieChart)).getPieChartData().getCenterText1());
        assertEquals(2, ((PieChartView) open.findViewById(R.id.mPieChart)).getPieChartData().getValues().size());
        waitFor("the failed rows", () -> row(root(open), R.id.recyclerView, 0) != null);
        assertEquals("工号不存在", text(row(root(open), R.id.recyclerView, 0), R.id.tv_content));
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
        ViewGroup seller = (ViewGroup) row(root(report), R.id.recyclerView_yeji, 1).findViewById(R.id.recyclerView);
        assertEquals("王销售", text(seller.getChildAt(0), R.id.tv_name));
        assertEquals("30", text(seller.getChildAt(1), R.id.tv_name));
    }
}
