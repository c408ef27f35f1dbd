/*
 * Edits the minutes of the meeting whose id is held in MyApplication.MEETINGGROUPID. Images picked
 * through HeadImgUtil are uploaded in onResume, and each finished upload adds its address to
 * images and updates the count in tvImg. Saving needs non-blank text and posts the text with the
 * images as a JSON array string. On code "0" it broadcasts and closes the screen; on any other
 * code it shows the server's error message.
 */
package com.ellavik.neiquan.personalins.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.sdk.android.oss.model.OSSException;
import com.google.gson.Gson;
import com.ellavik.neiquan.personalins.MyApplication;
import com.ellavik.neiquan.personalins.R;
import com.ellavik.neiquan.personalins.info.TeamListInfo;
import com.ellavik.neiquan.personalins.util.HeadImgUtil;
import com.ellavik.neiquan.personalins.util.ToastUtil;
import com.ellavik.neiquan.personalins.util.aliyun.AliUpLoadCallBack;
import com.ellavik.neiquan.personalins.util.aliyun.AliyunUploadUtils;
import com.ellavik.neiquan.personalins.util.volley.VolleyUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 会议纪要（type "add"）：为 MyApplication.MEETINGGROUPID 这场会议写纪要、附图片，保存后发
 * ref_meeting 广播刷新会议预览。点图片一行可在 MeetingProposalDetailsActivity 里查看所附图片。
 */
public class RecordDetailsActivity extends BaseActivity implements View.OnClickListener {
    private Context context = this;
    private EditText etContent;
    private TextView tvImg;
    /**
     * Holds the addresses of uploads that have finished; postSave sends whatever this list
     * contains at that moment.
     */
    private List<String> images = new ArrayList<>();

    public static void startIntent(Context context, String id, String type) {
        Intent intent = new Intent(context, RecordDetailsActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("type", type);
        ((Activity) context).startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_record_details);
        ((TextView) findViewById(R.id.title_title)).setText("会议纪要");
        etContent = (EditText) findViewById(R.id.et_content);
        tvImg = (TextView) findViewById(R.id.tv_img);
        findViewById(R.id.title_back).setOnClickListener(this);
        findViewById(R.id.title_complete).setOnClickListener(this);
        findViewById(R.id.iv_add).setOnClickListener(this);
        tvImg.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.iv_add:
                // The settings are written to HeadImgUtil before show(). The chosen paths are
                // collected later in onResume, not through an activity result.
                HeadImgUtil.setType(1);
                HeadImgUtil.setMaxcount(1);
                HeadImgUtil.show(this);
                break;
            case R.id.tv_img:
                // The viewer opens only when at least one upload has finished, and it receives the
                // addresses as a JSON array string.
                if (images.size() > 0) {
                    MeetingProposalDetailsActivity.startIntent(context, new Gson().toJson(images));
                }
                break;
            case R.id.title_complete:
                // Blank text is rejected after trimming, but postSave sends the text untrimmed.
                if (TextUtils.isEmpty(etContent.getText().toString().trim())) {
                    ToastUtil.showCompletedToast(context, "请填写会议纪要");
                } else {
                    postSave();
                }
                break;
        }
    }

    /**
     * 选好的图片先上传，纪要里存上传后的地址
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first. getSelectImgInfos is shared state, and
        // clearing it afterwards keeps the same paths from being uploaded again on the next
        // resume.
        for (String path : HeadImgUtil.getSelectImgInfos()) {
            AliyunUploadUtils.getInstance(this).uploadPhoto(path, "tempimage/", new AliUpLoadCallBack() {
                @Override
                public void onSuccess(String rootPath, String bucketName, String fileName) {
                    // The stored address is rootPath followed by fileName, and the count text
                    // shows the running total, so the third finished upload shows 3.
                    images.add(rootPath + fileName);
                    tvImg.setText("已添加" + images.size() + "张图片");
                }

                @Override
                public void onFailure(String objectKey, OSSException exception) {
                    ToastUtil.showCompletedToast(context, "上传失败");
                }
            });
        }
        HeadImgUtil.getSelectImgInfos().clear();
    }

    public void postSave() {
        Map<String, String> map = new HashMap<>();
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("meetingId", MyApplication.getIntance().MEETINGGROUPID);
        map.put("meetingRecord", etContent.getText().toString());
        // The list is encoded on its own first, so recordImg reaches the server as a string
        // holding a JSON array, such as ["a","b"] as text, rather than as a nested array.
        map.put("recordImg", new Gson().toJson(images));
        try {
            myJsonObject = new JSONObject(new Gson().toJson(map));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "https://meeting-server.example:9001/jt/meeting/addMeetingRecord", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String json) {
                TeamListInfo info = new Gson().fromJson(json, TeamListInfo.class);
                if (info.code.equals("0")) {
                    ToastUtil.showCompletedToast(context, "保存成功");
                    // Sent before finish; the broadcast carries no extras, so its receivers must
                    // reload the data themselves.
                    sendBroadcast(new Intent("ref_meeting"));
                    finish();
                } else {
                    ToastUtil.showCompletedToast(context, info.errorMessage);
                }
            }
        });
    }
}
