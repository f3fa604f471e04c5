/*
 * Draws a small crown with gem facets on a biped entity's head, but only when its head slot holds
 * the item whose registry id equals HELMET_ID. The render entry point moves the pose stack onto
 * the model's head part. It then draws the crown box from FACES and all gem facets from FACETS
 * into the base layer, and redraws the flagged facets into GLOW at full brightness. Both helpers
 * read their matrices from the caller's pose stack, so they must run between its push and pop.
 */
package com.norberex;

import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1921;
import net.minecraft.class_2960;
import net.minecraft.class_3883;
import net.minecraft.class_3887;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_4608;
import net.minecraft.class_572;
import net.minecraft.class_7923;

public final class CrownGemLayer<T extends class_1309, M extends class_572<T>> extends class_3887<T, M> {
    /**
     * Compared with the registry id of the item in the head slot; any other item means no crown is
     * drawn.
     */
    private static final class_2960 HELMET_ID = new class_2960("extra_equipment_wip", "azshuritearmor_helmet");
    /**
     * One texture serves the box and every facet in the base pass; u is divided by 64 and v by 32,
     * so texture coordinates are given on a 64 by 32 pixel grid.
     */
    private static final class_1921 BASE = class_1921.method_23578(new class_2960("extra_equipment_wip", "textures/models/armor/azshurite_crown.png"));
    /**
     * Texture for the glow pass, which draws only the facets whose last value is 1.
     */
    private static final class_1921 GLOW = class_1921.method_23026(new class_2960("extra_equipment_wip", "textures/models/armor/azshurite_crown_glow.png"));
    /**
     * Crown bounds in model pixels, which draw divides by 16 to get block units; the box spans 9.5
     * by 4.6 by 10 pixels.
     */
    private static final float X0 = -4.8F, X1 = 4.7F, Y0 = -11F, Y1 = -6.4F, Z0 = -5F, Z1 = 5F;
    // Each face: four corners (x, y, z), texture rect (u0, v0, u1, v1), normal (x, y, z).
    private static final float[][] FACES = {
        {X1,Y0,Z0,X0,Y0,Z0,X0,Y1,Z0,X1,Y1,Z0,8.2F,8F,15.7F,14F,0,0,-1},
        {X0,Y0,Z0,X0,Y0,Z1,X0,Y1,Z1,X0,Y1,Z0,0,8F,8F,14F,-1,0,0},
        {X0,Y0,Z1,X1,Y0,Z1,X1,Y1,Z1,X0,Y1,Z1,24.3F,8F,31.8F,14F,0,0,1},
        {X1,Y0,Z1,X1,Y0,Z0,X1,Y1,Z0,X1,Y1,Z1,16F,8F,24F,14F,1,0,0},
        {X1,Y0,Z1,X0,Y0,Z1,X0,Y0,Z0,X1,Y0,Z0,15.7F,8F,8.2F,0,0,-1,0},
        {X1,Y1,Z0,X0,Y1,Z0,X0,Y1,Z1,X1,Y1,Z1,23.7F,0,16.2F,8F,0,1,0}
    };
    // Each facet: four vertices (x, y, z, u, v), normal (x, y, z), glow flag.
    private static final float[][] FACETS = {
        {0,-11.2F,-5.35F,46,12,-1,-9.8F,-5.35F,44,16,0,-9.8F,-5.75F,48,16,0,-9.8F,-5.75F,48,16,-.358974F,-.25641F,-.897436F,1},
        {0,-11.2F,-5.35F,42,12,0,-9.8F,-5.75F,40,16,1,-9.8F,-5.35F,44,16,1,-9.8F,-5.35F,44,16,.358974F,-.25641F,-.897436F,1},
        {0,-8.4F,-5.35F,46,16,0,-9.8F,-5.75F,44,20,-1,-9.8F,-5.35F,48,20,-1,-9.8F,-5.35F,48,20,-.358974F,.25641F,-.897436F,1},
        {0,-8.4F,-5.35F,42,16,1,-9.8F,-5.35F,40,20,0,-9.8F,-5.75F,44,20,0,-9.8F,-5.75F,44,20,.358974F,.25641F,-.897436F,1},
        {0,-11.2F,-5.35F,50,12,1,-9.8F,-5.35F,48,16,0,-9.8F,-4.95F,52,16,0,-9.8F,-4.95F,52,16,.358974F,-.25641F,.897436F,1},
        {0,-11.2F,-5.35F,50,12,0,-9.8F,-4.95F,48,16,-1,-9.8F,-5.35F,52,16,-1,-9.8F,-5.35F,52,16,-.358974F,-.25641F,.897436F,1},
        {0,-8.4F,-5.35F,50,12,0,-9.8F,-4.95F,48,16,1,-9.8F,-5.35F,52,16,1,-9.8F,-5.35F,52,16,.358974F,.25641F,.897436F,1},
        {0,-8.4F,-5.35F,50,12,-1,-9.8F,-5.35F,48,16,0,-9.8F,-4.95F,52,16,0,-9.8F,-4.95F,52,16,-.358974F,.25641F,.897436F,1},
        {0,-11.4F,-5.05F,55,12,-1.2F,-9.8F,-5.05F,54,14,0,-9.8F,-5.2F,56,14,0,-9.8F,-5.2F,56,14,-.123502F,-.092626F,-.988012F,0},
        {0,-11.4F,-5.05F,53,12,0,-9.8F,-5.2F,52,14,1.2F,-9.8F,-5.05F,54,14,1.2F,-9.8F,-5.05F,54,14,.123502F,-.092626F,-.988012F,0},
        {0,-8.2F,-5.05F,57,12,0,-9.8F,-5.2F,56,14,-1.2F,-9.8F,-5.05F,58,14,-1.2F,-9.8F,-5.05F,58,14,-.123502F,.092626F,-.988012F,0},
        {0,-8.2F,-5.05F,55,12,1.2F,-9.8F,-5.05F,54,14,0,-9.8F,-5.2F,56,14,0,-9.8F,-5.2F,56,14,.123502F,.092626F,-.988012F,0},
        {0,-11.4F,-5.05F,59,12,1.2F,-9.8F,-5.05F,58,14,0,-9.8F,-4.9F,60,14,0,-9.8F,-4.9F,60,14,.123502F,-.092626F,.988012F,0},
        {0,-11.4F,-5.05F,59,12,0,-9.8F,-4.9F,58,14,-1.2F,-9.8F,-5.05F,60,14,-1.2F,-9.8F,-5.05F,60,14,-.123502F,-.092626F,.988012F,0},
        {0,-8.2F,-5.05F,59,12,0,-9.8F,-4.9F,58,14,1.2F,-9.8F,-5.05F,60,14,1.2F,-9.8F,-5.05F,60,14,.123502F,.092626F,.988012F,0},
        {0,-8.2F,-5.05F,59,12,-1.2F,-9.8F,-5.05F,58,14,0,-9.8F,-4.9F,60,14,0,-9.8F,-4.9F,60,14,-.123502F,.092626F,.988012F,0}
    };
    public CrownGemLayer(class_3883<T, M> parent) { super(parent); }
    public void method_4199(class_4587 pose, class_4597 buffers, int light, T entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
        // Invisible entities get no crown.
        if (entity.method_5767()) return;
        if (!HELMET_ID.equals(class_7923.field_41178.method_10221(entity.method_6118(class_1304.field_6169).method_7909()))) return;
        pose.method_22903();
        // Applies the head part's pivot and rotation, so the crown follows head turns and its
        // coordinates are relative to the head pivot.
        method_17165().field_3398.method_22703(pose);
        draw(pose, buffers.getBuffer(BASE), light, 0f);
        drawFacets(pose, buffers.getBuffer(BASE), light, 0f, false);
        // 0xF000F0 packs maximum block and sky light, so glow facets stay full-bright; the 0.001
        // offset lifts them 0.001 blocks along their normals off the base copies drawn just
        // before, so the two don't fight for depth.
        drawFacets(pose, buffers.getBuffer(GLOW), 0xF000F0, 0.001f, true);
        // Pops the entry pushed above so the head transform does not leak into later layers.
        pose.method_22909();
    }
    private static void draw(class_4587 stack, class_4588 out, int light, float offset) {
        class_4587.class_4665 pose = stack.method_23760();
        for (float[] q : FACES) for (int i = 0; i < 4; i++) {
            // The offset is scaled by the face normal to push a vertex outward; the only call
            // passes 0, so the box sits exactly on its bounds.
            float x = q[i * 3] / 16f + q[16] * offset, y = q[i * 3 + 1] / 16f + q[17] * offset, z = q[i * 3 + 2] / 16f + q[18] * offset;
            // Corners 0 and 3 take u0 and corners 1 and 2 take u1, while corners 0 and 1 take v0
            // and corners 2 and 3 take v1; corner 0 of the first face gets u = 8.2 / 64 = 0.128125
            // and v = 8 / 32 = 0.25.
            float u = (i == 0 || i == 3 ? q[12] : q[14]) / 64f, v = (i < 2 ? q[13] : q[15]) / 32f;
            // White, no overlay, the caller's light, and the normal passed through the pose's
            // normal matrix; method_1344 ends the vertex.
            out.method_22918(pose.method_23761(), x, y, z).method_1336(255, 255, 255, 255).method_22913(u, v).method_22922(class_4608.field_21444).method_22916(light).method_23763(pose.method_23762(), q[16], q[17], q[18]).method_1344();
        }
    }
    private static void drawFacets(class_4587 stack, class_4588 out, int light, float offset, boolean glow) {
        class_4587.class_4665 pose = stack.method_23760();
        for (float[] q : FACETS) {
            // In the glow pass the eight rows with flag 0 are skipped; the non-glow pass draws all
            // sixteen.
            if (glow && q[23] < .5F) continue;
            for (int i = 0; i < 4; i++) {
                // Vertex stride is 5 floats with the normal at 20 to 22; every row repeats its
                // third vertex as the fourth, so each facet is drawn as a triangle through the
                // quad buffer.
                float x = q[i * 5] / 16F + q[20] * offset, y = q[i * 5 + 1] / 16F + q[21] * offset, z = q[i * 5 + 2] / 16F + q[22] * offset;
                // The first facet's first vertex maps to u = 46 / 64 = 0.71875 and v = 12 / 32 =
                // 0.375.
                out.method_22918(pose.method_23761(), x, y, z).method_1336(255, 255, 255, 255).method_22913(q[i * 5 + 3] / 64F, q[i * 5 + 4] / 32F).method_22922(class_4608.field_21444).method_22916(light).method_23763(pose.method_23762(), q[20], q[21], q[22]).method_1344();
            }
        }
    }
}
