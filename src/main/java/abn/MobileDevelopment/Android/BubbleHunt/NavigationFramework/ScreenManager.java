/*
 * A singleton that keeps a history list of screens with an index to the current one, and shares
 * the activity, engine and asset manager with other classes. initialize must run before Add,
 * because Add uses the stored engine. Add initializes, activates and shows a new screen on top.
 * Back removes a screen and shows the one below it, while Next only moves the index and
 * reactivates.
 */
package abn.MobileDevelopment.Android.BubbleHunt.NavigationFramework;

import android.content.res.AssetManager;

import java.util.ArrayList;
import java.util.List;

import org.andengine.engine.Engine;
import org.andengine.engine.camera.Camera;
import org.andengine.entity.scene.Scene;
import org.andengine.ui.activity.BaseGameActivity;

public class ScreenManager {

	//
	// Variables
	//
	private static ScreenManager m_Instance = null;

	private BaseGameActivity m_Activity = null;

	private Engine m_Engine = null;
	private AssetManager m_AssetManager = null;

	/**
	 * A value of -1 means no screen has been added yet, and getCurrent returns null in that case.
	 */
	private int m_CurrentScreenIndex = -1;
	private List<IScreen> m_Screens = null;

	//
	// Constructors
	//
	private ScreenManager() {
		m_Screens = new ArrayList<IScreen>();
	}

	//
	// Functions
	//
	public static ScreenManager getInstance() {
		if (m_Instance == null)
			m_Instance = new ScreenManager();

		return m_Instance;
	}

	public void initialize(BaseGameActivity activity, Engine engine, Camera camera, AssetManager assetManager) {
		// Re-initializing clears the history, so all earlier screens are dropped.
		m_Screens.clear();
		m_CurrentScreenIndex = -1;
		setActivity(activity);
		m_Engine = engine;
		setAssetManager(assetManager);
	}

	public void Add(IScreen screen, boolean preserveHistory) {
		// Remove the current screen from history.
		if (!preserveHistory) {
			m_Screens.remove(m_CurrentScreenIndex);
		}

		m_Screens.add(screen);
		screen.Initialize(m_Engine, ResourceFactory.getInstance());
		screen.Activate();
		// The new screen is always the last entry in the list.
		m_CurrentScreenIndex = m_Screens.size() - 1;
		m_Engine.setScene((Scene) screen);
	}

	public void Back() {
		if (m_CurrentScreenIndex > 0) {
			m_CurrentScreenIndex--;
		}

		// We are removing one from the top.
		m_Screens.remove(m_CurrentScreenIndex + 1);

		// Re-activate my parent.
		m_Engine.setScene((Scene) m_Screens.get(m_CurrentScreenIndex));
		m_Screens.get(m_CurrentScreenIndex).Activate();
	}

	/**
	 * You can go back if you have any other screen than the very first one in history.
	 * 
	 * @return True if current screen is not the very first screen.
	 */
	public boolean canGoBack() {
		return (m_CurrentScreenIndex > 0);
	}

	public void Next() {
		// Stays on the last screen if already at the end, and never changes the engine's scene.
		if (m_CurrentScreenIndex < m_Screens.size() - 1) {
			m_CurrentScreenIndex++;
		}
		m_Screens.get(m_CurrentScreenIndex).Activate();
	}

	public void Pause() {
	}

	public IScreen getCurrent() {
		if (m_CurrentScreenIndex > -1)
			return m_Screens.get(m_CurrentScreenIndex);
		
		return null;
	}

	public Engine getEngine() {
		return m_Engine;
	}

	public AssetManager getAssetManager() {
		return m_AssetManager;
	}

	public void setAssetManager(AssetManager assetManager) {
		m_AssetManager = assetManager;
	}

	public BaseGameActivity getActivity() {
		return m_Activity;
	}

	public void setActivity(BaseGameActivity activity) {
		m_Activity = activity;
	}
}
