/*
 * Pairs a list view of TaskBean rows with an abstract pull-to-refresh presenter bound to that
 * view.
 */
package com.elbevex.user.module.task.contact;

import com.elbevex.user.base.BasePullPresenter;
import com.elbevex.user.base.IListView;
import com.elbevex.user.module.task.bean.TaskBean;

public interface TaskListContact {
    interface View extends IListView<TaskBean> {

    }

    abstract class Presenter extends BasePullPresenter<View> {

    }
}
