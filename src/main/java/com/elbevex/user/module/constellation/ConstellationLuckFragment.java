/*
 * Shows one horoscope period's luck scores and texts, with the period chosen by the int stored
 * under "extra_type" when the fragment is made through getInstance. onViewCreated reads that int,
 * looks up the views and connects the recycler to a ConstellationLuckStrategy through a
 * FasterAdapter. onEventReceived then fills them from a ConstellationLuckBean carried by an event.
 * Events are matched by tag, "Constellation1" to "Constellation5", and a branch runs only when its
 * number equals extraType, so several instances can receive the same events and each acts only on
 * its own. The view fields are assigned in onViewCreated, so matching events must arrive after it
 * has run.
 */
package com.elbevex.user.module.constellation;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.elbevex.user.R;
import com.elbevex.user.base.MVPFragment;
import com.elbevex.user.event.Event;
import com.elbevex.user.module.bean.ConstellationLuckBean;
import com.elbevex.user.module.bean.ConstellationLuckItemBean;
import com.elbevex.user.utils.ThreadCenter;
import com.elbevex.user.view.DisableRecyclerView;
import com.elbevex.user.widget.recycler.RecyclerUtils;
import com.elbevex.user.widget.recycler.adapter.FasterAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Types 1 to 4 use star counts scaled by 20, type 5 uses index strings parsed as integers, and
 * only type 5 hides the header block.
 */
public class ConstellationLuckFragment extends MVPFragment {

    /**
     * Stays 0 until onViewCreated reads the argument; 0 matches no branch in onEventReceived, so
     * such a fragment shows nothing from events.
     */
    private int extraType = 0;
    private ProgressBar progressView1, progressView2, progressView3;
    private TextView tv_pro_source1, tv_pro_source2, tv_pro_source3;
    private TextView tv_color, tv_num, tv_conner, tv_time;
    private TextView tv_all_num;
    /**
     * Summary ring widget; each branch passes it the overall score with 1000 as the second
     * argument.
     */
    private ConstellationSorceView cs_source;

    /**
     * The strategy and adapter are created together in onViewCreated and always passed as a pair
     * to RecyclerUtils.processRefresh.
     */
    private ConstellationLuckStrategy strategy;
    private FasterAdapter<ConstellationLuckItemBean> adapter;

    private ImageView img_tab1, img_tab2, img_tab3, img_tab4;
    private TextView tv_tab1, tv_tab2, tv_tab3, tv_tab4;

    /**
     * Filled through the BindView annotation, unlike the other views, which are found with
     * findViewById; it must already be bound when onViewCreated sets its layout manager.
     */
    @BindView(R.id.recyclerView)
    DisableRecyclerView recyclerView;


    /**
     * Use this instead of the bare constructor: the period number goes into the arguments bundle
     * under "extra_type", and the platform keeps the arguments when it re-creates the fragment.
     */
    public static ConstellationLuckFragment getInstance(int extraType) {
        Bundle bundle = new Bundle();
        ConstellationLuckFragment fragment = new ConstellationLuckFragment();
        bundle.putInt("extra_type", extraType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int layoutId() {
        return R.layout.fragment_constellation_luck;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Reading the argument here means a re-created fragment gets the same period back; 0 is
        // the fallback when the key is absent, but getArguments itself returns null unless
        // arguments were set, as getInstance does.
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
        tv_all_num = view.findViewById(R.id.tv_all_num);
        cs_source = view.findViewById(R.id.cs_source);

        img_tab1 = view.findViewById(R.id.img_tab1);
        img_tab2 = view.findViewById(R.id.img_tab2);
        img_tab3 = view.findViewById(R.id.img_tab3);
        img_tab4 = view.findViewById(R.id.img_tab4);

        tv_tab1 = view.findViewById(R.id.tv_tab1);
        tv_tab2 = view.findViewById(R.id.tv_tab2);
        tv_tab3 = view.findViewById(R.id.tv_tab3);
        tv_tab4 = view.findViewById(R.id.tv_tab4);

        // Type 5 hides the header block, and its event branch never fills the tab icons and labels
        // either.
        LinearLayout ll_header = view.findViewById(R.id.ll_header);
        if (extraType == 5) {
            ll_header.setVisibility(View.GONE);
        }
    }

    /**
     * Runs for every event the fragment receives and builds a fresh row list on each call.
     */
    @Override
    public void onEventReceived(Event<?> event) {
        super.onEventReceived(event);
        List<ConstellationLuckItemBean> beanList = new ArrayList<>();
        // The body is cast only when it is a ConstellationLuckBean; otherwise info is null and a
        // matching branch would dereference it, so an event with a matching tag must carry that
        // bean.
        final ConstellationLuckBean info = event.body instanceof ConstellationLuckBean ? (ConstellationLuckBean) event.body : null;
        // Each tag belongs to one type number; a tag for another period fails the inner check and
        // leaves the views untouched.
        if (event.tag.equals("Constellation1")) {
            //今日
            if (extraType == 1) {
                // Star values are scaled by 20 for both the bars and their text, so a love star of
                // 4 gives progress 80 and the label "80".
                progressView1.setProgress(info.getLove_star() * 20);
                progressView2.setProgress(info.getWork_star() * 20);
                progressView3.setProgress(info.getMoney_star() * 20);

                tv_pro_source1.setText(String.valueOf(info.getLove_star() * 20));
                tv_pro_source2.setText(String.valueOf(info.getWork_star() * 20));
                tv_pro_source3.setText(String.valueOf(info.getMoney_star() * 20));

                tv_all_num.setText(String.valueOf(info.getSummary_star() * 20));
                // For daily and next-day data the ring update is posted through ThreadCenter with
                // a delay of 1000, while the week, month and year branches call it at once; info
                // is final so the Runnable can capture it.
                ThreadCenter.postUITask(new Runnable() {
                    @Override
                    public void run() {
                        cs_source.setProgress(info.getSummary_star() * 20, 1000);
                    }
                }, 1000);


                // The list order is the display order; the last row's title is the one
                // ConstellationLuckStrategy checks to show a constellation image chosen by the row
                // text.
                beanList.add(new ConstellationLuckItemBean("整体运势", info.getGeneral_txt(), R.color.color_6362FB));
                beanList.add(new ConstellationLuckItemBean("今日提示", info.getDay_notice(), R.color.color_5FD9BB));
                beanList.add(new ConstellationLuckItemBean("爱情运势", info.getLove_txt(), R.color.color_F66384));
                beanList.add(new ConstellationLuckItemBean("事业运势", info.getWork_txt(), R.color.color_3D54FF));
                beanList.add(new ConstellationLuckItemBean("财富运势", info.getMoney_txt(), R.color.color_FF8C38));
                beanList.add(new ConstellationLuckItemBean("贵人星座", info.getGrxz(), R.color.color_333333));

                // Hands the new rows, together with the strategy, to the adapter through
                // RecyclerUtils.
                RecyclerUtils.processRefresh(beanList, strategy, adapter);

                // Tab icons and labels are set on every event because the week and month branches
                // reuse the same four slots for other fields.
                Glide.with(getContext()).load(R.mipmap.icon_constellation_color).into(img_tab1);
                Glide.with(getContext()).load(R.mipmap.icon_constellation_num).into(img_tab2);
                Glide.with(getContext()).load(R.mipmap.icon_constellation_direction).into(img_tab3);
                Glide.with(getContext()).load(R.mipmap.icon_constellation_time).into(img_tab4);


                tv_color.setText(info.getLucky_color());
                tv_num.setText(info.getLucky_num());
                tv_conner.setText(info.getLucky_direction());
                tv_time.setText(info.getLucky_time());

                tv_tab1.setText("幸运颜色");
                tv_tab2.setText("幸运数字");
                tv_tab3.setText("幸运方向");
                tv_tab4.setText("幸运时间");
            }

        } else if (event.tag.equals("Constellation2")) {
            //明天
            if (extraType == 2) {
                // Same layout as the daily branch; only the second row's title differs, and that
                // row still takes its text from getDay_notice.
                progressView1.setProgress(info.getLove_star() * 20);
                progressView2.setProgress(info.getWork_star() * 20);
                progressView3.setProgress(info.getMoney_star() * 20);

                tv_pro_source1.setText(String.valueOf(info.getLove_star() * 20));
                tv_pro_source2.setText(String.valueOf(info.getWork_star() * 20));
                tv_pro_source3.setText(String.valueOf(info.getMoney_star() * 20));

                tv_all_num.setText(String.valueOf(info.getSummary_star() * 20));
                ThreadCenter.postUITask(new Runnable() {
                    @Override
                    public void run() {
                        cs_source.setProgress(info.getSummary_star() * 20, 1000);
                    }
                }, 1000);

                beanList.add(new ConstellationLuckItemBean("整体运势", info.getGeneral_txt(), R.color.color_6362FB));
                beanList.add(new ConstellationLuckItemBean("明日提示", info.getDay_notice(), R.color.color_5FD9BB));
                beanList.add(new ConstellationLuckItemBean("爱情运势", info.getLove_txt(), R.color.color_F66384));
                beanList.add(new ConstellationLuckItemBean("事业运势", info.getWork_txt(), R.color.color_3D54FF));
                beanList.add(new ConstellationLuckItemBean("财富运势", info.getMoney_txt(), R.color.color_FF8C38));
                beanList.add(new ConstellationLuckItemBean("贵人星座", info.getGrxz(), R.color.color_333333));

                RecyclerUtils.processRefresh(beanList, strategy, adapter);

                Glide.with(getContext()).load(R.mipmap.icon_constellation_color).into(img_tab1);
                Glide.with(getContext()).load(R.mipmap.icon_constellation_num).into(img_tab2);
                Glide.with(getContext()).load(R.mipmap.icon_constellation_direction).into(img_tab3);
                Glide.with(getContext()).load(R.mipmap.icon_constellation_time).into(img_tab4);


                tv_color.setText(info.getLucky_color());
                tv_num.setText(info.getLucky_num());
                tv_conner.setText(info.getLucky_direction());
                tv_time.setText(info.getLucky_time());

                tv_tab1.setText("幸运颜色");
                tv_tab2.setText("幸运数字");
                tv_tab3.setText("幸运方向");
                tv_tab4.setText("幸运时间");
            }
        } else if (event.tag.equals("Constellation3")) {
            //本周
            if (extraType == 3) {
                progressView1.setProgress(info.getLove_star() * 20);
                progressView2.setProgress(info.getWork_star() * 20);
                progressView3.setProgress(info.getMoney_star() * 20);

                tv_pro_source1.setText(String.valueOf(info.getLove_star() * 20));
                tv_pro_source2.setText(String.valueOf(info.getWork_star() * 20));
                tv_pro_source3.setText(String.valueOf(info.getMoney_star() * 20));

                tv_all_num.setText(String.valueOf(info.getSummary_star() * 20));
                // Set immediately, without the delayed post used by the daily and next-day
                // branches.
                cs_source.setProgress(info.getSummary_star() * 20, 1000);

                beanList.add(new ConstellationLuckItemBean("整体运势", info.getGeneral_txt(), R.color.color_6362FB));
                // The week uses getWeek_notice and ends with a health row instead of the
                // constellation row, so no row here gets an image from the strategy.
                beanList.add(new ConstellationLuckItemBean("本周提示", info.getWeek_notice(), R.color.color_5FD9BB));
                beanList.add(new ConstellationLuckItemBean("爱情运势", info.getLove_txt(), R.color.color_F66384));
                beanList.add(new ConstellationLuckItemBean("事业运势", info.getWork_txt(), R.color.color_3D54FF));
                beanList.add(new ConstellationLuckItemBean("财富运势", info.getMoney_txt(), R.color.color_FF8C38));
                beanList.add(new ConstellationLuckItemBean("健康运势", info.getHealth_txt(), R.color.color_40B15B));


                RecyclerUtils.processRefresh(beanList, strategy, adapter);

                Glide.with(getContext()).load(R.mipmap.icon_constellation_color).into(img_tab1);
                Glide.with(getContext()).load(R.mipmap.icon_constellation_num).into(img_tab2);
                // The third and fourth slots show getXrxz and getLucky_day instead of direction
                // and time, with a matching icon here and labels below.
                Glide.with(getContext()).load(R.mipmap.icon_constellation_bitch).into(img_tab3);
                Glide.with(getContext()).load(R.mipmap.icon_constellation_time).into(img_tab4);


                tv_color.setText(info.getLucky_color());
                tv_num.setText(info.getLucky_num());
                tv_conner.setText(info.getXrxz());
                tv_time.setText(info.getLucky_day());

                tv_tab1.setText("幸运颜色");
                tv_tab2.setText("幸运数字");
                tv_tab3.setText("小人星座");
                tv_tab4.setText("幸运日期");
            }

        } else if (event.tag.equals("Constellation4")) {
            //本月
            if (extraType == 4) {
                progressView1.setProgress(info.getLove_star() * 20);
                progressView2.setProgress(info.getWork_star() * 20);
                progressView3.setProgress(info.getMoney_star() * 20);

                tv_pro_source1.setText(String.valueOf(info.getLove_star() * 20));
                tv_pro_source2.setText(String.valueOf(info.getWork_star() * 20));
                tv_pro_source3.setText(String.valueOf(info.getMoney_star() * 20));

                // These four texts are overwritten further down by the month's own slot fields, so
                // only the later assignments stay visible.
                tv_color.setText(info.getLucky_color());
                tv_num.setText(info.getLucky_num());
                tv_conner.setText(info.getLucky_direction());
                tv_time.setText(info.getLucky_time());

                tv_all_num.setText(String.valueOf(info.getSummary_star() * 20));
                cs_source.setProgress(info.getSummary_star() * 20, 1000);

                beanList.add(new ConstellationLuckItemBean("整体运势", info.getGeneral_txt(), R.color.color_6362FB));
                // The month has six rows, with advantage and weakness texts in second and third
                // place and no constellation row.
                beanList.add(new ConstellationLuckItemBean("月度优势", info.getMonth_advantage(), R.color.color_5FD9BB));
                beanList.add(new ConstellationLuckItemBean("月度劣势", info.getMonth_weakness(), R.color.color_798AAF));
                beanList.add(new ConstellationLuckItemBean("爱情运势", info.getLove_txt(), R.color.color_F66384));
                beanList.add(new ConstellationLuckItemBean("事业运势", info.getWork_txt(), R.color.color_3D54FF));
                beanList.add(new ConstellationLuckItemBean("财富运势", info.getMoney_txt(), R.color.color_FF8C38));

                RecyclerUtils.processRefresh(beanList, strategy, adapter);

                Glide.with(getContext()).load(R.mipmap.icon_constellation_num).into(img_tab1);
                Glide.with(getContext()).load(R.mipmap.icon_constellation_luck).into(img_tab2);
                Glide.with(getContext()).load(R.mipmap.icon_constellation_direction).into(img_tab3);
                Glide.with(getContext()).load(R.mipmap.icon_constellation_bitch).into(img_tab4);

                // The slots are shifted: slot one gets the lucky number, slot two getGrxz, slot
                // three the direction and slot four getXrxz.
                tv_color.setText(info.getLucky_num());
                tv_num.setText(info.getGrxz());
                tv_conner.setText(info.getLucky_direction());
                tv_time.setText(info.getXrxz());

                tv_tab1.setText("幸运数字");
                tv_tab2.setText("缘分星座");
                tv_tab3.setText("幸运方向");
                tv_tab4.setText("小人星座");

                // Slot one's icon, value and label are hidden, so the month shows three tabs.
                img_tab1.setVisibility(View.GONE);
                tv_color.setVisibility(View.GONE);
                tv_tab1.setVisibility(View.GONE);
            }

        } else if (event.tag.equals("Constellation5")) {
            //本年
            if (extraType == 5) {
                // The year uses index strings instead of star counts, without scaling, so a love
                // index "75" becomes progress 75. Integer.parseInt throws NumberFormatException
                // for a value that is not a plain integer, and the text views show the raw
                // strings.
                progressView1.setProgress(Integer.parseInt(info.getLove_index()));
                progressView2.setProgress(Integer.parseInt(info.getWork_index()));
                progressView3.setProgress(Integer.parseInt(info.getMoney_index()));

                tv_pro_source1.setText(String.valueOf(info.getLove_index()));
                tv_pro_source2.setText(String.valueOf(info.getWork_index()));
                tv_pro_source3.setText(String.valueOf(info.getMoney_index()));

                tv_all_num.setText(String.valueOf(info.getGeneral_index()));
                // The overall index drives the ring widget directly, also without a delay.
                cs_source.setProgress(Integer.parseInt(info.getGeneral_index()), 1000);

                beanList.add(new ConstellationLuckItemBean("整体运势", info.getGeneral_txt(), R.color.color_6362FB));
                // The second row comes from getOneword; no slot fields are set because the header
                // is hidden for this type.
                beanList.add(new ConstellationLuckItemBean("年度提示", info.getOneword(), R.color.color_5FD9BB));
                beanList.add(new ConstellationLuckItemBean("爱情运势", info.getLove_txt(), R.color.color_F66384));
                beanList.add(new ConstellationLuckItemBean("事业运势", info.getWork_txt(), R.color.color_3D54FF));
                beanList.add(new ConstellationLuckItemBean("财富运势", info.getMoney_txt(), R.color.color_FF8C38));
                beanList.add(new ConstellationLuckItemBean("健康运势", info.getHealth_txt(), R.color.color_40B15B));

                RecyclerUtils.processRefresh(beanList, strategy, adapter);
            }

        }


    }


}
