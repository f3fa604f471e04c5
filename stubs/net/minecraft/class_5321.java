/** Stand-in for Minecraft's RegistryKey (class_5321). */
package net.minecraft;

public final class class_5321<T> {
	private final class_2960 registry, value;

	class_5321(class_2960 registry, class_2960 value) {
		this.registry = registry;
		this.value = value;
	}
	public static <T> class_5321<T> method_29179(class_5321<? extends class_2378<T>> registry, class_2960 id) {
		return new class_5321<>(registry.value, id);
	}
	/** Host: the id of the registry this key belongs to. */
	public class_2960 method_41185() { return registry; }
	/** Host: the id of the value. */
	public class_2960 method_29177() { return value; }
}
