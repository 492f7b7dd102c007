/*
 * Shows a static about screen: the about text and header label get a custom typeface, the back
 * arrow closes the activity, and the rate button opens the app's store listing in whatever app
 * handles that web link.
 */
package com.gd.cookbook.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.gd.cookbook.R;
import com.gd.cookbook.utils.CustomFont;

public class AboutAppActivity extends Activity{
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.about_apps_activity);
        TextView about = (TextView) findViewById(R.id.tv_about);
        CustomFont font = new CustomFont(this);
        // One CustomFont instance serves both labels; the body text comes from the R.string.about
        // resource rather than a literal.
        about.setTypeface(font.setFontStyle("TimmanaRegular.ttf"));
        about.setText(R.string.about);

        ImageView back = (ImageView) findViewById(R.id.iv_back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // finish() returns to whichever activity started this one; nothing is passed back
                // to it.
                finish();
            }
        });

        Button rate = (Button) findViewById(R.id.btn_rate);
        rate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Uri feedback = Uri.parse("https://play.google.com/store/apps/details?id=com.gd.cookbook");
                Intent intent = new Intent(Intent.ACTION_VIEW, feedback);
                startActivity(intent);
            }
        });

        TextView tv = (TextView) findViewById(R.id.tv_cat_name);
        tv.setTypeface(font.setFontStyle("TimmanaRegular.ttf"));
        tv.setText("అప్లికేషన్ గురించి");

    }
}
