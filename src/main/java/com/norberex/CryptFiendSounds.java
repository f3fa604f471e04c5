/*
 * Registers the crypt fiend's nine sound events, each under NorbeRex.id("crypt_fiend_" + name) for
 * both its registry key and its sound id. Registration happens in the static initializers, which
 * run in declaration order when the class first loads.
 */
package com.norberex;

import net.minecraft.class_2378;
import net.minecraft.class_3414;
import net.minecraft.class_7923;

public final class CryptFiendSounds {
    private static class_3414 sound(String name) {
        return class_2378.method_10230(class_7923.field_41172, NorbeRex.id("crypt_fiend_" + name), class_3414.method_47908(NorbeRex.id("crypt_fiend_" + name)));
    }
    public static final class_3414 AMBIENT = sound("ambient");
    public static final class_3414 HURT = sound("hurt");
    public static final class_3414 DEATH = sound("death");
    public static final class_3414 STEP = sound("step");
    public static final class_3414 ATTACK = sound("attack");
    public static final class_3414 ALERT = sound("alert");
    public static final class_3414 SWIM = sound("swim");
    public static final class_3414 SPLASH = sound("splash");
    public static final class_3414 FALL = sound("fall");
    /**
     * Empty on purpose: calling it loads the class, which runs every registration above.
     */
    public static void init() {}
}
