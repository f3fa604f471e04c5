/*
 * Checks the ore features: each addition is checked for its selector, step and key registry, then
 * traced from its placed_feature JSON to a configured_feature of type minecraft:ore. Every target
 * state there must be named after the feature's own id, which must also be registered in
 * class_7923.field_41175.
 */
package com.norberex;

import static org.junit.jupiter.api.Assertions.*;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.List;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import net.fabricmc.fabric.api.biome.v1.BiomeModifications;
import net.fabricmc.fabric.api.biome.v1.BiomeSelectors;
import net.fabricmc.loader.Launcher;
import net.minecraft.class_2893;
import net.minecraft.class_2960;
import net.minecraft.class_7923;
import net.minecraft.class_7924;
import org.junit.jupiter.api.Test;

class WorldGenTest {
	/**
	 * An id "ns:path" maps to /data/ns/worldgen/kind/path.json, and the test fails if that file is
	 * absent.
	 */
	private static JsonObject read(String kind, String id) {
		String[] parts = id.split(":");
		InputStream in = WorldGenTest.class.getResourceAsStream("/data/" + parts[0] + "/worldgen/" + kind + "/" + parts[1] + ".json");
		assertNotNull(in, kind + " " + id);
		return JsonParser.parseReader(new InputStreamReader(in)).getAsJsonObject();
	}

	@Test void eachAddedOreFeatureLeadsThroughItsDataFilesToItsBlock() throws Exception {
		// ADDED is static and start runs only once, so the list holds one entry per addition, in
		// registration order.
		Launcher.start();
		assertEquals(List.of("azshuriteore", "felironore", "tanzanite"), BiomeModifications.ADDED.stream().map(a -> a.key().method_29177().path()).toList());
		for (BiomeModifications.Addition added : BiomeModifications.ADDED) {
			// Identity is all that can be checked, since the selector predicate throws if applied.
			assertSame(BiomeSelectors.foundInOverworld(), added.selector());
			assertEquals(class_2893.class_2895.field_13176, added.step());
			assertEquals(class_7924.field_41245.method_29177(), added.key().method_41185());
			class_2960 id = added.key().method_29177();
			// The placed feature's "feature" field gives the configured feature id to read next.
			JsonObject configured = read("configured_feature", read("placed_feature", id.toString()).get("feature").getAsString());
			assertEquals("minecraft:ore", configured.get("type").getAsString());
			assertNotNull(class_7923.field_41175.method_10223(id));
			for (JsonElement target : configured.getAsJsonObject("config").getAsJsonArray("targets"))
				assertEquals(id.toString(), target.getAsJsonObject().getAsJsonObject("state").get("Name").getAsString());
		}
	}
}
