/*
 * Entry menu of the game. Initialize lays out the background, board, tap hint, a high-score label
 * and three centred items for Play, Settings and Help. Clicks are dispatched by ID in
 * onMenuItemClicked, each adding a newly built LevelSelectionScreenNew, SettingsScreen or
 * HelpScreen through ScreenManager with true. Activate refreshes the high-score label from
 * DataProvider, and ProcessBack returns false.
 */
package abn.MobileDevelopment.Android.BubbleHunt.Screens;

import abn.MobileDevelopment.Android.BubbleHunt.NavigationFramework.DataProvider;
import abn.MobileDevelopment.Android.BubbleHunt.NavigationFramework.Constants;
import abn.MobileDevelopment.Android.BubbleHunt.NavigationFramework.IScreen;
import abn.MobileDevelopment.Android.BubbleHunt.NavigationFramework.ResourceFactory;
import abn.MobileDevelopment.Android.BubbleHunt.NavigationFramework.ScreenManager;

import org.andengine.engine.Engine;
import org.andengine.entity.scene.menu.MenuScene;
import org.andengine.entity.scene.menu.item.IMenuItem;
import org.andengine.entity.scene.menu.item.SpriteMenuItem;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;

public class MainMenuScreenNew extends MenuScene implements IScreen, MenuScene.IOnMenuItemClickListener 
{
	/**
	 * The IDs are 100, 101 and 102, chained from MENU_PLAY; the switch in onMenuItemClicked needs
	 * them distinct.
	 */
	protected static final int MENU_PLAY = 100;
	protected static final int MENU_SETTINGS = MENU_PLAY + 1;
	protected static final int MENU_HELP = MENU_SETTINGS + 1;
	
	/**
	 * Set in Initialize and rewritten in Activate, so Initialize must have run before Activate.
	 */
	private Text m_HighestScore = null;
	
	public MainMenuScreenNew()
	{
		super(ScreenManager.getInstance().getEngine().getCamera());		
	}
	
	@Override
	public void Initialize(Engine engine, ResourceFactory resources) 
	{	
		attachChild(new Sprite(0, 0, resources.getTextureRegion("Background"), engine.getVertexBufferObjectManager()));
		attachChild(new Sprite(150, 30, resources.getTextureRegion("WoodenBoard"), engine.getVertexBufferObjectManager()));
		
		attachChild(new Sprite(10, 1, resources.getTextureRegion("Tap"), engine.getVertexBufferObjectManager()));
		attachChild(new Text(90, 10, resources.getFont("TextMessageFont"), "Tap to fire", engine.getVertexBufferObjectManager()));
		
		// This is the high score at build time; Activate refreshes it because a finished round can
		// raise it later, so the label keeps room for 20 characters, enough for any score.
		m_HighestScore = new Text(650, 10, resources.getFont("TextMessageFont"), "Highest : " + DataProvider.getInstance().getHighScore(), 20, engine.getVertexBufferObjectManager());
		attachChild(m_HighestScore);
		
		IMenuItem menuItem = new SpriteMenuItem(MENU_PLAY, resources.getTextureRegion("Play"), engine.getVertexBufferObjectManager());
		// Centred the same way as on the level screen: for example, a 200-wide image on an
		// 800-wide camera starts at x = 300. The rows are at y = 140, 220 and 300.
		menuItem.setPosition((Constants.CAMERA_WIDTH - menuItem.getWidth()) / 2, 140);
		addMenuItem(menuItem);
		
		menuItem = new SpriteMenuItem(MENU_SETTINGS, resources.getTextureRegion("Settings"), engine.getVertexBufferObjectManager());
		menuItem.setPosition((Constants.CAMERA_WIDTH - menuItem.getWidth()) / 2, 220);
		addMenuItem(menuItem);
		
		menuItem = new SpriteMenuItem(MENU_HELP, resources.getTextureRegion("Help"), engine.getVertexBufferObjectManager());
		menuItem.setPosition((Constants.CAMERA_WIDTH - menuItem.getWidth()) / 2, 300);
		addMenuItem(menuItem);		
		
		// Stops the menu scene from drawing its own background fill, which leaves the attached
		// Background sprite as the backdrop.
		setBackgroundEnabled(false);
		
		setOnMenuItemClickListener(this);
	}

	@Override
	public void Activate() 
	{
		// Reads the stored high score again, because a round finished since this menu was built
		// may have raised it.
		m_HighestScore.setText("Highest : " + DataProvider.getInstance().getHighScore());
	}

	@Override
	public boolean ProcessBack() 
	{
		return false;
	}

	@Override
	public boolean onMenuItemClicked(MenuScene pMenuScene, final IMenuItem pMenuItem, float pMenuItemLocalX, float pMenuItemLocalY) 
	{
		switch(pMenuItem.getID())
		{
			case MENU_PLAY:
				// Each click builds a new screen object rather than reusing an earlier one.
				ScreenManager.getInstance().Add(new LevelSelectionScreenNew(), true);
				return true;
			case MENU_SETTINGS:
				ScreenManager.getInstance().Add(new SettingsScreen(), true);
				return true;
			case MENU_HELP:
				ScreenManager.getInstance().Add(new HelpScreen(), true);
				return true;
			default:
				// Any other ID is reported as not handled, and no screen is added.
				return false;
		}
	}
}
