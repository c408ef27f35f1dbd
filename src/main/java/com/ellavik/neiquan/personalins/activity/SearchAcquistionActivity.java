/*
 * Collects advanced customer-search criteria and broadcasts them as JSON to the customer list,
 * which runs the query. The form has three collapsible sections (personal, contact, business), and
 * showPart keeps exactly one of them open. Text fields are read when the user taps search. Sex and
 * marital status are stored as picker indexes, and picked dates are stored as timestamps in a map
 * keyed by the date view. criteria() turns all of this into a map that leaves out empty values.
 * reset() clears the same state.
 */
package com.ellavik.neiquan.personalins.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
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
import com.ellavik.neiquan.personalins.customview.AllDateTimeDialogOnlyYMD;
import com.ellavik.neiquan.personalins.util.AlertPickerSingle;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 客户高级搜索：按个人信息、联系方式与业务信息组合条件，把条件（json）广播给客户列表（refush_qcq），
 * 由列表按条件查询 /jt/customer/customerSearch。
 */
public class SearchAcquistionActivity extends BaseActivity implements AllDateTimeDialogOnlyYMD.MyOnDateSetListener {
    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.tv_person)
    TextView tvPerson;
    @BindView(R.id.ll_person)
    LinearLayout linPerson;
    @BindView(R.id.tv_contact)
    TextView tvContact;
    @BindView(R.id.ll_contact)
    LinearLayout llContact;
    @BindView(R.id.tv_business)
    TextView tvBusiness;
    @BindView(R.id.ll_business)
    LinearLayout linBusiness;
    @BindView(R.id.tv_name)
    EditText tvName;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.et_marriage)
    TextView etMarriage;
    @BindView(R.id.tv_time_idnumber)
    EditText etIdNumber;
    @BindView(R.id.et_starttime)
    EditText tvLowStarttiem;
    @BindView(R.id.tv_time_height)
    EditText tvTimeHeiht;
    @BindView(R.id.et_brithday_starttime)
    TextView tvBrithdayStarttime;
    @BindView(R.id.et_brithday_stoptime)
    TextView tvBrithdayStopTIme;
    @BindView(R.id.tv_time_phone)
    EditText etTimePhone;
    @BindView(R.id.tv_fix_phone)
    EditText etFixPhne;
    @BindView(R.id.tv_time_address)
    EditText etTimeAddess;
    @BindView(R.id.tv_follow_number)
    EditText etFllowNumber;
    @BindView(R.id.et_follow_starttime)
    TextView tvFollowStartTime;
    @BindView(R.id.tv_follow_stoptime)
    TextView tvFollowStopTime;
    @BindView(R.id.et_make_starttime)
    TextView tvMakeStartTime;
    @BindView(R.id.et_make_stoptime)
    TextView tvMakeStopTime;
    @BindView(R.id.tv_djs)
    CheckBox tvDjs;
    @BindView(R.id.tv_xqfx)
    CheckBox tvXqfx;
    @BindView(R.id.tv_dcc)
    CheckBox tvDcc;
    @BindView(R.id.tv_dzjs)
    CheckBox tvDzjs;
    @BindView(R.id.tv_djb)
    CheckBox tvDjb;
    @BindView(R.id.tv_zj)
    CheckBox tvzj;
    @BindView(R.id.tv_zjs)
    CheckBox tvZjs;
    @BindView(R.id.tv_height)
    CheckBox tvHeight;
    @BindView(R.id.tv_center)
    CheckBox tvCenter;
    @BindView(R.id.tv_low)
    CheckBox tvLow;
    @BindView(R.id.et_zjs)
    EditText etZjs;
    @BindView(R.id.et_cjjs)
    EditText etCjjs;
    @BindView(R.id.et_bfje)
    EditText etBfje;

    /**
     * The activity itself serves as the context for pickers, dialogs and preferences.
     */
    private Context context = this;
    /**
     * Used only to show a picked date as text, for example 2020-03-05; the value sent to the
     * server is the stored timestamp.
     */
    private SimpleDateFormat mFormatter = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * A single date dialog is shared by all six date fields; dateView records which field opened
     * it.
     */
    private AllDateTimeDialogOnlyYMD dateDialog;
    //当前选择日期的控件
    private TextView dateView;
    //日期控件对应的时间戳
    private Map<TextView, Long> dates = new HashMap<>();
    /**
     * Index of the chosen sex item as a string, or empty when nothing is chosen, so criteria()
     * leaves it out.
     */
    private String sex = "";
    /**
     * "0" for 未婚, "1" for 已婚, matching their positions in the picker list; empty means not set.
     */
    private String merried = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_search_acquistion);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        title.setText("高级搜索");
        // Created once here and only shown or hidden afterwards.
        dateDialog = new AllDateTimeDialogOnlyYMD(this, this, true, true, true);
    }

    @OnClick({R.id.title_back, R.id.tv_person, R.id.tv_contact, R.id.tv_business, R.id.et_brithday_starttime,
            R.id.et_brithday_stoptime, R.id.et_follow_starttime, R.id.tv_follow_stoptime, R.id.et_make_starttime,
            R.id.et_make_stoptime, R.id.tv_djs, R.id.tv_xqfx, R.id.tv_dcc, R.id.tv_dzjs, R.id.tv_djb, R.id.tv_zj,
            R.id.tv_zjs, R.id.tv_height, R.id.tv_center, R.id.tv_low, R.id.btn_chongzhi, R.id.btn_search, R.id.rl_sex,
            R.id.rl_marriage})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.tv_person:
                showPart(linPerson);
                break;
            case R.id.tv_contact:
                showPart(llContact);
                break;
            case R.id.tv_business:
                showPart(linBusiness);
                break;
            case R.id.et_brithday_starttime:
            case R.id.et_brithday_stoptime:
            case R.id.et_follow_starttime:
            case R.id.tv_follow_stoptime:
            case R.id.et_make_starttime:
            case R.id.et_make_stoptime:
                // Remembers the tapped field so onDateSet writes the picked date back to it and to
                // its timestamp.
                dateView = (TextView) view;
                dateDialog.hideOrShow();
                break;
            case R.id.rl_sex:
                new AlertPickerSingle.Builder(this).setData(Arrays.asList(getResources().getStringArray(R.array.sex))).setCancelable(true)
                        .setTitle("性别").setOnItemSelectListener(new AlertPickerSingle.OnItemSelectListener() {
                    @Override
                    public void endSelect(AlertPickerSingle picker, boolean hasChoosed, int index, String text) {
                        // Sends the position rather than the label; for example, the first item in
                        // R.array.sex gives "0".
                        sex = index + "";
                        tvSex.setText(text);
                    }
                }).show();
                break;
            case R.id.rl_marriage:
                new AlertPickerSingle.Builder(this).setData(Arrays.asList("未婚", "已婚")).setCancelable(true)
                        .setTitle("婚姻").setOnItemSelectListener(new AlertPickerSingle.OnItemSelectListener() {
                    @Override
                    public void endSelect(AlertPickerSingle picker, boolean hasChoosed, int index, String text) {
                        merried = index + "";
                        etMarriage.setText(text);
                    }
                }).show();
                break;
            case R.id.btn_chongzhi:
                reset();
                break;
            case R.id.btn_search:
                Intent intent = new Intent();
                // The customer list listens for this action; setPackage keeps the broadcast inside
                // this app.
                intent.setAction("refush_qcq");
                intent.setPackage(getPackageName());
                // The whole criteria map is serialized with Gson under the "json" extra, then the
                // screen closes.
                intent.putExtra("json", new Gson().toJson(criteria()));
                sendBroadcast(intent);
                finish();
                break;
        }
    }

    private void showPart(LinearLayout part) {
        // Shows only the requested section and collapses the other two, so at most one is open at
        // a time.
        linPerson.setVisibility(part == linPerson ? View.VISIBLE : View.GONE);
        llContact.setVisibility(part == llContact ? View.VISIBLE : View.GONE);
        linBusiness.setVisibility(part == linBusiness ? View.VISIBLE : View.GONE);
    }

    /**
     * 搜索条件，空的条件不传
     */
    private Map<String, Object> criteria() {
        Map<String, Object> map = new HashMap<>();
        // userId is always included, unlike the other keys, which put() drops when they are empty.
        map.put("userId", MyApplication.spUtil.get("account"));
        put(map, "name", tvName.getText().toString().trim());
        put(map, "sex", sex);
        put(map, "merried", merried);
        put(map, "certificateID", etIdNumber.getText().toString().trim());
        put(map, "ageStart", tvLowStarttiem.getText().toString().trim());
        put(map, "ageEnd", tvTimeHeiht.getText().toString().trim());
        put(map, "phone", etTimePhone.getText().toString().trim());
        put(map, "fixPhone", etFixPhne.getText().toString().trim());
        put(map, "address", etTimeAddess.getText().toString().trim());
        put(map, "followNum", etFllowNumber.getText().toString().trim());
        put(map, "introduceNum", etZjs.getText().toString().trim());
        put(map, "dealNum", etCjjs.getText().toString().trim());
        put(map, "amount", etBfje.getText().toString().trim());
        // Start dates pass 0 and end dates pass 1, so an end bound covers its whole day.
        time(map, "birthdayStart", tvBrithdayStarttime, 0);
        time(map, "birthdayEnd", tvBrithdayStopTIme, 1);
        time(map, "preFollowStartTime", tvFollowStartTime, 0);
        time(map, "preFollowEndTime", tvFollowStopTime, 1);
        time(map, "createStartTime", tvMakeStartTime, 0);
        time(map, "createEndTime", tvMakeStopTime, 1);
        List<String> steps = new ArrayList<>();
        // Array order sets the codes: tvDjs is "1" and tvDjb is "5". For example, checking the
        // second and fifth boxes sends ["2","5"].
        CheckBox[] stepBoxes = {tvDjs, tvXqfx, tvDcc, tvDzjs, tvDjb};
        for (int i = 0; i < stepBoxes.length; i++) {
            if (stepBoxes[i].isChecked()) {
                steps.add((i + 1) + "");
            }
        }
        // followStep is left out when no box is checked, rather than sent as an empty list.
        if (steps.size() > 0) {
            map.put("followStep", steps);
        }
        List<String> levels = new ArrayList<>();
        // Codes follow array order: tvHeight is "1", tvCenter "2" and tvLow "3".
        CheckBox[] levelBoxes = {tvHeight, tvCenter, tvLow};
        for (int i = 0; i < levelBoxes.length; i++) {
            if (levelBoxes[i].isChecked()) {
                levels.add((i + 1) + "");
            }
        }
        if (levels.size() > 0) {
            map.put("followLevel", levels);
        }
        //转介绍客户 / 有转介绍
        if (tvzj.isChecked()) {
            // Source code "2" is sent only when the box is checked; when unchecked, no source
            // filter is sent.
            map.put("source", "2");
        }
        if (tvZjs.isChecked()) {
            map.put("hasIntroduce", "1");
        }
        return map;
    }

    private void put(Map<String, Object> map, String key, String value) {
        // Skips both null and "" values, so blank fields add no key at all.
        if (!TextUtils.isEmpty(value)) {
            map.put(key, value);
        }
    }

    //结束日期取当天的最后一刻
    private void time(Map<String, Object> map, String key, TextView view, int endOfDay) {
        // Dates that were never picked have no map entry and add no key.
        if (dates.get(view) != null) {
            // Adds endOfDay × 86,399,999 ms. A stored midnight timestamp becomes 23:59:59.999 of
            // the same day for an end bound and stays unchanged for a start bound.
            map.put(key, dates.get(view) + endOfDay * (24L * 3600 * 1000 - 1));
        }
    }

    private void reset() {
        EditText[] edits = {tvName, etIdNumber, tvLowStarttiem, tvTimeHeiht, etTimePhone, etFixPhne, etTimeAddess, etFllowNumber, etZjs, etCjjs, etBfje};
        for (EditText edit : edits) {
            edit.setText("");
        }
        // Only date fields that were actually picked appear in dates, so clearing its keys empties
        // every filled date field before the map is cleared.
        for (TextView view : dates.keySet()) {
            view.setText("");
        }
        dates.clear();
        CheckBox[] boxes = {tvDjs, tvXqfx, tvDcc, tvDzjs, tvDjb, tvzj, tvZjs, tvHeight, tvCenter, tvLow};
        for (CheckBox box : boxes) {
            box.setChecked(false);
        }
        // Clearing the codes together with their labels keeps criteria() from sending a sex or
        // marital value the user can no longer see.
        sex = "";
        merried = "";
        tvSex.setText("");
        etMarriage.setText("");
    }

    @Override
    public void onDateSet(Date date) {
        // A null dateView means no date field opened the dialog, so the picked date is ignored.
        if (dateView != null) {
            dates.put(dateView, date.getTime());
            dateView.setText(mFormatter.format(date));
        }
    }

    public static void startIntent(Context context) {
        Intent intent = new Intent(context, SearchAcquistionActivity.class);
        ((Activity) context).startActivity(intent);
    }
}
