// Stand-in for the StartApp SDK (not served, and an ad service): a plain banner view.
package com.startapp.android.publish.ads.banner;

import android.content.Context;
import android.view.View;

public class Banner extends View {
    public Banner(Context context) {
        super(context);
    }
}
