// Stand-in for the Volcengine upload SDK's video/material uploader base: keeps the settings its subclasses
// make (the app starts no video or material upload).
package com.ss.bduploader;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

public class BDVideoUploaderBase {

    private static final AtomicLong sNextHandle = new AtomicLong(1);

    /**
     * Non-zero once constructed, so the subclasses' setters take effect.
     */
    protected long mHandle = sNextHandle.getAndIncrement();
    protected BDMaterialUploaderListener mListener;
    protected BDMaterialUploaderAbstractListener mAbstractListener;

    private final Map<Integer, Object> mValues = new HashMap<>();
    private String mUploadDomain;
    private String mObjectType;

    public void setUploadDomain(String domain) {
        mUploadDomain = domain;
    }

    public void setStringValue(int key, String value) {
        mValues.put(key, value);
    }

    public void setObjectType(String type) {
        mObjectType = type;
    }

    protected void _setIntValue(long handle, int key, int value) {
        mValues.put(key, value);
    }

    protected void _setInt64Value(long handle, int key, long value) {
        mValues.put(key, value);
    }
}
