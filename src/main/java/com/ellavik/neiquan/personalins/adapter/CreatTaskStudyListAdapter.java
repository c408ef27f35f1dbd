/*
 * Shows a list of TeamInfo.Info entries, each with its title and its standardNum followed by 分钟.
 * In edit mode each row also shows a delete button and left/right arrows, and these change the
 * caller's list and its entries in place. Tapping a row opens a detail screen chosen by the
 * entry's type. postHead and postStartUnit are separate from the list: each builds a JSON body
 * from the id field, ids held on MyApplication and the stored account, and posts it through
 * VolleyUtil.
 */
package com.ellavik.neiquan.personalins.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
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
import com.ellavik.neiquan.personalins.activity.DesActivity;
import com.ellavik.neiquan.personalins.activity.DesActivity_;
import com.ellavik.neiquan.personalins.activity.InformationDetailsActivity;
import com.ellavik.neiquan.personalins.info.TeamInfo;
import com.ellavik.neiquan.personalins.listener.OnItemClickListener;
import com.ellavik.neiquan.personalins.util.volley.VolleyUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 创建轨迹 单元、步骤列表 适配器
 */
public class CreatTaskStudyListAdapter extends RecyclerView.Adapter {
    /**
     * Extra keys that startIntent writes into the detail Intent.
     */
    private static final String INTENT_TO_DES_DATA_ID = "intent_to_des_dataid";
    private static final String DES_CAN_SHARE = "des_can_share";
    private static final String DES_NAME = "des_name";
    private static final String DES_TYPE = "des_type";
    /**
     * Rebuilt by each postHead or postStartUnit call just before its request is sent, so it holds
     * the body of the most recent call.
     */
    public JSONObject myJsonObject;
    private Context context;
    /**
     * Held by reference, so removals and standardNum edits made here are visible to whoever passed
     * the list in.
     */
    private List<TeamInfo.Info> saleItemInfos;
    /**
     * Fixed at construction; decides on every bind whether the delete and arrow controls are
     * shown.
     */
    private boolean isEdit;
    private OnItemClickListener mOnItemClickListener;
    /**
     * Sent as unitId or currentUnitId in the POST bodies and copied into MyApplication.unitId by
     * startIntent.
     */
    private String id;

    public CreatTaskStudyListAdapter(Context context, List<TeamInfo.Info> saleItemInfos, boolean isEdit) {
        this.context = context;
        this.saleItemInfos = saleItemInfos;
        this.isEdit = isEdit;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; parent is still
        // passed so the row's layout params are resolved.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_creat_task_study_list, parent,
                false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates this ViewHolder.
        ViewHolder vh = (ViewHolder) holder;
        if (saleItemInfos != null) {
            final TeamInfo.Info saleItemInfo = saleItemInfos.get(position);
            if (saleItemInfo != null) {
                // Delete uses GONE and takes no space; the arrows use INVISIBLE, so the time label
                // keeps the same position in both modes.
                if (isEdit) {
                    vh.ivDelete.setVisibility(View.VISIBLE);
                    vh.ivRight.setVisibility(View.VISIBLE);
                    vh.ivLeft.setVisibility(View.VISIBLE);
                } else {
                    vh.ivDelete.setVisibility(View.GONE);
                    vh.ivRight.setVisibility(View.INVISIBLE);
                    vh.ivLeft.setVisibility(View.INVISIBLE);
                }
                vh.groupName.setText(saleItemInfo.taskDetailsTitle);
                // sort is renumbered 1-based from the current position on every bind, e.g.
                // position 2 gives "3". After a delete, notifyDataSetChanged rebinds the remaining
                // rows, so their numbers stay consecutive.
                saleItemInfo.sort = position + 1 + "";
                vh.tvTime.setText(saleItemInfo.standardNum + "分钟");
            }
            vh.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    vh.groupName.setTextColor(context.getResources().getColor(R.color.text_hui));
                    // Type "14" opens InformationDetailsActivity with targetId. Every other type,
                    // including an empty or null one, goes through startIntent with canShare
                    // false.
                    if (!TextUtils.isEmpty(saleItemInfo.type) && saleItemInfo.type.equals("14")) {
                        InformationDetailsActivity.startIntent(context, saleItemInfo.targetId, "");
                    } else {
                        startIntent(context, false, saleItemInfo.targetId, saleItemInfo.title, saleItemInfo.type);
                    }
                }
            });
            vh.ivRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!TextUtils.isEmpty(saleItemInfo.standardNum)) {
                        // standardNum is stored as a String, so it is parsed, incremented and
                        // written back, e.g. "15" becomes "16" and the label shows "16分钟". A
                        // non-numeric value throws NumberFormatException.
                        saleItemInfo.standardNum = (Integer.valueOf(saleItemInfo.standardNum) + 1) + "";
                        vh.tvTime.setText(saleItemInfo.standardNum + "分钟");
                    }
                }
            });

            vh.ivLeft.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!TextUtils.isEmpty(saleItemInfo.standardNum)) {
                        // Zero is the floor: "1" becomes "0", and further taps do nothing.
                        if (!saleItemInfo.standardNum.equals("0")) {
                            saleItemInfo.standardNum = (Integer.valueOf(saleItemInfo.standardNum) - 1) + "";
                            vh.tvTime.setText(saleItemInfo.standardNum + "分钟");
                        }
                    }
                }
            });
            vh.ivDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener gets the position before the entry is removed from the shared
                    // list, and then every row is rebound.
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(v, position);
                    }
                    saleItemInfos.remove(position);
                    notifyDataSetChanged();
                }
            });
        }
    }

    /**
     * 跳转至详情
     */
    public void startIntent(Context context, boolean canShare, String dataid, String title,
                            String type) {
        // Stores this adapter's id in the application-wide unitId before the detail screen starts.
        MyApplication.getIntance().unitId = id;
        Intent intent;
        // Above KITKAT the intent targets DesActivity_, otherwise DesActivity.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            intent = new Intent(context, DesActivity_.class);
        } else {
            intent = new Intent(context, DesActivity.class);
        }
        intent.putExtra(INTENT_TO_DES_DATA_ID, dataid);
        intent.putExtra(DES_NAME, title);
        intent.putExtra(DES_TYPE, type);
        intent.putExtra(DES_CAN_SHARE, canShare);
        ((Activity) context).startActivity(intent);
    }

    @Override
    public int getItemCount() {
        // Assumes a non-null list, although onBindViewHolder checks for null.
        return saleItemInfos.size();
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }


    /**
     * Replaces the list reference, so later deletes and edits apply to the new list.
     */
    public void refresh(List<TeamInfo.Info> saleItemInfos) {
        this.saleItemInfos = saleItemInfos;
        notifyDataSetChanged();
    }


    /**
     * For callers that changed the current list themselves and only need the rows redrawn.
     */
    public void refresh() {
        notifyDataSetChanged();
    }

    /**
     * 提交单元课程信息
     */
    public void postHead(final String classId, String type) {
        // The map is serialised with Gson and parsed back into the JSONObject that VolleyUtil
        // takes. By default Gson omits null values, so any id that is null is left out of the body
        // instead of being sent as null.
        Map<String, Object> myParams = new HashMap<>();
        myParams.put("unitId", id);
        myParams.put("mealId", MyApplication.getIntance().mealId);
        myParams.put("passId", MyApplication.getIntance().passId);
        myParams.put("activeId", MyApplication.getIntance().activeId);
        myParams.put("userId", MyApplication.spUtil.get("account"));
        myParams.put("classId", classId);
        myParams.put("type", type);
        String json = new Gson().toJson(myParams);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Only a successful response is handled, and it is just logged.
        VolleyUtil.postJsonLis(context, "https://api.example:8088/telephone-operator/track/addUnitClassByOrg.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);
            }
        });
    }

    /**
     * 记录单元开始时间
     */
    public void postStartUnit() {
        // Same flow as postHead, but the unit id goes under currentUnitId and no classId or type
        // is sent.
        Map<String, Object> myParams = new HashMap<>();
        myParams.put("currentUnitId", id);
        myParams.put("userId", MyApplication.spUtil.get("account"));
        myParams.put("mealId", MyApplication.getIntance().mealId);
        myParams.put("passId", MyApplication.getIntance().passId);
        myParams.put("activeId", MyApplication.getIntance().activeId);
        String json = new Gson().toJson(myParams);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "https://api.example:8088/telephone-operator/deed/recordUnitStartTime.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post单元开始" + response);
            }
        });
    }


    /**
     * Holds the row views; the delete button is the view with id iv_type.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        public TextView groupName;
        public TextView tvTime;
        private ImageView ivLeft;
        private ImageView ivDelete;
        private ImageView ivRight;

        public ViewHolder(View view) {
            super(view);

            groupName = (TextView) view.findViewById(R.id.tv_title);
            tvTime = (TextView) view.findViewById(R.id.tv_time);
            ivRight = (ImageView) view.findViewById(R.id.iv_right);
            ivLeft = (ImageView) view.findViewById(R.id.iv_left);
            ivDelete = (ImageView) view.findViewById(R.id.iv_type);

        }
    }
}
