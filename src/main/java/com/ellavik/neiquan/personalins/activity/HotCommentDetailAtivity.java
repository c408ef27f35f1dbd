/*
 * Shows one comment and its replies in a paged list. The first row is always the comment passed in
 * the intent, followed by pages of ten replies from the server. Every request goes through post,
 * which adds the saved account as userId and calls the caller's callback only when the answer's
 * code is "0". Otherwise post stops the list spinners and toasts the server's message. One
 * inflated input view serves both a reply to the comment and a reply to a reply, and replyPosition
 * picks the endpoint in saveComment.
 */
package com.ellavik.neiquan.personalins.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.ellavik.neiquan.personalins.MyApplication;
import com.ellavik.neiquan.personalins.R;
import com.ellavik.neiquan.personalins.adapter.InformationCommentListAdapter;
import com.ellavik.neiquan.personalins.info.InformationInfo;
import com.ellavik.neiquan.personalins.info.TopicInfo;
import com.ellavik.neiquan.personalins.util.PopupWindowUtil;
import com.ellavik.neiquan.personalins.util.ProjectUtil;
import com.ellavik.neiquan.personalins.util.ToastUtil;
import com.ellavik.neiquan.personalins.util.XRecyclerUtil;
import com.ellavik.neiquan.personalins.util.volley.VolleyUtil;
import com.ellavik.neiquan.personalins.widget.AlertDialog;
import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 一条评论的详情：第一行是这条评论，下面是对它的回复。可以回复它或回复某条回复、给它或回复点赞、
 * 删除自己的回复。（CommentDetailAtivity 列的是一个话题下的全部评论。）
 */
public class HotCommentDetailAtivity extends BaseActivity implements View.OnClickListener, XRecyclerView.LoadingListener,
        InformationCommentListAdapter.OnItemViewClickListener {
    /**
     * Base address; each request appends an endpoint name such as "consultationComment.do".
     */
    private static final String HOST = "https://api.example:8088/telephone-operator/consultation/";
    private Context context = this;
    /**
     * Id of the shown comment from the "id" extra. It is sent as consultationId when listing and
     * when replying at the top level, and as commentId when replying to a reply.
     */
    private String commentId;
    /**
     * The comment itself, from the "info" extra. It becomes row 0 of itemInfos after each full
     * load, and its isFab sets the header like icon.
     */
    private TopicInfo.ListInfo info;
    private List<TopicInfo.ListInfo> itemInfos = new ArrayList<>();
    private InformationCommentListAdapter adapter;
    private XRecyclerView xrecyclerview;
    private ImageView ivZan;
    private View popLinear, etView;
    private EditText etComment;
    private PopupWindow etPop;
    /**
     * Page number the server last returned; onLoadMore asks for the one after it.
     */
    private int currentpage = 1;
    /** 正在回复的那条回复在列表里的位置，-1 为回复这条评论本身。 */
    private int replyPosition = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_hotcommentdetails);
        MyApplication.add(ProjectUtil.getClassName(context), context);
        commentId = getIntent().getStringExtra("id");
        info = (TopicInfo.ListInfo) getIntent().getSerializableExtra("info");
        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        ((TextView) findViewById(R.id.title_title)).setText("评论详情");
        findViewById(R.id.title_iv).setVisibility(View.GONE);
        xrecyclerview = findViewById(R.id.xrecyclerview);
        ivZan = findViewById(R.id.iv_zan);
        popLinear = findViewById(R.id.pop_linear);
        XRecyclerUtil.initRecyclerViewLinear(context, xrecyclerview, LinearLayoutManager.VERTICAL);
        xrecyclerview.setLoadingListener(this);
        adapter = new InformationCommentListAdapter(context, "top");
        adapter.setOnItemViewClickListener(this);
        xrecyclerview.setAdapter(adapter);
        // The back button, the header like button and the comment box share onClick, which
        // switches on the view id.
        for (int id : new int[]{R.id.title_back, R.id.iv_zan, R.id.hotdet_comment_et}) {
            findViewById(id).setOnClickListener(this);
        }
        // Inflated once with no parent and reused by every popup, so etComment keeps unsent text
        // between openings until a successful send clears it.
        etView = LayoutInflater.from(context).inflate(R.layout.me_et, null);
        etComment = etView.findViewById(R.id.et_content);
        etView.findViewById(R.id.tv_send).setOnClickListener(this);
        etView.findViewById(R.id.tv_diss).setOnClickListener(this);
        settingZan();
        postCommentList(false, 1);
    }

    private void settingZan() {
        // Only info's flag drives this icon; reply rows are redrawn by adapter.reFresh instead.
        ivZan.setImageResource("1".equals(info.isFab) ? R.mipmap.zan1_pl : R.mipmap.zan2_pl);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.iv_zan:
                zan(info);
                break;
            case R.id.hotdet_comment_et:
                // Resets any earlier reply target, so send posts a top-level reply to this
                // comment.
                replyPosition = -1;
                etPop = PopupWindowUtil.showPopImg(context, etView, popLinear);
                break;
            case R.id.tv_diss:
                PopupWindowUtil.dismiss(context, etPop, popLinear);
                break;
            case R.id.tv_send:
                // Blank or whitespace-only text only shows a toast; the popup stays open.
                if (TextUtils.isEmpty(etComment.getText().toString().trim())) {
                    ToastUtil.showTest(context, "请填写评论");
                } else {
                    saveComment(etComment.getText().toString().trim());
                }
                break;
        }
    }

    /** 1 点赞，0 回复，2 删除（第一行是评论本身，没有这些按钮）。 */
    @Override
    public void onViewClick(final int position, int viewType) {
        if (viewType == 1) {
            // position indexes itemInfos directly because that is the list given to the adapter,
            // with row 0 being the comment.
            zan(itemInfos.get(position));
        } else if (viewType == 0) {
            replyPosition = position;
            etPop = PopupWindowUtil.showPopImg(context, etView, popLinear);
        } else if (viewType == 2) {
            new AlertDialog.Builder(this).setTitle("提示").setMessage("确定要删除吗？").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    delete(position);
                }
            }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                }
            }).create().show();
        }
    }

    /**
     * Adds userId to the caller's map, which changes that map. It then turns the map into the
     * shared myJsonObject body and posts it to HOST plus path.
     */
    private void post(String path, Map<String, String> map, final VolleyUtil.OnSuccessListListenerJson ok) {
        map.put("userId", MyApplication.spUtil.get("account"));
        try {
            myJsonObject = new JSONObject(new Gson().toJson(map));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, HOST + path, myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String json) {
                InformationInfo answer = new Gson().fromJson(json, InformationInfo.class);
                // Only code "0" reaches ok. On any other code both spinners are stopped here,
                // since ok would otherwise be the one to stop them. The server message is toasted
                // when it is present.
                if ("0".equals(answer.code)) {
                    ok.OnSuccess(json);
                } else {
                    xrecyclerview.refreshComplete();
                    xrecyclerview.loadMoreComplete();
                    if (!TextUtils.isEmpty(answer.errorMessage)) {
                        ToastUtil.showTest(context, answer.errorMessage);
                    }
                }
            }
        });
    }

    public void postCommentList(final boolean isLoading, int page) {
        Map<String, String> map = new HashMap<>();
        map.put("consultationId", commentId);
        map.put("pageNum", page + "");
        // Ten replies per page; for example, page 1 with ten replies gives itemInfos eleven rows,
        // counting the comment.
        map.put("pageSize", "10");
        post("consultationComment.do", map, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String json) {
                xrecyclerview.refreshComplete();
                xrecyclerview.loadMoreComplete();
                InformationInfo answer = new Gson().fromJson(json, InformationInfo.class);
                // A missing response keeps the current rows; the spinners were already stopped
                // above.
                if (answer.response == null) {
                    return;
                }
                currentpage = answer.response.currentPage;
                // A full load rebuilds the list with the comment first, while a load-more only
                // appends.
                if (!isLoading) {
                    itemInfos.clear();
                    itemInfos.add(info);
                }
                if (answer.response.list != null) {
                    itemInfos.addAll(answer.response.list);
                }
                adapter.setDatas(itemInfos);
                // When the server reports no further page, load-more is switched off until
                // onRefresh turns it back on.
                if (!answer.response.hasNext) {
                    xrecyclerview.noMoreLoading();
                    xrecyclerview.setLoadingMoreEnabled(false);
                }
            }
        });
    }

    private void saveComment(String content) {
        Map<String, String> map = new HashMap<>();
        map.put("content", content);
        String path;
        // Position 0 is the comment row, so only a reply row (position 1 or more) uses
        // saveSecondComment.do. A value of -1 or 0 posts a top-level reply with consultationId.
        if (replyPosition > 0) {
            map.put("commentId", commentId);
            map.put("twoCommentId", itemInfos.get(replyPosition).id);
            path = "saveSecondComment.do";
        } else {
            map.put("consultationId", commentId);
            path = "saveComment.do";
        }
        post(path, map, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String json) {
                ToastUtil.showTest(context, "评论成功");
                etComment.setText("");
                PopupWindowUtil.dismiss(context, etPop, popLinear);
                // Reloads from page 1, so the new reply appears from the server's list.
                onRefresh();
            }
        });
    }

    /** isFab 为 "1" 时还没赞过，点了是点赞，否则是取消点赞。 */
    private void zan(final TopicInfo.ListInfo comment) {
        Map<String, String> map = new HashMap<>();
        map.put("commentId", comment.id);
        // The endpoint is chosen from the flag before the call, and the local flag and count
        // change only after success. For example, isFab "1" with zanNum "5" sends commentFab.do
        // and becomes isFab "0" with zanNum "6". An empty count is treated as 0.
        final boolean add = "1".equals(comment.isFab);
        post(add ? "commentFab.do" : "deleteCommentFab.do", map, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String json) {
                comment.isFab = add ? "0" : "1";
                int zanNum = TextUtils.isEmpty(comment.zanNum) ? 0 : Integer.parseInt(comment.zanNum);
                comment.zanNum = String.valueOf(zanNum + (add ? 1 : -1));
                // settingZan redraws the header icon from info even when a reply row changed;
                // reFresh redraws the rows.
                settingZan();
                adapter.reFresh();
            }
        });
    }

    private void delete(final int position) {
        Map<String, String> map = new HashMap<>();
        map.put("commentId", itemInfos.get(position).id);
        post("deleteComment.do", map, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String json) {
                // The row is removed locally at the position captured when the dialog was
                // confirmed, without reloading.
                itemInfos.remove(position);
                adapter.reFresh();
            }
        });
    }

    @Override
    public void onRefresh() {
        // Re-enables load-more, which reaching the last page switched off, before reloading page
        // 1.
        xrecyclerview.setLoadingMoreEnabled(true);
        postCommentList(false, 1);
    }

    @Override
    public void onLoadMore() {
        postCommentList(true, currentpage + 1);
    }

    /**
     * context must be an Activity for the cast; info travels as an extra and is read back in
     * onCreate with getSerializableExtra.
     */
    public static void startIntent(Context context, String id, TopicInfo.ListInfo info) {
        Intent intent = new Intent(context, HotCommentDetailAtivity.class).putExtra("id", id).putExtra("info", info);
        ((Activity) context).startActivity(intent);
    }
}
