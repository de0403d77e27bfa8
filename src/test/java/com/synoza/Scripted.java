package com.synoza;

import java.lang.reflect.Field;
import java.util.Random;

/**
 * A Random that gives the listed numbers in turn, for putting a known result on the reels or in the
 * deck; and a way to hand it to the private field that holds the game's Random.
 */
public class Scripted extends Random {
	private final int[] numbers;
	private int next = 0;

	public Scripted(int... numbers) {
		this.numbers = numbers;
	}

	@Override
	public int nextInt(int bound) {
		return numbers[next++ % numbers.length] % bound;
	}

	public static void Set(Object owner, String name, Object value) throws Exception {
		Class<?> c = owner instanceof Class ? (Class<?>) owner : owner.getClass();
		Field f = c.getDeclaredField(name);
		f.setAccessible(true);
		f.set(owner instanceof Class ? null : owner, value);
	}
}
