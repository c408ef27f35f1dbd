/*
 * Topic search screen made of a keyword box, a saved history list and hot labels fetched from the
 * server. Any pick is saved to history and opens SotTopicSearchResurtActivity with the text as
 * "title" and the incoming "type" extra. History is stored through the SerachUtils instance keyed
 * "top" and mirrored in searchHistory for the history adapter. The "type" extra chooses both the
 * label endpoint and how its response is parsed in Lable. A keyboard search finishes this screen,
 * while taps on history entries or labels leave it on the back stack.
 */
package com.ellavik.neiquan.personalins.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ellavik.neiquan.personalins.MyApplication;
import com.ellavik.neiquan.personalins.R;
import com.ellavik.neiquan.personalins.adapter.HistorySearchAdapter;
import com.ellavik.neiquan.personalins.adapter.TagSearchAdapter;
import com.ellavik.neiquan.personalins.customview.FlowTagLayout;
import com.ellavik.neiquan.personalins.customview.OnTagClickListener;
import com.ellavik.neiquan.personalins.info.LableListInfo;
import com.ellavik.neiquan.personalins.info.LableStringInfo;
import com.ellavik.neiquan.personalins.info.TopicInfo;
import com.ellavik.neiquan.personalins.util.SerachUtils;
import com.ellavik.neiquan.personalins.util.volley.VolleyUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SotTopicSearchActivity extends BaseActivity implements HistorySearchAdapter.OnItemClickListener {

    @BindView(R.id.et_keyword)
    EditText mEtKeyword;
    @BindView(R.id.home_linear_search)
    LinearLayout mHomeLinearSearch;
    @BindView(R.id.tv_cancle)
    TextView mTvCancle;
    @BindView(R.id.clear_all_history)
    ImageView mClearAllHistory;
    @BindView(R.id.fluid_layout_history)
    FlowTagLayout mFluidLayoutHistory;
    @BindView(R.id.fluid_layout_hot)
    RecyclerView mFluidLayoutHot;
    @BindView(R.id.delete_rl)
    RelativeLayout rlDelete;
    @BindView(R.id.rl_hot)
    RelativeLayout rlHot;
    private HistorySearchAdapter historySearchAdapter;
    /**
     * Shared with historySearchAdapter and indexed by onItemClick, so it must be the list the
     * adapter last received.
     */
    private List<String> searchHistory;
    private String type;
    private TagSearchAdapter mColorTagAdapter;
    /**
     * Starts empty; the label response fills it, and the label click listener reads titles from it
     * by position.
     */
    private List<TopicInfo.Menu> itemInfos=new ArrayList<>();
    private Context context=this;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_sottopicserach);
        ButterKnife.bind(this);
        type = getIntent().getStringExtra("type");
        // An empty saved history hides the delete row until saveHistory shows it again.
        searchHistory = SerachUtils.getInstance("top").getSearchList();
        if (searchHistory.size() == 0) {
            rlDelete.setVisibility(View.GONE);
        }
        // This four-column vertical RecyclerView lists the saved history; the fetched labels go to
        // mFluidLayoutHistory instead.
        StaggeredGridLayoutManager mRecyclerViewLayoutmanager = new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL);
        mFluidLayoutHot.setLayoutManager(mRecyclerViewLayoutmanager);
        historySearchAdapter = new HistorySearchAdapter(this,searchHistory);
        mFluidLayoutHot.setAdapter(historySearchAdapter);
        historySearchAdapter.setOnItemClickListener(this);

        /**
         * 监听软键盘的搜索
         * */
        mEtKeyword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action searches; the text is saved as typed, and the
                // screen closes after starting the results.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    saveHistory(mEtKeyword.getText().toString());
                    Intent intent = new Intent(SotTopicSearchActivity.this, SotTopicSearchResurtActivity.class);
                    intent.putExtra("title", mEtKeyword.getText().toString());
                    intent.putExtra("type", type);
                    startActivity(intent);
                    finish();
                }
                // Returning false leaves the action unconsumed for the framework.
                return false;
            }
        });
        Lable();


    }

    /**
     * Reloads the stored list first, so the duplicate check sees the saved entries; an exact match
     * is not saved again. For example, with history [a, b] and content a nothing is added, yet the
     * list is still written back and the adapter refreshed.
     */
    private void saveHistory(String content){
        searchHistory=SerachUtils.getInstance("top").getSearchList();
        boolean isSave=false;
        for (String s : searchHistory) {
            if (s.equals(content)) {
                isSave=true;
            }
        }
        if (!isSave) {
            SerachUtils.getInstance("top").saveSearch(content);//保存文字到本地
        }
        SerachUtils.getInstance("top").saveFile(searchHistory);
        historySearchAdapter.refresh(searchHistory);
        // After a save there is history to delete, so the clear row is shown.
        rlDelete.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.clear_all_history, R.id.tv_cancle})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.clear_all_history:
                // Clears storage, the in-memory list and the adapter together, so onItemClick
                // cannot index a stale entry.
                SerachUtils.getInstance("top").clear();
                searchHistory.clear();
                historySearchAdapter.clearAndAddAll();
                rlDelete.setVisibility(View.GONE);
                break;
            case R.id.tv_cancle:
                finish();
                break;
            default:
        }
    }


    @Override
    public void onItemClick(int position) {
        // position comes from historySearchAdapter, which saveHistory keeps refreshed with the
        // same list that searchHistory refers to.
        String keyword=searchHistory.get(position);
        saveHistory(keyword);
        Intent intent = new Intent(SotTopicSearchActivity.this, SotTopicSearchResurtActivity.class);
        intent.putExtra("title", keyword);
        intent.putExtra("type", type);
        // Unlike keyboard search, this path does not finish the screen.
        startActivity(intent);
    }
    /**请求网络，显示标签*/
    public void Lable() {
        // The request body is a single company field read from MyApplication.spUtil; it is built
        // as a map, serialized with Gson and parsed into a JSONObject for VolleyUtil.
        Map<String, Object> map = new HashMap<>();
        map.put("company", MyApplication.spUtil.get("companyType"));
        String json = new Gson().toJson(map);
        String url;
        // type "1" selects the label endpoint, whose response is a list of objects; any other
        // value, including null, selects the keyword endpoint, which returns plain strings.
        if(!TextUtils.isEmpty(type)&&type.equals("1")){
            url="https://service.example:8088/telephone-operator/consultation/queryLaber.do";
        }else{
            url="https://service.example:9001/jt/consultation/hotKeyword";
        }
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, url, myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);
                if(!TextUtils.isEmpty(type)&&type.equals("1")){
                    LableListInfo topicInfo = new Gson().fromJson(response.toString(), LableListInfo.class);
                    // The response list replaces itemInfos only on code "0", and it may be null,
                    // which the check below handles.
                    if (topicInfo.code.equals("0")) {
                        itemInfos = topicInfo.response;
                    }
                }else{
                    LableStringInfo topicInfo = new Gson().fromJson(response.toString(), LableStringInfo.class);
                    if(topicInfo.response!=null){
                        // Each plain string is wrapped in a TopicInfo.Menu with only title set and
                        // appended, so both endpoints feed the same adapter type; for example, [a,
                        // b] yields two menus titled a and b.
                        for(int i=0;i<topicInfo.response.size();i++){
                            TopicInfo.Menu menu=new TopicInfo.Menu();
                            menu.title=topicInfo.response.get(i);
                            itemInfos.add(menu);
                        }
                    }
                }

                //获取到数据后,赋值给adapter
                if (itemInfos != null && itemInfos.size() > 0) {
                    rlHot.setVisibility(View.VISIBLE);
                    // A new adapter is created for each response; the listener below reads
                    // itemInfos by the tapped position.
                    mColorTagAdapter = new TagSearchAdapter(context,"0");
                    mFluidLayoutHistory.setAdapter(mColorTagAdapter);
                    mColorTagAdapter.onlyAddAll(itemInfos);
                    mFluidLayoutHistory.setOnTagClickListener(new OnTagClickListener() {
                        @Override
                        public void onItemClick(FlowTagLayout parent, View view, int position) {
                            saveHistory(itemInfos.get(position).title+"");
                            Intent intent = new Intent(SotTopicSearchActivity.this, SotTopicSearchResurtActivity.class);
                            intent.putExtra("title", itemInfos.get(position).title);
                            intent.putExtra("type", type);
                            startActivity(intent);
                        }
                    });
                }
            }
        });
    }
}
