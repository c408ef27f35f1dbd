/*
 * Screen for creating, editing and viewing daily team meetings, where type "1", "2" and "3" are
 * the morning, noon and evening meeting. It reads its starting state from the launching Intent,
 * then either fills the form directly, keeps one draft per meeting type in the list field, or
 * fetches a stored meeting with getInfo. Switching type tabs first stores the form with setContent
 * and then reloads it with initContent. Saving posts one request per list entry through
 * postHead(int), or a single postHead() when the list is empty. After a successful save or delete,
 * it broadcasts "ref_meeting" and finishes.
 */
package com.ellavik.neiquan.personalins.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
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
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ellavik.neiquan.personalins.MyApplication;
import com.ellavik.neiquan.personalins.R;
import com.ellavik.neiquan.personalins.adapter.CreatPrpTipAdapter;
import com.ellavik.neiquan.personalins.adapter.CreatPrpTypeAdapter;
import com.ellavik.neiquan.personalins.customview.AllDateTimeDialogOnlyYMD;
import com.ellavik.neiquan.personalins.info.TeamInfo;
import com.ellavik.neiquan.personalins.info.TeamListInfo;
import com.ellavik.neiquan.personalins.util.AlertPickerSingleTime;
import com.ellavik.neiquan.personalins.util.LogUtil;
import com.ellavik.neiquan.personalins.util.PopupWindowUtil;
import com.ellavik.neiquan.personalins.util.TimeUtil;
import com.ellavik.neiquan.personalins.util.ToastUtil;
import com.ellavik.neiquan.personalins.util.XRecyclerUtil;
import com.ellavik.neiquan.personalins.util.volley.VolleyUtil;
import com.ellavik.neiquan.personalins.widget.AlertDialog;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

//创建 编辑 查看会议
public class MeetingDetailsActivity extends BaseActivity implements
        AllDateTimeDialogOnlyYMD.MyOnDateSetListener, View.OnClickListener, CreatPrpTypeAdapter.OnItemClickListener
        , CreatPrpTipAdapter.OnItemClickListener {
    /**
     * Alias of the activity itself, used wherever a Context is needed, including inside the
     * anonymous listeners and network callbacks.
     */
    private Context context = this;
    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.title_complete)
    TextView tvComplete;
    @BindView(R.id.title_complete2)
    TextView tvComplete2;
    @BindView(R.id.tv_tvsize)
    TextView tvTvSize;
    @BindView(R.id.tv_titlesiez)
    TextView tvTitleSize;
    @BindView(R.id.meeting_time)
    TextView tvTime;
    @BindView(R.id.meeting_type)
    TextView tvMeetingType;
    @BindView(R.id.meeting_tip)
    TextView tvMeetingTip;
    @BindView(R.id.meeting_tim_sf)
    TextView tvTimeSf;
    @BindView(R.id.tv_contentsiez)
    TextView tvContentSize;
    @BindView(R.id.meeting_et)
    EditText editText;
    @BindView(R.id.meeting_et_title)
    EditText etTitle;
    @BindView(R.id.rl_type)
    RelativeLayout rlType;
    @BindView(R.id.rl_sf)
    RelativeLayout rlSf;
    @BindView(R.id.rl_tip)
    RelativeLayout rlTip;
    @BindView(R.id.rl_time)
    RelativeLayout rlTime;
    @BindView(R.id.tv_zaohui)
    TextView tvZaoHui;
    @BindView(R.id.tv_wuhui)
    TextView tvWuHui;
    @BindView(R.id.tv_xihui)
    TextView tvXiHui;
    @BindView(R.id.pop_linear)
    LinearLayout popLinear;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.iv_right2)
    ImageView ivRight2;
    @BindView(R.id.iv_right3)
    ImageView ivRight3;
    @BindView(R.id.iv_right4)
    ImageView ivRight4;
    @BindView(R.id.iv_moban)
    RelativeLayout ivMoban;
    /**
     * Current meeting type code ("1", "2" or "3"). The default is replaced in initView by the
     * "type" extra, which may be null. The type tabs, getInfo and onActivityResult also change it.
     */
    private String type = "1";
    /**
     * Starts as the raw "period" extra and is rewritten in initView into a display label of month,
     * day and optional weekday.
     */
    private String period = "";
    /**
     * id and content hold the id and content of the list entry that initContent last matched to
     * the current type.
     */
    private String id = "", content = "";
    /**
     * newMeetingId decides add versus update in postHead() and is sent by delete. meetingTime is
     * the stored meeting's time in milliseconds as a string, used when no day is picked.
     */
    private String number, userid, newMeetingId, meetingTime;
    /**
     * Not read by any method in this class.
     */
    private String dtCreat = "";
    /**
     * The rest of these fields belong to the shared popup that initImgPopView builds once. Its
     * recycler view swaps between the type adapter and the reminder adapter.
     */
    private TextView cancel;
    private CreatPrpTypeAdapter creatPrpTypeAdapter;
    private CreatPrpTipAdapter creatPrpTipAdapter;
    private AllDateTimeDialogOnlyYMD dateTimeDialogOnlyYMD;
    private PopupWindow imgPop;
    private View imgView;
    private TextView album, takephoto;
    private RecyclerView recyclerView;
    /**
     * Weekday index passed by the caller. Values 1 to 7 map to Monday through Sunday; any other
     * value adds no weekday to the date label.
     */
    private int ji = 0;//星期
    /**
     * Meetings passed in by the caller. A single element fills the form directly; more than one
     * becomes the per-type draft list.
     */
    private List<TeamListInfo.ResponseInfoBean> meetings;
    /**
     * One draft per meeting type, matched on meetingType. setContent fills it and initContent
     * reads it back. Saving posts each entry.
     */
    private List<TeamListInfo.ResponseInfoBean> list = new ArrayList<>();
    /**
     * Day label formatter for onDateSet. initView declares its own local copy with the same
     * pattern.
     */
    private SimpleDateFormat mFormatter = new SimpleDateFormat("MM月dd日");
    /**
     * Builds the day part of the "yyyy-MM-dd  H:mm" string that the post methods convert into a
     * meeting timestamp.
     */
    private SimpleDateFormat mFormatter1 = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Reminder options shown in the popup. Position 0 to 3 becomes the remind code "0" to "3".
     */
    private List<TeamInfo.TeamTarget> itemInfos = new ArrayList<>();
    private List<TeamInfo.TeamTarget> typeList = new ArrayList<>();
    /**
     * postTime keeps the raw "period" extra for the drafts. time is the chosen day in milliseconds
     * as a string. remind is the reminder code. meetingMode is the mode code.
     */
    private String postTime, time, remind, meetingMode;
    /**
     * Hour and minute of the start time as strings. The time picker, a loaded meetingTime or a
     * draft's conferenceDateTime overwrite them.
     */
    private String hours = "11", mins = "11";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_meetingdetails);
        // Views must be bound before initView, because initView writes to the bound TextViews and
        // EditTexts right away.
        ButterKnife.bind(this);
        initView();
        // Runs after initView, so any id that initContent set there is already visible to the
        // reminder default check inside.
        initImgPopView();
    }

    /**
     * Pulls the launch extras, formats the date header, and decides from the caller's userid and
     * the stored identity whether the form is read-only. It then loads the passed meetings,
     * attaches the length counters and draft caching to both text fields, restores any cached
     * draft, and requests details when an id is known.
     */
    @Override
    protected void initView() {
        super.initView();
        type = getIntent().getStringExtra("type");
        period = getIntent().getStringExtra("period");
        number = getIntent().getStringExtra("number");
        userid = getIntent().getStringExtra("userid");
        ji = getIntent().getIntExtra("ji", 0);
        meetings = (List<TeamListInfo.ResponseInfoBean>) getIntent().getSerializableExtra("id");
        newMeetingId = getIntent().getStringExtra("meetingId");
        // The date header is built only when a period is supplied. time, which the type titles
        // below depend on, is set only in this branch.
        if (period != null) {
            // A one-character period is replaced by TimeUtil.getTime() before it is parsed. An
            // empty string falls through unchanged.
            if (!TextUtils.isEmpty(period) && period.length() < 2) {
                period = TimeUtil.getTime();
            }
            postTime = getIntent().getStringExtra("period");
            Date date = null;
            try {
                date = TimeUtil.ConverToDate(period);

            } catch (Exception e) {
                e.printStackTrace();
            }
            SimpleDateFormat mFormatter = new SimpleDateFormat("MM月dd日");
            // time keeps the parsed day in milliseconds. The post methods later combine it with
            // the chosen hour and minute.
            time = date.getTime() + "";
            period = mFormatter.format(date);

            // Example: ji == 3 appends two spaces and "周三" (Wednesday) to the "MM月dd日" label.
            if (ji == 1) {
                period = period + "  " + "周一";
            } else if (ji == 2) {
                period = period + "  " + "周二";
            } else if (ji == 3) {
                period = period + "  " + "周三";
            } else if (ji == 4) {
                period = period + "  " + "周四";
            } else if (ji == 5) {
                period = period + "  " + "周五";
            } else if (ji == 6) {
                period = period + "  " + "周六";
            } else if (ji == 7) {
                period = period + "  " + "周日";
            }
            tvTime.setText(period);
            title.setText("创建会议");
        }
        // The && pairs bind before the ||, giving three alternatives for read-only mode. The
        // caller's userid equals the stored account, or the identity is "TSR", or the identity is
        // non-empty and is not "TL". Otherwise the save button is shown.
        if (!TextUtils.isEmpty(userid) && userid.equals(MyApplication.spUtil.get("account")) || !TextUtils.isEmpty(MyApplication.spUtil.get("identity")) && MyApplication.spUtil.get("identity").equals("TSR")
                || !TextUtils.isEmpty(MyApplication.spUtil.get("identity")) && !MyApplication.spUtil.get("identity").equals("TL")) {
            etTitle.setEnabled(false);
            editText.setEnabled(false);
            rlSf.setEnabled(false);
            rlTip.setEnabled(false);
            rlType.setEnabled(false);
            tvTimeSf.setEnabled(false);
            ivRight2.setVisibility(View.INVISIBLE);
            ivRight3.setVisibility(View.INVISIBLE);
            ivRight4.setVisibility(View.INVISIBLE);
            ivMoban.setVisibility(View.GONE);
            title.setText("会议详情");
        } else {
            tvComplete.setText("保存");
            tvComplete.setVisibility(View.VISIBLE);
        }
        // Highlights the tab for the incoming type and titles the page with the weekday and
        // month-day of time.
        if (!TextUtils.isEmpty(type)) {
            if (type.equals("2")) {//午会
                tvWuHui.setBackground(context.getResources().getDrawable(R.drawable.bg_circle_color_20_red));
                tvWuHui.setTextColor(context.getResources().getColor(R.color.white));
                title.setText("午会" + "  " + TimeUtil.getDayofWeek(time) + " " + TimeUtil.getTimeByMD(Long.valueOf(time)));
            } else if (type.equals("3")) {//夕会
                tvXiHui.setBackground(context.getResources().getDrawable(R.drawable.bg_circle_color_20_red));
                tvXiHui.setTextColor(context.getResources().getColor(R.color.white));
                title.setText("夕会" + "  " + TimeUtil.getDayofWeek(time) + " " + TimeUtil.getTimeByMD(Long.valueOf(time)));
            } else if (type.equals("1")) {//早会
                tvZaoHui.setBackground(context.getResources().getDrawable(R.drawable.bg_circle_color_20_red));
                tvZaoHui.setTextColor(context.getResources().getColor(R.color.white));
                title.setText("早会" + "  " + TimeUtil.getDayofWeek(time) + " " + TimeUtil.getTimeByMD(Long.valueOf(time)));
            }
        }

        // CCM and isSuperCCM identities never get the save button, even when the check above
        // enabled it.
        if (MyApplication.spUtil.get("identity").equals("CCM") ||
                MyApplication.spUtil.get("identity").equals("isSuperCCM")) {
            tvComplete.setVisibility(View.GONE);
        }
        if (meetings != null) {
            // Exactly one meeting is shown directly. Its time is split on ":" into hours and mins,
            // so a formatted value like "09:30" gives "09" and "30".
            if (meetings.size() == 1) {
                TeamListInfo.ResponseInfoBean responseInfoBean = meetings.get(0);
                if (!TextUtils.isEmpty(responseInfoBean.meetingTime)) {
                    meetingTime = responseInfoBean.meetingTime;
                    tvTime.setText(TimeUtil.getTimeByMD(Long.valueOf(meetingTime)) + " " + TimeUtil.getDayofWeek(meetingTime));
                    tvTimeSf.setText(TimeUtil.getTimeByMMDDmaohao(Long.valueOf(meetingTime)));
                    String[] haomist = tvTimeSf.getText().toString().split(":");
                    hours = haomist[0];
                    mins = haomist[1];
                }
                // Only meetingType "1" is labelled as online chat and stored in meetingMode. Any
                // other value, including null, shows the offline label.
                if (responseInfoBean.meetingType != null && responseInfoBean.meetingType.equals("1")) {
                    meetingMode = responseInfoBean.meetingType;
                    tvMeetingType.setText("在线聊天");
                } else {
                    tvMeetingType.setText("线下会议");
                }
                if (!TextUtils.isEmpty(responseInfoBean.title)) {
                    etTitle.setText(responseInfoBean.title);
                }
                if (!TextUtils.isEmpty(responseInfoBean.meetingContent)) {
                    editText.setText(responseInfoBean.meetingContent);
                }
                // Reminder codes "0" to "3" mean none, 15 minutes, 30 minutes and 1 hour before.
                // This matches the order of the reminder popup options.
                if (!TextUtils.isEmpty(responseInfoBean.remind)) {
                    remind = responseInfoBean.remind;
                    if (responseInfoBean.remind.equals("0")) {
                        tvMeetingTip.setText("不提醒");
                    } else if (responseInfoBean.remind.equals("1")) {
                        tvMeetingTip.setText("提前15分钟");
                    } else if (responseInfoBean.remind.equals("2")) {
                        tvMeetingTip.setText("提前30分钟 ");
                    } else if (responseInfoBean.remind.equals("3")) {
                        tvMeetingTip.setText("提前1小时");
                    }
                }
                // Taking the meeting's id makes postHead() send an update instead of an add.
                newMeetingId = responseInfoBean.id;
            } else {
                // With several meetings, the list becomes the draft list, and initContent shows
                // the entry whose meetingType equals type.
                list = meetings;
                initContent();
            }
        }

        etTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Drafts are cached only while creating a new meeting (no id). Editing an existing
                // one never overwrites the cached draft.
                if (TextUtils.isEmpty(newMeetingId)) {
                    MyApplication.spUtil.put("meeting_title", etTitle.getText().toString());
                }
                if (!TextUtils.isEmpty(etTitle.getText().toString())) {
                    tvTitleSize.setText(etTitle.getText().toString().length() + "/50");
                } else {
                    tvTitleSize.setText("0/50");
                }
            }
        });

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // tvTvSize shows the raw length, while tvContentSize shows it against the
                // 1000-character limit, for example "12/1000".
                tvTvSize.setText(s.length() + "");
                if (TextUtils.isEmpty(newMeetingId)) {
                    MyApplication.spUtil.put("meeting_content", editText.getText().toString());
                }
                if (!TextUtils.isEmpty(editText.getText().toString())) {
                    tvContentSize.setText(editText.getText().toString().length() + "/1000");
                } else {
                    tvContentSize.setText("0/1000");
                }
            }
        });
// 有缓存的标题内容，读取
        if (!TextUtils.isEmpty(MyApplication.spUtil.get("meeting_title"))) {
            // These restores run after the watchers are attached, so the counters update and the
            // same text is written back to the cache.
            etTitle.setText(MyApplication.spUtil.get("meeting_title"));
        }
        if (!TextUtils.isEmpty(MyApplication.spUtil.get("meeting_content"))) {
            editText.setText(MyApplication.spUtil.get("meeting_content"));
        }
        // A known id hides the type tabs, since the meeting's type is fixed, and loads the stored
        // meeting. The response then overrides the fields set above.
        if (!TextUtils.isEmpty(newMeetingId)) {
            llTop.setVisibility(View.GONE);
            getInfo(newMeetingId);//拿编辑、查看，新显示的编辑id
        }
        // The activity is passed as the date listener, so a picked day arrives in onDateSet.
        dateTimeDialogOnlyYMD = new AllDateTimeDialogOnlyYMD(this, this,
                true, true, false);
    }

    /**
     * Formats a millisecond timestamp string as "yyyy年MM月dd日". A non-numeric string makes
     * Long.valueOf throw NumberFormatException.
     */
    public static String times(String time) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日");
        return sdf.format(new Date(Long.valueOf(time)));
    }

    @OnClick({R.id.title_back, R.id.tv_wuhui, R.id.tv_xihui, R.id.tv_zaohui, R.id.rl_tip, R.id.rl_sf, R.id.rl_type, R.id.pop_img_cancel
            , R.id.meeting_tim_sf, R.id.title_complete, R.id.title_complete2, R.id.iv_moban})
    @Override
    public void onClick(View v) {
        // One handler for the ButterKnife-bound views and the popup's cancel button, which
        // initImgPopView also registers.
        switch (v.getId()) {
            case R.id.iv_moban:
                MeetingTemplateActivity.startIntent(context, "meeting");
                break;
            case R.id.title_back:
                finish();
                break;
            case R.id.title_complete:
                // Title is checked before content, so only the first missing field is reported.
                if (!TextUtils.isEmpty(etTitle.getText().toString())) {
                    if (!TextUtils.isEmpty(editText.getText().toString())) {
                        // For each draft index, setContent runs before postHead(i), so the form's
                        // current text is saved into its type's entry first. The loop bound is
                        // re-read on each pass, so an entry that setContent appends on the first
                        // pass is also posted.
                        if (list != null && list.size() > 0) {
                            for (int i = 0; i < list.size(); i++) {
                                setContent();
                                postHead(i);
                            }
                        } else {
                            postHead();
                        }
                    } else {
                        ToastUtil.showCompletedToast(context, "请填写会议内容");
                    }
                } else {
                    ToastUtil.showCompletedToast(context, "请填写会议标题");
                }
                break;
            case R.id.title_complete2:
                // Deletion needs confirmation. The negative button only closes the dialog.
                new AlertDialog.Builder(this).setTitle("提示").setMessage("您确定要删除吗？")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                getDeleteMeeting(newMeetingId);
                            }
                        })
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        }).create().show();
                break;
            case R.id.meeting_tim_sf://具体时间
            case R.id.rl_sf://具体时间
                // The field is preset to the current time and hours/mins are taken from it, so
                // opening and cancelling the picker still changes the start time.
                tvTimeSf.setText(TimeUtil.getTimeByMillHHSecond(System.currentTimeMillis()));
                String[] haomist = tvTimeSf.getText().toString().split(":");
                hours = haomist[0];
                mins = haomist[1];
                new AlertPickerSingleTime.Builder(this).
                        setTimePickVivb(true).setCancelable(true).
                        setOnTimeSelectListener(new TimePicker.OnTimeChangedListener() {
                            @Override
                            public void onTimeChanged(TimePicker view, int hourOfDay, int minute) {
                                // Only minutes are zero-padded. For example, hour 9 and minute 5
                                // give hours "9", mins "05" and the label "9:05".
                                hours = hourOfDay + "";
                                String haomiao = "";
                                if (minute < 10) {
                                    haomiao = "0" + minute;
                                } else {
                                    haomiao = minute + "";
                                }
                                mins = haomiao;
                                tvTimeSf.setText(hourOfDay + ":" + haomiao);
                            }
                        }).show();
                break;
            case R.id.pop_img_cancel:
                PopupWindowUtil.dismiss(context, imgPop, popLinear);
                break;
            case R.id.rl_type://会议类型
                // Both selectors share one popup and recycler view. Setting the adapter before
                // showing decides which list appears.
                recyclerView.setAdapter(creatPrpTypeAdapter);
                imgPop = PopupWindowUtil.showPopImg(context, imgView, popLinear);
                break;
            case R.id.rl_tip://会议提醒
                recyclerView.setAdapter(creatPrpTipAdapter);
                imgPop = PopupWindowUtil.showPopImg(context, imgView, popLinear);
                break;
            case R.id.tv_zaohui:
                // setContent must run while type still holds the old tab's code, so the form is
                // stored under the tab being left. initContent then loads the new tab's entry.
                setContent();
                tvZaoHui.setBackground(context.getResources().getDrawable(R.drawable.bg_circle_color_20_red));
                tvZaoHui.setTextColor(context.getResources().getColor(R.color.white));
                tvXiHui.setBackground(context.getResources().getDrawable(R.drawable.bg_circle_gray_50_hui));
                tvXiHui.setTextColor(context.getResources().getColor(R.color.clockin_text));
                tvWuHui.setBackground(context.getResources().getDrawable(R.drawable.bg_circle_gray_50_hui));
                tvWuHui.setTextColor(context.getResources().getColor(R.color.clockin_text));
                type = "1";

                initContent();
                break;
            case R.id.tv_xihui:
                setContent();
                tvXiHui.setBackground(context.getResources().getDrawable(R.drawable.bg_circle_color_20_red));
                tvXiHui.setTextColor(context.getResources().getColor(R.color.white));
                tvWuHui.setBackground(context.getResources().getDrawable(R.drawable.bg_circle_gray_50_hui));
                tvWuHui.setTextColor(context.getResources().getColor(R.color.clockin_text));
                tvZaoHui.setBackground(context.getResources().getDrawable(R.drawable.bg_circle_gray_50_hui));
                tvZaoHui.setTextColor(context.getResources().getColor(R.color.clockin_text));
                type = "3";

                initContent();
                break;
            case R.id.tv_wuhui:
                setContent();
                tvWuHui.setBackground(context.getResources().getDrawable(R.drawable.bg_circle_color_20_red));
                tvWuHui.setTextColor(context.getResources().getColor(R.color.white));
                tvXiHui.setBackground(context.getResources().getDrawable(R.drawable.bg_circle_gray_50_hui));
                tvXiHui.setTextColor(context.getResources().getColor(R.color.clockin_text));
                tvZaoHui.setBackground(context.getResources().getDrawable(R.drawable.bg_circle_gray_50_hui));
                tvZaoHui.setTextColor(context.getResources().getColor(R.color.clockin_text));
                type = "2";

                initContent();
                break;
        }
    }

    /**
     * Launches this screen with the given extras. The context must be an Activity because of the
     * cast. The meetings list goes under the "id" key and must be Serializable at runtime.
     * "meetingId" is not set here, so newMeetingId comes from a single passed meeting or stays
     * null.
     */
    public static void startIntent(Context context, String type, String period, String number, String userid, int ji,
                                   List<TeamListInfo.ResponseInfoBean> meetings
    ) {
        Intent intent = new Intent(context, MeetingDetailsActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("period", period);
        intent.putExtra("number", number);
        intent.putExtra("userid", userid);
        intent.putExtra("ji", ji);
        intent.putExtra("id", (Serializable) meetings);
        ((Activity) context).startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles the template result only when the request and result codes are both 1. The
        // chosen template sets the type tab, title and content.
        if (requestCode == resultCode) {
            if (requestCode == 1) {
                if (data != null) {
                    TeamListInfo.Type info = (TeamListInfo.Type) data.getSerializableExtra("info");
                    // Unlike the tab clicks, this changes type without setContent or initContent,
                    // so the draft list is not updated until the next tab switch or save.
                    if (info.templateType.equals("1")) {
                        type = "1";
                        tvZaoHui.setBackground(context.getResources().getDrawable(R.drawable.bg_circle_color_20_red));
                        tvZaoHui.setTextColor(context.getResources().getColor(R.color.white));
                        tvXiHui.setBackground(context.getResources().getDrawable(R.drawable.bg_circle_gray_50_hui));
                        tvXiHui.setTextColor(context.getResources().getColor(R.color.clockin_text));
                        tvWuHui.setBackground(context.getResources().getDrawable(R.drawable.bg_circle_gray_50_hui));
                        tvWuHui.setTextColor(context.getResources().getColor(R.color.clockin_text));
                    } else if (info.templateType.equals("2")) {
                        type = "2";
                        tvWuHui.setBackground(context.getResources().getDrawable(R.drawable.bg_circle_color_20_red));
                        tvWuHui.setTextColor(context.getResources().getColor(R.color.white));
                        tvXiHui.setBackground(context.getResources().getDrawable(R.drawable.bg_circle_gray_50_hui));
                        tvXiHui.setTextColor(context.getResources().getColor(R.color.clockin_text));
                        tvZaoHui.setBackground(context.getResources().getDrawable(R.drawable.bg_circle_gray_50_hui));
                        tvZaoHui.setTextColor(context.getResources().getColor(R.color.clockin_text));
                    } else if (info.templateType.equals("3")) {
                        type = "3";
                        tvXiHui.setBackground(context.getResources().getDrawable(R.drawable.bg_circle_color_20_red));
                        tvXiHui.setTextColor(context.getResources().getColor(R.color.white));
                        tvWuHui.setBackground(context.getResources().getDrawable(R.drawable.bg_circle_gray_50_hui));
                        tvWuHui.setTextColor(context.getResources().getColor(R.color.clockin_text));
                        tvZaoHui.setBackground(context.getResources().getDrawable(R.drawable.bg_circle_gray_50_hui));
                        tvZaoHui.setTextColor(context.getResources().getColor(R.color.clockin_text));
                    }
                    etTitle.setText(info.title);
                    editText.setText(info.content);
                }
            }
        }
    }

    //    创建，发布会议
    public void postHead() {
        // Builds a JSON body from the form and posts it to the update URL when newMeetingId is
        // set, otherwise to the add URL. meetingMode is always sent as "2". A missing remind is
        // sent as "0".
        Map<String, String> map = new HashMap<>();
        if (!TextUtils.isEmpty(userid)) {
            map.put("userId", userid);
        } else {
            map.put("userId", MyApplication.spUtil.get("account"));
        }
        map.put("remind", TextUtils.isEmpty(remind) ? "0" : remind);
        map.put("meetingMode", "2");

        map.put("meetingType", type);//会议类型 1早会 2午会 3夕会
        map.put("meetingContent", editText.getText().toString());
        map.put("title", etTitle.getText().toString());
        String url = "";
        if (!TextUtils.isEmpty(newMeetingId)) {
            map.put("id", newMeetingId);
            url = "https://meeting-server.example:9001/jt/meeting/updateMeeting";
        } else {
            url = "https://meeting-server.example:9001/jt/meeting/addMeeting";
        }
        // With a picked day, the timestamp is "yyyy-MM-dd" + two spaces + hours:mins, for example
        // "<day>  9:05", converted to milliseconds. If the conversion throws, the bare day value
        // in time is sent. Without a day, the loaded meetingTime is sent.
        if (!TextUtils.isEmpty(time) && !TextUtils.isEmpty(hours)) {
            String meetingtime = time;
            try {
                String date = mFormatter1.format(Long.valueOf(time)) + "  " + hours + ":" + mins;
                Date mDate_ph = TimeUtil.ConverToDateYMDHM(date);
                meetingtime = mDate_ph.getTime() + "";
            } catch (Exception e) {
                e.printStackTrace();
            }
            map.put("meetingTime", meetingtime);
        } else {
            map.put("meetingTime", meetingTime);
        }
        String json = new Gson().toJson(map);
        LogUtil.i("json==" + json + "meetingtime===" + meetingTime + "time==" + time + "houres==" + hours);
        try {
            // Converts the Gson output into the JSONObject that VolleyUtil expects. It is stored
            // in the myJsonObject field that every request method here reuses.
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, url, myJsonObject,
                new VolleyUtil.OnSuccessListListenerJson() {
                    @Override
                    public void OnSuccess(String myjson) {
                        Log.i("aa", "post请求成功" + myjson.toString());
                        TeamListInfo bean1 = new Gson()
                                .fromJson(myjson.toString(), TeamListInfo.class);
                        // Code "0" means success: other screens are notified by the broadcast, the
                        // page closes, and the cached draft is cleared. Any other code shows the
                        // server's errorMessage.
                        if (bean1.code.equals("0")) {
                            Intent intent = new Intent();
                            intent.setAction("ref_meeting");
                            sendBroadcast(intent);
                            finish();
                            MyApplication.spUtil.put("meeting_content", "");
                            MyApplication.spUtil.put("meeting_title", "");
                        } else {
                            ToastUtil.showCompletedToast(context, bean1.errorMessage);
                        }
                    }
                });
    }

    /**
     * Posts the draft at index i, using the same add-or-update rule as postHead() but keyed on the
     * entry's own id. The entry's type, content, title and reminder are used instead of the form.
     */
    public void postHead(int i) {
        Map<String, String> map = new HashMap<>();
        if (!TextUtils.isEmpty(userid)) {
            map.put("userId", userid);
        } else {
            map.put("userId", MyApplication.spUtil.get("account"));
        }

        map.put("remind", TextUtils.isEmpty(list.get(i).remind) ? "0" : list.get(i).remind);
        map.put("meetingMode", "2");
        map.put("meetingType", list.get(i).meetingType);//会议类型 1早会 2午会 3夕会
        map.put("meetingContent", list.get(i).meetingContent);
        map.put("title", list.get(i).title);
        String url = "";
        if (!TextUtils.isEmpty(list.get(i).id)) {
            map.put("id", list.get(i).id);
            url = "https://meeting-server.example:9001/jt/meeting/updateMeeting";
        } else {
            url = "https://meeting-server.example:9001/jt/meeting/addMeeting";
        }
        // The timestamp joins the shared day from time with the entry's conferenceDateTime, the
        // "H:mm" text that setContent copied from the time field. If time is empty, the entry's
        // stored meetingTime is sent instead.
        if (!TextUtils.isEmpty(time)) {
            String meetingtime = time;
            try {
                String date = mFormatter1.format(Long.valueOf(time)) + "  " + list.get(i).conferenceDateTime;
                Date mDate_ph = TimeUtil.ConverToDateYMDHM(date);
                meetingtime = mDate_ph.getTime() + "";
            } catch (Exception e) {
                e.printStackTrace();
            }
            map.put("meetingTime", meetingtime);
        } else {
            map.put("meetingTime", list.get(i).meetingTime);
        }
        String json = new Gson().toJson(map);
        LogUtil.i("i" + i + "json==" + json);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, url, myJsonObject,
                new VolleyUtil.OnSuccessListListenerJson() {
                    @Override
                    public void OnSuccess(String myjson) {
                        Log.i("aa", "post请求成功" + myjson.toString());
                        TeamListInfo bean1 = new Gson()
                                .fromJson(myjson.toString(), TeamListInfo.class);
                        // 只有最后一条成功时才结束页面
                        if (bean1.code.equals("0") && i == list.size() - 1) {
                            Intent intent = new Intent();
                            intent.setAction("ref_meeting");
                            sendBroadcast(intent);
                            finish();
                            MyApplication.spUtil.put("meeting_content", "");
                            MyApplication.spUtil.put("meeting_title", "");
                        } else if (!bean1.code.equals("0")) {
                            ToastUtil.showCompletedToast(context, bean1.errorMessage);
                        }
                    }
                });
    }

    // 查看,编辑之后的展示
    public void getInfo(String newMeetingId) {
        // Requests one meeting's details. On success, the response is appended to the draft list,
        // type and newMeetingId are taken from it, the page switches to edit or view mode by
        // identity, and initContent fills the form.
        Map<String, String> map = new HashMap<>();
        if (!TextUtils.isEmpty(userid)) {
            map.put("userId", userid);
        } else {
            map.put("userId", MyApplication.spUtil.get("account"));
        }
        map.put("meetingId", newMeetingId);
        String json = new Gson().toJson(map);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "https://meeting-server.example:9001/jt/meeting/queryMeetingDetail", myJsonObject,
                new VolleyUtil.OnSuccessListListenerJson() {
                    @Override
                    public void OnSuccess(String myjson) {
                        Log.i("aa", "post请求成功" + myjson.toString());
                        TeamListInfo.ResponseInfoBean bean = new Gson()
                                .fromJson(myjson.toString(), TeamListInfo.ResponseInfoBean.class);
                        // The response is parsed as ResponseInfoBean, whose code says success and
                        // whose nested response holds the meeting. A non-"0" code leaves the form
                        // untouched.
                        if (bean.code.equals("0")) {
                            list.add(bean.response);
                            type = bean.response.meetingType;
                            MeetingDetailsActivity.this.newMeetingId = bean.response.id;
                            //编辑
                            if (!MyApplication.spUtil.get("identity").equals("CCM") && !MyApplication.spUtil.get("identity").equals("isSuperCCM") && !MyApplication.spUtil.get("identity").equals("TSR")) {
                                tvComplete2.setVisibility(View.VISIBLE);
                                tvComplete2.setText("删除");
                                title.setText("修改会议");
                            } else {//查看
                                tvComplete.setVisibility(View.GONE);
                                title.setText("会议详情");
                            }
                            if (!TextUtils.isEmpty(type)) {
                                // The stored type's tab is highlighted and the other two are
                                // disabled, so an existing meeting cannot switch type.
                                if (type.equals("2")) {//午会
                                    tvWuHui.setBackground(context.getResources().getDrawable(R.drawable.bg_circle_color_20_red));
                                    tvWuHui.setTextColor(context.getResources().getColor(R.color.white));
                                    title.setText("午会" + " " + TimeUtil.getDayofWeek(time) + " " + TimeUtil.getTimeByMD(Long.valueOf(time)));
                                    tvZaoHui.setEnabled(false);
                                    tvXiHui.setEnabled(false);
                                } else if (type.equals("3")) {//夕会
                                    tvXiHui.setBackground(context.getResources().getDrawable(R.drawable.bg_circle_color_20_red));
                                    tvXiHui.setTextColor(context.getResources().getColor(R.color.white));
                                    tvZaoHui.setEnabled(false);
                                    tvWuHui.setEnabled(false);
                                    title.setText("夕会" + " " + TimeUtil.getDayofWeek(time) + " " + TimeUtil.getTimeByMD(Long.valueOf(time)));
                                } else if (type.equals("1")) {//早会
                                    tvZaoHui.setBackground(context.getResources().getDrawable(R.drawable.bg_circle_color_20_red));
                                    tvZaoHui.setTextColor(context.getResources().getColor(R.color.white));
                                    tvXiHui.setEnabled(false);
                                    tvWuHui.setEnabled(false);
                                    title.setText("早会" + " " + TimeUtil.getDayofWeek(time) + " " + TimeUtil.getTimeByMD(Long.valueOf(time)));
                                }

                            }
                            initContent();
                        }
                    }
                });
    }

    /**
     * Posts a delete for the given meeting id. On code "0" it confirms, broadcasts the refresh and
     * closes. Any other code gives no feedback.
     */
    public void getDeleteMeeting(String newMeetingId) {
        Map<String, String> map = new HashMap<>();
        if (!TextUtils.isEmpty(userid)) {
            map.put("userId", userid);
        } else {
            map.put("userId", MyApplication.spUtil.get("account"));
        }
        map.put("meetingId", newMeetingId);
        String json = new Gson().toJson(map);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "https://meeting-server.example:9001/jt/meeting/delMeeting", myJsonObject,
                new VolleyUtil.OnSuccessListListenerJson() {
                    @Override
                    public void OnSuccess(String myjson) {
                        Log.i("aa", "post请求成功" + myjson.toString());
                        TeamListInfo.ResponseInfoBean bean = new Gson()
                                .fromJson(myjson.toString(), TeamListInfo.ResponseInfoBean.class);
                        if (bean.code.equals("0")) {
                            ToastUtil.showCompletedToast(context, "删除成功");
                            Intent intent = new Intent();
                            intent.setAction("ref_meeting");
                            sendBroadcast(intent);
                            finish();
                        }
                    }
                });
    }

    /**
     * 判断当前时候有内容输出，且是要切换到别的mettingtype,给list赋值，用于统一发送
     */
    private void setContent() {
        // Stores the form into the draft list under the current type, but only when the title has
        // non-blank text. An existing entry with the same meetingType is overwritten; otherwise a
        // new one is appended. Both meetingRecord and meetingContent receive the content text.
        if (!TextUtils.isEmpty(etTitle.getText().toString().trim())) {//标题有内容
            boolean isHave = false;
            for (int i = 0; i < list.size(); i++) {
                // Only the first entry of a type is updated, so a type never gains a second entry
                // through this method.
                if (list.get(i).meetingType.equals(type)) {//遍历之后，有相同的类别的，就重新赋值
                    list.get(i).title = etTitle.getText().toString();
                    list.get(i).meetingRecord = editText.getText().toString();
                    list.get(i).meetingContent = editText.getText().toString();
                    list.get(i).conferenceDate = postTime;
                    list.get(i).conferenceDateTime = tvTimeSf.getText().toString();
                    list.get(i).meetingType = type;
                    list.get(i).remind = remind;
                    list.get(i).meetingTime = meetingTime;
                    list.get(i).meetingMode = meetingMode;
                    isHave = true;
                    break;
                }
            }
            if (!isHave) {
                TeamListInfo.ResponseInfoBean bean = new TeamListInfo.ResponseInfoBean();
                bean.type = type;
                bean.title = etTitle.getText().toString();
                // New drafts always take the stored account as userId, while the post methods send
                // the caller's userid when one was given.
                bean.userId = MyApplication.spUtil.get("account");
                bean.conferenceDate = postTime;
                bean.conferenceDateTime = tvTimeSf.getText().toString();
                bean.meetingType = type;
                bean.remind = remind;
                bean.meetingMode = meetingMode;
                bean.meetingTime = meetingTime;
                bean.meetingRecord = editText.getText().toString();
                bean.meetingContent = editText.getText().toString();
                list.add(bean);
            }
        }
    }

    //切换id之后的展示、还有最开始拼接的
    private void initContent() {
        // Loads the draft whose meetingType equals type into the form, skipping entries with a
        // null meetingType. Title and content are set only when non-empty, so empty values leave
        // the previous text in place.
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
        if (list != null && list.size() > 0) {
            boolean isRecover = false;
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).meetingType != null)
                    if (list.get(i).meetingType.equals(type)) {
                        id = list.get(i).id;
                        isRecover = true;
                        content = list.get(i).meetingContent;
                        meetingMode = list.get(i).meetingMode;
                        if (!TextUtils.isEmpty(content)) {
                            editText.setText(content);
                        }
                        if (!TextUtils.isEmpty(list.get(i).title)) {
                            etTitle.setText(list.get(i).title);
                        }
                        if (!TextUtils.isEmpty(list.get(i).meetingTime)) {
                            meetingTime = list.get(i).meetingTime;
                            tvTime.setText(TimeUtil.getTimeByMD(Long.valueOf(meetingTime)) + " " + TimeUtil.getDayofWeek(meetingTime));
                        }
                        // A draft's "H:mm" text is preferred. Without it, the time is formatted
                        // from meetingTime, and only this branch also restores the reminder, the
                        // mode label and newMeetingId.
                        if (!TextUtils.isEmpty(list.get(i).conferenceDateTime)) {
                            tvTimeSf.setText(list.get(i).conferenceDateTime);
                            String[] haomist = list.get(i).conferenceDateTime.split(":");
                            hours = haomist[0];
                            mins = haomist[1];
                        } else if (!TextUtils.isEmpty(list.get(i).meetingTime)) {
                            tvTimeSf.setText(TimeUtil.getTimeByMillHHSecond(Long.valueOf(meetingTime)));
                            String[] haomist = TimeUtil.getTimeByMillHHSecond(Long.valueOf(meetingTime)).split(":");
                            hours = haomist[0];
                            mins = haomist[1];
                            remind = list.get(i).remind;

                            if (list.get(i).meetingMode != null && list.get(i).meetingMode.equals("1")) {
                                meetingMode = list.get(i).meetingMode;
                                tvMeetingType.setText("在线聊天");
                            } else {
                                tvMeetingType.setText("线下会议");

                            }
                            if (!TextUtils.isEmpty(list.get(i).remind)) {
                                remind = list.get(i).remind;
                                if (list.get(i).remind.equals("0")) {
                                    tvMeetingTip.setText("不提醒");
                                } else if (list.get(i).remind.equals("1")) {
                                    tvMeetingTip.setText("提前15分钟");
                                } else if (list.get(i).remind.equals("2")) {
                                    tvMeetingTip.setText("提前30分钟 ");
                                } else if (list.get(i).remind.equals("3")) {
                                    tvMeetingTip.setText("提前1小时");
                                }
                            }
                            newMeetingId = list.get(i).id;
                            isRecover = true;
                        }
                    }
                // This check sits inside the loop, so with more than one entry the form is cleared
                // on each pass before a match. When no entry matches type, the form ends empty,
                // including newMeetingId, so the next save adds a new meeting.
                if (!isRecover && !TextUtils.isEmpty(type)) {
                    if (list.size() > 1) {
                        editText.setText("");
                        etTitle.setText("");
                        newMeetingId = "";
                        tvMeetingType.setText("");
                        tvMeetingTip.setText("");
                        tvTimeSf.setText("");
                    }
                }
            }

        }
    }

    /**
     * Called by the date dialog. It replaces time with the picked day, which the post methods then
     * combine with hours and mins.
     */
    @Override
    public void onDateSet(Date date) {
        try {
            time = date.getTime() + "";
        } catch (Exception e) {
            e.printStackTrace();
        }
        tvTime.setText(mFormatter.format(date));
    }

    /**
     * Builds the shared selection popup once. The photo buttons are hidden, the list shows either
     * the four reminder choices or the single offline meeting type, and this activity receives
     * both adapters' clicks.
     */
    private void initImgPopView() {
        imgView = getLayoutInflater().inflate(R.layout.me_pop_img, null);
        cancel = (TextView) imgView.findViewById(R.id.pop_img_cancel);
        recyclerView = (RecyclerView) imgView.findViewById(R.id.xrecyclerview);
        album = (TextView) imgView.findViewById(R.id.pop_img_album);
        takephoto = (TextView) imgView.findViewById(R.id.pop_img_takephoto);
        album.setVisibility(View.GONE);
        takephoto.setVisibility(View.GONE);
        XRecyclerUtil.initRecyclerViewLinear(context, recyclerView, LinearLayoutManager.VERTICAL);
        creatPrpTypeAdapter = new CreatPrpTypeAdapter(context);
        creatPrpTipAdapter = new CreatPrpTipAdapter(context);
        recyclerView.setAdapter(creatPrpTypeAdapter);
        //会议提醒 数据
        TeamInfo.TeamTarget teamsTargets = new TeamInfo.TeamTarget();
        // id is non-empty only when initContent matched a draft during initView. In that case
        // remind is reset to "0", overriding any reminder already loaded.
        if (!TextUtils.isEmpty(id)) {
            remind = "0";
        }
        // Option order defines the remind code: position 0 to 3 becomes "0" to "3". The first
        // option is checked initially whatever reminder is loaded.
        teamsTargets.name = "不提醒";
        teamsTargets.isCheck = true;
        itemInfos.add(teamsTargets);

        teamsTargets = new TeamInfo.TeamTarget();
        teamsTargets.name = "提前15分钟 ";
        teamsTargets.isCheck = false;
        itemInfos.add(teamsTargets);

        teamsTargets = new TeamInfo.TeamTarget();
        teamsTargets.name = "提前30分钟 ";
        teamsTargets.isCheck = false;
        itemInfos.add(teamsTargets);

        teamsTargets = new TeamInfo.TeamTarget();
        teamsTargets.name = "提前1小时";
        teamsTargets.isCheck = false;
        itemInfos.add(teamsTargets);

        // Only one meeting type is offered, and onItemClick1 records it as mode "2".
        TeamInfo.TeamTarget offlineMeetingType = new TeamInfo.TeamTarget();
        offlineMeetingType.name = "线下会议 ";
        offlineMeetingType.isCheck = true;
        typeList.add(offlineMeetingType);
        creatPrpTipAdapter.refresh(itemInfos);
        creatPrpTypeAdapter.refresh(typeList);
        creatPrpTypeAdapter.setOnItemClickListener(this);
        creatPrpTipAdapter.setOnItemClickListener(this);
        cancel.setOnClickListener(this);
    }

    /**
     * Reminder selection. The position becomes the remind code (position 2 gives "2", the
     * 30-minute option), the check mark moves to that option alone, and the popup closes.
     */
    @Override
    public void onItemClick(int position) {
        remind = position + "";
        for (int i = 0; i < itemInfos.size(); i++) {
            itemInfos.get(i).isCheck = false;
        }
        itemInfos.get(position).isCheck = true;
        tvMeetingTip.setText(itemInfos.get(position).name);
        creatPrpTipAdapter.notifyDataSetChanged();
        PopupWindowUtil.dismiss(context, imgPop, popLinear);
    }

    /**
     * Type selection. meetingMode is set to "2" whatever the position, the check mark moves to the
     * chosen entry, and the popup closes.
     */
    @Override
    public void onItemClick1(int position) {
        meetingMode = "2";
        for (int i = 0; i < typeList.size(); i++) {
            typeList.get(i).isCheck = false;
        }
        typeList.get(position).isCheck = true;
        tvMeetingType.setText(typeList.get(position).name);
        creatPrpTypeAdapter.notifyDataSetChanged();
        PopupWindowUtil.dismiss(context, imgPop, popLinear);
    }
}
