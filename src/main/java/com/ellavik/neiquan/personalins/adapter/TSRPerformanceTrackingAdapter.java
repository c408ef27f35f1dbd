/*
 * Binds one row per TeamListInfo.Type item into item_tsr_performance_tracking, and each row has
 * three sections: a target block, a KPI block and a replay block. Each section shows either its
 * content or an add button, chosen from the item's targetType, kpiType and replayType flags. The
 * Type passed to the constructor supplies the KPI label text, and each row item supplies the
 * values. Taps handled here, including those coming back from the nested KPI list through
 * onItemClick, go to onItemViewClickListener as (position, section, tag). The constructor's type
 * value is fixed for the adapter's life and decides whether add buttons are greyed out and which
 * tag content taps carry.
 */
package com.ellavik.neiquan.personalins.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ellavik.neiquan.personalins.MyApplication;
import com.ellavik.neiquan.personalins.R;
import com.ellavik.neiquan.personalins.base.BaseRecycleViewAdapter;
import com.ellavik.neiquan.personalins.info.TeamListInfo;
import com.ellavik.neiquan.personalins.util.XRecyclerUtil;

import java.util.ArrayList;
import java.util.List;

/**
 *绩效跟踪
 *
 */

public class TSRPerformanceTrackingAdapter  extends BaseRecycleViewAdapter implements PerformanceStringListAdapter.OnItemClickListener{

    /**
     * Receives taps from a row. pos is the row position captured at bind time. viewtype names the
     * section: "0" is the left label area of a nickName row, "1" the target, "2" the KPI and "3"
     * the replay. tag is "new" for an add button, and "info", "no" or "noEdit" when opening
     * existing content.
     */
    public interface OnItemViewClickListener{
        public void onViewClick(int pos, String viewtype, String tag );
    }
    /** 回调 */
    public OnItemViewClickListener onItemViewClickListener;

    /**
     * Stored by setOnItemClickListener; the row taps bound in this class report through
     * OnItemViewClickListener instead.
     */
    public interface OnItemClickListener {
        void onItemClick(int position, String viewType);
    }
    private OnItemClickListener mOnItemClickListener;
    /**
     * Row data; it starts empty so getItemCount is 0 until setDatas replaces it with the caller's
     * list, which is held by reference.
     */
    private  List<TeamListInfo.Type> itemInfos = new ArrayList<>();
    private  PerformanceStringListAdapter performanceStringListAdapter;
    /**
     * Reassigned on each bind of a row whose kpiType is "1", so it refers only to the nested
     * adapter of the most recently bound such row.
     */
    private  PerformanceStringListAdapter performanceStringCenterListAdapter;
    private Context context;
    /**
     * Header item whose kpi fields and eachPiece hold the label text placed before each row's
     * values in the KPI list.
     */
    private TeamListInfo.Type info;
    /**
     * A type of "no" or "noEdit" puts the adapter in read-only mode, while null or any other value
     * leaves it editable; a userType of "1" selects the TSR KPI set.
     */
    private String type,userType;

    /**
     * Leaves type null, so rows are editable and target content taps carry the "info" tag.
     */
    public TSRPerformanceTrackingAdapter( Context context, TeamListInfo.Type info,String userType) {
        this.context = context;
        this.info = info;
        this.userType = userType;
    }
    /**
     * Same as the other constructor but also sets type, which is read on every bind and tap and
     * has no setter.
     */
    public TSRPerformanceTrackingAdapter( Context context, TeamListInfo.Type info,String type,String userType) {
        this.context = context;
        this.info = info;
        this.type = type;
        this.userType = userType;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against parent without attaching lets the item layout's parameters apply,
        // while RecyclerView attaches the view itself.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_tsr_performance_tracking, parent, false));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because onCreateViewHolder creates only this ViewHolder, whatever the
        // viewType.
        ViewHolder viewHolder = (ViewHolder)holder;
        if(itemInfos!=null){
            // The top header and left column appear only on the first row; other rows hide them so
            // that a recycled first-row holder does not keep them.
            if(position==0){
                viewHolder.linTop.setVisibility(View.VISIBLE);
                viewHolder.linLeft.setVisibility(View.VISIBLE);
            }else{
                viewHolder.linTop.setVisibility(View.GONE);
                viewHolder.linLeft.setVisibility(View.GONE);
            }
            // Both nested lists are set up with vertical orientation on every bind, before an
            // adapter is attached to either of them below.
            XRecyclerUtil.initRecyclerViewLinearNor(context, viewHolder.recyclerViewCenter, LinearLayoutManager.VERTICAL);
            XRecyclerUtil.initRecyclerViewLinearNor(context, viewHolder.recyclerViewPerson, LinearLayoutManager.VERTICAL);

            // A targetType of "1" means a target exists and shows today's follow-up count; any
            // other value, including null, shows the add-target button. Example: followNum 3 gives
            // "您今天有3个客户待邀约".
            if(itemInfos.get(position).targetType!=null&&itemInfos.get(position).targetType.equals("1")){
                viewHolder.tvAddMubiao.setVisibility(View.GONE);
                viewHolder.llContent.setVisibility(View.VISIBLE);
                viewHolder.tvToday.setText("您今天有"+itemInfos.get(position).followNum+"个客户待邀约");
                viewHolder.llContent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The adapter's type is passed through as the tag so the receiver can
                        // honour read-only mode; the listener is called directly here, so it must
                        // be registered before this row is tapped.
                        if(!TextUtils.isEmpty(type)&&type.equals("no")){
                            onItemViewClickListener.onViewClick(position,"1","no");
                        }
                        else if(!TextUtils.isEmpty(type)&&type.equals("noEdit")){
                            onItemViewClickListener.onViewClick(position,"1","noEdit");
                        }else{
                            onItemViewClickListener.onViewClick(position,"1","info");
                        }

                    }
                });
            }else{
                viewHolder.tvAddMubiao.setVisibility(View.VISIBLE);
                viewHolder.llContent.setVisibility(View.GONE);
                // Reports section "1" with "new"; whether the button is enabled is decided at the
                // end of the bind.
                viewHolder.tvAddMubiao.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if(onItemViewClickListener!=null){
                            onItemViewClickListener.onViewClick(position,"1","new");
                        }
                    }
                });
            }

            // A kpiType of "0" shows the add-KPI button and "1" shows the nested KPI list; any
            // other value, empty or null, changes neither view, so a recycled holder keeps what it
            // showed before.
            if( !TextUtils.isEmpty(itemInfos.get(position).kpiType)&& itemInfos.get(position).kpiType.equals("0")){
                viewHolder.tvAddKpi.setVisibility(View.VISIBLE);
                viewHolder.recyclerViewCenter.setVisibility(View.GONE);
                viewHolder.tvAddKpi.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if(onItemViewClickListener!=null){
                            onItemViewClickListener.onViewClick(position,"2","new");
                        }
                    }
                });
            }else if(!TextUtils.isEmpty(itemInfos.get(position).kpiType)&& itemInfos.get(position).kpiType.equals("1")){
                viewHolder.tvAddKpi.setVisibility(View.GONE);
                viewHolder.recyclerViewCenter.setVisibility(View.VISIBLE);
                //显示KPI 不同的身份不同的数据
                List<TeamListInfo.Type> targetInfos = new ArrayList<>();
               // The TSR set applies when userType is "1" or the stored identity is "TSR" and
               // lists kpi2, kpi1, kpi8, kpi9 and kpi5 with units 通, 通, 人, 人 and 件. Each entry
               // reads label:value followed by the unit, and it is added only when the row's value
               // is non-empty, so the list can be shorter or empty. Example: an info.kpi5 of "X"
               // and a row kpi5 of "4" give "X:4件".
               if((!TextUtils.isEmpty(userType))&&userType.equals("1") || (MyApplication.spUtil.get("identity").equals("TSR"))){
                   if(!TextUtils.isEmpty(itemInfos.get(position).kpi2)){
                       TeamListInfo. Type targetInfo = new TeamListInfo. Type();
                       targetInfo.targetName=info.kpi2+":" + itemInfos.get(position).kpi2+"通";
                       targetInfos.add(targetInfo);
                   }
                   if(!TextUtils.isEmpty(itemInfos.get(position).kpi1)){
                       TeamListInfo. Type targetInfo = new TeamListInfo. Type();
                       targetInfo.targetName=info.kpi1+":" + itemInfos.get(position).kpi1+"通";
                       targetInfos.add(targetInfo);
                   }
                    if(!TextUtils.isEmpty(itemInfos.get(position).kpi8)){
                        TeamListInfo. Type targetInfo = new TeamListInfo. Type();
                        targetInfo.targetName=info.kpi8+":" + itemInfos.get(position).kpi8+"人";
                        targetInfos.add(targetInfo);
                    }
                    if(!TextUtils.isEmpty(itemInfos.get(position).kpi9)){
                        TeamListInfo. Type targetInfo = new TeamListInfo. Type();
                        targetInfo.targetName=info.kpi9+":" + itemInfos.get(position).kpi9+"人";
                        targetInfos.add(targetInfo);
                    }if(!TextUtils.isEmpty(itemInfos.get(position).kpi5)){
                        TeamListInfo. Type targetInfo = new TeamListInfo. Type();
                        targetInfo.targetName=info.kpi5+":" + itemInfos.get(position).kpi5+"件";
                        targetInfos.add(targetInfo);
                    }
                }else{
                    // The non-TSR set lists kpi6 in 万元, kpi5 in 件 and eachPiece in 万元, in that
                    // order, with the same skip-if-empty rule.
                    if(!TextUtils.isEmpty(itemInfos.get(position).kpi6)){
                        TeamListInfo. Type targetInfo = new TeamListInfo. Type();
                        targetInfo.targetName=info.kpi6+":" + itemInfos.get(position).kpi6+"万元";
                        targetInfos.add(targetInfo);
                    }
                    if(!TextUtils.isEmpty(itemInfos.get(position).kpi5)){
                       TeamListInfo. Type targetInfo = new TeamListInfo. Type();
                       targetInfo.targetName=info.kpi5+":" + itemInfos.get(position).kpi5+"件";
                       targetInfos.add(targetInfo);
                    }
                    if(!TextUtils.isEmpty(itemInfos.get(position).eachPiece)){
                        TeamListInfo. Type targetInfo = new TeamListInfo. Type();
                        targetInfo.targetName=info.eachPiece+":" + itemInfos.get(position).eachPiece+"万元";
                        targetInfos.add(targetInfo);
                    }
                }
                // The same condition picks the constructor, and the TSR case passes an extra
                // trailing "1"; both receive "2" and this row's position.
                if((!TextUtils.isEmpty(userType))&&userType.equals("1") || (MyApplication.spUtil.get("identity").equals("TSR"))){
                    performanceStringCenterListAdapter = new PerformanceStringListAdapter(context,targetInfos,"2",position,"1");
                }else{
                    performanceStringCenterListAdapter = new PerformanceStringListAdapter(context,targetInfos,"2",position);
                }
                viewHolder.recyclerViewCenter.setAdapter(performanceStringCenterListAdapter);
                performanceStringCenterListAdapter.notifyDataSetChanged();
                // Registering this adapter routes taps in the nested KPI list to onItemClick
                // below.
                performanceStringCenterListAdapter.setOnItemClickListener(this);
            }

            // A replayType of "0" shows the add button. Follow-up records are still attached when
            // present, and otherwise the nested adapter is cleared so a recycled holder does not
            // show another row's records.
            if(!TextUtils.isEmpty(itemInfos.get(position).replayType)&&itemInfos.get(position).replayType.equals("0")){
                viewHolder.tvAddFupan.setVisibility(View.VISIBLE);
                viewHolder.tvFupanContent.setVisibility(View.GONE);
                viewHolder.tvAddFupan.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if(onItemViewClickListener!=null){
                            onItemViewClickListener.onViewClick(position,"3","new");
                        }
                    }
                });
                if(itemInfos.get(position).followLists!=null){
                    List<TeamListInfo.ResponseInfoBean> items = new ArrayList<>();
                    items = itemInfos.get(position).followLists;
                    TSRFollowUpRecprdsAdapter tsrFollowUpRecprdsAdapter = new TSRFollowUpRecprdsAdapter(context);
                    viewHolder.recyclerViewPerson.setAdapter(tsrFollowUpRecprdsAdapter);
                    tsrFollowUpRecprdsAdapter.setDatas(items);
                    if(!TextUtils.isEmpty(itemInfos.get(position).improve)){
                        viewHolder.tvFupanContent.setText("点击查看详情");
                    }
                }else{
                    viewHolder.recyclerViewPerson.setAdapter(null);
                }
            }else{
                // A replayType of "1" together with improve text shows the 点击查看详情 link instead of
                // the add button.
                if(!TextUtils.isEmpty(itemInfos.get(position).replayType)&&itemInfos.get(position).replayType.equals("1")
                        &&!TextUtils.isEmpty(itemInfos.get(position).improve)){
                    viewHolder.tvAddFupan.setVisibility(View.GONE);
                    viewHolder.tvFupanContent.setVisibility(View.VISIBLE);
                    viewHolder.tvFupanContent.setText("点击查看详情");
                    if(itemInfos.get(position).followLists!=null){
                        List<TeamListInfo.ResponseInfoBean> items = new ArrayList<>();
                        items = itemInfos.get(position).followLists;
                        TSRFollowUpRecprdsAdapter tsrFollowUpRecprdsAdapter = new TSRFollowUpRecprdsAdapter(context);
                        viewHolder.recyclerViewPerson.setAdapter(tsrFollowUpRecprdsAdapter);
                        tsrFollowUpRecprdsAdapter.setDatas(items);
                    }
                }else{
                    // Any other combination, such as a null replayType or "1" without improve,
                    // shows the link. tvAddFupan is hidden only when follow-up records exist, and
                    // without records recyclerViewPerson keeps its previous adapter.
                    if(itemInfos.get(position).followLists!=null){
                        viewHolder.tvAddFupan.setVisibility(View.GONE);
                        List<TeamListInfo.ResponseInfoBean> items = new ArrayList<>();
                        items = itemInfos.get(position).followLists;
                        TSRFollowUpRecprdsAdapter tsrFollowUpRecprdsAdapter = new TSRFollowUpRecprdsAdapter(context);
                        viewHolder.recyclerViewPerson.setAdapter(tsrFollowUpRecprdsAdapter);
                        tsrFollowUpRecprdsAdapter.setDatas(items);
                        if(!TextUtils.isEmpty(itemInfos.get(position).improve)){//复盘内容
                            viewHolder.tvFupanContent.setText("点击查看详情");
                        }
                        viewHolder.tvFupanContent.setText("点击查看详情");
                        viewHolder.tvFupanContent.setVisibility(View.VISIBLE);
                    }else{
                        viewHolder.tvFupanContent.setText("点击查看详情");
                        viewHolder.tvFupanContent.setVisibility(View.VISIBLE);
                    }
                }
            }

            // The link always reports section "3" with "info", whatever the adapter's read-only
            // type is.
            viewHolder.tvFupanContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(onItemViewClickListener!=null){
                        onItemViewClickListener.onViewClick(position,"3","info");
                    }
                }
            });

            // Positions 0 to 6 are labelled 周一 through 周日; a later position sets no label and
            // leaves whatever text the holder had.
            if(position==0){
                viewHolder.tvWeek.setText("周一");
            }else if(position==1){
                viewHolder.tvWeek.setText("周二");
            }else if(position==2){
                viewHolder.tvWeek.setText("周三");
            }else if(position==3){
                viewHolder.tvWeek.setText("周四");
            }else if(position==4){
                viewHolder.tvWeek.setText("周五");
            }else if(position==5){
                viewHolder.tvWeek.setText("周六");
            }else if(position==6){
                viewHolder.tvWeek.setText("周日");
            }
            // dayName must have at least 5 characters; its first 5 are dropped, so a 10-character
            // value shows its last 5.
            if(!TextUtils.isEmpty(itemInfos.get(position).dayName)){
                viewHolder.tvTime.setText(itemInfos.get(position).dayName.substring(5, itemInfos.get(position).dayName.length()));
            }

        }
        // Reset on each bind because a recycled holder may have had the week label hidden by a
        // nickName row.
        viewHolder.tvWeek.setVisibility(View.VISIBLE);
        // A nickName replaces the time text and hides the week label, and only in that case is the
        // bottom-left area made clickable, reporting section "0".
        if(!TextUtils.isEmpty(itemInfos.get(position).nickName)){
            viewHolder.tvTime.setText(itemInfos.get(position).nickName);
            viewHolder.tvWeek.setVisibility(View.GONE);
            viewHolder.linBtm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(onItemViewClickListener!=null){
                        onItemViewClickListener.onViewClick(position,"0","info");
                    }
                }
            });
        }
        viewHolder.tvFupanContent.setTextColor(context.getResources().getColor(R.color.color3b97fb));

        // Read-only mode greys out and disables the three add buttons. Because type is fixed per
        // adapter, every row gets the same state, and no branch enables them again.
        if((!TextUtils.isEmpty(type)&&type.equals("no"))||(!TextUtils.isEmpty(type)&&type.equals("noEdit"))){
            viewHolder.tvAddMubiao.setTextColor(context.getResources().getColor(R.color.text_hui));
            viewHolder.tvAddFupan.setTextColor(context.getResources().getColor(R.color.text_hui));
            viewHolder.tvAddKpi.setTextColor(context.getResources().getColor(R.color.text_hui));
            viewHolder.tvAddMubiao.setEnabled(false);
            viewHolder.tvAddFupan.setEnabled(false);
            viewHolder.tvAddKpi.setEnabled(false);
        }
    }

    @Override
    public int getItemCount() {
        return itemInfos.size();
    }

    /**
     * Looks up the item layout's views once per inflated row, so binding does not search the view
     * tree again.
     */
    class ViewHolder extends RecyclerView.ViewHolder{
        private LinearLayout linLeft,llContent;
        private LinearLayout linTop;
        private TextView textView;
        private TextView tvWuHui,tvToday;
        private TextView tvXiHui,tvTopTitle1;
        private View v;
        private TextView tvAddMubiao,tvFupanContent;
        private TextView  tvCucheng,tvChchengName,tvNoCucheng,tvNocuchengName;
        private TextView tvAddKpi,tvAddFupan,tvTime,tvWeek;
        private RecyclerView recyclerViewPerson,recyclerViewCenter;
        private LinearLayout linBtm;
        public ViewHolder(View view) {
            super(view);
            linLeft = (LinearLayout) view.findViewById(R.id.left);
            linTop = (LinearLayout) view.findViewById(R.id.ll_top);
            recyclerViewCenter = (RecyclerView)view.findViewById(R.id.recyclerViewCenter);
            tvAddMubiao = (TextView) view.findViewById(R.id.tv_add_mubiao);
            tvAddKpi = (TextView) view.findViewById(R.id.tv_addkpi);
            tvAddFupan = (TextView) view.findViewById(R.id.tv_addfupan);
            tvFupanContent = (TextView) view.findViewById(R.id.tv_fupan_content);
            // tvTime shows either the trimmed dayName or, for a nickName row, the nickName.
            tvTime = (TextView) view.findViewById(R.id.tv_monday);
            tvWeek = (TextView) view.findViewById(R.id.tv_week);
            linBtm = (LinearLayout) view.findViewById(R.id.ll_left_btm);
            tvTopTitle1 = (TextView) view.findViewById(R.id.tv_top_title_1);
            tvToday = (TextView) view.findViewById(R.id.tv_today);
            tvCucheng = (TextView) view.findViewById(R.id.tv_yicucheng);
            tvChchengName = (TextView) view.findViewById(R.id.tv_cecheng_name);
            tvNoCucheng = (TextView) view.findViewById(R.id.tv_weicucheng);
            tvNocuchengName = (TextView) view.findViewById(R.id.tv_nocucheng_name);
            llContent = (LinearLayout) view.findViewById(R.id.ll_content);
            recyclerViewPerson = (RecyclerView) view.findViewById(R.id.recycleview);
        }
    }

    /**
     * 自定义内联类<br>
     * 实现RecyclerView Item的点击监听
     *
     */
    class ViewClikListener implements View.OnClickListener{
        OnItemViewClickListener onItemViewClickListener;
        int position;
        String viewtype ;
        String type;

        /**
         * Captures the listener and click values when it is built, so onClick reports them
         * unchanged; the listener passed in must not be null.
         */
        public ViewClikListener(OnItemViewClickListener onItemViewClickListener,int position,String viewtype,String type){
            this.onItemViewClickListener = onItemViewClickListener;
            this.position = position;
            this.viewtype = viewtype;
            this.type = type;
        }

        @Override
        public void onClick(View view) {
            onItemViewClickListener.onViewClick(position,viewtype,type);
        }
    }

    /**
     * Taps from the nested KPI list arrive here. The received type becomes the section code, and
     * the tag is "noEdit" only for a "noEdit" adapter, so a "no" adapter sends "info" on this
     * path.
     */
    @Override
    public void onItemClick(int position, String type) {
        if(!TextUtils.isEmpty(this.type)&&this.type.equals("noEdit")){
            onItemViewClickListener.onViewClick(position,type,"noEdit");
        }else{
            onItemViewClickListener.onViewClick(position,type,"info");
        }

    }


    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener){
        this.mOnItemClickListener = mOnItemClickListener;

    }
    /**
     * Needs to be called before the target content or a nested KPI entry is tapped, since those
     * paths call the listener directly.
     */
    public void setOnItemViewClickListener(OnItemViewClickListener onItemViewClickListener){
        this.onItemViewClickListener = onItemViewClickListener;
    }
    /**
     * items must hold TeamListInfo.Type elements, because the raw list is stored as itemInfos and
     * each element is read as that type on bind. The base class receives the list first, then the
     * whole list is redrawn.
     */
    @Override
    public void setDatas(List items) {
        super.setDatas(items);
        this.itemInfos = items;
        notifyDataSetChanged();

    }


}
