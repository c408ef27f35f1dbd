/*
 * Shows a list of sale positions for menu "2" and opens a training screen for a tapped item. On
 * every resume it builds a request map, converts it to JSON, and posts it with VolleyUtil; a
 * success callback with code "0" stores the returned list and hands it to settingItem, which
 * chooses between an empty-state panel and a freshly built adapter. The userid argument decides
 * whose list is requested: null, empty or "um" means the stored login account, and only in that
 * case do item taps open NewTrainingActivity. Paging and pull-to-refresh are switched off, so the
 * list loads only in onResume.
 */
package com.ellavik.neiquan.personalins.fragment;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ellavik.neiquan.personalins.MyApplication;
import com.ellavik.neiquan.personalins.R;
import com.ellavik.neiquan.personalins.activity.NewTrainingActivity;
import com.ellavik.neiquan.personalins.adapter.SalePositionAdapter;
import com.ellavik.neiquan.personalins.adapter.SalePositionNewAdapter;
import com.ellavik.neiquan.personalins.base.BaseFragment;
import com.ellavik.neiquan.personalins.info.SaleInfo;
import com.ellavik.neiquan.personalins.info.SaleListInfo;
import com.ellavik.neiquan.personalins.util.DialogUtil;
import com.ellavik.neiquan.personalins.util.XRecyclerUtil;
import com.ellavik.neiquan.personalins.util.volley.VolleyUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AdministrativeOffessFrigment extends BaseFragment implements XRecyclerView.LoadingListener,View.OnClickListener,SalePositionAdapter.OnItemClickListener, SalePositionNewAdapter.OnItemClickListener {
    @BindView(R.id.fag_adminoffes_ll)
    LinearLayout llToApply;
    @BindView(R.id.fag_adminoffes_toapply)
    Button btnToApply;
    @BindView(R.id.xrecyclerview)
    XRecyclerView xrecyclerview;
    @BindView(R.id.adminoffes_tv)
    TextView tvContent;
    /**
     * Set only from the fragment arguments; stays null when none were passed, which makes every
     * request use the stored account.
     */
    private String userid;
    private String userState = "";
    private SalePositionAdapter salePositionAdapter;
    private SalePositionNewAdapter newSalePositionAdapter;
    /**
     * Keeps the last successful response; onItemClick indexes into it, so its order must match the
     * data given to the adapter in settingItem.
     */
    private List<SaleListInfo> saleListInfoList = new ArrayList<>();

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_adminoffes;
    }

    @Override
    protected void initView() {
        if(getArguments()!=null){
            userid = getArguments().getString("userid");
        }
        XRecyclerUtil.initRecyclerViewLinear(getContext(), xrecyclerview, LinearLayoutManager.VERTICAL);
        // With refresh and load-more both disabled, the XRecyclerView never calls the empty
        // onRefresh and onLoadMore below to fetch data.
        xrecyclerview.setPullRefreshEnabled(false);
        xrecyclerview.setLoadingMoreEnabled(false);
        xrecyclerview.noMoreLoading2();
    }
    @Override
    public void onResume() {
        super.onResume();
        // The request is sent on every resume, so the list is fetched again when the user comes
        // back from the training screen.
        postHeadAdmin();
    }
    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {

    }

    @OnClick({R.id.fag_adminoffes_toapply})
    @Override
    public void onClick(View view) {
         switch (view.getId()) {
            case R.id.fag_adminoffes_toapply:
                break;
        }
    }

    public void postHead() {
        Map<String, String> map = new HashMap<String, String>();
        map.put("menuId", "2");
        // Unlike postHeadAdmin, any non-empty userid is sent as is here, including "um".
        if(TextUtils.isEmpty(userid)){
            map.put("userId", (String) MyApplication.spUtil.get("account"));
        }else{
            map.put("userId", userid);
        }
        // The map goes through Gson and is then parsed into a JSONObject because
        // VolleyUtil.postJsonLis takes a JSONObject; myJsonObject is not declared in this class
        // and comes from BaseFragment.
        Gson gson = new Gson();
        String json = gson.toJson(map);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(getActivity(), "https://api.example:8088/telephone-operator/meal/mealListTlByOrg.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String result) {
                Log.i("aa", "post请求成功" + result);
                DialogUtil.dismissLoading();
                SaleInfo saleInfo = new Gson().fromJson(result.toString(), SaleInfo.class);
                // Only code "0" changes anything; any other code leaves the list field and the
                // views as they were.
                if (saleInfo.code.equals("0")) {
                    saleListInfoList = saleInfo.response;
                    settingItem(saleInfo.response);
                }
            }
        });
    }


    /**
     * 传入的 userid 为空或为 "um" 时使用当前登录账号
     */
    public void postHeadAdmin() {
        Map<String, String> map = new HashMap<String, String>();
        map.put("menuId", "2");
        // For example, userid "123" sends userId "123", while userid "um", "" or null sends the
        // account stored under "account".
        if(!TextUtils.isEmpty(userid) && !userid.equals("um")){
            map.put("userId", userid);
        }else{
            map.put("userId", (String)MyApplication.spUtil.get("account"));
        }
        // orgCode is added only when the stored identity equals "isSuperCCM", and its value is the
        // stored companyType.
        if (!TextUtils.isEmpty((String) MyApplication.spUtil.get("identity"))) {
            if(MyApplication.spUtil.get("identity").equals("isSuperCCM")){
                map.put("orgCode",(String) MyApplication.spUtil.get("companyType"));
            }
        }
        Gson gson = new Gson();
        String json = gson.toJson(map);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(getActivity(), "https://api.example:8088/telephone-operator/meal/mealListTlByOrg.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String result) {
                Log.i("aa", "post请求成功" + result);
                DialogUtil.dismissLoading();
                SaleInfo saleInfo = new Gson().fromJson(result.toString(), SaleInfo.class);
                if (saleInfo.code.equals("0")) {
                    saleListInfoList = saleInfo.response;
                    settingItem(saleInfo.response);
                }
            }
        });
    }

    /**
     * Three cases: an empty list hides the recycler, shows the panel with its message and hides
     * the apply button; a non-empty list shows the recycler with a new adapter; a null list
     * changes nothing. The null check on xrecyclerview skips UI work when the callback arrives
     * after the views have been unbound.
     */
    private void settingItem(List<SaleListInfo> saleListInfoList) {
        if (null != saleListInfoList && saleListInfoList.size()==0) {
            if (null != xrecyclerview) {
                xrecyclerview.setVisibility(View.GONE);
                llToApply.setVisibility(View.VISIBLE);
                tvContent.setText("敬请期待");
                btnToApply.setVisibility(View.GONE);
            }
        } else {
            if (null != saleListInfoList && null != xrecyclerview) {
                xrecyclerview.setVisibility(View.VISIBLE);
                llToApply.setVisibility(View.GONE);
                salePositionAdapter = new SalePositionAdapter(getActivity(), "1");
                newSalePositionAdapter = new SalePositionNewAdapter(getActivity(), "1");
                // A new adapter is attached for each response, so results replace the previous
                // ones rather than being appended.
                xrecyclerview.setAdapter(newSalePositionAdapter);
                newSalePositionAdapter.setDatas(saleListInfoList);
                // Taps come back through onItemClick with the adapter position, which is used to
                // index saleListInfoList.
                newSalePositionAdapter.setOnItemClickListener(this);
            }
        }
    }

    @Override
    public void onItemClick(int position) {
       // Taps only act when the list is the user's own (userid empty or "um"); on another user's
       // list they do nothing. USERSTATE_MANAGE is set before the screen starts. For example,
       // position 2 passes the id and name of the third item.
       if(TextUtils.isEmpty(userid) || userid.equals("um")){
           MyApplication.getIntance().USERSTATE_MANAGE = true;
           NewTrainingActivity.startIntent(getActivity(),
                   saleListInfoList.get(position).id,
                   saleListInfoList.get(position).name
           );
       }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }


}
