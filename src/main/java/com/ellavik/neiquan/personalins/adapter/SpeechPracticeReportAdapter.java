/*
 * Lists practice reports, each with a title, a creation line and a state label that shows either
 * an in-review note or a score. A tap opens one of two audit screens, chosen from the adapter's
 * type and the row's auditStatus. It then either closes an open sliding menu or forwards the tap
 * to the hosting context. The context passed to the constructor must implement
 * IonSlidingViewClickListener. The sliding rows report menu openings and touches through the
 * SlidingButtonView callbacks, which keep mMenu pointing at the one open menu.
 */
package com.ellavik.neiquan.personalins.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ellavik.neiquan.personalins.R;
import com.ellavik.neiquan.personalins.activity.TeacherPracticeAuditActivity;
import com.ellavik.neiquan.personalins.activity.TeacherPracticeAuditReviewedActivity;
import com.ellavik.neiquan.personalins.customview.SlidingButtonView;
import com.ellavik.neiquan.personalins.info.PracticeTemplateInfo;

import java.util.List;

public class SpeechPracticeReportAdapter extends RecyclerView.Adapter<SpeechPracticeReportAdapter.MyViewHolder> implements SlidingButtonView.IonSlidingButtonListener {

    private Context context;
    private List<PracticeTemplateInfo.Info> saleItemInfos;
    private IonSlidingViewClickListener mIDeleteBtnClickListener;
    /**
     * The sliding row whose menu is open, or null when none is; menuIsOpen and closeMenu rely on
     * it.
     */
    private SlidingButtonView mMenu = null;
    private boolean isDelete =false;
    private String type,userId;

    public SpeechPracticeReportAdapter(Context context, List<PracticeTemplateInfo.Info> saleItemInfos, boolean isDelete, String type,String userId) {
        this.context = context;
        this.saleItemInfos = saleItemInfos;
        this.isDelete = isDelete;
        this.type = type;
        this.userId = userId;
        // The cast throws ClassCastException unless the context implements
        // IonSlidingViewClickListener.
        mIDeleteBtnClickListener = (IonSlidingViewClickListener) context;
    }

    @Override
    public int getItemCount() {
        // The list must not be null here; refresh(null) would make this throw.
        return saleItemInfos.size();
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        if (saleItemInfos != null && saleItemInfos.size() > 0) {
            PracticeTemplateInfo.Info info =saleItemInfos.get(position);
            holder.title.setText(info.title);

            // type must be non-null, since equals is called on it. Types "3" and "4" show
            // practiceName, followed by dtCreat unless the status is "3". Other types show
            // dtCreat, or an empty string when it is empty.
            if(type.equals("3")||type.equals("4")){
                if ("3".equals(saleItemInfos.get(position).auditStatus)) {
                holder.creat.setText(info.practiceName + "     ");
            }else {
                holder.creat.setText(info.practiceName + "     " +info.dtCreat);
            }

            }else {
                if (!TextUtils.isEmpty(info.dtCreat)){
                    holder.creat.setText(info.dtCreat);
                } else {
                    holder.creat.setText("");
                }
            }




            // Status "1" leaves the state view as it was in this branch; the block below settles
            // it.
            if ("1".equals(saleItemInfos.get(position).auditStatus)) {

            } else if ("2".equals(saleItemInfos.get(position).auditStatus)) {
                holder.state.setText("审核中");
                holder.state.setTextColor(context.getResources().getColor(R.color.barchart_yelow));
            } else if ("3".equals(saleItemInfos.get(position).auditStatus)) {
                if (!TextUtils.isEmpty(info.systemScore)){
                    holder.state.setText(info.systemScore +"分");
                    holder.state.setVisibility(View.VISIBLE);
                    holder.state.setTextColor(context.getResources().getColor(R.color.newred));
                }else {
                    holder.state.setVisibility(View.GONE);
                }

            }


            // This runs for every item after the status branch, so it decides the final state
            // view. Status "2" keeps its yellow text, a non-empty score shows in red, and
            // otherwise the view is hidden.
            if ("2".equals(info.auditStatus)) {
                holder.state.setVisibility(View.VISIBLE);
            } else if (!TextUtils.isEmpty(info.systemScore )){
                holder.state.setText(info.systemScore+"分");
                holder.state.setVisibility(View.VISIBLE);
                holder.state.setTextColor(context.getResources().getColor(R.color.newred));
            }else {
                holder.state.setVisibility(View.GONE);
            }
        }

        holder.layout_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Type "1" opens the reviewed screen with "1" for status 1 or 2, and with "102"
                // for any other status.
                if (type.equals("1")) {
                    if ("1".equals(saleItemInfos.get(position).auditStatus) || "2".equals(saleItemInfos.get(position).auditStatus)) {
                        TeacherPracticeAuditReviewedActivity.startIntent(context, "1", saleItemInfos.get(position).id, saleItemInfos.get(position).title,userId);
                    } else {
                        TeacherPracticeAuditReviewedActivity.startIntent(context, "102", saleItemInfos.get(position).id, saleItemInfos.get(position).title,userId);
                    }
                } else {


                    // For other types the status wins over the type, so type "4" with status "2"
                    // still opens TeacherPracticeAuditActivity. Only when the status is none of
                    // "1", "2" or "3" does the type choose: "4" passes "101", "5" passes "1", and
                    // the rest open TeacherPracticeAuditActivity.
                    if (!TextUtils.isEmpty(saleItemInfos.get(position).auditStatus) && saleItemInfos.get(position).auditStatus.equals("2")) {
                        TeacherPracticeAuditActivity.startIntent(context, saleItemInfos.get(position).id, saleItemInfos.get(position).examId, saleItemInfos.get(position).title, type);
                    } else if ("1".equals(saleItemInfos.get(position).auditStatus)) {
                        TeacherPracticeAuditReviewedActivity.startIntent(context, "1", saleItemInfos.get(position).id, saleItemInfos.get(position).title,userId);
                    } else if ("3".equals(saleItemInfos.get(position).auditStatus)) {
                        TeacherPracticeAuditReviewedActivity.startIntent(context, "101", saleItemInfos.get(position).id, saleItemInfos.get(position).title,userId);
                    } else if (type.equals("4")) {
                        TeacherPracticeAuditReviewedActivity.startIntent(context, "101", saleItemInfos.get(position).id, saleItemInfos.get(position).title,userId);
                    } else if(type.equals("5")){
                        TeacherPracticeAuditReviewedActivity.startIntent(context, "1", saleItemInfos.get(position).id, saleItemInfos.get(position).title,userId);
                    }else {
                        TeacherPracticeAuditActivity.startIntent(context, saleItemInfos.get(position).id, saleItemInfos.get(position).examId, saleItemInfos.get(position).title, type);
                    }
                }

                // The screen above has already started in both cases. This only decides whether
                // the tap also closes an open menu or reaches the host's onItemClick.
                if (menuIsOpen()) {
                    closeMenu();
                } else {
                    mIDeleteBtnClickListener.onItemClick(view, position);
                }
            }
        });
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MyViewHolder holder = new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.me_item_speechpracticereport, parent, false));
        return holder;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public TextView creat;
        public TextView content;
        public TextView state;
        public ViewGroup layout_content;

        public MyViewHolder(View view) {
            super(view);
            state = (TextView) view.findViewById(R.id.state);
            title = (TextView) view.findViewById(R.id.title);
            creat = (TextView) view.findViewById(R.id.tv_creatime);
            content = (TextView) view.findViewById(R.id.tv_content);
            layout_content = (ViewGroup) view.findViewById(R.id.layout_content);
        }
    }

    @Override
    public void onMenuIsOpen(View view) {
        // Records the row whose menu just opened, so a later touch elsewhere can close it.
        mMenu = (SlidingButtonView) view;
    }

    @Override
    public void onDownOrMove(SlidingButtonView slidingButtonView) {
        // A touch on any row other than the one with the open menu closes that menu; a touch on
        // the open row itself leaves it open.
        if (menuIsOpen()) {
            if (mMenu != slidingButtonView) {
                closeMenu();
            }
        }
    }

    /**
     * 关闭菜单
     */
    public void closeMenu() {
        // Throws if no menu is open, so callers check menuIsOpen first.
        mMenu.closeMenu();
        mMenu = null;
    }

    /**
     * Returns a boxed Boolean that is true exactly when mMenu is set.
     */
    public Boolean menuIsOpen() {
        if (mMenu != null) {
            return true;
        }
        return false;
    }

    public void refresh(List<PracticeTemplateInfo.Info> saleItemInfos) {
        // Replaces the held list reference and redraws all rows.
        this.saleItemInfos = saleItemInfos;
        notifyDataSetChanged();
    }

    /**
     * 删除item
     */
    public interface IonSlidingViewClickListener {
        /**
         * The hosting context implements this; this adapter calls only onItemClick.
         */
        public void onItemClick(View view, int position);

        public void onDeleteBtnCilck(View view, int position);
    }
}
