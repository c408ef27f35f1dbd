/*
 * Searches study-map strategy entries within one flow and lists the results. The flow id comes
 * from the "id" extra, and getflowList sends it to the queryStrategyList endpoint with the editor
 * text, the current sortType and the current type. The keyboard search action, the new/hot sort
 * labels and each category radio button all rerun that request. A successful response replaces
 * flowList, and seeting builds a fresh adapter for it. Tapping a result opens a strategy detail
 * for type "4" and a Q&A screen otherwise.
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
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ellavik.neiquan.personalins.MyApplication;
import com.ellavik.neiquan.personalins.R;
import com.ellavik.neiquan.personalins.adapter.FlowPathDetialsListAdapter;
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

public class SearchStudyMapActivity extends BaseActivity implements FlowPathDetialsListAdapter.OnItemClickListener {
    @BindView(R.id.xrecyclerview)
    RecyclerView xrecyclerview;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_new)
    TextView tvNew;
    @BindView(R.id.tv_hot)
    TextView tvHot;
    @BindView(R.id.tv_common_error)
    RadioButton tvComentError;
    @BindView(R.id.tv_topic)
    RadioButton tvTopic;
    @BindView(R.id.tv_strategy)
    RadioButton tvStrategy;
    @BindView(R.id.tv_qa)
    RadioButton tvqa;
    @BindView(R.id.radiogroup)
    RadioGroup radioGroup;
    @BindView(R.id.delete_rl)
    RelativeLayout rlDelete;
    @BindView(R.id.fluid_layout_hot)
    RecyclerView mFluidLayoutHot;
    @BindView(R.id.tv_commentstrategy)
    RadioButton tvCommentTrategy;
    @BindView(R.id.clear)
    ImageView ivClear;
    private Context context=this;
    private List<TeamInfo.Info> listCourst =new ArrayList<>();
    private int currentpage=1;
    private FlowPathDetialsListAdapter flowPathDetialsListAdapter;
    /**
     * sortType is "0" after tv_new and "1" after tv_hot, and the tapped label is highlighted in
     * color3b97fb.
     */
    private String sortType="0";
    /**
     * Category sent as type: the radio buttons set "0" to "4", and onItemClick1 treats "4"
     * differently from the rest.
     */
    private String type="4";
    /**
     * Flow id from the launching intent, sent as flowId with every request.
     */
    private String id;
    /**
     * Results of the last successful request; onItemClick1 indexes it by the adapter position.
     */
    public List<TeamInfo.UserTarget> flowList=new ArrayList<>();
    private String content;
    private HistorySearchAdapter historySearchAdapter;
    private SearchResultAdapter searchResultAdapter;

    private List<String> searchHistory;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_search_studymap);
        ButterKnife.bind(this);
        // id is read before initView so every listener set up there sends it.
        id=getIntent().getStringExtra("id");
        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        // XRecyclerUtil gives the list a vertical linear layout before any adapter is attached.
        XRecyclerUtil.initRecyclerViewLinearNor(context,xrecyclerview,LinearLayoutManager.VERTICAL);
        etContent.setOnEditorActionListener(new TextView.OnEditorActionListener(){
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action triggers a request; returning false lets the editor also
                // run its default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH){
                    if (listCourst!=null){
                        listCourst.clear();
                    }
                    content=etContent.getText().toString();
                    getflowList(etContent.getText().toString(),id,sortType,type);
                }
                return false;
            }
        });
        //监听文本框内容变化
        etContent.addTextChangedListener(new TextWatcher() {
            //当文本改变后调用此方法
            public void afterTextChanged(Editable s) {
                // The clear icon shows only while there is text.
                if (!TextUtils.isEmpty(etContent.getText().toString())) {
                    ivClear.setVisibility(View.VISIBLE);
                } else {
                    ivClear.setVisibility(View.GONE);
                }
            }

            //当文本改变前调用此方法
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {

            }

            //当文本改变时调用此方法
            public void onTextChanged(CharSequence s,
                                      int start, int before, int count) {

            }
        });
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // A checked change reruns the search with the present text and sort, so switching
                // tabs refreshes the list without pressing search.
                switch (checkedId){
                    case R.id.tv_commentstrategy:
                        type="0";
                        getflowList(etContent.getText().toString(),id,sortType,type);
                        break;
                    case R.id.tv_qa:
                        type="1";
                        getflowList(etContent.getText().toString(),id,sortType,type);
                        break;
                    case R.id.tv_common_error:
                        type="2";
                        getflowList(etContent.getText().toString(),id,sortType,type);
                        break;
                    case R.id.tv_topic:
                        type="3";
                        getflowList(etContent.getText().toString(),id,sortType,type);
                        break;
                        // tv_saturday restores type "4", the starting value.
                        case R.id.tv_saturday:
                        type="4";
                        getflowList(etContent.getText().toString(),id,sortType,type);
                        break;
                }
            }
        });

    }

    @OnClick({R.id.tv_cancel,R.id.tv_new,R.id.clear_all_history,R.id.tv_hot,R.id.clear})
    public void onClick(View view) {
        switch (view.getId()) {
            // Cancel closes the screen without searching.
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.tv_hot:
                // Sorting keeps the text, so the same keyword is searched again in the new order.
                sortType="1";
                tvHot.setTextColor(getResources().getColor(R.color.color3b97fb));
                tvNew.setTextColor(getResources().getColor(R.color.color2a2a2a));
                getflowList(etContent.getText().toString(),id,sortType,type);
                break;
            case R.id.tv_new:
                sortType="0";
                tvNew.setTextColor(getResources().getColor(R.color.color3b97fb));
                tvHot.setTextColor(getResources().getColor(R.color.color2a2a2a));
                getflowList(etContent.getText().toString(),id,sortType,type);
                break;
            // Empties the "home" search history through SerachUtils, then the in-memory list and
            // its adapter, then hides the delete row.
            case R.id.clear_all_history:
                SerachUtils.getInstance("home").clear();
                searchHistory.clear();
                historySearchAdapter.clearAndAddAll();
                rlDelete.setVisibility(View.GONE);
                break;
                // The adapter exists only after a first successful response, so before that only
                // the text is cleared.
                case R.id.clear:
                etContent.setText("");
                if (listCourst!=null&&flowPathDetialsListAdapter!=null){
                    listCourst.clear();
                    flowList=new ArrayList<>();
                    flowPathDetialsListAdapter.refresh(flowList);
                }

                break;
        }
    }






    //    获取流程列表
    public void getflowList(String keyword,String flowId,String sort,String type){
        // Every request asks for page 1 with up to 100 entries, so a search never pages. orgCode
        // and userId come from the stored companyType and account values.
        Map<String ,Object> map=new HashMap<>();

        map.put("orgCode", MyApplication.spUtil.get("companyType"));
        map.put("flowId", flowId);
        map.put("sortType", sort);
        map.put("keyword",keyword);
        map.put("type",type);
        map.put("pageSize","100");
        map.put("pageNum","1");

        map.put("userId",MyApplication.spUtil.get("account"));
        // The map goes through Gson to a JSON string and then into a JSONObject, the form
        // postJsonLis takes. If that parse fails, only the stack trace is printed and the call
        // proceeds with myJsonObject as it was.
        Gson gson = new Gson();
        String strEntity = gson.toJson(map);
        try {
            myJsonObject = new JSONObject(strEntity);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "https://api.example:9001/jt/studyMap/queryStrategyList", myJsonObject,
                new VolleyUtil.OnSuccessListListenerJson() {
                    @Override
                    public void OnSuccess(String json) {
                        Log.i("aa", "post请求成功" + json);
                        TeamInfo info=new Gson().fromJson(json.toString(),TeamInfo.class);
                        // Only code "0" with a response updates flowList. The adapter is rebuilt
                        // for every such result, empty or not.
                        if (info.code.equals("0")&&info.response!=null){
                            flowList=info.response.list;
                            // A null list becomes empty so seeting never hands the adapter null.
                            if (flowList==null){
                                flowList=new ArrayList<>();
                            }
                            seeting();
                        }
                    }
                });
    }

    @Override
    public void onItemClick1(int position) {
        // Any type other than "4" opens QAActivity with the whole item; "4" opens
        // StrategyDetailsActivity with just its strategyId.
        if (!type.equals("4")){
            QAActivity.startIntent(context,flowList.get(position));
        }else {
        StrategyDetailsActivity.startIntent(context,flowList.get(position).strategyId);
        }
    }
    /**
     * context must be an Activity or the cast throws ClassCastException; id becomes the flow id
     * for all searches.
     */
    public static void startIntent(Context context,String id) {
        Intent intent = new Intent(context, SearchStudyMapActivity.class);
        intent.putExtra("id",id);
        ((Activity) (context)).startActivity(intent);



    }
    private void seeting() {
        // A new adapter is attached for each result, so the activity registers itself as its item
        // listener every time.
        flowPathDetialsListAdapter = new FlowPathDetialsListAdapter(context);
        xrecyclerview.setAdapter(flowPathDetialsListAdapter);
        flowPathDetialsListAdapter.refresh(flowList);
        flowPathDetialsListAdapter.setOnItemClickListener(SearchStudyMapActivity.this);
    }



}
