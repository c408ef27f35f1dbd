/*
 * Shows one unit's lessons as a list of titles, greys out the studied ones, and on a tap decides
 * whether the lesson may open. The tap handler reads and writes shared state on MyApplication
 * (studyPath, unitId, unitNum, passIsTrue). It compares the reached unit number with this unit's
 * Sort. It then calls startIntent to open the detail screen and postHead to report the lesson to
 * the server. postStartUnit is also sent when the tapped unit is the current one and isNor is set.
 * Both posts build their body through a Gson-to-JSONObject step stored in myJsonObject.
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.ellavik.neiquan.personalins.MyApplication;
import com.ellavik.neiquan.personalins.R;
import com.ellavik.neiquan.personalins.activity.DesActivity_;
import com.ellavik.neiquan.personalins.info.TopicInfo;
import com.ellavik.neiquan.personalins.listener.OnItemClickListener;
import com.ellavik.neiquan.personalins.util.ToastUtil;
import com.ellavik.neiquan.personalins.util.volley.VolleyUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CourseListDetailsAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * Lesson items, each read for title, isStudy, classId and type; isStudy must be non-null
     * because it is compared with equals.
     */
    private List<TopicInfo.Menu> saleItemInfos;
    private OnItemClickListener mOnItemClickListener;
    /**
     * Body of the most recent post; postHead and postStartUnit each overwrite it before sending.
     */
    public JSONObject myJsonObject;
    /**
     * Unit id, sent as unitId or currentUnitId and copied to MyApplication.unitId on every tap.
     */
    private String id;
    /**
     * This unit's position, parsed as an integer and compared with MyApplication.unitNum to decide
     * whether lessons may open.
     */
    private String Sort;
    /**
     * The value "no" turns off the unit-order check, so every lesson opens directly.
     */
    private String studyType;
    /**
     * When true, tapping a lesson of the current unit also calls postStartUnit.
     */
    private boolean isNor=false;
    /**
     * Extra keys put on the Intent in startIntent; CourseListDetailsNewAdapter uses the same
     * strings.
     */
    private static final String INTENT_TO_DES_DATA_ID = "intent_to_des_dataid";
    private static final String DES_NAME = "des_name";
    private static final String DES_TYPE = "des_type";
    private static final String DES_CAN_SHARE = "des_can_share";
    /**
     * 构造方法。
     */
    public CourseListDetailsAdapter(Context context, List<TopicInfo.Menu> saleItemInfos, String id, String Sort,String studyType,boolean isNor) {
        this.context = context;
        this.saleItemInfos=saleItemInfos;
        this.id= id;
        this.Sort=Sort;
        this.studyType=studyType;
        this.isNor=isNor;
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
        final TopicInfo.Menu saleItemInfo=saleItemInfos.get(position);
        if (saleItemInfo!=null){
            vh.groupName.setText(saleItemInfo.title);
            for (int i=0;i<saleItemInfos.size();i++){
                if (!saleItemInfos.get(i).isStudy.equals("0")){
                    break;
                }
            }
        // Any isStudy other than "0" counts as studied and gets the grey colour; "0" restores the
        // layout's own colours saved in the holder, which matters because a recycled holder may
        // still carry the grey of an earlier row.
        if (!saleItemInfo.isStudy.equals("0")){//已看过
                vh.groupName.setTextColor(context.getResources().getColor(R.color.text_hui));
        } else {
                vh.groupName.setTextColor(vh.defaultColors);
        }
    }
            // The handler closes over this row's item and holder, so a tap acts on the item bound
            // most recently to this view.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
                    public void onClick(View v) {
                // Every tap records path "1" and this unit's id in the shared application state
                // before any check runs.
                MyApplication.getIntance().studyPath="1";
                        MyApplication.getIntance().unitId=id;
                        // The order check applies only when studyType is not "no" and passIsTrue
                        // is not "1"; otherwise the lesson opens at once, without being marked
                        // studied or reported.
                        if(!studyType.equals("no")&&!MyApplication.getIntance().passIsTrue.equals("1")){
                            // A lesson opens when the reached unit number is at least Sort: with
                            // unitNum 3, Sort 2 opens and reports the lesson, while Sort 4 shows a
                            // toast asking to finish unit 3. Both values must parse as integers.
                            if (!TextUtils.isEmpty(MyApplication.getIntance().unitNum+"")
                                    && Integer.valueOf(MyApplication.getIntance().unitNum)>=Integer.valueOf(Sort)){
                                    vh.groupName.setTextColor(context.getResources().getColor(R.color.text_hui));
                                    // Marking the item itself keeps the grey colour when the row
                                    // is bound again later.
                                    saleItemInfo.isStudy="1";
                                    startIntent(context,false,saleItemInfo.classId,saleItemInfo.title,saleItemInfo.type);
                                    postHead(saleItemInfo.classId,saleItemInfo.type);
                            }else {
                                ToastUtil.showTest(context,"请先完成第"+MyApplication.getIntance().unitNum+"单元");
                            }

                        }else {
                            startIntent(context, false, saleItemInfo.classId, saleItemInfo.title, saleItemInfo.type);
                        }

                        // Whether or not the lesson opened, a tap in the current unit (unitNum
                        // equal to Sort) with isNor set also records the unit start time.
                        if (!TextUtils.isEmpty(MyApplication.getIntance().unitNum+"")){
                            if (Integer.valueOf(MyApplication.getIntance().unitNum)==Integer.valueOf(Sort)&&isNor){
                                postStartUnit();
                            }
                        }

                    }
                });


        }

    /**
     * Opens DesActivity_ with the lesson id, name, type, share flag and isStudy "true". The
     * context must be an Activity, because it is cast before startActivity. It also sets
     * MyApplication.unitId again.
     */
    public void startIntent(Context context, boolean canShare, String dataId, String name, String type) {
        Intent intent ;
        MyApplication.getIntance().unitId=id;
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT){//4.4以上
            intent = new Intent(context,DesActivity_.class);

        }else {
            intent = new Intent(context,DesActivity_.class);

        }
        intent.putExtra(INTENT_TO_DES_DATA_ID, dataId);
        intent.putExtra(DES_NAME, name);
        intent.putExtra(DES_TYPE, type);
        intent.putExtra(DES_CAN_SHARE, canShare);
        intent.putExtra("isStudy", "true");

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
     * defaultColors is read before any setTextColor call, so it holds the colours defined by
     * item_costomspass_details.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        public TextView groupName;
        private ColorStateList defaultColors;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            groupName = itemView.findViewById(R.id.tv_title);
            defaultColors = groupName.getTextColors();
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
    public void refresh(List<TopicInfo.Menu> saleItemInfos) {
        // Keeps the given list by reference and redraws every row, so isStudy changes made on tap
        // land in the caller's objects.
        this.saleItemInfos = saleItemInfos;
        notifyDataSetChanged();
    }

    /**
     * Redraws every row from the current list, for example after its items changed elsewhere.
     */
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
        // Reports the tapped lesson with the unit id, the meal, pass and active ids from
        // MyApplication, the account from spUtil, and classId and type.
        teamMap.put("mealId", MyApplication.getIntance().mealId);
        teamMap.put("passId", MyApplication.getIntance().passId);
        teamMap.put("activeId", MyApplication.getIntance().activeId);
        teamMap.put("userId", MyApplication.spUtil.get("account"));
        teamMap.put("classId", classId);
        teamMap.put("type", type);
        //    创建json
        Gson gson = new Gson();
        // The map goes through Gson and back into a JSONObject because VolleyUtil.postJsonLis
        // takes a JSONObject body; a parse failure is only printed.
        String JsonStr = gson.toJson(teamMap);
        try {
            myJsonObject = new JSONObject(JsonStr);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Only a success callback is given, and it just logs the response.
        VolleyUtil.postJsonLis(context , "https://api.example:8088/telephone-operator/track/addUnitClassByOrg.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String s) {
                Log.i("aa", "post请求成功" + s);

            }
        });
    }

    /**
     * Records the start of this unit, sending its id as currentUnitId with the same account and
     * meal, pass and active ids as postHead.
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
        // As in postHead, the response is only logged.
        VolleyUtil.postJsonLis(context , "https://api.example:8088/telephone-operator/deed/recordUnitStartTime.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String s) {
                Log.i("aa", "post单元开始" + s);

            }
        });
    }


}
