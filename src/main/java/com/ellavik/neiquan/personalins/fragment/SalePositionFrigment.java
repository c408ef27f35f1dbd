/*
 * Fetches the meal list for menuId 1 on every resume and shows it in an XRecyclerView with
 * pull-to-refresh and load-more both turned off. An empty answer hides the list and shows the
 * placeholder block. The list is requested for the userid argument, or for the stored account when
 * that argument is empty or "um". Taps are honoured only in that second case, because onItemClick
 * uses the same test.
 */
package com.ellavik.neiquan.personalins.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ellavik.neiquan.personalins.MyApplication;
import com.ellavik.neiquan.personalins.R;
import com.ellavik.neiquan.personalins.activity.NewTrainingActivity;
import com.ellavik.neiquan.personalins.adapter.SalePositionNewAdapter;
import com.ellavik.neiquan.personalins.base.BaseFragment;
import com.ellavik.neiquan.personalins.info.SaleInfo;
import com.ellavik.neiquan.personalins.info.SaleListInfo;
import com.ellavik.neiquan.personalins.util.XRecyclerUtil;
import com.ellavik.neiquan.personalins.util.volley.VolleyUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 销售职课程：与管理职页（AdministrativeOffessFrigment）相同的套餐列表，取 menuId 1 的套餐。
 * 只有查看自己（userid 为空或 "um"）时点击才进入课程学习。
 */
public class SalePositionFrigment extends BaseFragment implements SalePositionNewAdapter.OnItemClickListener {
    private XRecyclerView xrecyclerview;
    private String userid;
    /**
     * Last successful response. onItemClick indexes it by position, so it must stay the list that
     * was given to the current adapter.
     */
    private List<SaleListInfo> saleListInfoList = new ArrayList<>();

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_adminoffes;
    }

    @Override
    protected void initView() {
        if (getArguments() != null) {
            userid = getArguments().getString("userid");
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        xrecyclerview = view.findViewById(R.id.xrecyclerview);
        XRecyclerUtil.initRecyclerViewLinear(getContext(), xrecyclerview, LinearLayoutManager.VERTICAL);
        xrecyclerview.setPullRefreshEnabled(false);
        // Both switches are off, so the list only changes through postHead.
        xrecyclerview.setLoadingMoreEnabled(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The list is fetched again each time the fragment resumes, not only once when it is
        // created.
        postHead();
    }

    public void postHead() {
        Map<String, String> map = new HashMap<String, String>();
        map.put("menuId", "1");
        // Example: a null userid, "" or "um" sends the stored account; any other id sends that id.
        if (!TextUtils.isEmpty(userid) && !userid.equals("um")) {
            map.put("userId", userid);
        } else {
            map.put("userId", MyApplication.spUtil.get("account"));
        }
        try {
            // If the JSON parse fails, myJsonObject keeps whatever value it held before, and the
            // request below still goes out with it.
            myJsonObject = new JSONObject(new Gson().toJson(map));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(getActivity(), "https://api.example:8088/telephone-operator/meal/mealListTlByOrg.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String result) {
                SaleInfo saleInfo = new Gson().fromJson(result, SaleInfo.class);
                // getView() != null skips the update once the fragment has no view, because the
                // views below are looked up through it.
                if (saleInfo.code.equals("0") && saleInfo.response != null && getView() != null) {
                    saleListInfoList = saleInfo.response;
                    boolean empty = saleListInfoList.size() == 0;
                    xrecyclerview.setVisibility(empty ? View.GONE : View.VISIBLE);
                    getView().findViewById(R.id.fag_adminoffes_ll).setVisibility(empty ? View.VISIBLE : View.GONE);
                    ((TextView) getView().findViewById(R.id.adminoffes_tv)).setText("敬请期待");
                    getView().findViewById(R.id.fag_adminoffes_toapply).setVisibility(View.GONE);
                    // A new adapter is built for each response, and the click listener is attached
                    // to it again.
                    SalePositionNewAdapter adapter = new SalePositionNewAdapter(getActivity(), "1");
                    xrecyclerview.setAdapter(adapter);
                    adapter.setDatas(saleListInfoList);
                    adapter.setOnItemClickListener(SalePositionFrigment.this);
                }
            }
        });
    }

    @Override
    public void onItemClick(int position) {
        // This is the same test as in postHead, so a tap is honoured exactly when the list shown
        // is the one for the stored account.
        if (TextUtils.isEmpty(userid) || userid.equals("um")) {
            NewTrainingActivity.startIntent(getActivity(), saleListInfoList.get(position).id, saleListInfoList.get(position).name);
        }
    }
}
