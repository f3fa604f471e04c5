/*
 * Checks the lifesteal enchantment: healing of the attacker after damage dealt, its registered
 * levels and powers next to the smelter enchantment, and the cases that must give no healing.
 */
package com.norberex;

import static org.junit.jupiter.api.Assertions.*;

import net.fabricmc.loader.Launcher;
import net.minecraft.class_1282;
import net.minecraft.class_1304;
import net.minecraft.class_1799;
import net.minecraft.class_1887;
import net.minecraft.class_1937;
import net.minecraft.class_7923;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class LifestealTest {
	@BeforeAll static void start() throws Exception { Launcher.start(); }

	private final class_1937 world = new class_1937(false);
	private final NorbeRex.CryptFiend attacker = NorbeRex.CRYPT_FIEND.method_5883(world);
	private final NorbeRex.CryptFiend target = NorbeRex.CRYPT_FIEND.method_5883(world);

	/**
	 * Level 0 leaves the sword unenchanted; the sword goes in slot field_6173, and health is reset
	 * to 20 on every call so healing is measured from 20.
	 */
	private void wield(int lifestealLevel) {
		class_1799 sword = new class_1799(NorbeRex.TANZANITE_SWORD);
		if (lifestealLevel > 0) sword.method_7978(NorbeRex.LIFESTEAL, lifestealLevel);
		attacker.method_5673(class_1304.field_6173, sword);
		attacker.method_6033(20);
	}

	@Test void lifestealHealsTheAttackerOfARealAttack() {
		wield(3);
		assertTrue(attacker.method_6121(target));
		// The attack costs the target 5 (32 to 27) and heals the level-3 attacker by 3.
		assertEquals(27, target.method_6032());
		assertEquals(23, attacker.method_6032());
	}

	@Test void enchantmentsAreRegisteredWithTheirLevelsAndPowers() {
		class_1887 lifesteal = class_7923.field_41176.method_10223(NorbeRex.id("lifestealenchant"));
		assertEquals(3, lifesteal.method_8183());
		for (int level = 1; level <= 3; level++) {
			// Level 2, for example, must give 24 and 44.
			assertEquals(12 * level, lifesteal.method_8182(level));
			assertEquals(12 * level + 20, lifesteal.method_20742(level));
		}
		class_1887 smelter = class_7923.field_41176.method_10223(NorbeRex.id("smelterenchantment"));
		assertEquals(1, smelter.method_8183());
		assertEquals(20, smelter.method_8182(1));
		assertEquals(50, smelter.method_20742(1));
	}

	@Test void healingScalesWithLevelAndNeedsTheEnchantmentDamageAndAnAttacker() {
		wield(1);
		// At level 1, damage from a source naming the attacker heals 1.
		assertTrue(target.method_5643(new class_1282(attacker), 5));
		assertEquals(21, attacker.method_6032());

		wield(0);
		assertTrue(attacker.method_6121(target));
		assertEquals(20, attacker.method_6032());

		wield(3);
		// Target health runs 32, 27, 22, 22 and then 17 over these steps; zero damage and a source
		// with no attacker must both leave the attacker at 20.
		target.method_5643(new class_1282(attacker), 0);
		assertEquals(20, attacker.method_6032());
		assertTrue(target.method_5643(new class_1282(null), 5));
		assertEquals(20, attacker.method_6032());
		assertEquals(17, target.method_6032());
	}
}
