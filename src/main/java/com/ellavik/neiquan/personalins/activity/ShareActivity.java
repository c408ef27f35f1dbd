/*
 * Shows a share-target screen whose visible options depend on the "type" extra and the stored
 * identity. A click either opens AddSheardActivity, posts the shared topic to the community
 * service through puttContent, or sends a web-page message through MyApplication.api on a
 * background thread. Callers start it through startIntent with a JSON-encoded EaseUser, whose
 * details feed the WX, "102" and "103" paths. After a successful community post it may log a task
 * completion through postSaveTask, sends refresh broadcasts, and closes itself along with other
 * screens registered in MyApplication.
 */
package com.ellavik.neiquan.personalins.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ellavik.neiquan.personalins.MyApplication;
import com.ellavik.neiquan.personalins.R;
import com.ellavik.neiquan.personalins.info.AddSheardInfo;
import com.ellavik.neiquan.personalins.info.DesInfo;
import com.ellavik.neiquan.personalins.info.EaseUser;
import com.ellavik.neiquan.personalins.info.TeamInfo;
import com.ellavik.neiquan.personalins.util.DialogUtil;
import com.ellavik.neiquan.personalins.util.LogUtil;
import com.ellavik.neiquan.personalins.util.ProjectUtil;
import com.ellavik.neiquan.personalins.util.ToastUtil;
import com.ellavik.neiquan.personalins.util.volley.VolleyUtil;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/***
 * 分享至
 */
public class ShareActivity extends BaseActivity implements View.OnClickListener {

    /**
     * The bound fields below are filled by ButterKnife.bind in onCreate, so each id must exist in
     * act_shardforward; the binding's required-view lookup throws otherwise.
     */
    @BindView(R.id.rl_share_friend)
    RelativeLayout rlShareFeiend;
    @BindView(R.id.rl_share_wx)
    RelativeLayout rlShareWX;
    @BindView(R.id.rl_share_communit)
    RelativeLayout rlShearCommunit;
    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.title_complete)
    TextView tvComplete;
    @BindView(R.id.tv_nor)
    TextView tvNor;
    @BindView(R.id.tv_title_back)
    TextView tvTitleBack;
    /**
     * One Activity context is used for the broadcast manager, the dialog, toasts and Volley
     * requests.
     */
    private Context context = this;
    private View chargeView;
    /**
     * Built once in initChargeView; the cancel branch of onClick dismisses it only while it is
     * showing.
     */
    private Dialog chargeDialog;
    private TextView charge;
    private TextView notice;
    private TextView cancel;
    /**
     * Compared against "tape", "topic", "102" and "103"; it is null when the screen is started
     * through the one-extra startIntent.
     */
    private String type;
    /**
     * Read from the "id" extra, which neither startIntent overload writes; it is passed to
     * AddSheardActivity and used as targetId in the task log.
     */
    private String id;
    /**
     * The community refresh goes through this in-process manager, while the task refresh in
     * postSaveTask uses a global sendBroadcast.
     */
    private LocalBroadcastManager broadcastManager;

    private String username;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        broadcastManager = LocalBroadcastManager.getInstance(context);
        // Registers this screen under its class name, which is the same key form that the success
        // handler later passes to MyApplication.delete.
        MyApplication.add(ProjectUtil.getClassName(context), context);
        setContentView(R.layout.act_shardforward);
        // Must follow setContentView, because the binding looks the views up in the window's decor
        // view.
        ButterKnife.bind(this);
        // The extras are read before initView, because its visibility rules depend on type.
        type = getIntent().getStringExtra("type");
        id = getIntent().getStringExtra("id");
        initView();
        initChargeView();
    }

    @Override
    protected void initView() {
        super.initView();
        // The community row needs a non-empty type and an identity other than "TSR"; otherwise
        // tvNor is shown instead. For example, type "tape" with identity "TSR" hides the community
        // row and shows tvNor, and the next block then shows the WX row and hides tvNor again.
        if (!TextUtils.isEmpty(type) && !MyApplication.spUtil.get("identity").equals("TSR")) {
            rlShearCommunit.setVisibility(View.VISIBLE);

        } else {
            tvNor.setVisibility(View.VISIBLE);
        }
        // The WX row appears only for "tape" or "topic", and it cancels any tvNor that the
        // previous block showed.
        if (!TextUtils.isEmpty(type) && (type.equals("tape") || type.equals("topic"))) {
            rlShareWX.setVisibility(View.VISIBLE);
            tvNor.setVisibility(View.GONE);
        }
        title.setText("分享列表");
        back.setVisibility(View.GONE);
        tvComplete.setVisibility(View.GONE);
        tvTitleBack.setVisibility(View.VISIBLE);
        // The shared MEETINGGROUPNUMBER is reset each time this screen builds its views.
        MyApplication.getIntance().MEETINGGROUPNUMBER = "";
    }

    /**
     * The annotation binds the six listed ids, and the class also registers itself for the
     * dialog's charge and cancel buttons, so all clicks on this screen arrive here.
     */
    @OnClick({R.id.title_complete, R.id.tv_title_back, R.id.rl_share_friend, R.id.rl_share_group, R.id.rl_share_communit, R.id.rl_share_wx})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_title_back:
                finish();
                break;
            case R.id.rl_share_communit:

                // "102" passes the content and url from the EaseUser details, "103" posts the
                // content straight to the community through puttContent, and any other type passes
                // only id.
                if (!TextUtils.isEmpty(type) && type.equals("102")) {
                    EaseUser easeUser = new Gson().fromJson(getIntent().getStringExtra("easeuser"), EaseUser.class);
                    AddSheardActivity.startIntent(context, type, easeUser.getDetails().getContent(), easeUser.getDetails().getUrl());

                } else if (!TextUtils.isEmpty(type) && type.equals("103")) {
                    EaseUser easeUser = new Gson().fromJson(getIntent().getStringExtra("easeuser"), EaseUser.class);
                    puttContent(easeUser.getDetails().getContent());
                } else {
                    AddSheardActivity.startIntent(context, type, id);
                }


                break;
            case R.id.rl_share_wx: {
                // The easeuser extra is parsed again on each click, and its details supply the
                // url, title and description of the message.
                EaseUser easeUser = new Gson().fromJson(getIntent().getStringExtra("easeuser"), EaseUser.class);
                LogUtil.i("html===" + easeUser.getDetails().getUrl());
                shareWx(easeUser.getDetails());
            }
            break;
            // Confirm in the dialog and the title's complete button both fall through with no
            // action.
            case R.id.title_complete:
            case R.id.charge:
                break;
            case R.id.cancel:
                if (chargeDialog.isShowing()) {
                    chargeDialog.dismiss();
                }
                break;
            default:
                break;
        }

    }


    /****
     * 分享确认对话框
     */
    private void initChargeView() {
        // The dialog content is inflated without a parent, and both of its buttons report back to
        // this activity's onClick.
        chargeView = LayoutInflater.from(context).inflate(R.layout.me_dialog_charge, null);
        charge = (TextView) chargeView.findViewById(R.id.charge);
        notice = (TextView) chargeView.findViewById(R.id.notice);
        cancel = (TextView) chargeView.findViewById(R.id.cancel);
        notice.setText("确认分享给选择的好友？");
        charge.setText("确认");
        charge.setOnClickListener(this);
        cancel.setOnClickListener(this);
        chargeDialog = DialogUtil.showDialog(context, chargeView);
    }


    /**
     * The context is cast to Activity, so callers must pass an Activity; any other Context throws
     * ClassCastException.
     */
    public static void startIntent(Context context, String easeUserJson, String type) {
        Intent intent = new Intent(context, ShareActivity.class);
        intent.putExtra("easeuser", easeUserJson);
        intent.putExtra("type", type);
        ((Activity) context).startActivity(intent);
    }

    /**
     * No type is set here, so initView hides both the community and WX rows and shows tvNor.
     */
    public static void startIntent(Context context, String easeUserJson) {
        Intent intent = new Intent(context, ShareActivity.class);
        intent.putExtra("easeuser", easeUserJson);
        ((Activity) context).startActivity(intent);
    }

    /**
     * Runs on a new thread because it opens a network connection, which Android forbids on the
     * main thread. The request uses the details' url as the page, its title as the title and its
     * content as the description.
     */
    private void shareWx(DesInfo details) {
        new Thread(new Runnable() {
            Bitmap bitmap = null;

            @Override
            public void run() {
                URL url = null;
                try {
                    url = new URL("http://static.example/tempimage/2021_11_08_18_29_01_420_img_9a68d279-7009-477d-a78b-e8e09ce68347.png");
                    // 获取连接
                    try {
                        // If opening the connection or reading its stream throws IOException, the
                        // catch below skips everything after it, so no message is sent.
                        URLConnection urlConnection = url.openConnection();
                        InputStream inputStream = null;
                        inputStream = urlConnection.getInputStream();
                        // 使用BufferedInputStream读取
                        BufferedInputStream bufferedStream = new BufferedInputStream(inputStream);
                        bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_person, null);
                        WXWebpageObject webpage = new WXWebpageObject();
                        webpage.webpageUrl = details.getUrl();

                        WXMediaMessage msg = new WXMediaMessage(webpage);

                        msg.title = details.getTitle();
                        // 描述
                        msg.description = details.getContent();
                        if (bitmap != null) {
                            Bitmap thumbBmp = bitmap;
                        }
                        SendMessageToWX.Req req = new SendMessageToWX.Req();
                        req.message = msg;
                        // WXSceneSession sends the message to a chat conversation rather than to
                        // the timeline or favourites.
                        req.scene = SendMessageToWX.Req.WXSceneSession;
                        MyApplication.api.sendReq(req);


                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                }

            }
        }).start();
    }

    /**
     * Parses info as a topic to build the title "practiceName-sceneTitle", so "A" and "B" give
     * "A-B". The raw info string is sent as content, along with fixed label, type and status
     * values and user fields read from spUtil.
     */
    public void puttContent(String info) {
        TeamInfo.ResponseInfoBean topic = new Gson().fromJson(info, TeamInfo.ResponseInfoBean.class);
        LogUtil.i("info==" + info);
        Map<String, String> map = new HashMap<>();
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("title", topic.userTopicInfo.practiceName + "-" + topic.userTopicInfo.sceneTitle);//标题
        map.put("record", "");//内容
        map.put("authorUserId", MyApplication.spUtil.get("nickname"));//作者名字
        map.put("content", info);//内容
        map.put("oneLabelId", "4");
        map.put("type", "3");
        map.put("twoLabelId", "8aad66a765e734fa0165ea4b3f570004");//二级标签
        map.put("threeLabelId", "8aad93986a0a0d5b016a206e76a50006");//三级标签
        map.put("status", "1");
        map.put("orgCode", MyApplication.spUtil.get("companyType"));//机构编码

        Gson gs = new Gson();
        // Gson first turns the map into a JSON string, and JSONObject then parses it into the
        // object form that Volley's postJsonLis takes. myJsonObject is shared with postSaveTask.
        String json = gs.toJson(map);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        VolleyUtil.postJsonLis(context, "https://api.example:9001/jt/consultation/saveConsultation", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);
                AddSheardInfo info = new Gson().fromJson(response.toString(), AddSheardInfo.class);
                // Only code "0" counts as success; any other code ends silently with no toast,
                // broadcast or finish.
                if (info.code.equals("0")) {
                    ToastUtil.showCompletedToast(context, "分享成功");
                    broadcastManager.sendBroadcast(new Intent("home_changed_shequ").putExtra("id", "4"));

                    // A task is logged only when a taskId is pending. A taskType above 17 is
                    // passed on, so "20" is sent as "20", while "5" or an empty value becomes ""
                    // and postSaveTask turns that into "17". A non-empty taskType must be numeric,
                    // since Integer.valueOf throws otherwise.
                    if (!TextUtils.isEmpty(MyApplication.getIntance().taskId)) {
                        //任务ID
                        if (!TextUtils.isEmpty(MyApplication.getIntance().taskType) && Integer.valueOf(MyApplication.getIntance().taskType) > 17) {
                            postSaveTask(id, MyApplication.getIntance().taskType);
                        } else {
                            postSaveTask(id, "");
                        }


                    }
                    // Closes this screen and then removes the listed screens from MyApplication's
                    // registry by class name, including ShareActivity itself.
                    finish();
                    MyApplication.delete(SelectedMealActivity.class.getSimpleName());
                    MyApplication.delete(MyTapeActivity.class.getSimpleName());
                    MyApplication.delete(MySpeechActivity.class.getSimpleName());
                    MyApplication.delete(MySpeechDeatilsActivity.class.getSimpleName());
                    MyApplication.delete(DesActivity_.class.getSimpleName());
                    MyApplication.delete(ShareActivity.class.getSimpleName());
                    MyApplication.delete(CounsellorActivity.class.getSimpleName());
                    MyApplication.delete(TeacherPracticeAuditReviewedActivity.class.getSimpleName());
                    MyApplication.delete(TeacherPracticeAuditActivity.class.getSimpleName());
                    MyApplication.delete(TempletReportActivity.class.getSimpleName());

                }
            }
        });
    }

    /**
     * Posts a task-log entry for the pending taskId, with type "17" when none is given. On code
     * "0" it shows a completion toast naming taskTitle and sends a global "ref_Task" broadcast
     * with id "3" so that task screens can refresh.
     */
    public void postSaveTask(String targetId, String type) {
        Map<String, String> map = new HashMap<>();
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("taskChildId", MyApplication.getIntance().taskId);// 任务子ID
        if (!TextUtils.isEmpty(type)) {
            map.put("type", type);

        } else {
            map.put("type", "17");
        }
        map.put("targetId", targetId);// 目标ID
        Gson gs = new Gson();
        String json = gs.toJson(map);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "https://api.example:9001/jt/taskTrain/addUserTaskLog", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);

                TeamInfo info = new Gson().fromJson(response.toString(), TeamInfo.class);
                if (info.code.equals("0")) {
                    ToastUtil.showCompletedToast_Task(context, "任务已完成\n" + MyApplication.getIntance().taskTitle);
                    //更新任务状态
                    Intent intent = new Intent();
                    intent.setAction("ref_Task");
                    intent.putExtra("id", "3");
                    sendBroadcast(intent);
                }

            }
        });
    }
}
