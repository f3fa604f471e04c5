/*
 * Checks what start registers: the "main" creative tab lists all 24 registered items sorted by id,
 * with its icon and title key; each repair ingredient accepts only its own material; and the
 * armour material gives durability and protection per type.
 */
package com.norberex;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.stream.StreamSupport;

import net.fabricmc.loader.Launcher;
import net.minecraft.class_1738;
import net.minecraft.class_1761;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1832;
import net.minecraft.class_1856;
import net.minecraft.class_7923;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class StartTest {
	@BeforeAll static void start() throws Exception { Launcher.start(); }

	/**
	 * The item's registry id as a string, used both for sorting and as a failure message.
	 */
	private static String id(class_1792 item) { return class_7923.field_41178.method_10221(item).toString(); }

	@Test void creativeTabListsEveryRegisteredItemSortedById() {
		class_1761 tab = class_7923.field_44687.method_10223(NorbeRex.id("main"));
		List<String> registered = StreamSupport.stream(class_7923.field_41178.spliterator(), false).map(StartTest::id).sorted().toList();
		assertEquals(24, registered.size());
		// The tab must list exactly the registered items, in sorted id order.
		assertEquals(registered, tab.method_47313().stream().map(stack -> id(stack.method_7909())).toList());
		assertSame(NorbeRex.AZSHURITE_AXE, tab.method_7747().method_7909());
		assertEquals("itemGroup.extra_equipment_wip.main", tab.method_7737().getString());
	}

	@Test void repairIngredientsAcceptTheirOwnMaterialOnly() {
		assertRepairs(NorbeRex.AZSHURITE.method_8023(), NorbeRex.AZSHURITE_INGOT);
		assertRepairs(NorbeRex.TANZANITE.method_8023(), NorbeRex.TANZANITE_GEM);
		assertRepairs(NorbeRex.FEL_IRON.method_8023(), NorbeRex.FEL_IRON_CHUNK);
		assertRepairs(NorbeRex.AzshuriteArmor.INSTANCE.method_7695(), NorbeRex.AZSHURITE_INGOT);
	}

	/**
	 * Checks each of the three materials, so exactly the given one must pass the ingredient.
	 */
	private static void assertRepairs(class_1856 ingredient, class_1792 material) {
		for (class_1792 item : List.of(NorbeRex.AZSHURITE_INGOT, NorbeRex.TANZANITE_GEM, NorbeRex.FEL_IRON_CHUNK))
			assertEquals(item == material, ingredient.test(new class_1799(item)), id(item));
	}

	@Test void armourDurabilityIs25TimesTheBaseAndProtectionPerType() {
		NorbeRex.AzshuriteArmor armour = NorbeRex.AzshuriteArmor.INSTANCE;
		int[] base = {11, 16, 15, 13}, protection = {3, 8, 6, 3};
		for (class_1738.class_8051 type : class_1738.class_8051.values()) {
			// Arrays are indexed by the type's ordinal; durability is 25 times the base.
			assertEquals(25 * base[type.ordinal()], armour.method_48402(type), type.name());
			assertEquals(protection[type.ordinal()], armour.method_48403(type), type.name());
		}
		// 400 = 25 x 16 and 325 = 25 x 13, so field_41935 and field_41937 take ordinals 1 and 3.
		assertEquals(400, armour.method_48402(class_1738.class_8051.field_41935));
		assertEquals(325, armour.method_48402(class_1738.class_8051.field_41937));
	}
}
