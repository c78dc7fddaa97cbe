package com.elbevex.user.module.chat.entry;

/**
 * Immutable carrier of one user ID string, fixed at construction.
 */
public class RevokeMessageTipEntry {
    public final String userId;

    public RevokeMessageTipEntry(String userId) {
        this.userId = userId;
    }
}
