/*
 * Shows a paged, searchable list of the user's funds. postHead posts the keyword, account id and a
 * page number. A first-page reply replaces the list and a load-more reply is appended; currentpage
 * is then set from the server's currentPage, and hasNext turns load-more on or off.
 * Pull-to-refresh, the keyboard search action and a matching activity result all restart at page
 * 1, onLoadMore asks for the next page, and tapping a row opens FundMangerActivity with that
 * fund's code.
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
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ellavik.neiquan.personalins.MyApplication;
import com.ellavik.neiquan.personalins.R;
import com.ellavik.neiquan.personalins.adapter.FundListAdapter;
import com.ellavik.neiquan.personalins.info.InformationInfo;
import com.ellavik.neiquan.personalins.info.TopicInfo;
import com.ellavik.neiquan.personalins.util.DialogUtil;
import com.ellavik.neiquan.personalins.util.XRecyclerUtil;
import com.ellavik.neiquan.personalins.util.volley.VolleyUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * <br>描述：基金列表
 */
public class FundListActivity extends BaseActivity implements XRecyclerView.LoadingListener, FundListAdapter.OnItemClickListener {
    @BindView(R.id.recycleview)
    XRecyclerView recyclerView;
    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.search_edit)
    EditText etSearch;
    @BindView(R.id.iv_close)
    ImageView ivClose;

    private Context context = this;
    private FundListAdapter fundListAdapter;
    /**
     * The page the server last reported. onLoadMore asks for one past it, and refresh, search and
     * reset request page 1.
     */
    private int currentpage = 1;
    /**
     * Null until a search or reset assigns it, and sent as-is in every request.
     */
    private String keyword;
    /**
     * The rows on screen: replaced on a first-page reply, appended to on a load-more reply, and
     * indexed by onItemClick.
     */
    private List<TopicInfo.ListInfo> itemInfos = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_fundlist);
        ButterKnife.bind(this);
        initView();
    }

    protected void initView() {
        super.initView();
        title.setText("基金工具");
        back.setColorFilter(getResources().getColor(R.color.white));

        XRecyclerUtil.initRecyclerViewLinearNor(context, recyclerView, LinearLayoutManager.VERTICAL);
        recyclerView.setLoadingListener(this);
        // Loads page 1 as soon as the screen is set up, before any keyword has been assigned.
        postHead(false, currentpage);
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Both branches restart at page 1; an empty box clears the keyword so the
                // unfiltered list comes back. Returning false leaves the action to the editor's
                // default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    List<TopicInfo> iconCateInfos = new ArrayList<>();
                    if (!TextUtils.isEmpty(etSearch.getText().toString())) {
                        keyword = etSearch.getText().toString();
                        currentpage = 1;
                        postHead(false, currentpage);
                    } else {
                        keyword = "";
                        currentpage = 1;
                        postHead(false, currentpage);
                    }
                }
                return false;
            }
        });


        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon shows only while the box has text. Tapping it empties the box,
                // which hides the icon again through this watcher but does not reload the list.
                if (!TextUtils.isEmpty(s.toString())) {
                    ivClose.setVisibility(View.VISIBLE);
                } else {
                    ivClose.setVisibility(View.GONE);
                }

            }
        });
    }

    /**
     * Requires an Activity context because of the cast below.
     */
    public static void startIntent(Context context) {
        Intent intent = new Intent(context, FundListActivity.class);
        ((Activity) context).startActivity(intent);
    }

    @OnClick({R.id.title_back, R.id.iv_close, R.id.title_iv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                this.finish();
                break;
            case R.id.iv_close:
                etSearch.setText("");
                break;
            case R.id.title_iv:
                FundAddActivity.startIntent(context);
                break;
            default:
                break;
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads from page 1 with the keyword cleared only when requestCode and resultCode are
        // equal and both are 0; other results are ignored.
        if (requestCode == resultCode) {
            if (requestCode == 0) {

                keyword = "";
                currentpage = 1;
                postHead(false, currentpage);

            }
        }
    }

    //网络请求部分
    public void postHead(final boolean isLoading, final int currentPage) {
        // pageNum and pageSize are sent as strings, and the page size is fixed at 10.
        Map<String, Object> map = new HashMap<>();
        map.put("keyword", keyword);
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("pageNum", currentPage + "");
        map.put("pageSize", "10");
        Gson gson = new Gson();
        String data = gson.toJson(map);
        try {
            myJsonObject = new JSONObject(data);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        VolleyUtil.postJsonLis(context, "https://api.example:9001/jt/fundUtil/queryUserFundList", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);
                DialogUtil.dismissLoading();
                // Stops both the refresh and load-more indicators before parsing, so they stop
                // even when the reply is rejected below. The null check skips this if the view
                // field has been cleared.
                if (recyclerView != null) {
                    recyclerView.loadMoreComplete();
                    recyclerView.refreshComplete();
                }
                InformationInfo informationInfo = new Gson().fromJson(response.toString(), InformationInfo.class);
                if (informationInfo.code.equals("0") && informationInfo.response != null) {
                    // Load more appends to itemInfos and refreshes the adapter built by an earlier
                    // first-page reply. For example, page 1 brings 10 rows, onLoadMore asks for
                    // page 2, and a reply with currentPage 2 leaves 20 rows. A first-page reply
                    // replaces the list and rebuilds the adapter in settingItem.
                    if (isLoading) {
                        currentpage = informationInfo.response.currentPage;
                        itemInfos.addAll(informationInfo.response.list);
                        fundListAdapter.refresh(itemInfos);
                    } else {
                        currentpage = informationInfo.response.currentPage;
                        itemInfos = informationInfo.response.list;
                        settingItem(itemInfos);
                    }
                    // When hasNext is false, the list shows its no-more state and load-more stays
                    // off until onRefresh turns it back on.
                    if (informationInfo.response.hasNext) {
                        if (recyclerView != null) {
                            recyclerView.setLoadingMoreEnabled(true);
                        }
                    } else {
                        if (recyclerView != null) {
                            recyclerView.noMoreLoading();
                            recyclerView.setLoadingMoreEnabled(false);
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        // Re-enables load-more, which an earlier last page may have turned off, before reloading
        // page 1.
        if (recyclerView != null) {
            recyclerView.setLoadingMoreEnabled(true);
            currentpage = 1;
            postHead(false, currentpage);
        }
    }

    @Override
    public void onLoadMore() {
        // currentpage advances only when the reply arrives, so a second trigger before then asks
        // for the same page again.
        postHead(true, currentpage + 1);
    }

    /**
     * A null or empty list hides the whole list view. Otherwise a new adapter is made for these
     * rows and this activity listens for taps.
     */
    private void settingItem(List<TopicInfo.ListInfo> infos) {
        int size = infos == null ? 0 : infos.size();
        if (size == 0) {
            if (recyclerView != null) {
                recyclerView.setVisibility(View.GONE);

            }
        } else {
            if (recyclerView != null) {
                recyclerView.setVisibility(View.VISIBLE);
                fundListAdapter = new FundListAdapter(context);
                recyclerView.setAdapter(fundListAdapter);
                fundListAdapter.setDatas(infos);
                fundListAdapter.setOnItemClickListener(this);
            }
        }
    }

    @Override
    public void onItemClick(int position) {
        // Uses position directly as an index into itemInfos to find the fund code to open.
        FundMangerActivity.startIntent(context, itemInfos.get(position).code);
    }
}
