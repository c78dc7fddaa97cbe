/*
 * Immutable carrier of one int, given, fixed at construction.
 */
package com.elbevex.user.module.chat.entry;

public class MentorReplayTipEntry {
    public final int given;

    public MentorReplayTipEntry(int given) {
        this.given = given;
    }
}
