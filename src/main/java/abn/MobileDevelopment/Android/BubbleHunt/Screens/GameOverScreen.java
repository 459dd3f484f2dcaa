/*
 * Shows the end-of-round result over the background and board art. The score handed to the
 * constructor is fixed into a label when Initialize builds the scene, and two centred sprite items
 * offer another round or the way back. Clicks return to this same object through
 * onMenuItemClicked, which calls ScreenManager's Back and, for a replay, also adds a fresh
 * GameScreen.
 */
package abn.MobileDevelopment.Android.BubbleHunt.Screens;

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

public class GameOverScreen extends MenuScene implements IScreen, MenuScene.IOnMenuItemClickListener
{
	/**
	 * The item IDs are 100 and 101, and onMenuItemClicked matches on them, so they must stay
	 * distinct.
	 */
	protected static final int MENU_PLAYAGAIN = 100;
	protected static final int MENU_MAINMENU = MENU_PLAYAGAIN + 1;
	
	private IMenuItem m_PlayAgain = null;
	private IMenuItem m_MainMenu = null;
	/**
	 * Copied from the constructor argument and read once in Initialize; nothing updates the label
	 * after that.
	 */
	private int m_Score = 0;
	
	public GameOverScreen(int score)
	{
		super(ScreenManager.getInstance().getEngine().getCamera());
		
		m_Score = score;
	}
	
	@Override
	public void Initialize(Engine engine, ResourceFactory resources) 
	{	
		attachChild(new Sprite(0, 0, resources.getTextureRegion("Background"), engine.getVertexBufferObjectManager()));
		attachChild(new Sprite(150, 30, resources.getTextureRegion("WoodenBoard"), engine.getVertexBufferObjectManager()));
		attachChild(new Text(250, 140, ResourceFactory.getInstance().getFont("ScoreFont"), "Score : " + m_Score, ScreenManager.getInstance().getEngine().getVertexBufferObjectManager()));
		
		
		m_PlayAgain = new SpriteMenuItem(MENU_PLAYAGAIN, resources.getTextureRegion("PlayAgain"), engine.getVertexBufferObjectManager());
		// This centres the item horizontally: for example, a 200-wide image on an 800-wide camera
		// starts at x = 300.
		m_PlayAgain.setPosition((Constants.CAMERA_WIDTH - m_PlayAgain.getWidth()) / 2, 220);
		addMenuItem(m_PlayAgain);
		
		m_MainMenu = new SpriteMenuItem(MENU_MAINMENU, resources.getTextureRegion("MainMenu"), engine.getVertexBufferObjectManager());
		m_MainMenu.setPosition((Constants.CAMERA_WIDTH - m_MainMenu.getWidth()) / 2, 300);
		addMenuItem(m_MainMenu);
		
		// Stops the menu scene from drawing its own background fill, which leaves the attached
		// Background sprite as the backdrop.
		setBackgroundEnabled(false);
		
		setOnMenuItemClickListener(this);
	}

	@Override
	public void Activate() {}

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
			case MENU_PLAYAGAIN:
				// A replay builds a brand-new GameScreen whose score starts at zero rather than
				// reusing the finished one; Back is issued first and the new screen is added after
				// it.
				ScreenManager.getInstance().Back();
				ScreenManager.getInstance().Add(new GameScreen(), true);
				return true;
			case MENU_MAINMENU:
				// The main-menu choice makes only the Back call and adds no screen.
				ScreenManager.getInstance().Back();
				return true;				
			// Any other ID is reported as not handled.
			default:
				return false;
		}
	}

}
