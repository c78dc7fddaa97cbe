/*
 * Shows one certificate's details: its name, a banner of three example images, an introduction
 * row, and action buttons whose labels depend on the page type and the exam status. startSelf
 * passes the type and certJobId as extras; onContentViewSet reads them, sets up the list and
 * banner, and calls getPageData. getPageData stores the response in objectBean, which both
 * loadBtnStatus and onClick depend on, and a "refresh_cert" event runs it again. Signing up goes
 * through SignExam, which opens payment and closes this screen.
 */
package com.elbevex.user.module.certificate;

import android.content.Context;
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
import com.elbevex.user.event.Event;
import com.elbevex.user.http.HttpCallback;
import com.elbevex.user.http.HttpUtils;
import com.elbevex.user.module.advertise.activity.PaymentActivity;
import com.elbevex.user.module.bean.BannerBean;
import com.elbevex.user.module.certificate.adapter.CertificateObjectAdapter;
import com.elbevex.user.module.certificate.bean.CertificateObjectBean;
import com.elbevex.user.module.certificate.bean.SignExamBean;
import com.elbevex.user.module.presenter.CommonPresenter;
import com.elbevex.user.module.task.bean.TaskPublishBean;
import com.elbevex.user.rx.AsyncCall;
import com.elbevex.user.utils.IntentUtils;
import com.elbevex.user.view.PagerIndicatorView;
import com.elbevex.user.view.TitleToolBar;
import com.elbevex.user.view.jbanner.Indicator;
import com.elbevex.user.view.jbanner.JBanner;
import com.elbevex.user.view.tui.TUITextView;
import com.elbevex.user.widget.image.GlideApp;
import com.elbevex.user.widget.recycler.RecyclerUtils;
import com.elbevex.user.widget.recycler.adapter.FasterAdapter;
import com.elbevex.user.widget.view.shapeimage.RoundImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 证书详情
 */
public class CertificateObjectActivity extends MVPActivity<CommonPresenter> {
    @BindView(R.id.banner_view_2)
    JBanner bannerView_2;
    @BindView(R.id.banner_indicator_view)
    PagerIndicatorView bannerIndicatorView;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.title)
    TitleToolBar title;
    @BindView(R.id.btn1)
    TUITextView btn1;
    @BindView(R.id.btn2)
    TUITextView btn2;

    @BindView(R.id.tv_name)
    TextView tv_name;

    private FasterAdapter<CertificateObjectBean> adapter;
    private CertificateObjectAdapter strategy;

    /**
     * Read from the "extra_id" extra and sent as "certJobId" in the detail request.
     */
    private String certJobId;
    /**
     * Latest detail response; it is null until the first successful load, and onClick reads it for
     * every action.
     */
    private CertificateObjectBean objectBean;

    /**
     * Read from "extra_type" with a default of 0. Only the value 1 gets the "线上考试" title, and only
     * 2 switches the buttons to school choice. A missing extra (0) therefore shows "技能培训" in the
     * title but still gets the status-driven buttons.
     */
    private int extraType;

    /**
     * Both extras are needed: onContentViewSet reads "extra_type" and "extra_id" under exactly
     * these keys.
     */
    public static void startSelf(Context context, int extraType, String certJobId) {
        Intent intent = new Intent(context, CertificateObjectActivity.class)
                .putExtra("extra_type", extraType)
                .putExtra("extra_id", certJobId);
        context.startActivity(intent);
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_certificate_object;
    }

    @Override
    protected void onContentViewSet(Bundle savedInstanceState) {
        extraType = getIntent().getIntExtra("extra_type", 0);
        certJobId = getIntent().getStringExtra("extra_id");
        title.setTitle(extraType == 1 ? "线上考试" : "技能培训");

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        strategy = new CertificateObjectAdapter();
        adapter = new FasterAdapter.Builder<CertificateObjectBean>()
                .build();

        recyclerView.setAdapter(adapter);

        initBanner();
        // The banner is set up before the request so that onBannerLoad is ready when the response
        // fills the list.
        getPageData();
    }

    private void initBanner() {
        bannerView_2.addIndicator(new Indicator() {
            @Override
            public void onPageScrolled(int i, float v) {

            }

            @Override
            public void onPageSelected(int i) {
                // The null check skips indicator updates once unbind has cleared the field.
                if (bannerIndicatorView != null)
                    bannerIndicatorView.onPageSelected(i);
            }
        });
        bannerView_2.setOnJBannerListener(new JBanner.OnJBannerListener() {
            @Override
            public void onBannerClick(int position) {

            }

            @Override
            public void onBannerLoad(RoundImageView imageView, int position) {
                // The image is taken from listBanner by position, so listBanner must stay the same
                // list that was handed to setBannerList.
                BannerBean bannerBean = listBanner.get(position);
                // The radius of 10 is applied again on every load of a banner image.
                imageView.setRadius(10);
                GlideApp.with(CertificateObjectActivity.this).load(bannerBean.getPicUrl()).centerCrop().into(imageView);
            }
        });
    }

    /**
     * Shared state: getPageData fills this list and onBannerLoad reads it. Because it is a field
     * initialiser, it already exists before onContentViewSet runs, even though it is declared
     * below initBanner.
     */
    private final List<BannerBean> listBanner = new ArrayList<>();

    private void getPageData() {
        Map<String, Object> params = new HashMap<>();
        params.put("certJobId", certJobId);
        HttpUtils.compat().getCertificateObject(params)
                .compose(new AsyncCall<>())
                .compose(bindOnDestroy())
                .subscribe(new HttpCallback<CertificateObjectBean>() {
                    @Override
                    public void onSuccess(CertificateObjectBean bean, String msg) {
                        objectBean = bean;
                        tv_name.setText(bean.getCertName());
                        // reloads must not append to the previous banners
                        listBanner.clear();
                        // Only the third constructor argument carries data: the cover, personal
                        // and level example image URLs, in that order, giving exactly three pages.
                        listBanner.add(new BannerBean("", "", bean.getCertEgCoverUrl(), ""));
                        listBanner.add(new BannerBean("", "", bean.getCertEgPersonalUrl(), ""));
                        listBanner.add(new BannerBean("", "", bean.getCertEgLevelUrl(), ""));
                        bannerView_2.setBannerList(listBanner);
                        // The indicator count follows the list size, which is 3 after every
                        // successful load.
                        bannerIndicatorView.setPager(listBanner.size());

                        // The list does not show the response itself; it gets a single new row
                        // titled "职位介绍" that carries the response's introduction.
                        List<CertificateObjectBean> listAdapter = new ArrayList<>();
                        CertificateObjectBean bean1 = new CertificateObjectBean();
                        bean1.setContentTitle("职位介绍");
                        bean1.setIntroduction(bean.getIntroduction());
                        listAdapter.add(bean1);

                        RecyclerUtils.processRefresh(listAdapter, strategy, adapter);

                        // The buttons are recomputed on each load, so a refresh after an
                        // exam-status change relabels them.
                        loadBtnStatus(bean.getCertExamStatus());
                    }

                    @Override
                    public void onFailure(Throwable throwable, String msg) {
                        super.onFailure(throwable, msg);
                        showToast(msg);
                    }

                    @Override
                    public void onFinish() {
                        // Runs after either outcome, so any loading dialog is dismissed on failure
                        // as well.
                        dismissLoadingDialog();
                    }
                });
    }

    /**
     * Both buttons are hidden first, so a reload never keeps labels from an earlier status, and a
     * status outside 0–6 leaves both hidden. For example, status 4 ends with only btn1 visible,
     * labelled "上传照片并领取证书", while status 2 shows "去学习" and "开始考试".
     */
    private void loadBtnStatus(int status) {
        btn1.setVisibility(View.GONE);
        btn2.setVisibility(View.GONE);

        // Type 2 ignores the exam status and only offers school selection on btn2.
        if (extraType == 2) {
            btn2.setVisibility(View.VISIBLE);
            btn2.setText("选择考试学校");
        } else {
            switch (status) {
                case 0:
                case 1:
                    btn2.setVisibility(View.VISIBLE);
                    btn2.setText("报名并支付");
                    break;
                case 2:
                    btn1.setVisibility(View.VISIBLE);
                    btn1.setText("去学习");
                    btn2.setVisibility(View.VISIBLE);
                    btn2.setText("开始考试");
                    break;
                case 3:
                    btn1.setVisibility(View.VISIBLE);
                    btn1.setText("去学习");
                    btn2.setVisibility(View.VISIBLE);
                    btn2.setText("重新考试");
                    break;
                case 4:
                    btn1.setVisibility(View.VISIBLE);
                    btn1.setText("上传照片并领取证书");
                    break;
                case 5:
                    btn1.setVisibility(View.VISIBLE);
                    btn1.setText("查看证书");
                    break;
                case 6:
                    btn1.setVisibility(View.VISIBLE);
                    btn1.setText("查看证书");
                    break;
            }
        }
    }

    @Override
    public void onEventReceived(Event<?> event) {
        super.onEventReceived(event);
        if (event.tag.equals("refresh_cert")) {
            getPageData();
        }
    }

    @OnClick({R.id.btn1, R.id.btn2})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn1:
                // btn1's action follows the same status values that set its label in
                // loadBtnStatus. Statuses 2 and 3 open exercises with mode 1, 4 opens photo upload
                // with the exam id, 5 opens the photo screen in its viewing form, and 6 opens the
                // user's certificate list.
                switch (objectBean.getCertExamStatus()) {
                    case 2:
                    case 3:
                        btn1.setVisibility(View.VISIBLE);
                        DoExerciseActivity.startSelf(this, objectBean.getExamId(), 1, objectBean.getCertName());
                        break;
                    case 4:
                        CertUpLoadPhotoActivity.startSelf(this, objectBean.getExamId(), objectBean.getCertName());
                        break;
                    case 5:
                        CertUpLoadPhotoActivity.startSelf(this, objectBean.getCertName(), true);
                        break;
                    case 6:
                        IntentUtils.gotoActivity(this, CertificateMineActivity.class, true);
                        break;
                }
                break;
            case R.id.btn2:
                // The early return keeps type 2 from falling into the status switch, matching the
                // "选择考试学校" label that loadBtnStatus gave btn2.
                if (extraType == 2) {
                    ChooseSchoolActivity.startSelf(this, objectBean.getCertId());
                    return;
                }
                switch (objectBean.getCertExamStatus()) {
                    case 0:
                    case 1:
                        SignExam();
                        break;
                    case 2:
                    case 3:
                        // Opens the same exercise screen as btn1's study action, but with 2
                        // instead of 1 as the mode argument.
                        DoExerciseActivity.startSelf(this, objectBean.getExamId(), 2, objectBean.getCertName());
                        break;
                }
                break;
        }
    }

    /**
     * Posts the certificate's certId. On success it copies the order id, total amount and info
     * into a TaskPublishBean for PaymentActivity, then calls finish(), so going back from payment
     * does not land on this screen.
     */
    private void SignExam() {
        Map<String, Object> params = new HashMap<>();
        params.put("certId", objectBean.getCertId());
        HttpUtils.compat().SignExam(params)
                .compose(new AsyncCall<>())
                .compose(bindOnDestroy())
                .subscribe(new HttpCallback<SignExamBean>() {
                    @Override
                    public void onSuccess(SignExamBean bean, String msg) {
                        TaskPublishBean publishBean = new TaskPublishBean();
                        publishBean.setOrderId(bean.getOrderId());
                        publishBean.setTotalAmount(bean.getTotalAmount());
                        publishBean.setInfo(bean.getInfo());
                        PaymentActivity.startSelf(getContext(), publishBean);
                        finish();
                    }

                    @Override
                    public void onFailure(Throwable throwable, String msg) {
                        super.onFailure(throwable, msg);
                        // After the superclass handler runs, the server message is also toasted;
                        // no navigation happens.
                        showToast(msg);
                    }

                    @Override
                    public void onFinish() {
                        dismissLoadingDialog();
                    }
                });
    }

}
