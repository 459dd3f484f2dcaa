/*
 * Represents one fired arrow as a dynamic box body in the physics world, with a sprite that the
 * engine draws from that body. The constructor only stores the launch data. Initialize builds the
 * body, places it at the origin and angle, and launches it. Initialize must run before update or
 * Dispose, because both use the body without a null check. update turns the body to face its
 * flight direction, and Dispose removes the connector, the sprite and the body.
 */
package abn.MobileDevelopment.Android.BubbleHunt.Bodies;

import abn.MobileDevelopment.Android.BubbleHunt.NavigationFramework.Constants;
import abn.MobileDevelopment.Android.BubbleHunt.NavigationFramework.ResourceFactory;
import abn.MobileDevelopment.Android.BubbleHunt.NavigationFramework.ScreenManager;

import android.util.Log;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;

import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.util.math.MathUtils;

public class Arrow {
	private PhysicsWorld m_World = null;
	private Scene m_GameScene = null;
	private Body m_ArrowBody = null;
	private Sprite m_ArrowSprite = null;
	private Vector2 m_Direction = null;
	private Vector2 m_RotationOrigin = null;
	private float m_Rotation = 0;
	private PhysicsConnector m_ArrowConnector = null;
	
	public Arrow(final PhysicsWorld world, Scene gameScene, Vector2 origin, Vector2 direction, float rotation) {
		this.m_World = world;
		this.m_GameScene = gameScene;
		this.m_Direction = direction;
		this.m_RotationOrigin = origin;
		this.m_Rotation = rotation;	
	}
	
	public void Initialize() {
		this.addArrow();
		
		// Collision callbacks can read this back from the body to find which Arrow was involved.
		this.m_ArrowBody.setUserData(this);

		// The body was built at the sprite's fixed start spot, and this moves it to the real
		// launch origin and angle.
		this.m_ArrowBody.setTransform(this.m_RotationOrigin, this.m_Rotation);
		// Speed is five times the direction, so a direction of (0.6, 0.8) gives a velocity of (3,
		// 4).
		this.m_ArrowBody.setLinearVelocity(new Vector2(m_Direction.x * 5f, m_Direction.y * 5f));		
	}
	
	private void addArrow() {        
        // Density 1, no bounce and no friction.
        FixtureDef arrowFixture = PhysicsFactory.createFixtureDef(1, 0, 0);
        // Arrows only collide with bubbles
        arrowFixture.filter.categoryBits = Constants.ARROW_CATEGORY;
        // The arrow category with the bubble mask pairs with Bubble's opposite pair; change both
        // together or hits stop registering.
        arrowFixture.filter.maskBits = Constants.BUBBLE_CATEGORY;
        
        this.m_ArrowSprite = new Sprite(100f, 355f, ResourceFactory.getInstance().getTextureRegion("Arrow"), ScreenManager.getInstance().getEngine().getVertexBufferObjectManager());
        this.m_ArrowBody = PhysicsFactory.createBoxBody(this.m_World, this.m_ArrowSprite, BodyDef.BodyType.DynamicBody, arrowFixture);       
        // Bullet mode turns on continuous collision checks, so a fast, thin arrow does not skip
        // past a bubble between physics steps.
        this.m_ArrowBody.setBullet(true);		
        
        this.m_GameScene.attachChild(this.m_ArrowSprite);        
        
        // Both flags make the sprite copy the body's position and its rotation.
        this.m_ArrowConnector = new PhysicsConnector(m_ArrowSprite, m_ArrowBody, true, true);
        this.m_World.registerPhysicsConnector(this.m_ArrowConnector);   
	}
	
	public void update() {
	    // atan2(vy, vx) gives the heading in radians. A velocity of (3, 4) yields about 0.93, so
	    // the arrow points along its path.
	    this.m_ArrowBody.setTransform(this.m_ArrowBody.getWorldCenter(), MathUtils.atan2(this.m_ArrowBody.getLinearVelocity().y, this.m_ArrowBody.getLinearVelocity().x));
	}
	
	public void Dispose() {
		Log.i("Arrow", "Disposing");
		// The connector is removed first, so it no longer reads the body once destroyBody frees
		// it.
		this.m_World.unregisterPhysicsConnector(this.m_ArrowConnector);
		this.m_ArrowSprite.detachSelf();
		this.m_World.destroyBody(this.m_ArrowBody);
	}
	
	public Vector2 getPosition() {
		if(this.m_ArrowBody != null) {
			return this.m_ArrowBody.getPosition();
		}
		
		return null;
	}

}
