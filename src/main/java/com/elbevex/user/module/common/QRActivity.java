/*
 * Shows the signed-in user's avatar, nickname and a QR code. On start it makes the status bar
 * fully transparent with light-mode styling, fills the avatar and name from App.user, and requests
 * the QR data. The request uses the user endpoint through HttpUtils.create(), or the company
 * endpoint through HttpUtils.compat() when App.isPersonal() is false. On success the returned code
 * string is drawn into a bitmap and set on img_qr.
 */
package com.elbevex.user.module.common;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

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
import java.util.Map;

import butterknife.BindView;

public class QRActivity extends MVPActivity<CommonPresenter> implements CommonContract.View {
    @BindView(R.id.img_qr)
    ImageView imgQr;
    @BindView(R.id.tv_user_name)
    TextView tv_user_name;
    @BindView(R.id.img_header)
    ShapeRoundImageView img_header;

    @Override
    protected int layoutId() {
        return R.layout.activity_qr_code;
    }


    @Override
    protected void onContentViewSet(Bundle savedInstanceState) {
        // Alpha 0 makes the status bar fully transparent.
        BarUtils.setStatusBarAlpha(this, 0);
        BarUtils.setStatusBarLightMode(this, true);
        getQR();
    }

    private void getQR() {
        // App.user must be set before this screen opens, because its avatar and nickname are read
        // directly.
        Glide4Engine.loadImage(getContext(),App.user.getAvatar(),img_header);
        tv_user_name.setText(App.user.getNickname());
        Map<String, Object> params = new HashMap<>();
        // The user request is built first and replaced for company accounts. Both send an empty
        // parameter map.
        Observable<Response<QRBean>> observable = HttpUtils.create().getUserQR(params);
        if (!App.isPersonal()) {
            observable = HttpUtils.compat().getCompanyQR(params);
        }

        observable.compose(new AsyncCall<>())
                .compose(bindOnDestroy())
                .subscribe(new HttpCallback<QRBean>() {
                    @Override
                    public void onFinish() {
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onSuccess(QRBean qrBean, String msg) {
                        // Renders the code as a 400 by 400 pixel bitmap drawn in black.
                        Bitmap qrCode = ZXingUtils.createQRImage(qrBean.getCode(), 400, 400, Color.BLACK);
                        imgQr.setImageBitmap(qrCode);
                    }
                });
    }

}
