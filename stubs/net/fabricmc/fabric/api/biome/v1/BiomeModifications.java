/** Stand-in for Fabric API's BiomeModifications: keeps each feature added. */
package net.fabricmc.fabric.api.biome.v1;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import net.minecraft.class_2893;
import net.minecraft.class_5321;
import net.minecraft.class_6796;

public final class BiomeModifications {
	/** Host: every feature added, in order. */
	public static final List<Addition> ADDED = new ArrayList<>();

	public static void addFeature(Predicate<BiomeSelectionContext> selector, class_2893.class_2895 step, class_5321<class_6796> key) {
		// Records only; Fabric API adds the feature to matching biomes.
		ADDED.add(new Addition(selector, step, key));
	}

	/** Host: one added feature. */
	public record Addition(Predicate<BiomeSelectionContext> selector, class_2893.class_2895 step, class_5321<class_6796> key) {
	}
}
