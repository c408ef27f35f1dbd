/*
 * Shows a two-column staggered grid backed by GoodNewsStoryAdapter, under the title 贺报, with a
 * back button that closes the screen. onCreate inflates the layout, binds the views with
 * ButterKnife and then calls initView. The adapter is built from the context alone, and this
 * activity hands it no list.
 */
package com.ellavik.neiquan.personalins.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ellavik.neiquan.personalins.R;
import com.ellavik.neiquan.personalins.adapter.GoodNewsStoryAdapter;

public class GoodNewsStoryActivity extends BaseActivity {

    private Context context = this;
    @BindView(R.id.title_back)
    ImageView back;

    @BindView(R.id.title_title)
    TextView title;

    @BindView(R.id.recycleview)
    RecyclerView recyclerView;

    private GoodNewsStoryAdapter goodNewsStoryAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_goodsnewsstory);
        // Binding must happen before initView, which uses title and recyclerView.
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        title.setText("贺报");
        // Two vertical spans; each item keeps its own height, so the columns can be uneven.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        goodNewsStoryAdapter = new GoodNewsStoryAdapter(context);
        recyclerView.setAdapter(goodNewsStoryAdapter);
    }

    @OnClick({R.id.title_back})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.title_back:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * The context is cast to Activity, so passing any other Context throws ClassCastException.
     */
    public static void startIntent(Context context){
        Intent intent = new Intent(context,GoodNewsStoryActivity.class);
        ((Activity) context).startActivity(intent);
    }

}
