/*
 * Writes each user edit to the target or premium field straight into the row object at the
 * holder's current position, then notifies SaveEditListener with that row's MONTH_ID and WEEK_ID.
 * The text watchers are attached once per holder and look up their row when the event fires, so a
 * recycled holder always edits the row it currently shows. Binding calls setText, which fires the
 * same watchers, so each watcher compares the text with the stored value and treats only a real
 * difference as an edit.
 */
package com.ellavik.neiquan.personalins.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ellavik.neiquan.personalins.R;
import com.ellavik.neiquan.personalins.base.BaseRecycleViewAdapter;
import com.ellavik.neiquan.personalins.info.OldTeamListInfo;

import java.util.List;

/**
 * 月度业绩追踪：第 0 行是本月（MONTH_ID），其后每行一周（WEEK_ID）；每行填绩效目标 targetPremium 与实际保费 tlPremium，
 * 显示回款率 rate。"noEdit" 时只读。每次改动回调 SaveEditListener，由页面在切换或离开时提交。
 */
public class MonthPerformanceTrackingAdapter extends BaseRecycleViewAdapter {

    public interface SaveEditListener {
        void saveEdit(EditText et, int position, String month, String weekDate);
    }

    private Context context;
    private boolean noEdit;
    private SaveEditListener saveEditListener;

    public MonthPerformanceTrackingAdapter(Context context) {
        this.context = context;
    }

    public MonthPerformanceTrackingAdapter(Context context, String type) {
        this.context = context;
        // Any type other than the exact string noEdit leaves the fields editable, and the
        // one-argument constructor is always editable.
        this.noEdit = "noEdit".equals(type);
    }

    @Override
    public void setDatas(List datas) {
        super.setDatas(datas);
        notifyDataSetChanged();
    }

    /**
     * 提交成功后重新加载的数据；position 是提交时所在的行，整表按新数据重绘。
     */
    public void setDatas(List datas, int position) {
        super.setDatas(datas);
        notifyDataSetChanged();
    }

    public void setOnSaveEditListener(SaveEditListener saveEditListener) {
        this.saveEditListener = saveEditListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_month_performance, parent, false);
        final RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(view) {
        };
        final EditText etTarget = view.findViewById(R.id.et_target);
        final EditText etPremium = view.findViewById(R.id.et_premium);
        // Added here instead of in bind, so each EditText gets exactly one watcher however often
        // it is rebound.
        etTarget.addTextChangedListener(new Watcher() {
            @Override
            public void afterTextChanged(Editable s) {
                OldTeamListInfo.MonthPerformance row = row(holder);
                // Null in the row is treated as empty, so the setText(null) in bind, which leaves
                // an empty field, is not mistaken for an edit.
                if (!s.toString().equals(TextUtils.isEmpty(row.targetPremium) ? "" : row.targetPremium)) {
                    // Written into the row object first, so the data already holds the new text
                    // when saveEdit is called.
                    row.targetPremium = s.toString();
                    changed(etTarget, holder, row);
                }
            }
        });
        etPremium.addTextChangedListener(new Watcher() {
            @Override
            public void afterTextChanged(Editable s) {
                OldTeamListInfo.MonthPerformance row = row(holder);
                if (!s.toString().equals(TextUtils.isEmpty(row.tlPremium) ? "" : row.tlPremium)) {
                    row.tlPremium = s.toString();
                    changed(etPremium, holder, row);
                }
            }
        });
        return holder;
    }

    private OldTeamListInfo.MonthPerformance row(RecyclerView.ViewHolder holder) {
        // Uses the holder's current layout position, so one watcher pair serves whichever row the
        // holder is bound to.
        return (OldTeamListInfo.MonthPerformance) datas.get(holder.getLayoutPosition());
    }

    private void changed(EditText et, RecyclerView.ViewHolder holder, OldTeamListInfo.MonthPerformance row) {
        if (saveEditListener != null) {
            saveEditListener.saveEdit(et, holder.getLayoutPosition(), row.MONTH_ID, row.WEEK_ID);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        OldTeamListInfo.MonthPerformance row = (OldTeamListInfo.MonthPerformance) datas.get(position);
        // Row 0 is always labelled as the month regardless of its WEEK_ID; every other row shows
        // its WEEK_ID.
        View v = holder.itemView;
        ((TextView) v.findViewById(R.id.tv_name)).setText(position == 0 ? "本月" : row.WEEK_ID);
        EditText etTarget = v.findViewById(R.id.et_target);
        EditText etPremium = v.findViewById(R.id.et_premium);
        etTarget.setText(row.targetPremium);
        etPremium.setText(row.tlPremium);
        // Disabled fields cannot be typed into, so in read-only mode the watchers fire only from
        // setText, and the equality check ignores those calls.
        etTarget.setEnabled(!noEdit);
        etPremium.setEnabled(!noEdit);
        ((TextView) v.findViewById(R.id.tv_rate)).setText(TextUtils.isEmpty(row.rate) ? "0%" : row.rate + "%");
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    private abstract static class Watcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }
    }
}
