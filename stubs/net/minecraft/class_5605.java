/** Stand-in for Minecraft's Dilation (class_5605). */
package net.minecraft;

public final class class_5605 {
	final float x, y, z;

	public class_5605(float radius) { this(radius, radius, radius); }
	public class_5605(float x, float y, float z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}
}
