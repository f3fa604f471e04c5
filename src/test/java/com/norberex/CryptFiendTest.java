/*
 * Checks the crypt fiend entity in a class_1937 that records played sounds. The tests cover its
 * attributes, spawn egg, registered sounds and the files behind them, the alert sound on gaining a
 * target, attack damage and sound, and fall handling. Each test instance gets a new world with a
 * fiend and a target, so the recorded sounds start empty.
 */
package com.norberex;

import static org.junit.jupiter.api.Assertions.*;

import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.util.List;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import net.fabricmc.loader.Launcher;
import net.minecraft.class_1282;
import net.minecraft.class_1826;
import net.minecraft.class_1937;
import net.minecraft.class_3414;
import net.minecraft.class_5134;
import net.minecraft.class_7923;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class CryptFiendTest {
	@BeforeAll static void start() throws Exception { Launcher.start(); }

	private final class_1937 world = new class_1937(false);
	private final NorbeRex.CryptFiend fiend = NorbeRex.CRYPT_FIEND.method_5883(world);
	private final NorbeRex.CryptFiend target = NorbeRex.CRYPT_FIEND.method_5883(world);

	/**
	 * Sound events in the order they were played.
	 */
	private List<class_3414> played() { return world.playedSounds.stream().map(class_1937.PlayedSound::sound).toList(); }

	@Test void spawnedFiendHasItsAttributesEggAndSounds() throws Exception {
		// Health 32 here is also the starting health the other tests count down from.
		assertEquals(32, fiend.method_6032());
		assertEquals(5, fiend.method_26825(class_5134.field_23721));
		assertEquals(0.3, fiend.method_26825(class_5134.field_23719));
		// The egg's entity type is read through reflection from class_1826's "type" field.
		Field eggType = class_1826.class.getDeclaredField("type");
		eggType.setAccessible(true);
		assertSame(NorbeRex.CRYPT_FIEND, eggType.get(NorbeRex.CRYPT_FIEND_EGG));

		JsonObject assets = JsonParser.parseReader(new InputStreamReader(getClass().getResourceAsStream("/assets/extra_equipment_wip/sounds.json"))).getAsJsonObject();
		for (String name : List.of("ambient", "hurt", "death", "step", "attack", "alert", "swim", "splash", "fall")) {
			// Each name must be a registered sound event whose id equals its registry key.
			class_3414 sound = class_7923.field_41172.method_10223(NorbeRex.id("crypt_fiend_" + name));
			assertEquals(NorbeRex.id("crypt_fiend_" + name), sound.method_14833());
			// The first sounds.json entry is "namespace:path", and the part after the colon must
			// name an .ogg under the mod's sounds folder.
			String file = assets.getAsJsonObject("crypt_fiend_" + name).getAsJsonArray("sounds").get(0).getAsString().split(":")[1];
			assertNotNull(getClass().getResource("/assets/extra_equipment_wip/sounds/" + file + ".ogg"), name);
		}
		assertEquals(List.of(CryptFiendSounds.AMBIENT, CryptFiendSounds.HURT, CryptFiendSounds.DEATH, CryptFiendSounds.SWIM, CryptFiendSounds.SPLASH),
				List.of(fiend.method_5994(), fiend.method_6011(null), fiend.method_6002(), fiend.method_5737(), fiend.method_5625()));

		// The step sound has a fixed volume 0.26 and a pitch drawn from the range [0.85, 1.05).
		fiend.method_5712(null, null);
		class_1937.PlayedSound step = world.playedSounds.get(0);
		assertSame(CryptFiendSounds.STEP, step.sound());
		assertEquals(0.26F, step.volume());
		assertTrue(step.pitch() >= 0.85F && step.pitch() < 1.05F);
	}

	@Test void alertPlaysOncePerTargetAcquisitionAndNeverOnAClient() {
		// A tick without a target plays nothing, and two ticks after gaining a target play the
		// alert only once.
		fiend.method_5773();
		fiend.method_5980(target);
		fiend.method_5773();
		fiend.method_5773();
		assertEquals(List.of(CryptFiendSounds.ALERT), played());
		// Clearing the target and gaining it again counts as a new acquisition and gives a second
		// alert.
		fiend.method_5980(null);
		fiend.method_5773();
		fiend.method_5980(target);
		fiend.method_5773();
		assertEquals(List.of(CryptFiendSounds.ALERT, CryptFiendSounds.ALERT), played());

		// On a class_1937(true) world no alert plays, even with a target set.
		class_1937 client = new class_1937(true);
		NorbeRex.CryptFiend onClient = NorbeRex.CRYPT_FIEND.method_5883(client);
		onClient.method_5980(target);
		onClient.method_5773();
		assertTrue(client.playedSounds.isEmpty());
	}

	@Test void attackLandsOnALivingTargetOnlyAndThenPlaysItsSound() {
		assertTrue(fiend.method_6121(target));
		// 32 minus the attack attribute of 5 from the first test gives 27.
		assertEquals(27, target.method_6032());
		assertEquals(List.of(CryptFiendSounds.ATTACK), played());
		assertEquals(0.95F, world.playedSounds.get(0).volume());

		// A target at health 0 makes the attack return false, and no further sound plays.
		target.method_6033(0);
		assertFalse(fiend.method_6121(target));
		assertEquals(1, played().size());
	}

	@Test void onlyAFallOfMoreThanThreeBlocksPlaysItsSoundAndItStillHurts() {
		// A fall of 3 returns false, costs no health and plays no sound.
		assertFalse(fiend.method_5747(3, 1, new class_1282(null)));
		assertEquals(32, fiend.method_6032());
		assertTrue(played().isEmpty());

		// A fall of 5 costs 2 health and plays the fall sound.
		assertTrue(fiend.method_5747(5, 1, new class_1282(null)));
		assertEquals(30, fiend.method_6032());
		assertEquals(List.of(CryptFiendSounds.FALL), played());
	}
}
