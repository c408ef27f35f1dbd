/*
 * Generates a check report by posting straight to the generate endpoint, then hands that report to
 * TempletReportActivity through the application's baseInfo field. The test checks the shown score
 * and improvement list, and that a typed remark reaches the questionlogs table. check is static,
 * and ShareTest calls it to make a report for its own user.
 */
package com.ellavik.neiquan.personalins.speech;

import static com.ellavik.neiquan.personalins.Screens.click;
import static com.ellavik.neiquan.personalins.Screens.open;
import static com.ellavik.neiquan.personalins.Screens.signedIn;
import static com.ellavik.neiquan.personalins.Screens.type;
import static com.ellavik.neiquan.personalins.Screens.waitFor;
import static com.ellavik.neiquan.personalins.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.ellavik.neiquan.personalins.MyApplication;
import com.ellavik.neiquan.personalins.R;
import com.ellavik.neiquan.personalins.activity.TempletReportActivity;
import com.ellavik.neiquan.personalins.info.BaseInfo;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;

/** The problem check report made from a recording, kept with a remark. */
@RunWith(RobolectricTestRunner.class)
public class CheckReportTest {
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start();
        signedIn("u1001", "TSR");
    }

    /** A check of the recording with no point ticked, made as the new check screen makes it. */
    static BaseInfo check(String userId, String recordingId) throws Exception {
        // An empty labelIds means no point is ticked. The token is "token-" followed by the user
        // id.
        JsonObject answer = SpeechData.form("/telephone-operator/question/generate.do",
                "userId=" + userId + "&recordingId=" + recordingId + "&labelIds=&token=token-" + userId);
        // The report is the "response" member of the answer, mapped onto BaseInfo with Gson.
        return new Gson().fromJson(answer.get("response"), BaseInfo.class);
    }

    @Test
    public void aCheckReportIsShownAndKeptWithARemark() throws Exception {
        BaseInfo report = check("u1001", SpeechData.recording("u1001", "客户回访"));
        // as the new check screen opens the report it generated
        MyApplication.getIntance().baseInfo = report;
        TempletReportActivity screen = open(TempletReportActivity.class, new Intent().putExtra("reportId", report.getId())
                .putExtra("report_url", "").putExtra("passListId", "").putExtra("type", ""));
        // The score is shown as totalNumber followed by 分; for example, a totalNumber of 80 shows
        // as "80分".
        assertEquals(report.totalNumber + "分", ((TextView) screen.findViewById(R.id.tv_znum)).getText().toString());
        // One tv_title row is expected for each verificationAndImprovement entry.
        assertEquals(report.verificationAndImprovement.size(), texts(screen.findViewById(R.id.xrecyclerview2), R.id.tv_title).size());
        // This guards against the count check above passing on two empty lists.
        assertTrue(report.verificationAndImprovement.size() > 0);
        type(screen, R.id.notice, "开场要更自然");
        click(screen, R.id.title_complete);
        // Polls the first questionlogs row until its kept flag is true; only then is remark read.
        waitFor("the report kept", () -> backend.table("questionlogs").get(0).get("kept").getAsBoolean());
        assertEquals("开场要更自然", backend.table("questionlogs").get(0).get("remark").getAsString());
    }
}
