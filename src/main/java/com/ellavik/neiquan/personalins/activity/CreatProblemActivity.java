/*
 * Lets the user pick a question title from a popup list of templates, type the question text,
 * submit it to the server, and open a one-to-one chat with a listed teacher. onCreate binds the
 * views, and initView then starts two requests: postHead fills the popup list and getflowList
 * fills the horizontal teacher strip. initChargeView builds the popup content that a tv_title
 * click shows, and onItemClick copies the picked template into the title. The submit button posts
 * the title and content through CreagProblems and closes the screen when the server answers code
 * "0". infoBeanList and teamList are shared by position between the request callbacks and the
 * click handlers.
 */
package com.ellavik.neiquan.personalins.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ellavik.neiquan.personalins.MyApplication;
import com.ellavik.neiquan.personalins.R;
import com.ellavik.neiquan.personalins.adapter.TeamerListAdapter;
import com.ellavik.neiquan.personalins.info.PersonalGoalsInfo;
import com.ellavik.neiquan.personalins.info.StringListInfo;
import com.ellavik.neiquan.personalins.info.TeamListInfo;
import com.ellavik.neiquan.personalins.util.PopupWindowUtil;
import com.ellavik.neiquan.personalins.util.ToastUtil;
import com.ellavik.neiquan.personalins.util.XRecyclerUtil;
import com.ellavik.neiquan.personalins.util.volley.VolleyUtil;
import com.tencent.qcloud.tuicore.TUICore;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own click listener for the title bar, the title field and the popup's cancel text,
 * and as the item listener for both the template list and the teacher list.
 */
public class CreatProblemActivity extends BaseActivity implements View.OnClickListener, StringListAdapter.OnItemClickListener, TeamerListAdapter.OnItemClickListener {

    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.title_complete)
    TextView complete;
    @BindView(R.id.pop_linear)
    LinearLayout popLinear;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.recyclerView_team)
    RecyclerView recyclerViewTeam;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_team)
    LinearLayout linTeam;



    private Context context = this;


    private RecyclerView recyclerView;
    /**
     * Popup content inflated once in initChargeView and reused each time tv_title is clicked.
     */
    private View shareView;
    private TextView tvQuen;
    /**
     * Popup last shown from tv_title; it stays null until tv_title has been clicked once.
     */
    private PopupWindow timePop;

    private StringListAdapter stringListAdapter;
    /**
     * Raw template names from postHead's response; they are copied into infoBeanList, which is the
     * list the adapter and onItemClick index.
     */
    private List<String> stringList = new ArrayList<>();

    private TeamerListAdapter teamerListAdapter;

    /**
     * Name of the last template picked in onItemClick; it is also copied into tvTitle, which is
     * what submission reads.
     */
    private String answer = "";

    private String strTitle;



    /**
     * Row models for the template popup; after a pick, the selected row's answer is "1" and every
     * other row's is "0".
     */
    private List<StringListInfo.ResponseInfoBean> infoBeanList = new ArrayList<>();
    /**
     * Teachers from getflowList; onItemClick1 indexes it by adapter position, so it must stay the
     * list handed to teamerListAdapter.
     */
    public List<TeamListInfo.ResponseInfoBean> teamList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_creatproblem);
        ButterKnife.bind(this);
        // initChargeView must have created recyclerView before postHead's success callback sets
        // the adapter on it.
        initView();
        initChargeView();
    }

    @Override
    protected void initView() {
        super.initView();
        title.setText("");
        // Optional preset title from startIntent; when the extra is missing or empty tvTitle keeps
        // its layout text, so the user must pick a template.
        strTitle = getIntent().getStringExtra("title");
        if (!TextUtils.isEmpty(strTitle)){
            tvTitle.setText(strTitle);
        }
        complete.setText("提交");
        // Submit starts grey and the watcher below turns it red; the colour is only a hint,
        // because onClick checks the content itself.
        complete.setTextColor(getResources().getColor(R.color.text_hui));
        XRecyclerUtil.initRecyclerViewLinearNor(context, recyclerViewTeam, LinearLayoutManager.HORIZONTAL);
        complete.setVisibility(View.VISIBLE);

        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Turns red only when both content and title are non-empty; for example, typing
                // "a" with no title picked keeps it grey.
                if (!TextUtils.isEmpty(s.toString()) && !TextUtils.isEmpty(tvTitle.getText().toString())) {
                    complete.setTextColor(getResources().getColor(R.color.newred));
                }
            }
        });
        // Both requests start here once per onCreate; postHead appends to infoBeanList, so a
        // second call would duplicate every row.
        postHead();
        getflowList();
    }

    @OnClick({R.id.title_back, R.id.tv_title, R.id.title_complete})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.title_complete:
                Log.e("tag","诶点击了");
                // The trim rejects whitespace-only content; the title is not checked here and is
                // sent as whatever tvTitle shows.
                if (!TextUtils.isEmpty(etContent.getText().toString().trim())) {
                    CreagProblems();
                } else {
                    ToastUtil.showTest(context, "请填写内容");
                }
                break;
            // Fired by the popup's cancel text, which initChargeView wires to this listener, not
            // by a binding.
            case R.id.quxiao:
                PopupWindowUtil.dismiss(context, timePop, popLinear);
                break;

            case R.id.tv_title:
                // Each click shows the same shareView and replaces timePop with the new popup.
                timePop = PopupWindowUtil.showPopImg(context, shareView, popLinear);
                break;
        }
    }

    private void initChargeView() {
        shareView = LayoutInflater.from(context).inflate(R.layout.me_popup_creatproblem, null);
        recyclerView = shareView.findViewById(R.id.pop_recycleview);
        tvQuen = shareView.findViewById(R.id.quxiao);
        XRecyclerUtil.initRecyclerViewLinear(context, recyclerView, LinearLayoutManager.VERTICAL);

        tvQuen.setOnClickListener(this);
    }

    /**
     * The context is cast to Activity, so passing a non-Activity context throws
     * ClassCastException.
     */
    public static void startIntent(Context context, String title) {
        Intent intent = new Intent(context, CreatProblemActivity.class);
        intent.putExtra("title", title);
        ((Activity) context).startActivity(intent);
    }


    //问题模板
    public void postHead() {
        // Sends an empty JSON object; on code "0" each returned string becomes one row model, and
        // the adapter is created only for a non-empty list, so an empty reply leaves the popup
        // list without an adapter.
        String url = "https://server.example:8088/telephone-operator/learning/laberList.do" + "";
        Map<String, String> map = new HashMap<>();
        Gson gson = new Gson();
        String strEntity = gson.toJson(map);
        try {
            myJsonObject = new JSONObject(strEntity);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLisNO(context, url, myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {//成功的回调
                Log.i("aa", "post请求成功" + response);
                StringListInfo stringListInfoBean = new Gson().fromJson(response.toString(), StringListInfo.class);
                // Any code other than "0" leaves the popup list untouched and shows no message.
                if (stringListInfoBean.code.equals("0")) {
                    stringList = stringListInfoBean.response;

                    if (null != stringList && stringList.size() > 0) {
                        for (int i = 0; i < stringList.size(); i++) {
                            StringListInfo.ResponseInfoBean responseInfoBean = new StringListInfo.ResponseInfoBean();
                            responseInfoBean.name = stringList.get(i);
                            infoBeanList.add(responseInfoBean);
                        }

                        stringListAdapter = new StringListAdapter(context, infoBeanList);
                        recyclerView.setAdapter(stringListAdapter);
                        stringListAdapter.refresh(infoBeanList);
                        // Row clicks come back to onItemClick with the row position.
                        stringListAdapter.setOnItemClickListener(CreatProblemActivity.this);
                    }
                }

            }
        });
    }

    //提交
    public void CreagProblems() {
        // Posts userId from the stored account, the shown title and the untrimmed content; only
        // code "0" shows the success toast and closes the screen, while other codes leave it open
        // without a message.
        String url = "https://server.example:9001/jt/studyMap/addProblem" + "";
        Map<String, String> map = new HashMap<>();
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("title", tvTitle.getText().toString());
        map.put("content", etContent.getText().toString());
        Gson gson = new Gson();
        String strEntity = gson.toJson(map);
        try {
            myJsonObject = new JSONObject(strEntity);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLisNO(context, url, myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {//成功的回调
                Log.i("aa", "post请求成功" + response);
                PersonalGoalsInfo info = new Gson().fromJson(response.toString(), PersonalGoalsInfo.class);
                if (info.code.equals("0")) {
                    ToastUtil.showTest(context, "提交成功");
                    finish();
                }

            }
        });
    }

    @Override
    public void onItemClick(int position) {
        // position indexes infoBeanList, the same list the adapter was built from.
        answer = infoBeanList.get(position).name;

        tvTitle.setText(answer);
        tvTitle.setTextColor(getResources().getColor(R.color.dark_black));
        PopupWindowUtil.dismiss(context, timePop, popLinear);

        // Clearing every row first keeps exactly one row marked "1"; for example, picking row 2 of
        // 4 gives 0, 0, 1, 0.
        for (int i = 0; i < infoBeanList.size(); i++) {
            infoBeanList.get(i).answer = "0";
        }

        infoBeanList.get(position).answer = "1";
        stringListAdapter.notifyDataSetChanged();
    }

    /**
     * 老师列表
     */
    public void getflowList() {
        // Posts the stored companyType as orgCode plus the account; a null response list leaves
        // teamList and the strip unchanged, while an empty one reaches seeting and hides the
        // strip.
        String url = "https://server.example:9001/jt/studyMap/queryTeacherList" + "";
        Map<String, String> map = new HashMap<>();
        map.put("orgCode", MyApplication.spUtil.get("companyType"));
        map.put("userId", MyApplication.spUtil.get("account"));
        Gson gson = new Gson();
        String strEntity = gson.toJson(map);
        try {
            myJsonObject = new JSONObject(strEntity);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, url, myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {//成功的回调
                Log.i("aa", "post请求成功" + response);
                TeamListInfo teamListInfo = new Gson().fromJson(response.toString(), TeamListInfo.class);
                if (teamListInfo.code.equals("0")) {
                    if (null != teamListInfo.response) {
                        teamList = teamListInfo.response;
                        seeting();
                    }
                }
            }
        });
    }

    //显示老师列表，无数据时隐藏
    private void seeting() {
        // A new adapter is built on every call, so the current teamList replaces any earlier strip
        // content.
        if (null != teamList && teamList.size() > 0) {
            linTeam.setVisibility(View.VISIBLE);

            teamerListAdapter = new TeamerListAdapter(context, teamList);
            recyclerViewTeam.setAdapter(teamerListAdapter);
            teamerListAdapter.setOnItemClickListener(this);
            teamerListAdapter.notifyDataSetChanged();

        } else {
            linTeam.setVisibility(View.GONE);
        }
    }

    @Override
    public void onItemClick1(int position) {
        Bundle bundle = new Bundle();
        bundle.putInt("chatType", 1);
        // Passes the teacher's integral field as the chat id and the nickname as the chat name,
        // with chatType 1, to TUICore's TUIC2CChatActivity.
        bundle.putString("chatId", teamList.get(position).integral);
        bundle.putString("chatName", teamList.get(position).nickname);
        TUICore.startActivity("TUIC2CChatActivity", bundle);
    }
}
