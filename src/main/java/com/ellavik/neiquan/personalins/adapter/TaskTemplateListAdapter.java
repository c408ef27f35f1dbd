/*
 * Lists TeamListInfo.ResponseInfoBean task templates in rows that slide open to show a delete
 * button. Each row root is a SlidingButtonView that reports to this adapter. onMenuIsOpen records
 * the opened row in mMenu, and onDownOrMove closes it when a touch begins on a different row. A
 * tap on the row content closes a recorded menu if there is one; otherwise it opens
 * CreatTaskActivity and notifies IonSlidingViewClickListener. A tap on delete passes the view and
 * position to the same listener.
 */
package com.ellavik.neiquan.personalins.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ellavik.neiquan.personalins.R;
import com.ellavik.neiquan.personalins.activity.CreatTaskActivity;
import com.ellavik.neiquan.personalins.base.BaseRecycleViewAdapter;
import com.ellavik.neiquan.personalins.customview.SlidingButtonView;
import com.ellavik.neiquan.personalins.info.TeamListInfo;
import com.ellavik.neiquan.personalins.util.ScreenUtil;
import com.ellavik.neiquan.personalins.util.Util;

import java.util.ArrayList;
import java.util.List;

public class TaskTemplateListAdapter extends BaseRecycleViewAdapter implements SlidingButtonView.IonSlidingButtonListener {

    private List<TeamListInfo.ResponseInfoBean> itemInfos = new ArrayList<>();
    public OnItemClickListener onItemClickListener;
    public OnItemViewClickListener onItemViewClickListener;
    private boolean isCheck = false;
    /**
     * Fixed at construction; when false, every bind hides the delete button.
     */
    private boolean isDelete = false;
    private Context context;
    /**
     * Set only by the four-argument constructor; it stays null with the three-argument one.
     */
    private String  type;

    public TaskTemplateListAdapter(Context context, boolean isCheck, boolean isDelete) {
        this.context = context;
        this.isCheck = isCheck;
        this.isDelete = isDelete;
    }

    public TaskTemplateListAdapter(Context context, boolean isCheck, boolean isDelete, String type) {
        this.context = context;
        this.isCheck = isCheck;
        this.isDelete = isDelete;
        this.type = type;
    }


    @Override   //在这一步实例化相应的viewholder
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_task_template_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (itemInfos != null) {
            ( (ViewHolder) holder).mTvName.setText("");
            if (!TextUtils.isEmpty(itemInfos.get(position).taskPackageTitle))
                ( (ViewHolder) holder).mTvName.setText(itemInfos.get(position).taskPackageTitle);
            if (!TextUtils.isEmpty(itemInfos.get(position).title))
                ( (ViewHolder) holder).mTvName.setText(itemInfos.get(position).title);

            ( (ViewHolder) holder).tvContent.setText("训练周期：" + itemInfos.get(position).taskDayNum + "天");
            ( (ViewHolder) holder).layout_content.getLayoutParams().width = ScreenUtil.getScreenWidth(context) - Util.dip2px(context, 30);
            // The button is only ever hidden here, never made visible. Because isDelete is fixed
            // per adapter, every row follows the same rule.
            if (!isDelete) {
                ( (ViewHolder) holder).delete.setVisibility(View.GONE);
            }
            ( (ViewHolder) holder).layout_content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // While a menu is recorded as open, a tap only closes it; the next tap
                    // navigates.
                    if (menuIsOpen()) {
                        closeMenu();//关闭菜单
                    } else {

                        // The activity starts before the listener hears about the tap, and both
                        // use the position from bind time.
                        CreatTaskActivity.startIntent(context, itemInfos.get(position).taskPackageId, "2");
                        if (ionSlidingViewClickListener != null) {
                            ionSlidingViewClickListener.onItemClick(v, position);
                        }

                    }
                }
            });
            ( (ViewHolder) holder).delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ionSlidingViewClickListener != null) {
                        // The delete tap passes the position from bind time; the listener is
                        // skipped while none is set.
                        ionSlidingViewClickListener.onDeleteBtnCilck(v, position);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {     // 得到条目数
        return itemInfos.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemViewClickListener(OnItemViewClickListener onItemViewClickListener) {
        this.onItemViewClickListener = onItemViewClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * Replaces the list like setDatas but does not hand it to the base class.
     */
    public void refresh(List<TeamListInfo.ResponseInfoBean> data) {
        this.itemInfos = data;
        notifyDataSetChanged();
    }

    @Override
    public void setDatas(List itemInfos) {
        super.setDatas(itemInfos);
        this.itemInfos = itemInfos;
        notifyDataSetChanged();
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title_selected)
        TextView mTvName;
        @BindView(R.id.delete) TextView delete;
        @BindView(R.id.layout_content) RelativeLayout layout_content;
        @BindView(R.id.tv_meal) TextView tvContent;
        @BindView(R.id.btn_share) Button btnShare;


        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            ((SlidingButtonView) itemView).setSlidingButtonListener(TaskTemplateListAdapter.this);// 使用滑动删除
        }
    }


    //点击删除按钮和条目点击事件
    private IonSlidingViewClickListener ionSlidingViewClickListener;


    public interface IonSlidingViewClickListener {
        void onItemClick(View view, int position);//点击背景是空白

        void onDeleteBtnCilck(View view, int position);// 点击删除

        void onEditBtnCilck(View view, int position);//修改标签

    }

    public void setOnIonSlidingViewClickListener(IonSlidingViewClickListener ionSlidingViewClickListener) {
        this.ionSlidingViewClickListener = ionSlidingViewClickListener;
    }


    @Override
    public void onMenuIsOpen(View view) {
        //记录当前打开的菜单
        mMenu = (SlidingButtonView) view;
    }

    @Override
    public void onDownOrMove(SlidingButtonView slidingButtonView) {
        // Nothing happens when no menu is recorded or when the touch is on the open row itself.
        if (menuIsOpen()) {
            //如果有菜单打开，则关闭
            if (mMenu != slidingButtonView) {
                closeMenu();
            }
        }
    }

    public void closeMenu() {
        //关闭菜单
        mMenu.closeMenu();
        mMenu = null;
    }

    /**
     * Returns a boxed Boolean, true only while mMenu holds an open row.
     */
    public Boolean menuIsOpen() {
        if (mMenu != null) {
            return true;
        }
        return false;
    }

    /**
     * Shared across all rows; closeMenu resets it to null.
     */
    private SlidingButtonView mMenu = null;

    /**
     * 添加条目点击事件
     */
    class ViewClikListener implements View.OnClickListener {

        OnItemViewClickListener onItemViewClickListener;
        int position;
        int viewtype;

        public ViewClikListener(OnItemViewClickListener onItemViewClickListener,
                                int position, int viewtype) {
            this.onItemViewClickListener = onItemViewClickListener;
            this.position = position;
            this.viewtype = viewtype;
        }

        @Override
        public void onClick(View v) {
            onItemViewClickListener.onViewClick(position, viewtype);
        }
    }

    //自定义条目项中view的点击接口
    public interface OnItemViewClickListener {
        /**
         * viewType tells the host which view inside the row was tapped.
         */
        void onViewClick(int position, int viewType);
    }
}
