/*
 * Lists the days of a task plan, each a ClassInfo.ResponseInfoBean, and gives every day three
 * nested lists: to-do items, study items and trace items. Each list is drawn by its own child
 * adapter over the day's own list. In edit mode the day also shows add buttons, a delete icon and
 * a day-task button. Clicks are reported through two listener interfaces: a row tap sends only the
 * position, while the delete icon, day-task button and nested to-do deletions send the position
 * plus a numeric view type. The study and trace add buttons call startActivityForResult with
 * request codes 1 and 2, so the context must be an Activity that handles those results. Data
 * arrives through refresh or setDatas; until then the list is empty and nothing is shown.
 */
package com.ellavik.neiquan.personalins.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ellavik.neiquan.personalins.R;
import com.ellavik.neiquan.personalins.activity.CreatTaskItemActivity;
import com.ellavik.neiquan.personalins.activity.CreatTaskStudyActivity;
import com.ellavik.neiquan.personalins.activity.StudyListActivity;
import com.ellavik.neiquan.personalins.base.BaseRecycleViewAdapter;
import com.ellavik.neiquan.personalins.info.ClassInfo;
import com.ellavik.neiquan.personalins.util.TimeUtil;
import com.ellavik.neiquan.personalins.util.XRecyclerUtil;

import java.util.ArrayList;
import java.util.List;

public class CreatTaskListAdapter extends BaseRecycleViewAdapter implements com.ellavik.neiquan.personalins.listener.OnItemClickListener {
    private Context context;
    /**
     * Starts empty so getItemCount returns 0 before any data is set.
     */
    private List<ClassInfo.ResponseInfoBean> itemInfos = new ArrayList<>();
    /**
     * These three fields hold only the child adapters made for the most recently bound day; every
     * bind replaces them.
     */
    private CreatTaskItemListAdapter creatTaskItemListAdapter;
    private CreatTaskStudyListAdapter creatTaskStudyListAdapter;
    private CreatTaskTraceListAdapter creatTaskTraceListAdapter;
    public OnItemClickListener onItemClickListener;
    public OnItemViewClickListener onItemViewClickListener;
    private boolean isEdit;
    private String ident;

    public CreatTaskListAdapter(Context context, boolean isEdit, String ident) {
        this.context = context;
        this.isEdit = isEdit;
        this.ident = ident;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_creat_task_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        ViewHolder viewHolder = (ViewHolder) holder;
        //点击跳转
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick1(position);
                }
            }
        });
        if (itemInfos != null) {

            // In edit mode the day-task button is hidden only on the last day. With 3 days,
            // positions 0 and 1 show it and position 2 hides it.
            if (isEdit) {
                viewHolder.mAddTrace.setVisibility(View.VISIBLE);
                viewHolder.mtvAddStudy.setVisibility(View.VISIBLE);
                viewHolder.mtvAddItem.setVisibility(View.VISIBLE);
                viewHolder.ivDelete.setVisibility(View.VISIBLE);
                if (position == itemInfos.size() - 1) {
                    viewHolder.tvDayTask.setVisibility(View.GONE);
                } else {
                    viewHolder.tvDayTask.setVisibility(View.VISIBLE);
                }
            } else {
                viewHolder.mAddTrace.setVisibility(View.GONE);
                viewHolder.mtvAddStudy.setVisibility(View.GONE);
                viewHolder.mtvAddItem.setVisibility(View.GONE);
                viewHolder.ivDelete.setVisibility(View.GONE);
                viewHolder.tvDayTask.setVisibility(View.GONE);
            }

            //待办
            XRecyclerUtil.initRecyclerViewLinearNor(context, viewHolder.recyclerViewItem, LinearLayoutManager.VERTICAL);
            //学习
            XRecyclerUtil.initRecyclerViewLinearNor(context, viewHolder.recyclerViewStudy, LinearLayoutManager.VERTICAL);
            //跟踪
            XRecyclerUtil.initRecyclerViewLinearNor(context, viewHolder.recyclerViewTrace, LinearLayoutManager.VERTICAL);

            //待办
            if (itemInfos.get(position).waitToDoList != null && itemInfos.get(position).waitToDoList.size() > 0) {
                creatTaskItemListAdapter = new CreatTaskItemListAdapter(context, itemInfos.get(position).waitToDoList, isEdit, position, ident);
                viewHolder.recyclerViewItem.setAdapter(creatTaskItemListAdapter);
                creatTaskItemListAdapter.setOnItemClickListener(this);
            } else {
                //如果加载详情没有拿到数据，空一条用来存储
                if (isEdit) {
                    viewHolder.tvItemTitle.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.tvItemTitle.setVisibility(View.GONE);
                }
                // When the day has no to-do list, an empty list is stored on the model and shared
                // with the new child adapter. Items added later then land in the model, and the
                // title hint shows only in edit mode.
                itemInfos.get(position).waitToDoList = new ArrayList<>();
                creatTaskItemListAdapter = new CreatTaskItemListAdapter(context, itemInfos.get(position).waitToDoList, isEdit, position, ident);
                viewHolder.recyclerViewItem.setAdapter(creatTaskItemListAdapter);
                creatTaskItemListAdapter.notifyDataSetChanged();
            }

            //学习
            if (itemInfos.get(position).taskStudyClassList != null && itemInfos.get(position).taskStudyClassList.size() > 0) {
                creatTaskStudyListAdapter = new CreatTaskStudyListAdapter(context, itemInfos.get(position).taskStudyClassList, isEdit);
                viewHolder.recyclerViewStudy.setAdapter(creatTaskStudyListAdapter);
                creatTaskStudyListAdapter.setOnItemClickListener(this);
            } else {
                if (isEdit) {
                    viewHolder.tvStudyTitle.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.tvStudyTitle.setVisibility(View.GONE);
                }
                itemInfos.get(position).taskStudyClassList = new ArrayList<>();
                creatTaskStudyListAdapter = new CreatTaskStudyListAdapter(context, itemInfos.get(position).taskStudyClassList, isEdit);
                viewHolder.recyclerViewStudy.setAdapter(creatTaskStudyListAdapter);
                creatTaskStudyListAdapter.notifyDataSetChanged();
            }

            //跟踪
            if (itemInfos.get(position).trainToDoList != null && itemInfos.get(position).trainToDoList.size() > 0) {
                creatTaskTraceListAdapter = new CreatTaskTraceListAdapter(context, itemInfos.get(position).trainToDoList, isEdit, position);
                viewHolder.recyclerViewTrace.setAdapter(creatTaskTraceListAdapter);
                creatTaskTraceListAdapter.notifyDataSetChanged();
                creatTaskTraceListAdapter.setOnItemClickListener(this);
            } else {
                if (isEdit) {
                    viewHolder.tvTrainTitle.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.tvTrainTitle.setVisibility(View.GONE);
                }
                itemInfos.get(position).trainToDoList = new ArrayList<>();
                creatTaskTraceListAdapter = new CreatTaskTraceListAdapter(context, itemInfos.get(position).trainToDoList, isEdit, position);
                viewHolder.recyclerViewTrace.setAdapter(creatTaskTraceListAdapter);
                creatTaskTraceListAdapter.notifyDataSetChanged();
            }

            // Day numbers are 1-based: position 0 shows "第1天", followed by the formatted trainDate
            // when one is present.
            if (!TextUtils.isEmpty(itemInfos.get(position).trainDate)) {
                viewHolder.tvTitle.setText("第" + (position + 1) + "天  " + TimeUtil.strToStringEm(itemInfos.get(position).trainDate));
            } else {
                viewHolder.tvTitle.setText("第" + (position + 1) + "天");
            }
            //增加待办
            viewHolder.mtvAddItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opens the to-do editor with the day index and ident.
                    CreatTaskItemActivity.startIntent(context, position, ident);
                }
            });
            //添加学习
            viewHolder.mtvAddStudy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Type "1" and the day position travel with the intent; the result comes back
                    // to the hosting Activity under request code 1.
                    Intent intent = new Intent(context, StudyListActivity.class);
                    intent.putExtra("type", "1");
                    intent.putExtra("position", position);
                    ((Activity) context).startActivityForResult(intent, 1);
                }
            });
            //增加跟进
            viewHolder.mAddTrace.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opens CreatTaskStudyActivity with type "2"; the result returns under request
                    // code 2.
                    Intent intent = new Intent(context, CreatTaskStudyActivity.class);
                    intent.putExtra("type", "2");
                    intent.putExtra("position", position);
                    ((Activity) context).startActivityForResult(intent, 2);

                }
            });

            viewHolder.ivDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onItemViewClickListener != null) {
                        // The delete icon reports view type 3 with the day position.
                        onItemViewClickListener.onViewClick(position, 3);
                    }
                }
            });
            viewHolder.tvDayTask.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onItemViewClickListener != null) {
                        // The day-task button reports view type 4 with the day position.
                        onItemViewClickListener.onViewClick(position, 4);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return itemInfos.size();
    }

    @Override
    public void onItemClick(View view, int position) {
        if (onItemViewClickListener != null) {
            onItemViewClickListener.onViewClick(position, 5);
        }
    }


    /**
     * Receives only the index of a tapped day row.
     */
    public interface OnItemClickListener {
        void onItemClick1(int position);
    }

    /**
     * Receives an index together with a view type code (3, 4 or 5 in this adapter) that tells the
     * receiver which control was used.
     */
    public interface OnItemViewClickListener {
        void onViewClick(int position, int viewType);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;//这个方法用于设置我们监听的对象
    }

    public void setOnItemViewClickListener(OnItemViewClickListener onItemViewClickListener) {
        this.onItemViewClickListener = onItemViewClickListener;//这个方法用于设置我们监听的对象
    }

    /**
     * Replaces the list reference and redraws every day.
     */
    public void refresh(List<ClassInfo.ResponseInfoBean> list) {
        this.itemInfos = list;

        notifyDataSetChanged();
    }

    @Override
    public void setDatas(List list) {
        super.setDatas(list);
        this.itemInfos = list;
        notifyDataSetChanged();
    }

    /**
     * Views are bound by id in the constructor through ButterKnife.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_addItem)
        TextView mtvAddItem;
        @BindView(R.id.tv_addStudy)
        TextView mtvAddStudy;
        @BindView(R.id.tv_addTrace)
        TextView mAddTrace;
        @BindView(R.id.recyclerview_item)
        RecyclerView recyclerViewItem;
        @BindView(R.id.recyclerview_study)
        RecyclerView recyclerViewStudy;
        @BindView(R.id.recyclerView_trace)
        RecyclerView recyclerViewTrace;
        @BindView(R.id.tv_title)
        TextView tvTitle;

        @BindView(R.id.iv_type)
        ImageView ivDelete;
        @BindView(R.id.tv_train_title)
        TextView tvTrainTitle;
        @BindView(R.id.tv_item_title)
        TextView tvItemTitle;
        @BindView(R.id.tv_study_title)
        TextView tvStudyTitle;
        @BindView(R.id.add_daytask)
        TextView tvDayTask;


        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }


    }

    /**
     * Forwards a fixed position and view type, captured when the listener is built, to the given
     * listener; the listener must not be null, because onClick calls it without a check.
     */
    class ViewClikListener implements View.OnClickListener {
        OnItemViewClickListener onItemViewClickListener;
        int position;
        int viewtype;

        public ViewClikListener(OnItemViewClickListener onItemViewClickListener, int position, int viewtype) {
            this.onItemViewClickListener = onItemViewClickListener;
            this.position = position;
            this.viewtype = viewtype;
        }

        @Override
        public void onClick(View view) {
            onItemViewClickListener.onViewClick(position, viewtype);
        }
    }
}
