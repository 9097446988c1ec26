/*
 * Shows the help layout and sets RESULT_OK at creation, so closing the screen by any means returns
 * OK.
 */
package jp.co.peldelia.android.NotificationFree;

import android.app.Activity;
import android.os.Bundle;

public class actHelp extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.help);
        
        setResult(RESULT_OK);
    }
}
