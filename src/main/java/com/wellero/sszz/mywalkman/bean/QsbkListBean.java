/*
 * Serializable holder for a list of QsbkBean items, null until set. Serializing it also requires
 * each QsbkBean to be serializable.
 */
package com.wellero.sszz.mywalkman.bean;

import java.io.Serializable;
import java.util.List;

public class QsbkListBean implements Serializable{

    private List<QsbkBean> items;

    public List<QsbkBean> getItems() {
        return items;
    }

    public void setItems(List<QsbkBean> items) {
        this.items = items;
    }
}
