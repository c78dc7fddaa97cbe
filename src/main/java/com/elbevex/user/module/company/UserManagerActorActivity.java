/*
 * Lets the user pick one of two roles. Tapping either option marks it selected, posts its fixed
 * label under the extra_actor tag through EventHelper and closes the screen. Any screen listening
 * for that tag receives the choice.
 */
package com.elbevex.user.module.company;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.elbevex.user.R;
import com.elbevex.user.base.MVPActivity;
import com.elbevex.user.event.EventHelper;
import com.elbevex.user.module.presenter.CommonPresenter;
import com.elbevex.user.view.tui.TUITextView;

public class UserManagerActorActivity extends MVPActivity<CommonPresenter> {
    @BindView(R.id.tv_manager)
    TUITextView tv_manager;
    @BindView(R.id.tv_user)
    TUITextView tv_user;

    @OnClick({R.id.tv_manager, R.id.tv_user})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_manager:
                // The selection is flipped just before finish, so the highlight is visible only
                // while the screen closes.
                tv_manager.setSelected(true);
                tv_user.setSelected(false);
                EventHelper.post("extra_actor", "企业管理员");
                finish();
                break;
            case R.id.tv_user:
                tv_manager.setSelected(false);
                tv_user.setSelected(true);
                EventHelper.post("extra_actor", "企业员工");
                finish();
                break;
        }
    }

    @Override
    protected void onContentViewSet(Bundle savedInstanceState) {

    }

    @Override
    protected int layoutId() {
        return R.layout.activity_user_manager_actor;
    }

}
