/*
 * Binds each LiveLineListModel in a list to a match card row: text fields come straight from the
 * model, the status code picks the status and versus icons, and Glide loads two team flags by
 * name. Rows are created only as LiveLineViewHolder, which finds its views once so binding just
 * sets values. Tapping a card checks for a network connection, logs an analytics event, blocks
 * further taps for half a second, and then, through the full-screen ad helper's callback, opens
 * LiveLine_Pager_Activity with the match's details as intent extras.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.cynorix.liveipl.livescore.Ads.Admob_Full_AD_New;
import com.cynorix.liveipl.livescore.LiveLine.Activities.LiveLine_Pager_Activity;
import com.cynorix.liveipl.livescore.LiveLine.Models.LiveLineListModel;
import com.cynorix.liveipl.livescore.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

import me.grantland.widget.AutofitTextView;

public class LiveLineMatchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The caller's list is kept by reference, so getItemCount and onBindViewHolder always read its
     * current contents.
     */
    public List<LiveLineListModel> matches;
    public Activity activity;
    public FirebaseAnalytics mFirebaseAnalytics;

    public LiveLineMatchAdapter(Activity activity, List<LiveLineListModel> matches) {
        this.activity = activity;
        this.matches = matches;
        // Fetched once here and reused by every card's click handler to log the tap.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(activity);
        activity.getSharedPreferences("GCM", Context.MODE_PRIVATE);
    }

    @Override
    public int getItemCount() {
        return matches.size();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        LiveLineListModel feature = matches.get(position);
        // The cast holds because onCreateViewHolder only ever returns LiveLineViewHolder; adding
        // another view type would need a check here.
        final LiveLineViewHolder viewHolder = (LiveLineViewHolder) holder;
        viewHolder.seriesNameView.setText(feature.getSeriesName());
        viewHolder.commentView.setText(feature.getComment());
        viewHolder.teamAView.setText(feature.getT1sort());
        viewHolder.teamBView.setText(feature.getT2sort());

        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");

        String currentDateandTime = sdf.format(Calendar.getInstance().getTime());

        viewHolder.dateView.setText(feature.getDate());
        viewHolder.matchNumberView.setText(feature.getMatchNumber());

        viewHolder.rateView.setText(feature.getRate());
        viewHolder.rate2View.setText(feature.getRate2());
        // Appending to an empty string turns any value into text, so a null rate team shows as the
        // word null rather than throwing.
        viewHolder.favouriteTeamView.setText(new StringBuilder().append("").append(feature.getRateTeam()).toString());

        // Status "2" shows the result icons, "1" the live ones, and anything else the upcoming
        // ones; getStatus must not be null since equals is called on it. Because rows are
        // recycled, every branch sets the padding and both images so no earlier row's state leaks
        // through.
        if (feature.getStatus().equals("2")) {

            Animation animation = AnimationUtils.loadAnimation(activity, R.anim.bounce);

            viewHolder.statusIcon.startAnimation(animation);
            // Right padding of 30 pixels is applied for result and live icons and reset to 0 in
            // the upcoming branch.
            viewHolder.statusIcon.setPadding(0, 0, 30, 0);
            viewHolder.statusIcon.setImageResource(R.drawable.ds_status_result);
            viewHolder.vsIcon.setImageResource(R.drawable.ic_vs_all_result);


        } else if (feature.getStatus().equals("1")) {
            Animation animation = AnimationUtils.loadAnimation(activity, R.anim.bounce);
            viewHolder.statusIcon.startAnimation(animation);
            viewHolder.statusIcon.setPadding(0, 0, 30, 0);
            viewHolder.statusIcon.setImageResource(R.drawable.ds_status_live);
            viewHolder.vsIcon.setImageResource(R.drawable.ic_vs_all_red);


        } else {
            Animation animation = AnimationUtils.loadAnimation(activity, R.anim.bounce);
            viewHolder.statusIcon.startAnimation(animation);
            viewHolder.statusIcon.setPadding(0, 0, 0, 0);
            viewHolder.statusIcon.setImageResource(R.drawable.ds_status_upcoming);
            viewHolder.vsIcon.setImageResource(R.drawable.ic_vs_all_upcoming);


        }
        // Spaces are removed to form the icon file name, so a team named "New Zealand" loads
        // NewZealand.png; both full names must be non-null.
        String t1_full = feature.getT1full().replace(" ", "");
        String t2_full = feature.getT2Full().replace(" ", "");

        // Team flags, with the app logo as placeholder
        Glide.with(activity).load(Uri.parse("https://icons.scorefeed.example/cric_icons/" + t1_full + ".png")).placeholder(R.drawable.app_logo).into(viewHolder.flag1View);
        Glide.with(activity).load(Uri.parse("https://icons.scorefeed.example/cric_icons/" + t2_full + ".png")).placeholder(R.drawable.app_logo).into(viewHolder.flag2View);

        // The listener is set anew on each bind and captures this position's feature, so a
        // recycled row opens the match it currently shows.
        viewHolder.cardLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                NetworkInfo activeNetwork = ((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
                // A missing active network counts as disconnected, so the tap only shows a toast
                // and nothing else happens.
                boolean isConnected = activeNetwork != null && activeNetwork.isConnected();

                if (!isConnected) {
                    Toast.makeText(activity, "Please Connect Internet", Toast.LENGTH_SHORT).show();

                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("Click", "btn_DBF_SerieMatchDetails");
                    // Logged on every connected tap, before the ad step.
                    mFirebaseAnalytics.logEvent("btn_DBF_SerieMatchDetails", bundle);
                    // Block repeated taps for half a second
                    Handler handler = new Handler();
                    // The Handler binds to the thread running onClick, the main thread, so the
                    // re-enable runs there 500 ms later.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            viewHolder.cardLayout.setClickable(true);
                        }
                    }, 500);
                    // Disabling after posting works because the posted runnable cannot run until
                    // this click handler returns.
                    viewHolder.cardLayout.setClickable(false);
                    // The intent is built only inside the callback passed to the ad helper, so
                    // navigation happens when that helper invokes it.
                    Admob_Full_AD_New.getInstance().showAdIfCountReached(activity,
                            () -> {

                                Intent intent = new Intent(activity, LiveLine_Pager_Activity.class);
                                // Extras copy the model's fields; the comment goes under
                                // status_match and the venue under the key spelled vanue, so the
                                // receiving side must use these exact strings.
                                intent.putExtra("match_key", feature.getMatch_info_key());
                                intent.putExtra("title", feature.getTitle());
                                intent.putExtra("series_name", feature.getSeriesName());
                                intent.putExtra("date", feature.getDate());
                                intent.putExtra("type", feature.getMatch_type());
                                intent.putExtra("status_match", feature.getComment());
                                intent.putExtra("team1_full", feature.getT1full());
                                intent.putExtra("team2_full", feature.getT2Full());
                                intent.putExtra("vanue", feature.getVenue());
                                intent.putExtra("status", feature.getStatus());
                                // Marks the launch as coming from the all-match list, with
                                // adsVisibility passed as false.
                                intent.putExtra("from", "all_match");
                                intent.putExtra("adsVisibility", false);
                                activity.startActivity(intent);


                            });
                }
            }
        });

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null root means the item's root layout_ attributes have no parent to
        // resolve against; RecyclerView then supplies default layout params.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_series_matches_new1, null);

        return new LiveLineViewHolder(itemView);
    }

    /**
     * Looks up each row's views once at creation so binding only sets text, images and listeners.
     */
    public class LiveLineViewHolder extends RecyclerView.ViewHolder {
        public CircleImageView flag1View;
        public CircleImageView flag2View;
        public ImageView statusIcon;
        public TextView rateView;
        public TextView rate2View;
        public TextView favouriteTeamView;
        public RelativeLayout cardLayout;
        public TextView teamAView, teamBView;
        public AutofitTextView commentView, seriesNameView, dateView;
        public View statusDot;

        public View matchCardLine, scheduleView, pointTableView;
        public ImageView vsIcon;
        public AutofitTextView matchNumberView;


        public LiveLineViewHolder(View view) {
            super(view);
            teamAView = view.findViewById(R.id.team_a);
            teamBView = view.findViewById(R.id.team_b);
            commentView = view.findViewById(R.id.comment);
            seriesNameView = view.findViewById(R.id.searis_name);
            dateView = view.findViewById(R.id.date_past);
            statusIcon = view.findViewById(R.id.tv_matchwon);
            statusDot = view.findViewById(R.id.status_dot);
            matchCardLine = view.findViewById(R.id.line_matchcard);
            CardView cardView = view.findViewById(R.id.cardview);
            vsIcon = view.findViewById(R.id.txt_vs);
            // The casts here and on the flag lookups require the layout to declare those exact
            // view types, or construction throws ClassCastException.
            matchNumberView = (AutofitTextView) view.findViewById(R.id.matchnumber);
            favouriteTeamView = view.findViewById(R.id.favouriteTeam);
            rateView = view.findViewById(R.id.rate);
            rate2View = view.findViewById(R.id.rate2);
            LinearLayout rateLayout = view.findViewById(R.id.rate_layout);
            scheduleView = view.findViewById(R.id.schedule);
            pointTableView = view.findViewById(R.id.pointtable);
            flag1View = (CircleImageView) view.findViewById(R.id.iv_country_flag_1);
            flag2View = (CircleImageView) view.findViewById(R.id.iv_country_flag_2);
            cardLayout = view.findViewById(R.id.linearLayout2);
        }
    }
}
