/*
 * Read-only list page. getInstance stores the rows in the arguments bundle, and onViewCreated
 * reads them back and hands them to a one-column list drawn by WorkAttendDetailAdapter. Keeping
 * the rows in the arguments lets the platform recreate the fragment with the same data.
 */
package com.elbevex.user.module.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elbevex.user.R;
import com.elbevex.user.base.BaseFragment;
import com.elbevex.user.module.bean.WorkAttendTotalItemBean;
import com.elbevex.user.module.company.adapter.WorkAttendDetailAdapter;
import com.elbevex.user.widget.recycler.RecyclerUtils;
import com.elbevex.user.widget.recycler.adapter.FasterAdapter;

import java.util.ArrayList;

/**
 * 某天已打卡或未打卡的员工列表 (WorkAttendDetailActivity 的一页), 每行一个员工.
 */
public class WorkAttendDetailFragment extends BaseFragment {

    public static WorkAttendDetailFragment getInstance(ArrayList<WorkAttendTotalItemBean> list) {
        Bundle bundle = new Bundle();
        // The key must match the one read in onViewCreated; the rows travel as Parcelables.
        bundle.putParcelableArrayList("extra_data", list);
        WorkAttendDetailFragment fragment = new WorkAttendDetailFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int layoutId() {
        return R.layout.fragment_work_attend_detail;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        FasterAdapter<WorkAttendTotalItemBean> adapter = new FasterAdapter.Builder<WorkAttendTotalItemBean>().build();
        recyclerView.setAdapter(adapter);
        // getArguments is set only for instances built by getInstance, and the list read back is
        // whatever the caller passed, including null.
        ArrayList<WorkAttendTotalItemBean> list = getArguments().getParcelableArrayList("extra_data");
        RecyclerUtils.processRefresh(list, new WorkAttendDetailAdapter(), adapter);
    }
}
