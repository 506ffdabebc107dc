package com.wellero.sszz.mywalkman.help;

import android.app.Activity;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;

/**
 * Input checks of the account screens.
 */
public class CheckHelper {
    public static final int PASSWORD_MIN = 6;
    public static final int PASSWORD_MAX = 16;

    /**
     * Dims the button while either field is empty and shows it fully once both are filled. The
     * button stays clickable, so the screen's own empty-field messages still appear.
     */
    public void checkButtonState(final Button button, final EditText first, final EditText second) {
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateButton(button, first, second);
            }
        };
        first.addTextChangedListener(watcher);
        second.addTextChangedListener(watcher);
        updateButton(button, first, second);
    }

    private void updateButton(Button button, EditText first, EditText second) {
        boolean filled = !TextUtils.isEmpty(first.getText()) && !TextUtils.isEmpty(second.getText());
        button.setAlpha(filled ? 1f : 0.5f);
    }

    /**
     * Makes the field a hidden-text password field.
     */
    public void checkPwdInPutType(EditText password, Activity activity) {
        password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
    }

    /**
     * A password must have 6 to 16 characters; otherwise the reason goes into checkException.
     */
    public boolean checkPassword(String password, CheckException checkException) {
        if (TextUtils.isEmpty(password)) {
            checkException.setErrorMsg("密码不能为空");
            return false;
        }
        if (password.length() < PASSWORD_MIN || password.length() > PASSWORD_MAX) {
            checkException.setErrorMsg("密码长度应为" + PASSWORD_MIN + "-" + PASSWORD_MAX + "位");
            return false;
        }
        return true;
    }
}
