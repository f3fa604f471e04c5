/** Stand-in for Minecraft's Entity (class_1297). */
package net.minecraft;

import java.util.Random;

public abstract class class_1297 {
	public int field_6012;
	protected final class_5819 field_5974 = new Random()::nextFloat;
	private final class_1937 world;
	private boolean invisible;

	public class_1297(class_1299<?> type, class_1937 world) { this.world = world; }

	public class_1937 method_37908() { return world; }
	/**
	 * Records the sound in the world's list instead of playing it, and skips Minecraft's
	 * silent-entity check.
	 */
	public void method_5783(class_3414 sound, float volume, float pitch) { world.playedSounds.add(new class_1937.PlayedSound(sound, volume, pitch)); }
	/**
	 * Only counts the age, unlike Minecraft's full tick.
	 */
	public void method_5773() { field_6012++; }
	public boolean method_5767() { return invisible; }
	/** Host: sets invisibility. */
	public void method_5648(boolean invisible) { this.invisible = invisible; }
	/** Host: damage; only living entities take it. */
	public boolean method_5643(class_1282 source, float amount) { return false; }
	protected void method_5712(class_2338 pos, class_2680 state) {
	}
	protected class_3414 method_5737() { throw new UnsupportedOperationException("no swim sound in the stand-in"); }
	protected class_3414 method_5625() { throw new UnsupportedOperationException("no splash sound in the stand-in"); }
}
