/*
 * Shows a tabbed list of information channels. On create it reads an optional starting tab index,
 * sets up the title bar and a horizontal item list, then posts the user's account id to the
 * server. The JSON reply is parsed into TeamListInfo, and settingContent builds one
 * MessageFragment tab per returned label and attaches them to the ViewPager and SlidingTabLayout.
 * The search and add buttons open other activities, and a result code of 4 on return repeats the
 * request, which rebuilds all tabs.
 */
package com.ellavik.neiquan.personalins.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.ellavik.neiquan.personalins.MyApplication;
import com.ellavik.neiquan.personalins.R;
import com.ellavik.neiquan.personalins.adapter.FragmentAdapter;
import com.ellavik.neiquan.personalins.adapter.InformationItemAdapter;
import com.ellavik.neiquan.personalins.fragment.MessageFragment;
import com.ellavik.neiquan.personalins.info.TeamListInfo;
import com.ellavik.neiquan.personalins.util.DialogUtil;
import com.ellavik.neiquan.personalins.util.XRecyclerUtil;
import com.ellavik.neiquan.personalins.util.volley.VolleyUtil;
import com.ellavik.neiquan.personalins.widget.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class InformationActivity extends BaseActivity {
    /**
     * Held as a field so anonymous callbacks and helpers can use the activity as their context.
     */
    private Context context = this;

    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    @BindView(R.id.title_complete)
    TextView tvComplete;

    @BindView(R.id.recycleview_item)
    RecyclerView recyclerViewItem;
    @BindView(R.id.relativity_top)
    RelativeLayout relativeLayoutTop;
    @BindView(R.id.iv_add)
    ImageView ivAdd;
    /**
     * Data for the horizontal item list; it starts empty and is handed to the adapter in initView.
     */
    private List<TeamListInfo.ResponseInfoBean> itemInfos = new ArrayList<>();
    private InformationItemAdapter informationItemAdapter;
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Index of the tab to open, taken from the type extra; it stays 0, the first tab, when no
     * extra is passed.
     */
    private String num = "0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_information);
        ButterKnife.bind(this);
        String type = getIntent().getStringExtra("type");
        if (type != null) {
            num = type;
        }
        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        title.setText("行业资讯");

        tvComplete.setText("搜索");
        tvComplete.setTextColor(getResources().getColor(R.color.color2a2a2a));
        tvComplete.setVisibility(View.VISIBLE);
        XRecyclerUtil.initRecyclerViewLinearNor(context, recyclerViewItem, LinearLayoutManager.HORIZONTAL);
        if (itemInfos != null) {
            informationItemAdapter = new InformationItemAdapter(context);
            recyclerViewItem.setAdapter(informationItemAdapter);
            informationItemAdapter.setDatas(itemInfos);
        } else {
            relativeLayoutTop.setVisibility(View.GONE);
        }
        postHead();
    }


    @OnClick({R.id.title_back, R.id.title_complete, R.id.iv_add})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.title_complete:
                startActivity(new Intent(context, SotTopicSearchActivity.class).putExtra("type","2"));
                break;
            case R.id.iv_add:
                SelectChannelActivity.startIntent(context);
                break;
        }
    }

    /**
     * Casts context to Activity, so callers must pass an activity rather than an application
     * context.
     */
    public static void startIntent(Context context) {
        Intent intent = new Intent(context, InformationActivity.class);
        ((Activity) context).startActivity(intent);
    }

    /**
     * num is passed as the type extra and becomes the initially selected tab, e.g. "2" opens the
     * third tab.
     */
    public static void startIntent(Context context, String num) {
        Intent intent = new Intent(context, InformationActivity.class);
        intent.putExtra("type", num);
        ((Activity) context).startActivity(intent);
    }

    public void postHead() {
        // Shows the loading dialog only when none is showing, so a refresh does not stack a second
        // one.
        if (DialogUtil.dialog == null || !DialogUtil.isShow()) {
            DialogUtil.showLoading(context, false);
        }
        Map<String, Object> params = new HashMap<>();
        // The stored account id becomes the userId field of the request body, which is serialised
        // by Gson and then rebuilt as a JSONObject for the Volley call.
        params.put("userId", MyApplication.spUtil.get("account"));
        Gson gson = new Gson();
        String json = gson.toJson(params);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "https://api.example:9001/jt/consultation/queryUserLabel", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String trackInfo) {
                Log.i("aa", "post请求成功" + trackInfo);
                // The raw reply is kept on the application object before parsing; a reply that
                // does not parse as TeamListInfo is caught and leaves the existing tabs as they
                // were.
                DialogUtil.dismissLoading();
                try {
                    MyApplication.getIntance().trackInfo = trackInfo;
                    TeamListInfo info = new Gson().fromJson(trackInfo.toString(), TeamListInfo.class);
                    settingContent(info.response);
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void settingContent(final List<TeamListInfo.ResponseInfoBean> saleItemInfos) {
        // A new adapter is built on every call, so a refresh replaces all pages instead of
        // appending to them.
        FragmentAdapter fragmentAdapter = new FragmentAdapter(getSupportFragmentManager());
        if (saleItemInfos != null && saleItemInfos.size() > 0 && viewPager != null) {
            // Keeps every page alive, so fragments are not destroyed and recreated while swiping;
            // with 5 labels the limit is 5.
            viewPager.setOffscreenPageLimit(saleItemInfos.size());
            fragments.clear();
            for (int i = 0; i < saleItemInfos.size(); i++) {
                MessageFragment fragment = new MessageFragment();
                Bundle bundle = new Bundle();
                // Each fragment gets its label's laberId under the key id, and the label title
                // becomes its tab text.
                bundle.putString("id", saleItemInfos.get(i).laberId);
                fragment.setArguments(bundle);
                fragmentAdapter.addFragment(fragment, saleItemInfos.get(i).title);
                fragments.add(fragment);
            }
            if (viewPager != null && context != null) {
                viewPager.setAdapter(fragmentAdapter);
                tabLayout.setViewPager(viewPager);
                // num must parse as an integer; ViewPager clamps the index, so with 3 tabs a value
                // of 7 selects the last tab.
                viewPager.setCurrentItem(Integer.valueOf(num));
                viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageSelected(int position) {
                        // Clears isCheck on every label, then sets it only on the selected one, so
                        // exactly one label is marked; selecting page 2 of 4 leaves labels 0, 1
                        // and 3 false.
                        if (position < saleItemInfos.size()) {
                            for (int i = 0; i < saleItemInfos.size(); i++) {
                                saleItemInfos.get(i).isCheck = false;
                            }
                            saleItemInfos.get(position).isCheck = true;
                        }
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                });
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any launched activity that returns result code 4 triggers a new request and a full
        // rebuild of the tabs.
        if (resultCode == 4) {
            postHead();
        }
    }
}
