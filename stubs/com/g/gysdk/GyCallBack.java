// Stand-in for the one-click login SDK (com.g.gysdk): the callback every SDK call answers through.
package com.g.gysdk;

public interface GyCallBack {

    void onSuccess(GYResponse response);

    void onFailed(GYResponse response);
}
