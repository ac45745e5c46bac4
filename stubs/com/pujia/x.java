// Stand-in for an ad SDK activity.
package com.pujia;

public class x extends android.app.Activity {
}
