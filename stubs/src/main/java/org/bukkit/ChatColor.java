// Stand-in for the Bukkit API: the chat colours the plugin uses, as their colour codes.
package org.bukkit;

public enum ChatColor {
	GOLD('6'), DARK_PURPLE('5'), GREEN('a');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return "\u00a7" + code;
	}
}
