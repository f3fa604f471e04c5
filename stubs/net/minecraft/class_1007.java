/** Stand-in for Minecraft's PlayerEntityRenderer (class_1007). */
package net.minecraft;

public class class_1007 extends class_922<class_1309, class_572<class_1309>> {
	private static final class_2960 STEVE = new class_2960("minecraft", "textures/entity/player/wide/steve.png");

	public class_1007(class_5617.class_5618 context) {
		super(context, new class_572<>(class_5607.method_32110(class_572.method_32011(new class_5605(0.0F), 0.0F), 64, 64).method_32109()), 0.5F);
	}
	/**
	 * Every entity gets the fixed Steve texture in this stub, whereas Minecraft's player renderer
	 * returns the player's own skin.
	 */
	@Override public class_2960 method_3931(class_1309 entity) { return STEVE; }
}
