/*
 * Runs a sole-trader (个体工商户) registration form. The user fills in business and venue fields,
 * attaches photos, picks a region, a jurisdiction unit and a responsible police officer, and then
 * submits one nested map through addCompany with personaled set to true. Each chosen photo goes
 * through avatarImageCallback, which compresses it and uploads it with credentials from
 * getAliSign. After that it either runs OCR to prefill fields or appends the uploaded URL to one
 * of three picture lists. The type field links a tap to the slot its upload fills. One draft is
 * kept in SharedPreferences: it is read on create, written on back, and cleared after a successful
 * submit.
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
import com.elbevex.user.base.Callback;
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
 * Every request in this class goes directly through HttpUtils and is composed with AsyncCall and
 * bindOnDestroy; none of them calls the CommonPresenter the class is typed with.
 */
public class CompanyUserRegisterActivity3 extends MVPActivity<CommonPresenter> implements CommonContract.View {

    /**
     * Request codes passed to ImageSelector for the camera and album routes opened from
     * callBackPic. Both routes return through the same avatarImageCallback, so the slot a photo
     * fills depends on type, not on these codes.
     */
    public static final int AVATAR_CAMERA = 1;//拍照
    public static final int AVATAR_ALBUM = 2;//相册
    @BindView(R.id.title)
    TitleToolBar title;
    /**
     * Tapping this view starts the type 1 picture flow. The view shows the picked file at once,
     * the uploaded file again on success, or the stored URL when a draft is restored.
     */
    @BindView(R.id.img_skill1)//营业执照
            ImageView img_skill1;
    @BindView(R.id.img_id_card_front1)//法人身份证正面
            ImageView img_id_card_front1;
    @BindView(R.id.img_id_card_back1)//法人身份证反面
            ImageView img_id_card_back1;

    @BindView(R.id.et_company_name)
    EditText et_company_name;
    @BindView(R.id.et_company_boss)
    EditText et_company_boss;
    @BindView(R.id.et_boss_phone)
    EditText et_boss_phone;
    @BindView(R.id.et_boss_id_card)
    EditText et_boss_id_card;
    /**
     * This is a TextView, not an input. It is filled only by the date dialog (yyyyMMdd text from
     * TimeUtils.formatYYYYMMdd), by business-licence OCR, or by the draft.
     */
    @BindView(R.id.et_company_start_time)
    TextView et_company_start_time;
    @BindView(R.id.et_boss_code)
    EditText et_boss_code;
    @BindView(R.id.et_company_address)
    EditText et_company_address;
    @BindView(R.id.et_store_name)
    EditText et_store_name;
    @BindView(R.id.et_store_boss)
    EditText et_store_boss;
    @BindView(R.id.et_store_boss_phone)
    EditText et_store_boss_phone;
    @BindView(R.id.et_store_boss_id_card)
    EditText et_store_boss_id_card;
    @BindView(R.id.et_store_open_day)
    TextView et_store_open_day;
    /**
     * The opening and closing time views are both set by showDateDialog1 as HH:mm text. uploadData
     * requires both before it submits.
     */
    @BindView(R.id.et_store_open_time)
    TextView et_store_open_time;
    @BindView(R.id.et_store_close_time)
    TextView et_store_close_time;
    /**
     * Shows the place name returned by the map picker in the 9998 branch of onActivityResult. The
     * latitude and longitude that are submitted come from that same result.
     */
    @BindView(R.id.et_store_detail_address)
    TextView et_store_detail_address;
    /**
     * Shows the province, city and district names returned by SelectCityActivity, joined with no
     * separator. Picking a region here is what loads the jurisdiction units.
     */
    @BindView(R.id.et_store_address)
    TextView et_store_address;
    /**
     * Holds the name of the chosen jurisdiction unit. Both saveLocalData and uploadData turn this
     * name back into an orgId by matching it against listEventType, and the police dialog needs it
     * before it can open.
     */
    @BindView(R.id.et_store_manager_part)
    TextView et_store_manager_part;
    /**
     * The police name and phone are filled together from one PoliceListBean. At submit time the
     * name is looked up again in policeListBeans to find policeUserId.
     */
    @BindView(R.id.et_police_name)
    TextView et_police_name;
    @BindView(R.id.et_police_phone)
    TextView et_police_phone;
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
    @BindView(R.id.tv_next)
    TUITextView tv_next;
    /**
     * The three horizontal lists show inner, outer and door-head pictures. Each is backed by its
     * own path list, AlbumAdapter and FasterAdapter, all created in onContentViewSet.
     */
    @BindView(R.id.img_place_inner_pic)
    RecyclerView img_place_inner_pic;
    @BindView(R.id.img_place_out_pic)
    RecyclerView img_place_out_pic;
    @BindView(R.id.img_door_pic)
    RecyclerView img_door_pic;
    /**
     * These label views keep their layout text unless onContentViewSet rewrites them for
     * categoryChild "9", "6" or "10".
     */
    @BindView(R.id.tv_title_company_name)
    TextView tv_title_company_name;
    @BindView(R.id.tv_title_company_host)
    TextView tv_title_company_host;
    @BindView(R.id.tv_title_company_host_phone)
    TextView tv_title_company_host_phone;
    @BindView(R.id.tv_title_business_photo)
    TextView tv_title_business_photo;
    @BindView(R.id.tv_title_business_id_num)
    TextView tv_title_business_id_num;
    @BindView(R.id.tv_title_boss_code)
    TextView tv_title_boss_code;
    @BindView(R.id.tv_title_company_start_time)
    TextView tv_title_company_start_time;
    @BindView(R.id.tv_title_company_address)
    TextView tv_title_company_address;
    @BindView(R.id.tv_title_id_card_photo)
    TextView tv_title_id_card_photo;
    /**
     * Stays null until getAliSign succeeds. While it is null, avatarImageCallback throws away
     * every picked file and asks for the credentials again.
     */
    private AliOSSCredentialBean aliOSSCredentialBean;
    /**
     * Starts as the "extra_type" intent extra. Each callBackPic call then overwrites it with 1 to
     * 6, meaning licence, ID front, ID back, inner, outer or door-head. The upload success handler
     * reads it at completion time to choose the slot.
     */
    private int type;
    private SelectImageDialog imageDialog;
    private ImageSelector imageSelector;
    /**
     * The last address parcel returned in the 9998 result. Only its place name and coordinates are
     * copied out.
     */
    private WorkAttendanceBean addressInfo;
    /**
     * A new empty bean on each create. It collects region names and codes from the city picker and
     * coordinates from the map picker, and both the draft and the submit read it.
     */
    private UserInfoBean userInfoBean;
    /**
     * These three URLs start as empty strings, and uploadData tests them with isEmpty. They are
     * set by a finished upload or by the draft; a picked file that has not finished uploading
     * leaves them unchanged.
     */
    private String imgSKillPath = "";//营业执照
    private String idCardFrontPath = "";//法人身份证正面
    private String idCardBackPath = "";//法人身份证反面
    /**
     * Read once from the intent. The values "9", "6" and "10" switch the labels and make the
     * licence and company fields optional in uploadData.
     */
    private String categoryChild;

    /**
     * Uploaded picture URLs in the order they were added. loadLocalData swaps in new list objects,
     * so the adapters are refreshed with the lists themselves rather than with any earlier
     * reference.
     */
    private List<String> placeInnerPath = new ArrayList<>();
    private List<String> placeOutPath = new ArrayList<>();
    private List<String> doorHeadPics = new ArrayList<>();
    /**
     * adapter1/strategy1 go with placeInnerPath, adapter2/strategy2 with placeOutPath, and
     * adapter3/strategy3 with doorHeadPics. Each triple is always passed together to
     * RecyclerUtils.processRefresh.
     */
    private FasterAdapter<String> adapter1, adapter2, adapter3;
    private AlbumAdapter strategy1, strategy2, strategy3;

    /**
     * Jurisdiction units for the last chosen district, replaced as a whole by getPageData. It
     * stays empty until a region is picked, and showStoreManagerPartDialog reports that case as
     * "请选择城市".
     */
    private List<TypeCheckBean> listEventType = new ArrayList<>();
    /**
     * The police list from the last showPoliceDialog success. The selection listener uses it to
     * find the phone number, and uploadData uses it to find policeUserId.
     */
    private List<PoliceListBean> policeListBeans = new ArrayList<>();

    /**
     * Receives every camera or album file. The steps are: credential check, instant preview for
     * types 1 to 3, compression, upload under a timestamp key, then a per-type result. Type 1 to 3
     * results start OCR; type 4 to 6 results append to a list.
     */
    private final SingleCallback avatarImageCallback = new SingleCallback() {
        @Override
        public void onSelect(File file) {
            // Without credentials the file is dropped and the user must pick again. The toast and
            // the new getAliSign request run on the UI thread.
            if (aliOSSCredentialBean == null) {
                runOnUiThread(() -> {
                    showToast("获取照片签名异常，请重新选择照片");
                    getAliSign();
                });
                return;
            }
            // Only the three single-image slots get a preview before upload. List slots 4 to 6
            // show nothing until the upload succeeds and the URL is appended.
            if (type == 1) {
                Glide.with(CompanyUserRegisterActivity3.this).load(file).into(img_skill1);
            } else if (type == 2) {
                Glide.with(CompanyUserRegisterActivity3.this).load(file).into(img_id_card_front1);
            } else if (type == 3) {
                Glide.with(CompanyUserRegisterActivity3.this).load(file).into(img_id_card_back1);
            }
            LubanUtils.compress(file, CompanyUserRegisterActivity3.this, new Callback<String>() {

                @Override
                public void call(String path) {
                    // A null or empty compressed path stops the flow with a toast, so no upload
                    // starts and the loading dialog is never shown.
                    if (path != null && !path.equals("")) {
                        showLoadingDialog("");
                        // The object key is the current time in milliseconds plus ".png". For
                        // example, 123 gives "123.png", whatever format the source file had.
                        String objName = System.currentTimeMillis() + ".png";
                        ImageUpLoadUtils.getInstance().asyncUpLoad(objName, path, new ImageUpLoadUtils.OnAsyncUpLoadListener() {
                            @Override
                            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {

                            }

                            @Override
                            public void onSuccess(PutObjectRequest request, PutObjectResult result, String endPoint) {
                                dismissLoadingDialog();
                                // The stored URL is the endpoint with the key appended directly.
                                // For example, endpoint "E/" and key "123.png" give "E/123.png",
                                // so the endpoint has to supply any separator.
                                String objPath = endPoint + request.getObjectKey();
                                // The slot is chosen from type as it stands when the upload
                                // completes. Views and lists are changed only inside this
                                // runOnUiThread block.
                                runOnUiThread(() -> {
                                    if (type == 1) {
                                        imgSKillPath = objPath;
                                        // For the licence and both ID sides, the new URL is sent
                                        // to OCR. A successful OCR result overwrites the matching
                                        // form fields through loadPageData.
                                        ocr(imgSKillPath, type);
                                        Glide.with(CompanyUserRegisterActivity3.this).load(file).into(img_skill1);
                                    } else if (type == 2) {
                                        idCardFrontPath = objPath;
                                        ocr(idCardFrontPath, type);
                                        Glide.with(CompanyUserRegisterActivity3.this).load(file).into(img_id_card_front1);
                                    } else if (type == 3) {
                                        idCardBackPath = objPath;
                                        ocr(idCardBackPath, type);
                                        Glide.with(CompanyUserRegisterActivity3.this).load(file).into(img_id_card_back1);
                                    } else if (type == 4) {
                                        // Adds the URL to the end of the list and redraws that
                                        // list. Repeated uploads add more entries, and no upper
                                        // limit is checked here.
                                        placeInnerPath.add(objPath);
                                        RecyclerUtils.processRefresh(placeInnerPath, strategy1, adapter1);
                                    } else if (type == 5) {
                                        placeOutPath.add(objPath);
                                        RecyclerUtils.processRefresh(placeOutPath, strategy2, adapter2);
                                    } else if (type == 6) {
                                        doorHeadPics.add(objPath);
                                        RecyclerUtils.processRefresh(doorHeadPics, strategy3, adapter3);
                                    }
                                });

                            }

                            @Override
                            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                                // The service exception message is used first, then the client
                                // exception message, then an empty string. It is only logged; the
                                // user sees a fixed toast.
                                String reason = serviceException != null ? serviceException.getMessage()
                                        : clientExcepion != null ? clientExcepion.getMessage() : "";
                                Logger.e("CompanyUserRegisterActivity3-->图片上传失败: " + reason);
                                showToast("图片上传失败，请重新选择照片");
                                dismissLoadingDialog();
                            }
                        });
                    } else {
                        showToast("图片地址返回异常");
                    }
                }
            });

        }
    };

    /**
     * Opens the form with plain startActivity. callBackCode is stored under "extra_type" and
     * becomes the starting value of type. categoryChild is required, because onContentViewSet
     * calls equals on it.
     */
    public static void startSelf(Activity activity, String categoryChild, int callBackCode) {

        activity.startActivity(new Intent(activity, CompanyUserRegisterActivity3.class)
                .putExtra("categoryChild", categoryChild)
                .putExtra("extra_type", callBackCode));
        activity.overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_company_user_register3;
    }

    @Override
    protected void onContentViewSet(Bundle savedInstanceState) {
        // categoryChild is assumed to be non-null from here on, since the next branch and
        // uploadData call equals on it directly.
        categoryChild = getIntent().getStringExtra("categoryChild");
        type = getIntent().getIntExtra("extra_type", 0);
        title.setTitle("个体工商户登记");
        // The toolbar back arrow only saves the draft. saveLocalData itself calls finish, so that
        // save is what closes the screen.
        title.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveLocalData();
            }
        });
        // For categoryChild "9", "6" or "10", the labels and hints change to operator (经营者)
        // wording, and the licence, company name, credit code, date and address become optional in
        // uploadData.
        if (categoryChild.equals("9") || categoryChild.equals("6") || categoryChild.equals("10")) {
            tv_title_business_photo.setText("营业执照");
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
        imageSelector = ImageSelector.with(CompanyUserRegisterActivity3.this);
        userInfoBean = new UserInfoBean();

        // The three picture lists are set up the same way: a horizontal LinearLayoutManager, a new
        // AlbumAdapter and an empty FasterAdapter. This has to happen before loadLocalData, which
        // refreshes these adapters.
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(getContext());
        linearLayoutManager1.setOrientation(LinearLayoutManager.HORIZONTAL);
        img_place_inner_pic.setLayoutManager(linearLayoutManager1);
        strategy1 = new AlbumAdapter();
        adapter1 = new FasterAdapter.Builder<String>().build();
        img_place_inner_pic.setAdapter(adapter1);

        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(getContext());
        linearLayoutManager2.setOrientation(LinearLayoutManager.HORIZONTAL);
        img_place_out_pic.setLayoutManager(linearLayoutManager2);
        strategy2 = new AlbumAdapter();
        adapter2 = new FasterAdapter.Builder<String>().build();
        img_place_out_pic.setAdapter(adapter2);

        LinearLayoutManager linearLayoutManager4 = new LinearLayoutManager(getContext());
        linearLayoutManager4.setOrientation(LinearLayoutManager.HORIZONTAL);
        img_door_pic.setLayoutManager(linearLayoutManager4);
        strategy3 = new AlbumAdapter();
        adapter3 = new FasterAdapter.Builder<String>().build();
        img_door_pic.setAdapter(adapter3);
        // The draft is restored first and the upload credentials are requested second. A photo
        // picked before the credentials arrive is refused in avatarImageCallback.
        loadLocalData();
        getAliSign();
    }

    @Override
    public void onBackPressed() {
        // The draft is written and finish is called inside saveLocalData, and only then does the
        // default back handling run.
        saveLocalData();
        super.onBackPressed();
    }

    /**
     * Restores the draft written by saveLocalData under "company_register_save_personal" (the
     * enterprise form keeps its own); both methods must use the same keys. Region names and codes,
     * coordinates, the jurisdiction unit and the police choice are not restored here and have to be
     * picked again.
     */
    private void loadLocalData() {
        String companyRegisterData = SharedPreferenceUtils.getString("company_register_save_personal", "");
        if (!companyRegisterData.equals("")) {
            // The draft is fastjson-parsed into untyped maps. Both nested maps are read by the
            // keys that saveLocalData wrote, and each value is cast straight to String or
            // List<String>.
            Map<String, Object> saveData = (Map<String, Object>) JSON.parse(companyRegisterData);
            Map<String, Object> enterpriseInfo = (Map<String, Object>) saveData.get("enterpriseInfoRes");
            Map<String, Object> enterprisePlace = (Map<String, Object>) saveData.get("enterprisePlaceRes");

            et_company_name.setText((String) enterpriseInfo.get("companyName"));
            et_company_boss.setText((String) enterpriseInfo.get("legalName"));
            et_boss_phone.setText((String) enterpriseInfo.get("legalPhone"));
            et_boss_id_card.setText((String) enterpriseInfo.get("legalIdCard"));
            et_boss_code.setText((String) enterpriseInfo.get("uscc"));
            et_company_start_time.setText((String) enterpriseInfo.get("registerTime"));
            et_company_address.setText((String) enterpriseInfo.get("address"));
            imgSKillPath = (String) enterpriseInfo.get("licenseUrl");
            idCardFrontPath = (String) enterpriseInfo.get("idCardFaceUrl");
            idCardBackPath = (String) enterpriseInfo.get("idCardEmblemUrl");
            // Only non-empty stored URLs are loaded into the three image views; the other views
            // keep their layout image.
            if (imgSKillPath != null && !imgSKillPath.equals("")) {
                Glide.with(CompanyUserRegisterActivity3.this).load(imgSKillPath).into(img_skill1);
            }
            if (idCardFrontPath != null && !idCardFrontPath.equals("")) {
                Glide.with(CompanyUserRegisterActivity3.this).load(idCardFrontPath).into(img_id_card_front1);
            }
            if (idCardBackPath != null && !idCardBackPath.equals("")) {
                Glide.with(CompanyUserRegisterActivity3.this).load(idCardBackPath).into(img_id_card_back1);
            }

            et_store_name.setText((String) enterprisePlace.get("placeName"));
            et_store_boss.setText((String) enterprisePlace.get("managerName"));
            et_store_boss_phone.setText((String) enterprisePlace.get("managerPhone"));
            et_store_boss_id_card.setText((String) enterprisePlace.get("managerIdCard"));
            et_store_open_day.setText((String) enterprisePlace.get("openTime"));
            et_store_open_time.setText((String) enterprisePlace.get("businessStartTime"));
            et_store_close_time.setText((String) enterprisePlace.get("businessEndTime"));
            et_store_detail_address.setText((String) enterprisePlace.get("address"));
            et_place_area.setText((String) enterprisePlace.get("totalArea"));
            et_place_floor.setText((String) enterprisePlace.get("floorsNumber"));
            et_place_room_num.setText((String) enterprisePlace.get("totalBoxNumber"));
            et_place_ktv_num.setText((String) enterprisePlace.get("singHallNumber"));
            et_place_dance_num.setText((String) enterprisePlace.get("danceFloorNumber"));

            // The stored lists replace the fields, and a missing key falls back to a new empty
            // list. That keeps isEmpty and add safe in uploadData and in the upload handler.
            placeInnerPath = (List<String>) enterprisePlace.get("innerStructurePics");
            placeOutPath = (List<String>) enterprisePlace.get("locationPics");
            doorHeadPics = (List<String>) enterprisePlace.get("doorHeadPics");
            if (placeInnerPath == null) {
                placeInnerPath = new ArrayList<>();
            }
            if (placeOutPath == null) {
                placeOutPath = new ArrayList<>();
            }
            if (doorHeadPics == null) {
                doorHeadPics = new ArrayList<>();
            }
            RecyclerUtils.processRefresh(placeInnerPath, strategy1, adapter1);
            RecyclerUtils.processRefresh(placeOutPath, strategy2, adapter2);
            RecyclerUtils.processRefresh(doorHeadPics, strategy3, adapter3);
        }
    }

    /**
     * Reads every visible field and builds the same two nested maps that uploadData sends, but
     * without latitude, longitude, lockBoxNumber, policeUserId or personaled. It stores them as
     * JSON and closes the screen. No field is validated, so a half-filled form is saved as it is.
     */
    private void saveLocalData() {
        String companyName = et_company_name.getText().toString();
        String bossName = et_company_boss.getText().toString();
        String bossPhone = et_boss_phone.getText().toString();
        String bossIdCard = et_boss_id_card.getText().toString();
        String bossCode = et_boss_code.getText().toString();
        String companyTime = et_company_start_time.getText().toString();
        String companyAddress = et_company_address.getText().toString();

        String placeName = et_store_name.getText().toString();
        String storeBossName = et_store_boss.getText().toString();
        String storeBossPhone = et_store_boss_phone.getText().toString();
        String storeBossIdCard = et_store_boss_id_card.getText().toString();
        String storeOpenDay = et_store_open_day.getText().toString();
        String storeWorkStartTime = et_store_open_time.getText().toString();
        String storeWorkEndTime = et_store_close_time.getText().toString();
        String storeDetailAddress = et_store_detail_address.getText().toString();
        String storeManagerPart = et_store_manager_part.getText().toString();

        String placeArea = et_place_area.getText().toString();
        String placeFloor = et_place_floor.getText().toString();
        String placeRoomNum = et_place_room_num.getText().toString();
        String placeKTVNum = et_place_ktv_num.getText().toString();
        String placeDanceNum = et_place_dance_num.getText().toString();

        Map<String, Object> saveData = new HashMap<>();
        Map<String, Object> enterpriseInfo = new HashMap<>();
        Map<String, Object> enterprisePlace = new HashMap<>();

        enterpriseInfo.put("address", companyAddress);
        enterpriseInfo.put("companyName", companyName);
        enterpriseInfo.put("idCardFaceUrl", idCardFrontPath);
        enterpriseInfo.put("idCardEmblemUrl", idCardBackPath);
        enterpriseInfo.put("legalIdCard", bossIdCard);
        enterpriseInfo.put("legalName", bossName);
        enterpriseInfo.put("legalPhone", bossPhone);
        enterpriseInfo.put("licenseUrl", imgSKillPath);
        enterpriseInfo.put("registerTime", companyTime);
        enterpriseInfo.put("uscc", bossCode);
        saveData.put("enterpriseInfoRes", enterpriseInfo);

        // orgId is found by exact name match against the loaded units. If nothing matches, for
        // example because no region was picked, the key is left out. The loop does not stop early,
        // so the last match wins.
        for (TypeCheckBean mapBean : listEventType) {
            if (mapBean.getOrgName().equals(storeManagerPart)) {
                enterprisePlace.put("orgId", mapBean.getOrgId());
            }
        }
        enterprisePlace.put("businessStartTime", storeWorkStartTime);
        enterprisePlace.put("businessEndTime", storeWorkEndTime);
        // Region names and codes come from userInfoBean. They hold values only when a city was
        // picked during this visit.
        enterprisePlace.put("city", userInfoBean.getCity());
        enterprisePlace.put("cityCode", userInfoBean.getCityCode());
        enterprisePlace.put("district", userInfoBean.getDistrict());
        enterprisePlace.put("districtCode", userInfoBean.getDistrictCode());
        enterprisePlace.put("province", userInfoBean.getProvince());
        enterprisePlace.put("provinceCode", userInfoBean.getProvinceCode());
        enterprisePlace.put("street", userInfoBean.getStreet());
        enterprisePlace.put("streetCode", userInfoBean.getStreetCode());
        enterprisePlace.put("address", storeDetailAddress);
        enterprisePlace.put("danceFloorNumber", placeDanceNum);
        enterprisePlace.put("doorHeadPics", doorHeadPics);
        enterprisePlace.put("innerStructurePics", placeInnerPath);
        enterprisePlace.put("locationPics", placeOutPath);
        enterprisePlace.put("floorsNumber", placeFloor);
        enterprisePlace.put("managerIdCard", storeBossIdCard);
        enterprisePlace.put("managerName", storeBossName);
        enterprisePlace.put("managerPhone", storeBossPhone);
        enterprisePlace.put("openTime", storeOpenDay);
        enterprisePlace.put("placeName", placeName);
        enterprisePlace.put("placeTypeId", categoryChild);
        enterprisePlace.put("singHallNumber", placeKTVNum);
        enterprisePlace.put("totalArea", placeArea);
        enterprisePlace.put("totalBoxNumber", placeRoomNum);
        saveData.put("enterprisePlaceRes", enterprisePlace);
        // Overwrites the previous draft; there is one draft per form.
        SharedPreferenceUtils.putString("company_register_save_personal", JSONObject.toJSONString(saveData));
        // Every save ends the activity, both from the toolbar arrow and from onBackPressed.
        finish();
    }

    @OnClick({R.id.img_skill1, R.id.img_id_card_front1, R.id.img_id_card_back1, R.id.et_company_start_time,
            R.id.img_place_inner_pic_edit, R.id.img_place_out_pic_edit, R.id.img_door_pic_edit, R.id.tv_next,
            R.id.et_store_open_day, R.id.et_store_open_time, R.id.et_store_close_time, R.id.et_store_manager_part,
            R.id.et_police_name, R.id.et_police_phone, R.id.et_store_detail_address, R.id.et_store_address
    })
    void onClick(View v) {
        // Each tap is sent on by view id. Photo slots go through the camera-permission check
        // first, and pickers write their results straight into the tapped view.
        switch (v.getId()) {
            case R.id.et_store_detail_address:
                WorkAttendanceMapActivity.startSelf(this, new WorkAttendanceBean(), 1);
                break;

            case R.id.et_store_address:
                Intent intent = new Intent(this, SelectCityActivity.class);
                // Asks the city picker to leave out the street level. The result is accepted in
                // onActivityResult only when it comes back with request 10000 and result code
                // 99999.
                intent.putExtra("extra_not_street", true);
                startActivityForResult(intent, 10000);
                break;
            case R.id.img_skill1:
                // callBackPic(1) runs only after initCameraPermission calls back, so the licence
                // slot is set only when that check passes.
                initCameraPermission(this, new Callback<Void>() {
                    @Override
                    public void call(Void data) {
                        callBackPic(1);
                    }
                });

                break;
            case R.id.img_id_card_front1:
                initCameraPermission(this, new Callback<Void>() {
                    @Override
                    public void call(Void data) {
                        callBackPic(2);
                    }
                });
                break;
            case R.id.img_id_card_back1:
                initCameraPermission(this, new Callback<Void>() {
                    @Override
                    public void call(Void data) {
                        callBackPic(3);
                    }
                });
                break;
            case R.id.et_company_start_time:
                // An empty field opens the date dialog on today. Otherwise the dialog opens on the
                // date already shown.
                String s11 = et_company_start_time.getText().toString();
                if (s11.isEmpty()) {
                    s11 = TimeUtils.formatYYYYMMdd(System.currentTimeMillis());
                }
                showDateDialog(s11, et_company_start_time);
                break;
            case R.id.et_store_open_day:
                String s12 = et_store_open_day.getText().toString();
                if (s12.isEmpty()) {
                    s12 = TimeUtils.formatYYYYMMdd(System.currentTimeMillis());
                }
                showDateDialog(s12, et_store_open_day);
                break;
            case R.id.et_store_open_time:
                // Opening and closing times use the hour-minute picker and always start from the
                // current time, not from the value shown.
                showDateDialog1(et_store_open_time);
                break;
            case R.id.et_store_close_time:
                showDateDialog1(et_store_close_time);

                break;
            case R.id.img_place_inner_pic_edit:
                initCameraPermission(this, new Callback<Void>() {
                    @Override
                    public void call(Void data) {
                        callBackPic(4);
                    }
                });

                break;
            case R.id.img_place_out_pic_edit:
                initCameraPermission(this, new Callback<Void>() {
                    @Override
                    public void call(Void data) {
                        callBackPic(5);
                    }
                });

                break;
            case R.id.et_store_manager_part:
                showStoreManagerPartDialog();
                break;
            case R.id.et_police_name:
            case R.id.et_police_phone:
                // The police dialog needs a chosen unit. One police request is sent for each unit
                // whose name equals the shown text, so two units with the same name would trigger
                // two requests.
                String s1 = et_store_manager_part.getText().toString();
                if (s1.isEmpty()) {
                    showToast("请选择场所管辖单位");
                    return;
                }
                for (TypeCheckBean checkBean : listEventType) {
                    if (s1.equals(checkBean.getOrgName())) {
                        showPoliceDialog(checkBean.getOrgId());
                    }
                }
                break;
            case R.id.tv_next:
                uploadData();
                break;
            case R.id.img_door_pic_edit:
                initCameraPermission(this, new Callback<Void>() {
                    @Override
                    public void call(Void data) {
                        callBackPic(6);
                    }
                });
                break;

        }
    }

    /**
     * Lists unit names from listEventType in their stored order. An empty list, meaning no
     * district has been loaded yet, gives a toast instead of a dialog.
     */
    private void showStoreManagerPartDialog() {
        if (listEventType == null || listEventType.isEmpty()) {
            showToast("请选择城市");
        } else {
            ArrayList<String> titles = new ArrayList<>();
            for (TypeCheckBean listDatum : listEventType) {
                titles.add(listDatum.getOrgName());
            }

            // The current text is passed in as the preselected entry, and picking an entry writes
            // only the name back.
            SelectEmotionDialog selectDialog = new SelectEmotionDialog(this, et_store_manager_part.getText().toString(), titles);
            selectDialog.setOnSelectListener(new BaseSelectDialog.OnSelectListener<String>() {
                @Override
                public void onSelect(String text, int position) {
                    et_store_manager_part.setText(text);
                }
            });
            selectDialog.show();
        }
    }

    private void showDateDialog(String time, TextView textView) {
        // Builds a date-only, 24-hour bottom dialog. setCanceledTouchOutside is called twice, and
        // the later false call is the one that takes effect. The chosen millis are written as
        // yyyyMMdd text.
        MDatePickerDialog build = new MDatePickerDialog.Builder(getContext(), time)
                .setCanceledTouchOutside(true)
                .setGravity(Gravity.BOTTOM)
                .setSupportTime(false)
                .setTwelveHour(false)
                .setCanceledTouchOutside(false)
                .setOnDateResultListener(new MDatePickerDialog.OnDateResultListener() {
                    @Override
                    public void onDateResult(long l) {
                        textView.setText(TimeUtils.formatYYYYMMdd(l));
                    }
                }).build();
        build.show();
    }

    private void showPoliceDialog(String id) {
        // Asks for the officers of one unit, with "selected" sent as false. The whole response
        // list replaces policeListBeans before the dialog is built.
        Map<String, Object> params = new HashMap<>();
        params.put("orgId", id);
        params.put("selected", false);
        HttpUtils.compat().getPoliceListInfo(params).compose(new AsyncCall<>()).compose(bindOnDestroy()).subscribe(new HttpCallback<PoliceListInfo>() {
            @Override
            public void onFinish() {
                dismissLoadingDialog();
            }

            @Override
            public void onSuccess(PoliceListInfo policeListInfo, String msg) {
                policeListBeans = policeListInfo.getList();
                // An empty list ends with a toast and no dialog, while the empty list stays stored
                // in policeListBeans.
                if (policeListBeans.isEmpty()) {
                    showToast("该单位暂无民警");
                    return;
                }
                ArrayList<String> titles = new ArrayList<>();
                for (PoliceListBean datum : policeListBeans) {
                    titles.add(datum.getRealName());
                }
                SelectEmotionDialog selectDialog = new SelectEmotionDialog(CompanyUserRegisterActivity3.this, et_police_name.getText().toString(), titles);
                selectDialog.setOnSelectListener(new BaseSelectDialog.OnSelectListener<String>() {
                    @Override
                    public void onSelect(String text, int position) {
                        // Matches the picked name back to its bean to get the phone. If several
                        // officers share that name, the last one in the list sets the fields.
                        for (PoliceListBean bean : policeListBeans) {
                            if (bean.getRealName().equals(text)) {
                                et_police_name.setText(bean.getRealName());
                                et_police_phone.setText(bean.getPhone());
                            }
                        }
                    }
                });
                selectDialog.show();
            }

            @Override
            public void onFailure(Throwable t, String msg) {
                showToast(msg);
            }
        });
    }

    /**
     * The dialog shows only hours and minutes and opens on the current time. The result is written
     * as HH:mm, so opening and closing are two separate picks with no ordering check between them.
     */
    private void showDateDialog1(TextView textView) {
        TimePickerDialog mDialogAll = new TimePickerDialog.Builder()
                .setCallBack(new OnDateSetListener() {
                    @Override
                    public void onDateSet(TimePickerDialog timePickerDialog, long millseconds) {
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
                .build();
        // showNow attaches the dialog fragment at once, using the class name as its tag.
        mDialogAll.showNow(getSupportFragmentManager(), CompanyUserRegisterActivity3.class.getName());
    }

    /**
     * Validates in a fixed order and stops at the first failure with a toast. It then builds the
     * nested request and submits it, and only success clears the draft and closes the screen.
     */
    private void uploadData() {
        // The licence photo is required only when categoryChild is not "9", "6" or "10"; both ID
        // photos and at least one door-head photo are always required.
        if (!categoryChild.equals("9") && !categoryChild.equals("6") && !categoryChild.equals("10")) {
            if (imgSKillPath.isEmpty()) {
                showToast("请上传营业执照");
                return;
            }
        }
        if (idCardFrontPath.isEmpty() || idCardBackPath.isEmpty()) {
            showToast("请上传法人身份证");
            return;
        }
        // Inner and outer venue pictures are never checked, so empty lists for them are submitted
        // as they are.
        if (doorHeadPics.isEmpty()) {
            showToast("请上传门头照片");
            return;
        }
        String companyName = et_company_name.getText().toString();
        if (!categoryChild.equals("9") && !categoryChild.equals("6") && !categoryChild.equals("10")) {
            if (companyName.isEmpty()) {
                showToast("请输入公司名称");
                return;
            }
        }
        // The name, phone and ID number are always required. Only the toast wording depends on
        // categoryChild, using 法人 for companies and 经营者 for the three sole-trader values.
        String bossName = et_company_boss.getText().toString();
        if (bossName.isEmpty()) {
            if (!categoryChild.equals("9") && !categoryChild.equals("6") && !categoryChild.equals("10")) {
                showToast("请输入法人名称");
            } else {
                showToast("请输入经营者名称");
            }
            return;
        }
        String bossPhone = et_boss_phone.getText().toString();
        if (bossPhone.isEmpty()) {
            if (!categoryChild.equals("9") && !categoryChild.equals("6") && !categoryChild.equals("10")) {
                showToast("请输入法人电话");
            } else {
                showToast("请输入经营者电话");
            }
            return;
        }
        String bossIdCard = et_boss_id_card.getText().toString();
        if (bossIdCard.isEmpty()) {
            if (!categoryChild.equals("9") && !categoryChild.equals("6") && !categoryChild.equals("10")) {
                showToast("请输入法人身份证");
            } else {
                showToast("请输入经营者身份证");
            }
            return;
        }
        String bossCode = et_boss_code.getText().toString();
        if (!categoryChild.equals("9") && !categoryChild.equals("6") && !categoryChild.equals("10")) {
            if (bossCode.isEmpty()) {
                showToast("请输入社会统一信用代码");
                return;
            }
        }

        String companyTime = et_company_start_time.getText().toString();
        if (!categoryChild.equals("9") && !categoryChild.equals("6") && !categoryChild.equals("10")) {
            if (companyTime.isEmpty()) {
                showToast("请选择成立日期");
                return;
            }
        }
        String companyAddress = et_company_address.getText().toString();
        if (!categoryChild.equals("9") && !categoryChild.equals("6") && !categoryChild.equals("10")) {
            if (companyAddress.isEmpty()) {
                showToast("请输入住所");
                return;
            }
        }
        String placeName = et_store_name.getText().toString();
        if (placeName.isEmpty()) {
            showToast("请输入场所简称");
            return;
        }
        String storeBossName = et_store_boss.getText().toString();
        if (storeBossName.isEmpty()) {
            showToast("请输入场所负责人");
            return;
        }
        String storeBossPhone = et_store_boss_phone.getText().toString();
        if (storeBossPhone.isEmpty()) {
            showToast("请输入场所负责人电话");
            return;
        }
        String storeBossIdCard = et_store_boss_id_card.getText().toString();
        if (storeBossIdCard.isEmpty()) {
            showToast("请输入场所负责人身份证号码");
            return;
        }
        String storeOpenDay = et_store_open_day.getText().toString();
        if (storeOpenDay.isEmpty()) {
            showToast("请选择场所开业日期");
            return;
        }
        String storeOpenTime = et_store_open_time.getText().toString();
        String storeCloseTime = et_store_close_time.getText().toString();
        if (storeOpenTime.isEmpty() || storeCloseTime.isEmpty()) {
            showToast("请选择场所营业时间");
            return;
        }
        String storeDetailAddress = et_store_detail_address.getText().toString();
        if (storeDetailAddress.isEmpty()) {
            showToast("请输入详细地址");
            return;
        }
        String s1 = et_store_manager_part.getText().toString();
        if (s1.isEmpty()) {
            showToast("请选择场所管辖单位");
            return;
        }
        String spName = et_police_name.getText().toString();
        if (spName.isEmpty()) {
            showToast("请选择责任民警");
            return;
        }

        // The officer is found by name in the last loaded list, and the last match wins. If no
        // officer matches, policeId stays "" and is still sent.
        String policeId = "";
        for (PoliceListBean policeListBean : policeListBeans) {
            if (policeListBean.getRealName().equals(spName)) {
                policeId = policeListBean.getPoliceUserId();
            }
        }

        // Only the lengths are checked, for both phone numbers. For example, a 10-character entry
        // fails and any 11 characters pass, digits or not.
        if (bossPhone.length() != 11 || storeBossPhone.length() != 11) {
            showToast("请输入正确的手机号");
            return;
        }
        // Both ID numbers must be exactly 18 characters long; their contents are not checked.
        if (bossIdCard.length() != 18 || storeBossIdCard.length() != 18) {
            showToast("请输入正确的身份证号");
            return;
        }
        if (categoryChild.isEmpty()) {
            showToast("请选择城市");
            return;
        }

        // Area, floors, box, hall and dance-floor counts are optional free text and are sent
        // unchanged.
        String placeArea = et_place_area.getText().toString();
        String placeFloor = et_place_floor.getText().toString();
        String placeRoomNum = et_place_room_num.getText().toString();
        String placeKTVNum = et_place_ktv_num.getText().toString();
        String placeDanceNum = et_place_dance_num.getText().toString();
        Map<String, Object> map = new HashMap<>();
        Map<String, Object> enterpriseInfo = new HashMap<>();
        Map<String, Object> enterprisePlace = new HashMap<>();

        enterpriseInfo.put("address", companyAddress);
        enterpriseInfo.put("companyName", companyName);
        enterpriseInfo.put("idCardFaceUrl", idCardFrontPath);
        enterpriseInfo.put("idCardEmblemUrl", idCardBackPath);
        enterpriseInfo.put("legalIdCard", bossIdCard);
        enterpriseInfo.put("legalName", bossName);
        enterpriseInfo.put("legalPhone", bossPhone);
        enterpriseInfo.put("licenseUrl", imgSKillPath);
        enterpriseInfo.put("registerTime", companyTime);
        enterpriseInfo.put("uscc", bossCode);
        map.put("enterpriseInfoRes", enterpriseInfo);

        for (TypeCheckBean mapBean : listEventType) {
            if (mapBean.getOrgName().equals(s1)) {
                enterprisePlace.put("orgId", mapBean.getOrgId());
            }
        }
        enterprisePlace.put("businessStartTime", storeOpenTime);
        enterprisePlace.put("businessEndTime", storeCloseTime);
        enterprisePlace.put("city", userInfoBean.getCity());
        enterprisePlace.put("cityCode", userInfoBean.getCityCode());
        enterprisePlace.put("district", userInfoBean.getDistrict());
        enterprisePlace.put("districtCode", userInfoBean.getDistrictCode());
        enterprisePlace.put("province", userInfoBean.getProvince());
        enterprisePlace.put("provinceCode", userInfoBean.getProvinceCode());
        enterprisePlace.put("street", userInfoBean.getStreet());
        enterprisePlace.put("streetCode", userInfoBean.getStreetCode());
        enterprisePlace.put("address", storeDetailAddress);
        // Coordinates are sent only from here and are never saved in the draft, so they are
        // present only if the map picker returned during this visit.
        enterprisePlace.put("latitude", userInfoBean.getLatitude());
        enterprisePlace.put("longitude", userInfoBean.getLongitude());
        enterprisePlace.put("danceFloorNumber", placeDanceNum);
        enterprisePlace.put("doorHeadPics", doorHeadPics);
        enterprisePlace.put("innerStructurePics", placeInnerPath);
        enterprisePlace.put("locationPics", placeOutPath);
        enterprisePlace.put("floorsNumber", placeFloor);
        enterprisePlace.put("managerIdCard", storeBossIdCard);
        enterprisePlace.put("managerName", storeBossName);
        enterprisePlace.put("managerPhone", storeBossPhone);
        enterprisePlace.put("openTime", storeOpenDay);
        enterprisePlace.put("placeName", placeName);
        enterprisePlace.put("placeTypeId", categoryChild);
        enterprisePlace.put("singHallNumber", placeKTVNum);
        enterprisePlace.put("totalArea", placeArea);
        enterprisePlace.put("totalBoxNumber", placeRoomNum);
        // The locked-box count is read directly here and is not kept in the draft either.
        enterprisePlace.put("lockBoxNumber", et_place_room_lock_num.getText().toString());
        enterprisePlace.put("policeUserId", policeId);
        map.put("enterprisePlaceRes", enterprisePlace);
        map.put("personaled", true);
        HttpUtils.compat().addCompany(map).compose(new AsyncCall<>()).compose(bindOnDestroy()).subscribe(new HttpCallback<Object>() {
            @Override
            public void onFinish() {
                dismissLoadingDialog();
            }

            @Override
            public void onSuccess(Object o, String msg) {
                // On success the in-memory user is marked registered, the draft key is set to ""
                // so that loadLocalData skips it next time, and the user is written to the
                // database. Then "LOGIN_REGISTER" and "FINISH_PAGE" are posted and the screen
                // closes.
                App.user.setRegistered(true);
                SharedPreferenceUtils.putString("company_register_save_personal", "");
                DaoManager.getInstance().getUserDao().insertOrReplace(App.user);
                showToast("编辑成功！");
                EventHelper.postByTag("LOGIN_REGISTER");
                EventHelper.postByTag("FINISH_PAGE");
                finish();
            }

            @Override
            public void onFailure(Throwable t, String msg) {
                showToast(msg);
            }
        });
    }

    /**
     * Records the slot in type first, then shows one reused dialog offering only album or camera.
     * Either choice delivers its file to avatarImageCallback, which reads type when the upload
     * completes.
     */
    private void callBackPic(int i) {
        type = i;
        if (imageDialog == null) {
            imageDialog = new SelectImageDialog(this);
        }
        // Hiding the repository and delete options means onRepository and onDelete cannot be
        // reached, so they are left empty.
        imageDialog.setTitle(null);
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
            public void onDelete() {
            }

            @Override
            public void onRepository() {
            }
        });
        imageDialog.show();
    }

    // type: 1 business license, 2 ID card front, otherwise ID card back
    private void ocr(String url, int type) {
        // Sends the uploaded URL to the licence OCR for type 1, to the ID-front OCR for type 2,
        // and to the ID-back OCR for any other value. Only success is handled; failure falls back
        // to HttpCallback's default handling.
        Map<String, Object> map = new HashMap<>();
        map.put("url", url);
        (type == 1 ? HttpUtils.create().ocrCheck(map)
                : type == 2 ? HttpUtils.create().ocrCheckIDF(map) : HttpUtils.create().ocrCheckIDB(map))
                .compose(new AsyncCall<>()).compose(bindOnDestroy()).subscribe(new HttpCallback<OCRBean>() {
            @Override
            public void onFinish() {

            }

            @Override
            public void onSuccess(OCRBean ocrBean, String msg) {
                loadPageData(ocrBean, type);
            }
        });
    }

    // Fills the form from OCR results; the ID card back yields nothing to fill
    private void loadPageData(OCRBean ocrBean, int type) {
        // OCR text overwrites whatever the user typed. An ID-front result run after the licence
        // replaces the legal person name with the name on the ID card.
        if (type == 1) {
            et_company_name.setText(ocrBean.getOrgName());
            et_company_boss.setText(ocrBean.getLegalPerson());
            et_company_start_time.setText(ocrBean.getRegisterDate());
            et_boss_code.setText(ocrBean.getUscc());
            et_company_address.setText(ocrBean.getAddress());
        } else if (type == 2) {
            et_company_boss.setText(ocrBean.getName());
            et_boss_id_card.setText(ocrBean.getIdCardNo());
        }
    }

    /**
     * Stores the credentials and initialises the shared uploader with them; every later upload
     * depends on this. It runs once on create and again whenever a photo is picked before the
     * credentials have arrived.
     */
    public void getAliSign() {
        HashMap<String, Object> map = new HashMap<>();
        HttpUtils.create().getAliSign(map).compose(new AsyncCall<>()).compose(bindOnDestroy()).subscribe(new HttpCallback<AliOSSCredentialBean>() {
            @Override
            public void onFinish() {
            }

            @Override
            public void onSuccess(AliOSSCredentialBean aliOSSCredentialBean, String msg) {
                CompanyUserRegisterActivity3.this.aliOSSCredentialBean = aliOSSCredentialBean;
                ImageUpLoadUtils.getInstance().init(CompanyUserRegisterActivity3.this, aliOSSCredentialBean);
                Logger.e("TeacherRegisterPresenterImpl-->我获得了ali签名信息");
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Accepts the city picker only when it returns with result code 99999. The names and codes
        // for province, city and district go into userInfoBean, and the street fields are left
        // unchanged.
        if (requestCode == 10000 && resultCode == 99999) {
            // The three names are joined with no separator. For example, "A", "B" and "C" show as
            // "ABC".
            et_store_address.setText(data.getStringExtra("city1") + data.getStringExtra("city2") + data.getStringExtra("city3"));
            userInfoBean.setProvince(data.getStringExtra("city1"));
            userInfoBean.setCity(data.getStringExtra("city2"));
            userInfoBean.setDistrict(data.getStringExtra("city3"));
            userInfoBean.setProvinceCode(data.getStringExtra("code1"));
            userInfoBean.setCityCode(data.getStringExtra("code2"));
            userInfoBean.setDistrictCode(data.getStringExtra("code3"));
            // Reloads the jurisdiction units for the new district. The unit and police already
            // shown are cleared.
            et_store_manager_part.setText("");
            et_police_name.setText("");
            et_police_phone.setText("");
            // The unit list for the new district code replaces listEventType when the response
            // arrives.
            getPageData(data.getStringExtra("code3"));
        }
        // Takes the "extra_address" parcel from an OK result. Its place name fills the detail
        // address, and its coordinates go into userInfoBean for the submit.
        if (requestCode == 9998 && resultCode == RESULT_OK) {
            addressInfo = data.getParcelableExtra("extra_address");
            et_store_detail_address.setText(addressInfo.getAttendancePlaceName());
            userInfoBean.setLatitude(addressInfo.getLatitude());
            userInfoBean.setLongitude(addressInfo.getLongitude());
        }
    }

    /**
     * Loads the jurisdiction units for one district code. A failed request leaves the previous
     * listEventType in place and shows the error message.
     */
    private void getPageData(String districtCode) {
        Map<String, Object> params = new HashMap<>();
        params.put("districtCode", districtCode);
        HttpUtils.compat().getJurisdiction(params).compose(new AsyncCall<>()).compose(bindOnDestroy()).subscribe(new HttpCallback<TypeCheckBaseBean>() {
            @Override
            public void onFinish() {
                dismissLoadingDialog();
            }

            @Override
            public void onSuccess(TypeCheckBaseBean typeCheckBaseBean, String msg) {
                listEventType = typeCheckBaseBean.getList();
            }

            @Override
            public void onFailure(Throwable t, String msg) {
                showToast(msg);
            }
        });
    }
}
