/*
 * Pairs a TaskEvaluateBean list view, which also takes an average star value, with an abstract
 * pull-to-refresh presenter.
 */
package com.elbevex.user.module.task.contact;

import com.elbevex.user.base.BasePullPresenter;
import com.elbevex.user.base.IListView;
import com.elbevex.user.module.task.bean.TaskEvaluateBean;

public interface TaskMineEvaluateContact {
    interface View extends IListView<TaskEvaluateBean> {

        /**
         * The presenter calls this after a successful refresh, passing the response's average star
         * value.
         */
        void loadStarSource(double avgStar);
    }

    abstract class Presenter extends BasePullPresenter<View> {

    }
}
