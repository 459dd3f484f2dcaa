package abn.MobileDevelopment.Android.BubbleHunt.Screens;

import abn.MobileDevelopment.Android.BubbleHunt.NavigationFramework.DataProvider;
import abn.MobileDevelopment.Android.BubbleHunt.NavigationFramework.IScreen;
import abn.MobileDevelopment.Android.BubbleHunt.NavigationFramework.ResourceFactory;
import abn.MobileDevelopment.Android.BubbleHunt.NavigationFramework.ScreenManager;

import android.util.Log;

import org.andengine.engine.Engine;
import org.andengine.entity.scene.menu.MenuScene;
import org.andengine.entity.scene.menu.item.IMenuItem;
import org.andengine.entity.scene.menu.item.SpriteMenuItem;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;

/**
 * <B>File</B> : SettingsScreen.java<BR>
 * <B>Description</B> : Implementation of Settings Screen provides setting for the game and instruction to play as well as highest score achieved to that point.<BR>
 */
public class SettingsScreen extends MenuScene implements IScreen, MenuScene.IOnMenuItemClickListener
{
    /**
     * IDs for the two toggle items. onMenuItemClicked relies on SOUNDON's case sitting directly
     * above SOUNDOFF's so one can fall through to the other.
     */
    protected static final int MENU_SOUNDON = 100;
    protected static final int MENU_SOUNDOFF = 101;
    IMenuItem m_SoundOnMenuItem = null;
    IMenuItem m_SoundOffMenuItem = null;
    private Text m_HighestScore = null;
    
    /** --
     * <B>Method</B> : SettingsScreen.<BR>
     * <B>Description</B> : Constructor for the class. Initializes the proper camera to the scene.<BR>
     */  
    public SettingsScreen()
    {
        super(ScreenManager.getInstance().getEngine().getCamera());
    }
    
    /** --
     * <B>Method</B> : Initialize.<BR>
     * <B>Description</B> : Initializes the entities associated with the Settings Screen.<BR>
     * <B>Return type</B> : void <BR>
     */
    @Override
    public void Initialize(Engine engine, ResourceFactory resourceFactory)
    {
        attachChild(new Sprite(0, 0, resourceFactory.getTextureRegion("Background"), engine.getVertexBufferObjectManager()));
        attachChild(new Sprite(150, 30, resourceFactory.getTextureRegion("WoodenBoard"), engine.getVertexBufferObjectManager()));
        
        attachChild(new Sprite (10, 1, resourceFactory.getTextureRegion("Tap"), engine.getVertexBufferObjectManager()));
        attachChild(new Text(90, 10, resourceFactory.getFont("TextMessageFont"), "Tap to fire", engine.getVertexBufferObjectManager()));
        
        // The score is read once here, and Activate rewrites it each time the screen is shown
        // because the stored high score can change between visits; the label keeps room for 20
        // characters, enough for any score.
        m_HighestScore = new Text(650, 10, resourceFactory.getFont("TextMessageFont"), "Highest : " + DataProvider.getInstance().getHighScore(), 20, engine.getVertexBufferObjectManager());
        attachChild(m_HighestScore);
        
        attachChild(new Sprite(298, 180, resourceFactory.getTextureRegion("Sound"), engine.getVertexBufferObjectManager()));
        
        m_SoundOnMenuItem = new SpriteMenuItem(MENU_SOUNDON, resourceFactory.getTextureRegion("SoundOn"), engine.getVertexBufferObjectManager());
        // Both items share this spot and exactly one is visible, chosen by the stored sound
        // setting, so together they act as a single toggle.
        m_SoundOnMenuItem.setPosition(368.0f, 270);
        m_SoundOnMenuItem.setVisible(DataProvider.getInstance().isSoundOn());
        addMenuItem(m_SoundOnMenuItem);
        
        m_SoundOffMenuItem = new SpriteMenuItem(MENU_SOUNDOFF, resourceFactory.getTextureRegion("SoundOff"), engine.getVertexBufferObjectManager());
        m_SoundOffMenuItem.setPosition(368.0f, 270);
        m_SoundOffMenuItem.setVisible(!DataProvider.getInstance().isSoundOn());
        addMenuItem(m_SoundOffMenuItem);
        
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
        m_HighestScore.setText("Highest : " + DataProvider.getInstance().getHighScore());
    }
    
    /** --
     * <B>Method</B> : ProcessBack.<BR>
     * <B>Description</B> : For the Settings Screen does nothing.<BR>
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
     * <B>Description</B> : Processes clicks on the menu items and toggles the sound on or off.<BR>
     * <B>Return type</B> : boolean <BR>
     */
    @Override
    public boolean onMenuItemClicked(MenuScene pMenuScene, IMenuItem pMenuItem, float pMenuItemLocalX, float pMenuItemLocalY)
    {
        switch(pMenuItem.getID())
        {
            case MENU_SOUNDON:
                // The "on" item shows the current state, so clicking it turns sound off and swaps
                // in the "off" item. The visibility check stops a touch on the hidden item from
                // flipping the setting.
                if (m_SoundOnMenuItem.isVisible())
                {
                    DataProvider.getInstance().setSoundOn(false);
                    Log.i("SettingsScreen", "MENU_SOUNDON");
                    m_SoundOnMenuItem.setVisible(false);
                    m_SoundOffMenuItem.setVisible(true);
                    return true;
                }
                // Both items share a position; a click on a hidden item falls through
                
            case MENU_SOUNDOFF:
                // Reached directly or by fall-through from the hidden "on" item. It acts only when
                // the "off" item is the visible one, which keeps the one-visible rule.
                if (m_SoundOffMenuItem.isVisible())
                {
                    DataProvider.getInstance().setSoundOn(true);
                    Log.i("SettingsScreen", "MENU_SOUNDOFF");
                    m_SoundOnMenuItem.setVisible(true);
                    m_SoundOffMenuItem.setVisible(false);
                    return true;
                }
                // Unhandled, so the touch can reach the visible item
                
            default:
                return false;
        }
    }
}
