/*
 * Lets the user pick one recording and hands it back to the calling screen. The "isOut" extra
 * chooses the mode. When it is exactly "true", the list shows audio found on the device through
 * AudioUtils, the search box filters it locally, and Sure returns file, duration and title with
 * result code 2. Otherwise recordings are paged from the server ten at a time, with
 * pull-to-refresh and load-more, and Sure returns the chosen dataId with result code 4. For the
 * "TL" identity, a horizontal strip of people, headed by a "自己" entry, also loads, and tapping a
 * person reloads the list for that account.
 */
package com.ellavik.neiquan.personalins.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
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
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ellavik.neiquan.personalins.Constant.NetURL;
import com.ellavik.neiquan.personalins.MyApplication;
import com.ellavik.neiquan.personalins.R;
import com.ellavik.neiquan.personalins.adapter.ChooseTapeAdapter;
import com.ellavik.neiquan.personalins.adapter.ChooseTapeSongAdapter;
import com.ellavik.neiquan.personalins.adapter.TempletTsrAdapter;
import com.ellavik.neiquan.personalins.info.BaseInfo;
import com.ellavik.neiquan.personalins.info.ResponseInfo;
import com.ellavik.neiquan.personalins.info.SaleItemInfo;
import com.ellavik.neiquan.personalins.info.Song;
import com.ellavik.neiquan.personalins.listener.OnItemClickListener;
import com.ellavik.neiquan.personalins.util.AudioUtils;
import com.ellavik.neiquan.personalins.util.DialogUtil;
import com.ellavik.neiquan.personalins.util.ProjectUtil;
import com.ellavik.neiquan.personalins.util.ToastUtil;
import com.ellavik.neiquan.personalins.util.ValidatorUtil;
import com.ellavik.neiquan.personalins.util.XRecyclerUtil;
import com.ellavik.neiquan.personalins.util.volley.VolleyUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 录音页面
 */

public class ChooseTapeActivity extends BaseActivity implements OnItemClickListener, XRecyclerView.LoadingListener, TempletTsrAdapter.OnItemClickListener {

    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.title_complete)
    ImageView complete;
    @BindView(R.id.xrecyclerview)
    XRecyclerView xrecyclerview;
    @BindView(R.id.none)
    TextView none;
    @BindView(R.id.skip)
    TextView skip;
    @BindView(R.id.sure)
    TextView sure;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Points at the activity itself and is passed to dialogs, toasts, adapters and requests.
     */
    private Context context = this;
    private String type;
    private String passListId;
    private String userId;
    private String search;
    private TempletTsrAdapter templetTsrAdapter;
    private ChooseTapeAdapter chooseTapeAdapter;
    private ChooseTapeSongAdapter chooseTapeSongAdapter;

    /**
     * Overwritten with the page number the server reports on each successful load; load-more asks
     * for this value plus one.
     */
    private int currentpage = 1;
    private List<SaleItemInfo> saleItemInfos;

    /**
     * Id of the server recording currently chosen; Sure refuses to finish while it is blank, and
     * every netTape success clears it.
     */
    private String dataId = "";
    /**
     * Index of the selected row in whichever list is showing; -1 means nothing is selected, and
     * each fresh page-one load resets it.
     */
    private int currentpos = -1;

    private String isOut;
    /**
     * Device songs for local mode, replaced on every onResume and read by the filter, the row
     * clicks and Sure.
     */
    private ArrayList<Song> songArrayList = new ArrayList<>();
    /**
     * Rows of the people strip; postList fills it and inserts the user's own entry at index 0.
     */
    private List<SaleItemInfo> tsrInfos = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_choosetape);
        ButterKnife.bind(this);
        MyApplication.add(ProjectUtil.getClassName(context), context);

        // The extras are read before initView because initView checks isOut to decide whether to
        // attach the paging listener.
        type = getIntent().getStringExtra("type");
        passListId = getIntent().getStringExtra("passListId");
        isOut = getIntent().getStringExtra("isOut");

        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here rebuilds the list each time the screen returns to the foreground, so any
        // earlier selection is dropped.
        settingContent();
    }

    private void settingContent() {
        // Only the exact text "true" selects local mode; null, empty or any other value falls
        // through to server mode.
        if (!TextUtils.isEmpty(isOut) && isOut.equals("true")) {
            // The device list arrives in one piece, so refresh and paging gestures are turned off.
            xrecyclerview.setPullRefreshEnabled(false);
            xrecyclerview.setLoadingMoreEnabled(false);
            // onResume already runs on the UI thread, so runOnUiThread executes this block at once
            // and the device scan runs synchronously.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    songArrayList = AudioUtils.getAllSongs(context);
                    settingItemOut(songArrayList);
                }
            });
        } else {
            // The people strip loads only for the stored identity "TL"; the recording list itself
            // is still fetched below in every server-mode case.
            if (!TextUtils.isEmpty(MyApplication.spUtil.get("identity")) && MyApplication.spUtil.get("identity").equals("TL")) {
                postList();
            }
            currentpage = 1;
            netTape(false, currentpage);
        }
    }

    /**
     * Loads one page of the user's recordings. With isLoading true, the page is appended to
     * saleItemInfos and the existing adapter is refreshed. With false, the list and adapter are
     * replaced. Example: after page 1, load-more calls this with 2, and the server's reported page
     * 2 becomes currentpage.
     */
    private void netTape(final boolean isLoading, final int page) {
        DialogUtil.showLoading(context, true);
        VolleyUtil.post(context, "https://api.example:8088/telephone-operator/recording/listOfMe.do", new VolleyUtil.OnSuccessListener() {

            @Override
            public void OnSuccess(BaseInfo baseInfo) {
                DialogUtil.dismissLoading();
                currentpage = baseInfo.getCurrentPage();
                // Both spinners are ended whichever gesture started the request.
                xrecyclerview.loadMoreComplete();
                xrecyclerview.refreshComplete();
                dataId = "";
                if (isLoading) {
                    // Appending relies on an earlier non-loading call having set saleItemInfos and
                    // chooseTapeAdapter.
                    saleItemInfos.addAll(baseInfo.getList());
                    chooseTapeAdapter.refresh(saleItemInfos);
                } else {
                    currentpos = -1;
                    saleItemInfos = baseInfo.getList();
                    settingItem(saleItemInfos);
                }
                // With no further page, the footer shows the end state and load-more stays off
                // until onRefresh or a strip tap turns it back on.
                if (!baseInfo.isHasNext()) {
                    xrecyclerview.noMoreLoading();
                    xrecyclerview.setLoadingMoreEnabled(false);
                }
            }
        }, new VolleyUtil.OnPostListener() {
            @Override
            public Map<String, String> getPostParams() {
                // search keeps its last submitted value, so refresh and load-more stay filtered by
                // the same keywords.
                VolleyUtil.PostValues.put("pageIndex", page + "");
                VolleyUtil.PostValues.put("pageSize", "10");
                if (!TextUtils.isEmpty(search)) {
                    VolleyUtil.PostValues.put("keywords", search);
                }
                return VolleyUtil.PostValues.put("type", NetURL.TYPE_TAPE);
            }
        });
    }

    /**
     * An empty result hides the list and shows the "none" placeholder. Otherwise a new adapter is
     * built each time, so highlighting comes only from the items' selected flags.
     */
    private void settingItem(List<SaleItemInfo> saleItemInfos) {
        if (saleItemInfos.size() == 0) {
            xrecyclerview.setVisibility(View.GONE);
            none.setVisibility(View.VISIBLE);
        } else {
            xrecyclerview.setVisibility(View.VISIBLE);
            none.setVisibility(View.GONE);
            chooseTapeAdapter = new ChooseTapeAdapter(context, saleItemInfos);
            xrecyclerview.setAdapter(chooseTapeAdapter);
            chooseTapeAdapter.setOnItemClickListener(this);
        }
    }

    /**
     * The device-song counterpart of settingItem, with the same empty-list placeholder rule.
     */
    private void settingItemOut(List<Song> songs) {
        if (songs.size() == 0) {
            xrecyclerview.setVisibility(View.GONE);
            none.setVisibility(View.VISIBLE);
        } else {
            xrecyclerview.setVisibility(View.VISIBLE);
            none.setVisibility(View.GONE);
            chooseTapeSongAdapter = new ChooseTapeSongAdapter(context, songs);
            xrecyclerview.setAdapter(chooseTapeSongAdapter);
            chooseTapeSongAdapter.setOnItemClickListener(this);
        }
    }

    @Override
    protected void initView() {
        super.initView();
        title.setText("选择录音");
        complete.setVisibility(View.GONE);
        // The recordings use a vertical XRecyclerView; the people strip uses a plain horizontal
        // RecyclerView.
        XRecyclerUtil.initRecyclerViewLinear(context, xrecyclerview, LinearLayoutManager.VERTICAL);
        XRecyclerUtil.initRecyclerViewLinearNor(context, recyclerView, LinearLayoutManager.HORIZONTAL);
        // In local mode no loading listener is attached, so onRefresh and onLoadMore never run
        // there.
        if (TextUtils.isEmpty(isOut) || !isOut.equals("true")) {
            xrecyclerview.setLoadingListener(this);
        }

        // In local mode, any editor action filters the songs. A title matches if it contains the
        // typed text, ignoring case, and its isvib flag is set to match. Example: "rec" matches
        // the title "Record 01". Empty text marks every song visible. In server mode, only the
        // search action stores the text and reloads page 1.
        etContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                if (!TextUtils.isEmpty(isOut) && isOut.equals("true")) {
                    if (!TextUtils.isEmpty(etContent.getText().toString())) {
                        for (int j = 0; j < songArrayList.size(); j++) {
                            if (!TextUtils.isEmpty(songArrayList.get(j).getTitle().toUpperCase()) && !TextUtils.isEmpty(etContent.getText().toString().toUpperCase()) && songArrayList.get(j).getTitle().toUpperCase().contains(etContent.getText().toString().toUpperCase())) {
                                songArrayList.get(j).setIsvib(true);
                            } else {
                                songArrayList.get(j).setIsvib(false);
                            }
                        }
                        if (chooseTapeSongAdapter != null) {
                            chooseTapeSongAdapter.notifyDataSetChanged();
                        }
                    } else {
                        for (int j = 0; j < songArrayList.size(); j++) {
                            songArrayList.get(j).setIsvib(true);
                        }
                        if (chooseTapeSongAdapter != null) {
                            chooseTapeSongAdapter.notifyDataSetChanged();
                        }
                    }
                } else {
                    if (i == EditorInfo.IME_ACTION_SEARCH) {
                        search = etContent.getText().toString();
                        netTape(false, 1);
                    }
                }
                // Returning false lets the default handling of the editor action still run.
                return false;
            }
        });
    }

    @OnClick({R.id.title_back, R.id.title_complete, R.id.skip, R.id.sure})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.sure:
                Intent intent = new Intent();
                if (!TextUtils.isEmpty(isOut) && isOut.equals("true")) {
                    // Local mode needs a tapped row before it can return anything.
                    if (currentpos < 0) {
                        ToastUtil.showMust(context, "请先选择录音");
                        return;
                    }
                    Song info = songArrayList.get(currentpos);
                    intent.putExtra("file", info.getFileUrl());
                    // The duration is sent as a string, not a number.
                    intent.putExtra("duration", info.getDuration() + "");
                    intent.putExtra("title", info.getTitle());
                    // Local mode finishes with code 2 here, and the break skips the code-4 result
                    // below.
                    setResult(2, intent);
                    finish();
                    break;
                } else {
                    // A dataId that is empty or only blanks means no server recording has been
                    // tapped.
                    if (ValidatorUtil.isEmptyIgnoreBlank(dataId)) {
                        ToastUtil.showMust(context, "请先选择录音");
                        return;
                    } else {
                        intent.putExtra("dataId", dataId);
                    }
                }
                // Server mode returns the chosen dataId with result code 4.
                setResult(4, intent);
                finish();
                break;
            case R.id.title_back:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * The context must be an Activity because of the cast; this variant returns no result to the
     * caller.
     */
    public static void startIntent(Context context, String type, String passListId, String isOut) {
        Intent intent = new Intent(context, ChooseTapeActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("passListId", passListId);
        intent.putExtra("isOut", isOut);
        ((Activity) context).startActivity(intent);
    }

    /**
     * result is both stored as an extra and used as the request code, so the caller's
     * onActivityResult sees that code with result 2 or 4.
     */
    public static void startIntent(Context context, String type, String passListId, String isOut, int result) {
        Intent intent = new Intent(context, ChooseTapeActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("passListId", passListId);
        intent.putExtra("isOut", isOut);
        intent.putExtra("result", result);
        ((Activity) context).startActivityForResult(intent, result);
    }

    /**
     * Only clicks on the row view with id linear change the selection. The old row's flag is
     * cleared, the new one set, and the whole adapter redrawn. In server mode the row's dataId is
     * also taken.
     */
    @Override
    public void onItemClick(View v, int pos) {
        if (v.getId() == R.id.linear) {
            if (!TextUtils.isEmpty(isOut) && isOut.equals("true")) {
                if (currentpos != -1) {
                    songArrayList.get(currentpos).setSelected(false);
                }
                currentpos = pos;
                songArrayList.get(currentpos).setSelected(true);
                chooseTapeSongAdapter.notifyDataSetChanged();
            } else {
                dataId = saleItemInfos.get(pos).getDataId();
                if (currentpos != -1) {
                    saleItemInfos.get(currentpos).setSelected(false);
                }
                currentpos = pos;
                saleItemInfos.get(currentpos).setSelected(true);
                chooseTapeAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Load-more is turned back on because an earlier last page may have disabled it. For "TL" the
     * list reloads for the person held in userId; before postList succeeds that is null, and the
     * account parameter is then left out.
     */
    @Override
    public void onRefresh() {
        xrecyclerview.setLoadingMoreEnabled(true);
        currentpage = 1;
        if (!TextUtils.isEmpty(MyApplication.spUtil.get("identity")) && MyApplication.spUtil.get("identity").equals("TL")) {
            netMyTape(false, currentpage, userId);
        } else {
            netTape(false, currentpage);
        }
    }

    /**
     * Requests the page after the last one the server reported, through the same route onRefresh
     * uses.
     */
    @Override
    public void onLoadMore() {
        if (!TextUtils.isEmpty(MyApplication.spUtil.get("identity")) && MyApplication.spUtil.get("identity").equals("TL")) {
            netMyTape(true, currentpage + 1, userId);
        } else {
            netTape(true, currentpage + 1);
        }
    }

    /*
        接口实现
    */
    public void postList() {
        Map<String, String> map = new HashMap<>();
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("orgCode", MyApplication.spUtil.get("companyType"));
        Gson gson = new Gson();
        String json = gson.toJson(map);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        VolleyUtil.postJsonLis(context, "https://api.example:9001/jt/questionLabel/questionOneLabelList", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {

            @Override
            public void OnSuccess(String json) {
                Log.i("aa", "post请求成功" + json);
                ResponseInfo responseInfo = new Gson().fromJson(json, ResponseInfo.class);
                if (responseInfo != null) {
                    if ("0".equals(responseInfo.getCode())) {
                        BaseInfo baseInfo = responseInfo.getResponse();
                        if (baseInfo.getTsrList() != null && baseInfo.getTsrList().size() > 0) {

                            tsrInfos = baseInfo.getTsrList();
                            //下面是手写的数据
                            Parcel parcel = Parcel.obtain();
                            // The self entry is created through the Parcel constructor from a
                            // freshly obtained parcel, then given its name, account and selected
                            // flag.
                            SaleItemInfo infoMe = new SaleItemInfo(parcel);
                            infoMe.setName("自己");
                            userId = MyApplication.spUtil.get("account");
                            infoMe.setUserId(MyApplication.spUtil.get("account"));
                            infoMe.setSelected(true);

                            // Index 0 puts the user's own entry first in the strip.
                            tsrInfos.add(0, infoMe);

                            settingItem();
                        }
                    }
                }
            }
        });
    }

    /**
     * This no-argument overload fills the people strip, while the overload taking a list fills the
     * recording list.
     */
    private void settingItem() {
        if (tsrInfos != null && tsrInfos.size() > 0) {
            recyclerView.setVisibility(View.VISIBLE);
            templetTsrAdapter = new TempletTsrAdapter(context, tsrInfos);
            recyclerView.setAdapter(templetTsrAdapter);
            templetTsrAdapter.setOnItemClickListener(this);
        } else {
            recyclerView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onItemClick(int position) {
        xrecyclerview.setLoadingMoreEnabled(true);
        currentpage = 1;
        for (int l = 0; l < tsrInfos.size(); l++) {
            tsrInfos.get(l).setSelected(false);
        }
        tsrInfos.get(position).setSelected(true);
        templetTsrAdapter.notifyDataSetChanged();
        userId = tsrInfos.get(position).getUserId();
        netMyTape(false, currentpage, userId);
    }

    /**
     * Uses the same endpoint, paging and append-or-replace rule as netTape, but filters by account
     * instead of search keywords.
     */
    private void netMyTape(final boolean isLoading, final int page, final String userid) {
        DialogUtil.showLoading(context, true);
        VolleyUtil.post(context, "https://api.example:8088/telephone-operator/recording/listOfMe.do", new VolleyUtil.OnSuccessListener() {

            @Override
            public void OnSuccess(BaseInfo baseInfo) {
                DialogUtil.dismissLoading();
                currentpage = baseInfo.getCurrentPage();
                xrecyclerview.loadMoreComplete();
                xrecyclerview.refreshComplete();
                if (isLoading) {
                    saleItemInfos.addAll(baseInfo.getList());
                    chooseTapeAdapter.refresh(saleItemInfos);
                } else {
                    currentpos = -1;
                    saleItemInfos = baseInfo.getList();
                    settingItem(saleItemInfos);
                }
                if (!baseInfo.isHasNext()) {
                    xrecyclerview.noMoreLoading();
                    xrecyclerview.setLoadingMoreEnabled(false);
                }
            }
        }, new VolleyUtil.OnPostListener() {
            @Override
            public Map<String, String> getPostParams() {
                VolleyUtil.PostValues.put("pageIndex", page + "");
                VolleyUtil.PostValues.put("pageSize", "10");
                // The account is sent only when a person is known; otherwise the request carries
                // just the page and type.
                if (!TextUtils.isEmpty(userid)) {
                    VolleyUtil.PostValues.put("account", userid);
                }
                return VolleyUtil.PostValues.put("type", NetURL.TYPE_TAPE);
            }
        });
    }
}
