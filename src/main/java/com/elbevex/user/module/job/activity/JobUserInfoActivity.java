/*
 * Shows and edits a job seeker's profile: avatar, name, gender, phone, birthday, work start date
 * and certificate images. The profile comes either from the CVDetailBean passed through startSelf
 * or, when none is passed, from the mineCV request, and loadPageData fills the views from it. An
 * OSS credential is fetched at start so that a picked avatar can be compressed and uploaded, with
 * the resulting URL written into detailBean. Saving either hands the edited bean back to the
 * caller as the activity result (résumé mode) or sends the work date and avatar through editCV.
 */
package com.elbevex.user.module.job.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.bumptech.glide.Glide;
import com.manu.mdatepicker.MDatePickerDialog;
import com.elbevex.user.R;
import com.elbevex.user.base.Callback;
import com.elbevex.user.base.MVPActivity;
import com.elbevex.user.event.EventHelper;
import com.elbevex.user.http.HttpCallback;
import com.elbevex.user.http.HttpUtils;
import com.elbevex.user.module.bean.AliOSSCredentialBean;
import com.elbevex.user.module.company.adapter.SkillAdapter;
import com.elbevex.user.module.company.bean.MineSkillBean;
import com.elbevex.user.module.dialog.SelectGenderDialog;
import com.elbevex.user.module.dialog.SelectImageDialog;
import com.elbevex.user.module.job.bean.CVDetailBean;
import com.elbevex.user.module.presenter.CommonPresenter;
import com.elbevex.user.rx.AsyncCall;
import com.elbevex.user.utils.AlbumUtils;
import com.elbevex.user.utils.ImageUpLoadUtils;
import com.elbevex.user.utils.Logger;
import com.elbevex.user.utils.LubanUtils;
import com.elbevex.user.utils.TimeUtils;
import com.elbevex.user.widget.image.GlideApp;
import com.elbevex.user.widget.image.selector.ImageSelector;
import com.elbevex.user.widget.image.selector.SingleCallback;
import com.elbevex.user.widget.recycler.RecyclerUtils;
import com.elbevex.user.widget.recycler.adapter.FasterAdapter;
import com.elbevex.user.widget.view.shapeimage.RoundImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class JobUserInfoActivity extends MVPActivity<CommonPresenter> {
    @BindView(R.id.img_avatar)
    RoundImageView img_avatar;
    @BindView(R.id.tv_user_name)
    EditText  tv_user_name;
    @BindView(R.id.tv_user_gender)
    TextView tv_user_gender;
    @BindView(R.id.tv_user_phone)
    EditText tv_user_phone;
    @BindView(R.id.tv_job_time)
    TextView tv_job_time;
    @BindView(R.id.tv_birthday)
    TextView tv_birthday;

    @BindView(R.id.tv_cert)
    TextView tv_cert;
    @BindView(R.id.recycler_content)
    RecyclerView recycler_content;

    /**
     * Profile being edited; it stays null if getPageData fails, which is why restImageUrl and
     * submitData create a new bean when they need one.
     */
    private CVDetailBean detailBean;

    private SelectImageDialog imageDialog;
    /**
     * Null until getAliSign succeeds; avatarImageCallback checks it before every upload and
     * requests it again when it is missing.
     */
    private AliOSSCredentialBean aliOSSCredentialBean;

    /**
     * Holds certificate image URLs for the two-column grid; SkillAdapter below is the strategy
     * that RecyclerUtils.processRefresh uses to fill it.
     */
    private FasterAdapter<String> adapter;//岗位证书
    private SkillAdapter strategy;

    /**
     * When true, saving validates the fields and returns them through setResult without any
     * network call; when false, saving posts to editCV.
     */
    private boolean isCv;//是否是编辑简历
    /**
     * Request codes given to ImageSelector for camera and album picks; both picks end in
     * avatarImageCallback.
     */
    public static final int AVATAR_CAMERA = 1;
    public static final int AVATAR_ALBUM = 2;


    /**
     * detailBean may be null, in which case the screen loads the user's own profile; the caller
     * gets the edited bean under "extra_data" only when isCv is true.
     */
    public static void startSelf(Activity activity, CVDetailBean detailBean, boolean isCv, int requestCode) {

        activity.startActivityForResult(new Intent(activity, JobUserInfoActivity.class).putExtra("extra_cv", detailBean).putExtra("extra_is_cv", isCv), requestCode);
        activity.overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_job_user_info;
    }

    @Override
    protected void onContentViewSet(Bundle savedInstanceState) {
        // Extras are read first because the branch below depends on whether a bean was passed.
        isCv = getIntent().getBooleanExtra("extra_is_cv", false);
        detailBean = getIntent().getParcelableExtra("extra_cv");
        // imageSelector has to exist before any avatar tap can reach callBackPic, so it is created
        // during setup.
        imageSelector = ImageSelector.with(this);
        recycler_content.setLayoutManager(new GridLayoutManager(getContext(), 2));
        strategy = new SkillAdapter();
        adapter = new FasterAdapter.Builder<String>().build();
        recycler_content.setAdapter(adapter);
        adapter.setOnItemClickListener(new FasterAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(FasterAdapter recyclerAdapter, View view, int position) {
                String certUrl = adapter.getListItem(position);
                // A tapped certificate opens its URL in a full picture viewer.
                AlbumUtils.showPicture(JobUserInfoActivity.this, certUrl);
            }
        });
        if (detailBean == null) {
            getPageData();
        } else {
            loadPageData(detailBean);
        }
        // The credential is requested on every open, whatever the data source, so it is usually
        // ready by the time a photo is picked.
        getAliSign();

    }

    private void getPageData() {
        Map<String, Object> map = new HashMap<>();
        // Sends an empty parameter map; on success the result becomes detailBean and fills the
        // views, and on failure only a toast is shown.
        HttpUtils.compat().mineCV(map).compose(new AsyncCall<>()).compose(this.bindOnDestroy()).subscribe(new HttpCallback<CVDetailBean>() {
            @Override
            public void onFinish() {
                dismissLoadingDialog();
            }

            @Override
            public void onSuccess(CVDetailBean data, String msg) {
                detailBean = data;
                loadPageData(data);
            }

            @Override
            public void onFailure(Throwable throwable, String message) {
                super.onFailure(throwable, message);
                showToast(message);
            }
        });
    }

    private void loadPageData(CVDetailBean data) {
        // Placeholder and error use the same drawable, so a missing or broken avatar URL looks the
        // same as one that is still loading.
        GlideApp.with(this)
                .load(data.getAvatar())
                .placeholder(R.drawable.image_rect_placeholder)
                .error(R.drawable.image_rect_placeholder)
                .into(img_avatar);

        tv_user_name.setText(data.getRealName());
        tv_user_gender.setText(data.getGenderStr());
        tv_user_phone.setText(data.getPhone());
        tv_birthday.setText(data.getBirthday());
        tv_job_time.setText(data.getWorkDate());
        // Each MineSkillBean contributes its personal certificate URL, so two certs give two grid
        // cells; tv_cert is hidden only when at least one certificate exists, otherwise it keeps
        // its layout state.
        if (data.getCerts() != null && !data.getCerts().isEmpty()) {
            List<String> certStrings = new ArrayList<>();
            for (MineSkillBean mineSkillBean : data.getCerts()) {
                certStrings.add(mineSkillBean.getCertPersonalUrl());
            }

            RecyclerUtils.processRefresh(certStrings, strategy, adapter);
            tv_cert.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.tv_job_time, R.id.tv_save, R.id.ll_brithday, R.id.ll_gender, R.id.img_avatar})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_job_time:
                // The dialog starts from the field's current text, and the picked millis are
                // written back through TimeUtils.formatYYYY_MM, so only year and month are kept.
                new MDatePickerDialog.Builder(getContext(), tv_job_time.getText().toString())
                        .setCanceledTouchOutside(true)
                        .setGravity(Gravity.BOTTOM)
                        .setSupportTime(false)
                        .setTwelveHour(false)
                        .setCanceledTouchOutside(false)
                        .setOnlyYearMonth(true)
                        .setOnDateResultListener(new MDatePickerDialog.OnDateResultListener() {
                            @Override
                            public void onDateResult(long millis) {
                                tv_job_time.setText(TimeUtils.formatYYYY_MM(millis));
                            }
                        })
                        .build()
                        .show();
                break;
            case R.id.ll_gender://选择性别
                SelectGenderDialog selectGenderDialog = new SelectGenderDialog(this);
                selectGenderDialog.setOnSelectGenderListener(new SelectGenderDialog.OnSelectGenderListener() {
                    @Override
                    public void onSelect(boolean isMale) {
                        // Sets only the label; submitData later maps this exact male label to
                        // gender 0 and any other text to 1.
                        tv_user_gender.setText(isMale ? "男" : "女");
                    }
                });
                selectGenderDialog.show();
                break;

            case R.id.ll_brithday:
                // Birthday uses the same year-and-month picker and format as the work date.
                new MDatePickerDialog.Builder(getContext(), tv_birthday.getText().toString())
                        .setCanceledTouchOutside(true)
                        .setGravity(Gravity.BOTTOM)
                        .setSupportTime(false)
                        .setTwelveHour(false)
                        .setCanceledTouchOutside(false)
                        .setOnlyYearMonth(true)
                        .setOnDateResultListener(new MDatePickerDialog.OnDateResultListener() {
                            @Override
                            public void onDateResult(long millis) {
                                tv_birthday.setText(TimeUtils.formatYYYY_MM(millis));
                            }
                        })
                        .build()
                        .show();
                break;
            case R.id.img_avatar:
                //这里点击后弹出弹窗进行拍照还是从相册选择
                callBackPic();
                break;
            case R.id.tv_save:
                //保存资料
                submitData();
                break;
        }
    }


    private ImageSelector imageSelector;

    private void callBackPic() {
        // The dialog is created once and reused, but its flags and listener are set again on every
        // tap; only the album and camera choices do anything.
        if (imageDialog == null) {
            imageDialog = new SelectImageDialog(this);
        }
        imageDialog.setTitle(null);
        imageDialog.setRepositoryEnabled(false);
        imageDialog.setDeleteBtnEnabled(false);
        imageDialog.setOnSelectImageListener(new SelectImageDialog.OnSelectImageListener() {
            @Override
            public void onRepository() {
            }

            @Override
            public void onAlbum() {
                imageSelector.startSingleAlbum(AVATAR_ALBUM, false, avatarImageCallback);
            }

            @Override
            public void onCamera() {
                imageSelector.startCamera(AVATAR_CAMERA, false, avatarImageCallback);
            }

            @Override
            public void onDelete() {

            }
        });
        imageDialog.show();
    }

    //获取ali的用户数据---》获取必要信息

    public void getAliSign() {
        // On success the credential is stored and used to initialise the ImageUpLoadUtils
        // singleton, which every later upload depends on.
        Map<String, Object> map = new HashMap<>();
        HttpUtils.create()
                .getAliSign(map)
                .compose(new AsyncCall<>())
                .compose(this.bindOnDestroy())
                .subscribe(new HttpCallback<AliOSSCredentialBean>() {

                    @Override
                    public void onSuccess(AliOSSCredentialBean data, String msg) {
                        aliOSSCredentialBean = data;
                        //获得数据后进行赋值然后init一下
                        ImageUpLoadUtils.getInstance().init(JobUserInfoActivity.this, aliOSSCredentialBean);
                        Logger.e("TeacherRegisterPresenterImpl-->" + "我获得了ali签名信息");
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }


    /**
     * Handles a picked avatar file: preview, compression, upload, then storing the URL; if the
     * upload fails the preview stays but detailBean keeps its previous avatar.
     */
    private final SingleCallback avatarImageCallback = new SingleCallback() {
        @Override
        public void onSelect(File file) {
            // The local file is previewed at once, before any upload has started.
            Glide.with(JobUserInfoActivity.this).load(file).into(img_avatar);
            // Without a credential nothing is uploaded; the credential is fetched again and the
            // user has to pick the photo again.
            if (aliOSSCredentialBean == null) {
                runOnUiThread(() -> {
                    showToast("获取照片签名异常，请重新选择照片");
                    //重新拿一次
                    getAliSign();
                });
            } else {
                //这里开始上传照片咯
                LubanUtils.compress(file, JobUserInfoActivity.this, new Callback<String>() {
                    @Override
                    public void call(String s) {
                        // Receives the compressed file path; a null or empty path means
                        // compression gave nothing to upload.
                        if (s == null || s.equals("")) {
                            showToast("图片地址返回异常");
                        } else {
                            showLoadingDialog("");
                            // Object key is the current millis plus ".png", for example
                            // 123456789.png.
                            String fileStr = System.currentTimeMillis() + ".png";
                            ImageUpLoadUtils.getInstance().asyncUpLoad(fileStr, s, new ImageUpLoadUtils.OnAsyncUpLoadListener() {
                                @Override
                                public void onSuccess(PutObjectRequest request, PutObjectResult result, String endpoint) {
                                    //顺利的上传了图片
                                    dismissLoadingDialog();
                                    //这里去设置头像
                                    String imageHead = endpoint + request.getObjectKey();
                                    // The final URL is the endpoint followed directly by the
                                    // object key, with no separator added here, so any slash must
                                    // already be in the endpoint.
                                    restImageUrl(imageHead);
                                }

                                @Override
                                public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                                    // On failure the stored avatar URL is left unchanged.
                                    showToast("图片上传失败，请重新选择照片");
                                    dismissLoadingDialog();
                                }

                                @Override
                                public void onProgress(PutObjectRequest putObjectRequest, long currentSize, long totalSize) {

                                }
                            });

                        }
                    }
                });

            }


        }

        //重置图片的url
        private void restImageUrl(String url) {
            // Posted to the UI thread so the write to detailBean happens on the same thread where
            // submitData reads it.
            runOnUiThread(() -> {
                if (detailBean == null) {
                    detailBean = new CVDetailBean();
                }
                detailBean.setAvatar(url);
            });

        }
    };

    /**
     * Runs in one of two modes chosen by isCv: local return of the bean or a remote save.
     */
    private void submitData() {
        if (isCv) {//简历资料录入模式，不需要接口请求，将值传递回返

            String name = tv_user_name.getText().toString().trim();
            String gender = tv_user_gender.getText().toString().trim();
            String phone = tv_user_phone.getText().toString().trim();
            String data = tv_job_time.getText().toString().trim();
            String birthday = tv_birthday.getText().toString().trim();
            // In résumé mode name, gender and phone are required; the work date and birthday may
            // be empty and are copied as they are.
            if (name.equals("")) {
                showToast("请填写姓名");
                return;
            }

            if (gender.equals("")) {
                showToast("请选择性别");
                return;
            }

            if (phone.equals("")) {
                showToast("请填写电话号码");
                return;
            }

            if (detailBean == null) {
                detailBean = new CVDetailBean();
            }

            detailBean.setRealName(name);
            // The male label gives 0 and any other non-empty text gives 1.
            detailBean.setGender(gender.equals("男") ? 0 : 1);
            detailBean.setGenderStr(gender);
            detailBean.setPhone(phone);
            detailBean.setWorkDate(data);
            detailBean.setBirthday(birthday);
            Intent intent = new Intent();
            // The caller reads the edited bean from this key in onActivityResult.
            intent.putExtra("extra_data", detailBean);
            setResult(Activity.RESULT_OK, intent);
            finish();
            return;
        }


        // In edit mode only the work date is required and sent, plus the avatar when a bean
        // exists; name, gender, phone and birthday are not sent.
        Map<String, Object> map = new HashMap<>();
        String data = tv_job_time.getText().toString().trim();
        if (data.equals("")) {
            showToast("请选择参加工作的时间");
            return;
        }
        map.put("workDate", data);
        if (detailBean != null) {
            // This is either the loaded avatar URL or the one set after a successful upload.
            map.put("avatar", detailBean.getAvatar());
        }
        HttpUtils.compat().editCV(map).compose(new AsyncCall<>()).compose(this.bindOnDestroy()).subscribe(new HttpCallback<Object>() {
            @Override
            public void onFinish() {
                dismissLoadingDialog();
            }

            @Override
            public void onSuccess(Object data, String msg) {
                showToast("修改成功！");
                // Posts this tag before closing; no activity result is set in this mode.
                EventHelper.postByTag("refresh_cv_page");
                finish();

            }

            @Override
            public void onFailure(Throwable throwable, String message) {
                super.onFailure(throwable, message);
                showToast(message);
            }
        });
    }

}
