/*
 * Screen where the user types dares, sees them in a list and removes them. Each dare entered goes
 * both into the in-memory list behind MyAdapter2 and into the DBHelper3 store, and stored dares
 * are reloaded into the list on create. Removal maps a list position to the database id at the
 * same position, so list order and id order must match. Unless the saved removeAds preference is
 * set, onCreate builds a bottom banner and an interstitial; MyAdapter2.add shows the interstitial
 * whenever one is ready, and the listener methods reload it after hiding or failures. The done
 * button's bottom margin is raised by the banner height so it stays above the ad.
 */
package brasarex.truthordare;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.amazon.device.ads.AdError;
import com.amazon.device.ads.DTBAdCallback;
import com.amazon.device.ads.DTBAdRequest;
import com.amazon.device.ads.DTBAdResponse;
import com.amazon.device.ads.DTBAdSize;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.sdk.AppLovinSdkUtils;
import com.google.android.gms.ads.AdSize;
import com.microsoft.appcenter.analytics.Analytics;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class AddQuestion extends Activity implements MaxAdListener, MaxAdViewAdListener {
    public ArrayList myItems = new ArrayList();
    /**
     * Backing list of ListItem objects for MyAdapter2; its positions are also used as indexes into
     * ids2 when a row is removed.
     */
    public ArrayList myItems2 = new ArrayList();
    private ListView myList;
    private ListView myList2;
    /**
     * Despite the field name, the adapter on screen is a MyAdapter2, so rows come from myItems2.
     */
    private MyAdapter2 myAdapter;
    private MyAdapter2 myAdapter2;

    private MaxInterstitialAd maxInterstitialAd;
    /**
     * Number of consecutive interstitial load failures; it drives the retry delay and is reset to
     * 0 by the next interstitial load.
     */
    private int retryAttempt;
    private MaxAdView adView;
    /**
     * Created on the activity's thread, so retry loads run on the UI thread; pending retries are
     * cleared in onDestroy.
     */
    private final Handler retryHandler = new Handler();
    public DBHelper2 mydb;
    /**
     * Store for the dares; the add button inserts into it and MyAdapter2.remove deletes from it,
     * reopening it each time.
     */
    public DBHelper3 mydb2;
    public List<Integer> ids;
    public List<Integer> ids2;
    /**
     * Incremented by every MyAdapter2.add, including the reload of stored dares in onCreate.
     */
    public int counter;
    public String selected;
    /**
     * Read once in onCreate; when true neither ad object is created, so the later ad calls in
     * onDestroy and MyAdapter2.add check this flag first.
     */
    public boolean removeAds;
    /**
     * Used by MyAdapter2.remove to reopen DBHelper3.
     */
    public Context context;
    /**
     * Typeface applied to the input field, the empty placeholder and each row caption.
     */
    public Typeface fontRobo123;
    public Typeface fontRobo;

    /**
     * Attaches a MAX banner at the bottom of the content view, then asks Amazon for a bid at the
     * banner or leader size and loads the MAX banner from both callbacks, passing the bid response
     * or the error as a local extra parameter. The view is in the layout before any ad loads.
     */
    void createBannerAd() {
        String amazonSlotId;
        MaxAdFormat adFormat;

        adView = new MaxAdView( "YOUR_MAX_BANNER_AD_UNIT_ID", this );
        adView.setListener( this );
        // Height is the adaptive banner height in dp converted to pixels, and it is used for both
        // phones and tablets.
        int height = AppLovinSdkUtils.dpToPx( this, MaxAdFormat.BANNER.getAdaptiveSize( this ).getHeight() );
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams( FrameLayout.LayoutParams.MATCH_PARENT, height );
        params.gravity = Gravity.BOTTOM;
        // On tablets only the Amazon slot and its requested size change; the MAX view keeps the
        // adaptive banner height set above.
        if( AppLovinSdkUtils.isTablet( getApplicationContext() ) ){
            adFormat = MaxAdFormat.LEADER;
            amazonSlotId = "YOUR_AMAZON_LEADER_SLOT_UUID";
        } else {
            adFormat = MaxAdFormat.BANNER;
            amazonSlotId = "YOUR_AMAZON_BANNER_SLOT_UUID";
        }
        adView.setLayoutParams( params );
        adView.setExtraParameter("adaptive_banner", "true");
        adView.setBackgroundColor( Color.TRANSPARENT );
        // android.R.id.content is the activity's content root, so the banner is layered over the
        // inflated layout at its bottom edge.
        ViewGroup rootView = (ViewGroup) findViewById( android.R.id.content );
        rootView.addView( adView );
        AppLovinSdkUtils.Size adSize = adFormat.getSize();

        DTBAdSize size = new DTBAdSize( adSize.getWidth(), adSize.getHeight(), amazonSlotId );
        DTBAdRequest adLoader = new DTBAdRequest();
        adLoader.setSizes( size );
        // Because both callbacks call loadAd, the banner loads whether or not the Amazon bid
        // succeeds.
        adLoader.loadAd( new DTBAdCallback() {
            @Override
            public void onFailure( AdError adError ) {
                adView.setLocalExtraParameter("amazon_ad_error", adError );
                adView.loadAd();
            } // end of onFailure callback

            @Override
            public void onSuccess( DTBAdResponse dtbAdResponse ) {
                adView.setLocalExtraParameter("amazon_ad_response", dtbAdResponse );
                adView.loadAd();
            } // end of onSuccess callback

        });
    }

    /**
     * Creates the interstitial and starts its first load; later loads are started by
     * onAdLoadFailed, onAdDisplayFailed and onAdHidden.
     */
    void createInterstitialAd() {
        maxInterstitialAd = new MaxInterstitialAd( "YOUR_MAX_INTERSTITIAL_AD_UNIT_ID", this );
        maxInterstitialAd.setListener( this );
        // Load the first ad
        maxInterstitialAd.loadAd();
    } // end of createInterstitialAd method

    @Override
    public void onAdLoaded( final MaxAd maxAd ) {
        // Banner loads also arrive here; only an interstitial load clears the retry count.
        if ( maxAd.getFormat() == MaxAdFormat.INTERSTITIAL ) {
            // Reset retry attempt
            retryAttempt = 0;
        }
    }

    // MAX ad listener
    @Override
    public void onAdLoadFailed( final String adUnitId, final MaxError error ) {

        // Only the interstitial unit is retried here; a failed banner load is not retried by this
        // method.
        if ( "YOUR_MAX_INTERSTITIAL_AD_UNIT_ID".equals( adUnitId ) ) {
            // Interstitial ad failed to load.
            // Retry with exponentially growing delays, capped at 64 seconds.
            retryAttempt++;
            // The delay in seconds is 2 to the power min(6, retryAttempt): attempts 1, 2 and 3
            // wait 2, 4 and 8 s, and attempt 6 or later waits 64 s, which is 64000 ms.
            long delayMillis = TimeUnit.SECONDS.toMillis( (long) Math.pow( 2, Math.min( 6, retryAttempt ) ) );
            // Posted on retryHandler so that onDestroy can cancel it.
            retryHandler.postDelayed( new Runnable() {
                @Override
                public void run() {
                    maxInterstitialAd.loadAd();
                }
            }, delayMillis );
        }
    }

    @Override
    public void onAdDisplayFailed( final MaxAd maxAd, final MaxError error ) {
        // Interstitial ad failed to display; load the next one
        if ( maxAd.getFormat() == MaxAdFormat.INTERSTITIAL ) {
            // Reloads so that a ready ad can exist for the next add.
            maxInterstitialAd.loadAd();
        }
    }

    @Override
    public void onAdClicked( final MaxAd maxAd ) {
    }

    @Override
    public void onAdDisplayed( final MaxAd maxAd ) {
    }

    @Override
    public void onAdHidden( final MaxAd maxAd ) {
        // Interstitial ad is hidden. Pre-load the next ad.
        if ( maxAd.getFormat() == MaxAdFormat.INTERSTITIAL ) {
            // Reloads so that the next add can find a ready ad.
            maxInterstitialAd.loadAd();
        }
    }

    @Override
    public void onAdExpanded( final MaxAd ad ) {}

    @Override
    public void onAdCollapsed( final MaxAd ad ) {}

    /**
     * Builds the screen: reads the ad preference, sets up the list and ads, wires the input field
     * and buttons, positions the done button above the banner, then fills the list from DBHelper3.
     */
    @Override
    protected void onCreate( Bundle savedInstanceState ) {
        selected = "Dare";
        counter = 0;
        super.onCreate( savedInstanceState );

        // Fullscreen and a hidden keyboard on entry, so the keyboard does not open until the user
        // focuses the input field.
        getWindow().setFlags( WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN );
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        setContentView( R.layout.activity_add_question );

        SharedPreferences pref = getSharedPreferences("MyPref", Context.MODE_PRIVATE);

        // Defaults to false, so ads are shown unless the preference was saved as true.
        removeAds = pref.getBoolean("removeAds", false);

        myList = findViewById( R.id.myList );
        myList.setItemsCanFocus(true);
        myAdapter = new MyAdapter2();
        myList.setAdapter(myAdapter);

        context = this;

        final TextView logo = findViewById( R.id.imageView );

        // Must run before the load loop below, because MyAdapter2.add calls maxInterstitialAd
        // whenever removeAds is false.
        if (!removeAds) {
            createInterstitialAd();
            createBannerAd();
        }

        mydb = new DBHelper2(this);
        mydb2 = new DBHelper3(this);

        final Button addbtn = findViewById( R.id.imageButton5 );
        final Button done = findViewById( R.id.back );
        final TextView emptyElement = findViewById( R.id.emptyElement );
        final EditText optionTwo = findViewById( R.id.optionTwo );

        fontRobo = Typeface.createFromAsset( getAssets(), "fonts/cool.ttf" );
        fontRobo123 = Typeface.createFromAsset( getAssets(), "fonts/ch.ttf" );
        Typeface fontRobo1 = Typeface.createFromAsset( getAssets(), "fonts/love.ttf" );

        // Leaving the input field closes the keyboard for it.
        optionTwo.setOnFocusChangeListener( new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange( View v, boolean hasFocus ) {
                if ( !hasFocus ) {
                    hideKeyboard( v );
                }
            }
        } );

        addbtn.setTypeface( fontRobo );
        done.setTypeface( fontRobo );
        optionTwo.setTypeface( fontRobo123 );
        emptyElement.setTypeface( fontRobo123 );
        logo.setTypeface( fontRobo1 );

        String currentLangCode = getResources().getConfiguration().locale.getLanguage();

        // Build.VERSION.SDK is a string and is parsed here; below Lollipop the logo text is shrunk
        // by 50 px for German, Italian and French.
        if ( Integer.valueOf( Build.VERSION.SDK ) < Build.VERSION_CODES.LOLLIPOP ) {
            if (currentLangCode.equals( "de" ) || currentLangCode.equals( "it" ) || currentLangCode.equals( "fr" ) ) {
                logo.setTextSize( TypedValue.COMPLEX_UNIT_PX, logo.getTextSize() - 50 );
            }
        }

        addbtn.setOnClickListener( new View.OnClickListener() {
            public void onClick( View v ) {
                String emptyEl = optionTwo.getText().toString();
                // Whitespace-only input counts as empty and shows a toast; non-empty text is
                // stored as typed, including surrounding spaces.
                if ( !emptyEl.trim().equals( "" ) ) {
                    // The list entry and the database row are added in the same step so the list
                    // and the store stay in step for remove's position lookup.
                    myAdapter.add( "" + optionTwo.getText() );
                    mydb2.insertContact( "" + optionTwo.getText() );
                    optionTwo.setText( "" );
                    optionTwo.setHint( R.string.EnterDareHere );
                    emptyElement.setVisibility( View.GONE );
                    // Takes the window token from the currently focused view, so a view must still
                    // hold focus here.
                    hideSoftKeyboard( AddQuestion.this );
                } else {
                    Toast.makeText( getApplicationContext(), R.string.nothingentered, Toast.LENGTH_LONG ).show();
                }
            }
        } );

        done.setOnClickListener( new View.OnClickListener() {
            public void onClick( View v ) {
                // Logs an analytics event before returning to MainActivity.
                Analytics.trackEvent("Dare Added");

                Intent intent = new Intent( AddQuestion.this, MainActivity.class );
                startActivity( intent );
            }
        } );
        // The value is in pixels; see getMarginBottom.
        int marginBottom = getMarginBottom();

        // This cast requires the done button's parent to be a RelativeLayout.
        RelativeLayout.LayoutParams relativeParams =
                (RelativeLayout.LayoutParams)done.getLayoutParams();
        relativeParams.setMargins( 0, 0, 0, marginBottom );
        done.setLayoutParams( relativeParams );
        done.requestLayout();

        mydb.getAllCotacts();
        // Only the DBHelper3 contents are shown; ids2 is read from the same store, and remove
        // reads it again before deleting.
        ArrayList<String> array_list2 = mydb2.getAllCotacts();
        ids = mydb.getAllIds();
        ids2 = mydb2.getAllIds();


        int item;

        // Each stored dare goes through add, so counter counts reloaded rows too and add may show
        // an interstitial if one is already ready; the placeholder is hidden once any row exists.
        for ( item = 0; item < array_list2.size(); item++ ) {
            myAdapter.add(array_list2.get( item ) );
            emptyElement.setVisibility( View.GONE );
        }
    }

    @Override
    protected void onDestroy() {
        // The ads and a pending load retry hold this activity; they go with it.
        retryHandler.removeCallbacksAndMessages( null );
        // Same flag as in onCreate: the ad objects exist only when it was false, and nothing
        // changes it after onCreate.
        if ( !removeAds ) {
            adView.destroy();
            maxInterstitialAd.destroy();
        }
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu( Menu menu ) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate( R.menu.menu_add_question, menu );
        // Returning true shows the inflated menu.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected( MenuItem item ) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if ( id == R.id.action_settings ) {
            // The settings item is consumed without any action.
            return true;
        }

        return super.onOptionsItemSelected( item );
    }

    public class MyAdapter extends BaseAdapter {
        private LayoutInflater mInflater = (LayoutInflater) getSystemService( LAYOUT_INFLATER_SERVICE );

        public MyAdapter() {
            notifyDataSetChanged();
        }

        public void add( String caption ) {
            ListItem item = new ListItem();
            item.caption = caption;

            myItems.add( item );
            notifyDataSetChanged();

        }

        public void remove( int pos ) {
            if ( pos < getCount() )
                myItems.remove( pos );
            mydb = new DBHelper2( context );
            ids = mydb.getAllIds();
            if ( pos < ids.size() ) {
                int rowId = ids.get( pos );
                mydb.deleteContact( rowId );
            }

            if ( getCount() < 1 ) {
                TextView emptyElement = findViewById( R.id.emptyElement );
                emptyElement.setVisibility( View.VISIBLE );
            }

            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return myItems.size();
        }

        @Override
        public Object getItem( int position ) {
            return ( (ListItem)myItems.get( position ) ).caption;
        }

        @Override
        public long getItemId( int position ) {
            return position;
        }

        @Override
        public View getView( final int pos, View convertView, ViewGroup parent ) {

            ViewHolder holder;

            if ( convertView == null ) {
                holder = new ViewHolder();
                convertView = mInflater.inflate( R.layout.item2, null );
                holder.caption = (TextView)convertView.findViewById( R.id.ItemCaption );

                convertView.setTag( holder );
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            ImageView removeIcon = convertView.findViewById( R.id.remove );
            removeIcon.setOnClickListener( new View.OnClickListener() {
                @Override
                public void onClick( View v ) {
                    remove( pos );
                }
            } );

            holder.caption.setTypeface( fontRobo123 );
            holder.caption.setText( ( (ListItem)myItems.get( pos ) ).caption );

            holder.caption.setId( pos );

            holder.caption.setOnFocusChangeListener( new View.OnFocusChangeListener(){
                @Override
                public void onFocusChange( View v, boolean hasFocus ){
                    if (!hasFocus){
                        final int position = v.getId();
                        final EditText Caption = ( (EditText)v );
                        ( (ListItem)myItems.get( position ) ).caption = Caption
                                .getText()
                                .toString();
                    }
                }
            });

            return convertView;
        }
    }

    /**
     * Adapter on screen: its rows are ListItem captions in myItems2, adding a row may trigger an
     * interstitial, and removing a row also deletes the matching DBHelper3 record.
     */
    public class MyAdapter2 extends BaseAdapter {
        private LayoutInflater mInflater = (LayoutInflater) getSystemService( LAYOUT_INFLATER_SERVICE );

        public MyAdapter2() {
            notifyDataSetChanged();
        }

        /**
         * Appends the row, refreshes the list and counts it; with ads enabled it also shows the
         * interstitial under the placement name AddQuestion when one is loaded.
         */
        public void add( String caption ) {
            ListItem item = new ListItem();
            item.caption = caption;

            myItems2.add( item );
            notifyDataSetChanged();
            counter++;
            if ( removeAds ) {
                return;
            }
            if ( maxInterstitialAd.isReady() ) {
                maxInterstitialAd.showAd( "AddQuestion");
            }
        }

        /**
         * Removes row pos from myItems2, then deletes the database id at the same index of a
         * freshly read DBHelper3 id list; a pos out of range changes neither. Example: with ids2 =
         * [4, 7, 9], removing pos 1 deletes record 7. When the list becomes empty, the placeholder
         * text is shown again.
         */
        public void remove( int pos ) {
            // A row being edited loses focus now, while its position still names its item.
            myList.clearFocus();
            if ( pos < getCount() )
                myItems2.remove( pos );
            // Reopened and read again on each call so that ids2 reflects the rows stored now.
            mydb2 = new DBHelper3( context );
            ids2 = mydb2.getAllIds();
            if ( pos < ids2.size() && ids2.size() != 0 ) {
                int rowId = ids2.get( pos );
                mydb2.deleteContact( rowId );
            }

            if ( getCount() < 1 ) {
                TextView emptyElement = findViewById( R.id.emptyElement );
                emptyElement.setVisibility( View.VISIBLE );
            }

            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return myItems2.size();
        }

        @Override
        public Object getItem( int position ) {
            return ( (ListItem)myItems2.get( position ) ).caption;
        }

        @Override
        public long getItemId( int position ) {
            return position;
        }

        /**
         * Reuses rows through ViewHolder, but binds the remove click and focus listeners again on
         * every call so they use the row's current position.
         */
        @Override
        public View getView( final int pos, View convertView, ViewGroup parent ) {

            ViewHolder holder;

            if ( convertView == null ) {
                holder = new ViewHolder();
                convertView = mInflater.inflate( R.layout.item2, null );
                holder.caption = (TextView)convertView.findViewById( R.id.ItemCaption );

                convertView.setTag( holder );
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            ImageView removeIcon = convertView.findViewById( R.id.remove );
            removeIcon.setOnClickListener( new View.OnClickListener() {
                @Override
                public void onClick( View v ) {
                    remove( pos );
                }
            } );

            holder.caption.setTypeface( fontRobo123 );
            holder.caption.setText( ( (ListItem)myItems2.get( pos ) ).caption );

            // The caption's view id is set to its position so the focus listener can find its
            // ListItem; on recycled rows the new position overwrites it.
            holder.caption.setId( pos );

            // On losing focus the edited text is copied back into the ListItem, so a redraw keeps
            // the edit; the cast requires ItemCaption in item2 to be an EditText, and the
            // DBHelper3 record is left unchanged.
            holder.caption.setOnFocusChangeListener( new View.OnFocusChangeListener(){
                @Override
                public void onFocusChange( View v, boolean hasFocus ){
                    if (!hasFocus){
                        final int position = v.getId();
                        final EditText Caption = ( (EditText)v );
                        ( (ListItem)myItems2.get( position ) ).caption = Caption
                                .getText()
                                .toString();
                    }
                }
            });

            return convertView;
        }
    }

    /**
     * Caches a row's caption view so recycled rows skip findViewById for it.
     */
    class ViewHolder{
        TextView caption;
    }

    /**
     * One list entry; only its caption is shown.
     */
    class ListItem {
        String caption;
    }

    /**
     * Hides the keyboard using the window token of the given view.
     */
    public void hideKeyboard( View view ) {
        InputMethodManager inputMethodManager =(InputMethodManager)getSystemService(
                Activity.INPUT_METHOD_SERVICE );
        inputMethodManager.hideSoftInputFromWindow( view.getWindowToken(), 0 );
    }

    /**
     * Static form that takes the token from the activity's currently focused view, so some view
     * must hold focus when this is called.
     */
    public static void hideSoftKeyboard( Activity activity ) {
        InputMethodManager inputMethodManager =
                (InputMethodManager) activity.getSystemService(
                        Activity.INPUT_METHOD_SERVICE );
        inputMethodManager.hideSoftInputFromWindow(
                activity.getCurrentFocus().getWindowToken(), 0 );
    }

    /**
     * Returns the anchored adaptive banner size for the current screen width in dp. Example: 1080
     * px wide at density 3 gives an ad width of 360.
     */
    private AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics( outMetrics );

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // The cast truncates the width to whole dp.
        int adWidth = (int) ( widthPixels / density );

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize( this, adWidth );
    }

    /**
     * Bottom margin in pixels: a base of 20, 33 or 40 dp chosen by the screen's smallest width in
     * dp, plus the adaptive banner height in dp, converted with the display density. Example: 1080
     * x 1920 at density 3 has a smallest width of 360 dp, so the base is 20; with a 50 dp banner
     * that makes 70 dp, or 210 px.
     */
    private int getMarginBottom() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics( displayMetrics );

        int device_width = displayMetrics.widthPixels;
        int device_height = displayMetrics.heightPixels;
        float density = displayMetrics.density;
        // Uses the smallest side in dp, so the choice does not change with orientation.
        float smallestWidth = Math.min( device_width / density, device_height / density );

        int margin = 20;
        // The thresholds are 720 and 600 dp; anything smaller keeps 20.
        if ( smallestWidth >= 720 ) {
            margin = 40;
        } else if ( smallestWidth >= 600 ) {
            margin = 33;
        }

        // AdSize heights are in dp, the same unit as margin before conversion.
        margin += getAdSize().getHeight();
        return (int) TypedValue.applyDimension( TypedValue.COMPLEX_UNIT_DIP,
                margin, getResources().getDisplayMetrics() );
    }
}
