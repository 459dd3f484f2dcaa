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

/**
 * <B>File</B> : PauseScreen.java.<BR>
 * <B>Description</B> : Implementation of Pause Screen displays the pause menu and its associated buttons.<BR>
 */
public class PauseScreen extends MenuScene implements IScreen, MenuScene.IOnMenuItemClickListener
{
    //---------- Constants and Statics ----------
    
    protected static final int MENU_RESUME = 100;
    protected static final int MENU_MAINMENU = 101;
    
    //---------- Members ----------
    
    private IMenuItem m_Resume = null;
    private IMenuItem m_MainMenu = null;
    
    //---------- Methods ----------

    /** -- Constructor(s) -- */  
    public PauseScreen()
    {
        // ScreenManager's engine and camera must already exist when a pause screen is constructed.
        super(ScreenManager.getInstance().getEngine().getCamera());
    }
    
    /** -- Inherited functions (from IScreen) -- */
    
    /** --
     * <B>Method</B> : Initialize.<BR>
     * <B>Description</B> : Initializes the entities associated with the Pause Screen.<BR>
     * <B>Return type</B> : void <BR>
     */
    @Override
    public void Initialize(Engine engine, ResourceFactory resourceFactory)
    {
        attachChild(new Sprite(0, 0, resourceFactory.getTextureRegion("Background"), engine.getVertexBufferObjectManager()));
        attachChild(new Sprite(150, 30, resourceFactory.getTextureRegion("WoodenBoard"), engine.getVertexBufferObjectManager()));
        
        m_Resume = new SpriteMenuItem(MENU_RESUME, resourceFactory.getTextureRegion("Resume"), engine.getVertexBufferObjectManager());
        // Centres the item across an 800-unit width; a 200-wide item lands at x = 300.
        m_Resume.setPosition((Constants.CAMERA_WIDTH - m_Resume.getWidth()) / 2, 140.0f);
        addMenuItem(m_Resume);
        
        m_MainMenu = new SpriteMenuItem(MENU_MAINMENU, resourceFactory.getTextureRegion("MainMenu"), engine.getVertexBufferObjectManager());
        m_MainMenu.setPosition((Constants.CAMERA_WIDTH - m_MainMenu.getWidth()) / 2, 220.0f);
        addMenuItem(m_MainMenu);
        
        setBackgroundEnabled(false);
        
        setOnMenuItemClickListener(this);
    }
    
    /** --
     * <B>Method</B> : Activate.<BR>
     * <B>Description</B> : Executes when the screen becomes active.<BR>
     * <B>Return type</B> : void <BR>
     */
    @Override
    public void Activate()
    {
        
    }
    
    /** --
     * <B>Method</B> : ProcessBack.<BR>
     * <B>Description</B> : For the Pause Screen does nothing.<BR>
     * <B>Return type</B> : boolean <BR>
     */
    @Override
    public boolean ProcessBack()
    {
        // This screen does not handle back presses itself.
        return false;
    }
    
    /** --
     * <B>Method</B> : onMenuItemClicked.<BR>
     * <B>Description</B> : Processes clicks on the menu items and resumes the game or returns to the main menu.<BR>
     * <B>Return type</B> : boolean <BR>
     */
    @Override
    public boolean onMenuItemClicked(MenuScene pMenuScene, IMenuItem pMenuItem, float pMenuItemLocalX, float pMenuItemLocalY)
    {
        switch(pMenuItem.getID())
        {
            case MENU_RESUME:
                // One pop removes the pause screen and returns to the screen that opened it.
                ScreenManager.getInstance().Back();
                return true;

            case MENU_MAINMENU:
                // Two pops: the first removes the pause screen, the second the screen that opened
                // it, so navigation lands two levels down.
                ScreenManager.getInstance().Back();
                ScreenManager.getInstance().Back();
                return true;

            default:
                return false;
        }
    }
}
