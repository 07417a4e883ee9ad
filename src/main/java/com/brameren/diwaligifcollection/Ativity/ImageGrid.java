/*
 * Shows the eight pictures in a grid and launches BombCracker for the tapped cell. The cell's
 * position is passed both as the "position" extra and through the static selectedPosition. Each
 * cell tap also asks AdManager to show an ad, and AdManager.init runs in onCreate before any cell
 * exists. A separate button opens the Diwali_tone screen. Banners are set up as on the other
 * screens: a StartApp banner, plus a Facebook banner with a StartApp fallback, or hidden
 * containers when AdGate turns ads off.
 */
package com.brameren.diwaligifcollection.Ativity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.brameren.diwaligifcollection.AdGate;
import com.brameren.diwaligifcollection.AdManager;
import com.brameren.diwaligifcollection.AppConfig;
import com.brameren.diwaligifcollection.R;
import com.facebook.ads.AbstractAdListener;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.startapp.android.publish.ads.banner.Banner;

public class ImageGrid extends AppCompatActivity  {

    /**
     * Assigned at construction, before onCreate runs; it holds the activity itself, not the
     * application context.
     */
    public Context context = this;
    RippleView moreButton;

    /**
     * The order fixes each grid position. Entry i here must match row i of BombFrames.frames and
     * BombFrames.sounds, because the position passed to BombCracker indexes both.
     */
    public static int[] pictureIds = new int[] {R.drawable.pic_list1, R.drawable.pic_list2,
            R.drawable.pic_list3, R.drawable.pic_list5, R.drawable.pic_list6, R.drawable.pic_list7,
            R.drawable.pic_list8, R.drawable.pic_list9, };
    /**
     * Static so that BombCracker can fall back to the last tapped position when its intent has no
     * "position" extra. It holds the default 0 until a cell is tapped.
     */
    public static int selectedPosition;

    private GridView gridView;
    private com.facebook.ads.AdView adView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_grid);
        // Runs first in onCreate, before the grid is built, so it always comes before any showAd
        // call from a cell tap.
        AdManager.init(this);

        setupStartAppBanner();
        setupFacebookBanner();
        setupViews();

    }

    private void setupViews() {

        gridView = findViewById(R.id.grid_view);
        moreButton = findViewById(R.id.more);
        moreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();

            }
        });



        // create adapter object
        // pass application context as first parameter
        // pass picture Ids array as second parameter
        ImageAdapter adapter = new ImageAdapter(getApplicationContext(), pictureIds);

        // assign the adapter to GridView
        gridView.setAdapter(adapter);



        // Opens Diwali_tone, which plays its sound and closes itself once it is paused.
        RippleView toneButton = findViewById(R.id.diwalitone);
        toneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(ImageGrid.this,Diwali_tone.class);
                startActivity(intent);


            }


        });

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                // Set before the launch, as BombCracker falls back to it in onCreate.
                ImageGrid.selectedPosition = position;
                Intent intent = new Intent(ImageGrid.this, BombCracker.class);
                intent.putExtra("position", position);
                startActivityForResult(intent, 523);


                // Called on every cell tap, right after the launch call and within the same click.
                showLoadingAd();
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    // Adapter class extends with BaseAdapter and implements the abstract methods.
    public class ImageAdapter extends BaseAdapter {

        Context context;
        int[] pictures;
        LayoutInflater inflater;

        public ImageAdapter(Context applicationContext, int[] pictureIds) {
            this.context = applicationContext;
            this.pictures = pictureIds;
            inflater = LayoutInflater.from(applicationContext);
        }

        @Override
        public int getCount() {
            // return the length of pictures array
            return pictures.length;
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {

            // The passed-in view is ignored. With a null parent, the cell is inflated without the
            // GridView's layout params.
            view = inflater.inflate(R.layout.adaptercustom, null);
            // get the reference of ImageView
            ImageView icon = view.findViewById(R.id.android_gridview_image);
            // set the picture for this cell
            icon.setImageResource(pictures[i]);
            return view;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * When ads are allowed, adds a StartApp banner to the bottom of ads1. Otherwise it hides top1.
     */
    private void setupStartAppBanner() {
        if (AdGate.shouldShowAds(this)) {
            RelativeLayout cAds = this.findViewById(R.id.ads1);
            Banner banner = new Banner(this);
            RelativeLayout.LayoutParams bannerParameters = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            bannerParameters.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

            cAds.addView(banner, bannerParameters);
        } else {
            RelativeLayout cAds = this.findViewById(R.id.top1);
            cAds.setVisibility(View.GONE);

        }

    }

    /**
     * When ads are allowed, loads a Facebook banner into ads2 and adds a StartApp banner there if
     * the load reports an error. Otherwise it hides btm1.
     */
    private void setupFacebookBanner() {
        if (AdGate.shouldShowAds(this)) {
            adView = new com.facebook.ads.AdView(this, AppConfig.bannerPlacementId, com.facebook.ads.AdSize.BANNER_HEIGHT_50);
            RelativeLayout cAds = this.findViewById(R.id.ads2);
            cAds.addView(adView);
            adView.loadAd();

            adView.setAdListener(new AbstractAdListener() {
                @Override
                public void onError(Ad ad, AdError error) {
                    super.onError(ad, error);
                    RelativeLayout cAds = findViewById(R.id.ads2);
                    Banner banner = new Banner(ImageGrid.this);
                    RelativeLayout.LayoutParams bannerParameters = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    bannerParameters.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    cAds.addView(banner, bannerParameters);
                }
            });
        }
        else {
            RelativeLayout cAds = this.findViewById(R.id.btm1);
            cAds.setVisibility(View.GONE);

        }
    }


    @Override
    protected void onDestroy() {
        // Frees the banner, so it does not outlive the screen.
        if (this.adView != null) {
            this.adView.destroy();
        }
        super.onDestroy();
    }

    /**
     * The toast appears on every call, before AdManager.showAd is invoked.
     */
    private void showLoadingAd() {
        Toast.makeText(this, "Ad Load...", Toast.LENGTH_SHORT).show();
        AdManager.showAd();
    }












}
