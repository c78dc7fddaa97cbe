/*
 * cmd values for custom chat messages; MessageFactory maps 1 and 2 to CV messages.
 */
package com.elbevex.user.module.chat.util;

public class MentorOrderConstants {
    public final static int MENTOR_GET_CV = 1;
    public final static int MENTOR_EXCHANGE_PHONE = 2;

    public final static int MENTOR_CREATE_ORDER = 350;
}
