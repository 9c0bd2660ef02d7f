// Stand-in for the host's Language: a key's text in the language file of that name, a ResourceBundle.
package com.belteza.api;

import java.util.ResourceBundle;

public class Language {
	public static String getTranslatedText(String file, String key) {
		return ResourceBundle.getBundle(file).getString(key);
	}
}
