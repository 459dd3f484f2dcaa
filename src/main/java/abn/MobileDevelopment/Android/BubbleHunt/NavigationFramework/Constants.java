package abn.MobileDevelopment.Android.BubbleHunt.NavigationFramework;

/**
 * Contains all constants related to the game.
 * 
 */
public class Constants {

	// Camera size.
	public static final int CAMERA_WIDTH = 800;
	public static final int CAMERA_HEIGHT = 480;

	// FilterData categories.
	public static final short ARROW_CATEGORY = 2;
	/**
	 * Box2D category bits must each be a single distinct bit so masks can combine them, e.g. 2 | 4
	 * = 6.
	 */
	public static final short BUBBLE_CATEGORY = 4;
}
