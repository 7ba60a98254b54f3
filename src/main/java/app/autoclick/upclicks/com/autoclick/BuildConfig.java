package app.autoclick.upclicks.com.autoclick;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "app.autoclick.upclicks.com.autoclick";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 32;
  public static final String VERSION_NAME = "1.1.6";
  public static final String BASIC_URL = "https://shop.example/";
  public static final String API_URl = "https://shop.example/api/";
  public static final int DELAY = 0;
}
