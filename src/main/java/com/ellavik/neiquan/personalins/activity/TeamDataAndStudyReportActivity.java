/*
 * Shows a team progress report with a study-progress tab and a KPI tab, in either ccm mode (rows
 * are teams) or member mode (rows are members). onCreate reads the intent extras and fills the
 * header-label lists. initView sets up the column headers and fires both report requests: the
 * active tab's call renders its result, and the other only stores its response in studyGroupList
 * or kpiGroupList. A later tab tap can then redraw from that cache without a request. Each
 * set*Info method turns the response rows into display strings, adds a header row at index 0 and
 * passes the list to seeting, which installs a new adapter. Search either re-requests with a
 * keyword or flags cached rows through isvib, item clicks open deeper reports, and the screenshot
 * button saves the whole scroll content to the gallery after a storage-permission check.
 */
package com.ellavik.neiquan.personalins.activity;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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
import com.ellavik.neiquan.personalins.adapter.StatisticaTsrReportAdapter;
import com.ellavik.neiquan.personalins.adapter.TeamDataReportAdapter;
import com.ellavik.neiquan.personalins.info.ClassInfo;
import com.ellavik.neiquan.personalins.info.TeamInfo;
import com.ellavik.neiquan.personalins.util.CustomLinearLayoutManager;
import com.ellavik.neiquan.personalins.util.DialogUtil;
import com.ellavik.neiquan.personalins.util.LogUtil;
import com.ellavik.neiquan.personalins.util.ToastUtil;
import com.ellavik.neiquan.personalins.util.volley.VolleyUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能描述：团队进度详情页面
 */
public class TeamDataAndStudyReportActivity extends BaseActivity implements StatisticaTsrReportAdapter.OnItemClickListener, TeamDataReportAdapter.OnItemClickListener, TeamDataReportGroupAdapter.OnItemClickListener {
    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    /**
     * Screenshot button: initView shows it when taskType is "task" and hides it for the TL
     * identity otherwise; a tap checks the storage permission before capturing.
     */
    @BindView(R.id.iv_addImage)
    ImageView ivAddImage;
    /**
     * Tapping this row toggles the rlSearch bar, with searchTeamIsVib tracking its state.
     */
    @BindView(R.id.rl_search_team)
    RelativeLayout rlSearTeam;
    /**
     * tvTop1..3 label three summary cards and tvBtm1..3 hold their percentages; the set*Info
     * methods write the values and the tab handlers rewrite the labels.
     */
    @BindView(R.id.tv_top1)
    TextView tvTop1;
    @BindView(R.id.tv_btm1)
    TextView tvBtm1;
    @BindView(R.id.tv_top2)
    TextView tvTop2;
    @BindView(R.id.tv_btm2)
    TextView tvBtm2;
    @BindView(R.id.tv_top3)
    TextView tvTop3;
    @BindView(R.id.tv_btm3)
    TextView tvBtm3;
    /**
     * The two tab captions: the active one gets color3b97fb and the other color2a2a2a, set both by
     * the click handlers and again by the render methods.
     */
    @BindView(R.id.tv_study)
    TextView tvStudy;
    @BindView(R.id.tv_data)
    TextView tvData;
    /**
     * tvName and tvTitle1..6 form the column header strip; each mode and tab rewrites their text
     * and hides the columns it does not use.
     */
    @BindView(R.id.tv_title1)
    TextView tvTitle1;
    @BindView(R.id.tv_title2)
    TextView tvTitle2;
    @BindView(R.id.tv_title3)
    TextView tvTitle3;
    @BindView(R.id.tv_title4)
    TextView tvTitle4;
    @BindView(R.id.tv_title5)
    TextView tvTitle5;
    @BindView(R.id.tv_title6)
    TextView tvTitle6;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Shows the attendance count from the summary object of the last rendered response.
     */
    @BindView(R.id.tv_title)
    TextView tvTeamTitle;
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;
    @BindView(R.id.search_button)
    TextView tvSearchButton;
    @BindView(R.id.search_edit)
    EditText editText;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    /**
     * Export link; the study tab hides it in both modes, the KPI tab only in member mode.
     */
    @BindView(R.id.iv_down)
    ImageView ivDown;

    /**
     * Source of the screenshot: getScrollViewBitmap draws this view's whole content into a bitmap.
     */
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;


    /**
     * The activity itself, passed to requests, dialogs, the adapter and child screens.
     */
    private Context context = this;
    /**
     * Intent user; member-mode requests send it and fall back to the stored account when it is
     * empty, while ccm requests always send the stored account.
     */
    private String userId;
    /**
     * Report date: sent as trainDate, shown in tvTime, passed on to child screens and used as both
     * ends of the export range.
     */
    private String time;
    private String teamName;
    private List<ClassInfo.Info> itemInfo = new ArrayList<>();
    /**
     * Mode switch: only the exact value "ccm" selects the team layout; the first two startIntent
     * variants never set it, so getStringExtra returns null and member mode applies.
     */
    private String type = "";
    /**
     * Header views in column order; the ccm KPI setup in initView indexes this list in step with
     * stringList.
     */
    List<TextView> textViewList = new ArrayList<>();
    private List<String> stringList = new ArrayList<>();
    /**
     * Active tab, "study" or "date"; initView turns any other value, null included, into "date",
     * and search, tab redraws and item clicks read it to pick the cached list.
     */
    private String selectType;
    /**
     * Both caches hold the last response with code "0". The render methods add display strings and
     * a header row to their lists in place, so later redraws and item clicks see those changed
     * lists.
     */
    private ClassInfo studyGroupList;//任务报告-学习进度
    private ClassInfo kpiGroupList;//任务报告-通用KPI
    /**
     * No decimals: a ratio of 0.456 becomes 45.6 after the times-100 step and prints as "46".
     */
    private DecimalFormat df2 = new DecimalFormat("######0");
    /**
     * Only the value "task" makes initView log the visit through postSaveTask and show the
     * screenshot button.
     */
    private String taskType;
    private String taskChildId;
    /**
     * Replaced by each seeting call that has rows; it stays null until the first non-empty render,
     * which is why the search paths check it before refreshing.
     */
    private TeamDataReportGroupAdapter teamDataReportGroupAdapter;

    /**
     * Opens member mode for a team; with no type or selectType initView picks the KPI tab, and
     * with no taskType no visit is logged.
     */
    public static void startIntent(Context ctx, String time, String title, String userId) {
        Intent intent = new Intent(ctx, TeamDataAndStudyReportActivity.class);
        intent.putExtra("time", time);
        intent.putExtra("title", title);
        intent.putExtra("userId", userId);
        ctx.startActivity(intent);
    }

    /**
     * Member mode with a chosen tab; onItemClick calls this in ccm mode with an empty taskType, so
     * the child screen logs nothing.
     */
    public static void startIntent(Context ctx, String time, String title, String userId, String selectType, String taskType) {
        Intent intent = new Intent(ctx, TeamDataAndStudyReportActivity.class);
        intent.putExtra("time", time);
        intent.putExtra("title", title);
        intent.putExtra("userId", userId);
        intent.putExtra("selectType", selectType);
        intent.putExtra("taskType", taskType);
        ctx.startActivity(intent);
    }

    /**
     * Entry for ccm mode; it carries no title or userId, so the title becomes the fixed
     * task-report text and ccm requests send the stored account.
     */
    public static void startIntent(Context ctx, String type, String time, String selectType, String taskType) {
        Intent intent = new Intent(ctx, TeamDataAndStudyReportActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("time", time);
        intent.putExtra("selectType", selectType);
        intent.putExtra("taskType", taskType);
        ctx.startActivity(intent);
    }

    /**
     * Reads every extra, then fills the four header-label lists before initView starts any
     * request. The render methods put these same list objects in as row zero, so their order must
     * match the per-row strings those methods build.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_team_data_study);
        ButterKnife.bind(this);
        time = getIntent().getStringExtra("time");
        teamName = getIntent().getStringExtra("title");
        userId = getIntent().getStringExtra("userId");
        type = getIntent().getStringExtra("type");
        selectType = getIntent().getStringExtra("selectType");
        taskType = getIntent().getStringExtra("taskType");

        // Seven labels, one for each string setKpiInfo builds per member row.
        tlData.add("姓名");
        tlData.add("外呼量");
        tlData.add("有效外呼");
        tlData.add("邀约成功");
        tlData.add("当日面谈");
        tlData.add("成交件数");
        tlData.add("成交业绩");

        //CCM任务报告-通用KPI
        ccmData.add("团队");
        // Eight labels, one for each string setCCMKpiInfo builds per team row.
        ccmData.add("出勤人数");
        ccmData.add("邀约成功\n达标人数");
        ccmData.add("当日邀约\n累计");
        ccmData.add("当日面谈\n达标人数");
        ccmData.add("当日面谈\n累积");
        ccmData.add("成交件数");
        ccmData.add("成交业绩");
        //CCM任务报告-学习进度
        ccmStudy.add("团队");
        // Six labels, one for each string setCCMStudyInfo builds per team row.
        ccmStudy.add("出勤人数");
        ccmStudy.add("人均\n学习时长");
        ccmStudy.add("事项完成\n人数占比");
        ccmStudy.add("学习完成\n人数占比");
        ccmStudy.add("训练完成\n人数占比");

        // Four labels: the member name plus the three ratios setStudyInfo adds.
        tlStudy.add("组员");
        tlStudy.add("事项完成率");
        tlStudy.add("学习完成率");
        tlStudy.add("训练完成率");
        initView();
    }

    /**
     * Sets up the header strip and the list, then starts both report requests for the chosen mode,
     * rendering only the active tab. The keyboard search and clear-icon listeners are attached
     * last.
     */
    @Override
    protected void initView() {
        super.initView();
        title.setText(teamName + "团队进度详情");
        // The order here is the column order the ccm KPI loop below depends on.
        textViewList.add(tvName);
        textViewList.add(tvTitle1);
        textViewList.add(tvTitle2);
        textViewList.add(tvTitle3);
        textViewList.add(tvTitle4);
        textViewList.add(tvTitle5);
        textViewList.add(tvTitle6);
        // With nested scrolling off, the list moves with the outer NestedScrollView instead of
        // scrolling on its own.
        recyclerView.setLayoutManager(new CustomLinearLayoutManager(context,
                LinearLayoutManager.VERTICAL, false));
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        // One loading dialog covers both requests; whichever success callback runs first dismisses
        // it.
        DialogUtil.showLoading(context, true);
        // Task mode logs the visit with an empty targetId: "20" for the study tab, "26" for the
        // KPI tab, and no call for any other selectType.
        if (!TextUtils.isEmpty(taskType) && taskType.equals("task")) {
            ivAddImage.setVisibility(View.VISIBLE);

            if (!TextUtils.isEmpty(selectType) && selectType.equals("study")) {
                postSaveTask("", "20");
            } else if (!TextUtils.isEmpty(selectType) && selectType.equals("date")) {
                postSaveTask("", "26");
            }
        } else {
            // Outside task mode the TL identity loses the screenshot button; other identities keep
            // the layout's default visibility.
            if (!TextUtils.isEmpty((CharSequence) MyApplication.spUtil.get("identity")) && MyApplication.spUtil.get("identity").equals("TL")) {
                ivAddImage.setVisibility(View.GONE);
            }
        }

        // ccm mode: team rows, ccm endpoints and the ccmData or ccmStudy header labels.
        if (!TextUtils.isEmpty(type) && type.equals("ccm")) {//CCM任务报告
            title.setText("任务报告");
            type = "ccm";
            if (!TextUtils.isEmpty(selectType) && selectType.equals("study")) {//CCM任务报告-学习进度
                selectType = "study";
                tvStudy.setTextColor(getResources().getColor(R.color.color3b97fb));
                tvData.setTextColor(getResources().getColor(R.color.color2a2a2a));
                tvTop1.setText("事项完成人数占比");
                tvTop2.setText("学习完成人数占比");
                tvTop3.setText("训练完成人数占比");

                tvName.setText("团队");
                tvTitle1.setText("出勤人数");
                tvTitle2.setText("人均\n学习时长");
                tvTitle3.setText("事项完成\n人数占比");
                tvTitle4.setText("学习完成\n人数占比");
                tvTitle4.setVisibility(View.VISIBLE);
                tvTitle5.setVisibility(View.GONE);
                tvTitle3.setVisibility(View.VISIBLE);
                tvTitle6.setText("训练完成\n人数占比");

                // Study tab visible: its call renders, while the KPI call only fills kpiGroupList
                // for a later tab tap.
                getCCMTaskStudyDetails(time, true, "");
                getCCMTaskDetails(time, false, "");
            } else {//CCM任务报告-通用KPI
                selectType = "date";
                stringList.add("出勤人数");
                stringList.add("邀约成功\n达标人数");
                stringList.add("当日面谈\n达标人数");
                stringList.add("成交件数");
                stringList.add("成交业绩");
                // Removing index 4 drops tvTitle4, leaving tvName, tvTitle1, tvTitle2, tvTitle3,
                // tvTitle5, tvTitle6; the loop then gives i=4 the fourth label (tvTitle5) and i=5
                // the fifth (tvTitle6). The removal lasts for the activity's life.
                textViewList.remove(4);
                tvTitle4.setVisibility(View.GONE);
                for (int i = 0; i < textViewList.size(); i++) {
                    if (i == 0) {
                        tvName.setText("团队");
                    } else {
                        textViewList.get(i).setText(stringList.get(i - 1));
                    }
                }

                // KPI tab visible: the KPI call renders, the study call only fills studyGroupList.
                getCCMTaskStudyDetails(time, false, "");
                getCCMTaskDetails(time, true, "");
            }
        } else {
            title.setText("任务报告");
            editText.setHint("搜索组员名称");
            if (!TextUtils.isEmpty(teamName))
                title.setText(teamName + "团队进度详情");
            // Study tab: only tvTitle1, tvTitle2 and tvTitle6 stay visible, one per ratio column
            // in tlStudy.
            if (!TextUtils.isEmpty(selectType) && selectType.equals("study")) {
                selectType = "study";
                tvStudy.setTextColor(getResources().getColor(R.color.color3b97fb));
                tvData.setTextColor(getResources().getColor(R.color.color2a2a2a));
                tvTop1.setText("事项完成人数占比");
                tvTop2.setText("学习完成人数占比");
                tvTop3.setText("训练完成人数占比");

                stringList.add("学习时长");
                stringList.add("话术/录音/核查/背诵");
                stringList.add("事项(正常)");
                tvTitle2.setText("学习完成率");
                tvTitle6.setText("训练完成率");
                tvTitle3.setVisibility(View.GONE);
                tvTitle4.setVisibility(View.GONE);
                tvTitle5.setVisibility(View.GONE);
                tvTitle1.setText("事项完成率");


                getTaskDetails(time, false, "");
                getTaskStudyDetails(time, true, "");
            } else {
                // The KPI headers are written by setKpiInfo once its response arrives.
                selectType = "date";
                getTaskStudyDetails(time, false, "");
                getTaskDetails(time, true, "");
            }
        }
        // Keyboard search re-requests the active tab from the server with the typed keyword, or an
        // empty one; unlike the search button, it does no local filtering in member mode.
        // Returning false lets the IME's default handling continue.
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Only the IME search action starts a request; other actions just fall through.
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    List<ClassInfo.Info> itemInfos = new ArrayList<>();
                    if (!TextUtils.isEmpty(editText.getText().toString())) {
                        if (!TextUtils.isEmpty(type) && type.equals("ccm")) {
                            if (!TextUtils.isEmpty(selectType) && selectType.equals("study")) {
                                getCCMTaskStudyDetails(time, true, editText.getText().toString());
                            } else
                                getCCMTaskDetails(time, true, editText.getText().toString());
                        } else {
                            if (!TextUtils.isEmpty(selectType) && selectType.equals("study")) {
                                getTaskStudyDetails(time, true, editText.getText().toString());
                            } else {
                                getTaskDetails(time, true, editText.getText().toString());
                            }
                        }
                    } else {
                        if (!TextUtils.isEmpty(type) && type.equals("ccm")) {
                            if (!TextUtils.isEmpty(selectType) && selectType.equals("study")) {
                                getCCMTaskStudyDetails(time, true, "");
                            } else
                                getCCMTaskDetails(time, true, "");
                        } else {
                            if (!TextUtils.isEmpty(selectType) && selectType.equals("study")) {
                                getTaskStudyDetails(time, true, "");
                            } else {
                                getTaskDetails(time, true, "");
                            }
                        }
                    }
                }
                return false;
            }
        });
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // The clear icon shows only while the box holds text.
            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s.toString())) {
                    ivClose.setVisibility(View.VISIBLE);
                } else {
                    ivClose.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Request code passed to requestPermissions and matched again in onRequestPermissionsResult.
     */
    private static final int MY_PERMISSIONS_REQUEST_WEITER_FILE = 12;

    /**
     * One handler for all bound clicks, dispatched on the view id.
     */
    @OnClick({R.id.rl_search_team, R.id.title_back, R.id.tv_study, R.id.tv_data, R.id.iv_close, R.id.search_button, R.id.iv_addImage, R.id.iv_down})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_search_team:
                // searchTeamIsVib starts false, so the first tap shows the bar and the next hides
                // it.
                if (searchTeamIsVib) {
                    rlSearch.setVisibility(View.GONE);
                    searchTeamIsVib = false;
                } else {
                    rlSearch.setVisibility(View.VISIBLE);
                    searchTeamIsVib = true;
                }
                break;
            // ccm mode sends the keyword to the server. Member mode sends nothing: it marks each
            // cached row of the active tab through isvib and refreshes the current adapter.
            case R.id.search_button:
                if (!TextUtils.isEmpty(editText.getText().toString())) {
                    if (!TextUtils.isEmpty(type) && type.equals("ccm")) {
                        if (!TextUtils.isEmpty(selectType) && selectType.equals("study")) {
                            getCCMTaskStudyDetails(time, true, editText.getText().toString());
                        } else
                            getCCMTaskDetails(time, true, editText.getText().toString());
                    } else {
                        // With no cached response yet, the list stays empty and the loop below
                        // does nothing.
                        List<ClassInfo.Info> list = new ArrayList<>();
                        if (!TextUtils.isEmpty(selectType) && selectType.equals("study")) {
                            if (studyGroupList != null) list = studyGroupList.response.teamTaskRatioInfo;
                        } else {
                            if (kpiGroupList != null) list = kpiGroupList.response.kpiGroupList;
                        }

                        // 名称包含搜索文字的条目显示，其余隐藏
                        for (int i = 0; i < list.size(); i++) {
                            if (!TextUtils.isEmpty(type) && type.equals("ccm")) {
                                if (!TextUtils.isEmpty(list.get(i).teamName.toUpperCase())
                                        && !TextUtils.isEmpty(editText.getText().toString().toUpperCase())
                                        && list.get(i).teamName.toUpperCase().contains(editText.getText().toString().toUpperCase())) {
                                    list.get(i).isvib = true;
                                } else {
                                    list.get(i).isvib = false;
                                }
                            } else {
                                // Case-insensitive contains: nickname "Anna" with query "an"
                                // compares "ANNA" to "AN", so the row is marked true; an empty or
                                // null nickname always gives false.
                                if (!TextUtils.isEmpty(list.get(i).nickname)
                                        && !TextUtils.isEmpty(editText.getText().toString().toUpperCase())
                                        && list.get(i).nickname.toUpperCase().contains(editText.getText().toString().toUpperCase())) {
                                    list.get(i).isvib = true;
                                } else {
                                    list.get(i).isvib = false;
                                }
                            }


                        }
                        // Refreshes the shown adapter in place; no new adapter and no request.
                        if (teamDataReportGroupAdapter != null) teamDataReportGroupAdapter.notifyDataSetChanged();
                    }
                } else {
                    // Empty query: ccm mode re-requests without a keyword, and member mode marks
                    // every cached row of the active tab visible again.
                    List<ClassInfo.Info> list = new ArrayList<>();
                    if (!TextUtils.isEmpty(type) && type.equals("ccm")) {
                        if (!TextUtils.isEmpty(selectType) && selectType.equals("study")) {
                            getCCMTaskStudyDetails(time, true, "");
                        } else
                            getCCMTaskDetails(time, true, "");
                    } else {
                        if (!TextUtils.isEmpty(selectType) && selectType.equals("study")) {
                            if (studyGroupList != null) list = studyGroupList.response.teamTaskRatioInfo;
                        } else {
                            if (kpiGroupList != null) list = kpiGroupList.response.kpiGroupList;
                        }
                    }

                    for (int i = 0; i < list.size(); i++) {

                        list.get(i).isvib = true;

                    }
                    if (teamDataReportGroupAdapter != null) teamDataReportGroupAdapter.notifyDataSetChanged();
                }
                break;
            // Without WRITE_EXTERNAL_STORAGE the dialog asks for it, and
            // onRequestPermissionsResult takes the screenshot once it is granted.
            case R.id.iv_addImage:
                if (ContextCompat.checkSelfPermission(TeamDataAndStudyReportActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    showDialogTipUserRequestWeiterPermission();
                } else {
                    screenshot();
                }
                break;
            case R.id.title_back:
                finish();
                break;
            // Switches to the study tab and redraws from studyGroupList without a request, relying
            // on the response cached when the screen opened or by a later search.
            case R.id.tv_study:
                ivDown.setVisibility(View.GONE);
                selectType = "study";
                tvStudy.setTextColor(getResources().getColor(R.color.color3b97fb));
                tvData.setTextColor(getResources().getColor(R.color.color2a2a2a));
                tvTop1.setText("事项完成人数占比");
                tvTop2.setText("学习完成人数占比");
                tvTop3.setText("训练完成人数占比");
                stringList.add("学习时长");
                stringList.add("话术/录音/核查/背诵");
                stringList.add("事项");
                if (!TextUtils.isEmpty(type) && type.equals("ccm")) {
                    tvName.setText("团队");
                    tvTitle1.setText("出勤人数");
                    tvTitle2.setText("人均\n学习时长");
                    tvTitle3.setText("事项完成\n人数占比");
                    tvTitle4.setText("学习完成\n人数占比");
                    tvTitle4.setVisibility(View.VISIBLE);
                    tvTitle5.setVisibility(View.GONE);
                    tvTitle3.setVisibility(View.VISIBLE);
                    tvTitle6.setText("训练完成\n人数占比");
                    // Redraws only if a study response has already been cached.
                    if (studyGroupList != null) setCCMStudyInfo(studyGroupList);
                } else {
                    tvTitle1.setText("事项完成率");
                    tvTitle6.setText("训练完成率");
                    tvTitle3.setVisibility(View.GONE);
                    tvTitle4.setVisibility(View.GONE);
                    tvTitle5.setVisibility(View.GONE);
                    tvTitle2.setText("学习完成率");
                    if (studyGroupList != null) setStudyInfo(studyGroupList);
                }
                break;
            // Switches to the KPI tab and redraws from kpiGroupList without a request; selectType
            // becomes "date" first, so later searches and clicks use the KPI list.
            case R.id.tv_data:
                selectType = "date";
                tvData.setTextColor(getResources().getColor(R.color.color3b97fb));
                tvStudy.setTextColor(getResources().getColor(R.color.color2a2a2a));
                if (!TextUtils.isEmpty(type) && type.equals("ccm")) {
                    tvTitle4.setVisibility(View.GONE);
                    tvTitle5.setVisibility(View.VISIBLE);
                    tvTitle1.setText("出勤人数");
                    tvTitle2.setText("邀约成功\n达标人数");
                    tvTitle3.setText("当日面谈\n达标人数");
                    tvTitle4.setText("成交件数");
                    tvTitle3.setVisibility(View.VISIBLE);
                    tvTitle4.setVisibility(View.VISIBLE);
                    tvTitle6.setVisibility(View.VISIBLE);
                    tvTitle5.setText("成交件数");
                    tvTitle6.setText("成交业绩");
                    if (kpiGroupList != null) setCCMKpiInfo(kpiGroupList);
                } else {
                    ivDown.setVisibility(View.GONE);
                    tvTitle1.setText("外呼量");
                    tvTitle2.setText("有效外呼");
                    tvTitle3.setText("邀约成功");
                    tvTitle4.setText("当日面谈");
                    tvTitle3.setVisibility(View.VISIBLE);
                    tvTitle4.setVisibility(View.VISIBLE);
                    tvTitle5.setVisibility(View.VISIBLE);
                    tvTitle5.setText("成交件数");
                    tvTitle6.setText("成交业绩");
                    if (kpiGroupList != null) setKpiInfo(kpiGroupList);
                }
                tvTop1.setText("邀约成功达标率");
                tvTop2.setText("当日面谈达标率");
                tvTop3.setText("成交件数达标率");
                break;
            // Clearing the text fires the TextWatcher, which hides this icon again.
            case R.id.iv_close:
                editText.setText("");
                break;
            // Opens the export in an outside viewer; the org code comes from storage and the same
            // date is used for both ends of the range, "%20~%20" being an encoded " ~ ".
            // startActivity throws when nothing can handle the intent, and the catch only prints
            // it.
            case R.id.iv_down:
                try {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse("https://report-server.example:9001/jt/export/taskTeamList?type=7&orgCode=" + MyApplication.spUtil.get("companyType")
                            + "&startend=" + time + "%20~%20" + time + "&dateTime=undefined"));
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * Search bar visibility, toggled by the rl_search_team row.
     */
    private boolean searchTeamIsVib = false;
    /**
     * Header-label lists filled in onCreate; field initializers run before onCreate, so the lists
     * exist there even though they are declared down here.
     */
    private List<String> tlData = new ArrayList<>();
    private List<String> tlStudy = new ArrayList<>();
    private List<String> ccmData = new ArrayList<>();
    private List<String> ccmStudy = new ArrayList<>();

    /**
     * 任务报告-通用KPI
     */
    public void getTaskDetails(String time, boolean showResult, String search) {
        // Member-mode KPI request. The map goes through Gson to a JSON string and then into
        // myJsonObject, the body Volley posts. On code "0" with a response, the result becomes
        // kpiGroupList and is drawn only when showResult is true; any other code keeps the earlier
        // cache.
        Map<String, String> map = new HashMap<>();
        if (!TextUtils.isEmpty(userId))
            map.put("userId", userId);
        else
            map.put("userId", (String) MyApplication.spUtil.get("account"));
        map.put("trainDate", time);
        map.put("keyword", search);
        map.put("orgCode", (String) MyApplication.spUtil.get("companyType"));
        Gson gson = new Gson();
        String json = gson.toJson(map);
        LogUtil.i("json==" + json);
        try {
            // myJsonObject is shared by every request builder here and overwritten right before
            // each post, so each call sends the body it just built.
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "https://report-server.example:9001/jt/taskTrainManage/teamKpiGroupReport", myJsonObject,
                new VolleyUtil.OnSuccessListListenerJson() {
                    @Override
                    public void OnSuccess(String t) {
                        Log.i("aaTEAMKPIGROUPREPORT", "post请求成功" + t);
                        DialogUtil.dismissLoading();
                        ClassInfo info = new Gson().fromJson(t.toString(), ClassInfo.class);
                        // A non-"0" code or a missing response is dropped with no message shown.
                        if (info.code.equals("0") && info.response != null) {
                            kpiGroupList = info;
                            if (showResult)
                                setKpiInfo(info);
                        }
                    }
                });
    }

    /**
     * 任务报告-学习进度
     */
    public void getTaskStudyDetails(String time, boolean showResult, String search) {
        // Member-mode study request with the same body and flow as getTaskDetails; a success fills
        // studyGroupList and renders through setStudyInfo.
        Map<String, String> map = new HashMap<>();
        if (!TextUtils.isEmpty(userId))
            map.put("userId", userId);
        else
            map.put("userId", (String) MyApplication.spUtil.get("account"));
        map.put("trainDate", time);
        map.put("keyword", search);
        map.put("orgCode", (String) MyApplication.spUtil.get("companyType"));
        Gson gson = new Gson();
        String json = gson.toJson(map);
        LogUtil.i("json==" + json);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "https://report-server.example:9001/jt/taskTrainManage/tsrTaskFinishGroupRatio", myJsonObject,
                new VolleyUtil.OnSuccessListListenerJson() {
                    @Override
                    public void OnSuccess(String t) {
                        DialogUtil.dismissLoading();
                        ClassInfo info = new Gson().fromJson(t.toString(), ClassInfo.class);
                        if (info.code.equals("0") && info.response != null) {
                            studyGroupList = info;
                            if (showResult)
                                setStudyInfo(info);
                        }
                    }
                });
    }

    /**
     * CCM-通用KPI
     */
    public void getCCMTaskDetails(String time, boolean flag, String search) {
        // ccm KPI request: it always sends the stored account rather than the intent userId, and
        // flag plays the role of showResult.
        Map<String, String> map = new HashMap<>();
        map.put("userId", (String) MyApplication.spUtil.get("account"));
        map.put("trainDate", time);
        map.put("keyword", search);
        map.put("orgCode", (String) MyApplication.spUtil.get("companyType"));
        Gson gson = new Gson();
        String json = gson.toJson(map);
        LogUtil.i("json==" + json);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "https://report-server.example:9001/jt/taskTrainCCM/teamKpiGroupReport", myJsonObject,
                new VolleyUtil.OnSuccessListListenerJson() {
                    @Override
                    public void OnSuccess(String t) {
                        Log.i("aaTEAMKPIGROUPREPORT", "post请求成功" + t);
                        DialogUtil.dismissLoading();
                        ClassInfo info = new Gson().fromJson(t.toString(), ClassInfo.class);
                        if (info.code.equals("0") && info.response != null) {
                            if (context == null) {
                                return;
                            }
                            kpiGroupList = info;
                            if (flag) {
                                setCCMKpiInfo(info);
                            }
                        }
                    }
                });
    }

    /**
     * CCM-学习进度
     */
    public void getCCMTaskStudyDetails(String time, boolean flag, String search) {
        // ccm study request; a success fills studyGroupList and renders through setCCMStudyInfo
        // when flag is true.
        Map<String, String> map = new HashMap<>();
        map.put("userId", (String) MyApplication.spUtil.get("account"));
        map.put("trainDate", time);
        map.put("keyword", search);
        map.put("orgCode", (String) MyApplication.spUtil.get("companyType"));
        Gson gson = new Gson();
        String json = gson.toJson(map);
        LogUtil.i("json==" + json);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "https://report-server.example:9001/jt/taskTrainCCM/tsrTaskFinishGroupRatio", myJsonObject,
                new VolleyUtil.OnSuccessListListenerJson() {
                    @Override
                    public void OnSuccess(String t) {
                        Log.i("aaTEAMKPIGROUPREPORT", "post请求成功" + t);
                        DialogUtil.dismissLoading();
                        ClassInfo info = new Gson().fromJson(t.toString(), ClassInfo.class);
                        if (info.code.equals("0") && info.response != null) {
                            studyGroupList = info;
                            if (flag)
                                setCCMStudyInfo(info);
                        }
                    }
                });
    }

    /**
     * 保存任务日志，成功后广播刷新任务
     */
    public void postSaveTask(String targetId, String type) {
        // Logs a task event with the stored account, the application-wide taskId as taskChildId
        // (not this class's taskChildId field), and the given type and targetId. Here type is the
        // parameter, which hides the mode field of the same name. On code "0" it broadcasts action
        // "ref_Task" with id "3" so listening screens can refresh; the loading dialog is left
        // alone.
        Map<String, String> map = new HashMap<>();
        map.put("userId", (String) MyApplication.spUtil.get("account"));
        map.put("taskChildId", MyApplication.getIntance().taskId);
        map.put("type", type);
        map.put("targetId", targetId);
        Gson gson = new Gson();
        String json = gson.toJson(map);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "https://report-server.example:9001/jt/taskTrain/addUserTaskLog", myJsonObject,
                new VolleyUtil.OnSuccessListListenerJson() {
                    @Override
                    public void OnSuccess(String t) {
                        Log.i("aa", "post请求成功" + t);
                        TeamInfo teamInfo = new Gson().fromJson(t.toString(), TeamInfo.class);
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
     * Renders the ccm KPI tab: summary cards from CCMKpiGroupInfo, eight strings per team row in
     * ccmData's order, a header row at index 0 and a new adapter. Cards show the ratio times 100
     * through df2, so "0.8" shows as "80%"; an empty ratio leaves the card's previous text.
     */
    private void setCCMKpiInfo(ClassInfo info) {
        tvData.setTextColor(getResources().getColor(R.color.color3b97fb));
        tvStudy.setTextColor(getResources().getColor(R.color.color2a2a2a));
        tvTop1.setText("邀约成功达标率");
        tvTop2.setText("当日面谈达标率");
        tvTop3.setText("成交件数达标率");
        // The ccm summary shows teamSize as the attendance total, while member mode shows
        // factSize.
        ClassInfo.Info info1 = info.response.CCMKpiGroupInfo;
        tvTeamTitle.setText("出勤总人数:" + info1.teamSize + "人");
        tvTime.setText(time);
        if (!TextUtils.isEmpty(info1.kpi8Ratio)) {
            tvBtm1.setText(df2.format(Float.valueOf(info1.kpi8Ratio) * 100) + "%");
        }
        if (!TextUtils.isEmpty(info1.kpi9Ratio)) {
            tvBtm2.setText(df2.format(Float.valueOf(info1.kpi9Ratio) * 100) + "%");
        }
        if (!TextUtils.isEmpty(info1.kpi5Ratio)) {
            tvBtm3.setText(df2.format(Float.valueOf(info1.kpi5Ratio) * 100) + "%");
        }
        // stringList is reset to the four labels of this layout.
        stringList.clear();
        stringList.add("出勤人数");
        stringList.add("邀约成功\n达标人数");
        stringList.add("当日面谈\n达标人数");
        stringList.add("成交件数");
        tvTitle4.setVisibility(View.GONE);

        kpiGroupList = info;
        // Rebuilt on every render; on a redraw of a cached list this loop also reaches the
        // existing header row and overwrites its strings with that row's empty fields.
        for (int i = 0; i < info.response.CCMKpiGroupList.size(); i++) {
            List<String> list = new ArrayList<>();
            list.add(info.response.CCMKpiGroupList.get(i).teamName);
            list.add(info.response.CCMKpiGroupList.get(i).factSize);
            list.add(info.response.CCMKpiGroupList.get(i).kpi8Type);
            list.add(info.response.CCMKpiGroupList.get(i).kpi8);
            list.add(info.response.CCMKpiGroupList.get(i).kpi9Type);
            list.add(info.response.CCMKpiGroupList.get(i).kpi9);
            list.add(info.response.CCMKpiGroupList.get(i).kpi5Type);
            list.add(info.response.CCMKpiGroupList.get(i).kpi6Type);
            info.response.CCMKpiGroupList.get(i).strings = list;
        }

        // Row 0 gets the header only once. A fresh response has no isFrist row, so one is
        // inserted; a cached list already has it, so only its strings are set back to ccmData
        // after the loop above replaced them. Without this check every tab switch would stack
        // another header.
        if (info.response.CCMKpiGroupList != null && info.response.CCMKpiGroupList.size() > 0 && !info.response.CCMKpiGroupList.get(0).isFrist) {
            ClassInfo.Info info2 = new ClassInfo.Info();
            info2.strings = ccmData;
            info2.isFrist = true;
            info.response.CCMKpiGroupList.add(0, info2);
        } else if (info.response.CCMKpiGroupList != null && info.response.CCMKpiGroupList.size() > 0) {
            info.response.CCMKpiGroupList.get(0).strings = ccmData;
        }
        // Hands the changed list, header included, to seeting for display.
        seeting(info.response.CCMKpiGroupList, "1", 4);
    }

    /**
     * Renders the member KPI tab: resets headers and summary labels, fills the cards from
     * kpiGroupInfo, builds seven strings per member in tlData's order (nickname, then kpi2, kpi1,
     * kpi8, kpi9, kpi5, kpi6), adds a header row and installs a new adapter.
     */
    private void setKpiInfo(ClassInfo info) {
        //KPI任务报告-通用KPI
        tvTitle1.setText("外呼量");
        tvTitle2.setText("有效外呼");
        tvTitle3.setText("邀约成功");
        tvTitle4.setText("当日面谈");
        tvTitle3.setVisibility(View.VISIBLE);
        tvTitle4.setVisibility(View.VISIBLE);
        tvTitle5.setVisibility(View.VISIBLE);
        tvTitle5.setText("成交件数");
        tvTitle6.setText("成交业绩");

        tvTop1.setText("邀约成功达标率");
        tvTop2.setText("当日面谈达标率");
        tvTop3.setText("成交件数达标率");
        tvData.setTextColor(context.getResources().getColor(R.color.color3b97fb));
        tvStudy.setTextColor(context.getResources().getColor(R.color.color2a2a2a));

        ClassInfo.Info info1 = info.response.kpiGroupInfo;
        tvTeamTitle.setText("出勤人数：" + info1.factSize + "人");
        tvTime.setText(time);
        if (!TextUtils.isEmpty(info1.kpi8Ratio)) {
            tvBtm1.setText(df2.format(Float.valueOf(info1.kpi8Ratio) * 100) + "%");
        }
        if (!TextUtils.isEmpty(info1.kpi9Ratio)) {
            tvBtm2.setText(df2.format(Float.valueOf(info1.kpi9Ratio) * 100) + "%");
        }
        if (!TextUtils.isEmpty(info1.kpi5Ratio)) {
            tvBtm3.setText(df2.format(Float.valueOf(info1.kpi5Ratio) * 100) + "%");
        }

        // As in setCCMKpiInfo, on a redraw this loop also overwrites the existing header row, and
        // the branch below restores it.
        for (int i = 0; i < info.response.kpiGroupList.size(); i++) {
            List<String> list = new ArrayList<>();
            list.add(info.response.kpiGroupList.get(i).nickname);
            list.add(info.response.kpiGroupList.get(i).kpi2);
            list.add(info.response.kpiGroupList.get(i).kpi1);
            list.add(info.response.kpiGroupList.get(i).kpi8);
            list.add(info.response.kpiGroupList.get(i).kpi9);
            list.add(info.response.kpiGroupList.get(i).kpi5);
            list.add(info.response.kpiGroupList.get(i).kpi6);
            info.response.kpiGroupList.get(i).strings = list;
        }

        // Same insert-once header rule as the ccm KPI render, using tlData.
        if (info.response.kpiGroupList != null && info.response.kpiGroupList.size() > 0 && !info.response.kpiGroupList.get(0).isFrist) {
            ClassInfo.Info info2 = new ClassInfo.Info();
            info2.strings = tlData;
            info2.isFrist = true;
            info.response.kpiGroupList.add(0, info2);
        } else if (info.response.kpiGroupList != null && info.response.kpiGroupList.size() > 0) {
            info.response.kpiGroupList.get(0).strings = tlData;
        }
        seeting(info.response.kpiGroupList, "", 0);
    }

    /**
     * TSR任务报告接口-学习进度
     *
     * @param info
     */
    private void setStudyInfo(ClassInfo info) {
        // Renders the member study tab: three summary ratios from teamTaskRatio, then per member
        // the nickname and up to three ratios, a tlStudy header row and a new adapter.
        ClassInfo.Info info1 = info.response.teamTaskRatio;
        tvTeamTitle.setText("出勤人数：" + info1.factSize + "人");
        tvTime.setText(time);
        if (!TextUtils.isEmpty(info1.waitTodoStatusRatio)) {
            tvBtm1.setText(df2.format(Float.valueOf(info1.waitTodoStatusRatio) * 100) + "%");
        }
        if (!TextUtils.isEmpty(info1.studyStatusRatio)) {
            tvBtm2.setText(df2.format(Float.valueOf(info1.studyStatusRatio) * 100) + "%");
        }
        if (!TextUtils.isEmpty(info1.trainStatusRatio)) {
            tvBtm3.setText(df2.format(Float.valueOf(info1.trainStatusRatio) * 100) + "%");
        }
        for (int i = 0; i < info.response.teamTaskRatioInfo.size(); i++) {
            List<String> list = new ArrayList<>();
            list.add(info.response.teamTaskRatioInfo.get(i).nickname);
            if (!TextUtils.isEmpty(info.response.teamTaskRatioInfo.get(i).waitTodoStatusRatio)) {
                // A ratio that already contains "%" is shown as sent; otherwise it is scaled, so
                // "0.5" gives "50%" while "50%" stays "50%".
                if (info.response.teamTaskRatioInfo.get(i).waitTodoStatusRatio.contains("%")) {
                    list.add(info.response.teamTaskRatioInfo.get(i).waitTodoStatusRatio);
                } else {
                    list.add(df2.format(Float.valueOf(info.response.teamTaskRatioInfo.get(i).waitTodoStatusRatio) * 100) + "%");
                }
            }
            if (!TextUtils.isEmpty(info.response.teamTaskRatioInfo.get(i).studyStatusRatio)) {
                if (info.response.teamTaskRatioInfo.get(i).studyStatusRatio.contains("%")) {
                    list.add(info.response.teamTaskRatioInfo.get(i).studyStatusRatio);
                } else {
                    list.add(df2.format(Float.valueOf(info.response.teamTaskRatioInfo.get(i).studyStatusRatio) * 100) + "%");
                }
            }
            if (!TextUtils.isEmpty(info.response.teamTaskRatioInfo.get(i).trainStatusRatio)) {
                if (info.response.teamTaskRatioInfo.get(i).trainStatusRatio.contains("%")) {
                    list.add(info.response.teamTaskRatioInfo.get(i).trainStatusRatio);
                } else {
                    list.add(df2.format(Float.valueOf(info.response.teamTaskRatioInfo.get(i).trainStatusRatio) * 100) + "%");
                }
            }
            info.response.teamTaskRatioInfo.get(i).strings = list;
        }

        // Same insert-once header rule as the other renders.
        if (info.response.teamTaskRatioInfo != null && info.response.teamTaskRatioInfo.size() > 0 && !info.response.teamTaskRatioInfo.get(0).isFrist) {
            ClassInfo.Info info2 = new ClassInfo.Info();
            info2.strings = tlStudy;
            info2.isFrist = true;
            info.response.teamTaskRatioInfo.add(0, info2);
        } else if (info.response.teamTaskRatioInfo != null && info.response.teamTaskRatioInfo.size() > 0) {
            info.response.teamTaskRatioInfo.get(0).strings = tlStudy;
        }
        seeting(info.response.teamTaskRatioInfo, "", 0);
    }

    /**
     * Renders the ccm study tab: summary from teamTaskGroupInfo with teamSize as the total, then
     * six strings per team in ccmStudy's order, a header row and a new adapter.
     */
    private void setCCMStudyInfo(ClassInfo info) {
        ClassInfo.Info info1 = info.response.teamTaskGroupInfo;
        tvTime.setText(time);
        tvTeamTitle.setText("出勤总人数:" + info1.teamSize + "人");
        if (!TextUtils.isEmpty(info1.waitTodoStatusRatio)) {
            tvBtm1.setText(df2.format(Float.valueOf(info1.waitTodoStatusRatio) * 100) + "%");
        }
        if (!TextUtils.isEmpty(info1.studyStatusRatio)) {
            tvBtm2.setText(df2.format(Float.valueOf(info1.studyStatusRatio) * 100) + "%");
        }
        if (!TextUtils.isEmpty(info1.trainStatusRatio)) {
            tvBtm3.setText(df2.format(Float.valueOf(info1.trainStatusRatio) * 100) + "%");
        }

        for (int i = 0; i < info.response.teamTaskGroupList.size(); i++) {
            List<String> list = new ArrayList<>();
            list.add(info.response.teamTaskGroupList.get(i).teamName);
            list.add(info.response.teamTaskGroupList.get(i).factSize);
            // Appends a minutes suffix to avgStudyTime exactly as sent.
            list.add(info.response.teamTaskGroupList.get(i).avgStudyTime + "分钟");
            // An empty ratio shows "-" so every team row keeps six columns; "0.333" becomes 33.3
            // and prints as "33%".
            if (!TextUtils.isEmpty(info.response.teamTaskGroupList.get(i).waitTodoStatusRatio)) {
                list.add(df2.format(Float.valueOf(info.response.teamTaskGroupList.get(i).waitTodoStatusRatio) * 100) + "%");
            } else {
                list.add("-");
            }
            if (!TextUtils.isEmpty(info.response.teamTaskGroupList.get(i).studyStatusRatio)) {
                list.add(df2.format(Float.valueOf(info.response.teamTaskGroupList.get(i).studyStatusRatio) * 100) + "%");
            } else {
                list.add("-");
            }
            if (!TextUtils.isEmpty(info.response.teamTaskGroupList.get(i).trainStatusRatio)) {
                list.add(df2.format(Float.valueOf(info.response.teamTaskGroupList.get(i).trainStatusRatio) * 100) + "%");
            } else {
                list.add("-");
            }
            info.response.teamTaskGroupList.get(i).strings = list;
        }


        // Same insert-once header rule, using ccmStudy.
        if (info.response.teamTaskGroupList != null && info.response.teamTaskGroupList.size() > 0 && !info.response.teamTaskGroupList.get(0).isFrist) {
            ClassInfo.Info info2 = new ClassInfo.Info();
            info2.strings = ccmStudy;
            info2.isFrist = true;
            info.response.teamTaskGroupList.add(0, info2);
        } else if (info.response.teamTaskGroupList != null && info.response.teamTaskGroupList.size() > 0) {
            info.response.teamTaskGroupList.get(0).strings = ccmStudy;
        }
        seeting(info.response.teamTaskGroupList, "2", 4);

    }

    private void seeting(List<ClassInfo.Info> info, String type, int i) {
        // A null or empty list leaves the current adapter on screen.
        if (info != null && info.size() > 0) {
            // A new adapter takes the given list object itself, so isvib flags set by search and
            // the header row stay shared with the cache.
            teamDataReportGroupAdapter = new TeamDataReportGroupAdapter(context, true);
            recyclerView.setAdapter(teamDataReportGroupAdapter);
            teamDataReportGroupAdapter.setDatas(info);
            teamDataReportGroupAdapter.setOnItemClickListener(this);
        }
    }

    @Override
    public void onItemClick(int position) {
        // position indexes the cached list of the active tab, the same object the adapter shows,
        // so row 0 is the header; rows with an empty userId open nothing.
        if (!TextUtils.isEmpty(type) && type.equals("ccm")) {//CCM任务报告
            if (!TextUtils.isEmpty(selectType) && selectType.equals("study")) {//CCM任务报告-学习进度
                // A ccm row reopens this activity in member mode for that team, with its name as
                // the title and the active tab kept.
                if (!TextUtils.isEmpty(studyGroupList.response.teamTaskGroupList.get(position).userId))//跳转任务报告详情
                    startIntent(context, time, studyGroupList.response.teamTaskGroupList.get(position).teamName, studyGroupList.response.teamTaskGroupList.get(position).userId, selectType, "");
            } else {//CCM任务报告-通用KPI
                if (!TextUtils.isEmpty(kpiGroupList.response.CCMKpiGroupList.get(position).userId))//跳转任务报告详情
                    startIntent(context, time, kpiGroupList.response.CCMKpiGroupList.get(position).teamName, kpiGroupList.response.CCMKpiGroupList.get(position).userId, selectType, "");
            }
        } else {
            if (!TextUtils.isEmpty(selectType) && selectType.equals("study")) {
                // A member row opens TaskReportActivity with that member's package, day, date,
                // user, leave type and nickname.
                if (!TextUtils.isEmpty(studyGroupList.response.teamTaskRatioInfo.get(position).userId))//跳转组员任务报告详情
                    TaskReportActivity.startIntent(context, studyGroupList.response.teamTaskRatioInfo.get(position).taskPackageId, studyGroupList.response.teamTaskRatioInfo.get(position).taskDayId, time, studyGroupList.response.teamTaskRatioInfo.get(position).userId, studyGroupList.response.teamTaskRatioInfo.get(position).leaveType, studyGroupList.response.teamTaskRatioInfo.get(position).nickname);
            } else {
                if (!TextUtils.isEmpty(kpiGroupList.response.kpiGroupList.get(position).userId))//跳转组员任务报告详情
                    TaskReportActivity.startIntent(context, kpiGroupList.response.kpiGroupList.get(position).taskPackageId, kpiGroupList.response.kpiGroupList.get(position).taskDayId, time, kpiGroupList.response.kpiGroupList.get(position).userId,
                            kpiGroupList.response.kpiGroupList.get(position).leaveType, kpiGroupList.response.kpiGroupList.get(position).nickname);
            }
        }
    }

    /**
     * Captures the whole scroll content, not just the visible part, and saves it to the gallery
     * titled "date"; the success toast shows only when insertImage returns a URI, and save errors
     * are logged.
     */
    private void screenshot() {
        NestedScrollView scrollView_layout = this.scrollView;
        scrollView_layout.setDrawingCacheEnabled(true);//开启绘图缓存
        scrollView_layout.buildDrawingCache();
        Bitmap maskBitmap = Bitmap.createBitmap(getScrollViewBitmap(scrollView_layout));
        if (maskBitmap != null) {
            try {
                //保存图片
                if (MediaStore.Images.Media.insertImage(getContentResolver(), maskBitmap, "date", "description") != null) {
                    ToastUtil.showCompletedToast(context, "截图成功,已经保存到相册，可以去分享啦~");
                }
            } catch (Exception e) {
                LogUtil.i("e===" + e.getMessage());
            }
        }
    }

    private void showDialogTipUserRequestWeiterPermission() {
        // Non-cancelable, so the user must choose: cancel closes the whole screen, and the
        // positive button requests the permission with MY_PERMISSIONS_REQUEST_WEITER_FILE.
        new AlertDialog.Builder(this)
                .setTitle("存储不可用")
                .setMessage("需要读取存储权限才能截图")
                // 拒绝, 退出页面
                .setNegativeButton("取消",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                TeamDataAndStudyReportActivity.this.finish();
                            }
                        })
                .setPositiveButton("立即开启",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                //申请权限
                                ActivityCompat.requestPermissions(TeamDataAndStudyReportActivity.this,
                                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                        MY_PERMISSIONS_REQUEST_WEITER_FILE);
                            }
                        })
                .setCancelable(false)
                .show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case MY_PERMISSIONS_REQUEST_WEITER_FILE:
                // Checks the permission again instead of reading grantResults; when granted, the
                // screenshot runs at once and the user need not tap again.
                if (ContextCompat.checkSelfPermission(TeamDataAndStudyReportActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    // Permission Denied
                    Toast.makeText(TeamDataAndStudyReportActivity.this, "请开启存储权限", Toast.LENGTH_SHORT).show();
                } else {
                    screenshot();
                }
                break;
        }
    }

    /**
     * Height is the sum of the children's heights, so the bitmap covers content past the viewport:
     * a 2400-pixel child in a 1000-pixel view gives a 2400-pixel-tall bitmap at the view's width.
     */
    public Bitmap getScrollViewBitmap(NestedScrollView scrollView) {
        int h = 0;
        Bitmap bitmap;
        for (int i = 0; i < scrollView.getChildCount(); i++) {
            h += scrollView.getChildAt(i).getHeight();
        }
        bitmap = Bitmap.createBitmap(scrollView.getWidth(), h, Bitmap.Config.ARGB_8888);
        final Canvas canvas = new Canvas(bitmap);
        // White background first, so areas without their own background are not transparent in the
        // saved image; the color stays on the view afterwards.
        scrollView.setBackgroundColor(getResources().getColor(R.color.white));
        scrollView.draw(canvas);
        return bitmap;
    }
}
