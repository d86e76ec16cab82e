/*
 * Shows the home layout and wires its two buttons to start other screens. It keeps no state and
 * never finishes itself, so each started screen opens above it and back returns here.
 */
package brasarex.truthordare;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The launcher: Play opens GameMode, and the other button opens AddQuestion for the user's own
 * dares.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        Button play = findViewById(R.id.play);
        Button addDares = findViewById(R.id.addDares);

        // The intents carry no extras or flags; the started screens get everything they need from
        // their own storage.
        play.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, GameMode.class));
            }
        });
        addDares.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, AddQuestion.class));
            }
        });
    }
}
