/*
 * Collects one fund holding (customer nickname, fund code and name, purchase cost, loss and
 * earnings alert values) and posts it as JSON to a remote add-or-update endpoint. When more than
 * three characters are typed into the code field, a search request is sent, and any non-empty
 * results fill a RecyclerView. Tapping a row copies that fund's name and code into the form and
 * hides the list. On submit, each field is checked for input before postHead sends the form. On a
 * "0" response code with a body, postHead hands result code 0 back to the caller and closes the
 * screen.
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
import android.view.View;
import android.widget.EditText;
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
import com.ellavik.neiquan.personalins.info.InformationInfo;
import com.ellavik.neiquan.personalins.info.TeamListInfo;
import com.ellavik.neiquan.personalins.util.DialogUtil;
import com.ellavik.neiquan.personalins.util.ToastUtil;
import com.ellavik.neiquan.personalins.util.XRecyclerUtil;
import com.ellavik.neiquan.personalins.util.volley.VolleyUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class FundAddActivity extends BaseActivity implements SearchFundListAdapter.OnItemClickListener {
    private Context context = this;
    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.et_nickname)
    EditText etNickname;
    @BindView(R.id.et_fundname)
    EditText etFundName;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.et_fundmoney)
    EditText etFundMoney;
    @BindView(R.id.et_min)
    EditText etMin;
    @BindView(R.id.et_max)
    EditText etMax;
    @BindView(R.id.fundlist)
    RecyclerView recyclerView;


    /**
     * Holds the latest non-empty search result. Each new result replaces it rather than adding to
     * it, and onItemClick indexes into it with the adapter's positions.
     */
    public List<TeamListInfo.ResponseInfoBean> list = new ArrayList<>();
    private SearchFundListAdapter searchFundListAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_fundadd);
        // Must follow setContentView, because binding looks up views in the inflated layout.
        // initView uses those views immediately afterwards.
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        title.setText("基金管理");
        // Tints the back icon with the white colour resource.
        back.setColorFilter(getResources().getColor(R.color.white));
        XRecyclerUtil.initRecyclerViewLinearNor(context, recyclerView, LinearLayoutManager.VERTICAL);
        etCode.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                Log.e("Edit", "焦点状态：" + b);
                if (!b) //没有焦点
                {
                    TextUtils.isEmpty(etCode.getText().toString());
                }
            }
        });
        // Each edit starts a search once the text is longer than three characters. Typing "1234"
        // sends a request for "1234" and every further keystroke sends another, while "123" sends
        // none.
        etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (!TextUtils.isEmpty(etCode.getText().toString()) && etCode.getText().toString().length() > 3)
                    getCode(etCode.getText().toString());
            }
        });
    }

    public void postHead(String id) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        // The account value from the stored settings identifies the user in both requests.
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("customerName", etNickname.getText().toString());
        map.put("code", etCode.getText().toString());
        map.put("fundName", etFundName.getText().toString());
        map.put("purchaseCost", etFundMoney.getText().toString());
        map.put("lossRemind", etMin.getText().toString());
        map.put("earningsRemind", etMax.getText().toString());

        // The map is serialised with Gson and reparsed into a JSONObject because postJsonLis takes
        // a JSONObject. All values are sent exactly as typed, as strings.
        Gson gson = new Gson();
        String str = gson.toJson(map);
        try {
            myJsonObject = new JSONObject(str);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        VolleyUtil.postJsonLis(context, "https://api.example:9001/jt/fundUtil/addOrUpdateUserFund", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String jsonStr) {
                Log.i("aa", "post请求成功" + jsonStr);
                DialogUtil.dismissLoading();
                InformationInfo info = new Gson().fromJson(jsonStr.toString(), InformationInfo.class);//解析

                // Only a code of "0" with a non-null response counts as success. Any other reply
                // leaves the screen open without a message.
                if (info.code.equals("0") && info.response != null) {
                    setResult(0);
                    finish();
                }
            }
        });
    }

    public void getCode(String code) {
        Map<String, Object> map = new HashMap<>();
        map.put("keyword", code);
        map.put("userId", MyApplication.spUtil.get("account"));

        Gson gson = new Gson();
        String str = gson.toJson(map);
        try {
            myJsonObject = new JSONObject(str);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        VolleyUtil.postJsonLis(context, "https://api.example:9001/jt/fundUtil/queryFundByCode", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String jsonStr) {
                Log.i("aa", "post请求成功" + jsonStr);
                DialogUtil.dismissLoading();
                TeamListInfo info = new Gson().fromJson(jsonStr.toString(), TeamListInfo.class);//解析

                if (info.code.equals("0") && info.response != null) {
                    // An empty result leaves the previous list and the list's visibility
                    // unchanged.
                    if (info.response.size() > 0) {
                        list = info.response;
                        recyclerView.setVisibility(View.VISIBLE);
                        seeting();
                    }
                }
            }
        });
    }

    /**
     * Each successful search creates and attaches a new adapter, loads the current list into it,
     * and registers this activity again as its item listener.
     */
    private void seeting() {
        searchFundListAdapter = new SearchFundListAdapter(context);
        recyclerView.setAdapter(searchFundListAdapter);
        searchFundListAdapter.refresh(list);

        searchFundListAdapter.setOnItemClickListener(this);
    }


    @OnClick({R.id.title_back, R.id.btn_subment})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.btn_subment://新增/修改操作

                // The checks run in form order and stop at the first empty field, so only one
                // toast appears. The two alert values are checked together under a single message.
                if (TextUtils.isEmpty(etCode.getText().toString())) {
                    ToastUtil.showCompletedToast(context, "请填写基金代码");
                    return;
                }

                if (TextUtils.isEmpty(etNickname.getText().toString())) {
                    ToastUtil.showCompletedToast(context, "请填写昵称");
                    return;
                }

                if (TextUtils.isEmpty(etFundName.getText().toString())) {
                    ToastUtil.showCompletedToast(context, "请填写基金名称");
                    return;
                }

                if (TextUtils.isEmpty(etFundMoney.getText().toString())) {
                    ToastUtil.showCompletedToast(context, "请填写持仓规模");
                    return;
                }

                if (TextUtils.isEmpty(etMin.getText().toString()) || TextUtils.isEmpty(etMax.getText().toString())) {
                    ToastUtil.showCompletedToast(context, "请填写盈利提醒和亏损提醒");
                    return;
                }

                postHead("");
                break;
        }
    }


    /**
     * The context must be an Activity, or the cast throws ClassCastException. Because the request
     * code is 0, postHead's setResult(0) reaches the caller's onActivityResult as request 0,
     * result 0.
     */
    public static void startIntent(Context context) {
        Intent intent = new Intent(context, FundAddActivity.class);
        ((Activity) context).startActivityForResult(intent, 0);
    }

    @Override
    public void onItemClick(int position) {
        // position comes from the adapter that was refreshed with this same list, so it stays in
        // range while the list is unchanged. Hiding the list completes the selection.
        etFundName.setText(list.get(position).fundName);
        etCode.setText(list.get(position).code);
        recyclerView.setVisibility(View.GONE);
    }
}
