/*
 * Base screen with a main-looper handler. Each message sets the status view to a busy, network or
 * server error text, or to the reply's msg for codes 103 and 110. Every code then goes to onResult
 * for the subclass.
 */
package com.melritix.ct_trip.my;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.TextView;

import com.melritix.ct_trip.R;
import com.melritix.ct_trip.my.utils.BasePresenter;

/**
 * A screen whose status text shows the codes that its presenter's tasks send to its handler.
 */
public abstract class StatusActivity<P extends BasePresenter> extends Activity {
    P presenter;

    /**
     * Bound to the main looper, so the view updates run on the UI thread whatever thread sends the
     * message.
     */
    final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            TextView status = findViewById(R.id.status);
            if (msg.what == 100) {
                status.setText(R.string.busy);
            } else if (msg.what == 102) {
                status.setText(R.string.network_error);
            } else if (msg.what == 104) {
                status.setText(R.string.server_error);
            } else if (msg.what == 103 || msg.what == 110) {
                // presenter.result must already be set when 103 or 110 is sent, or this throws.
                status.setText(presenter.result.msg);
            }
            onResult(msg.what, status);
        }
    };

    /** The screen's own codes. */
    void onResult(int what, TextView status) {
    }

    String text(int id) {
        return ((TextView) findViewById(id)).getText().toString();
    }
}
