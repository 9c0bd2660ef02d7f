/*
 * Runs the print plug-in through the host's Swing UI. The host is started once, and the first
 * component of the second toolbar is taken as the print button. Dialog buttons are then clicked by
 * finding them through their text, and Ctrl+P is sent with a Robot. Both tests share that static
 * button and every open window. They wait by polling with sleeps rather than by synchronising with
 * the UI.
 */
package com.belteza.print;

import static org.junit.Assert.*;

import com.belteza.Host;
import com.belteza.api.rendering.RenderSettings;
import com.belteza.api.ui.helpers.LayoutHelper;

import java.awt.Component;
import java.awt.Container;
import java.awt.Robot;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.io.File;

import javax.swing.JButton;
import javax.swing.SwingUtilities;

import org.junit.BeforeClass;
import org.junit.Test;

public class PrintTest {
	private static JButton print;

	@BeforeClass
	public static void start() throws Exception {
		Host.main(null);
		// Index 1 is the toolbar named by LayoutHelper.TOOLBAR_EDIT, and the cast fails unless its
		// first component is a JButton.
		print = (JButton) LayoutHelper.getToolBars()[1].getComponent(0);
	}

	@Test
	public void buttonPrintsTheViewUnlessCancelled() throws Exception {
		assertEquals("Print the view", print.getToolTipText());
		assertNotNull(print.getIcon());
		File pdf = new File(System.getProperty("user.home"), "PDF");
		pdf.mkdirs();
		// Emptying the folder first means the count below sees only files written by this run.
		for (File f : pdf.listFiles()) {
			f.delete();
		}
		SwingUtilities.invokeAndWait(print::doClick);
		// Each press polls for up to 100 × 100 ms, about 10 s, until a showing button with that
		// text exists.
		press("OK");
		press("Cancel");
		SwingUtilities.invokeAndWait(print::doClick);
		press("OK");
		press("Print");
		// Waits at most 200 × 100 ms, about 20 s, stopping as soon as any file appears.
		for (int i = 0; i < 200 && pdf.list().length == 0; i++) {
			Thread.sleep(100);
		}
		// A printed cancelled job would come first.
		assertEquals(1, pdf.list().length);
	}

	@Test
	public void ctrlPPrintsOnlyFromTheRenderView() throws Exception {
		ctrlP(RenderSettings.getRenderingComponent());
		press("Cancel");
		press("Cancel");
		ctrlP(print);
		// Gives a dialog that should not open 2 s to appear before checking that no Cancel button
		// is showing.
		Thread.sleep(2000);
		assertNull(find(Window.getWindows(), "Cancel"));
	}

	private static void ctrlP(Component c) throws Exception {
		// Requests focus up to 50 times over about 5 s, because Robot key events go to whichever
		// component holds focus.
		for (int i = 0; i < 50 && !c.hasFocus(); i++) {
			c.requestFocus();
			Thread.sleep(100);
		}
		Robot r = new Robot();
		r.keyPress(KeyEvent.VK_CONTROL);
		r.keyPress(KeyEvent.VK_P);
		r.keyRelease(KeyEvent.VK_P);
		r.keyRelease(KeyEvent.VK_CONTROL);
	}

	private static void press(String text) throws Exception {
		JButton b = null;
		for (int i = 0; i < 100 && (b = find(Window.getWindows(), text)) == null; i++) {
			Thread.sleep(100);
		}
		SwingUtilities.invokeAndWait(b::doClick);
	}

	private static JButton find(Component[] components, String text) {
		for (Component c : components) {
			// Searches depth first and returns the first match. Only showing containers are
			// searched, so buttons in hidden or closed windows never match.
			JButton b = c instanceof JButton && text.equals(((JButton) c).getText()) ? (JButton) c : c instanceof Container && c.isShowing() ? find(((Container) c).getComponents(), text) : null;
			if (b != null) {
				return b;
			}
		}
		return null;
	}
}
