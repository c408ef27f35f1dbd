/*
 * Chooses the recipients of a task and returns them to the calling screen. onCreate reads the
 * identy and list extras, then initView picks a path by the stored identity. For "TL", a
 * five-column grid is shown and postHead fetches the members, all pre-checked. Otherwise the
 * passed teams, or an empty placeholder, are shown with an add button that opens
 * AddTaskTeamOrPersonActivity, and onActivityResult merges the teams it returns into teamList by
 * name. Submit returns list with result 5 if it has entries, else teamList with result 6.
 */
package com.ellavik.neiquan.personalins.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ellavik.neiquan.personalins.MyApplication;
import com.ellavik.neiquan.personalins.R;
import com.ellavik.neiquan.personalins.adapter.AddTaskPersonAdapter;
import com.ellavik.neiquan.personalins.adapter.CreatSelectGroundAdapter;
import com.ellavik.neiquan.personalins.adapter.SelectGroupTeamsAdapter;
import com.ellavik.neiquan.personalins.adapter.SlectMembersPersonAdapter;
import com.ellavik.neiquan.personalins.info.ClassInfo;
import com.ellavik.neiquan.personalins.info.TeamInfo;
import com.ellavik.neiquan.personalins.info.TeamInfoNew;
import com.ellavik.neiquan.personalins.info.TeamMangerInfoList;
import com.ellavik.neiquan.personalins.util.AutoGridLayoutManager;
import com.ellavik.neiquan.personalins.util.XRecyclerUtil;
import com.ellavik.neiquan.personalins.util.volley.VolleyUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SelectMembersActivity extends BaseActivity {

    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    private Context context = this;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerViewGroup;
    @BindView(R.id.btn_subment)
    Button btnSubment;
    private CreatSelectGroundAdapter creatSelectGroundAdapter;
    public ClassInfo.ResponseInfoBean response = new ClassInfo.ResponseInfoBean();
    /**
     * Members fetched on the "TL" path. teamList holds the passed or merged teams on the other
     * path, and submit prefers this list when it is non-empty.
     */
    private List<TeamInfo.UserTarget> list = new ArrayList<>();
    private List<TeamMangerInfoList.Info> teamList = new ArrayList<>();
    private SelectGroupTeamsAdapter selectGroupTeamsAdapter;
    @BindView(R.id.rl_nor)
    RelativeLayout rlNor;
    @BindView(R.id.btn_add)
    Button btnAdd;
    @BindView(R.id.tv_grouptitle)
    TextView tvGroupTitle;
    @BindView(R.id.recyclerViewPerson)
    RecyclerView recyclerView;
    @BindView(R.id.tv_report)
    TextView tvReport;
    @BindView(R.id.tv_shequ)
    TextView tvShequ;
    @BindView(R.id.ll)
    LinearLayout llTop;
    private SlectMembersPersonAdapter slectMembersPersonAdapter;
    private List<TeamMangerInfoList.Info> personList = new ArrayList<>();
    /**
     * True while the community tab is selected, false on the report tab; it is passed to the add
     * screen.
     */
    private boolean isTeam = true;
    /**
     * The value "2" shows teams through AddTaskPersonAdapter in delete mode; any other value, or
     * null, uses SelectGroupTeamsAdapter.
     */
    private String identy = "";
    private AddTaskPersonAdapter addTaskPersonAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_select_members);
        ButterKnife.bind(this);
        identy = getIntent().getStringExtra("identy");
        // Null when the caller passed no list, which initView, submit and onActivityResult all
        // check for.
        teamList = (List<TeamMangerInfoList.Info>) getIntent().getSerializableExtra("list");
        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        title.setText("发布任务");
        // Only the "TL" identity loads members from the server. Other users work from the passed
        // list and can add to it.
        if (!TextUtils.isEmpty(MyApplication.spUtil.get("identity")) && MyApplication.spUtil.get("identity").equals("TL")) {
            AutoGridLayoutManager layoutManager = new AutoGridLayoutManager(context, 5);
            recyclerViewGroup.setLayoutManager(layoutManager);
            postHead();
        } else {
            // On this path both lists use vertical linear layouts, and the group list drops the
            // grid.
            XRecyclerUtil.initRecyclerViewLinearNor(context, recyclerViewGroup, LinearLayoutManager.VERTICAL);
            btnAdd.setVisibility(View.VISIBLE);
            tvGroupTitle.setVisibility(View.GONE);
            XRecyclerUtil.initRecyclerViewLinearNor(context, recyclerView, LinearLayoutManager.VERTICAL);
            if (teamList != null && teamList.size() > 0) {
                if (!TextUtils.isEmpty(identy) && identy.equals("2")) {
                    addTaskPersonAdapter = new AddTaskPersonAdapter(context, "delete");
                    recyclerViewGroup.setAdapter(addTaskPersonAdapter);
                    addTaskPersonAdapter.refresh(teamList);
                    addTaskPersonAdapter.notifyDataSetChanged();
                } else
                    settingGroupItem(teamList);
            } else
                rlNor.setVisibility(View.VISIBLE);
        }
        // The two tab listeners swap the highlighted background and text colour, and show one list
        // while hiding the other. isTeam records which tab was chosen last.
        tvShequ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isTeam = true;
                tvShequ.setBackground(getResources().getDrawable(R.drawable.bg_circle_color_20_blue));
                tvShequ.setTextColor(getResources().getColor(R.color.white));
                tvReport.setBackground(getResources().getDrawable(R.drawable.bg_circle_color_20_layout));
                tvReport.setTextColor(getResources().getColor(R.color.text_color_02));
                recyclerView.setVisibility(View.GONE);
                recyclerViewGroup.setVisibility(View.VISIBLE);
            }
        });
        tvReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isTeam = false;
                tvShequ.setBackground(getResources().getDrawable(R.drawable.bg_circle_color_20_layout));
                tvShequ.setTextColor(getResources().getColor(R.color.text_color_02));
                tvReport.setBackground(getResources().getDrawable(R.drawable.bg_circle_color_20_blue));
                tvReport.setTextColor(getResources().getColor(R.color.white));
                recyclerView.setVisibility(View.VISIBLE);
                recyclerViewGroup.setVisibility(View.GONE);
            }
        });
    }

    public void postHead() {
        Map<String, String> map = new HashMap<>();
        // The request is keyed by the stored number and goes through Gson and JSONObject into
        // myJsonObject before posting.
        map.put("number", MyApplication.spUtil.get("number"));
        String json = new Gson().toJson(map);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "https://backend.example:8088/telephone-operator/team/memberInfo.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String s) {
                Log.i("aa", "post请求成功" + s);
                TeamInfoNew teamInfo = new Gson().fromJson(s.toString(), TeamInfoNew.class);
                // Only code "0" fills the list. Any other code leaves list as it was and changes
                // nothing on screen.
                if (teamInfo.code.equals("0")) {
                    list = teamInfo.response.data;
                    for (int i = 0; i < list.size(); i++) {
                        // Every fetched member starts checked, so submitting without changes
                        // returns all of them.
                        list.get(i).isCheck = true;
                    }
                    settingItem(list);
                }
            }
        });
    }

    private void settingItem(List<TeamInfo.UserTarget> list) {
        // An empty result hides the grid instead of showing the placeholder.
        if (list.size() == 0) {
            recyclerViewGroup.setVisibility(View.GONE);
        } else {
            if (recyclerViewGroup != null) {
                recyclerViewGroup.setVisibility(View.VISIBLE);
                creatSelectGroundAdapter = new CreatSelectGroundAdapter(context, true);
                recyclerViewGroup.setAdapter(creatSelectGroundAdapter);
                creatSelectGroundAdapter.refresh(list);
            }
        }
    }

    private void settingGroupItem(List<TeamMangerInfoList.Info> list) {
        if (list.size() == 0) {
            recyclerViewGroup.setVisibility(View.GONE);
        } else {
            if (recyclerViewGroup != null) {
                recyclerViewGroup.setVisibility(View.VISIBLE);
                selectGroupTeamsAdapter = new SelectGroupTeamsAdapter(context, "detele");
                recyclerViewGroup.setAdapter(selectGroupTeamsAdapter);
                selectGroupTeamsAdapter.refresh(list);
            }
        }
    }

    @OnClick({R.id.title_back, R.id.btn_subment, R.id.btn_add})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.btn_subment:
                Intent intent = new Intent();
                // With both lists empty, setResult is never called, so the caller receives the
                // default canceled result.
                if (list != null && list.size() > 0) {
                    intent.putExtra("list", (Serializable) list);
                    setResult(5, intent);
                } else if (teamList != null && teamList.size() > 0) {
                    intent.putExtra("list", (Serializable) teamList);
                    setResult(6, intent);
                }
                finish();
                break;
            case R.id.btn_add:
                // Passes the current teamList so the add screen knows what is already chosen; its
                // reply arrives in onActivityResult.
                AddTaskTeamOrPersonActivity.startIntent(context, isTeam, identy, teamList);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any returned intent is handled, whatever its request or result code.
        if (data != null) {
            List<TeamMangerInfoList.Info> mList = (List<TeamMangerInfoList.Info>) data.getSerializableExtra("list");
            // Merging happens only when both lists are non-empty; otherwise teamList is replaced
            // outright by the returned list.
            if (teamList != null && teamList.size() > 0 && data.getSerializableExtra("list") != null && mList.size() > 0) {
                // Merge returned teams into the current list by team name
                for (int i = 0; i < mList.size(); i++) {
                    boolean isEqual = false;
                    for (int j = 0; j < teamList.size(); j++) {
                        // A current team with the same name takes the returned tsrList, and a
                        // returned name with no match is appended. For example, current [A, B]
                        // merged with returned [B', C] gives [A, B holding B' members, C].
                        if (mList.get(i).teamName.equals(teamList.get(j).teamName)) {
                            teamList.get(j).tsrList = mList.get(i).tsrList;
                            isEqual = true;
                        }
                    }
                    if (!isEqual) {
                        teamList.add(mList.get(i));
                    }
                }
            } else
                teamList = mList;
            // Hides the placeholder and redraws the teams by the same identy rule as initView.
            rlNor.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(identy) && identy.equals("2")) {
                addTaskPersonAdapter = new AddTaskPersonAdapter(context, "delete");
                recyclerViewGroup.setAdapter(addTaskPersonAdapter);
                addTaskPersonAdapter.refresh(teamList);
                addTaskPersonAdapter.notifyDataSetChanged();
            } else
                settingGroupItem(teamList);
        }
    }

    public static void startIntent(Context context, String identy, List<TeamMangerInfoList.Info> teamList) {
        Intent intent = new Intent(context, SelectMembersActivity.class);
        intent.putExtra("identy", identy);
        intent.putExtra("list", (Serializable) teamList);
        ((Activity) context).startActivityForResult(intent, 5);
    }

}
