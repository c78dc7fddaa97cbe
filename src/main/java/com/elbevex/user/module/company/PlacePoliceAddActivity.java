/*
 * Lets a user report a venue alarm event, or view an existing one, depending on whether an
 * "extra_id" extra is present. With no id the screen is in create mode. The type and urgency
 * pickers are filled from two lookup requests. Photos are chosen through a dialog, compressed, and
 * uploaded to Alibaba Cloud OSS using credentials fetched on start. Their URLs collect in listPath
 * until add() posts the whole form. With an id the form is read-only, the record is fetched and
 * rendered by loadPageData, and among the click-handled fields only the phone number still acts.
 */
package com.elbevex.user.module.company;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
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
import com.elbevex.user.module.bean.PlacePoliceDetailBean;
import com.elbevex.user.module.company.adapter.AlbumAdapter;
import com.elbevex.user.module.company.bean.TypeCheckBean;
import com.elbevex.user.module.dialog.BaseSelectDialog;
import com.elbevex.user.module.dialog.SelectEmotionDialog;
import com.elbevex.user.module.dialog.SelectImageDialog;
import com.elbevex.user.module.presenter.CommonPresenter;
import com.elbevex.user.rx.AsyncCall;
import com.elbevex.user.utils.AlbumUtils;
import com.elbevex.user.utils.ImageUpLoadUtils;
import com.elbevex.user.utils.Logger;
import com.elbevex.user.utils.LubanUtils;
import com.elbevex.user.utils.TypeCheckRequestUtil;
import com.elbevex.user.utils.TypeCheckUtil;
import com.elbevex.user.view.DisableRecyclerView;
import com.elbevex.user.view.TitleToolBar;
import com.elbevex.user.view.tui.TUITextView;
import com.elbevex.user.widget.image.GlideApp;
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
 * 场所报警事件上报与详情
 */
public class PlacePoliceAddActivity extends MVPActivity<CommonPresenter> {

    /**
     * Request codes handed to the image selector for camera capture and album picking; both paths
     * deliver their file to avatarImageCallback.
     */
    public static final int AVATAR_CAMERA = 1;
    public static final int AVATAR_ALBUM = 2;
    /**
     * Grid for the photos taken on site, filled only from the detail record's actual photos.
     */
    @BindView(R.id.recycler_content1)
    DisableRecyclerView recycler_content1;
    /**
     * Grid for the event photos: uploaded URLs in create mode, the record's alarm photos in detail
     * mode. Its item count is also the limit checked before a new photo is picked.
     */
    @BindView(R.id.recycler_content2)
    RecyclerView recycler_content;
    @BindView(R.id.et_type)
    TextView et_type;
    @BindView(R.id.et_status)
    TextView et_status;
    @BindView(R.id.et_content)
    EditText et_content;
    @BindView(R.id.et_die)
    TextView et_die;
    @BindView(R.id.et_o_manager)
    TextView et_o_manager;
    @BindView(R.id.et_u_manager)
    TextView et_u_manager;
    @BindView(R.id.et_phone)
    TextView et_phone;
    @BindView(R.id.img_status)
    ImageView imgStatus;
    @BindView(R.id.tv_result)
    TextView tv_result;
    @BindView(R.id.et_result_status)
    TextView et_result_status;
    @BindView(R.id.et_go_place)
    TextView et_go_place;
    @BindView(R.id.et_result_content)
    TextView et_result_content;
    @BindView(R.id.et_result_die)
    TextView et_result_die;
    @BindView(R.id.btn_add)
    TUITextView btn_add;
    @BindView(R.id.title)
    TitleToolBar title;
    @BindView(R.id.ll_result)
    LinearLayout ll_result;
    @BindView(R.id.ll_manager)
    LinearLayout llManager;

    /**
     * Adapters and album strategies come in pairs: adapter with strategy drives the event photo
     * grid, and adapter1 with strategy1 drives the on-site grid. RecyclerUtils.processRefresh is
     * always given a matching pair.
     */
    private FasterAdapter<String> adapter;
    private FasterAdapter<String> adapter1;
    private AlbumAdapter strategy;
    private AlbumAdapter strategy1;

    private SelectImageDialog imageDialog;
    private ImageSelector imageSelector;

    /**
     * Record id from the launching intent; null means create mode, any value means detail mode.
     */
    private String id;


    /**
     * Option lists for the alarm type and urgency pickers, filled asynchronously by initFilter;
     * add() searches them to turn a picked name back into its server value.
     */
    private List<TypeCheckBean> listType = new ArrayList<>();
    private List<TypeCheckBean> listUrgencyType = new ArrayList<>();
    /**
     * OSS URLs of uploaded event photos, capped at 3 and sent as "photographs" by add().
     */
    private List<String> listPath = new ArrayList<>();

    /**
     * Stays null until getAliSign succeeds; the photo callback checks it before compressing or
     * uploading anything.
     */
    private AliOSSCredentialBean aliOSSCredentialBean;

    @Override
    protected int layoutId() {
        return R.layout.activity_place_police_add;
    }

    /**
     * Opens the screen with a slide-in-from-right transition; pass null as id to report a new
     * event, or an existing event id to show its details.
     */
    public static void startSelf(Activity activity,String id) {
        activity.startActivity(new Intent(activity, PlacePoliceAddActivity.class).putExtra("extra_id",id));
        activity.overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
    }

    /**
     * Reads the mode and requests OSS credentials first, since a picked photo cannot be uploaded
     * until they arrive. Then sets up both three-column photo grids, where tapping a cell opens
     * that picture, switches the layout between create and detail mode, and loads the picker
     * options.
     */
    @Override
    protected void onContentViewSet(Bundle savedInstanceState) {
        id = getIntent().getStringExtra("extra_id");
        imageSelector = ImageSelector.with(this);

        getAliSign();


        recycler_content.setLayoutManager(new GridLayoutManager(getContext(), 3));
        strategy = new AlbumAdapter();
        adapter = new FasterAdapter.Builder<String>()
                .build();
        recycler_content.setAdapter(adapter);
        adapter.setOnItemClickListener(new FasterAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(FasterAdapter adapter, View view, int position) {
                AlbumUtils.showPicture(PlacePoliceAddActivity.this, PlacePoliceAddActivity.this.adapter.getListItem(position));
            }
        });

        recycler_content1.setLayoutManager(new GridLayoutManager(getContext(), 3));
        strategy1 = new AlbumAdapter();
        adapter1 = new FasterAdapter.Builder<String>()
                .build();
        recycler_content1.setAdapter(adapter1);
        adapter1.setOnItemClickListener(new FasterAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(FasterAdapter adapter, View view, int position) {
                AlbumUtils.showPicture(PlacePoliceAddActivity.this, adapter1.getListItem(position));
            }
        });

        // Create mode: editable form with the add button row, and no result or manager sections.
        if (id == null){
            GlideApp.with(getContext()).load(R.mipmap.icon_event_status1).into(imgStatus);
            tv_result.setVisibility(View.GONE);
            ll_result.setVisibility(View.GONE);
            findViewById(R.id.rl_add).setVisibility(View.VISIBLE);
            llManager.setVisibility(View.GONE);
        }else {
            title.setTitle("事件详情");
            GlideApp.with(getContext()).load(R.mipmap.icon_event_status2).into(imgStatus);
            getPageData();
            findViewById(R.id.img_add).setVisibility(View.GONE);

            et_content.setKeyListener(null);
            et_content.setEnabled(false);
            findViewById(R.id.rl_add).setVisibility(View.GONE);
            llManager.setVisibility(View.VISIBLE);
        }


        // Runs in both modes, though the fetched options are only read by the pickers and add(),
        // which act in create mode.
        initFilter();

    }

    /**
     * Requests lookup kind 1 (alarm types) and kind 2 (urgency types) and copies each into its
     * field, skipping any entry named "全部" ("all") so the pickers offer only concrete values.
     * Until each callback fires its list is empty, and a picker opened earlier shows no options.
     */
    private void initFilter() {
        TypeCheckRequestUtil.getTypeCheck(1, new Callback<List<TypeCheckBean>>() {
            @Override
            public void call(List<TypeCheckBean> list) {
                for(TypeCheckBean bean:list){
                    if (!bean.getName().equals("全部")) {
                        listType.add(bean);
                    }
                }
            }
        });
        TypeCheckRequestUtil.getTypeCheck(2, new Callback<List<TypeCheckBean>>() {
            @Override
            public void call(List<TypeCheckBean> list) {
                for(TypeCheckBean bean:list){
                    if (!bean.getName().equals("全部")) {
                        listUrgencyType.add(bean);
                    }
                }
            }
        });
    }

    /**
     * Fetches the event by id with the subscription bound to the activity's destruction, then
     * hands the result to loadPageData and dismisses the loading dialog when the request finishes.
     */
    private void getPageData() {
        Map<String, Object> map = new HashMap<>();
        map.put("id",id);
        HttpUtils.compat().getPlacePoliceDetail(map)
                .compose(new AsyncCall<>())
                .compose(bindOnDestroy())
                .subscribe(new HttpCallback<PlacePoliceDetailBean>() {
                    @Override
                    public void onFinish() {
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onSuccess(PlacePoliceDetailBean data, String msg) {
                        loadPageData(data);
                    }
                });
    }

    /**
     * Fills the read-only form, showing the casualty and on-site flags as "是" (yes) or "否" (no).
     */
    private void loadPageData(PlacePoliceDetailBean data) {
        et_type.setText(data.getAlarmTypeInfo());
        et_status.setText(data.getUrgencyTypeInfo());
        et_content.setText(data.getAlarmDesc());
        et_die.setText(data.isCasualties()?"是":"否");
        et_o_manager.setText(data.getJurisdictionUnit());
        et_u_manager.setText(data.getPlaceResponsible());
        et_phone.setText(data.getPlacePhone());
        // Status 1 shows the handled icon and the result section with the treatment outcome; any
        // other status shows the pending icon and hides that section.
        if (data.getStatus() == 1){
            GlideApp.with(getContext()).load(R.mipmap.icon_event_status3).into(imgStatus);
            tv_result.setVisibility(View.VISIBLE);
            ll_result.setVisibility(View.VISIBLE);

            et_result_status.setText(data.getTreatmentResultInfo());
            et_go_place.setText(data.isOnsite()?"是":"否");
            et_result_content.setText(data.getTreatmentRemark());
            et_result_die.setText(data.isCasualties()?"是":"否");
        }else {
            GlideApp.with(getContext()).load(R.mipmap.icon_event_status2).into(imgStatus);
            tv_result.setVisibility(View.GONE);
            ll_result.setVisibility(View.GONE);
        }
        // Replaces both grids' contents with the record's two photo lists.
        RecyclerUtils.processRefresh(data.getAlarmPhotos(), strategy, adapter);
        RecyclerUtils.processRefresh(data.getActualPhotos(), strategy1, adapter1);

    }

    /**
     * Type, urgency, casualty, photo and submit taps act only when id is null, so in detail mode
     * they do nothing. The phone field dials in both modes.
     */
    @OnClick({R.id.img_add,R.id.et_type,R.id.et_status,R.id.et_die, R.id.btn_add, R.id.et_phone})
    void onClick(View view){
        switch (view.getId()) {
            case R.id.img_add:
                // The 3-photo limit is checked against the grid before the picker opens; the
                // upload callback checks it again against listPath.
                if (adapter.getItemCount() >= 3){
                    showToast("事件照片最多能上传3张");
                    return;
                }
                if (id == null){
                    callBackPic(1);
                }
                break;
            case R.id.et_die:
                if (id == null){
                    loadSelect(et_die,1);
                }
                break;
            case R.id.et_type:
                if (id == null){
                    loadSelect(et_type,2);
                }
                break;
            case R.id.et_status:
                if (id == null){
                    loadSelect(et_status,3);
                }
                break;
            case R.id.btn_add:
                if (id == null){
                    add();
                }
                break;
            case R.id.et_phone:
                String phone = et_phone.getText().toString();
                // ACTION_DIAL opens the dialer with the number filled in but does not place the
                // call.
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
                break;
            default:
                break;
        }
    }

    /**
     * Builds the options for the tapped field: type 1 is the yes/no casualty list from
     * TypeCheckUtil, type 2 the alarm type names, and anything else the urgency names. The dialog
     * is given the field's current text. The chosen string is written straight back into that
     * TextView, which is what add() later reads.
     */
    private void loadSelect(TextView textView,int type) {
        ArrayList<String> list = new ArrayList<>();
        if (type == 1){
            list = TypeCheckUtil.getStatusDie();
        }else if (type == 2){
            for (TypeCheckBean bean : listType) {
                list.add(bean.getName());
            }
        }else {
            for (TypeCheckBean bean : listUrgencyType) {
                list.add(bean.getName());
            }
        }
        SelectEmotionDialog dialog = new SelectEmotionDialog(PlacePoliceAddActivity.this,textView.getText().toString(), list);
        dialog.setOnSelectListener(new BaseSelectDialog.OnSelectListener<String>() {
            @Override
            public void onSelect(String data, int position) {
                textView.setText(data);
            }
        });
        dialog.show();
    }

    /**
     * 添加
     */
    private void add() {
        String typeName = et_type.getText().toString();
        String urgencyName = et_status.getText().toString();
        String alarmDesc = et_content.getText().toString();
        String tag = et_die.getText().toString();

        // Rejects the report if any of the four fields is empty. Photos are not required, so an
        // empty listPath is sent as is.
        if (typeName.equals("") || urgencyName.equals("") || alarmDesc.equals("") || tag.equals("")) {
            showToast("请完善信息");
            return;
        }

        Map<String, Object> map = new HashMap<>();
        map.put("alarmDesc",alarmDesc);
        // Picked names are mapped back to server values by exact match. If no bean matches, for
        // example because the lists had not loaded yet, that key is left out of the request.
        for (TypeCheckBean bean : listType) {
            if (bean.getName().equals(typeName)) {
                map.put("alarmType",bean.getValue());
                break;
            }
        }
        for (TypeCheckBean bean : listUrgencyType) {
            if (bean.getName().equals(urgencyName)) {
                map.put("urgencyType",bean.getValue());
                break;
            }
        }
        // Only the exact text "是" (yes) counts as casualties; "否" or anything else sends false.
        map.put("casualties",tag.equals("是")?true:false);
        map.put("photographs",listPath);

        HttpUtils.compat().addPlacePolice(map)
                .compose(new AsyncCall<>())
                .compose(bindOnDestroy())
                .subscribe(new HttpCallback<Object>() {
                    @Override
                    public void onFinish() {
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onSuccess(Object data, String msg) {
                        showToast("上报成功");
                        // Posts the "refresh_page" tag so screens listening for it can reload,
                        // then closes this screen.
                        EventHelper.postByTag("refresh_page");
                        finish();
                    }

                    @Override
                    public void onFailure(Throwable error, String message) {
                        super.onFailure(error, message);
                        showToast(message);
                    }
                });
    }


    /**
     * Shows the photo-source dialog, created once and reused, with only camera and album enabled;
     * both results go to avatarImageCallback. The delete and repository handlers are empty, since
     * those buttons are switched off.
     */
    private void callBackPic(int type) {

        if (imageDialog == null) {
            imageDialog = new SelectImageDialog(PlacePoliceAddActivity.this);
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
                //打开本地相册
                imageSelector.startSingleAlbum(AVATAR_ALBUM, false, avatarImageCallback);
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

    /**
     * Fetches temporary OSS credentials, keeps them for the photo callback, and initialises the
     * shared ImageUpLoadUtils instance with them. Runs on start and again whenever a photo is
     * picked before credentials exist.
     */
    public void getAliSign() {
        HashMap<String, Object> map = new HashMap();
        HttpUtils.create().getAliSign(map)
                .compose(new AsyncCall<>())
                .compose(bindOnDestroy()).subscribe(new HttpCallback<AliOSSCredentialBean>() {
            @Override
            public void onSuccess(AliOSSCredentialBean aliOSSCredentialBean, String s) {
                PlacePoliceAddActivity.this.aliOSSCredentialBean = aliOSSCredentialBean;
                ImageUpLoadUtils.getInstance().init(PlacePoliceAddActivity.this, aliOSSCredentialBean);
                Logger.e("TeacherRegisterPresenterImpl-->" + "我获得了ali签名信息");
            }

            @Override
            public void onFinish() {
            }
        });
    }
    /**
     * Handles a picked or captured file. Without credentials it asks for a new pick and refetches
     * them. Otherwise it compresses the file and uploads the result; on success it appends the URL
     * to listPath and refreshes the event grid.
     */
    private final SingleCallback avatarImageCallback = new SingleCallback() {
        @Override
        public void onSelect(File file) {
            // The toast and refetch are posted to the UI thread. The chosen file is dropped, so
            // the user must pick again once credentials arrive.
            if (aliOSSCredentialBean == null) {
                runOnUiThread(() -> {
                    showToast("获取照片签名异常，请重新选择照片");
                    getAliSign();
                });
            } else {
                LubanUtils.compress(file, PlacePoliceAddActivity.this, new Callback<String>() {
                    @Override
                    public void call(String s) {
                        // A null or empty path from the compressor means there is no usable file,
                        // so nothing is uploaded.
                        if (s == null || s.equals("")) {
                            showToast("图片地址返回异常");
                            return;
                        }
                        showLoadingDialog("");
                        // The object name is the current time in milliseconds plus ".png",
                        // whatever format the compressed file has.
                        String fileName = System.currentTimeMillis() + ".png";


                        ImageUpLoadUtils.getInstance().asyncUpLoad(fileName, s, new ImageUpLoadUtils.OnAsyncUpLoadListener() {
                            @Override
                            public void onSuccess(PutObjectRequest objectRequest, PutObjectResult objectResult, String url) {
                                dismissLoadingDialog();
                                // The stored URL is the base URL from the uploader joined with the
                                // object key, and that string is what add() later sends.
                                String compassUrl = url + objectRequest.getObjectKey();
                                runOnUiThread(() -> {
                                    // Runs on the UI thread because the list and adapter are
                                    // touched here. This second check keeps listPath at 3 even if
                                    // more uploads finish than the grid check let through; a
                                    // fourth finished upload is simply not recorded.
                                    if (listPath.size() >= 3) {
                                        showToast("事件照片最多能上传3张");
                                        return;
                                    }
                                    listPath.add(compassUrl);
                                    RecyclerUtils.processRefresh(listPath, strategy, adapter);
                                });

                            }

                            // On failure the photo is not added, and the loading dialog shown
                            // before the upload is dismissed so the user can pick again.
                            @Override
                            public void onFailure(PutObjectRequest objectRequest, ClientException clientExcepion, ServiceException serviceException) {
                                showToast("图片上传失败，请重新选择照片");
                                dismissLoadingDialog();
                            }

                            @Override
                            public void onProgress(PutObjectRequest objectRequest, long progress, long max) {
                            }
                        });
                    }
                });


            }
        }
    };
}
