/*
 * Shows a practice-template screen whose title, description and header image come from the
 * launching intent's extras, with a paged list of templates fetched from the server for the stage
 * id and shown in an XRecyclerView. Resume, pull-to-refresh and load-more all go through postHead,
 * which either replaces the shared saleListInfoList and rebuilds the adapter through settingItem,
 * or appends a page to it. The add-to-study button rebuilds the adapter in select mode, and
 * confirm posts the checked ids through saveStudy. A successful save disables the button,
 * broadcasts a refresh action and reloads page 1, while item clicks open
 * BeginSpeakingExerciseActivity for that template.
 */
package com.ellavik.neiquan.personalins.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.core.Controller;
import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighlightOptions;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ellavik.neiquan.personalins.MyApplication;
import com.ellavik.neiquan.personalins.R;
import com.ellavik.neiquan.personalins.adapter.PracticeSecneAdapter;
import com.ellavik.neiquan.personalins.info.PracticeTemplateInfo;
import com.ellavik.neiquan.personalins.info.TeamInfo;
import com.ellavik.neiquan.personalins.util.BlurTransformation;
import com.ellavik.neiquan.personalins.util.DialogUtil;
import com.ellavik.neiquan.personalins.util.GlideUtil;
import com.ellavik.neiquan.personalins.util.ProjectUtil;
import com.ellavik.neiquan.personalins.util.ToastUtil;
import com.ellavik.neiquan.personalins.util.Util;
import com.ellavik.neiquan.personalins.util.ValidatorUtil;
import com.ellavik.neiquan.personalins.util.volley.VolleyUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 练习模板
 */
public class PracticeTemplateActivity extends BaseActivity implements XRecyclerView.LoadingListener, PracticeSecneAdapter.OnItemClickListener, PracticeSecneAdapter.OnItemViewClickListener {

    /**
     * Holds this activity; it is the context for Glide, dialogs, toasts and the MyApplication
     * registration.
     */
    private Context context = this;
    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.xrecyclerview)
    XRecyclerView xrecyclerview;
    @BindView(R.id.iv_content)
    ImageView ivContent;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_addStudy)
    TextView tvAddStudy;
    @BindView(R.id.ll_btm)
    LinearLayout llBtm;

    /**
     * Stage id sent as stageId in every list request.
     */
    private String id;
    /**
     * Header image URL, drawn both blurred and rounded in initView.
     */
    private String img;
    /**
     * Not used for the request; only passed on to BeginSpeakingExerciseActivity.
     */
    private String type;

    private PracticeSecneAdapter practiceSecneAdapter;
    private Controller controller;
    private LinearLayoutManager layoutManager;

    /**
     * Last page the server reported, taken from each successful response, so load-more asks for
     * currentpage + 1.
     */
    private int currentpage = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_practicetemplate);
        // Registers this screen with MyApplication under its class name.
        MyApplication.add(ProjectUtil.getClassName(context), context);
        ButterKnife.bind(this);

        // Extras are read before initView because img is needed there; a missing extra yields
        // null.
        id = getIntent().getStringExtra("id");
        img = getIntent().getStringExtra("img");
        type = getIntent().getStringExtra("type");

        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        tvTitle.setText(getIntent().getStringExtra("title"));
        tvContent.setText(getIntent().getStringExtra("content"));

        //顶部图片
        RequestOptions options = new RequestOptions().transform(new BlurTransformation(40));
        // Blurred full copy of the header image as a backdrop, using radius 40 for
        // BlurTransformation.
        Glide.with(context).load(img).apply(options).into(ivContent);
        // The same image drawn again unblurred with rounded corners of 4.
        GlideUtil.glideImgRoundInt(context, img, ivRight, 4);

        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        xrecyclerview.setLayoutManager(layoutManager);
        xrecyclerview.setNestedScrollingEnabled(false);
        xrecyclerview.setLoadingListener(this);
        // Lets a long description scroll inside its own TextView.
        tvContent.setMovementMethod(ScrollingMovementMethod.getInstance());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every resume reloads with isLoading false, so the list is replaced by the single page
        // currentpage names; after loading pages 1 to 3, a resume requests page 3 alone.
        postHead(false, currentpage);
    }

    @OnClick({R.id.title_back, R.id.tv_addStudy, R.id.tv_cancel, R.id.tv_confirm})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.tv_addStudy:
                // Enters select mode: the add button is hidden, the confirm/cancel bar is shown,
                // and the adapter is rebuilt with checkboxes.
                tvAddStudy.setVisibility(View.GONE);
                llBtm.setVisibility(View.VISIBLE);
                settingItem(saleListInfoList, true);
                break;
            case R.id.tv_cancel:
                tvAddStudy.setVisibility(View.VISIBLE);
                llBtm.setVisibility(View.GONE);
                // Rebuilding with false leaves select mode and shows the rows normally again.
                settingItem(saleListInfoList, false);
                break;
            case R.id.tv_confirm:
                if (Util.isFastClick()) {
                    // Checked ids are joined with commas, so checked items with ids 7 and 9 give
                    // "7,9".
                    String ids = "";
                    for (int i = 0; i < saleListInfoList.size(); i++) {
                        if (saleListInfoList.get(i).isCheck) {
                            if (ValidatorUtil.isEmptyIgnoreBlank(ids)) {
                                ids += saleListInfoList.get(i).id;
                            } else {
                                ids += "," + saleListInfoList.get(i).id;
                            }
                        }
                    }
                    // With nothing checked no request is sent and the user is asked to pick a
                    // template.
                    if (!TextUtils.isEmpty(ids)) {
                        saveStudy(ids);
                    } else {
                        ToastUtil.showCompletedToast(context, "请选择模板");
                    }
                }
                break;
        }
    }


    /**
     * Shared by postHead, settingItem, the click handlers and the guide highlight; a non-loading
     * response replaces it outright, so settingItem builds a new adapter around the new list.
     */
    private List<PracticeTemplateInfo.Info> saleListInfoList = new ArrayList<>();

    /**
     * @method 模版请求
     */
    public void postHead(final boolean isLoading, int currentpage) {
        DialogUtil.showLoading(context,false);
        // Parameters are collected as strings, serialised by Gson and parsed back into
        // myJsonObject for Volley; with page 2 the body holds pageIndex "2" and pageSize "20".
        Map<String, String> map = new HashMap<>();
        map.put("pageIndex", currentpage + "");
        map.put("userId", "" + MyApplication.spUtil.get("account"));
        map.put("pageSize", "20");
        map.put("stageId", id);
        String json = new Gson().toJson(map);
        try {
            // If parsing fails the trace is printed and myJsonObject keeps whatever value it had
            // before.
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "https://api.example:8088/telephone-operator/aiTopic/sceneTitle.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {

            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);
                DialogUtil.dismissLoading();
                // Both spinners are ended, since the same callback serves refresh and load-more.
                xrecyclerview.refreshComplete();
                xrecyclerview.loadMoreComplete();
                PracticeTemplateInfo info = new Gson().fromJson(response, PracticeTemplateInfo.class);
                // Only code "0" changes state; any other code leaves the list and page untouched,
                // though the dialog and spinners are already closed.
                if (info.code.equals("0")) {
                    if (isLoading) {
                        // Load-more appends to the list and refreshes the existing adapter instead
                        // of rebuilding it.
                        PracticeTemplateActivity.this.currentpage = info.response.currentPage;
                        saleListInfoList.addAll(info.response.list);
                        practiceSecneAdapter.refresh(saleListInfoList);
                    } else {
                        PracticeTemplateActivity.this.currentpage = info.response.currentPage;
                        // Refresh replaces the list and rebuilds the adapter out of select mode.
                        saleListInfoList = info.response.list;
                        settingItem(saleListInfoList, false);
                    }
                }
            }
        });
    }

    /**
     * The context is cast to Activity, so callers must pass an Activity or the cast throws.
     */
    public static void startIntent(Context mContext, String img, String id, String title, String content, String type) {
        Intent intent = new Intent(mContext, PracticeTemplateActivity.class);
        intent.putExtra("img", img);
        intent.putExtra("id", id);
        intent.putExtra("title", title);
        intent.putExtra("content", content);
        intent.putExtra("type", type);
        ((Activity) mContext).startActivity(intent);
    }

    /**
     * An empty list hides the view and returns before any adapter is built, leaving the previous
     * adapter, if any, in place.
     */
    private void settingItem(final List<PracticeTemplateInfo.Info> infoList, boolean isSelectMode) {
        if (infoList.size() == 0) {
            xrecyclerview.setVisibility(View.GONE);
            return;
        } else {
            if (xrecyclerview != null) {
                xrecyclerview.setVisibility(View.VISIBLE);
                // A new adapter is made on each call so the select-mode flag applies to every row,
                // and both listeners are attached to it again.
                practiceSecneAdapter = new PracticeSecneAdapter(context, isSelectMode);
                xrecyclerview.setAdapter(practiceSecneAdapter);
                practiceSecneAdapter.refresh(infoList);
                practiceSecneAdapter.setOnItemClickListener(this);
                practiceSecneAdapter.setOnItemViewClickListener(this);
                // The guide appears unless the stored "yindao" value is exactly "0".
                if (TextUtils.isEmpty(MyApplication.spUtil.get("yindao")) || !MyApplication.spUtil.get("yindao").equals("0")) {
                    HighlightOptions options2 = new HighlightOptions.Builder()
                            .setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // Tapping the highlighted card opens the first template; the
                                    // list is non-empty here because settingItem returned early on
                                    // empty.
                                    BeginSpeakingExerciseActivity.startIntent(context, saleListInfoList.get(0).id, saleListInfoList.get(0).title, type);
                                    controller.remove();
                                }
                            })
                            .build();
                    // Posted so the first row is laid out before its cardView is looked up; the
                    // list's refresh header comes before it.
                    xrecyclerview.post(new Runnable() {
                        @Override
                        public void run() {
                            GuidePage guidePage = GuidePage.newInstance()
                                    .addHighLightWithOptions(xrecyclerview.findViewById(R.id.cardView), options2)
                                    .setEverywhereCancelable(false)
                                    .setLayoutRes(R.layout.popup_yindao2);
                            // The guide is keyed by its label, and alwaysShow(false) lets the
                            // library show that label only once.
                            controller = NewbieGuide.with(PracticeTemplateActivity.this)
                                    .setLabel("grid_view_guide2")
                                    .alwaysShow(false)
                                    .addGuidePage(guidePage)
                                    .build();
                            controller.show();
                        }
                    });
                }
            }
        }
    }

    @Override
    public void onRefresh() {
        // Refresh starts again from page 1 and replaces the list.
        currentpage = 1;
        postHead(false, currentpage);
    }

    @Override
    public void onLoadMore() {
        // Asks for the next page in append mode; currentpage moves only when that request
        // succeeds.
        postHead(true, currentpage + 1);
    }

    @Override
    public void onItemClick(int postition) {
        // The position indexes saleListInfoList directly because the adapter shows that same list.
        BeginSpeakingExerciseActivity.startIntent(context, saleListInfoList.get(postition).id, saleListInfoList.get(postition).title, type);
    }

    /**
     * targetId is a single id or the comma-joined ids from confirm.
     */
    public void saveStudy(String targetId) {
        DialogUtil.showLoading(context,false);
        Map<String, String> map = new HashMap<>();
        map.put("targetId", targetId);
        map.put("studyPlanType", "4");
        map.put("userId", MyApplication.spUtil.get("account"));
        String json = new Gson().toJson(map);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "https://api.example:9001/jt/bigLecture/saveStudyPlan", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {

            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);
                DialogUtil.dismissLoading();
                // The response is read as TeamInfo only for its code field.
                TeamInfo info = new Gson().fromJson(response.toString(), TeamInfo.class);
                try {
                    if (info.code.equals("0")) {
                        ToastUtil.showTest(context, "已加入学习训练清单");

                        // Marks the button as added and disables it; nothing in this class enables
                        // it again.
                        tvAddStudy.setText("已加入");
                        tvAddStudy.setVisibility(View.VISIBLE);
                        llBtm.setVisibility(View.GONE);
                        tvAddStudy.setBackground(getResources().getDrawable(R.drawable.bg_circle_color_20_layout));
                        tvAddStudy.setTextColor(getResources().getColor(R.color.color464646));
                        tvAddStudy.setEnabled(false);
                        Intent intent = new Intent();
                        // Broadcasts the "refush_studylpan" action so receivers elsewhere can
                        // reload the study plan.
                        intent.setAction("refush_studylpan");
                        sendBroadcast(intent);
                        // Reloading page 1 also rebuilds the adapter out of select mode.
                        currentpage = 1;
                        postHead(false, currentpage);
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                } catch (Resources.NotFoundException e) {
                    e.printStackTrace();
                }


            }
        });
    }

    @Override
    public void onViewClick(int position, int postitiong) {
        // Saves only the row at position; the second index is not used.
        saveStudy(saleListInfoList.get(position).id);
    }
}
