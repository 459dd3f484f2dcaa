/*
 * Models one bubble as a kinematic circle body with a sprite, moving at the speed DataProvider
 * supplies. Its parent SeaAnemone creates it, calls Initialize, drives update and disposes it.
 * When the bubble is hit, setIsBurst swaps the sprite for a score label tied to the same body.
 * Dispose therefore removes whichever connector is current, plus either visual.
 */
package abn.MobileDevelopment.Android.BubbleHunt.Bodies;

import abn.MobileDevelopment.Android.BubbleHunt.NavigationFramework.Constants;
import abn.MobileDevelopment.Android.BubbleHunt.NavigationFramework.DataProvider;
import abn.MobileDevelopment.Android.BubbleHunt.NavigationFramework.ResourceFactory;
import abn.MobileDevelopment.Android.BubbleHunt.NavigationFramework.ScreenManager;
import abn.MobileDevelopment.Android.BubbleHunt.NavigationFramework.SoundManager;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;

import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.PhysicsWorld;

public class Bubble {
	private PhysicsWorld m_World = null;
	private Scene m_GameScene = null;	
	private Body m_BubbleBody = null;
	private Sprite m_BubbleSprite = null;
	private Text m_BubbleScore = null;
	/**
	 * Serves both as the texture key and as the choice of score text.
	 */
	private String m_Type;
	private boolean m_IsBurst;
	private SeaAnemone m_Parent = null;
	private Vector2 m_Position = null;
	private PhysicsConnector m_BubbleConnector = null;
	
	public Bubble(PhysicsWorld world, Scene gameScene, SeaAnemone parent, String type, Vector2 position) {
		this.m_World = world;
		this.m_GameScene = gameScene;
		this.m_Parent = parent;
		this.setType(type);
		this.m_Position = position;
	}
	
	public void Initialize() {
		this.addBubble();
		// Lets collision callbacks get from the body back to this Bubble.
		this.m_BubbleBody.setUserData(this);
		this.m_BubbleBody.setLinearVelocity(new Vector2(0, DataProvider.getInstance().getBubbleSpeed()));
	}
	
	public void update(float pSecondsElapsed) {
		if(this.m_BubbleBody != null) {
			if(this.m_BubbleBody.isActive() == true) {
				// Reapplied on each update so that a changed speed reaches bubbles already in
				// flight. Inactive bodies are left as they are.
				this.m_BubbleBody.setLinearVelocity(new Vector2(0, DataProvider.getInstance().getBubbleSpeed()));
			}
		}
	}
	
	private void addBubble() {
		// Density 0, full bounce, friction 0.5.
		FixtureDef bubbleFixture = PhysicsFactory.createFixtureDef(0, 1, 0.5f);
		
		// Bubbles only collide with arrows
		bubbleFixture.filter.categoryBits = Constants.BUBBLE_CATEGORY;
		// Must stay paired with Arrow's category and mask.
		bubbleFixture.filter.maskBits = Constants.ARROW_CATEGORY;
		
		this.m_BubbleSprite = new Sprite(m_Position.x, m_Position.y, ResourceFactory.getInstance().getTextureRegion(this.getType()), ScreenManager.getInstance().getEngine().getVertexBufferObjectManager());
		// Treats the given position as the bubble's bottom-centre. For example, a 64x64 sprite
		// given (200, 400) moves to a top-left of (168, 336).
		this.m_BubbleSprite.setPosition(this.m_BubbleSprite.getX() - this.m_BubbleSprite.getWidth()/2, this.m_BubbleSprite.getY() - this.m_BubbleSprite.getHeight());
		// A kinematic body moves only by its set velocity and is not pushed by arrows it touches.
		this.m_BubbleBody = PhysicsFactory.createCircleBody(this.m_World, this.m_BubbleSprite, BodyDef.BodyType.KinematicBody, bubbleFixture);
		
		
		this.m_GameScene.attachChild(this.m_BubbleSprite);
		
		this.m_BubbleConnector = new PhysicsConnector(this.m_BubbleSprite, this.m_BubbleBody, true, true);
		this.m_World.registerPhysicsConnector(this.m_BubbleConnector);
	}

    public Vector2 getPosition() {
        // There is no null check here, so calling this before Initialize throws.
        return this.m_BubbleBody.getPosition();
    }
	
	public void Dispose() {
		// After a burst, this is the score label's connector rather than the sprite's.
		this.m_World.unregisterPhysicsConnector(this.m_BubbleConnector);
		if(this.m_BubbleSprite != null) {
			this.m_BubbleSprite.detachSelf();
		}
		// The score label exists only after a burst.
		if(this.m_BubbleScore != null) {
			this.m_BubbleScore.detachSelf();
		}
		this.m_World.destroyBody(this.m_BubbleBody);
	}
	
	public boolean isIsBurst() {
		return this.m_IsBurst;
	}
	
	public void setIsBurst(boolean isBurst) {
		// Every call, whatever the flag, plays the sound and swaps the sprite for the label.
		SoundManager.play("BubbleBurst");
		
		this.m_IsBurst = isBurst;
		
		// Detach the sprite and show the score text on the body instead
		this.m_World.unregisterPhysicsConnector(this.m_BubbleConnector);
		this.m_BubbleSprite.detachSelf();
		
		// A type outside the three known ones leaves the label empty.
		String points = "";
		if(this.m_Type.equals("LargeBubble")) {
			points = "5";
		}
		else if(this.m_Type.equals("MediumBubble")) {
			points = "10";
		}
		else if(this.m_Type.equals("SmallBubble")) {
			points = "20 (+1)";
		}

		// The new connector makes the label follow the body, which keeps moving at bubble speed.
		this.m_BubbleScore = new Text(this.m_BubbleBody.getPosition().x, this.m_BubbleBody.getPosition().y, ResourceFactory.getInstance().getFont("TextMessageFont"), points, ScreenManager.getInstance().getEngine().getVertexBufferObjectManager());
		this.m_GameScene.attachChild(this.m_BubbleScore);
		this.m_BubbleConnector = new PhysicsConnector(this.m_BubbleScore, this.m_BubbleBody, true, true);
		this.m_World.registerPhysicsConnector(this.m_BubbleConnector);
	}
	
	public SeaAnemone getParent() {
		return this.m_Parent;
	}
	
	public void setParent(SeaAnemone parent) {
		this.m_Parent = parent;
	}

	public String getType() {
		return m_Type;
	}

	private void setType(String type) {
		this.m_Type = type;
	}

}
