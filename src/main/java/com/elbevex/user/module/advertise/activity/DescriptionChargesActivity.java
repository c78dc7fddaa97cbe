/*
 * Shows the layout activity_descript_charge with a single action: tapping tv_add_more opens
 * VIPBuyActivity through IntentUtils. onContentViewSet loads nothing, so tvContent keeps whatever
 * text the layout gives it.
 */
package com.elbevex.user.module.advertise.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elbevex.user.R;
import com.elbevex.user.base.MVPActivity;
import com.elbevex.user.module.presenter.CommonPresenter;
import com.elbevex.user.utils.IntentUtils;

public class DescriptionChargesActivity extends MVPActivity<CommonPresenter> {
    @BindView(R.id.tv_content)
    TextView tvContent;


    @Override
    protected int layoutId() {
        return R.layout.activity_descript_charge;
    }

    @Override
    protected void onContentViewSet(Bundle savedInstanceState) {
    }

    @OnClick(R.id.tv_add_more)
    void onClick(){
        IntentUtils.gotoActivity(this, VIPBuyActivity.class, true);
    }

}
