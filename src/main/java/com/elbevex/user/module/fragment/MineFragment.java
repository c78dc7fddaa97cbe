/*
 * Personal-centre screen whose header, wallet strip, police-contact lines and shortcut grid all
 * follow whether the signed-in user is in personal or company mode. onViewCreated, onResume and
 * incoming events start HTTP calls. Their callbacks write into the bound views and into the
 * showAccountCheck and taskManaged flags. Those flags must be set before initRecycle rebuilds the
 * grid, which is why bindOtherAccount calls it only from its success callback. Switching identity
 * goes through accountCheck, which rewrites App.user, re-initialises the token and HTTP setup,
 * then reloads the page.
 */
package com.elbevex.user.module.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.request.RequestOptions;
import com.tencent.imsdk.v2.V2TIMManager;
import com.elbevex.user.App;
import com.elbevex.user.R;
import com.elbevex.user.base.MVPFragment;
import com.elbevex.user.base.WebActivity;
import com.elbevex.user.db.DaoManager;
import com.elbevex.user.event.Event;
import com.elbevex.user.event.EventHelper;
import com.elbevex.user.http.HttpCallback;
import com.elbevex.user.http.HttpUtils;
import com.elbevex.user.module.adapter.MineItemAdapter;
import com.elbevex.user.module.advertise.activity.AdvertiseBoardActivity;
import com.elbevex.user.module.advertise.activity.VIPBuyActivity;
import com.elbevex.user.module.advertise.activity.VIPRightsActivity;
import com.elbevex.user.module.bean.BaseUserBean;
import com.elbevex.user.module.bean.MineItemBean;
import com.elbevex.user.module.common.QRCompanyActivity;
import com.elbevex.user.module.common.QRUserActivity;
import com.elbevex.user.module.common.SetActivity;
import com.elbevex.user.module.common.UserInfoActivity;
import com.elbevex.user.module.company.CompanyDetailActivity2;
import com.elbevex.user.module.company.CompanyManagerActivity;
import com.elbevex.user.module.company.WorkAttendanceSetActivity;
import com.elbevex.user.module.company.bean.UserInfoBean;
import com.elbevex.user.module.dialog.AccountCheckDialog;
import com.elbevex.user.module.dialog.CommonShowDialog;
import com.elbevex.user.module.income.activity.BankCardActivity;
import com.elbevex.user.module.income.activity.CustomerWebActivity;
import com.elbevex.user.module.income.activity.OpenAccountActivity;
import com.elbevex.user.module.income.activity.UserAccountActivity;
import com.elbevex.user.module.income.activity.UserEInvoiceActivity;
import com.elbevex.user.module.income.activity.UserIncomeActivity;
import com.elbevex.user.module.income.bean.WalletBaseBean;
import com.elbevex.user.module.job.activity.JobBoardActivity;
import com.elbevex.user.module.order.activity.MineOrderActivity;
import com.elbevex.user.module.presenter.CommonPresenter;
import com.elbevex.user.module.task.TaskUtils;
import com.elbevex.user.module.task.activity.TaskManagerActivity;
import com.elbevex.user.module.task.activity.TaskUserInfoEditActivity;
import com.elbevex.user.module.user.PlaceInfoActivity;
import com.elbevex.user.rx.AsyncCall;
import com.elbevex.user.utils.DialogClickListener;
import com.elbevex.user.utils.IntentUtils;
import com.elbevex.user.utils.TypeCheckRequestUtil;
import com.elbevex.user.view.tui.TUIRelativeLayout;
import com.elbevex.user.view.tui.TUITextView;
import com.elbevex.user.widget.image.GlideApp;
import com.elbevex.user.widget.recycler.RecyclerUtils;
import com.elbevex.user.widget.recycler.adapter.FasterAdapter;
import com.elbevex.user.widget.view.shapeimage.ShapeRoundImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 个人中心
 */
public class MineFragment extends MVPFragment<CommonPresenter> {

    @BindView(R.id.iv_head)
    ShapeRoundImageView imgHead;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.recycler_content_mine)
    RecyclerView recycler_content_mine;
    @BindView(R.id.ll_balance)
    LinearLayout ll_balance;

    @BindView(R.id.tv_balance)
    TextView tv_balance;

    @BindView(R.id.tv_company_account)
    TextView tv_company_account;
    @BindView(R.id.ll_wallet)
    LinearLayout ll_wallet;
    @BindView(R.id.img_user_auth)
    ImageView img_user_auth;
    @BindView(R.id.tv_police_name)
    TextView tv_police_name;
    @BindView(R.id.tv_police_phone)
    TextView tv_police_phone;
    /**
     * Replaced with a new instance on every initRecycle call; the grid click listener reads the
     * current item list through this field.
     */
    private FasterAdapter<MineItemBean> adapter;
    /**
     * Latest wallet response. It stays null until getMineWallet first succeeds, and the balance
     * toggle does nothing until then.
     */
    private WalletBaseBean walletBaseBean;
    @BindView(R.id.tv_balance_show)
    TUITextView tv_balance_show;
    @BindView(R.id.rll_vip)
    TUIRelativeLayout rll_vip;
    /**
     * Set from the switched flag in the user-info response. When true, initRecycle appends the
     * identity-switch tile (id 10) in both modes.
     */
    private boolean showAccountCheck = false;

    /**
     * Set from the task-managed flag in the user-info response. When true, the personal grid gets
     * the task-management tile (id 3).
     */
    private boolean taskManaged = false;


    @Override
    protected int layoutId() {
        return R.layout.fragment_mine;
    }


    /**
     * The wallet strip is shown and loaded only for personal users. reloadPage then fills the
     * header and starts the requests that end in building the grid.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (App.isPersonal()) {
            ll_wallet.setVisibility(View.VISIBLE);
            getMineWallet();
        } else {
            ll_wallet.setVisibility(View.GONE);
        }
        reloadPage();
    }

    /**
     * Builds the grid for the current mode and flags and installs its click handling. It is called
     * from bindOtherAccount's success callback and on the wechat_pay event, so it runs again after
     * every refresh.
     */
    private void initRecycle() {
        // Four columns, so the eleven personal tiles (ten without task management) take three
        // rows.
        recycler_content_mine.setLayoutManager(new GridLayoutManager(getContext(), 4));
        MineItemAdapter mineItemAdapter = new MineItemAdapter();
        // A fresh adapter is attached on each call, which drops any list and listener from the
        // previous build.
        adapter = new FasterAdapter.Builder<MineItemBean>().build();
        recycler_content_mine.setAdapter(adapter);
        if (!adapter.getSnapList().isEmpty()) {
            adapter.getSnapList().clear();
        }
        List<MineItemBean> mlist = new ArrayList<>();
        // Each tile carries an id that the click handler switches on, so a tile that is left out
        // does not shift the other handlers. Example: without task management, position 2 holds id
        // 4 and still opens orders.
        if (App.isPersonal()) {
            mlist.add(new MineItemBean(1, "求职信息", R.mipmap.icon_mine_user_controller1));
            mlist.add(new MineItemBean(2, "我的薪资", R.mipmap.icon_mine_user_controller2));
            if (taskManaged) {
                mlist.add(new MineItemBean(3, "任务管理", R.mipmap.icon_mine_user_controller3));
            }
            mlist.add(new MineItemBean(4, "我的订单", R.mipmap.icon_mine_user_controller4));
            mlist.add(new MineItemBean(5, "个人资料", R.mipmap.icon_mine_user_controller5));
            mlist.add(new MineItemBean(6, "场所信息", R.mipmap.icon_mine_user_controller6));
            mlist.add(new MineItemBean(7, "我的银行卡", R.mipmap.icon_mine_user_controller7));
            mlist.add(new MineItemBean(8, "设置", R.mipmap.icon_mine_user_controller8));
            mlist.add(new MineItemBean(11, "电子发票", R.mipmap.icon_mine_user_controller11));
            mlist.add(new MineItemBean(12, "投诉举报", R.mipmap.icon_mine_user_controller12));
            mlist.add(new MineItemBean(13, "在线客服", R.mipmap.icon_mine_controller8));


        } else {
            // Company ids do not follow list order. Orders use id 11 and sit fourth, while
            // e-invoice uses id 5.
            mlist.add(new MineItemBean(1, "考勤管理", R.mipmap.icon_mine_controller1));
            mlist.add(new MineItemBean(2, "招聘管理", R.mipmap.icon_mine_controller2));
            mlist.add(new MineItemBean(3, "企业管理", R.mipmap.icon_mine_controller3));
            mlist.add(new MineItemBean(11, "我的订单", R.mipmap.icon_mine_controller11));
            mlist.add(new MineItemBean(5, "电子发票", R.mipmap.icon_mine_controller5));
            mlist.add(new MineItemBean(6, "场所巡查码", R.mipmap.icon_mine_controller6));
            mlist.add(new MineItemBean(7, "设置", R.mipmap.icon_mine_controller7));
            mlist.add(new MineItemBean(8, "在线客服", R.mipmap.icon_mine_controller8));


        }
        // The identity-switch tile is always added last, after the mode-specific tiles.
        if (showAccountCheck) {
            mlist.add(new MineItemBean(10, "身份切换", R.mipmap.icon_mine_controller10));
        }

        // Hands the new list and the item adapter to the shared refresh helper, which fills the
        // FasterAdapter created above.
        RecyclerUtils.processRefresh(mlist, mineItemAdapter, adapter);
        // The lambda's first parameter shadows the field, so the bodies use this.adapter to read
        // the clicked item's id.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            if (App.isPersonal()) {
                switch (this.adapter.getSnapList().get(position).getId()) {
                    case 1:
                        IntentUtils.gotoActivity(getActivity(), JobBoardActivity.class, true);
                        break;
                    case 2:
                        // The salary tile checks the account status at click time instead of using
                        // cached data. Status 0 opens income, 99 shows an explanatory dialog, and
                        // any other value opens account opening.
                        HttpUtils.create().getUserPhone(new HashMap<>())
                                .compose(new AsyncCall<>()).compose(bindOnDestroy()).subscribe(new HttpCallback<UserInfoBean>() {
                            @Override
                            public void onFinish() {
                                dismissLoadingDialog();
                            }

                            @Override
                            public void onSuccess(UserInfoBean result, String msg) {
                                // The 99 dialog says income cannot be viewed because the company
                                // has no corporate account or the user has not joined a company.
                                // Its confirm button only closes it.
                                if (result.getPersonalOpenStatus() == 0) {
                                    IntentUtils.gotoActivity(getActivity(), UserIncomeActivity.class, true);
                                } else if (result.getPersonalOpenStatus() == 99) {
                                    CommonShowDialog infoDialog = new CommonShowDialog(getContext(), "无法查看我的收益", "您所在的企业未开通企业账户或您还未入职企业", "确定", "");
                                    infoDialog.setOnClickListener(new DialogClickListener() {
                                        @Override
                                        public void onConFirmClick() {
                                            infoDialog.dismiss();
                                        }

                                        @Override
                                        public void onCancelClick() {

                                        }
                                    });
                                    infoDialog.show();
                                } else {
                                    // Passes the status received and a second argument of 0. The
                                    // company-account button below passes 1 instead.
                                    OpenAccountActivity.startSelf(getActivity(), result.getPersonalOpenStatus(), 0);
                                }

                            }
                        });

                        break;
                    case 3:
                        IntentUtils.gotoActivity(getActivity(), TaskManagerActivity.class, true);
                        break;
                    case 4:
                        IntentUtils.gotoActivity(getActivity(), MineOrderActivity.class, true);
                        break;
                    case 5:
                        IntentUtils.gotoActivity(getActivity(), TaskUserInfoEditActivity.class, true);
                        break;
                    case 6:
                        // A null or empty place name makes the tile show a "join a company first"
                        // toast instead of opening the place page.
                        if (App.user.getPlaceName() == null || App.user.getPlaceName().equals("")) {
                            showToast("请先加入企业");
                        } else {
                            IntentUtils.gotoActivity(getActivity(), PlaceInfoActivity.class, true);
                        }
                        break;
                    case 7:
                        IntentUtils.gotoActivity(getActivity(), BankCardActivity.class, true);
                        break;
                    case 8:
                        IntentUtils.gotoActivity(getActivity(), SetActivity.class, true);
                        break;
                    case 9:
                        WebActivity.startSelf(getActivity(), "帮助中心", getString(R.string.help_center_user), false);
                        break;
                    case 10:
                        // Opens a confirmation dialog. Only confirm runs accountCheck, and both
                        // buttons close the dialog.
                        AccountCheckDialog dialog = new AccountCheckDialog(getActivity());
                        dialog.setOnClickListener(new DialogClickListener() {
                            @Override
                            public void onConFirmClick() {
                                accountCheck();
                                dialog.dismiss();
                            }

                            @Override
                            public void onCancelClick() {
                                dialog.dismiss();

                            }
                        });
                        dialog.show();
                        break;
                    case 11:
                        IntentUtils.gotoActivity(getActivity(), UserEInvoiceActivity.class, true);
                        break;
                    case 12:
                        // Reporting is handled by TaskUtils with the host activity passed in.
                        TaskUtils.reportPub(getActivity());
                        break;
                    case 13:
                        IntentUtils.gotoActivity(getActivity(), CustomerWebActivity.class, true);
                        break;
                    default:
                        break;
                }
            } else {
                // Company-mode handlers for the same numeric ids, which point to different screens
                // than in personal mode.
                switch (this.adapter.getSnapList().get(position).getId()) {
                    case 1:
                        IntentUtils.gotoActivity(getActivity(), WorkAttendanceSetActivity.class, true);
                        break;
                    case 2:
                        IntentUtils.gotoActivity(getActivity(), AdvertiseBoardActivity.class, true);
                        break;
                    case 3:
                        IntentUtils.gotoActivity(getActivity(), CompanyManagerActivity.class, true);
                        break;
                    case 4:
                        IntentUtils.gotoActivity(getActivity(), VIPRightsActivity.class, true);
                        break;
                    case 5:
                        IntentUtils.gotoActivity(getActivity(), UserEInvoiceActivity.class, true);
                        break;
                    // Opens the place QR-code screen for the tile that the company list adds with
                    // id 6.
                    case 6:
                        if (App.isPersonal()) {
                            IntentUtils.gotoActivity(getActivity(), QRUserActivity.class, true);
                        } else {
                            IntentUtils.gotoActivity(getActivity(), QRCompanyActivity.class, true);
                        }
                        break;
                    case 7:
                        IntentUtils.gotoActivity(getActivity(), SetActivity.class, true);
                        break;
                    case 8:
                        IntentUtils.gotoActivity(getActivity(), CustomerWebActivity.class, true);
                        break;
                    case 9:
                        WebActivity.startSelf(getActivity(), "帮助中心", getString(R.string.help_center_company), false);
                        break;

                    case 10:
                        AccountCheckDialog dialog = new AccountCheckDialog(getActivity());
                        dialog.setOnClickListener(new DialogClickListener() {
                            @Override
                            public void onConFirmClick() {
                                accountCheck();
                                dialog.dismiss();
                            }

                            @Override
                            public void onCancelClick() {
                                dialog.dismiss();

                            }
                        });
                        dialog.show();
                        break;
                    case 11:
                        IntentUtils.gotoActivity(getActivity(), MineOrderActivity.class, true);
                        break;
                    default:
                        break;
                }

            }

        });
    }


    /**
     * Resets both grid flags before the request, so a later grid build reflects only the new
     * response. On success it sets the verification badge, wallet button text and flags, then
     * rebuilds the grid. On failure it shows the error text.
     */
    private void bindOtherAccount() {
        showAccountCheck = false;
        taskManaged = false;
        HttpUtils.create().getUserPhone(new HashMap<>())
                .compose(new AsyncCall<>()).compose(bindOnDestroy()).subscribe(new HttpCallback<UserInfoBean>() {
            @Override
            public void onFinish() {
                dismissLoadingDialog();
            }

            @Override
            public void onSuccess(UserInfoBean result, String msg) {
                // These two flags must be assigned before initRecycle at the end of this callback,
                // because the grid reads them.
                showAccountCheck = result.isSwitched();
                taskManaged = result.isTaskManaged();
                // The badge starts hidden. It appears after face verification for personal users,
                // or after registration for company users.
                img_user_auth.setVisibility(View.GONE);
                if (App.isPersonal()) {
                    if (result.isFaceAuthed()) {
                        img_user_auth.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (result.isRegistered()) {
                        img_user_auth.setVisibility(View.VISIBLE);
                    }
                }
                // Wallet status 0 (not opened) and 2 both hide the balance and label the button
                // "go open". Status 1 shows the balance and labels it "withdraw". Any other value
                // leaves the views as they were.
                if (result.getWalletOpenStatus() == 0) {
                    //未开通
                    ll_balance.setVisibility(View.GONE);
                    tv_company_account.setText("去开通");
                } else if (result.getWalletOpenStatus() == 1) {
                    ll_balance.setVisibility(View.VISIBLE);
                    tv_company_account.setText("提现");
                } else if (result.getWalletOpenStatus() == 2) {
                    ll_balance.setVisibility(View.GONE);
                    tv_company_account.setText("去开通");

                }
                // Grid rebuild runs here so it uses the flags just received.
                initRecycle();
            }

            @Override
            public void onFailure(Throwable t, String ex) {
                super.onFailure(t, ex);

                showToast(ex);
            }
        });


    }

    /**
     * Requests the first page with one entry and keeps the whole response for the balance toggle.
     */
    private void getMineWallet() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("page", 1);
        params.put("pageSize", 1);
        HttpUtils.create().getUserWallet(params)
                .compose(new AsyncCall<>()).compose(bindOnDestroy()).subscribe(new HttpCallback<WalletBaseBean>() {
            @Override
            public void onFinish() {
                dismissLoadingDialog();
            }

            @Override
            public void onSuccess(WalletBaseBean result, String msg) {
                walletBaseBean = result;
                // A refresh keeps the masked state: while the eye toggle is selected the balance
                // stays as four asterisks.
                tv_balance.setText(tv_balance_show.isSelected() ? "****" : result.getBalance());
            }
        });
    }

    /**
     * Called after a switch to personal mode. It copies avatar, real name (stored as nickname) and
     * phone into App.user, persists it, then redraws the header through reloadPage.
     */
    private void getUserInfo() {
        HttpUtils.create().getUserInfo(new HashMap<>()).compose(new AsyncCall<>()).compose(bindOnDestroy()).subscribe(new HttpCallback<UserInfoBean>() {
            @Override
            public void onFinish() {
                dismissLoadingDialog();
            }

            @Override
            public void onSuccess(UserInfoBean result, String msg) {
                App.user.setAvatar(result.getAvatar());
                App.user.setNickname(result.getRealName());
                App.user.setPhone(result.getPhone());
                // insertOrReplace overwrites the stored user row, so the local copy matches the
                // server values just set.
                DaoManager.getInstance().getUserDao().insertOrReplace(App.user);
                reloadPage();

            }

            @Override
            public void onFailure(Throwable t, String ex) {
                showToast(ex);

            }
        });


    }

    /**
     * Draws the header from the cached App.user, then starts the grid/badge request and the
     * police-contact request. These two run independently, and each updates its own views.
     */
    private void reloadPage() {
        if (App.isPersonal()) {
            // The default header image is both placeholder and error image, so an empty or failed
            // avatar URL still shows a picture. Company mode always uses the default.
            GlideApp.with(getContext()).load(App.user.getAvatar()).apply(new RequestOptions().placeholder(R.mipmap.icon_default_header).error(R.mipmap.icon_default_header).centerCrop()).into(imgHead);
        } else {
            GlideApp.with(getContext()).load(R.mipmap.icon_default_header).into(imgHead);
        }
        // Personal users see their nickname, while company users see the place name.
        tvUserName.setText(App.isPersonal() ? App.user.getNickname() : App.user.getPlaceName());
        bindOtherAccount();

        getPoliceInfo();

    }

    /**
     * A police user id of 0 hides both police lines. Any other id shows the officer's name and
     * phone with fixed prefixes.
     */
    private void getPoliceInfo() {
        HttpUtils.create().getUserPhone(new HashMap<>())
                .compose(new AsyncCall<>()).compose(bindOnDestroy()).subscribe(new HttpCallback<UserInfoBean>() {
            @Override
            public void onFinish() {
                dismissLoadingDialog();
            }

            @Override
            public void onSuccess(UserInfoBean result, String msg) {
                if (result.getPoliceUserId() != 0) {
                    tv_police_name.setVisibility(View.VISIBLE);
                    tv_police_phone.setVisibility(View.VISIBLE);
                    tv_police_name.setText("责任民警：" + result.getPoliceUserName());
                    tv_police_phone.setText("责任民警电话：" + result.getPoliceUserPhone());
                } else {
                    tv_police_name.setVisibility(View.GONE);
                    tv_police_phone.setVisibility(View.GONE);
                }

            }
        });

    }

    /**
     * One handler serves the five bound views and branches on the clicked view's id.
     */
    @OnClick({R.id.tv_balance_show, R.id.tv_company_account, R.id.tv_police_phone, R.id.ll_user_info, R.id.tv_open_vip})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_user_info:
                if (App.isPersonal()) {
                    IntentUtils.gotoActivity(getActivity(), UserInfoActivity.class, true);
                } else
                    IntentUtils.gotoActivity(getActivity(), CompanyDetailActivity2.class, true);

                break;
            case R.id.tv_balance_show://余额
                if (walletBaseBean != null) {
                    // The selected state of the eye toggle means masked. Each tap flips it and
                    // swaps between the stored balance and "****".
                    if (!tv_balance_show.isSelected()) {
                        tv_balance.setText("****");
                        tv_balance_show.setSelected(true);
                    } else {
                        tv_balance.setText(walletBaseBean.getBalance());
                        tv_balance_show.setSelected(false);
                    }
                }
                break;
            case R.id.tv_company_account://企业账户
                // The button label set in bindOtherAccount may be stale, so the status is fetched
                // again. Statuses 0 and 2 open account opening with second argument 1, status 1
                // opens the account page, and other values do nothing.
                HttpUtils.create().getUserPhone(new HashMap<>())
                        .compose(new AsyncCall<>()).compose(bindOnDestroy()).subscribe(new HttpCallback<UserInfoBean>() {
                    @Override
                    public void onFinish() {
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onSuccess(UserInfoBean result, String msg) {
                        if (result.getWalletOpenStatus() == 0) {
                            OpenAccountActivity.startSelf(getActivity(), result.getWalletOpenStatus(), 1);
                        } else if (result.getWalletOpenStatus() == 1) {
                            IntentUtils.gotoActivity(getActivity(), UserAccountActivity.class, true);
                        } else if (result.getWalletOpenStatus() == 2) {
                            OpenAccountActivity.startSelf(getActivity(), result.getWalletOpenStatus(), 1);
                        }


                    }
                });
                break;
            case R.id.tv_police_phone://责任警察电话
                // Skips the first 7 characters, the length of the "责任民警电话：" prefix set in
                // getPoliceInfo, leaving only the number to dial.
                IntentUtils.callPhone(getActivity(), tv_police_phone.getText().toString().substring(7));
                break;
            case R.id.tv_open_vip://会员开通
                IntentUtils.gotoActivity(getActivity(), VIPBuyActivity.class, true);
                break;
        }

    }

    /**
     * Reacts to app-wide event tags. Each tag triggers only the refresh it needs, and a single
     * event can match several tags.
     */
    @Override
    public void onEventReceived(Event<?> event) {
        super.onEventReceived(event);

        // Updates name and avatar from the already-updated App.user without a network call. The
        // avatar is reloaded only in personal mode.
        if (event.tag.equals("modify_data")) {
            tvUserName.setText(App.user.getNickname());
            if (App.isPersonal()) {
                GlideApp.with(getContext()).load(App.user.getAvatar()).apply(new RequestOptions().placeholder(R.mipmap.icon_default_header).error(R.mipmap.icon_default_header).centerCrop()).into(imgHead);
            }

        }
        // After a withdrawal the balance is fetched again, but only for personal users.
        if (event.tag.equals("user_with_draw") && App.isPersonal()) {
            getMineWallet();
        }
        // Invitations and identity switches can change the switch and task flags, so the grid is
        // rebuilt through bindOtherAccount.
        if (event.tag.equals("receive_invite") || event.tag.equals("ACCOUNT_CHECK")) {
            bindOtherAccount();
        }
        // Rebuilds the grid right away with the current flags, then refreshes the header, which
        // calls bindOtherAccount itself before the explicit call that follows.
        if (event.tag.equals("wechat_pay")) {
            initRecycle();
            reloadPage();
            bindOtherAccount();
        }
        // Only the police-contact lines are refreshed.
        if (event.tag.equals("update_police")) {
            getPoliceInfo();
        }

    }

    /**
     * Calls the switch endpoint on the client that matches the current mode. On success it logs
     * out of the chat SDK, stores the new identity fields and token in App.user, and persists
     * them. It then re-initialises the token and HTTP setup before the follow-up requests in this
     * callback.
     */
    private void accountCheck() {
        HashMap<String, Object> params = new HashMap<>();
        (App.isPersonal() ? HttpUtils.create().accountCheck(params) : HttpUtils.compat().accountCheck(params))
                .compose(new AsyncCall<>()).compose(bindOnDestroy()).subscribe(new HttpCallback<BaseUserBean>() {
            @Override
            public void onFinish() {
                dismissLoadingDialog();
            }

            @Override
            public void onSuccess(BaseUserBean result, String msg) {
                //退出聊天
                V2TIMManager.getInstance().logout(null);
                // Type, key, pk, verification flags and place name are replaced together, so
                // App.user describes the identity just switched to.
                App.user.setUserType(result.getUserType());
                App.user.setKey(result.getToken());
                App.user.setPk(result.getPk());
                App.user.setRegistered(result.isRegistered());
                App.user.setFaceAuthed(result.isFaceAuthed());
                App.user.setPlaceName(result.getPlaceName());

                DaoManager.getInstance().getUserDao().insertOrReplace(App.user);
                // Runs after the user row is saved and before getTimInfoLogin and the requests
                // below are issued.
                App.initToken();
                HttpUtils.init();
                TypeCheckRequestUtil.getTimInfoLogin();
                // onEventReceived handles this tag with bindOtherAccount, and reloadPage below
                // also calls it.
                EventHelper.postByTag("ACCOUNT_CHECK");
                // Personal mode reloads the profile and wallet and shows the wallet strip, while
                // company mode hides it.
                if (App.isPersonal()) {
                    getUserInfo();
                    getMineWallet();
                    ll_wallet.setVisibility(View.VISIBLE);
                } else {
                    ll_wallet.setVisibility(View.GONE);
                }
                reloadPage();

            }

            @Override
            public void onFailure(Throwable t, String ex) {
                super.onFailure(t, ex);

                showToast(ex);
            }
        });


    }

    /**
     * Each return to this screen refreshes the balance for personal users, picking up changes made
     * on other pages.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (App.isPersonal()) {
            getMineWallet();
        }
    }
}
