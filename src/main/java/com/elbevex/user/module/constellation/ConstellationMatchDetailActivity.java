/*
 * Shows the compatibility result for a male and a female sign whose ids arrive as intent extras
 * from startSelf. onContentViewSet draws both sign icons and a caption from local data, sets up
 * the list, and looks up the four progress bars and score labels by hand. It then requests the
 * match from the server with fixed genders. When the response arrives, the overall match text,
 * four scaled scores and four titled sections are rendered, the sections through
 * ConstellationMatchDetailStrategy.
 */
package com.elbevex.user.module.constellation;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.elbevex.user.R;
import com.elbevex.user.base.MVPActivity;
import com.elbevex.user.http.HttpCallback;
import com.elbevex.user.http.HttpUtils;
import com.elbevex.user.module.bean.ConstellationMatchDetailBean;
import com.elbevex.user.module.bean.ConstellationMatchInfo;
import com.elbevex.user.module.bean.ConstellationSelectItemBean;
import com.elbevex.user.rx.AsyncCall;
import com.elbevex.user.utils.BarUtils;
import com.elbevex.user.view.DisableRecyclerView;
import com.elbevex.user.widget.recycler.RecyclerUtils;
import com.elbevex.user.widget.recycler.adapter.FasterAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ConstellationMatchDetailActivity extends MVPActivity {
    @BindView(R.id.recycler)
    DisableRecyclerView recyclerView;
    /**
     * Looked up with findViewById in onContentViewSet rather than bound, so these stay null until
     * that runs.
     */
    private ProgressBar progressView1;
    private ProgressBar progressView2;
    private ProgressBar progressView3;
    private ProgressBar progressView4;
    private TextView tv_pro_source1;
    private TextView tv_pro_source2;
    private TextView tv_pro_source3;
    private TextView tv_pro_source4;
    @BindView(R.id.img_constellation_boy)
    ImageView img_constellation_boy;
    @BindView(R.id.img_constellation_girl)
    ImageView img_constellation_girl;
    @BindView(R.id.tv_constellation_source)
    TextView tv_constellation_source;
    @BindView(R.id.tv_constellation_desc)
    TextView tv_constellation_desc;
    private FasterAdapter<ConstellationMatchDetailBean> adapter;
    private ConstellationMatchDetailStrategy strategy;

    /**
     * The extra keys here must match the ones read in onContentViewSet. The transition slides the
     * new screen in from the right.
     */
    public static void startSelf(Activity activity, int boyId, int girlId) {
        activity.startActivity(new Intent(activity, ConstellationMatchDetailActivity.class)
                .putExtra("extra_boy_id", boyId).putExtra("extra_girl_id", girlId));
        activity.overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
    }

    @Override
    protected void onContentViewSet(Bundle savedInstanceState) {
        BarUtils.setStatusBarAlpha(this, 0);
        BarUtils.setStatusBarLightMode(this, true);
        // A missing extra defaults to 0, which is passed to ConstellationUtil unchanged.
        int boyId = getIntent().getIntExtra("extra_boy_id", 0);
        int girlId = getIntent().getIntExtra("extra_girl_id", 0);
        ConstellationSelectItemBean bean1 = ConstellationUtil.getConstellation(boyId);
        ConstellationSelectItemBean bean2 = ConstellationUtil.getConstellation(girlId);
        Glide.with(this).load(bean1.getImgWhite()).into(img_constellation_boy);
        Glide.with(this).load(bean2.getImgWhite()).into(img_constellation_girl);
        // Caption is the boy's sign name and the girl's sign name, joined by fixed literal text.
        tv_constellation_desc.setText(bean1.getName() + "男配" + bean2.getName() + "女");

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        strategy = new ConstellationMatchDetailStrategy();
        adapter = new FasterAdapter.Builder<ConstellationMatchDetailBean>().build();
        recyclerView.setAdapter(adapter);
        // These lookups must finish before getPageData, because the response callback writes to
        // these views.
        progressView1 = findViewById(R.id.progressView1);
        progressView2 = findViewById(R.id.progressView2);
        progressView3 = findViewById(R.id.progressView3);
        progressView4 = findViewById(R.id.progressView4);
        tv_pro_source1 = findViewById(R.id.tv_pro_source1);
        tv_pro_source2 = findViewById(R.id.tv_pro_source2);
        tv_pro_source3 = findViewById(R.id.tv_pro_source3);
        tv_pro_source4 = findViewById(R.id.tv_pro_source4);

        getPageData(boyId, girlId);
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_constellation_match_detail;
    }

    private void getPageData(int boyId, int girlId) {
        HashMap<String, Object> params = new HashMap<>();
        // Genders are fixed: star1 is sent with gender 0 and star2 with gender 1, matching the
        // boy-then-girl order of the ids.
        params.put("gender1", 0);
        params.put("gender2", 1);
        params.put("star1", boyId);
        params.put("star2", girlId);
        HttpUtils.create().getConstellationMatchDetail(params).compose(new AsyncCall<>())
                .compose(bindOnDestroy())
                .subscribe(new HttpCallback<ConstellationMatchInfo>() {

                    @Override
                    public void onFinish() {
                        dismissLoadingDialog();
                    }

                    // The match value must be non-empty, because substring(0, length - 1) throws
                    // on an empty value; a 3-character value displays its first 2.
                    @Override
                    public void onSuccess(ConstellationMatchInfo info, String msg) {
                        // drop the last character of the match value
                        tv_constellation_source.setText(info.getMatch().toString().substring(0, info.getMatch().length() - 1));
                        // Each score is multiplied by 20, so a server value of 4 fills the bar to
                        // 80 and shows "80". The same product is written to the matching label
                        // below.
                        progressView1.setProgress(info.getFriendship() * 20);
                        progressView2.setProgress(info.getLove() * 20);
                        progressView3.setProgress(info.getMarried() * 20);
                        progressView4.setProgress(info.getAffection() * 20);
                        tv_pro_source1.setText(String.valueOf(info.getFriendship() * 20));
                        tv_pro_source2.setText(String.valueOf(info.getLove() * 20));
                        tv_pro_source3.setText(String.valueOf(info.getMarried() * 20));
                        tv_pro_source4.setText(String.valueOf(info.getAffection() * 20));

                        // Four sections in fixed order, each pairing a literal title with one
                        // response field. processRefresh hands them to the adapter with the
                        // strategy that binds title and content.
                        List<ConstellationMatchDetailBean> list = new ArrayList<>();
                        list.add(new ConstellationMatchDetailBean("配对讲解", info.getPredestination()));
                        list.add(new ConstellationMatchDetailBean("配对建议", info.getSuggest()));
                        list.add(new ConstellationMatchDetailBean("需要关注", info.getAttention()));
                        list.add(new ConstellationMatchDetailBean("总结", info.getReview()));
                        RecyclerUtils.processRefresh(list, strategy, adapter);
                    }
                });
    }
}
