/*
 * Builds two armor models once, when the class loads: one with 0.35 padding and one with 0.30.
 * Both come from the same part tree, whose arms are 3.3 wide instead of the usual four. Only the
 * 0.35 model also gets chest, back and shoulder pieces. forSlot returns one of these shared
 * instances, and showSlot then sets which of its parts are visible. The visibility set by showSlot
 * stays on the shared instance, so callers must call showSlot after forSlot for every render.
 */
package com.norberex;

import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_5603;
import net.minecraft.class_5605;
import net.minecraft.class_5606;
import net.minecraft.class_5607;
import net.minecraft.class_5609;
import net.minecraft.class_5610;
import net.minecraft.class_572;

public final class SlimArmorModels {
	/**
	 * Besides setting the outer padding, create compares against this value to decide whether to
	 * add the decorative parts.
	 */
	public static final float OUTER_PADDING = 0.35f;
	public static final float INNER_PADDING = 0.30f;

	/**
	 * These two instances are shared by every caller, so their part visibility is mutable shared
	 * state.
	 */
	private static final class_572<class_1309> OUTER = create(OUTER_PADDING);
	private static final class_572<class_1309> INNER = create(INNER_PADDING);

	/**
	 * Starts from the part data returned by method_32011 with the given padding. It then adds head
	 * and hat builders that have no box, so those parts carry no geometry. It also adds slimmed
	 * arms before baking.
	 */
	private static class_572<class_1309> create(float padding) {
		class_5609 data = class_572.method_32011(new class_5605(padding), 0.0F);
		class_5610 root = data.method_32111();

		root.method_32117("head", class_5606.method_32108(), class_5603.field_27701);
		root.method_32117("hat", class_5606.method_32108(), class_5603.field_27701);
		// The right arm box spans x -3.0 to 0.3, which is 3.3 wide. It hangs from a pivot at x -5,
		// 2 units down.
		root.method_32117("right_arm", class_5606.method_32108()
			.method_32101(40, 16)
			.method_32098(-3.0F, -2.0F, -2.0F, 3.3F, 12.0F, 4.0F, new class_5605(padding)), class_5603.method_32090(-5.0F, 2.0F, 0.0F));
		// The left arm box spans x -0.3 to 3.0, which mirrors the right arm about its own pivot at
		// x 5.
		root.method_32117("left_arm", class_5606.method_32108()
			.method_32101(40, 16)
			.method_32096()
			.method_32098(-0.3F, -2.0F, -2.0F, 3.3F, 12.0F, 4.0F, new class_5605(padding)), class_5603.method_32090(5.0F, 2.0F, 0.0F));

		// Decorative chest and back plates only belong to the outer layer
		if (Math.abs(padding - OUTER_PADDING) < 0.001f) {
			// This block is reached only when padding is within 0.001 of 0.35; INNER's 0.30 is
			// 0.05 away and skips it. The new parts are children of the part named "body", so they
			// follow its pose.
			class_5610 body = root.method_32116("body");
			// Each plate has zero padding, so it keeps its listed size on both layers. In each
			// left and right pair, the x offset and the y-rotation sign are flipped: ±0.122173 rad
			// is about 7 degrees.
			body.method_32117("upper_chest_plate_right", class_5606.method_32108()
				.method_32101(32, 0)
				.method_32098(-1.5F, -1.5F, -0.5F, 3.0F, 3.0F, 1.0F, new class_5605(0.0F)), class_5603.method_32091(-1.85F, 1.7F, -2.8F, 0.0F, 0.122173F, 0.0F));
			body.method_32117("upper_chest_plate_left", class_5606.method_32108()
				.method_32101(40, 0)
				.method_32098(-1.5F, -1.5F, -0.5F, 3.0F, 3.0F, 1.0F, new class_5605(0.0F)), class_5603.method_32091(1.85F, 1.7F, -2.8F, 0.0F, -0.122173F, 0.0F));
			body.method_32117("raised_sternum_ridge", class_5606.method_32108()
				.method_32101(48, 0)
				.method_32098(-0.5F, -2.0F, -0.5F, 1.0F, 4.0F, 1.0F, new class_5605(0.0F)), class_5603.method_32091(0.0F, 2.2F, -3.0F, 0.0F, 0.0F, 0.0F));
			// The plate sits behind the body at z 2.8 and is tilted -0.10472 rad, about -6
			// degrees, around x.
			body.method_32117("upper_back_plate", class_5606.method_32108()
				.method_32101(32, 5)
				.method_32098(-3.0F, -1.5F, -0.5F, 6.0F, 3.0F, 1.0F, new class_5605(0.0F)), class_5603.method_32091(0.0F, 2.0F, 2.8F, -0.10472F, 0.0F, 0.0F));
			body.method_32117("upper_back_spine_ridge", class_5606.method_32108()
				.method_32101(52, 0)
				.method_32098(-0.5F, -2.0F, -0.5F, 1.0F, 4.0F, 1.0F, new class_5605(0.0F)), class_5603.method_32091(0.0F, 2.5F, 3.0F, 0.0F, 0.0F, 0.0F));
			body.method_32117("front_gorget_right", class_5606.method_32108()
				.method_32101(48, 6)
				.method_32098(-1.0F, -0.5F, -0.5F, 2.0F, 1.0F, 1.0F, new class_5605(0.0F)), class_5603.method_32091(-2.5F, 0.5F, -2.85F, 0.0F, 0.122173F, 0.0F));
			body.method_32117("front_gorget_left", class_5606.method_32108()
				.method_32101(54, 6)
				.method_32098(-1.0F, -0.5F, -0.5F, 2.0F, 1.0F, 1.0F, new class_5605(0.0F)), class_5603.method_32091(2.5F, 0.5F, -2.85F, 0.0F, -0.122173F, 0.0F));
		}

		// Pauldrons on both arms, also outer layer only
		if (Math.abs(padding - OUTER_PADDING) < 0.001f) {
			// Each piece is attached to an arm looked up by name, so the arms added above must
			// already exist. Pairs flip the x offset and the z-rotation sign.
			root.method_32116("right_arm").method_32117("royal_pauldron_cap_right", class_5606.method_32108()
				.method_32101(0, 0)
				.method_32098(-2.5F, -1.0F, -3.0F, 5.0F, 2.0F, 6.0F, new class_5605(0.0F)), class_5603.method_32091(-1.5F, -1.6F, 0.0F, 0.0F, 0.0F, -0.139626F));
			root.method_32116("left_arm").method_32117("royal_pauldron_cap_left", class_5606.method_32108()
				.method_32101(0, 0)
				.method_32098(-2.5F, -1.0F, -3.0F, 5.0F, 2.0F, 6.0F, new class_5605(0.0F)), class_5603.method_32091(1.5F, -1.6F, 0.0F, 0.0F, 0.0F, 0.139626F));
			root.method_32116("right_arm").method_32117("royal_pauldron_lame_right", class_5606.method_32108()
				.method_32101(22, 9)
				.method_32098(-2.0F, -1.0F, -2.5F, 4.0F, 2.0F, 5.0F, new class_5605(0.0F)), class_5603.method_32091(-1.5F, -0.1F, 0.0F, 0.0F, 0.0F, -0.174533F));
			root.method_32116("left_arm").method_32117("royal_pauldron_lame_left", class_5606.method_32108()
				.method_32101(22, 9)
				.method_32098(-2.0F, -1.0F, -2.5F, 4.0F, 2.0F, 5.0F, new class_5605(0.0F)), class_5603.method_32091(1.5F, -0.1F, 0.0F, 0.0F, 0.0F, 0.174533F));
			root.method_32116("right_arm").method_32117("royal_pauldron_crest_right", class_5606.method_32108()
				.method_32101(0, 9)
				.method_32098(-1.5F, -0.5F, -2.0F, 3.0F, 1.0F, 4.0F, new class_5605(0.0F)), class_5603.method_32091(-1.5F, -2.7F, 0.0F, 0.0F, 0.0F, -0.139626F));
			root.method_32116("left_arm").method_32117("royal_pauldron_crest_left", class_5606.method_32108()
				.method_32101(0, 9)
				.method_32098(-1.5F, -0.5F, -2.0F, 3.0F, 1.0F, 4.0F, new class_5605(0.0F)), class_5603.method_32091(1.5F, -2.7F, 0.0F, 0.0F, 0.0F, 0.139626F));
			root.method_32116("right_arm").method_32117("royal_pauldron_badge_right", class_5606.method_32108()
				.method_32101(42, 9)
				.method_32098(-1.0F, -1.0F, -0.5F, 2.0F, 2.0F, 1.0F, new class_5605(0.0F)), class_5603.method_32091(-1.5F, -1.7F, -2.8F, 0.0F, 0.0F, -0.139626F));
			root.method_32116("left_arm").method_32117("royal_pauldron_badge_left", class_5606.method_32108()
				.method_32101(42, 9)
				.method_32098(-1.0F, -1.0F, -0.5F, 2.0F, 2.0F, 1.0F, new class_5605(0.0F)), class_5603.method_32091(1.5F, -1.7F, -2.8F, 0.0F, 0.0F, 0.139626F));
		}

		// The tree is baked against a 64 by 32 texture sheet, which all the texture offsets above
		// index into.
		return new class_572<>(class_5607.method_32110(data, 64, 32).method_32109());
	}

	/**
	 * field_6172 gets the 0.30 model, and every other slot gets the 0.35 one.
	 */
	public static class_572<class_1309> forSlot(class_1304 slot) {
		return slot == class_1304.field_6172 ? INNER : OUTER;
	}

	/**
	 * Calls method_2805(false) first and then sets field_3665 true only on the parts listed for
	 * the slot. A slot outside the four cases gets no part set.
	 */
	public static void showSlot(class_572<?> model, class_1304 slot) {
		model.method_2805(false);
		switch (slot) {
			case field_6169 -> {
				model.field_3398.field_3665 = true;
				model.field_3394.field_3665 = true;
			}
			case field_6174 -> {
				model.field_3391.field_3665 = true;
				model.field_3401.field_3665 = true;
				model.field_27433.field_3665 = true;
			}
			case field_6172 -> {
				model.field_3391.field_3665 = true;
				model.field_3392.field_3665 = true;
				model.field_3397.field_3665 = true;
			}
			case field_6166 -> {
				model.field_3392.field_3665 = true;
				model.field_3397.field_3665 = true;
			}
		}
	}
}
