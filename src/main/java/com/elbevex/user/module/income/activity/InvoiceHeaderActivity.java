/*
 * Lists saved invoice headers and opens the edit screen for adding or changing one. Setup reads
 * the type extra, builds the divider-styled list and its adapter, then fetches one page of
 * headers; a tapped row opens AddInvoiceHeaderActivity with that row's bean, and the add button
 * opens it with null. A "refresh_invoice_header" event runs the same fetch again and replaces the
 * list.
 */
package com.elbevex.user.module.income.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elbevex.user.R;
import com.elbevex.user.base.MVPActivity;
import com.elbevex.user.event.Event;
import com.elbevex.user.http.HttpCallback;
import com.elbevex.user.http.HttpUtils;
import com.elbevex.user.module.income.adapter.InvoiceHeaderStrategy;
import com.elbevex.user.module.income.bean.InvoiceHeaderBaseBean;
import com.elbevex.user.module.income.bean.InvoiceHeaderBean;
import com.elbevex.user.rx.AsyncCall;
import com.elbevex.user.widget.recycler.LinearDecoration;
import com.elbevex.user.widget.recycler.RecyclerUtils;
import com.elbevex.user.widget.recycler.adapter.EmptyLayout;
import com.elbevex.user.widget.recycler.adapter.FasterAdapter;

import java.util.HashMap;
import java.util.Map;

public class InvoiceHeaderActivity extends MVPActivity{

    /**
     * Starts this screen with type under "extra_type" and a slide-in from the right; the
     * transition call follows startActivity so it applies to that start.
     */
    public static void startSelf(Activity context , int type){

        context.startActivity(new Intent(context , InvoiceHeaderActivity.class)
                .putExtra("extra_type", type));

        context.overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
    }

    @BindView(R.id.recycler_view)
    RecyclerView recyclerViewContent;

    private FasterAdapter<InvoiceHeaderBean> adapter;

    private InvoiceHeaderStrategy strategy;

    @Override
    protected int layoutId() {
        return R.layout.activity_inboice_header;
    }

    @Override
    protected void onContentViewSet(Bundle savedInstanceState) {

        // Falls back to 0 when started without the extra.
        type = getIntent().getIntExtra("extra_type" , 0);

        recyclerViewContent.setHasFixedSize(true);
        recyclerViewContent.setLayoutManager(new LinearLayoutManager(getContext()));
        // Dividers are inset 32 on each side over a white background, and the last row gets one
        // too since ignoreLast is false.
        recyclerViewContent.addItemDecoration(new LinearDecoration.Builder()
                .bottomDivider(1)
                .dividerBgColor(Color.WHITE)
                .bottomDividerPaddingLeft(32)
                .bottomDividerPaddingRight(32)
                .dividerColor(ContextCompat.getColor(this , R.color.color_EDEDED))
                .ignoreLast(false)
                .build());

        strategy = new InvoiceHeaderStrategy();

        adapter = new FasterAdapter.Builder<InvoiceHeaderBean>()
                .emptyView(new EmptyLayout(getContext()))
                .build();

        recyclerViewContent.setAdapter(adapter);

        adapter.setOnItemClickListener(new FasterAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(FasterAdapter adapter, View itemView, int position) {
                // The tapped row's bean, read by position from the adapter passed in, becomes the
                // edit target.
                AddInvoiceHeaderActivity.startSelf(InvoiceHeaderActivity.this , (InvoiceHeaderBean)adapter.getListItem(position));
            }
        });

        getPageData();
    }

    @OnClick({R.id.tv_add})
    void onClick(){
        // Same target as a row tap, but with no bean.
        AddInvoiceHeaderActivity.startSelf(this , null);
    }

    /**
     * Requests page 1 with a page size of 100 in a single call; there is no load-more here.
     */
    private void getPageData() {
        Map<String , Object> params = new HashMap<>();
        params.put("pageNo"  , 1);
        params.put("pageSize"  , 100);

        HttpUtils.compat().getInvoiceHeader(params).compose(new AsyncCall<>()).compose(bindOnDestroy()).subscribe(new HttpCallback<InvoiceHeaderBaseBean>() {
            @Override
            public void onFinish() {
                // Closes the loading dialog when the request ends.
                dismissLoadingDialog();
            }

            @Override
            public void onSuccess(InvoiceHeaderBaseBean invoiceHeaderBaseBean, String msg) {
                adapter.setEmptyEnabled(true);

                // Enables the empty view, then replaces the whole list with the returned headers.
                RecyclerUtils.processRefresh(invoiceHeaderBaseBean.getList(), strategy, adapter);
            }

            @Override
            public void onFailure(Throwable error, String message) {
                super.onFailure(error, message);
                // Shows the failure message after the base handling has run.
                showToast(message);
            }
        });
    }

    @Override
    public void onEventReceived(Event<?> event) {
        super.onEventReceived(event);

        if (event.tag.equals("refresh_invoice_header")){
            getPageData();
        }
    }

    /**
     * Type from the intent extra; 0 when absent.
     */
    private int type;
}
