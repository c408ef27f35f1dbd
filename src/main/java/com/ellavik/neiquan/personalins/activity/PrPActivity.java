/*
 * Lists performance-interview records for the team number from the intent. postHead posts the
 * account and number, stores the returned record id in prpId, replaces list with the records, and
 * then refreshes RecordAdapter, which reads list on every bind. Adding a record and tapping a
 * record both open CreatRecordActivity with prpId and type, and a tap passes the tapped record as
 * well. A result code of 4 triggers postHead again.
 */
package com.ellavik.neiquan.personalins.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.ellavik.neiquan.personalins.MyApplication;
import com.ellavik.neiquan.personalins.R;
import com.ellavik.neiquan.personalins.info.UserBean;
import com.ellavik.neiquan.personalins.util.XRecyclerUtil;
import com.ellavik.neiquan.personalins.util.volley.VolleyUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 绩效面谈记录列表（按团队编号 number）。“添加”和点一条记录都进 CreatRecordActivity，
 * 保存后（结果 4）重新加载。TSR 只能查看。
 */
public class PrPActivity extends BaseActivity implements View.OnClickListener {
    private Context context = this;
    private String number;
    private String type;
    /**
     * Id from the last successful load; it stays null until the first postHead reply arrives.
     */
    private String prpId;
    private RecyclerView recyclerView;
    private TextView tvNor;
    /**
     * Replaced as a whole on each load. The adapter looks this field up on every call, so it sees
     * the new list after notifyDataSetChanged.
     */
    private List<UserBean.Info> list = new ArrayList<>();

    public static void startIntent(Context context, String number, String type) {
        Intent intent = new Intent(context, PrPActivity.class);
        intent.putExtra("number", number);
        intent.putExtra("type", type);
        ((Activity) context).startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_prp);
        number = getIntent().getStringExtra("number");
        type = getIntent().getStringExtra("type");
        ((TextView) findViewById(R.id.title_title)).setText("绩效面谈记录");
        tvNor = (TextView) findViewById(R.id.tv_nor);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        XRecyclerUtil.initRecyclerViewLinearNor(context, recyclerView, LinearLayoutManager.VERTICAL);
        recyclerView.setAdapter(new RecordAdapter());
        findViewById(R.id.title_back).setOnClickListener(this);
        View add = findViewById(R.id.title_complete);
        add.setOnClickListener(this);
        // For type "TSR" the add button is hidden, but the rows stay clickable and still pass type
        // on to CreatRecordActivity.
        if ("TSR".equals(type)) {
            add.setVisibility(View.GONE);
        }
        postHead();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.title_back) {
            finish();
        } else if (v.getId() == R.id.title_complete && prpId != null) {
            CreatRecordActivity.startIntent(context, prpId, null, type);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any request code is accepted; only the result code 4 matters, and it reloads the whole
        // list.
        if (resultCode == 4) {
            postHead();
        }
    }

    public void postHead() {
        Map<String, String> map = new HashMap<>();
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("number", number);
        try {
            myJsonObject = new JSONObject(new Gson().toJson(map));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "https://server.example:9001/jt/prp/queryPrpDetail", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String json) {
                UserBean bean = new Gson().fromJson(json, UserBean.class);
                if (bean.code.equals("0") && bean.response != null) {
                    prpId = bean.response.id;
                    // A null record list becomes an empty one, so getItemCount and the empty-state
                    // check never see null.
                    list = bean.response.prpRecordList == null ? new ArrayList<UserBean.Info>() : bean.response.prpRecordList;
                    // tv_nor is the empty-state text, shown only when no records came back.
                    tvNor.setVisibility(list.size() == 0 ? View.VISIBLE : View.GONE);
                    recyclerView.getAdapter().notifyDataSetChanged();
                }
            }
        });
    }

    private class RecordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // ViewHolder is abstract, hence the empty anonymous subclass. Views are looked up by
            // id at bind time instead of being cached in the holder.
            return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_prp_record, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            final UserBean.Info info = list.get(position);
            ((TextView) holder.itemView.findViewById(R.id.tv_content)).setText(info.prpRecord);
            // The tv_show marker appears only for records whose isShow is "0".
            holder.itemView.findViewById(R.id.tv_show).setVisibility("0".equals(info.isShow) ? View.VISIBLE : View.GONE);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // info is final, so the listener passes on the record bound at this position,
                    // together with prpId and type.
                    CreatRecordActivity.startIntent(context, prpId, info, type);
                }
            });
        }

        @Override
        public int getItemCount() {
            return list.size();
        }
    }
}
