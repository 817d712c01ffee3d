/*
 * AppCompatActivity subclass whose onCreate only delegates to the superclass.
 */
package app.ui.listeners;

import android.os.Bundle;

public class BaseActivity extends androidx.appcompat.app.AppCompatActivity
{
    @Override
    public void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
    }
}
