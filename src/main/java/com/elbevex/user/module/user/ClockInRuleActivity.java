/*
 * Shows the attendance clock-in rules screen. On setup it configures a vertical list, fills the
 * header with the current user's avatar, a greeting with their nickname and today's date, then
 * requests the rule from the server. A successful response becomes four labelled rows, handed to
 * RecyclerUtils.processRefresh together with both adapters; a failure shows the returned message
 * as a toast. The annotated view fields are assigned by ClockInRuleActivity_ViewBinding.
 */
package com.elbevex.user.module.user;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.elbevex.user.App;
import com.elbevex.user.R;
import com.elbevex.user.base.MVPActivity;
import com.elbevex.user.http.HttpCallback;
import com.elbevex.user.http.HttpUtils;
import com.elbevex.user.module.adapter.ClockInRuleAdapter;
import com.elbevex.user.module.bean.ClockInRuleBean;
import com.elbevex.user.module.bean.ClockInRuleItemBean;
import com.elbevex.user.module.contacts.CommonContract;
import com.elbevex.user.module.presenter.CommonPresenter;
import com.elbevex.user.rx.AsyncCall;
import com.elbevex.user.utils.TimeUtils;
import com.elbevex.user.widget.recycler.RecyclerUtils;
import com.elbevex.user.widget.recycler.adapter.FasterAdapter;
import com.elbevex.user.widget.view.shapeimage.ShapeRoundImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 考勤打卡规则
 */

public class ClockInRuleActivity extends MVPActivity<CommonPresenter> implements CommonContract.View {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.img_head)
    ShapeRoundImageView imgHead;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_time)
    TextView tv_time;

    /**
     * Only this adapter is attached to the RecyclerView; it is built empty and gets rows only
     * after a successful response reaches loadPageData.
     */
    private FasterAdapter<ClockInRuleItemBean> adapter;

    /**
     * Never attached to the view here; it is only passed alongside adapter into
     * RecyclerUtils.processRefresh.
     */
    private ClockInRuleAdapter clockInRuleAdapter;

    @Override
    protected int layoutId() {
        return R.layout.activity_clock_in_rule;
    }

    @Override
    protected void onContentViewSet(Bundle savedInstanceState) {
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        clockInRuleAdapter = new ClockInRuleAdapter();

        adapter = new FasterAdapter.Builder<ClockInRuleItemBean>().build();

        recyclerView.setAdapter(adapter);

        // App.user is read without a null check for both the avatar and the nickname, so it must
        // already be set when this screen opens.
        Glide.with(this).load(App.user.getAvatar()).into(imgHead);
        tv_name.setText("你好，" + App.user.getNickname());

        // The date comes from the device clock at the moment the screen is set up, not from the
        // server response.
        tv_time.setText(TimeUtils.formatYYYY_MM_DD(System.currentTimeMillis()));

        // Called last, so the header is already filled while the request is in flight.
        getClockInRule();

    }

    private void getClockInRule(){
        // The map stays empty, so the request carries no parameters.
        HashMap<String, Object> param = new HashMap<>();

        HttpUtils.create().getClockInRule(param)
                .compose(new AsyncCall<>())
                .subscribe(new HttpCallback<ClockInRuleBean>() {
                    @Override
                    public void onSuccess(ClockInRuleBean clockInRuleBean, String msg) {
                        loadPageData(clockInRuleBean);
                    }

                    @Override
                    public void onFailure(Throwable throwable, String s) {
                        // On failure no rows are ever added, so the list stays empty and only the
                        // message is shown.
                        showToast(s);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    private void loadPageData(ClockInRuleBean clockInRuleBean) {
        List<ClockInRuleItemBean> list = new ArrayList<>();
        // Start and end times are joined as "start- end", e.g. "09:00- 18:00"; a null field would
        // appear as the text "null" through string concatenation.
        list.add(new ClockInRuleItemBean(1, "考勤时间", clockInRuleBean.getWorkStartTime()+"- "+clockInRuleBean.getWorkEndTime()));
        list.add(new ClockInRuleItemBean(2, "考勤规则", clockInRuleBean.getAttendRule()));
        list.add(new ClockInRuleItemBean(3, "考勤范围", clockInRuleBean.getOfficeLocation()));
        list.add(new ClockInRuleItemBean(4, "考勤管理员", clockInRuleBean.getAttendAdminManager()));
        // The four rows are always built in the same order: time, rule, range, administrator.
        RecyclerUtils.processRefresh(list, clockInRuleAdapter, adapter);
    }

}
