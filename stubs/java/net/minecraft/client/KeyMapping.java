// Stand-in: Minecraft's key mapping.
package net.minecraft.client;

import java.util.*;

import com.mojang.blaze3d.platform.*;
import net.neoforged.neoforge.client.settings.*;

public class KeyMapping {
	public static final Map<Integer, KeyMapping> BY_KEY = new HashMap<>();

	private final int keyCode;
	private int clickCount;

	/**
	 * Keeps only keyCode; name, context, type and category go unused.
	 */
	public KeyMapping(String name, KeyConflictContext context, InputConstants.Type type, int keyCode, String category) {
		this.keyCode = keyCode;
	}

	public static void click(int keyCode) {
		KeyMapping mapping = BY_KEY.get(keyCode);
		if (mapping != null) mapping.clickCount++;
	}

	public int getKeyCode() {
		return keyCode;
	}

	public boolean consumeClick() {
		if (clickCount == 0) return false;
		clickCount--;
		return true;
	}
}
