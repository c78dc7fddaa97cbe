/*
 * Runs the screen where a user uploads a certificate photo and then submits it. startSelf opens it
 * either in end mode, which only shows the finished layout, or in upload mode, which fetches an
 * OSS upload credential first. In upload mode, tapping the image opens a picker dialog, the chosen
 * file is compressed and uploaded, and the resulting URL is kept in certCoverUrl. Tapping add
 * sends that URL together with the exam id to the server and switches to the finished layout on
 * success. The credential must arrive before a picked photo can be uploaded, and a successful
 * upload must come before submitting if a non-empty photo URL is to be sent.
 */
package com.elbevex.user.module.certificate;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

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
import com.elbevex.user.http.HttpCallback;
import com.elbevex.user.http.HttpUtils;
import com.elbevex.user.module.bean.AliOSSCredentialBean;
import com.elbevex.user.module.certificate.dialog.CertUploadDefaultDialog;
import com.elbevex.user.module.dialog.SelectImageDialog;
import com.elbevex.user.module.presenter.CommonPresenter;
import com.elbevex.user.rx.AsyncCall;
import com.elbevex.user.utils.ImageUpLoadUtils;
import com.elbevex.user.utils.Logger;
import com.elbevex.user.utils.LubanUtils;
import com.elbevex.user.view.TitleToolBar;
import com.elbevex.user.widget.image.selector.ImageSelector;
import com.elbevex.user.widget.image.selector.SingleCallback;

import java.io.File;
import java.util.HashMap;

public class CertUpLoadPhotoActivity extends MVPActivity<CommonPresenter> {


    private SelectImageDialog imageDialog;
    private ImageSelector imageSelector;
    /**
     * Request codes handed to ImageSelector to tell a camera capture from an album pick.
     */
    public static final int AVATAR_CAMERA = 1;
    public static final int AVATAR_ALBUM = 2;
    @BindView(R.id.img_certificate_add1)
    ImageView img_certificate_add1;
    @BindView(R.id.title)
    TitleToolBar title;

    @BindView(R.id.ll_upload)
    LinearLayout ll_upload;

    @BindView(R.id.ll_end)
    LinearLayout ll_end;

    /**
     * Stays "" until an upload succeeds. addPageData sends whatever value it holds at the moment
     * of the tap.
     */
    private String certCoverUrl = "";

    /**
     * Sets the name and the end flag but no extra_Id, so an examId sent from a screen opened this
     * way is null.
     */
    public static void startSelf(Context context, String name, boolean end) {
        context.startActivity(new Intent(context, CertUpLoadPhotoActivity.class).putExtra("extra_name", name)
                .putExtra("extra_show_end", end));
    }

    /**
     * Does not set extra_show_end, so getBooleanExtra falls back to false and the screen opens in
     * upload mode.
     */
    public static void startSelf(Context context, String extra_Id, String extra_name) {
        context.startActivity(new Intent(context, CertUpLoadPhotoActivity.class).putExtra("extra_Id", extra_Id)
                .putExtra("extra_name", extra_name));
    }


    /**
     * 阿里上传信息签名
     */
    private AliOSSCredentialBean aliOSSCredentialBean;


    @Override
    protected void onContentViewSet(Bundle savedInstanceState) {
        boolean show_end = getIntent().getBooleanExtra("extra_show_end", false);
        title.setTitle(getIntent().getStringExtra("extra_name"));
        // In end mode, neither the image selector nor the signature request is set up.
        if (show_end) {
            ll_upload.setVisibility(View.GONE);
            ll_end.setVisibility(View.VISIBLE);
        } else {
            imageSelector = ImageSelector.with(CertUpLoadPhotoActivity.this);
            // Starts the credential request that avatarImageCallback relies on before it can
            // upload anything.
            getAliSign();
        }

    }

    @Override
    protected int layoutId() {
        return R.layout.activity_cert_upload_photo;
    }

    @OnClick({R.id.img_certificate_add1,R.id.tv_add,R.id.tv_example})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_certificate_add1:
                callBackPic();
                break;
            case R.id.tv_add:
                addPageData();
                break;
            case R.id.tv_example:
                new CertUploadDefaultDialog(CertUpLoadPhotoActivity.this).show();
                break;
        }
    }

    /**
     * The dialog is created once and then reused, but its options and listener are set again every
     * time it opens.
     */
    private void callBackPic() {
        if (imageDialog == null) {
            imageDialog = new SelectImageDialog(CertUpLoadPhotoActivity.this);
        }
        imageDialog.setTitle(null);
        // Repository and delete are turned off, which matches their empty handlers below.
        imageDialog.setRepositoryEnabled(false);
        imageDialog.setDeleteBtnEnabled(false);
        imageDialog.setOnSelectImageListener(new SelectImageDialog.OnSelectImageListener() {
            @Override
            public void onAlbum() {
                imageSelector.startSingleAlbum(AVATAR_ALBUM, false, avatarImageCallback);
            }

            @Override
            public void onCamera() {
                imageSelector.startCamera(AVATAR_CAMERA, false, avatarImageCallback);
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

    /**
     * Handles a single chosen file from either the album or the camera. The steps are preview,
     * compress, upload, and then store the URL.
     */
    private final SingleCallback avatarImageCallback = new SingleCallback() {
        @Override
        public void onSelect(File file) {
            // Without a credential the uploader cannot run, so the else branch asks the user to
            // choose again and requests a new signature.
            if (aliOSSCredentialBean != null) {
                // Shows the local file at once, before compression and upload finish.
                Glide.with(CertUpLoadPhotoActivity.this).load(file)
                        .into(img_certificate_add1);
                LubanUtils.compress(file, CertUpLoadPhotoActivity.this, new Callback<String>() {
                    @Override
                    public void call(String pathResult) {
                        // A null or empty compression result stops the flow before any upload
                        // starts.
                        if (pathResult != null && !pathResult.equals("")) {
                            showLoadingDialog("");
                            // The object name is the current time in milliseconds plus ".png", for
                            // example 1000 becomes "1000.png".
                            final String baseFileName = System.currentTimeMillis() + ".png";
                            ImageUpLoadUtils.getInstance().asyncUpLoad(baseFileName,
                                    pathResult, new ImageUpLoadUtils.OnAsyncUpLoadListener() {
                                        @Override
                                        public void onSuccess(PutObjectRequest request, PutObjectResult result, String bucketUrl) {
                                            dismissLoadingDialog();
                                            // The final URL is a plain concatenation. For example,
                                            // bucketUrl "B/" with key "1000.png" gives
                                            // "B/1000.png", so bucketUrl must carry any separator
                                            // that is needed.
                                            String path = bucketUrl + request.getObjectKey();
                                            // The field and the preview are updated inside
                                            // runOnUiThread so both changes happen on the UI
                                            // thread.
                                            runOnUiThread(() -> {
                                                certCoverUrl = path;
                                                Glide.with(CertUpLoadPhotoActivity.this).load(file)
                                                        .into(img_certificate_add1);
                                            });
                                        }

                                        @Override
                                        public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {

                                        }

                                        @Override
                                        public void onFailure(PutObjectRequest request,
                                                              ClientException clientExcepion, ServiceException serviceException) {
                                            // On failure certCoverUrl keeps its earlier value,
                                            // even though the preview already shows the newly
                                            // picked file.
                                            showToast("图片上传失败，请重新选择照片");
                                            dismissLoadingDialog();
                                        }
                                    });
                        } else {
                            showToast("图片地址返回异常");
                        }
                    }
                });
            } else {
                runOnUiThread(() -> {
                    showToast("获取照片签名异常，请重新选择照片");
                    getAliSign();
                });

            }
        }
    };

    /**
     * 获取阿里签名
     */
    public void getAliSign() {
        // The signature request is sent with an empty parameter map.
        HashMap<String, Object> field = new HashMap<>();
        HttpUtils.create().getAliSign(field)
                .compose(new AsyncCall<>())
                .compose(bindOnDestroy())
                .subscribe(new HttpCallback<AliOSSCredentialBean>() {
                    @Override
                    public void onSuccess(AliOSSCredentialBean aliOSSCredentialBean, String message) {
                        // Storing the bean here is what lets the next onSelect pass its null
                        // check. The uploader is initialised with the same credential.
                        CertUpLoadPhotoActivity.this.aliOSSCredentialBean = aliOSSCredentialBean;
                        ImageUpLoadUtils.getInstance().init(CertUpLoadPhotoActivity.this, aliOSSCredentialBean);
                        Logger.e("TeacherRegisterPresenterImpl-->我获得了ali签名信息");
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    /**
     * Submits the exam id from the launch intent and the current photo URL. On success it shows
     * the same finished layout that end mode shows.
     */
    private void addPageData() {
        HashMap<String, Object> fields = new HashMap<>();
        fields.put("examId", getIntent().getStringExtra("extra_Id"));
        fields.put("photo", certCoverUrl);
        HttpUtils.compat().uploadCertificatePhoto(fields).
                compose(new AsyncCall<>()).
                compose(bindOnDestroy()).
                subscribe(new HttpCallback<Object>() {
                    @Override
                    public void onFinish() {
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onSuccess(Object o, String message) {
                        // Hides the upload section and shows the end section, matching what end
                        // mode shows at start.
                        ll_upload.setVisibility(View.GONE);
                        ll_end.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onFailure(Throwable e, String message) {
                        // The superclass failure handling runs first, and then the server's
                        // message is shown as a toast.
                        super.onFailure(e, message);
                        showToast(message);
                    }
                });
    }
}
