/*
 * Plain data holder for one read mark: a nullable id set on insert, the message uuid and the read
 * flag. TIMSoundMsgReadDao's readEntity uses the three-argument constructor when loading rows; the
 * empty one builds a new mark before it is saved.
 */
package com.elbevex.user.db.entry;

/**
 * 已播放（已读）的语音消息，按消息的uuid记录，每个uuid一行。
 * greenDAO实体：字段、两个构造方法和取值方法与生成代码一致。
 */
public class TIMSoundMsgRead {

    /**
     * Null until the row is inserted; the DAO then sets it to the SQLite row id.
     */
    private Long id;

    private String uuid;

    private boolean read;

    public TIMSoundMsgRead(Long id, String uuid, boolean read) {
        this.id = id;
        this.uuid = uuid;
        this.read = read;
    }

    public TIMSoundMsgRead() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUuid() {
        return this.uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public boolean getRead() {
        return this.read;
    }

    public void setRead(boolean read) {
        this.read = read;
    }
}
