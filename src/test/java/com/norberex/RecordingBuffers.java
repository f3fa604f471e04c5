/*
 * Gives render tests a class_4597 whose vertex consumers are dynamic proxies, so geometry can be
 * read back without a real vertex buffer.
 */
package com.norberex;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.class_1921;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import org.joml.Matrix4f;
import org.joml.Vector3f;

/** Buffers that record, per layer asked for, each vertex written: x, y, z after its matrix, and its light. */
final class RecordingBuffers implements class_4597 {
	/**
	 * Insertion order is kept, so tests can compare layers in the order they were requested.
	 */
	final Map<class_1921, List<float[]>> vertices = new LinkedHashMap<>();

	@Override
	public class_4588 getBuffer(class_1921 layer) {
		// Asking again for the same layer appends to the same list.
		List<float[]> out = vertices.computeIfAbsent(layer, l -> new ArrayList<>());
		// Every call returns the proxy, so chained calls go on. Only method_22918 and method_22916
		// are recorded and everything else is ignored; method_22916 sets the light on the last
		// vertex, so it needs a vertex on that layer first.
		return (class_4588) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {class_4588.class}, (proxy, method, args) -> {
			if (method.getName().equals("method_22918")) {
				Vector3f p = ((Matrix4f) args[0]).transformPosition((float) args[1], (float) args[2], (float) args[3], new Vector3f());
				out.add(new float[] {p.x, p.y, p.z, 0});
			} else if (method.getName().equals("method_22916")) out.get(out.size() - 1)[3] = (int) args[0];
			return proxy;
		});
	}
}
