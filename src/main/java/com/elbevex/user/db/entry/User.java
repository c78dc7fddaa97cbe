/*
 * Holds the logged-in user as one persistable record: an id, the login token, the user type, the
 * identity and contact fields, the chat account and signature, and two status flags. The all-field
 * constructor copies each argument into the field of the same name. The no-argument constructor
 * leaves every reference null and both flags false, so such an object is filled through the
 * setters. Every getter and setter reads or writes its own field and nothing else.
 */
package com.elbevex.user.db.entry;

/**
 * 当前登录用户，保存在表USER中（只存一行）。
 * greenDAO实体：字段、两个构造方法和取值方法与生成代码一致。
 */
public class User {

    /**
     * Boxed Long, so null stands for a record whose id has not been assigned yet, which a
     * primitive long could not express.
     */
    private Long id;

    /**
     * 登录token
     */
    private String key;

    /**
     * USER_TYPE_PERSONAL 个人用户，其他为企业用户
     */
    private String userType;

    private String pk;

    private String phone;

    private String nickname;

    private String avatar;

    private String placeName;

    private String imAccount;

    private String imSig;

    /**
     * Primitive boolean, so it can never be null; a missing value reads as false.
     */
    private boolean registered;

    /**
     * Same as registered: a primitive defaulting to false, never null.
     */
    private boolean faceAuthed;

    /**
     * The arguments follow the field declaration order. Ten of them are Strings, so swapping two
     * still compiles and silently stores values in the wrong fields; callers must keep this exact
     * order.
     */
    public User(Long id, String key, String userType, String pk, String phone, String nickname,
            String avatar, String placeName, String imAccount, String imSig, boolean registered,
            boolean faceAuthed) {
        this.id = id;
        this.key = key;
        this.userType = userType;
        this.pk = pk;
        this.phone = phone;
        this.nickname = nickname;
        this.avatar = avatar;
        this.placeName = placeName;
        this.imAccount = imAccount;
        this.imSig = imSig;
        this.registered = registered;
        this.faceAuthed = faceAuthed;
    }

    /**
     * References start null and flags false until the setters fill them.
     */
    public User() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getKey() {
        return this.key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getUserType() {
        return this.userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public String getPk() {
        return this.pk;
    }

    public void setPk(String pk) {
        this.pk = pk;
    }

    public String getPhone() {
        return this.phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getNickname() {
        return this.nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return this.avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getPlaceName() {
        return this.placeName;
    }

    public void setPlaceName(String placeName) {
        this.placeName = placeName;
    }

    public String getImAccount() {
        return this.imAccount;
    }

    public void setImAccount(String imAccount) {
        this.imAccount = imAccount;
    }

    public String getImSig() {
        return this.imSig;
    }

    public void setImSig(String imSig) {
        this.imSig = imSig;
    }

    public boolean isRegistered() {
        return this.registered;
    }

    public void setRegistered(boolean registered) {
        this.registered = registered;
    }

    public boolean isFaceAuthed() {
        return this.faceAuthed;
    }

    public void setFaceAuthed(boolean faceAuthed) {
        this.faceAuthed = faceAuthed;
    }
}
