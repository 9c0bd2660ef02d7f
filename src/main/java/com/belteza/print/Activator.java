/*
 * Adds printing of the current rendered view to the application as a bundle plugin. start puts a
 * print button on the edit toolbar and installs a global key post-processor for the print
 * shortcut, and both call print. print renders one frame at the screenshot size on a new thread,
 * shows the page and print dialogs, and prints that image scaled to fit one page. stop removes the
 * post-processor and the button that start created, so it depends on start having run first.
 */
package com.belteza.print;

import com.belteza.api.Api;
import com.belteza.api.Language;
import com.belteza.api.input.keyboard.KeyboardShortcutManager;
import com.belteza.api.input.keyboard.Shortcut;
import com.belteza.api.input.keyboard.ShortcutKeyCode;
import com.belteza.api.rendering.RenderSettings;
import com.belteza.api.rendering.local.LocalViewer;
import com.belteza.api.screenshot.ScreenshotSettings;
import com.belteza.api.ui.helpers.LayoutHelper;
import com.belteza.api.ui.helpers.LogHelper;

import java.awt.Graphics;
import java.awt.KeyEventPostProcessor;
import java.awt.KeyboardFocusManager;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.geom.AffineTransform;
import java.awt.image.AffineTransformOp;
import java.awt.image.BufferedImage;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JToolBar;

import org.osgi.framework.BundleActivator;
import org.osgi.framework.BundleContext;

public class Activator implements BundleActivator {
	
	public static final String LANGUAGE_FILE_NAME="Print";
	/**
	 * Built from the translated label and the P key, then replaced in start by the copy the
	 * shortcut manager returns.
	 */
	private static Shortcut printShortcut = new Shortcut("print", Language.getTranslatedText(Activator.LANGUAGE_FILE_NAME,"print"), new ShortcutKeyCode(KeyEvent.VK_P), false, false, true);
	private JButton printButton;
	private KeyEventPostProcessor printKeys;

	@Override
	public void start(BundleContext context) throws Exception {
		printButton = new JButton(Api.resizeIcon(new ImageIcon(Activator.class.getClassLoader().getResource("icons/print.png"))));
		printButton.setToolTipText(Language.getTranslatedText(LANGUAGE_FILE_NAME,"print_view"));
		printButton.addActionListener(new ActionListener() {
			@Override 
			public void actionPerformed(ActionEvent ae) { 
				print();
			}
		});
		for (JToolBar bar : LayoutHelper.getToolBars()) {
			// Only the first toolbar with the edit name gets the button, and if none matches the
			// button is never shown.
			if (bar.getName().equals(LayoutHelper.TOOLBAR_EDIT)) {
				bar.add(printButton);
				break;
			}
		}
		// Fires only when the rendering component has focus, and returning true marks the key
		// event as consumed.
		KeyboardFocusManager.getCurrentKeyboardFocusManager().addKeyEventPostProcessor(printKeys=new KeyEventPostProcessor() {
		    public boolean postProcessKeyEvent(KeyEvent e) {
		    	if(printShortcut.isEvent(e) && RenderSettings.getRenderingComponent().hasFocus()) {
		    		print();
		    		return true;
		    	}
		        return false;
		    }
		});
		// The post-processor reads this static field on every event, so syncing after installing
		// it still takes effect.
		printShortcut=KeyboardShortcutManager.getInstance().syncShortcut(printShortcut);
	}
	
	@Override
	public void stop(BundleContext context) throws Exception {
		// Removal needs the same instance that was added, which is why start keeps it in
		// printKeys.
		KeyboardFocusManager.getCurrentKeyboardFocusManager().removeKeyEventPostProcessor(printKeys);
		for (JToolBar bar : LayoutHelper.getToolBars()) {
			bar.remove(printButton);
		}
	}
	private void print() {
		// The separate thread keeps the frame grab and the modal dialogs off the thread that
		// called print.
		new Thread(new Runnable(){
			public void run()
			{			
				// Render one frame at the screenshot size, then restore the viewer's own size
				((LocalViewer) RenderSettings.getRenderingComponent()).setupFrame(ScreenshotSettings.getWidth(), ScreenshotSettings.getHeight());
				final BufferedImage screenshot=((LocalViewer) RenderSettings.getRenderingComponent()).grabFrame(true);
				((LocalViewer) RenderSettings.getRenderingComponent()).setupFrame(-1,-1);
				PrinterJob printJob = PrinterJob.getPrinterJob();
		        // The Printable below sizes its output from this chosen format, not from the
		        // pageFormat it is passed.
		        PageFormat pf = printJob.pageDialog(printJob.defaultPage());
				printJob.setPrintable(new Printable() {
					@Override
					public int print(Graphics graphics, PageFormat pageFormat,
							int pageIndex) throws PrinterException {
						// Only page 0 exists, so each job prints a single page.
						if (pageIndex != 0)
				        {
				            return NO_SUCH_PAGE;
				        }
				        // Fit the whole image on the page using the smaller ratio, e.g. 1920x1080
				        // on a letter page's 468x648 printable area: 468/1920≈0.244 beats 648/1080=0.6, so scale is 0.244.
				        double scale=pf.getImageableWidth()/screenshot.getWidth();
				        double sy=pf.getImageableHeight()/screenshot.getHeight();
				        if (sy<scale) scale=sy;
				        BufferedImage bi=scaleImage(screenshot,scale);
				        // Drawing starts at the imageable origin so the image sits inside the page
				        // margins.
				        graphics.drawImage(bi, (int) pf.getImageableX(), (int) pf.getImageableY(), bi.getWidth(null), bi.getHeight(null), null);
				        return PAGE_EXISTS;
					}
				}, pf);
		        // A false result means the dialog was cancelled, and then nothing is printed.
		        if (printJob.printDialog()) {
		            try {
		                printJob.print();
		            }
		            catch (Exception e) {
		            	LogHelper.logError(getClass(), e.getStackTrace()); 
		            }
		        }
			}
		}).start();
	}
	private BufferedImage scaleImage(BufferedImage before,double scale) {
		// Rounding up keeps the edge pixels, e.g. 1920 × 0.24375 = 468, and max(1, …) stops a tiny
		// scale from giving a zero-sized image.
		int w = Math.max(1, (int) Math.ceil(before.getWidth() * scale));
		int h = Math.max(1, (int) Math.ceil(before.getHeight() * scale));
		BufferedImage after = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
		AffineTransform at = new AffineTransform();
		at.scale(scale, scale);
		AffineTransformOp scaleOp = new AffineTransformOp(at, AffineTransformOp.TYPE_BILINEAR);
		// The filter writes into the ARGB image sized above and returns it.
		return scaleOp.filter(before, after);
	}

}
