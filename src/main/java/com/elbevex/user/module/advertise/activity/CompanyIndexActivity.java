/*
 * Lets the user view and edit a company profile, then submit it. onContentViewSet sets up two
 * horizontal lists, one for benefit tags and one for album photos, and starts three requests:
 * filter options into typeCheck, upload credentials into aliOSSCredentialBean, and the profile
 * into detailBean. Click handlers and dialogs write each choice back into detailBean, and
 * editCompanyInfo validates it and sends it. Images go through callBackPic, avatarImageCallback,
 * compression and OSS upload. The type field set by callBackPic decides whether the uploaded URL
 * becomes the avatar or a new album entry. The album list holds a literal "add" entry that acts as
 * the add-photo tile, and that entry is removed before saving.
 */
package com.elbevex.user.module.advertise.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import com.elbevex.user.module.advertise.adapter.AlbumAddAdapter;
import com.elbevex.user.module.advertise.dialog.IndustryCategoryDialog;
import com.elbevex.user.module.advertise.dialog.JobRewardDialog;
import com.elbevex.user.module.bean.AliOSSCredentialBean;
import com.elbevex.user.module.common.SelectCityActivity;
import com.elbevex.user.module.company.bean.CompanyPlaceDetailBean;
import com.elbevex.user.module.dialog.BaseSelectDialog;
import com.elbevex.user.module.dialog.SelectEmotionDialog;
import com.elbevex.user.module.dialog.SelectImageDialog;
import com.elbevex.user.module.job.activity.AddCVContentActivity;
import com.elbevex.user.module.job.adapter.JobRewardStrategy;
import com.elbevex.user.module.job.bean.FilterBaseBean;
import com.elbevex.user.module.job.bean.JobFilterBean;
import com.elbevex.user.module.job.bean.JobRewardBean;
import com.elbevex.user.module.presenter.CommonPresenter;
import com.elbevex.user.rx.AsyncCall;
import com.elbevex.user.utils.AlbumUtils;
import com.elbevex.user.utils.ImageUpLoadUtils;
import com.elbevex.user.utils.Logger;
import com.elbevex.user.utils.LubanUtils;
import com.elbevex.user.utils.TypeCheckRequestUtil;
import com.elbevex.user.view.DisableRecyclerView;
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

/**
 * The form's working copy is detailBean. Only editCompanyInfo sends it back; the dialogs and
 * onActivityResult just update it.
 */
public class CompanyIndexActivity extends MVPActivity<CommonPresenter> {
    @BindView(R.id.img_avatar)
    RoundImageView img_avatar;
    @BindView(R.id.tv_company_name)
    TextView tv_company_name;
    @BindView(R.id.tv_company_user_num)
    TextView tv_company_user_num;
    @BindView(R.id.tv_style)
    TextView tv_style;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.et_detail_address)
    EditText et_detail_address;
    @BindView(R.id.tv_company_desc)
    TextView tv_company_desc;
    /**
     * Renders JobRewardBean benefit tags in the horizontal reward list through
     * RecyclerUtils.processRefresh.
     */
    private JobRewardStrategy rewardStrategy;
    private FasterAdapter<JobRewardBean> rewardAdapter;
    @BindView(R.id.recycler_content_reward)
    DisableRecyclerView recycler_content_reward;
    @BindView(R.id.recycler_content_album)
    RecyclerView recycler_content_album;
    /**
     * Renders album entries, including the "add" tile, and reports delete taps through its
     * AlbumAddClickListener.
     */
    private AlbumAddAdapter albumStrategy;
    private FasterAdapter<String> albumAdapter;
    private SelectImageDialog imageDialog;
    private ImageSelector imageSelector;

    /**
     * Null until getCompanyInfo succeeds. The style, reward and headcount handlers check for null
     * before using it.
     */
    private CompanyPlaceDetailBean detailBean;
    /**
     * Set only by getAliSign's success callback. While it is null, avatarImageCallback refuses to
     * upload and requests it again.
     */
    private AliOSSCredentialBean aliOSSCredentialBean;
    /**
     * Used both as the request codes passed to imageSelector and as the values of type.
     * AVATAR_CAMERA marks the avatar flow and AVATAR_ALBUM marks the album flow, whichever source
     * the user then picks.
     */
    public static final int AVATAR_CAMERA = 1;
    public static final int AVATAR_ALBUM = 2;
    /**
     * Remembers which flow callBackPic started, so the shared avatarImageCallback knows where the
     * uploaded URL belongs.
     */
    private int type;
    /**
     * Option lists for industry, benefits and headcount. It stays null until TypeCheckRequestUtil
     * returns.
     */
    private FilterBaseBean typeCheck;

    @Override
    protected int layoutId() {
        return R.layout.activity_company_index;
    }

    @Override
    protected void onContentViewSet(Bundle savedInstanceState) {
        // Created first because every image pick, from either the avatar or the album, goes
        // through this selector.
        imageSelector = ImageSelector.with(this);
        recycler_content_reward.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recycler_content_reward.setLayoutManager(layoutManager);
        rewardStrategy = new JobRewardStrategy();
        rewardAdapter = new FasterAdapter.Builder<JobRewardBean>().build();
        recycler_content_reward.setAdapter(rewardAdapter);

        LinearLayoutManager layoutManager2 = new LinearLayoutManager(getContext());
        layoutManager2.setOrientation(LinearLayoutManager.HORIZONTAL);
        recycler_content_album.setLayoutManager(layoutManager2);
        albumStrategy = new AlbumAddAdapter();
        albumStrategy.setAlbumAddClickListener(new AlbumAddAdapter.AlbumAddClickListener() {
            @Override
            public void delAlbum(int position) {
                // After removing the photo, the "add" tile is put back at the front if it was
                // missing. For example, five photos with no tile lose one, leaving four photos
                // plus a new tile at index 0.
                albumAdapter.remove(position);
                List<String> strings = albumAdapter.getSnapList();
                if (!strings.contains("add")) {
                    strings.add(0, "add");
                }
                RecyclerUtils.processRefresh(strings, albumStrategy, albumAdapter);
            }
        });
        albumAdapter = new FasterAdapter.Builder<String>().build();
        recycler_content_album.setAdapter(albumAdapter);
        albumAdapter.setOnItemClickListener(new FasterAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(FasterAdapter adapter, View itemView, int position) {
                String path = albumAdapter.getListItem(position);
                // The "add" marker opens the picker; any other entry is a photo path and is shown
                // full-screen.
                if (path.equals("add")) {
                    // The snapshot includes the "add" tile, so six entries means five photos are
                    // already present.
                    if (albumAdapter.getSnapList().size() >= 6) {
                        showToast("最多只能上传5张照片哦～");
                        return;
                    }
                    // Passing AVATAR_ALBUM makes the upload append to the album rather than
                    // replace the avatar, even if the user then picks the camera.
                    callBackPic(AVATAR_ALBUM);
                } else {
                    String path1 = albumAdapter.getListItem(position);
                    AlbumUtils.showPicture(CompanyIndexActivity.this, path1);
                }
            }
        });
        // Fetched asynchronously, so the dialogs that need typeCheck do nothing until this
        // callback has run.
        TypeCheckRequestUtil.getJobCheckFilter(new Callback<FilterBaseBean>() {
            @Override
            public void call(FilterBaseBean data) {
                CompanyIndexActivity.this.typeCheck = data;
            }
        });
        // Requested up front so upload credentials are usually ready before the user picks a first
        // image.
        getAliSign();
        getCompanyInfo();
    }

    /**
     * Sends an empty parameter map and fills every form field from the response. It is also called
     * again by editCompanyInfo when the profile never loaded.
     */
    private void getCompanyInfo() {
        Map<String, Object> params = new HashMap<>();
        HttpUtils.compat().getCompanyIndexInfo(params)
                .compose(new AsyncCall<>()).compose(bindOnDestroy())
                .subscribe(new HttpCallback<CompanyPlaceDetailBean>() {
                    @Override
                    public void onFinish() {
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onSuccess(CompanyPlaceDetailBean data, String message) {
                        detailBean = data;
                        GlideApp.with(CompanyIndexActivity.this).load(data.getPlaceAvatar())
                                .placeholder(R.mipmap.icon_default_header)
                                .error(R.mipmap.icon_default_header)
                                .into(img_avatar);
                        tv_company_name.setText(data.getPlaceName());
                        tv_company_user_num.setText(data.getPeopleNumberTypeInfo());
                        tv_style.setText(data.getPositionTypeName());
                        tv_company_desc.setText(data.getPlaceIntro());
                        // Joins province, city and district with no separator, the same way
                        // onActivityResult builds the address text.
                        tv_address.setText(data.getProvince() + data.getCity() + data.getDistrict());
                        et_detail_address.setText(data.getAddress());
                        RecyclerUtils.processRefresh(data.getBenefitsTagList(), rewardStrategy, rewardAdapter);
                        // Modifies the returned photo list in place. Three photos become ["add",
                        // p1, p2, p3]; five photos get no tile, which enforces the five-photo
                        // limit.
                        List<String> strings = data.getPlacePhotos();
                        if (strings.size() < 5) {
                            strings.add(0, "add");
                        }
                        RecyclerUtils.processRefresh(strings, albumStrategy, albumAdapter);
                        // Builds the tag ids from the loaded tags, because JobRewardDialog and
                        // editCompanyInfo work with detailBean's id list rather than the tag
                        // objects.
                        List<Integer> id = new ArrayList<>();
                        for (JobRewardBean rewardBean : data.getBenefitsTagList()) {
                            id.add(rewardBean.getTagId());
                        }
                        data.setBenefitsTagIds(id);
                    }

                    @Override
                    public void onFailure(Throwable e, String message) {
                        super.onFailure(e, message);
                        showToast(message);
                    }
                });
    }

    /**
     * Handles clicks by view id; an id with no matching case leaves the switch with no effect.
     */
    @OnClick({2131296617, 2131297169, 2131296786, 2131296733, 2131296731, 2131296737, 2131296732, 2131296767,
            2131297305})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_avatar:
                // The avatar flow is marked by AVATAR_CAMERA, even though the dialog still offers
                // both camera and album.
                callBackPic(AVATAR_CAMERA);
                break;
            case R.id.ll_add_desc:
                // Request code 10004 is matched in onActivityResult, which writes the edited
                // description back. The current text is passed in as the starting content.
                AddCVContentActivity.startSelf(CompanyIndexActivity.this, 4, "", tv_company_desc.getText().toString().trim(), 10004);
                break;
            // Needs typeCheck and detailBean, which are filled only when their requests in
            // onContentViewSet return; until then these taps do nothing.
            case R.id.ll_style:
                if (typeCheck == null || detailBean == null) break;
                IndustryCategoryDialog industryCategoryDialog = new IndustryCategoryDialog(this,
                        typeCheck.getIndustryList(), detailBean.getPositionTypeId());
                industryCategoryDialog.setOnDialogClickListener(new IndustryCategoryDialog.DialogClickListener() {
                    @Override
                    public void onCheckId(JobRewardBean filterBaseBean) {
                        tv_style.setText(filterBaseBean.getTagName());
                        // Stores the chosen industry id, which editCompanyInfo later requires to
                        // be neither 0 nor -1.
                        detailBean.setPositionTypeId(filterBaseBean.getTagId());
                        industryCategoryDialog.dismiss();
                    }
                });
                industryCategoryDialog.show();
                break;
            case R.id.ll_add_reward:
                if (typeCheck == null || detailBean == null) break;
                // The dialog gets all benefit options plus the current selection, both as tag
                // objects and as ids.
                JobRewardDialog dialog1 = new JobRewardDialog(CompanyIndexActivity.this,
                        typeCheck.getBenefitsList(), detailBean.getBenefitsTagList(),
                        detailBean.getBenefitsTagIds());
                dialog1.setOnDialogClickListener(new JobRewardDialog.DialogClickListener() {
                    @Override
                    public void onCheckId(List<JobRewardBean> fliterBeans, List<Integer> ids) {
                        RecyclerUtils.processRefresh(fliterBeans, rewardStrategy, rewardAdapter);
                        // The returned ids are what editCompanyInfo sends as benefitsTagIds and
                        // what it checks for emptiness.
                        detailBean.setBenefitsTagIds(ids);
                        detailBean.setBenefitsTagList(new ArrayList<>());
                        dialog1.dismiss();
                    }
                });
                dialog1.show();
                break;
            case R.id.tv_company_user_num:
                if (typeCheck == null || detailBean == null) break;
                List<JobFilterBean> strings = typeCheck.getPlacePeopleNumberEnumList();
                List<String> str = new ArrayList<>();
                for (JobFilterBean b : strings) {
                    str.add(b.getName());
                }
                // The headcount dialog works with display names only, so the current label is
                // passed in as the preselected value.
                final SelectEmotionDialog dialog = new SelectEmotionDialog(this, tv_company_user_num.getText().toString(), str);
                dialog.setOnSelectListener(new BaseSelectDialog.OnSelectListener<String>() {
                    @Override
                    public void onSelect(String content, int position) {
                        tv_company_user_num.setText(content);
                        // The chosen name is matched back to its enum value. If two entries share
                        // a name, the last match wins.
                        for (JobFilterBean b : typeCheck.getPlacePeopleNumberEnumList()) {
                            if (b.getName().equals(content)) {
                                detailBean.setPeopleNumberType(b.getValue());
                            }
                        }
                    }
                });
                dialog.show();
                break;
            case R.id.ll_add_address:
                // Request code 10000 is matched in onActivityResult, which expects result code
                // 99999 from the city picker.
                Intent intent = new Intent(CompanyIndexActivity.this, SelectCityActivity.class);
                intent.putExtra("extra_not_street", true);
                startActivityForResult(intent, 10000);
                break;
            case R.id.tv_save:
                editCompanyInfo();
                break;
        }
    }

    /**
     * Checks fields in a fixed order and stops at the first missing one with a toast. Although
     * params fills up step by step, the request is sent only once every check has passed.
     */
    private void editCompanyInfo() {
        // With no loaded profile there is nothing to validate, so tapping save retries the load
        // instead.
        if (detailBean == null) {
            getCompanyInfo();
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("placeAvatar", detailBean.getPlaceAvatar());
        if (detailBean.getPlaceAvatar() == null || detailBean.getPlaceAvatar().equals("")) {
            showToast("请设置企业头像");
            return;
        }
        params.put("peopleNumberType", detailBean.getPeopleNumberType());
        // Both 0 and -1 count as "not chosen", for headcount here and for industry below.
        if (detailBean.getPeopleNumberType() == -1 || detailBean.getPeopleNumberType() == 0) {
            showToast("请选择企业人数");
            return;
        }
        params.put("positionTypeId", detailBean.getPositionTypeId());
        if (detailBean.getPositionTypeId() == -1 || detailBean.getPositionTypeId() == 0) {
            showToast("请选择行业类别");
            return;
        }
        params.put("placeIntro", detailBean.getPlaceIntro());
        if (detailBean.getPlaceIntro() == null || detailBean.getPlaceIntro().equals("")) {
            showToast("请输入企业介绍");
            return;
        }
        params.put("provinceCode", detailBean.getProvinceCode());
        params.put("cityCode", detailBean.getCityCode());
        params.put("districtCode", detailBean.getDistrictCode());
        if (detailBean.getCityCode() == null || detailBean.getCityCode().equals("")) {
            showToast("请选择企业地址");
            return;
        }
        // Read from the edit text rather than detailBean, so whatever the user typed after loading
        // is what gets saved.
        String address = et_detail_address.getText().toString().trim();
        params.put("address", address);
        if (address.equals("")) {
            showToast("请输入详细地址");
            return;
        }
        params.put("benefitsTagIds", detailBean.getBenefitsTagIds());
        if (detailBean.getBenefitsTagIds().isEmpty()) {
            showToast("请设置企业福利");
            return;
        }
        // Removes the "add" tile from the list sent to the server. For example, ["add", p1, p2] is
        // sent as [p1, p2].
        List<String> strings = new ArrayList<>();
        for (String s : albumAdapter.getSnapList()) {
            if (!s.equals("add")) {
                strings.add(s);
            }
        }
        params.put("placePhotos", strings);
        if (strings.isEmpty()) {
            showToast("请创建企业相册");
            return;
        }
        HttpUtils.compat().editCompanyInfo(params)
                .compose(new AsyncCall<>()).compose(bindOnDestroy())
                .subscribe(new HttpCallback<Object>() {
                    @Override
                    public void onFinish() {
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onSuccess(Object data, String message) {
                        // On success, posts the "refresh_position" event, refreshes login info
                        // through TypeCheckRequestUtil, then closes the screen.
                        EventHelper.postByTag("refresh_position");
                        TypeCheckRequestUtil.getTimInfoLogin();
                        showToast("编辑成功！");
                        finish();
                    }

                    @Override
                    public void onFailure(Throwable e, String message) {
                        super.onFailure(e, message);
                        showToast(message);
                    }
                });
    }

    /**
     * Records the flow in type before showing the dialog. The dialog is created once and reused,
     * its repository and delete options are turned off, and its listener is replaced on every
     * call.
     */
    private void callBackPic(final int type) {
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
                // Camera and album both use the same callback and fixed request codes; the
                // avatar-or-album decision comes from type, not from this choice.
                imageSelector.startCamera(AVATAR_CAMERA, false, avatarImageCallback);
            }

            @Override
            public void onDelete() {

            }

            @Override
            public void onAlbum() {
                imageSelector.startSingleAlbum(AVATAR_ALBUM, false, avatarImageCallback);
            }

            @Override
            public void onRepository() {

            }
        });
        imageDialog.show();
    }

    private final SingleCallback avatarImageCallback = new SingleCallback() {
        @Override
        public void onSelect(File imageFile) {
            // Only the avatar flow shows a local preview straight away; album images appear after
            // the upload succeeds.
            if (type == AVATAR_CAMERA) {
                Glide.with(CompanyIndexActivity.this)
                        .load(imageFile)
                        .into(img_avatar);
            }
            // Without credentials the selected image is dropped. A new credential request starts
            // and the user must pick the image again.
            if (null == aliOSSCredentialBean) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showToast("获取照片签名异常，请重新选择照片");
                        getAliSign();
                    }
                });
            } else {
                // Compresses first. The callback receives the compressed file's path, and an empty
                // or null path counts as failure.
                LubanUtils.compress(imageFile, CompanyIndexActivity.this, new Callback<String>() {
                    @Override
                    public void call(String data) {
                        if (null != data && !data.equals("")) {
                            showLoadingDialog("");
                            // The object name comes from the current time in milliseconds. Two
                            // uploads in the same millisecond would get the same name.
                            String fileName = System.currentTimeMillis() + ".png";
                            ImageUpLoadUtils.getInstance().asyncUpLoad(fileName, data, new ImageUpLoadUtils.OnAsyncUpLoadListener() {
                                @Override
                                public void onSuccess(PutObjectRequest request, PutObjectResult result, String prePath) {
                                    dismissLoadingDialog();
                                    // The public URL is the prefix from the uploader joined with
                                    // the object key.
                                    final String path = prePath + request.getObjectKey();
                                    // Switches to the UI thread because both branches change
                                    // adapter data or state that the views read.
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Only detailBean is updated for the avatar; the image
                                            // view already shows the local preview set earlier.
                                            if (type == AVATAR_CAMERA) {
                                                detailBean.setPlaceAvatar(path);
                                            } else {
                                                // Inserts the new URL at index 0, which moves the
                                                // "add" tile behind it.
                                                List<String> strings = albumAdapter.getSnapList();
                                                strings.add(0, path);
                                                RecyclerUtils.processRefresh(strings, albumStrategy, albumAdapter);
                                            }
                                        }
                                    });
                                }

                                @Override
                                public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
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
     * 获得AliSign签名
     */
    public void getAliSign() {
        // Stores the credentials and uses them to set up the ImageUpLoadUtils singleton. Failures
        // fall back to HttpCallback's default handling, so aliOSSCredentialBean stays null.
        Map<String, Object> params = new HashMap<>();
        HttpUtils.create().getAliSign(params)
                .compose(new AsyncCall<>())
                .compose(bindOnDestroy())
                .subscribe(new HttpCallback<AliOSSCredentialBean>() {
                    @Override
                    public void onSuccess(AliOSSCredentialBean data, String message) {
                        aliOSSCredentialBean = data;
                        ImageUpLoadUtils.getInstance().init(CompanyIndexActivity.this, data);
                        Logger.e("TeacherRegisterPresenterImpl-->我获得了ali签名信息");
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The edited description is stored in both the text view and detailBean, since
        // editCompanyInfo validates the bean's value.
        if (requestCode == 10004 && resultCode == RESULT_OK) {
            String content = data.getStringExtra("extra_content");
            tv_company_desc.setText(content);
            detailBean.setPlaceIntro(content);
        }
        // City names make up the display text and the three codes are stored for saving. The
        // bean's address is set to the display text, while editCompanyInfo sends the edit-text
        // value instead.
        if (requestCode == 10000 && resultCode == 99999) {
            tv_address.setText(data.getStringExtra("city1") +
                    data.getStringExtra("city2") +
                    data.getStringExtra("city3"));
            detailBean.setProvinceCode(data.getStringExtra("code1"));
            detailBean.setCityCode(data.getStringExtra("code2"));
            detailBean.setDistrictCode(data.getStringExtra("code3"));
            detailBean.setAddress(tv_address.getText().toString());
        }
    }
}
