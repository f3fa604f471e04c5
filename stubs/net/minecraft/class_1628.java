/** Stand-in for Minecraft's SpiderEntity (class_1628), and for the Mob and Hostile layers above it. */
package net.minecraft;

public class class_1628 extends class_1309 {
	protected int field_6194;
	private class_1309 target;

	public class_1628(class_1299<? extends class_1628> type, class_1937 world) { super(type, world); }

	public class_1309 method_5968() { return target; }
	/** Host: sets the target. */
	public void method_5980(class_1309 target) { this.target = target; }
	public static class_5132.class_5133 method_26923() {
		// Only health and speed here; the real builder also adds the hostile mob defaults.
		return new class_5132.class_5133().method_26868(class_5134.field_23716, 16.0D).method_26868(class_5134.field_23719, 0.3D);
	}
}
