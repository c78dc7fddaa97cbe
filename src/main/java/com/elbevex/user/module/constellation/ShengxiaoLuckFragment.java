/*
 * One page of the zodiac luck pager. Its type, read from the arguments, decides which parts of the
 * layout are shown and which luck event it reacts to. After the view is created it sets up a list
 * of text sections and looks up the bar and label views. It then waits for the activity to post
 * data. Types 1 and 2 fill three bars with their percent labels plus three sections. Type 1 also
 * fills the lucky colour, number, direction, jewelry and noble fields. Types 3 and 4 show six
 * sections and no bars.
 */
package com.elbevex.user.module.constellation;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.elbevex.user.R;
import com.elbevex.user.base.MVPFragment;
import com.elbevex.user.event.Event;
import com.elbevex.user.module.bean.ConstellationLuckItemBean;
import com.elbevex.user.module.bean.ShengxiaoLuckBean;
import com.elbevex.user.view.tui.TUILinearLayout;
import com.elbevex.user.widget.recycler.RecyclerUtils;
import com.elbevex.user.widget.recycler.adapter.FasterAdapter;

import java.util.ArrayList;
import java.util.List;

public class ShengxiaoLuckFragment extends MVPFragment {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.ll_shengxiao)
    TUILinearLayout llShengxiao;
    @BindView(R.id.tv_shengxiao)
    TextView tvShengxiao;
    @BindView(R.id.img_shengxiao)
    ImageView imgShengxiao;
    private ConstellationLuckStrategy strategy;
    private FasterAdapter<ConstellationLuckItemBean> adapter;
    /**
     * Set from the arguments in onViewCreated. It stays 0 until then, and 0 matches no branch in
     * onEventReceived.
     */
    private int extraType;

    //柱状图
    private ProgressBar progressView1;
    private ProgressBar progressView2;
    private ProgressBar progressView3;
    //爱情、事业、财富
    private TextView tv_pro_source1;
    private TextView tv_pro_source2;
    private TextView tv_pro_source3;
    private TextView tv_color;
    private TextView tv_num;
    private TextView tv_conner;
    private TextView tv_time;

    /**
     * Stores the type in the arguments rather than a field, so it is still there after the system
     * recreates the fragment.
     */
    public static ShengxiaoLuckFragment getInstance(int type) {
        Bundle bundle = new Bundle();
        ShengxiaoLuckFragment fragment = new ShengxiaoLuckFragment();
        bundle.putInt("extra_type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int layoutId() {
        return R.layout.fragment_shengxiao_luck;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // A missing key gives 0, which hides the container and the noble row and matches no event.
        extraType = getArguments().getInt("extra_type", 0);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        strategy = new ConstellationLuckStrategy();
        adapter = new FasterAdapter.Builder<ConstellationLuckItemBean>().build();
        recyclerView.setAdapter(adapter);

        progressView1 = view.findViewById(R.id.progressView1);
        progressView2 = view.findViewById(R.id.progressView2);
        progressView3 = view.findViewById(R.id.progressView3);
        tv_pro_source1 = view.findViewById(R.id.tv_pro_source1);
        tv_pro_source2 = view.findViewById(R.id.tv_pro_source2);
        tv_pro_source3 = view.findViewById(R.id.tv_pro_source3);
        tv_color = view.findViewById(R.id.tv_color);
        tv_num = view.findViewById(R.id.tv_num);
        tv_conner = view.findViewById(R.id.tv_conner);
        tv_time = view.findViewById(R.id.tv_time);

        TUILinearLayout ll_container = view.findViewById(R.id.ll_container);
        LinearLayout ll_header = view.findViewById(R.id.ll_header);
        // Visibility by type: 1 shows the container and the noble row. 2 shows the container but
        // hides the header. Any other type hides both the container and the noble row.
        if (extraType == 1 || extraType == 2){
            ll_container.setVisibility(View.VISIBLE);
        }else {
            ll_container.setVisibility(View.GONE);
        }

        if (extraType == 1){
            llShengxiao.setVisibility(View.VISIBLE);
        }else {
            llShengxiao.setVisibility(View.GONE);
        }

        if (extraType == 2){
            ll_header.setVisibility(View.GONE);
        }
    }

    /**
     * Called for every posted event. Tag and type must both match before anything is touched, so
     * each page ignores the data meant for its siblings.
     */
    @Override
    public void onEventReceived(Event<?> event) {
        super.onEventReceived(event);

        List<ConstellationLuckItemBean> dataList = new ArrayList<>();
        // A body of any other class leaves data null. This is only reached through the branches
        // below.
        ShengxiaoLuckBean data = event.body instanceof ShengxiaoLuckBean ? (ShengxiaoLuckBean) event.body : null;

        if (event.tag.equals("Shengxiao1")){
            if (extraType == 1){
                //柱状图
                progressView1.setProgress(data.getLove_star() * 20);
                progressView2.setProgress(data.getCareer_star() * 20);
                progressView3.setProgress(data.getMoney_star() * 20);
                tv_pro_source1.setText(String.valueOf(data.getLove_star() * 20));
                tv_pro_source2.setText(String.valueOf(data.getCareer_star() * 20));
                tv_pro_source3.setText(String.valueOf(data.getMoney_star() * 20));

                tv_color.setText(data.getLucky_color());
                // The lucky number is set as a text value from getLucky_num, not as an int.
                tv_num.setText(data.getLucky_num());
                tv_conner.setText(data.getLucky_direction());
                tv_time.setText(data.getLucky_jewelry());

                // Only the type-1 page fills the noble row, which matches it being the only type
                // that makes that row visible.
                tvShengxiao.setText(data.getLucky_noble());

                dataList.add(new ConstellationLuckItemBean("爱情运势", data.getLove_txt(), R.color.color_F66384));
                dataList.add(new ConstellationLuckItemBean("事业运势", data.getCareer_txt(), R.color.color_3D54FF));
                dataList.add(new ConstellationLuckItemBean("财富运势", data.getMoney_txt(), R.color.color_FF8C38));

                // A fresh list is built on each event, so the shown sections are replaced rather
                // than added to.
                RecyclerUtils.processRefresh(dataList, strategy, adapter);
            }
        }else if (event.tag.equals("Shengxiao2")){
            if (extraType == 2){
                //柱状图
                progressView1.setProgress(data.getLove_star() * 20);
                progressView2.setProgress(data.getCareer_star() * 20);
                progressView3.setProgress(data.getMoney_star() * 20);
                tv_pro_source1.setText(String.valueOf(data.getLove_star() * 20));
                tv_pro_source2.setText(String.valueOf(data.getCareer_star() * 20));
                tv_pro_source3.setText(String.valueOf(data.getMoney_star() * 20));
                dataList.add(new ConstellationLuckItemBean("爱情运势", data.getLove_txt(), R.color.color_F66384));
                dataList.add(new ConstellationLuckItemBean("事业运势", data.getCareer_txt(), R.color.color_3D54FF));
                dataList.add(new ConstellationLuckItemBean("财富运势", data.getMoney_txt(), R.color.color_FF8C38));
                RecyclerUtils.processRefresh(dataList, strategy, adapter);
            }
        }else if (event.tag.equals("Shengxiao3") || event.tag.equals("Shengxiao4")){
            if (extraType == 3){
                dataList.add(new ConstellationLuckItemBean("整体运势", data.getTotal_txt(), R.color.color_6362FB));
                dataList.add(new ConstellationLuckItemBean("建议忠告", data.getAdvice_txt(), R.color.color_5FD9BB));
                dataList.add(new ConstellationLuckItemBean("爱情运势", data.getLove_txt(), R.color.color_F66384));
                dataList.add(new ConstellationLuckItemBean("事业运势", data.getCareer_txt(), R.color.color_3D54FF));
                dataList.add(new ConstellationLuckItemBean("财富运势", data.getMoney_txt(), R.color.color_FF8C38));
                dataList.add(new ConstellationLuckItemBean("健康运势", data.getHealth_txt(), R.color.color_40B15B));
                RecyclerUtils.processRefresh(dataList, strategy, adapter);
            }else if (extraType == 4){
                dataList.add(new ConstellationLuckItemBean("整体运势", data.getOther_txt(), R.color.color_6362FB));
                dataList.add(new ConstellationLuckItemBean("建议忠告", data.getReview_txt(), R.color.color_5FD9BB));
                dataList.add(new ConstellationLuckItemBean("爱情运势", data.getLove_txt(), R.color.color_F66384));
                dataList.add(new ConstellationLuckItemBean("事业运势", data.getCareer_txt(), R.color.color_3D54FF));
                dataList.add(new ConstellationLuckItemBean("财富运势", data.getMoney_txt(), R.color.color_FF8C38));
                dataList.add(new ConstellationLuckItemBean("健康运势", data.getHealth_txt(), R.color.color_40B15B));
                RecyclerUtils.processRefresh(dataList, strategy, adapter);
            }
        }

    }

}
