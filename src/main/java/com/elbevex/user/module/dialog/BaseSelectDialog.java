/*
 * Shows a full-width bottom sheet with a non-looping wheel of items of any type T, each displayed
 * as the string a Transformer returns. The item shown first is found by calling equals against a
 * given item. On confirm the dialog closes and passes the wheel's current item and its index to an
 * optional OnSelectListener; cancel only closes the dialog.
 */
package com.elbevex.user.module.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.weigan.loopview.LoopView;
import com.elbevex.user.R;
import com.elbevex.user.base.BaseDialog;
import com.elbevex.user.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class BaseSelectDialog<T> extends BaseDialog {
    @BindView(R.id.loop_view)
    LoopView loopView;
    private List<T> mList;
    private OnSelectListener<T> onSelectListener;
    private Transformer<T> transformer;
    private T indexData;

    /**
     * Finds the starting item by its index, so index must be between 0 and size-1, or mList.get
     * throws.
     */
    public BaseSelectDialog(@NonNull Context context, List<T> mList, Transformer<T> transformer, int index) {
        this(context, mList, transformer, mList.get(index));
    }

    public BaseSelectDialog(@NonNull Context context, List<T> mList, Transformer<T> transformer, T indexData) {
        super(context);
        this.mList = mList;
        this.transformer = transformer;
        this.indexData = indexData;
    }

    @Override
    protected int layoutId() {
        return R.layout.dialog_select_picker_layout;
    }

    @Override
    protected void onContentViewSet() {
        getWindow().getAttributes().width = ScreenUtils.getScreenWidth();
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setWindowAnimations(R.style.BottomDialog);
        List<String> stringList = new ArrayList<>();
        int selectPosition = 0;
        // Matching with equals keeps the last equal element. For example, with items A, B, A and
        // indexData A, the wheel starts at position 2; if nothing matches, it starts at 0.
        for (int i = 0, mListSize = mList.size(); i < mListSize; i++) {
            stringList.add(transformer.transform(mList.get(i)));
            if (mList.get(i).equals(indexData)) {
                selectPosition = i;
            }
        }
        loopView.setNotLoop();
        loopView.setCenterTextColor(ContextCompat.getColor(getContext(), R.color.dark_303030));
        loopView.setOuterTextColor(ContextCompat.getColor(getContext(), R.color.dark_bdbdbd));
        loopView.setTextSize(15);
        loopView.setItemsVisibleCount(7);
        loopView.setItems(stringList);
        loopView.setInitPosition(selectPosition);
    }


    @OnClick({R.id.btn_cancel, R.id.btn_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel:
                dismiss();
                break;
            case R.id.btn_confirm:
                dismiss();
                if (onSelectListener != null) {
                    // The value from getSelectedItem is used as an index into mList. This works
                    // because the wheel's strings were built from mList in the same order.
                    onSelectListener.onSelect(mList.get(loopView.getSelectedItem()), loopView.getSelectedItem());
                }
                break;
        }
    }

    public void setOnSelectListener(OnSelectListener<T> onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    public interface OnSelectListener<T> {
        void onSelect(T t, int position);
    }

    public interface Transformer<T> {
        String transform(T t);
    }
}
