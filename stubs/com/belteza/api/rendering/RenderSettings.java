// Stand-in for the host's RenderSettings: the host's one render view.
package com.belteza.api.rendering;

import com.belteza.api.rendering.local.LocalViewer;

import java.awt.Component;

public class RenderSettings {
	private static final Component VIEW = new LocalViewer();

	public static Component getRenderingComponent() {
		return VIEW;
	}
}
