/*
 * Shows registration details for one place, loaded once when the screen opens. startSelf puts the
 * place id under "extra_id". onContentViewSet styles the status bar and calls followCompany, which
 * sends the id as placeId to getBusinessInfo and copies fields of the returned
 * CompanyPlaceDetailBean into the numbered text views. The back image only finishes the activity.
 */
package com.elbevex.user.module.job.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elbevex.user.R;
import com.elbevex.user.base.MVPActivity;
import com.elbevex.user.http.HttpCallback;
import com.elbevex.user.http.HttpUtils;
import com.elbevex.user.module.company.bean.CompanyPlaceDetailBean;
import com.elbevex.user.rx.AsyncCall;
import com.elbevex.user.utils.BarUtils;

import java.util.HashMap;
import java.util.Map;

public class BusinessInfoActivity extends MVPActivity{

    /**
     * The id is read back from "extra_id" in followCompany. No transition animation is set here.
     */
    public static void startSelf(Context context, String id) {
        Intent intent = new Intent(context, BusinessInfoActivity.class);
        intent.putExtra("extra_id", id);
        context.startActivity(intent);
    }

    @BindView(R.id.tv_1)
    TextView tv_1;
    @BindView(R.id.tv_2)
    TextView tv_2;
    @BindView(R.id.tv_3)
    TextView tv_3;
    @BindView(R.id.tv_4)
    TextView tv_4;
    @BindView(R.id.tv_5)
    TextView tv_5;
    @BindView(R.id.tv_6)
    TextView tv_6;
    @BindView(R.id.tv_7)
    TextView tv_7;
    @BindView(R.id.tv_8)
    TextView tv_8;
    @BindView(R.id.tv_9)
    TextView tv_9;

    @Override
    protected int layoutId() {
        return R.layout.activity_business_info;
    }

    @Override
    protected void onContentViewSet(Bundle savedInstanceState) {
        // Makes the status bar fully transparent and switches it to light mode before the request
        // starts.
        BarUtils.setStatusBarAlpha(this, 0);
        BarUtils.setStatusBarLightMode(this, true);
        followCompany();
    }

    @OnClick(R.id.img_back)
    void onClick(View view) {
        finish();
    }

    /**
     * Fetches the details for the place id from the intent. If the extra is absent, getStringExtra
     * returns null and placeId is sent as null.
     */
    private void followCompany() {
        Map<String, Object> map = new HashMap();
        map.put("placeId", getIntent().getStringExtra("extra_id"));

        HttpUtils.compat()
                .getBusinessInfo(map)
                .compose(new AsyncCall<>())
                .compose(bindOnDestroy())
                .subscribe(new HttpCallback<CompanyPlaceDetailBean>() {

                    @Override
                    public void onFinish() {
                        BusinessInfoActivity.this.dismissLoadingDialog();
                    }

                    @Override
                    public void onSuccess(CompanyPlaceDetailBean companyInfoBean, String desc) {
                        // The text views are filled only on success; on failure they keep whatever
                        // text the layout gave them.
                        tv_1.setText(companyInfoBean.getLegalPerson());
                        tv_2.setText(companyInfoBean.getRegisteredCapital());
                        tv_3.setText(companyInfoBean.getRegistrationDate());
                        tv_4.setText(companyInfoBean.getCompanyType());
                        tv_5.setText(companyInfoBean.getCreditCode());
                        tv_6.setText(companyInfoBean.getIssueDate());
                        tv_8.setText(companyInfoBean.getBusinessAddress());
                        tv_9.setText(companyInfoBean.getBusinessScope());
                    }

                    @Override
                    public void onFailure(Throwable throwable, String message) {
                        super.onFailure(throwable, message);
                        // After the base failure handling, the message is shown as a toast.
                        BusinessInfoActivity.this.showToast(message);
                    }
                });
    }
}
