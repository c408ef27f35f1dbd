/*
 * Shows a user's study plan and training plan as two paged lists fetched from the backend.
 * Depending on the "type" extra, the screen either lets the user browse, edit and delete entries,
 * or lets them pick entries to hand back to the caller. initView reads the extras and issues the
 * first page requests; postHead and postHeadTrain fill responseLableInfoBeanList and
 * trainLableInfoBeanList, and settingItem and settingItemTrain rebuild the adapters on each
 * first-page load. The isStudy flag records which tab is visible and decides which list load-more,
 * refresh and delete act on. Selections go back through setResult with "list" and "position"
 * extras before finish, and a broadcast reloads the first study page.
 */
package com.ellavik.neiquan.personalins.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ellavik.neiquan.personalins.MyApplication;
import com.ellavik.neiquan.personalins.R;
import com.ellavik.neiquan.personalins.adapter.StudyListAdapter;
import com.ellavik.neiquan.personalins.adapter.StudyTraceListAdapter;
import com.ellavik.neiquan.personalins.info.ClassInfo;
import com.ellavik.neiquan.personalins.info.TeamInfo;
import com.ellavik.neiquan.personalins.util.DialogUtil;
import com.ellavik.neiquan.personalins.util.ToastUtil;
import com.ellavik.neiquan.personalins.util.XRecyclerUtil;
import com.ellavik.neiquan.personalins.util.volley.VolleyUtil;
import com.ellavik.neiquan.personalins.widget.AlertDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The class is the loading listener for both XRecyclerViews and the click and slide-menu listener
 * for both adapters, so the callbacks tell the lists apart by isStudy or by type rather than by
 * which view fired.
 */
public class StudyListActivity extends BaseActivity implements XRecyclerView.LoadingListener, StudyListAdapter.OnItemViewClickListener, StudyTraceListAdapter.OnItemViewClickListener, StudyListAdapter.IonSlidingViewClickListener, StudyTraceListAdapter.IonSlidingViewClickListener {
    /**
     * Held so that anonymous listeners and network callbacks can pass the activity as a Context.
     */
    private Context context = this;
    @BindView(R.id.recyclerView)
    XRecyclerView recyclerView;
    @BindView(R.id.recyclerViewTrain)
    XRecyclerView recyclerViewTrain;
    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.title_complete)
    TextView tvComplete;
    private StudyListAdapter studyListAdapter;
    private StudyTraceListAdapter trainListAdapter;
    /**
     * Backing list for the study adapter. A first-page load replaces it wholesale and load-more
     * appends to it, and the isCheck flags on its items drive both deletion and selection.
     */
    private List<TeamInfo.Info> responseLableInfoBeanList = new ArrayList<>();
    /**
     * Same role for the training adapter. onItemClick and onDeleteBtnCilck read it by position, so
     * its indexes must match what the adapter shows.
     */
    private List<TeamInfo.Info> trainLableInfoBeanList = new ArrayList<>();
    /**
     * Page counters for the two lists, both 1-based. onLoadMore increments before requesting, so
     * the first load-more asks for page 2, and onRefresh resets the counter to 1.
     */
    private int currentpage = 1, trainCurrentpage = 1;
    @BindView(R.id.tv_shequ)
    TextView tvShequ;
    @BindView(R.id.tv_report)
    TextView tvreport;
    /**
     * Mode from the launching intent: "0" manages both lists with edit and delete, "1" picks study
     * items, "2" picks training items. When the extra is null or any other value, neither list is
     * loaded.
     */
    private String type;
    /**
     * Ids sent by deletStudy; cleared and refilled right before each delete request.
     */
    private List<String> stringList = new ArrayList<>();
    @BindView(R.id.ll_study)
    LinearLayout llStudy;
    @BindView(R.id.ll_train)
    LinearLayout llTrain;
    /**
     * True while the study list is in multi-select edit mode under mode "0"; it decides whether
     * the title button enters or leaves that mode.
     */
    private boolean isCheck = false;
    /**
     * When set, these add the fixed topic and tape entries to the mode "2" result.
     */
    private boolean topicIsCheck = false;
    private boolean tapeIsCheck = false;
    @BindView(R.id.iv_right)
    ImageView ivRightTopic;
    @BindView(R.id.iv_right_luyin)
    ImageView ivRightTape;
    @BindView(R.id.rl_huashu)
    RelativeLayout rlHuashu;
    @BindView(R.id.rl_luyin)
    RelativeLayout rlLuyin;
    @BindView(R.id.rl_paper)
    RelativeLayout rlPaper;
    @BindView(R.id.rl_fenxi)
    RelativeLayout rlFenxi;
    @BindView(R.id.tv_addInfo)
    TextView tvAddInfo;
    @BindView(R.id.tv_addTapeInfo)
    TextView tvAddTapeInfo;
    @BindView(R.id.ll)
    LinearLayout linTop;
    /**
     * Index passed in by the caller and echoed back in most results, so the caller knows which
     * slot to fill; defaults to 0.
     */
    private int position;

    /**
     * Single handler for all bound clicks; infoBean and intent are used only by the branches that
     * return a result.
     */
    @OnClick({R.id.ll_search, R.id.tv_shequ, R.id.tv_report, R.id.title_back, R.id.title_complete, R.id.rl_huashu, R.id.rl_luyin, R.id.rl_paper, R.id.rl_fenxi,})
    public void onClick(View view) {
        TeamInfo.Info infoBean = new TeamInfo.Info();
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.rl_paper:
                break;
            case R.id.rl_fenxi:
                break;
            case R.id.rl_luyin:
                // In mode "2", tapping the tape row returns one fixed entry with type "2" and
                // result code 1 at once, without going through the title button.
                if (!TextUtils.isEmpty(type) && type.equals("2")) {
                    infoBean.taskDetailsTitle = "我的录音";
                    infoBean.standardNum = "1";
                    infoBean.type = "2";
                    infoBean.taskDetailsInfo = "反复多说，梳理思路、锻炼语言组织能力";
                    intent.putExtra("list", infoBean);
                    intent.putExtra("position", position);
                    setResult(1, intent);
                    finish();
                }
                break;
            case R.id.rl_huashu:
                // Same shortcut for the topic row, returning an entry with type "1".
                if (!TextUtils.isEmpty(type) && type.equals("2")) {
                    infoBean.taskDetailsTitle = "我的话术";
                    infoBean.standardNum = "1";
                    infoBean.type = "1";
                    infoBean.taskDetailsInfo = "随手记或者拍照片，存档整理优秀话术";
                    intent.putExtra("list", infoBean);
                    intent.putExtra("position", position);
                    setResult(1, intent);
                    finish();
                }
                break;
            case R.id.title_back:
                finish();
                break;
            case R.id.ll_search:
                SearchTypeActivity.startIntent(context);
                break;
            case R.id.title_complete:
                // Mode "0": the button toggles edit mode. Entering rebuilds the study adapter with
                // different flags, and leaving with data asks for confirmation before deleting.
                if (!TextUtils.isEmpty(type) && type.equals("0")) {

                    if (isCheck) {
                        // This checks only that the list is non-empty, not that anything is
                        // checked; with an empty list, edit mode is left without a dialog.
                        if (responseLableInfoBeanList.size() > 0) {
                            new AlertDialog.Builder(this).setTitle("提示").setMessage("您确定要删除吗？")
                                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            // The adapter goes back to the browse flags (false,
                                            // true) before ids are collected, so the ids come from
                                            // the items' isCheck flags rather than from the
                                            // adapter.
                                            studyListAdapter = new StudyListAdapter(context, false, true);
                                            recyclerView.setAdapter(studyListAdapter);
                                            studyListAdapter.setDatas(responseLableInfoBeanList);
                                            isCheck = false;
                                            tvComplete.setText("编辑");
                                            stringList.clear();
                                            // Example: with three items where the first and third
                                            // are checked, stringList ends up holding their two
                                            // ids, and one delete request sends both.
                                            for (int i = 0; i < responseLableInfoBeanList.size(); i++) {
                                                if (responseLableInfoBeanList.get(i).isCheck == true) {
                                                    stringList.add(responseLableInfoBeanList.get(i).id);
                                                }
                                            }
                                            deletStudy();
                                        }
                                    }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                }
                            }).create().show();
                        } else {
                            // With nothing to delete, only the browse adapter and the button label
                            // are restored.
                            studyListAdapter = new StudyListAdapter(context, false, true);
                            recyclerView.setAdapter(studyListAdapter);
                            studyListAdapter.setDatas(responseLableInfoBeanList);
                            isCheck = false;
                            tvComplete.setText("编辑");
                        }
                    } else {
                        isCheck = true;
                        tvComplete.setText("完成");
                        studyListAdapter = new StudyListAdapter(context, true, false);
                        recyclerView.setAdapter(studyListAdapter);
                        studyListAdapter.setDatas(responseLableInfoBeanList);
                    }

                } else if (!TextUtils.isEmpty(type) && type.equals("1")) {
                    Intent intent1 = new Intent();
                    List<TeamInfo.Info> list1 = new ArrayList<>();
                    for (int i = 0; i < responseLableInfoBeanList.size(); i++) {
                        if (responseLableInfoBeanList.get(i).isCheck == true) {
                            TeamInfo.Info businessInfoBean = new TeamInfo.Info();
                            // studyTitle is preferred when present; otherwise title is used.
                            if (!TextUtils.isEmpty(responseLableInfoBeanList.get(i).studyTitle))
                                businessInfoBean.title = responseLableInfoBeanList.get(i).studyTitle;
                            else
                                businessInfoBean.title = responseLableInfoBeanList.get(i).title;
                            businessInfoBean.dataId = responseLableInfoBeanList.get(i).dataId;
                            businessInfoBean.standardNum = "0";
                            // Items whose studyType is "5" become type "14" and all others become
                            // type "0". This changes the item in the shared list, not a copy.
                            if (!TextUtils.isEmpty(responseLableInfoBeanList.get(i).studyType) && responseLableInfoBeanList.get(i).studyType.equals("5"))
                                responseLableInfoBeanList.get(i).type = "14";
                            else
                                responseLableInfoBeanList.get(i).type = "0";
                            responseLableInfoBeanList.get(i).classInfo = businessInfoBean;
                            responseLableInfoBeanList.get(i).standardNum = "1";
                            responseLableInfoBeanList.get(i).taskDetailsTitle = businessInfoBean.title;
                            // When dataId is empty, targetId keeps whatever value it had before.
                            if (!TextUtils.isEmpty(businessInfoBean.dataId)) {
                                responseLableInfoBeanList.get(i).targetId = businessInfoBean.dataId;
                            }
                            list1.add(responseLableInfoBeanList.get(i));
                        }
                    }
                    // The cast to Serializable selects the putExtra overload that stores the whole
                    // list as one extra.
                    intent1.putExtra("list", (Serializable) list1);
                    intent1.putExtra("position", position);
                    setResult(1, intent1);
                    finish();
                } else if (!TextUtils.isEmpty(type) && type.equals("2")) {
                    Intent intent1 = new Intent();
                    List<TeamInfo.Info> list1 = new ArrayList<>();
                    if (topicIsCheck) {
                        TeamInfo.Info businessInfoBean1 = new TeamInfo.Info();
                        businessInfoBean1.taskDetailsTitle = "我的话术";
                        businessInfoBean1.taskDetailsInfo = "随手记或者拍照片，存档整理优秀话术";
                        businessInfoBean1.standardNum = "1";
                        businessInfoBean1.type = "1";
                        list1.add(businessInfoBean1);
                    }
                    if (tapeIsCheck) {
                        TeamInfo.Info businessInfoBean1 = new TeamInfo.Info();
                        businessInfoBean1.taskDetailsTitle = "我的录音";
                        businessInfoBean1.taskDetailsInfo = "反复多说，梳理思路、锻炼语言组织能力";
                        businessInfoBean1.standardNum = "1";
                        businessInfoBean1.type = "2";
                        list1.add(businessInfoBean1);
                    }
                    if (null != trainLableInfoBeanList && trainLableInfoBeanList.size() > 0)
                        for (int i = 0; i < trainLableInfoBeanList.size(); i++) {
                            if (trainLableInfoBeanList.get(i).isCheck == true) {
                                TeamInfo.Info businessInfoBean = new TeamInfo.Info();
                                // title becomes taskDetailsTitle and childTitle becomes
                                // taskDetailsInfo, the same mapping onItemClick uses.
                                businessInfoBean.taskDetailsTitle = trainLableInfoBeanList.get(i).title;
                                businessInfoBean.standardNum = "1";
                                businessInfoBean.type = trainLableInfoBeanList.get(i).type;
                                businessInfoBean.taskDetailsInfo = trainLableInfoBeanList.get(i).childTitle;
                                businessInfoBean.targetId = trainLableInfoBeanList.get(i).targetId;
                                list1.add(businessInfoBean);
                            }
                        }
                    intent1.putExtra("list", (Serializable) list1);
                    intent1.putExtra("position", position);
                    setResult(2, intent1);
                    finish();
                }
                break;
            // Switches to the study tab by swapping the highlight drawables and colours, and sets
            // isStudy so that load-more, refresh and delete target the study list.
            case R.id.tv_shequ:
                isStudy = true;
                tvShequ.setBackground(getResources().getDrawable(R.drawable.bg_circle_color_20_blue));
                tvShequ.setTextColor(getResources().getColor(R.color.white));
                tvreport.setTextColor(getResources().getColor(R.color.text_color_02));
                tvreport.setBackground(getResources().getDrawable(R.drawable.bg_circle_color_20_layout));
                llStudy.setVisibility(View.VISIBLE);
                llTrain.setVisibility(View.GONE);
                break;
            // Mirror of the study-tab switch, for the training tab.
            case R.id.tv_report:
                isStudy = false;
                tvShequ.setBackground(getResources().getDrawable(R.drawable.bg_circle_color_20_layout));
                tvreport.setTextColor(getResources().getColor(R.color.white));
                tvShequ.setTextColor(getResources().getColor(R.color.text_color_02));
                tvreport.setBackground(getResources().getDrawable(R.drawable.bg_circle_color_20_blue));
                llStudy.setVisibility(View.GONE);
                llTrain.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_studylist);
        // The receiver registered here must stay paired with the unregister call in onDestroy.
        registerBoradcastReceiver();
        // Binding must happen before initView, which uses the bound views.
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        title.setText("学习训练清单");
        // type and position are read here, before the mode switch below decides which lists to
        // request.
        type = getIntent().getStringExtra("type");
        position = getIntent().getIntExtra("position", 0);
        XRecyclerUtil.initRecyclerViewLinearNor(context, recyclerView, LinearLayoutManager.VERTICAL);
        recyclerView.setLoadingListener(this);
        XRecyclerUtil.initRecyclerViewLinearNor(context, recyclerViewTrain, LinearLayoutManager.VERTICAL);
        recyclerViewTrain.setLoadingListener(this);
        if (!TextUtils.isEmpty(type)) {
            if (type.equals("1")) {
                linTop.setVisibility(View.GONE);
                title.setText("学习任务清单");
                // Mode "1" loads only the study list; the training list stays empty and isStudy
                // stays true.
                postHead(false, 1);
            } else if (type.equals("2")) {
                linTop.setVisibility(View.GONE);
                llStudy.setVisibility(View.GONE);
                llTrain.setVisibility(View.VISIBLE);
                tvAddInfo.setVisibility(View.GONE);
                tvAddTapeInfo.setVisibility(View.GONE);
                title.setText("训练任务清单");
                // Mode "2" shows only the training list, so isStudy is set to false to send
                // load-more and refresh there.
                isStudy = false;
                postHeadTrain(false, 1);
            } else if (type.equals("0")) {
                ivRightTopic.setVisibility(View.GONE);
                ivRightTape.setVisibility(View.GONE);
                // Mode "0" loads both lists, each tracked by its own page counter.
                postHead(false, 1);
                postHeadTrain(false, 1);
            }
        }
    }

    /**
     * Requests one page of the study plan. With isLoading true the page is appended for load-more;
     * with false it replaces the list and the adapter is rebuilt.
     */
    public void postHead(final boolean isLoading, int pageNum) {
        Map<String, Object> params = new HashMap<String, Object>();
        // The parameters pass through Gson and then into the shared myJsonObject field, because
        // the request helper takes a JSONObject. A parse failure is only logged, so myJsonObject
        // keeps whatever it held before.
        params.put("userId", MyApplication.spUtil.get("account"));
        params.put("pageNum", pageNum + "");
        params.put("pageSize", "20");
        Gson gson = new Gson();
        String json = gson.toJson(params);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "https://api.example:9001/jt/bigLecture/queryStudyTrainPlan", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String result) {
                Log.i("aa", "post请求成功" + result);
                DialogUtil.dismissLoading();
                // Both spinners are stopped on every success, whichever kind of load started the
                // request. The null check covers a view that is already gone.
                if (recyclerView != null) {
                    recyclerView.loadMoreComplete();
                    recyclerView.refreshComplete();
                }
                Gson gson = new Gson();
                ClassInfo info = gson.fromJson(result.toString(), ClassInfo.class);
                // code "0" marks success; any other code leaves the list and adapter untouched.
                if (info.code.equals("0")) {
                    if (info.response != null) {
                        if (isLoading) {
                            // Appending relies on the adapter already existing from an earlier
                            // first-page load.
                            responseLableInfoBeanList.addAll(info.response.list);
                            studyListAdapter.refresh(responseLableInfoBeanList);
                        } else {
                            responseLableInfoBeanList = info.response.list;
                            settingItem(responseLableInfoBeanList);
                        }
                        // When the server reports no further page, load-more is switched off for
                        // this list.
                        if (info.response.hasNextPage == false) {
                            if (null != recyclerView) {
                                recyclerView.noMoreLoading();
                                recyclerView.setLoadingMoreEnabled(false);
                            }
                        }
                    }
                }
            }

        });
    }

    /**
     * Training-list counterpart of postHead, with the same paging and replace-or-append rules but
     * its own list, adapter and view.
     */
    public void postHeadTrain(final boolean isLoading, int pageNum) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("userId", MyApplication.spUtil.get("account"));
        params.put("pageNum", pageNum + "");
        params.put("pageSize", "20");
        Gson gson = new Gson();
        String json = gson.toJson(params);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "https://api.example:9001/jt/bigLecture/queryTrainPlan", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String result) {
                Log.i("aa", "post请求成功" + result);
                DialogUtil.dismissLoading();
                if (recyclerViewTrain !=null) {
                    recyclerViewTrain.loadMoreComplete();
                    recyclerViewTrain.refreshComplete();
                }
                Gson gson = new Gson();
                ClassInfo info = gson.fromJson(result.toString(), ClassInfo.class);
                if (info.code.equals("0")) {
                    if (info.response != null) {
                        if (isLoading) {
                            trainLableInfoBeanList.addAll(info.response.list);
                            trainListAdapter.refresh(trainLableInfoBeanList);
                        } else {
                            trainLableInfoBeanList = info.response.list;
                            settingItemTrain(trainLableInfoBeanList);
                        }
                        if ( info.response.hasNextPage == false) {
                            if (null != recyclerViewTrain){
                                recyclerViewTrain.noMoreLoading();
                                recyclerViewTrain.setLoadingMoreEnabled(false);
                            }
                        }
                    }
                }
            }

        });
    }

    /**
     * Sends stringList as userStudyPlanIds in one request. On success it stops the visible tab's
     * spinner, shows a toast and reloads page 1 of that same tab.
     */
    public void deletStudy() {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("userId", MyApplication.spUtil.get("account"));
        params.put("userStudyPlanIds", stringList);
        Gson gson = new Gson();
        String json = gson.toJson(params);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "https://api.example:9001/jt/bigLecture/deleteStudyPlan", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String result) {
                Log.i("aa", "post请求成功" + result);
                DialogUtil.dismissLoading();
                if (isStudy){
                    if (recyclerView !=null) {
                        recyclerView.loadMoreComplete();
                        recyclerView.refreshComplete();
                    }
                }else {
                    if (recyclerViewTrain !=null) {
                        recyclerViewTrain.loadMoreComplete();
                        recyclerViewTrain.refreshComplete();
                    }
                }
                Gson gson = new Gson();
                ClassInfo info = gson.fromJson(result.toString(), ClassInfo.class);
                if (info.code.equals("0")) {
                    ToastUtil.showCompletedToast(context, "删除成功");
                    // Reloading with isLoading false rebuilds the adapter from the fresh first
                    // page, dropping any pages loaded before.
                    if (isStudy)
                        postHead(false, 1);
                    else
                        postHeadTrain(false, 1);

                }
            }

        });
    }

    /**
     * Casts the context to Activity, so callers must pass an Activity or the cast throws
     * ClassCastException. No position extra is set, so position stays 0.
     */
    public static void startIntent(Context context, String type) {
        Intent intent = new Intent(context, StudyListActivity.class);
        intent.putExtra("type", type);
        ((Activity) context).startActivity(intent);
    }

    /**
     * Example: on the study tab with currentpage at 1, a pull-up sets it to 2 and requests page 2,
     * whose items are appended.
     */
    @Override
    public void onLoadMore() {
        if (isStudy) {
            currentpage++;
            postHead(true, currentpage);
        } else {
            trainCurrentpage++;
            postHeadTrain(true, trainCurrentpage);
        }
    }

    /**
     * A pull-down restarts the visible tab from page 1 and replaces its list.
     */
    @Override
    public void onRefresh() {
        if (isStudy) {
            currentpage = 1;
            postHead(false, 1);
        } else {
            trainCurrentpage = 1;
            postHeadTrain(false, 1);
        }
    }

    /**
     * Builds a new study adapter on every first-page load. Mode "0" gets the browse flags (false,
     * true) and the same label as leaving edit mode; other modes make the button visible with
     * flags (true, true). Listeners are attached again because the adapter is new.
     */
    private void settingItem(List<TeamInfo.Info> beanList) {
        if (!TextUtils.isEmpty(type) && type.equals("0")) {
            tvComplete.setText("编辑");
            studyListAdapter = new StudyListAdapter(context, false, true);
        } else {
            tvComplete.setText("添加");
            tvComplete.setVisibility(View.VISIBLE);
            studyListAdapter = new StudyListAdapter(context, true, true);
        }
        recyclerView.setAdapter(studyListAdapter);
        studyListAdapter.setDatas(beanList);
        studyListAdapter.setOnItemViewClickListener(this);
        studyListAdapter.setOnIonSlidingViewClickListener(this);
    }

    /**
     * The training adapter is built with (false, true) in every mode; only mode "0" changes the
     * button label here.
     */
    private void settingItemTrain(List<TeamInfo.Info> beanList) {
        if (!TextUtils.isEmpty(type) && type.equals("0")) {
            tvComplete.setText("编辑");
        }
        if (!TextUtils.isEmpty(type) && type.equals("0")) {
            trainListAdapter = new StudyTraceListAdapter(context, false, true);
        } else {
            trainListAdapter = new StudyTraceListAdapter(context, false, true);
        }
        recyclerViewTrain.setAdapter(trainListAdapter);
        // The adapter is filled through refresh rather than setDatas.
        trainListAdapter.refresh(beanList);
        trainListAdapter.setOnItemViewClickListener(this);
        trainListAdapter.setOnIonSlidingViewClickListener(this);
    }

    /**
     * In mode "2", a tapped training row is returned at once with result code 1, and the tapped
     * index is sent as position. In other modes, the row's type picks which screen to open.
     */
    @Override
    public void onItemClick(View view, int postion) {
        if (!TextUtils.isEmpty(type) && type.equals("2")) {
            TeamInfo.Info infoBean = new TeamInfo.Info();
            infoBean.taskDetailsTitle = trainLableInfoBeanList.get(postion).title;
            infoBean.type = trainLableInfoBeanList.get(postion).type;
            infoBean.taskDetailsInfo = trainLableInfoBeanList.get(postion).childTitle;
            infoBean.targetId = trainLableInfoBeanList.get(postion).targetId;
            Intent intent = new Intent();
            intent.putExtra("list", infoBean);
            intent.putExtra("position", postion);
            setResult(1, intent);
            finish();
        } else {
            // The tapped index is looked up in trainLableInfoBeanList. Type "7" and any type not
            // listed do nothing.
            switch (trainLableInfoBeanList.get(postion).type) {
                case "3":
                    if (!TextUtils.isEmpty(trainLableInfoBeanList.get(postion).targetId))
                        AnalysisActivity.startIntent(context, "task", "", trainLableInfoBeanList.get(postion).targetId);
                    else
                        AnalysisActivity.startIntent(context, "task", "");
                    break;
                case "4":
                    // Both branches make the same call, so an empty targetId is passed through
                    // unchanged.
                    if (!TextUtils.isEmpty(trainLableInfoBeanList.get(postion).targetId))
                        SpeechPracticeReportActivity.startIntent(context, "1", trainLableInfoBeanList.get(postion).targetId, trainLableInfoBeanList.get(postion).childTitle, "");
                    else
                        SpeechPracticeReportActivity.startIntent(context, "1", trainLableInfoBeanList.get(postion).targetId, trainLableInfoBeanList.get(postion).childTitle, "");
                    break;
                case "5":
                    if (!TextUtils.isEmpty(trainLableInfoBeanList.get(postion).targetId))
                        SpeechPracticeReportActivity.startIntent(context, "2", trainLableInfoBeanList.get(postion).targetId, "", "");
                    else
                        SpeechPracticeReportActivity.startIntent(context, "2", trainLableInfoBeanList.get(postion).targetId, "", "");
                    break;
                case "6":
                    // The row's studyType and targetId are stored on the application-wide instance
                    // before the question screen opens.
                    MyApplication.getIntance().studyId = trainLableInfoBeanList.get(postion).studyType;
                    MyApplication.getIntance().id = trainLableInfoBeanList.get(postion).targetId;
                    TestQuestionActivity.startIntent(context, trainLableInfoBeanList.get(postion).targetId, "task");
                    break;
                case "7":
                    break;
                case "13":
                    // Passes the row's remark and id rather than its targetId.
                    PromoteActivity.startIntent(context, "task", trainLableInfoBeanList.get(postion).remark, trainLableInfoBeanList.get(postion).id, "", "task");
                    break;
            }
        }
    }

    @Override
    public void onViewClick(int position, int what) {

    }


    @Override
    public void onEditBtnCilck(View view, int position) {

    }

    /**
     * Closes the open slide menu on the visible tab's adapter. On confirmation, only that row's id
     * is sent through deletStudy.
     */
    @Override
    public void onDeleteBtnCilck(View view, int position) {
        if (isStudy)
            studyListAdapter.closeMenu();
        else
            trainListAdapter.closeMenu();
        //此处将弹出一个提示框，是否删除
        new AlertDialog.Builder(this).setTitle("提示").setMessage("您确定要删除吗？")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        stringList.clear();
                        // The row is looked up at the tapped index in the list of the visible tab.
                        if (isStudy)
                            stringList.add(responseLableInfoBeanList.get(position).id);
                        else
                            stringList.add(trainLableInfoBeanList.get(position).id);
                        deletStudy();
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        }).create().show();
    }


    /**
     * True while the study tab is visible. It starts true and is set to false by mode "2" and by
     * the training tab.
     */
    private boolean isStudy = true;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate; without it the receiver would outlive the
        // activity.
        unregisterReceiver(mBroadcastReceiver);
    }

    /**
     * Listens for the "refush_studylpan" action so that another screen can ask this one to reload.
     */
    public void registerBoradcastReceiver() {
        IntentFilter myIntentFilter = new IntentFilter();
        myIntentFilter.addAction("refush_studylpan");
        //注册广播
        registerReceiver(mBroadcastReceiver, myIntentFilter);
    }

    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // A matching broadcast reloads the first study page, even while the training tab is
            // showing.
            if (action.equals("refush_studylpan")) {
                postHead(false, 1);
            }
        }
    };
}
