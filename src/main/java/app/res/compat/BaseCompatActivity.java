package app.res.compat;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the settings screens.
 */
public class BaseCompatActivity extends AppCompatActivity {
}
