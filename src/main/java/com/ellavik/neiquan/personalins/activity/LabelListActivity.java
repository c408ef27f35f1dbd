/*
 * Shows a two-level list of labels grouped under categories, lets the user tick labels or type in
 * custom ones, and returns the choices to the activity that launched it. A caller starts it
 * through a startIntent overload with startActivityForResult, optionally passing chosen label ids,
 * custom labels and a customer id. onCreate reads those extras, initView sets up the list and
 * getLabel posts the user and customer ids to the server. The reply becomes the shared list field,
 * whose children are pre-ticked from the passed selections before the adapter is built. The add
 * button walks that list again and hands the ticked labels back as result extras.
 */
package com.ellavik.neiquan.personalins.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ellavik.neiquan.personalins.MyApplication;
import com.ellavik.neiquan.personalins.R;
import com.ellavik.neiquan.personalins.adapter.LabelListAdapter;
import com.ellavik.neiquan.personalins.info.TeamListInfo;
import com.ellavik.neiquan.personalins.util.XRecyclerUtil;
import com.ellavik.neiquan.personalins.util.volley.VolleyUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class LabelListActivity extends BaseActivity implements LabelListAdapter.OnItemViewClickListener {
    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.recycleview)
    RecyclerView recyclerView;

    /**
     * The activity itself, used as the context for the recycler setup, the adapter, the dialog
     * inflater and the network call.
     */
    private Context context = LabelListActivity.this;
    private String cusId;
    /**
     * Category groups from the server, each holding its labels as children; the children's isCheck
     * flags hold the user's current selection and are what the add button reads back. Stays empty
     * until getLabel succeeds.
     */
    private List<TeamListInfo.ResponseInfoBean> list = new ArrayList<>();
    //已选中的标签
    private List<String> userLabelList = new ArrayList<>();
    //自定义的标签
    private List<TeamListInfo.ResponseInfoBean> userCustomLabelList = new ArrayList<>();
    //选中标签的文字描述，格式为 "分类-标签/标签"
    private List<String> stringList = new ArrayList<>();
    private LabelListAdapter labelListAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_labellist);
        ButterKnife.bind(this);
        // Null when the no-argument startIntent overload was used, in which case getLabel sends no
        // customerId.
        cusId = getIntent().getStringExtra("cusId");
        // An extra replaces the empty default only when present, so both lists stay non-null; the
        // casts are unchecked and rely on callers passing lists of the matching element type.
        if (getIntent().getSerializableExtra("userLabelList") != null) {
            userLabelList = (List<String>) getIntent().getSerializableExtra("userLabelList");
        }
        if (getIntent().getSerializableExtra("userCustomLabelList") != null) {
            userCustomLabelList = (List<TeamListInfo.ResponseInfoBean>) getIntent().getSerializableExtra("userCustomLabelList");
        }
        // Must come after the extras are read, since getLabel uses cusId and the pre-ticking in
        // its callback uses both lists.
        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        title.setText("标签");
        XRecyclerUtil.initRecyclerViewLinearNor(context, recyclerView, LinearLayoutManager.VERTICAL);

        getLabel();
    }


    @OnClick({R.id.title_back, R.id.btn_add})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.btn_add:
                // If the load has not finished, list is still empty, nothing is cleared and the
                // lists passed in come back unchanged.
                if (list != null && list.size() > 0) {
                    // Both output lists are rebuilt only from isCheck flags, so a label unticked
                    // on screen drops out; stringList is only appended to.
                    userLabelList.clear();
                    userCustomLabelList.clear();
                    for (int i = 0; i < list.size(); i++) {
                        String str = "";
                        for (int j = 0; j < list.get(i).children.size(); j++) {
                            if (list.get(i).children.get(j).isCheck) {
                                // A ticked child with a server id is returned by id; one without
                                // an id, such as a label typed into the dialog, becomes a new
                                // custom bean tied to its category through parentId.
                                if (!TextUtils.isEmpty(list.get(i).children.get(j).dataId)) {
                                    userLabelList.add(list.get(i).children.get(j).dataId);
                                } else {
                                    TeamListInfo.ResponseInfoBean responseInfoBean = new TeamListInfo.ResponseInfoBean();
                                    responseInfoBean.parentId = list.get(i).dataId;
                                    responseInfoBean.title = list.get(i).children.get(j).title;
                                    responseInfoBean.isSelect = "1";
                                    userCustomLabelList.add(responseInfoBean);
                                }
                                // The first ticked child starts the summary with its category
                                // title and later ones are joined with a slash, e.g. category
                                // "Hobby" with "Run" and "Swim" ticked gives "Hobby-Run/Swim"; a
                                // category with nothing ticked adds no entry.
                                if (TextUtils.isEmpty(str)) {
                                    str = list.get(i).title + "-" + list.get(i).children.get(j).title;
                                } else {
                                    str = str + "/" + list.get(i).children.get(j).title;
                                }
                            }
                        }
                        if (!TextUtils.isEmpty(str)) {
                            stringList.add(str);
                        }
                    }
                }

                // The caller reads three extras: userLabel holds the ids, labelList the custom
                // beans and string the summaries, all sent with result code 0.
                Intent intent = new Intent();
                intent.putExtra("userLabel", (Serializable) userLabelList);
                intent.putExtra("labelList", (Serializable) userCustomLabelList);
                intent.putExtra("string", (Serializable) stringList);
                setResult(0, intent);
                finish();

                break;
        }
    }

    //不带已选择的标签
    public static void startIntent(Context context) {
        Intent intent = new Intent(context, LabelListActivity.class);
        Activity activity = (Activity) context;
        activity.startActivityForResult(intent, 0);
    }

    //带已选择的标签
    public static void startIntent(Context context, String cusId, List<String> userLabelList) {
        Intent intent = new Intent(context, LabelListActivity.class);
        intent.putExtra("cusId", cusId);
        intent.putExtra("userLabelList", (Serializable) userLabelList);
        Activity activity = (Activity) context;
        activity.startActivityForResult(intent, 0);
    }

    //带已选择的标签和自定义的标签
    public static void startIntent(Context context, List<String> userLabelList, List<TeamListInfo.ResponseInfoBean> userCustomLabelList) {
        Intent intent = new Intent(context, LabelListActivity.class);
        intent.putExtra("userCustomLabelList", (Serializable) userCustomLabelList);
        intent.putExtra("userLabelList", (Serializable) userLabelList);
        Activity activity = (Activity) context;
        activity.startActivityForResult(intent, 0);
    }

    public void getLabel() {
        // The map is turned into JSON text by Gson and parsed into the inherited myJsonObject
        // field, which is the body that gets posted.
        Map<String, String> hashMap = new HashMap<>();

        hashMap.put("userId", MyApplication.spUtil.get("account"));
        if (!TextUtils.isEmpty(cusId)) {
            hashMap.put("customerId", cusId);
        }

        String str = new Gson().toJson(hashMap);
        try {
            myJsonObject = new JSONObject(str);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The reply is used only when code is "0" and response is non-null; in any other case the
        // list stays empty and no adapter is attached.
        VolleyUtil.postJsonLis(context, "https://labels.example:9001/jt/customer/queryUserLabelList", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);
                TeamListInfo teamListInfo = new Gson().fromJson(response.toString(), TeamListInfo.class);
                if (teamListInfo.code.equals("0")) {
                    if (teamListInfo.response != null) {
                        // Replaces list as a whole, so ticks are derived again from the two
                        // passed-in lists below.
                        list = teamListInfo.response;
                        //设置修改后选中的状态
                        if (userLabelList != null && userLabelList.size() > 0) {
                            for (int i = 0; i < list.size(); i++) {
                                for (int j = 0; j < list.get(i).children.size(); j++) {
                                    for (int k = 0; k < userLabelList.size(); k++) {
                                        if (userLabelList.get(k).equals(list.get(i).children.get(j).dataId)) {
                                            list.get(i).children.get(j).isCheck = true;
                                        }
                                    }

                                }
                            }
                        }

                        // Custom labels carry no dataId, so they are matched by title; any child
                        // with an equal title is ticked, in whatever category it sits.
                        if (userCustomLabelList != null && userCustomLabelList.size() > 0) {
                            for (int i = 0; i < list.size(); i++) {
                                for (int j = 0; j < list.get(i).children.size(); j++) {
                                    for (int k = 0; k < userCustomLabelList.size(); k++) {
                                        if (userCustomLabelList.get(k).title.equals(list.get(i).children.get(j).title)) {
                                            list.get(i).children.get(j).isCheck = true;
                                        }
                                    }

                                }
                            }
                        }


                        // Runs after the ticks are set, so the first drawing of the list already
                        // shows them.
                        seetItem();
                    }
                }

            }
        });
    }

    /**
     * Builds a new adapter on each call, attaches it, gives it list and registers this activity
     * for item clicks; it is reached only from a successful load.
     */
    private void seetItem() {
        labelListAdapter = new LabelListAdapter(context);
        recyclerView.setAdapter(labelListAdapter);
        labelListAdapter.refresh(list);
        labelListAdapter.setOnItemViewClickListener(this);
    }

    /**
     * Only flag 0 is handled: it opens a text dialog that can append a custom label to the group
     * at position. Other flags do nothing.
     */
    @Override
    public void onViewClick(final int position, int flag) {
        switch (flag) {
            case 0:
                LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View dialogLayout = layoutInflater.inflate(R.layout.dialog_edittext, null);
                final EditText editText = dialogLayout.findViewById(R.id.message);
                Button cancel_btn = dialogLayout.findViewById(R.id.cancel_btn);
                Button confirm_btn = dialogLayout.findViewById(R.id.confirm_btn);
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setIcon(android.R.drawable.ic_dialog_info).setView(dialogLayout);
                // show both builds and displays the dialog; the returned instance is kept because
                // the layout's own buttons must dismiss it themselves.
                final AlertDialog dialog = builder.show();
                cancel_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                confirm_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String key = editText.getText().toString();
                        // Empty input only closes the dialog and adds nothing.
                        if (key == null || key.isEmpty()) {
                            dialog.dismiss();
                        } else {
                            // The new child gets no dataId, so the add button later returns it as
                            // a custom label; isCheck true makes it ticked at once.
                            TeamListInfo.ResponseInfoBean responseInfoBean = new TeamListInfo.ResponseInfoBean();
                            responseInfoBean.title = key;
                            responseInfoBean.isSelect = "1";

                            responseInfoBean.isCheck = true;
                            list.get(position).children.add(responseInfoBean);
                            // Redraws the whole list so the appended child appears under its
                            // group.
                            labelListAdapter.notifyDataSetChanged();
                            dialog.dismiss();
                        }
                    }
                });
                break;
        }
    }

}
