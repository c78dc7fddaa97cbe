/*
 * Uses ButterKnife to connect LoginActivity's annotated fields to views in its layout and to send
 * taps from four views to onViewClicked; unbind undoes both. Two of the clickable views,
 * btn_forget_psd and tv_pwd_login, have no field and are kept only so their listeners can be
 * removed later. Each lookup is required, so a layout missing any of these ids fails at bind time
 * rather than later with a null field.
 */
package com.elbevex.user.module.login;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elbevex.user.R;
import com.elbevex.user.view.tui.TUIImageView;
import com.elbevex.user.view.tui.TUITextView;

public class LoginActivity_ViewBinding implements Unbinder {
    private LoginActivity target;

    private View btnLoginClickView; //登录
    private View imgCheckClickView; //是否同意协议
    private View forgetPsdClickView; //忘记密码
    private View pwdLoginClickView; //密码登录

    public LoginActivity_ViewBinding(LoginActivity target) {
        // Uses the decor view as the root, so the whole activity layout is searched.
        this(target, target.getWindow().getDecorView());
    }

    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        target.etPsd = Utils.findRequiredViewAsType(source, R.id.et_psd, "field 'etPsd'", EditText.class);

        // The description names both the field and the method, so a failed lookup reports both
        // uses of the view.
        View btnLogin = Utils.findRequiredView(source, R.id.btn_login,
                "field 'btnLogin' and method 'onViewClicked'");
        target.btnLogin = Utils.castView(btnLogin, R.id.btn_login, "field 'btnLogin'",
                TUITextView.class);
        btnLoginClickView = btnLogin;
        // Every listener is a DebouncingOnClickListener that calls the same onViewClicked, which
        // tells the views apart by id; quick repeated taps are dropped.
        btnLogin.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View imgCheck = Utils.findRequiredView(source, R.id.img_check,
                "field 'imgCheck' and method 'onViewClicked'");

        target.imgCheck = Utils.castView(imgCheck, R.id.img_check, "field 'imgCheck'",
                TUIImageView.class);
        imgCheckClickView = imgCheck;
        imgCheck.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvProtocol = Utils.findRequiredViewAsType(source, R.id.tv_protocol,
                "field 'tvProtocol'", TextView.class);

        // Found only to attach a click listener; there is no matching field to set.
        View forgetPsd = Utils.findRequiredView(source, R.id.btn_forget_psd, "method 'onViewClicked'");
        forgetPsdClickView = forgetPsd;
        forgetPsd.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        View pwdLogin = Utils.findRequiredView(source, R.id.tv_pwd_login, "method 'onViewClicked'");
        pwdLoginClickView = pwdLogin;
        pwdLogin.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        LoginActivity target = this.target;
        // A second unbind throws, since target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Fields are nulled first and the listeners removed after, so that after unbinding the
        // activity no longer holds these views and the views no longer hold listeners that call
        // back into it.
        target.etPhone = null;
        target.etPsd = null;
        target.btnLogin = null;
        target.imgCheck = null;
        target.tvProtocol = null;

        btnLoginClickView.setOnClickListener(null);
        btnLoginClickView = null;
        imgCheckClickView.setOnClickListener(null);
        imgCheckClickView = null;
        forgetPsdClickView.setOnClickListener(null);
        forgetPsdClickView = null;
        pwdLoginClickView.setOnClickListener(null);
        pwdLoginClickView = null;
    }
}
