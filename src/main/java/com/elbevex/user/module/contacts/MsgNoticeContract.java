/*
 * Pairs a list view of the nested MsgNoticeBase.MsgNoticeBean type with a pull-style presenter and
 * adds no methods.
 */
package com.elbevex.user.module.contacts;

import com.elbevex.user.base.BasePullPresenter;
import com.elbevex.user.base.IListView;
import com.elbevex.user.module.bean.MsgNoticeBase;

public interface MsgNoticeContract {
    interface View extends IListView<MsgNoticeBase.MsgNoticeBean> {
    }

    abstract class Presenter extends BasePullPresenter<View> {
    }
}
