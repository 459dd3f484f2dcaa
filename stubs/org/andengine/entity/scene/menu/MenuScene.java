// Stand-in for AndEngine, which no registry serves: only what Bubble Hunt calls, with no renderer.
package org.andengine.entity.scene.menu;

import java.util.ArrayList;
import java.util.List;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.menu.item.IMenuItem;
import org.andengine.input.touch.TouchEvent;

/**
 * A click is a finger lifted over menu items: they are tried under the point, the last added first,
 * shown or hidden, until the listener handles one. Otherwise the scene's touch listener gets the
 * touch.
 */
public class MenuScene extends Scene {
	private final List<IMenuItem> mMenuItems = new ArrayList<IMenuItem>();
	private IOnMenuItemClickListener mOnMenuItemClickListener;

	public MenuScene(final Camera pCamera) {
	}

	public void addMenuItem(final IMenuItem pMenuItem) {
		this.mMenuItems.add(pMenuItem);
		this.attachChild(pMenuItem);
	}

	public void setOnMenuItemClickListener(final IOnMenuItemClickListener pOnMenuItemClickListener) {
		this.mOnMenuItemClickListener = pOnMenuItemClickListener;
	}

	@Override
	public boolean onSceneTouchEvent(final TouchEvent pSceneTouchEvent) {
		if (pSceneTouchEvent.isActionUp() && this.mOnMenuItemClickListener != null) {
			for (int i = this.mMenuItems.size() - 1; i >= 0; i--) {
				final IMenuItem menuItem = this.mMenuItems.get(i);
				final float localX = pSceneTouchEvent.getX() - menuItem.getX();
				final float localY = pSceneTouchEvent.getY() - menuItem.getY();
				if (localX >= 0 && localY >= 0 && localX < menuItem.getWidth() && localY < menuItem.getHeight()
						&& this.mOnMenuItemClickListener.onMenuItemClicked(this, menuItem, localX, localY)) {
					return true;
				}
			}
		}
		return super.onSceneTouchEvent(pSceneTouchEvent);
	}

	public interface IOnMenuItemClickListener {
		public boolean onMenuItemClicked(final MenuScene pMenuScene, final IMenuItem pMenuItem,
				final float pMenuItemLocalX, final float pMenuItemLocalY);
	}
}
