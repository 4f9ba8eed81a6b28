/*
 * Shows a list of recommended apps. The list comes from a cached JSON string in AppConfig when
 * that string was stored on the current day, and from a Volley POST otherwise. onCreate sets up
 * the toolbar, status bar and a one-column grid, then calls either populateApps on the cached
 * string or loadRecommendedApps. A successful fetch stores the raw response and today's date
 * before passing the parsed object to populateApps, so later openings of the screen that day skip
 * the network. populateApps parses the entries, hands those of type "2" to the adapter, and may
 * show an upgrade dialog based on the stored "App_Version".
 */
package com.cynorix.liveipl.livescore.exit;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mylibrary.Notification.Push.FCMActivity;
import com.cynorix.liveipl.livescore.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ApiClient;
import unnamed.AppConfig;
import unnamed.NetworkUtils;
import unnamed.RecommendedApp;
import unnamed.RecommendedAppsAdapter;
import com.android.volley.Response;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import unnamed.RequestQueueProvider;
import com.android.volley.toolbox.StringRequest;

public class RecommandedAppsActivity extends FCMActivity {
    /**
     * Each entry parsed by populateApps is appended here, and this class never clears the list, so
     * each call adds to what earlier calls left.
     */
    public ArrayList<RecommendedApp> apps = new ArrayList<>();
    public RecyclerView recyclerView;
    public GridLayoutManager gridLayoutManager;
    public ProgressBar progressBar;
    public Toolbar toolbar;
    /**
     * The pattern keeps only day, month and year, so any two times on the same calendar day parse
     * back to equal Dates; the one-day cache depends on this. Month abbreviations follow the
     * default locale.
     */
    public SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MMM-yyyy");
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        setContentView(R.layout.recomended_apps_activity_exit);
        LinearLayout linear = (LinearLayout) findViewById(R.id.linearMain_RecomendedActivity);
        toolbar = (Toolbar) findViewById(R.id.tool_bar_apps);
        getDelegate().setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Highly Recommended");
        toolbar.setTitleTextColor(Color.WHITE);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ViewGroup.LayoutParams params = linear.getLayoutParams();
        linear.setLayoutParams(params);
        progressBar = (ProgressBar) findViewById(R.id.progress_HistoryLoader);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Window window = this.getWindow();
            window.setStatusBarColor(ContextCompat.getColor(RecommandedAppsActivity.this, R.color.colorPrimaryDark));
        }
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView_Recomended);
        recyclerView.setHasFixedSize(true);
        // A span count of 1 makes the grid show one item per row.
        gridLayoutManager = new GridLayoutManager(getApplicationContext(), 1);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(gridLayoutManager);

        try {
            // Both keys are written by loadRecommendedApps on success; the empty-string default
            // means no value was stored.
            String response = AppConfig.getString("rec_data", "");
            String currnetDate=  AppConfig.getString("recommanded_date", "");

            // If either stored value is missing, the app list is always fetched again.
            if(!currnetDate.equals("") && !response.equals("")){
                Date strDate = null;
                try {
                    strDate = dateFormat.parse(currnetDate);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                Date strCurrentDate = null;
                boolean boolAnswer = false;
                try {
                    strCurrentDate = dateFormat.parse(getCurrentDate());
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                // Cached data from an earlier day is fetched again
                try {
                    // Both dates are cut to the day, so compareTo is negative only when the cached
                    // day is before today. A cache saved yesterday triggers a refetch, and one
                    // from today compares equal and is reused. If either parse failed, its Date is
                    // null, the resulting exception is caught below, and boolAnswer stays false,
                    // so the cached response is used.
                    if (strDate.compareTo(strCurrentDate) < 0) {
                        System.out.println("strCurrentDate is Greater than strDate");
                        boolAnswer = true;
                    }
                }catch (Exception e){
                    e.printStackTrace();

                }
                if (boolAnswer) {
                    loadRecommendedApps();
                }else {
                    // A malformed cached string throws JSONException here, which the outer catch
                    // absorbs, leaving the list empty.
                    populateApps(new JSONObject(response));
                }

            }else {
                loadRecommendedApps();
            }


        } catch (JSONException e) {
            e.printStackTrace();
        }



    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow, enabled in onCreate, closes this screen.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Formats today with the same dateFormat used for parsing, so the text stored under
     * "recommanded_date" parses back without loss.
     */
    public final String getCurrentDate() {


        Calendar c = Calendar.getInstance();
        System.out.println("Current time => " + c.getTime());


        String formattedDate = dateFormat.format(c.getTime());
        return formattedDate;
    }

    public final void loadRecommendedApps() {
        // When NetworkUtils.isOnline reports false, no request is made and the progress bar is
        // left as it was.
        if (NetworkUtils.isOnline(this)) {
            progressBar.setVisibility(View.VISIBLE);
            StringRequest request = new StringRequest(Request.Method.POST, ApiClient.buildUrl("/recommended"), new Response.Listener<String>() {
                @Override
                public void onResponse(String o) {
                    String response = (String) o;
                    try {
                        JSONObject obj = new JSONObject(response);
                        progressBar.setVisibility(View.GONE);
                        // The cache is written only after the text parses as a JSON object, and
                        // before populateApps runs, so a response that parses but later fails
                        // inside populateApps is still cached for the day.
                        AppConfig.putString("rec_data", response.toString());
                        AppConfig.putString("recommanded_date", getCurrentDate());
                        populateApps(obj);


                    } catch (JSONException e) {
                        progressBar.setVisibility(View.GONE);
                        e.printStackTrace();
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // Clearing the date makes the next onCreate fail its non-empty check and fetch
                    // again, even though the old "rec_data" stays stored.
                    AppConfig.putString("recommanded_date", "");
                    progressBar.setVisibility(View.GONE);

                }
            }) {
                @Override
                public Map<String, String> getParams() {
                    Map<String, String> params = new HashMap<>();
                    params.put("app_code", "YOUR_APP_CODE");
                    params.put("android_id", "1234");
                    return params;
                }
            };
            // Volley delivers its callbacks on the main thread, which is why the listeners can
            // change the progress bar directly.
            RequestQueueProvider.getInstance(RecommandedAppsActivity.this).addToRequestQueue(request);
        }
    }

    public final void populateApps(JSONObject obj) {
        try {

            // If "App_Version" is missing, a JSONException is thrown here before any entry is
            // read, and the catch at the end skips the whole list.
            AppConfig.putString("app_version", obj.getString("App_Version").toString());
            progressBar.setVisibility(View.GONE);
            try {
                // A missing field in any entry stops the loop at that entry. Entries added before
                // it stay in apps and are still displayed.
                JSONArray ligaArray = obj.getJSONArray("RecomendedApps");
                for (int i = 0; i < ligaArray.length(); i++) {
                    JSONObject citiObj = ligaArray.getJSONObject(i);
                    RecommendedApp city = new RecommendedApp();
                    city.name = citiObj.getString("name");
                    city.icon = citiObj.getString("icon");
                    city.icon2 = citiObj.getString("icon2");
                    city.icon3 = citiObj.getString("icon3");
                    city.link = citiObj.getString("link");
                    city.type = citiObj.getString("type");
                    apps.add(city);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            ArrayList<RecommendedApp> horiAppList = new ArrayList<>();
            for (int i = 0; i < apps.size();i++) {
                // Only entries whose type is "2" reach the adapter. The others stay in apps but
                // are not shown.
                if (apps.get(i).type.equals("2")) {
                    horiAppList.add(apps.get(i));
                }

            }
            RecommendedAppsAdapter adapter = new RecommendedAppsAdapter(RecommandedAppsActivity.this, horiAppList, 5, "1");
            recyclerView.setAdapter(adapter);


            // The value was just written from the response, so it matches "App_Version". Any
            // number above 1.0 opens the dialog: "1.4" gives 1.4 > 1.0 and shows it, while "1.0"
            // does not. A non-numeric value throws NumberFormatException, which is caught below,
            // so no dialog appears.
            if(!AppConfig.getString("app_version", "1.4").isEmpty()) {
                if (Double.parseDouble(AppConfig.getString("app_version", "1.4")) > Double.parseDouble("1.0")) {
                    showUpgradeDialog();
                }
            }


        } catch (JSONException e) {
            e.printStackTrace();
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }
    public final void showUpgradeDialog(){
        final Dialog dialog = new Dialog(RecommandedAppsActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.upgrade_version_dailog_activity);
        TextView txtOK = (TextView) dialog.findViewById(R.id.txtOK);
        TextView txtREMINDLATER = (TextView) dialog.findViewById(R.id.txtREMINDLATER);
        txtOK.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               Intent i = new Intent(Intent.ACTION_VIEW);
               i.setData(Uri.parse("market://details?id=" + getApplicationContext().getPackageName()));
               startActivity(i);
               dialog.dismiss();
           }
       });

        txtREMINDLATER.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
        Window window = dialog.getWindow();
        if (window != null) {
            // Makes the dialog fill the screen width, while its height wraps the content.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
