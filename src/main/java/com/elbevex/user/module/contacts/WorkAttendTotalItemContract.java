package com.elbevex.user.module.contacts;

import com.elbevex.user.base.BasePullPresenter;
import com.elbevex.user.base.IListView;
import com.elbevex.user.module.bean.WorkAttendTotalItemBase;
import com.elbevex.user.module.bean.WorkAttendTotalItemBean;

public interface WorkAttendTotalItemContract {
    interface View extends IListView<WorkAttendTotalItemBean> {
        /**
         * Receives the whole WorkAttendTotalItemBase, not just list rows, so page-level data can
         * reach the view.
         */
        void loadPageData(WorkAttendTotalItemBase data);
    }

    abstract class Presenter extends BasePullPresenter<View> {

        /**
         * status is an int here (1 day, 2 week, else month), while the other three values are strings.
         */
        public abstract void loadFilter(String groupId, int status, String filter1, String filter2);
    }
}
