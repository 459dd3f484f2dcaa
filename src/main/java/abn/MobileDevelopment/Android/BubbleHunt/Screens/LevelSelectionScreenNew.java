/*
 * Lets the player choose Easy, Medium or Hard before a round. Initialize lays out the background,
 * board, tap hint, a high-score label and three centred sprite items, and registers this object as
 * their click listener. A click maps the item ID to a DataProvider.Level, which LoadGameScreen
 * stores in DataProvider's CurrentLevel before adding a new GameScreen. Activate rewrites the
 * high-score label each time it runs, and ProcessBack returns false.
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

public class LevelSelectionScreenNew extends MenuScene implements IScreen, MenuScene.IOnMenuItemClickListener 
{
	/**
	 * The IDs are 100, 101 and 102, each derived from the one before; onMenuItemClicked depends on
	 * them staying distinct.
	 */
	protected static final int MENU_EASY = 100;
	protected static final int MENU_MEDIUM = MENU_EASY + 1;
	protected static final int MENU_HARD = MENU_MEDIUM + 1;
	
	/**
	 * Null until Initialize runs, and Activate dereferences it.
	 */
	private Text m_HighestScore = null;
	
	public LevelSelectionScreenNew()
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
		
		// This is the high score at build time; Activate refreshes it after each return to this
		// screen, so the label keeps room for 20 characters, enough for any score.
		m_HighestScore = new Text(650, 10, resources.getFont("TextMessageFont"), "Highest : " + DataProvider.getInstance().getHighScore(), 20, engine.getVertexBufferObjectManager());
		attachChild(m_HighestScore);
		
		IMenuItem menuItem = new SpriteMenuItem(MENU_EASY, resources.getTextureRegion("Easy"), engine.getVertexBufferObjectManager());
		// Subtracting the item width and halving centres each item; for example, a 200-wide image
		// on an 800-wide camera starts at x = 300. The items sit 80 pixels apart, at y = 140, 220
		// and 300.
		menuItem.setPosition((Constants.CAMERA_WIDTH - menuItem.getWidth()) / 2, 140);
		addMenuItem(menuItem);
		
		menuItem = new SpriteMenuItem(MENU_MEDIUM, resources.getTextureRegion("Medium"), engine.getVertexBufferObjectManager());
		menuItem.setPosition((Constants.CAMERA_WIDTH - menuItem.getWidth()) / 2, 220);
		addMenuItem(menuItem);
		
		menuItem = new SpriteMenuItem(MENU_HARD, resources.getTextureRegion("Hard"), engine.getVertexBufferObjectManager());
		menuItem.setPosition((Constants.CAMERA_WIDTH - menuItem.getWidth()) / 2, 300);
		addMenuItem(menuItem);		
		
		// Stops the menu scene from drawing its own background fill, which leaves the Background
		// sprite as the backdrop.
		setBackgroundEnabled(false);
		
		setOnMenuItemClickListener(this);
	}

	@Override
	public void Activate() 
	{
		// Rebuilds the label from DataProvider, so a high score raised by a finished round shows
		// up when this screen is activated again.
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
			case MENU_EASY:
				LoadGameScreen(DataProvider.Level.Easy);
				return true;
			case MENU_MEDIUM:
				LoadGameScreen(DataProvider.Level.Medium);
				return true;
			case MENU_HARD:
				LoadGameScreen(DataProvider.Level.Hard);
				return true;
			default:
				// An unrecognised ID is reported as not handled, and no level is stored.
				return false;
		}
	}

	private void LoadGameScreen(DataProvider.Level level) 
	{
		// The level is stored before the GameScreen is constructed, so it is already in place when
		// the new screen is built. Add gets false here, unlike the true that the main menu passes.
		DataProvider.getInstance().CurrentLevel = level;	
		ScreenManager.getInstance().Add(new GameScreen(), false);
	}
}
