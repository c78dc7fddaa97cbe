/*
 * Shows one business log entry. startSelf puts a BusinessLogBean into the intent under extra_type
 * and plays a slide transition. onContentViewSet fills the text views from that bean at once and
 * then calls getPageData, which requests the entry by id. When the reply arrives, getPageData
 * overwrites the views with the returned values. The location starts blank and is filled only from
 * that reply.
 */
package com.elbevex.user.module.company;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.elbevex.user.R;
import com.elbevex.user.base.MVPActivity;
import com.elbevex.user.http.HttpCallback;
import com.elbevex.user.http.HttpUtils;
import com.elbevex.user.module.company.bean.BusinessLogBean;
import com.elbevex.user.module.presenter.CommonPresenter;
import com.elbevex.user.rx.AsyncCall;

import java.util.HashMap;
import java.util.Map;

public class BusinessLogDetailActivity extends MVPActivity<CommonPresenter> {

    /**
     * The bean is read back with getParcelableExtra under the same extra_type key, so both sides
     * must use that key.
     */
    public static void startSelf(Activity current, BusinessLogBean bean) {
        current.startActivity(new Intent(current, BusinessLogDetailActivity.class).putExtra(
                "extra_type", bean));
        current.overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
    }

    /**
     * Despite its name, tv_status1 is bound to R.id.et_type and shows the event type.
     */
    @BindView(R.id.et_type)
    TextView tv_status1;
    @BindView(R.id.et_status)
    TextView et_status;
    @BindView(R.id.et_content)
    TextView et_content;
    @BindView(R.id.et_address)
    TextView et_address;
    @BindView(R.id.et_time)
    TextView et_time;

    @Override
    protected void onContentViewSet(Bundle savedInstanceState) {
        BusinessLogBean bean = getIntent().getParcelableExtra("extra_type");
        tv_status1.setText(bean.getEventTypeInfo());
        et_status.setText(bean.getUrgencyTypeInfo());
        et_content.setText(bean.getEventDesc());
        et_address.setText("");
        et_time.setText(bean.getEventTime());

        // The entry's id is the only request parameter.
        getPageData(bean.getId());
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_business_log_detail;
    }

    private void getPageData(String id) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        HttpUtils.compat().getLogDetail(map).compose(new AsyncCall<>())
                .compose(bindOnDestroy())
                .subscribe(new HttpCallback<BusinessLogBean>() {
                    @Override
                    public void onFinish() {
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onSuccess(BusinessLogBean bean, String message) {
                        // The reply is read through the businessLog… getters, not the …Info
                        // getters used for the intent bean. If the request fails, the intent
                        // values stay on screen and a toast shows the message.
                        tv_status1.setText(bean.getBusinessLogEventTypeInfo());
                        et_status.setText(bean.getBusinessLogUrgencyTypeInfo());
                        et_content.setText(bean.getEventDesc());
                        et_address.setText(bean.getBusinessLogLocationTypeInfo());
                        et_time.setText(bean.getEventTime());
                    }

                    @Override
                    public void onFailure(Throwable error, String message) {
                        showToast(message);
                    }
                });
    }
}
