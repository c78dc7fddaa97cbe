/*
 * A bottom sheet spanning the screen width, with male, female and cancel rows. Every row closes
 * the dialog, but only the first two report a choice, and only if a listener is set.
 */
package com.elbevex.user.module.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import butterknife.OnClick;

import com.elbevex.user.R;
import com.elbevex.user.base.BaseDialog;
import com.elbevex.user.utils.ScreenUtils;

/**
 * 选择性别的底部弹窗：男 / 女 / 取消。选中后关闭并回调 onSelect(true 为男)。
 */
public class SelectGenderDialog extends BaseDialog {

    private OnSelectGenderListener onSelectGenderListener;

    public SelectGenderDialog(Context context) {
        super(context);
    }

    @Override
    protected int layoutId() {
        return R.layout.dialog_select_gender;
    }

    @Override
    protected void onContentViewSet() {
        getWindow().getAttributes().width = ScreenUtils.getScreenWidth();
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setWindowAnimations(R.style.BottomDialog);
    }

    @OnClick({R.id.tv_male, R.id.tv_female, R.id.tv_cancel})
    void onViewClicked(View view) {
        // Dismiss runs before the null check, so any row still closes the dialog when no listener
        // is set.
        dismiss();
        if (onSelectGenderListener == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_male:
                onSelectGenderListener.onSelect(true);
                break;
            case R.id.tv_female:
                onSelectGenderListener.onSelect(false);
                break;
            // Cancel lands here: the dialog closes and onSelect is not called.
            default:
                break;
        }
    }

    public void setOnSelectGenderListener(OnSelectGenderListener onSelectGenderListener) {
        this.onSelectGenderListener = onSelectGenderListener;
    }

    public interface OnSelectGenderListener {
        /**
         * Receives true for male and false for female; cancel produces no callback at all.
         */
        void onSelect(boolean male);
    }
}
