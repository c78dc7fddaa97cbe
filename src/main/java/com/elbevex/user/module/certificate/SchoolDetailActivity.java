/*
 * Shows one school's details for a certification: banner images, name, distance from the user,
 * address, phone and HTML description, plus either a registered button or a sign-up button. Setup
 * wires the WebView and banner. If both location permissions are granted, it locates the user and
 * then fetches the details; otherwise it fetches at once. The fetched bean is kept in detailBean
 * and gates the WeChat, phone and map dialogs. Signing up creates an order and opens
 * PaymentActivity. A successful WeChat payment event then posts refresh_cert and reloads this page
 * so the registered state shows.
 */
package com.elbevex.user.module.certificate;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.ACCESS_FINE_LOCATION;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.elbevex.user.R;
import com.elbevex.user.base.MVPActivity;
import com.elbevex.user.base.WebActivity;
import com.elbevex.user.event.Event;
import com.elbevex.user.event.EventHelper;
import com.elbevex.user.http.HttpCallback;
import com.elbevex.user.http.HttpUtils;
import com.elbevex.user.module.advertise.activity.PaymentActivity;
import com.elbevex.user.module.bean.BannerBean;
import com.elbevex.user.module.bean.WeChatPayBean;
import com.elbevex.user.module.certificate.bean.SchoolDetailBean;
import com.elbevex.user.module.certificate.bean.SignExamBean;
import com.elbevex.user.module.certificate.dialog.CallPhoneDialog;
import com.elbevex.user.module.certificate.dialog.MapDialog;
import com.elbevex.user.module.certificate.dialog.WeChatDialog;
import com.elbevex.user.module.presenter.CommonPresenter;
import com.elbevex.user.module.task.bean.TaskPublishBean;
import com.elbevex.user.rx.AsyncCall;
import com.elbevex.user.utils.BdLocationUtil;
import com.elbevex.user.utils.FormatUtils;
import com.elbevex.user.view.PagerIndicatorView;
import com.elbevex.user.view.TitleToolBar;
import com.elbevex.user.view.jbanner.Indicator;
import com.elbevex.user.view.jbanner.JBanner;
import com.elbevex.user.view.tui.TUITextView;
import com.elbevex.user.widget.image.GlideApp;
import com.elbevex.user.widget.view.shapeimage.RoundImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SchoolDetailActivity extends MVPActivity<CommonPresenter> {

    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_distance)
    TextView tv_distance;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.tv_content)
    WebView tv_content;
    @BindView(R.id.btn1)
    TUITextView btn1;
    @BindView(R.id.banner_view_2)
    JBanner bannerView_2;
    @BindView(R.id.banner_indicator_view)
    PagerIndicatorView bannerIndicatorView;
    /**
     * Backs the banner. It is rebuilt from the detail's banner URLs on each load and read by
     * position in the click and load callbacks.
     */
    private List<BannerBean> listBanner = new ArrayList<>();
    @BindView(R.id.title)
    TitleToolBar title;
    @BindView(R.id.btn2)
    TUITextView btn2;

    /**
     * Holds the extra_type string, sent as certId in both the detail and sign-up requests.
     */
    private String extraId;
    private String schoolId;
    private SchoolDetailBean detailBean;
    /**
     * User position converted by bd2gd. It stays null when permission is missing, in which case
     * the distance shows 0 meters.
     */
    private LatLng latLng;
    @BindView(R.id.tv_position)
    TUITextView tv_position;


    @Override
    protected int layoutId() {
        return R.layout.activity_school_detail;
    }

    public static void startSelf(Context context,String type, String schoolId) {
        context.startActivity(
                new Intent(context, SchoolDetailActivity.class)
                        .putExtra("extra_type", type)
                        .putExtra("extra_schoolId", schoolId)
        );
    }

    @Override
    protected void onContentViewSet(Bundle savedInstanceState) {
        extraId = getIntent().getStringExtra("extra_type");
        schoolId = getIntent().getStringExtra("extra_schoolId");
        // Links tapped inside the description load in this same WebView instead of being handed to
        // another app.
        tv_content.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        initBanner();
        // The boolean result is ignored; the call is made for the page fetch it triggers.
        isLocationPermissionEnabled(this);
    }

    // Loads the page data, after locating the user first when location permissions are granted.
    private boolean isLocationPermissionEnabled(Context context) {
        // Both fine and coarse permission must be granted; missing either one falls through to a
        // fetch without a position.
        if (ContextCompat.checkSelfPermission(context, ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(context, ACCESS_COARSE_LOCATION)
                        == PackageManager.PERMISSION_GRANTED) {
            BdLocationUtil.getInstance().requestLocation(new BdLocationUtil.MyLocationListener() {
                @Override
                public void myLocation(BDLocation location) {
                    latLng = BdLocationUtil.bd2gd(location.getLatitude(), location.getLongitude());
                    // On this path the fetch happens only inside the location callback, so the
                    // page loads once a location is delivered.
                    getPageData();
                }
            });
            return true;
        }
        getPageData();
        return false;
    }

    private void initBanner() {
        bannerView_2.addIndicator(new Indicator() {
            @Override
            public void onPageScrolled(int position, float positionOffset) {

            }

            @Override
            public void onPageSelected(int position) {
                if (bannerIndicatorView != null) {
                    bannerIndicatorView.onPageSelected(position);
                }
            }

        });
        bannerView_2.setOnJBannerListener(new JBanner.OnJBannerListener() {
            @Override
            public void onBannerClick(int position) {
                // Indexes listBanner by banner position, so the list and the banner must stay in
                // step.
                WebActivity.startSelf(SchoolDetailActivity.this, listBanner.get(position).getTitle(), listBanner.get(position).getLinkUrl(), false);
            }

            @Override
            public void onBannerLoad(RoundImageView image, int position) {
                BannerBean bannerBean = listBanner.get(position);
                // Rounds the image corners with radius 10 before Glide fills it, centre-cropped.
                image.setRadius(10);
                GlideApp.with(SchoolDetailActivity.this)
                        .load(bannerBean.getPicUrl())
                        .centerCrop()
                        .into(image);

            }

        });
    }

    @OnClick({R.id.btn1, R.id.img_wechat, R.id.tv_phone, R.id.btn2,R.id.tv_position})
    void onClick(View view) {
        // Every view except btn2 needs loaded details. btn2 only needs the two ids from the
        // intent, so it works before the fetch returns. btn1 has no case in the switch and does
        // nothing.
        if (detailBean == null && view.getId() != R.id.btn2) {
            return;
        }
        switch (view.getId()) {
            case R.id.btn2:
                SignSchool();
                break;
            case R.id.img_wechat:
                // The QR code value is passed as both dialog arguments.
                new WeChatDialog(SchoolDetailActivity.this, detailBean.getWechatQrCode(),detailBean.getWechatQrCode()).show();
                break;
            case R.id.tv_phone:
                new CallPhoneDialog(SchoolDetailActivity.this, detailBean.getPhone()).show();
                break;
            case R.id.tv_position:
                new MapDialog(SchoolDetailActivity.this,detailBean.getLatitude(),detailBean.getLongitude()).show();
                break;
        }
    }

    private void getPageData() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("certId", extraId);
        params.put("schoolId", schoolId);
        HttpUtils.compat()
                .getSchoolDetail(params)
                .compose(new AsyncCall<>())
                .compose(bindOnDestroy())
                .subscribe(new HttpCallback<SchoolDetailBean>() {
                    @Override
                    public void onFinish() {
                        SchoolDetailActivity.this.dismissLoadingDialog();
                    }

                    @Override
                    public void onSuccess(SchoolDetailBean data, String msg) {
                        // Stored before rendering, so the click handler sees the details as soon
                        // as they are drawn.
                        detailBean = data;
                        loadPageData(data);
                    }

                    @Override
                    public void onFailure(Throwable throwable, String msg) {
                        super.onFailure(throwable, msg);
                        SchoolDetailActivity.this.showToast(msg);
                    }
                });

    }

    private void loadPageData(SchoolDetailBean data) {
        // Cleared first, so a reload after payment replaces the banners instead of appending
        // duplicates.
        listBanner.clear();
        for (String str : data.getBannerUrls()) {
            listBanner.add(new BannerBean("1", str, str, ""));
        }
        bannerView_2.setBannerList(listBanner);
        bannerIndicatorView.setPager(listBanner.size());
        title.setTitle(data.getSchoolName());
        tv_name.setText(data.getSchoolName());
        if(latLng==null){
            tv_distance.setText("0米");
        }else{
            double distance = DistanceUtil.getDistance(new LatLng(latLng.latitude,latLng.longitude), new LatLng(data.getLatitude(), data.getLongitude()));
            // Under 1000 m the distance is shown in whole meters, so 456.6 becomes 457米. Otherwise
            // it is shown in kilometers: for example, 2345 m becomes 2.345, which is passed to
            // formatKeepOne and given the 公里 suffix.
            if (distance<1000) {
                tv_distance.setText(Math.round(distance)+"米");
            } else {
                tv_distance.setText(FormatUtils.formatKeepOne(distance/1000.0)+"公里");
            }
        }

        tv_address.setText(data.getAddress());
        tv_phone.setText(data.getPhone());
        // The info is HTML text loaded as data, in UTF-8.
        tv_content.loadDataWithBaseURL(null, data.getInfo(), "text/html", "UTF-8", null);
        // Registered users see btn1 and not the sign-up button btn2; everyone else sees only btn2.
        if (data.isRegistered()) {
            btn1.setVisibility(View.VISIBLE);
            btn2.setVisibility(View.GONE);
        } else {
            btn1.setVisibility(View.GONE);
            btn2.setVisibility(View.VISIBLE);
        }
    }

    private void SignSchool (){
        HashMap<String, Object> params = new HashMap<>();
        params.put("certId", extraId);
        params.put("schoolId", schoolId);
        HttpUtils.compat()
                .SignSchool(params)
                .compose(new AsyncCall<>())
                .compose(bindOnDestroy())
                .subscribe(new HttpCallback<SignExamBean>() {
                    @Override
                    public void onFinish() {
                        SchoolDetailActivity.this.dismissLoadingDialog();
                    }

                    @Override
                    public void onSuccess(SignExamBean data, String msg) {
                        // Copies the order id, total amount and info from the sign-up reply into
                        // the bean that PaymentActivity takes.
                        TaskPublishBean taskPublishBean = new TaskPublishBean();
                        taskPublishBean.setOrderId(data.getOrderId());
                        taskPublishBean.setTotalAmount(data.getTotalAmount());
                        taskPublishBean.setInfo(data.getInfo());
                        PaymentActivity.startSelf(SchoolDetailActivity.this.getContext(),taskPublishBean);
                    }

                    @Override
                    public void onFailure(Throwable throwable, String msg) {
                        super.onFailure(throwable, msg);
                        SchoolDetailActivity.this.showToast(msg);
                    }
                });

    }

    @Override
    public void onEventReceived(Event<?> event) {
        // Does not call super; only the wechat_pay tag is handled.
        switch (event.tag) {
            case "wechat_pay":
                if (((WeChatPayBean) event.body).isSuccess()) {
                    showToast("微信支付成功！");
                    // Posts refresh_cert so listening screens such as the exam list reload, then
                    // refetches here so the buttons reflect the new registration.
                    EventHelper.postByTag("refresh_cert");
                    getPageData();
                }
                break;
        }
    }
}
