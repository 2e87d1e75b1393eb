package sk.welriro;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "welriro.travel.mobile";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 412;
  public static final String VERSION_NAME = "2.11.1";
  public static final Boolean LOG_ENABLED = false;
}
