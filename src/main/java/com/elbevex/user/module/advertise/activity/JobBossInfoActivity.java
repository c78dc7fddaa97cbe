/*
 * Edits the manager's avatar and phone number. On start it loads the manager detail into userBean
 * and the views, and separately fetches OSS upload credentials that initialise ImageUpLoadUtils.
 * Choosing an avatar previews it, compresses it with LubanUtils, uploads it, and writes the
 * resulting URL into userBean. Saving checks the phone, requires userBean, then sends the avatar
 * held in userBean with the phone to companyUserEdit and closes on success. A save made before an
 * upload finishes therefore sends the avatar userBean held before that upload.
 */
package com.elbevex.user.module.advertise.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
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
import com.elbevex.user.http.HttpCallback;
import com.elbevex.user.http.HttpUtils;
import com.elbevex.user.module.bean.AliOSSCredentialBean;
import com.elbevex.user.module.dialog.SelectImageDialog;
import com.elbevex.user.module.job.bean.JobIndexBean;
import com.elbevex.user.module.presenter.CommonPresenter;
import com.elbevex.user.rx.AsyncCall;
import com.elbevex.user.utils.ImageUpLoadUtils;
import com.elbevex.user.utils.Logger;
import com.elbevex.user.utils.LubanUtils;
import com.elbevex.user.widget.image.GlideApp;
import com.elbevex.user.widget.image.selector.ImageSelector;
import com.elbevex.user.widget.image.selector.SingleCallback;
import com.elbevex.user.widget.view.shapeimage.RoundImageView;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class JobBossInfoActivity extends MVPActivity<CommonPresenter> {


  /**
   * Request codes handed to the image selector to tell the camera path from the album path.
   */
  public static final int AVATAR_CAMERA = 1;
  public static final int AVATAR_ALBUM = 2;
  @BindView(R.id.img_avatar)
  RoundImageView img_avatar;
  @BindView(R.id.tv_user_name)
  TextView tv_user_name;
  @BindView(R.id.tv_user_phone)
  EditText tv_user_phone;
  /**
   * Null until the detail request succeeds; submitData refuses to save while it is null, and a
   * finished upload writes its URL into it.
   */
  private JobIndexBean userBean;
  private ImageSelector imageSelector;
  private SelectImageDialog imageDialog;
  /**
   * Null until getAliSign succeeds; the avatar callback checks it before compressing or uploading
   * anything.
   */
  private AliOSSCredentialBean aliOSSCredentialBean;


  @Override
  protected int layoutId() {
    return R.layout.activity_job_boss_info;
  }

  @Override
  protected void onContentViewSet(Bundle savedInstanceState) {
    imageSelector = ImageSelector.with(this);
    getPageData();
    //获取阿里的签名
    getAliSign();
  }

  private void getPageData() {
    Map<String, Object> map = new HashMap<>();
    // The map is empty, so the detail request carries no parameters.
    HttpUtils.compat().managerDetail(map)
      .compose(new AsyncCall<>())
      .compose(this.bindOnDestroy())
      .subscribe(new HttpCallback<JobIndexBean>() {
        @Override
        public void onFinish() {
          dismissLoadingDialog();
        }

        @Override
        public void onSuccess(JobIndexBean bean, String msg) {
          // Storing the bean is what lets submitData proceed; its managerAvatar is sent on save
          // unless an upload replaces it first.
          userBean = bean;
          GlideApp.with(JobBossInfoActivity.this).load(bean.getManagerAvatar())
            .placeholder(R.drawable.image_rect_placeholder)
            .error(R.drawable.image_rect_placeholder).into(img_avatar);
          tv_user_name.setText(bean.getManagerName());
          tv_user_phone.setText(bean.getManagerPhone());
        }

        @Override
        public void onFailure(Throwable e, String msg) {
          super.onFailure(e, msg);
          showToast(msg);
        }
      });

  }

  @OnClick({R.id.img_avatar, R.id.tv_save})
  void onClick(View view) {
    // Both bound clickable views share this handler and are dispatched by id.
    switch (view.getId()) {
      case R.id.img_avatar:
        //选择头像
        callBackPic();
        break;
      case R.id.tv_save:
        submitData();
        break;
    }

  }

  /**
   * 选择头像
   */
  private void callBackPic() {
    // The dialog is created once and reused, but its options and listener are set again on every
    // open; with the repository and delete options disabled, only the album and camera paths reach
    // avatarImageCallback.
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

  /**
   * 头像图片选择回调
   */
  private final SingleCallback avatarImageCallback = new SingleCallback() {

    @Override
    public void onSelect(File image) {
      // The preview is shown before any upload, so if the upload fails the picture on screen
      // differs from the avatar that would be saved.
      Glide.with(JobBossInfoActivity.this)
        .load(image)
        .into(img_avatar);
      // Without credentials the uploader has not been initialised, so the pick is abandoned,
      // credentials are requested again, and the user must choose the photo again.
      if (aliOSSCredentialBean == null) {
        JobBossInfoActivity.this.runOnUiThread(() -> {
          showToast("获取照片签名异常，请重新选择照片");
          getAliSign();
        });
        return;
      }
      LubanUtils.compress(image, JobBossInfoActivity.this, new Callback<String>() {
        @Override
        public void call(String compressedImage) {
          // A null or empty path from the compressor stops here without uploading.
          if (compressedImage == null || compressedImage.equals("")) {
            showToast("图片地址返回异常");
            return;
          }
          showLoadingDialog("");
          // The object name is the current time in milliseconds followed by .png.
          String mImageName = System.currentTimeMillis() + ".png";
          ImageUpLoadUtils.getInstance().asyncUpLoad(mImageName, compressedImage, new ImageUpLoadUtils.OnAsyncUpLoadListener() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result, String baseUrl) {
              dismissLoadingDialog();
              // The base URL is used as a prefix exactly as given, with the object key appended
              // directly after it.
              String url = baseUrl + request.getObjectKey();
              // Applied on the UI thread and skipped while page data hasn't loaded, in which case
              // the uploaded avatar never reaches the save request.
              JobBossInfoActivity.this.runOnUiThread(() -> { if (userBean != null) userBean.setManagerAvatar(url); });
            }

            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
              showToast("图片上传失败，请重新选择照片");
              dismissLoadingDialog();
            }
          });
        }

      });
    }
  };

  /**
   * 获取阿里签名
   */
  public void getAliSign() {
    Map<String, Object> map = new HashMap<>();
    HttpUtils.create().getAliSign(map)
      .compose(new AsyncCall<>())
      .compose(this.bindOnDestroy())
      .subscribe(new HttpCallback<AliOSSCredentialBean>() {
        @Override
        public void onFinish() {
        }

        // Stores the credentials and initialises the shared uploader with them; each call
        // re-initialises it. No failure override is given, so a failed request gets only
        // HttpCallback's default handling.
        @Override
        public void onSuccess(AliOSSCredentialBean listBean, String msg) {
          aliOSSCredentialBean = listBean;
          ImageUpLoadUtils.getInstance().init(JobBossInfoActivity.this, aliOSSCredentialBean);
          Logger.e("TeacherRegisterPresenterImpl-->我获得了ali签名信息");
        }
      });
  }

  private void submitData() {
    Map<String, Object> map = new HashMap<>();
    // Only surrounding whitespace is trimmed and only the length is checked: " 12345678901 "
    // passes as 11 characters, while "1234567890" is rejected.
    String phone = tv_user_phone.getText().toString().trim();
    if (phone.length() != 11) {
      showToast("请输入11位的手机号");
      return;
    }
    // If the detail hasn't loaded yet, the save is aborted and the detail is requested again.
    if (userBean == null) {
      showToast("信息加载中，请稍后再试");
      getPageData();
      return;
    }
    map.put("managerAvatar", userBean.getManagerAvatar());
    map.put("phone", phone);
    HttpUtils.compat().companyUserEdit(map)
      .compose(new AsyncCall<>())
      .compose(this.bindOnDestroy())
      .subscribe(new HttpCallback<Object>() {
        @Override
        public void onFinish() {
          dismissLoadingDialog();
        }

        // On success the screen closes, leaving the caller to show the updated data.
        @Override
        public void onSuccess(Object listBean, String msg) {
          showToast("修改成功！");
          finish();
        }

        @Override
        public void onFailure(Throwable e, String msg) {
          super.onFailure(e, msg);
          showToast(msg);
        }
      });
  }
}
