/*
 * Shows the mail settings layout and sets RESULT_OK at creation, which actMain logs on return;
 * nothing is read or saved here.
 */
package jp.co.peldelia.android.NotificationFree;

import android.app.Activity;
import android.os.Bundle;

public class actMailSettings extends Activity {
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mailsettings);
        
        
        
        setResult(RESULT_OK);
    }
}
