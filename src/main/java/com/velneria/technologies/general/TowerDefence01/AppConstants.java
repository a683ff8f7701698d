/*
 * Static string settings: the Tapjoy app ID and secret key that ConnectTJ.connect passes to
 * Tapjoy, plus ad client settings.
 */
package com.velneria.technologies.general.TowerDefence01;

public class AppConstants
{
	// Tap Joy
	public static String TJ_APP_ID = "YOUR_TAPJOY_APP_ID";
	public static String TJ_SECRET_KEY = "YOUR_TAPJOY_SECRET_KEY";
	
	// Ads
	public static String ADC_CLIENT_OPTION = "version:1.0,store:google";
	public static String ADC_APP_ID = "YOUR_ADCOLONY_APP_ID";
	public static String ADC_ZONE_ID = "YOUR_ADCOLONY_ZONE_ID";
}
