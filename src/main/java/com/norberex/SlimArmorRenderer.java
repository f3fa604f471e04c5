/*
 * Fabric armor renderer that draws the shared slim model for the slot, using one of two fixed
 * textures. For each call it picks the model, passes it to contextModel.method_2818, sets part
 * visibility, then hands off to ArmorRenderer.renderPart.
 */
package com.norberex;

import net.fabricmc.fabric.api.client.rendering.v1.ArmorRenderer;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_2960;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_572;

public final class SlimArmorRenderer implements ArmorRenderer {
	private static final class_2960 OUTER = new class_2960("extra_equipment_wip", "textures/models/armor/azshurite_layer_1.png");
	private static final class_2960 INNER = new class_2960("extra_equipment_wip", "textures/models/armor/azshurite_layer_2.png");

	@Override
	public void render(class_4587 matrices, class_4597 vertexConsumers, class_1799 stack, class_1309 entity, class_1304 slot, int light, class_572<class_1309> contextModel) {
		class_572<class_1309> model = SlimArmorModels.forSlot(slot);
		contextModel.method_2818(model);
		SlimArmorModels.showSlot(model, slot);
		// The texture choice matches forSlot's test, so the 0.30 model is always paired with
		// layer_2 and the 0.35 model with layer_1.
		ArmorRenderer.renderPart(matrices, vertexConsumers, light, stack, model, slot == class_1304.field_6172 ? INNER : OUTER);
	}
}
