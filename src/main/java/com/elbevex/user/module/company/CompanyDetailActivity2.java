/*
 * Shows an enterprise's stored registration and place details, lets the user edit the place part,
 * and submits the result as a modification request. Start-up fires two requests: one for the
 * upload credential that image uploads need, and one for the company detail, whose handler fills
 * the form, copies the region into userInfoBean and asks for the jurisdiction units of that
 * district. Picking a region fetches a fresh unit list and clears the unit and officer. A chosen
 * unit's name is mapped back to its orgId to load officers. Photos go through picker, compression
 * and upload, and the returned URL is appended to the list that the type field names. Submit
 * checks the required fields in a fixed order, builds nested enterpriseInfoRes and
 * enterprisePlaceRes maps, and on success updates the cached user, posts refresh events and
 * closes.
 */
package com.elbevex.user.module.company;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;
import com.manu.mdatepicker.MDatePickerDialog;
import com.elbevex.user.App;
import com.elbevex.user.R;
import com.elbevex.user.base.Callback;
import com.elbevex.user.base.MVPActivity;
import com.elbevex.user.db.DaoManager;
import com.elbevex.user.event.EventHelper;
import com.elbevex.user.http.HttpCallback;
import com.elbevex.user.http.HttpUtils;
import com.elbevex.user.module.bean.AliOSSCredentialBean;
import com.elbevex.user.module.common.SelectCityActivity;
import com.elbevex.user.module.company.adapter.AlbumAdapter;
import com.elbevex.user.module.company.bean.CompanyDetailBean;
import com.elbevex.user.module.company.bean.CompanyInfoDetailBean;
import com.elbevex.user.module.company.bean.CompanyPlaceDetailBean;
import com.elbevex.user.module.company.bean.PoliceListBean;
import com.elbevex.user.module.company.bean.PoliceListInfo;
import com.elbevex.user.module.company.bean.TypeCheckBaseBean;
import com.elbevex.user.module.company.bean.TypeCheckBean;
import com.elbevex.user.module.company.bean.UserInfoBean;
import com.elbevex.user.module.company.bean.WorkAttendanceBean;
import com.elbevex.user.module.contacts.CommonContract;
import com.elbevex.user.module.dialog.BaseSelectDialog;
import com.elbevex.user.module.dialog.SelectEmotionDialog;
import com.elbevex.user.module.dialog.SelectImageDialog;
import com.elbevex.user.module.presenter.CommonPresenter;
import com.elbevex.user.rx.AsyncCall;
import com.elbevex.user.utils.AlbumUtils;
import com.elbevex.user.utils.ImageUpLoadUtils;
import com.elbevex.user.utils.Logger;
import com.elbevex.user.utils.LubanUtils;
import com.elbevex.user.utils.TimeUtils;
import com.elbevex.user.view.TitleToolBar;
import com.elbevex.user.widget.image.selector.ImageSelector;
import com.elbevex.user.widget.image.selector.SingleCallback;
import com.elbevex.user.widget.recycler.RecyclerUtils;
import com.elbevex.user.widget.recycler.adapter.FasterAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Every request here goes straight through HttpUtils and is composed with AsyncCall and
 * bindOnDestroy, so each callback is bound to this screen's lifecycle.
 */
public class CompanyDetailActivity2 extends MVPActivity<CommonPresenter> implements CommonContract.View {
    @BindView(R.id.title)
    TitleToolBar title;
    @BindView(R.id.img_skill1)
    ImageView img_skill1;
    @BindView(R.id.img_id_card_front1)
    ImageView img_id_card_front1;
    @BindView(R.id.img_id_card_back1)
    ImageView img_id_card_back1;
    @BindView(R.id.tv_company_address)
    TextView tv_company_address;

    /**
     * The tv_title_ labels are rewritten by loadPageData depending on whether the business is
     * personal and on its category; where neither branch applies, the layout's own text stays.
     */
    @BindView(R.id.tv_title_id_card_photo)
    TextView tv_title_id_card_photo;
    @BindView(R.id.tv_title_company_name)
    TextView tv_title_company_name;
    @BindView(R.id.tv_title_company_host)
    TextView tv_title_company_host;
    @BindView(R.id.tv_title_company_host_phone)
    TextView tv_title_company_host_phone;
    @BindView(R.id.tv_title_business_id_num)
    TextView tv_title_business_id_num;
    @BindView(R.id.tv_title_company_start_time)
    TextView tv_title_company_start_time;

    /**
     * The company fields are TextViews filled from enterpriseInfoRes and have no input of their
     * own, except the start date picker. uploadData reads no company field; only the two ID-card
     * URLs go back in enterpriseInfoRes.
     */
    @BindView(R.id.et_company_name)
    TextView et_company_name;
    @BindView(R.id.et_company_boss)
    TextView et_company_boss;
    @BindView(R.id.et_boss_phone)
    TextView et_boss_phone;
    @BindView(R.id.et_boss_id_card)
    TextView et_boss_id_card;
    @BindView(R.id.et_boss_code)
    TextView et_boss_code;
    @BindView(R.id.et_company_start_time)
    TextView et_company_start_time;//有效开始时间
    @BindView(R.id.et_company_end_time)
    TextView et_company_end_time;//有效结束时间
    @BindView(R.id.et_company_address)
    TextView et_company_address;

    /**
     * Free-text place inputs; uploadData reads each of them and refuses to submit while any of
     * these four is blank.
     */
    @BindView(R.id.et_store_name)
    EditText et_store_name;
    @BindView(R.id.et_store_boss)
    EditText et_store_boss;
    @BindView(R.id.et_store_boss_phone)
    EditText et_store_boss_phone;
    @BindView(R.id.et_store_boss_id_card)
    EditText et_store_boss_id_card;

    /**
     * Unit and officer are filled from dialogs. Their ids are found on submit by matching the
     * shown names against listEventType and policeListBeans.
     */
    @BindView(R.id.et_store_manager_part)
    TextView et_store_manager_part;
    @BindView(R.id.et_police_name)
    TextView et_police_name;
    @BindView(R.id.et_police_phone)
    TextView et_police_phone;

    /**
     * The open day is written through TimeUtils.formatYYYYMMdd and the two hours through
     * TimeUtils.formatHHmm, and the texts are sent as they stand.
     */
    @BindView(R.id.et_store_open_day)
    TextView et_store_open_day;
    @BindView(R.id.et_store_open_time)
    TextView et_store_open_time;
    @BindView(R.id.et_store_close_time)
    TextView et_store_close_time;

    @BindView(R.id.et_store_address)
    TextView et_store_address;
    @BindView(R.id.et_store_detail_address)
    TextView et_store_detail_address;
    /**
     * Hidden when the business is personal; et_company_end_time is still filled but not seen.
     */
    @BindView(R.id.rl_company_end_time)
    RelativeLayout rl_company_end_time;
    /**
     * One adapter per photo strip: 1 door head, 2 inner structure, 3 location. Whenever a list
     * changes, RecyclerUtils.processRefresh is called with the list, strategy and adapter of the
     * same number.
     */
    private FasterAdapter<String> adapter1,adapter2,adapter3;
    @BindView(R.id.img_door_pic)
    RecyclerView img_door_pic;
    @BindView(R.id.img_place_inner_pic)
    RecyclerView img_place_inner_pic;
    @BindView(R.id.img_place_out_pic)
    RecyclerView img_place_out_pic;
    /**
     * Item renderers for the three strips, each built with a delete icon whose callback removes an
     * entry by position from the matching list.
     */
    private AlbumAdapter strategy1,strategy2,strategy3;

    @BindView(R.id.tv_title_business_photo)
    TextView tv_title_business_photo;
    @BindView(R.id.tv_title_boss_code)
    TextView tv_title_boss_code;

    @BindView(R.id.et_place_floor)
    EditText et_place_floor;
    @BindView(R.id.et_place_room_num)
    EditText et_place_room_num;
    @BindView(R.id.et_place_room_lock_num)
    EditText et_place_room_lock_num;
    @BindView(R.id.et_place_ktv_num)
    EditText et_place_ktv_num;
    @BindView(R.id.et_place_dance_num)
    EditText et_place_dance_num;
    @BindView(R.id.et_place_area)
    EditText et_place_area;

    /**
     * Created on the first photo request and reused; its listener is replaced on each call.
     */
    private SelectImageDialog imageDialog;
    private ImageSelector imageSelector;
    /**
     * Request codes handed to ImageSelector for album and camera picks; both routes end in
     * avatarImageCallback.
     */
    public static final int AVATAR_ALBUM = 2;
    public static final int AVATAR_CAMERA = 1;
    /**
     * Uploaded URLs of the two ID-card sides. They start from the stored record, are sent in
     * enterpriseInfoRes on submit, and an upload with type 2 or 3 replaces them.
     */
    private String idCardFrontPath = "";
    private String idCardBackPath = "";
    /**
     * URL lists for the three strips. The empty lists here are swapped for the server's lists once
     * the detail loads, so code reads these fields at the moment of use rather than holding a
     * reference.
     */
    private List<String> doorHeadPics = new ArrayList<>();
    private List<String> placeInnerPath = new ArrayList<>();
    private List<String> placeOutPath = new ArrayList<>();
    /**
     * Null until getAliSign succeeds; a picked photo is turned away while it is null.
     */
    private AliOSSCredentialBean aliOSSCredentialBean;
    /**
     * Holds the region names, codes and coordinates that go into the place block on submit. It is
     * seeded from the stored place and changed by the city and map pickers.
     */
    private UserInfoBean userInfoBean;
    /**
     * Last place returned by the map picker; only its name and coordinates are used.
     */
    private WorkAttendanceBean addressInfo;
    /**
     * Slot the next uploaded photo fills: 4 inner structure, 5 location, 6 door head, with 2 and 3
     * the ID-card sides. callBackPic sets it before the picker opens and the upload callback reads
     * it when the upload ends, so a second pick started in between changes where the first result
     * lands.
     */
    private int type;
    /**
     * Null until the detail request succeeds; the ID-card image taps read it.
     */
    private CompanyDetailBean companyDetailBean;
    /**
     * Jurisdiction units for the current district, replaced by each getPageData response. An empty
     * list is reported by the unit dialog as a missing city.
     */
    private List<TypeCheckBean> listEventType = new ArrayList<>();
    /**
     * Officers of the last unit whose list loaded; submit matches the displayed officer name
     * against it to find the id.
     */
    private List<PoliceListBean> policeListBeans = new ArrayList<>();
    /**
     * Sent as the officer id on submit. It starts as the stored officer, is cleared when a district
     * is picked, and otherwise changes only when a loaded police entry matches the name shown.
     */
    private String policeUserId = "";

    @Override
    protected int layoutId() {
        return R.layout.activity_company_details2;
    }

    /**
     * The three strips are set up first because loadPageData refreshes them through strategy1 to 3
     * and adapter1 to 3 once the detail arrives.
     */
    @Override
    protected void onContentViewSet(Bundle savedInstanceState) {
        imageSelector = ImageSelector.with(this);
        // Starts empty; loadPageData and onActivityResult fill it.
        userInfoBean = new UserInfoBean();
        adapter1 = new FasterAdapter.Builder<String>().build();
        img_door_pic.setAdapter(adapter1);
        // Horizontal layout so each strip scrolls sideways.
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(getContext());
        mLinearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        img_door_pic.setLayoutManager(mLinearLayoutManager);

        strategy1 = new AlbumAdapter();
        strategy1.showDelImg(true);
        // The listener reads doorHeadPics when tapped, so after loadPageData swaps in the server
        // list the removal acts on that list and the strip is redrawn from it.
        strategy1.setDelOnClickListener(new AlbumAdapter.DelOnClickListener() {
            @Override
            public void onDelClick(int position) {
                doorHeadPics.remove(position);
                RecyclerUtils.processRefresh(doorHeadPics,strategy1,adapter1);
            }
        });

        adapter2 = new FasterAdapter.Builder<String>().build();
        img_place_inner_pic.setAdapter(adapter2);
        LinearLayoutManager mLinearLayoutManager2 = new LinearLayoutManager(getContext());
        mLinearLayoutManager2.setOrientation(LinearLayoutManager.HORIZONTAL);
        img_place_inner_pic.setLayoutManager(mLinearLayoutManager2);

        strategy2 = new AlbumAdapter();
        strategy2.showDelImg(true);
        strategy2.setDelOnClickListener(new AlbumAdapter.DelOnClickListener() {
            @Override
            public void onDelClick(int position) {
                placeInnerPath.remove(position);
                RecyclerUtils.processRefresh(placeInnerPath,strategy2,adapter2);
            }
        });

        adapter3 = new FasterAdapter.Builder<String>().build();
        img_place_out_pic.setAdapter(adapter3);
        LinearLayoutManager mLinearLayoutManager3 = new LinearLayoutManager(getContext());
        mLinearLayoutManager3.setOrientation(LinearLayoutManager.HORIZONTAL);
        img_place_out_pic.setLayoutManager(mLinearLayoutManager3);

        strategy3 = new AlbumAdapter();
        strategy3.showDelImg(true);
        strategy3.setDelOnClickListener(new AlbumAdapter.DelOnClickListener() {
            @Override
            public void onDelClick(int position) {
                placeOutPath.remove(position);
                RecyclerUtils.processRefresh(placeOutPath,strategy3,adapter3);
            }
        });
        // The two requests run side by side and may answer in either order; neither handler reads
        // the other's result.
        getAliSign();
        loadLocalData();
    }

    /**
     * Fetches the stored company record with an empty parameter map, keeps it in companyDetailBean
     * and fills the form from it. On failure only a toast is shown and the form stays empty.
     */
    private void loadLocalData() {
        Map<String,Object> map = new HashMap<>();
        HttpUtils.compat().getCompanyDetail(map)
                .compose(new AsyncCall<>())
                .compose(bindOnDestroy())
                .subscribe(new HttpCallback<CompanyDetailBean>() {

                    @Override
                    public void onFinish() {
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onSuccess(CompanyDetailBean response, String message) {
                        // Kept because the ID-card tap handlers read it later.
                        companyDetailBean = response;
                        loadPageData(companyDetailBean);
                    }

                    @Override
                    public void onFailure(Throwable throwable, String message) {
                        showToast(message);
                    }
                });
    }

    /**
     * Fills every field from the record: labels first, then region, photos and texts. Where two
     * writes hit one view, as with et_store_address, the later one is what shows.
     */
    private void loadPageData(CompanyDetailBean companyDetailBean) {
        // Personal businesses get relabelled operator fields, and the validity end row is hidden.
        if (companyDetailBean.isPersonaled()){
            title.setTitle("个体工商户登记");
            tv_title_id_card_photo.setText("*经营者身份证（正反面）");
            tv_title_company_name.setText("*名称");
            tv_title_company_host.setText("*经营者");
            tv_title_company_host_phone.setText("*经营者联系电话");
            tv_title_business_id_num.setText("*经营者身份证号");
            tv_title_company_start_time.setText("*注册日期");

            rl_company_end_time.setVisibility(View.GONE);
            tv_company_address.setText("*经营场所");
        }else {
            title.setTitle("企业信息");
        }
        // For categories 9, 6 and 10 the labels are set again, some without the leading asterisk.
        // This block runs after the personal one, so for a personal business in one of these
        // categories its texts win; the name label, for example, ends up as 名称 with no asterisk.
        if (companyDetailBean.getCatigory()==9||companyDetailBean.getCatigory()==6||companyDetailBean.getCatigory()==10){
            tv_title_business_photo.setText("营业执照");
            tv_title_id_card_photo.setText("*经营者身份证（正反面）");
            tv_title_company_name.setText("名称");
            tv_title_company_host.setText("*经营者");
            tv_title_company_host_phone.setText("*经营者联系电话");
            tv_title_business_id_num.setText("*经营者身份证号码");
            tv_title_boss_code.setText("社会统一信用代码");
            tv_title_company_start_time.setText("注册日期");
            tv_company_address.setText("经营场所");
        }

        CompanyInfoDetailBean enterpriseInfoRes = companyDetailBean.getEnterpriseInfoRes();
        CompanyPlaceDetailBean enterprisePlaceRes = companyDetailBean.getEnterprisePlaceRes();
        // The region is copied into userInfoBean because submit reads it only from there. Latitude
        // and longitude are not copied, so they keep the bean's initial values until the map
        // picker returns a place.
        userInfoBean.setCity(enterprisePlaceRes.getCity());
        userInfoBean.setCityCode(enterprisePlaceRes.getCityCode());
        userInfoBean.setDistrict(enterprisePlaceRes.getDistrict());
        userInfoBean.setDistrictCode(enterprisePlaceRes.getDistrictCode());
        userInfoBean.setProvince(enterprisePlaceRes.getProvince());
        userInfoBean.setProvinceCode(enterprisePlaceRes.getProvinceCode());
        userInfoBean.setStreet(enterprisePlaceRes.getStreet());
        userInfoBean.setStreetCode(enterprisePlaceRes.getStreetCode());
        // The stored place address written further down replaces this province, city and district
        // text.
        et_store_address.setText(userInfoBean.getProvince()+userInfoBean.getCity()+userInfoBean.getDistrict());
        // Loads the units of the stored district so the unit and officer dialogs work without
        // picking a city first.
        getPageData(userInfoBean.getDistrictCode());
        // Stored ID-card URLs are kept so that a submit without new ID photos sends them back as
        // they were.
        idCardFrontPath = enterpriseInfoRes.getIdCardFaceUrl();
        idCardBackPath = enterpriseInfoRes.getIdCardEmblemUrl();
        // The server's lists replace the empty ones and become the lists that uploads append to
        // and deletes remove from.
        doorHeadPics = enterprisePlaceRes.getDoorHeadPics();
        placeInnerPath = enterprisePlaceRes.getInnerStructurePics();
        placeOutPath = enterprisePlaceRes.getLocationPics();
        RecyclerUtils.processRefresh(doorHeadPics,strategy1,adapter1);
        RecyclerUtils.processRefresh(placeInnerPath,strategy2,adapter2);
        RecyclerUtils.processRefresh(placeOutPath,strategy3,adapter3);
        // The licence image is view-only: it is loaded from the stored URL, and a tap opens that
        // URL with AlbumUtils.showPicture.
        Glide.with(this).load(enterpriseInfoRes.getLicenseUrl()).into(img_skill1);
        img_skill1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlbumUtils.showPicture(CompanyDetailActivity2.this,enterpriseInfoRes.getLicenseUrl());
            }
        });
        // Only a non-empty URL replaces the layout image; the same drawable is shown while loading
        // and on error.
        if (enterpriseInfoRes.getIdCardFaceUrl()!=null&&!enterpriseInfoRes.getIdCardFaceUrl().equals("")) {
            Glide.with(this).load(enterpriseInfoRes.getIdCardFaceUrl()).placeholder(R.mipmap.icon_id_card_front).error(R.mipmap.icon_id_card_front).into(img_id_card_front1);
        }
        if (enterpriseInfoRes.getIdCardEmblemUrl()!=null&&!enterpriseInfoRes.getIdCardEmblemUrl().equals("")) {
            Glide.with(this).load(enterpriseInfoRes.getIdCardEmblemUrl()).placeholder(R.mipmap.icon_id_card_back).error(R.mipmap.icon_id_card_back).into(img_id_card_back1);
        }
        et_company_name.setText(enterpriseInfoRes.getCompanyName());
        et_company_boss.setText(enterpriseInfoRes.getLegalName());
        et_boss_phone.setText(enterpriseInfoRes.getLegalPhone());
        et_boss_id_card.setText(enterpriseInfoRes.getLegalIdCard());
        et_boss_code.setText(enterpriseInfoRes.getUscc());
        et_company_start_time.setText(enterpriseInfoRes.getRegisterTime());
        et_company_end_time.setText(enterpriseInfoRes.getOperatingPeriod());
        et_company_address.setText(enterpriseInfoRes.getAddress());

        et_store_name.setText(enterprisePlaceRes.getPlaceName());
        et_store_boss.setText(enterprisePlaceRes.getManagerName());
        et_store_boss_phone.setText(enterprisePlaceRes.getManagerPhone());
        et_store_boss_id_card.setText(enterprisePlaceRes.getManagerIdCard());
        et_store_open_day.setText(enterprisePlaceRes.getOpenTime());
        et_store_open_time.setText(enterprisePlaceRes.getBusinessStartTime());
        et_store_close_time.setText(enterprisePlaceRes.getBusinessEndTime());
        // Replaces the province, city and district text set earlier, so the region row shows the
        // server's address until a new city is picked.
        et_store_address.setText(enterprisePlaceRes.getPlaceAddress());
        et_store_detail_address.setText(enterprisePlaceRes.getAddress());
        et_store_manager_part.setText(enterprisePlaceRes.getOrgName());
        et_police_name.setText(enterprisePlaceRes.getPoliceRealName());
        et_police_phone.setText(enterprisePlaceRes.getPoliceUserPhone());
        policeUserId = enterprisePlaceRes.getPoliceUserId();

        // Optional values are written only when present, so blank text or a zero count leaves the
        // input empty, and it is submitted as an empty string unless the user types. For example,
        // a lockBoxNumber of 0 shows nothing and is sent as "".
        if (enterprisePlaceRes.getTotalArea()!=null&&!enterprisePlaceRes.getTotalArea().equals("")){
            et_place_area.setText(enterprisePlaceRes.getTotalArea());
        }
        if (enterprisePlaceRes.getFloorsNumber()!=null&&!enterprisePlaceRes.getFloorsNumber().equals("")){
            et_place_floor.setText(enterprisePlaceRes.getFloorsNumber());
        }
        if (enterprisePlaceRes.getTotalBoxNumber()!=0){
            et_place_room_num.setText(String.valueOf(enterprisePlaceRes.getTotalBoxNumber()));
        }
        if (enterprisePlaceRes.getLockBoxNumber()!=0){
            et_place_room_lock_num.setText(String.valueOf(enterprisePlaceRes.getLockBoxNumber()));
        }
        if (enterprisePlaceRes.getSingHallNumber()!=0){
            et_place_ktv_num.setText(String.valueOf(enterprisePlaceRes.getSingHallNumber()));
        }
        if (enterprisePlaceRes.getDanceFloorNumber()!=0){
            et_place_dance_num.setText(String.valueOf(enterprisePlaceRes.getDanceFloorNumber()));
        }
    }

    /**
     * Offers the unit names of listEventType and writes the chosen name into
     * et_store_manager_part. Only the name is kept; its orgId is looked up by name when needed.
     */
    private void showStoreManagerPartDialog() {
        // An empty list means the district's units haven't loaded or the district has none, so the
        // user is asked to pick a city.
        if (listEventType == null || listEventType.isEmpty()) {
            showToast("请选择城市");
            return;
        }
        ArrayList<String> lisTypeStr = new ArrayList<>();
        for (TypeCheckBean typeCheckBean : listEventType) {
            lisTypeStr.add(typeCheckBean.getOrgName());
        }

        // SelectEmotionDialog is used as a plain string picker, given the current text and the
        // list of names.
        SelectEmotionDialog selectEmotionDialog = new SelectEmotionDialog(this, et_store_manager_part.getText().toString(), lisTypeStr);
        selectEmotionDialog.setOnSelectListener(new BaseSelectDialog.OnSelectListener<String>() {
            @Override
            public void onSelect(String data, int position) {
                et_store_manager_part.setText(data);
            }
        });
        selectEmotionDialog.show();
    }

    /**
     * Requests the officers of one unit and, if there are any, offers their names. A pick fills
     * the name and phone but not policeUserId; uploadData resolves the id by name against
     * policeListBeans, which this response replaces.
     */
    private void showPoliceDialog(String orgId) {
        Map<String,Object> map = new HashMap<>();
        map.put("orgId",orgId);
        map.put("selected",true);
        HttpUtils.compat().getPoliceListInfo(map)
                .compose(new AsyncCall<>())
                .compose(bindOnDestroy())
                .subscribe(new HttpCallback<PoliceListInfo>() {
                    @Override
                    public void onFinish() {
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onSuccess(PoliceListInfo response, String message) {
                        policeListBeans = response.getList();
                        // An empty list still replaces policeListBeans, so no shown name can match
                        // on submit and policeUserId keeps whatever it already holds.
                        if (policeListBeans .isEmpty()) {
                            showToast("该单位暂无民警");
                            return;
                        }
                        ArrayList<String> lisTypeStr = new ArrayList<>();
                        for (PoliceListBean police : policeListBeans) {
                            lisTypeStr.add(police.getRealName());
                        }

                        SelectEmotionDialog selectEmotionDialog = new SelectEmotionDialog(CompanyDetailActivity2.this, et_police_name.getText().toString(), lisTypeStr);
                        selectEmotionDialog.setOnSelectListener(new BaseSelectDialog.OnSelectListener<String>() {
                            @Override
                            public void onSelect(String data, int position) {
                                // Every officer with the chosen name is applied in turn, so with
                                // duplicate names the last one's phone is shown.
                                for (PoliceListBean police:policeListBeans) {
                                    if (police.getRealName().equals(data)){
                                        et_police_name.setText(police.getRealName());
                                        et_police_phone.setText(police.getPhone());
                                    }
                                }
                            }
                        });
                        selectEmotionDialog.show();
                    }

                    @Override
                    public void onFailure(Throwable throwable, String message) {
                        showToast(message);
                    }
                });
    }

    /**
     * One handler for all taps; only the ids listed here are routed to it by ButterKnife.
     */
    @OnClick({R.id.et_company_start_time,R.id.et_police_name,R.id.et_police_phone,R.id.et_store_address,R.id.et_store_open_day,R.id.et_store_open_time,R.id.et_store_close_time,R.id.et_store_detail_address,R.id.et_store_manager_part,
            R.id.img_door_pic_edit,R.id.img_place_inner_pic_edit,R.id.img_place_out_pic_edit,R.id.img_id_card_front1,R.id.img_id_card_back1,
            R.id.tv_next})
    void onClick(View view){
        switch (view.getId()){
            case R.id.et_company_start_time://有效开始时间
                String date = et_company_start_time.getText().toString();
                // An empty field opens the picker at today's date, formatted by
                // TimeUtils.formatYYYYMMdd; otherwise it opens at the current text. The company
                // start date only changes the screen, because submit doesn't read it.
                showDateDialog(date.equals("") ? TimeUtils.formatYYYYMMdd(System.currentTimeMillis()) : date, et_company_start_time);
                break;
            case R.id.et_store_address://场所选择地址
                Intent intent = new Intent(this, SelectCityActivity.class);
                // The extra_not_street flag is passed to SelectCityActivity. Its answer comes back
                // to onActivityResult under request code 10000.
                intent.putExtra("extra_not_street", true);
                startActivityForResult(intent, 10000);
                break;
            case R.id.et_store_open_day://开业日期
                String date2 = et_store_open_day.getText().toString();
                showDateDialog(date2.equals("") ? TimeUtils.formatYYYYMMdd(System.currentTimeMillis()) : date2, et_store_open_day);
                break;
            case R.id.et_store_open_time://营业时间
                showDateDialog1(et_store_open_time);
                break;
            case R.id.et_store_close_time:
                showDateDialog1(et_store_close_time);
                break;
            case R.id.et_store_detail_address://地址选择
                // Opens the map picker with an empty place. onActivityResult reads a map place
                // from request code 9998 with RESULT_OK.
                WorkAttendanceMapActivity.startSelf(this, new WorkAttendanceBean(), 1);
                break;
            case R.id.et_store_manager_part://场所管辖单位
                showStoreManagerPartDialog();
                break;
            case R.id.et_police_name:
            case R.id.et_police_phone:
                // The officer list needs a unit, found by matching the shown unit name in
                // listEventType. Each matching entry starts its own request, and a name missing
                // from the list does nothing.
                String managerPart = et_store_manager_part.getText().toString();
                if (managerPart.isEmpty()) {
                    showToast("请选择场所管辖单位");
                    return;
                }
                for (TypeCheckBean typeCheckBean : listEventType) {
                    if (managerPart.equals(typeCheckBean.getOrgName())){
                        showPoliceDialog(typeCheckBean.getOrgId());
                    }
                }
                break;
            // Both ID-card taps ask for camera permission, then open the stored URL from
            // companyDetailBean for viewing in the permission callback.
            case R.id.img_id_card_front1:
                initCameraPermission(this, new Callback<Void>() {
                    @Override
                    public void call(Void args) {
                        CompanyInfoDetailBean enterpriseInfoRes = companyDetailBean.getEnterpriseInfoRes();
                        AlbumUtils.showPicture(CompanyDetailActivity2.this,enterpriseInfoRes.getIdCardFaceUrl());
                    }
                });
                break;
            case R.id.img_id_card_back1:
                initCameraPermission(this, new Callback<Void>() {
                    @Override
                    public void call(Void args) {
                        CompanyInfoDetailBean enterpriseInfoRes = companyDetailBean.getEnterpriseInfoRes();
                        AlbumUtils.showPicture(CompanyDetailActivity2.this,enterpriseInfoRes.getIdCardEmblemUrl());
                    }
                });
                break;
            // Each strip's edit button passes its slot number to callBackPic once the permission
            // callback runs.
            case R.id.img_door_pic_edit:
                initCameraPermission(this, new Callback<Void>() {
                    @Override
                    public void call(Void args) {
                        callBackPic(6);
                    }
                });
                break;
            case R.id.img_place_inner_pic_edit:
                initCameraPermission(this, new Callback<Void>() {
                    @Override
                    public void call(Void args) {
                        callBackPic(4);
                    }
                });
                break;
            case R.id.img_place_out_pic_edit:
                initCameraPermission(this, new Callback<Void>() {
                    @Override
                    public void call(Void args) {
                        callBackPic(5);
                    }
                });
                break;

            // uploadData validates and sends; nothing is sent while a required field is blank.
            case R.id.tv_next://提交数据
                uploadData();
                break;
            default:
                break;
        }
    }

    /**
     * Date-only picker that writes its result into textView through TimeUtils.formatYYYYMMdd; date
     * is the starting value as text.
     */
    private void showDateDialog(String date, final TextView textView) {
        new MDatePickerDialog.Builder(getContext(), date).setCanceledTouchOutside(true).setGravity(Gravity.BOTTOM).setSupportTime(false)
                .setTwelveHour(false).setCanceledTouchOutside(false)
                .setOnDateResultListener(new MDatePickerDialog.OnDateResultListener() {
                    @Override
                    public void onDateResult(long timeMilliseconds) {
                        textView.setText(TimeUtils.formatYYYYMMdd(timeMilliseconds));
                    }
                })
                .build()
                .show();
    }

    /**
     * Hour-and-minute wheel that starts at the current time, not at the field's text, and writes
     * the pick through TimeUtils.formatHHmm. showNow adds the fragment before returning, using
     * this class's name as the tag.
     */
    private void showDateDialog1(TextView textView) {
        new com.jzxiang.pickerview.TimePickerDialog.Builder()
                .setCallBack(new OnDateSetListener() {
                    @Override
                    public void onDateSet(com.jzxiang.pickerview.TimePickerDialog timePickerView, long millseconds) {
                        textView.setText(TimeUtils.formatHHmm(millseconds));
                    }
                })
                .setCancelStringId("取消")
                .setSureStringId("确定")
                .setTitleStringId("")
                .setYearText("Year")
                .setMonthText("Month")
                .setDayText("Day")
                .setHourText("")
                .setMinuteText("")
                .setCyclic(false)
                .setCurrentMillseconds(System.currentTimeMillis())
                .setThemeColor(getResources().getColor(R.color.color_50000000))
                .setType(Type.HOURS_MINS)
                .setWheelItemTextNormalColor(getResources().getColor(R.color.timetimepicker_default_text_color))
                .setWheelItemTextSelectorColor(getResources().getColor(R.color.color_3D54FF))
                .setWheelItemTextSize(14)
                .build()
                .showNow(getSupportFragmentManager(), CompanyDetailActivity2.class.getName());
    }

    /**
     * Checks the place fields in a fixed order and stops at the first blank one with a toast, so
     * each tap shows at most one message: door photos, name, manager, phone, ID number, open day,
     * hours, detail address, unit, then officer. Texts are compared as they are, so a value of
     * only spaces passes.
     */
    private void uploadData() {
        if (doorHeadPics.isEmpty()) {
            showToast("请上传门头照片");
            return;
        }
        String storeName = et_store_name.getText().toString();
        if (storeName.equals("")) {
            showToast("请输入场所简称");
            return;
        }
        String storeNameBoss = et_store_boss.getText().toString();
        if (storeNameBoss.equals("")) {
            showToast("请输入场所负责人");
            return;
        }
        String storePhoneBoss = et_store_boss_phone.getText().toString();
        if (storePhoneBoss.equals("")) {
            showToast("请输入场所负责人电话");
            return;
        }
        String storeIdCardNum = et_store_boss_id_card.getText().toString();
        if (storeIdCardNum.equals("")) {
            showToast("请输入场所负责人身份证号码");
            return;
        }
        String openDay = et_store_open_day.getText().toString();
        if (openDay.equals("")) {
            showToast("请选择场所开业日期");
            return;
        }
        String openTime = et_store_open_time.getText().toString();
        String closeTime = et_store_close_time.getText().toString();
        if (openTime.equals("") ||closeTime.equals("")) {
            showToast("请选择场所营业时间");
            return;
        }
        String detailAddress = et_store_detail_address.getText().toString();
        if (detailAddress.equals("")) {
            showToast("请输入详细地址");
            return;
        }
        String manager = et_store_manager_part.getText().toString();
        if (manager.equals("")) {
            showToast("请选择场所管辖单位");
            return;
        }

        String policeName = et_police_name.getText().toString();
        if (policeName.isEmpty()) {
            showToast("请选择责任民警");
            return;
        }
        // Resolves the id for the shown name. With no loaded list or no match, policeUserId keeps
        // its value; with duplicate names the last match's id is used.
        for (PoliceListBean police:policeListBeans) {
            if (police.getRealName().equals(policeName)){
                policeUserId = police.getPoliceUserId();
            }
        }

        // Optional counts are sent as raw text, empty when left blank; nothing is parsed as a
        // number here.
        String areaNum = et_place_area.getText().toString();
        String floorNum = et_place_floor.getText().toString();
        String roomNum = et_place_room_num.getText().toString();
        String lockRoomNum = et_place_room_lock_num.getText().toString();
        String ktvNum = et_place_ktv_num.getText().toString();
        String danceNum = et_place_dance_num.getText().toString();

        // Body layout: map holds enterpriseInfoRes (map1, the two ID-card URLs) and
        // enterprisePlaceRes (map2, every place field).
        Map<String, Object> map = new HashMap<>();
        Map<String, Object> map1 = new HashMap<>();
        Map<String, Object> map2 = new HashMap<>();
        map1.put("idCardFaceUrl", idCardFrontPath);
        map1.put("idCardEmblemUrl", idCardBackPath);
        map.put("enterpriseInfoRes", map1);

        // orgId is found by unit name. If nothing matches, the key is absent from map2; with
        // duplicate names the last match wins.
        for (TypeCheckBean typeCheckBean : listEventType) {
            if (typeCheckBean.getOrgName().equals(manager)){
                map2.put("orgId", typeCheckBean.getOrgId());
            }
        }
        map2.put("businessStartTime", openTime);
        map2.put("businessEndTime", closeTime);
        map2.put("city", userInfoBean.getCity());
        map2.put("cityCode", userInfoBean.getCityCode());
        map2.put("district", userInfoBean.getDistrict());
        map2.put("districtCode", userInfoBean.getDistrictCode());
        map2.put("province", userInfoBean.getProvince());
        map2.put("provinceCode", userInfoBean.getProvinceCode());
        map2.put("street", userInfoBean.getStreet());
        map2.put("streetCode", userInfoBean.getStreetCode());
        map2.put("address", detailAddress);
        // Coordinates come only from a map pick made on this screen; the stored place's
        // coordinates are never loaded into userInfoBean.
        map2.put("latitude", userInfoBean.getLatitude());
        map2.put("longitude", userInfoBean.getLongitude());

        map2.put("danceFloorNumber", danceNum);
        // The photo lists are put in directly and hold upload URLs, stored URLs or both.
        map2.put("doorHeadPics", doorHeadPics);
        map2.put("innerStructurePics", placeInnerPath);
        map2.put("locationPics", placeOutPath);

        map2.put("floorsNumber", floorNum);
        map2.put("managerIdCard", storeIdCardNum);
        map2.put("managerName", storeNameBoss);
        map2.put("managerPhone", storePhoneBoss);
        map2.put("openTime", openDay);
        map2.put("placeName", storeName);
        map2.put("singHallNumber", ktvNum);
        map2.put("totalArea", areaNum);
        map2.put("totalBoxNumber", roomNum);
        map2.put("lockBoxNumber", lockRoomNum);
        map2.put("policeUserId", policeUserId);

        map.put("enterprisePlaceRes", map2);

        // The nested map is sent to modifyCompany, and onFinish closes any loading dialog.
        HttpUtils.compat().modifyCompany(map)
                .compose(new AsyncCall<>())
                .compose(bindOnDestroy())
                .subscribe(new HttpCallback<Object>() {
                    @Override
                    public void onFinish() {
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onSuccess(Object response, String message) {
                        // Marks the cached user as registered, sets its nickname to the place name
                        // and saves it to the local database before notifying other screens.
                        App.user.setRegistered(true);
                        App.user.setNickname(storeName);
                        DaoManager.getInstance().getUserDao().insertOrReplace(App.user);

                        showToast("修改成功！");
                        // The tagged events let other screens refresh or close; this screen
                        // finishes itself after posting them.
                        EventHelper.postByTag("LOGIN_REGISTER");
                        EventHelper.postByTag("FINISH_PAGE");
                        EventHelper.postByTag("modify_data");
                        EventHelper.postByTag("update_police");
                        finish();
                    }

                    @Override
                    public void onFailure(Throwable throwable, String message) {
                        showToast(message);
                    }
                });
    }

    /**
     * Stores the slot in type, then offers album or camera. The repository and delete choices are
     * disabled and their callbacks do nothing, and both remaining choices deliver one file to
     * avatarImageCallback.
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
     * 头像图片回调
     */
    private final SingleCallback avatarImageCallback = new SingleCallback() {

        // Handles a picked file: checks that the upload client is ready, previews the single-image
        // slots, compresses the file, uploads it under a time-based name, and stores the URL in
        // the slot chosen by type.
        @Override
        public void onSelect(final File file) {
            // ImageUpLoadUtils is initialised only when a credential arrives, so without one the
            // pick is dropped, the user is asked to choose again, and the credential is requested
            // anew.
            if (aliOSSCredentialBean==null){
                runOnUiThread(() -> {
                    showToast("获取照片签名异常，请重新选择照片");
                    getAliSign();
                });
                return;
            }

            // Single-image slots get an immediate preview from the local file, before compression
            // and upload finish.
            if (type==1){
                Glide.with(CompanyDetailActivity2.this).load(file).into(img_skill1);
            } else if (type==2){
                Glide.with(CompanyDetailActivity2.this).load(file).into(img_id_card_front1);
            } else if (type==3){
                Glide.with(CompanyDetailActivity2.this).load(file).into(img_id_card_back1);
            }
            // LubanUtils.compress hands back a file path; a null or empty path stops here with a
            // toast and nothing is uploaded.
            LubanUtils.compress(file, CompanyDetailActivity2.this, new Callback<String>() {
                @Override
                public void call(String filePath) {
                    if (filePath==null||filePath.equals("")){
                        showToast("图片地址返回异常");
                        return;
                    }
                    // The loading dialog covers the upload and is closed in both onSuccess and
                    // onFailure.
                    showLoadingDialog("");
                    // The object key is the millisecond clock plus .png, so a clock value of
                    // 1234567 gives the key 1234567.png.
                    String s1 = System.currentTimeMillis()+".png";

                    ImageUpLoadUtils.getInstance().asyncUpLoad(s1,filePath, new ImageUpLoadUtils.OnAsyncUpLoadListener() {
                        @Override
                        public void onSuccess(PutObjectRequest putObjectRequest, PutObjectResult putObjectResult, String endpoint) {
                            dismissLoadingDialog();
                            // The URL joins the endpoint and object key with nothing added between
                            // them; an endpoint E and key 1234567.png give E1234567.png.
                            String url = endpoint+putObjectRequest.getObjectKey();
                            // List and view changes go through runOnUiThread, so they happen on
                            // the UI thread whichever thread reports the upload.
                            runOnUiThread(() -> {
                                // Slots 4 to 6 append, so a strip grows by one per upload; slots 2
                                // and 3 replace the URL and show the local file again.
                                if (type==2){
                                    idCardFrontPath = url;
                                    Glide.with(CompanyDetailActivity2.this).load(file).into(img_id_card_front1);
                                } else if (type==3){
                                    idCardBackPath = url;
                                    Glide.with(CompanyDetailActivity2.this).load(file).into(img_id_card_back1);
                                } else if (type==4){
                                    placeInnerPath.add(url);
                                    RecyclerUtils.processRefresh(placeInnerPath,strategy2,adapter2);
                                } else if (type==5){
                                    placeOutPath.add(url);
                                    RecyclerUtils.processRefresh(placeOutPath,strategy3,adapter3);
                                } else if (type==6){
                                    doorHeadPics.add(url);
                                    RecyclerUtils.processRefresh(doorHeadPics,strategy1,adapter1);
                                }
                            });
                        }

                        @Override
                        public void onFailure(PutObjectRequest putObjectRequest, ClientException e, ServiceException e1) {
                            // A failed upload changes no list or URL; the photo has to be picked
                            // again.
                            showToast("图片上传失败，请重新选择照片");
                            dismissLoadingDialog();
                        }

                        @Override
                        public void onProgress(PutObjectRequest putObjectRequest, long l, long l1) {

                        }
                    });
                }
            });
        }
    };

    /**
     * Fetches the object-storage credential and initialises ImageUpLoadUtils with it; until that
     * succeeds photo picks are turned away. It runs at start and again from avatarImageCallback
     * whenever a pick finds no credential.
     */
    public void getAliSign() {
        HashMap<String, Object> map = new HashMap<>();
        HttpUtils.create().getAliSign(map)
                .compose(new AsyncCall<>())
                .compose(bindOnDestroy())
                .subscribe(new HttpCallback<AliOSSCredentialBean>() {
                    @Override
                    public void onSuccess(AliOSSCredentialBean response, String message) {
                        aliOSSCredentialBean = response;
                        ImageUpLoadUtils.getInstance().init(CompanyDetailActivity2.this,aliOSSCredentialBean);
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
        // 10000/99999 is the city picker's result. Province, city and district change here.
        // The street fields are cleared when the district code changes.
        if (requestCode==10000&&resultCode==99999){//选择地址
            // Objects.equals counts two nulls as equal. With a stored district code A, picking B
            // clears the street fields, while picking A again keeps them.
            if (!Objects.equals(data.getStringExtra("code3"), userInfoBean.getDistrictCode())) {
                userInfoBean.setStreet("");
                userInfoBean.setStreetCode("");
            }
            // The region text is the three names joined with no separator, so P, C and D show as
            // PCD.
            et_store_address.setText(data.getStringExtra("city1")+data.getStringExtra("city2")+data.getStringExtra("city3"));
            userInfoBean.setProvince(data.getStringExtra("city1"));
            userInfoBean.setCity(data.getStringExtra("city2"));
            userInfoBean.setDistrict(data.getStringExtra("city3"));
            userInfoBean.setProvinceCode(data.getStringExtra("code1"));
            userInfoBean.setCityCode(data.getStringExtra("code2"));
            userInfoBean.setDistrictCode(data.getStringExtra("code3"));

            // The new district gets its own jurisdiction list. The chosen unit and officer are
            // cleared because they may not belong to that district.
            getPageData(data.getStringExtra("code3"));
            et_store_manager_part.setText("");
            et_police_name.setText("");
            et_police_phone.setText("");
            policeUserId = "";
        }else if (requestCode == 9998 && resultCode == Activity.RESULT_OK) {
            // Only the place name and coordinates are used; the map result changes neither the
            // region nor the unit.
            addressInfo = data.getParcelableExtra("extra_address");
            et_store_detail_address.setText(addressInfo.getAttendancePlaceName());
            userInfoBean.setLatitude(addressInfo.getLatitude());
            userInfoBean.setLongitude(addressInfo.getLongitude());
        }
    }

    /**
     * Loads the jurisdiction units of one district into listEventType. On failure the previous
     * list stays, so after a region change the old district's units remain selectable until a load
     * succeeds.
     */
    private void getPageData(String districtCode) {
        Map<String,Object> map = new HashMap<>();
        map.put("districtCode",districtCode);
        HttpUtils.compat().getJurisdiction(map).compose(new AsyncCall<>())
                .compose(bindOnDestroy())
                .subscribe(new HttpCallback<TypeCheckBaseBean>() {
                    @Override
                    public void onFinish() {
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onSuccess(TypeCheckBaseBean response, String message) {
                        // Replaces the list rather than adding to it, so the unit dialog shows
                        // only this district's units.
                        listEventType = response.getList();

                    }

                    @Override
                    public void onFailure(Throwable throwable, String message) {
                        showToast(message);
                    }
                });
    }
}
