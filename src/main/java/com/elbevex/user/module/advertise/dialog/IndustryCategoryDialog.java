/*
 * Shows a full-width dialog pinned to the bottom of the screen, with a three-column grid where the
 * user picks one industry from the list passed in. The constructor stores the industries and the
 * preselected id. onContentViewSet then sets up the window, grid, adapter and tap handler, and
 * calls loadPageData, which turns each IndustryBean into an unchecked JobRewardBean and marks the
 * preselected one. A tap keeps at most one item checked, and confirm hands the checked item to
 * clickListener, which must be set before confirm is pressed.
 */
package com.elbevex.user.module.advertise.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elbevex.user.R;
import com.elbevex.user.base.BaseDialog;
import com.elbevex.user.module.advertise.adapter.JobRewardCheckStrategy;
import com.elbevex.user.module.job.bean.IndustryBean;
import com.elbevex.user.module.job.bean.JobRewardBean;
import com.elbevex.user.utils.ScreenUtils;
import com.elbevex.user.widget.recycler.RecyclerUtils;
import com.elbevex.user.widget.recycler.adapter.FasterAdapter;
import com.elbevex.user.widget.toast.ToastManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 行业分类对话框
 */
public class IndustryCategoryDialog extends BaseDialog {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    private FasterAdapter<JobRewardBean> adapter;
    private JobRewardCheckStrategy strategy;

    /**
     * Source industries, read only in loadPageData, so this must not be null once the content view
     * is set.
     */
    private List<IndustryBean> listData;

    /**当前选中的id*/
    private int checkedId;

    public IndustryCategoryDialog(@NonNull Context context, List<IndustryBean> listData,int checkedId) {
        super(context);
        this.listData = listData;
        this.checkedId=checkedId;
    }

    @Override
    protected void onContentViewSet() {
        // Widens the window to the screen width and anchors it to the bottom with the BottomDialog
        // animation before the grid is built.
        getWindow().getAttributes().width = ScreenUtils.getScreenWidth();
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setWindowAnimations(R.style.BottomDialog);

        recyclerView.setHasFixedSize(true);
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);
        recyclerView.setLayoutManager(layoutManager);
        strategy = new JobRewardCheckStrategy();

        adapter=new FasterAdapter.Builder<JobRewardBean>().build();

        adapter.setOnItemClickListener(new FasterAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(final FasterAdapter adapter, View view, int position) {
                // Unchecks every item, then checks the tapped one, so at most one stays checked.
                // The whole grid is redrawn because the previous choice could be in any cell.
                for (JobRewardBean bean: IndustryCategoryDialog.this.adapter.getSnapList()) {
                    bean.setCheck(false);
                }
                IndustryCategoryDialog.this.adapter.getListItem(position).setCheck(true);
                IndustryCategoryDialog.this.adapter.notifyDataSetChanged();
            }
        });
        recyclerView.setAdapter(adapter);
        // Data is loaded last, so the adapter and its tap handler already exist when the items
        // arrive.
        loadPageData();
    }

    private void loadPageData() {
        // Each industry id becomes the item's tag id and its name the label, and every item starts
        // unchecked.
        List<JobRewardBean> list=new ArrayList<>();
        for (int i = 0; i <listData.size() ; i++) {
            IndustryBean bean=listData.get(i);
            list.add(new JobRewardBean(bean.getIndustryId(),bean.getIndustryName(),false));
        }
        // With checkedId 0, no item is marked. Otherwise every item whose tag id equals checkedId
        // is checked, so checkedId 7 checks the item built from industry id 7. Both branches then
        // hand the list to the adapter the same way.
        if(checkedId==0){
            RecyclerUtils.processRefresh(list, strategy, adapter);
        }else{
            for (JobRewardBean bean: list) {
                if(checkedId==bean.getTagId()){
                    bean.setCheck(true);
                }
            }
            RecyclerUtils.processRefresh(list, strategy, adapter);
        }
    }

    @OnClick({R.id.tv_cancel, R.id.tv_confirm})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_confirm:
                JobRewardBean bean=null;
                // Takes the last checked item. Since a tap leaves at most one item checked, this
                // is that item, or null if none is checked.
                for (JobRewardBean data: adapter.getSnapList()) {
                    if(data.isCheck()){
                        bean=data;
                    }
                }
                // When nothing is chosen, a toast asks for an industry category and the listener
                // is not called.
                if(bean==null){
                    ToastManager.getInstance().show("请选择行业类别");
                    return;
                }
                // Passes the chosen item on; the dialog does not dismiss itself here.
                clickListener.onCheckId(bean);
                break;
        }
    }

    public void setOnDialogClickListener(DialogClickListener dialogClickListener) {
        // Only the first listener is stored, and later calls are ignored while one is set.
        if (clickListener == null) {
            this.clickListener = dialogClickListener;
        }
    }

    public DialogClickListener clickListener;

    public interface DialogClickListener {
        void onCheckId(JobRewardBean bean);
    }


    @Override
    protected int layoutId() {
        // Uses the same layout as JobRewardDialog, so that layout must provide recycler_view,
        // tv_cancel and tv_confirm.
        return R.layout.dialog_job_reward;
    }
}
