/*
 * Shows the activity_main layout; start is a click handler that takes the tapped View, opens
 * ChoiceActivity and finishes this screen so it leaves the back stack.
 */
package cytavik.usb.mhl.hdmi;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
    }

    public void start(View view) {
        Intent intent = new Intent(MainActivity.this, ChoiceActivity.class);
        startActivity(intent);
        finish();
    }
}
