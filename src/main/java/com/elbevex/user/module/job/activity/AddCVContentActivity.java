/*
 * Screen with one text field for editing a piece of CV or job text, opened for a result. startSelf
 * passes a type that picks the title and the current text. On confirm, the edited text goes back
 * as extra_content with RESULT_OK and the screen closes.
 */
package com.elbevex.user.module.job.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elbevex.user.R;
import com.elbevex.user.base.MVPActivity;
import com.elbevex.user.module.presenter.CommonPresenter;
import com.elbevex.user.view.TitleToolBar;

/**
 * page添加简历的输入相关
 */
public class AddCVContentActivity extends MVPActivity<CommonPresenter> {

    @BindView(R.id.tv_content)
    EditText etContent;
    @BindView(R.id.title)
    TitleToolBar title;
    @BindView(R.id.tv_confirm)
    TextView tv_confirm;

    /**
     * The caller gets the edited text in onActivityResult under the given code. "extra_id" is sent
     * but not read by this screen.
     */
    public static void startSelf(Activity context,int type,String info,String content,int code) {
        context.startActivityForResult(new Intent(context, AddCVContentActivity.class)
                .putExtra("extra_type",type).putExtra("extra_id",info).putExtra("extra_content",content),code);
        context.overridePendingTransition(R.anim.in_from_right,R.anim.out_to_left);
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_add_cv_content;
    }

    @Override
    protected void onContentViewSet(Bundle savedInstanceState) {
        // Types outside 1 to 5, including the default 0 when the extra is absent, leave the
        // toolbar title unchanged.
        int type = getIntent().getIntExtra("extra_type",0);
        String address=getIntent().getStringExtra("extra_content");
        etContent.setText(address);
        if (type==1)title.setTitle("工作内容");
        if (type==2)title.setTitle("个人优势");
        if (type==3)title.setTitle("职位描述");
        if (type==4)title.setTitle("企业介绍");
        if (type==5)title.setTitle("任务描述");

    }


    @OnClick(R.id.tv_confirm)
    void onClick() {
        // An empty field still returns RESULT_OK with an empty string.
        String content = etContent.getText().toString();

        Intent result = new Intent();
        result.putExtra("extra_content",content);
        // Leaving by back instead of confirm sets no result, so the caller gets RESULT_CANCELED.
        setResult(RESULT_OK,result);
        finish();
    }
}
