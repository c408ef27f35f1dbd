/*
 * Shows a titled page with a vertical list of fund results. initView sets the title, tints the
 * back icon white and prepares the RecyclerView. getCode posts a keyword with the stored account
 * id. When the response has code "0" and a non-empty list, it replaces list and binds it through
 * seeting. startIntent opens the page with startActivityForResult and request code 0.
 */
package com.ellavik.neiquan.personalins.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ellavik.neiquan.personalins.MyApplication;
import com.ellavik.neiquan.personalins.R;
import com.ellavik.neiquan.personalins.adapter.SearchFundListAdapter;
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
 * 话术支持页面
 */
public class VerbalSupportActivity extends BaseActivity {
    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.fundlist)
    RecyclerView recyclerView;
    private Context context = this;
    private SearchFundListAdapter searchFundListAdapter;
    /**
     * Replaced as a whole by each successful response, never appended to.
     */
    public List<TeamListInfo.ResponseInfoBean> list = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_verbalsupport);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        title.setText("话术支持");
        // A color filter with the white color resource recolors the back icon.
        back.setColorFilter(getResources().getColor(R.color.white));
        XRecyclerUtil.initRecyclerViewLinearNor(context, recyclerView, LinearLayoutManager.VERTICAL);
    }

    /**
     * Both bound views route here, and the id check selects the back view, which closes the page.
     */
    @OnClick({R.id.title_back,R.id.btn_subment})
    public void onClick(View view){
        if(view.getId()==R.id.title_back){
            finish();
        }

    }
    //请求code
    public void getCode(String code) {
        //添加参数
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("keyword",code);
        map.put("userId",MyApplication.spUtil.get("account"));
        // The map goes through Gson to a JSON string and then into a JSONObject for postJsonLis;
        // on a JSONException the previous myJsonObject is sent.
        final String s = new Gson().toJson(map);
        try {
            myJsonObject = new JSONObject(s);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "https://api.example:9001/jt/fundUtil/queryFundByCode", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);
                // The loading dialog is dismissed as soon as any success response arrives, before
                // its code is checked.
                DialogUtil.dismissLoading();
                TeamListInfo teamListInfo = new Gson().fromJson(response.toString(), TeamListInfo.class);
                if(teamListInfo.code.equals("0")){
                    // A null or empty response leaves the list's visibility and adapter as they
                    // were.
                    if(teamListInfo.response!=null){
                        list = teamListInfo.response;
                        if(list.size()>0) {
                            recyclerView.setVisibility(View.VISIBLE);
                            seeting();
                        }
                    }
                }
            }
        });
    }
    /**
     * Creates a new adapter on every call, binds it to the list and loads the current list into
     * it.
     */
    private void seeting() {
        searchFundListAdapter = new SearchFundListAdapter(context);
        recyclerView.setAdapter(searchFundListAdapter);
        searchFundListAdapter.refresh(list);
    }

    public static void startIntent(Context context) {
        // The Context must be an Activity, otherwise the cast throws ClassCastException; the
        // result comes back with request code 0.
        Intent intent = new Intent(context, VerbalSupportActivity.class);
        ((Activity) context).startActivityForResult(intent,0);
    }
}
