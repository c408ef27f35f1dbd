/*
 * Lets the user pick channel labels from a list loaded from the server and save the chosen ones.
 * onCreate binds the views and calls initView, which sets up a three-column grid and calls
 * postHead. Its response is parsed into infoList and shown through SelectChannelAdapter, whose
 * item clicks come back to onItemClick to toggle an item. The reset button clears every item
 * locally. The save button copies the items whose collectionType is "1" into lableInfos, numbered
 * 1, 2, 3 in list order, before saveLable posts them. infoList is the one list that the adapter,
 * reset and save all act on.
 */
package com.ellavik.neiquan.personalins.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.ellavik.neiquan.personalins.MyApplication;
import com.ellavik.neiquan.personalins.R;
import com.ellavik.neiquan.personalins.adapter.SelectChannelAdapter;
import com.ellavik.neiquan.personalins.info.LableInfo;
import com.ellavik.neiquan.personalins.info.TeamListInfo;
import com.ellavik.neiquan.personalins.util.DialogUtil;
import com.ellavik.neiquan.personalins.util.ToastUtil;
import com.ellavik.neiquan.personalins.util.volley.VolleyUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SelectChannelActivity extends BaseActivity implements SelectChannelAdapter.OnItemClickListener {

    /**
     * Aliases this activity and is used for dialogs, toasts, the adapter and requests.
     */
    private Context context = this;
    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.title_complete)
    TextView tvComplete;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private SelectChannelAdapter selectChannelAdapter;
    /**
     * Replaced by the server response in postHead. The adapter is built on that same list, so
     * changes made here show after notifyDataSetChanged.
     */
    private List<TeamListInfo.ResponseInfoBean> infoList = new ArrayList<>();
    /**
     * Rebuilt on each save and holds only the label id and sort position of each selected item.
     */
    private List<LableInfo> lableInfos = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_selectchannel);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        title.setText("选择频道");
        tvComplete.setText("重置");
        tvComplete.setVisibility(View.VISIBLE);
        tvComplete.setTextColor(context.getResources().getColor(R.color.color2a2a2a));
        // Three columns, scrolling vertically.
        StaggeredGridLayoutManager layoutManager2=new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager2);
        postHead();
    }

    public void postHead() {
        // Opens the loading dialog only when none is showing, so back-to-back requests don't open
        // a second one.
        if (DialogUtil.dialog == null || !DialogUtil.isShow())
            DialogUtil.showLoading(context, false);
        Map<String, String> map = new HashMap<>();
        // The body is built as a map, turned into a JSON string by Gson and parsed into
        // myJsonObject, which the post call sends.
        map.put("userId", MyApplication.spUtil.get("account"));
        String json = new Gson().toJson(map);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "https://backend.example:9001/jt/consultation/queryAllLabel", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String s) {
                Log.i("aa", "post请求成功" + s);
                DialogUtil.dismissLoading();
                try {

                    // The raw response body is stored on the application object as trackInfo
                    // before it is parsed.
                    MyApplication.getIntance().trackInfo = s;
                    // A malformed body throws JsonSyntaxException, which is caught and logged,
                    // leaving infoList and the list on screen unchanged. The dialog is already
                    // dismissed by then.
                    TeamListInfo teamListInfo = new Gson().fromJson(s.toString(), TeamListInfo.class);
                    infoList = teamListInfo.response;
                    seetingContent(teamListInfo.response);
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void saveLable() {
        if (DialogUtil.dialog == null || !DialogUtil.isShow())
            DialogUtil.showLoading(context, false);
        Map<String, Object> map = new HashMap<>();
        map.put("userId", MyApplication.spUtil.get("account"));
        // Gson writes the LableInfo list as a JSON array of objects under this key.
        map.put("userLabelList", lableInfos);
        String json = new Gson().toJson(map);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "https://backend.example:9001/jt/consultation/saveUserLabel", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String s) {
                Log.i("aa", "post请求成功" + s);
                DialogUtil.dismissLoading();
                try {
                    ToastUtil.showTest(context, "保存成功");
                    // Result code 4 tells the caller that the labels were saved. The activity
                    // stays open after saving.
                    setResult(4);
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void seetingContent(List<TeamListInfo.ResponseInfoBean> responseInfoBean) {
        // A new adapter is made on every load, and this activity registers as its item-click
        // listener.
        selectChannelAdapter = new SelectChannelAdapter(context, responseInfoBean);
        recyclerView.setAdapter(selectChannelAdapter);
        selectChannelAdapter.setOnItemClickListener(this);
    }

    @OnClick({R.id.title_back, R.id.title_complete, R.id.tv_save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.title_complete:
                // Reset changes only local state, unchecking every item and setting collectionType
                // to "0". Nothing is sent until save.
                if (infoList != null && selectChannelAdapter != null) {
                    for (int i = 0; i < infoList.size(); i++) {
                        infoList.get(i).isCheck = false;
                        infoList.get(i).collectionType = "0";
                    }
                    selectChannelAdapter.notifyDataSetChanged();
                }
                break;
            case R.id.tv_save:
                if (infoList != null) {
                    lableInfos.clear();
                    // sort is 1-based and follows list order. For example, with items 0 and 3
                    // selected, item 0 gets "1" and item 3 gets "2".
                    int mIndex = 1;
                    for (int i = 0; i < infoList.size(); i++) {
                        if (!TextUtils.isEmpty(infoList.get(i).collectionType) && infoList.get(i).collectionType.equals("1")) {
                            LableInfo lableInfo = new LableInfo();
                            lableInfo.laberId = infoList.get(i).laberId;
                            lableInfo.sort = mIndex + "";
                            mIndex++;
                            lableInfos.add(lableInfo);
                        }
                    }
                    saveLable();
                }
                break;
            default:
                break;
        }
    }

    public static void startIntent(Context context) {
        Intent intent = new Intent(context, SelectChannelActivity.class);
        ((Activity) context).startActivityForResult(intent, 0);
    }

    @Override
    public void onItemClick(int position) {
        // isCheck and collectionType are toggled separately. isCheck simply flips, while
        // collectionType becomes "0" only when it was "1", and "1" otherwise, including when null
        // or empty. Save reads only collectionType.
        if (infoList.get(position).isCheck) {
            infoList.get(position).isCheck = false;
        } else {
            infoList.get(position).isCheck = true;
        }
        if (!TextUtils.isEmpty(infoList.get(position).collectionType) && infoList.get(position).collectionType.equals("1")) {
            infoList.get(position).collectionType = "0";
        } else {
            infoList.get(position).collectionType = "1";
        }
        // Redraws the whole list, not just the clicked item.
        selectChannelAdapter.notifyDataSetChanged();
    }
}
