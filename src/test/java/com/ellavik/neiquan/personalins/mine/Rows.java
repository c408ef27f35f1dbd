package com.ellavik.neiquan.personalins.mine;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ellavik.neiquan.personalins.R;

/** Test support: the laid-out row of a list whose name shows the given text, or null. */
final class Rows {
    private Rows() {
    }

    static View row(RecyclerView list, String name) {
        if (list.getAdapter() == null) {
            return null;
        }
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView tv = list.getChildAt(i).findViewById(R.id.tv_name);
            if (tv != null && name.equals(tv.getText().toString())) {
                return list.getChildAt(i);
            }
        }
        return null;
    }
}
