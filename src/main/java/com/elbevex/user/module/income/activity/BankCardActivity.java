/*
 * Shows the user's two bank cards and an empty state when neither exists. Each resume runs
 * `getPageData`, which first requests user info and, only if that succeeds, requests the card
 * record. The card response fills the tax-number panel and the wallet-number panel, then decides
 * whether the third container is visible. The last card record is kept in a field and passed, with
 * mode 1 or 2, to `AddBankCardActivity` by the two buttons.
 */
package com.elbevex.user.module.income.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.elbevex.user.R;
import com.elbevex.user.base.MVPActivity;
import com.elbevex.user.http.HttpCallback;
import com.elbevex.user.http.HttpUtils;
import com.elbevex.user.module.company.bean.UserInfoBean;
import com.elbevex.user.module.job.bean.BankCardBean;
import com.elbevex.user.module.presenter.CommonPresenter;
import com.elbevex.user.rx.AsyncCall;
import com.elbevex.user.widget.image.GlideApp;
import com.elbevex.user.widget.view.shapeimage.RoundImageView;

import java.util.HashMap;

/**
 * 银行卡
 */
public class BankCardActivity extends MVPActivity<CommonPresenter> {
    @BindView(R.id.ll_container1)
    LinearLayout ll_container1;
    @BindView(R.id.ll_container2)
    LinearLayout ll_container2;
    @BindView(R.id.ll_container3)
    LinearLayout ll_container3;

    @BindView(R.id.img_header)
    RoundImageView img_header;
    @BindView(R.id.img_header1)
    RoundImageView img_header1;


    @BindView(R.id.tv_user_name)
    TextView tv_user_name;
    @BindView(R.id.tv_number)
    TextView tv_number;
    @BindView(R.id.tv_next)
    TextView tv_next;

    @BindView(R.id.tv_user_name1)
    TextView tv_user_name1;
    @BindView(R.id.tv_number1)
    TextView tv_number1;
    @BindView(R.id.tv_next1)
    TextView tv_next1;

    /**
     * Latest card record from `getBankCard`. It is replaced on every resume's fetch and read by
     * both click handlers, and it stays null until the first successful card response.
     */
    private BankCardBean bankCardBean;
    /**
     * Two chained requests: the card request is issued inside the user-info success callback, so
     * it never starts when user info fails. Both are composed with `bindOnDestroy()`, which ties
     * their callbacks to the activity's lifetime.
     */
    private void getPageData(){
        HttpUtils.create().getUserPhone(new HashMap<>())
                .compose(new AsyncCall<>())
                .compose(bindOnDestroy())
                .subscribe(new HttpCallback<UserInfoBean>() {
                    // The outer request has no `onFailure` override, so a user-info failure gets
                    // only the default `HttpCallback` handling and no toast from this screen.
                    @Override
                    public void onFinish() {
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onSuccess(UserInfoBean bean, String message) {
                        // This nested request starts only after user info succeeds; if the outer
                        // call fails, all three containers keep whatever visibility they had
                        // before.
                        HttpUtils.create().getBankCard(new HashMap<>())
                                .compose(new AsyncCall<>())
                                .compose(bindOnDestroy())
                                .subscribe(new HttpCallback<BankCardBean>() {
                                    @Override
                                    public void onFinish() {
                                        dismissLoadingDialog();
                                    }

                                    @Override
                                    public void onSuccess(BankCardBean bean, String message) {
                                        bankCardBean = bean;
                                        // The first panel shows only when the tax bank number is
                                        // non-null and non-empty. For example, `""` or null hides
                                        // it, while any non-empty string shows it with the avatar
                                        // and real name.
                                        if(bean.getTaxBankNo()!=null&&!bean.getTaxBankNo().equals("")){
                                            GlideApp.with(BankCardActivity.this)
                                                    .load(bean.getAvatar())
                                                    .into(img_header);
                                            tv_user_name.setText(bean.getRealName());
                                            tv_number.setText(bean.getTaxBankNo());
                                            ll_container1.setVisibility(View.VISIBLE);
                                        }else {
                                            ll_container1.setVisibility(View.GONE);
                                        }

                                        // Same rule for the wallet bank number. This panel reuses
                                        // the same avatar and real name as the first panel and
                                        // differs only in the number shown.
                                        if(bean.getWalletBankNo()!=null&&!bean.getWalletBankNo().equals("")){
                                            GlideApp.with(BankCardActivity.this)
                                                    .load(bean.getAvatar())
                                                    .into(img_header1);
                                            tv_user_name1.setText(bean.getRealName());
                                            tv_number1.setText(bean.getWalletBankNo());
                                            ll_container2.setVisibility(View.VISIBLE);
                                        }else {
                                            ll_container2.setVisibility(View.GONE);
                                        }

                                        // The empty container is the complement of the two panels:
                                        // it is visible only when both numbers are null or empty.
                                        // Example: tax `""` and wallet null gives panels 1 and 2
                                        // gone and container 3 visible; if either number is
                                        // present, container 3 is gone.
                                        if((bean.getTaxBankNo()==null||bean.getTaxBankNo().equals(""))
                                        &&(bean.getWalletBankNo()==null||bean.getWalletBankNo().equals(""))){
                                            ll_container3.setVisibility(View.VISIBLE);
                                        }else {
                                            ll_container3.setVisibility(View.GONE);
                                        }
                                    }
                                    @Override
                                    public void onFailure(Throwable e, String message) {
                                        super.onFailure(e, message);
                                        showToast(message);
                                    }
                                });
                    }
                });
    }

    /**
     * Opens the add-card screen in mode 1 for the tax-number panel, passing the last fetched
     * record.
     */
    @OnClick(R.id.tv_next)
    void onClick() {
        AddBankCardActivity.startSelf(this,bankCardBean,1);
    }

    /**
     * Same screen in mode 2 for the wallet-number panel.
     */
    @OnClick(R.id.tv_next1)
    void onClick1() {
        AddBankCardActivity.startSelf(this,bankCardBean,2);
    }

    /**
     * No setup here; loading happens in `onResume` so it repeats every time the screen returns to
     * the foreground.
     */
    @Override
    protected void onContentViewSet(@Nullable Bundle savedInstanceState) {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetching on every resume means the panels reflect changes made on
        // `AddBankCardActivity` once the user comes back.
        getPageData();
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_bank_card;
    }
}
