/*
 * Shows the game-mode picker, where the kids, teen, adult and couples options store a mode under
 * "gamemode2" in the "MyPref" preferences and open AddPlayers, while adult and couples can sit
 * behind one-time in-app purchases. onCreate reads the stored flags and the device language to
 * choose which locks, options and banner to show, builds the BillingConnector, and wires in-layout
 * popups and runtime dialogs. Every purchase prompt ends in billingConnector.purchase with
 * "adultmode" or "couplesmode". The billing listener then calls UnlockAdultMode or
 * UnlockCouplesMode, which save the unlock, remove the banner and hide the lock. The shared flags
 * canClick, unlockingAdult and buyingAdult must be set by a path before a later button or callback
 * reads them.
 */
package brasarex.truthordare;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.amazon.device.ads.AdError;
import com.amazon.device.ads.DTBAdCallback;
import com.amazon.device.ads.DTBAdRequest;
import com.amazon.device.ads.DTBAdResponse;
import com.amazon.device.ads.DTBAdSize;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.sdk.AppLovinSdkUtils;
import com.google.android.gms.ads.AdSize;
import com.microsoft.appcenter.analytics.Analytics;

import games.moisoni.google_iab.BillingConnector;
import games.moisoni.google_iab.BillingEventListener;
import games.moisoni.google_iab.enums.ProductType;
import games.moisoni.google_iab.models.BillingResponse;
import games.moisoni.google_iab.models.ProductInfo;
import games.moisoni.google_iab.models.PurchaseInfo;

import java.util.Arrays;
import java.util.List;

/**
 * The activity is its own MAX banner listener, because createBannerAd registers this; the empty
 * callbacks at the end receive the banner's lifecycle events.
 */
public class GameMode extends AppCompatActivity implements MaxAdViewAdListener {
    /**
     * Built in onCreate and used by every purchase path and by the billing callbacks; onDestroy
     * releases it, and the null check there covers a destroy before it was assigned.
     */
    public BillingConnector billingConnector;

    /**
     * Mirrors the "couples" preference: onCreate loads it and UnlockCouplesMode sets it. When
     * true, tapping the couples option opens the game directly, and a fetched purchase does not
     * unlock couples a second time.
     */
    public boolean couplesunlocked;

    /**
     * Created only when "removeAds" is false, so it stays null for users who bought either mode;
     * that is why the unlock methods and onDestroy check it first.
     */
    private MaxAdView adView;


    /**
     * Two-letter language code taken from the locale in onCreate; "es" and "en" switch whole
     * branches below, and the unlock methods call lang.equals, so they need it already set.
     */
    public String lang;
    /**
     * previousUser is true when any "gamemode" string is stored. adultModeUnlocked mirrors
     * "adultbought". buyingAdult tells the yes button of couplesPopUp which product to buy: the
     * adult path sets it true and the couples path sets it false.
     */
    public boolean previousUser = false, showAdultWarning=true, adultModeUnlocked = false, buyingAdult=false;
    /**
     * Cleared while an in-layout popup is visible, so taps on the option tiles do nothing until a
     * yes, no or cancel button sets it back to true.
     */
    public boolean canClick = true;

    /**
     * unlockingAdult names the product targeted by letsGo2 and by the ITEM_ALREADY_OWNED error
     * branch, and it defaults to adult. showIgnDialog comes from "ignpopup": when true, English
     * users get a runtime Dialog, and when false they get a DialogFragment.
     */
    public boolean unlockingAdult = true, showIgnDialog = false;

    /**
     * Lock overlays on the adult and couples tiles; the unlock methods hide them, so those methods
     * depend on onCreate having looked them up.
     */
    ImageView adultLockIcon, couplesLockIcon;


    /**
     * Adds a banner at the bottom of the content root, then asks the DTB loader for a bid before
     * loading MAX. The height is the adaptive banner height converted from dp to pixels: for
     * example, 50 dp on a screen of density 3.0 gives 150 px.
     */
    void createBannerAd()
    {

        // Create the banner ad.
        adView = new MaxAdView("YOUR_AD_UNIT_ID", this);

        // Set listener to track ad load events. The parent Activity needs to implement
        // 'MaxAdViewAdListener' in order to pass along ad lifecycle events to the Activity.
        adView.setListener(this);

        // Banner width "MATCH_PARENT", height from the adaptive banner size
        int height = AppLovinSdkUtils.dpToPx(this, MaxAdFormat.BANNER.getAdaptiveSize(this).getHeight());

        // Full-width FrameLayout params with bottom gravity pin the view to the foot of the
        // content root, over whatever the layout draws there.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams( ViewGroup.LayoutParams.MATCH_PARENT, height );
        params.gravity = Gravity.BOTTOM;

            MaxAdFormat adFormat;
            String amazonSlotId;

            // Only the DTB request size and slot depend on the device type (LEADER for tablets,
            // BANNER for phones); the view's layout height stays the adaptive height computed
            // above.
            if (AppLovinSdkUtils.isTablet(getApplicationContext()))
            {
                adFormat = MaxAdFormat.LEADER;
                amazonSlotId = "YOUR_AMAZON_TABLET_SLOT_ID";
            } else
            {
                adFormat = MaxAdFormat.BANNER;
                amazonSlotId = "YOUR_AMAZON_PHONE_SLOT_ID";
            }

            adView.setLayoutParams( params );
            adView.setExtraParameter( "adaptive_banner", "true" );

            // Stick the MAX ad view at the bottom of the screen
            adView.setBackgroundColor( Color.TRANSPARENT );
            // The view is added to android.R.id.content rather than to the inflated layout, so the
            // layout XML needs no placeholder for it.
            ViewGroup rootView = (ViewGroup) findViewById( android.R.id.content );
            rootView.addView( adView );

            // The DTB size is the chosen format's fixed width and height, paired with the slot
            // picked above.
            AppLovinSdkUtils.Size size = adFormat.getSize();
            DTBAdSize amazonAdSize = new DTBAdSize( size.getWidth(), size.getHeight(), amazonSlotId );
            DTBAdRequest amazonAdLoader = new DTBAdRequest();
            amazonAdLoader.setSizes( amazonAdSize );
            // Both callbacks end in adView.loadAd, so the banner loads whether the bid succeeds or
            // fails; the response or error is handed to the mediation as a local extra parameter
            // under its own key.
            amazonAdLoader.loadAd( new DTBAdCallback()
            {
                @Override
                public void onSuccess(DTBAdResponse dtbAdResponse)
                {
                    adView.setLocalExtraParameter( "amazon_ad_response", dtbAdResponse );
                    adView.loadAd();
                }

                @Override
                public void onFailure(@NonNull AdError adError)
                {
                    adView.setLocalExtraParameter( "amazon_ad_error", adError );
                    adView.loadAd();
                }
            });
    }

    /**
     * Returns true only when an active network exists and is connected or connecting; every
     * purchase path checks it first and shows a toast instead when offline.
     */
    public static boolean isDeviceConnected(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager)
                context.getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
//null when there is no active network
        return (networkInfo != null && networkInfo.isConnectedOrConnecting());
    }


    /**
     * Records the couples purchase and applies it to this screen. The billing listener calls it
     * when a purchase is acknowledged, when the store reports the item already owned with
     * unlockingAdult false, and when an acknowledged couples purchase is fetched while
     * couplesunlocked is still false.
     */
    public void UnlockCouplesMode() {


        SharedPreferences prefs = getApplicationContext().getSharedPreferences(
                "MyPref", Context.MODE_PRIVATE);
        Analytics.trackEvent("CouplesBought");
        SharedPreferences.Editor editor = prefs.edit();
        // Buying couples also sets "removeAds", so on the next launch onCreate skips
        // createBannerAd; commit writes synchronously before the method goes on.
        editor.putBoolean("couples",true);
        editor.putBoolean("removeAds", true);

        editor.commit();


        // For English only, the event name carries the showIgnDialog value, for example "Couples
        // bought: true" when the runtime Dialog prompt was in use.
        if (lang.equals("en"))
        {
            Analytics.trackEvent("Couples bought: "+showIgnDialog);

        }


        if (lang.equals("en"))
        {
            Analytics.trackEvent("Item bought2: "+showIgnDialog);

        }


        // The banner is destroyed and hidden right away; the removeAds flag alone would only take
        // effect the next time this activity is created.
        if(adView!=null)
        {
            adView.destroy();
            adView.setVisibility(View.INVISIBLE);
        }
        couplesLockIcon.setVisibility(View.INVISIBLE);
        // With this set, tapping the couples tile goes straight to AddPlayers, and a later fetch
        // of the same purchase skips the unlock.
        couplesunlocked = true;
        Toast toast = Toast.makeText(getApplicationContext(), R.string.fdserwwe, Toast.LENGTH_SHORT);
        toast.show();
    }

    /**
     * Same steps as UnlockCouplesMode for the adult product, using the "adultbought" key and
     * adultModeUnlocked. It is reached on acknowledgement, on an already-owned error while
     * unlockingAdult is true, and on an acknowledged purchase fetched while adultModeUnlocked is
     * false.
     */
    public void UnlockAdultMode() {
        SharedPreferences prefs = getApplicationContext().getSharedPreferences(
                "MyPref", Context.MODE_PRIVATE);
        Analytics.trackEvent("AdultModeBought");
        SharedPreferences.Editor editor = prefs.edit();

        if (lang.equals("en"))
        {
            Analytics.trackEvent("Adult bought: "+showIgnDialog);

        }

        if (lang.equals("en"))
        {
            Analytics.trackEvent("Item bought: "+showIgnDialog);
        }
        // Like couples, buying adult also removes ads; commit makes both flags durable before the
        // UI changes.
        editor.putBoolean("adultbought", true);
        editor.putBoolean("removeAds", true);

        editor.commit();

        if(adView != null)
        {
            adView.destroy();
            adView.setVisibility(View.INVISIBLE);
        }
        adultLockIcon.setVisibility(View.INVISIBLE);
        adultModeUnlocked = true;
        Toast toast = Toast.makeText(getApplicationContext(), R.string.adultModeUnlocked, Toast.LENGTH_SHORT);
        toast.show();
    }

    /**
     * Shows the group_game_dialog fragment for the adult purchase prompt.
     * executePendingTransactions runs the show transaction at once, so getDialog returns the
     * created dialog and the dismiss listener can be attached right after show.
     */
    void showGroupGameDialog(String tag)
    {
        FragmentManager fragmentManager = getSupportFragmentManager();
       DialogFragment newFragment = new group_game_dialog();
       newFragment.show(getSupportFragmentManager(), tag);
       fragmentManager.executePendingTransactions();
       newFragment.getDialog().setOnDismissListener(dialogInterface -> {
           SharedPreferences prefs = getApplicationContext().getSharedPreferences(
                   "MyPref", Context.MODE_PRIVATE);
           // When the dialog closes, a true "buyingadult" preference starts the adultmode purchase
           // if the device is online; otherwise it shows the R.string.ss toast. If the flag is
           // false, closing does nothing.
           if(prefs.getBoolean("buyingadult", false))
           {
               if(isDeviceConnected(GameMode.this))
               {
                   billingConnector.purchase(GameMode.this, "adultmode");
               }else
               {
                   Toast toast = Toast.makeText(getApplicationContext(), getString(R.string.ss), Toast.LENGTH_SHORT);
                   toast.show();
               }

           }
       });
}

    /**
     * Couples twin of showGroupGameDialog: it shows CouplesGameDialog and, on dismiss, buys
     * "couplesmode" when "buyingcouples" is true.
     */
    void showCouplesDialog(String tag)
    {
        FragmentManager fragmentManager = getSupportFragmentManager();
        DialogFragment newFragment = new CouplesGameDialog();
        newFragment.show(getSupportFragmentManager(), tag);
        fragmentManager.executePendingTransactions();
        newFragment.getDialog().setOnDismissListener(dialogInterface -> {
            SharedPreferences prefs = getApplicationContext().getSharedPreferences(
                    "MyPref", Context.MODE_PRIVATE);
            if(prefs.getBoolean("buyingcouples", false))
            {
                if(isDeviceConnected(GameMode.this))
                {
                    billingConnector.purchase(GameMode.this, "couplesmode");
                }else
                {
                    Toast toast = Toast.makeText(getApplicationContext(), getString(R.string.ss), Toast.LENGTH_SHORT);
                    toast.show();
                }

            }
        });
    }

    /**
     * Order matters here: the fullscreen flag is set before setContentView, billing is wired
     * before the stored flags are read, and the flags are loaded before the click handlers that
     * read them are attached.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_game_mode);

        // All three ids are registered as non-consumable. With autoAcknowledge, the library
        // acknowledges each purchase, and that acknowledgement reaches onPurchaseAcknowledged
        // below, where the unlock happens.
        List<String> nonConsumableList = Arrays.asList("haha", "adultmode", "couplesmode");
        billingConnector = new BillingConnector(this,"YOUR_LICENSE_KEY")
                .setNonConsumableIds(nonConsumableList)
                .autoAcknowledge()
                .autoConsume()
                .enableLogging()
                .connect();

        billingConnector.setBillingEventListener(new BillingEventListener() {
            @Override
            public void onProductsFetched(@NonNull List<ProductInfo> productDetails) {
            }

            // Restores purchases when owned items are queried. Only acknowledged items unlock, and
            // the adultModeUnlocked and couplesunlocked checks stop a second save and toast for a
            // product already recorded.
            @Override
            public void onPurchasedProductsFetched(@NonNull ProductType productType, @NonNull List<PurchaseInfo> purchases) {
                // when purchased products are queried
                for (PurchaseInfo info : purchases) {
                    String productId = info.getProduct(); // product id
                    boolean isAcknowledged = info.isAcknowledged();
                   if (!adultModeUnlocked && productId.equalsIgnoreCase("adultmode") && isAcknowledged)
                   {
                       UnlockAdultMode();
                   }

                   if (!couplesunlocked && productId.equalsIgnoreCase("couplesmode") && isAcknowledged)
                   {
                       UnlockCouplesMode();
                   }
                }
            }

            // Runs after a new purchase is acknowledged. Unlike the fetch path it does not check
            // the current flags, so it unlocks whichever of the two products was acknowledged; any
            // other id is ignored.
            @Override
            public void onPurchaseAcknowledged(@NonNull PurchaseInfo purchase) {
                // when purchase is acknowledged
                String productId = purchase.getProduct();

                if (productId.equalsIgnoreCase("adultmode"))
                {
                    UnlockAdultMode();
                }else if(productId.equalsIgnoreCase("couplesmode"))
                {
                    UnlockCouplesMode();
                }
            }

            @Override
            public void onPurchaseConsumed(@NonNull PurchaseInfo purchase) {
            }

            @Override
            public void onProductsPurchased(@NonNull List<PurchaseInfo> purchases) {
            }

            // Maps each library error to a toast. CLIENT_NOT_READY and ITEM_UNAVAILABLE use
            // literal English text, while the others use string resources.
            @Override
            public void onBillingError(@NonNull BillingConnector billingConnector, @NonNull BillingResponse response) {
                // when an error occurs in the library
                switch (response.getErrorType()) {
                    case CLIENT_NOT_READY:
                        Toast toast = Toast.makeText(getApplicationContext(), "Error! Item could not be purchased", Toast.LENGTH_SHORT);
                        toast.show();
                            break;
                    case ACKNOWLEDGE_WARNING:
                        Toast toast1 = Toast.makeText(getApplicationContext(), getString(R.string.gfgrt), Toast.LENGTH_SHORT);
                        toast1.show();

                        break;
                    case SERVICE_UNAVAILABLE:
                        Toast toast2 = Toast.makeText(getApplicationContext(), getString(R.string.ss), Toast.LENGTH_SHORT);
                        toast2.show();
                        break;
                    case ITEM_UNAVAILABLE:
                        Toast toast3 = Toast.makeText(getApplicationContext(), "Error! Item is not available for purchase", Toast.LENGTH_SHORT);
                        toast3.show();
                        break;

                    case ERROR:
                        Toast toast4 = Toast.makeText(getApplicationContext(), getString(R.string.ftrrt), Toast.LENGTH_SHORT);
                        toast4.show();
                        break;
                    // The store reports the item as owned, so the unlock runs anyway. The response
                    // is not read to find which product it was; the product comes from
                    // unlockingAdult as left by the last purchase path.
                    case ITEM_ALREADY_OWNED:
                        if (unlockingAdult)
                        {
                            UnlockAdultMode();
                        }else
                        {
                            UnlockCouplesMode();
                        }

                        break;
                    default:
                        break;
                }
            }
        });


        // prefs2 and prefs open the same "MyPref" file; showIgnDialog has to be loaded here,
        // before any prompt handler reads it.
        SharedPreferences prefs2 = getSharedPreferences(
                "MyPref", Context.MODE_PRIVATE);
        showIgnDialog = prefs2.getBoolean("ignpopup", false);
        LinearLayout kidsOption, couplesOption, adultOption, teenOption;
        couplesLockIcon = findViewById(R.id.img3);
        adultLockIcon = findViewById(R.id.img2);
        SharedPreferences prefs = getSharedPreferences(
                "MyPref", Context.MODE_PRIVATE);
        boolean adRemoved = prefs.getBoolean("removeAds", false);
        // Any stored "gamemode" value marks a previous user and hides the adult lock; previous
        // users tapping adult get the popUpWindow confirmation instead of a purchase prompt.
        if(prefs.getString("gamemode", null)==null)
        {
            previousUser = false;
        }else
        {
            adultLockIcon.setVisibility(View.INVISIBLE);
            previousUser = true;
        }


        lang = getResources().getConfiguration().locale.getLanguage();


        adultModeUnlocked = prefs.getBoolean("adultbought", false);


        // The lock is forced visible only for a new user, on a non-Spanish locale, who has not
        // bought adult. For example, a new English user without the purchase sees the lock and
        // gets showAdultWarning false; a Spanish user keeps the icon's state from the layout.
        if (previousUser == false && !lang.equals("es") && adultModeUnlocked == false)
        {
            adultLockIcon.setVisibility(View.VISIBLE);
            showAdultWarning = false;
        }

        couplesunlocked = prefs.getBoolean("couples", false);

        if (couplesunlocked)
        {
            couplesLockIcon.setVisibility(View.INVISIBLE);
        }


        // The banner is created only while "removeAds" is false, which both unlock methods set to
        // true.
        if ((!adRemoved))
        {
            createBannerAd();
        }



        final TextView next1, next, next2, next3, turnText, turnText2, yesTxt, noTxt, yesTxt2, noTxt2, cancel2, turnTxt22, next12, next22, next32;
        Button letsGo2;
        final RelativeLayout popUpWindow, couplesPopUp, couplesNewPopUp;





        next1 = (TextView) findViewById(R.id.next1);
        next = (TextView) findViewById(R.id.next);
        next2 = (TextView) findViewById(R.id.next2);
        next3 = (TextView) findViewById(R.id.next3);
        turnTxt22 = (TextView) findViewById(R.id.turnTitle22);
        next12 = (TextView) findViewById(R.id.next12);
        next22 = (TextView) findViewById(R.id.next22);
        next32 = (TextView) findViewById(R.id.next32);

        cancel2 = (TextView) findViewById(R.id.cancel2);
        letsGo2 = (Button) findViewById(R.id.letsGoBtn2);



        popUpWindow = (RelativeLayout) findViewById(R.id.turnLayout);
        couplesPopUp = (RelativeLayout) findViewById(R.id.turnLayout2);
        couplesNewPopUp = (RelativeLayout) findViewById(R.id.turnLayout22);

        // This single editor is captured by the option handlers below, which reuse it to write
        // "gamemode2".
        SharedPreferences.Editor editor = prefs.edit();

        // Every time this screen is created, the eight player score keys are reset to zero before
        // a new game; the keys are stored exactly as spelled.
        editor.putInt("playerone-score", 0);
        editor.putInt("playertwo-score", 0);
        editor.putInt("playerthree-score", 0);
        editor.putInt("playerfour-score", 0);
        editor.putInt("playerfive-score", 0);
        editor.putInt("playersix-score", 0);
        editor.putInt("playerseven-score", 0);
        editor.putInt("playerseight-score", 0);

        editor.commit();

        // Typefaces are loaded from the assets "fonts" folder, so renaming a font file breaks this
        // call at startup.
        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/cool.ttf");

        next1.setTypeface(typeface);
        next.setTypeface(typeface);
        next2.setTypeface(typeface);
        next3.setTypeface(typeface);


        final TextView title = (TextView) findViewById(R.id.title);
        turnText = (TextView) findViewById(R.id.turnTitle);
        turnText2 = (TextView) findViewById(R.id.turnTitle2);
        yesTxt = (Button) findViewById(R.id.btn_yes);
        noTxt = (Button) findViewById(R.id.btn_no);
        yesTxt2 = (Button) findViewById(R.id.btn_yes2);
        noTxt2 = (Button) findViewById(R.id.btn_no2);

        Typeface typeface1 = Typeface.createFromAsset(getAssets(), "fonts/love.ttf");
        title.setTypeface(typeface1);

        Typeface typeface2 = Typeface.createFromAsset(getAssets(), "fonts/ch.ttf");
        turnText.setTypeface(typeface2);
        turnText2.setTypeface(typeface2);

        Typeface typeface3 = Typeface.createFromAsset(getAssets(), "fonts/cool.ttf");
        Typeface typeface4 = Typeface.createFromAsset(getAssets(), "fonts/h.ttf");
        Typeface typeface5 = Typeface.createFromAsset(getAssets(), "fonts/gil.otf");


        next12.setTypeface(typeface4);
        next22.setTypeface(typeface4);
        next32.setTypeface(typeface4);
        cancel2.setTypeface(typeface4);
        letsGo2.setTypeface(typeface5);
        turnTxt22.setTypeface(typeface5);



        yesTxt.setTypeface(typeface3);
        noTxt.setTypeface(typeface3);
        yesTxt2.setTypeface(typeface3);
        noTxt2.setTypeface(typeface3);


        // Hides couplesNewPopUp and re-enables the tiles without buying anything.
        cancel2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                couplesNewPopUp.setVisibility(View.GONE);
                canClick = true;
            }
        });

        // Hides couplesNewPopUp and buys the product chosen by unlockingAdult, so that flag must
        // be set before the popup is shown.
        letsGo2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                couplesNewPopUp.setVisibility(View.GONE);
                canClick = true;

                if(unlockingAdult)
                {
                    if(isDeviceConnected(GameMode.this))
                    {
                        billingConnector.purchase(GameMode.this, "adultmode");
                    }else
                    {
                        Toast toast = Toast.makeText(getApplicationContext(), "An internet connection is required to purchase this item", Toast.LENGTH_SHORT);
                        toast.show();
                    }
                }else
                {
                    if(isDeviceConnected(GameMode.this))
                    {
                        billingConnector.purchase(GameMode.this, "couplesmode");
                    }else
                    {
                        Toast toast = Toast.makeText(getApplicationContext(), "An internet connection is required to purchase this item", Toast.LENGTH_SHORT);
                        toast.show();
                    }
                }

            }
        });

        // Yes on couplesPopUp buys according to buyingAdult: the adult tile sets it true before
        // showing the popup with R.string.dggdfdgf, and the couples tile sets it false with
        // R.string.dseewdssd. Either way canClick comes back first.
        yesTxt2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                couplesPopUp.setVisibility(View.GONE);
                canClick = true;
                if(buyingAdult)
                {
                    if(isDeviceConnected(GameMode.this))
                    {
                        billingConnector.purchase(GameMode.this, "adultmode");
                    }else
                    {
                        Toast toast = Toast.makeText(getApplicationContext(), "An internet connection is required to purchase this item", Toast.LENGTH_SHORT);
                        toast.show();
                    }
                }else
                {
                    if(isDeviceConnected(GameMode.this))
                    {
                        billingConnector.purchase(GameMode.this, "couplesmode");
                    }else
                    {
                        Toast toast = Toast.makeText(getApplicationContext(), "An internet connection is required to purchase this item", Toast.LENGTH_SHORT);
                        toast.show();
                    }
                }
            }
        });

        // Declines the purchase: it only hides the popup and re-enables the tiles.
        noTxt2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                couplesPopUp.setVisibility(View.GONE);
                canClick = true;
            }
        });

        // Confirms the adult mode from popUpWindow and opens AddPlayers; popUpWindow and canClick
        // are left as they are.
        yesTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(GameMode.this, AddPlayers.class);
                startActivity(intent);
            }
        });

        // Closes the adult confirmation and lets the tiles respond again.
        noTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popUpWindow.setVisibility(View.GONE);
                canClick = true;
            }
        });

        // Spanish users never see the couples tile.
        couplesOption = (LinearLayout) findViewById(R.id.button3);
        if (lang.equals("es"))
        {
            couplesOption.setVisibility(View.GONE);
        }

        // Only before Lollipop, and only for German, Italian or French, the title shrinks by 50
        // px: for example, a 120 px title becomes 70 px.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP)
        {

            if ((lang.equals("de")) || (lang.equals("it")) || (lang.equals("fr")))
            {
                title.setTextSize(TypedValue.COMPLEX_UNIT_PX, title.getTextSize() - 50);
            }

        }





        kidsOption = (LinearLayout) findViewById(R.id.button8);
        teenOption = (LinearLayout) findViewById(R.id.button);
        adultOption = (LinearLayout) findViewById(R.id.button2);
        // Decides what tapping adult does. A Spanish user, or any previous user, gets popUpWindow.
        // A new user who has bought it goes to AddPlayers. A non-English new user gets
        // couplesPopUp in adult form. An English new user gets the runtime Dialog or the fragment,
        // depending on showIgnDialog.
        adultOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (canClick)
                {
                    // "gamemode2" is saved as "adult" before any check, so it stays stored even
                    // when a purchase prompt opens instead of the game.
                    editor.putString("gamemode2", "adult");
                    editor.commit();

                    if (lang.equals("es"))
                    {
                        canClick = false;
                        popUpWindow.setVisibility(View.VISIBLE);
                    } else if (previousUser == false)
                    {

                        if ( adultModeUnlocked)
                        {
                            Analytics.trackEvent("Adult");
                            Intent intent = new Intent(GameMode.this, AddPlayers.class);
                            startActivity(intent);
                        } else if (!lang.equals("en"))
                        {

                            canClick = false;
                            buyingAdult = true;
                            turnText2.setText(R.string.dggdfdgf);
                            couplesPopUp.setVisibility(View.VISIBLE);

                        }else
                        {
                            if(showIgnDialog)
                            {
                                unlockingAdult = true;
                                // The dialog window is kept non-focusable while it is shown and
                                // its system UI flags are set, and focus is cleared back
                                // afterwards, so showing the dialog does not take focus before
                                // those flags apply.
                                final Dialog dialog = new Dialog(GameMode.this, R.style.Theme_AppCompat_NoActionBar);
                                dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
                                dialog.setContentView(R.layout.buypremium);
                                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.transp)));
                                dialog.setCancelable(true);


                                // These locals shadow the activity's views of the same names and
                                // point into the dialog's buypremium layout; the cancel view here
                                // is R.id.cancel, not R.id.cancel2.
                                TextView turnTxt22, next12, next22, next32;
                                next12 = (TextView) dialog.getWindow().findViewById(R.id.next12);
                                next22 = (TextView) dialog.getWindow().findViewById(R.id.next22);
                                next32 = (TextView) dialog.getWindow().findViewById(R.id.next32);
                                turnTxt22 = (TextView) dialog.getWindow().findViewById(R.id.turnTitle22);

                                Typeface typeface6 = Typeface.createFromAsset(getAssets(), "fonts/h.ttf");
                                Typeface typeface5 = Typeface.createFromAsset(getAssets(), "fonts/gil.otf");
                                Button letsGo2 = (Button) dialog.findViewById(R.id.letsGoBtn2);
                                TextView cancel2 = (TextView) dialog.findViewById(R.id.cancel);

                                next12.setTypeface(typeface6);
                                next22.setTypeface(typeface6);
                                next32.setTypeface(typeface6);
                                cancel2.setTypeface(typeface5);

                                cancel2.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        if (dialog.isShowing()) {
                                            dialog.dismiss();
                                        }
                                    }
                                });

                                // Dismisses first, then starts the adultmode purchase if online;
                                // unlockingAdult was set true above, so an already-owned error
                                // unlocks adult.
                                letsGo2.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {

                                        if (dialog.isShowing()) {
                                            dialog.dismiss();
                                        }

                                        if(isDeviceConnected(GameMode.this))
                                        {
                                            billingConnector.purchase(GameMode.this, "adultmode");
                                        }else
                                        {
                                            Toast toast = Toast.makeText(getApplicationContext(), "An internet connection is required to purchase this item", Toast.LENGTH_SHORT);
                                            toast.show();
                                        }
                                    }
                                });

                                letsGo2.setTypeface(typeface5);
                                turnTxt22.setTypeface(typeface5);

                                if (!dialog.isShowing()) {
                                    dialog.show();
                                }

                                dialog.getWindow().getDecorView().setSystemUiVisibility(4871);
                                dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);


                            }else
                            {
                                // The fragment path: its dismiss listener decides from
                                // "buyingadult" whether to buy.
                                unlockingAdult = true;
                                showGroupGameDialog("adult");
                            }
                        }
                    } else if (previousUser)
                    {
                        // Previous users get the in-layout confirmation, and unlockingAdult is set
                        // true for any later letsGo2 or already-owned handling.
                        unlockingAdult = true;
                        canClick = false;
                        popUpWindow.setVisibility(View.VISIBLE);
                    }
                }

            }
        });



        // Kids is never locked: the tap saves the mode, logs "Kids" and opens AddPlayers, as long
        // as no popup is blocking the tiles.
        kidsOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (canClick)
                {
                    editor.putString("gamemode2", "kids");
                    editor.commit();
                    Analytics.trackEvent("Kids");
                    Intent intent = new Intent(GameMode.this, AddPlayers.class);
                    startActivity(intent);
                }
            }
        });

        // Teen works the same way as kids, saving "teen".
        teenOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (canClick)
                {
                    editor.putString("gamemode2", "teen");
                    editor.commit();
                    Analytics.trackEvent("Teen");
                    Intent intent = new Intent(GameMode.this, AddPlayers.class);
                    startActivity(intent);
                }
            }
        });



        // Couples saves "gamemode2" only when already unlocked. Otherwise, English users get the
        // buycouples Dialog or CouplesGameDialog, and everyone else gets couplesPopUp with
        // buyingAdult false; each of these paths first sets unlockingAdult false.
        couplesOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(canClick)
                {
                    if (couplesunlocked)
                    {
                        editor.putString("gamemode2", "couples");
                        editor.commit();
                        Analytics.trackEvent("Couples");
                        Intent intent = new Intent(GameMode.this, AddPlayers.class);
                        startActivity(intent);
                    } else if (lang.equals("en"))
                    {

                        if(showIgnDialog)
                        {
                            unlockingAdult = false;
                            // Same non-focusable show sequence as the adult dialog, using the
                            // buycouples layout.
                            final Dialog dialog = new Dialog(GameMode.this, R.style.Theme_AppCompat_NoActionBar);
                            dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
                            dialog.setContentView(R.layout.buycouples);
                            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.transp)));
                            dialog.setCancelable(true);


                            TextView turnTxt22, next12, next22, next32;
                            next12 = (TextView) dialog.getWindow().findViewById(R.id.next12);
                            next22 = (TextView) dialog.getWindow().findViewById(R.id.next22);
                            next32 = (TextView) dialog.getWindow().findViewById(R.id.next32);
                            turnTxt22 = (TextView) dialog.getWindow().findViewById(R.id.turnTitle22);

                            Typeface typeface6 = Typeface.createFromAsset(getAssets(), "fonts/h.ttf");
                            Typeface typeface5 = Typeface.createFromAsset(getAssets(), "fonts/gil.otf");
                            Button letsGo2 = (Button) dialog.findViewById(R.id.letsGoBtn2);
                            TextView cancel2 = (TextView) dialog.findViewById(R.id.cancel);

                            next12.setTypeface(typeface6);
                            next22.setTypeface(typeface6);
                            next32.setTypeface(typeface6);
                            cancel2.setTypeface(typeface5);

                            cancel2.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    if (dialog.isShowing()) {
                                        dialog.dismiss();
                                    }
                                }
                            });

                            letsGo2.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {

                                    if (dialog.isShowing()) {
                                        dialog.dismiss();
                                    }

                                    if(isDeviceConnected(GameMode.this))
                                    {
                                        // Buys couples once the dialog is gone; with
                                        // unlockingAdult false, an already-owned error unlocks
                                        // couples.
                                        billingConnector.purchase(GameMode.this, "couplesmode");
                                    }else
                                    {
                                        Toast toast = Toast.makeText(getApplicationContext(), "An internet connection is required to purchase this item", Toast.LENGTH_SHORT);
                                        toast.show();
                                    }
                                }
                            });

                            letsGo2.setTypeface(typeface5);
                            turnTxt22.setTypeface(typeface5);

                            if (!dialog.isShowing()) {
                                dialog.show();
                            }

                            dialog.getWindow().getDecorView().setSystemUiVisibility(4871);
                            dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);


                        }else
                        {
                            unlockingAdult = false;
                            showCouplesDialog("couples");
                        }
                    } else
                    {
                        unlockingAdult = false;
                        turnText2.setText(R.string.dseewdssd);
                        buyingAdult = false;
                        canClick = false;

                        couplesPopUp.setVisibility(View.VISIBLE);
                    }
                }

            }
        });


    }

    /**
     * Frees the banner and the billing connection when the activity ends; both may be absent, so
     * each is checked for null.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(adView != null)
        {
            adView.destroy();
        }
        if(billingConnector != null)
        {
            billingConnector.release();
        }
    }

    /**
     * Converts the screen width to dp and asks for an anchored adaptive banner of that width. For
     * example, 1080 px at density 2.625 gives (int) 411.43 = 411 dp.
     */
    private AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        int adWidth = (int) (widthPixels / density);

        // Get adaptive ad size and return it.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }


    /**
     * Returns, in pixels, the adaptive banner height plus a margin that grows with the smallest
     * screen side: 25 dp by default, 33 at 600 dp or more, and 40 at 720 dp or more. The AdSize
     * height is in dp, so the sum goes through applyDimension; for example, 50 + 25 = 75 dp at
     * density 2.625 gives 196 px.
     */
    private int getMarginBottom() {
        // Determine the smallest screen dimension in dp.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int widthPixels = displayMetrics.widthPixels;
        int heightPixels = displayMetrics.heightPixels;
        float density = displayMetrics.density;
        float smallestWidth = Math.min((int) (widthPixels / density), (int) (heightPixels / density));
        int marginBottom = 25;

        if(smallestWidth >= 720)
        {
            marginBottom = 40;
        }else if(smallestWidth >= 600)
        {
            marginBottom = 33;
        }
        int heightInPixels = getAdSize().getHeight();

        // Height in pixels.
        return (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                heightInPixels + marginBottom,
                getResources().getDisplayMetrics());
    }
    /**
     * The banner listener callbacks do nothing, so load or display failures are neither retried
     * nor shown; the empty bodies only satisfy MaxAdViewAdListener.
     */
    @Override
    public void onAdLoaded(MaxAd ad) {

    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {

    }

    @Override
    public void onAdDisplayed(MaxAd ad) {

    }

    @Override
    public void onAdHidden(MaxAd ad) {

    }

    @Override
    public void onAdClicked(MaxAd ad) {

    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {

    }

    @Override
    public void onAdExpanded(MaxAd ad) {

    }

    @Override
    public void onAdCollapsed(MaxAd ad) {

    }
}
