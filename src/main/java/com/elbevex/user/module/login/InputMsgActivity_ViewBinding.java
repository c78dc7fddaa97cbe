/*
 * Uses ButterKnife to bind InputMsgActivity's annotated view fields and to route taps on the
 * resend and login views to its onClick; unbind reverses both. Every lookup is required and fails
 * if an id is missing from the view tree, so binding can only happen once the layout is set.
 */
package com.elbevex.user.module.login;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elbevex.user.R;
import com.elbevex.user.view.VerifyEditText;
import com.elbevex.user.view.tui.TUITextView;

public class InputMsgActivity_ViewBinding implements Unbinder {
    private InputMsgActivity target;

    private View getCodeClickView;  //获取验证码
    private View btnLoginClickView; //登录

    public InputMsgActivity_ViewBinding(InputMsgActivity target) {
        // Searches from the window's decor view, so any view in the activity's layout can be
        // found.
        this(target, target.getWindow().getDecorView());
    }

    public InputMsgActivity_ViewBinding(final InputMsgActivity target, View source) {
        this.target = target;

        target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
        target.etMsg = Utils.findRequiredViewAsType(source, R.id.et_msg, "field 'etMsg'", VerifyEditText.class);

        // One view serves as both the getCode field and a click source, so it is looked up once
        // and cast separately.
        View getCode = Utils.findRequiredView(source, R.id.tv_get_code, "field 'getCode' and method 'onClick'");
        target.getCode = Utils.castView(getCode, R.id.tv_get_code, "field 'getCode'", TUITextView.class);
        getCodeClickView = getCode;
        // DebouncingOnClickListener drops taps that come in quick succession, so a double tap
        // sends a single request.
        getCode.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View btnLogin = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onClick'");
        target.btnLogin = Utils.castView(btnLogin, R.id.btn_login, "field 'btnLogin'", TUITextView.class);
        btnLoginClickView = btnLogin;
        btnLogin.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        InputMsgActivity target = this.target;
        // Unbinding works once only: a second call throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvDesc = null;
        target.etMsg = null;
        target.getCode = null;
        target.btnLogin = null;

        // Removing the listeners stops the views from holding anonymous listeners that reference
        // the activity.
        getCodeClickView.setOnClickListener(null);
        getCodeClickView = null;
        btnLoginClickView.setOnClickListener(null);
        btnLoginClickView = null;
    }
}
