// Stand-in for the Volcengine ImageX upload SDK: the result of a finished image upload.
package com.ss.bduploader;

public class BDImageXInfo {

    /**
     * Key the upload server stored the image under.
     */
    public String mImageTosKey;
}
