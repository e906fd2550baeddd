package app.core;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The app's root activity on the AppCompat toolkit: app.ui.base.BaseActivity and through it most
 * screens extend it, so they all get the support action bar, fragments and lifecycle of
 * AppCompatActivity. BaseActivity adds the logging, login and in-app update handling on top.
 */
public class AppCompatBaseActivity extends AppCompatActivity {
}
