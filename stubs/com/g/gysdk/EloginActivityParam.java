// Stand-in for the one-click login SDK (com.g.gysdk): the app's own views the SDK drives for a login.
package com.g.gysdk;

import android.app.Activity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

public class EloginActivityParam {

    /**
     * Told of errors in the login UI (this stand-in raises none).
     */
    public interface UiErrorListener {
        void onError(int errorCode);
    }

    TextView numberTextview;
    View loginButton;
    View.OnClickListener loginOnClickListener;

    public EloginActivityParam setActivity(Activity activity) {
        return this;
    }

    /**
     * Once pre-login has succeeded the number is known, so the view shows it (masked) right away.
     */
    public EloginActivityParam setNumberTextview(TextView numberTextview) {
        this.numberTextview = numberTextview;
        if (GYManager.getInstance().isPreLoginResultValid()) {
            numberTextview.setText(GYManager.maskedNumber());
        }
        return this;
    }

    public TextView getNumberTextview() {
        return numberTextview;
    }

    public EloginActivityParam setLoginButton(View loginButton) {
        this.loginButton = loginButton;
        return this;
    }

    public EloginActivityParam setPrivacyCheckbox(CheckBox privacyCheckbox) {
        return this;
    }

    public EloginActivityParam setPrivacyTextview(TextView privacyTextview) {
        return this;
    }

    public EloginActivityParam setUiErrorListener(UiErrorListener uiErrorListener) {
        return this;
    }

    /**
     * Runs first on a login-button click; if it throws, the login stops there.
     */
    public EloginActivityParam setLoginOnClickListener(View.OnClickListener loginOnClickListener) {
        this.loginOnClickListener = loginOnClickListener;
        return this;
    }
}
