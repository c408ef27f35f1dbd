package com.ellavik.neiquan.personalins.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.ellavik.neiquan.personalins.MyApplication;
import com.ellavik.neiquan.personalins.R;
import com.ellavik.neiquan.personalins.info.TeamInfo;
import com.ellavik.neiquan.personalins.util.volley.VolleyUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 客户来源：选 "无"，或从自己的客户里选转介绍人；以打开时的 requestCode 作结果码返回 info。
 */
public class CustomerAddressBookActivity extends BaseActivity {
    private Context context = this;
    private int requestCode;
    private List<TeamInfo.UserTarget> list = new ArrayList<>();
    private ListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_customer_address_book);
        requestCode = getIntent().getIntExtra("requestCode", 0);
        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        ((TextView) findViewById(R.id.title_title)).setText("客户来源");
        findViewById(R.id.title_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.tv_no).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("info", "无");
                setResult(requestCode, intent);
                finish();
            }
        });
        listView = findViewById(R.id.listView);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                intent.putExtra("info", list.get(position));
                setResult(requestCode, intent);
                finish();
            }
        });
        getList();
    }

    public void getList() {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("name", "");
        map.put("pageNum", "1");
        map.put("pageSize", "1000");
        try {
            myJsonObject = new JSONObject(new Gson().toJson(map));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://api.example:9001/jt/customer/queryListNewTwo", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);
                TeamInfo info = new Gson().fromJson(response, TeamInfo.class);
                if (info.code.equals("0") && info.response != null && info.response.list != null) {
                    list = info.response.list;
                    List<String> names = new ArrayList<>();
                    for (TeamInfo.UserTarget target : list) {
                        names.add(target.name);
                    }
                    listView.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, names));
                }
            }
        });
    }

    public static void startIntent(Context context, int requestCode) {
        Intent intent = new Intent(context, CustomerAddressBookActivity.class);
        intent.putExtra("requestCode", requestCode);
        ((Activity) context).startActivityForResult(intent, requestCode);
    }
}
