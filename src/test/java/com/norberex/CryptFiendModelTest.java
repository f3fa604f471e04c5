/*
 * Checks the crypt fiend model against the rig JSON it is baked from. The bone tree is rebuilt by
 * name from the rig's bones, clip keyframes are turned into expected pivot and angle offsets, and
 * the model's state after method_2819 is compared with its rest state. The tests cover the
 * renderer's layers and cube count, idle and walk blending, the attack and hurt clips, head
 * look-following and the death clip. The bones map, rig and renderer are static and filled once,
 * while every pose call reposes the one shared model, so each test sets the fiend state it needs
 * before posing.
 */
package com.norberex;

import static org.junit.jupiter.api.Assertions.*;

import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.StreamSupport;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import net.fabricmc.loader.Launcher;
import net.minecraft.class_1921;
import net.minecraft.class_1937;
import net.minecraft.class_4587;
import net.minecraft.class_630;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class CryptFiendModelTest {
	/**
	 * Degrees to radians (pi / 180), used because rig keys give angles in degrees.
	 */
	private static final float RAD = 0.017453292F;
	private static final Map<String, class_630> bones = new HashMap<>();
	private static JsonObject rig;
	private static CryptFiendRenderer renderer;
	private final NorbeRex.CryptFiend fiend = NorbeRex.CRYPT_FIEND.method_5883(new class_1937(false));

	@BeforeAll static void start() throws Exception {
		Launcher.start();
		renderer = (CryptFiendRenderer) Launcher.RENDERERS.get(NorbeRex.CRYPT_FIEND);
		rig = JsonParser.parseReader(new InputStreamReader(CryptFiendModelTest.class.getResourceAsStream("/assets/extra_equipment_wip/models/entity/crypt_fiend.rig.json"))).getAsJsonObject();
		// A bone's parent must come before it in the rig's list, since its part is looked up in
		// bones; a null parent means the model root from method_32008.
		for (JsonElement e : rig.getAsJsonArray("bones")) {
			JsonObject bone = e.getAsJsonObject();
			class_630 parent = bone.get("parent").isJsonNull() ? renderer.method_4038().method_32008() : bones.get(bone.get("parent").getAsString());
			bones.put(bone.get("name").getAsString(), parent.method_32086(bone.get("name").getAsString()));
		}
	}

	private static JsonObject track(String clip, String bone) {
		// Takes the first track for the bone in the clip and throws if the clip has none.
		return StreamSupport.stream(rig.getAsJsonObject("animations").getAsJsonObject(clip).getAsJsonArray("tracks").spliterator(), false)
				.map(JsonElement::getAsJsonObject).filter(t -> t.get("bone").getAsString().equals(bone)).findFirst().orElseThrow();
	}
	private static JsonArray key(JsonObject track, int index) {
		JsonArray keys = track.getAsJsonArray("keys");
		// The index wraps, so -1 picks the last key: with 4 keys, (-1 + 4) % 4 = 3.
		return keys.get((index + keys.size()) % keys.size()).getAsJsonArray();
	}
	/** The pivot and rotation offset that a key gives at the weight, as the model applies it. */
	private static float[] offset(JsonObject track, int index, float weight) {
		// Each key is an array [time, x, y, z], and every value is scaled by the weight.
		JsonArray k = key(track, index);
		float x = k.get(1).getAsFloat() * weight, y = k.get(2).getAsFloat() * weight, z = k.get(3).getAsFloat() * weight;
		// Position keys move the pivot with x and y negated; other channels become angles in
		// radians with the same sign flips; for example rotation key [t, 10, 0, 5] at weight 1
		// gives {0, 0, 0, -10 RAD, 0, 5 RAD}.
		return track.get("channel").getAsString().equals("position") ? new float[] {-x, -y, z, 0, 0, 0} : new float[] {0, 0, 0, -x * RAD, -y * RAD, z * RAD};
	}
	/**
	 * Pivot x, y, z then the three angles, in the same order as the arrays offset returns.
	 */
	private static float[] state(class_630 p) { return new float[] {p.field_3657, p.field_3656, p.field_3655, p.field_3654, p.field_3675, p.field_3674}; }
	/**
	 * Calls method_41923 on the shared part and reads its state as the rest pose; inside
	 * assertMoved calls it is evaluated before pose, as Java evaluates arguments left to right, so
	 * the pose is applied afterwards.
	 */
	private static float[] rest(String bone) {
		bones.get(bone).method_41923();
		return state(bones.get(bone));
	}
	private float[] pose(String bone, float swing, float amount, float age, float yaw, float pitch) {
		// Poses the whole shared model for the fiend and reads back one bone.
		renderer.method_4038().method_2819(fiend, swing, amount, age, yaw, pitch);
		return state(bones.get(bone));
	}
	private static void assertMoved(float[] offset, float[] from, float[] to) {
		// Compares each of the six components of the change with a tolerance of 1e-4.
		for (int i = 0; i < 6; i++) assertEquals(offset[i], to[i] - from[i], 1e-4F, "component " + i);
	}

	@Test void rendererDrawsTheBakedRigWithItsTextureAndGlowingEyes() {
		RecordingBuffers buffers = new RecordingBuffers();
		renderer.method_4054(fiend, 0, 0, new class_4587(), buffers, 15);
		// The vertices map keeps request order, so the base texture layer must be asked for before
		// the eyes layer.
		assertEquals(List.of(class_1921.method_23578(NorbeRex.id("textures/entity/crypt_fiend.png")), class_1921.method_23026(NorbeRex.id("textures/entity/crypt_fiend_eyes.png"))),
				List.copyOf(buffers.vertices.keySet()));
		int cubes = 0;
		for (JsonElement bone : rig.getAsJsonArray("bones")) cubes += bone.getAsJsonObject().getAsJsonArray("cubes").size();
		// Every cube in the rig must come out as one cuboid somewhere under the model root.
		assertEquals(cubes, renderer.method_4038().method_32008().method_32088().mapToInt(p -> p.cuboids.size()).sum());
	}

	@Test void idlePlaysAtRestAndWalkingFadesItTo35PercentFromTheRestPoseEachFrame() {
		JsonObject idle = track("idle", "head"), walk = track("walk", "leg_l1");
		// The key times are converted with the factors the model uses (20 for age, 0.16 for swing)
		// so the clips land exactly on key 1.
		float age = key(idle, 1).get(0).getAsFloat() * 20, swing = key(walk, 1).get(0).getAsFloat() / 0.16F;
		// With swing and amount at zero, idle plays at full weight.
		assertMoved(offset(idle, 1, 1), rest("head"), pose("head", 0, 0, age, 0, 0));
		float[] walking = pose("leg_l1", swing, 0.5F, age, 0, 0);
		// Posing twice with the same input must match, so each frame starts from the rest pose and
		// nothing accumulates.
		assertArrayEquals(walking, pose("leg_l1", swing, 0.5F, age, 0, 0));
		assertMoved(offset(walk, 1, 1), rest("leg_l1"), walking);
		// While walking, the head's idle offset is scaled to 0.35.
		assertMoved(offset(idle, 1, 0.35F), rest("head"), pose("head", swing, 0.5F, age, 0, 0));
	}

	@Test void attackAndHurtClipsPlayWhileSwingingOrHurt() {
		JsonObject attack = track("attack", "head"), hurt = track("hurt", "body");
		float[] still = pose("head", 0, 0, 0, 0, 0);
		// Swing progress is set so the attack clip time lands on key 1.
		fiend.handSwingProgress = key(attack, 1).get(0).getAsFloat() / 0.85F;
		assertMoved(offset(attack, 1, 1), still, pose("head", 0, 0, 0, 0, 0));
		fiend.handSwingProgress = 0;
		// The hurt key time in ticks splits into a whole part, which sets field_6235 as 10 minus
		// it, and a fraction passed as the age; for a key at 0.0875 that gives 2.5 ticks,
		// field_6235 = 8 and age 0.5.
		float ticks = key(hurt, 1).get(0).getAsFloat() / 0.035F, partial = ticks % 1;
		float[] unhurt = pose("body", 0, 0, partial, 0, 0);
		fiend.field_6235 = 10 - (int) ticks;
		assertMoved(offset(hurt, 1, 1), unhurt, pose("body", 0, 0, partial, 0, 0));
	}

	@Test void headFollowsSixtyPercentOfTheClampedLook() {
		float[] ahead = pose("head", 0, 0, 0, 0, 0), turned = pose("head", 0, 0, 0, 100, -50);
		// Yaw 100 and pitch -50 are clamped to 65 and -40 degrees, then 60 percent is applied, so
		// for example the yaw change is 39 degrees in radians.
		assertEquals(65 * 0.6F * RAD, turned[4] - ahead[4], 1e-5F);
		assertEquals(-40 * 0.6F * RAD, turned[3] - ahead[3], 1e-5F);
	}

	@Test void dyingPlaysOnlyTheDeathClipHeldAtItsLastFrame() {
		// Hurt, swing and walk inputs are set too, to show that none of them leaks into the pose
		// once field_6213 is set.
		fiend.field_6213 = 40;
		fiend.field_6235 = 5;
		fiend.handSwingProgress = 0.5F;
		Map<String, float[]> expected = new HashMap<>();
		// Bones without death tracks must stay at rest, so every bone starts from a zero offset.
		bones.keySet().forEach(bone -> expected.put(bone, new float[6]));
		for (JsonElement e : rig.getAsJsonObject("animations").getAsJsonObject("death").getAsJsonArray("tracks")) {
			float[] sum = expected.get(e.getAsJsonObject().get("bone").getAsString()), last = offset(e.getAsJsonObject(), -1, 1);
			// A bone can have several death tracks, so the last-key offsets are summed per bone.
			for (int i = 0; i < 6; i++) sum[i] += last[i];
		}
		expected.forEach((bone, offset) -> assertMoved(offset, rest(bone), pose(bone, 3, 0.5F, 0, 50, 30)));
	}
}
