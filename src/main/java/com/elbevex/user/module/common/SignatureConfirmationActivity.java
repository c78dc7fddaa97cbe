/*
 * Collects two signatures for a drug-patrol record passed in by startSelf, then submits them with
 * that record. On start it fetches OSS upload credentials and initialises the shared uploader.
 * Tapping a sign label stores the signer in type and opens SignatureBoardActivity. The board's
 * "sign_path" event swaps that row's label for the image, and uploadPic compresses and uploads the
 * PNG, saving the URL in jurySignUrl or inspectorSignUrl. The end button submits only when both
 * URLs are set, then posts "finish_page" and closes.
 */
package com.elbevex.user.module.common;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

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
import com.elbevex.user.event.Event;
import com.elbevex.user.event.EventHelper;
import com.elbevex.user.http.HttpCallback;
import com.elbevex.user.http.HttpUtils;
import com.elbevex.user.module.bean.AliOSSCredentialBean;
import com.elbevex.user.module.bean.DrugPatrolDetailBean;
import com.elbevex.user.module.bean.DrugPatrolItemBean;
import com.elbevex.user.module.presenter.CommonPresenter;
import com.elbevex.user.rx.AsyncCall;
import com.elbevex.user.utils.AlbumUtils;
import com.elbevex.user.utils.ImageUpLoadUtils;
import com.elbevex.user.utils.IntentUtils;
import com.elbevex.user.utils.Logger;
import com.elbevex.user.utils.LubanUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 签名确认
 */
public class SignatureConfirmationActivity extends MVPActivity<CommonPresenter> {

    /**
     * Patrol record from the launching screen. Its flags, remark and other fields are copied into
     * the submission.
     */
    private DrugPatrolDetailBean fromData;

    /**
     * Says which signer the next returned signature belongs to. It is set before the board opens,
     * and read when the path event arrives and when that signature's upload starts.
     */
    private int type = 1;//1巡察人  2负责人
    @BindView(R.id.tv_sign1)
    TextView tv_sign1;
    @BindView(R.id.tv_sign2)
    TextView tv_sign2;
    @BindView(R.id.tv_sign11)
    TextView tv_sign11;
    @BindView(R.id.tv_sign22)
    TextView tv_sign22;
    @BindView(R.id.img_sign1)
    ImageView img_sign1;
    @BindView(R.id.img_sign2)
    ImageView img_sign2;
    /**
     * Public URLs of the uploaded signatures: jurySignUrl belongs to type 1 and inspectorSignUrl
     * to type 2. Each stays null until its upload succeeds, and the submit check relies on that.
     */
    private String jurySignUrl, inspectorSignUrl;

    /**
     * Selected patrol items. Only their ids are sent, and the list may be null or empty.
     */
    ArrayList<DrugPatrolItemBean> options;

    /**
     * The extra keys must match the ones read back in onContentViewSet.
     */
    public static void startSelf(Activity from, DrugPatrolDetailBean drugPatrolDetailBean, ArrayList<DrugPatrolItemBean> options) {
        from.startActivity(new Intent(from, SignatureConfirmationActivity.class)
                .putExtra("extra_data", drugPatrolDetailBean)
                .putExtra("extra_options", options));
        from.overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_signature_confirmation;
    }

    @Override
    protected void onContentViewSet(Bundle savedInstanceState) {
        fromData = getIntent().getParcelableExtra("extra_data");
        options = getIntent().getParcelableArrayListExtra("extra_options");
        // Credentials are requested as soon as the screen opens, so the uploader is normally
        // initialised before the first signature comes back.
        getAliSign();
    }

    @OnClick({R.id.tv_sign1, R.id.tv_sign2, R.id.tv_sign11, R.id.tv_sign22, R.id.img_sign1, R.id.img_sign2, R.id.btn_end})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_sign1://巡察人签名
            // Both the first prompt and the label shown after signing open the board. A signer can
            // therefore re-sign, and the new upload replaces the stored URL.
            case R.id.tv_sign11:
                type = 1;
                IntentUtils.gotoActivity(SignatureConfirmationActivity.this, SignatureBoardActivity.class, true);
                break;
            case R.id.tv_sign2://负责人签名
            case R.id.tv_sign22:
                type = 2;
                IntentUtils.gotoActivity(SignatureConfirmationActivity.this, SignatureBoardActivity.class, true);
                break;
            case R.id.img_sign1://查看大图
                AlbumUtils.showPicture(this, jurySignUrl);
                break;
            case R.id.img_sign2://查看大图
                AlbumUtils.showPicture(this, inspectorSignUrl);
                break;
            case R.id.btn_end://确认提交
                // The type 2 URL is checked first. If both are missing, the type 2 prompt is
                // shown.
                if (inspectorSignUrl == null) {
                    showToast("请上传负责人签名");
                } else if (jurySignUrl == null) {
                    showToast("请上传巡查人签名");
                } else {
                    submitData();
                }
                break;
        }
    }

    @Override
    public void onEventReceived(Event<?> event) {
        super.onEventReceived(event);
        // The board posts this tag with the PNG path as its body. type decides which row is
        // updated.
        if (event.tag.equals("sign_path")) {
            if (type == 1) {
                // Hides the first prompt and shows the re-sign label and image view. The image
                // stays empty until the upload succeeds and Glide loads it.
                tv_sign1.setVisibility(View.GONE);
                tv_sign11.setVisibility(View.VISIBLE);
                img_sign1.setVisibility(View.VISIBLE);
                uploadPic((String) event.body);
            } else {
                tv_sign2.setVisibility(View.GONE);
                tv_sign22.setVisibility(View.VISIBLE);
                img_sign2.setVisibility(View.VISIBLE);
                uploadPic((String) event.body);
            }
        }
    }

    /**
     * 压缩/上传图片
     */
    private void uploadPic(String filePath) {
        // type is copied now because the user may open the board for the other signer while this
        // upload runs. The success callback uses signType, not the live field.
        final int signType = type;
        LubanUtils.compress(new File(filePath), this, new Callback<String>() {
            @Override
            public void call(String compressPath) {
                // A null or empty compressed path is reported, and no upload starts.
                if (compressPath == null || compressPath.equals("")) {
                    showToast("图片地址返回异常");
                } else {
                    showLoadingDialog("");
                    // The object name is the current time in milliseconds plus ".png".
                    String aliSignName = System.currentTimeMillis() + ".png";
                    //上传到oss云
                    ImageUpLoadUtils.getInstance().asyncUpLoad(aliSignName, compressPath, new ImageUpLoadUtils.OnAsyncUpLoadListener() {
                        @Override
                        public void onSuccess(PutObjectRequest request, PutObjectResult result, String endPoint) {
                            dismissLoadingDialog();
                            //成功后获得oss服务器上的地址
                            String uploadPath = endPoint + request.getObjectKey();
                            // The field writes and the Glide load are posted to the UI thread, so
                            // they run there whichever thread delivers the callback.
                            runOnUiThread(() -> {
                                if (signType == 1) {
                                    jurySignUrl = uploadPath;
                                    Glide.with(SignatureConfirmationActivity.this).load(uploadPath).into(img_sign1);
                                } else {
                                    inspectorSignUrl = uploadPath;
                                    Glide.with(SignatureConfirmationActivity.this).load(uploadPath).into(img_sign2);
                                }
                            });
                        }

                        @Override
                        public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                        }

                        @Override
                        public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                            // On failure the URL keeps its previous value, so submit stays blocked
                            // only if no earlier upload for that signer succeeded.
                            showToast("图片上传失败，请重新选择照片");
                            dismissLoadingDialog();
                        }
                    });
                }
            }
        });
    }

    /**
     * 获取oss上传图片的凭证
     */
    public void getAliSign() {
        HashMap<String, Object> params = new HashMap<>();
        HttpUtils.create().getAliSign(params)
                .compose(new AsyncCall<>())
                .compose(this.bindOnDestroy())
                .subscribe(new HttpCallback<AliOSSCredentialBean>() {
                    @Override
                    public void onFinish() {
                    }

                    @Override
                    public void onSuccess(AliOSSCredentialBean aliOSSToken, String msg) {
                        // Stores the credentials in the singleton uploader that uploadPic uses
                        // later.
                        ImageUpLoadUtils.getInstance().init(SignatureConfirmationActivity.this, aliOSSToken);
                        Logger.e("TeacherRegisterPresenterImpl-->我获得了ali签名信息");
                    }
                });
    }

    /**
     * 提交所有数据
     */
    private void submitData() {
        Map<String, Object> params = new HashMap<>();
        // The type 1 URL is sent as patrolSignUrl, and the type 2 URL as managerSignUrl.
        params.put("patrolSignUrl", jurySignUrl);
        params.put("managerSignUrl", inspectorSignUrl);
        params.put("normal", fromData.isNormal());
        params.put("remark", fromData.getRemark());
        params.put("screensaver", fromData.getScreensaver());
        params.put("ssWsNeedUpdate", fromData.isSsWsNeedUpdate());
        params.put("warningSign", fromData.getWarningSign());
        List<Integer> idList = new ArrayList<>();
        // optionIds is added only when at least one item was passed. Otherwise the key is left out
        // entirely rather than sent as an empty list.
        if (options != null) {
            if (!options.isEmpty()) {
                for (DrugPatrolItemBean data : options) {
                    idList.add(data.getId());
                }
                params.put("optionIds", idList);
            }
        }
        HttpUtils.compat().drugLogAdd(params)
                .compose(new AsyncCall<>())
                .compose(this.bindOnDestroy())
                .subscribe(new HttpCallback<Object>() {
                    @Override
                    public void onFinish() {
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onSuccess(Object response, String msg) {
                        showToast("提交成功!");
                        // Tells other screens listening for this tag to close as well.
                        EventHelper.postByTag("finish_page");
                        finish();
                    }

                    @Override
                    public void onFailure(Throwable e, String msg) {
                        // The default failure handling runs first, then the server's message is
                        // shown.
                        super.onFailure(e, msg);
                        showToast(msg);
                    }
                });
    }
}
