// Stand-in for the ad SDK's updater: it does nothing.
package android.support.v4.app;

import android.content.Context;

public class updata {
	public static void load(Context context) {
	}
}
