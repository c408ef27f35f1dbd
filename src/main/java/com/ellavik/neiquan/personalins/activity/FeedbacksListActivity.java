/*
 * Shows the feedback submitted under the saved account as a list and lets the user send a new
 * entry. getList posts the account id and, on a code of "0", rebuilds two parallel lists, ids and
 * contents. The adapter shows contents, while a tap looks up the matching id. The submit dialog
 * posts the account id plus the typed text through the same body builder. On success it calls
 * getList again, so the new entry appears once the server list is reloaded.
 */
package com.ellavik.neiquan.personalins.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.ellavik.neiquan.personalins.Constant.NetURL;
import com.ellavik.neiquan.personalins.MyApplication;
import com.ellavik.neiquan.personalins.R;
import com.ellavik.neiquan.personalins.adapter.HistorySearchAdapter;
import com.ellavik.neiquan.personalins.util.ProjectUtil;
import com.ellavik.neiquan.personalins.util.ToastUtil;
import com.ellavik.neiquan.personalins.util.XRecyclerUtil;
import com.ellavik.neiquan.personalins.util.volley.VolleyUtil;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

/**
 * 我的意见反馈：列出提交过的反馈，点开看详情（含回复）；"去反馈"提交一条新的。
 */
public class FeedbacksListActivity extends BaseActivity implements HistorySearchAdapter.OnItemClickListener {
    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.xrecyclerview)
    XRecyclerView xRecyclerView;
    private Context context;
    /**
     * ids and contents are filled together in getList, so index i of each belongs to the same
     * feedback entry; onItemClick depends on that pairing.
     */
    private final List<String> ids = new ArrayList<>();
    private final List<String> contents = new ArrayList<>();
    private HistorySearchAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        setContentView(R.layout.me_act_feedbacks_list);
        MyApplication.add(ProjectUtil.getClassName(context), context);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        title.setText("意见反馈");
        XRecyclerUtil.initRecyclerViewLinearNor(context, xRecyclerView, LinearLayoutManager.VERTICAL);
        adapter = new HistorySearchAdapter(context, contents);
        adapter.setOnItemClickListener(this);
        xRecyclerView.setAdapter(adapter);
        getList();
    }

    /**
     * Builds the request JSON with userId from the saved account and, only when content is
     * non-null, a content field; getList passes null, so it sends just the userId. A JSONException
     * makes this return null.
     */
    private JSONObject body(String content) {
        JsonObject map = new JsonObject();
        map.addProperty("userId", MyApplication.spUtil.get("account"));
        if (content != null) {
            map.addProperty("content", content);
        }
        try {
            return new JSONObject(map.toString());
        } catch (JSONException e) {
            return null;
        }
    }

    private void getList() {
        VolleyUtil.postJsonLis(context, NetURL.FEEDBACKLIST, body(null), new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String json) {
                JsonObject answer = new Gson().fromJson(json, JsonObject.class);
                // Any code other than "0" leaves the current list untouched and shows no message.
                if ("0".equals(answer.get("code").getAsString())) {
                    // Clearing both lists before refilling keeps them aligned. For example, a
                    // response with one entry of id "7" and content "abc" gives ids ["7"] and
                    // contents ["abc"], so tapping row 0 opens id "7".
                    ids.clear();
                    contents.clear();
                    for (JsonElement e : answer.getAsJsonArray("response")) {
                        ids.add(e.getAsJsonObject().get("id").getAsString());
                        contents.add(e.getAsJsonObject().get("content").getAsString());
                    }
                    adapter.refresh(contents);
                }
            }
        });
    }

    @OnClick({R.id.title_back, R.id.tv_gofeedback})
    public void onClick(View view) {
        // Only title_back and tv_gofeedback are bound, so any other id reaching here is the
        // feedback button.
        if (view.getId() == R.id.title_back) {
            finish();
            return;
        }
        // A new EditText is made for each dialog, so text from an earlier dialog is not carried
        // over.
        final EditText input = new EditText(context);
        input.setHint("请输入您的意见或建议");
        new android.app.AlertDialog.Builder(context).setTitle("意见反馈").setView(input)
                .setPositiveButton("提交", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String content = input.getText().toString().trim();
                        // The button press has already closed the dialog, so on blank input the
                        // user only sees the toast and must reopen the dialog.
                        if (TextUtils.isEmpty(content)) {
                            ToastUtil.showMust(context, "请完善输入信息");
                            return;
                        }
                        VolleyUtil.postJsonLis(context, NetURL.SAVEFEEDBACK, body(content), new VolleyUtil.OnSuccessListListenerJson() {
                            @Override
                            public void OnSuccess(String json) {
                                JsonObject answer = new Gson().fromJson(json, JsonObject.class);
                                if (!"0".equals(answer.get("code").getAsString())) {
                                    ToastUtil.showMust(context, "提交失败");
                                    return;
                                }
                                ToastUtil.showMust(context, "提交成功");
                                // Reloads the list from the server instead of inserting locally,
                                // so the new entry's id comes from the response.
                                getList();
                            }
                        });
                    }
                }).setNegativeButton("取消", null).show();
    }

    @Override
    public void onItemClick(int position) {
        // position indexes ids, which lines up with the adapter's rows because both lists are
        // refilled in the same getList pass.
        UsingHelpInfoActivity.startIntent(context, "feedback", ids.get(position));
    }

    /**
     * context must be an Activity; the cast throws ClassCastException otherwise.
     */
    public static void startIntent(Context context) {
        ((Activity) context).startActivity(new Intent(context, FeedbacksListActivity.class));
    }
}
