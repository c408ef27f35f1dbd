/*
 * Shows the result of a finished test and reports the score to the server. On creation it reads
 * the first entry of the application-wide response list, sums the option scores, and counts
 * unscored options of type "1" and "2". The "type" extra then picks one of three save requests.
 * The score is compared with the entry's pass mark to choose the pass or fail image and, on
 * failure, a review comment in which five-character codes become red links. Each request turns a
 * string map into JSON, stores it in the shared myJsonObject field and, on success, may send a
 * broadcast so other screens can refresh.
 */
package com.ellavik.neiquan.personalins.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.ellavik.neiquan.personalins.MyApplication;
import com.ellavik.neiquan.personalins.R;
import com.ellavik.neiquan.personalins.info.TeamInfo;
import com.ellavik.neiquan.personalins.util.ClickMovementMethod;
import com.ellavik.neiquan.personalins.util.LogUtil;
import com.ellavik.neiquan.personalins.util.ProjectUtil;
import com.ellavik.neiquan.personalins.util.volley.VolleyUtil;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class TestGradeActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Gives the anonymous request callbacks and the static helpers an Activity context without
     * writing TestGradeActivity.this.
     */
    private Context context = this;

    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.testgrade_tv)
    TextView tv;
    @BindView(R.id.testgrade_tv2)
    TextView tv2;
    @BindView(R.id.testgrade_btn_next)
    Button btnNext;
    @BindView(R.id.testgrade_comment)
    TextView tvComment;
    @BindView(R.id.testgrade_ll)
    LinearLayout testgradeLL;
    @BindView(R.id.testgrade_grade)
    TextView tvGrade;
    @BindView(R.id.testgrade_gif)
    ImageView ivGif;
    @BindView(R.id.testgrade_btn_errors)
    Button btnErrors;
    /**
     * fenshu is the summed score. lnum and snum count options of type "1" and type "2" that have
     * an empty score. All three start at zero and are filled only by initView.
     */
    private int fenshu = 0, lnum, snum;
    private String type;
    private boolean isNext = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, and bind must finish before initView,
        // because initView writes to the bound views straight away.
        setContentView(R.layout.act_testgrade);
        ButterKnife.bind(this);
        MyApplication.add(ProjectUtil.getClassName(context), context);
        // type has no default. Every later equals call on it assumes the starter passed a non-null
        // extra, as startIntent always does.
        type = getIntent().getStringExtra("type");
        initView();
        MyApplication.getIntance().studyPath = "5";
    }

    @Override
    protected void initView() {
        super.initView();
        title.setText("考试成绩");

        // Every option's score must be empty or a decimal integer string, because Integer.valueOf
        // throws on anything else. Example: scores "10", "", "5" with types "1", "1", "2" give
        // fenshu 15, lnum 1, snum 0.
        for (int i = 0; i < MyApplication.getIntance().response.get(0).option.size(); i++) {
            if (!TextUtils.isEmpty(MyApplication.getIntance().response.get(0).option.get(i).fenshu)) {
                fenshu += Integer.valueOf(MyApplication.getIntance().response.get(0).option.get(i).fenshu);
            }

            // An option is counted only when its score is empty. Type "1" goes to lnum, type "2"
            // goes to snum, and any other type is ignored.
            if (!TextUtils.isEmpty(MyApplication.getIntance().response.get(0).option.get(i).type)
                    && MyApplication.getIntance().response.get(0).option.get(i).type.equals("1")) {
                if (TextUtils.isEmpty(MyApplication.getIntance().response.get(0).option.get(i).fenshu)) {
                    lnum++;
                }
            } else if (!TextUtils.isEmpty(MyApplication.getIntance().response.get(0).option.get(i).type)
                    && MyApplication.getIntance().response.get(0).option.get(i).type.equals("2")) {
                if (TextUtils.isEmpty(MyApplication.getIntance().response.get(0).option.get(i).fenshu)) {
                    snum++;
                }
            }
        }
        tv.setText(fenshu + "");

        LogUtil.i("type==" + type);
        // "unit" sends the training record, "task" sends the task log with the score, and every
        // other value, including "un" and "3", goes to postUpdateFenshu.
        if (type.equals("unit")) {
            postSaveTask();
        } else if (type.equals("task")) {
            postSaveTask(fenshu + "");
        } else {
            postUpdateFenshu(fenshu + "");
        }


        // The test is passed only when a pass mark is present and the sum reaches it. Example: a
        // mark of "60" with a score of 60 passes, and a score of 59 fails. An empty mark always
        // takes the fail branch.
        if (!TextUtils.isEmpty(MyApplication.getIntance().response.get(0).num) && fenshu >= Integer.valueOf(MyApplication.getIntance().response.get(0).num)) {
            isNext = true;
            Glide.with(this).load(R.mipmap.pass).into(ivGif);

        } else {
            tvComment.setText("未过关，再接再厉！\n " + "继续复习后，再来过关");
            testgradeLL.setVisibility(View.VISIBLE);

            // More unscored type "1" options than type "2" options selects comment_b. A tie or
            // fewer selects comment_a. With lnum 2 and snum 1, comment_b is shown.
            if (lnum > snum) {
                if (!TextUtils.isEmpty(MyApplication.getIntance().response.get(0).comment_b)) {
                    tvGrade.setText(Html.fromHtml(getZz(MyApplication.getIntance().response.get(0).comment_b)));
                }
            } else {
                if (!TextUtils.isEmpty(MyApplication.getIntance().response.get(0).comment_a)) {
                    tvGrade.setText(Html.fromHtml(getZz(MyApplication.getIntance().response.get(0).comment_a)));
                }
            }

            // The touch handler's mode is "1" only when type is "3". It is attached so the links
            // that getZz inserts can respond to touches.
            if (type.equals("3")) {
                tvGrade.setOnTouchListener(ClickMovementMethod.getInstance(context, "1"));
            } else {
                tvGrade.setOnTouchListener(ClickMovementMethod.getInstance(context, "0"));
            }

            // On failure the next button restarts the same test. onClick does the same in both
            // cases: it reopens TestQuestionActivity and closes this screen.
            btnNext.setText("重新考试");
            isNext = false;
            Glide.with(this).load(R.mipmap.passnor).into(ivGif);
        }

    }

    @Override
    @OnClick({R.id.testgrade_btn_next, R.id.testgrade_btn_errors, R.id.title_back})
    public void onClick(View v) {
        // Clicks reach this method through the ButterKnife bindings. It compares view ids, so the
        // same three ids must stay in the annotation, in the switch and in the layout.
        switch (v.getId()) {
            case R.id.testgrade_btn_next:
                TestQuestionActivity.startIntent(context, MyApplication.getIntance().id, type);
                finish();
                break;
            case R.id.testgrade_btn_errors:
                AnswerSheetActivity.startIntent(context, type);
                break;
            case R.id.title_back:
                finish();
                break;
        }
    }

    /**
     * context is cast to Activity, so calling this from any other Context throws
     * ClassCastException.
     */
    public static void startIntent(Context context, String type) {
        Intent intent = new Intent(context, TestGradeActivity.class);
        intent.putExtra("type", type);
        ((Activity) context).startActivity(intent);
    }

    @Override
    protected void onPause() {
        super.onPause();


    }

    @Override
    protected void onResume() {
        super.onResume();


    }

    //对于查找到的字符设置其对应的样式，比如颜色等
    public String getZz(String str) {
        // A set keeps each code once, so every distinct code is replaced in a single pass.
        Set<String> list = new HashSet<>();
        // Matches two capital letters followed by three digits, such as "AB123".
        String regEx = "[A-Z]{2}[0-9]{3}";
        // 编译正则表达式
        Pattern pattern = Pattern.compile(regEx);
        Matcher matcher = pattern.matcher(str);
        // 查找字符串中是否有匹配正则表达式的字符/字符串
        while (matcher.find()) {
            // A match is always five characters long, so the substring returns the whole match
            // unchanged.
            list.add(matcher.group(0).substring(0, 5));
        }

        Iterator<String> iterator = list.iterator();
        while (iterator.hasNext()) {
            String next = iterator.next();
            // String.replace rewrites every occurrence. Example: "AB123 then AB123" gives two
            // identical red anchors, each with an href of the fixed link prefix, "@@@" and then
            // "AB123".
            str = str.replace(next, "<a href='http://links.example:16243/telephone-operator" + "@@@" + next + "' style='color:red'>" + next + "</a>");
        }

        return str;
    }

    /**
     * Sends the score as "number" for the current paper. The success callback only logs the
     * response.
     */
    public void postUpdate() {
        Map<String, String> map = new HashMap<>();


        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("paperId", MyApplication.getIntance().id);
        map.put("number", fenshu + "");


        // Gson turns the string map into a JSON text, and JSONObject parses it back. If parsing
        // throws, the trace is printed and myJsonObject keeps its earlier value, which is what
        // gets posted.
        String jsRequest = new Gson().toJson(map);
        try {
            myJsonObject = new JSONObject(jsRequest);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        VolleyUtil.postJsonLis(context, "https://api.example:8088/telephone-operator/studySchedule/updatePaperNum.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);


            }
        });
    }

    /**
     * The fenshu parameter shadows the int field of the same name. The body and the callback both
     * use this string.
     */
    public void postUpdateFenshu(String fenshu) {
        Map<String, String> map = new HashMap<>();


        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("paperId", MyApplication.getIntance().id);
        map.put("paperNum", fenshu + "");

        // unitId is added only for type "un". Other types send the meal, pass and active ids
        // alone.
        if (type.equals("un")) {
            map.put("unitId", MyApplication.getIntance().unitId + "");
            LogUtil.i("unitid====" + MyApplication.getIntance().unitId);
        }
        map.put("mealId", MyApplication.getIntance().mealId + "");
        map.put("passId", MyApplication.getIntance().passId + "");
        map.put("activeId", MyApplication.getIntance().studyId + "");

        String jsRequest = new Gson().toJson(map);
        try {
            myJsonObject = new JSONObject(jsRequest);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        VolleyUtil.postJsonLis(context, "https://api.example:8088/telephone-operator/track/savePaperNumByPassId.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功xin" + response);
                // The broadcast must match the type tested when the request was built. "un" sends
                // id "3" without a grade, and any other type sends id "2" with the score string as
                // "grade".
                if (type.equals("un")) {
                    Intent intent = new Intent();
                    intent.setAction("ref_tracer_un");
                    intent.putExtra("id", "3");
                    sendBroadcast(intent);
                } else {
                    Intent intent = new Intent();
                    intent.setAction("ref_tracer");
                    intent.putExtra("id", "2");
                    intent.putExtra("grade", fenshu + "");
                    sendBroadcast(intent);

                }

            }
        });
    }


    /**
     * Saves a training record with type "6" and the score as "content". It runs only when type is
     * "unit".
     */
    public void postSaveTask() {
        Map<String, String> map = new HashMap<>();

        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("unitId", MyApplication.getIntance().unitId);
        map.put("mealId", MyApplication.getIntance().mealId);
        map.put("passId", MyApplication.getIntance().passId);
        map.put("activeId", MyApplication.getIntance().activeId);
        map.put("type", "6");
        map.put("trainId", MyApplication.getIntance().id);
        map.put("content", fenshu + "");

        Gson gson = new Gson();
        String jsRequest = gson.toJson(map);
        LogUtil.i("json===" + jsRequest);
        try {
            myJsonObject = new JSONObject(jsRequest);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        VolleyUtil.postJsonLis(context, "https://api.example:9001/jt/task/taskTrainRecord", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);
                // The response must parse into a TeamInfo with a non-null code. The refresh
                // broadcast is sent only when that code is "0".
                TeamInfo teamInfo = new Gson().fromJson(response.toString(), TeamInfo.class);
                if (teamInfo.code.equals("0")) {

                    Intent intent = new Intent();
                    intent.setAction("ref_Task");
                    intent.putExtra("id", "6");
                    sendBroadcast(intent);
                }
            }
        });
    }

    /**
     * Logs the score for a task item as "examNum". It uses the stored task id instead of the unit,
     * meal and pass ids.
     */
    public void postSaveTask(String fenshu) {
        Map<String, String> map = new HashMap<>();

        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("taskChildId", MyApplication.getIntance().taskId);
        map.put("type", "6");
        map.put("targetId", MyApplication.getIntance().id);
        map.put("examNum", fenshu);
        Gson gson = new Gson();
        String jsRequest = gson.toJson(map);
        LogUtil.i("json===" + jsRequest);
        try {
            myJsonObject = new JSONObject(jsRequest);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        VolleyUtil.postJsonLis(context, "https://api.example:9001/jt/taskTrain/addUserTaskLog", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);
                TeamInfo teamInfo = new Gson().fromJson(response.toString(), TeamInfo.class);
                // Matches the other save request, but the "ref_Task" broadcast carries id "1"
                // instead of "6", so the receiver can tell the two apart.
                if (teamInfo.code.equals("0")) {

                    Intent intent = new Intent();
                    intent.setAction("ref_Task");
                    intent.putExtra("id", "1");
                    sendBroadcast(intent);
                }
            }
        });
    }

}
