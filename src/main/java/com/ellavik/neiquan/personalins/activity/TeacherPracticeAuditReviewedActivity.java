/*
 * Fetches one practice record by the id passed in the intent and shows its title, review state and
 * spoken lines. onCreate sets up the list and calls postHead. Its success callback keeps the first
 * returned record in practice and only then calls settingContent, which flattens the record's
 * lines into lines. The adapter and onItemClick1 both read lines by position, so a tapped row
 * plays that row's recording through the single player, which onDestroy releases.
 */
package com.ellavik.neiquan.personalins.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.ellavik.neiquan.personalins.MyApplication;
import com.ellavik.neiquan.personalins.R;
import com.ellavik.neiquan.personalins.adapter.BeginSpeakingListAdapter;
import com.ellavik.neiquan.personalins.info.PracticeTemplateInfo;
import com.ellavik.neiquan.personalins.util.LogUtil;
import com.ellavik.neiquan.personalins.util.ProjectUtil;
import com.ellavik.neiquan.personalins.util.XRecyclerUtil;
import com.ellavik.neiquan.personalins.util.volley.VolleyUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 一次练习的报告：各句话术与练习者的录音（点一句播放），审核后显示老师的评分和点评。
 * type："102" 刚提交的或自己的练习，"1" 审核中，"101" 已审核。
 */
public class TeacherPracticeAuditReviewedActivity extends BaseActivity implements BeginSpeakingListAdapter.OnItemClickListener {
    protected Context context = this;
    protected String id;
    protected PracticeTemplateInfo.Info practice;
    /**
     * Flattened lines of the loaded record in display order; rebuilt on each settingContent call
     * and read by onItemClick1 by adapter position.
     */
    private List<PracticeTemplateInfo.Info> lines = new ArrayList<>();
    /**
     * At most one player exists: each click releases the previous one before creating a new one,
     * and onDestroy releases the last.
     */
    private MediaPlayer player;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayout());
        MyApplication.add(ProjectUtil.getClassName(context), context);
        id = getIntent().getStringExtra("id");
        ((TextView) findViewById(R.id.title_title)).setText(getIntent().getStringExtra("title"));
        XRecyclerUtil.initRecyclerViewLinearNor(context, (RecyclerView) findViewById(R.id.recyclerView), LinearLayoutManager.VERTICAL);
        findViewById(R.id.title_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        postHead();
    }

    protected int getLayout() {
        return R.layout.me_act_practice_reviewed;
    }

    public void postHead() {
        // The request body is the JSON form of this map: the record id from the intent and the
        // signed-in account stored under "account".
        Map<String, String> map = new HashMap<>();
        map.put("userTopicId", id);
        map.put("userId", MyApplication.spUtil.get("account"));
        // If the map cannot become a JSONObject, the exception is only printed and the request
        // below still goes out with whatever myJsonObject held before.
        try {
            myJsonObject = new JSONObject(new Gson().toJson(map));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "https://api.example:8088/telephone-operator/aiUserTopic/sceneToppicContentInfo.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String json) {
                PracticeTemplateInfo info = new Gson().fromJson(json, PracticeTemplateInfo.class);
                // Any other code, a missing response or an empty list leaves the screen as laid
                // out; only the first record in the list is shown.
                if (info.code.equals("0") && info.response != null && info.response.list != null && info.response.list.size() > 0) {
                    practice = info.response.list.get(0);
                    settingContent();
                }
            }
        });
    }

    protected void settingContent() {
        ((TextView) findViewById(R.id.tv_title)).setText(practice.title);
        TextView state = findViewById(R.id.tv_state);
        TextView comment = findViewById(R.id.tv_comment);
        // Only auditStatus "3" counts as reviewed; any other status, including null, shows the
        // pending text and clears the comment view.
        if ("3".equals(practice.auditStatus)) {
            state.setText(practice.systemScore + "分");
            comment.setText(practice.comment);
        } else {
            state.setText("审核中");
            comment.setText("");
        }
        // Top-level lines come first, then each flow's lines in flow order, and null lists are
        // skipped. For example, 2 top-level lines and flows of 3 and 1 lines give 6 rows, and
        // position 5 is the only line of the second flow.
        lines = new ArrayList<>();
        if (practice.contentList != null) {
            lines.addAll(practice.contentList);
        }
        if (practice.flowList != null) {
            for (PracticeTemplateInfo.Info flow : practice.flowList) {
                if (flow.contentList != null) {
                    lines.addAll(flow.contentList);
                }
            }
        }
        BeginSpeakingListAdapter adapter = new BeginSpeakingListAdapter(context);
        ((RecyclerView) findViewById(R.id.recyclerView)).setAdapter(adapter);
        adapter.setDatas(lines);
        adapter.setOnItemClickListener(this);
    }

    /**
     * 播放这一句练习者的录音（模拟练习存在 userAudio，场景练习存在 audioUrl）。
     */
    @Override
    public void onItemClick1(int position) {
        // audioUrl wins whenever it is non-empty; userAudio is used only when audioUrl is null or
        // empty, and a line with neither is ignored.
        String url = TextUtils.isEmpty(lines.get(position).audioUrl) ? lines.get(position).userAudio : lines.get(position).audioUrl;
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // Releasing the old player stops any line still playing, so two recordings never overlap.
        if (player != null) {
            player.release();
        }
        player = new MediaPlayer();
        try {
            player.setDataSource(url);
            // prepareAsync returns before the stream is ready, so playback starts only in
            // onPrepared.
            player.prepareAsync();
            player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mp.start();
                }
            });
        } catch (IOException e) {
            // After an IOException from setDataSource the new player stays unprepared; it is
            // released on the next click or in onDestroy.
            LogUtil.i("play " + e);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (player != null) {
            player.release();
            player = null;
        }
    }

    /**
     * The caller must pass an Activity as context, since it is cast before starting.
     */
    public static void startIntent(Context context, String type, String id, String title, String userId) {
        Intent intent = new Intent(context, TeacherPracticeAuditReviewedActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("id", id);
        intent.putExtra("title", title);
        intent.putExtra("userId", userId);
        ((Activity) context).startActivity(intent);
    }
}
