/** Stand-in for Minecraft's LivingEntity (class_1309). */
package net.minecraft;

import java.util.EnumMap;
import java.util.Map;

import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry;

public abstract class class_1309 extends class_1297 {
	public int field_6213;
	public int field_6235;
	/** Host: the hand swing progress that method_6055 returns. */
	public float handSwingProgress;
	private final class_5132 attributes;
	private final Map<class_1304, class_1799> equipment = new EnumMap<>(class_1304.class);
	private float health;

	protected class_1309(class_1299<? extends class_1309> type, class_1937 world) {
		super(type, world);
		attributes = FabricDefaultAttributeRegistry.get(type);
		health = method_6063();
	}

	/** Host: the attribute's value. */
	public double method_26825(class_1320 attribute) { return attributes.values.get(attribute); }
	/** Host: the health. */
	public float method_6032() { return health; }
	/** Host: sets the health, within 0 and the max health. */
	public void method_6033(float health) { this.health = class_3532.method_15363(health, 0, method_6063()); }
	/** Host: the max health attribute. */
	public float method_6063() { return (float) method_26825(class_5134.field_23716); }
	/**
	 * Heals even at zero health, unlike Minecraft, which heals only while health is above zero.
	 */
	public void method_6025(float amount) { method_6033(health + amount); }
	public class_1799 method_6118(class_1304 slot) { return equipment.getOrDefault(slot, class_1799.field_8037); }
	/** Host: puts the stack in the slot. */
	public void method_5673(class_1304 slot, class_1799 stack) { equipment.put(slot, stack); }
	public class_1799 method_6047() { return method_6118(class_1304.field_6173); }
	public float method_6055(float tickDelta) { return handSwingProgress; }

	@Override
	public boolean method_5643(class_1282 source, float amount) {
		// Skips Minecraft's invulnerability, armour and hurt-time handling, so the full amount
		// comes straight off health after the Fabric damage event allows it.
		if (method_37908().field_9236 || health <= 0) return false;
		if (!ServerLivingEntityEvents.ALLOW_DAMAGE.invoker().allowDamage(this, source, amount)) return false;
		method_6033(health - amount);
		return true;
	}
	public boolean method_6121(class_1297 target) {
		return target.method_5643(new class_1282(this), (float) method_26825(class_5134.field_23721));
	}
	public boolean method_5747(float distance, float multiplier, class_1282 source) {
		// No jump-boost reduction or landing sound here, unlike Minecraft, though the three-block
		// allowance is kept: a fall of 5 with multiplier 1 gives ceil(2) = 2 damage.
		int damage = (int) Math.ceil((distance - 3) * multiplier);
		if (damage <= 0) return false;
		method_5643(source, damage);
		return true;
	}
	protected class_3414 method_5994() { throw new UnsupportedOperationException("no ambient sound in the stand-in"); }
	protected class_3414 method_6011(class_1282 source) { throw new UnsupportedOperationException("no hurt sound in the stand-in"); }
	protected class_3414 method_6002() { throw new UnsupportedOperationException("no death sound in the stand-in"); }
}
