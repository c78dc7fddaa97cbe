/*
 * Dialog that shows a QR image loaded from a url and an account text, with three buttons routed
 * through one click handler: copy the account, save the QR to the shared image store, or close.
 * The constructor keeps both strings, and onContentViewSet sizes the window and starts the image
 * load. That load finishes later, so saving first checks that the image has arrived.
 */
package com.elbevex.user.module.certificate.dialog;

import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.OnClick;

import com.elbevex.user.R;
import com.elbevex.user.base.BaseDialog;
import com.elbevex.user.utils.ClipboardUtils;
import com.elbevex.user.utils.ScreenUtils;
import com.elbevex.user.widget.image.GlideApp;
import com.elbevex.user.widget.toast.ToastManager;

import java.io.OutputStream;

/**
 * The school's WeChat: its QR code, which can be saved to the album, and its account, which can be copied.
 */
public class WeChatDialog extends BaseDialog {
    ImageView img_qr;
    TextView tv_account;
    TextView tv_copy;
    /**
     * Url or path handed to Glide; the image view stays empty until the load completes.
     */
    private String qrCode;
    private String account;

    public WeChatDialog(Context context, String qrCode, String account) {
        super(context);
        this.qrCode = qrCode;
        this.account = account;
    }

    @OnClick({R.id.tv_copy, R.id.tv_save, R.id.img_close})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_copy:
                ClipboardUtils.copyText(getContext(), account);
                ToastManager.getInstance().show("已复制");
                break;
            case R.id.tv_save:
                saveQrCode();
                break;
            case R.id.img_close:
                dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * Draws the QR code as it shows into the shared album (no storage permission from Android 10 on).
     */
    private void saveQrCode() {
        if (img_qr.getDrawable() == null) {
            ToastManager.getInstance().show("二维码还未加载完成");
            return;
        }
        // The square's side is the larger view edge, at least 1 because a zero-sized bitmap cannot
        // be created; a 300 x 280 view gives 300 x 300, and a view never laid out gives 1 x 1.
        int size = Math.max(1, Math.max(img_qr.getWidth(), img_qr.getHeight()));
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        // The drawable is stretched to fill the whole square before it is drawn onto the white
        // background.
        img_qr.getDrawable().setBounds(0, 0, size, size);
        img_qr.getDrawable().draw(canvas);
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "school_wechat_" + System.currentTimeMillis() + ".png");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        Uri uri = getContext().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        // When insert gives no uri the resource is null, which try-with-resources accepts without
        // closing, and the null check below reports the failure.
        try (OutputStream out = uri == null ? null : getContext().getContentResolver().openOutputStream(uri)) {
            if (out == null || !bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)) {
                ToastManager.getInstance().show("保存失败");
                return;
            }
        } catch (Exception e) {
            ToastManager.getInstance().show("保存失败");
            return;
        }
        ToastManager.getInstance().show("已保存到相册");
    }

    @Override
    protected int layoutId() {
        return R.layout.dialog_we_chat;
    }

    @Override
    protected void onContentViewSet() {
        getWindow().getAttributes().width = ScreenUtils.getScreenWidth();
        getWindow().setGravity(Gravity.CENTER);
        tv_account.setText(account);
        // Glide loads asynchronously, so the drawable can still be null when save is tapped.
        GlideApp.with(getContext()).load(qrCode).into(img_qr);
    }
}
