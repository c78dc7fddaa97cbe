/*
 * Lets the user pick one attendance radius from a fixed list of 100, 200 and 300 metres for the
 * WorkAttendanceBean passed in under "extra_bean". A row click clears every check flag, marks the
 * tapped row, stores its distance on the bean and updates the "已选" label. The next button refuses
 * a distance of 0. Otherwise it posts the bean as an "extra_work_attendance" event and closes, and
 * the map screen listens for that event to close itself too.
 */
package com.elbevex.user.module.company;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elbevex.user.R;
import com.elbevex.user.base.MVPActivity;
import com.elbevex.user.event.EventHelper;
import com.elbevex.user.module.company.adapter.WorkAttendanceDistanceAdapter;
import com.elbevex.user.module.company.bean.DistanceBean;
import com.elbevex.user.module.company.bean.WorkAttendanceBean;
import com.elbevex.user.widget.recycler.RecyclerUtils;
import com.elbevex.user.widget.recycler.adapter.FasterAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择距离
 */
public class WorkAttendanceDistanceActivity extends MVPActivity {
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_check)
    TextView tv_check;

    /**
     * Slides the screen in from the right; the bean travels as a Parcelable extra under the key
     * that onContentViewSet reads back.
     */
    public static void startSelf(Activity activity, WorkAttendanceBean workAttendanceBean) {
        activity.startActivity(new Intent(activity, WorkAttendanceDistanceActivity.class)
                .putExtra("extra_bean", workAttendanceBean));
        activity.overridePendingTransition(R.anim.in_from_right,R.anim.out_to_left);
    }

    private FasterAdapter<DistanceBean> adapter;
    private WorkAttendanceDistanceAdapter strategy;

    private WorkAttendanceBean workAttendanceBean;
    @Override
    protected int layoutId() {
        return R.layout.activity_work_attendance_distance;
    }

    @Override
    protected void onContentViewSet(Bundle savedInstanceState) {
        workAttendanceBean = getIntent().getParcelableExtra("extra_bean");

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        strategy = new WorkAttendanceDistanceAdapter();
        adapter = new FasterAdapter.Builder<DistanceBean>().build();
        adapter.setOnItemClickListener(new FasterAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(FasterAdapter adapter, View view, int position) {
                // Clearing every flag before setting one keeps the selection single, and
                // notifyDataSetChanged then redraws all rows so the previously checked one is
                // unmarked.
                for (DistanceBean bean : WorkAttendanceDistanceActivity.this.adapter.getSnapList()) {
                    bean.setCheck(false);
                }
                WorkAttendanceDistanceActivity.this.adapter.getListItem(position).setCheck(true);
                // For example, tapping the 200 row stores 200 on the bean and shows 已选：200米.
                workAttendanceBean.setDistance(WorkAttendanceDistanceActivity.this.adapter.getListItem(position).getDistance());
                tv_check.setText("已选："+WorkAttendanceDistanceActivity.this.adapter.getListItem(position).getDistance()+"米");
                WorkAttendanceDistanceActivity.this.adapter.notifyDataSetChanged();
            }
        });
        mRecyclerView.setAdapter(adapter);

        List<DistanceBean> list=new ArrayList<>();
        list.add(new DistanceBean(100,false));
        list.add(new DistanceBean(200,false));
        list.add(new DistanceBean(300,false));

        // Rows start unchecked, so until a tap the bean keeps whatever distance it arrived with.
        RecyclerUtils.processRefresh(list,strategy, adapter);
    }

    @OnClick(R.id.tv_next)
    void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_next){
            // 0 stands for no choice yet; on this screen the bean's distance is only set by a row
            // tap.
            if (workAttendanceBean.getDistance()==0){
                showToast("请选择距离");
                return;
            }
            EventHelper.post("extra_work_attendance",workAttendanceBean);
            finish();
        }


    }
}
