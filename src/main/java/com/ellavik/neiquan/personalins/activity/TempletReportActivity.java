/*
 * Shows a question-check report, either as native views filled from server data or as a web page,
 * with an optional audio player for a linked recording. initView picks the mode from the intent
 * extras and the shared BaseInfo, then calls settingContent() for a URL or
 * settingContent(BaseInfo, String) for structured data. Structured data may carry a recording id,
 * which leads netDes to fetch an audio URL and initPlay to build a MediaPlayer; mHandler then
 * drives the seek bar once a second. Submitting (netKeep) and sharing or screenshots (getImage,
 * screenshot) are the other exits, and the isScreenshot flag carries the chosen action across the
 * storage-permission request.
 */
package com.ellavik.neiquan.personalins.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ellavik.neiquan.personalins.MyApplication;
import com.ellavik.neiquan.personalins.R;
import com.ellavik.neiquan.personalins.adapter.CustomerBackGroundAdapter;
import com.ellavik.neiquan.personalins.adapter.VerificationAndImprovementAdapter;
import com.ellavik.neiquan.personalins.info.BaseInfo;
import com.ellavik.neiquan.personalins.info.DesInfo;
import com.ellavik.neiquan.personalins.info.EaseUser;
import com.ellavik.neiquan.personalins.info.TeamInfo;
import com.ellavik.neiquan.personalins.info.TopicInfo;
import com.ellavik.neiquan.personalins.info.UserFindInfo;
import com.ellavik.neiquan.personalins.util.AutoGridLayoutManager;
import com.ellavik.neiquan.personalins.util.DialogUtil;
import com.ellavik.neiquan.personalins.util.LogUtil;
import com.ellavik.neiquan.personalins.util.ProjectUtil;
import com.ellavik.neiquan.personalins.util.ToastUtil;
import com.ellavik.neiquan.personalins.util.Util;
import com.ellavik.neiquan.personalins.util.utils.X5WebView;
import com.ellavik.neiquan.personalins.util.volley.VolleyUtil;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.tencent.smtt.utils.TbsLog;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own MediaPlayer prepared and buffering listener, so onPrepared is where the total
 * time and seek-bar range get set once the audio is ready.
 */
public class TempletReportActivity extends BaseActivity implements MediaPlayer.OnPreparedListener, MediaPlayer.OnBufferingUpdateListener {
    private Context context = this;
    private String type;
    private String taskType;
    private String userid;
    private List<UserFindInfo.DataProduct> customerBackground;
    private List<UserFindInfo.DataProduct> verificationAndImprovementList;
    private CustomerBackGroundAdapter customerBackGroundAdapter;
    private VerificationAndImprovementAdapter verificationAndImprovementAdapter;
    /**
     * Key for the report content; onCreate reads the same literal "report_url" into result.
     */
    private static final String REPORT_URL = "report_url";
    private static final String REPORT_ID = "reportId";
    private String passListId;
    private BaseInfo baseInfo;
    private String html;
    /**
     * Holds either the marker "1", meaning the report should be fetched and drawn natively, or a
     * URL to show in the web view.
     */
    private String result;
    private String nickname;
    /**
     * Filled by netDes from the recording details response and used as the MediaPlayer data source
     * and as the url in the share payload.
     */
    private String audioUrl;
    @BindView(R.id.notice)
    EditText notice;
    @BindView(R.id.xrecyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.xrecyclerview2)
    RecyclerView recyclerView2;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_znum)
    TextView tvZnum;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.ll_luyin)
    LinearLayout llLuYIn;
    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.title_complete)
    TextView complete;
    @BindView(R.id.title_iv)
    ImageView ivShare;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.play)
    ImageView ivPlay;
    @BindView(R.id.current)
    TextView tvCurrent;
    @BindView(R.id.total)
    TextView tvTotal;
    @BindView(R.id.seekbar)
    SeekBar seekBar;
    @BindView(R.id.webview)
    X5WebView webview;
    /**
     * Request code matched in onRequestPermissionsResult to resume the action that needed storage
     * access.
     */
    private static final int MY_PERMISSIONS_REQUEST_WEITER_FILE = 12;
    /**
     * Set only in onPrepared; until then the handler ticks without touching the player, because
     * position and duration calls are not valid before preparation.
     */
    private boolean isPrepared = false;
    private MediaPlayer mPlayer;
    /**
     * Marks a pending play request: the play button sets it and the handler consumes it once the
     * player is prepared, so a tap before buffering finishes still starts playback.
     */
    private boolean isStart = false;
    /**
     * Records which button asked for storage permission, true for the screenshot and false for
     * share, so the permission result runs the matching action.
     */
    private boolean isScreenshot = false;


    /**
     * Self-rescheduling tick that runs every 1000 ms while mPlayer is non-null; stop() nulls the
     * player, which ends the loop because nothing is rescheduled after that.
     */
    Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            if (mPlayer != null) {
                if (isPrepared) {
                    // A pending start is honoured here rather than in the click handler, so
                    // playback begins only after preparation; the spinning loading icon is cleared
                    // and swapped for the playing icon at the same moment.
                    if (isStart) {
                        mPlayer.start();
                        isStart = false;
                        ivPlay.clearAnimation();
                        ivPlay.setImageDrawable(getResources().getDrawable(R.mipmap.addsoundspeech_ing));
                    }

                    int currentPosition = mPlayer.getCurrentPosition();
                    seekBar.setProgress(currentPosition);

                    String time = formatTime(currentPosition);
                    tvCurrent.setText(time);
                }
                // Rescheduling sits outside the isPrepared check so the loop keeps polling while
                // the audio is still preparing.
                mHandler.sendEmptyMessageDelayed(0, 1000);
            }
        }

        ;
    };

    private String number;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_templetreport);
        // userid and taskType are not set by startIntent, so they are null unless another caller
        // supplies them; the code below treats null and empty alike through TextUtils.isEmpty.
        passListId = getIntent().getStringExtra("passListId");
        type = getIntent().getStringExtra("type");
        userid = getIntent().getStringExtra("userid");
        result = getIntent().getStringExtra("report_url");
        taskType = getIntent().getStringExtra("taskType");
        baseInfo = MyApplication.getIntance().baseInfo;
        ButterKnife.bind(this);
        // Registers this activity under its class name so netKeep can later remove it together
        // with the other activities of the same flow.
        MyApplication.add(ProjectUtil.getClassName(context), context);
        initView();
        setSeekBarListener();
    }

    /**
     * Loads html into the X5 web view with JavaScript and DOM storage on and file access off; html
     * must be set before this call.
     */
    private void settingContent() {
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView webView, WebResourceRequest webResourceRequest) {
                // Only logs each resource request; the default response is returned, so loading is
                // not altered.
                Log.e("should", "request.getUrl().toString() is " + webResourceRequest.getUrl().toString());
                return super.shouldInterceptRequest(webView, webResourceRequest);
            }

            @Override
            public void onPageFinished(WebView webView, String url) {
                super.onPageFinished(webView, url);
            }

            // Returning false keeps every link inside this web view instead of handing it to
            // another app.
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                return false;
            }
        });
        WebSettings settings = webview.getSettings();
        // Cache, database and geolocation data go into app-private directories created by getDir,
        // so they are removed with the app's data.
        settings.setAllowFileAccess(false);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setUseWideViewPort(true);
        settings.setSupportMultipleWindows(false);
        settings.setAppCacheEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setJavaScriptEnabled(true);
        settings.setGeolocationEnabled(true);
        settings.setAppCacheMaxSize(Long.MAX_VALUE);
        String appCachePath = this.getDir("appcache", Context.MODE_PRIVATE).getPath();
        settings.setAppCachePath(appCachePath);
        String databasePath = this.getDir("databases", Context.MODE_PRIVATE).getPath();
        settings.setDatabasePath(databasePath);
        settings.setGeolocationDatabasePath(this.getDir("geolocation", Context.MODE_PRIVATE).getPath());
        settings.setPluginState(WebSettings.PluginState.ON_DEMAND);
        long time = System.currentTimeMillis();
        webview.loadUrl(html);
        TbsLog.d("time-cost", "cost time: " + (System.currentTimeMillis() - time));
        // Cookies are synced after loadUrl so the cookie store is initialised for this page's
        // session.
        CookieSyncManager.createInstance(this);
        CookieSyncManager.getInstance().sync();
    }

    /**
     * Fills the native report from structured data; mark "creat" is the submission case from
     * initView and "old" is the fetched report in share mode.
     */
    private void settingContent(BaseInfo baseInfo, String mark) {
        // The total score is shown with the suffix 分, e.g. totalNumber 85 becomes "85分"; getImage
        // reads this text back for the share title.
        tvZnum.setText(baseInfo.totalNumber + "分");
        nickname = baseInfo.nickName;
        tvTitle.setText(baseInfo.getTitle());
        customerBackground = baseInfo.customerBackground;
        // The audio section appears only when a recording is linked, and only then is the audio
        // URL fetched, so the player is never built for reports without one.
        if (!TextUtils.isEmpty(baseInfo.getRelevanceRecordingId())) {
            llLuYIn.setVisibility(View.VISIBLE);
            netDes(baseInfo.getRelevanceRecordingId());
        } else {
            llLuYIn.setVisibility(View.GONE);
        }

        // Adapters are created only for non-empty lists, so an empty or null list leaves the
        // RecyclerView without an adapter and showing nothing.
        if (customerBackground != null && customerBackground.size() > 0) {
            customerBackGroundAdapter = new CustomerBackGroundAdapter(context);
            recyclerView.setAdapter(customerBackGroundAdapter);
            customerBackGroundAdapter.refresh(customerBackground);
        }
        verificationAndImprovementList = baseInfo.verificationAndImprovement;
        if (verificationAndImprovementList != null && verificationAndImprovementList.size() > 0) {
            verificationAndImprovementAdapter = new VerificationAndImprovementAdapter(context);
            recyclerView2.setAdapter(verificationAndImprovementAdapter);
            verificationAndImprovementAdapter.refresh(verificationAndImprovementList);
        }
        // A remark that is blank after trimming counts as absent; an existing remark is shown
        // read-only.
        if (!TextUtils.isEmpty(baseInfo.getRemark()) && !TextUtils.isEmpty(baseInfo.getRemark().trim())) {
            notice.setText(baseInfo.getRemark());
            notice.setVisibility(View.VISIBLE);
            notice.setEnabled(false);
        } else {
            notice.setVisibility(View.GONE);
        }
        // Viewing another user's report disables editing even when the remark box is visible.
        if (!TextUtils.isEmpty(userid)) {
            if (!userid.equals(MyApplication.spUtil.get("account"))) {
                notice.setEnabled(false);
            }
        }
        // In create mode the remark box is forced visible so a remark can be typed before submit;
        // it stays editable only if no remark was already present.
        if (mark.equals("creat")) {
            notice.setVisibility(View.VISIBLE);
        }


    }

    /**
     * Picks one of four states: share with result "1" fetches native data, share with another
     * non-empty result shows it as a web page, share with an empty result loads nothing, and any
     * other type shows the shared BaseInfo's URL or, failing that, its native content with a
     * submit button.
     */
    @Override
    protected void initView() {
        super.initView();
        title.setText("问题核查报告");
        // Customer background items are laid out in a two-column grid, while the verification list
        // below is a vertical list.
        AutoGridLayoutManager autoGridLayoutManager = new AutoGridLayoutManager(context, 2);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView2.setLayoutManager(layoutManager);
        recyclerView.setLayoutManager(autoGridLayoutManager);
        // Share mode hides the submit button and shows the share icon, which routes to getImage.
        if (!TextUtils.isEmpty(type) && type.equals("share")) {
            complete.setVisibility(View.GONE);
            ivShare.setVisibility(View.VISIBLE);
            ivShare.setImageDrawable(getResources().getDrawable(R.mipmap.share_luyinhecha));
            // The literal "1" means no page URL exists, so the report must be fetched from the
            // server and drawn natively.
            if (!TextUtils.isEmpty(result)) {
                if (result.equals("1")) {
                    webview.setVisibility(View.GONE);
                    llContent.setVisibility(View.VISIBLE);
                    netToReport();
                } else {
                    // Any other result is taken as the page address; the remark box and native
                    // layout are hidden since the page shows the whole report.
                    html = result;
                    notice.setVisibility(View.GONE);
                    llContent.setVisibility(View.GONE);
                    settingContent();
                    webview.setVisibility(View.VISIBLE);
                }


            }
        } else {
            complete.setVisibility(View.VISIBLE);
            complete.setText("提交");
            // Outside share mode the report comes from the shared BaseInfo prepared by the calling
            // screen, not from the intent.
            if (!TextUtils.isEmpty(baseInfo.getUrl())) {
                html = baseInfo.getUrl();
                llContent.setVisibility(View.GONE);
                settingContent();
                webview.setVisibility(View.VISIBLE);
            } else {
                webview.setVisibility(View.GONE);
                llContent.setVisibility(View.VISIBLE);
                settingContent(baseInfo, "creat");
            }

        }
        // Task type "16" logs a task step as soon as the screen opens, through the no-argument
        // postSaveTask.
        if (!TextUtils.isEmpty(taskType)) {
            if (taskType.equals("16")) {
                postSaveTask();
            }
        }
    }

    /**
     * One handler for the title bar and the add-image button; the share icon and the screenshot
     * button both check storage permission first.
     */
    @OnClick({R.id.title_back, R.id.title_iv, R.id.title_complete, R.id.iv_addImage})
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.title_complete:
                // Util.isFastClick2 gates the submit, so rapid repeat taps do not send the update
                // twice.
                if (Util.isFastClick2()) {
                    netKeep();
                }
                break;
            case R.id.title_iv:
                if (!TextUtils.isEmpty(type)) {
                    if (type.equals("share")) {
                        // The flag is cleared before the permission check so a later grant resumes
                        // sharing rather than a screenshot.
                        isScreenshot = false;
                        if (ContextCompat.checkSelfPermission(TempletReportActivity.this,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                            //用户禁止了权限，或者还没有给权限，弹出合适的理由，请求用户给权限
                            showDialogTipUserRequestWeiterPermission();
                        } else {
                            getImage();
                        }


                    }
                }
                break;
            // Screenshot saving works in any mode, unlike sharing, which is limited to type
            // "share".
            case R.id.iv_addImage: {
                isScreenshot = true;
                if (ContextCompat.checkSelfPermission(TempletReportActivity.this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    //用户禁止了权限，或者还没有给权限，弹出合适的理由，请求用户给权限
                    showDialogTipUserRequestWeiterPermission();
                } else {
                    screenshot();
                }

            }
            break;


        }
    }

    /**
     * The web view is destroyed and the player stopped and released; stop() also ends the handler
     * loop by nulling mPlayer.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (webview != null) {
            webview.destroy();
        }
        stop();
    }

    /**
     * Submits the remark for the report id; on success it announces the change, removes the
     * registered activities of this flow, and updates progress counters depending on type.
     */
    private void netKeep() {

        VolleyUtil.post(context, "https://app.example:8088/telephone-operator/question/updateGenerate.do", new VolleyUtil.OnSuccessListener() {
            @Override
            public void OnSuccess(BaseInfo info) {
                ToastUtil.showMust(context, "添加成功");

                // Subscribers on the default EventBus receive the string "add_analysis_after" as
                // their refresh signal.
                EventBus.getDefault().post("add_analysis_after");
                MyApplication.delete(ChooseTapeActivity.class.getSimpleName());
                MyApplication.delete(TempletActivity.class.getSimpleName());
                MyApplication.delete(ProblemActivity.class.getSimpleName());
                MyApplication.delete(TempletNoStartActivity.class.getSimpleName());
                MyApplication.delete(RecordingProgressActivity.class.getSimpleName());
                MyApplication.delete(ProjectUtil.getClassName(context));
                if (!TextUtils.isEmpty(type)) {
                    // Type "un" bumps the in-memory recordAnalysisNum and broadcasts ref_tracer_un
                    // with id "6"; the pass record is saved only when a passListId was supplied.
                    if (type.equals("un")) {
                        MyApplication.getIntance().recordAnalysisNum++;
                        Intent intent = new Intent();
                        intent.setAction("ref_tracer_un");
                        intent.putExtra("id", "6");
                        sendBroadcast(intent);
                        if (!TextUtils.isEmpty(passListId)) {
                            postSave();
                        }
                    } else if (type.equals("tracer")) {
                        // recordAnalysis is incremented through Integer.valueOf, e.g. 3 becomes 4,
                        // and then ref_tracer is broadcast with id "6".
                        MyApplication.getIntance().recordAnalysis = Integer.valueOf(MyApplication.getIntance().recordAnalysis) + 1;
                        Intent intent = new Intent();
                        intent.setAction("ref_tracer");
                        intent.putExtra("id", "6");
                        sendBroadcast(intent);
                        if (!TextUtils.isEmpty(passListId)) {
                            postSave();
                        }
                    } else if (type.equals("task")) {
                        // Type "task" logs the report id as the target of a type "3" task log.
                        postSaveTask(getIntent().getStringExtra(REPORT_ID));
                    }
                }

            }
        }, new VolleyUtil.OnPostListener() {
            @Override
            public Map<String, String> getPostParams() {


                // The report id travels as questionlogId and the trimmed remark as remark; an
                // empty remark is sent as an empty string.
                VolleyUtil.PostValues.put("questionlogId", getIntent().getStringExtra(REPORT_ID));
                return VolleyUtil.PostValues.put("remark", notice.getText().toString().trim());
            }
        });
    }


    /**
     * Records pass progress of type "6" for the current meal, pass and active ids held in
     * MyApplication, with the report id as classId.
     */
    public void postSave() {
        Map<String, Object> paramsMap = new HashMap<String, Object>();
        paramsMap.put("userId", MyApplication.spUtil.get("account"));
        paramsMap.put("mealId", MyApplication.getIntance().mealId);
        paramsMap.put("passId", MyApplication.getIntance().passId);
        paramsMap.put("activeId", MyApplication.getIntance().activeId);
        paramsMap.put("type", "6");
        if (!TextUtils.isEmpty(type)) {
            if (type.equals("un")) {
                paramsMap.put("unitId", MyApplication.getIntance().unitId);
            }
        }
        // The map is serialised with Gson and reparsed into myJsonObject, which postSave, both
        // postSaveTask variants and postShare share; a JSONException leaves the previous object in
        // place.
        paramsMap.put("classId", getIntent().getStringExtra(REPORT_ID));
        Gson gson = new Gson();
        String json = gson.toJson(paramsMap);
        try {
            // Only the first request of this kind is ever built per call, so the shared
            // myJsonObject holds the body of whichever of these methods ran last.
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "https://app.example:8088/telephone-operator/track/saveUserPassInfoByOrg.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {

            @Override
            public void OnSuccess(String result) {
                Log.i("aa", "post请求成功" + result);
                TeamInfo teamInfo = new Gson().fromJson(result.toString(), TeamInfo.class);
                if (teamInfo.code.equals("0")) {

                } else {

                }
            }
        });
    }


    /**
     * Logs a type "3" task step for the child task passListId, targeting the given recording id; a
     * response code "0" broadcasts ref_Task with id "4".
     */
    public void postSaveTask(String recordingId) {
        Map<String, Object> paramsMap = new HashMap<String, Object>();
        paramsMap.put("userId", MyApplication.spUtil.get("account"));
        paramsMap.put("taskChildId", passListId);
        paramsMap.put("type", "3");
        paramsMap.put("targetId", recordingId);

        Gson gson = new Gson();
        String json = gson.toJson(paramsMap);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "https://app.example:9001/jt/taskTrain/addUserTaskLog", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {

            @Override
            public void OnSuccess(String result) {
                Log.i("aa", "post请求成功" + result);
                TeamInfo teamInfo = new Gson().fromJson(result.toString(), TeamInfo.class);
                if (teamInfo.code.equals("0")) {
                    Intent intent = new Intent();
                    intent.setAction("ref_Task");
                    intent.putExtra("id", "4");
                    sendBroadcast(intent);
                }
            }
        });
    }

    /**
     * Logs a type "16" task step for the global taskId without a target; a response code "0"
     * broadcasts ref_Task with id "3".
     */
    public void postSaveTask() {
        Map<String, Object> paramsMap = new HashMap<String, Object>();
        paramsMap.put("userId", MyApplication.spUtil.get("account"));
        paramsMap.put("taskChildId", MyApplication.getIntance().taskId);
        paramsMap.put("type", "16");

        Gson gson = new Gson();
        String json = gson.toJson(paramsMap);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "https://app.example:9001/jt/taskTrain/addUserTaskLog", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {

            @Override
            public void OnSuccess(String result) {
                Log.i("aa", "post请求成功" + result);
                TeamInfo teamInfo = new Gson().fromJson(result.toString(), TeamInfo.class);
                if (teamInfo.code.equals("0")) {
                    Intent intent = new Intent();
                    intent.setAction("ref_Task");
                    intent.putExtra("id", "3");
                    sendBroadcast(intent);
                }
            }
        });
    }

    /**
     * The context is cast to Activity to start the screen, so callers must pass an Activity or the
     * cast throws ClassCastException.
     */
    public static void startIntent(Context context, String reportId, String reportUrl, String passListId, String type) {
        Intent intent = new Intent(context, TempletReportActivity.class);
        intent.putExtra(REPORT_ID, reportId);
        intent.putExtra(REPORT_URL, reportUrl);
        intent.putExtra("passListId", passListId);
        intent.putExtra("type", type);
        ((Activity) context).startActivity(intent);
    }

    /**
     * Records the share on the server with bigName "1"; the loading dialog opened here is
     * dismissed only in the success callback.
     */
    public void postShare(String address, String name) {

        DialogUtil.showLoading(context, false);
        Map<String, Object> paramsMap = new HashMap<String, Object>();
        paramsMap.put("userId", MyApplication.spUtil.get("account"));
        paramsMap.put("name", name);
        paramsMap.put("bigName", "1");
        paramsMap.put("address", address);
        Gson gson = new Gson();
        String json = gson.toJson(paramsMap);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "https://app.example:8088/telephone-operator/second_topic/share.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {

            @Override
            public void OnSuccess(String result) {
                Log.i("aa", "post请求成功" + result);
                DialogUtil.dismissLoading();
                TopicInfo topicInfo = new Gson().fromJson(result.toString(), TopicInfo.class);
                if (topicInfo.code.equals("0")) {

                } else {

                }
            }
        });
    }

    /**
     * Fetches the report data for questionlogId passListId and fills the native layout in "old"
     * mode.
     */
    private void netToReport() {
        DialogUtil.showLoading(context, false);
        VolleyUtil.post(context, "https://app.example:8088/telephone-operator/question/recordAnalysisInfo.do", new VolleyUtil.OnSuccessListener() {
            @Override
            public void OnSuccess(BaseInfo baseInfo) {
                DialogUtil.dismissLoading();
                settingContent(baseInfo, "old");
            }
        }, new VolleyUtil.OnPostListener() {
            @Override
            public Map<String, String> getPostParams() {

                // The userId sent is the intent's userid if present, otherwise the stored
                // newUserId, otherwise the logged-in account.
                if (!TextUtils.isEmpty(userid)) {
                    VolleyUtil.PostValues.put("userId", userid);
                } else {
                    if (!TextUtils.isEmpty(MyApplication.spUtil.get("newUserId"))) {
                        VolleyUtil.PostValues.put("userId", MyApplication.spUtil.get("newUserId"));
                    } else {
                        VolleyUtil.PostValues.put("userId", MyApplication.spUtil.get("account"));
                    }
                }
                return VolleyUtil.PostValues.put("questionlogId", passListId);
            }
        });
    }

    /**
     * Looks up recording details by id, takes the content field as the audio URL and builds the
     * player from it.
     */
    private void netDes(final String details) {

        VolleyUtil.post(context, "https://app.example:8088/telephone-operator/recording/details.do", new VolleyUtil.OnSuccessListener() {
            @Override
            public void OnSuccess(BaseInfo baseInfo) {
                audioUrl = baseInfo.getDetails().getContent();
                initPlay();
            }
        }, new VolleyUtil.OnPostListener() {
            @Override
            public Map<String, String> getPostParams() {
                return VolleyUtil.PostValues.put("dataId", details);
            }
        });
    }

    /**
     * Creates the player and starts asynchronous preparation; the play button listener is attached
     * here, so it does nothing before a recording has been fetched.
     */
    public void initPlay() {
        mPlayer = new MediaPlayer();
        try {
            //设置数据源
            mPlayer.setDataSource(audioUrl);
            //准备播放（异步）
            mPlayer.prepareAsync();
            //设置准备好监听
            mPlayer.setOnPreparedListener(this);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Tapping while playing pauses; tapping otherwise shows a spinning loading icon and
        // schedules a tick, and the handler starts playback once preparation is done.
        ivPlay.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                try {
                    if (mPlayer != null) {
                        if (mPlayer.isPlaying()) {
                            isStart = false;
                            setPause();

                        } else {
                            isStart = true;
                            // 3,600,000 degrees over 20,000,000 ms is 0.18 degrees per ms, i.e.
                            // half a turn per second around the icon's centre, repeating
                            // indefinitely until the handler clears it.
                            RotateAnimation rotateAnim = new RotateAnimation(0, 3600000, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                            rotateAnim.setDuration(20000000);
                            rotateAnim.setInterpolator(new LinearInterpolator());
                            rotateAnim.setRepeatCount(Animation.INFINITE);
                            rotateAnim.setRepeatMode(Animation.RESTART);
                            ivPlay.setImageDrawable(getResources().getDrawable(R.mipmap.icon_play_loding));
                            ivPlay.startAnimation(rotateAnim);
                            mHandler.sendEmptyMessageDelayed(0, 1000);
                        }


                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    //暂停播放音乐
    public void setPause() {
        // Pausing only acts while playing, so repeated calls are harmless, and the icon returns to
        // the play image.
        if (mPlayer != null) {
            if (mPlayer.isPlaying()) {
                mPlayer.pause();//暂停播放
                ivPlay.setImageDrawable(getResources().getDrawable(R.mipmap.icon_play));
            }
        }
    }

    // 释放资源
    public void stop() {
        // Releasing also ends the progress loop, because mHandler reschedules only while mPlayer
        // is non-null.
        if (mPlayer != null) {
            mPlayer.stop();   //停止播放
            mPlayer.release(); //释放资源
            mPlayer = null;

        }
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {

    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mPlayer != null) {
            if (mPlayer.isPlaying()) {
                // isStart is cleared first so a pending play request does not restart audio when
                // the handler next ticks.
                isStart = false;
                setPause();
            }
        }
    }

    public void setSeekBarListener() {
        //设置监听
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                //播放进度发生变化时回调，这里应该利用fromUser判断是否是用户拖动

                if (mPlayer != null && fromUser) {
                    // Both the seek bar range and player position are in milliseconds, so progress
                    // maps straight to seekTo; checking fromUser keeps the handler's own
                    // setProgress calls from seeking.
                    mPlayer.seekTo(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                //一开始触摸SeekBar时回调，一般不用管
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                //停止触摸时回调，也不用管
            }
        });
    }

    /**
     * Called once preparation completes; the duration sets the total label and the seek bar
     * maximum so progress and position share one scale.
     */
    @Override
    public void onPrepared(MediaPlayer mp) {
        isPrepared = true;
        int duration = mPlayer.getDuration();
        String totalTime = formatTime(duration);
        tvTotal.setText(totalTime);
        seekBar.setMax(duration);
    }

    /**
     * Converts milliseconds to minutes and zero-padded seconds, e.g. 125000 gives 2 minutes and 5
     * seconds, shown as "2:05"; minutes are not padded or capped, so 3,725,000 gives "62:05".
     */
    public static String formatTime(int time) {
        String min = time / 1000 / 60 + "";
        int sec = time / 1000 % 60;
        String second = sec < 10 ? "0" + sec : sec + "";
        return min + ":" + second;
    }

    /**
     * Non-cancelable dialog explaining the storage permission; choosing cancel closes this whole
     * screen, choosing enable opens the system permission request.
     */
    private void showDialogTipUserRequestWeiterPermission() {

        new AlertDialog.Builder(TempletReportActivity.this)
                .setTitle("存储不可用")
                .setMessage("需要读取存储权限才能选择照片")

                // 拒绝, 关闭当前页面
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        finish();
                    }
                })

                .setPositiveButton("立即开启", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        // The result arrives in onRequestPermissionsResult under
                        // MY_PERMISSIONS_REQUEST_WEITER_FILE.
                        ActivityCompat.requestPermissions(TempletReportActivity.this,
                                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                MY_PERMISSIONS_REQUEST_WEITER_FILE);

                    }
                })

                .setCancelable(false)
                .show();

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case MY_PERMISSIONS_REQUEST_WEITER_FILE:
                // The permission is re-checked rather than reading grantResults; if still denied a
                // toast asks for it, otherwise isScreenshot decides between saving a screenshot
                // and sharing.
                if (ContextCompat.checkSelfPermission(TempletReportActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED) {

                    Toast.makeText(TempletReportActivity.this, "请开启存储权限", Toast.LENGTH_SHORT).show();
                } else if (isScreenshot) {
                    screenshot();
                } else {
                    getImage();

                }
                break;
        }
    }

    /**
     * Renders the native report layout to a PNG, records the share on the server, then opens the
     * share screen with a JSON payload describing the report.
     */
    private void getImage() {

        scrollView.setDrawingCacheEnabled(true);
        scrollView.buildDrawingCache();
        Bitmap bitmap = null;
        // Bitmap.createBitmap copies the rendered llContent bitmap produced by
        // Util.getLinViewBitmap.
        bitmap = Bitmap.createBitmap(Util.getLinViewBitmap(context, llContent));
        String path = null;
        if (bitmap != null) {
            try {
                // The file name is fixed, so each share overwrites the previous image in the
                // external storage root.
                path = Environment.getExternalStorageDirectory().getPath() + File.separator + "templetReport.png";
                File file = new File(path);
                FileOutputStream fos = new FileOutputStream(file);
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                fos.flush();
                fos.close();

            } catch (Exception e) {
                // A failed write shows a toast and returns before postShare, so nothing is shared
                // without the image.
                LogUtil.i("e===" + e.getMessage());
                ToastUtil.showMust(context, "图片保存失败");
                return;
            }
        }
        postShare("好友", getIntent().getStringExtra(REPORT_ID));
        DesInfo desInfo = new DesInfo();
        EaseUser easeUser = new EaseUser();
        // With no nickname or score the title falls back to the stored nickname plus "分享的录音核查";
        // otherwise it is nickname, score and report title on two lines.
        if (TextUtils.isEmpty(nickname) || TextUtils.isEmpty(tvZnum.getText().toString())) {
            desInfo.setTitle(MyApplication.spUtil.get("nickname") + "分享的录音核查");
        } else {
            desInfo.setTitle(nickname + "   " + tvZnum.getText().toString() + "\n" + tvTitle.getText().toString());
        }
        if (result.equals("1")) {
            desInfo.setDataId(passListId);
        } else {
            desInfo.setUrl(result);
        }

        desInfo.setUrl(audioUrl);
        desInfo.setContent(path);
        desInfo.setName(getIntent().getStringExtra(REPORT_ID));
        easeUser.setDetails(desInfo);
        String json = new Gson().toJson(easeUser, EaseUser.class);
        // The EaseUser wrapper is serialised to JSON and handed to ShareActivity with the type
        // code "102".
        ShareActivity.startIntent(context, json, "102");
    }

    private void screenshot() {
        scrollView.setDrawingCacheEnabled(true);
        scrollView.buildDrawingCache();
        Bitmap bitmap = null;
        // The bitmap covers the full scroll content, not just the visible part, and is copied
        // before saving.
        bitmap = Bitmap.createBitmap(getScrollViewBitmap(scrollView));
        if (bitmap != null) {
            try {
                // 保存图片

                if (MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, "temple", "description") != null) {
                    // insertImage returns null on failure, and then no toast is shown; an
                    // exception is only logged.
                    ToastUtil.showCompletedToast(context, "截图成功,已经保存到相册，可以去分享啦~");
                }
            } catch (Exception e) {
                LogUtil.i("e===" + e.getMessage());
            }
        }
    }

    /**
     * Draws every child of the scroll view onto one bitmap as wide as the view and as tall as the
     * summed child heights, so off-screen content is captured too.
     */
    public Bitmap getScrollViewBitmap(NestedScrollView scrollView) {
        int h = 0;
        Bitmap bitmap;
        // A NestedScrollView holds a single child, so the sum is normally that child's full
        // height, e.g. 1800 px of content in a 900 px tall view gives an 1800 px bitmap.
        for (int i = 0; i < scrollView.getChildCount(); i++) {
            h += scrollView.getChildAt(i).getHeight();
        }
        // ARGB_8888 uses 4 bytes per pixel, so a 1080 by 5000 capture needs about 21.6 MB.
        bitmap = Bitmap.createBitmap(scrollView.getWidth(), h, Bitmap.Config.ARGB_8888);
        final Canvas canvas = new Canvas(bitmap);
        // The background is set to white before drawing so transparent areas come out white in the
        // saved image instead of clear.
        scrollView.setBackgroundColor(getResources().getColor(R.color.white));
        scrollView.draw(canvas);
        return bitmap;
    }


}
