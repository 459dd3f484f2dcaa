package abn.MobileDevelopment.Android.BubbleHunt.NavigationFramework;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Handles the data usage in the game. Also contains some global variables and methods.
 * 
 */
public class DataProvider {

	//
	// Enums
	//
	/**
	 * Different modes the game can be played in.
	 * 
	 */
	public enum Level {
		Easy, Medium, Hard
	};

	//
	// Variables
	//
	private static DataProvider m_Instance = null;
	
	public Level CurrentLevel = Level.Easy;
	
	private boolean m_SoundOn = true;
	
	// Game specific
	private int m_HighScore = 0;
	
	// Static data
	private final String HIGHSCORE_DB_NAME = "Highscores";
	private final String HIGHSCORE_LABEL = "Score";
	private final String SOUND_LABEL = "IsSoundOn";
	private SharedPreferences m_Database;
	private SharedPreferences.Editor m_Editor;

	//
	// Constructors
	//
	private DataProvider() {
		m_Database = ScreenManager.getInstance().getActivity().getSharedPreferences(HIGHSCORE_DB_NAME, Context.MODE_PRIVATE);
		m_Editor = m_Database.edit();
		
		CurrentLevel = Level.Easy;
		// Default only; the stored value is read by load().
		m_SoundOn = true;
		// Must run after the editor is created, because the setters load calls save through it.
		load();
	}

	//
	// Functions
	//
	public static DataProvider getInstance() {
		// Created lazily and without locking. The first call needs ScreenManager to already hold
		// the activity.
		if (m_Instance == null)
			m_Instance = new DataProvider();
		return m_Instance;
	}
	
	/**
	 * Returns a specific speed for the bubbles depending on the current game mode.
	 * 
	 * @return The speed to use.
	 */
	public float getBubbleSpeed() {
		// Negative for every level; each step up adds another -4, so Hard is three times Easy.
		float speed;

		// The normal easy mode speed.
		if (CurrentLevel == Level.Easy)
			speed = -4f;
		// If the medium mode has been selected, going a little bit higher.
		else if (CurrentLevel == Level.Medium)
			speed = -8f;
		// Otherwise we have selected the hardest mode.
		else
			speed = -12f;
		
		return speed;
	}
	
	public boolean save() {
		m_Editor.putInt(HIGHSCORE_LABEL, getHighScore());
		m_Editor.putBoolean(SOUND_LABEL, isSoundOn());
		// commit writes synchronously and returns false if the write failed.
		return m_Editor.commit();
	}
	
	public void load() {
		// Read both values before the setters save and overwrite them.
		int highScore = m_Database.getInt(HIGHSCORE_LABEL, 0);
		boolean soundOn = m_Database.getBoolean(SOUND_LABEL, true);
		// Each setter saves, so one load commits the preferences twice.
		setHighScore(highScore);
		setSoundOn(soundOn);
	}

	public boolean isSoundOn() {
		return m_SoundOn;
	}

	public void setSoundOn(boolean SoundOn) {
		m_SoundOn = SoundOn;
		save();
	}

	public int getHighScore() {
		return m_HighScore;
	}

	public void setHighScore(int HighScore) {
		m_HighScore = HighScore;
		save();
	}
}
