/*
 * Shows a full-width bottom sheet listing invoice headers fetched from the server and hands the
 * tapped one back to the caller. onContentViewSet configures the window and list, wires the
 * adapter, then calls getPageData, whose success callback fills the adapter through
 * InvoiceHeaderStrategy. A row tap reports the item through the listener registered with
 * setOnDialogClickListener and closes the sheet, while the add button opens
 * AddInvoiceHeaderActivity and closes it.
 */
package com.elbevex.user.module.income.dialog;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elbevex.user.R;
import com.elbevex.user.base.BaseDialog;
import com.elbevex.user.http.HttpCallback;
import com.elbevex.user.http.HttpUtils;
import com.elbevex.user.module.income.activity.AddInvoiceHeaderActivity;
import com.elbevex.user.module.income.adapter.InvoiceHeaderStrategy;
import com.elbevex.user.module.income.bean.InvoiceHeaderBaseBean;
import com.elbevex.user.module.income.bean.InvoiceHeaderBean;
import com.elbevex.user.rx.AsyncCall;
import com.elbevex.user.utils.ScreenUtils;
import com.elbevex.user.widget.recycler.LinearDecoration;
import com.elbevex.user.widget.recycler.RecyclerUtils;
import com.elbevex.user.widget.recycler.adapter.EmptyLayout;
import com.elbevex.user.widget.recycler.adapter.FasterAdapter;

import java.util.HashMap;
import java.util.Map;

public class InvoiceHeaderDialog extends BaseDialog {

    @BindView(R.id.recycler_view_content)
    RecyclerView recyclerViewContent;

    /**
     * Receives the chosen header; while it is null, tapping a row only closes the dialog.
     */
    public DialogClickListener clickListener;

    private FasterAdapter<InvoiceHeaderBean> adapter;
    private InvoiceHeaderStrategy strategy;


    /**
     * Kept as an Activity because startSelf and the divider colour lookup both take it.
     */
    private Activity activity;


    public InvoiceHeaderDialog(Activity context) {
        super(context);
        this.activity = context;
    }

    @Override
    protected void onContentViewSet() {
        // Stretches the window to the screen width and pins it to the bottom, using the
        // BottomDialog style's animations.
        getWindow().getAttributes().width = ScreenUtils.getScreenWidth();
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setWindowAnimations(R.style.BottomDialog);
        recyclerViewContent.setHasFixedSize(true);
        recyclerViewContent.setLayoutManager(new LinearLayoutManager(getContext()));
        // Every row gets a 1-unit bottom divider inset 32 on each side; ignoreLast(false) keeps
        // the divider under the final row too.
        recyclerViewContent.addItemDecoration(new LinearDecoration.Builder().bottomDivider(1).dividerBgColor(Color.WHITE).bottomDividerPaddingLeft(32).bottomDividerPaddingRight(32).dividerColor(ContextCompat.getColor(activity, R.color.color_EDEDED)).ignoreLast(false).build());
        strategy = new InvoiceHeaderStrategy();
        adapter = new FasterAdapter.Builder<InvoiceHeaderBean>().emptyView(new EmptyLayout(getContext())).build();

        recyclerViewContent.setAdapter(adapter);

        adapter.setOnItemClickListener(new FasterAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(FasterAdapter adapter, View view, int position) {
                if (clickListener != null) {
                    clickListener.onCheckId(InvoiceHeaderDialog.this.adapter.getListItem(position));
                }
                // Dismisses whether or not a listener is registered, so any tap closes the sheet.
                InvoiceHeaderDialog.this.dismiss();
            }

        });

        findViewById(R.id.img_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        getPageData();


    }

    @OnClick(R.id.tv_add)
    void onClick() {
        // Opens the add-header screen with null as its second argument and closes this dialog
        // without waiting for a result.
        AddInvoiceHeaderActivity.startSelf(activity, null);
        dismiss();
    }

    private void getPageData() {
        Map<String, Object> map = new HashMap<>();
        // Asks for page 1 with a page size of 100, so no more than 100 headers are requested and
        // later pages are never fetched.
        map.put("pageNo", 1);
        map.put("pageSize", 100);
        HttpUtils.compat().getInvoiceHeader(map).compose(new AsyncCall<>()).subscribe(new HttpCallback<InvoiceHeaderBaseBean>() {
            @Override
            public void onSuccess(InvoiceHeaderBaseBean bizData, String msg) {
                // The empty layout is enabled only once a response arrives;
                // RecyclerUtils.processRefresh then hands the returned list to the adapter through
                // the strategy.
                adapter.setEmptyEnabled(true);
                RecyclerUtils.processRefresh(bizData.getList(), strategy, adapter);


            }

            @Override
            public void onFailure(Throwable e, String msg) {
                super.onFailure(e, msg);
            }

            @Override
            public void onFinish() {

            }
        });
    }


    public void setOnDialogClickListener(DialogClickListener clickListener) {
        // Only the first non-null listener is kept; later calls are ignored, and a null argument
        // leaves the slot open.
        if (this.clickListener == null) {
            this.clickListener = clickListener;
        }

    }


    public interface DialogClickListener {
        void onCheckId(InvoiceHeaderBean invoiceHeaderBean);
    }

    @Override
    protected int layoutId() {
        return R.layout.dialog_invoice_header;
    }


}
