/*
 * Lets the user pick the browser's default font size in a dialog with a slider and a live preview
 * text. The stored size seeds both, each slider move updates the preview and the activity's
 * pendingTextSize, and OK saves that value as the text_size preference and applies it to the
 * static browser WebView before closing.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;

import com.telrono.indianbrowser.Activity.Browser_Activity;
import com.telrono.indianbrowser.Activity.Display_Activity;
import com.telrono.indianbrowser.R;
import com.telrono.indianbrowser.Utils.Prefrancemanager;

public class TextSizeClickListener implements View.OnClickListener {
    public final Display_Activity activity;

    public TextSizeClickListener(Display_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        final Dialog dialog = new Dialog(activity, R.style.WideDialog);
        dialog.setContentView(R.layout.popuptextsize);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        Button ok = dialog.findViewById(R.id.ok);
        SeekBar sizeSeekBar = dialog.findViewById(R.id.size_seekbar);
        final TextView check = dialog.findViewById(R.id.check);
        // The stored size is a numeric string, so a value of 16 sets the preview to 16 sp and the
        // slider to 16; a non-numeric string would make parseInt throw NumberFormatException.
        check.setTextSize(Integer.parseInt(Prefrancemanager.getTextSize()));
        activity.pendingTextSize = Integer.parseInt(Prefrancemanager.getTextSize());
        sizeSeekBar.setProgress(activity.pendingTextSize);

        sizeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                check.setTextSize(progress);
                // Dismissing the dialog without OK saves nothing, though pendingTextSize keeps the
                // last slider value.
                activity.pendingTextSize = progress;
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });


        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String size = String.valueOf(activity.pendingTextSize);
                Prefrancemanager.editor.putString("text_size", size);
                Prefrancemanager.editor.commit();
                Browser_Activity.webView.getSettings().setDefaultFontSize(activity.pendingTextSize);
                dialog.dismiss();
            }
        });
        dialog.show();
    }
}
