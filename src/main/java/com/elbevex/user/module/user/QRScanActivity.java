/*
 * Scans QR codes over a camera preview and hands the decoded text on. CaptureHelper gets this
 * activity as its result callback once the content view is set, and is resumed and paused together
 * with the activity. A result is passed unchanged to QRPlaceInfoActivity, after which this screen
 * closes.
 */
package com.elbevex.user.module.user;

import android.os.Bundle;
import android.view.SurfaceView;
import android.widget.ImageView;

import com.elbevex.user.R;
import com.elbevex.user.base.MVPActivity;
import com.elbevex.user.module.contacts.CommonContract;
import com.elbevex.user.module.presenter.CommonPresenter;
import com.king.zxing.CaptureHelper;
import com.king.zxing.ViewfinderView;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 扫一扫：相机预览上的取景框，识别到场所的二维码后打开场所信息（加入场所或临时打卡）。
 */
public class QRScanActivity extends MVPActivity<CommonPresenter> implements CommonContract.View, CaptureHelper.OnCaptureCallback {

    @BindView(R.id.surfaceView)
    SurfaceView surfaceView;
    @BindView(R.id.viewfinderView)
    ViewfinderView viewfinderView;
    @BindView(R.id.ivTorch)
    ImageView ivTorch;

    private final CaptureHelper captureHelper = new CaptureHelper();

    @Override
    protected int layoutId() {
        return R.layout.activity_qr_scan;
    }

    @Override
    protected void onContentViewSet(Bundle savedInstanceState) {
        captureHelper.setOnCaptureCallback(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        captureHelper.onResume();
    }

    @Override
    protected void onPause() {
        // The helper is paused before super.onPause, so capture stops while the activity is still
        // fully active.
        captureHelper.onPause();
        super.onPause();
    }

    /**
     * 二维码内容即场所邀请码
     */
    @Override
    public boolean onResultCallback(String result) {
        QRPlaceInfoActivity.startSelf(this, result);
        // Finishing after the hand-off keeps the scanner out of the back stack, so going back from
        // the place page does not reopen scanning.
        finish();
        return true;
    }

    @OnClick(R.id.img_back)
    void onClick() {
        finish();
    }
}
