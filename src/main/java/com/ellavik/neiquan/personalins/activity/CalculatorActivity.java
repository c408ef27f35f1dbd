/*
 * Works out how many deals, meetings and calls a sales target needs. The target, average policy
 * size and the two rates are read from text fields, and the rates are entered as percentages.
 * Deals are the target divided by the average, meetings are deals divided by the deal rate, and
 * calls are meetings divided by the visit rate, each rounded up. The title button opens
 * CaculationListActivity with the stored number and identity.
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

import com.ellavik.neiquan.personalins.MyApplication;
import com.ellavik.neiquan.personalins.R;
import com.ellavik.neiquan.personalins.util.ToastUtil;

/**
 * 业绩计算器：由目标业绩与件均算出需成交件数，再按成交率（成交件数/面谈）、到店率（面谈/拨打）
 * 倒推需面谈人数与拨打量。右上角进入历史目标。
 */
public class CalculatorActivity extends BaseActivity implements View.OnClickListener {
    private Context context = this;
    private EditText etTarget, etAvg, etDealRate, etShopRate;
    private TextView tvResult;

    public static void startIntent(Context context) {
        ((Activity) context).startActivity(new Intent(context, CalculatorActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_calculator);
        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        initTitle("业绩计算器");
        ((TextView) findViewById(R.id.title_complete)).setText("历史目标");
        etTarget = findViewById(R.id.et_target);
        etAvg = findViewById(R.id.et_avg);
        etDealRate = findViewById(R.id.et_deal_rate);
        etShopRate = findViewById(R.id.et_shop_rate);
        tvResult = findViewById(R.id.tv_result);
        findViewById(R.id.title_complete).setOnClickListener(this);
        findViewById(R.id.btn_subment).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_complete:
                String identity = MyApplication.spUtil.get("identity");
                // The stored identity is passed through as is, and "TL" stays "TL".
                CaculationListActivity.startIntent(context, MyApplication.spUtil.get("number"), "TL".equals(identity) ? "TL" : identity);
                break;
            case R.id.btn_subment:
                calculate();
                break;
        }
    }

    private void calculate() {
        double target = value(etTarget);
        double avg = value(etAvg);
        double dealRate = value(etDealRate) / 100;
        double shopRate = value(etShopRate) / 100;
        // Empty or unparseable fields read as 0, so a missing field shows the toast instead of
        // dividing by zero.
        if (target <= 0 || avg <= 0 || dealRate <= 0 || shopRate <= 0) {
            ToastUtil.showCompletedToast(context, "请填写大于0的目标、件均和比率");
            return;
        }
        // Each step rounds up. For example, target 100, average 3, deal rate 25 and visit rate 50
        // give ceil(33.3)=34 deals, 34/0.25=136 meetings and 136/0.5=272 calls.
        long pieces = (long) Math.ceil(target / avg);
        long meetings = (long) Math.ceil(pieces / dealRate);
        long calls = (long) Math.ceil(meetings / shopRate);
        tvResult.setText("需成交" + pieces + "件，需面谈" + meetings + "人，需拨打" + calls + "通");
    }

    /**
     * Returns 0 for blank or non-numeric text, for example "abc" or "1.2.3", and leaves the 0 to
     * the caller's check.
     */
    private static double value(EditText et) {
        String s = et.getText().toString().trim();
        try {
            return TextUtils.isEmpty(s) ? 0 : Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
