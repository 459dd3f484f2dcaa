/*
 * ScreenManager calls Initialize and then Activate on each screen it adds, and casts the screen to
 * Scene, so implementers must extend Scene.
 */
package abn.MobileDevelopment.Android.BubbleHunt.NavigationFramework;

import org.andengine.engine.Engine;

public interface IScreen {
   
    public void Initialize(Engine engine, ResourceFactory resourcefactory);
    
    public void Activate();

	public boolean ProcessBack();
}
