/*
 * Plays one downloaded video, whose path arrives as the "path" extra, with a MediaController for
 * pause and seek, and offers back, share and delete buttons. Sharing sends a line of text plus a
 * content URI built through FileProvider. Deleting asks for confirmation, tries up to three ways
 * to remove the file, then notifies the media scanner and closes the screen only on success. The
 * end of playback shows a toast, and playback errors are logged under the tag API123.
 */
package com.telrono.indianbrowser.Activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.core.content.FileProvider;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.telrono.indianbrowser.R;

import java.io.File;
import java.io.IOException;

public class Downloadplay extends AppCompatActivity {
    public ImageView deleteButton;

    public ImageView backButton;
    public ImageView shareButton;
    public VideoView videoView;
    public String videoPath;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView( R.layout.activity_downloadplay);
        this.videoView = (VideoView) findViewById( R.id.video);
        this.shareButton = (ImageView) findViewById( R.id.share);
        this.deleteButton = (ImageView) findViewById( R.id.del);
        this.backButton = (ImageView) findViewById( R.id.back);
        this.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Downloadplay.this.finish();
            }
        });
        int pos = getIntent().getIntExtra("pos", 0);
        // The same string serves twice: it is parsed as a URI for playback and wrapped in a File
        // for sharing and deleting.
        this.videoPath = getIntent().getStringExtra("path");
        MediaController vidControl = new MediaController( this);
        // Anchoring places the controller's bar over the video view. The controller then appears
        // when the view is touched.
        vidControl.setAnchorView(this.videoView);
        this.videoView.setMediaController(vidControl);
        this.videoView.setVideoURI(Uri.parse(this.videoPath));
        this.videoView.requestFocus();
        this.shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent sharingIntent = new Intent( "android.intent.action.SEND");
                // The wildcard type lets any app that accepts a send show up, since the intent
                // carries both text and a file stream.
                sharingIntent.setType("*/*");
                String shareBody = Downloadplay.this.getResources().getString( R.string.app_name) + "     https://play.google.com/store/apps/details?id=com.telrono.indianbrowser\n\n";
                sharingIntent.putExtra("android.intent.extra.TEXT", shareBody);
                // Content URI of the video through the file provider
                sharingIntent.putExtra("android.intent.extra.STREAM", FileProvider.getUriForFile(Downloadplay.this, "com.web.browser.explorer.fast.safe.fileProvider", new File(String.valueOf(Downloadplay.this.videoPath))));
                // The chooser shows the app picker every time instead of using a saved default.
                Downloadplay.this.startActivity(Intent.createChooser(sharingIntent, "Share Using"));
            }
        });
        this.deleteButton.setOnClickListener(new View.OnClickListener() {

            // The negative button only closes the dialog, and the file is left untouched.
            class DismissListener implements DialogInterface.OnClickListener {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            }

            class ConfirmDeleteListener implements DialogInterface.OnClickListener {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    File file = new File(String.valueOf(Downloadplay.this.videoPath));
                    // There are three attempts, in order: the path as given, then its canonical
                    // form with ".." and symbolic links resolved, so "/a/../b.mp4" becomes
                    // "/b.mp4", and last deleteFile(). deleteFile() takes only the bare name and
                    // looks in this app's private files directory.
                    boolean deleted = file.delete();
                    if (!deleted) {
                        try {
                            deleted = file.getCanonicalFile().delete();
                        } catch (IOException e) {
                            deleted = false;
                            e.printStackTrace();
                        }
                        if (!deleted) {
                            deleted = Downloadplay.this.deleteFile(file.getName());
                        }
                    }
                    // When every attempt failed, the user is told so and the video stays open.
                    if (!deleted) {
                        Toast.makeText(Downloadplay.this, "Could not delete the video", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // The scan broadcast for the removed path lets the media store drop its entry,
                    // so media apps stop listing the deleted video.
                    Intent mediaScanIntent = new Intent( "android.intent.action.MEDIA_SCANNER_SCAN_FILE");
                    mediaScanIntent.setData(Uri.fromFile(file));
                    Downloadplay.this.sendBroadcast(mediaScanIntent);
                    Toast.makeText(Downloadplay.this, "Delete Successfully", Toast.LENGTH_SHORT).show();
                    // The screen closes only after a successful delete, so the player never stays
                    // open on a missing file.
                    Downloadplay.this.finish();
                }
            }

            @Override
            public void onClick(View view) {
                AlertDialog dialogYesNo = new AlertDialog.Builder(Downloadplay.this).create();
                dialogYesNo.setTitle("Alert");
                dialogYesNo.setMessage("Are You Sure Del Video ");
                // The "yes" button alone leads to deletion, through ConfirmDeleteListener.
                dialogYesNo.setButton(DialogInterface.BUTTON_NEGATIVE, "no", new DismissListener());
                dialogYesNo.setButton(DialogInterface.BUTTON_POSITIVE, "yes", new ConfirmDeleteListener());
                dialogYesNo.show();
            }
        });
        this.videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // The application context is used so the toast does not depend on this activity
                // staying alive.
                Toast.makeText(Downloadplay.this.getApplicationContext(), "Video over", Toast.LENGTH_SHORT).show();
            }
        });
        this.videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("What ");
                stringBuilder.append(what);
                stringBuilder.append(" extra ");
                stringBuilder.append(extra);
                Log.d("API123", stringBuilder.toString());
                // Returning false means the error is not handled here. VideoView then shows its
                // own error dialog, and closing that dialog runs the completion listener, so the
                // "Video over" toast can also follow a failed playback.
                return false;
            }
        });
    }
}
