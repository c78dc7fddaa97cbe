/*
 * Shows the signed-in user's place details and lets the user change only the nickname. When the
 * content view is set, it requests the info with App.TOKEN and an empty parameter map, fills five
 * fields from the returned PlaceInfoBean and keeps that bean. The save click sends the bean's id
 * together with the edited nickname and closes the screen on success. Both requests pass through
 * AsyncCall and bindOnDestroy() from the base class before subscribing.
 */
package com.elbevex.user.module.user;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elbevex.user.App;
import com.elbevex.user.R;
import com.elbevex.user.base.MVPActivity;
import com.elbevex.user.http.HttpCallback;
import com.elbevex.user.http.HttpUtils;
import com.elbevex.user.module.bean.PlaceInfoBean;
import com.elbevex.user.module.contacts.CommonContract;
import com.elbevex.user.module.presenter.CommonPresenter;
import com.elbevex.user.rx.AsyncCall;

import java.util.HashMap;
import java.util.Map;

public class PlaceInfoActivity extends MVPActivity<CommonPresenter> implements CommonContract.View {

    @BindView(R.id.et_place_name)
    TextView et_place_name;
    @BindView(R.id.et_part)
    TextView et_part;
    @BindView(R.id.et_position)
    TextView et_position;
    @BindView(R.id.et_nickname)
    EditText et_nickname;
    @BindView(R.id.et_job_num)
    TextView et_job_num;

    /**
     * Null until the info request succeeds; the save handler uses it both as a guard and as the
     * source of the record id.
     */
    PlaceInfoBean placeInfoBean;

    @Override
    protected int layoutId() {
        return R.layout.activity_place_info;
    }

    @Override
    protected void onContentViewSet(Bundle savedInstanceState) {
        getUserPlaceInfo();
    }

    /**
     * Sends no parameters besides App.TOKEN; the response alone decides which place record is
     * shown.
     */
    private void getUserPlaceInfo() {
        Map<String, Object> map = new HashMap<>();
        HttpUtils.create().getUserPlaceInfo(map, App.TOKEN).compose(new AsyncCall<>())
                .compose(bindOnDestroy()).subscribe(new HttpCallback<PlaceInfoBean>() {
            @Override
            public void onFinish() {
                dismissLoadingDialog();
            }

            @Override
            public void onSuccess(PlaceInfoBean info, String message) {
                // The bean is stored before the views are filled, so a save that follows a
                // successful load always has an id to send.
                placeInfoBean=info;
                et_place_name.setText(info.getPlaceName());
                et_part.setText(info.getDeptName());
                et_position.setText(info.getPosition());
                et_nickname.setText(info.getStageName());
                et_job_num.setText(info.getWorkNo());
            }

            @Override
            public void onFailure(Throwable e, String message) {
                // On failure the fields stay empty and placeInfoBean stays null, so a later save
                // silently does nothing once the nickname check has passed.
                showToast(message);
            }
        });
    }

    /**
     * Bound to tv_save through PlaceInfoActivity_ViewBinding, which calls this method without the
     * View argument.
     */
    @OnClick(R.id.tv_save)
    void onClick() {
        String nickname=et_nickname.getText().toString();
        // Only the exact empty string is rejected; a nickname of spaces, for example "  ", passes
        // the check and is sent.
        if(nickname.equals("")){
            showToast("请完善内容");
            return;
        }
        // Returns without any message when the info has not loaded yet.
        if(placeInfoBean==null){
            return;
        }
        Map<String, Object> map = new HashMap<>();
        // The server gets only the record id and the new stageName; the other displayed fields are
        // not sent.
        map.put("id",placeInfoBean.getId());
        map.put("stageName",nickname);
        HttpUtils.create().modifyUserPlaceInfo(map).compose(new AsyncCall<>())
                .compose(bindOnDestroy()).subscribe(new HttpCallback<Object>() {
            @Override
            public void onFinish() {
            }

            @Override
            public void onSuccess(Object p, String message) {
                showToast("编辑成功");
                // The screen closes only on success; after a failure the user stays on it and can
                // try again.
                finish();
            }

            @Override
            public void onFailure(Throwable e, String message) {
                showToast(message);
            }
        });
    }
}
