/*
 * Shows task templates in one of three modes, chosen by the "type" argument. "1" loads a system
 * template list. "2" shows a paged list of user-shared templates, sortable by new or hot, with
 * like toggling. Any other value loads the user's own history templates with slide-to-delete. Each
 * request puts the stored account into a map, turns it into JSON through Gson, and posts it with
 * VolleyUtil; the success callback parses the reply with Gson and rebinds an adapter. A
 * "ref_TaskList" broadcast reruns the current mode's load. A three-level category picker records
 * selections through check flags, positions and codes, and writes the chosen code into typeId.
 */
package com.ellavik.neiquan.personalins.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ellavik.neiquan.personalins.MyApplication;
import com.ellavik.neiquan.personalins.R;
import com.ellavik.neiquan.personalins.adapter.SaleTypeAdapter;
import com.ellavik.neiquan.personalins.adapter.SecondTypeAdapter;
import com.ellavik.neiquan.personalins.adapter.TaskTemplatAdapter;
import com.ellavik.neiquan.personalins.adapter.TaskTemplateListAdapter;
import com.ellavik.neiquan.personalins.adapter.ThirdTypeAdapter;
import com.ellavik.neiquan.personalins.base.BaseFragment;
import com.ellavik.neiquan.personalins.info.ClassInfo;
import com.ellavik.neiquan.personalins.info.InformationInfo;
import com.ellavik.neiquan.personalins.info.TeamListInfo;
import com.ellavik.neiquan.personalins.info.TopicInfo;
import com.ellavik.neiquan.personalins.info.TypeInfo;
import com.ellavik.neiquan.personalins.listener.OnItemClickListener;
import com.ellavik.neiquan.personalins.util.DialogUtil;
import com.ellavik.neiquan.personalins.util.PopupWindowUtil;
import com.ellavik.neiquan.personalins.util.RecyclerUtil;
import com.ellavik.neiquan.personalins.util.TextDrawableUtil;
import com.ellavik.neiquan.personalins.util.Util;
import com.ellavik.neiquan.personalins.util.XRecyclerUtil;
import com.ellavik.neiquan.personalins.util.volley.VolleyUtil;
import com.ellavik.neiquan.personalins.widget.AlertDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * This one instance takes clicks from the sliding template list, the share popup buttons, the
 * user-template items, pull-to-refresh and the three category adapters. The two onItemClick
 * overloads are told apart only by their parameter lists.
 */
public class TaskTemplateFrigment extends BaseFragment implements TaskTemplateListAdapter.IonSlidingViewClickListener, View.OnClickListener, TaskTemplatAdapter.OnItemClickListener, XRecyclerView.LoadingListener, TaskTemplatAdapter.OnItemViewClickListener, OnItemClickListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.xrecyclerview)
    XRecyclerView xrecyclerview;
    @BindView(R.id.tv_new)
    TextView tvNew;
    @BindView(R.id.tv_hot)
    TextView tvHot;
    @BindView(R.id.recycleview_type)
    RecyclerView typeRecycleview;
    @BindView(R.id.pop_linear)
    LinearLayout popLinear;
    @BindView(R.id.ll_bg)
    LinearLayout llBg;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    /**
     * Mode argument. If the fragment has no arguments it stays null, and initView then starts no
     * load at all.
     */
    private String type;
    private TaskTemplateListAdapter taskTemplateListAdapter;
    /**
     * Adapter for the user's own templates. It is created only when type is "3", and the delete
     * and slide-menu paths use it.
     */
    private TaskTemplateListAdapter myTaskTemplateListAdapter;
    private SaleTypeAdapter saleTypeAdapter;
    private SecondTypeAdapter secondTypeAdapter;
    private TaskTemplatAdapter taskTemplatAdapter;
    /**
     * Second-level categories of the tapped top-level item. These are the same node objects held
     * in typeInfos, so setCheck calls here change the shared tree.
     */
    private List<TypeInfo> secondTypeInfos;
    /**
     * Third-level categories of the selected second-level item. They are reassigned by
     * onItemClick, settingSecondType and the second-level branch.
     */
    private List<TypeInfo> thirdTypeInfos;

    private ThirdTypeAdapter thirdTypeAdapter;

    private View shareView;
    private PopupWindow sharePop;
    private TextView tvDiss;
    private TextView tvSend;
    private EditText etContent;
    /**
     * Own-template rows. Positions passed to onDeleteBtnCilck index into this list, and
     * getMyTaskList replaces it as a whole.
     */
    private List<TeamListInfo.ResponseInfoBean> myItemInfos = new ArrayList<>();
    public List<TeamListInfo.ResponseInfoBean> itemInfos = new ArrayList<>();
    /**
     * User-shared rows for mode "2". A fresh load replaces the list and load-more appends to it.
     * Positions from onViewClick index into it.
     */
    public List<TopicInfo.ListInfo> userListItemInfos = new ArrayList<>();
    /**
     * One-based page counter. onLoadMore raises it before the request, a failed page rolls it
     * back, and a successful reply overwrites it with the server's pageNum.
     */
    private int currentpage = 1;
    /**
     * Sort order sent to the server: "0" after tapping tv_new, "1" after tapping tv_hot.
     */
    private String orderType = "0";
    private RecyclerView secondRecycler;
    private RecyclerView thirdRecycler;

    /**
     * Top-level categories read by onItemClick. Index 0 is the "all" entry that settingType
     * inserts.
     */
    private List<TypeInfo> typeInfos;
    /**
     * Code of the chosen category. It is empty after "all" is picked and is set when a leaf is
     * reached at the second or third level.
     */
    private String typeId = "";
    /**
     * Remembered second- and third-level codes. settingSecondType and settingThirdType use them to
     * restore check marks when the popup lists are rebuilt.
     */
    private String secondCode = "";
    private String thirdCode = "";
    private int secondPosition = 0;
    private int firstPosition = 0;
    private PopupWindow typePop;
    private View popView;
    /**
     * Maps a first-level position to the last second-level position chosen under it; for example,
     * choosing second item 3 under first item 2 stores {2:3}.
     */
    private Map<Integer, Integer> map = new HashMap<>();

    @Override
    protected void initView() {
        // Arguments are optional; without them type stays null.
        if (getArguments() != null) {
            type = getArguments().getString("type");
        }
        // The receiver is registered here and unregistered in onDestroyView. The two calls must
        // stay paired, because Android throws IllegalArgumentException when a receiver that is not
        // registered is unregistered.
        registerBoradcastReceiver();
        XRecyclerUtil.initRecyclerViewLinear(getContext(), recyclerView, LinearLayoutManager.VERTICAL);
        XRecyclerUtil.initRecyclerViewLinear(getContext(), xrecyclerview, LinearLayoutManager.VERTICAL);
        // Only xrecyclerview has pull-to-refresh and load-more. Modes "1" and "3" fill the plain
        // recyclerView instead.
        xrecyclerview.setLoadingListener(this);
        initAddView();
        initPopView();
        if(!TextUtils.isEmpty(type)){
            if (type.equals("1")) {
                getTaskList();
            } else if(type.equals("2")){
                // llTop holds the new/hot sort tabs and is shown only in mode "2".
                llTop.setVisibility(View.VISIBLE);
                getUserListTaskList(false, currentpage);
            } else  {
                getMyTaskList();
            }
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_task_template;
    }

    @Override
    public void onItemClick(View view, int i) {
        // All three category adapters report to this method, so the id of the clicked view tells
        // the levels apart.
        switch (view.getId()) {
            case R.id.type:
                // Position 0 is "all". It clears typeId and checks only the first item, without
                // opening the popup.
                if (i == 0) {
                    typeId = "";
                    xrecyclerview.setLoadingMoreEnabled(true);
                    for (int j = 0; j < typeInfos.size(); j++) {
                        if (i == j) {
                            typeInfos.get(j).setCheck(true);
                        } else {
                            typeInfos.get(j).setCheck(false);
                        }
                    }
                    saleTypeAdapter.notifyDataSetChanged();
                } else {

                    List<TypeInfo> curentThirdInfoList = thirdTypeInfos;
                    if (i != firstPosition) {
                        firstPosition = i;
                    }
                    // The tapped top-level item's children become the second-level list. If there
                    // are any, the popup is filled and shown.
                    secondTypeInfos = typeInfos.get(i).getNodes();
                    if (secondTypeInfos != null && secondTypeInfos.size() != 0) {
                        settingSecondType(secondTypeInfos);
                        typePop = PopupWindowUtil.showPopAlpa(getActivity(), popView, typeRecycleview, popLinear);
                        // After settingSecondType has marked the entry whose code equals
                        // secondCode, this loop makes that checked entry's children the
                        // third-level list. This replaces the choice settingSecondType made from
                        // the saved position.
                        for (int j = 0; j < secondTypeInfos.size(); j++) {
                            if (secondTypeInfos.get(j).isCheck()) {
                                thirdTypeInfos = secondTypeInfos.get(j).getNodes();
                                if (thirdTypeInfos != null && thirdTypeInfos.size() != 0) {
                                    settingThirdType(thirdTypeInfos);
                                }
                            }
                        }
                    } else {
                        xrecyclerview.setLoadingMoreEnabled(true);
                    }


                    // Only the tapped top-level item stays checked, and load-more is re-enabled.
                    for (int j = 0; j < typeInfos.size(); j++) {
                        if (i == j) {
                            xrecyclerview.setLoadingMoreEnabled(true);
                            typeInfos.get(j).setCheck(true);
                        } else {
                            typeInfos.get(j).setCheck(false);
                        }
                    }
                    saleTypeAdapter.notifyDataSetChanged();
                }
                break;
            case R.id.second_type:
                // The choice is recorded under the current first position so that reopening that
                // branch restores it.
                secondPosition = i;
                map.put(firstPosition, secondPosition);
                secondCode = secondTypeInfos.get(i).getCode();
                thirdTypeInfos = secondTypeInfos.get(i).getNodes();
                if (thirdTypeInfos != null && thirdTypeInfos.size() != 0) {
                    settingThirdType(thirdTypeInfos);
                } else {
                    xrecyclerview.setLoadingMoreEnabled(true);
                    typeId = secondTypeInfos.get(i).getCode();
                    if (typePop != null) {
                        typePop.dismiss();
                    }
                }

                // Single-selection: only the tapped second-level entry keeps its check.
                for (int j = 0; j < secondTypeInfos.size(); j++) {
                    if (i == j) {
                        secondTypeInfos.get(j).setCheck(true);
                    } else {
                        secondTypeInfos.get(j).setCheck(false);
                    }
                }
                secondTypeAdapter.notifyDataSetChanged();
                break;
            case R.id.third_type:
                // Third-level items are always leaves. A tap checks one, sets both typeId and
                // thirdCode, and closes the popup.
                for (int j = 0; j < thirdTypeInfos.size(); j++) {
                    if (i == j) {
                        thirdTypeInfos.get(j).setCheck(true);
                    } else {
                        thirdTypeInfos.get(j).setCheck(false);
                    }
                }
                thirdTypeAdapter.notifyDataSetChanged();
                xrecyclerview.setLoadingMoreEnabled(true);
                typeId = thirdTypeInfos.get(i).getCode();
                // thirdCode lets settingThirdType re-check this entry the next time the list is
                // rebuilt.
                thirdCode = thirdTypeInfos.get(i).getCode();
                if (typePop != null) {
                    typePop.dismiss();
                }
                break;
        }

    }

    //删除
    @Override
    public void onDeleteBtnCilck(View view, int position) {
        // The open slide menu is closed before the confirm dialog appears.
        myTaskTemplateListAdapter.closeMenu();
        new AlertDialog.Builder(getActivity()).setTitle("提示")//设置对话框标题
                .setMessage("您确定要删除吗？")//设置显示的内容
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {//添加确定按钮
                    @Override
                    public void onClick(DialogInterface dialog, int which) {//确定按钮的响应事件
                        // The id is read from myItemInfos at the index captured when the delete
                        // button was tapped.
                        deletTaskTem(myItemInfos.get(position).taskPackageId,position);
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {//添加返回按钮
            @Override
            public void onClick(DialogInterface dialog, int which) {//响应事件
            }
        }).create().show();
    }

    //编辑
    @Override
    public void onEditBtnCilck(View view, int position) {

        // Editing only opens the share popup. Its tv_diss and tv_send buttons both just dismiss it
        // in onClick.
        sharePop = PopupWindowUtil.showPopImg3(getActivity(), shareView, popLinear);
    }

    public void getTaskList() {
        // Request body holds userId and type "1".
        Map map = new HashMap();
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("type", "1");
        Gson gson = new Gson();
        String s = gson.toJson(map);
        // The map is turned into a JSON string by Gson and then parsed back into the shared
        // myJsonObject that VolleyUtil posts.
        try {
            myJsonObject = new JSONObject(s);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(getActivity(), "https://api.server.example:9001/jt/taskTrainManage/systemTemplate", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String s) {
                Log.i("aa", "post请求成功" + s);
                DialogUtil.dismissLoading();
                TeamListInfo teamListInfo = new Gson().fromJson(s.toString(), TeamListInfo.class);
                // Code "0" means success. Any other code leaves the list unchanged and shows
                // nothing.
                if (teamListInfo.code.equals("0")) {
                    itemInfos = teamListInfo.response;

                    // A new adapter is built and attached on each successful load instead of
                    // reusing the old one.
                    taskTemplateListAdapter = new TaskTemplateListAdapter(getActivity(), false, false);
                    recyclerView.setAdapter(taskTemplateListAdapter);
                    taskTemplateListAdapter.setDatas(itemInfos);
                }

            }
        });

    }

    public void getMyTaskList() {
        // Request body holds only userId.
        Map map = new HashMap();
        map.put("userId", MyApplication.spUtil.get("account"));
        Gson gson = new Gson();
        String s = gson.toJson(map);
        try {
            myJsonObject = new JSONObject(s);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(getActivity(), "https://api.server.example:9001/jt/taskTrainManage/historyTemplate", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String s) {
                Log.i("aa", "post请求成功" + s);
                DialogUtil.dismissLoading();
                TeamListInfo teamListInfo = new Gson().fromJson(s.toString(), TeamListInfo.class);
                // On success the rows are stored and bound. Any other code shows the llBg
                // empty-state layout.
                if (teamListInfo.code.equals("0")) {
                    myItemInfos = teamListInfo.response;
                    // setMyTemplateAdapter binds only when type is "3". For other values the rows
                    // are stored but never shown.
                    setMyTemplateAdapter();
                } else {
                    if (type.equals("2")) {
                        tvContent.setText("还没有用户分享模板");
                    }
                    llBg.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    public void getUserListTaskList(final boolean isLoading, int page) {
        Map map = new HashMap();
        map.put("userId", MyApplication.spUtil.get("account"));
        // Page number is sent as a string, and the page size is fixed at 20.
        map.put("pageNum", "" + page);
        map.put("pageSize", "20");
        map.put("orderType", orderType);
        Gson gson = new Gson();
        String s = gson.toJson(map);
        try {
            myJsonObject = new JSONObject(s);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(getActivity(), "https://api.server.example:9001/jt/taskTrainManage/queryUserTaskTempList", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String s) {
                Log.i("aa", "post请求成功" + s);
                DialogUtil.dismissLoading();
                // Refresh and load-more spinners stop before the reply code is checked, so they
                // end even when the request fails.
                if (xrecyclerview != null) {
                    xrecyclerview.loadMoreComplete();
                    xrecyclerview.refreshComplete();
                }

                InformationInfo topicInfo = new Gson().fromJson(s.toString(), InformationInfo.class);
                if (topicInfo.code.equals("0")) {
                    // isLoading appends to the list and refreshes the existing adapter. Otherwise
                    // the list is replaced and settingItem rebuilds the adapter.
                    if (isLoading) {
                        currentpage = topicInfo.response.pageNum;
                        userListItemInfos.addAll(topicInfo.response.list);
                        taskTemplatAdapter.refresh(userListItemInfos);
                    } else {
                        currentpage = topicInfo.response.pageNum;
                        userListItemInfos = topicInfo.response.list;
                        settingItem(userListItemInfos);
                    }
                    // When there is no next page, load-more is turned off. onRefresh, the
                    // broadcast and category taps turn it back on; the sort tabs do not.
                    if (!topicInfo.response.hasNextPage && xrecyclerview != null) {
                        xrecyclerview.noMoreLoading();
                        xrecyclerview.setLoadingMoreEnabled(false);
                    }
                } else if (isLoading) {
                    // A failed load-more undoes onLoadMore's increment. For example, if page 3
                    // fails the counter goes back to 2, and the next load-more asks for page 3
                    // again.
                    currentpage--;
                } else {
                    // A failed fresh load shows the empty-state text and background.
                    tvContent.setText("还没有用户分享模板");
                    llBg.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private void setMyTemplateAdapter(){
        // Only mode "3" gets the sliding list with delete and edit actions, and this fragment is
        // registered for them.
        if(type.equals("3")){
            myTaskTemplateListAdapter = new TaskTemplateListAdapter(getActivity(), false, false,type);
            recyclerView.setAdapter(myTaskTemplateListAdapter);
            myTaskTemplateListAdapter.setDatas(myItemInfos);
            myTaskTemplateListAdapter.setOnIonSlidingViewClickListener(this);
        }
    }

    public void settingItem(List<TopicInfo.ListInfo> listInfos) {
        // A non-empty list gets a new adapter with both item listeners. An empty list clears an
        // existing adapter, and does nothing if no adapter exists yet.
        if (listInfos != null && listInfos.size() > 0) {
            taskTemplatAdapter = new TaskTemplatAdapter(getActivity());
            xrecyclerview.setAdapter(taskTemplatAdapter);
            taskTemplatAdapter.setDatas(listInfos);
            taskTemplatAdapter.notifyDataSetChanged();
            taskTemplatAdapter.setOnItemClickListener(this);
            taskTemplatAdapter.setOnItemViewClickListener(this);
        } else if (taskTemplatAdapter != null) {
            taskTemplatAdapter.refresh(new ArrayList<TopicInfo.ListInfo>());
        }
    }

    /**
     * Deletes one history template on the server. On success only the local row is removed and the
     * list redrawn, with no reload.
     */
    public void deletTaskTem(String taskPackageId,final int position){
        Map map = new HashMap();
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("taskPackageId", taskPackageId);
        Gson gson = new Gson();
        String s = gson.toJson(map);
        try {
            myJsonObject = new JSONObject(s);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(getActivity(), "https://api.server.example:9001/jt/taskTrainManage/deleteHistoryTemplate", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String s) {
                Log.i("aa", "post请求成功" + s);
                DialogUtil.dismissLoading();
                ClassInfo classInfo = new Gson().fromJson(s.toString(), ClassInfo.class);
                if (classInfo.code.equals("0")) {
                    // position is the index captured when delete was tapped. It is removed from
                    // the same list the adapter shows, so the adapter only needs
                    // notifyDataSetChanged.
                    myItemInfos.remove(position);
                    myTaskTemplateListAdapter.notifyDataSetChanged();
                }
            }
        });
    }




    @Override
    public void onResume() {
        super.onResume();
    }

    private void initAddView() {
        // The share popup view is inflated once. onEditBtnCilck shows it through PopupWindowUtil.
        shareView = LayoutInflater.from(getActivity()).inflate(R.layout.me_pop_share_template, null);
        tvDiss = shareView.findViewById(R.id.tv_diss);
        tvSend = shareView.findViewById(R.id.tv_send);
        etContent = shareView.findViewById(R.id.et_content);
        tvDiss.setOnClickListener(this);
        tvSend.setOnClickListener(this);
    }

    /**
     * ButterKnife routes the two tabs here, and initAddView routes the popup buttons here by hand,
     * so one switch handles all four ids.
     */
    @OnClick({R.id.tv_new, R.id.tv_hot})
    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.tv_diss:
                PopupWindowUtil.dismiss(getActivity(), sharePop, popLinear);
                break;
            case R.id.tv_send:
                PopupWindowUtil.dismiss(getActivity(), sharePop, popLinear);
                break;
            case R.id.tv_new:
                // Returns early when Util.isFastClick() is false, so a quick second tap does not
                // send a second request.
                if (!Util.isFastClick())
                    return;
                tvNew.setTextColor(getActivity().getResources().getColor(R.color.newred));
                tvHot.setTextColor(getActivity().getResources().getColor(R.color.color2a2a2a));
                // Switching sort colours the chosen tab, sets orderType and restarts from page 1
                // with a replacing load.
                orderType = "0";
                currentpage = 1;
                getUserListTaskList(false, currentpage);
                break;
            case R.id.tv_hot:
                if (!Util.isFastClick())
                    return;
                tvHot.setTextColor(getActivity().getResources().getColor(R.color.newred));
                tvNew.setTextColor(getActivity().getResources().getColor(R.color.color2a2a2a));
                orderType = "1";
                currentpage = 1;
                getUserListTaskList(false, currentpage);
                break;
        }
    }

    @Override
    public void onRefresh() {
        if (xrecyclerview != null) {
            xrecyclerview.setLoadingMoreEnabled(true);
            currentpage = 1;
            getUserListTaskList(false, currentpage);
        }
    }

    @Override
    public void onLoadMore() {
        // The counter is raised before the request; getUserListTaskList lowers it again if the
        // reply code is not "0".
        ++currentpage;
        getUserListTaskList(true, currentpage);
    }

    @Override
    public void onItemClick(int position) {

    }

    public void registerBoradcastReceiver() {
        IntentFilter myIntentFilter = new IntentFilter();
        // Other screens can send this action to make this fragment reload its current mode.
        myIntentFilter.addAction("ref_TaskList");
        //注册广播
        getActivity().registerReceiver(mBroadcastReceiver, myIntentFilter);
    }

    @Override
    public void onDestroyView() {
        // The receiver is unregistered before super.onDestroyView, matching the registration in
        // initView.
        getActivity().unregisterReceiver(mBroadcastReceiver);
        super.onDestroyView();
    }

    /**
     * As a field initializer this runs at construction, so the receiver already exists when
     * initView registers it.
     */
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, final Intent intent) {
            String action = intent.getAction();
            if (action.equals("ref_TaskList")) {
                //刷新
                if (xrecyclerview != null) {
                    xrecyclerview.setLoadingMoreEnabled(true);
                    currentpage = 1;
                    if(!TextUtils.isEmpty(type)){
                        if (type.equals("1")) {
                            getTaskList();
                        } else if(type.equals("2")){
                            llTop.setVisibility(View.VISIBLE);
                            getUserListTaskList(false, currentpage);
                        } else  {
                            getMyTaskList();
                        }
                    }
                }

            }
        }
    };


    @Override
    public void onViewClick(int position, int type, TextView tvZanLive) {
        if (type == 0) {
            if (!Util.isFastClick())
                return;
            // An empty isFab is ignored. "0" sends a like; any other value cancels it.
            if (TextUtils.isEmpty(userListItemInfos.get(position).isFab)) {
                return;
            }
            if (userListItemInfos.get(position).isFab.equals("0")) {
                FadHead(userListItemInfos.get(position).taskPackageId, tvZanLive, position);
            } else {
                canFadHead(userListItemInfos.get(position).taskPackageId, tvZanLive, position);
            }

        }
    }

    /**
     * Posts a like. On success it sets isFab to "1", swaps in the filled icon, and adds one to the
     * number shown; for example, "12" becomes "13". The text must be a plain integer for
     * Integer.valueOf to parse it.
     */
    public void FadHead(String taskPackageId, final TextView tvZan, final int position) {
        Map map = new HashMap();
        map.put("taskPackageId", taskPackageId);
        map.put("userId", MyApplication.spUtil.get("account"));
        Gson gson = new Gson();
        String s = gson.toJson(map);
        try {
            myJsonObject = new JSONObject(s);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(getActivity(), "https://api.server.example:9001/jt/taskTrainManage/saveUserZan", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String s) {
                Log.i("aa", "post请求成功" + s);
                DialogUtil.dismissLoading();
                InformationInfo topicInfo = new Gson().fromJson(s.toString(), InformationInfo.class);
                if (topicInfo.code.equals("0")) {
                    userListItemInfos.get(position).isFab = "1";
                    TextDrawableUtil.settingTextDrawableTwo(getActivity(), tvZan
                            , getResources().getDrawable(R.mipmap.zan2_pl), 1);
                    int zanNum = Integer.valueOf(tvZan.getText().toString());
                    tvZan.setText("" + (zanNum + 1));
                }
            }
        });
    }

    /**
     * Mirror of FadHead: cancels a like. On success it sets isFab to "0", restores the outline
     * icon and subtracts one from the count; for example, "13" becomes "12".
     */
    public void canFadHead(String taskPackageId, final TextView tvZan, final int position) {
        Map map = new HashMap();
        map.put("taskPackageId", taskPackageId);
        map.put("userId", MyApplication.spUtil.get("account"));
        Gson gson = new Gson();
        String s = gson.toJson(map);
        try {
            myJsonObject = new JSONObject(s);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(getActivity(), "https://api.server.example:9001/jt/taskTrainManage/cancelZan", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String s) {
                Log.i("aa", "post请求成功" + s);
                DialogUtil.dismissLoading();
                InformationInfo topicInfo = new Gson().fromJson(s.toString(), InformationInfo.class);
                if (topicInfo.code.equals("0")) {
                    userListItemInfos.get(position).isFab = "0";
                    TextDrawableUtil.settingTextDrawableTwo(getActivity(), tvZan
                            , getResources().getDrawable(R.mipmap.zan1_pl), 1);
                    int zanNum = Integer.valueOf(tvZan.getText().toString());
                    tvZan.setText("" + (zanNum - 1));
                }
            }
        });
    }

    /**
     * Inserts a checked "all" entry at index 0 of the passed list, which shifts every real
     * category up by one. onItemClick relies on this when it treats position 0 as "all". The list
     * is shown in a horizontal row.
     */
    private void settingType(List<TypeInfo> list) {
        list.add(0, new TypeInfo("全部", true));
        list.get(0).setCheck(true);
        LinearLayoutManager typeLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        typeRecycleview.setLayoutManager(typeLayoutManager);
        saleTypeAdapter = new SaleTypeAdapter(getActivity(), list);
        typeRecycleview.setAdapter(saleTypeAdapter);
        saleTypeAdapter.setOnItemClickListener(this);
    }

    /**
     * Builds the popup's two vertical lists once. The third-level list is set up through
     * RecyclerUtil, and both get adapters later from settingSecondType and settingThirdType.
     */
    private void initPopView() {
        popView = LayoutInflater.from(getActivity()).inflate(R.layout.me_pop_type, null);
        secondRecycler = popView.findViewById(R.id.pop_type_secondtype);
        thirdRecycler = popView.findViewById(R.id.pop_type_thirdtype);
        LinearLayoutManager secondManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        LinearLayoutManager thirdManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        secondRecycler.setLayoutManager(secondManager);
        RecyclerUtil.initRecyclerView(getActivity(), thirdRecycler, thirdManager);
    }

    /**
     * Checks the entry whose code equals secondCode and binds a new adapter. If secondCode is set,
     * the third-level list comes from the saved position for firstPosition. A missing map entry
     * (null unboxed) or a stale index throws and is caught, falling back to node 0; for example, a
     * saved 5 with a list of 3 uses index 0.
     */
    private void settingSecondType(List<TypeInfo> list) {
        if (list != null && list.size() != 0) {
            for (int i = 0; i < list.size(); i++) {
                if (secondCode.equals(list.get(i).getCode())) {
                    list.get(i).setCheck(true);
                } else {
                    list.get(i).setCheck(false);
                }
            }
            secondTypeAdapter = new SecondTypeAdapter(getActivity(), list);
            secondRecycler.setAdapter(secondTypeAdapter);
            secondTypeAdapter.setOnItemClickListener(this);
            if (!TextUtils.isEmpty(secondCode)) {
                Integer savedSecondPosition = map.get(firstPosition);
                try {
                    thirdTypeInfos = list.get(savedSecondPosition).getNodes();
                } catch (Exception e) {
                    thirdTypeInfos = list.get(0).getNodes();
                }
            } else {
                thirdTypeInfos = list.get(0).getNodes();
            }
            settingThirdType(thirdTypeInfos);
        }
    }

    /**
     * Hides the third-level list when it is null or empty. Otherwise it checks the entry matching
     * thirdCode. A new adapter is bound in both cases, so an empty level also clears the old rows.
     */
    private void settingThirdType(List<TypeInfo> list) {
        if (list != null && list.size() != 0) {
            thirdRecycler.setVisibility(View.VISIBLE);
            for (int i = 0; i < list.size(); i++) {
                if (thirdCode.equals(list.get(i).getCode())) {
                    list.get(i).setCheck(true);
                } else {
                    list.get(i).setCheck(false);
                }
            }

        } else {
            thirdRecycler.setVisibility(View.GONE);
        }
        thirdTypeAdapter = new ThirdTypeAdapter(getActivity(), list);
        thirdRecycler.setAdapter(thirdTypeAdapter);
        thirdTypeAdapter.setOnItemClickListener(this);
    }
}
