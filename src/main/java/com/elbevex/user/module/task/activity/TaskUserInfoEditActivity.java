/*
 * Lets the user view and edit a task profile: height, weight, an advantage text, life photos and a
 * set of positions. On creation it requests an OSS upload credential and the current profile. The
 * profile fills the fields and the horizontal photo strip. A photo picked from the camera or album
 * is compressed, uploaded with that credential, and its URL is appended to doorHeadPics, the list
 * every strip refresh reads. The advantage text and the position choice come back from other
 * screens through onActivityResult. Saving posts all values in one request, then closes the screen
 * and posts a refresh tag.
 */
package com.elbevex.user.module.task.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.elbevex.user.R;
import com.elbevex.user.base.Callback;
import com.elbevex.user.base.MVPActivity;
import com.elbevex.user.event.EventHelper;
import com.elbevex.user.http.HttpCallback;
import com.elbevex.user.http.HttpUtils;
import com.elbevex.user.module.bean.AliOSSCredentialBean;
import com.elbevex.user.module.company.adapter.AlbumAdapter;
import com.elbevex.user.module.dialog.CommonShowDialog;
import com.elbevex.user.module.dialog.SelectImageDialog;
import com.elbevex.user.module.job.activity.AddCVContentActivity;
import com.elbevex.user.module.job.activity.AddJobHopeSelectPositionActivity;
import com.elbevex.user.module.presenter.CommonPresenter;
import com.elbevex.user.module.task.bean.TaskUserInfoBean;
import com.elbevex.user.rx.AsyncCall;
import com.elbevex.user.utils.AlbumUtils;
import com.elbevex.user.utils.DialogClickListener;
import com.elbevex.user.utils.ImageUpLoadUtils;
import com.elbevex.user.utils.Logger;
import com.elbevex.user.utils.LubanUtils;
import com.elbevex.user.widget.image.selector.ImageSelector;
import com.elbevex.user.widget.image.selector.SingleCallback;
import com.elbevex.user.widget.recycler.RecyclerUtils;
import com.elbevex.user.widget.recycler.adapter.FasterAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TaskUserInfoEditActivity extends MVPActivity<CommonPresenter> {

    /**
     * Request codes passed to the image selector for the camera and album routes; both routes
     * deliver to the same avatarImageCallback.
     */
    public static final int AVATAR_CAMERA = 1;
    public static final int AVATAR_ALBUM = 2;
    @BindView(R.id.tv_height)
    EditText tv_height;
    @BindView(R.id.tv_weight)
    EditText tv_weight;
    @BindView(R.id.tv_good)
    TextView tv_good;
    @BindView(R.id.recycler_content)
    RecyclerView recycler_content;
    @BindView(R.id.tv_be_good)
    TextView tv_be_good;
    @BindView(R.id.img_add)
    ImageView img_add;
    /**
     * Null until getUserInfo succeeds; editUserInfo refuses to save while it is still null and no
     * positions were picked.
     */
    TaskUserInfoBean infoBean;
    private ImageSelector imageSelector;
    private SelectImageDialog imageDialog;
    private AlbumAdapter strategy3;
    private FasterAdapter<String> adapter3;
    /**
     * Photo URLs shown in the strip. It is replaced by the loaded profile's list and appended to
     * after each upload. Whenever it holds three or more entries, the add button is hidden.
     */
    private List<String> doorHeadPics = new ArrayList<>();
    /**
     * Stays empty until the position picker returns; editUserInfo fills it from infoBean when
     * nothing was picked.
     */
    private List<Integer> positionIds = new ArrayList<>();
    /**
     * 阿里云oss签名信息
     */
    private AliOSSCredentialBean aliOSSCredentialBean;

    /**
     * Sets up the strip as a horizontal RecyclerView whose FasterAdapter renders items through
     * AlbumAdapter, with delete and tap handlers. It then starts the credential and profile
     * requests; neither request waits for the other.
     */
    @Override
    protected void onContentViewSet(Bundle savedInstanceState) {
        imageSelector = ImageSelector.with(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        recycler_content.setLayoutManager(layoutManager);
        strategy3 = new AlbumAdapter();
        adapter3 = new FasterAdapter.Builder<String>().build();
        strategy3.showDelImg(true);
        strategy3.setDelOnClickListener(new AlbumAdapter.DelOnClickListener() {
            @Override
            public void onDelClick(int position) {
                // Removes by adapter position, so the list order must match the strip order. After
                // removal the add button's visibility is re-evaluated: with three photos, deleting
                // one leaves two and the button reappears.
                doorHeadPics.remove(position);
                if (doorHeadPics.size() >= 3) {
                    img_add.setVisibility(View.GONE);
                } else {
                    img_add.setVisibility(View.VISIBLE);
                }
                // Pushes the updated list through strategy3 into adapter3; the same call follows
                // every change to doorHeadPics.
                RecyclerUtils.processRefresh(doorHeadPics, strategy3, adapter3);
            }
        });
        recycler_content.setAdapter(adapter3);
        adapter3.setOnItemClickListener(new FasterAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(FasterAdapter adapter, View view, int position) {
                // Looks up the tapped item's URL and shows it as a picture.
                String listItem = adapter3.getListItem(position);
                AlbumUtils.showPicture(TaskUserInfoEditActivity.this, listItem);
            }
        });
        getAliSign();
        getUserInfo();
    }

    /**
     * Sends an empty parameter map and ties the subscription to the activity's destroy, so no
     * result is handled after that.
     */
    private void getUserInfo() {
        HashMap<String, Object> map = new HashMap<>();
        HttpUtils.compat().getTaskSelfInfo(map)
                .compose(new AsyncCall<>())
                .compose(this.bindOnDestroy())
                .subscribe(new HttpCallback<TaskUserInfoBean>() {
                    @Override
                    public void onFinish() {
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onSuccess(TaskUserInfoBean data, String msg) {
                        infoBean = data;
                        tv_height.setText(data.getHeight());
                        tv_weight.setText(data.getWeight());
                        tv_good.setText(data.getAdvantage());
                        // Takes the server's list itself, so later deletes and uploads change this
                        // same list.
                        doorHeadPics = data.getLifePhotos();
                        if (doorHeadPics.size() >= 3) {
                            img_add.setVisibility(View.GONE);
                        } else {
                            img_add.setVisibility(View.VISIBLE);
                        }
                        RecyclerUtils.processRefresh(doorHeadPics, strategy3, adapter3);
                        // Joins position names with a bar and then drops the trailing one. For
                        // example, names A and B build "A|B|", which is shown as "A|B". With no
                        // positions the text stays empty.
                        String positionName = "";
                        for (int i = 0; i < data.getList().size(); i++) {
                            positionName = positionName + data.getList().get(i).getPositionName() + "|";
                        }
                        if (!positionName.equals("")) {
                            tv_be_good.setText(positionName.substring(0, positionName.length() - 1));
                        } else {
                            tv_be_good.setText(positionName);

                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String msg) {
                        super.onFailure(e, msg);
                        showToast(msg);
                    }
                });
    }

    /**
     * A single handler serves five views; each id here must also be wired in the view binding.
     */
    @OnClick({R.id.img_add, R.id.ll_add_good, R.id.tv_be_good, R.id.tv_save, R.id.tv_show})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_add:
                callBackPic();
                break;
            case R.id.ll_add_good:
                // Opens the text editor prefilled with the current advantage text. The edited text
                // returns under request code 10009.
                AddCVContentActivity.startSelf(this, 2, "", tv_good.getText().toString().trim(), 10009);
                break;
            case R.id.tv_be_good:
                // onActivityResult reads the position ids and names from a result with request
                // code 10001.
                AddJobHopeSelectPositionActivity.startSelf(this,-999);
                break;
            case R.id.tv_save:
                editUserInfo();
                break;
            case R.id.tv_show:
                // Shows an explanation of how the profile is used, with only a confirm button;
                // both dialog callbacks just dismiss it.
                CommonShowDialog dialog = new CommonShowDialog(this, "", "个人资料中的信息作用于个人承接企业发布的任务，方便企业查看个人资料，请输入真实信息", "确定", "");
                dialog.setOnClickListener(new DialogClickListener() {
                    @Override
                    public void onConFirmClick() {
                        dialog.dismiss();
                    }

                    @Override
                    public void onCancelClick() {
                        dialog.dismiss();
                    }
                });
                dialog.show();
                break;
        }
    }

    /**
     * Builds the save request from the current screen state. If the user never picked positions,
     * the ids come from the loaded profile: positions with type ids 4 and 7 give [4, 7]. If the
     * profile has not loaded either, the method shows a toast and sends nothing.
     */
    private void editUserInfo() {
        if (positionIds.isEmpty()) {
            if (infoBean == null) {
                showToast("资料加载中，请稍后再试");
                return;
            }
            for (int i = 0; i < infoBean.getList().size(); i++) {
                positionIds.add(infoBean.getList().get(i).getPositionTypeId());
            }
        }
        Map<String, Object> map = new HashMap<>();
        // Field values are sent as raw text, empty strings included; nothing is validated here.
        map.put("advantage", tv_good.getText().toString());
        map.put("height", tv_height.getText().toString());
        map.put("weight", tv_weight.getText().toString());
        // Photos are read from the adapter's snap list rather than from doorHeadPics.
        map.put("lifePhotos", adapter3.getSnapList());
        map.put("positionIds", positionIds);

        HttpUtils.compat().editTaskSelfInfo(map)
                .compose(new AsyncCall<>())
                .compose(this.bindOnDestroy())
                .subscribe(new HttpCallback<Object>() {
                    @Override
                    public void onFinish() {
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onSuccess(Object data, String msg) {
                        // Closes the screen and posts the "refresh_task" tag so that any
                        // subscriber to it can reload.
                        finish();
                        showToast("信息编辑成功！");
                        EventHelper.postByTag("refresh_task");

                    }

                    @Override
                    public void onFailure(Throwable e, String msg) {
                        super.onFailure(e, msg);
                        showToast(msg);
                    }
                });
    }

    /**
     * 拍照或者相册选择照片
     */
    private void callBackPic() {
        // The dialog is created once and reused. The listener is reassigned on each call.
        if (imageDialog == null) {
            imageDialog = new SelectImageDialog(this);
        }
        imageDialog.setTitle(null);
        // Repository and delete options are turned off, matching the empty onRepository and
        // onDelete handlers below.
        imageDialog.setRepositoryEnabled(false);
        imageDialog.setDeleteBtnEnabled(false);
        imageDialog.setOnSelectImageListener(new SelectImageDialog.OnSelectImageListener() {
            @Override
            public void onAlbum() {
                // 相册-单选-回调
                imageSelector.startSingleAlbum(AVATAR_ALBUM, false, avatarImageCallback);
            }

            @Override
            public void onCamera() {
                // 拍照-单选-回调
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
     * Receives the single file from either the camera or the album. It then checks the credential,
     * compresses the file, uploads it and appends the URL, in that order.
     */
    private final SingleCallback avatarImageCallback = new SingleCallback() {
        @Override
        public void onSelect(File img) {
            if (aliOSSCredentialBean == null) {
                // Runs on the UI thread. It starts a new credential request, and the user must
                // pick the photo again once the credential has arrived.
                runOnUiThread(() -> {
                    TaskUserInfoEditActivity.this.showToast("获取照片签名异常，请重新选择照片");
                    getAliSign();
                });
                return;
            }
            LubanUtils.compress(img, TaskUserInfoEditActivity.this, new Callback<String>() {
                @Override
                public void call(String data) {

                    // A null or empty compressed path aborts before any loading dialog is shown.
                    if (data == null || data.equals("")) {
                        showToast("图片地址返回异常");
                        return;
                    }
                /*
                 压缩后的图片路径回调加载
                 */
                    showLoadingDialog("");
                    // The object key is the current time in milliseconds plus ".png", for example
                    // 123456789.png.
                    String imgPath = System.currentTimeMillis() + ".png";
                    ImageUpLoadUtils.getInstance().asyncUpLoad(imgPath, data, new ImageUpLoadUtils.OnAsyncUpLoadListener() {

                        @Override
                        public void onSuccess(PutObjectRequest putObjectRequest, PutObjectResult putObjectResult, String prefix) {
                            dismissLoadingDialog();
                            // The final URL is the listener's prefix followed by the object key.
                            String img = prefix + putObjectRequest.getObjectKey();
                            // The list change and the view updates are posted to the UI thread,
                            // because they touch views and the adapter.
                            runOnUiThread(() -> {
                                doorHeadPics.add(img);
                                if (doorHeadPics.size() >= 3) {
                                    img_add.setVisibility(View.GONE);
                                } else {
                                    img_add.setVisibility(View.VISIBLE);
                                }
                                RecyclerUtils.processRefresh(doorHeadPics, strategy3, adapter3);

                            });

                        }

                        @Override
                        public void onFailure(PutObjectRequest putObjectRequest, ClientException e, ServiceException e1) {
                            // Upload failure only shows a toast; the user has to pick the photo
                            // again.
                            showToast("图片上传失败，请重新选择照片");
                            dismissLoadingDialog();
                        }

                        @Override
                        public void onProgress(PutObjectRequest putObjectRequest, long progress, long max) {

                        }
                    });

                }
            });
        }
    };

    /**
     * 获取阿里oss照片对象签名信息
     */
    public void getAliSign() {
        // Unlike the profile calls, this uses HttpUtils.create(). Failures fall back to
        // HttpCallback's default handling, and no loading dialog is involved.
        HashMap<String, Object> map = new HashMap<>();
        HttpUtils.create().getAliSign(map)
                .compose(new AsyncCall<>())
                .compose(this.bindOnDestroy())
                .subscribe(new HttpCallback<AliOSSCredentialBean>() {
                    @Override
                    public void onSuccess(AliOSSCredentialBean data, String msg) {
                        aliOSSCredentialBean = data;
                        // Initializes the upload singleton with the credential.
                        // avatarImageCallback treats a non-null aliOSSCredentialBean as proof that
                        // this step has run.
                        ImageUpLoadUtils.getInstance().init(TaskUserInfoEditActivity.this, data);
                        Logger.e("TeacherRegisterPresenterImpl-->我获得了ali签名信息");
                    }

                    @Override
                    public void onFinish() {

                    }

                });

    }

    /**
     * Handles two results: 10009 replaces the advantage text, and 10001 replaces both the position
     * ids and the displayed names.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 10009 && resultCode == RESULT_OK) {
            String titleName = data.getStringExtra("extra_content");
            tv_good.setText(titleName);
        }
        if (requestCode == 10001 && resultCode == RESULT_OK) {
            // Replacing positionIds here means editUserInfo skips its fallback to the profile's
            // positions.
            positionIds = (List<Integer>) data.getIntegerArrayListExtra("extra_jobId");
            List<String> names = data.getStringArrayListExtra("extra_jobName");
            StringBuilder jobNameBuilder = new StringBuilder();
            // Names are joined with a space, and the trailing space is kept: A and B become "A B
            // ".
            for (String name : names) {
                jobNameBuilder.append(name).append(" ");
            }
            tv_be_good.setText(jobNameBuilder.toString());
        }
    }

    @Override
    protected int layoutId() {
        // Layout inflated by the base activity; it must contain every view id bound for this
        // screen.
        return R.layout.activity_task_user_info_edit;
    }
}
