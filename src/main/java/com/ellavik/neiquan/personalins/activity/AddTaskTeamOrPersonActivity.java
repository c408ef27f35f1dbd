/*
 * Lets the user pick teams or individual members fetched from a server and returns the checked
 * ones to the caller as an activity result. startIntent passes a type code and the entries already
 * chosen. onCreate reads these before initView sets up the tabs and runs a first team query with
 * an empty name. Query callbacks replace teamList or personList and rebind the adapters. On
 * submit, the active tab decides which list is filtered by isCheck and whether result code 0 or 1
 * is returned.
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
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ellavik.neiquan.personalins.MyApplication;
import com.ellavik.neiquan.personalins.R;
import com.ellavik.neiquan.personalins.adapter.AddTaskPersonAdapter;
import com.ellavik.neiquan.personalins.adapter.AddTaskTeamAdapter;
import com.ellavik.neiquan.personalins.info.TeamMangerInfoList;
import com.ellavik.neiquan.personalins.info.TeamSearchList;
import com.ellavik.neiquan.personalins.util.XRecyclerUtil;
import com.ellavik.neiquan.personalins.util.volley.VolleyUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AddTaskTeamOrPersonActivity extends BaseActivity {
    private Context context = this;
    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.recyclerViewPerson)
    RecyclerView recyclerViewPerson;
    @BindView(R.id.tv_shequ)
    TextView tvShequ;
    @BindView(R.id.tv_report)
    TextView tvReport;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.btn_subment)
    Button btnSubment;
    private AddTaskTeamAdapter addTaskTeamAdapter;
    private AddTaskPersonAdapter addTaskPersonAdapter;
    /**
     * Latest team query result; the isCheck flags on its items carry the user's selection through
     * to submit.
     */
    private List<TeamMangerInfoList.Info> teamList = new ArrayList<>();
    /**
     * Latest member query result, filtered by isCheck on submit when the person tab is active.
     */
    private List<TeamMangerInfoList.Info> personList = new ArrayList<>();
    /**
     * Entries chosen before this screen opened, taken from the "list" extra; it may be null.
     */
    private List<TeamMangerInfoList.Info> topList = new ArrayList<>();
    private String type = "";
    private String info = "";
    /**
     * Tracks which tab is active. It starts true to match the team list that is shown first, and
     * only the two tab listeners change it.
     */
    private boolean isTeam = true;//是否为团队
    /**
     * Type code from the caller, sent as "type" in both queries; the value "1" selects the team
     * adapter for team results.
     */
    private String identy = "";
    private String number;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_addtaskteam);
        // Binding must happen before initView, which uses the bound views.
        ButterKnife.bind(this);
        identy = getIntent().getStringExtra("identy");
        // The extras are read before initView because the first query uses identy and its callback
        // reads topList.
        topList = (List<TeamMangerInfoList.Info>) getIntent().getSerializableExtra("list");
        initView();

    }

    @Override
    protected void initView() {
        super.initView();
        title.setText("添加团队");
        // The team tab only swaps styles and visibility and shows the team list already loaded; it
        // sends no new query.
        tvShequ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isTeam = true;
                tvShequ.setBackground(getResources().getDrawable(R.drawable.bg_circle_color_20_blue));
                tvShequ.setTextColor(getResources().getColor(R.color.white));
                tvReport.setBackground(getResources().getDrawable(R.drawable.bg_circle_color_20_layout));
                tvReport.setTextColor(getResources().getColor(R.color.text_color_02));
                recyclerView.setVisibility(View.VISIBLE);
                recyclerViewPerson.setVisibility(View.GONE);
            }
        });
        // The person tab queries members again with the current search text each time it is
        // selected.
        tvReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isTeam = false;
                tvShequ.setBackground(getResources().getDrawable(R.drawable.bg_circle_color_20_layout));
                tvShequ.setTextColor(getResources().getColor(R.color.text_color_02));
                tvReport.setBackground(getResources().getDrawable(R.drawable.bg_circle_color_20_blue));
                tvReport.setTextColor(getResources().getColor(R.color.white));
                recyclerView.setVisibility(View.GONE);
                recyclerViewPerson.setVisibility(View.VISIBLE);
                postSearchPerson(etContent.getText().toString());
            }
        });
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
               TextUtils.isEmpty(s.toString());
            }
        });
        // The search key always runs the team query, whichever tab is visible; returning false
        // leaves the event to the default handling.
        etContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    postSearch(etContent.getText().toString());
                }
                return false;
            }
        });

        XRecyclerUtil.initRecyclerViewLinearNor(context, recyclerView, RecyclerView.VERTICAL);
        XRecyclerUtil.initRecyclerViewLinearNor(context, recyclerViewPerson, RecyclerView.VERTICAL);
        // The initial load uses an empty team name.
        postSearch("");
    }

    /**
     * 查询团队
     *
     * @param teamName 团队名称
     */
    public void postSearch(String teamName) {
        // Both queries send the same four fields; userId and orgCode come from stored preferences.
        Map<String, Object> map = new HashMap<>();
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("orgCode", MyApplication.spUtil.get("companyType"));
        map.put("teamName", teamName);
        map.put("type", identy);
        String json = new Gson().toJson(map);
        try {
            // The map goes through Gson into a JSONObject stored in the inherited myJsonObject
            // field, which the request below then sends.
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        VolleyUtil.postJsonLis(context, "https://service.example:9001/jt/taskTrainCCM/queryTeamList", myJsonObject,
                new VolleyUtil.OnSuccessListListenerJson() {
                    @Override
                    public void OnSuccess(String json) {
                        Log.i("aa", "post请求成功" + json);
                        // Keeps the raw response text in info.
                        info = json;
                        TeamSearchList teamSearchList = new Gson().fromJson(json.toString(),
                                TeamSearchList.class);
                        // Only code "0" is handled; any other code leaves the list and the adapter
                        // as they were.
                        if (teamSearchList.code.equals("0")) {
                            teamList = teamSearchList.response;
                            // Marks preselected teams by number. For example, if topList holds
                            // "A7" and teamList holds "A7" and "B2", only the "A7" entry gets
                            // isCheck true, and "B2" keeps its flag. The cost is the size of
                            // topList times the size of teamList.
                            if(teamList!=null&&teamList.size()>0&&topList!=null&&topList.size()>0){
                                for (int i = 0;i<topList.size();i++){
                                    for (int j = 0;j<teamList.size();j++){
                                        if(topList.get(i).number.equals(teamList.get(j).number)){
                                            teamList.get(j).isCheck =true;
                                        }
                                    }
                                }
                            }
                            // With identy "1" the team adapter is used. Any other value, including
                            // empty, shows the team results with the person adapter in "edit" mode
                            // inside the team RecyclerView.
                            if(!TextUtils.isEmpty(identy)&&identy.equals("1")) {
                                settingItemList(teamList);
                            }else {
                                addTaskPersonAdapter = new AddTaskPersonAdapter(context,"edit");
                                recyclerView.setAdapter(addTaskPersonAdapter);
                                addTaskPersonAdapter.refresh(teamList);
                                addTaskPersonAdapter.notifyDataSetChanged();
                            }

                        }

                    }
                });

    }
    /**
     * 查询团队成员
     *
     * @param teamName 团队名称
     */
    public void postSearchPerson(String teamName) {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("orgCode", MyApplication.spUtil.get("companyType"));
        map.put("teamName", teamName);
        map.put("type", identy);
        String json = new Gson().toJson(map);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        VolleyUtil.postJsonLis(context, "https://service.example:9001/jt/taskTrainCCM/queryTeamMemberList", myJsonObject,
                new VolleyUtil.OnSuccessListListenerJson() {
                    @Override
                    public void OnSuccess(String json) {
                        Log.i("aa", "post请求成功" + json);
                        info = json;
                        TeamSearchList teamSearchList = new Gson().fromJson(json.toString(),
                                TeamSearchList.class);
                        if (teamSearchList.code.equals("0")) {
                            // personList is replaced directly; preselection from topList is not
                            // applied to members.
                            personList = teamSearchList.response;
                            // A fresh adapter is created for every response, which drops any
                            // checks made before.
                            addTaskPersonAdapter = new AddTaskPersonAdapter(context,"edit");
                            recyclerViewPerson.setAdapter(addTaskPersonAdapter);
                            addTaskPersonAdapter.refresh(teamSearchList.response);
                            addTaskPersonAdapter.notifyDataSetChanged();
                        }

                    }
                });

    }


    /**
     * Hides the team list when the result is empty; otherwise it binds a new AddTaskTeamAdapter
     * and stores the list as teamList. Each step is skipped when recyclerView is null.
     */
    private void settingItemList(List<TeamMangerInfoList.Info> list) {
        if (list.size() == 0) {
            if (recyclerView != null)
                recyclerView.setVisibility(View.GONE);
        } else {
            if (recyclerView != null) {
                recyclerView.setVisibility(View.VISIBLE);
                addTaskTeamAdapter = new AddTaskTeamAdapter(context);
                recyclerView.setAdapter(addTaskTeamAdapter);
                teamList = list;
                addTaskTeamAdapter.refresh(list);
            }
        }
    }

    @OnClick({R.id.title_back, R.id.btn_subment})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_subment:
                  // Submit builds a new list from whichever collection matches the active tab.
                  Intent data = new Intent();
                List<TeamMangerInfoList.Info> list = new ArrayList<>();
                if(isTeam){
                    if(teamList!=null&&teamList.size()>0){
                        for (int i=0;i<teamList.size();i++){
                            // A checked team also has every member in its tsrList marked checked.
                            // For example, a checked team with 3 members is returned as one entry
                            // whose 3 members are all flagged, and unchecked teams are left out.
                            if(teamList.get(i).isCheck){
                                for(int j=0;j<teamList.get(i).tsrList.size();j++){
                                    teamList.get(i).tsrList.get(j).isCheck = true;
                                }
                                list.add(teamList.get(i));
                            }
                        }
                    }
                    // Even an empty selection is returned, as an empty list.
                    data.putExtra("list",(Serializable) list);
                    // Result code 0 marks team results, matching request code 0 in startIntent.
                    setResult(0,data);
                    finish();
                }else {
                    if(personList!=null&&personList.size()>0){
                        for (int i=0;i<personList.size();i++){
                            if(personList.get(i).isCheck){
                                list.add(personList.get(i));
                            }
                        }
                    }
                    data.putExtra("list",(Serializable) list);
                    // Result code 1 marks person results.
                    setResult(1,data);
                    finish();
                }

                break;
            case R.id.title_back:
                finish();
                break;

        }

    }

    /**
     * context must be an Activity or the cast fails. isTeam only picks request code 0 or 1; the
     * screen itself always opens on the team tab. type becomes the identy extra.
     */
    public static void startIntent(Context context,boolean isTeam, String type,List<TeamMangerInfoList.Info> list){
        Intent intent = new Intent(context,AddTaskTeamOrPersonActivity.class);
        intent.putExtra("identy",type);
        intent.putExtra("list",(Serializable) list);
        if(isTeam){
            ((Activity)context).startActivityForResult(intent,0);
        }else {
            ((Activity)context).startActivityForResult(intent,1);
        }

    }
}
