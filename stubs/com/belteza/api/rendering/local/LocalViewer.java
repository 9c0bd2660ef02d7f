// Stand-in for the host's renderer: a focusable view that grabs frames of a plain scene at a set size.
package com.belteza.api.rendering.local;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;

public class LocalViewer extends Canvas {
	private int frameWidth = -1, frameHeight = -1;

	public void setupFrame(int width, int height) {
		frameWidth = width;
		frameHeight = height;
	}

	public BufferedImage grabFrame(boolean b) {
		int w = frameWidth < 0 ? getWidth() : frameWidth, h = frameHeight < 0 ? getHeight() : frameHeight;
		BufferedImage frame = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
		Graphics g = frame.getGraphics();
		g.setColor(Color.CYAN);
		g.fillRect(0, 0, w, h);
		g.setColor(Color.RED);
		g.fillOval(w / 4, h / 4, w / 2, h / 2);
		g.dispose();
		return frame;
	}
}
