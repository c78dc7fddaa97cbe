/*
 * Helpers for the IM SDK. They parse a name-type customer string, build cache paths for voice
 * files, compare messages with conversations through chat signs, and turn numeric conversation
 * types into their names.
 */
package com.elbevex.user.utils;

import android.util.Pair;

import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMMessage;

import java.io.File;

public final class TIMUtils {

    private TIMUtils() {
        throw new IllegalStateException();
    } // Prevent from calling

    public static Pair<String, Integer> toPlatformUser(String customerInfo) {
        if (EmptyUtils.isEmpty(customerInfo)) {
            return null;
        }

        // The string must split into exactly two non-empty parts. "name-2" gives (name, 2), while
        // "a-b-c", "name-" and "-2" give null. A non-numeric type such as "name-x" is logged and
        // also gives null.
        String[] customerInfoParts = customerInfo.split("-");
        if (2 != customerInfoParts.length || EmptyUtils.isEmpty(customerInfoParts[0]) || EmptyUtils.isEmpty(customerInfoParts[1])) {
            return null;
        }

        try {
            String name = customerInfoParts[0];
            int type = Integer.parseInt(customerInfoParts[1]);
            return new Pair<>(name, type);
        } catch (Exception e) {
            Logger.e("toPlatformUser", "类型转换异常--->" + e);
            return null;
        }
    }

    public static String getCacheSoundPath(String fileName) {
        // Creates the voice cache folder on first use and returns the path with ".amr" added, so
        // "abc" becomes cacheDir/im_sound/abc.amr.
        String cachePath = Utils.getApp().getCacheDir() + File.separator + TIMConstants.IM_SOUND;
        File filePath = new File(cachePath);
        if (!filePath.exists()) {
            filePath.mkdirs();
        }
        return cachePath + File.separator + fileName + ".amr";
    }

    /**
     * @param msg  消息
     * @param conv 会话
     * @return 判断消息是否拥有相同会话
     */
    public static boolean isThisConversation(V2TIMMessage msg, V2TIMConversation conv) {
        final String convSign = TIMSessionManager.getChatSign(msg);
        return convSign.equals(TIMSessionManager.getChatSign(conv));
    }

    public static boolean isCustomer(String userId) {
        // True only for a non-empty id whose length is not exactly 32 characters.
        return (!EmptyUtils.isEmpty(userId)) && userId.length() != 32;
    }

    /**
     * @param convType 会话类型
     * @return 会话类型
     */
    public static String toAbsConversationType(int convType) {
        String conversationType;
        // 1: 单聊, 2: 群聊, 3: 系统消息
        switch (convType) {
            case 1:
                conversationType = TIMConstants.CONVERSATION_C2C;
                break;
            case 2:
                conversationType = TIMConstants.CONVERSATION_GROUP;
                break;
            case 3:
                conversationType = TIMConstants.CONVERSATION_SYSTEM;
                break;
            // Any other value, including 0 or a negative number, maps to Invalid.
            default:
                conversationType = TIMConstants.CONVERSATION_INVALID;
        }
        return conversationType;
    }
}
