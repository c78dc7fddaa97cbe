/*
 * Shows one certificate passed in as a MineSkillBean parcelable: its name as text and its three
 * images loaded with Glide from the bean's URLs. startSelf puts the bean under the key
 * "extra_type", and onContentViewSet reads it back under the same key. Tapping an image opens the
 * same URL with AlbumUtils.showPicture.
 */
package com.elbevex.user.module.certificate;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.elbevex.user.R;
import com.elbevex.user.base.MVPActivity;
import com.elbevex.user.http.HttpCallback;
import com.elbevex.user.http.HttpUtils;
import com.elbevex.user.module.certificate.bean.CertificateDetailBean;
import com.elbevex.user.module.company.bean.MineSkillBean;
import com.elbevex.user.module.presenter.CommonPresenter;
import com.elbevex.user.rx.AsyncCall;
import com.elbevex.user.utils.AlbumUtils;

import java.util.HashMap;

public class CertificateDetailActivity extends MVPActivity<CommonPresenter> {


    @BindView(R.id.et_content)
    TextView et_content;
    @BindView(R.id.img_certificate_add1)
    ImageView img_certificate_add1;
    @BindView(R.id.img_certificate_add2)
    ImageView img_certificate_add2;
    @BindView(R.id.img_certificate_add3)
    ImageView img_certificate_add3;

    private MineSkillBean extraId;

    /**
     * The key "extra_type" must match the one read in onContentViewSet.
     */
    public static void startSelf(Context context, MineSkillBean extraId) {
        context.startActivity(new Intent(context, CertificateDetailActivity.class).putExtra("extra_type", extraId));
    }


    @Override
    protected int layoutId() {
        return R.layout.activity_certificate_detail;
    }

    @Override
    protected void onContentViewSet(Bundle savedInstanceState) {
        // extraId is set here and used again by onClick. The three images follow the same order as
        // on the add screen: cover, level page, personal page.
        extraId = getIntent().getParcelableExtra("extra_type");
        et_content.setText(extraId.getCertName());
        Glide.with(CertificateDetailActivity.this).load(extraId.getCertCoverUrl()).into(img_certificate_add1);
        Glide.with(CertificateDetailActivity.this).load(extraId.getCertLevelUrl()).into(img_certificate_add2);
        Glide.with(CertificateDetailActivity.this).load(extraId.getCertPersonalUrl()).into(img_certificate_add3);
    }

    /**
     * Each image opens the full URL it was loaded from, not the ImageView's content.
     */
    @OnClick({R.id.img_certificate_add1, R.id.img_certificate_add2, R.id.img_certificate_add3})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_certificate_add1:
                AlbumUtils.showPicture(this,extraId.getCertCoverUrl());
                break;
            case R.id.img_certificate_add2:
                AlbumUtils.showPicture(this,extraId.getCertLevelUrl());

                break;
            case R.id.img_certificate_add3:

                AlbumUtils.showPicture(this,extraId.getCertPersonalUrl());

                break;
        }
    }

    /**
     * Sends the id under the key "userCertId". A failure shows the server's message, and onFinish
     * closes the loading dialog in either case.
     */
    private void getPageData(String id) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("userCertId", id);


        HttpUtils.compat()
                .getCertificateDetail(map)
                .compose(new AsyncCall<>())
                .compose(bindOnDestroy())
                .subscribe(new HttpCallback<CertificateDetailBean>() {

                    @Override
                    public void onSuccess(CertificateDetailBean bean, String msg) {


                    }

                    @Override
                    public void onFailure(Throwable e, String msg) {
                        super.onFailure(e, msg);

                        showToast(msg);
                    }

                    @Override
                    public void onFinish() {
                        dismissLoadingDialog();
                    }
                });
    }
}
