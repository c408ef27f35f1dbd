/*
 * Edits one performance-interview record: it shows the existing text and visibility flag when a
 * record is passed in, counts characters against 500, and saves through an add or update request.
 * startIntent launches the screen for a result with request code 4, and a successful save returns
 * result code 4 before closing. The type extra "TSR" makes the screen read-only. isChecke holds
 * the visibility toggle, which initView, the check row's clicks and postSave all share.
 */
package com.ellavik.neiquan.personalins.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ellavik.neiquan.personalins.MyApplication;
import com.ellavik.neiquan.personalins.R;
import com.ellavik.neiquan.personalins.info.UserBean;
import com.ellavik.neiquan.personalins.util.LogUtil;
import com.ellavik.neiquan.personalins.util.ToastUtil;
import com.ellavik.neiquan.personalins.util.volley.VolleyUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CreatRecordActivity extends BaseActivity {

    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.title_complete)
    TextView tvComplete;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_size)
    TextView tvSize;//字数
    @BindView(R.id.iv_check)
    ImageView ivChecek;
    @BindView(R.id.tv_check)
    TextView tvCheck;
    @BindView(R.id.ll_check)
    LinearLayout llCheck;


    private Context context = this;

    /**
     * prpId of a new record, sent only when info is null.
     */
    private String id;

    /**
     * Existing record, or null when creating one; its presence makes postSave update instead of
     * add.
     */
    private UserBean.Info info;

    /**
     * "TSR" turns the screen read-only; any other value, including null, leaves it editable.
     */
    private String type;

    /**
     * true is sent as isShow "1" and false as "0".
     */
    private boolean isChecke = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_creat_prp_record);
        ButterKnife.bind(this);
        // All three extras come from startIntent, and any of them may be null.
        id = getIntent().getStringExtra("id");
        info = (UserBean.Info) getIntent().getSerializableExtra("info");
        type = getIntent().getStringExtra("type");
        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        title.setText("绩效面谈记录");
        tvComplete.setText("保存");
        tvComplete.setVisibility(View.VISIBLE);
        if (null != info) {

            etContent.setText(info.prpRecord);

            if (!TextUtils.isEmpty(etContent.getText().toString())) {
                // The counter shows the character length over 500; for example, a 37-character
                // record gives "37/500". This code only displays the figure.
                tvSize.setText(etContent.getText().toString().length() + "/500");
            } else {
                tvSize.setText("0/500");

            }

            // Only an explicit "0" starts unchecked; an empty or null isShow, or any other value,
            // starts checked.
            if (!TextUtils.isEmpty(info.isShow) && info.isShow.equals("0")) {
                isChecke = false;
                ivChecek.setImageDrawable(getResources().getDrawable(R.mipmap.icon_shanchu_gray));
                tvCheck.setTextColor(getResources().getColor(R.color.text_hui));
            } else {
                isChecke = true;
                ivChecek.setImageDrawable(getResources().getDrawable(R.mipmap.icon_shanchu_blue));
                tvCheck.setTextColor(getResources().getColor(R.color.color3b97fb));
            }
        }

        // Read-only mode hides the toggle and the save button and disables editing, but the
        // prefilled text set above still shows.
        if (!TextUtils.isEmpty(type) && type.equals("TSR")) {
            llCheck.setVisibility(View.GONE);
            etContent.setEnabled(false);
            tvComplete.setVisibility(View.GONE);
        } else {
            tvComplete.setVisibility(View.VISIBLE);
        }

        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Applies the same counter rule as the prefill above, rerun after every edit.
                if (!TextUtils.isEmpty(etContent.getText().toString())) {
                    tvSize.setText(etContent.getText().toString().length() + "/500");
                } else {
                    tvSize.setText("0/500");

                }
            }
        });
    }


    @OnClick({R.id.title_back, R.id.ll_check, R.id.title_complete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.title_complete:
                // Both branches do the same thing; postSave itself chooses add or update from
                // info.
                if (null != info) {
                    postSave(id);
                } else {
                    postSave(id);

                }
                break;
            case R.id.ll_check:
                // Flips the flag and swaps the icon and colour to match; nothing is sent until
                // save.
                if (isChecke) {
                    isChecke = false;
                    ivChecek.setImageDrawable(getResources().getDrawable(R.mipmap.icon_shanchu_gray));
                    tvCheck.setTextColor(getResources().getColor(R.color.text_hui));
                } else {
                    isChecke = true;
                    ivChecek.setImageDrawable(getResources().getDrawable(R.mipmap.icon_shanchu_blue));
                    tvCheck.setTextColor(getResources().getColor(R.color.color3b97fb));
                }
                break;
        }
    }

    /*
    开始跳转方法
     */
    public static void startIntent(Context context, String id, UserBean.Info info, String type) {
        // The context must be an Activity because of the cast below; request code 4 pairs with
        // setResult(4) in postSave.
        Intent intent = new Intent(context, CreatRecordActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("info", info);
        intent.putExtra("type", type);
        ((Activity) context).startActivityForResult(intent, 4);
    }

    /**
     * 保存绩效面谈记录
     */
    public void postSave(String id) {
        // Starts empty and is replaced by one of two endpoints below. With info, the record's
        // prpRecordId is sent as id to the update endpoint; without it, the id argument is sent as
        // prpId to the add endpoint. For example, with no info, id "12" and the box checked,
        // {prpId:"12", prpRecord:text, isShow:"1", userId:account} goes to the add endpoint.
        String url = "" + "";
        Map<String, String> map = new HashMap<>();
        if (null != info) {
            map.put("id", info.prpRecordId);
        } else {
            map.put("prpId", id);
        }
        map.put("prpRecord", etContent.getText().toString());
        if (isChecke) {
            map.put("isShow", "1");//1 显示 0 不显示
        } else {
            map.put("isShow", "0");//1 显示 0 不显示
        }
        map.put("userId", MyApplication.spUtil.get("account"));

        //判断是保存还是修改
        if (null != info) {
            url = "https://server.example:9001/jt/prpRecord/updatePrpRecord";
        } else {
            url = "https://server.example:9001/jt/prpRecord/addPrpRecord";
        }


        Gson gson = new Gson();
        String strEntity = gson.toJson(map);

        try {
            myJsonObject = new JSONObject(strEntity);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, url, myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {//成功的回调
                LogUtil.i("post请求成功" + response);
                UserBean userBean = new Gson().fromJson(response.toString(), UserBean.class);
                // Only code "0" reports success, returns result 4 and closes; other codes keep the
                // screen open with no message.
                if (userBean.code.equals("0")) {
                    ToastUtil.showTest(context, "保存成功");
                    setResult(4);
                    finish();
                }
            }
        });

    }
}
