/*
 * Shows a bottom sheet listing invoicing categories from the server, lets the user mark one, and
 * returns it to the caller on confirm. The constructor records an optional item id to preselect
 * (extraId, where 0 means none). onContentViewSet sets up the window and list and calls
 * getPageData, whose callback sets the title, applies that preselection and fills the adapter. Row
 * taps move the single checked mark and store checkedCategory, which the confirm button reads and
 * passes to the DialogClickListener before dismissing.
 */
package com.elbevex.user.module.income.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elbevex.user.R;
import com.elbevex.user.base.BaseDialog;
import com.elbevex.user.http.HttpCallback;
import com.elbevex.user.http.HttpUtils;
import com.elbevex.user.module.income.adapter.InvoicingCategoryChildStrategy;
import com.elbevex.user.module.income.bean.InvoicingCategoryBaseChildBean;
import com.elbevex.user.module.income.bean.InvoicingCategoryBean;
import com.elbevex.user.rx.AsyncCall;
import com.elbevex.user.utils.ScreenUtils;
import com.elbevex.user.widget.recycler.RecyclerUtils;
import com.elbevex.user.widget.recycler.adapter.FasterAdapter;
import com.elbevex.user.widget.toast.ToastManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InvoicingCategoryDialog extends BaseDialog {

    @BindView(R.id.recycler_view_content)
    RecyclerView recyclerViewContent;
    @BindView(R.id.tv_title)
    TextView tv_title;

    private final Activity activity;

    public DialogClickListener clickListener;

    private FasterAdapter<InvoicingCategoryBean> adapter;
    private InvoicingCategoryChildStrategy strategy;

    /**
     * Current selection; it is null until a row is tapped or extraId matches a loaded item, and
     * confirm refuses to proceed while it is null.
     */
    private InvoicingCategoryBean checkedCategory;
    private ArrayList<String> salaryIds;
    /**
     * Item id to preselect after loading; 0 skips preselection.
     */
    private long extraId;


    public InvoicingCategoryDialog(Activity context,ArrayList<String> salaryIds,long extraId) {
        super(context);
        this.activity = context;
        this.salaryIds = salaryIds;
        this.extraId = extraId;
    }

    @Override
    protected void onContentViewSet() {
        getWindow().getAttributes().width = ScreenUtils.getScreenWidth();
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setWindowAnimations(R.style.BottomDialog);
        recyclerViewContent.setHasFixedSize(true);
        recyclerViewContent.setLayoutManager(new LinearLayoutManager(getContext()));
        strategy = new InvoicingCategoryChildStrategy();
        adapter = new FasterAdapter.Builder<InvoicingCategoryBean>().build();
        adapter.setOnItemClickListener(new FasterAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(FasterAdapter adapter, View view, int position) {
                // Checked flags are recomputed by id for the whole snapshot, so the previous mark
                // clears; for example, tapping id 7 after id 3 sets 3 to false and 7 to true.
                checkedCategory = InvoicingCategoryDialog.this.adapter.getListItem(position);
                for (InvoicingCategoryBean bean : InvoicingCategoryDialog.this.adapter.getSnapList()) {
                    bean.setChecked(bean.getItemId() == checkedCategory.getItemId());

                }
                // A full refresh is used because any row's checked state may have changed.
                InvoicingCategoryDialog.this.adapter.notifyDataSetChanged();

            }
        });

        recyclerViewContent.setAdapter(adapter);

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
        // With no selection, a toast asks the user to choose a category and the dialog stays open.
        if (checkedCategory==null){
            ToastManager.getInstance().show("请选择分类");
            return;
        }
        // If no listener is registered, confirm just closes the dialog.
        if (clickListener != null) {
            clickListener.onCheckId(checkedCategory);
        }
        dismiss();
    }

    @OnClick(R.id.img_close)
    void onClick1() {
        dismiss();
    }

    private void getPageData() {
        Map<String, Object> map = new HashMap<>();
        // Sends an empty parameter map; the response carries both the title text and the category
        // list.
        HttpUtils.compat().getInvoicingCategory(map).compose(new AsyncCall<>()).subscribe(new HttpCallback<InvoicingCategoryBaseChildBean>() {
            @Override
            public void onSuccess(InvoicingCategoryBaseChildBean bizData, String msg) {
                tv_title.setText(bizData.getProjectName());
               // Pre-select the category passed in, if any
               if (extraId!=0){
                   List<InvoicingCategoryBean> list = bizData.getList();
                   for (InvoicingCategoryBean bean : list) {
                       // Stops at the first item whose id equals extraId; if none matches, nothing
                       // is checked and checkedCategory keeps its value.
                       if (bean.getItemId()==extraId){
                           bean.setChecked(true);
                           checkedCategory = bean;
                           break;
                       }
                   }
               }

                // Runs after preselection, so the adapter receives the items with the checked flag
                // already set.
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
        // Keeps only the first non-null listener; later calls have no effect.
        if (this.clickListener == null) {
            this.clickListener = clickListener;
        }

    }


    public interface DialogClickListener {
        void onCheckId(InvoicingCategoryBean invoiceCategoryBean);
    }

    @Override
    protected int layoutId() {
        return R.layout.dialog_invoice_category;
    }


}
