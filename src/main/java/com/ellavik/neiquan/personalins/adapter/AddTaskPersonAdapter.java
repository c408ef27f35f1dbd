/*
 * Lists team members with a title line and a detail line. The constructor's type value controls
 * whether each row shows a check box, a delete icon or neither. Data arrives through
 * refresh(list). Checking a row flips its entry's isCheck flag in place, and the delete icon
 * removes the entry from the shared list. Taps on the whole row go to an OnItemClickListener,
 * while taps on the inner content area go to a separate sliding-view listener, so callers must set
 * both listeners to receive both kinds of tap. mMenu tracks an open sliding menu for closeMenu and
 * menuIsOpen.
 */
package com.ellavik.neiquan.personalins.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ellavik.neiquan.personalins.R;
import com.ellavik.neiquan.personalins.customview.SlidingButtonView;
import com.ellavik.neiquan.personalins.info.TeamMangerInfoList;
import com.ellavik.neiquan.personalins.listener.OnItemClickListener;

import java.util.List;

public class AddTaskPersonAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * Read with equals on every bind, so it must be non-null. "delete" and "nor" change which
     * controls are visible.
     */
    private String type;

    /**
     * menuIsOpen treats any non-null value as an open menu.
     */
    private SlidingButtonView mMenu = null;
    private OnItemClickListener mOnItemClickListener;

    /**
     * Stays null until refresh(list) is called, and getItemCount reads it without a check. Call
     * refresh(list) before the RecyclerView asks for a count.
     */
    private List<TeamMangerInfoList.Info> saleItemInfos;

    public AddTaskPersonAdapter(Context context, String type) {
        this.context = context;
        this.type = type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_addtaskperson, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder vh = (ViewHolder) holder;
        if (saleItemInfos != null) {
            final TeamMangerInfoList.Info saleItemInfo = saleItemInfos.get(position);
            vh.groupName.setText(saleItemInfo.tlName);
            // Joins two labeled fields, teamName and then umName, with two spaces between them.
            vh.tvContent.setText("团队名称：" + saleItemInfo.teamName + "  所属区部：" + saleItemInfo.umName);
            vh.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(v, position);
                    }
                }
            });

            vh.checkBox.setImageDrawable(context.getResources().getDrawable(saleItemInfo.isCheck ? R.mipmap.check_yes : R.mipmap.check_no));
            vh.checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Changes the entry itself and swaps the icon directly, so the selection lasts
                    // across rebinds without a notify call.
                    if (saleItemInfo.isCheck) {
                        vh.checkBox.setImageDrawable(context.getResources().getDrawable(R.mipmap.check_no));
                        saleItemInfo.isCheck = false;
                    } else {
                        vh.checkBox.setImageDrawable(context.getResources().getDrawable(R.mipmap.check_yes));
                        saleItemInfo.isCheck = true;
                    }
                }
            });

            //设置删除，和不可选择
            if (type.equals("delete")) {
                vh.checkBox.setVisibility(View.GONE);
                vh.ivDetele.setVisibility(View.VISIBLE);
            } else if (type.equals("nor")) {
                vh.checkBox.setVisibility(View.GONE);
                vh.ivDetele.setVisibility(View.GONE);
            }

            (vh).layout_content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The content area reports to the sliding-view listener, not to
                    // mOnItemClickListener.
                    if (ionSlidingViewClickListener != null) {
                        ionSlidingViewClickListener.onItemClick(v, position);
                    }

                }
            });
            //删除
            (vh).ivDetele.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    notifyDataSetChanged();
                    // Removes the entry at the bound position from the list given to refresh,
                    // which the caller also holds.
                    saleItemInfos.remove(position);


                }
            });
        }
    }


    @Override
    public int getItemCount() {
        return saleItemInfos.size();
    }

    /**
     * 设置item点击监听
     *
     * @param onItemClickListener
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        public TextView groupName;
        public TextView tvContent;
        private RelativeLayout layout_content;

        private ImageView checkBox;

        private ImageView ivDetele;

        public ViewHolder(View view) {
            super(view);
            groupName = view.findViewById(R.id.tv_title_hiry);
            tvContent = view.findViewById(R.id.tv_hir);

            layout_content = view.findViewById(R.id.layout_content);

            checkBox = view.findViewById(R.id.check);
            ivDetele = view.findViewById(R.id.iv_delete);

        }
    }

    public void refresh(List<TeamMangerInfoList.Info> datas) {
        this.saleItemInfos = datas;
        notifyDataSetChanged();
    }

    /**
     * Rebinds all rows after a caller changes the current list in place, such as its isCheck
     * flags.
     */
    public void refresh() {
        notifyDataSetChanged();
    }


    /**
     * Dereferences mMenu, so call this only when menuIsOpen() returns true.
     */
    public void closeMenu() {
        mMenu.closeMenu();
        mMenu = null;
    }

    public Boolean menuIsOpen() {
        if (mMenu != null) {
            return true;
        }
        return false;
    }


    /**
     * Receives taps on a row's content area, and this adapter calls only its onItemClick.
     */
    private IonSlidingViewClickListener ionSlidingViewClickListener;

    public interface IonSlidingViewClickListener {
        void onItemClick(View view, int position);

        void onDeleteBtnCilck(View view, int position);

        void onEditBtnCilck(View view, int position);
    }

    public void setOnIonSlidingViewClickListener(IonSlidingViewClickListener ionSlidingViewClickListener) {
        this.ionSlidingViewClickListener = ionSlidingViewClickListener;
    }
}
