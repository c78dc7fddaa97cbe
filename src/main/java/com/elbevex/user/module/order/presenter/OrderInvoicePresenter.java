/*
 * Loads e-invoice pages of 10 for the list screen, filtered by the status given to setStatus.
 * pullToRefresh restarts at page 1 and hands the result to onRefreshSuccess. pullToLoad requests
 * the page held in mIndex and hands the result to onLoadSuccess. mIndex is shared by both methods
 * and advances only after a successful response, so a failed load asks for the same page again.
 */
package com.elbevex.user.module.order.presenter;

import com.elbevex.user.http.HttpCallback;
import com.elbevex.user.http.HttpUtils;
import com.elbevex.user.module.income.bean.EInvoiceBaseBean;
import com.elbevex.user.module.order.contact.OrderInvoiceContract;
import com.elbevex.user.rx.AsyncCall;

import java.util.HashMap;
import java.util.Map;

public class OrderInvoicePresenter extends OrderInvoiceContract.Presenter {

    /**
     * Stays 0 until setStatus is called and is sent as queryInvoiceStatus on every request, so set
     * it before refreshing.
     */
    private int status;

    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public void pullToRefresh() {
        // Reset before the request so refresh always asks for page 1; for example, after two
        // successful loads mIndex is 3, a refresh sends 1, and on success it becomes 2 for the
        // next load.
        mIndex = 1;
        Map<String, Object> params = new HashMap<>();
        params.put("pageNo", mIndex);
        params.put("pageSize", 10);
        params.put("queryInvoiceStatus", status);
        HttpUtils.compat().getEInvoice(params).compose(new AsyncCall<>())
                .compose(bindOnDestroy())
                .subscribe(new HttpCallback<EInvoiceBaseBean>() {
                    @Override
                    public void onSuccess(EInvoiceBaseBean data, String msg) {
                        // Advancing only on success makes the next pullToLoad ask for the page
                        // after the one just shown.
                        mIndex++;
                        mView.onRefreshSuccess(data.getList());
                    }

                    @Override
                    public void onFailure(Throwable throwable, String msg) {
                        mView.onRefreshFailure(throwable);
                        // Refresh failures also show the server message to the user, while load
                        // failures below only report the error.
                        mView.showToast(msg);
                    }

                    @Override
                    public void onFinish() {
                    }
                });
    }

    @Override
    public void pullToLoad() {
        Map<String, Object> params = new HashMap<>();
        // No reset here: the request uses whatever page the last successful response left in
        // mIndex.
        params.put("pageNo", mIndex);
        params.put("pageSize", 10);
        params.put("queryInvoiceStatus", status);
        HttpUtils.compat().getEInvoice(params).compose(new AsyncCall<>())
                .compose(bindOnDestroy())
                .subscribe(new HttpCallback<EInvoiceBaseBean>() {
                    @Override
                    public void onSuccess(EInvoiceBaseBean data, String msg) {
                        mIndex++;
                        mView.onLoadSuccess(data.getList());
                    }

                    @Override
                    public void onFailure(Throwable throwable, String msg) {
                        mView.onLoadFailure(throwable);
                    }

                    @Override
                    public void onFinish() {
                    }
                });
    }

}
