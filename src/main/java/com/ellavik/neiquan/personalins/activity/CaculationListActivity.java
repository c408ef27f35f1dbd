/*
 * Lists a team's history targets and, for type TL, lets the user create a new one. onCreate reads
 * the number and type extras. Each time the screen resumes, postHead posts the number and stored
 * account to the server and shows the response through one of two adapters. The create button
 * opens a popup whose date fields launch LvActivity with request code 1, and onActivityResult
 * turns the returned dates into millisecond strings. Confirming sends them through
 * creeatTeamTarget, which closes the popup and reloads the list on success.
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
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ellavik.neiquan.personalins.MyApplication;
import com.ellavik.neiquan.personalins.R;
import com.ellavik.neiquan.personalins.adapter.CaculationListAdapter;
import com.ellavik.neiquan.personalins.adapter.CaculationListResumeAdapter;
import com.ellavik.neiquan.personalins.calendar.LvActivity;
import com.ellavik.neiquan.personalins.info.TeamListInfo;
import com.ellavik.neiquan.personalins.util.LogUtil;
import com.ellavik.neiquan.personalins.util.PopupWindowUtil;
import com.ellavik.neiquan.personalins.util.ToastUtil;
import com.ellavik.neiquan.personalins.util.XRecyclerUtil;
import com.ellavik.neiquan.personalins.util.volley.VolleyUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CaculationListActivity extends BaseActivity implements View.OnClickListener, CaculationListAdapter.OnItemClickListener {


    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.title_complete)
    TextView tvComplete;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    private Context context = this;
    private CaculationListResumeAdapter caculationListResumeAdapter;
    private String number;
    private CaculationListAdapter caculationListAdapter;
    /**
     * Holds the last successful query result; onItemClick1 indexes into it by adapter position, so
     * it must stay the same list the adapter shows.
     */
    private List<TeamListInfo.ResponseInfoBean> list = new ArrayList<>();
    /**
     * Taken from the "type" extra, which must be present, since initView, seetItem and
     * onItemClick1 all call equals on it.
     */
    private String tyoe;
    private View popType;
    private PopupWindow typePop;
    @BindView(R.id.pop_linear)
    LinearLayout popLinear;
    private TextView tvStartTime;
    private TextView tvStopTime;
    private TextView tvCancal;
    private TextView tvConfiml;
    /**
     * Empty until a range comes back from LvActivity, and the confirm button refuses to send while
     * it is empty; getTime can also store null here when parsing fails.
     */
    private String startTime = "";
    private String stopTime = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_caculation_list);
        ButterKnife.bind(this);
        number = getIntent().getStringExtra("number");
        tyoe = getIntent().getStringExtra("type");
        initView();
    }

    /**
     * 控件初始化
     */
    @Override
    protected void initView() {
        super.initView();
        // Only type TL shows the create button and the top bar; any other type hides llTop and
        // gets a read-only list.
        if (tyoe.equals("TL")) {
            title.setText("历史目标");
            tvComplete.setText("新建目标");
            tvComplete.setVisibility(View.VISIBLE);
            tvComplete.setTextColor(getResources().getColor(R.color.dark_black));
        } else {
            llTop.setVisibility(View.GONE);
            title.setText("历史目标");
        }
        // An identity of CCM hides the create button even for TL, overriding the branch above;
        // onItemClick1 applies the same check.
        if (MyApplication.spUtil.get("identity").equals("CCM")) {
            tvComplete.setVisibility(View.GONE);
        }
        XRecyclerUtil.initRecyclerViewLinearNor(context, recyclerView, LinearLayoutManager.VERTICAL);
        // The popup view is inflated once here and reused each time the create button is tapped.
        initImgPopView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading in onResume refreshes the list after returning from CalculationActivity or any
        // other screen.
        postHead();
    }

    /**
     * Only the title buttons are bound through this annotation. The four popup views reach this
     * same method through setOnClickListener(this) in initImgPopView, because the activity is a
     * View.OnClickListener.
     */
    @OnClick({R.id.title_back, R.id.title_complete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.title_complete:
                // The returned window is kept so the cancel button and a successful save can
                // dismiss it.
                typePop = PopupWindowUtil.showPopImg3(context, popType, popLinear);
                break;
            case R.id.tv_starttime:
                // Both date fields start the same picker with the same request code;
                // onActivityResult reads start and stop together, so either tap sets the whole
                // range.
                startActivityForResult(new Intent(context, LvActivity.class), 1);
                break;
            case R.id.tv_stopTime:
                startActivityForResult(new Intent(context, LvActivity.class), 1);
                break;
            case R.id.tv_confirm:
                // Only startTime is checked here; stopTime is sent whenever it is not null.
                if (!TextUtils.isEmpty(startTime)) {
                    creeatTeamTarget();
                } else {
                    ToastUtil.showCompletedToast(context, "请选择时间");
                }
                break;
            case R.id.tv_cancel:
                PopupWindowUtil.dismiss(context, typePop, popLinear);
                break;

        }
    }

    public static void startIntent(Context context, String number, String type) {
        Intent intent = new Intent(context, CaculationListActivity.class);
        intent.putExtra("number", number);
        intent.putExtra("type", type);
        ((Activity) context).startActivity(intent);
    }

    /**
     * 查询团队历史目标
     */
    public void postHead() {
        Map<String, Object> dataMap = new HashMap<>();
        dataMap.put("userId", MyApplication.spUtil.get("account"));
        dataMap.put("number", number);
        Gson gson = new Gson();
        String data = gson.toJson(dataMap);
        try {
            // myJsonObject is shared by postHead and creeatTeamTarget, and each call overwrites it
            // before sending.
            myJsonObject = new JSONObject(data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "https://api.example:9001/jt/target/queryTeamHistoryTarget", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String s) {
                LogUtil.i("post请求成功" + s);
                Gson gson = new Gson();
                TeamListInfo teamListInfo = gson.fromJson(s.toString(), TeamListInfo.class);
                // Only code "0" counts as success; any other code leaves the shown list as it was.
                if (teamListInfo.code.equals("0")) {
                    list = teamListInfo.response;
                    // seetItem builds a new adapter each time rather than refreshing the existing
                    // one.
                    seetItem();
                }

            }
        });
    }

    /**
     * 新建团队目标
     */
    public void creeatTeamTarget() {
        Map<String, Object> dataMap = new HashMap<>();
        dataMap.put("userId", MyApplication.spUtil.get("account"));
        dataMap.put("number", number);
        if (startTime != null) {
            // Long.valueOf parses the millisecond string from getTime, so the JSON carries
            // numbers, not text.
            dataMap.put("startTime", Long.valueOf(startTime));
        }
        if (stopTime != null) {
            dataMap.put("stopTime", Long.valueOf(stopTime));
        }
        Gson gson = new Gson();
        String data = gson.toJson(dataMap);
        try {
            myJsonObject = new JSONObject(data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "https://api.example:9001/jt/target/saveTeamTarget", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String s) {
                LogUtil.i("post请求成功" + s);
                Gson gson = new Gson();
                TeamListInfo teamListInfo = gson.fromJson(s.toString(), TeamListInfo.class);
                if (teamListInfo.code.equals("0")) {
                    // On success the popup closes and the list is fetched again so the new target
                    // appears.
                    PopupWindowUtil.dismiss(context, typePop, popLinear);
                    postHead();
                }

            }
        });
    }

    private void seetItem() {
        // TL lists get an adapter whose item clicks open CalculationActivity; other types get the
        // resume adapter with no click listener.
        if (tyoe.equals("TL")) {
            caculationListAdapter = new CaculationListAdapter(context);
            recyclerView.setAdapter(caculationListAdapter);
            caculationListAdapter.refresh(list);
            caculationListAdapter.setOnItemClickListener(this);
        } else {
            caculationListResumeAdapter = new CaculationListResumeAdapter(context);
            recyclerView.setAdapter(caculationListResumeAdapter);
            caculationListResumeAdapter.refresh(list);
        }
    }

    private void initImgPopView() {
        popType = getLayoutInflater().inflate(R.layout.popup_creat_caluation, null);
        tvStartTime = (TextView) popType.findViewById(R.id.tv_starttime);
        tvStopTime = (TextView) popType.findViewById(R.id.tv_stopTime);
        tvCancal = (TextView) popType.findViewById(R.id.tv_cancel);
        tvConfiml = (TextView) popType.findViewById(R.id.tv_confirm);

        tvStartTime.setOnClickListener(this);
        tvStopTime.setOnClickListener(this);
        tvCancal.setOnClickListener(this);
        tvConfiml.setOnClickListener(this);
    }

    private String start, stop;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 4 carries the chosen start and stop dates; result code 5 only triggers a
        // reload.
        if (requestCode == 1 && resultCode == 4) {
            start = data.getStringExtra("start");
            stop = data.getStringExtra("stop");
            // The yyyy-MM-dd text is shown in the popup, while its millisecond form is kept for
            // the request.
            startTime = getTime(start);
            stopTime = getTime(stop);
            tvStartTime.setText(start);
            tvStopTime.setText(stop);
            // Only the start field is recolored.
            tvStartTime.setTextColor(getResources().getColor(R.color.color2a2a2a));
        } else if (requestCode == 1 && resultCode == 5) {
            postHead();
        }

    }

    /**
     * 将yyyy-MM-dd格式的日期转为毫秒时间戳，解析失败返回null
     */
    public static String getTime(String dateText) {
        String millis = null;
        // Parsing uses the default time zone, so the result is that day's local midnight in
        // milliseconds. Text that does not match the pattern raises ParseException, which is
        // logged, and null is returned.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

        try {
            Date date = sdf.parse(dateText);
            millis = String.valueOf(date.getTime());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return millis;
    }

    /**
     * 将日期格式化为yyyy-MM-dd
     */
    public static String getTime(Date date) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(date);
    }

    @Override
    public void onItemClick1(int position) {
        // Editing opens only for TL lists and only for an identity other than CCM; the item's id
        // and its position are passed on.
        if (!MyApplication.spUtil.get("identity").equals("CCM") && tyoe.equals("TL")) {
            CalculationActivity.startIntent(context, number, list.get(position).id, position);
        }
    }
}
