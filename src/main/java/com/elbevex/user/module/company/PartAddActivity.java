/*
 * Collects a department name and a position and sends both to the server through addPart. On
 * success it posts the "refresh_page" event so other screens can reload, then closes. On failure
 * it shows the server's message and stays open.
 */
package com.elbevex.user.module.company;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elbevex.user.R;
import com.elbevex.user.base.MVPActivity;
import com.elbevex.user.event.EventHelper;
import com.elbevex.user.http.HttpCallback;
import com.elbevex.user.http.HttpUtils;
import com.elbevex.user.rx.AsyncCall;

import java.util.HashMap;
import java.util.Map;

public class PartAddActivity extends MVPActivity {
    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.et_name_top)
    TextView et_name_top;
    @BindView(R.id.et_position)
    EditText et_position;


    @Override
    protected void onContentViewSet(Bundle savedInstanceState) {
        // The header shows the "extra_name" extra, which is not sent with the request.
        et_name_top.setText(getIntent().getStringExtra("extra_name"));
    }

    @OnClick(R.id.btn_add)
    void onClick() {
        String name = et_name.getText().toString();
        String position = et_position.getText().toString();
        // Both fields are required. Only the empty string is rejected, so text made only of spaces
        // still counts as filled.
        if (name.equals("") || position.equals("")) {
            showToast("请完善信息");
            return;
        }
        Map<String, Object> params = new HashMap<>();
        // The name field is sent under the key "deptName".
        params.put("deptName", name);
        params.put("position", position);
        HttpUtils.create().addPart(params)
                .compose(new AsyncCall<>())
                .compose(this.bindOnDestroy())
                .subscribe(new HttpCallback<Object>() {
                    @Override
                    public void onFinish() {
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onSuccess(Object data, String msg) {
                        showToast("添加成功");
                        EventHelper.postByTag("refresh_page");
                        finish();
                    }

                    @Override
                    public void onFailure(Throwable e, String msg) {
                        // The form keeps its text, so the user can try again after reading the
                        // message.
                        showToast(msg);
                    }
                });
    }


    @Override
    protected int layoutId() {
        return R.layout.activity_part_add;
    }
}
