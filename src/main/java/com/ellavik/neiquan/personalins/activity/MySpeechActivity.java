/*
 * Paged list of spoken scripts, or of whatever kind kind() returns, for the signed-in account or
 * for the member named in the userid extra. Every onResume calls onRefresh, which re-enables
 * load-more and fetches page 1, while onLoadMore fetches the page after currentpage. netList posts
 * the page number, a page size of 10, the optional account and queryType, and kind(). It then
 * replaces or appends to list, shows the empty view for an empty list, and turns off load-more
 * when the server reports no next page.
 */
package com.ellavik.neiquan.personalins.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ellavik.neiquan.personalins.Constant.NetURL;
import com.ellavik.neiquan.personalins.MyApplication;
import com.ellavik.neiquan.personalins.R;
import com.ellavik.neiquan.personalins.info.BaseInfo;
import com.ellavik.neiquan.personalins.info.SaleItemInfo;
import com.ellavik.neiquan.personalins.util.ProjectUtil;
import com.ellavik.neiquan.personalins.util.XRecyclerUtil;
import com.ellavik.neiquan.personalins.util.volley.VolleyUtil;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 我的话术：自己（或 userid 指定的组员）写的话术，点开看详情，自己的可以新建。
 * 从任务打开时（type "task"）带着任务子 id（passListId），新建的话术记在这个任务下；
 * 从练习次数打开时带着那个时间段（queryType），只列这段时间写的。
 * MyTapeActivity 是同一页面的录音版。
 */
public class MySpeechActivity extends BaseActivity implements XRecyclerView.LoadingListener {
    protected Context context = this;
    private XRecyclerView xrecyclerview;
    private TextView none;
    private List<SaleItemInfo> list = new ArrayList<>();
    /**
     * Page number echoed by the server in each reply. onLoadMore asks for the one after it, and
     * since this is set only on success, a failed request does not advance it.
     */
    private int currentpage = 1;
    /**
     * Read from intent extras in onCreate. An empty userid means the signed-in account's own list.
     */
    protected String userid, type, passListId, queryType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_myspeech);
        MyApplication.add(ProjectUtil.getClassName(context), context);
        userid = getIntent().getStringExtra("userid");
        type = getIntent().getStringExtra("type");
        passListId = getIntent().getStringExtra("passListId");
        queryType = getIntent().getStringExtra("queryType");
        initView();
    }

    /** 列表里的种类：话术 "3"，录音 "5"。 */
    protected String kind() {
        return NetURL.TYPE_SPEECHCRAFT;
    }

    /** 新建一条。 */
    protected void add() {
        AddTextSpeechActivity.startIntent(context, type, passListId);
    }

    private boolean isMine() {
        // An empty userid, or one equal to the stored account, counts as the user's own list. For
        // example, a screen opened through startIntent has no userid and so is always the user's
        // own.
        return TextUtils.isEmpty(userid) || userid.equals(MyApplication.spUtil.get("account"));
    }

    @Override
    protected void initView() {
        super.initView();
        ((TextView) findViewById(R.id.title_title)).setText(NetURL.TYPE_TAPE.equals(kind()) ? "我的录音" : "我的话术");
        xrecyclerview = findViewById(R.id.xrecyclerview);
        none = findViewById(R.id.none);
        XRecyclerUtil.initRecyclerViewLinear(context, xrecyclerview, LinearLayoutManager.VERTICAL);
        xrecyclerview.setLoadingListener(this);
        xrecyclerview.setAdapter(adapter);
        findViewById(R.id.title_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        View complete = findViewById(R.id.title_complete);
        // Other members' lists get no add button.
        complete.setVisibility(isMine() ? View.VISIBLE : View.GONE);
        complete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                add();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 新建或编辑回来后重新读第一页
        onRefresh();
    }

    private void netList(final boolean isLoading, final int page) {
        VolleyUtil.post(context, NetURL.MINE_SPEECH, new VolleyUtil.OnSuccessListener() {
            @Override
            public void OnSuccess(BaseInfo baseInfo) {
                currentpage = baseInfo.getCurrentPage();
                // Both completions are signalled because the same callback serves a
                // pull-to-refresh and a load-more.
                xrecyclerview.refreshComplete();
                xrecyclerview.loadMoreComplete();
                // A refresh (isLoading false) replaces the list and a load-more appends to it. A
                // null page list adds nothing but still updates the empty view.
                if (!isLoading) {
                    list.clear();
                }
                if (baseInfo.getList() != null) {
                    list.addAll(baseInfo.getList());
                }
                adapter.notifyDataSetChanged();
                none.setVisibility(list.size() == 0 ? View.VISIBLE : View.GONE);
                // Once the server reports no next page, load-more stays off until the next
                // onRefresh turns it back on.
                if (!baseInfo.isHasNext()) {
                    xrecyclerview.noMoreLoading();
                    xrecyclerview.setLoadingMoreEnabled(false);
                }
            }
        }, new VolleyUtil.OnPostListener() {
            @Override
            public Map<String, String> getPostParams() {
                // Parameters go into VolleyUtil's shared PostValues map. account and queryType are
                // added only when their extras are non-empty.
                VolleyUtil.PostValues.put("pageIndex", page + "");
                VolleyUtil.PostValues.put("pageSize", "10");
                if (!TextUtils.isEmpty(userid)) {
                    VolleyUtil.PostValues.put("account", userid);
                }
                if (!TextUtils.isEmpty(queryType)) {
                    VolleyUtil.PostValues.put("queryType", queryType);
                }
                // PostValues.put here yields the Map that is handed back as the request
                // parameters.
                return VolleyUtil.PostValues.put("type", kind());
            }
        });
    }

    @Override
    public void onRefresh() {
        // Re-enabled first because reaching the last page earlier switched load-more off.
        xrecyclerview.setLoadingMoreEnabled(true);
        netList(false, 1);
    }

    @Override
    public void onLoadMore() {
        // For example, after a reply reporting page 2, this requests page 3.
        netList(true, currentpage + 1);
    }

    private RecyclerView.Adapter adapter = new RecyclerView.Adapter() {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.me_item_myspeech, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            final SaleItemInfo info = list.get(position);
            ((TextView) holder.itemView.findViewById(R.id.title)).setText(info.getTitle());
            ((TextView) holder.itemView.findViewById(R.id.time)).setText(info.getDtCreat());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The detail screen gets the ownership flag and kind() along with the item's
                    // id and title.
                    MySpeechDeatilsActivity.startIntent(context, isMine(), info.getDataId(), info.getTitle(), kind());
                }
            });
        }

        @Override
        public int getItemCount() {
            return list.size();
        }
    };

    /**
     * Sets only type and passListId, so a list opened this way is the user's own with no time
     * filter. context must be an Activity because of the cast.
     */
    public static void startIntent(Context context, String type, String passListId) {
        Intent intent = new Intent(context, MySpeechActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("passListId", passListId);
        ((Activity) context).startActivity(intent);
    }
}
