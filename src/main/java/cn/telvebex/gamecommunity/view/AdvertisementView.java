/*
 * Banner that rotates through ads fetched by AdItem.requestAds, showing either linked text with an
 * optional icon or one full background image. init must run first: it sets layout params with the
 * configured height and finds the child views that showNextAd fills. The first ad displayed makes
 * the hidden view visible and starts it one height above its slot before sliding it in. startTimer
 * runs a task every five seconds on the Timer's own thread, and hide stops it.
 */
package cn.telvebex.gamecommunity.view;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.telvebex.gamecommunity.api2.AdItem;
import cn.telvebex.gamecommunity.util.CommonUtil;
import cn.telvebex.gamecommunity.util.ResourceUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

public class AdvertisementView extends LinearLayout {

   private TextView contentText;
   private ImageView smallImage;
   private LinearLayout closeLayout;
   private Timer timer;
   private LayoutParams layoutParams;
   /**
    * Index of the next ad to show. It wraps to 0 once it passes the end, so with 3 ads it goes 0,
    * 1, 2, 0.
    */
   private int adIndex;
   List ads = new ArrayList();
   Handler handler = new AdvertisementHandler(this);
   int topMargin;
   Context context;


   public AdvertisementView(Context context) {
      super(context);
      this.context = context;
   }

   public AdvertisementView(Context context, AttributeSet attrs) {
      super(context, attrs);
      this.context = context;
   }

   private void show() {
      if(!this.ads.isEmpty()) {
         this.setVisibility(View.VISIBLE);
         // Starts the view one full height above its slot; with a 50 px height, for example, the
         // margin becomes -50.
         this.setTopMargin(-this.getLayoutParams().height);
         this.slideIn();
      }

   }

   // Shows the next ad in rotation, either as a text link with optional icon or as a full background image.
   final void showNextAd() {
      if(!this.ads.isEmpty()) {
         if(this.adIndex > this.ads.size() - 1) {
            this.adIndex = 0;
         }

         AdItem ad = (AdItem)this.ads.get(this.adIndex);
         // Only ads that carry text, an image or both are displayed.
         if(ad != null && (!TextUtils.isEmpty(ad.getText()) || ad.getImageData() != null)) {
            if(!TextUtils.isEmpty(ad.getText())) {
               // The text becomes an HTML anchor around the ad's link URL.
               this.contentText.setText(Html.fromHtml(String.format("<a href=\"%s\">%s</a>", new Object[]{ad.getLinkUrl(), ad.getText()})));
               this.contentText.setVisibility(View.VISIBLE);
               if(ad.getImageData() != null) {
                  this.smallImage.setImageBitmap(CommonUtil.decodeBitmap(ad.getImageData()));
                  this.smallImage.setVisibility(View.VISIBLE);
               } else {
                  this.smallImage.setVisibility(View.GONE);
               }

               this.setBackgroundResource(ResourceUtil.getColorId("gc_bg_ad"));
            } else {
               // Image-only ad: text and icon are made INVISIBLE, so they keep their space
               // while the picture fills the background.
               this.contentText.setVisibility(View.INVISIBLE);
               this.smallImage.setVisibility(View.INVISIBLE);
               this.setBackgroundDrawable(new BitmapDrawable(this.context.getResources(), CommonUtil.decodeBitmap(ad.getImageData())));
            }

            ++this.adIndex;
            // The listener is replaced for each ad, so a click always belongs to the ad on screen.
            this.setOnClickListener(new AdvertisementInfoClickListener(this, ad));
            // Only the first ad shown triggers the slide-in; later ones change content in place.
            if(!this.isShown()) {
               this.show();
            }
         }
      }

   }

   private void slideIn() {
      (new AdvertisementScrollThread(this)).start();
   }

   /**
    * setTopMargin only stores the value. This writes it into the layout params created in init, so
    * init must have run.
    */
   final void applyTopMargin() {
      this.layoutParams.topMargin = this.topMargin;
      this.setLayoutParams(this.layoutParams);
   }

   /**
    * The null check keeps repeated calls to a single timer. The first run comes after 5 s, then
    * every 5 s.
    */
   final void startTimer() {
      if(this.timer == null) {
         this.timer = new Timer();
         this.timer.schedule(new AdvertisementTimerTask(this), 5000L, 5000L);
      }
   }

   private void stopTimer() {
      if(this.timer != null) {
         this.timer.cancel();
         // Clearing the field lets startTimer make a new Timer later, since a cancelled
         // java.util.Timer cannot take new tasks.
         this.timer = null;
      }

   }

   public void init() {
      this.layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
      // The height comes from the gc_ad_height dimension, and show reuses it for the off-screen
      // start.
      this.layoutParams.height = this.context.getResources().getDimensionPixelSize(ResourceUtil.getDimenId("gc_ad_height"));
      this.layoutParams.topMargin = 0;
      this.topMargin = this.layoutParams.topMargin;
      this.setLayoutParams(this.layoutParams);
      // Stays hidden until an ad is actually shown.
      this.setVisibility(View.GONE);
      this.contentText = (TextView)this.findViewById(ResourceUtil.getResourceId("gcTvAdContent"));
      this.smallImage = (ImageView)this.findViewById(ResourceUtil.getResourceId("gcIvAdImgSmall"));
      this.closeLayout = (LinearLayout)this.findViewById(ResourceUtil.getResourceId("gcLnlClose"));
      this.closeLayout.setOnClickListener(new AdvertisementClickListener(this));
   }

   public void hide() {
      this.setVisibility(View.GONE);
      this.stopTimer();
   }

   public void loadAds() {
      AdItem.requestAds(new AdvertisementImageCallback(this));
   }

   public void setTopMargin(int topMargin) {
      this.topMargin = topMargin;
   }
}
