package com.minobex.wallpaper.hdwallpaper;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

/**
 * The countdown shown before an ad: counts "prudential" seconds down under the "gafur" label,
 * then returns RESULT_OK. Leaving it early (Back) keeps RESULT_CANCELED, so no ad is shown.
 */
public class francais extends Activity {

    long secondsLeft;
    TextView count;
    final Handler handler = new Handler(Looper.getMainLooper());
    final Runnable tick = new Runnable() {
        @Override
        public void run() {
            secondsLeft--;
            if (secondsLeft <= 0) {
                setResult(RESULT_OK);
                finish();
            } else {
                count.setText(String.valueOf(secondsLeft));
                handler.postDelayed(this, 1000);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.francais);
        ((TextView) findViewById(R.id.label)).setText(getIntent().getStringExtra("gafur"));
        count = findViewById(R.id.count);
        secondsLeft = getIntent().getLongExtra("prudential", 0);
        count.setText(String.valueOf(secondsLeft));
        handler.postDelayed(tick, 1000);
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacks(tick);
        super.onDestroy();
    }
}
