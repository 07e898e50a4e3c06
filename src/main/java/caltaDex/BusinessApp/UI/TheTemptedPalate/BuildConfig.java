package caltaDex.BusinessApp.UI.TheTemptedPalate;

public final class BuildConfig {
  public final static boolean DEBUG = false;
}
