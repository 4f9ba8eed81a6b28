/*
 * Parses the address lookup's JSON reply and writes six of its fields into the VPN dialog's text
 * views.
 */
package unnamed;

import android.view.View;

import com.android.volley.Response;
import com.cynorix.liveipl.livescore.Activities.FirstActivity;

import org.json.JSONException;
import org.json.JSONObject;

/** Fills the VPN dialog with the address lookup's city, region, country, address, zone and zip. */
public class IpResponseListener implements Response.Listener<String> {
    public final FirstActivity activity;

    public IpResponseListener(FirstActivity firstActivity) {
        this.activity = firstActivity;
    }

    @Override
    public void onResponse(String response) {
        // The spinner is hidden before parsing, so it goes away even when the reply cannot be
        // read.
        activity.dialogProgress.setVisibility(View.GONE);
        try {
            JSONObject obj = new JSONObject(response);
            activity.cityText.setText(obj.getString("city"));
            activity.stateText.setText(obj.getString("regionName"));
            activity.countryText.setText(obj.getString("country"));
            // The address itself arrives under "query", and the state under "regionName".
            activity.ipText.setText(obj.getString("query"));
            activity.timezoneText.setText(obj.getString("timezone"));
            activity.zipcodeText.setText(obj.getString("zip"));
            // The layout is shown only after all six keys are read. A missing key throws before
            // this line, so earlier fields stay filled while the layout keeps its state.
            activity.detailsLayout.setVisibility(View.VISIBLE);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
