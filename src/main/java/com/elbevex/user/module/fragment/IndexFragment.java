/*
 * Home tab that switches its whole layout between the personal and the company account.
 * getPageData reads the side from App.isPersonal and sets the title, the matching entry block and
 * the grid. It then requests the message counters and banner list from that side's service and
 * applies them to the badges and the banner. listBanner is shared state: each response refills it,
 * and the banner's load and click callbacks index into it by position. Grid taps route through
 * onItemEntry by entry id, fixed buttons through onClick by view id, and the listed events call
 * getPageData again.
 */
package com.elbevex.user.module.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elbevex.user.App;
import com.elbevex.user.R;
import com.elbevex.user.base.MVPFragment;
import com.elbevex.user.base.WebActivity;
import com.elbevex.user.event.Event;
import com.elbevex.user.http.HttpCallback;
import com.elbevex.user.http.HttpUtils;
import com.elbevex.user.module.adapter.IndexItemAdapter;
import com.elbevex.user.module.advertise.activity.AddPositionActivity;
import com.elbevex.user.module.advertise.activity.AdvertiseBoardActivity;
import com.elbevex.user.module.advertise.activity.CompanyIndexActivity;
import com.elbevex.user.module.advertise.activity.VIPRightsActivity;
import com.elbevex.user.module.bean.BannerBean;
import com.elbevex.user.module.bean.MessageBean;
import com.elbevex.user.module.bean.MineItemBean;
import com.elbevex.user.module.common.DrugPatrolActivity;
import com.elbevex.user.module.common.DrugTrainingActivity;
import com.elbevex.user.module.common.IndexOperationManualActivity;
import com.elbevex.user.module.common.MsgNoticeActivity;
import com.elbevex.user.module.company.BusinessLogActivity;
import com.elbevex.user.module.company.CompanyManagerActivity;
import com.elbevex.user.module.company.PlacePoliceActivity;
import com.elbevex.user.module.company.QuestionPlaceDetailActivity;
import com.elbevex.user.module.company.WorkAttendanceSetActivity;
import com.elbevex.user.module.company.bean.UserInfoBean;
import com.elbevex.user.module.dialog.CommonShowDialog;
import com.elbevex.user.module.income.activity.CustomerWebActivity;
import com.elbevex.user.module.income.activity.SalaryPayActivity;
import com.elbevex.user.module.job.activity.JobBoardActivity;
import com.elbevex.user.module.job.activity.JobSearchActivity;
import com.elbevex.user.module.order.activity.MineOrderActivity;
import com.elbevex.user.module.presenter.CommonPresenter;
import com.elbevex.user.module.task.TaskUtils;
import com.elbevex.user.module.user.WorkClockActivity;
import com.elbevex.user.rx.AsyncCall;
import com.elbevex.user.utils.DialogClickListener;
import com.elbevex.user.utils.IntentUtils;
import com.elbevex.user.view.PagerIndicatorView;
import com.elbevex.user.view.jbanner.Indicator;
import com.elbevex.user.view.jbanner.JBanner;
import com.elbevex.user.view.tui.TUITextView;
import com.elbevex.user.widget.image.GlideApp;
import com.elbevex.user.widget.recycler.RecyclerUtils;
import com.elbevex.user.widget.recycler.adapter.FasterAdapter;
import com.elbevex.user.widget.view.shapeimage.RoundImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 首页：名称、消息数、轮播图，个人 / 企业各自的功能入口，以及常用功能宫格。
 * The counters and banners come from the home index endpoint (personal: create(), company:
 * compat()). getPageData() reloads everything and is also called by MainActivity.
 */
public class IndexFragment extends MVPFragment<CommonPresenter> {

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.img_level)
    ImageView img_level;
    @BindView(R.id.img_search)
    ImageView img_search;
    @BindView(R.id.tv_notice_num)
    TUITextView noticeNum;
    @BindView(R.id.tv_question_list)
    TextView tv_question_list;
    @BindView(R.id.tv_question_num)
    TUITextView tvQuestionNum;
    @BindView(R.id.banner_view_2)
    JBanner bannerView_2;
    @BindView(R.id.banner_indicator_view)
    PagerIndicatorView bannerIndicatorView;
    @BindView(R.id.ll_user)
    LinearLayout ll_user;
    @BindView(R.id.ll_company)
    LinearLayout ll_company;
    @BindView(R.id.recycler_content_index)
    RecyclerView recycler_content_index;

    /**
     * Holds the banners from the last successful response; the JBanner callbacks read it by
     * position, so it is cleared and refilled in place rather than replaced.
     */
    private final List<BannerBean> listBanner = new ArrayList<>();
    /**
     * Created in onViewCreated; getPageData treats a null adapter as there being no view to fill
     * yet.
     */
    private FasterAdapter<MineItemBean> adapter;

    @Override
    protected int layoutId() {
        return R.layout.fragment_index;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Four columns; the rows come from initEntries on every getPageData call.
        recycler_content_index.setLayoutManager(new GridLayoutManager(getContext(), 4));
        // Built without a row display; initEntries supplies IndexItemAdapter each time it
        // refreshes the list.
        adapter = new FasterAdapter.Builder<MineItemBean>().build();
        adapter.setOnItemClickListener(new FasterAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(FasterAdapter parent, View itemView, int position) {
                // The clicked item's id, not its position, picks the destination, so entries can
                // be reordered in initEntries without touching onItemEntry.
                onItemEntry(adapter.getListItem(position).getId());
            }
        });
        recycler_content_index.setAdapter(adapter);
        // Banner callbacks are installed before the first load, so the first banner list already
        // has its image loader and click handler.
        initBanner();
        getPageData();
    }

    private void initBanner() {
        // The indicator follows page selection only; scroll offsets are ignored.
        bannerView_2.addIndicator(new Indicator() {
            @Override
            public void onPageScrolled(int position, float positionOffset) {

            }

            @Override
            public void onPageSelected(int position) {
                if (bannerIndicatorView != null) {
                    bannerIndicatorView.onPageSelected(position);
                }
            }
        });
        bannerView_2.setOnJBannerListener(new JBanner.OnJBannerListener() {
            @Override
            public void onBannerLoad(RoundImageView imageView, int position) {
                // Each banner image gets corner radius 10 and is center-cropped; loading through
                // GlideApp.with(this fragment) ties the request to the fragment's lifecycle.
                imageView.setRadius(10);
                GlideApp.with(IndexFragment.this).load(listBanner.get(position).getPicUrl()).centerCrop().into(imageView);
            }

            @Override
            public void onBannerClick(int position) {
                // A banner without a link only shows.
                BannerBean bean = listBanner.get(position);
                if (!TextUtils.isEmpty(bean.getLinkUrl())) {
                    WebActivity.startSelf(getActivity(), bean.getTitle(), bean.getLinkUrl(), false);
                }
            }
        });
    }

    /**
     * Redraws the page for the current account side and fetches the counters and banners. Does
     * nothing while the fragment has no view (MainActivity may hold an instance that is not shown).
     */
    public void getPageData() {
        // isAdded alone is not enough, because an attached fragment can still lack a view, so the
        // bound TextView and the adapter are checked as well.
        if (!isAdded() || tvName == null || adapter == null) {
            return;
        }
        boolean personal = App.isPersonal();
        // Personal accounts show the nickname; company accounts show the place name.
        tvName.setText(personal ? App.user.getNickname() : App.user.getPlaceName());
        // The level icon is company-only, and ll_user and ll_company take opposite visibilities,
        // so exactly one entry block is visible afterwards.
        img_level.setVisibility(personal ? View.GONE : View.VISIBLE);
        ll_user.setVisibility(personal ? View.VISIBLE : View.GONE);
        ll_company.setVisibility(personal ? View.GONE : View.VISIBLE);
        // The grid is rebuilt on every reload because its entries depend on the account side.
        initEntries(personal);

        // The counter request carries no parameters; only the service it is sent to differs by
        // side.
        HashMap<String, Object> params = new HashMap<>();
        (personal ? HttpUtils.create().indexMsgNumber(params) : HttpUtils.compat().indexMsgNumber(params))
                .compose(new AsyncCall<>())
                .compose(bindOnDestroy())
                .subscribe(new HttpCallback<MessageBean>(this) {
                    @Override
                    public void onSuccess(MessageBean data, String msg) {
                        showNum(noticeNum, data.getNoticeNum());
                        showNum(tvQuestionNum, data.getQuestionNum());
                        // The list is replaced wholesale; a null banner list from the server
                        // leaves it empty, which hides both the banner and its indicator below.
                        listBanner.clear();
                        if (data.getBannerList() != null) {
                            listBanner.addAll(data.getBannerList());
                        }
                        // The banner gets the same list instance that the callbacks read, so the
                        // positions handed to onBannerLoad and onBannerClick index into it
                        // directly.
                        bannerView_2.setBannerList(listBanner);
                        // The indicator is sized to the new count; for example, 3 banners set 3
                        // pages.
                        bannerIndicatorView.setPager(listBanner.size());
                        int visibility = listBanner.isEmpty() ? View.GONE : View.VISIBLE;
                        bannerView_2.setVisibility(visibility);
                        bannerIndicatorView.setVisibility(visibility);
                    }

                    @Override
                    public void onFinish() {
                        // Closes the loading dialog when the request finishes.
                        dismissLoadingDialog();
                    }
                });
    }

    /**
     * A count badge: hidden at 0, "99+" above 99.
     */
    private void showNum(TextView badge, int num) {
        // Negative counts are treated like 0. For example, 5 shows "5", 99 shows "99" and 100
        // shows "99+".
        if (num <= 0) {
            badge.setVisibility(View.GONE);
        } else {
            badge.setVisibility(View.VISIBLE);
            badge.setText(num > 99 ? "99+" : String.valueOf(num));
        }
    }

    /**
     * 常用功能宫格：与"我的"页相同去处的快捷入口，按身份不同。
     */
    private void initEntries(boolean personal) {
        // A fresh list is built on each call. Personal ids are 1 to 3 and company ids 11 to 13.
        // The customer-service entry 20 is appended for both sides. onItemEntry's cases must keep
        // matching these ids.
        List<MineItemBean> list = new ArrayList<>();
        if (personal) {
            list.add(new MineItemBean(1, "求职信息", R.mipmap.icon_mine_user_controller1));
            list.add(new MineItemBean(2, "我的订单", R.mipmap.icon_mine_user_controller4));
            list.add(new MineItemBean(3, "投诉举报", R.mipmap.icon_mine_user_controller12));
        } else {
            list.add(new MineItemBean(11, "考勤管理", R.mipmap.icon_mine_controller1));
            list.add(new MineItemBean(12, "招聘管理", R.mipmap.icon_mine_controller2));
            list.add(new MineItemBean(13, "企业管理", R.mipmap.icon_mine_controller3));
        }
        list.add(new MineItemBean(20, "在线客服", R.mipmap.icon_mine_controller8));
        // Hands the new entries to the grid adapter with IndexItemAdapter as the row display.
        RecyclerUtils.processRefresh(list, new IndexItemAdapter(), adapter);
    }

    private void onItemEntry(int id) {
        // Ids come from initEntries; an id with no case does nothing.
        switch (id) {
            case 1:
                IntentUtils.gotoActivity(getActivity(), JobBoardActivity.class, true);
                break;
            case 2:
                IntentUtils.gotoActivity(getActivity(), MineOrderActivity.class, true);
                break;
            case 3:
                // The complaint entry goes through TaskUtils instead of a direct activity start.
                TaskUtils.reportPub(getActivity());
                break;
            case 11:
                IntentUtils.gotoActivity(getActivity(), WorkAttendanceSetActivity.class, true);
                break;
            case 12:
                IntentUtils.gotoActivity(getActivity(), AdvertiseBoardActivity.class, true);
                break;
            case 13:
                IntentUtils.gotoActivity(getActivity(), CompanyManagerActivity.class, true);
                break;
            case 20:
                IntentUtils.gotoActivity(getActivity(), CustomerWebActivity.class, true);
                break;
            default:
                break;
        }
    }

    /**
     * 搜索：个人搜职位，企业搜求职者（JobSearchActivity 按身份区分），不带筛选条件。
     */
    @OnClick(R.id.img_search)
    void onClickUser() {
        JobSearchActivity.startSelf(getActivity(), new HashMap<>());
    }

    @OnClick({R.id.img_level, R.id.img_notice, R.id.ll_work, R.id.ll_log, R.id.tv_money_send, R.id.ll_police,
            R.id.tv_add_job, R.id.tv_add_task, R.id.ll_drug_patrol, R.id.ll_drug_training, R.id.tv_operation_manual,
            R.id.tv_question_list})
    void onClick(View view) {
        // Each id maps to one destination. tv_add_job alone makes a request before navigating, and
        // tv_add_task goes through TaskUtils; the rest open their screen directly.
        switch (view.getId()) {
            case R.id.img_level:
                IntentUtils.gotoActivity(getActivity(), VIPRightsActivity.class, true);
                break;
            case R.id.tv_add_job:
                addPosition();
                break;
            case R.id.tv_add_task:
                TaskUtils.taskPub(getActivity());
                break;
            case R.id.ll_log:
                IntentUtils.gotoActivity(getActivity(), BusinessLogActivity.class, true);
                break;
            case R.id.tv_money_send:
                IntentUtils.gotoActivity(getActivity(), SalaryPayActivity.class, true);
                break;
            case R.id.ll_police:
                IntentUtils.gotoActivity(getActivity(), PlacePoliceActivity.class, true);
                break;
            case R.id.ll_drug_patrol:
                IntentUtils.gotoActivity(getActivity(), DrugPatrolActivity.class, true);
                break;
            case R.id.ll_drug_training:
                IntentUtils.gotoActivity(getActivity(), DrugTrainingActivity.class, true);
                break;
            case R.id.tv_operation_manual:
                IntentUtils.gotoActivity(getActivity(), IndexOperationManualActivity.class, true);
                break;
            case R.id.tv_question_list:
                IntentUtils.gotoActivity(getActivity(), QuestionPlaceDetailActivity.class, true);
                break;
            case R.id.ll_work:
                IntentUtils.gotoActivity(getActivity(), WorkClockActivity.class, true);
                break;
            case R.id.img_notice:
                IntentUtils.gotoActivity(getActivity(), MsgNoticeActivity.class, true);
                break;
            default:
                break;
        }
    }

    /**
     * A position can be published only after the company home page has been maintained;
     * otherwise the user is offered the home page instead.
     */
    private void addPosition() {
        // The user-info request goes to create() whatever the account side, and isEdited on its
        // result decides where the user is sent.
        HttpUtils.create().getUserPhone(new HashMap<>())
                .compose(new AsyncCall<>())
                .compose(bindOnDestroy())
                .subscribe(new HttpCallback<UserInfoBean>(this) {
                    @Override
                    public void onSuccess(UserInfoBean data, String msg) {
                        if (data.isEdited()) {
                            IntentUtils.gotoActivity(getActivity(), AddPositionActivity.class, true);
                            return;
                        }
                        // The dialog has an empty title. Confirm opens the company home page
                        // screen and then closes the dialog; the cancel callback adds no action of
                        // its own.
                        CommonShowDialog dialog = new CommonShowDialog(getActivity(), "", "请先维护企业主页", "去维护", "取消");
                        dialog.setOnClickListener(new DialogClickListener() {
                            @Override
                            public void onConFirmClick() {
                                IntentUtils.gotoActivity(getActivity(), CompanyIndexActivity.class, true);
                                dialog.dismiss();
                            }

                            @Override
                            public void onCancelClick() {

                            }
                        });
                        dialog.show();
                    }

                    @Override
                    public void onFinish() {
                        // Closes the loading dialog when the request finishes, whichever branch
                        // ran.
                        dismissLoadingDialog();
                    }
                });
    }

    @Override
    public void onEventReceived(Event<?> event) {
        super.onEventReceived(event);
        // Every listed tag leads to the same full reload; getPageData returns early without a
        // view, so these events are ignored while the page is not shown.
        switch (event.tag) {
            // Tab tapped again, an accepted invitation, an identity switch or a profile change.
            case "touch_index":
            case "refresh_index":
            case "ACCOUNT_CHECK":
            case "modify_data":
                getPageData();
                break;
            default:
                break;
        }
    }
}
