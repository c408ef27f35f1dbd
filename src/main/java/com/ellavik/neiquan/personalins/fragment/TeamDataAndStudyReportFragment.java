/*
 * Shows a team's daily reports for one calendar day, in a data tab, a study tab and a team tab.
 * Each tab is loaded by a Volley JSON POST whose endpoint depends on whether the stored identity
 * is "CCM" or "isSuperCCM". initView builds the reload handler, the list header (through
 * initHeaderView) and the week/month calendar, then loads the first tab and the month's calendar
 * marks. Every reload path (handler, onResume, tv_today, calendar pick) chooses its request from
 * the shared selectType and identity and sends the shared day in time. Each success callback
 * parses the body with Gson, fills the header views and installs a new adapter on the list; it
 * also keeps the parsed response in fields that item clicks and the in-place name search index
 * into. A screenshot action checks the storage permission, draws every list row into one bitmap
 * and saves it to the media store.
 */
package com.ellavik.neiquan.personalins.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amy.monthweek.materialcalendarview.MonthWeekMaterialCalendarView;
import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ellavik.neiquan.personalins.MyApplication;
import com.ellavik.neiquan.personalins.R;
import com.ellavik.neiquan.personalins.activity.GroupTaskActivity;
import com.ellavik.neiquan.personalins.activity.TaskReportActivity;
import com.ellavik.neiquan.personalins.activity.TeacherDataAndStudyReportActivity;
import com.ellavik.neiquan.personalins.activity.TeamDataAndStudyReportActivity;
import com.ellavik.neiquan.personalins.adapter.GroupTaskAdapter;
import com.ellavik.neiquan.personalins.adapter.StatisticaTsrReportAdapter;
import com.ellavik.neiquan.personalins.adapter.TeamDataReportAdapter;
import com.ellavik.neiquan.personalins.base.BaseFragment;
import com.ellavik.neiquan.personalins.info.ClassInfo;
import com.ellavik.neiquan.personalins.info.TeamDataAndStudyListInfo;
import com.ellavik.neiquan.personalins.info.TeamListInfo;
import com.ellavik.neiquan.personalins.util.CustomLinearLayoutManager;
import com.ellavik.neiquan.personalins.util.DialogUtil;
import com.ellavik.neiquan.personalins.util.LogUtil;
import com.ellavik.neiquan.personalins.util.ScreenUtil;
import com.ellavik.neiquan.personalins.util.TeamTaskRemindDecorator;
import com.ellavik.neiquan.personalins.util.TimeUtil;
import com.ellavik.neiquan.personalins.util.ToastUtil;
import com.ellavik.neiquan.personalins.util.Util;
import com.ellavik.neiquan.personalins.util.XRecyclerUtil;
import com.ellavik.neiquan.personalins.util.volley.VolleyUtil;
import com.ellavik.neiquan.personalins.widget.ScrollViewExtend;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * - 团队提报数据和学习报表页面，有团队数据和学习报告(团长和CCM)
 */
public class TeamDataAndStudyReportFragment extends BaseFragment implements TeamDataReportAdapter
        .OnItemClickListener, XRecyclerView.LoadingListener,
        View.OnClickListener, StatisticaTsrReportAdapter.OnItemClickListener {
    /**
     * Main list. initHeaderView adds headerView as its first row, and each report response
     * installs a new adapter on it, so only the latest response's rows are shown.
     */
    @BindView(R.id.recyclerViewStudy)
    XRecyclerView recyclerView;
    /**
     * Month-and-year label above the calendar. initView and the tv_today click set it to the
     * current month, and onMonthChanged sets it to the month on display.
     */
    @BindView(R.id.tv_time)
    TextView tvTIme;
    @BindView(R.id.tv_today)
    TextView tvToday;
    /**
     * Summary row of the header that holds the three ratio captions. It is hidden on the team tab.
     * Clicking it opens the detail report, or shows a toast when isNor is true.
     */
    private RelativeLayout rlTop;
    /**
     * Shown when a data or study request returns no data or a code other than "0". The next filled
     * response hides it again.
     */
    private TextView tvNotask;
    /**
     * Inflated without a parent in initHeaderView. All header views below are looked up from it,
     * so they are null until that method runs.
     */
    private View headerView;
    private GroupTaskAdapter groupTaskAdapter;
    private TeamTaskFragment taskFragment;
    /**
     * time is the selected day sent with every report request. startTime and stopTime are the
     * first and last day of the month whose calendar marks are fetched. taskTime is the selected
     * day as yyyy-MM-dd, and team-tab item clicks pass it on.
     */
    private String time, startTime, stopTime, timeYm, timeDay, taskTime;
    /**
     * Header text views assigned in initHeaderView. tvTop1-3 hold the three ratio captions and
     * tvBtm1-3 the matching percentages.
     */
    TextView tvTime, tvStudy, tvData, tvName, tvTitle4, tvTop1, tvTop2, tvTop3, tvBtm1, tvBtm2, tvBtm3;
    /**
     * Column captions of the list header. The tv_data and tv_study clicks relabel them to suit the
     * tab and the identity.
     */
    TextView tvTitle1, tvTitle2, tvTitle3, tvTitle5, tvTitle6;
    private RecyclerView recyclerViewKpi;
    /**
     * Adapter for the team tab, built by the one-argument seeting.
     */
    private StatisticaTsrReportAdapter statisticaReportAdapter;
    /**
     * Adapter for the data and study tabs. It is replaced on every filled response, and the search
     * code calls notifyDataSetChanged on it after changing the isvib flags.
     */
    private TeamDataReportAdapter teamDataReportAdapter;
    private LinearLayout llObject, linTile;
    TextView tvTeamTitle;
    private TextView tvTeamStudy;
    /**
     * Last parsed data-tab response (kpiGroupList) and study-tab response (studyGroupList).
     * onItemClick and the search handlers index into their lists, so these must hold the same rows
     * the adapter shows.
     */
    private ClassInfo kpiGroupList, studyGroupList;
    private TextView teamData;
    /**
     * Team-tab rows: the response's userDayReportList with userTotalReport inserted at index 0.
     */
    private List<ClassInfo.Info> itemInfo = new ArrayList<>();
    /**
     * Set to "ccm" when initView finds a CCM identity, otherwise left empty. onItemClick, onClick
     * and the search code branch on this field instead of reading the identity again.
     */
    private String type = "";
    /**
     * In getCCMTaskDetails every entry after the first gets the label stringList.get(i - 1). The
     * list may therefore hold at most stringList.size() + 1 entries.
     */
    List<TextView> textViewList = new ArrayList<>();
    /**
     * Caption source for textViewList. getCCMTaskDetails clears it and adds four labels, and the
     * tv_study click appends three more.
     */
    private List<String> stringList = new ArrayList<>();
    private List<ClassInfo.Info> teemList = new ArrayList<>();
    /**
     * Pattern with no decimal places. A ratio string is multiplied by 100 and rounded to a whole
     * percent: "0.856" gives 85.6 and is shown as "86%".
     */
    private DecimalFormat df2 = new DecimalFormat("######0");
    private TextView tvSearchButton;
    /**
     * Search box in the header. Its text is matched against team names for CCM users and against
     * nicknames for everyone else.
     */
    private ScrollViewExtend editText;
    private ImageView ivClose;
    /**
     * 搜索的layout
     */
    private RelativeLayout rlSearTeam;
    /**
     * 显示搜索的layout
     */
    private RelativeLayout rlSearch;
    /**
     * Week calendar. getCalenderTask removes and re-adds the task decorators on it and on the
     * month calendar together.
     */
    @BindView(R.id.calendarView_week_mode)
    MaterialCalendarView materialCalendarView;
    /**
     * Month calendar. It is made visible only when a calendar response arrives with a non-null
     * list.
     */
    @BindView(R.id.calendarView_month_mode)
    MaterialCalendarView materialCalendarViewMonth;
    /**
     * Last calendar task list from getCalenderTask. The same list is passed to both
     * TeamTaskRemindDecorator instances.
     */
    private List<TeamListInfo.ResponseInfoBean> LearningTast = new ArrayList<>();
    @BindView(R.id.slidelayout)
    MonthWeekMaterialCalendarView monthWeekMaterialCalendarView;
    /**
     * Turns a picked calendar day into taskTime as yyyy-MM-dd.
     */
    private SimpleDateFormat mFormatter = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Day picked in the calendar. initMonthWeek and the tv_today click set it to today.
     */
    private CalendarDay selectedDate;
    /**
     * Current tab: "date" is the data tab, "study" the study tab and "team" the team tab. Every
     * reload path uses it together with the identity to choose the request, and any other value
     * falls through to the team-tab request.
     */
    private String selectType = "date";
    /**
     * True after a data or study request ended without data. The rl_title_top click then shows a
     * toast instead of opening the detail page.
     */
    private boolean isNor = false;
    @BindView(R.id.iv_addImage)
    ImageView ivAddPictar;
    /**
     * 是否跳转了报表详情页，返回时刷新
     */
    private boolean isGo = false;
    /**
     * CCM team-tab rows from getCCMTeamTaskStudyDetails, handed directly to the adapter.
     */
    public List<ClassInfo.Info> teamTaskRatioInfo = new ArrayList<>();

    @Override
    protected int getLayoutResource() {
        return R.layout.frg_group_data_studyreport;
    }

    /**
     * Column caption lists, filled in initView: tlData and tlStudy for the non-CCM data and study
     * tabs, ccmData and ccmStudy for CCM, and allTlStudy with a leader and team column.
     */
    private List<String> tlData = new ArrayList<>();
    private List<String> tlStudy = new ArrayList<>();
    private List<String> ccmData = new ArrayList<>();
    private List<String> ccmStudy = new ArrayList<>();
    private List<String> allTlStudy = new ArrayList<>();

    /**
     * Created in initView. Message 1 reloads the current tab and the calendar marks, so the
     * handler must exist before onFragmentVisibleChange or onRefresh uses it.
     */
    Handler handler = null;

    /**
     * When the fragment stops being visible, message 1 is posted with a 1000 ms delay, so the
     * current tab and the calendar marks are fetched again one second later. Becoming visible
     * triggers nothing here.
     */
    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        if (!isVisible) {
            handler.sendEmptyMessageDelayed(1, 1000);
        }

    }

    /**
     * Builds the reload handler, fills the caption lists, inflates the header, then loads the
     * first tab for the identity and the current month's calendar marks. initHeaderView has to run
     * before the identity branch, because that branch writes to header views it assigns.
     */
    @Override
    protected void initView() {

        // Handler on the thread that runs initView. Message 1 chooses the request from selectType
        // and the identity, as onResume and the tv_today click do, then refreshes the calendar
        // marks for startTime to stopTime.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == 1) {
                    if (selectType.equals("date")) {
                        // An identity equal to "CCM" or "isSuperCCM" selects the CCM endpoint, and
                        // any other identity the non-CCM one. The same test is repeated at every
                        // reload site.
                        if (!TextUtils.isEmpty(MyApplication.spUtil.get("identity")) && MyApplication.spUtil.get
                                ("identity").equals("CCM") || MyApplication.spUtil.get("identity").equals
                                ("isSuperCCM")) {
                            getCCMTaskDetails(time);
                        } else {
                            getTaskDetails(time);
                        }

                    } else if (selectType.equals("study")) {
                        if (!TextUtils.isEmpty(MyApplication.spUtil.get("identity")) && MyApplication.spUtil.get
                                ("identity").equals("CCM") || MyApplication.spUtil.get("identity").equals
                                ("isSuperCCM")) {
                            getCCMTaskStudyDetails(time);
                        } else {
                            getTaskStudyDetails(time);
                        }
                    } else {
                        if (!TextUtils.isEmpty(MyApplication.spUtil.get("identity")) && MyApplication.spUtil.get
                                ("identity").equals("CCM") || MyApplication.spUtil.get("identity").equals
                                ("isSuperCCM")) {
                            getCCMTeamTaskStudyDetails(time);
                        } else {
                            getTaskListDetails(time);
                        }
                    }
                    // Runs for every tab, with the month bounds set by initView or by the last
                    // onMonthChanged.
                    getCalenderTask(startTime, stopTime);
                }
            }

        };

        // Today's date from TimeUtil is the first report day. The tv_today click resets it the
        // same way.
        time = TimeUtil.getTime();
        tlData.add("组员");
        tlData.add("外呼量");
        tlData.add("有效外呼");
        tlData.add("邀约成功");
        tlData.add("当日面谈");
        tlData.add("成交件数");
        tlData.add("成交业绩");
        ccmData.add("团队");
        ccmData.add("出勤人数");
        ccmData.add("邀约成功\n达标人数");
        ccmData.add("当日邀约\n累计");
        ccmData.add("当日面谈\n达标人数");
        ccmData.add("当日面谈\n累积");
        ccmData.add("成交件数");
        ccmData.add("成交业绩");
        tlStudy.add("组员");
        tlStudy.add("事项完成率");
        tlStudy.add("训练完成率");
        tlStudy.add("学习完成率");
        ccmStudy.add("团队");
        ccmStudy.add("出勤人数");
        ccmStudy.add("人均\n学习时长");
        ccmStudy.add("事项完成\n人数占比");
        ccmStudy.add("学习完成\n人数占比");
        ccmStudy.add("训练完成\n人数占比");
        allTlStudy.add("组长");
        allTlStudy.add("团队");
        allTlStudy.add("训练完成率");
        allTlStudy.add("学习完成率");
        allTlStudy.add("事项完成率");
        taskTime = TimeUtil.getTime();
        // Must come before the branch below, which sets colours and visibility on tvStudy, tvData,
        // tvTeamStudy and teamData; all of these are assigned in initHeaderView.
        initHeaderView();
        if (!TextUtils.isEmpty(MyApplication.spUtil.get("identity")) && MyApplication.spUtil.get("identity").equals
                ("CCM") || MyApplication.spUtil.get("identity").equals
                ("isSuperCCM")) {
            // Stored once here, and later code tests type for "ccm" instead of the stored
            // identity. CCM users start on the data tab, because the field default of selectType
            // is "date".
            type = "ccm";

            getCCMTaskDetails(time);
            tvTeamStudy.setVisibility(View.VISIBLE);
            teamData.setVisibility(View.GONE);

        } else {
            // Non-CCM users start on the team tab. Its caption is highlighted, the other two are
            // dimmed, and the summary row is hidden.
            selectType = "team";
            tvStudy.setTextColor(getActivity().getResources().getColor(R.color.color2a2a2a));
            tvData.setTextColor(getActivity().getResources().getColor(R.color.color2a2a2a));
            teamData.setTextColor(getActivity().getResources().getColor(R.color.color3b97fb));

            selectType = "team";
            rlTop.setVisibility(View.GONE);
            getTaskListDetails(time);
            teamData.setVisibility(View.VISIBLE);
        }
        // Runs before the calendar request so both calendar views already start their weeks on
        // Monday when the decorators arrive.
        initMonthWeek();
        tvTIme.setText(TimeUtil.getMonthYearTime());
        // Month bounds from TimeUtil for the current date. The handler and onResume reload this
        // same range until the user moves to another month.
        startTime = TimeUtil.getSupportBeginDayofMonthF(new Date(System.currentTimeMillis()));
        stopTime = TimeUtil.getSupportEndDayofMonthF(new Date(System.currentTimeMillis()));
        getCalenderTask(startTime, stopTime);
    }

    /**
     * Reloads only after the rl_title_top click opened the detail page (isGo is true). It chooses
     * the request the same way as the handler, then clears the flag so later resumes do nothing.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (isGo) {
            if (selectType.equals("date")) {
                if (!TextUtils.isEmpty(MyApplication.spUtil.get("identity")) && MyApplication.spUtil.get("identity")
                        .equals("CCM") || MyApplication.spUtil.get("identity")
                        .equals("isSuperCCM")) {
                    getCCMTaskDetails(time);

                } else {
                    getTaskDetails(time);

                }
            } else if (selectType.equals("study")) {
                if (!TextUtils.isEmpty(MyApplication.spUtil.get("identity")) && MyApplication.spUtil.get("identity")
                        .equals("CCM") || MyApplication.spUtil.get("identity")
                        .equals("isSuperCCM")) {
                    getCCMTaskStudyDetails(time);
                } else {
                    getTaskStudyDetails(time);
                }
            } else {
                if (!TextUtils.isEmpty(MyApplication.spUtil.get("identity")) && MyApplication.spUtil.get("identity")
                        .equals("CCM") || MyApplication.spUtil.get("identity")
                        .equals("isSuperCCM")) {
                    getCCMTeamTaskStudyDetails(time);
                } else {
                    getTaskListDetails(time);
                }
            }
            getCalenderTask(startTime, stopTime);
            isGo = false;
        }
    }

    /**
     * 获取日历任务*
     */
    public void getCalenderTask(String startTime, String stopTime) {
        // Fetches the calendar task marks between startTime and endTime for the stored account and
        // org code. Gson turns the map into JSON, which is parsed into the shared myJsonObject
        // field; if that parse throws, the previous myJsonObject is posted. Only a success
        // callback is registered, so a failed request leaves the old marks in place.
        Map<String, String> map = new HashMap<>();
        map.put("userId", (String) MyApplication.spUtil.get("account"));
        map.put("startTime", startTime);
        map.put("endTime", stopTime);
        // A fixed "1" is sent here; the report requests send no userType.
        map.put("userType", "1");
        map.put("orgCode", (String) MyApplication.spUtil.get("companyType"));
        Gson gson = new Gson();
        String json = gson.toJson(map);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(getActivity(), "https://reports.example:9001/jt/taskTrain/indexCalendarByOrgCode",
                myJsonObject,
                new VolleyUtil.OnSuccessListListenerJson() {
                    @Override
                    public void OnSuccess(String json) {
                        Log.i("aa", "post请求成功" + json);
                        DialogUtil.dismissLoading();
                        // Parsed before any check, so the body must carry a code, since equals is
                        // called on info.code below.
                        TeamListInfo info = new Gson().fromJson(json.toString(), TeamListInfo.class);
                        // The old decorators are removed even when the new response has no list,
                        // so an empty or failed answer leaves both calendars unmarked. Only the
                        // week view is null-checked because both calendars are bound together.
                        if (materialCalendarView != null) {
                            materialCalendarView.removeDecorators();
                            materialCalendarViewMonth.removeDecorators();
                        }
                        // Ends the pull-to-refresh spinner that onRefresh may have started.
                        if (recyclerView != null) {
                            recyclerView.loadMoreComplete();
                            recyclerView.refreshComplete();
                        }
                        // Marks are added only when the code is "0" and the list is non-null;
                        // otherwise the calendars stay cleared.
                        if (info.code.equals("0")) {
                            if (info.response != null) {
                                LearningTast = info.response;
                                // Each calendar gets its own decorator over the same list, so the
                                // marks match in week and month mode.
                                materialCalendarView.addDecorator(new TeamTaskRemindDecorator
                                        (getActivity(), info.response));
                                materialCalendarViewMonth.addDecorator(new TeamTaskRemindDecorator
                                        (getActivity(), info.response));
                                materialCalendarViewMonth.setVisibility(View.VISIBLE);
                            }
                        }

                    }
                });
    }

    /**
     * 获取任务数据
     */
    public void getTaskDetails(String time) {
        // Non-CCM data tab. It posts the account, trainDate and org code, then fills the summary
        // ratios, the attendance title and a TeamDataReportAdapter of kind "1" with 5 columns. A
        // null response or a code other than "0" resets the numbers to 0% and shows the empty
        // note, but leaves the old adapter in place.
        Map<String, String> map = new HashMap<>();
        map.put("userId", (String) MyApplication.spUtil.get("account"));
        map.put("trainDate", time);
        map.put("orgCode", (String) MyApplication.spUtil.get("companyType"));
        Gson gson = new Gson();
        String json = gson.toJson(map);
        LogUtil.i("json==" + json);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(getActivity(), "https://reports.example:9001/jt/taskTrainManage/teamKpiGroupReport",
                myJsonObject,
                new VolleyUtil.OnSuccessListListenerJson() {
                    @Override
                    public void OnSuccess(String json) {
                        Log.i("aaTEAMKPIGROUPREPORT", "post请求成功" + json);
                        DialogUtil.dismissLoading();
                        ClassInfo info = new Gson().fromJson(json.toString(), ClassInfo.class);
                        if (info.code.equals("0")) {
                            if (info.response != null) {
                                // Cleared so that the summary row opens the detail page again.
                                isNor = false;
                                // Saved for onItemClick and search, which index the same
                                // kpiGroupList that the adapter shows.
                                kpiGroupList = info;
                                tvNotask.setVisibility(View.GONE);
                                rlTop.setVisibility(View.VISIBLE);
                                llObject.setVisibility(View.VISIBLE);
                                tvTop1.setText("邀约成功达标率");
                                tvTop2.setText("当日面谈达标率");
                                tvTop3.setText("成交件数达标率");
                                tvData.setTextColor(getActivity().getResources().getColor(R.color.color3b97fb));
                                tvStudy.setTextColor(getActivity().getResources().getColor(R.color.color2a2a2a));
                                ClassInfo.Info kpiGroupInfo = info.response.kpiGroupInfo;
                                // factSize is the attendance count shown in the title.
                                tvTeamTitle.setText("出勤人数：" + kpiGroupInfo.factSize + "人");
                                // Reads the field, not the request's argument, so it shows the day
                                // selected when the response arrives.
                                tvTime.setText(TeamDataAndStudyReportFragment.this.time);
                                // An empty ratio string leaves the previous percentage. kpi8, kpi9
                                // and kpi5 fill the three summary slots in that order.
                                if (!TextUtils.isEmpty(kpiGroupInfo.kpi8Ratio)) {
                                    tvBtm1.setText(df2.format(Float.valueOf(kpiGroupInfo.kpi8Ratio) * 100) + "%");
                                }
                                if (!TextUtils.isEmpty(kpiGroupInfo.kpi9Ratio)) {
                                    tvBtm2.setText(df2.format(Float.valueOf(kpiGroupInfo.kpi9Ratio) * 100) + "%");
                                }
                                if (!TextUtils.isEmpty(kpiGroupInfo.kpi5Ratio)) {
                                    tvBtm3.setText(df2.format(Float.valueOf(kpiGroupInfo.kpi5Ratio) * 100) + "%");
                                }
                                // A new adapter is built for each response, so the item click
                                // listener has to be set again each time.
                                teamDataReportAdapter = new TeamDataReportAdapter(getActivity(), "1", 5);
                                recyclerView.setAdapter(teamDataReportAdapter);
                                teamDataReportAdapter.setDatas(info.response.kpiGroupList);
                                teamDataReportAdapter.setOnItemClickListener(TeamDataAndStudyReportFragment.this);
                            } else {
                                // Null response with code "0": the same reset as the failure
                                // branch below, while kpiGroupList keeps the previous response.
                                isNor = true;
                                tvNotask.setVisibility(View.VISIBLE);
                                tvTop1.setText("邀约成功达标率");
                                tvTop2.setText("当日面谈达标率");
                                tvTop3.setText("成交件数达标率");
                                tvData.setTextColor(getActivity().getResources().getColor(R.color.color3b97fb));
                                tvStudy.setTextColor(getActivity().getResources().getColor(R.color.color2a2a2a));
                                tvTeamTitle.setText("出勤人数：0人");
                                tvTime.setText(TeamDataAndStudyReportFragment.this.time);
                                tvBtm1.setText("0%");
                                tvBtm2.setText("0%");
                                tvBtm3.setText("0%");
                            }
                        } else {
                            isNor = true;
                            tvNotask.setVisibility(View.VISIBLE);
                            tvTop1.setText("邀约成功达标率");
                            tvTop2.setText("当日面谈达标率");
                            tvTop3.setText("成交件数达标率");
                            tvData.setTextColor(getActivity().getResources().getColor(R.color.color3b97fb));
                            tvStudy.setTextColor(getActivity().getResources().getColor(R.color.color2a2a2a));
                            tvTeamTitle.setText("出勤人数：0人");
                            tvTime.setText(TeamDataAndStudyReportFragment.this.time);
                            tvBtm1.setText("0%");
                            tvBtm2.setText("0%");
                            tvBtm3.setText("0%");
                        }

                    }
                });
    }

    /**
     * 获取任务学习*
     */

    public void getTaskStudyDetails(String time) {
        // Non-CCM study tab. It works like getTaskDetails but calls the task-finish ratio
        // endpoint. It puts waitTodoStatusRatio, studyStatusRatio and trainStatusRatio in the
        // three slots and shows teamTaskRatioInfo in an adapter of kind "2" with 3 columns. A null
        // response with code "0" changes nothing on screen.
        Map<String, String> map = new HashMap<>();
        map.put("userId", (String) MyApplication.spUtil.get("account"));
        map.put("trainDate", time);
        map.put("orgCode", (String) MyApplication.spUtil.get("companyType"));
        Gson gson = new Gson();
        String json = gson.toJson(map);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(getActivity(), "" +
                        "https://reports.example:9001/jt/taskTrainManage/tsrTaskFinishGroupRatio",
                myJsonObject,
                new VolleyUtil.OnSuccessListListenerJson() {
                    @Override
                    public void OnSuccess(String json) {
                        DialogUtil.dismissLoading();
                        ClassInfo info = new Gson().fromJson(json.toString(), ClassInfo.class);
                        if (info.code.equals("0")) {
                            if (info.response != null) {
                                isNor = false;
                                // Saved for onItemClick and search, which read teamTaskRatioInfo
                                // from it.
                                studyGroupList = info;
                                tvNotask.setVisibility(View.GONE);
                                rlTop.setVisibility(View.VISIBLE);
                                llObject.setVisibility(View.VISIBLE);
                                ClassInfo.Info teamTaskRatio = info.response.teamTaskRatio;
                                tvTeamTitle.setText("出勤人数：" + teamTaskRatio.factSize + "人");
                                if (!TextUtils.isEmpty(teamTaskRatio.waitTodoStatusRatio)) {
                                    tvBtm1.setText(df2.format(Float.valueOf(teamTaskRatio.waitTodoStatusRatio) * 100)
                                            + "%");
                                }
                                if (!TextUtils.isEmpty(teamTaskRatio.studyStatusRatio)) {
                                    tvBtm2.setText(df2.format(Float.valueOf(teamTaskRatio.studyStatusRatio) * 100)
                                            + "%");
                                }
                                if (!TextUtils.isEmpty(teamTaskRatio.trainStatusRatio)) {
                                    tvBtm3.setText(df2.format(Float.valueOf(teamTaskRatio.trainStatusRatio) * 100) + "%");
                                }
                                teamDataReportAdapter = new TeamDataReportAdapter(getActivity(), "2", 3);
                                recyclerView.setAdapter(teamDataReportAdapter);
                                teamDataReportAdapter.setDatas(info.response.teamTaskRatioInfo);
                                teamDataReportAdapter.setOnItemClickListener(TeamDataAndStudyReportFragment.this);
                            }

                        } else {
                            // The failure branch keeps the earlier summary captions and
                            // studyGroupList.
                            isNor = true;
                            tvNotask.setVisibility(View.VISIBLE);
                            tvTeamTitle.setText("出勤人数:0人");
                            tvTime.setText(TeamDataAndStudyReportFragment.this.time);

                            tvBtm1.setText("0%");
                            tvBtm2.setText("0%");
                            tvBtm3.setText("0%");

                        }

                    }
                });
    }

    /**
     * ccm获取任务数据
     */
    public void getCCMTaskDetails(String time) {
        // CCM data tab. It posts the same fields to the CCM report endpoint and shows one row per
        // team through seeting with kind "1" and 4 columns. The title counts teamSize instead of
        // factSize. A code other than "0" empties the list through seeting with null.
        Map<String, String> map = new HashMap<>();
        map.put("userId", (String) MyApplication.spUtil.get("account"));
        map.put("trainDate", time);
        map.put("orgCode", (String) MyApplication.spUtil.get("companyType"));
        Gson gson = new Gson();
        String json = gson.toJson(map);
        LogUtil.i("json==" + json);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(getActivity(), "https://reports.example:9001/jt/taskTrainCCM/teamKpiGroupReport",
                myJsonObject,
                new VolleyUtil.OnSuccessListListenerJson() {
                    @Override
                    public void OnSuccess(String json) {
                        Log.i("aaTEAMKPIGROUPREPORT", "post请求成功" + json);
                        DialogUtil.dismissLoading();
                        ClassInfo info = new Gson().fromJson(json.toString(), ClassInfo.class);
                        if (info.code.equals("0")) {
                            // The getActivity() test protects the colour lookups below when the
                            // fragment is detached before the answer arrives.
                            if (info.response != null && getActivity() != null) {
                                isNor = false;
                                kpiGroupList = info;
                                tvNotask.setVisibility(View.GONE);
                                rlTop.setVisibility(View.VISIBLE);
                                // CCM rows have no object header, so this block is shown only on
                                // non-CCM tabs.
                                llObject.setVisibility(View.GONE);
                                tvData.setTextColor(getActivity().getResources().getColor(R.color.color3b97fb));
                                tvStudy.setTextColor(getActivity().getResources().getColor(R.color.color2a2a2a));
                                tvTop1.setText("邀约成功达标率");
                                tvTop2.setText("当日面谈达标率");
                                tvTop3.setText("成交件数达标率");
                                ClassInfo.Info CCMKpiGroupInfo = info.response.CCMKpiGroupInfo;
                                tvTeamTitle.setText("出勤总人数:" + CCMKpiGroupInfo.teamSize + "人");
                                tvTime.setText(TeamDataAndStudyReportFragment.this.time);
                                if (!TextUtils.isEmpty(CCMKpiGroupInfo.kpi8Ratio)) {
                                    tvBtm1.setText(df2.format(Float.valueOf(CCMKpiGroupInfo.kpi8Ratio) * 100) + "%");
                                }
                                if (!TextUtils.isEmpty(CCMKpiGroupInfo.kpi9Ratio)) {
                                    tvBtm2.setText(df2.format(Float.valueOf(CCMKpiGroupInfo.kpi9Ratio) * 100) + "%");
                                }
                                if (!TextUtils.isEmpty(CCMKpiGroupInfo.kpi5Ratio)) {
                                    tvBtm3.setText(df2.format(Float.valueOf(CCMKpiGroupInfo.kpi5Ratio) * 100) + "%");
                                }
                                // Refilled from scratch so that repeated responses do not grow the
                                // list. textViewList entry i takes stringList entry i - 1, so
                                // entry 1 gets "出勤人数".
                                stringList.clear();
                                stringList.add("出勤人数");
                                stringList.add("邀约成功\n达标人数");
                                stringList.add("当日面谈\n达标人数");
                                stringList.add("成交件数");
                                tvTitle4.setVisibility(View.GONE);
                                for (int i = 0; i < textViewList.size(); i++) {
                                    if (i != 0) {
                                        textViewList.get(i).setText(stringList.get(i - 1));
                                    }
                                }

                                // onItemClick and search read CCMKpiGroupList for CCM users on
                                // this tab.
                                seeting(info.response.CCMKpiGroupList, "1", 4);
                            }

                        } else {
                            isNor = true;
                            tvNotask.setVisibility(View.VISIBLE);

                            tvData.setTextColor(getActivity().getResources().getColor(R.color.color3b97fb));
                            tvStudy.setTextColor(getActivity().getResources().getColor(R.color.color2a2a2a));
                            tvTop1.setText("邀约成功达标率");
                            tvTop2.setText("当日面谈达标率");
                            tvTop3.setText("成交件数达标率");
                            // Installs an empty adapter with the same kind and column count, so
                            // the old team rows disappear.
                            seeting(null, "1", 4);

                            tvTeamTitle.setText("出勤总人数:0人");
                            tvTime.setText(TeamDataAndStudyReportFragment.this.time);
                            tvBtm1.setText("0%");
                            tvBtm2.setText("0%");
                            tvBtm3.setText("0%");

                        }

                    }
                });
    }

    /**
     * ccm获取任务学习*
     */

    public void getCCMTaskStudyDetails(String time) {
        // CCM study tab. It posts the same body as the data tab to the CCM task-finish ratio
        // endpoint. teamTaskGroupInfo fills the title and ratios, and teamTaskGroupList fills the
        // rows (kind "2", 4 columns). A failure empties the list.
        Map<String, String> map = new HashMap<>();
        map.put("userId", (String) MyApplication.spUtil.get("account"));
        map.put("trainDate", time);
        map.put("orgCode", (String) MyApplication.spUtil.get("companyType"));
        Gson gson = new Gson();
        String json = gson.toJson(map);
        LogUtil.i("json==" + json);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(getActivity(),
                "https://reports.example:9001/jt/taskTrainCCM/tsrTaskFinishGroupRatio",
                myJsonObject,
                new VolleyUtil.OnSuccessListListenerJson() {
                    @Override
                    public void OnSuccess(String json) {
                        Log.i("aaTEAMKPIGROUPREPORT", "post请求成功" + json);

                        DialogUtil.dismissLoading();
                        ClassInfo info = new Gson().fromJson(json.toString(), ClassInfo.class);
                        if (info.code.equals("0")) {
                            if (info.response != null) {
                                isNor = false;
                                // onItemClick and search read teamTaskGroupList from this response
                                // for CCM users on the study tab.
                                studyGroupList = info;

                                tvNotask.setVisibility(View.GONE);
                                rlTop.setVisibility(View.VISIBLE);
                                llObject.setVisibility(View.GONE);
                                tvTime.setText(TeamDataAndStudyReportFragment.this.time);

                                ClassInfo.Info teamTaskGroupInfo = info.response.teamTaskGroupInfo;
                                tvTeamTitle.setText("出勤总人数:" + teamTaskGroupInfo.teamSize + "人");
                                if (!TextUtils.isEmpty(teamTaskGroupInfo.waitTodoStatusRatio)) {
                                    tvBtm1.setText(df2.format(Float.valueOf(teamTaskGroupInfo.waitTodoStatusRatio) *
                                            100) + "%");
                                }
                                if (!TextUtils.isEmpty(teamTaskGroupInfo.studyStatusRatio)) {
                                    tvBtm2.setText(df2.format(Float.valueOf(teamTaskGroupInfo.studyStatusRatio) * 100)
                                            + "%");
                                }
                                if (!TextUtils.isEmpty(teamTaskGroupInfo.trainStatusRatio)) {
                                    tvBtm3.setText(df2.format(Float.valueOf(teamTaskGroupInfo.trainStatusRatio) * 100)
                                            + "%");
                                }
                                seeting(info.response.teamTaskGroupList, "2", 4);
                            }

                        } else {
                            llObject.setVisibility(View.GONE);
                            isNor = true;
                            tvNotask.setVisibility(View.VISIBLE);
                            tvTeamTitle.setText("出勤总人数:0人");
                            tvTime.setText(TeamDataAndStudyReportFragment.this.time);

                            tvBtm1.setText("0%");
                            tvBtm2.setText("0%");
                            tvBtm3.setText("0%");
                            seeting(null, "2", 4);

                        }

                    }
                });
    }

    /**
     * ccm获取组长学习*
     */

    public void getCCMTeamTaskStudyDetails(String time) {
        // CCM team tab. Unlike the other requests, the day is sent under "dayTime". The response
        // type is TeamDataAndStudyListInfo, whose response is the row list itself, shown in an
        // adapter of kind "2" with 5 columns. A code other than "0" only hides the object header
        // and keeps the old rows.
        Map<String, String> map = new HashMap<>();
        map.put("userId", (String) MyApplication.spUtil.get("account"));
        map.put("dayTime", time);
        map.put("orgCode", (String) MyApplication.spUtil.get("companyType"));
        Gson gson = new Gson();
        String json = gson.toJson(map);
        LogUtil.i("json==" + json);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(getActivity(),
                "https://reports.example:9001/jt/taskTrainCCM/queryTlDayFinishRatio",
                myJsonObject,
                new VolleyUtil.OnSuccessListListenerJson() {
                    @Override
                    public void OnSuccess(String json) {
                        Log.i("aaTEAMKPIGROUPREPORT", "post请求成功" + json);
                        DialogUtil.dismissLoading();
                        TeamDataAndStudyListInfo info = new Gson().fromJson(json.toString(), TeamDataAndStudyListInfo
                                .class);
                        if (info.code.equals("0")) {
                            if (info.response != null) {
                                // The response is itself the row list here, and it is kept in
                                // teamTaskRatioInfo.
                                teamTaskRatioInfo = info.response;
                                teamDataReportAdapter = new TeamDataReportAdapter(getActivity(), "2", 5);
                                recyclerView.setAdapter(teamDataReportAdapter);

                                teamDataReportAdapter.setDatas(teamTaskRatioInfo);
                                teamDataReportAdapter.setOnItemClickListener(TeamDataAndStudyReportFragment.this);
                            } else {

                                seeting(null, "2", 4);
                            }

                        } else {
                            llObject.setVisibility(View.GONE);

                        }

                    }
                });
    }


    /**
     * 数据展示*
     */
    private void seeting(List<ClassInfo.Info> groupInfoList, String type, int count) {
        // Installs a TeamDataReportAdapter of the given kind and column count, with this fragment
        // as the click listener. A null or empty input gets an empty list, so the rows clear and
        // only the header stays. Overloads the one-argument version used by the team tab.
        if (groupInfoList != null && groupInfoList.size() > 0) {
            teamDataReportAdapter = new TeamDataReportAdapter(getActivity(), type, count);
            recyclerView.setAdapter(teamDataReportAdapter);
            teamDataReportAdapter.setDatas(groupInfoList);
            teamDataReportAdapter.setOnItemClickListener(this);
        } else {
            List<ClassInfo.Info> list = new ArrayList<>();
            teamDataReportAdapter = new TeamDataReportAdapter(getActivity(), type, count);
            recyclerView.setAdapter(teamDataReportAdapter);
            teamDataReportAdapter.setDatas(list);
            teamDataReportAdapter.setOnItemClickListener(this);
        }


    }


    /**
     * Opens GroupTaskActivity with the date under "taskTime". The context is cast to Activity, so
     * any other context throws ClassCastException.
     */
    public static void startIntent(Context context, String data) {
        Intent intent = new Intent(context, GroupTaskActivity.class);
        intent.putExtra("taskTime", data);
        ((Activity) context).startActivity(intent);
    }

    /**
     * Turns a row tap into a detail page. position indexes the list saved from the current tab's
     * last response, so that list and the adapter must hold the same rows. CCM rows open
     * TeamDataAndStudyReportActivity with team name and user id, and other rows open
     * TaskReportActivity. Rows with an empty userId are ignored.
     */
    @Override
    public void onItemClick(int position) {
        // The CCM branch covers only the "study" and "date" tabs, so taps on the CCM team tab do
        // nothing.
        if (!TextUtils.isEmpty(type) && type.equals("ccm")) {
            if (!TextUtils.isEmpty(selectType) && selectType.equals("study")) {
                if (studyGroupList != null && studyGroupList.response != null && !TextUtils
                        .isEmpty(studyGroupList.response.teamTaskGroupList.get(position).userId))
                    TeamDataAndStudyReportActivity.startIntent(getActivity(), time, studyGroupList.response
                            .teamTaskGroupList.get(position).teamName, studyGroupList.response.teamTaskGroupList.get
                            (position).userId, selectType, "");
            } else if (!TextUtils.isEmpty(selectType) && selectType.equals("date")) {
                if (kpiGroupList != null && kpiGroupList.response != null && !TextUtils
                        .isEmpty(kpiGroupList.response.CCMKpiGroupList.get(position).userId))
                    TeamDataAndStudyReportActivity.startIntent(getActivity(), time, kpiGroupList.response
                            .CCMKpiGroupList.get(position).teamName, kpiGroupList.response.CCMKpiGroupList.get
                            (position).userId, selectType, "");
            }

        } else {
            if (!TextUtils.isEmpty(selectType) && selectType.equals("study")) {
                if (studyGroupList != null && studyGroupList.response != null && !TextUtils.isEmpty(studyGroupList
                        .response.teamTaskRatioInfo.get(position).userId))
                    TaskReportActivity.startIntent(getActivity(), studyGroupList.response.teamTaskRatioInfo.get
                                    (position).taskPackageId, studyGroupList.response.teamTaskRatioInfo.get(position)
                            .taskDayId,
                            time, studyGroupList.response.teamTaskRatioInfo.get(position).userId, studyGroupList
                                    .response.teamTaskRatioInfo.get(position).leaveType,
                            studyGroupList.response.teamTaskRatioInfo.get(position).nickname);
            } else if (!TextUtils.isEmpty(selectType) && selectType.equals("date")) {
                if (kpiGroupList != null && kpiGroupList.response != null && !TextUtils.isEmpty(kpiGroupList.response
                        .kpiGroupList.get(position).userId))
                    TaskReportActivity.startIntent(getActivity(), kpiGroupList.response.kpiGroupList.get(position)
                            .taskPackageId, kpiGroupList.response.kpiGroupList.get(position).taskDayId,
                            time, kpiGroupList.response.kpiGroupList.get(position).userId, kpiGroupList
                                    .response.kpiGroupList.get(position).leaveType,
                            kpiGroupList.response.kpiGroupList.get(position).nickname);
            } else {
                // On the team tab only rows with isTaskToNull "1" open a report, and they pass
                // taskTime instead of time.
                if (!TextUtils.isEmpty(itemInfo.get(position).isTaskToNull) && itemInfo.get(position).isTaskToNull
                        .equals("1")) {
                    // Row 0 is the userTotalReport that getTaskListDetails inserted at the head,
                    // so only that row passes the extra "1" argument.
                    if (position == 0) {
                        TaskReportActivity.startIntent(getActivity(), itemInfo.get(position).taskPackageId, itemInfo
                                .get(position).taskDayId,
                                taskTime, itemInfo.get(position).userId, itemInfo.get(position).leaveType, itemInfo
                                        .get(position).nickname,
                                "1");
                    } else {
                        TaskReportActivity.startIntent(getActivity(), itemInfo.get(position).taskPackageId, itemInfo
                                .get(position).taskDayId,
                                taskTime, itemInfo.get(position).userId, itemInfo.get(position).leaveType, itemInfo.get
                                        (position).nickname);
                    }
                }
            }
        }
    }

    @Override
    @OnClick({R.id.iv_addImage, R.id.tv_today})
    public void onClick(View view) {
        switch (view.getId()) {
            // Clearing the text also hides ivClose through the TextWatcher.
            case R.id.iv_close://清除搜索
                editText.setText("");
                break;
            // Switches to the team tab and loads it through getTaskListDetails. Every tab switch
            // hides the screenshot button.
            case R.id.tv_teamdata:
                if (Util.isFastClick()) {
                    DialogUtil.showLoading(getActivity(), true);
                    ivAddPictar.setVisibility(View.GONE);
                    selectType = "team";
                    tvStudy.setTextColor(getActivity().getResources().getColor(R.color.color2a2a2a));
                    tvData.setTextColor(getActivity().getResources().getColor(R.color.color2a2a2a));
                    teamData.setTextColor(getActivity().getResources().getColor(R.color.color3b97fb));
                    selectType = "team";
                    getTaskListDetails(time);

                }
                break;
            // Opens the teacher report page for the current day and tab without changing this
            // page.
            case R.id.tv_teamstudy:
                if (Util.isFastClick()) {
                    TeacherDataAndStudyReportActivity.startIntent(getActivity(), time, selectType, "");
                }
                break;
            // Data tab: relabels the column captions for CCM or non-CCM users, then loads the data
            // report for that identity.
            case R.id.tv_data:
                if (Util.isFastClick()) {
                    ivAddPictar.setVisibility(View.GONE);
                    rlTop.setVisibility(View.VISIBLE);
                    DialogUtil.showLoading(getActivity(), true);
                    selectType = "date";
                    tvData.setTextColor(getActivity().getResources().getColor(R.color.color3b97fb));
                    tvStudy.setTextColor(getActivity().getResources().getColor(R.color.color2a2a2a));
                    tvTeamStudy.setTextColor(getActivity().getResources().getColor(R.color.color2a2a2a));
                    teamData.setTextColor(getActivity().getResources().getColor(R.color.color2a2a2a));
                    // For CCM users the fourth caption is hidden, and the fifth and sixth show
                    // deal count and amount.
                    if (!TextUtils.isEmpty(type) && type.equals("ccm")) {
                        tvName.setText("团队");
                        tvTitle4.setVisibility(View.GONE);
                        tvTitle5.setVisibility(View.VISIBLE);

                        tvTitle1.setText("出勤人数");
                        tvTitle2.setText("邀约成功\n达标人数");
                        tvTitle3.setText("当日面谈\n达标人数");
                        tvTitle4.setText("成交件数");
                        tvTitle3.setVisibility(View.VISIBLE);
                        tvTitle6.setVisibility(View.VISIBLE);
                        tvTitle5.setText("成交件数");
                        tvTitle6.setText("成交业绩");
                        getCCMTaskDetails(time);

                    } else {
                        tvTitle1.setText("外呼量");
                        tvTitle2.setText("有效外呼");
                        tvTitle3.setText("邀约成功");
                        tvTitle4.setText("当日面谈");
                        tvTitle3.setVisibility(View.VISIBLE);
                        tvTitle4.setVisibility(View.VISIBLE);
                        tvTitle5.setVisibility(View.VISIBLE);

                        tvTitle5.setText("成交件数");
                        tvTitle6.setText("成交业绩");
                        getTaskDetails(time);
                    }
                    tvTop1.setText("邀约成功达标率");
                    tvTop2.setText("当日面谈达标率");
                    tvTop3.setText("成交件数达标率");
                }
                break;
            // Study tab: the summary captions switch to the three completion shares and the column
            // captions to the study set, then the request is sent.
            case R.id.tv_study:
                if (Util.isFastClick()) {
                    ivAddPictar.setVisibility(View.GONE);
                    DialogUtil.showLoading(getActivity(), true);
                    selectType = "study";
                    rlTop.setVisibility(View.VISIBLE);
                    tvStudy.setTextColor(getActivity().getResources().getColor(R.color.color3b97fb));
                    tvData.setTextColor(getActivity().getResources().getColor(R.color.color2a2a2a));
                    tvTeamStudy.setTextColor(getActivity().getResources().getColor(R.color.color2a2a2a));
                    teamData.setTextColor(getActivity().getResources().getColor(R.color.color2a2a2a));
                    tvTop1.setText("事项完成人数占比");
                    tvTop2.setText("学习完成人数占比");
                    tvTop3.setText("训练完成人数占比");
                    // Appended on every click without clearing. getCCMTaskDetails is the only code
                    // that clears the list.
                    stringList.add("学习时长");
                    stringList.add("话术/录音/核查/背诵");
                    stringList.add("事项");

                    if (!TextUtils.isEmpty(type) && type.equals("ccm")) {
                        tvName.setText("团队");

                        tvTitle1.setText("出勤人数");
                        tvTitle2.setText("人均\n学习时长");
                        tvTitle3.setText("事项完成\n人数占比");
                        tvTitle4.setText("学习完成\n人数占比");
                        tvTitle4.setVisibility(View.VISIBLE);
                        tvTitle5.setVisibility(View.GONE);
                        tvTitle3.setVisibility(View.VISIBLE);
                        tvTitle6.setText("训练完成\n人数占比");
                        getCCMTaskStudyDetails(time);
                    } else {
                        tvTitle1.setText("事项完成率");
                        tvTitle6.setText("训练完成率");
                        tvTitle3.setVisibility(View.GONE);
                        tvTitle4.setVisibility(View.GONE);
                        tvTitle5.setVisibility(View.GONE);
                        tvTitle2.setText("学习完成率");
                        getTaskStudyDetails(time);
                    }

                }
                break;
            // Opens the detail page for the current tab as "ccm" or "tl", or shows a toast when
            // the last request found nothing. isGo is set in both cases, so the next onResume
            // reloads.
            case R.id.rl_title_top:
                if (Util.isFastClick()) {
                    if (isNor) {
                        ToastUtil.showTest(getActivity(), "今日无任务");
                    } else {
                        if (!TextUtils.isEmpty(type) && type.equals("ccm")) {
                            TeamDataAndStudyReportActivity.startIntent(getActivity(), "ccm", time, selectType, "");
                        } else {

                            TeamDataAndStudyReportActivity.startIntent(getActivity(), "tl", time, selectType, "");
                        }
                    }
                    isGo = true;
                }
                break;
            // Filters the rows in place. The saved list for the tab is chosen by type and
            // selectType, each row's isvib flag is set, and the adapter is asked to redraw.
            // Nothing is sent to the server.
            case R.id.search_button://搜索
                // Stops when nothing has loaded yet: the study tab needs studyGroupList and every
                // other tab needs kpiGroupList.
                if (teamDataReportAdapter == null || ("study".equals(selectType) ? studyGroupList : kpiGroupList) == null) {
                    break;
                }
                List<ClassInfo.Info> groupInfoList = new ArrayList<>();
                if (!TextUtils.isEmpty(editText.getText().toString())) {
                    if (!TextUtils.isEmpty(type) && type.equals("ccm")) {
                        if (!TextUtils.isEmpty(selectType) && selectType.equals("study")) {
                            groupInfoList = studyGroupList.response.teamTaskGroupList;
                        } else {
                            groupInfoList = kpiGroupList.response.CCMKpiGroupList;
                        }
                    } else {
                        if (!TextUtils.isEmpty(selectType) && selectType.equals("study")) {
                            groupInfoList = studyGroupList.response.teamTaskRatioInfo;
                        } else {
                            groupInfoList = kpiGroupList.response.kpiGroupList;
                        }
                    }
                    // Case-insensitive substring match on teamName for CCM users, or on nickname
                    // otherwise. Typing "li" marks "Lily" visible because "LILY" contains "LI",
                    // and marks "Tom" hidden.
                    for (int i = 0; i < groupInfoList.size(); i++) {
                        if (!TextUtils.isEmpty(type) && type.equals("ccm")) {
                            if (!TextUtils.isEmpty(groupInfoList.get(i).teamName.toUpperCase()) && !TextUtils
                                    .isEmpty(editText.getText().toString().toUpperCase()) && groupInfoList.get(i)
                                    .teamName.toUpperCase().contains(editText.getText().toString().toUpperCase())) {
                                groupInfoList.get(i).isvib = true;
                            } else {
                                groupInfoList.get(i).isvib = false;
                            }
                        } else {
                            if (!TextUtils.isEmpty(groupInfoList.get(i).nickname.toUpperCase()) && !TextUtils
                                    .isEmpty(editText.getText().toString().toUpperCase()) && groupInfoList.get(i)
                                    .nickname.toUpperCase()
                                    .contains(editText.getText().toString().toUpperCase())) {
                                groupInfoList.get(i).isvib = true;
                            } else {
                                groupInfoList.get(i).isvib = false;
                            }
                        }

                    }
                } else {
                    // An empty query makes every row visible again.
                    if (!TextUtils.isEmpty(type) && type.equals("ccm")) {
                        if (!TextUtils.isEmpty(selectType) && selectType.equals("study")) {
                            groupInfoList = studyGroupList.response.teamTaskGroupList;
                        } else {
                            groupInfoList = kpiGroupList.response.CCMKpiGroupList;
                        }
                    } else {
                        if (!TextUtils.isEmpty(selectType) && selectType.equals("study")) {
                            groupInfoList = studyGroupList.response.teamTaskRatioInfo;
                        } else {
                            groupInfoList = kpiGroupList.response.kpiGroupList;
                        }
                    }
                    for (int i = 0; i < groupInfoList.size(); i++) {
                        groupInfoList.get(i).isvib = true;
                    }
                }
                // The flags live on the saved response objects, so the filter stays until the next
                // search or until a new response replaces the list.
                teamDataReportAdapter.notifyDataSetChanged();
                break;
            // Checks the storage permission first. Without it, a dialog explains the need and can
            // request the permission; the answer comes back in onRequestPermissionsResult.
            case R.id.iv_addImage:
                if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) !=
                        PackageManager
                                .PERMISSION_GRANTED) {
                    showDialogTipUserRequestWeiterPermission();
                } else {
                    screenshot();
                }
                break;
            // Moves both the calendar and the report day back to today and reloads the tab. The
            // month bounds and the calendar marks stay as they are.
            case R.id.tv_today:
                selectedDate = CalendarDay.today();
                monthWeekMaterialCalendarView.setCurrentDate(selectedDate);
                monthWeekMaterialCalendarView.setSelectedDate(selectedDate);
                tvTIme.setText(TimeUtil.getMonthYearTime());
                taskTime = TimeUtil.getTime();
                DialogUtil.showLoading(getActivity(), true);
                time = TimeUtil.getTime();
                // The order of tests differs from the handler, but any unmatched value still falls
                // through to the team-tab request, so the result is the same.
                if (selectType.equals("team")) {
                    if (!TextUtils.isEmpty(MyApplication.spUtil.get("identity")) && MyApplication.spUtil.get
                            ("identity").equals("CCM") || MyApplication.spUtil.get("identity").equals
                            ("isSuperCCM")) {
                        getCCMTeamTaskStudyDetails(time);
                    } else {
                        getTaskListDetails(time);
                    }
                } else if (selectType.equals("date")) {
                    if (!TextUtils.isEmpty(MyApplication.spUtil.get("identity")) && MyApplication.spUtil.get
                            ("identity").equals("CCM") || MyApplication.spUtil.get("identity").equals
                            ("isSuperCCM")) {
                        getCCMTaskDetails(time);
                    } else {
                        getTaskDetails(time);
                    }
                } else if (selectType.equals("study")) {
                    if (!TextUtils.isEmpty(MyApplication.spUtil.get("identity")) && MyApplication.spUtil.get
                            ("identity").equals("CCM") || MyApplication.spUtil.get("identity").equals
                            ("isSuperCCM")) {
                        getCCMTaskStudyDetails(time);
                    } else {
                        getTaskStudyDetails(time);
                    }
                } else {
                    if (!TextUtils.isEmpty(MyApplication.spUtil.get("identity")) && MyApplication.spUtil.get
                            ("identity").equals("CCM") || MyApplication.spUtil.get("identity").equals
                            ("isSuperCCM")) {
                        getCCMTeamTaskStudyDetails(time);
                    } else {
                        getTaskListDetails(time);
                    }
                }

                break;
        }

    }

    /**
     * Inflates the report header, looks up every header view, stretches the summary rows to screen
     * width, wires the clicks and the search, and adds the header to the main list. It must run
     * before any request, because the callbacks write to these views.
     */
    private void initHeaderView() {

        // Inflated with a null parent; addHeaderView attaches it further down.
        headerView = LayoutInflater.from(getActivity()).inflate(R.layout.head_teamdataandstudy, null);
        linTile = (LinearLayout) headerView.findViewById(R.id.ll_title);
        tvBtm1 = (TextView) headerView.findViewById(R.id.tv_btm1);
        tvBtm2 = (TextView) headerView.findViewById(R.id.tv_btm2);
        tvBtm3 = (TextView) headerView.findViewById(R.id.tv_btm3);
        tvTop1 = (TextView) headerView.findViewById(R.id.tv_top1);
        tvTop2 = (TextView) headerView.findViewById(R.id.tv_top2);
        tvTop3 = (TextView) headerView.findViewById(R.id.tv_top3);
        tvName = (TextView) headerView.findViewById(R.id.tv_name);
        tvTitle1 = (TextView) headerView.findViewById(R.id.tv_title1);
        tvTitle2 = (TextView) headerView.findViewById(R.id.tv_title2);
        tvTitle3 = (TextView) headerView.findViewById(R.id.tv_title3);
        tvTitle4 = (TextView) headerView.findViewById(R.id.tv_title4);
        tvTitle5 = (TextView) headerView.findViewById(R.id.tv_title5);
        tvTitle6 = (TextView) headerView.findViewById(R.id.tv_title6);
        tvTeamTitle = (TextView) headerView.findViewById(R.id.tv_title);
        tvTime = (TextView) headerView.findViewById(R.id.tv_time);
        tvStudy = (TextView) headerView.findViewById(R.id.tv_study);
        tvData = (TextView) headerView.findViewById(R.id.tv_data);
        rlTop = (RelativeLayout) headerView.findViewById(R.id.rl_title_top);
        tvNotask = (TextView) headerView.findViewById(R.id.tv_notask);
        tvTeamStudy = (TextView) headerView.findViewById(R.id.tv_teamstudy);
        llObject = (LinearLayout) headerView.findViewById(R.id.ll_object_title);
        teamData = (TextView) headerView.findViewById(R.id.tv_teamdata);
        tvSearchButton = (TextView) headerView.findViewById(R.id.search_button);
        editText = (ScrollViewExtend) headerView.findViewById(R.id.search_edit);
        ivClose = (ImageView) headerView.findViewById(R.id.iv_close);
        rlSearTeam = (RelativeLayout) headerView.findViewById(R.id.rl_search_team);
        rlSearch = (RelativeLayout) headerView.findViewById(R.id.rl_search);
        recyclerViewKpi = (RecyclerView) headerView.findViewById(R.id.recyclerView_kpi);
        XRecyclerUtil.initRecyclerViewLinearNor(getActivity(), recyclerViewKpi, LinearLayoutManager.VERTICAL);
        rlTop.getLayoutParams().width = ScreenUtil.getScreenWidth(getActivity());
        // The object header is 5 dp narrower than the screen; Util.dip2px converts the 5 dp to
        // pixels.
        llObject.getLayoutParams().width = ScreenUtil.getScreenWidth(getActivity()) - Util.dip2px(getActivity(), 5.0f);
        linTile.getLayoutParams().width = ScreenUtil.getScreenWidth(getActivity());
        tvData.setOnClickListener(this);
        tvStudy.setOnClickListener(this);
        rlTop.setOnClickListener(this);
        tvTeamStudy.setOnClickListener(this);
        teamData.setOnClickListener(this);
        ivClose.setOnClickListener(this);
        tvSearchButton.setOnClickListener(this);
        // Added before the layout manager and any adapter are set.
        recyclerView.addHeaderView(headerView);
        recyclerView.setLayoutManager(new CustomLinearLayoutManager(getActivity(), OrientationHelper
                .VERTICAL, false));
        // Tells RecyclerView that content changes do not change its own size, so it can skip
        // resizing when the adapter updates.
        recyclerView.setHasFixedSize(true);
        // 设置刷新事件监听
        recyclerView.setLoadingListener(this);
        // Only pull-to-refresh is enabled, which is why onLoadMore has no body.
        recyclerView.setLoadingMoreEnabled(false);
        // Runs the same filtering as the search_button case when the keyboard's search key is
        // pressed. Other editor actions are ignored.
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    List<ClassInfo.Info> groupInfoList = new ArrayList<>();
                    if (!TextUtils.isEmpty(editText.getText().toString())) {
                        if (!TextUtils.isEmpty(type) && type.equals("ccm")) {
                            if (!TextUtils.isEmpty(selectType) && selectType.equals("study")) {
                                groupInfoList = studyGroupList.response.teamTaskGroupList;
                            } else {
                                groupInfoList = kpiGroupList.response.CCMKpiGroupList;
                            }
                        } else {
                            if (!TextUtils.isEmpty(selectType) && selectType.equals("study")) {
                                groupInfoList = studyGroupList.response.teamTaskRatioInfo;
                            } else {
                                groupInfoList = kpiGroupList.response.kpiGroupList;
                            }
                        }
                        for (int j = 0; j < groupInfoList.size(); j++) {
                            if (!TextUtils.isEmpty(type) && type.equals("ccm")) {
                                if (!TextUtils.isEmpty(groupInfoList.get(j).teamName.toUpperCase()) && !TextUtils
                                        .isEmpty(editText.getText().toString().toUpperCase()) && groupInfoList
                                        .get(j)
                                        .teamName.toUpperCase().contains(editText.getText().toString().toUpperCase())) {
                                    groupInfoList.get(j).isvib = true;
                                } else {
                                    groupInfoList.get(j).isvib = false;
                                }
                            } else {
                                if (!TextUtils.isEmpty(groupInfoList.get(j).nickname.toUpperCase()) && !TextUtils
                                        .isEmpty(editText.getText().toString().toUpperCase()) && groupInfoList.get(j)
                                        .nickname.toUpperCase()
                                        .contains(editText.getText().toString().toUpperCase())) {
                                    groupInfoList.get(j).isvib = true;
                                } else {
                                    groupInfoList.get(j).isvib = false;
                                }
                            }

                        }
                    } else {
                        if (!TextUtils.isEmpty(type) && type.equals("ccm")) {
                            if (!TextUtils.isEmpty(selectType) && selectType.equals("study")) {
                                groupInfoList = studyGroupList.response.teamTaskGroupList;
                            } else {
                                groupInfoList = kpiGroupList.response.CCMKpiGroupList;
                            }
                        } else {
                            if (!TextUtils.isEmpty(selectType) && selectType.equals("study")) {
                                groupInfoList = studyGroupList.response.teamTaskRatioInfo;
                            } else {
                                groupInfoList = kpiGroupList.response.kpiGroupList;
                            }
                        }
                        for (int j = 0; j < groupInfoList.size(); j++) {
                            groupInfoList.get(j).isvib = true;
                        }
                    }
                    teamDataReportAdapter.notifyDataSetChanged();
                }
                // Returning false leaves the event unconsumed, so the system still handles the
                // key.
                return false;
            }


        });
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The clear icon is shown only while the box holds text.
                if (!TextUtils.isEmpty(editable.toString())) {
                    ivClose.setVisibility(View.VISIBLE);
                } else {
                    ivClose.setVisibility(View.GONE);
                }

            }
        });
        // CCM users keep the hint from the layout. Everyone else gets a name-search hint, which
        // matches the nickname filter.
        if (!TextUtils.isEmpty(MyApplication.spUtil.get("identity")) && MyApplication.spUtil.get
                ("identity").equals("CCM") || MyApplication.spUtil.get("identity").equals
                ("isSuperCCM")) {
        } else {
            editText.setHint("搜索姓名");
        }
    }

    /**
     * Called by the XRecyclerView pull gesture. handleMessage is invoked directly, so the reload
     * runs at once on the calling thread instead of going through the message queue.
     * getCalenderTask ends the spinner when its answer arrives.
     */
    @Override
    public void onRefresh() {
        // Each tab reloads its own report and the calendar marks, as the handler's message 1 does.
        handler.handleMessage(handler.obtainMessage(1));
    }

    /**
     * Has no work, since initHeaderView switches load-more off.
     */
    @Override
    public void onLoadMore() {

    }

    /**
     * Opens the combined calendar in week mode on today, with Monday as the first day in both
     * inner calendars and the page's blue as the selection colour. The second edit's listeners
     * reload the reports on a day pick and the calendar marks on a month change.
     */
    private void initMonthWeek() {
        selectedDate = CalendarDay.today();
        monthWeekMaterialCalendarView.setCurrentDate(selectedDate);
        monthWeekMaterialCalendarView.setSelectedDate(selectedDate);
        // Starts in week mode; the user can slide to month mode.
        monthWeekMaterialCalendarView.setMode(MonthWeekMaterialCalendarView.Mode.WEEK);
        materialCalendarView.state().edit().setFirstDayOfWeek(Calendar.MONDAY).commit();
        materialCalendarViewMonth.state().edit().setFirstDayOfWeek(Calendar.MONDAY).commit();
        monthWeekMaterialCalendarView.setSelectionColor(getActivity().getResources().getColor(R.color.color3b97fb));
        monthWeekMaterialCalendarView.state().edit()
                .setSlideModeChangeListener(new MonthWeekMaterialCalendarView.SlideModeChangeListener() {
                    @Override
                    public void modeChange(MonthWeekMaterialCalendarView.Mode mode) {
                        if (mode.equals(MonthWeekMaterialCalendarView.Mode.MONTH)) {

                        } else if (mode.equals(MonthWeekMaterialCalendarView.Mode.WEEK)) {

                        }
                    }
                })
                .setSlideDateSelectedlistener(new MonthWeekMaterialCalendarView.SlideDateSelectedlistener() {
                    @Override
                    public void onDateSelected(@NonNull MaterialCalendarView widget, @NonNull CalendarDay date,
                                               boolean selected) {
                        // Only stores the day. The listeners that send requests are installed in
                        // the edit below.
                        selectedDate = date;
                    }
                })
                .setSlideOnMonthChangedListener(new MonthWeekMaterialCalendarView.SlideOnMonthChangedListener() {
                    @Override
                    public void onMonthChanged(MaterialCalendarView widget, CalendarDay date) {

                    }
                }).commit();
        monthWeekMaterialCalendarView.state().edit()
                .setSlideModeChangeListener(new MonthWeekMaterialCalendarView.SlideModeChangeListener() {
                    @Override
                    public void modeChange(MonthWeekMaterialCalendarView.Mode mode) {
                        if (mode.equals(MonthWeekMaterialCalendarView.Mode.MONTH)) {

                        } else if (mode.equals(MonthWeekMaterialCalendarView.Mode.WEEK)) {

                        }
                    }
                })
                .setSlideDateSelectedlistener(new MonthWeekMaterialCalendarView.SlideDateSelectedlistener() {
                    @Override
                    public void onDateSelected(@NonNull MaterialCalendarView widget, @NonNull CalendarDay date,
                                               boolean selected) {
                        // Both values are stored before the selected check, so clearing a day also
                        // updates selectedDate and taskTime.
                        selectedDate = date;
                        taskTime = mFormatter.format(date.getDate());
                        // A request is sent only when a day becomes selected, not when it is
                        // cleared. time is the picked day's date, and taskTime is that date
                        // as yyyy-MM-dd.
                        if (selected) {
                            LogUtil.i("setUserVisibleHint===" + selected);
                            DialogUtil.showLoading(getActivity(), true);
                            // TimeUtil formats the day's milliseconds. All later reloads use this
                            // day until another pick or the tv_today click.
                            time = TimeUtil.currentDateStrByDate(date.getDate().getTime());
                            // Chooses the request the same way as the tv_today click.
                            if (selectType.equals("team")) {
                                if (!TextUtils.isEmpty(MyApplication.spUtil.get("identity")) && MyApplication.spUtil
                                        .get
                                                ("identity").equals("CCM") || MyApplication.spUtil.get("identity")
                                        .equals
                                                ("isSuperCCM")) {
                                    getCCMTeamTaskStudyDetails(time);
                                } else {
                                    getTaskListDetails(time);
                                }
                            } else if (selectType.equals("date")) {

                                if (!TextUtils.isEmpty(MyApplication.spUtil.get("identity")) && MyApplication.spUtil
                                        .get
                                                ("identity").equals("CCM") || MyApplication.spUtil.get("identity")
                                        .equals
                                                ("isSuperCCM")) {
                                    getCCMTaskDetails(time);
                                } else {
                                    getTaskDetails(time);
                                }

                            } else if (selectType.equals("study")) {
                                if (!TextUtils.isEmpty(MyApplication.spUtil.get("identity")) && MyApplication.spUtil
                                        .get
                                                ("identity").equals("CCM") || MyApplication.spUtil.get("identity")
                                        .equals
                                                ("isSuperCCM")) {
                                    getCCMTaskStudyDetails(time);

                                } else {
                                    getTaskStudyDetails(time);
                                }
                            } else {
                                if (!TextUtils.isEmpty(MyApplication.spUtil.get("identity")) && MyApplication.spUtil
                                        .get
                                                ("identity").equals("CCM") || MyApplication.spUtil.get("identity")
                                        .equals
                                                ("isSuperCCM")) {
                                    getCCMTeamTaskStudyDetails(time);
                                } else {
                                    getTaskListDetails(time);
                                }
                            }

                        }

                    }
                })
                .setSlideOnMonthChangedListener(new MonthWeekMaterialCalendarView.SlideOnMonthChangedListener() {
                    @Override
                    public void onMonthChanged(MaterialCalendarView widget, CalendarDay date) {
                        // The label pattern puts the month, then the year, each with its Chinese
                        // unit character. The new month's first and last day become startTime and
                        // stopTime, which the handler and onResume reuse.
                        SimpleDateFormat sdf = new SimpleDateFormat("MM月yyyy年");
                        tvTIme.setText(sdf.format(date.getDate()));
                        startTime = TimeUtil.getSupportBeginDayofMonthF(date.getDate());
                        stopTime = TimeUtil.getSupportEndDayofMonthF(date.getDate());
                        getCalenderTask(startTime, stopTime);

                    }
                })
                .commit();
        AddDecorator();

    }

    /**
     * Moves a Calendar back two months from now, then collects 30 CalendarDay values in 5-day
     * steps, at offsets 0, 5, …, 145 days from that start.
     */
    private void AddDecorator() {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.MONTH, -2);
        ArrayList<CalendarDay> dates = new ArrayList<>();
        for (int i = 0; i < 30; i++) {
            CalendarDay calendarDay = CalendarDay.from(calendar);
            dates.add(calendarDay);
            calendar.add(Calendar.DATE, 5);
        }
    }

    /**
     * 获取任务数据
     */
    public void getTaskListDetails(String time) {
        // Team tab for non-CCM users. It posts the day to the tsrReport endpoint and shows the
        // per-user day reports with the total at index 0. Only code "0" with a response changes
        // the screen; otherwise the old rows stay, though the loading dialog is still dismissed.
        Map<String, String> map = new HashMap<>();
        map.put("userId", (String) MyApplication.spUtil.get("account"));
        map.put("trainDate", time);
        map.put("orgCode", (String) MyApplication.spUtil.get("companyType"));
        Gson gson = new Gson();
        String json = gson.toJson(map);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(getActivity(), "https://reports.example:9001/jt/taskTrainManage/tsrReport",
                myJsonObject,
                new VolleyUtil.OnSuccessListListenerJson() {
                    @Override
                    public void OnSuccess(String json) {
                        Log.i("aa", "post请求成功" + json);
                        DialogUtil.dismissLoading();
                        ClassInfo info = new Gson().fromJson(json.toString(), ClassInfo.class);
                        if (info.code.equals("0")) {
                            if (info.response != null) {
                                // itemInfo is the response's own list, and the add below grows it
                                // by one: 4 user rows become 5 rows, with the total at position 0.
                                itemInfo = info.response.userDayReportList;
                                itemInfo.add(0, info.response.userTotalReport);
                                // The one-argument overload, which uses the team-tab adapter.
                                seeting(itemInfo);
                            }
                        }

                    }
                });
    }

    /**
     * Team-tab display: hides the summary and object headers, installs a
     * StatisticaTsrReportAdapter and shows the calendar. A null or empty list leaves the previous
     * adapter and views untouched.
     */
    private void seeting(List<ClassInfo.Info> groupInfoList) {
        if (groupInfoList != null && groupInfoList.size() > 0) {
            rlTop.setVisibility(View.GONE);
            llObject.setVisibility(View.GONE);
            statisticaReportAdapter = new StatisticaTsrReportAdapter(getActivity());
            recyclerView.setAdapter(statisticaReportAdapter);
            statisticaReportAdapter.setDatas(groupInfoList);
            statisticaReportAdapter.setOnItemClickListener(this);
            monthWeekMaterialCalendarView.setVisibility(View.VISIBLE);
        }


    }

    /**
     * 提示用户开启存储权限
     */
    private void showDialogTipUserRequestWeiterPermission() {
        // The dialog cannot be cancelled, so the user must press a button. The positive button
        // asks for write permission with MY_PERMISSIONS_REQUEST_WEITER_FILE, and the negative one
        // only closes the dialog.
        new AlertDialog.Builder(getActivity())
                .setTitle("存储不可用")
                .setMessage("需要读取存储权限才能保存图片")

                .setPositiveButton("立即开启",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // This is the fragment's requestPermissions, so the result goes to
                                // this fragment's onRequestPermissionsResult.
                                requestPermissions(
                                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                        MY_PERMISSIONS_REQUEST_WEITER_FILE);
                            }
                        })

                .setNegativeButton("取消",
                        new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        }).setCancelable(false).show();
    }

    /**
     * Request code that links the permission request to onRequestPermissionsResult; both sides
     * must use the same value.
     */
    private static final int MY_PERMISSIONS_REQUEST_WEITER_FILE = 12;

    /**
     * Reacts only to this page's request code. It checks the permission again instead of reading
     * grantResults, then either shows a reminder toast or takes the screenshot.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == MY_PERMISSIONS_REQUEST_WEITER_FILE) {
            if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) !=
                    PackageManager
                            .PERMISSION_GRANTED) {
                //用户拒绝授权
                Toast.makeText(getActivity(), "请开启存储权限", Toast.LENGTH_SHORT).show();
            } else {
                screenshot();
            }
        }
    }

    /**
     * 将RecyclerView绘制到固定高度的位图上
     */
    public Bitmap getScrollViewBitmap(RecyclerView scrollView) {
        // Draws the RecyclerView onto a bitmap of the view's width and a fixed 5590 px height. The
        // summed child height h is only logged.
        int h = 0;
        for (int i = 0; i < scrollView.getChildCount(); i++) {
            h += scrollView.getChildAt(i).getHeight();
        }
        LogUtil.i("gropu==" + h + "heidd==" + scrollView.getHeight());

        Bitmap bitmap = Bitmap.createBitmap(scrollView.getWidth(), 5590, Bitmap
                .Config.ARGB_8888);

        final Canvas canvas = new Canvas(bitmap);
        // The white background is set before drawing, so the picture is white wherever the view
        // itself draws nothing.
        scrollView.setBackgroundColor(getActivity().getResources().getColor(R.color.white));
        scrollView.draw(canvas);

        return bitmap;
    }

    /**
     * 截图并保存到相册
     */
    private void screenshot() {
        // Renders every list row into one bitmap and adds it to the media store's images. The
        // success toast appears only when insertImage returns a non-null result.
        RecyclerView scrollView = recyclerView;
        // Turns on the drawing cache for the list itself; getRecyclerViewScreenshot produces the
        // row bitmaps.
        scrollView.setDrawingCacheEnabled(true);
        scrollView.buildDrawingCache();
        Bitmap bitmap = getRecyclerViewScreenshot(recyclerView);
        if (bitmap != null) {
            try {
                // Saved with the title "date" and the description "description". A failure shows
                // no toast, and an exception is also logged.
                if (MediaStore.Images.Media.insertImage(getActivity().getContentResolver(), bitmap, "date",
                        "description") != null) {
                    ToastUtil.showCompletedToast(getActivity(), "截图成功,已经保存到相册，可以去分享啦~");
                }
            } catch (Exception e) {
                LogUtil.i("e===" + e.getMessage());
            }

        }
    }

    /**
     * 获取RecyclerView的截图
     */
    public Bitmap getRecyclerViewScreenshot(RecyclerView recyclerView) {
        // Renders all adapter rows off-screen with one view holder of view type 0 and stacks them
        // on a white bitmap. The bitmap height is the first row's measured height times the row
        // count, so 120 px rows and 10 rows give 1200 px. The holder is measured only once, so
        // every later row is placed at a multiple of that first height.
        int itemCount = recyclerView.getAdapter().getItemCount();
        // View type 0 is used for every row; the holder is bound to each position in turn.
        RecyclerView.ViewHolder holder = recyclerView.getAdapter().createViewHolder(recyclerView, 0);
        recyclerView.getAdapter().onBindViewHolder(holder, 0);
        List<Bitmap> bitmaps = new ArrayList<>();
        // Exact list width and unbounded height, so the row is measured at its natural height.
        holder.itemView.measure(View.MeasureSpec.makeMeasureSpec(recyclerView.getWidth(), View.MeasureSpec
                .EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        holder.itemView.layout(0, 0, recyclerView.getWidth(), holder.itemView.getMeasuredHeight());
        Bitmap bigBitmap = Bitmap.createBitmap(recyclerView.getWidth(), holder.itemView.getMeasuredHeight() *
                itemCount, Bitmap
                .Config.ARGB_8888);
        Canvas bigCanvas = new Canvas(bigBitmap);
        bigCanvas.drawColor(Color.WHITE);
        Paint paint = new Paint();
        holder.itemView.setDrawingCacheEnabled(true);
        holder.itemView.buildDrawingCache();
        // Row 0 is drawn at the top.
        bigCanvas.drawBitmap(holder.itemView.getDrawingCache(), 0f, 0, paint);//分别为bitmap左边距，顶边距和画笔
        holder.itemView.setDrawingCacheEnabled(false);
        holder.itemView.destroyDrawingCache();
        int iHeight = 0 + holder.itemView.getMeasuredHeight();
        // After each rebinding the drawing cache is rebuilt, so the new row's content is captured
        // before it is drawn at iHeight.
        for (int i = 1; i < itemCount; i++) {
            recyclerView.getAdapter().onBindViewHolder(holder, i);
            holder.itemView.setDrawingCacheEnabled(true);
            holder.itemView.buildDrawingCache();
            // Each row's cache bitmap is also added to bitmaps.
            bitmaps.add(holder.itemView.getDrawingCache());
            bigCanvas.drawBitmap(holder.itemView.getDrawingCache(), 0f, iHeight, paint);
            iHeight += holder.itemView.getMeasuredHeight();
            holder.itemView.setDrawingCacheEnabled(false);
            holder.itemView.destroyDrawingCache();
        }


        // iHeight ends at row height times row count, the same as the bitmap height.
        LogUtil.i("iheight===" + iHeight);

        return bigBitmap;
    }
}
