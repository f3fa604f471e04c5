/** Stand-in for starting the game with Fabric Loader: runs the mod's entrypoints, builds the entity renderers and prints the creative tab. */
package net.fabricmc.loader;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.LivingEntityFeatureRendererRegistrationCallback;
import net.minecraft.class_1007;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1761;
import net.minecraft.class_1799;
import net.minecraft.class_3887;
import net.minecraft.class_583;
import net.minecraft.class_5617;
import net.minecraft.class_7923;
import net.minecraft.class_897;
import net.minecraft.class_922;

public final class Launcher {
	/** The entity renderers built at start, by entity type. */
	public static final Map<class_1299<?>, class_897<?>> RENDERERS = new LinkedHashMap<>();
	/** The player renderer built at start. */
	public static class_1007 playerRenderer;

	public static void main(String[] args) throws Exception {
		start();
		for (class_1761 tab : class_7923.field_44687) {
			System.out.println("Creative tab " + class_7923.field_44687.method_10221(tab));
			System.out.println("  title: " + tab.method_7737().getString());
			System.out.println("  icon: " + itemId(tab.method_7747()));
			for (class_1799 stack : tab.method_47313()) System.out.println("  - " + itemId(stack));
		}
		RENDERERS.forEach((type, renderer) -> printRenderer(String.valueOf(class_7923.field_41177.method_10221(type)), renderer));
		printRenderer("player", playerRenderer);
	}

	/** Runs the main and client entrypoints of fabric.mod.json and builds the renderers, once. */
	public static synchronized void start() throws Exception {
		if (playerRenderer != null) return;
		JsonObject entrypoints;
		try (Reader in = new InputStreamReader(Launcher.class.getResourceAsStream("/fabric.mod.json"), StandardCharsets.UTF_8)) {
			entrypoints = JsonParser.parseReader(in).getAsJsonObject().getAsJsonObject("entrypoints");
		}
		for (JsonElement e : entrypoints.getAsJsonArray("main")) ((ModInitializer) create(e)).onInitialize();
		for (JsonElement e : entrypoints.getAsJsonArray("client")) ((ClientModInitializer) create(e)).onInitializeClient();

		class_5617.class_5618 context = new class_5617.class_5618();
		EntityRendererRegistry.entries().forEach((type, factory) -> RENDERERS.put(type, factory.create(context)));
		RENDERERS.forEach((type, renderer) -> {
			if (renderer instanceof class_922<?, ?> living) addFeatures(type, living, context);
		});
		playerRenderer = new class_1007(context);
		// The stand-in has no player entity type.
		addFeatures(null, playerRenderer, context);
	}

	private static Object create(JsonElement entrypoint) throws Exception {
		// Only plain string entrypoints are handled here; Fabric Loader also accepts object
		// entries with a value and an adapter, and members written as Class::field or
		// Class::method. An object entry would throw in getAsString and a member reference in
		// Class.forName.
		return Class.forName(entrypoint.getAsString()).getDeclaredConstructor().newInstance();
	}

	@SuppressWarnings({"unchecked", "rawtypes"})
	private static void addFeatures(class_1299<?> type, class_922 renderer, class_5617.class_5618 context) {
		LivingEntityFeatureRendererRegistrationCallback.EVENT.invoker().registerRenderers((class_1299<? extends class_1309>) type, renderer,
				new LivingEntityFeatureRendererRegistrationCallback.RegistrationHelper() {
					@Override public <T extends class_1309> void register(class_3887<T, ? extends class_583<T>> feature) { renderer.method_4046(feature); }
				}, context);
	}

	private static String itemId(class_1799 stack) { return String.valueOf(class_7923.field_41178.method_10221(stack.method_7909())); }

	private static void printRenderer(String name, class_897<?> renderer) {
		StringBuilder line = new StringBuilder("Renderer " + name + ": " + renderer.getClass().getName());
		if (renderer instanceof class_922<?, ?> living) for (class_3887<?, ?> feature : living.features) line.append(" + ").append(feature.getClass().getName());
		System.out.println(line);
	}
}
