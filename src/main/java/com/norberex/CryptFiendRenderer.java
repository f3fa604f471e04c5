/*
 * Renders the crypt fiend with CryptFiendModel, baked from the part tree registered under LAYER,
 * and a fixed texture. A second layer draws the eyes texture through the GLOW render type.
 */
package com.norberex;

import net.minecraft.class_1921;
import net.minecraft.class_2960;
import net.minecraft.class_4606;
import net.minecraft.class_5601;
import net.minecraft.class_5617;
import net.minecraft.class_927;

public class CryptFiendRenderer extends class_927<NorbeRex.CryptFiend, CryptFiendModel> {
    public static final class_5601 LAYER = new class_5601(new class_2960("extra_equipment_wip", "crypt_fiend"), "main");
    private static final class_2960 TEXTURE = new class_2960("extra_equipment_wip", "textures/entity/crypt_fiend.png");
    private static final class_1921 GLOW = class_1921.method_23026(new class_2960("extra_equipment_wip", "textures/entity/crypt_fiend_eyes.png"));
    public CryptFiendRenderer(class_5617.class_5618 context) {
        // 0.7 is the shadow radius.
        super(context, new CryptFiendModel(context.method_32167(LAYER)), 0.7F);
        method_4046(new class_4606<>(this) {
            // The eyes layer takes its render type only from this override.
            public class_1921 method_23193() { return GLOW; }
        });
    }
    public class_2960 method_3931(NorbeRex.CryptFiend entity) { return TEXTURE; }
}
