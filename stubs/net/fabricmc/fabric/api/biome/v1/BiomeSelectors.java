/** Stand-in for Fabric API's BiomeSelectors; the stand-in has no biomes to test. */
package net.fabricmc.fabric.api.biome.v1;

import java.util.function.Predicate;

public final class BiomeSelectors {
	/**
	 * Throws for any biome, unlike Fabric API, which tests it.
	 */
	private static final Predicate<BiomeSelectionContext> OVERWORLD = context -> {
		throw new UnsupportedOperationException("no biomes in the stand-in");
	};

	public static Predicate<BiomeSelectionContext> foundInOverworld() { return OVERWORLD; }
}
