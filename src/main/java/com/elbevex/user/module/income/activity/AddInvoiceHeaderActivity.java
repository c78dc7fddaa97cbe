/*
 * Form for adding or editing an invoice header. With no parcelable extra it starts in add mode
 * from an empty bean. With one, it fetches the full header by id and fills the fields from the
 * reply. The check box toggles the enabled flag on the extraData bean. Confirm validates six text
 * fields, chooses add or edit by whether the bean has an id, and on success posts
 * refresh_invoice_header before finishing.
 */
package com.elbevex.user.module.income.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elbevex.user.R;
import com.elbevex.user.base.MVPActivity;
import com.elbevex.user.event.EventHelper;
import com.elbevex.user.http.HttpCallback;
import com.elbevex.user.http.HttpUtils;
import com.elbevex.user.module.income.bean.InvoiceHeaderBean;
import com.elbevex.user.module.presenter.CommonPresenter;
import com.elbevex.user.rx.AsyncCall;
import com.elbevex.user.view.TitleToolBar;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class AddInvoiceHeaderActivity extends MVPActivity<CommonPresenter> {


    @BindView(R.id.title)
    TitleToolBar title;
    @BindView(R.id.tv_checkbox)
    ImageView checkRadioView;
    @BindView(R.id.et_company_name)
    EditText et_company_name;
    @BindView(R.id.et_company_number)
    EditText et_company_number;
    @BindView(R.id.et_type)
    TextView et_type;
    @BindView(R.id.et_bank_name)
    EditText et_bank_name;
    @BindView(R.id.et_bank_account)
    EditText et_bank_account;
    @BindView(R.id.et_register_address)
    EditText et_register_address;
    @BindView(R.id.et_phone)
    EditText et_phone;

    /**
     * The bean being worked on. It starts as the passed extra, or a new empty bean, and is
     * replaced by the server copy after the detail call. It holds the enabled flag that the check
     * box toggles and that addHeader sends.
     */
    private InvoiceHeaderBean extraData;

    public static void startSelf(Activity context, InvoiceHeaderBean data) {
        Intent intent = new Intent(context, AddInvoiceHeaderActivity.class);
        intent.putExtra("extra_data", data);
        context.startActivity(intent);
        // The slide animation is applied on the calling Activity right after starting, which is
        // why an Activity is required here rather than a Context.
        context.overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);

    }

    @Override
    protected int layoutId() {
        return R.layout.activity_add_invoice_header;
    }

    @Override
    protected void onContentViewSet(Bundle savedInstanceState) {

        extraData = getIntent().getParcelableExtra("extra_data");
        if (extraData == null) {
            title.setTitle("新增发票抬头");
            extraData = new InvoiceHeaderBean();
        } else {
            title.setTitle("编辑发票抬头");
            // Only the id of the passed bean is used here. The form fields are filled from the
            // detail response.
            getInvoiceHeaderDetail(extraData.getInvoiceHeaderId());
        }
    }

    /**
     * 获取发票抬头详情
     */
    private void getInvoiceHeaderDetail(String invoiceHeaderId) {
        Map<String, Object> params = new HashMap<>();
        params.put("invoiceHeaderId", invoiceHeaderId);
        HttpUtils.compat().getInvoiceHeaderDetail(params).compose(new AsyncCall<>())
                .compose(bindOnDestroy())
                .subscribe(new HttpCallback<InvoiceHeaderBean>() {
                    @Override
                    public void onFinish() {

                        dismissLoadingDialog();
                    }

                    @Override
                    public void onSuccess(InvoiceHeaderBean data, String msg) {
                        // Replacing extraData takes the id and enabled flag from the server copy,
                        // so a later confirm edits this header.
                        extraData = data;
                        setPageData(data);

                    }

                    @Override
                    public void onFailure(Throwable throwable, String msg) {
                        super.onFailure(throwable, msg);
                        showToast(msg);

                    }
                });
    }

    /**
     * 页面设置数据
     */
    private void setPageData(InvoiceHeaderBean data) {
        et_company_name.setText((data.getCorpName()));
        et_company_number.setText(data.getBizLicenseCode());
        et_bank_name.setText(data.getBank());
        et_bank_account.setText(data.getBankNo());
        et_register_address.setText(data.getRegisteredAddress());
        et_phone.setText(data.getRegisteredPhone());
        // The check box image mirrors isEnabled here and in onClick, so image and flag must be
        // changed together.
        if (data.isEnabled()) {
            checkRadioView.setImageResource(R.mipmap.icon_check_box_check);

        } else {
            checkRadioView.setImageResource(R.mipmap.icon_check_box_uncheck);

        }
    }

    @OnClick({R.id.tv_checkbox, R.id.tv_confirm, R.id.et_type})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_confirm:
                addHeader();
                break;


            case R.id.tv_checkbox:
                // Toggles the flag on extraData and swaps the image to match. The flag is read
                // only when confirm builds the request.
                if (extraData.isEnabled()) {
                    checkRadioView.setImageResource(R.mipmap.icon_check_box_uncheck);
                    extraData.setEnabled(false);
                } else {
                    checkRadioView.setImageResource(R.mipmap.icon_check_box_check);
                    extraData.setEnabled(true);

                }
        }
    }

    /**
     * 添加发票抬头
     */
    private void addHeader() {
        Map<String, Object> params = new HashMap<>();

        // Each field is trimmed and checked in form order, and the first empty one stops with its
        // own toast. Nothing is sent until all six are filled, and et_type is not part of the
        // request.
        String corpName = et_company_name.getText().toString().trim();
        if (corpName.equals("")) {
            showToast("请输入公司名称");
            return;
        }
        params.put("corpName", corpName);

        String corpNumber = et_company_number.getText().toString().trim();
        if (corpNumber.equals("")) {
            showToast("请输入公司税号");
            return;
        }
        params.put("bizLicenseCode", corpNumber);

        String bankName = et_bank_name.getText().toString().trim();
        if (bankName.equals("")) {
            showToast("请输入开户行");
            return;
        }
        params.put("bank", bankName);

        String bankAccount = et_bank_account.getText().toString().trim();
        if (bankAccount.equals("")) {
            showToast("请输入开户行账号");
            return;
        }
        params.put("bankNo", bankAccount);

        String registerAddress = et_register_address.getText().toString().trim();
        if (registerAddress.equals("")) {
            showToast("请输入注册地址");
            return;
        }
        params.put("registeredAddress", registerAddress);

        String phone = et_phone.getText().toString().trim();
        if (phone.equals("")) {
            showToast("请输入税务登记固定电话");
            return;
        }
        params.put("registeredPhone", phone);

        // enabled comes from the bean, not a view. It reflects the check box as last toggled, or
        // as loaded from the server.
        params.put("enabled", extraData.isEnabled());


        Observable observable;
        // A bean without an id means add. With an id, the request goes to editInvoiceHeader and
        // also carries invoiceHeaderId. For example, a header loaded by the detail call has an id,
        // so confirming takes the edit branch.
        if (extraData == null || extraData.getInvoiceHeaderId() == null) {
            //新增

            observable = HttpUtils.compat().addInvoiceHeader(params);
        } else {
            //编辑
            params.put("invoiceHeaderId", extraData.getInvoiceHeaderId());

            observable = HttpUtils.compat().editInvoiceHeader(params);

        }

        observable.compose(new AsyncCall<>())
                .compose(bindOnDestroy())
                .subscribe(new HttpCallback<Object>() {
                    @Override
                    public void onFinish() {
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onSuccess(Object data, String msg) {
                        // Uses the same id test as the branch above to choose between the edit and
                        // add toasts.
                        if (extraData.getInvoiceHeaderId() != null) {
                            showToast("编辑成功！");
                        } else {
                            showToast("添加成功！");

                        }
                        // Posted before finish, so anything listening for this tag is told before
                        // the screen closes.
                        EventHelper.postByTag("refresh_invoice_header");
                        finish();
                    }

                    @Override
                    public void onFailure(Throwable throwable, String msg) {
                        super.onFailure(throwable, msg);
                        showToast(msg);
                    }
                });
    }
}
