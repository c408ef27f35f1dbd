/*
 * Shows the result of a finished speaking exercise and uploads its recordings, then submits them.
 * There are two modes, chosen by the type extra. "2" is simulation: it walks MyApplication's
 * moni.flowList tree and uploads each content item's userAudio one at a time. Any other value is
 * topic mode: it uploads the submitLuYin file paths in order and writes each returned URL into the
 * matching submitContent entry. Each upload's success callback starts the next one, and the last
 * one calls postHead or postHeadNew. In topic mode, a Handler tick every 10 seconds acts as a
 * watchdog that submits anyway after three ticks with no successful upload. A server success
 * deletes or records progress, broadcasts refresh actions, opens the review screen and finishes
 * this activity.
 */
package com.ellavik.neiquan.personalins.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.model.OSSException;
import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.core.Controller;
import com.app.hubert.guide.listener.OnLayoutInflatedListener;
import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighlightOptions;
import com.google.gson.Gson;
import com.ellavik.neiquan.personalins.MyApplication;
import com.ellavik.neiquan.personalins.R;
import com.ellavik.neiquan.personalins.info.PracticeTemplateInfo;
import com.ellavik.neiquan.personalins.info.TeamInfo;
import com.ellavik.neiquan.personalins.util.DialogUtil;
import com.ellavik.neiquan.personalins.util.LogUtil;
import com.ellavik.neiquan.personalins.util.PopupWindowUtil;
import com.ellavik.neiquan.personalins.util.ToastUtil;
import com.ellavik.neiquan.personalins.util.Tools;
import com.ellavik.neiquan.personalins.util.Util;
import com.ellavik.neiquan.personalins.util.aliyun.AliUpLoadCallBack;
import com.ellavik.neiquan.personalins.util.aliyun.AliyunUploadUtils;
import com.ellavik.neiquan.personalins.util.volley.VolleyUtil;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class FinishExerciseActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.ll_content)
    LinearLayout llContent;

    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_miao_num)
    TextView tvMiaoNum;
    @BindView(R.id.tv_fen)
    TextView tvFen;
    @BindView(R.id.tv_miao)
    TextView tvMiao;
    @BindView(R.id.pop_linear)
    LinearLayout popLinear;
    /**
     * Popup content inflated once by initChargeView and reused each time the submit popup opens;
     * it holds the progress bar, the stop button and the status text.
     */
    private View chargeView;
    private PopupWindow sharePop;
    private Context context = this;
    private String id;
    private String title, time;
    /**
     * Topic-mode cursor: index of the recording being uploaded. Recording i's URL goes into
     * submitContent entry i. Stop and failures reset it to 0.
     */
    private int position = 0;
    private TextView stop;
    private TextView save;
    private SeekBar seekBar;
    /**
     * Gate read by the upload callbacks: when false, a late success is ignored. Stop, the watchdog
     * and failures clear it; each save sets it again.
     */
    private boolean isUploading = true;
    /**
     * Value postHead sends as its type field: save uses "1", submit uses "2".
     */
    private String type;
    /**
     * Simulation-mode cursor into moni.flowList and the current flow's contentList;
     * netSoundtoAliyunNew advances it.
     */
    private int flowIndex = 0, contentIndex = 0;
    /**
     * Mode taken from the type extra: "2" means simulation, anything else means topic.
     */
    private String subType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The handler must exist before any click, because the topic save path posts to it and
        // onDestroy clears it.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // Message 1 is a 10-second tick. Upload successes reset uptime to 0, so reaching 3
                // means about 30 seconds with no finished upload. The submit then carries only the
                // URLs gathered so far, and the bar jumps to 90.
                if (msg.what == 1) {
                    uptime++;
                    if (uptime == 3) {
                        seekBar.setProgress(uptime * 30);
                        // Whichever submits first, the timer or the last upload, stops the other.
                        isUploading = false;
                        postHead(type);
                    }
                    // Rescheduled on every tick, so ticks go on until removeMessages(1) or
                    // onDestroy. uptime keeps counting past 3, so the timeout submit fires only
                    // once per reset.
                    handler.sendEmptyMessageDelayed(1, 10000);
                }
            }
        };
        setContentView(R.layout.me_act_finishexercise);
        ButterKnife.bind(this);
        // All four extras come from startIntent; id and title are later sent to the server as the
        // scene or stage identifiers.
        id = getIntent().getStringExtra("id");
        title = getIntent().getStringExtra("title");
        time = getIntent().getStringExtra("time");
        subType = getIntent().getStringExtra("type");
        MyApplication.delete(StartPracticingActivity.class.getSimpleName());
        MyApplication.delete(BeginSpeakingExerciseActivity.class.getSimpleName());
        // Must run before any click, because onClick and the upload callbacks use save, stop and
        // seekBar from the popup view.
        initChargeView();
        initView();

    }

    @Override
    protected void initView() {
        super.initView();
        int totalSeconds = 0;
        // Simulation time is kept in milliseconds on MyApplication; for example, 95000 becomes 95
        // seconds.
        if (!TextUtils.isEmpty(subType) && subType.equals("2")) {
            totalSeconds = (int) (MyApplication.getIntance().time / 1000);
        } else {
            // Topic mode parses the time extra as whole seconds. Integer.valueOf throws
            // NumberFormatException if it is null or not an integer string.
            totalSeconds = Integer.valueOf(time);
            // The guide shows unless the stored "yindao" flag is exactly "0". postGuid sets that
            // flag after the server accepts.
            if (TextUtils.isEmpty(MyApplication.spUtil.get("yindao")) || !MyApplication.spUtil.get("yindao").equals("0")) {
                HighlightOptions options = new HighlightOptions.Builder()
                        .setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                            }
                        }).build();
                // The page is not cancelable everywhere, so it closes only through the tv_Iknow
                // button in the inflated layout, which calls controller.remove().
                GuidePage page = GuidePage.newInstance()
                        .addHighLightWithOptions(llContent, options)
                        .setEverywhereCancelable(false)
                        .setOnLayoutInflatedListener(new OnLayoutInflatedListener() {
                            @Override
                            public void onLayoutInflated(View view, final Controller controller) {
                                TextView tv_jixu = (TextView) view.findViewById(R.id.tv_Iknow);
                                tv_jixu.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        controller.remove();
                                    }
                                });
                            }
                        })
                        .setLayoutRes(R.layout.popup_yindao5);
                NewbieGuide.with(this)
                        .setLabel("guide5")
                        .alwaysShow(false)
                        .addGuidePage(page)
                        .show();
                // Sent at the same moment the guide is shown; a successful reply keeps later
                // visits from showing it again.
                postGuid();
            }
        }
        // Under a minute, the unit label becomes seconds and the second-number pair is hidden; for
        // example, 45 shows as "45".
        if (totalSeconds < 60) {
            tvFen.setText("秒");
            tvMiao.setVisibility(View.GONE);
            tvTime.setText(totalSeconds + "");
        } else {
            // For example, 135 seconds shows 2 in the minutes view and 15 in the seconds view; the
            // unit labels keep their layout text.
            int minutes = totalSeconds / 60;
            int seconds = totalSeconds % 60;
            tvTime.setText(minutes + "");
            tvMiaoNum.setText(seconds + "");
        }

    }

    @Override
    @OnClick({R.id.tv_back, R.id.tv_save, R.id.tv_stop})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back:
                MyApplication.delete(BeginSpeakingExerciseActivity.class.getSimpleName());
                finish();
                break;
            case R.id.tv_save:
                // Disabled so a second save cannot start a parallel upload chain; the failure
                // branches and stop enable it again.
                tvSave.setEnabled(false);
                isUploading = true;
                type = "1";
                save.setText("正在保存");
                // The upload starts only when Util.isFastClick() returns true.
                if (Util.isFastClick()) {
                    sharePop = PopupWindowUtil.showPopImgNoDiss(
                            context, chargeView,
                            popLinear);
                    if (subType.equals("2")) {//模拟
                        for (int i = 0; i < MyApplication.getIntance().moni.flowList.size(); i++) {

                        }
                        // The walk needs moni, a non-empty flowList and a non-empty contentList at
                        // the current flowIndex; it starts at flowIndex and contentIndex.
                        if (MyApplication.getIntance().moni != null && MyApplication.getIntance().moni.flowList != null && MyApplication.getIntance().moni.flowList.size() > 0
                                && MyApplication.getIntance().moni.flowList.get(flowIndex).contentList != null && MyApplication.getIntance().moni.flowList.get(flowIndex).contentList.size() > 0) {
                            netSoundtoAliyunNew(MyApplication.getIntance().moni.flowList.get(flowIndex).contentList.get(contentIndex).userAudio);
                        } else {
                            // With nothing to upload, this resets every cursor, closes the popup
                            // and shows a failure toast so the user can retry.
                            isUploading = false;
                            position = 0;
                            flowIndex = 0;
                            contentIndex = 0;
                            PopupWindowUtil.dismiss(context, sharePop, popLinear);
                            ToastUtil.showCompletedToast(context, "提交失败，请重试");
                            tvSave.setEnabled(true);
                        }
                    } else {//主题
                        // Only topic mode starts the watchdog tick; simulation uploads have no
                        // timeout.
                        handler.sendEmptyMessageDelayed(1, 10000);
                        if (MyApplication.getIntance().submitLuYin != null && MyApplication.getIntance().submitLuYin.size() > 0) {
                            // Only the first path is uploaded here; netSoundtoAliyun's success
                            // callback chains the rest by position.
                            netSoundtoAliyun(MyApplication.getIntance().submitLuYin.get(0));
                        } else {
                            isUploading = false;
                            position = 0;
                            flowIndex = 0;
                            contentIndex = 0;
                            PopupWindowUtil.dismiss(context, sharePop, popLinear);
                            ToastUtil.showCompletedToast(context, "提交失败，请重试");
                            tvSave.setEnabled(true);
                        }
                    }
                }

                break;
            case R.id.tv_stop:
                // Cancels the watchdog and clears isUploading, so any upload still in flight is
                // dropped when it returns.
                uptime = 0;
                handler.removeMessages(1);
                isUploading = false;
                tvSave.setEnabled(true);
                position = 0;
                PopupWindowUtil.dismiss(
                        context, sharePop, popLinear);
                break;
            case R.id.tv_submit:
                // Does the same topic upload as save, but reports type "2" and starts no watchdog.
                isUploading = true;
                type = "2";
                sharePop = PopupWindowUtil.showPopImgNoDiss(
                        context, chargeView,
                        popLinear);
                if (MyApplication.getIntance().submitLuYin != null && MyApplication.getIntance().submitLuYin.size() > 0) {
                    netSoundtoAliyun(MyApplication.getIntance().submitLuYin.get(0));
                }
                break;
        }
    }

    /**
     * Submits a topic session. Called either by the last upload in netSoundtoAliyun or by the
     * watchdog tick, with the type chosen at the click.
     */
    public void postHead(String type) {
        DialogUtil.showLoading(context, false);
        Map<String, Object> params = new HashMap<>();
        params.put("userId", MyApplication.spUtil.get("account"));
        params.put("type", type);
        params.put("sceneTitleId", id);
        params.put("sceneTitle", title);
        // submitContent is sent whole, with the audioUrl values filled in during the uploads.
        params.put("sceneContentIds", MyApplication.getIntance().submitContent);
        // Map to Gson string to JSONObject, because VolleyUtil takes a JSONObject. If parsing
        // fails, the inherited myJsonObject keeps its earlier value.
        String jsonString = new Gson().toJson(params);
        try {
            myJsonObject = new JSONObject(jsonString);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "https://api.example:8088/telephone-operator/aiTopic/submitSceneList.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                LogUtil.i("post请求成功" + response);
                DialogUtil.dismissLoading();
                PracticeTemplateInfo info = new Gson().fromJson(response, PracticeTemplateInfo.class);
                // Only code "0" continues; other codes do nothing past closing the loading dialog.
                if (info.code.equals("0")) {
                    seekBar.setProgress(100);
                    try {
                        // Waits one second after setting the bar to 100 before cleaning up.
                        Thread.sleep(1000);
                        // Local recording files are deleted only after the server has accepted the
                        // submit.
                        if (MyApplication.getIntance().submitLuYin != null && MyApplication.getIntance().submitLuYin.size() > 0) {
                            for (int i = 0; i < MyApplication.getIntance().submitLuYin.size(); i++) {
                                if (new File(MyApplication.getIntance().submitLuYin.get(i)).exists()) {
                                    new File(MyApplication.getIntance().submitLuYin.get(i)).delete();
                                }

                            }
                        }
                        PopupWindowUtil.dismiss(
                                context, sharePop, popLinear);

                        Intent intent = new Intent();
                        intent.setAction("ref_topic_practice");
                        sendBroadcast(intent);
                        // A "tracer" start type takes precedence; a task id is used only when
                        // startType is not "tracer". Topic mode reports "11" or "4".
                        if (!TextUtils.isEmpty(MyApplication.getIntance().startType) && MyApplication.getIntance().startType.equals("tracer")) {
                            postSave("11", info.response.userTopicId);
                        } else if (!TextUtils.isEmpty(MyApplication.getIntance().taskId)) {
                            postSaveTask("4", info.response.userTopicId);
                        }
                        MyApplication.delete(BeginSpeakingExerciseActivity.class.getSimpleName());
                        MyApplication.delete(PracticeTemplateActivity.class.getSimpleName());
                        MyApplication.delete(StartPracticingActivity.class.getSimpleName());
                        // Opens the review screen for the new userTopicId; finish() then removes
                        // this screen.
                        TeacherPracticeAuditReviewedActivity.startIntent(context, "102", info.response.userTopicId, title, "");
                        FinishExerciseActivity.this.finish();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    //模拟提交
    public void postHeadNew() {
        // Submits a simulation stage once netSoundtoAliyunNew has passed the last flow.
        Map<String, Object> params = new HashMap<>();
        params.put("userId", MyApplication.spUtil.get("account"));
        params.put("stageId", id);
        // The whole flowList tree is sent, each userAudio now holding an uploaded URL or an empty
        // string.
        params.put("flowList", MyApplication.getIntance().moni.flowList);
        String jsonString = new Gson().toJson(params);
        try {
            myJsonObject = new JSONObject(jsonString);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "https://api.example:8088/telephone-operator/analogTopic/submitStageInfo.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                LogUtil.i("post请求成功" + response);
                DialogUtil.dismissLoading();
                PracticeTemplateInfo info = new Gson().fromJson(response, PracticeTemplateInfo.class);
                if (info.code.equals("0")) {
                    seekBar.setProgress(100);
                    try {
                        Thread.sleep(1000);

                        PopupWindowUtil.dismiss(
                                context, sharePop, popLinear);

                        Intent intent = new Intent();
                        intent.setAction("ref_topic_practice");
                        sendBroadcast(intent);
                        MyApplication.delete(BeginSpeakingExerciseActivity.class.getSimpleName());
                        MyApplication.delete(PracticeTemplateActivity.class.getSimpleName());
                        TeacherPracticeAuditReviewedActivity.startIntent(context, "102", info.response.userTopicId, title, "");
                        // Same precedence as postHead, but simulation reports "12" to postSave or
                        // "5" to postSaveTask.
                        if (!TextUtils.isEmpty(MyApplication.getIntance().startType) && MyApplication.getIntance().startType.equals("tracer")) {
                            postSave("12", info.response.userTopicId);
                        } else if (!TextUtils.isEmpty(MyApplication.getIntance().taskId)) {
                            postSaveTask("5", info.response.userTopicId);
                        }
                        FinishExerciseActivity.this.finish();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    public static void startIntent(Context context, String id, String title, String time, String type) {
        // The context is cast to Activity, so callers must pass an Activity. Pass type "2" for
        // simulation; otherwise time must be whole seconds as a string.
        Intent intent = new Intent(context, FinishExerciseActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("title", title);
        intent.putExtra("time", time);
        intent.putExtra("type", type);
        ((Activity) context).startActivity(intent);
    }

    private void initChargeView() {
        chargeView = LayoutInflater.from(context).inflate(
                R.layout.popup_submit, null);
        // These popup views are not bound by ButterKnife, so they are looked up here.
        seekBar = (SeekBar) chargeView.findViewById(R.id.seek_bar);
        stop = (TextView) chargeView.findViewById(R.id.tv_stop);
        save = (TextView) chargeView.findViewById(R.id.tv_save);
        // stop has the tv_stop id, so the shared onClick handles it as the stop case.
        stop.setOnClickListener(this);
    }

    /**
     * Uploads one topic recording. Its success callback either chains the next path or submits, so
     * only one upload is in flight at a time.
     */
    private void netSoundtoAliyun(String paths) {
        AliyunUploadUtils.getInstance(this).uploadSound(paths, "audio/", new AliUpLoadCallBack() {
            @Override
            public void onSuccess(String RootPath, String path, String clientName) {
                LogUtil.i("RootPathimgsound     " + RootPath + clientName);
                // A success that arrives after stop, a timeout or a failure is ignored.
                if (isUploading) {
                    // Chains while position is not the last recording. With 4 recordings,
                    // successes at positions 0 to 2 set the bar to 25, 50 and 75.
                    if (position < MyApplication.getIntance().submitLuYin.size() - 1 && position < MyApplication.getIntance().submitContent.size()) {
                        MyApplication.getIntance().submitContent.get(position).audioUrl = RootPath + clientName;
                        uptime = 0;
                        position++;
                        netSoundtoAliyun(MyApplication.getIntance().submitLuYin.get(position));
                        seekBar.setProgress((int) ((double) position / (double) MyApplication.getIntance().submitLuYin.size() * 100));
                    } else {
                        if (position < MyApplication.getIntance().submitContent.size()) {
                            MyApplication.getIntance().submitContent.get(position).audioUrl = RootPath + clientName;
                            uptime = 0;
                        }
                        position++;
                        seekBar.setProgress((int) ((double) position / (double) MyApplication.getIntance().submitLuYin.size() * 100));
                        handler.removeMessages(1);
                        postHead(type);
                    }
                }
            }

            @Override
            public void onFailure(String path, OSSException OSSException) {
                LogUtil.i("RootPathimgsound   fail " + OSSException.toString());
                // Any failure stops the chain, resets all cursors and lets the user save again.
                isUploading = false;
                position = 0;
                flowIndex = 0;
                contentIndex = 0;
                PopupWindowUtil.dismiss(context, sharePop, popLinear);
                ToastUtil.showCompletedToast(context, "提交失败，请重试");
                tvSave.setEnabled(true);
                Tools.dismissWaitDialog();
            }
        });
    }

    //    模拟专用
    private void netSoundtoAliyunNew(String paths) {
        // Simulation walk. A non-empty path is uploaded; an empty one is recorded as "" without
        // uploading. Both branches then advance contentIndex, and move to the next flow at the end
        // of a flow.
        LogUtil.i("path===" + paths);
        if (!TextUtils.isEmpty(paths)) {
            AliyunUploadUtils.getInstance(this).uploadSound(paths, "audio/", new AliUpLoadCallBack() {
                @Override
                public void onSuccess(String RootPath, String path, String clientName) {
                    // contentNum is the total number of content items across all flows, used as
                    // the progress denominator.
                    int contentNum = 0;
                    for (int i = 0; i < MyApplication.getIntance().moni.flowList.size(); i++) {
                        for (int j = 0; j < MyApplication.getIntance().moni.flowList.get(i).contentList.size(); j++) {
                            contentNum++;
                        }
                    }
                    LogUtil.i("RootPathimgsound     " + RootPath + clientName);
                    // Writes the returned URL over the local path of the current item before
                    // advancing.
                    if (isUploading && flowIndex < MyApplication.getIntance().moni.flowList.size()) {
                        MyApplication.getIntance().moni.flowList.get(flowIndex).contentList.get(contentIndex).userAudio = RootPath + clientName;
                        contentIndex++;
                        // If the next item in the same flow has no audio, it recurses with "" so
                        // that item is marked and skipped.
                        if (contentIndex < MyApplication.getIntance().moni.flowList.get(flowIndex).contentList.size() && TextUtils.isEmpty(MyApplication.getIntance().moni.flowList.get(flowIndex).contentList.get(contentIndex).userAudio)) {
                            // pro is (flowIndex+1)*(contentIndex+1); for example, flowIndex 1 and
                            // contentIndex 2 give 6, which with 10 items sets the bar to 60.
                            int pro = 0;
                            for (int i = 0; i < flowIndex + 1; i++) {
                                for (int j = 0; j < contentIndex + 1; j++) {
                                    pro++;
                                }
                            }
                            netSoundtoAliyunNew("");
                            seekBar.setProgress((int) ((double) pro / (double) contentNum * 100));
                        } else {
                            // Past the last item of a flow, the walk moves to the first item of
                            // the next flow.
                            if (contentIndex == MyApplication.getIntance().moni.flowList.get(flowIndex).contentList.size()) {
                                flowIndex++;
                                contentIndex = 0;
                            }
                            // When flowIndex equals the flow count, every item has been handled
                            // and the stage is submitted.
                            if (flowIndex == MyApplication.getIntance().moni.flowList.size()) {
                                postHeadNew();
                            } else {
                                int pro = 0;
                                for (int i = 0; i < flowIndex + 1; i++) {
                                    for (int j = 0; j < contentIndex + 1; j++) {
                                        pro++;
                                    }
                                }
                                // The next item's userAudio may itself be empty; the empty-path
                                // branch handles that.
                                netSoundtoAliyunNew(MyApplication.getIntance().moni.flowList.get(flowIndex).contentList.get(contentIndex).userAudio);
                                seekBar.setProgress((int) ((double) pro / (double) contentNum * 100));
                            }
                        }
                    }
                }

                @Override
                public void onFailure(String path, OSSException OSSException) {
                    // A failed simulation upload only logs and closes the wait dialog; flowIndex,
                    // contentIndex and isUploading keep their values.
                    LogUtil.i("RootPathimgsound   fail " + OSSException.toString());
                    Tools.dismissWaitDialog();
                }
            });
        } else {
            // The empty-path branch mirrors the success branch, but does not reset uptime and runs
            // at once without a network call.
            int contentNum = 0;
            for (int i = 0; i < MyApplication.getIntance().moni.flowList.size(); i++) {
                for (int j = 0; j < MyApplication.getIntance().moni.flowList.get(i).contentList.size(); j++) {
                    contentNum++;
                }
            }
            if (isUploading && flowIndex < MyApplication.getIntance().moni.flowList.size()) {
                // An item without a recording is sent with an empty userAudio.
                MyApplication.getIntance().moni.flowList.get(flowIndex).contentList.get(contentIndex).userAudio = "";
                contentIndex++;
                if (contentIndex < MyApplication.getIntance().moni.flowList.get(flowIndex).contentList.size() && TextUtils.isEmpty(MyApplication.getIntance().moni.flowList.get(flowIndex).contentList.get(contentIndex).userAudio)) {
                    int pro = 0;
                    for (int i = 0; i < flowIndex + 1; i++) {
                        for (int j = 0; j < contentIndex + 1; j++) {
                            pro++;
                        }
                    }
                    netSoundtoAliyunNew("");
                    seekBar.setProgress((int) ((double) pro / (double) contentNum * 100));
                } else {
                    if (contentIndex == MyApplication.getIntance().moni.flowList.get(flowIndex).contentList.size()) {
                        flowIndex++;
                        contentIndex = 0;
                    }
                    if (flowIndex == MyApplication.getIntance().moni.flowList.size()) {
                        postHeadNew();
                    } else {
                        int pro = 0;
                        for (int i = 0; i < flowIndex + 1; i++) {
                            for (int j = 0; j < contentIndex + 1; j++) {
                                pro++;
                            }
                        }
                        netSoundtoAliyunNew(MyApplication.getIntance().moni.flowList.get(flowIndex).contentList.get(contentIndex).userAudio);
                        seekBar.setProgress((int) ((double) pro / (double) contentNum * 100));
                    }
                }
            }
        }
    }

    /**
     * Records a tracer pass against the application's meal, pass and active ids; classID is the
     * new userTopicId.
     */
    public void postSave(String type, String classID) {

        Map<String, Object> params = new HashMap<>();
        params.put("userId", MyApplication.spUtil.get("account"));
        params.put("mealId", MyApplication.getIntance().mealId);
        params.put("passId", MyApplication.getIntance().passId);
        params.put("activeId", MyApplication.getIntance().activeId);
        params.put("type", type);
        params.put("classId", classID);
        String jsonString = new Gson().toJson(params);
        try {
            myJsonObject = new JSONObject(jsonString);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context,
                "https://api.example:8088/telephone-operator/track/saveUserPassInfoByOrg.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
                    @Override
                    public void OnSuccess(String response) {
                        Log.i("aa", "post请求成功" + response);
                        TeamInfo info = new Gson().fromJson(response.toString(), TeamInfo.class);
                        // On code "0", the ref_tracer broadcast carries the report type ("11" or
                        // "12") as its id extra.
                        if (info.code.equals("0")) {
                            Intent intent = new Intent();
                            intent.setAction("ref_tracer");
                            intent.putExtra("id", type);
                            sendBroadcast(intent);
                        }
                    }
                });
    }

    /**
     * Logs a task step for MyApplication's taskId; the type is "4" for topic or "5" for
     * simulation.
     */
    public void postSaveTask(String type, String targetId) {

        Map<String, Object> params = new HashMap<>();
        params.put("userId", MyApplication.spUtil.get("account"));
        params.put("taskChildId", MyApplication.getIntance().taskId);
        params.put("type", type);
        params.put("targetId", targetId);
        String jsonString = new Gson().toJson(params);
        LogUtil.i("json===" + jsonString);
        try {
            myJsonObject = new JSONObject(jsonString);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context,
                "https://api.example:9001/jt/taskTrain/addUserTaskLog", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
                    @Override
                    public void OnSuccess(String response) {
                        Log.i("aa", "post请求成功" + response);
                        TeamInfo info = new Gson().fromJson(response.toString(), TeamInfo.class);
                        // On code "0", a ref_Task broadcast is sent with the fixed id "3".
                        if (info.code.equals("0")) {
                            Intent intent = new Intent();
                            intent.setAction("ref_Task");
                            intent.putExtra("id", "3");
                            sendBroadcast(intent);

                        }
                    }
                });
    }

    /**
     * Tells the server the guide was shown; on success, stores the flag that initView checks.
     */
    public void postGuid() {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", MyApplication.spUtil.get("account"));
        params.put("type", "0");//指引顺序
        String jsonString = new Gson().toJson(params);
        try {
            myJsonObject = new JSONObject(jsonString);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "https://api.example:8088/telephone-operator/guide/saveGuide.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);
                DialogUtil.dismissLoading();
                PracticeTemplateInfo info = new Gson().fromJson(response, PracticeTemplateInfo.class);
                // Storing "0" is what makes initView skip the guide next time.
                if (info.code.equals("0")) {
                    MyApplication.spUtil.put("yindao", "0");

                }
            }
        });
    }

    /**
     * Number of 10-second watchdog ticks since the last successful topic upload; successes and
     * stop reset it to 0.
     */
    private int uptime = 0;
    /**
     * Created in onCreate; holds the repeating watchdog tick.
     */
    Handler handler = null;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the repeating tick so it cannot submit after the activity is gone.
        handler.removeCallbacksAndMessages(null);
    }
}
