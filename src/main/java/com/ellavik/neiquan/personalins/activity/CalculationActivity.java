/*
 * Shows one team target: its date range, the target and achieved amounts, and a row for each
 * member's target with a confirmed or unconfirmed mark. getInfo loads it through postMap and
 * rebuilds the member rows. Tapping a row opens EditPersonCalculationActivity for that member. The
 * title button opens ADetailsActivity with number and id. This screen is started for a result, and
 * when request code 1 comes back with result code 5 it reloads and sets result 5 for its own
 * caller.
 */
package com.ellavik.neiquan.personalins.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.ellavik.neiquan.personalins.Constant.NetURL;
import com.ellavik.neiquan.personalins.MyApplication;
import com.ellavik.neiquan.personalins.R;
import com.ellavik.neiquan.personalins.info.TeamInfo;
import com.ellavik.neiquan.personalins.info.TeamListInfo;
import com.ellavik.neiquan.personalins.util.TimeUtil;
import com.ellavik.neiquan.personalins.util.volley.VolleyUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 一个团队目标的详情：起止日期、团队目标与已达成，以及每个组员的目标（点开修改）；右上角看小组达成明细。
 */
public class CalculationActivity extends BaseActivity implements View.OnClickListener {
    private Context context = this;
    /**
     * number is used only to open ADetailsActivity; id selects the target both in the query and in
     * ADetailsActivity.
     */
    private String number, id;
    private TextView tvTime, tvContent;
    private LinearLayout llPerson;

    /**
     * Opened with startActivityForResult and request code 1, so the context must be an Activity;
     * the position extra is not read by onCreate.
     */
    public static void startIntent(Context context, String number, String id, int position) {
        Intent intent = new Intent(context, CalculationActivity.class);
        intent.putExtra("number", number);
        intent.putExtra("id", id);
        intent.putExtra("position", position);
        ((Activity) context).startActivityForResult(intent, 1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_calculation);
        number = getIntent().getStringExtra("number");
        id = getIntent().getStringExtra("id");
        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        initTitle("团队目标");
        ((TextView) findViewById(R.id.title_complete)).setText("达成明细");
        tvTime = findViewById(R.id.tv_time);
        tvContent = findViewById(R.id.tv_content);
        llPerson = findViewById(R.id.ll_person);
        findViewById(R.id.title_complete).setOnClickListener(this);
        getInfo();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_complete:
                ADetailsActivity.startIntent(context, number, id);
                break;
        }
    }

    public void getInfo() {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("id", id);
        postMap(NetURL.QUERYTARGETINFO, map, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String s) {
                TeamInfo info = new Gson().fromJson(s, TeamInfo.class);
                if (info.code.equals("0") && info.response != null) {
                    // startTime and stopTime arrive as strings and are parsed with Long.valueOf
                    // before TimeUtil formats them.
                    tvTime.setText(TimeUtil.getTimeByYMD(Long.valueOf(info.response.startTime)) + "至"
                            + TimeUtil.getTimeByYMD(Long.valueOf(info.response.stopTime)));
                    tvContent.setText("团队目标：" + info.response.proformance + "万元  已达成：" + info.response.amount + "万元");
                    // Old rows are removed first, so reloading after an edit does not duplicate
                    // members.
                    llPerson.removeAllViews();
                    if (info.response.tsrTargetInfoList != null) {
                        for (final TeamListInfo.ResponseInfoBean person : info.response.tsrTargetInfoList) {
                            // Inflated with llPerson as parent for layout params but not attached,
                            // then added explicitly below.
                            View row = LayoutInflater.from(context).inflate(R.layout.item_caculation, llPerson, false);
                            ((TextView) row.findViewById(R.id.tv_time)).setText(person.nickname);
                            ((TextView) row.findViewById(R.id.tv_content)).setText("目标：" + person.proformance + "万元  "
                                    + ("1".equals(person.targetType) ? "已确认" : "未确认"));
                            row.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    EditPersonCalculationActivity.startIntent(context, person.id);
                                }
                            });
                            llPerson.addView(row);
                        }
                    }
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 组员目标保存后（结果码 5）重新加载，并把结果交给历史目标列表刷新
        if (requestCode == 1 && resultCode == 5) {
            getInfo();
            setResult(5);
        }
    }
}
