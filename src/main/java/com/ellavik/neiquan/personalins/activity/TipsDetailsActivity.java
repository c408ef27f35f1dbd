/*
 * Shows a fixed screen titled "提示详情" whose only action is closing from the back arrow. startIntent
 * opens it, ButterKnife binds the title views in onCreate, and initView sets the title.
 */
package com.ellavik.neiquan.personalins.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ellavik.neiquan.personalins.R;

public class TipsDetailsActivity extends BaseActivity {

    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;

    private Context context = this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_tipsdetails);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        title.setText("提示详情");
    }

    /**
     * Only title_back is wired, so the switch has a single case.
     */
    @OnClick(R.id.title_back)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
        }
    }

    /**
     * Uses a plain startActivity with no request code, so the caller gets no result back. The
     * context must be an Activity because of the cast.
     */
    public static void startIntent(Context context) {
        Intent intent = new Intent(context, TipsDetailsActivity.class);
        ((Activity) context).startActivity(intent);
    }
}
