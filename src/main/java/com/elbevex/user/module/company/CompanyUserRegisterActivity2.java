/*
 * Collects an enterprise registration form in two parts, enterprise details and place details,
 * uploads the photos the user picks to object storage, and submits everything as one request. On
 * start it reads the Intent extras and relabels fields for three category values. It then sets up
 * three horizontal photo lists, restores any JSON draft kept in shared preferences and requests
 * upload credentials. A photo pick runs callBackPic, then avatarImageCallback, then compression,
 * upload and a field update, and the int field type chooses which slot gets the URL. Choosing a
 * region loads the jurisdiction units, the unit dialog needs that list, and the police dialog
 * needs a chosen unit. Leaving by back or the toolbar saves a draft, and a successful submit
 * clears it.
 */
package com.elbevex.user.module.company;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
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
import com.elbevex.user.base.MVPActivity;
import com.elbevex.user.db.DaoManager;
import com.elbevex.user.event.EventHelper;
import com.elbevex.user.http.HttpCallback;
import com.elbevex.user.http.HttpUtils;
import com.elbevex.user.module.bean.AliOSSCredentialBean;
import com.elbevex.user.module.bean.OCRBean;
import com.elbevex.user.module.common.SelectCityActivity;
import com.elbevex.user.module.company.adapter.AlbumAdapter;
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
import com.elbevex.user.utils.ImageUpLoadUtils;
import com.elbevex.user.utils.Logger;
import com.elbevex.user.utils.LubanUtils;
import com.elbevex.user.utils.SharedPreferenceUtils;
import com.elbevex.user.utils.TimeUtils;
import com.elbevex.user.view.TitleToolBar;
import com.elbevex.user.view.tui.TUITextView;
import com.elbevex.user.widget.image.selector.ImageSelector;
import com.elbevex.user.widget.image.selector.SingleCallback;
import com.elbevex.user.widget.recycler.RecyclerUtils;
import com.elbevex.user.widget.recycler.adapter.FasterAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Form state lives in fields shared by the click handlers, the image callback and the network
 * callbacks. The draft is read and written under the one shared-preferences key
 * company_register_save by loadLocalData, saveLocalData and the submit success path.
 */
public class CompanyUserRegisterActivity2 extends MVPActivity<CommonPresenter> implements CommonContract.View {

    /**
     * These title labels and some input hints are rewritten in onContentViewSet when categoryChild
     * is 9, 6 or 10.
     */
    @BindView(R.id.tv_title_company_name)
    TextView tv_title_company_name;
    @BindView(R.id.tv_title_business_photo)
    TextView tv_title_business_photo;
    @BindView(R.id.tv_title_id_card_photo)
    TextView tv_title_id_card_photo;
    @BindView(R.id.tv_title_company_host)
    TextView tv_title_company_host;
    @BindView(R.id.tv_title_company_host_phone)
    TextView tv_title_company_host_phone;
    @BindView(R.id.tv_title_business_id_num)
    TextView tv_title_business_id_num;
    @BindView(R.id.tv_title_boss_code)
    TextView tv_title_boss_code;
    @BindView(R.id.tv_title_company_start_time)
    TextView tv_title_company_start_time;
    @BindView(R.id.tv_title_company_address)
    TextView tv_title_company_address;


    /**
     * Licence photo slot, photo type 1. Its uploaded URL goes to imgSKillPath and is also sent to
     * OCR.
     */
    @BindView(R.id.img_skill1)
    ImageView img_skill1;
    // 身份证
    @BindView(R.id.img_id_card_front1)
    ImageView img_id_card_front1;
    /**
     * Back of the ID card, photo type 3. It is uploaded and sent to OCR, but loadPageData fills no
     * field for type 3.
     */
    @BindView(R.id.img_id_card_back1)
    ImageView img_id_card_back1;

    // 场所内饰
    @BindView(R.id.img_place_inner_pic)
    RecyclerView img_place_inner_pic;
    /**
     * Shows placeInnerPath (photo type 4). The list and strategy1 are passed together to
     * RecyclerUtils.processRefresh whenever the list changes.
     */
    private FasterAdapter<String> adapter1;
    private AlbumAdapter strategy1;
    // 场所外景照片
    @BindView(R.id.img_place_out_pic)
    RecyclerView img_place_out_pic;
    /**
     * Shows placeOutPath (photo type 5), refreshed through RecyclerUtils.processRefresh with
     * strategy2.
     */
    private FasterAdapter<String> adapter2;
    private AlbumAdapter strategy2;
    // 门头照
    @BindView(R.id.img_door_pic)
    RecyclerView img_door_pic;
    /**
     * Shows doorHeadPics (photo type 6). uploadData requires this list to hold at least one URL.
     */
    private FasterAdapter<String> adapter3;
    private AlbumAdapter strategy3;



    /**
     * Clicking this runs uploadData.
     */
    @BindView(R.id.tv_next)
    TUITextView tv_next;
    @BindView(R.id.et_boss_code)
    EditText et_boss_code;
    @BindView(R.id.et_boss_id_card)
    EditText et_boss_id_card;
    @BindView(R.id.et_boss_phone)
    EditText et_boss_phone;
    @BindView(R.id.et_company_address)
    EditText et_company_address;
    @BindView(R.id.et_company_boss)
    EditText et_company_boss;
    @BindView(R.id.et_company_end_time)
    EditText et_company_end_time;
    /**
     * Declared as a TextView, not an EditText. It is filled by the date picker, by licence OCR or
     * from the draft.
     */
    @BindView(R.id.et_company_start_time)
    TextView et_company_start_time;
    @BindView(R.id.et_company_name)
    EditText et_company_name;
    @BindView(R.id.et_store_name)
    EditText et_store_name;
    @BindView(R.id.et_store_boss)
    EditText et_store_boss;
    @BindView(R.id.et_store_boss_phone)
    EditText et_store_boss_phone;
    @BindView(R.id.et_store_boss_id_card)
    EditText et_store_boss_id_card;
    @BindView(R.id.et_place_area)
    EditText et_place_area;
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
    /**
     * The opening date and the two business-hour fields are set only by pickers opened from
     * onClick.
     */
    @BindView(R.id.et_store_open_day)
    TextView et_store_open_day;
    @BindView(R.id.et_store_open_time)
    TextView et_store_open_time;
    @BindView(R.id.et_store_close_time)
    TextView et_store_close_time;
    /**
     * Police name and phone are filled together from the police dialog. Clicking either one opens
     * that dialog.
     */
    @BindView(R.id.et_police_name)
    TextView et_police_name;
    @BindView(R.id.et_police_phone)
    TextView et_police_phone;
    /**
     * Holds the chosen unit's display name only. Its orgId is found later by matching this name
     * against listEventType.
     */
    @BindView(R.id.et_store_manager_part)
    TextView et_store_manager_part;
    @BindView(R.id.title)
    TitleToolBar title;
    /**
     * Shows province, city and district names joined with no separator, as returned by the region
     * picker.
     */
    @BindView(R.id.et_store_address)
    TextView et_store_address;
    /**
     * Filled with the place name picked on the map screen, handled under request code 9998.
     */
    @BindView(R.id.et_store_detail_address)
    TextView et_store_detail_address;

    /**
     * Last address returned by the map screen. Its latitude and longitude are copied into
     * userInfoBean.
     */
    private WorkAttendanceBean addressInfo;
    /**
     * Place type id from the Intent, sent as placeTypeId. The values 9, 6 and 10 switch the labels
     * and relax several checks in uploadData. equals is called on it directly, so the extra must
     * be present.
     */
    private String categoryChild;
    /**
     * Starts as the extra_type extra and is then overwritten by callBackPic with a photo slot from
     * 1 to 6. avatarImageCallback reads it both when the file arrives and again when the upload
     * finishes, so the slot used is whatever type holds at that moment.
     */
    private int type;
    private SelectImageDialog imageDialog;

    /**
     * Collects region names and codes from the region picker and coordinates from the map screen,
     * for both the draft and the submission. A new, empty instance is made on each
     * onContentViewSet.
     */
    private UserInfoBean userInfoBean;

    /**
     * Photo URLs in the form upload base plus object key. They start empty so the isEmpty checks
     * in uploadData mean nothing has been uploaded yet.
     */
    private String imgSKillPath = "";
    private String idCardFrontPath = "";
    private String idCardBackPath = "";
    /**
     * Uploaded URLs are appended in the order the uploads finish. loadLocalData may replace these
     * lists with the ones parsed from the draft.
     */
    private List<String> placeInnerPath = new ArrayList<>();        //场所内饰图片
    private List<String> placeOutPath = new ArrayList<>();          //场所外景图片
    private List<String> doorHeadPics = new ArrayList<>();          //门头照图片
    /**
     * Stays null until getAliSign succeeds. Any photo picked before then is refused, and the
     * credentials are requested again.
     */
    private AliOSSCredentialBean aliOSSCredentialBean;
    private ImageSelector imageSelector;
    /**
     * Request codes handed to imageSelector for the camera and album flows.
     */
    public static final int AVATAR_CAMERA = 1;
    public static final int AVATAR_ALBUM = 2;

    /**
     * Jurisdiction units for the selected district, replaced by getPageData. It is empty until a
     * region is chosen, so the unit dialog refuses to open until then.
     */
    private List<TypeCheckBean> listEventType = new ArrayList<>();
    /**
     * Result of the most recent police fetch. uploadData searches it by real name to find
     * policeUserId.
     */
    private List<PoliceListBean> policeListBeans = new ArrayList<>();

    /**
     * Passes the place type as categoryChild and the int as extra_type, then plays a slide-in
     * transition.
     */
    public static void startSelf(Activity activity, String categoryChild,int type) {
        activity.startActivity(new Intent(activity, CompanyUserRegisterActivity2.class)
                .putExtra("categoryChild", categoryChild).putExtra("extra_type",type));
        activity.overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
    }

    /**
     * The extras are read first because the label switch below uses categoryChild. The three
     * adapters must exist before loadLocalData, since it refreshes them from the draft.
     */
    @Override
    protected void onContentViewSet(Bundle savedInstanceState) {
        categoryChild = getIntent().getStringExtra("categoryChild");
        type = getIntent().getIntExtra("extra_type",0);
        title.setTitle("企业用户登记");
        // The toolbar back arrow saves the draft, and saveLocalData itself finishes the activity.
        title.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveLocalData();
            }
        });
        // For these three category values the titles and hints change to the alternate wording.
        // uploadData skips the licence, company name, credit code, start date and address checks
        // for the same three values.
        if (categoryChild.equals("9") || categoryChild.equals("6") || categoryChild.equals("10")) {
            tv_title_business_photo.setText("营业执照");
            et_company_name.setHint("如名称为***，可填写经营者姓名");
            tv_title_id_card_photo.setText("*经营者身份证（正反面）");
            tv_title_company_name.setText("名称");
            tv_title_company_host.setText("*经营者");
            et_company_boss.setHint("请填写经营者名称");
            tv_title_company_host_phone.setText("*经营者联系电话");
            tv_title_business_id_num.setText("*经营者身份证号码");
            et_boss_id_card.setHint("请填写经营者身份证号码");
            tv_title_boss_code.setText("社会统一信用代码");
            tv_title_company_start_time.setText("注册日期");
            tv_title_company_address.setText("经营场所");
        }


        // One selector serves both the camera and album flows started in callBackPic.
        imageSelector = ImageSelector.with(this);
        userInfoBean = new UserInfoBean();

        // Each RecyclerView gets its own LinearLayoutManager, because RecyclerView rejects a
        // layout manager already attached to another view.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        img_place_inner_pic.setLayoutManager(layoutManager);
        strategy1 = new AlbumAdapter();
        // The adapter starts empty. Its contents are always pushed through
        // RecyclerUtils.processRefresh with the matching list and strategy.
        adapter1 = new FasterAdapter.Builder<String>().build();
        img_place_inner_pic.setAdapter(adapter1);

        LinearLayoutManager layoutManager1 = new LinearLayoutManager(getContext());
        layoutManager1.setOrientation(LinearLayoutManager.HORIZONTAL);
        img_place_out_pic.setLayoutManager(layoutManager1);
        strategy2 = new AlbumAdapter();
        adapter2 = new FasterAdapter.Builder<String>().build();
        img_place_out_pic.setAdapter(adapter2);

        LinearLayoutManager layoutManager2 = new LinearLayoutManager(getContext());
        layoutManager2.setOrientation(LinearLayoutManager.HORIZONTAL);
        img_door_pic.setLayoutManager(layoutManager2);
        strategy3 = new AlbumAdapter();
        adapter3 = new FasterAdapter.Builder<String>().build();
        img_door_pic.setAdapter(adapter3);

        // Restoring the draft here lets the user continue a form they left earlier.
        loadLocalData();

        // Credentials are requested at start so that the first photo pick can upload. Until they
        // arrive, avatarImageCallback refuses files.
        getAliSign();
    }

    /**
     * Saves the draft before the default back handling. saveLocalData also calls finish.
     */
    @Override
    public void onBackPressed() {
        saveLocalData();
        super.onBackPressed();
    }

    //加载转入时候保存的内容，方便用户修改界面数据
    private void loadLocalData() {
        // An empty default means no draft exists. The submit success path also writes an empty
        // string to clear it.
        String str = SharedPreferenceUtils.getString("company_register_save", "");
        if (!str.isEmpty()) {
            // fastjson gives back nested objects as maps and arrays as lists. String values cast
            // straight to CharSequence, and a missing key gives null, which setText shows as empty
            // text.
            Map map = (Map) JSON.parse(str);
            Map map1 = (Map) map.get("enterpriseInfoRes");
            Map map2 = (Map) map.get("enterprisePlaceRes");
            et_company_name.setText((CharSequence) map1.get("companyName"));
            et_company_boss.setText((CharSequence) map1.get("legalName"));
            et_boss_phone.setText((CharSequence) map1.get("legalPhone"));
            et_boss_id_card.setText((CharSequence) map1.get("legalIdCard"));
            et_boss_code.setText((CharSequence) map1.get("uscc"));
            et_company_start_time.setText((CharSequence) map1.get("registerTime"));
            et_company_end_time.setText((CharSequence) map1.get("operatingPeriod"));
            et_company_address.setText((CharSequence) map1.get("address"));

            // A draft written before any upload can hold empty or missing URLs, so each one is
            // checked before Glide loads it into the preview.
            imgSKillPath = (String) map1.get("licenseUrl");
            idCardFrontPath = (String) map1.get("idCardFaceUrl");
            idCardBackPath = (String) map1.get("idCardEmblemUrl");

            if (imgSKillPath != null && !imgSKillPath.isEmpty()) {
                Glide.with(this).load(imgSKillPath).into(img_skill1);
            }
            if (idCardFrontPath != null && !idCardFrontPath.isEmpty()) {
                Glide.with(this).load(idCardFrontPath).into(img_id_card_front1);
            }
            if (idCardBackPath != null && !idCardBackPath.isEmpty()) {
                Glide.with(this).load(idCardBackPath).into(img_id_card_back1);
            }

            et_store_name.setText((CharSequence) map2.get("placeName"));
            et_store_boss.setText((CharSequence) map2.get("managerName"));
            et_store_boss_phone.setText((CharSequence) map2.get("managerPhone"));
            et_store_boss_id_card.setText((CharSequence) map2.get("managerIdCard"));
            et_store_open_day.setText((CharSequence) map2.get("openTime"));
            et_store_open_time.setText((CharSequence) map2.get("businessStartTime"));
            et_store_close_time.setText((CharSequence) map2.get("businessEndTime"));
            et_store_detail_address.setText((CharSequence) map2.get("address"));

            // saveLocalData stores these numeric fields as strings, so the CharSequence casts
            // match drafts written by this class.
            et_place_area.setText((CharSequence) map2.get("totalArea"));
            et_place_floor.setText((CharSequence) map2.get("floorsNumber"));
            et_place_room_num.setText((CharSequence) map2.get("totalBoxNumber"));

            et_place_ktv_num.setText((CharSequence) map2.get("singHallNumber"));
            et_place_dance_num.setText((CharSequence) map2.get("danceFloorNumber"));

            // A list is null when its key is missing. It is replaced with a new list because later
            // uploads append to it.
            placeInnerPath = (List<String>) map2.get("innerStructurePics");
            placeOutPath = (List<String>) map2.get("locationPics");
            doorHeadPics = (List<String>) map2.get("doorHeadPics");

            if (placeInnerPath == null) {
                placeInnerPath = new ArrayList<>();
            }
            if (placeOutPath == null) {
                placeOutPath = new ArrayList<>();
            }
            if (doorHeadPics == null) {
                doorHeadPics = new ArrayList<>();
            }
            // Redraws all three photo lists from the restored URLs.
            RecyclerUtils.processRefresh(placeInnerPath, strategy1, adapter1);
            RecyclerUtils.processRefresh(placeOutPath, strategy2, adapter2);
            RecyclerUtils.processRefresh(doorHeadPics, strategy3, adapter3);
        }
    }

    /**
     * Builds the same nested enterpriseInfoRes and enterprisePlaceRes maps as uploadData, but with
     * no validation. It leaves out coordinates, lockBoxNumber, policeUserId and personaled,
     * serialises the maps to JSON, stores them and finishes the activity.
     */
    private void saveLocalData() {
        String company_name = et_company_name.getText().toString();
        String company_boss = et_company_boss.getText().toString();
        String company_phone = et_boss_phone.getText().toString();
        String company_id_card = et_boss_id_card.getText().toString();
        String company_code = et_boss_code.getText().toString();
        String company_start_time = et_company_start_time.getText().toString();
        String company_end_time = et_company_end_time.getText().toString();
        String company_address = et_company_address.getText().toString();

        String store_name = et_store_name.getText().toString();
        String store_boss = et_store_boss.getText().toString();
        String store_boss_phone = et_store_boss_phone.getText().toString();
        String store_boss_id_card = et_store_boss_id_card.getText().toString();
        String store_open_day = et_store_open_day.getText().toString();
        String store_open_time = et_store_open_time.getText().toString();
        String store_close_time = et_store_close_time.getText().toString();
        String store_detail_address = et_store_detail_address.getText().toString();
        String manager_part = et_store_manager_part.getText().toString();

        String place_area = et_place_area.getText().toString();
        String place_floor = et_place_floor.getText().toString();
        String place_room_num = et_place_room_num.getText().toString();
        String place_ktv_num = et_place_ktv_num.getText().toString();
        String place_dance_num = et_place_dance_num.getText().toString();

        Map parameter = new HashMap();

        Map enterpriseInfoRes = new HashMap();
        Map enterprisePlaceRes = new HashMap();

        enterpriseInfoRes.put("address", company_address);
        enterpriseInfoRes.put("companyName", company_name);
        enterpriseInfoRes.put("idCardFaceUrl", idCardFrontPath);
        enterpriseInfoRes.put("idCardEmblemUrl", idCardBackPath);
        enterpriseInfoRes.put("legalIdCard", company_id_card);
        enterpriseInfoRes.put("legalName", company_boss);
        enterpriseInfoRes.put("legalPhone", company_phone);
        enterpriseInfoRes.put("licenseUrl", imgSKillPath);
        enterpriseInfoRes.put("operatingPeriod", company_end_time);
        enterpriseInfoRes.put("registerTime", company_start_time);
        enterpriseInfoRes.put("uscc", company_code);

        parameter.put("enterpriseInfoRes", enterpriseInfoRes);

        // Turns the chosen unit name back into its orgId. If no unit matches, orgId is left out.
        // If several match, the last one wins.
        for (TypeCheckBean bean : listEventType) {
            if (bean.getOrgName().equals(manager_part)) {
                enterprisePlaceRes.put("orgId", bean.getOrgId());
            }
        }

        enterprisePlaceRes.put("businessStartTime", store_open_time);
        enterprisePlaceRes.put("businessEndTime", store_close_time);
        // Region values come from userInfoBean and stay null until a region has been picked in
        // this session.
        enterprisePlaceRes.put("city", userInfoBean.getCity());
        enterprisePlaceRes.put("cityCode", userInfoBean.getCityCode());
        enterprisePlaceRes.put("district", userInfoBean.getDistrict());
        enterprisePlaceRes.put("districtCode", userInfoBean.getDistrictCode());
        enterprisePlaceRes.put("province", userInfoBean.getProvince());
        enterprisePlaceRes.put("provinceCode", userInfoBean.getProvinceCode());
        enterprisePlaceRes.put("street", userInfoBean.getStreet());
        enterprisePlaceRes.put("streetCode", userInfoBean.getStreetCode());

        enterprisePlaceRes.put("address", store_detail_address);
        enterprisePlaceRes.put("danceFloorNumber", place_dance_num);
        enterprisePlaceRes.put("doorHeadPics", doorHeadPics);
        enterprisePlaceRes.put("innerStructurePics", placeInnerPath);
        enterprisePlaceRes.put("locationPics", placeOutPath);
        enterprisePlaceRes.put("floorsNumber", place_floor);
        enterprisePlaceRes.put("managerIdCard", store_boss_id_card);
        enterprisePlaceRes.put("managerName", store_boss);
        enterprisePlaceRes.put("managerPhone", store_boss_phone);
        enterprisePlaceRes.put("openTime", store_open_day);
        enterprisePlaceRes.put("placeName", store_name);
        enterprisePlaceRes.put("placeTypeId", categoryChild);
        enterprisePlaceRes.put("singHallNumber", place_ktv_num);
        enterprisePlaceRes.put("totalArea", place_area);
        enterprisePlaceRes.put("totalBoxNumber", place_room_num);

        parameter.put("enterprisePlaceRes", enterprisePlaceRes);
        // Overwrites any earlier draft under the same key, then closes the screen.
        SharedPreferenceUtils.putString("company_register_save", JSONObject.toJSONString(parameter));
        finish();
    }


    /**
     * ButterKnife routes clicks from all these view ids to this method.
     */
    @OnClick({R.id.et_company_start_time,
            R.id.img_skill1,
            R.id.img_id_card_front1,
            R.id.img_id_card_back1,
            R.id.et_store_open_day,
            R.id.et_store_open_time,
            R.id.et_store_close_time,
            R.id.et_store_manager_part,
            R.id.img_place_inner_pic_edit,
            R.id.img_place_out_pic_edit,
            R.id.img_door_pic_edit,
            R.id.tv_next,
            R.id.et_police_name,
            R.id.et_police_phone,
            R.id.et_store_address,
            R.id.et_store_detail_address})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.et_company_start_time:
                // The picker starts at the date already in the field, or at today formatted the
                // same way when the field is empty.
                String company_start_time = et_company_start_time.getText().toString();
                if (company_start_time.isEmpty()) {
                    company_start_time = TimeUtils.formatYYYYMMdd(System.currentTimeMillis());
                }
                showDateDialog(company_start_time, et_company_start_time);
                break;
            case R.id.et_store_open_day:
                String store_open_day = et_store_open_day.getText().toString();
                if (store_open_day.isEmpty()) {
                    store_open_day = TimeUtils.formatYYYYMMdd(System.currentTimeMillis());
                }
                showDateDialog(store_open_day, et_store_open_day);
                break;
            case R.id.et_store_open_time:
                showDateDialog1(et_store_open_time);
                break;
            case R.id.et_store_close_time:
                showDateDialog1(et_store_close_time);
                break;
            case R.id.et_store_manager_part:
                showStoreManagerPartDialog();
                break;
            case R.id.et_police_name:
            case R.id.et_police_phone:
                // A police list can only be fetched for a chosen unit. The unit name is matched
                // back to its orgId, and a fetch starts for each unit whose name matches.
                String store_manager_part = et_store_manager_part.getText().toString();
                if (store_manager_part.isEmpty()) {
                    showToast("请选择场所管辖单位");
                    return;
                }
                for (TypeCheckBean bean : listEventType) {
                    if (store_manager_part.equals(bean.getOrgName())) {
                        showPoliceDialog(bean.getOrgId());
                    }
                }
                break;
            case R.id.et_store_address:
                // Asks for a region without street level. onActivityResult handles request 10000
                // only when the result code is 99999.
                Intent i = new Intent(this, SelectCityActivity.class);
                i.putExtra("extra_not_street", true);
                startActivityForResult(i, 10000);
                break;
            case R.id.et_store_detail_address:
                // Opens the map screen with a new WorkAttendanceBean and mode 1. onActivityResult
                // reads the address back under request code 9998.
                WorkAttendanceMapActivity.startSelf(this, new WorkAttendanceBean(), 1);
                break;
            case R.id.img_skill1:
                // Each photo slot passes its number (1 licence, 2 ID front, 3 ID back, 4 interior,
                // 5 exterior, 6 door) to callBackPic once the camera permission flow calls back.
                initCameraPermission(this, v -> callBackPic(1));
                break;
            case R.id.img_id_card_front1:
                initCameraPermission(this, v -> callBackPic(2));
                break;
            case R.id.img_id_card_back1:
                initCameraPermission(this, v -> callBackPic(3));
                break;

            case R.id.img_place_inner_pic_edit:
                initCameraPermission(this, v -> callBackPic(4));
                break;
            case R.id.img_place_out_pic_edit:
                initCameraPermission(this, v -> callBackPic(5));
                break;
            case R.id.img_door_pic_edit:
                initCameraPermission(this, v -> callBackPic(6));
                break;
            case R.id.tv_next:
                uploadData();
                break;
        }
    }

    // 场所管辖单位列表
    private void showStoreManagerPartDialog() {
        // The unit list is only loaded after a region is picked, so an empty list sends the user
        // back to choosing a region.
        if (listEventType == null || listEventType.isEmpty()) {
            showToast("请选择城市");
            return;
        }
        ArrayList<String> messages = new ArrayList<>();
        for (TypeCheckBean bean : listEventType) {
            messages.add(bean.getOrgName());
        }
        // The dialog preselects the current unit name. Choosing a unit replaces only that text and
        // leaves any police name and phone already filled.
        SelectEmotionDialog dialog = new SelectEmotionDialog(this, et_store_manager_part.getText().toString(), messages);
        dialog.setOnSelectListener(new BaseSelectDialog.OnSelectListener<String>() {
            @Override
            public void onSelect(String item, int position) {
                et_store_manager_part.setText(item);
            }
        });
        dialog.show();
    }

    // 责任民警
    private void showPoliceDialog(String orgId) {
        // The request sends the unit's orgId with selected set to false.
        Map<String, Object> parameter = new HashMap<>();
        parameter.put("orgId", orgId);
        parameter.put("selected", false);
        HttpUtils.compat().getPoliceListInfo(parameter)
                .compose(new AsyncCall<>()).compose(bindOnDestroy())
                .subscribe(new HttpCallback<PoliceListInfo>() {
                    @Override
                    public void onFinish() {
                        // onFinish hides the loading dialog whatever the outcome.
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onSuccess(PoliceListInfo data, String message) {
                        // Replacing the list here means uploadData's name lookup uses the most
                        // recently fetched unit's officers.
                        policeListBeans = data.getList();
                        if (policeListBeans.isEmpty()) {
                            showToast("该单位暂无民警");
                            return;
                        }
                        ArrayList<String> messages = new ArrayList<>();
                        for (PoliceListBean bean : policeListBeans) {
                            messages.add(bean.getRealName());
                        }
                        SelectEmotionDialog dialog = new SelectEmotionDialog(CompanyUserRegisterActivity2.this, et_police_name.getText().toString(), messages);
                        dialog.setOnSelectListener(new BaseSelectDialog.OnSelectListener<String>() {
                            @Override
                            public void onSelect(String item, int position) {
                                // The officer is matched by real name. Name and phone are taken
                                // from the matching bean, so with duplicate names the last match
                                // wins.
                                for (PoliceListBean bean : policeListBeans) {
                                    if (bean.getRealName().equals(item)) {
                                        et_police_name.setText(bean.getRealName());
                                        et_police_phone.setText(bean.getPhone());
                                    }

                                }
                            }
                        });
                        dialog.show();
                    }

                    @Override
                    public void onFailure(Throwable t, String error) {
                        showToast(error);
                    }
                });
    }

    /**
     * Opens a date-only picker at the bottom of the screen, starting from the given date string,
     * and writes the chosen day back into textView.
     */
    private void showDateDialog(String date, TextView textView) {
        new MDatePickerDialog.Builder(getContext(), date).setCanceledTouchOutside(true)
                .setGravity(Gravity.BOTTOM).setSupportTime(false).setTwelveHour(false)
                .setCanceledTouchOutside(false)
                .setOnDateResultListener(new MDatePickerDialog.OnDateResultListener() {
                    @Override
                    public void onDateResult(long millisecond) {
                        // The same formatter builds the default start value in onClick, so text
                        // written here works as the next starting value.
                        textView.setText(TimeUtils.formatYYYYMMdd(millisecond));
                    }
                })
                .build()
                .show();
    }

    /**
     * Opens an hour-and-minute wheel that always starts at the current time, whatever the field
     * already shows, and writes the chosen time back with TimeUtils.formatHHmm.
     */
    private void showDateDialog1(TextView textView) {
        new TimePickerDialog.Builder()
                .setCallBack(new OnDateSetListener() {
                    @Override
                    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
                        textView.setText(TimeUtils.formatHHmm(millseconds));
                    }
                }).setCancelStringId("取消").setSureStringId("确定").setTitleStringId("").setYearText("Year").setMonthText("Month").setDayText("Day")
                .setHourText("").setMinuteText("").setCyclic(false).setCurrentMillseconds(System.currentTimeMillis())
                .setThemeColor(getResources().getColor(R.color.color_50000000)).setType(Type.HOURS_MINS)
                .setWheelItemTextNormalColor(getResources().getColor(R.color.timetimepicker_default_text_color))
                .setWheelItemTextSelectorColor(getResources().getColor(R.color.color_3D54FF)).setWheelItemTextSize(14)
                .build()
                .showNow(getSupportFragmentManager(), CompanyUserRegisterActivity2.class.getName());
    }

    /**
     * Checks the fields in a fixed order and stops at the first failure with a toast. Presence
     * checks come first, then exact lengths for phone and ID numbers. Only after all checks pass
     * does it build the nested payload and post it.
     */
    private void uploadData() {

        // The licence photo is required except when categoryChild is 9, 6 or 10.
        if (!categoryChild.equals("9") && !categoryChild.equals("6") && !categoryChild.equals("10") && imgSKillPath.isEmpty()) {
            showToast("请上传营业执照");
            return;
        }
        // Both sides of the ID card are required in every category.
        if (idCardFrontPath.isEmpty() || idCardBackPath.isEmpty()) {
            showToast("请上传法人身份证");
            return;
        }
        // At least one door photo must have finished uploading.
        if (doorHeadPics.isEmpty()){
            showToast("请上传门头照片");
            return;
        }
        String company_name = et_company_name.getText().toString();
        if (!categoryChild.equals("9") && !categoryChild.equals("6") && !categoryChild.equals("10") && company_name.isEmpty()) {
            showToast("请输入公司名称");
            return;
        }
        String company_boss = et_company_boss.getText().toString();
        // The person's name is required in every category. Only the toast wording depends on the
        // category.
        if (company_boss.equals("")) {
            if (!categoryChild.equals("9") && !categoryChild.equals("6") && !categoryChild.equals("10")) {
                showToast("请输入法人名称");
            } else {
                showToast("请输入经营者名称");
            }

            return;
        }
        String company_phone = et_boss_phone.getText().toString();
        if (company_phone.equals("")) {
            if (!categoryChild.equals("9") && !categoryChild.equals("6") && !categoryChild.equals("10")) {
                showToast("请输入法人电话");
            } else {
                showToast("请输入经营者电话");
            }

            return;
        }
        String company_id_card = et_boss_id_card.getText().toString();
        if (company_id_card.equals("")) {
            if (!categoryChild.equals("9") && !categoryChild.equals("6") && !categoryChild.equals("10")) {
                showToast("请输入法人身份证");
            } else {
                showToast("请输入经营者身份证");
            }

            return;
        }
        String company_code = et_boss_code.getText().toString();
        if (!categoryChild.equals("9") && !categoryChild.equals("6") && !categoryChild.equals("10") && company_code.equals("")) {
            showToast("请输入社会统一信用代码");
            return;
        }
        String company_start_time = et_company_start_time.getText().toString();
        if (!categoryChild.equals("9") && !categoryChild.equals("6") && !categoryChild.equals("10") && company_start_time.equals("")) {
            showToast("请选择成立日期");
            return;
        }
        // The operating period is sent as entered and is not checked.
        String company_end_time = et_company_end_time.getText().toString();
        String company_address = et_company_address.getText().toString();
        if (!categoryChild.equals("9") && !categoryChild.equals("6") && !categoryChild.equals("10") && company_address.equals("")) {
            showToast("请输入住所");
            return;
        }
        String store_name = et_store_name.getText().toString();
        if (store_name.isEmpty()) {
            showToast("请输入场所简称");
            return;
        }
        String store_boss = et_store_boss.getText().toString();
        if (store_boss.isEmpty()) {
            showToast("请输入场所负责人");
            return;
        }
        String store_boss_phone = et_store_boss_phone.getText().toString();
        if (store_boss_phone.isEmpty()) {
            showToast("请输入场所负责人电话");
            return;
        }
        String store_boss_id_card = et_store_boss_id_card.getText().toString();
        if (store_boss_id_card.isEmpty()) {
            showToast("请输入场所负责人身份证号码");
            return;
        }
        String store_open_day = et_store_open_day.getText().toString();
        String store_open_time = et_store_open_time.getText().toString();
        String store_close_time = et_store_close_time.getText().toString();

        if (store_open_day.isEmpty()) {
            showToast("请选择场所开业日期");
            return;
        }
        if (store_open_time.isEmpty() || store_close_time.isEmpty()) {
            showToast("请选择场所营业时间");
            return;
        }

        String store_detail_address = et_store_detail_address.getText().toString();
        if (store_detail_address.isEmpty()) {
            showToast("请输入详细地址");
            return;
        }
        String manager_part = et_store_manager_part.getText().toString();
        if (manager_part.isEmpty()) {
            showToast("请选择场所管辖单位");
            return;
        }

        String police_name = et_police_name.getText().toString();
        if (police_name.isEmpty()) {
            showToast("请选择责任民警");
            return;
        }
        // policeUserId stays empty when the shown name is not in the latest fetched list, for
        // example a name restored from elsewhere.
        String police_id = "";
        for (PoliceListBean bean : policeListBeans) {
            if (bean.getRealName().equals(police_name)) {
                police_id = bean.getPoliceUserId();
            }
        }

        // Only the length is checked, not the digits. An 11-character value passes, while a
        // 10-character value such as 1381234567 fails for either phone.
        if (company_phone.length() != 11 || store_boss_phone.length() != 11) {
            showToast("请输入正确的手机号");
            return;
        }
        // Both the legal person's and the manager's ID numbers must be exactly 18 characters. A
        // 15-character number is rejected.
        if (company_id_card.length() != 18 || store_boss_id_card.length() != 18) {
            showToast("请输入正确的身份证号");
            return;
        }
        // This check can only be reached with a non-empty categoryChild, because the earlier
        // checks already call equals on it.
        if (categoryChild.isEmpty()) {
            showToast("请选择城市");
            return;
        }

        // These optional counts and sizes are sent as the raw field text and may be empty strings.
        String place_area = et_place_area.getText().toString();
        String place_floor = et_place_floor.getText().toString();
        String place_room_num = et_place_room_num.getText().toString();
        String place_ktv_num = et_place_ktv_num.getText().toString();
        String place_dance_num = et_place_dance_num.getText().toString();

        Map<String, Object> parameter = new HashMap<>();

        Map enterpriseInfoRes = new HashMap();
        Map enterprisePlaceRes = new HashMap();

        enterpriseInfoRes.put("address", company_address);
        enterpriseInfoRes.put("companyName", company_name);
        enterpriseInfoRes.put("idCardFaceUrl", idCardFrontPath);
        enterpriseInfoRes.put("idCardEmblemUrl", idCardBackPath);
        enterpriseInfoRes.put("legalIdCard", company_id_card);
        enterpriseInfoRes.put("legalName", company_boss);
        enterpriseInfoRes.put("legalPhone", company_phone);
        enterpriseInfoRes.put("licenseUrl", imgSKillPath);
        enterpriseInfoRes.put("operatingPeriod", company_end_time);
        enterpriseInfoRes.put("registerTime", company_start_time);
        enterpriseInfoRes.put("uscc", company_code);

        parameter.put("enterpriseInfoRes", enterpriseInfoRes);

        for (TypeCheckBean bean : listEventType) {
            if (bean.getOrgName().equals(manager_part)) {
                enterprisePlaceRes.put("orgId", bean.getOrgId());
            }
        }

        enterprisePlaceRes.put("businessStartTime", store_open_time);
        enterprisePlaceRes.put("businessEndTime", store_close_time);
        enterprisePlaceRes.put("city", userInfoBean.getCity());
        enterprisePlaceRes.put("cityCode", userInfoBean.getCityCode());
        enterprisePlaceRes.put("district", userInfoBean.getDistrict());
        enterprisePlaceRes.put("districtCode", userInfoBean.getDistrictCode());
        enterprisePlaceRes.put("province", userInfoBean.getProvince());
        enterprisePlaceRes.put("provinceCode", userInfoBean.getProvinceCode());
        enterprisePlaceRes.put("street", userInfoBean.getStreet());
        enterprisePlaceRes.put("streetCode", userInfoBean.getStreetCode());

        enterprisePlaceRes.put("address", store_detail_address);
        // Coordinates come from the map screen result and stay null if no map address was picked.
        enterprisePlaceRes.put("latitude", userInfoBean.getLatitude());
        enterprisePlaceRes.put("longitude", userInfoBean.getLongitude());
        enterprisePlaceRes.put("danceFloorNumber", place_dance_num);
        enterprisePlaceRes.put("doorHeadPics", doorHeadPics);
        enterprisePlaceRes.put("innerStructurePics", placeInnerPath);
        enterprisePlaceRes.put("locationPics", placeOutPath);
        enterprisePlaceRes.put("floorsNumber", place_floor);
        enterprisePlaceRes.put("managerIdCard", store_boss_id_card);
        enterprisePlaceRes.put("managerName", store_boss);
        enterprisePlaceRes.put("managerPhone", store_boss_phone);
        enterprisePlaceRes.put("openTime", store_open_day);
        enterprisePlaceRes.put("placeName", store_name);
        enterprisePlaceRes.put("placeTypeId", categoryChild);
        enterprisePlaceRes.put("singHallNumber", place_ktv_num);
        enterprisePlaceRes.put("totalArea", place_area);
        enterprisePlaceRes.put("totalBoxNumber", place_room_num);
        // Locked room count is sent on submission only and is not part of the draft.
        enterprisePlaceRes.put("lockBoxNumber", et_place_room_lock_num.getText().toString());
        enterprisePlaceRes.put("policeUserId", police_id);

        parameter.put("enterprisePlaceRes", enterprisePlaceRes);
        // personaled is always false for this enterprise registration.
        parameter.put("personaled", false);

        HttpUtils.compat().addCompany(parameter)
                .compose(new AsyncCall<>())
                .compose(bindOnDestroy())
                .subscribe(new HttpCallback<Object>() {
                    @Override
                    public void onFinish() {
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onSuccess(Object data, String message) {
                        // On success the user is marked registered and stored again locally. The
                        // draft key is set to empty so loadLocalData skips it, and two tagged
                        // events are posted before the screen finishes.
                        App.user.setRegistered(true);
                        SharedPreferenceUtils.putString("company_register_save", "");
                        DaoManager.getInstance().getUserDao().insertOrReplace(App.user);
                        showToast("编辑成功！");
                        EventHelper.postByTag("LOGIN_REGISTER");
                        EventHelper.postByTag("FINISH_PAGE");
                        finish();

                    }

                    @Override
                    public void onFailure(Throwable t, String error) {
                        showToast(error);
                    }
                });

    }

    /**
     * Records which slot the next picked file belongs to, then shows the shared picker dialog with
     * the repository and delete options turned off. The dialog is created once and reused, and its
     * listener is replaced on every call.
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
     * Gets the picked file, shows a preview at once for slots 1 to 3, compresses it with
     * LubanUtils and uploads the result. When the upload finishes it stores the full URL in the
     * field or list for the current type. For slots 1 to 3 it also starts OCR.
     */
    private final SingleCallback avatarImageCallback = new SingleCallback() {
        @Override
        public void onSelect(final File file) {
            if (aliOSSCredentialBean == null) {
                // Posted to the UI thread before showing the toast, and the credentials are
                // fetched again so a later pick can succeed.
                runOnUiThread(() -> {
                    showToast("获取照片签名异常，请重新选择照片");
                    getAliSign();
                });
            } else {
                if (CompanyUserRegisterActivity2.this.type == 1) {
                    Glide.with(CompanyUserRegisterActivity2.this).load(file).into(img_skill1);
                } else if (CompanyUserRegisterActivity2.this.type == 2) {
                    Glide.with(CompanyUserRegisterActivity2.this).load(file).into(img_id_card_front1);
                } else if (CompanyUserRegisterActivity2.this.type == 3) {
                    Glide.with(CompanyUserRegisterActivity2.this).load(file).into(img_id_card_back1);
                }
                LubanUtils.compress(file, CompanyUserRegisterActivity2.this, value -> {
                    // A null or empty compressed path stops the upload, and nothing is stored for
                    // this pick.
                    if (value == null || value.isEmpty()) {
                        showToast("图片地址返回异常");
                    } else {
                        CompanyUserRegisterActivity2.this.showLoadingDialog("");
                        // The object name is the current epoch milliseconds plus .png, so two
                        // uploads in the same millisecond would get the same name.
                        String fileName = System.currentTimeMillis() + ".png";
                        ImageUpLoadUtils.getInstance().asyncUpLoad(fileName, value, new ImageUpLoadUtils.OnAsyncUpLoadListener() {
                            @Override
                            public void onSuccess(PutObjectRequest request, PutObjectResult result, String url) {
                                dismissLoadingDialog();
                                // The stored URL is the upload base plus the request's object key,
                                // joined directly.
                                final String imagePath = url + request.getObjectKey();
                                // Fields and views are updated on the UI thread, and type is read
                                // again here.
                                CompanyUserRegisterActivity2.this.runOnUiThread(() -> {
                                    if (CompanyUserRegisterActivity2.this.type == 1) {
                                        CompanyUserRegisterActivity2.this.imgSKillPath = imagePath;
                                        // The licence URL goes to OCR type 1, whose result fills
                                        // the company fields.
                                        CompanyUserRegisterActivity2.this.ocr(CompanyUserRegisterActivity2.this.imgSKillPath, 1);
                                        Glide.with(CompanyUserRegisterActivity2.this).load(file).into(img_skill1);
                                    } else if (CompanyUserRegisterActivity2.this.type == 2) {
                                        CompanyUserRegisterActivity2.this.idCardFrontPath = imagePath;
                                        CompanyUserRegisterActivity2.this.ocr(CompanyUserRegisterActivity2.this.idCardFrontPath, 2);
                                        Glide.with(CompanyUserRegisterActivity2.this).load(file).into(img_id_card_front1);
                                    } else if (CompanyUserRegisterActivity2.this.type == 3) {
                                        CompanyUserRegisterActivity2.this.idCardBackPath = imagePath;
                                        CompanyUserRegisterActivity2.this.ocr(CompanyUserRegisterActivity2.this.idCardBackPath, 3);
                                        Glide.with(CompanyUserRegisterActivity2.this).load(file).into(img_id_card_back1);
                                    } else if (CompanyUserRegisterActivity2.this.type == 4) {
                                        placeInnerPath.add(imagePath);
                                        RecyclerUtils.processRefresh(placeInnerPath, strategy1, adapter1);
                                    } else if (CompanyUserRegisterActivity2.this.type == 5) {
                                        placeOutPath.add(imagePath);
                                        RecyclerUtils.processRefresh(placeOutPath, strategy2, adapter2);
                                    } else if (CompanyUserRegisterActivity2.this.type == 6) {
                                        doorHeadPics.add(imagePath);
                                        RecyclerUtils.processRefresh(doorHeadPics, strategy3, adapter3);
                                    }
                                });
                            }

                            @Override
                            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                                // Nothing is stored on failure, so the user has to pick the photo
                                // again.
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
        }
    };


    /**
     * Sends the uploaded URL to one of three OCR endpoints: type 1 uses ocrCheck, type 2 uses
     * ocrCheckIDF, and any other value uses ocrCheckIDB. Only a successful result is handled, by
     * loadPageData.
     */
    private void ocr(String url, int type) {
        Map<String, Object> parameter = new HashMap<>();
        parameter.put("url", url);

        (type == 1 ? HttpUtils.create().ocrCheck(parameter)
                : type == 2 ? HttpUtils.create().ocrCheckIDF(parameter) : HttpUtils.create().ocrCheckIDB(parameter))
                .compose(new AsyncCall<>())
                .compose(bindOnDestroy())
                .subscribe(new HttpCallback<OCRBean>() {
                    @Override
                    public void onFinish() {
                    }

                    @Override
                    public void onSuccess(OCRBean data, String message) {
                        loadPageData(data, type);
                    }
                });
    }

    /**
     * Copies OCR output into the form and overwrites whatever the user typed. Type 1 fills the
     * company fields, type 2 fills the person's name and ID number, and any other type changes
     * nothing.
     */
    private void loadPageData(OCRBean bean, int type) {

        if (type == 1) {  // 营业执照
            et_company_name.setText(bean.getOrgName());
            et_company_boss.setText(bean.getLegalPerson());
            et_company_end_time.setText(bean.getOperatingPeriod());
            et_company_start_time.setText(bean.getRegisterDate());
            et_boss_code.setText(bean.getUscc());
            et_company_address.setText(bean.getAddress());
        } else if (type == 2) {
            et_company_boss.setText(bean.getName());
            et_boss_id_card.setText(bean.getIdCardNo());
        }
    }


    /**
     * Requests upload credentials with an empty parameter map. On success it keeps them and
     * initialises the shared ImageUpLoadUtils instance, which avatarImageCallback uses for every
     * upload.
     */
    public void getAliSign() {
        HashMap<String, Object> parameter = new HashMap<>();
        HttpUtils.create().getAliSign(parameter).compose(new AsyncCall<>()).compose(this.bindOnDestroy())
                .subscribe(new HttpCallback<AliOSSCredentialBean>() {
                    public void onSuccess(AliOSSCredentialBean bean, String message) {
                        CompanyUserRegisterActivity2.this.aliOSSCredentialBean = bean;
                        ImageUpLoadUtils.getInstance().init(CompanyUserRegisterActivity2.this, bean);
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
        // Extras city1 to city3 carry the province, city and district names, and code1 to code3
        // carry their codes.
        if (requestCode == 10000 && resultCode == 99999) {
            et_store_address.setText(data.getStringExtra("city1") + data.getStringExtra("city2") + data.getStringExtra("city3"));
            userInfoBean.setProvince(data.getStringExtra("city1"));
            userInfoBean.setCity(data.getStringExtra("city2"));
            userInfoBean.setDistrict(data.getStringExtra("city3"));
            userInfoBean.setProvinceCode(data.getStringExtra("code1"));
            userInfoBean.setCityCode(data.getStringExtra("code2"));
            userInfoBean.setDistrictCode(data.getStringExtra("code3"));
            // The district code selects which jurisdiction units load for the manager dialog. The
            // unit and police already shown are cleared.
            et_store_manager_part.setText("");
            et_police_name.setText("");
            et_police_phone.setText("");
            // The district code is the only key used to load the unit list.
            getPageData(data.getStringExtra("code3"));
        }
        // The map screen returns a WorkAttendanceBean under extra_address. Its place name fills
        // the detail address, and its coordinates go into userInfoBean for submission.
        if (requestCode == 9998 && resultCode == Activity.RESULT_OK) {
            addressInfo = data.getParcelableExtra("extra_address");
            et_store_detail_address.setText(addressInfo.getAttendancePlaceName());
            userInfoBean.setLatitude(addressInfo.getLatitude());
            userInfoBean.setLongitude(addressInfo.getLongitude());
        }
    }

    /**
     * Replaces listEventType with the units of the given district. On failure the old list stays
     * and an error toast is shown.
     */
    private void getPageData(String district_code) {
        Map<String, Object> parameter = new HashMap<>();
        parameter.put("districtCode", district_code);
        HttpUtils.compat().getJurisdiction(parameter)
                .compose(new AsyncCall<>())
                .compose(this.bindOnDestroy())
                .subscribe(new HttpCallback<TypeCheckBaseBean>() {
                    public void onSuccess(TypeCheckBaseBean bean, String message) {
                        listEventType = bean.getList();
                    }

                    @Override
                    public void onFailure(Throwable t, String error) {
                        showToast(error);
                    }

                    public void onFinish() {
                        dismissLoadingDialog();
                    }
                });

    }

    @Override
    protected int layoutId() {
        // Layout inflated by the base activity, whose views the ButterKnife fields above bind to.
        return R.layout.activity_company_user_register2;
    }

}
