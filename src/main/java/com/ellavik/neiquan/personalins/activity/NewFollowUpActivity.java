/*
 * Builds a customer follow-up record from the contact method, purchase intent, sales stage and
 * level, product type, amount, remark and two times, then posts it as JSON and broadcasts the
 * saved result. On start, initView loads the product types and, depending on whether an "id" extra
 * was passed, either the customer's last stage or an existing record. Both of those replies end in
 * seeting, which builds the four-stage list and attaches NewFollowUpAdapter. Adapter, picker and
 * radio callbacks write into shared string fields (groupPosition, followLevel, proType,
 * communication, pay, time, followTime), and addFollow reads them once the add button passes
 * validation. Times are held as epoch-millisecond strings.
 */
package com.ellavik.neiquan.personalins.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ellavik.neiquan.personalins.MyApplication;
import com.ellavik.neiquan.personalins.R;
import com.ellavik.neiquan.personalins.adapter.MonthPerformanceTypeAdapter;
import com.ellavik.neiquan.personalins.adapter.NewFollowUpAdapter;
import com.ellavik.neiquan.personalins.customview.AllDateTimeDialogOnlyYMD;
import com.ellavik.neiquan.personalins.customview.AllNumberPickerDialogOnlyTimeMinYMD;
import com.ellavik.neiquan.personalins.info.NewFollowUpInfo;
import com.ellavik.neiquan.personalins.info.TeamInfo;
import com.ellavik.neiquan.personalins.info.TeamListInfo;
import com.ellavik.neiquan.personalins.listener.OnItemClickListener;
import com.ellavik.neiquan.personalins.util.TimeUtil;
import com.ellavik.neiquan.personalins.util.ToastUtil;
import com.ellavik.neiquan.personalins.util.Util;
import com.ellavik.neiquan.personalins.util.XRecyclerUtil;
import com.ellavik.neiquan.personalins.util.volley.VolleyUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the callbacks of both date pickers, the stage adapter and the product adapter, so
 * every selection ends up in this activity's fields rather than in the views.
 */
public class NewFollowUpActivity extends BaseActivity implements AllDateTimeDialogOnlyYMD.MyOnDateSetListener, NewFollowUpAdapter.OnItemViewClickListener, AllNumberPickerDialogOnlyTimeMinYMD.MyOnDateSetListener, OnItemClickListener {
    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.rl_creattime)
    RelativeLayout rlCreatTime;
    @BindView(R.id.radio_goutong)
    RadioGroup radioGouTong;
    @BindView(R.id.radio_pay)
    RadioGroup radioPay;
    @BindView(R.id.recycleviewType)
    RecyclerView recyclerViewType;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_follow_time)
    TextView tvFollowTime;
    @BindView(R.id.et_remark)
    EditText etRemark;
    @BindView(R.id.tv_follow_money)
    EditText etFollowMoney;
    /**
     * The activity itself, passed to the utilities, toasts and adapters.
     */
    private Context context = this;
    /**
     * Date-only pattern, used for labels and as the date half of the text handed to TimeUtil.
     */
    private SimpleDateFormat mFormatter = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Date-and-minute pattern, used for the initial labels and for a visit time loaded from an
     * existing record.
     */
    private SimpleDateFormat mFormatterFM = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    /**
     * time is sent as createTime and followTime as visitTime, both as epoch milliseconds in
     * decimal text.
     */
    private String time, followTime;
    /**
     * Sent as communicateType and buyWish; each stays "1" until its RadioGroup reports a different
     * button.
     */
    private String communication = "1", pay = "1";
    /**
     * Four stage groups, each holding three level entries; the adapter gets this same list through
     * refresh, so isCheck changes made in onViewClick show after notifyDataSetChanged.
     */
    private List<NewFollowUpInfo.ResponseInfoBean> list = new ArrayList<>();
    private NewFollowUpAdapter newFollowUpAdapter;
    /**
     * 1-based stage and level as text, sent as followStep and followLevel; they stay null until a
     * record is loaded or the user taps a level, and the add button requires both.
     */
    private String groupPosition, followLevel;
    /**
     * Tells the shared date-time dialog which field its result belongs to: true for the follow-up
     * time, false for the next visit time.
     */
    private boolean isCreat = false;
    private AllDateTimeDialogOnlyYMD dateTimeDialogOnlyYMD;
    private AllNumberPickerDialogOnlyTimeMinYMD allNumberPickerDialogOnlyTimeMinYMD;
    /**
     * Product types returned by queryProductTypeList, with isCheck marking the one whose type is
     * in proType.
     */
    private List<TeamListInfo.ResponseInfoBean> saleItemInfos = new ArrayList<>();
    private MonthPerformanceTypeAdapter monthPerformanceTypeAdapter;
    /**
     * userId here is the customer id from the extras, not the logged-in account; id, when present,
     * names an existing follow-up record to prefill from.
     */
    private String proType, userId, type, name, id, followStep;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_newfollow_up);
        ButterKnife.bind(this);
        // Extras are read before initView because initView chooses which query to run by whether
        // id is empty.
        userId = getIntent().getStringExtra("userId");
        type = getIntent().getStringExtra("type");
        name = getIntent().getStringExtra("name");
        id = getIntent().getStringExtra("id");
        initView();
    }


    @Override
    protected void initView() {
        super.initView();
        title.setText("新建跟进记录");
        // The level list scrolls vertically, while the product type strip below scrolls
        // horizontally.
        XRecyclerUtil.initRecyclerViewLinearNor(context, recyclerView, LinearLayoutManager.VERTICAL);
        XRecyclerUtil.initRecyclerViewLinearNor(context, recyclerViewType, LinearLayoutManager.HORIZONTAL);
        getReplyType();
        // Both times default to now, so the time checks in onClick pass even if the user never
        // opens a picker.
        followTime = System.currentTimeMillis() + "";
        time = System.currentTimeMillis() + "";
        tvTime.setText(mFormatterFM.format(System.currentTimeMillis()));
        tvFollowTime.setText(mFormatterFM.format(System.currentTimeMillis()));
        //日期区块
        dateTimeDialogOnlyYMD = new AllDateTimeDialogOnlyYMD(this, this, true, true, true);
        //日期时间区块
        allNumberPickerDialogOnlyTimeMinYMD = new AllNumberPickerDialogOnlyTimeMinYMD(this, this, true, true, true);

        // Maps the checked contact button to the code sent as communicateType.
        radioGouTong.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                // Reads the group's current checked id instead of the parameter; an id outside the
                // three cases leaves the previous code unchanged.
                checkedId = group.getCheckedRadioButtonId();
                switch (checkedId) {
                    case R.id.tv_phone:
                        communication = "1";
                        break;
                    case R.id.tv_weixin:
                        communication = "2";
                        break;
                    case R.id.tv_ems:
                        communication = "3";
                        break;
                }
            }
        });
        // Same mapping for purchase intent, sent as buyWish.
        radioPay.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                checkedId = group.getCheckedRadioButtonId();
                switch (checkedId) {
                    case R.id.tv_height:
                        pay = "1";
                        break;
                    case R.id.tv_center:
                        pay = "2";
                        break;
                    case R.id.tv_low:
                        pay = "3";
                        break;
                }
            }
        });
        // With an id the form is prefilled from that record; without one only the customer's last
        // stage is fetched, to lock earlier stages.
        if (!TextUtils.isEmpty(id)) {
            getFollowLastId();
        } else {
            getFollowLast();

        }

    }


    @OnClick({R.id.title_back, R.id.rl_creattime, R.id.tv_follow_time, R.id.btn_add})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_add:// 添加点击事件
                // Nothing happens unless Util.isFastClick2() returns true, which gates repeated
                // taps.
                if (Util.isFastClick2()) {
                    // Checks run in this order and only the first failure is shown; stage and
                    // level come first because they are the only fields without a default.
                    if (TextUtils.isEmpty(groupPosition) || TextUtils.isEmpty(followLevel)) {
                        ToastUtil.showCompletedToast(context, "请选择销售进程");
                    } else if (TextUtils.isEmpty(time)) {
                        ToastUtil.showCompletedToast(context, "请选择跟进时间");
                    } else if (TextUtils.isEmpty(followTime)) {
                        ToastUtil.showCompletedToast(context, "请选择约定回访时间");
                    } else if (TextUtils.isEmpty(etFollowMoney.getText().toString())) {
                        ToastUtil.showCompletedToast(context, "请填写金额");
                    } else {
                        addFollow();
                    }
                }
                break;
            case R.id.rl_creattime:// 跟进时间
                // Both time rows open the same dialog, so isCreat must be set first for onDateSet
                // to route the result.
                isCreat = true;
                allNumberPickerDialogOnlyTimeMinYMD.hideOrShow();
                break;
            case R.id.tv_follow_time:// 下次回访时间
                isCreat = false;
                allNumberPickerDialogOnlyTimeMinYMD.hideOrShow();
                break;
            case R.id.title_back:// 返回键点击事件
                finish();
                break;
        }
    }

    /**
     * The context must be an Activity or the cast throws ClassCastException; extras not passed
     * here are read as null in onCreate, so this overload leads to getFollowLast.
     */
    public static void startIntent(Context context, String userId, String type) {
        Intent intent = new Intent(context, NewFollowUpActivity.class);
        intent.putExtra("userId", userId);
        intent.putExtra("type", type);
        ((Activity) context).startActivity(intent);
    }

    /**
     * Adds name, which is copied into the broadcast bean after a successful save.
     */
    public static void startIntent(Context context, String userId, String type, String name) {
        Intent intent = new Intent(context, NewFollowUpActivity.class);
        intent.putExtra("userId", userId);
        intent.putExtra("type", type);
        intent.putExtra("name", name);
        ((Activity) context).startActivity(intent);
    }

    /**
     * Only this overload passes id, which makes initView prefill from an existing record through
     * getFollowLastId.
     */
    public static void startIntent(Context context, String userId, String type, String name, String id) {
        Intent intent = new Intent(context, NewFollowUpActivity.class);
        intent.putExtra("userId", userId);
        intent.putExtra("type", type);
        intent.putExtra("name", name);
        intent.putExtra("id", id);
        ((Activity) context).startActivity(intent);
    }

    //添加跟进
    public void addFollow() {
        // userId in the request is the logged-in account from spUtil, while customerId carries the
        // customer id taken from the extras.
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("userId", MyApplication.spUtil.get("account"));
        params.put("communicateType", communication);
        params.put("followStep", groupPosition);
        params.put("followLevel", followLevel);
        params.put("buyWish", pay);
        params.put("visitTime", followTime);
        params.put("createTime", time);
        params.put("remark", etRemark.getText().toString());
        params.put("amount", etFollowMoney.getText().toString());
        params.put("customerId", userId);//提交回来的客户Id
        params.put("productType", proType);//此处传主推产品的值
        // The map is turned into JSON text with Gson, then parsed into the shared myJsonObject
        // that VolleyUtil posts.
        Gson gson = new Gson();
        String json = gson.toJson(params);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "https://api.example:9001/jt/follow/addFollowRecord", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);
                TeamInfo info = new Gson().fromJson(response.toString(), TeamInfo.class);
                // Only code "0" is handled; any other code leaves the screen open with nothing
                // shown from here.
                if (info.code.equals("0")) {
                    Intent intent = new Intent();
                    intent.setAction("refush_followup");
                    // Builds the bean that listeners of "refush_followup" receive, mixing local
                    // form values with the id and amount returned by the server.
                    TeamListInfo.ResponseInfoBean customerInfo = new TeamListInfo.ResponseInfoBean();
                    customerInfo.followStep = groupPosition;
                    customerInfo.visitTime = followTime;
                    customerInfo.followLevel = followLevel;
                    customerInfo.name = name;
                    customerInfo.remark = etRemark.getText().toString();
                    customerInfo.id = info.response.id;
                    customerInfo.amount = info.response.amount;
                    intent.putExtra("info", customerInfo);
                    sendBroadcast(intent);
                    finish();
                }
            }
        });
    }

    //查询进度
    public void getFollowLast() {
        // Asks for the customer's most recent stage so that earlier stages can be shown disabled.
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("userId", MyApplication.spUtil.get("account"));
        params.put("customerId", userId);
        Gson gson = new Gson();
        String json = gson.toJson(params);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "https://api.example:9001/jt/follow/queryLastStep", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);
                TeamInfo info = new Gson().fromJson(response.toString(), TeamInfo.class);
                // Only followStep is used, so no level is preselected and groupPosition stays null
                // until the user taps a level.
                if (info.code.equals("0")) {
                    seeting(info.response.followStep);
                } else {
                    seeting("");
                }

            }
        });
    }
    //查询进度 下次回访
    public void getFollowLastId() {
        // Loads one follow-up record by id to prefill stage, level, remark, amount and visit time.
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("userId", MyApplication.spUtil.get("account"));
        params.put("id", id);
        Gson gson = new Gson();
        String json = gson.toJson(params);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "https://api.example:9001/jt/follow/queryFollowRecordInfo", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);
                TeamInfo info = new Gson().fromJson(response.toString(), TeamInfo.class);
                if (info.code.equals("0")) {
                    // The stage and level are checked and stored by seeting; createTime is not
                    // loaded, so time keeps its default of now.
                    seeting(info.response.followStep, info.response.followLevel);
                    etRemark.setText(info.response.remark);
                    etFollowMoney.setText(info.response.amount);
                    // visitTime is parsed as epoch milliseconds and shown with minutes, then
                    // copied into followTime so an unchanged form resubmits the same visit time.
                    tvFollowTime.setText(mFormatterFM.format(Long.valueOf(info.response.visitTime)));
                    followTime = info.response.visitTime + "";
                } else {
                    seeting("");
                }

            }
        });
    }

    /**
     * Converts a 1-based stage to an index; for example step "3" gives 2, so groups 0 and 1 are
     * disabled and 2 and 3 stay enabled, while an empty step leaves -1 and all four groups
     * enabled.
     */
    private void seeting(String step) {
        int followstep = -1;
        if (!TextUtils.isEmpty(step)) {
            followstep = Integer.valueOf(step) - 1;
        }
        for (int i = 0; i < 4; i++) {
            NewFollowUpInfo.ResponseInfoBean responseInfoBean = new NewFollowUpInfo.ResponseInfoBean();
            if (i == 0) {
                responseInfoBean.title = "待接触";
            } else if (i == 1) {
                responseInfoBean.title = "待面谈";
            } else if (i == 2) {
                responseInfoBean.title = "已面谈";
            } else if (i == 3) {
                responseInfoBean.title = "已成交";
            }
            // A group is enabled when its index is at or after the last recorded stage, so a new
            // record cannot move the customer backward.
            if (followstep != -1) {
                if (i < followstep) {
                    responseInfoBean.isEnble = false;
                } else {
                    responseInfoBean.isEnble = true;
                }
            } else {
                responseInfoBean.isEnble = true;
            }

            // Each stage gets exactly three levels in high, medium, low order; a tapped index j
            // maps to followLevel j + 1.
            for (int j = 0; j < 3; j++) {
                NewFollowUpInfo.ResponseInfoBean li = new NewFollowUpInfo.ResponseInfoBean();
                if (i == 0) {
                    if (j == 0) {
                        li.title = "高(未拒绝可再约)";
                        li.isCheck = false;
                    } else if (j == 1) {
                        li.title = "中(拒绝可再约)";
                        li.isCheck = false;
                    } else if (j == 2) {
                        li.title = "低(未接通)";
                        li.isCheck = false;
                    }
                } else if (i == 1) {
                    if (j == 0) {
                        li.title = "高(跟进1次)";
                        li.isCheck = false;
                    } else if (j == 1) {
                        li.title = "中(跟进2次)";
                        li.isCheck = false;
                    } else if (j == 2) {
                        li.title = "低(跟进3次以上)";
                        li.isCheck = false;
                    }
                } else if (i == 2) {
                    if (j == 0) {
                        li.title = "高(面谈1次)";
                        li.isCheck = false;
                    } else if (j == 1) {
                        li.title = "中(面谈2次)";
                        li.isCheck = false;
                    } else if (j == 2) {
                        li.title = "低(面谈3次以上)";
                        li.isCheck = false;
                    }
                } else if (i == 3) {
                    if (j == 0) {
                        li.title = "高(再营销1次)";
                        li.isCheck = false;
                    } else if (j == 1) {
                        li.title = "中(再营销2次)";
                        li.isCheck = false;
                    } else if (j == 2) {
                        li.title = "低(再营销3次以上)";
                        li.isCheck = false;
                    }
                }
                responseInfoBean.list.add(li);
            }
            // Groups are appended to the existing list rather than replacing it.
            this.list.add(responseInfoBean);
        }
        // A new adapter is created and attached on each call, then given the list and this
        // activity as its click listener.
        newFollowUpAdapter = new NewFollowUpAdapter(context);
        recyclerView.setAdapter(newFollowUpAdapter);
        newFollowUpAdapter.refresh(this.list);
        newFollowUpAdapter.setOnItemViewClickListener(this);
    }

    /**
     * Same build as seeting(step), but it also restores the saved level and stores both in the
     * fields that addFollow sends.
     */
    private void seeting(String step, String levelText) {
        int followstep = -1;
        if (!TextUtils.isEmpty(step)) {
            followstep = Integer.valueOf(step) - 1;
        }
        int level = -1;
        if (!TextUtils.isEmpty(levelText)) {
            level = Integer.valueOf(levelText) - 1;
        }
        for (int i = 0; i < 4; i++) {
            NewFollowUpInfo.ResponseInfoBean responseInfoBean = new NewFollowUpInfo.ResponseInfoBean();
            if (i == 0) {
                responseInfoBean.title = "待接触";
            } else if (i == 1) {
                responseInfoBean.title = "待面谈";
            } else if (i == 2) {
                responseInfoBean.title = "已面谈";
            } else if (i == 3) {
                responseInfoBean.title = "已成交";
            }
            if (followstep != -1) {
                if (i < followstep) {
                    responseInfoBean.isEnble = false;
                } else {
                    responseInfoBean.isEnble = true;
                }
            } else {
                responseInfoBean.isEnble = true;
            }
            // Assigned on every pass with the same value; for example step "2" and level "3" give
            // followstep 1 and level 2, and store "2" and "3", while empty texts give -1 and store
            // "0".
            groupPosition = (followstep + 1) + "";
            followLevel = (level + 1) + "";


            for (int j = 0; j < 3; j++) {
                NewFollowUpInfo.ResponseInfoBean li = new NewFollowUpInfo.ResponseInfoBean();
                if (i == 0) {
                    if (j == 0) {
                        li.title = "高(未拒绝可再约)";
                        li.isCheck = false;
                    } else if (j == 1) {
                        li.title = "中(拒绝可再约)";
                        li.isCheck = false;
                    } else if (j == 2) {
                        li.title = "低(未接通)";
                        li.isCheck = false;
                    }
                } else if (i == 1) {
                    if (j == 0) {
                        li.title = "高(跟进1次)";
                        li.isCheck = false;
                    } else if (j == 1) {
                        li.title = "中(跟进2次)";
                        li.isCheck = false;
                    } else if (j == 2) {
                        li.title = "低(跟进3次以上)";
                        li.isCheck = false;
                    }
                } else if (i == 2) {
                    if (j == 0) {
                        li.title = "高(面谈1次)";
                        li.isCheck = false;
                    } else if (j == 1) {
                        li.title = "中(面谈2次)";
                        li.isCheck = false;
                    } else if (j == 2) {
                        li.title = "低(面谈3次以上)";
                        li.isCheck = false;
                    }
                } else if (i == 3) {
                    if (j == 0) {
                        li.title = "高(再营销1次)";
                        li.isCheck = false;
                    } else if (j == 1) {
                        li.title = "中(再营销2次)";
                        li.isCheck = false;
                    } else if (j == 2) {
                        li.title = "低(再营销3次以上)";
                        li.isCheck = false;
                    }
                }
                // Only the saved stage's entry at the saved level is checked; with step "2" and
                // level "3" that is the third entry of group 1.
                if (i == followstep) {
                    if (j == level) {
                        li.isCheck = true;
                    } else {
                        li.isCheck = false;
                    }
                }
                responseInfoBean.list.add(li);
            }
            this.list.add(responseInfoBean);
        }

        newFollowUpAdapter = new NewFollowUpAdapter(context);
        recyclerView.setAdapter(newFollowUpAdapter);
        newFollowUpAdapter.refresh(this.list);
        newFollowUpAdapter.setOnItemViewClickListener(this);
    }


    @Override
    public void onDateSet(Date date) {
        // In create mode only the label changes; otherwise followTime gets the picked day's
        // milliseconds and the label shows the date without a time.
        if (isCreat) {
            tvTime.setText(mFormatterFM.format(date));
        } else {
            followTime = date.getTime() + "";
            tvFollowTime.setText(mFormatter.format(date) + "");
        }

    }

    @Override
    public void onViewClick(int groupPosition, int postion) {
        // Clears every group and level check so only one level is selected across all stages.
        for (int i = 0; i < list.size(); i++) {
            list.get(i).isCheck = false;
            for (int j = 0; j < list.get(i).list.size(); j++) {
                list.get(i).list.get(j).isCheck = false;
            }
        }
        list.get(groupPosition).isCheck = true;
        // Indices are stored 1-based; tapping group 2, item 0 gives groupPosition "3" and
        // followLevel "1".
        this.groupPosition = (groupPosition + 1) + "";
        this.followLevel = (postion + 1) + "";
        list.get(groupPosition).list.get(postion).isCheck = true;
        newFollowUpAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDateSet(Date date, int mHour, int mMinute) {
        if (isCreat) {
            tvTime.setText(mFormatterFM.format(date));
            // The date's own milliseconds are kept as a fallback if the conversion below throws.
            time = date.getTime() + "";

            String mHours = mHour + "", mMinutes = mMinute + "";
            // 如果数字比较小在前面加0
            mHours = mHour < 10 ? "0" + mHours : "" + mHours;
            mMinutes = mMinute < 10 ? "0" + mMinutes : "" + mMinutes;
            try {
                // The text handed to TimeUtil uses the unpadded hour and minute, such as "9:5",
                // after two spaces.
                time = TimeUtil.ConverToDateYMDHM(mFormatter.format(date) + "  " + mHour + ":" + mMinute).getTime() + "";
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Overwrites the label set above with the date plus the padded time, for example
            // "09:05".
            tvTime.setText(mFormatter.format(date) + "  " + mHours + ":" + mMinutes);
        } else {
            followTime = date.getTime() + "";
            tvFollowTime.setText(mFormatter.format(date) + "");
            String mHours = mHour + "", mMinutes = mMinute + "";

            // 如果数字比较小在前面加0
            mHours = mHour < 10 ? "0" + mHours : "" + mHours;
            mMinutes = mMinute < 10 ? "0" + mMinutes : "" + mMinutes;
            try {
                // Same conversion for the next visit time; if it throws, followTime keeps the
                // date-only milliseconds set above.
                followTime = TimeUtil.ConverToDateYMDHM(mFormatter.format(date) + "  " + mHour + ":" + mMinute).getTime() + "";
            } catch (Exception e) {
                e.printStackTrace();
            }
            tvFollowTime.setText(mFormatter.format(date) + "  " + mHours + ":" + mMinutes);

        }

    }

    //获取主推产品类型信息
    public void getReplyType() {
        // Fetches the product types for the account and fills the horizontal type strip.
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("userId", MyApplication.spUtil.get("account"));
        Gson gson = new Gson();
        String json = gson.toJson(params);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "https://api.example:9001/jt/BankPremiumTotal/queryProductTypeList", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);
                TeamListInfo info = new Gson().fromJson(response.toString(), TeamListInfo.class);
                // The adapter is created in the reply, so typeItem must only run after this point.
                monthPerformanceTypeAdapter = new MonthPerformanceTypeAdapter(context);
                // With a null response no adapter is attached and proType stays null.
                if (info.response != null) {
                    saleItemInfos = info.response;
                    // The first type is preselected so proType has a value even if the user never
                    // taps the strip.
                    saleItemInfos.get(0).isCheck = true;
                    proType = saleItemInfos.get(0).type;
                    typeItem();
                }
            }
        });
    }

    //产品类型信息显示
    private void typeItem() {
        // Attaches the product adapter, shares saleItemInfos with it and routes taps to
        // onItemClick.
        recyclerViewType.setAdapter(monthPerformanceTypeAdapter);
        monthPerformanceTypeAdapter.refresh(this.saleItemInfos);
        monthPerformanceTypeAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(View view, int position) {
        // Keeps a single selection: proType takes the tapped type, and every other entry is
        // cleared before the tapped one is marked and the strip redrawn.
        proType = saleItemInfos.get(position).type;
        for (int i = 0; i < saleItemInfos.size(); i++) {
            saleItemInfos.get(i).isCheck = false;
        }
        saleItemInfos.get(position).isCheck = true;
        monthPerformanceTypeAdapter.notifyDataSetChanged();
    }
}
