/*
 * Reads every phone entry from the contacts provider, sorted by display name, into a plain list.
 * On a tap it returns that entry's name and cleaned number to the caller and finishes. names and
 * codes run parallel to the shown list, so a tapped position indexes all three lists alike.
 */
package com.ellavik.neiquan.personalins.activity;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.ellavik.neiquan.personalins.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 从手机通讯录选一个联系人，以结果码 6 返回其姓名（name）与号码（code）。
 */
public class PhoneCodeActivity extends BaseActivity {
    private List<String> names = new ArrayList<>();
    private List<String> codes = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_customer_address_book);
        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        ((TextView) findViewById(R.id.title_title)).setText("通讯录");
        findViewById(R.id.tv_no).setVisibility(View.GONE);
        findViewById(R.id.title_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        List<String> shown = new ArrayList<>();
        // try-with-resources closes the cursor. A missing contacts permission raises
        // SecurityException, which shows a toast and leaves all three lists empty, so the screen
        // opens with no rows.
        try (Cursor cursor = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                new String[]{ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER},
                null, null, ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME)) {
            while (cursor != null && cursor.moveToNext()) {
                names.add(cursor.getString(0));
                // Spaces and hyphens are stripped only from the returned number, so "12 34-56"
                // becomes "123456"; the shown text keeps the raw form.
                codes.add(cursor.getString(1).replace(" ", "").replace("-", ""));
                shown.add(cursor.getString(0) + "  " + cursor.getString(1));
            }
        } catch (SecurityException e) {
            showToast("请打开通讯录权限");
        }
        ListView listView = findViewById(R.id.listView);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, shown));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                intent.putExtra("name", names.get(position));
                intent.putExtra("code", codes.get(position));
                // Uses result code 6 rather than RESULT_OK, so the caller has to check for 6.
                setResult(6, intent);
                finish();
            }
        });
    }
}
