/*
 * Search screen that takes a customer keyword from an input box and sends it back to the caller as
 * a broadcast, and can also page through search results in an XRecyclerView. startIntent supplies
 * "type", used as the broadcast action, and "content", used to prefill the box. The keyboard
 * search action and the title back button both broadcast the current text under the extra "name"
 * and close the screen. Pull-to-refresh asks for page 1 and replaces the list, while load-more
 * asks for the next page and appends to it. Both go through postHead, which shares listCourst,
 * currentpage and the adapter with settingItem.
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

/**
 * Description    搜索客户
 **/


public class SearchHomeActivity extends BaseActivity implements XRecyclerView.LoadingListener {
    private Context context = this;
    @BindView(R.id.xrecyclerview)
    XRecyclerView xrecyclerview;

    private CourseListDetailsNewAdapter courseListDetailsAdapter;
    /**
     * Holds the rows shown so far. On refresh it is replaced by the response's own list object, so
     * later appends add to that object.
     */
    private List<TeamInfo.UserTarget> listCourst = new ArrayList();
    /**
     * Page number, starting at 1. After each successful response it is overwritten with the
     * server's currentPage.
     */
    private int currentpage = 1;
    @BindView(R.id.et_content)
    EditText etContent;

    private String type;
    private String content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_search_topic);
        ButterKnife.bind(this);
        // The extras are read before initView because initView uses content to prefill the box.
        type = getIntent().getStringExtra("type");
        content = getIntent().getStringExtra("content");
        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        XRecyclerUtil.initRecyclerViewLinearNor(context, xrecyclerview, LinearLayoutManager.VERTICAL);
        etContent.setHint("请输入客户昵称进行搜索");
        xrecyclerview.setLoadingListener(this);

        // A null or empty content leaves the box empty with only the hint showing.
        if (!TextUtils.isEmpty(content)){
            etContent.setText(content);
        }

        //软键盘搜索：把关键字广播回去并关闭页面
        etContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action broadcasts and closes; other actions fall through.
                // Returning false lets the default editor handling run as well.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    Intent intent = new Intent();
                    intent.setAction(type);
                    intent.putExtra("name", etContent.getText().toString());
                    sendBroadcast(intent);
                    finish();
                }
                return false;
            }


        });

    }


    @OnClick({R.id.title_back})
    public void onClick(View view) {
        // The back button sends the same broadcast as the keyboard search, so the caller receives
        // the current text, possibly "", on either exit.
        switch (view.getId()) {
            case R.id.title_back:
                Intent intent = new Intent();
                intent.setAction(type);
                intent.putExtra("name", etContent.getText().toString());
                sendBroadcast(intent);
                finish();
                break;
        }
    }

    //按标题分页搜索
    public void postHead(final boolean addData, int page, String userName) {
        Map map = new HashMap();
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("pageNum", page + "");
        map.put("pageSize", "10");
        map.put("title", userName);
        Gson gson = new Gson();
        String s = gson.toJson(map);
        try {
            myJsonObject = new JSONObject(s);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        VolleyUtil.postJsonLis(context, "https://api.example:9001/jt/follow/searchRecording", myJsonObject,
                new VolleyUtil.OnSuccessListListenerJson() {
                    @Override
                    public void OnSuccess(String json) {
                        Log.i("aa", "post请求成功" + json);
                        TeamInfo message = new Gson().fromJson(json.toString(), TeamInfo.class);
                        // Stops the refresh and load-more indicators before the code check, so
                        // they stop even when the server returns a non-"0" code.
                        if (xrecyclerview != null) {
                            xrecyclerview.loadMoreComplete();
                            xrecyclerview.refreshComplete();
                        }
                        if (message.code.equals("0")) {
                            // The append path reuses the adapter that settingItem creates, so a
                            // refresh that returned at least one row must come first.
                            if (addData) {
                                currentpage = message.response.currentPage;
                                listCourst.addAll(message.response.list);
                                courseListDetailsAdapter.refresh(listCourst);
                            } else {
                                xrecyclerview.setLoadingMoreEnabled(true);
                                currentpage = message.response.currentPage;
                                listCourst = message.response.list;
                                settingItem(listCourst);
                            }

                            // When hasNext is false, load-more is turned off; the refresh path
                            // turns it back on.
                            if (message.response.hasNext == false) {
                                if (xrecyclerview != null) {
                                    xrecyclerview.noMoreLoading();
                                    xrecyclerview.setLoadingMoreEnabled(false);
                                }
                            }
                        }
                    }
                });
    }

    //设置数据源
    private void settingItem(List<TeamInfo.UserTarget> list) {
        // An empty result hides the list and leaves any existing adapter alone. A non-empty result
        // creates a new adapter each time.
        if (list.size() == 0) {
            xrecyclerview.setVisibility(View.GONE);
        } else {
            if (xrecyclerview != null) {
                xrecyclerview.setVisibility(View.VISIBLE);
                courseListDetailsAdapter = new CourseListDetailsNewAdapter(context);
                xrecyclerview.setAdapter(courseListDetailsAdapter);
                courseListDetailsAdapter.refresh(list);
            }
        }
    }


    @Override
    public void onRefresh() {
        currentpage =1;
        postHead(false, currentpage,etContent.getText().toString());
    }

    @Override
    public void onLoadMore() {
        currentpage++;
        postHead(true, currentpage, etContent.getText().toString());
    }


    /**
     * 创建一个新的Activity
     */
    public static void startIntent(Context context, String type,String content) {
        Intent intent = new Intent(context, SearchHomeActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("content", content);
        ((Activity) context).startActivity(intent);
    }
}
