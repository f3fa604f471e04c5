/** Stand-in for Fabric API's ArmorRenderer: keeps a renderer per item; renderPart asks for the armour layer and draws nothing. */
package net.fabricmc.fabric.api.client.rendering.v1;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1921;
import net.minecraft.class_1935;
import net.minecraft.class_2960;
import net.minecraft.class_3879;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_572;

@FunctionalInterface
public interface ArmorRenderer {
	/** Host: the renderer registered for each item. */
	Map<class_1792, ArmorRenderer> RENDERERS = new HashMap<>();

	void render(class_4587 matrices, class_4597 vertexConsumers, class_1799 stack, class_1309 entity, class_1304 slot, int light, class_572<class_1309> contextModel);

	static void register(ArmorRenderer renderer, class_1935... items) {
		for (class_1935 item : items) RENDERERS.put(item.method_8389(), renderer);
	}
	static void renderPart(class_4587 matrices, class_4597 vertexConsumers, int light, class_1799 stack, class_3879 model, class_2960 texture) {
		// Draws nothing, unlike Fabric API, which renders the model into that buffer.
		vertexConsumers.getBuffer(class_1921.method_25448(texture));
	}
}
