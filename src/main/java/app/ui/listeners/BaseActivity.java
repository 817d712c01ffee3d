package app.ui.listeners;

import android.os.Bundle;

/**
 * Adds nothing to its parent. onCreate only forwards the saved state.
 */
public class BaseActivity extends b.b.k.h_2
{
    @Override
    public void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
    }
}
