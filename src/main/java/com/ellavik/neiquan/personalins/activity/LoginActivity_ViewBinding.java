/*
 * Connects LoginActivity's fields to the views in its layout and routes clicks on the login,
 * forgot-password and register views to the activity's onClick. The constructor looks up each view
 * by id and assigns it to the matching field. unbind reverses this by nulling the fields and
 * removing the three click listeners whose views it kept.
 */
package com.ellavik.neiquan.personalins.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellavik.neiquan.personalins.R;

public class LoginActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which is how a second call is detected.
     */
    private LoginActivity target;

    /**
     * Kept only so that unbind can detach the listeners installed on these views.
     */
    private View loginView;
    private View forgetPswView;
    private View registerView;

    @UiThread
    public LoginActivity_ViewBinding(LoginActivity target) {
        // Uses the window's decor view as the search root, so any view in the activity's layout
        // can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws an exception naming the field if the id is missing or the
        // view has another type.
        target.back = Utils.findRequiredViewAsType(source, R.id.title_back, "field 'back'", ImageView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);

        target.phone = Utils.findRequiredViewAsType(source, R.id.login_phone, "field 'phone'", EditText.class);
        target.psw = Utils.findRequiredViewAsType(source, R.id.login_psw, "field 'psw'", EditText.class);

        View view;
        view = Utils.findRequiredView(source, R.id.login_login, "field 'login' and method 'onClick'");
        target.login = Utils.castView(view, R.id.login_login, "field 'login'", TextView.class);
        loginView = view;
        // DebouncingOnClickListener drops extra clicks that arrive before the first one has been
        // handled, then forwards to LoginActivity.onClick, which switches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });

        view = Utils.findRequiredView(source, R.id.login_forgetpsw, "field 'forgetpsw' and method 'onClick'");
        target.forgetpsw = Utils.castView(view, R.id.login_forgetpsw, "field 'forgetpsw'", TextView.class);
        forgetPswView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });

        view = Utils.findRequiredView(source, R.id.login_register, "field 'register' and method 'onClick'");
        target.register = Utils.castView(view, R.id.login_register, "field 'register'", TextView.class);
        registerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        target.etIp = Utils.findRequiredViewAsType(source, R.id.login_ip, "field 'etIp'", EditText.class);
        target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LoginActivity target = this.target;
        if (target == null) {
            // A second unbind call fails here, because the first call cleared target.
            throw new IllegalStateException("Bindings already cleared.");
        }

        // Cleared before the fields so that any repeat call hits the check above.
        this.target = null;

        target.back = null;
        target.title = null;

        target.phone = null;
        target.psw = null;
        target.login = null;
        target.forgetpsw = null;
        target.register = null;
        target.etIp = null;
        target.ivLogo = null;

        // Removing the listeners stops the views from holding the activity through the anonymous
        // classes.
        loginView.setOnClickListener(null);
        loginView = null;
        forgetPswView.setOnClickListener(null);
        forgetPswView = null;
        registerView.setOnClickListener(null);
        registerView = null;
    }
}
