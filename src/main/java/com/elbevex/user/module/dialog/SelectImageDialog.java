package com.elbevex.user.module.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elbevex.user.R;
import com.elbevex.user.base.BaseDialog;
import com.elbevex.user.utils.ScreenUtils;

/**
 * 选择图片来源的底部弹窗：拍照、相册，可选"图库"和"删除"。
 * Callers keep one instance and set title, options and listener again before every show, so the
 * settings are applied both when the views are first bound and on each later change.
 */
public class SelectImageDialog extends BaseDialog {

    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.tv_repository)
    TextView tv_repository;

    @BindView(R.id.tv_delete)
    TextView tv_delete;

    private CharSequence title;
    private boolean repositoryEnabled;
    private boolean deleteBtnEnabled;
    private OnSelectImageListener onSelectImageListener;

    public SelectImageDialog(Context context) {
        super(context);
    }

    @Override
    protected int layoutId() {
        return R.layout.dialog_select_image;
    }

    @Override
    protected void onContentViewSet() {
        getWindow().getAttributes().width = ScreenUtils.getScreenWidth();
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setWindowAnimations(R.style.BottomDialog);
        applyOptions();
    }

    /**
     * A null or empty title hides the title line.
     */
    @Override
    public void setTitle(CharSequence title) {
        this.title = title;
        applyOptions();
    }

    public void setRepositoryEnabled(boolean repositoryEnabled) {
        this.repositoryEnabled = repositoryEnabled;
        applyOptions();
    }

    public void setDeleteBtnEnabled(boolean deleteBtnEnabled) {
        this.deleteBtnEnabled = deleteBtnEnabled;
        applyOptions();
    }

    public void setOnSelectImageListener(OnSelectImageListener onSelectImageListener) {
        this.onSelectImageListener = onSelectImageListener;
    }

    private void applyOptions() {
        // Before the first show the views are not bound yet; onContentViewSet applies them then.
        if (tv_title == null) {
            return;
        }
        tv_title.setText(title);
        tv_title.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        tv_repository.setVisibility(repositoryEnabled ? View.VISIBLE : View.GONE);
        tv_delete.setVisibility(deleteBtnEnabled ? View.VISIBLE : View.GONE);
    }

    /**
     * Every choice closes the dialog first, then tells the listener.
     */
    @OnClick({R.id.tv_camera, R.id.tv_album, R.id.tv_repository, R.id.tv_delete, R.id.tv_cancel})
    void onViewClicked(View view) {
        dismiss();
        if (onSelectImageListener == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_camera:
                onSelectImageListener.onCamera();
                break;
            case R.id.tv_album:
                onSelectImageListener.onAlbum();
                break;
            case R.id.tv_repository:
                onSelectImageListener.onRepository();
                break;
            case R.id.tv_delete:
                onSelectImageListener.onDelete();
                break;
            default:
                break;
        }
    }

    public interface OnSelectImageListener {
        void onAlbum();

        void onCamera();

        void onRepository();

        void onDelete();
    }
}
