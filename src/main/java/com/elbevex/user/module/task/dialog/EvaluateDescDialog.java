/*
 * Shows the dialog_evaluate_desc layout and closes itself when the close image is tapped;
 * ButterKnife's @OnClick routes that tap to onClick.
 */
package com.elbevex.user.module.task.dialog;

import android.content.Context;
import android.view.View;

import butterknife.OnClick;

import com.elbevex.user.R;
import com.elbevex.user.base.BaseDialog;

public class EvaluateDescDialog extends BaseDialog {


    public EvaluateDescDialog(Context context) {
        super(context);
    }

    @Override
    protected int layoutId() {
        return R.layout.dialog_evaluate_desc;
    }

    @Override
    protected void onContentViewSet() {

    }

    @OnClick(R.id.img_close)
    void onClick(View view){
        int id = view.getId();
        if(id==R.id.img_close){
            this.dismiss();
        }
    }
}
