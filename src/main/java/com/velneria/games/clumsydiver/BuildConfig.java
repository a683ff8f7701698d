package com.velneria.games.clumsydiver;

public final class BuildConfig {
	public static final boolean DEBUG = false;
}
