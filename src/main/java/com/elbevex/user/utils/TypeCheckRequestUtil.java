/*
 * Fetches lookup data from the backend (dictionary types, report types, job-seeking position
 * types, filter conditions, IM account info) and also updates the user's IM profile. Each static
 * method builds a parameter map and passes it to an HttpUtils endpoint. It then applies AsyncCall
 * and subscribes an HttpCallback whose onSuccess hands the unwrapped result to the caller's
 * Callback. On failure only the inherited HttpCallback handling runs, plus a toast in the two IM
 * methods, and the caller's Callback is never invoked. Several methods branch on App.isPersonal()
 * to pick the personal-user or company endpoint of the same lookup.
 */
package com.elbevex.user.utils;

import androidx.fragment.app.FragmentActivity;

import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.elbevex.user.App;
import com.elbevex.user.base.Callback;
import com.elbevex.user.db.DaoManager;
import com.elbevex.user.http.HttpCallback;
import com.elbevex.user.http.HttpUtils;
import com.elbevex.user.module.advertise.activity.CompanyIndexActivity;
import com.elbevex.user.module.company.bean.TypeCheckBaseBean;
import com.elbevex.user.module.company.bean.TypeCheckBean;
import com.elbevex.user.module.dialog.CommonShowDialog;
import com.elbevex.user.module.job.bean.FilterBaseBean;
import com.elbevex.user.module.job.bean.TIMInfoBean;
import com.elbevex.user.rx.AsyncCall;
import com.elbevex.user.widget.toast.ToastManager;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 数据字典请求类
 */
public class TypeCheckRequestUtil {
    //根据类型获取
    public static void getTypeCheck(int position, Callback<List<TypeCheckBean>> callback) {
        // The int is sent as the enumDataType value, so the caller chooses which dictionary is
        // fetched, and the list in the response is passed through unchanged.
        Map<String, Object> maps = new HashMap<>();
        maps.put("enumDataType", position);
        HttpUtils.create()
                .dataByType(maps)
                .compose(new AsyncCall<>())
                .subscribe(new HttpCallback<List<TypeCheckBean>>() {
                    @Override
                    public void onSuccess(List<TypeCheckBean> bean, String msg) {
                        // The bean is forwarded as is, so a null or empty list from the server
                        // reaches the callback directly.
                        callback.call(bean);
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMessage) {
                        super.onFailure(e, errorMessage);
                    }

                    @Override
                    public void onFinish() {
                    }
                });
    }


    //获取举报类型
    public static void getReportType(Callback<List<TypeCheckBean>> callback) {
        // The request carries an empty map. The report categories arrive wrapped in a
        // TypeCheckBaseBean, and only its list is passed on.
        Map<String, Object> maps = new HashMap<>();
        HttpUtils.create()
                .getReportType(maps)
                .compose(new AsyncCall<>())
                .subscribe(new HttpCallback<TypeCheckBaseBean>() {
                    @Override
                    public void onSuccess(TypeCheckBaseBean bean, String msg) {
                        callback.call(bean.getList());
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMessage) {
                        super.onFailure(e, errorMessage);
                    }

                    @Override
                    public void onFinish() {
                    }
                });
    }


    //获取求职岗位类型
    public static void getTypeCheckCV(int position, Callback<List<TypeCheckBean>> callback) {
        Map<String, Object> maps = new HashMap<>();
        // Uses the same enumDataType key as getTypeCheck but a different endpoint, whose wrapper
        // exposes the entries through getPositionList rather than getList.
        maps.put("enumDataType", position);
        HttpUtils.create()
                .dataCVByType(maps)
                .compose(new AsyncCall<>())
                .subscribe(new HttpCallback<TypeCheckBaseBean>() {
                    @Override
                    public void onSuccess(TypeCheckBaseBean bean, String msg) {
                        callback.call(bean.getPositionList());
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMessage) {
                        super.onFailure(e, errorMessage);
                    }

                    @Override
                    public void onFinish() {
                    }
                });
    }


    //条件筛选
    public static void getJobCheckFilter(Callback<FilterBaseBean> callback) {
        Map<String, Object> maps = new HashMap<>();
        // Uses HttpUtils.compat() instead of create() and calls the same conditions endpoint for
        // every account kind, unlike getJobCheckFilterSearch below.
        HttpUtils.compat()
                .getConditions(maps)
                .compose(new AsyncCall<>())
                .subscribe(new HttpCallback<FilterBaseBean>() {
                    @Override
                    public void onSuccess(FilterBaseBean bean, String msg) {
                        callback.call(bean);
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMessage) {
                        super.onFailure(e, errorMessage);
                    }

                    @Override
                    public void onFinish() {
                    }
                });
    }

    /**
     * 筛选接口搜索专用
     *
     * @param callback
     */
    public static void getJobCheckFilterSearch(Callback<FilterBaseBean> callback) {
        // Personal accounts query getConditionsUser and company accounts query
        // getConditionsCompany. Both deliver a FilterBaseBean, so one callback body serves either
        // branch.
        Map<String, Object> maps = new HashMap<>();
        (App.isPersonal() ? HttpUtils.compat().getConditionsUser(maps) : HttpUtils.compat().getConditionsCompany(maps))
                .compose(new AsyncCall<>())
                .subscribe(new HttpCallback<FilterBaseBean>() {
                    @Override
                    public void onSuccess(FilterBaseBean bean, String msg) {
                        callback.call(bean);
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMessage) {
                        super.onFailure(e, errorMessage);
                    }

                    @Override
                    public void onFinish() {
                    }
                });
    }

    /**
     * type用户:岗位编号  公司:userId
     *
     * @param type
     * @param callback
     */
    public static void getTimInfo(FragmentActivity context, int type, Callback<TIMInfoBean> callback) {
        // The raw Observable type lets either endpoint be held in one variable, and the
        // HttpCallback below fixes the expected payload as TIMInfoBean.
        Observable compat;
        Map<String, Object> maps = new HashMap<>();
        // The same int goes under a different key depending on account kind: a personal user sends
        // it as placeId (a position number), a company sends it as personalUserId. Callers must
        // therefore pass the value that matches App.isPersonal().
        if (App.isPersonal()) {
            compat = HttpUtils.compat().getTIMIDUser(maps);
            maps.put("placeId", type);
        } else {
            compat = HttpUtils.compat().getTIMID(maps);
            maps.put("personalUserId", type);
        }
        compat.compose(new AsyncCall<>())
                .subscribe(new HttpCallback<TIMInfoBean>() {
                    @Override
                    public void onSuccess(TIMInfoBean bean, String msg) {
                        // For a company account whose response has needEdit set, the callback is
                        // not called. Instead a dialog asks the user to maintain the company
                        // homepage, and confirming opens CompanyIndexActivity. onCancelClick does
                        // nothing here, so the caller gets no result with either choice.
                        if (!App.isPersonal() && bean.isNeedEdit()) {
                            CommonShowDialog dialog = new CommonShowDialog(
                                    context, "",
                                    "请先维护企业主页", "去维护", "取消");
                            dialog.setOnClickListener(new DialogClickListener() {
                                @Override
                                public void onConFirmClick() {
                                    IntentUtils.gotoActivity(context, CompanyIndexActivity.class, true);
                                    dialog.dismiss();
                                }

                                @Override
                                public void onCancelClick() {
                                }
                            });
                            dialog.show();
                        } else {
                            callback.call(bean);

                        }
                    }


                    @Override
                    public void onFailure(Throwable e, String errorMessage) {
                        super.onFailure(e, errorMessage);
                        // Unlike the plain lookups, the IM lookups also show the server's error
                        // message to the user.
                        ToastManager.getInstance().show(errorMessage);
                    }

                    @Override
                    public void onFinish() {
                    }
                });
    }


    /**
     * 登录后获取IM账号信息并登录IM
     */
    public static void getTimInfoLogin() {
        (App.isPersonal() ? HttpUtils.compat().getTIMIDUser(new HashMap<>()) : HttpUtils.compat().getTIMID(new HashMap<>()))
                .compose(new AsyncCall<>())
                .subscribe(new HttpCallback<TIMInfoBean>() {
                    // Sent with an empty map, carrying no position or user id, and the endpoint is
                    // again chosen by App.isPersonal().
                    @Override
                    public void onSuccess(TIMInfoBean bean, String msg) {
                        //保存账号信息到本地
                        App.user.setImAccount(bean.getTimId());
                        App.user.setImSig(bean.getTimSign());
                        // The IM id and signature are persisted even when they are null, so the
                        // stored user row always mirrors the latest response.
                        DaoManager.getInstance().getUserDao().insertOrReplace(App.user);
                        // IM login is attempted only when an id came back, and the null third
                        // argument is passed on to App.imLogin as is.
                        if (bean.getTimId() != null) {
                            App.imLogin(bean.getTimId(), bean.getTimSign(), null);
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMessage) {
                        super.onFailure(e, errorMessage);
                        ToastManager.getInstance().show(errorMessage);
                    }

                    @Override
                    public void onFinish() {
                    }
                });
    }

    //更新用户头像昵称
    public void updateIMInfo(String imNickname, String imFaceURL) {
        // Pushes the nickname and avatar URL to the IM SDK's own profile; the outcome is only
        // logged, and nothing is returned or retried. Unlike the other members, this is an
        // instance method, so it needs a TypeCheckRequestUtil object.
        V2TIMUserFullInfo v2TIMUserFullInfo = new V2TIMUserFullInfo();
        v2TIMUserFullInfo.setNickname(imNickname);
        v2TIMUserFullInfo.setFaceUrl(imFaceURL);
        V2TIMManager.getInstance().setSelfInfo(v2TIMUserFullInfo, new V2TIMCallback() {
            @Override
            public void onError(int code, String desc) {
                // The code and desc values come from the IM SDK and are logged together under the
                // updateIMInfo tag.
                Logger.e("updateIMInfo", "set profile code:" + code + " msg:" + desc);
            }

            @Override
            public void onSuccess() {
                Logger.i("updateIMInfo", "set profile success.");
            }
        });
    }

}
