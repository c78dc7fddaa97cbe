/*
 * Lets the user file a new complaint report, or view an existing one read-only; which mode applies
 * depends on whether an id extra arrives. On start it requests an OSS credential, which photo
 * uploads need. In new mode it also loads the report-type options into listType and shows a tip
 * dialog. In view mode it disables every input and fills it from a detail request. Picked photos
 * are compressed and uploaded, and the resulting URLs are collected in listPath, which also feeds
 * the photo grid; submitting validates the fields, maps the chosen type text back to its id and
 * posts everything, with listPath as the pictures.
 */
package com.elbevex.user.module.user;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.manu.mdatepicker.MDatePickerDialog;
import com.elbevex.user.R;
import com.elbevex.user.base.Callback;
import com.elbevex.user.base.MVPActivity;
import com.elbevex.user.event.EventHelper;
import com.elbevex.user.http.HttpCallback;
import com.elbevex.user.http.HttpUtils;
import com.elbevex.user.module.advertise.bean.VipDescBean;
import com.elbevex.user.module.bean.AliOSSCredentialBean;
import com.elbevex.user.module.company.adapter.AlbumAdapter;
import com.elbevex.user.module.company.bean.TypeCheckBean;
import com.elbevex.user.module.dialog.BaseSelectDialog;
import com.elbevex.user.module.dialog.ReportTipDialog;
import com.elbevex.user.module.dialog.SelectEmotionDialog;
import com.elbevex.user.module.dialog.SelectImageDialog;
import com.elbevex.user.module.income.bean.ReportBean;
import com.elbevex.user.module.presenter.CommonPresenter;
import com.elbevex.user.rx.AsyncCall;
import com.elbevex.user.utils.AlbumUtils;
import com.elbevex.user.utils.ImageUpLoadUtils;
import com.elbevex.user.utils.IntentUtils;
import com.elbevex.user.utils.Logger;
import com.elbevex.user.utils.LubanUtils;
import com.elbevex.user.utils.TimeUtils;
import com.elbevex.user.utils.TypeCheckRequestUtil;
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

public class ReportAddActivity extends MVPActivity<CommonPresenter> {


    @BindView(R.id.et_report_info)
    EditText et_report_info;
    @BindView(R.id.tv_type)
    TextView tv_type;
    @BindView(R.id.et_content)
    EditText et_content;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_date)
    TextView tv_date;
    @BindView(R.id.et_address)
    EditText et_address;
    @BindView(R.id.btn_add)
    TUITextView btn_add;
    @BindView(R.id.img_add)
    ImageView img_add;
    @BindView(R.id.tv_record)
    TextView tv_record;
    @BindView(R.id.recycler_content2)
    RecyclerView recycler_content;

    /**
     * Read once in onContentViewSet; besides choosing the layout mode, it is sent as complaintId
     * by getPageData and checked in onClick so the type picker only opens for a new report.
     */
    private String id; //举报记录id，为空时是新增举报
    /**
     * Filled asynchronously by initFilter, and only in new mode. loadSelect shows each item's
     * content text, and add maps the chosen text back to complaintTypeId, so neither works until
     * this list has been loaded.
     */
    private final List<TypeCheckBean> listType = new ArrayList<>();

    private FasterAdapter<String> adapter;
    /**
     * Passed on every grid refresh so RecyclerUtils renders each photo URL with it.
     */
    private AlbumAdapter strategy; //item的样式
    private ImageSelector imageSelector;
    private SelectImageDialog imageDialog;
    /**
     * Null until getAliSign succeeds; the photo callback checks it before compressing and requests
     * it again when it is missing.
     */
    private AliOSSCredentialBean aliOSSCredentialBean;
    /**
     * URLs of uploaded photos in the order they finished; the upload callback caps it at 5, and
     * add sends it as pics. In view mode the grid is filled from the report instead, so this list
     * stays empty.
     */
    private List<String> listPath = new ArrayList<>();

    /**
     * 选择照片后的callback：压缩后上传
     */
    private final SingleCallback avatarImageCallback = new SingleCallback() {
        @Override
        public void onSelect(File file) {
            // An upload needs the credential that getAliSign passes to ImageUpLoadUtils.init, so
            // without it the selected photo is dropped and the user must pick again. runOnUiThread
            // posts the toast and the retry to the main thread.
            if (aliOSSCredentialBean == null) {
                runOnUiThread(() -> {
                    showToast("获取照片签名异常，请重新选择照片");
                    getAliSign(); //没有签名时重新获取
                });
                return;
            }

            LubanUtils.compress(file, ReportAddActivity.this, new Callback<String>() {
                @Override
                public void call(String compressPath) {
                    // A null or empty path aborts before the loading dialog is shown, so there is
                    // nothing to dismiss.
                    if (compressPath == null || compressPath.equals("")) {
                        showToast("图片地址返回异常");
                        return;
                    }
                    showLoadingDialog("");
                    // The current time in milliseconds plus .png names the object to upload.
                    String fileName = System.currentTimeMillis() + ".png";
                    ImageUpLoadUtils.getInstance().asyncUpLoad(fileName, compressPath, new ImageUpLoadUtils.OnAsyncUpLoadListener() {
                        @Override
                        public void onSuccess(PutObjectRequest request, PutObjectResult result, String headUrl) {
                            dismissLoadingDialog();
                            //返回的是文件地址
                            String portrait = headUrl + request.getObjectKey();
                            runOnUiThread(() -> { //刷新照片列表
                                // The limit is checked again after uploading, against the stored
                                // URLs. With 5 already stored, a finished upload is not added and
                                // the same toast as the img_add check appears.
                                if (listPath.size() >= 5) {
                                    showToast("事件照片最多能上传5张");
                                    return;
                                }
                                listPath.add(portrait);
                                // The grid is refreshed from listPath itself, so what is shown
                                // matches what add will send.
                                RecyclerUtils.processRefresh(listPath, strategy, adapter);
                            });
                        }

                        @Override
                        public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                            // On failure listPath is left unchanged; the user retries by picking a
                            // photo again.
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
     * Opens this screen with id as extra_id: pass null for a new report, or a record id to view
     * that record read-only. The slide animations apply to this transition only.
     */
    public static void startSelf(Activity activity, String id) {
        Intent intent = new Intent(activity, ReportAddActivity.class);
        intent.putExtra("extra_id", id);
        activity.startActivity(intent);
        //设置当启动一个Activity时进入动画和退出动画
        //第一个参数为即将进入的Activity进入时的动画id，第二个参数为当前Activity退出时的动画id
        activity.overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);

    }


    @Override
    protected int layoutId() {
        return R.layout.activity_report_add;
    }


    @Override
    protected void onContentViewSet(Bundle savedInstanceState) {
        // Null when the extra is absent, which selects new-report mode below.
        id = getIntent().getStringExtra("extra_id");
        imageSelector = ImageSelector.with(this);
        // Started first in both modes so the credential request runs while the user fills in the
        // form.
        getAliSign();  //刚进入需要获得ali签名

        // Three photos per row.
        recycler_content.setLayoutManager(new GridLayoutManager(getContext(), 3));
        strategy = new AlbumAdapter(); //照片item布局
        adapter = new FasterAdapter.Builder<String>().build();
        recycler_content.setAdapter(adapter);
        adapter.setOnItemClickListener(new FasterAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(FasterAdapter adapter, View view, int position) {
                // Opens the tapped item's URL in a viewer, reading it from the adapter field
                // rather than from the listener's parameter.
                AlbumUtils.showPicture(ReportAddActivity.this, ReportAddActivity.this.adapter.getListItem(position));
            }
        });
        //如果是带参数跳过去的，就是已经举报，需要显示一些数据，否则就是新增举报
        if (id != null) {
            // View mode hides submit and disables every input. Clearing the compound drawables
            // removes the dropdown icons, so the fields no longer look selectable.
            btn_add.setVisibility(View.GONE);
            //将点击取消，图标去除
            et_report_info.setEnabled(false);
            et_address.setEnabled(false);
            et_content.setEnabled(false);
            tv_type.setEnabled(false);
            tv_time.setEnabled(false);
            tv_date.setEnabled(false);

            img_add.setEnabled(false);
            tv_type.setCompoundDrawables(null, null, null, null);
            tv_time.setCompoundDrawables(null, null, null, null);
            tv_date.setCompoundDrawables(null, null, null, null);

            //图片可以点击但是不能删除
            img_add.setVisibility(View.GONE);
            // The link to the record list is hidden too.
            tv_record.setVisibility(View.GONE);
            // Fills the fields from the server record; the type list is not loaded in this mode.
            getPageData();
        } else {
            initFilter();  //查询下拉筛选选项
        }

    }


    /**
     * 举报类型选择
     */
    private void initFilter() {
        // Appends the returned options to listType. Until this callback runs, loadSelect reports
        // that no types are configured and add cannot find a type id.
        TypeCheckRequestUtil.getReportType(new Callback<List<TypeCheckBean>>() {
            @Override
            public void call(List<TypeCheckBean> typeCheckBeans) {
                for (TypeCheckBean item : typeCheckBeans) {
                    listType.add(item);
                }
            }
        });
        //获取举报说明，用来显示弹窗中的内容
        HttpUtils.create().getReportDesc(new HashMap<>())
                .compose(new AsyncCall<>())
                .compose(bindOnDestroy())
                .subscribe(new HttpCallback<VipDescBean>() {
                    @Override
                    public void onSuccess(VipDescBean vipDescBean, String msg) {
                        // The tip only appears when the description has non-empty content;
                        // setCancelable(false) also keeps the back key from dismissing it.
                        if (vipDescBean != null && vipDescBean.getContent() != null && !vipDescBean.getContent().equals("")) {
                            ReportTipDialog reportTipDialog = new ReportTipDialog(ReportAddActivity.this, vipDescBean.getContent());
                            reportTipDialog.setCancelable(false);  //弹窗外没有点击窗口会消失的响应
                            reportTipDialog.show();
                        }
                    }

                    @Override
                    public void onFailure(Throwable t, String msg) {
                        super.onFailure(t, msg);
                    }

                    @Override
                    public void onFinish() {
                    }
                });
    }


    private void getPageData() {
        Map<String, Object> map = new HashMap<>();
        // The record id goes under the key complaintId.
        map.put("complaintId", id);
        HttpUtils.compat().reportDetail(map)
                .compose(new AsyncCall<>())
                .compose(bindOnDestroy())
                .subscribe(new HttpCallback<ReportBean>() {
                    @Override
                    public void onSuccess(ReportBean bean, String msg) {
                        loadPageData(bean);
                    }

                    @Override
                    public void onFailure(Throwable t, String msg) {
                        super.onFailure(t, msg);
                        showToast(msg);
                    }

                    @Override
                    public void onFinish() {
                        dismissLoadingDialog();
                    }

                });
    }

    /**
     * Copies the record into the disabled fields. The complaint time goes into tv_date while
     * tv_time stays empty, and the photos come from getPics rather than listPath.
     */
    private void loadPageData(ReportBean bean) {

        et_report_info.setText(bean.getTarget());
        tv_type.setText(bean.getComplaintTypeInfo());
        tv_date.setText(bean.getComplaintTime());
        et_content.setText(bean.getContent());
        et_address.setText(bean.getComplaintLocation());

        RecyclerUtils.processRefresh(bean.getPics(), strategy, adapter);
    }


    /**
     * Bound to all six clickable views; the type and date pickers write their results straight
     * into their TextViews, which add later reads back.
     */
    @OnClick({R.id.tv_type, R.id.tv_time, R.id.tv_date, R.id.btn_add, R.id.img_add, R.id.tv_record})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_type:
                // Picking a type is allowed only for a new report.
                if (id == null) { //为空才能添加
                    loadSelect(tv_type);
                }
                break;
            case R.id.tv_time:
                // A date-only picker seeded with the current text; the result is formatted as
                // year-month-day. add does not read this field.
                new MDatePickerDialog.Builder(getContext(), tv_time.getText().toString())
                        .setCanceledTouchOutside(true)
                        .setGravity(Gravity.BOTTOM)
                        .setSupportTime(false)
                        .setTwelveHour(false)
                        .setCanceledTouchOutside(false)
                        .setOnlyYearMonth(false)
                        .setOnDateResultListener(new MDatePickerDialog.OnDateResultListener() {
                            @Override
                            public void onDateResult(long millisecond) {
                                tv_time.setText(TimeUtils.formatYYYYMMdd(millisecond));
                            }
                        })
                        .build()
                        .show();
                break;
            case R.id.tv_date:
                // A picker with time support in 12-hour mode; the chosen instant is written with
                // seconds, and add sends this text as complaintTime.
                new MDatePickerDialog.Builder(getContext(), tv_date.getText().toString())
                        .setCanceledTouchOutside(true)
                        .setGravity(Gravity.BOTTOM)
                        .setSupportTime(true)
                        .setTwelveHour(true)
                        .setCanceledTouchOutside(false)
                        .setOnlyYearMonth(false)
                        .setOnDateResultListener(new MDatePickerDialog.OnDateResultListener() {
                            @Override
                            public void onDateResult(long millisecond) {
                                tv_date.setText(TimeUtils.formatYYYYMMddHHmmss(millisecond));
                            }
                        })
                        .build()
                        .show();
                break;
            case R.id.btn_add:
                add();
                break;
            case R.id.img_add:
                // Counts the photos in the grid before opening the picker, e.g. with 5 shown the
                // picker stays closed. The upload callback checks listPath again once the upload
                // finishes.
                if (adapter.getItemCount() >= 5) {
                    showToast("事件照片最多能上传5张");
                } else {
                    callBackPic();
                }
                break;
            case R.id.tv_record: {
                IntentUtils.gotoActivity(ReportAddActivity.this, ReportMineActivity.class, true); //跳往我的举报记录
            }
            break;

        }
    }


    private void loadSelect(TextView targetTextView) {
        // Empty until the initFilter callback has added options; in that case no dialog opens.
        if (listType == null || listType.isEmpty()) {
            showToast("请等待场所管辖单位配置举报类型选项");
            return;
        }
        ArrayList<String> strings = new ArrayList<>();

        for (TypeCheckBean item : listType) {
            strings.add(item.getContent());
        }
        // The dialog receives the current text and the option list. The chosen option's text
        // replaces the TextView's content, and add later maps that text to an id.
        SelectEmotionDialog dialog = new SelectEmotionDialog(this, targetTextView.getText().toString(), strings);
        dialog.setOnSelectListener(new BaseSelectDialog.OnSelectListener<String>() {
            @Override
            public void onSelect(String suerInfo, int position) {
                targetTextView.setText(suerInfo);
            }
        });
        dialog.show();
    }

    /**
     * 发布举报
     */
    private void add() {
        // Reads every input first, then rejects the first empty one in this order: target, type,
        // content, date, address. Only one toast is shown and nothing is sent.
        String target = et_report_info.getText().toString();
        String type = tv_type.getText().toString();
        String date = tv_date.getText().toString(); //时间
        String content = et_content.getText().toString();
        String address = et_address.getText().toString();
        if (target.equals("")) {
            showToast("请输入举报对象");
            return;
        }
        if (type.equals("")) {
            showToast("请选择举报类型");
            return;
        }
        if (content.equals("")) {
            showToast("请输入举报内容");
            return;
        }
        if (date.equals("")) {
            showToast("请选择时间");
            return;
        }
        if (address.equals("")) {
            showToast("请输入举报地点");
            return;
        }

        //创建params参数
        Map<String, Object> params = new HashMap<>();
        params.put("target", target);
        params.put("complaintLocation", address);
        params.put("complaintTime", date);
        // Looks up the type id by display text and takes the first match. If no option matches,
        // for example when listType never loaded, complaintTypeId is left out of the request.
        for (TypeCheckBean item : listType) {
            if (item.getContent().equals(type)) {
                //需要使用id
                params.put("complaintTypeId", item.getComplaintTypeId());
                break;
            }
        }
        params.put("content", content);
        // The list itself is sent; it is empty when no photo was uploaded.
        params.put("pics", listPath);
        HttpUtils.compat().addUserReport(params)
                .compose(new AsyncCall<>())
                .compose(bindOnDestroy())
                .subscribe(new HttpCallback<Object>() {
                    @Override
                    public void onSuccess(Object object, String msg) {
                        showToast("举报成功");
                        // Notifies listeners of the refresh_page tag before closing the screen.
                        EventHelper.postByTag("refresh_page");
                        finish();
                    }

                    @Override
                    public void onFailure(Throwable t, String msg) {
                        super.onFailure(t, msg);
                        showToast(msg);
                    }

                    @Override
                    public void onFinish() {
                        dismissLoadingDialog();
                    }
                });
    }

    /**
     * 选择相册或相机
     */
    private void callBackPic() {
        // The dialog is created once and reused; each call sets the listener again, replacing the
        // previous one.
        if (imageDialog == null) {
            imageDialog = new SelectImageDialog(this);
        }

        imageDialog.setTitle(null);
        // Only album and camera are offered, so onRepository and onDelete do nothing.
        imageDialog.setRepositoryEnabled(false);
        imageDialog.setDeleteBtnEnabled(false);
        imageDialog.setOnSelectImageListener(new SelectImageDialog.OnSelectImageListener() {
            @Override
            public void onAlbum() {
                // Album and camera both deliver a single file to avatarImageCallback, which
                // compresses and uploads it; the two request codes tell the sources apart.
                imageSelector.startSingleAlbum(ReportAddActivity.AVATAR_ALBUM, false, avatarImageCallback);
            }

            @Override
            public void onRepository() {
            }

            @Override
            public void onCamera() {
                imageSelector.startCamera(ReportAddActivity.AVATAR_CAMERA, false, avatarImageCallback);
            }

            @Override
            public void onDelete() {
            }
        });
        imageDialog.show();
    }

    /**
     * 相机相册：返回码标识
     */

    public static final int AVATAR_CAMERA = 0x01;
    public static final int AVATAR_ALBUM = 0x02;

    /**
     * 获取ali签名
     */
    public void getAliSign() {
        // The credential request is sent with no fields.
        HashMap<String, Object> params = new HashMap<>();
        HttpUtils.create()
                .getAliSign(params)
                .compose(new AsyncCall<>())
                .compose(bindOnDestroy())
                .subscribe(new HttpCallback<AliOSSCredentialBean>() {
                    @Override
                    public void onSuccess(AliOSSCredentialBean bean, String msg) {
                        // Storing the bean lets avatarImageCallback go on to upload, and init
                        // hands the same credential to the shared uploader; both are needed before
                        // an upload can start.
                        ReportAddActivity.this.aliOSSCredentialBean = bean;
                        ImageUpLoadUtils.getInstance().init(ReportAddActivity.this, bean);
                        Logger.e("TeacherRegisterPresenterImpl-->我获得了ali签名信息");
                    }

                    @Override
                    public void onFailure(Throwable t, String msg) {
                        super.onFailure(t, msg);
                        // On failure the bean stays null, so the next photo pick shows a toast and
                        // retries this request.
                        showToast(msg);
                    }

                    @Override
                    public void onFinish() {
                    }
                });
    }

}
