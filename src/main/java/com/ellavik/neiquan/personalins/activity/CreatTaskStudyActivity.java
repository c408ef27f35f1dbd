/*
 * Lets the user define one training task (title, content, type and a target count) and hands it
 * back to the launching screen as an activity result. startIntent launches it with request code 2
 * and can pass an existing TeamInfo.Info, which initView uses to pre-fill the form. The type row
 * opens StudyListActivity under request code 1, and onActivityResult copies the picked item into
 * the form. onCreate also builds a list that starts with two fixed entries and adds training plans
 * fetched by postHeadTrain; picking an item there sets the type through onItemClick1. Saving wraps
 * the fields in a new Info and returns it with result code 2.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ellavik.neiquan.personalins.MyApplication;
import com.ellavik.neiquan.personalins.R;
import com.ellavik.neiquan.personalins.adapter.CreatTaskStudyAdapter;
import com.ellavik.neiquan.personalins.customview.AllNumberPickerDialogOnlyTimeMinYMD;
import com.ellavik.neiquan.personalins.customview.ContainsEmojiEditText;
import com.ellavik.neiquan.personalins.info.ClassInfo;
import com.ellavik.neiquan.personalins.info.TeamInfo;
import com.ellavik.neiquan.personalins.util.DialogUtil;
import com.ellavik.neiquan.personalins.util.PopupWindowUtil;
import com.ellavik.neiquan.personalins.util.ToastUtil;
import com.ellavik.neiquan.personalins.util.Util;
import com.ellavik.neiquan.personalins.util.XRecyclerUtil;
import com.ellavik.neiquan.personalins.util.volley.VolleyUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CreatTaskStudyActivity extends BaseActivity implements View.OnClickListener, CreatTaskStudyAdapter.OnItemClickListener {

    /**
     * Starts the screen for a new task. context must be an Activity because of the cast, and the
     * caller gets the result in onActivityResult under request code 2.
     */
    public static void startIntent(Context context, int position) {
        Intent intent = new Intent(context, CreatTaskStudyActivity.class);
        intent.putExtra("position", position);
        ((Activity) context).startActivityForResult(intent, 2);
    }

    /**
     * Starts the screen in edit mode. info pre-fills the form, and groupPosition is sent back in
     * the result only when info is present.
     */
    public static void startIntent(Context context, int position, int groupPosition, TeamInfo.Info info) {
        Intent intent = new Intent(context, CreatTaskStudyActivity.class);
        intent.putExtra("position", position);
        intent.putExtra("groupPosition", groupPosition);
        intent.putExtra("info", info);
        ((Activity) context).startActivityForResult(intent, 2);
    }

    private Context context = this;
    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.title_complete)
    TextView complete;
    @BindView(R.id.et_title)
    ContainsEmojiEditText etTitle;
    @BindView(R.id.pop_linear)
    LinearLayout popLinear;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.et_goodjob)
    EditText etContent;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_num_title)
    TextView tvNumTitle;
    private PopupWindow imgPop;
    /**
     * tipType holds the selected type code; an empty or null value blocks saving. targetId comes
     * from whichever item was picked last.
     */
    private String tipType = "", targetId;
    private AllNumberPickerDialogOnlyTimeMinYMD dateTimeDialogOnlyYMD;
    private RecyclerView recyclerView;
    private TextView cancel, album, takephoto;
    private View imgView;
    private CreatTaskStudyAdapter creatTaskStudyAdapter;
    private boolean isEdit = false, isStart = true;
    /**
     * The count is kept as text: it is parsed for the +/- buttons and returned as is. It starts at
     * "1".
     */
    private String standardNum = "1";
    private SimpleDateFormat mFormatter = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * The list behind the picker. It holds the two fixed entries from initImgPopView first, then
     * the plans returned by the server.
     */
    private List<TeamInfo.Info> tipList = new ArrayList<>();
    /**
     * position and groupPosition come from the launching intent and are returned unchanged, so the
     * caller knows which slot to update.
     */
    private int position = 0, groupPosition;
    private int thisPosition = 0;
    private TeamInfo.Info info;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_creat_task_study);
        // Views must be bound before initView writes to them. initImgPopView creates recyclerView,
        // which settingItem later uses when the request's response arrives.
        ButterKnife.bind(this);
        initView();
        initImgPopView();
        postHeadTrain();
    }


    @Override
    protected void initView() {
        super.initView();
        // info is null when the screen was started with the one-argument startIntent; the form
        // then keeps its defaults.
        info = (TeamInfo.Info) getIntent().getSerializableExtra("info");
        position = getIntent().getIntExtra("position", 0);
        groupPosition = getIntent().getIntExtra("groupPosition", 0);
        title.setText("制定训练任务");
        complete.setText("保存");
        complete.setVisibility(View.VISIBLE);
        if (info != null) {
            tipType = info.type;
            standardNum = info.standardNum;
            etTitle.setText(info.taskDetailsTitle);
            etContent.setText(info.taskDetailsInfo);
            tvNum.setText(standardNum);
            targetId = info.targetId;
            tipType = info.type;
            // Maps type codes to labels. Codes 6 and 13 also rename the count row, and any other
            // code leaves both labels unchanged.
            if (tipType != null) {
                if (tipType.equals("1")) {
                    tvType.setText("我的话术");
                } else if (tipType.equals("2")) {
                    tvType.setText("我的录音");
                } else if (tipType.equals("3")) {
                    tvType.setText("问题核查");
                } else if (tipType.equals("4")) {
                    tvType.setText("话术背诵");
                } else if (tipType.equals("5")) {
                    tvType.setText("智能陪练");
                } else if (tipType.equals("6")) {
                    tvType.setText("技能测试");
                    tvNumTitle.setText("技能测试分数：");
                } else if (tipType.equals("13")) {
                    tvType.setText("学习心得");
                    tvNumTitle.setText("学习心得份数：");
                }
            }
        }
        etTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Colours the save label red while the title has text and grey when it is empty.
                // This is only a visual cue; saving checks the title again.
                if (!TextUtils.isEmpty(s.toString())) {
                    complete.setTextColor(context.getResources().getColor(R.color.red));
                } else {
                    complete.setTextColor(context.getResources().getColor(R.color.text_hui));
                }
            }
        });
    }


    @OnClick({R.id.title_back, R.id.title_complete, R.id.rl_type, R.id.iv_left, R.id.iv_add})
    @Override
    public void onClick(View v) {
        List<TeamInfo.Info> list = new ArrayList<>();

        switch (v.getId()) {
            case R.id.title_back:
                finish();
                break;

            case R.id.title_complete: //保存
                // Without braces, the whole title/type check below is the body of this
                // isFastClick2 test, so a click it rejects does nothing at all.
                if (Util.isFastClick2())
                    if (!TextUtils.isEmpty(etTitle.getText().toString())) {
                        // The title is checked first, then the type; a toast names whichever one
                        // is missing, and the screen stays open.
                        if (!TextUtils.isEmpty(tipType)) {
                            list = new ArrayList<>();
                            TeamInfo.Info info = new TeamInfo.Info();
                            info.taskDetailsTitle = etTitle.getText().toString();
                            info.standardNum = standardNum;
                            info.type = tipType;
                            info.taskDetailsInfo = etContent.getText().toString();
                            info.targetId = targetId;
                            list.add(info);
                            Intent intent = new Intent();
                            // The single new Info travels as a Serializable extra under the key
                            // "list"; the caller reads it from that key.
                            intent.putExtra("list", info);
                            intent.putExtra("position", position);
                            if (this.info != null) {
                                // In edit mode groupPosition is sent as a String, while position
                                // is an int, so the caller must read each with the matching
                                // getter.
                                intent.putExtra("groupPosition", "" + groupPosition);
                            }
                            setResult(2, intent);
                            finish();
                        } else ToastUtil.showCompletedToast(context, "请选择学习任务类型");
                    } else {
                        ToastUtil.showCompletedToast(context, "请填写标题");
                    }

                break;

            case R.id.rl_type:  //任务类型
                // Opens the study list with type "2"; the choice comes back through
                // onActivityResult under request code 1.
                Intent intent = new Intent(context, StudyListActivity.class);
                intent.putExtra("type", "2");
                intent.putExtra("position", position);
                ((Activity) context).startActivityForResult(intent, 1);
                break;

            // pop_img_cancel is not in the @OnClick list. It reaches this switch because
            // initImgPopView registers this activity as the cancel button's listener.
            case R.id.pop_img_cancel:
                PopupWindowUtil.dismiss(context, imgPop, popLinear);
                break;

            case R.id.iv_left:
                // Decrement stops at "1": for example "3" becomes "2", while "1" is left as it is,
                // so this button never takes the count below 1.
                if (!TextUtils.isEmpty(standardNum))
                    if (standardNum.equals("1")) {

                    } else {
                        standardNum = "" + (Integer.valueOf(standardNum) - 1);
                        tvNum.setText(standardNum);
                    }
                break;

            case R.id.iv_add:
                // Parses the text, adds one and stores it back, so "1" becomes "2"; there is no
                // upper limit.
                standardNum = "" + (Integer.valueOf(standardNum) + 1);
                tvNum.setText(standardNum);
                break;

            default:

                break;
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 is handled. The result code is not checked, and a null data, as when
        // the list is left without a result, is ignored.
        if (requestCode == 1 && data != null) {
            TeamInfo.Info tipInfo = (TeamInfo.Info) data.getSerializableExtra("list");
            tipType = tipInfo.type;
            if (!TextUtils.isEmpty(tipInfo.taskDetailsInfo)) {
                tvType.setText(tipInfo.taskDetailsTitle);
            } else {
                tvType.setText(tipInfo.taskDetailsTitle);
            }
            etContent.setText(tipInfo.taskDetailsInfo);
            etTitle.setText(tipInfo.taskDetailsTitle);
            // Runs after the title was set from the picked item, so for type "3" this fixed label
            // replaces it.
            if (tipType.equals("3")) {
                etTitle.setText("问题核查");
            }
            // The picked item's targetId is stored with the task on save.
            targetId = tipInfo.targetId;
        }
    }

    /**
     * 初始化popwindows
     */
    private void initImgPopView() {
        // Inflated without a parent. The album and photo buttons are hidden, leaving only the
        // cancel button and the list.
        imgView = getLayoutInflater().inflate(R.layout.me_pop_img, null);

        cancel = imgView.findViewById(R.id.pop_img_cancel);
        recyclerView = imgView.findViewById(R.id.xrecyclerview);
        album = imgView.findViewById(R.id.pop_img_album);
        takephoto = imgView.findViewById(R.id.pop_img_takephoto);
        album.setVisibility(View.GONE);
        takephoto.setVisibility(View.GONE);
        XRecyclerUtil.initRecyclerViewLinear(context, recyclerView, LinearLayoutManager.VERTICAL);

        // Both fixed entries are inserted at index 0, so the later one comes first: type 1, then
        // type 2, then the server items.
        TeamInfo.Info info = new TeamInfo.Info();
        info.title = "我的录音";
        info.standardNum = "1";
        info.type = "2";
        tipList.add(0, info);

        TeamInfo.Info info1 = new TeamInfo.Info();
        info1.title = "我的话术";
        info1.standardNum = "1";
        info1.type = "1";
        tipList.add(0, info1);
        cancel.setOnClickListener(this);
    }

    @Override
    public void onItemClick1(int position) {
        // Single choice: isCheck is cleared on every entry, set on the chosen one, and the adapter
        // is redrawn below.
        thisPosition = position;
        for (int i = 0; i < tipList.size(); i++) {
            tipList.get(i).isCheck = false;
        }
        tipType = tipList.get(position).type;
        tipList.get(position).isCheck = true;
        // With a child title the label reads "title-childTitle"; for example, title "A" and
        // childTitle "B" give "A-B".
        if (!TextUtils.isEmpty(tipList.get(position).childTitle)) {
            tvType.setText(tipList.get(position).title + "-" + tipList.get(position).childTitle);
        } else {
            tvType.setText(tipList.get(position).title);
        }

        // The content field is replaced by the child title even when that is empty.
        etContent.setText(tipList.get(position).childTitle);

        // creatTaskStudyAdapter is non-null here because this listener is registered only in
        // settingItem, after the adapter is built.
        creatTaskStudyAdapter.notifyDataSetChanged();
        PopupWindowUtil.dismiss(context, imgPop, popLinear);
    }

    /**
     * 获取训练计划列表
     */
    public void postHeadTrain() {
        // Request body: the account from stored preferences, the first page, and up to 100 plans.
        Map<String, Object> map = new HashMap<>();
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("pageNum", "1");
        map.put("pageSize", "100");

        Gson gson = new Gson();
        String jsonStr = gson.toJson(map);
        // The map is turned into JSON by Gson and parsed back, because VolleyUtil takes a
        // JSONObject. On a JSONException only the stack trace is printed, and myJsonObject keeps
        // its earlier value.
        try {
            myJsonObject = new JSONObject(jsonStr);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String url = "https://personal.example:9001/jt/bigLecture/queryTrainPlan";

        VolleyUtil.postJsonLis(context, url, myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {

            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);

                // Code "0" means success. Any other code, or a null response body, leaves the list
                // as it was without telling the user.
                DialogUtil.dismissLoading();
                ClassInfo classInfo = new Gson().fromJson(response.toString(), ClassInfo.class);
                if (classInfo.code.equals("0")) {
                    if (classInfo.response != null) {
                        // Server plans go after the two fixed entries, so their indexes start at
                        // 2.
                        tipList.addAll(classInfo.response.list);
                        settingItem(tipList);
                    }
                }

            }
        });
    }

    /**
     * Builds a new adapter on each call and attaches the listener after refresh. onItemClick1
     * indexes tipList with the adapter's position, so the adapter must show items in tipList
     * order.
     */
    private void settingItem(List<TeamInfo.Info> list) {

        creatTaskStudyAdapter = new CreatTaskStudyAdapter(context);
        recyclerView.setAdapter(creatTaskStudyAdapter);
        creatTaskStudyAdapter.refresh(list);
        creatTaskStudyAdapter.setOnItemClickListener(CreatTaskStudyActivity.this);
    }
}
