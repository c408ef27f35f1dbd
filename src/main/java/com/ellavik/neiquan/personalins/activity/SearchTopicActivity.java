/*
 * Searches by title through a paged POST request and shows the results in a pull-to-refresh list.
 * A keyboard search or a pull-to-refresh asks for page 1 and replaces the list with a new adapter.
 * Loading more asks for the next page and appends to the existing adapter. currentpage is shared
 * state: callers advance or reset it before each request, and each successful response sets it to
 * the page the server reports. When the server reports no further page, load-more is switched off
 * until the next fresh result set switches it on again.
 */
package com.ellavik.neiquan.personalins.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ellavik.neiquan.personalins.MyApplication;
import com.ellavik.neiquan.personalins.R;
import com.ellavik.neiquan.personalins.adapter.CourseListDetailsNewAdapter;
import com.ellavik.neiquan.personalins.info.TeamInfo;
import com.ellavik.neiquan.personalins.util.XRecyclerUtil;
import com.ellavik.neiquan.personalins.util.volley.VolleyUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SearchTopicActivity extends BaseActivity implements XRecyclerView.LoadingListener{

@BindView(R.id.xrecyclerview)
    XRecyclerView xrecyclerview;

    @BindView(R.id.et_content)
    EditText etContent;
    private Context context=this;
    private CourseListDetailsNewAdapter courseListDetailsAdapter;
    private List<TeamInfo.UserTarget> listCourst=new ArrayList<>();
    /**
     * Page number sent with the next request. It starts at 1.
     */
    private  int currentpage=1;
   /**
    * Read from the launching intent. A non-empty value changes the input hint and is passed to
    * every results adapter.
    */
   private String cusId;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_search_topic);
        ButterKnife.bind(this);
        cusId=getIntent().getStringExtra("cusId");
        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        XRecyclerUtil.initRecyclerViewLinearNor(context,xrecyclerview, LinearLayoutManager.VERTICAL);
        // This activity receives onRefresh and onLoadMore from the list.
        xrecyclerview.setLoadingListener(this);
        if (!TextUtils.isEmpty(cusId)){
            etContent.setHint("请输入课程名称");
        }
        etContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // Only the keyboard's search action starts a query, always from page 1 with
                // trimmed text. Returning false leaves the editor's default handling of the action
                // in place.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                  currentpage = 1;
                  postHead(false,currentpage,etContent.getText().toString().trim());
                }
                return false;
            }
        });
    }

    @OnClick({ R.id.title_back})
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.title_back) {
            finish();
        }
    }
    //搜索结果
    public void postHead(final boolean isLoading, int current, String title) {
        // Parameters are collected in a map, serialized with Gson and parsed back into a
        // JSONObject. Page number and size are sent as strings, with ten items per page.
        Map map = new HashMap<>();
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("pageNum", current+"");
        map.put("pageSize", "10");
        map.put("title", title);
        Gson gson = new Gson();
        String json = gson.toJson(map);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context,  "https://api.example:9001/jt/follow/searchRecording", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {

            @Override
            public void OnSuccess(String result) {
                Log.i("aa", "post请求成功" + result);
                TeamInfo teamInfo = new Gson().fromJson(result.toString(), TeamInfo.class);
                if (xrecyclerview != null) {
                    // Both loading indicators stop before the code is checked, so the spinner ends
                    // even when the server reports an error.
                    xrecyclerview.loadMoreComplete();
                    xrecyclerview.refreshComplete();
                }
                // Only code "0" is handled. Any other code leaves the list unchanged.
                if (teamInfo.code.equals("0")) {
                    // Load-more path: the server's page replaces the local counter, and the items
                    // are appended to the adapter built by the first search. Example: after page 1
                    // arrives with hasNext true, onLoadMore sets currentpage to 2 and requests it,
                    // and this branch appends page 2's items.
                    if (isLoading) {
                       currentpage = teamInfo.response.currentPage;
                        listCourst.addAll(teamInfo.response.list);
                        courseListDetailsAdapter.refresh(listCourst);
                    } else {
                        // Fresh-search path: load-more is re-enabled in case an earlier result set
                        // turned it off, and the local list is replaced by the response list.
                        xrecyclerview.setLoadingMoreEnabled(true);
                        currentpage = teamInfo.response.currentPage;
                     listCourst = teamInfo.response.list;
                  settingItem(listCourst);
                    }
                    // On the last page the footer shows no more data, and further load-more calls
                    // stop.
                    if (!teamInfo.response.hasNext) {
                        if (xrecyclerview != null) {
                            xrecyclerview.noMoreLoading();
                            xrecyclerview.setLoadingMoreEnabled(false);
                        }
                    }
                }

            }
        });
    }


    private void settingItem(List<TeamInfo.UserTarget> listLeft){
        // An empty result hides the list. No adapter is built, so the earlier adapter stays
        // attached while hidden.
        if(listLeft.size()==0){
           xrecyclerview.setVisibility(View.GONE);
        }else {
            if (xrecyclerview != null) {
                xrecyclerview.setVisibility(View.VISIBLE);
                // A new adapter is created for every fresh result set, which discards the previous
                // adapter's items.
                courseListDetailsAdapter = new CourseListDetailsNewAdapter( context,cusId);
                xrecyclerview.setAdapter(courseListDetailsAdapter);
                courseListDetailsAdapter.refresh(listLeft);
            }
        }

    }

    @Override
    public void onRefresh() {
        currentpage = 1;
        // Unlike the keyboard search, the query text is sent here without trimming.
        postHead(false, currentpage,etContent.getText().toString());
    }

    @Override
    public void onLoadMore() {
        // The counter is raised before the request. The response then writes back the page the
        // server actually returned.
        currentpage++;
        postHead(true, currentpage,etContent.getText().toString());
    }
    /**
     * The context must be an Activity, because it is cast to one to start the screen.
     */
    public static void startIntent(Context context, String cusId) {
        Intent intent = new Intent(context, SearchTopicActivity.class);
        intent.putExtra("cusId", cusId);
        ((Activity) context).startActivity(intent);
    }
}
