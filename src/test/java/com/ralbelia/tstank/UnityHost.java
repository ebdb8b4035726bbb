/*
 * Runs as one Robolectric test so MainActivity has a real lifecycle: resumed before the first
 * call, then paused, stopped and destroyed after the last.
 */
package com.ralbelia.tstank;

import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

// Plays the engine's part: launches MainActivity and makes the game's calls, one a line
// ("Method|arg|arg") of the file named by -Dcalls, printing the Android log
@RunWith(RobolectricTestRunner.class)
public class UnityHost {
	@Test
	public void Run() throws Exception
	{
		ShadowLog.stream = System.out;
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).create().start().resume();
		for(String line : Files.readAllLines(Paths.get(System.getProperty("calls"))))
		{
			// The -1 limit keeps trailing empty fields, so "Method|" passes one empty string.
			String[] call = line.split("\\|", -1);
			for(Method method : MainActivity.class.getMethods())
			{
				Class<?>[] types = method.getParameterTypes();
				// Every public method with that name and argument count is called, so matching
				// overloads all run, and a line that matches none is skipped silently.
				if(!method.getName().equals(call[0]) || types.length != call.length - 1)
					continue;
				Object[] args = new Object[types.length];
				for(int i = 0; i < args.length; i++)
					args[i] = types[i] == int.class ? Integer.parseInt(call[i + 1]) : call[i + 1];
				Object result = method.invoke(controller.get(), args);
				// invoke gives null for void methods, so only returned values are printed.
				if(result != null)
					System.out.println(call[0] + ": " + result);
			}
		}
		controller.pause().stop().destroy();
	}
}
