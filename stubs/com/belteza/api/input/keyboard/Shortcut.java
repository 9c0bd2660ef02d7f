// Stand-in for the host's Shortcut: a key with exactly the given modifiers, kept under an id.
package com.belteza.api.input.keyboard;

import java.awt.event.KeyEvent;

public class Shortcut {
	final String id;
	private final int keyCode, modifiers;

	public Shortcut(String id, String name, ShortcutKeyCode key, boolean shift, boolean alt, boolean ctrl) {
		this.id = id;
		keyCode = key.keyCode;
		modifiers = (shift ? KeyEvent.SHIFT_DOWN_MASK : 0) | (alt ? KeyEvent.ALT_DOWN_MASK : 0) | (ctrl ? KeyEvent.CTRL_DOWN_MASK : 0);
	}

	public boolean isEvent(KeyEvent e) {
		return e.getID() == KeyEvent.KEY_PRESSED && e.getKeyCode() == keyCode && e.getModifiersEx() == modifiers;
	}
}
