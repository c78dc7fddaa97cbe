/*
 * Shows whether an exam passed, based on the "extra_type" extra, with 0 meaning passed and any
 * other value meaning failed. The single button opens the photo upload screen only after a pass,
 * and closes this screen in every case.
 */
package com.elbevex.user.module.certificate;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.elbevex.user.R;
import com.elbevex.user.base.MVPActivity;
import com.elbevex.user.module.presenter.CommonPresenter;
import com.elbevex.user.view.tui.TUITextView;

public class DoExerciseResultActivity extends MVPActivity<CommonPresenter> {
    @BindView(R.id.tv_content)
    TUITextView tv_content;
    @BindView(R.id.tv_add)
    TUITextView tv_add;
    private int type = 0;

    public static void startSelf(Context context, int type, String certId, String certName) {
        context.startActivity(new Intent(context, DoExerciseResultActivity.class)
                .putExtra("extra_type", type)
                .putExtra("extra_name", certName)
                .putExtra("extra_id", certId));
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_do_exercise_result;
    }

    @Override
    protected void onContentViewSet(Bundle savedInstanceState) {
        // Defaults to 0, so a launch without this extra is shown as passed.
        type = getIntent().getIntExtra("extra_type",0);
        //type:0是通过 1是不通过
        if (type == 0) {
            tv_content.setText("考试通过");
            tv_add.setText("上传并领取证书");
            // The selected state separates the failed style from the passed style on the same
            // view.
            tv_content.setSelected(false);
        } else {
            tv_content.setText("考试未通过");
            tv_add.setText("重新考试");
            tv_content.setSelected(true);
        }
    }

    @OnClick({R.id.tv_add})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_add:
                // Compares the int field; the String declared just below shadows it only after
                // this test, and holds the name extra.
                if(type==0){
                    String type = getIntent().getStringExtra("extra_name");
                    CertUpLoadPhotoActivity.startSelf(this, getIntent().getStringExtra("extra_id"), type);
                }
                // Reached on both outcomes, so after a failure the "重新考试" (retake) button only
                // closes this screen.
                finish();
                break;
        }
    }
}
