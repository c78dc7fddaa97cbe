/*
 * Holds the string names for conversation kinds used when building chat signs. It also holds a
 * dynamic-comment tag and the name of the cache subfolder for voice messages.
 */
package com.elbevex.user.utils;

public final class TIMConstants {

    /**
     * 单聊
     */
    public static final String CONVERSATION_C2C = "C2C";
    /**
     * 群聊
     */
    public static final String CONVERSATION_GROUP = "Group";
    /**
     * 系统消息
     */
    public static final String CONVERSATION_SYSTEM = "System";
    /**
     * 出错
     */
    public static final String CONVERSATION_INVALID = "Invalid";
    /**
     * 动态评论
     */
    public static final String DYNAMIC_COMMENT_DESC = "Dynamic_Comment";


    /**
     * 语音消息缓存目录
     */
    public static final String IM_SOUND = "im_sound";

}
