/*
 * Detail page for a TeamInfo.UserTarget passed as the Serializable "info" extra. It shows the
 * title and renders answerInfo and topicInfo as HTML, each with a ClickMeadiles touch listener. A
 * section whose text is empty is hidden. It then posts strategyId, or failing that flowId, to the
 * strategy-info endpoint, but only logs the reply, so everything shown comes from the Intent.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ellavik.neiquan.personalins.MyApplication;
import com.ellavik.neiquan.personalins.R;
import com.ellavik.neiquan.personalins.info.TeamInfo;
import com.ellavik.neiquan.personalins.util.ClickMeadiles;
import com.ellavik.neiquan.personalins.util.volley.VolleyUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class QAActivity extends BaseActivity {
    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_qucation)
    TextView tvQucation;
    @BindView(R.id.tv_A)
    TextView tvA;
    @BindView(R.id.tv_topic)
    TextView tvTopic;
    @BindView(R.id.tv_b)
    TextView tvB;
    @BindView(R.id.ll_topic)
    LinearLayout llTopic;
    private Context context = this;
    /**
     * Set once in initView from the Intent and never reloaded.
     */
    private TeamInfo.UserTarget infoBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_qa);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        title.setText("详情页");
        // Requires the "info" extra, as set by startIntent; without it infoBean is null and the
        // next line throws.
        infoBean = (TeamInfo.UserTarget) getIntent().getSerializableExtra("info");
        tvTitle.setText(infoBean.title);
        // An empty answer hides both the question label and the answer text, not just the answer.
        if (!TextUtils.isEmpty(infoBean.answerInfo)) {
            tvA.setText(Html.fromHtml(infoBean.answerInfo));
            tvA.setOnTouchListener(ClickMeadiles.getInstance(context, "0"));
        } else {
            tvQucation.setVisibility(View.GONE);
            tvA.setVisibility(View.GONE);
        }
        // An empty topic hides the whole llTopic block rather than just tvB.
        if (!TextUtils.isEmpty(infoBean.topicInfo)) {
            tvB.setText(Html.fromHtml(infoBean.topicInfo));
            tvB.setOnTouchListener(ClickMeadiles.getInstance(context, "0"));
        } else {
            llTopic.setVisibility(View.GONE);
        }
        // strategyId wins: if strategyId is "12" and flowId is "34", only "12" is sent; with
        // strategyId empty, "34" is sent; with both empty, no request is made.
        if (!TextUtils.isEmpty(infoBean.strategyId)) {
            getInfo(infoBean.strategyId);
        } else if (!TextUtils.isEmpty(infoBean.flowId)) {
            getInfo(infoBean.flowId);
        }
    }

    @OnClick(R.id.title_back)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
        }
    }

    /**
     * context must be an Activity, and infoBean must be Serializable to travel in the Intent.
     */
    public static void startIntent(Context context, TeamInfo.UserTarget infoBean) {
        Intent intent = new Intent(context, QAActivity.class).putExtra("info", infoBean);
        ((Activity) context).startActivity(intent);
    }

    /**
     * The id goes out under the key strategyId even when it came from flowId, with orgCode taken
     * from the stored "companyType".
     */
    public void getInfo(String id) {
        Map<String, Object> params = new HashMap<>();
        params.put("orgCode", MyApplication.spUtil.get("companyType"));
        params.put("strategyId", id);
        params.put("userId", MyApplication.spUtil.get("account"));
        Gson gson = new Gson();
        String jsonstr = gson.toJson(params);
        try {
            myJsonObject = new JSONObject(jsonstr);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "https://api.example:9001/jt/studyMap/queryStrategyInfo", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                // The reply is logged and otherwise unused; nothing on screen changes.
                Log.i("aa", "post请求成功" + response.toString());

            }
        });
    }
}
