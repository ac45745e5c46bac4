// Stand-in for the ad SDK's flags.
package android.support.v4.app;

public class a {
	public static boolean k;
	public static int st;
}
