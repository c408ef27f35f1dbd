/*
 * Lists learning tasks with name, start time, a pass-state label, a cover image and a progress
 * percentage. isLeanr selects the mode. When it is true, tapping the row or the action opens
 * NewTrainingActivity with the item's mealId and name. When it is false, the action asks for
 * confirmation and DeleteLearningTask posts the item's id; the row is removed once the response
 * code is "0". Data arrives through refresh or setDatas, which replace the list reference and
 * notify.
 */
package com.ellavik.neiquan.personalins.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.ellavik.neiquan.personalins.R;
import com.ellavik.neiquan.personalins.activity.NewTrainingActivity;
import com.ellavik.neiquan.personalins.base.BaseRecycleViewAdapter;
import com.ellavik.neiquan.personalins.info.TeamInfo;
import com.ellavik.neiquan.personalins.info.TeamListInfo;
import com.ellavik.neiquan.personalins.util.GlideUtil;
import com.ellavik.neiquan.personalins.util.volley.VolleyUtil;
import com.ellavik.neiquan.personalins.widget.AlertDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 数据列表
 */
public class LearningTaskAdapter extends BaseRecycleViewAdapter {

    private Context context;

    public OnItemClickListener onItemClickListener;

    public OnItemViewClickListener onItemViewClickListener;

    private List<TeamListInfo.ResponseInfoBean> itemInfos = new ArrayList<>();

    /**
     * Holds the JSON body of the most recent delete request and is overwritten on each call.
     */
    public JSONObject myJsonObject;

    /**
     * The default is overwritten by the constructor, which every caller must use.
     */
    public boolean isLeanr = true;
    public boolean isMain = false;

    public LearningTaskAdapter(Context context, boolean isLeanr, boolean isMain) {
        this.context = context;
        this.isLeanr = isLeanr;
        this.isMain = isMain;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_learning_tasks, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // position is the bind-time index. The row click runs the learning navigation only in
        // isLeanr mode, then notifies onItemClickListener in both modes when one is set.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isLeanr) {
                    NewTrainingActivity.startIntent(context, itemInfos.get(position).mealId, itemInfos.get(position).name);
                }
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
            }
        });
        if (itemInfos != null) {
            // An empty name writes an empty string so a recycled holder does not keep the previous
            // task's name.
            if (!TextUtils.isEmpty(itemInfos.get(position).name)) {
                ((ViewHolder) holder).mTvName.setText(itemInfos.get(position).name);
            } else {
                ((ViewHolder) holder).mTvName.setText("");
            }

            if (!TextUtils.isEmpty(itemInfos.get(position).dtCreat)) {
                ((ViewHolder) holder).mTvLearningTime.setText("开始时间：" + itemInfos.get(position).dtCreat);
            }

            // passType "3" clears mTvNow and uses red label colors. "2" shows passNum in green.
            // "1" uses grey label colors. Any other non-empty value leaves the previous bind's
            // label untouched.
            if (!TextUtils.isEmpty(itemInfos.get(position).passType)) {
                if (!TextUtils.isEmpty(itemInfos.get(position).passType) && itemInfos.get(position).passType.equals("3")) {
                    ((ViewHolder) holder).mTvNow.setText("");
                    ((ViewHolder) holder).tvLabel.setText("已通关");
                    ((ViewHolder) holder).tvLabel.setBackgroundColor(context.getResources().getColor(R.color.newred33));
                    ((ViewHolder) holder).tvLabel.setTextColor(context.getResources().getColor(R.color.newred));
                } else if (itemInfos.get(position).passType.equals("2")) {
                    ((ViewHolder) holder).mTvNow.setText(itemInfos.get(position).passNum);
                    ((ViewHolder) holder).tvLabel.setText("进行中");
                    ((ViewHolder) holder).tvLabel.setBackgroundColor(context.getResources().getColor(R.color.newgreen33));
                    ((ViewHolder) holder).tvLabel.setTextColor(context.getResources().getColor(R.color.newgreen));
                    ((ViewHolder) holder).mTvNow.setTextColor(context.getResources().getColor(R.color.newgreen));
                } else if (itemInfos.get(position).passType.equals("1")) {
                    ((ViewHolder) holder).mTvNow.setText("");
                    ((ViewHolder) holder).tvLabel.setText("未进行");
                    ((ViewHolder) holder).tvLabel.setBackgroundColor(context.getResources().getColor(R.color.delet_bg20));
                    ((ViewHolder) holder).tvLabel.setTextColor(context.getResources().getColor(R.color.text_hui));
                }
            }

            // 图片地址未变时不重复加载
            if (((ViewHolder) holder).imageView != null && ((ViewHolder) holder).imageView.getTag(R.id.iv_content) != null) {
                // The image tag, stored under the iv_content id, remembers the last URL loaded
                // into this view. Rebinding a row with the same URL, for example "a.jpg" again,
                // skips the load. "b.jpg" loads and retags. A null URL stores a null tag, so the
                // next bind takes the load branch.
                if (!((ViewHolder) holder).imageView.getTag(R.id.iv_content).equals(itemInfos.get(position).mealImg)) {
                    GlideUtil.glideImgRoundIntNorCrop(context, itemInfos.get(position).mealImg, ((ViewHolder) holder).imageView, 4);
                    ((ViewHolder) holder).imageView.setTag(R.id.iv_content, itemInfos.get(position).mealImg);
                }
            } else {
                GlideUtil.glideImgRoundIntNorCrop(context, itemInfos.get(position).mealImg, ((ViewHolder) holder).imageView, 4);
                ((ViewHolder) holder).imageView.setTag(R.id.iv_content, itemInfos.get(position).mealImg);
            }


            // schedule is parsed as an integer for both the text and the bar, so "45" gives "45%"
            // and progress 45. A non-numeric value makes Integer.valueOf throw
            // NumberFormatException. The "0" branch gives the same text as the general branch.
            if (!TextUtils.isEmpty(itemInfos.get(position).schedule)) {
                if (itemInfos.get(position).schedule.equals("0")) {
                    ((ViewHolder) holder).mTvJd.setText("0%");
                } else {
                    ((ViewHolder) holder).mTvJd.setText(Integer.valueOf(itemInfos.get(position).schedule) + "%");
                }
                ((ViewHolder) holder).mPbProgressBar.setProgress(Integer.valueOf(itemInfos.get(position).schedule));
            }
            // Only the non-learning mode changes the action text to the delete label; each branch
            // sets the action's visibility to GONE.
            if (!isLeanr) {
                ((ViewHolder) holder).mTvGoto.setText("删除任务");
                if (isMain) {
                    ((ViewHolder) holder).mTvGoto.setVisibility(View.GONE);
                } else {
                    ((ViewHolder) holder).mTvGoto.setVisibility(View.GONE);
                }
            } else {
                ((ViewHolder) holder).mTvGoto.setVisibility(View.GONE);
            }

            ((ViewHolder) holder).mTvGoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The negative button's empty handler just lets the dialog close; only the
                    // positive button starts the delete.
                    if (!isLeanr) {
                        new AlertDialog.Builder(context)
                                .setTitle("删除学习任务")
                                .setMessage("您确定要删除该成员的学习任务吗？")
                                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        // The captured position stays valid because a successful
                                        // delete calls notifyDataSetChanged, which rebinds every
                                        // row with its new index.
                                        DeleteLearningTask(itemInfos.get(position).id, position);
                                    }
                                })
                                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                    }
                                })
                                .create().show();
                    } else {
                        NewTrainingActivity.startIntent(context, itemInfos.get(position).mealId, itemInfos.get(position).name);
                    }

                }
            });

        }

    }

    @Override
    public int getItemCount() {
        // Counts the same list that refresh, setDatas and a successful delete modify.
        return itemInfos.size();
    }


    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemViewClickListener(OnItemViewClickListener onItemViewClickListener) {
        this.onItemViewClickListener = onItemViewClickListener;
    }

    /**
     * 刷新数据
     */
    public void refresh(List<TeamListInfo.ResponseInfoBean> data) {
        this.itemInfos = data;
        notifyDataSetChanged();
    }


    /**
     * 替换全部数据
     */
    @Override
    public void setDatas(List datas) {
        super.setDatas(datas);
        // Assigned unchecked from a raw list; elements must be TeamListInfo.ResponseInfoBean, or
        // binding fails with ClassCastException.
        this.itemInfos = datas;
        notifyDataSetChanged();
    }


    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView mTvName;
        @BindView(R.id.learning_time)
        TextView mTvLearningTime;
        @BindView(R.id.progressBar)
        ProgressBar mPbProgressBar;
        @BindView(R.id.tv_jind)
        TextView mTvJd;
        @BindView(R.id.tv_goto)
        TextView mTvGoto;
        @BindView(R.id.learning_now)
        TextView mTvNow;
        @BindView(R.id.iv_content)
        ImageView imageView;
        @BindView(R.id.learning_now_label)
        TextView tvLabel;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface OnItemClickListener {
        public void onItemClick(int postion);

    }

    public interface OnItemViewClickListener {
        public void onViewClick(int postion, int viewtype);

    }

    /**
     * Forwards the constructor's position and viewtype; the stored listener must be non-null when
     * clicked.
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
        public void onClick(View v) {
            onItemViewClickListener.onViewClick(position, viewtype);
        }
    }

    /**
     * 删除学习任务
     */
    public void DeleteLearningTask(String classId, int deposition) {
        // The request body is built as a map, serialised by Gson and reparsed into a JSONObject,
        // so the server receives the task id under the key classId. If parsing throws,
        // myJsonObject keeps its previous value, which is null on the first call, and the request
        // is still sent.
        Map<String, Object> param = new HashMap<>();
        param.put("classId", classId);
        Gson gson = new Gson();
        String json = gson.toJson(param);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "https://api.example:8088/telephone-operator/studySchedule/deleteStudyTask.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);
                Gson gson = new Gson();
                // The response is parsed into TeamInfo. Only code "0" removes the item at
                // deposition, so other codes leave the list unchanged.
                TeamInfo info = gson.fromJson(response.toString(), TeamInfo.class);
                if (info.code.equals("0")) {
                    itemInfos.remove(deposition);
                    notifyDataSetChanged();
                }

            }
        });
    }

}
