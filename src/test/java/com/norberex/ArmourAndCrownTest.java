/*
 * Checks the mod's armour rendering. Each armour item's registered ArmorRenderer must be a
 * SlimArmorRenderer that asks for the right texture layer and leaves the slot's slim model posed
 * like the context model, with only that slot's parts shown. The slim models themselves are
 * checked for shared instances, empty head parts, thin cuboids and where decorations sit.
 * CrownGemLayer must sit on the player renderer only and draw the crown with the head's transform,
 * and only while the wearer has the azshurite helmet on. Geometry is read back through
 * RecordingBuffers, and each test instance gets its own wearer.
 */
package com.norberex;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import net.fabricmc.fabric.api.client.rendering.v1.ArmorRenderer;
import net.fabricmc.loader.Launcher;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1738;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1921;
import net.minecraft.class_1937;
import net.minecraft.class_2960;
import net.minecraft.class_4587;
import net.minecraft.class_572;
import net.minecraft.class_630;
import net.minecraft.class_922;
import org.joml.Matrix4f;
import org.joml.Vector3f;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ArmourAndCrownTest {
	@BeforeAll static void start() throws Exception { Launcher.start(); }

	/**
	 * The four class_1304 values paired with the helmet, chestplate, leggings and boots, in that
	 * order, so index i of SLOTS, VISIBLE and the pieces list belong together.
	 */
	private static final class_1304[] SLOTS = {class_1304.field_6169, class_1304.field_6174, class_1304.field_6172, class_1304.field_6166};
	/**
	 * One string per slot with one character per part in parts() order, '1' where the part must be
	 * visible after rendering; index 0 (the helmet) expects only field_3398 and field_3394 shown.
	 */
	private static final String[] VISIBLE = {"1100000", "0011100", "0010011", "0000011"};
	/**
	 * JUnit builds a new test instance per test method, so equipment or flags set on this wearer
	 * in one test do not carry into another.
	 */
	private final NorbeRex.CryptFiend wearer = NorbeRex.CRYPT_FIEND.method_5883(new class_1937(false));
	/**
	 * The crown test poses the head through this model and expects the drawn crown to follow, so
	 * it relies on this being the model the player renderer draws with.
	 */
	private final class_572<class_1309> playerModel = Launcher.playerRenderer.method_4038();

	private static class_2960 texture(String name) { return NorbeRex.id("textures/models/armor/azshurite_" + name + ".png"); }
	/**
	 * The order here is the order of the characters in VISIBLE.
	 */
	private static List<class_630> parts(class_572<?> m) { return List.of(m.field_3398, m.field_3394, m.field_3391, m.field_3401, m.field_27433, m.field_3392, m.field_3397); }
	/**
	 * Sums cuboids over everything method_32088 yields; the tests treat that stream as the part
	 * itself plus its descendants, hence the count() - 1 when counting children.
	 */
	private static long boxes(class_630 part) { return part.method_32088().mapToLong(p -> p.cuboids.size()).sum(); }

	@Test void eachArmourPieceRendersItsSlotWithTheSlimModelAndTexture() {
		List<class_1792> pieces = List.of(NorbeRex.AZSHURITE_HELMET, NorbeRex.AZSHURITE_CHESTPLATE, NorbeRex.AZSHURITE_LEGGINGS, NorbeRex.AZSHURITE_BOOTS);
		// Distinct angles on the context model let the later checks show that the slot's slim
		// model took the same values.
		playerModel.field_3398.field_3654 = 0.5F;
		playerModel.field_27433.field_3675 = 0.25F;
		for (int i = 0; i < 4; i++) {
			RecordingBuffers buffers = new RecordingBuffers();
			ArmorRenderer renderer = ArmorRenderer.RENDERERS.get(pieces.get(i));
			assertInstanceOf(SlimArmorRenderer.class, renderer);
			// The argument 15 is the light value handed on to the renderer.
			renderer.render(new class_4587(), buffers, new class_1799(pieces.get(i)), wearer, SLOTS[i], 15, playerModel);
			// Leggings (index 2) use layer_2 and the other pieces layer_1; comparing the whole key
			// set also proves no other layer was asked for.
			assertEquals(Set.of(class_1921.method_25448(texture(i == 2 ? "layer_2" : "layer_1"))), buffers.vertices.keySet());
			class_572<class_1309> model = SlimArmorModels.forSlot(SLOTS[i]);
			assertEquals(VISIBLE[i], parts(model).stream().map(p -> p.field_3665 ? "1" : "0").collect(Collectors.joining()));
			assertEquals(0.5F, model.field_3398.field_3654);
			assertEquals(0.25F, model.field_27433.field_3675);
		}
	}

	@Test void slimModelsHaveNoHeadBoxesThinArmsAndDecorationsOnTheOuterLayerOnly() {
		// The chest model also serves the head and feet slots, while the legs slot gets a separate
		// model.
		class_572<class_1309> outer = SlimArmorModels.forSlot(class_1304.field_6174), inner = SlimArmorModels.forSlot(class_1304.field_6172);
		assertNotSame(outer, inner);
		assertSame(outer, SlimArmorModels.forSlot(class_1304.field_6169));
		assertSame(outer, SlimArmorModels.forSlot(class_1304.field_6166));
		for (class_572<class_1309> model : List.of(outer, inner)) {
			assertEquals(0, boxes(model.field_3398) + boxes(model.field_3394));
			assertEquals(3.3F, model.field_3401.cuboids.get(0).sizeX());
			assertEquals(3.3F, model.field_27433.cuboids.get(0).sizeX());
		}
		// Subtracting one removes the part itself: the outer model carries 7 children under
		// field_3391 and 4 under each of field_3401 and field_27433, while the inner model's parts
		// have none.
		assertEquals(List.of(7L, 4L, 4L), List.of(outer.field_3391.method_32088().count() - 1, outer.field_3401.method_32088().count() - 1, outer.field_27433.method_32088().count() - 1));
		assertEquals(List.of(1L, 1L, 1L), List.of(inner.field_3391.method_32088().count(), inner.field_3401.method_32088().count(), inner.field_27433.method_32088().count()));
	}

	/**
	 * The wearer is a CryptFiend drawn with the player renderer, so the player's features,
	 * CrownGemLayer among them, run on it.
	 */
	private RecordingBuffers renderPlayer() {
		RecordingBuffers buffers = new RecordingBuffers();
		Launcher.playerRenderer.method_4054(wearer, 0, 0, new class_4587(), buffers, 15);
		return buffers;
	}

	@Test void playersWearingTheHelmetGetTheCrownMovedWithTheHead() {
		// The crown layer must be added to the player renderer but not to the crypt fiend's own
		// renderer.
		assertTrue(Launcher.playerRenderer.features.stream().anyMatch(CrownGemLayer.class::isInstance));
		assertTrue(((class_922<?, ?>) Launcher.RENDERERS.get(NorbeRex.CRYPT_FIEND)).features.stream().noneMatch(CrownGemLayer.class::isInstance));
		class_630 head = playerModel.field_3398;
		// Shifting field_3656 and setting both angles makes the expected corner below depend on
		// every part of the head transform.
		head.field_3656 = 2;
		head.field_3675 = 0.5F;
		head.field_3654 = 0.2F;
		wearer.method_5673(class_1304.field_6169, new class_1799(NorbeRex.AZSHURITE_HELMET));
		RecordingBuffers buffers = renderPlayer();
		List<float[]> base = buffers.vertices.get(class_1921.method_23578(texture("crown"))), glow = buffers.vertices.get(class_1921.method_23026(texture("crown_glow")));
		// Exact vertex counts pin the crown geometry: 88 base vertices and 32 glow vertices.
		assertEquals(88, base.size());
		assertEquals(32, glow.size());
		// Glow vertices all carry the light 0xF000F0, whatever light the render was given.
		assertTrue(glow.stream().allMatch(v -> v[3] == 0xF000F0));
		// The first base vertex is the local corner (4.7, -11, -5)/16 moved by the head: a y shift
		// of 2/16 from field_3656, then a Y rotation of 0.5 from field_3675 and an X rotation of
		// 0.2 from field_3654, in that order; its light must be the 15 passed in.
		Vector3f corner = new Matrix4f().translate(0, 2 / 16F, 0).rotateY(0.5F).rotateX(0.2F).transformPosition(4.7F / 16, -11F / 16, -5F / 16, new Vector3f());
		assertArrayEquals(new float[] {corner.x, corner.y, corner.z, 15}, base.get(0), 1e-6F);
	}

	@Test void noCrownWithoutTheHelmetWithAnotherHelmetOrWhenInvisible() {
		// Only the layer for the renderer's own texture of the wearer may be requested when no
		// crown is drawn.
		Set<class_1921> bodyOnly = Set.of(class_1921.method_23578(Launcher.playerRenderer.method_3931(wearer)));
		assertEquals(bodyOnly, renderPlayer().vertices.keySet());
		// This class_1738 uses the same material and type but is a different item, so the crown
		// depends on the exact AZSHURITE_HELMET item, not on the material.
		wearer.method_5673(class_1304.field_6169, new class_1799(new class_1738(NorbeRex.AzshuriteArmor.INSTANCE, class_1738.class_8051.field_41934, new class_1792.class_1793())));
		assertEquals(bodyOnly, renderPlayer().vertices.keySet());
		wearer.method_5673(class_1304.field_6169, new class_1799(NorbeRex.AZSHURITE_HELMET));
		// With the right helmet on, method_5648(true) must still leave only the body layer.
		wearer.method_5648(true);
		assertEquals(bodyOnly, renderPlayer().vertices.keySet());
	}
}
