/*
 * Builds a two-pane lecture screen, with category labels on the left and a pull-to-refresh,
 * load-more list of classes on the right. On creation it requests the index data, which supplies
 * the general list, the hot list and the server labels. The fragment puts two fixed labels ("通用原理"
 * at position 0, "热门课程" at position 1) ahead of the server labels. A label click stores its
 * position in labeNum and sets isHi, and these choose which request refills the right pane;
 * refresh and load-more reuse that choice. Each request shows a loading dialog, and each success
 * callback dismisses it and ends the right list's refresh and load-more state.
 */
package com.ellavik.neiquan.personalins.fragment;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ellavik.neiquan.personalins.MyApplication;
import com.ellavik.neiquan.personalins.R;
import com.ellavik.neiquan.personalins.activity.SearchTypeActivity;
import com.ellavik.neiquan.personalins.activity.StudyListActivity;
import com.ellavik.neiquan.personalins.adapter.ClassLeftAdapter;
import com.ellavik.neiquan.personalins.adapter.ClassRightAdapter;
import com.ellavik.neiquan.personalins.base.BaseFragment;
import com.ellavik.neiquan.personalins.info.ClassInfo;
import com.ellavik.neiquan.personalins.info.ClassRightInfo;
import com.ellavik.neiquan.personalins.info.TeamInfo;
import com.ellavik.neiquan.personalins.info.TeamListInfo;
import com.ellavik.neiquan.personalins.util.DialogUtil;
import com.ellavik.neiquan.personalins.util.XRecyclerUtil;
import com.ellavik.neiquan.personalins.util.volley.VolleyUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 大讲堂的Fragment
 */

public class ClassFrigment extends BaseFragment implements ClassLeftAdapter.OnItemClickListener, XRecyclerView.LoadingListener {

    @BindView(R.id.recyclerViewRight)
    XRecyclerView recyclerViewRight;
    @BindView(R.id.recyclerViewLeft)
    RecyclerView recyclerViewLeft;
    private ClassRightAdapter classRightAdapter;
    private ClassLeftAdapter classLeftAdapter;
    /**
     * General list from the index response, kept so that selecting position 0 can redraw the right
     * pane without a new request.
     */
    private List<TeamInfo.Info> responseInfoBeanList = new ArrayList<>();
    /**
     * Hot list from the index response.
     */
    private List<TeamInfo.Info> responseHotInfoBeanList = new ArrayList<>();
    /**
     * List shown for a server label or the hot list; a load-more response appends to it instead of
     * replacing it.
     */
    private List<TeamInfo.Info> responseLableInfoBeanList = new ArrayList<>();
    /**
     * Labels in the left pane. Positions 0 and 1 are the fixed entries built in postHead(), and
     * server labels follow. onItemClick1 positions index into this list.
     */
    private List<TeamListInfo.ResponseInfoBean> lableList = new ArrayList<>();
    /**
     * Label id sent in the paged requests; it stays empty until a server label is chosen.
     */
    private String labeId = "";
    /**
     * Position of the selected label. Values 0 and 1 mean the unpaged lists, and 2 or more means a
     * paged server label.
     */
    private int labeNum = 0;
    /**
     * Last page number received for the selected server label. A label change or refresh resets it
     * to 1, and the next load-more asks for currentpage + 1.
     */
    private int currentpage = 1;
    /**
     * True when the selected label uses postHiHead, so refresh and load-more call that same
     * endpoint.
     */
    private boolean isHi = false;
    @Override
    protected int getLayoutResource() {
        return R.layout.me_act_class;
    }

    @Override
    protected void initView() {
        // Clears the shared mealId on the application object each time the view is built.
        MyApplication.getIntance().mealId = "";
        XRecyclerUtil.initRecyclerViewLinearNor(getActivity(), recyclerViewLeft, LinearLayoutManager.VERTICAL);
        XRecyclerUtil.initRecyclerViewLinearNor(getActivity(), recyclerViewRight, LinearLayoutManager.VERTICAL);
        // Routes the right list's pull-to-refresh and load-more gestures to onRefresh and
        // onLoadMore.
        recyclerViewRight.setLoadingListener(this);
        // Starts the left list with an empty adapter; settingLableItem replaces it once labels
        // arrive.
        if (getActivity() != null) {
            classLeftAdapter = new ClassLeftAdapter(getActivity());
            recyclerViewLeft.setAdapter(classLeftAdapter);
        }
        postHead();
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    @OnClick({R.id.btn_studylist, R.id.ll_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_studylist:
                StudyListActivity.startIntent(getActivity(), "0");
                break;
            case R.id.ll_search:
                SearchTypeActivity.startIntent(getActivity());
                break;
        }
    }

    public void postHead() {
        DialogUtil.showLoading(getActivity(), false);
        Map<String, String> map = new HashMap<>();
        String identity;
        // Maps the stored identity to userType. "TL" gives "2", "TSR" gives "1", "UM" (or a stored
        // studyTime of "UM") gives "2", and anything else or an empty value gives "1". For
        // example, identity "TSR" sends userType "1".
        if (!TextUtils.isEmpty(MyApplication.spUtil.get("identity"))) {
            if (MyApplication.spUtil.get("identity").equals("TL")) {
                identity = "2";
            } else if (MyApplication.spUtil.get("identity").equals("TSR")) {
                identity = "1";
            } else if (MyApplication.spUtil.get("identity").equals("UM") || MyApplication.spUtil.get("studyTime").equals("UM")) {
                identity = "2";
            }else{
                identity="1";
            }
        } else {
            identity = "1";
        }

        map.put("userType", identity);
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("orgCode", MyApplication.spUtil.get("companyType"));
        // Converts the map to a JSON string with Gson, then into the shared myJsonObject field
        // that is posted as the request body.
        String json = new Gson().toJson(map);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(getActivity(), "https://lecture-host.example:9001/jt/bigLecture/index", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);
                DialogUtil.dismissLoading();
                TeamInfo lectureInfo = new Gson().fromJson(response.toString(), TeamInfo.class);
                // The view field can be null if the fragment's views were unbound before the
                // response arrived.
                if (recyclerViewRight != null) {
                    recyclerViewRight.loadMoreComplete();
                    recyclerViewRight.refreshComplete();
                }
                if (lectureInfo.code.equals("0")) {
                    // Clears and rebuilds the label list on each index response, so a refresh does
                    // not duplicate the fixed entries.
                    lableList.clear();
                    if (lectureInfo.response.mealList != null) {
                        responseInfoBeanList = lectureInfo.response.mealList;
                    }
                    responseHotInfoBeanList = lectureInfo.response.hotClassList;
                    TeamListInfo.ResponseInfoBean bean = new TeamListInfo.ResponseInfoBean();
                    bean.title = "通用原理";
                    bean.dataId = "0";
                    bean.isCheck = true;

                    TeamListInfo.ResponseInfoBean bean1 = new TeamListInfo.ResponseInfoBean();
                    bean1.title = "热门课程";
                    bean1.dataId = "1";
                    bean1.isCheck = false;

                    lableList.add(bean);
                    lableList.add(bean1);
                    // labeNum decides which cached list the right pane shows after the reload. For
                    // example, after a refresh while "热门课程" is selected (labeNum 1), the hot list
                    // is drawn again and that entry stays checked.
                    if (labeNum == 0) {
                        bean.isCheck = true;
                        bean1.isCheck = false;
                        settingItem(lectureInfo.response.mealList);
                    } else if (labeNum == 1) {
                        bean.isCheck = false;
                        bean1.isCheck = true;
                        settingItem(responseHotInfoBeanList);
                    }
                    // Adds server labels after the two fixed entries, so server label k sits at
                    // position k + 2. The left list is rebuilt only when labelList is present.
                    if (lectureInfo.response.labelList != null) {
                        lableList.addAll(lectureInfo.response.labelList);
                        settingLableItem(lableList);
                    }
                }
            }
        });

    }

    /**
     * Fetches one page of 10 classes for labeId. With isLoading true, the page is appended to the
     * current list and the existing adapter is refreshed. With false, the list is replaced and a
     * new adapter is built. currentpage changes only for appended pages, because callers set it to
     * 1 before a first-page request.
     */
    public void postHead(final boolean isLoading, int pageNum) {
        DialogUtil.showLoading(getActivity(), false);
        Map<String, String> map = new HashMap<>();
        map.put("company", MyApplication.spUtil.get("companyType"));
        map.put("labelId", labeId);
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("pageNum", pageNum + "");
        map.put("pageSize", "10");
        String json = new Gson().toJson(map);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(getActivity(), "https://lecture-host.example:9001/jt/bigLecture/queryClassList", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);
                DialogUtil.dismissLoading();
                if (recyclerViewRight != null) {
                    recyclerViewRight.loadMoreComplete();
                    recyclerViewRight.refreshComplete();
                }
                ClassInfo lectureInfo = new Gson().fromJson(response.toString(), ClassInfo.class);
                if (lectureInfo.code.equals("0") && lectureInfo.response != null) {
                    if (isLoading) {
                        currentpage = pageNum;
                        responseLableInfoBeanList.addAll(lectureInfo.response.list);
                        classRightAdapter.refresh(responseLableInfoBeanList);
                    } else {
                        responseLableInfoBeanList = lectureInfo.response.list;
                        settingItem(responseLableInfoBeanList);
                    }
                    // Once the server reports no further page, load-more is switched off.
                    // onItemClick1 and onRefresh switch it back on before they fetch page 1 again.
                    if (!lectureInfo.response.hasNextPage) {
                        if (recyclerViewRight != null) {
                            recyclerViewRight.noMoreLoading();
                            recyclerViewRight.setLoadingMoreEnabled(false);
                        }
                    }
                }
            }
        });

    }

    /**
     * Pages the same way as postHead(boolean, int), but against the endpoint used for the one
     * special label. Rows come from response.data.courseList, and the end of the data is signalled
     * by data.last.
     */
    public void postHiHead(final boolean isLoading, int pageNum) {
        DialogUtil.showLoading(getActivity(), false);
        Map<String, String> map = new HashMap<>();
        map.put("company", MyApplication.spUtil.get("companyType"));
        map.put("labelId", labeId);
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("pageNum", pageNum + "");
        map.put("pageSize", "10");
        String json = new Gson().toJson(map);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(getActivity(), "https://lecture-host.example:9001/jt/hiFinance/team/courseList", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);
                DialogUtil.dismissLoading();
                if (recyclerViewRight != null) {
                    recyclerViewRight.loadMoreComplete();
                    recyclerViewRight.refreshComplete();
                }
                ClassInfo lectureInfo = new Gson().fromJson(response.toString(), ClassInfo.class);
                if (lectureInfo.code.equals("0") && lectureInfo.response != null && lectureInfo.response.data != null) {
                    if (isLoading) {
                        currentpage = pageNum;
                        responseLableInfoBeanList.addAll(lectureInfo.response.data.courseList);
                        classRightAdapter.refresh(responseLableInfoBeanList);
                    } else {
                        responseLableInfoBeanList = lectureInfo.response.data.courseList;
                        settingItem(responseLableInfoBeanList);
                    }
                    if (lectureInfo.response.data.last) {
                        if (recyclerViewRight != null) {
                            recyclerViewRight.noMoreLoading();
                            recyclerViewRight.setLoadingMoreEnabled(false);
                        }
                    }
                }
            }
        });

    }

    /**
     * Requests the hot class list for position 1. It is unpaged, and the result replaces the right
     * pane's rows.
     */
    public void postRecommend() {
        DialogUtil.showLoading(getActivity(), false);
        Map<String, String> map = new HashMap<>();
        map.put("orgCode", MyApplication.spUtil.get("companyType"));
        map.put("userId", MyApplication.spUtil.get("account"));
        String json = new Gson().toJson(map);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(getActivity(), "https://lecture-host.example:9001/jt/bigLecture/queryHotClassList", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);
                DialogUtil.dismissLoading();
                if (recyclerViewRight != null) {
                    recyclerViewRight.loadMoreComplete();
                    recyclerViewRight.refreshComplete();
                }
                ClassRightInfo lectureInfo = new Gson().fromJson(response.toString(), ClassRightInfo.class);
                if (lectureInfo.code.equals("0") && lectureInfo.response != null) {
                    responseLableInfoBeanList = lectureInfo.response;
                    settingItem(responseLableInfoBeanList);
                }
            }
        });

    }

    /**
     * Returns without change if the view, the list or the activity is absent. Otherwise it shows
     * the right list and sets a fresh ClassRightAdapter, so rows from the previous label are
     * discarded.
     */
    private void settingItem(List<TeamInfo.Info> classList) {
        if (recyclerViewRight == null || classList == null || recyclerViewRight == null || getActivity() == null) {
            return;
        } else {
            recyclerViewRight.setVisibility(View.VISIBLE);
        }
        classRightAdapter = new ClassRightAdapter(getActivity());
        recyclerViewRight.setAdapter(classRightAdapter);
        classRightAdapter.setDatas(classList);
    }

    /**
     * Sets a new left adapter holding the labels and registers this fragment for clicks, so
     * onItemClick1 receives positions into the same lableList.
     */
    private void settingLableItem(List<TeamListInfo.ResponseInfoBean> labels) {
        if (getActivity() == null) {
            return;
        }
        if (recyclerViewLeft == null || recyclerViewLeft == null || getActivity() == null) {
            return;
        } else {
            classLeftAdapter = new ClassLeftAdapter(getActivity());
        }
        recyclerViewLeft.setAdapter(classLeftAdapter);

        classLeftAdapter.setDatas(labels);
        classLeftAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick1(int Pos) {
        isHi = false;
        labeNum = Pos;
        for (int i = 0; i < lableList.size(); i++) {
            lableList.get(i).isCheck = false;
        }
        lableList.get(Pos).isCheck = true;
        classLeftAdapter.setDatas(lableList);
        if (Pos == 0) {
            isHi = false;
            settingItem(responseInfoBeanList);
        } else if (Pos == 1) {
            isHi = false;
            postRecommend();
        } else if (!TextUtils.isEmpty(lableList.get(Pos).dataId) && lableList.get(Pos).dataId.equals("8aad66a78239a1720182491704de096f")) {
            isHi = true;
            labeId = lableList.get(Pos).dataId;
            currentpage = 1;
            recyclerViewRight.setLoadingMoreEnabled(true);
            postHiHead(false, currentpage);
        } else {
            isHi = false;
            labeId = lableList.get(Pos).dataId;
            currentpage = 1;
            recyclerViewRight.setLoadingMoreEnabled(true);
            postHead(false, currentpage);
        }
    }

    @Override
    public void onRefresh() {
        // For the fixed entries, the whole index is reloaded, which rebuilds the labels and
        // redraws the pane by labeNum. For a server label, only page 1 is fetched again from the
        // endpoint that isHi selects.
        if (labeNum == 0 || labeNum == 1) {
            postHead();
        } else {
            currentpage = 1;
            recyclerViewRight.setLoadingMoreEnabled(true);
            if (isHi)
                postHiHead(false, 1);
            else {
                postHead(false, 1);
            }
        }

    }

    @Override
    public void onLoadMore() {
        // The fixed lists are unpaged, so load-more ends at once. For a server label the next page
        // is requested; for example, currentpage 2 asks for page 3, and currentpage advances only
        // when that page arrives.
        if (labeNum == 0 || labeNum == 1) {
            recyclerViewRight.loadMoreComplete();
        } else {
            if (isHi)
                postHiHead(true, currentpage + 1);
            else {
                postHead(true, currentpage + 1);
            }
        }
    }
}
