/** Stand-in for Minecraft's World (class_1937). */
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_1937 {
	public final boolean field_9236;
	/** Host: the sounds played in this world, in order. */
	public final List<PlayedSound> playedSounds = new ArrayList<>();

	public class_1937(boolean isClient) { field_9236 = isClient; }

	/** Host: one played sound. */
	public record PlayedSound(class_3414 sound, float volume, float pitch) {
	}
}
