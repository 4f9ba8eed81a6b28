/*
 * Feeds a RecyclerView from one mixed list in which each element is a RecordItem, a Facebook Ad,
 * or anything else, and anything else is shown as an AdMob native ad slot. getItemViewType maps
 * each element to a view type, and onCreateViewHolder inflates the matching layout and holder.
 * onBindViewHolder fills record rows with text, and fills ad slots first with a configurable
 * static promotion and then, if the splash screen has preloaded a native ad, with that live ad.
 * The live ad is kept in adapter fields shared by all holders, and onViewAttachedToWindow reads
 * those fields to register the ad again and may animate the call-to-action button each time a slot
 * comes into view. Ad text, images, link and the animation switch are read from AppConfig at bind,
 * click or attach time.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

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

public class AdListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Used as the Glide context, the layout inflater source, the animation loader and the starter
     * of the static ad's link intent.
     */
    public Activity activity;
    /**
     * The caller's list itself, not a copy, so getItemCount and binding always read its current
     * contents.
     */
    public ArrayList<Object> items;
    /**
     * The last live ad bound into a type 2 slot. It is a single adapter-wide field, so every such
     * slot shares the same ad object. It stays null until the first bind that finds a preloaded
     * ad.
     */
    public NativeAd nativeAd14;
    /**
     * Counterpart of nativeAd14 for AdmobNativeHolder11 slots. It is set in the type 3 bind branch
     * and read on attach.
     */
    public NativeAd nativeAd11;

    /**
     * Holds the three text views of a record row, looked up when the holder is created so each
     * bind can set text directly.
     */
    public class RecordHolder extends RecyclerView.ViewHolder {
        public TextView recordScore;
        public TextView topRecorderName;
        public TextView topRecorderPos;

        public RecordHolder(View view) {
            super(view);
            // All three text views must exist in the record item layout, or setText in onBindViewHolder fails.
            topRecorderPos = (TextView) view.findViewById(R.id.top_recorderPos);
            topRecorderName = (TextView) view.findViewById(R.id.top_recorderName);
            recordScore = (TextView) view.findViewById(R.id.record_score);
        }
    }

    /**
     * Caches the views of the type 2 ad layout, which carries two alternatives: the static
     * promotion under staticLayout and the live AdMob ad under mainAdLayout. The live ad's asset
     * views are handed to nativeAdView at bind time.
     */
    public class AdmobNativeHolder14 extends RecyclerView.ViewHolder {
        public MediaView adMedia;
        public TextView adHeadline, adBody, adPrice, adStore, adAdvertiser;
        public Button adCallToAction;
        public ImageView adAppIcon;
        public RatingBar adStarRating;
        public NativeAdView nativeAdView;
        public ImageView staticAppIcon, staticMedia;
        public TextView staticHeadline, staticBody;
        public LinearLayout staticInnerLayout;
        public RelativeLayout mainAdLayout, staticLayout;

        public AdmobNativeHolder14(View view) {
            super(view);
            staticAppIcon = (ImageView) view.findViewById(R.id.ad_static_app_icon);
            staticMedia = (ImageView) view.findViewById(R.id.ad_static_media);
            staticHeadline = (TextView) view.findViewById(R.id.ad_static_headline);
            staticBody = (TextView) view.findViewById(R.id.ad_static_body);
            staticInnerLayout = (LinearLayout) view.findViewById(R.id.ll_static_ad_inner);

            // These container ids differ from the type 3 holder's. The visibility swap between the
            // static and the live ad acts on these two layouts.
            mainAdLayout = (RelativeLayout) view.findViewById(R.id.rl_main_native_ad_16);
            staticLayout = (RelativeLayout) view.findViewById(R.id.rl_static_layout_16);

            adMedia = (MediaView) view.findViewById(R.id.ad_media);
            adHeadline = (TextView) view.findViewById(R.id.ad_headline);
            adBody = (TextView) view.findViewById(R.id.ad_body);
            adCallToAction = (Button) view.findViewById(R.id.ad_call_to_action);
            adAppIcon = (ImageView) view.findViewById(R.id.ad_app_icon);
            adPrice = (TextView) view.findViewById(R.id.ad_price);
            adStarRating = (RatingBar) view.findViewById(R.id.ad_stars);
            adStore = (TextView) view.findViewById(R.id.ad_store);
            adAdvertiser = (TextView) view.findViewById(R.id.ad_advertiser);
            nativeAdView = (NativeAdView) view.findViewById(R.id.ad_view);

            ImageView adImg = (ImageView) view.findViewById(R.id.ad_img);
        }
    }

    /**
     * Same view set as AdmobNativeHolder14, looked up in the type 3 layout. Being a static nested
     * class, it holds no reference to the adapter.
     */
    public static class AdmobNativeHolder11 extends RecyclerView.ViewHolder {
        public MediaView adMedia;
        public TextView adHeadline, adBody, adPrice, adStore, adAdvertiser;
        public Button adCallToAction;
        public ImageView adAppIcon;
        public RatingBar adStarRating;
        public NativeAdView nativeAdView;
        public ImageView staticAppIcon, staticMedia;
        public TextView staticHeadline, staticBody;
        public LinearLayout staticInnerLayout;
        public RelativeLayout mainAdLayout, staticLayout;

        public AdmobNativeHolder11(View view) {
            super(view);
            staticAppIcon = (ImageView) view.findViewById(R.id.ad_static_app_icon);
            staticMedia = (ImageView) view.findViewById(R.id.ad_static_media);
            staticHeadline = (TextView) view.findViewById(R.id.ad_static_headline);
            staticBody = (TextView) view.findViewById(R.id.ad_static_body);
            staticInnerLayout = (LinearLayout) view.findViewById(R.id.ll_static_ad_inner);

            ImageView adImg = (ImageView) view.findViewById(R.id.ad_img);

            mainAdLayout = (RelativeLayout) view.findViewById(R.id.rl_main_native_ad_11);
            staticLayout = (RelativeLayout) view.findViewById(R.id.rl_static_layout_11);

            adMedia = (MediaView) view.findViewById(R.id.ad_media);
            adHeadline = (TextView) view.findViewById(R.id.ad_headline);
            adBody = (TextView) view.findViewById(R.id.ad_body);
            adCallToAction = (Button) view.findViewById(R.id.ad_call_to_action);
            adAppIcon = (ImageView) view.findViewById(R.id.ad_app_icon);
            adPrice = (TextView) view.findViewById(R.id.ad_price);
            adStarRating = (RatingBar) view.findViewById(R.id.ad_stars);
            adStore = (TextView) view.findViewById(R.id.ad_store);
            adAdvertiser = (TextView) view.findViewById(R.id.ad_advertiser);
            nativeAdView = (NativeAdView) view.findViewById(R.id.ad_view);
        }
    }

    /**
     * Holds the Facebook native ad layout. rootView is the only view this holder keeps as a field.
     */
    public class FacebookAdHolder extends RecyclerView.ViewHolder {

        public View rootView;

        public FacebookAdHolder(View view) {
            super(view);
            this.rootView = view;

            TextView nativeAdTitle = (TextView) view.findViewById(R.id.native_ad_title);
            TextView nativeAdSubtitle = (TextView) view.findViewById(R.id.native_ad_social_context);
            Button nativeAdCallToAction = (Button) view.findViewById(R.id.native_ad_call_to_action);
            LinearLayout layout = (LinearLayout) view.findViewById(R.id.ad_choices_container);
            com.facebook.ads.MediaView nativeAdMedia = (com.facebook.ads.MediaView) view.findViewById(R.id.native_ad_media);
            TextView nativeAdSponsoredLabel = (TextView) view.findViewById(R.id.native_ad_sponsored_label);
            TextView nativeAdBody = (TextView) view.findViewById(R.id.native_ad_body);
        }
    }

    public AdListAdapter(Activity c1, ArrayList<Object> d1) {
        this.activity = c1;
        this.items = d1;
        FirebaseAnalytics.getInstance(c1);

        AppConfig.getString("Mediation", "0");
    }

    @Override
    public int getItemCount() {
        // Ad slots count as rows too, since they sit in the same list as the records.
        return this.items.size();
    }

    // 0: record row, 1: Facebook ad, 2: AdMob native ad
    @Override
    public int getItemViewType(int i) {
        // An element that is neither a RecordItem nor an Ad, including null (instanceof is false
        // for null), falls through to type 2. For example, a plain Object in the list becomes an
        // AdMob slot.
        return this.items.get(i) instanceof RecordItem ? 0 : this.items.get(i) instanceof Ad ? 1 : 2;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder yVar, int i) {
        // Dispatches on the same value that onCreateViewHolder received for this holder, so each
        // cast below matches the holder built for that type. Type 1 has no branch here.
        int c = getItemViewType(i);
        if (c == 0) {
            RecordHolder recordholder = (RecordHolder) yVar;
            RecordItem recorditem = (RecordItem) this.items.get(i);
            recordholder.topRecorderPos.setText(recorditem.position);
            recordholder.topRecorderName.setText(recorditem.name);
            recordholder.recordScore.setText(recorditem.score);
        } else if (c == 2) {
            // The static promotion is filled on every bind, before the live ad check, so the slot
            // has content even when no ad was preloaded.
            AdmobNativeHolder14 admobNativeHolder14 = (AdmobNativeHolder14) yVar;
            // Title and body come from AppConfig, with string resources passed as the defaults.
            admobNativeHolder14.staticHeadline.setText(AppConfig.getString("ad_static_ad_title", activity.getString(R.string.ad_static_name)));
            admobNativeHolder14.staticBody.setText(AppConfig.getString("ad_static_ad_body", activity.getString(R.string.ad_static_disc)));
            // Glide loads each image from a fixed base address plus a file name taken from config.
            // Tying Glide to the activity makes the loads follow that activity's lifecycle.
            Glide.with(activity).load("https://images.adhost.example/our_ads_images/" + AppConfig.getString("ad_static_ad_icon", "")).into(admobNativeHolder14.staticAppIcon);
            Glide.with(activity).load("https://images.adhost.example/our_ads_images/" + AppConfig.getString("ad_static_ad_banner_icon", "")).into(admobNativeHolder14.staticMedia);

            // An empty link setting hides the inner block of the static promotion.
            if (AppConfig.getString("ad_static_ad_path", "").equals("")) {
                admobNativeHolder14.staticInnerLayout.setVisibility(View.GONE);
            }

            // The listener reads the link when clicked rather than capturing it at bind time, so a
            // config change made after binding is still used.
            admobNativeHolder14.staticLayout.setOnClickListener(new View.OnClickListener() {
                @Override  // android.view.View.OnClickListener
                public void onClick(View view) {
                    // With no path configured there is nothing to open.
                    if (AppConfig.getString("ad_static_ad_path", "").equals("")) {
                        return;
                    }
                    // ACTION_VIEW lets the system choose an app that handles the parsed URI. If
                    // none can, startActivity throws ActivityNotFoundException, which is not
                    // caught here.
                    activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(AppConfig.getString("ad_static_ad_path", ""))));
                }
            });

            // The live ad replaces the static one only if the splash screen preloaded one and
            // mainAdLayout is still GONE. This block sets that layout VISIBLE, so later binds of
            // the same recycled holder skip it and keep the views they already show.
            if (admobNativeHolder14.mainAdLayout.getVisibility() == View.GONE && Splash_Screen.nativeAd.nativeAd16 != null) {
                nativeAd14 = Splash_Screen.nativeAd.nativeAd16;
                // Asset views are registered on the NativeAdView before setNativeAd so the SDK can
                // tie clicks and impressions to them.
                admobNativeHolder14.nativeAdView.setMediaView(admobNativeHolder14.adMedia);
                admobNativeHolder14.nativeAdView.setHeadlineView(admobNativeHolder14.adHeadline);
                admobNativeHolder14.nativeAdView.setBodyView(admobNativeHolder14.adBody);
                admobNativeHolder14.nativeAdView.setCallToActionView(admobNativeHolder14.adCallToAction);
                admobNativeHolder14.nativeAdView.setIconView(admobNativeHolder14.adAppIcon);
                admobNativeHolder14.nativeAdView.setPriceView(admobNativeHolder14.adPrice);
                admobNativeHolder14.nativeAdView.setStarRatingView(admobNativeHolder14.adStarRating);
                admobNativeHolder14.nativeAdView.setStoreView(admobNativeHolder14.adStore);
                admobNativeHolder14.nativeAdView.setAdvertiserView(admobNativeHolder14.adAdvertiser);

                admobNativeHolder14.adMedia.setImageScaleType(ImageView.ScaleType.FIT_XY);
                // Headline and body are set directly. The call to action and icon may be null and
                // are hidden in that case.
                admobNativeHolder14.adHeadline.setText(nativeAd14.getHeadline());
                admobNativeHolder14.adBody.setText(nativeAd14.getBody());
                if (nativeAd14.getCallToAction() == null) {
                    admobNativeHolder14.adCallToAction.setVisibility(View.GONE);
                } else {
                    // getCallToActionView returns the button registered above, so the next line
                    // sets the same text on the same view.
                    admobNativeHolder14.adCallToAction.setText(nativeAd14.getCallToAction());
                    ((Button) admobNativeHolder14.nativeAdView.getCallToActionView()).setText(nativeAd14.getCallToAction());
                }

                if (nativeAd14.getIcon() == null) {
                    admobNativeHolder14.adAppIcon.setVisibility(View.GONE);
                } else {
                    admobNativeHolder14.adAppIcon.setImageDrawable(nativeAd14.getIcon().getDrawable());
                }

                // Price, store, rating and advertiser are hidden whatever the ad supplies. Only
                // headline, body, media, icon and button can show.
                admobNativeHolder14.adPrice.setVisibility(View.GONE);
                admobNativeHolder14.adStore.setVisibility(View.GONE);
                admobNativeHolder14.adStarRating.setVisibility(View.GONE);
                admobNativeHolder14.adAdvertiser.setVisibility(View.GONE);

                // This swap is what makes the visibility guard at the top of this block false for
                // this holder on later binds.
                admobNativeHolder14.staticLayout.setVisibility(View.GONE);
                admobNativeHolder14.mainAdLayout.setVisibility(View.VISIBLE);

                // Called last, after every asset view has been registered and filled.
                admobNativeHolder14.nativeAdView.setNativeAd(nativeAd14);
            }
        } else if (c == 3) {
            // Type 3 mirrors type 2, except that the live ad is applied whenever one was
            // preloaded, without checking mainAdLayout. Each bind of this holder therefore
            // registers the ad again.
            AdmobNativeHolder11 admobNativeHolder11 = (AdmobNativeHolder11) yVar;
            admobNativeHolder11.staticHeadline.setText(AppConfig.getString("ad_static_ad_title", activity.getString(R.string.ad_static_name)));
            admobNativeHolder11.staticBody.setText(AppConfig.getString("ad_static_ad_body", activity.getString(R.string.ad_static_disc)));
            Glide.with(activity).load("https://images.adhost.example/our_ads_images/" + AppConfig.getString("ad_static_ad_icon", "")).into(admobNativeHolder11.staticAppIcon);
            Glide.with(activity).load("https://images.adhost.example/our_ads_images/" + AppConfig.getString("ad_static_ad_banner_icon", "")).into(admobNativeHolder11.staticMedia);

            if (AppConfig.getString("ad_static_ad_path", "").equals("")) {
                admobNativeHolder11.staticInnerLayout.setVisibility(View.GONE);
            }

            admobNativeHolder11.staticLayout.setOnClickListener(new View.OnClickListener() {
                @Override  // android.view.View.OnClickListener
                public void onClick(View view) {
                    // With no path configured there is nothing to open.
                    if (AppConfig.getString("ad_static_ad_path", "").equals("")) {
                        return;
                    }
                    activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(AppConfig.getString("ad_static_ad_path", ""))));
                }
            });

            if (Splash_Screen.nativeAd.nativeAd11 != null) {
                nativeAd11 = Splash_Screen.nativeAd.nativeAd11;
                admobNativeHolder11.nativeAdView.setMediaView(admobNativeHolder11.adMedia);
                admobNativeHolder11.nativeAdView.setHeadlineView(admobNativeHolder11.adHeadline);
                admobNativeHolder11.nativeAdView.setBodyView(admobNativeHolder11.adBody);
                admobNativeHolder11.nativeAdView.setCallToActionView(admobNativeHolder11.adCallToAction);
                admobNativeHolder11.nativeAdView.setIconView(admobNativeHolder11.adAppIcon);
                admobNativeHolder11.nativeAdView.setPriceView(admobNativeHolder11.adPrice);
                admobNativeHolder11.nativeAdView.setStarRatingView(admobNativeHolder11.adStarRating);
                admobNativeHolder11.nativeAdView.setStoreView(admobNativeHolder11.adStore);
                admobNativeHolder11.nativeAdView.setAdvertiserView(admobNativeHolder11.adAdvertiser);

                admobNativeHolder11.adMedia.setImageScaleType(ImageView.ScaleType.FIT_XY);
                admobNativeHolder11.adHeadline.setText(nativeAd11.getHeadline());
                admobNativeHolder11.adBody.setText(nativeAd11.getBody());
                if (nativeAd11.getCallToAction() == null) {
                    admobNativeHolder11.adCallToAction.setVisibility(View.GONE);
                } else {
                    admobNativeHolder11.adCallToAction.setText(nativeAd11.getCallToAction());
                    ((Button) admobNativeHolder11.nativeAdView.getCallToActionView()).setText(nativeAd11.getCallToAction());
                }

                if (nativeAd11.getIcon() == null) {
                    admobNativeHolder11.adAppIcon.setVisibility(View.GONE);
                } else {
                    admobNativeHolder11.adAppIcon.setImageDrawable(nativeAd11.getIcon().getDrawable());
                }

                admobNativeHolder11.adPrice.setVisibility(View.GONE);
                admobNativeHolder11.adStore.setVisibility(View.GONE);
                admobNativeHolder11.adStarRating.setVisibility(View.GONE);
                admobNativeHolder11.adAdvertiser.setVisibility(View.GONE);

                admobNativeHolder11.staticLayout.setVisibility(View.GONE);
                admobNativeHolder11.mainAdLayout.setVisibility(View.VISIBLE);

                admobNativeHolder11.nativeAdView.setNativeAd(nativeAd11);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        activity.getSharedPreferences("BirthDay Cake Photo Frame", 0).edit();
        LayoutInflater layoutInflater = LayoutInflater.from(this.activity);
        // Each view type maps to one layout and holder: 0 is the record row, 1 the Facebook ad,
        // and 2 and 3 the AdMob layouts 14 and 11. Any other type returns null.
        if (i == 0) {
            return new RecordHolder(layoutInflater.inflate(R.layout.fantasyteam_records_preview_item, viewGroup, false));
        }
        if (i == 1) {
            return new FacebookAdHolder(layoutInflater.inflate(R.layout.z_fb_native_ad_layout_3_with_border, viewGroup, false));
        }
        if (i == 2) {
            return new AdmobNativeHolder14(layoutInflater.inflate(R.layout.z_admob_native_layout_14_with_border_for_list, viewGroup, false));
        }
        if (i == 3) {
            return new AdmobNativeHolder11(layoutInflater.inflate(R.layout.z_admob_native_layout_11_with_border_for_list, viewGroup, false));
        }
        return null;
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder yVar) {
        // Runs each time a holder's view enters the window, including when it is scrolled back
        // into view. The button animation therefore replays, and the ad is registered again, on
        // every appearance.
        Animation loadAnimation;
        // Record rows get nothing here. FacebookAdHolder matches neither branch below, so it is
        // left untouched as well.
        if (!(yVar instanceof RecordHolder)) {
            if (yVar instanceof AdmobNativeHolder14) {
                AdmobNativeHolder14 admobNativeHolder14 = (AdmobNativeHolder14) yVar;

                // The animation runs only when ad_button_anim is the string "1" and time_between
                // is 1. Since time_between defaults to 1, the flag alone decides when that key is
                // absent; time_between 2 stops the animation even when the flag is "1".
                if (AppConfig.getString("ad_button_anim", "0").equals("1") && AppConfig.getInt("time_between", 1) == 1) {
                    loadAnimation = AnimationUtils.loadAnimation(activity, R.anim.z_btn_press);
                    admobNativeHolder14.adCallToAction.startAnimation(loadAnimation);
                }

                // Registers the media view again and sets the ad again on this holder. nativeAd14
                // is assigned only in onBindViewHolder, so nothing happens until an AdMob row has been bound with
                // a live ad.
                if (nativeAd14 != null) {
                    admobNativeHolder14.nativeAdView.setMediaView(admobNativeHolder14.adMedia);
                    admobNativeHolder14.nativeAdView.setNativeAd(nativeAd14);
                }

            } else if (yVar instanceof AdmobNativeHolder11) {
                AdmobNativeHolder11 admobNativeHolder11 = (AdmobNativeHolder11) yVar;

                if (AppConfig.getString("ad_button_anim", "0").equals("1") && AppConfig.getInt("time_between", 1) == 1) {
                    loadAnimation = AnimationUtils.loadAnimation(activity, R.anim.z_btn_press);
                    admobNativeHolder11.adCallToAction.startAnimation(loadAnimation);
                }

                // Unlike the type 2 attach path, this one also sets the media scale type again
                // before registering the media view and the ad.
                if (nativeAd11 != null) {
                    admobNativeHolder11.adMedia.setImageScaleType(ImageView.ScaleType.FIT_XY);
                    admobNativeHolder11.nativeAdView.setMediaView(admobNativeHolder11.adMedia);
                    admobNativeHolder11.nativeAdView.setNativeAd(nativeAd11);
                }
            }
        }
    }
}
