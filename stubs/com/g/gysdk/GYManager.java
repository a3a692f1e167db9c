// Stand-in for the one-click login SDK (com.g.gysdk): init and pre-login succeed; a login shows the device
// number (System property gysdk.phone) masked and, on a login-button click the app's listener lets
// through, answers gyuid = that number and msg = {"data":{"token":"<random uuid>"}}.
package com.g.gysdk;

import java.util.UUID;

public class GYManager {

    private static final GYManager sInstance = new GYManager();

    private volatile boolean mPreLoginValid;

    public static GYManager getInstance() {
        return sInstance;
    }

    static String phoneNumber() {
        return System.getProperty("gysdk.phone", "13800000000");
    }

    /**
     * e.g. "138****0000".
     */
    static String maskedNumber() {
        String phone = phoneNumber();
        return phone.length() == 11 ? phone.substring(0, 3) + "****" + phone.substring(7) : phone;
    }

    public void init(GyConfig config) {
        if (config.callBack != null) {
            config.callBack.onSuccess(new GYResponse(null, "init success"));
        }
    }

    /**
     * The timeout is ignored and success is reported at once, while the SDK's pre-login makes a
     * network request to the carrier and can fail or time out.
     */
    public void ePreLogin(int timeout, GyCallBack callBack) {
        mPreLoginValid = true;
        callBack.onSuccess(new GYResponse(null, "prelogin success"));
    }

    public boolean isPreLoginResultValid() {
        return mPreLoginValid;
    }

    public void eAccountLogin(EloginActivityParam param, int timeout, GyCallBack callBack) {
        if (!mPreLoginValid) {
            callBack.onFailed(new GYResponse(null, "prelogin result invalid"));
            return;
        }
        String phone = phoneNumber();
        param.numberTextview.setText(maskedNumber());
        param.loginButton.setOnClickListener(v -> {
            if (param.loginOnClickListener != null) {
                try {
                    param.loginOnClickListener.onClick(v);
                } catch (RuntimeException e) {
                    return;
                }
            }
            String token = UUID.randomUUID().toString();
            callBack.onSuccess(new GYResponse(phone, "{\"data\":{\"token\":\"" + token + "\"}}"));
        });
    }
}
