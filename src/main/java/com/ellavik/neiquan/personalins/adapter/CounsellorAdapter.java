/*
 * Fills one row per team member with a name and five practice counts, and turns a tap on any count
 * cell into an onViewClick call carrying the row position and a cell type code. The order of CELLS
 * and the order of the values array in bind must stay aligned, because the type sent to the
 * listener is derived from their shared index.
 */
package com.ellavik.neiquan.personalins.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.ellavik.neiquan.personalins.R;
import com.ellavik.neiquan.personalins.info.TeamListInfo;

/**
 * 主管看组员练习：每行姓名与各项练习次数，点某项回报 onViewClick(行, 类型)：
 * 2 AI 练习、3 话术、4 录音、5 模拟拨打、6 课程练习。
 */
public class CounsellorAdapter extends ListItemAdapter.Clickable<TeamListInfo.ResponseInfoBean> {
    public interface OnItemViewClickListener {
        void onViewClick(int position, int type);
    }

    /**
     * Cell views in display order; index i pairs with values[i] in bind and reports type i + 2.
     */
    private static final int[] CELLS = {R.id.tv_num2, R.id.tv_num3, R.id.tv_num4, R.id.tv_num5, R.id.tv_num6};
    private OnItemViewClickListener onItemViewClickListener;

    public CounsellorAdapter(Context context, String type) {
        super(context, R.layout.item_counsellor);
    }

    public void setOnItemViewClickListener(OnItemViewClickListener onItemViewClickListener) {
        this.onItemViewClickListener = onItemViewClickListener;
    }

    @Override
    protected void bind(View itemView, TeamListInfo.ResponseInfoBean item, final int position) {
        ((TextView) itemView.findViewById(R.id.tv_name)).setText(item.nickname);
        // Same order as CELLS: index 0 is aiTopicNum and reports type 2, and index 4 is topicNum
        // and reports type 6.
        String[] values = {item.aiTopicNum, item.recordNum, item.recordReciteNum, item.analogDialing, item.topicNum};
        for (int i = 0; i < CELLS.length; i++) {
            final int type = i + 2;
            TextView cell = itemView.findViewById(CELLS[i]);
            // A null or empty count is shown as 0 rather than left blank.
            cell.setText(TextUtils.isEmpty(values[i]) ? "0" : values[i]);
            cell.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemViewClickListener != null) {
                        onItemViewClickListener.onViewClick(position, type);
                    }
                }
            });
        }
    }
}
