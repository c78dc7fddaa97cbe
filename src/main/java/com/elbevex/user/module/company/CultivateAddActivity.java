/*
 * Lets the user assemble a training record from up to nine photos and a remark, then submit it to
 * the server. On start it requests an Alibaba Cloud OSS credential and passes it to the shared
 * ImageUpLoadUtils instance. Each photo picked from the camera or album goes through
 * LubanUtils.compress and is uploaded under a millisecond-timestamp name. Its resulting URL is
 * then inserted into the horizontal strip ahead of the literal "add" placeholder, which is the
 * tappable entry for adding more and is filtered out on submit. A successful submit posts the
 * "add_question_success" event and closes the screen.
 */
package com.elbevex.user.module.company;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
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
import com.elbevex.user.module.advertise.adapter.AlbumAddAdapter;
import com.elbevex.user.module.bean.AliOSSCredentialBean;
import com.elbevex.user.module.dialog.SelectImageDialog;
import com.elbevex.user.rx.AsyncCall;
import com.elbevex.user.rx.DelayCall;
import com.elbevex.user.utils.AlbumUtils;
import com.elbevex.user.utils.FastClickUtils;
import com.elbevex.user.utils.ImageUpLoadUtils;
import com.elbevex.user.utils.Logger;
import com.elbevex.user.utils.LubanUtils;
import com.elbevex.user.view.tui.TUIEditText;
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
 * @Description: 培训记录-添加
 */
public class CultivateAddActivity extends MVPActivity {


    /**
     * Horizontal strip showing the uploaded photo URLs and the "add" placeholder, fed by adapter.
     */
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Created on the first tap of the placeholder and reused on later taps.
     */
    private SelectImageDialog imageDialog;
    private ImageSelector imageSelector;
    /**
     * Upload credential set by getAliSign; it stays null until that request succeeds, and a photo
     * picked while it is null is dropped.
     */
    private AliOSSCredentialBean aliOSSCredentialBean;
    /**
     * Holds image URLs newest first, followed by the "add" placeholder, so getSnapList().size()
     * counts the photos plus one.
     */
    private FasterAdapter<String> adapter;

    /**
     * Opens this screen from the given activity with a right-to-left slide transition.
     */
    public static void startSelf(Activity activity) {
        Intent intent = new Intent(activity, CultivateAddActivity.class);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
    }

    @BindView(R.id.et_content)
    TUIEditText et_content;
    /**
     * Item renderer that RecyclerUtils.processRefresh uses for the photo strip.
     */
    private AlbumAddAdapter albumStrategy;

    @Override
    protected int layoutId() {
        return R.layout.activity_add_cultivate_record;
    }

    @BindView(R.id.tv_time)
    TextView tv_time;

    @Override
    protected void onContentViewSet(Bundle savedInstanceState) {
        // The selector is bound to this activity before the dialog can trigger the camera or
        // album.
        imageSelector = ImageSelector.with(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);

        albumStrategy = new AlbumAddAdapter();
        adapter = new FasterAdapter.Builder<String>().build();
        adapter.setOnItemClickListener(new FasterAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(FasterAdapter adapter, View view, int position) {
                // Tapping the placeholder starts adding a photo; tapping any other item previews
                // that URL.
                if (CultivateAddActivity.this.adapter.getListItem(position).equals("add")) {
                    // the list also holds the "add" placeholder, so 9 photos make 10 items
                    if (CultivateAddActivity.this.adapter.getSnapList().size()>9){
                        showToast("最多只能上传9张照片哦～");
                        return;

                    }
                    callBackPic();
                } else {
                    String item = CultivateAddActivity.this.adapter.getListItem(position);
                    AlbumUtils.showPicture(CultivateAddActivity.this, item);
                }
            }
        });
        recyclerView.setAdapter(adapter);

        // Seeds the strip with only the placeholder, so size() is 1 until a photo is uploaded;
        // onClick relies on this.
        List<String> imgList = new ArrayList<>();
        imgList.add(0, "add");
        RecyclerUtils.processRefresh(imgList, albumStrategy, adapter);

        // Requested at start so the credential is normally ready before the first photo is picked.
        getAliSign();
    }


    @OnClick(R.id.tv_btn)
    void onClick() {
        String time = tv_time.getText().toString().trim();
        String content = et_content.getText().toString().trim();
        // Submits the record. A snapshot of size 1 means only the placeholder is present, so
        // nothing is sent. The fast-click check runs after validation, so only a passing tap opens
        // the loading dialog.
        if (adapter.getSnapList().size() == 1){
            showToast("请上传培训图片");
            return;
        }
        if (FastClickUtils.isFastClick()) {
            return;
        }
        showLoadingDialog("");
        questionPlaceAdd(content, time);
    }

    public void questionPlaceAdd(String remark, String
            trainingDate) {
        // The request body carries the remark and every snapshot entry except "add", in list
        // order. For example, [u2, u1, "add"] becomes trainingImages [u2, u1]. onFinish dismisses
        // the loading dialog that onClick opened.
        Map<String, Object> params = new HashMap<>();
        params.put("remark", remark);
        List<String> list = new ArrayList<>();
        for (String s : adapter.getSnapList()) {
            if (!s.equals("add")){
                list.add(s);
            }
        }
        params.put("trainingImages", list);


        HttpUtils.create().cultivateAdd(params).compose(new DelayCall<>()).compose(bindOnDestroy()).subscribe(new HttpCallback<Object>() {

            @Override
            public void onSuccess(Object o, String message) {
                showToast("记录添加成功！");
                // This tag string must match the one CultivateRecordActivity checks in
                // onEventReceived, which reloads that list.
                EventHelper.postByTag("add_question_success");
                finish();

            }

            @Override
            public void onFailure(Throwable e, String message) {

            }

            @Override
            public void onFinish() {
                dismissLoadingDialog();
            }
        });
    }

    /**
     * 选择图片
     */
    private void callBackPic() {
        // One dialog is reused, but its listener is set again on each call. Title, repository and
        // delete are turned off, leaving camera and album, and both deliver the chosen file to
        // avatarImageCallback.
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
            public void onDelete() {

            }

            @Override
            public void onRepository() {

            }
        });
        imageDialog.show();
    }

    /**
     * Request codes handed to the selector so that camera picks and album picks can be told apart.
     */
    public static final int AVATAR_CAMERA = 0x01;
    public static final int AVATAR_ALBUM = 0x02;
    /**
     * Receives one picked file and runs the chain: credential check, compression, upload, then
     * insertion into the list.
     */
    private final SingleCallback avatarImageCallback = new SingleCallback() {
        @Override
        public void onSelect(File file) {
            // Without a credential the file is dropped: the user is told to pick again and
            // getAliSign is retried. The toast and the request are posted to the UI thread.
            if (aliOSSCredentialBean == null) {
                runOnUiThread(() -> {
                    showToast("获取照片签名异常，请重新选择照片");
                    getAliSign();
                });
                return;
            }
            LubanUtils.compress(file, CultivateAddActivity.this, new Callback<String>() {
                @Override
                public void call(String value) {
                    // A null or empty path from compression aborts before the loading dialog
                    // opens, so there is no dialog to dismiss.
                    if (value == null || value.equals("")){
                        showToast("图片地址返回异常");
                        return;
                    }
                    showLoadingDialog("");
                    // The object name is System.currentTimeMillis() followed by ".png". The local
                    // file uploaded is the path that compression returned.
                    ImageUpLoadUtils.getInstance().asyncUpLoad(System.currentTimeMillis() + ".png", value, new ImageUpLoadUtils.OnAsyncUpLoadListener() {
                        @Override
                        public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {

                        }

                        @Override
                        public void onSuccess(PutObjectRequest request, PutObjectResult result, String url) {
                            dismissLoadingDialog();
                            // The public URL is the base url given to onSuccess followed by the
                            // request's object key.
                            String URL = url + request.getObjectKey();
                            // The list update is posted with runOnUiThread because RecyclerView
                            // changes must happen on the main thread.
                            runOnUiThread(() -> {
                                    List<String> imgList = adapter.getSnapList();
                                    // Inserting at index 0 keeps the placeholder last: ["add"]
                                    // becomes [u1, "add"], then [u2, u1, "add"]. The scroll to
                                    // size()-1 brings the placeholder into view.
                                    imgList.add(0,URL);
                                    RecyclerUtils.processRefresh(imgList, albumStrategy, adapter);
                                    recyclerView.scrollToPosition(CultivateAddActivity.this.adapter.getSnapList().size() - 1);
                            });

                        }

                        @Override
                        public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                            // The dialog is dismissed here as well, so a failed upload does not
                            // leave it on screen.
                            showToast("图片上传失败，请重新选择照片");
                            dismissLoadingDialog();
                        }
                    });
                }
            });
        }
    };

    /**
     * Requests the OSS credential with an empty parameter map. On success it stores the bean and
     * initialises the shared ImageUpLoadUtils instance with it. Both happen in the same callback,
     * so the null check in avatarImageCallback lets an upload start only after the instance is
     * initialised.
     */
    public void getAliSign() {
        HashMap<String, Object> map = new HashMap<>();
        HttpUtils.create().getAliSign(map).compose(new AsyncCall<>()).compose(bindOnDestroy()).subscribe(new HttpCallback<AliOSSCredentialBean>() {
            @Override
            public void onSuccess(AliOSSCredentialBean aliOSSCredentialBean, String message) {
                CultivateAddActivity.this.aliOSSCredentialBean = aliOSSCredentialBean;
                ImageUpLoadUtils.getInstance().init(CultivateAddActivity.this,
                        aliOSSCredentialBean
                );
                Logger.e("TeacherRegisterPresenterImpl-->我获得了ali签名信息");
            }

            @Override
            public void onFinish() {
            }
        });
    }


}
