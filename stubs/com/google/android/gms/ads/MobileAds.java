// Stand-in for the Google Mobile Ads SDK, which no registry here serves. It loads no ads and
// keeps the request configuration it is given.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
	private static RequestConfiguration requestConfiguration;
	
	public static void initialize(Context context) {
	}
	
	public static void setRequestConfiguration(RequestConfiguration configuration) {
		requestConfiguration = configuration;
	}
}
