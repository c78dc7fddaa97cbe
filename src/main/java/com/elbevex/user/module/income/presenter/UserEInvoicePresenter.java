/*
 * Pages through invoices filtered by status and by source type, ten per page, via
 * HttpUtils.compat(). Set both filters before calling pullToRefresh, which starts again at page 1.
 * pullToLoad asks for the page in the inherited mIndex counter, which each successful response
 * advances by one. Both requests go through AsyncCall and bindOnDestroy before subscribing.
 */
package com.elbevex.user.module.income.presenter;

import com.elbevex.user.http.HttpCallback;
import com.elbevex.user.http.HttpUtils;
import com.elbevex.user.module.income.bean.EInvoiceBaseChildBean;
import com.elbevex.user.module.income.contract.UserEInvoiceContract;
import com.elbevex.user.rx.AsyncCall;

import java.util.HashMap;
import java.util.Map;

public class UserEInvoicePresenter extends UserEInvoiceContract.Presenter {
    /**
     * Sent as invoiceSourceType; 0 until setType is called.
     */
    private int type;
    /**
     * Sent as queryInvoiceStatus; 0 until setStatus is called.
     */
    private int status;

    public void setType(int type) {
        this.type = type;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public void pullToRefresh() {
        // Reset before the map is built so the request carries page 1 however far loading had got.
        mIndex = 1;
        Map<String, Object> map = new HashMap<>();
        map.put("pageNo", mIndex);
        map.put("pageSize", 10);
        map.put("queryInvoiceStatus", status);
        map.put("invoiceSourceType", type);
        HttpUtils.compat().getUserEInvoice(map)
                .compose(new AsyncCall<>())
                .compose(bindOnDestroy())
                .subscribe(new HttpCallback<EInvoiceBaseChildBean>() {
                    @Override
                    public void onSuccess(EInvoiceBaseChildBean o, String msg) {
                        mIndex++;
                        mView.onRefreshSuccess(o.getList());
                    }

                    @Override
                    public void onFailure(Throwable e, String msg) {
                        mView.onRefreshFailure(e);
                        // A failed refresh also shows the server message; a failed load does not.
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
        map.put("invoiceSourceType", type);
        HttpUtils.compat().getUserEInvoice(map)
                .compose(new AsyncCall<>())
                .compose(bindOnDestroy())
                .subscribe(new HttpCallback<EInvoiceBaseChildBean>() {
                    @Override
                    public void onSuccess(EInvoiceBaseChildBean o, String msg) {
                        // Advanced only on success; after refresh and one load, mIndex is 3 and
                        // the next load asks for page 3.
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
