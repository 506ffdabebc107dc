package com.wellero.sszz.mywalkman.bean;

/**
 * Common part of the chapter host's answers: ok is false when the chapter could not be served.
 */
public class BaseBookBean {

    private boolean ok;

    public boolean getOk() {
        return ok;
    }

    public void setOk(boolean ok) {
        this.ok = ok;
    }
}
