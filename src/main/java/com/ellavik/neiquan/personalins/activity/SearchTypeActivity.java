/*
 * Runs a keyword search across several kinds of content and keeps a stored history of searched
 * words. On start, the history is loaded from the "home" store into a staggered grid of four
 * columns. Tapping a history entry or submitting the search action sends one request. The response
 * is split into titled sections, one for each non-empty result list, and a new adapter shows them.
 * The content field holds the latest keyword and is checked when a response arrives, so only the
 * answer to the newest search is displayed.
 */
package com.ellavik.neiquan.personalins.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ellavik.neiquan.personalins.MyApplication;
import com.ellavik.neiquan.personalins.R;
import com.ellavik.neiquan.personalins.adapter.HistorySearchAdapter;
import com.ellavik.neiquan.personalins.adapter.SearchResultAdapter;
import com.ellavik.neiquan.personalins.info.TeamInfo;
import com.ellavik.neiquan.personalins.util.SerachUtils;
import com.ellavik.neiquan.personalins.util.XRecyclerUtil;
import com.ellavik.neiquan.personalins.util.volley.VolleyUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SearchTypeActivity extends BaseActivity implements  HistorySearchAdapter.OnItemClickListener {
  @BindView(R.id.xrecyclerview)
    RecyclerView xrecyclerview;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.clear)
    ImageView ivClear;
    @BindView(R.id.delete_rl)
    RelativeLayout rlDelete;
    @BindView(R.id.fluid_layout_hot)
    RecyclerView mFluidLayoutHot;
    private Context context=this;
    private  SearchResultAdapter searchResultAdapter;
    /**
     * Result sections, each a title plus the items of one result list. The list is cleared before
     * each new search and again when a response is accepted.
     */
    private List<TeamInfo.Info> listCourst=new ArrayList<>();
  private  int currentpage=1;
   /**
    * Loaded from and written back to the "home" search store. The same list is given to the
    * history adapter.
    */
   private List<String> searchHistory; // 搜索历史
    private HistorySearchAdapter historySearchAdapter;
    /**
     * The latest keyword. A response is shown only when it was requested for this value.
     */
    private  String content;
    /**
     * Optional id from the launching intent, passed to each result adapter. It is null when the
     * screen is started through the overload without an id.
     */
    private String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_search_home);
        ButterKnife.bind(this);
        id=getIntent().getStringExtra("id");
        //历史搜索
         searchHistory = SerachUtils.getInstance("home").getSearchList();
        // The clear-history row is shown only when stored history exists.
        if (searchHistory.size() == 0) {
            rlDelete.setVisibility(View.GONE);
        } else {
            rlDelete.setVisibility(View.VISIBLE);
        }

        // History words are placed four to a row in a vertical staggered grid.
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL);
        mFluidLayoutHot.setLayoutManager(manager);
        historySearchAdapter = new HistorySearchAdapter(SearchTypeActivity.this, searchHistory);
        mFluidLayoutHot.setAdapter(historySearchAdapter);
        // Tapping a word calls onItemClick below.
        historySearchAdapter.setOnItemClickListener(this);
        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        XRecyclerUtil.initRecyclerViewLinearNor(context,xrecyclerview, LinearLayoutManager.VERTICAL);
        etContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // Earlier results are cleared first; the response handler also clears listCourst
                // before appending its sections.
                if (actionId == EditorInfo.IME_ACTION_SEARCH && !TextUtils.isEmpty(etContent.getText().toString().trim())) {
                    if (listCourst!=null){
                        listCourst.clear();
                    }
                    // The untrimmed text is saved and sent, so surrounding spaces become part of
                    // the stored word and the keyword. The emptiness test above uses trimmed text,
                    // so an entry of only spaces starts nothing.
                    saveHistory(etContent.getText().toString());
                    content=etContent.getText().toString();
                   postHead(etContent.getText().toString());
                }
                // Returning false keeps the editor's default handling of the action.
                return false;
            }
        });
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            /**
             *
             * @param s
             * @param start
             *            最新输入的内容的起始位置
             * @param before
             *            被替换的内容长度
             * @param count
             *            最新输入的内容长度
             */
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon follows the text: it is shown for any non-empty text and hidden
                // when the text is empty, including when the text is set from code.
                if (!TextUtils.isEmpty(etContent.getText().toString())){
                    ivClear.setVisibility(View.VISIBLE);
                }else{
                    ivClear.setVisibility(View.GONE);
                }

            }
        });
    }

    @OnClick({ R.id.clear, R.id.tv_cancel, R.id.clear_all_history})
    public void onClick(View view) {
        int i = view.getId();
        // Clearing the text also empties the shown results. The adapter is notified only when an
        // earlier search has created one.
        if (i == R.id.clear) {
            etContent.setText("");
            if (listCourst!=null&&searchResultAdapter!=null){
                listCourst.clear();
                searchResultAdapter.notifyDataSetChanged();
            }
        } else if (i == R.id.tv_cancel) {
            finish();
        } else if (i == R.id.clear_all_history) {
            // Clears the stored history, the in-memory list and the grid, then hides the row
            // because nothing is left.
            SerachUtils.getInstance("home").clear();
            searchHistory.clear();
            historySearchAdapter.clearAndAddAll();
            rlDelete.setVisibility(View.GONE);
        }
    }

    //搜索推荐
    public void postHead(String content) {
        // The request carries the user id and the organisation code from the app's shared
        // settings, plus the keyword. The map goes through Gson and back into a JSONObject.
        Map map = new HashMap<>();
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("orgCode", MyApplication.spUtil.get("companyType"));
        map.put("keyWord", content);
        Gson gson = new Gson();
        String json = gson.toJson(map);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(SearchTypeActivity.this,  "https://api.example:9001/jt/index/searchByOrgCode", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {

            @Override
            public void OnSuccess(String result) {
                Log.i("aa", "post请求成功" + result);
                // Stale-response guard: the keyword this request was made for is compared with the
                // newest keyword. Example: search "ab", then quickly "abc". The content field
                // already holds "abc" when the "ab" answer arrives, so that answer is dropped and
                // only the "abc" results are drawn.
                if (!content.equals(SearchTypeActivity.this.content)) {
                    return;
                }
                TeamInfo teamInfo = new Gson().fromJson(result.toString(), TeamInfo.class);
                if (teamInfo.code.equals("0")) {
                   // Clearing here as well stops one accepted response from stacking on another
                   // response's sections.
                   listCourst.clear();
                   // Each of the six result lists becomes a section only when it is non-null and
                   // non-empty, always in this fixed order. Example: if only mealList and
                   // topicList hold items, listCourst ends up with two sections, the meal section
                   // first.
                   if (teamInfo.response.classList!=null&&teamInfo.response.classList.size()>0){
                       TeamInfo.Info info =new TeamInfo.Info();
                       info.title="课程";
                       info.dataList=teamInfo.response.classList;
                       listCourst.add(info);
                   }
                    if (teamInfo.response.mealList!=null&&teamInfo.response.mealList.size()>0){
                        TeamInfo.Info info1 =new TeamInfo.Info();
                        info1.title="套餐";
                        info1.dataList=teamInfo.response.mealList;
                        listCourst.add(info1);
                    }
                    if (teamInfo.response.recordList!=null&&teamInfo.response.recordList.size()>0){
                        TeamInfo.Info info2 =new TeamInfo.Info();
                        info2.title="录音案例";
                        info2.dataList=teamInfo.response.recordList;
                        listCourst.add(info2);
                    }
                    if (teamInfo.response.topicList!=null&&teamInfo.response.topicList.size()>0){
                        TeamInfo.Info info3 =new TeamInfo.Info();
                        info3.title="话术案例";
                        info3.dataList=teamInfo.response.topicList;
                        listCourst.add(info3);
                    }
                    if (teamInfo.response.learnMapList!=null&&teamInfo.response.learnMapList.size()>0){
                        TeamInfo.Info info4 =new TeamInfo.Info();
                        info4.title="学习地图";
                        info4.dataList=teamInfo.response.learnMapList;
                        listCourst.add(info4);
                    }
                    if (teamInfo.response.consultationList!=null&&teamInfo.response.consultationList.size()>0){
                        TeamInfo.Info info5 =new TeamInfo.Info();
                        info5.title="阶T社区";
                        info5.dataList=teamInfo.response.consultationList;
                        listCourst.add(info5);
                    }
                  // The keyword is passed along with the sections so the result adapter receives
                  // it.
                  settingItem(listCourst,content);
                }

            }
        });
    }



    private void settingItem(List<TeamInfo.Info> listLeft,String content){
        // With no sections, the list is hidden and the previous adapter is left in place.
        if(listLeft.size()==0){

           xrecyclerview.setVisibility(View.GONE);
        }else {
            if (xrecyclerview != null) {
                xrecyclerview.setVisibility(View.VISIBLE);
                // A new adapter is built for each accepted response, using the keyword and the
                // launch id.
                searchResultAdapter = new SearchResultAdapter( context,content,id);
                xrecyclerview.setAdapter(searchResultAdapter);
               searchResultAdapter.setDatas(listLeft);
            }
        }

    }
    /**
     * Both overloads cast the context to Activity, so they need an Activity context.
     */
    public static void startIntent(Context context) {
        Intent intent = new Intent(context, SearchTypeActivity.class);
        ((Activity) context).startActivity(intent);
    }
    public static void startIntent(Context context,String id) {
        Intent intent = new Intent(context, SearchTypeActivity.class);
        intent.putExtra("id", id);
        ((Activity) context).startActivity(intent);
    }
    @Override
    public void onItemClick(int position) {
        // Picking a history word hides the clear-history row and searches that word directly.
        // Unlike the search action, the word is not saved to history again.
        rlDelete.setVisibility(View.GONE);
        // Setting content before the request lets the stale-response check accept this word's
        // answer.
        content = searchHistory.get(position);
        etContent.setText(content);
        // Moves the cursor to the end of the inserted word.
        etContent.setSelection(content.length());
        if (listCourst!=null){
            listCourst.clear();
        }
        postHead(content);
    }
    private void saveHistory(String search) {
        rlDelete.setVisibility(View.GONE);
        // History is re-read from the store so the duplicate check sees the stored words.
        searchHistory = SerachUtils.getInstance("home").getSearchList();
        boolean isequals = false;
        // The match is exact and case-sensitive. The loop keeps going after a hit, but the result
        // is the same.
        for (String s : searchHistory) {
            if (s.equals(search)) {
                isequals = true;
            }
        }
        // Only an unseen word is passed to saveSearch, so a repeated search adds no duplicate. The
        // re-read list is then written with saveFile and shown in the grid.
        if (!isequals) {
            SerachUtils.getInstance("home").saveSearch(search);
        }
        SerachUtils.getInstance("home").saveFile(searchHistory);
        historySearchAdapter.refresh(searchHistory);
        // The row stays hidden after a search, even when the history now has entries.
        rlDelete.setVisibility(View.GONE);
    }
}
