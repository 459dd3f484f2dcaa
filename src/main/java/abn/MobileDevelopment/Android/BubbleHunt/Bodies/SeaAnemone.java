/*
 * Places a static anemone in the scene and keeps at most one Bubble alive above it. Each update
 * does one of two things. It either spawns a bubble, taking its type from a pool drawn without
 * replacement, or it moves the current bubble along. Once that bubble's body reaches y zero or
 * less, it is disposed, so the next call spawns a replacement. Initialize must run first, because
 * spawning reads the sprite's width.
 */
package abn.MobileDevelopment.Android.BubbleHunt.Bodies;

import abn.MobileDevelopment.Android.BubbleHunt.NavigationFramework.ResourceFactory;
import abn.MobileDevelopment.Android.BubbleHunt.NavigationFramework.ScreenManager;
import abn.MobileDevelopment.Android.BubbleHunt.NavigationFramework.SoundManager;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.PhysicsWorld;

public class SeaAnemone {
	private PhysicsWorld m_World = null;
	private Scene m_GameScene = null;	
	private Body m_SeaAnemoneBody = null;
	private Sprite m_SeaAnemoneSprite = null;
	private Vector2 m_Position = null;
	private Bubble m_Bubble = null;
	
	/**
	 * Refilled with three large, two medium and one small type, so every run of six spawns holds
	 * exactly that mix.
	 */
	List<String> m_BubbleTextures = new ArrayList<>();
	
	public SeaAnemone(PhysicsWorld world, Scene gameScene, Vector2 position) {
		this.m_World = world;
		this.m_GameScene = gameScene;
		this.m_Position = position;
	}
	
	public void Initialize() {
		this.addSeaAnemone();
	}
	
	public synchronized void update(float pSecondsElapsed) {
		if(this.m_Bubble == null) {
			String type = "";
			
			// With one entry left, it is taken directly, which leaves the pool empty for the next
			// refill.
			if(this.m_BubbleTextures.size() == 1) {
				type = this.m_BubbleTextures.get(0);
				this.m_BubbleTextures.remove(0);
			}
			else {
				// Refill the pool of bubble types once it is used up
				if(this.m_BubbleTextures.size() == 0) {
					this.m_BubbleTextures.add("LargeBubble");
					this.m_BubbleTextures.add("LargeBubble");
					this.m_BubbleTextures.add("LargeBubble");
					this.m_BubbleTextures.add("MediumBubble");
					this.m_BubbleTextures.add("MediumBubble");
					this.m_BubbleTextures.add("SmallBubble");
				}
				
				Random r = new Random();
				// Picks among the remaining entries, so with three left the index is 0, 1 or 2.
				int index = r.nextInt(this.m_BubbleTextures.size());
				
				type = this.m_BubbleTextures.get(index);
				this.m_BubbleTextures.remove(index);
			}
			
			// Centres the spawn point horizontally on the anemone, at its y.
			this.m_Bubble = new Bubble(this.m_World, this.m_GameScene, this, type, new Vector2(m_Position.x + this.m_SeaAnemoneSprite.getWidth()/2, this.m_Position.y));
			this.m_Bubble.Initialize();
			SoundManager.play("BubblePop");
		}
		else {
			this.m_Bubble.update(pSecondsElapsed);
			if(this.m_Bubble.getPosition().y <= 0) {
				this.m_Bubble.Dispose();
				this.m_Bubble = null;
			}
		}
	}
	
	private void addSeaAnemone() {
		this.m_SeaAnemoneSprite = new Sprite(this.m_Position.x, this.m_Position.y, ResourceFactory.getInstance().getTextureRegion("SeaAnemone"), ScreenManager.getInstance().getEngine().getVertexBufferObjectManager());
		this.m_SeaAnemoneBody = PhysicsFactory.createBoxBody(this.m_World, this.m_SeaAnemoneSprite, BodyDef.BodyType.StaticBody, PhysicsFactory.createFixtureDef(1f, 0.5f, 0.5f));
		this.m_GameScene.attachChild(this.m_SeaAnemoneSprite);
		this.m_World.registerPhysicsConnector(new PhysicsConnector(this.m_SeaAnemoneSprite, this.m_SeaAnemoneBody, true, true));		
	}
	
	public void BurstBubble() {
		// Needs a live bubble, because m_Bubble is null between a disposal and the next spawn.
		this.m_Bubble.setIsBurst(true);
	}

}
