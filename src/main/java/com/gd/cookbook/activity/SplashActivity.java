/*
 * Shows the splash screen while a background task downloads a text file of JSON and builds the
 * category list from it. It then hands that list to CategoriesActivity and closes. The lines of
 * the download are joined without separators and parsed as an object whose "catgories" array
 * yields one Category per element. Errors during download or parsing are only printed and the task
 * still finishes. The next screen therefore opens with whatever categories were added before the
 * failure, possibly none.
 */
package com.gd.cookbook.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.gd.cookbook.R;
import com.gd.cookbook.objects.Category;
import com.gd.cookbook.utils.CustomFont;
import com.gd.cookbook.utils.DotsProgressBar;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SplashActivity extends AppCompatActivity{
    final String textSource = "https://files.example/cook_book_categories.txt?dl=1";

    String data;

    /**
     * Static, so it outlives the activity; GetData clears and refills it, and onPostExecute passes
     * this same object on.
     */
    public static ArrayList<Category> CategoryList  = new ArrayList<>();

    private DotsProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash_activity);
        CustomFont font = new CustomFont(SplashActivity.this);
        TextView tv = (TextView) findViewById(R.id.tv_splash);
        tv.setTypeface(font.setFontStyle("TimmanaRegular.ttf"));
        tv.setText("తెలుగు కుక్ బుక్");
        progressBar = (DotsProgressBar) findViewById(R.id.dotsProgressBar);
        progressBar.setDotsCount(3);
        progressBar.setColor("#18807A");
        new GetData().execute();
    }

    class GetData extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... params) {
            // Clearing first keeps a second splash run from appending duplicates to the static
            // list.
            CategoryList.clear();
            try {

                URL textUrl = new URL(textSource);

                BufferedReader bufferReader = new BufferedReader(new InputStreamReader(textUrl.openStream()));

                String line;
                String stringText = "";
                try {
                    while ((line = bufferReader.readLine()) != null) {
                        // readLine drops line terminators, so a file whose two lines are {"a": and
                        // 1} becomes {"a":1}, which is still valid JSON.
                        stringText += line;
                    }
                } finally {
                    bufferReader.close();
                }
                data=stringText;
                Log.i("data>>>>>",""+data);

                JSONObject obj = new JSONObject(data);
                JSONArray catsArray = obj.getJSONArray("catgories");
                Log.e("catsArray>>>>>",""+catsArray);
                // getString throws JSONException on a missing key, which ends the loop; categories
                // added before that element stay in the list.
                for (int i=0;i<catsArray.length();i++){
                    JSONObject CatObject =catsArray.getJSONObject(i);
                    Category category = new Category();
                    category.setTitle(CatObject.getString("cat_title"));
                    category.setKey(CatObject.getString("cat_key"));
                    category.setThumb(CatObject.getString("cat_thumb"));
                    CategoryList.add(category);
                }

            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // onPostExecute runs on the UI thread, which allows it to touch views and start the
            // next activity here.
            progressBar.setVisibility(View.GONE);
            Intent in = new Intent(SplashActivity.this,CategoriesActivity.class);
            CategoriesActivity.CategoryList = CategoryList;
            startActivity(in);
            finish();
        }
    }
}
