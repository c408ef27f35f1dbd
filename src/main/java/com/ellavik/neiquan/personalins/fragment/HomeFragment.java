/*
 * Builds and refreshes a home screen with a promotional banner, a tabbed list of the user's tasks,
 * a list of task templates, and a lower area that shows either customers or, for a team leader, a
 * grid of team completion ratios. Each section is filled by its own JSON POST through VolleyUtil.
 * The success callbacks parse the reply with Gson, keep the result in fields such as taskInfo,
 * list and info, and set a newly built adapter. The team index request works out the user's role,
 * writes it to MyApplication.spUtil and then chooses between the ratio grid and the customer list,
 * so several clicks depend on that reply having arrived. Other screens ask for refreshes through
 * broadcast actions, some delayed by one second through a Handler, and every click path meets in a
 * single onClick switch.
 */
package com.ellavik.neiquan.personalins.fragment;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.ellavik.neiquan.personalins.MyApplication;
import com.ellavik.neiquan.personalins.R;
import com.ellavik.neiquan.personalins.activity.AllocatingTaskActivity;
import com.ellavik.neiquan.personalins.activity.CreatTeamActivity;
import com.ellavik.neiquan.personalins.activity.CustomerDetailsActivity;
import com.ellavik.neiquan.personalins.activity.DataBoardActivity;
import com.ellavik.neiquan.personalins.activity.DesActivity;
import com.ellavik.neiquan.personalins.activity.InformationActivity;
import com.ellavik.neiquan.personalins.activity.InformationDetailsActivity;
import com.ellavik.neiquan.personalins.activity.LearningTaskDetailsActivity;
import com.ellavik.neiquan.personalins.activity.NewCustomerActivity;
import com.ellavik.neiquan.personalins.activity.NewFollowUpActivity;
import com.ellavik.neiquan.personalins.activity.SearchTypeActivity;
import com.ellavik.neiquan.personalins.activity.TaskTemplateActivity;
import com.ellavik.neiquan.personalins.activity.TeamDetailsActivity;
import com.ellavik.neiquan.personalins.activity.TeamTaskMangerActivity;
import com.ellavik.neiquan.personalins.adapter.AcquisitionHomeAdapter;
import com.ellavik.neiquan.personalins.adapter.HomeTaskItemListAdapter;
import com.ellavik.neiquan.personalins.adapter.HomeTaskReportAdapter;
import com.ellavik.neiquan.personalins.adapter.HomeTypeAdapter;
import com.ellavik.neiquan.personalins.adapter.InformationAdapter;
import com.ellavik.neiquan.personalins.adapter.TaskItemListAdapter;
import com.ellavik.neiquan.personalins.adapter.TaskListDetailsAdapter;
import com.ellavik.neiquan.personalins.adapter.TaskTemplateListAdapter;
import com.ellavik.neiquan.personalins.adapter.TaskTraceListAdapter;
import com.ellavik.neiquan.personalins.info.BannerInfo;
import com.ellavik.neiquan.personalins.info.ClassInfo;
import com.ellavik.neiquan.personalins.info.RecommendInfo;
import com.ellavik.neiquan.personalins.info.TeamInfo;
import com.ellavik.neiquan.personalins.info.TeamListInfo;
import com.ellavik.neiquan.personalins.info.TeamMangerInfo;
import com.ellavik.neiquan.personalins.info.TopicInfo;
import com.ellavik.neiquan.personalins.listener.OnItemClickListener;
import com.ellavik.neiquan.personalins.util.DialogUtil;
import com.ellavik.neiquan.personalins.util.GlideImageLoader;
import com.ellavik.neiquan.personalins.util.LogUtil;
import com.ellavik.neiquan.personalins.util.PopupWindowUtil;
import com.ellavik.neiquan.personalins.util.TimeUtil;
import com.ellavik.neiquan.personalins.util.XRecyclerUtil;
import com.ellavik.neiquan.personalins.util.volley.VolleyUtil;
import com.ellavik.neiquan.personalins.zxing.CaptureActivity;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerClickListener;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements several listener interfaces so adapters, popups and the dialog can call straight back
 * into this fragment. settingItemPerson registers this fragment as both listeners of the customer
 * adapter, and initChargeView and initImgPopView pass it to their buttons as the click listener.
 */
public class HomeFragment extends Fragment implements OnItemClickListener, View.OnClickListener, InformationAdapter.OnItemClickListener, AcquisitionHomeAdapter.OnItemClickListener, AcquisitionHomeAdapter.IonSlidingViewClickListener {

    /**
     * Request code used when checkPermissionOrToScan asks for the camera directly.
     */
    public static final int REQUEST_CAMERA_PERMISSION_CODE = 0;
    /**
     * Request code used by the explanation dialog. onRequestPermissionsResult matches on it and
     * goes on toward the scanner once the user grants access.
     */
    private static final int MY_PERMISSIONS_REQUEST_CAMERA = 11;
    @BindView(R.id.ll_toptitle)
    LinearLayout llTopTile;
    @BindView(R.id.pop_linear)
    LinearLayout popLinear;
    @BindView(R.id.tv_person_all)
    TextView tvPersonAll;
    @BindView(R.id.banner)
    Banner banner;
    /**
     * Holds the template rows from the last successful systemTemplate reply. Each success replaces
     * the reference instead of adding to the old list.
     */
    public List<TeamListInfo.ResponseInfoBean> itemInfosTemplate = new ArrayList<>();
    /**
     * Holds the image URLs that setting() rebuilds from bannerInfos. The list is cleared first, so
     * a reload on resume does not add to the previous set.
     */
    private List<String> banners = new ArrayList<>();
    private HomeTaskItemListAdapter homeTaskItemListAdapter;
    private TaskTraceListAdapter taskTraceListAdapter;
    private HomeTaskReportAdapter homeTaskReportAdapter;
    private AcquisitionHomeAdapter acquisitionHomeAdapter;
    private TaskTemplateListAdapter taskTemplateListAdapter;
    private HomeTypeAdapter homeTypeAdapter;
    private TaskItemListAdapter taskItemListAdapter;
    @BindView(R.id.rl_type)
    RelativeLayout rlType;
    private TextView tvTypeAll, tvTypeDjc;
    private TaskListDetailsAdapter courseListDetailsAdapter;
    @BindView(R.id.ll_bg)
    LinearLayout llNor;
    @BindView(R.id.ll_nor)
    LinearLayout llTaskNor;
    @BindView(R.id.ll_monthview)
    LinearLayout llMonthView;
    @BindView(R.id.xrecyclerview)
    RecyclerView xrecyclerview3;
    @BindView(R.id.home_recycler_type)
    RecyclerView typeRecycler;
    @BindView(R.id.tv_train)
    TextView tvTitleTrain;
    @BindView(R.id.tv_study)
    TextView tvTitleStudy;
    @BindView(R.id.tv_item)
    TextView tvTitleItme;
    @BindView(R.id.recycleview_person)
    RecyclerView recyclerViewPerson;
    @BindView(R.id.tv_report_all)
    TextView tvReportDetails;
    @BindView(R.id.tv_new)
    TextView tvNww;
    /**
     * Three chart colours read from resources in initView, always added in the same order.
     */
    private List<Integer> colours = new ArrayList<>();
    private List<RecommendInfo> recommendInfos;
    /**
     * Scratch request body that every request method overwrites just before it posts, so it only
     * holds the body of the most recent call.
     */
    public JSONObject myJsonObject;
    /**
     * Root view kept for the life of the fragment instance, so onCreateView can hand it back
     * without inflating and binding again.
     */
    private View view;
    /**
     * Banner entries from the last successful getBanner reply. setting() builds the image list
     * from it, and the click handler indexes into it by position.
     */
    private List<BannerInfo> bannerInfos;
    private boolean isOpen = false;
    private View popTaskView;
    private PopupWindow taskPop;
    /**
     * Copied from the "type" argument. The value "ccm" hides the type row and the month view and
     * skips the team index request in initView.
     */
    private String homeType;
    /**
     * Used only to send "home_conver" from a banner click. This fragment's own receiver is
     * registered through the activity's registerReceiver instead.
     */
    private LocalBroadcastManager broadcastManager;
    /**
     * Action that signals a team was created. The receiver hides the no-team panel and reloads the
     * team index.
     */
    private static String BROADCAST_ACTION = "creatTeam";
    /**
     * Request code for the scanner activity started in startScanningActivity.
     */
    public static final int SCANNING_REQUEST_CODE = 1;
    /**
     * Set from getActivity() on first inflation only. Most requests and navigation calls use it.
     */
    private Context context;
    @BindView(R.id.ll_noteam)
    LinearLayout llNoTeam;
    @BindView(R.id.tv_totask_telemal)
    TextView tvToTaskSnend;
    @BindView(R.id.ll_yuyuekehu)
    TextView tvYUyuekehu;
    /**
     * Filter popup content, built once in initImgPopView. Each filter shows it again, and each
     * filter choice dismisses the window stored in imgPop.
     */
    private View popView;
    private PopupWindow imgPop;
    @BindView(R.id.ll_person_nor)
    LinearLayout llPersonNor;
    private String taskDayId;
    private String pacakgId;
    /**
     * Set by postHead to "2" for a TL identity and "1" for TSR, and passed on by the all-tasks
     * link. It stays null until one of those replies has been seen.
     */
    private String userType;
    /**
     * Created in onCreateView. The broadcast receiver posts messages to it with a delay, so
     * refreshes run a second after the broadcast.
     */
    Handler messageHandler = null;
    /**
     * Rows of the team ratio grid. getTeamTaskDetails clears and refills this list in place.
     */
    private List<TeamInfo.ResponseInfoBean> itemInfos = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        // Built with no looper argument, so it binds to the thread running onCreateView, which is
        // the main thread. A message with what 1 reloads task details, what 2 reloads the customer
        // list, and any other value is ignored.
        messageHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 1:
                        getTaskDetails();
                        break;
                    case 2:
                        getPerson();
                        break;
                    default:
                        break;

                }
            }
        };
        // Without arguments, homeType stays null, and initView treats that like any value other
        // than "ccm".
        if (getArguments() != null) {
            homeType = getArguments().getString("type");
        }
        broadcastManager = LocalBroadcastManager.getInstance(getActivity());
        // Registration runs on every onCreateView call and is matched by the unregister in
        // onDestroyView, so each view lifetime registers once and unregisters once.
        registerBoradcastReceiver();
        // On a repeat call, the cached view may still belong to its previous container. A view can
        // have only one parent, so it must be detached before it is returned, or attaching it to
        // the new container would throw.
        if (view != null) {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
        } else {
            // Runs only on the first call for this instance. initView has to come after
            // ButterKnife.bind because it configures the bound RecyclerViews and reads the bound
            // layouts.
            context = getActivity();
            view = inflater.inflate(R.layout.me_frag_home, container, false);
            ButterKnife.bind(this, view);
            initView();
            initChargeView();
            initImgPopView();
        }
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        // The banner request runs on every resume, including the first one right after
        // onCreateView, so banner changes appear whenever the user returns to this screen.
        getBanner();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        try {
            // Clears Fragment's private mChildFragmentManager field by reflection after detach. If
            // the Fragment class on the classpath has no field with that name, the
            // NoSuchFieldException is rethrown as a RuntimeException and the detach fails.
            Field childFragmentManager = Fragment.class.getDeclaredField("mChildFragmentManager");
            childFragmentManager.setAccessible(true);
            childFragmentManager.set(this, null);

        } catch (NoSuchFieldException e) {
            throw new RuntimeException(e);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    private TextView charge;
    private TextView notice;
    private TextView cancel;
    private View chargeView;
    private Dialog chargeDialog;

    /**
     * Builds the confirm dialog once. Its charge button dismisses the dialog and opens team
     * details through onClick, and its cancel button only dismisses it. The notice view is looked
     * up but gets no listener.
     */
    private void initChargeView() {
        chargeView = LayoutInflater.from(context)
                .inflate(R.layout.me_dialog_charge, null);
        charge = (TextView) chargeView.findViewById(R.id.charge);
        notice = (TextView) chargeView.findViewById(R.id.notice);
        cancel = (TextView) chargeView.findViewById(R.id.cancel);
        charge.setOnClickListener(this);
        cancel.setOnClickListener(this);
        chargeDialog =
                DialogUtil.showDialog(context, chargeView);
    }

    /**
     * Loads banner images and the company logo. The request is keyed by the "companyType" value in
     * spUtil. Nothing happens on a non-zero code or on a reply that is not valid JSON, because
     * JsonSyntaxException is caught and only printed.
     */
    public void getBanner() {
        Map<String, String> params = new HashMap<>();
        params.put("companyIdentifier", MyApplication.spUtil.get("companyType"));
        String json = new Gson().toJson(params);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context,
                "https://server.example:8088/telephone-operator/share/indexLoGoALl.do",
                myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
                    @Override
                    public void OnSuccess(String result) {
                        Log.i("aa", "post请求成功" + result);
                        DialogUtil.dismissLoading();
                        TopicInfo topicInfo = null;
                        try {
                            topicInfo = new Gson().fromJson(result.toString(), TopicInfo.class);
                            // Only code "0" is handled. The getActivity() check skips all updates
                            // when the reply arrives after the fragment has detached.
                            if (topicInfo.code.equals("0")) {
                                if (getActivity() != null) {
                                    bannerInfos = topicInfo.response.banner;
                                    // Stores the logo under "logo" in spUtil before the banner is
                                    // rebuilt.
                                    MyApplication.spUtil.put("logo", topicInfo.response.logoAndName.logo);
                                    setting();
                                }
                            }
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                        }
                    }
                });

    }

    /**
     * Rebuilds the URL list from bannerInfos, which must already be set, then configures the
     * banner. If the banner view is not bound, or the list is empty, the banner is left as it was.
     */
    private void setting() {
        banners.clear();
        for (int i = 0; i < bannerInfos.size(); i++) {
            banners.add(bannerInfos.get(i).getBannerPic());
        }
        if (banner == null) {
            return;
        }
        if (banners == null || (banners != null && banners.size() == 0)) {
            return;
        } else {
            // Configures the banner in one chain: images, Glide loader, click handler and a 7000
            // ms rotation delay, and then starts it. Each call replaces the previous image set.
            banner.setImages(banners)
                    .setImageLoader(new GlideImageLoader())
                    .setOnBannerClickListener(new OnBannerClickListener() {
                        @Override
                        public void OnBannerClick(int position) {
                            // banner positions are 1-based here
                            if (!TextUtils.isEmpty(bannerInfos.get(position - 1).getType()) && bannerInfos.get(position - 1).getType().equals("1")) {
                                // Type "1" passes the entry's skip value to postHead(String),
                                // which opens DesActivity when the lookup succeeds; an empty skip
                                // value does nothing. For example, tapping the first image gives
                                // position 1 and reads bannerInfos index 0. Type "2" has no
                                // action.
                                if (!TextUtils.isEmpty(bannerInfos.get(position - 1).getSkip()))
                                    postHead(bannerInfos.get(position - 1).getSkip());
                            } else if (!TextUtils.isEmpty(bannerInfos.get(position - 1).getType()) && bannerInfos.get(position - 1).getType().equals("2")) {
                            } else if (!TextUtils.isEmpty(bannerInfos.get(position - 1).getType()) && bannerInfos.get(position - 1).getType().equals("3")) {
                                // Type "3" needs a non-empty mealId. It sets studyPath to "2" on
                                // the application object before opening
                                // InformationDetailsActivity.
                                if (!TextUtils.isEmpty(bannerInfos.get(position - 1).getMealId())) {
                                    MyApplication.getIntance().studyPath = "2";
                                    InformationDetailsActivity.startIntent(getActivity(), bannerInfos.get(position - 1).getMealId() + "", "");
                                }
                            } else if (!TextUtils.isEmpty(bannerInfos.get(position - 1).getType()) && bannerInfos.get(position - 1).getType().equals("4")) {
                                // Type "4" opens task allocation, the same screen as the
                                // tv_totask_telemal link.
                                AllocatingTaskActivity.startIntent(context);
                            } else if (!TextUtils.isEmpty(bannerInfos.get(position - 1).getType()) && bannerInfos.get(position - 1).getType().equals("5")) {
                                // Type "5" only sends the local "home_conver" broadcast. Whatever
                                // screen listens for it does the actual work.
                                broadcastManager.sendBroadcast(new Intent("home_conver"));
                            } else if (!TextUtils.isEmpty(bannerInfos.get(position - 1).getType()) && bannerInfos.get(position - 1).getType().equals("6")) {
                                // Type "6" opens the data board. An empty type, or any type other
                                // than "1" to "6", is ignored.
                                DataBoardActivity.startIntent(context);
                            }
                        }
                    })
                    .setDelayTime(7000)
                    .start();
        }
    }

    private void initView() {
        // The task list is vertical, the tab content scrolls horizontally, and the customer or
        // report list starts vertical. postHead may replace that last layout manager with a
        // two-column grid for a team leader.
        XRecyclerUtil.initRecyclerViewLinear(context, xrecyclerview3, LinearLayoutManager.VERTICAL);
        XRecyclerUtil.initRecyclerViewLinear(context, typeRecycler, LinearLayoutManager.HORIZONTAL);
        XRecyclerUtil.initRecyclerViewLinear(context, recyclerViewPerson, LinearLayoutManager.VERTICAL);
        colours.add(context.getResources().getColor(R.color.barchart_yelow));
        colours.add(context.getResources().getColor(R.color.colorf9617e));
        colours.add(context.getResources().getColor(R.color.colorfa8953));
        // In "ccm" mode, the team index request never runs, so type, userType and info keep their
        // defaults, and the customer and report area is never filled.
        if (!TextUtils.isEmpty(homeType) && homeType.equals("ccm")) {
            rlType.setVisibility(View.GONE);
            llMonthView.setVisibility(View.GONE);
        } else {
            postHead();
        }
        // Task details and templates load in every mode, whatever homeType holds.
        settingContent();
    }

    private void settingContent() {
        // Stores the current year-month and day strings from TimeUtil before the two task requests
        // start.
        timeYm = TimeUtil.currentDateStrByDateYM();
        timeDay = TimeUtil.currentDateStrByDateThisDay();
        getTaskDetails();
        getTaskList();

    }


    /**
     * Loads the task templates for the account in spUtil. On code "0", it keeps the rows in
     * itemInfosTemplate and sets a new TaskTemplateListAdapter on the top list. Any other code
     * leaves the list unchanged.
     */
    public void getTaskList() {
        Map<String, String> params = new HashMap<>();
        params.put("userId", (String) MyApplication.spUtil.get("account"));
        String json = new Gson().toJson(params);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(getActivity(),
                "https://server.example:9001/jt/taskTrainManage/systemTemplate",
                myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
                    @Override
                    public void OnSuccess(String result) {
                        Log.i("aa", "post请求成功" + result);
                        DialogUtil.dismissLoading();
                        TeamListInfo teamInfo = new Gson().fromJson(result.toString(), TeamListInfo.class);
                        if (teamInfo.code.equals("0")) {
                            itemInfosTemplate = teamInfo.response;
                            // A new adapter is built on each success, so rows from an earlier load
                            // never mix with the new ones.
                            taskTemplateListAdapter = new TaskTemplateListAdapter(getActivity(), false, false);
                            xrecyclerview3.setAdapter(taskTemplateListAdapter);
                            taskTemplateListAdapter.setDatas(itemInfosTemplate);
                        }
                    }
                });
    }

    /**
     * Looks up a banner's skip target by name and opens the description screen for it. This
     * overload shares its name with the no-argument team index request below, but the two are
     * unrelated.
     */
    public void postHead(String id) {
        Map<String, String> params = new HashMap<>();
        // String concatenation turns a null id into the literal text "null" instead of leaving the
        // value out.
        params.put("name", id + "");
        String json = new Gson().toJson(params);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(getActivity(),
                "https://server.example:8088/telephone-operator/chain/selectData.do",
                myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
                    @Override
                    public void OnSuccess(String result) {
                        Log.i("aa", "post请求成功" + result);
                        TopicInfo topicInfo = new Gson().fromJson(result.toString(), TopicInfo.class);
                        // On code "0", studyPath is set to "3" and DesActivity opens with the
                        // returned dataId, title and type. Any other code does nothing.
                        if (topicInfo.code.equals("0")) {
                            MyApplication.getIntance().studyPath = "3";
                            DesActivity.startIntent(context, false, topicInfo.response.dataId, topicInfo.response.title, topicInfo.response.type);
                        }
                    }
                });

    }


    @Override
    @OnClick({R.id.ll_creatteam, R.id.ll_jointeam, R.id.tv_retry, R.id.tv_new, R.id.ll_search,
            R.id.ll_yuyuekehu, R.id.tv_task_all, R.id.tv_person_all, R.id.tv_taskTempla_all,
            R.id.tv_report_all, R.id.tv_totask_telemal, R.id.tv_toperson, R.id.tv_item, R.id.tv_study,
            R.id.tv_train})
    public void onClick(View view) {
        // Handles the ButterKnife ids listed above, plus ids that were given this listener by
        // hand: the filter entries in initImgPopView and the charge and cancel buttons in
        // initChargeView.
        switch (view.getId()) {
            case R.id.tv_toperson:
                NewCustomerActivity.startIntent(context, null);
                break;
            case R.id.ll_search:
                SearchTypeActivity.startIntent(context);
                break;
            case R.id.tv_task_all:
                // Passes the current time in milliseconds as text, the nickname, and userType,
                // which is still null if postHead has not seen a TL or TSR reply.
                LearningTaskDetailsActivity.startIntent(context, (String) MyApplication.spUtil.get("account"), System.currentTimeMillis() + "", taskDayId,
                        pacakgId, MyApplication.spUtil.get("nickname"), userType);
                break;
            case R.id.tv_taskTempla_all:
                TaskTemplateActivity.startIntent(context);
                break;
            case R.id.tv_totask_telemal:
                AllocatingTaskActivity.startIntent(context);
                break;
            case R.id.tv_report_all:
                // Opens team task management with the current time in milliseconds and the stored
                // nickname and account.
                TeamTaskMangerActivity.startIntent(getActivity(), System.currentTimeMillis() + "", (String) MyApplication.spUtil.get("nickname"), MyApplication.spUtil.get("account"));
                break;
            case R.id.tv_new:
                InformationActivity.startIntent(getActivity());
                break;
            case R.id.tv_item:
                // The tab index is kept in clickType, so getTaskDetails reopens the same tab after
                // a refresh. Each tab highlights its own title, greys the other two, and builds a
                // new adapter.
                clickType = 0;
                tvTitleItme.setTextColor(getActivity().getResources().getColor(R.color.color3b97fb));
                tvTitleStudy.setTextColor(getActivity().getResources().getColor(R.color.color2a2a2a));
                tvTitleTrain.setTextColor(getActivity().getResources().getColor(R.color.color2a2a2a));
                llNor.setVisibility(View.GONE);
                // The to-do tab is the only one that passes a date label, from
                // TimeUtil.getTimeByymM. Without loaded data, each tab falls back to an empty list
                // and an empty label.
                if (taskInfo != null && taskInfo.waitToDoList != null) {
                    homeTaskItemListAdapter = new HomeTaskItemListAdapter(getActivity(), taskInfo.waitToDoList, "" + TimeUtil.getTimeByymM(System.currentTimeMillis()));
                    typeRecycler.setAdapter(homeTaskItemListAdapter);
                    homeTaskItemListAdapter.refresh(taskInfo.waitToDoList);
                } else {
                    List<TeamInfo.Info> list = new ArrayList<>();
                    homeTaskItemListAdapter = new HomeTaskItemListAdapter(getActivity(), list, "");
                    typeRecycler.setAdapter(homeTaskItemListAdapter);
                    homeTaskItemListAdapter.refresh(list);
                }
                break;
            case R.id.tv_study:
                // Study tab, index 1. It shows taskStudyClassInfo, or an empty list before task
                // details have loaded.
                clickType = 1;
                tvTitleItme.setTextColor(getActivity().getResources().getColor(R.color.color2a2a2a));
                tvTitleStudy.setTextColor(getActivity().getResources().getColor(R.color.color3b97fb));
                tvTitleTrain.setTextColor(getActivity().getResources().getColor(R.color.color2a2a2a));
                llNor.setVisibility(View.GONE);
                if (taskInfo != null && taskInfo.taskStudyClassInfo != null) {
                    homeTaskItemListAdapter = new HomeTaskItemListAdapter(getActivity(), taskInfo.taskStudyClassInfo, "");
                    typeRecycler.setAdapter(homeTaskItemListAdapter);
                    homeTaskItemListAdapter.refresh(taskInfo.taskStudyClassInfo);
                } else {
                    List<TeamInfo.Info> list = new ArrayList<>();
                    homeTaskItemListAdapter = new HomeTaskItemListAdapter(getActivity(), list, "");
                    typeRecycler.setAdapter(homeTaskItemListAdapter);
                    homeTaskItemListAdapter.refresh(list);
                }
                break;
            case R.id.tv_train:
                // Training tab, index 2. It shows trainToDoList, or an empty list before task
                // details have loaded.
                clickType = 2;
                tvTitleItme.setTextColor(getActivity().getResources().getColor(R.color.color2a2a2a));
                tvTitleStudy.setTextColor(getActivity().getResources().getColor(R.color.color2a2a2a));
                tvTitleTrain.setTextColor(getActivity().getResources().getColor(R.color.color3b97fb));
                llNor.setVisibility(View.GONE);
                if (taskInfo != null && taskInfo.trainToDoList != null) {
                    homeTaskItemListAdapter = new HomeTaskItemListAdapter(getActivity(), taskInfo.trainToDoList, "");
                    typeRecycler.setAdapter(homeTaskItemListAdapter);
                    homeTaskItemListAdapter.refresh(taskInfo.trainToDoList);
                } else {
                    List<TeamInfo.Info> list = new ArrayList<>();
                    homeTaskItemListAdapter = new HomeTaskItemListAdapter(getActivity(), list, "");
                    typeRecycler.setAdapter(homeTaskItemListAdapter);
                    homeTaskItemListAdapter.refresh(list);
                }
                break;
            case R.id.ll_creatteam:
                // Opens team creation in "creat" mode with empty values for the other four
                // arguments.
                CreatTeamActivity.startIntent(context, "creat", "", "", "", "");
                break;
            case R.id.ll_jointeam:
                // Joining a team means scanning a code, so the camera permission is checked first.
                chekPermission();
                break;
            case R.id.iv_close:
                PopupWindowUtil.dismiss(getActivity(), taskPop, popLinear);
                break;
            // Clears all four step flags, so the next getPerson call sends an empty followStep
            // array.
            case R.id.tv_type_all:
                tvPersonAll.setText("全部");
                isDJS = false;
                isXQFX = false;
                isDCC = false;
                isDZJS = false;
                getPerson();
                PopupWindowUtil.dismiss(getActivity(), imgPop, popLinear);

                break;
            // Each filter choice sets one flag without clearing the others, so the choices add up
            // until the "all" entry is picked. For example, choosing tv_djc and then tv_ycj sends
            // followStep ["1","4"], while the label shows only the last choice.
            case R.id.tv_djc:
                tvPersonAll.setText("待接触");
                isDJS = true;
                getPerson();
                PopupWindowUtil.dismiss(getActivity(), imgPop, popLinear);

                break;
            case R.id.tv_ycj:
                tvPersonAll.setText("已成交");
                isDZJS = true;
                getPerson();
                PopupWindowUtil.dismiss(getActivity(), imgPop, popLinear);

                break;
            case R.id.tv_ymt:
                tvPersonAll.setText("已面谈");
                isDCC = true;
                getPerson();
                PopupWindowUtil.dismiss(getActivity(), imgPop, popLinear);

                break;
            case R.id.tv_dmt:
                tvPersonAll.setText("待面谈");
                isXQFX = true;
                getPerson();
                PopupWindowUtil.dismiss(getActivity(), imgPop, popLinear);

                break;
            case R.id.tv_person_all:
                // Shows the filter popup anchored to tvPersonAll. postHead hides that label for a
                // TL identity, which removes the filter for team leaders.
                imgPop = PopupWindowUtil.showPopImgBtmAnimation(getActivity(), popView, tvPersonAll, popLinear);

                break;
            case R.id.charge:
                // Reaches TeamDetailsActivity only while the dialog is showing. It passes info,
                // the raw team index reply, and type, the identity from that reply; both are empty
                // strings until postHead succeeds.
                if (chargeDialog.isShowing()) {
                    chargeDialog.dismiss();
                    TeamDetailsActivity.startIntent(context, info, type);
                }
                break;
            case R.id.cancel:
                if (chargeDialog.isShowing()) {
                    chargeDialog.dismiss();
                }
                break;

        }
    }

    /**
     * Identity from the team index reply, such as "TL", "TSR" or "NEW", and an empty string until
     * that reply arrives. onItemClick1 also compares it with "fupan".
     */
    private String type = "";
    private String number;
    private String isMaster;
    private String time;
    private String timeYm;
    private String timeDay;
    /**
     * Full text of the last team index reply, forwarded as is to TeamDetailsActivity.
     */
    private String info = "";
    private String companyType = "";
    private String level;
    private String umId = "";
    private boolean isLearningTask = false;
    /**
     * Maps each refresh action to a reload. Branches are tested in order and the first match wins,
     * so an action listed twice is always handled by its earlier branch.
     */
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Builds a date formatter and a calendar that are not used further, then reloads the
            // team index.
            if (action.equals("ref_home")) {
                SimpleDateFormat mFormatter = new SimpleDateFormat("yyyy-MM-dd");
                Calendar calendar = Calendar.getInstance();
                postHead();
            } else if (action.equals(BROADCAST_ACTION)) {
                llNoTeam.setVisibility(View.GONE);
                postHead();
            } else if (action.equals("refush_followup")) {
                postHead();
            } else if (action.equals("ref_Task")) {
                // The three task actions all post what 1 one second later. sendEmptyMessageDelayed
                // does not merge messages, so two broadcasts within a second cause two reloads.
                messageHandler.sendEmptyMessageDelayed(1, 1000);
            } else if (action.equals("refush_performancetracking")) {
                messageHandler.sendEmptyMessageDelayed(1, 1000);
            } else if (action.equals("ref_TaskList")) {
                messageHandler.sendEmptyMessageDelayed(1, 1000);
            } else if (action.equals("refush_qcq")) {
                // A customer change posts what 2, which reloads the customer list one second later
                // with the current filter flags.
                messageHandler.sendEmptyMessageDelayed(2, 1000);
            } else if (action.equals("refush_followup")) {
                getPerson();
            }
        }
    };


    @TargetApi(23)
    private void checkPermissionOrToScan() {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            // Permission is not granted
            //申请权限
            requestPermissions(new String[]{Manifest.permission.CAMERA},
                    REQUEST_CAMERA_PERMISSION_CODE);
        } else {
            // Permission has already been granted
            //跳转到扫描页面
            startScanningActivity();
        }
    }

    /**
     * FLAG_ACTIVITY_CLEAR_TOP closes activities above an existing scanner instance instead of
     * stacking a second one. If the activity is not declared, the exception is printed and nothing
     * opens.
     */
    private void startScanningActivity() {
        try {
            Intent intent = new Intent(context, CaptureActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivityForResult(intent, SCANNING_REQUEST_CODE);
        } catch (ActivityNotFoundException anfe) {
            anfe.printStackTrace();
        }
    }

    /**
     * Registers through the activity, so the receiver lives as long as the activity context and
     * must be removed in onDestroyView. Adding an action twice to the filter does not change which
     * actions it matches.
     */
    public void registerBoradcastReceiver() {
        IntentFilter myIntentFilter = new IntentFilter();
        myIntentFilter.addAction("ref_home");
        myIntentFilter.addAction(BROADCAST_ACTION);
        myIntentFilter.addAction("refush_qcq");
        myIntentFilter.addAction("refush_followup");
        myIntentFilter.addAction("ref_Task");
        myIntentFilter.addAction("refush_performancetracking");
        myIntentFilter.addAction("ref_TaskList");
        myIntentFilter.addAction("refush_qcq");
        myIntentFilter.addAction("refush_followup");
        getActivity().registerReceiver(mBroadcastReceiver, myIntentFilter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Must mirror the registration in onCreateView. Unregistering a receiver that is not
        // registered throws IllegalArgumentException.
        getActivity().unregisterReceiver(mBroadcastReceiver);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    /**
     * Entry point for joining a team. Without the permission, the user first sees the explanation
     * dialog; with it, the scanner opens through checkPermissionOrToScan.
     */
    private void chekPermission() {
        if (ContextCompat.
                checkSelfPermission(getActivity(), Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            showDialogTipUserRequestPermission();
        } else {
            checkPermissionOrToScan();
        }
    }

    /**
     * The dialog cannot be dismissed by back or an outside tap, so the user must pick one of the
     * two buttons. The request goes through this fragment with code 11.
     */
    private void showDialogTipUserRequestPermission() {

        new AlertDialog.Builder(getActivity())
                .setTitle("相机权限不可用")
                .setMessage("需要相机权限才能拍照")
                .setPositiveButton("立即开启", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The answer comes back to onRequestPermissionsResult under code 11, which
                        // goes on to the scanner when the permission is granted.
                        requestPermissions(new String[]{Manifest.permission.CAMERA},
                                MY_PERMISSIONS_REQUEST_CAMERA);
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                }).setCancelable(false).show();

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case MY_PERMISSIONS_REQUEST_CAMERA:
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    checkPermissionOrToScan();
                } else {
                    Toast.makeText(context, "请打开相机权限", Toast.LENGTH_SHORT).show();
                }
                return;
        }
    }


    /**
     * The "all" entry and every filter entry of the popup are wired here. Their clicks
     * land in onClick.
     */
    private void initImgPopView() {
        // Inflated without a parent, because PopupWindowUtil places this view inside a popup
        // window when the filter is shown.
        popView = getLayoutInflater().inflate(R.layout.popup_home_type,
                null);
        tvTypeAll = (TextView) popView.findViewById(R.id.tv_type_all);
        tvTypeDjc = (TextView) popView.findViewById(R.id.tv_djc);
        tvTypeAll.setOnClickListener(this);
        tvTypeDjc.setOnClickListener(this);
        popView.findViewById(R.id.tv_ycj).setOnClickListener(this);
        popView.findViewById(R.id.tv_ymt).setOnClickListener(this);
        popView.findViewById(R.id.tv_dmt).setOnClickListener(this);
    }

    /**
     * Last task reply, read by the tab clicks in onClick and by getTaskDetails. It is null until
     * the first success.
     */
    private ClassInfo.ResponseInfoBean taskInfo;
    /**
     * Selected tab: 0 for to-do, 1 for study, 2 for training. It survives reloads, so a refresh
     * keeps the user on the same tab.
     */
    private int clickType = 0;

    /**
     * Loads all task lists for the account in a single reply. On success, it keeps taskInfo, shows
     * the tab bar and fills the selected tab. Otherwise it hides the tab bar and list and shows
     * the empty task panel.
     */
    public void getTaskDetails() {
        Map<String, String> params = new HashMap<>();
        params.put("userId", MyApplication.spUtil.get("account"));
        String json = new Gson().toJson(params);
        LogUtil.i("json==" + json);

        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(getActivity(), "https://server.example:9001/jt/taskTrain/indexManyTaskDetail",
                myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {

                    @Override
                    public void OnSuccess(String result) {

                        Log.i("aa", "post请求成功" + result);
                        DialogUtil.dismissLoading();
                        ClassInfo taskInfos = new Gson().fromJson(result.toString(), ClassInfo.class);
                        if (taskInfos.code.equals("0")) {
                            if (taskInfos.response != null) {
                                taskInfo = taskInfos.response;
                                // The reply is stored even when the fragment is detached, but
                                // views are only touched while an activity is attached.
                                if (getActivity() != null) {
                                    if (taskInfo != null) {
                                        // only an explicitly empty set of all three lists hides the task area
                                        boolean hasTasks = !(taskInfo.taskStudyClassInfo != null && taskInfo.taskStudyClassInfo.size() == 0
                                                && taskInfo.waitToDoList != null && taskInfo.waitToDoList.size() == 0
                                                && taskInfo.trainToDoList != null && taskInfo.trainToDoList.size() == 0);

                                        // For example, three non-null lists of size 0 give false
                                        // and show the empty panel. A null waitToDoList gives true
                                        // even if the other two lists are empty, and the to-do tab
                                        // then passes null to the adapter.
                                        if (hasTasks) {
                                            typeRecycler.setVisibility(View.VISIBLE);
                                            llTaskNor.setVisibility(View.GONE);
                                            llTopTile.setVisibility(View.VISIBLE);
                                            // All three titles are reset to grey before the
                                            // selected one is highlighted, so exactly one title is
                                            // blue after a reload.
                                            tvTitleItme.setTextColor(
                                                    getActivity().getResources().getColor(R.color.color2a2a2a));
                                            tvTitleStudy.setTextColor(
                                                    getActivity().getResources().getColor(R.color.color2a2a2a));
                                            tvTitleTrain.setTextColor(
                                                    getActivity().getResources().getColor(R.color.color2a2a2a));
                                            llNor.setVisibility(View.GONE);
                                            // Rebuilds the adapter for the tab stored in
                                            // clickType, using the same data and date label as the
                                            // matching onClick branch.
                                            if (clickType == 0) {
                                                tvTitleItme.setTextColor(
                                                        getActivity().getResources().getColor(R.color.color3b97fb));
                                                homeTaskItemListAdapter = new HomeTaskItemListAdapter(getActivity(), taskInfo.waitToDoList, "" + TimeUtil.getTimeByymM(System.currentTimeMillis()));
                                                typeRecycler.setAdapter(homeTaskItemListAdapter);
                                                homeTaskItemListAdapter.refresh(taskInfo.waitToDoList);
                                            } else if (clickType == 1) {
                                                tvTitleStudy.setTextColor(
                                                        getActivity().getResources().getColor(R.color.color3b97fb));
                                                homeTaskItemListAdapter = new HomeTaskItemListAdapter(getActivity(), taskInfo.taskStudyClassInfo, "");
                                                typeRecycler.setAdapter(homeTaskItemListAdapter);
                                                homeTaskItemListAdapter.refresh(taskInfo.taskStudyClassInfo);
                                            } else if (clickType == 2) {
                                                tvTitleTrain.setTextColor(
                                                        getActivity().getResources().getColor(R.color.color3b97fb));
                                                homeTaskItemListAdapter = new HomeTaskItemListAdapter(getActivity(), taskInfo.trainToDoList, "");
                                                typeRecycler.setAdapter(homeTaskItemListAdapter);
                                                homeTaskItemListAdapter.refresh(taskInfo.trainToDoList);
                                            }
                                        } else {
                                            llTopTile.setVisibility(View.GONE);
                                            typeRecycler.setVisibility(View.GONE);
                                            llTaskNor.setVisibility(View.VISIBLE);
                                        }
                                    } else {
                                        llTopTile.setVisibility(View.GONE);
                                        typeRecycler.setVisibility(View.GONE);
                                        llTaskNor.setVisibility(View.VISIBLE);
                                    }
                                }
                            } else {
                                // A success code with no response body also shows the empty task
                                // panel.
                                llTopTile.setVisibility(View.GONE);
                                typeRecycler.setVisibility(View.GONE);
                                llTaskNor.setVisibility(View.VISIBLE);
                            }
                        } else {
                            // A non-zero code hides the task area without the getActivity() check
                            // used on the success path.
                            llTopTile.setVisibility(View.GONE);
                            typeRecycler.setVisibility(View.GONE);
                            llTaskNor.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }

    /**
     * Customers from the last customer reply. The row click handlers index into this field, so
     * positions refer to the list that is currently shown.
     */
    private List<TeamInfo.UserTarget> list = new ArrayList<>();

    /**
     * Loads the team index for the account and the stored identity, and then branches on the
     * identity that comes back. Because the identity it saves is sent again next time, the request
     * depends on its own earlier result.
     */
    public void postHead() {
        Map<String, String> params = new HashMap<>();
        params.put("userId", (String) MyApplication.spUtil.get("account"));
        params.put("type", MyApplication.spUtil.get("identity"));
        final String json = new Gson().toJson(params);
        LogUtil.i("json==" + json);

        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(getActivity(),
                "https://server.example:8088/telephone-operator/team/index.do",
                myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {

                    @Override
                    public void OnSuccess(String result) {
                        Log.i("aa", "post请求成功" + result);
                        // The raw reply is kept before the code check, so info holds even a failed
                        // reply.
                        info = result;
                        TeamMangerInfo membersInfos = new Gson().fromJson(result.toString(), TeamMangerInfo.class);
                        // The same reply is parsed twice: as TeamMangerInfo for identity and
                        // isMentor, and below as TeamInfo for the info block and number.
                        if (membersInfos.code.equals("0")) {
                            type = membersInfos.response.identity;
                            isMaster = membersInfos.response.isMentor;
                            // Saves the mentor flag under "isMaster" in spUtil whenever the code
                            // is "0".
                            MyApplication.spUtil.put("isMaster", isMaster);
                            if (MyApplication.spUtil.get("identity").equals("CCM")) {

                            } else {

                            }
                            TeamInfo teamInfo = new Gson().fromJson(result.toString(), TeamInfo.class);
                            if (teamInfo.response != null) {
                                if (teamInfo.response != null && teamInfo.response.info != null) {
                                    companyType = teamInfo.response.info.type;
                                    // Both branches store "2" under "commpanyType", so the outcome
                                    // does not depend on info.type.
                                    if (TextUtils.isEmpty(teamInfo.response.info.type)) {
                                        MyApplication.spUtil.put("commpanyType","2");
                                    } else {
                                        MyApplication.spUtil.put("commpanyType","2");
                                    }
                                    number = teamInfo.response.info.number;
                                    if (!TextUtils.isEmpty(number) && !TextUtils.isEmpty(type)) {
                                        SimpleDateFormat mFormatter = new SimpleDateFormat("yyyy-MM-dd");
                                        Calendar c = Calendar.getInstance();
                                        final String today = mFormatter.format(c.getTime());
                                    }
                                    // A TL identity turns the lower list into a two-column report
                                    // grid: the filter is hidden, the report link is shown, and
                                    // the completion ratios are fetched. An identity other than
                                    // TL, TSR or NEW leaves the lower area untouched.
                                    if (type.equals("TL")) {
                                        userType = "2";
                                        MyApplication.spUtil.put("identity", "TL");
                                        tvYUyuekehu.setText("团队进度报告");
                                        tvPersonAll.setVisibility(View.GONE);
                                        tvReportDetails.setVisibility(View.VISIBLE);
                                        llNoTeam.setVisibility(View.GONE);
                                        recyclerViewPerson.setLayoutManager(new StaggeredGridLayoutManager(
                                                2, StaggeredGridLayoutManager.VERTICAL));
                                        getTeamTaskDetails();
                                    } else if (type.equals("TSR")) {
                                        userType = "1";
                                        llNoTeam.setVisibility(View.GONE);
                                        number = teamInfo.response.info.number;
                                        level = teamInfo.response.info.level;
                                        MyApplication.spUtil.put("identity", "TSR");
                                        MyApplication.spUtil.put("number", number);
                                        MyApplication.spUtil.put("umId", teamInfo.response.info.umId);
                                        getPerson();
                                    } else if (type.equals("NEW")) {
                                        // A NEW identity, a user without a team, shows the no-team
                                        // panel and still loads customers.
                                        llNoTeam.setVisibility(View.VISIBLE);
                                        getPerson();
                                    }
                                }
                            }
                        }
                    }
                });
    }


    /**
     * Fetches team completion ratios for a team leader and turns them into six titled rows for the
     * report grid. Non-zero codes and empty responses leave the grid as it was.
     */
    public void getTeamTaskDetails() {
        Map<String, String> params = new HashMap<>();
        params.put("userId", (String) MyApplication.spUtil.get("account"));
        final String json = new Gson().toJson(params);
        LogUtil.i("json==" + json);

        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(getActivity(), "https://server.example:9001/jt/taskTrainManage/queryIndexFinishRatio",
                myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {

                    @Override
                    public void OnSuccess(String result) {
                        Log.i("aa", "post请求成功" + result);
                        DialogUtil.dismissLoading();
                        TeamInfo taskInfos = new Gson().fromJson(result.toString(), TeamInfo.class);
                        if (taskInfos.code.equals("0")) {
                            if (taskInfos.response != null) {
                                itemInfos.clear();
                                // Builds the six rows in a fixed order: process, study, training,
                                // deals, invitations and interviews. The adapter shows them in
                                // that order, so row 0 always carries waitTodoStatusRatio.
                                for (int i = 0; i < 6; i++) {
                                    TeamInfo.ResponseInfoBean homeInfo = new TeamInfo.ResponseInfoBean();
                                    switch (i) {
                                        case 0:
                                            homeInfo.title = "过程管理完成率";
                                            homeInfo.rate = taskInfos.response.waitTodoStatusRatio;
                                            itemInfos.add(homeInfo);
                                            break;
                                        case 1:
                                            homeInfo.title = "学习完成率";
                                            homeInfo.rate = taskInfos.response.studyStatusRatio;
                                            itemInfos.add(homeInfo);
                                            break;
                                        case 2:
                                            homeInfo.title = "训练完成率";
                                            homeInfo.rate = taskInfos.response.trainStatusRatio;
                                            itemInfos.add(homeInfo);
                                            break;
                                        case 3:
                                            homeInfo.title = "成交件数达标率";
                                            homeInfo.rate = taskInfos.response.kpi5Ratio;
                                            itemInfos.add(homeInfo);
                                            break;
                                        case 4:
                                            homeInfo.title = "邀约成功达标率";
                                            homeInfo.rate = taskInfos.response.kpi8Ratio;
                                            itemInfos.add(homeInfo);
                                            break;
                                        case 5:
                                            homeInfo.title = "当日面谈达标率";
                                            homeInfo.rate = taskInfos.response.kpi9Ratio;
                                            itemInfos.add(homeInfo);
                                            break;
                                    }
                                }
                                // Shares recyclerViewPerson with the customer list. Whichever
                                // reply arrives last decides what the view shows.
                                recyclerViewPerson.setVisibility(View.VISIBLE);
                                homeTaskReportAdapter = new HomeTaskReportAdapter(context);
                                recyclerViewPerson.setAdapter(homeTaskReportAdapter);
                                homeTaskReportAdapter.refresh(itemInfos);
                            }

                        }
                    }
                });
    }

    /**
     * Filter flags set by the popup. isDJS maps to step "1", isXQFX to "2", isDCC to "3" and
     * isDZJS to "4". isDJB is never read by getPerson.
     */
    private boolean isDJS = false;
    private boolean isXQFX = false;
    private boolean isDCC = false;
    private boolean isDZJS = false;
    private boolean isDJB = false;

    /**
     * Loads the first page of up to ten customers, filtered by the selected follow steps. On
     * success it replaces list and redraws the rows; on failure it shows the empty panel without
     * hiding the current rows.
     */
    public void getPerson() {
        Map<String, Object> params = new HashMap<>();
        List<String> followSteps = new ArrayList<>();
        // size is read before any step is added, so it is always 0. toArray still returns an array
        // of the right length, because it allocates a new one when the given array is too small.
        int size = followSteps.size();
        if (isDJS) {
            followSteps.add("1");
        }
        if (isXQFX) {
            followSteps.add("2");
        }
        if (isDCC) {
            followSteps.add("3");
        }
        if (isDZJS) {
            followSteps.add("4");
        }
        // For example, with isDJS and isDCC set, the array is ["1","3"]. With no flags set it is
        // empty, which requests every step.
        String[] strArray = followSteps.toArray(new String[size]);
        params.put("userId", MyApplication.spUtil.get("account"));
        params.put("pageNum", "1");
        params.put("pageSize", "10");
        // Gson writes the String array as a JSON array inside the request body.
        params.put("followStep", strArray);
        final String json = new Gson().toJson(params);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "https://server.example:9001/jt/customer/queryIndexCustomerList",
                myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {

                    @Override
                    public void OnSuccess(String result) {
                        Log.i("aa", "post请求成功" + result);
                        TeamInfo teamINfos = new Gson().fromJson(result.toString(), TeamInfo.class);
                        if (teamINfos.code.equals("0")) {
                            list = teamINfos.response.list;
                            settingItemPerson(list);
                        } else {
                            llPersonNor.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }

    /**
     * An empty list hides the rows and shows the empty panel. Otherwise it builds a new adapter
     * and attaches this fragment for row taps and for the sliding row's buttons.
     */
    private void settingItemPerson(List<TeamInfo.UserTarget> list) {
        if (list.size() == 0) {
            recyclerViewPerson.setVisibility(View.GONE);
            llPersonNor.setVisibility(View.VISIBLE);
        } else {
            if (recyclerViewPerson != null) {
                llPersonNor.setVisibility(View.GONE);
                recyclerViewPerson.setVisibility(View.VISIBLE);
                acquisitionHomeAdapter = new AcquisitionHomeAdapter(context);
                recyclerViewPerson.setAdapter(acquisitionHomeAdapter);
                acquisitionHomeAdapter.refresh(list);
                acquisitionHomeAdapter.setOnItemClickListener(this);
                acquisitionHomeAdapter.setOnIonSlidingViewClickListener(this);
            }
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        // Opens the details of the tapped customer, indexing into the list field set by the last
        // getPerson call.
        CustomerDetailsActivity.startIntent(context, list.get(position).customerId);

    }

    @Override
    public void onEditBtnCilck(View view, int position) {

    }

    @Override
    public void onItemClick1(int position) {
        // Opens a new follow-up only when type equals "fupan"; any other value, including the
        // default empty string, opens customer details.
        if (!TextUtils.isEmpty(type) && type.equals("fupan")) {
            NewFollowUpActivity.startIntent(context, list.get(position).customerId, type, list.get(position).name);
        } else {
            CustomerDetailsActivity.startIntent(context, list.get(position).customerId);

        }
    }

    @Override
    public void onItemClick(int position) {

    }

    @Override
    public void onDeleteBtnCilck(View view, int position) {

        // The sliding row's second button calls the customer's phone number.
        callPhone1(list.get(position).phone);
    }

    public void callPhone1(String phoneNum) {
        // ACTION_DIAL opens the dialer with the number filled in and places no call, so it needs
        // no call permission. A null number becomes "tel:null".
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phoneNum);
        intent.setData(data);
        startActivity(intent);
    }
}
