/*
 * Configures an image upload by reading a default host and region name at runtime from a class
 * looked up by name. Its setters then write file naming and the md5 store-key flag into inherited
 * settings under UploadKeys ids.
 */
package com.ss.bduploader;

public class BDImageXUploader extends BDImageXUploaderBase {

    private static final String TAG = "BDImageXUploader";

    public BDImageXUploader() throws Exception{
        try {
            Class uploadParamsClazz = Class.forName("com.pandora.ttuploader2.UploaderParams");
            // The field is static, so the argument to get is ignored; String.valueOf accepts any
            // value type.
            String hostName = String.valueOf(uploadParamsClazz.getDeclaredField("IMAGEX_DEFAULT_HOST").get(uploadParamsClazz));
            setUploadDomain(hostName);
            String serviceName = (String)uploadParamsClazz.getDeclaredField("REGION_NAME").get(uploadParamsClazz);
            // 47: region name setting key
            setStringValue(47, serviceName);
        } catch (Exception e) {
            // A missing class or field is only logged and the object is still built; if only
            // REGION_NAME fails, the host set above stays.
            String log = "BDImageXUploader init region or host error " + e;
            BDUploadLog.d(BDVideoUploader.GLOBAL_TAG, log);
        }
    }

    public void setFileExtension(String fileExtension) {
        setStringValue(UploadKeys.KeyIsFileExtension, fileExtension);
    }

    public void setFilePrefix(String filePrefix) {
        setStringValue(UploadKeys.KeyIsFilePrefix, filePrefix);
    }

    public void setEnableMd5StoryKey(boolean enable) {
        // With a zero handle the flag is dropped without any error.
        if (this.mHandle == 0) {
            return;
        }
        _setIntValue(this.mHandle, UploadKeys.KeyIsMd5StoreKey, enable ? 1 : 0);
    }
}
