/*
 * Uploads performance rows received through the launching Intent as one JSON request to the
 * achievement-import endpoint, then shows the rows the server rejected. startIntent stores the
 * rows and a display name. onCreate reads the name, binds views and calls initView, which removes
 * the first row, lists the rest and draws a ring chart at 0 of N. Submit calls postHead. On
 * response code "0" the success count is stored in position, the chart and labels are rebuilt from
 * it, two refresh broadcasts go out, and the error adapter replaces the row adapter, with five of
 * the six column titles hidden.
 */
package com.ellavik.neiquan.personalins.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.mikephil.charting.data.PieEntry;
import com.google.gson.Gson;
import com.ellavik.neiquan.personalins.MyApplication;
import com.ellavik.neiquan.personalins.R;
import com.ellavik.neiquan.personalins.adapter.OpenExcelErrAdapter;
import com.ellavik.neiquan.personalins.adapter.OpenPerformanceExcelAdapter;
import com.ellavik.neiquan.personalins.info.ExcelInfo;
import com.ellavik.neiquan.personalins.util.HolePieChartEntity;
import com.ellavik.neiquan.personalins.util.LogUtil;
import com.ellavik.neiquan.personalins.util.Util;
import com.ellavik.neiquan.personalins.util.XRecyclerUtil;
import com.ellavik.neiquan.personalins.util.volley.VolleyUtil;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lecho.lib.hellocharts.model.SliceValue;
import lecho.lib.hellocharts.view.PieChartView;

import org.json.JSONException;
import org.json.JSONObject;

public class OpenPerformanceExeclActivity extends BaseActivity {
    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_name)
    TextView tvName;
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
    @BindView(R.id.mPieChart)
    PieChartView seekBar;
    @BindView(R.id.btn_subment)
    Button btnSubment;
    @BindView(R.id.tv_content)
    TextView tvContnet;
    @BindView(R.id.tv_exName)
    TextView tvExName;
    @BindView(R.id.tv_exSize)
    TextView tvExSize;
    /**
     * Kept as a field so the anonymous callback in postHead can fetch colors and reach this
     * activity.
     */
    private Context context = this;

    List<TextView> textViewList = new ArrayList<>();
    private OpenPerformanceExcelAdapter openExcelAdapter;
    private OpenExcelErrAdapter openExcelErrAdapter;
    private List<ExcelInfo.Info> stringList = new ArrayList<>();
    private List<ExcelInfo.Info> errList = new ArrayList<>();
    private SimpleDateFormat mFormatter = new SimpleDateFormat("yyyy/MM/dd");
    /**
     * Count of rows the server accepted; 0 before any successful upload. It drives the percent,
     * the ring label and the status text.
     */
    private int position = 0;
    private String name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_openperformanceexcel);
        // Read before binding and shown later in tvExName.
        name = getIntent().getStringExtra("name");
        // Binding has to happen first, since initView immediately sets text on bound views.
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        title.setText("业绩导入");
        // Rows written by startIntent under the "url" extra key.
        stringList = (List<ExcelInfo.Info>) getIntent().getSerializableExtra("url");
        textViewList.add(tvName);
        textViewList.add(tvTitle1);
        textViewList.add(tvTitle2);
        textViewList.add(tvTitle3);
        // Removes the first row before anything is counted or sent. A 21-row list is therefore
        // shown as "总计：20条" and uploaded as 20 rows.
        stringList.remove(0);
        XRecyclerUtil.initRecyclerViewLinearNor(context, recyclerView, LinearLayoutManager.VERTICAL);
        openExcelAdapter = new OpenPerformanceExcelAdapter(context);
        openExcelErrAdapter = new OpenExcelErrAdapter(context);
        recyclerView.setAdapter(openExcelAdapter);
        // The performance adapter shows the rows until a successful upload swaps in the error
        // adapter.
        openExcelAdapter.setDatas(stringList);
        LogUtil.i("size===" + stringList.size());
        tvExSize.setText("总计：" + stringList.size() + "条");
        tvExName.setText(name);
        List<PieEntry> yValues = new ArrayList<>();
        // Whole-number percent by truncation. For example, 2 of 3 gives 66.66… and becomes 66. At
        // this point position is 0, so the ring starts empty.
        Integer percent = Integer.valueOf((int) ((double) position / stringList.size() * 100.0));
        int[] colors = {context.getResources().getColor(R.color.color3b97fb),
                context.getResources().getColor(R.color.layout_bg)};
        yValues.add(new PieEntry(percent, ""));
        yValues.add(new PieEntry((100 - percent), ""));
        List<SliceValue> values = new ArrayList<>();
        // Chooses one full slice at the extremes and two complementary slices otherwise, so the
        // chart never gets a slice of size 0. At 66 the slices are 66 and 34.
        if (percent <= 0) {
            SliceValue sliceValue = new SliceValue(100, colors[1]);
            values.add(sliceValue);

        } else if (percent >= 100) {
            SliceValue sliceValue = new SliceValue(100, colors[0]);
            values.add(sliceValue);
        } else {
            SliceValue sliceValue = new SliceValue(percent, colors[0]);
            SliceValue sliceValue1 = new SliceValue(100 - percent, colors[1]);
            values.add(sliceValue);
            values.add(sliceValue1);
        }
        // The label under the percent reads "accepted/total", for example "0/20" before upload.
        HolePieChartEntity holePieChartEntity = new HolePieChartEntity(seekBar, values, position + "/" + stringList.size(), colors[0]);
        holePieChartEntity.setCenterText(percent + "%", colors[0]);
    }

    @OnClick({R.id.title_back, R.id.btn_subment})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_subment:
                // Only a true result from Util.isFastClick() lets the upload start.
                if (Util.isFastClick()) {
                    // Hiding the button blocks a second submission until the failure branch of the
                    // callback makes it visible again.
                    btnSubment.setVisibility(View.GONE);
                    tvContnet.setText("正在导入第" + position + "/" + stringList.size() + "条");
                    tvContnet.setVisibility(View.VISIBLE);
                    btnSubment.setBackground(getResources().getDrawable(R.drawable.bg_circle_color_10));
                    btnSubment.setTextColor(getResources().getColor(R.color.color2a2a2a));
                    postHead(stringList);
                }
                break;
            case R.id.title_back:
                finish();
                break;
        }
    }

    /**
     * The context is cast to Activity, and the list to Serializable before being put into the
     * extras.
     */
    public static void startIntent(Context context, List<ExcelInfo.Info> value, String name) {
        Intent intent = new Intent(context, OpenPerformanceExeclActivity.class);
        intent.putExtra("url", (Serializable) value);
        intent.putExtra("name", name);
        ((Activity) context).startActivity(intent);
    }

    public void postHead(List<ExcelInfo.Info> infoList) {
        // The body holds the rows under workLogList, plus the stored account as userId and the
        // stored companyType as orgCode. It goes through Gson to a string and then into a
        // JSONObject for VolleyUtil.postJsonLis.
        Map<String, Object> creatHead = new HashMap<String, Object>();
        creatHead.put("workLogList", infoList);
        creatHead.put("userId", MyApplication.spUtil.get("account"));
        creatHead.put("orgCode", MyApplication.spUtil.get("companyType"));
        Gson gson = new Gson();
        String json = gson.toJson(creatHead);
        LogUtil.i("json==" + json);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "https://api.example:9001/jt/bankKpi/importAchievement", myJsonObject,
                new VolleyUtil.OnSuccessListListenerJson() {
                    @Override
                    public void OnSuccess(String value) {
                        Log.i("aa", "post请求成功" + value);
                        Gson gson = new Gson();
                        ExcelInfo excelInfo = gson.fromJson(value.toString(), ExcelInfo.class);
                        // A code other than "0" shows "导入失败" and restores the submit button;
                        // position and the list stay unchanged.
                        if (excelInfo.code.equals("0")) {
                            Intent mIntent = new Intent();
                            mIntent.setAction("refush_qcq");
                            sendBroadcast(mIntent);
                            // Overwritten by setResult(1) a few lines below, so the result the
                            // caller sees is 1.
                            setResult(4);


                            Intent mIntent3 = new Intent();
                            mIntent3.setAction("refush_performancetracking");
                            sendBroadcast(mIntent3);
                            setResult(1);

                            // Accepted and rejected rows come from successWorkLogList and
                            // failWorkLogList. For example, 15 accepted of 20 sent gives 75% and
                            // "成功导入15/20条".
                            position = excelInfo.response.successWorkLogList.size();
                            errList = excelInfo.response.failWorkLogList;
                            List<PieEntry> yValues = new ArrayList<>();
                            // Same truncating formula as initView, now with the server's accepted
                            // count as numerator.
                            Integer percent = Integer.valueOf((int) ((double) position / stringList.size() * 100.0));
                            int[] colors = {context.getResources().getColor(R.color.color3b97fb),
                                    context.getResources().getColor(R.color.layout_bg)};
                            yValues.add(new PieEntry(percent, ""));
                            yValues.add(new PieEntry((100 - percent), ""));
                            List<SliceValue> values = new ArrayList<>();
                            if (percent <= 0) {
                                SliceValue sliceValue = new SliceValue(100, colors[1]);
                                values.add(sliceValue);

                            } else if (percent >= 100) {
                                SliceValue sliceValue = new SliceValue(100, colors[0]);
                                values.add(sliceValue);
                            } else {
                                SliceValue sliceValue = new SliceValue(percent, colors[0]);
                                SliceValue sliceValue1 = new SliceValue(100 - percent, colors[1]);
                                values.add(sliceValue);
                                values.add(sliceValue1);
                            }
                            HolePieChartEntity holePieChartEntity = new HolePieChartEntity(seekBar, values, position + "/" + stringList.size(), colors[0]);
                            holePieChartEntity.setCenterText(percent + "%", colors[0]);
                            tvContnet.setText("成功导入" + position + "/" + stringList.size() + "条");
                            // Hides every column title except tvTitle3, which is relabelled to
                            // head the failure reasons shown by the error adapter.
                            tvTitle2.setVisibility(View.GONE);
                            tvTitle1.setVisibility(View.GONE);
                            tvTitle4.setVisibility(View.GONE);
                            tvTitle5.setVisibility(View.GONE);
                            tvTitle6.setVisibility(View.GONE);
                            tvTitle3.setText("失败原因");
                            // tvExSize switches from the total row count to the number of rejected
                            // rows.
                            tvExSize.setText("失败：" + errList.size() + "条");
                            /**
                             *   错误的数据列表
                             */
                            recyclerView.setAdapter(openExcelErrAdapter);
                            // Replaces the uploaded rows on screen with only the rejected ones.
                            openExcelErrAdapter.setDatas(errList);


                        } else {
                            // The button returns in its changed background and text color set by
                            // onClick.
                            tvContnet.setText("导入失败");
                            btnSubment.setVisibility(View.VISIBLE);
                        }

                    }
                });

    }


}
