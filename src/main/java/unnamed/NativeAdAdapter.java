/*
 * Feeds a RecyclerView a mixed list of venue entries and ad slots, choosing a layout per item by
 * its class. getItemViewType maps each item to a type, onCreateViewHolder inflates the matching
 * layout, and onBindViewHolder fills it: venues from their VenueInfo fields, and AdMob slots first
 * with a house ad built from AppConfig strings, then, when Splash_Screen.nativeAd holds a loaded
 * ad, with that ad instead. The bound ad is cached in nativeAd16 or nativeAd11, and
 * onViewAttachedToWindow reads that cache to re-register the ad and run an optional button
 * animation, so attaching relies on an earlier bind having set it.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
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
import com.cynorix.liveipl.livescore.R;

import java.util.ArrayList;
import java.util.Objects;

public class NativeAdAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The caller's list object itself, not a copy, so later changes to it change what getItemCount
     * and binding see; the class of each element picks its view type.
     */
    public ArrayList<Object> items;

    /**
     * Set during binding from Splash_Screen.nativeAd and read again in onViewAttachedToWindow;
     * each stays null until a bind finds a loaded ad of its layout.
     */
    public NativeAd nativeAd16, nativeAd11;

    /**
     * Holder for the layout-11 AdMob slot: one view carrying a house-ad block (the static fields)
     * and a NativeAdView block (the ad fields); binding hides the house block once a real ad is
     * shown.
     */
    public static class AdMobNative11ViewHolder extends RecyclerView.ViewHolder {

        public ImageView staticAppIcon;
        public ImageView staticMedia;
        public TextView staticHeadline;
        public TextView staticBody;
        public LinearLayout staticInnerLayout;
        public RelativeLayout staticLayout;
        public RelativeLayout mainAdLayout;
        public MediaView adMedia;
        public TextView adHeadline;
        public TextView adBody;
        public Button adCallToAction;
        public ImageView adAppIcon;
        public TextView adPrice;
        public RatingBar adStars;
        public TextView adStore;
        public TextView adAdvertiser;
        public NativeAdView adView;

        public AdMobNative11ViewHolder(View view) {
            super(view);
            staticAppIcon = view.findViewById(R.id.ad_static_app_icon);
            staticMedia = view.findViewById(R.id.ad_static_media);
            staticHeadline = view.findViewById(R.id.ad_static_headline);
            staticBody = view.findViewById(R.id.ad_static_body);
            staticInnerLayout = view.findViewById(R.id.ll_static_ad_inner);
            ImageView adImg = view.findViewById(R.id.ad_img);
            // The outer ad container and the house-ad container have ids specific to this layout;
            // every other id is the same one the layout-16 holder looks up.
            mainAdLayout = view.findViewById(R.id.rl_main_native_ad_11);
            staticLayout = view.findViewById(R.id.rl_static_layout_11);


            adMedia = view.findViewById(R.id.ad_media);
            adHeadline = view.findViewById(R.id.ad_headline);
            adBody = view.findViewById(R.id.ad_body);
            adCallToAction = view.findViewById(R.id.ad_call_to_action);
            adAppIcon = view.findViewById(R.id.ad_app_icon);
            adPrice = view.findViewById(R.id.ad_price);
            adStars = view.findViewById(R.id.ad_stars);
            adStore = view.findViewById(R.id.ad_store);
            adAdvertiser = view.findViewById(R.id.ad_advertiser);
            adView = view.findViewById(R.id.ad_view);


        }
    }

    /**
     * Holder for the layout-16 AdMob slot, the one created for view type 2, with the same house-ad
     * and NativeAdView fields as the layout-11 holder.
     */
    public class AdMobNative16ViewHolder extends RecyclerView.ViewHolder {

        public ImageView staticAppIcon;
        public ImageView staticMedia;
        public TextView staticHeadline;
        public TextView staticBody;
        public LinearLayout staticInnerLayout;
        public RelativeLayout staticLayout;
        public RelativeLayout mainAdLayout;
        public MediaView adMedia;
        public TextView adHeadline;
        public TextView adBody;
        public Button adCallToAction;
        public ImageView adAppIcon;
        public TextView adPrice;
        public RatingBar adStars;
        public TextView adStore;
        public TextView adAdvertiser;
        public NativeAdView adView;

        public AdMobNative16ViewHolder(View view) {
            super(view);
            staticAppIcon = view.findViewById(R.id.ad_static_app_icon);
            staticMedia = view.findViewById(R.id.ad_static_media);
            staticHeadline = view.findViewById(R.id.ad_static_headline);
            staticBody = view.findViewById(R.id.ad_static_body);
            staticInnerLayout = view.findViewById(R.id.ll_static_ad_inner);
            // Only these two container ids differ from the layout-11 holder; the rest are shared
            // names looked up in this layout.
            mainAdLayout = view.findViewById(R.id.rl_main_native_ad_16);
            staticLayout = view.findViewById(R.id.rl_static_layout_16);


            adMedia = view.findViewById(R.id.ad_media);
            adHeadline = view.findViewById(R.id.ad_headline);
            adBody = view.findViewById(R.id.ad_body);
            adCallToAction = view.findViewById(R.id.ad_call_to_action);
            adAppIcon = view.findViewById(R.id.ad_app_icon);
            adPrice = view.findViewById(R.id.ad_price);
            adStars = view.findViewById(R.id.ad_stars);
            adStore = view.findViewById(R.id.ad_store);
            adAdvertiser = view.findViewById(R.id.ad_advertiser);
            adView = view.findViewById(R.id.ad_view);
            ImageView adImg = view.findViewById(R.id.ad_img);


        }
    }

    /**
     * Holder for one venue card; venueCard is the view that gets the fade animation on every bind.
     */
    public class VenueViewHolder extends RecyclerView.ViewHolder {
        public ImageView stadiumImage;
        public TextView stadiumName, stadiumHometeam, stadiumLocation, stadiumOpened, stadiumCapacity;
        public CardView venueCard;
        public FrameLayout adFrame;


        public VenueViewHolder(View view) {
            super(view);
            stadiumImage = view.findViewById(R.id.stadiumImg);
            stadiumName = view.findViewById(R.id.stadiumName);
            stadiumHometeam = view.findViewById(R.id.stadiumHometeam);
            stadiumLocation = view.findViewById(R.id.stadiumLocation);
            stadiumOpened = view.findViewById(R.id.stadiumOpened);
            stadiumCapacity = view.findViewById(R.id.stadiumCapacity);
            venueCard = view.findViewById(R.id.venuesCardCView);
            adFrame = view.findViewById(R.id.Admob_Native_Frame);
            CardView cardView = view.findViewById(R.id.cards);


        }
    }

    public class FacebookNativeViewHolder  extends RecyclerView.ViewHolder {
        public View rootView;

        public FacebookNativeViewHolder(View view) {
            super(view);

            rootView = view;

            TextView nativeAdTitle;
            TextView nativeAdSocialContext;
            Button nativeAdCallToAction;
            LinearLayout adChoicesContainer;
            com.facebook.ads.MediaView nativeAdMedia;
            TextView nativeAdSponsoredLabel;
            TextView nativeAdBody;

            nativeAdTitle = rootView.findViewById(R.id.native_ad_title);
            nativeAdSocialContext = rootView.findViewById(R.id.native_ad_social_context);
            nativeAdCallToAction = rootView.findViewById(R.id.native_ad_call_to_action);
            adChoicesContainer = rootView.findViewById(R.id.ad_choices_container);
            nativeAdMedia = rootView.findViewById(R.id.native_ad_media);
            nativeAdSponsoredLabel = rootView.findViewById(R.id.native_ad_sponsored_label);
            nativeAdBody = rootView.findViewById(R.id.native_ad_body);

        }
    }

    /**
     * Context for inflating layouts, reading string resources, Glide loads and starting the
     * click-through activity.
     */
    public Activity activity;

    public NativeAdAdapter(Activity act, ArrayList<Object> pendingVenues) {
        activity = act;
        this.items = pendingVenues;
        // Reference to Firebase.
        FirebaseAnalytics.getInstance(act);

        AppConfig.getString("Mediation", "0");
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {

        // VenueInfo gives 0, a Facebook Ad gives 1, and every other item, null included since
        // instanceof is false for null, gives 2, the layout-16 AdMob slot; e.g. the list [venue,
        // venue, marker] yields 0, 0, 2.
        Object pendingVenue = items.get(position);
        if (pendingVenue instanceof VenueInfo) {
            return 0;
        } else if (pendingVenue instanceof Ad) {
            return 1;
        } else {
            return 2;
        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {


        // The type is recomputed from the item so each cast below matches the holder
        // onCreateViewHolder made for that type.
        int viewType = getItemViewType(position);

        if (viewType == 0) {

            VenueViewHolder venueHolder = (VenueViewHolder) holder;
            VenueInfo pendingVenue = (VenueInfo) items.get(position);
            venueHolder.stadiumImage.setImageResource(pendingVenue.imageRes);
            venueHolder.stadiumName.setText(pendingVenue.name);
            // Hometeam is cleared rather than filled, so a recycled card never keeps text from an
            // earlier venue.
            venueHolder.stadiumHometeam.setText(null);
            venueHolder.stadiumLocation.setText(pendingVenue.location);
            venueHolder.stadiumOpened.setText(pendingVenue.opened);
            venueHolder.stadiumCapacity.setText(pendingVenue.capacity);

            // A fresh animation is loaded from resources on every bind and attached to the card.
            venueHolder.venueCard.setAnimation(AnimationUtils.loadAnimation(activity, R.anim.fade_transaction_animation));

        } else if (viewType == 2) {

            AdMobNative16ViewHolder admobNative16ViewHolder = (AdMobNative16ViewHolder) holder;

            // House-ad text comes from AppConfig keys, with the app's string resources passed as
            // the defaults.
            admobNative16ViewHolder.staticHeadline.setText(AppConfig.getString("ad_static_ad_title", activity.getString(R.string.ad_static_name)));
            admobNative16ViewHolder.staticBody.setText(AppConfig.getString("ad_static_ad_body", activity.getString(R.string.ad_static_disc)));

            // Both house-ad images are loaded by Glide from one fixed base address with the
            // configured file name appended.
            Glide.with(activity).load("https://static.ads.example/our_ads_images/" + AppConfig.getString("ad_static_ad_icon", "")).into(admobNative16ViewHolder.staticAppIcon);
            Glide.with(activity).load("https://static.ads.example/our_ads_images/" + AppConfig.getString("ad_static_ad_banner_icon", "")).into(admobNative16ViewHolder.staticMedia);

            // With no click-through path configured, the inner house-ad block is hidden; nothing
            // in this branch makes it visible again.
            if (AppConfig.getString("ad_static_ad_path", "").equals("")) {
                admobNative16ViewHolder.staticInnerLayout.setVisibility(View.GONE);
            }

            // A new listener is set on every bind, replacing the one a recycled view already had.
            admobNative16ViewHolder.staticLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The path is read at click time, so a config change after the bind still
                    // applies.
                    // With no path configured there is nothing to open.
                    if (AppConfig.getString("ad_static_ad_path", "").equals("")) {
                        return;
                    }
                    // ACTION_VIEW lets whichever app handles the parsed URI open it; if none can,
                    // startActivity throws ActivityNotFoundException.
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(AppConfig.getString("ad_static_ad_path", ""))));
                }
            });

            // Only a holder whose main ad block is still hidden gets filled; the block is set
            // VISIBLE at the end of this branch, so rebinding a recycled holder that already shows
            // the ad skips all of this.
            if (admobNative16ViewHolder.mainAdLayout.getVisibility() == View.GONE) {
                //native 16.
                if (Objects.requireNonNull(Splash_Screen.nativeAd).nativeAd16 != null) {
                    // requireNonNull throws NullPointerException when Splash_Screen.nativeAd
                    // itself is null; the check above only skips the block when that object exists
                    // but has no layout-16 ad.
                    nativeAd16 = Objects.requireNonNull(Splash_Screen.nativeAd).nativeAd16;
                    // Each asset view is registered with the NativeAdView before setNativeAd
                    // below, so the ad view knows which child shows which asset.
                    admobNative16ViewHolder.adView.setMediaView(admobNative16ViewHolder.adMedia);
                    admobNative16ViewHolder.adView.setHeadlineView(admobNative16ViewHolder.adHeadline);
                    admobNative16ViewHolder.adView.setBodyView(admobNative16ViewHolder.adBody);
                    admobNative16ViewHolder.adView.setCallToActionView(admobNative16ViewHolder.adCallToAction);
                    admobNative16ViewHolder.adView.setIconView(admobNative16ViewHolder.adAppIcon);
                    admobNative16ViewHolder.adView.setPriceView(admobNative16ViewHolder.adPrice);
                    admobNative16ViewHolder.adView.setStarRatingView(admobNative16ViewHolder.adStars);
                    admobNative16ViewHolder.adView.setStoreView(admobNative16ViewHolder.adStore);
                    admobNative16ViewHolder.adView.setAdvertiserView(admobNative16ViewHolder.adAdvertiser);

                    // FIT_XY stretches the ad image to fill the media view, ignoring its aspect
                    // ratio.
                    admobNative16ViewHolder.adMedia.setImageScaleType(ImageView.ScaleType.FIT_XY);
                    admobNative16ViewHolder.adHeadline.setText(nativeAd16.getHeadline());
                    admobNative16ViewHolder.adBody.setText(nativeAd16.getBody());
                    // An ad without call-to-action text hides the button instead of showing it
                    // empty.
                    if (nativeAd16.getCallToAction() == null)
                        admobNative16ViewHolder.adCallToAction.setVisibility(View.GONE);
                    else {
                        admobNative16ViewHolder.adCallToAction.setText(nativeAd16.getCallToAction());
                        ((Button) admobNative16ViewHolder.adView.getCallToActionView()).setText(nativeAd16.getCallToAction());
                    }

                    // Likewise, an ad without an icon hides the icon view.
                    if (nativeAd16.getIcon() == null) {
                        admobNative16ViewHolder.adAppIcon.setVisibility(View.GONE);
                    } else {
                        admobNative16ViewHolder.adAppIcon.setImageDrawable(nativeAd16.getIcon().getDrawable());
                    }

                    // Hide price, store, rating and advertiser
                    admobNative16ViewHolder.adPrice.setVisibility(View.GONE);
                    admobNative16ViewHolder.adStore.setVisibility(View.GONE);
                    admobNative16ViewHolder.adStars.setVisibility(View.GONE);
                    admobNative16ViewHolder.adAdvertiser.setVisibility(View.GONE);
                    // Swapping the two blocks here is what the visibility check above relies on:
                    // the house ad goes away and the main block turns visible.
                    admobNative16ViewHolder.staticLayout.setVisibility(View.GONE);
                    admobNative16ViewHolder.mainAdLayout.setVisibility(View.VISIBLE);
                    // setNativeAd comes last, after every asset view has been registered and
                    // filled.
                    admobNative16ViewHolder.adView.setNativeAd(nativeAd16);
                }
            }

        } else if (viewType == 3) {

            AdMobNative11ViewHolder admobNative11ViewHolder = (AdMobNative11ViewHolder) holder;

            admobNative11ViewHolder.staticHeadline.setText(AppConfig.getString("ad_static_ad_title", activity.getString(R.string.ad_static_name)));
            admobNative11ViewHolder.staticBody.setText(AppConfig.getString("ad_static_ad_body", activity.getString(R.string.ad_static_disc)));

            Glide.with(activity).load("https://static.ads.example/our_ads_images/" + AppConfig.getString("ad_static_ad_icon", "")).into(admobNative11ViewHolder.staticAppIcon);
            Glide.with(activity).load("https://static.ads.example/our_ads_images/" + AppConfig.getString("ad_static_ad_banner_icon", "")).into(admobNative11ViewHolder.staticMedia);

            if (AppConfig.getString("ad_static_ad_path", "").equals("")) {
                admobNative11ViewHolder.staticInnerLayout.setVisibility(View.GONE);
            }

            admobNative11ViewHolder.staticLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With no path configured there is nothing to open.
                    if (AppConfig.getString("ad_static_ad_path", "").equals("")) {
                        return;
                    }
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(AppConfig.getString("ad_static_ad_path", ""))));
                }
            });

            // Unlike the layout-16 branch, this one has no visibility check, so every bind refills
            // the views whenever a layout-11 ad exists.
            if (Objects.requireNonNull(Splash_Screen.nativeAd).nativeAd11 != null) {
                nativeAd11 = Objects.requireNonNull(Splash_Screen.nativeAd).nativeAd11;
                admobNative11ViewHolder.adView.setMediaView(admobNative11ViewHolder.adMedia);
                admobNative11ViewHolder.adView.setHeadlineView(admobNative11ViewHolder.adHeadline);
                admobNative11ViewHolder.adView.setBodyView(admobNative11ViewHolder.adBody);
                admobNative11ViewHolder.adView.setCallToActionView(admobNative11ViewHolder.adCallToAction);
                admobNative11ViewHolder.adView.setIconView(admobNative11ViewHolder.adAppIcon);
                admobNative11ViewHolder.adView.setPriceView(admobNative11ViewHolder.adPrice);
                admobNative11ViewHolder.adView.setStarRatingView(admobNative11ViewHolder.adStars);
                admobNative11ViewHolder.adView.setStoreView(admobNative11ViewHolder.adStore);
                admobNative11ViewHolder.adView.setAdvertiserView(admobNative11ViewHolder.adAdvertiser);

                admobNative11ViewHolder.adMedia.setImageScaleType(ImageView.ScaleType.FIT_XY);
                admobNative11ViewHolder.adHeadline.setText(nativeAd11.getHeadline());
                admobNative11ViewHolder.adBody.setText(nativeAd11.getBody());
                if (nativeAd11.getCallToAction() == null)
                    admobNative11ViewHolder.adCallToAction.setVisibility(View.GONE);
                else {
                    admobNative11ViewHolder.adCallToAction.setText(nativeAd11.getCallToAction());
                    ((Button) admobNative11ViewHolder.adView.getCallToActionView()).setText(nativeAd11.getCallToAction());
                }

                if (nativeAd11.getIcon() == null) {
                    admobNative11ViewHolder.adAppIcon.setVisibility(View.GONE);
                } else {
                    admobNative11ViewHolder.adAppIcon.setImageDrawable(nativeAd11.getIcon().getDrawable());
                }

                // Hide price, store, rating and advertiser
                admobNative11ViewHolder.adPrice.setVisibility(View.GONE);
                admobNative11ViewHolder.adStore.setVisibility(View.GONE);
                admobNative11ViewHolder.adStars.setVisibility(View.GONE);
                admobNative11ViewHolder.adAdvertiser.setVisibility(View.GONE);
                admobNative11ViewHolder.staticLayout.setVisibility(View.GONE);
                admobNative11ViewHolder.mainAdLayout.setVisibility(View.VISIBLE);
                admobNative11ViewHolder.adView.setNativeAd(nativeAd11);
            }

        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        SharedPreferences sp = activity.getSharedPreferences("BirthDay Cake Photo Frame", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();

        LayoutInflater inflater = LayoutInflater.from(activity);

        //creating a fresh ViewHolder...
        if (i == 0) {
            // The parent is passed only for layout params, with attachToRoot false, since
            // RecyclerView attaches item views itself.
            View v1 = inflater.inflate(R.layout.fantasyteam_venues, viewGroup, false);
            return new VenueViewHolder(v1);
        } else if (i == 1) {
            return new FacebookNativeViewHolder(inflater.inflate(R.layout.z_fb_native_ad_layout_3_with_border, viewGroup, false));

        } else if (i == 2) {
            View v3 = inflater.inflate(R.layout.z_admob_native_layout_16_for_list, viewGroup, false);
            return new AdMobNative16ViewHolder(v3);
        } else if (i == 3) {
            View v6 = inflater.inflate(R.layout.z_admob_native_layout_11_with_border_for_list, viewGroup, false);
            return new AdMobNative11ViewHolder(v6);

        }
        return null;
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {

        // Venue holders need nothing on attach; only the two AdMob holders are handled.
        if (holder instanceof VenueViewHolder) {

        } else if (holder instanceof AdMobNative16ViewHolder) {
            AdMobNative16ViewHolder admobNative16ViewHolder = (AdMobNative16ViewHolder) holder;

            // The button pulse runs only when ad_button_anim is the string "1" and time_between
            // reads 1; a missing time_between defaults to 1, so then the first flag alone decides,
            // while e.g. time_between 3 gives no animation.
            if (AppConfig.getString("ad_button_anim", "0").equals("1")) {
                if (AppConfig.getInt("time_between", 1) == 1) {
                    Animation btnAnimation = AnimationUtils.loadAnimation(activity, R.anim.z_btn_press);
                    admobNative16ViewHolder.adCallToAction.startAnimation(btnAnimation);
                }
            }

            // Re-registers the cached ad with this holder's views on each attach; while nativeAd16
            // is still null, because no bind has found a layout-16 ad yet, nothing is done.
            if (nativeAd16 != null) {
                admobNative16ViewHolder.adView.setMediaView(admobNative16ViewHolder.adMedia);
                admobNative16ViewHolder.adView.setNativeAd(nativeAd16);
            }

        } else if (holder instanceof AdMobNative11ViewHolder) {
            AdMobNative11ViewHolder admobNative11ViewHolder = (AdMobNative11ViewHolder) holder;

            // The same two-flag animation rule as for the layout-16 holder.
            if (AppConfig.getString("ad_button_anim", "0").equals("1")) {
                if (AppConfig.getInt("time_between", 1) == 1) {
                    Animation btnAnimation = AnimationUtils.loadAnimation(activity, R.anim.z_btn_press);
                    admobNative11ViewHolder.adCallToAction.startAnimation(btnAnimation);
                }
            }

            // For layout 11 the FIT_XY scale type is set again before the media view and the
            // cached ad are re-registered.
            if (nativeAd11 != null) {
                admobNative11ViewHolder.adMedia.setImageScaleType(ImageView.ScaleType.FIT_XY);
                admobNative11ViewHolder.adView.setMediaView(admobNative11ViewHolder.adMedia);
                admobNative11ViewHolder.adView.setNativeAd(nativeAd11);
            }

        }
    }
}
