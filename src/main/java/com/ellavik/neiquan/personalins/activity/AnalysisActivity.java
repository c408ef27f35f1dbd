/*
 * Lists the user's recording-check reports for a chosen time range, with pull-to-refresh and
 * paging through an XRecyclerView. onResume, retry, a radio change or a finished delete all call
 * onRefresh, which asks postHead for page 1. onLoadMore asks postHead for the page after
 * currentpage. postHead fills list and either rebuilds the adapter or refreshes it. The adapter's
 * item and delete callbacks index that same list. When the viewer is not looking at their own
 * reports, the new-check button is hidden, and isMine is also passed to the adapter.
 */
package com.ellavik.neiquan.personalins.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ellavik.neiquan.personalins.MyApplication;
import com.ellavik.neiquan.personalins.R;
import com.ellavik.neiquan.personalins.adapter.AnalysisAdapter;
import com.ellavik.neiquan.personalins.info.BaseInfo;
import com.ellavik.neiquan.personalins.info.SaleItemInfo;
import com.ellavik.neiquan.personalins.util.XRecyclerUtil;
import com.ellavik.neiquan.personalins.util.volley.VolleyUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 录音核查：按时间段列出核查报告，点击查看报告；看自己的时可左滑删除、可新建核查。
 * userid 为空时看自己的；type "task" 从任务进入，passListId 为任务项 id。
 */
public class AnalysisActivity extends BaseActivity implements XRecyclerView.LoadingListener, AnalysisAdapter.IonSlidingViewClickListener {
    /**
     * Bound to worklog_data; each successful load writes the item count here as 共N条.
     */
    @BindView(R.id.worklog_data)
    TextView add;
    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.xrecyclerview)
    XRecyclerView xrecyclerview;
    @BindView(R.id.ll_bg)
    LinearLayout llNor;
    @BindView(R.id.tv_retry)
    TextView tvTry;
    @BindView(R.id.tv_content)
    TextView tvContent;
    /**
     * The new-check button; it is shown only when isMine is true and opens TempletActivity with
     * the incoming type and passListId.
     */
    @BindView(R.id.worklog_addworklog)
    TextView bottom;
    @BindView(R.id.pop_linear)
    LinearLayout popLinear;
    @BindView(R.id.ll_nothing)
    LinearLayout llNothing;
    @BindView(R.id.radiogroup)
    RadioGroup radioGroup;
    @BindView(R.id.radio_thisday)
    RadioButton radioThisDay;
    @BindView(R.id.radio_thisweek)
    RadioButton radioThisWeek;
    @BindView(R.id.radio_thismonth)
    RadioButton radioThisMonth;
    @BindView(R.id.radio_alll)
    RadioButton radioAll;
    @BindView(R.id.radio_yestarday)
    RadioButton radioYestarDay;

    private Context context = this;
    /**
     * queryType holds "0" to "4" and doubles as an index into the radio array in initView; it
     * defaults to "0" (all) when the extra is missing.
     */
    private String type, passListId, userid, queryType;
    private boolean isMine;
    /**
     * Page number last reported by the server, not a local counter; onLoadMore asks for the one
     * after it.
     */
    private int currentpage = 1;
    /**
     * Replaced on refresh and appended on load-more; onItemClick and onDeleteBtnCilck read it by
     * adapter position, so it must match what the adapter shows.
     */
    private List<SaleItemInfo> list = new ArrayList<>();
    private AnalysisAdapter analysisAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_analysis);
        ButterKnife.bind(this);
        type = getIntent().getStringExtra("type");
        passListId = getIntent().getStringExtra("passListId");
        userid = getIntent().getStringExtra("userid");
        queryType = getIntent().getStringExtra("queryType");
        if (TextUtils.isEmpty(queryType)) {
            queryType = "0";
        }
        // Viewing one's own reports when no userid was passed or it equals the stored account;
        // this decides the request's userId, the new-check button and what the adapter is told.
        isMine = TextUtils.isEmpty(userid) || userid.equals(MyApplication.spUtil.get("account"));
        initView();
    }

    @Override
    protected void initView() {
        title.setText("录音核查");
        bottom.setText("新建核查");
        bottom.setVisibility(isMine ? View.VISIBLE : View.GONE);
        XRecyclerUtil.initRecyclerViewLinear(context, xrecyclerview, LinearLayoutManager.VERTICAL);
        xrecyclerview.setLoadingListener(this);
        // Order must match queryTypeOf: index 0 all, 1 yesterday, 2 this week, 3 this month, 4
        // today; a queryType outside "0" to "4" makes parseInt or the index throw.
        RadioButton[] radios = {radioAll, radioYestarDay, radioThisWeek, radioThisMonth, radioThisDay};
        radios[Integer.parseInt(queryType)].setChecked(true);
        // The listener is attached after the initial setChecked, so restoring the saved range does
        // not fire a refresh here; onResume does the first load.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                queryType = queryTypeOf(checkedId);
                onRefresh();
            }
        });
    }

    /** 时间段单选（全部、昨日、本周、本月、今日）对应的 queryType："0" 到 "4"。 */
    public static String queryTypeOf(int checkedId) {
        if (checkedId == R.id.radio_thisday) {
            return "4";
        } else if (checkedId == R.id.radio_thisweek) {
            return "2";
        } else if (checkedId == R.id.radio_thismonth) {
            return "3";
        } else if (checkedId == R.id.radio_yestarday) {
            return "1";
        }
        return "0";
    }

    @Override
    protected void onResume() {
        super.onResume();
        onRefresh();
    }

    @OnClick({R.id.title_back, R.id.tv_retry, R.id.worklog_addworklog})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.tv_retry:
                onRefresh();
                break;
            case R.id.worklog_addworklog:
                TempletActivity.startIntent(context, type, passListId);
                break;
        }
    }

    /**
     * isLoading true appends page to list; false replaces list and rebuilds the adapter. The
     * request sends the account or userid, queryType, a page size of 20 and the given page.
     */
    public void postHead(final boolean isLoading, final int page) {
        VolleyUtil.post(context, "https://api.example:8088/telephone-operator/question/list.do", new VolleyUtil.OnSuccessListener() {
            @Override
            public void OnSuccess(BaseInfo info) {
                // Both spinners are stopped whichever kind of load this was.
                xrecyclerview.refreshComplete();
                xrecyclerview.loadMoreComplete();
                // A missing list is treated as an empty page, so a refresh with no data shows
                // ll_nothing rather than failing on null.
                List<SaleItemInfo> page = info.getList() == null ? new ArrayList<SaleItemInfo>() : info.getList();
                currentpage = info.getCurrentPage();
                if (isLoading) {
                    list.addAll(page);
                } else {
                    list = page;
                }
                // Loading more stays switched off until onRefresh turns it back on.
                if (!info.isHasNext()) {
                    xrecyclerview.noMoreLoading();
                }
                llNothing.setVisibility(list.size() == 0 ? View.VISIBLE : View.GONE);
                add.setText("共" + list.size() + "条");
                // A new adapter is built on refresh or if none exists yet, because list was just
                // replaced by a new object; on load-more the existing adapter is refreshed with
                // the grown list.
                if (analysisAdapter == null || !isLoading) {
                    analysisAdapter = new AnalysisAdapter(context, list, isMine);
                    xrecyclerview.setAdapter(analysisAdapter);
                } else {
                    analysisAdapter.refresh(list);
                }
            }
        }, new VolleyUtil.OnPostListener() {
            @Override
            public Map<String, String> getPostParams() {
                // Parameters go into the shared VolleyUtil.PostValues map, and the value returned
                // by the last put is handed back as the post body.
                VolleyUtil.PostValues.put("userId", isMine ? MyApplication.spUtil.get("account") : userid);
                VolleyUtil.PostValues.put("queryType", queryType);
                VolleyUtil.PostValues.put("pageSize", "20");
                return VolleyUtil.PostValues.put("pageIndex", page + "");
            }
        });
    }

    @Override
    public void onRefresh() {
        // Re-enables paging that noMoreLoading may have turned off during an earlier load.
        xrecyclerview.setLoadingMoreEnabled(true);
        postHead(false, 1);
    }

    @Override
    public void onLoadMore() {
        // For example, after page 1 has loaded, currentpage is 1 and this requests page 2 with
        // isLoading true, so the results are appended.
        postHead(true, currentpage + 1);
    }

    @Override
    public void onItemClick(View view, int position) {
        // The report's dataId is sent both as reportId and as passListId, with type "share"; the
        // viewed userid and the incoming taskType are passed through.
        String id = list.get(position).getDataId();
        Intent intent = new Intent(context, TempletReportActivity.class);
        intent.putExtra("reportId", id);
        intent.putExtra("report_url", "1");
        intent.putExtra("passListId", id);
        intent.putExtra("type", "share");
        intent.putExtra("userid", userid);
        intent.putExtra("taskType", getIntent().getStringExtra("taskType"));
        startActivity(intent);
    }

    @Override
    public void onDeleteBtnCilck(View view, final int position) {
        final String id = list.get(position).getDataId();
        // The open swipe menu is closed before the request, so the row is not left half-open while
        // the list reloads.
        if (analysisAdapter.menuIsOpen()) {
            analysisAdapter.closeMenu();
        }
        VolleyUtil.post(context, "https://api.example:8088/telephone-operator/question/delete.do", new VolleyUtil.OnSuccessListener() {
            @Override
            public void OnSuccess(BaseInfo info) {
                // After the server confirms, the whole list is reloaded from page 1 instead of
                // removing the row locally.
                onRefresh();
            }
        }, new VolleyUtil.OnPostListener() {
            @Override
            public Map<String, String> getPostParams() {
                return VolleyUtil.PostValues.put("dataId", id);
            }
        });
    }

    public static void startIntent(Context context, String type, String passListId) {
        startIntent(context, type, passListId, "");
    }

    /**
     * The context must be an Activity, because it is cast before startActivity; targetId is stored
     * in the intent but not read by onCreate.
     */
    public static void startIntent(Context context, String type, String passListId, String targetId) {
        Intent intent = new Intent(context, AnalysisActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("passListId", passListId);
        intent.putExtra("targetId", targetId);
        ((Activity) context).startActivity(intent);
    }
}
