package com.norberex;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.rendering.v1.ArmorRenderer;
import net.fabricmc.fabric.api.client.rendering.v1.EntityModelLayerRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.LivingEntityFeatureRendererRegistrationCallback;
import net.minecraft.class_1007;
import net.minecraft.class_3883;

public final class NorbeRexClient implements ClientModInitializer {
	@Override
	public void onInitializeClient() {
		// Azshurite armor uses the slim armor renderer.
		ArmorRenderer.register(new SlimArmorRenderer(), NorbeRex.AZSHURITE_HELMET,
				NorbeRex.AZSHURITE_CHESTPLATE, NorbeRex.AZSHURITE_LEGGINGS, NorbeRex.AZSHURITE_BOOTS);
		// The model layer is registered before the renderer, which bakes that layer when it is
		// constructed.
		EntityModelLayerRegistry.registerModelLayer(CryptFiendRenderer.LAYER, CryptFiendModel::createBodyLayer);
		EntityRendererRegistry.register(NorbeRex.CRYPT_FIEND, CryptFiendRenderer::new);
		LivingEntityFeatureRendererRegistrationCallback.EVENT.register((type, renderer, helper, context) -> {
			// The crown gem layer is added to player renderers only.
			if (renderer instanceof class_1007 pr) {
				// The cast is needed because the helper expects a renderer typed to this feature's
				// context; the instanceof check keeps the crown gem layer off every non-player
				// entity.
				helper.register(new CrownGemLayer<>((class_3883) pr));
			}
		});
	}
}
