/*
 * Pairs a list view of TaskEvaluateBean rows with an abstract pull-to-refresh presenter bound to
 * that view type.
 */
package com.elbevex.user.module.task.contact;

import com.elbevex.user.base.BasePullPresenter;
import com.elbevex.user.base.IListView;
import com.elbevex.user.module.task.bean.TaskEvaluateBean;

public interface TaskEvaluateContact {
    interface View extends IListView<TaskEvaluateBean> {

    }

    abstract class Presenter extends BasePullPresenter<View> {

    }
}
