/*
 * Dialog that shows the pop-up sign list in a three-column grid and reports the chosen sign's id.
 * Tapping a cell clears every bean's check flag and sets only that one, so at most one stays
 * checked. The confirm button scans for the checked bean; if there is none, it shows a toast and
 * stays open. Otherwise it passes the id to clickListener and dismisses, so a listener must be set
 * before confirm is tapped.
 */
package com.elbevex.user.module.constellation;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.elbevex.user.R;
import com.elbevex.user.base.BaseDialog;
import com.elbevex.user.module.adapter.ConstellationSelectStrategy;
import com.elbevex.user.module.bean.ConstellationSelectItemBean;
import com.elbevex.user.widget.recycler.RecyclerUtils;
import com.elbevex.user.widget.recycler.adapter.FasterAdapter;
import com.elbevex.user.widget.toast.ToastManager;

import java.util.List;

public class ConstellationSelectDialog extends BaseDialog {
    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    private ConstellationSelectStrategy strategy;
    private FasterAdapter<ConstellationSelectItemBean> adapter;
    public DialogClickListener clickListener;

    public ConstellationSelectDialog(Context context) {
        super(context);
    }

    @Override
    protected int layoutId() {
        return R.layout.dialog_constellation_select;
    }

    @Override
    protected void onContentViewSet() {
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        strategy = new ConstellationSelectStrategy();
        adapter = new FasterAdapter.Builder<ConstellationSelectItemBean>().build();
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new FasterAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(FasterAdapter adapter, View view, int position) {
                // The check state lives on the beans themselves, so the whole list is cleared and
                // redrawn on every tap.
                for (ConstellationSelectItemBean bean : ConstellationSelectDialog.this.adapter.getSnapList()) {
                    bean.setCheck(false);
                }
                ConstellationSelectDialog.this.adapter.getListItem(position).setCheck(true);
                ConstellationSelectDialog.this.adapter.notifyDataSetChanged();
            }
        });

        List<ConstellationSelectItemBean> listData = ConstellationUtil.loadConstellationPop();
        RecyclerUtils.processRefresh(listData, strategy, adapter);

        findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Id 0 means nothing was chosen, so every selectable bean needs a nonzero id. If
                // several were checked, the last one in the list wins.
                int id = 0;
                for (ConstellationSelectItemBean bean : ConstellationSelectDialog.this.adapter.getSnapList()) {
                    if (bean.isCheck()) {
                        id = bean.getId();
                    }
                }
                if (id == 0) {
                    ToastManager.getInstance().show("请选择星座");
                    return;
                }
                clickListener.onSelectClick(id);
                dismiss();
            }
        });
    }

    /**
     * Only the first listener is kept; later calls are ignored once one is set.
     */
    public void setOnClickListener(DialogClickListener clickListener) {
        if (this.clickListener == null) {
            this.clickListener = clickListener;
        }
    }

    public interface DialogClickListener {
        void onSelectClick(int id);
    }
}
