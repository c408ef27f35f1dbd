/*
 * Shows monthly and weekly premium tracking, either for one user or for that user's subordinates
 * depending on the "type" argument, with a popup month picker and a horizontal product-type
 * selector. Loading starts in initView: getReplyType fetches the product types and makes the first
 * one relpyType, and only then does getWeek request the tracking rows for nowTime. getWeek stores
 * the reply in listData (month row first, then week rows) or in tsrlistData, and seeting passes it
 * to an adapter. Edits reported through saveEdit set isEdit. putInfo posts listData back when the
 * save button is pressed, before a product-type switch, or when the view is destroyed, and a
 * successful save reloads through getWeek.
 */
package com.ellavik.neiquan.personalins.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ellavik.neiquan.personalins.MyApplication;
import com.ellavik.neiquan.personalins.R;
import com.ellavik.neiquan.personalins.activity.MonthPerformanceTrackingActivity;
import com.ellavik.neiquan.personalins.adapter.LvAdapter;
import com.ellavik.neiquan.personalins.adapter.MonthPerformanceTrackingAdapter;
import com.ellavik.neiquan.personalins.adapter.MonthPerformanceTypeAdapter;
import com.ellavik.neiquan.personalins.adapter.MonthTSRPerformanceStringListAdapter;
import com.ellavik.neiquan.personalins.adapter.PerformanceTrackingTSRAdapter;
import com.ellavik.neiquan.personalins.base.BaseFragment;
import com.ellavik.neiquan.personalins.info.OldTeamListInfo;
import com.ellavik.neiquan.personalins.info.PerformanceTrackingListInfo;
import com.ellavik.neiquan.personalins.info.TeamInfo;
import com.ellavik.neiquan.personalins.info.TeamListInfo;
import com.ellavik.neiquan.personalins.listener.OnItemClickListener;
import com.ellavik.neiquan.personalins.util.DialogUtil;
import com.ellavik.neiquan.personalins.util.TimeUtil;
import com.ellavik.neiquan.personalins.util.XRecyclerUtil;
import com.ellavik.neiquan.personalins.util.volley.VolleyUtil;

import java.text.ParseException;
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
 * Listens for clicks on the bound views and the popup's cancel text, popup month rows
 * (onItemClick1), subordinate rows (onItemClick(int)), product-type rows (onItemClick(View, int))
 * and edit notices from the tracking adapter (saveEdit).
 */
public class MonthPerformanceTrackingFragment extends BaseFragment implements LvAdapter.OnItemClickListener, View.OnClickListener, PerformanceTrackingTSRAdapter.OnItemViewClickListener, MonthTSRPerformanceStringListAdapter.OnItemClickListener, MonthPerformanceTrackingAdapter.SaveEditListener, OnItemClickListener {
    @BindView(R.id.recyclerView)
    RecyclerView xrecycle;
    @BindView(R.id.rl_qiehuan)
    RelativeLayout rlQiehuan;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.tv_name_title)
    TextView tvNameTitle;
    @BindView(R.id.tv_title2)
    TextView tvTitle2;
    @BindView(R.id.tv_title3)
    TextView tvTitle3;
    @BindView(R.id.tv_title4)
    TextView tvTitlte4;
    @BindView(R.id.btn_save)
    Button btnSave;
    /**
     * Set from getActivity in initView; the type adapter and postSaveTask use it.
     */
    private Context context;
    /**
     * Read from the fragment arguments; when userId or userType is empty, requests fall back to
     * the stored account and to a value derived from the stored identity.
     */
    private String type, userId, userType;
    private String name, number;
    private TextView tvQuen;
    private View shareView;

    private LvAdapter lvAdapter;
    private PopupWindow popupWindow;
    private RecyclerView recyclerView;
    /**
     * Holds 25 months for the popup. The id field works as a selection flag: "true" on the chosen
     * month, "false" or unset on the others.
     */
    private List<TeamInfo.TeamTarget> teamTargetList = new ArrayList<>();
    private MonthPerformanceTrackingAdapter performanceTrackingAdapter;
    /**
     * Same form as TeamTarget.start_time (year plus two-digit month), so the default value and
     * popup picks are sent in the same form.
     */
    private String nowTime;//当前月或者周的名称
    private String taskType;//当前任务

    /**
     * Index 0 is the month row and the later entries are week rows, as getWeek builds it; putInfo
     * splits the list by that position.
     */
    public List<OldTeamListInfo.MonthPerformance> listData = new ArrayList<>();
    public List<TeamListInfo.Type> tsrlistData = new ArrayList<>();
    /**
     * Set by saveEdit; while true, a product-type switch or destroying the view first posts
     * listData through putInfo.
     */
    private boolean isEdit = false;

    @Override
    protected int getLayoutResource() {
        return R.layout.frg_month_performancetracking;
    }

    @Override
    protected void initView() {
        // Registered first; onDestroyView unregisters it, so each initView must be paired with one
        // onDestroyView.
        registerBoradcastReceiver();
        context = getActivity();
        // The arguments must be present, and "type" must be non-null, because getWeek and seeting
        // call type.equals on it.
        type = getArguments().getString("type");
        userId = getArguments().getString("userId");
        userType = getArguments().getString("userType");
        name = getArguments().getString("name");
        number = getArguments().getString("number");
        taskType = getArguments().getString("taskType");

        // The main list scrolls vertically and the product-type row scrolls horizontally.
        XRecyclerUtil.initRecyclerViewLinearNor(getActivity(), xrecycle, LinearLayoutManager.VERTICAL);
        XRecyclerUtil.initRecyclerViewLinearNor(getActivity(), recyclerViewType, LinearLayoutManager.HORIZONTAL);
        //popWindow 切换月
        initShareView();

        if (!TextUtils.isEmpty(userType) && userType.equals("5")) {
            tvNameTitle.setText("UM姓名");
        }
        // sdf1 gives the yyyyMM form used by start_time; sdf gives the displayed title. Both
        // format the same date from TimeUtil.getThisWeekMonday, not today's date directly.
        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyyMM");
        //默认当前月份
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月");

        tvTime.setText(sdf.format(TimeUtil.getThisWeekMonday(new Date(System.currentTimeMillis()))));
        nowTime = sdf1.format(TimeUtil.getThisWeekMonday(new Date(System.currentTimeMillis())));
        // Only a "task" launch logs a task entry, with an empty targetId.
        if (!TextUtils.isEmpty(taskType) && taskType.equals("task")) {
            postSaveTask("", "32");
        }
        // The tracking data is loaded from getReplyType's success handler, because getWeek sends
        // relpyType, which is known only after the type list arrives.
        getReplyType();
    }

    @Override
    @OnClick({R.id.rl_qiehuan, R.id.btn_save})
    public void onClick(View v) {
        switch (v.getId()) {
            // The cancel text in the popup uses this listener, and since the popup is showing when
            // it is tapped, it takes the dismiss path.
            case R.id.quxiao:
            case R.id.rl_qiehuan:
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                } else {
                    // k ends as the last index flagged "true". With the list built in
                    // initShareView this is 12, the current month, so the popup opens scrolled to
                    // the selected month.
                    int k = 0;
                    for (int i = 0; i < teamTargetList.size(); i++) {
                        if (!TextUtils.isEmpty(teamTargetList.get(i).id) && teamTargetList.get(i).id.equals("true")) {
                            k = i;
                        }
                    }
                    if (k != -1 && k != 0) {
                        recyclerView.scrollToPosition(k);
                        LinearLayoutManager mLayoutManager =
                                (LinearLayoutManager) recyclerView.getLayoutManager();
                        // scrollToPositionWithOffset with offset 0 puts row k at the top of the
                        // popup list.
                        mLayoutManager.scrollToPositionWithOffset(k, 0);
                    }
                    popupWindow.showAsDropDown(rlQiehuan);

                    // Dims the window while the popup is open; dismiss sets the alpha back to 1.
                    backgroundAlpha(0.7f);
                }
                break;
            case R.id.btn_save:
                // Saves with position 0, so the reload after a successful save calls the
                // one-argument setDatas in seeting.
                putInfo(0);

                break;
        }
    }

    /**
     * popWindow 切换月
     */
    private void initShareView() {
        //初始化PopWindow
        shareView = LayoutInflater.from(getActivity()).inflate(R.layout.me_pop_lv, null);//加载视图和视图控件
        recyclerView = shareView.findViewById(R.id.pop_recycleview);
        tvQuen = shareView.findViewById(R.id.quxiao);
        // Full screen width, with height that fits the content.
        popupWindow = new PopupWindow(shareView, ViewGroup.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);//实例化PopWindow并加载宽高
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        // Every way of closing the popup ends here, so the window alpha is restored even after an
        // outside tap.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                dismiss(getActivity(), popupWindow);
            }
        });
        // Returns false, so the touch is not consumed after the popup is dismissed.
        shareView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                dismiss(getActivity(), popupWindow);
                return false;
            }
        });
        XRecyclerUtil.initRecyclerViewLinear(getActivity(), recyclerView, LinearLayoutManager.VERTICAL);
        tvQuen.setOnClickListener(this);

        //获取当前年月 和 往前推12个月
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        // Year and month come from character ranges 0–4 and 5–7 of the yyyy-MM-dd text; for
        // example "03" becomes 3.
        int currentYear = Integer.valueOf(df.format(TimeUtil.getThisWeekMonday(new Date(System.currentTimeMillis()))).substring(0, 4));
        int currentMonth = Integer.valueOf(df.format(TimeUtil.getThisWeekMonday(new Date(System.currentTimeMillis()))).substring(5, 7));
        TeamInfo.TeamTarget teamTarget = new TeamInfo.TeamTarget();
        // Months below 10 get a leading zero, so month 3 gives start_time ending in "03", matching
        // the yyyyMM pattern used for nowTime.
        if (currentMonth < 10) {
            teamTarget.name = currentYear + "年" + "0" + currentMonth + "月";
            teamTarget.start_time = currentYear + "" + "0" + currentMonth;

        } else {
            teamTarget.start_time = currentYear + "" + currentMonth;
            teamTarget.name = currentYear + "年" + currentMonth + "月";

        }
        //当前周或者月标记
        teamTarget.id = "true";
        teamTargetList.add(teamTarget);

        // Appends the 12 earlier months after the current one, newest first.
        for (int i = 0; i < 12; i++) {
            TeamInfo.TeamTarget teamTarget1 = new TeamInfo.TeamTarget();
            currentMonth = currentMonth - 1;
            // A step back from month 1 gives 0, which wraps to month 12 of the previous year.
            if (currentMonth <= 0) {
                currentYear = currentYear - 1;
                currentMonth = 12;
            }
            if (currentMonth < 10) {
                teamTarget1.name = currentYear + "年" + "0" + currentMonth + "月";
                teamTarget1.start_time = currentYear + "" + "0" + currentMonth;

            } else {
                teamTarget1.start_time = currentYear + "" + currentMonth;
                teamTarget1.name = currentYear + "年" + currentMonth + "月";

            }
            teamTargetList.add(teamTarget1);
        }
        //获取当前年月 和 往下推12个月
        int currentYear1 = Integer.valueOf(df.format(TimeUtil.getThisWeekMonday(new Date(System.currentTimeMillis()))).substring(0, 4));
        int currentMonth1 = Integer.valueOf(df.format(TimeUtil.getThisWeekMonday(new Date(System.currentTimeMillis()))).substring(5, 7));
        for (int i = 0; i < 12; i++) {
            TeamInfo.TeamTarget teamTarget1 = new TeamInfo.TeamTarget();
            currentMonth1 = currentMonth1 + 1;
            // A step forward from month 12 gives 13, which wraps to month 1 of the next year.
            if (currentMonth1 > 12) {
                currentYear1 = currentYear1 + 1;
                currentMonth1 = 1;
            }
            if (currentMonth1 < 10) {
                teamTarget1.name = currentYear1 + "年" + "0" + currentMonth1 + "月";
                teamTarget1.start_time = currentYear1 + "" + "0" + currentMonth1;
            } else {
                teamTarget1.start_time = currentYear1 + "" + currentMonth1;
                teamTarget1.name = currentYear1 + "年" + currentMonth1 + "月";
            }
            // Inserting at index 0 reverses the forward months. The final order is current+12 down
            // to current+1, then the current month at index 12, then current−1 down to current−12.
            teamTargetList.add(0, teamTarget1);
        }
        lvAdapter = new LvAdapter(getActivity());
        lvAdapter.setDatas(teamTargetList);
        recyclerView.setAdapter(lvAdapter);
        // Same search as in onClick; here it finds index 12 and scrolls the list there before the
        // popup is first shown.
        int k = 0;
        for (int i = 0; i < teamTargetList.size(); i++) {
            if (!TextUtils.isEmpty(teamTargetList.get(i).id) && teamTargetList.get(i).id.equals("true")) {
                k = i;
            }
        }
        if (k != -1 && k != 0) {
            recyclerView.scrollToPosition(k);
            LinearLayoutManager mLayoutManager =
                    (LinearLayoutManager) recyclerView.getLayoutManager();
            mLayoutManager.scrollToPositionWithOffset(k, 0);
        }
        lvAdapter.setOnItemClickListener(this);
    }

    /**
     * Closes the popup and restores full window opacity. It runs from onDismiss, from the popup's
     * touch listener and after a month is picked.
     */
    public void dismiss(Context context, PopupWindow popupWindow) {
        if (popupWindow != null) {
            popupWindow.dismiss();
            backgroundAlpha(1);
        }
    }

    /**
     * Changes the alpha of the host activity's whole window; 0.7 dims it and 1 restores it.
     */
    public void backgroundAlpha(float alpha) {
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = alpha;
        getActivity().getWindow().setAttributes(lp);
    }

    /**
     * 得到本周周一
     *
     * @return
     */
    public static String getMondayOfThisWeek() {
        // Moves back from today to Monday and returns it as yyyy-MM-dd.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Calendar c = Calendar.getInstance();
        // Calendar numbers Sunday as 1, so subtracting 1 makes Monday 1. Sunday's 0 becomes 7, so
        // Sunday counts as the end of the week.
        int day_of_week = c.get(Calendar.DAY_OF_WEEK) - 1;
        if (day_of_week == 0)
            day_of_week = 7;
        // On a Wednesday the value is 3 and the date moves back 2 days. On a Sunday it moves back
        // 6 days, to the Monday before.
        c.add(Calendar.DATE, -day_of_week + 1);
        return sdf.format(c.getTime());
    }

    /**
     * 计算指定日期的后一天
     *
     * @return
     */
    public static String getSpecifiedDayAfter(String specifiedDay) {
        // Parses the input as yy-MM-dd and returns the next day as yyyy-MM-dd. Setting the day to
        // day+1 relies on Calendar's default leniency, so day 31 plus one rolls over to the first
        // of the next month.
        Calendar c = Calendar.getInstance();
        Date date = null;
        try {
            date = new SimpleDateFormat("yy-MM-dd").parse(specifiedDay);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        c.setTime(date);
        int day = c.get(Calendar.DATE);
        c.set(Calendar.DATE, day + 1);

        return new SimpleDateFormat("yyyy-MM-dd")
                .format(c.getTime());
    }

    @Override
    public void onItemClick1(int position) {
        // Clears every flag before marking the tapped month, so only one entry is "true" when the
        // popup opens again.
        for (int i = 0; i < teamTargetList.size(); i++) {
            teamTargetList.get(i).id = "false";
        }
        teamTargetList.get(position).id = "true";
        lvAdapter.notifyDataSetChanged();
        nowTime = teamTargetList.get(position).start_time;
        tvTime.setText(teamTargetList.get(position).name);
        // Reloads the chosen month with position 0 before the popup closes.
        getWeek(nowTime, 0);
        dismiss(getActivity(), popupWindow);
    }

    /**
     * 获取月   或  周   跟踪信息
     *
     * @param time
     */
    public void getWeek(String time, int position) {
        // Builds the request from the fragment state: userId, relpyType, userType and the month
        // id.
        Map<String, Object> params = new HashMap<>();

        if (!TextUtils.isEmpty(userId)) {
            params.put("userId", userId);
        } else {
            // An empty userId means the signed-in account from the stored preferences is used.
            params.put("userId", MyApplication.spUtil.get("account"));

        }
        params.put("targetType", relpyType);
        if (!TextUtils.isEmpty(userType)) {
            params.put("userType", userType);
        } else {
            // With no userType argument, the stored identity decides the value: TL gives "2", UM
            // gives "3", and TSR, any other value or an empty identity give "1".
            String mytype = "1";
            if (!TextUtils.isEmpty((String) MyApplication.spUtil.get("identity"))) {
                if (((String) MyApplication.spUtil.get("identity")).equals("TL")) {
                    mytype = "2";
                } else if (((String) MyApplication.spUtil.get("identity")).equals("TSR")) {
                    mytype = "1";
                } else if (((String) MyApplication.spUtil.get("identity")).equals("UM")) {
                    mytype = "3";
                }
            }
            params.put("userType", mytype);
        }
        String url = null;
        // Type "1" loads this user's own month and week rows and hides the save button and header.
        // Any other type loads subordinates' rows, adds orgCode and shows the header.
        if (type.equals("1")) {
            btnSave.setVisibility(View.GONE);
            llTop.setVisibility(View.GONE);
            url = "https://api.example:9001/jt/BankPremiumTotal/queryPremiumInfoMonthAndWeek";
            params.put("monthId", time);
        } else {
            params.put("monthId", time);
            params.put("orgCode", MyApplication.spUtil.get("companyType"));
            llTop.setVisibility(View.VISIBLE);
            url = "https://api.example:9001/jt/BankPremiumTotal/querySubordinatesPremium";
        }
        // The map is turned into JSON text with Gson and then into a JSONObject, which is the form
        // VolleyUtil.postJsonLis takes.
        String jsons = new Gson().toJson(params);
        try {
            myJsonObject = new JSONObject(jsons);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(getActivity(), url, myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);
                // The loading dialog opened in onItemClick(View, int) is closed here, after a
                // successful reply.
                DialogUtil.dismissLoading();
                if (type.equals("1")) {
                    TeamInfo teamInfo = new Gson().fromJson(response.toString(), TeamInfo.class);
                    // If response, weekData or monthData is null, listData keeps its old rows and
                    // the list is not refreshed.
                    if (teamInfo.response != null && teamInfo.response.weekData != null && teamInfo.response.monthData != null) {
                        listData = teamInfo.response.weekData;
                        // Replaces listData with the reply's week list and puts the month row in
                        // front of it, giving the month-first order that putInfo depends on.
                        listData.add(0, teamInfo.response.monthData);
                        seeting(position);
                    }
                } else {
                    PerformanceTrackingListInfo teamListInfo = new Gson().fromJson(response.toString(), PerformanceTrackingListInfo.class);
                    // Replaces the subordinate rows with the reply; seeting shows them only when
                    // the list is non-null and not empty.
                    tsrlistData = teamListInfo.response;
                    seeting(position);
                }


            }
        });
    }

    /**
     * 保存trs 本月本周的信息
     */
    public void putInfo(int position) {
        // Sends listData back as monthData plus weekData, under the current relpyType.
        Map<String, Object> params = new HashMap<>();

        if (!TextUtils.isEmpty(userId)) {
            params.put("userId", userId);
        } else {
            params.put("userId", MyApplication.spUtil.get("account"));

        }

        // Fills each row before sending: owner id, userType (with the same identity fallback as
        // getWeek), a default premium and timeId.
        for (int j = 0; j < listData.size(); j++) {
            if (!TextUtils.isEmpty(userId)) {
                listData.get(j).userId = userId;
            } else {
                listData.get(j).userId = (String) MyApplication.spUtil.get("account");
            }
            // An empty target premium is sent as "0".
            if (TextUtils.isEmpty(listData.get(j).targetPremium)) {
                listData.get(j).targetPremium = "0";
            }
            if (!TextUtils.isEmpty(userType)) {
                listData.get(j).userType = userType;
            } else {
                String mytype = "1";
                if (!TextUtils.isEmpty((String) MyApplication.spUtil.get("identity"))) {
                    if (((String) MyApplication.spUtil.get("identity")).equals("TL")) {
                        mytype = "2";
                    } else if (((String) MyApplication.spUtil.get("identity")).equals("TSR")) {
                        mytype = "1";
                    } else if (((String) MyApplication.spUtil.get("identity")).equals("UM")) {
                        mytype = "3";
                    }
                }
                listData.get(j).userType = mytype;

            }
            // A week row takes its WEEK_ID and the month row its MONTH_ID; a row with neither
            // keeps its existing timeId.
            if (!TextUtils.isEmpty(listData.get(j).WEEK_ID)) {
                listData.get(j).timeId = listData.get(j).WEEK_ID;
            } else if (!TextUtils.isEmpty(listData.get(j).MONTH_ID)) {
                listData.get(j).timeId = listData.get(j).MONTH_ID;
            }
        }
        if (!TextUtils.isEmpty(userType)) {
            params.put("userType", userType);
        } else {
            String mytype = "1";
            if (!TextUtils.isEmpty((String) MyApplication.spUtil.get("identity"))) {
                if (((String) MyApplication.spUtil.get("identity")).equals("TL")) {
                    mytype = "2";
                } else if (((String) MyApplication.spUtil.get("identity")).equals("TSR")) {
                    mytype = "1";
                } else if (((String) MyApplication.spUtil.get("identity")).equals("UM")) {
                    mytype = "3";
                }
            }
            params.put("userType", mytype);

        }
        // listData must hold at least the month row here, because element 0 is read without a size
        // check.
        params.put("monthData", listData.get(0));
        List<OldTeamListInfo.MonthPerformance> listWeek = new ArrayList<>();
        for (int i = 1; i < listData.size(); i++) {
            listWeek.add(listData.get(i));
        }
        params.put("weekData", listWeek);
        // relpyType is read now, while the call is made, so callers that change the type afterward
        // still save under the old type.
        params.put("targetType", relpyType);
        String jsons = new Gson().toJson(params);
        try {
            myJsonObject = new JSONObject(jsons);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(getActivity(), "https://api.example:9001/jt/BankPremiumTotal/addOrUpdateTsrPremiumInfo", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);

                TeamInfo teamListInfo = new Gson().fromJson(response.toString(), TeamInfo.class);
                // Reloads only on code "0" and while xrecycle is still bound; position is passed
                // through to seeting.
                if (teamListInfo.code.equals("0") && xrecycle != null) {
                    getWeek(nowTime, position);
                }


            }
        });
    }

    private void seeting(int position) {
        // Type "2" builds a new subordinate adapter on every load and also gives it listData.
        if (type.equals("2")) {
            if (tsrlistData != null && tsrlistData.size() > 0) {
                monthTSRPerformanceStringListAdapter = new MonthTSRPerformanceStringListAdapter(getActivity(), tsrlistData);
                xrecycle.setAdapter(monthTSRPerformanceStringListAdapter);

                monthTSRPerformanceStringListAdapter.setDatas(listData);
                monthTSRPerformanceStringListAdapter.setOnItemClickListener(this);
            }


        } else {
            if (listData != null && listData.size() > 0) {
                // The tracking adapter is reused after the first load. A non-zero position goes to
                // the two-argument setDatas; 0 uses the plain one.
                if (performanceTrackingAdapter != null) {
                    if (position != 0) {
                        performanceTrackingAdapter.setDatas(listData, position);
                    } else {
                        performanceTrackingAdapter.setDatas(listData);
                    }
                } else {
                    // The adapter without "noEdit" is built only when userId is set and differs
                    // from the stored account; in every other case it gets "noEdit".
                    if (!TextUtils.isEmpty(userId) && !userId.equals((String) MyApplication.spUtil.get("account"))) {
                        performanceTrackingAdapter = new MonthPerformanceTrackingAdapter(getActivity());
                    } else {
                        performanceTrackingAdapter = new MonthPerformanceTrackingAdapter(getActivity(), "noEdit");
                    }
                    xrecycle.setAdapter(performanceTrackingAdapter);
                    performanceTrackingAdapter.setDatas(listData);
                }

                // The save listener is set again on every refresh, on whichever adapter instance
                // is current.
                performanceTrackingAdapter.setOnSaveEditListener(this);
            }


        }
    }


    @Override
    public void onViewClick(int position, String start_time, String end_time) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    }

    @Override
    public void onItemClick(int position) {
        // && binds tighter than ||, so this reads as (userType is "4") or (userType is "5").
        // Tapping a subordinate opens the same screen for that user, passing "3" for 4 or 5, "2"
        // for 3 and "1" otherwise.
        if (!TextUtils.isEmpty(userType) && userType.equals("4") || !TextUtils.isEmpty(userType) && userType.equals("5")) {
            MonthPerformanceTrackingActivity.startIntent(getActivity(), tsrlistData.get(position).user_id, tsrlistData.get(position).nickname, "3");
        } else if (!TextUtils.isEmpty(userType) && userType.equals("3")) {
            MonthPerformanceTrackingActivity.startIntent(getActivity(), tsrlistData.get(position).user_id, tsrlistData.get(position).nickname, "2");
        } else {
            MonthPerformanceTrackingActivity.startIntent(getActivity(), tsrlistData.get(position).user_id, tsrlistData.get(position).nickname, "1");

        }
    }

    /**
     * 注册广播
     */
    public void registerBoradcastReceiver() {
        // Listens only for the "refush_performancetracking" action.
        final IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("refush_performancetracking");
        getActivity().registerReceiver(mBroadcastReceiver, intentFilter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pending edits are posted before teardown. The save's success handler reloads only if
        // xrecycle is still non-null.
        if (isEdit) {
            putInfo(0);
        }
        // Balances the registration made in initView.
        getActivity().unregisterReceiver(mBroadcastReceiver);
    }

    /*监听广播*/
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Reloads nowTime under the current relpyType, with position 0.
            if (intent.getAction().equals("refush_performancetracking")) {
                //刷新
                getWeek(nowTime, 0);
            }
        }
    };

    @Override
    public void saveEdit(EditText et, int position, String text, String week_id) {
        // The edited text is not stored here; the flag only makes putInfo run on a type switch or
        // when the view is destroyed.
        isEdit = true;
    }

    /**
     * Product types from queryProductTypeList. The entry with isCheck true is the selected one,
     * and its type becomes relpyType.
     */
    private List<TeamListInfo.ResponseInfoBean> saleItemInfos = new ArrayList<>();
    private MonthPerformanceTypeAdapter monthPerformanceTypeAdapter;
    private MonthTSRPerformanceStringListAdapter monthTSRPerformanceStringListAdapter;
    //产品类型id
    private String relpyType = "1";
    @BindView(R.id.recycleviewType)
    RecyclerView recyclerViewType;

    /**
     * Fetches the product types for the stored account, selects the first one and then starts the
     * first tracking load.
     */
    public void getReplyType() {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", (String) MyApplication.spUtil.get("account"));
        String jsons = new Gson().toJson(params);
        try {
            myJsonObject = new JSONObject(jsons);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(getActivity(), "https://api.example:9001/jt/BankPremiumTotal/queryProductTypeList", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);
                TeamListInfo teamListInfo = new Gson().fromJson(response.toString(), TeamListInfo.class);
                // The adapter is created even when response is null, but it is attached to the
                // list only in typeItem.
                monthPerformanceTypeAdapter = new MonthPerformanceTypeAdapter(context);
                if (teamListInfo.response != null) {
                    saleItemInfos = teamListInfo.response;
                    // Assumes the reply has at least one type: the first becomes both checked and
                    // relpyType.
                    saleItemInfos.get(0).isCheck=true;
                    relpyType=saleItemInfos.get(0).type;
                    // relpyType is set before this call, so the first load already uses the chosen
                    // type.
                    getWeek(nowTime, 0);
                    typeItem();
                }
            }
        });
    }

    /**
     * Attaches the type adapter to the horizontal row and fills it with saleItemInfos.
     */
    private void typeItem() {
        recyclerViewType.setAdapter(monthPerformanceTypeAdapter);

        monthPerformanceTypeAdapter.refresh(saleItemInfos);
        monthPerformanceTypeAdapter.setOnItemClickListener(this);


    }

    /**
     * Shows the loading dialog, saves pending edits, then switches relpyType and reloads.
     * getWeek's success handler closes the dialog.
     */
    @Override
    public void onItemClick(View view, int i) {
        DialogUtil.showLoading(context, true);
        // putInfo reads relpyType while the call is made, so calling it before the switch saves
        // the edits under the type they were made in; its success handler then reloads under the
        // new type.
        if (isEdit) {
            putInfo(0);
        }
        relpyType = saleItemInfos.get(i).type;
        getWeek(nowTime, 0);

        // Clears every flag first, so exactly one type shows as checked.
        for (int a = 0; a < saleItemInfos.size(); a++) {
            saleItemInfos.get(a).isCheck = false;
        }
        saleItemInfos.get(i).isCheck = true;
        monthPerformanceTypeAdapter.notifyDataSetChanged();
    }

    /**
     * Logs a task entry for the stored account, using the task id held in MyApplication.
     */
    public void postSaveTask(String targetId, String type) {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", (String) MyApplication.spUtil.get("account"));
        params.put("taskChildId", MyApplication.getIntance().taskId);
        params.put("type", type);
        params.put("targetId", targetId);
        String jsons = new Gson().toJson(params);
        try {
            myJsonObject = new JSONObject(jsons);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "https://api.example:9001/jt/taskTrain/addUserTaskLog", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);

                TeamInfo teamListInfo = new Gson().fromJson(response.toString(), TeamInfo.class);
                // On code "0", sends the "ref_Task" broadcast with id "3" so receivers elsewhere
                // can refresh.
                if (teamListInfo.code.equals("0")) {
                    Intent intent = new Intent();//定义一个Intent
                    intent.setAction("ref_Task");
                    intent.putExtra("id", "3");
                    getActivity().sendBroadcast(intent);
                }


            }
        });
    }
}
