// Stand-in for the Volcengine ImageX upload SDK: the listener an image upload reports to.
package com.ss.bduploader;

public interface BDImageXUploaderListener {

    /**
     * what 6 = upload done (info carries the store key), 7 = upload failed (info is null).
     */
    void onNotify(int what, long parameter, BDImageXInfo info);

    int imageXUploadCheckNetState(int errorType, int tryCount);

    void onLog(int what, int code, String info);
}
