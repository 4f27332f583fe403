package com.pridelio.noonedies.mi;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
}
