/** Stand-in for Minecraft's LivingEntityRenderer (class_922). */
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_922<T extends class_1309, M extends class_583<T>> extends class_897<T> implements class_3883<T, M> {
	/** Host: the feature renderers, in the order added. */
	public final List<class_3887<T, M>> features = new ArrayList<>();
	private final M model;

	public class_922(class_5617.class_5618 context, M model, float shadowRadius) {
		super(context);
		this.model = model;
	}
	@Override public M method_4038() { return model; }
	public boolean method_4046(class_3887<T, M> feature) { return features.add(feature); }

	/** Host: poses the model, asks for the entity's layer, then renders each feature. */
	public void method_4054(T entity, float yaw, float tickDelta, class_4587 matrices, class_4597 vertexConsumers, int light) {
		float age = entity.field_6012 + tickDelta;
		// Limb and head angles are always zero in this stub; Minecraft computes them from the
		// entity.
		model.method_2819(entity, 0, 0, age, 0, 0);
		vertexConsumers.getBuffer(class_1921.method_23578(method_3931(entity)));
		for (class_3887<T, M> feature : features) feature.method_4199(matrices, vertexConsumers, light, entity, 0, 0, tickDelta, age, 0, 0);
	}
}
