/*
 * Shows class and package entries from TeamInfo.Info as rows and opens the matching detail screen
 * on tap. Each row takes its text and image from whichever of several alternative fields is
 * filled, so one layout serves packages (meal fields), data items and courses. A tap picks the
 * screen by which id is set: mealId first, then dataId, then courseId. For a data item, when a
 * customer id was given to the constructor, the tap also posts a history record through addHistor.
 * A success reply sends a refush_salessupport broadcast.
 */
package com.ellavik.neiquan.personalins.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.ellavik.neiquan.personalins.MyApplication;
import com.ellavik.neiquan.personalins.R;
import com.ellavik.neiquan.personalins.activity.DesActivity;
import com.ellavik.neiquan.personalins.activity.HiDesActivity;
import com.ellavik.neiquan.personalins.activity.MealDetailsActivity;
import com.ellavik.neiquan.personalins.base.BaseRecycleViewAdapter;
import com.ellavik.neiquan.personalins.info.TeamInfo;
import com.ellavik.neiquan.personalins.util.GlideRoundTransform;
import com.ellavik.neiquan.personalins.util.GlideUtil;
import com.ellavik.neiquan.personalins.util.volley.VolleyUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ClassRightAdapter extends BaseRecycleViewAdapter {
    /**
     * Starts empty; refresh and setDatas replace it by reference. Both binding and the click
     * handler read it by position.
     */
    private List<TeamInfo.Info> itemInfos = new ArrayList<>();
    private Context context;
    /**
     * Only the two-argument constructor sets this. While it is empty, tapping a data item records
     * no history.
     */
    private String cusId;
    public OnItemClickListener onItemClickListener;
    public OnItemViewClickListener onItemViewClickListener;
    /**
     * Set by addHistor and sent as the body of its request.
     */
    public JSONObject myJsonObject;

    public ClassRightAdapter(Context context) {
        this.context = context;
    }

    public ClassRightAdapter(Context context, String cusId) {
        this.context = context;
        this.cusId = cusId;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_class_right_group, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // The handler reads itemInfos at click time, using the position captured during this bind.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The ids are checked in a fixed order, so an entry with both mealId and dataId
                // opens the package screen and records no history.
                if (!TextUtils.isEmpty(itemInfos.get(position).mealId)) { // 套餐
                    MealDetailsActivity.startIntent(context, itemInfos.get(position).mealId, itemInfos.get(position).name);
                } else if (!TextUtils.isEmpty(itemInfos.get(position).dataId)) {
                    DesActivity.startIntent(context, false, itemInfos.get(position).dataId, itemInfos.get(position).title,
                            itemInfos.get(position).type);
                    // History is posted right after the detail screen is started, and only when
                    // cusId is set.
                    if(!TextUtils.isEmpty(cusId))
                        addHistor(itemInfos.get(position).dataId);
                }else if (!TextUtils.isEmpty(itemInfos.get(position).courseId)){
                    HiDesActivity.startIntent(context,itemInfos.get(position).courseId);
                }
                // The callback runs after any screen is started, and also when an entry has none
                // of the three ids.
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
            }
        });
        if (itemInfos != null) {
            // The name falls back from name to title to courseName. If all three are empty, the
            // text is cleared.
            if (!TextUtils.isEmpty(itemInfos.get(position).name)) {
                ((ViewHolder) holder).mTvName.setText(itemInfos.get(position).name);
            } else if (!TextUtils.isEmpty(itemInfos.get(position).title)) {
                ((ViewHolder) holder).mTvName.setText(itemInfos.get(position).title);
            } else if (!TextUtils.isEmpty(itemInfos.get(position).courseName)) {
                ((ViewHolder) holder).mTvName.setText(itemInfos.get(position).courseName);
            } else {
                ((ViewHolder) holder).mTvName.setText("");
            }

            // The content falls back from content to courseDescription and is parsed as HTML, so
            // tags in the text are rendered rather than shown.
            if (!TextUtils.isEmpty(itemInfos.get(position).content)) {
                ((ViewHolder) holder).tvContent.setText(Html.fromHtml(itemInfos.get(position).content));
            } else if (!TextUtils.isEmpty(itemInfos.get(position).courseDescription)) {
                ((ViewHolder) holder).tvContent.setText(Html.fromHtml(itemInfos.get(position).courseDescription));
            } else {
                ((ViewHolder) holder).tvContent.setText("");
            }

            // The label is the count plus "人在学", e.g. mealNum "12" gives "12人在学". If both counts
            // are empty, the label is cleared.
            if (!TextUtils.isEmpty(itemInfos.get(position).mealNum)) {
                ((ViewHolder) holder).tvLabel.setText(itemInfos.get(position).mealNum + "人在学");
            } else if (!TextUtils.isEmpty(itemInfos.get(position).num)) {
                ((ViewHolder) holder).tvLabel.setText(itemInfos.get(position).num + "人在学");
            } else {
                ((ViewHolder) holder).tvLabel.setText("");
            }

            // Images go through GlideUtil.glideImgRoundInt with a radius argument of 4, trying
            // mealImg, then cover, then courseCover.
            if (!TextUtils.isEmpty(itemInfos.get(position).mealImg)) {
                GlideUtil.glideImgRoundInt(context, itemInfos.get(position).mealImg, ((ViewHolder) holder).imageView, 4);
            } else if (!TextUtils.isEmpty(itemInfos.get(position).cover)) {
                GlideUtil.glideImgRoundInt(context, itemInfos.get(position).cover, ((ViewHolder) holder).imageView, 4);
            } else if (!TextUtils.isEmpty(itemInfos.get(position).courseCover)) {
                GlideUtil.glideImgRoundInt(context, itemInfos.get(position).courseCover, ((ViewHolder) holder).imageView, 4);
            } else {
                // With no image of its own, the row loads every cover in the list into this one
                // view in turn. coverCount counts them, so the bundled icon is used only when no item has
                // a cover.
                int coverCount = 0;
                // Each new Glide load into the same view replaces the earlier request. With covers
                // on items 1 and 3, for example, item 3's cover ends up in this row.
                for (int i = 0; i < itemInfos.size(); i++) {
                    if (!TextUtils.isEmpty(itemInfos.get(i).cover)) {
                        coverCount++;
                        GlideUtil.glideImgRoundInt(context, itemInfos.get(i).cover, ((ViewHolder) holder).imageView, 4);
                    }
                }
                if (coverCount==0){
                    // The bundled icon is loaded with options built from circleCrop followed by a
                    // GlideRoundTransform of 4.
                    RequestOptions myOptions = new RequestOptions().circleCrop();
                    myOptions = myOptions.transform(new GlideRoundTransform(context, 4));
                    Glide.with(context).load(context.getResources().getDrawable(R.mipmap.icon_class))
                            .apply(myOptions).into(((ViewHolder) holder).imageView);
                }
            }

            ((ViewHolder) holder).tvTitle.setVisibility(View.GONE);
        }

    }

    /**
     * Forwards a click to the stored listener with the position and viewtype fixed at
     * construction; that listener must not be null.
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

    @Override
    public int getItemCount() {
        return itemInfos.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void setOnItemViewClickListener(OnItemViewClickListener listener) {
        this.onItemViewClickListener = listener;
    }


    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView mTvName;

        @BindView(R.id.iv_content)
        ImageView imageView;

        @BindView(R.id.learning_now_label)
        TextView tvLabel;

        @BindView(R.id.tv_title)
        TextView tvTitle;

        @BindView(R.id.learning_now_content)
        TextView tvContent;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }

    //item 监听
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    // item 点击监听
    public interface OnItemViewClickListener {
        void onViewClick(int position, int viewtype);
    }

    //刷新
    public void refresh(List<TeamInfo.Info> itemInfo) {
        this.itemInfos = itemInfo;
        notifyDataSetChanged();
    }

    /**
     * Passes the list to the base class first, then points itemInfos at the same list. The raw
     * List is taken to hold TeamInfo.Info entries.
     */
    @Override
    public void setDatas(List itemList) {
        super.setDatas(itemList);
        this.itemInfos = itemList;
        notifyDataSetChanged();
    }

    /**
     * Builds the request from userId (the stored account), customerId (cusId) and classId (the
     * tapped item's dataId). The map is round-tripped through Gson into a JSONObject so
     * VolleyUtil.postJsonLis can send it.
     */
    public void addHistor(String itemId){
        Map<String, Object> map = new HashMap<>();
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("customerId", cusId);
        map.put("classId", itemId);
        String json = new Gson().toJson(map);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Only a success callback is passed, so nothing here reacts to a failed request.
        VolleyUtil.postJsonLis(context, "https://app-server.example:9001/jt/customer/addSaleSupportClass", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功"+response);
                Gson gson = new Gson();
                // The reply is parsed as a TeamInfo only to read its code. A code of "0" counts as
                // success and sends the refush_salessupport broadcast, so receivers of that action
                // can reload.
                TeamInfo info = gson.fromJson(response.toString(), TeamInfo.class);
                if (info.code.equals("0")){
                    Intent intent = new Intent();
                    intent.setAction("refush_salessupport");
                    context.sendBroadcast(intent);
                }
            }
        });
    }
}
