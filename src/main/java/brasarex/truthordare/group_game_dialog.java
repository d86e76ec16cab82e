/*
 * Shows a full-screen dialog that offers an upgrade and stores the user's answer as the boolean
 * "buyingadult" in the "MyPref" shared preferences. Opening the dialog and tapping close write
 * false, while tapping the unlock button writes true. The unlock button pulses in size until
 * either button is tapped, which stops the animation and dismisses the dialog. The views must be
 * looked up before the listeners and animator are set up, because both use those fields.
 */
package brasarex.truthordare;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.DialogFragment;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

public class group_game_dialog extends DialogFragment {
    ImageButton btnClose;
    AppCompatButton btnUnlockPro;

    TextView title,unlockTitle,text1,text2,text3;

    ObjectAnimator scaleDown;

    SharedPreferences pref;
    SharedPreferences.Editor editor;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        getDialog().getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN  ,WindowManager.LayoutParams.FLAG_FULLSCREEN);


        // Resetting the flag on every open means a true left by an earlier unlock tap does not
        // survive a new showing. commit() writes it to disk before returning.
        pref = getActivity().getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        editor = pref.edit();
        editor.putBoolean("buyingadult",false);
        editor.commit();

        View view = inflater.inflate(R.layout.group_game_dialog, container, false);
        // The order matters: listeners and the animator use the view fields, so views are bound
        // first. The animator is built before it starts, and before any click can call cancel() on
        // it.
        initViews(view);
        initListeners();

        initUnlockProBtnAnim();
        startUnlockProBtnAnimation();

        return view;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // The title bar has to be removed here, before the dialog gets its content, or the window
        // rejects the request.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    void initViews(View view){
        btnClose = view.findViewById(R.id.btn_close);
        btnUnlockPro = view.findViewById(R.id.btn_unlock_pro);

        title = view.findViewById(R.id.title);
        unlockTitle = view.findViewById(R.id.unlockTitle);

        text1 = view.findViewById(R.id.text1);
        text2 = view.findViewById(R.id.text2);
        text3 = view.findViewById(R.id.text3);

        // Each asset path must exist under assets, otherwise creating the typeface throws and the
        // view is never built.
        Typeface titleFont = Typeface.createFromAsset(getContext().getAssets(), "fonts/love.ttf");
        Typeface buttonFont = Typeface.createFromAsset(getContext().getAssets(), "fonts/cool.ttf");
        Typeface textFont = Typeface.createFromAsset(getContext().getAssets(), "fonts/h.ttf");
        Typeface customFontGil = Typeface.createFromAsset(getContext().getAssets(), "fonts/gil.otf");

        btnUnlockPro.setTypeface(buttonFont);
        title.setTypeface(titleFont);
        unlockTitle.setTypeface(customFontGil);

        text1.setTypeface(textFont);
        text2.setTypeface(textFont);
        text3.setTypeface(textFont);

    }

    void initListeners(){
        btnClose.setOnClickListener(view -> {
            editor.putBoolean("buyingadult",false);
            editor.commit();
            // The animator repeats forever, so it is cancelled before the dialog goes away.
            scaleDown.cancel();
            getDialog().dismiss();
        });

        btnUnlockPro.setOnClickListener(view -> {
            editor.putBoolean("buyingadult",true);
            editor.commit();
            scaleDown.cancel();
            getDialog().dismiss();
        });
    }

    void initUnlockProBtnAnim(){
        // Create animator for scaling up
        PropertyValuesHolder scaleX = PropertyValuesHolder.ofFloat("scaleX", 1.2f);
        PropertyValuesHolder scaleY = PropertyValuesHolder.ofFloat("scaleY", 1.2f);
        // Only end values are given, so each axis animates from its current scale, normally 1.0,
        // up to 1.2.
        scaleDown = ObjectAnimator.ofPropertyValuesHolder(btnUnlockPro, scaleX, scaleY);

        // With REVERSE and INFINITE repeats, one grow-then-shrink pulse takes 3800 ms and never
        // ends by itself; the close and unlock buttons cancel it.
        scaleDown.setDuration(1900);
        scaleDown.setRepeatCount(ObjectAnimator.INFINITE);
        scaleDown.setRepeatMode(ObjectAnimator.REVERSE);
        scaleDown.setInterpolator(new FastOutSlowInInterpolator());
    }

    void startUnlockProBtnAnimation(){
        scaleDown.start();
    }

    @Override
    public int getTheme() {
        // The style returned here sets how the dialog window looks.
        return R.style.FullScreenDialog;
    }
}
