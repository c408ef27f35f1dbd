/*
 * Connects the report fragment's view fields to layout views by id and clears them again. The
 * constructor finds each id under the given root view and casts it to the declared type.
 * ButterKnife's findRequiredViewAsType throws if a view is missing or of another type. unbind
 * nulls the same fields and can succeed only once for each binding.
 */
package com.ellavik.neiquan.personalins.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellavik.neiquan.personalins.R;

public class StatisticalReportFragment_ViewBinding implements Unbinder {
    /**
     * The fragment whose fields are set; unbind sets this to null to mark the binding as cleared.
     */
    private StatisticalReportFragment target;

    @UiThread
    public StatisticalReportFragment_ViewBinding(StatisticalReportFragment target, View source) {
        this.target = target;
        // Each lookup takes the id, a field description for the error message and the expected
        // class.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.tvKpi1 = Utils.findRequiredViewAsType(source, R.id.kpi1, "field 'tvKpi1'", TextView.class);
        target.tvKpi2 = Utils.findRequiredViewAsType(source, R.id.kpi2, "field 'tvKpi2'", TextView.class);
        target.tvKpi5 = Utils.findRequiredViewAsType(source, R.id.kpi5, "field 'tvKpi5'", TextView.class);
        target.tvKpi6 = Utils.findRequiredViewAsType(source, R.id.kpi6, "field 'tvKpi6'", TextView.class);
        target.tvKpi8 = Utils.findRequiredViewAsType(source, R.id.kpi8, "field 'tvKpi8'", TextView.class);
        target.tvKpi9 = Utils.findRequiredViewAsType(source, R.id.kpi9, "field 'tvKpi9'", TextView.class);
        target.tvItem = Utils.findRequiredViewAsType(source, R.id.tv_item, "field 'tvItem'", TextView.class);
        target.tvTrain = Utils.findRequiredViewAsType(source, R.id.tv_train, "field 'tvTrain'", TextView.class);
        target.tvStudy = Utils.findRequiredViewAsType(source, R.id.tv_study, "field 'tvStudy'", TextView.class);
        target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
        target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_starttime, "field 'tvStartTime'", TextView.class);
        target.mUltimateRefreshView = Utils.findRequiredViewAsType(source, R.id.container, "field 'mUltimateRefreshView'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        StatisticalReportFragment target = this.target;
        // A second unbind throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears every field set in the constructor, so the fragment keeps no views after its view
        // is gone.
        target.recyclerView = null;
        target.tvKpi1 = null;
        target.tvKpi2 = null;
        target.tvKpi5 = null;
        target.tvKpi6 = null;
        target.tvKpi8 = null;
        target.tvKpi9 = null;
        target.tvItem = null;
        target.tvTrain = null;
        target.tvStudy = null;
        target.ivAvatar = null;
        target.tvStartTime = null;
        target.mUltimateRefreshView = null;
    }
}
