/*
 * Builds a material upload on top of the video uploader. The constructor tags the session with
 * record type 2. The setters copy title, tags, description, category, format, classification id
 * and a JSON-serialized option map into inherited settings under UploadKeys ids, and listeners go
 * into inherited fields.
 */
package com.ss.bduploader;

import android.text.TextUtils;

import com.ss.bduploader.util.Utils;

import java.util.Map;

public class BDMaterialUploader extends BDVideoUploader {

    public final static String CATEGORY_VIDEO = "video";
    public final static String CATEGORY_IMAGE = "image";
    public final static String CATEGORY_AUDIO = "audio";
    public final static String CATEGORY_FONT = "font";
    public final static String CATEGORY_DYNAMIC_IMG = "dynamic_img";
    public final static String CATEGORY_SUBTITLE = "subtitle";

    public final static String FILE_TYPE_OBJECT = "object";
    public final static String FILE_TYPE_MEDIA = "media";
    public final static String FILE_TYPE_IMAGE = "image";

    public final static int RECORD_TYPE_MATERIAL = 2;

    public final static String OPTION_KEY_TITLE = "Title";
    public final static String OPTION_KEY_TAGS = "Tags";
    public final static String OPTION_KEY_DESCRIPTION = "Description";
    public final static String OPTION_KEY_CATEGORY = "Category";
    public final static String OPTION_KEY_FORMAT = "Format";
    public final static String OPTION_KEY_RECORD_TYPE = "RecordType";
    public final static String OPTION_KEY_CLASSIFICATION_ID = "ClassificationId";

    public BDMaterialUploader() throws Exception {
        super();
        // Runs after super(), so it uses whatever handle the parent constructor left; every
        // material session starts with record type 2.
        _setIntValue(this.mHandle, UploadKeys.KeyIsRecordType, RECORD_TYPE_MATERIAL);
    }

    public void setListener(BDMaterialUploaderListener listener) {
        // Replaces any listener set earlier; the abstract listener is kept in a separate field set
        // by setAbstractListener.
        mListener = listener;
    }

    public void setAbstractListener(BDMaterialUploaderAbstractListener abstractListener) {
        mAbstractListener = abstractListener;
    }

    public void setOptionInfo(Map<String, Object> optionInfo) {
        // A null or empty map writes nothing, so an option string stored by an earlier call is not
        // cleared.
        if (optionInfo == null || optionInfo.isEmpty()) {
            return;
        }
        String jsonString = Utils.mapToString(optionInfo);
        // TextUtils.isEmpty is true for both null and "", so a failed or empty serialization also
        // leaves the setting untouched.
        if (!TextUtils.isEmpty(jsonString)) {
            setStringValue(UploadKeys.KeyIsOptionInfo, jsonString);
        }
    }

    public void setFileType(String type) {
        setObjectType(type);
    }

    public void setTitle(String title) {
        setStringValue(UploadKeys.KeyIsTitle, title);
    }

    public void setTags(String tags) {
        setStringValue(UploadKeys.KeyIsTags, tags);
    }

    public void setDescription(String description) {
        setStringValue(UploadKeys.KeyIsDescription, description);
    }

    public void setCategory(String category) {
        setStringValue(UploadKeys.KeyIsCategory, category);
    }

    public void setFormat(String format) {
        setStringValue(UploadKeys.KeyIsFormat, format);
    }

    public void setClassificationId(long classificationId) {
        // The 64-bit setter keeps the whole long range, and a zero handle makes the call a no-op.
        if (this.mHandle == 0) {
            return;
        }
        _setInt64Value(this.mHandle, UploadKeys.KeyIsClassificationId, classificationId);
    }
}
