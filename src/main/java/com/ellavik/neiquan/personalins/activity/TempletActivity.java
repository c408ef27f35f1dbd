/*
 * Builds an inspection report request from a chosen recording and a set of checked template
 * points. onCreate loads the template groups through postHead and wires the chooser and submit
 * buttons. The chooser hands back a recording id through onActivityResult, and group taps toggle
 * whole groups in onItemClick. generate then sends the recording id with the ids of all checked
 * points and opens the report screen with the returned id. type and passListId come from the
 * intent and are only passed on to the chooser and report screens.
 */
package com.ellavik.neiquan.personalins.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ellavik.neiquan.personalins.MyApplication;
import com.ellavik.neiquan.personalins.R;
import com.ellavik.neiquan.personalins.adapter.TempletAdapter;
import com.ellavik.neiquan.personalins.info.BaseInfo;
import com.ellavik.neiquan.personalins.info.SaleItemInfo;
import com.ellavik.neiquan.personalins.listener.OnItemClickListener;
import com.ellavik.neiquan.personalins.util.ProjectUtil;
import com.ellavik.neiquan.personalins.util.ToastUtil;
import com.ellavik.neiquan.personalins.util.XRecyclerUtil;
import com.ellavik.neiquan.personalins.util.volley.VolleyUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 新建核查：选一段录音，在核查模板里勾选录音做到了的要点，生成核查报告（TempletReportActivity 里提交保存）。
 */
public class TempletActivity extends BaseActivity implements OnItemClickListener {
    /**
     * Used both as the request code for the recording chooser and as the result code it must
     * return; onActivityResult ignores any other pair, including RESULT_OK.
     */
    private static final int CHOOSE_TAPE = 4;
    private Context context = this;
    /**
     * recordingId stays null until a recording is picked, and generate refuses to send while it is
     * empty.
     */
    private String type, passListId, recordingId;
    /**
     * Template groups from the server; each group's getTwoLabelList holds the points whose
     * selected flags the adapter and onItemClick change and generate reads.
     */
    private List<SaleItemInfo> list = new ArrayList<>();
    private TempletAdapter templetAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_templet);
        MyApplication.add(ProjectUtil.getClassName(context), context);
        type = getIntent().getStringExtra("type");
        passListId = getIntent().getStringExtra("passListId");
        ((TextView) findViewById(R.id.title_title)).setText("新建核查");
        XRecyclerUtil.initRecyclerViewLinearNor(context, (RecyclerView) findViewById(R.id.recyclerView), LinearLayoutManager.VERTICAL);
        findViewById(R.id.title_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.tv_tape).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChooseTapeActivity.startIntent(context, type, passListId, "false", CHOOSE_TAPE);
            }
        });
        findViewById(R.id.tv_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                generate();
            }
        });
        postHead();
    }

    public void postHead() {
        VolleyUtil.post(context, "https://api.example:8088/telephone-operator/question/moodulelist.do", new VolleyUtil.OnSuccessListener() {
            @Override
            public void OnSuccess(BaseInfo info) {
                // When the response has no list, no adapter is attached and list stays empty, so
                // generate would send no point ids.
                if (info.getList() != null) {
                    list = info.getList();
                    templetAdapter = new TempletAdapter(context, list);
                    ((RecyclerView) findViewById(R.id.recyclerView)).setAdapter(templetAdapter);
                    templetAdapter.setOnItemClickListener(TempletActivity.this);
                }
            }
        }, new VolleyUtil.OnPostListener() {
            @Override
            public Map<String, String> getPostParams() {
                return VolleyUtil.PostValues.put("userId", MyApplication.spUtil.get("account"));
            }
        });
    }

    /**
     * 点分组标题时整组一起勾选或取消（点要点时适配器自己切换，view 为 null）。
     */
    @Override
    public void onItemClick(View view, int position) {
        if (view == null) {
            return;
        }
        // position is used as an index into the group list, so it must be a group position, not a
        // point position.
        SaleItemInfo group = list.get(position);
        // The group flag is flipped first and every point copies the new value: a group that is
        // off with 1 of 3 points on becomes on with all 3 on, and a second tap turns all 3 off.
        group.setSelected(!group.isSelected());
        if (group.getTwoLabelList() != null) {
            for (SaleItemInfo item : group.getTwoLabelList()) {
                item.setSelected(group.isSelected());
            }
        }
        templetAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled chooser or a missing intent leaves any earlier choice in place.
        if (requestCode == CHOOSE_TAPE && resultCode == CHOOSE_TAPE && data != null) {
            recordingId = data.getStringExtra("dataId");
            ((TextView) findViewById(R.id.tv_tape)).setText("已选择录音");
        }
    }

    private void generate() {
        if (TextUtils.isEmpty(recordingId)) {
            ToastUtil.showMust(context, "请先选择录音");
            return;
        }
        // Only points are sent, never the group flags. Ids are joined with commas in list order,
        // for example "7,12" when points 7 and 12 are checked, and an empty string when none are.
        final StringBuilder ids = new StringBuilder();
        for (SaleItemInfo group : list) {
            if (group.getTwoLabelList() != null) {
                for (SaleItemInfo item : group.getTwoLabelList()) {
                    if (item.isSelected()) {
                        ids.append(ids.length() == 0 ? "" : ",").append(item.getDataId());
                    }
                }
            }
        }
        VolleyUtil.post(context, "https://api.example:8088/telephone-operator/question/generate.do", new VolleyUtil.OnSuccessListener() {
            @Override
            public void OnSuccess(BaseInfo info) {
                // The whole response is put on the application object before the report screen
                // opens; the report gets the response id, an empty string, passListId and type.
                MyApplication.getIntance().baseInfo = info;
                TempletReportActivity.startIntent(context, info.getId(), "", passListId, type);
            }
        }, new VolleyUtil.OnPostListener() {
            @Override
            public Map<String, String> getPostParams() {
                // Parameters are built by three calls on PostValues, and the map returned by the
                // last call is what the request sends.
                VolleyUtil.PostValues.put("userId", MyApplication.spUtil.get("account"));
                VolleyUtil.PostValues.put("recordingId", recordingId);
                return VolleyUtil.PostValues.put("labelIds", ids.toString());
            }
        });
    }

    public static void startIntent(Context context, String type, String passListId) {
        Intent intent = new Intent(context, TempletActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("passListId", passListId);
        ((Activity) context).startActivity(intent);
    }
}
