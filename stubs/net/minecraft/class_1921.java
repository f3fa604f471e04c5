/** Stand-in for Minecraft's RenderLayer (class_1921): its kind and texture. */
package net.minecraft;

public record class_1921(String kind, class_2960 texture) {
	public static class_1921 method_23578(class_2960 texture) { return new class_1921("entity_cutout", texture); }
	public static class_1921 method_23026(class_2960 texture) { return new class_1921("eyes", texture); }
	/** Host: the armour cutout layer. */
	public static class_1921 method_25448(class_2960 texture) { return new class_1921("armor_cutout_no_cull", texture); }
}
