/*
 * Shows one day's to-do items, each a TeamInfo.Info, as rows with an HTML title line and a details
 * line. In edit mode each row gets a delete icon. Tapping the icon tells the registered listener,
 * removes the item from the list the caller passed in and redraws every row. Tapping a row opens
 * CreatTaskItemActivity with the day index, row index, item and ident. The constructor keeps the
 * caller's list by reference, so removals and the sort numbers written during binding change that
 * same list in the caller's model. getInfo is separate from display: it posts the current task ids
 * and, when the reply code is "0", sends a "ref_Task" broadcast.
 */
package com.ellavik.neiquan.personalins.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Html;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.ellavik.neiquan.personalins.MyApplication;
import com.ellavik.neiquan.personalins.R;
import com.ellavik.neiquan.personalins.activity.CreatTaskItemActivity;
import com.ellavik.neiquan.personalins.info.TeamInfo;
import com.ellavik.neiquan.personalins.listener.OnItemClickListener;
import com.ellavik.neiquan.personalins.util.LogUtil;
import com.ellavik.neiquan.personalins.util.volley.VolleyUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CreatTaskItemListAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<TeamInfo.Info> saleItemInfos;
    private boolean isEdit;
    /**
     * Index of the day row in the outer day list that owns these items; it is passed unchanged to
     * CreatTaskItemActivity so the editor knows which day the item belongs to.
     */
    private int topposition;
    /**
     * Passed through unchanged to CreatTaskItemActivity.
     */
    private String ident;

    /**
     * Request body built by the last getInfo call.
     */
    public JSONObject myJsonObject;

    /**
     * Stores the list reference without copying it, so edits made here are seen by whoever holds
     * the same list.
     */
    public CreatTaskItemListAdapter(Context context, List<TeamInfo.Info> saleItemInfos, boolean isEdit, int topposition, String ident) {
        this.context = context;
        this.saleItemInfos = saleItemInfos;
        this.isEdit = isEdit;
        this.topposition = topposition;
        this.ident = ident;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context)
                .inflate(R.layout.item_creat_itemlist_details, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Holders are recycled, so text and listeners are cleared first. Without this, a row whose
        // item is null or has an empty type would keep the text and click handlers of the row it
        // showed before.
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.groupName.setText("");
        viewHolder.tvContent.setText("");
        viewHolder.ivType.setOnClickListener(null);
        viewHolder.itemView.setOnClickListener(null);
        if (saleItemInfos != null) {
            final TeamInfo.Info saleItemInfo = saleItemInfos.get(position);
            if (saleItemInfo != null) {
                if (isEdit) {
                    viewHolder.ivType.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.ivType.setVisibility(View.GONE);
                }

                // An empty type leaves the row blank. Because "0" and default share one branch,
                // every non-empty type is drawn the same way.
                if (!TextUtils.isEmpty(saleItemInfo.type)) {
                    saleItemInfo.type.equals("0");
                    switch (saleItemInfo.type) {
                        case "0":
                        default:
                            String timeRange="";

                            // The time range is shown only when both ends are present. For
                            // example, startTime "09:00" and endTime "10:00" give "09:00~10:00"
                            // before the title; if either is missing, only the title shows.
                            if (!TextUtils.isEmpty(saleItemInfo.startTime)&&!TextUtils.isEmpty(saleItemInfo.endTime)){
                                timeRange = saleItemInfo.startTime+"~"+saleItemInfo.endTime;
                                ForegroundColorSpan blueSpan = new ForegroundColorSpan(Color.BLUE);
                            }else {
                                ForegroundColorSpan blueSpan = new ForegroundColorSpan(Color.BLUE);
                            }

                            // The title is wrapped in a font tag so that Html.fromHtml renders it
                            // in #3b87fb after the plain time range.
                            String source=timeRange+
                                    "<font color='#3b87fb'>"+saleItemInfo.taskDetailsTitle+"</font>";

                            viewHolder.groupName.setText(Html.fromHtml(source));
                            viewHolder.tvContent.setText(saleItemInfo.taskDetailsInfo);
                            // Writes a 1-based order into the model: row 0 gets "1". Every removal
                            // triggers a full rebind, so the remaining items are renumbered
                            // without gaps.
                            saleItemInfo.sort = "" + (position + 1);
                            // The listener is told first, while position still points at the item.
                            // The item is then removed from the shared list, and a full refresh
                            // rebinds every row so each captured position and sort value matches
                            // its row again.
                            viewHolder.ivType.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (mOnItemClickListener != null) {
                                        mOnItemClickListener.onItemClick(v, position);
                                    }
                                    saleItemInfos.remove(position);
                                    notifyDataSetChanged();
                                }
                            });
                            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    CreatTaskItemActivity.startIntent(context, topposition, position, saleItemInfo, ident);
                                }
                            });
                            break;
                    }
                }

            }
        }
    }

    @Override
    public int getItemCount() {
        return saleItemInfos.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;//这个方法用于设置我们监听的对象
    }

    private OnItemClickListener mOnItemClickListener;

    /**
     * Replaces the list reference; later deletions change the new list, not the old one.
     */
    public void refresh(List<TeamInfo.Info> list) {
        this.saleItemInfos = list;
        notifyDataSetChanged();
    }

    /**
     * Use after the held list was changed elsewhere, for example after the editor adds an item to
     * the same list.
     */
    public void refresh() {
        notifyDataSetChanged();
    }


    /**
     * Builds the body from the stored account, the given taskChildId, the application's taskDayId
     * and pakageId, and type "1". It goes through Gson and then JSONObject because the Volley
     * helper takes a JSONObject. If parsing fails, the stack trace is printed and the post is sent
     * with whatever myJsonObject already held.
     */
    public void getInfo(String taskChildId) {
        Map map = new HashMap<>();
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("taskChildId", taskChildId);
        map.put("taskDayId", MyApplication.getIntance().taskDayId);
        map.put("taskPackageId", MyApplication.getIntance().pakageId);
        map.put("type", "1");

        String json = new Gson().toJson(map);
        LogUtil.i("json==" + json);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        VolleyUtil.postJsonLis(context, "https://personal.example:9001/jt/taskTrain/finishWaitTodo", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);
                // Only code "0" triggers the broadcast; any other code is ignored here.
                TeamInfo teamInfo = new Gson().fromJson(response.toString(), TeamInfo.class);
                if (teamInfo.code.equals("0")) {
                    Intent intent = new Intent();
                    // Receivers registered for action "ref_Task" get the extra "id" set to "3".
                    intent.setAction("ref_Task");
                    intent.putExtra("id", "3");
                    context.sendBroadcast(intent);
                }
            }
        });
    }

    /**
     * Looks up the row's views once per holder so that binding does not search the layout again.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        public TextView groupName;
        public ImageView ivType;
        public TextView tvTime;
        public TextView tvContent;

        public ViewHolder(View view) {
            super(view);
            groupName = view.findViewById(R.id.tv_title);
            tvTime = view.findViewById(R.id.tv_time);
            tvContent = view.findViewById(R.id.tv_content);
            ivType = view.findViewById(R.id.iv_type);


        }
    }
}
