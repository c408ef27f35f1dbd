/*
 * Builds the personal menu screen for several staff roles. On every resume it sends three
 * requests: one for the team index, one for the user profile and one for the collection counters.
 * The returned identity (TL, TSR, CCM, UM, NEW, isSuperCCM) decides which menu rows are shown and
 * what the level label says. Results are written into the app-wide key store MyApplication.spUtil,
 * and later requests and click handlers read back keys such as "account", "identity", "number" and
 * "companyType". When the counter request succeeds it starts an identity check, which can offer a
 * role-switch button or, for a super CCM, load the organisation list and build the organisation
 * picker popup. Role switches and organisation picks send a local broadcast with the action
 * "qiehuan". Profile data is also copied into the Tencent IM SDK as the user's own profile.
 */
package com.ellavik.neiquan.personalins.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.ellavik.neiquan.personalins.MyApplication;
import com.ellavik.neiquan.personalins.R;
import com.ellavik.neiquan.personalins.activity.AcquisitionMangerActivity;
import com.ellavik.neiquan.personalins.activity.AllocatingTaskActivity;
import com.ellavik.neiquan.personalins.activity.CollectionActivity;
import com.ellavik.neiquan.personalins.activity.CounsellorActivity;
import com.ellavik.neiquan.personalins.activity.CreatTeamActivity;
import com.ellavik.neiquan.personalins.activity.DailyTrainingActivity;
import com.ellavik.neiquan.personalins.activity.DataBoardActivity;
import com.ellavik.neiquan.personalins.activity.FundListActivity;
import com.ellavik.neiquan.personalins.activity.GoodNewsStoryActivity;
import com.ellavik.neiquan.personalins.activity.HistoricalPlayActivity;
import com.ellavik.neiquan.personalins.activity.HtmlActivity;
import com.ellavik.neiquan.personalins.activity.MonthPerformanceTrackingActivity;
import com.ellavik.neiquan.personalins.activity.NoteamActivity;
import com.ellavik.neiquan.personalins.activity.PersonInfoActivity;
import com.ellavik.neiquan.personalins.activity.PrPActivity;
import com.ellavik.neiquan.personalins.activity.SettingActivity;
import com.ellavik.neiquan.personalins.activity.StudyMapActivity;
import com.ellavik.neiquan.personalins.activity.TLMonthPerformanceTrackingActivity;
import com.ellavik.neiquan.personalins.activity.TLPerformanceTrackingActivity;
import com.ellavik.neiquan.personalins.activity.TSRPerformanceTrackingActivity;
import com.ellavik.neiquan.personalins.activity.TeamDetailsActivity;
import com.ellavik.neiquan.personalins.activity.UMPerformanceAcalysisActivity;
import com.ellavik.neiquan.personalins.activity.UserInfoActivity;
import com.ellavik.neiquan.personalins.activity.UsingHelpActivity;
import com.ellavik.neiquan.personalins.adapter.CompanyListAdapter;
import com.ellavik.neiquan.personalins.info.BaseInfo;
import com.ellavik.neiquan.personalins.info.QueryListInfo;
import com.ellavik.neiquan.personalins.info.TeamInfo;
import com.ellavik.neiquan.personalins.info.TeamMangerInfo;
import com.ellavik.neiquan.personalins.info.TopicInfo;
import com.ellavik.neiquan.personalins.info.UserInfo;
import com.ellavik.neiquan.personalins.util.DialogUtil;
import com.ellavik.neiquan.personalins.util.GlideUtil;
import com.ellavik.neiquan.personalins.util.LogUtil;
import com.ellavik.neiquan.personalins.util.PopupWindowUtil;
import com.ellavik.neiquan.personalins.util.ValidatorUtil;
import com.ellavik.neiquan.personalins.util.XRecyclerUtil;
import com.ellavik.neiquan.personalins.util.volley.VolleyUtil;
import com.ellavik.neiquan.personalins.widget.AlertDialog;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.qcloud.tuicore.util.ErrorMessageConverter;
import com.tencent.qcloud.tuicore.util.ToastUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds the menu rows that ButterKnife binds. The fragment is also the item listener of the
 * organisation list adapter, so picks made in the popup arrive in onItemClick.
 */
public class MineFragment extends Fragment implements CompanyListAdapter.OnItemClickListener {
    /**
     * Host activity, captured in onCreateView. It serves as the Context for requests, dialogs, the
     * adapter and activity launches, and stays null until the view has been created.
     */
    private Context context;
    private View view;
    @BindView(R.id.mine_usericon)
    ImageView usericon;
    @BindView(R.id.mine_username)
    TextView username;
    @BindView(R.id.level)
    TextView tvLevel;
    @BindView(R.id.mine_linear_user)
    RelativeLayout userLinear;
    @BindView(R.id.mine_linear_chnagepsw)
    LinearLayout chnagepswLinear;
    @BindView(R.id.mine_linear_charge)
    LinearLayout chargeLinear;
    @BindView(R.id.mine_linear_setting)
    LinearLayout settingLinear;
    @BindView(R.id.tv_check)
    TextView tvCheck;
    @BindView(R.id.tv_qiehuan)
    TextView tvQiehuan;
    @BindView(R.id.mine_linear_aboutme)
    LinearLayout about;
    @BindView(R.id.mine_linear_usinghelp)
    LinearLayout usinghelp;

    @BindView(R.id.mine_linear_fudao)
    LinearLayout linFudao;
    @BindView(R.id.mine_linear_fupan)
    LinearLayout linFupan;
    @BindView(R.id.mine_linear_study)
    LinearLayout linStudy;
    @BindView(R.id.mine_linear_team)
    LinearLayout linTeam;
    @BindView(R.id.mine_linear_yeji)
    LinearLayout linYeji;
    @BindView(R.id.mine_linear_master)
    LinearLayout linMaster;
    @BindView(R.id.mine_linear_personinfo)
    LinearLayout personinfo;
    @BindView(R.id.mine_linear_databoard)
    LinearLayout llDataBoara;
    @BindView(R.id.mine_linear_shoucang)
    LinearLayout linShoucang;
    @BindView(R.id.master)
    TextView tvMaster;

    /**
     * Shared request body for getNum, getQueryoRgcode, getIdentyty and postHead. Each of these
     * overwrites it with a JSON object built from a map and passes it straight to its request.
     */
    public JSONObject myJsonObject;
    @BindView(R.id.tv_classnum)
    TextView tvClassNum;
    @BindView(R.id.tv_topicnum)
    TextView tvTopicNum;
    @BindView(R.id.tv_recordnum)
    TextView tvRecordNum;
    @BindView(R.id.tv_shenum)
    TextView tvSheNum;
    @BindView(R.id.mine_linear_noteam)
    LinearLayout linNoteam;
    @BindView(R.id.mine_linear_job)
    LinearLayout linTsrJob;

    @BindView(R.id.mine_linear_check)
    LinearLayout linChart;
    /**
     * Anchor layout handed to PopupWindowUtil both when the organisation popup is shown and when
     * it is dismissed.
     */
    @BindView(R.id.pop_linear)
    LinearLayout popLinear;
    /**
     * The adapter, popup, popup content view, bottom bar and list are only assigned once
     * initImgPopView has run, which happens only on the super CCM path, so they stay null for
     * every other identity.
     */
    private CompanyListAdapter companyListAdapter;
    private PopupWindow imgPop;
    private View imgView;
    private LinearLayout llBtm;
    private RecyclerView recyclerView;
    /**
     * Organisation list from the org-code request. Each item carries an isCheck flag, and
     * onItemClick indexes into this list by adapter position.
     */
    private List<QueryListInfo.ResponseInfoBean> dateList = new ArrayList<>();
    private String companyType;
    @BindView(R.id.mine_linear_prp)
    LinearLayout linPrp;
    /**
     * Identity taken from the team index response and compared with "TSR" and "TL" in onClick. It
     * stays empty until postHead succeeds, so rows that branch on it do nothing until then.
     */
    private String type = "";

    //qiehuan
    private LocalBroadcastManager broadcastManager;
    @BindView(R.id.tv_fupan_info)
    TextView tvFupaninfo;
    /**
     * Raw team index response body, kept unparsed and passed to TeamDetailsActivity together with
     * type.
     */
    private String info = "";
    private String number;
    @BindView(R.id.mine_master)
    TextView tvMineMasterName;
    /**
     * Label text that the TL branch of settingContent replaces.
     */
    @BindView(R.id.min_tv_master)
    TextView tvMineMaster;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        context = getActivity();
        view = inflater.inflate(R.layout.me_frag_mine, container, false);
        ButterKnife.bind(MineFragment.this, view);
        broadcastManager = LocalBroadcastManager.getInstance(getActivity());
        return view;

    }

    @Override
    public void onResume() {
        super.onResume();
        // All three loads run again on each resume, so the page is rebuilt from the server every
        // time it comes to the front. postHead sends the stored identity, which getIdentyty or a
        // role switch may have changed since the last resume.
        postHead();
        settingContent();
        getNum();
    }

    /**
     * Posts the stored account as a form parameter. On success it caches number and studyTime,
     * applies the identity-specific row layout, then fills the avatar and name through setting.
     */
    private void settingContent() {
        VolleyUtil.post(getActivity(),
                "https://api.example:8088/telephone-operator/user/getUser.do",
                new VolleyUtil.OnSuccessListener() {
                    @Override
                    public void OnSuccess(BaseInfo info) {
                        UserInfo user = info.getUser();
                        // Only a non-empty number replaces the stored one, so an empty value in
                        // the response keeps the number saved earlier, for example by postHead.
                        if (!TextUtils.isEmpty(info.getNumber())) {
                            MyApplication.spUtil.put("number", info.getNumber());
                        }
                        // For TSR the study time also becomes the level label text; when it is
                        // empty, a fixed label is shown instead.
                        MyApplication.spUtil.put("studyTime", user.getStudyTime());
                            // Each identity branch sets its own set of rows. Rows a branch does
                            // not mention keep their previous visibility. An unrecognised identity
                            // changes nothing here, and an empty identity only hides the level
                            // label.
                            if (!TextUtils.isEmpty(info.getIdentity())) {
                                if (info.getIdentity().equals("TL")) {
                                    tvLevel.setText("管理职");
                                    tvMineMaster.setText("我辅导的坐席");
                                    linNoteam.setVisibility(View.GONE);
                                    linPrp.setVisibility(View.VISIBLE);
                                    linStudy.setVisibility(View.VISIBLE);
                                    linTeam.setVisibility(View.VISIBLE);
                                    linYeji.setVisibility(View.VISIBLE);
                                    linFudao.setVisibility(View.VISIBLE);
                                    linFupan.setVisibility(View.VISIBLE);
                                } else if (info.getIdentity().equals("TSR")) {
                                    if (!TextUtils.isEmpty(user.getStudyTime())) {
                                        tvLevel.setText(user.getStudyTime());
                                    } else {
                                        tvLevel.setText("组员");
                                    }
                                    linNoteam.setVisibility(View.GONE);
                                    linPrp.setVisibility(View.GONE);
                                    linTeam.setVisibility(View.GONE);
                                    linFudao.setVisibility(View.GONE);
                                    tvFupaninfo.setText("查看自我过程指标及问题分析");
                                    chargeLinear.setVisibility(View.GONE);
                                    linTsrJob.setVisibility(View.VISIBLE);
                                    linFupan.setVisibility(View.VISIBLE);
                                    linStudy.setVisibility(View.VISIBLE);
                                    linYeji.setVisibility(View.VISIBLE);
                                } else if (info.getIdentity().equals("CCM")) {
                                    tvLevel.setText(user.getStudyTime());
                                } else if (info.getIdentity().equals("UM")) {
                                    tvLevel.setText(user.getStudyTime());
                                } else if (info.getIdentity().equals("NEW")) {//新手入职
                                    // NEW users see the no-team entry row, and every feature row
                                    // listed here is hidden.
                                    tvLevel.setVisibility(View.GONE);
                                    linPrp.setVisibility(View.GONE);
                                    linStudy.setVisibility(View.GONE);
                                    linTeam.setVisibility(View.GONE);
                                    linYeji.setVisibility(View.GONE);
                                    linFudao.setVisibility(View.GONE);
                                    linFupan.setVisibility(View.GONE);
                                    linNoteam.setVisibility(View.VISIBLE);
                                } else if (info.getIdentity().equals("isSuperCCM")) {
                                    tvLevel.setText(user.getStudyTime());
                                    chnagepswLinear.setVisibility(View.GONE);
                                    llDataBoara.setVisibility(View.GONE);
                                }
                                // CCM and UM get this extra hiding on top of their branches above,
                                // which only set the level text. Super CCM is not included here
                                // and hides only the two rows in its own branch.
                                if (info.getIdentity().equals("CCM") || info.getIdentity().equals("UM")) {
                                    linMaster.setVisibility(View.GONE);
                                    chnagepswLinear.setVisibility(View.GONE);
                                    llDataBoara.setVisibility(View.GONE);
                                }


                            } else {
                                tvLevel.setVisibility(View.GONE);
                            }
                        // The avatar, name, cached profile keys and the IM profile are only
                        // updated when the response carried a user object.
                        if (user != null) {
                            setting(user);
                        }
                    }
                },
                new VolleyUtil.OnPostListener() {
                    @Override
                    public Map<String, String> getPostParams() {
                        // The account key stored in spUtil is the only parameter of this form
                        // post.
                        return VolleyUtil.PostValues.put("account", MyApplication.spUtil.get("account"));
                    }
                }
        );
    }

    /**
     * Loads the avatar as a rounded image, shows the nickname or an empty string, caches the
     * profile fields in the key store, then copies avatar, nickname and signature into the IM
     * profile.
     */
    private void setting(UserInfo info) {
        GlideUtil.glideImgRound(context, info.getHeadpic(), usericon);
        username.setText(ValidatorUtil.isEmpty(info.getNickname()) ? "" : info.getNickname());
        MyApplication.spUtil.put("nickname",info.getNickname());
        MyApplication.spUtil.put("phone",info.getPhone());
        MyApplication.spUtil.put("usersign",info.getMysign());
        MyApplication.spUtil.put("headimg",info.getHeadpic());
        MyApplication.spUtil.put("userState",info.getUserState());
        MyApplication.spUtil.put("limit_time",info.getExpireTime());
        setUserInfo(info.getHeadpic(), info.getNickname(), info.getMysign());
    }

    /**
     * One handler serves every listed row, and each case opens one screen. The visibility chosen
     * in settingContent decides which of these cases a user can reach.
     */
    @OnClick({R.id.mine_linear_user, R.id.mine_linear_chnagepsw, R.id.mine_linear_charge,
            R.id.mine_linear_setting, R.id.mine_linear_usinghelp, R.id.mine_linear_aboutme,
            R.id.mine_linear_fudao, R.id.mine_linear_study, R.id.mine_linear_historical,
            R.id.mine_linear_fupan, R.id.mine_linear_team, R.id.mine_linear_yeji,
            R.id.mine_linear_master, R.id.mine_linear_hebao, R.id.mine_linear_shoucang,
            R.id.mine_linear_prp, R.id.mine_linear_job, R.id.mine_linear_sendTask,
            R.id.mine_linear_check, R.id.mine_linear_noteam, R.id.mine_linear_databoard,
            R.id.mine_linear_fundlist, R.id.mine_linear_teaminfo, R.id.mine_linear_studymap,
            R.id.mine_linear_personinfo})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mine_linear_shoucang:
                CollectionActivity.startIntent(context);
                break;
            //个人信息
            case R.id.mine_linear_personinfo:
                PersonInfoActivity.startIntent(context);
                break;
            // Picks the TSR or TL tracking screen based on the identity from postHead. For any
            // other type, including the empty value before postHead has answered, the tap does
            // nothing.
            case R.id.mine_linear_fupan:
                if (type.equals("TSR")) {
                    TSRPerformanceTrackingActivity.startIntent(context, "1");

                } else if (type.equals("TL")) {
                    TLPerformanceTrackingActivity.startIntent(context, MyApplication.spUtil.get("number"));
                }
                break;
            //数据展示
            case R.id.mine_linear_databoard:
                DataBoardActivity.startIntent(context);

                break;
            //个人业绩分析
            case R.id.mine_linear_yeji:
                UMPerformanceAcalysisActivity.startIntent(context);
                break;
            case R.id.mine_linear_hebao:
                GoodNewsStoryActivity.startIntent(context);
                break;
            case R.id.mine_linear_historical:
                HistoricalPlayActivity.startIntent(context);
                break;
            case R.id.mine_linear_teaminfo:
                // Passes the raw team index body and the identity, so the details screen receives
                // whatever postHead last received.
                TeamDetailsActivity.startIntent(context, info, type);
                break;
            case R.id.mine_linear_check:
               // Shows the popup content that initImgPopView built. This row is only made visible
               // on the super CCM path, where the same identity check also requests the list that
               // builds that content.
               imgPop = PopupWindowUtil.showPopImg(context, imgView, popLinear);
                break;
            case R.id.mine_linear_chnagepsw:
                // Opens the monthly tracking screen, using the TSR or TL variant by type; any
                // other type does nothing.
                if (type.equals("TSR")) {
                    MonthPerformanceTrackingActivity.startIntent(context);
                } else if (type.equals("TL")) {
                    TLMonthPerformanceTrackingActivity.startIntent(context, MyApplication.spUtil.get("number"));
                }
                break;
            //关于我们
            case R.id.mine_linear_aboutme:
                HtmlActivity.startIntent(context, "2", "关于我们");
                break;
            //设置
            case R.id.mine_linear_setting:
                SettingActivity.startIntent(context);
                break;
            case R.id.mine_linear_charge:
                CollectionActivity.startIntent(context);
                break;
            //使用帮助
            case R.id.mine_linear_usinghelp:
                UsingHelpActivity.startIntent(context);
                break;
            //辅导
            case R.id.mine_linear_fudao:
                // Hands over the number that postHead or settingContent cached in the key store.
                CounsellorActivity.startIntent(context, MyApplication.spUtil.get("number"));
                break;
            //日常学习
            case R.id.mine_linear_study:
                DailyTrainingActivity.startIntent(context, "TL");
                break;

            case R.id.mine_linear_prp:
                // Sends both the cached number and the current identity, so the screen depends on
                // postHead having answered.
                PrPActivity.startIntent(context, MyApplication.spUtil.get("number"), type);
                break;
            //个人信息
            case R.id.mine_linear_user:
                UserInfoActivity.startIntent(context);
                break;
            //分配任务
            case R.id.mine_linear_sendTask:
                AllocatingTaskActivity.startIntent(context);
                break;
            //团队信息
            case R.id.mine_linear_team:
                TeamDetailsActivity.startIntent(context, info, type);
                break;
            case R.id.mine_linear_fundlist:
                FundListActivity.startIntent(context);
                break;
            //新手入职
            case R.id.mine_linear_noteam:
                NoteamActivity.startIntent(context);
                break;
            case R.id.mine_linear_job:
                MyApplication.getIntance().taskId = "";//清除上一个任务的数据
                MyApplication.getIntance().taskType = "";//清除上一个任务的数据
                MyApplication.getIntance().taskTitle = "";//清除上一个任务的数据
                // The task fields on the application were cleared just above, so this screen
                // starts with no task carried over from an earlier visit.
                AcquisitionMangerActivity.startIntent(context, "");
                break;
            //学习地图
            case R.id.mine_linear_studymap:
                StudyMapActivity.startIntent(context);
                break;
        }
    }

    //获取分享和历史记录的数据的接口
    public void getNum() {
        // Builds {"userId": account} as a map, turns it into JSON with Gson, then into a
        // JSONObject for the JSON request helper. A JSONException is only printed and leaves the
        // previous myJsonObject in place.
        Map<String, String> map = new HashMap<String, String>();
        map.put("userId", MyApplication.spUtil.get("account"));
        Gson gson = new Gson();
        String jsonStr = gson.toJson(map);
        try {
            myJsonObject = new JSONObject(jsonStr);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context,
                "https://api.example:8088/telephone-operator/share/personalCollection.do", myJsonObject,
                new VolleyUtil.OnSuccessListListenerJson() {
                    @Override
                    public void OnSuccess(String response) {
                        Log.i("aa", "post请求成功" + response);
                        DialogUtil.dismissLoading();
                        try {
                            // Parses the body as TopicInfo and fills the four counters only when
                            // code is "0". Only the class count falls back to "0" when empty; the
                            // other three take the values as given.
                            TopicInfo info = new Gson().fromJson(response.toString(), TopicInfo.class);
                            if (info.code.equals("0")) {
                                if (!TextUtils.isEmpty(info.response.classNum)) {
                                    tvClassNum.setText(info.response.classNum);
                                } else {
                                    tvClassNum.setText("0");
                                }

                                tvTopicNum.setText(info.response.topicNum);
                                tvRecordNum.setText(info.response.recordNum);
                                tvSheNum.setText(info.response.conNum);
                                // The identity check starts only after the counter request returns
                                // code "0". A failed counter load therefore also skips the
                                // role-switch and organisation logic.
                                getIdentyty();
                            }
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    public void getQueryoRgcode() {
        // Loads the organisations for the account, marks the one whose orgCode equals the stored
        // companyType, shows its name in tvCheck, then builds the popup.
        Map<String, String> map = new HashMap<String, String>();
        map.put("userId", MyApplication.spUtil.get("account"));
        Gson gson = new Gson();
        String jsonStr = gson.toJson(map);
        try {
            myJsonObject = new JSONObject(jsonStr);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context,
                "https://api.example:8088/telephone-operator/user/queryOrgCode.do", myJsonObject,
                new VolleyUtil.OnSuccessListListenerJson() {
                    @Override
                    public void OnSuccess(String response) {
                        Log.i("aa", "post请求成功" + response);
                        DialogUtil.dismissLoading();
                        try {
                            QueryListInfo info = new Gson().fromJson(response.toString(), QueryListInfo.class);
                            if (info.code.equals("0")) {
                                // The whole list is replaced by the response, so earlier isCheck
                                // flags are dropped.
                                dateList = info.response;
                                for (int i = 0; i < dateList.size(); i++) {
                                    // Example: with companyType "A2" stored and organisations A1
                                    // and A2 returned, only A2 gets isCheck true and tvCheck shows
                                    // its orgName. If nothing matches, no item is checked and
                                    // tvCheck keeps its old text.
                                    if (dateList.get(i).orgCode.equals(MyApplication.spUtil.get("companyType"))) {
                                        dateList.get(i).isCheck = true;
                                        tvCheck.setText(dateList.get(i).orgName);
                                    }
                                }
                                initImgPopView();
                            }
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    public void getIdentyty() {
        // Asks the server for identity flags. A super CCM is handled first and skips all switch
        // logic. Otherwise the stored identity decides: CCM may be offered a switch to TL, and TL
        // may be offered a switch back to CCM.
        Map<String, String> map = new HashMap<String, String>();
        map.put("userId", MyApplication.spUtil.get("account"));
        Gson gson = new Gson();
        String jsonStr = gson.toJson(map);
        try {
            myJsonObject = new JSONObject(jsonStr);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context,
                "https://api.example:8088/telephone-operator/user/queryIdentity.do", myJsonObject,
                new VolleyUtil.OnSuccessListListenerJson() {
                    @Override
                    public void OnSuccess(String response) {
                        LogUtil.i("post请求成功" + response);
                        DialogUtil.dismissLoading();
                        try {
                            TopicInfo info = new Gson().fromJson(response.toString(), TopicInfo.class);
                            if (info.code.equals("0")) {
                                // Example: isSuperCCM "1" makes the organisation row visible,
                                // stores identity "isSuperCCM" and hides the switch button. On the
                                // next resume, postHead sends type "isSuperCCM".
                                if (!TextUtils.isEmpty(info.response.isSuperCCM) && info.response.isSuperCCM.equals("1")) {//如果是超级ccm
                                    linChart.setVisibility(View.VISIBLE);
                                    MyApplication.spUtil.put("identity", "isSuperCCM");
                                    tvQiehuan.setVisibility(View.GONE);
                                    getQueryoRgcode();
                                } else {
                                    // When the stored identity is CCM, isCCM "1" means a plain CCM
                                    // and the switch is hidden. Otherwise, identity "1" with type
                                    // "TL" switches straight to TL, identity "1" with any other
                                    // type offers to create a team, and identity "2" offers a
                                    // confirmed switch to TL.
                                    if (MyApplication.spUtil.get("identity").equals("CCM")) {
                                        if (!TextUtils.isEmpty(info.response.isCCM) && info.response.isCCM.equals("1")) {//是普通ccm
                                            tvQiehuan.setVisibility(View.GONE);
                                        } else {
                                            if (info.response.identity.equals("1")) {
                                                if (info.response.type.equals("TL")) {
                                                    MyApplication.spUtil.put("identity", "TL");
                                                    tvLevel.setText("管理职");
                                                    // The broadcast goes out after "identity" has been
                                                    // rewritten, so receivers that read the key store
                                                    // see "TL".
                                                    broadcastManager.sendBroadcast(new Intent("qiehuan"));
                                                } else {
                                                    tvQiehuan.setText("切换为管理职");
                                                    tvQiehuan.setVisibility(View.VISIBLE);
                                                    tvQiehuan.setOnClickListener(new View.OnClickListener() {
                                                        @Override
                                                        public void onClick(View v) {
                                                            // The create-team dialog only launches
                                                            // CreatTeamActivity. It leaves the stored identity
                                                            // unchanged, and cancelling does nothing.
                                                            AlertDialog.Builder builder = new AlertDialog.Builder(context);
                                                            builder.setTitle("提示");
                                                            builder.setMessage("您还没有创建小组，确定要创建小组嘛？");
                                                            builder.setCanceled(false);
                                                            builder.setPositiveButton("确定",
                                                                    new DialogInterface.OnClickListener() {
                                                                        public void onClick(DialogInterface dialog, int which) {
                                                                            CreatTeamActivity.startIntent(context, "creat", "", "", "", "");
                                                                        }
                                                                    });
                                                            builder.setNegativeButton("取消",
                                                                    new DialogInterface.OnClickListener() {
                                                                        public void onClick(DialogInterface dialog, int which) {
                                                                        }
                                                                    });

                                                            AlertDialog alert = builder.create();
                                                            alert.show();
                                                        }
                                                    });
                                                }
                                            } else if (info.response.identity.equals("2")) {
                                                // Stores isidentity as "true" before offering the
                                                // switch, even if the user never confirms it.
                                                MyApplication.spUtil.put("isidentity", "true");
                                                tvQiehuan.setText("切换为管理职");
                                                tvQiehuan.setVisibility(View.VISIBLE);
                                                tvQiehuan.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        AlertDialog.Builder builder = new AlertDialog.Builder(context);
                                                        builder.setTitle("提示");
                                                        builder.setMessage("您确定要切换到管理身份吗？");
                                                        builder.setCanceled(false);
                                                        builder.setPositiveButton("确定",
                                                                new DialogInterface.OnClickListener() {
                                                                    public void onClick(DialogInterface dialog, int which) {
                                                                        // Confirming stores TL, relabels the button,
                                                                        // broadcasts, then calls getIdentyty again so the TL
                                                                        // block below rebuilds the button with the
                                                                        // switch-back handler.
                                                                        MyApplication.spUtil.put("identity", "TL");
                                                                        tvQiehuan.setText("切换为UM");
                                                                        broadcastManager.sendBroadcast(new Intent("qiehuan"));
                                                                        getIdentyty();
                                                                    }
                                                                });
                                                        builder.setNegativeButton("取消",
                                                                new DialogInterface.OnClickListener() {
                                                                    public void onClick(DialogInterface dialog, int which) {
                                                                    }
                                                                });

                                                        AlertDialog alert = builder.create();
                                                        alert.show();
                                                    }
                                                });
                                            }
                                        }
                                    }
                                    // Re-reads the stored identity after the CCM block, so an
                                    // identity set to TL a moment ago is handled in the same
                                    // response. Example: stored CCM with identity "1" and type
                                    // "TL" becomes TL at the CCM block, but type is not "CCM"
                                    // here, so the button is left as it was.
                                    if (MyApplication.spUtil.get("identity").equals("TL")) {
                                        // In TL mode, identity "2" shows a switch back. Confirming
                                        // stores "CCM", relabels the button, broadcasts and calls
                                        // getIdentyty again, which lands in the CCM block.
                                        if (info.response.identity.equals("2")) {
                                            tvQiehuan.setText("切换为UM");
                                            tvQiehuan.setVisibility(View.VISIBLE);
                                            tvLevel.setText("管理职");
                                            tvQiehuan.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                                                    builder.setTitle("提示");
                                                    builder.setMessage("您确定要切换到UM身份吗？");
                                                    builder.setCanceled(false);
                                                    builder.setPositiveButton("确定",
                                                            new DialogInterface.OnClickListener() {
                                                                public void onClick(DialogInterface dialog, int which) {
                                                                    MyApplication.spUtil.put("identity", "CCM");
                                                                    tvQiehuan.setText("切换为管理职");
                                                                    broadcastManager.sendBroadcast(new Intent("qiehuan"));
                                                                    getIdentyty();
                                                                }
                                                            });
                                                    builder.setNegativeButton("取消",
                                                            new DialogInterface.OnClickListener() {
                                                                public void onClick(DialogInterface dialog, int which) {
                                                                }
                                                            });

                                                    AlertDialog alert = builder.create();
                                                    alert.show();
                                                }
                                            });
                                        } else if (info.response.identity.equals("1")) {
                                            // Identity "1" with type "CCM" offers the same switch
                                            // to "CCM". Any other type leaves the button
                                            // untouched.
                                            if (!TextUtils.isEmpty(info.response.type)) {
                                                if (info.response.type.equals("CCM")) {
                                                    tvQiehuan.setText("切换为UM");
                                                    tvQiehuan.setVisibility(View.VISIBLE);
                                                    tvQiehuan.setOnClickListener(new View.OnClickListener() {
                                                        @Override
                                                        public void onClick(View v) {
                                                            AlertDialog.Builder builder = new AlertDialog.Builder(context);
                                                            builder.setTitle("提示");
                                                            builder.setMessage("您确定要切换到UM身份吗？");
                                                            builder.setCanceled(false);
                                                            builder.setPositiveButton("确定",
                                                                    new DialogInterface.OnClickListener() {
                                                                        public void onClick(DialogInterface dialog, int which) {
                                                                            MyApplication.spUtil.put("identity", "CCM");
                                                                            tvQiehuan.setText("切换为管理职");
                                                                            broadcastManager.sendBroadcast(new Intent("qiehuan"));
                                                                            getIdentyty();
                                                                        }
                                                                    });
                                                            builder.setNegativeButton("取消",
                                                                    new DialogInterface.OnClickListener() {
                                                                        public void onClick(DialogInterface dialog, int which) {
                                                                        }
                                                                    });

                                                            AlertDialog alert = builder.create();
                                                            alert.show();
                                                        }
                                                    });
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        } catch (JsonSyntaxException e) {
                            // A parse failure is printed and ignored, leaving the rows and the
                            // switch button as they were.
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 创建机构选择的Popupwindow
     */
    private void initImgPopView() {
        // The popup content is built only while the fragment has an activity. If the list arrives
        // after detaching, the previous view, if any, stays in place.
        if (getActivity() != null) {
            imgView = LayoutInflater.from(getActivity()).inflate(R.layout.me_pop_img, null);
            llBtm = imgView.findViewById(R.id.ll_btm);
            // The bottom bar of the shared popup layout is hidden, so this picker shows only the
            // list.
            llBtm.setVisibility(View.GONE);
            recyclerView = imgView.findViewById(R.id.xrecyclerview);
            XRecyclerUtil.initRecyclerViewLinearNor(context,recyclerView,LinearLayoutManager.VERTICAL);
            companyListAdapter = new CompanyListAdapter(context);
            recyclerView.setAdapter(companyListAdapter);
            // The adapter receives dateList, the same list that onItemClick later updates by
            // position.
            companyListAdapter.setDatas(dateList);
            companyListAdapter.setOnItemClickListener(this);
        }
    }

    @Override
    public void onItemClick(int position) {
        // Single selection: every flag is cleared before the picked item is marked.
        for (int i = 0; i < dateList.size(); i++) {
            dateList.get(i).isCheck = false;
        }
        dateList.get(position).isCheck = true;
        // Example: an orgName that contains the fixed substring stores isShowBigLecture "0"; any
        // other name, or an empty one, stores "1".
        if (!TextUtils.isEmpty(dateList.get(position).orgName) && dateList.get(position).orgName.contains("恒大")) {
            MyApplication.spUtil.put("isShowBigLecture", "0");
        } else {
            MyApplication.spUtil.put("isShowBigLecture", "1");
        }
        // The picked orgCode becomes companyType, which getQueryoRgcode uses to pre-check the same
        // item on its next load.
        MyApplication.spUtil.put("companyType", dateList.get(position).orgCode);
        PopupWindowUtil.dismiss(context, imgPop, popLinear);

        //取消对课程的选择 这样筛选机构后对应的课程信息也会变化

        MyApplication.spUtil.put("study_id","");
        // Sent after companyType, isShowBigLecture and study_id have been written, so receivers
        // read the new selection.
        broadcastManager.sendBroadcast(new Intent("qiehuan"));
    }

    public void postHead() {
        // Sends the account and stored identity. The raw body is kept in info and the response
        // identity in type. For identities other than CCM and super CCM, the body is parsed again
        // as TeamInfo, and for TL or TSR the identity, number and umId are written to the key
        // store.
        Map<String, String> map = new HashMap<String, String>();
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("type", MyApplication.spUtil.get("identity"));
        Gson gson = new Gson();
        String jsonStr = gson.toJson(map);
        try {
            myJsonObject = new JSONObject(jsonStr);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(getActivity(),
                "https://api.example:8088/telephone-operator/team/index.do", myJsonObject,
                new VolleyUtil.OnSuccessListListenerJson() {
                    @Override
                    public void OnSuccess(String response) {
                        Log.i("aa", "post请求成功" + response);
                        // The raw body is stored before the code check, so even a response whose
                        // code is not "0" replaces the previous info string.
                        info = response;
                        TeamMangerInfo info = new Gson().fromJson(response.toString(), TeamMangerInfo.class);
                        if (info.code.equals("0")) {
                            type = info.response.identity;
                            // CCM and super CCM responses are not read as TeamInfo, so the stored
                            // identity, number and umId are left untouched for them.
                            if (!"CCM".equals(type) && !"isSuperCCM".equals(type)) {
                                TeamInfo info1 = new Gson().fromJson(response.toString(), TeamInfo.class);
                                if (info1.response != null && info1.response.info != null) {
                                    // This local type shadows the field, which is why the identity
                                    // checks below use MineFragment.this.type.
                                    String type = info1.response.info.type;
                                    if (!TextUtils.isEmpty(info1.response.info.type)) {
                                        MyApplication.spUtil.put("commpanyType", "2");
                                    } else {
                                        MyApplication.spUtil.put("commpanyType", "2");
                                    }
                                    String number = info1.response.info.number;
                                    if (!TextUtils.isEmpty(number) && !TextUtils.isEmpty(MineFragment.this.type)) {
                                        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
                                        Calendar cal = Calendar.getInstance();
                                        dateFormat.format(cal.getTime());
                                    }
                                    // Only TL and TSR write to the key store. Example: identity
                                    // "TSR" with number "N1" stores identity "TSR" and number
                                    // "N1", which the TL-only rows in onClick would later pass on.
                                    if (MineFragment.this.type.equals("TL")) {
                                        MyApplication.spUtil.put("identity", "TL");
                                        MyApplication.spUtil.put("number", number);
                                        MyApplication.spUtil.put("umId", info1.response.info.umId);
                                    } else if (MineFragment.this.type.equals("TSR")) {
                                        MyApplication.spUtil.put("identity", "TSR");
                                        MyApplication.spUtil.put("number", number);
                                        MyApplication.spUtil.put("umId", info1.response.info.umId);
                                    } else if (MineFragment.this.type.equals("NEW")) {
                                    }
                                }
                            }
                        }
                    }
                });
    }
    /**
     * 腾讯云 设置资料
     *
     * @param faceURL
     * @param nickName
     * @param signature
     */
    private void setUserInfo(String faceURL, String nickName, String signature) {
        // The avatar URL and signature are set on the profile object only when non-empty, while
        // the nickname is set in every case, including an empty or null value.
        V2TIMUserFullInfo v2TIMUserFullInfo = new V2TIMUserFullInfo();
        if (!TextUtils.isEmpty(faceURL))
            v2TIMUserFullInfo.setFaceUrl(faceURL);
        v2TIMUserFullInfo.setNickname(nickName);
        if (!TextUtils.isEmpty(signature))
            v2TIMUserFullInfo.setSelfSignature(signature);
        V2TIMManager.getInstance().setSelfInfo(v2TIMUserFullInfo, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                LogUtil.i("modifySelfProfile success");
            }

            @Override
            public void onError(int error, String errorMessage) {
                // A failure shows a short toast with the error code and the converted message;
                // success is only logged.
                ToastUtil.toastShortMessage("Error code = " + error + ", desc = " + ErrorMessageConverter.convertIMError(error, errorMessage));
            }
        });
    }
}
