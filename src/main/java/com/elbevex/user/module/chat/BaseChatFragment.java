/*
 * Runs a one-to-one chat screen on the IM SDK's V2 API, driven by the peer account and job-related
 * ids in the fragment arguments. onViewCreated sets up the list and input, confirms IM login, and
 * registers an advanced message listener that is removed again in onDestroyView. Once login is
 * confirmed, loadHistory fetches the "c2c_" conversation and creates the presenter, which pages
 * history in and reports back through the view callbacks below. Text, image, voice, CV-request and
 * phone-exchange sends all go through that presenter, and each send path ignores input while
 * chatPresenter is still null. Incoming messages for this conversation are converted to UIMessage
 * rows and appended; readMessage, toggled by onResume and onPause, decides whether they are also
 * marked read.
 */
package com.elbevex.user.module.chat;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMMessageReceipt;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.elbevex.user.App;
import com.elbevex.user.R;
import com.elbevex.user.base.BasePresenter;
import com.elbevex.user.base.MVPFragment;
import com.elbevex.user.event.Event;
import com.elbevex.user.http.HttpCallback;
import com.elbevex.user.http.HttpUtils;
import com.elbevex.user.module.advertise.activity.AddPositionActivity;
import com.elbevex.user.module.bean.FastMessageBean;
import com.elbevex.user.module.bean.PositionSendBean;
import com.elbevex.user.module.chat.dialog.FastMessageDialog;
import com.elbevex.user.module.chat.entry.PanelFunctionEntry;
import com.elbevex.user.module.chat.message.CVMessage;
import com.elbevex.user.module.chat.message.ImageMessage;
import com.elbevex.user.module.chat.message.SoundMessage;
import com.elbevex.user.module.chat.message.TextMessage;
import com.elbevex.user.module.chat.presenter.ChatPresenterDefaultImpl;
import com.elbevex.user.module.chat.strategy.MessageStrategy;
import com.elbevex.user.module.chat.util.MessageFactory;
import com.elbevex.user.module.chat.view.ChatRootLinearLayout;
import com.elbevex.user.module.chat.view.ChatSoundRecordView;
import com.elbevex.user.module.chat.view.PanelFunctionLayout;
import com.elbevex.user.module.dialog.CommonShowDialog;
import com.elbevex.user.module.dialog.PermissionRequireDialog;
import com.elbevex.user.module.job.activity.MineCVActivity;
import com.elbevex.user.module.job.bean.TIMInfoBean;
import com.elbevex.user.rx.AsyncCall;
import com.elbevex.user.utils.CollectionUtils;
import com.elbevex.user.utils.DialogClickListener;
import com.elbevex.user.utils.IntentUtils;
import com.elbevex.user.utils.Logger;
import com.elbevex.user.utils.TIMSessionManager;
import com.elbevex.user.utils.TIMUtils;
import com.elbevex.user.utils.TypeCheckRequestUtil;
import com.elbevex.user.view.BaseSwipeRefreshLayout;
import com.elbevex.user.widget.image.selector.ImageSelector;
import com.elbevex.user.widget.image.selector.MultiCallback;
import com.elbevex.user.widget.image.selector.SingleCallback;
import com.elbevex.user.widget.permission.PermissionManager;
import com.elbevex.user.widget.recycler.adapter.FasterAdapter;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Subclasses must supply generateConversation and can hook in through generateAdapterBuilder,
 * createChatFragmentPresenter, initFunctionPanel, onPrepareOver and the empty avatar, long-click
 * and revoke callbacks.
 */
public abstract class BaseChatFragment<P extends BasePresenter> extends MVPFragment<P> implements
        IChatContract.IChatView, SwipeRefreshLayout.OnRefreshListener, ChatInputContainer.OnInputContainerListener,
        PanelFunctionLayout.OnPanelFunctionListener, ChatSoundRecordView.OnRecordListener, MessageStrategy.OnAvatarClickListener,
        MessageStrategy.OnResendClickListener, MessageStrategy.OnUserLongClickMessage {

    @BindView(R.id.swipe_layout)
    BaseSwipeRefreshLayout swipeLayout;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.sound_record_view)
    ChatSoundRecordView soundRecordView;
    @BindView(R.id.root_layout)
    ChatRootLinearLayout rootLayout;
    @BindView(R.id.chat_input_view)
    ChatInputContainer chatInputView;
    /**
     * Holds Object rows of mixed kinds; only TMessage rows carrying a real V2TIMMessage count for
     * getOldestMsg and getAdapterList.
     */
    FasterAdapter<Object> mAdapter;
    MessageStrategy mMessageStrategy;
    /**
     * Peer account from the "im_account" argument; loadHistory prefixes it with "c2c_" to name the
     * conversation.
     */
    String mImAccount = null;
    String mTitle = null;
    long mId = -1;
    /**
     * Null until getConversation succeeds in loadHistory; loadConversationDraft returns early and
     * TIMUtils.isThisConversation receives null until then.
     */
    V2TIMConversation mConversation;
    /**
     * Passed as the payload of notifyItemChanged on send success or failure, so a binder can
     * recognise this exact object and refresh only the status part of a row.
     */
    public static final Object change = new Object();
    /**
     * Stays null until the conversation is fetched; loadHistory treats a non-null value as
     * "already loaded", and every send path returns early while it is null.
     */
    private IChatContract.IChatPresenter chatPresenter;
    /**
     * True between onResume and onPause, false after onDestroy; onNewMessages marks incoming
     * messages read only while it is true.
     */
    private boolean readMessage = true;
    /**
     * Request codes handed to ImageSelector for the camera and album flows.
     */
    private static final int CAMERA = 1;
    private static final int ALBUM = 2;

    /**
     * Assigned inside view.post in onViewCreated, so it exists only after the posted runnable has
     * run.
     */
    private ImageSelector imageSelector;
    private V2TIMAdvancedMsgListener msgListener;

    /**
     * positionId, personalUserId and placeId come from the arguments, with 0 or null when absent,
     * and travel with sends and CV requests.
     */
    private int positionId;
    private int personalUserId;
    private String placeId;

    @Override
    protected int layoutId() {
        return R.layout.fragment_base_chat;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Without an arguments bundle every field keeps its default, for example mId stays -1 and
        // mImAccount stays null.
        if (getArguments() != null) {
            mImAccount = getArguments().getString("im_account");
            personalUserId = getArguments().getInt("personalUserId", 0);
            positionId = getArguments().getInt("positionId", 0);
            mTitle = getArguments().getString("title");
            mId = getArguments().getLong("id", -1);
            placeId = getArguments().getString("placeId");
        }

        initContent();
        initInputContainer();
        // Posting defers creation until the view is attached; requireNonNull throws if the
        // fragment has no activity at that moment.
        view.post(() -> imageSelector = ImageSelector.with(Objects.requireNonNull(getActivity())));

        // The refresh spinner stays on until onLoadThisPager or onLoadLastPager turns it off.
        if (swipeLayout != null) swipeLayout.setRefreshing(true);

        imLoginLoadHistory();

        // Each callback works on the adapter's current rows, so the adapter must already be built
        // by initContent above.
        msgListener = new V2TIMAdvancedMsgListener() {
            @Override
            public void onRecvNewMessage(V2TIMMessage msg) {
                super.onRecvNewMessage(msg);
                // onNewMessages converts asynchronously, so the rows arrive later through
                // onNewMessagesInAdapter, which refreshes the list again.
                onNewMessages(msg);
                getAdapter().notifyDataSetChanged();
            }

            //消息撤回回调
            @Override
            public void onRecvMessageRevoked(String msgID) {
                super.onRecvMessageRevoked(msgID);

                // Finds the first row whose message ID matches the revoked one, removes it, and
                // reports the sender plus the text (text messages only) to revokeMessage; the
                // break stops after one match.
                for (int i = 0; i < getAdapterList().size(); i++) {
                    V2TIMMessage message = getAdapterList().get(i);
                    if (message.getMsgID().equals(msgID)) {
                        getAdapter().getEntryList().remove(i);
                        getAdapter().notifyItemRemoved(i);
                        if (message.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_TEXT) {
                            revokeMessage(message.getSender(), true, message.getTextElem().getText());
                        } else {
                            revokeMessage(message.getSender(), false, "");
                        }
                        break;
                    }
                }
            }

            //消息已读回执
            @Override
            public void onRecvC2CReadReceipt(List<V2TIMMessageReceipt> receiptList) {
                for (V2TIMMessageReceipt v2TIMMessageReceipt : receiptList) {
                    // One receipt from the peer account, read from the arguments, is enough to
                    // redraw every row so the read marks update.
                    if (v2TIMMessageReceipt.getUserID().equals(getArguments().getString("im_account"))) {
                        getAdapter().notifyDataSetChanged();
                        break;
                    }
                }
            }
        };
        // Registered here and removed in onDestroyView, which also nulls msgListener so it is
        // removed only once.
        V2TIMManager.getMessageManager().addAdvancedMsgListener(msgListener);

        // On a first open mConversation is usually still null, so this returns; loadHistory calls
        // it again after the conversation arrives.
        loadConversationDraft();

    }

    /**
     * Login check bound to the fragment's destroy; a true result loads history directly, while a
     * false one logs out and requests a fresh login, after which the "login_im" event in
     * onEventReceived calls loadHistory.
     */
    private void imLoginLoadHistory() {
        App.checkTIMLogin()
                .compose(bindOnDestroy())
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        Log.e("ChatFragment", aBoolean ? "Has Login" : "Not Login");
                        if (aBoolean) {
                            loadHistory();
                        } else {
                            V2TIMManager.getInstance().logout(null);
                            TypeCheckRequestUtil.getTimInfoLogin();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed login check cannot be recovered on this screen, so it shows the
                        // error and finishes the hosting activity.
                        showErrorToast(e.getMessage());
                        Objects.requireNonNull(getActivity()).finish();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void loadHistory() {
        // Both the "login_im" event and checkTIMLogin's true follow one login: one presenter loads the history.
        if (chatPresenter != null) return;
        // The V2 SDK names one-to-one conversations "c2c_" plus the peer user ID, e.g. account
        // "u42" gives "c2c_u42".
        V2TIMManager.getConversationManager().getConversation("c2c_" + mImAccount, new V2TIMValueCallback<V2TIMConversation>() {
            @Override
            public void onSuccess(V2TIMConversation v2TIMConversation) {
                mConversation = v2TIMConversation;
                // Marks this conversation as the current session; onDestroyView clears it again.
                TIMSessionManager.getInstance().updateCurrentChatSession(mConversation);
                // The presenter is created only here, once the conversation exists, because
                // createChatFragmentPresenter passes mConversation into it.
                chatPresenter = createChatFragmentPresenter();
                chatPresenter.loadThisPager();
                // Subclass hook that runs right after the first page is requested, not after it
                // has loaded.
                onPrepareOver();

                // Now that mConversation is set, its saved draft can be restored into the input
                // box.
                loadConversationDraft();
                Logger.e("BaseChatFragment","---111111--");
            }

            @Override
            public void onError(int code, String msg) {
                // On failure chatPresenter stays null, so sends are ignored and pull-to-refresh
                // does nothing until a later loadHistory succeeds.
                showToast(msg);
                Logger.e("BaseChatFragment",code+"---111111--"+msg);
            }

        });
    }

    protected void onPrepareOver() {

    }

    protected abstract V2TIMConversation generateConversation(Bundle bundle);

    /**
     * Restores a saved draft unless it contains the "isMentorAnchor" marker; a null conversation
     * or a null draft leaves the input untouched.
     */
    private void loadConversationDraft() {
        if (getConversation() == null) return;
        String draftText = getConversation().getDraftText();
        if (draftText != null) {
            if (!draftText.contains("isMentorAnchor")) {
                chatInputView.setText(draftText);
            }
        }
    }

    private void initContent() {
        soundRecordView.setMaxLength(60);

        swipeLayout.setOnRefreshListener(this);
        // Row changes never resize the RecyclerView itself, so layout can skip remeasuring it.
        recyclerview.setHasFixedSize(true);
        recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));

        // The detector only observes touches; onTouch returns false so the RecyclerView still
        // scrolls and handles clicks normally.
        recyclerview.setOnTouchListener(new View.OnTouchListener() {
            private final GestureDetector detector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {

                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    // A tap on the list drops input focus so the keyboard or function panel gets
                    // out of the way; returning false keeps the tap from being consumed.
                    chatInputView.clearInputViewFocus();
                    return false;
                }

                @Override
                public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                    // The at-user touch flag is a one-shot pass: the first scroll after it is set
                    // only clears the flag and keeps focus, while any later scroll clears focus.
                    if (chatInputView.isChatAtUserTouchFlag()) {
                        chatInputView.setChatAtUserTouchFlag(false);
                    } else {
                        chatInputView.clearInputViewFocus();
                    }
                    return false;
                }
            });

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                detector.onTouchEvent(event);
                return false;
            }
        });

        // One strategy instance renders all four message types and routes avatar, resend and
        // long-click events back to this fragment.
        mMessageStrategy = new MessageStrategy();
        mMessageStrategy.setOnAvatarClickListener(this);
        mMessageStrategy.setOnResendClickListener(this);
        mMessageStrategy.setOnUserLongClickMessage(this);
        FasterAdapter.Builder<Object> builder = new FasterAdapter.Builder<>();
        // Subclass bindings are added to the builder before the four message types bound below.
        generateAdapterBuilder(builder);
        mAdapter = builder
                .bind(ImageMessage.class, mMessageStrategy)
                .bind(SoundMessage.class, mMessageStrategy)
                .bind(TextMessage.class, mMessageStrategy)
                .bind(CVMessage.class, mMessageStrategy)
                .loadMoreEnabled(false)
                .build();
        recyclerview.setAdapter(mAdapter);
    }

    public void generateAdapterBuilder(FasterAdapter.Builder<Object> builder) {
    }

    private void initInputContainer() {
        // The root layout reports keyboard show and hide, letting the input container switch
        // between keyboard and panel.
        chatInputView.setKeyBoardObservable(rootLayout.getKeyBoardObservable());

        initFunctionPanel();
        chatInputView.setOnInputContainerListener(this);
        soundRecordView.setOnRecordListener(this);
    }

    protected IChatContract.IChatPresenter createChatFragmentPresenter() {
        return new ChatPresenterDefaultImpl(this, this.mConversation, false);
    }

    /**
     * Entries carry fixed ids that onFunctionClick matches, not list positions: for a personal
     * user the CV entry is left out, so "交换电话" sits at index 2 but still has id 3.
     */
    protected void initFunctionPanel() {
        List<PanelFunctionEntry> entryList = new ArrayList<>();

        //添加发送拍摄功能键
        entryList.add(new PanelFunctionEntry(0, R.drawable.vector_chat_function_camera, "拍摄"));
        //添加发送相册功能键
        entryList.add(new PanelFunctionEntry(1, R.drawable.vector_chat_function_album, "图片"));
        //添加求简历按钮
        if (!App.isPersonal()) {
            entryList.add(new PanelFunctionEntry(2, R.drawable.vector_chat_function_cv, "求简历"));
        }
        //添加请求交换电话
        entryList.add(new PanelFunctionEntry(3, R.drawable.vector_chat_function_phone, "交换电话"));

        chatInputView.init(entryList, this);
    }

    @Override
    public void onFunctionClick(int index, PanelFunctionEntry entry) {
        // Switches on entry.id rather than index, so the menu still dispatches correctly when the
        // CV entry is missing.
        switch (entry.id) {
            case 0: {
                // 拍照
                if (Objects.requireNonNull(getActivity()).checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED
                        || Objects.requireNonNull(getActivity()).checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                        || Objects.requireNonNull(getActivity()).checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    // If any of camera, read-storage or write-storage is missing, this only asks
                    // for permission; the user must tap the button again once it is granted.
                    loadPhotoPermission();
                    return;
                }

                // The taken photo becomes an image message built from its absolute path and is
                // sent together with positionId; the presenter is checked again because the
                // callback can arrive later.
                imageSelector.startCamera(CAMERA, false, new SingleCallback() {
                    @Override
                    public void onSelect(File file) {
                        if (chatPresenter == null) return;
                        V2TIMMessage imMessage = V2TIMManager.getMessageManager().createImageMessage(file.getAbsolutePath());
                        chatPresenter.sendMsg(imMessage, positionId);
                    }
                });
            }
            break;

            case 1: {
                // 相册
                // 申请权限
                if (Objects.requireNonNull(getActivity()).checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED
                        || Objects.requireNonNull(getActivity()).checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                        || Objects.requireNonNull(getActivity()).checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    loadPhotoPermission();
                    return;
                }

                // Allows up to 9 pictures and sends each one as its own image message in the order
                // they are returned.
                imageSelector.startMultiAlbum(ALBUM, 9, new MultiCallback() {
                    @Override
                    public void onSelect(List<File> files) {
                        if (chatPresenter == null) return;
                        for (File file : files) {
                            V2TIMMessage imMessage = V2TIMManager.getMessageManager().createImageMessage(file.getAbsolutePath());
                            chatPresenter.sendMsg(imMessage, positionId);
                        }
                    }
                });
            }
            break;

            case 2: {
                //求简历
                getCV();
            }
            break;
            case 3:
                // Without a presenter the click is dropped.
                if (chatPresenter == null) return;
                chatPresenter.sendExchangePhoneMessage();
                break;
            default:
                break;
        }
    }

    // 申请相机和存储权限(拍照和相册同时申请)
    private void loadPhotoPermission() {
        // Explains the need first; on confirm it requests all three permissions at once, and the
        // explanation dialog is dismissed immediately instead of waiting for the result.
        final CommonShowDialog permissionDialog = new CommonShowDialog(getContext(), "提示",
                "我们需要获取您的相机和内存读写权限，为您提供发送照片和拍照功能，是否开启？", "开启", "拒绝");
        permissionDialog.setOnClickListener(new DialogClickListener() {
            @Override
            public void onConFirmClick() {
                PermissionManager.with(getActivity())
                        .request(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(isGranted -> {
                            // A refusal opens a dialog that cannot be cancelled by back press or
                            // outside touch and offers a jump to the app's system settings.
                            if (!isGranted) {
                                PermissionRequireDialog permissionRequireDialog = new PermissionRequireDialog(getContext(),
                                        "权限申请", "在设置-应用-权限中开启相机和内存读写权限，以正常发送照片和拍照功能");
                                permissionRequireDialog.setCancelable(false);
                                permissionRequireDialog.setCanceledOnTouchOutside(false);
                                permissionRequireDialog.setOnFunctionListener(new PermissionRequireDialog.OnFunctionListener() {
                                    @Override
                                    public void onSettingClick() {
                                        IntentUtils.toSetting();
                                    }

                                    @Override
                                    public void onCancelClick() {

                                    }
                                });
                                permissionRequireDialog.show();
                            }
                        });
                permissionDialog.dismiss();
            }

            @Override
            public void onCancelClick() {
                permissionDialog.dismiss();
            }
        });
        permissionDialog.show();
    }

    /**
     * Sends personalUserId to applyCV; the response decides whether the user must publish a
     * position first or whether a CV-request message goes out with positionId.
     */
    private void getCV() {
        Map<String, Object> map = new HashMap<>();
        map.put("personalUserId", personalUserId);

        HttpUtils.compat().applyCV(map)
                .compose(new AsyncCall<>())
                .compose(bindOnDestroy())
                .subscribe(new HttpCallback<TIMInfoBean>() {

                    @Override
                    public void onFinish() {
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onSuccess(TIMInfoBean bean, String msg) {
                        // When the server says a position is needed, nothing is sent; the dialog
                        // offers to open AddPositionActivity instead.
                        if (bean.isNeedPosition()) {
                            CommonShowDialog dialog = new CommonShowDialog(getContext(), "", "请先发布职位信息", "去发布", "取消");
                            dialog.setOnClickListener(new DialogClickListener() {
                                @Override
                                public void onConFirmClick() {
                                    IntentUtils.gotoActivity(getActivity(), AddPositionActivity.class, true);
                                    dialog.dismiss();
                                }

                                @Override
                                public void onCancelClick() {

                                }
                            });
                            dialog.show();
                            return;
                        }
                        // Checked after the network round trip, since the conversation may still
                        // be loading.
                        if (chatPresenter == null) return;
                        chatPresenter.sendGetCVMessage(positionId);
                    }

                    @Override
                    public void onFailure(Throwable throwable, String msg) {
                        super.onFailure(throwable, msg);
                        showToast(msg);
                    }
                });
    }

    /**
     * Leaves the current-session slot empty, detaches the presenter, unregisters the listener and
     * recycles the messages, so the player lets go of the voice rows. Setting msgListener to null
     * keeps a second call from removing it twice.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // 清除当前会话
        TIMSessionManager.getInstance().clearCurrentChatSession();
        if (chatPresenter != null) {
            chatPresenter.onDetach();
        }
        if (msgListener != null) {
            V2TIMManager.getMessageManager().removeAdvancedMsgListener(msgListener);
            msgListener = null;
        }
        // The size is read once before the loop; a null adapter gives zero iterations.
        for (int i = 0, size = mAdapter == null ? 0 : mAdapter.getListSize(); i < size; i++) {
            if (mAdapter.getListItem(i) instanceof UIMessage) {
                ((UIMessage) mAdapter.getListItem(i)).recycle();
            }
        }

    }

    /**
     * Handles one incoming message: it is wrapped in a list, checked against this conversation,
     * optionally marked read, then converted off the main thread and appended.
     */
    public void onNewMessages(V2TIMMessage messages) {
        List<V2TIMMessage> currentMessages = new ArrayList<>();
        currentMessages.add(messages);
        // processResult, from CollectionUtils.removeIf with the isThisConversation predicate,
        // gates everything below.
        boolean processResult = CollectionUtils.removeIf(currentMessages, new CollectionUtils.Predicate<V2TIMMessage>() {
            @Override
            public boolean process(V2TIMMessage message) {
                return TIMUtils.isThisConversation(message, mConversation);
            }
        });

        if (processResult) {

            // Marks messages read only while the screen is resumed; the "GROUP" argument picks
            // group or C2C marking, and the message's group or user ID must equal the "im_account"
            // argument.
            if (getArguments() != null && readMessage) {
                boolean isGroup = getArguments().getBoolean("GROUP", false);
                String receive = getArguments().getString("im_account");
                if (isGroup) {
                    if (messages.getGroupID() != null
                            && messages.getGroupID().equals(receive)) {
                        V2TIMManager.getMessageManager().markGroupMessageAsRead(receive, null);
                    }
                } else {
                    if (messages.getUserID() != null
                            && messages.getUserID().equals(receive)) {
                        V2TIMManager.getMessageManager().markC2CMessageAsRead(receive, null);
                    }
                }
            }

            // The message is rewrapped in a fresh list instead of reusing currentMessages, which
            // removeIf may have changed.
            List<V2TIMMessage> currentMessages1 = new ArrayList<>();
            currentMessages1.add(messages);
            // AsyncCall and bindOnDestroy let the conversion run off the main thread and drop its
            // result once the fragment is destroyed; an empty result adds nothing, and an error
            // only shows a toast.
            MessageFactory.generateMsgObservable(currentMessages1)
                    .compose(new AsyncCall<>())
                    .compose(bindOnDestroy())
                    .subscribe(new Observer<List<UIMessage>>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(List<UIMessage> uiMessages) {
                            if (!uiMessages.isEmpty()) {
                                onNewMessagesInAdapter(uiMessages);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            showErrorToast("聊天服务器异常");
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }

    }

    /**
     * Appends a copy of the converted rows after the existing ones, redraws everything, then
     * animates to the newest row.
     */
    public void onNewMessagesInAdapter(List<UIMessage> uiMessages) {
        mAdapter.addAllSource(new ArrayList<>(uiMessages));
        mAdapter.notifyDataSetChanged();
        scrollToEnd(true);
    }

    @Override
    public void onRefresh() {
        // Pull-down asks the presenter for the page before the oldest loaded message; with no
        // presenter, nothing is requested.
        if (chatPresenter != null) {
            chatPresenter.loadLastPager();
        }
    }

    /**
     * Rows run oldest to newest, because the first page is set whole and older pages are inserted
     * at index 0, so the first TMessage with a real message is the oldest; null when there is
     * none.
     */
    @Override
    public V2TIMMessage getOldestMsg() {
        for (int i = 0, size = mAdapter.getListSize(); i < size; i++) {
            Object obj = mAdapter.getListItem(i);
            if (obj instanceof TMessage) {
                TMessage message = (TMessage) obj;
                if (message.getRealMessage() != null) {
                    return message.getRealMessage();
                }
            }
        }
        return null;
    }

    @Override
    public List<V2TIMMessage> getAdapterList() {
        // Builds a new list on every call; rows that are not TMessage, or that have no real
        // message, are skipped.
        List<V2TIMMessage> messages = new ArrayList<>();
        for (int i = 0, size = mAdapter.getListSize(); i < size; i++) {
            Object obj = mAdapter.getListItem(i);
            if (obj instanceof TMessage) {
                TMessage message = (TMessage) obj;
                if (message.getRealMessage() != null) {
                    messages.add(((TMessage) obj).getRealMessage());
                }
            }
        }
        return messages;
    }

    public FasterAdapter<Object> getAdapter() {
        return mAdapter;
    }

    public String getInputDraft() {
        return chatInputView.getInputText();
    }

    /**
     * First page: an empty or null result keeps the current rows, the list jumps without animation
     * to the last item, and all of the peer's C2C messages are marked read.
     */
    @Override
    public void onLoadThisPager(List<UIMessage> messages) {
        if (swipeLayout != null) {
            swipeLayout.setRefreshing(false);
        }
        if (messages != null && !messages.isEmpty()) {
            mAdapter.setSourceData(new ArrayList<Object>(messages));
        }
        if (mAdapter.getItemCount() > 0) {
            recyclerview.scrollToPosition(mAdapter.getItemCount() - 1);
        }

        V2TIMManager.getMessageManager().markC2CMessageAsRead(mImAccount, null);
    }

    @Override
    public void onLoadLastPager(List<UIMessage> messages) {
        if (swipeLayout != null) {
            swipeLayout.setRefreshing(false);
        }
        if (messages != null && !messages.isEmpty()) {
            // Older messages are inserted at index 0 so the list stays in time order; the scroll
            // position is not moved.
            mAdapter.addAllSource(0, new ArrayList<Object>(messages), null);
        }
    }

    @Override
    public void onSendMsgStart(UIMessage uiMessage) {
        // The outgoing message is shown at once; onSendMsgSuccess and onSendMsgFailure later find
        // this row by msgId.
        mAdapter.addSource(uiMessage);
        scrollToEnd(true);
    }

    @Override
    public void onSendMsgSuccess(UIMessage uiMessage) {
        // Linear search by msgId; the adapter position is the list index plus the header count,
        // e.g. a match at index 4 with one header notifies position 5, with the change payload for
        // a partial redraw.
        for (int i = 0; i < mAdapter.getEntryList().size(); i++) {
            if (mAdapter.getListItem(i) instanceof UIMessage && ((UIMessage) mAdapter.getListItem(i)).getMsgId().equals(uiMessage.getMsgId())) {

                mAdapter.notifyItemChanged(i + mAdapter.getHeaderSpace(), change);
                break;
            }
        }
    }

    @Override
    public void onSendMsgFailure(UIMessage uiMessage) {

        // Same lookup as onSendMsgSuccess; the failure state is redrawn through the same change
        // payload, and resend then goes through onResendClick.
        for (int i = 0; i < mAdapter.getEntryList().size(); i++) {
            if (mAdapter.getListItem(i) instanceof UIMessage && ((UIMessage) mAdapter.getListItem(i)).getMsgId().equals(uiMessage.getMsgId())) {

                mAdapter.notifyItemChanged(i + mAdapter.getHeaderSpace(), change);
                break;
            }
        }
    }

    @Override
    public void onPrepareSendText(String text) {
        // Text is trimmed before the message is created, so leading and trailing whitespace is
        // never sent.
        if (chatPresenter == null) return;
        V2TIMMessage imMessage = V2TIMManager.getMessageManager()
                .createTextMessage(text.trim());
        chatPresenter.sendMsg(imMessage, positionId);
    }

    @Override
    public void onFastMessage() {
        // Picking a quick phrase only fills the input box; the user still sends it.
        final FastMessageDialog fastDialog = new FastMessageDialog(getActivity());
        fastDialog.setFastMessageOnClickListener(new FastMessageDialog.FastMessageOnClickListener() {
            @Override
            public void onClickContent(FastMessageBean fastMessageBean) {
                setChatInputMessage(fastMessageBean.getContent());
                fastDialog.dismiss();
            }
        });
        fastDialog.show();
    }

    public void setChatInputMessage(String content) {
        chatInputView.setTextFastMessage(content);
    }

    @Override
    public boolean onSoundLayoutTouch(TextView v, MotionEvent event) {
        // Always returns true so the press-and-hold gesture keeps reaching this listener through
        // to ACTION_UP.
        if (soundRecordView == null) return true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // 未获得录音权限时先请求权限
            if (Objects.requireNonNull(getActivity()).checkSelfPermission(Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                // Without microphone permission, only ACTION_DOWN opens the explanation dialog;
                // the following move and up events are consumed without recording.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    final CommonShowDialog permissionDialog = new CommonShowDialog(getContext(), "提示",
                            "我们需要获取您的声音录制权限，为您提供语音消息功能，是否开启？", "开启", "拒绝");
                    permissionDialog.setOnClickListener(new DialogClickListener() {
                        @Override
                        public void onConFirmClick() {

                            PermissionManager.with(getActivity())
                                    .request(Manifest.permission.RECORD_AUDIO)
                                    .subscribe(isGranted -> {
                                        if (!isGranted) {
                                            PermissionRequireDialog permissionRequireDialog = new PermissionRequireDialog(getContext(),
                                                    "权限申请", "在设置-应用-权限中开启麦克风权限，以正常使用语音消息功能");
                                            permissionRequireDialog.setCancelable(false);
                                            permissionRequireDialog.setCanceledOnTouchOutside(false);
                                            permissionRequireDialog.setOnFunctionListener(new PermissionRequireDialog.OnFunctionListener() {
                                                @Override
                                                public void onSettingClick() {
                                                    IntentUtils.toSetting();
                                                }

                                                @Override
                                                public void onCancelClick() {

                                                }
                                            });
                                            permissionRequireDialog.show();
                                        }
                                    });
                            permissionDialog.dismiss();
                        }

                        @Override
                        public void onCancelClick() {
                            permissionDialog.dismiss();
                        }
                    });
                    permissionDialog.show();
                }
                return true;
            }
        }
        // With permission granted, or below Android 6.0 where there is no runtime check, every
        // touch event drives the recorder.
        soundRecordView.processTouchEvent(v, event);
        return true;
    }

    @Override
    public void onContainerGetFocus() {
        // When the input gains focus the list jumps to the newest row without animation.
        scrollToEnd(false);
    }

    public boolean clearInputViewFocus() {
        return chatInputView.clearInputViewFocus();
    }

    @Override
    public void success(File audio, int duration) {
        // Called by the recorder with the audio file and its duration, which become a sound
        // message sent with positionId.
        if (chatPresenter == null) return;
        V2TIMMessage imMessage = V2TIMManager.getMessageManager()
                .createSoundMessage(audio.getAbsolutePath(), duration);
        chatPresenter.sendMsg(imMessage, positionId);
    }

    @Override
    public void onResendClick(UIMessage uiMessage) {
        if (chatPresenter != null) {
            chatPresenter.resendMsg(uiMessage);
        }
    }

    /**
     * Empty hook; subclasses override it to react to avatar taps.
     */
    @Override
    public void onAvatarClick(String userId, int type) {
        // 头像点击
    }

    /**
     * Empty hook for a long press on an avatar.
     */
    @Override
    public void onAvatarLongClick(String userId) {
        // 头像长按回调
    }

    /**
     * Empty hook for a long press on a message; position is the row's position as reported by
     * MessageStrategy.
     */
    @Override
    public void onLongClick(int position, UIMessage uiMessage, View view) {
        // 消息长按回调
    }

    /**
     * Called after a revoked message's row is removed; subclasses can show a notice, with
     * revokeText empty for non-text messages.
     */
    public void revokeMessage(String userID, boolean isText, String revokeText) {
        // 消息撤回提示
    }

    protected void scrollToEnd(boolean smooth) {
        // Does nothing while the list is empty or the view is gone; the target is itemCount - 1,
        // e.g. 10 items scroll to position 9.
        if (mAdapter.getItemCount() > 0 && recyclerview != null) {
            if (smooth) {
                recyclerview.smoothScrollToPosition(mAdapter.getItemCount() - 1);
            } else {
                recyclerview.scrollToPosition(mAdapter.getItemCount() - 1);
            }
        }
    }

    public V2TIMConversation getConversation() {
        return mConversation;
    }

    @Override
    public void onEventReceived(Event<?> event) {
        // Dispatches on tag strings; each case casts event.body to the type it expects, so the
        // event sender must supply exactly that type.
        switch (event.tag) {
            case "message_send_cv":
                Map<String, Object> map = new HashMap<>();
                map.put("positionId", positionId);
                map.put("placeId", placeId);

                // Posts positionId and placeId to deliveryCV; if the response says a CV is
                // required, the user is sent to MineCVActivity, otherwise the event body is
                // forwarded to submitCV.
                HttpUtils.compat().deliveryCV(map)
                        .compose(new AsyncCall<>())
                        .compose(bindOnDestroy())
                        .subscribe(new HttpCallback<PositionSendBean>() {

                            @Override
                            public void onFinish() {
                                dismissLoadingDialog();
                            }

                            @Override
                            public void onSuccess(PositionSendBean bean, String msg) {

                                if (bean.isNeedResume()) {
                                    CommonShowDialog dialog = new CommonShowDialog(getContext(), "", bean.getMsg(), "去添加", "取消");
                                    dialog.setOnClickListener(new DialogClickListener() {
                                        @Override
                                        public void onConFirmClick() {
                                            IntentUtils.gotoActivity(getActivity(), MineCVActivity.class, true);
                                            dialog.dismiss();
                                        }

                                        @Override
                                        public void onCancelClick() {

                                        }
                                    });
                                    dialog.show();
                                    return;
                                }
                                V2TIMMessage imMessage = (V2TIMMessage) event.body;
                                submitCV(imMessage);
                            }

                            @Override
                            public void onFailure(Throwable throwable, String msg) {
                                super.onFailure(throwable, msg);
                                showToast(msg);
                            }
                        });
                break;

            case "update_text_message_chat":
                // The body must be a TextMessage; it is appended at the end and scrolled to.
                TextMessage textMessage = (TextMessage) event.body;
                mAdapter.addSource(textMessage);
                scrollToEnd(true);
                break;

            case "update_order_message_chat":
                // The body must be a CVMessage; it is appended the same way as a text row.
                CVMessage cvMessage = (CVMessage) event.body;
                mAdapter.addSource(cvMessage);
                scrollToEnd(true);
                break;
            case "login_im":
                // Reached after a fresh IM login; loadHistory returns early if a presenter already
                // exists, so a second trigger does not reload.
                loadHistory();
                break;
            default:
                break;
        }
    }

    /**
     * Posts placeId alone to deliveryCV and, on success, sends a fixed text through
     * onPrepareSendText, which itself returns early while the presenter is null.
     */
    private void submitCV(V2TIMMessage imMessage) {

        Map<String, Object> map = new HashMap<>();
        map.put("placeId", placeId);
        HttpUtils.compat().deliveryCV(map)
                .compose(new AsyncCall<>())
                .subscribe(new HttpCallback<PositionSendBean>() {

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onSuccess(PositionSendBean bean, String msg) {
                        onPrepareSendText("简历已发送，请注意查收～");
                    }

                    @Override
                    public void onFailure(Throwable throwable, String msg) {
                        super.onFailure(throwable, msg);
                        showToast(msg);
                    }
                });
    }

    @Override
    public void onDestroy() {
        // Stops read-marking first, then tells the adapter its host is going away before the
        // fragment's own teardown.
        readMessage = false;
        if (mAdapter != null) {
            mAdapter.setDestroyActivity();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // Incoming messages are still shown while paused but are no longer marked read.
        readMessage = false;
        super.onPause();
    }

    @Override
    public void onResume() {
        // Read-marking resumes for messages that arrive from now on.
        readMessage = true;
        super.onResume();
    }
}
