/*
 * Company management menu screen whose four rows each open another screen through
 * IntentUtils.gotoActivity. The generated binding class attaches click listeners to the ids listed
 * in @OnClick and forwards every click to onClick, which picks the target screen by view id.
 */
package com.elbevex.user.module.company;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import butterknife.OnClick;

import com.elbevex.user.R;
import com.elbevex.user.base.MVPActivity;
import com.elbevex.user.module.advertise.activity.CompanyIndexActivity;
import com.elbevex.user.module.contacts.CommonContract;
import com.elbevex.user.module.presenter.CommonPresenter;
import com.elbevex.user.utils.IntentUtils;

public class CompanyManagerActivity extends MVPActivity<CommonPresenter> implements CommonContract.View{

    /**
     * Every id listed here needs a matching case below. The switch has no default, so a listed id
     * without a case would be clicked with no effect.
     */
    @OnClick({R.id.rl_user_and_part, R.id.rl_drug_manager, R.id.rl_company_info, R.id.tv_mine_cv})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_user_and_part:
                IntentUtils.gotoActivity(this, UserAndPartActivity.class, true);
                break;
            case R.id.rl_drug_manager:
                IntentUtils.gotoActivity(this, DrugControlManagementActivity.class, true);
                break;
            case R.id.rl_company_info:
                IntentUtils.gotoActivity(this, CompanyDetailActivity2.class, true);
                break;
            case R.id.tv_mine_cv:
                IntentUtils.gotoActivity(this, CompanyIndexActivity.class, true);
                break;
        }
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_company_manager;
    }

    /**
     * Nothing is set up here, since all behaviour comes from the bound click handlers.
     */
    @Override
    protected void onContentViewSet(@Nullable Bundle savedInstanceState) {

    }
}
