/*
 * Shows and edits an enterprise's anti-drug record: two agreement images, a list of liaison
 * contacts and a list of patrol inspectors, loaded from enterpriseDrugDetail and saved through
 * enterpriseDrugAdd. A picked image is compressed with LubanUtils and uploaded with
 * ImageUpLoadUtils, which must first be set up with the credential that getAliSign fetches. The
 * fields type and listPosition are written before the picker opens and read back when the upload
 * finishes, to decide where the uploaded URL goes. Both list views get their heights set by hand
 * after each change, and new inspectors arrive through an "extra_add_inspector" event.
 */
package com.elbevex.user.module.company;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;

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
import com.elbevex.user.event.Event;
import com.elbevex.user.http.HttpCallback;
import com.elbevex.user.http.HttpUtils;
import com.elbevex.user.module.bean.AliOSSCredentialBean;
import com.elbevex.user.module.company.adapter.DrugControlManagerContactAdapter;
import com.elbevex.user.module.company.adapter.DrugControlManagerPatrolAdapter;
import com.elbevex.user.module.company.bean.DrugControlManagerPatrolBean;
import com.elbevex.user.module.company.bean.EnterpriseDrugDetailBean;
import com.elbevex.user.module.company.bean.WorkAttendanceUserInfoBean;
import com.elbevex.user.module.dialog.SelectImageDialog;
import com.elbevex.user.module.presenter.CommonPresenter;
import com.elbevex.user.rx.AsyncCall;
import com.elbevex.user.utils.DensityUtil;
import com.elbevex.user.utils.ImageUpLoadUtils;
import com.elbevex.user.utils.Logger;
import com.elbevex.user.utils.LubanUtils;
import com.elbevex.user.view.DisableRecyclerView;
import com.elbevex.user.widget.image.GlideApp;
import com.elbevex.user.widget.image.selector.ImageSelector;
import com.elbevex.user.widget.image.selector.SingleCallback;
import com.elbevex.user.widget.recycler.RecyclerUtils;
import com.elbevex.user.widget.recycler.adapter.FasterAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Uses bindOnDestroy, showToast, the loading dialog, checkCameraPermission and onEventReceived
 * from MVPActivity; this class calls them but does not define them.
 */
public class DrugControlManagementActivity extends MVPActivity<CommonPresenter> {
    /**
     * Shows the place agreement; a tap starts a pick and upload with type 2.
     */
    @BindView(R.id.img_pic1)
    ImageView imgPic1;

    /**
     * Shows the employee agreement; a tap starts a pick and upload with type 3.
     */
    @BindView(R.id.img_pic2)
    ImageView imgPic2;

    /**
     * Liaison contact list; its height is set to the row count times 350 dp instead of wrapping
     * its content.
     */
    @BindView(R.id.recycler_content1)
    DisableRecyclerView recycler_content1;

    /**
     * Patrol inspector list; a lone row with no userId is a placeholder sized at 85 dp, otherwise
     * the height is rows times 350 dp.
     */
    @BindView(R.id.recycler_content2)
    DisableRecyclerView recycler_content2;

    /**
     * Created once in onContentViewSet and reused for every album or camera launch.
     */
    private ImageSelector imageSelector;
    /**
     * Created on the first callBackPic and reused; its listener is replaced on every call.
     */
    private SelectImageDialog imageDialog;

    /**
     * Request code passed to ImageSelector.startCamera.
     */
    public static final int AVATAR_CAMERA = 1;
    /**
     * Request code passed to ImageSelector.startSingleAlbum.
     */
    public static final int AVATAR_ALBUM = 2;

    /**
     * Row index for type 4 or 5 uploads; it stays -1 until an addPhoto callback runs and is read
     * only for those two types.
     */
    private int listPosition = -1;

    /**
     * Set by callBackPic and read when an upload completes, so it reflects the most recent
     * callBackPic call.
     */
    private int type;//2场所协议书3从业人员协议书4联络员审批表5巡查员审批表

    /**
     * Place agreement URL, taken from getPlaceAntiDrugAgreementUrl or from a type 2 upload;
     * saveData will not send while it is null or empty.
     */
    private String idCardFrontPath = "";
    /**
     * Employee agreement URL, taken from getEmployeeAntiDrugAgreementUrl or from a type 3 upload;
     * saveData also requires it.
     */
    private String idCardBackPath = "";

    /**
     * Row strategy for contacts; its listener sends delete, add and photo actions back to this
     * activity.
     */
    private DrugControlManagerContactAdapter strategyContact;
    /**
     * Contact adapter; its getSnapList is the live data that uploads write into and saveData
     * sends.
     */
    private FasterAdapter<DrugControlManagerPatrolBean> adapterContact;

    /**
     * Row strategy for patrols, wired the same way as the contact strategy.
     */
    private DrugControlManagerPatrolAdapter strategyPatrol;
    /**
     * Patrol adapter; its getSnapList also feeds saveData and the upload result.
     */
    private FasterAdapter<DrugControlManagerPatrolBean> adapterPatrol;

    @Override
    protected void onContentViewSet(Bundle savedInstanceState) {
        // Must exist before any picker opens, because the callBackPic listeners call it.
        imageSelector = ImageSelector.with(this);
        // The adapters are built before getPageData so its response has something to refresh.
        initRecycle();
        // Runs alongside the page load; until it succeeds, every picked image only triggers a
        // toast and another fetch.
        getAliSign();
        getPageData();
    }

    private void getPageData(){
        // Asks for the detail with an empty parameter map; on success it fills both images and
        // both lists, then resizes both lists.
        HttpUtils.compat().enterpriseDrugDetail(new HashMap<>())
                .compose(new AsyncCall<>())
                .compose(bindOnDestroy())
                .subscribe(new HttpCallback<EnterpriseDrugDetailBean>() {
                    @Override
                    public void onSuccess(EnterpriseDrugDetailBean detailBean, String message) {
                        // Kept so saveData can send the existing URLs again without a new upload.
                        idCardFrontPath = detailBean.getPlaceAntiDrugAgreementUrl();
                        idCardBackPath = detailBean.getEmployeeAntiDrugAgreementUrl();

                        // A missing or empty URL leaves the image view as the layout defines it.
                        if (idCardFrontPath != null && !idCardFrontPath.equals("")) {
                            GlideApp.with(DrugControlManagementActivity.this)
                                    .load(idCardFrontPath)
                                    .placeholder(R.drawable.image_rect_placeholder)
                                    .error(R.drawable.image_rect_placeholder)
                                    .into(imgPic1);
                        }
                        if (idCardBackPath != null && !idCardBackPath.equals("")) {
                            GlideApp.with(DrugControlManagementActivity.this)
                                    .load(idCardBackPath)
                                    .placeholder(R.drawable.image_rect_placeholder)
                                    .error(R.drawable.image_rect_placeholder)
                                    .into(imgPic2);
                        }

                        // Adds an empty contact row to the bean's own list so there is always a
                        // form to fill in.
                        if (detailBean.getContacts().isEmpty()) {
                            detailBean.getContacts().add(new DrugControlManagerPatrolBean());
                        }

                        // Patrols get an empty placeholder too; later code treats a single row
                        // without userId as this placeholder.
                        if (detailBean.getPatrols().isEmpty()) {
                            detailBean.getPatrols().add(new DrugControlManagerPatrolBean());
                        }

                        // Replaces each adapter's contents with the server lists.
                        RecyclerUtils.processRefresh(detailBean.getContacts(), strategyContact, adapterContact);
                        RecyclerUtils.processRefresh(detailBean.getPatrols(), strategyPatrol, adapterPatrol);

                        ViewGroup.LayoutParams params1 = recycler_content1.getLayoutParams();
                        // Each contact row is given 350 dp; for example, 3 contacts give
                        // dp2px(1050).
                        params1.height = DensityUtil.dp2px(adapterContact.getListSize() * 350);
                        recycler_content1.setLayoutParams(params1);

                        ViewGroup.LayoutParams params2 = recycler_content2.getLayoutParams();
                        // One row with no userId is the placeholder and gets 85 dp; one real
                        // inspector gets 350 dp.
                        if (adapterPatrol.getSnapList().size() == 1) {
                            if (adapterPatrol.getSnapList().get(0).getUserId() == null || adapterPatrol.getSnapList().get(0).getUserId().equals("")) {
                                params2.height = DensityUtil.dp2px(85f);
                            } else {
                                params2.height = DensityUtil.dp2px(350f);
                            }
                        } else {
                            // The list is never empty here, because of the placeholder added
                            // above.
                            params2.height = DensityUtil.dp2px(adapterPatrol.getListSize() * 350);
                        }
                        recycler_content2.setLayoutParams(params2);
                    }

                    // Nothing to undo at the end, since this request shows no loading dialog.
                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onFailure(Throwable e, String message) {
                        // Base handling runs first, then the server message is shown.
                        super.onFailure(e, message);
                        showToast(message);
                    }
                });
    }

    /**
     * Every listener callback changes an adapter and resizes its view at once, because the heights
     * are fixed values.
     */
    private void initRecycle() {
        recycler_content1.setLayoutManager(new LinearLayoutManager(getContext()));
        strategyContact = new DrugControlManagerContactAdapter();
        adapterContact = new FasterAdapter.Builder<DrugControlManagerPatrolBean>()
                .build();
        strategyContact.setDrugControlManagerContactClickListener(new DrugControlManagerContactAdapter.DrugControlManagerContactClickListener() {
            @Override
            public void del(int position) {
                // Contacts are removed without adding a placeholder back, unlike the patrol del
                // below.
                adapterContact.remove(position);
                ViewGroup.LayoutParams params = recycler_content1.getLayoutParams();
                params.height = DensityUtil.dp2px(adapterContact.getListSize() * 350);
                recycler_content1.setLayoutParams(params);
            }

            @Override
            public void add() {
                // At most five contacts; the sixth add shows a toast and returns.
                if (adapterContact.getSnapList().size() == 5) {
                    showToast("最多只能添加5个禁毒联络员！");
                    return;
                }
                // Appends one blank row through processLoad; for example, 2 rows become 3 and the
                // height becomes dp2px(1050).
                List<DrugControlManagerPatrolBean> list = new ArrayList<>();
                list.add(new DrugControlManagerPatrolBean());
                RecyclerUtils.processLoad(list, strategyContact, adapterContact);
                ViewGroup.LayoutParams params = recycler_content1.getLayoutParams();
                params.height = DensityUtil.dp2px(adapterContact.getListSize() * 350);
                recycler_content1.setLayoutParams(params);
            }

            @Override
            public void addPhoto(int position) {
                // The picker opens only once camera permission is granted.
                checkCameraPermission(DrugControlManagementActivity.this, new Callback<Void>() {
                    @Override
                    public void call(Void unused) {
                        callBackPic(4);
                        // Records which contact row gets the uploaded approval form URL.
                        listPosition = position;
                    }
                });
            }
        });
        recycler_content1.setAdapter(adapterContact);

        recycler_content2.setLayoutManager(new LinearLayoutManager(getContext()));
        strategyPatrol = new DrugControlManagerPatrolAdapter();
        adapterPatrol = new FasterAdapter.Builder<DrugControlManagerPatrolBean>()
                .build();
        strategyPatrol.setDrugControlManagerPatrolClickListener(new DrugControlManagerPatrolAdapter.DrugControlManagerPatrolClickListener() {
            @Override
            public void del(int position) {
                // Deleting the only patrol swaps it for a new placeholder instead of emptying the
                // list, and shrinks the view to 85 dp.
                if (adapterPatrol.getSnapList().size() == 1) {
                    List<DrugControlManagerPatrolBean> list = new ArrayList<>();
                    list.add(new DrugControlManagerPatrolBean());
                    RecyclerUtils.processRefresh(list, strategyPatrol, adapterPatrol);
                    ViewGroup.LayoutParams params = recycler_content2.getLayoutParams();
                    params.height = DensityUtil.dp2px(85f);
                    recycler_content2.setLayoutParams(params);
                } else {
                    // With more than one row, the chosen row is removed and the height becomes
                    // rows times 350 dp.
                    adapterPatrol.remove(position);
                    ViewGroup.LayoutParams params = recycler_content2.getLayoutParams();
                    params.height = DensityUtil.dp2px(adapterPatrol.getListSize() * 350);
                    recycler_content2.setLayoutParams(params);
                    adapterPatrol.notifyDataSetChanged();
                }
            }

            @Override
            public void add() {
                // At most five inspectors; at five, a toast is shown and the picker is not opened.
                if (adapterPatrol.getSnapList().size() == 5) {
                    showToast("最多只能添加5个禁毒巡查员！");
                    return;
                }
                // Number of inspectors AddInspectorActivity may return; for example, 2 existing
                // rows allow 3 more.
                int addSize = 5 - adapterPatrol.getSnapList().size();
                // A lone placeholder is not an inspector and will be replaced, so all 5 places are
                // offered.
                if (adapterPatrol.getSnapList().size() == 1) {
                    if (adapterPatrol.getSnapList().get(0).getUserId() == null || adapterPatrol.getSnapList().get(0).getUserId().equals("")) {
                        addSize = 5;
                    }
                }
                // The chosen inspectors come back through onEventReceived with tag
                // "extra_add_inspector".
                AddInspectorActivity.startSelf(DrugControlManagementActivity.this, addSize);
            }

            @Override
            public void addPhoto(int position) {
                checkCameraPermission(DrugControlManagementActivity.this, new Callback<Void>() {
                    @Override
                    public void call(Void unused) {
                        callBackPic(5);
                        // Records which patrol row gets the uploaded approval form URL.
                        listPosition = position;
                    }
                });
            }
        });
        recycler_content2.setAdapter(adapterPatrol);
    }

    /**
     * 获取阿里云签名
     */
    public void getAliSign() {
        // Fetches the OSS credential; there is no onFailure override here, so after an error
        // aliOSSCredentialBean stays null.
        HttpUtils.create().getAliSign(new HashMap<>())
                .compose(new AsyncCall<>())
                .compose(bindOnDestroy())
                .subscribe(new HttpCallback<AliOSSCredentialBean>() {
                    @Override
                    public void onSuccess(AliOSSCredentialBean liOSSCredentialBean, String message) {
                        // Stored so avatarImageCallback can tell whether uploads are possible yet.
                        aliOSSCredentialBean = liOSSCredentialBean;
                        // Sets up the shared uploader with this credential before any asyncUpLoad
                        // call.
                        ImageUpLoadUtils.getInstance().init(DrugControlManagementActivity.this, liOSSCredentialBean);
                        Logger.e("TeacherRegisterPresenterImpl-->我获得了ali签名信息");
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    private AliOSSCredentialBean aliOSSCredentialBean;
    /**
     * Shared by album and camera: it compresses the chosen file, uploads it, then files the URL
     * under the current type.
     */
    private final SingleCallback avatarImageCallback = new SingleCallback() {
        @Override
        public void onSelect(final File file) {
            // With no credential, nothing is uploaded; the user gets a toast, a new fetch starts,
            // and the image must be picked again.
            if (aliOSSCredentialBean == null) {
                runOnUiThread(() -> {
                    showToast("获取照片签名异常，请重新选择照片");
                    getAliSign();
                });
            } else {
                LubanUtils.compress(file, DrugControlManagementActivity.this, new Callback<String>() {
                    @Override
                    public void call(String s) {
                        // The compressed path comes back as a string; null or empty is reported as
                        // a failure.
                        if (s != null && !s.equals("")) {

                            // The dialog stays up until the success or failure callback dismisses
                            // it.
                            showLoadingDialog("");
                            // The object name is the current millisecond count followed by ".png".
                            String ss = System.currentTimeMillis() + "";
                            String filename = ss + ".png";
                            ImageUpLoadUtils.getInstance().asyncUpLoad(filename, s, new ImageUpLoadUtils.OnAsyncUpLoadListener() {
                                @Override
                                public void onSuccess(PutObjectRequest request, PutObjectResult result, String directory) {
                                    // 上传成功之后回调

                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            dismissLoadingDialog();
                                            // The stored URL is the directory the uploader returns
                                            // plus the object key.
                                            String ss = directory + request.getObjectKey();
                                            // Types 2 and 3 set an agreement URL and preview the
                                            // local file; types 4 and 5 set the approval form URL
                                            // on row listPosition and refresh only that row.
                                            if (type == 2) {
                                                idCardFrontPath = ss;
                                                Glide.with(DrugControlManagementActivity.this).load(file).into(imgPic1);
                                            } else if (type == 3) {
                                                idCardBackPath = ss;
                                                Glide.with(DrugControlManagementActivity.this).load(file).into(imgPic2);
                                            } else if (type == 4) {
                                                adapterContact.getSnapList().get(listPosition).setApprovalFormUrl(ss);
                                                adapterContact.notifyItemChanged(listPosition);
                                            } else if (type == 5) {
                                                adapterPatrol.getSnapList().get(listPosition).setApprovalFormUrl(ss);
                                                adapterPatrol.notifyItemChanged(listPosition);
                                            }
                                        }
                                    });
                                }

                                // Shows a toast and closes the loading dialog; the stored URLs do
                                // not change.
                                @Override
                                public void onFailure(PutObjectRequest request, ClientException e, ServiceException serviceException) {
                                    // 上传失败之后回调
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
     * Butter Knife sends taps on both agreement images and the save button here.
     */
    @OnClick({R.id.img_pic1, R.id.img_pic2, R.id.tv_save})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_pic1:
                // The picker opens only after camera permission is granted, the same as for the
                // list rows.
                checkCameraPermission(this, new Callback<Void>() {
                    @Override
                    public void call(Void unused) {
                        callBackPic(2);
                    }
                });
                break;
            case R.id.img_pic2:
                checkCameraPermission(this, new Callback<Void>() {
                    @Override
                    public void call(Void unused) {
                        callBackPic(3);
                    }
                });
                break;
            case R.id.tv_save:
                // All checks happen inside saveData, which may return without making a request.
                saveData();
                break;
        }
    }

    /**
     * 弹出相机/相册选择并上传图片
     *
     * @param type 2场所协议书
     *             3从业人员协议书
     *             4联络员审批表
     *             5巡查员审批表
     */
    private void callBackPic(int type) {
        // Stored in the field so the later upload callback knows its target.
        this.type = type;
        if (imageDialog == null) {
            imageDialog = new SelectImageDialog(this);
        }

        // Removes the title, repository and delete options; only the album and camera handlers do
        // any work.
        imageDialog.setTitle(null);
        imageDialog.setRepositoryEnabled(false);
        imageDialog.setDeleteBtnEnabled(false);
        imageDialog.setOnSelectImageListener(new SelectImageDialog.OnSelectImageListener() {
            @Override
            public void onAlbum() {
                // Album and camera both use avatarImageCallback; only the request code differs.
                imageSelector.startSingleAlbum(AVATAR_ALBUM, false, avatarImageCallback);
            }

            @Override
            public void onCamera() {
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
     * Checks the two agreements, then checks that every contact and patrol has a name, phone and
     * approval form URL; the first gap shows a toast and stops.
     */
    private void saveData() {
        HashMap<String, Object> map = new HashMap<>();
        if (idCardFrontPath == null || idCardFrontPath.equals("")) {
            showToast("请上传场所/出租房协议书");
            return;
        }
        // The map is filled during the checks, but nothing is sent unless all of them pass.
        map.put("placeAntiDrugAgreementUrl", idCardFrontPath);

        if (idCardBackPath == null || idCardBackPath.equals("")) {
            showToast("请上传场所/出租房从业人员协议书");
            return;
        }
        map.put("employeeAntiDrugAgreementUrl", idCardBackPath);

        // The live adapter lists go into the map unchanged, including any userId set from the
        // inspector picker.
        map.put("contacts", adapterContact.getSnapList());
        map.put("patrols", adapterPatrol.getSnapList());

        // A blank row fails this check, so each contact must be filled in or deleted; with every
        // contact deleted, the loop passes.
        for (DrugControlManagerPatrolBean drugControlManagerPatrolBean : adapterContact.getSnapList()) {
            if (drugControlManagerPatrolBean.getRealName() == null || drugControlManagerPatrolBean.getRealName().equals("") ||
                    drugControlManagerPatrolBean.getPhone() == null || drugControlManagerPatrolBean.getPhone().equals("") ||
                    drugControlManagerPatrolBean.getApprovalFormUrl() == null || drugControlManagerPatrolBean.getApprovalFormUrl().equals("")) {
                showToast("请上传或完善联络员信息");
                return;
            }
        }
        // Deleting the last patrol leaves a blank placeholder, so saving needs at least one
        // complete inspector.
        for (DrugControlManagerPatrolBean drugControlManagerPatrolBean : adapterPatrol.getSnapList()) {
            if (drugControlManagerPatrolBean.getRealName() == null || drugControlManagerPatrolBean.getRealName().equals("") ||
                    drugControlManagerPatrolBean.getPhone() == null || drugControlManagerPatrolBean.getPhone().equals("") ||
                    drugControlManagerPatrolBean.getApprovalFormUrl() == null || drugControlManagerPatrolBean.getApprovalFormUrl().equals("")) {
                showToast("请上传或完善巡查员信息");
                return;
            }
        }

        // On success it shows a toast and closes the screen.
        HttpUtils.compat().enterpriseDrugAdd(map)
                .compose(new AsyncCall<>())
                .compose(bindOnDestroy())
                .subscribe(new HttpCallback<Object>() {
                    @Override
                    public void onSuccess(Object o, String message) {
                        showToast("保存成功！");
                        finish();
                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onFailure(Throwable e, String message) {
                        super.onFailure(e, message);
                        showToast(message);
                    }
                });
    }

    @Override
    protected int layoutId() {
        // Supplies the layout that the base class inflates before the Butter Knife bindings above
        // are used.
        return R.layout.activity_durg_control_management;
    }

    @Override
    public void onEventReceived(Event<?> event) {
        super.onEventReceived(event);
        // Each selected WorkAttendanceUserInfoBean becomes a patrol row with its name, phone and
        // personalUserId as userId.
        if (event.tag.equals("extra_add_inspector")) {
            // The event body is cast without a type check; it has to be an ArrayList of
            // WorkAttendanceUserInfoBean.
            ArrayList<WorkAttendanceUserInfoBean> body = (ArrayList<WorkAttendanceUserInfoBean>) event.body;
            List<DrugControlManagerPatrolBean> snapList = adapterPatrol.getSnapList();
            List<DrugControlManagerPatrolBean> list = new ArrayList<>();
            for (WorkAttendanceUserInfoBean workAttendanceUserInfoBean : body) {
                DrugControlManagerPatrolBean drugControlManagerPatrolBean = new DrugControlManagerPatrolBean();
                drugControlManagerPatrolBean.setRealName(workAttendanceUserInfoBean.getRealName());
                drugControlManagerPatrolBean.setPhone(workAttendanceUserInfoBean.getPhone());
                drugControlManagerPatrolBean.setUserId(workAttendanceUserInfoBean.getPersonalUserId());
                list.add(drugControlManagerPatrolBean);
            }

            // A single row with null userId is the placeholder, so the chosen list replaces it;
            // otherwise the rows are appended. For example, placeholder plus 2 chosen gives 2
            // rows, and 3 rows plus 2 chosen gives 5.
            if (snapList.size() == 1) {
                if (snapList.get(0).getUserId() == null) {
                    RecyclerUtils.processRefresh(list, strategyPatrol, adapterPatrol);
                } else {
                    RecyclerUtils.processLoad(list, strategyPatrol, adapterPatrol);
                }
            } else {
                RecyclerUtils.processLoad(list, strategyPatrol, adapterPatrol);
            }

            ViewGroup.LayoutParams params = recycler_content2.getLayoutParams();
            // Always rows times 350 dp here; for example, 5 rows give dp2px(1750).
            params.height = DensityUtil.dp2px(adapterPatrol.getListSize() * 350);
            recycler_content2.setLayoutParams(params);
        }
    }
}
