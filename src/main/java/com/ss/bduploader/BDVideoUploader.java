/*
 * Configures a video upload. The constructor reads a default host and region name by reflection
 * from a class found by name and stores them. Setters then write file name, prefix, extension and
 * flush mode into inherited settings under UploadKeys ids.
 */
package com.ss.bduploader;

public class BDVideoUploader extends BDVideoUploaderBase {

    private static final String TAG = "BDVideoUploader";
    public static final String GLOBAL_TAG = "ttmn";

    public static final int FLUSH_USE_FILENAME = 1;
    public static final int FLUSH_USE_PREFIX_EXTENSION = 2;

    public BDVideoUploader() throws Exception {
        super();

        try {
            Class uploadParamsClazz = Class.forName("com.pandora.ttuploader2.UploaderParams");
            String hostName = String.valueOf(uploadParamsClazz.getDeclaredField("DEFAULT_HOST").get(uploadParamsClazz));
            setUploadDomain(hostName);
            String serviceName = (String)uploadParamsClazz.getDeclaredField("REGION_NAME").get(uploadParamsClazz);
            // 47: region name setting key
            setStringValue(47, serviceName);
        } catch (Exception e) {
            // A missing class or field is only logged under GLOBAL_TAG, which BDImageXUploader
            // also uses, and the object is still created.
            String log = "BDVideoUploader init region or host error " + e;
            BDUploadLog.d(GLOBAL_TAG, log);
        }
    }

    public void setFileName(String fileName) {
        setStringValue(UploadKeys.KeyIsFileName, fileName);
    }

    public void setFileExtension(String fileExtension) {
        setStringValue(UploadKeys.KeyIsFileExtension, fileExtension);
    }

    public void setFilePrefix(String filePrefix) {
        setStringValue(UploadKeys.KeyIsFilePrefix, filePrefix);
    }

    public void setFlushUploadMode(int uploadMode) {
        if (this.mHandle == 0) {
            return;
        }
        // The mode is passed on unchecked, so any int reaches the setting, not only
        // FLUSH_USE_FILENAME or FLUSH_USE_PREFIX_EXTENSION.
        _setIntValue(this.mHandle, UploadKeys.KeyIsFlushUploadMode, uploadMode);
    }
}
