// Stand-in for Matisse (com.zhihu.matisse, not served by the registry): only the members this app calls.
package com.zhihu.matisse.internal.entity;

/**
 * Why a filter refused an item, and how the refusal would be shown (toast, dialog or not at all).
 */
public class IncapableCause {
    public static final int TOAST = 0x00;
    public static final int DIALOG = 0x01;
    public static final int NONE = 0x02;

    private final int mForm;
    private final String mMessage;

    public IncapableCause(String message) {
        this(TOAST, message);
    }

    public IncapableCause(int form, String message) {
        mForm = form;
        mMessage = message;
    }

    public int getForm() {
        return mForm;
    }

    public String getMessage() {
        return mMessage;
    }
}
