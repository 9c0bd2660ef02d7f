// Stand-in for the host's LayoutHelper: the host's named toolbars.
package com.belteza.api.ui.helpers;

import javax.swing.JToolBar;

public class LayoutHelper {
	public static final String TOOLBAR_EDIT = "edit";
	private static final JToolBar[] TOOLBARS = { new JToolBar("file"), new JToolBar(TOOLBAR_EDIT) };

	public static JToolBar[] getToolBars() {
		return TOOLBARS;
	}
}
