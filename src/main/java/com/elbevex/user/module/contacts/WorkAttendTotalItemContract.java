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
         * placeId is an int here, while the other three filter values are strings.
         */
        public abstract void loadFilter(String startDate, int placeId, String endDate, String keyword);
    }
}
