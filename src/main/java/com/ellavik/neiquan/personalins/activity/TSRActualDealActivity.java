/*
 * Shows one day's KPI figures and lets the user edit and post them back to the server. There are
 * two input sets: nine inputs for the TSR identity or userType "1", and three inputs for everyone
 * else. startIntent opens this screen for a result with a date and a mode, and initView picks the
 * panel, starts the loads and wires TextWatchers that turn the inputs into rates and averages in
 * read-only views. getInfo fills the inputs from the server, and each setText fires those
 * watchers, so the derived views refresh without extra calls. getTotalItem loads running totals
 * that one ratio folds in, and putInfo submits the form and finishes with result 1 on success.
 */
package com.ellavik.neiquan.personalins.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ellavik.neiquan.personalins.MyApplication;
import com.ellavik.neiquan.personalins.R;
import com.ellavik.neiquan.personalins.info.TeamInfo;
import com.ellavik.neiquan.personalins.info.TeamListInfo;
import com.ellavik.neiquan.personalins.util.TimeUtil;
import com.ellavik.neiquan.personalins.util.ToastUtil;
import com.ellavik.neiquan.personalins.util.volley.VolleyUtil;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class TSRActualDealActivity extends BaseActivity {

    @BindView(R.id.btn_subment)
    Button btnSubment;
    @BindView(R.id.ll_tl)
    LinearLayout llTl;
    @BindView(R.id.ll_tsr)
    LinearLayout linTsr;
    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    /**
     * Used in the non-TSR form only: sent as kpi1 and filled from comeShopRate.
     */
    @BindView(R.id.et_yeji)
    EditText etYeji;
    /**
     * Bound to et_jianjun whatever its name says: the third non-TSR figure, sent as kpi3 and
     * filled from totalMoney with a unit suffix appended.
     */
    @BindView(R.id.et_jianjun)
    EditText etChengjiaoJianshu;
    /**
     * Bound to et_jianshu: the second non-TSR figure, sent as kpi2. initDate also parses it into
     * jingchengbaoyeji.
     */
    @BindView(R.id.et_jianshu)
    EditText etChengjiaoYeji;
    /**
     * Sent as kpi1 in the TSR form, and the numerator of the rate shown in tvJIetonglv.
     */
    @BindView(R.id.et_studyspeedcnum)
    EditText etTongshi;
    /**
     * Sent as kpi2, and the divisor for both the tvJIetonglv rate and the tvDaodianlv rate. A TSR
     * submit is refused unless it is non-empty and non-zero.
     */
    @BindView(R.id.et_tongci)
    EditText etTongCi;
    /**
     * Sent as kpi3. It is subtracted from etChengbaojianshu for the net count and added to
     * totalKpi3 in the tvTuibaolv ratio.
     */
    @BindView(R.id.et_zhunkehu)
    EditText etTuibaojianshu;
    /**
     * Sent as kpi4. It is the numerator of the per-item value shown in tvTUibaoJianjunTSR.
     */
    @BindView(R.id.et_shouli)
    EditText etTuibaoyeji;
    /**
     * Sent as kpi5. Most derived views read it, so its watcher refreshes the most outputs.
     */
    @BindView(R.id.et_chengbaojianshu)
    EditText etChengbaojianshu;
    /**
     * Only read locally: it is added to etChengbaojianshu to form the divisor for
     * tvChengjiaojianjun.
     */
    @BindView(R.id.et_chengbaojianshu_top)
    EditText etChengbaojianshuTop;
    /**
     * Sent as kpi6, and the numerator of the tvChengjiaojianjun average.
     */
    @BindView(R.id.et_chengbaobaofei)
    EditText etChengbaobaofei;
    @BindView(R.id.et_more_money)
    EditText etMoneyMoer;
    @BindView(R.id.et_juntong)
    EditText etJuntong;
    /**
     * Sent as kpi9. It is the numerator of the tvDaodianlv rate and the divisor of the
     * tvChengjiaolv rate.
     */
    @BindView(R.id.et_miantan)
    EditText etMiantan;
    /**
     * A TextView despite its prefix. In the non-TSR panel it shows eachPiece from the server with
     * a unit suffix.
     */
    @BindView(R.id.et_daykaidanlv)
    TextView etCengjiaoJIanjun;
    @BindView(R.id.et_chengbaoyeji)
    TextView tvjingchengboayeji;
    @BindView(R.id.tv_jietonglv)
    TextView tvJIetonglv;
    @BindView(R.id.tv_daodianlv)
    TextView tvDaodianlv;
    @BindView(R.id.tv_chengjiaolv)
    TextView tvChengjiaolv;
    @BindView(R.id.tv_chengjiaojianjun)
    TextView tvChengjiaojianjun;
    @BindView(R.id.tv_topjingchengbaojianshu)
    TextView tvTSRJingChengbaojianshu;
    @BindView(R.id.tv_jingchengbaojianjun_tsr)
    TextView tvJIngchenbaojianjunTSR;
    @BindView(R.id.tv_tuibaojianjun_tsr)
    TextView tvTUibaoJianjunTSR;
    @BindView(R.id.tv_tuibaolv_tsr)
    TextView tvTuibaolv;
    /**
     * Shows totalItem from the server with a count suffix in the non-TSR panel.
     */
    @BindView(R.id.tv_jianshutl)
    TextView tvJianshuTl;
    /**
     * Tapping it re-enables every input and then hides it. getInfo hides it up front when userType
     * is "2".
     */
    @BindView(R.id.title_complete)
    TextView tvTitleComplete;

    /**
     * Numerator of the net average. initDate assigns it last, from etChengjiaoYeji. Watchers only
     * read it, so they use that snapshot, and "0" makes them show a zero average.
     */
    private String jingchengbaoyeji = "0";
    /**
     * Difference of etChengbaojianshu and etTuibaojianshu, kept as a string. The watchers
     * recompute it whenever both are filled, so it can be negative; for example, 3 minus 5 gives
     * "-2".
     */
    private String jingchengbaojianshu = "0";
    /**
     * Truncated whole-number percentage behind tvJIetonglv. Every branch that sets the label sets
     * this too, and resets it to "0" when the inputs cannot be divided.
     */
    private String jietonglv = "0";

    /**
     * Captured at construction; used as the Context for toasts and Volley requests.
     */
    private Context context = this;
    /**
     * Date in yyyy-MM-dd form from the launching intent. It is parsed for the title and sent as
     * kpiTime or currentTime.
     */
    private String time;
    /**
     * Mode from the intent. Empty, "noEdit" and any other value load the saved figures; "new"
     * starts from a blank form.
     */
    private String type;
    /**
     * Optional target user. When empty, every request uses the stored account instead.
     */
    private String userId;
    /**
     * Optional. When empty, getInfo overwrites it with a code derived from the stored identity,
     * and initView then reads it to choose the panel.
     */
    private String userType;


    /**
     * df2 gives two decimals for rates; for example, 5 prints as 5.00. df1 rounds to a whole
     * number; for example, 2.25 prints as 2.
     */
    private DecimalFormat df2 = new DecimalFormat("######0.00");
    private DecimalFormat df1 = new DecimalFormat("######0");

    /**
     * The context is cast to Activity, so it must be one. Request code 1 pairs with setResult(1)
     * in putInfo. Without userId or userType, the screen works on the stored account.
     */
    public static void startIntent(Context context, String time, String type) {
        Intent intent = new Intent(context, TSRActualDealActivity.class);
        intent.putExtra("time", time);
        intent.putExtra("type", type);
        ((Activity) context).startActivityForResult(intent, 1);
    }

    /**
     * Lets a caller open another user's figures. userType "1" forces the nine-input TSR panel, and
     * "2" switches getInfo to the bank query and hides both edit controls.
     */
    public static void startIntent(Context context, String time, String type, String userId, String userType) {
        Intent intent = new Intent(context, TSRActualDealActivity.class);
        intent.putExtra("time", time);
        intent.putExtra("type", type);
        intent.putExtra("userId", userId);
        intent.putExtra("userType", userType);
        ((Activity) context).startActivityForResult(intent, 1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set and bound before initView, which touches the views and needs the
        // extras read just below.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_actual_deal_tsr);
        ButterKnife.bind(this);

        // The extras are read before initView because it branches on type, time and userType, and
        // getInfo sends userId and userType.
        type = getIntent().getStringExtra("type");
        time = getIntent().getStringExtra("time");
        userId = getIntent().getStringExtra("userId");
        userType = getIntent().getStringExtra("userType");

        initView();

    }

    @Override
    protected void initView() {
        super.initView();

        // The pattern must match the format of the time extra, or parse throws and the title stays
        // as laid out.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

        if (!TextUtils.isEmpty(time)) {
            try {
                title.setText(TimeUtil.getTimeByMMEDDNOyhm(sdf.parse(time).getTime()));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        // Chooses what to load: every mode except "new" fetches saved figures. "noEdit" also locks
        // the inputs until title_complete is tapped.
        if (TextUtils.isEmpty(type)) {
            getInfo();
        } else if (type.equals("new")) {
        } else if (type.equals("noEdit")) {
            getInfo();

            // Disables all thirteen inputs. onClick's title_complete case enables exactly the same
            // set.
            etYeji.setEnabled(false);
            etChengjiaoYeji.setEnabled(false);
            etChengjiaoJianshu.setEnabled(false);
            etTongshi.setEnabled(false);
            etTongCi.setEnabled(false);
            etTuibaojianshu.setEnabled(false);
            etTuibaoyeji.setEnabled(false);
            etChengbaojianshu.setEnabled(false);
            etChengbaobaofei.setEnabled(false);
            etJuntong.setEnabled(false);
            etMiantan.setEnabled(false);
            etMoneyMoer.setEnabled(false);
            etChengbaojianshuTop.setEnabled(false);

        } else {
            getInfo();
        }

        // getInfo has already run synchronously up to its request, so a userType it derived from
        // the identity is visible here. In "new" mode userType is only the intent extra. With no
        // stored identity, neither panel's visibility changes.
        if (!TextUtils.isEmpty(MyApplication.spUtil.get("identity"))) {
            if (MyApplication.spUtil.get("identity").equals("TSR") || !TextUtils.isEmpty(userType) && userType.equals("1")) {
                llTl.setVisibility(View.GONE);
                linTsr.setVisibility(View.VISIBLE);

                // Totals are fetched only for the TSR panel. Until the response arrives, totalKpi3
                // and totalKpi5 stay "0", and the tvTuibaolv ratio uses just the day's figures.
                getTotalItem();
            } else {
                // Other identities see a read-only panel with no submit button.
                btnSubment.setVisibility(View.GONE);
                llTl.setVisibility(View.VISIBLE);
                linTsr.setVisibility(View.GONE);
            }
        }

        etTongshi.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            // Runs on typing and also on getInfo's setText, so loaded values produce the rate too.
            @Override
            public void afterTextChanged(Editable s) {
                // Division is attempted only with both fields filled, the numerator not "0" and
                // the divisor non-zero. Otherwise the rate falls back to 0%.
                if (!TextUtils.isEmpty(etTongshi.getText().toString()) && !TextUtils.isEmpty(etTongCi.getText().toString())
                        && !etTongshi.getText().toString().equals("0") && Double.valueOf(etTongCi.getText().toString()) != 0) {
                    // The count is divided by one hundredth of the divisor, then truncated.
                    // Example: 30 and 120 give 30 / 1.2 = 25, so "25".
                    jietonglv = "" + (int) (Integer.valueOf(etTongshi.getText().toString()) /
                            (Double.valueOf(etTongCi.getText().toString()) / 100));
                    tvJIetonglv.setText("接通率：" + (int) (Integer.valueOf(etTongshi.getText().toString()) /
                            (Double.valueOf(etTongCi.getText().toString()) / 100)) + "%");
                } else {
                    jietonglv = "0";
                    tvJIetonglv.setText("接通率：0%");
                }

            }
        });
        // The etMiantan value feeds two rates, one as numerator and one as divisor, so both are
        // refreshed here.
        etMiantan.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                if (!TextUtils.isEmpty(etMiantan.getText().toString()) && !TextUtils.isEmpty(etTongCi.getText().toString())
                        && !etMiantan.getText().toString().equals("0") && Double.valueOf(etTongCi.getText().toString()) != 0) {
                    // The result is formatted with df2. Example: 6 over 120 gives 6 / 120 * 100 =
                    // 5.00.
                    tvDaodianlv.setText("当日到店率：" + df2.format(Integer.valueOf(etMiantan.getText().toString()) /
                            Double.valueOf(etTongCi.getText().toString()) * 100) + "%");
                } else {
                    tvDaodianlv.setText("当日到店率：0%");
                }

                if (!TextUtils.isEmpty(etMiantan.getText().toString()) && !TextUtils.isEmpty(etChengbaojianshu.getText().toString())
                        && !etChengbaojianshu.getText().toString().equals("0") && Double.valueOf(etMiantan.getText().toString()) != 0) {
                    // Example: 3 items over 6 gives 3 / (6 / 100) = 50.00.
                    tvChengjiaolv.setText("当日成交率：" + df2.format(Integer.valueOf(etChengbaojianshu.getText().toString()) /
                            (Double.valueOf(etMiantan.getText().toString()) / 100)) + "%");
                } else {
                    tvChengjiaolv.setText("当日成交率：0%");
                }

            }
        });
        // etTongCi is the divisor of both rates, so both are recomputed here with the same guards
        // as their own watchers.
        etTongCi.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(etTongshi.getText().toString()) && !TextUtils.isEmpty(etTongCi.getText().toString())
                        && !etTongshi.getText().toString().equals("0") && Double.valueOf(etTongCi.getText().toString()) != 0) {
                    jietonglv = "" + (int) (Integer.valueOf(etTongshi.getText().toString()) /
                            (Double.valueOf(etTongCi.getText().toString()) / 100));
                    tvJIetonglv.setText("接通率：" + jietonglv + "%");
                } else {
                    jietonglv = "0";
                    tvJIetonglv.setText("接通率：0%");
                }


                if (!TextUtils.isEmpty(etMiantan.getText().toString()) && !TextUtils.isEmpty(etTongCi.getText().toString())
                        && !etMiantan.getText().toString().equals("0") && Double.valueOf(etTongCi.getText().toString()) != 0) {
                    tvDaodianlv.setText("当日到店率：" + df2.format(Integer.valueOf(etMiantan.getText().toString()) /
                            Double.valueOf(etTongCi.getText().toString()) * 100) + "%");
                } else {
                    tvDaodianlv.setText("当日到店率：0%");
                }

            }
        });

        // This is the widest refresh, because etChengbaojianshu feeds the tvTuibaolv ratio, the
        // tvChengjiaojianjun average, the tvChengjiaolv rate, the net count and the net average.
        etChengbaojianshu.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The day's figures are added to the totals from getTotalItem before dividing.
                // Example: (2 + 3) / (10 + 40) * 100 = 10.00.
                if (!TextUtils.isEmpty(etTuibaojianshu.getText().toString()) && !TextUtils.isEmpty(etChengbaojianshu.getText().toString())
                        && !etTuibaojianshu.getText().toString().equals("0")) {
                    tvTuibaolv.setText("当月退保率：" + df2.format((Integer.valueOf(etTuibaojianshu.getText().toString())
                            + Integer.valueOf(totalKpi3)) /
                            (Double.valueOf(etChengbaojianshu.getText().toString()) + Integer.valueOf(totalKpi5)) * 100) + "%");
                } else {
                    tvTuibaolv.setText("当月退保率： 0%");
                }

                // The divisor counts only when both item inputs are filled. Otherwise it stays 0
                // and the average shows zero.
                int current = 0;
                if (!TextUtils.isEmpty(etChengbaojianshu.getText().toString()) && !TextUtils.isEmpty(etChengbaojianshuTop.getText().toString())) {
                    current = Integer.valueOf(etChengbaojianshu.getText().toString()) + Integer.valueOf(etChengbaojianshuTop.getText().toString());
                }
                // df1 rounds the quotient to a whole number. Example: 9 over 3 + 1 items gives
                // 2.25, shown as 2.
                if (!TextUtils.isEmpty(etChengbaobaofei.getText().toString()) && current != 0) {
                    tvChengjiaojianjun.setText("成交件均：" + df1.format(Double.valueOf(etChengbaobaofei.getText().toString()) / current) + "万元");
                } else {
                    tvChengjiaojianjun.setText("成交件均： 0万元");
                }


                if (!TextUtils.isEmpty(etMiantan.getText().toString()) && !TextUtils.isEmpty(etChengbaojianshu.getText().toString())
                        && !etChengbaojianshu.getText().toString().equals("0") && Double.valueOf(etMiantan.getText().toString()) != 0) {
                    tvChengjiaolv.setText("当日成交率： " + df2.format(Integer.valueOf(etChengbaojianshu.getText().toString()) /
                            (Double.valueOf(etMiantan.getText().toString()) / 100)) + "%");
                } else {
                    tvChengjiaolv.setText("当日成交率： 0%");
                }


                // Updated only when both inputs are filled; otherwise the previous difference is
                // kept.
                if (!TextUtils.isEmpty(etChengbaojianshu.getText().toString()) && !TextUtils.isEmpty(etTuibaojianshu.getText().toString())) {
                    jingchengbaojianshu = (Integer.valueOf(etChengbaojianshu.getText().toString()) - Integer.valueOf(etTuibaojianshu.getText().toString())) + "";
                }

                if (!TextUtils.isEmpty(etChengbaojianshu.getText().toString()) && !TextUtils.isEmpty(etTuibaojianshu.getText().toString())) {
                    // Setting this text fires the watcher on tvTSRJingChengbaojianshu, which
                    // recomputes the net average again.
                    tvTSRJingChengbaojianshu.setText("净承保件数: " + (Integer.valueOf(etChengbaojianshu.getText().toString()) -
                            Integer.valueOf(etTuibaojianshu.getText().toString())) + "件");
                }

                if (!TextUtils.isEmpty(jingchengbaoyeji) && !jingchengbaoyeji.equals("0")
                        && !TextUtils.isEmpty(jingchengbaojianshu) && !jingchengbaojianshu.equals("0")) {
                    // Integer division truncates. Example: "8000" / "8" gives 1000, and "8000" /
                    // "3" gives 2666.
                    tvJIngchenbaojianjunTSR.setText("净承保件均: " + Integer.valueOf(jingchengbaoyeji) / Integer.valueOf(jingchengbaojianshu) + "元");
                } else {
                    tvJIngchenbaojianjunTSR.setText("净承保件均: 0元");
                }
            }
        });

        // etChengbaojianshuTop only affects the average divisor and the stored net count, so just
        // those are refreshed.
        etChengbaojianshuTop.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                int current = 0;
                if (!TextUtils.isEmpty(etChengbaojianshu.getText().toString()) && !TextUtils.isEmpty(etChengbaojianshuTop.getText().toString())) {
                    current = Integer.valueOf(etChengbaojianshu.getText().toString()) + Integer.valueOf(etChengbaojianshuTop.getText().toString());
                }
                if (!TextUtils.isEmpty(etChengbaobaofei.getText().toString()) && current != 0) {
                    tvChengjiaojianjun.setText("成交件均：" + df1.format(Double.valueOf(etChengbaobaofei.getText().toString()) / current) + "万元");
                } else {
                    tvChengjiaojianjun.setText("成交件均： 0万元");
                }

                if (!TextUtils.isEmpty(etChengbaojianshu.getText().toString()) && !TextUtils.isEmpty(etTuibaojianshu.getText().toString())) {
                    jingchengbaojianshu = (Integer.valueOf(etChengbaojianshu.getText().toString()) - Integer.valueOf(etTuibaojianshu.getText().toString())) + "";
                }

            }
        });


        // The premium input drives the average directly. The rate and net average are refreshed
        // here as well.
        etChengbaobaofei.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable s) {
                int current = 0;
                if (!TextUtils.isEmpty(etChengbaojianshu.getText().toString()) && !TextUtils.isEmpty(etChengbaojianshuTop.getText().toString())) {
                    current = Integer.valueOf(etChengbaojianshu.getText().toString()) + Integer.valueOf(etChengbaojianshuTop.getText().toString());
                }
                if (!TextUtils.isEmpty(etChengbaobaofei.getText().toString()) && current != 0) {
                    tvChengjiaojianjun.setText("成交件均：" + df1.format(Double.valueOf(etChengbaobaofei.getText().toString()) / current) + "万元");
                } else {
                    tvChengjiaojianjun.setText("成交件均： 0万元");
                }


                if (!TextUtils.isEmpty(etMiantan.getText().toString()) && !TextUtils.isEmpty(etChengbaojianshu.getText().toString())
                        && !etChengbaojianshu.getText().toString().equals("0") && Double.valueOf(etMiantan.getText().toString()) != 0) {
                    tvChengjiaolv.setText("当日成交率： " + df2.format(Integer.valueOf(etChengbaojianshu.getText().toString()) /
                            (Double.valueOf(etMiantan.getText().toString()) / 100)) + "%");
                } else {
                    tvChengjiaolv.setText("当日成交率： 0%");
                }


                if (!TextUtils.isEmpty(jingchengbaoyeji) && !jingchengbaoyeji.equals("0")
                        && !TextUtils.isEmpty(jingchengbaojianshu) && !jingchengbaojianshu.equals("0")) {
                    tvJIngchenbaojianjunTSR.setText("净承保件均: " + Integer.valueOf(jingchengbaoyeji) / Integer.valueOf(jingchengbaojianshu) + "元");
                } else {
                    tvJIngchenbaojianjunTSR.setText("净承保件均: 0元");
                }

            }
        });


        // The second input of the net count, so the ratio, the per-item value and both net values
        // follow it.
        etTuibaojianshu.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                if (!TextUtils.isEmpty(etTuibaojianshu.getText().toString()) && !TextUtils.isEmpty(etChengbaojianshu.getText().toString())
                        && !etTuibaojianshu.getText().toString().equals("0")) {
                    tvTuibaolv.setText("当月退保率：" + df2.format((Integer.valueOf(etTuibaojianshu.getText().toString())
                            + Integer.valueOf(totalKpi3)) /
                            (Double.valueOf(etChengbaojianshu.getText().toString()) + Integer.valueOf(totalKpi5)) * 100) + "%");
                } else {
                    tvTuibaolv.setText("当月退保率： 0%");
                }

                // Integer division of the two inputs, shown only when neither is empty or "0".
                // Example: 5000 / 2 gives 2500.
                if (!TextUtils.isEmpty(etTuibaojianshu.getText().toString()) && !TextUtils.isEmpty(etTuibaoyeji.getText().toString())
                        && !etTuibaoyeji.getText().toString().equals("0") && !etTuibaojianshu.getText().toString().equals("0")) {
                    tvTUibaoJianjunTSR.setText("退保件均：" + Integer.valueOf(etTuibaoyeji.getText().toString()) / Integer.valueOf(etTuibaojianshu.getText().toString()) + "元");
                } else {
                    tvTUibaoJianjunTSR.setText("退保件均：0元");
                }


                if (!TextUtils.isEmpty(etChengbaojianshu.getText().toString()) && !TextUtils.isEmpty(etTuibaojianshu.getText().toString())) {
                    jingchengbaojianshu = (Integer.valueOf(etChengbaojianshu.getText().toString()) - Integer.valueOf(etTuibaojianshu.getText().toString())) + "";
                }

                if (!TextUtils.isEmpty(etChengbaojianshu.getText().toString()) && !TextUtils.isEmpty(etTuibaojianshu.getText().toString())) {
                    tvTSRJingChengbaojianshu.setText("净承保件数：" + (Integer.valueOf(etChengbaojianshu.getText().toString()) -
                            Integer.valueOf(etTuibaojianshu.getText().toString())) + "件");
                }

                // The extra positive checks mean a negative net count, such as 3 minus 5, shows a
                // zero average rather than a negative one.
                if (!TextUtils.isEmpty(jingchengbaoyeji) && !jingchengbaoyeji.equals("0") && Integer.valueOf(jingchengbaoyeji) > 0
                        && !TextUtils.isEmpty(jingchengbaojianshu) && !jingchengbaojianshu.equals("0") && Integer.valueOf(jingchengbaojianshu) > 0) {
                    tvJIngchenbaojianjunTSR.setText("净承保件均: " + Integer.valueOf(jingchengbaoyeji) / Integer.valueOf(jingchengbaojianshu) + "元");
                } else {
                    tvJIngchenbaojianjunTSR.setText("净承保件均: 0元");
                }
            }
        });

        // The per-item value is refreshed, along with the net count and average, so they follow
        // this input.
        etTuibaoyeji.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(etTuibaojianshu.getText().toString()) && !TextUtils.isEmpty(etTuibaoyeji.getText().toString())
                        && !etTuibaoyeji.getText().toString().equals("0") && !etTuibaojianshu.getText().toString().equals("0")) {
                    tvTUibaoJianjunTSR.setText("退保件均：" + Integer.valueOf(etTuibaoyeji.getText().toString()) / Integer.valueOf(etTuibaojianshu.getText().toString()) + "元");
                } else {
                    tvTUibaoJianjunTSR.setText("退保件均：0元");
                }

                if (!TextUtils.isEmpty(etChengbaojianshu.getText().toString()) && !TextUtils.isEmpty(etTuibaojianshu.getText().toString())) {
                    jingchengbaojianshu = (Integer.valueOf(etChengbaojianshu.getText().toString()) - Integer.valueOf(etTuibaojianshu.getText().toString())) + "";
                }

                if (!TextUtils.isEmpty(etChengbaojianshu.getText().toString()) && !TextUtils.isEmpty(etTuibaojianshu.getText().toString())) {
                    tvTSRJingChengbaojianshu.setText("净承保件数： " + (Integer.valueOf(etChengbaojianshu.getText().toString()) -
                            Integer.valueOf(etTuibaojianshu.getText().toString())) + "件");
                }

                if (!TextUtils.isEmpty(jingchengbaoyeji) && !jingchengbaoyeji.equals("0")
                        && !TextUtils.isEmpty(jingchengbaojianshu) && !jingchengbaojianshu.equals("0")) {
                    tvJIngchenbaojianjunTSR.setText("净承保件均: " + Integer.valueOf(jingchengbaoyeji) / Integer.valueOf(jingchengbaojianshu) + "元");
                } else {
                    tvJIngchenbaojianjunTSR.setText("净承保件均: 0元");
                }

            }
        });

        // Chained to the other watchers: each time they rewrite the net count label, this
        // recomputes the net average from the two stored strings.
        tvTSRJingChengbaojianshu.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                if (!TextUtils.isEmpty(jingchengbaoyeji) && !jingchengbaoyeji.equals("0")
                        && !TextUtils.isEmpty(jingchengbaojianshu) && !jingchengbaojianshu.equals("0")) {
                    tvJIngchenbaojianjunTSR.setText("净承保件均: " + Integer.valueOf(jingchengbaoyeji) / Integer.valueOf(jingchengbaojianshu) + "元");
                } else {
                    tvJIngchenbaojianjunTSR.setText("净承保件均: 0元");
                }

            }
        });

        // Runs once, right after wiring. getInfo's response comes later, so this pass sees the
        // inputs as created and mostly sets the zero labels. Loaded values are handled by the
        // watchers.
        initDate();
    }

    /**
     * Recomputes the derived views from the current inputs in one pass, using the same formulas as
     * the watchers.
     */
    public void initDate() {
        // Unlike the watcher, this path has no else branch, so the label keeps its layout text
        // when the inputs cannot be divided.
        if (!TextUtils.isEmpty(etTongshi.getText().toString()) && !TextUtils.isEmpty(etTongCi.getText().toString())
                && !etTongshi.getText().toString().equals("0") && Double.valueOf(etTongCi.getText().toString()) != 0) {
            jietonglv = "" + (int) (Integer.valueOf(etTongshi.getText().toString()) /
                    (Double.valueOf(etTongCi.getText().toString()) / 100));

            tvJIetonglv.setText("接通率：" + (int) (Integer.valueOf(etTongshi.getText().toString()) /
                    (Double.valueOf(etTongCi.getText().toString()) / 100)) + "%");
        }

        int current = 0;
        if (!TextUtils.isEmpty(etChengbaojianshu.getText().toString()) && !TextUtils.isEmpty(etChengbaojianshuTop.getText().toString())) {
            current = Integer.valueOf(etChengbaojianshu.getText().toString()) + Integer.valueOf(etChengbaojianshuTop.getText().toString());
        }
        if (!TextUtils.isEmpty(etChengbaobaofei.getText().toString()) && current != 0) {
            tvChengjiaojianjun.setText("成交件均：" + df1.format(Double.valueOf(etChengbaobaofei.getText().toString()) / current) + "万元");
        } else {
            tvChengjiaojianjun.setText("成交件均： 0万元");
        }


        if (!TextUtils.isEmpty(etMiantan.getText().toString()) && !TextUtils.isEmpty(etChengbaojianshu.getText().toString())
                && !etChengbaojianshu.getText().toString().equals("0") && Double.valueOf(etMiantan.getText().toString()) != 0) {
            tvChengjiaolv.setText("当日成交率：" + df2.format(Integer.valueOf(etChengbaojianshu.getText().toString()) /
                    (Double.valueOf(etMiantan.getText().toString()) / 100)) + "%");
        } else {
            tvChengjiaolv.setText("当日成交率： 0%");
        }

        // Integer division of etTuibaoyeji by etTuibaojianshu. Example: 5000 / 2 gives 2500.
        if (!TextUtils.isEmpty(etTuibaojianshu.getText().toString()) && !TextUtils.isEmpty(etTuibaoyeji.getText().toString())
                && !etTuibaoyeji.getText().toString().equals("0")) {
            tvTUibaoJianjunTSR.setText("退保件均：" + Integer.valueOf(etTuibaoyeji.getText().toString()) / Integer.valueOf(etTuibaojianshu.getText().toString()) + "元");
        } else {
            tvTUibaoJianjunTSR.setText("退保件均：0元");
        }


        if (!TextUtils.isEmpty(etChengbaojianshu.getText().toString()) && !TextUtils.isEmpty(etTuibaojianshu.getText().toString())) {
            jingchengbaojianshu = (Integer.valueOf(etChengbaojianshu.getText().toString()) - Integer.valueOf(etTuibaojianshu.getText().toString())) + "";
        }

        if (!TextUtils.isEmpty(etChengbaojianshu.getText().toString()) && !TextUtils.isEmpty(etTuibaojianshu.getText().toString())) {
            tvTSRJingChengbaojianshu.setText("净承保件数：" + (Integer.valueOf(etChengbaojianshu.getText().toString()) -
                    Integer.valueOf(etTuibaojianshu.getText().toString())) + "件");
        }

        // Because jingchengbaoyeji is assigned only at the end of this method, this average uses
        // its value from before the call. That is "0" on the first run, which selects the zero
        // label.
        if (!TextUtils.isEmpty(jingchengbaoyeji) && !jingchengbaoyeji.equals("0")
                && !TextUtils.isEmpty(jingchengbaojianshu)) {
            tvJIngchenbaojianjunTSR.setText("净承保件均: " + Integer.valueOf(jingchengbaoyeji) / Integer.valueOf(jingchengbaojianshu) + "元");
        } else {
            tvJIngchenbaojianjunTSR.setText("净承保件均: 0元");
        }

        // Takes a snapshot of etChengjiaoYeji as the net-average numerator. Parsing through
        // Integer drops leading zeros; for example, "0800" becomes "800".
        if (!TextUtils.isEmpty(etChengjiaoYeji.getText().toString())) {
            jingchengbaoyeji = "" + Integer.valueOf(etChengjiaoYeji.getText().toString());
        } else {
            jingchengbaoyeji = "0";
        }
    }

    /**
     * One handler covers three views. The back arrow closes without setting a result.
     */
    @OnClick({R.id.title_back, R.id.btn_subment, R.id.title_complete})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.btn_subment:

                // With no stored identity, the tap does nothing.
                if (TextUtils.isEmpty(MyApplication.spUtil.get("identity"))) {

                } else {
                    if (MyApplication.spUtil.get("identity").equals("TSR")) {

                        // Refuses only when all six fields are empty; any one filled value moves
                        // on to the next check.
                        if (TextUtils.isEmpty(etTongshi.getText().toString())
                                && TextUtils.isEmpty(etTongCi.getText().toString())
                                && TextUtils.isEmpty(etTuibaojianshu.getText().toString())
                                && TextUtils.isEmpty(etTuibaoyeji.getText().toString())
                                && TextUtils.isEmpty(etChengbaojianshu.getText().toString())
                                && TextUtils.isEmpty(etChengbaobaofei.getText().toString())

                                ) {
                            ToastUtil.showCompletedToast(context, "请填写指标");
                        } else if (!TextUtils.isEmpty(etTongCi.getText().toString()) && Integer.valueOf(etTongCi.getText().toString()) != 0) {
                            // Submits only with a non-zero value in etTongCi, because that value
                            // is the divisor of the rates.
                            putInfo();
                        } else {
                            ToastUtil.showCompletedToast(context, "拨打量不能为0");
                        }

                    } else {
                        // Refuses only when all three non-TSR inputs are empty.
                        if (TextUtils.isEmpty(etYeji.getText().toString())
                                && TextUtils.isEmpty(etChengjiaoYeji.getText().toString())
                                && TextUtils.isEmpty(etChengjiaoJianshu.getText().toString())

                                ) {
                            ToastUtil.showCompletedToast(context, "请填写指标");
                        } else {
                            putInfo();
                        }
                    }
                }

                break;
            case R.id.title_complete:

                // Unlocks the same thirteen inputs that noEdit mode disabled.
                etYeji.setEnabled(true);
                etChengjiaoYeji.setEnabled(true);
                etChengjiaoJianshu.setEnabled(true);
                etTongshi.setEnabled(true);
                etTongCi.setEnabled(true);
                etTuibaojianshu.setEnabled(true);
                etTuibaoyeji.setEnabled(true);
                etChengbaojianshu.setEnabled(true);
                etChengbaobaofei.setEnabled(true);
                etJuntong.setEnabled(true);
                etMiantan.setEnabled(true);
                etMoneyMoer.setEnabled(true);
                etChengbaojianshuTop.setEnabled(true);

                // Hidden after use, because there is nothing left to unlock.
                tvTitleComplete.setVisibility(View.GONE);

                break;
        }
    }

    /**
     * Running totals from getTotalItem that are added into the tvTuibaolv ratio. They keep "0"
     * until a response with non-empty values arrives.
     */
    private String totalKpi3 = "0";
    private String totalKpi5 = "0";

    /**
     * Builds a flat string map from the form, converts it to a JSONObject and posts it. Success
     * broadcasts a refresh, returns result 1 and closes the screen.
     */
    public void putInfo() {
        Map<String, String> map = new HashMap<>();

        // Submission always uses the stored account, even when userId was passed to view someone
        // else.
        map.put("userId", MyApplication.spUtil.get("account"));

        // TL maps to "2", TSR to "1", and UM (or a stored studyTime of "UM") to "3". Any other
        // identity, or none, keeps "1".
        String typeCode = "1";
        if (!TextUtils.isEmpty(MyApplication.spUtil.get("identity"))) {
            if (MyApplication.spUtil.get("identity").equals("TL")) {
                typeCode = "2";
            } else if (MyApplication.spUtil.get("identity").equals("TSR")) {
                typeCode = "1";
            } else if (MyApplication.spUtil.get("identity").equals("UM") || MyApplication.spUtil.get("studyTime").equals("UM")) {
                typeCode = "3";
            }
        }

        // Sends the record id except in "new" mode. id comes from getInfo's response, so it is
        // unset until that request succeeds.
        if (TextUtils.isEmpty(type)) {
            map.put("id", id);
        } else if (type.equals("new")) {

        } else {
            map.put("id", id);
        }

        // Attaches the app-wide taskId only when one is set.
        if (!TextUtils.isEmpty(MyApplication.getIntance().taskId)) {
            map.put("taskChildId", MyApplication.getIntance().taskId);
        }

        map.put("userType", typeCode);

        map.put("kpiTime", time);

        // Sends the TSR identity kpi1 to kpi9 from the nine inputs and other identities kpi1 to
        // kpi3. Each blank input is sent as "0". With no stored identity, no kpi fields are sent.
        if (!TextUtils.isEmpty(MyApplication.spUtil.get("identity"))) {
            if (MyApplication.spUtil.get("identity").equals("TSR")) {
                if (!TextUtils.isEmpty(etTongshi.getText().toString())) {
                    map.put("kpi1", etTongshi.getText().toString());
                } else {
                    map.put("kpi1", "0");
                }
                if (!TextUtils.isEmpty(etTongCi.getText().toString())) {
                    map.put("kpi2", etTongCi.getText().toString());
                } else {
                    map.put("kpi2", "0");
                }

                if (!TextUtils.isEmpty(etTuibaojianshu.getText().toString())) {
                    map.put("kpi3", etTuibaojianshu.getText().toString());
                } else {
                    map.put("kpi3", "0");
                }

                if (!TextUtils.isEmpty(etTuibaoyeji.getText().toString())) {
                    map.put("kpi4", etTuibaoyeji.getText().toString());
                } else {
                    map.put("kpi4", "0");
                }

                if (!TextUtils.isEmpty(etChengbaojianshu.getText().toString())) {
                    map.put("kpi5", etChengbaojianshu.getText().toString());
                } else {
                    map.put("kpi5", "0");
                }

                if (!TextUtils.isEmpty(etChengbaobaofei.getText().toString())) {
                    map.put("kpi6", etChengbaobaofei.getText().toString());
                } else {
                    map.put("kpi6", "0");
                }


                if (!TextUtils.isEmpty(etMoneyMoer.getText().toString())) {
                    map.put("kpi7", etMoneyMoer.getText().toString());
                } else {
                    map.put("kpi7", "0");
                }

                if (!TextUtils.isEmpty(etJuntong.getText().toString())) {
                    map.put("kpi8", etJuntong.getText().toString());
                } else {
                    map.put("kpi8", "0");
                }

                if (!TextUtils.isEmpty(etMiantan.getText().toString())) {
                    map.put("kpi9", etMiantan.getText().toString());
                } else {
                    map.put("kpi9", "0");
                }

            } else {
                if (!TextUtils.isEmpty(etYeji.getText().toString())) {
                    map.put("kpi1", etYeji.getText().toString());
                } else {
                    map.put("kpi1", "0");
                }
                if (!TextUtils.isEmpty(etChengjiaoYeji.getText().toString())) {
                    map.put("kpi2", etChengjiaoYeji.getText().toString());
                } else {
                    map.put("kpi2", "0");
                }
                if (!TextUtils.isEmpty(etChengjiaoJianshu.getText().toString())) {
                    map.put("kpi3", etChengjiaoJianshu.getText().toString());
                } else {
                    map.put("kpi3", "0");
                }
            }
        }

        // Builds the body through Gson and then JSONObject, because postJsonLis takes a
        // JSONObject. myJsonObject is shared with getInfo and getTotalItem, each overwriting it
        // before posting.
        Gson gson = new Gson();
        String str = gson.toJson(map);
        //将json字符串转换为JSONObject对象
        try {
            myJsonObject = new JSONObject(str);
        } catch (JSONException e) {
            e.printStackTrace();
        }


        String urlString = "https://api.example:9001/jt/bankKpi/insertBankKpi";
        VolleyUtil.postJsonLis(context, urlString, myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {

                Log.i("aa", "post请求成功" + response);

                Gson gson = new Gson();
                TeamListInfo info = gson.fromJson(response.toString(), TeamListInfo.class);
                // A code of "0" marks success. Any other code keeps the screen open with the form
                // intact.
                if (info.code.equals("0")) {
                    Intent intent = new Intent();
                    // This broadcast action must match the one the receiving screen registers, or
                    // that screen will not refresh.
                    intent.setAction("refush_performancetracking");
                    sendBroadcast(intent);
                    ToastUtil.showCompletedToast(context, "提交成功");
                    // Result code 1 reaches the caller's onActivityResult for request code 1 from
                    // startIntent.
                    setResult(1);
                    finish();
                } else {
                    ToastUtil.showCompletedToast(context, "提交失败");
                }
            }
        });
    }

    /**
     * Record id from getInfo's response. putInfo sends it back so the server can match the edited
     * record.
     */
    private String id;

    /**
     * Loads the saved figures for the user and date and writes them into whichever panel applies.
     * Each setText triggers the watchers.
     */
    public void getInfo() {
        Map<String, String> map = new HashMap<>();

        if (!TextUtils.isEmpty(userId)) {
            map.put("userId", userId);
        } else {
            map.put("userId", MyApplication.spUtil.get("account"));
        }

        // When no userType was passed, it is derived from the identity the same way as in putInfo
        // and stored in the field. initView and this method's own callback then read it.
        if (!TextUtils.isEmpty(userType)) {
            map.put("userType", userType);
        } else {
            String typeCode = "1";
            if (!TextUtils.isEmpty(MyApplication.spUtil.get("identity"))) {
                if (MyApplication.spUtil.get("identity").equals("TL")) {
                    typeCode = "2";
                } else if (MyApplication.spUtil.get("identity").equals("TSR")) {
                    typeCode = "1";
                } else if (MyApplication.spUtil.get("identity").equals("UM") || MyApplication.spUtil.get("studyTime").equals("UM")) {
                    typeCode = "3";
                }
            }

            userType = typeCode;
            map.put("userType", typeCode);
        }

        String urlString = "https://api.example:9001/jt/kpi/queryKpi";
        // userType "2" switches to the bank query and hides both edit controls, making the screen
        // read-only.
        if (userType.equals("2")) {
            urlString = "https://api.example:9001/jt/bankKpi/queryBankKpi";
            tvTitleComplete.setVisibility(View.GONE);
            btnSubment.setVisibility(View.GONE);
        }

        // time is the same date string used for the title.
        map.put("kpiTime", time);

        Gson gson = new Gson();
        String str = gson.toJson(map);
        //将json字符串转换为JSONObject对象
        try {
            myJsonObject = new JSONObject(str);
        } catch (JSONException e) {
            e.printStackTrace();
        }


        VolleyUtil.postJsonLis(context, urlString, myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {

                Log.i("aa", "post请求成功" + response);

                Gson gson = new Gson();
                TeamInfo info = gson.fromJson(response.toString(), TeamInfo.class);
                // On a non-"0" code, the inputs keep their current contents and id stays unset.
                if (info.code.equals("0")) {
                    id = info.response.id;
                    if (!TextUtils.isEmpty(MyApplication.spUtil.get("identity"))) {
                        // The condition matches initView's panel choice, so values land in the
                        // visible panel.
                        if (MyApplication.spUtil.get("identity").equals("TSR") || !TextUtils.isEmpty(userType) && userType.equals("1")) {
                            // Maps kpi1 to kpi9 back onto the nine TSR inputs in the same order
                            // putInfo sends them.
                            etTongshi.setText(info.response.kpi1);
                            etTongCi.setText(info.response.kpi2);

                            etTuibaojianshu.setText(info.response.kpi3);
                            etTuibaoyeji.setText(info.response.kpi4);

                            etChengbaojianshu.setText(info.response.kpi5);
                            etChengbaobaofei.setText(info.response.kpi6);
                            etMoneyMoer.setText(info.response.kpi7);
                            etJuntong.setText(info.response.kpi8);
                            etMiantan.setText(info.response.kpi9);
                        } else {
                            // Fills the non-TSR views. Appending unit suffixes to the input texts
                            // means these values are no longer plain numbers.
                            etYeji.setText(info.response.comeShopRate);
                            etChengjiaoYeji.setText(info.response.successfulTradeRate);
                            etChengjiaoJianshu.setText(info.response.totalMoney + "万元");
                            tvJianshuTl.setText(info.response.totalItem + "件");
                            etCengjiaoJIanjun.setText(info.response.eachPiece + "万元");
                        }
                    }
                }
            }
        });
    }

    /**
     * Fetches the running totals for the user up to time. They are stored for the tvTuibaolv
     * ratio, which next recomputes when an input watcher fires.
     */
    public void getTotalItem() {
        Map<String, String> map = new HashMap<>();

        if (!TextUtils.isEmpty(userId)) {
            map.put("userId", userId);
        } else {
            map.put("userId", MyApplication.spUtil.get("account"));
        }
        map.put("currentTime", time);

        Gson gson = new Gson();
        String str = gson.toJson(map);
        //将json字符串转换为JSONObject对象
        try {
            myJsonObject = new JSONObject(str);
        } catch (JSONException e) {
            e.printStackTrace();
        }


        String urlString = "https://api.example:9001/jt/bankKpi/getTotalItem";
        VolleyUtil.postJsonLis(context, urlString, myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {

                Log.i("aa", "post请求成功" + response);

                Gson gson = new Gson();
                TeamInfo info = gson.fromJson(response.toString(), TeamInfo.class);
                if (info.code.equals("0")) {

                    // Each total is replaced only when present, so a missing value keeps "0" or
                    // the earlier value.
                    if (!TextUtils.isEmpty(info.response.totalKpi3)) {
                        totalKpi3 = info.response.totalKpi3;
                    }
                    if (!TextUtils.isEmpty(info.response.totalKpi5)) {
                        totalKpi5 = info.response.totalKpi5;
                    }
                }
            }
        });
    }
}
