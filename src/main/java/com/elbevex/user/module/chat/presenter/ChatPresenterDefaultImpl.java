/*
 * Drives the chat screen for one IM conversation: it pages history in, sends and resends messages,
 * and reports the results to the attached view. Both page loaders fetch up to PAGER_COUNT messages
 * from the SDK and drop revoked, deleted and unusable custom messages. They then convert the rest
 * through MessageFactory, sort them and hand them to the view. sendMsg also checks whether the
 * conversation already exists, and that answer, kept in newConversation, decides what onDetach
 * posts. The SDK callbacks that touch iChatView check it for null first, because onDetach clears
 * it while calls may still be pending.
 */
package com.elbevex.user.module.chat.presenter;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMConversationResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMOfflinePushInfo;
import com.tencent.imsdk.v2.V2TIMSendCallback;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.elbevex.user.event.EventHelper;
import com.elbevex.user.event.body.ReadConversationReceipt;
import com.elbevex.user.module.chat.IChatContract;
import com.elbevex.user.module.chat.UIMessage;
import com.elbevex.user.module.chat.entry.TIMCVComment;
import com.elbevex.user.module.chat.util.MessageFactory;
import com.elbevex.user.module.chat.util.MessageUtils;
import com.elbevex.user.rx.AsyncCall;
import com.elbevex.user.rx.LifecycleTransformer;
import com.elbevex.user.utils.CollectionUtils;
import com.elbevex.user.utils.Logger;
import com.elbevex.user.utils.TIMSessionManager;
import com.elbevex.user.utils.TIMUtils;
import com.elbevex.user.utils.TypeCheckRequestUtil;
import com.elbevex.user.widget.toast.ToastManager;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChatPresenterDefaultImpl extends IChatContract.IChatPresenter {
    /**
     * Page size for both history loads, and also the number of adapter entries checked for
     * duplicates.
     */
    private static final int PAGER_COUNT = 20;
    private static final String TAG = "ChatDefaultImpl";

    /**
     * Set to true when checkRefreshConversation finds no matching conversation in the list. It
     * never goes back to false, and onDetach reads it to choose which event to post.
     */
    private boolean newConversation = false;
    /**
     * When true, every UIMessage that this presenter loads, sends or resends is flagged to show
     * the other party's name.
     */
    private final boolean showElseName;

    /**
     * @param showElseName 是否显示对方昵称
     */
    public ChatPresenterDefaultImpl(IChatContract.IChatView view, V2TIMConversation conversation, boolean showElseName) {
        super(view, conversation);
        this.showElseName = showElseName;
    }

    /**
     * Sends a custom message whose payload is the JSON of a TIMCVComment with type 1, cmd 1 and
     * the given position id. Passing id on to sendMsg also stores it as cloud custom data when it
     * is non-zero.
     */
    @Override
    public void sendGetCVMessage(int id) {
        TIMCVComment commentModel = new TIMCVComment();
        commentModel.setType(1);
        commentModel.setCmd(1);
        commentModel.setPositionId(id);
        // getBytes uses the platform default charset, which matches the new String(byte[])
        // decoding the loaders apply to custom data.
        String text = new Gson().toJson(commentModel);

        V2TIMMessage v2TIMMessage = V2TIMManager.getMessageManager().createCustomMessage(text.getBytes());
        V2TIMOfflinePushInfo info = new V2TIMOfflinePushInfo();
        info.setIgnoreIOSBadge(true);

        sendMsg(v2TIMMessage,id);
    }

    /**
     * Works like sendGetCVMessage, but with type 2, cmd 2 and no position. Passing id 0 keeps
     * sendMsg from setting cloud custom data.
     */
    @Override
    public void sendExchangePhoneMessage() {
        TIMCVComment commentModel = new TIMCVComment();
        commentModel.setType(2);
        commentModel.setCmd(2);
        String text = new Gson().toJson(commentModel);

        V2TIMMessage v2TIMMessage = V2TIMManager.getMessageManager().createCustomMessage(text.getBytes());
        V2TIMOfflinePushInfo info = new V2TIMOfflinePushInfo();
        info.setIgnoreIOSBadge(true);

        sendMsg(v2TIMMessage,0);
    }

    @Override
    public void loadThisPager() {
        // A null last message asks the SDK for the newest PAGER_COUNT messages of the one-to-one
        // conversation with the partner's user id.
        V2TIMManager.getMessageManager().getC2CHistoryMessageList(mConversation.getUserID(), PAGER_COUNT, null, new V2TIMValueCallback<List<V2TIMMessage>>() {
            @Override
            public void onError(int code, String desc) {
                Logger.e(TAG, "onError", code, desc);
                // Code -10001 starts a new login through TypeCheckRequestUtil, code 7009 is
                // ignored, and any other code shows the SDK's description as a toast. The view is
                // not told about the failure in any of these cases.
                if (code == -10001) {
                    TypeCheckRequestUtil.getTimInfoLogin();
                } else if (code == 7009) {
                    // ignore;
                } else {
                    ToastManager.getInstance().show(desc);
                }
            }
            @Override
            public void onSuccess(List<V2TIMMessage> shopMessages) {
                if (iChatView == null) {
                    return;
                }
                // Filters the page. Revoked or deleted messages are skipped. A custom message
                // stays only if its data is non-empty, parses as a JSON object and has a cmd key.
                // A JSON array, a bare value or broken JSON is dropped through the caught
                // ClassCastException or JsonParseException. Messages that are not custom pass
                // through unchanged.
                List<V2TIMMessage> messages = new ArrayList<>();
                for (int i = 0; i < shopMessages.size(); i++) {
                    if (shopMessages.get(i).getStatus() == V2TIMMessage.V2TIM_MSG_STATUS_LOCAL_REVOKED
                            || shopMessages.get(i).getStatus() == V2TIMMessage.V2TIM_MSG_STATUS_HAS_DELETED) {
                        continue;
                    }
                    if (shopMessages.get(i).getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) {
                        if(shopMessages.get(i).getCustomElem()==null || shopMessages.get(i).getCustomElem().getData()==null) continue;
                        String data = new String(shopMessages.get(i).getCustomElem().getData());
                        if(data.equals("")) continue;
                        JsonParser parser = new JsonParser();  //创建JSON解析器
                        JsonObject object;
                        try { object = (JsonObject) parser.parse(data); } catch (JsonParseException | ClassCastException e) { continue; }
                        if(object.get("cmd")==null) continue;
                    }
                    messages.add(shopMessages.get(i));
                }

                // A page that is filtered down to nothing is reported as null rather than as an
                // empty list. For example, a page of 20 revoked messages gives
                // onLoadThisPager(null).
                if (messages.isEmpty()) {
                    iChatView.onLoadThisPager(null);
                    return;
                }

                // The second compose uses the view's bindOnDestroy transformer, or
                // LifecycleTransformer.createNull when iChatView is already null.
                MessageFactory.generateMsgObservable(messages)
                        .compose(new AsyncCall<>())
                        .compose(iChatView == null ? LifecycleTransformer.createNull() : iChatView.bindOnDestroy())
                        .subscribe(new Observer<List<UIMessage>>() {
                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onNext(List<UIMessage> uiMessages) {
                                // The list is sorted by UIMessage's natural ordering before the
                                // view sees it, so the order of the SDK list is not relied on.
                                Collections.sort(uiMessages);
                                if (showElseName) {
                                    for (UIMessage uiMessage : uiMessages) {
                                        uiMessage.setShowElseName(true);
                                    }
                                }
                                iChatView.onLoadThisPager(uiMessages);
                            }

                            @Override
                            public void onError(Throwable e) {
                                // A conversion error shows the exception message and still calls
                                // onLoadThisPager(null), so the view gets a reply either way.
                                iChatView.showErrorToast(e.getMessage());
                                iChatView.onLoadThisPager(null);
                            }

                            @Override
                            public void onComplete() {

                            }
                        });
            }
        });
    }


    @Override
    public void loadLastPager() {
        // Passing the view's oldest message as the anchor fetches the PAGER_COUNT messages older
        // than it. Errors are only logged, so the view gets no onLoadLastPager call when the fetch
        // fails.
        V2TIMManager.getMessageManager().getC2CHistoryMessageList(mConversation.getUserID(), PAGER_COUNT,
                iChatView.getOldestMsg(), new V2TIMValueCallback<List<V2TIMMessage>>() {
                    @Override
                    public void onError(int code, String desc) {
                        Logger.e(TAG, "onError", code, desc);
                    }

                    @Override
                    public void onSuccess(List<V2TIMMessage> shopMessages) {
                        if (iChatView == null) {
                            return;
                        }
                        // Uses the same revoked, deleted and custom-data filter as loadThisPager.
                        List<V2TIMMessage> messages = new ArrayList<>();
                        for (int i = 0; i < shopMessages.size(); i++) {
                            if (shopMessages.get(i).getStatus() == V2TIMMessage.V2TIM_MSG_STATUS_LOCAL_REVOKED
                                    || shopMessages.get(i).getStatus() == V2TIMMessage.V2TIM_MSG_STATUS_HAS_DELETED) {
                                continue;
                            }
                            if (shopMessages.get(i).getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) {
                                if(shopMessages.get(i).getCustomElem()==null || shopMessages.get(i).getCustomElem().getData()==null) continue;
                                String data = new String(shopMessages.get(i).getCustomElem().getData());

                                if(data.equals("")) continue;
                                JsonParser parser = new JsonParser();  //创建JSON解析器
                                JsonObject object;
                                try { object = (JsonObject) parser.parse(data); } catch (JsonParseException | ClassCastException e) { continue; }

                                if(object.get("cmd")==null) continue;
                            }
                            messages.add(shopMessages.get(i));
                        }

                        if (messages.isEmpty()) {
                            iChatView.onLoadLastPager(null);
                            return;
                        }

                        // Only the first PAGER_COUNT adapter entries are compared. With an adapter
                        // of 35 items, items 0 to 19 are checked; with 12 items, all 12 are
                        // checked.
                        List<V2TIMMessage> adapterList = iChatView.getAdapterList();
                        List<V2TIMMessage> adapterSubList = new ArrayList<>();
                        if (!adapterList.isEmpty()) {
                            adapterSubList = adapterList.size() <= PAGER_COUNT ? adapterList : adapterList.subList(0, PAGER_COUNT);
                        }

                        // 去掉与列表中已有消息重复的消息
                        for (V2TIMMessage adapterMsg : adapterSubList) {
                            // Each adapter message removes at most one page message with the same
                            // id. The break right after remove ends the foreach before it touches
                            // the changed list again, which could otherwise throw
                            // ConcurrentModificationException.
                            for (V2TIMMessage v2TIMMessage : messages) {
                                if (v2TIMMessage.getMsgID().equals(adapterMsg.getMsgID())) {
                                    messages.remove(v2TIMMessage);
                                    break;
                                }
                            }
                        }

                        // If every fetched message is already shown, the view gets null, the same
                        // as for an empty page.
                        if (messages.isEmpty()) {
                            iChatView.onLoadLastPager(null);
                            return;
                        }

                        MessageFactory.generateMsgObservable(messages)
                                .compose(new AsyncCall<>())
                                .compose(iChatView == null ? LifecycleTransformer.createNull() : iChatView.bindOnDestroy())
                                .subscribe(new Observer<List<UIMessage>>() {
                                    @Override
                                    public void onSubscribe(Disposable d) {

                                    }

                                    @Override
                                    public void onNext(List<UIMessage> uiMessages) {
                                        // An empty converted list is also reported as null,
                                        // matching the earlier empty cases.
                                        if (uiMessages.isEmpty()) {
                                            iChatView.onLoadLastPager(null);
                                            return;
                                        }
                                        Collections.sort(uiMessages);
                                        if (showElseName) {
                                            for (UIMessage uiMessage : uiMessages) {
                                                uiMessage.setShowElseName(true);
                                            }
                                        }
                                        iChatView.onLoadLastPager(uiMessages);
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        // Unlike loadThisPager, this shows a fixed error text
                                        // instead of the exception message, then reports null.
                                        iChatView.showErrorToast("聊天服务器异常");
                                        iChatView.onLoadLastPager(null);
                                    }

                                    @Override
                                    public void onComplete() {

                                    }
                                });
                    }
                });

    }

    /**
     * Sends a new message to the conversation's user or group. A non-zero id is stored as cloud
     * custom data JSON; for example, id 42 gives {"positionId":42}. The method returns without
     * sending when MessageFactory gives no UI message for it or when the view is detached.
     */
    @Override
    public void sendMsg(V2TIMMessage v2TIMMessage,int id) {
        if (id!=0) {
            Map<String, Object> param=new HashMap<>();
            param.put("positionId",id);
            v2TIMMessage.setCloudCustomData(JSONObject.toJSONString(param));
        }

        // Runs before the early returns, so the conversation lookup starts even when nothing is
        // sent. The lookup is asynchronous and this method does not wait for it.
        checkRefreshConversation();

        UIMessage uiMessage = MessageFactory.generateMsgByType(v2TIMMessage);
        if (uiMessage == null) {
            return;
        }
        if (iChatView == null) {
            return;
        }
        if (showElseName) {
            uiMessage.setShowElseName(true);
        }

        V2TIMOfflinePushInfo info = null;
        if(v2TIMMessage.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_TEXT){ // 仅文本消息附带离线推送信息
            info = new V2TIMOfflinePushInfo();
        }
        // One-to-one conversations pass only the user id, and other types pass only the group id.
        // Priority 0 and onlineUserOnly false complete the SDK's sendMessage arguments.
        V2TIMManager.getMessageManager().sendMessage(v2TIMMessage,
                mConversation.getType() == V2TIMConversation.V2TIM_C2C ? mConversation.getUserID() : null,
                mConversation.getType() != V2TIMConversation.V2TIM_C2C ? mConversation.getGroupID() : null,
                0, false,
                info,
                new V2TIMSendCallback<V2TIMMessage>() {
            @Override
            public void onProgress(int progress) {

            }

            @Override
            public void onError(int code, String desc) {
                Logger.e(TAG, "onError", code, desc);
                if (iChatView == null) {
                    return;
                }
                // Code 10017 shows a fixed toast. Any other code logs out of the IM SDK and
                // requests a new login.
                if (code == 10017) {
                  iChatView.showToast("您被禁言了");
                } else if (code == 10001
                        || code == -10001
                        || code == 6014) {
                    V2TIMManager.getInstance().logout(null);
                    TypeCheckRequestUtil.getTimInfoLogin();
                } else {
                    V2TIMManager.getInstance().logout(null);
                    TypeCheckRequestUtil.getTimInfoLogin();
                }
                // The failed message is shown too, with its resend mark.
                iChatView.onSendMsgStart(uiMessage);
                iChatView.onSendMsgFailure(uiMessage);
            }


            @Override
            public void onSuccess(V2TIMMessage v2TIMMessage) {
                if (iChatView == null) {
                    return;
                }
                // The view receives the message only after the send result: start then success
                // here, or start then onSendMsgFailure on error.
                uiMessage.setSenderAvatar(v2TIMMessage.getFaceUrl());
                iChatView.onSendMsgStart(uiMessage);
                iChatView.onSendMsgSuccess(uiMessage);
            }
        });
    }

    /**
     * Checks whether this conversation is among the first 100 conversations from the SDK, matching
     * them by TIMSessionManager.getChatSign. An empty list or no match sets newConversation. Once
     * the flag is true, the lookup is skipped, and an error leaves the flag unchanged.
     */
    private void checkRefreshConversation() {
        if (newConversation) {
            return;
        }
        V2TIMManager.getConversationManager().getConversationList(0, 100, new V2TIMValueCallback<V2TIMConversationResult>() {
            @Override
            public void onSuccess(V2TIMConversationResult v2TIMConversationResult) {
                List<V2TIMConversation> conversations = v2TIMConversationResult.getConversationList();
                if (conversations.isEmpty()) {
                    newConversation = true;
                } else {
                    int index = CollectionUtils.searchFirstIndex(conversations, (CollectionUtils.Predicate<V2TIMConversation>) conversation -> {
                        return TIMSessionManager.getChatSign(mConversation).equals(TIMSessionManager.getChatSign(conversation));
                    });
                    if (index == -1) {
                        newConversation = true;
                    }
                }
            }

            @Override
            public void onError(int i, String s) {
            }
        });
    }

    /**
     * Sends an already built UIMessage's SDK message again, with no offline push info, no change
     * to cloud data and no conversation check. The view already holds this message, so success and
     * failure are reported without onSendMsgStart.
     */
    @Override
    public void resendMsg(final UIMessage uiMessage) {
        if (showElseName) {
            uiMessage.setShowElseName(true);
        }
        V2TIMManager.getMessageManager().sendMessage(uiMessage.getRealMessage(),
                mConversation.getType() == V2TIMConversation.V2TIM_C2C ? mConversation.getUserID() : null,
                mConversation.getType() != V2TIMConversation.V2TIM_C2C ? mConversation.getGroupID() : null,
                0, false, null, new V2TIMSendCallback<V2TIMMessage>() {
                    @Override
                    public void onProgress(int progress) {

                    }

                    @Override
                    public void onError(int code, String desc) {
                        Logger.e(TAG, "onError", code, desc);
                        if (iChatView == null) {
                            return;
                        }
                        // Code 10017 shows a fixed toast, and 10001 and -10001 request a new login
                        // without logging out. Other codes show the text from
                        // MessageUtils.showTIMErrorMessage. Whatever the code, the failure is then
                        // reported to the view.
                        if (code == 10017) {
                            iChatView.showToast("您被禁言了");
                        } else if (code == 10001
                                || code == -10001) {
                            TypeCheckRequestUtil.getTimInfoLogin();
                        } else {
                            iChatView.showToast(MessageUtils.showTIMErrorMessage(code, desc));
                        }
                        iChatView.onSendMsgFailure(uiMessage);

                    }


                    @Override
                    public void onSuccess(V2TIMMessage v2TIMMessage) {
                        if (iChatView == null) {
                            return;
                        }
                        iChatView.onSendMsgSuccess(uiMessage);
                    }
                });
    }

    /**
     * Clears the view first so that pending callbacks stop reaching it. If the lookup found the
     * conversation missing, it posts the chat_conversation_request tag. Otherwise, including when
     * the lookup has not finished yet, it posts a read receipt with this conversation's id and
     * converted type.
     */
    @Override
    public void onDetach() {
        iChatView = null;
        if (newConversation) {
            EventHelper.postByTag("chat_conversation_request");
        } else {
            EventHelper.post("chat_conversation_read",
                    new ReadConversationReceipt(mConversation.getConversationID(), TIMUtils.toAbsConversationType(mConversation.getType())));

        }
    }


}
