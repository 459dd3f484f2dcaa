package abn.MobileDevelopment.Android.BubbleHunt.Bodies;

import abn.MobileDevelopment.Android.BubbleHunt.NavigationFramework.ResourceFactory;
import abn.MobileDevelopment.Android.BubbleHunt.NavigationFramework.ScreenManager;
import abn.MobileDevelopment.Android.BubbleHunt.NavigationFramework.SoundManager;

import android.util.Log;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;

import java.util.ArrayList;
import java.util.List;

import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.util.math.MathUtils;

/**
 * Represents the weapon with which the player can shoot to the bubbles.
 * 
 */
public class Weapon {

	//
	// Variables
	//
	private PhysicsWorld m_World = null;

	private Scene m_GameScene = null;

	private Body m_BoatBody = null;
	private Sprite m_BoatSprite = null;
	
	private Body m_StandBody = null;
	private Sprite m_StandSprite = null;
	
	private Body m_GunBody = null;
	private Sprite m_GunSprite = null;

	/**
	 * Starts at 30 from the constructor; fire only spends while above zero, and addBonusArrow adds
	 * with no upper limit.
	 */
	private int m_ArrowsLeft = 0;
	private List<Arrow> m_Arrows = null;

	//
	// Constructors
	//
	public Weapon(PhysicsWorld world, Scene gameScene) {
		m_World = world;
		m_GameScene = gameScene;
		setArrows(new ArrayList<Arrow>());
		setArrowsLeft(30);
	}

	//
	// Functions
	//
	/**
	 * Adds the picture and body for the boat and gun.
	 */
	public void Initialize() {
		// Scene children draw in attach order, so the boat goes first and the stand and gun draw
		// over it.
		addBoat();
		addGun();
	}

	/**
	 * Update the position of the arrows that are fired from this gun.
	 * 
	 * @param SecondsElapsed
	 *            The time since last update.
	 */
	public void update(float SecondsElapsed) {
		// Update all arrows.
		for (int i = 0; i < getArrows().size(); i++) {
			Arrow arrow = getArrows().get(i);
			// Only x above 25 or y above 15 removes an arrow; an arrow leaving in any other
			// direction stays in the list and keeps being updated.
			if (arrow.getPosition().x > 25 || arrow.getPosition().y > 15) // If the arrow is out of reach, dispose it.
			{
				arrow.Dispose();
				getArrows().remove(i);
				// Step back because remove shifts the next arrow into slot i; without this that
				// arrow would be skipped this frame.
				i--;
			} else
				// Otherwise, continue moving the arrow.
				arrow.update();
		}
	}

	/**
	 * Adds the picture and body of a gun (gun and stand).
	 */
	private void addGun() {
		// Create the stand of the gun.
		m_StandSprite = new Sprite(42, 353, ResourceFactory.getInstance().getTextureRegion("Stand"), ScreenManager
				.getInstance().getEngine().getVertexBufferObjectManager());
		// Static bodies are not moved by the simulation; the connector copies the body's position
		// and rotation onto the sprite.
		m_StandBody = PhysicsFactory.createBoxBody(m_World, m_StandSprite, BodyDef.BodyType.StaticBody,
				PhysicsFactory.createFixtureDef(1.0f, 0.5f, 0.5f));
		m_GameScene.attachChild(m_StandSprite);
		m_World.registerPhysicsConnector(new PhysicsConnector(m_StandSprite, m_StandBody, true, true));

		// Create the gun.
		m_GunSprite = new Sprite(16, 352, ResourceFactory.getInstance().getTextureRegion("Gun"), ScreenManager
				.getInstance().getEngine().getVertexBufferObjectManager());
		m_GunBody = PhysicsFactory.createBoxBody(m_World, m_GunSprite, BodyDef.BodyType.StaticBody,
				PhysicsFactory.createFixtureDef(1.0f, 0.5f, 0.5f));
		m_GameScene.attachChild(m_GunSprite);
		m_World.registerPhysicsConnector(new PhysicsConnector(m_GunSprite, m_GunBody, true, true));
		// The gun sprite turns around this point, given in sprite-local pixels.
		m_GunSprite.setRotationCenter(34, 4);
		Log.i("Weapon", "center - " + m_GunBody.getWorldCenter());
	}

	/**
	 * Add the picture and body of a boat with which the weapon stands on.
	 */
	private void addBoat() {
		m_BoatSprite = new Sprite(5, 387, ResourceFactory.getInstance().getTextureRegion("Boat"), ScreenManager
				.getInstance().getEngine().getVertexBufferObjectManager());
		m_BoatBody = PhysicsFactory.createBoxBody(m_World, m_BoatSprite, BodyDef.BodyType.StaticBody,
				PhysicsFactory.createFixtureDef(1.0f, 0.5f, 0.5f));
		m_GameScene.attachChild(m_BoatSprite);
		m_World.registerPhysicsConnector(new PhysicsConnector(m_BoatSprite, m_BoatBody, true, true));
	}

	/**
	 * Fires an arrow. The arrows are fired to the direction of the touch-point (parameter).
	 * 
	 * @param position
	 *            The touch position.
	 */
	public void fire(Vector2 position) {
		// With no arrows left the touch does nothing: no rotation, no arrow, no sound.
		if (m_ArrowsLeft > 0) {
			// Calculate the direction the arrow is going to travel to, in metres as Box2D takes it, so
			// the arrow's speed grows with the touch's distance and it reaches the touch in 1/5 s.
			Vector2 direction = new Vector2(position.x - 50, position.y - 356).scl(1 / PhysicsConnector.PIXEL_TO_METER_RATIO_DEFAULT);

			// The angle is needed to be able to turn the arrow sprite in the direction the arrow is traveling to.
			float angle = MathUtils.atan2(direction.y, direction.x);
			// The direction is measured from the fixed point (50, 356), not the gun body. A touch
			// at (150, 256) gives (3.125, -3.125) and an angle of about -0.785 radians. Setting the
			// transform keeps the gun's centre, and the connector turns the sprite to match.
			m_GunBody.setTransform(m_GunBody.getWorldCenter(), angle);

			// Finally create the arrow.
			Arrow arrow = new Arrow(m_World, m_GameScene, m_GunBody.getWorldCenter(), direction, angle);
			arrow.Initialize();
			getArrows().add(arrow);
			// Decremented only after the arrow is in the list.
			m_ArrowsLeft--;
			SoundManager.play("WeaponFire");
		}
	}

	/**
	 * Increases the arrow count.
	 */
	public void addBonusArrow() {
		m_ArrowsLeft++;
	}

	/**
	 * Getter for the amount of arrows the player has.
	 * 
	 * @return Arrows left.
	 */
	public int getArrowsLeft() {
		return m_ArrowsLeft;
	}

	/**
	 * Setter for the amount of arrows.
	 * 
	 * @param ArrowsLeft
	 *            The new arrows count.
	 */
	private void setArrowsLeft(int ArrowsLeft) {
		m_ArrowsLeft = ArrowsLeft;
	}

	/**
	 * Getter for the arrows fired from this weapon.
	 * 
	 * @return List of arrows fired from this gun.
	 */
	public List<Arrow> getArrows() {
		return m_Arrows;
	}

	/**
	 * Setter for the arrows fired from this weapon.
	 * 
	 * @param Arrows
	 *            List of arrows.
	 */
	private void setArrows(List<Arrow> Arrows) {
		m_Arrows = Arrows;
	}
}
