/*
 * Edits a list of sales targets in place. Each row has two text fields for a target's name and
 * number, a check box for whether it is finished, and a close icon. Binding copies the bean's
 * values into the views and stamps userType and userId from stored preferences into the bean. It
 * then attaches watchers and a check listener that write the user's edits straight back into that
 * same bean, so the caller's list carries the input. Rows whose isSelect is "1" are read-only.
 * Clicks on the row, close icon and check box go to two optional listeners.
 */
package com.ellavik.neiquan.personalins.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.ellavik.neiquan.personalins.MyApplication;
import com.ellavik.neiquan.personalins.R;
import com.ellavik.neiquan.personalins.base.BaseRecycleViewAdapter;
import com.ellavik.neiquan.personalins.info.TeamListInfo;

import java.util.List;

public class TSRNewTargetListAdapter extends BaseRecycleViewAdapter {


    /**
     * Shared with the caller without copying, so each bean field written while binding or editing
     * lands in the caller's objects. It must be non-null before the first layout, because
     * getItemCount reads its size.
     */
    private List<TeamListInfo.ResponseInfoBean> saleItemInfos;
    public OnItemClickListener onItemClickListener;
    public OnItemViewClickListener onItemViewClickListener;
    private Context context;

    public TSRNewTargetListAdapter(Context context, List<TeamListInfo.ResponseInfoBean> saleItemInfos) {
        this.context = context;
        this.saleItemInfos = saleItemInfos;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_new_target_string_tsr, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener!=null){
                    onItemClickListener.onItemClick(position);
                }
            }
        });
        // The holder may come from another row, so that row's watchers are detached before
        // setText. Otherwise setting this row's text would fire them and write it into the other
        // row's bean.
        viewHolder.tvName.removeTextChangedListener(viewHolder.nameWatcher);
        viewHolder.tvContent.removeTextChangedListener(viewHolder.contentWatcher);
        viewHolder.tvName.setText(saleItemInfos.get(position).targetName);
        viewHolder.tvContent.setText(saleItemInfos.get(position).targetNum);
        // userType follows the stored identity: "TL" gives "2", "TSR" gives "1", "UM" gives "3",
        // and an empty identity gives "1". Any other identity gives "3" if studyTime equals "UM",
        // and otherwise leaves userType unchanged.
        if (!TextUtils.isEmpty(MyApplication.spUtil.get("identity"))){
            if (MyApplication.spUtil.get("identity").equals("TL")){
                saleItemInfos.get(position).userType="2";
            }else if (MyApplication.spUtil.get("identity").equals("TSR")){
                saleItemInfos.get(position).userType="1";
            }else if (MyApplication.spUtil.get("identity").equals("UM") || MyApplication.spUtil.get("studyTime").equals("UM")){
                saleItemInfos.get(position).userType="3";
            }
        }else {
            saleItemInfos.get(position).userType="1";
        }
        // Each bound row is stamped with the stored account, so merely scrolling a row into view
        // changes its bean.
        saleItemInfos.get(position).userId= MyApplication.spUtil.get("account");
        // The watcher is kept in the holder so the next bind can remove this exact instance. An
        // emptied field is stored as "" and never as null.
        viewHolder.contentWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(viewHolder.tvContent.getText().toString())){
                    saleItemInfos.get(position).targetNum=viewHolder.tvContent.getText().toString();
                }else {
                    saleItemInfos.get(position).targetNum="";
                }

            }
        };
        viewHolder.tvContent.addTextChangedListener(viewHolder.contentWatcher);
        viewHolder.nameWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(viewHolder.tvName.getText().toString())){
                    saleItemInfos.get(position).targetName=viewHolder.tvName.getText().toString();
                }else {
                    saleItemInfos.get(position).targetName="";
                }

            }
        };
        viewHolder.tvName.addTextChangedListener(viewHolder.nameWatcher);
        // Close clicks are reported as view type 0 and check changes as type 1, so one
        // OnItemViewClickListener can tell them apart. Removing the row is left to that listener.
        viewHolder.ivClose.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (onItemViewClickListener != null) {
                    onItemViewClickListener.onViewClick(position, 0);
                }
            }
        });
        // isSelect is compared without a null check, so each bean needs a non-null isSelect. The
        // value "1" disables both fields and the check box and hides the close icon.
        if (saleItemInfos.get(position).isSelect.equals("1")){
            viewHolder.tvName.setEnabled(false);
            viewHolder.tvContent.setEnabled(false);
            viewHolder.ivClose.setVisibility(View.GONE);
            viewHolder.cbFinish.setEnabled(false);
        }else {
            viewHolder.tvName.setEnabled(true);
            viewHolder.tvContent.setEnabled(true);
            viewHolder.cbFinish.setEnabled(true);
            viewHolder.ivClose.setVisibility(View.VISIBLE);
        }
        // This listener is attached after the setChecked below, so binding does not fire it.
        final CompoundButton.OnCheckedChangeListener checkedListener = new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    saleItemInfos.get(position).isFinish="1";
                }else {
                    saleItemInfos.get(position).isFinish="0";
                }
                if (onItemViewClickListener != null) {
                    onItemViewClickListener.onViewClick(position, 1);
                }
            }
        };
        // Clears any listener left from this holder's previous row, so the setChecked below cannot
        // write isFinish into that row's bean or report a change for it.
        viewHolder.cbFinish.setOnCheckedChangeListener(null);
        // An isFinish of "1" checks the box. Null, empty or any other value leaves it unchecked.
        if (!TextUtils.isEmpty(saleItemInfos.get(position).isFinish)&& saleItemInfos.get(position).isFinish.equals("1")){
            viewHolder.cbFinish.setChecked(true);
        }else {
            viewHolder.cbFinish.setChecked(false);
        }
        viewHolder.cbFinish.setOnCheckedChangeListener(checkedListener);
    }

    @Override
    public int getItemCount() {
        return saleItemInfos.size();
    }
    /**
     * nameWatcher and contentWatcher hold the watchers attached by the most recent bind, so the
     * next bind can detach them.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        public EditText tvName;
        public EditText tvContent;
        private CheckBox cbFinish;
        private ImageView ivClose;
        TextWatcher nameWatcher;
        TextWatcher contentWatcher;

        public ViewHolder(View view) {
            super(view);
            tvName = view.findViewById(R.id.tv_item_title);
            tvContent = view.findViewById(R.id.tv_item_content);
            ivClose = view.findViewById(R.id.iv_close);
            cbFinish= view.findViewById(R.id.radio_yeji_yes);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
    public interface OnItemClickListener {
        public void onItemClick(int positon);
    }
    public void setOnItemViewClickListener(OnItemViewClickListener onItemViewClickListener) {
        this.onItemViewClickListener = onItemViewClickListener;
    }
    /**
     * viewType is 0 for the close icon and 1 for a check box change, as sent by onBindViewHolder.
     */
    public interface OnItemViewClickListener {
        public void onViewClick(int positon, int viewType);
    }

    /**
     * Swaps in the new list by reference and rebinds every row, which stamps userType and userId
     * into each bean shown.
     */
    public void refresh(List<TeamListInfo.ResponseInfoBean> saleItemInfos) {
        this.saleItemInfos = saleItemInfos;
        notifyDataSetChanged();
    }
    /**
     * Forwards a click with a fixed position and view type. The listener passed in must be
     * non-null, because onClick calls it without a check.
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


}
