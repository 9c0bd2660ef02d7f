// Stand-in for the host's ScreenshotSettings: the screenshot size.
package com.belteza.api.screenshot;

public class ScreenshotSettings {
	public static int getWidth() {
		return 1920;
	}

	public static int getHeight() {
		return 1080;
	}
}
