/*
 * Lists customers in an XRecyclerView through AcquisitionHomeAdapter. initView sets up the list
 * and adapter and requests page 1 with postHead. postHead posts the user's account, the page
 * number, a page size of 10 and the fixed followStep values "1" to "5". When isLoading is false
 * the response replaces the list and rebuilds the adapter; when it is true the response is
 * appended. The listener callbacks here have empty bodies, so clicks, pull-to-refresh and
 * load-more send no request.
 */
package com.ellavik.neiquan.personalins.fragment;

import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ellavik.neiquan.personalins.MyApplication;
import com.ellavik.neiquan.personalins.R;
import com.ellavik.neiquan.personalins.adapter.AcquisitionHomeAdapter;
import com.ellavik.neiquan.personalins.base.BaseFragment;
import com.ellavik.neiquan.personalins.customview.AllDateTimeDialogOnlyYMD;
import com.ellavik.neiquan.personalins.info.TeamInfo;
import com.ellavik.neiquan.personalins.util.XRecyclerUtil;
import com.ellavik.neiquan.personalins.util.volley.VolleyUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CustomersBookingFragment extends BaseFragment implements AcquisitionHomeAdapter.OnItemClickListener, XRecyclerView.LoadingListener, AcquisitionHomeAdapter.IonSlidingViewClickListener, View.OnClickListener, CompoundButton.OnCheckedChangeListener, AllDateTimeDialogOnlyYMD.MyOnDateSetListener {
    @BindView(R.id.recyclerView)
    XRecyclerView xrecyclerview;
    private AcquisitionHomeAdapter acquisitionHomeAdapter;
    private String followStep;
    private String days = "";
    /**
     * Sent as "followLevel"; nothing in this class assigns it, so it stays an empty string.
     */
    private String floowlevel = "";
    /**
     * Page number of the last loaded page, copied from the response's pageNum.
     */
    private int currentpage = 1;
    /**
     * Rows currently shown. A non-loading response replaces it, and a loading response appends to
     * it.
     */
    private List<TeamInfo.UserTarget> list = new ArrayList<>();

    @Override
    protected int getLayoutResource() {
        return R.layout.me_frg_exchange;
    }

    @Override
    protected void initView() {
        XRecyclerUtil.initRecyclerViewLinearNor(getActivity(), xrecyclerview, LinearLayoutManager.VERTICAL);
        xrecyclerview.setLoadingListener(this);
        acquisitionHomeAdapter = new AcquisitionHomeAdapter(getActivity());
        xrecyclerview.setAdapter(acquisitionHomeAdapter);
        acquisitionHomeAdapter.setOnItemClickListener(this);
        // Uses isLoading false, so the first page replaces the list rather than appending.
        postHead(false, currentpage);
    }

    @Override
    public void onItemClick(View view, int position) {

    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onEditBtnCilck(View view, int position) {

    }

    @Override
    public void onDeleteBtnCilck(View view, int position) {

    }

    @Override
    public void onItemClick1(int position) {

    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

    }

    @Override
    public void onDateSet(Date date) {

    }

    /**
     * The currentpage parameter shadows the field; the field changes only from the response.
     * Example: postHead(false, 1) sends pageNum "1" and pageSize "10". A reply with pageNum 1 and
     * hasNextPage false replaces the list and turns off load-more.
     */
    public void postHead(final boolean isLoading, int currentpage) {
        Map<String, Object> map = new HashMap<>();
        String[] strings = {"1", "2", "3", "4", "5"};
        List<String> list = new ArrayList<>(Arrays.asList(strings));
        // Gson serialises this String[] as a JSON array, so followStep goes out as
        // ["1","2","3","4","5"].
        String[] followSteps = list.toArray(new String[list.size()]);

        map.put("name", "");
        // The request is scoped to the account stored in MyApplication.spUtil.
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("pageNum", currentpage + "");
        map.put("pageSize", "10");
        map.put("followStep", followSteps);
        map.put("followLevel", floowlevel);
        Gson gson = new Gson();
        String jsonstr = gson.toJson(map);
        try {
            myJsonObject = new JSONObject(jsonstr);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        VolleyUtil.postJsonLis(getActivity(), "https://api.example:9001/jt/customer/queryListNewTwo", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String jsonObject) {
                Log.i("aa", "post请求成功" + jsonObject);
                TeamInfo baseBean = new Gson().fromJson(jsonObject.toString(), TeamInfo.class);
                // On code "0", both the refresh and load-more indicators are stopped before the
                // list is updated.
                if (baseBean.code.equals("0")) {
                    if (xrecyclerview != null) {
                        xrecyclerview.loadMoreComplete();
                        xrecyclerview.refreshComplete();
                    }
                    // Append mode adds the new page to the kept rows and refreshes the existing
                    // adapter with the whole list.
                    if (isLoading) {
                        CustomersBookingFragment.this.currentpage = baseBean.response.pageNum;
                        CustomersBookingFragment.this.list.addAll(baseBean.response.list);
                        acquisitionHomeAdapter.refresh(CustomersBookingFragment.this.list);
                    } else {
                        // Replace mode re-enables load-more, which an earlier last page may have
                        // switched off.
                        xrecyclerview.setLoadingMoreEnabled(true);
                        CustomersBookingFragment.this.currentpage = baseBean.response.pageNum;
                        CustomersBookingFragment.this.list = baseBean.response.list;
                        settingItem(CustomersBookingFragment.this.list);
                    }
                    // When no next page exists, the end-of-list footer is shown and further
                    // loading is disabled.
                    if (!baseBean.response.hasNextPage) {
                        if (xrecyclerview != null) {
                            xrecyclerview.noMoreLoading();
                            xrecyclerview.setLoadingMoreEnabled(false);
                        }
                    }
                } else {
                    // Any code other than "0" empties the list and tells the adapter.
                    CustomersBookingFragment.this.list.clear();
                    acquisitionHomeAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * An empty list hides the recycler view. Otherwise a new adapter receives the replacement list
     * and both click listeners.
     */
    private void settingItem(List<TeamInfo.UserTarget> list) {
        if (list.size() == 0) {
            xrecyclerview.setVisibility(View.GONE);
        } else {
            if (xrecyclerview != null) {
                xrecyclerview.setVisibility(View.VISIBLE);
                acquisitionHomeAdapter = new AcquisitionHomeAdapter(getActivity());
                xrecyclerview.setAdapter(acquisitionHomeAdapter);
                acquisitionHomeAdapter.refresh(list);
                acquisitionHomeAdapter.setOnItemClickListener(this);
                acquisitionHomeAdapter.setOnIonSlidingViewClickListener(this);
            }
        }

    }
}
