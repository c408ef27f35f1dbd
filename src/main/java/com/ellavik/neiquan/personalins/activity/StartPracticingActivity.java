/*
 * Runs a line-by-line speaking practice. Each tap on the record button alternately starts a
 * recording for the current line and finishes it. The lines come from the shared mock template for
 * type "2" or the shared scene content otherwise. Finished recordings are either attached to their
 * line or appended to the shared submit lists, which are cleared when the screen opens. After the
 * last line, the total recorded time is stored and the finish screen opens.
 */
package com.ellavik.neiquan.personalins.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ellavik.neiquan.personalins.MyApplication;
import com.ellavik.neiquan.personalins.R;
import com.ellavik.neiquan.personalins.info.PracticeTemplateInfo;
import com.ellavik.neiquan.personalins.util.ProjectUtil;
import com.ellavik.neiquan.personalins.util.recoder.AudioRecorder;
import com.ellavik.neiquan.personalins.util.recoder.FileUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 逐句练习：每句先“开始录音”，说完点“结束本句”，录音留给提交页。全部说完进入完成页。
 * 场景练习的录音路径放进 submitLuYin、对应的句子放进 submitContent；模拟练习的录音写进该句的 userAudio。
 */
public class StartPracticingActivity extends BaseActivity {
    private Context context = this;
    private String id, title, type;
    private List<PracticeTemplateInfo.Info> lines = new ArrayList<>();
    private int index = 0;
    /**
     * lineStart marks when the current line's recording began; totalMillis adds up only recorded
     * time, not the pauses between lines.
     */
    private long lineStart, totalMillis;
    private AudioRecorder audioRecorder;
    private TextView tvRecord;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_startpracticing);
        // Registers this activity in MyApplication under its class name.
        MyApplication.add(ProjectUtil.getClassName(context), context);
        id = getIntent().getStringExtra("id");
        title = getIntent().getStringExtra("title");
        type = getIntent().getStringExtra("type");
        ((TextView) findViewById(R.id.title_title)).setText(title);
        if ("2".equals(type)) {
            // Mock practice flattens every flow's contentList into one sequence, keeping flow
            // order.
            for (PracticeTemplateInfo.Info flow : MyApplication.getIntance().moni.flowList) {
                lines.addAll(flow.contentList);
            }
        } else {
            lines.addAll(MyApplication.getIntance().sceneContentList);
        }
        // Cleared so a new session never carries recordings or lines from an earlier run.
        MyApplication.getIntance().submitLuYin.clear();
        MyApplication.getIntance().submitContent.clear();
        audioRecorder = AudioRecorder.getInstance();
        tvRecord = findViewById(R.id.tv_record);
        findViewById(R.id.title_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The recorder's status decides the action: while recording, a tap finishes the
                // line; otherwise it starts a new file.
                if (audioRecorder.getStatus() == AudioRecorder.Status.STATUS_START) {
                    finishLine();
                } else {
                    // The file name includes the current time and the line index, for example
                    // practice_<ms>_0 for the first line.
                    audioRecorder.createDefaultAudio("practice_" + System.currentTimeMillis() + "_" + index);
                    audioRecorder.startRecord(null);
                    lineStart = System.currentTimeMillis();
                    tvRecord.setText("结束本句");
                }
            }
        });
        // Requires at least one line, because showLine reads lines.get(index) with index 0.
        showLine();
    }

    private void showLine() {
        PracticeTemplateInfo.Info line = lines.get(index);
        ((TextView) findViewById(R.id.tv_index)).setText((index + 1) + "/" + lines.size());
        ((TextView) findViewById(R.id.tv_title)).setText(line.title);
        ((TextView) findViewById(R.id.tv_content)).setText(line.sceneTemplate);
        ((TextView) findViewById(R.id.tv_tips)).setText(line.sceneTips);
        tvRecord.setText("开始录音");
    }

    private void finishLine() {
        audioRecorder.stopRecord(context);
        // For example, lines recorded for 4 s, 5 s and 6 s give totalMillis 15000, which is passed
        // on as "15".
        totalMillis += System.currentTimeMillis() - lineStart;
        // Takes the first file in the list returned by FileUtils.getWavFiles() as this line's
        // recording.
        String path = FileUtils.getWavFiles().get(0).getAbsolutePath();
        PracticeTemplateInfo.Info line = lines.get(index);
        // Mock practice keeps each path on its line; scene practice appends path and line to the
        // shared lists at matching positions.
        if ("2".equals(type)) {
            line.userAudio = path;
        } else {
            MyApplication.getIntance().submitLuYin.add(path);
            MyApplication.getIntance().submitContent.add(line);
        }
        index++;
        if (index < lines.size()) {
            showLine();
        } else {
            // The shared time is kept in milliseconds, while the finish screen receives whole
            // seconds.
            MyApplication.getIntance().time = totalMillis;
            FinishExerciseActivity.startIntent(context, id, title, String.valueOf(totalMillis / 1000), type);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Leaving in the middle of a line stops the recording so the recorder is not left running.
        if (audioRecorder.getStatus() == AudioRecorder.Status.STATUS_START) {
            audioRecorder.stopRecord(context);
        }
    }

    public static void startIntent(Context context, String id, String title, String type) {
        Intent intent = new Intent(context, StartPracticingActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("title", title);
        intent.putExtra("type", type);
        ((Activity) context).startActivity(intent);
    }
}
