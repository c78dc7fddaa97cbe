/*
 * Pages through invoices filtered by one invoice status, ten per page, and feeds each page to the
 * view. pullToRefresh starts again at page 1, and pullToLoad continues from the inherited mIndex
 * counter, which only a successful response advances. Both methods send the same query apart from
 * the page number.
 */
package com.elbevex.user.module.income.presenter;

import com.elbevex.user.http.HttpCallback;
import com.elbevex.user.http.HttpUtils;
import com.elbevex.user.module.income.bean.EInvoiceBaseBean;
import com.elbevex.user.module.income.contract.EInvoiceContract;
import com.elbevex.user.rx.AsyncCall;

import java.util.HashMap;
import java.util.Map;

public class EInvoicePresenter extends EInvoiceContract.Presenter {
    /**
     * Status filter sent as queryInvoiceStatus; as an int field it is 0 until setStatus is called.
     */
    private int status;

    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public void pullToRefresh() {
        mIndex = 1;
        Map<String, Object> map = new HashMap<>();
        // The boxed value 1 goes into the map here, so the later increment in onSuccess does not
        // change the page number already sent.
        map.put("pageNo", mIndex);
        map.put("pageSize", 10);
        map.put("queryInvoiceStatus", status);
        HttpUtils.compat().getEInvoice(map)
                .compose(new AsyncCall<>())
                .compose(bindOnDestroy())
                .subscribe(new HttpCallback<EInvoiceBaseBean>() {
                    @Override
                    public void onSuccess(EInvoiceBaseBean o, String msg) {
                        mIndex++;
                        mView.onRefreshSuccess(o.getList());
                    }

                    @Override
                    public void onFailure(Throwable e, String msg) {
                        mView.onRefreshFailure(e);
                        // Only a failed refresh shows the server message as a toast; a failed load
                        // just reports the error to the view.
                        mView.showToast(msg);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    @Override
    public void pullToLoad() {
        Map<String, Object> map = new HashMap<>();
        map.put("pageNo", mIndex);
        map.put("pageSize", 10);
        map.put("queryInvoiceStatus", status);
        HttpUtils.compat().getEInvoice(map)
                .compose(new AsyncCall<>())
                .compose(bindOnDestroy())
                .subscribe(new HttpCallback<EInvoiceBaseBean>() {
                    @Override
                    public void onSuccess(EInvoiceBaseBean o, String msg) {
                        // After a page 1 refresh mIndex is 2, so this moves it to 3 once page 2
                        // has arrived.
                        mIndex++;
                        mView.onLoadSuccess(o.getList());
                    }

                    @Override
                    public void onFailure(Throwable e, String msg) {
                        mView.onLoadFailure(e);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }
}
