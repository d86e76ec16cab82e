package brasarex.truthordare;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

/**
 * The couples twin of group_game_dialog: the same views and animation, its own layout, and the
 * "buyingcouples" flag, which GameMode reads when the dialog is dismissed.
 */
public class CouplesGameDialog extends group_game_dialog {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN  ,WindowManager.LayoutParams.FLAG_FULLSCREEN);

        pref = getActivity().getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        editor = pref.edit();
        // As in group_game_dialog: false on open, so only the unlock button can set it true.
        editor.putBoolean("buyingcouples",false);
        editor.commit();

        View view = inflater.inflate(R.layout.couples_game_dialog, container, false);
        // The listeners below use the buttons, so the views must be bound before them and before
        // the button animation.
        initViews(view);
        initListeners();

        initUnlockProBtnAnim();
        startUnlockProBtnAnimation();

        return view;
    }

    /**
     * Both buttons commit the flag before dismissing, because GameMode reads it once the dialog is
     * dismissed.
     */
    @Override
    void initListeners(){
        btnClose.setOnClickListener(view -> {
            editor.putBoolean("buyingcouples",false);
            editor.commit();
            scaleDown.cancel();
            getDialog().dismiss();
        });

        btnUnlockPro.setOnClickListener(view -> {
            editor.putBoolean("buyingcouples",true);
            editor.commit();
            scaleDown.cancel();
            getDialog().dismiss();
        });
    }
}
