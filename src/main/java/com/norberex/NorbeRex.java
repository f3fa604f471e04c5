/*
 * Builds the mod's content in static field initializers and wires runtime hooks in onInitialize.
 * Static fields run top to bottom: ore blocks first, then items through item(), which also records
 * each item under its path in CONTENT, then tool tiers, tools, armor, the CryptFiend type with its
 * spawn egg, and two class_1887 enchantments. onInitialize runs after all of that, so the tab it
 * builds sees every item in CONTENT. It also sets CryptFiend attributes, adds the three ore
 * features to overworld biomes, and heals attackers whose main-hand item carries LIFESTEAL through
 * a damage event.
 */
package com.norberex;

import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.biome.v1.BiomeModifications;
import net.fabricmc.fabric.api.biome.v1.BiomeSelectors;
import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroup;
import net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry;
import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1311;
import net.minecraft.class_1628;
import net.minecraft.class_1738;
import net.minecraft.class_1741;
import net.minecraft.class_1743;
import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_1794;
import net.minecraft.class_1799;
import net.minecraft.class_1810;
import net.minecraft.class_1821;
import net.minecraft.class_1826;
import net.minecraft.class_1829;
import net.minecraft.class_1832;
import net.minecraft.class_1856;
import net.minecraft.class_1886;
import net.minecraft.class_1887;
import net.minecraft.class_1890;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2378;
import net.minecraft.class_2498;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_2893;
import net.minecraft.class_2960;
import net.minecraft.class_3414;
import net.minecraft.class_3417;
import net.minecraft.class_3620;
import net.minecraft.class_4970;
import net.minecraft.class_5134;
import net.minecraft.class_5321;
import net.minecraft.class_6796;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

/** Mod entry point: registers ores, items, tools, armor, the Crypt Fiend and enchantments. */
public final class NorbeRex implements ModInitializer {
	public static final String MODID = "extra_equipment_wip";

	/**
	 * Every id in the mod shares the MODID namespace, so id("cryptfiend") names
	 * extra_equipment_wip:cryptfiend, the same text later passed to method_5905.
	 */
	public static class_2960 id(String path) {
		return new class_2960(MODID, path);
	}
	// ── Tab ──
	/** path → item, for tidy alphabetized tab ordering. */
	private static final Map<String, class_1792> CONTENT = new LinkedHashMap<>();

	/**
	 * Blocks go to class_7923.field_41175 only and, unlike item(), are not added to CONTENT, so
	 * ore blocks reach the tab only through their class_1747 items.
	 */
	private static <T extends class_2248> T block(String path, T b) { return class_2378.method_10230(class_7923.field_41175, id(path), b); }
	/**
	 * Static fields initialize in textual order, so CONTENT has to stay declared above the first
	 * item(...) field or this put would hit a null map. A repeated path replaces the earlier
	 * CONTENT entry, leaving one tab slot; the ore items reuse the block paths, which does not
	 * collide because blocks never enter CONTENT.
	 */
	private static <T extends class_1792> T item(String path, T i) {
		T registered = class_2378.method_10230(class_7923.field_41178, id(path), i);
		CONTENT.put(path, registered);
		return registered;
	}

	// ── Blocks (ores) ──
	public static final class_2248 AZSHURITE_ORE = block("azshuriteore", new class_2248(class_4970.class_2251.method_9637().method_31710(class_3620.field_16023)
			.method_9629(4.0F, 5.0F).method_29292().method_9626(class_2498.field_11544)));
	/**
	 * Same settings as the ore above except the method_9629 pair, 3.2F/4.5F instead of 4.0F/5.0F.
	 */
	public static final class_2248 FEL_IRON_ORE = block("felironore", new class_2248(class_4970.class_2251.method_9637().method_31710(class_3620.field_16023)
			.method_9629(3.2F, 4.5F).method_29292().method_9626(class_2498.field_11544)));
	public static final class_2248 TANZANITE_ORE = block("tanzanite", new class_2248(class_4970.class_2251.method_9637().method_31710(class_3620.field_16023)
			.method_9629(3.5F, 4.5F).method_29292().method_9626(class_2498.field_11544)));

	// ── Items (raw / ore BlockItems / crafting) ──
	public static final class_1792 AZSHURITE_ORE_ITEM = item("azshuriteore", new class_1747(AZSHURITE_ORE, new class_1792.class_1793()));
	public static final class_1792 FEL_IRON_ORE_ITEM = item("felironore", new class_1747(FEL_IRON_ORE, new class_1792.class_1793()));
	public static final class_1792 TANZANITE_ORE_ITEM = item("tanzanite", new class_1747(TANZANITE_ORE, new class_1792.class_1793()));
	/**
	 * The ingot, gem and chunk double as repair ingredients for the tiers below, and the ingot
	 * also for the armor.
	 */
	public static final class_1792 AZSHURITE_INGOT = item("azshuriteingot", new class_1792(new class_1792.class_1793()));
	public static final class_1792 TANZANITE_GEM = item("tanzanitegem", new class_1792(new class_1792.class_1793()));
	public static final class_1792 FEL_IRON_CHUNK = item("felironchunk", new class_1792(new class_1792.class_1793()));
	public static final class_1792 OBSIDIAN_ROD = item("obsidianrod", new class_1792(new class_1792.class_1793()));

	// ── Tool materials ──
	/** All-in-one tier holder. */
	private record ModTier(int level, int uses, float speed, float attack, int enchant,
			Supplier<class_1856> repair) implements class_1832 {
		/**
		 * Each accessor returns one record component as is, so swapping the constructor's argument
		 * order silently changes what the tier reports.
		 */
		@Override public int method_8025() { return uses; }
		@Override public float method_8027() { return speed; }
		@Override public float method_8028() { return attack; }
		@Override public int method_8024() { return level; }
		@Override public int method_8026() { return enchant; }
		/**
		 * The Supplier is called on every request, so a fresh class_1856 is built each time, and
		 * the item it names is read only when asked for, not when the tier is constructed.
		 */
		@Override public class_1856 method_8023() { return repair.get(); }
	}
	/**
	 * Arguments follow the record order (level, uses, speed, attack, enchant, repair): azshurite
	 * has 1480 uses against 1200 for fel iron and 950 for tanzanite, while tanzanite has the
	 * highest enchant value, 22.
	 */
	public static final class_1832 AZSHURITE = new ModTier(3, 1480, 8.5F, 3.0F, 18,
			() -> class_1856.method_8091(AZSHURITE_INGOT));
	public static final class_1832 TANZANITE = new ModTier(3, 950, 7.5F, 2.5F, 22,
			() -> class_1856.method_8091(TANZANITE_GEM));
	public static final class_1832 FEL_IRON = new ModTier(3, 1200, 8.0F, 3.0F, 15,
			() -> class_1856.method_8091(FEL_IRON_CHUNK));

	// ── Azshurite tools ──
	private static final class EEPickaxeItem extends class_1810 { EEPickaxeItem(class_1832 t, int d, float s, class_1792.class_1793 st) { super(t, d, s, st); } }
	/**
	 * These subclasses only forward to the superclass constructors; the pickaxe and hoe take an
	 * int d while the axe takes a float.
	 */
	private static final class EEAxeItem extends class_1743 { EEAxeItem(class_1832 t, float d, float s, class_1792.class_1793 st) { super(t, d, s, st); } }
	private static final class EEHoeItem extends class_1794 { EEHoeItem(class_1832 t, int d, float s, class_1792.class_1793 st) { super(t, d, s, st); } }

	public static final class_1792 AZSHURITE_PICKAXE = item("azshuritepickaxe", new EEPickaxeItem(AZSHURITE, 1, -2.8F, new class_1792.class_1793()));
	public static final class_1792 AZSHURITE_AXE = item("azshuriteaxe", new EEAxeItem(AZSHURITE, 5.0F, -3.1F, new class_1792.class_1793()));
	public static final class_1792 AZSHURITE_SHOVEL = item("azshuriteshovel", new class_1821(AZSHURITE, 1.5F, -3.0F, new class_1792.class_1793()));
	/**
	 * The hoe is stored under the path azshuritefarmer, which is the key its tab entry sorts by.
	 */
	public static final class_1792 AZSHURITE_HOE = item("azshuritefarmer", new EEHoeItem(AZSHURITE, -2, -1.0F, new class_1792.class_1793()));
	/**
	 * The hammer and blessed pickaxe reuse EEPickaxeItem with the same tier and differ from the
	 * plain pickaxe only in the two numbers, e.g. the hammer's 2 and -3.2F against 1 and -2.8F.
	 */
	public static final class_1792 AZSHURITE_HAMMER = item("azshuritehammer", new EEPickaxeItem(AZSHURITE, 2, -3.2F, new class_1792.class_1793()));
	public static final class_1792 BLESSED_PICKAXE = item("blessedazshuritepickaxe", new EEPickaxeItem(AZSHURITE, 2, -2.5F, new class_1792.class_1793()));
	public static final class_1792 AZSHURITE_WARAXE = item("azshuritewaraxe", new EEAxeItem(AZSHURITE, 7.0F, -3.3F, new class_1792.class_1793()));

	// ── Tanzanite + Fel Iron ──
	public static final class_1792 TANZANITE_PICKAXE = item("tanzanitepickaxe", new EEPickaxeItem(TANZANITE, 1, -2.8F, new class_1792.class_1793()));
	public static final class_1792 TANZANITE_AXE = item("tanzaniteaxe", new EEAxeItem(TANZANITE, 5.0F, -3.0F, new class_1792.class_1793()));
	public static final class_1792 TANZANITE_SHOVEL = item("tanzaniteshovel", new class_1821(TANZANITE, 1.5F, -3.0F, new class_1792.class_1793()));
	public static final class_1792 TANZANITE_SWORD = item("tanzanitesword", new class_1829(TANZANITE, 3, -2.4F, new class_1792.class_1793()));
	/**
	 * The katana uses FEL_IRON with 4 and -2.1F, against the tanzanite sword's 3 and -2.4F.
	 */
	public static final class_1792 FEL_IRON_KATANA = item("felironkatana", new class_1829(FEL_IRON, 4, -2.1F, new class_1792.class_1793()));

	// ── Azshurite Armor ──
	public enum AzshuriteArmor implements class_1741 {
		INSTANCE;
		/**
		 * Durability is 25 times a per-slot factor: the helmet's slot field_41934 gives 25 × 11 =
		 * 275, the chest slot 400, leggings 375 and boots 325. The switch lists every class_8051
		 * constant and has no default, so a new constant would stop this compiling.
		 */
		public int method_48402(class_1738.class_8051 slot) { return 25 * switch (slot) { case field_41934 -> 11; case field_41935 -> 16; case field_41936 -> 15; case field_41937 -> 13; }; }
		/**
		 * Per-slot values 3, 8, 6 and 3 sum to 20 for a full set.
		 */
		public int method_48403(class_1738.class_8051 slot) { return switch (slot) { case field_41934 -> 3; case field_41935 -> 8; case field_41936 -> 6; case field_41937 -> 3; }; }
		public int method_7699() { return 20; }
		public class_3414 method_7698() { return class_3417.field_14862; }
		public class_1856 method_7695() { return class_1856.method_8091(AZSHURITE_INGOT); }
		/**
		 * Yields extra_equipment_wip:azshurite, built from MODID so the namespace follows any
		 * change to it.
		 */
		public String method_7694() { return MODID + ":azshurite"; }
		public float method_7700() { return 2.0F; }
		public float method_24355() { return 0.05F; }
	}
	public static final class_1792 AZSHURITE_HELMET = item("azshuritearmor_helmet", new class_1738(AzshuriteArmor.INSTANCE, class_1738.class_8051.field_41934, new class_1792.class_1793()));
	public static final class_1792 AZSHURITE_CHESTPLATE = item("azshuritearmor_chestplate", new class_1738(AzshuriteArmor.INSTANCE, class_1738.class_8051.field_41935, new class_1792.class_1793()));
	public static final class_1792 AZSHURITE_LEGGINGS = item("azshuritearmor_leggings", new class_1738(AzshuriteArmor.INSTANCE, class_1738.class_8051.field_41936, new class_1792.class_1793()));
	public static final class_1792 AZSHURITE_BOOTS = item("azshuritearmor_boots", new class_1738(AzshuriteArmor.INSTANCE, class_1738.class_8051.field_41937, new class_1792.class_1793()));

	// ── Crypt Fiend ──
	public static class CryptFiend extends class_1628 {
		/**
		 * Remembers whether a target was held at the end of the previous server tick, so ALERT
		 * plays on the change from none to some rather than every tick.
		 */
		private boolean hasAlerted = false;

		public CryptFiend(class_1299<? extends class_1628> type, class_1937 level) {
			super(type, level);
			// Set after super(...) so this value replaces whatever the superclass constructor left
			// in field_6194.
			this.field_6194 = 9;
		}

		@Override protected class_3414 method_5994() { return CryptFiendSounds.AMBIENT; }
		@Override protected class_3414 method_6011(class_1282 source) { return CryptFiendSounds.HURT; }
		@Override protected class_3414 method_6002() { return CryptFiendSounds.DEATH; }
		@Override protected class_3414 method_5737() { return CryptFiendSounds.SWIM; }
		@Override protected class_3414 method_5625() { return CryptFiendSounds.SPLASH; }
		@Override protected void method_5712(class_2338 pos, class_2680 block) {
			// Pitch is 0.85 plus 0.2 times method_43057's result, so a roll of 0.5 gives 0.95.
			method_5783(CryptFiendSounds.STEP, 0.26F, 0.85F + this.field_5974.method_43057() * 0.2F);
		}

		@Override
		public boolean method_6121(class_1297 entity) {
			// The superclass performs the attack; ATTACK plays only when it reports a hit, and
			// that result is returned unchanged.
			boolean landed = super.method_6121(entity);
			if (landed) method_5783(CryptFiendSounds.ATTACK, 0.95F, 0.85F + this.field_5974.method_43057() * 0.3F);
			return landed;
		}

		@Override
		public boolean method_5747(float distance, float multiplier, class_1282 source) {
			// Only distances above 3.0 play FALL, so exactly 3.0 is silent; either way the
			// superclass still handles the fall.
			if (distance > 3.0F) method_5783(CryptFiendSounds.FALL, 0.72F, 1.0F);
			return super.method_5747(distance, multiplier, source);
		}

		@Override
		public void method_5773() {
			super.method_5773();
			// Runs only while method_37908().field_9236 is false, so the other side never plays
			// the alert.
			if (!this.method_37908().field_9236) {
				boolean seeingEnemy = this.method_5968() != null;
				// Trace: no target then a target plays ALERT once; while the target stays nothing
				// plays; losing it resets hasAlerted to false, so the next target plays again.
				if (seeingEnemy && !hasAlerted) {
					this.method_5783(CryptFiendSounds.ALERT, 1.0F, 1.0F);
				}
				hasAlerted = seeingEnemy;
			}
		}
	}

	/**
	 * Size is 1.25F by 2.4F with method_27299(8); the registry id and the method_5905 string carry
	 * the same text and have to change together.
	 */
	public static final class_1299<CryptFiend> CRYPT_FIEND = class_2378.method_10230(class_7923.field_41177, id("cryptfiend"),
			class_1299.class_1300.method_5903(CryptFiend::new, class_1311.field_6302)
					.method_17687(1.25F, 2.4F).method_27299(8)
					.method_5905("extra_equipment_wip:cryptfiend"));
	/**
	 * Created through item(), so the egg also lands in CONTENT and the tab.
	 */
	public static final class_1792 CRYPT_FIEND_EGG = item("cryptfiend_spawn_egg",
			new class_1826(CRYPT_FIEND, 0x35333B, 0x6B56A0, new class_1792.class_1793()));

	// ── Lifesteal enchantment (up to level 3) ──
	public static final class_1887 LIFESTEAL = class_2378.method_10230(class_7923.field_41176, id("lifestealenchant"),
			new class_1887(class_1887.class_1888.field_9088, class_1886.field_9074,
					new class_1304[] { class_1304.field_6173 }) {
				// Levels 1 to 3; minimum power is 12 per level, giving 12, 24 and 36, and the
				// maximum sits 20 above, giving 32, 44 and 56.
				@Override public int method_8183() { return 3; }
				@Override public int method_8182(int level) { return 12 + (level - 1) * 12; }
				@Override public int method_20742(int level) { return method_8182(level) + 20; }
			});

	// ── Smelter enchantment ──
	public static final class_1887 SMELTER = class_2378.method_10230(class_7923.field_41176, id("smelterenchantment"),
			new class_1887(class_1887.class_1888.field_9088, class_1886.field_9069,
					new class_1304[] { class_1304.field_6173 }) {
				// One level only, with a fixed power window of 20 to 50.
				@Override public int method_8183() { return 1; }
				@Override public int method_8182(int level) { return 20; }
				@Override public int method_20742(int level) { return 50; }
			});

	@Override
	public void onInitialize() {
		// Called first because CryptFiend reads its sounds from CryptFiendSounds fields.
		CryptFiendSounds.init();

		// Entries are sorted by path string, not insertion order, so azshuriteaxe comes before
		// azshuriteingot and tanzanite before tanzaniteaxe. All item fields are set before this
		// method runs, so CONTENT is complete here.
		class_2378.method_10230(class_7923.field_44687, id("main"), FabricItemGroup.builder()
				.method_47321(class_2561.method_43471("itemGroup.extra_equipment_wip.main"))
				.method_47320(() -> new class_1799(AZSHURITE_AXE))
				.method_47317((params, output) -> CONTENT.entrySet().stream()
						.sorted(Comparator.comparing(e -> e.getKey()))
						.forEach(e -> output.method_45421(e.getValue())))
				.method_47324());

		// Crypt Fiend attributes
		FabricDefaultAttributeRegistry.register(CRYPT_FIEND, class_1628.method_26923()
				.method_26868(class_5134.field_23716, 32.0D)
				.method_26868(class_5134.field_23721, 5.0D)
				.method_26868(class_5134.field_23719, 0.3D));

		// World generation: add each ore's placed feature to overworld biomes.
		for (String ore : new String[]{"azshuriteore", "felironore", "tanzanite"}) {
			// The key only names a placed feature by id; nothing here defines it, so each ore path
			// and its feature id have to agree.
			class_5321<class_6796> feature = class_5321.method_29179(class_7924.field_41245, id(ore));
			BiomeModifications.addFeature(BiomeSelectors.foundInOverworld(), class_2893.class_2895.field_13176, feature);
		}

		// Lifesteal: heal the attacker based on the enchantment level of its main-hand item.
		ServerLivingEntityEvents.ALLOW_DAMAGE.register((victim, source, amount) -> {
			// Zero or negative damage is skipped, as is any source whose method_5529 result is not
			// a class_1309.
			if (amount > 0) {
				if (source.method_5529() instanceof class_1309 attacker) {
					int strength = class_1890.method_8225(LIFESTEAL, attacker.method_6047());
					// Heal is min(amount, 4) × 0.25 × level: 10 damage at level 3 heals 4 × 0.25 ×
					// 3 = 3.0, 2 damage at level 1 heals 0.5, so one hit heals at most 3.0.
					if (strength > 0) attacker.method_6025(Math.min(amount, 4.0F) * 0.25f * strength);
				}
			}
			// Always true, so this handler never cancels damage and only adds the heal.
			return true;
		});
	}
}
