/*
 * Collects invoice details for a set of ids and an amount passed in through the launch intent,
 * then submits them to the server. On start it fills the company fields from the first enabled
 * saved invoice header. The user can swap in another header, pick an invoice category, and switch
 * between electronic and paper delivery; these choices live in the views' text and selected state
 * and in invoicing_type. The next button runs addInvoicing, which checks fields in a fixed order,
 * stops at the first blank one with a toast, and otherwise posts to one of two endpoints chosen by
 * type. On success it posts the refresh_e_invoice event and closes.
 */
package com.elbevex.user.module.income.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elbevex.user.R;
import com.elbevex.user.base.MVPActivity;
import com.elbevex.user.event.EventHelper;
import com.elbevex.user.http.HttpCallback;
import com.elbevex.user.http.HttpUtils;
import com.elbevex.user.module.income.bean.InvoiceHeaderBaseBean;
import com.elbevex.user.module.income.bean.InvoiceHeaderBean;
import com.elbevex.user.module.income.bean.InvoicingCategoryBean;
import com.elbevex.user.module.income.dialog.InvoiceHeaderDialog;
import com.elbevex.user.module.income.dialog.InvoicingCategoryDialog;
import com.elbevex.user.module.presenter.CommonPresenter;
import com.elbevex.user.rx.AsyncCall;
import com.elbevex.user.view.tui.TUITextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class InvoicingActivity extends MVPActivity<CommonPresenter> {
    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.et_company_name)
    EditText et_company_name;
    @BindView(R.id.et_number)
    EditText et_number;
    @BindView(R.id.et_bank_name)
    EditText et_bank_name;
    @BindView(R.id.et_bank_num)
    EditText et_bank_num;
    @BindView(R.id.et_register_address)
    EditText et_register_address;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.ll_invoicing_type)
    LinearLayout ll_invoicing_type;
    @BindView(R.id.tv_invoicing_type)
    TextView tv_invoicing_type;

    @BindView(R.id.tv_type_e)
    TUITextView tv_type_e;
    @BindView(R.id.tv_type_p)
    TUITextView tv_type_p;
    @BindView(R.id.et_post_name)
    EditText et_post_name;
    @BindView(R.id.et_post_phone)
    EditText et_post_phone;
    @BindView(R.id.et_post_number)
    EditText et_post_number;
    @BindView(R.id.et_post_address)
    EditText et_post_address;
    @BindView(R.id.et_post_email)
    EditText et_post_email;
    @BindView(R.id.ll_e)
    LinearLayout ll_e;
    @BindView(R.id.ll_p)
    LinearLayout ll_p;

    /**
     * Ids received from the caller; handed to the category dialog and sent under both the ids and
     * gzlleInvoiceIds keys.
     */
    private ArrayList<String> listId;
    /**
     * Amount string from the caller, shown with a 元 suffix and sent unchanged as amount.
     */
    private String money;
    /**
     * Chosen category item id. 0 means none has been picked, which addInvoicing rejects unless
     * type is 2. The current value is passed to the category dialog each time it opens.
     */
    long invoicing_type = 0;
    /**
     * Source type from the caller: 2 hides and skips the category, 1 submits through addInvoicing,
     * and any other value through userAddInvoicing. It is also sent as invoiceSourceType.
     */
    private int type;

    /**
     * The extra keys written here must match the ones read in onContentViewSet; type falls back to
     * 0 there if absent.
     */
    public static void startSelf(Activity activity, String money, ArrayList<String> stringArrayList, int type) {
        activity.startActivity(new Intent(activity, InvoicingActivity.class)
                .putExtra("extra_money", money)
                .putExtra("extra_id", stringArrayList)
                .putExtra("extra_type", type)
        );
        activity.overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_invocing;
    }

    @Override
    protected void onContentViewSet(Bundle savedInstanceState) {
        money = getIntent().getStringExtra("extra_money");
        listId = getIntent().getStringArrayListExtra("extra_id");
        type = getIntent().getIntExtra("extra_type",0);


        // Only the selected state is set here. The submit step reads tv_type_p's selected state,
        // so until the paper button is clicked the email branch applies.
        tv_type_e.setSelected(true);//默认是电子发票
        // Shows the raw amount string followed by the unit; the stored money keeps no suffix.
        tv_money.setText(money + " 元");


        // The same type check makes addInvoicing skip the itemId requirement.
        if(type ==2){
            //type为2时不显示开票品目
            ll_invoicing_type.setVisibility(View.GONE);
        }


        // The prefill runs on every creation, and if an enabled header arrives it overwrites
        // whatever the user has already typed in the company fields.
        getPageData();
    }

    private void getPageData() {
        // Requests only the first page of up to 100 headers, so an enabled header beyond that page
        // is never used for the prefill.
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("pageNo", 1);
        paramsMap.put("pageSize", 100);
        // Composed with bindOnDestroy so the subscription is tied to the activity's destroy.
        HttpUtils.compat().getInvoiceHeader(paramsMap)
                .compose(new AsyncCall<>()).compose(bindOnDestroy())
                .subscribe(new HttpCallback<InvoiceHeaderBaseBean>() {

                    @Override
                    public void onFinish() {
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onSuccess(InvoiceHeaderBaseBean headerBaseBean, String msg) {
                        //默认设置为可用的第一个
                        for (InvoiceHeaderBean headerBean : headerBaseBean.getList()) {
                            // Skips disabled headers. If the list is empty or every header is
                            // disabled, the fields keep whatever they already hold.
                            if (!headerBean.isEnabled()) continue;
                            et_company_name.setText(headerBean.getCorpName());
                            et_number.setText(headerBean.getBizLicenseCode());
                            et_bank_name.setText(headerBean.getBank());
                            et_bank_num.setText(headerBean.getBankNo());
                            et_register_address.setText(headerBean.getRegisteredAddress());
                            et_phone.setText(headerBean.getRegisteredPhone());
                            break;
                        }
                    }

                    @Override
                    public void onFailure(Throwable t, String msg) {
                        // Lets the base callback handle the failure first, then shows the server
                        // message.
                        super.onFailure(t, msg);
                        showToast(msg);
                    }
                });
    }

    @OnClick({R.id.img_more, R.id.tv_next, R.id.tv_type_e, R.id.tv_type_p, R.id.tv_invoicing_type})
    void onClick(View view) {
        // Each case matches one id listed in @OnClick; a view not listed there never reaches this
        // switch.
        switch (view.getId()) {
            case R.id.img_more:
                // A picked header overwrites all six company fields, using the same
                // getter-to-field mapping as the prefill in getPageData.
                InvoiceHeaderDialog invoiceHeaderDialog = new InvoiceHeaderDialog(InvoicingActivity.this);
                invoiceHeaderDialog.setOnDialogClickListener(new InvoiceHeaderDialog.DialogClickListener() {
                    @Override
                    public void onCheckId(InvoiceHeaderBean headerBean) {
                        et_company_name.setText(headerBean.getCorpName());
                        et_number.setText(headerBean.getBizLicenseCode());
                        et_bank_name.setText(headerBean.getBank());
                        et_bank_num.setText(headerBean.getBankNo());
                        et_register_address.setText(headerBean.getRegisteredAddress());
                        et_phone.setText(headerBean.getRegisteredPhone());
                    }
                });
                invoiceHeaderDialog.show();
                break;
            case R.id.tv_next:
                addInvoicing();
                break;
            // The two type buttons are kept mutually exclusive, so after any click exactly one is
            // selected. addInvoicing relies on this to choose between the paper and email fields.
            case R.id.tv_type_e:
                ll_e.setVisibility(View.VISIBLE);
                ll_p.setVisibility(View.GONE);
                tv_type_e.setSelected(true);
                tv_type_p.setSelected(false);
                break;
            case R.id.tv_type_p:
                ll_e.setVisibility(View.GONE);
                ll_p.setVisibility(View.VISIBLE);
                tv_type_e.setSelected(false);
                tv_type_p.setSelected(true);
                break;
            case R.id.tv_invoicing_type:
                // Passes the current invoicing_type so the dialog knows the existing choice. A
                // pick updates the label and the id together, keeping them in step.
                InvoicingCategoryDialog invoicingTypeDialog = new InvoicingCategoryDialog(InvoicingActivity.this, listId, invoicing_type);
                invoicingTypeDialog.setOnDialogClickListener(new InvoicingCategoryDialog.DialogClickListener() {
                    @Override
                    public void onCheckId(InvoicingCategoryBean categoryBean) {
                        tv_invoicing_type.setText(categoryBean.getItemContent());
                        invoicing_type = categoryBean.getItemId();
                    }
                });
                invoicingTypeDialog.show();
                break;
        }
    }

    private void addInvoicing() {
        // Fields are checked in the order below, and the method returns at the first blank one, so
        // no request is sent. For example, with the bank filled but the account blank, only the
        // account toast appears.
        Map<String, Object> hashMap = new HashMap<>();
        //开户行
        String bank = et_bank_name.getText().toString().trim();
        if (bank.equals("")) {
            showToast("请输入开户行");
            return;
        } else {
            hashMap.put("bank", bank);
        }
        //开户行账号
        String bankNo = et_bank_num.getText().toString().trim();
        if (bankNo.equals("")) {
            showToast("请输入开户行账号");
            return;
        } else {
            hashMap.put("bankNo", bankNo);
        }
        //公司税号
        String bizLicenseCode = et_number.getText().toString().trim();
        if (bizLicenseCode.equals("")) {
            showToast("请输入公司税号");
            return;
        } else {
            hashMap.put("bizLicenseCode", bizLicenseCode);
        }
        //发票抬头
        String corpName = et_company_name.getText().toString().trim();
        if (corpName.equals("")) {
            showToast("请输入公司名称");
            return;
        } else {
            hashMap.put("corpName", corpName);
        }
        // ids and invoiceSourceType are added without any checks.
        hashMap.put("ids", listId);
        hashMap.put("invoiceSourceType",type);

        if(type != 2 ){//type为2时不需要选择品目
            // 0 is the unset value of invoicing_type, so any picked item must have a nonzero id to
            // pass.
            if (invoicing_type == 0) {
                showToast("请选择开票品目");
                return;
            } else {
                hashMap.put("itemId", invoicing_type);
            }
        }

        //注册地址
        String registeredAddress = et_register_address.getText().toString().trim();
        if (registeredAddress.equals("")) {
            showToast("请输入注册地址");
            return;
        } else {
            hashMap.put("registeredAddress", registeredAddress);
        }
        //注册电话
        String registeredPhone = et_phone.getText().toString().trim();
        if (registeredPhone.equals("")) {
            showToast("请输入税务登记固定电话");
            return;
        } else {
            hashMap.put("registeredPhone", registeredPhone);
        }
        //发票开票金额
        hashMap.put("amount", money);
        hashMap.put("gzlleInvoiceIds", listId);
        //是否是电子发票
        hashMap.put("elec", tv_type_e.isSelected());
        //纸质发票
        if (tv_type_p.isSelected()) {
            //发票收件姓名
            String expressName = et_post_name.getText().toString().trim();
            if (expressName.equals("")) {
                showToast("请输入收件人姓名");
                return;
            } else {
                hashMap.put("expressName", expressName);
            }

            //发票收件电话
            String expressPhone = et_post_phone.getText().toString().trim();
            if (expressPhone.equals("")) {
                showToast("请输入收件人电话");
                return;
            } else {
                hashMap.put("expressPhone", expressPhone);
            }
            //发票收件邮编
            String expressPostcode = et_post_number.getText().toString().trim();
            if (expressPostcode.equals("")) {
                showToast("请输入收件人邮编");
                return;
            } else {
                hashMap.put("express_postcode", expressPostcode);
            }
            //发票收件地址
            String expressAddress = et_post_address.getText().toString().trim();
            if (expressAddress.equals("")) {
                showToast("请输入收件人地址");
                return;
            } else {
                hashMap.put("expressAddress", expressAddress);
            }
        } else {
            //电子发票收件邮箱
            String email = et_post_email.getText().toString().trim();
            if (email.equals("")) {
                showToast("请输入收件人邮箱");
                return;
            } else {
                hashMap.put("email", email);
            }
        }
        //type为1时调用addInvoicing，否则为用户发起开票
        (type == 1 ? HttpUtils.compat().addInvoicing(hashMap) : HttpUtils.compat().userAddInvoicing(hashMap))
                .compose(new AsyncCall<>()).compose(bindOnDestroy())
                .subscribe(new HttpCallback<Object>() {

                    @Override
                    public void onFinish() {
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onSuccess(Object o, String msg) {
                        showToast("开票成功～");
                        // Posts the refresh_e_invoice tag before finish() closes this screen.
                        EventHelper.postByTag("refresh_e_invoice");
                        finish();
                    }

                    @Override
                    public void onFailure(Throwable t, String msg) {
                        super.onFailure(t, msg);
                        // The screen stays open on failure, so the user can retry with the same
                        // inputs.
                        showToast(msg);
                    }
                });
    }
}
