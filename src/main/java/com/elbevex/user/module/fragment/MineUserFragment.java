/*
 * Shows the user's "mine" page: a profile header, a wallet balance that can be masked, and a
 * four-column grid of shortcut entries. For personal accounts, view creation fetches the wallet
 * and the user profile. A profile success writes into the shared App.user, persists it, and calls
 * reloadPage. reloadPage fills the header and calls bindOtherAccount, which fetches account flags
 * and then rebuilds the grid through initRecycle. The balance toggle reads walletBaseBean and the
 * selected state of tv_balance_show. Bus events handled in onEventReceived rerun parts of this
 * chain.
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
import com.elbevex.user.module.bean.BaseUserBean;
import com.elbevex.user.module.bean.MineItemBean;
import com.elbevex.user.module.common.SetActivity;
import com.elbevex.user.module.common.UserInfoActivity;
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
import com.elbevex.user.view.tui.TUITextView;
import com.elbevex.user.widget.image.Glide4Engine;
import com.elbevex.user.widget.image.GlideApp;
import com.elbevex.user.widget.recycler.RecyclerUtils;
import com.elbevex.user.widget.recycler.adapter.FasterAdapter;
import com.elbevex.user.widget.view.shapeimage.ShapeRoundImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MineUserFragment extends MVPFragment<CommonPresenter> {

    @BindView(R.id.iv_head)
    ShapeRoundImageView imgHead;

    @BindView(R.id.tv_user_name)
    TextView tvUserName;

    @BindView(R.id.img_user_auth)
    ImageView img_user_auth;

    @BindView(R.id.tv_balance_show)
    TUITextView tv_balance_show;

    @BindView(R.id.tv_balance)
    TextView tv_balance;

    @BindView(R.id.recycler_content_mine)
    RecyclerView recycler_content_mine;

    @BindView(R.id.ll_wallet)
    LinearLayout ll_wallet;

    /**
     * Replaced on every initRecycle call; the click handler looks up items by position in this
     * adapter's snap list and then acts on the item id, because the optional entries shift
     * positions.
     */
    private FasterAdapter<MineItemBean> adapter;

    /**
     * Last wallet response; it stays null until the first successful wallet request, and the
     * balance toggle ignores taps until then.
     */
    private WalletBaseBean walletBaseBean;
    /**
     * Both flags are reset to false at the start of each bindOtherAccount call and set from its
     * result; initRecycle reads them to decide whether entries 10 and 3 appear.
     */
    private boolean showAccountCheck = false;
    private boolean taskManaged = false;

    /**
     * Other accounts hide the wallet row, and getUserInfo also does nothing for them, so their
     * header and grid are filled only when an event handled in onEventReceived starts the chain.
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
        getUserInfo();
    }

    /**
     * Builds a new adapter and entry list each time it is called. The list is handed to
     * RecyclerUtils.processRefresh together with a MineItemAdapter. Example: with taskManaged
     * false and showAccountCheck true there are 11 fixed entries plus entry 10, so 12 entries fill
     * three rows of four.
     */
    private void initRecycle() {
        recycler_content_mine.setLayoutManager(new GridLayoutManager(getContext(), 4));
        MineItemAdapter adapterBase = new MineItemAdapter();
        adapter = new FasterAdapter.Builder<MineItemBean>()
            .build();
        recycler_content_mine.setAdapter(adapter);

        if (!adapter.getSnapList().isEmpty()) {
            adapter.getSnapList().clear();
        }
        // Insertion order is display order (id 11 comes before 9), while the ids in the switch
        // below stay fixed whatever their position.
        List<MineItemBean> itemBeanList = new ArrayList<>();
        itemBeanList.add(new MineItemBean(1, "求职信息", R.mipmap.icon_mine_user_controller1));
        itemBeanList.add(new MineItemBean(2, "我的薪资", R.mipmap.icon_mine_user_controller2));
        if (taskManaged) {
            itemBeanList.add(new MineItemBean(3, "任务管理", R.mipmap.icon_mine_user_controller3));
        }
        itemBeanList.add(new MineItemBean(4, "我的订单", R.mipmap.icon_mine_user_controller4));
        itemBeanList.add(new MineItemBean(5, "个人资料", R.mipmap.icon_mine_user_controller5));
        itemBeanList.add(new MineItemBean(6, "场所信息", R.mipmap.icon_mine_user_controller6));
        itemBeanList.add(new MineItemBean(7, "我的银行卡", R.mipmap.icon_mine_user_controller7));
        itemBeanList.add(new MineItemBean(8, "设置", R.mipmap.icon_mine_user_controller8));
        itemBeanList.add(new MineItemBean(11, "电子发票", R.mipmap.icon_mine_user_controller11));
        itemBeanList.add(new MineItemBean(9, "帮助中心", R.mipmap.icon_mine_user_controller9));
        itemBeanList.add(new MineItemBean(12, "投诉举报", R.mipmap.icon_mine_user_controller12));
        itemBeanList.add(new MineItemBean(13, "在线客服", R.mipmap.icon_mine_controller8));
        if (showAccountCheck) {
            itemBeanList.add(new MineItemBean(10, "身份切换", R.mipmap.icon_mine_controller10));
        }
        RecyclerUtils.processRefresh(itemBeanList, adapterBase, adapter);
        adapter.setOnItemClickListener(new FasterAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(FasterAdapter itemAdapter, View view, int position) {
                // The position indexes the snap list of the adapter built in this call, so the id
                // picks the action.
                switch (adapter.getSnapList().get(position).getId()) {
                    case 1: {
                        IntentUtils.gotoActivity(getActivity(), JobBoardActivity.class, true);
                    }
                    break;
                    // Fetches the account state again on every tap. Status 0 opens the income
                    // screen. Status 99 shows a tip dialog whose only action dismisses it. Any
                    // other status opens the account-opening screen with that status and mode 0;
                    // the company-account button below uses mode 1.
                    case 2: {
                        HashMap<String, Object> params = new HashMap<>();
                        HttpUtils.create().getUserPhone(params)
                                .compose(new AsyncCall<>())
                                .compose(bindOnDestroy())
                                .subscribe(new HttpCallback<UserInfoBean>() {
                                    @Override
                                    public void onFinish() {
                                        dismissLoadingDialog();
                                    }


                                    @Override
                                    public void onSuccess(UserInfoBean model, String msg) {
                                        if (model.getPersonalOpenStatus() == 0) {
                                            IntentUtils.gotoActivity(getActivity(), UserIncomeActivity.class, true);
                                        } else if (model.getPersonalOpenStatus() == 99) {
                                            CommonShowDialog tipDialog = new CommonShowDialog(getContext(), "无法查看我的收益",
                                                    "您所在的企业未开通企业账户或您还未入职企业", "确定", "");
                                            tipDialog.setOnClickListener(new DialogClickListener() {
                                                @Override
                                                public void onConFirmClick() {
                                                    tipDialog.dismiss();
                                                }

                                                @Override
                                                public void onCancelClick() {
                                                }
                                            });
                                            tipDialog.show();
                                        } else {
                                            OpenAccountActivity.startSelf(getActivity(), model.getPersonalOpenStatus(), 0);
                                        }
                                    }
                                });

                    }
                    break;
                    case 9: {
                        WebActivity.startSelf(getActivity(), "帮助中心", getString(R.string.help_center_user), false);
                    }
                    break;
                    case 3: {
                        IntentUtils.gotoActivity(getActivity(), TaskManagerActivity.class, true);
                    }
                    break;
                    case 4: {
                        IntentUtils.gotoActivity(getActivity(), MineOrderActivity.class, true);
                    }
                    break;
                    case 5: {
                        IntentUtils.gotoActivity(getActivity(), TaskUserInfoEditActivity.class, true);
                    }
                    break;
                    case 6: {
                        // A null or empty place name shows a toast and returns from the click
                        // handler, so the place screen is never opened without one.
                        if (App.user.getPlaceName() == null || App.user.getPlaceName().equals("")) {
                            showToast("请先加入企业");
                            return;
                        }
                        IntentUtils.gotoActivity(getActivity(), PlaceInfoActivity.class, true);
                    }
                    break;
                    case 7: {
                        IntentUtils.gotoActivity(getActivity(), BankCardActivity.class, true);
                    }
                    break;
                    case 8: {
                        IntentUtils.gotoActivity(getActivity(), SetActivity.class, true);
                    }
                    break;
                    case 10: {
                        // Confirming starts accountCheck and then dismisses the dialog; cancelling
                        // only dismisses it.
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
                    }
                    break;
                    case 11: {
                        IntentUtils.gotoActivity(getActivity(), UserEInvoiceActivity.class, true);
                    }
                    break;
                    case 12: {
                        TaskUtils.reportPub(getActivity());
                    }
                    break;
                    case 13:{
                        IntentUtils.gotoActivity(getActivity(),CustomerWebActivity.class,true);
                    }
                    break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Resets both flags before the request, so the rebuilt grid never keeps entries from an
     * earlier account state. The grid is rebuilt only on success; after a failure the flags stay
     * false and the old grid remains.
     */
    private void bindOtherAccount() {
        showAccountCheck = false;
        taskManaged = false;
        HashMap<String, Object> params = new HashMap<>();
        HttpUtils.create().getUserPhone(params)
                .compose(new AsyncCall<>())
                .compose(bindOnDestroy())
                .subscribe(new HttpCallback<UserInfoBean>() {
                    @Override
                    public void onFinish() {
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onSuccess(UserInfoBean model, String msg) {
                        // The flags are assigned before initRecycle runs, because initRecycle
                        // reads them while building the entry list.
                        showAccountCheck = model.isSwitched();
                        taskManaged = model.isTaskManaged();
                        // The badge is hidden first and shown again only when the account is
                        // face-authenticated, so a repeated call never leaves a stale badge.
                        img_user_auth.setVisibility(View.GONE);
                        if (model.isFaceAuthed()) {
                            img_user_auth.setVisibility(View.VISIBLE);
                        }
                        initRecycle();
                    }


                    @Override
                    public void onFailure(Throwable e, String msg) {
                        super.onFailure(e, msg);
                        showToast(msg);
                    }
                });
    }

    /**
     * Requests page 1 with a page size of 1; only the balance of the response is used here.
     */
    private void getMineWallet() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("page", 1);
        params.put("pageSize", 1);
        HttpUtils.create().getUserWallet(params)
                .compose(new AsyncCall<>())
                .compose(bindOnDestroy())
                .subscribe(new HttpCallback<WalletBaseBean>() {
                    @Override
                    public void onFinish() {
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onSuccess(WalletBaseBean model, String msg) {
                        // Stored so that the toggle in onClick can restore the real balance
                        // without another request.
                        walletBaseBean = model;
                        // Writes the real balance only when the masked state is not currently
                        // selected.
                        if (tv_balance_show.isSelected()) {
                            tv_balance.setText("****");
                        } else {
                            tv_balance.setText(model.getBalance());
                        }
                    }
                });
    }

    /**
     * On success, copies id, avatar, real name and phone into the shared App.user, persists it,
     * and then runs reloadPage. That leads on to bindOtherAccount and a grid rebuild, so one call
     * triggers up to two requests in sequence.
     */
    private void getUserInfo() {
        if (App.isPersonal()) {
            HashMap<String, Object> params = new HashMap<>();
            HttpUtils.create().getUserInfo(params)
                    .compose(new AsyncCall<>())
                    .compose(bindOnDestroy())
                    .subscribe(new HttpCallback<UserInfoBean>() {
                        @Override
                        public void onFinish() {
                            dismissLoadingDialog();
                        }

                        @Override
                        public void onSuccess(UserInfoBean model, String msg) {
                            App.user.setId(model.getId());
                            App.user.setAvatar(model.getAvatar());
                            App.user.setNickname(model.getRealName());
                            App.user.setPhone(model.getPhone());
                            // Persisting comes before reloadPage, so the stored user already
                            // matches what the header is about to show.
                            DaoManager.getInstance().getUserDao().insertOrReplace(App.user);
                            reloadPage();
                        }

                        @Override
                        public void onFailure(Throwable e, String msg) {
                            showToast(msg);
                        }
                    });
        }
    }

    /**
     * Loads the avatar with the default header image as both placeholder and error image, so a
     * null or failing URL still shows a picture.
     */
    private void reloadPage() {
        GlideApp.with(getContext())
                .load(App.user.getAvatar())
                .apply(new RequestOptions()
                .placeholder(R.mipmap.icon_default_header)
                .error(R.mipmap.icon_default_header)
                .centerCrop())
                .into(imgHead);
        tvUserName.setText(App.user.getNickname());
        // This call is what fetches the account flags and rebuilds the grid after the header
        // refresh.
        bindOtherAccount();
    }

    @OnClick({R.id.ll_user_info, R.id.tv_company_account, R.id.tv_balance_show})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_user_info: {
                IntentUtils.gotoActivity(getActivity(), UserInfoActivity.class, true);
            }
            break;
            case R.id.tv_balance_show: {
                // Taps before any wallet response are ignored, so the masked state cannot be
                // switched off with no balance to show.
                if (walletBaseBean == null) {
                    return;
                }
                // Toggle between the masked and the real balance
                if (!tv_balance_show.isSelected()) {
                    tv_balance.setText("****");
                    tv_balance_show.setSelected(true);
                } else {
                    tv_balance.setText(walletBaseBean.getBalance());
                    tv_balance_show.setSelected(false);
                }
            }
            break;
            // Fetches the account state again. Wallet status 0 or 2 opens the account-opening
            // screen in mode 1, and 1 opens the account screen. Any other value does nothing.
            case R.id.tv_company_account: {
                HashMap<String, Object> params = new HashMap<>();
                HttpUtils.create().getUserPhone(params)
                    .compose(new AsyncCall<>())
                    .compose(bindOnDestroy())
                    .subscribe(new HttpCallback<UserInfoBean>() {
                        @Override
                        public void onFinish() {
                            dismissLoadingDialog();
                        }

                        @Override
                        public void onSuccess(UserInfoBean model, String msg) {
                            if (model.getWalletOpenStatus() == 0) {
                                OpenAccountActivity.startSelf(getActivity(), model.getWalletOpenStatus(), 1);
                            } else if (model.getWalletOpenStatus() == 1) {
                                IntentUtils.gotoActivity(getActivity(), UserAccountActivity.class, true);
                            } else if (model.getWalletOpenStatus() == 2) {
                                OpenAccountActivity.startSelf(getActivity(), model.getWalletOpenStatus(), 1);
                            }
                        }
                    });
            }
            break;
            default:
                break;
        }
    }

    @Override
    protected int layoutId() {
        return R.layout.fragment_mine;
    }

    /**
     * Each tag is tested separately rather than with else-if, so a single event runs every branch
     * whose tag matches.
     */
    @Override
    public void onEventReceived(Event<?> event) {
        super.onEventReceived(event);
        if (event.tag.equals("modify_data")) {
            Glide4Engine.loadImage(getContext(), App.user.getAvatar(), imgHead);
            tvUserName.setText(App.user.getNickname());
        }
        if (event.tag.equals("user_with_draw")) {
            getMineWallet();
        }
        if (event.tag.equals("receive_invite") || event.tag.equals("ACCOUNT_CHECK")) {
            bindOtherAccount();
        }
        // Runs initRecycle with the current flags, then reloadPage, which calls bindOtherAccount
        // itself, then bindOtherAccount again. This starts two flag lookups, each of which
        // rebuilds the grid on success.
        if (event.tag.equals("wechat_pay")) {
            initRecycle();
            reloadPage();
            bindOtherAccount();
        }
    }

    /**
     * Switches the account identity on the server. On success it copies the new user type, token,
     * pk, registration, face-auth flag and place name into App.user, persists it, and
     * re-initialises the token. It then runs the IM login helper and posts ACCOUNT_CHECK. This
     * fragment handles that event by refetching the flags and rebuilding the grid.
     */
    private void accountCheck() {
        HashMap<String, Object> params = new HashMap<>();
        HttpUtils.create().accountCheck(params)
                .compose(new AsyncCall<>())
                .compose(bindOnDestroy())
                .subscribe(new HttpCallback<BaseUserBean>() {
                    @Override
                    public void onFinish() {
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onSuccess(BaseUserBean model, String msg) {
                        // The IM SDK logout is issued before the stored token changes, and the
                        // login helper runs only after App.initToken.
                        V2TIMManager.getInstance().logout(null);
                        App.user.setUserType(model.getUserType());
                        App.user.setKey(model.getToken());
                        App.user.setPk(model.getPk());
                        App.user.setRegistered(model.isRegistered());
                        App.user.setFaceAuthed(model.isFaceAuthed());
                        App.user.setPlaceName(model.getPlaceName());
                        DaoManager.getInstance().getUserDao().insertOrReplace(App.user);
                        App.initToken();
                        TypeCheckRequestUtil.getTimInfoLogin();
                        // Posted last, so every receiver, including this fragment, reads the
                        // already-updated and persisted App.user.
                        EventHelper.postByTag("ACCOUNT_CHECK");
                    }

                    @Override
                    public void onFailure(Throwable e, String msg) {
                        super.onFailure(e, msg);
                        showToast(msg);
                    }
                });
    }

    /**
     * For personal accounts, refreshes the balance each time the fragment resumes, such as after a
     * withdrawal screen. On first display this overlaps with the request from onViewCreated.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (App.isPersonal()) {
            getMineWallet();
        }
    }


}
