/*
 * Holds one user record, with id, user name, phone, password, level, avatar and nickname, as a
 * plain value object with one getter and setter per field.
 */
package com.dralenor.hunrenyuan.Dao.entity;

public class User {

    /**
     * Primitive long, so a User from the no-argument constructor has id 0, not null, while every
     * other field starts null.
     */
    private long userId;
    private String userName;
    private String phone;
    private String password;
    /**
     * Boxed Integer, so unlike the id a level can be absent, and callers unboxing it must handle
     * null.
     */
    private Integer level;
    private String avatar;
    private String nickname;

    public User(long userId, String userName, String phone, String password, Integer level, String avatar, String nickname) {
        this.userId = userId;
        this.userName = userName;
        this.phone = phone;
        this.password = password;
        this.level = level;
        this.avatar = avatar;
        this.nickname = nickname;
    }

    public User() {
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPassword() {
        return password;
    }

    /**
     * Stores the string exactly as given; nothing in this class hashes or checks it.
     */
    public void setPassword(String password) {
        this.password = password;
    }

    public Integer getLevel() {
        return level;
    }

    public void setLevel(Integer level) {
        this.level = level;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }
}
