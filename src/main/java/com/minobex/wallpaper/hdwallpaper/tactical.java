package com.minobex.wallpaper.hdwallpaper;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;

import java.util.List;

public class tactical extends Activity {

    String returns;
    String jamming;
    String minstrel;
    String arrived;
    String plasence;
    SharedPreferences.Editor edi;
    String keppi;
    String downlaods;
    String staff;
    String counsellor;
    SharedPreferences phone2;

    /**
     * Keep this public void with a single View parameter so a layout onClick attribute can bind to
     * it.
     */
    public void exits(View v) {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PreferenceManager.setDefaultValues(this, "wondering", Context.MODE_PRIVATE, R.xml.wondering, false);
        setContentView(R.layout.drawing);

        Button button = (Button) findViewById(R.id.locking);
        button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
            }
        });

        // Every string below falls back to "" when its key is missing.
        phone2 = getSharedPreferences("wondering", Context.MODE_PRIVATE);
        String cmno = "";
        returns = phone2.getString("saroj", cmno);
        jamming = phone2.getString("mahogany", cmno);
        keppi = phone2.getString("docume", cmno);
        counsellor = phone2.getString("seiko", cmno);
        staff = phone2.getString("cuff", cmno);
        downlaods = phone2.getString("conducting", cmno);
        arrived = phone2.getString("renders", cmno);
        minstrel = phone2.getString("graphite", cmno);
        plasence = phone2.getString("randomized", cmno);


        // Copies "saroj" into "bookmark" on every create. apply() writes in the background, so a
        // read straight after may still see the old value.
        getSharedPreferences("wondering", Context.MODE_PRIVATE)
                .edit().putString("bookmark", returns).apply();

        String ps4 = "";
        {
            String hum = cmno;
            TextView te = (TextView) findViewById(R.id.luther);
            te.setText(phone2.getString("advancing", hum));
        }
        {
            String hum = cmno;
            TextView te = (TextView) findViewById(R.id.respondent);
            te.setText(phone2.getString("outer", hum));
        }
        {
            ImageView imageView = (ImageView) findViewById(R.id.travis);
            TextView textView = (TextView) findViewById(R.id.says);
            {
                String prev = cmno;
                // Every card caption reads the same "dhawal" key, so all of them show the same
                // text.
                textView.setText(phone2.getString("dhawal", prev));
            }

            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The key is read at click time, not in onCreate, so a value written to
                    // "agendra" after the screen opens is still used.
                    berlin(tactical.this, phone2
                            .getString("agendra", cmno));
                }
            });
        }

        {
            String hum = cmno;
            TextView text = (TextView) findViewById(R.id.mouth);
            text.setText(phone2.getString("submits",
                    hum));
        }
        {
            ImageView imageView = (ImageView) findViewById(R.id.aloke);
            TextView textView = (TextView) findViewById(R.id.portugal);
            {
                String prev = cmno;
                textView.setText(phone2.getString("dhawal", prev));
            }

            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    berlin(tactical.this,
                            phone2.getString("montserrat", cmno));
                }
            });
        }

        {
            // ps4 is also "", so this default matches the one used by the other cards.
            String hum = ps4;
            TextView tex = (TextView) findViewById(R.id.clarion);
            tex.setText(phone2.getString("shantanu",
                    hum));
        }
        {
            ImageView imageView = (ImageView) findViewById(R.id.embraced);
            TextView textView = (TextView) findViewById(R.id.descriptor);
            {
                String prev = cmno;
                textView.setText(phone2.getString("dhawal", prev));
            }

            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    berlin(tactical.this,
                            phone2.getString("straight", cmno));
                }
            });
        }

        {
            String hum = cmno;
            TextView tex = (TextView) findViewById(R.id.ambarish);
            tex.setText(phone2.getString("abhidi", hum));
        }
        {
            ImageView imageView = (ImageView) findViewById(R.id.mclean);
            TextView textView = (TextView) findViewById(R.id.sion);
            {
                String prev = cmno;
                textView.setText(phone2.getString("dhawal", prev));
            }

            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    berlin(tactical.this, phone2.getString("hearts", cmno));
                }
            });
        }
        {
            String hum = cmno;
            TextView te = (TextView) findViewById(R.id.paragon);
            te.setText(phone2.getString("vaginas", hum));
        }
        {
            ImageView imageView = (ImageView) findViewById(R.id.atoms);
            TextView textView = (TextView) findViewById(R.id.handful);
            {
                String prev = cmno;
                textView.setText(phone2.getString("dhawal", prev));
            }

            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    berlin(tactical.this, phone2.getString("presenting", cmno));
                }
            });
        }
        {
            String hum = cmno;
            TextView text = (TextView) findViewById(R.id.declined);
            text.setText(phone2.getString("tapped", hum));
        }
        {
            ImageView imageView = (ImageView) findViewById(R.id.favorites);
            TextView textView = (TextView) findViewById(R.id.visionary);
            {
                String prev = cmno;
                textView.setText(phone2.getString("dhawal", prev));
            }

            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    berlin(tactical.this, phone2.getString("dawn", cmno));
                }
            });
        }
        {
            String hum = cmno;
            TextView text = (TextView) findViewById(R.id.sophie);
            text.setText(phone2.getString("baths",
                    hum));
        }
        {
            ImageView imageView = (ImageView) findViewById(R.id.myth);
            TextView textView = (TextView) findViewById(R.id.downhill);
            {
                String prev = cmno;
                textView.setText(phone2.getString("dhawal", prev));
            }

            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    berlin(tactical.this, phone2.getString("lira", cmno));
                }
            });
        }
        {
            String hum = cmno;
            TextView text = (TextView) findViewById(R.id.inakanta);
            text.setText(phone2.getString("alex", hum));
        }
        {
            ImageView imageView = (ImageView) findViewById(R.id.spike);
            TextView textView = (TextView) findViewById(R.id.sridatta);
            {
                String prev = cmno;
                textView.setText(phone2.getString("dhawal", prev));
            }
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    berlin(tactical.this, phone2.getString("arjun", cmno));
                }
            });
        }
        RelativeLayout mainLL = (RelativeLayout) findViewById(R.id.mainLL);
        // The background is set to black in code, so this overrides any background given for
        // mainLL in the layout.
        mainLL.setBackgroundColor(Color.rgb(0, 0, 0));

        String myJson = phone2.getString("samarth", cmno);

        Gson gson = new Gson();
        // Gson returns null for an empty string: an empty or missing "samarth" then gives an
        // empty config, which shows no ad.
        reason reasonData = gson.fromJson(myJson, reason.class);
        if (reasonData == null) {
            reasonData = new reason();
        }


        // A missing jagadish41 becomes "" so that AdConfig is always built from a non-null
        // string.
        if (reasonData.jagadish41 == null) {
            reasonData.jagadish41 = "";

        }

        AdHelper.init(this);
        AdConfig codesToHide = new AdConfig(
                reasonData.jagadish41);
        // All four checks must pass before shouldShow runs: getPrecursorCount below limit,
        // getNadirCount below modulus, "saturation" below 1, and "purple" true.
        if (AdHelper.getPrecursorCount(this, jamming) < codesToHide.limit) {
            if (AdHelper.getNadirCount(this, jamming) < codesToHide.modulus) {
                // An unset "saturation" reads as 0, so it passes this check.
                if (phone2.getLong("saturation", 0) < 1) {
                    boolean purpleFlag = phone2.getBoolean("purple", false);

                    if (purpleFlag == true) {
                        // setNetwork and loadAndShow run only when shouldShow returns true.
                        if (AdHelper.shouldShow(this, jamming, codesToHide.threshold,
                                codesToHide.frequency, codesToHide.seed)) {
                            AdHelper.setNetwork(codesToHide.network);
                            AdHelper.loadAndShow(codesToHide.placement, this, codesToHide.cap,
                                    jamming);

                        }
                    }
                }
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.diet, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();

        if (id == R.id.action_share) {
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            // The shared text is counsellor followed by this app's package name. For example, a
            // prefix of "x/" and package "a.b" give "x/a.b".
            sendIntent.putExtra(Intent.EXTRA_TEXT, counsellor
                    + getPackageName());
            // The MIME type comes from the "graphite" preference instead of a fixed value.
            sendIntent.setType(minstrel);
            startActivity(sendIntent);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    @Override
    protected void onResume() {
        super.onResume();

    }


    // Opens the link in the preferred app if it is installed, otherwise through the fallback URL prefix.
    public void berlin(Context context, String objectId) {
        // The link is keppi plus objectId. With keppi empty, objectId alone is parsed as the URI.
        Intent viewIntent = new Intent(
                "android.intent.action.VIEW",
                Uri.parse(keppi + objectId));

        boolean foundApp = false;
        PackageManager pacMan = context.getPackageManager();
        List<ResolveInfo> activities = pacMan.queryIntentActivities(viewIntent, 0);

        // Only the first activity whose package equals arrived is used. If arrived is empty no
        // package matches, and the fallback below always runs.
        for (ResolveInfo resolveInfo : activities) {
            if (resolveInfo.activityInfo.applicationInfo.packageName.equals(arrived)) {
                ActivityInfo activityInfo = resolveInfo.activityInfo;
                ComponentName componentName = new ComponentName(activityInfo.applicationInfo.packageName, activityInfo.name);
                // NEW_TASK starts the target in its own task. CLEAR_TOP drops anything above an
                // existing instance of it.
                viewIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                viewIntent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);

                viewIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                viewIntent.setComponent(componentName);
                context.startActivity(viewIntent);
                foundApp = true;
                break;
            }
        }

        // The fallback uses counsellor as its prefix, the same value that starts the share text.
        if (!foundApp) {
            Intent viewInte = new Intent(
                    "android.intent.action.VIEW",
                    Uri.parse(counsellor + objectId));

            context.startActivity(viewInte);

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        // Every activity result is handed to AdHelper.onActivityResult, and the superclass method
        // is not called.
        AdHelper.onActivityResult(requestCode, resultCode, data);
    }


}
