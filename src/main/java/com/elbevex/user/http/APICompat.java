/*
 * Declares the client's HTTP API as a Retrofit service interface: each method binds one POST
 * endpoint, relative to the Retrofit instance's base URL, to a typed reply. Every method takes a
 * Map that the configured converter serializes as the request body. Every method returns an RxJava
 * Observable of the app's own Response envelope around a bean, or around a List or Object for some
 * endpoints. Retrofit generates the implementation, so the interface holds no state. With the
 * usual RxJava2 call adapter nothing is sent until the Observable is subscribed, and each new
 * subscription sends the request again. The Response here is
 * com.elbevex.user.module.bean.Response, not retrofit2.Response, so HTTP headers and status are
 * not visible through these signatures.
 */
package com.elbevex.user.http;

import com.elbevex.user.module.advertise.bean.AdvertiseBaseBean;
import com.elbevex.user.module.advertise.bean.AdvertiseBoardJobBaseBean;
import com.elbevex.user.module.advertise.bean.VIPBean;
import com.elbevex.user.module.bean.BaseUserBean;
import com.elbevex.user.module.bean.DrugPatrolDetailBean;
import com.elbevex.user.module.bean.DrugPatrolItemBaseBean;
import com.elbevex.user.module.bean.DrugTrainingVideoBaseBean;
import com.elbevex.user.module.bean.DrugTrainingVideoBean;
import com.elbevex.user.module.bean.FastMessageBaseBean;
import com.elbevex.user.module.bean.MainReminderBean;
import com.elbevex.user.module.bean.MessageBean;
import com.elbevex.user.module.bean.MsgNoticeBase;
import com.elbevex.user.module.bean.PatrolLogBaseBean;
import com.elbevex.user.module.bean.PlacePoliceDetailBean;
import com.elbevex.user.module.bean.PositionSendBean;
import com.elbevex.user.module.bean.QRBean;
import com.elbevex.user.module.bean.Response;
import com.elbevex.user.module.bean.SelectCityBean;
import com.elbevex.user.module.bean.UnreadNumBean;
import com.elbevex.user.module.certificate.bean.CertificateDetailBean;
import com.elbevex.user.module.certificate.bean.CertificateObjectBean;
import com.elbevex.user.module.certificate.bean.ChooseSchoolBaseBean;
import com.elbevex.user.module.certificate.bean.DoExerciseBaseBean;
import com.elbevex.user.module.certificate.bean.ExamResultBean;
import com.elbevex.user.module.certificate.bean.MyRegistrationBaseBean;
import com.elbevex.user.module.certificate.bean.OnlineExamBaseBean;
import com.elbevex.user.module.certificate.bean.SchoolDetailBean;
import com.elbevex.user.module.certificate.bean.SignExamBean;
import com.elbevex.user.module.company.bean.BusinessLogBean;
import com.elbevex.user.module.company.bean.CompanyDetailBean;
import com.elbevex.user.module.company.bean.CompanyPlaceDetailBean;
import com.elbevex.user.module.company.bean.EnterpriseDrugDetailBean;
import com.elbevex.user.module.company.bean.PoliceListInfo;
import com.elbevex.user.module.company.bean.RegisterStyleInfoBean;
import com.elbevex.user.module.company.bean.ShareInfo;
import com.elbevex.user.module.company.bean.TypeCheckBaseBean;
import com.elbevex.user.module.company.bean.WorkAttendanceBase;
import com.elbevex.user.module.company.bean.WorkAttendanceBean;
import com.elbevex.user.module.company.bean.WorkAttendanceUserBean;
import com.elbevex.user.module.income.bean.BaseIncomeBean;
import com.elbevex.user.module.income.bean.EInvoiceBaseBean;
import com.elbevex.user.module.income.bean.EInvoiceBaseChildBean;
import com.elbevex.user.module.income.bean.IncomeBean;
import com.elbevex.user.module.income.bean.InvoiceHeaderBaseBean;
import com.elbevex.user.module.income.bean.InvoiceHeaderBean;
import com.elbevex.user.module.income.bean.InvoicingCategoryBaseChildBean;
import com.elbevex.user.module.income.bean.OpenInfoBean;
import com.elbevex.user.module.income.bean.RechargeRecordBean;
import com.elbevex.user.module.income.bean.ReportBean;
import com.elbevex.user.module.income.bean.SalaryPayBaseBean;
import com.elbevex.user.module.job.bean.CVDetailBean;
import com.elbevex.user.module.job.bean.FilterBaseBean;
import com.elbevex.user.module.job.bean.JobBoardIndexBean;
import com.elbevex.user.module.job.bean.JobHopeBaseBean;
import com.elbevex.user.module.job.bean.JobHopeBean;
import com.elbevex.user.module.job.bean.JobIndexBaseBean;
import com.elbevex.user.module.job.bean.JobIndexBean;
import com.elbevex.user.module.job.bean.PositionDetailBean;
import com.elbevex.user.module.job.bean.TIMInfoBean;
import com.elbevex.user.module.order.bean.OrderBaseBean;
import com.elbevex.user.module.order.bean.OrderBean;
import com.elbevex.user.module.task.bean.TaskBaseBean;
import com.elbevex.user.module.task.bean.TaskBean;
import com.elbevex.user.module.task.bean.TaskEvaluateBaseBean;
import com.elbevex.user.module.task.bean.TaskPublishBean;
import com.elbevex.user.module.task.bean.TaskSignUserBaseBean;
import com.elbevex.user.module.task.bean.TaskUserInfoBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface APICompat {
    /**
     * The payload is a bare List rather than a paging bean, so an empty list is the no-match case
     * and there is no total count.
     */
    @POST("area/listByPcode")
    Observable<Response<List<SelectCityBean>>> getAddress(@Body Map<String, Object> params);

    /**
     * This and getAdvertiseBoardIndex share JobBoardIndexBean but hit the job/ and rev/ path
     * families. The result type therefore does not show which side's data was loaded; only the
     * method chosen does.
     */
    @POST("job/home/index")
    Observable<Response<JobBoardIndexBean>> getJobBoardIndex(@Body Map<String, Object> params);

    @POST("rev/home/index")
    Observable<Response<JobBoardIndexBean>> getAdvertiseBoardIndex(@Body Map<String, Object> params);

    /**
     * Three endpoints parse into FilterBaseBean: a generic enum lookup, the job/ position
     * conditions and the rev/ talent conditions. Code that builds filter UI from the bean can
     * serve all three.
     */
    @POST("data/enums/type")
    Observable<Response<FilterBaseBean>> getConditions(@Body Map<String, Object> params);

    @POST("job/position/conditions")
    Observable<Response<FilterBaseBean>> getConditionsUser(@Body Map<String, Object> params);

    @POST("rev/talent/conditions")
    Observable<Response<FilterBaseBean>> getConditionsCompany(@Body Map<String, Object> params);

    /**
     * The name is used as it stands. The result is JobIndexBaseBean, the same list type used by
     * the favourite, sent, chat and received lists further down.
     */
    @POST("job/position/query")
    Observable<Response<JobIndexBaseBean>> jonIndex(@Body Map<String, Object> params);

    @POST("job/position/send")
    Observable<Response<PositionSendBean>> deliveryCV(@Body Map<String, Object> params);

    /**
     * mineCV and showCV both post to job/resume/preview and parse into CVDetailBean. Only the
     * params map decides whose resume comes back, so changing one path without the other makes
     * them differ.
     */
    @POST("job/resume/preview")
    Observable<Response<CVDetailBean>> mineCV(@Body Map<String, Object> params);

    @POST("job/resume/preview")
    Observable<Response<CVDetailBean>> showCV(@Body Map<String, Object> params);

    /**
     * Saving goes through job/resume/preserve, while editCV below uses job/resume/edit. Both
     * declare an Object payload, so neither returns the updated CVDetailBean; a fresh preview call
     * is needed to see the saved state.
     */
    @POST("job/resume/preserve")
    Observable<Response<Object>> modifyCV(@Body Map<String, Object> params);

    @POST("job/position/detail")
    Observable<Response<PositionDetailBean>> positionDetailUser(@Body Map<String, Object> params);

    @POST("job/position/place/info")
    Observable<Response<CompanyPlaceDetailBean>> getJobCompanyInfo(@Body Map<String, Object> params);

    /**
     * Invoice headers have detail, list, edit and create endpoints under common/invoice/header.
     * Edit and create return Object, so a new header's identity is not exposed through this
     * signature.
     */
    @POST("common/invoice/header/detail")
    Observable<Response<InvoiceHeaderBean>> getInvoiceHeaderDetail(@Body Map<String, Object> params);

    @POST("common/invoice/header/list")
    Observable<Response<InvoiceHeaderBaseBean>> getInvoiceHeader(@Body Map<String, Object> params);

    @POST("common/invoice/header/edit")
    Observable<Response<Object>> editInvoiceHeader(@Body Map<String, Object> params);

    @POST("common/invoice/header/create")
    Observable<Response<Object>> addInvoiceHeader(@Body Map<String, Object> params);

    /**
     * getEInvoice reads from tax/enterprise/invoice/list. getUserEInvoice further down reads
     * invoice/common/list into a different bean, EInvoiceBaseChildBean.
     */
    @POST("tax/enterprise/invoice/list")
    Observable<Response<EInvoiceBaseBean>> getEInvoice(@Body Map<String, Object> params);

    @POST("tax/enterprise/salary/list")
    Observable<Response<BaseIncomeBean>> getCompanyAccount(@Body Map<String, Object> params);

    @POST("enterprise/mine/place/org/list")
    Observable<Response<TypeCheckBaseBean>> getJurisdiction(@Body Map<String, Object> params);

    @POST("tax/enterprise/recharge/detail")
    Observable<Response<RechargeRecordBean>> getRechargeDetail(@Body Map<String, Object> params);

    /**
     * The salary bill detail and the personal wallet detail come from different path families but
     * both parse into IncomeBean.
     */
    @POST("tax/enterprise/salary/detail")
    Observable<Response<IncomeBean>> getBillDetail(@Body Map<String, Object> params);

    @POST("personal/wallet/detail")
    Observable<Response<IncomeBean>> getMineWalletDetail(@Body Map<String, Object> params);

    /**
     * getSalaryUserList and getSalaryMore post to the same path with the same result type. Any
     * paging or filtering difference between them lives only in the params each caller passes.
     */
    @POST("tax/enterprise/salary/employee/list")
    Observable<Response<SalaryPayBaseBean>> getSalaryUserList(@Body Map<String, Object> params);

    @POST("tax/enterprise/salary/employee/recently/list")
    Observable<Response<SalaryPayBaseBean>> getSalaryLately(@Body Map<String, Object> params);

    @POST("tax/enterprise/salary/employee/list")
    Observable<Response<SalaryPayBaseBean>> getSalaryMore(@Body Map<String, Object> params);

    /**
     * Account open and account auth both return OpenInfoBean.
     */
    @POST("tax/enterprise/account/open")
    Observable<Response<OpenInfoBean>> getOpenSource(@Body Map<String, Object> params);

    @POST("tax/enterprise/account/auth")
    Observable<Response<OpenInfoBean>> getAuthSource(@Body Map<String, Object> params);

    /**
     * A batch salary payment returns no typed payload, so its outcome can only be read from the
     * Response envelope.
     */
    @POST("tax/enterprise/salary/batch/pay")
    Observable<Response<Object>> putSalaryInfo(@Body Map<String, Object> params);

    /**
     * The attendance group add, delete and edit calls declare Object. The detail, list and
     * place-employee calls each have their own bean type.
     */
    @POST("enterprise/attend/group/add")
    Observable<Response<Object>> workAttendanceAdd(@Body Map<String, Object> params);

    @POST("enterprise/attend/group/delete")
    Observable<Response<Object>> workAttendanceDel(@Body Map<String, Object> params);

    @POST("enterprise/attend/group/edit")
    Observable<Response<Object>> workAttendanceEdit(@Body Map<String, Object> params);

    @POST("enterprise/attend/group/detail")
    Observable<Response<WorkAttendanceBean>> getWorkAttendanceDetail(@Body Map<String, Object> params);

    @POST("enterprise/attend/group/list")
    Observable<Response<WorkAttendanceBase>> workAttendanceSetList(@Body Map<String, Object> params);

    @POST("enterprise/attend/group/place/employees")
    Observable<Response<WorkAttendanceUserBean>> getPlaceEmployees(@Body Map<String, Object> params);

    /**
     * The payload is a List, as in getAddress, and the path carries a v2 segment the other
     * enterprise/mine paths do not.
     */
    @POST("enterprise/mine/v2/place/type")
    Observable<Response<List<RegisterStyleInfoBean>>> getCompanyStyle1(@Body Map<String, Object> params);

    @POST("enterprise/mine/add/info")
    Observable<Response<Object>> addCompany(@Body Map<String, Object> params);

    @POST("enterprise/mine/detail")
    Observable<Response<CompanyDetailBean>> getCompanyDetail(@Body Map<String, Object> params);

    @POST("enterprise/mine/edit/place/info")
    Observable<Response<Object>> modifyCompany(@Body Map<String, Object> params);

    /**
     * MessageBean is read from home/b/index rather than from any notice or msg path.
     */
    @POST("home/b/index")
    Observable<Response<MessageBean>> indexMsgNumber(@Body Map<String, Object> params);

    @POST("enterprise/notice/list")
    Observable<Response<MsgNoticeBase>> getMsgNotice(@Body Map<String, Object> params);

    /**
     * rev/comm/list is bound twice: here into JobIndexBaseBean and in chatCVList into
     * AdvertiseBaseBean. The same JSON is mapped onto whichever bean the invoked method names.
     */
    @POST("rev/comm/list")
    Observable<Response<JobIndexBaseBean>> getMsgNoticePosition(@Body Map<String, Object> params);

    /**
     * The result type is the nested MsgNoticeBase.MsgNoticeBean. The detail call therefore returns
     * one element of the shape that getMsgNotice returns as a list base.
     */
    @POST("enterprise/notice/detail")
    Observable<Response<MsgNoticeBase.MsgNoticeBean>> getMsgDetail(@Body Map<String, Object> params);

    @POST("rev/position/detail")
    Observable<Response<PositionDetailBean>> positionDetail(@Body Map<String, Object> params);

    @POST("rev/position/edit/status")
    Observable<Response<Object>> openPosition(@Body Map<String, Object> params);

    @POST("rev/enterprise/home/edit")
    Observable<Response<Object>> editCompanyInfo(@Body Map<String, Object> params);

    /**
     * The manager detail parses into JobIndexBean, the same bean used for job list entries, rather
     * than into a dedicated manager type.
     */
    @POST("rev/enterprise/manager/detail")
    Observable<Response<JobIndexBean>> managerDetail(@Body Map<String, Object> params);

    @POST("rev/enterprise/manager/edit")
    Observable<Response<Object>> companyUserEdit(@Body Map<String, Object> params);

    @POST("enterprise/mine/dept/employee/rm")
    Observable<Response<Object>> delPart(@Body Map<String, Object> params);

    @POST("rev/enterprise/home/detail")
    Observable<Response<CompanyPlaceDetailBean>> getCompanyIndexInfo(@Body Map<String, Object> params);

    /**
     * Favouriting and unfavouriting a resume are separate paths with Object payloads. The caller
     * must track the toggled state itself, since neither call returns it.
     */
    @POST("rev/favorite/talent/add")
    Observable<Response<Object>> favoriteCV(@Body Map<String, Object> params);

    @POST("rev/favorite/talent/delete")
    Observable<Response<Object>> unFavoriteCV(@Body Map<String, Object> params);

    @POST("personal/complaint/add")
    Observable<Response<Object>> addUserReport(@Body Map<String, Object> params);

    @POST("rev/enterprise/msg/all/read")
    Observable<Response<Object>> readAllJob(@Body Map<String, Object> params);

    /**
     * UnreadNumBean comes from the rev/ message family, and readAllJob above returns nothing
     * typed. A fresh unRead call is the way to observe the count after marking messages read.
     */
    @POST("rev/enterprise/msg/unread")
    Observable<Response<UnreadNumBean>> unRead(@Body Map<String, Object> params);

    /**
     * Two different buy/ paths parse into VIPBean. Either can fill the same screen model, but they
     * are distinct server endpoints.
     */
    @POST("buy/enterprise/hr/package")
    Observable<Response<VIPBean>> getVIPInfo(@Body Map<String, Object> params);

    @POST("buy/enterprise/info")
    Observable<Response<VIPBean>> getVIPInfo1(@Body Map<String, Object> params);

    @POST("invoice/common/list")
    Observable<Response<EInvoiceBaseChildBean>> getUserEInvoice(@Body Map<String, Object> params);

    @POST("invoice/common/make")
    Observable<Response<Object>> userAddInvoicing(@Body Map<String, Object> params);

    /**
     * The invoicing categories come from the tax/enterprise family and parse into
     * InvoicingCategoryBaseChildBean. addInvoicing then posts to tax/enterprise/invoice/can.
     */
    @POST("tax/enterprise/invoice/title/list")
    Observable<Response<InvoicingCategoryBaseChildBean>> getInvoicingCategory(@Body Map<String, Object> params);

    @POST("tax/enterprise/invoice/can")
    Observable<Response<Object>> addInvoicing(@Body Map<String, Object> params);

    /**
     * The tim/quick/msg group has list, create, edit and delete calls. Only list returns a typed
     * bean, FastMessageBaseBean.
     */
    @POST("tim/quick/msg/list")
    Observable<Response<FastMessageBaseBean>> listFastMsg(@Body Map<String, Object> params);

    @POST("tim/quick/msg/create")
    Observable<Response<Object>> addFastMsg(@Body Map<String, Object> params);

    @POST("tim/quick/msg/edit")
    Observable<Response<Object>> editFastMsg(@Body Map<String, Object> params);

    @POST("tim/quick/msg/delete")
    Observable<Response<Object>> delFastMsg(@Body Map<String, Object> params);

    @POST("rev/talent/query")
    Observable<Response<JobIndexBaseBean>> advertiseIndex(@Body Map<String, Object> params);

    /**
     * Position and enterprise follows use add and delete pairs under job/favorite.
     * followCompanyList further down reads the followed enterprises as JobIndexBaseBean.
     */
    @POST("job/favorite/position/add")
    Observable<Response<Object>> followPosition(@Body Map<String, Object> params);

    @POST("job/favorite/position/delete")
    Observable<Response<Object>> unfollowPosition(@Body Map<String, Object> params);

    @POST("job/favorite/enterprise/add")
    Observable<Response<Object>> followCompany(@Body Map<String, Object> params);

    @POST("job/favorite/enterprise/delete")
    Observable<Response<Object>> unfollowCompany(@Body Map<String, Object> params);

    @POST("job/favorite/position/list")
    Observable<Response<JobIndexBaseBean>> jobSelectedList(@Body Map<String, Object> params);

    @POST("job/position/send/list")
    Observable<Response<JobIndexBaseBean>> jobSendList(@Body Map<String, Object> params);

    @POST("job/comm/list")
    Observable<Response<JobIndexBaseBean>> jobChatList(@Body Map<String, Object> params);

    /**
     * Expectations have list, detail, add and edit calls. addJobHopeCV posts under job/resume
     * rather than job/expectation, despite sitting next to them.
     */
    @POST("job/expectation/list")
    Observable<Response<JobHopeBaseBean>> getJobHopeList(@Body Map<String, Object> params);

    @POST("job/expectation/detail")
    Observable<Response<JobHopeBean>> getJobHopeDetail(@Body Map<String, Object> params);

    @POST("job/expectation/add")
    Observable<Response<Object>> addJobHope(@Body Map<String, Object> params);

    @POST("job/expectation/edit")
    Observable<Response<Object>> editJobHope(@Body Map<String, Object> params);

    @POST("job/resume/add/resume/experience")
    Observable<Response<Object>> addJobHopeCV(@Body Map<String, Object> params);

    /**
     * Work and education experience each have add, edit and delete calls under job/resume. All six
     * return Object, so the resume preview must be fetched again to see the change.
     */
    @POST("job/resume/add/work/experience")
    Observable<Response<Object>> addWork(@Body Map<String, Object> params);

    @POST("job/resume/edit/work/experience")
    Observable<Response<Object>> editWork(@Body Map<String, Object> params);

    @POST("job/resume/del/work/experience")
    Observable<Response<Object>> delWork(@Body Map<String, Object> params);

    @POST("job/resume/add/edu/experience")
    Observable<Response<Object>> addEdu(@Body Map<String, Object> params);

    @POST("job/resume/edit/edu/experience")
    Observable<Response<Object>> editEdu(@Body Map<String, Object> params);

    @POST("job/resume/del/edu/experience")
    Observable<Response<Object>> delEdu(@Body Map<String, Object> params);

    @POST("job/resume/edit")
    Observable<Response<Object>> editCV(@Body Map<String, Object> params);

    /**
     * Business log report and detail; only the detail has a typed result, BusinessLogBean.
     */
    @POST("business/log/report")
    Observable<Response<Object>> addLog(@Body Map<String, Object> params);

    @POST("business/log/detail")
    Observable<Response<BusinessLogBean>> getLogDetail(@Body Map<String, Object> params);

    @POST("personal/complaint/detail")
    Observable<Response<ReportBean>> reportDetail(@Body Map<String, Object> params);

    /**
     * MainReminderBean is read from the charge/rev path family.
     */
    @POST("charge/rev/reminder")
    Observable<Response<MainReminderBean>> getMainReminder(@Body Map<String, Object> params);


    /**
     * createOrder shares TaskPublishBean with publishTask and modifyTask, so publishing a task and
     * creating an order hand back the same structure.
     */
    @POST("order/rev/create")
    Observable<Response<TaskPublishBean>> createOrder(@Body Map<String, Object> params);

    @POST("order/list")
    Observable<Response<OrderBaseBean>> getMineOrderList(@Body Map<String, Object> params);

    @POST("order/detail")
    Observable<Response<OrderBean>> getMineOrderDetail(@Body Map<String, Object> params);

    /**
     * Task lists come from three families: task/manage, square/task and worker/task. All three
     * parse into TaskBaseBean, so one list adapter can render any of them.
     */
    @POST("task/manage/list")
    Observable<Response<TaskBaseBean>> taskList(@Body Map<String, Object> params);

    /**
     * The manage-side and square-side task details both parse into TaskBean. Which fields are
     * filled can differ by endpoint even though the type is the same.
     */
    @POST("task/manage/detail")
    Observable<Response<TaskBean>> taskDetailManager(@Body Map<String, Object> params);

    @POST("square/task/detail")
    Observable<Response<TaskBean>> taskDetailSquare(@Body Map<String, Object> params);

    @POST("task/manage/publish")
    Observable<Response<TaskPublishBean>> publishTask(@Body Map<String, Object> params);

    @POST("task/manage/edit")
    Observable<Response<TaskPublishBean>> modifyTask(@Body Map<String, Object> params);

    @POST("square/task/list")
    Observable<Response<TaskBaseBean>> taskListUser(@Body Map<String, Object> params);

    @POST("square/task/more")
    Observable<Response<TaskBaseBean>> moreTask(@Body Map<String, Object> params);

    /**
     * Three evaluation lists, from square/task/mine, task/publisher and task/worker, all parse
     * into TaskEvaluateBaseBean.
     */
    @POST("square/task/mine/ratings")
    Observable<Response<TaskEvaluateBaseBean>> getTaskMineEvaluateUser(@Body Map<String, Object> params);

    @POST("task/publisher/eval/list")
    Observable<Response<TaskEvaluateBaseBean>> getTaskMineEvaluate(@Body Map<String, Object> params);

    /**
     * worker/info/detail and task/worker/detail (getTaskUserInfo at the end) both return
     * TaskUserInfoBean. editTaskSelfInfo writes through worker/info/edit.
     */
    @POST("worker/info/detail")
    Observable<Response<TaskUserInfoBean>> getTaskSelfInfo(@Body Map<String, Object> params);

    @POST("worker/info/edit")
    Observable<Response<Object>> editTaskSelfInfo(@Body Map<String, Object> params);

    @POST("task/worker/eval/list")
    Observable<Response<TaskEvaluateBaseBean>> getTaskUserEvaluate(@Body Map<String, Object> params);

    @POST("worker/task/mine/list")
    Observable<Response<TaskBaseBean>> mineTaskList(@Body Map<String, Object> params);

    /**
     * Registration, start, complete and cancel on the worker side all declare Object. Nothing in
     * this interface enforces an order among them; any rule about order is the server's to apply.
     */
    @POST("square/task/registration")
    Observable<Response<Object>> signTaskUser(@Body Map<String, Object> params);

    @POST("task/worker/list")
    Observable<Response<TaskSignUserBaseBean>> getSignUserList(@Body Map<String, Object> params);

    @POST("worker/task/start")
    Observable<Response<Object>> startTaskUser(@Body Map<String, Object> params);

    @POST("worker/task/complete")
    Observable<Response<Object>> completeTaskUser(@Body Map<String, Object> params);

    @POST("worker/task/cancel")
    Observable<Response<Object>> cancelTaskUser(@Body Map<String, Object> params);

    /**
     * The task/execute calls for specify, cancel specify, sub end, cancel, start and close all
     * return Object. As with the worker-side calls, their outcomes show only in the Response
     * envelope.
     */
    @POST("task/execute/specify")
    Observable<Response<Object>> specifyUser(@Body Map<String, Object> params);

    @POST("task/execute/cancel/specify")
    Observable<Response<Object>> cancelSpecifyUser(@Body Map<String, Object> params);

    @POST("task/execute/sub/end")
    Observable<Response<Object>> endSpecifyUserTask(@Body Map<String, Object> params);

    @POST("task/execute/cancel")
    Observable<Response<Object>> cancelSpecifyUserTask(@Body Map<String, Object> params);

    @POST("task/execute/start")
    Observable<Response<Object>> startTask(@Body Map<String, Object> params);

    @POST("task/execute/close")
    Observable<Response<Object>> closeTask(@Body Map<String, Object> params);

    @POST("job/favorite/enterprise/list")
    Observable<Response<JobIndexBaseBean>> followCompanyList(@Body Map<String, Object> params);

    /**
     * Business info comes from a job/favorite/enterprise path yet parses into
     * CompanyPlaceDetailBean, the type also used by getJobCompanyInfo and getCompanyIndexInfo.
     */
    @POST("job/favorite/enterprise/aaum/info")
    Observable<Response<CompanyPlaceDetailBean>> getBusinessInfo(@Body Map<String, Object> params);

    /**
     * The rev/ and job/ comm info calls, and applyCV below, all return TIMInfoBean. Inviting a
     * resume therefore yields the same structure as a plain info lookup.
     */
    @POST("rev/comm/tim/info")
    Observable<Response<TIMInfoBean>> getTIMID(@Body Map<String, Object> params);

    @POST("job/comm/tim/info")
    Observable<Response<TIMInfoBean>> getTIMIDUser(@Body Map<String, Object> params);

    @POST("rev/position/publish")
    Observable<Response<Object>> addPosition(@Body Map<String, Object> params);

    @POST("rev/position/edit")
    Observable<Response<Object>> editPosition(@Body Map<String, Object> params);

    /**
     * revTalentInfo, getCV and the two job/resume/preview methods all parse into CVDetailBean
     * through four different paths.
     */
    @POST("rev/talent/info")
    Observable<Response<CVDetailBean>> revTalentInfo(@Body Map<String, Object> params);

    @POST("rev/resume/info")
    Observable<Response<CVDetailBean>> getCV(@Body Map<String, Object> params);

    @POST("rev/resume/invite")
    Observable<Response<TIMInfoBean>> applyCV(@Body Map<String, Object> params);

    @POST("job/position/mp/share")
    Observable<Response<ShareInfo>> sharePosition(@Body Map<String, Object> params);

    /**
     * The code/b path returns a QRBean; sharePosition above returns ShareInfo from a job/position
     * path.
     */
    @POST("code/b")
    Observable<Response<QRBean>> getCompanyQR(@Body Map<String, Object> params);

    @POST("rev/favorite/list")
    Observable<Response<AdvertiseBaseBean>> selectedCVList(@Body Map<String, Object> params);

    @POST("rev/position/list")
    Observable<Response<AdvertiseBoardJobBaseBean>> revPositionList(@Body Map<String, Object> params);

    @POST("rev/comm/list")
    Observable<Response<AdvertiseBaseBean>> chatCVList(@Body Map<String, Object> params);

    /**
     * rev/resume/list is bound twice, here into AdvertiseBaseBean and below into JobIndexBaseBean.
     * Each caller gets the fields of the bean its chosen method declares.
     */
    @POST("rev/resume/list")
    Observable<Response<AdvertiseBaseBean>> receiveCVList(@Body Map<String, Object> params);

    @POST("rev/resume/list")
    Observable<Response<JobIndexBaseBean>> getReceiveCVList(@Body Map<String, Object> params);

    /**
     * Logout returns no typed payload, and this interface holds no session, so any local sign-out
     * state is left to the caller.
     */
    @POST("b/logout")
    Observable<Response<Object>> logout(@Body Map<String, Object> params);

    /**
     * SignSchool and SignExam keep their capitalised names as declared and both return
     * SignExamBean from different paths.
     */
    @POST("school/create")
    Observable<Response<SignExamBean>> SignSchool(@Body Map<String, Object> params);

    @POST("cert/exam/create")
    Observable<Response<SignExamBean>> SignExam(@Body Map<String, Object> params);

    @POST("school/list")
    Observable<Response<ChooseSchoolBaseBean>> getChooseSchool(@Body Map<String, Object> params);

    /**
     * The exam paper is fetched as DoExerciseBaseBean, and submitting it returns ExamResultBean.
     */
    @POST("cert/exam/paper")
    Observable<Response<DoExerciseBaseBean>> startExam(@Body Map<String, Object> params);

    @POST("cert/exam/paper/submit")
    Observable<Response<ExamResultBean>> submitDoExercise(@Body Map<String, Object> params);

    @POST("cert/detail")
    Observable<Response<CertificateDetailBean>> getCertificateDetail(@Body Map<String, Object> params);

    @POST("cert/upload")
    Observable<Response<Object>> addCertificateDetail(@Body Map<String, Object> params);

    @POST("cert/exam/photo/upload")
    Observable<Response<Object>> uploadCertificatePhoto(@Body Map<String, Object> params);

    /**
     * Registrations, the certificate object and the online exam list each have their own bean
     * types under cert/.
     */
    @POST("cert/exam/list")
    Observable<Response<MyRegistrationBaseBean>> getMyRegistration(@Body Map<String, Object> params);

    @POST("cert/job/info")
    Observable<Response<CertificateObjectBean>> getCertificateObject(@Body Map<String, Object> params);

    @POST("cert/job/list")
    Observable<Response<OnlineExamBaseBean>> getOnlineExam(@Body Map<String, Object> params);

    /**
     * Account switching returns BaseUserBean, the only user-level bean in this interface.
     */
    @POST("b/switch/login")
    Observable<Response<BaseUserBean>> accountCheck(@Body Map<String, Object> params);

    @POST("school/detail")
    Observable<Response<SchoolDetailBean>> getSchoolDetail(@Body Map<String, Object> params);

    /**
     * Account deletion, like logout, declares only an Object payload.
     */
    @POST("home/user/cancel")
    Observable<Response<Object>> delAccount(@Body Map<String, Object> params);

    /**
     * The alarm report returns Object. getPlacePoliceDetail later reads place/alarm/detail into
     * PlacePoliceDetailBean.
     */
    @POST("place/alarm/report")
    Observable<Response<Object>> addPlacePolice(@Body Map<String, Object> params);

    /**
     * The anti-drug log has add, list, detail and options calls. The options call returns
     * DrugPatrolItemBaseBean, separate from the log list type PatrolLogBaseBean.
     */
    @POST("anti/drug/log/add")
    Observable<Response<Object>> drugLogAdd(@Body Map<String, Object> params);

    @POST("anti/drug/log/list")
    Observable<Response<PatrolLogBaseBean>> drugLogAddList(@Body Map<String, Object> params);

    /**
     * The policy and knowledge lists both parse into DrugTrainingVideoBaseBean. The policy detail
     * parses into DrugTrainingVideoBean.
     */
    @POST("anti/drug/manage/policies/list")
    Observable<Response<DrugTrainingVideoBaseBean>> drugManagePolicies(@Body Map<String, Object> params);

    @POST("anti/drug/manage/policies/detail")
    Observable<Response<DrugTrainingVideoBean>> drugManagePoliciesDetail(@Body Map<String, Object> params);

    @POST("anti/drug/manage/knowledge/list")
    Observable<Response<DrugTrainingVideoBaseBean>> drugManageKnowledge(@Body Map<String, Object> params);

    @POST("anti/drug/log/detail")
    Observable<Response<DrugPatrolDetailBean>> drugLogDetail(@Body Map<String, Object> params);

    @POST("anti/drug/log/options")
    Observable<Response<DrugPatrolItemBaseBean>> drugLogOptions(@Body Map<String, Object> params);

    /**
     * The enterprise anti-drug add call returns Object, and its detail call returns
     * EnterpriseDrugDetailBean.
     */
    @POST("enterprise/anti/drug/add")
    Observable<Response<Object>> enterpriseDrugAdd(@Body Map<String, Object> params);

    @POST("enterprise/anti/drug/detail")
    Observable<Response<EnterpriseDrugDetailBean>> enterpriseDrugDetail(@Body Map<String, Object> params);

    @POST("enterprise/mine/query/org/police")
    Observable<Response<PoliceListInfo>> getPoliceListInfo(@Body Map<String, Object> params);

    @POST("place/alarm/detail")
    Observable<Response<PlacePoliceDetailBean>> getPlacePoliceDetail(@Body Map<String, Object> params);

    /**
     * The password and phone updates each pair a path ending in /code with the same path without
     * it. Both halves of each pair return Object.
     */
    @POST("enterprise/mine/update/password/code")
    Observable<Response<Object>> modifyPWDGetCode(@Body Map<String, Object> params);

    @POST("enterprise/mine/update/password")
    Observable<Response<Object>> modifyPWD(@Body Map<String, Object> params);

    @POST("enterprise/mine/update/phone/code")
    Observable<Response<Object>> modifyPhoneGetCode(@Body Map<String, Object> params);

    @POST("enterprise/mine/update/phone")
    Observable<Response<Object>> modifyPhone(@Body Map<String, Object> params);

    /**
     * This reads task/worker/detail into the same TaskUserInfoBean that getTaskSelfInfo reads from
     * worker/info/detail.
     */
    @POST("task/worker/detail")
    Observable<Response<TaskUserInfoBean>> getTaskUserInfo(@Body Map<String, Object> params);

}
