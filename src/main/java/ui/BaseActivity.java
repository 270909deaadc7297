package ui;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The one base of every screen of the app.
 */
public class BaseActivity extends AppCompatActivity {
}
