// Stand-in for the Volcengine upload SDK: abstract listener type of BDMaterialUploader (the app sets none).
package com.ss.bduploader;

public interface BDMaterialUploaderAbstractListener {
}
