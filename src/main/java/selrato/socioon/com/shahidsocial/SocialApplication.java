package selrato.socioon.com.shahidsocial;

import android.app.Application;

import com.appizona.yehiahd.fastsave.FastSave;

/**
 * The app's Application, named in the manifest: every screen reads and writes FastSave, so it is
 * initialised here, before any of them starts.
 */
public class SocialApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        FastSave.init(this);
    }
}
