/*
 * Fills a RecyclerView in which each row stands for one TeamListInfo.ResponseInfoBean and holds
 * three meeting slots. onBindViewHolder first resets every slot to its default title, a hidden
 * record label and click listeners that report a slot code with an empty type. It then walks the
 * row's infoList, and each entry whose meetingType picks a slot shows its title and label there
 * and rebinds that slot's listeners to report the entry's index in infoList instead. Clicks go out
 * through two callbacks the owner sets, OnItemClickListener and OnItemViewClickListener. Row data
 * arrives through setDatas, which replaces the list and redraws every row.
 */
package com.ellavik.neiquan.personalins.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ellavik.neiquan.personalins.MyApplication;
import com.ellavik.neiquan.personalins.R;
import com.ellavik.neiquan.personalins.base.BaseRecycleViewAdapter;
import com.ellavik.neiquan.personalins.info.TeamListInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Each row shows up to three meeting slots: tvZaoHui, tvWuHui and tvXiHui for titles, and the
 * "1"-suffixed views for their record labels. The slot an entry fills comes from its meetingType:
 * "1", "2" or "3".
 */
public class MeetingPreviewAdapter extends BaseRecycleViewAdapter {
    /**
     * One element per row, held by reference from setDatas; getItemCount calls size on it
     * directly, so it must never be set to null.
     */
    private List<TeamListInfo.ResponseInfoBean> itemInfos = new ArrayList<>();

    /**
     * Context from the constructor, used to inflate rows and to look up the label colours.
     */
    private Context context;

    public MeetingPreviewAdapter(Context mContext) {
        this.context = mContext;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Inflates against parent without attaching, so the layout params come from parent and
        // RecyclerView adds the row itself.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_meetingpreview, parent, false));
    }

    /**
     * Binds in a fixed order: default listeners, default texts and hidden labels, the divider,
     * then per-entry overrides from infoList. The order matters because every later setText,
     * setVisibility or setOnClickListener replaces the earlier one on the same view, so an entry's
     * values win over the defaults.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because onCreateViewHolder always returns this adapter's ViewHolder.
        ViewHolder itemHolder = (ViewHolder) holder;
        if (itemInfos != null) {
            // The default first-slot label reports slot code "1" with an empty type. position is
            // captured as it was at this bind. onItemViewClickListener is called without a null
            // check, so setOnItemViewClickListener must be called before rows can be clicked.
            itemHolder.tvZaoHui1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemViewClickListener.onViewClick(position, "1", "");
                }
            });

            itemHolder.tvZaoHui.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        //接口回调传入参数
                        onItemViewClickListener.onViewClick(position, "1", "");
                    }
                }
            });
            // The second slot's label gets code "2", also with an empty type.
            itemHolder.tvWuHui1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemViewClickListener.onViewClick(position, "2", "");
                }
            });
            itemHolder.tvWuHui.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        //接口回调传入参数
                        onItemViewClickListener.onViewClick(position, "2", "");
                    }
                }
            });
            // Only the third title view is made visible on every bind. The first two are made
            // visible only when infoList is null or empty. Each slot starts from its layout's
            // title and hidden record label, so a recycled row shows nothing of the last one.
            itemHolder.tvZaoHui.setText("早会标题");
            itemHolder.tvWuHui.setText("午会标题");
            itemHolder.tvXiHui.setText("夕会标题");
            itemHolder.tvZaoHui1.setVisibility(View.GONE);
            itemHolder.tvWuHui1.setVisibility(View.GONE);
            itemHolder.tvXiHui1.setVisibility(View.GONE);
            itemHolder.tvXiHui.setVisibility(View.VISIBLE);
            // The third slot's title reports code "3", again calling onItemViewClickListener
            // without a null check.
            itemHolder.tvXiHui.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemViewClickListener.onViewClick(position, "3", "");


                }
            });
            itemHolder.tvXiHui1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        //接口回调传入参数
                        onItemViewClickListener.onViewClick(position, "3", "");
                    }
                }
            });


            // Only the last row hides its divider. The else branch restores it because a recycled
            // holder may come from the last row. Example: with 3 rows, position 2 hides the
            // divider and positions 0 and 1 show it.
            if (position == itemInfos.size() - 1) {
                itemHolder.divider.setVisibility(View.GONE);
            } else {
                itemHolder.divider.setVisibility(View.VISIBLE);
            }

            // Entries are matched to slots one by one. An entry whose meetingType is not "1", "2"
            // or "3" changes nothing, and a slot with no matching entry keeps the defaults set
            // above.
            if (itemInfos.get(position).infoList != null && itemInfos.get(position).infoList.size() > 0) {
                // When two entries share a meetingType, the later one wins because it overwrites
                // text and listeners. Example: infoList [{type "2", title "A"}, {type "1", title
                // ""}, {type "2", title "B"}] shows "B" in the second slot, and its clicks report
                // index "2". The first slot keeps its default title but reports index "1".
                for (int i = 0; i < itemInfos.get(position).infoList.size(); i++) {
                    // meetingType must be non-null for every entry, since equals is called on it
                    // directly. The three checks are separate ifs, so each entry is tested against
                    // all three codes.
                    if (itemInfos.get(position).infoList.get(i).meetingType.equals("1")) {
                        if (!TextUtils.isEmpty(itemInfos.get(position).infoList.get(i).title)) {
                            itemHolder.tvZaoHui.setText(itemInfos.get(position).infoList.get(i).title);
                        } else {
                            itemHolder.tvZaoHui.setText("早会标题");
                        }
                        // The label starts as the record text in grey. It is switched to a minutes
                        // text below only when both meetingMode and isFinish are non-empty.
                        itemHolder.tvZaoHui1.setVisibility(View.VISIBLE);
                        itemHolder.tvZaoHui1.setText("早会记录");
                        itemHolder.tvZaoHui1.setTextColor(context.getResources().getColor(R.color.color818181));
                        // A final copy of the loop index so the listeners below can capture it.
                        // They report this index, not a slot code.
                        final int finalI = i;
                        itemHolder.tvZaoHui1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                // meetingMode is looked up in itemInfos when the click happens, so
                                // if setDatas has replaced the list since this bind, it comes from
                                // the new list.
                                onItemViewClickListener.onViewClick(position, finalI + "", itemInfos.get(position).infoList.get(finalI).meetingMode);

                            }
                        });
                        // The entry-bound title reports to OnItemClickListener with the entry
                        // index, and does nothing when no such listener is set.
                        itemHolder.tvZaoHui.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (mOnItemClickListener != null) {
                                    //接口回调传入参数
                                    mOnItemClickListener.onItemClick(position, finalI + "");
                                }
                            }
                        });


                        // If either field is empty, the label keeps the record text and grey
                        // colour set above.
                        if (!TextUtils.isEmpty(itemInfos.get(position).infoList.get(i).meetingMode) && !TextUtils.isEmpty(itemInfos.get(position).infoList.get(i).isFinish)) {


                            // The stored identity decides the colour. When identity is non-empty
                            // and not "TL", the label is always grey; otherwise any isFinish other
                            // than "0" turns it color3b97fb. Example: identity "TL" with isFinish
                            // "1" gives "+ 会议纪要" in color3b97fb, and an empty identity with
                            // isFinish "0" gives "会议纪要" in grey.
                            if (!TextUtils.isEmpty(MyApplication.spUtil.get("identity")) && !MyApplication.spUtil.get("identity").equals("TL")) {


                                // Any isFinish other than "0", not only "1", gets the "+" prefix.
                                if (itemInfos.get(position).infoList.get(i).isFinish.equals("0")) {
                                    itemHolder.tvZaoHui1.setText(" 会议纪要");
                                } else {
                                    itemHolder.tvZaoHui1.setText("+ 会议纪要");
                                }
                                itemHolder.tvZaoHui1.setTextColor(context.getResources().getColor(R.color.color818181));


                            } else {
                                if (itemInfos.get(position).infoList.get(i).isFinish.equals("0")) {
                                    itemHolder.tvZaoHui1.setText("会议纪要");
                                    itemHolder.tvZaoHui1.setTextColor(context.getResources().getColor(R.color.color818181));
                                } else {
                                    itemHolder.tvZaoHui1.setText("+ 会议纪要");
                                    itemHolder.tvZaoHui1.setTextColor(context.getResources().getColor(R.color.color3b97fb));
                                }
                            }
                        }
                    }


                    // The second slot repeats the first slot's steps with its own views, including
                    // the identity and isFinish rules.
                    if (itemInfos.get(position).infoList.get(i).meetingType.equals("2")) {
                        if (!TextUtils.isEmpty(itemInfos.get(position).infoList.get(i).title)) {
                            itemHolder.tvWuHui.setText(itemInfos.get(position).infoList.get(i).title);
                        } else {
                            itemHolder.tvWuHui.setText("午会标题");
                        }
                        itemHolder.tvWuHui1.setVisibility(View.VISIBLE);
                        itemHolder.tvWuHui1.setText("午会记录");
                        itemHolder.tvWuHui1.setTextColor(context.getResources().getColor(R.color.color818181));
                        final int finalI1 = i;
                        itemHolder.tvWuHui1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                onItemViewClickListener.onViewClick(position, finalI1 + "", itemInfos.get(position).infoList.get(finalI1).meetingMode);


                            }
                        });
                        itemHolder.tvWuHui.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (mOnItemClickListener != null) {
                                    //接口回调传入参数
                                    mOnItemClickListener.onItemClick(position, finalI1 + "");
                                }
                            }
                        });

                        if (!TextUtils.isEmpty(itemInfos.get(position).infoList.get(i).meetingMode) && !TextUtils.isEmpty(itemInfos.get(position).infoList.get(i).isFinish)) {


                            if (!TextUtils.isEmpty(MyApplication.spUtil.get("identity")) && !MyApplication.spUtil.get("identity").equals("TL")) {


                                if (itemInfos.get(position).infoList.get(i).isFinish.equals("0")) {
                                    itemHolder.tvWuHui1.setText("会议纪要");
                                } else {
                                    itemHolder.tvWuHui1.setText("+ 会议纪要");
                                }
                                itemHolder.tvWuHui1.setTextColor(context.getResources().getColor(R.color.color818181));


                            } else {
                                if (itemInfos.get(position).infoList.get(i).isFinish.equals("0")) {

                                    itemHolder.tvWuHui1.setText("会议纪要");
                                    itemHolder.tvWuHui1.setTextColor(context.getResources().getColor(R.color.color818181));
                                } else {
                                    itemHolder.tvWuHui1.setText("+ 会议纪要");
                                    itemHolder.tvWuHui1.setTextColor(context.getResources().getColor(R.color.color3b97fb));
                                }
                            }
                        }


                    }

                    // The third slot repeats the same steps. Its title view was already made
                    // visible in the default step.
                    if (itemInfos.get(position).infoList.get(i).meetingType.equals("3")) {
                        if (!TextUtils.isEmpty(itemInfos.get(position).infoList.get(i).title)) {
                            itemHolder.tvXiHui.setText(itemInfos.get(position).infoList.get(i).title);
                        } else {
                            itemHolder.tvXiHui.setText("夕会标题");
                        }
                        itemHolder.tvXiHui1.setVisibility(View.VISIBLE);
                        itemHolder.tvXiHui1.setText("夕会记录");
                        itemHolder.tvXiHui1.setTextColor(context.getResources().getColor(R.color.color818181));
                        final int finalI2 = i;
                        itemHolder.tvXiHui1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                onItemViewClickListener.onViewClick(position, finalI2 + "", itemInfos.get(position).infoList.get(finalI2).meetingMode);
                            }
                        });
                        itemHolder.tvXiHui.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (mOnItemClickListener != null) {
                                    //接口回调传入参数
                                    mOnItemClickListener.onItemClick(position, finalI2 + "");
                                }
                            }
                        });


                        if (!TextUtils.isEmpty(itemInfos.get(position).infoList.get(i).meetingMode) && !TextUtils.isEmpty(itemInfos.get(position).infoList.get(i).isFinish)) {


                            if (!TextUtils.isEmpty(MyApplication.spUtil.get("identity")) && !MyApplication.spUtil.get("identity").equals("TL")) {


                                if (itemInfos.get(position).infoList.get(i).isFinish.equals("0")) {
                                    itemHolder.tvXiHui1.setText("会议纪要");
                                } else {
                                    itemHolder.tvXiHui1.setText("+ 会议纪要");
                                }
                                itemHolder.tvXiHui1.setTextColor(context.getResources().getColor(R.color.color818181));


                            } else {
                                if (itemInfos.get(position).infoList.get(i).isFinish.equals("0")) {
                                    itemHolder.tvXiHui1.setText("会议纪要");
                                    itemHolder.tvXiHui1.setTextColor(context.getResources().getColor(R.color.color818181));
                                } else {
                                    itemHolder.tvXiHui1.setText("+ 会议纪要");
                                    itemHolder.tvXiHui1.setTextColor(context.getResources().getColor(R.color.color3b97fb));
                                }
                            }
                        }
                    }

                }
            } else {
                // When infoList is null or empty, the rows keep the slot-code listeners and the
                // titles set above.
                itemHolder.tvZaoHui.setVisibility(View.VISIBLE);
                itemHolder.tvWuHui.setVisibility(View.VISIBLE);
            }

        }


    }

    /**
     * Counts rows, not infoList entries, so a row with an empty infoList still appears with
     * default titles.
     */
    @Override
    public int getItemCount() {
        return itemInfos.size();
    }

    //声明自定义的接口
    private OnItemClickListener mOnItemClickListener;

    /**
     * 定义一个点击条目回调方法的接口
     */
    public interface OnItemClickListener {
        /**
         * position is the row, and entryIndex is the index within that row's infoList, as a string.
         */
        public void onItemClick(int position, String entryIndex);
    }


    /**
     * 设置我们自定义的监听器
     *
     * @param mOnItemClickListener
     */
    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        // May be null. The entry-bound title listeners check for that before calling it, and they
        // read this field when clicked, so a later call affects rows already bound.
        this.mOnItemClickListener = mOnItemClickListener;

    }


    /**
     * Public, so owners can assign it directly as well as through setOnItemViewClickListener.
     */
    public OnItemViewClickListener onItemViewClickListener;

    /**
     * 定义一个点击条目回调方法的接口
     */
    public interface OnItemViewClickListener {
        /**
         * slotOrIndex is either a slot code or an entry index, as described in
         * onBindViewHolder. type is that entry's meetingMode, or empty when it is a slot code.
         */
        public void onViewClick(int position, String slotOrIndex, String type);
    }


    /**
     * 设置我们自定义的监听器
     */
    public void setOnItemViewClickListener(OnItemViewClickListener ItemViewClick) {
        // Applies to rows already on screen too, because the click listeners read this field when
        // clicked, not when bound.
        this.onItemViewClickListener = ItemViewClick;

    }

    /**
     * Looks up the seven views once per inflated row, so binding never searches the view tree
     * again. Each id must exist in item_meetingpreview, or the field stays null and binding fails.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tvZaoHui, tvWuHui, tvXiHui, tvZaoHui1, tvWuHui1, tvXiHui1;
        private View divider;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvZaoHui = itemView.findViewById(R.id.tv_zaohui);
            tvWuHui = itemView.findViewById(R.id.tv_wuhui);
            tvXiHui = itemView.findViewById(R.id.tv_xihui);


            tvZaoHui1 = itemView.findViewById(R.id.tv_zaohui1);
            tvWuHui1 = itemView.findViewById(R.id.tv_wuhui1);
            tvXiHui1 = itemView.findViewById(R.id.tv_xihui1);

            divider = itemView.findViewById(R.id.view_divider);
        }
    }

    /**
     * Keeps its own copy of the callback and the three values from construction, so every click on
     * one instance reports the same position, viewtype and type, even if the adapter's listener is
     * later replaced.
     */
    class ViewClikListener implements View.OnClickListener {
        OnItemViewClickListener onItemViewClickListener;
        int position;
        String viewtype, type;

        public ViewClikListener(OnItemViewClickListener onItemViewClickListener, int position,
                                String viewtype, String type) {
            this.onItemViewClickListener = onItemViewClickListener;
            this.position = position;
            this.viewtype = viewtype;
            this.type = type;
        }

        @Override
        public void onClick(View v) {
            onItemViewClickListener.onViewClick(position, viewtype, type);
        }
    }

    /**
     * Keeps the caller's list by reference, so later changes to it show up on the next bind.
     * Elements must be ResponseInfoBean, or reading them in onBindViewHolder fails with
     * ClassCastException.
     */
    @Override
    public void setDatas(List datas) {
        super.setDatas(datas);
        this.itemInfos = datas;
        // Redraws every row, because the whole list is replaced at once.
        notifyDataSetChanged();

    }
}
