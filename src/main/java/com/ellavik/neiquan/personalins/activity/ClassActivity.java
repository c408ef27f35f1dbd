/*
 * Shows a category screen with two vertical lists, each filled by its own adapter built from the
 * context alone. The back button finishes the screen.
 */
package com.ellavik.neiquan.personalins.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ellavik.neiquan.personalins.R;
import com.ellavik.neiquan.personalins.adapter.ClassLeftAdapter;
import com.ellavik.neiquan.personalins.adapter.ClassRightAdapter;
import com.ellavik.neiquan.personalins.util.XRecyclerUtil;

/**
 * 分类
 */

public class ClassActivity extends BaseActivity {

    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.recyclerViewLeft)
    RecyclerView recyclerViewLeft;
    @BindView(R.id.recyclerViewRight)
    RecyclerView recyclerViewRight;

    private Context context = this;
    private ClassLeftAdapter classLeftAdapter;
    private ClassRightAdapter classRightAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_class);
        ButterKnife.bind(this);

        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        // Both lists get the same vertical linear setup through XRecyclerUtil.
        XRecyclerUtil.initRecyclerViewLinearNor(context,recyclerViewLeft,LinearLayoutManager.VERTICAL);
        XRecyclerUtil.initRecyclerViewLinearNor(context,recyclerViewRight,LinearLayoutManager.VERTICAL);
        // The adapters receive only the context; no data is passed to them here.
        classLeftAdapter = new ClassLeftAdapter(context);
        recyclerViewLeft.setAdapter(classLeftAdapter);
        classRightAdapter = new ClassRightAdapter(context);
        recyclerViewRight.setAdapter(classRightAdapter);
    }

    @OnClick({ R.id.title_back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * The context must be an Activity because of the cast; no result is requested.
     */
    public static void startIntent(Context context) {
        Intent intent = new Intent(context, ClassActivity.class);
        ((Activity) context).startActivity(intent);
    }
}
