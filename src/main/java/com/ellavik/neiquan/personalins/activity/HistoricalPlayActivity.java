/*
 * Shows the recently studied items that are kept as JSON under the "historicalPlay" key in the
 * app's preference store. On creation it parses that JSON, drops entries with an empty title, and
 * shows the rest in a vertical list. Tapping a row opens one of two detail screens depending on
 * the item's classType. Deleting a row removes it from the in-memory list and then writes the
 * stored JSON back with the shorter list.
 */
package com.ellavik.neiquan.personalins.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ellavik.neiquan.personalins.MyApplication;
import com.ellavik.neiquan.personalins.R;
import com.ellavik.neiquan.personalins.adapter.HistoricalPlayAdapter;
import com.ellavik.neiquan.personalins.info.BuriedPointInfo;
import com.ellavik.neiquan.personalins.util.XRecyclerUtil;

import java.util.ArrayList;
import java.util.List;

public class HistoricalPlayActivity extends BaseActivity implements HistoricalPlayAdapter.IonSlidingViewClickListener {

    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private HistoricalPlayAdapter historicalPlayAdapter;

    /**
     * Kept as the activity itself; startIntent and the detail screens cast or use it as an
     * Activity context.
     */
    private Context context = this;
    /**
     * Starts as an empty list and is replaced by the parsed list when stored history exists; row
     * clicks and deletes index into it.
     */
    private List<BuriedPointInfo.ResponseInfoBean> historicalJson = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_historical_play);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        title.setText("最近学习");
        XRecyclerUtil.initRecyclerViewLinearNor(context, recyclerView, LinearLayoutManager.VERTICAL);
        // Nothing is shown when the key is missing or empty, and in that case no adapter or
        // listener is set.
        if (!TextUtils.isEmpty(MyApplication.spUtil.get("historicalPlay"))) {
            Gson gson = new Gson();
            BuriedPointInfo info = gson.fromJson(MyApplication.spUtil.get("historicalPlay"), BuriedPointInfo.class);
            // The stored object may hold a null or empty history list; the check below skips the
            // adapter in that case.
            historicalJson = info.historicalJson;
            if (historicalJson != null && historicalJson.size() > 0) {
                // The adapter is attached before the title filter below runs, so
                // notifyDataSetChanged is called afterwards to redraw.
                historicalPlayAdapter = new HistoricalPlayAdapter(context, historicalJson, false, true);
                recyclerView.setAdapter(historicalPlayAdapter);
                // drop entries without a title
                for (int i = 0; i < historicalJson.size(); i++) {
                    if (TextUtils.isEmpty(historicalJson.get(i).title)) {
                        historicalJson.remove(i);
                        i--;
                    }
                }

                historicalPlayAdapter.notifyDataSetChanged();
                // The click and delete callbacks are attached only when there was a non-empty
                // history to show.
                historicalPlayAdapter.setOnIonSlidingViewClickListener(this);
            }

        }


    }

    @OnClick({R.id.title_back})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.title_back:
                finish();
                break;
        }
    }

    /**
     * The context must be an Activity, because it is cast before starting the screen.
     */
    public static void startIntent(Context context) {
        Intent intent = new Intent(context, HistoricalPlayActivity.class);
        ((Activity) context).startActivity(intent);
    }

    @Override
    public void onItemClick(View view, int postion) {
        // Only taps on the row's main layout open a screen; other views inside the row are ignored
        // here.
        if (view.getId() == R.id.item_sale_linear) {
            if (!TextUtils.isEmpty(historicalJson.get(postion).classType)) {
                // A classType of "11" opens InformationDetailsActivity2 with the class id and
                // type. Any other non-empty value opens DesActivity, which also gets the title.
                // Entries with an empty classType do nothing.
                if (historicalJson.get(postion).classType.equals("11")) {
                    InformationDetailsActivity2.startIntent(context, historicalJson.get(postion).classId, historicalJson.get(postion).type);
                } else
                    DesActivity.startIntent(context, false, historicalJson.get(postion).classId, historicalJson.get(postion).title, historicalJson.get(postion).type);
            }
        }
    }


    @Override
    public void onDeleteBtnCilck(View view, int position) {
        // The swipe menu is closed before the list changes so the open menu does not stay on a row
        // that has moved.
        historicalPlayAdapter.closeMenu();
        historicalJson.remove(position);
        historicalPlayAdapter.notifyDataSetChanged();
        Gson gson = new Gson();
        // The stored JSON is parsed again and only its history list is replaced, so other fields
        // of the stored object are kept when it is written back.
        BuriedPointInfo info = gson.fromJson(MyApplication.spUtil.get("historicalPlay"), BuriedPointInfo.class);
        info.historicalJson = historicalJson;
        String json = gson.toJson(info);
        MyApplication.spUtil.put("historicalPlay", json);
    }

    /**
     * Editing is not supported on this screen, so the callback does nothing.
     */
    @Override
    public void onEditBtnCilck(View view, int position) {

    }
}
