/*
 * Lists three navigation actions: Back, Forward and Pause.
 */
package abn.MobileDevelopment.Android.BubbleHunt.NavigationFramework;

public enum Action {
	Back,     
    Forward, 
    Pause
}
