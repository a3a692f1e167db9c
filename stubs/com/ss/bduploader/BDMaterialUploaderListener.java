// Stand-in for the Volcengine upload SDK: listener type of BDMaterialUploader (the app sets none).
package com.ss.bduploader;

public interface BDMaterialUploaderListener {
}
