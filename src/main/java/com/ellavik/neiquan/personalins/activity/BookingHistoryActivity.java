/*
 * Shows one customer's follow-up history in a fixed list with no paging. The customer id arrives
 * in the "userId" extra and is sent as customerId, while the request's own userId is the stored
 * account. initView sets up the list, attaches an empty adapter and makes the one request; a
 * response with code "0" and a list refreshes the adapter. Any other response leaves the list
 * empty.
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ellavik.neiquan.personalins.MyApplication;
import com.ellavik.neiquan.personalins.R;
import com.ellavik.neiquan.personalins.adapter.BookHistoryAdapter;
import com.ellavik.neiquan.personalins.info.TeamInfo;
import com.ellavik.neiquan.personalins.util.XRecyclerUtil;
import com.ellavik.neiquan.personalins.util.volley.VolleyUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 预约历史：客户的每次约定回访时间与沟通方式。
 */
public class BookingHistoryActivity extends BaseActivity {
    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.recyclerView)
    XRecyclerView xrecyclerview;
    private Context context = this;
    /**
     * Holds the customer's id, even though the extra is named userId.
     */
    private String userId;
    private BookHistoryAdapter bookHistoryAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_booking_history);
        ButterKnife.bind(this);
        userId = getIntent().getStringExtra("userId");
        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        title.setText("预约历史");
        XRecyclerUtil.initRecyclerViewLinearNor(context, xrecyclerview, LinearLayoutManager.VERTICAL);
        // Both pull-to-refresh and load-more are off, so the single postHead call in initView is
        // the only load.
        xrecyclerview.setPullRefreshEnabled(false);
        xrecyclerview.setLoadingMoreEnabled(false);
        // The adapter is attached before postHead, so the success callback always has an adapter
        // to refresh.
        bookHistoryAdapter = new BookHistoryAdapter(context);
        xrecyclerview.setAdapter(bookHistoryAdapter);
        postHead();
    }

    @OnClick({R.id.title_back})
    public void onClick(View view) {
        if (view.getId() == R.id.title_back) {
            finish();
        }
    }

    /**
     * The context must be an Activity, because it is cast before startActivity.
     */
    public static void startIntent(Context context, String userId) {
        Intent intent = new Intent(context, BookingHistoryActivity.class);
        intent.putExtra("userId", userId);
        ((Activity) context).startActivity(intent);
    }

    public void postHead() {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", MyApplication.spUtil.get("account"));
        // The customer id read from the "userId" extra in onCreate.
        map.put("customerId", userId);
        try {
            myJsonObject = new JSONObject(new Gson().toJson(map));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "https://api.example:9001/jt/follow/queryFollowHistory", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);
                TeamInfo info = new Gson().fromJson(response, TeamInfo.class);
                // Any other code, or a null response or list, leaves the adapter as it was.
                if (info.code.equals("0") && info.response != null && info.response.list != null) {
                    bookHistoryAdapter.refresh(info.response.list);
                }
            }
        });
    }
}
