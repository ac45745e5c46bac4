// Stand-in for an ad SDK activity.
package com.pujia;

public class v extends android.app.Activity {
}
