/*
 * Mutable holder for one local account: a nullable Long id, a phone number and a password, created
 * empty or from all three values, with getters and setters that neither check nor change a value.
 */
package com.wellero.sszz.mywalkman.bean.dao;

/**
 * A local user (table "USER_DATA", see greendao.gen.UserDataDao): written by RegisterActivity,
 * changed by RePasswordActivity, read by LoginActivity.
 */
public class UserData {
    private Long id;
    private String phone;
    /**
     * Stored as the String that was passed; setPassword replaces it without any check.
     */
    private String password;

    public UserData(Long id, String phone, String password) {
        this.id = id;
        this.phone = phone;
        this.password = password;
    }

    public UserData() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getPhone() {
        return this.phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPassword() {
        return this.password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
