/** Stand-in for Minecraft's ItemStack (class_1799). */
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public final class class_1799 {
	/** Host: the stack with no item. */
	public static final class_1799 field_8037 = new class_1799(null);
	private final class_1792 item;
	final Map<class_1887, Integer> enchantments = new HashMap<>();

	public class_1799(class_1935 item) { this.item = item == null ? null : item.method_8389(); }

	public class_1792 method_7909() { return item; }
	/** Host: adds an enchantment at the level. */
	public void method_7978(class_1887 enchantment, int level) { enchantments.put(enchantment, level); }
}
