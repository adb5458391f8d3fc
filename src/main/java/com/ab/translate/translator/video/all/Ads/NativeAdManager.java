/*
 * Loads a native ad through an ATNative loader into a given LinearLayout, and falls back to a
 * Yodo1MasNativeAdView when that load fails. loadAd builds a new loader on each call, sizes the ad
 * from the screen width and 300 dp, and sends the request. Its success callback runs showNativeAd,
 * which removes fallback views, attaches the reused ATNativeAdView, destroys the previously shown
 * NativeAd and renders the new one, either as a template or by inflating native_ad_item and
 * filling it through bindAdView. refreshAd and retryAd reload into containerLayout only while the
 * device is connected.
 */
package com.ab.translate.translator.video.all.Ads;

import android.app.Activity;
import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import com.ab.translate.translator.video.all.notification.Myapplication;
import com.abstlabs.cameraphototranslator.R;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.nativead.api.ATNative;
import com.anythink.nativead.api.ATNativeAdView;
import com.anythink.nativead.api.ATNativeDislikeListener;
import com.anythink.nativead.api.ATNativeEventListener;
import com.anythink.nativead.api.ATNativeImageView;
import com.anythink.nativead.api.ATNativeMaterial;
import com.anythink.nativead.api.ATNativeNetworkListener;
import com.anythink.nativead.api.ATNativePrepareExInfo;
import com.anythink.nativead.api.ATNativePrepareInfo;
import com.anythink.nativead.api.NativeAd;
import com.yodo1.mas.error.Yodo1MasError;
import com.yodo1.mas.nativeads.Yodo1MasNativeAdListener;
import com.yodo1.mas.nativeads.Yodo1MasNativeAdView;

import connectivity.ConnectivityChecker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NativeAdManager {
    /**
     * nativeLoader is replaced on every loadAd call; adView is created once and reused across
     * loads.
     */
    ATNative nativeLoader;
    ATNativeAdView adView;
    /**
     * The ad currently shown; showNativeAd destroys it before it stores a replacement.
     */
    NativeAd nativeAd;
    /**
     * Pixel size computed in loadAd and read in showNativeAd for the container's layout params and
     * the media height.
     */
    int adWidth,adHeight;
    private String logTag = "toponad";
    private final Activity activity;
    private final LinearLayout containerLayout;
    private final LinearLayout fallbackLayout;

    public NativeAdManager(Activity activity, LinearLayout containerLayout, LinearLayout fallbackLayout) {
        this.activity = activity;
        this.containerLayout = containerLayout;
        this.fallbackLayout = fallbackLayout;
    }
    /**
     * Rounds dp to the nearest pixel: at density 2.75, 10 dp is 27.5 + 0.5 = 28 px and 300 dp is
     * 825 px.
     */
    private int toPixels(Context context, float dip) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dip * density + 0.5f); // 0.5f ensures rounding works properly
    }
    public static int dipToPixels(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f); // Rounds to the nearest integer
    }
    /**
     * Builds a VideoView for the ad's video URL and starts playback right away; the prepared
     * listener does nothing.
     */
    private View createVideoView(Context context, String videoUrl) {
        VideoView videoView = new VideoView(context);
        videoView.setVideoURI(Uri.parse(videoUrl));

        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
            }
        });

        videoView.start();
        return videoView;
    }

    /**
     * Fills the inflated native_ad_item layout from the ad material. Each filled view is
     * registered on prepareInfo and added to the click list, which prepare later uses to wire
     * clicks. height sets the media area height for every media type.
     */
    public void bindAdView(Context mContext, ATNativeMaterial nativeMaterial, View view, ATNativePrepareInfo atNativePrepareInfo,int height) {

        TextView titleView = view.findViewById(R.id.native_ad_title);
        TextView descView = view.findViewById(R.id.native_ad_desc);
        TextView ctaView = view.findViewById(R.id.native_ad_install_btn);
        TextView adFromView = view.findViewById(R.id.native_ad_from);
        FrameLayout iconView = view.findViewById(R.id.native_ad_image);
        FrameLayout mediaView = view.findViewById(R.id.native_ad_content_image_area);
        ATNativeImageView adLogoImageView = view.findViewById(R.id.native_ad_logo);
        List<View> clickViews = new ArrayList<>();
        String titleText = nativeMaterial.getTitle();
        final String descText = nativeMaterial.getDescriptionText();
        final View iconCustomView = nativeMaterial.getAdIconView();
        final String iconImgUrl = nativeMaterial.getIconImageUrl();
        final String ctaText = nativeMaterial.getCallToActionText();
        // The media view is obtained with mediaView as its intended parent.
        final View mainCustomView = nativeMaterial.getAdMediaView(mediaView);
        final String adChoiceIconUrl = nativeMaterial.getAdChoiceIconUrl();
        final String adFromText = nativeMaterial.getAdFrom();
        final View adCustomLogoView = nativeMaterial.getAdLogoView();
        titleView.setText(titleText);
        atNativePrepareInfo.setTitleView(titleView);
        clickViews.add(titleView);

        descView.setText(descText);
        atNativePrepareInfo.setDescView(descView);
        clickViews.add(descView);

        // An empty CTA is hidden but is still registered below as the CTA and as a click view.
        if (!TextUtils.isEmpty(ctaText)) {
            ctaView.setText(ctaText);
        } else {
            ctaView.setVisibility(View.GONE);
        }
        atNativePrepareInfo.setCtaView(ctaView);
        clickViews.add(ctaView);

        ATNativeImageView iconImage = new ATNativeImageView(mContext);
        // A custom icon view from the material takes precedence; otherwise the icon URL is loaded
        // into the new ATNativeImageView.
        if (iconCustomView == null) {
            iconView.addView(iconImage);
            iconImage.setImage(iconImgUrl);
            atNativePrepareInfo.setIconView(iconImage);
            clickViews.add(iconImage);
        } else {
            iconView.addView(iconCustomView);
            atNativePrepareInfo.setIconView(iconCustomView);
            clickViews.add(iconCustomView);
        }
        if (mainCustomView != null) {
            // A View that already has a parent can't be added to another ViewGroup, so it is
            // detached first.
            if (mainCustomView.getParent() != null) {
                ((ViewGroup)mainCustomView.getParent()).removeView(mainCustomView);
            }
            // The media fills the width at the given height.
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,height);
            layoutParams.gravity = Gravity.CENTER; // Center the media view
            mainCustomView.setLayoutParams(layoutParams);

            mediaView.addView(mainCustomView,layoutParams);
            clickViews.add(mainCustomView);
        } else {
            // With no media view the order is the video URL first, then the main image URL.
            String videoUrl = nativeMaterial.getVideoUrl();
            if (!TextUtils.isEmpty(videoUrl)) {
                View videoView = createVideoView(mContext, videoUrl);
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,height);
                layoutParams.gravity = Gravity.CENTER;
                videoView.setLayoutParams(layoutParams);
                mediaView.addView(videoView, layoutParams);
                clickViews.add(videoView);

            } else {
                // Fallback for image ad
                ATNativeImageView mainImageView = new ATNativeImageView(mContext);
                mainImageView.setImage(nativeMaterial.getMainImageUrl());
                FrameLayout.LayoutParams imageLayoutParams = new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        height);
                mainImageView.setLayoutParams(imageLayoutParams);



                mediaView.addView(mainImageView, imageLayoutParams);
                atNativePrepareInfo.setMainImageView(mainImageView);
                clickViews.add(mainImageView);
            }
        }

        // An empty "ad from" label is hidden but is still registered.
        if (!TextUtils.isEmpty(adFromText)) {
            adFromView.setText(adFromText);
        } else {
            adFromView.setVisibility(View.GONE);
        }
        atNativePrepareInfo.setAdFromView(adFromView);

        // An ad-choice icon URL takes precedence over a custom logo view. If neither exists, no
        // logo view is registered.
        if (!TextUtils.isEmpty(adChoiceIconUrl)) {
            adLogoImageView.setImage(adChoiceIconUrl);
            atNativePrepareInfo.setAdLogoView(adLogoImageView);
        } else if (adCustomLogoView != null) {
            // native_ad_logo is the ad-choice image view, so the custom logo goes into its parent.
            ViewGroup nativeAdLogoContainer = (ViewGroup) adLogoImageView.getParent();
            if (nativeAdLogoContainer != null) {
                nativeAdLogoContainer.setVisibility(View.VISIBLE);
                nativeAdLogoContainer.addView(adCustomLogoView);
                atNativePrepareInfo.setAdLogoView(adCustomLogoView);
            }
        }
        // The ad-choice view is sized 40 by 10 dp at the bottom-right; at density 2 that is 80 by
        // 20 px.
        FrameLayout.LayoutParams choiceRealSize = new FrameLayout.LayoutParams(toPixels(mContext, 40),
                toPixels(mContext, 10));
        choiceRealSize.gravity = Gravity.BOTTOM | Gravity.RIGHT;
        atNativePrepareInfo.setChoiceViewLayoutParams(choiceRealSize);
        atNativePrepareInfo.setClickViewList(clickViews);

        // Only the extended prepare info supports creative clicks, and the CTA is its one creative
        // click view.
        if (atNativePrepareInfo instanceof ATNativePrepareExInfo) {
            List<View> creativeViews = new ArrayList<>();
            // The CTA button also triggers the creative click
            creativeViews.add(ctaView);
            ((ATNativePrepareExInfo) atNativePrepareInfo).setCreativeClickViewList(creativeViews);

        }

    }
    /**
     * Each call creates a new loader and a new request. Success renders into layout, while failure
     * shows the fallback view in layout instead.
     */
    public void loadAd(LinearLayout layout) {
        nativeLoader=new ATNative(activity, Myapplication.nativePlacementId, new ATNativeNetworkListener() {
            @Override
            public void onNativeAdLoadFail(AdError adError) {
                Log.i(logTag, "onNativeAdLoadFail:" + adError.getFullErrorInfo());
                showFallbackAd(layout);
            }

            @Override
            public void onNativeAdLoaded() {
                Log.i(logTag, "onNativeAdLoaded");
                showNativeAd(layout);
            }
        });
        // Created once, so later loads render into the same view and showNativeAd avoids adding it
        // twice.
        if (adView == null) {
            adView = new ATNativeAdView(activity);
        }

        if (nativeLoader != null) {
            // Worked example: width 1080 px at density 3 gives a margin of 30 px per side, 60 px
            // in total, so adWidth is 1020 and adHeight is 900 − 60 = 840.
            final int marginDp = 10;
            int screenWidth = activity.getResources().getDisplayMetrics().widthPixels;
            int totalMargin = toPixels(activity, marginDp) * 2;
            adWidth = screenWidth - totalMargin;
            adHeight = toPixels(activity, 300) - totalMargin;
            Map<String, Object> localExtras = new HashMap<>();
            // The computed pixel size is passed to the loader under the key_width and key_height
            // keys.
            localExtras.put("key_width", adWidth);
            localExtras.put("key_height", adHeight);
            nativeLoader.setLocalExtra(localExtras);
            nativeLoader.makeAdRequest(); // Make the ad request here
        }
    }

    /**
     * Offline calls do nothing, so neither a new native ad nor a fallback is requested.
     */
    public void refreshAd() {
        if (ConnectivityChecker.isConnected(activity)) {
            loadAd(containerLayout);
        }
    }

    /**
     * Same behaviour as refreshAd: it reloads into containerLayout only when connected.
     */
    public void retryAd() {
        if (ConnectivityChecker.isConnected(activity)) {
            loadAd(containerLayout);
        }
    }
 /**
  * Does nothing if loadAd has not yet run or if the loader has no ad ready.
  */
 public void    showNativeAd(LinearLayout layout) {
        if(nativeLoader==null){
            return;
        }
        NativeAd mNativeAd = nativeLoader.getNativeAd();
        if (mNativeAd != null) {
            // A successful load replaces any fallback views left by earlier failures.
            removeFallbackAds(layout);
            if (adView != null) {
                adView.removeAllViews();
                // The reused adView is added only when it has no parent, which is at first use or
                // after the close button has removed it.
                if (adView.getParent() == null) {
                    layout.addView(adView, new LinearLayout.LayoutParams(adWidth, adHeight));
                }
            }
            // Destroys the previous ad before the new one takes its place, since only one is shown
            // at a time.
            if (nativeAd != null) {
                nativeAd.destory();
            }
            nativeAd = mNativeAd;
            nativeAd.setNativeEventListener(new ATNativeEventListener() {
                @Override
                public void onAdImpressed(ATNativeAdView atNativeAdView, ATAdInfo entity) {
                    Log.i(logTag, "native ad onAdImpressed:\n" + entity.toString());
                }

                @Override
                public void onAdClicked(ATNativeAdView atNativeAdView, ATAdInfo entity) {
                    Log.i(logTag, "native ad onAdClicked:\n" + entity.toString());
                }

                @Override
                public void onAdVideoStart(ATNativeAdView nativeAdView) {
                    Log.i(logTag, "native ad onAdVideoStart");
                }

                @Override
                public void onAdVideoEnd(ATNativeAdView nativeAdView) {
                    Log.i(logTag, "native ad onAdVideoEnd");
                }

                @Override
                public void onAdVideoProgress(ATNativeAdView nativeAdView, int progress) {
                    Log.i(logTag, "native ad onAdVideoProgress:" + progress);
                }
            });
            // The close button detaches the ad view. Its parent is then null, so the next
            // showNativeAd adds it back.
            nativeAd.setDislikeCallbackListener(new ATNativeDislikeListener() {
                @Override
                public void onAdCloseButtonClick(ATNativeAdView nativeAdView, ATAdInfo entity) {
                    Log.i(logTag, "native ad onAdCloseButtonClick");
                    if (nativeAdView.getParent() != null) {
                        ((ViewGroup) nativeAdView.getParent()).removeView(nativeAdView);
                    }
                }
            });
            // Media height uses a 600:1024 ratio of adWidth, so 1020 px gives 597 px. If adWidth
            // is 0 or less, the height falls back to WRAP_CONTENT.
            int defaultHeight = adWidth * 600 / 1024;
            if (defaultHeight <= 0) {
                defaultHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
            }
            ATNativePrepareInfo prepareInfo = new ATNativePrepareInfo();
            //the custom render
            LayoutInflater inflater = LayoutInflater.from(activity);
            if ( nativeAd.isNativeExpress()) { //Render template for native ads(模版渲染，模版广告使用此方法渲染即可)
                nativeAd.renderAdContainer(adView, null);
            } else { //Self render for native ads(自渲染)
                View mNativeAdView = inflater.inflate(R.layout.native_ad_item, null);
                bindAdView(activity, nativeAd.getAdMaterial(), mNativeAdView, prepareInfo,defaultHeight);
                nativeAd.renderAdContainer(adView, mNativeAdView);
            }
            // prepare runs after rendering, so that the registered views already sit inside
            // adView.
            nativeAd.prepare(adView, prepareInfo);
        }
    }
    /**
     * Each call replaces earlier fallback views in layout with a new 300 dp high view. Its load
     * callbacks are empty.
     */
    public void showFallbackAd(LinearLayout layout) {
        removeFallbackAds(layout);
        // Sized to full width and 300 dp; at density 3 that is 900 px high.
        Yodo1MasNativeAdView nativeAdView = new Yodo1MasNativeAdView(activity);
        nativeAdView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
              dipToPixels(activity,300)
        ));
        layout.addView(nativeAdView);

        nativeAdView.setAdListener(new Yodo1MasNativeAdListener() {
                                       @Override
                                       public void onNativeAdLoaded(Yodo1MasNativeAdView view) {

                                       }

                                       @Override
                                       public void onNativeAdFailedToLoad(Yodo1MasNativeAdView view, Yodo1MasError error) {

                                       }

                                   }
        );
        // The request starts only after the view is attached and its listener is set.
        nativeAdView.loadAd();
    }

    /**
     * Removes and destroys the fallback views that earlier failed loads added to layout.
     */
    private void removeFallbackAds(LinearLayout layout) {
        // Walks backwards so that removing a child does not shift the indices still to be visited.
        for (int i = layout.getChildCount() - 1; i >= 0; i--) {
            if (layout.getChildAt(i) instanceof Yodo1MasNativeAdView) {
                ((Yodo1MasNativeAdView) layout.getChildAt(i)).destroy();
                layout.removeViewAt(i);
            }
        }
    }
}
