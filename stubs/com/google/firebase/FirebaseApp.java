// Stand-in for Firebase's FirebaseApp: Google's backend SDK is not to be had here. It sets up
// one app and connects to nothing.
package com.google.firebase;

import android.content.Context;

public class FirebaseApp {
	private static FirebaseApp app;
	
	public static FirebaseApp initializeApp(Context context) {
		if (app == null) {
			app = new FirebaseApp();
		}
		return app;
	}
}
