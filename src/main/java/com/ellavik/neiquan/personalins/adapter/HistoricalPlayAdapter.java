/*
 * Lists history items in rows that can slide open to show a delete button. Each row shows a title,
 * an optional description cut out of HTML-like remark text, an end time and a label chosen by
 * classType. The adapter listens to every row's SlidingButtonView and keeps at most one open menu
 * in mMenu. A touch on another row closes that menu, and a row click while it is open closes it
 * instead of reporting the click. isEdit and isDelete are fixed at construction and hide the arrow
 * and the delete button.
 */
package com.ellavik.neiquan.personalins.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ellavik.neiquan.personalins.R;
import com.ellavik.neiquan.personalins.customview.RoundImageView;
import com.ellavik.neiquan.personalins.customview.SlidingButtonView;
import com.ellavik.neiquan.personalins.info.BuriedPointInfo;
import com.ellavik.neiquan.personalins.util.ScreenUtil;
import com.ellavik.neiquan.personalins.util.TimeUtil;
import com.ellavik.neiquan.personalins.util.ValidatorUtil;

import java.util.List;

public class HistoricalPlayAdapter extends RecyclerView.Adapter<HistoricalPlayAdapter.MyViewHolder> implements SlidingButtonView.IonSlidingButtonListener {
    private Context context;
    private List<BuriedPointInfo.ResponseInfoBean> saleItemInfos;
    /**
     * The SlidingButtonView whose menu is open, or null. onMenuIsOpen sets it and closeMenu clears
     * it.
     */
    private SlidingButtonView mMenu = null;
    private boolean isEdit = false;
    private boolean isDelete = false;


    public HistoricalPlayAdapter(Context context, List<BuriedPointInfo.ResponseInfoBean> saleItemInfos, boolean isEdit, boolean isDelete) {
        this.context = context;
        this.saleItemInfos = saleItemInfos;
        this.isEdit = isEdit;
        this.isDelete = isDelete;

    }


    @Override
    public int getItemCount() {
        return saleItemInfos.size();
    }


    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        BuriedPointInfo.ResponseInfoBean saleItemInfo = saleItemInfos.get(position);
        holder.title.setText(ValidatorUtil.isEmpty(saleItemInfo.title) ? "" : saleItemInfo.title);
        // A description is shown only when the remark is non-empty and classType is not 5, and
        // otherwise the view is hidden.
        if (!TextUtils.isEmpty(saleItemInfo.remark) && !"5".equals(saleItemInfo.classType)) {
            if (!TextUtils.isEmpty(saleItemInfo.remark) && saleItemInfo.remark.contains("<p>")) {
                // Keeps the text between the first <p> and the next </p>, removes <br/> and <br
                // />, and trims the result. For example, abc<p> Hi<br/>there </p> gives Hithere.
                // If no </p> follows that <p>, indexOf returns -1 and substring throws.
                String s = saleItemInfo.remark.substring(saleItemInfo.remark.indexOf("<p>"));
                String sub = s.substring(3, s.indexOf("</p>")).replaceAll("<br/>", "").replaceAll("<br />", "");
                holder.des.setText(sub.trim());
            } else if (!TextUtils.isEmpty(saleItemInfo.remark)) {
                // Without a <p>, only <br/> tags are dropped and <br /> stays.
                holder.des.setText(saleItemInfo.remark.replace("<br/>", ""));
            }
            holder.des.setVisibility(View.VISIBLE);
        } else {
            holder.des.setVisibility(View.GONE);
        }
        // endTime must parse as a long, since Long.valueOf throws otherwise. An empty value leaves
        // the recycled text in place.
        if (!TextUtils.isEmpty(saleItemInfo.endTime)){
            holder.visitor.setText(TimeUtil.getTimeByMMEDDNOyhms(Long.valueOf(saleItemInfo.endTime)));
        }

        // Any non-empty classType sets the highlight color, but only 11, 3, 5 and 1 set a fixed
        // label. Other values keep the text the view already had.
        if (!TextUtils.isEmpty(saleItemInfo.classType)) {
            holder.tvTimeLenth.setTextColor(context.getResources().getColor(R.color.color3b97fb));
            if (saleItemInfo.classType.equals("11")) {
                holder.tvTimeLenth.setText("资讯");
            }
            else if(saleItemInfo.classType.equals("3")){
                holder.tvTimeLenth.setText("话术");
            }else if(saleItemInfo.classType.equals("5")){
                holder.tvTimeLenth.setText("录音");
            }else if(saleItemInfo.classType.equals("1")){
                holder.tvTimeLenth.setText("课程");
            }
        }


        holder.layout_content.getLayoutParams().width = ScreenUtil.getScreenWidth(context);
        if (isEdit) {
            holder.iv_go.setVisibility(View.GONE);
        } else {
            holder.iv_go.setVisibility(View.VISIBLE);

        }
        // The delete button is only hidden here, never shown, so when isDelete is true it keeps
        // the visibility set in the layout.
        if (!isDelete) {
            holder.delete.setVisibility(View.GONE);
        }
        holder.linear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A tap on any row while a menu is open only closes that menu.
                if (menuIsOpen()) {
                    closeMenu();//如果有菜单开，关闭菜单
                } else {

                    if (ionSlidingViewClickListener != null) {
                        ionSlidingViewClickListener.onItemClick(v, position);
                    }
                }

            }
        });
        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ionSlidingViewClickListener != null) {
                    ionSlidingViewClickListener.onDeleteBtnCilck(v, position);
                }
            }
        });


    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MyViewHolder holder = new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.me_item_collection, parent, false));
        return holder;
    }


    public void refresh(List<BuriedPointInfo.ResponseInfoBean> saleItemInfo) {
        this.saleItemInfos = saleItemInfo;
        notifyDataSetChanged();
    }


    @Override
    public void onMenuIsOpen(View view) {
        mMenu = (SlidingButtonView) view;
    }

    /**
     * Called when a row sees a touch start or move. If a different row's menu is open, that menu
     * is closed first, so only one stays open.
     */
    @Override
    public void onDownOrMove(SlidingButtonView slidingButtonView) {
        if (menuIsOpen()) {
            if (mMenu != slidingButtonView) {
                closeMenu();
            }
        }
    }


    /**
     * Needs an open menu, because mMenu is dereferenced without a check. Both callers here test
     * menuIsOpen first.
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
     * Each row root must be a SlidingButtonView, because the constructor casts itemView and
     * registers this adapter on it. That registration is how onMenuIsOpen and onDownOrMove get
     * called.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        private RoundImageView icon;
        private TextView title;
        private TextView des;
        private TextView visitor;
        public TextView delete;
        private ImageView iv_go;
        private LinearLayout linear;
        private TextView tvTimeLenth;
        public ViewGroup layout_content;

        public MyViewHolder(View itemView) {
            super(itemView);
            icon = (RoundImageView) itemView.findViewById(R.id.icon);
            linear = (LinearLayout) itemView.findViewById(R.id.item_sale_linear);
            title = (TextView) itemView.findViewById(R.id.title);
            des = (TextView) itemView.findViewById(R.id.des);
            visitor = (TextView) itemView.findViewById(R.id.visitor);
            delete = (TextView) itemView.findViewById(R.id.delete);
            layout_content = (ViewGroup) itemView.findViewById(R.id.layout_content);
            iv_go = itemView.findViewById(R.id.iv_go);
            tvTimeLenth = itemView.findViewById(R.id.tv_timelenth);
            ((SlidingButtonView) itemView).setSlidingButtonListener(HistoricalPlayAdapter.this);
        }
    }


    //define interface
    public static interface IonSlidingViewClickListener {
        void onItemClick(View view, int position);

        void onDeleteBtnCilck(View view, int position);

        void onEditBtnCilck(View view, int position);
    }

    private IonSlidingViewClickListener ionSlidingViewClickListener;

    /**
     * While this listener is null, row clicks and delete taps have no effect, but taps still close
     * an open menu.
     */
    public void setOnIonSlidingViewClickListener(IonSlidingViewClickListener ionSlidingViewClickListener) {
        this.ionSlidingViewClickListener = ionSlidingViewClickListener;
    }


}
