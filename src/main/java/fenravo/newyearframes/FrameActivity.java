/*
 * Reads the tapped index from the launching intent and sets that entry of a fresh Frames array on
 * frameImage; a missing extra gives frame 0, and an index outside the array throws
 * ArrayIndexOutOfBoundsException.
 */
package fenravo.newyearframes;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;

/**
 * Shows the frame whose index MainActivity sends under the "position" key.
 */
public class FrameActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_frame);

        int position = getIntent().getIntExtra("position", 0);
        ImageView frameImage = findViewById(R.id.frameImage);
        frameImage.setImageResource(new Frames().images()[position]);
    }
}
