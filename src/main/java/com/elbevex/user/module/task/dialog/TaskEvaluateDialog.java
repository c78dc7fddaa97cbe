/*
 * A rating dialog that collects a star count from a TRatingbar and a free-text comment, then hands
 * both to a registered DialogClickListener when submit is tapped. The title prompt depends on the
 * extraType given at construction. ButterKnife injects the three views. onContentViewSet sets the
 * title and rating listener, and onClick routes description, submit and close taps.
 */
package com.elbevex.user.module.task.dialog;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elbevex.user.R;
import com.elbevex.user.base.BaseDialog;
import com.elbevex.user.view.TRatingbar;
import com.elbevex.user.widget.toast.ToastManager;

public class TaskEvaluateDialog extends BaseDialog {

    @BindView(R.id.evaluate_star)
    TRatingbar evaluate_star;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_title)
    TextView tv_title;

    public interface DialogClickListener {
        /**
         * 返回星数，和评价描述
         * @param star
         * @param desc
         */
        void showStar(double star, String desc);
        /**
         * 显示评分说明
         */
        void showDesc();
    }

    /**
     * Set through setOnDialogClickListener, which keeps the first non-null value; because the
     * field is public, it can also be assigned directly.
     */
    public TaskEvaluateDialog.DialogClickListener clickListener;//事件处理接口对象


    private int extraType;//当前评价的对象，1为人员，其他为任务发布者

    public TaskEvaluateDialog(Context context,int extraType) {
        super(context);
        this.extraType = extraType;
    }

    @Override
    protected int layoutId() {
        return R.layout.dialog_task_evaluate;
    }

    @Override
    protected void onContentViewSet() {
        // extraType 1 selects the person prompt; any other value, such as 0 or 2, gets the
        // publisher prompt.
        if(extraType==1){
            tv_title.setText("请对人员进行评分");
        }else {
            tv_title.setText("请对任务发布者进行评分");
        }

        evaluate_star.setOnRatingListener(new TRatingbar.OnRatingChangeListener() {
            @Override
            public void onRating(int ratingCount) {
                // Writes the count reported by the bar back into it through setRating.
                evaluate_star.setRating(ratingCount);
            }
        });
    }
    @OnClick({R.id.tv_desc,R.id.tv_submit,R.id.img_close})
    void onClick(View view){
        switch (view.getId()){
            case R.id.tv_desc:
                if (clickListener != null)
                    clickListener.showDesc();
                break;
            case R.id.tv_submit:
                // With no listener registered, submit neither validates nor dismisses, so the
                // dialog stays open.
                if (clickListener!=null){
                     String desc = etContent.getText().toString().trim();
                     // A zero rating shows a toast and leaves the dialog open; the comment may be
                     // empty after trimming and is still submitted.
                     if(evaluate_star.getRating()==0){
                         ToastManager.getInstance().show("请选择评分");
                         return;
                     }
                    clickListener.showStar(evaluate_star.getRating(), desc);
                    this.dismiss();
                }
                break;
            case R.id.img_close:
                this.dismiss();
                break;
        }
    }
    /**
     * Assigns only while the field is still null, so once a listener is set, later calls are
     * ignored.
     */
    public void setOnDialogClickListener(TaskEvaluateDialog.DialogClickListener clickListener) {
        if (this.clickListener == null) {
            this.clickListener = clickListener;
        }
    }
}
