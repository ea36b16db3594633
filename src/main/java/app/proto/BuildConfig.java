package app.proto;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.example.location.pb";
  public static final String BUILD_TYPE = "release";
}
