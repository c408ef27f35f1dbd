/*
 * Shows one day's review for the signed-in user, or for a user passed in the launch intent: good
 * points, problems, improvements, a row of figure tiles and follow-up records. It also lets the
 * viewer share the review or save it as an image. onCreate copies the intent extras into fields,
 * then initView formats the title, sets up the three lists and calls getInfo. The Volley callback
 * in getInfo fills the views and adapters by userType; getInfo settles userType once, and the
 * share handler and getWeek later read that settled field. The title-bar icon opens a popup whose
 * share item writes the whole NestedScrollView to a PNG and passes a Gson-serialized EaseUser to
 * ShareActivity. The add-image button saves the same capture to the gallery after a
 * storage-permission check.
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
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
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

import com.app.hubert.guide.util.LogUtil;
import com.google.gson.Gson;
import com.ellavik.neiquan.personalins.MyApplication;
import com.ellavik.neiquan.personalins.R;
import com.ellavik.neiquan.personalins.adapter.DailyCheckingStringListAdapter;
import com.ellavik.neiquan.personalins.adapter.NewCheckTopAdapter;
import com.ellavik.neiquan.personalins.adapter.NewCheckingCheckAdapter;
import com.ellavik.neiquan.personalins.adapter.TLNewTargetListAdapter;
import com.ellavik.neiquan.personalins.adapter.TSRFollowUpRecprdsAdapter;
import com.ellavik.neiquan.personalins.info.DesInfo;
import com.ellavik.neiquan.personalins.info.EaseUser;
import com.ellavik.neiquan.personalins.info.StringListInfo;
import com.ellavik.neiquan.personalins.info.TeamInfo;
import com.ellavik.neiquan.personalins.info.TeamListInfo;
import com.ellavik.neiquan.personalins.util.TimeUtil;
import com.ellavik.neiquan.personalins.util.ToastUtil;
import com.ellavik.neiquan.personalins.util.Util;
import com.ellavik.neiquan.personalins.util.XRecyclerUtil;
import com.ellavik.neiquan.personalins.util.volley.VolleyUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * tsr 每日复盘
 */

public class TSRDailyCheckingActivity extends BaseActivity implements View.OnClickListener {


    /**
     * Set when the field is initialised, so it always points at this activity; adapters, toasts,
     * dialogs and every Volley call use it as their Context.
     */
    private Context context = this;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_iv)
    ImageView ivTitle;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_goodjob)
    TextView tvGoodJob;
    @BindView(R.id.tv_badjob)
    TextView tvBadJob;
    @BindView(R.id.tv_improve)
    TextView tvImprove;

    /**
     * Horizontal list of figure tiles, built in getInfo from StringListInfo beans; its adapter is
     * replaced on every successful response.
     */
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Vertical list fed by NewCheckTopAdapter from topsaleItemInfos, which only the "2" branch of
     * getInfo fills, so for other user types it is bound to an empty list.
     */
    @BindView(R.id.recyclerViewString)
    RecyclerView recyclerViewString;//tl置顶专用

    private NewCheckingCheckAdapter newCheckingCheckAdapter;
    private DailyCheckingStringListAdapter dailyCheckingStringListAdapter;
    /**
     * Replaced, not reused, each time getInfo or getWeek gets a successful reply.
     */
    private NewCheckTopAdapter newCheckTopAdapter;
    private TLNewTargetListAdapter tlNewTargetListAdapter;
    /**
     * Rebuilt from scratch on each team-type getWeek response: the reached list and then the
     * not-reached list, each led by a header row.
     */
    private List<TeamInfo.UserTarget> tlist = new ArrayList<>();

    /**
     * Day in "yyyy-MM-dd" form, as parsed in initView and the share handler; it is also sent as
     * replayTime and passed on to the edit and share screens.
     */
    private String time;

    private String type;//type=noEdit 隐藏编辑按钮


    /**
     * A new PopupWindow is made on every tap of the title icon; the share handler dismisses it, so
     * it must have been shown before that handler runs.
     */
    private PopupWindow window;
    private TextView tvShare;
    private TextView tvEdit;
    /**
     * userId, userType and userName stay null when the activity is opened through the two shorter
     * startIntent overloads; the signed-in account stored in MyApplication.spUtil is then used
     * instead.
     */
    private String userId;
    private String userType;
    private String userName;

    @BindView(R.id.recycleviewPerson)
    RecyclerView recyclerViewPerson;

    /**
     * Sent as "number" only on the team branch of getWeek, and also passed to the edit screen and
     * the share payload; it is null when no overload supplies it.
     */
    private String number;
    /**
     * Replaced by response.tsrList only when userType is "2"; otherwise it keeps this empty list.
     */
    private List<TeamListInfo.ResponseInfoBean> topsaleItemInfos = new ArrayList<>();

    @BindView(R.id.ll_top)
    LinearLayout linTop;
    @BindView(R.id.tv_juti)
    TextView tvJuti;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;

    /**
     * Each overload casts context to Activity, so callers must pass an Activity or a
     * ClassCastException follows; request code 1 returns a result to the caller's
     * onActivityResult.
     */
    public static void startIntent(Context context, String time, String type, String number) {

        Intent intent = new Intent(context, TSRDailyCheckingActivity.class);
        intent.putExtra("time", time);
        intent.putExtra("type", type);
        intent.putExtra("number", number);
        ((Activity) context).startActivityForResult(intent, 1);
    }

    /**
     * Opens the signed-in user's own review; number, userId, userType and userName all stay null.
     */
    public static void startIntent(Context context, String time, String type) {
        Intent intent = new Intent(context, TSRDailyCheckingActivity.class);
        intent.putExtra("time", time);
        intent.putExtra("type", type);
        ((Activity) context).startActivityForResult(intent, 1);
    }

    /**
     * Opens another user's review without a number, so the team branch of getWeek would send a
     * null number.
     */
    public static void startIntent(Context context, String time, String type, String userId, String userType, String userName) {
        Intent intent = new Intent(context, TSRDailyCheckingActivity.class);
        intent.putExtra("time", time);
        intent.putExtra("type", type);
        intent.putExtra("userId", userId);//我限制看的用户id
        intent.putExtra("userType", userType);//我限制看的用户type
        intent.putExtra("userName", userName);//我限制看的用户name
        ((Activity) context).startActivityForResult(intent, 1);
    }

    /**
     * Fullest form: another user's review together with that user's number.
     */
    public static void startIntent(Context context, String time, String type, String userId, String userType, String userName, String number) {
        Intent intent = new Intent(context, TSRDailyCheckingActivity.class);
        intent.putExtra("time", time);
        intent.putExtra("type", type);
        intent.putExtra("userId", userId);//我限制看的用户id
        intent.putExtra("userType", userType);//我限制看的用户type
        intent.putExtra("userName", userName);//我限制看的用户name
        intent.putExtra("number", number);//我限制看的用户工号
        ((Activity) context).startActivityForResult(intent, 1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Extras must be read before initView, because initView and getInfo read time, type,
        // userId, userType, userName and number from these fields.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_tsr_daily_checking);
        ButterKnife.bind(this);
        time = getIntent().getStringExtra("time");
        type = getIntent().getStringExtra("type");
        userId = getIntent().getStringExtra("userId");
        userType = getIntent().getStringExtra("userType");
        userName = getIntent().getStringExtra("userName");
        number = getIntent().getStringExtra("number");

        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        // The title is cleared first, so it stays blank when time is empty or does not parse.
        title.setText("");

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

        if (!TextUtils.isEmpty(time)) {
            try {
                Date date = sdf.parse(time);
                title.setText(TimeUtil.getTimeByMMEDDNOyhm(date.getTime()));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        // Only the figure tiles scroll sideways; the top list and the follow-up list are vertical.
        XRecyclerUtil.initRecyclerViewLinearNor(context, recyclerView, LinearLayoutManager.HORIZONTAL);
        XRecyclerUtil.initRecyclerViewLinearNor(context, recyclerViewString, LinearLayoutManager.VERTICAL);
        XRecyclerUtil.initRecyclerViewLinearNor(context, recyclerViewPerson, LinearLayoutManager.VERTICAL);


        ivTitle.setImageDrawable(getResources().getDrawable(R.mipmap.nav_duoxuan));
        ivTitle.setVisibility(View.VISIBLE);
        // Shows the raw date string until getInfo replaces it with response.createTime.
        tvTime.setText(time);
        // A name from the intent wins; otherwise the stored nickname shows until the response can
        // overwrite it.
        if (!TextUtils.isEmpty(userName)) {
            tvName.setText(userName);
        } else {
            tvName.setText((String) MyApplication.spUtil.get("nickname"));

        }
        // Runs on every creation, so recreating the activity sends the query again.
        getInfo();

        // postSaveTask runs whenever the application holds a non-empty taskId, once per creation
        // of this activity.
        if (!TextUtils.isEmpty(MyApplication.getIntance().taskId)) {
            postSaveTask();
        }
    }

    /**
     * One handler serves the ButterKnife-bound views and the popup's share and edit items, which
     * are wired to this at show time.
     */
    @OnClick({R.id.title_back, R.id.title_iv, R.id.iv_addImage})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.title_back:
                finish();
                break;

            case R.id.title_iv:
                // Inflated with a null root, so the popup size comes from the WRAP_CONTENT values
                // passed to the PopupWindow.
                View contentViewShare = LayoutInflater.from(context).inflate(R.layout.popup_share_dauly_checking, null);
                tvShare = (TextView) contentViewShare.findViewById(R.id.tv_share);
                tvEdit = (TextView) contentViewShare.findViewById(R.id.tv_edit);
                View viewSuubmit = contentViewShare.findViewById(R.id.view_submit);
                //设置编辑是否可见
                if (!TextUtils.isEmpty(type)) {
                    // Only the exact value "noEdit" hides the edit item and its divider; a null,
                    // empty or other type leaves both visible.
                    if (type.equals("noEdit")) {
                        tvEdit.setVisibility(View.GONE);
                        viewSuubmit.setVisibility(View.GONE);

                    }
                }

                tvShare.setOnClickListener(this);
                tvEdit.setOnClickListener(this);

                int width = ViewGroup.LayoutParams.WRAP_CONTENT;
                int height = ViewGroup.LayoutParams.WRAP_CONTENT;

                // Focusable, with a transparent background and outside touch enabled, so a tap
                // outside the popup dismisses it and fires the dismiss listener.
                window = new PopupWindow(contentViewShare, width, height, true);
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                window.setOutsideTouchable(true);
                window.setTouchable(true);
                window.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {

                        // Undoes the dimming applied after showAsDropDown, putting the activity
                        // window back to full alpha with no dim flag.
                        WindowManager.LayoutParams lp = getWindow().getAttributes();
                        lp.alpha = 1f;
                        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                        getWindow().setAttributes(lp);

                    }
                });

                // Shows the popup under the title icon, then dims the activity window to 0.3 alpha
                // until dismissal.
                window.showAsDropDown(ivTitle, 0, 0);
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 0.3f;
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                getWindow().setAttributes(lp);
                break;
            case R.id.tv_edit:
                // Opens the editor in "info" mode with the same day and number, then finishes, so
                // the back key from the editor does not return here.
                TSRNewCheckingActivity.startIntent(context, time, "info", number);
                finish();
                break;
            case R.id.tv_share:
                window.dismiss();
                //截图跳转分享
                String imgPath = null;
                // The whole scroll content is captured, not just the visible part; the result of
                // Util.getScrollViewBitmap is copied into bmpScr.
                scrollView.setDrawingCacheEnabled(true);
                scrollView.buildDrawingCache();
                Bitmap bmpScr = Bitmap.createBitmap(Util.getScrollViewBitmap(scrollView, context));
                //将bitmap 保存成图片
                if (bmpScr != null) {
                    try {
                        // Fixed file name at the external storage root, so each share overwrites
                        // the previous image.
                        imgPath = Environment.getExternalStorageDirectory().getPath() + File.separator + "dailyCecking.png";
                        File file = new File(imgPath);// 将要保存图片的路径
                        FileOutputStream fos = new FileOutputStream(file);

                        bmpScr.compress(Bitmap.CompressFormat.PNG, 100, fos);
                        fos.flush();
                        fos.close();
                        LogUtil.d("存储完成");

                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(context, "请开启存储权限", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }


                DesInfo desInfo = new DesInfo();
                EaseUser easeUser = new EaseUser();
                String time1 = "";

                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

                // Same parsing as initView; if the date is empty or fails to parse, time1 stays
                // empty and the shared title ends with an empty date.
                if (!TextUtils.isEmpty(time)) {
                    try {
                        Date date = sdf.parse(time);
                        time1 = TimeUtil.getTimeByMMEDDNOyhm(date.getTime());
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }

                // Both objects get the same title: the viewer's own nickname, then the displayed
                // name and the formatted day.
                desInfo.setTitle((String) MyApplication.spUtil.get("nickname") + "分享的\n每日复盘\n" + "姓名：" + tvName.getText().toString() + "\n" + "日期：" + time1 + "    ");
                easeUser.setTitle((String) MyApplication.spUtil.get("nickname") + "分享的\n每日复盘\n" + "姓名：" + tvName.getText().toString() + "\n" + "日期：" + time1 + "    ");
                //分享 跳转分享列表 dataId 存个人code
                String userIdShare = "";
                // The viewed user's id is used when one was passed, else the viewer's account.
                // dataId below is always the viewer's own account.
                if (!TextUtils.isEmpty(userId)) {
                    userIdShare = userId;
                } else {
                    userIdShare = (String) MyApplication.spUtil.get("account");
                }

                desInfo.setDataId((String) MyApplication.spUtil.get("account"));
                // userType was settled by getInfo, so here it holds the resolved value even when
                // the intent gave none.
                desInfo.setDataType(userType);

                desInfo.setUserId(userIdShare);//个人

                desInfo.setName(tvName.getText().toString());//服务端显示 不是自己 是查看的人
                desInfo.setContent(imgPath);//路径
                desInfo.setTime(time);
                desInfo.setNumber(number);
                desInfo.setUserType(userType);
                desInfo.setAccountType("102");//自己定的标志位

                easeUser.setDetails(desInfo);
                easeUser.setDateStr(time);//时间
                easeUser.setNumber(number);
                easeUser.setUserId(userIdShare);//个人
                easeUser.setUserType(userType);

                // desInfo travels nested as easeUser's details; ShareActivity receives the whole
                // thing as one JSON string plus the same type flag.
                Gson gson = new Gson();
                String json = gson.toJson(easeUser, EaseUser.class);

                ShareActivity.startIntent(context, json, "102");
                break;
            case R.id.iv_addImage:
                // Without write permission the explanation dialog appears and the capture waits
                // for onRequestPermissionsResult; with it the capture runs at once.
                if (ContextCompat.checkSelfPermission(this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED) {
                    showDialogTipUserRequestWeiterPermission();


                } else {
                    screenshot();

                }

                break;
        }
    }

    //截图
    private void screenshot() {

        // Uses this class's getScrollViewBitmap, not the Util helper used by the share path.
        scrollView.setDrawingCacheEnabled(true);
        scrollView.buildDrawingCache();
        Bitmap bmpScr = Bitmap.createBitmap(getScrollViewBitmap(scrollView));

        if (bmpScr != null) {
            try {
                //添加图片到系统相册
                if (MediaStore.Images.Media.insertImage(getContentResolver(), bmpScr, "dailychecking", "description") != null) {
                    ToastUtil.showCompletedToast(context, "截图成功,已经保存到相册，可以去分享啦~");
                }
            } catch (Exception e) {
                com.ellavik.neiquan.personalins.util.LogUtil.i("e===" + e.getMessage());
            }
        }

    }


    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        // Checks the current permission state again instead of reading grantResults; request codes
        // other than the storage one are ignored.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case MY_PERMISSIONS_REQUEST_WEITER_FILE:
                if (ContextCompat.checkSelfPermission(this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(this, "请开启存储权限", Toast.LENGTH_SHORT)
                            .show();
                } else {
                    // Capture runs right after the grant, so the user does not need to tap the
                    // button again.
                    screenshot();
                }
                break;
        }
    }

    /**
     * Must match the code passed to requestPermissions in the dialog, or the result never reaches
     * the storage case.
     */
    private static final int MY_PERMISSIONS_REQUEST_WEITER_FILE = 12;

    private void showDialogTipUserRequestWeiterPermission() {
        // Not cancelable, so the user must pick a button; choosing cancel finishes the whole
        // activity, not just the dialog.
        new AlertDialog.Builder(this)
                .setTitle("存储不可用")
                .setMessage("需要读取存储权限才能选择照片")
                .setPositiveButton("立即开启", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        ActivityCompat
                                .requestPermissions(
                                        TSRDailyCheckingActivity.this,
                                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                        MY_PERMISSIONS_REQUEST_WEITER_FILE);
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                })
                .setCancelable(false).show();
    }

    public void getInfo() {
        Map map = new HashMap();
        // Queries the passed user when one was given, else the signed-in account.
        if (!TextUtils.isEmpty(userId)) {
            map.put("userId", userId);
        } else {
            map.put("userId", MyApplication.spUtil.get("account"));
        }
        // Settles an empty userType and writes it back to the field. The default is "1"; identity
        // "TL" gives "2", "TSR" gives "1", and "UM" (or studyTime "UM") gives "3". For example, an
        // empty extra with identity "TL" becomes "2"; any other identity keeps "1".
        if (TextUtils.isEmpty(userType)) {
            userType = "1";
            if (!TextUtils.isEmpty((String) MyApplication.spUtil.get("identity"))) {
                if (MyApplication.spUtil.get("identity").equals("TL")) {
                    userType = "2";
                } else if (MyApplication.spUtil.get("identity").equals("TSR")) {
                    userType = "1";
                } else if (MyApplication.spUtil.get("identity").equals("UM") || MyApplication.spUtil.get("studyTime").equals("UM")) {
                    userType = "3";
                }
            }
        }
        map.put("userType", userType);
        map.put("replayTime", time);


        // The map goes through Gson and then JSONObject because postJsonLis takes a JSONObject;
        // myJsonObject is shared with getWeek and postSaveTask and overwritten by each request.
        Gson gson = new Gson();
        String json = gson.toJson(map);
        try {
            myJsonObject = new JSONObject(json);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "https://api.example:9001/jt/bankReplay/queryBankReplay", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String json) {
                Log.i("aa", "post请求成功" + json);
                Gson gson = new Gson();
                TeamInfo teamInfo = gson.fromJson(json.toString(), TeamInfo.class);
                // Only code "0" updates the screen; any other code leaves the values set in
                // initView.
                if (teamInfo.code.equals("0")) {
                    String id = teamInfo.response.id;
                    List<TeamListInfo.ResponseInfoBean> list = teamInfo.response.targetList;

                    tvGoodJob.setText(teamInfo.response.goodJob);
                    tvBadJob.setText(teamInfo.response.badJob);
                    tvImprove.setText(teamInfo.response.improve);
                    // The follow-up adapter is attached only when the list is non-null and
                    // non-empty; otherwise recyclerViewPerson keeps whatever adapter it had.
                    if (teamInfo.response.followLists != null) {
                        if (teamInfo.response.followLists.size() > 0) {
                            List<TeamListInfo.ResponseInfoBean> datas = new ArrayList<>();

                            datas = teamInfo.response.followLists;
                            TSRFollowUpRecprdsAdapter tsrFollowUpRecprdsAdapter = new TSRFollowUpRecprdsAdapter(context);
                            recyclerViewPerson.setAdapter(tsrFollowUpRecprdsAdapter);
                            tsrFollowUpRecprdsAdapter.setDatas(datas);

                        }

                    }

                    if (!TextUtils.isEmpty(teamInfo.response.nickName)) {
                        tvName.setText(teamInfo.response.nickName);
                    }

                    List<StringListInfo.ResponseInfoBean> responseInfoBeans = new ArrayList<>();
                    // Type "1" builds six tiles from kpi fields, adding the performance tile
                    // before the count tile. An empty kpi5 or kpi6 leaves that tile's name null.
                    // This branch also hides the improvement text and tvJuti.
                    if (userType.equals("1")) {


                        if (!TextUtils.isEmpty(teamInfo.response.targetFinishName)) {
                            String title = teamInfo.response.targetFinishName;
                        }
                        if (!TextUtils.isEmpty(teamInfo.response.targetUnfinishName)) {
                            String title = teamInfo.response.targetUnfinishName;
                        }
                        StringListInfo.ResponseInfoBean responseInfoBean1 = new StringListInfo.ResponseInfoBean();
                        responseInfoBean1.title = "触客数量";
                        responseInfoBean1.name = teamInfo.response.kpi2;
                        StringListInfo.ResponseInfoBean responseInfoBean2 = new StringListInfo.ResponseInfoBean();
                        responseInfoBean2.title = "有效沟通";
                        responseInfoBean2.name = teamInfo.response.kpi1;
                        StringListInfo.ResponseInfoBean responseInfoBean3 = new StringListInfo.ResponseInfoBean();
                        responseInfoBean3.title = "邀约成功";
                        responseInfoBean3.name = teamInfo.response.kpi8;
                        StringListInfo.ResponseInfoBean responseInfoBean4 = new StringListInfo.ResponseInfoBean();
                        responseInfoBean4.title = "当日面谈";
                        responseInfoBean4.name = teamInfo.response.kpi9;
                        StringListInfo.ResponseInfoBean responseInfoBean5 = new StringListInfo.ResponseInfoBean();
                        responseInfoBean5.title = "成交件数\n(件)";
                        if (!TextUtils.isEmpty(teamInfo.response.kpi5)) {

                            responseInfoBean5.name = teamInfo.response.kpi5;
                        }
                        StringListInfo.ResponseInfoBean responseInfoBean6 = new StringListInfo.ResponseInfoBean();
                        responseInfoBean6.title = "成交业绩\n(万元)";
                        if (!TextUtils.isEmpty(teamInfo.response.kpi6)) {
                            responseInfoBean6.name = teamInfo.response.kpi6;
                        }


                        responseInfoBeans.add(responseInfoBean1);
                        responseInfoBeans.add(responseInfoBean2);
                        responseInfoBeans.add(responseInfoBean3);
                        responseInfoBeans.add(responseInfoBean4);
                        responseInfoBeans.add(responseInfoBean6);
                        responseInfoBeans.add(responseInfoBean5);

                        tvImprove.setVisibility(View.GONE);
                        tvJuti.setVisibility(View.GONE);
                    } else if (userType.equals("2")) {//TL
                        linTop.setVisibility(View.VISIBLE);
                        topsaleItemInfos = teamInfo.response.tsrList;//出单团队

                        StringListInfo.ResponseInfoBean responseInfoBean1 = new StringListInfo.ResponseInfoBean();
                        responseInfoBean1.title = "团队成交业绩";
                        responseInfoBean1.name = teamInfo.response.totalMoney + "万元";
                        StringListInfo.ResponseInfoBean responseInfoBean2 = new StringListInfo.ResponseInfoBean();
                        responseInfoBean2.title = "团队成交件数";
                        responseInfoBean2.name = teamInfo.response.totalItem + "件";
                        StringListInfo.ResponseInfoBean responseInfoBean3 = new StringListInfo.ResponseInfoBean();
                        responseInfoBean3.title = "团队成交件均";
                        if (!TextUtils.isEmpty(teamInfo.response.eachPiece)) {
                            responseInfoBean3.name = teamInfo.response.eachPiece + "万元";
                        } else {
                            responseInfoBean3.name = "0";
                        }
                        responseInfoBeans.add(responseInfoBean1);
                        responseInfoBeans.add(responseInfoBean2);
                        responseInfoBeans.add(responseInfoBean3);

                    }

                    // Name precedence: the intent's userName, then response.nickName, then
                    // nickNameTL; if all are empty, the earlier text stays.
                    tvTime.setText(teamInfo.response.createTime);
                    if (!TextUtils.isEmpty(userName)) {
                        tvName.setText(userName);
                    } else {
                        if (!TextUtils.isEmpty(teamInfo.response.nickName)) {
                            tvName.setText(teamInfo.response.nickName);
                        } else if (!TextUtils.isEmpty(teamInfo.response.nickNameTL)) {
                            tvName.setText(teamInfo.response.nickNameTL);
                        }
                    }
                    //最上面的list
                    newCheckTopAdapter = new NewCheckTopAdapter(context);
                    recyclerViewString.setAdapter(newCheckTopAdapter);
                    // Always bound, even when topsaleItemInfos is still empty for non-team types.
                    newCheckTopAdapter.setDatas(topsaleItemInfos);


                    // The adapter takes the tile list in its constructor; the notify call follows
                    // right after attaching it.
                    dailyCheckingStringListAdapter = new DailyCheckingStringListAdapter(context, responseInfoBeans);
                    recyclerView.setAdapter(dailyCheckingStringListAdapter);
                    dailyCheckingStringListAdapter.notifyDataSetChanged();


                }
            }
        });
    }


    public void getWeek(String time) {
        // Same user and userType rules as getInfo, except userType goes into the map on each path;
        // team type also sends number and uses the team target endpoint.
        Map map = new HashMap();
        if (!TextUtils.isEmpty(userId)) {
            map.put("userId", userId);
        } else {
            map.put("userId", MyApplication.spUtil.get("account"));
        }
        map.put("targetTime", time);
        if (!TextUtils.isEmpty(userType)) {
            map.put("userType", userType);
        } else {
            userType = "1";
            if (!TextUtils.isEmpty((String) MyApplication.spUtil.get("identity"))) {
                if (MyApplication.spUtil.get("identity").equals("TL")) {
                    userType = "2";
                } else if (MyApplication.spUtil.get("identity").equals("TSR")) {
                    userType = "1";
                } else if (MyApplication.spUtil.get("identity").equals("UM") || MyApplication.spUtil.get("studyTime").equals("UM")) {
                    userType = "3";
                }
            }
            map.put("userType", userType);
        }
        String urlString = "";
        if (userType.equals("2")) {

            map.put("number", number);

            urlString = "https://api.example:9001/jt/jtTarget/queryTlTargetInfo";
        } else {
            urlString = "https://api.example:9001/jt/jtTarget/queryUserTarget";
        }


        Gson gson = new Gson();
        String json = gson.toJson(map);
        try {
            myJsonObject = new JSONObject(json);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, urlString, myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String json) {
                Log.i("aa", "post请求成功" + json);
                // Only team-type replies are processed; for other types the response is logged and
                // dropped.
                if (userType.equals("2")) {
                    Gson gson = new Gson();
                    TeamInfo userTarget = gson.fromJson(json.toString(), TeamInfo.class);
                    tlist = new ArrayList<>();
                    if (userTarget.code.equals("0")) {
                        // The first member's title becomes a count header and every member's
                        // content is set to the same label. For example, three reached members
                        // give the first the header "个数已达标（3人)". An empty or null list is replaced
                        // by a single placeholder row whose count is 0.
                        if (userTarget.response.yesTotalList != null && userTarget.response.yesTotalList.size() > 0) {
                            userTarget.response.yesTotalList.get(0).title = "个数已达标（" + userTarget.response.yesTotalList.size() + "人)";
                            for (int i = 0; i < userTarget.response.yesTotalList.size(); i++) {
                                userTarget.response.yesTotalList.get(i).content = "促成";
                            }
                            tlist.addAll(userTarget.response.yesTotalList);
                        } else {
                            TeamInfo.UserTarget userTarget1 = new TeamInfo.UserTarget();
                            userTarget1.title = "个数已达标（0 人)";
                            tlist.add(userTarget1);
                        }

                        if (userTarget.response.noTotalList != null && userTarget.response.noTotalList.size() > 0) {
                            userTarget.response.noTotalList.get(0).title = "个数未达标（" + userTarget.response.noTotalList.size() + "人)";
                            for (int i = 0; i < userTarget.response.noTotalList.size(); i++) {
                                userTarget.response.noTotalList.get(i).content = "促成";
                            }
                            tlist.addAll(userTarget.response.noTotalList);

                        } else {
                            TeamInfo.UserTarget userTarget1 = new TeamInfo.UserTarget();
                            userTarget1.title = "个数未达标（0 人)";
                            tlist.add(userTarget1);
                        }


                        // The top list is rebound to topsaleItemInfos, the list last stored by
                        // getInfo, not to tlist.
                        newCheckTopAdapter = new NewCheckTopAdapter(context);
                        recyclerViewString.setAdapter(newCheckTopAdapter);
                        newCheckTopAdapter.setDatas(topsaleItemInfos);


                    }

                }
            }
        });
    }

    /**
     * 任务模块 每日复盘任务
     */
    public void postSaveTask() {
        // Reports the signed-in account, the application's taskId and a fixed type value to the
        // task log.
        String url = "https://api.example:9001/jt/taskTrain/addUserTaskLog";
        Map map = new HashMap();
        map.put("userId", MyApplication.spUtil.get("account"));
        String taskId = MyApplication.getIntance().taskId;
        map.put("taskChildId", taskId);
        //固定
        map.put("type", "18");
        Gson gson = new Gson();
        String json1 = gson.toJson(map);
        try {
            myJsonObject = new JSONObject(json1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, url, myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String json) {
                Log.i("aa", "post请求成功" + json);
                Gson gson = new Gson();
                TeamInfo teamInfo = gson.fromJson(json.toString(), TeamInfo.class);
                // On code "0" it broadcasts action "ref_Task" with id "3" for any receiver
                // registered on that action; other codes do nothing.
                if (teamInfo.code.equals("0")) {

                    Intent intent = new Intent();
                    intent.setAction("ref_Task");
                    intent.putExtra("id", "3");
                    sendBroadcast(intent);

                }
            }
        });
    }

    public Bitmap getScrollViewBitmap(NestedScrollView scrollView) {
        // Bitmap height is the sum of all children's heights, so content scrolled out of view is
        // included. A 1080-pixel-wide view with one 3000-pixel child gives a 1080×3000 ARGB_8888
        // bitmap of about 13 MB.
        int h = 0;
        Bitmap bitmap;
        for (int i = 0; i < scrollView.getChildCount(); i++) {
            h += scrollView.getChildAt(i).getHeight();
        }
        bitmap = Bitmap.createBitmap(scrollView.getWidth(), h, Bitmap.Config.ARGB_8888);
        final Canvas canvas = new Canvas(bitmap);
        // Sets a white background on the view itself before drawing, so the image has no
        // transparent areas; the view keeps this background afterwards.
        scrollView.setBackgroundColor(getResources().getColor(R.color.white));
        scrollView.draw(canvas);
        return bitmap;
    }

}
