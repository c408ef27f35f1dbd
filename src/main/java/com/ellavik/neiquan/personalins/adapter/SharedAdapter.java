/*
 * Shows contacts and groups as rows with an avatar, a display name, a masked phone number and an
 * optional check mark. The list arrives through setDatas, updateList or refresh, and only the
 * first two redraw. When built with mIsNOHead false the adapter shows at most the first three
 * entries, otherwise all of them. The sortLetters helpers let an alphabetical index find the row
 * where a letter starts.
 */
package com.ellavik.neiquan.personalins.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ellavik.neiquan.personalins.R;
import com.ellavik.neiquan.personalins.base.BaseRecycleViewAdapter;
import com.ellavik.neiquan.personalins.info.UserBean;
import com.ellavik.neiquan.personalins.util.GlideUtil;
import com.ellavik.neiquan.personalins.util.ValidatorUtil;

import java.util.List;

public class SharedAdapter extends BaseRecycleViewAdapter {

    private Context context;
    private List<UserBean.Friend> itemInfos;
    /**
     * true lists every entry; false caps the visible rows at three, as getItemCount shows.
     */
    private boolean mIsNOHead;

    /**
     * item的点击监听接口
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * item中view的点击监听接口
     */
    public interface OnItemViewClickListener {
        void onViewClick(int position, int viewtype);
    }


    /**
     * Public, so callers may assign it directly instead of through setOnItemClickListener.
     */
    public OnItemClickListener onItemClickListener;
    public OnItemViewClickListener onItemViewClickListener;


    public SharedAdapter(Context context, boolean mIsNOHead) {
        this.context = context;
        this.mIsNOHead = mIsNOHead;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        ViewHolder holder;
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shardforward, parent, false);
        holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
            }
        });
        if (itemInfos != null) {
            // Rows whose type is "group" get the fixed group icon; any other type, or none, loads
            // headpic through GlideUtil.
            if (itemInfos.get(position).type != null && itemInfos.get(position).type.equals("group")) {
                ((ViewHolder) holder).mIvUserHead.setImageDrawable(context.getResources().getDrawable(R.mipmap.em_group_icon));
                if (!TextUtils.isEmpty(itemInfos.get(position).checkbox)) {
                    ((ViewHolder) holder).cb.setVisibility(View.VISIBLE);
                    if (itemInfos.get(position).checkbox.equals("1")) {
                        ((ViewHolder) holder).cb.setImageDrawable(context.getResources().getDrawable(R.mipmap.check_green_homepage));
                    } else {
                        ((ViewHolder) holder).cb.setImageDrawable(context.getResources().getDrawable(R.mipmap.check_default_homepage));
                    }
                } else {
                    ((ViewHolder) holder).cb.setVisibility(View.GONE);
                }
            } else {
                GlideUtil.glideImg(context, itemInfos.get(position).headpic, ((ViewHolder) holder).mIvUserHead);
            }
            // An empty nickname falls back to the raw phone number as the name.
            if (TextUtils.isEmpty(itemInfos.get(position).nickname)) {
                ((ViewHolder) holder).tvName.setText(itemInfos.get(position).phone);
            } else {
                ((ViewHolder) holder).tvName.setText(itemInfos.get(position).nickname);
            }
            // A number that passes isMobile keeps its first three characters and everything from
            // index 7 on; for example "13900001111" becomes "139" + "****" + "1111". Any other
            // value is shown unchanged.
            if (ValidatorUtil.isMobile(itemInfos.get(position).phone)) {
                ((ViewHolder) holder).tvSignature.setText(itemInfos.get(position).phone.substring(0, 3) + "****" + itemInfos.get(position).phone.substring(7, itemInfos.get(position).phone.length()));
            } else {
                ((ViewHolder) holder).tvSignature.setText(itemInfos.get(position).phone);
            }
            ((ViewHolder) holder).tvSignature.setVisibility(View.VISIBLE);
        }

        // This runs for every row, group or not, after the block above, so it has the final say on
        // the check mark. "1" shows the green mark, any other non-empty value shows the default
        // mark, and an empty value hides it.
        if (!TextUtils.isEmpty(itemInfos.get(position).checkbox)) {
            ((ViewHolder) holder).cb.setVisibility(View.VISIBLE);
            if (itemInfos.get(position).checkbox.equals("1")) {
                ((ViewHolder) holder).cb.setImageDrawable(context.getResources().getDrawable(R.mipmap.check_green_homepage));
            } else {
                ((ViewHolder) holder).cb.setImageDrawable(context.getResources().getDrawable(R.mipmap.check_default_homepage));
            }
        } else {
            ((ViewHolder) holder).cb.setVisibility(View.GONE);
        }
    }


    @Override
    public int getItemCount() {
        if (itemInfos == null) {
            return 0;
        }
        int count;
        // Example: with five entries and mIsNOHead false the count is 3, so only positions 0 to 2
        // are ever bound.
        if (mIsNOHead) {
            count = itemInfos.size();
        } else {
            if (itemInfos.size() > 3) {
                count = 3;
            } else {
                count = itemInfos.size();
            }
        }
        return count;
    }


    /**
     * 设置item的点击监听
     *
     * @param listener 监听
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }


    public void refresh(List<UserBean.Friend> itemInfos) {
        // Unlike updateList and setDatas this does not notify, so the new list appears only at the
        // next redraw.
        this.itemInfos = itemInfos;
    }


    @Override
    public void setDatas(List list) {
        // The raw list goes to the base class and is also kept as itemInfos, so its elements must
        // be UserBean.Friend or binding fails with a ClassCastException.
        super.setDatas(list);
        this.itemInfos = list;
        notifyDataSetChanged();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_avatar)
        ImageView mIvUserHead;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.search_signature)
        TextView tvSignature;
        @BindView(R.id.item_check)
        ImageView cb;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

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
            // There is no null check here, so building this with a null listener makes the click
            // throw.
            onItemViewClickListener.onViewClick(position, viewtype);
        }
    }

    public void updateList(List<UserBean.Friend> list) {
        this.itemInfos = list;
        notifyDataSetChanged();
    }

    public Object getItem(int position) {
        // Indexes into the full list, not only the rows shown, so with the three-row cap positions
        // beyond 2 still resolve.
        return itemInfos.get(position);
    }

    public int getSectionForPosition(int position) {
        // Returns the character code of the first sort letter, so "B" gives 66; an empty
        // sortLetters throws.
        return itemInfos.get(position).sortLetters.charAt(0);
    }

    /**
     * Scans from the start and returns the first entry whose whole sortLetters equals the
     * argument. Returns -1 when none matches or when there is no list.
     */
    public int getSortLettersFirstPosition(String sortLetters) {

        if (itemInfos == null || itemInfos.isEmpty()) return -1;

        for (int i = 0; i < itemInfos.size(); i++) {
            if (itemInfos.get(i).sortLetters.equals(sortLetters)) {
                return i;
            }
        }
        return -1;
    }
}
