package abn.MobileDevelopment.Android.BubbleHunt;

public final class BuildConfig {
	public final static boolean DEBUG = false;
}
