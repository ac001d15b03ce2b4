// Stand-in for androidx.appcompat's AppCompatActivity: the real library's resources can't be
// linked by Debian's aapt, so this is a plain Activity.
package androidx.appcompat.app;

import android.app.Activity;

public class AppCompatActivity extends Activity {
}
