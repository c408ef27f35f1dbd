/*
 * Lists TeamInfo.UserTarget items by title and opens the lesson detail screen on a tap.
 * startIntent sets the study path to "6". It picks DesActivity_ above KitKat and DesActivity
 * otherwise. When a cusId was given to the constructor, it first posts the lesson with addHistor.
 * addHistor broadcasts "refush_salessupport" after a success code. The list arrives only through
 * refresh, so refresh(list) must be called before the RecyclerView asks for its size.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.ellavik.neiquan.personalins.MyApplication;
import com.ellavik.neiquan.personalins.R;
import com.ellavik.neiquan.personalins.activity.DesActivity;
import com.ellavik.neiquan.personalins.activity.DesActivity_;
import com.ellavik.neiquan.personalins.info.TeamInfo;
import com.ellavik.neiquan.personalins.listener.OnItemClickListener;
import com.ellavik.neiquan.personalins.util.volley.VolleyUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CourseListDetailsNewAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<TeamInfo.UserTarget> saleItemInfos;
    private OnItemClickListener mOnItemClickListener;
    /**
     * Body of the latest post; postHead, postStartUnit and addHistor each overwrite it.
     */
    public JSONObject myJsonObject;
    private String id;
    private String Sort;
    private String studyType;
    private boolean isNor=false;
    private static final String INTENT_TO_DES_DATA_ID = "intent_to_des_dataid";
    private static final String DES_NAME = "des_name";
    private static final String DES_TYPE = "des_type";
    private static final String DES_CAN_SHARE = "des_can_share";

     /**
      * When non-empty, each opened lesson is also posted with this value as customerId through
      * addHistor.
      */
     private String cusId;

    /**
     * 构造方法，参数是 Context。
     */
    public CourseListDetailsNewAdapter(Context context) {
        // With this constructor cusId stays null, so startIntent never calls addHistor.
        this.context = context;
    }

    public CourseListDetailsNewAdapter(Context context,String  cusId) {
        this.context = context;
        this.cusId=cusId;
    }


    /**
     * 创建ViewHolder。
     *
     * @param parent ViewHolder的父View，一般是RecyclerView
     * @param viewType ViewHolder的类型
     * @return Viewholder的实例化
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(context).inflate(R.layout.item_costomspass_details, parent, false);
        return new ViewHolder(rootView);
    }
    /**
     * 绑定数据。
     *
     * @param holder ViewHolder子类实例
     * @param position 数据序号
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder vh;
        vh = (ViewHolder) holder;
        // saleItemInfos stays null until refresh(list) is called, so the adapter needs a list
        // before any row is bound.
        final TeamInfo.UserTarget saleItemInfo=saleItemInfos.get(position);
        if (saleItemInfo!=null){
            vh.groupName.setText(saleItemInfo.title);
            // The tap passes the item's dataId as the lesson id.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    startIntent(context, false, saleItemInfo.dataId, saleItemInfo.title, saleItemInfo.type);

                }
            });
        }


    }

    public void startIntent(Context context, boolean canShare, String dataId, String name, String type) {
        Intent intent ;
        // The path "6" is written to shared application state before the intent is built, and is
        // also sent along as inType.
        MyApplication.getIntance().studyPath="6";

        // Above KitKat DesActivity_ is started, and on KitKat and below DesActivity; both get the
        // same extras.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT){//4.4以上
            intent = new Intent(context,DesActivity_.class);

        }else {
            intent = new Intent(context,DesActivity.class);

        }
        intent.putExtra(INTENT_TO_DES_DATA_ID, dataId);
        intent.putExtra(DES_NAME, name);
        intent.putExtra(DES_TYPE, type);
        intent.putExtra(DES_CAN_SHARE, canShare);
        // isStudy is "false" here, while CourseListDetailsAdapter sends "true".
        intent.putExtra("isStudy", "false");
        intent.putExtra("inType", "6");
        // addHistor posts asynchronously, so the detail screen opens without waiting for its
        // result.
        if(!TextUtils.isEmpty(cusId)){
            addHistor(dataId);
        }
        ((Activity)context).startActivity(intent);
    }

    /**
     * 获取列表长度。
     *
     * @return 列表长度
     */
    @Override
    public int getItemCount() {

        return saleItemInfos.size();
    }

    /**
     * Holds only the title view; this adapter never changes the text colour, so no default needs
     * saving.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        public TextView groupName;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            groupName = itemView.findViewById(R.id.tv_title);
        }
    }
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    /**
     * 重新设置列表。
     *
     * @param saleItemInfos 新的列表
     */
    public void refresh(List<TeamInfo.UserTarget> saleItemInfos) {
        // Stores the list by reference and redraws every row.
        this.saleItemInfos = saleItemInfos;
        notifyDataSetChanged();
    }

    public void refresh() {
        notifyDataSetChanged();
    }



    /**
     * post请求
     */
    public void postHead(String classId,String type) {
        //    创建map
        Map<String, Object> teamMap = new HashMap<>();
        //    填入数据
        teamMap.put("unitId", id);
        // Posts the lesson with unitId from the id field, the meal, pass and active ids, the
        // account, classId and type, to the same endpoint as CourseListDetailsAdapter.postHead.
        teamMap.put("mealId", MyApplication.getIntance().mealId);
        teamMap.put("passId", MyApplication.getIntance().passId);
        teamMap.put("activeId", MyApplication.getIntance().activeId);
        teamMap.put("userId", MyApplication.spUtil.get("account"));
        teamMap.put("classId", classId);
        teamMap.put("type", type);
        //    创建json
        Gson gson = new Gson();
        // Gson builds a JSON string that is parsed again into a JSONObject, the body type
        // VolleyUtil.postJsonLis takes.
        String JsonStr = gson.toJson(teamMap);
        try {
            myJsonObject = new JSONObject(JsonStr);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context , "https://api.example:8088/telephone-operator/track/addUnitClassByOrg.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String s) {
                Log.i("aa", "post请求成功" + s);

            }
        });
    }

    /**
     * Records a unit start time with currentUnitId and the user's meal, pass and active ids; the
     * reply is only logged.
     */
    public void postStartUnit() {
        //    创建map
        Map<String, Object> teamMap = new HashMap<>();
        //    填入数据
        teamMap.put("currentUnitId", id);
        teamMap.put("userId", MyApplication.spUtil.get("account"));
        teamMap.put("mealId", MyApplication.getIntance().mealId);
        teamMap.put("passId", MyApplication.getIntance().passId);
        teamMap.put("activeId", MyApplication.getIntance().activeId);
        //    创建json
        Gson gson = new Gson();
        String JsonStr = gson.toJson(teamMap);
        try {
            myJsonObject = new JSONObject(JsonStr);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context , "https://api.example:8088/telephone-operator/deed/recordUnitStartTime.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String s) {
                Log.i("aa", "post单元开始" + s);

            }
        });
    }
    /**
     * Saves the opened lesson against cusId on the server, then signals success by broadcast.
     */
    public void addHistor(String classId) {
        //    创建map
        Map<String, Object> map = new HashMap<>();
        //    填入数据
        map.put("userId", MyApplication.spUtil.get("account"));
        // When called from startIntent, cusId is non-empty here, because startIntent checks it
        // first.
        map.put("customerId",cusId);
        map.put("classId", classId);

        //    创建json
        Gson gson = new Gson();
        String JsonStr = gson.toJson(map);
        try {
            myJsonObject = new JSONObject(JsonStr);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context , "https://api.example:9001/jt/customer/addSaleSupportClass", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String s) {
                Log.i("aa", "post请求成功" + s);
                // The reply is parsed as TeamInfo; code "0" triggers the broadcast, and any other
                // code does nothing beyond the log.
                TeamInfo teamInfo = new Gson().fromJson(s.toString(), TeamInfo.class);
                if (teamInfo.code.equals("0")){
                    Intent intent = new Intent();
                    // Receivers registered for this action string are notified; the intent carries
                    // no extras.
                    intent.setAction("refush_salessupport");
                    context.sendBroadcast(intent);
                }

            }
        });
    }
}
