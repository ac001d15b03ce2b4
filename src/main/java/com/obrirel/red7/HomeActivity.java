package com.obrirel.red7;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The app's home screen, which back from TutorialActivity opens.
 */
public class HomeActivity extends AppCompatActivity {
}
