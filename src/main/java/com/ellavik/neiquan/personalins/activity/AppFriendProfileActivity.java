/*
 * Extends a friend profile page with a report flow. A report button opens a popup with a text box,
 * and sending it posts a complaint about the shown account to a backend. onCreate binds views,
 * finds the account text view and inflates the popup layout once. onClick then shows or dismisses
 * that popup through the shared sharePop field, and the send case calls ComplaintConsulta, which
 * converts a map to JSON through Gson and JSONObject and toasts only when the reply's code is "0".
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
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ellavik.neiquan.personalins.MyApplication;
import com.ellavik.neiquan.personalins.R;
import com.ellavik.neiquan.personalins.info.InformationInfo;
import com.ellavik.neiquan.personalins.util.DialogUtil;
import com.ellavik.neiquan.personalins.util.PopupWindowUtil;
import com.ellavik.neiquan.personalins.util.TextDrawableUtil;
import com.ellavik.neiquan.personalins.util.ToastUtil;
import com.ellavik.neiquan.personalins.util.volley.VolleyUtil;
import com.tencent.qcloud.tuikit.tuicontact.ui.pages.FriendProfileActivity;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AppFriendProfileActivity extends FriendProfileActivity implements View.OnClickListener {

    @BindView(R.id.pop_linear)
    LinearLayout popLinear;
    private TextView addGroup, addFriend;
    /**
     * Popup content, inflated once in initAddView and reused each time the report popup opens.
     */
    private View AddView;
    public JSONObject myJsonObject;
    /**
     * Set when the report popup is shown, and used by the cancel and send cases to close it.
     */
    private PopupWindow sharePop;
    private Context context = this;
    private TextView mIDView;
    private String mId;
    private LinearLayout llTouSu;
    private TextView tvDiss;
    private TextView tvSend;
    private EditText etContent;
    private LinearLayout llAdd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Looked up in the parent page's layout, and its text becomes the contentId of the
        // complaint.
        mIDView = findViewById(R.id.friend_account);
        initAddView();
    }

    @Override
    @OnClick({R.id.btn_report})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_report:
                // Keeps the popup so a later cancel or send click can close it.
                sharePop = PopupWindowUtil.showPopImg3(context, AddView, popLinear);
                break;
            case R.id.tv_diss:
                //点击取消
                PopupWindowUtil.dismiss(context, sharePop, popLinear);
                break;
            case R.id.tv_send:
                //点击提交
                PopupWindowUtil.dismiss(context, sharePop, popLinear);
                // The popup is dismissed before the request is sent, so it closes whatever the
                // request's outcome.
                ComplaintConsulta(mIDView.getText().toString());

                break;
        }
    }


    public static void startIntent(Context context) {
        Intent intent = new Intent(context, AppFriendProfileActivity.class);
        ((Activity) context).startActivity(intent);
    }

    private void initAddView() {
        AddView = LayoutInflater.from(context).inflate(R.layout.me_pop_add, null);
        addFriend = AddView.findViewById(R.id.pop_addfriend);
        llTouSu = AddView.findViewById(R.id.ll_tousu);
        llAdd = AddView.findViewById(R.id.ll_add);
        tvDiss = AddView.findViewById(R.id.tv_diss);
        tvSend = AddView.findViewById(R.id.tv_send);
        etContent = AddView.findViewById(R.id.et_content);
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Once any text is typed, the add row is hidden and the send label turns red, and
                // clearing the text does not undo either change.
                if (!TextUtils.isEmpty(s.toString())) {
                    llAdd.setVisibility(View.GONE);
                    tvSend.setTextColor(getResources().getColor(R.color.newred));
                }
            }
        });
        // The add-friend entry is reused as the report label, while the group entry and the add
        // row are hidden and the complaint area is shown.
        addFriend.setText("举报投诉");
        TextDrawableUtil.settingTextDrawable(context, addFriend, R.mipmap.nubao_shequ, 1);
        addGroup = AddView.findViewById(R.id.pop_addgroup);
        addGroup.setVisibility(View.GONE);
        llAdd.setVisibility(View.GONE);
        llTouSu.setVisibility(View.VISIBLE);
        tvDiss.setOnClickListener(this);
        tvSend.setOnClickListener(this);
    }


    //举报申请
    public void ComplaintConsulta(String contentId) {
        // contentId is the reported account, userId comes from the stored "account" value, content
        // is the typed text, and type is fixed at "2".
        Map map = new HashMap();
        map.put("contentId", contentId);
        map.put("userId", MyApplication.spUtil.get("account"));//userId
        map.put("content", etContent.getText().toString());
        map.put("type", "2");


        Gson gson = new Gson();
        final String json = gson.toJson(map);
        // Gson's output for a map is JSON text, and parsing it gives the JSONObject that
        // postJsonLis takes; if parsing fails, myJsonObject keeps whatever value it held before.
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context,
                "https://backend.example:8088/telephone-operator/consultation/complaintConsultation.do",
                myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String json) {
                Log.i("aa", "post请求成功" + json);
                DialogUtil.dismissLoading();
                Gson gson = new Gson();
                InformationInfo info = gson.fromJson(json.toString(), InformationInfo.class);
                // Only code "0" gives the success toast, and any other code passes without a
                // message.
                if (info.code.equals("0")) {
                    ToastUtil.showTest(context, "投诉成功");
                }

            }
        });
    }


}
