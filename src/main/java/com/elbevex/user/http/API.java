/*
 * Declares the backend endpoints as a Retrofit interface. Every method is a POST whose
 * caller-built map becomes the request body. The reply is decoded into the shared Response type,
 * parameterized by the bean its payload maps to, or by Object where no bean is bound. Results come
 * back as RxJava Observables, so nothing is sent until a subscriber attaches, and each new
 * subscription issues the request again. Two methods also take a token that is sent as a header
 * rather than in the map.
 */
package com.elbevex.user.http;

import com.elbevex.user.module.advertise.bean.VipDescBean;
import com.elbevex.user.module.bean.AliOSSCredentialBean;
import com.elbevex.user.module.bean.BaseUserBean;
import com.elbevex.user.module.bean.ClockInRuleBean;
import com.elbevex.user.module.bean.ClockInfoBean;
import com.elbevex.user.module.bean.ConstellationBaseInfo;
import com.elbevex.user.module.bean.ConstellationMatchInfo;
import com.elbevex.user.module.bean.CultivateDetailBean;
import com.elbevex.user.module.bean.DrugTrainingVideoBaseBean;
import com.elbevex.user.module.bean.MessageBean;
import com.elbevex.user.module.bean.MineShengxiaoInfo;
import com.elbevex.user.module.bean.MsgNoticeBase;
import com.elbevex.user.module.bean.OCRBean;
import com.elbevex.user.module.bean.PlaceInfoBean;
import com.elbevex.user.module.bean.PlacePoliceBase;
import com.elbevex.user.module.bean.QRBean;
import com.elbevex.user.module.bean.RechargeBean;
import com.elbevex.user.module.bean.Response;
import com.elbevex.user.module.bean.ShengxiaoBaseInfo;
import com.elbevex.user.module.bean.StatisticsMonthBaseBean;
import com.elbevex.user.module.bean.UnreadNumBean;
import com.elbevex.user.module.bean.VersionBean;
import com.elbevex.user.module.bean.WeekBean;
import com.elbevex.user.module.bean.WorkAttendTotalItemBase;
import com.elbevex.user.module.bean.WorkAttendanceDetailBean;
import com.elbevex.user.module.bean.WorkClockResultBean;
import com.elbevex.user.module.company.bean.AttendUserBean;
import com.elbevex.user.module.company.bean.BusinessLogBase;
import com.elbevex.user.module.company.bean.CultivateRecordBase;
import com.elbevex.user.module.company.bean.MineSkillBase;
import com.elbevex.user.module.company.bean.PartInfoBase;
import com.elbevex.user.module.company.bean.PlacePoliceBean;
import com.elbevex.user.module.company.bean.TypeCheckBaseBean;
import com.elbevex.user.module.company.bean.TypeCheckBean;
import com.elbevex.user.module.company.bean.UserInfoBean;
import com.elbevex.user.module.company.bean.UserManagerListBase;
import com.elbevex.user.module.income.bean.AccountInfoBean;
import com.elbevex.user.module.income.bean.BaseIncomeBean;
import com.elbevex.user.module.income.bean.IncomeBean;
import com.elbevex.user.module.income.bean.OpenInfoBean;
import com.elbevex.user.module.income.bean.OrderInfoBean;
import com.elbevex.user.module.income.bean.RechargeRecordBaseBean;
import com.elbevex.user.module.income.bean.ReportBaseBean;
import com.elbevex.user.module.income.bean.WalletBaseBean;
import com.elbevex.user.module.job.bean.BankCardBean;
import com.elbevex.user.module.job.bean.JobIndexBaseBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * Retrofit builds the implementation at runtime from these annotations. No path starts with a
 * slash, so each is appended to the base URL's path instead of replacing it; Retrofit rejects a
 * base URL that doesn't end in a slash.
 */
public interface API {

    /**
     * C端注销
     */
    @POST("c/logout")
    Observable<Response<Object>> logout(@Body Map<String, Object> map);

    /**
     * C端获取打卡规则
     *
     * @param map body
     * @return RES Object
     */
    @POST("personal/attend/punch/rule")
    Observable<Response<ClockInRuleBean>> getClockInRule(@Body Map<String, Object> map);

    /**
     * C端打卡
     *
     * @param map body
     * @return RES Object
     */
    @POST("personal/attend/punch")
    Observable<Response<WorkClockResultBean>> addWorkClockStatus(@Body Map<String, Object> map);

    /**
     * C端考勤打卡列表
     *
     * @param map body
     * @return RES Object
     */
    @POST("personal/attend/punch/page")
    Observable<Response<ClockInfoBean>> getPunchPage(@Body Map<String, Object> map);

    /**
     * Business log
     *
     * @param map body
     * @return RES Object
     */
    @POST("business/log/list")
    Observable<Response<BusinessLogBase>> getBusinessLog(@Body Map<String, Object> map);

    /**
     * C端更新打卡数据
     *
     * @param map body
     * @return RES Object
     */
    @POST("personal/attend/punch/update")
    Observable<Response<WorkClockResultBean>> updateWorkClockStatus(@Body Map<String, Object> map);

    /**
     * C gain user info
     *
     * @param map body
     * @return RES Object
     */
    @POST("personal/mine/personal/info")
    Observable<Response<UserInfoBean>> getUserInfo(@Body Map<String, Object> map);

    /**
     * C editPersonalInfo
     *
     * @param map body
     * @return RES Object
     */
    @POST("place/employee/edit")
    Observable<Response<Object>> editPersonalInfo(@Body Map<String, Object> map);

    /**
     * modify password get code
     *
     * @param map body
     * @return RES Object
     */
    @POST("personal/mine/update/password/code")
    Observable<Response<Object>> modifyPWDGetCode(@Body Map<String, Object> map);

    /**
     * modify password
     *
     * @param map body
     * @return RES Object
     */
    @POST("personal/mine/update/password")
    Observable<Response<Object>> modifyPWD(@Body Map<String, Object> map);

    /**
     * modify phoneNumber get code
     *
     * @param map body
     * @return RES Object
     */
    @POST("personal/mine/update/phone/code")
    Observable<Response<Object>> modifyPhoneGetCode(@Body Map<String, Object> map);

    /**
     * modify phoneNumber
     *
     * @param map body
     * @return RES Object
     */
    @POST("personal/mine/update/phone")
    Observable<Response<Object>> modifyPhone(@Body Map<String, Object> map);


    /**
     * forget modify password
     *
     * @param map body
     * @return RES Object
     */
    @POST("forget/password")
    Observable<Response<Object>> forgetPWD(@Body Map<String, Object> map);

    /**
     * forget modify password get code
     *
     * @param map body
     * @return RES Object
     */
    @POST("forget/code")
    Observable<Response<Object>> forgetPWDGetCode(@Body Map<String, Object> map);

    /**
     * 按类型获取数据
     *
     * @param map body
     * @return RES Object
     */
    @POST("data/dataByType")
    Observable<Response<List<TypeCheckBean>>> dataByType(@Body Map<String, Object> map);

    /**
     * 求职职位条件
     *
     * @param map body
     * @return RES Object
     */
    @POST("rev/resume/position/condition")
    Observable<Response<TypeCheckBaseBean>> dataCVByType(@Body Map<String, Object> map);

    /**
     * APILogin also declares the "version" path, as appSystemConfig, and decodes it into
     * SystemConfig instead of VersionBean. The same server reply is read through different bean
     * types depending on which interface is called.
     */
    @POST("version")
    Observable<Response<VersionBean>> getLatestVersion(@Body Map<String, Object> params);

    /**
     * Departments are read under the place/employee prefix, while addPart below writes under
     * enterprise/mine, so reads and writes for departments use different routes.
     */
    @POST("place/employee/dept/info")
    Observable<Response<PartInfoBase>> getPartList(@Body Map<String, Object> params);

    /**
     * Response<Object> leaves the payload unbound to any bean, so only Response's own fields have
     * a declared type here.
     */
    @POST("enterprise/mine/dept/add")
    Observable<Response<Object>> addPart(@Body Map<String, Object> params);

    /**
     * Shares the place/employee prefix with the add, edit, detail and leave calls in this
     * interface.
     */
    @POST("place/employee/list")
    Observable<Response<UserManagerListBase>> getUserManagerList(@Body Map<String, Object> params);

    /**
     * The map is serialized exactly as given, and Retrofit checks none of its keys, so a missing
     * or misspelled key only shows up in the server's reply.
     */
    @POST("enterprise/mine/batch/transfer")
    Observable<Response<Object>> transferUserTo(@Body Map<String, Object> params);

    /**
     * Single add under place/employee. Removal goes through personalLeave or batchLeave, which use
     * different paths.
     */
    @POST("place/employee/add")
    Observable<Response<Object>> userManagerAddUser(@Body Map<String, Object> params);

    /**
     * The path is sent exactly as written, including the capital L in its last segment.
     */
    @POST("enterprise/mine/batch/Leave")
    Observable<Response<Object>> batchLeave(@Body Map<String, Object> params);

    /**
     * C 考勤明细
     *
     * @param map body
     * @return RES Object
     */
    @POST("enterprise/attend/punch/detail")
    Observable<Response<WorkAttendanceDetailBean>> companyGetWorkClockDetail(@Body Map<String, Object> map);

    /**
     * C 企业每日打卡数据
     *
     * @param map body
     * @return RES Object
     */
    @POST("enterprise/attend/query/employee/day/info")
    Observable<Response<ClockInfoBean>> companyGetWorkClockStatus(@Body Map<String, Object> map);

    /**
     * C 个人考勤(按日)
     */
    @POST("personal/attend/day/query")
    Observable<Response<ClockInfoBean>> getWorkClockStatus(@Body Map<String, Object> map);

    /**
     * C 考勤部门
     *
     * @param map body
     * @return RES Object
     */
    @POST("enterprise/mine/dept/employee/list")
    Observable<Response<AttendUserBean>> getUserAndPart(@Body Map<String, Object> map);

    /**
     * 获取考勤数据总计
     */
    @POST("enterprise/attend/query/group/day/info")
    Observable<Response<WorkAttendTotalItemBase>> getWorkAttendTotalItemDay(@Body Map<String, Object> map);

    /**
     * The day, week and month group totals share one signature and one return type,
     * WorkAttendTotalItemBase; only the path differs between them.
     */
    @POST("enterprise/attend/query/group/week/info")
    Observable<Response<WorkAttendTotalItemBase>> getWorkAttendTotalItemWeek(@Body Map<String, Object> map);

    /**
     * Month totals for the group. The return type matches the day and week calls, so one bean type
     * covers all three periods.
     */
    @POST("enterprise/attend/query/group/month/info")
    Observable<Response<WorkAttendTotalItemBase>> getWorkAttendTotalItemMouth(@Body Map<String, Object> map);

    /**
     * Per-employee month totals, in the same bean as the group totals, with "employee" in the path
     * in place of "group".
     */
    @POST("enterprise/attend/query/employee/month/info")
    Observable<Response<WorkAttendTotalItemBase>> userWorkAttendMouth(@Body Map<String, Object> map);

    /**
     * Per-employee week totals. The per-employee day query, companyGetWorkClockStatus, returns
     * ClockInfoBean instead of this bean.
     */
    @POST("enterprise/attend/query/employee/week/info")
    Observable<Response<WorkAttendTotalItemBase>> userWorkAttendWeek(@Body Map<String, Object> map);

    /**
     * Posts to personal/mine/add/info with an untyped result, so success can be read only from
     * Response's own fields.
     */
    @POST("personal/mine/add/info")
    Observable<Response<Object>> companyUserRegister(@Body Map<String, Object> map);

    /**
     * Single-employee leave, under place/employee. It is a separate route from the enterprise
     * batch leave call.
     */
    @POST("place/employee/leave")
    Observable<Response<Object>> personalLeave(@Body Map<String, Object> map);

    /**
     * Shares the personal/scan prefix with QrInviteInfo. That call also sends an explicit token
     * header, while this one takes only the map.
     */
    @POST("personal/scan/place/join")
    Observable<Response<Object>> userJoinPlace(@Body Map<String, Object> map);

    /**
     * c 钱包列表
     *
     * @param map boby
     * @return rsp
     */
    @POST("personal/wallet/list")
    Observable<Response<WalletBaseBean>> getUserWallet(@Body Map<String, Object> map);

    /**
     * c 开通钱包
     */
    @POST("personal/wallet/open")
    Observable<Response<OpenInfoBean>> getWalletOpenSource(@Body Map<String, Object> map);

    /**
     * c 个人银行卡账户信息
     *
     * @param map boby
     * @return rsp
     */
    @POST("tax/personal/account/bank/info")
    Observable<Response<BankCardBean>> getBankCard(@Body Map<String, Object> map);

    /**
     * 获取银行卡变更短信验证码
     *
     * @param map boby
     * @return rsp
     */
    @POST("tax/personal/account/apply/msg/code")
    Observable<Response<Object>> getMsgCodeBank(@Body Map<String, Object> map);

    /**
     * 修改银行卡信息
     *
     * @param map boby
     * @return rsp
     */
    @POST("tax/personal/account/bank/update")
    Observable<Response<Object>> editBankCard(@Body Map<String, Object> map);

    /**
     * c 开通账户
     */
    @POST("tax/personal/account/open")
    Observable<Response<OpenInfoBean>> getAccountOpenSource(@Body Map<String, Object> map);

    /**
     * c 提款
     */
    @POST("personal/wallet/withdraw")
    Observable<Response<Object>> userWithDraw(@Body Map<String, Object> map);

    /**
     * Creates a training record under place/anti/drug/training. The list and detail calls below
     * read the same resource.
     */
    @POST("place/anti/drug/training/create")
    Observable<Response<Object>> cultivateAdd(@Body Map<String, Object> map);

    /**
     * The training record list is decoded into CultivateRecordBase.
     */
    @POST("place/anti/drug/training/list")
    Observable<Response<CultivateRecordBase>> getCultivateRecord(@Body Map<String, Object> map);

    /**
     * The path carries no record id, so selecting a record depends entirely on what the map body
     * holds.
     */
    @POST("place/anti/drug/training/detail")
    Observable<Response<CultivateDetailBean>> getCultivateDetail(@Body Map<String, Object> map);

    /**
     * 获取地点告警列表
     */
    @POST("place/alarm/list")
    Observable<Response<PlacePoliceBase>> getPlacePolice(@Body Map<String, Object> map);

    /**
     * Reads place/problem/list into PlacePoliceBase, the same bean as the alarm list above, so one
     * type serves both lists.
     */
    @POST("place/problem/list")
    Observable<Response<PlacePoliceBase>> getQuestionPlaceDetail(@Body Map<String, Object> map);

    /**
     * 获取问题地点详细信息
     *
     * @return PlacePoliceBean
     */
    @POST("place/problem/detail")
    Observable<Response<PlacePoliceBean>> getQuestionPlaceDetailInfo(@Body Map<String, Object> map);

    @POST("personal/scan/place/info")
    Observable<Response<PlaceInfoBean>> QrInviteInfo(@Body Map<String, Object> map, @Header("token") String tk);

    /**
     * 获取C端用户地点信息
     */
    @POST("personal/mine/personal/place/info")
    Observable<Response<PlaceInfoBean>> getUserPlaceInfo(@Body Map<String, Object> map, @Header("token") String tk);

    /**
     * 修改地点工作阶段信息
     */
    @POST("personal/mine/personal/edit/place/stage")
    Observable<Response<Object>> modifyUserPlaceInfo(@Body Map<String, Object> map);

    /**
     * 获取登录用户手机号
     */
    @POST("home/login/user/phone")
    Observable<Response<UserInfoBean>> getUserPhone(@Body Map<String, Object> map);

    /**
     * 查询充值账户信息
     */
    @POST("tax/enterprise/recharge/account")
    Observable<Response<AccountInfoBean>> getAccountInfo(@Body Map<String, Object> map);


    /**
     * Recharge records sit beside getAccountInfo under tax/enterprise/recharge and decode into
     * RechargeRecordBaseBean.
     */
    @POST("tax/enterprise/recharge/record/list")
    Observable<Response<RechargeRecordBaseBean>> getRechargeRecord(@Body Map<String, Object> map);

    /**
     * 获取员工详情
     */
    @POST("place/employee/detail")
    Observable<Response<UserInfoBean>> getPersonalInfo(@Body Map<String, Object> map);

    /**
     * The shortest path here; like the others, it is resolved relative to the base URL and decoded
     * into QRBean.
     */
    @POST("code/c")
    Observable<Response<QRBean>> getUserQR(@Body Map<String, Object> map);

    /**
     * Shares the personal/mine/personal/edit prefix with modifyUserPlaceInfo, and both return an
     * untyped result.
     */
    @POST("personal/mine/personal/edit/address")
    Observable<Response<Object>> modifyUserAddress(@Body Map<String, Object> map);

    /**
     * Home index data is decoded into MessageBean.
     */
    @POST("home/c/index")
    Observable<Response<MessageBean>> indexMsgNumber(@Body Map<String, Object> map);

    /**
     * Posts an invite notice, with the payload left untyped.
     */
    @POST("personal/notice/invite")
    Observable<Response<Object>> noticeInvite(@Body Map<String, Object> map);

    /**
     * Posts to c/switch/login and decodes into BaseUserBean, the same type that the login calls in
     * APILogin return.
     */
    @POST("c/switch/login")
    Observable<Response<BaseUserBean>> accountCheck(@Body Map<String, Object> map);

    /**
     * The notice list is decoded into MsgNoticeBase.
     */
    @POST("personal/notice/list")
    Observable<Response<MsgNoticeBase>> getMsgNotice(@Body Map<String, Object> map);

    /**
     * Returns MsgNoticeBase's nested MsgNoticeBean type rather than a separate detail bean.
     */
    @POST("personal/notice/sys/detail")
    Observable<Response<MsgNoticeBase.MsgNoticeBean>> getMsgDetail(@Body Map<String, Object> map);

    /**
     * The invite list is decoded into JobIndexBaseBean.
     */
    @POST("job/resume/invite/list")
    Observable<Response<JobIndexBaseBean>> getInviteCVList(@Body Map<String, Object> map);

    /**
     * Also decodes into JobIndexBaseBean, so both job lists share one bean type.
     */
    @POST("job/comm/list")
    Observable<Response<JobIndexBaseBean>> getMsgNoticePosition(@Body Map<String, Object> map);

    /**
     * The handbook list is decoded into DrugTrainingVideoBaseBean.
     */
    @POST("handbook/list")
    Observable<Response<DrugTrainingVideoBaseBean>> getIndexOperationManual(@Body Map<String, Object> map);

    /**
     * 获取十二生肖运势信息
     */
    @POST("chinese/zodiac/luck")
    Observable<Response<ShengxiaoBaseInfo>> getShengxiaoLuck(@Body Map<String, Object> map);

    /**
     * Returns MineShengxiaoInfo, the same type that getMineConstellation uses for star/mine.
     */
    @POST("chinese/zodiac/get")
    Observable<Response<MineShengxiaoInfo>> getMineShengxiao(@Body Map<String, Object> map);

    /**
     * 获取月统计数据
     */
    @POST("personal/attend/more")
    Observable<Response<StatisticsMonthBaseBean>> StatisticsMonthBean(@Body Map<String, Object> map);

    /**
     * 获取星座运势信息
     */
    @POST("star/luck")
    Observable<Response<ConstellationBaseInfo>> getConstellationLuck(@Body Map<String, Object> map);


    /**
     * Reuses MineShengxiaoInfo for the star/mine reply.
     */
    @POST("star/mine")
    Observable<Response<MineShengxiaoInfo>> getMineConstellation(@Body Map<String, Object> map);

    /**
     * Match details are decoded into ConstellationMatchInfo.
     */
    @POST("star/matched")
    Observable<Response<ConstellationMatchInfo>> getConstellationMatchDetail(@Body Map<String, Object> map);

    /**
     * 人脸实名认证
     *
     * @param map body
     * @return rsp
     */
    @POST("auth/personal/face")
    Observable<Response<OpenInfoBean>> getESign(@Body Map<String, Object> map);

    /**
     * 实名验证结果
     *
     * @param map body
     * @return rsp
     */
    @POST("auth/personal/face/result")
    Observable<Response<OpenInfoBean>> getESignResult(@Body Map<String, Object> map);

    /**
     * 获取C端个人订单信息
     *
     * @param map body
     * @return rsp
     */
    @POST("tax/personal/salary/list")
    Observable<Response<OrderInfoBean>> getOrderInfo(@Body Map<String, Object> map);

    /**
     * 提现账户信息
     *
     * @param map body
     * @return rsp
     */
    @POST("tax/enterprise/account/withdraw/cash")
    Observable<Response<AccountInfoBean>> getAccountInfoCash(@Body Map<String, Object> map);

    /**
     * 阿里oss auth token
     *
     * @param map body
     * @return rsp
     */
    @POST("alioss/token")
    Observable<Response<AliOSSCredentialBean>> getAliSign(@Body Map<String, Object> map);

    /**
     * 创建充值订单
     *
     * @param map body
     * @return rsp
     */
    @POST("pay/order/create")
    Observable<Response<RechargeBean>> createOrder(@Body Map<String, Object> map);

    /**
     * OCR 营业执照识别
     *
     * @param map body
     */
    @POST("ocr/businessLicense")
    Observable<Response<OCRBean>> ocrCheck(@Body Map<String, Object> map);

    /**
     * OCR 身份证正面识别
     *
     * @param map body
     */
    @POST("ocr/idcard/face")
    Observable<Response<OCRBean>> ocrCheckIDF(@Body Map<String, Object> map);

    /**
     * OCR 身份证反面识别
     *
     * @param map body
     */
    @POST("ocr/idcard/back")
    Observable<Response<OCRBean>> ocrCheckIDB(@Body Map<String, Object> map);

    /**
     * Uses the same tax/personal/salary prefix as the salary list calls, but the detail is decoded
     * into IncomeBean.
     */
    @POST("tax/personal/salary/detail")
    Observable<Response<IncomeBean>> getBillDetail(@Body Map<String, Object> map);

    /**
     * The unread count is decoded into UnreadNumBean.
     */
    @POST("job/personal/msg/unread")
    Observable<Response<UnreadNumBean>> unRead(@Body Map<String, Object> map);

    /**
     * Marks all job messages read, with an untyped result.
     */
    @POST("job/personal/msg/all/read")
    Observable<Response<Object>> readAllJob(@Body Map<String, Object> map);

    /**
     * The cert/mine/list reply is decoded into MineSkillBase.
     */
    @POST("cert/mine/list")
    Observable<Response<MineSkillBase>> getMineSkillData(@Body Map<String, Object> map);

    /**
     * The payload is a list. Retrofit passes the full generic type Response<List<WeekBean>> from
     * this signature to the converter, so each element can be decoded as WeekBean.
     */
    @POST("date/query/all/week")
    Observable<Response<List<WeekBean>>> getAllWeek(@Body Map<String, Object> map);

    /**
     * Same tax/personal/salary/list path as getOrderInfo, but decoded into BaseIncomeBean instead
     * of OrderInfoBean. The method called decides which type the reply is read as.
     */
    @POST("tax/personal/salary/list")
    Observable<Response<BaseIncomeBean>> getUserIncome(@Body Map<String, Object> map);

    /**
     * The complaint list is decoded into ReportBaseBean.
     */
    @POST("personal/complaint/list")
    Observable<Response<ReportBaseBean>> getMineReport(@Body Map<String, Object> map);

    /**
     * Reads personal/complaint/know into VipDescBean, a bean from the advertise module.
     */
    @POST("personal/complaint/know")
    Observable<Response<VipDescBean>> getReportDesc(@Body Map<String, Object> map);

    /**
     * Complaint types are decoded into TypeCheckBaseBean, the same type that dataCVByType returns.
     */
    @POST("personal/complaint/types")
    Observable<Response<TypeCheckBaseBean>> getReportType(@Body Map<String, Object> map);
}
