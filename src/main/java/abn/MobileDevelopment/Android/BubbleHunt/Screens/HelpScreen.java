/*
 * Static help page. Initialize attaches the background and board art, a tap hint, the instruction
 * lines, and one sample sprite per bubble size with its points; these match the 5/10/20 scoring
 * and the bonus arrow in GameScreen.OnBubbleBurst. The only changing element is the high-score
 * label, which is set at build time and rewritten from DataProvider by Activate. As a plain Scene
 * rather than a MenuScene it has no clickable items, and ProcessBack returns false.
 */
package abn.MobileDevelopment.Android.BubbleHunt.Screens;

import abn.MobileDevelopment.Android.BubbleHunt.NavigationFramework.DataProvider;
import abn.MobileDevelopment.Android.BubbleHunt.NavigationFramework.IScreen;
import abn.MobileDevelopment.Android.BubbleHunt.NavigationFramework.ResourceFactory;

import org.andengine.engine.Engine;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;

public class HelpScreen extends Scene implements IScreen {

	/**
	 * Built in Initialize and dereferenced by Activate, so Initialize must run first.
	 */
	private Text m_HighestScore = null;
	
	public HelpScreen()
	{
		super();
	}
	
	@Override
	public void Initialize(Engine engine, ResourceFactory resources) 
	{		
		attachChild(new Sprite(0, 0, resources.getTextureRegion("Background"), engine.getVertexBufferObjectManager()));
		attachChild(new Sprite(150, 30, resources.getTextureRegion("WoodenBoard"), engine.getVertexBufferObjectManager()));
		
		// The tap icon sits at the top left with its caption beside it, the same pair shown on the
		// menu screens.
		attachChild(new Sprite(10, 1, resources.getTextureRegion("Tap"), engine.getVertexBufferObjectManager()));
		attachChild(new Text(90, 10, resources.getFont("TextMessageFont"), "Tap to fire", engine.getVertexBufferObjectManager()));
		
		// This reads the high score at build time. Activate refreshes it because a finished round
		// can raise it after this screen exists, so the label keeps room for 20 characters, enough
		// for any score.
		m_HighestScore = new Text(650, 10, resources.getFont("TextMessageFont"), "Highest : " + DataProvider.getInstance().getHighScore(), 20, engine.getVertexBufferObjectManager());
		attachChild(m_HighestScore);
		
		// Each instruction line is a separate Text placed about 30 pixels below the one before it.
		attachChild(new Text(230, 130, resources.getFont("TextMessageFont"), "Aim the arrow at target by", engine.getVertexBufferObjectManager()));
		attachChild(new Text(230, 160, resources.getFont("TextMessageFont"), "tapping on the screen.", engine.getVertexBufferObjectManager()));
		
		attachChild(new Text(230, 200, resources.getFont("TextMessageFont"), "The speed of the arrow depends", engine.getVertexBufferObjectManager()));
		attachChild(new Text(230, 230, resources.getFont("TextMessageFont"), "on the distance between location", engine.getVertexBufferObjectManager()));
		attachChild(new Text(230, 260, resources.getFont("TextMessageFont"), "of click and the gun.", engine.getVertexBufferObjectManager()));
		
		attachChild(new Sprite(200, 300, resources.getTextureRegion("LargeBubble"), engine.getVertexBufferObjectManager()));
		// These point captions are plain strings that agree with GameScreen.OnBubbleBurst only as
		// long as both are edited together.
		attachChild(new Text(270, 310, resources.getFont("TextMessageFont"), "5 points", engine.getVertexBufferObjectManager()));
		
		attachChild(new Sprite(420, 310, resources.getTextureRegion("MediumBubble"), engine.getVertexBufferObjectManager()));
		attachChild(new Text(480, 310, resources.getFont("TextMessageFont"), "10 points", engine.getVertexBufferObjectManager()));
		
		attachChild(new Sprite(220, 380, resources.getTextureRegion("SmallBubble"), engine.getVertexBufferObjectManager()));
		attachChild(new Text(270, 380, resources.getFont("TextMessageFont"), "20 points + bonus arrow", engine.getVertexBufferObjectManager()));
		
	}

	@Override
	public void Activate() 
	{
		// Rebuilds the label from the current stored high score, so a score saved by a finished
		// round shows up here.
		m_HighestScore.setText("Highest : " + DataProvider.getInstance().getHighScore());
	}

	@Override
	public boolean ProcessBack() 
	{
		// Returns false, so this screen does not claim the back key itself.
		return false;
	}
}
