/*
 * Shows meeting-minutes images passed in as a JSON array of image strings under the "info" extra.
 * One bean is built per string, with the first marked checked; the beans fill a horizontal
 * thumbnail list, and the first image is loaded into the large PhotoView. Tapping a thumbnail
 * moves the single check mark to it and loads its image into the PhotoView. The header button
 * toggles whether the content EditText can be edited, switching its label between "编辑" and "完成".
 */
package com.ellavik.neiquan.personalins.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.ellavik.neiquan.personalins.R;
import com.ellavik.neiquan.personalins.adapter.RateAndImageAdapter;
import com.ellavik.neiquan.personalins.info.TeamListInfo;
import com.ellavik.neiquan.personalins.util.GlideUtil;
import com.ellavik.neiquan.personalins.util.XRecyclerUtil;

import java.util.ArrayList;
import java.util.List;

import uk.co.senab.photoview.PhotoView;

public class MeetingProposalDetailsActivity extends BaseActivity implements RateAndImageAdapter.OnItemClickListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.title_complete)
    TextView tvComplete;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.iv_content)
    PhotoView ivContent;

    /**
     * The activity itself, kept as a Context for view setup, the adapter and image loading.
     */
    private Context context = this;
    /**
     * Raw JSON from the "info" extra; when it is null the screen shows no images.
     */
    private String json;
    private boolean isEdit = false;
    private RateAndImageAdapter rateAndImageAdapter;
    /**
     * stringList and infoBeanList are index-aligned, and onItemClick1 relies on the same position
     * being valid in both.
     */
    private List<String> stringList = new ArrayList<>();
    private List<TeamListInfo.ResponseInfoBean> infoBeanList = new ArrayList<>();
    private TeamListInfo.ResponseInfoBean info;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_rate_and_proposal_details);
        ButterKnife.bind(this);
        json = getIntent().getStringExtra("info");
        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        title.setText("会议纪要详情");
        tvComplete.setText("编辑");
        tvComplete.setTextColor(getResources().getColor(R.color.dark_black));
        XRecyclerUtil.initRecyclerViewLinearNor(context, recyclerView, LinearLayoutManager.HORIZONTAL);

        rateAndImageAdapter = new RateAndImageAdapter(context);

        // Returning here leaves the RecyclerView without an adapter, so no thumbnails appear.
        if (null == json) {
            return;
        }

        Gson gson = new Gson();
        // The extra must parse as a JSON array; malformed text or a non-array value throws during
        // parsing.
        JsonArray jsonArray = new JsonParser().parse(json).getAsJsonArray();
        stringList = new ArrayList<>();
        for (JsonElement element : jsonArray) {
            stringList.add(gson.fromJson(element, String.class));
        }
        // stringList cannot be null at this point; an empty array such as [] returns before any
        // image is loaded or adapter attached.
        if (stringList == null || stringList.size() <= 0) {
            return;
        }
        // Example: ["a","b","c"] yields beans a (checked), b and c, so the thumbnail for the first
        // image starts highlighted.
        for (int i = 0; i < stringList.size(); i++) {
            TeamListInfo.ResponseInfoBean info = new TeamListInfo.ResponseInfoBean();
            if (i == 0) {
                info.isCheck = true;
            } else {
                info.isCheck = false;
            }
            info.rateImg = stringList.get(i);
            infoBeanList.add(info);
        }
        // The large view starts with the same image as the checked first thumbnail.
        GlideUtil.glideImgRoundInt(context, stringList.get(0), ivContent, 8);

        recyclerView.setAdapter(rateAndImageAdapter);
        rateAndImageAdapter.refresh(infoBeanList);
        // The listener is set only once there are items, so clicks cannot arrive while the lists
        // are empty.
        rateAndImageAdapter.setOnItemClickListener(this);

    }

    @OnClick({R.id.title_back, R.id.title_complete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.title_complete:
                // Each press flips isEdit and keeps the field's enabled state, the button label
                // and the button colour in step with it.
                if (isEdit) {
                    isEdit = false;
                    etContent.setEnabled(false);
                    tvComplete.setText("编辑");
                    tvComplete.setTextColor(getResources().getColor(R.color.dark_black));

                } else {
                    isEdit = true;
                    etContent.setEnabled(true);
                    tvComplete.setText("完成");
                    tvComplete.setTextColor(getResources().getColor(R.color.newred));
                }

                break;
            default:
                break;
        }
    }

    public static void startIntent(Context context, String json) {
        Intent intent = new Intent(context, MeetingProposalDetailsActivity.class);
        // Started for a result with request code 4, so the caller receives onActivityResult when
        // this screen closes.
        intent.putExtra("info", json);
        ((Activity) context).startActivityForResult(intent, 4);
    }

    @Override
    public void onItemClick1(int position) {
        // Clearing every flag before setting one keeps exactly one thumbnail checked; position
        // must be a valid index into both lists.
        for (int i = 0; i < infoBeanList.size(); i++) {
            infoBeanList.get(i).isCheck = false;
        }
        infoBeanList.get(position).isCheck = true;
        GlideUtil.glideImgRoundInt(context, stringList.get(position), ivContent, 8);
        // A full refresh redraws both the previously checked item and the newly checked one.
        rateAndImageAdapter.notifyDataSetChanged();
    }
}
