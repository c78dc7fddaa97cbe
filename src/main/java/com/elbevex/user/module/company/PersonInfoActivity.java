/*
 * Shows one employee's profile, loaded by id from the server, and lets the viewer change the
 * remark and department or mark the person as having left. onContentViewSet reads the id and calls
 * getUserInfo, and loadPageData stores the result in data and writes it into the views. Picking a
 * department opens UserManagerPartActivity; the choice comes back as an "extra_part" event that
 * sets et_part and deptId, and the save button then sends them. The leave action asks for
 * confirmation in a LeaveDialog and runs only once data has loaded.
 */
package com.elbevex.user.module.company;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.elbevex.user.R;
import com.elbevex.user.base.MVPActivity;
import com.elbevex.user.event.Event;
import com.elbevex.user.event.EventHelper;
import com.elbevex.user.http.HttpCallback;
import com.elbevex.user.http.HttpUtils;
import com.elbevex.user.module.company.adapter.SkillAdapter;
import com.elbevex.user.module.company.bean.PartInfoBean;
import com.elbevex.user.module.company.bean.UserInfoBean;
import com.elbevex.user.module.dialog.LeaveDialog;
import com.elbevex.user.module.presenter.CommonPresenter;
import com.elbevex.user.rx.AsyncCall;
import com.elbevex.user.utils.AlbumUtils;
import com.elbevex.user.utils.IntentUtils;
import com.elbevex.user.utils.DialogClickListener;
import com.elbevex.user.view.DisableRecyclerView;
import com.elbevex.user.widget.recycler.RecyclerUtils;
import com.elbevex.user.widget.recycler.adapter.FasterAdapter;

import java.util.HashMap;
import java.util.Map;

public class PersonInfoActivity extends MVPActivity<CommonPresenter> {
    /**
     * Id of the viewed user, read from the "extra_user_id" extra. It is the key for both the load
     * and the save request, while the leave request uses the loaded personal user id instead.
     */
    private String userId;
    @BindView(R.id.rec_content)
    DisableRecyclerView recyclerView;
    @BindView(R.id.et_name)
    TextView et_name;
    @BindView(R.id.et_sex)
    TextView et_sex;
    @BindView(R.id.et_phone)
    TextView et_phone;
    @BindView(R.id.et_address)
    TextView et_address;
    @BindView(R.id.et_address_detail)
    TextView et_address_detail;
    @BindView(R.id.et_id_card_address)
    TextView et_id_card_address;
    @BindView(R.id.et_id_card_address_detail)
    TextView et_id_card_address_detail;
    @BindView(R.id.et_part)
    TextView et_part;
    @BindView(R.id.et_job_status)
    TextView et_job_status;
    @BindView(R.id.et_position)
    TextView et_position;
    @BindView(R.id.et_nickname)
    EditText et_nickname;
    @BindView(R.id.et_job_num)
    EditText et_job_num;
    @BindView(R.id.et_join_time)
    TextView et_join_time;
    @BindView(R.id.et_actor)
    TextView et_actor;
    @BindView(R.id.et_remark)
    EditText et_remark;
    private SkillAdapter strategy;
    private FasterAdapter<String> adapter;
    /**
     * Null until the first load succeeds; userLeave relies on this to do nothing before then.
     */
    private UserInfoBean data;
    /**
     * Set only by an "extra_part" event, so it stays null unless a department is picked on this
     * screen.
     */
    private String deptId;

    @BindView(R.id.tv_empty_certs)
    TextView tv_empty_certs;

    /**
     * The Activity form also plays the slide-in transition; the Context form below starts the same
     * screen without it.
     */
    public static void startSelf(Activity activity, String id) {
        activity.startActivity(new Intent(activity, PersonInfoActivity.class).putExtra("extra_user_id", id));
        activity.overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
    }


    public static void startSelf(Context context, String id) {
        context.startActivity(new Intent(context, PersonInfoActivity.class).putExtra("extra_user_id", id));
    }

    @Override
    protected void onContentViewSet(Bundle savedInstanceState) {
        userId = getIntent().getStringExtra("extra_user_id");
        // Certificate pictures are shown two per row, and each item is a picture string.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        strategy = new SkillAdapter();
        adapter = new FasterAdapter.Builder<String>().build();
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new FasterAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(FasterAdapter adapter, View view, int position) {
                // A tap passes that row's picture string to AlbumUtils.showPicture.
                String pic = PersonInfoActivity.this.adapter.getListItem(position);
                AlbumUtils.showPicture(PersonInfoActivity.this, pic);
            }
        });
        getUserInfo();
    }

    private void getUserInfo() {
        Map<String, Object> params = new HashMap<>();
        // The request sends the intent's user id under "id"; if the extra is missing, the id is
        // null.
        params.put("id", userId);
        HttpUtils.create().getPersonalInfo(params)
                .compose(new AsyncCall<>())
                .compose(this.bindOnDestroy())
                .subscribe(new HttpCallback<UserInfoBean>() {
                    @Override
                    public void onFinish() {
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onSuccess(UserInfoBean data, String msg) {
                        // loadPageData runs on each successful load and overwrites every field it
                        // sets, including any unsaved remark.
                        loadPageData(data);
                    }

                    @Override
                    public void onFailure(Throwable e, String msg) {
                        showToast(msg);
                    }
                });
    }

    @SuppressLint("SetTextI18n")
    private void loadPageData(UserInfoBean data) {
        this.data = data;
        // A null or empty certificate list shows tv_empty_certs instead of the grid; the list is
        // still passed to processRefresh in both cases.
        if (data.getCerts() == null || data.getCerts().isEmpty()) {
            tv_empty_certs.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            tv_empty_certs.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
        RecyclerUtils.processRefresh(data.getCerts(), strategy, adapter);
        et_name.setText(data.getRealName());
        // Gender 0 gets the first label, and every other value gets the second.
        et_sex.setText(data.getGender() == 0 ? "男" : "女");
        et_phone.setText(data.getPhone());
        et_address.setText(data.getResidence());
        et_address_detail.setText(data.getAddress());
        // The card address is shown as province, city and district joined with no separator.
        et_id_card_address.setText(data.getIdCardProvince() + data.getIdCardCity() + data.getIdCardDistrict());
        et_id_card_address_detail.setText(data.getIdCardAddress());
        et_part.setText(data.getDeptName());
        et_job_status.setText(data.getType());
        et_position.setText(data.getPosition());
        et_nickname.setText(data.getStageName());
        et_job_num.setText(data.getWorkNo());
        et_join_time.setText(data.getEntryTime());
        et_actor.setText(data.getRole());
        et_remark.setText(data.getRemark());
    }

    @OnClick({R.id.btn_login, R.id.tv_level, R.id.et_part})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.et_part:
                // The chosen department does not come back here; it arrives later through
                // onEventReceived.
                IntentUtils.gotoActivity(this, UserManagerPartActivity.class, true);
                break;
            case R.id.btn_login:
                // Only the remark, the user id and, if one was picked, deptId are sent; the other
                // editable fields are shown but not read.
                String remark = et_remark.getText().toString();
                Map<String, Object> params = new HashMap<>();
                params.put("id", userId);
                params.put("remark", remark);
                if (deptId != null)
                    params.put("deptId", deptId);
                HttpUtils.create().editPersonalInfo(params)
                        .compose(new AsyncCall<>())
                        .compose(this.bindOnDestroy())
                        .subscribe(new HttpCallback<Object>() {
                            @Override
                            public void onFinish() {
                                dismissLoadingDialog();
                            }

                            @Override
                            public void onSuccess(Object data, String msg) {
                                showToast("操作成功");
                                // The screen closes after a successful save without posting any
                                // event.
                                finish();
                            }

                            @Override
                            public void onFailure(Throwable e, String msg) {
                                showToast(msg);
                            }
                        });
                break;
            case R.id.tv_level:
                // The leave request waits for the dialog's confirm button; cancel does nothing
                // here.
                LeaveDialog dialog = new LeaveDialog(getContext());
                dialog.setOnDialogClickListener(new DialogClickListener() {
                    @Override
                    public void onConFirmClick() {
                        userLeave();
                        // The dialog is dismissed right after the request is started, not after it
                        // finishes.
                        dialog.dismiss();
                    }

                    @Override
                    public void onCancelClick() {
                    }
                });
                dialog.show();
                break;
        }
    }

    private void userLeave() {
        if (data == null) return;
        Map<String, Object> params = new HashMap<>();
        // Sends the personal user id from the loaded profile, not userId from the intent.
        params.put("userId", data.getPersonalUserId());
        HttpUtils.create().personalLeave(params)
                .compose(new AsyncCall<>())
                .compose(this.bindOnDestroy())
                .subscribe(new HttpCallback<Object>() {
                    @Override
                    public void onFinish() {
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onSuccess(Object data, String msg) {
                        showToast("操作成功");
                        // On success the "refresh" event lets other screens reload before this one
                        // closes.
                        EventHelper.postByTag("refresh");
                        finish();
                    }

                    @Override
                    public void onFailure(Throwable e, String msg) {
                        showToast(msg);
                    }
                });
    }

    @Override
    public void onEventReceived(@NonNull Event<?> event) {
        super.onEventReceived(event);
        // Only "extra_part" events are handled; the body is expected to be a PartInfoBean and is
        // cast without a check.
        if (event.tag.equals("extra_part")) {
            PartInfoBean partInfoBean = (PartInfoBean) event.body;
            et_part.setText(partInfoBean.getDeptName());
            // The new department is kept until the save button sends it; leaving without saving
            // discards it.
            deptId = partInfoBean.getDeptId();
        }
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_person_info;
    }
}
