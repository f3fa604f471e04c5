/*
 * Builds and animates the crypt fiend model from a single JSON rig on the classpath, parsed once
 * when the class loads. createBodyLayer turns the rig's bones and cubes into a part tree. The
 * constructor finds each baked bone part by name, and method_2819 resets every part each frame and
 * then sums weighted keyframe animations from the same rig onto them. Bones must come after their
 * parents in the rig's list, because both walks look up the parent in a map filled earlier in the
 * loop.
 */
package com.norberex;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_3532;
import net.minecraft.class_5597;
import net.minecraft.class_5603;
import net.minecraft.class_5605;
import net.minecraft.class_5606;
import net.minecraft.class_5607;
import net.minecraft.class_5609;
import net.minecraft.class_5610;
import net.minecraft.class_630;

public class CryptFiendModel extends class_5597<NorbeRex.CryptFiend> {
    /**
     * A missing or unreadable rig throws during class initialization, so no model can be created.
     */
    private static final JsonObject ASSET = readAsset();
    private final class_630 root;
    /**
     * Maps bone names to baked parts; animation tracks and the head look find parts here, so each
     * track bone and "head" must be a rig bone name.
     */
    private final Map<String, class_630> bones = new HashMap<>();

    private static JsonObject readAsset() {
        String path = "/assets/extra_equipment_wip/models/entity/crypt_fiend.rig.json";
        try (InputStream in = CryptFiendModel.class.getResourceAsStream(path)) {
            if (in == null) throw new IllegalStateException("Missing Crypt Fiend rig: " + path);
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) { throw new IllegalStateException("Cannot load Crypt Fiend rig", e); }
    }
    /**
     * Reads one axis of a three-number array such as origin, from, to or rotation.
     */
    private static float v(JsonObject o, String key, int axis) { return o.getAsJsonArray(key).get(axis).getAsFloat(); }

    public CryptFiendModel(class_630 root) {
        this.root = root;
        for (JsonElement e : ASSET.getAsJsonArray("bones")) {
            JsonObject b = e.getAsJsonObject();
            // Top-level bones hang off root; others hang off the part already found for their
            // parent.
            class_630 parent = b.get("parent").isJsonNull() ? root : bones.get(b.get("parent").getAsString());
            bones.put(b.get("name").getAsString(), parent.method_32086(b.get("name").getAsString()));
        }
    }

    public static class_5607 createBodyLayer() {
        class_5609 mesh = new class_5609();
        Map<String, class_5610> parts = new HashMap<>();
        Map<String, JsonObject> defs = new HashMap<>();
        int index = 0;
        for (JsonElement e : ASSET.getAsJsonArray("bones")) {
            JsonObject b = e.getAsJsonObject();
            String name = b.get("name").getAsString();
            boolean top = b.get("parent").isJsonNull();
            String parentName = top ? null : b.get("parent").getAsString();
            JsonObject p = top ? null : defs.get(parentName);
            // The parent's origin is the reference point, and top-level bones are measured from
            // (0, 24, 0).
            float px = top ? 0f : v(p, "origin", 0), py = top ? 24f : v(p, "origin", 1), pz = top ? 0f : v(p, "origin", 2);
            class_5610 parent = top ? mesh.method_32111() : parts.get(parentName);
            // x and y are negated relative to the parent while z keeps its sign; a top-level bone
            // at origin (0, 14, -2) gets pivot (0, 10, -2). The bone part has an empty box and
            // only carries the transform.
            class_5610 part = parent.method_32117(name, class_5606.method_32108(), class_5603.method_32090(px - v(b, "origin", 0), py - v(b, "origin", 1), v(b, "origin", 2) - pz));
            parts.put(name, part); defs.put(name, b);
            for (JsonElement ce : b.getAsJsonArray("cubes")) {
                JsonObject c = ce.getAsJsonObject();
                float ox = v(c, "origin", 0), oy = v(c, "origin", 1), oz = v(c, "origin", 2);
                float w = v(c, "to", 0) - v(c, "from", 0), h = v(c, "to", 1) - v(c, "from", 1), d = v(c, "to", 2) - v(c, "from", 2);
                // The box keeps whole-pixel sizes; the 1e-5 lets a size stored as 2.99999 still
                // floor to 3.
                float iw = (float) Math.floor(w + 1e-5f), ih = (float) Math.floor(h + 1e-5f), id = (float) Math.floor(d + 1e-5f);
                // Half the fractional remainder goes on each side as dilation, which grows the
                // geometry but not the texture layout: w = 2.5 gives iw = 2 and gx = 0.25, and 2 +
                // 2 × 0.25 = 2.5.
                float gx = (w - iw) / 2f, gy = (h - ih) / 2f, gz = (d - id) / 2f;
                class_5606 cube = class_5606.method_32108().method_32101((int) v(c, "uv_offset", 0), (int) v(c, "uv_offset", 1))
                    .method_32098(ox - v(c, "to", 0) + gx, oy - v(c, "to", 1) + gy, v(c, "from", 2) - oz + gz, iw, ih, id, new class_5605(gx, gy, gz));
                // Each cube gets its own child part so it rotates about its own origin, and the
                // shared counter keeps names unique across bones. Rotation degrees become radians,
                // with x and y negated like positions, so 45 becomes about 0.785.
                part.method_32117("cube_" + index++, cube, class_5603.method_32091(v(b, "origin", 0) - ox, v(b, "origin", 1) - oy, oz - v(b, "origin", 2), -v(c, "rotation", 0) * 0.017453292f, -v(c, "rotation", 1) * 0.017453292f, v(c, "rotation", 2) * 0.017453292f));
            }
        }
        return class_5607.method_32110(mesh, ASSET.get("width").getAsInt(), ASSET.get("height").getAsInt());
    }

    public class_630 method_32008() { return root; }

    /**
     * The index is clamped, so neighbours before the first or after the last key repeat the end
     * key; element 0 of a key is its time, so an axis reads element axis + 1.
     */
    private static float component(JsonArray keys, int i, int axis) { return keys.get(class_3532.method_15340(i, 0, keys.size() - 1)).getAsJsonArray().get(axis + 1).getAsFloat(); }
    private static float sample(JsonArray keys, float time, int axis) {
        // Finds the last key whose time is at most time, staying at 0 when time is before the
        // first key.
        int i = 0; while (i + 1 < keys.size() && keys.get(i + 1).getAsJsonArray().get(0).getAsFloat() <= time) i++;
        // Past the last key, its value is held.
        if (i + 1 == keys.size()) return component(keys, i, axis);
        float a = keys.get(i).getAsJsonArray().get(0).getAsFloat(), b = keys.get(i + 1).getAsJsonArray().get(0).getAsFloat();
        // The max avoids dividing by zero when two keys share a time; clamping makes times before
        // the first key return its value.
        float t = class_3532.method_15363((time - a) / Math.max(.0001f, b - a), 0, 1);
        float p0 = component(keys, i - 1, axis), p1 = component(keys, i, axis), p2 = component(keys, i + 1, axis), p3 = component(keys, i + 2, axis);
        // Catmull-Rom spline between p1 and p2: with values 0 and 10 at times 0 and 1, time 0.5
        // gives p0 = 0, p3 = 10, and 0.5 × (5 + 7.5 - 2.5) = 5.
        return .5f * (2 * p1 + (-p0 + p2) * t + (2 * p0 - 5 * p1 + 4 * p2 - p3) * t * t + (-p0 + 3 * p1 - 3 * p2 + p3) * t * t * t);
    }
    private void play(String name, float time, float weight) {
        if (weight <= 0) return;
        JsonObject anim = ASSET.getAsJsonObject("animations").getAsJsonObject(name);
        float length = anim.get("length").getAsFloat();
        // Looping clips wrap, so length 2 at time 5 gives 1; other clips hold their last frame.
        time = anim.get("loop").getAsBoolean() ? time % length : class_3532.method_15363(time, 0, length);
        for (JsonElement e : anim.getAsJsonArray("tracks")) {
            JsonObject track = e.getAsJsonObject();
            class_630 p = bones.get(track.get("bone").getAsString());
            JsonArray keys = track.getAsJsonArray("keys");
            float x = sample(keys, time, 0) * weight, y = sample(keys, time, 1) * weight, z = sample(keys, time, 2) * weight;
            // Values are added to what earlier play calls left, so blended clips sum; positions
            // use the same axis flip as createBodyLayer.
            if (track.get("channel").getAsString().equals("position")) { p.field_3657 -= x; p.field_3656 -= y; p.field_3655 += z; }
            else { p.field_3654 -= x * 0.017453292f; p.field_3675 -= y * 0.017453292f; p.field_3674 += z * 0.017453292f; }
        }
    }

    @Override
    public void method_2819(NorbeRex.CryptFiend entity, float swing, float amount, float age, float yaw, float pitch) {
        // Resets every part to its default pose first, since the additive play calls would
        // otherwise pile up from frame to frame.
        root.method_32088().forEach(class_630::method_41923);
        // Fraction of the current tick, from age minus the entity's whole tick count.
        float partial = class_3532.method_15363(age - entity.field_6012, 0, 1);
        // While dying, only the death clip plays, in seconds at 20 ticks each, and the head look
        // is skipped.
        if (entity.field_6213 > 0) { play("death", (entity.field_6213 + partial) / 20f, 1); return; }
        // A limb amount of 0.2 gives walk 0.6, so idle plays at weight 0.61 and walk at 0.6.
        float walk = class_3532.method_15363(amount * 3, 0, 1);
        play("idle", age / 20f, 1 - walk * .65f);
        play("walk", swing * .16f, walk);
        float attack = entity.method_6055(partial);
        if (attack > 0) play("attack", attack * .85f, 1);
        // With 10 hurt ticks left the clip starts near 0, and it advances 0.035 per tick as that
        // count drops.
        if (entity.field_6235 > 0) play("hurt", (10 - entity.field_6235 + partial) * .035f, 1);
        class_630 head = bones.get("head");
        // Added after the clips: 60% of the look yaw, clamped to ±65 degrees, so a yaw of 90 gives
        // about 0.68 radians.
        head.field_3675 += class_3532.method_15363(yaw, -65, 65) * .017453292f * .6f;
        head.field_3654 += class_3532.method_15363(pitch, -40, 40) * .017453292f * .6f;
    }
}
