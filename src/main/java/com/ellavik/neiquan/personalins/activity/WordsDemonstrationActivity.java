/*
 * Lists learning topics for an order code. startIntent passes the code, title and userId as
 * extras. initView reads them, shows the title in tvTitle and leaves title_title blank, sets a
 * vertical layout and calls postHead. postHead posts the user id, order code, org code and label
 * id. On code "0" it either binds the returned list or shows the empty view llNor.
 */
package com.ellavik.neiquan.personalins.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ellavik.neiquan.personalins.MyApplication;
import com.ellavik.neiquan.personalins.R;
import com.ellavik.neiquan.personalins.adapter.WordsDemonstrationAdapter;
import com.ellavik.neiquan.personalins.info.StudyMapListInfo;
import com.ellavik.neiquan.personalins.util.volley.VolleyUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 课程列表
 */
public class WordsDemonstrationActivity extends BaseActivity {

    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.tv_title_back)
    TextView tvTitle;
    @BindView(R.id.xrecyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.ll_bg)
    LinearLayout llNor;
    @BindView(R.id.tv_retry)
    TextView tvTry;
    @BindView(R.id.tv_content)
    TextView tvContent;
    private Context context = this;
    private WordsDemonstrationAdapter wordsDemonstrationAdapter;
    /**
     * Replaced with the response list on each successful request.
     */
    private List<StudyMapListInfo.ResponseInfoBean> infoBeanList = new ArrayList<>();
    /**
     * The "code" extra, sent to the server as orderNum.
     */
    private String code;
    private String  strTitle;
    /**
     * An optional extra; when it is null or empty, the stored account id is sent instead.
     */
    private String userId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_wordsdemonstration);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        strTitle = getIntent().getStringExtra("title");
        userId = getIntent().getStringExtra("userId");
        // The centered title is left blank, and the passed title is shown in the tvTitle view
        // instead.
        title.setText("");
        tvTitle.setText(strTitle);
        tvTitle.setVisibility(View.VISIBLE);
        code = getIntent().getStringExtra("code");
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        tvTry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        postHead();
    }

    @OnClick(R.id.title_back)
    public void onClick(View view) {
        if (view.getId() == R.id.title_back) {
            finish();
        }
    }

    public void postHead() {
        //添加参数
        Map<String, Object> map = new HashMap<String, Object>();
        // TextUtils.isEmpty treats null and "" the same, so a missing extra also falls back to the
        // account id.
        if(!TextUtils.isEmpty(userId)){
            map.put("userId", userId);
        }else{
            map.put("userId", MyApplication.spUtil.get("account"));
        }
        map.put("orderNum", code);
        map.put("orgCode", MyApplication.spUtil.get("companyType"));
        map.put("labelId", MyApplication.spUtil.get("study_id"));
        // The map goes through Gson to a JSON string and then into a JSONObject for postJsonLis;
        // on a JSONException the previous myJsonObject is sent.
        final String s = new Gson().toJson(map);
        try {
            myJsonObject = new JSONObject(s);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "https://api.example:8088/telephone-operator/learning/learningTopicByOrg.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);
                StudyMapListInfo studyMapListInfo = new Gson().fromJson(response.toString(), StudyMapListInfo.class);
                // Any code other than "0" leaves both the list and the empty view unchanged.
                if (studyMapListInfo.code.equals("0")) {
                    infoBeanList = studyMapListInfo.response;
                    // A null or empty list shows llNor. Otherwise llNor is hidden and a new
                    // adapter is built and given the list.
                    if(infoBeanList!=null&&infoBeanList.size()>0) {
                        llNor.setVisibility(View.GONE);
                        wordsDemonstrationAdapter = new WordsDemonstrationAdapter(context);
                        recyclerView.setAdapter(wordsDemonstrationAdapter);
                        wordsDemonstrationAdapter.setDatas(infoBeanList);
                    }else{
                        llNor.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    /**
     * The Context must be an Activity, otherwise the cast throws ClassCastException; the three
     * strings become extras read back in initView.
     */
    public static void startIntent(Context context, String code, String title,String userId) {
        Intent intent = new Intent(context, WordsDemonstrationActivity.class);
        intent.putExtra("code", code);
        intent.putExtra("title", title);
        intent.putExtra("userId", userId);
        ((Activity) context).startActivity(intent);
    }

}
