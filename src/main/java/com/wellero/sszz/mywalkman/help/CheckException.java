package com.wellero.sszz.mywalkman.help;

/**
 * Carries the message of a failed CheckHelper check.
 */
public class CheckException {
    private String errorMsg;

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }
}
