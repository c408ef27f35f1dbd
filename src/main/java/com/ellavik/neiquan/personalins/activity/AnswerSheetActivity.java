/*
 * Shows the answer sheet of the first entry in the app-wide response list as a five-column grid,
 * and opens TestQuestionActivity with type "an" from it. startIntent passes a type extra, which
 * initView reads. Both the grid item click and the button add "isTracer" only when that type
 * equals "tracerIsPlay". An item click sends the tapped position as the question id, while the
 * button sends the id held on MyApplication.
 */
package com.ellavik.neiquan.personalins.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ellavik.neiquan.personalins.MyApplication;
import com.ellavik.neiquan.personalins.R;
import com.ellavik.neiquan.personalins.adapter.AnswerSheetAdapter;
import com.ellavik.neiquan.personalins.info.SaleListInfo;

import java.util.ArrayList;
import java.util.List;

public class AnswerSheetActivity extends BaseActivity implements AnswerSheetAdapter.OnItemClickListener {
    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.answersheet_btn)
    Button btnNext;
    @BindView(R.id.answersheet_recycleview)
    RecyclerView recyclerView;
    private Context context = this;
    private AnswerSheetAdapter answerSheetAdapter;
    /**
     * Replaced in initView by the option list of the first shared response, and stays an empty
     * list if there is none.
     */
    private List<SaleListInfo> listInfos = new ArrayList<>();
    /**
     * Read from the "type" extra, and null when the activity is started without that extra.
     */
    private String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_answersheet);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        title.setText("查看错题");
        type = getIntent().getStringExtra("type");

        recyclerView.setLayoutManager(new GridLayoutManager(context, 5));

        // Both a null and an empty response skip setup, so get(0) never runs on an empty list and
        // the grid is left with no adapter.
        if (MyApplication.getIntance().response != null && MyApplication.getIntance().response.size() > 0) {
            listInfos = MyApplication.getIntance().response.get(0).option;
            answerSheetAdapter = new AnswerSheetAdapter(context);
            recyclerView.setAdapter(answerSheetAdapter);
            answerSheetAdapter.setDatas(listInfos);
            // The activity is its own item listener, so taps on grid cells arrive in onItemClick
            // below.
            answerSheetAdapter.setOnItemClickListener(AnswerSheetActivity.this);
        }

    }

    @OnClick({R.id.title_back, R.id.answersheet_btn})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.answersheet_btn:
                Intent intent = new Intent(context, TestQuestionActivity.class);
                // Unlike onItemClick, which uses the tapped position, the button reuses the id
                // already stored on the application.
                intent.putExtra("id", MyApplication.getIntance().id);
                intent.putExtra("type", "an");
                // Here the type "tracerIsPlay" turns on the isTracer extra, as in onItemClick.
                if (!TextUtils.isEmpty(type) && type.equals("tracerIsPlay")) {
                    intent.putExtra("isTracer", "true");
                }
                ((Activity) context).startActivity(intent);
                break;
        }
    }

    /**
     * Callers must pass an Activity, because context is cast to Activity to start the screen.
     */
    public static void startIntent(Context context, String type) {
        Intent intent = new Intent(context, AnswerSheetActivity.class);
        intent.putExtra("type", type);
        ((Activity) context).startActivity(intent);
    }

    @Override
    public void onItemClick(int position) {
        Intent intent = new Intent(context, TestQuestionActivity.class);
        // The position is sent as a string, so tapping the third cell sends "2".
        intent.putExtra("id", position + "");
        intent.putExtra("type", "an");

        if (!TextUtils.isEmpty(type) && type.equals("tracerIsPlay")) {
            intent.putExtra("isTracer", "true");
        }
        ((Activity) context).startActivity(intent);
    }
}
