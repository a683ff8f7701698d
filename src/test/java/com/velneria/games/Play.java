package com.velneria.games;

import com.ansca.corona.CoronaActivity;

import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * The game of the test's @Config, started as GameStart starts it with a Lua script given as text.
 * Keeps what the script prints; its Lua function say(name) makes a callback that prints
 * name and its arguments (strings quoted, tables as their sorted fields).
 */
final class Play {
	private static final String SAY = String.join("\n",
			"local function show(v)",
			"  if type(v) == 'string' then return '\"' .. v .. '\"' end",
			"  if type(v) ~= 'table' then return tostring(v) end",
			"  local fields = {}",
			"  for k, x in pairs(v) do fields[#fields + 1] = k .. '=' .. show(x) end",
			"  table.sort(fields)",
			"  return '{' .. table.concat(fields, ',') .. '}'",
			"end",
			"function say(name)",
			"  return function(...)",
			"    local shown = {name}",
			"    for i = 1, select('#', ...) do shown[#shown + 1] = show((select(i, ...))) end",
			"    print(table.concat(shown, ' '))",
			"  end",
			"end",
			"");

	final ActivityController<CoronaActivity> game;
	private final ByteArrayOutputStream printed = new ByteArrayOutputStream();

	Play(String lua) throws IOException {
		File script = File.createTempFile("main", ".lua");
		script.deleteOnExit();
		Files.write(script.toPath(), (SAY + lua).getBytes(StandardCharsets.UTF_8));
		PrintStream out = System.out;
		System.setOut(new PrintStream(printed, true, "UTF-8"));
		try {
			game = GameStart.start(script.getPath());
		} finally {
			System.setOut(out);
		}
	}

	/** Runs the dispatched tasks, then gives what Lua printed so far. */
	String printed() {
		GameStart.idle();
		return new String(printed.toByteArray(), StandardCharsets.UTF_8);
	}

	/** What the stand-in or the code logged under tag. */
	static List<String> log(String tag) {
		List<String> messages = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			messages.add(item.msg);
		}
		return messages;
	}
}
