/*
 * Shows the signed-in account's QR code screen. On start it makes the status bar transparent with
 * light-mode icons and draws the avatar and nickname from App.user. It then requests the QR
 * payload from the server and renders it on the device as a bitmap. Personal accounts use the user
 * QR endpoint; other accounts use the company endpoint on the compat client. The request is
 * composed with AsyncCall and bindOnDestroy before subscribing.
 */
package com.elbevex.user.module.common;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.elbevex.user.App;
import com.elbevex.user.R;
import com.elbevex.user.base.MVPActivity;
import com.elbevex.user.http.HttpCallback;
import com.elbevex.user.http.HttpUtils;
import com.elbevex.user.module.bean.QRBean;
import com.elbevex.user.module.bean.Response;
import com.elbevex.user.module.contacts.CommonContract;
import com.elbevex.user.module.presenter.CommonPresenter;
import com.elbevex.user.rx.AsyncCall;
import com.elbevex.user.utils.BarUtils;
import com.elbevex.user.utils.ZXingUtils;
import com.elbevex.user.widget.image.Glide4Engine;
import com.elbevex.user.widget.view.shapeimage.ShapeRoundImageView;

import io.reactivex.Observable;

import java.util.HashMap;

public class QRUserActivity extends MVPActivity<CommonPresenter> implements CommonContract.View {

    @BindView(R.id.img_qr)
    ImageView imgQr;
    @BindView(R.id.tv_user_name)
    TextView tv_user_name;
    @BindView(R.id.img_header)
    ShapeRoundImageView img_header;

    @Override
    protected int layoutId() {
        return R.layout.activity_qr_user_code;
    }

    @Override
    protected void onContentViewSet(Bundle savedInstanceState) {
        BarUtils.setStatusBarAlpha(this, 0);
        BarUtils.setStatusBarLightMode(this, true);
        getQR();
    }

    private void getQR() {
        Glide4Engine.loadImage(getContext(), App.user.getAvatar(), img_header);
        tv_user_name.setText(App.user.getNickname());
        HashMap<String, Object> map = new HashMap<>();
        Observable<Response<QRBean>> observable = HttpUtils.create().getUserQR(map);
        // For non-personal accounts the company QR request from the compat client replaces the
        // user request built just above, so only one of the two is ever subscribed.
        if (!App.isPersonal())
            observable = HttpUtils.compat().getCompanyQR(map);
        observable.compose(new AsyncCall<>()).compose(bindOnDestroy()).subscribe(new HttpCallback<QRBean>() {
            @Override
            public void onFinish() {
                dismissLoadingDialog();
            }

            @Override
            public void onSuccess(QRBean data, String message) {
                // Encodes data.getCode() into a 400 by 400 pixel black QR bitmap. The image is
                // built locally from the returned string rather than downloaded.
                Bitmap qrImage = ZXingUtils.createQRImage(data.getCode(), 400, 400, Color.BLACK);
                imgQr.setImageBitmap(qrImage);
            }
        });
    }
}
