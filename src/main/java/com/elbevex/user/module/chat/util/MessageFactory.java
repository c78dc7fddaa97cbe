/*
 * Converts IM SDK messages into UIMessage objects for the chat list, then fills in sender profile
 * data. generateMsgObservable maps each message by element type, drops unsupported ones, and
 * records which list positions belong to each sender account. The returned Observable, once
 * subscribed, fetches friend info for those accounts in one call and writes avatar, placeholder,
 * nickname and, when the signature parses, platform account and user type into the matching
 * messages. A failed lookup still emits the converted messages, just without profile data.
 */
package com.elbevex.user.module.chat.util;

import android.util.ArrayMap;
import android.util.Pair;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tencent.imsdk.v2.V2TIMFriendInfoResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.elbevex.user.R;
import com.elbevex.user.module.chat.UIMessage;
import com.elbevex.user.module.chat.entry.TIMCVComment;
import com.elbevex.user.module.chat.message.CVMessage;
import com.elbevex.user.module.chat.message.ImageMessage;
import com.elbevex.user.module.chat.message.SoundMessage;
import com.elbevex.user.module.chat.message.TextMessage;
import com.elbevex.user.utils.EmptyUtils;
import com.elbevex.user.utils.Logger;
import com.elbevex.user.utils.TIMUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class MessageFactory {

    private static final String TAG = "MessageFactory";

    public static Observable<List<UIMessage>> generateMsgObservable(List<V2TIMMessage> imMessages) {
        final List<UIMessage> msgList = new ArrayList<>();
        // Maps each sender account to the positions of its messages in msgList, so one profile
        // lookup can update them all; for example, senders A, B, A give A to [0, 2] and B to [1].
        final Map<String, List<Integer>> userSenderMsgMap = new ArrayMap<>();
        for (V2TIMMessage imMessage : imMessages) {
            UIMessage uiMessage = generateMsgByType(imMessage);
            // Skipped messages are never indexed, so the stored positions refer to msgList, not to
            // imMessages.
            if (uiMessage == null) {
                continue;
            }

            msgList.add(uiMessage);

            List<Integer> indexes = userSenderMsgMap.get(uiMessage.getSenderImAccount());
            if (indexes == null) {
                indexes = new ArrayList<>();
                userSenderMsgMap.put(uiMessage.getSenderImAccount(), indexes);
            }
            indexes.add(msgList.size() - 1);
        }
        return generateMsgSenderDataObservable(userSenderMsgMap, msgList);
    }

    /**
     * Nothing runs until subscription, and the list is emitted from inside the SDK callback rather
     * than during the subscribe call.
     */
    private static Observable<List<UIMessage>> generateMsgSenderDataObservable(final Map<String, List<Integer>> userSenderMsgMap, final List<UIMessage> msgList) {
        return Observable.create(new ObservableOnSubscribe<List<UIMessage>>() {
            @Override
            public void subscribe(final ObservableEmitter<List<UIMessage>> e) {
                if (e.isDisposed()) {
                    return;
                }
                // With no input, or with every message skipped, the list is emitted at once and no
                // lookup is made.
                if (userSenderMsgMap.isEmpty()) {
                    e.onNext(msgList);
                    e.onComplete();
                    return;
                }
                // getFriendsInfo takes a list of account IDs, so the map's keys are copied into
                // one.
                List<String> userIds = new LinkedList<String>(userSenderMsgMap.keySet());
                final List<String> finalUserIds = new ArrayList<>();
                for (int i = 0; i < userIds.size(); i++) {
                    finalUserIds.add(userIds.get(i));
                }
                V2TIMManager.getFriendshipManager().getFriendsInfo(finalUserIds, new V2TIMValueCallback<List<V2TIMFriendInfoResult>>() {
                    @Override
                    public void onSuccess(List<V2TIMFriendInfoResult> v2TimFriendInfoList) {
                        for (V2TIMFriendInfoResult v2TimFriendInfo : v2TimFriendInfoList) {
                            V2TIMUserFullInfo userFullInfo = v2TimFriendInfo.getFriendInfo().getUserProfile();
                            // Positions are found by the returned user ID, and each UIMessage is
                            // updated in place, so the emitted list is the same object built
                            // earlier.
                            for (int index : userSenderMsgMap.get(userFullInfo.getUserID())) {

                                //客服特殊区分
                                if (TIMUtils.isCustomer(userFullInfo.getSelfSignature())) {
                                    msgList.get(index).setSenderAvatar(userFullInfo.getFaceUrl());
                                    msgList.get(index).setSenderAvatarPlaceHolderResId(R.drawable.icon_user);
                                    msgList.get(index).setSenderNickName(userFullInfo.getNickName());

                                } else {
                                    msgList.get(index).setSenderAvatar(userFullInfo.getFaceUrl());
                                    msgList.get(index).setSenderAvatarPlaceHolderResId(R.drawable.icon_user);
                                    msgList.get(index).setSenderNickName(userFullInfo.getNickName());
                                }

                                //附加信息处理
                                Pair<String, Integer> pair = TIMUtils.toPlatformUser(userFullInfo.getSelfSignature());
                                if (pair != null) {
                                    msgList.get(index).setSenderAccount(pair.first);
                                    msgList.get(index).setSenderUserType(pair.second);
                                }

                            }
                        }
                        // Checked again because the lookup finishes later; a subscriber that has
                        // disposed by then receives nothing.
                        if (e.isDisposed()) {
                            return;
                        }
                        e.onNext(msgList);
                        e.onComplete();
                    }

                    @Override
                    public void onError(int code, String desc) {
                        // The error is logged and the unenriched list is emitted instead of
                        // failing the stream.
                        Logger.e("MessageFactory", "onError", code, desc);
                        if (e.isDisposed()) {
                            return;
                        }
                        e.onNext(msgList);
                        e.onComplete();
                    }
                });
            }
        });
    }

    /**
     * Returns null for every type the chat list does not render, and callers drop those; custom
     * messages become CVMessage only for cmd 1 or 2, and text and face both become TextMessage.
     */
    public static UIMessage generateMsgByType(V2TIMMessage timMessage) {
        switch (timMessage.getElemType()) {
            case V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM:
                // The custom payload is read as JSON from the raw bytes using the platform default
                // charset; missing data, an empty string, a non-object or an absent cmd all give
                // null.
                if (timMessage.getCustomElem() == null || timMessage.getCustomElem().getData() == null) return null;
                String p = new String(timMessage.getCustomElem().getData());
                if (EmptyUtils.isEmpty(p)) return null;
                if (p.equals("")) return null;

                try {
                    JsonParser parser = new JsonParser();  //创建JSON解析器
                    JsonElement element = parser.parse(p);
                    if (element == null || !element.isJsonObject()) return null;
                    JsonObject object = element.getAsJsonObject();  //创建JsonObject对象
                    JsonElement cmdElement = object.get("cmd");
                    if (cmdElement == null || cmdElement.isJsonNull()) return null;
                    // getAsInt throws for a cmd that is not a number; the catch below logs it and
                    // the method returns null.
                    int cmd = cmdElement.getAsInt();  //得到"cmd"的数据
                    // Both cmd values deserialize the whole payload into TIMCVComment and wrap it
                    // together with the original message.
                    if (cmd == MentorOrderConstants.MENTOR_GET_CV) {
                        TIMCVComment cvComment = new Gson().fromJson(p, TIMCVComment.class);
                        return new CVMessage(timMessage, cvComment);
                    }
                    if (cmd == MentorOrderConstants.MENTOR_EXCHANGE_PHONE) {
                        TIMCVComment cvComment = new Gson().fromJson(p, TIMCVComment.class);
                        return new CVMessage(timMessage, cvComment);
                    }
                } catch (Exception e) {
                    Logger.e(TAG, "generateMsgByType", e.getMessage());
                }
                return null;
            case V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE:
                return new ImageMessage(timMessage);
            case V2TIMMessage.V2TIM_ELEM_TYPE_SOUND:
                return new SoundMessage(timMessage);
            // Video, file and location fall through to the shared return null.
            case V2TIMMessage.V2TIM_ELEM_TYPE_VIDEO:

            case V2TIMMessage.V2TIM_ELEM_TYPE_FILE:

            case V2TIMMessage.V2TIM_ELEM_TYPE_LOCATION:
                return null;
            default:
                break;
        }
        // Any type reaching this point other than face or text is unsupported.
        if (timMessage.getElemType() != V2TIMMessage.V2TIM_ELEM_TYPE_FACE
                && timMessage.getElemType() != V2TIMMessage.V2TIM_ELEM_TYPE_TEXT) {
            return null;
        }
        return new TextMessage(timMessage);
    }

    /**
     * True only for a custom message whose JSON cmd is 350, the MENTOR_CREATE_ORDER value; missing
     * or empty data, another element type or a parse failure gives false.
     */
    public static boolean isMentorOrderMsg(V2TIMMessage timMessage) {
        if (timMessage.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) {
            if (timMessage.getCustomElem().getData() == null) {
                return false;
            } else {
                byte[] bytes = timMessage.getCustomElem().getData();
                if (EmptyUtils.isEmpty(bytes)) return false;
                String p = new String(bytes);
                try {
                    if (p.equals("")) return false;
                    // A payload that is not a JSON object makes the cast throw, and the empty
                    // catch turns that into false.
                    if ((((JsonObject) new JsonParser().parse(p)).get("cmd") != null)
                            && (((JsonObject) new JsonParser().parse(p)).get("cmd").getAsInt() == 350)) {
                        return true;
                    }
                } catch (Exception e) {

                }
                return false;
            }
        }
        return false;
    }

}
