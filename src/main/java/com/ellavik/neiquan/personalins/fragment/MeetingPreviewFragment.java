/*
 * Shows one week of team meetings: a row of seven day labels, a list of the week's meetings, and a
 * popup list of weeks to jump between. initView builds the week list, marks the current week, and
 * sends two queries to the same meeting-info endpoint for this week's Monday. postHeadGetWeek
 * fills dayBeanList with per-day dates, while postHead fills newlist, relabels the day views and
 * binds the adapter. Picking a week in the popup or with the arrow icons goes through thisClick,
 * which updates the header labels and thisDate, re-runs postHead and rebuilds dayBeanList. Adapter
 * callbacks read newlist and dayBeanList by the same row position, and a broadcast receiver
 * re-queries the week held in thisDate.
 */
package com.ellavik.neiquan.personalins.fragment;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.ellavik.neiquan.personalins.MyApplication;
import com.ellavik.neiquan.personalins.R;
import com.ellavik.neiquan.personalins.activity.MeetingDetailsActivity;
import com.ellavik.neiquan.personalins.activity.RecordDetailsActivity;
import com.ellavik.neiquan.personalins.adapter.LvAdapter;
import com.ellavik.neiquan.personalins.adapter.MeetingPreviewAdapter;
import com.ellavik.neiquan.personalins.base.BaseFragment;
import com.ellavik.neiquan.personalins.info.DayBean;
import com.ellavik.neiquan.personalins.info.MessageInfo;
import com.ellavik.neiquan.personalins.info.TeamInfo;
import com.ellavik.neiquan.personalins.info.TeamListInfo;
import com.ellavik.neiquan.personalins.util.LogUtil;
import com.ellavik.neiquan.personalins.util.TimeUtil;
import com.ellavik.neiquan.personalins.util.ToastUtil;
import com.ellavik.neiquan.personalins.util.Util;
import com.ellavik.neiquan.personalins.util.XRecyclerUtil;
import com.ellavik.neiquan.personalins.util.volley.VolleyUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as click listener for its own views, for the meeting list rows and their inner buttons, and
 * for the week rows in the popup list, so each of those callbacks lands in a method of this class.
 */
public class MeetingPreviewFragment extends BaseFragment implements MeetingPreviewAdapter.OnItemViewClickListener, MeetingPreviewAdapter.OnItemClickListener, LvAdapter.OnItemClickListener, View.OnClickListener {
    @BindView(R.id.ll_day1)
    LinearLayout llDay1;
    private PopupWindow window;
    private ProgressDialog progressDialog;
    private Context context;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_monday)
    TextView tvMonday;
    @BindView(R.id.tv_tuesday)
    TextView tvTuesday;
    @BindView(R.id.tv_wednesday)
    TextView tvWednesday;
    @BindView(R.id.tv_thursday)
    TextView tvThuesday;
    @BindView(R.id.tv_friday)
    TextView tvFriday;
    @BindView(R.id.tv_saturday)
    TextView tvSaturday;
    @BindView(R.id.tv_sunday)
    TextView tvSunday;


    private MeetingPreviewAdapter meetingPreviewAdapter;

    /**
     * After postHead succeeds, list and newlist point at the same response list; newlist feeds the
     * adapter and is indexed by row position in the click callbacks.
     */
    private List<TeamListInfo.ResponseInfoBean> list = new ArrayList<>();
    private List<TeamListInfo.ResponseInfoBean> newlist = new ArrayList<>();
    private String number;
    private String userid;
    /**
     * Filled in initView in Monday-to-Sunday order, so index m in postHead relabels the m-th day
     * view.
     */
    private List<TextView> textViewList = new ArrayList<>();
    @BindView(R.id.tv_starttime)
    TextView tvStartTime;
    @BindView(R.id.tv_week)
    TextView tvWeek;
    @BindView(R.id.iv_xia)
    ImageView ivXia;
    @BindView(R.id.iv_shang)
    ImageView ivShang;
    private List<String> thisweek = new ArrayList<>();
    /**
     * One DayBean per response row, holding that row's conference date; onViewClick and
     * onItemClick read its date at the same position as the adapter row.
     */
    private List<DayBean> dayBeanList = new ArrayList<>();
    /**
     * Days of the current week, built once in initView; postHead attaches each response row's
     * infoList to the day whose date string matches.
     */
    private List<DayBean> dayList = new ArrayList<>();
    /**
     * Week-picker popup created in initShareView; it must exist before onClick handles the
     * start-time label.
     */
    private PopupWindow popupWindow;
    private View shareView;
    private TextView tvQuen;
    private RecyclerView recyclerViewLv;
    private LvAdapter lvAdapter;
    private int shang = 2;
    private int end = 0;
    /**
     * Phone numbers gathered by getGroupNumberList; it is appended to without clearing, so
     * repeated calls keep adding to it.
     */
    private List<String> stringList = new ArrayList<>();
    /**
     * Chat room number from the last successful getGroupNumber response; left unchanged when the
     * response code is not "0".
     */
    private String mNumber = "";

    @Override
    protected void initView() {
        // The receiver is registered here and unregistered in onDestroyView, so the two must stay
        // paired across the view lifecycle.
        registerBoradcastReceiver();
        // Runs before the queries because it sets thisPosition to the current week's entry, which
        // the arrow buttons step from.
        initShareView();
        // The fragment needs an arguments bundle; userid may be empty, in which case requests fall
        // back to the stored account.
        number = getArguments().getString("number");
        userid = getArguments().getString("userid");
        XRecyclerUtil.initRecyclerViewLinearNor(getActivity(), recyclerView, LinearLayoutManager.VERTICAL);
        SimpleDateFormat useSdf = new SimpleDateFormat("MM/dd");
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        dayList = Util.getWeekData(sdf);
        // Order matters: postHead writes the m-th response date into the m-th view added here.
        textViewList.add(tvMonday);
        textViewList.add(tvTuesday);
        textViewList.add(tvWednesday);
        textViewList.add(tvThuesday);
        textViewList.add(tvFriday);
        textViewList.add(tvSaturday);
        textViewList.add(tvSunday);
        // thisDate keeps the Monday of the week on screen so the broadcast receiver can re-query
        // it.
        thisDate = TimeUtil.getThisWeekMonday(new Date(System.currentTimeMillis()));
        // Both requests hit the same endpoint with the same Monday; this one appends DayBeans,
        // while postHead below fills the meeting list and the day labels.
        postHeadGetWeek(sdf.format(TimeUtil.getThisWeekMonday(new Date(System.currentTimeMillis()))));
        postHead(sdf.format(TimeUtil.getThisWeekMonday(new Date(System.currentTimeMillis()))));
        // Initial header text built from the two static helpers below: the Monday and Sunday of
        // today's week, each as MM/dd, joined by a dash.
        tvStartTime.setText(getMondayOfThisWeek() + "-" + getSundayOfThisWeek());
        // Monday-first weeks with seven minimal days make week 1 the first full Monday-to-Sunday
        // week; the label shows the year, "/第", WEEK_OF_YEAR plus one and "周".
        Calendar c = Calendar.getInstance();
        c.setFirstDayOfWeek(Calendar.MONDAY);
        c.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        c.setMinimalDaysInFirstWeek(7);
        c.setTime(new Date());
        int index = c.get(Calendar.WEEK_OF_YEAR);
        tvWeek.setText(TimeUtil.getTimeYear() + "/第" + (index + 1) + "周");


    }

    @Override
    protected int getLayoutResource() {
        return R.layout.frag_meetingpreview;
    }


    /**
     * Day rows show a fixed topic suggestion under their label; the start-time label and the
     * popup's cancel view both toggle the week picker; the arrows move one week, clamped to the
     * ends of teamTargetList.
     */
    @Override
    @OnClick({R.id.ll_day1, R.id.ll_day4, R.id.tv_starttime, R.id.ll_day2, R.id.ll_day3, R.id.ll_day5, R.id.ll_day6, R.id.ll_day7, R.id.iv_xia, R.id.iv_shang})
    public void onClick(View v) {
        SimpleDateFormat useSdf = new SimpleDateFormat("MM/dd");
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        switch (v.getId()) {

            case R.id.ll_day1:
                showPopup("会议主题建议：业绩盘点", tvMonday);
                break;
            case R.id.ll_day2:
                showPopup("会议主题建议：训练辅导", tvTuesday);
                break;
            case R.id.ll_day3:
                showPopup("会议主题建议：训练辅导", tvWednesday);
                break;
            case R.id.ll_day4:
                showPopup("会议主题建议：业绩盘点", tvThuesday);
                break;
            case R.id.ll_day5:
                showPopup("会议主题建议：团队建设", tvFriday);
                break;
            case R.id.ll_day6:
                showPopup("会议主题建议：自我训练", tvSaturday);
                break;
            case R.id.ll_day7:
                showPopup("会议主题建议：自我训练", tvSunday);
                break;
            // quxiao is the cancel view inside the week popup, wired to this listener in
            // initShareView.
            case R.id.quxiao:
            case R.id.tv_starttime:
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                } else {
                    popupWindow.showAsDropDown(tvStartTime);
                    // Dims the page while the week list is open; dismiss restores alpha 1.
                    backgroundAlpha(0.7f);
                }
                break;
            case R.id.iv_shang:
                // Clamped at 0, so pressing up on the first week re-selects it and re-queries the
                // same week.
                thisPosition = Math.max(0, thisPosition - 1);
                thisClick(thisPosition);

                break;
            case R.id.iv_xia:
                // Clamped to the last index; with 156 entries the highest position is 155.
                thisPosition = Math.min(teamTargetList.size() - 1, thisPosition + 1);
                thisClick(thisPosition);
                break;
        }
    }

    /**
     * 点击日期弹出会议主题建议
     */
    private void showPopup(String textcontent, TextView tvLocation) {
        // A new window is built on each tap; it is focusable, so it takes touches until dismissed.
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.popup_day_type, null);
        TextView tvTopic = contentView.findViewById(R.id.tv_edit);
        tvTopic.setText(textcontent);
        window = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setOutsideTouchable(true);
        window.setTouchable(true);
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
                lp.alpha = 1f;
                getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                getActivity().getWindow().setAttributes(lp);
            }
        });
        // Offsets are pixels relative to the bottom-left corner of the tapped day label.
        window.showAsDropDown(tvLocation, 65, -90);
        // Dimming to 0.3 with FLAG_DIM_BEHIND is undone by the dismiss listener above, which
        // resets alpha to 1 and clears the flag.
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = 0.3f;
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getActivity().getWindow().setAttributes(lp);
    }

    //查询会议信息
    public void postHead(String afterData) {
        // Request body: userId is the argument id when present, else the stored account;
        // currentDate is a yyyy-MM-dd Monday.
        Map<String, String> map = new HashMap<>();
        if (!TextUtils.isEmpty(userid)) {
            map.put("userId", userid);
        } else {
            map.put("userId", MyApplication.spUtil.get("account"));
        }
        map.put("currentDate", afterData);
        // userType is "2" only when an argument userid is present and the stored identity is
        // "TSR"; every other case sends "1".
        if (!TextUtils.isEmpty(userid)) {
            if (!MyApplication.spUtil.get("identity").equals("TSR")) {
                map.put("userType", "1");
            } else {
                map.put("userType", "2");
            }
        } else {
            map.put("userType", "1");
        }
        // The map goes through Gson into a JSONObject because postJsonLis takes a JSONObject; a
        // JSONException is only printed, leaving myJsonObject as it was.
        String json = new Gson().toJson(map);
        LogUtil.i("json==" + json);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
        VolleyUtil.postJsonLis(getActivity(), "https://api.example:9001/jt/meeting/queryMeetingInfo", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String json) {
                Log.i("aa", "post请求成功" + json);
                TeamListInfo byIdInfo = new Gson().fromJson(json.toString(), TeamListInfo.class);
                // Only code "0" with a response list updates state; otherwise the list, labels and
                // adapter stay as they were.
                if (byIdInfo.code.equals("0") && byIdInfo.response != null) {
                    newlist = byIdInfo.response;
                    list = byIdInfo.response;
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                    // Each day of dayList takes the infoList of the response row with the same
                    // date string; days with no match keep what they had.
                    for (int i = 0; i < dayList.size(); i++) {
                        for (int m = 0; m < list.size(); m++) {
                            if (dayList.get(i).getTime().equals(list.get(m).conferenceDate)) {
                                dayList.get(i).setList(list.get(m).infoList);
                            }
                            SimpleDateFormat useSdf = new SimpleDateFormat("MM/dd");
                            // Relabels day view m with its row date minus the year, e.g.
                            // "yyyy-03-04" cut from index 5 gives "03-04" and then "03/04"; it
                            // runs once per outer day, writing the same text each time.
                            textViewList.get(m).setText(list.get(m).conferenceDate.substring(5, list.get(m).conferenceDate.length()).replace("-", "/"));
                        }
                    }
                    // Rebinds the list once the days and labels are updated.
                    seeting();

                }
            }
        });

    }


    /**
     * Looks up the chat room number for the user; when none comes back, a TL identity goes on to
     * fetch member phones and any other identity sees a wait toast.
     */
    public void getGroupNumber() {
        Map<String, String> map = new HashMap<>();
        if (!TextUtils.isEmpty(userid)) {
            map.put("userId", userid);
        } else {
            map.put("userId", MyApplication.spUtil.get("account"));
        }
        String json = new Gson().toJson(map);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
        VolleyUtil.postJsonLis(getActivity(), "https://api.example:9001/jt/meeting/queryChatRoomNumber", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String json) {
                Log.i("aa", "post请求成功" + json);
                TeamInfo byIdInfo = new Gson().fromJson(json.toString(), TeamInfo.class);
                if (byIdInfo.code.equals("0") && byIdInfo.response != null) {
                    // An empty chatNumber resets mNumber so the check below treats the meeting as
                    // not started.
                    if (!TextUtils.isEmpty(byIdInfo.response.chatNumber)) {
                        mNumber = byIdInfo.response.chatNumber;
                    } else {
                        mNumber = "";
                    }
                }
                // Reached even when the response code is not "0", in which case mNumber still
                // holds its previous value.
                if (TextUtils.isEmpty(mNumber)) {
                    if (MyApplication.spUtil.get("identity").equals("TL")) {
                        getGroupNumberList();
                    } else {
                        ToastUtil.showCompletedToast(getActivity(), "会议还没开始，请稍等");
                    }
                }

            }
        });
    }

    /**
     * Posts the user id and gathers the non-empty phone numbers of the group members into
     * stringList.
     */
    public void getGroupNumberList() {
        Map<String, String> map = new HashMap<>();
        if (!TextUtils.isEmpty(userid)) {
            map.put("userId", userid);
        } else {
            map.put("userId", MyApplication.spUtil.get("account"));
        }
        String json = new Gson().toJson(map);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
        VolleyUtil.postJsonLis(getActivity(), "https://api.example:9001/jt/meeting/queryGroupMemberPhone", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String json) {
                Log.i("aa", "post请求成功" + json);
                TeamListInfo byIdInfo = new Gson().fromJson(json.toString(), TeamListInfo.class);
                if (byIdInfo.code.equals("0") && byIdInfo.response != null) {
                    for (int i = 0; i < byIdInfo.response.size(); i++) {
                        if (!TextUtils.isEmpty(byIdInfo.response.get(i).phone)) {
                            stringList.add(byIdInfo.response.get(i).phone);
                        }
                    }

                }
            }
        });
    }

    /**
     * Creates a fresh adapter only when newlist has rows; an empty response leaves the previous
     * adapter and its data showing.
     */
    private void seeting() {
        if (newlist != null && newlist.size() > 0) {
            meetingPreviewAdapter = new MeetingPreviewAdapter(getActivity());
            recyclerView.setAdapter(meetingPreviewAdapter);
            meetingPreviewAdapter.setDatas(newlist);
            meetingPreviewAdapter.setOnItemClickListener(this);
            meetingPreviewAdapter.setOnItemViewClickListener(this);
        }


    }


    /**
     * 刷新会议的广播接收
     */
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Both registered actions, ref_meeting and refush_meeting, take the same path:
            // re-query the week whose Monday is in thisDate.
            if (intent.getAction().equals("ref_meeting")) {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                postHead(sdf.format(thisDate));
            } else {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                postHead(sdf.format(thisDate));
            }
        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Balances the registration done in initView; Context.unregisterReceiver throws
        // IllegalArgumentException for a receiver that is not registered.
        getActivity().unregisterReceiver(mBroadcastReceiver);
    }

    /**
     * With an empty joinMeeting, data is a meeting type ("1", "2", anything else sent as "3") and
     * position picks the day; otherwise data is an index into that day's infoList.
     */
    @Override
    public void onViewClick(int position, String data, String joinMeeting) {
        if (TextUtils.isEmpty(joinMeeting)) {
            if (data.equals("1")) {
                // Passes the day's date from dayBeanList and a 1-based day number, position + 1.
                MeetingDetailsActivity.startIntent(getActivity(), "1", dayBeanList.get(position).getTimenyr(), number, userid, position + 1, null);
            } else if (data.equals("2")) {
                MeetingDetailsActivity.startIntent(getActivity(), "2", dayBeanList.get(position).getTimenyr(), number, userid, position + 1, null);
            } else {
                MeetingDetailsActivity.startIntent(getActivity(), "3", dayBeanList.get(position).getTimenyr(), number, userid, position + 1, null);
            }
        } else {
            // isFinish "0" branch: joinMeeting "1" reads the stored record, any other value just
            // stores the meeting id as the current group.
            if (!TextUtils.isEmpty(newlist.get(position).infoList.get(Integer.valueOf(data)).isFinish) && newlist.get(position).infoList.get(Integer.valueOf(data)).isFinish.equals("0")) {
                if (!TextUtils.isEmpty(joinMeeting) && joinMeeting.equals("1")) {
                    Gson gson = new Gson();
                    // meetingRecord must be a JSON array string; each element becomes one
                    // MessageInfo.
                    JsonArray je = new JsonParser().parse(newlist.get(position).infoList.get(Integer.valueOf(data)).meetingRecord).getAsJsonArray();
                    List<MessageInfo> messageInfos = new ArrayList<>();
                    for (JsonElement datas : je) {
                        MessageInfo info = gson.fromJson(datas, MessageInfo.class);
                        messageInfos.add(info);
                    }
                    // An empty record or a first message without a sender counts as no chat
                    // history.
                    if (messageInfos.size() > 0 && messageInfos.get(0).getFrom() != null) {
                    } else {
                        ToastUtil.showCompletedToast(getActivity(), "没有聊天记录");
                    }
                } else {
                    MyApplication.getIntance().MEETINGGROUPID = newlist.get(position).infoList.get(Integer.valueOf(data)).id;
                }
            } else {
                if (!TextUtils.isEmpty(joinMeeting) && joinMeeting.equals("1")) {
                    // meetingTime is parsed as epoch milliseconds so it can be compared with the
                    // current time.
                    Long meetTime = Long.valueOf(newlist.get(position).infoList.get(Integer.valueOf(data)).meetingTime);
                    // Entry opens five minutes early: once now plus 300000 ms passes meetTime the
                    // user is let in.
                    if ((System.currentTimeMillis() + 60 * 5 * 1000) > meetTime) {
                        MyApplication.getIntance().MEETINGGROUPID = newlist.get(position).infoList.get(Integer.valueOf(data)).id;
                        getGroupNumber();
                    } else {
                        // Minutes left until the early-entry point, truncated by integer division;
                        // e.g. a meeting 20 minutes away shows 15.
                        ToastUtil.showCompletedToast(getActivity(), "会议还未开始，" + (meetTime - (System.currentTimeMillis() + 60 * 5 * 1000)) / (60 * 1000) + "分钟后可进入会议");
                    }
                } else {
                    // Only the TL identity opens the record screen in add mode for this meeting.
                    if (MyApplication.spUtil.get("identity").equals("TL")) {
                        MyApplication.getIntance().MEETINGGROUPID = newlist.get(position).infoList.get(Integer.valueOf(data)).id;
                        RecordDetailsActivity.startIntent(getActivity(), "", "add");
                    }

                }

            }

        }
    }

    /**
     * Week entries for the popup, built in initShareView; id holds "true" on the selected week and
     * "false" or null elsewhere.
     */
    private List<TeamInfo.TeamTarget> teamTargetList = new ArrayList<>();
    /**
     * Index of the selected week in teamTargetList, moved by the arrows and by popup picks.
     */
    private int thisPosition = 0;
    private String nowTime;
    /**
     * Monday of the week on screen, set in initView and thisClick.
     */
    private Date thisDate;

    /**
     * Registers for the ref_meeting and refush_meeting actions; a broadcast of either makes the
     * fragment re-query the current week.
     */
    public void registerBoradcastReceiver() {
        IntentFilter myIntentFilter = new IntentFilter();
        myIntentFilter.addAction("ref_meeting");
        myIntentFilter.addAction("refush_meeting");
        getActivity().registerReceiver(mBroadcastReceiver, myIntentFilter);
    }

    /**
     * Walks back day by day to a Monday, then adds MONDAY minus DAY_OF_WEEK minus 7, which on a
     * Monday is 2 - 2 - 7 = -7 days, before passing the date to TimeUtil.getFirstDayOfWeek; a null
     * argument starts from the current time.
     */
    public Date lastMonday(Date calendarDay) {
        Calendar cal = Calendar.getInstance();
        if (calendarDay != null) {
            cal.setTime(calendarDay);
        }
        while (cal.get(Calendar.DAY_OF_WEEK) != Calendar.MONDAY) {
            cal.add(Calendar.DATE, -1);
        }
        cal.add(Calendar.DAY_OF_MONTH, Calendar.MONDAY - cal.get(Calendar.DAY_OF_WEEK) - 7);
        // this should be Monday of the previous week.
        return TimeUtil.getFirstDayOfWeek(cal.getTime(), Calendar.MONDAY);
    }

    /**
     * Same walk back to Monday as lastMonday, but the offset is 2 - 2 + 7 = +7 days.
     */
    public Date endMonday(Date calendarDay) {
        Calendar cal = Calendar.getInstance();
        if (calendarDay != null) {
            cal.setTime(calendarDay);
        }
        while (cal.get(Calendar.DAY_OF_WEEK) != Calendar.MONDAY) {
            cal.add(Calendar.DATE, -1);
        }
        cal.add(Calendar.DAY_OF_MONTH, Calendar.MONDAY - cal.get(Calendar.DAY_OF_WEEK) + 7);
        // this should be Monday of the next week.
        return TimeUtil.getFirstDayOfWeek(cal.getTime(), Calendar.MONDAY);
    }

    /**
     * Row tap: data is the index of the meeting within that day's infoList, so the meeting id
     * comes from newlist and the period date from dayBeanList at the same position.
     */
    @Override
    public void onItemClick(int position, String data) {
        Intent intent = new Intent(getActivity(), MeetingDetailsActivity.class);
        intent.putExtra("meetingId", newlist.get(position).infoList.get(Integer.valueOf(data)).id);
        intent.putExtra("period", dayBeanList.get(position).getTimenyr());
        getActivity().startActivity(intent);

    }

    /**
     * Builds the week picker once: a full-width popup whose content view dismisses on any touch,
     * and a list of 156 weeks, 52 for each of the previous, current and next year.
     */
    private void initShareView() {
        shareView = LayoutInflater
                .from(getActivity()).inflate(R.layout.me_pop_lv, null);
        recyclerViewLv = (RecyclerView) shareView.findViewById(R.id.pop_recycleview);
        tvQuen = (TextView) shareView.findViewById(R.id.quxiao);
        popupWindow = new PopupWindow(shareView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                dismiss(getActivity(), popupWindow);
            }
        });
        shareView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                dismiss(getActivity(), popupWindow);
                return false;
            }
        });
        XRecyclerUtil.initRecyclerViewLinear(getActivity(), recyclerViewLv, LinearLayoutManager.VERTICAL);
        tvQuen.setOnClickListener(this);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Calendar c = Calendar.getInstance();
        // c is moved to the first day of this year; only its YEAR is read below.
        c.set(Calendar.DAY_OF_YEAR, 1);
        Date time = c.getTime();
        String s = sdf.format(c.getTime()) + "";
        for (int i = 0; i < 3; i++) {
            // Each year's 52 weeks start again from the date TimeUtil gives for that year and
            // month 1, rather than continuing from the prior year's last week.
            String start1 = sdf.format(TimeUtil.getSupportBeginDayofMonth(c.get(Calendar.YEAR) - 1 + i, 1));
            for (int m = 0; m < 52; m++) {
                String mondayDate = null;
                Calendar cale = null;
                cale = Calendar.getInstance();
                TeamInfo.TeamTarget info = new TeamInfo.TeamTarget();
                try {
                    // A ParseException is only printed, leaving cale at the current time.
                    cale.setTime(new SimpleDateFormat("yyyy-MM-dd").parse(start1));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                //设置为当前周的周一
                int dayOfWeek = cale.get(Calendar.DAY_OF_WEEK);
                // Shift to that week's Monday: Sunday (1) goes back 6 days, other days move by 2 -
                // day, e.g. Thursday (5) goes back 3.
                dayOfWeek = dayOfWeek == 1 ? -6 : 2 - dayOfWeek;
                cale.add(Calendar.DATE, dayOfWeek);

                //周一的日期
                mondayDate = new SimpleDateFormat("yyyy-MM-dd").format(cale.getTime());
                // Sunday is six days after Monday.
                cale.add(Calendar.DATE, 6);

                //周日的日期
                String sundayDate = new SimpleDateFormat("yyyy-MM-dd").format(cale.getTime());
                // The week containing today is flagged and its index saved as thisPosition.
                if (getMondayOfThisWeekYYYY().equals(mondayDate)) {
                    info.id = "true";
                    thisPosition = teamTargetList.size();
                }
                info.start = mondayDate;
                info.stop = sundayDate;
                info.name = "第" + (m + 1) + "周";
                teamTargetList.add(info);
                // The next week starts the day after this Sunday, which is the following Monday.
                start1 = getSpecifiedDayAfter(sundayDate);
            }
        }
        lvAdapter = new LvAdapter(getActivity());
        lvAdapter.setDatas(teamTargetList);
        recyclerViewLv.setAdapter(lvAdapter);
        int position = 0;
        // Finds the last flagged entry; with none, position stays 0 and no scroll happens.
        for (int m = 0; m < teamTargetList.size(); m++) {
            if (!TextUtils.isEmpty(teamTargetList.get(m).id) && teamTargetList.get(m).id.equals("true")) {
                position = m;
            }
        }
        if (position != -1 && position != 0) {
            recyclerViewLv.scrollToPosition(position);
            // An offset of 0 puts the current week's row at the top of the list.
            LinearLayoutManager mLayoutManager = (LinearLayoutManager) recyclerViewLv.getLayoutManager();
            mLayoutManager.scrollToPositionWithOffset(position, 0);
        }
        lvAdapter.setOnItemClickListener(this);

    }


    @Override
    public void onItemClick1(int position) {
        // A week picked in the popup becomes the selection, loads its meetings and closes the
        // popup.
        thisPosition = position;
        thisClick(position);
        dismiss(getActivity(), popupWindow);
    }

    /**
     * Moves the "true" flag to the chosen entry, rewrites both header labels, stores the week's
     * Monday in nowTime and thisDate, re-queries it and rebuilds dayBeanList; e.g. start
     * "yyyy-03-04" and stop "yyyy-03-10" become "03/04-03/10", and the week label is the stop's
     * year plus "/第n周".
     */
    private void thisClick(int position) {
        for (int m = 0; m < teamTargetList.size(); m++) {
            teamTargetList.get(m).id = "false";
        }
        teamTargetList.get(position).id = "true";
        lvAdapter.notifyDataSetChanged();
        tvStartTime.setText(teamTargetList.get(position).start.substring(5, teamTargetList.get(position).start.length()).replaceAll("-", "/") + "-" + teamTargetList.get(position).stop.substring(5, teamTargetList.get(position).stop.length()).replaceAll("-", "/"));
        tvWeek.setText(teamTargetList.get(position).stop.substring(0, 4) + "/" + teamTargetList.get(position).name);
        nowTime = teamTargetList.get(position).start;
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        try {
            // On a parse failure thisDate keeps the previous week.
            thisDate = format.parse(nowTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        postHead(nowTime);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        try {
            // Replaces dayBeanList, so later row taps read dates from the chosen week rather than
            // from the rows postHeadGetWeek added.
            dayBeanList = Util.getWeekDataNum(sdf, ConverToDate(nowTime));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Parses yyyy-MM-dd and throws ParseException on any other shape.
     */
    public static Date ConverToDate(String strDate) throws Exception {
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        return df.parse(strDate);
    }

    /**
     * Sets the alpha of the whole activity window; 1 is fully opaque.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getActivity().getWindow().setAttributes(lp);
    }

    /**
     * Does nothing for a null popup; otherwise dismisses it and restores full opacity. The context
     * argument is not read.
     */
    public void dismiss(Context context, PopupWindow popupWindow) {
        if (popupWindow != null) {
            popupWindow.dismiss();
            backgroundAlpha(1);
        }
    }

    /**
     * 获取当前时间所在周的周一
     * 前台显示
     */

    public static String getMondayOfThisWeek() {
        // DAY_OF_WEEK - 1 gives Monday 1 through Saturday 6 and Sunday 0, remapped to 7, so adding
        // 1 - day lands on Monday: Wednesday (4, then 3) moves back 2, Sunday moves back 6.
        SimpleDateFormat sdf = new SimpleDateFormat("MM/dd");
        Calendar c = Calendar.getInstance();
        int day_of_week = c.get(Calendar.DAY_OF_WEEK) - 1;
        if (day_of_week == 0) {
            day_of_week = 7;
        }
        c.add(Calendar.DATE, -day_of_week + 1);
        return (sdf.format(c.getTime()) + "");
    }
    /**
     * 获取当前时间所在周的周一
     */

    public static String getMondayOfThisWeekYYYY() {
        // Same Monday arithmetic as getMondayOfThisWeek but formatted yyyy-MM-dd, the form
        // initShareView compares week starts against.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Calendar c = Calendar.getInstance();
        int day_of_week = c.get(Calendar.DAY_OF_WEEK) - 1;
        if (day_of_week == 0) {
            day_of_week = 7;
        }
        c.add(Calendar.DATE, -day_of_week + 1);
        return (sdf.format(c.getTime()) + "");
    }

    /**
     * Adds 7 - day instead, so Wednesday (3) moves forward 4 to Sunday and Sunday (7) stays put.
     */
    public static String getSundayOfThisWeek() {
        SimpleDateFormat sdf = new SimpleDateFormat("MM/dd");
        Calendar c = Calendar.getInstance();
        int day_of_week = c.get(Calendar.DAY_OF_WEEK) - 1;
        if (day_of_week == 0) {
            day_of_week = 7;
        }
        c.add(Calendar.DATE, -day_of_week + 7);
        return (sdf.format(c.getTime()) + "");
    }

    /**
     * 指定日期的后一天
     */
    public static String getSpecifiedDayAfter(String specifiedDay) {
        // The yy pattern maps only exactly two digits to a century, so a four-digit year in
        // yyyy-MM-dd input is taken literally; a ParseException leaves date null.
        Calendar c = Calendar.getInstance();
        Date date = null;
        try {
            date = new SimpleDateFormat("yy-MM-dd").parse(specifiedDay);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        c.setTime(date);
        int day = c.get(Calendar.DATE);
        // Setting DATE to day + 1 lets the lenient Calendar roll past month end, e.g. day 31 of a
        // 31-day month becomes the 1st of the next month.
        c.set(Calendar.DATE, day + 1);

        return new SimpleDateFormat("yyyy-MM-dd")
                .format(c.getTime());
    }

    /**
     * Sends the same request body as postHead to the same endpoint, but on success only appends
     * one DayBean per response row to dayBeanList, without clearing it first, using the row index
     * as its second value and the row's conferenceDate as both dates.
     */
    public void postHeadGetWeek(String data) {
        Map<String, String> map = new HashMap<>();
        if (!TextUtils.isEmpty(userid)) {
            map.put("userId", userid);
        } else {
            map.put("userId", MyApplication.spUtil.get("account"));
        }
        map.put("currentDate", data);
        if (!TextUtils.isEmpty(userid)) {
            if (!MyApplication.spUtil.get("identity").equals("TSR")) {
                map.put("userType", "1");
            } else {
                map.put("userType", "2");
            }
        } else {
            map.put("userType", "1");
        }

        String json = new Gson().toJson(map);
        LogUtil.i("json==" + json);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
        VolleyUtil.postJsonLis(getActivity(), "https://api.example:9001/jt/meeting/queryMeetingInfo", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String json) {
                Log.i("aa", "post请求成功" + json);
                TeamListInfo byIdInfo = new Gson().fromJson(json.toString(), TeamListInfo.class);
                if (byIdInfo.code.equals("0") && byIdInfo.response != null) {
                    list = byIdInfo.response;
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

                    for (int i = 0; i < byIdInfo.response.size(); i++) {
                        dayBeanList.add(new DayBean(list.get(i).conferenceDate, i + "", false));
                        dayBeanList.get(i).setTimenyr(list.get(i).conferenceDate);

                    }
                }
            }
        });
    }
}
