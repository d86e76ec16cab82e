/*
 * Lets players build a list of up to twenty names, then saves them to preferences and opens the
 * Game screen. onCreate zeroes every stored score and restores the previous names from the
 * "MyPref" file into MyAdapter. The adapter keeps its rows in the activity's myItems list and
 * writes in-place edits back into them when a row loses focus. The play button flushes those
 * edits, copies the rows into numbered keys with a "noPlayers" count that the next onCreate reads
 * back, and starts Game. Unless the "removeAds" flag is set, a bottom banner is created at start,
 * and getMarginBottom lifts the play button above the banner area in both cases.
 */
package brasarex.truthordare;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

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

import java.util.ArrayList;

/**
 * Declares the MAX banner callbacks, each of which has an empty body here, so banner events change
 * nothing on this screen.
 */
public class AddPlayers extends AppCompatActivity implements MaxAdViewAdListener {
    /**
     * Built once in onCreate; every add, removal and in-place edit of a row goes through it, and
     * the play button reads the final names from it.
     */
    private MyAdapter myAdapter;
    /**
     * Holds ListItem objects in a raw list. The adapter's constructor replaces this initial list,
     * so rows exist only from that point on. Its size is the player count checked by the add
     * button's limit and by the play button.
     */
    public ArrayList myItems = new ArrayList();
    /**
     * The ListView that shows myAdapter; clearing its focus is how a pending row edit gets flushed
     * into myItems before the list changes or is read.
     */
    private ListView myList;
    /**
     * Receives each name added through the add button; removing or editing a row leaves it
     * unchanged.
     */
    public ArrayList<String> names;
    /**
     * Loaded from fonts/cool.ttf in onCreate and applied to the play button.
     */
    public  Typeface fontRobo;
    /**
     * Loaded from fonts/ch.ttf before the adapter is created, so every row that getView builds can
     * use it for its caption.
     */
    public Typeface captionFont;
    /**
     * Created only when the removeAds flag is false, so it stays null otherwise; onDestroy checks
     * for that before destroying it.
     */
    private MaxAdView adView;





    /**
     * Runs its setup in a fixed order: banner, title, score reset, adapter, restored names, then
     * the listeners. The adapter must exist before the names are restored, because its constructor
     * replaces myItems with an empty list.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hides the status bar on this screen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The keyboard does not open when the activity starts, even though the name field can take
        // focus.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        // Must run before createBannerAd, which appends the banner to the content root after this
        // layout, so the banner is drawn over the layout's bottom edge.
        setContentView(R.layout.activity_add_players);
        // Every key this screen reads or writes lives in the private "MyPref" preferences file.
        SharedPreferences myPrefs = getSharedPreferences("MyPref", Context.MODE_PRIVATE);

        // A missing removeAds key counts as false, so the banner is shown until the flag has been
        // stored as true.
        boolean premium = myPrefs.getBoolean("removeAds", false);


        if (!premium) {
            createBannerAd();


        }

        // One editor is shared by onCreate and the play button's listener, which is why it is
        // final. Each commit writes the puts made since the previous one synchronously.
        final SharedPreferences.Editor editor = myPrefs.edit();
        final TextView title = (TextView) findViewById(R.id.title);
        // The two-letter language code of the current locale, such as "de", compared below to
        // decide whether to shrink the title.
        String language = getResources().getConfiguration().locale.getLanguage();
        // Before API 21, the title is shrunk by 50 px for German, Italian and French. The pixel
        // unit matches the value returned by getTextSize.
        if (Integer.valueOf(Build.VERSION.SDK) < Build.VERSION_CODES.LOLLIPOP && (language.equals("de") || language.equals("it") || language.equals("fr"))) {
            // The pixel size is reduced by a fixed amount, so a title measured at 120 px is set to
            // 70 px.
            title.setTextSize(TypedValue.COMPLEX_UNIT_PX, title.getTextSize() - 50.0f);
        }
        // The title font is used only here, so it stays a local.
        Typeface font = Typeface.createFromAsset(getAssets(), "fonts/love.ttf");
        captionFont = Typeface.createFromAsset(getAssets(), "fonts/ch.ttf");
        title.setTypeface(font);
        // Zeroes all twenty score keys each time this screen is created, before any names are
        // restored. The keys switch from words to digits after the eighth player, and the play
        // button writes exactly these keys again.
        editor.putInt("playerone-score", 0);
        editor.putInt("playertwo-score", 0);
        editor.putInt("playerthree-score", 0);
        editor.putInt("playerfour-score", 0);
        editor.putInt("playerfive-score", 0);
        editor.putInt("playersix-score", 0);
        editor.putInt("playerseven-score", 0);
        editor.putInt("playereight-score", 0);
        editor.putInt("player9-score", 0);
        editor.putInt("player10-score", 0);
        editor.putInt("player11-score", 0);
        editor.putInt("player12-score", 0);
        editor.putInt("player13-score", 0);
        editor.putInt("player14-score", 0);
        editor.putInt("player15-score", 0);
        editor.putInt("player16-score", 0);
        editor.putInt("player17-score", 0);
        editor.putInt("player18-score", 0);
        editor.putInt("player19-score", 0);
        editor.putInt("player20-score", 0);
        // commit is synchronous, so the zeroed scores are stored before the list is built.
        editor.commit();
        // noPlayers is the count the play button saved as a decimal string. The empty default
        // means no earlier game, and the list then starts empty.
        final String nops = myPrefs.getString("noPlayers", "");
        this.myList = (ListView) findViewById(R.id.myList);
        this.myList.setItemsCanFocus(true);
        // Creating the adapter resets myItems to a new empty list, so the restore below must come
        // after this line.
        this.myAdapter = new MyAdapter();
        this.myList.setAdapter(this.myAdapter);
        this.myAdapter.notifyDataSetChanged();
        // Starts each creation of the screen with an empty names list, separate from the adapter's
        // rows.
        this.names = new ArrayList<>();
        // Each count from "2" to "10" adds that many stored names in order. Missing keys fall back
        // to "Player One", "Player Two" and so on. For example, "3" yields the stored playerOne,
        // playerTwo and playerThree. Any other value, including "1", leaves the list empty.
        if (!nops.equals("")) {
            if (nops.equals("2")) {
                this.myAdapter.add(myPrefs.getString("playerOne", "Player One"));
                this.myAdapter.add(myPrefs.getString("playerTwo", "Player Two"));
            }
            if (nops.equals("3")) {
                this.myAdapter.add(myPrefs.getString("playerOne", "Player One"));
                this.myAdapter.add(myPrefs.getString("playerTwo", "Player Two"));
                this.myAdapter.add(myPrefs.getString("playerThree", "Player Three"));
            }
            if (nops.equals("4")) {
                this.myAdapter.add(myPrefs.getString("playerOne", "Player One"));
                this.myAdapter.add(myPrefs.getString("playerTwo", "Player Two"));
                this.myAdapter.add(myPrefs.getString("playerThree", "Player Three"));
                this.myAdapter.add(myPrefs.getString("playerFour", "Player Four"));
            }
            if (nops.equals("5")) {
                this.myAdapter.add(myPrefs.getString("playerOne", "Player One"));
                this.myAdapter.add(myPrefs.getString("playerTwo", "Player Two"));
                this.myAdapter.add(myPrefs.getString("playerThree", "Player Three"));
                this.myAdapter.add(myPrefs.getString("playerFour", "Player Four"));
                this.myAdapter.add(myPrefs.getString("playerFive", "Player Five"));
            }
            if (nops.equals("6")) {
                this.myAdapter.add(myPrefs.getString("playerOne", "Player One"));
                this.myAdapter.add(myPrefs.getString("playerTwo", "Player Two"));
                this.myAdapter.add(myPrefs.getString("playerThree", "Player Three"));
                this.myAdapter.add(myPrefs.getString("playerFour", "Player Four"));
                this.myAdapter.add(myPrefs.getString("playerFive", "Player Five"));
                this.myAdapter.add(myPrefs.getString("playerSix", "Player Six"));
            }
            if (nops.equals("7")) {
                this.myAdapter.add(myPrefs.getString("playerOne", "Player One"));
                this.myAdapter.add(myPrefs.getString("playerTwo", "Player Two"));
                this.myAdapter.add(myPrefs.getString("playerThree", "Player Three"));
                this.myAdapter.add(myPrefs.getString("playerFour", "Player Four"));
                this.myAdapter.add(myPrefs.getString("playerFive", "Player Five"));
                this.myAdapter.add(myPrefs.getString("playerSix", "Player Six"));
                this.myAdapter.add(myPrefs.getString("playerSeven", "Player Seven"));
            }
            if (nops.equals("8")) {
                this.myAdapter.add(myPrefs.getString("playerOne", "Player One"));
                this.myAdapter.add(myPrefs.getString("playerTwo", "Player Two"));
                this.myAdapter.add(myPrefs.getString("playerThree", "Player Three"));
                this.myAdapter.add(myPrefs.getString("playerFour", "Player Four"));
                this.myAdapter.add(myPrefs.getString("playerFive", "Player Five"));
                this.myAdapter.add(myPrefs.getString("playerSix", "Player Six"));
                this.myAdapter.add(myPrefs.getString("playerSeven", "Player Seven"));
                // From the eighth player on the keys use digits, such as "player8", matching the
                // keys the play button writes.
                this.myAdapter.add(myPrefs.getString("player8", "Player Eight"));
            }
            if (nops.equals("9")) {
                this.myAdapter.add(myPrefs.getString("playerOne", "Player One"));
                this.myAdapter.add(myPrefs.getString("playerTwo", "Player Two"));
                this.myAdapter.add(myPrefs.getString("playerThree", "Player Three"));
                this.myAdapter.add(myPrefs.getString("playerFour", "Player Four"));
                this.myAdapter.add(myPrefs.getString("playerFive", "Player Five"));
                this.myAdapter.add(myPrefs.getString("playerSix", "Player Six"));
                this.myAdapter.add(myPrefs.getString("playerSeven", "Player Seven"));
                this.myAdapter.add(myPrefs.getString("player8", "Player Eight"));
                this.myAdapter.add(myPrefs.getString("player9", "Player Nine"));
            }
            if (nops.equals("10")) {
                this.myAdapter.add(myPrefs.getString("playerOne", "Player One"));
                this.myAdapter.add(myPrefs.getString("playerTwo", "Player Two"));
                this.myAdapter.add(myPrefs.getString("playerThree", "Player Three"));
                this.myAdapter.add(myPrefs.getString("playerFour", "Player Four"));
                this.myAdapter.add(myPrefs.getString("playerFive", "Player Five"));
                this.myAdapter.add(myPrefs.getString("playerSix", "Player Six"));
                this.myAdapter.add(myPrefs.getString("playerSeven", "Player Seven"));
                this.myAdapter.add(myPrefs.getString("player8", "Player Eight"));
                this.myAdapter.add(myPrefs.getString("player9", "Player Nine"));
                this.myAdapter.add(myPrefs.getString("player10", "Player Ten"));
            }
        }

        // The name entry field; the add button reads and clears its text.
        final TextView et = (TextView) findViewById(R.id.editText);
        // Closes the keyboard as soon as the entry field loses focus, for example when a row or a
        // button takes it.
        et.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    AddPlayers.this.hideKeyboard(v);
                }
            }
        });
        // The play button and the entry field use different fonts; the entry field and the row
        // captions share fonts/ch.ttf.
        this.fontRobo = Typeface.createFromAsset(getAssets(), "fonts/cool.ttf");
        Typeface chopined = Typeface.createFromAsset(getAssets(), "fonts/ch.ttf");
        Button button = (Button) findViewById(R.id.play);
        ImageButton addButton = (ImageButton) findViewById(R.id.imageButton);
        button.setTypeface(this.fontRobo);
        et.setTypeface(chopined);



        // The play button is lifted by the banner height plus a margin based on screen size. This
        // margin is applied whether or not a banner was created.
        int marginBottom = getMarginBottom();
        // The cast requires the play button to sit directly inside a RelativeLayout in
        // activity_add_players.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) button.getLayoutParams();
        params.setMargins(0, 0, 0, marginBottom);
        button.setLayoutParams(params);
        button.requestLayout();
        // Saves the rows and opens Game. The values stored for noPlayers and scores depend on the
        // row count: two or more rows turn scores on, and zero or one row turns them off.
        button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Clearing the list's focus makes the row being edited run its focus-loss
                // listener, which copies the edit in before the names are read.
                AddPlayers.this.myList.clearFocus();
                // Redraws the rows so they show any caption just written back by a focus-loss
                // listener.
                AddPlayers.this.myAdapter.notifyDataSetChanged();
                // Two or more rows are saved as a full game, with every row's name stored and
                // scores turned on.
                if (AddPlayers.this.myAdapter.getCount() > 1) {
                    // scores is stored as the string "true" or "false", not as a boolean.
                    editor.putString("scores", "true");
                    // pl fixes the count once, and the chain below uses it to pick how many name
                    // keys to write.
                    int pl = AddPlayers.this.myAdapter.getCount();
                    // The count is stored as text, so 4 rows become "4", which onCreate compares
                    // with string literals on the next creation.
                    editor.putString("noPlayers", AddPlayers.this.myAdapter.getCount() + "");
                    editor.commit();
                    // Zeroes all twenty scores again, so a game started from this instance begins
                    // at zero even if scores were stored after onCreate ran.
                    editor.putInt("playerone-score", 0);
                    editor.putInt("playertwo-score", 0);
                    editor.putInt("playerthree-score", 0);
                    editor.putInt("playerfour-score", 0);
                    editor.putInt("playerfive-score", 0);
                    editor.putInt("playersix-score", 0);
                    editor.putInt("playerseven-score", 0);
                    editor.putInt("playereight-score", 0);
                    editor.putInt("player9-score", 0);
                    editor.putInt("player10-score", 0);
                    editor.putInt("player11-score", 0);
                    editor.putInt("player12-score", 0);
                    editor.putInt("player13-score", 0);
                    editor.putInt("player14-score", 0);
                    editor.putInt("player15-score", 0);
                    editor.putInt("player16-score", 0);
                    editor.putInt("player17-score", 0);
                    editor.putInt("player18-score", 0);
                    editor.putInt("player19-score", 0);
                    editor.putInt("player20-score", 0);
                    editor.commit();

                    // Writes one key per row, in list order, and keys beyond the count keep
                    // whatever they held. For example, with 3 rows only playerOne to playerThree
                    // change, while player8 keeps any older name. The add button stops at twenty
                    // rows, the largest count handled here.
                    if (pl == 2) {
                        editor.putString("playerOne", AddPlayers.this.myAdapter.getItem(0).toString());
                        editor.putString("playerTwo", AddPlayers.this.myAdapter.getItem(1).toString());
                        editor.commit();
                    } else if (pl == 3) {
                        editor.putString("playerOne", AddPlayers.this.myAdapter.getItem(0).toString());
                        editor.putString("playerTwo", AddPlayers.this.myAdapter.getItem(1).toString());
                        editor.putString("playerThree", AddPlayers.this.myAdapter.getItem(2).toString());
                        editor.commit();
                    } else if (pl == 4) {
                        editor.putString("playerOne", AddPlayers.this.myAdapter.getItem(0).toString());
                        editor.putString("playerTwo", AddPlayers.this.myAdapter.getItem(1).toString());
                        editor.putString("playerThree", AddPlayers.this.myAdapter.getItem(2).toString());
                        editor.putString("playerFour", AddPlayers.this.myAdapter.getItem(3).toString());
                        editor.commit();
                    } else if (pl == 5) {
                        editor.putString("playerOne", AddPlayers.this.myAdapter.getItem(0).toString());
                        editor.putString("playerTwo", AddPlayers.this.myAdapter.getItem(1).toString());
                        editor.putString("playerThree", AddPlayers.this.myAdapter.getItem(2).toString());
                        editor.putString("playerFour", AddPlayers.this.myAdapter.getItem(3).toString());
                        editor.putString("playerFive", AddPlayers.this.myAdapter.getItem(4).toString());
                        editor.commit();
                    } else if (pl == 6) {
                        editor.putString("playerOne", AddPlayers.this.myAdapter.getItem(0).toString());
                        editor.putString("playerTwo", AddPlayers.this.myAdapter.getItem(1).toString());
                        editor.putString("playerThree", AddPlayers.this.myAdapter.getItem(2).toString());
                        editor.putString("playerFour", AddPlayers.this.myAdapter.getItem(3).toString());
                        editor.putString("playerFive", AddPlayers.this.myAdapter.getItem(4).toString());
                        editor.putString("playerSix", AddPlayers.this.myAdapter.getItem(5).toString());
                        editor.commit();
                    } else if (pl == 7) {
                        editor.putString("playerOne", AddPlayers.this.myAdapter.getItem(0).toString());
                        editor.putString("playerTwo", AddPlayers.this.myAdapter.getItem(1).toString());
                        editor.putString("playerThree", AddPlayers.this.myAdapter.getItem(2).toString());
                        editor.putString("playerFour", AddPlayers.this.myAdapter.getItem(3).toString());
                        editor.putString("playerFive", AddPlayers.this.myAdapter.getItem(4).toString());
                        editor.putString("playerSix", AddPlayers.this.myAdapter.getItem(5).toString());
                        editor.putString("playerSeven", AddPlayers.this.myAdapter.getItem(6).toString());
                        editor.commit();
                    } else if (pl == 8) {
                        editor.putString("playerOne", AddPlayers.this.myAdapter.getItem(0).toString());
                        editor.putString("playerTwo", AddPlayers.this.myAdapter.getItem(1).toString());
                        editor.putString("playerThree", AddPlayers.this.myAdapter.getItem(2).toString());
                        editor.putString("playerFour", AddPlayers.this.myAdapter.getItem(3).toString());
                        editor.putString("playerFive", AddPlayers.this.myAdapter.getItem(4).toString());
                        editor.putString("playerSix", AddPlayers.this.myAdapter.getItem(5).toString());
                        editor.putString("playerSeven", AddPlayers.this.myAdapter.getItem(6).toString());
                        editor.putString("player8", AddPlayers.this.myAdapter.getItem(7).toString());
                        editor.commit();
                    } else if (pl == 9) {
                        editor.putString("playerOne", AddPlayers.this.myAdapter.getItem(0).toString());
                        editor.putString("playerTwo", AddPlayers.this.myAdapter.getItem(1).toString());
                        editor.putString("playerThree", AddPlayers.this.myAdapter.getItem(2).toString());
                        editor.putString("playerFour", AddPlayers.this.myAdapter.getItem(3).toString());
                        editor.putString("playerFive", AddPlayers.this.myAdapter.getItem(4).toString());
                        editor.putString("playerSix", AddPlayers.this.myAdapter.getItem(5).toString());
                        editor.putString("playerSeven", AddPlayers.this.myAdapter.getItem(6).toString());
                        editor.putString("player8", AddPlayers.this.myAdapter.getItem(7).toString());
                        editor.putString("player9", AddPlayers.this.myAdapter.getItem(8).toString());
                        editor.commit();
                    } else if (pl == 10) {
                        editor.putString("playerOne", AddPlayers.this.myAdapter.getItem(0).toString());
                        editor.putString("playerTwo", AddPlayers.this.myAdapter.getItem(1).toString());
                        editor.putString("playerThree", AddPlayers.this.myAdapter.getItem(2).toString());
                        editor.putString("playerFour", AddPlayers.this.myAdapter.getItem(3).toString());
                        editor.putString("playerFive", AddPlayers.this.myAdapter.getItem(4).toString());
                        editor.putString("playerSix", AddPlayers.this.myAdapter.getItem(5).toString());
                        editor.putString("playerSeven", AddPlayers.this.myAdapter.getItem(6).toString());
                        editor.putString("player8", AddPlayers.this.myAdapter.getItem(7).toString());
                        editor.putString("player9", AddPlayers.this.myAdapter.getItem(8).toString());
                        editor.putString("player10", AddPlayers.this.myAdapter.getItem(9).toString());
                        editor.commit();
                    } else if (pl == 11) {
                        editor.putString("playerOne", AddPlayers.this.myAdapter.getItem(0).toString());
                        editor.putString("playerTwo", AddPlayers.this.myAdapter.getItem(1).toString());
                        editor.putString("playerThree", AddPlayers.this.myAdapter.getItem(2).toString());
                        editor.putString("playerFour", AddPlayers.this.myAdapter.getItem(3).toString());
                        editor.putString("playerFive", AddPlayers.this.myAdapter.getItem(4).toString());
                        editor.putString("playerSix", AddPlayers.this.myAdapter.getItem(5).toString());
                        editor.putString("playerSeven", AddPlayers.this.myAdapter.getItem(6).toString());
                        editor.putString("player8", AddPlayers.this.myAdapter.getItem(7).toString());
                        editor.putString("player9", AddPlayers.this.myAdapter.getItem(8).toString());
                        editor.putString("player10", AddPlayers.this.myAdapter.getItem(9).toString());
                        editor.putString("player11", AddPlayers.this.myAdapter.getItem(10).toString());
                        editor.commit();
                    } else if (pl == 12) {
                        editor.putString("playerOne", AddPlayers.this.myAdapter.getItem(0).toString());
                        editor.putString("playerTwo", AddPlayers.this.myAdapter.getItem(1).toString());
                        editor.putString("playerThree", AddPlayers.this.myAdapter.getItem(2).toString());
                        editor.putString("playerFour", AddPlayers.this.myAdapter.getItem(3).toString());
                        editor.putString("playerFive", AddPlayers.this.myAdapter.getItem(4).toString());
                        editor.putString("playerSix", AddPlayers.this.myAdapter.getItem(5).toString());
                        editor.putString("playerSeven", AddPlayers.this.myAdapter.getItem(6).toString());
                        editor.putString("player8", AddPlayers.this.myAdapter.getItem(7).toString());
                        editor.putString("player9", AddPlayers.this.myAdapter.getItem(8).toString());
                        editor.putString("player10", AddPlayers.this.myAdapter.getItem(9).toString());
                        editor.putString("player11", AddPlayers.this.myAdapter.getItem(10).toString());
                        editor.putString("player12", AddPlayers.this.myAdapter.getItem(11).toString());
                        editor.commit();
                    } else if (pl == 13) {
                        editor.putString("playerOne", AddPlayers.this.myAdapter.getItem(0).toString());
                        editor.putString("playerTwo", AddPlayers.this.myAdapter.getItem(1).toString());
                        editor.putString("playerThree", AddPlayers.this.myAdapter.getItem(2).toString());
                        editor.putString("playerFour", AddPlayers.this.myAdapter.getItem(3).toString());
                        editor.putString("playerFive", AddPlayers.this.myAdapter.getItem(4).toString());
                        editor.putString("playerSix", AddPlayers.this.myAdapter.getItem(5).toString());
                        editor.putString("playerSeven", AddPlayers.this.myAdapter.getItem(6).toString());
                        editor.putString("player8", AddPlayers.this.myAdapter.getItem(7).toString());
                        editor.putString("player9", AddPlayers.this.myAdapter.getItem(8).toString());
                        editor.putString("player10", AddPlayers.this.myAdapter.getItem(9).toString());
                        editor.putString("player11", AddPlayers.this.myAdapter.getItem(10).toString());
                        editor.putString("player12", AddPlayers.this.myAdapter.getItem(11).toString());
                        editor.putString("player13", AddPlayers.this.myAdapter.getItem(12).toString());
                        editor.commit();
                    } else if (pl == 14) {
                        editor.putString("playerOne", AddPlayers.this.myAdapter.getItem(0).toString());
                        editor.putString("playerTwo", AddPlayers.this.myAdapter.getItem(1).toString());
                        editor.putString("playerThree", AddPlayers.this.myAdapter.getItem(2).toString());
                        editor.putString("playerFour", AddPlayers.this.myAdapter.getItem(3).toString());
                        editor.putString("playerFive", AddPlayers.this.myAdapter.getItem(4).toString());
                        editor.putString("playerSix", AddPlayers.this.myAdapter.getItem(5).toString());
                        editor.putString("playerSeven", AddPlayers.this.myAdapter.getItem(6).toString());
                        editor.putString("player8", AddPlayers.this.myAdapter.getItem(7).toString());
                        editor.putString("player9", AddPlayers.this.myAdapter.getItem(8).toString());
                        editor.putString("player10", AddPlayers.this.myAdapter.getItem(9).toString());
                        editor.putString("player11", AddPlayers.this.myAdapter.getItem(10).toString());
                        editor.putString("player12", AddPlayers.this.myAdapter.getItem(11).toString());
                        editor.putString("player13", AddPlayers.this.myAdapter.getItem(12).toString());
                        editor.putString("player14", AddPlayers.this.myAdapter.getItem(13).toString());
                        editor.commit();
                    } else if (pl == 15) {
                        editor.putString("playerOne", AddPlayers.this.myAdapter.getItem(0).toString());
                        editor.putString("playerTwo", AddPlayers.this.myAdapter.getItem(1).toString());
                        editor.putString("playerThree", AddPlayers.this.myAdapter.getItem(2).toString());
                        editor.putString("playerFour", AddPlayers.this.myAdapter.getItem(3).toString());
                        editor.putString("playerFive", AddPlayers.this.myAdapter.getItem(4).toString());
                        editor.putString("playerSix", AddPlayers.this.myAdapter.getItem(5).toString());
                        editor.putString("playerSeven", AddPlayers.this.myAdapter.getItem(6).toString());
                        editor.putString("player8", AddPlayers.this.myAdapter.getItem(7).toString());
                        editor.putString("player9", AddPlayers.this.myAdapter.getItem(8).toString());
                        editor.putString("player10", AddPlayers.this.myAdapter.getItem(9).toString());
                        editor.putString("player11", AddPlayers.this.myAdapter.getItem(10).toString());
                        editor.putString("player12", AddPlayers.this.myAdapter.getItem(11).toString());
                        editor.putString("player13", AddPlayers.this.myAdapter.getItem(12).toString());
                        editor.putString("player14", AddPlayers.this.myAdapter.getItem(13).toString());
                        editor.putString("player15", AddPlayers.this.myAdapter.getItem(14).toString());
                        editor.commit();
                    } else if (pl == 16) {
                        editor.putString("playerOne", AddPlayers.this.myAdapter.getItem(0).toString());
                        editor.putString("playerTwo", AddPlayers.this.myAdapter.getItem(1).toString());
                        editor.putString("playerThree", AddPlayers.this.myAdapter.getItem(2).toString());
                        editor.putString("playerFour", AddPlayers.this.myAdapter.getItem(3).toString());
                        editor.putString("playerFive", AddPlayers.this.myAdapter.getItem(4).toString());
                        editor.putString("playerSix", AddPlayers.this.myAdapter.getItem(5).toString());
                        editor.putString("playerSeven", AddPlayers.this.myAdapter.getItem(6).toString());
                        editor.putString("player8", AddPlayers.this.myAdapter.getItem(7).toString());
                        editor.putString("player9", AddPlayers.this.myAdapter.getItem(8).toString());
                        editor.putString("player10", AddPlayers.this.myAdapter.getItem(9).toString());
                        editor.putString("player11", AddPlayers.this.myAdapter.getItem(10).toString());
                        editor.putString("player12", AddPlayers.this.myAdapter.getItem(11).toString());
                        editor.putString("player13", AddPlayers.this.myAdapter.getItem(12).toString());
                        editor.putString("player14", AddPlayers.this.myAdapter.getItem(13).toString());
                        editor.putString("player15", AddPlayers.this.myAdapter.getItem(14).toString());
                        editor.putString("player16", AddPlayers.this.myAdapter.getItem(15).toString());
                        editor.commit();
                    } else if (pl == 17) {
                        editor.putString("playerOne", AddPlayers.this.myAdapter.getItem(0).toString());
                        editor.putString("playerTwo", AddPlayers.this.myAdapter.getItem(1).toString());
                        editor.putString("playerThree", AddPlayers.this.myAdapter.getItem(2).toString());
                        editor.putString("playerFour", AddPlayers.this.myAdapter.getItem(3).toString());
                        editor.putString("playerFive", AddPlayers.this.myAdapter.getItem(4).toString());
                        editor.putString("playerSix", AddPlayers.this.myAdapter.getItem(5).toString());
                        editor.putString("playerSeven", AddPlayers.this.myAdapter.getItem(6).toString());
                        editor.putString("player8", AddPlayers.this.myAdapter.getItem(7).toString());
                        editor.putString("player9", AddPlayers.this.myAdapter.getItem(8).toString());
                        editor.putString("player10", AddPlayers.this.myAdapter.getItem(9).toString());
                        editor.putString("player11", AddPlayers.this.myAdapter.getItem(10).toString());
                        editor.putString("player12", AddPlayers.this.myAdapter.getItem(11).toString());
                        editor.putString("player13", AddPlayers.this.myAdapter.getItem(12).toString());
                        editor.putString("player14", AddPlayers.this.myAdapter.getItem(13).toString());
                        editor.putString("player15", AddPlayers.this.myAdapter.getItem(14).toString());
                        editor.putString("player16", AddPlayers.this.myAdapter.getItem(15).toString());
                        editor.putString("player17", AddPlayers.this.myAdapter.getItem(16).toString());
                        editor.commit();
                    } else if (pl == 18) {
                        editor.putString("playerOne", AddPlayers.this.myAdapter.getItem(0).toString());
                        editor.putString("playerTwo", AddPlayers.this.myAdapter.getItem(1).toString());
                        editor.putString("playerThree", AddPlayers.this.myAdapter.getItem(2).toString());
                        editor.putString("playerFour", AddPlayers.this.myAdapter.getItem(3).toString());
                        editor.putString("playerFive", AddPlayers.this.myAdapter.getItem(4).toString());
                        editor.putString("playerSix", AddPlayers.this.myAdapter.getItem(5).toString());
                        editor.putString("playerSeven", AddPlayers.this.myAdapter.getItem(6).toString());
                        editor.putString("player8", AddPlayers.this.myAdapter.getItem(7).toString());
                        editor.putString("player9", AddPlayers.this.myAdapter.getItem(8).toString());
                        editor.putString("player10", AddPlayers.this.myAdapter.getItem(9).toString());
                        editor.putString("player11", AddPlayers.this.myAdapter.getItem(10).toString());
                        editor.putString("player12", AddPlayers.this.myAdapter.getItem(11).toString());
                        editor.putString("player13", AddPlayers.this.myAdapter.getItem(12).toString());
                        editor.putString("player14", AddPlayers.this.myAdapter.getItem(13).toString());
                        editor.putString("player15", AddPlayers.this.myAdapter.getItem(14).toString());
                        editor.putString("player16", AddPlayers.this.myAdapter.getItem(15).toString());
                        editor.putString("player17", AddPlayers.this.myAdapter.getItem(16).toString());
                        editor.putString("player18", AddPlayers.this.myAdapter.getItem(17).toString());
                        editor.commit();
                    } else if (pl == 19) {
                        editor.putString("playerOne", AddPlayers.this.myAdapter.getItem(0).toString());
                        editor.putString("playerTwo", AddPlayers.this.myAdapter.getItem(1).toString());
                        editor.putString("playerThree", AddPlayers.this.myAdapter.getItem(2).toString());
                        editor.putString("playerFour", AddPlayers.this.myAdapter.getItem(3).toString());
                        editor.putString("playerFive", AddPlayers.this.myAdapter.getItem(4).toString());
                        editor.putString("playerSix", AddPlayers.this.myAdapter.getItem(5).toString());
                        editor.putString("playerSeven", AddPlayers.this.myAdapter.getItem(6).toString());
                        editor.putString("player8", AddPlayers.this.myAdapter.getItem(7).toString());
                        editor.putString("player9", AddPlayers.this.myAdapter.getItem(8).toString());
                        editor.putString("player10", AddPlayers.this.myAdapter.getItem(9).toString());
                        editor.putString("player11", AddPlayers.this.myAdapter.getItem(10).toString());
                        editor.putString("player12", AddPlayers.this.myAdapter.getItem(11).toString());
                        editor.putString("player13", AddPlayers.this.myAdapter.getItem(12).toString());
                        editor.putString("player14", AddPlayers.this.myAdapter.getItem(13).toString());
                        editor.putString("player15", AddPlayers.this.myAdapter.getItem(14).toString());
                        editor.putString("player16", AddPlayers.this.myAdapter.getItem(15).toString());
                        editor.putString("player17", AddPlayers.this.myAdapter.getItem(16).toString());
                        editor.putString("player18", AddPlayers.this.myAdapter.getItem(17).toString());
                        editor.putString("player19", AddPlayers.this.myAdapter.getItem(18).toString());
                        editor.commit();
                    } else if (pl == 20) {
                        editor.putString("playerOne", AddPlayers.this.myAdapter.getItem(0).toString());
                        editor.putString("playerTwo", AddPlayers.this.myAdapter.getItem(1).toString());
                        editor.putString("playerThree", AddPlayers.this.myAdapter.getItem(2).toString());
                        editor.putString("playerFour", AddPlayers.this.myAdapter.getItem(3).toString());
                        editor.putString("playerFive", AddPlayers.this.myAdapter.getItem(4).toString());
                        editor.putString("playerSix", AddPlayers.this.myAdapter.getItem(5).toString());
                        editor.putString("playerSeven", AddPlayers.this.myAdapter.getItem(6).toString());
                        editor.putString("player8", AddPlayers.this.myAdapter.getItem(7).toString());
                        editor.putString("player9", AddPlayers.this.myAdapter.getItem(8).toString());
                        editor.putString("player10", AddPlayers.this.myAdapter.getItem(9).toString());
                        editor.putString("player11", AddPlayers.this.myAdapter.getItem(10).toString());
                        editor.putString("player12", AddPlayers.this.myAdapter.getItem(11).toString());
                        editor.putString("player13", AddPlayers.this.myAdapter.getItem(12).toString());
                        editor.putString("player14", AddPlayers.this.myAdapter.getItem(13).toString());
                        editor.putString("player15", AddPlayers.this.myAdapter.getItem(14).toString());
                        editor.putString("player16", AddPlayers.this.myAdapter.getItem(15).toString());
                        editor.putString("player17", AddPlayers.this.myAdapter.getItem(16).toString());
                        editor.putString("player18", AddPlayers.this.myAdapter.getItem(17).toString());
                        editor.putString("player19", AddPlayers.this.myAdapter.getItem(18).toString());
                        editor.putString("player20", AddPlayers.this.myAdapter.getItem(19).toString());
                        editor.commit();
                    }
                    // No finish call follows, so this activity stays below Game with its rows
                    // intact.
                    Intent intent = new Intent(AddPlayers.this, Game.class);
                    AddPlayers.this.startActivity(intent);
                } else if (AddPlayers.this.myAdapter.getCount() == 0) {
                    editor.putString("playerOne", "Player One");
                    editor.putString("playerTwo", "Player Two");
                    editor.putString("scores", "false");
                    // Only the first eight score keys are zeroed in this branch and the next two.
                    editor.putInt("playerone-score", 0);
                    editor.putInt("playertwo-score", 0);
                    editor.putInt("playerthree-score", 0);
                    editor.putInt("playerfour-score", 0);
                    editor.putInt("playerfive-score", 0);
                    editor.putInt("playersix-score", 0);
                    editor.putInt("playerseven-score", 0);
                    editor.putInt("playereight-score", 0);
                    editor.putString("noPlayers", "1");
                    editor.commit();
                    Intent intent = new Intent(AddPlayers.this, Game.class);
                    AddPlayers.this.startActivity(intent);
                } else if (AddPlayers.this.myAdapter.getCount() == 1) {
                    editor.putString("playerOne", AddPlayers.this.myAdapter.getItem(0).toString());
                    editor.putString("playerTwo", "Player Two");
                    editor.putString("scores", "false");
                    editor.putInt("playerone-score", 0);
                    editor.putInt("playertwo-score", 0);
                    editor.putInt("playerthree-score", 0);
                    editor.putInt("playerfour-score", 0);
                    editor.putInt("playerfive-score", 0);
                    editor.putInt("playersix-score", 0);
                    editor.putInt("playerseven-score", 0);
                    editor.putInt("playereight-score", 0);
                    editor.putString("noPlayers", "1");
                    editor.commit();
                    Intent intent = new Intent(AddPlayers.this, Game.class);
                    AddPlayers.this.startActivity(intent);
                } else {
                    editor.putString("playerOne", "Player One");
                    editor.putString("playerTwo", "Player Two");
                    editor.putInt("playerone-score", 0);
                    editor.putInt("playertwo-score", 0);
                    editor.putInt("playerthree-score", 0);
                    editor.putInt("playerfour-score", 0);
                    editor.putInt("playerfive-score", 0);
                    editor.putInt("playersix-score", 0);
                    editor.putInt("playerseven-score", 0);
                    editor.putInt("playereight-score", 0);
                    editor.putString("scores", "false");
                    editor.putString("noPlayers", "2");
                    editor.commit();
                    Intent intent = new Intent(AddPlayers.this, Game.class);
                    AddPlayers.this.startActivity(intent);
                }
                // Each branch above ends with its own commit, so this call only flushes puts made
                // after those.
                editor.commit();
            }
        });
        // Adds the typed name as a new row unless the field is blank or twenty rows already exist.
        addButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Blank input is caught by trimming first, but the text added below is not
                // trimmed, so " Ann " is stored with its spaces.
                if (et.getText().toString().trim().equals("")) {
                    Toast.makeText(AddPlayers.this.getApplicationContext(), R.string.enternamefirst, Toast.LENGTH_LONG).show();
                } else if (AddPlayers.this.myItems.size() > 19) {
                    Toast.makeText(AddPlayers.this.getApplicationContext(), R.string.max7, Toast.LENGTH_LONG).show();
                } else {
                    // The same text goes into a new row and into names; appending "" turns the
                    // field's text into a String.
                    AddPlayers.this.myAdapter.add(et.getText() + "");
                    AddPlayers.this.myAdapter.notifyDataSetChanged();
                    AddPlayers.this.names.add(et.getText() + "");
                    // Clearing the field and restoring the hint readies it for the next name, and
                    // the keyboard is then closed.
                    et.setText("");
                    et.setHint(R.string.entername);
                    AddPlayers.this.hideKeyboard(view);
                }
            }
        });
        // Closes the keyboard whenever the add button loses focus.
        addButton.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    AddPlayers.this.hideKeyboard(v);
                }
            }
        });
    }

    /**
     * The banner, when present, is destroyed before super.onDestroy runs.
     */
    @Override
    protected void onDestroy() {
        // The banner exists only when ads are shown.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    /**
     * Hides the soft keyboard for the window of the given view.
     */
    public void hideKeyboard(View view) {
        ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Returns the play button's bottom margin in pixels: a dp margin picked from the screen's
     * shorter side, plus the adaptive banner height, scaled by the display density.
     */
    private int getMarginBottom() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // Pixels divided by density give dp; a 1080 by 2340 screen at density 2.625 is about
        // 411.43 by 891.43 dp.
        float screenWidth = displayMetrics.widthPixels / displayMetrics.density;
        float screenHeight = displayMetrics.heightPixels / displayMetrics.density;
        // The casts truncate each side before the minimum is taken, so 411.43 becomes 411. Using
        // the shorter side keeps the tier the same in both orientations.
        float bestSize = Math.min((int) screenWidth, (int) screenHeight);
        // The adaptive banner height in dp for the current width and orientation, taken whether or
        // not a banner exists.
        int bannerHeight = getAdSize().getHeight();

        int margin;
        // Tiers by shorter side: 720 dp or more gets 40 dp, 600 to 719 dp gets 33 dp, and anything
        // smaller gets 25 dp. The 411 dp example falls in the last tier.
        if (bestSize >= 720.0f) {
            margin = 40;
        } else if (bestSize >= 600.0f) {
            margin = 33;
        } else {
            // With the 25 dp tier and, say, a 50 dp banner at density 2.625, the method returns
            // (int)(75 × 2.625) = 196 px.
            margin = 25;
        }
        // The dp sum is scaled by the display density. The cast to int truncates the result.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, margin + bannerHeight, getResources().getDisplayMetrics());
    }

    /**
     * One row's name. Its caption is mutable, so the focus listener in getView can write an edit
     * back into the same object.
     */
    class ListItem {
        String caption;
    }

    /**
     * Backs myList with the activity's myItems, so the adapter, the add button and the play button
     * all see the same rows. getItem returns a row's caption String, which the play button stores.
     */
    public class MyAdapter extends BaseAdapter {
        private LayoutInflater mInflater;

        /**
         * Replaces the activity's list with a new empty one, so the adapter must be created before
         * any row is added.
         */
        public MyAdapter() {
            AddPlayers.this.myItems = new ArrayList();
            // Kept for inflating the row layout in getView.
            this.mInflater = (LayoutInflater) AddPlayers.this.getSystemService(LAYOUT_INFLATER_SERVICE);
            notifyDataSetChanged();
        }

        /**
         * Appends a row at the end and redraws. It does no checks of its own, so blank text,
         * duplicates and the twenty-row limit are left to the add button.
         */
        public void add(String caption) {
            ListItem newItem = new ListItem();
            newItem.caption = caption;
            AddPlayers.this.myItems.add(newItem);
            notifyDataSetChanged();
        }

        public void remove(int index) {
            // A row being edited loses focus now, while its position still names its item.
            AddPlayers.this.myList.clearFocus();
            // An index past the end is ignored, but the list is still redrawn.
            if (index < getCount()) {
                AddPlayers.this.myItems.remove(index);
            }
            notifyDataSetChanged();
        }

        /**
         * The row count is simply the size of myItems, so it changes as soon as add or remove
         * runs.
         */
        public int getCount() {
            return AddPlayers.this.myItems.size();
        }

        /**
         * Expects each element to be a ListItem, as add stores them, and returns its caption.
         */
        public Object getItem(int position) {
            return ((ListItem) AddPlayers.this.myItems.get(position)).caption;
        }

        /**
         * The row's position serves as its id, so ids shift when a row above is removed.
         */
        public long getItemId(int position) {
            return position;
        }

        /**
         * Binds a row view to the item at position. Listeners and the view id are set again on
         * each call, so a recycled row that now shows a different position edits and removes the
         * right item.
         */
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // A new row view gets a holder stored in its tag; a recycled one reuses the holder
            // already there.
            if (convertView == null) {
                holder = new ViewHolder();
                // Inflated without a parent, so the row layout's own layout parameters for a
                // parent are not applied.
                convertView = this.mInflater.inflate(R.layout.item, null);
                holder.caption = (TextView) convertView.findViewById(R.id.ItemCaption);
                convertView.setTag(holder);
                notifyDataSetChanged();
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            ((ImageView) convertView.findViewById(R.id.remove)).setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // position is captured at bind time, so the click removes the item this row
                    // was last bound to.
                    MyAdapter.this.remove(position);
                }
            });
            holder.caption.setTypeface(AddPlayers.this.captionFont);
            // Shows the current caption from myItems, including any edit written back earlier.
            holder.caption.setText(((ListItem) AddPlayers.this.myItems.get(position)).caption);
            // The caption's view id is set to its position, so the focus listener below finds its
            // item by getId; the third row's caption, for example, gets id 2.
            holder.caption.setId(position);
            // On focus loss the typed text replaces the item's caption, which is how in-place
            // edits reach myItems before the play button reads them. The cast requires ItemCaption
            // in the item layout to be an EditText.
            holder.caption.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                public void onFocusChange(View v, boolean hasFocus) {
                    if (!hasFocus) {
                        int viewId = v.getId();
                        ((ListItem) AddPlayers.this.myItems.get(viewId)).caption = ((EditText) v).getText().toString();
                        MyAdapter.this.notifyDataSetChanged();
                    }
                }
            });
            // The same view is returned whether it was inflated or recycled, now bound to this
            // position.
            return convertView;
        }
    }

   

    /**
     * Caches each row's caption view in the row's tag, so recycled rows skip the lookup for it.
     */
    class ViewHolder {
        TextView caption;
    }

    ///ADS
    public void onAdLoaded(MaxAd ad)
    {
    }

    /**
     * A failed banner load is ignored; the play button keeps its margin either way.
     */
    public void onAdLoadFailed(String adUnitId, MaxError error) {
    }

    /**
     * Click, expand, collapse, display and hide events take no action on this screen.
     */
    public void onAdClicked(final MaxAd ad) { }

    public void onAdExpanded(final MaxAd ad) { }

    public void onAdCollapsed(final MaxAd ad) { }

    public void onAdDisplayed(final MaxAd ad) { }

    public void onAdHidden(final MaxAd ad) { }

    /**
     * A banner that fails to display is likewise ignored.
     */
    public void onAdDisplayFailed(final MaxAd ad, final MaxError error)
    {
    }

    /**
     * Adds a full-width MAX banner to the bottom of the content root, then requests an Amazon bid.
     * The MAX banner loads only after that request finishes, with the bid response or the error
     * attached.
     */
    void createBannerAd()
    {
        // Create the ad view
        String adUnitId = "YOUR_MAX_AD_UNIT_ID";
        // adView is assigned here, before the Amazon callback below can run and use it.
        adView = new MaxAdView( adUnitId, this );

        // Stretch to the width of the screen
        int height = AppLovinSdkUtils.dpToPx(this, MaxAdFormat.BANNER.getAdaptiveSize(this).getHeight());
        // FrameLayout params suit the content root the banner joins. The height is the adaptive
        // banner height converted from dp to pixels.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams( FrameLayout.LayoutParams.MATCH_PARENT, height );
        // Bottom gravity places the banner at the bottom of the content root, below the play
        // button once its margin is applied.
        params.gravity = Gravity.BOTTOM;
        // Tablets use the tablet slot and the LEADER format, phones the phone slot and BANNER.
        // Both choices come from the same isTablet test, so the slot and the size match.
        String amazonSlotUUID = AppLovinSdkUtils.isTablet( getApplicationContext() ) ? "YOUR_AMAZON_TABLET_SLOT_UUID" : "YOUR_AMAZON_PHONE_SLOT_UUID";
        MaxAdFormat adFormat = AppLovinSdkUtils.isTablet( getApplicationContext() ) ? MaxAdFormat.LEADER : MaxAdFormat.BANNER;
        adView.setLayoutParams( params );

        // Set background color
        adView.setExtraParameter("adaptive_banner", "true");
        adView.setBackgroundColor( Color.TRANSPARENT );




        // android.R.id.content is the parent of the layout set in onCreate. Adding the banner last
        // puts it above that layout.
        ViewGroup rootView = findViewById( android.R.id.content );
        rootView.addView( adView );

        // Load Amazon ad
        AppLovinSdkUtils.Size size = adFormat.getSize();
        // The Amazon size uses the MAX format's fixed size in dp, such as 320 by 50 for BANNER or
        // 728 by 90 for LEADER, with the chosen slot.
        DTBAdSize amazonAdSize = new DTBAdSize( size.getWidth(), size.getHeight(), amazonSlotUUID );
        DTBAdRequest adLoader = new DTBAdRequest();
        adLoader.setSizes( amazonAdSize );
        // Both callbacks end by calling adView.loadAd, so the MAX banner loads whether or not the
        // Amazon request succeeds.
        adLoader.loadAd( new DTBAdCallback()
        {
            @Override
            public void onFailure(AdError adError)
            {
                // The error is attached as a local extra, and the banner then loads without an
                // Amazon bid.
                adView.setLocalExtraParameter( "amazon_ad_error", adError );
                adView.loadAd();
            }

            @Override
            public void onSuccess(DTBAdResponse adResponse)
            {
                // The bid response is attached as a local extra before the load, so MAX receives
                // it along with the request.
                adView.setLocalExtraParameter( "amazon_ad_response", adResponse );
                adView.loadAd();
            }
        } );


    }

    /**
     * Builds Google's anchored adaptive banner size for the screen's current width in dp;
     * getMarginBottom uses only its height.
     */
    private AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // The cast truncates, so 1080 px at density 2.625 gives 411 dp.
        int adWidth = (int) (widthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }
}
