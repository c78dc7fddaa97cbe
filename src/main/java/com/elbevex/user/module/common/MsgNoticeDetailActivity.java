/*
 * Notice detail screen fed by a notice passed in the start intent. onContentViewSet reads it,
 * closes the screen if it is absent, shows it at once, then requests the same notice by id. A
 * non-null reply replaces the stored notice and the fields, and a refresh_index event is posted
 * after any success. On failure the passed notice stays and the error message is toasted.
 */
package com.elbevex.user.module.common;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.elbevex.user.App;
import com.elbevex.user.R;
import com.elbevex.user.base.MVPActivity;
import com.elbevex.user.event.EventHelper;
import com.elbevex.user.http.HttpCallback;
import com.elbevex.user.http.HttpUtils;
import com.elbevex.user.module.bean.MsgNoticeBase;
import com.elbevex.user.rx.AsyncCall;
import com.elbevex.user.utils.TypeCheckUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 通知详情：先显示列表传来的通知，再按id向服务器取详情（服务器借此记为已读）并刷新。
 */
public class MsgNoticeDetailActivity extends MVPActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_detail)
    TextView tvDetail;

    /**
     * Notice on screen: first the one passed in, later the server's copy; its id drives the
     * request.
     */
    private MsgNoticeBase.MsgNoticeBean bean;

    /**
     * The notice travels under "extra_data" as a Parcelable.
     */
    public static void startSelf(Context context, MsgNoticeBase.MsgNoticeBean bean) {
        context.startActivity(new Intent(context, MsgNoticeDetailActivity.class).putExtra("extra_data", bean));
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_msg_notice_detail;
    }

    @Override
    protected void onContentViewSet(Bundle savedInstanceState) {
        // Read back under the same key startSelf used.
        bean = getIntent().getParcelableExtra("extra_data");
        if (bean == null) {
            // Nothing to show without a notice.
            finish();
            return;
        }
        show(bean);
        // The request comes after show, so the screen is never blank while it runs.
        getDetail();
    }

    private void show(MsgNoticeBase.MsgNoticeBean notice) {
        // The title is the notice's type as text, not a title field.
        tvTitle.setText(TypeCheckUtil.msgType(notice.getMsgType()));
        tvTime.setText(notice.getCreateTime());
        tvContent.setText(notice.getContent());
        // 副标题为空时不占位
        tvDetail.setText(notice.getSubtitle());
        // TextUtils.isEmpty treats a null and an empty subtitle alike, so both hide the view.
        tvDetail.setVisibility(TextUtils.isEmpty(notice.getSubtitle()) ? View.GONE : View.VISIBLE);
    }

    private void getDetail() {
        Map<String, Object> params = new HashMap<>();
        // Only the notice id is sent.
        params.put("id", bean.getId());
        // Personal accounts ask through create(), company accounts through compat(), as the list does.
        (App.isPersonal() ? HttpUtils.create().getMsgDetail(params) : HttpUtils.compat().getMsgDetail(params))
                .compose(new AsyncCall<>())
                .compose(bindOnDestroy())
                .subscribe(new HttpCallback<MsgNoticeBase.MsgNoticeBean>() {
                    @Override
                    public void onSuccess(MsgNoticeBase.MsgNoticeBean data, String msg) {
                        // A success with no data keeps the notice already shown.
                        if (data != null) {
                            bean = data;
                            show(data);
                        }
                        // read now: the home's bell counts one fewer, as after accepting an invitation
                        EventHelper.postByTag("refresh_index");
                    }

                    @Override
                    public void onFailure(Throwable t, String msg) {
                        // The notice handed over stays on screen; only the message is shown.
                        super.onFailure(t, msg);
                        showToast(msg);
                    }

                    @Override
                    public void onFinish() {
                    }
                });
    }
}
