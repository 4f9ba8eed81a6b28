/*
 * Fills a RecyclerView from one list that mixes fantasy match items with ad slots, and picks each
 * row's type from the item's runtime class. onCreateViewHolder inflates a layout and holder for
 * each type, and onBindViewHolder casts back using the same type code. Match rows show names,
 * Glide-loaded team icons and count badges; a tap opens the match info screen from an
 * interstitial's closed callback. Ad rows start as a configurable static promo and switch to a
 * Google native ad taken from Splash_Screen.nativeAd once one is loaded. onViewAttachedToWindow
 * re-attaches that ad through the nativeAd16 and nativeAd11 fields.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import com.facebook.ads.Ad;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.cynorix.liveipl.livescore.Activities.Splash_Screen;
import com.cynorix.liveipl.livescore.Ads.Admob_Full_AD_New;
import com.cynorix.liveipl.livescore.Fantasy.Fatansy_match_info;
import com.cynorix.liveipl.livescore.R;

import java.util.ArrayList;

public class MatchAndAdAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Serves as the Glide context, the inflater source, the source of string resources and the
     * starter of activities, so it must still be alive whenever rows bind or are tapped.
     */
    public Activity activity;
    /**
     * Held by reference, not copied. The adapter reads the caller's list on every count, type
     * lookup, bind and click, so any change to it must be followed by a notify call on this
     * adapter.
     */
    public ArrayList<Object> items;

    /**
     * Native ads taken from Splash_Screen.nativeAd during binding; they stay null until a bind
     * finds a loaded ad. There is one field per layout for the whole adapter, so every row of that
     * layout re-attaches the same ad on attach.
     */
    public NativeAd nativeAd16, nativeAd11;


    public MatchAndAdAdapter(Activity activity, ArrayList<Object> items)
    {
        this.activity = activity;
        this.items = items;

        // get the Firebase  Analytics instance
        FirebaseAnalytics.getInstance(this.activity);

        AppConfig.getString("Mediation", "0");

    }

    @Override
    public int getItemCount() {
        // Ad slots count as rows too, because they sit in the same list as the matches.
        return items.size();
    }



    /**
     * Type codes returned by getItemViewType and switched on in onCreateViewHolder and
     * onBindViewHolder; each value must stay distinct.
     */
    private final int VIEW_TYPE_MATCH = 0;
    private final int VIEW_TYPE_FB_NATIVE = 1;
    private final int VIEW_TYPE_ADMOB_16 = 2;
    private final int VIEW_TYPE_ADMOB_11 = 3;

    @Override
    public int getItemViewType(int position) {

        // The row type follows the object's class, not its position, so ads can sit anywhere in
        // the list.
        Object dsd =  items.get(position);


        if(dsd instanceof  FantasyMatchItem)
        {
            return VIEW_TYPE_MATCH;
        }
        else if(dsd instanceof Ad)
        {
            return VIEW_TYPE_FB_NATIVE;
        }
        else
        {
                // Any item that is neither a match nor a Facebook Ad is shown as a layout 16 Admob
                // row. This includes null, because instanceof is false for null.
                return VIEW_TYPE_ADMOB_16;
        }



    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // The type is worked out again from the item, so each cast below matches the holder that
        // onCreateViewHolder built for that same type.
        int type = getItemViewType(i);
        if (type == VIEW_TYPE_MATCH)
        {

            // The cast holds because onCreateViewHolder builds a MatchRowHolder for type 0.
            MatchRowHolder holder = (MatchRowHolder) viewHolder;

            FantasyMatchItem match = (FantasyMatchItem) items.get(i);
            holder.matchName.setText(match.matchName);
            holder.team1Name.setText(match.team1Name);
            holder.team2Name.setText(match.team2Name);

            // Spaces are removed to build the icon file name; for example, "Team A" loads
            // TeamA.png. A null team name would throw here.
            String T1 = match.team1Name.replace(" ","");
            String T2 = match.team2Name.replace(" ","");


            // Glide loads each icon into the holder's image view and shows the app logo while the
            // image is loading.
            Glide.with(activity)
                    .load("https://api2.scoreapp.example/cric_icons/" + T1 + ".png")
                    .placeholder(R.drawable.app_logo)
                    .into(holder.team1Image);

            Glide.with(activity)
                    .load("https://api2.scoreapp.example/cric_icons/" + T2 + ".png")
                    .placeholder(R.drawable.app_logo)
                    .into(holder.team2Image);



            holder.matchTime.setText(match.matchTime);
            holder.matchId.setText(match.matchId);


            {
                // Each badge block builds its text in a new builder, so a recycled holder never
                // keeps text from an earlier match.
                StringBuilder proTeamString = new StringBuilder();
                TextView tProRight = holder.highlightRight;

                // A count of 0 or less hides the badge. A count of 1 reads "1 Pro Team", and 3
                // reads "3 Pro Teams".
                if (match.proTeamCount > 0) {
                    tProRight.setVisibility(View.VISIBLE);
                    if (match.proTeamCount > 1) {
                        proTeamString.append(String.valueOf(match.proTeamCount)).append(" Pro Teams");
                    } else {
                        proTeamString.append(String.valueOf(match.proTeamCount)).append(" Pro Team");
                    }
                    tProRight.setText(proTeamString.toString());
                } else {
                    tProRight.setVisibility(View.GONE);
                }
            }

            {
                StringBuilder h2hSlString = new StringBuilder();
                TextView tH2hSlLeft = holder.highlightLeft;

                // Same rule as the pro badge: 0 or less hides it, 1 gives "1 H2H/SL Team", and 2
                // gives "2 H2H/SL Teams".
                if (match.h2hCount > 0) {
                    tH2hSlLeft.setVisibility(View.VISIBLE);
                    if (match.h2hCount > 1) {
                        h2hSlString.append(String.valueOf(match.h2hCount)).append(" H2H/SL Teams");
                    } else {
                        h2hSlString.append(String.valueOf(match.h2hCount)).append(" H2H/SL Team");
                    }
                    tH2hSlLeft.setText(h2hSlString.toString());
                } else {
                    tH2hSlLeft.setVisibility(View.GONE);
                }

            }

            //Final Teams

            StringBuilder finalTeamCountString = new StringBuilder();
            // The final and pre-lineup counts each have a label and a dot, and both are shown or
            // hidden together.
            TextView tEnd = holder.finalCount;

            // For example, finalCount 1 shows "1 Final Team" with its dot, and 0 hides both the
            // label and the dot.
            if (match.finalCount > 0) {

                tEnd.setVisibility(View.VISIBLE);

                holder.finalCountDot.setVisibility(View.VISIBLE);

                if (match.finalCount > 1) {
                    String s_waiting = String.valueOf(match.finalCount);
                    finalTeamCountString.append(s_waiting).append(" Final Teams");
                } else {
                    String s_waiting = String.valueOf(match.finalCount);
                    finalTeamCountString.append(s_waiting).append(" Final Team");
                }

                tEnd.setText(finalTeamCountString.toString());

            } else {
                tEnd.setVisibility(View.GONE);

                holder.finalCountDot.setVisibility(View.GONE);

            }

            //Pre-Lineup Teams

            if (match.preLineupCount > 0) {

                // Every branch sets visibility explicitly, because holders are recycled and a
                // label left VISIBLE by an earlier match would otherwise stay on screen.
                holder.preLineupCount.setVisibility(View.VISIBLE);

                holder.preLineupCountDot.setVisibility(View.VISIBLE);

                // 1 gives "1 Pre-Lineup Team", and 4 gives "4 Pre-Lineup Teams".
                if (match.preLineupCount > 1) {
                    holder.preLineupCount.setText(String.valueOf(match.preLineupCount) + " Pre-Lineup Teams");
                } else {
                    holder.preLineupCount.setText(String.valueOf(match.preLineupCount) + " Pre-Lineup Team");
                }

            } else {
                holder.preLineupCount.setVisibility(View.GONE);

                holder.preLineupCountDot.setVisibility(View.GONE);
            }


            // Relies on the dot visibility set just above in this same bind. The top strip is
            // hidden only when both dots are gone: with final 0 and pre-lineup 2 it stays visible.
            if (holder.preLineupCountDot.getVisibility() == View.GONE && holder.finalCountDot.getVisibility() == View.GONE) {
                holder.topHalfCount.setVisibility(View.GONE);
            } else {
                holder.topHalfCount.setVisibility(View.VISIBLE);
            }

            // The listener reads the item at bind position i when the tap happens, rather than
            // using the match captured earlier in this bind.
            holder.cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final FantasyMatchItem match = (FantasyMatchItem) items.get(i);
                    String url = match.matchId;

                    // Taps are blocked for 500 ms. The card is made unclickable right after this
                    // task is posted, and the delayed task restores it, so repeated taps within
                    // that half second are ignored.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            holder.cardView.setClickable(true);
                        }
                    }, 500);


                    // Runs straight after the re-enable task is scheduled; that task fires 500 ms
                    // later.
                    holder.cardView.setClickable(false);

                    // The info screen is started inside onClosed, so it opens only when
                    // Admob_Full_AD_New calls back.
                    Admob_Full_AD_New.getInstance().showAdIfCountReached(activity, new Admob_Full_AD_New.AdClosedCallback() {
                        @Override
                        public void onClosed() {
                            //When AD finish then it will open this intent

                            Intent intent_upcomming = new Intent(activity, Fatansy_match_info.class);
                            // The receiving screen reads the match id under the "match_id" key.
                            intent_upcomming.putExtra("match_id", match.matchId);
                            activity.startActivity(intent_upcomming);
                        }
                    });

                }
            });

        }
        else if (type == VIEW_TYPE_ADMOB_16)
        {

            // Layout 16 row: the static promo is filled in first, then replaced with the native ad
            // when one is ready.
            AdmobNativeAd16Holder holder = (AdmobNativeAd16Holder) viewHolder;

            // Promo title and body come from AppConfig keys, with the app's string resources
            // passed as the default values.
            holder.staticHeadline.setText(AppConfig.getString("ad_static_ad_title", activity.getString(R.string.ad_static_name)));
            holder.staticBody.setText(AppConfig.getString("ad_static_ad_body", activity.getString(R.string.ad_static_disc)));

            // The configured icon and banner names are added to a fixed image folder URL for the
            // promo's two images.
            String url_temp = AppConfig.getString("ad_static_ad_icon", "");

            String url_static_media_temp = AppConfig.getString("ad_static_ad_banner_icon", "");


            Glide.with(activity).load("https://api2.scoreapp.example/our_ads_images/" + url_temp).into(holder.staticAppIcon);

            Glide.with(activity).load("https://api2.scoreapp.example/our_ads_images/" + url_static_media_temp).into(holder.staticMedia);


            // With no promo link configured, the inner promo block is hidden.
            if (AppConfig.getString("ad_static_ad_path", "").equals("")) {
                holder.staticInnerLayout.setVisibility(View.GONE);
            }

            // Opens the configured link with ACTION_VIEW in any app that handles that URI.
            holder.staticLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The path is read when the user clicks, not when the row is bound.
                    // With no path configured there is nothing to open.
                    if (AppConfig.getString("ad_static_ad_path", "").equals("")) {
                        return;
                    }
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(AppConfig.getString("ad_static_ad_path", ""))));
                }
            });


            // The native ad is set up only while the main ad layout is still hidden. A holder that
            // already shows it is not filled again on rebind; onViewAttachedToWindow re-attaches
            // the ad instead.
            if (holder.mainAdLayout.getVisibility() == View.GONE) {



                // The ad is loaded elsewhere and kept in Splash_Screen.nativeAd. While it is null,
                // the row keeps showing the static promo.
                if (Splash_Screen.nativeAd.nativeAd16 != null)
                {

                    // Kept in the field so onViewAttachedToWindow can re-attach the same ad later.
                    nativeAd16 = Splash_Screen.nativeAd.nativeAd16;

                    // Asset views are registered with the NativeAdView before it gets the ad, so
                    // the SDK knows which view holds the media, headline, body, button and icon.
                    holder.nativeAdView.setMediaView(holder.mediaView);

                    // Set other ad assets.
                    holder.nativeAdView.setHeadlineView(holder.headlineView);
                    holder.nativeAdView.setBodyView(holder.bodyView);
                    holder.nativeAdView.setCallToActionView(holder.callToActionView);
                    holder.nativeAdView.setIconView(holder.appIconView);
                    holder.nativeAdView.setPriceView(holder.priceView);
                    holder.nativeAdView.setStarRatingView(holder.starRatingView);
                    holder.nativeAdView.setStoreView(holder.storeView);
                    holder.nativeAdView.setAdvertiserView(holder.advertiserView);

                    // FIT_XY stretches the media image to fill the view's bounds.
                    holder.mediaView.setImageScaleType(ImageView.ScaleType.FIT_XY);


                    // The headline and mediaContent are guaranteed to be in every NativeAd.
                    holder.headlineView.setText(nativeAd16.getHeadline());
                    holder.bodyView.setText(nativeAd16.getBody());

                    // These assets aren't guaranteed to be in every NativeAd, so it's important to
                    // check before trying to display them.
                    if (nativeAd16.getCallToAction() == null) {
                        holder.callToActionView.setVisibility(View.GONE);
                    } else {
                        holder.callToActionView.setText(nativeAd16.getCallToAction());
                        ((Button) holder.nativeAdView.getCallToActionView())
                                .setText(nativeAd16.getCallToAction());
                    }

                    if (nativeAd16.getIcon() == null) {
                        holder.appIconView.setVisibility(View.GONE);
                    } else {
                        holder.appIconView.setImageDrawable(nativeAd16.getIcon().getDrawable());
                    }

                    // Price, store, star rating and advertiser are always hidden in this row,
                    // whether or not the ad supplies them.
                    holder.priceView.setVisibility(View.GONE);

                    holder.storeView.setVisibility(View.GONE);

                    holder.starRatingView.setVisibility(View.GONE);

                    holder.advertiserView.setVisibility(View.GONE);

                    // This method tells the Google Mobile Ads SDK that you have finished populating your
                    // native ad view with this native ad. The SDK will populate the adview's MediaView
                    // with the media content from this native ad.

                    holder.staticLayout.setVisibility(View.GONE);
                    // Showing the main layout also makes the check above skip this holder on later
                    // binds.
                    holder.mainAdLayout.setVisibility(View.VISIBLE);


                    // Called last, after every asset view has been filled and made visible.
                    holder.nativeAdView.setNativeAd(nativeAd16);


                }
            }

        }
        else if (type == VIEW_TYPE_ADMOB_11)
        {
            // Same static promo and native ad steps as layout 16, but using the layout 11 views
            // and nativeAd11.
            final AdmobNativeAd11Holder holder = (AdmobNativeAd11Holder) viewHolder;


            // The promo reads the same AppConfig keys and defaults as layout 16.
            holder.staticHeadline.setText(AppConfig.getString("ad_static_ad_title", activity.getString(R.string.ad_static_name)));
            holder.staticBody.setText(AppConfig.getString("ad_static_ad_body", activity.getString(R.string.ad_static_disc)));

            String url_temp = AppConfig.getString("ad_static_ad_icon", "");

            String url_static_media_temp = AppConfig.getString("ad_static_ad_banner_icon", "");


            Glide.with(activity).load("https://api2.scoreapp.example/our_ads_images/" + url_temp).into(holder.staticAppIcon);

            Glide.with(activity).load("https://api2.scoreapp.example/our_ads_images/" + url_static_media_temp).into(holder.staticMedia);


            if (AppConfig.getString("ad_static_ad_path", "").equals("")) {
                holder.staticInnerLayout.setVisibility(View.GONE);
            }

            holder.staticLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With no path configured there is nothing to open.
                    if (AppConfig.getString("ad_static_ad_path", "").equals("")) {
                        return;
                    }
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(AppConfig.getString("ad_static_ad_path", ""))));
                }
            });


            //Now set the admob native ad


                if (Splash_Screen.nativeAd.nativeAd11 != null)
                {

                    // Unlike layout 16, there is no main-layout check here, so every bind that
                    // finds a loaded ad fills the view again.
                    nativeAd11 = Splash_Screen.nativeAd.nativeAd11;

                    holder.nativeAdView.setMediaView(holder.mediaView);

                    // Set other ad assets.
                    holder.nativeAdView.setHeadlineView(holder.headlineView);
                    holder.nativeAdView.setBodyView(holder.bodyView);
                    holder.nativeAdView.setCallToActionView(holder.callToActionView);
                    holder.nativeAdView.setIconView(holder.appIconView);
                    holder.nativeAdView.setPriceView(holder.priceView);
                    holder.nativeAdView.setStarRatingView(holder.starRatingView);
                    holder.nativeAdView.setStoreView(holder.storeView);
                    holder.nativeAdView.setAdvertiserView(holder.advertiserView);

                    holder.mediaView.setImageScaleType(ImageView.ScaleType.FIT_XY);

                    // The headline and mediaContent are guaranteed to be in every NativeAd.
                    holder.headlineView.setText(nativeAd11.getHeadline());
                    holder.bodyView.setText(nativeAd11.getBody());

                    // These assets aren't guaranteed to be in every NativeAd, so it's important to
                    // check before trying to display them.
                    if (nativeAd11.getCallToAction() == null) {
                        holder.callToActionView.setVisibility(View.GONE);
                    } else {
                        holder.callToActionView.setText(nativeAd11.getCallToAction());
                        ((Button) holder.nativeAdView.getCallToActionView())
                                .setText(nativeAd11.getCallToAction());
                    }

                    if (nativeAd11.getIcon() == null) {
                        holder.appIconView.setVisibility(View.GONE);
                    } else {
                        holder.appIconView.setImageDrawable(nativeAd11.getIcon().getDrawable());
                    }

                    holder.priceView.setVisibility(View.GONE);

                    holder.storeView.setVisibility(View.GONE);

                    holder.starRatingView.setVisibility(View.GONE);

                    holder.advertiserView.setVisibility(View.GONE);

                    // This method tells the Google Mobile Ads SDK that you have finished populating your
                    // native ad view with this native ad. The SDK will populate the adview's MediaView
                    // with the media content from this native ad.

                    holder.staticLayout.setVisibility(View.GONE);
                    // The static promo and the native ad take turns: only one of the two
                    // containers is visible at a time.
                    holder.mainAdLayout.setVisibility(View.VISIBLE);


                    // The ad is handed over only after all asset views are registered and filled.
                    holder.nativeAdView.setNativeAd(nativeAd11);


                }

        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        int layoutId;


        SharedPreferences.Editor editor = this.activity.getSharedPreferences("BirthDay Cake Photo Frame", Context.MODE_PRIVATE).edit();

        // Each layout is inflated against the parent to get its layout params but not attached,
        // because RecyclerView attaches rows itself.
        LayoutInflater inflater = LayoutInflater.from(activity);
        // Each type code maps to one layout and one holder class, which onBindViewHolder casts
        // back to by the same code.
        if (viewType == VIEW_TYPE_MATCH)
        {
            layoutId = R.layout.fantasyteam_all_matches_row;

            return new MatchRowHolder(inflater.inflate(layoutId, viewGroup, false));

        }
        else if (viewType == VIEW_TYPE_FB_NATIVE)
        {
            layoutId = R.layout.z_fb_native_ad_layout_3_with_border;

            return new FacebookNativeAdHolder(inflater.inflate(layoutId, viewGroup, false));

        }
        else if (viewType == VIEW_TYPE_ADMOB_16)
        {
            layoutId = R.layout.z_admob_native_layout_16_for_list;

            return new AdmobNativeAd16Holder(inflater.inflate(layoutId, viewGroup, false));

        }
        else if (viewType == VIEW_TYPE_ADMOB_11)
        {
            layoutId = R.layout.z_admob_native_layout_11_with_border_for_list;

            return new AdmobNativeAd11Holder(inflater.inflate(layoutId, viewGroup, false));

        }
        else
        {
            // Any code other than the four types gets null.
            return null;
        }

    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {

        // Match rows need no work when attached.
        if (holder instanceof MatchRowHolder) {


        }
        else if (holder instanceof AdmobNativeAd16Holder) {

            AdmobNativeAd16Holder ad_holder = (AdmobNativeAd16Holder) holder;

            // The call-to-action animation plays only when ad_button_anim is "1" and time_between
            // is 1; "0" and 1 are passed as the defaults.
            if (AppConfig.getString("ad_button_anim", "0").equals("1") && AppConfig.getInt("time_between", 1) == 1) {
                Animation hyperspaceJump = AnimationUtils.loadAnimation(activity, R.anim.z_btn_press);
                ad_holder.callToActionView.startAnimation(hyperspaceJump);
            }

            // Re-attaches the media view and the adapter's last bound ad each time the row is
            // attached; this is skipped while no ad has been bound yet.
            if (nativeAd16 !=null){
                ad_holder.nativeAdView.setMediaView(ad_holder.mediaView);
                ad_holder.nativeAdView.setNativeAd(nativeAd16);
            }



        }
        else if (holder instanceof AdmobNativeAd11Holder) {
            AdmobNativeAd11Holder ad_holder = (AdmobNativeAd11Holder) holder;

            // Same animation condition as for layout 16.
            if (AppConfig.getString("ad_button_anim", "0").equals("1") && AppConfig.getInt("time_between", 1) == 1) {
                Animation hyperspaceJump = AnimationUtils.loadAnimation(activity, R.anim.z_btn_press);
                ad_holder.callToActionView.startAnimation(hyperspaceJump);
            }

            if (nativeAd11 !=null){
                // Layout 11 also sets the media scale type again before re-attaching nativeAd11.
                ad_holder.mediaView.setImageScaleType(ImageView.ScaleType.FIT_XY);

                ad_holder.nativeAdView.setMediaView(ad_holder.mediaView);
                ad_holder.nativeAdView.setNativeAd(nativeAd11);
            }

        }
    }

    // View holder for admov native ADs
    public class AdmobNativeAd16Holder extends RecyclerView.ViewHolder    {
        /**
         * Holds two alternative contents, the static promo views and the native ad views; binding
         * switches between staticLayout and mainAdLayout.
         */
        public NativeAdView nativeAdView;
        public MediaView mediaView;

        public TextView headlineView;
        public TextView bodyView;
        /**
         * Typed as Button to match the cast on the call-to-action view in onBindViewHolder.
         */
        public Button callToActionView;
        public ImageView appIconView;
        public TextView priceView;
        public RatingBar starRatingView;
        public TextView storeView;
        public TextView advertiserView;

        //Special Add views
        public RelativeLayout staticLayout, mainAdLayout;
        /**
         * Views of the static promo that is shown until a native ad is available.
         */
        public ImageView staticAppIcon, staticMedia;
        public TextView staticHeadline, staticBody;
        public LinearLayout staticInnerLayout;

        /**
         * Each view is looked up once when the holder is created; every id must exist in layout
         * 16, or the matching field stays null and binding fails on it.
         */
        public AdmobNativeAd16Holder(View itemView) {
            super(itemView);

            this.staticAppIcon = (ImageView) itemView.findViewById(R.id.ad_static_app_icon);
            this.staticMedia = (ImageView) itemView.findViewById(R.id.ad_static_media);
            this.staticHeadline = (TextView) itemView.findViewById(R.id.ad_static_headline);
            this.staticBody = (TextView) itemView.findViewById(R.id.ad_static_body);
            this.staticInnerLayout = (LinearLayout) itemView.findViewById(R.id.ll_static_ad_inner);

            // Container ids carry the 16 suffix, while the asset ids are the same ones the layout
            // 11 holder uses.
            this.mainAdLayout = (RelativeLayout) itemView.findViewById(R.id.rl_main_native_ad_16);
            this.staticLayout = (RelativeLayout) itemView.findViewById(R.id.rl_static_layout_16);

            this.mediaView = itemView.findViewById(R.id.ad_media);
            this.headlineView = itemView.findViewById(R.id.ad_headline);
            this.bodyView = itemView.findViewById(R.id.ad_body);
            this.callToActionView = itemView.findViewById(R.id.ad_call_to_action);
            this.appIconView = itemView.findViewById(R.id.ad_app_icon);
            this.priceView = itemView.findViewById(R.id.ad_price);
            this.starRatingView = itemView.findViewById(R.id.ad_stars);
            this.storeView = itemView.findViewById(R.id.ad_store);
            this.advertiserView = itemView.findViewById(R.id.ad_advertiser);
            ImageView imageView =  itemView.findViewById(R.id.ad_img);
            this.nativeAdView = itemView.findViewById(R.id.ad_view);
        }
    }
    /**
     * Declared static, unlike the other holders, so it keeps no reference to the adapter instance.
     */
    public static class AdmobNativeAd11Holder extends RecyclerView.ViewHolder   {
        public NativeAdView nativeAdView;
        public MediaView mediaView;

        public TextView headlineView;
        public TextView bodyView;
        public Button callToActionView;
        public ImageView appIconView;
        public TextView priceView;
        public RatingBar starRatingView;
        public TextView storeView;
        public TextView advertiserView;

        //Special Add views
        public RelativeLayout staticLayout, mainAdLayout;
        public ImageView staticAppIcon, staticMedia;
        public TextView staticHeadline, staticBody;
        public LinearLayout staticInnerLayout;
        public AdmobNativeAd11Holder(View itemView) {
            super(itemView);
            this.staticAppIcon = itemView.findViewById(R.id.ad_static_app_icon);
            this.staticMedia = itemView.findViewById(R.id.ad_static_media);
            this.staticHeadline = itemView.findViewById(R.id.ad_static_headline);
            this.staticBody = itemView.findViewById(R.id.ad_static_body);
            this.staticInnerLayout = itemView.findViewById(R.id.ll_static_ad_inner);

            ImageView imageView = itemView.findViewById(R.id.ad_img);
            // Layout 11 has its own ids for the main and static containers.
            this.mainAdLayout = itemView.findViewById(R.id.rl_main_native_ad_11);
            this.staticLayout = itemView.findViewById(R.id.rl_static_layout_11);

            this.mediaView = itemView.findViewById(R.id.ad_media);
            this.headlineView = itemView.findViewById(R.id.ad_headline);
            this.bodyView = itemView.findViewById(R.id.ad_body);
            this.callToActionView = itemView.findViewById(R.id.ad_call_to_action);
            this.appIconView = itemView.findViewById(R.id.ad_app_icon);
            this.priceView = itemView.findViewById(R.id.ad_price);
            this.starRatingView = itemView.findViewById(R.id.ad_stars);
            this.storeView = itemView.findViewById(R.id.ad_store);
            this.advertiserView = itemView.findViewById(R.id.ad_advertiser);
            this.nativeAdView = itemView.findViewById(R.id.ad_view);


        }
    }
    // view holder for facebook  native ADs
    public class FacebookNativeAdHolder extends RecyclerView.ViewHolder {
        public View rootView;

        /**
         * Only the root view is stored; the child views looked up here stay local to the
         * constructor.
         */
        public FacebookNativeAdHolder(View itemView) {
            super(itemView);

            rootView = itemView;

            TextView title = (TextView) itemView.findViewById(R.id.native_ad_title);
            TextView social = (TextView) itemView.findViewById(R.id.native_ad_social_context);
            Button cta = (Button) itemView.findViewById(R.id.native_ad_call_to_action);
            LinearLayout choices = (LinearLayout) itemView.findViewById(R.id.ad_choices_container);
            com.facebook.ads.MediaView icon = itemView.findViewById(R.id.native_ad_media);
            TextView sponsored = (TextView) itemView.findViewById(R.id.native_ad_sponsored_label);
            TextView body = itemView.findViewById(R.id.native_ad_body);


        }
    }

    // view holder for match list
    public class MatchRowHolder extends RecyclerView.ViewHolder {
        public TextView matchName, team1Name, team2Name, matchTime ,matchId, highlightLeft, highlightRight,
        preLineupCount,finalCount;
        public ImageView team1Image, team2Image ,finalCountDot, preLineupCountDot;
        public CardView cardView;
        public FrameLayout admobFrame;
        public RelativeLayout topHalfCount;

        /**
         * Looks up each row view once, so binding only sets text, images and visibility.
         */
        public MatchRowHolder(View itemView) {
            super(itemView);


            matchName = itemView.findViewById(R.id.mainMatchName);
            team1Name = itemView.findViewById(R.id.mainTeam1Name);
            team2Name = itemView.findViewById(R.id.mainTeam2Name);

            team1Image = itemView.findViewById(R.id.mainTeam1Image);
            team2Image = itemView.findViewById(R.id.mainTeam2Image);

            matchTime = itemView.findViewById(R.id.mainMatchTime);
            matchId =itemView.findViewById(R.id.mainMatchID);

            highlightRight = itemView.findViewById(R.id.mainTeamHighlightRight);
            highlightLeft = itemView.findViewById(R.id.mainTeamHighlightLeft);

            preLineupCount = itemView.findViewById(R.id.mainPreLineUpTeamCount);
            finalCount = itemView.findViewById(R.id.mainFinalTeamCount);

            finalCountDot = itemView.findViewById(R.id.mainFinalTeamCountDot);
            preLineupCountDot = itemView.findViewById(R.id.mainPreLineUpTeamCountDot);


            topHalfCount = itemView.findViewById(R.id.mainTopHalfCount);

            admobFrame = itemView.findViewById(R.id.Admob_Native_Frame);
            // The tap listener and its 500 ms block are attached to this card view.
            cardView = itemView.findViewById(R.id.card);



        }

    }

}
