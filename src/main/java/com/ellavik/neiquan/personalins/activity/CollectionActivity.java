/*
 * Lists the user's favourites, reloading on every onResume, and opens a tapped item in
 * MySpeechDeatilsActivity. The title button toggles an edit mode. Entering it rebuilds the adapter
 * with isEdit true so items can be ticked. Leaving it sends one delete per ticked item and reloads
 * once every delete has succeeded. Selection lives on the items' isSelect flags, and the adapter
 * is rebuilt whenever the mode or the data changes.
 */
package com.ellavik.neiquan.personalins.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.ellavik.neiquan.personalins.MyApplication;
import com.ellavik.neiquan.personalins.R;
import com.ellavik.neiquan.personalins.adapter.HotTopicAdapter;
import com.ellavik.neiquan.personalins.info.BaseInfo;
import com.ellavik.neiquan.personalins.info.CollectionTopicInfo;
import com.ellavik.neiquan.personalins.info.TopicInfo;
import com.ellavik.neiquan.personalins.util.XRecyclerUtil;
import com.ellavik.neiquan.personalins.util.volley.VolleyUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我的收藏：收藏过的话术、录音等，点击打开详情；“编辑”后勾选条目可取消收藏。
 */
public class CollectionActivity extends BaseActivity implements HotTopicAdapter.OnItemClickListener, HotTopicAdapter.OnItemViewClickListener {
    private Context context = this;
    private RecyclerView recyclerView;
    private TextView complete;
    private HotTopicAdapter adapter;
    /**
     * Decides what the title button does next and is passed to each new adapter; item taps are
     * ignored while it is true.
     */
    private boolean isEdit = false;
    /**
     * Replaced by each load, so ticks set with isSelect are lost on reload.
     */
    private List<TopicInfo.ListInfo> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_collection);
        ((TextView) findViewById(R.id.title_title)).setText("我的收藏");
        complete = findViewById(R.id.title_complete);
        complete.setText("编辑");
        recyclerView = findViewById(R.id.recyclerView);
        XRecyclerUtil.initRecyclerViewLinearNor(context, recyclerView, LinearLayoutManager.VERTICAL);
        findViewById(R.id.title_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        complete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isEdit) {
                    // In edit mode the same button confirms removal of the ticked items, and
                    // removeSelected switches edit mode off.
                    removeSelected();
                } else {
                    isEdit = true;
                    complete.setText("取消收藏");
                    settingItem();
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        postHead();
    }

    public void postHead() {
        Map<String, String> map = new HashMap<>();
        map.put("userId", MyApplication.spUtil.get("account"));
        // Only the first page of up to 100 favourites is requested, and there is no paging here.
        map.put("pageIndex", "1");
        map.put("pageSize", "100");
        try {
            myJsonObject = new JSONObject(new Gson().toJson(map));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "https://api.example:8088/telephone-operator/collection/list.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String json) {
                CollectionTopicInfo info = new Gson().fromJson(json, CollectionTopicInfo.class);
                if (info.code.equals("0") && info.response != null && info.response.list != null) {
                    list = info.response.list;
                    for (TopicInfo.ListInfo item : list) {
                        // 收藏的话术、录音没有图片和点赞数，话题卡片按空的显示
                        if (item.topicImg == null) {
                            item.topicImg = new ArrayList<>();
                        }
                        item.zanCount = item.zanCount == null ? "0" : item.zanCount;
                        item.commentCount = item.commentCount == null ? "0" : item.commentCount;
                        item.followCount = item.followCount == null ? "0" : item.followCount;
                    }
                    settingItem();
                }
            }
        });
    }

    private void settingItem() {
        // The adapter is rebuilt rather than updated, because edit mode is fixed when
        // HotTopicAdapter is created.
        findViewById(R.id.ll_nothing).setVisibility(list.size() == 0 ? View.VISIBLE : View.GONE);
        adapter = new HotTopicAdapter(context, this, isEdit);
        adapter.onItemClickListener = this;
        recyclerView.setAdapter(adapter);
        adapter.setDatas(list);
    }

    /**
     * 逐条取消勾选的收藏，最后一条完成后重新加载。
     */
    private void removeSelected() {
        final List<TopicInfo.ListInfo> selected = new ArrayList<>();
        for (TopicInfo.ListInfo info : list) {
            if (info.isSelect) {
                selected.add(info);
            }
        }
        // Edit mode ends before any request, so the list is shown in normal mode even while
        // deletes are still running.
        isEdit = false;
        complete.setText("编辑");
        // With nothing ticked, the list is just redrawn in normal mode and no request is sent.
        if (selected.size() == 0) {
            settingItem();
            return;
        }
        // Items are deleted one request at a time. For example, with three ticked, postHead runs
        // only after the third success empties selected; if a delete never succeeds, no reload
        // happens until the next onResume.
        for (final TopicInfo.ListInfo info : selected) {
            VolleyUtil.post(context, "https://api.example:8088/telephone-operator/collection/delete.do", new VolleyUtil.OnSuccessListener() {
                @Override
                public void OnSuccess(BaseInfo baseInfo) {
                    selected.remove(info);
                    if (selected.isEmpty()) {
                        postHead();
                    }
                }
            }, new VolleyUtil.OnPostListener() {
                @Override
                public Map<String, String> getPostParams() {
                    // Each request puts its own item's id into the shared VolleyUtil.PostValues
                    // map.
                    return VolleyUtil.PostValues.put("dataId", info.id);
                }
            });
        }
    }

    @Override
    public void onItemClick(int position) {
        if (!isEdit) {
            MySpeechDeatilsActivity.startIntent(context, false, list.get(position).id, list.get(position).title, list.get(position).type);
        }
    }

    @Override
    public void onViewClick(int position, int viewtype) {
        // Only view type 0 toggles the tick; other view types are ignored here.
        if (viewtype == 0) {
            list.get(position).isSelect = !list.get(position).isSelect;
        }
    }

    /**
     * The context must be an Activity, because it is cast before startActivity.
     */
    public static void startIntent(Context context) {
        Intent intent = new Intent(context, CollectionActivity.class);
        ((Activity) context).startActivity(intent);
    }
}
