// Stands in for cn.finalteam.galleryfinal.CoreConfig (GalleryFinal): the context the gallery and
// camera screens are started from (the Application's, set once by GalleryFinal.init).
package cn.finalteam.galleryfinal;

import android.content.Context;

public class CoreConfig {
    private final Context context;

    public CoreConfig(Context context) {
        this.context = context.getApplicationContext();
    }

    public Context getContext() {
        return context;
    }
}
