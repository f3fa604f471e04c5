/** Stand-in for Minecraft's AbstractBlock (class_4970). */
package net.minecraft;

public abstract class class_4970 {
	protected class_4970(class_2251 settings) {
	}

	/**
	 * Every setting is ignored and the same object returned, whereas Minecraft's settings store
	 * them.
	 */
	public static class class_2251 {
		public static class_2251 method_9637() { return new class_2251(); }
		public class_2251 method_31710(class_3620 color) { return this; }
		public class_2251 method_9629(float hardness, float resistance) { return this; }
		public class_2251 method_29292() { return this; }
		public class_2251 method_9626(class_2498 sounds) { return this; }
	}
}
