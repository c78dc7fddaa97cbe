package com.elbevex.user.http;

import com.elbevex.user.module.bean.BaseUserBean;
import com.elbevex.user.module.bean.Response;
import com.elbevex.user.module.bean.SystemConfig;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Login, registration, verification-code and config endpoints. Every login variant (SMS, B, C,
 * fast) parses into BaseUserBean. The "version" path is shared with API.getLatestVersion, but here
 * it parses as SystemConfig. Like API, each method returns a cold Observable that sends nothing
 * until subscribed.
 */
public interface APILogin {

    /**
     * 获取C/B登录验证码
     */
    @POST("sms/login/code")
    Observable<Response<Object>> getLoginCode(@Body Map<String, Object> map);

    /**
     * 短信验证码登录
     */
    @POST("sms/login")
    Observable<Response<BaseUserBean>> messageLogin(@Body Map<String, Object> map);

    /**
     * B用户登录
     *
     * @param map body
     * @return rsp
     */
    @POST("b/login")
    Observable<Response<BaseUserBean>> loginB(@Body Map<String, Object> map);

    /**
     * C用户登录
     *
     * @param map body
     * @return rsp
     */
    @POST("c/login")
    Observable<Response<BaseUserBean>> loginC(@Body Map<String, Object> map);

    /**
     * Register code
     *
     * @param map body
     * @return RES Object
     */
    @POST("enterprise/register/code")
    Observable<Response<Object>> getMsgCodeCompany(@Body Map<String, Object> map);

    /**
     * Register code
     *
     * @param map body
     * @return RES Object
     */
    @POST("personal/register/code")
    Observable<Response<Object>> getMsgCodeUser(@Body Map<String, Object> map);


    /**
     * Register
     *
     * @param map body
     * @return RES Object
     */
    @POST("enterprise/register/add")
    Observable<Response<Object>> registerCompany(@Body Map<String, Object> map);

    /**
     * Register
     *
     * @param map body
     * @return RES Object
     */
    @POST("personal/register/add")
    Observable<Response<Object>> registerUser(@Body Map<String, Object> map);

    /**
     * 版本检测更新
     *
     * @param map body
     * @return rsp
     */
    @POST("version")
    Observable<Response<SystemConfig>> appSystemConfig(@Body Map<String, Object> map);

    /**
     * 一键登录
     */
    @POST("fast/login")
    Observable<Response<BaseUserBean>> fastLogin(@Body Map<String, Object> map);

}
