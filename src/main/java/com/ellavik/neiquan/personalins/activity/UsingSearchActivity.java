/*
 * Searches help articles by keyword and keeps a local search history shown as tags. initView loads
 * the history from SerachUtils("user") into the tag adapter and sets up two ways to search:
 * tapping a history tag or submitting the keyboard's search action. Each one sets the shared
 * search keyword, resets currentpage to 1 and calls postHeadProbel. On a response code "0",
 * postHeadProbel either replaces the result list through settingItem or appends to it. Tapping a
 * result opens UsingHelpInfoActivity with that item's type and id.
 */
package com.ellavik.neiquan.personalins.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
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
import com.ellavik.neiquan.personalins.adapter.UsingHelpListAdapter;
import com.ellavik.neiquan.personalins.adapter.UsingSearchAdapter;
import com.ellavik.neiquan.personalins.customview.FlowTagLayout;
import com.ellavik.neiquan.personalins.customview.OnTagClickListener;
import com.ellavik.neiquan.personalins.info.PracticeTemplateInfo;
import com.ellavik.neiquan.personalins.util.LogUtil;
import com.ellavik.neiquan.personalins.util.SerachUtils;
import com.ellavik.neiquan.personalins.util.XRecyclerUtil;
import com.ellavik.neiquan.personalins.util.volley.VolleyUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用于搜索的Activity
 */
public class UsingSearchActivity extends BaseActivity implements UsingHelpListAdapter.OnItemClickListener {
    /**
     * The paged list widget: after every response it is told that loading and refreshing are done,
     * and paging stops once the server reports no next page.
     */
    @BindView(R.id.xrecyclerview)
    XRecyclerView xRecyclerView;
    @BindView(R.id.fluid_layout_history)
    FlowTagLayout mFluidLayoutHistory;
    /**
     * The history-clear row; it is visible only while there is stored history and is hidden after
     * clearing and after every search response.
     */
    @BindView(R.id.rl_detele)
    RelativeLayout rlDetete;
    @BindView(R.id.et_search)
    EditText editText;
    private Context context = this;
    private UsingHelpListAdapter usingHelpListAdapter;
    private UsingSearchAdapter usingSearchAdapter;
    @BindView(R.id.tv_nor)
    TextView tvNor;
    /**
     * Reset to 1 for each new search, then overwritten with the currentPage value the server
     * returns.
     */
    private int currentpage = 1;//默认显示第一页
    /**
     * The results currently shown; onItemClick indexes into it, so it must stay in step with the
     * adapter's contents.
     */
    private List<PracticeTemplateInfo.Info> saleListInfoList = new ArrayList<>();
    /**
     * Sent to the server as keyWord; it is set from a tapped tag or from the edit text before each
     * request.
     */
    private String search = "";
    /**
     * Holds the stored history list. The tag click handler indexes into it by position, so it must
     * match the tags the adapter displays.
     */
    private List<String>searchHistory;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_usinghelp_search);
        ButterKnife.bind(this);
        initView();
    }
    @Override
    protected void initView() {
        super.initView();
        XRecyclerUtil.initRecyclerViewLinearNor(context, xRecyclerView, LinearLayoutManager.VERTICAL);
        // Loaded once here; saveHistory reloads it from the store after each submitted search.
        searchHistory = SerachUtils.getInstance("user").getSearchList();
        if(searchHistory.size()==0){
            rlDetete.setVisibility(View.GONE);
        }else if(searchHistory.size()>0){
            rlDetete.setVisibility(View.VISIBLE);
        }
        usingSearchAdapter = new UsingSearchAdapter(context, "0");
        mFluidLayoutHistory.setAdapter(usingSearchAdapter);
        // Fills the tag layout in stored order, so tag positions line up with searchHistory
        // indices.
        usingSearchAdapter.onlyAddAll(searchHistory);
        mFluidLayoutHistory.setOnTagClickListener(new OnTagClickListener() {
            @Override
            public void onItemClick(FlowTagLayout parent, View view, int position) {
                // The tag position maps straight into searchHistory, e.g. tapping the third tag
                // searches searchHistory.get(2).
                search = searchHistory.get(position);
                currentpage = 1;
                postHeadProbel(false, currentpage);
            }
        });
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    saveHistory(editText.getText().toString());
                }
                if (actionId == EditorInfo.IME_ACTION_UNSPECIFIED || actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // An unspecified action counts only when a KeyEvent comes with it, such as a
                    // hardware Enter key, while the search action always counts.
                    if (event != null || actionId == EditorInfo.IME_ACTION_SEARCH) {
                        saveHistory(editText.getText().toString());
                        search = editText.getText().toString();
                        currentpage = 1;
                        postHeadProbel(false, currentpage);
                    }
                }
                // Returning false reports the action as not consumed, so the system still applies
                // its default handling.
                return false;
            }
        });
    }

    /**
     * Cancel closes the page. Clear wipes the stored history, the in-memory list and the tags,
     * then hides the clear row.
     */
    @OnClick({R.id.tv_cancel, R.id.tv_clear_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.tv_clear_search:
                SerachUtils.getInstance("user").clear();
                searchHistory.clear();
                usingSearchAdapter.clearAndAddAll();
                rlDetete.setVisibility(View.GONE);
                break;
        }
    }

    //加载数据
    public void postHeadProbel(final boolean isLoading, final int pageNum) {
        //添加参数
        Map<String, Object> map = new HashMap<String, Object>();
        // Every value is sent as a string, and the page size is fixed at 10 items per request.
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("pageNum", pageNum + "");
        map.put("pageSize", "10");
        map.put("keyWord", search);
        LogUtil.i("esarch=="+search);
        // The map becomes a JSON string through Gson and then a JSONObject, because postJsonLis
        // takes a JSONObject. On a JSONException, myJsonObject keeps whatever it held before.
        final String s = new Gson().toJson(map);
        try {
            myJsonObject = new JSONObject(s);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "https://api.example:8088/telephone-operator/help/searchUseHelp.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);
                // The bound views are set to null when the binding is released, so a late response
                // must check before touching the list.
                if (xRecyclerView != null) {
                    xRecyclerView.loadMoreComplete();
                    xRecyclerView.refreshComplete();
                }
                rlDetete.setVisibility(View.GONE);
                PracticeTemplateInfo practiceTemplateInfo = new Gson().fromJson(response, PracticeTemplateInfo.class);
                // Only code "0" changes the results; any other code leaves the previous list on
                // screen.
                if (practiceTemplateInfo.code.equals("0")) {
                    // A true value appends the new page to saleListInfoList and reuses the current
                    // adapter. A false value replaces the list and builds a new adapter through
                    // settingItem.
                    if (isLoading) {//如果是加载更多的
                        currentpage = practiceTemplateInfo.response.currentPage;
                        saleListInfoList.addAll(practiceTemplateInfo.response.list);
                        usingHelpListAdapter.refresh(saleListInfoList);
                    } else {
                        currentpage = practiceTemplateInfo.response.currentPage;
                        saleListInfoList = practiceTemplateInfo.response.list;
                        settingItem(saleListInfoList);
                    }
                    // When hasNext is false, load-more is switched off so the list asks for no
                    // further pages.
                    if (!practiceTemplateInfo.response.hasNext && xRecyclerView != null) {
                        xRecyclerView.noMoreLoading();
                        xRecyclerView.setLoadingMoreEnabled(false);
                    }
                }
            }
        });
    }

    /**
     * A null or empty list hides the results and shows the tvNor view. Otherwise a new adapter is
     * created, bound to the list and given this activity as its click listener.
     */
    private void settingItem(List<PracticeTemplateInfo.Info> information) {
        if(information!=null&&information.size()>0) {
            tvNor.setVisibility(View.GONE);
            xRecyclerView.setVisibility(View.VISIBLE);
            usingHelpListAdapter = new UsingHelpListAdapter(context);
            xRecyclerView.setAdapter(usingHelpListAdapter);
            usingHelpListAdapter.refresh(information);
            usingHelpListAdapter.setOnItemClickListener(this);
        }else{
            xRecyclerView.setVisibility(View.GONE);
            tvNor.setVisibility(View.VISIBLE);
        }
    }

    //点击进入跳转页面
    public static void startIntent(Context contexts) {
        // The given Context is cast to Activity, so passing a non-Activity Context throws
        // ClassCastException.
        Intent intent = new Intent(contexts, UsingSearchActivity.class);
        ((Activity) contexts).startActivity(intent);
    }

    /**
     * pos indexes saleListInfoList, the same list the adapter was last refreshed with.
     */
    @Override
    public void onItemClick(int pos) {
        //进行页面跳转
        UsingHelpInfoActivity.startIntent(context, saleListInfoList.get(pos).type,saleListInfoList.get(pos).id);
    }
    //保存数据
    private void saveHistory(String trim) {
        // Reloads the stored list and checks it for an exact, case-sensitive match. saveSearch
        // runs only when no match is found, e.g. with history ["a","b"], entering "a" skips it.
        // The list is then written back with saveFile, and the tags are refreshed from it.
        boolean isExit = false;
        searchHistory = SerachUtils.getInstance("user").getSearchList();
        for (String history:searchHistory){
            if(history.equals(trim)){
                isExit = true;
            }
        }
        if(!isExit)
            SerachUtils.getInstance("user").saveSearch(trim);
        SerachUtils.getInstance("user").saveFile(searchHistory);//保存所有的数据
        usingSearchAdapter.onlyAddAll(searchHistory);
        // The clear row is shown after every save, since the history now holds at least one entry.
        rlDetete.setVisibility(View.VISIBLE);

    }

}
