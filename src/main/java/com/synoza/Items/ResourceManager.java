/*
 * Caches each asset by its path or name in its own map, so repeated requests return the same
 * Sprite, frame array, font or sound. Sprites are sized by scale only when first loaded; a later
 * change to scale leaves cached sprites as they were.
 */
package com.synoza.Items;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Loads the game's assets on first use and keeps them: images/NAME.png, images/NAME_INDEX.png (an
 * indexed sprite or an animation's frames from 0), fonts/NAME.fnt and sounds/NAME.wav.
 */
public class ResourceManager
{
	public boolean soundOn = true;

	// Base screen units per pixel of the art
	protected float scale = 1;

	/**
	 * Keyed by full path, so the same name with and without an index gives separate entries.
	 */
	private HashMap<String, Sprite> sprites = new HashMap<String, Sprite>();
	private HashMap<String, Sprite[]> animations = new HashMap<String, Sprite[]>();
	private HashMap<String, BitmapFont> fonts = new HashMap<String, BitmapFont>();
	private HashMap<String, Sound> sounds = new HashMap<String, Sound>();

	public Sprite GetSprite(String name)
	{
		return LoadSprite("images/" + name + ".png");
	}

	public Sprite GetSprite(String name, int index)
	{
		return LoadSprite("images/" + name + "_" + index + ".png");
	}

	public Sprite[] GetAnimation(String name)
	{
		Sprite[] frames = animations.get(name);
		if (frames == null)
		{
			ArrayList<Sprite> list = new ArrayList<Sprite>();
			// Frames are counted from _0 upward and stop at the first missing file, so a gap in
			// the numbering ends the animation there. With no files the result is an empty array,
			// which is cached too.
			while (Gdx.files.internal("images/" + name + "_" + list.size() + ".png").exists())
				list.add(GetSprite(name, list.size()));
			frames = list.toArray(new Sprite[list.size()]);
			animations.put(name, frames);
		}
		return frames;
	}

	public BitmapFont GetFont(String name)
	{
		BitmapFont font = fonts.get(name);
		if (font == null)
		{
			font = new BitmapFont(Gdx.files.internal("fonts/" + name + ".fnt"));
			fonts.put(name, font);
		}
		return font;
	}

	public void PlaySound(String name)
	{
		// With sound off nothing is loaded or played; StopSound still loads the sound if needed.
		if (soundOn)
			GetSound(name).play();
	}

	public void StopSound(String name)
	{
		GetSound(name).stop();
	}

	private Sound GetSound(String name)
	{
		Sound sound = sounds.get(name);
		if (sound == null)
		{
			sound = Gdx.audio.newSound(Gdx.files.internal("sounds/" + name + ".wav"));
			sounds.put(name, sound);
		}
		return sound;
	}

	private Sprite LoadSprite(String path)
	{
		Sprite sprite = sprites.get(path);
		if (sprite == null)
		{
			FileHandle file = Gdx.files.internal(path);
			sprite = new Sprite(new Texture(file));
			// Example: a 64-pixel-wide image with scale 0.5 is 32 base units wide.
			sprite.setSize(sprite.getRegionWidth() * scale, sprite.getRegionHeight() * scale);
			sprites.put(path, sprite);
		}
		return sprite;
	}
}
