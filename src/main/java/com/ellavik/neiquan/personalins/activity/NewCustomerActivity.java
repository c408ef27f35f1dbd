/*
 * Collects a customer's details on one screen and either creates a new customer record or edits or
 * deletes an existing one on the server. The "info" extra decides the mode: when present, the form
 * is filled from it, the follow-up rows are hidden, save posts an update and the title button
 * deletes. When absent, product types are fetched, save checks the required fields and posts a
 * create. The string fields (soure, sex, merried, level, guanxi, groupPosition, followLevel, type)
 * hold the codes that pickers, radio buttons and other screens write and that the request builders
 * read. An avatar comes from the album (read in onResume) or the camera (read in onActivityResult)
 * and is uploaded to OSS, which fills avatarStr. After each successful request, refresh broadcasts
 * go out to other screens before the activity finishes.
 */
package com.ellavik.neiquan.personalins.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.model.OSSException;
import com.google.gson.Gson;
import com.ellavik.neiquan.personalins.MyApplication;
import com.ellavik.neiquan.personalins.R;
import com.ellavik.neiquan.personalins.adapter.MonthPerformanceTypeAdapter;
import com.ellavik.neiquan.personalins.adapter.NewFollowUpAdapter;
import com.ellavik.neiquan.personalins.adapter.StringLabelPositionAdapter;
import com.ellavik.neiquan.personalins.customview.AllDateTimeDialogOnlyYMD;
import com.ellavik.neiquan.personalins.customview.AllNumberPickerDialogOnlyTimeMinYMD;
import com.ellavik.neiquan.personalins.info.NewFollowUpInfo;
import com.ellavik.neiquan.personalins.info.TeamInfo;
import com.ellavik.neiquan.personalins.info.TeamListInfo;
import com.ellavik.neiquan.personalins.listener.OnItemClickListener;
import com.ellavik.neiquan.personalins.util.AlertPickerSingle;
import com.ellavik.neiquan.personalins.util.BirthdayToAgeUtil;
import com.ellavik.neiquan.personalins.util.GlideUtil;
import com.ellavik.neiquan.personalins.util.HeadImgUtil;
import com.ellavik.neiquan.personalins.util.LogUtil;
import com.ellavik.neiquan.personalins.util.PopupWindowUtil;
import com.ellavik.neiquan.personalins.util.TimeUtil;
import com.ellavik.neiquan.personalins.util.ToastUtil;
import com.ellavik.neiquan.personalins.util.Util;
import com.ellavik.neiquan.personalins.util.XRecyclerUtil;
import com.ellavik.neiquan.personalins.util.aliyun.AliUpLoadCallBack;
import com.ellavik.neiquan.personalins.util.aliyun.AliyunUploadUtils;
import com.ellavik.neiquan.personalins.util.volley.VolleyUtil;
import com.ellavik.neiquan.personalins.widget.AlertDialog;
import com.xinlan.imageeditlibrary.editimage.utils.ImageUtils;

import java.io.FileNotFoundException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class NewCustomerActivity extends BaseActivity implements View.OnClickListener, AllNumberPickerDialogOnlyTimeMinYMD.MyOnDateSetListener, NewFollowUpAdapter.OnItemViewClickListener, AllDateTimeDialogOnlyYMD.MyOnDateSetListener, OnItemClickListener {
    @BindView(R.id.title_back)
    ImageView back;
    private Context context = this;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.title_complete)
    TextView tvComplete;
    @BindView(R.id.rl_insurance_link)
    RelativeLayout rlInsuranceLink;
    //头像
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    //上级 就是来源的类型 不是上线
    @BindView(R.id.tv_insurance_price)
    TextView etInsurancePrice;
    /**
     * Source code sent as "source": "1" means no referrer; "2" means a referral, and only then are
     * pid and pName added to the request. The result for request code 5 sets this field.
     */
    private String soure = "1";
    private String pid = "1";
    private String pName = "";
    // 头像地址 拍照的地址
    private Uri imageUri;
    /**
     * Fixed file URI that the camera writes its photo to through EXTRA_OUTPUT. onActivityResult
     * reads the picture back from the same URI.
     */
    private static final String IMAGE_FILE_LOCATION = "file:///sdcard/usericon.jpg";
    /**
     * Request codes for the camera and crop results, and for the runtime camera permission
     * request. Each is matched in onActivityResult or onRequestPermissionsResult.
     */
    private static final int REQUEST_CODE_CAMERA = 1;
    private static final int CROP_SMALL_PICTURE = 4;
    private static final int MY_PERMISSIONS_REQUEST_CAMERA = 11;

    @BindView(R.id.tv_name)
    EditText etName;
    //性别
    @BindView(R.id.tv_sex)
    TextView tvSex;
    /**
     * Sex code. In edit mode "0" is shown as 男 and any other value as 女. The sex picker stores the
     * index of the chosen entry.
     */
    private String sex = "0";
    //出生日期
    @BindView(R.id.tv_brithday)
    TextView tvBirthday;
    //出生时间
    private String brithday;
    //地址
    @BindView(R.id.et_address)
    EditText etAddress;
    //婚姻
    @BindView(R.id.tv_hunyin)
    TextView tvMerried;
    /**
     * Customer grade "A" to "D", sent as "level". The grade buttons and the edit-mode prefill set
     * it together with the highlighted button.
     */
    private String level = "A";
    /**
     * Marital code. In edit mode "0" is shown as 未婚 and anything else as 已婚. The marriage picker
     * stores the chosen index.
     */
    private String merried = "1";
    //国籍
    @BindView(R.id.et_nationality)
    EditText etNationality;
    //年龄
    @BindView(R.id.et_age)
    EditText etAge;
    /**
     * The age field is not read anywhere here. Age is sent from the etAge text, which onDateSet
     * fills from the birthday.
     */
    private String age;
    //手机号
    @BindView(R.id.et_phonecode)
    EditText etPhoneCode;
    //邮箱
    @BindView(R.id.et_email)
    EditText etEmail;
    /**
     * "time" extra. When it is non-empty, a successful create or delete also sends the
     * performance-tracking refresh broadcast and sets result 1.
     */
    private String days;
    /**
     * "userId" extra. When it is non-empty, the relationship row is shown, guanxi starts at "1",
     * and the value is sent as "relationId".
     */
    private String userId;
    //等级
    @BindView(R.id.tv_a)
    TextView tvA;
    @BindView(R.id.tv_b)
    TextView tvB;
    @BindView(R.id.tv_c)
    TextView tvC;
    @BindView(R.id.tv_d)
    TextView tvD;
    //回访时间
    @BindView(R.id.tv_insurance_time)
    TextView tvInsuranceTime;
    /**
     * mFormatter formats the birthday for display and for the age calculation. mFormatter2 formats
     * the date part of the visit time.
     */
    private SimpleDateFormat mFormatter = new SimpleDateFormat("yyyy/MM/dd");
    private SimpleDateFormat mFormatter2 = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Chooses which field onDateSet fills: 0 for the birthday, 2 for the visit time. Each click
     * handler sets it before showing its dialog.
     */
    private int timeType = 0;
    //日历
    private AllNumberPickerDialogOnlyTimeMinYMD dateTimeDialogOnlyYMD;
    private AllDateTimeDialogOnlyYMD dateTimeDialogOnlyYMDBrither;
    //销售进程
    @BindView(R.id.tv_insurance_link)
    TextView tvInsuranceLink;
    /**
     * Non-null only in edit mode. It selects the update path on save, supplies the id for update
     * and delete, and changes how the label screen is opened.
     */
    private TeamInfo.ResponseInfoBean infoBean;
    //备注
    @BindView(R.id.et_remark)
    EditText etRemark;

    @BindView(R.id.rl_money)
    RelativeLayout rlMoney;
    @BindView(R.id.rl_remark)
    RelativeLayout rlRemark;
    @BindView(R.id.rl_label)
    RelativeLayout rlLabel;
    @BindView(R.id.rl_insurance_time)
    RelativeLayout rlInsuranceTime;
    @BindView(R.id.card_money)
    CardView cardMoney;
    //金额
    @BindView(R.id.tv_follow_money)
    EditText etMoney;
    private PopupWindow imgPop;
    private View imgView;

    private TextView album;
    private TextView takephoto;
    private TextView cancel;
    @BindView(R.id.pop_linear)
    LinearLayout popLinear;

    private NewFollowUpAdapter newFollowUpAdapter;
    /**
     * One-based sales stage and level chosen in onViewClick, sent as followProgress and
     * followLevel. Both stay null until a row is tapped.
     */
    private String groupPosition;
    private String followLevel;
    private PopupWindow recyclePop;
    private View revyvlePopipView;
    private RecyclerView xrecyclerview;
    private TextView tvRest;
    private TextView tvFine;
    @BindView(R.id.labelRecycleview)
    RecyclerView labelRecycleView;
    @BindView(R.id.ll_guanxi)
    LinearLayout linGuanXI;

    //关系类型 默认为0
    private String guanxi = "0";
    /**
     * Four sales stages, each with three level rows, rebuilt by seeting and shown in the
     * sales-process popup.
     */
    private List<NewFollowUpInfo.ResponseInfoBean> list = new ArrayList<>();
    private StringLabelPositionAdapter labelPositionAdapter;
    /**
     * userLabelList and userCustomLabelList are sent as-is in the save requests. strings holds the
     * label names shown in labelRecycleView.
     */
    private List<String> userLabelList = new ArrayList<>();
    private List<String> strings = new ArrayList<>();
    private List<TeamListInfo.ResponseInfoBean> userCustomLabelList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_new_customer);
        ButterKnife.bind(this);
        // The URI must be set before any camera launch or camera result, because both use it.
        imageUri = Uri.parse(IMAGE_FILE_LOCATION);
        // Both extras are read before initView, which checks userId to show the relationship row.
        userId = getIntent().getStringExtra("userId");
        days = getIntent().getStringExtra("time");
        initView();
        initImgPopView();
    }

    @Override
    protected void initView() {
        super.initView();
        title.setText("新增客户信息");
        // Labels are laid out three per row in a vertical staggered grid. Product types scroll
        // horizontally.
        labelRecycleView.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        XRecyclerUtil.initRecyclerViewLinearNor(context, recyclerViewType, LinearLayoutManager.HORIZONTAL);
        TextUtils.isEmpty(days);
        // Edit mode starts here. The serializable extra is read again to keep a reference to it.
        if ((TeamInfo.ResponseInfoBean) getIntent().getSerializableExtra("info") != null) {
            infoBean = (TeamInfo.ResponseInfoBean) getIntent().getSerializableExtra("info");
            userLabelList = infoBean.userLabelList;
            title.setText("编辑客户信息");

            avatarStr = infoBean.headImg;
            GlideUtil.glideImgRound(context, avatarStr, ivAvatar);
            // Sales process, visit time, remark and amount rows are hidden in edit mode. Save then
            // skips their validation and calls etidInfo instead.
            rlInsuranceLink.setVisibility(View.GONE);
            rlInsuranceTime.setVisibility(View.GONE);
            rlRemark.setVisibility(View.GONE);
            cardMoney.setVisibility(View.GONE);
            rlMoney.setVisibility(View.GONE);
            // The hidden amount field is still filled, so etidInfo sends the stored amount back
            // unchanged.
            etMoney.setText(infoBean.amount);
            etAge.setText(infoBean.age);
            if (infoBean.birthday != null) {

                // The birthday is stored as a millisecond value in text form. It is parsed to a
                // long for display and kept raw in brithday for the request.
                tvBirthday.setText(TimeUtil.currentDateStrByDate(Long.valueOf(infoBean.birthday)));
                brithday = infoBean.birthday;
            }

            etEmail.setText(infoBean.email);
            guanxi = infoBean.relationship;
            // pid and pName are copied even when the source is "1", but the request builders add
            // them only when soure is "2".
            if (!TextUtils.isEmpty(infoBean.source)) {
                soure = infoBean.source;
                pid = infoBean.pid;
                pName = infoBean.pName;
                if (infoBean.source.equals("1")) {
                    etInsurancePrice.setText("无");
                } else {
                    etInsurancePrice.setText("转介绍");
                }
            }
            // All four grade buttons are first reset to the plain style, and then only the one
            // matching infoBean.level is highlighted. An unknown level leaves level at its default
            // "A" with nothing highlighted.
            if (!TextUtils.isEmpty(infoBean.level)) {
                tvA.setBackground(getResources().getDrawable(R.drawable.bg_circle_color_20_layout));
                tvA.setTextColor(getResources().getColor(R.color.dark_black));
                tvB.setBackground(getResources().getDrawable(R.drawable.bg_circle_color_20_layout));
                tvB.setTextColor(getResources().getColor(R.color.dark_black));
                tvC.setBackground(getResources().getDrawable(R.drawable.bg_circle_color_20_layout));
                tvC.setTextColor(getResources().getColor(R.color.dark_black));
                tvD.setBackground(getResources().getDrawable(R.drawable.bg_circle_color_20_layout));
                tvD.setTextColor(getResources().getColor(R.color.dark_black));
                if (infoBean.level.equals("A")) {
                    tvA.setBackground(getResources().getDrawable(R.drawable.bg_circle_color_20_red));
                    tvA.setTextColor(getResources().getColor(R.color.white));
                    level = "A";
                } else if (infoBean.level.equals("B")) {
                    tvB.setBackground(getResources().getDrawable(R.drawable.bg_circle_color_20_red));
                    tvB.setTextColor(getResources().getColor(R.color.white));
                    level = "B";
                } else if (infoBean.level.equals("C")) {
                    tvC.setBackground(getResources().getDrawable(R.drawable.bg_circle_color_20_red));
                    tvC.setTextColor(getResources().getColor(R.color.white));
                    level = "C";
                } else if (infoBean.level.equals("D")) {
                    tvD.setBackground(getResources().getDrawable(R.drawable.bg_circle_color_20_red));
                    tvD.setTextColor(getResources().getColor(R.color.white));
                    level = "D";
                }

            }
            if (!TextUtils.isEmpty(infoBean.sex)) {
                if (infoBean.sex.equals("0")) {
                    sex = infoBean.sex;
                    tvSex.setText("男");
                } else {
                    sex = infoBean.sex;
                    tvSex.setText("女");
                }
            }
            if (!TextUtils.isEmpty(infoBean.merried)) {
                merried = infoBean.merried;
                if (infoBean.merried.equals("0")) {
                    tvMerried.setText("未婚");
                } else {
                    tvMerried.setText("已婚");
                }
            }
            // The label adapter is created only when names exist, so an empty list leaves
            // labelRecycleView without an adapter.
            if (infoBean.userLabelNameList != null && infoBean.userLabelNameList.size() > 0) {
                strings = infoBean.userLabelNameList;
                labelPositionAdapter = new StringLabelPositionAdapter(context);
                labelRecycleView.setAdapter(labelPositionAdapter);
                labelPositionAdapter.setDatas(infoBean.userLabelNameList);
            }
            etAddress.setText(infoBean.address);
            etPhoneCode.setText(infoBean.phone + "");
            etName.setText(infoBean.name);
            etNationality.setText(infoBean.nationality);
            // In edit mode the title button becomes a red delete button. onClick tells delete
            // apart from contact import by checking the same extra.
            tvComplete.setText("删除");
            tvComplete.setTextColor(getResources().getColor(R.color.newred));
            tvComplete.setVisibility(View.VISIBLE);
        } else {
            // Product types are loaded only in create mode. In edit mode type stays null and
            // productType is sent as null.
            getReplyType();
        }
        // Each relationship button maps to a code from 1 to 7. Changing the checked button
        // overwrites guanxi at once.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                int radioButtonId = group.getCheckedRadioButtonId();
                switch (group.getCheckedRadioButtonId()) {
                    case R.id.tv_zinv:
                        guanxi = "3";
                        break;
                    case R.id.tv_muqin:
                        guanxi = "2";
                        break;
                    case R.id.tv_xiongdi:
                        guanxi = "5";
                        break;
                    case R.id.tv_jiemei:
                        guanxi = "6";
                        break;
                    case R.id.tv_peiou:
                        guanxi = "4";
                        break;
                    case R.id.tv_fupin:
                        guanxi = "1";
                        break;
                    case R.id.tv_pengyou:
                        guanxi = "7";
                        break;
                }
            }
        });
        // When a related user id is passed, the default relationship becomes "1", the same code as
        // the tv_fupin button.
        if (!TextUtils.isEmpty(userId)) {
            linGuanXI.setVisibility(View.VISIBLE);
            guanxi = "1";
        }
        // The first dialog picks a date and time for the visit. The second picks only a date for
        // the birthday. Both call back into this activity's onDateSet overloads.
        dateTimeDialogOnlyYMD = new AllNumberPickerDialogOnlyTimeMinYMD(this, this, true, true, true);
        dateTimeDialogOnlyYMDBrither = new AllDateTimeDialogOnlyYMD(this, this, true, true, true);
    }


    @Override
    @OnClick({R.id.title_back, R.id.rl_avatar, R.id.btn_save, R.id.rl_insurance_price, R.id.rl_sex,
            R.id.rl_brithday, R.id.tv_a, R.id.tv_b, R.id.tv_c, R.id.tv_d, R.id.tv_sex, R.id.rl_hunyin,
            R.id.title_complete, R.id.rl_insurance_time, R.id.rl_insurance_link, R.id.rl_label})
    public void onClick(View view) {
        // A local list that hides the field of the same name. Only the sex picker uses it.
        ArrayList<String> strings = new ArrayList<>();
        switch (view.getId()) {
            // With an "info" extra, the button asks for confirmation and then calls deleteInfo.
            // Without one, it opens PhoneCodeActivity with request code 6 to import a name and
            // number.
            case R.id.title_complete:
                TeamInfo.ResponseInfoBean info = (TeamInfo.ResponseInfoBean) getIntent().getSerializableExtra("info");
                if (info != null) {
                    new AlertDialog.Builder(this).setTitle("提示").
                            setMessage("确定要删除吗？").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            deleteInfo();
                        }
                    }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    }).create().show();
                } else {
                    Intent intent = new Intent(context, PhoneCodeActivity.class);
                    startActivityForResult(intent, 6);
                }
                break;
            // Each grade button restyles the grade buttons and records its letter in level, which
            // the save requests read.
            case R.id.tv_a:
                tvA.setBackground(getResources().getDrawable(R.drawable.bg_circle_color_20_red));
                tvA.setTextColor(getResources().getColor(R.color.white));
                tvB.setBackground(getResources().getDrawable(R.drawable.bg_circle_color_20_layout));
                tvB.setTextColor(getResources().getColor(R.color.dark_black));
                tvC.setBackground(getResources().getDrawable(R.drawable.bg_circle_color_20_layout));
                tvC.setTextColor(getResources().getColor(R.color.dark_black));
                level = "A";
                break;
            case R.id.tv_b:
                tvA.setBackground(getResources().getDrawable(R.drawable.bg_circle_color_20_layout));
                tvA.setTextColor(getResources().getColor(R.color.dark_black));
                tvB.setBackground(getResources().getDrawable(R.drawable.bg_circle_color_20_red));
                tvB.setTextColor(getResources().getColor(R.color.white));
                tvC.setBackground(getResources().getDrawable(R.drawable.bg_circle_color_20_layout));
                tvC.setTextColor(getResources().getColor(R.color.dark_black));
                level = "B";
                break;
            case R.id.tv_c:
                tvA.setBackground(getResources().getDrawable(R.drawable.bg_circle_color_20_layout));
                tvA.setTextColor(getResources().getColor(R.color.dark_black));
                tvB.setBackground(getResources().getDrawable(R.drawable.bg_circle_color_20_layout));
                tvB.setTextColor(getResources().getColor(R.color.dark_black));
                tvC.setBackground(getResources().getDrawable(R.drawable.bg_circle_color_20_red));
                tvC.setTextColor(getResources().getColor(R.color.white));
                level = "C";
                break;
            case R.id.title_back:
                finish();
                break;
            // Opens the contact book with request code 5. The referral choice comes back in
            // onActivityResult and sets soure, pid and pName.
            case R.id.rl_insurance_price:
                CustomerAddressBookActivity.startIntent(context, 5);
                break;
            case R.id.rl_insurance_link:
                recyclePop = PopupWindowUtil.showPopImg(context, revyvlePopipView, popLinear);
                break;
            // Edit mode passes the customer id and its label list. Create mode passes both label
            // lists once custom labels exist, and otherwise opens the label screen with nothing.
            case R.id.rl_label:
                if (infoBean != null) {
                    LabelListActivity.startIntent(context, infoBean.id, userLabelList);
                } else if (userCustomLabelList != null && userCustomLabelList.size() > 0) {
                    LabelListActivity.startIntent(context, userLabelList, userCustomLabelList);
                } else {
                    LabelListActivity.startIntent(context);
                }
                break;
            case R.id.rl_insurance_time:
                // timeType is set to 2 before the dialog shows, so its onDateSet callback writes
                // the visit time instead of the birthday.
                timeType = 2;
                dateTimeDialogOnlyYMD.hideOrShow();
                break;
            case R.id.rl_avatar:
                imgPop = PopupWindowUtil.showPopImg(context, imgView, popLinear);
                break;
            case R.id.btn_save:
                // The save runs only when Util.isFastClick2 returns true.
                if (Util.isFastClick2()) {
                    if (infoBean != null) {
                        etidInfo();
                    } else {
                        // In create mode name, sales process, visit time, amount and remark are
                        // checked in that order. The first empty field shows its toast and stops
                        // the save.
                        if (!TextUtils.isEmpty(etName.getText().toString())) {
                            if (!TextUtils.isEmpty(tvInsuranceLink.getText().toString())) {
                                if (!TextUtils.isEmpty(tvInsuranceTime.getText().toString())) {
                                    if (!TextUtils.isEmpty(etMoney.getText().toString())) {
                                        if (!TextUtils.isEmpty(etRemark.getText().toString())) {
                                            postHead();
                                        } else {
                                            ToastUtil.showCompletedToast(context, "请输入促点");
                                        }
                                    } else {
                                        ToastUtil.showCompletedToast(context, "请输入金额");
                                    }
                                } else {
                                    ToastUtil.showCompletedToast(context, "请选择回访时间");
                                }
                            } else {
                                ToastUtil.showCompletedToast(context, "请选择销售进程");
                            }
                        } else {
                            ToastUtil.showCompletedToast(context, "请输入姓名");
                        }
                    }
                }
                break;
            // The three avatar popup buttons and the two sales-popup buttons reach this switch
            // through setOnClickListener in initImgPopView, not through @OnClick.
            case R.id.pop_img_album:
                //相册
                HeadImgUtil.getSelectImgInfos().clear();
                HeadImgUtil.setType(1);
                HeadImgUtil.setMaxcount(1);
                HeadImgUtil.show((Activity) context);
                PopupWindowUtil.dismiss(context, imgPop, popLinear);
                break;
            case R.id.pop_img_takephoto:
                //先判断有没有相机权限
                chekPermission();
                PopupWindowUtil.dismiss(context, imgPop, popLinear);
                break;
            case R.id.pop_img_cancel:
                PopupWindowUtil.dismiss(context, imgPop, popLinear);
                break;
            case R.id.rl_brithday:
                timeType = 0;
                dateTimeDialogOnlyYMDBrither.hideOrShow();
                break;
            // Rebuilds the stage list with nothing checked. The chosen groupPosition, followLevel
            // and the text in tvInsuranceLink are kept.
            case R.id.tv_rest:
                seeting();
                break;
            case R.id.tv_fine:
                PopupWindowUtil.dismiss(context, recyclePop, popLinear);
                break;
            case R.id.rl_sex:
                strings.clear();
                String[] sex = getResources().getStringArray(R.array.sex);
                for (int i = 0; i < sex.length; i++) {
                    strings.add(sex[i]);
                }
                showViewSex(strings);
                break;
        }
    }


    /**
     * Opens the screen for the given customer with request code 4. The cast means the caller's
     * context must be an Activity.
     */
    public static void startIntent(Context context, TeamInfo.ResponseInfoBean info) {
        Intent intent = new Intent(context, NewCustomerActivity.class);
        intent.putExtra("info", info);
        ((Activity) context).startActivityForResult(intent, 4);
    }

    /**
     * Also passes the "time" extra and uses request code 1, which turns on the
     * performance-tracking refresh after a create or delete.
     */
    public static void startIntent(Context context, TeamInfo.ResponseInfoBean info, String time) {
        Intent intent = new Intent(context, NewCustomerActivity.class);
        intent.putExtra("info", info);
        intent.putExtra("time", time);
        ((Activity) context).startActivityForResult(intent, 1);
    }

    /**
     * Builds the create request: the map is turned into JSON by Gson, parsed into a JSONObject and
     * posted by Volley. Values that are null, such as an unpicked birthday, are left out by Gson's
     * default settings.
     */
    public void postHead() {
        Map<String, Object> params = new HashMap<>();
        params.put("headImg", avatarStr);
        params.put("name", etName.getText().toString());
        params.put("source", soure);
        if (soure != null) {
            if (soure.equals("2")) {
                params.put("pid", pid);
                params.put("pName", pName);
            }

        }
        // The current time from TimeUtil is used only when the visit-time field is empty. The
        // create path checks that field first, so the fallback applies only on other calls.
        if (!TextUtils.isEmpty(tvInsuranceTime.getText().toString())) {
            params.put("visitTime", tvInsuranceTime.getText().toString());
        } else {
            params.put("visitTime", TimeUtil.getTime());
        }
        params.put("birthday", brithday);
        params.put("age", etAge.getText().toString());
        params.put("sex", sex);
        params.put("merried", merried);
        params.put("phone", etPhoneCode.getText().toString());
        params.put("level", level);
        params.put("remark", etRemark.getText().toString().trim());
        params.put("followProgress", groupPosition);
        params.put("followLevel", followLevel);
        // The account id stored in shared preferences identifies the user who owns the new
        // customer.
        params.put("userId", MyApplication.spUtil.get("account"));
        params.put("relationship", guanxi);
        if (!TextUtils.isEmpty(userId)) {
            params.put("relationId", userId);
        }
        params.put("isCustomer", "0");
        params.put("inseranceNum", "0");
        params.put("amount", etMoney.getText().toString());
        // Labels are sent as nested lists. Gson writes them as JSON arrays inside the object.
        params.put("userLabelList", userLabelList);
        params.put("userCustomLabelList", userCustomLabelList);
        params.put("productType", type);
        Gson gson = new Gson();
        String json = gson.toJson(params);
        LogUtil.i("json==" + json);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "https://service.example:9001/jt/customer/createCustomer", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);
                TeamInfo info = new Gson().fromJson(response.toString(), TeamInfo.class);
                // Only code "0" counts as success. Any other code leaves the screen open with no
                // message.
                if (info.code.equals("0")) {
                    Intent intent = new Intent();
                    intent.setAction("refush_qcq");
                    sendBroadcast(intent);
                    // Result 4 is set first and replaced by result 1 when a "time" extra was
                    // passed.
                    setResult(4);
                    if (!TextUtils.isEmpty(days)) {
                        Intent intent1 = new Intent();
                        intent1.setAction("refush_performancetracking");
                        sendBroadcast(intent1);
                        ToastUtil.showCompletedToast(context, "提交成功");
                        setResult(1);
                    }
                    Intent intent2 = new Intent();
                    intent2.setAction("refush_followup");
                    // A summary of the new customer goes to the follow-up screen by broadcast. It
                    // uses the id and amount returned by the server and the values currently on
                    // the form.
                    TeamListInfo.ResponseInfoBean info1 = new TeamListInfo.ResponseInfoBean();
                    info1.followStep = groupPosition;
                    info1.visitTime = tvInsuranceTime.getText().toString();
                    info1.followLevel = followLevel;
                    info1.name = etName.getText().toString();
                    info1.remark = etRemark.getText().toString();
                    info1.id = info.response.id;
                    info1.amount = info.response.amount;

                    intent2.putExtra("info", info1);
                    sendBroadcast(intent2);
                    finish();
                }
            }
        });
    }

    /**
     * Builds the update request. Unlike the create request, it adds the id, nationality, address
     * and email, and leaves out the visit time, remark and follow-up fields.
     */
    public void etidInfo() {
        Map<String, Object> params = new HashMap<>();
        params.put("id", infoBean.id);
        params.put("headImg", avatarStr);
        params.put("name", etName.getText().toString());
        params.put("source", soure);
        params.put("birthday", brithday);
        params.put("age", etAge.getText().toString());
        params.put("sex", sex);
        params.put("merried", merried);
        params.put("phone", etPhoneCode.getText().toString());
        params.put("nationality", etNationality.getText().toString());
        params.put("address", etAddress.getText().toString().trim());
        params.put("email", etEmail.getText().toString().trim());
        params.put("level", level);
        params.put("userId", MyApplication.spUtil.get("account"));
        if (soure != null) {
            if (soure.equals("2")) {
                params.put("pid", pid);
                params.put("pName", pName);
            }

        }
        params.put("relationship", guanxi);
        if (!TextUtils.isEmpty(userId)) {
            params.put("relationId", userId);
        }
        params.put("isCustomer", "0");
        params.put("inseranceNum", "0");
        params.put("amount", etMoney.getText().toString());
        params.put("userLabelList", userLabelList);
        params.put("userCustomLabelList", userCustomLabelList);
        params.put("productType", type);
        Gson gson = new Gson();
        String json = gson.toJson(params);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "https://service.example:9001/jt/customer/updateCustomerInfo", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);
                TeamInfo info = new Gson().fromJson(response.toString(), TeamInfo.class);
                // On success, only the customer-list refresh is broadcast before finishing. No
                // result code is set.
                if (info.code.equals("0")) {
                    Intent intent = new Intent();
                    intent.setAction("refush_qcq");
                    sendBroadcast(intent);
                    finish();
                }
            }
        });
    }

    /**
     * Deletes the customer by infoBean.id. It is reached only from the confirmation dialog, which
     * appears only in edit mode.
     */
    public void deleteInfo() {
        Map<String, Object> params = new HashMap<>();
        params.put("customerId", infoBean.id);
        Gson gson = new Gson();
        String json = gson.toJson(params);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "https://service.example:9001/jt/customer/deleteCustomerInfo", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);
                TeamInfo info = new Gson().fromJson(response.toString(), TeamInfo.class);
                if (info.code.equals("0")) {
                    // The detail screen of the deleted customer is removed through
                    // MyApplication.delete, using its simple class name as the key.
                    MyApplication.delete(CustomerDetailsActivity.class.getSimpleName());
                    Intent intent = new Intent();
                    // The "delete" type extra lets receivers of the refresh broadcast tell a
                    // delete apart from an ordinary refresh.
                    intent.putExtra("type", "delete");
                    intent.setAction("refush_qcq");
                    sendBroadcast(intent);
                    if (!TextUtils.isEmpty(days)) {
                        Intent intent3 = new Intent();
                        intent3.setAction("refush_performancetracking");
                        sendBroadcast(intent3);
                        setResult(1);
                    }
                    finish();
                }
            }
        });
    }

    /**
     * Asks the server whether a customer with this certificate ID exists. A non-empty list shows a
     * dialog: "continue" just closes it, and "cancel" finishes the activity.
     */
    public void chekInfo(final String certificateId) {
        Map<String, Object> params = new HashMap<>();
        params.put("certificateID", certificateId);
        Gson gson = new Gson();
        String json = gson.toJson(params);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "https://service.example:9001/jt/customer/checkCertificateID", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);
                TeamListInfo info = new Gson().fromJson(response.toString(), TeamListInfo.class);
                if (info.code.equals("0")) {
                    if (info.response != null && info.response.size() > 0) {
                        new AlertDialog.Builder(NewCustomerActivity.this).setTitle("提示").
                                setMessage("该客户已创建，是否继续创建？").setPositiveButton("继续", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                finish();
                            }
                        }).create().show();
                    }


                }
            }
        });
    }

    /**
     * Inflates the avatar popup and the sales-process popup and routes their buttons to onClick.
     * seeting must run after xrecyclerview is found, because it sets that view's adapter.
     */
    private void initImgPopView() {
        imgView = getLayoutInflater().inflate(R.layout.me_pop_img, null);
        revyvlePopipView = getLayoutInflater().inflate(R.layout.me_pop_recycleview, null);
        album = imgView.findViewById(R.id.pop_img_album);
        takephoto = imgView.findViewById(R.id.pop_img_takephoto);
        cancel = imgView.findViewById(R.id.pop_img_cancel);
        xrecyclerview = revyvlePopipView.findViewById(R.id.xrecyclerview);
        tvRest = revyvlePopipView.findViewById(R.id.tv_rest);
        tvFine = revyvlePopipView.findViewById(R.id.tv_fine);
        album.setOnClickListener(this);
        takephoto.setOnClickListener(this);
        cancel.setOnClickListener(this);
        tvFine.setOnClickListener(this);
        tvRest.setOnClickListener(this);
        XRecyclerUtil.initRecyclerViewLinearNor(context, xrecyclerview, LinearLayoutManager.VERTICAL);
        seeting();
    }

    /**
     * The picked index is stored one-based. For example, the second entry (index 1) sets soure to
     * "2".
     */
    private void showView(ArrayList<String> insurance) {
        //数组数据
        new AlertPickerSingle.Builder(this).setData(insurance).setCancelable(true).setTitle("客户来源").setOnItemSelectListener(new AlertPickerSingle.OnItemSelectListener() {
            @Override
            public void endSelect(AlertPickerSingle picker, boolean hasChoosed, int index, String text) {
                soure = index + 1 + "";
                etInsurancePrice.setText(text);
            }
        }).show();
    }

    /**
     * The sex code is the zero-based index, so the first entry of R.array.sex gives "0".
     */
    private void showViewSex(ArrayList<String> sex) {
        //数组数据
        new AlertPickerSingle.Builder(this).setData(sex).setCancelable(true).setTitle("性别").setOnItemSelectListener(new AlertPickerSingle.OnItemSelectListener() {
            @Override
            public void endSelect(AlertPickerSingle picker, boolean hasChoosed, int index, String text) {
                NewCustomerActivity.this.sex = index + "";
                tvSex.setText(text);
            }
        }).show();
    }

    /**
     * The marital code is the zero-based picker index.
     */
    private void showViewhun(ArrayList<String> sex) {
        //数组数据
        new AlertPickerSingle.Builder(this).setData(sex).setCancelable(true).setTitle("婚姻").setOnItemSelectListener(new AlertPickerSingle.OnItemSelectListener() {
            @Override
            public void endSelect(AlertPickerSingle picker, boolean hasChoosed, int index, String text) {
                merried = index + "";
                tvMerried.setText(text);
            }
        }).show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The album picker returns through onResume. The selection list is cleared only when the
        // album is opened again and in onDestroy, so each resume while it holds a path shows and
        // uploads that image again.
        LogUtil.i("selectimgsize   " + HeadImgUtil.getSelectImgInfos().size());
        if (HeadImgUtil.getSelectImgInfos().size() != 0) {
            Bitmap bitmap = ImageUtils.getSmallBitmap(HeadImgUtil.getSelectImgInfos().get(0));
            ivAvatar.setImageBitmap(bitmap);
            netToAliyun(HeadImgUtil.getSelectImgInfos().get(0));
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        HeadImgUtil.getSelectImgInfos().clear();
    }

    /**
     * OSS path of the avatar, sent as "headImg". In edit mode it starts as the customer's stored
     * image. A finished upload replaces it.
     */
    private String avatarStr;

    /**
     * The upload runs asynchronously. avatarStr changes only in onSuccess, so a save sent before
     * it finishes carries the earlier value. A failure is only logged.
     */
    private void netToAliyun(String fileurl) {
        AliyunUploadUtils.getInstance(this).uploadPhoto(fileurl, "tempimage/", new AliUpLoadCallBack() {
            @Override
            public void onSuccess(String rootPath, String bucketNameTemp, String fileName) {
                LogUtil.i("RootPathimg      " + rootPath + fileName);
                avatarStr = rootPath + fileName;
            }

            @Override
            public void onFailure(String objectKey, OSSException ossException) {
                LogUtil.i("RootPathimg   fail " + ossException.toString());
            }
        });
    }

    /**
     * With the camera permission, the camera opens at once. Without it, an explanation dialog
     * comes first.
     */
    private void chekPermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            //提示用户开户权限
            showDialogTipUserRequestPermission();
        } else {
            toCamera();
        }
    }

    /**
     * The dialog cannot be dismissed by tapping outside it. Its positive button asks for the
     * permission, and the answer arrives in onRequestPermissionsResult.
     */
    private void showDialogTipUserRequestPermission() {
        new androidx.appcompat.app.AlertDialog.Builder(this)
                .setTitle("相机权限不可用")
                .setMessage("需要相机权限才能拍照")
                .setPositiveButton("立即开启", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ActivityCompat.requestPermissions(NewCustomerActivity.this,
                                new String[]{Manifest.permission.CAMERA}, MY_PERMISSIONS_REQUEST_CAMERA);
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                }).setCancelable(false).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code is not checked here. Decoding reads whatever file is at imageUri, and
        // any failure while decoding, compressing or starting the upload is caught and logged.
        if (requestCode == REQUEST_CODE_CAMERA) {
            //拍照
            try {
                Bitmap bitmap = BitmapFactory.decodeStream(getContentResolver()
                        .openInputStream(imageUri));
                ivAvatar.setImageBitmap(bitmap);
                // A compressed copy of the photo is uploaded, not the full-size file.
                netToAliyun(ImageUtils.compressImage(imageUri.getPath()));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (requestCode == CROP_SMALL_PICTURE) {
            // decodeUriAsBitmap returns null when the file is missing, and setting null clears the
            // avatar view.
            if (imageUri != null) {
                Bitmap bitmap = decodeUriAsBitmap(imageUri);
                ivAvatar.setImageBitmap(bitmap);
            } else {
                Log.e("tag", "CROP_SMALL_PICTURE: data = " + data);
            }
        } else if (requestCode == resultCode && requestCode == 5) {
            if (data != null) {
                // A text "info" equal to 无 resets the source to none. A serializable UserTarget
                // sets a referral source with that person's id and name.
                if (data.getStringExtra("info") != null) {
                    if (data.getStringExtra("info").equals("无")) {
                        soure = "1";
                        etInsurancePrice.setText("无");
                    }
                } else if (data.getSerializableExtra("info") != null) {
                    TeamInfo.UserTarget userTarget = (TeamInfo.UserTarget) data.getSerializableExtra("info");
                    etInsurancePrice.setText(userTarget.name);
                    pid = userTarget.id;
                    pName = userTarget.name;
                    soure = "2";
                }

            }
        } else if (requestCode == resultCode && requestCode == 6) {
            // The contact import screen returns the name and number, which replace the current
            // form values.
            if (data != null) {
                if (data.getStringExtra("name") != null) {
                    etName.setText(data.getStringExtra("name"));
                    etPhoneCode.setText(data.getStringExtra("code"));
                }
            }
        } else if (requestCode == resultCode && requestCode == 0) {//自定义标签跳转过来
            if (data != null) {
                if (data.getSerializableExtra("labelList") != null) {
                    // The label screen returns the custom labels, the label list and the display
                    // names separately. Each is replaced only when present, and the grid is
                    // rebuilt from the names.
                    userCustomLabelList = (List<TeamListInfo.ResponseInfoBean>) data.getSerializableExtra("labelList");
                }
                if (data.getSerializableExtra("userLabel") != null) {
                    userLabelList = (List<String>) data.getSerializableExtra("userLabel");
                }
                if (data.getSerializableExtra("string") != null) {
                    strings = (List<String>) data.getSerializableExtra("string");
                    labelPositionAdapter = new StringLabelPositionAdapter(context);
                    labelRecycleView.setAdapter(labelPositionAdapter);
                    labelPositionAdapter.setDatas(strings);
                }

            }
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case MY_PERMISSIONS_REQUEST_CAMERA:// 拍摄照片调取相机
                // 如果请求被取消，那么结果数组为空。
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // 权限已获取
                    toCamera();
                } else {
                    // 权限被用户拒绝，处理该功能相关的代码
                    Toast.makeText(context, "请打开相机权限", Toast.LENGTH_SHORT).show();
                }
                return;
        }
    }


    /**
     * 调用照相机
     */
    private void toCamera() {
        // 调用照相机
        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
        // With EXTRA_OUTPUT set, the camera saves the full photo to imageUri instead of returning
        // a thumbnail in the result Intent.
        intent.putExtra("orientation", 0);
        // 调用照相机并设置了照片存储的url
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        startActivityForResult(intent, REQUEST_CODE_CAMERA);
    }

    @Override
    public void onDateSet(Date date, int startHour, int startMinute) {
        // Birthday branch: the date is kept in milliseconds and the age is worked out from the
        // yyyy/MM/dd text. Any other timeType fills the visit time.
        if (timeType == 0) {
            brithday = date.getTime() + "";
            tvBirthday.setText(mFormatter.format(date) + "");
            etAge.setText(BirthdayToAgeUtil.BirthdayToAge(mFormatter.format(date) + ""));
        } else {
            String shour;
            String sminute;
            // Hour and minute are padded to two digits. For example, hour 9 and minute 5 give
            // "09:05" after the date and two spaces.
            if (startHour < 10) {
                shour = "0" + startHour;
            } else {
                shour = startHour + "";
            }
            if (startMinute < 10) {
                sminute = "0" + startMinute;
            } else {
                sminute = startMinute + "";
            }
            tvInsuranceTime.setText(mFormatter2.format(date) + "  " + shour + ":" + sminute);
        }

    }

    @Override
    public void onDateSet(Date date) {
        // The date-only dialog fills only the birthday. With timeType 2 its callback does nothing.
        if (timeType == 0) {
            brithday = date.getTime() + "";
            tvBirthday.setText(mFormatter.format(date) + "");
            etAge.setText(BirthdayToAgeUtil.BirthdayToAge(mFormatter.format(date) + ""));
        }
    }

    /**
     * Returns null when the URI cannot be opened.
     */
    private Bitmap decodeUriAsBitmap(Uri uri) {
        Bitmap bitmap = null;
        try {
            bitmap = BitmapFactory
                    .decodeStream(getContentResolver().openInputStream(uri));
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        }
        return bitmap;
    }

    /**
     * Clears the list first, so repeated calls do not add stages twice. It builds 4 stages with 3
     * unchecked levels each, 12 level rows in all, and attaches a new adapter with this activity
     * as the row listener.
     */
    private void seeting() {
        list.clear();
        for (int i = 0; i < 4; i++) {
            NewFollowUpInfo.ResponseInfoBean info = new NewFollowUpInfo.ResponseInfoBean();
            if (i == 0) {
                info.title = "待接触";
            } else if (i == 1) {
                info.title = "待面谈";
            } else if (i == 2) {
                info.title = "已面谈";
            } else if (i == 3) {
                info.title = "已成交";
            }
            info.isEnble = true;
            for (int j = 0; j < 3; j++) {
                NewFollowUpInfo.ResponseInfoBean info2 = new NewFollowUpInfo.ResponseInfoBean();
                if (i == 0) {
                    if (j == 0) {
                        info2.title = "高(未拒绝可再约)";
                        info2.isCheck = false;
                    } else if (j == 1) {
                        info2.title = "中(拒绝可再约)";
                        info2.isCheck = false;
                    } else if (j == 2) {
                        info2.title = "低(未接通)";
                        info2.isCheck = false;
                    }
                } else if (i == 1) {
                    if (j == 0) {
                        info2.title = "高(跟进1次)";
                        info2.isCheck = false;
                    } else if (j == 1) {
                        info2.title = "中(跟进2次)";
                        info2.isCheck = false;
                    } else if (j == 2) {
                        info2.title = "低(跟进3次以上)";
                        info2.isCheck = false;
                    }
                } else if (i == 2) {
                    if (j == 0) {
                        info2.title = "高(面谈1次)";
                        info2.isCheck = false;
                    } else if (j == 1) {
                        info2.title = "中(面谈2次)";
                        info2.isCheck = false;
                    } else if (j == 2) {
                        info2.title = "低(面谈3次以上)";
                        info2.isCheck = false;
                    }
                } else if (i == 3) {
                    if (j == 0) {
                        info2.title = "高(再营销1次)";
                        info2.isCheck = false;
                    } else if (j == 1) {
                        info2.title = "中(再营销2次)";
                        info2.isCheck = false;
                    } else if (j == 2) {
                        info2.title = "低(再营销3次以上)";
                        info2.isCheck = false;
                    }
                }
                info.list.add(info2);
            }
            list.add(info);
        }
        newFollowUpAdapter = new NewFollowUpAdapter(context);
        xrecyclerview.setAdapter(newFollowUpAdapter);
        newFollowUpAdapter.refresh(list);
        newFollowUpAdapter.setOnItemViewClickListener(this);
    }

    @Override
    public void onViewClick(int groupPosition, int childPosition) {
        // Single choice: every stage and level is unchecked, then the tapped stage and level are
        // checked.
        for (int i = 0; i < list.size(); i++) {
            list.get(i).isCheck = false;
            for (int j = 0; j < list.get(i).list.size(); j++) {
                list.get(i).list.get(j).isCheck = false;
            }
        }
        list.get(groupPosition).isCheck = true;
        // Positions are stored one-based. For example, group 2 and child 0 give followProgress
        // "3", followLevel "1" and the text 已面谈-高(面谈1次).
        this.groupPosition = groupPosition + 1 + "";
        this.followLevel = childPosition + 1 + "";
        tvInsuranceLink.setText(list.get(groupPosition).title + "-" + list.get(groupPosition).list.get(childPosition).title);
        list.get(groupPosition).list.get(childPosition).isCheck = true;
        newFollowUpAdapter.notifyDataSetChanged();
    }

    /**
     * ButterKnife.bind in onCreate fills these views before initView uses them, whatever their
     * place in the class.
     */
    @BindView(R.id.radio_guanxi)
    RadioGroup radioGroup;
    @BindView(R.id.recycleviewType)
    RecyclerView recyclerViewType;


    /**
     * Product types from the server. type holds the code of the chosen one and is sent as
     * productType.
     */
    private List<TeamListInfo.ResponseInfoBean> saleItemInfos = new ArrayList<>();
    private String type;
    private MonthPerformanceTypeAdapter monthPerformanceTypeAdapter;

    //产品类型列表
    public void getReplyType() {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", MyApplication.spUtil.get("account"));
        Gson gson = new Gson();
        String json = gson.toJson(params);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "https://service.example:9001/jt/BankPremiumTotal/queryProductTypeList", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);
                TeamListInfo teamInfo = new Gson().fromJson(response.toString(), TeamListInfo.class);
                // The adapter is created before the null check, but it is attached only in
                // typeItem, which runs only when the response has a list.
                monthPerformanceTypeAdapter = new MonthPerformanceTypeAdapter(context);
                if (teamInfo.response != null) {
                    saleItemInfos = teamInfo.response;
                    // The first product type is preselected, so a create request carries a
                    // productType without any tap.
                    saleItemInfos.get(0).isCheck = true;
                    type = saleItemInfos.get(0).type;
                    typeItem();
                }
            }
        });
    }

    private void typeItem() {
        recyclerViewType.setAdapter(monthPerformanceTypeAdapter);
        monthPerformanceTypeAdapter.refresh(saleItemInfos);
        monthPerformanceTypeAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(View view, int position) {
        // Single choice among product types: the tapped item becomes the only checked one, and its
        // code replaces type.
        type = saleItemInfos.get(position).type;
        for (int i = 0; i < saleItemInfos.size(); i++) {
            saleItemInfos.get(i).isCheck = false;
        }
        saleItemInfos.get(position).isCheck = true;
        monthPerformanceTypeAdapter.notifyDataSetChanged();
    }

}
