/*
 * Connects a MeetingProposalDetailsActivity to the views of its layout and undoes that link later.
 * The constructor finds each required view by id, casts it to the field's type and stores it on
 * the activity. The back view and the complete view also get click listeners that call the
 * activity's single onClick. Those two views are kept in this object so that unbind can remove
 * their listeners. unbind can run once only, because it clears target before it nulls the fields.
 */
package com.ellavik.neiquan.personalins.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellavik.neiquan.personalins.R;

import uk.co.senab.photoview.PhotoView;

public class MeetingProposalDetailsActivity_ViewBinding implements Unbinder {
    private MeetingProposalDetailsActivity target;

    private View view7f0907fc;
    private View view7f0907fd;

    /**
     * Uses the decor view of the activity's window as the search root, so setContentView must
     * already have run before binding.
     */
    @UiThread
    public MeetingProposalDetailsActivity_ViewBinding(MeetingProposalDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MeetingProposalDetailsActivity_ViewBinding(final MeetingProposalDetailsActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws an exception naming the field and the method if the layout has
        // no title_back view, so a missing view fails at bind time and not later.
        view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
        target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
        view7f0907fc = view;
        // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
        // handled, then forwards the view to onClick, which tells the views apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
        target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
        target.ivContent = Utils.findRequiredViewAsType(source, R.id.iv_content, "field 'ivContent'", PhotoView.class);
        // The complete view shares the same onClick, and view7f0907fd keeps it so that unbind can
        // detach its listener.
        view = Utils.findRequiredView(source, R.id.title_complete, "field 'tvComplete' and method 'onClick'");
        target.tvComplete = Utils.castView(view, R.id.title_complete, "field 'tvComplete'", TextView.class);
        view7f0907fd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Clearing target first makes a second unbind throw. Nulling the fields and listeners
        // stops the views and the anonymous listeners from keeping the activity reachable.
        MeetingProposalDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.back = null;
        target.title = null;
        target.etContent = null;
        target.ivContent = null;
        target.tvComplete = null;
        target.recyclerView = null;

        view7f0907fc.setOnClickListener(null);
        view7f0907fc = null;
        view7f0907fd.setOnClickListener(null);
        view7f0907fd = null;
    }
}
