/*
 * Shows one live cricket match: it polls a score feed every ten seconds, writes the matching entry
 * into a screen of views, and turns score and rate changes into sound clips or text-to-speech.
 * onCreateView binds every view, loads the clips into a SoundPool, reads the two audio settings
 * and creates the TextToSpeech engine; it then calls fetchLiveLine once and starts RefreshTask,
 * which repeats that call on refreshHandler. fetchLiveLine's response handler compares each value
 * with the one kept from the previous refresh and passes changes to playCommentarySound or
 * speakMarketUpdate. Those two methods read the shared flags commentaryOn, commentaryMuted, active
 * and marketAudioOn, which the lifecycle methods reset. Separately, onResume registers the
 * fragment on a database path chosen by matchId, and onDataChange shows or hides a video web view
 * from that value.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.provider.Settings;
import android.speech.tts.TextToSpeech;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.gms.ads.MobileAds;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.cynorix.liveipl.livescore.R;
import com.cynorix.liveipl.livescore.Utils.VideoEnabledWebView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements ValueEventListener so onResume can register the fragment itself on a database
 * reference. onDataChange and onCancelled are the callbacks that reference then invokes.
 */
public class LiveDetailsFragment extends Fragment implements ValueEventListener {

    /**
     * matchId is read from the "key" argument in onCreateView. It selects both the feed entry that
     * fetchLiveLine displays and the database path that onResume listens to; while it is empty,
     * onResume uses the single-match path. title is shown in the header only when it is assigned
     * before onCreateView runs, since the header text is set once there.
     */
    public String matchId = "", title = "";
    public View rootView;
    /**
     * Each of these views is looked up in onCreateView, so they are usable only after the view is
     * inflated. fetchLiveLine's response handler overwrites the ones it fills on every refresh
     * that finds the match.
     */
    public TextView valueToDisplay, venueDetails, battingTeam, strikerName, runsB, comments, bowlerName, ball1, ball2, ball3, ball4,
            ball5, ball6, crr, cbRrr, runsNeeded, marketValueTeamA, marketValueTeamB, nonStrikerName, nonStrikerRuns,
            testTeamAName, testTeamARate1, testTeamARate2, testTeamBName, testTeamBRate1, testTeamBRate2, testDraw, testDrawRate1, testDrawRate2
            , strikerRuns, batsman4s, batsman6s, batsman4s2, batsman6s2, lastWicket, partnership, runsX, ballsX, favouriteTeam, sessionOvers, session, oversInSession, header;
    public TextView teamBName, runs, overs, batsmanBall, batsmanSr, batsmanBall2, batsmanSr2;
    public Button ballByBallButton;
    public CardView overSessionCard, marketRateCard, testRateCard;
    public CircleImageView teamAIcon, teamBIcon;
    public TextToSpeech textToSpeech;
    /**
     * lastScore, lastRateA and lastRateB keep the values shown by the previous refresh.
     * fetchLiveLine triggers sound or speech only when a new value differs from them. All three
     * start empty, so the first refresh with a non-empty value counts as a change.
     */
    public String defaultValue = "1", lastScore = "", lastRateA = "", lastRateB = "";
    /**
     * These handlers are static, so every instance of the fragment shares them. overHandler delays
     * the over-complete action by 2000 ms, and muteHandler delays MarketUnmuteRunnable by 3000 ms
     * after a market announcement.
     */
    public static Handler overHandler = new Handler(), muteHandler = new Handler();
    public FirebaseAnalytics mFirebaseAnalytics;
    public SharedPreferences.Editor editorone;
    public ImageView backButton, closeButton;
    /**
     * webView and liveLayout are static and hold whichever instance's views were bound last. The
     * close button, onDataChange and NetworkStateReceiver all act on these shared references.
     */
    public static VideoEnabledWebView webView;
    /**
     * marketAudioOn also acts as a cooldown: speakMarketUpdate sets it to false right after
     * speaking. It is set back from the "MarketAudio" setting in onResume and onPause.
     */
    public boolean marketAudioOn = false, commentaryOn;
    /**
     * commentCount counts calls to playCommentarySound; while it is 1, the call speaks the text
     * instead of playing a clip. Each sound ID is the value SoundPool.load returned in
     * onCreateView, and soundPool.play takes that ID.
     */
    public int commentCount = 0, chaluSoundId, khaliSoundId, singleSoundId, doubleSoundId, chaukaSoundId, teenSoundId, sixSoundId, wideSoundId, wicketSoundId, noBallSoundId, freeHitSoundId;
    /**
     * commentaryMuted is always set as the opposite of commentaryOn wherever the "ComentryAudio"
     * setting is read. active gates the clip branch of playCommentarySound.
     */
    public boolean commentaryMuted = false, active = false;
    /**
     * refreshHandler is created in onCreateView on the thread that runs the view callbacks, so
     * RefreshTask, and with it fetchLiveLine, runs on that same thread.
     */
    public Handler refreshHandler;
    /**
     * This single runnable instance is what RefreshTask re-posts and what onDestroy removes.
     * Replacing it with a new instance would leave the old loop running.
     */
    public Runnable refreshRunnable;
    public SoundPool soundPool;
    public AudioManager audioManager;
    /**
     * volume is the music stream's current level divided by its maximum, read once in
     * onCreateView. The float cast happens before the division, so level 6 of 15 gives 0.4 rather
     * than 0. The same value is used as both the left and right volume of every clip.
     */
    public float volume;
    public ImageView commentarySoundIcon, marketSoundIcon;

    public LiveDetailsFragment() {
        new SimpleDateFormat("dd-MMM-yyyy");
    }


    public static RelativeLayout liveLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * The order of steps matters: views are bound and textToSpeech is created before fetchLiveLine
     * is first called, because its response handler writes to those views and may call
     * speakCommentary.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.live_details_fragment_new, container, false);

        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);

        // When there is no connection, the host activity is asked to finish, but this method still
        // runs to the end and returns the view.
        if (!NetworkUtils.isConnected(getActivity())) {
            Toast.makeText(getActivity(), "Please Connect Internet", Toast.LENGTH_SHORT).show();
            getActivity().finish();
        }

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(getActivity());
        // The "check_ad" flag is stored in the "GCM" preferences. apply() writes it
        // asynchronously, so nothing here waits for the disk.
        SharedPreferences pref = getActivity().getSharedPreferences("GCM", Context.MODE_PRIVATE);
        editorone = pref.edit();
        editorone.putString("check_ad", "1");
        editorone.apply();
        AppConfig.set("Mediation", "0");

        Animation anim = AnimationUtils.loadAnimation(getActivity(), R.anim.bounce);
        ImageView liveImage = (ImageView) rootView.findViewById(R.id.live_img);
        ImageView share = (ImageView) rootView.findViewById(R.id.share);
        // The share button logs an analytics event before opening the chooser. The shared text is
        // the sharing string plus a store address built from this app's package name.
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("Click", "btn_LiveLine_Share");
                mFirebaseAnalytics.logEvent("btn_LiveLine_Share", bundle);
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("text/plain");
                share.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
                share.putExtra(Intent.EXTRA_SUBJECT, "Title Of The Post");
                share.putExtra(Intent.EXTRA_TEXT, getString(R.string.sharing) + " https://play.google.com/store/apps/details?id=" + getActivity().getApplicationContext().getPackageName());

                startActivity(Intent.createChooser(share, "Share link!"));
            }
        });

        // Without arguments, matchId stays empty. onResume then listens to "CC_Single_LiveLine",
        // and fetchLiveLine matches only a feed entry whose MatchId is empty.
        if (getArguments() != null){
            matchId = getArguments().getString("key");
 }

        MobileAds.initialize(getActivity(), initializationStatus -> { });
        FirebaseDatabase.getInstance();
        teamAIcon = (CircleImageView) rootView.findViewById(R.id.img_1);
        teamBIcon = (CircleImageView) rootView.findViewById(R.id.img_2);

        // The receiver listens for one custom action string. A registration failure is only
        // logged, and onDestroy unregisters the same networkReceiver object inside its own try
        // block.
        try {
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("com.androiderstack.broadcastreceiverdemo.NetworkChangeReceiver");
            getActivity().registerReceiver(networkReceiver, intentFilter);
        } catch (Exception e) {
            e.printStackTrace();
        }

        new ConnectivityChecker(getActivity());
        if (!NetworkUtils.isConnected(getActivity())) {
            Toast.makeText(getActivity(), "Please Connect Internet", Toast.LENGTH_SHORT).show();
        }
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("EPF", Context.MODE_PRIVATE);
        sharedPreferences.edit();

        // The volume keys then control the music stream, which is the stream the SoundPool plays
        // on and the stream the volume fraction below is read from.
        getActivity().setVolumeControlStream(AudioManager.STREAM_MUSIC);
        // The pool allows at most 10 clips playing at the same time. Each load starts an
        // asynchronous decode and returns an ID immediately; SoundLoadListener receives the
        // completions but takes no action on them.
        soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
        soundPool.setOnLoadCompleteListener(new SoundLoadListener());
        chaluSoundId = soundPool.load(getActivity(), R.raw.chalu, 1);
        khaliSoundId = soundPool.load(getActivity(), R.raw.khali, 1);
        singleSoundId = soundPool.load(getActivity(), R.raw.single, 1);
        doubleSoundId = soundPool.load(getActivity(), R.raw.double_run, 1);
        chaukaSoundId = soundPool.load(getActivity(), R.raw.chauka, 1);
        teenSoundId = soundPool.load(getActivity(), R.raw.teen, 1);
        sixSoundId = soundPool.load(getActivity(), R.raw.six, 1);
        wideSoundId = soundPool.load(getActivity(), R.raw.wide, 1);
        wicketSoundId = soundPool.load(getActivity(), R.raw.wicket, 1);
        noBallSoundId = soundPool.load(getActivity(), R.raw.noball, 1);
        freeHitSoundId = soundPool.load(getActivity(), R.raw.freehit, 1);
        audioManager = (AudioManager)
                getActivity().getSystemService(Context.AUDIO_SERVICE);
        volume = (float) audioManager
                .getStreamVolume(AudioManager.STREAM_MUSIC) /
                audioManager.getStreamMaxVolume
                        (AudioManager.STREAM_MUSIC);
        active = true;
        LinearLayout hContainer = (LinearLayout) rootView.findViewById(R.id.hscrollContainer);
        TextView textLoadd = (TextView) rootView.findViewById(R.id.text_load);

        AppConfig.set("ADPURCHASE", "0");
        refreshHandler = new Handler();
        webView = (VideoEnabledWebView) rootView.findViewById(R.id.webView);
        valueToDisplay = (TextView) rootView.findViewById(R.id.valueToDisplay);
        header = (TextView) rootView.findViewById(R.id.tv_header);
        header.setText(title);
        backButton = (ImageView) rootView.findViewById(R.id.img_back);
        commentarySoundIcon = (ImageView) rootView.findViewById(R.id.img_commentry_sound);
        marketSoundIcon = (ImageView) rootView.findViewById(R.id.img_market_sound);

        // Both audio settings default to true when unset. The icon and flags chosen here are
        // recomputed the same way in onPause and onResume, so a setting changed elsewhere takes
        // effect when the fragment resumes.
        boolean commentaryAudio = AppConfig.getBoolean("ComentryAudio", true);

        if (commentaryAudio) {
            commentaryMuted = false;
            commentarySoundIcon.setImageResource(R.drawable.ic_sound_on);
            commentaryOn = true;
        } else {
            commentaryMuted = true;
            commentarySoundIcon.setImageResource(R.drawable.ic_sound_off);
            commentaryOn = false;
        }

        boolean marketAudio = AppConfig.getBoolean("MarketAudio", true);
        if (marketAudio) {
            marketAudioOn = true;
            marketSoundIcon.setImageResource(R.drawable.ic_sound_on);
        } else {
            marketAudioOn = false;
            marketSoundIcon.setImageResource(R.drawable.ic_sound_off);
        }

        // The click listeners receive the fragment itself, so they can change its public flags and
        // icons directly.
        commentarySoundIcon.setOnClickListener(new CommentarySoundClickListener(this));

        marketSoundIcon.setOnClickListener(new MarketSoundClickListener(this));

        venueDetails = (TextView) rootView.findViewById(R.id.venuDetails);
        battingTeam = (TextView) rootView.findViewById(R.id.battingTeam);
        runs = (TextView) rootView.findViewById(R.id.runs);
        overs = (TextView) rootView.findViewById(R.id.overs);

        teamBName = (TextView) rootView.findViewById(R.id.teamBName);
        runsB = (TextView) rootView.findViewById(R.id.runsB);
        marketValueTeamA = (TextView) rootView.findViewById(R.id.marketValueTeamA);
        marketValueTeamB = (TextView) rootView.findViewById(R.id.marketValueTeamB);
        favouriteTeam = (TextView) rootView.findViewById(R.id.favouriteTeam);
        crr = (TextView) rootView.findViewById(R.id.crr);
        session = (TextView) rootView.findViewById(R.id.session);
        sessionOvers = (TextView) rootView.findViewById(R.id.sessionOvers);
        oversInSession = (TextView) rootView.findViewById(R.id.OversInSession);
        runsX = (TextView) rootView.findViewById(R.id.runsx);
        ballsX = (TextView) rootView.findViewById(R.id.ballsx);
        strikerName = (TextView) rootView.findViewById(R.id.strikerName);
        strikerRuns = (TextView) rootView.findViewById(R.id.strikerruns);
        batsman4s = (TextView) rootView.findViewById(R.id.batsman4s);
        nonStrikerName = (TextView) rootView.findViewById(R.id.nonStrikerName);
        nonStrikerRuns = (TextView) rootView.findViewById(R.id.nonStrikerruns);
        bowlerName = (TextView) rootView.findViewById(R.id.bowlername);
        comments = (TextView) rootView.findViewById(R.id.comments);
        TextView commentStatus = (TextView) rootView.findViewById(R.id.comment_status);
        ball1 = (TextView) rootView.findViewById(R.id.txtBall1);
        ball2 = (TextView) rootView.findViewById(R.id.txtBall2);
        ball3 = (TextView) rootView.findViewById(R.id.txtBall3);
        ball4 = (TextView) rootView.findViewById(R.id.txtBall4);
        ball5 = (TextView) rootView.findViewById(R.id.txtBall5);
        ball6 = (TextView) rootView.findViewById(R.id.txtBall6);
        TextView rrr = (TextView) rootView.findViewById(R.id.rrr);

        cbRrr = (TextView) rootView.findViewById(R.id.cb_rrr);
        TextView ballRemaining = (TextView) rootView.findViewById(R.id.ballremaining);
        runsNeeded = (TextView) rootView.findViewById(R.id.runneeded);
        CardView mneededCard = (CardView) rootView.findViewById(R.id.mneeded_card);

        partnership = (TextView) rootView.findViewById(R.id.partnership);
        lastWicket = (TextView) rootView.findViewById(R.id.lastwkt);

        TextView sOpen = (TextView) rootView.findViewById(R.id.s_open);
        TextView sMin = (TextView) rootView.findViewById(R.id.s_min);
        TextView sMax = (TextView) rootView.findViewById(R.id.s_max);
        TextView lambiName = (TextView) rootView.findViewById(R.id.lambi_name);
        TextView lambiYes = (TextView) rootView.findViewById(R.id.lambi_yes);
        TextView lambiNo = (TextView) rootView.findViewById(R.id.lambi_no);
        CardView lambiLayout = (CardView) rootView.findViewById(R.id.lambi_layout);
        batsmanBall = (TextView) rootView.findViewById(R.id.batsmanBall);
        batsmanSr = (TextView) rootView.findViewById(R.id.batsmansr);
        batsmanBall2 = (TextView) rootView.findViewById(R.id.batsmanBall2);
        batsmanSr2 = (TextView) rootView.findViewById(R.id.batsmansr2);
        batsman6s = (TextView) rootView.findViewById(R.id.batsman6s);
        batsman4s2 = (TextView) rootView.findViewById(R.id.batsman4s2);
        batsman6s2 = (TextView) rootView.findViewById(R.id.batsman6s2);
        TextView overTeamB = (TextView) rootView.findViewById(R.id.over_team_b);
        overSessionCard = (CardView) rootView.findViewById(R.id.over_session_card);

        ballByBallButton = (Button) rootView.findViewById(R.id.btn_ballByball);
        testRateCard = (CardView) rootView.findViewById(R.id.cTestRate);
        testTeamAName = (TextView) rootView.findViewById(R.id.test_team1Name);
        testTeamARate1 = (TextView) rootView.findViewById(R.id.test_team1rate1);
        testTeamARate2 = (TextView) rootView.findViewById(R.id.test_team1rate2);
        testTeamBName = (TextView) rootView.findViewById(R.id.test_team2Name);
        testTeamBRate1 = (TextView) rootView.findViewById(R.id.test_team2rate1);
        testTeamBRate2 = (TextView) rootView.findViewById(R.id.test_team2rate2);
        testDraw = (TextView) rootView.findViewById(R.id.testDraw);
        testDrawRate1 = (TextView) rootView.findViewById(R.id.test_drawRate1);
        testDrawRate2 = (TextView) rootView.findViewById(R.id.test_drawRate2);

        TextView msg = (TextView) rootView.findViewById(R.id.msg);
        liveLayout = (RelativeLayout) rootView.findViewById(R.id.live_layout);
        closeButton = (ImageView) rootView.findViewById(R.id.img_close_livematch);

        ImageView refreshButton = (ImageView) rootView.findViewById(R.id.img_refresh);

        refreshButton.setOnClickListener(new RefreshClickListener(this));

        ballByBallButton.setOnClickListener(new BallByBallClickListener(this));

        // The engine is created before the first fetch, so textToSpeech is not null when
        // speakCommentary or speakMarketUpdate run. SpeechInitListener gets the fragment for its
        // initialisation callback.
        textToSpeech = new TextToSpeech(getActivity(), new SpeechInitListener(this));

        marketRateCard = (CardView) rootView.findViewById(R.id.marketrate);

        // One fetch happens immediately, and then RefreshTask runs every 10000 ms. Each run
        // re-posts itself, so this single post starts a loop that only onDestroy's removeCallbacks
        // ends.
        fetchLiveLine();
        refreshRunnable = new RefreshTask();
        refreshHandler.postDelayed(refreshRunnable, 10000);

        String android_id = Settings.Secure.getString(getActivity().getContentResolver(),
                Settings.Secure.ANDROID_ID);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });

        // Close hides the video layout and loads a fixed page into the shared web view, so the
        // video page is unloaded rather than only hidden. A later onDataChange with a non-empty
        // value shows the layout again.
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                liveLayout.setVisibility(View.GONE);
                webView.loadUrl("http://site.example");
            }
        });

        AppConfig.set("Mediation", "0");
        PackageManager pm = getActivity().getPackageManager();
        try {
            pm.getPackageInfo("com.whatsapp", PackageManager.GET_ACTIVITIES);
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        return rootView;
    }


    /**
     * Posts to the feed and, on the response, scans the whole JSON array, updating views only from
     * the entry whose MatchId equals matchId. Volley delivers the response on the main thread, so
     * the views are written there. Any missing key raises JSONException, which ends the refresh at
     * that point; views after it keep their previous values. Network errors are ignored, and the
     * next poll retries.
     */
    public void fetchLiveLine() {
        RequestQueue requestQueue = RequestQueueProvider.getRequestQueue(getActivity());
        StringRequest stringRequest =
                new StringRequest(Request.Method.POST,
                        "http://feed.example/api/values/LiveLine",
                        new Response.Listener<String>() {

                            @Override
                            public void onResponse(String response) {
                                try {
                                    JSONArray arr = new JSONArray(response);
                                    JSONObject jsonRootObject;
                                    for (int i = 0; i < arr.length(); i++) {
                                        jsonRootObject = arr.getJSONObject(i);
                                        String sss = matchId;
                                        // getString throws when a key is absent, so every entry
                                        // before the match must have TeamA and TeamB, or the scan
                                        // stops before reaching the match.
                                        String tA = jsonRootObject.getString("TeamA");
                                        String tB = jsonRootObject.getString("TeamB");

                                        if (matchId.equals(jsonRootObject.getString("MatchId"))) {

                                            // The "jsonruns" field holds a JSON string, and that
                                            // string parses to an object whose own "jsonruns" key
                                            // holds the market values. The "jsondata" field below
                                            // is nested the same way, so each needs two steps.
                                            JSONObject obj = new JSONObject(jsonRootObject.getString("jsonruns"));

                                            JSONObject objmarket = obj.getJSONObject("jsonruns");

                                            JSONObject jsonScoreData = new JSONObject(jsonRootObject.getString("jsondata"));
                                            JSONObject jsonScoreObject = jsonScoreData.getJSONObject("jsondata");

                                            battingTeam.setText(jsonScoreObject.getString("teamA"));
                                            teamBName.setText(jsonScoreObject.getString("teamB"));

                                            // Spaces are removed to build the icon file name; for
                                            // example, "Team One" becomes "TeamOne.png". The app
                                            // logo is shown in each icon view while Glide loads
                                            // the image.
                                            final String teamA = jsonScoreObject.getString("teamA").replace(" ", "");
                                            final String teamB = jsonScoreObject.getString("teamB").replace(" ", "");

                                            RequestBuilder imageRequestA = Glide.with(getActivity())
                                                    .load(Uri.parse("https://icons.example/cric_icons/" + teamA + ".png"))
                                                    .placeholder(R.drawable.app_logo);

                                            imageRequestA.into(teamAIcon);


                                            RequestBuilder imageRequestB = Glide.with(getActivity())
                                                    .load(Uri.parse("https://icons.example/cric_icons/" + teamB + ".png"))
                                                    .placeholder(R.drawable.app_logo);

                                            imageRequestB.into(teamBIcon);

                                            // The score is read back from the view, so the
                                            // comparison uses exactly the text shown. For example,
                                            // "4" followed by "4" plays nothing, while "4"
                                            // followed by "Wicket" does. active is set to true
                                            // before each call, which undoes the false left by
                                            // onPause.
                                            valueToDisplay.setText(jsonScoreObject.getString("score"));
                                            String value = valueToDisplay.getText().toString();
                                            if (commentaryOn) {
                                                if (!lastScore.equals(value)) {
                                                    active = true;
                                                    playCommentarySound(value);
                                                }
                                            }
                                            // lastScore is updated even when commentary is off, so
                                            // changes that happen while it is off are never
                                            // announced later.
                                            lastScore = value;

                                            runsX.setText(objmarket.getString("runxa"));
                                            ballsX.setText(objmarket.getString("runxb"));
                                            session.setText(objmarket.getString("sessionA"));
                                            sessionOvers.setText(objmarket.getString("sessionB"));
                                            partnership.setText(jsonScoreObject.getString("partnership"));

                                            // "Test" matches show the three-way rate card and hide
                                            // the two-team market card; every other MatchType does
                                            // the reverse.
                                            if (jsonRootObject.getString("MatchType").equals("Test")) {
                                                marketRateCard.setVisibility(View.GONE);
                                                testRateCard.setVisibility(View.VISIBLE);


                                                testTeamAName.setText(jsonScoreObject.getString("TestTeamA"));
                                                testTeamARate1.setText(jsonScoreObject.getString("TestTeamARate1"));
                                                testTeamARate2.setText(jsonScoreObject.getString("TestTeamARate2"));
                                                testTeamBName.setText(jsonScoreObject.getString("TestTeamB"));
                                                testTeamBRate1.setText(jsonScoreObject.getString("TestTeamBRate1"));
                                                testTeamBRate2.setText(jsonScoreObject.getString("TestTeamBRate2"));
                                                testDraw.setText(jsonScoreObject.getString("Testdraw"));
                                                testDrawRate1.setText(jsonScoreObject.getString("TestdrawRate1"));
                                                testDrawRate2.setText(jsonScoreObject.getString("TestdrawRate2"));

                                            } else {
                                                marketRateCard.setVisibility(View.VISIBLE);
                                                testRateCard.setVisibility(View.GONE);

                                                marketValueTeamA.setText(objmarket.getString("rateA"));
                                                marketValueTeamB.setText(objmarket.getString("rateB"));

                                                // Only one announcement is made per refresh, even
                                                // when both rates changed: the rateB check runs only
                                                // when rateA is unchanged. Both rates are always
                                                // spoken together, for example "45 47".
                                                if (!lastRateA.equals(objmarket.getString("rateA"))) {
                                                    if (marketAudioOn) {
                                                        String speakRate = objmarket.getString("rateA") + " " + objmarket.getString("rateB");
                                                        speakMarketUpdate(speakRate);
                                                    }
                                                } else if (!lastRateB.equals(objmarket.getString("rateB"))) {
                                                    if (marketAudioOn) {
                                                        String speakRate = objmarket.getString("rateA") + " " + objmarket.getString("rateB");
                                                        speakMarketUpdate(speakRate);
                                                    }
                                                }
                                                // The saved rates come from the views just written,
                                                // so they always equal this refresh's rateA and
                                                // rateB, whether or not anything was spoken.
                                                lastRateA = marketValueTeamA.getText().toString();
                                                lastRateB = marketValueTeamB.getText().toString();
                                                // An empty "fav" hides the market card that was just
                                                // made visible, and the favourite text keeps its old
                                                // value.
                                                if (objmarket.getString("fav").equals("")) {
                                                    marketRateCard.setVisibility(View.GONE);
                                                } else {
                                                    favouriteTeam.setText(objmarket.getString("fav"));
                                                }
                                            }


                                            batsman4s.setText(jsonScoreObject.getString("s4"));
                                            batsman6s.setText(jsonScoreObject.getString("s6"));
                                            batsman4s2.setText(jsonScoreObject.getString("ns4"));
                                            batsman6s2.setText(jsonScoreObject.getString("ns6"));
                                            comments.setText(objmarket.getString("summary"));
                                            runs.setText(jsonScoreObject.getString("wicketA"));
                                            overs.setText(jsonScoreObject.getString("oversA"));
                                            runsB.setText(jsonScoreObject.getString("wicketB"));

                                            // A bowler value of "0" leaves the previous bowler's
                                            // name on screen.
                                            if (!jsonScoreObject.getString("bowler").equals("0")) {
                                                bowlerName.setText(jsonScoreObject.getString("bowler"));
                                            }
                                            lastWicket.setText(jsonScoreObject.getString("lastwicket"));

                                            // A sessionOver of "0" or "" hides the session card;
                                            // otherwise, for example, "6" shows the card with "6
                                            // Overs Session".
                                            if (objmarket.getString("sessionOver").equals("0") || objmarket.getString("sessionOver").equals("")) {
                                                overSessionCard.setVisibility(View.GONE);
                                            } else {
                                                overSessionCard.setVisibility(View.VISIBLE);
                                                oversInSession.setText(objmarket.getString("sessionOver") + " Overs Session");
                                            }
                                            String batsman = jsonScoreObject.getString("batsman");

                                            // The batsman field is "striker|non-striker". The
                                            // value "*|" leaves the previous names in place.
                                            // Because the split uses limit -1, "A|" yields ["A",
                                            // ""], but a value with no "|" has no index 1 and
                                            // raises ArrayIndexOutOfBoundsException.
                                            if (!batsman.equals("*|")) {
                                                String[] batarray = batsman.split("\\|", -1);
                                                String sval1 = batarray[0].toString();
                                                String sval2 = batarray[1].toString();
                                                strikerName.setText(sval1);
                                                nonStrikerName.setText(sval2);
                                            }

                                            // oversB holds
                                            // "nonStrikerRuns,strikerRuns|nonStrikerBalls,strikerBalls":
                                            // the first pair is runs and the second is balls, and
                                            // index 1 of each pair is the striker. For example,
                                            // "5,30|10,20" means the striker has 30 off 20 and the
                                            // non-striker 5 off 10.
                                            String Over = jsonScoreObject.getString("oversB");
                                            String[] overarray = Over.split("\\|");
                                            String oval1 = overarray[0].toString();
                                            String oval2 = overarray[1].toString();
                                            String[] val1 = oval1.split(",");
                                            String[] val2 = oval2.split(",");


                                            strikerRuns.setText(val1[1]);
                                            batsmanBall.setText(val2[1]);

                                            try {
                                                Double string1 = Double.parseDouble(val1[1]);
                                                Double string2 = Double.parseDouble(val2[1]);

                                                // Strike rate is runs divided by balls, times 100,
                                                // shown as Double.toString. With 30 off 20 it is
                                                // "150.0". When both are 0 the result is NaN and
                                                // "00.00" is shown; non-numeric text raises
                                                // NumberFormatException, which the catch also turns
                                                // into "00.00".
                                                Double strikersr = (string1 / string2) * 100;

                                                if (!strikersr.toString().equals("NaN")) {
                                                    batsmanSr.setText(strikersr.toString());
                                                } else {
                                                    batsmanSr.setText("00.00");
                                                }
                                            } catch (Exception e) {
                                                batsmanSr.setText("00.00");
                                            }
                                            nonStrikerRuns.setText(val1[0]);
                                            batsmanBall2.setText(val2[0]);


                                            try {
                                                Double nonString1 = Double.parseDouble(val1[0]);
                                                Double nonString2 = Double.parseDouble(val2[0]);

                                                // The non-striker's rate is computed the same way;
                                                // with 5 off 10 it shows "50.0".
                                                Double nonStrikersr = (nonString1 / nonString2) * 100;
                                                if (nonStrikersr.toString().equals("NaN")) {
                                                    batsmanSr2.setText("00.00");
                                                } else {
                                                    batsmanSr2.setText(nonStrikersr.toString());
                                                }

                                            } catch (Exception e) {
                                                batsmanSr2.setText("00.00");
                                            }


                                            // Last6Balls is split on "-", so "1-4-W-0" fills only
                                            // the first four ball views, and ball5 and ball6 keep
                                            // whatever the previous refresh wrote.
                                            String balls = jsonScoreObject.getString("Last6Balls");
                                            String[] balarray = balls.split("-");
                                            setLastSixBalls(balarray);
                                            // This local title hides the field of the same name,
                                            // so the header is not changed here.
                                            String title = jsonScoreObject.getString("title");

                                            // The title is split on "-", and the piece containing
                                            // "C.RR" supplies the rates. For example, "C.RR
                                            // 8.5,R.RR 9.2|x" is split on "," because it also
                                            // contains "R.RR". crr gets "C.RR 8.5"; then "R.RR
                                            // 9.2|x" is split on "|", and cbRrr gets "R.RR 9.2". A
                                            // piece without "R.RR" is split on "|" only, and cbRrr
                                            // keeps its value.
                                            if (title.contains("C.RR")) {
                                                String[] titleArray = title.split("-");

                                                for (int a = 0; a < titleArray.length; a++) {
                                                    if (titleArray[a].contains("C.RR")) {
                                                        String[] val;
                                                        if (titleArray[a].contains("R.RR")) {
                                                            val = titleArray[a].split(",");
                                                        } else {
                                                            val = titleArray[a].split("\\|");
                                                        }
                                                        crr.setText(val[0]);

                                                        if (titleArray[a].contains("R.RR")) {
                                                            String[] rrr = val[1].split("\\|");
                                                            cbRrr.setText(rrr[0]);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                } catch (JSONException e) {
                                    // The refresh ends here, leaving the views written so far from
                                    // this response and the older values everywhere else.
                                    e.printStackTrace();
                                } catch (ArrayIndexOutOfBoundsException e) {
                                    // An overs field without both pairs (one batsman in) ends the
                                    // refresh as a missing key does.
                                    e.printStackTrace();
                                }
                            }
                        },
                        new Response.ErrorListener() {
                            // Failures are dropped silently; the screen keeps its last data until
                            // a later poll succeeds.
                            @Override
                            public void onErrorResponse(VolleyError error) {

                            }
                        }) {
                    // The header and parameter maps are empty. Volley sends no body when getParams
                    // returns no entries, so the POST carries no form fields.
                    @Override
                    public Map<String, String> getHeaders() {
                        Map<String, String> params = new HashMap<String, String>();
                        return params;
                    }

                    @Override
                    public Map<String, String> getParams() {
                        Map<String, String> params = new HashMap<>();

                        return params;
                    }
                };

        // The queue's cache is cleared before each request is added.
        requestQueue.getCache().clear();
        requestQueue.add(stringRequest);
    }

    /**
     * Maps the score text to a clip, or to speech. The first branch that matches wins, so the
     * order matters: "4 Runs Wide" gets the four clip before the Wide branch is reached. "Not",
     * "Time" and "won" texts, and any unmatched text, are spoken through speakCommentary. "Over
     * Complete" posts OverCompleteRunnable after 2000 ms.
     */
    public final void playCommentarySound(String speechStatus) //Process text for Text to Speech
    {
        commentCount = commentCount + 1;
        // Clips play only from the second call onward and only while active is true. On the first
        // call, or while active is false, the else branch speaks the score text instead, as long
        // as commentary is not muted.
        if (!commentaryMuted && commentCount > 1 && active) {
            if (speechStatus.contains("Ball Started") || speechStatus.equals("BALL")
                    || speechStatus.equals("Ball")) {
                soundPool.play(chaluSoundId, volume, volume, 1, 0, 1f);
            } else if (speechStatus.contains("0 Run") || speechStatus.equals("0")) {
                soundPool.play(khaliSoundId, volume, volume, 1, 0, 1f);
            } else if (speechStatus.contains("1 Run") || speechStatus.equals("1")) {
                soundPool.play(singleSoundId, volume, volume, 1, 0, 1f);
            } else if (speechStatus.contains("2 Runs") || speechStatus.equals("2")) {
                soundPool.play(doubleSoundId, volume, volume, 1, 0, 1f);
            } else if (speechStatus.contains("3 Runs") || speechStatus.equals("3")) {
                soundPool.play(teenSoundId, volume, volume, 1, 0, 1f);
            } else if (speechStatus.contains("4 Runs") || speechStatus.equals("4-4-4") || speechStatus.equals("4-4-4-4") || speechStatus.equals("4")) {
                soundPool.play(chaukaSoundId, volume, volume, 1, 0, 1f);
            } else if (speechStatus.contains("6 Runs") || speechStatus.equals("6-6-6") || speechStatus.equals("6-6-6-6") || speechStatus.equals("6")) {
                soundPool.play(sixSoundId, volume, volume, 1, 0, 1f);
            } else if (speechStatus.contains("NB") || speechStatus.contains("0NB") || speechStatus.contains("1NB")
                    || speechStatus.contains("2NB") || speechStatus.contains("3NB") || speechStatus.contains("4NB")
                    || speechStatus.contains("6NB")) {
                soundPool.play(noBallSoundId, volume, volume, 1, 0, 1f);
            } else if (speechStatus.contains("Wide") || speechStatus.contains("0 Wide") || speechStatus.contains("1 Wide")
                    || speechStatus.contains("2 Wide") || speechStatus.contains("3 Wide") || speechStatus.contains("4 Wide")) {
                soundPool.play(wideSoundId, volume, volume, 1, 0, 1f);
            } else if (speechStatus.contains("Freehit")) {
                soundPool.play(freeHitSoundId, volume, volume, 1, 0, 1f);
            } else if (speechStatus.contains("Not") || speechStatus.contains("NOT") ||
                    speechStatus.contains("not")) {
                speakCommentary();
            } else if (speechStatus.contains("Time") || speechStatus.contains("TIME") ||
                    speechStatus.contains("time") || speechStatus.contains("TIme")||
                    speechStatus.contains("TIMe")|| speechStatus.contains("TImE")) {
                speakCommentary();
            } else if (speechStatus.contains("won") || speechStatus.contains("WON") ||
                    speechStatus.contains("Won")) {
                speakCommentary();
            } else if (speechStatus.contains("WICKET") || speechStatus.contains("wicket") ||
                    speechStatus.contains("Wicket")) {
                soundPool.play(wicketSoundId, volume, volume, 1, 0, 1f);
            } else if (speechStatus.contains("Over Complete")) {
                if (commentaryOn) {
                    overHandler.postDelayed(new OverCompleteRunnable(this), 2000);
                }
            } else {
                speakCommentary();
            }
        } else if (!commentaryMuted) {
            speakCommentary();
        }
    }

    /**
     * Each run fetches and then re-posts the same refreshRunnable 10000 ms later. Fetching first
     * means a slow or failed request does not delay the next schedule.
     */
    private class RefreshTask implements Runnable {
        @Override
        public void run() {
            fetchLiveLine();
            // Re-schedule the task
            refreshHandler.postDelayed(refreshRunnable, 10000);
        }
    }

    /**
     * Speaks the text currently shown in valueToDisplay, not the value passed to
     * playCommentarySound. Queue mode 0 is QUEUE_FLUSH, so it cuts off any speech already playing.
     */
    public final void speakCommentary() {


        if (commentaryOn) {
            textToSpeech.setLanguage(Locale.UK);
            textToSpeech.speak(valueToDisplay.getText().toString(), 0, null);
        }
    }

    /**
     * After speaking, it sets marketAudioOn to false and posts MarketUnmuteRunnable 3000 ms later.
     * Rate changes within that window are not spoken, and because fetchLiveLine still updates
     * lastRateA and lastRateB, they are not spoken afterwards either.
     */
    public final void speakMarketUpdate(String updatedValue) //Process text for Text to Speech
    {

        if (marketAudioOn) {
            textToSpeech.setLanguage(Locale.UK);
            textToSpeech.speak(updatedValue, 0, null);
            marketAudioOn = false;
            muteHandler.postDelayed(new MarketUnmuteRunnable(this), 3000);
        }
    }

    public class SoundLoadListener implements SoundPool.OnLoadCompleteListener {
        @Override
        public void onLoadComplete(SoundPool soundPool, int i, int i2) {

        }
    }

    /**
     * Only the status "NotConnected" is acted on: it shows a toast and hides the shared video
     * layout. No status shows the layout again; that happens through onDataChange or not at all.
     */
    public class NetworkStateReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(final Context context, final Intent intent) {

            String status = intent.getStringExtra("status");
            if (status.equals("NotConnected")) {
                Toast.makeText(getActivity(), "Please Connect Internet", Toast.LENGTH_SHORT).show();
                liveLayout.setVisibility(View.GONE);

            }
        }
    }

    /**
     * The literal text "null" and empty text show as "-". Exact codes are checked first: "W" and
     * the listed wicket codes show as "W" on the wicket background, and "0" to "4" and "6" get
     * their own backgrounds. Substring checks follow in order wide, no-ball, leg-bye, then bye, so
     * "1lb" reaches the leg-bye branch before the plain "b" check. Anything else, for example "5",
     * keeps its text on the "0" background.
     */
    public void showBall(String value, TextView ballNumber) {
        if (!value.equals("null") && value.length() > 0) {

            ballNumber.setText(value);
            if (value.equalsIgnoreCase("W")) {
                ballNumber.setBackgroundResource(R.drawable.ic_w);
                ballNumber.setTextColor(getResources().getColor(R.color.black));

            } else if (value.equalsIgnoreCase("HW") || value.equalsIgnoreCase("HW")
                    || value.equalsIgnoreCase("LB") || value.equalsIgnoreCase("CO")
                    || value.equalsIgnoreCase("BO") || value.equalsIgnoreCase("RO")
                    || value.equalsIgnoreCase("SO")) {
                ballNumber.setBackgroundResource(R.drawable.ic_w);
                ballNumber.setTextColor(getResources().getColor(R.color.black));
                ballNumber.setText("W");
            } else if (value.equalsIgnoreCase("4")) {
                ballNumber.setBackgroundResource(R.drawable.ic_4s);
                ballNumber.setTextColor(getResources().getColor(R.color.white));

            } else if (value.equalsIgnoreCase("6")) {
                ballNumber.setBackgroundResource(R.drawable.ic_6s);
                ballNumber.setTextColor(getResources().getColor(R.color.white));

            } else if (value.equalsIgnoreCase("0")) {
                ballNumber.setBackgroundResource(R.drawable.ic_0);
                ballNumber.setTextColor(getResources().getColor(R.color.white));

            } else if (value.equalsIgnoreCase("1")) {
                ballNumber.setBackgroundResource(R.drawable.ic_1);
                ballNumber.setTextColor(getResources().getColor(R.color.white));
            } else if (value.equalsIgnoreCase("2")) {
                ballNumber.setBackgroundResource(R.drawable.ic_2);
                ballNumber.setTextColor(getResources().getColor(R.color.white));

            } else if (value.equalsIgnoreCase("3")) {
                ballNumber.setBackgroundResource(R.drawable.ic_3);
                ballNumber.setTextColor(getResources().getColor(R.color.white));

            } else if (value.contains("wd") || value.contains("Wd")) {
                ballNumber.setBackgroundResource(R.drawable.ic_wd);
                ballNumber.setTextColor(getResources().getColor(R.color.black));

            } else if (value.contains("nb") || value.contains("Nb") || value.contains("NB")) {
                ballNumber.setBackgroundResource(R.drawable.ic_nb);
                ballNumber.setTextColor(getResources().getColor(R.color.white));

            } else if (value.contains("lb") || value.contains("Lb") || value.contains("LB")) {
                ballNumber.setBackgroundResource(R.drawable.ic_lb);
                ballNumber.setTextColor(getResources().getColor(R.color.white));

            } else if (value.contains("b") || value.contains("B")) {
                ballNumber.setBackgroundResource(R.drawable.ic_b);
                ballNumber.setTextColor(getResources().getColor(R.color.white));

            } else {
                ballNumber.setBackgroundResource(R.drawable.ic_0);
                ballNumber.setTextColor(getResources().getColor(R.color.white));

            }
        } else {
            ballNumber.setText("-");
            ballNumber.setBackgroundResource(R.drawable.ic_0);
            ballNumber.setTextColor(getResources().getColor(R.color.white));
        }
    }

    /**
     * Each view is written only when its index exists. Entries past the sixth are ignored, and
     * with fewer entries the remaining views keep their previous contents.
     */
    public final void setLastSixBalls(String[] balarray) {
        if (balarray.length >= 1) {
            showBall(balarray[0], ball1);
        }
        if (balarray.length >= 2) {
            showBall(balarray[1], ball2);
        }
        if (balarray.length >= 3) {
            showBall(balarray[2], ball3);
        }
        if (balarray.length >= 4) {
            showBall(balarray[3], ball4);
        }
        if (balarray.length >= 5) {
            showBall(balarray[4], ball5);
        }
        if (balarray.length >= 6) {
            showBall(balarray[5], ball6);
        }
    }

    /**
     * The audio flags are cleared first, so fetchLiveLine's commentary and market branches are
     * skipped while they stay false. Then the speech engine is stopped and shut down, the receiver
     * is unregistered, and the pool is released. Removing refreshRunnable ends the ten-second
     * polling loop.
     */
    @Override
    public void onDestroy() {
        commentaryOn = false;
        marketAudioOn = false;
        commentaryMuted = true;
        active = false;
        if (textToSpeech != null) {
            textToSpeech.stop();
            textToSpeech.shutdown();
        }

        try {
            getActivity().unregisterReceiver(networkReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (soundPool != null) {
            soundPool.release();
        }

        super.onDestroy();
        if (refreshHandler != null) {
            refreshHandler.removeCallbacks(refreshRunnable);
        }
    }


    /**
     * active is set to true early and then to false at the end, so the fragment leaves onPause
     * inactive. fetchLiveLine sets active back to true before each playCommentarySound, so this
     * false lasts only until the next score change.
     */
    @Override
    public void onPause() {
        super.onPause();
        commentaryMuted = false;
        active = true;
        boolean commentaryAudio = AppConfig.getBoolean("ComentryAudio", true);
        if (commentaryAudio) {
            commentaryMuted = false;
            commentaryOn = true;
        } else {
            commentaryMuted = true;
            commentaryOn = false;
        }

        boolean marketAudioChecker = AppConfig.getBoolean("MarketAudio", true);
        if (marketAudioChecker) {
            marketAudioOn = true;
        } else {
            marketAudioOn = false;
        }
        active = false;
    }

    /**
     * Both audio settings are re-read, so a change made on another screen applies from here. With
     * matchId "123", the listener goes on "CC_Multiple_LiveLine/123". Each call adds this fragment
     * as a listener again.
     */
    @Override
    public void onResume() {
        super.onResume();
        commentaryMuted = false;
        active = true;
        boolean commentaryAudio = AppConfig.getBoolean("ComentryAudio", true);
        if (commentaryAudio) {
            commentaryMuted = false;
            commentaryOn = true;
        } else {
            commentaryMuted = true;
            commentaryOn = false;
        }

        boolean marketAudioChecker = AppConfig.getBoolean("MarketAudio", true);
        if (marketAudioChecker) {
            marketAudioOn = true;
        } else {
            marketAudioOn = false;
        }

        if (!matchId.equals("")) {
            StringBuilder urlBuilder = new StringBuilder("CC_Multiple_LiveLine/");
            urlBuilder.append(matchId);
            String url = urlBuilder.toString();
            Objects.requireNonNull(url, "Can't pass null for argument 'pathString' in FirebaseDatabase.getReference()");
            FirebaseDatabase.getInstance().getReference(url).addValueEventListener(this);
        } else {
            FirebaseDatabase.getInstance().getReference("CC_Single_LiveLine").addValueEventListener(this);

        }
    }

    /**
     * The live video: the database value is the video page's address. A value shows live_layout
     * and loads it into the web view; an empty or missing value hides the layout.
     */
    @Override
    public void onDataChange(DataSnapshot dataSnapshot) {
        String videoUrl = dataSnapshot.getValue(String.class);
        if (videoUrl == null || videoUrl.equals("")) {
            liveLayout.setVisibility(View.GONE);
        } else {
            liveLayout.setVisibility(View.VISIBLE);
            webView.loadUrl(videoUrl);
        }
    }

    /**
     * A cancelled listen leaves the video layout as it was.
     */
    @Override
    public void onCancelled(DatabaseError databaseError) {
    }

    /**
     * The receiver is created with the fragment, so the object that onCreateView registers is the
     * same one that onDestroy unregisters.
     */
    public NetworkStateReceiver networkReceiver = new NetworkStateReceiver();
}
