/*
 * Lists the TeamInfo.Info entries of one unit, using the unit id given at construction. Each row
 * shows the class title, studied time against the standard minutes, and a badge for the package
 * type. Tapping a row writes the study context (path, unit id, task id) into the MyApplication
 * instance. It also marks the item as studied and greys its title. It then opens
 * InformationDetailsActivity for task type "14" and the description activity for anything else.
 * postHead and postStartUnit build JSON bodies from the unit id, shared application fields and the
 * stored account, then post them with VolleyUtil. The response is only logged.
 */
package com.ellavik.neiquan.personalins.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public class TaskListDetailsAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<TeamInfo.Info> saleItemInfos;
    /**
     * The unit id. It is written to MyApplication.unitId on tap and in startIntent, and sent as
     * unitId or currentUnitId in both posts.
     */
    private String id;

    /**
     * Holds the body of the most recent post. Each post method overwrites it before sending.
     */
    public JSONObject myJsonObject;
    private static final String DES_CAN_SHARE = "des_can_share";
    private static final String INTENT_TO_DES_DATA_ID = "intent_to_des_dataid";
    private static final String DES_NAME = "des_name";
    private static final String DES_TYPE = "des_type";

    public TaskListDetailsAdapter(Context context, List<TeamInfo.Info> saleItemInfos, String id) {
        this.context = context;
        this.saleItemInfos = saleItemInfos;
        this.id = id;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_costomspass_details, viewGroup, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder vh = (ViewHolder) holder;

        final TeamInfo.Info saleItemInfo = saleItemInfos.get(position);
        // "task" in isStudy marks an item already opened from this list. Such rows are drawn grey
        // and all others use the title colour the layout started with.
        if (saleItemInfo != null && "task".equals(saleItemInfo.isStudy)) {
            vh.groupName.setTextColor(context.getResources().getColor(R.color.text_hui));
        } else {
            vh.groupName.setTextColor(vh.defaultTitleColors);
        }
        if (saleItemInfo != null) {
            vh.groupName.setText(saleItemInfo.classInfo.title);
            // Shows studied time over the standard, with the minutes suffix, for example
            // userStudyTime 12 and standardNum 30 give 12/30分钟.
            vh.tvTime.setText(saleItemInfo.classInfo.userStudyTime +"/"+saleItemInfo.standardNum+"分钟");
            // Package types "0", "2" and "4" each get their own label with a red, blue or yellow
            // background. Any other non-empty value shows the badge with its previous text and
            // background. An empty value hides the badge.
            if (!TextUtils.isEmpty(saleItemInfo.packageType)) {
                vh.tvTaskType.setVisibility(View.VISIBLE);
                if (saleItemInfo.packageType.equals("0")) {//系统
                    vh.tvTaskType.setText("系统");
                    vh.tvTaskType.setBackground(context.getResources().getDrawable(R.drawable.bg_circle_color_10_red));

                } else if (saleItemInfo.packageType.equals("2")) {
                    vh.tvTaskType.setText("组长");

                    vh.tvTaskType.setBackground(context.getResources().getDrawable(R.drawable.bg_circle_color_10_blue));

                } else if (saleItemInfo.packageType.equals("4")) {
                    vh.tvTaskType.setText("自定义");
                    vh.tvTaskType.setBackground(context.getResources().getDrawable(R.drawable.bg_circle_color_10_yellow));

                }
            } else {
                vh.tvTaskType.setVisibility(View.GONE);
            }
        }

        // The study context must be in MyApplication before either activity starts, since both
        // read these fields from there.
        vh.itemView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                MyApplication.getIntance().studyPath = "1";
                MyApplication.getIntance().unitId = id;
                MyApplication.getIntance().taskId = saleItemInfo.taskChildId;
                vh.groupName.setTextColor(context.getResources().getColor(R.color.text_hui));

                // Changing the item itself keeps the grey title when the row is bound again, not
                // just on this view.
                saleItemInfo.isStudy = "task";
                // classInfo is read without a null check, so every tapped item needs a classInfo.
                if (!TextUtils.isEmpty(saleItemInfo.classInfo.taskType) && saleItemInfo.classInfo.taskType.equals("14")) {
                    InformationDetailsActivity.startIntent(context, saleItemInfo.classInfo.dataId,"task");

                }else {
                    TaskListDetailsAdapter.this.startIntent(context,
                            false,
                            saleItemInfo.classInfo.dataId,
                            saleItemInfo.classInfo.title,
                            saleItemInfo.classInfo.type);
                }

            }
        });
    }

    /**
     * Picks DesActivity_ when the SDK is above KITKAT and DesActivity otherwise. It passes the
     * data id, name, type, share flag and the "task" study marker as extras. The context is cast
     * to Activity, so it must be one.
     */
    public void startIntent(Context context, boolean canShare, String dataId, String name, String type) {
        MyApplication.getIntance().unitId=id;
        Intent intent;
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            intent = new Intent(context, DesActivity_.class);
        } else {
            intent = new Intent(context, DesActivity.class);
        }
        intent.putExtra(INTENT_TO_DES_DATA_ID, dataId);
        intent.putExtra(DES_NAME, name);
        intent.putExtra(DES_TYPE, type);
        intent.putExtra(DES_CAN_SHARE, canShare);
        intent.putExtra("isStudy", "task");

        ((Activity) context).startActivity(intent);
    }

    @Override
    public int getItemCount() {
        return saleItemInfos.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        public TextView groupName;
        public TextView tvTime;
        public TextView tvTaskType;
        public ColorStateList defaultTitleColors;

        public ViewHolder(View view) {
            super(view);
            this.groupName = (TextView) view.findViewById(R.id.tv_title);
            this.tvTime = (TextView) view.findViewById(R.id.tv_time);
            this.tvTaskType = (TextView) view.findViewById(R.id.tv_tasktype);
            this.defaultTitleColors = this.groupName.getTextColors();
        }
    }

    private OnItemClickListener mOnItemClickListener;


    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public void refresh(List<TeamInfo.Info> saleItemInfos) {
        this.saleItemInfos = saleItemInfos;
        notifyDataSetChanged();
    }

    /**
     * Redraws without swapping the list, for example after items were changed in place.
     */
    public void refresh() {
        notifyDataSetChanged();
    }

    /**
     * Sends the unit, meal, pass and active ids, the stored account as userId, and the given
     * classId and type. The map goes through Gson into a JSONObject, because
     * VolleyUtil.postJsonLis takes a JSONObject.
     */
    public void postHead(String classId, final String type) {
        Map map = new HashMap<>();
        map.put("unitId", id);
        map.put("mealId", MyApplication.getIntance().mealId);
        map.put("passId", MyApplication.getIntance().passId);
        map.put("activeId", MyApplication.getIntance().activeId);
        map.put("userId", MyApplication.spUtil.get("account"));

        map.put("classId", classId);
        map.put("type", type);
        String jsonStr = new Gson().toJson(map);

        try {
            myJsonObject = new JSONObject(jsonStr);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "https://api.example:8088/telephone-operator/track/addUnitClassByOrg.do",
                myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
                    @Override
                    public void OnSuccess(String jsonString) {
                        Log.i("aa", "post请求成功" + jsonString);
                    }
                });
    }

    /**
     * Same steps as postHead, but the unit id goes under currentUnitId and no class or type is
     * sent.
     */
    public void postStartUnit() {
        Map map = new HashMap<>();
        map.put("currentUnitId", id);
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("mealId", MyApplication.getIntance().mealId);
        map.put("passId", MyApplication.getIntance().passId);
        map.put("activeId", MyApplication.getIntance().activeId);
        String jsonStr = new Gson().toJson(map);

        try {
            myJsonObject = new JSONObject(jsonStr);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "https://api.example:8088/telephone-operator/deed/recordUnitStartTime.do",
                myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
                    @Override
                    public void OnSuccess(String jsonString) {
                        Log.i("aa", "post单元开始" + jsonString);
                    }
                });
    }
}
