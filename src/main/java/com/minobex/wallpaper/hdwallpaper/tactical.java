/*
 * Builds a screen whose texts and image taps come from the private "wondering" preferences, which
 * are first seeded with defaults from R.xml.wondering. onCreate reads a set of strings into fields
 * and fills the text views. Each of eight images, when tapped, passes an ID from its own key to
 * openStorePage. openStorePage sends the link to a matching activity from storePackage if one is
 * installed, and otherwise opens a URL built from storeUrlPrefix. At the end of onCreate, a JSON
 * string is parsed into an AdConfig, and AdHelper is asked to show an ad only when several
 * counters and flags allow it.
 */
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

/**
 * Holds all of its state in fields that onCreate fills, so the click listeners, the share menu and
 * openStorePage depend on onCreate having run first.
 */
public class tactical extends Activity {

    String bookmark;
    String adPlacement;
    String shareType;
    String storePackage;
    String plasence;
    SharedPreferences.Editor edi;
    /**
     * Prefix put in front of an ID to form the first link that openStorePage tries.
     */
    String storeLinkPrefix;
    String downlaods;
    String staff;
    /**
     * Prefix for the fallback link in openStorePage and for the start of the shared text.
     */
    String storeUrlPrefix;
    /**
     * Kept as a field so the anonymous click listeners can read keys when they are tapped.
     */
    SharedPreferences prefs;

    /**
     * Ends the activity and ignores the view it is given, just as the button set up in onCreate
     * does.
     */
    public void exits(View v) {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With readAgain false, the XML defaults are written only if defaults have not been set
        // before. This has to come before the reads below so that the keys have values on the
        // first launch.
        PreferenceManager.setDefaultValues(this, "wondering", Context.MODE_PRIVATE, R.xml.wondering, false);
        setContentView(R.layout.drawing);

        Button button = findViewById(R.id.locking);
        button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
            }
        });

        // Opens the same file that setDefaultValues filled; every later read in this class goes
        // through this instance.
        prefs = getSharedPreferences("wondering", Context.MODE_PRIVATE);
        // Used as the fallback for every string read, so a missing key gives "" and never null.
        String empty = "";
        bookmark = prefs.getString("saroj", empty);
        adPlacement = prefs.getString("mahogany", empty);
        storeLinkPrefix = prefs.getString("docume", empty);
        storeUrlPrefix = prefs.getString("seiko", empty);
        staff = prefs.getString("cuff", empty);
        downlaods = prefs.getString("conducting", empty);
        // Package name that openStorePage compares against each resolved activity.
        storePackage = prefs.getString("renders", empty);
        // MIME type for the share intent.
        shareType = prefs.getString("graphite", empty);
        plasence = prefs.getString("randomized", empty);


        // Copies the value read from "saroj" into the key "bookmark" in the same file. apply()
        // saves it asynchronously, so onCreate does not wait for the disk write.
        getSharedPreferences("wondering", Context.MODE_PRIVATE)
                .edit().putString("bookmark", bookmark).apply();

        {
            // Each brace block limits the scope of its locals, so names such as te and imageView
            // can be reused from block to block.
            TextView te = findViewById(R.id.luther);
            te.setText(prefs.getString("advancing", empty));
        }
        {
            TextView te = findViewById(R.id.respondent);
            te.setText(prefs.getString("outer", empty));
        }
        {
            ImageView imageView = findViewById(R.id.travis);
            TextView textView = findViewById(R.id.says);
            // All eight image labels show the same "dhawal" text; only the key read on tap differs
            // for each image.
            textView.setText(prefs.getString("dhawal", empty));

            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The key is read when the image is tapped, not when the listener is built, so
                    // a preference change after onCreate is used on the next tap.
                    openStorePage(tactical.this, prefs
                            .getString("agendra", empty));
                }
            });
        }

        {
            TextView text = findViewById(R.id.mouth);
            text.setText(prefs.getString("submits",
                    empty));
        }
        {
            ImageView imageView = findViewById(R.id.aloke);
            TextView textView = findViewById(R.id.portugal);
            textView.setText(prefs.getString("dhawal", empty));

            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openStorePage(tactical.this,
                            prefs.getString("montserrat", empty));
                }
            });
        }

        {
            TextView tex = findViewById(R.id.clarion);
            tex.setText(prefs.getString("shantanu",
                    empty));
        }
        {
            ImageView imageView = findViewById(R.id.embraced);
            TextView textView = findViewById(R.id.descriptor);
            textView.setText(prefs.getString("dhawal", empty));

            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openStorePage(tactical.this,
                            prefs.getString("straight", empty));
                }
            });
        }

        {
            TextView tex = findViewById(R.id.ambarish);
            tex.setText(prefs.getString("abhidi", empty));
        }
        {
            ImageView imageView = findViewById(R.id.mclean);
            TextView textView = findViewById(R.id.sion);
            textView.setText(prefs.getString("dhawal", empty));

            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openStorePage(tactical.this, prefs.getString("hearts", empty));
                }
            });
        }
        {
            TextView te = findViewById(R.id.paragon);
            te.setText(prefs.getString("vaginas", empty));
        }
        {
            ImageView imageView = findViewById(R.id.atoms);
            TextView textView = findViewById(R.id.handful);
            textView.setText(prefs.getString("dhawal", empty));

            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openStorePage(tactical.this, prefs.getString("presenting", empty));
                }
            });
        }
        {
            TextView text = findViewById(R.id.declined);
            text.setText(prefs.getString("tapped", empty));
        }
        {
            ImageView imageView = findViewById(R.id.favorites);
            TextView textView = findViewById(R.id.visionary);
            textView.setText(prefs.getString("dhawal", empty));

            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openStorePage(tactical.this, prefs.getString("dawn", empty));
                }
            });
        }
        {
            TextView text = findViewById(R.id.sophie);
            text.setText(prefs.getString("baths",
                    empty));
        }
        {
            ImageView imageView = findViewById(R.id.myth);
            TextView textView = findViewById(R.id.downhill);
            textView.setText(prefs.getString("dhawal", empty));

            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openStorePage(tactical.this, prefs.getString("lira", empty));
                }
            });
        }
        {
            TextView text = findViewById(R.id.inakanta);
            text.setText(prefs.getString("alex", empty));
        }
        {
            ImageView imageView = findViewById(R.id.spike);
            TextView textView = findViewById(R.id.sridatta);
            textView.setText(prefs.getString("dhawal", empty));
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openStorePage(tactical.this, prefs.getString("arjun", empty));
                }
            });
        }
        // Sets the root layout to a black background in code.
        RelativeLayout mainLL = findViewById(R.id.mainLL);
        mainLL.setBackgroundColor(Color.BLACK);

        // JSON for the ad settings; the parse below relies on this string.
        String myJson = prefs.getString("samarth", empty);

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

        // Runs before every other AdHelper call in this method.
        AdHelper.init(this);
        // All of limit, modulus, threshold, frequency, seed, network, placement and cap used below
        // come from this one string.
        AdConfig adConfig = new AdConfig(
                reasonData.jagadish41);
        // All four checks must pass before shouldShow runs: getPrecursorCount below limit,
        // getNadirCount below modulus, "saturation" below 1, and "purple" true.
        if (AdHelper.getPrecursorCount(this, adPlacement) < adConfig.limit) {
            if (AdHelper.getNadirCount(this, adPlacement) < adConfig.modulus) {
                // A missing "saturation" reads as 0 and passes this check; any stored value of 1
                // or more blocks the ad.
                if (prefs.getLong("saturation", 0) < 1) {
                    // A missing "purple" reads as false, so the ad path runs only once this flag
                    // has been stored as true.
                    if (prefs.getBoolean("purple", false)) {
                        // setNetwork and loadAndShow run only when shouldShow returns true.
                        if (AdHelper.shouldShow(this, adPlacement, adConfig.threshold,
                                adConfig.frequency, adConfig.seed)) {
                            // The network is set before loadAndShow, which gets the placement, the
                            // cap and this screen's adPlacement key.
                            AdHelper.setNetwork(adConfig.network);
                            AdHelper.loadAndShow(adConfig.placement, this, adConfig.cap,
                                    adPlacement);

                        }
                    }
                }
            }
        }
    }

    /**
     * Fills the menu from R.menu.diet, then returns whatever the superclass returns.
     */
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

        // Only the share item is handled here; any other item goes to the superclass.
        if (id == R.id.action_share) {
            // The intent names no target app, so the system decides which apps can receive the
            // text.
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            // The shared text is storeUrlPrefix followed by this app's package name. For example, a
            // prefix of "x/" and package "a.b" give "x/a.b".
            sendIntent.putExtra(Intent.EXTRA_TEXT, storeUrlPrefix
                    + getPackageName());
            sendIntent.setType(shareType);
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
    public void openStorePage(Context context, String objectId) {
        // The link is storeLinkPrefix plus objectId. With storeLinkPrefix empty, objectId alone is parsed as the URI.
        Intent viewIntent = new Intent(
                Intent.ACTION_VIEW,
                Uri.parse(storeLinkPrefix + objectId));

        // Stays false unless the loop starts a matching activity, and that decides whether the
        // fallback runs.
        boolean foundApp = false;
        PackageManager pacMan = context.getPackageManager();
        // Lists every activity that can handle the first link, using no extra query flags.
        List<ResolveInfo> activities = pacMan.queryIntentActivities(viewIntent, 0);

        // Only the first activity whose package equals storePackage is used. If storePackage is empty no
        // package matches, and the fallback below always runs.
        for (ResolveInfo resolveInfo : activities) {
            if (resolveInfo.activityInfo.applicationInfo.packageName.equals(storePackage)) {
                ActivityInfo activityInfo = resolveInfo.activityInfo;
                // Setting the component sends the intent to this exact activity, not to whatever
                // the system would pick.
                ComponentName componentName = new ComponentName(activityInfo.applicationInfo.packageName, activityInfo.name);
                // NEW_TASK, RESET_TASK_IF_NEEDED and CLEAR_TOP together open the target in its own
                // task instead of on top of this one.
                viewIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                viewIntent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);

                viewIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                viewIntent.setComponent(componentName);
                context.startActivity(viewIntent);
                foundApp = true;
                // Stops at the first match, so later activities from the same package are never
                // tried.
                break;
            }
        }

        // The fallback uses storeUrlPrefix as its prefix, the same value that starts the share text.
        if (!foundApp) {
            // The fallback intent names no component, so the system resolves it against any app
            // that can view the URI.
            Intent viewInte = new Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(storeUrlPrefix + objectId));

            // Started through the given context, which in every call shown is this activity.
            context.startActivity(viewInte);

        }
    }

    /**
     * Passes on the request code, result code and data unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        // Every activity result is handed to AdHelper.onActivityResult, and the superclass method
        // is not called.
        AdHelper.onActivityResult(requestCode, resultCode, data);
    }


}
