/*
 * Lets the user draw a signature, clear it, or finish. On finish, a touched board is saved as a
 * PNG in a new, uniquely named file under the app cache's "Sign" folder. The file path is then
 * posted as a "sign_path" event and the activity closes. An untouched board only shows a toast
 * asking for a signature.
 */
package com.elbevex.user.module.common;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.elbevex.user.R;
import com.elbevex.user.base.MVPActivity;
import com.elbevex.user.event.EventHelper;
import com.elbevex.user.module.presenter.CommonPresenter;
import com.elbevex.user.utils.Utils;
import com.elbevex.user.widget.SignatureView;

import java.io.File;
import java.io.IOException;

/**
 * 签名版
 */
public class SignatureBoardActivity extends MVPActivity<CommonPresenter> {


    /**
     * Assigned by the binding class when the activity is bound. Clicks can only arrive after that,
     * so onClick can rely on it being set.
     */
    @BindView(R.id.sign_view)
    SignatureView signView;


    @Override
    protected int layoutId() {
        return R.layout.activity_signature_board;
    }

    @Override
    protected void onContentViewSet(Bundle savedInstanceState) {
    }

    private static final String IMG_PREFIX = "IMG_";
    private static final String IMG_SUFFIX = ".png";

    @OnClick({R.id.btn_clear,R.id.btn_end})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_clear ://重写
                signView.clear();
                break;
            case R.id.btn_end ://结束
                // getTouched keeps a blank board from being saved and posted.
                if(signView.getTouched()){//已签名
                try {
                    String signPath = createTmpImageFile().getPath();
                    signView.save(signPath, true, 0);
                    // Only the path travels in the event. The receiver reads the PNG from disk, so
                    // the file has to remain in the cache folder.
                    EventHelper.post("sign_path", signPath);
                    finish();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                }else{//未签名的提示
                    showToast("请先签名");
                }
                break;
        }

    }

    /**
     * 获取照片的存储路径
     */
    private static File createTmpImageFile() throws IOException {
        File sdcard = new File(Utils.getApp().getCacheDir(), "Sign");
        // Creates the folder on first use. If it still cannot be made, createTempFile fails with
        // IOException, which the caller handles.
        if (!sdcard.exists())
            sdcard.mkdirs();
        // createTempFile puts a unique part between prefix and suffix, giving IMG_<unique>.png, so
        // repeated signatures never overwrite an existing file.
        return File.createTempFile(IMG_PREFIX, IMG_SUFFIX, sdcard);
    }
}
