/*
 * Attaches client renderers to the mod's content: the four Azshurite armor pieces get
 * SlimArmorRenderer, CryptFiend gets a model layer and renderer, and class_1007 renderers gain a
 * CrownGemLayer.
 */
package com.norberex;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.rendering.v1.ArmorRenderer;
import net.fabricmc.fabric.api.client.rendering.v1.EntityModelLayerRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.LivingEntityFeatureRendererRegistrationCallback;
import net.minecraft.class_1007;

public final class NorbeRexClient implements ClientModInitializer {
	@Override
	public void onInitializeClient() {
		// Azshurite armor uses the slim armor renderer.
		ArmorRenderer.register(new SlimArmorRenderer(), NorbeRex.AZSHURITE_HELMET,
				NorbeRex.AZSHURITE_CHESTPLATE, NorbeRex.AZSHURITE_LEGGINGS, NorbeRex.AZSHURITE_BOOTS);
		// The layer is registered before the renderer that refers to CryptFiendRenderer.LAYER.
		EntityModelLayerRegistry.registerModelLayer(CryptFiendRenderer.LAYER, CryptFiendModel::createBodyLayer);
		EntityRendererRegistry.register(NorbeRex.CRYPT_FIEND, CryptFiendRenderer::new);
		// Invoked once per living renderer; the instanceof check filters them.
		LivingEntityFeatureRendererRegistrationCallback.EVENT.register((type, renderer, helper, context) -> {
			// The crown gem layer is added to player renderers only.
			if (renderer instanceof class_1007 pr) {
				helper.register(new CrownGemLayer<>(pr));
			}
		});
	}
}
