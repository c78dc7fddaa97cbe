/*
 * Ties a job search list view of JobIndexBean rows to a pull-to-refresh presenter. Its city-code
 * and filter-string setters are protected, so only subclasses or classes in this package can call
 * them.
 */
package com.elbevex.user.module.job.contact;

import com.elbevex.user.base.BasePullPresenter;
import com.elbevex.user.base.IListView;
import com.elbevex.user.module.job.bean.JobIndexBean;

public interface JobSearchContact {
    abstract class Presenter extends BasePullPresenter<View> {

        protected abstract void setCityCode(String cityCode);

        protected abstract void setFilter(String filter);
    }

    interface View extends IListView<JobIndexBean> {

    }
}
