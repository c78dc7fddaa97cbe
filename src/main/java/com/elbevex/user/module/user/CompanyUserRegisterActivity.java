/*
 * Collects a user's identity profile: both ID card photos, ID number, name, gender, a
 * current-address region and an ID-card region with detail text, and an emergency contact. On
 * start it requests upload credentials, restores a draft kept in SharedPreferences under
 * "company_register_user_save", and then fetches the server profile, whose non-null values
 * override the draft. Picked photos are compressed, uploaded to object storage, and their URLs are
 * kept in userInfoBean together with the region names and codes. Leaving the screen saves the
 * draft. Submitting validates the form, posts it, clears the draft, and then fetches a URL that
 * opens in a web page once permissions are granted.
 */
package com.elbevex.user.module.user;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.bumptech.glide.Glide;
import com.elbevex.user.App;
import com.elbevex.user.R;
import com.elbevex.user.base.Callback;
import com.elbevex.user.base.H5Activity;
import com.elbevex.user.base.MVPActivity;
import com.elbevex.user.db.DaoManager;
import com.elbevex.user.event.Event;
import com.elbevex.user.http.HttpCallback;
import com.elbevex.user.http.HttpUtils;
import com.elbevex.user.module.bean.AliOSSCredentialBean;
import com.elbevex.user.module.common.SelectCityActivity;
import com.elbevex.user.module.company.bean.UserInfoBean;
import com.elbevex.user.module.contacts.CommonContract;
import com.elbevex.user.module.dialog.PermissionRequireDialog;
import com.elbevex.user.module.dialog.SelectGenderDialog;
import com.elbevex.user.module.dialog.SelectImageDialog;
import com.elbevex.user.module.income.bean.OpenInfoBean;
import com.elbevex.user.module.presenter.CommonPresenter;
import com.elbevex.user.rx.AsyncCall;
import com.elbevex.user.utils.ImageUpLoadUtils;
import com.elbevex.user.utils.IntentUtils;
import com.elbevex.user.utils.Logger;
import com.elbevex.user.utils.LubanUtils;
import com.elbevex.user.utils.SharedPreferenceUtils;
import com.elbevex.user.view.TitleToolBar;
import com.elbevex.user.widget.image.selector.ImageSelector;
import com.elbevex.user.widget.image.selector.SingleCallback;
import com.elbevex.user.widget.permission.PermissionManager;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * None of the shown methods call the presenter. Every request here goes straight through HttpUtils
 * and is tied to the activity's lifetime with bindOnDestroy.
 */
public class CompanyUserRegisterActivity extends MVPActivity<CommonPresenter> implements CommonContract.View {
    /**
     * These views are already bound when onContentViewSet runs, because that method uses title
     * straight away.
     */
    @BindView(R.id.img_id_card_front)
    ImageView imgFront;
    @BindView(R.id.img_id_card_back)
    ImageView imgBack;
    @BindView(R.id.et_id_card)
    EditText et_id_card;
    /**
     * The ID card region is chosen with the city picker, not typed, so this view only shows the
     * joined province, city and district names.
     */
    @BindView(R.id.et_id_card_address)
    TextView et_id_card_address;
    @BindView(R.id.et_id_card_address_detail)
    EditText et_id_card_address_detail;
    @BindView(R.id.et_name)
    EditText etName;
    /**
     * Shows a gender label that the gender dialog fills. saveLocalData and saveData turn the label
     * into the numbers 0 or 1.
     */
    @BindView(R.id.et_sex)
    TextView et_sex;
    /**
     * Filled from the in-memory user at start. A non-null phone from the server profile replaces
     * it later.
     */
    @BindView(R.id.et_phone)
    TextView et_phone;
    /**
     * Shows the joined current-address region names. The names and codes themselves live in
     * userInfoBean.
     */
    @BindView(R.id.et_address)
    TextView et_address;
    @BindView(R.id.et_address_detail)
    EditText et_address_detail;
    @BindView(R.id.et_contact_user)
    EditText et_contact_user;
    @BindView(R.id.et_contact_phone)
    EditText et_contact_phone;
    @BindView(R.id.title)
    TitleToolBar title;

    /**
     * Created on the first photo tap and reused after that. Its listener is set again on each tap.
     */
    private SelectImageDialog imageDialog;
    private ImageSelector imageSelector;
    /**
     * The ID card side being picked: 3 for the front and 4 for the back. callBackPic sets it and
     * avatarImageCallback reads it when the photo comes back.
     */
    private int type;
    /**
     * Stays null until getAliSign succeeds. While it is null, a picked photo is not uploaded.
     */
    private AliOSSCredentialBean aliOSSCredentialBean;

    /**
     * Holds the parts of the form that are not plain text: region names and codes, and the
     * uploaded photo URLs. loadUserInfo swaps in a new instance, so code must read it through the
     * field and not keep an older reference.
     */
    private UserInfoBean userInfoBean = new UserInfoBean();

    @Override
    protected int layoutId() {
        return R.layout.activity_company_user_register;
    }

    @Override
    protected void onContentViewSet(Bundle savedInstanceState) {
        // The toolbar's back arrow saves the draft. saveLocalData then closes the screen itself.
        title.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveLocalData();
            }
        });

        // The selector must exist before any photo tap, because avatarImageCallback is started
        // through it.
        imageSelector = ImageSelector.with(this);
        // The credential request starts first so that it has usually finished before a photo is
        // picked.
        getAliSign();
        et_phone.setText(App.user.getPhone());
        // The draft fills the form first. The server reply in getUserInfo arrives later and
        // overwrites any field it has a non-null value for, while loadUserInfo keeps draft photos
        // and regions where the server has none.
        loadLocalData();
        getUserInfo();
    }

    /**
     * An empty string means there is no draft. A successful submit stores exactly that.
     */
    private void loadLocalData() {
        String oldUserData = SharedPreferenceUtils.getString("company_register_user_save", "");
        if (null != oldUserData && !oldUserData.equals("")) {
            // fastjson turns small JSON integers into Integer, so the gender comparisons with the
            // literals -1 and 0 match the values that saveLocalData wrote.
            Map map = (Map) JSON.parse(oldUserData);
            etName.setText((CharSequence) map.get("realName"));

            // Gender -1 marks a draft saved with no gender chosen, and the field then stays blank.
            // Otherwise 0 shows the male label and any other value shows the female label.
            if (!Objects.equals(map.get("gender"), -1)) {
                et_sex.setText(Objects.equals(map.get("gender"), 0) ? "男" : "女");
            }
            // A key missing from the draft gives null, and TextView.setText shows null as empty
            // text.
            et_id_card.setText((CharSequence) map.get("idCard"));
            et_address_detail.setText((CharSequence) map.get("address"));
            et_id_card_address_detail.setText((CharSequence) map.get("id_card_address"));
            et_contact_user.setText((CharSequence) map.get("emergencyContact"));
            et_contact_phone.setText((CharSequence) map.get("emergencyContactPhone"));
            // The region names and codes go into the bean, because the views show only the joined
            // names and saveData reads the codes from the bean.
            userInfoBean.setProvince((String) map.get("province"));
            userInfoBean.setProvinceCode((String) map.get("provinceCode"));
            userInfoBean.setCity((String) map.get("city"));
            userInfoBean.setCityCode((String) map.get("cityCode"));
            userInfoBean.setDistrict((String) map.get("district"));
            userInfoBean.setDistrictCode((String) map.get("districtCode"));
            userInfoBean.setIdCardProvince((String) map.get("id_card_province"));
            userInfoBean.setIdCardProvinceCode((String) map.get("id_card_provinceCode"));
            userInfoBean.setIdCardCity((String) map.get("id_card_city"));
            userInfoBean.setIdCardCityCode((String) map.get("id_card_cityCode"));
            userInfoBean.setIdCardDistrict((String) map.get("id_card_district"));
            userInfoBean.setIdCardDistrictCode((String) map.get("id_card_districtCode"));
            // A non-null province is taken as the sign that this region was saved. For example,
            // province "A", city "B" and district "C" show as "ABC".
            if (userInfoBean.getProvince() != null) {
                et_address.setText(userInfoBean.getProvince() + userInfoBean.getCity() + userInfoBean.getDistrict());
            }
            if (userInfoBean.getIdCardProvince() != null) {
                et_id_card_address.setText(userInfoBean.getIdCardProvince() + userInfoBean.getIdCardCity() + userInfoBean.getIdCardDistrict());
            }
            // Only uploaded URLs are ever saved. Glide loads the remote image into the preview,
            // and the bean gets the URL back so saveData's photo checks pass without a new upload.
            if (map.get("idCardFace") != null) {
                userInfoBean.setIdCardFace(map.get("idCardFace").toString());
                Glide.with(this).load(map.get("idCardFace")).into(imgFront);
            }
            if (map.get("idCardEmblem") != null) {
                userInfoBean.setIdCardEmblem(map.get("idCardEmblem").toString());
                Glide.with(this).load(map.get("idCardEmblem")).into(imgBack);
            }
        }
    }

    /**
     * Writes the whole form to the draft and then closes the screen. The key names must match the
     * ones loadLocalData reads back.
     */
    private void saveLocalData() {
        String name = etName.getText().toString();
        String sex = et_sex.getText().toString();
        String idCard = et_id_card.getText().toString();
        String address_detail = et_address_detail.getText().toString();
        String id_card_address = et_id_card_address_detail.getText().toString();
        String contact_user = et_contact_user.getText().toString();
        String contact_phone = et_contact_phone.getText().toString();

        Map<String, Object> map = new HashMap<>();
        map.put("realName", name);
        // Gender is stored as -1 when no gender is chosen, 0 for the male label, and 1 for
        // anything else. For example, an untouched field stores -1, and loadLocalData then leaves
        // it blank.
        if (sex.equals("")) {
            map.put("gender", -1);
        } else {
            map.put("gender", sex.equals("男") ? 0 : 1);
        }

        // Under the draft keys, "address" holds the current-address detail text and
        // "id_card_address" holds the ID card detail text. The server keys in saveData differ from
        // these.
        map.put("address", address_detail);
        map.put("id_card_address", id_card_address);
        map.put("province", userInfoBean.getProvince());
        map.put("provinceCode", userInfoBean.getProvinceCode());
        map.put("city", userInfoBean.getCity());
        map.put("cityCode", userInfoBean.getCityCode());
        map.put("district", userInfoBean.getDistrict());
        map.put("districtCode", userInfoBean.getDistrictCode());
        map.put("id_card_province", userInfoBean.getIdCardProvince());
        map.put("id_card_provinceCode", userInfoBean.getIdCardProvinceCode());
        map.put("id_card_city", userInfoBean.getIdCardCity());
        map.put("id_card_cityCode", userInfoBean.getIdCardCityCode());
        map.put("id_card_district", userInfoBean.getIdCardDistrict());
        map.put("id_card_districtCode", userInfoBean.getIdCardDistrictCode());
        map.put("idCard", idCard);
        // These are the URLs of finished uploads, so a photo that was only previewed is not kept
        // in the draft.
        map.put("idCardFace", userInfoBean.getIdCardFace());
        map.put("idCardEmblem", userInfoBean.getIdCardEmblem());
        map.put("emergencyContact", contact_user);
        map.put("emergencyContactPhone", contact_phone);


        // This overwrites any earlier draft.
        SharedPreferenceUtils.putString("company_register_user_save", JSONObject.toJSONString(map));

        // Every path that calls this method leaves the screen.
        finish();
    }


    @Override
    public void onBackPressed() {
        // The draft is written before the default back handling runs.
        saveLocalData();
        super.onBackPressed();
    }

    /**
     * 获取用户数据(接口对接)
     */
    private void getUserInfo() {
        // The profile request is sent with no parameters.
        Map<String, Object> map = new HashMap<>();
        HttpUtils.create().getUserInfo(map).compose(new AsyncCall<>())
                .compose(bindOnDestroy())
                .subscribe(new HttpCallback<UserInfoBean>() {
                    @Override
                    public void onFinish() {
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onSuccess(UserInfoBean userInfoBean, String msg) {
                        // Hands the server bean to loadUserInfo, which makes it the activity's
                        // working bean.
                        loadUserInfo(userInfoBean);
                    }

                });


    }

    /**
     * 加载详情数据
     */
    private void loadUserInfo(UserInfoBean userInfoBean) {
        // This replaces the whole bean. Image URLs and regions that the server leaves null are
        // carried over from the old bean, which may hold draft values. Later city picks and
        // uploads write into this instance.
        UserInfoBean localBean = this.userInfoBean;
        this.userInfoBean = userInfoBean;
        // The two photos carry over one at a time. A server profile with only a front photo keeps
        // it and takes the back photo from the draft.
        if (userInfoBean.getIdCardFace() == null) {
            userInfoBean.setIdCardFace(localBean.getIdCardFace());
        }
        if (userInfoBean.getIdCardEmblem() == null) {
            userInfoBean.setIdCardEmblem(localBean.getIdCardEmblem());
        }
        // Each region carries over as a group of six values, keyed on the province alone. If the
        // server's province is null, every name and code comes from the old bean. If it is set,
        // the server's values stay as they are.
        if (userInfoBean.getProvince() == null) {
            userInfoBean.setProvince(localBean.getProvince());
            userInfoBean.setProvinceCode(localBean.getProvinceCode());
            userInfoBean.setCity(localBean.getCity());
            userInfoBean.setCityCode(localBean.getCityCode());
            userInfoBean.setDistrict(localBean.getDistrict());
            userInfoBean.setDistrictCode(localBean.getDistrictCode());
        }
        if (userInfoBean.getIdCardProvince() == null) {
            userInfoBean.setIdCardProvince(localBean.getIdCardProvince());
            userInfoBean.setIdCardProvinceCode(localBean.getIdCardProvinceCode());
            userInfoBean.setIdCardCity(localBean.getIdCardCity());
            userInfoBean.setIdCardCityCode(localBean.getIdCardCityCode());
            userInfoBean.setIdCardDistrict(localBean.getIdCardDistrict());
            userInfoBean.setIdCardDistrictCode(localBean.getIdCardDistrictCode());
        }
        // After the merge, the previews show the server photo, or the draft photo if the server
        // had none.
        if (userInfoBean.getIdCardFace() != null) {
            Glide.with(this).load(userInfoBean.getIdCardFace()).into(imgFront);
        }
        if (userInfoBean.getIdCardEmblem() != null) {
            Glide.with(this).load(userInfoBean.getIdCardEmblem()).into(imgBack);
        }
        if (userInfoBean.getRealName() != null) {
            etName.setText(userInfoBean.getRealName());
        }
        // The label is set whatever the server holds: 0 gives the male label and any other value
        // gives the female label. So after a successful fetch the gender field is never blank.
        et_sex.setText(userInfoBean.getGender() == 0 ? "男" : "女");
        if (userInfoBean.getPhone() != null) {
            et_phone.setText(userInfoBean.getPhone());
        }
        if (userInfoBean.getIdCard() != null) {
            et_id_card.setText(userInfoBean.getIdCard());
        }
        // The current-address text comes from the server's presentAddress string. The ID card
        // region, by contrast, is rebuilt from its parts below.
        if (userInfoBean.getPresentAddress() != null) {
            et_address.setText(userInfoBean.getPresentAddress());
        }
        if (userInfoBean.getAddress() != null) {
            et_address_detail.setText(userInfoBean.getAddress());
        }
        if (userInfoBean.getIdCardProvince() != null) {
            et_id_card_address.setText(userInfoBean.getIdCardProvince() + userInfoBean.getIdCardCity() + userInfoBean.getIdCardDistrict());
        }
        if (userInfoBean.getIdCardAddress() != null) {
            et_id_card_address_detail.setText(userInfoBean.getIdCardAddress());
        }
    }

    /**
     * One handler serves both region pickers, both photo slots, the gender field and the next
     * button.
     */
    @OnClick({R.id.et_address, R.id.et_id_card_address, R.id.et_sex, R.id.img_id_card_front, R.id.img_id_card_back, R.id.tv_next})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.et_address:
                // Both pickers open the same city screen without the street level. Request code
                // 10000 sends the result to the current address and 10001 to the ID card address
                // in onActivityResult.
                Intent intent = new Intent(this, SelectCityActivity.class);
                intent.putExtra("extra_not_street", true);
                startActivityForResult(intent, 10000);
                break;
            case R.id.et_id_card_address:
                Intent intent1 = new Intent(this, SelectCityActivity.class);
                intent1.putExtra("extra_not_street", true);
                startActivityForResult(intent1, 10001);
                break;
            case R.id.img_id_card_front:
                // The camera permission is checked before the image dialog opens. The value 3
                // marks the front side for the upload that follows.
                initCameraPermission(this, new Callback<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        callBackPic(3);
                    }
                });
                break;
            case R.id.img_id_card_back:
                // The same flow with 4, so the result fills the back preview and the ID card back
                // URL.
                initCameraPermission(this, new Callback<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        callBackPic(4);
                    }
                });
                break;
            case R.id.tv_next:
                // Validates the form and submits it. The draft is not saved on this path.
                saveData();
                break;
            case R.id.et_sex:
                modifyGender();
                break;
        }
    }

    /**
     * The dialog only changes the label. The conversion to 0 or 1 happens when the form is saved
     * or submitted.
     */
    private void modifyGender() {
        SelectGenderDialog dialog = new SelectGenderDialog(this);
        dialog.setOnSelectGenderListener(new SelectGenderDialog.OnSelectGenderListener() {
            @Override
            public void onSelect(boolean male) {
                et_sex.setText(male ? "男" : "女");
            }
        });
        dialog.show();
    }

    /**
     * The checks run in a fixed order and stop at the first failure with a toast. For example,
     * with both photos uploaded and a 17-character ID number, only the ID number toast shows and
     * the name is never checked.
     */
    private void saveData() {
        String name = etName.getText().toString();
        String sex = et_sex.getText().toString();
        String idCard = et_id_card.getText().toString();
        String address = et_address.getText().toString();
        String id_card_address = et_id_card_address.getText().toString();
        String address_detail = et_address_detail.getText().toString();
        String id_card_address_detail = et_id_card_address_detail.getText().toString();

        // A photo counts only once its upload has stored a URL in the bean. A local preview alone
        // does not pass this check.
        if (userInfoBean.getIdCardFace() == null || userInfoBean.getIdCardFace().equals("")) {
            showToast("请上传身份证正面");
            return;
        }
        if (userInfoBean.getIdCardEmblem() == null || userInfoBean.getIdCardEmblem().equals("")) {
            showToast("请上传身份证反面");
            return;
        }
        // Only the length is checked: the number must be exactly 18 characters.
        if (idCard.length() != 18) {
            showToast("请输入正确的身份证号");
            return;
        }
        if (name.equals("")) {
            showToast("请填写姓名");
            return;
        }

        if (sex.equals("")) {
            showToast("请设置性别");
            return;
        }
        // The region checks read the displayed text, so a region restored from the draft or the
        // server counts as chosen.
        if (address.equals("")) {
            showToast("请选择现居地址");
            return;
        }

        if (id_card_address.equals("")) {
            showToast("请选择身份证地址");
            return;
        }

        if (address_detail.equals("")) {
            showToast("请填写现居住详细地址");
            return;
        }
        if (id_card_address_detail.equals("")) {
            showToast("请填写身份证详细地址");
            return;
        }

        // The emergency contact fields are optional and are sent as they are, even when empty.
        String contact_user = et_contact_user.getText().toString();
        String contact_phone = et_contact_phone.getText().toString();


        // On the server, "address" is the current-address detail and "idCardAddress" is the ID
        // card detail. Of the ID card region, only the district code is sent.
        Map<String, Object> map = new HashMap<>();
        map.put("realName", name);
        map.put("gender", sex.equals("男") ? 0 : 1);
        map.put("address", address_detail);
        map.put("idCardAddress", id_card_address_detail);
        map.put("province", userInfoBean.getProvince());
        map.put("provinceCode", userInfoBean.getProvinceCode());
        map.put("city", userInfoBean.getCity());
        map.put("cityCode", userInfoBean.getCityCode());
        map.put("district", userInfoBean.getDistrict());
        map.put("districtCode", userInfoBean.getDistrictCode());
        map.put("idCardDistrictCode", userInfoBean.getIdCardDistrictCode());
        map.put("idCard", idCard);
        map.put("idCardFace", userInfoBean.getIdCardFace());
        map.put("idCardEmblem", userInfoBean.getIdCardEmblem());
        map.put("emergencyContact", contact_user);
        map.put("emergencyContactPhone", contact_phone);

        HttpUtils.create().companyUserRegister(map).compose(new AsyncCall<>())
                .compose(bindOnDestroy())
                .subscribe(new HttpCallback<Object>() {
                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onSuccess(Object o, String msg) {

                        //更新数据库
                        App.user.setRegistered(true);
                        SharedPreferenceUtils.putString("company_register_user_save", "");
                        DaoManager.getInstance().getUserDao().insertOrReplace(App.user);

                        showToast("编辑成功！");
                        // After a successful submit the flow goes on to the identity check. The
                        // screen stays open.
                        faceAuth();
                    }

                    @Override
                    public void onFailure(Throwable t, String msg) {
                        // The server message is shown as a toast. The form and the draft are left
                        // untouched, so the user can fix the data and submit again.
                        showToast(msg);
                    }
                });


    }

    /**
     * 获取企业E签宝
     */
    private void faceAuth() {
        // Requests the verification page URL with no parameters and passes it to userAuth. A
        // failure only shows the server message.
        HashMap<String, Object> paramsAuth = new HashMap<>();
        HttpUtils.create().getESign(paramsAuth).compose(new AsyncCall<>())
                .compose(bindOnDestroy()).subscribe(new HttpCallback<OpenInfoBean>() {


            @Override
            public void onFinish() {
                dismissLoadingDialog();
            }

            @Override
            public void onSuccess(OpenInfoBean openInfoBean, String msg) {
                userAuth(openInfoBean.getUrl());
            }

            @Override
            public void onFailure(Throwable t, String msg) {
                super.onFailure(t, msg);
                showToast(msg);
            }
        });

    }


    /**
     * 用户身份认证h5页面
     */
    private void userAuth(String path) {
        // Storage, camera and phone-state permissions are requested together, and the consumer
        // gets a single combined Boolean for all of them.
        PermissionManager.with(this)
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA,
                        Manifest.permission.READ_PHONE_STATE)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) {
                        // When granted, the URL opens in H5Activity with "view_file" set to false.
                        if (granted) {
                            Intent intent = new Intent(CompanyUserRegisterActivity.this, H5Activity.class);
                            intent.putExtra("url", path);
                            intent.putExtra("view_file", false);
                            startActivity(intent);
                        } else {
                            // When denied, a dialog that cannot be dismissed offers the system
                            // settings. Cancel does nothing more, and the user stays on this form.
                            PermissionRequireDialog dialog = new PermissionRequireDialog(CompanyUserRegisterActivity.this,
                                    "权限申请",
                                    "在设置-应用-权限中开启存储空间、相机权限，以正常使用App功能");
                            dialog.setCancelable(false);
                            dialog.setCanceledOnTouchOutside(false);
                            dialog.setOnFunctionListener(new PermissionRequireDialog.OnFunctionListener() {
                                @Override
                                public void onSettingClick() {
                                    IntentUtils.toSetting();
                                }

                                @Override
                                public void onCancelClick() {
                                }
                            });
                            dialog.show();
                        }
                    }
                });
    }


    /**
     * These are request codes for the image selector. They are separate from the side values 3 and
     * 4 kept in type.
     */
    public static final int AVATAR_CAMERA = 1;
    public static final int AVATAR_ALBUM = 2;


    /**
     * Records the side before the dialog opens, because the shared callback reads type only when a
     * photo comes back.
     */
    private void callBackPic(int type) {
        this.type = type;
        if (imageDialog == null)
            imageDialog = new SelectImageDialog(CompanyUserRegisterActivity.this);
        // Only the album and camera choices are used. Title, repository and delete are turned off,
        // and their callbacks are left empty.
        imageDialog.setTitle(null);
        imageDialog.setRepositoryEnabled(false);
        imageDialog.setDeleteBtnEnabled(false);

        imageDialog.setOnSelectImageListener(new SelectImageDialog.OnSelectImageListener() {
            @Override
            public void onDelete() {
            }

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
        });
        imageDialog.show();

    }

    /**
     * One callback serves both sides. The preview updates at once from the local file, before the
     * upload starts.
     */
    private final SingleCallback avatarImageCallback = new SingleCallback() {
        @Override
        public void onSelect(File file) {
            // Copies type now, because a later tap on the other side would change the field before
            // this upload finishes.
            final int uploadType = type;

            if (type == 3) {
                Glide.with(CompanyUserRegisterActivity.this)
                        .load(file).into(imgFront);
            }
            if (type == 4) {
                Glide.with(CompanyUserRegisterActivity.this)
                        .load(file).into(imgBack);
            }


            // With no credentials the photo is not uploaded. A toast asks the user to pick again
            // while the credentials are requested once more on the UI thread.
            if (aliOSSCredentialBean == null) {
                runOnUiThread(() -> {
                    showToast("获取照片签名异常，请重新选择照片");
                    getAliSign();
                });
            } else {
                // The photo is compressed first. A null or empty path from the compressor shows a
                // toast, and nothing is uploaded.
                LubanUtils.compress(file, CompanyUserRegisterActivity.this, new Callback<String>() {
                    @Override
                    public void call(String filePath) {
                        if (null != filePath && !filePath.equals("")) {
                            showLoadingDialog("");
                            // The object key is a millisecond timestamp followed by ".png".
                            String mObjectKey = System.currentTimeMillis() + ".png";
                            ImageUpLoadUtils.getInstance().asyncUpLoad(mObjectKey, filePath, new ImageUpLoadUtils.OnAsyncUpLoadListener() {
                                @Override
                                public void onSuccess(PutObjectRequest request, PutObjectResult result, String bucketUrl) {
                                    dismissLoadingDialog();
                                    // The public URL is the bucket URL and the object key joined
                                    // together. This is the value that saveData's photo checks
                                    // look for.
                                    String imgUrl = bucketUrl + request.getObjectKey();
                                    // The bean is written on the UI thread. The side is taken
                                    // from type as it was when the photo was picked, so a later
                                    // pick does not change where this URL is stored.
                                    runOnUiThread(() -> {
                                        if (uploadType == 2) {
                                            skillList.add(imgUrl);
                                        }

                                        if (uploadType == 3) {
                                            userInfoBean.setIdCardFace(imgUrl);
                                        }

                                        if (uploadType == 4) {
                                            userInfoBean.setIdCardEmblem(imgUrl);
                                        }
                                    });
                                }

                                @Override
                                public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                                    // On failure the bean keeps its earlier URL for that side, if
                                    // any, while the preview already shows the new photo.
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
     * 选项技能
     */
    private List<String> skillList = new ArrayList<>();


    /**
     * 获取阿里上传图片签名
     */
    public void getAliSign() {
        // On success the credentials are stored and the upload helper is set up with them.
        // asyncUpLoad depends on this setup. Nothing handles a failed request here, so the field
        // stays null and the next photo pick asks again.
        HashMap<String, Object> paramsSign = new HashMap<>();
        HttpUtils.create().getAliSign(paramsSign).compose(new AsyncCall<>())
                .compose(bindOnDestroy()).subscribe(new HttpCallback<AliOSSCredentialBean>() {

            @Override
            public void onFinish() {

            }

            @Override
            public void onSuccess(AliOSSCredentialBean aliOSSCredentialBean, String msg) {
                CompanyUserRegisterActivity.this.aliOSSCredentialBean = aliOSSCredentialBean;
                ImageUpLoadUtils.getInstance().init(CompanyUserRegisterActivity.this, aliOSSCredentialBean);
                Logger.e("TeacherRegisterPresenterImpl-->我获得了ali签名信息");
            }

        });

    }


    /**
     * Only result code 99999 is accepted. The region names arrive as "city1" to "city3" and the
     * codes as "code1" to "code3". For example, names "X", "Y" and "Z" show as "XYZ".
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode == 10000 && resultCode == 99999){
            et_address.setText(data.getStringExtra("city1") + data.getStringExtra("city2") + data.getStringExtra("city3"));
            userInfoBean.setProvince(data.getStringExtra("city1"));
            userInfoBean.setCity(data.getStringExtra("city2"));
            userInfoBean.setDistrict(data.getStringExtra("city3"));
            userInfoBean.setProvinceCode(data.getStringExtra("code1"));
            userInfoBean.setCityCode(data.getStringExtra("code2"));
            userInfoBean.setDistrictCode(data.getStringExtra("code3"));

        }
        // Same as the current address, but the values go into the bean's ID card region fields,
        // which saveData reads for idCardDistrictCode.
        if(requestCode == 10001 && resultCode == 99999){
            et_id_card_address.setText(data.getStringExtra("city1") + data.getStringExtra("city2") + data.getStringExtra("city3"));
            userInfoBean.setIdCardProvince(data.getStringExtra("city1"));
            userInfoBean.setIdCardCity(data.getStringExtra("city2"));
            userInfoBean.setIdCardDistrict(data.getStringExtra("city3"));
            userInfoBean.setIdCardProvinceCode(data.getStringExtra("code1"));
            userInfoBean.setIdCardCityCode(data.getStringExtra("code2"));
            userInfoBean.setIdCardDistrictCode(data.getStringExtra("code3"));
        }

    }

    @Override
    public void onEventReceived(Event<?> event) {
        super.onEventReceived(event);
        // The base handling runs first. Then a "LOGIN_REGISTER" event closes this screen.
        if (event.tag.equals("LOGIN_REGISTER")) {
            finish();
        }
    }
}
