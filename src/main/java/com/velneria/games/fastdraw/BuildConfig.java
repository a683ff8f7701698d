package com.velneria.games.fastdraw;

public final class BuildConfig {
  public final static boolean DEBUG = false;
}
