package abn.MobileDevelopment.Android.BubbleHunt;

import static org.robolectric.Shadows.shadowOf;

import abn.MobileDevelopment.Android.BubbleHunt.NavigationFramework.DataProvider;
import abn.MobileDevelopment.Android.BubbleHunt.NavigationFramework.IScreen;
import abn.MobileDevelopment.Android.BubbleHunt.NavigationFramework.ResourceFactory;
import abn.MobileDevelopment.Android.BubbleHunt.NavigationFramework.ScreenManager;

import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.andengine.entity.Entity;
import org.andengine.entity.text.Text;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Launches the game as Android does, in a fresh process, and plays it by touch, Back and time. */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTestBase {
	protected BubbleHuntGameActivity activity;

	@Before
	public void launch() throws Exception {
		// The singletons outlive an activity; a new process starts without them.
		for (Class<?> singleton : new Class<?>[] { ScreenManager.class, ResourceFactory.class, DataProvider.class }) {
			Field instance = singleton.getDeclaredField("m_Instance");
			instance.setAccessible(true);
			instance.set(null, null);
		}
		activity = Robolectric.buildActivity(BubbleHuntGameActivity.class).setup().get();
	}

	protected static IScreen current() {
		return ScreenManager.getInstance().getCurrent();
	}

	/** A touch at a point of the 800x480 camera, on the game's surface. */
	protected boolean touch(int action, float x, float y) {
		View surface = field(activity, "mRenderSurfaceView");
		return surface.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x * surface.getWidth() / 800, y * surface.getHeight() / 480, 0));
	}

	protected void tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
	}

	protected void back() {
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
	}

	/** Lets the engine run the given number of 1/60 s frames. */
	protected static void frames(int count) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16L * count));
	}

	protected static int plays(String sound) {
		return ResourceFactory.getInstance().getSound(sound).getPlayCount();
	}

	protected static String text(Object owner, String name) {
		return ((Text) field(owner, name)).getText().toString();
	}

	/** The texts that an entity shows, in the order they were attached. */
	protected static List<String> texts(Object entity) {
		List<String> texts = new ArrayList<String>();
		for (Entity child : GameTestBase.<List<Entity>>field(entity, "mChildren"))
			if (child instanceof Text)
				texts.add(((Text) child).getText().toString());
		return texts;
	}

	@SuppressWarnings("unchecked")
	protected static <T> T field(Object owner, String name) {
		for (Class<?> type = owner.getClass(); type != null; type = type.getSuperclass()) {
			try {
				Field field = type.getDeclaredField(name);
				field.setAccessible(true);
				return (T) field.get(owner);
			} catch (NoSuchFieldException e) {
				// Declared higher up.
			} catch (IllegalAccessException e) {
				throw new AssertionError(e);
			}
		}
		throw new AssertionError("No field " + name);
	}
}
