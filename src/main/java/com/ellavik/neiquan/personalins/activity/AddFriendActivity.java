/*
 * Lets the user search for other users by keyword and open a contact profile for a chosen result.
 * A search starts from the keyboard's search action or the search button, and posts the keyword
 * and the stored account to a search endpoint. A reply with code "0" replaces teamList and
 * rebuilds the adapter through seeting; any other code installs an empty adapter and shows a
 * not-found tip. Tapping a row reads teamList at that position and opens AppFriendProfileActivity,
 * either directly or after registerTM fetches an id from a registration endpoint. teamList is the
 * state shared between the search reply and the click handler.
 */
package com.ellavik.neiquan.personalins.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.ellavik.neiquan.personalins.MyApplication;
import com.ellavik.neiquan.personalins.R;
import com.ellavik.neiquan.personalins.adapter.AddFriendAdapter;
import com.ellavik.neiquan.personalins.info.TeamInfo;
import com.ellavik.neiquan.personalins.info.TeamListInfo;
import com.ellavik.neiquan.personalins.util.DialogUtil;
import com.ellavik.neiquan.personalins.util.XRecyclerUtil;
import com.ellavik.neiquan.personalins.util.volley.VolleyUtil;
import com.tencent.qcloud.tuikit.tuicontact.TUIContactService;
import com.tencent.qcloud.tuikit.tuicontact.bean.ContactItemBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements AddFriendAdapter.OnItemClickListener so that seeting can register the activity itself
 * as the row click handler.
 */
public class AddFriendActivity extends BaseActivity implements AddFriendAdapter.OnItemClickListener {
    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.search_edit)
    EditText editText;
    @BindView(R.id.search_button)
    TextView benSearch;
    @BindView(R.id.not_found_tip)
    TextView tvMotFoundTip;
    /**
     * Holds the activity itself, used as the Context for recycler setup, adapters and network
     * calls.
     */
    private Context context = this;
    private AddFriendAdapter addFriendAdapter;
    /**
     * Holds the latest successful search results; it starts empty and is replaced as a whole,
     * never merged, on each reply with code "0" and a non-null response.
     */
    private List<TeamListInfo.ResponseInfoBean> teamList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_add_friend);


        // Binding must come before initView, which dereferences the bound title, recyclerView and
        // editText fields.
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        title.setText("添加好友");

        XRecyclerUtil.initRecyclerViewLinearNor(context, recyclerView, LinearLayoutManager.VERTICAL);

        //关键字搜索
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (!TextUtils.isEmpty(editText.getText().toString())) {
                        getflowList(editText.getText().toString());
                    }
                }
                // Returning false leaves the event unconsumed, so the default keyboard handling
                // still runs.
                return false;
            }
        });
    }

    @OnClick({R.id.title_back, R.id.search_button})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                AddFriendActivity.this.finish();
                break;
            case R.id.search_button:
                if (!TextUtils.isEmpty(editText.getText().toString())) {
                    getflowList(editText.getText().toString());
                }
                break;
        }
    }

    /**
     * Casts context to Activity, so callers must pass an Activity rather than an application
     * context or the cast throws ClassCastException.
     */
    public static void startIntent(Context context) {
        Intent intent = new Intent(context, AddFriendActivity.class);
        ((Activity) context).startActivity(intent);
    }

    /**
     * Builds the request body by serializing a map with Gson and parsing it into the inherited
     * myJsonObject field. For example, key "tom" gives {"keyword":"tom","userId":<stored
     * account>}.
     */
    public void getflowList(String key) {
        Map<String, String> maps = new HashMap<>();
        maps.put("keyword", key);
        maps.put("userId", MyApplication.spUtil.get("account"));
        Gson gson = new Gson();
        String str = gson.toJson(maps);
        try {
            myJsonObject = new JSONObject(str);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "https://server.example:9001/jt/team_login/searchIMUser", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {

            @Override
            public void OnSuccess(String data) {
                Log.i("aa", "post请求成功" + data);
                TeamListInfo teamInfo = new Gson().fromJson(data.toString(), TeamListInfo.class);
                // Code "0" with a null response leaves the current list and tip unchanged. Any
                // other code blanks the list by installing a fresh adapter with no data.
                if (teamInfo.code.equals("0")) {
                    if (teamInfo.response != null) {
                        tvMotFoundTip.setText("");
                        teamList = teamInfo.response;
                        seeting();
                    }

                } else {
                    addFriendAdapter = new AddFriendAdapter(context);
                    recyclerView.setAdapter(addFriendAdapter);
                    tvMotFoundTip.setText("用户不存在");
                }
            }
        });
    }

    /**
     * Creates a new adapter on every call rather than updating the old one, so rows from a
     * previous search are dropped.
     */
    private void seeting() {
        addFriendAdapter = new AddFriendAdapter(context);
        recyclerView.setAdapter(addFriendAdapter);
        addFriendAdapter.setOnItemClickListener(this);
        addFriendAdapter.setDatas(teamList);
        addFriendAdapter.notifyDataSetChanged();
    }

    //详情
    @Override
    public void onItemClick(int position, int type) {
        // Entries whose integral is empty or at most three characters long go through registerTM
        // first. Longer ones, such as "abcd1", are used directly as the contact id.
        if (TextUtils.isEmpty(teamList.get(position).integral) || teamList.get(position).integral.length() <= 3) {
            registerTM(teamList.get(position).account, teamList.get(position).headpic, teamList.get(position).nickname);
        } else {
            ContactItemBean bean = new ContactItemBean();
            bean.setId(teamList.get(position).integral);
            bean.setAvatarUrl(teamList.get(position).headpic);
            bean.setNickName(teamList.get(position).nickname);
            // Started from the TUIContactService application context, which is not an Activity, so
            // FLAG_ACTIVITY_NEW_TASK is required.
            Intent intent = new Intent(TUIContactService.getAppContext(), AppFriendProfileActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("content", bean);
            TUIContactService.getAppContext().startActivity(intent);
        }
    }

    /**
     * headpic and nickName are captured by the callback and passed to the profile unchanged; only
     * the id comes from the registration reply.
     */
    public void registerTM(String account, String headpic, String nickName) {
        Map<String, String> maps = new HashMap<>();
        maps.put("userId", account);
        Gson gson = new Gson();
        String str = gson.toJson(maps);
        try {
            myJsonObject = new JSONObject(str);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "https://server.example:9001/jt/team_login/registerIm", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {

            @Override
            public void OnSuccess(String data) {
                Log.i("aa", "post请求成功" + data);
                // Dismisses a loading dialog as soon as any success reply arrives, before the
                // reply is parsed.
                DialogUtil.dismissLoading();
                try {
                    TeamInfo info = new Gson().fromJson(data.toString(), TeamInfo.class);
                    // A non-"0" code opens nothing, and malformed JSON is caught and only logged.
                    if (info.code.equals("0")) {
                        ContactItemBean bean = new ContactItemBean();
                        bean.setId(info.response.integral);
                        bean.setAvatarUrl(headpic);
                        bean.setNickName(nickName);
                        Intent intent = new Intent(TUIContactService.getAppContext(), AppFriendProfileActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("content", bean);
                        TUIContactService.getAppContext().startActivity(intent);
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
