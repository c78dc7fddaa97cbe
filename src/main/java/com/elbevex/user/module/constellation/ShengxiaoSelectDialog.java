/*
 * A dialog that lists all zodiac signs in a three-column grid and lets one be marked at a time. On
 * confirm it passes the marked sign's id to the registered listener and closes. With nothing
 * marked it shows a prompt and stays open.
 */
package com.elbevex.user.module.constellation;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.elbevex.user.R;
import com.elbevex.user.base.BaseDialog;
import com.elbevex.user.module.adapter.ShengxiaoSelectStrategy;
import com.elbevex.user.module.bean.ConstellationSelectItemBean;
import com.elbevex.user.widget.recycler.RecyclerUtils;
import com.elbevex.user.widget.recycler.adapter.FasterAdapter;
import com.elbevex.user.widget.toast.ToastManager;

public class ShengxiaoSelectDialog extends BaseDialog {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    private ShengxiaoSelectStrategy strategy;
    private FasterAdapter<ConstellationSelectItemBean> adapter;

    @Override
    protected int layoutId() {
        return R.layout.dialog_shengxiao_select;
    }

    @Override
    protected void onContentViewSet() {

        // The grid has 3 columns, so a list of 12 signs lays out as 4 rows.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        strategy = new ShengxiaoSelectStrategy();
        adapter = new FasterAdapter.Builder<ConstellationSelectItemBean>().build();
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new FasterAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(FasterAdapter clickedAdapter, View itemView, int position) {
                // Single selection is kept by clearing every item before marking the tapped one.
                // notifyDataSetChanged then redraws all cells so the old mark disappears.
                for (ConstellationSelectItemBean bean : adapter.getSnapList()){
                    bean.setCheck(false);
                }
                adapter.getListItem(position).setCheck(true);
                adapter.notifyDataSetChanged();
            }
        });

        RecyclerUtils.processRefresh(ConstellationUtil.loadShengxiao(), strategy, adapter);

        findViewById(R.id.tv_confirm).setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An id of 0 stands for "nothing marked", so sign ids must be non-zero for a
                // choice to count. If several items were marked, the last one in the list would
                // win.
                int value = 0;
                for (ConstellationSelectItemBean bean : adapter.getSnapList()){
                    if (bean.isCheck()){
                        value = bean.getId();
                    }
                }

                if (value == 0){
                    // The prompt asks the user to choose a sign. The dialog stays open because of
                    // the early return.
                    ToastManager.getInstance().show("请选择生肖");
                    return;
                }

                clickListener.onSelectClick(value);
                dismiss();
            }
        });
    }

    public interface DialogClickListener {

        void onSelectClick(int value);
    }
    /**
     * Set through setOnClickListener. It is read without a null check on confirm, so it must be
     * set before the user can confirm.
     */
    public DialogClickListener clickListener;

    /**
     * Only the first listener is kept, and later calls are ignored. A caller that wants a
     * different listener needs a new dialog.
     */
    public void setOnClickListener(DialogClickListener clickListener) {
        if (this.clickListener == null) {
            this.clickListener = clickListener;
        }
    }
    public ShengxiaoSelectDialog(Context context) {
        super(context);
    }
}
