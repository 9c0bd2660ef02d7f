// Stand-in for the host program: a window with the host's toolbars and render view, starting the plug-in.
package com.belteza;

import com.belteza.api.rendering.RenderSettings;
import com.belteza.api.ui.helpers.LayoutHelper;
import com.belteza.print.Activator;

import java.awt.BorderLayout;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JToolBar;

public class Host {
	public static void main(String[] args) throws Exception {
		JPanel bars = new JPanel();
		for (JToolBar bar : LayoutHelper.getToolBars()) {
			bars.add(bar);
		}
		JFrame frame = new JFrame("Host");
		frame.add(bars, BorderLayout.NORTH);
		frame.add(RenderSettings.getRenderingComponent());
		new Activator().start(null);
		frame.setSize(640, 400);
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.setVisible(true);
	}
}
