package com.velneria.games;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.ansca.corona.CoronaActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;
import org.robolectric.pluginapi.config.GlobalConfigProvider;
import org.robolectric.shadows.ShadowLog;

import java.io.File;

/**
 * The start: runs the game named by -Dgame (its CoronaApplication, created as Android creates the
 * application that a manifest names) with the Lua file named by -Dscript, then exits it.
 */
@RunWith(GameStart.Runner.class)
public class GameStart {
	private static final String[] GAME_PACKAGES = {
		"com.velneria.games.", "com.velneria.technologies.general.", "cn.ixbenix.games.", "com.gs.games."
	};

	@Test
	public void run() {
		ShadowLog.stream = System.out;
		start(System.getProperty("script")).destroy();
	}

	/** Starts the CoronaActivity with a Lua file, and runs the main looper so that tasks reach Lua. */
	public static ActivityController<CoronaActivity> start(String script) {
		Intent intent = new Intent(Intent.ACTION_MAIN, script == null ? null : Uri.fromFile(new File(script)));
		ActivityController<CoronaActivity> controller =
				Robolectric.buildActivity(CoronaActivity.class, intent).setup();
		idle();
		return controller;
	}

	public static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Robolectric, with each test in a new sandbox, as each start of a game is a new process. */
	public static class Runner extends RobolectricTestRunner {
		public Runner(Class<?> testClass) throws InitializationError {
			super(testClass, defaultInjector().bind(GlobalConfigProvider.class, Runner::gameConfig).build());
		}

		/** Without -Dgame, the tests name the game in their own @Config. */
		private static Config gameConfig() {
			String game = System.getProperty("game");
			Config.Builder config = new Config.Builder();
			return game == null ? config.build() : config.setApplication(applicationOf(game)).build();
		}

		@SuppressWarnings("unchecked")
		private static Class<? extends android.app.Application> applicationOf(String game) {
			for (String gamePackage : GAME_PACKAGES) {
				try {
					return (Class<? extends android.app.Application>) Class.forName(gamePackage + game + ".CoronaApplication");
				} catch (ClassNotFoundException e) {
					// try the next package
				}
			}
			throw new IllegalArgumentException("No game " + game);
		}

		@Override
		protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
			return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
					.doNotAcquireClass(method.getDeclaringClass().getName() + "$" + method.getName())
					.build();
		}
	}
}
