/*
 * Looks up the four views of a SharedAdapter.ViewHolder row by id and assigns them to its fields.
 * It fails at once with an exception naming the field when a view is missing or has the wrong
 * type. unbind nulls the same fields and detaches from the holder.
 */
package com.ellavik.neiquan.personalins.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellavik.neiquan.personalins.R;

public class SharedAdapter$ViewHolder_ViewBinding implements Unbinder {
    private SharedAdapter.ViewHolder target;

    @UiThread
    public SharedAdapter$ViewHolder_ViewBinding(SharedAdapter.ViewHolder target, View source) {
        this.target = target;

        target.mIvUserHead = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvUserHead'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvSignature = Utils.findRequiredViewAsType(source, R.id.search_signature, "field 'tvSignature'", TextView.class);
        target.cb = Utils.findRequiredViewAsType(source, R.id.item_check, "field 'cb'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SharedAdapter.ViewHolder target = this.target;
        // A second unbind throws, since the first one clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvUserHead = null;
        target.tvName = null;
        target.tvSignature = null;
        target.cb = null;
    }
}
