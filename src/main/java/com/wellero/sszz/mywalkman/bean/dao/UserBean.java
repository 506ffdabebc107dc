/*
 * Mutable holder for one stored user row: a nullable Long id, a name and an int age, created empty
 * or from all three values.
 */
package com.wellero.sszz.mywalkman.bean.dao;

/**
 * Row of table "USER_BEAN" (see greendao.gen.UserBeanDao).
 */
public class UserBean {
    /**
     * Boxed, so it can be null, while age starts at 0 when it is never set.
     */
    private Long id;
    private String name;
    private int age;

    public UserBean(Long id, String name, int age) {
        this.id = id;
        this.name = name;
        this.age = age;
    }

    public UserBean() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getAge() {
        return this.age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    @Override
    public String toString() {
        // Example: for id 1, name Tom and age 20 this gives UserBean{id=1, name='Tom', age=20},
        // and a null name prints as null.
        return "UserBean{" + "id=" + id + ", name='" + name + '\'' + ", age=" + age + '}';
    }
}
