/*
 * Builds and shows modal dialogs and hands button taps back to caller callbacks. The two show
 * overloads use the AppCompat builder with its default cancel behavior. The other four create a
 * platform AlertDialog in the LoveRelay_Dialog style, make it non-cancelable, show it, then
 * replace its window content with a custom layout and bind title, text and buttons by view id. In
 * those four, every Button cancels the dialog before invoking its callback, and three of them
 * return the showing dialog so callers can close it.
 */
package com.wellero.sszz.mywalkman.utils;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.wellero.sszz.R;

public class DialogUtils {

    /**
     * Uses a custom title layout as the whole dialog body with one positive button; the view only
     * supplies the context.
     */
    public static void show(View view, String title,
                            DialogInterface.OnClickListener onClickListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext());
        // Inflated with no parent; the title text is set on this view before it becomes the dialog
        // body.
        View text = View.inflate(view.getContext(), R.layout.title_douban_top,
                null);
        TextView titletop = text.findViewById(R.id.title_top);
        titletop.setText(title);
        builder.setView(text);
        // AlertDialog dismisses itself after calling this listener, which may be null to just
        // close the dialog.
        builder.setPositiveButton("查看详情", onClickListener);

        builder.show();
    }

    /**
     * Standard alert with a fixed title, the given message and one positive button labeled by the
     * caller.
     */
    public static void show(View view, String message, String buttonText,
                            DialogInterface.OnClickListener onClickListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext());
        builder.setTitle("提示");
        builder.setMessage(message);
        builder.setPositiveButton(buttonText, onClickListener);
        builder.show();
    }

    /**
     * Two-button confirm dialog; a null or empty title or message is hidden, and the returned
     * dialog is already showing.
     */
    public static android.app.AlertDialog showCommonDialog(Context context,
                                               CharSequence title, CharSequence message, String buttonLeftTitle,
                                               final View.OnClickListener buttonLeftClickListener,
                                               String buttonRightTitle,
                                               final View.OnClickListener buttonRightClickListener) {
        final android.app.AlertDialog alertDialog = new android.app.AlertDialog.Builder(context,
                R.style.LoveRelay_Dialog).create();
        // With both turned off, neither the back key nor an outside touch closes the dialog, so
        // only its buttons do.
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.setCancelable(false);
        // show comes before setContentView because AlertDialog installs its own layout when it is
        // first shown, which would replace content set earlier.
        alertDialog.show();
        Window window = alertDialog.getWindow();
        window.setContentView(R.layout.dialog_common_view_double);

        TextView titleText = window
                .findViewById(R.id.dialog_common_view_title_text);
        View titleLayout = window
                .findViewById(R.id.dialog_common_view_title_layout);
        // An empty title hides the whole title layout, not only its text view.
        if (!TextUtils.isEmpty(title)) {
            titleLayout.setVisibility(View.VISIBLE);
            titleText.setText(title);
        } else {
            titleLayout.setVisibility(View.GONE);
        }

        TextView messageText = window
                .findViewById(R.id.dialog_common_view_message_text);
        if (!TextUtils.isEmpty(message)) {
            messageText.setVisibility(View.VISIBLE);
            messageText.setText(message);
        } else {
            messageText.setVisibility(View.GONE);
        }
        Button buttonLeft = window
                .findViewById(R.id.dialog_common_view_button_left);
        // Button labels are set as given, so a null title leaves the button blank.
        buttonLeft.setText(buttonLeftTitle);
        // Cancel runs before the callback, so the dialog is already cancelled when the callback
        // runs; a null listener makes the button only close it.
        buttonLeft.setOnClickListener(view -> {
            alertDialog.cancel();
            if (buttonLeftClickListener != null) {
                buttonLeftClickListener.onClick(view);
            }
        });

        Button buttonRight = window
                .findViewById(R.id.dialog_common_view_button_right);
        buttonRight.setText(buttonRightTitle);
        buttonRight.setOnClickListener(view -> {
            alertDialog.cancel();
            if (buttonRightClickListener != null) {
                buttonRightClickListener.onClick(view);
            }
        });

        // Callers can keep this to close the dialog from code, since back presses and outside
        // touches do not close it.
        return alertDialog;
    }

    /**
     * Shows a non-cancelable dialog with a title, type label and two content lines, plus a select
     * link that calls selectListener and leaves the dialog open; it returns nothing, so only its
     * buttons close it.
     */
    public static void showRelayCommonDialog(Context context,
                                             CharSequence title, CharSequence relayType, CharSequence content1, CharSequence content2, OnDialogOnClickListener selectListener, String buttonRightTitle,
                                             final OnDialogOnClickListener buttonRightClickListener) {
        final android.app.AlertDialog alertDialog = new android.app.AlertDialog.Builder(context,
                R.style.LoveRelay_Dialog).create();
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.setCancelable(false);
        alertDialog.show();
        Window window = alertDialog.getWindow();
        // show runs first for the same reason as in showCommonDialog.
        window.setContentView(R.layout.dialog_multi_view_double);

        TextView titleText = window
                .findViewById(R.id.dialog_guahao_view_title_text);

        // Texts are set as given with no empty check, so no part of this layout is hidden.
        titleText.setText(title);

        TextView relayTypeText = window
                .findViewById(R.id.relay_type_txt);
        relayTypeText.setText(relayType);

        TextView content1Text = window
                .findViewById(R.id.dialog_content_1_txt);
        content1Text.setText(content1);

        TextView content2Text = window
                .findViewById(R.id.dialog_content_2_txt);
        content2Text.setText(content2);

        TextView selectText = window.findViewById(R.id.select_relay_type_txt);
        // Both callbacks here are invoked without null checks and always receive an empty string
        // as their text.
        selectText.setOnClickListener(view -> selectListener.onDialogClick(view, ""));

        Button buttonLeft = window
                .findViewById(R.id.dialog_button_left);
        // The left button only cancels; no callback is given for it.
        buttonLeft.setOnClickListener(view -> alertDialog.cancel());

        Button buttonRight = window
                .findViewById(R.id.dialog_button_right);
        buttonRight.setOnClickListener(view -> {
            alertDialog.cancel();
            buttonRightClickListener.onDialogClick(view, "");
        });


    }

    /**
     * Prompt with an editable field prefilled from inputText; the right button passes the field's
     * current text to its callback.
     */
    public static android.app.AlertDialog showEditDialog(Context context,
                                             CharSequence title,
                                             CharSequence inputText,
                                             CharSequence secondMessage,
                                             String buttonLeftTitle,
                                             final OnDialogOnClickListener buttonLeftClickListener,
                                             String buttonRightTitle,
                                             final OnDialogOnClickListener buttonRightClickListener) {
        final android.app.AlertDialog alertDialog = new android.app.AlertDialog.Builder(context,
                R.style.LoveRelay_Dialog).create();
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.setCancelable(false);
        alertDialog.show();
        Window window = alertDialog.getWindow();
        window.setContentView(R.layout.dialog_edit_view_double);
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM); //清除该flag，使输入框可弹出软键盘

        TextView titleText = window
                .findViewById(R.id.dialog_guahao_view_title_text);
        View titleLayout = window
                .findViewById(R.id.dialog_guahao_view_title_layout);
        if (!TextUtils.isEmpty(title)) {
            titleLayout.setVisibility(View.VISIBLE);
            titleText.setText(title);
        } else {
            titleLayout.setVisibility(View.GONE);
        }
        EditText inputEdt = window
                .findViewById(R.id.input_message_edt);
        // Prefill only; the field is read once, when the right button is tapped.
        inputEdt.setText(inputText);

        TextView secondMessageText = window
                .findViewById(R.id.dialog_guahao_view_second_message_text);
        // The second message line is hidden when empty, like the title.
        if (!TextUtils.isEmpty(secondMessage)) {
            secondMessageText.setVisibility(View.VISIBLE);
            secondMessageText.setText(secondMessage);
        } else {
            secondMessageText.setVisibility(View.GONE);
        }

        Button buttonLeft = window
                .findViewById(R.id.dialog_guahao_view_button_left);
        buttonLeft.setText(buttonLeftTitle);
        // The left callback always gets an empty string, not the typed text.
        buttonLeft.setOnClickListener(view -> {
            alertDialog.cancel();
            if (buttonLeftClickListener != null) {
                buttonLeftClickListener.onDialogClick(view, "");
            }
        });

        Button buttonRight = window
                .findViewById(R.id.dialog_guahao_view_button_right);
        buttonRight.setText(buttonRightTitle);
        // Reads the field at tap time: if the user changes the prefilled 'abc' to 'abcd', the
        // callback receives 'abcd'.
        buttonRight.setOnClickListener(view -> {
            alertDialog.cancel();
            if (buttonRightClickListener != null) {
                buttonRightClickListener.onDialogClick(view, inputEdt.getText()
                        .toString());
            }
        });

        return alertDialog;
    }

    /**
     * Builds the same dialog as showCommonDialog, with the same layout, hiding rules and
     * cancel-then-callback buttons.
     */
    public static android.app.AlertDialog showCommonDialog2(Context context,
                                                CharSequence title, CharSequence message,
                                                String buttonLeftTitle,
                                                final View.OnClickListener buttonLeftClickListener,
                                                String buttonRightTitle,
                                                final View.OnClickListener buttonRightClickListener) {
        final android.app.AlertDialog alertDialog = new android.app.AlertDialog.Builder(context,
                R.style.LoveRelay_Dialog).create();
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.setCancelable(false);
        alertDialog.show();
        Window window = alertDialog.getWindow();
        window.setContentView(R.layout.dialog_common_view_double);

        TextView titleText = window
                .findViewById(R.id.dialog_common_view_title_text);
        View titleLayout = window
                .findViewById(R.id.dialog_common_view_title_layout);
        if (!TextUtils.isEmpty(title)) {
            titleLayout.setVisibility(View.VISIBLE);
            titleText.setText(title);
        } else {
            titleLayout.setVisibility(View.GONE);
        }

        TextView messageText = window
                .findViewById(R.id.dialog_common_view_message_text);
        if (!TextUtils.isEmpty(message)) {
            messageText.setVisibility(View.VISIBLE);
            messageText.setText(message);
        } else {
            messageText.setVisibility(View.GONE);
        }
        Button buttonLeft = window
                .findViewById(R.id.dialog_common_view_button_left);
        buttonLeft.setText(buttonLeftTitle);
        buttonLeft.setOnClickListener(view -> {
            alertDialog.cancel();
            if (buttonLeftClickListener != null) {
                buttonLeftClickListener.onClick(view);
            }
        });

        Button buttonRight = window
                .findViewById(R.id.dialog_common_view_button_right);
        buttonRight.setText(buttonRightTitle);
        buttonRight.setOnClickListener(view -> {
            alertDialog.cancel();
            if (buttonRightClickListener != null) {
                buttonRightClickListener.onClick(view);
            }
        });
        // Returned already showing; dismiss or cancel it to close it from code.
        return alertDialog;
    }

}
