/** Stand-in for Minecraft's ModelPart (class_630). */
package net.minecraft;

import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.stream.Stream;

public final class class_630 {
	public float field_3657, field_3656, field_3655, field_3654, field_3675, field_3674;
	public boolean field_3665 = true;
	/** Host: the part's own boxes. */
	public final List<class_5606.Cuboid> cuboids;
	private final Map<String, class_630> children;
	private final class_5603 defaultTransform;

	/**
	 * This is package-private and takes the default transform as a third argument, while
	 * Minecraft's ModelPart has a public two-argument constructor and sets that transform
	 * separately.
	 */
	class_630(List<class_5606.Cuboid> cuboids, Map<String, class_630> children, class_5603 defaultTransform) {
		this.cuboids = cuboids;
		this.children = children;
		this.defaultTransform = defaultTransform;
		method_41923();
	}
	public class_630 method_32086(String name) {
		class_630 child = children.get(name);
		if (child == null) throw new NoSuchElementException("Can't find part " + name);
		return child;
	}
	public Stream<class_630> method_32088() { return Stream.concat(Stream.of(this), children.values().stream().flatMap(class_630::method_32088)); }
	public void method_41923() {
		class_5603 t = defaultTransform;
		field_3657 = t.pivotX; field_3656 = t.pivotY; field_3655 = t.pivotZ;
		field_3654 = t.pitch; field_3675 = t.yaw; field_3674 = t.roll;
	}
	/** Host: copies the other part's pivot and rotation. */
	public void method_17138(class_630 other) {
		field_3657 = other.field_3657; field_3656 = other.field_3656; field_3655 = other.field_3655;
		field_3654 = other.field_3654; field_3675 = other.field_3675; field_3674 = other.field_3674;
	}
	public void method_22703(class_4587 matrices) {
		class_4587.class_4665 entry = matrices.method_23760();
		entry.method_23761().translate(field_3657 / 16.0F, field_3656 / 16.0F, field_3655 / 16.0F).rotateZ(field_3674).rotateY(field_3675).rotateX(field_3654);
		entry.method_23762().rotateZ(field_3674).rotateY(field_3675).rotateX(field_3654);
	}
}
