/*
 * Shows a screen of login help text that the user can switch between the "en", "ru" and "uz"
 * languages, storing the choice under the "language" key of the "sp" preferences. onCreate binds
 * the views in initialize, which also wires the three language click handlers, and then runs
 * initializeLogic. initializeLogic styles the panels and buttons and schedules a one-shot timer
 * task that swaps the progress bar for the content panel on the UI thread. onStart reads the
 * stored key back and reapplies the matching texts and check icons, so the choice is shown again
 * when the screen returns. Back navigation opens HomeActivity, and onDestroy cancels the timer.
 */
package com.obrirel.red7;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.blogspot.atifsoftwares.animatoolib.Animatoo;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.firebase.FirebaseApp;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

public class TutorialActivity extends AppCompatActivity {
	
	/**
	 * One Timer carries the task scheduled in initializeLogic; onDestroy cancels it, after which
	 * it accepts no further tasks.
	 */
	private Timer _timer = new Timer();
	/**
	 * All three language handlers act only while this is 0; nothing in this class assigns it, so
	 * it stays 0 and every click passes the check.
	 */
	private double position = 0;
	
	private ArrayList<String> language = new ArrayList<>();
	private Intent inte = new Intent();
	/**
	 * Opened in initialize; holds the "language" code that the click handlers write and onStart
	 * reads.
	 */
	private SharedPreferences sp;
	
	private LinearLayout linear14;
	private ScrollView vscroll1;
	private ProgressBar progressbar1;
	private LinearLayout linear6;
	private LinearLayout linear17;
	private LinearLayout linear3;
	private LinearLayout linear2;
	private TextView textview1;
	private LinearLayout linear7;
	private LinearLayout linear9;
	private LinearLayout linear16;
	private LinearLayout english;
	private LinearLayout rus;
	private LinearLayout uzb;
	private ImageView en;
	private TextView textview7;
	private ImageView ru;
	private TextView textview8;
	private ImageView uz;
	private TextView textview9;
	private LinearLayout linear4;
	private LinearLayout linear12;
	private LinearLayout linear13;
	private ImageView imageview1;
	private TextView textview4;
	private ImageView imageview2;
	private TextView textview5;
	private TextView textview6;
	
	private TimerTask timerTask;
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.tutorial);
		// initialize must run before initializeLogic, because initializeLogic uses the view fields
		// that findViewById assigns there, and sp must be set before onStart reads it.
		initialize(_savedInstanceState);
		FirebaseApp.initializeApp(this);
		MobileAds.initialize(this);
		// Builds an ad request configuration from an empty test-device list and installs it for
		// later ad requests made by the app.
		List<String> testDeviceIds = Arrays.asList(new String[0]);
		RequestConfiguration configuration = new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build();
		MobileAds.setRequestConfiguration(configuration);
		
		initializeLogic();
	}
	
	/**
	 * Looks up every view by id from the tutorial layout, opens the preferences, and attaches one
	 * click listener to each of the three language rows.
	 */
	private void initialize(Bundle _savedInstanceState) {
		linear14 = findViewById(R.id.linear14);
		vscroll1 = findViewById(R.id.vscroll1);
		progressbar1 = findViewById(R.id.progressbar1);
		linear6 = findViewById(R.id.linear6);
		linear17 = findViewById(R.id.linear17);
		linear3 = findViewById(R.id.linear3);
		linear2 = findViewById(R.id.linear2);
		textview1 = findViewById(R.id.textview1);
		linear7 = findViewById(R.id.linear7);
		linear9 = findViewById(R.id.linear9);
		linear16 = findViewById(R.id.linear16);
		english = findViewById(R.id.english);
		rus = findViewById(R.id.rus);
		uzb = findViewById(R.id.uzb);
		en = findViewById(R.id.en);
		textview7 = findViewById(R.id.textview7);
		ru = findViewById(R.id.ru);
		textview8 = findViewById(R.id.textview8);
		uz = findViewById(R.id.uz);
		textview9 = findViewById(R.id.textview9);
		linear4 = findViewById(R.id.linear4);
		linear12 = findViewById(R.id.linear12);
		linear13 = findViewById(R.id.linear13);
		imageview1 = findViewById(R.id.imageview1);
		textview4 = findViewById(R.id.textview4);
		imageview2 = findViewById(R.id.imageview2);
		textview5 = findViewById(R.id.textview5);
		textview6 = findViewById(R.id.textview6);
		// MODE_PRIVATE keeps the "sp" file readable only by this app.
		sp = getSharedPreferences("sp", Activity.MODE_PRIVATE);
		
		// Each handler follows the same pattern: write its code with commit(), which saves
		// synchronously, mark its own flag with the check drawable, reset the other two flags to
		// free1, and replace the heading and the three help texts.
		english.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// Because position is always 0 here, the click is never ignored.
				if (position == 0) {
					sp.edit().putString("language", "en").commit();
					uz.setImageResource(R.drawable.free1);
					en.setImageResource(R.drawable.check);
					ru.setImageResource(R.drawable.free1);
					textview1.setText("Settings");
					textview4.setText("Enter the correct username and password");
					textview5.setText("If such a window appears, it means that your username or password was entered incorrectly or incorrectly.");
					textview6.setText("If your login or password is incorrect or you have forgotten it, you can get a new login and password by contacting the educational institutions where your child is studying!");
				}
			}
		});
		
		rus.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				if (position == 0) {
					sp.edit().putString("language", "ru").commit();
					ru.setImageResource(R.drawable.check);
					en.setImageResource(R.drawable.free1);
					uz.setImageResource(R.drawable.free1);
					// The "ru" texts are stored as Unicode escapes; onStart holds the same
					// strings, so any edit to these texts has to be made in both places.
					textview1.setText("\u041d\u0430\u0441\u0442\u0440\u043e\u0439\u043a\u0438");
					textview4.setText("1. \u0412\u0432\u0435\u0434\u0438\u0442\u0435 \u043f\u0440\u0430\u0432\u0438\u043b\u044c\u043d\u043e \u043b\u043e\u0433\u0438\u043d \u0438 \u043f\u0430\u0440\u043e\u043b\u044c");
					textview5.setText("2. \u0415\u0441\u043b\u0438 \u043f\u043e\u044f\u0432\u0438\u043b\u043e\u0441\u044c \u0442\u0430\u043a\u043e\u0435 \u043e\u043a\u043d\u043e, \u0437\u043d\u0430\u0447\u0438\u0442, \u0432\u0430\u0448 \u043b\u043e\u0433\u0438\u043d \u0438\u043b\u0438 \u043f\u0430\u0440\u043e\u043b\u044c \u0431\u044b\u043b\u0438 \u0432\u0432\u0435\u0434\u0435\u043d\u044b \u043d\u0435\u0432\u0435\u0440\u043d\u043e \u0438\u043b\u0438 \u043d\u0435\u0432\u0435\u0440\u043d\u043e.");
					textview6.setText("3. \u0415\u0441\u043b\u0438 \u0432\u0430\u0448 \u043b\u043e\u0433\u0438\u043d \u0438\u043b\u0438 \u043f\u0430\u0440\u043e\u043b\u044c \u043d\u0435\u0432\u0435\u0440\u043d\u044b\u0439 \u0438\u043b\u0438 \u0432\u044b \u0435\u0433\u043e \u0437\u0430\u0431\u044b\u043b\u0438, \u0432\u044b \u043c\u043e\u0436\u0435\u0442\u0435 \u043f\u043e\u043b\u0443\u0447\u0438\u0442\u044c \u043d\u043e\u0432\u044b\u0439 \u043b\u043e\u0433\u0438\u043d \u0438 \u043f\u0430\u0440\u043e\u043b\u044c, \u043e\u0431\u0440\u0430\u0442\u0438\u0432\u0448\u0438\u0441\u044c \u0432 \u0443\u0447\u0435\u0431\u043d\u044b\u0435 \u0437\u0430\u0432\u0435\u0434\u0435\u043d\u0438\u044f, \u0433\u0434\u0435 \u0443\u0447\u0438\u0442\u0441\u044f \u0432\u0430\u0448 \u0440\u0435\u0431\u0435\u043d\u043e\u043a!");
				}
			}
		});
		
		uzb.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				if (position == 0) {
					// This handler sets the four texts, then the icons, then the same four texts
					// again; the end state is the same as setting them once.
					sp.edit().putString("language", "uz").commit();
					textview1.setText("Sozlamalar");
					textview4.setText("1.Login va parolingizni xatolarsiz yozing");
					textview5.setText("2.Agar sizda man shunday oyna chiqsa demak login yoki parolingiz xato yoki noto\u02bbg\u02bcri kiritilgan.");
					textview6.setText("3.Login yoki parolingiz xato bo\u02bblsa yoki esingizdan chiqgan bo\u02bblsa farzandingiz o\u02bbqiydigan ta\u02bclim muassasalariga murojaat qilib yangi login va parol olishingiz mumkin!");
					uz.setImageResource(R.drawable.check);
					en.setImageResource(R.drawable.free1);
					ru.setImageResource(R.drawable.free1);
					textview1.setText("Sozlamalar");
					textview4.setText("1.Login va parolingizni xatolarsiz yozing");
					textview5.setText("2.Agar sizda man shunday oyna chiqsa demak login yoki parolingiz xato yoki noto\u02bbg\u02bcri kiritilgan.");
					textview6.setText("3.Login yoki parolingiz xato bo\u02bblsa yoki esingizdan chiqgan bo\u02bblsa farzandingiz o\u02bbqiydigan ta\u02bclim muassasalariga murojaat qilib yangi login va parol olishingiz mumkin!");
				}
			}
		});
	}
	
	/**
	 * Styles the screen and starts the loading step: the content panel stays hidden behind the
	 * progress bar until the timer task below runs.
	 */
	private void initializeLogic() {
		progressbar1.setVisibility(View.VISIBLE);
		linear6.setVisibility(View.INVISIBLE);
		language.add("O\u02bbzbek tili");
		language.add("P\u0443\u0441\u0441\u043a\u0438\u0439 \u044f\u0437\u044b\u043a");
		// The task runs on the Timer's own thread, so the view changes are posted through
		// runOnUiThread; Android only allows views to be changed from the main thread.
		timerTask = new TimerTask() {
			@Override
			public void run() {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						linear6.setVisibility(View.VISIBLE);
						progressbar1.setVisibility(View.INVISIBLE);
						// getIns sets the corner radius and fill colour on the new drawable and
						// returns it, so a styled background fits in one expression; 0xff79AFFF is
						// ARGB with alpha ff, so the fill is fully opaque.
						linear4.setBackground(new GradientDrawable() {
							public GradientDrawable getIns(int a, int b) {
								this.setCornerRadius(a);
								this.setColor(b);
								return this;
							}
						}.getIns(30, 0xff79AFFF));
						linear13.setBackground(new GradientDrawable() {
							public GradientDrawable getIns(int a, int b) {
								this.setCornerRadius(a);
								this.setColor(b);
								return this;
							}
						}.getIns(30, 0xff79AFFF));
						linear12.setBackground(new GradientDrawable() {
							public GradientDrawable getIns(int a, int b) {
								this.setCornerRadius(a);
								this.setColor(b);
								return this;
							}
						}.getIns(30, 0xff79AFFF));
						// Gives linear3 the same 30-radius rounded fill as the three panels above.
						_corner();
					}
				});
			}
		};
		// A delay of 0 runs the task once, straight away; it is not periodic, so the progress bar
		// is swapped for the content a single time per activity instance.
		_timer.schedule(timerTask, 0);
		// Two-stop vertical gradient, with the first colour at the top and the second at the
		// bottom.
		int[] linear6Colors = {Color.parseColor("#9800FF"), Color.parseColor("#5685DA")};
		GradientDrawable linear6Background = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, linear6Colors);
		// The eight values are x,y radius pairs for the four corners; all are 0, so the corners
		// are square.
		linear6Background.setCornerRadii(new float[]{
				0, 0, // top left
				0, 0, // top right
				0, 0, // bottom right
				0, 0 // bottom left
		});
		// A stroke width of 0 draws no border, so the stroke colour has no visible effect.
		linear6Background.setStroke(0, Color.parseColor("#FFFFFF"));
		// Elevation is given in pixels; 60 lifts the panel so it casts a shadow over the views
		// beneath it.
		linear6.setElevation(60);
		linear6.setBackground(linear6Background);
		int[] linear14Colors = {Color.parseColor("#9800FF"), Color.parseColor("#5685DA")};
		GradientDrawable linear14Background = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, linear14Colors);
		linear14Background.setCornerRadii(new float[]{
				0, 0, // top left
				0, 0, // top right
				0, 0, // bottom right
				0, 0 // bottom left
		});
		linear14Background.setStroke(0, Color.parseColor("#FFFFFF"));
		linear14.setElevation(60);
		linear14.setBackground(linear14Background);
		// The progress bar, and below it the three language rows, get rounded fills with a radius
		// of 25.
		progressbar1.setBackground(new GradientDrawable() {
			public GradientDrawable getIns(int a, int b) {
				this.setCornerRadius(a);
				this.setColor(b);
				return this;
			}
		}.getIns(25, 0xff6620FB));
		english.setBackground(new GradientDrawable() {
			public GradientDrawable getIns(int a, int b) {
				this.setCornerRadius(a);
				this.setColor(b);
				return this;
			}
		}.getIns(25, 0xff650CD8));
		rus.setBackground(new GradientDrawable() {
			public GradientDrawable getIns(int a, int b) {
				this.setCornerRadius(a);
				this.setColor(b);
				return this;
			}
		}.getIns(25, 0xff650CD8));
		uzb.setBackground(new GradientDrawable() {
			public GradientDrawable getIns(int a, int b) {
				this.setCornerRadius(a);
				this.setColor(b);
				return this;
			}
		}.getIns(25, 0xff650CD8));
	}
	
	@Override
	public void onStart() {
		super.onStart();
		// The default "" matches none of the three codes, so when no choice has been saved, the
		// layout's own texts and icons stay as they are. The three checks are separate ifs, but a
		// stored value can equal at most one code.
		if (sp.getString("language", "").equals("uz")) {
			uz.setImageResource(R.drawable.check);
			en.setImageResource(R.drawable.free1);
			ru.setImageResource(R.drawable.free1);
			textview1.setText("Sozlamalar");
			textview4.setText("1.Login va parolingizni xatolarsiz yozing");
			textview5.setText("2.Agar sizda man shunday oyna chiqsa demak login yoki parolingiz xato yoki noto\u02bbg\u02bcri kiritilgan.");
			textview6.setText("3.Login yoki parolingiz xato bo\u02bblsa yoki esingizdan chiqgan bo\u02bblsa farzandingiz o\u02bbqiydigan ta\u02bclim muassasalariga murojaat qilib yangi login va parol olishingiz mumkin!");
		}
		if (sp.getString("language", "").equals("ru")) {
			ru.setImageResource(R.drawable.check);
			en.setImageResource(R.drawable.free1);
			uz.setImageResource(R.drawable.free1);
			textview1.setText("\u041d\u0430\u0441\u0442\u0440\u043e\u0439\u043a\u0438");
			textview4.setText("1. \u0412\u0432\u0435\u0434\u0438\u0442\u0435 \u043f\u0440\u0430\u0432\u0438\u043b\u044c\u043d\u043e \u043b\u043e\u0433\u0438\u043d \u0438 \u043f\u0430\u0440\u043e\u043b\u044c");
			textview5.setText("2. \u0415\u0441\u043b\u0438 \u043f\u043e\u044f\u0432\u0438\u043b\u043e\u0441\u044c \u0442\u0430\u043a\u043e\u0435 \u043e\u043a\u043d\u043e, \u0437\u043d\u0430\u0447\u0438\u0442, \u0432\u0430\u0448 \u043b\u043e\u0433\u0438\u043d \u0438\u043b\u0438 \u043f\u0430\u0440\u043e\u043b\u044c \u0431\u044b\u043b\u0438 \u0432\u0432\u0435\u0434\u0435\u043d\u044b \u043d\u0435\u0432\u0435\u0440\u043d\u043e \u0438\u043b\u0438 \u043d\u0435\u0432\u0435\u0440\u043d\u043e.");
			textview6.setText("3. \u0415\u0441\u043b\u0438 \u0432\u0430\u0448 \u043b\u043e\u0433\u0438\u043d \u0438\u043b\u0438 \u043f\u0430\u0440\u043e\u043b\u044c \u043d\u0435\u0432\u0435\u0440\u043d\u044b\u0439 \u0438\u043b\u0438 \u0432\u044b \u0435\u0433\u043e \u0437\u0430\u0431\u044b\u043b\u0438, \u0432\u044b \u043c\u043e\u0436\u0435\u0442\u0435 \u043f\u043e\u043b\u0443\u0447\u0438\u0442\u044c \u043d\u043e\u0432\u044b\u0439 \u043b\u043e\u0433\u0438\u043d \u0438 \u043f\u0430\u0440\u043e\u043b\u044c, \u043e\u0431\u0440\u0430\u0442\u0438\u0432\u0448\u0438\u0441\u044c \u0432 \u0443\u0447\u0435\u0431\u043d\u044b\u0435 \u0437\u0430\u0432\u0435\u0434\u0435\u043d\u0438\u044f, \u0433\u0434\u0435 \u0443\u0447\u0438\u0442\u0441\u044f \u0432\u0430\u0448 \u0440\u0435\u0431\u0435\u043d\u043e\u043a!");
		}
		if (sp.getString("language", "").equals("en")) {
			ru.setImageResource(R.drawable.free1);
			en.setImageResource(R.drawable.check);
			uz.setImageResource(R.drawable.free1);
			textview1.setText("Settings");
			textview4.setText("Enter the correct username and password");
			textview5.setText("If such a window appears, it means that your username or password was entered incorrectly or incorrectly.");
			textview6.setText("If your login or password is incorrect or you have forgotten it, you can get a new login and password by contacting the educational institutions where your child is studying!");
		}
	}
	
	@Override
	public void onBackPressed() {
		Intent intent = new Intent();
		intent.setClass(getApplicationContext(), HomeActivity.class);
		startActivity(intent);
		Animatoo.animateFade(TutorialActivity.this);
		// finish removes this activity from the back stack, so pressing back on HomeActivity does
		// not return here.
		finish();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Cancelling discards any task that has not run yet, so it cannot change views after the
		// activity is destroyed; a task that has already run is unaffected.
		_timer.cancel();
	}
	
	/**
	 * Applies a 30-radius opaque fill to linear3; called only from the timer task, after the
	 * content panel becomes visible.
	 */
	public void _corner() {
		linear3.setBackground(new GradientDrawable() {
			public GradientDrawable getIns(int a, int b) {
				this.setCornerRadius(a);
				this.setColor(b);
				return this;
			}
		}.getIns(30, 0xff79AFFF));
	}
	
	@Deprecated
	public void showMessage(String _s) {
		Toast.makeText(getApplicationContext(), _s, Toast.LENGTH_SHORT).show();
	}
	
	@Deprecated
	public int getLocationX(View _v) {
		int _location[] = new int[2];
		_v.getLocationInWindow(_location);
		return _location[0];
	}
	
	@Deprecated
	public int getLocationY(View _v) {
		int _location[] = new int[2];
		_v.getLocationInWindow(_location);
		return _location[1];
	}
	
	@Deprecated
	public int getRandom(int _min, int _max) {
		Random random = new Random();
		return random.nextInt(_max - _min + 1) + _min;
	}
	
	@Deprecated
	public ArrayList<Double> getCheckedItemPositionsToArray(ListView _list) {
		ArrayList<Double> _result = new ArrayList<Double>();
		SparseBooleanArray _arr = _list.getCheckedItemPositions();
		for (int _iIdx = 0; _iIdx < _arr.size(); _iIdx++) {
			if (_arr.valueAt(_iIdx))
			_result.add((double)_arr.keyAt(_iIdx));
		}
		return _result;
	}
	
	@Deprecated
	public float getDip(int _input) {
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, _input, getResources().getDisplayMetrics());
	}
	
	@Deprecated
	public int getDisplayWidthPixels() {
		return getResources().getDisplayMetrics().widthPixels;
	}
	
	@Deprecated
	public int getDisplayHeightPixels() {
		return getResources().getDisplayMetrics().heightPixels;
	}
}
