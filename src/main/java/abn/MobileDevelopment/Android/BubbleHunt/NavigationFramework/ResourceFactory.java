/*
 * A lazily created singleton that loads textures, fonts and sounds from the app's assets and keeps
 * each one under a string key for later lookup. The constructor sets the asset folders, so it runs
 * before any load. The add methods load a resource and store it under its key, the get methods
 * return it or null, and destroy releases the sounds. Adding with a key already in use replaces
 * the stored entry.
 */
package abn.MobileDevelopment.Android.BubbleHunt.NavigationFramework;

import android.content.Context;
import android.graphics.Typeface;

import java.io.IOException;
import java.util.HashMap;

import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundFactory;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.texture.Texture;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.ITextureRegion;

/**
 * Utility class that handles all the game resources and provides them whenever they are needed.
 * 
 */
public class ResourceFactory {

	//
	// Variables
	//
	private static ResourceFactory m_Instance = null;

	private HashMap<String, ITextureRegion> m_TextureRegions = null;
	private HashMap<String, Font> m_Fonts = null;
	private HashMap<String, Sound> m_Sounds = null;

	//
	// Constructors
	//
	private ResourceFactory() {
		// Filenames passed to the add methods are resolved inside these asset folders.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("default_gfx/");
		FontFactory.setAssetBasePath("fonts/");
		SoundFactory.setAssetBasePath("sounds/");

		m_TextureRegions = new HashMap<String, ITextureRegion>();
		m_Fonts = new HashMap<String, Font>();
		m_Sounds = new HashMap<String, Sound>();
	}

	//
	// Functions
	//
	public static ResourceFactory getInstance() {
		if (m_Instance == null)
			m_Instance = new ResourceFactory();
		return m_Instance;
	}

	/**
	 * An unknown key gives null, and callers such as Weapon pass the result straight into a
	 * Sprite.
	 */
	public ITextureRegion getTextureRegion(String key) {
		if (m_TextureRegions.containsKey(key))
			return m_TextureRegions.get(key);
		return null;
	}

	public Font getFont(String key) {
		if (m_Fonts.containsKey(key))
			return m_Fonts.get(key);
		return null;
	}

	public Sound getSound(String key) {
		if (m_Sounds.containsKey(key))
			return m_Sounds.get(key);
		return null;
	}

	public void addTexture(String key, Context context, BitmapTextureAtlas texture, String filename) {
		// The image is placed at position (0, 0) of the given atlas, and the atlas is then loaded.
		m_TextureRegions.put(key,
				BitmapTextureAtlasTextureRegionFactory.createFromAsset(texture, context, filename, 0, 0));

		texture.load();
	}

	/**
	 * Builds an antialiased font from a file in the fonts folder, then loads both the texture and
	 * the font before they are used.
	 */
	public void addFont(String key, Texture texture, String filename, int textSize, int textColour) {
		Font font = FontFactory.createFromAsset(ScreenManager.getInstance().getEngine().getFontManager(), texture, ScreenManager
				.getInstance().getAssetManager(), filename, textSize, true, textColour);
		m_Fonts.put(key, font);

		texture.load();
		font.load();
	}
	
	/**
	 * Works like the file variant but builds the font from an Android Typeface instead of an asset
	 * file.
	 */
	public void addFont(String key, Texture texture, Typeface typeface, int textSize, int textColour) {
		Font font = new Font(ScreenManager.getInstance().getEngine().getFontManager(), texture, typeface, textSize, true, textColour);
		m_Fonts.put(key, font);

		texture.load();
		font.load();
	}

	public void addSound(String key, String filename) {
		try {
			Sound res = SoundFactory.createSoundFromAsset(ScreenManager.getInstance().getEngine().getSoundManager(), ScreenManager
					.getInstance().getActivity(), filename);

			m_Sounds.put(key, res);
			res.setLoaded(true);

		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	//
	// Disposal
	//
	public void destroy() {
		// Only sounds are released, skipping any already released. Textures and fonts are left
		// loaded, and all three maps keep their entries.
		for (Sound snd : m_Sounds.values()) {
			if (!snd.isReleased())
				snd.release();
		}
	}
}
