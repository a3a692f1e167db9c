// Stand-in for the Volcengine upload SDK's video/material uploader base: takes the settings its subclasses
// make and keeps none (the app starts no video or material upload).
package com.ss.bduploader;

import java.util.concurrent.atomic.AtomicLong;

public class BDVideoUploaderBase {

    private static final AtomicLong sNextHandle = new AtomicLong(1);

    /**
     * Non-zero once constructed, so the subclasses' setters take effect.
     */
    protected long mHandle = sNextHandle.getAndIncrement();
    protected BDMaterialUploaderListener mListener;
    protected BDMaterialUploaderAbstractListener mAbstractListener;

    public void setUploadDomain(String domain) {
    }

    public void setStringValue(int key, String value) {
    }

    public void setObjectType(String type) {
    }

    protected void _setIntValue(long handle, int key, int value) {
    }

    protected void _setInt64Value(long handle, int key, long value) {
    }
}
