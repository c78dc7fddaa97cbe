package com.elbevex.user.module.chat.entry;

/**
 * Payload of a custom chat message, sent as JSON: type and cmd 1 ask for a CV (for positionId),
 * 2 ask to exchange phone numbers.
 */
public class TIMCVComment {
    private int type;
    private int cmd;
    private int positionId;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setCmd(int cmd) {
        this.cmd = cmd;
    }

    public void setPositionId(int positionId) {
        this.positionId = positionId;
    }
}
