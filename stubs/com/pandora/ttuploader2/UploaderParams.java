// Stand-in for the Volcengine upload SDK's parameters: the upload hosts come from the System property
// imagex.host (set by the app-server stand-in), read once when this class is loaded.
package com.pandora.ttuploader2;

public class UploaderParams {

    public static final String IMAGEX_DEFAULT_HOST = System.getProperty("imagex.host", "app-server.example");
    public static final String DEFAULT_HOST = System.getProperty("imagex.host", "app-server.example");
    public static final String REGION_NAME = "cn-north-1";
}
