/*
 * Lets the user name a certificate and attach three images (cover, level page, personal-info
 * page), uploads each image to Alibaba Cloud OSS, and submits the name with the three resulting
 * URLs. On start it requests OSS credentials and passes them to the shared ImageUpLoadUtils
 * instance. Tapping a slot stores its number in type and opens SelectImageDialog. The picked file
 * then goes through avatarImageCallback: preview in that slot, compress with LubanUtils, upload,
 * and store the URL in that slot's field. addPageData posts only when the name and all three URLs
 * are non-empty, then broadcasts "refresh_cert" and closes the screen.
 */
package com.elbevex.user.module.certificate;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.bumptech.glide.Glide;
import com.elbevex.user.R;
import com.elbevex.user.base.Callback;
import com.elbevex.user.base.MVPActivity;
import com.elbevex.user.event.EventHelper;
import com.elbevex.user.http.HttpCallback;
import com.elbevex.user.http.HttpUtils;
import com.elbevex.user.module.bean.AliOSSCredentialBean;
import com.elbevex.user.module.dialog.SelectImageDialog;
import com.elbevex.user.module.presenter.CommonPresenter;
import com.elbevex.user.rx.AsyncCall;
import com.elbevex.user.utils.ImageUpLoadUtils;
import com.elbevex.user.utils.Logger;
import com.elbevex.user.utils.LubanUtils;
import com.elbevex.user.widget.image.selector.ImageSelector;
import com.elbevex.user.widget.image.selector.SingleCallback;

import java.io.File;
import java.util.HashMap;

public class CertificateAddActivity extends MVPActivity<CommonPresenter> {
    @BindView(R.id.et_content)
    EditText et_content;
    @BindView(R.id.img_certificate_add1)
    ImageView img_certificate_add1;
    @BindView(R.id.img_certificate_add2)
    ImageView img_certificate_add2;
    @BindView(R.id.img_certificate_add3)
    ImageView img_certificate_add3;
    @BindView(R.id.img_reset1)
    ImageView img_reset1;
    @BindView(R.id.img_reset2)
    ImageView img_reset2;
    @BindView(R.id.img_reset3)
    ImageView img_reset3;


    /**
     * 拍照
     */
    public static final int AVATAR_CAMERA = 1;
    /**
     * 相册选择
     */
    public static final int AVATAR_ALBUM = 2;
    private SelectImageDialog imageDialog;
    private ImageSelector imageSelector;
    /**
     * Set only by callBackPic from onClick. It is 0 until the first tap, and avatarImageCallback
     * reads it to choose which preview and URL field to update.
     */
    private int type;//当前选择的证书图片位置（1-3）


    /**
     * Stays null until getAliSign succeeds; avatarImageCallback checks it before compressing or
     * uploading anything.
     */
    private AliOSSCredentialBean aliOSSCredentialBean;//阿里云签名信息

    /**
     * The three URL fields hold one slot each (1 cover, 2 level, 3 personal). They start as "",
     * which addPageData treats as "not uploaded yet", and each is overwritten only when an upload
     * for its slot succeeds.
     */
    private String certCoverUrl = "";
    private String certLevelUrl = "";
    private String certPersonalUrl = "";


    @Override
    protected int layoutId() {
        return R.layout.activity_certificate_add;
    }

    @Override
    protected void onContentViewSet(Bundle savedInstanceState) {
        // The selector must exist before any click, because the dialog callbacks use it to start
        // the camera or album.
        imageSelector = ImageSelector.with(this);
        // Credentials are requested immediately so they can arrive before the user picks the first
        // image.
        getAliSign();
    }

    @OnClick({R.id.img_certificate_add1, R.id.img_certificate_add2, R.id.img_certificate_add3,
            R.id.img_reset1, R.id.img_reset2, R.id.img_reset3, R.id.tv_add})
    void onClick(View view) {
        // The add image and the reset icon of the same slot share a branch, so a reset just picks
        // a new image for that slot.
        switch (view.getId()) {
            case R.id.img_certificate_add1:
            case R.id.img_reset1:
                callBackPic(1);
                break;
            case R.id.img_certificate_add2:
            case R.id.img_reset2:
                callBackPic(2);
                break;
            case R.id.img_certificate_add3:
            case R.id.img_reset3:
                callBackPic(3);
                break;
            case R.id.tv_add:
                addPageData();
                break;
            default:
                break;

        }
    }

    private void callBackPic(int type) {
        this.type = type;
        // The dialog is created once and reused, but its listener is set again on every call.
        if (imageDialog == null) {
            imageDialog = new SelectImageDialog(this);

        }
        imageDialog.setTitle(null);
        // Repository and delete are disabled, which is why onRepository and onDelete are left
        // empty.
        imageDialog.setRepositoryEnabled(false);
        imageDialog.setDeleteBtnEnabled(false);
        imageDialog.setOnSelectImageListener(
                new SelectImageDialog.OnSelectImageListener() {


                    @Override
                    public void onCamera() {
                        // Camera and album results both arrive in avatarImageCallback; only the
                        // request code differs.
                        imageSelector.startCamera(AVATAR_CAMERA, false, avatarImageCallback);
                    }

                    @Override
                    public void onAlbum() {

                        imageSelector.startSingleAlbum(AVATAR_ALBUM, false, avatarImageCallback);
                    }

                    @Override
                    public void onRepository() {
                    }

                    @Override
                    public void onDelete() {

                    }
                });
        imageDialog.show();
    }

    private final SingleCallback avatarImageCallback = new SingleCallback() {
        @Override
        public void onSelect(File file) {
            // Without credentials the uploader has not been configured. The user is asked to pick
            // again, and the credential request is repeated, on the UI thread.
            if (aliOSSCredentialBean == null) {
                runOnUiThread(() -> {
                    showToast("获取照片签名异常，请重新选择照片");
                    getAliSign();
                });
            } else {
                final int slot = type;
                // The preview is shown from the local file and the reset icon is revealed before
                // the upload runs, while the slot's URL field still holds its earlier value.
                if (type == 1) {
                    img_reset1.setVisibility(View.VISIBLE);
                    Glide.with(CertificateAddActivity.this).load(file).into(img_certificate_add1);
                } else if (type == 2) {
                    img_reset2.setVisibility(View.VISIBLE);
                    Glide.with(CertificateAddActivity.this).load(file).into(img_certificate_add2);
                } else if (type == 3) {
                    img_reset3.setVisibility(View.VISIBLE);
                    Glide.with(CertificateAddActivity.this).load(file).into(img_certificate_add3);
                }
                // The compressed file's path comes back as result; null or "" means there is
                // nothing to upload, so only a toast is shown.
                LubanUtils.compress(file, CertificateAddActivity.this, new Callback<String>() {
                    @Override
                    public void call(String result) {
                        if (result != null && !result.equals("")) {
                            showLoadingDialog("");
                            // The object name is the current time in milliseconds plus ".png",
                            // whatever the picked image's format.
                            String fileName = System.currentTimeMillis() + ".png";
                            ImageUpLoadUtils.getInstance()
                                    .asyncUpLoad(fileName, result, new ImageUpLoadUtils.OnAsyncUpLoadListener() {
                                        @Override
                                        public void onSuccess(PutObjectRequest request, PutObjectResult result, String newUrl) {
                                            dismissLoadingDialog();
                                            // The stored URL is newUrl followed directly by the
                                            // object key, with no separator added; for example
                                            // "base/" and "123.png" give "base/123.png".
                                            String pathData = newUrl + request.getObjectKey();
                                            // The upload listener may run off the main thread, so
                                            // view and field updates are posted to the UI thread.
                                            // The slot is captured when the image arrives, so the
                                            // URL goes to the slot this image was picked for.
                                            runOnUiThread(() -> {

                                                if (slot == 1) {
                                                    certCoverUrl = pathData;
                                                    Glide.with(CertificateAddActivity.this).load(file).into(img_certificate_add1);
                                                } else if (slot == 2) {
                                                    certLevelUrl = pathData;
                                                    Glide.with(CertificateAddActivity.this).load(file).into(img_certificate_add2);
                                                } else if (slot == 3) {
                                                    certPersonalUrl = pathData;

                                                    Glide.with(CertificateAddActivity.this).load(file).into(img_certificate_add3);
                                                }
                                            });

                                        }

                                        @Override
                                        public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                                            // The slot's URL field is not touched, so addPageData
                                            // keeps blocking until some upload for that slot
                                            // succeeds.
                                            showToast("图片上传失败，请重新选择照片");
                                            dismissLoadingDialog();
                                        }

                                        @Override
                                        public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {

                                        }
                                    });

                        } else {
                            showToast("图片地址返回异常");
                        }
                    }
                });
            }

        }
    };


    /**
     * Sends an empty parameter map. On success it stores the credentials and initializes the
     * shared uploader with them, and bindOnDestroy ties the request to this activity's lifetime.
     * Only the success case is handled here.
     */
    public void getAliSign() {
        HashMap<String, Object> map = new HashMap<>();

        HttpUtils.create()
                .getAliSign(map)
                .compose(new AsyncCall<>())
                .compose(bindOnDestroy())
                .subscribe(new HttpCallback<AliOSSCredentialBean>() {

                    @Override
                    public void onSuccess(AliOSSCredentialBean aliOSSCredentialBean, String msg) {
                        CertificateAddActivity.this.aliOSSCredentialBean = aliOSSCredentialBean;
                        // The uploader must be initialized before asyncUpLoad is called;
                        // avatarImageCallback uses a non-null aliOSSCredentialBean as the sign
                        // that this has happened.
                        ImageUpLoadUtils.getInstance().init(CertificateAddActivity.this, aliOSSCredentialBean);
                        Logger.e("TeacherRegisterPresenterImpl-->我获得了ali签名信息");

                    }

                    @Override
                    public void onFinish() {
                    }
                });
    }


    /**
     * Checks run in a fixed order (name, cover, level page, personal page), and the first missing
     * item shows its toast and stops the submit.
     */
    private void addPageData() {
        HashMap<String, Object> map = new HashMap<>();
        String content = et_content.getText().toString();
        // The text is not trimmed, so a name made only of spaces passes this check.
        if (content.equals("")) {
            showToast("请输入证书名称");
            return;
        }
        if (certCoverUrl.equals("")) {
            showToast("请输入证书封面");
            return;
        }
        if (certLevelUrl.equals("")) {
            showToast("请输入证书等级页面");
            return;
        }
        if (certPersonalUrl.equals("")) {
            showToast("请输入证书用户信息页面");
            return;
        }

        map.put("certCoverUrl", certCoverUrl);
        map.put("certLevelUrl", certLevelUrl);
        map.put("certPersonalUrl", certPersonalUrl);
        map.put("certName", content);

        HttpUtils.compat()
                .addCertificateDetail(map)
                .compose(new AsyncCall<>())
                .compose(bindOnDestroy())
                .subscribe(new HttpCallback<Object>() {

                    @Override
                    public void onSuccess(Object object, String msg) {
                        showToast("上传成功！");
                        // Broadcasts the "refresh_cert" tag so screens that listen for it can
                        // reload before this one closes.
                        EventHelper.postByTag("refresh_cert");
                        finish();
                    }

                    @Override
                    public void onFailure(Throwable e, String msg) {
                        super.onFailure(e, msg);

                        showToast(msg);
                    }

                    @Override
                    public void onFinish() {
                        // Runs after either success or failure, so any loading dialog still
                        // showing is closed.
                        dismissLoadingDialog();
                    }
                });
    }
}
