/*
 * Shows a fixed error message with two buttons, and each button copies the stored error log, with
 * a timestamp, into the download log before closing with no exit animation. The report button also
 * passes the log text to Tracker.setUserId and is hidden when LOG.debug is set. The static helpers
 * read and write the error log through the application instance, so they work without an activity.
 */
package com.evledex.uis.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.evledex.R;
import com.evledex.SygApp;
import com.evledex.util.FileUtil;
import com.evledex.util.LOG;
import com.evledex.util.track.Tracker;

/**
 * 报错页面
 */
public class ErrorActivity extends FragmentActivity {
    public TextView clearButton, reportButton, messageView;

    public static String readErrorLog() {
        return FileUtil.readErrorLog(SygApp.getInstance());
    }

    public static void writeErrorLog(String error) {
        FileUtil.writeErrorLog(SygApp.getInstance(), error);
    }


    public void reportError(String error) {
        Tracker.setUserId(error);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.l);
        clearButton = findViewById(R.id.Z0);
        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FileUtil.writeDlLogWithTime(ErrorActivity.this.getApplicationContext(),
                                            readErrorLog());
                finish();
                // Zero resources for both animations turn off the close transition.
                ErrorActivity.this.overridePendingTransition(0, 0);
            }
        });
        reportButton = findViewById(R.id.t1);
        reportButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String error = readErrorLog();
                FileUtil.writeDlLogWithTime(ErrorActivity.this.getApplicationContext(),
                                            error);
                reportError(error);
                finish();
                ErrorActivity.this.overridePendingTransition(0, 0);
            }
        });
        messageView = findViewById(R.id.ea);
        messageView.setText(R.string.X);
        // In debug builds only the clear button is shown, so the log is never passed to Tracker.
        if (LOG.debug) {
            reportButton.setVisibility(View.GONE);
        }
    }
}
