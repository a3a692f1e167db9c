// Stand-in for the Volcengine ImageX upload SDK's uploader base: start() PUTs the file to
// http://<upload domain>/imagex/upload with the three credentials (the app-server stand-in answers) and
// reports event 6 (done, with the store key) or 7 (failed) on the main thread.
package com.ss.bduploader;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicLong;

public class BDImageXUploaderBase {

    private static final String TAG = "BDImageXUploaderBase";
    private static final AtomicLong sNextHandle = new AtomicLong(1);

    /**
     * Non-zero once constructed, so the subclass's setters take effect.
     */
    protected long mHandle = sNextHandle.getAndIncrement();

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private volatile BDImageXUploaderListener mListener;
    private volatile boolean mClosed;
    private volatile String mUploadDomain;
    private volatile String[] mFilePaths;
    private volatile String mAccessKey;
    private volatile String mSecretKey;
    private volatile String mSessionToken;

    /**
     * The server's answer: code 200 with data = store key, any other code is a refusal.
     */
    private static class UploadAnswer {
        int code;
        String message;
        String data;
    }

    public void setUploadDomain(String domain) {
        mUploadDomain = domain;
    }

    public void setStringValue(int key, String value) {
    }

    protected void _setIntValue(long handle, int key, int value) {
    }

    /**
     * Only the first of the count paths is uploaded.
     */
    public void setFilePath(int count, String[] paths) {
        mFilePaths = count > 0 ? paths : null;
    }

    public void setTopAccessKey(String accessKey) {
        mAccessKey = accessKey;
    }

    public void setTopSecretKey(String secretKey) {
        mSecretKey = secretKey;
    }

    public void setTopSessionToken(String sessionToken) {
        mSessionToken = sessionToken;
    }

    /**
     * The service ID is dropped in this stub, while the ImageX SDK uses it to choose the service
     * the image is stored under.
     */
    public void setServiceID(String serviceId) {
    }

    /**
     * Read when a result is delivered, so a listener set right after start() still gets it.
     */
    public void setListener(BDImageXUploaderListener listener) {
        mListener = listener;
    }

    /**
     * Uploads on a background thread; the result is posted to the main thread.
     */
    public void start() {
        new Thread(this::upload, "BDImageXUploader").start();
    }

    /**
     * No notification is delivered after this.
     */
    public void close() {
        mClosed = true;
    }

    private void upload() {
        String[] paths = mFilePaths;
        try {
            byte[] bytes = Files.readAllBytes(new File(paths[0]).toPath());
            HttpURLConnection connection =
                    (HttpURLConnection) new URL("http://" + mUploadDomain + "/imagex/upload").openConnection();
            connection.setConnectTimeout(10_000);
            connection.setReadTimeout(10_000);
            connection.setRequestMethod("PUT");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/octet-stream");
            connection.setRequestProperty("X-Access-Key", String.valueOf(mAccessKey));
            connection.setRequestProperty("X-Secret-Key", String.valueOf(mSecretKey));
            connection.setRequestProperty("X-Session-Token", String.valueOf(mSessionToken));
            try (OutputStream out = connection.getOutputStream()) {
                out.write(bytes);
            }
            UploadAnswer answer;
            try (InputStream in = connection.getInputStream()) {
                answer = new Gson().fromJson(new String(in.readAllBytes(), StandardCharsets.UTF_8), UploadAnswer.class);
            }
            if (answer == null || answer.code != 200 || answer.data == null) {
                BDUploadLog.d(TAG, "upload refused: " + (answer == null ? null : answer.message));
                notifyListener(7, 0, null);
                return;
            }
            BDImageXInfo info = new BDImageXInfo();
            info.mImageTosKey = answer.data;
            notifyListener(6, bytes.length, info);
        } catch (Exception e) {
            // A missing path, an unreadable file or a failed request all end as event 7.
            BDUploadLog.d(TAG, "upload failed: " + e);
            notifyListener(7, 0, null);
        }
    }

    private void notifyListener(int what, long parameter, BDImageXInfo info) {
        mMainHandler.post(() -> {
            BDImageXUploaderListener listener = mListener;
            if (!mClosed && listener != null) {
                listener.onNotify(what, parameter, info);
            }
        });
    }
}
