/*
 * Shows study-task entries (TeamInfo.Info) in a RecyclerView, one swipeable SlidingButtonView row
 * per entry, with a delete button beside the content. Binding picks the row's icon and label from
 * the entry's type string and installs a click handler that stores the child task id on the
 * application object and opens the screen for that type. The adapter is also the sliding listener
 * of every row, keeping the open row in mMenu: a row reports itself when its menu opens, a touch
 * on another row closes it, and a content tap closes it instead of counting as an item click.
 * refresh(List) must supply the list before the RecyclerView asks for the item count.
 */
package com.ellavik.neiquan.personalins.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ellavik.neiquan.personalins.MyApplication;
import com.ellavik.neiquan.personalins.R;
import com.ellavik.neiquan.personalins.activity.AnalysisActivity;
import com.ellavik.neiquan.personalins.activity.MySpeechActivity;
import com.ellavik.neiquan.personalins.activity.MyTapeActivity;
import com.ellavik.neiquan.personalins.activity.PromoteActivity;
import com.ellavik.neiquan.personalins.activity.SpeechPracticeReportActivity;
import com.ellavik.neiquan.personalins.activity.TestQuestionActivity;
import com.ellavik.neiquan.personalins.customview.SlidingButtonView;
import com.ellavik.neiquan.personalins.info.TeamInfo;
import com.ellavik.neiquan.personalins.listener.OnItemClickListener;
import com.ellavik.neiquan.personalins.util.LogUtil;
import com.ellavik.neiquan.personalins.util.ScreenUtil;

import java.text.SimpleDateFormat;
import java.util.List;

public class StudyTraceListAdapter extends RecyclerView.Adapter implements SlidingButtonView.IonSlidingButtonListener {
    /**
     * Receives content taps and delete taps with the bind-time position; when null those taps do
     * nothing.
     */
    private IonSlidingViewClickListener ionSlidingViewClickListener;
    /**
     * Set only by refresh(List) and held by reference; getItemCount calls size() on it, so it must
     * be set before the list is laid out.
     */
    private List<TeamInfo.Info> saleItemInfos;
    private Context context;
    /**
     * When false, every bound row hides its delete button; fixed at construction.
     */
    private boolean isDelete = false;
    /**
     * The row whose menu is currently open, or null when none is.
     */
    private SlidingButtonView mMenu = null;
    /**
     * Told with view type 0 when a row's check icon is tapped.
     */
    public OnItemViewClickListener onItemViewClickListener;
    private OnItemClickListener mOnItemClickListener;
    private boolean isCheck;

    /**
     * Both flags are fixed for the adapter's life; rows arrive later through refresh.
     */
    public StudyTraceListAdapter(Context context, boolean isCheck, boolean isDelete) {
        this.context = context;
        this.isDelete = isDelete;
        this.isCheck = isCheck;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the layout's root
        // must be a SlidingButtonView, since ViewHolder casts itemView to it.
        return new StudyTraceListAdapter.ViewHolder(LayoutInflater.from(context).inflate(R.layout
                .item_study_tracelist, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates this adapter's ViewHolder.
        StudyTraceListAdapter.ViewHolder viewHolder = (StudyTraceListAdapter.ViewHolder) holder;
        final TeamInfo.Info saleItemInfo = saleItemInfos.get(position);
        // A null entry leaves the recycled row with its earlier text, icon and listeners.
        if (saleItemInfo != null) {
            viewHolder.groupName.setText(saleItemInfo.title);
            viewHolder.tvContent.setText(saleItemInfo.childTitle);
            viewHolder.tvTaskType.setVisibility(View.GONE);
            if (isCheck) {
                viewHolder.ivCheck.setVisibility(View.GONE);
            } else {
                viewHolder.ivCheck.setVisibility(View.GONE);
            }

            // Cleared first so a recycled row doesn't keep a score or fill status from another
            // entry; only types 6 and 13 set it again.
            viewHolder.tvLabel.setText("");
            // An empty or null type skips the icon, label and type click handler, and the else
            // branch clears the icon and listener; a non-empty unknown type keeps the previous
            // icon but still gets the handler below.
            if (!TextUtils.isEmpty(saleItemInfo.type)) {
                switch (saleItemInfo.type) {
                    case "1"://话术
                        viewHolder.ivContent.setImageDrawable(context.getResources().getDrawable(R.mipmap.huashu_daguan));
                        break;
                    case "2"://录音
                        viewHolder.ivContent.setImageDrawable(context.getResources().getDrawable(R.mipmap.luyin_daguan));
                        break;
                    case "3"://录音分析
                        viewHolder.ivContent.setImageDrawable(context.getResources().getDrawable(R.mipmap.luyinfenxi_daguan));
                        break;
                    case "4"://话术
                        viewHolder.ivContent.setImageDrawable(context.getResources().getDrawable(R.mipmap.list_icon_huashu));
                        break;
                    case "5"://智能
                        viewHolder.ivContent.setImageDrawable(context.getResources().getDrawable(R.mipmap.list_icon_zhineng));
                        break;
                    case "6":
                        // Joins the two values with a slash and appends 分, so fackNum "80" and
                        // standardNum "100" give "80/100分"; the title is also replaced with 技能测试.
                        viewHolder.tvLabel.setText(saleItemInfo.fackNum + "/" + saleItemInfo.standardNum + "分");
                        viewHolder.ivContent.setImageDrawable(context.getResources().getDrawable(R.mipmap.kaoshi_daguan));
                        viewHolder.groupName.setText("技能测试");
                        break;
                    case "13":
                        // Shows 已填写 only when fackNum parses to a positive number, such as "3";
                        // empty, "0" or "-1" give 未填写, and non-numeric text makes Long.valueOf
                        // throw NumberFormatException.
                        if (TextUtils.isEmpty(saleItemInfo.fackNum)) {
                            viewHolder.tvLabel.setText("未填写");
                        } else {
                            if (Long.valueOf(saleItemInfo.fackNum) > 0) {
                                viewHolder.tvLabel.setText("已填写");
                            } else {
                                viewHolder.tvLabel.setText("未填写");
                            }
                        }
                        break;
                }

                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");

                //子类item的点击事件

                viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Runs on every click whatever the type, before any screen is chosen.
                        MyApplication.getIntance().taskId = saleItemInfo.taskChildId;
                        switch (saleItemInfo.type) {
                            case "1"://话术
                                MySpeechActivity.startIntent(context, "task", saleItemInfo.taskChildId);
                                break;
                            case "2"://录音
                                MyTapeActivity.startIntent(context, "task", saleItemInfo.taskChildId);
                                break;
                            case "3"://录音分析
                                // With a target id the analysis screen also receives it; without
                                // one the shorter call is used.
                                if (!TextUtils.isEmpty(saleItemInfo.targetId)) {
                                    AnalysisActivity.startIntent(context, "task", saleItemInfo.taskChildId, saleItemInfo.targetId);
                                } else
                                    AnalysisActivity.startIntent(context, "task", saleItemInfo.taskChildId);
                                break;
                            // Opens the practice report in mode "1" with the child title; type 5
                            // below uses mode "2" with taskDetailsTitle, and both pass targetId as
                            // it is.
                            case "4"://话术
                                if (!TextUtils.isEmpty(saleItemInfo.targetId)) {
                                    SpeechPracticeReportActivity.startIntent(context, "1", saleItemInfo.targetId, saleItemInfo.childTitle, "");
                                } else
                                    SpeechPracticeReportActivity.startIntent(context, "1", saleItemInfo.targetId, saleItemInfo.childTitle, "");
                                break;
                            case "5"://智能
                                if (!TextUtils.isEmpty(saleItemInfo.targetId)) {
                                    SpeechPracticeReportActivity.startIntent(context, "2", saleItemInfo.targetId, saleItemInfo.taskDetailsTitle, "");
                                } else
                                    SpeechPracticeReportActivity.startIntent(context, "2", saleItemInfo.targetId, saleItemInfo.taskDetailsTitle, "");
                                break;
                            case "6": {
                                // The test type also stores studyType and targetId on the
                                // application object besides passing targetId to the screen.
                                MyApplication.getIntance().studyId = saleItemInfo.studyType;
                                MyApplication.getIntance().id = saleItemInfo.targetId;
                                TestQuestionActivity.startIntent(context, saleItemInfo.targetId, "task");
                                break;
                            }
                            case "13":
                                LogUtil.i("remark==" + saleItemInfo.remark);
                                // Passes remark and the entry's own id rather than taskChildId.
                                PromoteActivity.startIntent(context, "task", saleItemInfo.remark, saleItemInfo.id, "", "task");
                                break;

                        }
                    }
                });
            } else {
                // Removes the handler so a recycled row doesn't open a screen for an entry it no
                // longer shows.
                viewHolder.itemView.setOnClickListener(null);
                viewHolder.ivContent.setImageDrawable(null);
            }


            ((ViewHolder) holder).layout_content.getLayoutParams().width = ScreenUtil.getScreenWidth(context);
            // Only hides the button; with isDelete true the layout's own visibility is kept.
            if (!isDelete) {
                ((ViewHolder) holder).delete.setVisibility(View.GONE);
            }
            ((ViewHolder) holder).layout_content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //如果菜单是打开的，则关闭菜单，否则触发item布局点击事件
                    if (menuIsOpen()) {
                        closeMenu();
                    } else {
                        if (ionSlidingViewClickListener != null)
                            ionSlidingViewClickListener.onItemClick(v, position);
                    }
                }
            });

            ((ViewHolder) holder).delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reports the bind-time position; removing the entry and refreshing is left to
                    // the listener.
                    if (ionSlidingViewClickListener != null) ionSlidingViewClickListener.onDeleteBtnCilck(v, position);
                }
            });
            viewHolder.ivCheck.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onItemViewClickListener != null) {
                        // Called before the flag below flips, so the entry at that position still
                        // holds the old isCheck value.
                        onItemViewClickListener.onViewClick(position, 0);
                    }
                    // Flips the entry's own flag and swaps the icon to match; the icon is changed
                    // only here.
                    if (saleItemInfo.isCheck) {
                        saleItemInfo.isCheck = false;
                        ((ViewHolder) holder).ivCheck.setImageDrawable(context.getResources().getDrawable(R.mipmap.check_no));
                    } else {
                        saleItemInfo.isCheck = true;
                        ((ViewHolder) holder).ivCheck.setImageDrawable(context.getResources().getDrawable(R.mipmap.check_yes));
                    }
                }
            });
        }
    }


    @Override
    public int getItemCount() {
        return saleItemInfos.size();
    }

    public void setOnItemViewClickListener(OnItemViewClickListener onItemViewClickListener) {
        this.onItemViewClickListener = onItemViewClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    /**
     * Keeps the caller's list reference and redraws every row.
     */
    public void refresh(List<TeamInfo.Info> saleItemInfos) {
        this.saleItemInfos = saleItemInfos;
        notifyDataSetChanged();
    }

    /**
     * Redraws after the caller has changed the same list in place.
     */
    public void refresh() {
        notifyDataSetChanged();
    }

    @Override
    public void onMenuIsOpen(View view) {
        // Called by a row when its menu opens; replaces any earlier reference without closing that
        // menu.
        mMenu = (SlidingButtonView) view;
    }

    @Override
    public void onDownOrMove(SlidingButtonView slidingButtonView) {
        // A touch on a different row closes the open menu, while touching the open row leaves it
        // alone.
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
        // Requires an open menu: mMenu must be non-null, so callers check menuIsOpen() first.
        mMenu.closeMenu();
        mMenu = null;
    }

    /**
     * 判断当前是否有菜单
     */
    public Boolean menuIsOpen() {
        // True exactly while a row reference is held, which onMenuIsOpen sets and closeMenu
        // clears.
        if (mMenu != null) {
            return true;
        }
        return false;
    }

    //条目上每一个按钮的点击事件
    public interface IonSlidingViewClickListener {
        void onItemClick(View view, int position);

        void onDeleteBtnCilck(View view, int position);

        void onEditBtnCilck(View view, int position);
    }

    public void setOnIonSlidingViewClickListener(IonSlidingViewClickListener ionSlidingViewClickListener) {
        this.ionSlidingViewClickListener = ionSlidingViewClickListener;
    }

    /**
     * Holds the row's views; registering the adapter on each row routes all menu-open and touch
     * events to this one adapter.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        public TextView groupName;
        public TextView tvContent;
        public ImageView ivContent;
        public TextView tvLabel;
        public TextView tvTaskType;
        public TextView delete;
        public RelativeLayout layout_content;
        public ImageView ivCheck;

        public ViewHolder(View itemView) {
            super(itemView);
            groupName = (TextView) itemView.findViewById(R.id.item_track_info_paper);
            tvContent = (TextView) itemView.findViewById(R.id.tv_paper_content);
            ivContent = (ImageView) itemView.findViewById(R.id.imageview_paper);
            tvLabel = (TextView) itemView.findViewById(R.id.tv_paper_lable);
            tvTaskType = (TextView) itemView.findViewById(R.id.tv_tasktype);
            delete = (TextView) itemView.findViewById(R.id.delete);
            layout_content = (RelativeLayout) itemView.findViewById(R.id.layout_content);
            ivCheck = (ImageView) itemView.findViewById(R.id.iv_check);
            ((SlidingButtonView) itemView).setSlidingButtonListener(StudyTraceListAdapter.this);
        }
    }


    public interface OnItemViewClickListener {
        void onViewClick(int position, int viewtype);
    }

    /**
     * Forwards a fixed position and view type on click; it calls the listener without a null
     * check, so it needs a non-null one.
     */
    class ViewClikListener implements View.OnClickListener {
        OnItemViewClickListener onItemViewClickListener;
        int position;
        int viewtype;

        public ViewClikListener(OnItemViewClickListener onItemViewClickListener, int position, int viewType) {
            this.onItemViewClickListener = onItemViewClickListener;
            this.position = position;
            this.viewtype = viewType;

        }

        @Override
        public void onClick(View v) {
            onItemViewClickListener.onViewClick(position, viewtype);

        }
    }

}
