/*
 * Runs a report screen where the user picks reasons from a fixed list, writes a text, attaches
 * photos and submits them against the id passed to startSelf. Setup wires the views, builds both
 * lists, requests an upload credential through getAliSign and then fills the reason list. Tapping
 * the add tile opens a camera/album dialog. Each chosen file is compressed, uploaded through
 * ImageUpLoadUtils (usable only after getAliSign has succeeded) and its URL is put at the front of
 * the photo list. addReport gathers the selected reasons, the trimmed text and every photo URL
 * except the add tile, and closes the screen on success.
 */
package com.elbevex.user.module.report;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.elbevex.user.R;
import com.elbevex.user.base.Callback;
import com.elbevex.user.base.MVPActivity;
import com.elbevex.user.http.HttpCallback;
import com.elbevex.user.http.HttpUtils;
import com.elbevex.user.module.advertise.adapter.AlbumAddAdapter;
import com.elbevex.user.module.bean.AliOSSCredentialBean;
import com.elbevex.user.module.dialog.SelectImageDialog;
import com.elbevex.user.module.report.adapter.ReportItemAdapter;
import com.elbevex.user.rx.AsyncCall;
import com.elbevex.user.utils.AlbumUtils;
import com.elbevex.user.utils.ImageUpLoadUtils;
import com.elbevex.user.utils.Logger;
import com.elbevex.user.utils.LubanUtils;
import com.elbevex.user.widget.image.selector.ImageSelector;
import com.elbevex.user.widget.image.selector.SingleCallback;
import com.elbevex.user.widget.recycler.RecyclerUtils;
import com.elbevex.user.widget.recycler.adapter.FasterAdapter;
import com.yzt.zhujubase.network.entity.sysConfig.ReportItemBean;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReportActivity extends MVPActivity implements View.OnClickListener {
    /**
     * Number of columns in the photo grid.
     */
    public static final int SPANCOUNT = 4;
    private SelectImageDialog imageDialog;
    private RecyclerView mReportItemRv;
    private EditText mReportEt;
    private List<ReportItemBean> mItemList;
    private ReportItemAdapter mReportItemAdapter;
    private FasterAdapter<ReportItemBean> adapter1;
    private FasterAdapter<String> adapter2;
    private RecyclerView mPhotoRv;
    private AlbumAddAdapter mReportPhotoAdapter;
    private TextView mEditNumTv;
    private ImageSelector imageSelector;
    /**
     * Request codes handed to imageSelector; camera and album both report back through
     * avatarImageCallback.
     */
    public static final int AVATAR_CAMERA = 1; // 选择头像：相机
    public static final int AVATAR_ALBUM = 2; // 选择头像：相册
    private int step = 1;

    /**
     * The id is stored under "extra_id", which addReport sends back as the report target; starting
     * the screen without it sends a null target.
     */
    public static void startSelf(final Context context, String id) {
        Intent intent = new Intent(context, ReportActivity.class);
        intent.putExtra("extra_id", id);
        context.startActivity(intent);
    }

    /**
     * Stays null until getAliSign succeeds; avatarImageCallback checks it to decide whether a
     * picked photo can be uploaded.
     */
    private AliOSSCredentialBean aliOSSCredentialBean;

    @Override
    protected void onContentViewSet(Bundle savedInstanceState) {
        imageSelector=ImageSelector.with(this);
        mReportItemRv = findViewById(R.id.report_item_rv);
        mReportEt = findViewById(R.id.report_et);
        mEditNumTv = findViewById(R.id.edit_num_tv);
        mReportEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Counts characters before trimming, spaces included, so typing 12 characters
                // shows "12/200"; nothing here stops input beyond 200.
                mEditNumTv.setText(s.length() + "/200");
            }
        });
        findViewById(R.id.commit_tv).setOnClickListener(this);
        // Must run before initData, which refreshes adapter1 created here.
        loadRecycleView();
        // The credential is requested at once so it is usually ready before the first photo is
        // picked.
        getAliSign();
        initData();
    }


    @Override
    protected int layoutId() {
        return R.layout.activity_report;
    }

    private void loadRecycleView() {
        mReportItemRv.setLayoutManager(new LinearLayoutManager(this));
        mReportItemAdapter = new ReportItemAdapter();
        adapter1 = new FasterAdapter.Builder<ReportItemBean>()
                .build();
        mReportItemRv.setAdapter(adapter1);
        // Single selection: every item is cleared, then the tapped one is set. The position
        // indexes mItemList, so that list must hold the same items in the same order as adapter1.
        adapter1.setOnItemClickListener((adapter, view, position) -> {
            for (ReportItemBean reportItem : adapter1.getSnapList()) {
                reportItem.setSelect(false);
            }
            mItemList.get(position).setSelect(true);
            adapter1.notifyDataSetChanged();
        });

        mPhotoRv = findViewById(R.id.photo_rv);
        mPhotoRv.setLayoutManager(new GridLayoutManager(this, SPANCOUNT));
        mReportPhotoAdapter = new AlbumAddAdapter();
        adapter2 = new FasterAdapter.Builder<String>().build();
        mPhotoRv.setAdapter(adapter2);
        // The list starts with only the "add" sentinel; uploaded URLs are inserted at index 0,
        // which keeps the tile last.
        List<String> list = new ArrayList<>();
        list.add(0, "add");
        RecyclerUtils.processRefresh(list, mReportPhotoAdapter, adapter2);
        adapter2.setOnItemClickListener(new FasterAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(FasterAdapter adapter, View view, int position) {
                if (adapter2.getListItem(position).equals("add")) {
                    // Size minus one leaves out the add tile: with 9 photos the size is 10, 9 >= 9
                    // holds, and the toast shows instead of the picker.
                    if (adapter2.getSnapList().size() - 1 >= 9) {
                        showToast("最多只能上传9张照片哦～");
                    } else {
                        callBackPic();
                    }
                } else {
                    // Every entry other than the sentinel is an uploaded URL.
                    String imagePath = adapter2.getListItem(position);
                    //图片预览
                    AlbumUtils.showPicture(ReportActivity.this, imagePath);
                }
            }
        });
    }

    /**
     * Builds the five reasons locally, all unselected, and hands them to adapter1 with
     * ReportItemAdapter as the row binder.
     */
    public void initData() {
        mItemList = new ArrayList<>();
        mItemList.add(new ReportItemBean("违法犯罪（涉证、暴恐和黄赌毒等）", false));
        mItemList.add(new ReportItemBean("色情低俗（低俗骚扰、暴力血腥等）", false));
        mItemList.add(new ReportItemBean("涉嫌欺诈（网络兼职、婚恋等）", false));
        mItemList.add(new ReportItemBean("政治敏感（不当言论、危害社会秩序等）", false));
        mItemList.add(new ReportItemBean("其他内容（辱骂、人身攻击或广告等）", false));
        RecyclerUtils.processRefresh(mItemList, mReportItemAdapter, adapter1);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.commit_tv:
                addReport();
                break;
            default:
                break;
        }
    }

    /**
     * 添加举报
     */
    private void addReport() {
        // Each selected reason is followed by a comma, so picking A and B gives "A,B,". No
        // selection gives an empty string, which is still sent.
        StringBuilder stringBuilder=new StringBuilder();
        for (ReportItemBean reportItemBean : mItemList) {
            if(reportItemBean.isSelect()){
                stringBuilder.append(reportItemBean.getContent()).append(",");
            }
        }
        // Only the text is required, and text of nothing but whitespace counts as empty because it
        // is trimmed first.
        if (TextUtils.isEmpty(mReportEt.getText().toString().trim())){
            showToast("理由不能为空");
            return;
        }
        for (int i = 0; i < adapter1.getSnapList().size(); i++) {
            adapter1.getSnapList().get(i).isSelect();
        }
        // The reported user, the chosen reasons, the text and the photos (without the add tile).
        List<String> pics = new ArrayList<>(adapter2.getSnapList());
        // Working on a copy leaves the adapter's list intact; remove drops the first "add" entry.
        pics.remove("add");
        Map<String, Object> params = new HashMap<>();
        params.put("target", getIntent().getStringExtra("extra_id"));
        params.put("reason", stringBuilder.toString());
        params.put("content", mReportEt.getText().toString().trim());
        params.put("pics", pics);
        // On success a long toast shows and the screen closes; on failure the server message is
        // shown and the input stays for a retry.
        HttpUtils.compat().addUserReport(params)
                .compose(new AsyncCall<>())
                .compose(bindOnDestroy())
                .subscribe(new HttpCallback<Object>() {
                    @Override
                    public void onSuccess(Object object, String msg) {
                        Toast.makeText(ReportActivity.this, "举报成功！", Toast.LENGTH_LONG).show();
                        finish();
                    }

                    @Override
                    public void onFailure(Throwable t, String msg) {
                        showToast(msg);
                    }

                    @Override
                    public void onFinish() {
                    }
                });
    }

    /**
     * The dialog is created once and reused, and its listener is set again on each open. With the
     * repository and delete options disabled, only camera and album lead anywhere.
     */
    private void callBackPic() {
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
            public void onCamera() {
                imageSelector.startCamera(AVATAR_CAMERA, false, avatarImageCallback);
            }

            @Override
            public void onAlbum() {
                imageSelector.startSingleAlbum(AVATAR_ALBUM, false, avatarImageCallback);
            }

            @Override
            public void onDelete() {
            }
        });
        imageDialog.show();
    }

    /**
     * If no credential has arrived yet, the picked photo is dropped: the user is asked to choose
     * again and the credential is requested again. The toast and the request go through
     * runOnUiThread.
     */
    private final SingleCallback avatarImageCallback = new SingleCallback() {
        @Override
        public void onSelect(File file) {
            // 图片获取成功开启上传
            if (aliOSSCredentialBean == null) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showToast("获取照片签名异常，请重新选择照片");
                        getAliSign();
                    }
                });
            } else {
                // Compression runs first; a null or empty result path stops before any upload
                // starts.
                LubanUtils.compress(file, ReportActivity.this, new Callback<String>() {
                    @Override
                    public void call(String compressImagePath) {
                        if (compressImagePath == null || compressImagePath.equals("")) {
                            showToast("图片地址返回异常");
                            return;
                        }
                        showLoadingDialog("");
                        // The object key is the current time in milliseconds plus ".png", whatever
                        // format the compressed file has.
                        String objectKey = System.currentTimeMillis() + ".png";
                        ImageUpLoadUtils.getInstance().asyncUpLoad(objectKey, compressImagePath, new ImageUpLoadUtils.OnAsyncUpLoadListener() {
                            @Override
                            public void onSuccess(PutObjectRequest request, PutObjectResult result, String httpPath) {
                                dismissLoadingDialog();
                                //构造上传成功后的地址
                                String url = httpPath + request.getObjectKey();
                                // Adapter data is changed on the main thread because Android views
                                // may only be updated there.
                                runOnUiThread(() -> {
                                    List<String> facePic = adapter2.getSnapList();
                                    // Inserting at index 0 changes the adapter's own list and
                                    // keeps the add tile at the end.
                                    facePic.add(0, url);
                                    RecyclerUtils.processRefresh(facePic, mReportPhotoAdapter, adapter2);
                                });
                            }

                            @Override
                            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                                // The photo is not added; the user has to pick it again.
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
     * 获取统一的签名信息
     */
    public void getAliSign() {
        Map<String, Object> param = new HashMap<>();
        HttpUtils.create()
                .getAliSign(param)
                .compose(new AsyncCall<>())
                .compose(bindOnDestroy())
                .subscribe(new HttpCallback<AliOSSCredentialBean>() {

                    @Override
                    public void onSuccess(AliOSSCredentialBean bean, String tip) {
                        aliOSSCredentialBean = bean;
                        //初始化oss上传工具
                        ImageUpLoadUtils.getInstance().init(ReportActivity.this, bean);
                        Logger.e("TeacherRegisterPresenterImpl-->我获得了ali签名信息");
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

}
