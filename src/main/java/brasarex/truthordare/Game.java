/*
 * Runs one truth-or-dare session as an Android activity. onCreate reads the player count, game
 * mode and option flags from the "MyPref" shared preferences, builds the truth and dare decks for
 * that mode and the device language, appends custom entries from two database helpers, shuffles
 * both decks and wires the on-screen controls. Each turn moves from a choice screen to a question
 * screen and, after the last player, to an optional score screen; playerNumber, the two deck
 * indices and the static counter carry state between the click handlers. Scores persist in the
 * same preferences through updateScore and getScores. The static counter also decides when LoadAds
 * shows an interstitial or asks for an in-app review, and the listener callbacks reload ads after
 * each show or failure.
 */
package brasarex.truthordare;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.method.ScrollingMovementMethod;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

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
import com.google.android.gms.ads.AdView;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewException;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.microsoft.appcenter.analytics.Analytics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

/**
 * Serves as both the game screen and the listener for every ad event. The banner and the
 * interstitial report to the same callbacks, so each callback tells them apart by ad format or ad
 * unit id before acting.
 */
public class Game extends Activity implements
        MaxAdListener, MaxAdViewAdListener {

    /**
     * Static, so it outlives this activity instance and stays false for the rest of the process
     * once the first interstitial load has begun. Only that first load goes through the video bid
     * request in loadAd.
     */
    private static boolean isFirstLoad = true;
    /**
     * Static count of truths and dares revealed. Each truth or dare click raises it by one, it is
     * never reset in this class, and LoadAds compares it against fixed thresholds to pick ad and
     * review moments.
     */
    public static int counter;
    /**
     * Read from preferences at the start of onCreate. It decides whether the banner and
     * interstitial are created, and onDestroy tests it again so it only destroys ads that exist.
     */
    public boolean removeAds;

    /**
     * Number of players taking turns. GetNextPlayerNo wraps playerNumber back to 1 once it passes
     * this value, and playerNames and getScores list this many rows.
     */
    public int noOfPlayers;
    /**
     * These option flags are kept as strings and compared with equals("true"), so any stored value
     * other than "true" counts as off.
     */
    public String custom;
    public String hasUpgraded;
    public String scores;
    public String childpref;
    public AdView mAdView;
    /**
     * Hidden by onBackPressed so that it never shows at the same time as the leave-game popup.
     */
    public RelativeLayout couplesPopup;
    /**
     * The leave-game confirmation. While it is shown, canClick is false and every game control
     * ignores taps.
     */
    RelativeLayout leavegamePopup;
    /**
     * Gate checked at the start of every game click handler. onBackPressed clears it, and both
     * buttons of the leave popup set it again.
     */
    public boolean canClick = true;
    /**
     * Two-letter language code of the current locale. It picks the turn-text template and decides
     * which deck entries are added.
     */
    public String lang;
    public ReviewManager reviewManager;
    public ReviewInfo reviewInfo;
    /**
     * Indices into truths and dares. Each reveal advances the index before the lookup, and it
     * drops back to 1 when the deck is reshuffled.
     */
    public int truthCounter;
    public int dareCounter;
    /**
     * Built as LinkedLists by GetTruths and GetDares, then replaced by the ArrayLists returned by
     * the shuffle methods. After that, indexed reads in the handlers take constant time.
     */
    public List<Truth> truths;
    public List<Dares> dares;


    /**
     * One-based number of the player whose turn it is. It starts at 1 and changes only through
     * GetNextPlayerNo.
     */
    public int playerNumber;
    /**
     * Shared by the whole class. Every write through editor is followed by commit, which saves to
     * disk before the handler continues.
     */
    SharedPreferences pref;
    SharedPreferences.Editor editor;
    /**
     * mydb supplies the custom truths and mydb2 the custom dares that onCreate appends when the
     * custom option is on.
     */
    public DBHelper2 mydb;
    public DBHelper3 mydb2;
    /**
     * Exists only when removeAds is false. It is created by createInterstitialAd and shown from
     * LoadAds.
     */
    private MaxInterstitialAd maxInterstitialAd;
    /**
     * Number of failed interstitial loads in a row. It sets the backoff delay in onAdLoadFailed,
     * and an interstitial onAdLoaded resets it to 0.
     */
    private int retryAttempt;
    private MaxAdView adView;
    /**
     * Created when the activity is built, so it posts to the main thread. Keeping it in a field
     * lets onDestroy cancel a retry that is still waiting.
     */
    private final Handler retryHandler = new Handler();

    /**
     * Builds the bottom banner and adds it to the activity's content root, where it draws over the
     * inflated layout. It must run after setContentView. The banner itself loads only from the
     * callback of the bid request made here, so nothing is shown until that request answers.
     */
    void createBannerAd()
    {
        adView = new MaxAdView( "c83835a75f823c65", this );
        // Sends banner events to this activity's shared listener methods. Those methods filter by
        // format or unit id, so banner events do not disturb interstitial retry state.
        adView.setListener( this );

        // Calculate the adaptive height based on the device's current orientation
        int adaptiveHeight = AppLovinSdkUtils.dpToPx( this, MaxAdFormat.BANNER.getAdaptiveSize( this ).getHeight() );

        // FrameLayout.LayoutParams are used because the content root is a FrameLayout. The banner
        // spans the full width at the adaptive pixel height, and BOTTOM gravity pins it to the
        // foot of the screen.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams( FrameLayout.LayoutParams.MATCH_PARENT, adaptiveHeight );
        params.gravity = Gravity.BOTTOM;
        String amazonMAXSlotId;
        MaxAdFormat adFormat;
        // Tablets get the leaderboard format and phones the standard banner. Each format is paired
        // with its own slot id, and the pair must change together, because the format's width and
        // height go into the same DTBAdSize as the slot id.
        if ( AppLovinSdkUtils.isTablet( getApplicationContext() ) )
        {
            adFormat = MaxAdFormat.LEADER;
            amazonMAXSlotId = "fdf57d54-01f3-4713-ab67-8347aafb01ca"; //MAX slot UUID - 728x90
        }
        else
        {
            adFormat = MaxAdFormat.BANNER;
            amazonMAXSlotId = "54c2dfdf-4036-4172-b391-f6caee00a648"; //MAX slot UUID - 320x50
        }
        adView.setLayoutParams( params );
        // Asks the banner to use its adaptive size, which matches the adaptive height already set
        // in the layout params. The transparent background keeps the area see-through until an ad
        // fills it.
        adView.setExtraParameter( "adaptive_banner", "true" );
        adView.setBackgroundColor( Color.TRANSPARENT );

        // Adding to android.R.id.content, rather than to a view in activity_game, layers the
        // banner above the whole layout. getMarginBottom reserves room for it so the bottom
        // controls stay visible.
        ViewGroup rootView = findViewById( android.R.id.content );
        rootView.addView( adView );

        // The bid uses the format's fixed size rather than the adaptive height, matching the slot
        // size noted beside each slot id.
        AppLovinSdkUtils.Size size = adFormat.getSize();

        DTBAdSize amazonAdSize = new DTBAdSize( size.getWidth(), size.getHeight(), amazonMAXSlotId );
        DTBAdRequest adLoader = new DTBAdRequest();
        adLoader.setSizes( amazonAdSize );

        // Load the dynamic price ad
        adLoader.loadAd( new DTBAdCallback()
        {
            // Either outcome ends in adView.loadAd(). A failed bid is passed on as the error extra
            // instead of the response, so the banner still loads without the pre-bid.
            @Override
            public void onFailure(AdError adError)
            {
                adView.setLocalExtraParameter( "amazon_ad_error", adError );
                adView.loadAd();
            }

            @Override
            public void onSuccess(DTBAdResponse dtbAdResponse)
            {
                // A successful bid response is attached as a local extra before the load, so the
                // banner request can take the bid into account.
                adView.setLocalExtraParameter( "amazon_ad_response", dtbAdResponse );
                adView.loadAd();
            }
        } );
    }

    /**
     * Static, so it can be called with any Context. It returns true when an active network is
     * connected or still connecting, and false when getActiveNetworkInfo returns null.
     */
    public static boolean isDeviceConnected(Context context) {
        ConnectivityManager connMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
        return (networkInfo != null && networkInfo.isConnectedOrConnecting());
    }
    /**
     * Stricter than isDeviceConnected because it requires isConnected(), so a network that is
     * still connecting counts as unavailable.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }


    /**
     * The first interstitial load in the process goes through a 320 by 480 video bid request.
     * Later calls, including those from a new Game instance, go straight to
     * maxInterstitialAd.loadAd() because isFirstLoad is static. maxInterstitialAd must already be
     * assigned.
     */
    private void loadAd(){
        if ( isFirstLoad )
        {
            // Cleared before the asynchronous bid starts, so another call made while the bid is
            // pending loads directly instead of starting a second bid.
            isFirstLoad = false;

            DTBAdRequest adLoader = new DTBAdRequest();
            adLoader.setSizes( new DTBAdSize.DTBVideo( 320, 480, "dfd9f725-7180-4df7-9edb-f8ebbbf7e150" ) ); //MAX slot UUID

            // Load the dynamic price ad
            adLoader.loadAd( new DTBAdCallback()
            {
                @Override
                public void onFailure(AdError adError)
                {
                    // As with the banner, failure and success both end in a load. The only
                    // difference is whether the error or the response is attached as the local
                    // extra.
                    maxInterstitialAd.setLocalExtraParameter( "amazon_ad_error", adError );
                    maxInterstitialAd.loadAd();
                }

                @Override
                public void onSuccess(DTBAdResponse dtbAdResponse)
                {
                    maxInterstitialAd.setLocalExtraParameter( "amazon_ad_response", dtbAdResponse );
                    maxInterstitialAd.loadAd();
                }
            } );
        }
        else
        {
            // Repeat loads skip the bid entirely, the same as LoadAd.
            maxInterstitialAd.loadAd();
        }

    }
    /**
     * Reloads the interstitial without a bid request or the first-load check. The retry timer,
     * onAdHidden and onAdDisplayFailed all call it.
     */
    void LoadAd()
    {

        maxInterstitialAd.loadAd();
    }

    /**
     * Creates the interstitial for its ad unit, makes this activity its listener and starts the
     * first load. onCreate calls it only when removeAds is false, which is why onDestroy destroys
     * it under the same test.
     */
    void createInterstitialAd()
    {
        maxInterstitialAd = new MaxInterstitialAd( "2f480a5c2f6faa01", this );
        maxInterstitialAd.setListener( this );
        loadAd();
    }

    // MAX Ad Listener
    @Override
    public void onAdLoaded(final MaxAd maxAd)
    {
        // Banner loads also arrive here. The format check stops a banner success from resetting
        // the interstitial's backoff count.
        if ( maxAd.getFormat() == MaxAdFormat.INTERSTITIAL )
        {
            // Interstitial ad is ready to be shown. interstitialAd.isReady() will now return 'true'

            // Reset retry attempt
            retryAttempt = 0;
        }
    }

    @Override
    public void onAdLoadFailed(final String adUnitId, final MaxError error)
    {
        // This callback gets only the unit id, so matching it against the interstitial unit is how
        // failures are told apart. A banner failure matches nothing and schedules no retry here.
        if("2f480a5c2f6faa01".equals(adUnitId)) {
            // Interstitial ad failed to load. We recommend retrying with exponentially higher delays.

            retryAttempt++;
            // The delay doubles with each failed attempt and the exponent stops at 6. Attempt 1
            // waits 2 s, attempt 3 waits 8 s, and attempt 6 or later waits 64 s. retryAttempt
            // keeps growing, but Math.min holds the delay at 64 s until a load succeeds.
            long delayMillis = TimeUnit.SECONDS.toMillis( (long) Math.pow( 2, Math.min( 6, retryAttempt ) ) );

            // Posted on retryHandler so onDestroy can remove it. The runnable calls LoadAd rather
            // than loadAd, so a retry never repeats the bid request.
            retryHandler.postDelayed( new Runnable()
            {
                @Override
                public void run()
                {
                    LoadAd();
                }
            }, delayMillis );
        }
    }

    @Override
    public void onAdDisplayFailed(final MaxAd maxAd, final MaxError error)
    {
        // After a failed show the interstitial is reloaded, so an ad can be ready by the next
        // threshold LoadAds checks.
        if ( maxAd.getFormat() == MaxAdFormat.INTERSTITIAL )
        {
            // Interstitial ad failed to display. We recommend loading the next ad
            LoadAd();
        }
    }

    @Override
    public void onAdDisplayed(final MaxAd maxAd) {}

    @Override
    public void onAdClicked(final MaxAd maxAd) {}

    @Override
    public void onAdHidden(final MaxAd maxAd)
    {
        // Loads the next interstitial as soon as one is closed, so one is ready when counter
        // reaches the next show threshold.
        if ( maxAd.getFormat() == MaxAdFormat.INTERSTITIAL )
        {
            // Interstitial ad is hidden. Pre-load the next ad
            LoadAd();
        }
    }

    // MAX Ad Listener
    @Override
    public void onAdExpanded(final MaxAd maxAd) {}

    @Override
    public void onAdCollapsed(final MaxAd maxAd) {}
    /**
     * Asks the Play review manager for a ReviewInfo and, if that succeeds, launches the review
     * flow over this activity. Both steps are asynchronous tasks, and the analytics events record
     * which branch ran. The local reviewInfo shadows the field, which this method leaves
     * unassigned.
     */
    private void Review()
    {

        Task<ReviewInfo> request = reviewManager.requestReviewFlow();

        request.addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                // We got the ReviewInfo object
                ReviewInfo reviewInfo = task.getResult();

                // Launching needs the ReviewInfo just returned by the request, so it happens
                // inside the first listener. The second listener fires whatever the user did.
                Task<Void> flow = reviewManager.launchReviewFlow(this, reviewInfo);
                flow.addOnCompleteListener(task2 -> {
                    // The flow has finished. The API does not indicate whether the user
                    // reviewed or not, or even whether the review dialog was shown. Thus, no
                    // matter the result, we continue our app flow.
                    Analytics.trackEvent("NewReviewShown");
                });
            } else {
                Analytics.trackEvent("Error: No Review");
                // A ReviewException carries an error code that becomes part of the event name. Any
                // other exception type logs one fixed event instead.
                if(task.getException() instanceof ReviewException)
                {
                    Analytics.trackEvent("Error: " + ((ReviewException) task.getException()).getErrorCode());
                }
                else
                {
                    Analytics.trackEvent("ErrorLMAO");
                }
            }
        });
    }
    @Override
    protected void onDestroy() {
        // The ads and a pending load retry hold this activity; they go with it.
        retryHandler.removeCallbacksAndMessages(null);
        // Tests the same flag as onCreate. When ads are off, neither ad object was created and
        // both fields are still null.
        if (!removeAds) {
            adView.destroy();
            maxInterstitialAd.destroy();
        }
        super.onDestroy();
    }
    /**
     * Sets up the screen in one pass. Preferences come first, because removeAds, the player count
     * and the mode flags must be known before any ad, deck or view is created. Then come the
     * layout, ads, decks and the click listeners, which share state through fields and the final
     * local views they capture.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // All options, player names and scores live in the private "MyPref" file. The editor is
        // opened once and reused by every handler and by updateScore.
        pref = getApplicationContext().getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        editor = pref.edit();
        removeAds = pref.getBoolean("removeAds", false);

        // Keeps the screen on during play and hides the status bar.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_game);

        reviewManager = ReviewManagerFactory.create(this);

        // The player count is stored as a string defaulting to "2", so a value that is not a
        // number makes parseInt throw NumberFormatException. Names and scores are looked up for
        // players 1 to 20 only.
        noOfPlayers = Integer.parseInt(pref.getString("noPlayers", "2"));
        // Keeps only the language code, for example "de" for a German locale.
        lang = this.getResources().getConfiguration().locale.getLanguage();
        leavegamePopup = findViewById(R.id.turnLayout);
        couplesPopup = findViewById(R.id.turnLayout2);
        // The unlock button is hidden for the whole game. Nothing in this activity makes it
        // visible again.
        ImageButton unlock = findViewById(R.id.unlock);
        unlock.setVisibility(View.INVISIBLE);

        Button btn_yes = findViewById(R.id.btn_yes);
        Button btn_no = findViewById(R.id.btn_no);
        // Confirms leaving. It re-enables taps and starts MainActivity with a new intent. This
        // activity is not finished here.
        btn_yes.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                canClick = true;
                Intent i = new Intent(Game.this, MainActivity.class);
                startActivity(i);

            }
        });
        // Declines leaving. It hides the popup and re-enables taps, so the game resumes on
        // whichever screen was showing.
        btn_no.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                canClick = true;
                leavegamePopup.setVisibility(View.GONE);
            }
        });
        Button btn_yes2 = findViewById(R.id.btn_yes2);
        Button btn_no2 = findViewById(R.id.btn_no2);
        TextView turnTitle2 = findViewById(R.id.turnTitle2);
        TextView turnTitle = findViewById(R.id.turnTitle);
        TextView turnTitle22 = findViewById(R.id.turnTitle22);
        // Load fonts
        Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/cool.ttf");
        Typeface tf2 = Typeface.createFromAsset(getAssets(), "fonts/lg.ttf");
        btn_yes.setTypeface(tf);
        btn_no.setTypeface(tf);
        btn_yes2.setTypeface(tf);
        btn_no2.setTypeface(tf);
        turnTitle22.setTypeface(tf2);
        hasUpgraded = pref.getString("upgrade123", "false");
        // Ads are built only when they have not been removed. createBannerAd runs after
        // setContentView, so the content root already holds the game layout.
        if (!removeAds) {
            createInterstitialAd();
            createBannerAd();
        }
        mydb = new DBHelper2(this);
        mydb2 = new DBHelper3(this);
        // Load fonts

        Typeface tf3 = Typeface.createFromAsset(getAssets(), "fonts/cool.ttf");
        Typeface tf4 = Typeface.createFromAsset(getAssets(), "fonts/ch.ttf");

        turnTitle.setTypeface(tf4);
        turnTitle2.setTypeface(tf4);

        final TextView skipButton = findViewById(R.id.next);
        final TextView complete = findViewById(R.id.completed);
        final TextView mainText = findViewById(R.id.maintext);
        // A ScrollingMovementMethod lets long question text scroll inside the TextView. Turning
        // off fading keeps the scrollbar visible as a hint that more text follows.
        mainText.setMovementMethod(new ScrollingMovementMethod());
        mainText.setScrollbarFadingEnabled(false);

        // Display margin below button
        final int marginbottom = getMarginBottom();
        getSideMargin();

        // The completed button, skip button, marker and Continue all get the same bottom margin,
        // which includes the banner height, so they sit above the banner. Each keeps its left and
        // right margins from the layout, and its top margin is set to 0.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) complete
                .getLayoutParams();
        params.setMargins(params.leftMargin, 0, params.rightMargin,
                marginbottom); // int left, int top, int right, int bottom

        // Apply new changes
        complete.setLayoutParams(params);
        // requestLayout makes the changed margins take effect on the next layout pass.
        complete.requestLayout();

        // Same margin change for the skip button. params is reused because each getLayoutParams
        // call returns the params of the view it was called on.
        params = (RelativeLayout.LayoutParams) skipButton.getLayoutParams();
        params.setMargins(params.leftMargin, 0, params.rightMargin,
                marginbottom); // int left, int top, int right, int bottom

        // Apply new changes
        skipButton.setLayoutParams(params);
        skipButton.requestLayout();
        final TextView marker = findViewById(R.id.marker);

        // The marker gets the same bottom margin so it lines up with the buttons around it.
        params = (RelativeLayout.LayoutParams) marker.getLayoutParams();
        params.setMargins(params.leftMargin, 0, params.rightMargin,
                marginbottom); // int left, int top, int right, int bottom
        marker.setLayoutParams(params);
        marker.requestLayout();
        final TextView Continue = findViewById(R.id.Continue);

        // Continue, shown on the score screen, is lifted by the same amount.
        params = (RelativeLayout.LayoutParams) Continue.getLayoutParams();
        params.setMargins(params.leftMargin, 0, params.rightMargin,
                marginbottom); // int left, int top, int right, int bottom

        // Apply new changes
        Continue.setLayoutParams(params);
        Continue.requestLayout();

        // The truth and dare controls are TextViews with click listeners rather than Button
        // widgets.
        final TextView truthButton = findViewById(R.id.imageButton5);
        final TextView dareButton = findViewById(R.id.imageButton6);

        final TextView turn = findViewById(R.id.turn);
        final TextView or = findViewById(R.id.or);
        final TextView title = findViewById(R.id.imageView);
        final ScrollView scroller = findViewById(R.id.ScrollView);
        scroller.setScrollbarFadingEnabled(false);
        final TextView currentScore = findViewById(R.id.currentscores);
        final TextView actualscores = findViewById(R.id.actualscores);

        final Typeface typeface = Typeface.createFromAsset(getAssets(),
                "fonts/love.ttf");
        title.setTypeface(typeface);
        // The two choices slide in from opposite sides. Every return to the choice screen replays
        // these animations.
        truthButton.startAnimation(inFromLeftAnimation());
        dareButton.startAnimation(inFromRightAnimation());

        // Both indices start at 0, and each handler increments its index before reading the deck.
        truthCounter = 0;
        dareCounter = 0;
        // custom and scores default to "true", and gamemode2 defaults to "adult". The mode string
        // picks which deck sections GetTruths and GetDares add.
        custom = pref.getString("custom", "true");
        scores = pref.getString("scores", "true");
        childpref = pref.getString("gamemode2", "adult");
        String review = pref.getString("review", "false");
        // The mode decks are built before the custom entries are appended, and shuffling happens
        // after, so custom entries are mixed through the whole deck instead of sitting at the end.
        truths = GetTruths(childpref);
        dares = GetDares(childpref, review);

        // Custom entries get Id "115" and cat "c". The truth and dare handlers test for "c" to
        // show the custom title instead of the normal one.
        if (custom.equals("true")) {
            // Load Custom Questions
            final ArrayList<String> myArray = mydb.getAllCotacts();
            for (int i = 0; i < myArray.size(); i++) {
                final Truth truth = new Truth("115", myArray.get(i));
                truth.cat = "c";
                truths.add(truth);
            }
            final ArrayList<String> myArray2 = mydb2.getAllCotacts();
            for (int i = 0; i < myArray2.size(); i++) {
                final Dares dare = new Dares("115", myArray2.get(i));
                dare.cat = "c";
                dares.add(dare);
            }
        }
        // Besides randomising order, the shuffle turns each LinkedList into an ArrayList, which
        // the handlers then index into.
        dares = ShuffleDares(dares);
        truths = ShuffleTruths(truths);
        // The first turn label is built here for player one. Later labels come from
        // GetNextPlayerName, which uses the same capitalisation and templates.
        String playerName = pref.getString("playerOne", "Player One");
        // Only the first character is upper-cased: "sam" becomes 'S' plus "am", giving "Sam". A
        // stored empty name makes charAt(0) throw StringIndexOutOfBoundsException.
        playerName = playerName.toUpperCase().charAt(0) + playerName.substring(1);
        // The same five templates as GetPlayName. Any other language gets the English "<name>'s
        // turn" form.
        if(lang.equals("es") )
            turn.setText("Turno del " + playerName);
        else if(lang.equals("it")) {
            turn.setText("\u00c8 il turno di " + playerName);
        }
        else if(lang.equals("fr")) {
            turn.setText("Le tour d'" + playerName);
        }
        else if(lang.equals("de")) {
            turn.setText(playerName + " ist an der Reihe");
        }
        else if(lang.equals("pt")) {
            turn.setText("Vez do " + playerName);
        }
        else
            turn.setText(playerName + "'s turn");
        // Build.VERSION.SDK is the API level as a string. Below Lollipop (API 21), the title for
        // German, Italian and French shrinks by 50 pixels from its laid-out size.
        if(Integer.valueOf(Build.VERSION.SDK) < Build.VERSION_CODES.LOLLIPOP) {
            if (lang.equals("de") || lang.equals("it") || lang.equals("fr"))
                title.setTextSize(TypedValue.COMPLEX_UNIT_PX, title.getTextSize() - 50);
        }
        turn.setTypeface(tf4);
        mainText.setTypeface(tf4);
        truthButton.setTypeface(tf3);
        dareButton.setTypeface(tf3);
        skipButton.setTypeface(tf3);
        complete.setTypeface(tf3);
        or.setTypeface(tf3);
        currentScore.setTypeface(tf4);
        Continue.setTypeface(tf3);
        actualscores.setTypeface(tf4);


        // Turns start with player one. Before the first click no turn has been taken, so the first
        // call to GetNextPlayerNo moves on to player two.
        playerNumber = 1;
        /**
         * It deals with next button when you forfeit a truth or dare
         */
        skipButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(final View v) {
                // Every game handler first checks canClick, so taps do nothing while the leave
                // popup is open.
                if(canClick) {
                    // Forfeiting moves the turn on without calling updateScore. The completed
                    // handler does the same but scores first.
                    playerNumber = GetNextPlayerNo(playerNumber, noOfPlayers);
                    title.setText(R.string.Truth);
                    // Ad and review thresholds are checked each time a question screen is left
                    // through skip or complete.
                    LoadAds(true);
                    // The score screen appears only when the turn wraps back to player one and
                    // scores are enabled. With 3 players, player 3 skipping sets playerNumber to 1
                    // and shows scores, and Continue then opens player one's choice screen.
                    if (playerNumber == 1 && scores.equals("true")) {
                        // Names and scores are newline-joined lists in two side-by-side TextViews,
                        // so row k of each belongs to player k.
                        currentScore.setText(playerNames(noOfPlayers, pref));
                        actualscores.setText(getScores(noOfPlayers, pref));
                        currentScore.setVisibility(View.VISIBLE);
                        scroller.setVisibility(View.VISIBLE);
                        title.setText(R.string.CurrentScores);
                        actualscores.setVisibility(View.VISIBLE);
                        Continue.setVisibility(View.VISIBLE);
                        skipButton.setVisibility(View.GONE);
                        complete.setVisibility(View.GONE);
                        mainText.setVisibility(View.GONE);
                    } else {
                        actualscores.setVisibility(View.GONE);
                        currentScore.setVisibility(View.GONE);
                        scroller.setVisibility(View.GONE);
                        title.setText(R.string.truth_or_dare);
                        Continue.setVisibility(View.GONE);
                        turn.setVisibility(View.VISIBLE);
                        turn.setText(GetNextPlayerName(playerNumber));
                        truthButton.setVisibility(View.VISIBLE);
                        dareButton.setVisibility(View.VISIBLE);
                        or.setVisibility(View.VISIBLE);
                        truthButton.startAnimation(inFromLeftAnimation());
                        dareButton.startAnimation(inFromRightAnimation());
                        skipButton.setVisibility(View.GONE);
                        complete.setVisibility(View.GONE);
                        mainText.setVisibility(View.GONE);
                    }
                }
            }

        });
        // Same flow as the skip handler, except that the current player is scored before the turn
        // advances.
        View.OnClickListener completedListener = new View.OnClickListener() {
            public void onClick(final View v) {
                if(canClick) {
                    title.setText(R.string.truth_or_dare);
                    LoadAds(true);
                    // The order matters: updateScore must run while playerNumber still names the
                    // player who answered, or the point would go to the next player.
                    updateScore(playerNumber);
                    playerNumber = GetNextPlayerNo(playerNumber, noOfPlayers);
                    if (playerNumber == 1 && scores.equals("true")) {
                        currentScore.setText(playerNames(noOfPlayers, pref));
                        actualscores.setText(getScores(noOfPlayers, pref));
                        currentScore.setVisibility(View.VISIBLE);
                        scroller.setVisibility(View.VISIBLE);
                        title.setText(R.string.CurrentScores);
                        actualscores.setVisibility(View.VISIBLE);
                        Continue.setVisibility(View.VISIBLE);
                        skipButton.setVisibility(View.GONE);
                        complete.setVisibility(View.GONE);
                        mainText.setVisibility(View.GONE);
                    } else {
                        actualscores.setVisibility(View.GONE);
                        currentScore.setVisibility(View.GONE);
                        scroller.setVisibility(View.GONE);
                        title.setText(R.string.truth_or_dare);
                        Continue.setVisibility(View.GONE);
                        turn.setVisibility(View.VISIBLE);
                        turn.setText(GetNextPlayerName(playerNumber));
                        truthButton.setVisibility(View.VISIBLE);
                        dareButton.setVisibility(View.VISIBLE);
                        or.setVisibility(View.VISIBLE);
                        truthButton.startAnimation(inFromLeftAnimation());
                        dareButton.startAnimation(inFromRightAnimation());

                        skipButton.setVisibility(View.GONE);
                        complete.setVisibility(View.GONE);
                        mainText.setVisibility(View.GONE);
                    }
                }
            }

        };

        complete.setOnClickListener(completedListener);
        // Reveals the next truth. It hides the choice controls, shows the question with the skip
        // and completed buttons, and advances the static counter and the truth index.
        truthButton.setOnClickListener(new View.OnClickListener() {

            public void onClick(final View v) {
                if(canClick) {
                    // Change View
                    mainText.setTextColor(Color.parseColor("#FFFFFF"));
                    mainText.setVisibility(View.VISIBLE);
                    turn.setVisibility(View.GONE);
                    truthButton.setVisibility(View.GONE);
                    dareButton.setVisibility(View.GONE);
                    or.setVisibility(View.GONE);
                    skipButton.setVisibility(View.VISIBLE);
                    complete.setVisibility(View.VISIBLE);

                    // Ad Counter
                    counter++;
                    truthCounter++;
                    // cat is "" for built-in entries and "c" for custom ones, which picks between
                    // the two title strings.
                    if(truths.get(truthCounter).cat.equals("c")){
                        title.setText(R.string.CustomTruth);
                    }
                    else{
                        title.setText(R.string.Truth);
                    }
                    mainText.setText(truths.get(truthCounter).details);

                    // A revealed text containing "review" sets the "review" preference to "true"
                    // right away. onCreate reads that preference on the next launch and passes it
                    // to GetDares.
                    if(truths.get(truthCounter).details.contains("review"))
                    {
                        editor.putString("review", "true");
                        editor.commit();
                    }

                    requestAd();
                    // Reshuffle once the end of the list is reached
                    if (truthCounter == truths.size() - 1) {
                        // When the index reaches the last position, the same objects are
                        // reshuffled and the index is set to 1, so the next click reads index 2 of
                        // the new order. With 80 truths, the reshuffle happens on the click that
                        // shows index 79. The event records the game mode.
                        truths = ShuffleTruths(truths);
                        truthCounter = 1;
                        Analytics.trackEvent("CompletedTruths: " + childpref);


                    }
                }
            }
        });

        // Same sequence as the truth handler, applied to the dares deck and dareCounter. Here the
        // text is set before the title.
        View.OnClickListener dareListener = new View.OnClickListener() {
            public void onClick(final View v) {
                if(canClick) {
                    // Show Main Text and Hide Buttons
                    mainText.setTextColor(Color.parseColor("#FFFFFF"));
                    mainText.setVisibility(View.VISIBLE);
                    turn.setVisibility(View.GONE);
                    truthButton.setVisibility(View.GONE);
                    dareButton.setVisibility(View.GONE);
                    or.setVisibility(View.GONE);
                    skipButton.setVisibility(View.VISIBLE);
                    complete.setVisibility(View.VISIBLE);

                    // Ad Counter
                    counter++;
                    dareCounter++;
                    // Reads the entry at the already-advanced index, the same as the truth
                    // handler.
                    mainText.setText(dares.get(dareCounter).details);
                    if(dares.get(dareCounter).cat.equals("c")){
                        title.setText(R.string.CustomDare);
                    }
                    else{
                        title.setText(R.string.Dare);
                    } if(dares.get(dareCounter).details.contains("review"))
                    {
                        editor.putString("review", "true");
                        editor.commit();
                    }
                    requestAd();
                    // Reshuffle once the end of the list is reached
                    if (dareCounter == dares.size() - 1) {
                        // Reshuffles and resets to 1 at the last index, exactly as for truths, and
                        // logs a dare-completion event with the mode.
                        dares = ShuffleDares(dares);
                        dareCounter = 1;
                        Analytics.trackEvent("CompletedDares: " + childpref);

                    }
                }
            }
        };

        dareButton.setOnClickListener(dareListener);
        // Leaves the score screen for the choice screen of the current playerNumber, which is 1
        // after a wrap. It does not advance the turn, score anyone or check ad thresholds.
        Continue.setOnClickListener(new View.OnClickListener() {
            public void onClick(final View v) {
                if(canClick) {
                    actualscores.setVisibility(View.GONE);
                    currentScore.setVisibility(View.GONE);
                    scroller.setVisibility(View.GONE);
                    title.setText(R.string.truth_or_dare);
                    Continue.setVisibility(View.GONE);
                    turn.setVisibility(View.VISIBLE);
                    turn.setText(GetNextPlayerName(playerNumber));
                    truthButton.setVisibility(View.VISIBLE);
                    dareButton.setVisibility(View.VISIBLE);
                    or.setVisibility(View.VISIBLE);
                    truthButton.startAnimation(inFromLeftAnimation());
                    dareButton.startAnimation(inFromRightAnimation());
                    skipButton.setVisibility(View.GONE);
                    complete.setVisibility(View.GONE);
                    mainText.setVisibility(View.GONE);
                }
            }
        });


    }
    /**
     * Compares the static counter with fixed values each time a question screen is left. Review
     * prompts come first and do not depend on removeAds. Interstitials are shown at counter 2 and
     * then at 7, 12, 17 and every fifth reveal after that.
     */
    public void LoadAds(boolean b)
    {
        // At counter 6 the review is requested once per installation. rate2 is committed before
        // Review runs, so a failed flow is not retried at the next 6.
        if(!pref.getBoolean("rate2", false) && counter == 6)
        {
            editor.putBoolean("rate2", true);
            editor.commit();
            Review();
        }

        // No flag guards this one, but counter is never reset in this class, so reaching 55 again
        // needs a fresh process.
        if(counter == 55)
        {
            Review();
        }

        if (!removeAds) {
            // Worked checks: 2 matches the first branch. 7 passes, since 7 > 5 and (7 - 2) % 5 ==
            // 0. 6 fails, since 4 % 5 is 4. 12 passes. Both branches have the same body.
            if(counter == 2) {
                Map<String, String> params = new HashMap<String, String>();
                // If no ad is ready, the miss is only logged. Loading is left to the listener
                // callbacks, so this threshold is not tried again.
                if (maxInterstitialAd.isReady()) {
                    maxInterstitialAd.showAd("Game");
                    params.put("MAX", "" + counter);
                    Analytics.trackEvent("MAX", params);
                } else {
                    params.put("NoAd", "" + counter);
                    Analytics.trackEvent("NoAd", params);
                }
            }
            else if(counter > 5 && (counter - 2) % 5 == 0){
                Map<String, String> params = new HashMap<String, String>();
                if (maxInterstitialAd.isReady()) {
                    maxInterstitialAd.showAd("Game");
                    params.put("MAX", "" + counter);
                    Analytics.trackEvent("MAX", params);
                } else {
                    params.put("NoAd", "" + counter);
                    Analytics.trackEvent("NoAd", params);
                }
            }

        }

    }

    /**
     * Fills the turn template for the current language. "Sam" with "de" gives "Sam ist an der
     * Reihe", and "ja" falls through to the English "Sam's turn".
     */
    public String GetPlayName(String player)
    {
        if(lang.equals("es") )
            return "Turno del "+ player;
        else if(lang.equals("it")) {
            return "\u00c8 il turno di "+ player;
        }
        else if(lang.equals("fr")) {
            return "Le tour d'"+ player;
        }
        else if(lang.equals("de")) {
            return player + " ist an der Reihe";
        }
        else if(lang.equals("pt")) {
            return "Vez do "+ player;
        }
        else
            return player + "'s turn";
    }

    /**
     * Maps a player number to a stored name, capitalises its first letter and fills the language
     * template. Keys are "playerOne" to "playerSeven" and then "player8" to "player20". A number
     * outside 1 to 20 returns "", and a stored empty name throws at charAt(0).
     */
    public String GetNextPlayerName(int playerNumber)
    {
        String playerName;
        if(playerNumber == 1){
            playerName = pref.getString("playerOne", "Player One");
            playerName = playerName.toUpperCase().charAt(0) + playerName.substring(1);
            return GetPlayName(playerName);
        }
        else if(playerNumber == 2) {
            playerName = pref.getString("playerTwo", "Player Two");
            playerName = playerName.toUpperCase().charAt(0) + playerName.substring(1);
            return GetPlayName(playerName);
        }
        else if(playerNumber == 3) {
            playerName = pref.getString("playerThree", "Player Threes");
            playerName = playerName.toUpperCase().charAt(0) + playerName.substring(1);
            return GetPlayName(playerName);
        }
        else if(playerNumber == 4) {
            playerName = pref.getString("playerFour", "Player Four");
            playerName = playerName.toUpperCase().charAt(0) + playerName.substring(1);
            return GetPlayName(playerName);
        }
        else if(playerNumber == 5) {
            playerName = pref.getString("playerFive", "Player Fives's");
            playerName = playerName.toUpperCase().charAt(0) + playerName.substring(1);
            return GetPlayName(playerName);
        }
        else if(playerNumber == 6) {

            playerName = pref.getString("playerSix", "Player Sixes");
            playerName = playerName.toUpperCase().charAt(0) + playerName.substring(1);
            return GetPlayName(playerName);
        }
        else if(playerNumber == 7) {

            playerName = pref.getString("playerSeven", "Player Sevens");
            playerName = playerName.toUpperCase().charAt(0) + playerName.substring(1);
            return GetPlayName(playerName);

        }
        else if(playerNumber == 8) {

            playerName = pref.getString("player8", "Player Eight");
            playerName = playerName.toUpperCase().charAt(0) + playerName.substring(1);
            return GetPlayName(playerName);
        }
        else if(playerNumber == 9) {

            playerName = pref.getString("player9", "Player Nine");
            playerName = playerName.toUpperCase().charAt(0) + playerName.substring(1);
            return GetPlayName(playerName);
        }
        else if(playerNumber == 10) {

            playerName = pref.getString("player10", "Player Ten");
            playerName = playerName.toUpperCase().charAt(0) + playerName.substring(1);
            return GetPlayName(playerName);
        }
        else if(playerNumber == 11) {

            playerName = pref.getString("player11", "Player Elevens");
            playerName = playerName.toUpperCase().charAt(0) + playerName.substring(1);
            return GetPlayName(playerName);
        }
        else if(playerNumber == 12) {

            playerName = pref.getString("player12", "Player Twelve");
            playerName = playerName.toUpperCase().charAt(0) + playerName.substring(1);
            return GetPlayName(playerName);
        }
        else if(playerNumber == 13) {

            playerName = pref.getString("player13", "Player Thirteen");
            playerName = playerName.toUpperCase().charAt(0) + playerName.substring(1);
            return GetPlayName(playerName);
        }
        else if(playerNumber == 14) {

            playerName = pref.getString("player14", "Player Fourteen");
            playerName = playerName.toUpperCase().charAt(0) + playerName.substring(1);
            return GetPlayName(playerName);
        }
        else if(playerNumber == 15) {

            playerName = pref.getString("player15", "Player Fifteen");
            playerName = playerName.toUpperCase().charAt(0) + playerName.substring(1);
            return GetPlayName(playerName);
        }
        else if(playerNumber == 16) {

            playerName = pref.getString("player16", "Player Sixteen");
            playerName = playerName.toUpperCase().charAt(0) + playerName.substring(1);
            return GetPlayName(playerName);
        }
        else if(playerNumber == 17) {

            playerName = pref.getString("player17", "Player Seventeen");
            playerName = playerName.toUpperCase().charAt(0) + playerName.substring(1);
            return GetPlayName(playerName);
        }
        else if(playerNumber == 18) {

            playerName = pref.getString("player18", "Player Eighteen");
            playerName = playerName.toUpperCase().charAt(0) + playerName.substring(1);
            return GetPlayName(playerName);
        }
        else if(playerNumber == 19) {

            playerName = pref.getString("player19", "Player Nineteen");
            playerName = playerName.toUpperCase().charAt(0) + playerName.substring(1);
            return GetPlayName(playerName);
        }
        else if(playerNumber == 20) {

            playerName = pref.getString("player20", "Player Twenty");
            playerName = playerName.toUpperCase().charAt(0) + playerName.substring(1);
            return GetPlayName(playerName);
        }
        else
            return "";
    }

    /**
     * Inflates menu_game into the options menu. Returning true makes it shown.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_game, menu);
        return true;
    }

    /**
     * The settings item is consumed and does nothing. Other items go to the default handling.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Moves a view from one parent width to the right of its place into position over 500 ms,
     * speeding up as it goes. The vertical position stays the same. A new animation is built per
     * call so each view gets its own instance.
     */
    private Animation inFromRightAnimation() {

        Animation inFromRight = new TranslateAnimation(
                Animation.RELATIVE_TO_PARENT, +1.0f,
                Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, 0.0f);
        inFromRight.setDuration(500);
        inFromRight.setInterpolator(new AccelerateInterpolator());
        return inFromRight;
    }

    /**
     * Mirror of inFromRightAnimation: it starts one parent width to the left (-1.0) and ends in
     * place.
     */
    private Animation inFromLeftAnimation() {
        Animation inFromLeft = new TranslateAnimation(
                Animation.RELATIVE_TO_PARENT, -1.0f,
                Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, 0.0f);
        inFromLeft.setDuration(500);
        inFromLeft.setInterpolator(new AccelerateInterpolator());
        return inFromLeft;
    }

    /**
     * Reads the player's stored score, adds one, writes it back and commits, then returns the new
     * total. Players 1 to 8 use word keys such as "playerone-score", and 9 to 20 use number keys
     * such as "player9-score". getScores reads the same keys, so both must change together. Any
     * other number writes nothing and returns 0.
     */
    public int updateScore(final int playerNo) {
        int points = 0;
        if (playerNo == 1) {
            points = pref.getInt("playerone-score", 0);
            points += 1;
            editor.putInt("playerone-score", points);
        } else if (playerNo == 2) {
            points = pref.getInt("playertwo-score", 0);
            points += 1;
            editor.putInt("playertwo-score", points);
        } else if (playerNo == 3) {
            points = pref.getInt("playerthree-score", 0);
            points += 1;
            editor.putInt("playerthree-score", points);
        } else if (playerNo == 4) {
            points = pref.getInt("playerfour-score", 0);
            points += 1;
            editor.putInt("playerfour-score", points);
        } else if (playerNo == 5) {
            points = pref.getInt("playerfive-score", 0);
            points += 1;
            editor.putInt("playerfive-score", points);
        } else if (playerNo == 6) {
            points = pref.getInt("playersix-score", 0);
            points += 1;
            editor.putInt("playersix-score", points);
        } else if (playerNo == 7) {
            points = pref.getInt("playerseven-score", 0);
            points += 1;
            editor.putInt("playerseven-score", points);
        } else if (playerNo == 8) {
            points = pref.getInt("playereight-score", 0);
            points += 1;
            editor.putInt("playereight-score", points);
        } else if (playerNo == 9) {
            points = pref.getInt("player9-score", 0);
            points += 1;
            editor.putInt("player9-score", points);
        } else if (playerNo == 10) {
            points = pref.getInt("player10-score", 0);
            points += 1;
            editor.putInt("player10-score", points);
        } else if (playerNo == 11) {
            points = pref.getInt("player11-score", 0);
            points += 1;
            editor.putInt("player11-score", points);
        } else if (playerNo == 12) {
            points = pref.getInt("player12-score", 0);
            points += 1;
            editor.putInt("player12-score", points);
        } else if (playerNo == 13) {
            points = pref.getInt("player13-score", 0);
            points += 1;
            editor.putInt("player13-score", points);
        } else if (playerNo == 14) {
            points = pref.getInt("player14-score", 0);
            points += 1;
            editor.putInt("player14-score", points);
        } else if (playerNo == 15) {
            points = pref.getInt("player15-score", 0);
            points += 1;
            editor.putInt("player15-score", points);
        } else if (playerNo == 16) {
            points = pref.getInt("player16-score", 0);
            points += 1;
            editor.putInt("player16-score", points);
        } else if (playerNo == 17) {
            points = pref.getInt("player17-score", 0);
            points += 1;
            editor.putInt("player17-score", points);
        } else if (playerNo == 18) {
            points = pref.getInt("player18-score", 0);
            points += 1;
            editor.putInt("player18-score", points);
        } else if (playerNo == 19) {
            points = pref.getInt("player19-score", 0);
            points += 1;
            editor.putInt("player19-score", points);
        } else if (playerNo == 20) {
            points = pref.getInt("player20-score", 0);
            points += 1;
            editor.putInt("player20-score", points);
        }

        // commit runs even when no branch matched, which then saves an unchanged editor.
        editor.commit();

        return points;
    }

    /**
     * Joins the stored names for players 1 to n with newlines, for the score screen. Names are
     * shown as stored, without the capitalisation GetNextPlayerName applies. Player one is always
     * included, so n of 0 or 1 both give one line.
     */
    public String playerNames(int n, SharedPreferences pref) {
        String namesPlayers = "";

        String name = pref.getString("playerOne", "Player One");
        namesPlayers += name;
        if (n >= 2) {
            namesPlayers += "\n";
            name = pref.getString("playerTwo", "Player Two");
            namesPlayers += name;
        }
        if (n >= 3) {
            namesPlayers += "\n";
            name = pref.getString("playerThree", "Player Three");
            namesPlayers += name;
        }
        if (n >= 4) {
            namesPlayers += "\n";
            name = pref.getString("playerFour", "Player Four");
            namesPlayers += name;
        }
        if (n >= 5) {
            namesPlayers += "\n";
            name = pref.getString("playerFive", "Player Five");
            namesPlayers += name;
        }
        if (n >= 6) {
            namesPlayers += "\n";
            name = pref.getString("playerSix", "Player Six");
            namesPlayers += name;
        }
        if (n >= 7) {
            namesPlayers += "\n";
            name = pref.getString("playerSeven", "Player Seven");
            namesPlayers += name;
        }
        if (n >= 8) {
            namesPlayers += "\n";
            name = pref.getString("player8", "Player Eight");
            namesPlayers += name;
        }
        if (n >= 9) {
            namesPlayers += "\n";
            name = pref.getString("player9", "Player Nine");
            namesPlayers += name;
        }
        if (n >= 10) {
            namesPlayers += "\n";
            name = pref.getString("player10", "Player Ten");
            namesPlayers += name;
        }
        if (n >= 11) {
            namesPlayers += "\n";
            name = pref.getString("player11", "Player Eleven");
            namesPlayers += name;
        }
        if (n >= 12) {
            namesPlayers += "\n";
            name = pref.getString("player12", "Player Twelve");
            namesPlayers += name;
        }
        if (n >= 13) {
            namesPlayers += "\n";
            name = pref.getString("player13", "Player Thirteen");
            namesPlayers += name;
        }
        if (n >= 14) {
            namesPlayers += "\n";
            name = pref.getString("player14", "Player Fourteen");
            namesPlayers += name;
        }
        if (n >= 15) {
            namesPlayers += "\n";
            name = pref.getString("player15", "Player Fifteen");
            namesPlayers += name;
        }
        if (n >= 16) {
            namesPlayers += "\n";
            name = pref.getString("player16", "Player Sixteen");
            namesPlayers += name;
        }
        if (n >= 17) {
            namesPlayers += "\n";
            name = pref.getString("player17", "Player Seventeen");
            namesPlayers += name;
        }
        if (n >= 18) {
            namesPlayers += "\n";
            name = pref.getString("player18", "Player Eighteen");
            namesPlayers += name;
        }
        if (n >= 19) {
            namesPlayers += "\n";
            name = pref.getString("player19", "Player Nineteen");
            namesPlayers += name;
        }
        if (n >= 20) {
            namesPlayers += "\n";
            name = pref.getString("player20", "Player Twenty");
            namesPlayers += name;
        }
        return namesPlayers;
    }

    /**
     * Joins the stored scores for players 1 to n with newlines, in the same row order as
     * playerNames. For n = 3 with scores 2, 0 and 1 it returns "2\n0\n1". Unlike playerNames, n
     * below 1 returns "".
     */
    public String getScores(int n, SharedPreferences pref) {
        String scores = "";
        int score = 0;
        if (n >= 1) {
            score = pref.getInt("playerone-score", 0);
            scores += "" + score;
        }
        if (n >= 2) {
            score = pref.getInt("playertwo-score", 0);
            scores += "\n" + score;
        }
        if (n >= 3) {
            score = pref.getInt("playerthree-score", 0);
            scores += "\n" + score;
        }
        if (n >= 4) {
            score = pref.getInt("playerfour-score", 0);
            scores += "\n" + score;
        }
        if (n >= 5) {
            score = pref.getInt("playerfive-score", 0);
            scores += "\n" + score;
        }
        if (n >= 6) {
            score = pref.getInt("playersix-score", 0);
            scores += "\n" + score;
        }
        if (n >= 7) {
            score = pref.getInt("playerseven-score", 0);
            scores += "\n" + score;
        }
        if (n >= 8) {
            score = pref.getInt("playereight-score", 0);
            scores += "\n" + score;
        }
        if (n >= 9) {
            score = pref.getInt("player9-score", 0);
            scores += "\n" + score;
        }
        if (n >= 10) {
            score = pref.getInt("player10-score", 0);
            scores += "\n" + score;
        }
        if (n >= 11) {
            score = pref.getInt("player11-score", 0);
            scores += "\n" + score;
        }
        if (n >= 12) {
            score = pref.getInt("player12-score", 0);
            scores += "\n" + score;
        }
        if (n >= 13) {
            score = pref.getInt("player13-score", 0);
            scores += "\n" + score;
        }
        if (n >= 14) {
            score = pref.getInt("player14-score", 0);
            scores += "\n" + score;
        }
        if (n >= 15) {
            score = pref.getInt("player15-score", 0);
            scores += "\n" + score;
        }
        if (n >= 16) {
            score = pref.getInt("player16-score", 0);
            scores += "\n" + score;
        }
        if (n >= 17) {
            score = pref.getInt("player17-score", 0);
            scores += "\n" + score;
        }
        if (n >= 18) {
            score = pref.getInt("player18-score", 0);
            scores += "\n" + score;
        }
        if (n >= 19) {
            score = pref.getInt("player19-score", 0);
            scores += "\n" + score;
        }
        if (n >= 20) {
            score = pref.getInt("player20-score", 0);
            scores += "\n" + score;
        }
        return scores;
    }
    /**
     * Builds the dare deck for a mode by appending guarded sections in a fixed order, so a mode
     * gets the union of every section whose test it passes. An unrecognised mode gets only the
     * sections open to all modes and the one for every mode except "couples". The first
     * constructor argument is an Id that many entries share, and nothing in this class reads it
     * except getId.
     */
    public List<Dares> GetDares(String gamemode, String review)
    {
        final List<Dares> dares = new LinkedList<>();
        // Section only for "kids".
        if(gamemode.equals("kids")) {
            dares.add(new Dares("3", getString(R.string.Conversation)));
            dares.add(new Dares("38", getString(R.string.TouchDownDance)));
            dares.add(new Dares("11", getString(R.string.BreakDance)));
            dares.add(new Dares("27", getString(R.string.ActLikeDog)));
            dares.add(new Dares("59", getString(R.string.CarryTeddyBear)));
            dares.add(new Dares("80", getString(R.string.AnimalNoises)));
            dares.add(new Dares("172", getString(R.string.HiFive)));
            dares.add(new Dares("156", getString(R.string.DanceLikBallarina)));
            dares.add(new Dares("81", getString(R.string.Alphabet)));
            dares.add(new Dares("56", getString(R.string.RobotDance)));
            dares.add(new Dares("151", getString(R.string.macarena)));
            dares.add(new Dares("67", getString(R.string.ImitateAnimal)));


            dares.add(new Dares("146", getString(R.string.Moonwalk)));
            dares.add(new Dares("146", getString(R.string.impres)));
            dares.add(new Dares("146", getString(R.string.move)));
            dares.add(new Dares("146", getString(R.string.silldance)));
            dares.add(new Dares("146", getString(R.string.spoonnose)));
            dares.add(new Dares("146", getString(R.string.pretend)));
            dares.add(new Dares("146", getString(R.string.still)));
            dares.add(new Dares("71", getString(R.string.dance)));
            dares.add(new Dares("71", getString(R.string.chee)));
            dares.add(new Dares("71", getString(R.string.gori)));
            dares.add(new Dares("71", getString(R.string.blink)));
            dares.add(new Dares("116", getString(R.string.Tshirts)));
            dares.add(new Dares("57", getString(R.string.minut)));
            dares.add(new Dares("57", getString(R.string.songs)));
            dares.add(new Dares("57", getString(R.string.pig)));

            // English is the only language that gets this dare, and it comes from a literal rather
            // than a string resource.
            if(lang.equals("en")){
                dares.add(new Dares("57", "Pretend to be T-Rex"));
            }
            // Every language except Spanish gets this group.
            if (!lang.equals("es")) {
                dares.add(new Dares("57", getString(R.string.sfdfds)));
                dares.add(new Dares("57", getString(R.string.sewe)));
                dares.add(new Dares("57", getString(R.string.ddsfds)));
                dares.add(new Dares("57", getString(R.string.sfdsfd)));
                dares.add(new Dares("57", getString(R.string.sfdfsddds)));
                dares.add(new Dares("57", getString(R.string.dffds)));
                dares.add(new Dares("57", getString(R.string.sfdsdffd)));
                dares.add(new Dares("57", getString(R.string.sdfsf)));
                dares.add(new Dares("57", getString(R.string.sdfdsdds)));
                dares.add(new Dares("57", getString(R.string.sdffdsdas)));
                dares.add(new Dares("57", getString(R.string.sfdfdsdsasda)));
                dares.add(new Dares("57", getString(R.string.ffsdsfd)));
                dares.add(new Dares("57", getString(R.string.fsdfsd)));
                dares.add(new Dares("57", getString(R.string.dgfgddgf)));
                dares.add(new Dares("57", getString(R.string.fddfdf)));
                dares.add(new Dares("57", getString(R.string.fdsfdsdf)));
                dares.add(new Dares("57", getString(R.string.fsddfsdfs)));
                dares.add(new Dares("57", getString(R.string.fddfdfdsds)));
                dares.add(new Dares("57", getString(R.string.sssfd)));
                dares.add(new Dares("57", getString(R.string.fsddf)));
                dares.add(new Dares("57", getString(R.string.sdsdfdds)));
                dares.add(new Dares("57", getString(R.string.fdfdsdsf)));
            }
        }
        // Section only for "couples". It opens with an English-only literal.
        if(gamemode.equals("couples")) {
            if(lang.equals("en")){
                dares.add(new Dares("57", "Do your best twerking moves for 20 second"));
            }
                // Added for every language. Only the line above depends on English.
                dares.add(new Dares("57", getString(R.string.sdffds)));

            dares.add(new Dares("150", getString(R.string.GoCommando)));
            dares.add(new Dares("57", getString(R.string.fsdsdfsdf)));
            dares.add(new Dares("57", getString(R.string.sdfs)));
            dares.add(new Dares("57", getString(R.string.fdssdf)));
            dares.add(new Dares("57", getString(R.string.dfsddf)));
            dares.add(new Dares("57", getString(R.string.sdfsfdsdf)));
            dares.add(new Dares("57", getString(R.string.fdsewewr)));
            dares.add(new Dares("57", getString(R.string.dfssddfs)));
            dares.add(new Dares("57", getString(R.string.sdffdssdf)));
            dares.add(new Dares("57", getString(R.string.sdfds)));
            dares.add(new Dares("57", getString(R.string.dfssdfdds)));
            dares.add(new Dares("57", getString(R.string.sdfsfdfsd)));
            dares.add(new Dares("57", getString(R.string.fsfdsdf)));
            dares.add(new Dares("57", getString(R.string.rreret)));
            dares.add(new Dares("57", getString(R.string.sdsd)));
            dares.add(new Dares("57", getString(R.string.sdfdssfd)));
            dares.add(new Dares("57", getString(R.string.sffds)));
            dares.add(new Dares("57", getString(R.string.sdfssd)));
            dares.add(new Dares("57", getString(R.string.reert)));
            dares.add(new Dares("57", getString(R.string.fsdfsfd)));
            dares.add(new Dares("57", getString(R.string.dsdeewr)));
            dares.add(new Dares("57", getString(R.string.ewrwerrwe)));
            dares.add(new Dares("57", getString(R.string.sdfsdfsdf)));
            dares.add(new Dares("57", getString(R.string.aads)));
            dares.add(new Dares("57", getString(R.string.fdssddfsdsf)));
            dares.add(new Dares("57", getString(R.string.sddsf)));
            dares.add(new Dares("57", getString(R.string.fsewwe)));
            dares.add(new Dares("57", getString(R.string.sewere)));

            dares.add(new Dares("57", getString(R.string.dasddas)));
            dares.add(new Dares("57", getString(R.string.fsdsdsfd)));
            dares.add(new Dares("57", getString(R.string.sdsfds)));
            dares.add(new Dares("57", getString(R.string.dsfsdf)));
            dares.add(new Dares("57",getString(R.string.rew)));
            dares.add(new Dares("57", getString(R.string.fdsdsfd)));
            dares.add(new Dares("57", getString(R.string.sfdsdfds)));
            dares.add(new Dares("57", getString(R.string.fsdsdfsdds)));
            dares.add(new Dares("57", getString(R.string.dsfsddsf)));
            dares.add(new Dares("57", getString(R.string.dfsdfsd)));
            dares.add(new Dares("57", getString(R.string.dsdfsdfds)));
            dares.add(new Dares("57", getString(R.string.fdssdfsdf)));
            dares.add(new Dares("57", getString(R.string.dfsdfsdds)));
            dares.add(new Dares("57", getString(R.string.dssdfdfs)));
            dares.add(new Dares("57", getString(R.string.sfsfd)));
            dares.add(new Dares("57",getString(R.string.ddas)));
            dares.add(new Dares("57", getString(R.string.sdfsfd)));
            dares.add(new Dares("57", getString(R.string.dsdsdf)));
            dares.add(new Dares("57", getString(R.string.fssdsdf)));
            dares.add(new Dares("57", getString(R.string.sfdsdfsdf)));
            dares.add(new Dares("57", getString(R.string.fssdfewr)));
            dares.add(new Dares("57", getString(R.string.sdsdfdssd)));
            dares.add(new Dares("57", getString(R.string.dsrerew)));
            dares.add(new Dares("57", getString(R.string.fdssdfsdfsd)));
            dares.add(new Dares("57", getString(R.string.ewrwwer)));
            dares.add(new Dares("57", getString(R.string.dsfwer)));

            dares.add(new Dares("57", getString(R.string.ewrww)));
            dares.add(new Dares("57", getString(R.string.dsfsd)));
            dares.add(new Dares("57", getString(R.string.wwrwewre)));
            dares.add(new Dares("57", getString(R.string.fdssd)));
            dares.add(new Dares("57", getString(R.string.dfrewwer)));
            dares.add(new Dares("57", getString(R.string.dfsssf)));
            dares.add(new Dares("57", getString(R.string.dsfffsd)));
            dares.add(new Dares("57", getString(R.string.dfssdfds)));
            dares.add(new Dares("57", getString(R.string.sdfsdfdsd)));
            dares.add(new Dares("57", getString(R.string.sffsds)));
            dares.add(new Dares("57", getString(R.string.dsdfsdfdsds)));
            dares.add(new Dares("57", getString(R.string.sfsfdaas)));
            dares.add(new Dares("57", getString(R.string.dssd)));
            dares.add(new Dares("57", getString(R.string.ssfdsd)));
            dares.add(new Dares("57", getString(R.string.sdsdfdsdsas)));
            dares.add(new Dares("57", getString(R.string.sdsdfds)));
            dares.add(new Dares("57", getString(R.string.feewwe)));
            dares.add(new Dares("57", getString(R.string.sdsdfdssdas)));
            dares.add(new Dares("57", getString(R.string.asda)));
            dares.add(new Dares("57", getString(R.string.sfds)));
            dares.add(new Dares("57", getString(R.string.sdfsdfdsds)));
            dares.add(new Dares("57", getString(R.string.cdssff)));
            dares.add(new Dares("57", getString(R.string.dsdsffsd)));
            dares.add(new Dares("57", getString(R.string.sdfsfddfs)));
            dares.add(new Dares("57", getString(R.string.fdrew)));
            dares.add(new Dares("57", getString(R.string.ewwee)));
            dares.add(new Dares("57", getString(R.string.fsfsdsdf)));
            dares.add(new Dares("57", getString(R.string.sewwewe)));
            dares.add(new Dares("57", getString(R.string.sffewr)));
            dares.add(new Dares("57", getString(R.string.ferwe)));
            dares.add(new Dares("57", getString(R.string.dfewwer)));

            dares.add(new Dares("57", getString(R.string.fewrwre)));
            dares.add(new Dares("57", getString(R.string.erwwer)));
            dares.add(new Dares("57", getString(R.string.eewr)));
            dares.add(new Dares("57", getString(R.string.weewrwer)));
            dares.add(new Dares("57", getString(R.string.ewrwe)));
            dares.add(new Dares("57", getString(R.string.ffe)));
            dares.add(new Dares("57", getString(R.string.fwerwe)));
            dares.add(new Dares("57", getString(R.string.daserwwer)));
            dares.add(new Dares("57", getString(R.string.asasdads)));
            dares.add(new Dares("57", getString(R.string.fsdsdfsdfsdd)));
            dares.add(new Dares("57", getString(R.string.sdsdffsd)));
            dares.add(new Dares("57", getString(R.string.fsdfsdf)));
            dares.add(new Dares("57", getString(R.string.sd)));
            dares.add(new Dares("57", getString(R.string.fsdsdfsdfsfd)));
            dares.add(new Dares("57", getString(R.string.dfssdfewr)));
            dares.add(new Dares("57", getString(R.string.dfsrewwer)));
            dares.add(new Dares("57", getString(R.string.sdsdf)));
            dares.add(new Dares("57", getString(R.string.rwewer)));
            dares.add(new Dares("57", getString(R.string.dfwer)));
            dares.add(new Dares("57", getString(R.string.fsdfew)));
            dares.add(new Dares("107",getString(R.string.fwwfwe)));
            dares.add(new Dares("107",getString(R.string.dssfds)));
            dares.add(new Dares("107",getString(R.string.sdfwe)));
            dares.add(new Dares("119", getString(R.string.BellyDance)));
            dares.add(new Dares("57", getString(R.string.erwwr)));
            dares.add(new Dares("57", getString(R.string.fsdsfdsdf)));
            dares.add(new Dares("57", getString(R.string.sdfwewer)));
            dares.add(new Dares("57", getString(R.string.sdf)));
            dares.add(new Dares("57", getString(R.string.ewrwewer)));
            dares.add(new Dares("57", getString(R.string.fsfdd)));
            dares.add(new Dares("108", getString(R.string.fsdsdf)));
            dares.add(new Dares("108", getString(R.string.sdfewe)));
            dares.add(new Dares("108", getString(R.string.fsdsd)));
            dares.add(new Dares("108", getString(R.string.fwwer)));
            dares.add(new Dares("108", getString(R.string.sdfsdf)));
            dares.add(new Dares("108", getString(R.string.dfsdfsfd)));
            dares.add(new Dares("108", getString(R.string.sdfswe)));
            dares.add(new Dares("108", getString(R.string.sdfdfsdf)));

        }
        // Shared by "kids" and "teen".
        if(gamemode.equals("kids") || gamemode.equals("teen")) {
            dares.add(new Dares("146", getString(R.string.left)));
            dares.add(new Dares("146", getString(R.string.laught)));
            dares.add(new Dares("146", getString(R.string.cartwheel)));
            dares.add(new Dares("146", getString(R.string.magic)));
            dares.add(new Dares("146", getString(R.string.sing)));
            dares.add(new Dares("140", getString(R.string.SockHands)));
            dares.add(new Dares("138", getString(R.string.GuessAge)));
            dares.add(new Dares("71", getString(R.string.create)));
            dares.add(new Dares("71", getString(R.string.hug)));
            dares.add(new Dares("71", getString(R.string.com)));
            dares.add(new Dares("71", getString(R.string.spin)));
            dares.add(new Dares("28", getString(R.string.ToothpasteOnFace)));
            dares.add(new Dares("44", getString(R.string.BestJoke)));
            dares.add(new Dares("69", getString(R.string.Juggle)));
            dares.add(new Dares("122", getString(R.string.Cartwheel)));
            dares.add(new Dares("139", getString(R.string.DrawGoatee)));
            dares.add(new Dares("161", getString(R.string.AppleInWater)));

            dares.add(new Dares("164", getString(R.string.BrushTeeth)));
            dares.add(new Dares("71",getString(R.string.spillglass)));
            dares.add(new Dares("32", getString(R.string.PushUps)));
        }
        // Added for every mode and every language.
        dares.add(new Dares("51", getString(R.string.FakeAccent)));
        // Added for every mode unless the language is Spanish.
        if (!lang.equals("es")) {
            dares.add(new Dares("57", getString(R.string.sdsdfsdf)));
        }
        // Every mode except "couples" gets this group, including an unrecognised mode string.
        if (!gamemode.equals("couples")) {
            dares.add(new Dares("71", getString(R.string.massage)));
            dares.add(new Dares("71", getString(R.string.smell)));
            dares.add(new Dares("71", getString(R.string.eathan)));
            dares.add(new Dares("1", getString(R.string.PrankRandomNumber)));
            dares.add(new Dares("1", getString(R.string.danceplayerfront)));
            dares.add(new Dares("1", getString(R.string.LetGroupDecideDare)));
            dares.add(new Dares("2", getString(R.string.PersonNextToYouText)));
            dares.add(new Dares("4", getString(R.string.SmellFeet)));
            dares.add(new Dares("7", getString(R.string.DanceNoMusic)));
            dares.add(new Dares("8", getString(R.string.WaterHandstandd)));
            dares.add(new Dares("18", getString(R.string.MixSaucesEat)));
            dares.add(new Dares("19", getString(R.string.LickFoot)));
            dares.add(new Dares("24", getString(R.string.ClothesInsideOut)));
            dares.add(new Dares("30", getString(R.string.ImprovisedDance)));
            dares.add(new Dares("39", getString(R.string.SitUps)));
            dares.add(new Dares("43", getString(R.string.AnotherPlayPutMakeUp)));
            dares.add(new Dares("48", getString(R.string.LickShoe)));
            dares.add(new Dares("47", getString(R.string.LiftSmallestPerson)));
            dares.add(new Dares("49", getString(R.string.ReadLastText)));
            dares.add(new Dares("52", getString(R.string.SpinCircle)));
            dares.add(new Dares("53", getString(R.string.Beatbox)));
            dares.add(new Dares("54", getString(R.string.Impression)));
            dares.add(new Dares("57", getString(R.string.PlayerDrawSomethingOnYou)));
            dares.add(new Dares("60", getString(R.string.Rap)));
            dares.add(new Dares("66", getString(R.string.NewHairStyle)));
            dares.add(new Dares("68", getString(R.string.GroupLookAtPhone)));
            dares.add(new Dares("76", getString(R.string.RemoveSocksTeeth)));
            dares.add(new Dares("84", getString(R.string.Sing2Minutes)));
            dares.add(new Dares("85", getString(R.string.Handstand)));
            dares.add(new Dares("100", getString(R.string.RapPersonleft)));
            dares.add(new Dares("104", getString(R.string.Massage)));
            dares.add(new Dares("115", getString(R.string.MakeUpSong)));
            dares.add(new Dares("120", getString(R.string.PillowFight)));
            dares.add(new Dares("121", getString(R.string.ImitatePlayer)));
            dares.add(new Dares("124", getString(R.string.WrapPlayerToiletPlayer)));
            dares.add(new Dares("129", getString(R.string.Blindflod)));
            dares.add(new Dares("130", getString(R.string.FunnyGroup)));
            dares.add(new Dares("136", getString(R.string.WorstBreath)));
            dares.add(new Dares("141", getString(R.string.SmallestPlayerPiggyback)));
            dares.add(new Dares("142", getString(R.string.Splits)));
            dares.add(new Dares("144", getString(R.string.FootMassage)));
            dares.add(new Dares("157", getString(R.string.NewNickname)));
            dares.add(new Dares("163", getString(R.string.DanceTable)));
            dares.add(new Dares("107", getString(R.string.ArmWrestle)));
            if (!lang.equals("es")) {
                // A single Spanish exclusion inside the group that covers all modes except
                // couples.
                dares.add(new Dares("107", getString(R.string.fsdffwwe)));
            }
            dares.add(new Dares("107", getString(R.string.PushupFriendBack)));
            dares.add(new Dares("107", getString(R.string.TickledPlayer)));
            dares.add(new Dares("107", getString(R.string.doeverythingask)));
            dares.add(new Dares("107", getString(R.string.singrest)));

        }
        // Section only for "teen", and most of it is skipped for Spanish.
        if(gamemode.equals("teen")) {
            dares.add(new Dares("107", getString(R.string.pose)));
            if (!lang.equals("es")) {
                dares.add(new Dares("57", getString(R.string.sfdfdsfsd)));
                dares.add(new Dares("57", getString(R.string.dfdfs)));
                dares.add(new Dares("57", getString(R.string.dsfsdfdd)));
                dares.add(new Dares("57", getString(R.string.fdsfds)));
                dares.add(new Dares("57", getString(R.string.fssee)));
            }

        }
        // Shared by "teen" and "adult".
        if(gamemode.equals("teen") || gamemode.equals("adult")) {
            dares.add(new Dares("78", getString(R.string.HotSauce)));

            dares.add(new Dares("87",getString(R.string.rockscissors)));
            dares.add(new Dares("87",getString(R.string.closestlips)));
            dares.add(new Dares("145",getString(R.string.ShowWallet)));
            dares.add(new Dares("145",getString(R.string.whispersecret)));
            dares.add(new Dares("91", getString(R.string.LickFace)));
            dares.add(new Dares("91", getString(R.string.flirtsomeone)));
            dares.add(new Dares("74", getString(R.string.LipstickNoHands)));
            dares.add(new Dares("86", getString(R.string.PostFacebook)));
            dares.add(new Dares("87", getString(R.string.PostInstagram)));
            dares.add(new Dares("74", getString(R.string.DoWhatSay)));
            dares.add(new Dares("83", getString(R.string.Twerk)));
            dares.add(new Dares("107", getString(R.string.GoThroughPictures)));
            dares.add(new Dares("106", getString(R.string.AskOut)));
            dares.add(new Dares("35", getString(R.string.Makeover)));
            dares.add(new Dares("46", getString(R.string.FingerInToilet)));
            dares.add(new Dares("12", getString(R.string.WhyLikeLeast)));
            dares.add(new Dares("55", getString(R.string.SendIloveyouText)));
            dares.add(new Dares("107", getString(R.string.Choose2PplToKiss)));
            dares.add(new Dares("14", getString(R.string.SwapClothes)));
            dares.add(new Dares("9", getString(R.string.SomeoneShave)));
            dares.add(new Dares("63", getString(R.string.Insult)));
            dares.add(new Dares("26", getString(R.string.Ketchup)));
            dares.add(new Dares("6", getString(R.string.SitOnSomeonesLap)));
            dares.add(new Dares("20", getString(R.string.ClothesOppositeSex)));
            dares.add(new Dares("88", getString(R.string.KissABoy)));
            dares.add(new Dares("71", getString(R.string.SwapTShirt)));
            dares.add(new Dares("103", getString(R.string.PostEmbrassingPhoto)));
            dares.add(new Dares("89", getString(R.string.KissGirl)));
            dares.add(new Dares("29", getString(R.string.Kiss2ndAttrative)));
            dares.add(new Dares("92", getString(R.string.KissSomeone)));
            dares.add(new Dares("96", getString(R.string.LickNose)));
            dares.add(new Dares("37", getString(R.string.LickCheek)));
            dares.add(new Dares("123",getString(R.string.ClothesReverseOrder)));
            dares.add(new Dares("123", getString(R.string.MakeOutWithWall)));
            dares.add(new Dares("107", getString(R.string.EskimoKiss)));
            dares.add(new Dares("117", getString(R.string.LetCutHair)));
            dares.add(new Dares("15", getString(R.string.IceCubePants)));
            dares.add(new Dares("15", getString(R.string.PersonEnterRoomKiss)));
            dares.add(new Dares("15", getString(R.string.kisspet)));

            dares.add(new Dares("107",getString(R.string.blindfoldyourself)));
            dares.add(new Dares("107",getString(R.string.blind)));
            dares.add(new Dares("107",getString(R.string.blank)));
            dares.add(new Dares("107",getString(R.string.stom)));
            dares.add(new Dares("107",getString(R.string.lover)));
            dares.add(new Dares("107",getString(R.string.pepper)));
            dares.add(new Dares("107", getString(R.string.kissfor)));
            dares.add(new Dares("107", getString(R.string.share)));
            dares.add(new Dares("107", getString(R.string.blow)));
            dares.add(new Dares("107", getString(R.string.makeup)));
        }
        // Section only for "adult". It has non-Spanish groups at the start and at the end.
        if(gamemode.equals("adult")) {
            if (!lang.equals("es")) {
                dares.add(new Dares("57", getString(R.string.ferwer)));
                dares.add(new Dares("57", getString(R.string.rewwre)));
                dares.add(new Dares("71", getString(R.string.sfdfsd)));
                dares.add(new Dares("57", getString(R.string.eew)));
                dares.add(new Dares("57", getString(R.string.fgf)));
            }
            dares.add(new Dares("118", getString(R.string.UnderwearOutsideClothing)));
            dares.add(new Dares("95", getString(R.string.TwerkPublic)));
            dares.add(new Dares("119", getString(R.string.ShowButt)));
            dares.add(new Dares("119", getString(R.string.GetDrinks)));
            dares.add(new Dares("119", getString(R.string.ExchangeClothin)));
            dares.add(new Dares("119", getString(R.string.BellyDance)));
            dares.add(new Dares("108", getString(R.string.TwerkOnSomeone)));

            dares.add(new Dares("72", getString(R.string.SwapUnderwear)));
            dares.add(new Dares("125", getString(R.string.PretendOppositeSex)));
            dares.add(new Dares("42", getString(R.string.RemoveClothing)));
            dares.add(new Dares("124", getString(R.string.StripTease)));
            dares.add(new Dares("45", getString(R.string.ExerciseOutside)));
            dares.add(new Dares("125", getString(R.string.Kissbutt)));
            dares.add(new Dares("124", getString(R.string.TellDirtyJoke)));
            dares.add(new Dares("124", getString(R.string.TradePants)));
            dares.add(new Dares("124", getString(R.string.FreezeUnderwear)));
            dares.add(new Dares("124", getString(R.string.Shavesomewhere)));
            dares.add(new Dares("124", getString(R.string.Flash)));
            dares.add(new Dares("124", getString(R.string.EatBanana)));
            dares.add(new Dares("127", getString(R.string.SayInBed)));
            dares.add(new Dares("128", getString(R.string.GetHickey)));
            dares.add(new Dares("132", getString(R.string.TakeOfShirt)));
            dares.add(new Dares("135", getString(R.string.SpinBottle)));
            dares.add(new Dares("150", getString(R.string.GoCommando)));
            dares.add(new Dares("151", getString(R.string.UnderwearOnhead)));

            dares.add(new Dares("107", getString(R.string.RestOfGameInUnderwear)));
            dares.add(new Dares("107", getString(R.string.LickBellyButton)));
            dares.add(new Dares("107", getString(R.string.RevealUnderwear)));
            dares.add(new Dares("107", getString(R.string.RemoveOneBitOfClothing)));
            dares.add(new Dares("107", getString(R.string.FrenchKiss)));
            dares.add(new Dares("107", getString(R.string.lapdance)));
            dares.add(new Dares("107", getString(R.string.bikini)));
            dares.add(new Dares("107", getString(R.string.makeout)));
            dares.add(new Dares("107", getString(R.string.exchangeclothing)));
            dares.add(new Dares("107", getString(R.string.tradeclothes)));
            dares.add(new Dares("107", getString(R.string.minutesinheaven)));
            dares.add(new Dares("107", getString(R.string.undresssomeone)));
            dares.add(new Dares("107", getString(R.string.playerareabodyotherroom)));
            dares.add(new Dares("107", getString(R.string.senuousbodymassage)));
            dares.add(new Dares("107", getString(R.string.braoutside)));
            dares.add(new Dares("107", getString(R.string.clothingwithteeth)));
            dares.add(new Dares("107", getString(R.string.gentialdrawing)));
            dares.add(new Dares("107", getString(R.string.eatfruit)));
            dares.add(new Dares("107", getString(R.string.thight)));
            dares.add(new Dares("107", getString(R.string.nicebutsexual)));
            dares.add(new Dares("107", getString(R.string.dancesexy)));
            dares.add(new Dares("107", getString(R.string.kisssomeonebutts)));
            dares.add(new Dares("107", getString(R.string.takeofftrousers)));
            dares.add(new Dares("107", getString(R.string.staringcontest)));
            dares.add(new Dares("107", getString(R.string.guessblind)));
            dares.add(new Dares("107", getString(R.string.alco)));
            dares.add(new Dares("107", getString(R.string.ayk)));
            dares.add(new Dares("107", getString(R.string.underw)));
            dares.add(new Dares("107", getString(R.string.yoga)));
            dares.add(new Dares("107", getString(R.string.cream)));
            dares.add(new Dares("107", getString(R.string.buttchecks)));
            dares.add(new Dares("1", getString(R.string.kiss)));
            dares.add(new Dares("1", getString(R.string.undre)));
            dares.add(new Dares("1", getString(R.string.bathroom)));

            if (!lang.equals("es")) {
                dares.add(new Dares("57", getString(R.string.fsdffd)));
                dares.add(new Dares("57", getString(R.string.fdfdf)));
                dares.add(new Dares("107", getString(R.string.dsdfsdf)));
                dares.add(new Dares("57", getString(R.string.fdffg)));
                dares.add(new Dares("57", getString(R.string.sdfweewr)));
                dares.add(new Dares("57", getString(R.string.ferr)));
                dares.add(new Dares("108", getString(R.string.fsdewrrwe)));
                dares.add(new Dares("108", getString(R.string.dfserre)));
                dares.add(new Dares("108", getString(R.string.erw)));
                dares.add(new Dares("108", getString(R.string.fdwewer)));
                dares.add(new Dares("57", getString(R.string.sfdsdffsd)));
                dares.add(new Dares("57", getString(R.string.fsdsdffds)));
                dares.add(new Dares("57", getString(R.string.rewwerwer)));
                dares.add(new Dares("57", getString(R.string.dfssdf)));
                dares.add(new Dares("57", getString(R.string.sdfrerewrwe)));
                dares.add(new Dares("57", getString(R.string.fdewerw)));
                dares.add(new Dares("57", getString(R.string.sfdsdf)));
                dares.add(new Dares("57", getString(R.string.werwerwer)));
                dares.add(new Dares("57", getString(R.string.fwewewe)));
                dares.add(new Dares("57", getString(R.string.sdfdfsfds)));
                dares.add(new Dares("57", getString(R.string.sfsfsfd)));
                dares.add(new Dares("57", getString(R.string.sfdsdsdf)));
            }
        }
        // The list is in insertion order. onCreate shuffles it before any dare is shown.
        return dares;
    }
    /**
     * Builds the truth deck the same way GetDares builds dares: guarded sections are appended in a
     * fixed order and each mode gets the union of the sections it passes. Each mode string matches
     * at most one of the mode tests used here, so entries shared between sections, such as
     * beforedie, appear once per deck.
     */
    public List<Truth> GetTruths(String gamemode)
    {
        final List<Truth> truths = new LinkedList<>();
        // Unique rounds

        if(gamemode.equals("couples")) {

            // Section only for "couples".
            truths.add(new Truth("10", getString(R.string.fdssfdsdfdf)));
            truths.add(new Truth("10", getString(R.string.fdssfdsdf)));
            truths.add(new Truth("10", getString(R.string.fsdfsfdsd)));
            truths.add(new Truth("10", getString(R.string.dfssdfs)));
            truths.add(new Truth("10", getString(R.string.dfssdfdsd)));
            truths.add(new Truth("10", getString(R.string.fsfdre)));
            truths.add(new Truth("10", getString(R.string.sfddsf)));
            truths.add(new Truth("10", getString(R.string.aswqwq)));
            truths.add(new Truth("10", getString(R.string.fdssfdfsd)));
            truths.add(new Truth("10", getString(R.string.dserew)));
            truths.add(new Truth("10", getString(R.string.sfdsfddfs)));
            truths.add(new Truth("10", getString(R.string.fdsfssfd)));
            truths.add(new Truth("10", getString(R.string.fdsdsd)));
            truths.add(new Truth("10", getString(R.string.dsssfdsd)));
            truths.add(new Truth("10", getString(R.string.sffdssdf)));
            truths.add(new Truth("10", getString(R.string.sfsfddssd)));
            truths.add(new Truth("10", getString(R.string.dsffssd)));
            truths.add(new Truth("10", getString(R.string.erwwerrew)));
            truths.add(new Truth("10", getString(R.string.fdssfdsdfds)));
            truths.add(new Truth("10", getString(R.string.fdsewrwe)));
            truths.add(new Truth("10", getString(R.string.fwer)));
            truths.add(new Truth("10", getString(R.string.dsfdfsfd)));
            truths.add(new Truth("10", getString(R.string.dsfwqeqwe)));
            truths.add(new Truth("10", getString(R.string.rewssd)));
            truths.add(new Truth("10", getString(R.string.dsffdssdf)));
            truths.add(new Truth("10", getString(R.string.sdfewew)));
            truths.add(new Truth("10", getString(R.string.reretert)));
            truths.add(new Truth("10", getString(R.string.ffdf)));
            truths.add(new Truth("10", getString(R.string.dsfewwer)));
            truths.add(new Truth("10", getString(R.string.sdfwewersa)));
            truths.add(new Truth("10", getString(R.string.fsewrrwe)));
            truths.add(new Truth("10", getString(R.string.fseweewr)));
            truths.add(new Truth("10", getString(R.string.serwwer)));
            truths.add(new Truth("10", getString(R.string.rretert)));
            truths.add(new Truth("10", getString(R.string.ewerwe)));
            truths.add(new Truth("10", getString(R.string.fsdewrwer)));
            truths.add(new Truth("10", getString(R.string.dfsfewrewr)));
            truths.add(new Truth("10", getString(R.string.aadasads)));
            truths.add(new Truth("10", getString(R.string.adaaasdds)));
            truths.add(new Truth("10", getString(R.string.saeqqwe)));
            truths.add(new Truth("10", getString(R.string.sdfsd)));
            truths.add(new Truth("10", getString(R.string.dfserwwer)));
            truths.add(new Truth("10", getString(R.string.fsdsdfsaa)));
            truths.add(new Truth("10", getString(R.string.dsfd)));
            truths.add(new Truth("10", getString(R.string.sdfsfdds)));
            truths.add(new Truth("10", getString(R.string.sffdsk)));
            truths.add(new Truth("10", getString(R.string.sfd)));
            truths.add(new Truth("10", getString(R.string.fsdsdffsd)));
            truths.add(new Truth("10", getString(R.string.dasadas)));
            truths.add(new Truth("10", getString(R.string.dsfds)));
            truths.add(new Truth("10", getString(R.string.dfdsdf)));
            truths.add(new Truth("10", getString(R.string.dsfsdfds)));
            truths.add(new Truth("10", getString(R.string.sfdsdfsd)));
            truths.add(new Truth("10", getString(R.string.adss)));
            truths.add(new Truth("10", getString(R.string.ddffds)));
            truths.add(new Truth("10", getString(R.string.adad)));
            truths.add(new Truth("10", getString(R.string.dfdfsa)));
            truths.add(new Truth("10", getString(R.string.ewrewrewsa)));
            truths.add(new Truth("10", getString(R.string.ewrwerew)));
            truths.add(new Truth("10", getString(R.string.ewrewrew)));
            truths.add(new Truth("10", getString(R.string.ssdfsdf)));
            truths.add(new Truth("10", getString(R.string.dsfeewr)));
            truths.add(new Truth("10", getString(R.string.sewrwe)));
            truths.add(new Truth("10", getString(R.string.fdssdfds)));
            truths.add(new Truth("10", getString(R.string.dfssdsdf)));
            truths.add(new Truth("10", getString(R.string.sdfsdfsdfdsa)));
            truths.add(new Truth("10", getString(R.string.erwwerwe)));
            truths.add(new Truth("10", getString(R.string.fsdsdfds)));
            truths.add(new Truth("10", getString(R.string.fdsewrew)));
            truths.add(new Truth("10", getString(R.string.dssdfas)));
            truths.add(new Truth("10", getString(R.string.few)));
            truths.add(new Truth("10", getString(R.string.dfdds)));
            truths.add(new Truth("10", getString(R.string.fddssdf)));
            truths.add(new Truth("10", getString(R.string.sdewrwer)));
            truths.add(new Truth("10", getString(R.string.feerwer)));
            truths.add(new Truth("10", getString(R.string.eeww)));
            truths.add(new Truth("10", getString(R.string.dssdds)));
            truths.add(new Truth("10", getString(R.string.sddsfdssd)));
            truths.add(new Truth("57",getString(R.string.dsfeweerw)));
            truths.add(new Truth("10", getString(R.string.ffsfd)));
            truths.add(new Truth("10", getString(R.string.dssdf)));
            truths.add(new Truth("10", getString(R.string.ddfssd)));
            truths.add(new Truth("53", getString(R.string.DayWithoutUnderwear)));
            truths.add(new Truth("10", getString(R.string.dsewew)));
            truths.add(new Truth("10", getString(R.string.fdsfsdf)));
            truths.add(new Truth("10", getString(R.string.sddsew)));
            truths.add(new Truth("10", getString(R.string.sdfsddsf)));
            truths.add(new Truth("10", getString(R.string.ddasads)));
            truths.add(new Truth("10", getString(R.string.dsdads)));
            truths.add(new Truth("37", getString(R.string.beforedie)));
            truths.add(new Truth("71", getString(R.string.mouth)));
            truths.add(new Truth("71", getString(R.string.adult)));


        }
        if(gamemode.equals("kids")) {

            // Section only for "kids", with a non-Spanish group and an English-only group of
            // literal questions.
            truths.add(new Truth("3", getString(R.string.TimeMachine)));
            truths.add(new Truth("71", getString(R.string.PeedBed)));
            truths.add(new Truth("71", getString(R.string.LastBook)));
            truths.add(new Truth("71", getString(R.string.Older)));
            truths.add(new Truth("71", getString(R.string.Animal)));
            truths.add(new Truth("71", getString(R.string.TvCha)));
            truths.add(new Truth("71", getString(R.string.Cook)));
            truths.add(new Truth("71", getString(R.string.Mov)));
            truths.add(new Truth("71", getString(R.string.Fav)));
            truths.add(new Truth("71", getString(R.string.food)));
            truths.add(new Truth("71", getString(R.string.song)));
            truths.add(new Truth("71", getString(R.string.singer)));
            truths.add(new Truth("71", getString(R.string.hobby)));
            truths.add(new Truth("71", getString(R.string.often)));
            truths.add(new Truth("57", getString(R.string.DoYouLikeThisApp)));
            truths.add(new Truth("71", getString(R.string.color)));
            if (!lang.equals("es")) {
                truths.add(new Truth("71", getString(R.string.fdsdffds)));
                truths.add(new Truth("71", getString(R.string.eewwew)));
                truths.add(new Truth("71", getString(R.string.ewerrre)));
                truths.add(new Truth("71", getString(R.string.sfdfsfd)));
                truths.add(new Truth("71", getString(R.string.gfdgfdgf)));
                truths.add(new Truth("71", getString(R.string.rgrerte)));
                truths.add(new Truth("71", getString(R.string.ewrerrew)));
                truths.add(new Truth("71", getString(R.string.fewerwerw)));
                truths.add(new Truth("71", getString(R.string.fsdewwer)));
                truths.add(new Truth("71", getString(R.string.ewrwer)));
                truths.add(new Truth("71", getString(R.string.feewewr)));
                truths.add(new Truth("71", getString(R.string.fewwer)));
                truths.add(new Truth("71", getString(R.string.fewewrrwe)));
                truths.add(new Truth("71", getString(R.string.ewfeewr)));
                truths.add(new Truth("71", getString(R.string.sdfdfssdf)));
            }
            // Literal English questions that have no string resource, so other languages never see
            // them.
            if(lang.equals("en")) {
                truths.add(new Truth("71", "What would you want to become famous for?"));
                truths.add(new Truth("71", "If you could go back and visit one person from the past, who would you pick?"));
                truths.add(new Truth("71", "If you had an extra hour every day, what would you do with it?"));
                truths.add(new Truth("71", "What is the first thing you would save, if your house was on fire?"));
                truths.add(new Truth("71", "If you met a fortune-teller, what is the one thing that you would want to know?"));
                truths.add(new Truth("71", "Who is your biggest inspiration?"));
                truths.add(new Truth("71", "If you could be any age, what age would you want to be?"));
                truths.add(new Truth("71", "If you were to setup your own business, what do you think you would like to do?"));
                truths.add(new Truth("71", "What time do you usually go to bed?"));
                truths.add(new Truth("71", "What is the best gift you have ever received?"));
            }
        }
        if(gamemode.equals("teen") || gamemode.equals("kids")) {

            // Shared by "teen" and "kids".
            truths.add(new Truth("11", getString(R.string.InvisibleWhatToDo)));
            truths.add(new Truth("71", getString(R.string.dream)));
            truths.add(new Truth("9", getString(R.string.MusicEmbrassed)));
            truths.add(new Truth("68", getString(R.string.PersonalHero)));
            truths.add(new Truth("71", getString(R.string.thing)));

            truths.add(new Truth("109", getString(R.string.OneDay10000Dollars)));

            truths.add(new Truth("90", getString(R.string.CheatedExam)));

        }
        if(!gamemode.equals("couples")) {
            // Every mode except "couples" gets these, including an unrecognised mode.
            truths.add(new Truth("71",getString(R.string.text)));
            truths.add(new Truth("71",getString(R.string.knows)));
            truths.add(new Truth("71",getString(R.string.question)));
            truths.add(new Truth("46", getString(R.string.StuckOnABoat)));
            truths.add(new Truth("47", getString(R.string.SwapLives)));
            truths.add(new Truth("49", getString(R.string.LeastFavPersonLeft)));
            truths.add(new Truth("49", getString(R.string.FavThingPersonLeft)));
            truths.add(new Truth("50", getString(R.string.SmelliestPerson)));
            truths.add(new Truth("51", getString(R.string.WorstOutfit)));
            truths.add(new Truth("52", getString(R.string.BestHair)));
            truths.add(new Truth("44", getString(R.string.AloneIsland)));
            truths.add(new Truth("71",getString(R.string.bedroom)));
            truths.add(new Truth("55", getString(R.string.LeastFavThingRight)));
            truths.add(new Truth("60", getString(R.string.GuiltyPleasure)));
            truths.add(new Truth("62", getString(R.string.EmbrassingTalent)));
            truths.add(new Truth("73", getString(R.string.BestDressed)));
            truths.add(new Truth("74", getString(R.string.SecretScared)));
            truths.add(new Truth("76", getString(R.string.Gift1000)));
            truths.add(new Truth("81", getString(R.string.EmbrassingStory)));
            truths.add(new Truth("108", getString(R.string.FirstImpressionPersonOppositeYou)));
            truths.add(new Truth("79", getString(R.string.HateMost)));
            truths.add(new Truth("89", getString(R.string.FirstImpressionPersonRight)));
        }
        // From here to the next test, entries go into every deck whatever the mode or language.
        truths.add(new Truth("71",getString(R.string.regret)));
        truths.add(new Truth("71",getString(R.string.desc)));
        truths.add(new Truth("71",getString(R.string.nickname)));
        truths.add(new Truth("71",getString(R.string.talent)));
        truths.add(new Truth("71",getString(R.string.sick)));
        // Generic Questions
        truths.add(new Truth("3", getString(R.string.WorstFear)));
        truths.add(new Truth("4", getString(R.string.MeanestThing)));
        truths.add(new Truth("5", getString(R.string.BestThingGottenAwayWith)));
        truths.add(new Truth("6", getString(R.string.WerdiestThingEaten)));
        truths.add(new Truth("8", getString(R.string.LastLie)));
        truths.add(new Truth("10", getString(R.string.StolenAnything)));
        truths.add(new Truth("16", getString(R.string.EmbrassedTVShow)));
        truths.add(new Truth("19", getString(R.string.SomethingYouStole)));
        truths.add(new Truth("21", getString(R.string.InaproiateFart)));
        truths.add(new Truth("22", getString(R.string.StupiestThing)));
        truths.add(new Truth("23", getString(R.string.NeverToldAnyone)));
        truths.add(new Truth("24", getString(R.string.DigustingHabit)));
        truths.add(new Truth("32", getString(R.string.OneObject)));
        truths.add(new Truth("34", getString(R.string.GroestThing)));
        truths.add(new Truth("36", getString(R.string.BestFriend)));
        truths.add(new Truth("38", getString(R.string.MoneyPowerFame)));
        truths.add(new Truth("39", getString(R.string.GoogleName)));
        truths.add(new Truth("41", getString(R.string.DumbRecently)));
        truths.add(new Truth("92", getString(R.string.LongestWithoutShowering)));
        truths.add(new Truth("94", getString(R.string.NotHereWhatDoing)));
        truths.add(new Truth("95", getString(R.string.SuperheroPower)));
        truths.add(new Truth("96", getString(R.string.MoveHowPlayYou)));
        truths.add(new Truth("98", getString(R.string.LastTimeYouShowered)));
        truths.add(new Truth("100", getString(R.string.CraziestThingDone)));
        truths.add(new Truth("104", getString(R.string.TwoWishes)));
        truths.add(new Truth("111", getString(R.string.DaredYouStupid)));
        truths.add(new Truth("115", getString(R.string.SpillSecret)));
        truths.add(new Truth("119", getString(R.string.DareNeverDo)));
        truths.add(new Truth("93",getString(R.string.GoogleNewPeople)));
        truths.add(new Truth("93",getString(R.string.RateYourself)));
        truths.add(new Truth("93",getString(R.string.LockedInRoom)));
        truths.add(new Truth("93",getString(R.string.phone)));
        if(gamemode.equals("teen") || gamemode.equals("kids")) {
            // A second "teen" or "kids" block, placed after the generic questions.
            truths.add(new Truth("37", getString(R.string.WorstGift)));
            if (!lang.equals("es")) {
                truths.add(new Truth("71", getString(R.string.fsdsdcxc)));
            }
        }
        if(gamemode.equals("teen")) {
            // Section only for "teen".
            truths.add(new Truth("29", getString(R.string.RoomNotDate)));
            truths.add(new Truth("71", getString(R.string.dreamsca)));
            truths.add(new Truth("30",getString(R.string.CrushTeacher)));
            truths.add(new Truth("30",getString(R.string.fight)));
            truths.add(new Truth("30",getString(R.string.homealone)));
            truths.add(new Truth("30",getString(R.string.trust)));
            truths.add(new Truth("43", getString(R.string.BulliedSomeone)));
            if (!lang.equals("es")) {
                truths.add(new Truth("93", getString(R.string.fdsdsdf)));
                truths.add(new Truth("71", getString(R.string.dsfdffsd)));
                truths.add(new Truth("71", getString(R.string.sdffsd)));
                truths.add(new Truth("71", getString(R.string.sdfdsf)));
                truths.add(new Truth("71", getString(R.string.sddssdsd)));
                truths.add(new Truth("71", getString(R.string.dssdsd)));
                truths.add(new Truth("71", getString(R.string.sdssdsd)));
                truths.add(new Truth("71", getString(R.string.feeerw)));
                truths.add(new Truth("71", getString(R.string.ffdfds)));
                truths.add(new Truth("71", getString(R.string.dsdsd)));
                truths.add(new Truth("71", getString(R.string.sdsdsdsd)));
            }
        }
        if(gamemode.equals("teen") || gamemode.equals("adult")) {
            // Shared by "teen" and "adult".
            truths.add(new Truth("35", getString(R.string.BestLookingInRoom)));
            truths.add(new Truth("120", getString(R.string.BestLookkingFriend)));
            truths.add(new Truth("30",getString(R.string.boy)));
            truths.add(new Truth("10",getString(R.string.sdfwewersa)));
            if (!lang.equals("es")) {
                truths.add(new Truth("110", getString(R.string.fdsdew)));
                truths.add(new Truth("30", getString(R.string.dsfrere)));
                truths.add(new Truth("10", getString(R.string.sdferwrew)));
                truths.add(new Truth("10", getString(R.string.reeretr)));
                truths.add(new Truth("71", getString(R.string.sfsfsdf)));
                truths.add(new Truth("71", getString(R.string.sdfsdfdds)));
                truths.add(new Truth("71", getString(R.string.sfdfdsdfs)));
                truths.add(new Truth("71", getString(R.string.fsdffdsdds)));
                truths.add(new Truth("71", getString(R.string.fdfds)));
            }
            truths.add(new Truth("110", getString(R.string.BucketList)));
            truths.add(new Truth("59", getString(R.string.FirstKiss)));
            truths.add(new Truth("63", getString(R.string.BadDateRoom)));
            truths.add(new Truth("27", getString(R.string.MarrySomeoneInRoom)));
            truths.add(new Truth("7", getString(R.string.WorstThingAboutGender)));
            truths.add(new Truth("71", getString(R.string.brain)));
            truths.add(new Truth("71", getString(R.string.firstkiss)));
            truths.add(new Truth("13", getString(R.string.CelebrityCrush)));
            truths.add(new Truth("83", getString(R.string.FirstCrush)));
            truths.add(new Truth("61", getString(R.string.YourPrice)));
            truths.add(new Truth("61", getString(R.string.brokente)));
            truths.add(new Truth("37", getString(R.string.beforedie)));
            truths.add(new Truth("37", getString(R.string.hate)));
            truths.add(new Truth("37", getString(R.string.end)));
            truths.add(new Truth("93", getString(R.string.HouseBurning)));
            truths.add(new Truth("25", getString(R.string.EmbrasingWebHistory)));
            truths.add(new Truth("114", getString(R.string.UgliestFriend)));
            truths.add(new Truth("84", getString(R.string.LongRelationShip)));
            truths.add(new Truth("85", getString(R.string.KindOfGirlOfLike)));
            truths.add(new Truth("82", getString(R.string.PeedPool)));
            truths.add(new Truth("102", getString(R.string.RatePersonLeftOutOf10)));
            truths.add(new Truth("86", getString(R.string.DumpedSomeone)));
            truths.add(new Truth("87", getString(R.string.BackStabbedFriend)));
            truths.add(new Truth("58", getString(R.string.CrushRoom)));
            truths.add(new Truth("68", getString(R.string.MarriageMaterial)));
            truths.add(new Truth("70", getString(R.string.FancyFriendsGirl)));
            truths.add(new Truth("66", getString(R.string.OkToCheat)));
            truths.add(new Truth("93", getString(R.string.KissingCheating)));
            truths.add(new Truth("18", getString(R.string.BestAttribute)));
            truths.add(new Truth("99", getString(R.string.LastDate)));
            truths.add(new Truth("113", getString(R.string.BestPickUpLine)));
            truths.add(new Truth("20", getString(R.string.StrangestPlaceYouPeed)));
            truths.add(new Truth("120", getString(R.string.HaveToDoToGetKiss)));
            truths.add(new Truth("118", getString(R.string.LastKiss)));
            truths.add(new Truth("112", getString(R.string.OppositeSexClothing)));
            truths.add(new Truth("105", getString(R.string.KissSomeoneInRoom)));
            truths.add(new Truth("12", getString(R.string.EverCheated)));
            truths.add(new Truth("15", getString(R.string.MoneyLastYear)));
            truths.add(new Truth("106", getString(R.string.KissPersonRightLeft)));
            truths.add(new Truth("48", getString(R.string.RateEveryoneInRoom)));
            truths.add(new Truth("53", getString(R.string.DayWithoutUnderwear)));
            truths.add(new Truth("71",getString(R.string.mouth)));
            truths.add(new Truth("78", getString(R.string.KissBoyGirl)));
            truths.add(new Truth("78", getString(R.string.kissroom)));
            truths.add(new Truth("78", getString(R.string.changebody)));
            truths.add(new Truth("78", getString(R.string.bodyearth)));
            truths.add(new Truth("120", getString(R.string.DaringThing)));
            truths.add(new Truth("71", getString(R.string.sexopp)));
            truths.add(new Truth("71", getString(R.string.parentsfind)));
            truths.add(new Truth("93", getString(R.string.worstsin)));
            truths.add(new Truth("93", getString(R.string.trade)));
        }
        if(gamemode.equals("adult")) {

            // Section only for "adult". It opens and closes with non-Spanish groups and has one
            // English-only literal.
            if (!lang.equals("es")) {
                truths.add(new Truth("71", getString(R.string.dsffwe)));
                truths.add(new Truth("71", getString(R.string.seewwe)));
                truths.add(new Truth("71", getString(R.string.rrerew)));
                truths.add(new Truth("71", getString(R.string.sdfdsfd)));
                truths.add(new Truth("71", getString(R.string.ewererw)));
                truths.add(new Truth("71", getString(R.string.ewrewxc)));
                truths.add(new Truth("71", getString(R.string.fffds)));
                truths.add(new Truth("71", getString(R.string.sdfeewr)));
                truths.add(new Truth("71", getString(R.string.ff)));
                truths.add(new Truth("71", getString(R.string.sdffdssdsd)));
                truths.add(new Truth("71", getString(R.string.sffssfd)));
            }
            truths.add(new Truth("113", getString(R.string.YouVirgin)));
            truths.add(new Truth("71",getString(R.string.brekaup)));
            truths.add(new Truth("71",getString(R.string.sexy)));
            truths.add(new Truth("71", getString(R.string.turnon)));
            truths.add(new Truth("71", getString(R.string.turnoff)));
            truths.add(new Truth("71", getString(R.string.butt)));
            truths.add(new Truth("71", getString(R.string.kids)));
            truths.add(new Truth("71", getString(R.string.drink)));
            truths.add(new Truth("71", getString(R.string.adult)));
            truths.add(new Truth("71", getString(R.string.bed)));
            truths.add(new Truth("64", getString(R.string.HowDie)));
            truths.add(new Truth("42", getString(R.string.MurderOnePerson)));
            truths.add(new Truth("113", getString(R.string.BiggestTurnOn)));
            truths.add(new Truth("113", getString(R.string.EverSexted)));
            truths.add(new Truth("113", getString(R.string.FirstTimeDrunk)));
            truths.add(new Truth("116", getString(R.string.SkinnyDipped)));
            truths.add(new Truth("69", getString(R.string.HowManySeenNaked)));
            truths.add(new Truth("75", getString(R.string.KissedSameSex)));
            truths.add(new Truth("93", getString(R.string.ColorUnderwear)));
            truths.add(new Truth("93", getString(R.string.FirstTimeSmoked)));
            truths.add(new Truth("93", getString(R.string.ShavePubicHair)));
            truths.add(new Truth("93", getString(R.string.HowManySleptWith)));
            truths.add(new Truth("93", getString(R.string.FlashedSomeone)));
            truths.add(new Truth("93", getString(R.string.WatchedCorn)));
            truths.add(new Truth("93", getString(R.string.SleptNaked)));
            truths.add(new Truth("93", getString(R.string.CarryingCondoms)));
            truths.add(new Truth("93", getString(R.string.LikeInBed)));
            truths.add(new Truth("93", getString(R.string.CraziestThingDoneNaked)));
            truths.add(new Truth("93", getString(R.string.OneNightStand)));
            truths.add(new Truth("93", getString(R.string.naked)));
            truths.add(new Truth("93", getString(R.string.kidssed)));
            truths.add(new Truth("93", getString(R.string.naught)));
            truths.add(new Truth("93", getString(R.string.love)));
            truths.add(new Truth("93", getString(R.string.worstkiss)));
            truths.add(new Truth("93", getString(R.string.last)));
            if(lang.equals("en")) {
                // English-only literal question.
                truths.add(new Truth("71", "Did you ever drink before you were of the legal drinking age?"));
            }
            if (!lang.equals("es")) {
                truths.add(new Truth("93", getString(R.string.sewerw)));
                truths.add(new Truth("93", getString(R.string.dfsdfsdsdds)));
                truths.add(new Truth("93", getString(R.string.dsdseew)));
                truths.add(new Truth("93", getString(R.string.dssddsdds)));
                truths.add(new Truth("93", getString(R.string.fdsewwre)));
                truths.add(new Truth("93", getString(R.string.dsffwer)));
                truths.add(new Truth("93", getString(R.string.dsfewer)));
                truths.add(new Truth("93", getString(R.string.dfssfdsdf)));
                truths.add(new Truth("93", getString(R.string.dfsewewwer)));
                truths.add(new Truth("93", getString(R.string.dsfewwerdssd)));
                truths.add(new Truth("93", getString(R.string.ettry)));
                truths.add(new Truth("93", getString(R.string.fdstrh)));
                truths.add(new Truth("93", getString(R.string.gretrt)));
                truths.add(new Truth("93", getString(R.string.dsffdfsd)));
                truths.add(new Truth("93", getString(R.string.dssdfsd)));
                truths.add(new Truth("93", getString(R.string.ffsdwer)));
                truths.add(new Truth("93", getString(R.string.dfsdsf)));
                truths.add(new Truth("93", getString(R.string.dfsdsds)));
                truths.add(new Truth("93", getString(R.string.fdfrt)));
                truths.add(new Truth("93", getString(R.string.eeewr)));
                truths.add(new Truth("93", getString(R.string.dfsewerr)));
                truths.add(new Truth("93", getString(R.string.dfsdsdfs)));
                truths.add(new Truth("93", getString(R.string.dsdssd)));
                truths.add(new Truth("93", getString(R.string.ssdsd)));
                truths.add(new Truth("93", getString(R.string.dfssdffd)));
                truths.add(new Truth("93", getString(R.string.fdswerre)));
                truths.add(new Truth("93", getString(R.string.dsdssfd)));
                truths.add(new Truth("57", getString(R.string.erwrwe)));
                truths.add(new Truth("57", getString(R.string.fsdffds)));
                truths.add(new Truth("57", getString(R.string.dfsdsdf)));
                truths.add(new Truth("57", getString(R.string.dsdsffds)));
                truths.add(new Truth("57", getString(R.string.dseew)));
                truths.add(new Truth("57", getString(R.string.dfssdsdfdd)));
                truths.add(new Truth("10", getString(R.string.dewrwe)));
            }
        }

        // Added to every mode's deck unless the language is Spanish.
        if (!lang.equals("es")) {
            truths.add(new Truth("71",getString(R.string.sdfsdfsddsds)));
            truths.add(new Truth("71", getString(R.string.fdsdffsd)));
            truths.add(new Truth("57", getString(R.string.ewwes)));
            truths.add(new Truth("57", getString(R.string.efwere)));



        }

         // Insertion-ordered LinkedList. onCreate appends the custom truths and then shuffles it.
         return truths;
    }
    /**
     * Holds one truth: the text shown, an Id and a category. It has no equals or hashCode, so sets
     * and lists compare truths by reference, which ShuffleTruths relies on.
     */
    public static class Truth {
        public String details;
        String Id;
        /**
         * Defaults to "" so the handlers can call cat.equals("c") without a null check. onCreate
         * sets "c" on custom entries.
         */
        public String cat = "";

        public Truth(final String id, final String details) {
            this.details = details;
            Id = id;
        }

        public String getId() {
            return Id;
        }
    }

    /**
     * Same shape as Truth, for dares. cat also defaults to "" and is "c" for custom entries.
     */
    public static class Dares {
        public String details;
        String Id;
        public String cat = "";

        public Dares(final String id, final String details) {
            this.details = details;
            Id = id;
        }

        public String getId() {
            return Id;
        }
    }
    /**
     * Copies the deck into a HashSet, then into a new ArrayList, then shuffles it in place. Dares
     * has no equals or hashCode, so the set drops only repeated references to one object; two
     * entries with the same text both stay. The input list is left as it was, and an empty input
     * gives an empty list.
     */
    public static List<Dares> ShuffleDares(List<Dares> dares)
    {
        // Create a HashSet
        Set<Dares> uniqueDares = new HashSet<>(dares.size());
        // HashSet iteration order is unspecified, but the shuffle that follows makes the final
        // order random anyway.
        uniqueDares.addAll(dares);

        // Reinitialize the ArrayList
        ArrayList<Dares> newList = new ArrayList<>(uniqueDares.size());

        // Fill it with the new (unique) content
        newList.addAll(uniqueDares);

        // Shuffle
        Collections.shuffle(newList);
        return newList;
    }
    /**
     * Truth version of ShuffleDares: reference-based de-duplication, then a copy into a new
     * ArrayList, then an in-place shuffle. Handlers reshuffle the current deck, so custom entries
     * survive each reshuffle.
     */
    public static List<Truth> ShuffleTruths(List<Truth> truths)
    {
        // Create a HashSet
        Set<Truth> uniqueTruths = new HashSet<>(truths.size());
        uniqueTruths.addAll(truths);

        // Reinitialize the ArrayList
        ArrayList<Truth> newList = new ArrayList<>(uniqueTruths.size());

        // Fill it with the new (unique) content
        newList.addAll(uniqueTruths);

        // Shuffle
        Collections.shuffle(newList);
        return newList;
    }

    /**
     * super.onBackPressed is never called, so Back never closes the game directly. It hides the
     * couples popup, shows the leave popup and blocks taps until one of its buttons is pressed.
     */
    @Override
    public void onBackPressed() {
        couplesPopup.setVisibility(View.INVISIBLE);
        leavegamePopup.setVisibility(View.VISIBLE);
        canClick = false;

    }

    /**
     * Works out the screen width in dp, for example 1080 px at density 2.625 gives 411 dp, and
     * asks the Google Mobile Ads AdSize for the anchored adaptive banner at that width in the
     * current orientation. Here it only supplies the banner height for getMarginBottom.
     */
    private AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        int adWidth = (int) (widthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this,
                adWidth);
    }

    /**
     * Chooses a base bottom margin from the screen's smaller side in dp, adds the adaptive banner
     * height and converts the total to pixels. A 1080 by 2340 screen at density 2.625 is 411 by
     * 891 dp, which gives a base of 25. With a 50 dp banner that totals 75 dp, or 196 px once
     * 196.875 is truncated.
     */
    private int getMarginBottom() {
        // Determine the smallest screen dimension to pick the margin size.
        DisplayMetrics outMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(outMetrics);

        int widthPixels = outMetrics.widthPixels;
        int heightPixels = outMetrics.heightPixels;
        float density = outMetrics.density;


        // Both sides are truncated to whole dp before the smaller one is taken, so orientation
        // does not change the chosen tier.
        int deviceWidth = (int) (widthPixels / density);
        int deviceHeight = (int) (heightPixels / density);
        float smallestWidth = Math.min(deviceWidth, deviceHeight);

        int margin;
        // Tiers: 720 dp or more gets 40, 600 to 719 gets 33, and anything smaller gets 25.
        if (smallestWidth >= 720) {
            margin = 40;
        } else if (smallestWidth >= 600) {
            margin = 33;
        } else {
            margin = 25;
        }
        // The banner height is added even when removeAds is true, so the controls sit at the same
        // height either way.
        margin += getAdSize().getHeight();

        int px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                margin, getResources().getDisplayMetrics());
        return px;


    }
    /**
     * Uses the same smaller-side tiers as getMarginBottom (720 and 600 dp) to return 25, 17 or 7.
     * The value is returned as is, without conversion to pixels.
     */
    private int getSideMargin() {
        // Determine the smallest screen dimension to pick the margin size.
        DisplayMetrics outMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(outMetrics);

        int widthPixels = outMetrics.widthPixels;
        int heightPixels = outMetrics.heightPixels;
        float density = outMetrics.density;

        int deviceWidth = (int) (widthPixels / density);
        int deviceHeight = (int) (heightPixels / density);
        float smallestWidth = Math.min(deviceWidth, deviceHeight);

        int margin;
        if (smallestWidth >= 720) {
            margin = 25;
        } else if (smallestWidth >= 600) {
            margin = 17;
        } else {
            margin = 7;
        }


        return margin;
    }

    public void requestAd(){};
    /**
     * Advances the turn and wraps after the last player. With 3 players, 2 becomes 3 and 3 becomes
     * 4, which is more than 3, so it returns 1. If noPlayers is below 1, every call returns 1.
     */
    public int GetNextPlayerNo(int playerNo, int noPlayers)
    {
        playerNo++;
        return playerNo > noPlayers ? 1: playerNo;
    }
}
