/*
 * Lists courses from TeamInfo.UserTarget entries, showing each one's title, study count and total
 * minutes. Tapping a row launches a detail activity with the course's id, title and type as
 * extras. When a customer id was given, the tap also posts a study record. On a success code of
 * "0", that post broadcasts a refresh action. postHead and postStartUnit send similar JSON posts
 * built from fields held on MyApplication, and all three posts share the myJsonObject field.
 * refresh(List) must supply the list before the RecyclerView asks for a count, since getItemCount
 * reads it directly.
 */
package com.ellavik.neiquan.personalins.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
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
import com.ellavik.neiquan.personalins.info.TeamInfo;
import com.ellavik.neiquan.personalins.listener.OnItemClickListener;
import com.ellavik.neiquan.personalins.util.volley.VolleyUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class DataBoardCourseListDetailsNewAdapter extends RecyclerView.Adapter {

    private Context context;
    private OnItemClickListener mOnItemClickListener;
    /**
     * Body of the most recent post. postHead, postStartUnit and addHistor each overwrite it before
     * sending, so if the JSON parse throws, the previous body is sent again.
     */
    public JSONObject myJsonObject;
    /**
     * Extra keys that startIntent puts on the detail intent, paired with the values passed to it.
     */
    private static final String INTENT_TO_DES_DATA_ID = "intent_to_des_dataid";
    private static final String DES_NAME = "des_name";
    private static final String DES_TYPE = "des_type";
    private static final String DES_CAN_SHARE = "des_can_share";
    private List<TeamInfo.UserTarget> saleItemInfos;
    private String id;//unit id
    /**
     * Set only by the two-argument constructor; when non-empty, every row tap also calls addHistor
     * with the tapped course id.
     */
    private String cusId;
    private String studyType,Sort;
    private boolean isNor = false;

    public DataBoardCourseListDetailsNewAdapter(Context context) {
        this.context = context;
    }

    public DataBoardCourseListDetailsNewAdapter(Context context, String cusId) {
        this.context = context;
        this.cusId = cusId;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        // Inflating against parent with attach set to false gives the row its layout params while
        // leaving RecyclerView to attach the view itself.
        View layout = LayoutInflater.from(context).inflate(R.layout.item_databoard_costomspass_details, parent, false);
        return new ViewHolder(layout);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        // position indexes straight into the list given to refresh(List), so that list and
        // getItemCount must agree.
        final TeamInfo.UserTarget saleItemInfo = saleItemInfos.get(position);
        if (saleItemInfo != null) {
            viewHolder.groupName.setText(saleItemInfo.classTitle);

            //课程
            if (!TextUtils.isEmpty(saleItemInfo.studyCount)) {
                // When studyCount is empty this text is not set, so the view keeps whatever it
                // showed before.
                viewHolder.count.setText("已学习" + saleItemInfo.studyCount + "次");
            }
            // With minuteNum set but userTime empty, the time text is not set at all; with
            // minuteNum empty, userTime alone gives the minutes.
            if (!TextUtils.isEmpty(saleItemInfo.minuteNum)) {
                if (!TextUtils.isEmpty(saleItemInfo.userTime)) {
                    // userTime must be an integer string in milliseconds, or Integer.valueOf
                    // throws NumberFormatException. The whole-minute quotient is added to
                    // minuteNum as a number: "150000" and "5" give "7分钟".
                    viewHolder.time.setText((Integer.valueOf(saleItemInfo.userTime) / 1000 / 60 + Integer.valueOf(saleItemInfo.minuteNum)) + "分钟");
                }
            } else {
                if (!TextUtils.isEmpty(saleItemInfo.userTime)) {
                    // Integer division truncates toward zero: "90000" ms gives 90 seconds, then 1,
                    // so "1分钟".
                    viewHolder.time.setText(Integer.valueOf(saleItemInfo.userTime) / 1000 / 60 + "分钟");
                }
            }

            // The listener captures this row's item, so the click sends the id, title and type
            // bound at this moment, always with canShare false.
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                     startIntent(context, false, saleItemInfo.classId, saleItemInfo.classTitle, saleItemInfo.classType);
                }
            });

        }
    }

    /**
     * context is cast to Activity before startActivity, so it must be an Activity or the cast
     * throws ClassCastException. The application-wide studyPath is set to "6" before launching.
     */
    public void startIntent(Context context, boolean canShare, String dataId, String desName, String desType) {
        MyApplication.getIntance().studyPath="6";
        Intent intent;
        // SDK_INT above KITKAT (19) means API 20 or newer opens DesActivity_; older devices open
        // DesActivity.
        if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.KITKAT) {
            intent = new Intent(context, DesActivity_.class);

        } else {
            intent = new Intent(context, DesActivity.class);
        }
        intent.putExtra(INTENT_TO_DES_DATA_ID, dataId);
        intent.putExtra(DES_NAME, desName);
        intent.putExtra(DES_TYPE, desType);
        intent.putExtra(DES_CAN_SHARE, canShare);
        // Both extras are strings, not a boolean or int, so the receiver must read them as
        // strings.
        intent.putExtra("isStudy", "false");
        intent.putExtra("inType","6");
        // addHistor only queues an asynchronous post, so the activity starts before its response
        // or broadcast arrives.
        if (!TextUtils.isEmpty(cusId)) {
            addHistor(dataId);
        }
        ((Activity) context).startActivity(intent);
    }


    @Override
    public int getItemCount() {
        // Throws NullPointerException until refresh(List) has set the list.
        return saleItemInfos.size();
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    /**
     * Keeps the caller's list by reference, so later in-place changes show after refresh().
     */
    public void refresh(List<TeamInfo.UserTarget> saleItemInfos) {
        this.saleItemInfos = saleItemInfos;
        notifyDataSetChanged();
    }

    /**
     * Re-renders the current list after the caller has changed it in place.
     */
    public void refresh() {
        notifyDataSetChanged();
    }


    /**
     * Builds a map of id, the MyApplication mealId, passId and activeId, the stored account,
     * classId and type. Gson serialises it to a string, which is reparsed into a JSONObject
     * because VolleyUtil takes that type.
     */
    public void postHead(String classId, String type) {
        Map map = new HashMap();
        map.put("unitId", id);
        map.put("mealId", MyApplication.getIntance().mealId);
        map.put("passId", MyApplication.getIntance().passId);
        map.put("activeId", MyApplication.getIntance().activeId);
        map.put("userId",MyApplication.spUtil.get("account"));
        map.put("classId", classId);
        map.put("type",type);
        Gson g = new Gson();
        String json = g.toJson(map);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "https://app.example:8088/telephone-operator/track/addUnitClassByOrg.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String json) {
                // Only a success callback is passed, so a failed request leaves nothing but
                // whatever VolleyUtil itself does.
                Log.i("aa", "post请求成功" + json);
            }
        });
    }


    /**
     * Same Gson-to-JSONObject pattern as postHead, but id is sent under "currentUnitId" and no
     * class or type is included.
     */
    public void postStartUnit() {
        Map map = new HashMap();
        map.put("currentUnitId", id);
        map.put("userId",MyApplication.spUtil.get("account"));
        map.put("mealId", MyApplication.getIntance().mealId);
        map.put("passId", MyApplication.getIntance().passId);
        map.put("activeId", MyApplication.getIntance().activeId);
        Gson g = new Gson();
        String json = g.toJson(map);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context,"https://app.example:8088/telephone-operator/deed/recordUnitStartTime.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String json) {
                Log.i("aa", "post单元开始" + json);
            }
        });
    }

    /**
     * Records classId against cusId for the stored account; startIntent calls this only when cusId
     * is non-empty.
     */
    public void addHistor(String classId) {
        Map map = new HashMap();
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("customerId", cusId);
        map.put("classId", classId);
        Gson g = new Gson();
        String json = g.toJson(map);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "https://app.example:9001/jt/customer/addSaleSupportClass", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String json) {
                Log.i("aa", "post请求成功" + json);
                // The response string is parsed into TeamInfo, and only a code of exactly "0"
                // triggers the broadcast.
                TeamInfo teamInfo = new Gson().fromJson(json.toString(), TeamInfo.class);
                if (teamInfo.code.equals("0")) {
                    Intent intent = new Intent();
                    // Any receiver must register this exact action string, spelling included, to
                    // hear about the change.
                    intent.setAction("refush_salessupport");
                    context.sendBroadcast(intent);
                }
            }
        });
    }

    /**
     * Looks up the three TextViews once per inflated row, so binding reuses them without further
     * findViewById calls.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        public TextView groupName,time,count;

        public ViewHolder(View view) {
            super(view);
            groupName = view.findViewById(R.id.tv_title);
            time = view.findViewById(R.id.tv_time);
            count = view.findViewById(R.id.tv_study_number);
        }

    }
}
