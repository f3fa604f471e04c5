/** Stand-in for Minecraft's BipedEntityModel (class_572). */
package net.minecraft;

public class class_572<T extends class_1309> extends class_583<T> {
	public final class_630 field_3398, field_3394, field_3391, field_3401, field_27433, field_3392, field_3397;

	public class_572(class_630 root) {
		field_3398 = root.method_32086("head");
		field_3394 = root.method_32086("hat");
		field_3391 = root.method_32086("body");
		field_3401 = root.method_32086("right_arm");
		field_27433 = root.method_32086("left_arm");
		field_3392 = root.method_32086("right_leg");
		field_3397 = root.method_32086("left_leg");
	}
	public static class_5609 method_32011(class_5605 dilation, float pivotOffsetY) {
		class_5609 data = new class_5609();
		class_5610 root = data.method_32111();
		root.method_32117("head", class_5606.method_32108().method_32101(0, 0).method_32098(-4, -8, -4, 8, 8, 8, dilation), class_5603.method_32090(0, pivotOffsetY, 0));
		root.method_32117("hat", class_5606.method_32108().method_32101(32, 0).method_32098(-4, -8, -4, 8, 8, 8, new class_5605(dilation.x + 0.5F, dilation.y + 0.5F, dilation.z + 0.5F)), class_5603.method_32090(0, pivotOffsetY, 0));
		root.method_32117("body", class_5606.method_32108().method_32101(16, 16).method_32098(-4, 0, -2, 8, 12, 4, dilation), class_5603.method_32090(0, pivotOffsetY, 0));
		root.method_32117("right_arm", class_5606.method_32108().method_32101(40, 16).method_32098(-3, -2, -2, 4, 12, 4, dilation), class_5603.method_32090(-5, 2 + pivotOffsetY, 0));
		root.method_32117("left_arm", class_5606.method_32108().method_32101(40, 16).method_32096().method_32098(-1, -2, -2, 4, 12, 4, dilation), class_5603.method_32090(5, 2 + pivotOffsetY, 0));
		root.method_32117("right_leg", class_5606.method_32108().method_32101(0, 16).method_32098(-2, 0, -2, 4, 12, 4, dilation), class_5603.method_32090(-1.9F, 12 + pivotOffsetY, 0));
		root.method_32117("left_leg", class_5606.method_32108().method_32101(0, 16).method_32096().method_32098(-2, 0, -2, 4, 12, 4, dilation), class_5603.method_32090(1.9F, 12 + pivotOffsetY, 0));
		return data;
	}
	public void method_2805(boolean visible) {
		field_3398.field_3665 = field_3394.field_3665 = field_3391.field_3665 = field_3401.field_3665 = visible;
		field_27433.field_3665 = field_3392.field_3665 = field_3397.field_3665 = visible;
	}
	/**
	 * Copies only the seven part transforms, while Minecraft's BipedEntityModel also copies the
	 * arm poses and the sneaking flag here.
	 */
	public void method_2818(class_572<T> model) {
		model.field_3398.method_17138(field_3398);
		model.field_3394.method_17138(field_3394);
		model.field_3391.method_17138(field_3391);
		model.field_3401.method_17138(field_3401);
		model.field_27433.method_17138(field_27433);
		model.field_3392.method_17138(field_3392);
		model.field_3397.method_17138(field_3397);
	}
	/**
	 * Empty in this stub, so the parts keep their current pose, while Minecraft's BipedEntityModel
	 * turns the head, arms and legs from these angles.
	 */
	@Override public void method_2819(T entity, float limbAngle, float limbDistance, float animationProgress, float headYaw, float headPitch) {
	}
}
