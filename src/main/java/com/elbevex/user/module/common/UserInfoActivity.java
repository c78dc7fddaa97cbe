/*
 * Shows the signed-in user's profile from the server, lets the user pick a new avatar and a
 * region, and posts the address, avatar and emergency contact back. On creation it requests the
 * profile and an upload credential at the same time. loadPageData fills the views and keeps the
 * response bean. Later steps change that bean: a finished upload stores its URL there, and the
 * region picker stores names and codes. saveData reads the bean, so it relies on the profile
 * response having arrived, and a picked image is uploaded only once the credential is present.
 */
package com.elbevex.user.module.common;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.bumptech.glide.Glide;
import com.elbevex.user.App;
import com.elbevex.user.R;
import com.elbevex.user.base.Callback;
import com.elbevex.user.base.MVPActivity;
import com.elbevex.user.db.DaoManager;
import com.elbevex.user.event.EventHelper;
import com.elbevex.user.http.HttpCallback;
import com.elbevex.user.http.HttpUtils;
import com.elbevex.user.module.bean.AliOSSCredentialBean;
import com.elbevex.user.module.company.adapter.SkillAdapter;
import com.elbevex.user.module.company.bean.UserInfoBean;
import com.elbevex.user.module.contacts.CommonContract;
import com.elbevex.user.module.dialog.SelectImageDialog;
import com.elbevex.user.module.presenter.CommonPresenter;
import com.elbevex.user.rx.AsyncCall;
import com.elbevex.user.utils.AlbumUtils;
import com.elbevex.user.utils.ImageUpLoadUtils;
import com.elbevex.user.utils.Logger;
import com.elbevex.user.utils.LubanUtils;
import com.elbevex.user.view.DisableRecyclerView;
import com.elbevex.user.widget.image.Glide4Engine;
import com.elbevex.user.widget.image.selector.ImageSelector;
import com.elbevex.user.widget.image.selector.SingleCallback;
import com.elbevex.user.widget.recycler.RecyclerUtils;
import com.elbevex.user.widget.recycler.adapter.FasterAdapter;
import com.elbevex.user.widget.view.shapeimage.ShapeRoundImageView;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * The bean from the last profile response is the one editable model. Sex, phone, id card and
 * region text are only checked for emptiness, while region and avatar values are sent from the
 * bean.
 */
public class UserInfoActivity extends MVPActivity<CommonPresenter> implements CommonContract.View {

    @BindView(R.id.img_head)
    ShapeRoundImageView imgHead;
    @BindView(R.id.img_id_card_front)
    ImageView imgFront;
    @BindView(R.id.img_id_card_back)
    ImageView imgBack;
    @BindView(R.id.et_name)
    TextView et_name;
    @BindView(R.id.et_sex)
    TextView et_sex;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.et_id_card)
    EditText et_id_card;
    @BindView(R.id.et_address)
    TextView et_address;
    @BindView(R.id.et_address_detail)
    EditText et_address_detail;
    @BindView(R.id.et_id_card_address)
    TextView et_id_card_address;
    @BindView(R.id.et_id_card_address_detail)
    EditText et_id_card_address_detail;
    @BindView(R.id.et_contact_user)
    EditText et_contact_user;
    @BindView(R.id.et_contact_phone)
    EditText et_contact_phone;
    @BindView(R.id.tv_empty_certs)
    TextView tv_empty_certs;
    /**
     * Null until getUserInfo succeeds. The region result and the upload callback skip their bean
     * updates while it is null.
     */
    private UserInfoBean userInfoBean;
    private FasterAdapter<String> adapter;
    /**
     * Passed with adapter to RecyclerUtils.processRefresh each time certificates arrive.
     */
    private SkillAdapter strategy;
    private ImageSelector imageSelector;
    private SelectImageDialog imageDialog;
    @BindView(R.id.recycler_view)
    DisableRecyclerView recyclerView;

    /**
     * Request codes given to the image selector for camera and album picks. Both picks feed the
     * same callback, which chooses the target from type, not from these codes.
     */
    public static final int AVATAR_CAMERA = 1;
    public static final int AVATAR_ALBUM = 2;

    @Override
    protected void onContentViewSet(Bundle savedInstanceState) {
        // Created here so the camera and album launches in callBackPic have a selector bound to
        // this activity.
        imageSelector = ImageSelector.with(this);
        // Certificate images are laid out two per row.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        strategy = new SkillAdapter();
        adapter = new FasterAdapter.Builder<String>()
                .build();
        recyclerView.setAdapter(adapter);

        // Tapping a certificate opens that item's string as a picture through AlbumUtils.
        adapter.setOnItemClickListener(new FasterAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(FasterAdapter adapter, View view, int position) {
                String thumb = UserInfoActivity.this.adapter.getListItem(position);
                AlbumUtils.showPicture(UserInfoActivity.this, thumb);
            }
        });
        // Both requests start together and may finish in either order. The upload path checks for
        // the credential itself instead of relying on this order.
        getUserInfo();
        getAliSign();
    }

    private void getUserInfo() {
        Map<String, Object> map = new HashMap<>();
        HttpUtils.create().getUserInfo(map)
                .compose(new AsyncCall<>())
                .compose(bindOnDestroy())
                .subscribe(new HttpCallback<UserInfoBean>() {
                    @Override
                    public void onFinish() {
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onSuccess(UserInfoBean data, String msg) {
                        loadPageData(data);
                    }
                });
    }

    /**
     * Stores the response as userInfoBean and copies its fields into the views. Sex, phone and id
     * card are disabled, so only the address and contact fields stay editable.
     */
    private void loadPageData(UserInfoBean data) {
        userInfoBean = data;
        Glide4Engine.loadImage(getContext(), data.getAvatar(), imgHead);
        // A null or empty certificate list shows the empty text and hides the grid. processRefresh
        // below is still called with that list.
        if (data.getCerts() == null ||
                data.getCerts().isEmpty()) {
            tv_empty_certs.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            tv_empty_certs.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }

        RecyclerUtils.processRefresh(data.getCerts(), strategy, adapter);

        Glide.with(this).load(data.getIdCardFace()).into(imgFront);
        // Each tap reads the id card URL from the bean when it happens. Because data is the same
        // object as userInfoBean, a later change to the bean is what opens.
        imgFront.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlbumUtils.showPicture(UserInfoActivity.this, data.getIdCardFace());
            }
        });
        Glide.with(this).load(data.getIdCardEmblem()).into(imgBack);
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlbumUtils.showPicture(UserInfoActivity.this, data.getIdCardEmblem());
            }
        });

        et_name.setText(data.getRealName());
        // A gender of 0 shows the first label, and every other value shows the second.
        et_sex.setText(data.getGender() == 0 ? "男" : "女");
        et_sex.setEnabled(false);
        et_phone.setText(data.getPhone());
        et_phone.setEnabled(false);
        et_id_card.setText(data.getIdCard());
        et_id_card.setEnabled(false);
        et_address.setText(data.getPresentAddress());
        et_address_detail.setText(data.getAddress());
        et_id_card_address.setText(data.getIdCardAddress());
        // This second setText replaces the first. The field shows province, city and district
        // joined with no separator, e.g. A, B and C show ABC.
        et_id_card_address.setText(data.getIdCardProvince() + data.getIdCardCity() + data.getIdCardDistrict());
        et_id_card_address_detail.setText(data.getIdCardAddress());
        et_contact_user.setText(data.getEmergencyContact());
        et_contact_phone.setText(data.getEmergencyContactPhone());
    }

    /**
     * The avatar opens the image dialog with type 1. The region field opens the city picker under
     * request code 10000, which onActivityResult matches. The next button saves.
     */
    @OnClick({R.id.img_head, R.id.et_address, R.id.et_sex, R.id.img_id_card_front, R.id.img_id_card_back, R.id.tv_next})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_head:
                callBackPic(1);
                break;
            case R.id.et_address:
                startActivityForResult(new Intent(UserInfoActivity.this, SelectCityActivity.class), 10000);
                break;
            case R.id.tv_next:
                saveData();
                break;
        }
    }

    /**
     * Sex, phone, id card, region text and address detail must be non-empty, but the contact
     * fields may be empty. Of the required ones, only the address detail is sent. The region goes
     * out as the bean's names and codes, not as the displayed text.
     */
    private void saveData() {
        String sex = et_sex.getText().toString();
        String phone = et_phone.getText().toString();
        String idCard = et_id_card.getText().toString();
        String address = et_address.getText().toString();
        String address_detail = et_address_detail.getText().toString();
        if (sex.equals("") || phone.equals("") || idCard.equals("") || address.equals("") || address_detail.equals("")) {
            showToast("请完善信息");
            return;
        }

        String contact_user = et_contact_user.getText().toString();
        String contact_phone = et_contact_phone.getText().toString();
        Map<String, Object> map = new HashMap<>();
        map.put("address", address_detail);
        // This is the uploaded URL if an avatar upload has finished, otherwise the avatar from the
        // profile response.
        map.put("avatar", userInfoBean.getAvatar());
        map.put("province", userInfoBean.getProvince());
        map.put("provinceCode", userInfoBean.getProvinceCode());
        map.put("city", userInfoBean.getCity());
        map.put("cityCode", userInfoBean.getCityCode());
        map.put("district", userInfoBean.getDistrict());
        map.put("districtCode", userInfoBean.getDistrictCode());
        map.put("emergencyContact", contact_user);
        map.put("emergencyContactPhone", contact_phone);

        HttpUtils.create().modifyUserAddress(map)
                .compose(new AsyncCall<>())
                .compose(bindOnDestroy())
                .subscribe(new HttpCallback<Object>() {
                    @Override
                    public void onFinish() {
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onSuccess(Object data, String msg) {
                        showToast("修改成功！");
                        // Copies the avatar into the cached App.user and writes it through the
                        // user DAO. It then posts the two tags for subscribers before closing the
                        // screen.
                        App.user.setAvatar(userInfoBean.getAvatar());
                        DaoManager.getInstance().getUserDao().insertOrReplace(App.user);
                        EventHelper.postByTag("modify_data");
                        EventHelper.postByTag("update_police");
                        finish();
                    }

                    @Override
                    public void onFailure(Throwable tr, String msg) {
                        // Keeps the base failure handling and also shows the server's message.
                        super.onFailure(tr, msg);
                        showToast(msg);
                    }
                });

    }

    /**
     * Records in type which slot the next pick fills, then reuses a single dialog. The title,
     * repository and delete options are turned off, so camera and album are the choices left.
     */
    private void callBackPic(int type) {
        this.type = type;
        if (imageDialog == null) {
            imageDialog = new SelectImageDialog(this);
        }
        imageDialog.setTitle(null);
        imageDialog.setRepositoryEnabled(false);
        imageDialog.setDeleteBtnEnabled(false);
        imageDialog.setOnSelectImageListener(new SelectImageDialog.OnSelectImageListener() {
            @Override
            public void onCamera() {
                // Camera and album both deliver to avatarImageCallback.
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

    /**
     * Slot of the pending pick: 1 is the avatar, 3 the id card front and 4 the back. It is read
     * when the file arrives and again when the upload succeeds.
     */
    private int type;

    /**
     * Previews the picked file at once, then compresses it with Luban and uploads it through
     * ImageUpLoadUtils. The URL is written into the bean only when the upload succeeds.
     */
    private final SingleCallback avatarImageCallback = new SingleCallback() {
        @Override
        public void onSelect(File file) {
            if (type == 1) {
                Glide.with(UserInfoActivity.this).load(file).into(imgHead);
            }
            if (type == 3) {
                Glide.with(UserInfoActivity.this).load(file).into(imgFront);
            }
            if (type == 4) {
                Glide.with(UserInfoActivity.this).load(file).into(imgBack);
            }
            // Without a credential the preview stays but nothing is uploaded. The toast and a new
            // credential request run on the UI thread, and the user has to pick again.
            if (aliOSSCredentialBean == null) {
                runOnUiThread(() -> {
                    showToast("获取照片签名异常，请重新选择照片");
                    getAliSign();
                });
                return;
            }

            LubanUtils.compress(file, UserInfoActivity.this, new Callback<String>() {
                @Override
                public void call(String uri) {
                    // A null or empty compressed path stops here, before any loading dialog is
                    // shown.
                    if (uri == null || uri.equals("")) {
                        showToast("图片地址返回异常");
                        return;
                    }
                    showLoadingDialog("");
                    // The key is the current epoch-millisecond time followed by .png.
                    String objectKey = System.currentTimeMillis() + ".png";
                    ImageUpLoadUtils.getInstance().asyncUpLoad(objectKey, uri, new ImageUpLoadUtils.OnAsyncUpLoadListener() {
                        @Override
                        public void onSuccess(PutObjectRequest request, PutObjectResult result, String path) {
                            dismissLoadingDialog();
                            // The final URL is the uploader's returned path followed directly by
                            // the object key, with no separator added here.
                            String url = path + request.getObjectKey();
                            // The bean update runs on the UI thread and reads type at that moment.
                            // A pick started during the upload therefore decides which slot gets
                            // this URL.
                            runOnUiThread(() -> {
                                if (userInfoBean == null) return;
                                if (type == 1) {
                                    userInfoBean.setAvatar(url);
                                }
                                if (type == 3) {
                                    userInfoBean.setIdCardFace(url);
                                }
                                if (type == 4) {
                                    userInfoBean.setIdCardEmblem(url);
                                }
                            });
                        }

                        @Override
                        public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                            showToast("图片上传失败，请重新选择照片");
                            dismissLoadingDialog();
                        }

                        @Override
                        public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {

                        }
                    });
                }
            });
        }
    };

    /**
     * Set when getAliSign succeeds and null until then. The image callback treats null as "request
     * again".
     */
    private AliOSSCredentialBean aliOSSCredentialBean;

    /**
     * Fetches an upload credential and initialises the shared ImageUpLoadUtils with it. It runs at
     * creation and again whenever a pick finds no credential.
     */
    public void getAliSign() {
        Map<String, Object> map = new HashMap();
        HttpUtils.create().getAliSign(map)
                .compose(new AsyncCall<>())
                .compose(bindOnDestroy())
                .subscribe(new HttpCallback<AliOSSCredentialBean>() {
                    @Override
                    public void onSuccess(AliOSSCredentialBean bean, String msg) {
                        aliOSSCredentialBean = bean;
                        ImageUpLoadUtils.getInstance().init(UserInfoActivity.this, aliOSSCredentialBean);
                        Logger.e("TeacherRegisterPresenterImpl-->我获得了ali签名信息");
                    }

                    // This request opens no loading dialog, so there is nothing to close here.
                    @Override
                    public void onFinish() {

                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only this request/result code pair is handled. city1–city3 and code1–code3 go into the
        // bean, while city4 (null when the district has no streets) appears only in the displayed text.
        if (requestCode == 10000 && resultCode == 99999 && userInfoBean != null) {
            et_address.setText(data.getStringExtra("city1") + data.getStringExtra("city2") + data.getStringExtra("city3")
                    + (data.getStringExtra("city4") == null ? "" : data.getStringExtra("city4")));
            userInfoBean.setProvince(data.getStringExtra("city1"));
            userInfoBean.setCity(data.getStringExtra("city2"));
            userInfoBean.setDistrict(data.getStringExtra("city3"));
            userInfoBean.setProvinceCode(data.getStringExtra("code1"));
            userInfoBean.setCityCode(data.getStringExtra("code2"));
            userInfoBean.setDistrictCode(data.getStringExtra("code3"));
        }
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_user_info;
    }

}
