/*
 * Shows a full-width dialog pinned to the bottom of the screen, with a three-column grid where the
 * user can check any number of job benefits. The constructor stores the choices and two optional
 * sources for the preselection. onContentViewSet sets up the window, grid, adapter and toggle
 * handler, then calls loadPageData, which builds unchecked items and marks the preselected ones.
 * Confirm collects the checked items and their tag ids and hands both lists to clickListener,
 * which must be set before confirm is pressed.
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
import com.elbevex.user.module.job.bean.JobFilterBean;
import com.elbevex.user.module.job.bean.JobRewardBean;
import com.elbevex.user.utils.ScreenUtils;
import com.elbevex.user.widget.recycler.RecyclerUtils;
import com.elbevex.user.widget.recycler.adapter.FasterAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 职位福利对话框
 */
public class JobRewardDialog extends BaseDialog {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    private FasterAdapter<JobRewardBean> adapter;
    private JobRewardCheckStrategy strategy;

    /**
     * The choices shown in the grid, read in loadPageData, so this must not be null once the
     * content view is set.
     */
    private List<JobFilterBean> listData;
    /**
     * checkedList and benefitsTagIds are two ways to name the items that start checked, and either
     * may be null.
     */
    private List<JobRewardBean> checkedList;

    private List<Integer> benefitsTagIds;

    public JobRewardDialog(@NonNull Context context, List<JobFilterBean> listData, List<JobRewardBean> checkedList, List<Integer> benefitsTagIds) {
        super(context);
        this.listData = listData;
        this.checkedList = checkedList;
        this.benefitsTagIds = benefitsTagIds;
    }

    @Override
    protected void onContentViewSet() {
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
                // Flips only the tapped item and redraws just that cell, so any number of items
                // can be checked at once.
                JobRewardDialog.this.adapter.getListItem(position).setCheck(!JobRewardDialog.this.adapter.getListItem(position).isCheck());
                JobRewardDialog.this.adapter.notifyItemChanged(position);
            }
        });
        recyclerView.setAdapter(adapter);
        loadPageData();
    }

    private void loadPageData() {
        List<JobRewardBean> list=new ArrayList<>();
        for (int i = 0; i <listData.size() ; i++) {
            JobFilterBean bean=listData.get(i);
            // Each JobFilterBean value becomes the item's tag id and its name the label.
            list.add(new JobRewardBean(bean.getValue(),bean.getName(),false));
        }

        // benefitsTagIds takes precedence whenever it has entries, and checkedList is read only
        // when that list is null or empty. For example, ids [2, 5] check the items with tag ids 2
        // and 5 and checkedList is ignored. Ids that match no item are skipped.
        if(benefitsTagIds!=null&&!benefitsTagIds.isEmpty()){
            for (int id:benefitsTagIds) {
                for (JobRewardBean bean: list) {
                    if(id==bean.getTagId()){
                        bean.setCheck(true);
                    }
                }
            }
        }else if(checkedList!=null&&!checkedList.isEmpty()){
            for (JobRewardBean data1:checkedList) {
                for (JobRewardBean bean: list) {
                    if(data1.getTagId()==bean.getTagId()){
                        bean.setCheck(true);
                    }
                }
            }
        }
        // Runs whether or not any item was preselected.
        RecyclerUtils.processRefresh(list, strategy, adapter);
    }

    @OnClick({R.id.tv_cancel, R.id.tv_confirm})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_confirm:
                // This local listData hides the field. It collects the checked items in grid
                // order, and ids holds their tag ids in the same positions.
                List<JobRewardBean> listData=new ArrayList<>();
                List<Integer> ids=new ArrayList<>();
                for (JobRewardBean bean: adapter.getSnapList()) {
                    if(bean.isCheck()){
                        listData.add(bean);
                        ids.add(bean.getTagId());
                    }
                }
                // Called even when nothing is checked, in which case both lists are empty. The
                // dialog does not dismiss itself here.
                clickListener.onCheckId(listData,ids);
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
        void onCheckId(List<JobRewardBean> listData,List<Integer> ids);
    }


    @Override
    protected int layoutId() {
        // Uses the same layout as IndustryCategoryDialog.
        return R.layout.dialog_job_reward;
    }
}
