/*
 * A list of target rows is edited in place. Text watchers, attached once per view holder, write
 * each keystroke straight back into the shared item list. onBindViewHolder pushes each item's
 * values into the reused fields. The caller owns the list and reads targetName and targetNum from
 * it. Removing a row is left to the listener.
 */
package com.ellavik.neiquan.personalins.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.ellavik.neiquan.personalins.R;
import com.ellavik.neiquan.personalins.base.BaseRecycleViewAdapter;
import com.ellavik.neiquan.personalins.info.TeamListInfo;

import java.util.List;

/**
 * 新建目标列表：每行填目标名称 targetName 与数量 targetNum，isSelect "1" 的行只读；点删除回报 onViewClick(position, 0)。
 * 行布局与 TSRNewTargetListAdapter 相同，目标没有“促成”勾选。
 */
public class NewTargetListAdapter extends BaseRecycleViewAdapter {

    public interface OnItemViewClickListener {
        void onViewClick(int position, int viewType);
    }

    private Context context;
    private List<TeamListInfo.ResponseInfoBean> items;
    private OnItemViewClickListener onItemViewClickListener;

    public NewTargetListAdapter(Context context, List<TeamListInfo.ResponseInfoBean> items) {
        this.context = context;
        // The caller's list is kept by reference, so edits made in the rows land in the caller's
        // objects.
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_new_target_string_tsr, parent, false);
        // The shared layout carries the yes radio used by the TSR variant; hiding it here keeps it
        // off every row of this list.
        view.findViewById(R.id.radio_yeji_yes).setVisibility(View.GONE);
        // The holder is final so the watchers and the delete click can read its current position.
        // The watchers are attached here, once per holder; attaching them in bind would stack one
        // more watcher on every recycle.
        final RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(view) {
        };
        ((EditText) view.findViewById(R.id.tv_item_title)).addTextChangedListener(new Watcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // The holder's current layout position picks the item, so a recycled field writes
                // into whichever item it now shows.
                items.get(holder.getLayoutPosition()).targetName = s.toString();
            }
        });
        ((EditText) view.findViewById(R.id.tv_item_content)).addTextChangedListener(new Watcher() {
            @Override
            public void afterTextChanged(Editable s) {
                items.get(holder.getLayoutPosition()).targetNum = s.toString();
            }
        });
        view.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemViewClickListener != null) {
                    // Only the position is reported, with type 0. The adapter does not remove the
                    // item; changing the list and notifying is up to the listener.
                    onItemViewClickListener.onViewClick(holder.getLayoutPosition(), 0);
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TeamListInfo.ResponseInfoBean item = items.get(position);
        EditText etName = holder.itemView.findViewById(R.id.tv_item_title);
        EditText etNum = holder.itemView.findViewById(R.id.tv_item_content);
        // Only isSelect "1" locks a row; any other value, null included, leaves it editable.
        boolean edit = !"1".equals(item.isSelect);
        etName.setText(item.targetName);
        etNum.setText(item.targetNum);
        etName.setEnabled(edit);
        etNum.setEnabled(edit);
        // Locked rows hide the delete button, so only editable rows can be removed from the
        // screen.
        holder.itemView.findViewById(R.id.iv_close).setVisibility(edit ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setOnItemViewClickListener(OnItemViewClickListener onItemViewClickListener) {
        this.onItemViewClickListener = onItemViewClickListener;
    }

    /**
     * Lets the anonymous watchers override just afterTextChanged; the other two callbacks do
     * nothing.
     */
    private abstract static class Watcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }
    }
}
