/*
 * Drives the AndEngine game lifecycle. It sets a fixed landscape camera and sound options, and
 * registers every texture, font and sound under the string keys that screens and bodies later look
 * up. It then opens the main menu through ScreenManager. A back press goes first to the current
 * screen, then to ScreenManager's history, and quits the app when there is no history left. The
 * content view stacks an ad banner over the render surface, and onDestroy releases the banner.
 */
package abn.MobileDevelopment.Android.BubbleHunt;

import abn.MobileDevelopment.Android.BubbleHunt.NavigationFramework.Constants;
import abn.MobileDevelopment.Android.BubbleHunt.NavigationFramework.ResourceFactory;
import abn.MobileDevelopment.Android.BubbleHunt.NavigationFramework.ScreenManager;
import abn.MobileDevelopment.Android.BubbleHunt.Screens.MainMenuScreenNew;

import android.graphics.Typeface;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.view.RenderSurfaceView;
import org.andengine.ui.IGameInterface;
import org.andengine.ui.activity.BaseGameActivity;

public class BubbleHuntGameActivity extends BaseGameActivity {

    /**
     * Created in onCreateEngineOptions, which the engine calls before onCreateResources passes it
     * to ScreenManager.
     */
    private Camera m_Camera = null;

	@Override
	public EngineOptions onCreateEngineOptions() {
        this.m_Camera = new Camera(0, 0, Constants.CAMERA_WIDTH, Constants.CAMERA_HEIGHT);
        // true requests full screen. The ratio policy scales the fixed camera size to the display
        // while keeping its aspect ratio.
        EngineOptions engineOptions = new EngineOptions(true, ScreenOrientation.LANDSCAPE_FIXED,
                new RatioResolutionPolicy(Constants.CAMERA_WIDTH, Constants.CAMERA_HEIGHT),
                m_Camera);

        engineOptions.getAudioOptions().setNeedsSound(true);
        // At most five sound effects can play at once.
        engineOptions.getAudioOptions().getSoundOptions().setMaxSimultaneousStreams(5);

        return engineOptions;
	}

	@Override
	public void onCreateResources(IGameInterface.OnCreateResourcesCallback pOnCreateResourcesCallback) throws Exception {

        // The base paths must be set before any loading, so that the file names below resolve
        // inside default_gfx/ and fonts/.
        BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("default_gfx/");
        FontFactory.setAssetBasePath("fonts/");

        // Must run before the fonts, whose atlases are built from ScreenManager's engine.
        ScreenManager.getInstance().initialize(this, this.mEngine, this.m_Camera, this.getAssets());

        //Bitmap textures
        ResourceFactory.getInstance().addTexture("Background", this, new BitmapTextureAtlas(getTextureManager(), 1024, 512), "background.png");
        ResourceFactory.getInstance().addTexture("WoodenBoard", this, new BitmapTextureAtlas(getTextureManager(), 512, 512), "wooden_board.png");
        ResourceFactory.getInstance().addTexture("Play", this, new BitmapTextureAtlas(getTextureManager(), 256, 128), "menu_startgame.png");
        ResourceFactory.getInstance().addTexture("Settings", this, new BitmapTextureAtlas(getTextureManager(), 512, 128), "menu_settings.png");
        ResourceFactory.getInstance().addTexture("Help", this, new BitmapTextureAtlas(getTextureManager(), 256, 128), "menu_help.png");
        ResourceFactory.getInstance().addTexture("Easy", this, new BitmapTextureAtlas(getTextureManager(), 256, 128), "menu_easy.png");
        ResourceFactory.getInstance().addTexture("Medium", this, new BitmapTextureAtlas(getTextureManager(), 512, 64), "menu_medium.png");
        ResourceFactory.getInstance().addTexture("Hard", this, new BitmapTextureAtlas(getTextureManager(), 256, 64), "menu_hard.png");
        ResourceFactory.getInstance().addTexture("Sound", this, new BitmapTextureAtlas(getTextureManager(), 256, 64), "menu_sound.png");
        ResourceFactory.getInstance().addTexture("SoundOn", this, new BitmapTextureAtlas(getTextureManager(), 64, 64), "sound-on.png");
        ResourceFactory.getInstance().addTexture("SoundOff", this, new BitmapTextureAtlas(getTextureManager(), 64, 64), "sound-off.png");
        ResourceFactory.getInstance().addTexture("Tap", this, new BitmapTextureAtlas(getTextureManager(), 128, 64), "tap.png");
        ResourceFactory.getInstance().addTexture("Boat", this, new BitmapTextureAtlas(getTextureManager(), 256, 128), "boat.png");
        ResourceFactory.getInstance().addTexture("Stand", this, new BitmapTextureAtlas(getTextureManager(), 32, 64), "stand.png");
        ResourceFactory.getInstance().addTexture("Gun", this, new BitmapTextureAtlas(getTextureManager(), 128, 16), "gun.png");
        // These keys must match the strings the bodies ask for, such as SeaAnemone, Arrow and the
        // three bubble keys, which also serve as Bubble type names.
        ResourceFactory.getInstance().addTexture("SeaAnemone", this, new BitmapTextureAtlas(getTextureManager(), 128, 128), "sea_anemone.png");
        ResourceFactory.getInstance().addTexture("LargeBubble", this, new BitmapTextureAtlas(getTextureManager(), 64, 64), "bubble-large.png");
        ResourceFactory.getInstance().addTexture("MediumBubble", this, new BitmapTextureAtlas(getTextureManager(), 64, 64), "bubble-medium.png");
        ResourceFactory.getInstance().addTexture("SmallBubble", this, new BitmapTextureAtlas(getTextureManager(), 32, 32), "bubble-small.png");
        ResourceFactory.getInstance().addTexture("Arrow", this, new BitmapTextureAtlas(getTextureManager(), 64, 8), "arrow.png");
        ResourceFactory.getInstance().addTexture("Resume", this, new BitmapTextureAtlas(getTextureManager(), 512, 64), "menu_resume.png");
        ResourceFactory.getInstance().addTexture("PlayAgain", this, new BitmapTextureAtlas(getTextureManager(), 512, 128), "menu_playagain.png");
        ResourceFactory.getInstance().addTexture("MainMenu", this, new BitmapTextureAtlas(getTextureManager(), 512, 64), "menu_mainmenu.png");

        //Fonts
         ResourceFactory.getInstance().addFont("TextMessageFont", new BitmapTextureAtlas(ScreenManager.getInstance().getEngine().getTextureManager(), 256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA), Typeface.create(Typeface.MONOSPACE, Typeface.BOLD), 18, android.graphics.Color.BLACK);
         // TextMessageFont, at size 18, labels burst bubbles. Both fonts are black, bold
         // monospace, each on its own 256x256 atlas.
         ResourceFactory.getInstance().addFont("ScoreFont", new BitmapTextureAtlas(ScreenManager.getInstance().getEngine().getTextureManager(), 256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA), Typeface.create(Typeface.MONOSPACE, Typeface.BOLD), 48, android.graphics.Color.BLACK);

        //Sound effects
        ResourceFactory.getInstance().addSound("BubblePop", "bubble-pop.wav");
        // BubblePop is played by the anemone when it spawns a bubble, and BubbleBurst by a bubble
        // when it bursts.
        ResourceFactory.getInstance().addSound("BubbleBurst", "bubble-burst.wav");
        ResourceFactory.getInstance().addSound("WeaponFire", "weapon-fire.wav");

        //Finish resource creation, i.e. loading
        pOnCreateResourcesCallback.onCreateResourcesFinished();
	}

	@Override
	public void onCreateScene(IGameInterface.OnCreateSceneCallback pOnCreateSceneCallback) throws Exception
	{
        //If you want to test a scene, here's the spot!
       ScreenManager.getInstance().Add(new MainMenuScreenNew(), true);
        // The current screen is cast to Scene, so any screen handed to ScreenManager must be a
        // Scene.
        pOnCreateSceneCallback.onCreateSceneFinished((Scene)ScreenManager.getInstance().getCurrent());

	}

	@Override
	public void onPopulateScene(Scene pScene, IGameInterface.OnPopulateSceneCallback pOnPopulateSceneCallback) throws Exception
	{
		// Nothing is added here. Calling the callback completes the engine's setup sequence.
		pOnPopulateSceneCallback.onPopulateSceneFinished();
	}

	@Override
	public boolean onKeyDown(final int keyCode, final KeyEvent event) {
		// Only the back key is handled here, and all other keys go to the default handler.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
            //Check if we can back...
            if(ScreenManager.getInstance().canGoBack()) {
                // The current screen may handle back itself by returning true. Otherwise the
                // manager steps back one screen.
                if (!ScreenManager.getInstance().getCurrent().ProcessBack()) {
                    ScreenManager.getInstance().Back();
                }
                // Returning true consumes the key, so the default back handling does not run.
                return true;
            } else {
                // With no screen to go back to, the activity finishes and the process is killed.
                finish();
                android.os.Process.killProcess(android.os.Process.myPid());
                super.onDestroy();
            }
		}		
		return super.onKeyDown(keyCode, event);		
	}

    /**
     * Created in onSetContentView and released in onDestroy.
     */
    private AdView adView;

    @Override
    protected void onSetContentView() {

        // We are going to create a FrameLayout and add the (Ad)View (frames of different sizes). One will be the AndEngine surface and the other the Google Ad.
        // Layout
        final FrameLayout frameLayout = new FrameLayout(this);
        // The layout fills the window, so both children share the whole screen.
        final FrameLayout.LayoutParams frameLayoutLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT, FrameLayout.LayoutParams.FILL_PARENT);

        // Now the Ad View
        adView = new AdView(this, AdSize.BANNER, "YOUR_ADMOB_PUBLISHER_ID");

        adView.refreshDrawableState();
        adView.setVisibility(View.VISIBLE);
        // The banner wraps its content and sits at the bottom centre of the frame.
        FrameLayout.LayoutParams adViewLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER);
        // Initiate a generic request to load it with an ad
        AdRequest adRequest = new AdRequest();

        // Requests test ads when the app runs on the emulator.
        adRequest.addTestDevice(AdRequest.TEST_EMULATOR);
        adView.loadAd(adRequest);

        // Now the AndEngine renderer surface
        this.mRenderSurfaceView = new RenderSurfaceView(this);
        // The engine draws into this surface, so the surface needs its renderer before it is
        // shown.
        this.mRenderSurfaceView.setRenderer(this.mEngine, this);

        // Converted to FrameLayout parameters so that the surface can sit inside the frame.
        final FrameLayout.LayoutParams surfaceViewLayoutParams = new FrameLayout.LayoutParams((ViewGroup.MarginLayoutParams) BaseGameActivity.createSurfaceViewLayoutParams());
        frameLayout.addView(this.mRenderSurfaceView, surfaceViewLayoutParams);
        // Because it is added after the surface, the banner is drawn on top of the game.
        frameLayout.addView(this.adView, adViewLayoutParams);

        this.setContentView(frameLayout, frameLayoutLayoutParams);
    }

    @Override
    protected void onDestroy() {
        // The banner holds on to this activity until it is destroyed.
        adView.destroy();
        super.onDestroy();
    }

}
