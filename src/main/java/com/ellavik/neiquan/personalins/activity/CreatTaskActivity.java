/*
 * Builds, restores, views and edits a multi-day task package, then posts it as JSON to a save or
 * an update endpoint. The days live in itemInfos and are shown by CreatTaskListAdapter. Adding,
 * inserting, deleting and redating days all renumber the list by index. Each edit writes the day
 * list to the "taskInfo" draft in spUtil, and the next new task can restore that draft. Save, send
 * and share fill the shared response bean with a commit type, the checked members and the days
 * before posting. Member and sub-item choices come back through onActivityResult, which merges
 * them into list, teamList or the matching day.
 */
package com.ellavik.neiquan.personalins.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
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
import com.ellavik.neiquan.personalins.adapter.CreatTaskListAdapter;
import com.ellavik.neiquan.personalins.adapter.SelectGroupTeamsAdapter;
import com.ellavik.neiquan.personalins.customview.AllDateTimeDialogOnlyYMD;
import com.ellavik.neiquan.personalins.info.ClassInfo;
import com.ellavik.neiquan.personalins.info.TeamInfo;
import com.ellavik.neiquan.personalins.info.TeamInfoNew;
import com.ellavik.neiquan.personalins.info.TeamMangerInfoList;
import com.ellavik.neiquan.personalins.util.AutoGridLayoutManager;
import com.ellavik.neiquan.personalins.util.DialogUtil;
import com.ellavik.neiquan.personalins.util.LogUtil;
import com.ellavik.neiquan.personalins.util.PopupWindowUtil;
import com.ellavik.neiquan.personalins.util.ToastUtil;
import com.ellavik.neiquan.personalins.util.Util;
import com.ellavik.neiquan.personalins.util.XRecyclerUtil;
import com.ellavik.neiquan.personalins.util.volley.VolleyUtil;
import com.ellavik.neiquan.personalins.widget.AlertDialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CreatTaskActivity extends BaseActivity implements AllDateTimeDialogOnlyYMD.MyOnDateSetListener, View.OnClickListener, CreatTaskListAdapter.OnItemViewClickListener {
    /**
     * Used as the Context for adapters, dialogs, toasts and requests throughout, so none of these
     * calls needs a cast.
     */
    private Context context = CreatTaskActivity.this;

    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;

    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.btn_addday)
    Button benAddDay;
    @BindView(R.id.btn_slelect)
    Button btnSelect;
    @BindView(R.id.iv_clear)
    ImageView ivClear;
    @BindView(R.id.pop_linear)
    LinearLayout popLinear;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.btn_shareTask)
    Button benShareTask;
    @BindView(R.id.btn_saveTask)
    Button btnSaveTask;
    @BindView(R.id.btn_sendTask)
    Button btnSendTask;
    @BindView(R.id.btn_editTask)
    Button btnEditTask;
    @BindView(R.id.ll_group)
    LinearLayout llGroup;
    @BindView(R.id.btn_slelect_group)
    Button btnSelectGroup;

    @BindView(R.id.recyclerView_group)
    RecyclerView recyclerViewGroup;

    /**
     * Share popup as returned by PopupWindowUtil.showPopImg3. The same reference is handed back
     * when either popup button dismisses it.
     */
    private PopupWindow sharePop;
    private View shareView;
    private TextView tvDiss;
    private TextView tvSend;
    private EditText etContent;
    private CreatTaskListAdapter creatTaskListAdapter;
    private CreatSelectGroundAdapter creatSelectGroundAdapter;
    private AddTaskPersonAdapter addTaskPersonAdapter;
    private SelectGroupTeamsAdapter selectGroupTeamsAdapter;

    private AllDateTimeDialogOnlyYMD dateTimeDialogOnlyYMD;
    /**
     * Ordered day list. Position i is day i+1, and after any renumbering its remark holds the
     * string of i. The same list object becomes response.taskDayChildList when posting and is what
     * saveData serialises.
     */
    private List<ClassInfo.ResponseInfoBean> itemInfos = new ArrayList<>();
    /**
     * Members chosen one by one, or loaded for TSR/TL users. An entry counts toward the posted
     * members only while its isCheck flag is true.
     */
    private List<TeamInfo.UserTarget> list = new ArrayList<>();
    private List<TeamInfo.Info> tsrMembers = new ArrayList<>();
    /**
     * Teams with their member lists, filled from the server or from the member picker. The picker
     * results are merged into it by teamName.
     */
    private List<TeamMangerInfoList.Info> teamList = new ArrayList<>();
    /**
     * Task package id from the launching Intent. Empty means a new task, and several branches key
     * on this: restoring a draft, adding checked members and writing drafts.
     */
    private String id;
    /**
     * Start date as a "yyyy-MM-dd" string. Each day's trainDate is derived from it as startTime
     * plus the day index in whole days. Sending a task requires it to be non-empty.
     */
    private String startTime;
    private String number;
    /**
     * Launch type. The value "1" opens an existing task read-only and routes a later send to
     * updateTask.
     */
    private String type;
    /**
     * Formats and parses every date string here. Parsing back to a Date gives local midnight,
     * which the day arithmetic builds on.
     */
    private SimpleDateFormat mFormatter = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Request body shared by save, send and share. It is reused across taps, so the member list is
     * cleared before each refill. getTaskInfo replaces it wholesale with the server's copy.
     */
    public ClassInfo.ResponseInfoBean response = new ClassInfo.ResponseInfoBean();
    /**
     * Set to true by saveData. Once true, leaving the screen asks whether to keep the draft
     * instead of finishing at once.
     */
    private boolean isEdit = false;
    /**
     * Task category from the launching Intent, later overwritten by the server's type. When it is
     * "2", members are handled as team leaders rather than individual members.
     */
    private String identy = "";
    /**
     * Posted as taskPackageType. It stays "1" unless the stored identity is "TSR", in which case
     * initView sets it to "2".
     */
    private String taskPackageType = "1";

    /**
     * Opens a new task of category identy. The context is cast to Activity, so it must be one.
     */
    public static void startIntent(Context context, String identy) {
        Intent intent = new Intent(context, CreatTaskActivity.class);
        intent.putExtra("identy", identy);
        ((Activity) context).startActivity(intent);
    }

    /**
     * Opens an existing task by id. Passing type "1" shows it read-only first. The context must be
     * an Activity for the cast.
     */
    public static void startIntent(Context context, String id, String type) {
        Intent intent = new Intent(context, CreatTaskActivity.class);
        intent.putExtra("id", id);//id
        intent.putExtra("type", type);
        ((Activity) context).startActivity(intent);
    }

    @SuppressLint("WrongConstant")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_creat_task);
        ButterKnife.bind(this);

        // The extras are read before initView because initView branches on id, type and identy.
        id = getIntent().getStringExtra("id");
        type = getIntent().getStringExtra("type");
        identy = getIntent().getStringExtra("identy");
        initView();
    }

    /**
     * 初始化布局
     */
    @SuppressLint("WrongConstant")
    @Override
    protected void initView() {
        super.initView();
        // Sets the title shown for creating a task. Detail and edit modes replace it later.
        title.setText("任务创建");
        // Inflates the share popup. btn_shareTask relies on shareView already being built.
        initAddView();
        XRecyclerUtil.initRecyclerViewLinearNor(context, recyclerView, LinearLayoutManager.VERTICAL);
        // Lets the day list scroll together with its parent instead of on its own.
        recyclerView.setNestedScrollingEnabled(false);

        AutoGridLayoutManager manager = new AutoGridLayoutManager(context, 5);//每行显示个数
        recyclerViewGroup.setLayoutManager(manager);

        // A TSR user has no team to choose from, so the team row is hidden and the package is
        // posted with type "2".
        if (!TextUtils.isEmpty(MyApplication.spUtil.get("identity")) && MyApplication.spUtil.get("identity").equals("TSR")) {
            //TSR隐藏选择团队
            llGroup.setVisibility(View.GONE);
            taskPackageType = "2";
        }
        if (!TextUtils.isEmpty(identy) && identy.equals("2")) {
            btnSelectGroup.setText("添加组长");
        }

        // The date dialog is built before getTaskInfo runs, so the start button is ready before a
        // loaded task sets its date.
        dateTimeDialogOnlyYMD = new AllDateTimeDialogOnlyYMD(this, this, true, true, true);
        dateTimeDialogOnlyYMD.initmDatePicker();
        // With an id, the task is loaded from the server and no draft is offered. Without one, the
        // stored draft may be restored.
        if (!TextUtils.isEmpty(id)) {
            // Read-only detail mode: fields are disabled and add, save and send are hidden.
            // btn_editTask is the only way back to editing.
            if (!TextUtils.isEmpty(type) && type.equals("1")) {
                title.setText("任务详情");
                etTitle.setEnabled(false);
                btnEditTask.setVisibility(View.VISIBLE);
                benAddDay.setVisibility(View.GONE);
                btnSendTask.setVisibility(View.GONE);
                btnSaveTask.setVisibility(View.GONE);
                ivClear.setVisibility(View.GONE);
                btnSelectGroup.setVisibility(View.GONE);
                btnSelect.setEnabled(false);
                btnSelect.setBackground(null);
                btnSelect.setTextColor(getResources().getColor(R.color.color2a2a2a));
            }
            getTaskInfo(id);
        } else {
            if (MyApplication.spUtil.get("taskInfo") != null && !TextUtils.isEmpty(MyApplication.spUtil.get("taskInfo"))) {
                // Only the day list is read from the draft, because saveData stores nothing else.
                List<ClassInfo.ResponseInfoBean> itemInfos = new Gson().fromJson(MyApplication.spUtil.get("taskInfo"), ClassInfo.ResponseInfoBean.class).taskDayChildList;
                if (itemInfos != null && itemInfos.size() > 0) {
                    new AlertDialog.Builder(CreatTaskActivity.this)
                            .setTitle("提示")
                            .setMessage("您有上次未编辑完的任务，需要恢复吗？")
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    // Adopts the restored days as they were saved. startTime comes
                                    // from day 1's date, so later added days continue from it.
                                    CreatTaskActivity.this.itemInfos = itemInfos;
                                    if (itemInfos != null && itemInfos.size() > 0 && !TextUtils.isEmpty(itemInfos.get(0).trainDate)) {
                                        startTime = itemInfos.get(0).trainDate;
                                        btnSelect.setText(itemInfos.get(0).trainDate);
                                    }
                                    // The label offers the next day number. With three restored
                                    // days it reads as day 4.
                                    benAddDay.setText("继续添加第" + (itemInfos.size() + 1) + "天任务");
                                    creatTaskListAdapter = new CreatTaskListAdapter(context, true, identy);
                                    recyclerView.setAdapter(creatTaskListAdapter);
                                    creatTaskListAdapter.setDatas(itemInfos);
                                    creatTaskListAdapter.setOnItemViewClickListener(CreatTaskActivity.this);
                                }
                            })
                            .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    // Declining discards the stored draft and starts over with a
                                    // single day 1.
                                    MyApplication.spUtil.put("taskInfo", "");
                                    addFirstDay();
                                }
                            }).create().show();

                } else {
                    addFirstDay();
                }

            } else {
                addFirstDay();
            }

        }
    }


    /**
     * Numbers every day from 第1天, with its zero-based index as remark, and with a start date
     * dates each day one day after the one before.
     */
    private void renumberDays() {
        // Title and remark follow the position, so removing index 1 of four days shifts the old
        // day 3 to title day 2 and remark "1".
        for (int i = 0; i < itemInfos.size(); i++) {
            itemInfos.get(i).remark = i + "";
            itemInfos.get(i).taskDayTitle = "第" + (i + 1) + "天";
            if (!TextUtils.isEmpty(startTime)) {
                try {
                    // 1000L forces long arithmetic so the day offset in milliseconds cannot
                    // overflow int. Day 2 (i = 2) lands 172,800,000 ms after the parsed start.
                    itemInfos.get(i).trainDate = mFormatter.format(mFormatter.parse(startTime).getTime() + i * 1000L * 60 * 60 * 24);
                } catch (ParseException e) {
                    // A start date that cannot be parsed leaves that day's previous trainDate in
                    // place.
                    e.printStackTrace();
                }
            }
        }
    }

    /** Starts the day list with a single day 1. Its remark "0" is the zero-based day index. */
    private void addFirstDay() {
        // Called when no draft exists or the draft is declined. It appends to itemInfos, so it
        // expects that list to be empty.
        ClassInfo.ResponseInfoBean info = new ClassInfo.ResponseInfoBean();
        info.taskDayTitle = "第1天";
        info.remark = "0";
        itemInfos.add(info);
        // The adapter is rebuilt in editable mode and the activity is registered for day actions
        // such as delete and insert.
        creatTaskListAdapter = new CreatTaskListAdapter(context, true, identy);
        recyclerView.setAdapter(creatTaskListAdapter);
        creatTaskListAdapter.setDatas(itemInfos);
        creatTaskListAdapter.setOnItemViewClickListener(CreatTaskActivity.this);
    }

    /**
     * The members checked singly (list) or by team (teamList) replace response's members, which
     * is reused across taps.
     */
    private void addCheckedMembers() {
        // Clears first, so tapping twice does not post duplicate members.
        response.tsrMembers.clear();
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).isCheck) {
                    // Single-picked entries carry their id in user_id. It is copied into userId,
                    // the field posted for each member.
                    list.get(i).userId = list.get(i).user_id;
                    response.tsrMembers.add(list.get(i));
                }
            }
        }
        if (teamList != null && teamList.size() > 0) {
            for (int i = 0; i < teamList.size(); i++) {
                // Each team's tsrList is read without a null check, so it must be non-null for
                // every team in teamList here.
                for (int j = 0; j < teamList.get(i).tsrList.size(); j++) {
                    if (teamList.get(i).tsrList.get(j).isCheck) {
                        // A team member is posted under its tsrUserId when present. Otherwise it
                        // falls back to tlUserId, and an entry with neither is added without a
                        // userId set here.
                        if (!TextUtils.isEmpty(teamList.get(i).tsrList.get(j).tsrUserId)) {
                            teamList.get(i).tsrList.get(j).userId = teamList.get(i).tsrList.get(j).tsrUserId;
                            teamList.get(i).tsrList.get(j).tsrUserId = teamList.get(i).tsrList.get(j).tsrUserId;
                        } else if (!TextUtils.isEmpty(teamList.get(i).tsrList.get(j).tlUserId)) {
                            teamList.get(i).tsrList.get(j).userId = teamList.get(i).tsrList.get(j).tlUserId; //TL
                            teamList.get(i).tsrList.get(j).tlUserId = teamList.get(i).tsrList.get(j).tlUserId;
                        }
                        response.tsrMembers.add(teamList.get(i).tsrList.get(j));
                    }
                }
            }
        }
    }

    /**
     * The share popup's tv_diss and tv_send also arrive at this method, through the
     * View.OnClickListener set in initAddView.
     */
    @OnClick({R.id.title_back, R.id.btn_saveTask, R.id.btn_sendTask, R.id.btn_shareTask, R.id.btn_slelect, R.id.iv_clear, R.id.btn_addday, R.id.btn_slelect_group, R.id.btn_editTask})
    public void onClick(View view) {
        switch (view.getId()) {
            // Switches detail mode to editing. Send becomes "confirm modify" and, because type
            // stays "1", it later calls updateTask.
            case R.id.btn_editTask:
                title.setText("任务编辑");
                etTitle.setEnabled(true);
                btnEditTask.setVisibility(View.GONE);
                benAddDay.setVisibility(View.VISIBLE);
                btnSendTask.setVisibility(View.VISIBLE);
                ivClear.setVisibility(View.VISIBLE);
                btnSendTask.setText("确认修改");
                btnSaveTask.setVisibility(View.GONE);
                btnSelectGroup.setVisibility(View.VISIBLE);
                btnSelect.setEnabled(true);
                btnSelect.setBackground(getResources().getDrawable(R.drawable.bg_circle_color_10_blue));
                btnSelect.setTextColor(getResources().getColor(R.color.white));
                // Rebuilt with the editable flag true; the detail-mode adapter was created with
                // false.
                creatTaskListAdapter = new CreatTaskListAdapter(context, true, identy);
                recyclerView.setAdapter(creatTaskListAdapter);
                creatTaskListAdapter.setDatas(itemInfos);
                creatTaskListAdapter.setOnItemViewClickListener(CreatTaskActivity.this);
                // Members are redisplayed with delete-capable adapters. Single-picked members take
                // priority over teams, and identy "2" shows team leaders.
                if (list != null && list.size() > 0) {
                    creatSelectGroundAdapter = new CreatSelectGroundAdapter(context, true);
                    recyclerViewGroup.setAdapter(creatSelectGroundAdapter);
                    creatSelectGroundAdapter.refresh(list);
                } else {
                    if (!TextUtils.isEmpty(identy) && identy.equals("2")) {
                        XRecyclerUtil.initRecyclerViewLinearNor(context, recyclerViewGroup, LinearLayoutManager.VERTICAL);
                        addTaskPersonAdapter = new AddTaskPersonAdapter(context, "delete");
                        recyclerViewGroup.setAdapter(addTaskPersonAdapter);
                        addTaskPersonAdapter.refresh(teamList);
                        addTaskPersonAdapter.notifyDataSetChanged();
                    } else {
                        settingGroupItem(teamList, "delete");
                    }

                }
                break;
            case R.id.title_back:
                // After any edit, back asks whether to keep the draft. Otherwise the screen simply
                // closes.
                if (isEdit) {
                    finsh();
                } else {
                    finish();
                }

                break;
            case R.id.btn_saveTask:
                // Checked members, picked singly or by team, are added only for a new task, as for
                // a share.
                if (TextUtils.isEmpty(id)) {
                    addCheckedMembers();
                }

                // commitType "0" marks a save rather than a publish. postSendTask picks its
                // success toast from this value.
                response.userId = MyApplication.spUtil.get("account");
                response.orgCode = MyApplication.spUtil.get("commpanyType");
                response.taskPackageTitle = etTitle.getText().toString();
                response.commitType = "0";
                response.taskPackageType = taskPackageType;
                response.type = identy;
                response.taskDayChildList = itemInfos;

                if (!TextUtils.isEmpty(id)) {
                    postSendTask(response);
                } else {
                    postSendTask(response);
                }
                break;
            case R.id.btn_sendTask:
                // The send body runs only when Util.isFastClick() returns true.
                if (Util.isFastClick()) {
                    // A TSR user always sends the task to themselves alone, built from the stored
                    // account and nickname.
                    if (!TextUtils.isEmpty(MyApplication.spUtil.get("identity")) && MyApplication.spUtil.get("identity").equals("TSR")) {
                        response.tsrMembers.clear();
                        TeamInfo.UserTarget infoTsr = new TeamInfo.UserTarget();
                        infoTsr.userId = MyApplication.spUtil.get("account");
                        infoTsr.nickName = MyApplication.spUtil.get("nickname");
                        infoTsr.nickName = MyApplication.spUtil.get("nickname");
                        response.tsrMembers.add(infoTsr);
                    } else {
                        // Checked single picks are collected first. If teamList is non-empty it
                        // clears them again, so team choices win when both exist.
                        if (list != null && list.size() > 0) {
                            response.tsrMembers.clear();
                            for (int i = 0; i < list.size(); i++) {
                                if (list.get(i).isCheck) {
                                    list.get(i).userId = list.get(i).user_id;
                                    response.tsrMembers.add(list.get(i));
                                }
                            }
                        }
                        if (teamList != null && teamList.size() > 0) {
                            response.tsrMembers.clear();
                            // In leader mode each selected team contributes its leader, by
                            // tlUserId and tlName, with no check flag involved.
                            if (!TextUtils.isEmpty(identy) && identy.equals("2")) {
                                for (int i = 0; i < teamList.size(); i++) {
                                    TeamInfo.UserTarget infoTsr = new TeamInfo.UserTarget();
                                    infoTsr.userId = teamList.get(i).tlUserId;
                                    infoTsr.name = teamList.get(i).tlName;
                                    response.tsrMembers.add(infoTsr);
                                }
                            } else {
                                for (int i = 0; i < teamList.size(); i++) {
                                    // Otherwise the checked entries of tsrList are used.
                                    // memberList is consulted only when tsrList is null or empty,
                                    // which is the shape getTaskInfo loads.
                                    if (teamList.get(i).tsrList != null && teamList.get(i).tsrList.size() > 0) {
                                        for (int j = 0; j < teamList.get(i).tsrList.size(); j++) {
                                            if (teamList.get(i).tsrList.get(j).isCheck) {
                                                teamList.get(i).tsrList.get(j).userId = teamList.get(i).tsrList.get(j).tsrUserId;
                                                response.tsrMembers.add(teamList.get(i).tsrList.get(j));
                                            }
                                        }
                                    } else if (teamList.get(i).memberList != null && teamList.get(i).memberList.size() > 0) {
                                        for (int j = 0; j < teamList.get(i).memberList.size(); j++) {
                                            if (teamList.get(i).memberList.get(j).isCheck) {
                                                teamList.get(i).memberList.get(j).userId = teamList.get(i).memberList.get(j).tsrUserId;
                                                response.tsrMembers.add(teamList.get(i).memberList.get(j));
                                            }
                                        }
                                    }
                                }
                            }

                        }
                    }
                    response.userId = MyApplication.spUtil.get("account");
                    response.orgCode = MyApplication.spUtil.get("commpanyType");
                    response.taskPackageTitle = etTitle.getText().toString();
                    response.commitType = "1";
                    response.type = identy;
                    response.taskPackageType = taskPackageType;
                    // Dates and remarks are recomputed from startTime just before posting, so the
                    // body always has consecutive dates starting at day 1.
                    if (itemInfos != null && itemInfos.size() > 0 && !TextUtils.isEmpty(startTime)) {
                        for (int i = 0; i < itemInfos.size(); i++) {
                            try {
                                itemInfos.get(i).trainDate = mFormatter.format(mFormatter.parse(startTime).getTime() + i * 1000L * 60 * 60 * 24);
                                itemInfos.get(i).remark = i + "";
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    response.taskDayChildList = itemInfos;

                    // Checks run in order: members, then title, then start date. Only the first
                    // missing item is reported, after response has already been filled.
                    if (response.tsrMembers == null || response.tsrMembers.size() <= 0) {
                        ToastUtil.showCompletedToast(context, "请选择组员");
                        return;
                    }
                    if (TextUtils.isEmpty(etTitle.getText().toString())) {
                        ToastUtil.showCompletedToast(context, "请填写标题");
                        return;
                    }
                    if (TextUtils.isEmpty(startTime)) {
                        ToastUtil.showCompletedToast(context, "请选择开始时间");
                        return;
                    }


                    // Only an existing task opened in detail mode (type "1") is updated. Any other
                    // send posts to the save endpoint.
                    if (!TextUtils.isEmpty(id)) {
                        if (!TextUtils.isEmpty(type) && type.equals("1")) {
                            updateTask(response);
                        } else {
                            postSendTask(response);
                        }

                    } else {
                        postSendTask(response);
                    }
                }


                break;
            case R.id.btn_shareTask:
                // The popup anchors to popLinear and holds shareView, whose send button leads to
                // the tv_send case.
                sharePop = PopupWindowUtil.showPopImg3(context, shareView, popLinear);
                break;
            case R.id.tv_diss:
                PopupWindowUtil.dismiss(context, sharePop, popLinear);
                break;
            case R.id.tv_send:
                PopupWindowUtil.dismiss(context, sharePop, popLinear);
                if (TextUtils.isEmpty(id)) {
                    addCheckedMembers();
                }
                response.userId = MyApplication.spUtil.get("account");
                response.orgCode = MyApplication.spUtil.get("commpanyType");
                response.taskPackageTitle = etTitle.getText().toString();
                // commitType "2" is a share, and it carries the popup's text as taskPackageInfo.
                // Unlike send, nothing is validated before posting.
                response.commitType = "2";
                response.taskPackageType = taskPackageType;
                response.type = identy;
                response.taskPackageInfo = etContent.getText().toString();
                response.taskDayChildList = itemInfos;
                if (!TextUtils.isEmpty(id)) {
                    postSendTask(response);
                } else {
                    postSendTask(response);
                }
                break;
            case R.id.btn_slelect:
                dateTimeDialogOnlyYMD.hideOrShow();

                break;
            case R.id.btn_slelect_group:
                // Passes the current teams to the picker. The picker answers with request code 5,
                // handled in onActivityResult.
                SelectMembersActivity.startIntent(context, identy, teamList);

                break;
            case R.id.iv_clear:
                etTitle.setText("");
                break;
            case R.id.btn_addday:
                ClassInfo.ResponseInfoBean info = new ClassInfo.ResponseInfoBean();
                // The new day takes the next index. With two existing days it becomes day 3 with
                // remark "2" and a date two days after startTime.
                info.taskDayTitle = "第" + (itemInfos.size() + 1) + "天";
                info.remark = (itemInfos.size()) + "";
                // Starts with an empty training list so the adapter and later results can add to
                // it directly.
                info.trainToDoList = new ArrayList<>();
                if (!TextUtils.isEmpty(startTime)) {
                    try {
                        info.trainDate = mFormatter.format(mFormatter.parse(startTime).getTime() + itemInfos.size() * 1000L * 60 * 60 * 24);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
                itemInfos.add(info);
                // The current adapter is notified, so it must already exist: the draft,
                // addFirstDay or getTaskInfo creates it.
                creatTaskListAdapter.notifyDataSetChanged();
                benAddDay.setText("继续添加第" + (itemInfos.size() + 1) + "天任务");
                // Each structural change to the days is written to the draft at once.
                saveData();
                break;
        }

    }

    /**
     * Loads members by the stored "number". It is not tied to any other step here and updates list
     * for the single-pick adapter.
     */
    public void postHead() {
        Map<String, String> maps = new HashMap<>();
        maps.put("number", MyApplication.spUtil.get("number"));
        Gson gson = new Gson();
        String json = gson.toJson(maps);

        try {
            // myJsonObject is an inherited field shared by every request here. If parsing throws,
            // the exception is only printed and the field keeps its earlier value.
            myJsonObject = new JSONObject(json.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "https://api.example:8088/telephone-operator/team/memberInfo.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {

            @Override
            public void OnSuccess(String result) {
                Log.i("aa", "post请求成功" + result);
                TeamInfoNew inf = new Gson().fromJson(result.toString(), TeamInfoNew.class);
                if (inf.code.equals("0")) {
                    list = inf.response.data;
                    if (response != null && response.tsrMembers != null && response.tsrMembers.size() > 0) {
                        for (int i = 0; i < response.tsrMembers.size(); i++) {
                            for (int j = 0; j < list.size(); j++) {
                                // Pre-checks every loaded member whose user_id matches a member
                                // already in response, so existing picks stay ticked.
                                if (response.tsrMembers.get(i).userId.equals(list.get(j).user_id)) {
                                    list.get(j).isCheck = true;
                                }
                            }
                        }
                    }
                    settingItem(list);
                }
            }
        });
    }

    public void getTaskInfo(String packageId) {
        // The loading dialog is dismissed only inside the success callback.
        DialogUtil.showLoading(context, false);
        final Map<String, String> maps = new HashMap<>();
        maps.put("userId", MyApplication.spUtil.get("account"));
        maps.put("taskPackageId", packageId);
        Gson gson = new Gson();
        String json = gson.toJson(maps);

        try {
            myJsonObject = new JSONObject(json.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "https://api.example:9001/jt/taskTrainManage/taskPackageInfo", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String result) {
                DialogUtil.dismissLoading();
                Log.i("aa", "post请求成功" + result);
                ClassInfo inf = new Gson().fromJson(result.toString(), ClassInfo.class);
                if (inf.code.equals("0")) {
                    // response is replaced by the server's bean, so later save or send calls post
                    // the loaded package with edited fields laid over it.
                    response = inf.response;
                    itemInfos = inf.response.taskDayChildList;
                    identy = inf.response.type;
                    // TSR and TL users see individual members, all pre-checked. Other users see
                    // teams.
                    if ((!TextUtils.isEmpty(MyApplication.spUtil.get("identity")) && MyApplication.spUtil.get("identity").equals("TSR"))
                            || (!TextUtils.isEmpty(MyApplication.spUtil.get("identity")) && MyApplication.spUtil.get("identity").equals("TL"))) {
                        if (inf.response.tsrMembers != null && inf.response.tsrMembers.size() > 0) {
                            // A copy is taken so that list is a separate ArrayList from the
                            // server's tsrMembers.
                            list = new ArrayList<>(inf.response.tsrMembers);
                            for (int j = 0; j < list.size(); j++) {
                                list.get(j).isCheck = true;
                            }
                        }
                        settingItem(inf.response.tsrMembers);
                        if (creatSelectGroundAdapter != null) {
                            creatSelectGroundAdapter.notifyDataSetChanged();
                        }

                    } else {
                        if (inf.response.teamList != null) {
                            for (int i = 0; i < inf.response.teamList.size(); i++) {
                                if (inf.response.teamList.get(i).memberList != null) {
                                    for (int j = 0; j < inf.response.teamList.get(i).memberList.size(); j++) {
                                        // Only members whose distributionType is "1" are
                                        // pre-checked in the team view.
                                        if (!TextUtils.isEmpty(inf.response.teamList.get(i).memberList.get(j).distributionType) &&
                                                inf.response.teamList.get(i).memberList.get(j).distributionType.equals("1")) {
                                            inf.response.teamList.get(i).memberList.get(j).isCheck = true;
                                        }
                                    }
                                }
                            }
                            teamList = inf.response.teamList;
                            // Leader-mode tasks list teams with AddTaskPersonAdapter in "nor"
                            // mode, without delete, until btn_editTask switches it to "delete".
                            if (!TextUtils.isEmpty(identy) && identy.equals("2")) {
                                XRecyclerUtil.initRecyclerViewLinearNor(context, recyclerViewGroup, LinearLayoutManager.VERTICAL);
                                addTaskPersonAdapter = new AddTaskPersonAdapter(context, "nor");
                                recyclerViewGroup.setAdapter(addTaskPersonAdapter);
                                addTaskPersonAdapter.refresh(teamList);
                                addTaskPersonAdapter.notifyDataSetChanged();
                            } else {
                                settingGroupItem(inf.response.teamList, "");
                            }
                        }
                    }
                    etTitle.setText(inf.response.taskPackageTitle);
                    if (itemInfos != null && itemInfos.size() > 0) {

                        // position is the zero-based index stored on the first loaded day. It
                        // anchors the inserted days' dates to startTime.
                        int position = 0;
                        if (!TextUtils.isEmpty(itemInfos.get(0).trainDate)) {
                            startTime = itemInfos.get(0).trainDate;
                            btnSelect.setText(itemInfos.get(0).trainDate);
                            if (!TextUtils.isEmpty(itemInfos.get(0).remark)) {
                                // The remark must hold a decimal integer here, or Integer.valueOf
                                // throws.
                                position = Integer.valueOf(itemInfos.get(0).remark);
                            }
                        }

                        // Fill in missing days so that each remark matches its index
                        if (!TextUtils.isEmpty(itemInfos.get(itemInfos.size() - 1).remark)) {
                            // The bound is the last day's remark, and the last element stays the
                            // same while inserting. With remarks 2, 3, 5, gaps are filled at 0, 1
                            // and 4, giving six days numbered 0 through 5.
                            for (int i = 0; i < Integer.valueOf(itemInfos.get(itemInfos.size() - 1).remark); i++) {
                                // Remarks are unboxed and compared as ints, so a stored "02" still
                                // matches index 2.
                                if (TextUtils.isEmpty(itemInfos.get(i).remark) || Integer.valueOf(itemInfos.get(i).remark) != i) {

                                    ClassInfo.ResponseInfoBean info = new ClassInfo.ResponseInfoBean();
                                    info.taskDayTitle = "第" + (i + 1) + "天";
                                    info.remark = i + "";
                                    info.trainToDoList = new ArrayList<>();
                                    if (!TextUtils.isEmpty(startTime)) {
                                        // Missing days that come before the first stored day are
                                        // dated backwards from startTime. With position 2, index 0
                                        // gets startTime minus 2 days and index 1 gets startTime
                                        // minus 1 day. All other inserted days get startTime plus
                                        // (i - position) days.
                                        if (position > 0 && position > i) {
                                            try {
                                                info.trainDate = mFormatter.format(mFormatter.parse(startTime).getTime() - (position - i) * 1000L * 60 * 60 * 24);
                                            } catch (ParseException e) {
                                                e.printStackTrace();
                                            }
                                        } else {
                                            try {
                                                info.trainDate = mFormatter.format(mFormatter.parse(startTime).getTime() + (i - position) * 1000L * 60 * 60 * 24);
                                            } catch (ParseException e) {
                                                e.printStackTrace();
                                            }
                                        }

                                        // A newly inserted day 0 replaces the first stored day's
                                        // date on the start button. startTime moves to it once
                                        // every gap is filled.
                                        if (i == 0) {
                                            btnSelect.setText(info.trainDate);
                                        }
                                    }
                                    // Inserting at i shifts the stored days right, so the next
                                    // index is checked against the following stored day.
                                    itemInfos.add(i, info);
                                }
                            }
                        }

                        if (!TextUtils.isEmpty(startTime)) {
                            // After gap filling, day 1 may be an inserted earlier day. The start
                            // date moves to it so later recomputations keep the same dates.
                            startTime = itemInfos.get(0).trainDate;
                        }

                        if (!TextUtils.isEmpty(type) && type.equals("1")) {
                            // In detail mode the day list is shown non-editable; otherwise it
                            // allows edits.
                            creatTaskListAdapter = new CreatTaskListAdapter(context, false, identy);
                        } else {
                            creatTaskListAdapter = new CreatTaskListAdapter(context, true, identy);
                        }
                        recyclerView.setAdapter(creatTaskListAdapter);
                        creatTaskListAdapter.setDatas(itemInfos);
                        creatTaskListAdapter.setOnItemViewClickListener(CreatTaskActivity.this);
                        benAddDay.setText("继续添加第" + (itemInfos.size() + 1) + "天任务");
                    }

                }
            }
        });
    }

    /**
     * The parameter shadows the response field, so the callback reads the commit type of the bean
     * that was actually posted.
     */
    public void postSendTask(final ClassInfo.ResponseInfoBean response) {
        DialogUtil.showLoading(context, false);
        Gson gson = new Gson();
        // Gson serialises the whole bean, including the day list and members, into the request
        // JSON.
        String json = gson.toJson(response);
        LogUtil.i("json==" + json);
        try {
            myJsonObject = new JSONObject(json.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "https://api.example:9001/jt/taskTrainManage/saveTaskPackage", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {

            @Override
            public void OnSuccess(String result) {
                Log.i("aa", "post请求成功" + result);
                TeamInfoNew inf = new Gson().fromJson(result.toString(), TeamInfoNew.class);
                DialogUtil.dismissLoading();
                // On success the task list is told to refresh through the "ref_TaskList"
                // broadcast. The draft is cleared and the screen closes. Any other code only
                // dismisses the loading dialog.
                if (inf.code.equals("0")) {
                    if (response.commitType.equals("0")) {
                        ToastUtil.showCompletedToast(context, "保存成功");
                    } else {
                        ToastUtil.showCompletedToast(context, "发布成功");
                    }
                    Intent intent = new Intent();
                    intent.setAction("ref_TaskList");
                    sendBroadcast(intent);
                    // Clearing the draft means the next new task will not offer to restore this
                    // finished one.
                    MyApplication.spUtil.put("taskInfo", "");
                    finish();
                }
            }
        });
    }

    /**
     * Posts the same serialised bean as postSendTask but to the update endpoint, and always
     * reports it as saved.
     */
    public void updateTask(final ClassInfo.ResponseInfoBean response) {
        DialogUtil.showLoading(context, false);
        Gson gson = new Gson();
        String json = gson.toJson(response);
        LogUtil.i("json==" + json);
        try {
            myJsonObject = new JSONObject(json.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "https://api.example:9001/jt/taskTrainManage/updateTaskPackage", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {

            @Override
            public void OnSuccess(String result) {
                DialogUtil.dismissLoading();
                Log.i("aa", "post请求成功" + result);
                TeamInfoNew inf = new Gson().fromJson(result.toString(), TeamInfoNew.class);
                // On success it broadcasts "ref_TaskList", clears the draft and closes, as
                // postSendTask does.
                if (inf.code.equals("0")) {
                    ToastUtil.showCompletedToast(context, "保存成功");
                    Intent intent = new Intent();
                    intent.setAction("ref_TaskList");
                    sendBroadcast(intent);
                    MyApplication.spUtil.put("taskInfo", "");
                    finish();
                }
            }
        });
    }

    /**
     * list must be non-null, since its size is read first. An empty list hides the member grid
     * instead of showing an empty adapter.
     */
    private void settingItem(List<TeamInfo.UserTarget> list) {
        if (list.size() == 0) {
            recyclerViewGroup.setVisibility(View.GONE);
        } else {
            if (recyclerViewGroup != null) {
                recyclerViewGroup.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(id)) {
                    // Both branches build the same adapter with the selectable flag true.
                    creatSelectGroundAdapter = new CreatSelectGroundAdapter(context, true);
                } else {
                    creatSelectGroundAdapter = new CreatSelectGroundAdapter(context, true);
                }
                recyclerViewGroup.setAdapter(creatSelectGroundAdapter);
                creatSelectGroundAdapter.refresh(list);
            }
        }
    }

    /**
     * mode is passed through to SelectGroupTeamsAdapter. Callers use "delete" while editing and ""
     * for a loaded read-only view.
     */
    private void settingGroupItem(List<TeamMangerInfoList.Info> list, String mode) {
        if (list.size() == 0) {
            recyclerViewGroup.setVisibility(View.GONE);
        } else {
            if (recyclerViewGroup != null) {
                // Switches the group view from the five-column grid to a vertical list, since
                // teams are shown one per row.
                XRecyclerUtil.initRecyclerViewLinearNor(context, recyclerViewGroup, LinearLayoutManager.VERTICAL);
                recyclerViewGroup.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(id)) {
                    selectGroupTeamsAdapter = new SelectGroupTeamsAdapter(context, mode);
                } else {
                    selectGroupTeamsAdapter = new SelectGroupTeamsAdapter(context, mode);
                }
                recyclerViewGroup.setAdapter(selectGroupTeamsAdapter);
                selectGroupTeamsAdapter.refresh(list);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            // Each branch handles a result only when the result code equals the request code,
            // except for the team picker, which answers 5 with result 6. position selects the day
            // to update and defaults to 0.
            if (requestCode == resultCode && requestCode == 1) {
                int position = data.getIntExtra("position", 0);
                List info = (List) data.getSerializableExtra("list");
                if (itemInfos.get(position).taskStudyClassList != null) {
                    // Request 1 appends the picked study classes to the day and keeps any already
                    // there.
                    itemInfos.get(position).taskStudyClassList.addAll(info);
                } else {
                    itemInfos.get(position).taskStudyClassList = new ArrayList<>();
                    itemInfos.get(position).taskStudyClassList.addAll(info);
                }
                creatTaskListAdapter.notifyItemChanged(position);
            } else if (requestCode == resultCode && requestCode == 0) {
                int position = data.getIntExtra("position", 0);
                TeamInfo.Info info = (TeamInfo.Info) data.getSerializableExtra("info");
                // For request 0, a "groupPosition" string means an existing wait-to-do entry is
                // being edited in place. Without it, the returned entry is appended.
                if (data.getStringExtra("groupPosition") != null) {

                    // groupPosition arrives as a decimal string, and it must index an existing
                    // entry of that day's waitToDoList.
                    int newPosition = Integer.valueOf(data.getStringExtra("groupPosition"));
                    itemInfos.get(position).waitToDoList.get(newPosition).startTime = info.startTime;
                    itemInfos.get(position).waitToDoList.get(newPosition).endTime = info.endTime;
                    itemInfos.get(position).waitToDoList.get(newPosition).taskDetailsTitle = info.taskDetailsTitle;
                    itemInfos.get(position).waitToDoList.get(newPosition).taskDetailsInfo = info.taskDetailsInfo;
                    itemInfos.get(position).waitToDoList.get(newPosition).type = info.type;
                } else {
                    if (itemInfos.get(position).waitToDoList != null) {
                        itemInfos.get(position).waitToDoList.add(info);
                    } else {
                        itemInfos.get(position).waitToDoList = new ArrayList<>();
                        itemInfos.get(position).waitToDoList.add(info);
                    }
                }

                creatTaskListAdapter.notifyItemChanged(position);
            } else if (requestCode == resultCode && requestCode == 2) {
                int position = data.getIntExtra("position", 0);
                // Request 2 returns a single training entry under the key "list". Edits copy its
                // title, detail, standard count, target and type onto the existing entry.
                TeamInfo.Info info = (TeamInfo.Info) data.getSerializableExtra("list");
                if (data.getStringExtra("groupPosition") != null) {
                    int newPosition = Integer.valueOf(data.getStringExtra("groupPosition"));
                    itemInfos.get(position).trainToDoList.get(newPosition).taskDetailsTitle = info.taskDetailsTitle;
                    itemInfos.get(position).trainToDoList.get(newPosition).taskDetailsInfo = info.taskDetailsInfo;
                    itemInfos.get(position).trainToDoList.get(newPosition).standardNum = info.standardNum;
                    itemInfos.get(position).trainToDoList.get(newPosition).targetId = info.targetId;
                    itemInfos.get(position).trainToDoList.get(newPosition).type = info.type;
                } else {
                    if (itemInfos.get(position).trainToDoList != null) {
                        itemInfos.get(position).trainToDoList.add(info);
                    } else {
                        itemInfos.get(position).trainToDoList = new ArrayList<>();
                        itemInfos.get(position).trainToDoList.add(info);
                    }

                }

                creatTaskListAdapter.notifyItemChanged(position);

            } else if (requestCode == resultCode && requestCode == 5) {
                // A single-pick result replaces list entirely and redraws the grid.
                list = (List<TeamInfo.UserTarget>) data.getSerializableExtra("list");
                settingItem(list);
            } else if (requestCode == 5 && resultCode == 6) {
                List<TeamMangerInfoList.Info> list = (List<TeamMangerInfoList.Info>) data.getSerializableExtra("list");

                // Team results merge by teamName: a known team gets the new tsrList and
                // memberList, and an unknown one is appended. With an empty teamList, the result
                // becomes teamList as it is.
                if (teamList != null && teamList.size() > 0 && data.getSerializableExtra("list") != null && list.size() > 0) {
                    for (int i = 0; i < list.size(); i++) {
                        boolean isContain = false;
                        for (int j = 0; j < teamList.size(); j++) {
                            // The same teamName appearing twice in teamList updates both entries.
                            if (list.get(i).teamName.equals(teamList.get(j).teamName)) {
                                teamList.get(j).tsrList = list.get(i).tsrList;
                                teamList.get(j).memberList = list.get(i).memberList;
                                isContain = true;
                            }
                        }
                        if (!isContain) {
                            teamList.add(list.get(i));
                        }
                    }
                } else {
                    teamList = list;
                }
                // Leader-mode tasks show teams through AddTaskPersonAdapter. Other tasks use the
                // team adapter; both allow deletion.
                if (!TextUtils.isEmpty(identy) && identy.equals("2")) {
                    XRecyclerUtil.initRecyclerViewLinearNor(context, recyclerViewGroup, LinearLayoutManager.VERTICAL);
                    addTaskPersonAdapter = new AddTaskPersonAdapter(context, "delete");
                    recyclerViewGroup.setAdapter(addTaskPersonAdapter);
                    addTaskPersonAdapter.refresh(teamList);
                    addTaskPersonAdapter.notifyDataSetChanged();
                } else {
                    settingGroupItem(teamList, "delete");
                }
            }

        }
        // A result with data, for a new task, marks the screen edited and writes the day list to
        // the new-task draft. A cancelled screen or a task opened by id leaves the draft alone.
        if (data != null && TextUtils.isEmpty(id)) {
            saveData();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDateSet(Date date) {
        // The dialog's date becomes startTime and the button text in the same format, so later
        // parsing uses the same pattern.
        btnSelect.setText(mFormatter.format(date));
        startTime = mFormatter.format(date);
        if (itemInfos != null && itemInfos.size() > 0 && !TextUtils.isEmpty(startTime)) {
            for (int i = 0; i < itemInfos.size(); i++) {
                try {
                    // Every day is redated from the new start. Day index 3 falls three days later,
                    // and the remark is reset to its index.
                    itemInfos.get(i).trainDate = mFormatter.format(mFormatter.parse(startTime).getTime() + i * 1000L * 60 * 60 * 24);
                    itemInfos.get(i).remark = i + "";
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
            // Needs an adapter already in place; it runs only when the list has days.
            creatTaskListAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onViewClick(int position, int action) {
        // action is a code sent by CreatTaskListAdapter. Here 3 deletes a day, 4 inserts one after
        // position, and 5 only saves the draft.
        if (action == 3) {
            // delete the day at position
            if (itemInfos != null && itemInfos.size() > position && !TextUtils.isEmpty(itemInfos.get(position).taskDayTitle)) {
                new AlertDialog.Builder(this)
                        .setTitle("提示")
                        .setMessage("您确定要删除" + itemInfos.get(position).taskDayTitle + "任务吗？")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                // Later days are renumbered after a removal, and re-dated when a
                                // start date is set.
                                itemInfos.remove(position);
                                // Renumbering runs before the refresh, so the adapter redraws with
                                // the new titles.
                                renumberDays();
                                creatTaskListAdapter.notifyDataSetChanged();
                                benAddDay.setText("继续添加第" + (itemInfos.size() + 1) + "天任务");
                                saveData();
                            }
                        })
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                            }
                        }).create().show();
            } else {
                new AlertDialog.Builder(this)
                        .setTitle("提示")
                        .setMessage("您确定要删除这一天任务吗？")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                // Untitled days are removed without renumbering, so their remarks
                                // keep their old values.
                                itemInfos.remove(position);
                                creatTaskListAdapter.notifyDataSetChanged();
                                benAddDay.setText("继续添加第" + (itemInfos.size() + 1) + "天任务");
                                saveData();
                            }
                        })
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                            }
                        }).create().show();
            }

        } else if (action == 4) {
            // insert a new day after position and renumber all days
            ClassInfo.ResponseInfoBean info = new ClassInfo.ResponseInfoBean();
            // The title and remark set here are replaced by renumberDays. Inserting after position
            // 1 of three days puts the new day at index 2 as day 3, and the old day 3 becomes day
            // 4.
            info.taskDayTitle = "第" + (position + 2) + "天";
            info.remark = position + "";
            info.trainToDoList = new ArrayList<>();
            // position + 1 may equal the list size, which appends the new day as the last day.
            itemInfos.add(position + 1, info);
            renumberDays();
            creatTaskListAdapter.notifyDataSetChanged();
            benAddDay.setText("继续添加第" + (itemInfos.size() + 1) + "天任务");
            saveData();
        } else if (action == 5) {
            // The adapter has already changed a day's contents, so only the draft needs writing.
            saveData();
        }

    }

    /**
     * The draft is a fresh bean holding only the day list. Title, members and start date are not
     * stored, which is why a restore recovers days alone.
     */
    private void saveData() {
        // Marking the screen edited makes back and title_back ask whether to keep the draft.
        isEdit = true;
        ClassInfo.ResponseInfoBean response = new ClassInfo.ResponseInfoBean();
        response.taskDayChildList = itemInfos;
        Gson gson = new Gson();
        String json = gson.toJson(response);
        MyApplication.spUtil.put("taskInfo", json);
    }

    @Override
    public void onBackPressed() {
        // Mirrors title_back, so both exits treat an edited draft the same way.
        if (isEdit) {
            finsh();
        } else {
            finish();
        }
    }

    /**
     * Keeping simply finishes, leaving the draft stored. Not keeping clears "taskInfo" first, so
     * the next new task starts empty.
     */
    private void finsh() {

        new AlertDialog.Builder(this)
                .setTitle("提示")
                .setMessage("将此次编辑保留？")
                .setPositiveButton("保留", new DialogInterface.OnClickListener() {//添加确定按钮
                    @Override
                    public void onClick(DialogInterface dialog, int which) {//确定按钮的响应事件
                        finish();
                    }
                })
                .setNegativeButton("不保留", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {//响应事件
                        MyApplication.spUtil.put("taskInfo", "");
                        finish();
                    }
                }).create().show();
    }

    /**
     * 初始化发布弹框
     */
    private void initAddView() {
        // Inflated once without a parent. The popup reuses the view each time it opens, so
        // etContent keeps its text between openings.
        shareView = LayoutInflater.from(context).inflate(R.layout.me_pop_share_template, null);
        tvDiss = (TextView) shareView.findViewById(R.id.tv_diss);
        tvSend = (TextView) shareView.findViewById(R.id.tv_send);
        etContent = (EditText) shareView.findViewById(R.id.et_content);
        // Registering the activity itself routes these clicks to onClick, where the tv_diss and
        // tv_send cases handle them.
        tvDiss.setOnClickListener(this);
        tvSend.setOnClickListener(this);
    }

}
