/*
 * Screen where the user fills in one plan item (title, content, item type, start and end time) and
 * returns it to the launching activity as a TeamInfo.Info via setResult. onCreate binds views and
 * reads the launch extras, prefilling the fields when an existing Info was passed in. It then
 * builds a popup holding a RecyclerView and posts a request for the item types; a successful
 * response fills tipList and installs CreatTaskItemAdapter in that popup. Tapping the start or end
 * row sets isStart before opening the shared time picker, and onDateSet writes the picked time to
 * the matching field. Saving checks the title, type and both times before returning.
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
import com.ellavik.neiquan.personalins.adapter.CreatPrpTipAdapter;
import com.ellavik.neiquan.personalins.adapter.CreatTaskItemAdapter;
import com.ellavik.neiquan.personalins.customview.AllNumberPickerDialogOnlyTimeMinYMD;
import com.ellavik.neiquan.personalins.customview.ContainsEmojiEditText;
import com.ellavik.neiquan.personalins.info.TeamInfo;
import com.ellavik.neiquan.personalins.info.TeamListInfo;
import com.ellavik.neiquan.personalins.util.PopupWindowUtil;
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
 * 创建计划页面
 */
public class CreatTaskItemActivity extends BaseActivity implements AllNumberPickerDialogOnlyTimeMinYMD.MyOnDateSetListener, View.OnClickListener, CreatTaskItemAdapter.OnItemClickListener, CreatPrpTipAdapter.OnItemClickListener {
    /**
     * The annotated views are filled by ButterKnife.bind in onCreate, so they are null before that
     * call.
     */
    @BindView(R.id.title_back)
    ImageView back;//返回
    @BindView(R.id.title_title)
    TextView title;//标题
    @BindView(R.id.title_complete)
    TextView complete;//提交
    @BindView(R.id.et_title)
    ContainsEmojiEditText etTitle;
    @BindView(R.id.et_goodjob)
    EditText etContent;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_stoptime)
    TextView tvStopTime;
    @BindView(R.id.pop_linear)
    LinearLayout popLinear;
    private String strTitle;
    private String id;
    private Context context = this;
    /**
     * Must be non-empty to save; it comes from the passed Info or from the type picked in the
     * popup.
     */
    private String tipType = "";//任务类型
    private boolean isEdit = false;
    private RecyclerView recyclerView;
    private TextView cancel, album, takephoto;//拍照
    private CreatTaskItemAdapter creatTaskItemAdapter;
    /**
     * Set by the start and end row clicks and read in onDateSet to decide which time the picked
     * value updates.
     */
    private boolean isStart = true;
    /**
     * Both times are stored as "HH:mm" text built in onDateSet, or copied unchanged from a passed
     * Info.
     */
    private String time;
    private String stopTime;
    private View imgView;
    private PopupWindow imgPop;
    /**
     * type holds the 1-based index of the picked type entry, and remind holds the 0-based index of
     * the picked itemInfos entry.
     */
    private String type = "1", remind = "0";
    private AllNumberPickerDialogOnlyTimeMinYMD dateTimeDialogOnlyYMD;
    private SimpleDateFormat mFormatter = new SimpleDateFormat("yyyy-MM-dd");
    private String userid;
    private String ident;
    private List<TeamInfo.TeamTarget> itemInfos = new ArrayList<>();

    /**
     * Replaced by the server's list when the type request succeeds; the popup adapter shows this
     * list.
     */
    private List<TeamListInfo.ResponseInfoBean> tipList = new ArrayList<>();
    /**
     * Index passed in by the caller and sent back unchanged in the result.
     */
    private int position = 0;
    private int groupPosition;
    /**
     * Non-null only when launched with an existing item to edit; this also decides whether
     * groupPosition is returned.
     */
    private TeamInfo.Info info;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_creat_task_item);
        // Binding must come first because initView writes to the bound views.
        ButterKnife.bind(this);
        // initView runs before postHead because postHead reads ident, which initView loads from
        // the intent.
        initView();
        // The popup's RecyclerView must exist before postHead's response arrives, since
        // settingItem attaches the adapter to it.
        initImgPopView();
        postHead();
    }

    @Override
    @OnClick({R.id.title_back, R.id.rl_type, R.id.rl_time, R.id.rl_stoptime, R.id.title_complete})
    public void onClick(View v) {
        new ArrayList<>();
        // The same handler also receives clicks on the popup's cancel view, because initImgPopView
        // registers this activity as that view's listener.
        switch (v.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.pop_img_cancel:
                PopupWindowUtil.dismiss(context, imgPop, popLinear);
                break;
            case R.id.title_complete:
                // Saving proceeds only when Util.isFastClick2() returns true; otherwise the tap
                // does nothing.
                if (Util.isFastClick2()) {
                    if (TextUtils.isEmpty(etTitle.getText().toString())) {
                        ToastUtil.showCompletedToast(context, "请填写标题");
                        return;
                    }
                    if (TextUtils.isEmpty(tipType)) {
                        ToastUtil.showCompletedToast(context, "请选择事项类型");
                        return;
                    }

                    if (TextUtils.isEmpty(time) || TextUtils.isEmpty(stopTime)) {
                        ToastUtil.showCompletedToast(context, "请选择任务开始时间或结束时间");
                        return;
                    }
                    // This local shadows the field; the field is read below through
                    // CreatTaskItemActivity.this.info.
                    TeamInfo.Info info = new TeamInfo.Info();
                    info.startTime = time;
                    info.endTime = stopTime;
                    info.taskDetailsTitle = etTitle.getText().toString();
                    info.taskDetailsInfo = etContent.getText().toString();
                    info.type = tipType;
                    Intent intent = new Intent();
                    intent.putExtra("info", info);
                    intent.putExtra("position", position);
                    // groupPosition is sent only in edit mode, and it goes back as a String even
                    // though it arrived as an int, so the caller must read it as a string.
                    if (CreatTaskItemActivity.this.info != null) {
                        intent.putExtra("groupPosition", groupPosition + "");
                    }
                    // Result code 0 carries the filled Info back to the caller that started this
                    // screen with request code 0.
                    setResult(0, intent);
                    finish();
                }
                break;

            case R.id.rl_time:
                // Both rows open the same dialog, so isStart must be set before showing it.
                isStart = true;
                dateTimeDialogOnlyYMD.hideOrShow();
                break;

            case R.id.rl_stoptime:
                isStart = false;
                dateTimeDialogOnlyYMD.hideOrShow();
                break;

            case R.id.rl_type://选择事项
                // Until the type request has succeeded, creatTaskItemAdapter is null and the popup
                // shows an empty list.
                recyclerView.setAdapter(creatTaskItemAdapter);
                imgPop = PopupWindowUtil.showPopImg(context, imgView, popLinear);
                break;
        }
    }

    /**
     * Starts a new item; context must be an Activity or the cast below throws, and the result
     * arrives in its onActivityResult.
     */
    public static void startIntent(Context context, int position, String ident) {
        Intent intent = new Intent(context, CreatTaskItemActivity.class);
        intent.putExtra("position", position);
        intent.putExtra("ident", ident);
        ((Activity) context).startActivityForResult(intent, 0);
    }

    /**
     * Edit variant: the Info is put as a Serializable extra, and initView reads it back to prefill
     * the form.
     */
    public static void startIntent(Context context, int position,
                                   int groupPosition, TeamInfo.Info info, String ident) {
        Intent intent = new Intent(context, CreatTaskItemActivity.class);
        intent.putExtra("position", position);
        intent.putExtra("groupPosition", groupPosition);
        intent.putExtra("info", info);
        intent.putExtra("ident", ident);
        ((Activity) context).startActivityForResult(intent, 0);
    }

    @Override
    protected void initView() {
        super.initView();
        // Missing extras leave info and ident null and both positions at 0.
        info = (TeamInfo.Info) getIntent().getSerializableExtra("info");
        position = getIntent().getIntExtra("position", 0);
        groupPosition = getIntent().getIntExtra("groupPosition", 0);
        ident = getIntent().getStringExtra("ident");

        title.setText("制定过程管理");
        complete.setText("保存");
        complete.setVisibility(View.VISIBLE);

        if (info != null) {
            time = info.startTime;
            stopTime = info.endTime;
            tipType = info.type;
            etTitle.setText(info.taskDetailsTitle);
            etContent.setText(info.taskDetailsInfo);
            tvTime.setText(time);
            tvStopTime.setText(stopTime);
            // Type "8" shows one label; any other value, including null, shows the other label.
            if (tipType != null && tipType.equals("8")) {
                tvType.setText("指标管理");
            } else {
                tvType.setText("综合复盘");
            }
        }

        // The watcher is added after the prefill above, so a prefilled title does not recolor the
        // save button until the user edits the text.
        etTitle.addTextChangedListener(new TextWatcher() {//标题内容的变化
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Turns the save button red when the title is non-empty and grey when it is empty.
            @Override
            public void afterTextChanged(Editable s) {//s改变后的内容
                if (!TextUtils.isEmpty(s.toString())) {
                    complete.setTextColor(context.getResources().getColor(R.color.red));
                } else {
                    complete.setTextColor(context.getResources().getColor(R.color.text_hui));
                }
            }
        });


        dateTimeDialogOnlyYMD = new AllNumberPickerDialogOnlyTimeMinYMD(
                this, this, false, false, false);

    }

    private void initImgPopView() {
        // The popup layout is inflated without a parent and is shown later by
        // PopupWindowUtil.showPopImg.
        imgView = getLayoutInflater().inflate(R.layout.me_pop_img, null);
        cancel = (TextView) imgView.findViewById(R.id.pop_img_cancel);
        recyclerView = (RecyclerView) imgView.findViewById(R.id.xrecyclerview);
        album = (TextView) imgView.findViewById(R.id.pop_img_album);
        takephoto = (TextView) imgView.findViewById(R.id.pop_img_takephoto);
        // The photo options are hidden because this popup is used here only as a list picker.
        album.setVisibility(View.GONE);
        takephoto.setVisibility(View.GONE);

        XRecyclerUtil.initRecyclerViewLinear(context, recyclerView, LinearLayoutManager.VERTICAL);
        // With id empty, remind and type are reset to "0" and "1".
        if (TextUtils.isEmpty(id))
            remind = "0";
        if (TextUtils.isEmpty(id))
            type = "1";

        cancel.setOnClickListener(this);
    }

    @Override
    public void onDateSet(Date selectedDate, int hour, int minute) {
        // Pads the hour and minute to two digits; for example, 9 and 5 become "09:05".
        String hourStr; //得到小时和分钟
        if (hour < 10) {
            hourStr = "0" + hour;
        } else {
            hourStr = hour + "";
        }


        String minuteStr;
        if (minute < 10) {
            minuteStr = "0" + minute;
        } else {
            minuteStr = minute + "";
        }
        if (isStart) {
            try {
                time = hourStr + ":" + minuteStr;
                tvTime.setText(hourStr + ":" + minuteStr);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            try {
                // The end time is checked only once a start time exists, and an end time equal to
                // the start is accepted. For example, start "09:30" and end "09:15" shows a toast
                // and keeps the previous stopTime.
                if (!TextUtils.isEmpty(time)) {
                    long starttime = TimeUtil.toTimeByMillHHSecond(time);
                    long endTime = TimeUtil.toTimeByMillHHSecond(hourStr + ":" + minuteStr);
                    if (endTime < starttime) {
                        ToastUtil.showCompletedToast(context, "请选择大于开始时间的时间");
                        return;
                    }
                }
                stopTime = hourStr + ":" + minuteStr;
                tvStopTime.setText(hourStr + ":" + minuteStr);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onItemClick1(int position) {
        // type is 1-based, so position 2 gives "3". The loop clears every check mark before
        // setting the chosen one, leaving exactly one entry checked.
        type = (position + 1) + "";
        for (int i = 0; i < tipList.size(); i++) {
            tipList.get(i).isCheck = false;
        }
        tipType = tipList.get(position).type;
        tipList.get(position).isCheck = true;
        tvType.setText(tipList.get(position).name);
        // Picking a type also overwrites any title the user has typed with the type's name.
        etTitle.setText(tipList.get(position).name);
        creatTaskItemAdapter.notifyDataSetChanged();
        PopupWindowUtil.dismiss(context, imgPop, popLinear);
    }

    @Override
    public void onItemClick(int position) {
        // remind keeps the 0-based index; only one entry ends up checked, and the popup closes
        // after the pick.
        remind = position + "";
        for (int i = 0; i < itemInfos.size(); i++) {
            itemInfos.get(i).isCheck = false;
        }
        itemInfos.get(position).isCheck = true;
        tvType.setText(itemInfos.get(position).name);
        PopupWindowUtil.dismiss(context, imgPop, popLinear);
    }

    //查询事项类型
    public void postHead() {
        // The request body always carries the stored "number", and "type" is added only when ident
        // equals "2".
        Map<String, Object> mHashMap = new HashMap<>();
        mHashMap.put("number", MyApplication.spUtil.get("number"));
        if (!TextUtils.isEmpty(ident)) {
            if (ident.equals("2")) {
                mHashMap.put("type", ident);
            }
        }
        Gson gson_head = new Gson();
        // The map goes through Gson to a string and then into a JSONObject because
        // VolleyUtil.postJsonLis takes the body as a JSONObject.
        String jsonStr = gson_head.toJson(mHashMap);
        try {
            myJsonObject = new JSONObject(jsonStr);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        VolleyUtil.postJsonLis(context, "https://api.example:9001/jt/taskTrainManage/queryWaitTodoType", myJsonObject,
                new VolleyUtil.OnSuccessListListenerJson() {
                    @Override
                    public void OnSuccess(String result) {
                        Log.i("aa", "post请求成功" + result);
                        TeamListInfo info = new Gson().fromJson(result.toString(), TeamListInfo.class);
                        // Only code "0" replaces tipList; any other code leaves the list and popup
                        // unchanged without telling the user.
                        if (info.code.equals("0")) {
                            tipList = info.response;
                            settingItem(tipList);
                        }
                    }
                });
    }

    /**
     * 绑定数据
     */
    private void settingItem(List<TeamListInfo.ResponseInfoBean> result) {
        // A new adapter is created for each successful response, and this activity is registered
        // as its item click listener.
        creatTaskItemAdapter = new CreatTaskItemAdapter(context);
        recyclerView.setAdapter(creatTaskItemAdapter);
        creatTaskItemAdapter.refresh(result);
        creatTaskItemAdapter.setOnItemClickListener(this);
    }
}
