/** Stand-in for Minecraft's EntityRendererFactory (class_5617). */
package net.minecraft;

import net.fabricmc.fabric.api.client.rendering.v1.EntityModelLayerRegistry;

@FunctionalInterface
public interface class_5617<T extends class_1297> {
	class_897<T> create(class_5618 context);

	class class_5618 {
		/** Bakes the model layer registered for the layer. */
		public class_630 method_32167(class_5601 layer) { return EntityModelLayerRegistry.get(layer).createModelData().method_32109(); }
	}
}
