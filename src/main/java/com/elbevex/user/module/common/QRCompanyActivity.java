/*
 * Screen that fetches the company's QR text, renders it into one bitmap shown in two image views,
 * and saves a poster view as a PNG in the shared image store. onContentViewSet fills the place
 * name from App.user into both name views and starts the request. Tapping save checks that the
 * bitmap exists, asks for storage permission below Android 10, then draws and writes the poster.
 */
package com.elbevex.user.module.common;

import android.Manifest;
import android.content.ContentValues;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elbevex.user.App;
import com.elbevex.user.R;
import com.elbevex.user.base.MVPActivity;
import com.elbevex.user.http.HttpCallback;
import com.elbevex.user.http.HttpUtils;
import com.elbevex.user.module.bean.QRBean;
import com.elbevex.user.module.contacts.CommonContract;
import com.elbevex.user.module.presenter.CommonPresenter;
import com.elbevex.user.rx.AsyncCall;
import com.elbevex.user.utils.BarUtils;
import com.elbevex.user.utils.ZXingUtils;
import com.elbevex.user.widget.permission.PermissionManager;

import io.reactivex.functions.Consumer;

import java.io.OutputStream;
import java.util.HashMap;

/**
 * 场所巡查码：企业的二维码和场所名称。"保存"把下方的海报（二维码 + 场所名）存进相册。
 * The poster (ll_qr_down_container) is laid out but not shown; it is drawn into a bitmap on save.
 */
public class QRCompanyActivity extends MVPActivity<CommonPresenter> implements CommonContract.View {

    @BindView(R.id.img_qr)
    ImageView imgQr;
    @BindView(R.id.tv_user_name)
    TextView tv_user_name;
    @BindView(R.id.ll_qr_down_container)
    LinearLayout ll_qr_down_container;
    @BindView(R.id.img_qr1)
    ImageView imgQr1;
    @BindView(R.id.tv_company_name_1)
    TextView tv_user_name1;

    /**
     * Rendered QR; null until the request succeeds, which is how save knows the code has arrived.
     */
    private Bitmap qrImage;

    @Override
    protected int layoutId() {
        return R.layout.activity_qr_company;
    }

    @Override
    protected void onContentViewSet(Bundle savedInstanceState) {
        BarUtils.setStatusBarAlpha(this, 0);
        BarUtils.setStatusBarLightMode(this, true);
        // The place name goes on the screen and on the poster alike.
        tv_user_name.setText(App.user.getPlaceName());
        tv_user_name1.setText(App.user.getPlaceName());
        getQR();
    }

    private void getQR() {
        // The request carries no parameters and goes through compat().
        HttpUtils.compat().getCompanyQR(new HashMap<>())
                .compose(new AsyncCall<>())
                .compose(bindOnDestroy())
                .subscribe(new HttpCallback<QRBean>() {
                    @Override
                    public void onFinish() {
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onSuccess(QRBean data, String msg) {
                        // The same 400 x 400 code is shown on screen and on the poster.
                        qrImage = ZXingUtils.createQRImage(data.getCode(), 400, 400, Color.BLACK);
                        // Both views share the one bitmap object.
                        imgQr.setImageBitmap(qrImage);
                        imgQr1.setImageBitmap(qrImage);
                    }

                    @Override
                    public void onFailure(Throwable t, String msg) {
                        // On failure qrImage stays null, so save keeps refusing.
                        showToast(msg);
                    }
                });
    }

    @OnClick(R.id.tv_save)
    void onClick() {
        if (qrImage == null) {
            showToast("二维码还未加载完成");
            return;
        }
        // From Android 10 on, saving into the shared album needs no storage permission.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            savePoster();
            return;
        }
        // Below Android 10 the storage permission is asked for first, and saving waits for the
        // answer.
        PermissionManager.with(this)
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) {
                        if (granted) {
                            savePoster();
                        } else {
                            showToast("请开启存储权限后再保存");
                        }
                    }
                });
    }

    private void savePoster() {
        Bitmap poster = drawPoster();
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "place_qr_" + System.currentTimeMillis() + ".png");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        // insert returns null when no entry could be created, and then nothing is written.
        Uri uri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        if (uri == null) {
            showToast("保存失败");
            return;
        }
        // try-with-resources closes the stream on every path, including the early return.
        try (OutputStream out = getContentResolver().openOutputStream(uri)) {
            // compress returns false when the PNG could not be written.
            if (out == null || !poster.compress(Bitmap.CompressFormat.PNG, 100, out)) {
                showToast("保存失败");
                return;
            }
        } catch (Exception e) {
            showToast("保存失败");
            return;
        }
        showToast("已保存到相册");
    }

    /**
     * Draws the poster at its laid-out size, or measures it first if it has none yet.
     */
    private Bitmap drawPoster() {
        View poster = ll_qr_down_container;
        // A view that was never laid out has zero size, and a zero-sized bitmap cannot be created.
        if (poster.getWidth() == 0 || poster.getHeight() == 0) {
            int width = getResources().getDisplayMetrics().widthPixels;
            // Width is fixed to the screen width and height is left unspecified so the content
            // decides it; on a 1080-pixel screen the poster is measured 1080 wide.
            poster.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            // layout gives the view its measured size, so getWidth and getHeight below are no
            // longer zero.
            poster.layout(0, 0, poster.getMeasuredWidth(), poster.getMeasuredHeight());
        }
        Bitmap bitmap = Bitmap.createBitmap(poster.getWidth(), poster.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The white fill comes first, so transparent parts of the poster are not transparent in
        // the PNG.
        canvas.drawColor(Color.WHITE);
        poster.draw(canvas);
        return bitmap;
    }
}
