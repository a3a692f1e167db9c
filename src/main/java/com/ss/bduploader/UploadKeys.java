/*
 * Holds the integer ids that the uploader classes pass as the first argument of their setters. The
 * uploaders write KeyIsRecordType, KeyIsFlushUploadMode and KeyIsMd5StoreKey as ints,
 * KeyIsClassificationId as a 64-bit value, and the other keys they use as strings.
 */
package com.ss.bduploader;

public class UploadKeys {

    public final static int KeyIsFileName = 1000;
    public final static int KeyIsOptionInfo = 1001;
    public final static int KeyIsCallbackArgs = 1002;

    public final static int KeyIsTitle = 1003;
    public final static int KeyIsTags = 1004;
    public final static int KeyIsDescription = 1005;
    public final static int KeyIsCategory = 1006;
    public final static int KeyIsFormat = 1007;
    public final static int KeyIsRecordType = 1008;
    public final static int KeyIsClassificationId = 1009;

    public final static int KeyIsFileExtension = 1010;
    public final static int KeyIsFilePrefix = 1011;
    public final static int KeyIsFlushUploadMode = 1012;

    /**
     * enable md5 as storekey
     */
    public final static int KeyIsMd5StoreKey = 1013;
}
