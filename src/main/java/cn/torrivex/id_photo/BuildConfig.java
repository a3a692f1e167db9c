package cn.torrivex.id_photo;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "cn.torrivex.id_photo";

  public static final String BUILD_TYPE = "release";

  public static final int VERSION_CODE = 104;

  public static final String VERSION_NAME = "1.0.4";
}
