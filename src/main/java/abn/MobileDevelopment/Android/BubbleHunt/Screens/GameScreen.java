/*
 * Runs one round of play. Initialize builds a Box2D world with a floor strip, a Weapon and three
 * SeaAnemone bodies, then registers a repeating 1/60 s timer whose onTimePassed advances them and
 * checks for the end. Physics steps only after Activate registers the world, and it stops when
 * game over or ProcessBack unregisters it. Taps fire the weapon toward the touch point, and the
 * contact listener spots arrow-on-bubble hits during the step and defers scoring to OnBubbleBurst.
 * When no arrows remain, the score may replace the stored high score and a GameOverScreen is
 * added.
 */
package abn.MobileDevelopment.Android.BubbleHunt.Screens;

import abn.MobileDevelopment.Android.BubbleHunt.Bodies.Arrow;
import abn.MobileDevelopment.Android.BubbleHunt.Bodies.Bubble;
import abn.MobileDevelopment.Android.BubbleHunt.Bodies.SeaAnemone;
import abn.MobileDevelopment.Android.BubbleHunt.Bodies.Weapon;
import abn.MobileDevelopment.Android.BubbleHunt.NavigationFramework.DataProvider;
import abn.MobileDevelopment.Android.BubbleHunt.NavigationFramework.IScreen;
import abn.MobileDevelopment.Android.BubbleHunt.NavigationFramework.ResourceFactory;
import abn.MobileDevelopment.Android.BubbleHunt.NavigationFramework.ScreenManager;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.Filter;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.Manifold;

import org.andengine.engine.Engine;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.menu.MenuScene;
import org.andengine.entity.scene.menu.item.IMenuItem;
import org.andengine.entity.shape.IAreaShape;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.input.touch.TouchEvent;

public class GameScreen extends MenuScene implements IScreen, IOnSceneTouchListener, MenuScene.IOnMenuItemClickListener, ITimerCallback {

	private PhysicsWorld m_World = null;
	private Weapon m_Weapon = null;	
	private SeaAnemone[] m_SeaAnemones = null;
	private Text m_ScoreText = null;	
	private Text m_ArrowsText = null;
	/**
	 * Running total that gains 5, 10 or 20 for each burst bubble by size and is shown through
	 * m_ScoreText.
	 */
	private int m_Score = 0;
	/**
	 * Set once, when the end condition first holds, so the timer, which keeps firing, does not add
	 * a second GameOverScreen or save the score twice.
	 */
	private boolean m_IsGameOver = false;
	
	public GameScreen()
	{
		super(ScreenManager.getInstance().getEngine().getCamera());
	}
	
	@Override
	public void Initialize(Engine engine, ResourceFactory resources) 
	{
		 // A gravity of (0, 6) pulls bodies toward larger y, the side where the ground strip sits,
		 // and the true argument lets resting bodies sleep.
		 m_World = new PhysicsWorld(new Vector2(0, 6), true);		 
		 
		 attachChild(new Sprite(0, 0, resources.getTextureRegion("Background"), engine.getVertexBufferObjectManager()));		 
			
		 // A strip 2 pixels tall along the bottom edge of the camera becomes a static body with
		 // density 0, elasticity 0.5 and friction 0.5.
		 IAreaShape ground = new Rectangle(0, engine.getCamera().getHeight() - 2, engine.getCamera().getWidth(), 2, engine.getVertexBufferObjectManager());
		 FixtureDef wallFixtureDef = PhysicsFactory.createFixtureDef(0, 0.5f, 0.5f);		 
		 PhysicsFactory.createBoxBody(m_World, ground, BodyDef.BodyType.StaticBody, wallFixtureDef);
		 attachChild(ground);
		
		 m_Weapon = new Weapon(m_World, this);
		 m_Weapon.Initialize();
		 
		 m_SeaAnemones = new SeaAnemone[3];
		 m_SeaAnemones[0] = new SeaAnemone(m_World, this, new Vector2(547f, 370f));
		 m_SeaAnemones[0].Initialize();
		 m_SeaAnemones[1] = new SeaAnemone(m_World, this, new Vector2(627f, 385f));
		 m_SeaAnemones[1].Initialize();
		 m_SeaAnemones[2] = new SeaAnemone(m_World, this, new Vector2(707f, 355f));
		 m_SeaAnemones[2].Initialize();
		 
		 setOnSceneTouchListener(this);
		 
		 // The timer is registered here rather than in Activate, so the game logic ticks even
		 // while the world is unregistered, and its elapsed seconds drive both update calls.
		 registerUpdateHandler(new TimerHandler(1f / 60f, true, this));
		 
		 // Both labels grow as the round goes on, so each keeps room for 20 characters, enough for any
		 // count.
		 m_ScoreText = new Text(10, 10, ResourceFactory.getInstance().getFont("TextMessageFont"), "Score : " + m_Score, 20, ScreenManager.getInstance().getEngine().getVertexBufferObjectManager());
		 attachChild(m_ScoreText);
		 
		 m_ArrowsText = new Text(10, 35, ResourceFactory.getInstance().getFont("TextMessageFont"), "Arrows : " + m_Weapon.getArrowsLeft(), 20, ScreenManager.getInstance().getEngine().getVertexBufferObjectManager());
		 attachChild(m_ArrowsText);
		 
		 // OnBubbleBurst uses m_Weapon and m_ScoreText, and both are already set when the listener
		 // is installed.
		 setCollissionDetection();
	}
	
	// Detect collisions between a bubble and an arrow and burst the bubble
	private void setCollissionDetection() 
	{
		m_World.setContactListener(new ContactListener() 
		{						
			@Override
			public void endContact(Contact contact) {}			
			@Override
			public void beginContact(Contact contact) 
			{   
				final Body source = contact.getFixtureA().getBody();
				final Body target = contact.getFixtureB().getBody();
				 
				 if(source.getUserData() instanceof Arrow && target.getUserData() instanceof Bubble)
				 {
					 // The bubble fixture's filter changes to category 1 and mask 1 at once,
					 // inside the step, while the burst and the scoring wait for the update
					 // thread.
					 Filter filter = contact.getFixtureB().getFilterData();
				     filter.categoryBits = 1;
				     filter.maskBits = 1;
				     contact.getFixtureB().setFilterData(filter);
				     
					 // Box2D does not allow the world to be changed from inside a contact
					 // callback, so OnBubbleBurst is queued to run on the engine's update thread
					 // after the step.
					 ScreenManager.getInstance().getActivity().runOnUpdateThread(new Runnable() 
					 {
						@Override public void run() { OnBubbleBurst((Arrow)source.getUserData(), (Bubble)target.getUserData()); }
					});					 
				 }
				 
				 // Every contact is disabled for this step, whether or not it matched, so the
				 // solver applies no collision response to it.
				 contact.setEnabled(false);
			}
			
			@Override
			public void preSolve(Contact contact, Manifold oldManifold) {}
			@Override
			public void postSolve(Contact contact, ContactImpulse impulse) {}
		});
	}
	
	
	@Override
	public void Activate()
	{
		registerUpdateHandler(m_World);		
	}
	
	
	@Override
	public boolean onSceneTouchEvent(Scene pScene,final TouchEvent pSceneTouchEvent) {
		
		// Ignores touches that arrive before Initialize has created the world, and any event other
		// than finger-down, so dragging or lifting a finger fires nothing.
		if(m_World == null || !pSceneTouchEvent.isActionDown())
			return false;
		
		m_Weapon.fire(new Vector2(pSceneTouchEvent.getX(),pSceneTouchEvent.getY()));		
		// The label is refreshed after fire, so it shows the count that fire left.
		m_ArrowsText.setText("Arrows : " + m_Weapon.getArrowsLeft());
		
		return true;
	}	
	
	/**
	 * synchronized serialises calls on this screen, so two queued bursts cannot interleave their
	 * score updates.
	 */
	public synchronized void OnBubbleBurst(Arrow arrow, Bubble bubble)
	{		
		// A bubble that already reports it is burst is skipped, so a second contact queued for the
		// same bubble neither bursts it again nor scores.
		if(bubble.isIsBurst())
			return;
		
		bubble.getParent().BurstBubble();
		
		// For example, a small bubble hit when the score is 15 makes it 35 and adds one arrow. A
		// type string that matches none of the three still bursts the bubble but adds nothing.
		if(bubble.getType().equals("LargeBubble"))
			m_Score += 5;
		else if(bubble.getType().equals("MediumBubble"))
			m_Score += 10;
		else if(bubble.getType().equals("SmallBubble"))
		{
			m_Score += 20;
			m_Weapon.addBonusArrow();
		}
		
		m_ScoreText.setText("Score : " + m_Score);
	}

	
	@Override
	public boolean onMenuItemClicked(MenuScene pMenuScene, final IMenuItem pMenuItem, float pMenuItemLocalX, float pMenuItemLocalY) 
	{
		// No items are added to this menu scene, so every click is reported as unhandled.
		return false;
	}

	@Override
	public void onTimePassed(TimerHandler pTimerHandler) 
	{
		// The round ends only when nothing is left to fire and m_Weapon's arrow list is empty, so
		// a last arrow still in that list can still score.
		if(m_Weapon.getArrowsLeft() == 0 && m_Weapon.getArrows().size() == 0 && !m_IsGameOver)
		{
			m_IsGameOver = true;
			unregisterUpdateHandler(m_World);
			// The comparison is strictly greater, so a score of 40 against a stored 40 saves
			// nothing.
			if(m_Score > DataProvider.getInstance().getHighScore())
				DataProvider.getInstance().setHighScore(m_Score);
			ScreenManager.getInstance().Add(new GameOverScreen(m_Score), false);
			// Returning here skips the per-tick updates, so the finished round's anemones and
			// weapon get no further update calls.
			return;
		}
		
		// Each anemone is updated first, then the weapon, and all of them get the seconds this
		// timer reports as elapsed.
		for(SeaAnemone sa : m_SeaAnemones)			
			sa.update(pTimerHandler.getTimerSecondsElapsed());
		
		m_Weapon.update(pTimerHandler.getTimerSecondsElapsed());
	}

	@Override
	public boolean ProcessBack() 
	{
		// Physics stops stepping while PauseScreen is up, and Activate is what registers the world
		// again. Returning true reports that the back key was handled.
		unregisterUpdateHandler(m_World);
		ScreenManager.getInstance().Add(new PauseScreen(), true);
		return true;
	}
}
